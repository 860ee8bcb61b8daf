/*
 * Holds one segment as read from JSON through Gson, with each field bound to the JSON key named in
 * its @SerializedName, plain getters and setters, and no logic of its own. Every field is a
 * reference type, so a key missing from the payload leaves the field null rather than false or
 * zero. Callers must null-check before unboxing any of the Boolean or Integer values. Nested data
 * comes through the Designator, Identifier and Leg types.
 */
package com.gardania.jazeeraairways.Models.modifypcr;

import com.gardania.jazeeraairways.Models.BoardingPassBySegmentv3.Designator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Segment {

    @SerializedName("isChangeOfGauge")
    @Expose
    private Boolean isChangeOfGauge;
    @SerializedName("isBlocked")
    @Expose
    private Boolean isBlocked;
    @SerializedName("isHosted")
    @Expose
    private Boolean isHosted;
    /**
     * Designator is declared in the BoardingPassBySegmentv3 package rather than in this one, so
     * changes to that class also change how this field is read.
     */
    @SerializedName("designator")
    @Expose
    private Designator designator;
    @SerializedName("isSeatmapViewable")
    @Expose
    private Boolean isSeatmapViewable;
    @SerializedName("segmentKey")
    @Expose
    private String segmentKey;
    @SerializedName("identifier")
    @Expose
    private Identifier identifier;
    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON holds: a JSON object
     * becomes a map, a number a Double, a string a String, and null stays null. Callers must check
     * the runtime type before casting.
     */
    @SerializedName("cabinOfService")
    @Expose
    private Object cabinOfService;
    @SerializedName("externalIdentifier")
    @Expose
    private Object externalIdentifier;
    @SerializedName("international")
    @Expose
    private Boolean international;
    @SerializedName("segmentType")
    @Expose
    private Integer segmentType;
    /**
     * Starts null and stays null when the payload has no "legs" key, so an absent list can be told
     * apart from an empty one.
     */
    @SerializedName("legs")
    @Expose
    private List<Leg> legs = null;

    public Boolean getIsChangeOfGauge() {
        return isChangeOfGauge;
    }

    public void setIsChangeOfGauge(Boolean isChangeOfGauge) {
        this.isChangeOfGauge = isChangeOfGauge;
    }

    public Boolean getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(Boolean isBlocked) {
        this.isBlocked = isBlocked;
    }

    public Boolean getIsHosted() {
        return isHosted;
    }

    public void setIsHosted(Boolean isHosted) {
        this.isHosted = isHosted;
    }

    public Designator getDesignator() {
        return designator;
    }

    public void setDesignator(Designator designator) {
        this.designator = designator;
    }

    public Boolean getIsSeatmapViewable() {
        return isSeatmapViewable;
    }

    public void setIsSeatmapViewable(Boolean isSeatmapViewable) {
        this.isSeatmapViewable = isSeatmapViewable;
    }

    public String getSegmentKey() {
        return segmentKey;
    }

    public void setSegmentKey(String segmentKey) {
        this.segmentKey = segmentKey;
    }

    public Identifier getIdentifier() {
        return identifier;
    }

    public void setIdentifier(Identifier identifier) {
        this.identifier = identifier;
    }

    public Object getCabinOfService() {
        return cabinOfService;
    }

    public void setCabinOfService(Object cabinOfService) {
        this.cabinOfService = cabinOfService;
    }

    public Object getExternalIdentifier() {
        return externalIdentifier;
    }

    public void setExternalIdentifier(Object externalIdentifier) {
        this.externalIdentifier = externalIdentifier;
    }

    public Boolean getInternational() {
        return international;
    }

    public void setInternational(Boolean international) {
        this.international = international;
    }

    public Integer getSegmentType() {
        return segmentType;
    }

    public void setSegmentType(Integer segmentType) {
        this.segmentType = segmentType;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it change
     * this segment.
     */
    public List<Leg> getLegs() {
        return legs;
    }

    public void setLegs(List<Leg> legs) {
        this.legs = legs;
    }

}
