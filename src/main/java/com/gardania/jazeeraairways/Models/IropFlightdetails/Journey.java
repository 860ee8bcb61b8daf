/*
 * Holds a journey key, a queue code, a Designator and a list of IropFlightdetails Segments;
 * Response keeps a list of these.
 */
package com.gardania.jazeeraairways.Models.IropFlightdetails;

import com.gardania.jazeeraairways.Models.BoardingPassBySegmentv3.Designator;

import java.util.List;

public class Journey {


    public String getQueueCode() {
        return queueCode;
    }

    public void setQueueCode(String queueCode) {
        this.queueCode = queueCode;
    }

    /**
     * The fields are public and also have accessors, so code can change them directly and skip the
     * setters; each setter only assigns.
     */
    public String journeyKey;
    /**
     * Separate from Response.queueCode; setting one leaves the other unchanged.
     */
    public String queueCode;
    public Designator designator;
    public List<Segment> segments = null;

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
