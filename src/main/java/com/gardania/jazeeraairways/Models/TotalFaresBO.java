/*
 * Fare entry read with Gson: a key/value pair plus a Fare. The Fare describes the carrier, class
 * of service, fare basis, fare key and product class. It also lists per-passenger-type fares,
 * whose service charges carry an amount, a foreign amount, a code and a detail.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TotalFaresBO {

    private Fare fare;
    private String key;
    private String value;

    public Fare getFare() {
        return fare;
    }

    public void setFare(Fare fare) {
        this.fare = fare;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public class Fare {

        @SerializedName("carrierCode")
        public String carrierCode;
        @SerializedName("classOfService")
        public String classOfService;
        @SerializedName("fareBasisCode")
        public String fareBasisCode;
        @SerializedName("fareKey")
        public String fareKey;
        @SerializedName("productClass")
        public String productClass;
        @SerializedName("passengerFares")
        public List<PassengerFare> passengerFares = null;

    }

    /**
     * PassengerFare and ServiceCharge are private, so code outside this class cannot name their
     * types, even when it reads the passengerFares list.
     */
    private class PassengerFare {

        @SerializedName("passengerType")
        public String passengerType;
        @SerializedName("serviceCharges")
        public List<ServiceCharge> serviceCharges = null;

    }

    private class ServiceCharge {

        /**
         * amount and foreignAmount are Float objects, so a missing key leaves null rather than 0,
         * and callers must check before unboxing.
         */
        @SerializedName("amount")
        public Float amount;
        @SerializedName("code")
        public String code;
        @SerializedName("detail")
        public String detail;
        @SerializedName("foreignAmount")
        public Float foreignAmount;

    }
}
