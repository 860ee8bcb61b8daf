/*
 * Models one travelled segment as Gson reads it: a Designator with route and times, service and
 * fare class strings, two boxed flags, and the list of Leg entries. BoardingPass holds a list of
 * these, and each Leg in turn holds seat and boarding details, so data runs from booking to pass
 * to segment to leg.
 */
package com.gardania.jazeeraairways.Models.checkinmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Segment {

    @SerializedName("designator")
    @Expose
    private Designator designator;
    /**
     * boardingTime is stored as received, with no parsing and no link to the designator's
     * departure value.
     */
    @SerializedName("boardingTime")
    @Expose
    private String boardingTime;
    /**
     * international and hasInfant are boxed Booleans, so absent keys leave null, which throws
     * NullPointerException if auto-unboxed to boolean.
     */
    @SerializedName("international")
    @Expose
    private Boolean international;
    /**
     * The cabin, class, fare class and product class names are four independent strings, and
     * nothing here derives one from another.
     */
    @SerializedName("cabinOfService")
    @Expose
    private String cabinOfService;
    @SerializedName("classOfService")
    @Expose
    private String classOfService;
    @SerializedName("fareClassName")
    @Expose
    private String fareClassName;
    @SerializedName("productClassName")
    @Expose
    private String productClassName;
    @SerializedName("hasInfant")
    @Expose
    private Boolean hasInfant;
    /**
     * Null until it is set or read from a legs key. getLegs returns this same list, so edits
     * through it change the segment.
     */
    @SerializedName("legs")
    @Expose
    private List<Leg> legs = null;

    public Designator getDesignator() {
        return designator;
    }

    public void setDesignator(Designator designator) {
        this.designator = designator;
    }

    public String getBoardingTime() {
        return boardingTime;
    }

    public void setBoardingTime(String boardingTime) {
        this.boardingTime = boardingTime;
    }

    public Boolean getInternational() {
        return international;
    }

    public void setInternational(Boolean international) {
        this.international = international;
    }

    public String getCabinOfService() {
        return cabinOfService;
    }

    public void setCabinOfService(String cabinOfService) {
        this.cabinOfService = cabinOfService;
    }

    public String getClassOfService() {
        return classOfService;
    }

    public void setClassOfService(String classOfService) {
        this.classOfService = classOfService;
    }

    public String getFareClassName() {
        return fareClassName;
    }

    public void setFareClassName(String fareClassName) {
        this.fareClassName = fareClassName;
    }

    public String getProductClassName() {
        return productClassName;
    }

    public void setProductClassName(String productClassName) {
        this.productClassName = productClassName;
    }

    public Boolean getHasInfant() {
        return hasInfant;
    }

    public void setHasInfant(Boolean hasInfant) {
        this.hasInfant = hasInfant;
    }

    public List<Leg> getLegs() {
        return legs;
    }

    public void setLegs(List<Leg> legs) {
        this.legs = legs;
    }

}
