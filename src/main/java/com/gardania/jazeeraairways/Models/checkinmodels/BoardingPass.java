/*
 * Represents one boarding-pass entry read by Gson: fare and receipt fields, one passenger, and the
 * list of segments travelled, where each Segment carries its own legs. Each field maps to the JSON
 * key given in its @SerializedName. @Expose marks the field for inclusion when the Gson instance
 * is built to honour that annotation. The class only stores values and performs no totals or
 * checks.
 */
package com.gardania.jazeeraairways.Models.checkinmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BoardingPass {

    @SerializedName("iataCode")
    @Expose
    private String iataCode;
    @SerializedName("fareBasisCode")
    @Expose
    private String fareBasisCode;
    @SerializedName("fareClass")
    @Expose
    private String fareClass;
    /**
     * This Passenger resolves to the type in the checkinmodels package, because no import names
     * the carbon Passenger. The two types are not interchangeable.
     */
    @SerializedName("passenger")
    @Expose
    private Passenger passenger;
    /**
     * The amounts are boxed Integers, so they hold whole numbers only and are null when a key is
     * absent. Nothing here relates baseFare, totalTax, totalFare, discountedFare and totalCost to
     * each other.
     */
    @SerializedName("baseFare")
    @Expose
    private Integer baseFare;
    @SerializedName("totalFare")
    @Expose
    private Integer totalFare;
    @SerializedName("totalCost")
    @Expose
    private Integer totalCost;
    @SerializedName("discountedFare")
    @Expose
    private Integer discountedFare;
    @SerializedName("totalTax")
    @Expose
    private Integer totalTax;
    @SerializedName("receiptNumber")
    @Expose
    private String receiptNumber;
    @SerializedName("userName")
    @Expose
    private String userName;
    /**
     * Starts null and stays null if the JSON omits segments. getSegments hands back this same
     * list, not a copy.
     */
    @SerializedName("segments")
    @Expose
    private List<Segment> segments = null;

    public Passenger getPassenger() {
        return passenger;
    }

    public void setPassenger(Passenger passenger) {
        this.passenger = passenger;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<Segment> getSegments() {
        return segments;
    }

    public void setSegments(List<Segment> segments) {
        this.segments = segments;
    }

    public String getIataCode() {
        return iataCode;
    }

    public void setIataCode(String iataCode) {
        this.iataCode = iataCode;
    }

    public String getFareBasisCode() {
        return fareBasisCode;
    }

    public void setFareBasisCode(String fareBasisCode) {
        this.fareBasisCode = fareBasisCode;
    }

    public String getFareClass() {
        return fareClass;
    }

    public void setFareClass(String fareClass) {
        this.fareClass = fareClass;
    }

    public Integer getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(Integer baseFare) {
        this.baseFare = baseFare;
    }

    public Integer getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(Integer totalFare) {
        this.totalFare = totalFare;
    }

    public Integer getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(Integer totalCost) {
        this.totalCost = totalCost;
    }

    public Integer getDiscountedFare() {
        return discountedFare;
    }

    public void setDiscountedFare(Integer discountedFare) {
        this.discountedFare = discountedFare;
    }

    public Integer getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(Integer totalTax) {
        this.totalTax = totalTax;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

}
