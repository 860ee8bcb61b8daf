/*
 * Holds the value half of a FaresAvailable entry: a Totals object, a fare availability key and a
 * list of Fare_ items, each filled by Gson from its matching JSON key.
 */
package com.gardania.jazeeraairways.Models.searchpcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Value_ {

    @SerializedName("totals")
    @Expose
    private Totals totals;
    @SerializedName("fareAvailabilityKey")
    @Expose
    private String fareAvailabilityKey;
    /**
     * This is a separate Fare_ type from Value's Fare list; it is null when the key is absent, and
     * the getter returns the stored list itself.
     */
    @SerializedName("fares")
    @Expose
    private List<Fare_> fares = null;

    public Totals getTotals() {
        return totals;
    }

    public void setTotals(Totals totals) {
        this.totals = totals;
    }

    public String getFareAvailabilityKey() {
        return fareAvailabilityKey;
    }

    public void setFareAvailabilityKey(String fareAvailabilityKey) {
        this.fareAvailabilityKey = fareAvailabilityKey;
    }

    public List<Fare_> getFares() {
        return fares;
    }

    public void setFares(List<Fare_> fares) {
        this.fares = fares;
    }

}
