/*
 * Holds one duty-free line tied to a passenger key and leg key as a plain bean: product title,
 * quantity, web price, SSR key, status and purchase value, all set through setters. The bundle
 * flag starts false; the other reference fields start null and the price starts at 0.
 */
package com.gardania.jazeeraairways.Models;

public class DutyFreeModel {

    private String COL_PASSENGERKEY;
    private String COL_PRODUCTTITLE;
    private Integer COL_QTY;
    private float COL_WEBPRICE;
    private String COL_LEGKEY;
    private String COL_SSRKEY;
    private String COL_STATUS;
    private String COL_PURCHASDED;
    private Boolean COL_INBUNDLE = false;

    public String getCOL_PASSENGERKEY() {
        return COL_PASSENGERKEY;
    }

    public void setCOL_PASSENGERKEY(String COL_PASSENGERKEY) {
        this.COL_PASSENGERKEY = COL_PASSENGERKEY;
    }

    public String getCOL_PRODUCTTITLE() {
        return COL_PRODUCTTITLE;
    }

    public void setCOL_PRODUCTTITLE(String COL_PRODUCTTITLE) {
        this.COL_PRODUCTTITLE = COL_PRODUCTTITLE;
    }

    /**
     * Returns int from the boxed field, so it throws NullPointerException if quantity was never
     * set or was set to null.
     */
    public int getCOL_QTY() {
        return COL_QTY;
    }

    public void setCOL_QTY(Integer COL_QTY) {
        this.COL_QTY = COL_QTY;
    }

    public float getCOL_WEBPRICE() {
        return COL_WEBPRICE;
    }

    public void setCOL_WEBPRICE(float COL_WEBPRICE) {
        this.COL_WEBPRICE = COL_WEBPRICE;
    }

    public String getCOL_LEGKEY() {
        return COL_LEGKEY;
    }

    public void setCOL_LEGKEY(String COL_LEGKEY) {
        this.COL_LEGKEY = COL_LEGKEY;
    }

    public String getCOL_SSRKEY() {
        return COL_SSRKEY;
    }

    public void setCOL_SSRKEY(String COL_SSRKEY) {
        this.COL_SSRKEY = COL_SSRKEY;
    }

    public String getCOL_STATUS() {
        return COL_STATUS;
    }

    public void setCOL_STATUS(String COL_STATUS) {
        this.COL_STATUS = COL_STATUS;
    }

    public String getCOL_PURCHASDED() {
        return COL_PURCHASDED;
    }

    public void setCOL_PURCHASDED(String COL_PURCHASDED) {
        this.COL_PURCHASDED = COL_PURCHASDED;
    }

    /**
     * Returns the boxed value, which can be null only after setCOL_INBUNDLE(null), since the field
     * starts false.
     */
    public Boolean getCOL_INBUNDLE() {
        return COL_INBUNDLE;
    }

    public void setCOL_INBUNDLE(Boolean COL_INBUNDLE) {
        this.COL_INBUNDLE = COL_INBUNDLE;
    }
}
