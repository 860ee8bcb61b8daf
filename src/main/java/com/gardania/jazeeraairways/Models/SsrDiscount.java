/*
 * Plain holder for a discount on service items, with no Gson annotations, so any JSON mapping uses
 * the field names as written. It holds a list of codes and also a single ssrCode and ssrName, a
 * percentage kept as a string, and three separately stored discount texts. Each getter returns
 * exactly what its setter stored, including the list reference.
 */
package com.gardania.jazeeraairways.Models;

import java.util.List;

public class SsrDiscount {

    /**
     * Both the ssrCodes list and the single ssrCode exist; nothing here keeps them consistent.
     */
    private List<String> ssrCodes;
    /**
     * Kept as text, so callers must parse it before doing arithmetic.
     */
    private String discountPercentage;

    private String arDiscount, enDiscount, ruDiscount,ssrCode,ssrName;

    public String getSsrName() {
        return ssrName;
    }

    public void setSsrName(String ssrName) {
        this.ssrName = ssrName;
    }

    public String getSsrCode() {
        return ssrCode;
    }

    public void setSsrCode(String ssrCode) {
        this.ssrCode = ssrCode;
    }

    public String getEnDiscount() {
        return enDiscount;
    }

    public void setEnDiscount(String enDiscount) {
        this.enDiscount = enDiscount;
    }

    public String getArDiscount() {
        return arDiscount;
    }

    public void setArDiscount(String arDiscount) {
        this.arDiscount = arDiscount;
    }

    public String getRuDiscount() {
        return ruDiscount;
    }

    public void setRuDiscount(String ruDiscount) {
        this.ruDiscount = ruDiscount;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(String discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public List<String> getSsrCodes() {
        return ssrCodes;
    }

    public void setSsrCodes(List<String> ssrCodes) {
        this.ssrCodes = ssrCodes;
    }
}
