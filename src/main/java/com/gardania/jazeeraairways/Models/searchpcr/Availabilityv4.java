/*
 * Holds one availability response body as Gson maps it: the search results list, the fare entries
 * keyed by string, the currency code and a flag on taxes and fees. Gson fills each field from the
 * JSON key named in its annotation, and the getters and setters only read or replace the stored
 * value.
 */
package com.gardania.jazeeraairways.Models.searchpcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Availabilityv4 {

    /**
     * Starts as null and stays null when the JSON has no results key, so callers must check before
     * iterating; the getter hands out this same list, not a copy.
     */
    @SerializedName("results")
    @Expose
    private List<Result> results = null;
    @SerializedName("faresAvailable")
    @Expose
    private List<FaresAvailable> faresAvailable = null;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("includeTaxesAndFees")
    @Expose
    private Boolean includeTaxesAndFees;

    public List<Result> getResults() {
        return results;
    }

    public void setResults(List<Result> results) {
        this.results = results;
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

    public Boolean getIncludeTaxesAndFees() {
        return includeTaxesAndFees;
    }

    public void setIncludeTaxesAndFees(Boolean includeTaxesAndFees) {
        this.includeTaxesAndFees = includeTaxesAndFees;
    }

}
