/*
 * Gson mapping of one sector entry: from and to station codes, a trip type, and the message and
 * messageInAr texts. Every field is a String with @Expose plus a getter and setter, so it maps the
 * same whether or not Gson honours @Expose.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SectorResponse {

    @SerializedName("fromStationCode")
    @Expose
    private String fromStationCode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("toStationCode")
    @Expose
    private String toStationCode;

    @SerializedName("messageInAr")
    @Expose
    private String messageInAr;
    /**
     * Kept as free text; nothing here limits it to a set of known values.
     */
    @SerializedName("tripType")
    @Expose
    private String tripType;

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public String getToStationCode() {
        return toStationCode;
    }

    public void setToStationCode(String toStationCode) {
        this.toStationCode = toStationCode;
    }



    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageInAr() {
        return messageInAr;
    }

    public void setMessageInAr(String messageInAr) {
        this.messageInAr = messageInAr;
    }

    public String getFromStationCode() {
        return fromStationCode;
    }

    public void setFromStationCode(String fromStationCode) {
        this.fromStationCode = fromStationCode;
    }
}
