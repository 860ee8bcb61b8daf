/*
 * Four flat String fields filled from the same-named keys. Weight and allowance stay as text, so
 * any arithmetic needs the caller to parse them first.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

/* Purchase baggage success response model*/
public class PurChaseBaggageResponseModel {

    @SerializedName("origin")
    public String origin;

    @SerializedName("destination")
    public String destination;

    @SerializedName("baggageWeight")
    public String baggageWeight;

    @SerializedName("baggageAllowance")
    public String baggageAllowance;
}
