/*
 * Flat holder, with no JSON annotations, for one move-availability search: journey key, origin and
 * destination station codes, two MAC search flags, a date window, a type and a passenger move
 * type. It carries the same data as MoveAvailabilityRequestModel.TripAvailabilityModel with its
 * Stations and Dates. Each station code here is a single string rather than a list, and the window
 * starts at currentDate instead of beginDate. Fields stay null or false until their setters run.
 */
package com.gardania.jazeeraairways.Models;

public class ModifyFlyAHeadServiceSsrKeyModel {

    private String journeyKey;

    /**
     * A single code, not a list; to fill a request's originStationCodes it must first be wrapped
     * in a list. destinationStationCodes below works the same way.
     */
    private String originStationCodes;

    private String destinationStationCodes;

    private boolean searchDestinationMacs;

    private boolean searchOriginMacs;

    private String currentDate;
    private String endDate;

    private String type;
    private String passengerMoveType;

    public String getJourneyKey() {
        return journeyKey;
    }

    public void setJourneyKey(String journeyKey) {
        this.journeyKey = journeyKey;
    }

    public String getOriginStationCodes() {
        return originStationCodes;
    }

    public void setOriginStationCodes(String originStationCodes) {
        this.originStationCodes = originStationCodes;
    }

    public String getDestinationStationCodes() {
        return destinationStationCodes;
    }

    public void setDestinationStationCodes(String destinationStationCodes) {
        this.destinationStationCodes = destinationStationCodes;
    }

    public boolean isSearchDestinationMacs() {
        return searchDestinationMacs;
    }

    public void setSearchDestinationMacs(boolean searchDestinationMacs) {
        this.searchDestinationMacs = searchDestinationMacs;
    }

    public boolean isSearchOriginMacs() {
        return searchOriginMacs;
    }

    public void setSearchOriginMacs(boolean searchOriginMacs) {
        this.searchOriginMacs = searchOriginMacs;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPassengerMoveType() {
        return passengerMoveType;
    }

    public void setPassengerMoveType(String passengerMoveType) {
        this.passengerMoveType = passengerMoveType;
    }
}
