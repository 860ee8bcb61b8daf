/*
 * Gson target for flight status: a "data" list of rows with flight, station and time strings and a
 * numeric status.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlightStatusModel {
    @SerializedName("data")
    public List<Data> dataArray;
    public class Data {
        /**
         * Under Gson's default naming, unannotated fields match JSON keys by their exact names.
         */
        public String FlightNo;
        public String Start;
        public String DepStation;
        public String ArrStation;
        public String DepTime;
        public String ArrTime;
        public String ETD;
        public String ETA;
        @SerializedName("Status")
        public long status;
        public String Land;
        public String Dep;

    }
}
