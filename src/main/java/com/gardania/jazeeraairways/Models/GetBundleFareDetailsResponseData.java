/*
 * Maps a bundle-fare list read through Gson: a metadata object with a documentation URL, plus a
 * data array where each element describes one bundle by name, codes, rank and flags.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBundleFareDetailsResponseData {
    @SerializedName("metadata")
    public Metadata metadata;
    @SerializedName("data")
    public List<Datum> data;
   
    
    public class Datum {
        @SerializedName("name")
        public String name;
        @SerializedName("description")
        public String description;
        @SerializedName("rank")
        public long rank;
        @SerializedName("bundleCode")
        public String bundleCode;
        @SerializedName("feeCode")
        public String feeCode;
        @SerializedName("bookingQueueCode")
        public String bookingQueueCode;
        @SerializedName("allSsrsRequired")
        public boolean allSsrsRequired;
        @SerializedName("hasPrice")
        public boolean hasPrice;
        @SerializedName("inActive")
        public boolean inActive;
        /**
         * Typed as Object, so each field holds whatever Gson builds from the JSON value: a string
         * stays a String, a number becomes a Double, and an object becomes a Map.
         */
        @SerializedName("programCode")
        public Object programCode;
        @SerializedName("programLevel")
        public Object programLevel;
        
    }


    public class Metadata {
        @SerializedName("documentation_url")
        public String documentationURL;
    }
}
