/*
 * Holds a segment's route and timing as six Gson-mapped strings: origin and destination values,
 * their station names, and departure and arrival. Each Segment holds one Designator.
 */
package com.gardania.jazeeraairways.Models.checkinmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Designator {

    /**
     * All six fields are null when their keys are absent, because nothing assigns them defaults.
     */
    @SerializedName("origin")
    @Expose
    private String origin;
    @SerializedName("destination")
    @Expose
    private String destination;
    /**
     * Departure and arrival are kept exactly as received, with no date parsing or ordering check
     * here. Comparing them therefore needs a conversion by the caller.
     */
    @SerializedName("departure")
    @Expose
    private String departure;
    /**
     * The station names are separate fields from origin and destination, and setting one never
     * updates the other.
     */
    @SerializedName("originStationName")
    @Expose
    private String originStationName;
    @SerializedName("destinationStationName")
    @Expose
    private String destinationStationName;
    @SerializedName("arrival")
    @Expose
    private String arrival;

    public String getDestinationStationName() {
        return destinationStationName;
    }

    public void setDestinationStationName(String destinationStationName) {
        this.destinationStationName = destinationStationName;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getOriginStationName() {
        return originStationName;
    }

    public void setOriginStationName(String originStationName) {
        this.originStationName = originStationName;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getArrival() {
        return arrival;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

}
