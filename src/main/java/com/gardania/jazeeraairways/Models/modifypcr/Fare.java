/*
 * Holds one fare entry of a journey as Gson reads it from JSON: an availability key string, a list
 * of FSFaresDetail items and a sum-of-sector flag. Each field is filled only from its matching
 * JSON key, and a missing key leaves that field null.
 */
package com.gardania.jazeeraairways.Models.modifypcr;

import com.gardania.jazeeraairways.Models.FSFaresDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Fare {

    @SerializedName("fareAvailabilityKey")
    @Expose
    private String fareAvailabilityKey;
    /**
     * The list starts as null and stays null when the JSON lacks the details key; getDetails
     * returns the stored list itself, not a copy.
     */
    @SerializedName("details")
    @Expose
    private List<FSFaresDetail> details = null;
    @SerializedName("isSumOfSector")
    @Expose
    private Boolean isSumOfSector;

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

    public Boolean getIsSumOfSector() {
        return isSumOfSector;
    }

    public void setIsSumOfSector(Boolean isSumOfSector) {
        this.isSumOfSector = isSumOfSector;
    }

}
