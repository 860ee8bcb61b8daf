/*
 * Gson target for a flight schedule response: a success flag and a list of schedule rows. Each row
 * gives the route, times, validity window, days of operation and flight number as strings, plus a
 * numeric schedule id.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlightScheduleResp {
    @SerializedName("success")
    public boolean success;
    @SerializedName("flightScheduleData")
    public List<FlightScheduleData> flightScheduleData;

    public class FlightScheduleData {
        @SerializedName("departure")
        public String departure;
        @SerializedName("arrival")
        public String arrival;
        @SerializedName("departureTime")
        public String departureTime;
        @SerializedName("arrivalTime")
        public String arrivalTime;
        @SerializedName("daysOfOperations")
        public String daysOfOperations;
        @SerializedName("effectiveFrom")
        public String effectiveFrom;
        @SerializedName("effectiveTill")
        public String effectiveTill;
        /**
         * Declared int, so the JSON value must fit in 32 bits to parse.
         */
        @SerializedName("flightScheduleID")
        public int flightScheduleID;
        @SerializedName("flightNo")
        public String flightNo;
    }
}
