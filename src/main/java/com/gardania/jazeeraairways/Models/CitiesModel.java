/*
 * Holds three strings for one city with no logic. Only citname has a getter, so citycode and
 * status can be set but not read back here.
 */
package com.gardania.jazeeraairways.Models;

/**
 * One city row of the city spinner, filled from CityValues.
 */
public class CitiesModel {

    private String citname;
    private String citycode;
    private String status;

    public String getCitname() {
        return citname;
    }

    public void setCitname(String citname) {
        this.citname = citname;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
