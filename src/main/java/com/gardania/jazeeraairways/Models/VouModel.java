/*
 * Mutable state for a single voucher entry: its code, applied, enabled and redeem flags, and an
 * amount. All flags start false and the amount starts at zero. Nothing links the flags to one
 * another, so callers must keep them consistent themselves.
 */
package com.gardania.jazeeraairways.Models;

public class VouModel {

    private String voucode;
    private boolean iSApplied;
    private boolean isEnabled;
    /**
     * Stored as a float, so decimal amounts can pick up binary rounding, and unset entries read as
     * 0.
     */
    private float vouAmount=0;
    private boolean isVouReedem;

    public String getVoucode() {
        return voucode;
    }

    public void setVoucode(String voucode) {
        this.voucode = voucode;
    }

    /**
     * The accessor names follow the field iSApplied as it is spelled, giving isiSApplied and
     * setiSApplied.
     */
    public boolean isiSApplied() {
        return iSApplied;
    }

    public void setiSApplied(boolean iSApplied) {
        this.iSApplied = iSApplied;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public float getVouAmount() {
        return vouAmount;
    }

    public void setVouAmount(float vouAmount) {
        this.vouAmount = vouAmount;
    }

    public boolean isVouReedem() {
        return isVouReedem;
    }

    public void setVouReedem(boolean vouReedem) {
        isVouReedem = vouReedem;
    }
}
