/*
 * Setter-filled pair with no JSON mapping; both strings are null until set and are stored as
 * given.
 */
package com.gardania.jazeeraairways.Models;

/**
 * A passenger name and the seat designator chosen for that passenger.
 */
public class PassSeatModel {

    private String name;
    private String seat;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }
}
