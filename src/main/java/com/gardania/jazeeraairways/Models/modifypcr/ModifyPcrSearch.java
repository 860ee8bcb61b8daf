/*
 * Top-level result of a search as Gson reads it: trips as a list of lists of Trip, a list of
 * FaresAvailable entries, a currency code and an includeTaxesAndFees value. The class only stores
 * what was parsed and does not join trips to fares.
 */
package com.gardania.jazeeraairways.Models.modifypcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModifyPcrSearch{

    /**
     * Nested list: trips.get(0) is the first inner JSON array of Trip objects, and
     * trips.get(0).get(1) is its second Trip.
     */
    @SerializedName("trips")
    @Expose
    private List<List<Trip>> trips = null;
    @SerializedName("faresAvailable")
    @Expose
    private List<FaresAvailable> faresAvailable = null;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    /**
     * Typed String, so Gson reads a JSON boolean true as the text "true"; getting a boolean back
     * needs Boolean.parseBoolean.
     */
    @SerializedName("includeTaxesAndFees")
    @Expose
    private String includeTaxesAndFees;

    public List<List<Trip>> getTrips() {
        return trips;
    }

    public void setTrips(List<List<Trip>> trips) {
        this.trips = trips;
    }

    public List<FaresAvailable> getFaresAvailable() {
        return faresAvailable;
    }

    public void setFaresAvailable(List<FaresAvailable> faresAvailable) {
        this.faresAvailable = faresAvailable;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getIncludeTaxesAndFees() {
        return includeTaxesAndFees;
    }

    public void setIncludeTaxesAndFees(String includeTaxesAndFees) {
        this.includeTaxesAndFees = includeTaxesAndFees;
    }

}
