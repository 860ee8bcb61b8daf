/*
 * Plain mutable holder for six string values with a getter and setter for each. Every field starts
 * null, and each setter stores its argument without checks or trimming. It carries no Gson
 * annotations, so under Gson's default naming any serialization would use the Java field names,
 * such as "ssrkey" and "des", as JSON keys.
 */
package com.gardania.jazeeraairways.Models;

public class HayaKomServiceSsrKeyModel {

    private String ssrCode;
    private String origin;
    private String des;
    private String passengerKey;
    private String ssrkey;
    private String userRequestComment;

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
