/*
 * Fare data for one faresAvailable entry. It holds a FSTotals read from "totals", a list of
 * FStotalFare read from "fares", and a fareAvailabilityKey string.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FSTotaFareValuesBO implements Serializable {

    @SerializedName("totals")
    private FSTotals fsTotals;

    private String fareAvailabilityKey;
    @SerializedName("fares")
    private List<FStotalFare> faresArray;

    public String getFareAvailabilityKey() {
        return fareAvailabilityKey;
    }

    public void setFareAvailabilityKey(String fareAvailabilityKey) {
        this.fareAvailabilityKey = fareAvailabilityKey;
    }

    public FSTotals getFsTotals() {
        return fsTotals;
    }

    public void setFsTotals(FSTotals fsTotals) {
        this.fsTotals = fsTotals;
    }

    public List<FStotalFare> getFaresArray() {
        return faresArray;
    }

    public void setFaresArray(List<FStotalFare> faresArray) {
        this.faresArray = faresArray;
    }
}
