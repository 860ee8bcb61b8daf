/*
 * Top of the DropSsrs object tree: a journey key, a Designator from the BoardingPassBySegmentv3
 * package, and a list of Segments that carry the per-passenger data.
 */
package com.gardania.jazeeraairways.Models.DropSsrs;

import com.gardania.jazeeraairways.Models.BoardingPassBySegmentv3.Designator;

import java.util.List;

public class Journey {

    private String journeyKey;
    private Designator designator;
    /**
     * Starts null, not empty. getSegments hands back the stored list itself, so callers must
     * null-check it, and their changes show here.
     */
    private List<Segment> segments = null;

    public String getJourneyKey() {
        return journeyKey;
    }

    public void setJourneyKey(String journeyKey) {
        this.journeyKey = journeyKey;
    }

    public Designator getDesignator() {
        return designator;
    }

    public void setDesignator(Designator designator) {
        this.designator = designator;
    }

    public List<Segment> getSegments() {
        return segments;
    }

    public void setSegments(List<Segment> segments) {
        this.segments = segments;
    }

}
