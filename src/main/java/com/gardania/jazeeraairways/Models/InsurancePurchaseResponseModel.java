/*
 * Binds the purchase result: a success flag and a response with a status, untyped errors, and a
 * result giving the policy id and policy number. A missing "result" leaves that field null, so
 * check it before reading the number.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

public class InsurancePurchaseResponseModel {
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
        @SerializedName("policy_number")
        public String policyNumber;
    }
}
