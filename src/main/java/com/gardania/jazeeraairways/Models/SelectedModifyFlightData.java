/*
 * Holds one journey chosen for a booking change in a plain mutable holder. Setters store position,
 * sectors and date, and getters hand them back unchanged. Nothing is checked or derived.
 */
package com.gardania.jazeeraairways.Models;

/**
 * A journey of the booking picked for change: its position in the booking, sectors and date.
 */
public class SelectedModifyFlightData {

    /**
     * An int, so it reads 0 until setPostion is called; the three strings stay null until their
     * setters run.
     */
    private int postion;
    private String fromSector;
    private String toSector;
    private String date;

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public String getFromSector() {
        return fromSector;
    }

    public void setFromSector(String fromSector) {
        this.fromSector = fromSector;
    }

    public String getToSector() {
        return toSector;
    }

    public void setToSector(String toSector) {
        this.toSector = toSector;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
