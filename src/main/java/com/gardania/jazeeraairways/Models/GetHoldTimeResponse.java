/*
 * Maps hold times read through Gson: holdTime has booking, checkin and modify entries, each a
 * Booking carrying one numberOfSeconds value.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

public class GetHoldTimeResponse {

    @SerializedName("holdTime")
    public HoldTime holdTime;

    public class HoldTime {

        @SerializedName("booking")
        public Booking booking;

        @SerializedName("checkin")
        public Booking checkin;

        @SerializedName("modify")
        public Booking modify;
    }

    /**
     * Shared by all three entries; a missing numberOfSeconds reads as 0.
     */
    public class Booking {

        @SerializedName("numberOfSeconds")
        public long numberOfSeconds;
    }
}
