/*
 * Gson mapping of a validation reply whose outcome is data.promotionValidate, plus a metadata
 * block.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

public class PromoCodeValidationResponseModel {

    @SerializedName("data")
    public Data data;

    @SerializedName("metadata")
    public Metadata metadata;

    public class Data {
        @SerializedName("promotionValidate")
        public boolean promotionValidate;
    }

    public class Metadata {
        /**
         * The Java name differs from the JSON key; the annotation links the two, so renaming the
         * field is harmless but changing the string breaks the mapping.
         */
        @SerializedName("documentation_url")
        public String documentationURL;
    }

}
