/*
 * Holds one bundle offer as Gson reads it from JSON: a key plus a value with the bundle code and a
 * list of prices. The list has one entry per passenger type, and each entry is broken down into
 * the priced SSR codes that make up the bundle. Other fields have no SerializedName, and the app
 * sets them on the same object. They record the journey and flight the offer belongs to and how it
 * is shown: expanded, selected, chosen in the booking flow and clickable. Each of these flags
 * starts false except the clickable one, which starts true.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BundleOffers {

    /**
     * Identifies the offer; its contents arrive under the sibling "value" key.
     */
    @SerializedName("key")
    public String key;
    @SerializedName("value")
    public Value value;
    /**
     * No accessor exists for this flag, so code reads and writes the public field directly; it
     * starts false, meaning collapsed.
     */
    public boolean isExpandedView = false;

    /**
     * These tie the offer to a journey and a flight; they stay null until a setter or a direct
     * assignment fills them.
     */
    public String journeyKey;
    public String flightReference;
    public boolean isSelected;

    public boolean isBundleSelectedInBookingFlow() {
        return bundleSelectedInBookingFlow;
    }

    public void setBundleSelectedInBookingFlow(boolean bundleSelectedInBookingFlow) {
        this.bundleSelectedInBookingFlow = bundleSelectedInBookingFlow;
    }

    /**
     * Declared after its accessors; it starts false, so an offer is not marked as chosen in the
     * booking flow until setBundleSelectedInBookingFlow(true) is called.
     */
    public boolean bundleSelectedInBookingFlow  = false;

    public boolean isClicable() {
        return isClicable;
    }

    public void setClicable(boolean clicable) {
        isClicable = clicable;
    }

    /**
     * Starts true, so a new offer accepts clicks until setClicable(false) is called.
     */
    public boolean isClicable = true;

    public String getJourneyKey() {
        return journeyKey;
    }

    public void setJourneyKey(String journeyKey) {
        this.journeyKey = journeyKey;
    }

    public String getFlightReference() {
        return flightReference;
    }

    public void setFlightReference(String flightReference) {
        this.flightReference = flightReference;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing BundleOffers object.
     */
    public class Value {

        @SerializedName("bundleCode")
        public String bundleCode;
        /**
         * The initializer is null, so the list stays null rather than empty when no prices are
         * set, and it needs a null check before iteration.
         */
        @SerializedName("bundlePrices")
        public List<BundlePrice> bundlePrices = null;

        public String getBundleCode() {
            return bundleCode;
        }

        public void setBundleCode(String bundleCode) {
            this.bundleCode = bundleCode;
        }

        public List<BundlePrice> getBundlePrices() {
            return bundlePrices;
        }

        public void setBundlePrices(List<BundlePrice> bundlePrices) {
            this.bundlePrices = bundlePrices;
        }

    }

    /**
     * One price entry for one passenger type: the bundle total and its tax, plus the SSR prices it
     * is built from.
     */
    public class BundlePrice   {

        @SerializedName("bundleSsrPrices")
        public List<BundleSsrPrice> bundleSsrPrices = null;
        @SerializedName("passengerType")
        public String passengerType;
        /**
         * Tax is a whole-number long, while the total price below is a double.
         */
        @SerializedName("taxTotal")
        public long taxTotal;
        @SerializedName("totalPrice")
        public double totalPrice;
        /**
         * Typed as Object, so Gson turns whatever JSON sits here into generic maps, lists,
         * strings, numbers or booleans rather than a model class.
         */
        @SerializedName("program")
        public Object program;

        public List<BundleSsrPrice> getBundleSsrPrices() {
            return bundleSsrPrices;
        }

        public void setBundleSsrPrices(List<BundleSsrPrice> bundleSsrPrices) {
            this.bundleSsrPrices = bundleSsrPrices;
        }

        public String getPassengerType() {
            return passengerType;
        }

        public void setPassengerType(String passengerType) {
            this.passengerType = passengerType;
        }

        public long getTaxTotal() {
            return taxTotal;
        }

        public void setTaxTotal(long taxTotal) {
            this.taxTotal = taxTotal;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(long totalPrice) {
            this.totalPrice = totalPrice;
        }

        public Object getProgram() {
            return program;
        }

        public void setProgram(Object program) {
            this.program = program;
        }
    }

    /**
     * Price of one SSR code inside a bundle, with its own tax; both are whole-number longs.
     */
    public class BundleSsrPrice {

        @SerializedName("bundleSsrPrice")
        public long bundleSsrPrice;
        @SerializedName("ssrCode")
        public String ssrCode;
        @SerializedName("taxTotal")
        public long taxTotal;

        public long getBundleSsrPrice() {
            return bundleSsrPrice;
        }

        public void setBundleSsrPrice(long bundleSsrPrice) {
            this.bundleSsrPrice = bundleSsrPrice;
        }

        public String getSsrCode() {
            return ssrCode;
        }

        public void setSsrCode(String ssrCode) {
            this.ssrCode = ssrCode;
        }

        public long getTaxTotal() {
            return taxTotal;
        }

        public void setTaxTotal(long taxTotal) {
            this.taxTotal = taxTotal;
        }
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Value getValue() {
        return value;
    }

    public void setValue(Value value) {
        this.value = value;
    }
}
