/*
 * Holds one date string and the journeys available by market on that date, both mapped by Gson;
 * the date is kept as raw text.
 */
package com.gardania.jazeeraairways.Models.searchpcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Trip {

    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Null, not empty, when the JSON lacks this key, so any loop over the getter's result needs a
     * null check first.
     */
    @SerializedName("journeysAvailableByMarket")
    @Expose
    private List<JourneysAvailableByMarket> journeysAvailableByMarket = null;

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
