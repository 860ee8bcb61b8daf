/*
 * Gson maps the top-level data array into PayUData items, each carrying two payment names and two
 * codes.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayUMethods {
    @SerializedName("data")
    public List<PayUData> data;
    public class PayUData{
        /**
         * The annotation is needed because these JSON keys contain a hyphen, which cannot appear
         * in a Java field name.
         */
        @SerializedName("paymentName-en")
        public String paymentNameEn;
        @SerializedName("paymentName-ar")
        public String paymentNameAr;
        @SerializedName("paymentMethodCode")
        public String paymentMethodCode;
        @SerializedName("pgCode")
        public String pgCode;

    }
}
