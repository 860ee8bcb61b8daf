/*
 * Serializable holder for one fare offer, pairing a fare availability key with a list of
 * FSFaresDetail entries.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FSFares implements Serializable {

    @SerializedName("fareAvailabilityKey")
    @Expose
    private String fareAvailabilityKey;

    @SerializedName("details")
    @Expose
    private List<FSFaresDetail> details;

    public String getFareAvailabilityKey() {
        return fareAvailabilityKey;
    }

    public void setFareAvailabilityKey(String fareAvailabilityKey) {
        this.fareAvailabilityKey = fareAvailabilityKey;
    }

    public List<FSFaresDetail> getDetails() {
        return details;
    }

    public void setDetails(List<FSFaresDetail> details) {
        this.details = details;
    }

    /**
     * details is rendered through the list's own toString, so each FSFaresDetail prints however
     * that class defines it, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "FSFares{" +
                "fareAvailabilityKey='" + fareAvailabilityKey + '\'' +
                ", details=" + details +
                '}';
    }
}
