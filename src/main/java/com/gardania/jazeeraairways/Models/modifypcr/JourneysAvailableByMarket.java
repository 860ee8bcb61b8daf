/*
 * Describes one journey offered for a market as Gson reads it: flight type and stop count, a
 * Designator of the same type the boarding-pass models use, a journey key, the list of Segment
 * entries and the list of Fare entries. Each Fare carries a fareAvailabilityKey string, the same
 * key name FaresAvailable holds, but nothing here matches the two. Values are stored as parsed,
 * with no checks.
 */
package com.gardania.jazeeraairways.Models.modifypcr;

import com.gardania.jazeeraairways.Models.BoardingPassBySegmentv3.Designator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JourneysAvailableByMarket {

    @SerializedName("flightType")
    @Expose
    private Integer flightType;
    /**
     * Boxed Integer: null when stops is missing, so unboxing it for a comparison such as stops ==
     * 0 throws NullPointerException.
     */
    @SerializedName("stops")
    @Expose
    private Integer stops;
    /**
     * The flag is only stored; no method here filters journeys on it.
     */
    @SerializedName("notForGeneralUser")
    @Expose
    private Boolean notForGeneralUser;
    @SerializedName("designator")
    @Expose
    private Designator designator;
    @SerializedName("journeyKey")
    @Expose
    private String journeyKey;
    /**
     * segments and fares start null and stay null if their keys are absent; the getters return the
     * stored lists themselves.
     */
    @SerializedName("segments")
    @Expose
    private List<Segment> segments = null;
    @SerializedName("fares")
    @Expose
    private List<Fare> fares = null;

    public Integer getFlightType() {
        return flightType;
    }

    public void setFlightType(Integer flightType) {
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

    public List<Segment> getSegments() {
        return segments;
    }

    public void setSegments(List<Segment> segments) {
        this.segments = segments;
    }

    public List<Fare> getFares() {
        return fares;
    }

    public void setFares(List<Fare> fares) {
        this.fares = fares;
    }

    public Boolean getNotForGeneralUser() {
        return notForGeneralUser;
    }

    public void setNotForGeneralUser(Boolean notForGeneralUser) {
        this.notForGeneralUser = notForGeneralUser;
    }

}
