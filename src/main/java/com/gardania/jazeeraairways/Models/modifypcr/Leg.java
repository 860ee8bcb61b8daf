/*
 * Models one flight leg as Gson reads it: a leg key, a Designator, a LegInfo block with times,
 * capacity and equipment data, a list of Ssr entries and a seatmap reference string.
 * operationsInfo, nests and flightReference are kept as untyped JSON. Fields are filled only from
 * matching JSON keys and are never derived from one another.
 */
package com.gardania.jazeeraairways.Models.modifypcr;

import com.gardania.jazeeraairways.Models.BoardingPassBySegmentv3.Designator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Single flight leg; its designator has the same type as the one in JourneysAvailableByMarket.
 */
public class Leg {

    @SerializedName("legKey")
    @Expose
    private String legKey;
    /**
     * operationsInfo and flightReference are typed Object, so they hold raw Gson output: null, a
     * String, a Double for numbers, a list or a map.
     */
    @SerializedName("operationsInfo")
    @Expose
    private Object operationsInfo;
    @SerializedName("designator")
    @Expose
    private Designator designator;
    @SerializedName("legInfo")
    @Expose
    private LegInfo legInfo;
    /**
     * Elements are typed Object, so each JSON object in nests becomes a map rather than a model
     * class, and reading one means casting it to Map.
     */
    @SerializedName("nests")
    @Expose
    private List<Object> nests = null;
    /**
     * Null until set or parsed; getSsrs hands back this same list, so edits by a caller change the
     * leg.
     */
    @SerializedName("ssrs")
    @Expose
    private List<Ssr> ssrs = null;
    @SerializedName("seatmapReference")
    @Expose
    private String seatmapReference;
    @SerializedName("flightReference")
    @Expose
    private Object flightReference;

    public String getLegKey() {
        return legKey;
    }

    public void setLegKey(String legKey) {
        this.legKey = legKey;
    }

    public Object getOperationsInfo() {
        return operationsInfo;
    }

    public void setOperationsInfo(Object operationsInfo) {
        this.operationsInfo = operationsInfo;
    }

    public Designator getDesignator() {
        return designator;
    }

    public void setDesignator(Designator designator) {
        this.designator = designator;
    }

    public LegInfo getLegInfo() {
        return legInfo;
    }

    public void setLegInfo(LegInfo legInfo) {
        this.legInfo = legInfo;
    }

    public List<Object> getNests() {
        return nests;
    }

    public void setNests(List<Object> nests) {
        this.nests = nests;
    }

    public List<Ssr> getSsrs() {
        return ssrs;
    }

    public void setSsrs(List<Ssr> ssrs) {
        this.ssrs = ssrs;
    }

    public String getSeatmapReference() {
        return seatmapReference;
    }

    public void setSeatmapReference(String seatmapReference) {
        this.seatmapReference = seatmapReference;
    }

    public Object getFlightReference() {
        return flightReference;
    }

    public void setFlightReference(Object flightReference) {
        this.flightReference = flightReference;
    }

}
