/*
 * Describes one passenger type's fare: the type string, the fare, revenue and published amounts as
 * Doubles, two untyped discount codes, and a list of service charges. Gson fills each field from
 * its JSON key, and the getters and setters pass values through unchanged.
 */
package com.gardania.jazeeraairways.Models.searchpcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PassengerFare {

    @SerializedName("passengerType")
    @Expose
    private String passengerType;
    /**
     * Declared as Object, so Gson yields a String, Double, map, list, Boolean or null depending on
     * the JSON; the same holds for fareDiscountCode below.
     */
    @SerializedName("passengerDiscountCode")
    @Expose
    private Object passengerDiscountCode;
    /**
     * Boxed Double: a missing or null amount stays null, and unboxing it into a double, as in
     * arithmetic, throws NullPointerException.
     */
    @SerializedName("fareAmount")
    @Expose
    private Double fareAmount;
    @SerializedName("fareDiscountCode")
    @Expose
    private Object fareDiscountCode;
    @SerializedName("revenueFare")
    @Expose
    private Double revenueFare;
    @SerializedName("publishedFare")
    @Expose
    private Double publishedFare;
    /**
     * Null until the JSON supplies serviceCharges; the getter returns this same list, so edits
     * made through it change this fare.
     */
    @SerializedName("serviceCharges")
    @Expose
    private List<ServiceCharge> serviceCharges = null;

    public String getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public Object getPassengerDiscountCode() {
        return passengerDiscountCode;
    }

    public void setPassengerDiscountCode(Object passengerDiscountCode) {
        this.passengerDiscountCode = passengerDiscountCode;
    }

    public Double getFareAmount() {
        return fareAmount;
    }

    public void setFareAmount(Double fareAmount) {
        this.fareAmount = fareAmount;
    }

    public Object getFareDiscountCode() {
        return fareDiscountCode;
    }

    public void setFareDiscountCode(Object fareDiscountCode) {
        this.fareDiscountCode = fareDiscountCode;
    }

    public Double getRevenueFare() {
        return revenueFare;
    }

    public void setRevenueFare(Double revenueFare) {
        this.revenueFare = revenueFare;
    }

    public Double getPublishedFare() {
        return publishedFare;
    }

    public void setPublishedFare(Double publishedFare) {
        this.publishedFare = publishedFare;
    }

    public List<ServiceCharge> getServiceCharges() {
        return serviceCharges;
    }

    public void setServiceCharges(List<ServiceCharge> serviceCharges) {
        this.serviceCharges = serviceCharges;
    }

}
