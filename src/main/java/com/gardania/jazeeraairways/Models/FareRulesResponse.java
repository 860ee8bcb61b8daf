/*
 * Gson target for fare rules. metadata carries a documentation URL, and data lists rule entries,
 * each pairing a fareSellKey with its content text.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FareRulesResponse {

    @SerializedName("metadata")
    public Metadata metadata;


    @SerializedName("data")
    public Data data;

    public class Metadata {
        @SerializedName("documentation_url")
        public String documentationURL;

    }

    public class Data {
        @SerializedName("fareRulesByAvailabilityKey")
        public List<FareRulesByAvailabilityKey> fareRulesByAvailabilityKey = null;
    }

    public class FareRulesByAvailabilityKey {

        @SerializedName("fareSellKey")
        public String fareSellKey;

        @SerializedName("content")
        public String content;
    }
}
