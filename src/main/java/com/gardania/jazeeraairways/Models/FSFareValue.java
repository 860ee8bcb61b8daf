/*
 * One entry of the faresAvailable list in FSAilablity. It holds a key string, the fare data read
 * from the JSON "value" key into FSTotaFareValuesBO, and a date string.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FSFareValue implements Serializable {
    private String key;
    @SerializedName("value")
    private FSTotaFareValuesBO fsTotaFareValuesBO;
    private String date;
    public String getKey() {
        return key;
    }
    public void setKey(String key) {
        this.key = key;
    }
    public FSTotaFareValuesBO getFsTotaFareValuesBO() {
        return fsTotaFareValuesBO;
    }
    public void setFsTotaFareValuesBO(FSTotaFareValuesBO fsTotaFareValuesBO) {
        this.fsTotaFareValuesBO = fsTotaFareValuesBO;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
