/*
 * Holds the data of one entry in a PassengerSsr's droppedssrs list as a mutable bean. Each of its
 * sixteen fields is a boxed or reference type, read and written through a plain getter and setter
 * pair, and toString renders all of them on one line. A Droppedssr is reached by walking Journey,
 * then Segment, then PassengerSsr. No method validates, copies or derives any value, so whatever a
 * caller sets is returned unchanged.
 */
package com.gardania.jazeeraairways.Models.DropSsrs;

import com.gardania.jazeeraairways.Models.Journeys.Market;

public class Droppedssr {

    /**
     * Boxed Float, so an unset amount stays null, and code that unboxes it to float before a value
     * is set throws NullPointerException. Float keeps only about seven significant digits, so for
     * example 1234567.89 is stored as 1234567.875.
     */
    private Float chargeAmount;
    /**
     * Typed as Object, so any value fits, whether a String, a number or something else; callers
     * must check the runtime type before casting.
     */
    private Object currencyCode;
    private String flightReference;
    /**
     * Boolean wrapper with three states: true, false, and null when never set. A test like if
     * (getIsConfirmed()) throws on null.
     */
    private Boolean isConfirmed;
    private Boolean isConfirmingUnheld;
    /**
     * Object like currencyCode and ssrDetail: stored and returned as given, and printed by
     * toString through its own toString.
     */
    private Object note;
    private String ssrDuration;
    private String ssrKey;
    /**
     * count and ssrNumber are independent Integers; nothing here relates one to the other or keeps
     * either non-negative.
     */
    private Integer count;
    private String ssrCode;
    private String feeCode;
    private Boolean inBundle;
    /**
     * Stored apart from the passengerKey of the PassengerSsr that holds this entry; a caller
     * needing them equal must set both.
     */
    private String passengerKey;
    private Object ssrDetail;
    private Integer ssrNumber;
    /**
     * Type comes from the Journeys package rather than DropSsrs, and toString prints it through
     * its own toString.
     */
    private Market market;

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

    public String getFlightReference() {
        return flightReference;
    }

    public void setFlightReference(String flightReference) {
        this.flightReference = flightReference;
    }

    public Boolean getIsConfirmed() {
        return isConfirmed;
    }

    public void setIsConfirmed(Boolean isConfirmed) {
        this.isConfirmed = isConfirmed;
    }

    public Boolean getIsConfirmingUnheld() {
        return isConfirmingUnheld;
    }

    public void setIsConfirmingUnheld(Boolean isConfirmingUnheld) {
        this.isConfirmingUnheld = isConfirmingUnheld;
    }

    public Object getNote() {
        return note;
    }

    public void setNote(Object note) {
        this.note = note;
    }

    public String getSsrDuration() {
        return ssrDuration;
    }

    public void setSsrDuration(String ssrDuration) {
        this.ssrDuration = ssrDuration;
    }

    public String getSsrKey() {
        return ssrKey;
    }

    public void setSsrKey(String ssrKey) {
        this.ssrKey = ssrKey;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getSsrCode() {
        return ssrCode;
    }

    public void setSsrCode(String ssrCode) {
        this.ssrCode = ssrCode;
    }

    public String getFeeCode() {
        return feeCode;
    }

    public void setFeeCode(String feeCode) {
        this.feeCode = feeCode;
    }

    public Boolean getInBundle() {
        return inBundle;
    }

    public void setInBundle(Boolean inBundle) {
        this.inBundle = inBundle;
    }

    public String getPassengerKey() {
        return passengerKey;
    }

    public void setPassengerKey(String passengerKey) {
        this.passengerKey = passengerKey;
    }

    public Object getSsrDetail() {
        return ssrDetail;
    }

    public void setSsrDetail(Object ssrDetail) {
        this.ssrDetail = ssrDetail;
    }

    public Integer getSsrNumber() {
        return ssrNumber;
    }

    public void setSsrNumber(Integer ssrNumber) {
        this.ssrNumber = ssrNumber;
    }

    public Market getMarket() {
        return market;
    }

    public void setMarket(Market market) {
        this.market = market;
    }

    /**
     * String fields are wrapped in single quotes and the rest are not. A null ssrCode prints as
     * ssrCode='null', while a null count prints as count=null. Object-typed fields such as note
     * print through their own toString.
     */
    @Override
    public String toString() {
        return "Droppedssr{" +
                "chargeAmount=" + chargeAmount +
                ", currencyCode=" + currencyCode +
                ", flightReference='" + flightReference + '\'' +
                ", isConfirmed=" + isConfirmed +
                ", isConfirmingUnheld=" + isConfirmingUnheld +
                ", note=" + note +
                ", ssrDuration='" + ssrDuration + '\'' +
                ", ssrKey='" + ssrKey + '\'' +
                ", count=" + count +
                ", ssrCode='" + ssrCode + '\'' +
                ", feeCode='" + feeCode + '\'' +
                ", inBundle=" + inBundle +
                ", passengerKey='" + passengerKey + '\'' +
                ", ssrDetail=" + ssrDetail +
                ", ssrNumber=" + ssrNumber +
                ", market=" + market +
                '}';
    }
}
