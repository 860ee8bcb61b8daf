/*
 * Read-only discount details for a route and trip type, filled by Gson through its annotated
 * fields; only getters are provided.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

public class FareDiscountInfoResponse {

    @SerializedName("origin")
    private String origin;

    @SerializedName("destination")
    private String destination;

    @SerializedName("tripType")
    private String tripType;

    @SerializedName("discount")
    private String discount;

    public String getOrigin() {
        return origin;
    }

    public String getDestination() {
        return destination;
    }

    public String getTripType() {
        return tripType;
    }

    /**
     * Returns the text before the first percent sign, so "15%" gives "15" and a value with no sign
     * comes back whole; discount must be non-null here.
     */
    public String getDiscount() {
        return discount.split("%")[0];
    }
}
