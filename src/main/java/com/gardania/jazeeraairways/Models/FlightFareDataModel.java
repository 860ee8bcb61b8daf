/*
 * Holds one flight option for fare results: display strings for times, days, stops and fare, route
 * codes and full dates, the segment and fare lists behind it, lookup keys, three clickability
 * flags and service charges. Values arrive either all at once through the long constructor or one
 * by one through setters. They are read back through getters, except that the package-visible
 * bundleOffers and serviceCharges lists can also be reached directly. Implementing Serializable
 * lets whole instances travel through Java serialization, which succeeds only if every object
 * reachable from the lists is serializable too.
 */
package com.gardania.jazeeraairways.Models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlightFareDataModel implements Serializable {
    /**
     * Starts as an empty list, so getBundleOffers returns a non-null list on a fresh object;
     * setBundleOffers can still replace it with null or with a list the caller keeps using.
     */
    List<BundleOffers> bundleOffers = new ArrayList<>();
    /**
     * Starts at 0 and has no accessor in this class.
     */
    private int selectedFareIndex=0;
    private String DepartTime;
    private String ArriveTime;
    private String DepartDay;
    private String ArrivalDay;
    private String Stops;
    /**
     * Kept as a string, so any arithmetic or comparison on the fare must parse it first, alongside
     * currencyCode.
     */
    private String Fare;
    private String flightNo;
    private String productclass;
    private String origin;
    private String destination;
    private String originfulldate;
    private String destfulldate;
    private String currencyCode;
    private List<FSSegmentsBO> segmentsArray;
    private List<FSFares> localFaresArray;
    private String jrnyKey;
    private String lowestDate;
    private String fareAvblKey;
    /**
     * Three independent flags; the long constructor sets all three, while the no-argument
     * constructor leaves them false.
     */
    private boolean isClickable;
    /**
     * The accessors spell this flag "Clickable" while the field is "Clicable", so search for both
     * spellings when renaming.
     */
    private boolean isRegularPriceClicable;
    private boolean isSaversClubPriceClicable;

    public List<BundleOffers> getBundleOffers() {
        return bundleOffers;
    }

    public void setBundleOffers(List<BundleOffers> bundleOffers) {
        this.bundleOffers = bundleOffers;
    }

    /**
     * Package-private with no initializer, so it stays null until the long constructor or
     * setServiceCharges assigns it.
     */
    List<PassengerFares.ServiceCharge> serviceCharges;

    /**
     * Leaves every field at its default: strings and lists are null except bundleOffers, and flags
     * are false; callers fill it through setters.
     */
    public FlightFareDataModel(){

    }

    /**
     * Copies each argument into the field of the same name. The parameters start with origin and
     * destination and only then the time fields, an order that differs from the field order, so
     * swapped string arguments still compile. productclass and lowestDate are not parameters and
     * stay null, and bundleOffers keeps its empty list. Lists are stored by reference, so later
     * changes to the caller's lists show through here.
     */
    public FlightFareDataModel(String origin, String destination, String DepartTime, String ArriveTime, String DepartDay, String ArrivalDay, String Stops, String Fare, String flightNo, String originfulldate, String destfulldate, String currencyCode, List<FSSegmentsBO> segmentsArray, List<FSFares> localFaresArray, String jrnyKey,String fareAvblKey, boolean isClickable, boolean isRegularPriceClicable, boolean isSaversClubPriceClicable, List<PassengerFares.ServiceCharge> serviceCharges) {
        this.DepartTime = DepartTime;
        this.ArriveTime = ArriveTime;
        this.DepartDay = DepartDay;
        this.Stops= Stops;
        this.ArrivalDay = ArrivalDay;
        this.flightNo = flightNo;
        this.origin= origin;
        this.destination= destination;
        this.originfulldate= originfulldate;
        this.destfulldate= destfulldate;
        this.currencyCode= currencyCode;
        this.segmentsArray = segmentsArray;
        this.localFaresArray = localFaresArray;
        this.jrnyKey = jrnyKey;
        this.fareAvblKey = fareAvblKey;
        this.Fare = Fare;
        this.isClickable = isClickable;
        this.isRegularPriceClicable = isRegularPriceClicable;
        this.isSaversClubPriceClicable = isSaversClubPriceClicable;
        this.serviceCharges = serviceCharges;
    }

    public String getLowestDate() {
        return lowestDate;
    }

    public void setLowestDate(String lowestDate) {
        this.lowestDate = lowestDate;
    }

    public List<PassengerFares.ServiceCharge> getServiceCharges() {
        return serviceCharges;
    }

    public void setServiceCharges(List<PassengerFares.ServiceCharge> serviceCharges) {
        this.serviceCharges = serviceCharges;
    }

    /**
     * Reports the general clickability flag, which is separate from the regular and savers-club
     * price flags below.
     */
    public boolean isClickable() {
        return isClickable;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    public boolean isRegularPriceClickable() {
        return isRegularPriceClicable;
    }

    public void setRegularPriceClickable(boolean isRegularPriceClicable) {
        this.isRegularPriceClicable = isRegularPriceClicable;
    }

    public boolean isSaversClubPriceClickable() {
        return isSaversClubPriceClicable;
    }

    public void setSaversClubPriceClickable(boolean saversClubPriceClickable) {
        isSaversClubPriceClicable = saversClubPriceClickable;
    }

    public String getFareAvblKey() {
        return fareAvblKey;
    }

    public void setFareAvblKey(String fareAvblKey) {
        this.fareAvblKey = fareAvblKey;
    }

    public String getJrnyKey() {
        return jrnyKey;
    }

    public void setJrnyKey(String jrnyKey) {
        this.jrnyKey = jrnyKey;
    }

    public List<FSFares> getLocalFaresArray() {
        return localFaresArray;
    }

    public void setLocalFaresArray(List<FSFares> localFaresArray) {
        this.localFaresArray = localFaresArray;
    }

    public List<FSSegmentsBO> getSegmentsArray() {
        return segmentsArray;
    }

    public void setSegmentsArray(List<FSSegmentsBO> segmentsArray) {
        this.segmentsArray = segmentsArray;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getOriginfulldate() {
        return originfulldate;
    }

    public void setOriginfulldate(String originfulldate) {
        this.originfulldate = originfulldate;
    }

    public String getDestfulldate() {
        return destfulldate;
    }

    public void setDestfulldate(String destfulldate) {
        this.destfulldate = destfulldate;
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

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getDepartTime() {
        return DepartTime;
    }

    public void setDepartTime(String departTime) {
        DepartTime = departTime;
    }

    public String getArriveTime() {
        return ArriveTime;
    }

    public void setArriveTime(String arriveTime) {
        ArriveTime = arriveTime;
    }

    public String getDepartDay() {
        return DepartDay;
    }

    public void setDepartDay(String departDay) {
        DepartDay = departDay;
    }

    public String getArrivalDay() {
        return ArrivalDay;
    }

    public void setArrivalDay(String arrivalDay) {
        ArrivalDay = arrivalDay;
    }

    public String getStops() {
        return Stops;
    }

    public void setStops(String stops) {
        Stops = stops;
    }

    public String getFare() {
        return Fare;
    }

    public void setFare(String fare) {
        Fare = fare;
    }

    public String getProductclass() {
        return productclass;
    }

    public void setProductclass(String productclass) {
        this.productclass = productclass;
    }

    @Override
    public String toString() {
        // Includes lowestDate and productclass but leaves out bundleOffers, selectedFareIndex and
        // the regular and savers-club price flags; the lists print through their own toString.
        return "FlightFareDataModel{" +
                "DepartTime='" + DepartTime + '\'' +
                ", ArriveTime='" + ArriveTime + '\'' +
                ", DepartDay='" + DepartDay + '\'' +
                ", ArrivalDay='" + ArrivalDay + '\'' +
                ", Stops='" + Stops + '\'' +
                ", Fare='" + Fare + '\'' +
                ", flightNo='" + flightNo + '\'' +
                ", origin='" + origin + '\'' +
                ", destination='" + destination + '\'' +
                ", originfulldate='" + originfulldate + '\'' +
                ", destfulldate='" + destfulldate + '\'' +
                ", currencyCode='" + currencyCode + '\'' +
                ", segmentsArray=" + segmentsArray +
                ", localFaresArray=" + localFaresArray +
                ", jrnyKey='" + jrnyKey + '\'' +
                ", lowestDate='" + lowestDate + '\'' +
                ", fareAvblKey='" + fareAvblKey + '\'' +
                ", productclass='" + productclass + '\'' +
                ", isClickable=" + isClickable +
                ", serviceCharges=" + serviceCharges +
                '}';
    }
}
