/*
 * UI state for one extra-service item: its code, type and name, click and enable flags, category,
 * pricing type and icon URL, discount fields, an irop message with its show flag, and two flags
 * about an add-on product and whether it is already in the booking. No Gson annotations are
 * present. Several fields are public and also have getters and setters, so both routes read and
 * write the same value.
 */
package com.gardania.jazeeraairways.Models;

public class TravelExtrasModel {

    private String ssrcode;
    private String ssrtype;
    private String ssrname;
    /**
     * Public and also exposed through isClicked and setClicked; both touch this one field.
     */
    public boolean isClicked;
    public boolean isEnabled;
    public String productCategory;
    public String pricingType;
    public String iconUrl;
    /**
     * Starts at 0 until setDiscountType is called; the meaning of each value is not defined in
     * this class.
     */
    int discountType = 0;
    /**
     * Package-private, so other classes in this package can read these fields directly as well as
     * through the accessors.
     */
    boolean showIropMsg;
    String iropMsg;
    String discountMsg;
    String discountDesc;
    /**
     * Both add-on flags start false, and no accessor here links them, so each must be set on its
     * own.
     */
    public boolean isTripAddProduct = false;
    public boolean isTripAddProductAddedToBooking = false;

    public String getSsrcode() {
        return ssrcode;
    }

    public void setSsrcode(String ssrcode) {
        this.ssrcode = ssrcode;
    }

    public String getSsrtype() {
        return ssrtype;
    }

    public void setSsrtype(String ssrtype) {
        this.ssrtype = ssrtype;
    }

    public String getSsrname() {
        return ssrname;
    }

    public void setSsrname(String ssrname) {
        this.ssrname = ssrname;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public boolean isShowIropMsg() {
        return showIropMsg;
    }

    public void setShowIropMsg(boolean showIropMsg) {
        this.showIropMsg = showIropMsg;
    }

    public String getIropMsg() {
        return iropMsg;
    }

    public void setIropMsg(String iropMsg) {
        this.iropMsg = iropMsg;
    }

    public String getDiscountMsg() {
        return discountMsg;
    }

    public void setDiscountMsg(String discountMsg) {
        this.discountMsg = discountMsg;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }
}
