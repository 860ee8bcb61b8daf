/*
 * Maps the Gson response to an SSR note update. The top-level "updateSSRsNote" list holds one
 * result per entry, each with a success flag and a nested proxy response. That response leads
 * through data to an ssrSet list of SSR key and code pairs.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpDateSsrNoteResponseModel {


    public class Data {

        @SerializedName("ssrSet")
        public List<SsrSet> ssrSet = null;

    }

    public class UpdateSsrNoteProxyResponse {

        @SerializedName("data")
        public Data data;

    }

    public class SsrSet {

        @SerializedName("ssrKey")
        public String ssrKey;
        @SerializedName("ssrCode")
        public String ssrCode;

    }

    public class UpdateSSRsNote {

        @SerializedName("updateSsrNoteProxyResponse")
        public UpdateSsrNoteProxyResponse updateSsrNoteProxyResponse;
        /**
         * A primitive boolean, so a missing "success" key reads as false.
         */
        @SerializedName("success")
        public boolean success;

    }

    /**
     * Stays null when the JSON lacks this key, and every nested object may be null too, so readers
     * must check each level before descending.
     */
    @SerializedName("updateSSRsNote")
    public List<UpdateSSRsNote> updateSSRsNote = null;


}
