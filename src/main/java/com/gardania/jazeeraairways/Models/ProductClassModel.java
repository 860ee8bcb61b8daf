/*
 * Holds one fare option's display data: price, currency, seats left, cabin and checked baggage
 * allowance, and a visibility flag. It is built through the constructor and then read or changed
 * through getters and setters. Every value except the flag is stored as a String exactly as
 * passed, so nothing here parses, range-checks or rejects null.
 */
package com.gardania.jazeeraairways.Models;

public class ProductClassModel{

    private String fareAmount;
    private String seatsLeft;
    private String cabinBugagePieces;
    private String cabinBugageWeight;
    private String light;
    private String checkedBagWeight;
    private String checkedBagPieces;
    /**
     * A primitive flag, so it defaults to false. Its accessors use the boolean bean style
     * isVisible()/setVisible() rather than getIsVisible.
     */
    private boolean isVisible;

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public String getCheckedBagWeight() {
        return checkedBagWeight;
    }

    public void setCheckedBagWeight(String checkedBagWeight) {
        this.checkedBagWeight = checkedBagWeight;
    }

    public String getCheckedBagPieces() {
        return checkedBagPieces;
    }

    public void setCheckedBagPieces(String checkedBagPieces) {
        this.checkedBagPieces = checkedBagPieces;
    }

    /**
     * The parameter order differs from the field order, and eight of the nine arguments are
     * Strings, so the compiler cannot catch two swapped values. Callers must pass light, cabin
     * pieces, cabin weight, seats left, currency, fare amount, checked pieces, checked weight,
     * then visibility.
     */
    public ProductClassModel(String light, String cabinBugagePieces, String cabinBugageWeight, String seatsLeft, String currency, String fareAmount,String checkedBagPieces,String checkedBagWeight,boolean isVisible) {
        this.light=light;
        this.cabinBugagePieces=cabinBugagePieces;
        this.cabinBugageWeight=cabinBugageWeight;
        this.seatsLeft=seatsLeft;
        this.fareAmount=fareAmount;
        this.currency=currency;
        this.checkedBagPieces=checkedBagPieces;
        this.checkedBagWeight=checkedBagWeight;
        this.isVisible=isVisible;
    }
    /**
     * Declared after the constructor, which Java allows. It has no initializer, so the value
     * assigned in the constructor stands.
     */
    private String currency;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }



    public String getLight() {
        return light;
    }

    public void setLight(String light) {
        this.light = light;
    }

    public String getCabinBugagePieces() {
        return cabinBugagePieces;
    }

    public void setCabinBugagePieces(String cabinBugagePieces) {
        this.cabinBugagePieces = cabinBugagePieces;
    }

    public String getCabinBugageWeight() {
        return cabinBugageWeight;
    }

    public void setCabinBugageWeight(String cabinBugageWeight) {
        this.cabinBugageWeight = cabinBugageWeight;
    }

    public String getSeatsLeft() {
        return seatsLeft;
    }

    public void setSeatsLeft(String seatsLeft) {
        this.seatsLeft = seatsLeft;
    }

    public String getFareAmount() {
        return fareAmount;
    }

    public void setFareAmount(String fareAmount) {
        this.fareAmount = fareAmount;

    }

}
