/*
 * Maps the JSON response to an exercise request: ids for the exercise and its contract, when it
 * was initiated, currency and cash refund allowance as text, a redirection URL with its token, and
 * an attributes object.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

public class CFar_Exercise_Response {
    @SerializedName("id")
    public String id;

    @SerializedName("contract_id")
    public String contractID;

    @SerializedName("exercise_initiated_date_time")
    public String exerciseInitiatedDateTime;

    @SerializedName("currency")
    public String currency;

    @SerializedName("cash_refund_allowance")
    public String cashRefundAllowance;

    @SerializedName("redirection_url")
    public String redirectionURL;

    @SerializedName("redirection_token")
    public String redirectionToken;

    @SerializedName("ext_attributes")
    public EXTAttributes extAttributes;

    /**
     * Declares no fields, so Gson drops any keys inside ext_attributes and keeps only whether the
     * object was present.
     */
    public class EXTAttributes {
    }
}
