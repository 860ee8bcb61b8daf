/*
 * Groups one passenger's carbon totals, key, limit, name, price and list of FootPrintDetail
 * entries into a mutable bean, with each FootPrintDetail carrying the figures for one
 * FlightDetails. Name is the type imported from the checkinmodels package.
 */
package com.gardania.jazeeraairways.Models.carbon;

import com.gardania.jazeeraairways.Models.checkinmodels.Name;

import java.util.List;

public class Passenger {

    /**
     * The totals are set directly and are not computed from footPrintDetails here, so they keep
     * their last set values even if the list changes. An unset total reads as 0.0.
     */
    private double totalkilosCo2;
    private double totalkilosCo2e;
    private double totalLbsCo2;
    private double totalLbsCo2e;
    private String passengerKey;
    /**
     * This is a primitive int, so an unset limit reads as 0 rather than null.
     */
    private int limitperPassenger;
    private Name name;
    private Price price;
    /**
     * Starts null, and getFootPrintDetails returns this same reference. Callers must null-check it
     * before iterating, and any change to the returned list changes this object.
     */
    private List<FootPrintDetail> footPrintDetails = null;

    public List<FootPrintDetail> getFootPrintDetails() {
        return footPrintDetails;
    }

    public void setFootPrintDetails(List<FootPrintDetail> footPrintDetails) {
        this.footPrintDetails = footPrintDetails;
    }

    public int getLimitperPassenger() {
        return limitperPassenger;
    }

    public void setLimitperPassenger(int limitperPassenger) {
        this.limitperPassenger = limitperPassenger;
    }

    public String getPassengerKey() {
        return passengerKey;
    }

    public void setPassengerKey(String passengerKey) {
        this.passengerKey = passengerKey;
    }

    public Name getName() {
        return name;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public double getTotalkilosCo2() {
        return totalkilosCo2;
    }

    public void setTotalkilosCo2(double totalkilosCo2) {
        this.totalkilosCo2 = totalkilosCo2;
    }

    public double getTotalkilosCo2e() {
        return totalkilosCo2e;
    }

    public void setTotalkilosCo2e(double totalkilosCo2e) {
        this.totalkilosCo2e = totalkilosCo2e;
    }

    public double getTotalLbsCo2() {
        return totalLbsCo2;
    }

    public void setTotalLbsCo2(double totalLbsCo2) {
        this.totalLbsCo2 = totalLbsCo2;
    }

    public double getTotalLbsCo2e() {
        return totalLbsCo2e;
    }

    public void setTotalLbsCo2e(double totalLbsCo2e) {
        this.totalLbsCo2e = totalLbsCo2e;
    }

}
