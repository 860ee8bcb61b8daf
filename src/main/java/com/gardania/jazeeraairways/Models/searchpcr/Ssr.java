/*
 * Keeps a nest code string and four integer counts read from JSON: available, lid, sold and
 * unitSold. No method compares or derives the counts; each getter returns the stored value.
 */
package com.gardania.jazeeraairways.Models.searchpcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ssr {

    /**
     * Every count is a boxed Integer, so a missing key leaves null, and unboxing that value in
     * arithmetic throws NullPointerException.
     */
    @SerializedName("available")
    @Expose
    private Integer available;
    @SerializedName("ssrNestCode")
    @Expose
    private String ssrNestCode;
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
