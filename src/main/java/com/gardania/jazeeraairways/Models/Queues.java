/*
 * Read-only Gson pair. Both strings are null when their key is missing, so a contains check on
 * code needs a null guard first.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A queue the booking is in, e.g. one whose code contains "IROP" after a disruption.
 */
public class Queues implements Serializable {

    @SerializedName("code")
    private String code;
    /** The journey a disruption queue (IROP) is for. */
    @SerializedName("journeyKey")
    private String journeyKey;

    public String getCode() {
        return code;
    }

    public String getJourneyKey() {
        return journeyKey;
    }
}
