/*
 * Groups, under one passenger key, a list of Droppedssr entries and a single Seat; it is the
 * element type of a Segment's passengerSsrs list.
 */
package com.gardania.jazeeraairways.Models.DropSsrs;

import java.util.List;

public class PassengerSsr {

    private String passengerKey;
    /**
     * Null until set. The getter returns the stored reference, so edits to the returned list
     * change this object.
     */
    private List<Droppedssr> droppedssrs = null;
    private Seat seat;

    public String getPassengerKey() {
        return passengerKey;
    }

    public void setPassengerKey(String passengerKey) {
        this.passengerKey = passengerKey;
    }

    public List<Droppedssr> getDroppedssrs() {
        return droppedssrs;
    }

    public void setDroppedssrs(List<Droppedssr> droppedssrs) {
        this.droppedssrs = droppedssrs;
    }

    public Seat getSeat() {
        return seat;
    }

    public void setSeat(Seat seat) {
        this.seat = seat;
    }
}
