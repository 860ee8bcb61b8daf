/*
 * Holds one fare option, built in a single constructor call. Every field except fareRuleContent is
 * final, so only the fare rule text can change after construction. The constructor keeps both
 * lists by reference rather than copying them, so later changes the caller makes to them show
 * through getData and getServiceCharges.
 */
package com.gardania.jazeeraairways.Models;

import java.io.Serializable;
import java.util.List;

/**
 * One fare class offered for a flight on the fare type screen (e.g. code "EV" or "BU"): its fare,
 * allowances, seats left and charges. discountAmount is the promotion fare, 0 when there is none.
 * Serializable because the fare fragment receives the list in its arguments.
 */
public class EconomyFareTypeModel implements Serializable {

    /**
     * fare is a float while discountAmount is a double. Arithmetic mixing the two widens fare to
     * double.
     */
    private final float fare;
    private final List<FareTypeAllowanceResp> data;
    private final int index;
    private final String code;
    private final String name;
    private final int colorId;
    private final int availableCount;
    /**
     * Stored independently of availableCount. Nothing derives one from the other, so a caller
     * could pass soldOut false together with a count of 0.
     */
    private final boolean soldOut;
    private final double discountAmount;
    private final String fareKey;
    /**
     * The only non-final field. It may be null at construction and replaced later through
     * setFareRuleContent.
     */
    private String fareRuleContent;
    private final List<PassengerFares.ServiceCharge> serviceCharges;

    /**
     * Each parameter is copied straight into the field of the same name. No argument is checked,
     * so null lists and negative counts are kept as given.
     */
    public EconomyFareTypeModel(float fare, List<FareTypeAllowanceResp> data, int index, String code, String name, int colorId,
                                int availableCount, boolean soldOut, double discountAmount, String fareKey, String fareRuleContent,
                                List<PassengerFares.ServiceCharge> serviceCharges) {
        this.fare = fare;
        this.data = data;
        this.index = index;
        this.code = code;
        this.name = name;
        this.colorId = colorId;
        this.availableCount = availableCount;
        this.soldOut = soldOut;
        this.discountAmount = discountAmount;
        this.fareKey = fareKey;
        this.fareRuleContent = fareRuleContent;
        this.serviceCharges = serviceCharges;
    }

    public float getFare() {
        return fare;
    }

    public List<FareTypeAllowanceResp> getData() {
        return data;
    }

    public int getIndex() {
        return index;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getColorId() {
        return colorId;
    }

    public int getAvailableCount() {
        return availableCount;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public String getFareKey() {
        return fareKey;
    }

    public String getFareRuleContent() {
        return fareRuleContent;
    }

    /**
     * Replaces the text on this instance, so every other reference to the same object sees the new
     * value.
     */
    public void setFareRuleContent(String fareRuleContent) {
        this.fareRuleContent = fareRuleContent;
    }

    public List<PassengerFares.ServiceCharge> getServiceCharges() {
        return serviceCharges;
    }
}
