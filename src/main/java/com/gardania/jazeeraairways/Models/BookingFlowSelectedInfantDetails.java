package com.gardania.jazeeraairways.Models;

/**
 * This is a model class for maintaining Infant details
 */

public class BookingFlowSelectedInfantDetails {
    /**
     * Pairs a flight reference with the passenger key the infant is attached to.
     */
    public String flightReference;
    public String passengerKey;
}
