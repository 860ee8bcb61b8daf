/*
 * One journey option. Gson fills its fares, designator and segments from annotated keys. amount,
 * journeyKey, flightType and stops carry no annotation, so they are bound by field name or set by
 * callers. OrderByAmounT orders options by amount.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.List;

public class FSValue {

    /**
     * amount is a primitive float, so it reads 0.0 until set; sorting by it places unset options
     * before any option with a positive amount.
     */
    public float amount;

    private String journeyKey;
    private String flightType;
    /**
     * stops is kept as text, so it must be parsed before numeric comparison.
     */
    private String stops;

    @SerializedName("fares")
    private List<FSFares> faresList;

    @SerializedName("designator")
    private FSDesignatorBO designatorobj;

    @SerializedName("segments")
    private List<FSSegmentsBO> segmentsList;

    public String getFlightType() {
        return flightType;
    }

    public List<FSFares> getFaresList() {
        return faresList;
    }

    public void setFaresList(List<FSFares> faresList) {
        this.faresList = faresList;
    }

    public FSDesignatorBO getDesignatorobj() {
        return designatorobj;
    }

    public void setDesignatorobj(FSDesignatorBO designatorobj) {
        this.designatorobj = designatorobj;
    }

    public List<FSSegmentsBO> getSegmentsList() {
        return segmentsList;
    }

    public void setSegmentsList(List<FSSegmentsBO> segmentsList) {
        this.segmentsList = segmentsList;
    }

    public void setFlightType(String flightType) {
        this.flightType = flightType;
    }

    public String getStops() {
        return stops;
    }

    public void setStops(String stops) {
        this.stops = stops;
    }

    public String getJourneyKey() {
        return journeyKey;
    }

    public void setJourneyKey(String journeyKey) {
        this.journeyKey = journeyKey;
    }

    /**
     * Float.compare gives ascending order. For amounts 12.5 and 9.0 it returns a positive result,
     * so 9.0 comes first; NaN sorts after every number, and -0.0 sorts before 0.0.
     */
    private static class OrderByAmounT implements Comparator<FSValue> {

        @Override
        public int compare(FSValue o1, FSValue o2) {
            return Float.compare(o1.amount, o2.amount);
        }
    }

}
