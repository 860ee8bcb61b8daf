/*
 * Carries one priced fare option as Gson reads it: basis code, class of service, product class,
 * rule data, status codes and a list of PassengerFare entries, one per element of the JSON
 * passengerFares array. FaresAvailable holds these in its fares list. Fields are plain storage
 * with nothing computed or checked, and boxed types stay null when their key is missing.
 */
package com.gardania.jazeeraairways.Models.modifypcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Fare_ {

    /**
     * Boxed Boolean, so a missing or null isGoverning stays null; unboxing it in an if test or a
     * boolean assignment then throws NullPointerException.
     */
    @SerializedName("isGoverning")
    @Expose
    private Boolean isGoverning;
    @SerializedName("fareBasisCode")
    @Expose
    private String fareBasisCode;
    @SerializedName("classOfService")
    @Expose
    private String classOfService;
    /**
     * classType, ruleTariff and travelClassCode are typed Object, so Gson stores whatever JSON it
     * finds: null stays null, a string becomes a String, a number such as 3 becomes Double 3.0,
     * and an object becomes a map.
     */
    @SerializedName("classType")
    @Expose
    private Object classType;
    /**
     * fareApplicationType and fareStatus are read as whole numbers; a JSON value such as 1.5, or
     * one outside int range, makes Gson fail the parse with an exception.
     */
    @SerializedName("fareApplicationType")
    @Expose
    private Integer fareApplicationType;
    @SerializedName("fareStatus")
    @Expose
    private Integer fareStatus;
    @SerializedName("productClass")
    @Expose
    private String productClass;
    @SerializedName("ruleNumber")
    @Expose
    private String ruleNumber;
    @SerializedName("ruleTariff")
    @Expose
    private Object ruleTariff;
    /**
     * Null until Gson sets it; a JSON array of two passenger entries yields a list of two
     * PassengerFare objects in the same order.
     */
    @SerializedName("passengerFares")
    @Expose
    private List<PassengerFare> passengerFares = null;
    @SerializedName("travelClassCode")
    @Expose
    private Object travelClassCode;
    @SerializedName("isAllotmentMarketFare")
    @Expose
    private Boolean isAllotmentMarketFare;
    @SerializedName("reference")
    @Expose
    private String reference;

    public Boolean getIsGoverning() {
        return isGoverning;
    }

    public void setIsGoverning(Boolean isGoverning) {
        this.isGoverning = isGoverning;
    }

    public String getFareBasisCode() {
        return fareBasisCode;
    }

    public void setFareBasisCode(String fareBasisCode) {
        this.fareBasisCode = fareBasisCode;
    }

    public String getClassOfService() {
        return classOfService;
    }

    public void setClassOfService(String classOfService) {
        this.classOfService = classOfService;
    }

    public Object getClassType() {
        return classType;
    }

    public void setClassType(Object classType) {
        this.classType = classType;
    }

    public Integer getFareApplicationType() {
        return fareApplicationType;
    }

    public void setFareApplicationType(Integer fareApplicationType) {
        this.fareApplicationType = fareApplicationType;
    }

    public Integer getFareStatus() {
        return fareStatus;
    }

    public void setFareStatus(Integer fareStatus) {
        this.fareStatus = fareStatus;
    }

    public String getProductClass() {
        return productClass;
    }

    public void setProductClass(String productClass) {
        this.productClass = productClass;
    }

    public String getRuleNumber() {
        return ruleNumber;
    }

    public void setRuleNumber(String ruleNumber) {
        this.ruleNumber = ruleNumber;
    }

    public Object getRuleTariff() {
        return ruleTariff;
    }

    public void setRuleTariff(Object ruleTariff) {
        this.ruleTariff = ruleTariff;
    }

    /**
     * Returns the stored list, not a copy, so edits by a caller change this object.
     */
    public List<PassengerFare> getPassengerFares() {
        return passengerFares;
    }

    public void setPassengerFares(List<PassengerFare> passengerFares) {
        this.passengerFares = passengerFares;
    }

    public Object getTravelClassCode() {
        return travelClassCode;
    }

    public void setTravelClassCode(Object travelClassCode) {
        this.travelClassCode = travelClassCode;
    }

    public Boolean getIsAllotmentMarketFare() {
        return isAllotmentMarketFare;
    }

    public void setIsAllotmentMarketFare(Boolean isAllotmentMarketFare) {
        this.isAllotmentMarketFare = isAllotmentMarketFare;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

}
