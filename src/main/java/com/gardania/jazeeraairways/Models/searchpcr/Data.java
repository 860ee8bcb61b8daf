/*
 * Wraps the availabilityv4 JSON object in a single field, which stays null when that key is
 * missing from the input.
 */
package com.gardania.jazeeraairways.Models.searchpcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("availabilityv4")
    @Expose
    private Availabilityv4 availabilityv4;

    public Availabilityv4 getAvailabilityv4() {
        return availabilityv4;
    }

    public void setAvailabilityv4(Availabilityv4 availabilityv4) {
        this.availabilityv4 = availabilityv4;
    }

}
