/*
 * Represents one journey entry: designator, journey key, stop count, flight type, its fares and
 * its Segment list, all bound to JSON keys by Gson. The segments lead down to Segment, then
 * Identifier and legs.
 */
package com.gardania.jazeeraairways.Models.searchpcr;

import com.gardania.jazeeraairways.Models.BoardingPassBySegmentv3.Designator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Value {

    @SerializedName("designator")
    @Expose
    private Designator designator;
    @SerializedName("journeyKey")
    @Expose
    private String journeyKey;
    /**
     * Boxed Integer: a missing stops key gives null, so comparing it with an int, as in stops ==
     * 0, unboxes it and throws NullPointerException.
     */
    @SerializedName("stops")
    @Expose
    private Integer stops;
    @SerializedName("flightType")
    @Expose
    private String flightType;
    /**
     * The element type Fare is distinct from the Fare_ used in Value_; both lists start null, and
     * the getters return them by reference.
     */
    @SerializedName("fares")
    @Expose
    private List<Fare> fares = null;
    @SerializedName("segments")
    @Expose
    private List<Segment> segments = null;

    public String getFlightType() {
        return flightType;
    }

    public void setFlightType(String flightType) {
        this.flightType = flightType;
    }

    public Integer getStops() {
        return stops;
    }

    public void setStops(Integer stops) {
        this.stops = stops;
    }

    public Designator getDesignator() {
        return designator;
    }

    public void setDesignator(Designator designator) {
        this.designator = designator;
    }

    public String getJourneyKey() {
        return journeyKey;
    }

    public void setJourneyKey(String journeyKey) {
        this.journeyKey = journeyKey;
    }

    public List<Fare> getFares() {
        return fares;
    }

    public void setFares(List<Fare> fares) {
        this.fares = fares;
    }

    public List<Segment> getSegments() {
        return segments;
    }

    public void setSegments(List<Segment> segments) {
        this.segments = segments;
    }

}
