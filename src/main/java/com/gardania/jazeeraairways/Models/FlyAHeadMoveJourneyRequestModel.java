/*
 * Gson body for a move-journey request: a "request" list in which each entry carries journey and
 * fare keys, the source journey key, and the flags and numeric codes sent with them.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlyAHeadMoveJourneyRequestModel {

    @SerializedName("request")
    public List<Request> request;



    public class Request {

        @SerializedName("journeyKey")
        public String journeyKey;
        @SerializedName("fareKey")
        public String fareKey;
        @SerializedName("ignoreClosedFlightStatus")
        public boolean ignoreClosedFlightStatus;
        /**
         * Serialized as a JSON number, while ignoreClosedFlightStatus beside it is a boolean.
         */
        @SerializedName("ignoreLiftStatus")
        public long ignoreLiftStatus;
        @SerializedName("changeReasonCode")
        public long changeReasonCode;
        @SerializedName("moveType")
        public long moveType;
        @SerializedName("inventoryControlType")
        public long inventoryControlType;
        @SerializedName("fromJourneyKey")
        public String fromJourneyKey;
    }
}
