/*
 * Holds a display value and a code for one spinner entry.
 */
package com.gardania.jazeeraairways.Models;

public class CountrySpinnerModel {
    /**
     * Both start as empty strings rather than null, so string methods on them work before any
     * setter runs.
     */
    private String spinnervalue = "";
    private String spinnercode = "";


    public String getSpinnervalue() {
        return this.spinnervalue;
    }

    public void setSpinnervalue(String spinnervalue) {
        this.spinnervalue = spinnervalue;
    }

    public String getSpinnercode() {
        return this.spinnercode;
    }

    public void setSpinnercode(String spinnercode) {
        this.spinnercode = spinnercode;
    }
}
