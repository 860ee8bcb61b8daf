/*
 * Holds one baggage choice with no logic or validation. Setters may run in any order, and unset
 * fields stay null, 0 or 0.0f.
 */
package com.gardania.jazeeraairways.Models;

/**
 * One baggage SSR picked for one passenger on one sector (origin to des). The screens read and
 * write origin, des, amount and passengerKey directly and use the accessors for the rest.
 */
public class BaggagekeyModel {

    private String ssrkey;
    /**
     * Defaults to 0 until setSpinner_pos is called, so a record that was never set reads as
     * position 0.
     */
    private int spinner_pos;
    public float amount;
    public String origin;
    public String des;
    /**
     * passengerKey has no setter, so it is assigned only through the public field.
     */
    public String passengerKey;

    public String getSsrkey() {
        return ssrkey;
    }

    public void setSsrkey(String ssrkey) {
        this.ssrkey = ssrkey;
    }

    public int getSpinner_pos() {
        return spinner_pos;
    }

    public void setSpinner_pos(int spinner_pos) {
        this.spinner_pos = spinner_pos;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
