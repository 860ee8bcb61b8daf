/*
 * Gson maps "data" into Data; getData returns null when the reply has no data object.
 */
package com.gardania.jazeeraairways.Models.searchpcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Flight search reply read for the PCR test charges: data.availabilityv4.
 */
public class SearchPcrt {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
