/*
 * Top of the IropFlightdetails tree: an irop flag, a queue code and a list of Journeys, each
 * holding Segments with their LegInfo.
 */
package com.gardania.jazeeraairways.Models.IropFlightdetails;

import java.util.List;

public class Response {

    private Boolean irop;
    private String queueCode;
    /**
     * Null until set, not an empty list. getJourneys returns the stored list itself.
     */
    private List<Journey> journeys = null;

    public Boolean getIrop() {
        return irop;
    }

    public void setIrop(Boolean irop) {
        this.irop = irop;
    }

    public String getQueueCode() {
        return queueCode;
    }

    public void setQueueCode(String queueCode) {
        this.queueCode = queueCode;
    }

    public List<Journey> getJourneys() {
        return journeys;
    }

    public void setJourneys(List<Journey> journeys) {
        this.journeys = journeys;
    }
}
