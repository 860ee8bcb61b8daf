/*
 * Read-only Gson model: url comes from the JSON key "url" and stays null when that key is missing.
 */
package com.gardania.jazeeraairways.Models.TravelExPagtModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Address of one banner image of the travel extras pager.
 */
public class Imageurl {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
