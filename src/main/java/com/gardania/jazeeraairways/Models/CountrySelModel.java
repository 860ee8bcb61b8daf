/*
 * Plain mutable holder of four strings with no validation. Each field stays null until its setter
 * is called.
 */
package com.gardania.jazeeraairways.Models;

/**
 * One row of the country (or PCR city) picker. countryCode holds the dialling code and flagcode
 * the lower-case code that names the flag image.
 */
public class CountrySelModel {

    private String countryName;
    /**
     * Write-only here: it has a setter but no getter, unlike the other three fields.
     */
    private String countryNameArabic;
    /**
     * Stored exactly as passed. Nothing checks its format or that it matches flagcode.
     */
    private String countryCode;
    private String flagcode;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountryNameArabic(String countryNameArabic) {
        this.countryNameArabic = countryNameArabic;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getFlagcode() {
        return flagcode;
    }

    public void setFlagcode(String flagcode) {
        this.flagcode = flagcode;
    }
}
