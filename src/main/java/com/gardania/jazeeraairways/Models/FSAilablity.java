/*
 * Top-level availability payload reached through FSDataBO. Gson fills the journey results, the
 * fares available, the bundle offers and the included SSRs from their JSON keys. Each included SSR
 * carries one PriceVariations entry per passenger type.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FSAilablity {

    @SerializedName("results")
    private List<FSJrnysBO> resultsArray=new ArrayList<FSJrnysBO>();
    @SerializedName("faresAvailable")
    private List<FSFareValue> faresAvailableArray=new ArrayList<FSFareValue>();
    @SerializedName("bundleOffers")
    private ArrayList<BundleOffers> bundleOffers = new ArrayList<BundleOffers>();
    @SerializedName("includedSsrs")
    public ArrayList<IncludedSsrs> includedSsrs = new ArrayList<IncludedSsrs>();

    private boolean includeTaxesAndFees;
    private String currencyCode;

    /**
     * These getters return the stored list itself and not a copy, so changes a caller makes to it
     * show up in this object.
     */
    public ArrayList<BundleOffers> getBundleOffers() {
        return bundleOffers;
    }

    public void setBundleOffers(ArrayList<BundleOffers> bundleOffers) {
        this.bundleOffers = bundleOffers;
    }

    public ArrayList<IncludedSsrs> getIncludedSsrs() {
        return includedSsrs;
    }

    public void setIncludedSsrs(ArrayList<IncludedSsrs> includedSsrs) {
        this.includedSsrs = includedSsrs;
    }

    public List<FSFareValue> getFaresAvailableArray() {
        return faresAvailableArray;
    }

    public void setFaresAvailableArray(List<FSFareValue> faresAvailableArray) {
        this.faresAvailableArray = faresAvailableArray;
    }

    public List<FSJrnysBO> getResultsArray() {
        return resultsArray;
    }

    public void setResultsArray(List<FSJrnysBO> resultsArray) {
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
     * Per passenger type price of an included SSR.
     */
    public class PriceVariations
    {
        @SerializedName("passengerType")
        public String passengerType;
        @SerializedName("basePrice")
        public double basePrice;
        @SerializedName("taxTotal")
        public double taxTotal;
    }

    /**
     * Each included SSR is identified by a reference string and an ssrCode, and holds its price
     * per passenger type.
     */
    public class IncludedSsrs
    {
        @SerializedName("reference")
        public String reference;
        @SerializedName("ssrCode")
        public String ssrCode;
        @SerializedName("priceVariations")
        public ArrayList<PriceVariations> priceVariations = new ArrayList<PriceVariations>();
    }
}
