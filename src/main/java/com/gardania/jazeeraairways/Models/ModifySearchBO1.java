/*
 * Gson target for a flight search result. trips is a list of per-trip lists of JourneysBO, each
 * giving a date and the journeys available by market as FSValue entries. faresAvailable and
 * bundleOffers carry the pricing and bundle data alongside. The top-level lists start empty
 * through field initializers, which stay in place when Gson uses the no-argument constructor and a
 * key is absent; an explicit JSON null still replaces them.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ModifySearchBO1 {

    /**
     * Two levels of index: the outer one per trip and the inner one per dated JourneysBO, e.g.
     * resultsArray.get(0).get(1) is the second entry of the first trip.
     */
    @SerializedName("trips")
    private List<List<JourneysBO>> resultsArray = new ArrayList<List<JourneysBO>>();

    @SerializedName("faresAvailable")
    private List<FSTotaFareValuesBO> faresAvailableArray = new ArrayList<FSTotaFareValuesBO>();

    @SerializedName("currencyCode")
    private String currencyCode;

    private boolean  includeTaxesAndFees;

    @SerializedName("isSaversClubDiscountedFare")
    public boolean isSaversClubDiscountedFare;

    @SerializedName("bundleOffers")
    private ArrayList<BundleOffers> bundleOffers = new ArrayList<BundleOffers>();

    @SerializedName("discountcanBeApplied")
    public long discountcanBeApplied;

    /**
     * Returns the stored list itself, so a caller's edits change this object.
     */
    public ArrayList<BundleOffers> getBundleOffers() {
        return bundleOffers;
    }

    public void setBundleOffers(ArrayList<BundleOffers> bundleOffers) {
        this.bundleOffers = bundleOffers;
    }

    public List<FSTotaFareValuesBO> getFaresAvailableArray() {
        return faresAvailableArray;
    }

    public void setFaresAvailableArray(List<FSTotaFareValuesBO> faresAvailableArray) {
        this.faresAvailableArray = faresAvailableArray;
    }

    public List<List<JourneysBO>> getResultsArray() {
        return resultsArray;
    }

    public void setResultsArray(List<List<JourneysBO>> resultsArray) {
        this.resultsArray = resultsArray;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public boolean isIncludeTaxesAndFees() {
        return includeTaxesAndFees;
    }

    public void setIncludeTaxesAndFees(boolean includeTaxesAndFees) {
        this.includeTaxesAndFees = includeTaxesAndFees;
    }

    /**
     * Inner class, so each instance is tied to an enclosing ModifySearchBO1, and it does not
     * implement Serializable.
     */
    public class JourneysBO {
        @SerializedName("date")
        private String date;
        @SerializedName("journeysAvailableByMarket")
        private List<FSValue> jrnyAvlblLis = new ArrayList<>();

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<FSValue> getJrnyAvlblLis() {
            return jrnyAvlblLis;
        }

        public void setJrnyAvlblLis(List<FSValue> jrnyAvlblLis) {
            this.jrnyAvlblLis = jrnyAvlblLis;
        }
    }
}
