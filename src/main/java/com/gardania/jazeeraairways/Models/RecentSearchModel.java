/*
 * Plain row holder with no JSON mapping. Every field has a getter and a setter and nothing is
 * checked, so keeping mode consistent with the filled fields rests on the code that saves and
 * reloads the row. Strings stay null and counts stay 0 until set.
 */
package com.gardania.jazeeraairways.Models;

/**
 * A saved flight search as stored in the recent searches table. mode is "1" return, "2" one-way
 * or "3" multi-city; the multi-station fields hold the second sector of a multi-city search.
 */
public class RecentSearchModel {

    /**
     * fromcity and tocity are kept apart from fromStation and toStation, and all four are stored
     * as given.
     */
    private String fromcity;
    private String tocity;
    /**
     * Spelled frommuticity, unlike tomulticity; the accessor names follow each spelling, so search
     * for both spellings when changing them.
     */
    private String frommuticity;
    private String tomulticity;
    private String fromStation;
    private String toStation;
    /**
     * Together with frommuticity and tomulticity these hold the second sector; they stay null for
     * return and one-way searches unless set.
     */
    private String dpmultistation;
    private String armultistation;
    /**
     * Dates are strings stored as given and nothing here parses them, so sorting or comparing them
     * needs the same format on both sides.
     */
    private String dpdate;
    /**
     * For a one-way search nothing requires this to be set, so it may be null.
     */
    private String ardate;
    /**
     * Counts default to 0, so a row filled without setting them reloads as a search with no
     * passengers of that kind.
     */
    private int adultsCount;
    /**
     * Spelled childresnCount, and so are its getter and setter.
     */
    private int childresnCount;
    private int duoSeatCount;
    private int infantsCount;
    private int unaccompaniedminorsCount;
    /**
     * A String, so compare it with equals, e.g. "2".equals(mode) for one-way, not with ==.
     */
    private String mode;
    /**
     * Null when no code was set, so callers need to check before sending it.
     */
    private String promotionCode;
    private String searchEngineType;

    public String getFromcity() {
        return fromcity;
    }

    public void setFromcity(String fromcity) {
        this.fromcity = fromcity;
    }

    public String getTocity() {
        return tocity;
    }

    public void setTocity(String tocity) {
        this.tocity = tocity;
    }

    public String getFrommuticity() {
        return frommuticity;
    }

    public void setFrommuticity(String frommuticity) {
        this.frommuticity = frommuticity;
    }

    public String getTomulticity() {
        return tomulticity;
    }

    public void setTomulticity(String tomulticity) {
        this.tomulticity = tomulticity;
    }

    public String getFromStation() {
        return fromStation;
    }

    public void setFromStation(String fromStation) {
        this.fromStation = fromStation;
    }

    public String getToStation() {
        return toStation;
    }

    public void setToStation(String toStation) {
        this.toStation = toStation;
    }

    public String getDpmultistation() {
        return dpmultistation;
    }

    public void setDpmultistation(String dpmultistation) {
        this.dpmultistation = dpmultistation;
    }

    public String getArmultistation() {
        return armultistation;
    }

    public void setArmultistation(String armultistation) {
        this.armultistation = armultistation;
    }

    public String getDpdate() {
        return dpdate;
    }

    public void setDpdate(String dpdate) {
        this.dpdate = dpdate;
    }

    public String getArdate() {
        return ardate;
    }

    public void setArdate(String ardate) {
        this.ardate = ardate;
    }

    public int getAdultsCount() {
        return adultsCount;
    }

    public void setAdultsCount(int adultsCount) {
        this.adultsCount = adultsCount;
    }

    public int getChildresnCount() {
        return childresnCount;
    }

    public void setChildresnCount(int childresnCount) {
        this.childresnCount = childresnCount;
    }

    public int getDuoSeatCount() {
        return duoSeatCount;
    }

    public void setDuoSeatCount(int duoSeatCount) {
        this.duoSeatCount = duoSeatCount;
    }

    public int getInfantsCount() {
        return infantsCount;
    }

    public void setInfantsCount(int infantsCount) {
        this.infantsCount = infantsCount;
    }

    public int getUnaccompaniedminorsCount() {
        return unaccompaniedminorsCount;
    }

    public void setUnaccompaniedminorsCount(int unaccompaniedminorsCount) {
        this.unaccompaniedminorsCount = unaccompaniedminorsCount;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getSearchEngineType() {
        return searchEngineType;
    }

    public void setSearchEngineType(String searchEngineType) {
        this.searchEngineType = searchEngineType;
    }
}
