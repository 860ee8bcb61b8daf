/*
 * Reads futureTripResponse and, inside it, a data object of this package's Data type.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

public class FutureTrips {

    @SerializedName("futureTripResponse")
    public FutureTripsResponse futureTripResponse;

    public class FutureTripsResponse {

        @SerializedName("data")
        public Data data;

    }
}
