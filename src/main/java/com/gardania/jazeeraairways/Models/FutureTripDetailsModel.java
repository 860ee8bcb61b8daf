/*
 * Plain holder with no JSON mapping, filled through setters by the code that builds the boarding
 * pass list. Every string is stored as given, so the date format and station codes are whatever
 * that code passes in.
 */
package com.gardania.jazeeraairways.Models;

import java.util.ArrayList;

/**
 * A segment of an upcoming trip with its checked-in passengers, shown as one boarding pass card.
 * origin and destination are the segment's stations, journeyOrigin and journeyDestination those
 * of the whole journey.
 */
public class FutureTripDetailsModel {

    /**
     * Public and created empty, so callers add passengers straight into it; it holds the parsed
     * Passenger objects of MyBoardingPassFutureTripsResponse, and anyone holding this reference
     * changes the card's list.
     */
    public ArrayList<MyBoardingPassFutureTripsResponse.Passenger> passengersList = new ArrayList<>();
    private String pnrNumber;
    private String origin;
    private String destination;
    private String flightNumber;
    private String date;
    /**
     * Kept apart from origin and destination, so a segment card can still show where the whole
     * journey starts and ends.
     */
    private String journeyOrigin;
    private String journeyDestination;

    public String getPnrNumber() {
        return pnrNumber;
    }

    public void setPnrNumber(String pnrNumber) {
        this.pnrNumber = pnrNumber;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getJourneyOrigin() {
        return journeyOrigin;
    }

    public void setJourneyOrigin(String journeyOrigin) {
        this.journeyOrigin = journeyOrigin;
    }

    public String getJourneyDestination() {
        return journeyDestination;
    }

    public void setJourneyDestination(String journeyDestination) {
        this.journeyDestination = journeyDestination;
    }
}
