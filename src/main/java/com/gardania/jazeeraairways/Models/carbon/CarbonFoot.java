/*
 * Read as data.passengers. getData returns null when the reply has no data object, so that level
 * needs its own check before getPassengers is called.
 */
package com.gardania.jazeeraairways.Models.carbon;

import java.util.List;

/**
 * Carbon offset quote of a booking: per passenger the CO2 of the trip and the price to offset it.
 */
public class CarbonFoot {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Null when the reply has no passengers; callers check for that.
         */
        private List<Passenger> passengers;

        public List<Passenger> getPassengers() {
            return passengers;
        }
    }
}
