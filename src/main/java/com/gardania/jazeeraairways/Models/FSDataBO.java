/*
 * Wraps the availability payload. Gson fills its single field from the "availabilityv4" key, and
 * callers reach the results, fares and bundles through getAvailabilityv4Object.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

public class FSDataBO {
    @SerializedName("availabilityv4")
    private FSAilablity Availabilityv4Object;

    public FSAilablity getAvailabilityv4Object() {
        return Availabilityv4Object;
    }

    public void setAvailabilityv4Object(FSAilablity availabilityv4Object) {
        Availabilityv4Object = availabilityv4Object;
    }
}
