/*
 * Links one segment key, its Designator and this package's Identifier to the list of PassengerSsr
 * entries for that segment. It forms the middle level between Journey and PassengerSsr.
 */
package com.gardania.jazeeraairways.Models.DropSsrs;

import com.gardania.jazeeraairways.Models.BoardingPassBySegmentv3.Designator;

import java.util.List;

/**
 * A segment in the dropped-SSR model. Its designator has the same type as the journey-level
 * designator.
 */
public class Segment {

    private String segmentKey;
    private Designator designator;
    /**
     * Resolves to DropSsrs.Identifier from the same package, not the BoardingPassBySegmentv3
     * Identifier used by the IropFlightdetails Segment.
     */
    private Identifier identifier;
    /**
     * Null until set; the getter exposes the stored list directly, not a copy made here.
     */
    private List<PassengerSsr> passengerSsrs = null;

    public String getSegmentKey() {
        return segmentKey;
    }

    public void setSegmentKey(String segmentKey) {
        this.segmentKey = segmentKey;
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

    public List<PassengerSsr> getPassengerSsrs() {
        return passengerSsrs;
    }

    public void setPassengerSsrs(List<PassengerSsr> passengerSsrs) {
        this.passengerSsrs = passengerSsrs;
    }

}
