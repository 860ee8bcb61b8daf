/*
 * Gson wrapper whose only field holds the tripAddv4 payload modelled by TripAddv4.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

public class Trip {


    @SerializedName("tripAddv4")
    public TripAddv4 tripAddv4;



}
