/*
 * One allowance row for a fare type on a route, read by Gson with each field mapped to the JSON
 * key of the same name. Names, values and types have Arabic variants, and the saversClub fields
 * hold separate values with their own language variants. The class implements Serializable, so a
 * row can be passed whole wherever Java serialization is used.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FareTypeAllowanceResp implements Serializable {

    @SerializedName("origin")
    public String origin;
    @SerializedName("productClass")
    public String productClass;
    @SerializedName("productClassName")
    public String productClassName;
    @SerializedName("name")
    public String name;
    @SerializedName("arabicName")
    public String arabicName;
    @SerializedName("value")
    public String value;
    @SerializedName("valueinArabic")
    public String valueinArabic;
    /**
     * isValid is a primitive boolean, so it reads false when the key is missing, and a row cannot
     * tell a missing flag from an explicit false.
     */
    @SerializedName("isValid")
    public boolean isValid;
    @SerializedName("type")
    public String type;
    @SerializedName("destination")
    public String destination;
    @SerializedName("des")
    public String des;
    @SerializedName("typeInArabic")
    public String typeInArabic;
    @SerializedName("additionalInformation")
    public String additionalInformation;
    @SerializedName("saversClubValue")
    public String saversClubValue;
    @SerializedName("saversClubValueInArabic")
    public String saversClubValueInArabic;
    @SerializedName("saversClubValueInRussia")
    public String saversClubValueInRussia;

    /**
     * Prints all sixteen fields in declaration order. String fields are single-quoted and isValid
     * is printed bare, so a null string shows as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "FareTypeAllowanceResp{" +
                "origin='" + origin + '\'' +
                ", productClass='" + productClass + '\'' +
                ", productClassName='" + productClassName + '\'' +
                ", name='" + name + '\'' +
                ", arabicName='" + arabicName + '\'' +
                ", value='" + value + '\'' +
                ", valueinArabic='" + valueinArabic + '\'' +
                ", isValid=" + isValid +
                ", type='" + type + '\'' +
                ", destination='" + destination + '\'' +
                ", des='" + des + '\'' +
                ", typeInArabic='" + typeInArabic + '\'' +
                ", additionalInformation='" + additionalInformation + '\'' +
                ", saversClubValue='" + saversClubValue + '\'' +
                ", saversClubValueInArabic='" + saversClubValueInArabic + '\'' +
                ", saversClubValueInRussia='" + saversClubValueInRussia + '\'' +
                '}';
    }
}
