/*
 * Groups five monetary totals (fare, revenue, published, loyalty, discounted), each a Double read
 * by Gson from its key; Value_ holds one of these. Nothing here sums the per-passenger fares, so
 * the totals are whatever the JSON supplies and are not checked against them.
 */
package com.gardania.jazeeraairways.Models.searchpcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Totals {

    @SerializedName("fareTotal")
    @Expose
    private Double fareTotal;
    @SerializedName("revenueTotal")
    @Expose
    private Double revenueTotal;
    @SerializedName("publishedTotal")
    @Expose
    private Double publishedTotal;
    /**
     * Any total can be null if its key is missing; for example, a response without loyaltyTotal
     * makes getLoyaltyTotal return null, and adding that to a double throws NullPointerException.
     */
    @SerializedName("loyaltyTotal")
    @Expose
    private Double loyaltyTotal;
    @SerializedName("discountedTotal")
    @Expose
    private Double discountedTotal;

    public Double getFareTotal() {
        return fareTotal;
    }

    public void setFareTotal(Double fareTotal) {
        this.fareTotal = fareTotal;
    }

    public Double getRevenueTotal() {
        return revenueTotal;
    }

    public void setRevenueTotal(Double revenueTotal) {
        this.revenueTotal = revenueTotal;
    }

    public Double getPublishedTotal() {
        return publishedTotal;
    }

    public void setPublishedTotal(Double publishedTotal) {
        this.publishedTotal = publishedTotal;
    }

    public Double getLoyaltyTotal() {
        return loyaltyTotal;
    }

    public void setLoyaltyTotal(Double loyaltyTotal) {
        this.loyaltyTotal = loyaltyTotal;
    }

    public Double getDiscountedTotal() {
        return discountedTotal;
    }

    public void setDiscountedTotal(Double discountedTotal) {
        this.discountedTotal = discountedTotal;
    }

}
