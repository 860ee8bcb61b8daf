/*
 * Models one journey segment as read by Gson: its key, a change-of-gauge flag, a designator, an
 * Identifier and its legs. Value holds a list of these.
 */
package com.gardania.jazeeraairways.Models.searchpcr;

import com.gardania.jazeeraairways.Models.BoardingPassBySegmentv3.Designator;
import com.gardania.jazeeraairways.Models.modifypcr.Leg;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Segment of a journey; designator has the same type as the one in Value.
 */
public class Segment {

    @SerializedName("segmentKey")
    @Expose
    private String segmentKey;
    /**
     * Boxed Boolean: it is null when the key is absent, and using the getter directly in an if
     * test would then throw NullPointerException on unboxing.
     */
    @SerializedName("isChangeOfGauge")
    @Expose
    private Boolean isChangeOfGauge;
    @SerializedName("designator")
    @Expose
    private Designator designator;
    @SerializedName("identifier")
    @Expose
    private Identifier identifier;
    /**
     * Elements are the Leg type from the modifypcr package, not a searchpcr class, so changing
     * that class changes how legs are read here; the list is null when the JSON has no legs.
     */
    @SerializedName("legs")
    @Expose
    private List<Leg> legs = null;

    public List<Leg> getLegs() {
        return legs;
    }

    public void setLegs(List<Leg> legs) {
        this.legs = legs;
    }

    public String getSegmentKey() {
        return segmentKey;
    }

    public void setSegmentKey(String segmentKey) {
        this.segmentKey = segmentKey;
    }

    public Boolean getIsChangeOfGauge() {
        return isChangeOfGauge;
    }

    public void setIsChangeOfGauge(Boolean isChangeOfGauge) {
        this.isChangeOfGauge = isChangeOfGauge;
    }

    public Designator getDesignator() {
        return designator;
    }

    public void setDesignator(Designator designator) {
        this.designator = designator;
    }

    public Identifier getIdentifier() {
        return identifier;
    }

    public void setIdentifier(Identifier identifier) {
        this.identifier = identifier;
    }

}
