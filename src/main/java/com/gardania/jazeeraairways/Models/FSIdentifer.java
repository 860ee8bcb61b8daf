/*
 * Read-only Gson mapping with no setters; both strings stay null when their key is absent, and
 * identifier is kept as text rather than as a number.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Flight identifier of a searched segment: carrier code and flight number.
 */
public class FSIdentifer implements Serializable {

    @SerializedName("carrierCode")
    private String carrierCode;
    @SerializedName("identifier")
    private String identifier;

    public String getCarrierCode() {
        return carrierCode;
    }

    public String getIdentifier() {
        return identifier;
    }
}
