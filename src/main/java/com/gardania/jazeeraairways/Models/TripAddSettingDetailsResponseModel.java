/*
 * Gson model of a settings response. An envelope with the capitalised keys Message, Errors and
 * Success wraps a response body whose tripAddSettings block gives an enabled flag, a base URL, a
 * token, a list of per-item data and a list of bundle ids. Each item pairs a fee code, name and
 * category with names under the en, ar and ru keys.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripAddSettingDetailsResponseModel {

    @SerializedName("response")
    public Response response;
    @SerializedName("Message")
    public String message;
    /**
     * Typed Object, so Gson maps whatever shape arrives into its generic maps, lists or
     * primitives.
     */
    @SerializedName("Errors")
    public Object errors;
    /**
     * A primitive, so a missing Success key reads as false.
     */
    @SerializedName("Success")
    public boolean success;



    public class Response {

        @SerializedName("tripAddSettings")
        public TripAddSettings tripAddSettings;

    }

    public class TripAddSettings {

        @SerializedName("tripaddenabled")
        public boolean tripaddenabled;
        @SerializedName("baseUrl")
        public String baseURL;
        @SerializedName("token")
        public String token;
        @SerializedName("ssrsData")
        public List<SsrsDatum> ssrsData = null;
        /**
         * Stays null when bundleId is absent.
         */
        @SerializedName("bundleId")
        public List<String> bundleID = null;

    }

    public class SsrsDatum {

        @SerializedName("ssrFeecode")
        public String ssrFeecode;
        @SerializedName("ssrName")
        public String ssrName;
        @SerializedName("category")
        public String category;
        @SerializedName("tripAddName")
        public TripAddName tripAddName;

    }

    public class TripAddName {

        @SerializedName("en")
        public String en;
        @SerializedName("ar")
        public String ar;
        @SerializedName("ru")
        public String ru;

    }
}
