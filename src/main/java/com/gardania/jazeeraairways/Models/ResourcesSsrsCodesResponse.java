/*
 * Gson mapping of a catalogue of SSR codes, reached through data.resourceSsrs.values. Each Value
 * describes one code with its type, name, limits, fee code, seat and boarding details. The eTag
 * and expiration beside the list are kept as plain Strings.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResourcesSsrsCodesResponse {

    @SerializedName("data")
    public Data data;

    @SerializedName("metadata")
    public Metadata metadata;

    public class Data {
        @SerializedName("resourceSsrs")
        public ResourceSsrs resourceSsrs;
    }

    public class ResourceSsrs {
        /**
         * This class only stores eTag and expiration; nothing here compares or parses them.
         */
        @SerializedName("eTag")
        public String eTag;

        @SerializedName("expiration")
        public String expiration;

        @SerializedName("values")
        public List<Value> values;
    }

    public class Value {
        /**
         * Numeric fields are primitive longs and flags are primitive booleans, so a missing key
         * reads as 0 or false rather than null. For example, a limitPerPassenger of 0 can mean
         * either an absent key or a real zero.
         */
        @SerializedName("unitValue")
        public long unitValue;

        @SerializedName("allowed")
        public boolean allowed;

        @SerializedName("inActive")
        public boolean inActive;

        @SerializedName("ssrType")
        public String ssrType;

        @SerializedName("name")
        public String name;

        @SerializedName("ssrCode")
        public String ssrCode;

        @SerializedName("limitPerPassenger")
        public long limitPerPassenger;

        @SerializedName("traceQueueCode")
        public String traceQueueCode;

        @SerializedName("boardingZone")
        public long boardingZone;

        @SerializedName("feeCode")
        public String feeCode;

        @SerializedName("seatMapCode")
        public String seatMapCode;

        @SerializedName("ruleSetName")
        public String ruleSetName;

        @SerializedName("seatRestriction")
        public String seatRestriction;

        @SerializedName("ssrNestCode")
        public String ssrNestCode;
    }

    public class Metadata {
        @SerializedName("documentation_url")
        public String documentationURL;
    }

}
