/*
 * Gson maps the response array of names; the list is null when that key is missing.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Names of the areas where a PCR test can be booked.
 */
public class PCRCities {

    @SerializedName("response")
    private List<String> response;

    public List<String> getResponse() {
        return response;
    }
}
