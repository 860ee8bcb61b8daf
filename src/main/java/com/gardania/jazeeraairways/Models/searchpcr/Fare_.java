/*
 * Gson fills passengerFares from "passengerFares". The list is null, not empty, when the key is
 * missing, so callers check before looping.
 */
package com.gardania.jazeeraairways.Models.searchpcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One fare of an available fare entry, with its fare per passenger type.
 */
public class Fare_ {

    @SerializedName("passengerFares")
    @Expose
    private List<PassengerFare> passengerFares = null;

    public List<PassengerFare> getPassengerFares() {
        return passengerFares;
    }
}
