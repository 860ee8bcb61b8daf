/*
 * Mutable holder for one SSR note change: the SSR key and code, the user's comment, origin, des
 * and the passenger key. It does no validation, so every field is null until set. Its ssrkey and
 * userRequestComment match in shape the ssrKey and note of
 * UpDateSsrNoteRequestModel.UpdateSSRsRequest, though nothing here copies values between them.
 */
package com.gardania.jazeeraairways.Models;

public class UpdateSsrNoteModel {
    private String ssrkey;
    private String userRequestComment;
    private String ssrCode;
    private String origin;
    private String des;
    private String passengerKey;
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
    /**
     * Written on one line but works like the other setters: it stores the value as given, null
     * included.
     */
    public void setPassengerKey(String passengerKey){this.passengerKey= passengerKey;}
}
