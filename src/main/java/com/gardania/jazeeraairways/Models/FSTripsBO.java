/*
 * Gson fills date and the market list; the setters let code add days that the reply did not
 * contain.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One day of a search result. Days the date strip adds itself have a date and a null journey
 * list.
 */
public class FSTripsBO {

    @SerializedName("date")
    private String date;
    /**
     * Null on days built by hand, so check for null before iterating.
     */
    @SerializedName("journeysAvailableByMarket")
    private List<FSJrnyAvlbl> jrnyAvlblLis;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<FSJrnyAvlbl> getJrnyAvlblLis() {
        return jrnyAvlblLis;
    }

    public void setJrnyAvlblLis(List<FSJrnyAvlbl> jrnyAvlblLis) {
        this.jrnyAvlblLis = jrnyAvlblLis;
    }
}
