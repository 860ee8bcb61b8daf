/*
 * Holds one selected special service entry for a passenger on one flight.
 */
package com.gardania.jazeeraairways.Fragments;

class SelecetdSsrsList {
    String origin;
    String destination;
    String ssrCode;
    String passengerKey;
    String flightNo;
    Integer count;
}
