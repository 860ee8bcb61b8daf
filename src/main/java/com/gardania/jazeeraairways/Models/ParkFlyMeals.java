/*
 * Serializable holder for a named, priced item with an SSR key and code, origin, destination, a
 * success flag and a nested delete-fee reply, so instances can pass through Java serialization.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ParkFlyMeals implements Serializable {

    public DeleteFeeResponse deleteFeeResponse;
    public float price;
    public String name;
    public boolean success;
    public String ssrKey;
    public String ssrCode;
    public String origin;
    public String destination;

    /**
     * This class is Serializable because serializing a ParkFlyMeals writes this object too, so its
     * data field must also be serializable.
     */
    public static class DeleteFeeResponse implements Serializable {
        @SerializedName("data")
        public Data data;
    }

    private static class AddFee {
        public String origin;
        public String collectedCurrencyCode;
        public String passengerKey;
        public String note;
        public String feeCode;
    }
}
