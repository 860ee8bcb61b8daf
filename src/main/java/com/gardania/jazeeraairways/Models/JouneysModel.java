/*
 * Adds three setter-filled strings to TripsDetailModel without any JSON mapping; all three stay
 * null until set.
 */
package com.gardania.jazeeraairways.Models;

/**
 * One booking in the trips list: the TripsDetailModel fields (record locator in number, stations,
 * dates, journey type "Oneway", "Roundtrip" or "Multiway", last name) plus the UTC departure and,
 * for a multi-city trip, the second journey's stations.
 */
public class JouneysModel extends TripsDetailModel {

    /**
     * Held as the caller formats it; nothing here parses or converts the time.
     */
    private String depUTC;
    /**
     * Both stay null unless set, so readers of a one-way or round-trip booking should expect null.
     */
    private String secondorigin;
    private String seconddestination;

    public String getDepUTC() {
        return depUTC;
    }

    public void setDepUTC(String depUTC) {
        this.depUTC = depUTC;
    }

    public String getSecondorigin() {
        return secondorigin;
    }

    public void setSecondorigin(String secondorigin) {
        this.secondorigin = secondorigin;
    }

    public String getSeconddestination() {
        return seconddestination;
    }

    public void setSeconddestination(String seconddestination) {
        this.seconddestination = seconddestination;
    }
}
