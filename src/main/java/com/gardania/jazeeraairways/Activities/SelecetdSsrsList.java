/*
 * Plain data holder for one passenger's selected special service request on one flight: route,
 * service code, count and total amount.
 */
package com.gardania.jazeeraairways.Activities;

class SelecetdSsrsList {
    String passengerKey, flightNo, departureDate, origin, destination, ssrCode;
    float eachPassTotalAmount;
    Integer count;
}
