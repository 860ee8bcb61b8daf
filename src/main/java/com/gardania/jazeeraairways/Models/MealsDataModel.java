/*
 * Gson maps only ssrCode, so any other keys of a meal entry are ignored while parsing.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

/**
 * One meal of the meal names list (cached in the "MealsPref" preferences).
 */
public class MealsDataModel {

    @SerializedName("ssrCode")
    private String ssrCode;

    public String getSsrCode() {
        return ssrCode;
    }
}
