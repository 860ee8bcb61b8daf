/*
 * Holds one seat's data as eleven mutable fields, each with a getter and setter that do no checks,
 * and is reached from a PassengerSsr. Several fields repeat names found on Droppedssr, namely
 * flightReference, chargeAmount, currencyCode and passengerKey. Each object keeps its own copy,
 * and no code keeps them equal.
 */
package com.gardania.jazeeraairways.Models.DropSsrs;

public class Seat {

    private String flightReference;
    /**
     * Float like Droppedssr.chargeAmount, while penalty is an Integer. Mixing the two in
     * arithmetic unboxes both and promotes to float, which throws if either is null.
     */
    private Float chargeAmount;
    /**
     * Object-typed, so a currency value of any type fits; check the runtime type before a cast.
     */
    private Object currencyCode;
    private String compartmentDesignator;
    private Integer penalty;
    private String unitDesignator;
    private Object seatInformation;
    /**
     * Station fields are free strings. No code checks that arrival differs from departure or that
     * either matches the owning segment.
     */
    private String arrivalStation;
    private String departureStation;
    /**
     * Stored apart from PassengerSsr.passengerKey; a caller that needs them equal must set both.
     */
    private String passengerKey;
    private String unitKey;

    public String getFlightReference() {
        return flightReference;
    }

    public void setFlightReference(String flightReference) {
        this.flightReference = flightReference;
    }

    public Float getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(Float chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public Object getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(Object currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCompartmentDesignator() {
        return compartmentDesignator;
    }

    public void setCompartmentDesignator(String compartmentDesignator) {
        this.compartmentDesignator = compartmentDesignator;
    }

    public Integer getPenalty() {
        return penalty;
    }

    public void setPenalty(Integer penalty) {
        this.penalty = penalty;
    }

    public String getUnitDesignator() {
        return unitDesignator;
    }

    public void setUnitDesignator(String unitDesignator) {
        this.unitDesignator = unitDesignator;
    }

    public Object getSeatInformation() {
        return seatInformation;
    }

    public void setSeatInformation(Object seatInformation) {
        this.seatInformation = seatInformation;
    }

    public String getArrivalStation() {
        return arrivalStation;
    }

    public void setArrivalStation(String arrivalStation) {
        this.arrivalStation = arrivalStation;
    }

    public String getDepartureStation() {
        return departureStation;
    }

    public void setDepartureStation(String departureStation) {
        this.departureStation = departureStation;
    }

    public String getPassengerKey() {
        return passengerKey;
    }

    public void setPassengerKey(String passengerKey) {
        this.passengerKey = passengerKey;
    }

    public String getUnitKey() {
        return unitKey;
    }

    public void setUnitKey(String unitKey) {
        this.unitKey = unitKey;
    }

}
