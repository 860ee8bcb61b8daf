/*
 * Holds one spinner text value, which starts as an empty string so the getter returns non-null
 * until a caller sets it otherwise.
 */
package com.gardania.jazeeraairways.Models;

public class AreaspinnerModel {

    public AreaspinnerModel() {
        this.spinnervalue = "";
    }

    public String getSpinnervalue() {
        return spinnervalue;
    }

    public void setSpinnervalue(String spinnervalue) {
        this.spinnervalue = spinnervalue;
    }

    private String spinnervalue ;
}
