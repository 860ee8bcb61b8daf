/*
 * Gson writes this as a bundle-availability request body, each field under its annotated key;
 * filterBundles is primitive, so it is always written, as false unless set.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BundleAvailabilityRequestModel {


    @SerializedName("bundleCode")
    public String bundleCode;
    @SerializedName("currencyCode")
    public String currencyCode;
    @SerializedName("filterBundles")
    public boolean filterBundles;
    @SerializedName("journeyKey")
    public String journeyKey;
    @SerializedName("passengerKeys")
    public List<String> passengerKeys;
    @SerializedName("residentCountry")
    public String residentCountry;
    @SerializedName("sourceOrganization")
    public String sourceOrganization;



}
