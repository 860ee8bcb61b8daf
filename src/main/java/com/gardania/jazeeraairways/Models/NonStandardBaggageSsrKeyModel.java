/*
 * Mutable holder that pairs an SSR key and code with a passenger key, an origin, the des value and
 * a free-text user comment. Each getter returns exactly what its setter last stored.
 */
package com.gardania.jazeeraairways.Models;

public class NonStandardBaggageSsrKeyModel {

    /**
     * No constructor sets these fields, so every one stays null until its setter runs.
     */
    private String ssrkey;
    private String ssrCode;
    private String passengerKey;
    private String origin;
    private String userRequestComment;
    private String des;

    public String getSsrkey() {
        return ssrkey;
    }

    public void setSsrkey(String ssrkey) {
        this.ssrkey = ssrkey;
    }

    public String getUserRequestComment() {
        return userRequestComment;
    }

    public void setUserRequestComment(String userRequestComment) {
        this.userRequestComment = userRequestComment;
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

    public String getPassengerKey() {
        return passengerKey;
    }

    public void setPassengerKey(String passengerKey) {
        this.passengerKey = passengerKey;
    }
}
