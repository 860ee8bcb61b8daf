/*
 * Gson target for an IP lookup response. Each JSON key maps to a String field of the same name,
 * covering the queried address, its location and time zone, its network owner and its autonomous
 * system.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

public class ExtremeIpResponseModel {
    @SerializedName("businessName")
    public String businessName;

    @SerializedName("businessWebsite")
    public String businessWebsite;

    @SerializedName("city")
    public String city;

    @SerializedName("continent")
    public String continent;

    @SerializedName("country")
    public String country;

    @SerializedName("countryCode")
    public String countryCode;

    @SerializedName("ipName")
    public String ipName;

    @SerializedName("ipType")
    public String ipType;

    @SerializedName("isp")
    public String isp;

    /**
     * lat and lon arrive as Strings, so callers must parse them before doing any arithmetic on
     * coordinates.
     */
    @SerializedName("lat")
    public String lat;

    @SerializedName("lon")
    public String lon;

    @SerializedName("org")
    public String org;

    @SerializedName("query")
    public String query;

    @SerializedName("region")
    public String region;

    @SerializedName("status")
    public String status;

    @SerializedName("timezone")
    public String timezone;

    /**
     * utcOffset is also kept as text and is not converted to a number here.
     */
    @SerializedName("utcOffset")
    public String utcOffset;

    @SerializedName("asn")
    public String asn;

    @SerializedName("asnName")
    public String asnName;

    @SerializedName("asnOrg")
    public String asnOrg;

}
