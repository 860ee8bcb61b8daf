/*
 * Carries per-leg schedule and aircraft details read from JSON: UTC departure and arrival times,
 * equipment type and suffix, arrival and departure terminals, and a prbcCode. Every field is a
 * plain String mapped by Gson with no parsing or checks, so callers that need real times, or need
 * to compare values, must convert them themselves.
 */
package com.gardania.jazeeraairways.Models.searchpcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LegInfo {

    /**
     * The time is kept as the exact JSON text; nothing here parses it, so a format the caller does
     * not expect only shows up where that caller parses it.
     */
    @SerializedName("departureTimeUtc")
    @Expose
    private String departureTimeUtc;
    @SerializedName("arrivalTimeUtc")
    @Expose
    private String arrivalTimeUtc;
    @SerializedName("prbcCode")
    @Expose
    private String prbcCode;
    @SerializedName("equipmentType")
    @Expose
    private String equipmentType;
    @SerializedName("equipmentTypeSuffix")
    @Expose
    private String equipmentTypeSuffix;
    /**
     * Terminals are nullable Strings; a missing key leaves the field null rather than an empty
     * string, so callers should check for null before using it.
     */
    @SerializedName("arrivalTerminal")
    @Expose
    private String arrivalTerminal;
    @SerializedName("departureTerminal")
    @Expose
    private String departureTerminal;

    public String getDepartureTimeUtc() {
        return departureTimeUtc;
    }

    public void setDepartureTimeUtc(String departureTimeUtc) {
        this.departureTimeUtc = departureTimeUtc;
    }

    public String getArrivalTimeUtc() {
        return arrivalTimeUtc;
    }

    public void setArrivalTimeUtc(String arrivalTimeUtc) {
        this.arrivalTimeUtc = arrivalTimeUtc;
    }

    public String getPrbcCode() {
        return prbcCode;
    }

    public void setPrbcCode(String prbcCode) {
        this.prbcCode = prbcCode;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    public String getEquipmentTypeSuffix() {
        return equipmentTypeSuffix;
    }

    public void setEquipmentTypeSuffix(String equipmentTypeSuffix) {
        this.equipmentTypeSuffix = equipmentTypeSuffix;
    }

    public String getArrivalTerminal() {
        return arrivalTerminal;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        this.arrivalTerminal = arrivalTerminal;
    }

    public String getDepartureTerminal() {
        return departureTerminal;
    }

    public void setDepartureTerminal(String departureTerminal) {
        this.departureTerminal = departureTerminal;
    }

}
