package com.gardania.jazeeraairways.Models.DropSsrs;

import java.util.List;

/**
 * A segment in the dropped-SSR model. Its designator uses the Designator__1 type, while the
 * journey-level designator uses Designator.
 */
public class Segment {

    private String segmentKey;
    private Designator__1 designator;
    private Identifier identifier;
    /**
     * Starts as null, so a segment with no passenger SSRs may hold null rather than an empty list.
     */
    private List<PassengerSsr> passengerSsrs = null;

    public String getSegmentKey() {
        return segmentKey;
    }

    public void setSegmentKey(String segmentKey) {
        this.segmentKey = segmentKey;
    }

    public Designator__1 getDesignator() {
        return designator;
    }

    public void setDesignator(Designator__1 designator) {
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
