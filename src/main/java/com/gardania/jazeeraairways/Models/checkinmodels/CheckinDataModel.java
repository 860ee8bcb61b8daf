/*
 * Gson maps the "data" key into Data; a reply without it leaves getData null, and there is no
 * setter to change it.
 */
package com.gardania.jazeeraairways.Models.checkinmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Boarding pass reply: data.boardingPassBySegmentv3 holds the passes.
 */
public class CheckinDataModel {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
