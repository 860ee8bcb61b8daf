/*
 * Holds the strings that describe one SSR entry: passenger key, SSR key and code, origin and des.
 * It also holds the cross airline code, number, departure date and time, terminal and sector.
 * Every field is a private String with a getter and a setter, so values are stored exactly as
 * given, with no format checks and no defaults besides null.
 */
package com.gardania.jazeeraairways.Models;

public class CrossAirLineBaggageSsrKeyModel {

    /**
     * Kept apart from ssrCode; the two are set independently, and nothing here derives one from
     * the other.
     */
    private String ssrkey;

    public String getSsrkey() {
        return ssrkey;
    }

    public void setSsrkey(String ssrkey) {
        this.ssrkey = ssrkey;
    }

    private String passengerKey;
    private String crossAirLineCode;
    private String crossAirLineNumber;
    /**
     * Date and time are separate Strings with no enforced format, so callers must combine or parse
     * them.
     */
    private String crossAirLineDepartureDate;
    private String crossAirLineDepartureTime;
    private String crossAirLineTerminal;
    private String crossAirLineSector;
    private String ssrCode;
    private String origin;

    public String getCrossAirLineCode() {
        return crossAirLineCode;
    }

    public void setCrossAirLineCode(String crossAirLineCode) {
        this.crossAirLineCode = crossAirLineCode;
    }

    public String getCrossAirLineNumber() {
        return crossAirLineNumber;
    }

    public void setCrossAirLineNumber(String crossAirLineNumber) {
        this.crossAirLineNumber = crossAirLineNumber;
    }

    public String getCrossAirLineDepartureDate() {
        return crossAirLineDepartureDate;
    }

    public void setCrossAirLineDepartureDate(String crossAirLineDepartureDate) {
        this.crossAirLineDepartureDate = crossAirLineDepartureDate;
    }

    public String getCrossAirLineDepartureTime() {
        return crossAirLineDepartureTime;
    }

    public void setCrossAirLineDepartureTime(String crossAirLineDepartureTime) {
        this.crossAirLineDepartureTime = crossAirLineDepartureTime;
    }

    public String getCrossAirLineTerminal() {
        return crossAirLineTerminal;
    }

    public void setCrossAirLineTerminal(String crossAirLineTerminal) {
        this.crossAirLineTerminal = crossAirLineTerminal;
    }

    public String getCrossAirLineSector() {
        return crossAirLineSector;
    }

    public void setCrossAirLineSector(String crossAirLineSector) {
        this.crossAirLineSector = crossAirLineSector;
    }

    public String getSsrCode() {
        return ssrCode;
    }

    public void setSsrCode(String ssrCode) {
        this.ssrCode = ssrCode;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * Declared after its accessors; like the other fields it stays null until setDes runs.
     */
    private String des;

    public String getPassengerKey() {
        return passengerKey;
    }

    public void setPassengerKey(String passengerKey) {
        this.passengerKey = passengerKey;
    }
}
