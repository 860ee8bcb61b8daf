/*
 * Gson fills the fare and its charges. The outer class and ServiceCharge both implement
 * Serializable, because serialising the fare also serialises every charge in the list.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Fare of one passenger type (e.g. "ADT", "CHD") inside an available fare, with the charges that
 * make it up.
 */
public class PassengerFares implements Serializable {

    @SerializedName("passengerType")
    private String passengerType;
    /**
     * A float parsed from the reply, 0 when missing; sums over many fares can carry float
     * rounding.
     */
    @SerializedName("fareAmount")
    private float fareAmount;
    /**
     * Public and mutable, so code can read or replace the charges directly; null when the key is
     * missing.
     */
    @SerializedName("serviceCharges")
    public List<ServiceCharge> serviceCharges;

    public String getPassengerType() {
        return passengerType;
    }

    public float getFareAmount() {
        return fareAmount;
    }

    /**
     * One charge of a fare. type names the kind of charge, e.g. "FarePrice" or
     * "PromotionDiscount" (or its number, "0" or "7"); a discount has a negative amount.
     */
    public static class ServiceCharge implements Serializable {

        @SerializedName("amount")
        private float amount;
        @SerializedName("code")
        private String code;
        @SerializedName("detail")
        private String detail;
        @SerializedName("type")
        private String type;
        @SerializedName("currencyCode")
        private String currencyCode;

        /**
         * Builds a charge by hand, e.g. amount -5.0f with type PromotionDiscount; code and
         * currencyCode have no getter here.
         */
        public ServiceCharge(float amount, String code, String detail, String type, String currencyCode) {
            this.amount = amount;
            this.code = code;
            this.detail = detail;
            this.type = type;
            this.currencyCode = currencyCode;
        }

        public float getAmount() {
            return amount;
        }

        public String getDetail() {
            return detail;
        }

        public String getType() {
            return type;
        }
    }
}
