/*
 * Mutable record, with no JSON annotations, of one passenger's lounge selection for a segment:
 * route, passenger names and key, SSR code and key, amount, checked and payment flags, and extra
 * paired amount and key fields. Some fields are public and others private behind accessors.
 * paymentStatus is both public and wrapped by accessors, so either route reads and writes the same
 * value.
 */
package com.gardania.jazeeraairways.Models;

public class LoungAccessModel {

    public String origin,destination,passtype,segmentKey,ssrCode;

    private String passfname;

    private String passlname;

    private String ssrKey;

    private float amount;

    private String passkey;

    private boolean ischecked;

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    public boolean paymentStatus;

    public boolean isPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(boolean paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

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
     * Overload taking a boxed Float; a null argument is unboxed and throws NullPointerException. A
     * float literal such as 5f selects setAmount(float) instead, since an exact primitive match
     * wins overload resolution.
     */
    public void setAmount(Float amount) {
        this.amount = amount;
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


    public float lounAmount,loucAmount;
    public String lounKey,loucKey;

    public boolean isAdult,isExisting,isDelete,isBookingFlowExisting;

   public int position;

   public boolean inBundleSelected = false;


    String scode;

    public String getScode() {
        return scode;
    }

    public void setScode(String scode) {
        this.scode = scode;
    }

}
