/*
 * Gson fills trips from "trips"; the list is null rather than empty when that key is absent, and
 * there is no setter.
 */
package com.gardania.jazeeraairways.Models.searchpcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Search result of one journey of the request (outbound, return, ...), one Trip per day.
 */
public class Result {

    @SerializedName("trips")
    @Expose
    private List<Trip> trips = null;

    public List<Trip> getTrips() {
        return trips;
    }
}
