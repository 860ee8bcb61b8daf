/*
 * Gson model for a message attached to a sector. The sector is identified by origin and
 * destination station codes and a trip type. The text comes in two fields, message and
 * messageInAr.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SectorMsgModel {

    @SerializedName("fromStationCode")
    @Expose
    private String fromStationCode;
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("messageInAr")
    @Expose
    private String messageInAr;

    @SerializedName("toStationCode")
    @Expose
    private String toStationCode;

    @SerializedName("tripType")
    @Expose
    private String tripType;

    /**
     * Getters and setters pass values through unchanged, with no null check, so a JSON key that is
     * absent shows up here as null.
     */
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
