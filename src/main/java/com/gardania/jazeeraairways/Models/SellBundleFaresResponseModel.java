/*
 * Gson mapping of a success flag and a response whose data is typed Object. Gson fills it with
 * maps, lists, Doubles or Strings depending on the JSON, so callers must check the type before
 * casting.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

/* Sell bundle fares response model*/
public class SellBundleFaresResponseModel {

    @SerializedName("response")
    public Response response;

    @SerializedName("success")
    public boolean success;

    public class Response {
        @SerializedName("data")
        public Object data;

        @SerializedName("metadata")
        public Metadata metadata;
    }

    public class Metadata {
        @SerializedName("documentation_url")
        public String documentationURL;
    }
}
