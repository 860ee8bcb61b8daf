/*
 * Package-private Gson model for a route alert: a message tied to a trip type and to origin and
 * destination stations, each given by name and by code.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

class AlertMessages {

    @SerializedName("tripType")
    public String tripType;
    @SerializedName("fromStationName")
    public String fromStationName;

    @SerializedName("fromStationCode")
    public String fromStationCode;
    @SerializedName("message")
    public String message;
    @SerializedName("toStationName")
    public String toStationName;
    @SerializedName("toStationCode")
    public String toStationCode;
}
