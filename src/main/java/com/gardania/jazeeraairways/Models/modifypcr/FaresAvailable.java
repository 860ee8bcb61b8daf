/*
 * Groups the fares offered under one fareAvailabilityKey as Gson reads them: a Totals object, a
 * sum-of-sector flag and a list of Fare_ entries. ModifyPcrSearch keeps a list of these. The class
 * does no lookup by key; the key is stored exactly as sent.
 */
package com.gardania.jazeeraairways.Models.modifypcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaresAvailable {

    @SerializedName("totals")
    @Expose
    private Totals totals;
    @SerializedName("fareAvailabilityKey")
    @Expose
    private String fareAvailabilityKey;
    @SerializedName("isSumOfSector")
    @Expose
    private Boolean isSumOfSector;
    /**
     * Stays null when the JSON has no fares key, while an empty JSON array gives an empty list
     * instead.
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

    public Boolean getIsSumOfSector() {
        return isSumOfSector;
    }

    public void setIsSumOfSector(Boolean isSumOfSector) {
        this.isSumOfSector = isSumOfSector;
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
