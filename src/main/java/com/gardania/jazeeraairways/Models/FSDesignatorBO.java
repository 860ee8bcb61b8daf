/*
 * Gson fills all four strings from the matching keys. Only departure has a setter, so it is the
 * only field code can fill for a day built by hand, and the others stay null there. Every field is
 * a String, which keeps the Serializable contract met.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Designator of a searched journey or segment: stations and local times, e.g. departure
 * "2024-03-05T10:30:00". Placeholder days of the date strip carry only a departure.
 */
public class FSDesignatorBO implements Serializable {

    @SerializedName("origin")
    private String origin;
    @SerializedName("destination")
    private String destination;
    @SerializedName("departure")
    private String departure;
    @SerializedName("arrival")
    private String arrival;

    public String getOrigin() {
        return origin;
    }

    public String getDestination() {
        return destination;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public String getArrival() {
        return arrival;
    }
}
