/*
 * Holds an adult's name and passenger key in a mutable pair filled through setters. The key
 * travels with the item, so an entry picked by its name can be matched back to its passenger.
 */
package com.gardania.jazeeraairways.Models;

/**
 * An adult an infant can travel with, by name and passenger key.
 */
public class TravelWithPassengersModel {

    private String passengerName;
    private String passengerKey;

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getPassengerKey() {
        return passengerKey;
    }

    public void setPassengerKey(String passengerKey) {
        this.passengerKey = passengerKey;
    }

    /** The name, as the travel-with spinner (an ArrayAdapter of these) shows it. */
    @Override
    public String toString() {
        // Returns null when setPassengerName was never called.
        return passengerName;
    }
}
