/*
 * Check-in request body built for Gson. It holds a segment key plus a request object with two
 * boolean switches and the passengers to check in. Each passenger has a key, a transit type and
 * verified travel document keys.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckInPassModel {

    @SerializedName("segmentKey")
    public String segmentKey;
    @SerializedName("request")
    public Request request;

    /**
     * Request is an inner, non-static class, so creating one needs an enclosing CheckInPassModel
     * instance, unlike the static Passenger.
     */
    public class Request {

        @SerializedName("skipSecurityChecks")
        public Boolean skipSecurityChecks;
        @SerializedName("seatsRequired")
        public Boolean seatsRequired;
        /**
         * The list starts as null; Gson by default omits null fields when serializing, so
         * "passengers" is absent until a list is set.
         */
        @SerializedName("passengers")
        public List<Passenger> passengers = null;

    }



    /**
     * Public nested type, so calling code can build Passenger entries for the request.
     */
    public static class Passenger {

        @SerializedName("processApps")
        public Boolean processApps;
        @SerializedName("transitType")
        public String transitType;
        @SerializedName("passengerKey")
        public String passengerKey;
        @SerializedName("verifiedTravelDocumentKeys")
        public List<String> verifiedTravelDocumentKeys = null;

    }


}
