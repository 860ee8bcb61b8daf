/*
 * One fare product inside FSTotaFareValuesBO. It holds a fare basis code and a product class
 * string, plus per-passenger pricing read from "passengerFares" into PassengerFares objects.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FStotalFare implements Serializable {

    private String fareBasisCode;
    private String productClass;
    @SerializedName("passengerFares")
    private List<PassengerFares> passengerFaresList;

    public String getFareBasisCode() {
        return fareBasisCode;
    }

    public void setFareBasisCode(String fareBasisCode) {
        this.fareBasisCode = fareBasisCode;
    }

    public String getProductClass() {
        return productClass;
    }

    public void setProductClass(String productClass) {
        this.productClass = productClass;
    }

    public List<PassengerFares> getPassengerFaresList() {
        return passengerFaresList;
    }

    public void setPassengerFaresList(List<PassengerFares> passengerFaresList) {
        this.passengerFaresList = passengerFaresList;
    }
}
