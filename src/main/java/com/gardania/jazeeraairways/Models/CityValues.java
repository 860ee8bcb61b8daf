/*
 * Maps one city's JSON record: its code, name, short name, country code, province or state code,
 * and an activity field.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

public class CityValues {

    @SerializedName("cityCode")
    public String cityCode;

    /**
     * The field name differs from the JSON key "name".
     */
    @SerializedName("name")
    public String nameofcity;

    @SerializedName("shortName")
    public String shortName;

    @SerializedName("countryCode")
    public String countryCode;

    @SerializedName("provinceStateCode")
    public String provinceStateCode;

    /**
     * Reads the JSON key inActive into a String, so its value arrives as text.
     */
    @SerializedName("inActive")
    public String cityActive;

}
