/*
 * Holds the price of one passenger type within a fare as Gson reads it: discount codes, passenger
 * type, several fare amounts, loyalty points, a multiplier and a list of ServiceCharge entries.
 * Fare_ keeps these in its passengerFares list. No amounts are computed here; each comes straight
 * from its JSON key.
 */
package com.gardania.jazeeraairways.Models.modifypcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PassengerFare {

    @SerializedName("fareDiscountCode")
    @Expose
    private Object fareDiscountCode;
    @SerializedName("passengerDiscountCode")
    @Expose
    private Object passengerDiscountCode;
    @SerializedName("passengerType")
    @Expose
    private String passengerType;
    /**
     * fareAmount is a boxed Double and can be null, while revenueFare, publishedFare,
     * discountedFare and multiplier are primitive doubles that read 0.0 when their key is missing
     * or null. For JSON {"fareAmount":null,"revenueFare":null} this gives fareAmount null and
     * revenueFare 0.0, so a zero in those fields cannot be told apart from a missing value.
     */
    @SerializedName("fareAmount")
    @Expose
    private Double fareAmount;
    @SerializedName("revenueFare")
    @Expose
    private double revenueFare;
    @SerializedName("publishedFare")
    @Expose
    private double publishedFare;
    @SerializedName("loyaltyPoints")
    @Expose
    private Integer loyaltyPoints;
    @SerializedName("discountedFare")
    @Expose
    private double discountedFare;
    /**
     * Null unless set or parsed; the getter returns this same list.
     */
    @SerializedName("serviceCharges")
    @Expose
    private List<ServiceCharge> serviceCharges = null;
    /**
     * A missing multiplier also reads as 0.0, the same as an explicit 0 in the JSON.
     */
    @SerializedName("multiplier")
    @Expose
    private double multiplier;

    public Object getFareDiscountCode() {
        return fareDiscountCode;
    }

    public void setFareDiscountCode(Object fareDiscountCode) {
        this.fareDiscountCode = fareDiscountCode;
    }

    public Object getPassengerDiscountCode() {
        return passengerDiscountCode;
    }

    public void setPassengerDiscountCode(Object passengerDiscountCode) {
        this.passengerDiscountCode = passengerDiscountCode;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    /**
     * May return null, and assigning the result to a double then unboxes it and throws
     * NullPointerException.
     */
    public Double getFareAmount() {
        return fareAmount;
    }

    public void setFareAmount(Double fareAmount) {
        this.fareAmount = fareAmount;
    }

    public double getRevenueFare() {
        return revenueFare;
    }

    public void setRevenueFare(double revenueFare) {
        this.revenueFare = revenueFare;
    }

    public double getPublishedFare() {
        return publishedFare;
    }

    public void setPublishedFare(double publishedFare) {
        this.publishedFare = publishedFare;
    }

    public Integer getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public void setLoyaltyPoints(Integer loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public double getDiscountedFare() {
        return discountedFare;
    }

    public void setDiscountedFare(double discountedFare) {
        this.discountedFare = discountedFare;
    }

    public List<ServiceCharge> getServiceCharges() {
        return serviceCharges;
    }

    public void setServiceCharges(List<ServiceCharge> serviceCharges) {
        this.serviceCharges = serviceCharges;
    }

    public double getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(double multiplier) {
        this.multiplier = multiplier;
    }

}
