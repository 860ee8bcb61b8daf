/*
 * Holds one trip from a JSON payload read by Gson: origin and destination station strings, a date,
 * and the journeys grouped by market. All fields are references, so missing keys leave them null.
 */
package com.gardania.jazeeraairways.Models.modifypcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Trip {

    @SerializedName("multipleOriginStations")
    @Expose
    private String multipleOriginStations;
    @SerializedName("multipleDestinationStations")
    @Expose
    private String multipleDestinationStations;
    /**
     * Kept as the raw JSON string, with no parsing or format check in this class, so callers
     * decide how to read it.
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Stays null when the key is absent, and the getter hands back this same list rather than a
     * copy.
     */
    @SerializedName("journeysAvailableByMarket")
    @Expose
    private List<JourneysAvailableByMarket> journeysAvailableByMarket = null;

    public String getMultipleOriginStations() {
        return multipleOriginStations;
    }

    public void setMultipleOriginStations(String multipleOriginStations) {
        this.multipleOriginStations = multipleOriginStations;
    }

    public String getMultipleDestinationStations() {
        return multipleDestinationStations;
    }

    public void setMultipleDestinationStations(String multipleDestinationStations) {
        this.multipleDestinationStations = multipleDestinationStations;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<JourneysAvailableByMarket> getJourneysAvailableByMarket() {
        return journeysAvailableByMarket;
    }

    public void setJourneysAvailableByMarket(List<JourneysAvailableByMarket> journeysAvailableByMarket) {
        this.journeysAvailableByMarket = journeysAvailableByMarket;
    }

}
