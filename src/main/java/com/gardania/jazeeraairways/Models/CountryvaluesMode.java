/*
 * Maps the JSON list under countriesCompleteDetails, one entry per country. Each entry has its
 * countryCode and countryCode3C, English and Arabic names, a name combined with its ISD code, a
 * currency code and an ISD code.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryvaluesMode {

    /**
     * The Java field name differs from the JSON key, so renaming the field does not change what is
     * read.
     */
    @SerializedName("countriesCompleteDetails")
    public List<Countryvalues> countryvalues;

    public class Countryvalues {
        @SerializedName("countryCode")
        public String countryCode;

        @SerializedName("countryName")
        public String countryName;

        @SerializedName("arabicCountryName")
        public String arabicCountryName;

        /**
         * Arrives ready-made in the JSON; nothing here builds it from countryName and isdCode.
         */
        @SerializedName("countryNameWithISDCode")
        public String countryNameWithISDCode;

        @SerializedName("currencyCode")
        public String currencyCode;

        @SerializedName("countryCode3C")
        public String countryCode3C;

        @SerializedName("isdCode")
        public String isdCode;
    }
}
