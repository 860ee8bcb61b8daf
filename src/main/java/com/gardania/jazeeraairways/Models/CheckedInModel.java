/*
 * Mutable record of four string keys with no logic. Every field starts null until its setter runs.
 */
package com.gardania.jazeeraairways.Models;

import java.io.Serializable;

/**
 * Lift status of one passenger on one segment of a booking, as taken from the booking's
 * passenger segments. Serializable because TripsDetailModel carries a list of these.
 */
public class CheckedInModel implements Serializable {

    private String passkey;
    private String segmentKey;
    /**
     * journeyKey and liftstate have setters but no getters. Other classes can store them, but only
     * passkey and segmentKey can be read back through this class.
     */
    private String journeyKey;
    private String liftstate;

    public String getPasskey() {
        return passkey;
    }

    public void setPasskey(String passkey) {
        this.passkey = passkey;
    }

    public String getSegmentKey() {
        return segmentKey;
    }

    public void setSegmentKey(String segmentKey) {
        this.segmentKey = segmentKey;
    }

    public void setJourneyKey(String journeyKey) {
        this.journeyKey = journeyKey;
    }

    public void setLiftstate(String liftstate) {
        this.liftstate = liftstate;
    }
}
