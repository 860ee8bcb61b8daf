/*
 * Pairs a date string with a fare value, both set in the constructor.
 */
package com.gardania.jazeeraairways.Models;

public class FlightDateScrollModel {
    private String Date;
    /**
     * Fare is a boxed Float, so it can hold null and getFare may return null; unboxing that value
     * would throw.
     */
    private Float Fare;

    public FlightDateScrollModel(String date, Float fare) {
        Date = date;
        Fare = fare;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public Float getFare() {
        return Fare;
    }

    public void setFare(Float fare) {
        Fare = fare;
    }
}
