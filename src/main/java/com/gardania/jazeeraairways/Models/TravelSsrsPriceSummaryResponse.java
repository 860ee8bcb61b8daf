/*
 * Gson model of a service-item price summary. It holds per-journey lists of priced items and a
 * separate list of external items, each with amount, tax and fee data kept as strings.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TravelSsrsPriceSummaryResponse {

    /**
     * Both lists stay null when their keys are missing from the JSON.
     */
    @SerializedName("journeys")
    public List<Journey> journeys = null;
    @SerializedName("externalSsrs")
    public List<ExternalSsrs> externalSsrs = null;

    public class ExternalSsrs {

        @SerializedName("ssrCode")
        public String ssrCode;
        /**
         * Amounts and tax are strings, so callers parse them before any sum.
         */
        @SerializedName("amount")
        public String amount;
        @SerializedName("tax")
        public String tax;
        @SerializedName("feeCode")
        public String feeCode;
        @SerializedName("feeType")
        public String feeType;
        @SerializedName("saleTaxCode")
        public String saleTaxCode;

    }

    public class Journey {

        @SerializedName("journeyKey")
        public String journeyKey;
        @SerializedName("ssrs")
        public List<Ssr> ssrs = null;

    }

    public class Ssr {

        /**
         * Both amounts and amount are mapped, each to its own JSON key, and neither is derived
         * from the other here.
         */
        @SerializedName("amounts")
        public String amounts;
        @SerializedName("amount")
        public String amount;
        @SerializedName("tax")
        public String tax;
        /**
         * Declared as List<Object>, so Gson fills it with its generic maps, lists, strings,
         * numbers and booleans rather than a typed class.
         */
        @SerializedName("salesTaxes")
        public List<Object> salesTaxes = null;
        @SerializedName("ssrType")
        public String ssrType;
        @SerializedName("ssrCode")
        public String ssrCode;
        @SerializedName("feeType")
        public String feeType;

    }


}
