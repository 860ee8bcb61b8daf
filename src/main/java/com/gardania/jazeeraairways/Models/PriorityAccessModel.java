/*
 * Holds one passenger's priority-access entry: names, keys, amounts and selection flags, some as
 * public fields and some behind accessors.
 */
package com.gardania.jazeeraairways.Models;

public class PriorityAccessModel {
    /**
     * passtype is public and also has getPasstype and setPasstype, so both routes reach the same
     * field.
     */
    public String prrtKey,passtype,journeyKey,ssrCode;
    private String passfname,passlname,ssrKey;
    private float amount;
    private String passkey;
    /**
     * prrtAmount is a separate public field; neither setAmount overload writes it, and getAmount
     * never reads it.
     */
    public float prrtAmount;
    private boolean ischecked;
    /**
     * Only inBundleSelected is given an explicit false; isExisting and isDelete start false by
     * default.
     */
    public boolean isExisting,isDelete,inBundleSelected=false;

    public String getPassfname() {
        return passfname;
    }

    public void setPassfname(String passfname) {
        this.passfname = passfname;
    }

    public String getPasslname() {
        return passlname;
    }

    public void setPasslname(String passlname) {
        this.passlname = passlname;
    }

    public float getAmount() {
        return amount;
    }

    /**
     * Unboxes its Float argument, so passing null throws NullPointerException; a primitive float
     * argument selects the setAmount(float) overload below instead.
     */
    public void setAmount(Float value) {
        amount = value;
    }

    public String getSsrKey() {
        return ssrKey;
    }

    public void setSsrKey(String ssrKey) {
        this.ssrKey = ssrKey;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getPasskey() {
        return passkey;
    }

    public void setPasskey(String passkey) {
        this.passkey = passkey;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    public String getPasstype() {
        return passtype;
    }

    public void setPasstype(String passtype) {
        this.passtype = passtype;
    }
}
