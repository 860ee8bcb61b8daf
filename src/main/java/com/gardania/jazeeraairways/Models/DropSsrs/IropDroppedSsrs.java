/*
 * Exposes the journey list through a getter only. Nothing in this class assigns it, so getJourneys
 * returns null unless the field is filled some other way.
 */
package com.gardania.jazeeraairways.Models.DropSsrs;

import java.util.List;

/**
 * SSRs and seats a disruption dropped from the booking, per journey, segment and passenger.
 */
public class IropDroppedSsrs {

    private List<Journey> journeys = null;

    public List<Journey> getJourneys() {
        return journeys;
    }
}
