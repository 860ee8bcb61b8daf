/*
 * Binds one leg with departure and arrival stations and four time values kept as strings. Key
 * matching is case-sensitive, so the lowercase "std" and the uppercase "STDUTC" must stay exactly
 * as written.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

public class InventoryLegModel {

    @SerializedName("DepartureStation")
    public String departureStation;
    @SerializedName("ArrivalStation")
    public String arrivalStation;
    @SerializedName("std")
    public String sTD;
    @SerializedName("STDUTC")
    public String sTDUTC;
    @SerializedName("STA")
    public String sTA;
    @SerializedName("STAUTC")
    public String sTAUTC;
}
