/*
 * Middle layer of the low-fare response: the JSON object under "availabilityLowFarev2" becomes an
 * LFAvailality, reached through a getter and a setter.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

public class LFDataBO {

    @SerializedName("availabilityLowFarev2")
    private LFAvailality lowFareAvailablity;

    public LFAvailality getLowFareAvailablity() {
        return lowFareAvailablity;
    }

    public void setLowFareAvailablity(LFAvailality lowFareAvailablity) {
        this.lowFareAvailablity = lowFareAvailablity;
    }
}
