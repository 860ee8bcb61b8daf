/*
 * Holds two parallel sets of flight details as plain strings: an unsuffixed set and an
 * Irop-suffixed set covering the same kinds of values, plus two full-date strings. Nothing is
 * parsed, checked or derived here, so every getter returns exactly what its setter last stored,
 * and every field stays null until set. The fields are package-private, so other classes in the
 * same package can read and write them directly without going through the accessors.
 */
package com.gardania.jazeeraairways.Models;

/**
 * A mutable bean with a no-argument constructor, so callers build it empty and fill it field by
 * field in any order.
 */
public class IropDetailModel {

    /**
     * Unsuffixed set: times, days, flight number, station codes and city names are kept as opaque
     * text, so any formatting or time zone handling belongs to whoever fills them.
     */
    String departTime;
    String arrivalTime;
    String departDay;
    String arrivalDay;
    String flightNo;
    String fromStationCode;
    String toStationCode;
    String from_city_name;
    String to_city_name;
    /**
     * traveTime and stopCityNames exist only in the unsuffixed set, and the Irop-suffixed set has
     * no matching fields, so code comparing the two sets has nothing to read for these on the
     * second side.
     */
    String traveTime;
    String stopCityNames;

    /**
     * Irop-suffixed set: mirrors the first nine unsuffixed fields one for one, down to the
     * underscore spellings, so each pair (for example departTime and departTimeIrop) can be read
     * side by side.
     */
    String departTimeIrop;
    String arrivalTimeIrop;
    String departDayIrop;
    String arrivalDayIrop;
    String flightNoIrop;
    String fromStationCodeIrop;
    String toStationCodeIrop;
    String from_city_nameIrop;
    String to_city_nameIrop;

    /**
     * Two independent full-date strings, and nothing here ties either one to the time or day
     * fields, so keeping them consistent is up to the caller.
     */
    String oldFullDate;
    String iropFullDate;


    public IropDetailModel() {
    }

    public String getDepartTime() {
        return departTime;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getDepartDay() {
        return departDay;
    }

    public void setDepartDay(String departDay) {
        this.departDay = departDay;
    }

    public String getArrivalDay() {
        return arrivalDay;
    }

    public void setArrivalDay(String arrivalDay) {
        this.arrivalDay = arrivalDay;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getFromStationCode() {
        return fromStationCode;
    }

    public void setFromStationCode(String fromStationCode) {
        this.fromStationCode = fromStationCode;
    }

    public String getToStationCode() {
        return toStationCode;
    }

    public void setToStationCode(String toStationCode) {
        this.toStationCode = toStationCode;
    }

    public String getTraveTime() {
        return traveTime;
    }

    public void setTraveTime(String traveTime) {
        this.traveTime = traveTime;
    }

    public String getStopCityNames() {
        return stopCityNames;
    }

    public void setStopCityNames(String stopCityNames) {
        this.stopCityNames = stopCityNames;
    }

    /**
     * Accessor names copy the field spellings exactly, underscores and traveTime included, so
     * renaming a field or accessor breaks every caller that uses the current name.
     */
    public String getFrom_city_name() {
        return from_city_name;
    }

    public void setFrom_city_name(String from_city_name) {
        this.from_city_name = from_city_name;
    }

    public String getTo_city_name() {
        return to_city_name;
    }

    public void setTo_city_name(String to_city_name) {
        this.to_city_name = to_city_name;
    }

    public String getDepartTimeIrop() {
        return departTimeIrop;
    }

    public void setDepartTimeIrop(String departTimeIrop) {
        this.departTimeIrop = departTimeIrop;
    }

    public String getArrivalTimeIrop() {
        return arrivalTimeIrop;
    }

    public void setArrivalTimeIrop(String arrivalTimeIrop) {
        this.arrivalTimeIrop = arrivalTimeIrop;
    }

    public String getDepartDayIrop() {
        return departDayIrop;
    }

    public void setDepartDayIrop(String departDayIrop) {
        this.departDayIrop = departDayIrop;
    }

    public String getArrivalDayIrop() {
        return arrivalDayIrop;
    }

    public void setArrivalDayIrop(String arrivalDayIrop) {
        this.arrivalDayIrop = arrivalDayIrop;
    }

    public String getFlightNoIrop() {
        return flightNoIrop;
    }

    public void setFlightNoIrop(String flightNoIrop) {
        this.flightNoIrop = flightNoIrop;
    }

    public String getFromStationCodeIrop() {
        return fromStationCodeIrop;
    }

    public void setFromStationCodeIrop(String fromStationCodeIrop) {
        this.fromStationCodeIrop = fromStationCodeIrop;
    }

    public String getToStationCodeIrop() {
        return toStationCodeIrop;
    }

    public void setToStationCodeIrop(String toStationCodeIrop) {
        this.toStationCodeIrop = toStationCodeIrop;
    }

    public String getFrom_city_nameIrop() {
        return from_city_nameIrop;
    }

    public void setFrom_city_nameIrop(String from_city_nameIrop) {
        this.from_city_nameIrop = from_city_nameIrop;
    }

    public String getTo_city_nameIrop() {
        return to_city_nameIrop;
    }

    public void setTo_city_nameIrop(String to_city_nameIrop) {
        this.to_city_nameIrop = to_city_nameIrop;
    }

    public String getOldFullDate() {
        return oldFullDate;
    }

    public void setOldFullDate(String oldFullDate) {
        this.oldFullDate = oldFullDate;
    }

    public String getIropFullDate() {
        return iropFullDate;
    }

    public void setIropFullDate(String iropFullDate) {
        this.iropFullDate = iropFullDate;
    }
}
