/*
 * Gson model for selling a special service request; count and forceWaveOnSell are boxed, so they
 * stay null, not 0 or false, when absent.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

class SellSsrs {

    @SerializedName("ssRkey")
    public String ssRkey;
    @SerializedName("currencyCode")
    public String currencyCode;
    @SerializedName("note")
    public String note;
    @SerializedName("count")
    public Integer count;
    @SerializedName("forceWaveOnSell")
    public Boolean forceWaveOnSell;


}
