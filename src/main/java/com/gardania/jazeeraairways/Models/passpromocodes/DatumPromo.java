/*
 * Describes one promo code entry as read from JSON by Gson: codes, an English and an Arabic name,
 * boolean flags, and string lists for flight search and allowed roles. The flags are primitive
 * booleans, so a flag missing from the payload reads as false rather than null, while strings and
 * lists stay null. Plain getters and setters make up the class, and no field is derived from
 * another.
 */
package com.gardania.jazeeraairways.Models.passpromocodes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DatumPromo {

    @SerializedName("promoTypeCode")
    @Expose
    private String promoTypeCode;
    @SerializedName("promoCode")
    @Expose
    private String promoCode;
    @SerializedName("paxdiscountTypeCode")
    @Expose
    private String paxdiscountTypeCode;
    @SerializedName("ssrCode")
    @Expose
    private String ssrCode;
    @SerializedName("queueCode")
    @Expose
    private String queueCode;
    @SerializedName("promoName")
    @Expose
    private String promoName;
    @SerializedName("promoNameArabic")
    @Expose
    private String promoNameArabic;
    @SerializedName("isAgent")
    @Expose
    private boolean isAgent;
    @SerializedName("isActive")
    @Expose
    private boolean isActive;
    @SerializedName("ageRestriction")
    @Expose
    private boolean ageRestriction;
    /**
     * Declared as ArrayList instead of List, so Gson builds an ArrayList directly and the setter
     * needs an ArrayList or a subclass of it.
     */
    @SerializedName("flightSearch")
    @Expose
    private ArrayList<String> flightSearch;
    @SerializedName("allowedRoles")
    @Expose
    private ArrayList<String> allowedRoles;

    public boolean getAgeRestriction() {
        return ageRestriction;
    }

    public void setAgeRestriction(boolean ageRestriction) {
        this.ageRestriction = ageRestriction;
    }

    public boolean getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(boolean isAgent) {
        this.isAgent = isAgent;
    }

    /**
     * Returns the stored list itself, so a caller adding or removing entries changes this object;
     * it is null when the key was absent.
     */
    public ArrayList<String> getFlightSearch() {
        return flightSearch;
    }

    public void setFlightSearch(ArrayList<String> flightSearch) {
        this.flightSearch = flightSearch;
    }

    public ArrayList<String> getAllowedRoles() {
        return allowedRoles;
    }

    public void setAllowedRoles(ArrayList<String> allowedRoles) {
        this.allowedRoles = allowedRoles;
    }

    public String getPromoTypeCode() {
        return promoTypeCode;
    }

    public void setPromoTypeCode(String promoTypeCode) {
        this.promoTypeCode = promoTypeCode;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getPaxdiscountTypeCode() {
        return paxdiscountTypeCode;
    }

    public void setPaxdiscountTypeCode(String paxdiscountTypeCode) {
        this.paxdiscountTypeCode = paxdiscountTypeCode;
    }

    public String getSsrCode() {
        return ssrCode;
    }

    public void setSsrCode(String ssrCode) {
        this.ssrCode = ssrCode;
    }

    public String getQueueCode() {
        return queueCode;
    }

    public void setQueueCode(String queueCode) {
        this.queueCode = queueCode;
    }

    public String getPromoName() {
        return promoName;
    }

    public void setPromoName(String promoName) {
        this.promoName = promoName;
    }

    public String getPromoNameArabic() {
        return promoNameArabic;
    }

    public void setPromoNameArabic(String promoNameArabic) {
        this.promoNameArabic = promoNameArabic;
    }
    /**
     * Reads the "isActive" flag. Gson binds the field directly, so renaming this method does not
     * change serialization.
     */
    public boolean isIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

}
