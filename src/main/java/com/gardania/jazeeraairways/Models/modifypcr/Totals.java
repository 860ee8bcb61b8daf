/*
 * Holds the fare, revenue, published, loyalty and discounted totals, read from JSON by Gson into
 * primitive doubles, so an absent key reads as 0.0 and never as null.
 */
package com.gardania.jazeeraairways.Models.modifypcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Totals {

    @SerializedName("fareTotal")
    @Expose
    private double fareTotal;
    @SerializedName("revenueTotal")
    @Expose
    private double revenueTotal;
    @SerializedName("publishedTotal")
    @Expose
    private double publishedTotal;
    @SerializedName("loyaltyTotal")
    @Expose
    private double loyaltyTotal;
    @SerializedName("discountedTotal")
    @Expose
    private double discountedTotal;

    /**
     * Boxes the primitive field into a Double, so the result is never null even though the return
     * type allows it.
     */
    public Double getFareTotal() {
        return fareTotal;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException.
     */
    public void setFareTotal(Double fareTotal) {
        this.fareTotal = fareTotal;
    }

    public double getRevenueTotal() {
        return revenueTotal;
    }

    /**
     * Takes an Integer and widens it, so setRevenueTotal(120) stores 120.0. The other total
     * setters below do the same, and each throws on a null argument during unboxing.
     */
    public void setRevenueTotal(Integer revenueTotal) {
        this.revenueTotal = revenueTotal;
    }

    public double getPublishedTotal() {
        return publishedTotal;
    }

    public void setPublishedTotal(Integer publishedTotal) {
        this.publishedTotal = publishedTotal;
    }

    public double getLoyaltyTotal() {
        return loyaltyTotal;
    }

    public void setLoyaltyTotal(Integer loyaltyTotal) {
        this.loyaltyTotal = loyaltyTotal;
    }

    public double getDiscountedTotal() {
        return discountedTotal;
    }

    public void setDiscountedTotal(Integer discountedTotal) {
        this.discountedTotal = discountedTotal;
    }

}
