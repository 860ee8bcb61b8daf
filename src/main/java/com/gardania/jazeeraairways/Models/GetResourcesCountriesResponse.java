/*
 * Binds a countries lookup response in which the country list sits three levels deep, at data,
 * then resourceCountriesv2, then values. Any missing key along that path leaves its field null, so
 * each step needs a null check.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetResourcesCountriesResponse {
    @SerializedName("metadata")
    public Metadata metadata;
    @SerializedName("data")
    public Data data;

    public class Data {
        @SerializedName("resourceCountriesv2")
        public ResourceCountriesv2 resourceCountriesv2;
    }

    public class ResourceCountriesv2 {
        /**
         * Entries keep the order of the JSON array; the list is null if "values" is absent.
         */
        @SerializedName("values")
        public List<ResourceCountriesValue> values;
    }

    public class ResourceCountriesValue {
        @SerializedName("countryCode")
        public String countryCode;
        @SerializedName("countryCode3C")
        public String countryCode3C;
        @SerializedName("name")
        public String name;
    }

    public class Metadata {
        @SerializedName("documentation_url")
        public String documentationURL;
    }
}
