/*
 * Binds the result of finalising insurance: a success flag and a response whose result holds a
 * numeric policy id, a currency code and a premium.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

public class InsuranceFinaliseResponseModel {
    @SerializedName("response")
    public Response response;
    @SerializedName("success")
    public boolean success;

    public class Response {
        @SerializedName("status")
        public String status;
        @SerializedName("errors")
        public Object[] errors;
        @SerializedName("result")
        public Result result;
    }

    public class Result {
        @SerializedName("policy_id")
        public long policyID;
        @SerializedName("currency")
        public String currency;
        /**
         * Held as a double, so a value such as 0.1 may not be exact; round it when formatting for
         * display.
         */
        @SerializedName("premium")
        public double premium;
    }
}
