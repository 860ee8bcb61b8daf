/*
 * Holds one dropped item's name, code, icon URL and a trip-add-product flag that defaults to
 * false.
 */
package com.gardania.jazeeraairways.Models;

public class FlyAHeadDroppedSsrsListModel {


    private String ssrname;
    private String ssrcode;
    /**
     * Public, yet also wrapped by getIconUrl and setIconUrl, so both paths read and write the same
     * value.
     */
    public String iconUrl;
    public boolean isTripAddProduct=false;

    public String getSsrcode() {
        return ssrcode;
    }

    public void setSsrcode(String ssrcode) {
        this.ssrcode = ssrcode;
    }

    public String getSsrname() {
        return ssrname;
    }

    public void setSsrname(String ssrname) {
        this.ssrname = ssrname;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
