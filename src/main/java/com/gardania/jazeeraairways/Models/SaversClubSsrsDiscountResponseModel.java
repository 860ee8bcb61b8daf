/*
 * Gson mapping of a registration-enabled flag and a list of discounts. Each discount names an SSR
 * and gives its percentage, text in three language-prefixed fields, and the SSR codes it covers.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/* Savers club ssrs discount response model*/
public class SaversClubSsrsDiscountResponseModel {

    @SerializedName("isSaverClubRegistrationenabled")
    public boolean isSaverClubRegistrationenabled;

    @SerializedName("ssrDiscounts")
    public List<SsrDiscount> ssrDiscounts;

    public class SsrDiscount {
        @SerializedName("ruDiscount")
        public String ruDiscount;

        @SerializedName("arDiscount")
        public String arDiscount;

        @SerializedName("enDiscount")
        public String enDiscount;

        @SerializedName("ssrName")
        public String ssrName;

        @SerializedName("discountPercentage")
        public String discountPercentage;

        /**
         * The Java name is singular, but the JSON key is "ssrCodes" and the type is a list, so one
         * discount can cover several codes.
         */
        @SerializedName("ssrCodes")
        public List<String> ssrCode;
    }
}
