/*
 * Maps one promo entry read through Gson: a code and a name as plain strings, plus three Link
 * objects that each hold ar, en and ru text.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

public class GetIDPromoLink {

    @SerializedName("idText")
    public Link idText;

    @SerializedName("moreDetails")
    public Link moreDetails;

    @SerializedName("promoCode")
    public String promoCode;

    @SerializedName("promoName")
    public String promoName;

    @SerializedName("link")
    public Link link;


    /**
     * Reused for idText, moreDetails and link.
     */
    public class Link {

        @SerializedName("ar")
        public String ar;


        @SerializedName("en")
        public String en;


        @SerializedName("ru")
        public String ru;

    }
}
