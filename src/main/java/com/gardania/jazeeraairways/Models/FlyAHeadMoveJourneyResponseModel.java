/*
 * Gson target for a move-journey response, with a top-level success flag and a success flag on
 * each entry of the "response" list.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlyAHeadMoveJourneyResponseModel {

    @SerializedName("response")
    public List<ResponseElement> response;
    @SerializedName("success")
    public boolean success;


    /**
     * Has no fields, so Gson skips whatever the nested response object contains.
     */
    public class ResponseResponse {


    }

    public class ResponseElement {

        @SerializedName("response")
        public ResponseResponse response;
        @SerializedName("success")
        public boolean success;
    }
}
