/*
 * Gson maps the "name" key to Name; a missing name leaves getName returning null.
 */
package com.gardania.jazeeraairways.Models.checkinmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The passenger a boarding pass is issued to.
 */
public class Passenger {

    @SerializedName("name")
    @Expose
    private Name name;

    public Name getName() {
        return name;
    }
}
