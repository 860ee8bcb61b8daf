/*
 * Defines the Gson-mapped request body for updating SSR notes: a list under "updateListData",
 * where each entry wraps one updateSSRsRequest carrying an SSR key and its note text.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpDateSsrNoteRequestModel {

    public class UpdateListDatum {

        @SerializedName("updateSSRsRequest")
        public UpdateSSRsRequest updateSSRsRequest;

    }

    public class UpdateSSRsRequest {

        @SerializedName("ssrKey")
        public String ssrKey;
        @SerializedName("note")
        public String note;

    }

    /**
     * Starts null. Gson leaves null fields out by default when serializing, so the key is missing
     * from the JSON until a list is assigned.
     */
    @SerializedName("updateListData")
    public List<UpdateListDatum> updateListData = null;

}
