/*
 * Per-leg SSR inventory figures for one nest code, read by Gson from a leg's "ssrs" array in
 * FSSegmentsBO.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FSLegsSSR implements Serializable{

    @SerializedName("ssrNestCode")
    @Expose
    private String ssrNestCode;
    /**
     * The counts are boxed Integers, so any of them is null when its key is missing; callers must
     * null-check before unboxing into int arithmetic, or a NullPointerException follows.
     */
    @SerializedName("available")
    @Expose
    private Integer available;
    @SerializedName("lid")
    @Expose
    private Integer lid;
    @SerializedName("sold")
    @Expose
    private Integer sold;
    @SerializedName("unitSold")
    @Expose
    private Integer unitSold;

    public Integer getAvailable() {
        return available;
    }

    public void setAvailable(Integer available) {
        this.available = available;
    }

    public String getSsrNestCode() {
        return ssrNestCode;
    }

    public void setSsrNestCode(String ssrNestCode) {
        this.ssrNestCode = ssrNestCode;
    }

    public Integer getLid() {
        return lid;
    }

    public void setLid(Integer lid) {
        this.lid = lid;
    }

    public Integer getSold() {
        return sold;
    }

    public void setSold(Integer sold) {
        this.sold = sold;
    }

    public Integer getUnitSold() {
        return unitSold;
    }

    public void setUnitSold(Integer unitSold) {
        this.unitSold = unitSold;
    }
}
