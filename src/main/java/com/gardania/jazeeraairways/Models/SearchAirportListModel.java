/*
 * Plain holder filled through setters, with no JSON mapping. equals and hashCode look only at
 * stationCode, so a HashSet, a map key or List.contains treats two entries with the same code as
 * one even when their names differ. Changing stationCode after adding an entry to a hash-based
 * collection leaves it in the wrong bucket, so set the code before adding.
 */
package com.gardania.jazeeraairways.Models;

import java.util.Objects;

/**
 * A station offered on the airport search screen, with its names in the app languages.
 * searchEngineType is "dohop" for a station that is searched on the partner site. Two entries are
 * equal when they have the same station code, which is how the list drops repeated stations.
 */
public class SearchAirportListModel {

    /**
     * The identity of the entry for equals and hashCode; every other field is ignored when
     * comparing.
     */
    private String stationCode;
    private String airportName;
    private String cityName;
    private String countryName;
    private String currencyCode;
    private String countryArabicName;
    private String stationCityArabicName;
    private String englishAirPortName;
    private String arabicAirPortName;
    private String russianAirPortName;
    private String searchEngineType;

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getAirportName() {
        return airportName;
    }

    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCountryArabicName() {
        return countryArabicName;
    }

    public void setCountryArabicName(String countryArabicName) {
        this.countryArabicName = countryArabicName;
    }

    public String getStationCityArabicName() {
        return stationCityArabicName;
    }

    public void setStationCityArabicName(String stationCityArabicName) {
        this.stationCityArabicName = stationCityArabicName;
    }

    public String getEnglishAirPortName() {
        return englishAirPortName;
    }

    public void setEnglishAirPortName(String englishAirPortName) {
        this.englishAirPortName = englishAirPortName;
    }

    public String getArabicAirPortName() {
        return arabicAirPortName;
    }

    public void setArabicAirPortName(String arabicAirPortName) {
        this.arabicAirPortName = arabicAirPortName;
    }

    public String getRussianAirPortName() {
        return russianAirPortName;
    }

    public void setRussianAirPortName(String russianAirPortName) {
        this.russianAirPortName = russianAirPortName;
    }

    public String getSearchEngineType() {
        return searchEngineType;
    }

    public void setSearchEngineType(String searchEngineType) {
        this.searchEngineType = searchEngineType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, and lets a subclass instance equal this one when the codes
        // match.
        if (!(o instanceof SearchAirportListModel)) {
            return false;
        }
        // Objects.equals makes two null codes equal: entries KWI and KWI with different city names
        // compare equal, and so do two entries with no code.
        return Objects.equals(stationCode, ((SearchAirportListModel) o).stationCode);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the code; Objects.hashCode gives 0 for a null code.
        return Objects.hashCode(stationCode);
    }
}
