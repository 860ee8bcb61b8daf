/*
 * Top of the low-fare response: the JSON "data" object becomes an LFDataBO, reached through
 * getLowFareDataBO and then getLowFareAvailablity.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

class LFTotalBO {

    @SerializedName("data")
    private LFDataBO lowFareDataBO;

    public LFDataBO getLowFareDataBO() {
        return lowFareDataBO;
    }

    public void setLowFareDataBO(LFDataBO lowFareDataBO) {
        this.lowFareDataBO = lowFareDataBO;
    }
}
