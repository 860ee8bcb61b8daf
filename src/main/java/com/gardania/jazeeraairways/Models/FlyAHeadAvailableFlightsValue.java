/*
 * Pairs available-flight elements with a journey-type string, both set empty so a fresh instance
 * holds no nulls.
 */
package com.gardania.jazeeraairways.Models;

import java.util.ArrayList;
import java.util.List;

public class FlyAHeadAvailableFlightsValue {
    public List<MoveAvailabilityResponseModel.ValueElement> AvailableFlightsValue;
    public String isJourneyType;

    public FlyAHeadAvailableFlightsValue() {
        this.AvailableFlightsValue = new ArrayList<>();
        this.isJourneyType = "";
    }
}
