/*
 * Carries one service charge as read from JSON by Gson, with amounts and codes bound to the keys
 * named in @SerializedName. The fields are primitives, so a key absent from the payload leaves 0
 * or 0.0 instead of null.
 */
package com.gardania.jazeeraairways.Models.modifypcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceCharge {

    @SerializedName("amount")
    @Expose
    private double amount;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("detail")
    @Expose
    private String detail;
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("collectType")
    @Expose
    private double collectType;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("foreignCurrencyCode")
    @Expose
    private String foreignCurrencyCode;
    @SerializedName("foreignAmount")
    @Expose
    private double foreignAmount;
    @SerializedName("ticketCode")
    @Expose
    private String ticketCode;

    public double getAmount() {
        return amount;
    }

    /**
     * Takes an Integer and widens it into the double field, so setAmount(15) stores 15.0 and
     * fractional amounts can only arrive through JSON. A null argument throws NullPointerException
     * when it is unboxed.
     */
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getCollectType() {
        return collectType;
    }

    /**
     * Uses the same Integer-to-double widening as setAmount, so setCollectType(2) leaves
     * getCollectType() returning 2.0; a null argument throws on unboxing.
     */
    public void setCollectType(Integer collectType) {
        this.collectType = collectType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getForeignCurrencyCode() {
        return foreignCurrencyCode;
    }

    public void setForeignCurrencyCode(String foreignCurrencyCode) {
        this.foreignCurrencyCode = foreignCurrencyCode;
    }

    public double getForeignAmount() {
        return foreignAmount;
    }

    /**
     * Follows the same rule as setAmount: the Integer is widened to double, and null throws
     * NullPointerException.
     */
    public void setForeignAmount(Integer foreignAmount) {
        this.foreignAmount = foreignAmount;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

}
