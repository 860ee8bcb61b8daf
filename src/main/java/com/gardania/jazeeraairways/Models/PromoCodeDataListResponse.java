/*
 * Gson mapping of a promo code list response. The list sits two levels deep, under an outer
 * "promoCode" object whose own "promoCode" key holds the array, so callers read
 * promoCode.promoCode.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromoCodeDataListResponse {

    @SerializedName("promoCode")
    public PromoCodeDataListResponsePromoCode promoCode;
    public class PromoCodeDataListResponsePromoCode {
        @SerializedName("promoCode")
        public List<PromoCodeElement> promoCode;
    }

    /**
     * One promotion entry. The percentage and validity dates arrive as Strings and are not parsed
     * here, and each text field has a separate Arabic-named counterpart.
     */
    public class PromoCodeElement {
        @SerializedName("promoCode")
        public String promoCode;

        @SerializedName("description")
        public String description;

        @SerializedName("discountPercentage")
        public String discountPercentage;

        @SerializedName("validFrom")
        public String validFrom;

        @SerializedName("validUntil")
        public String validUntil;

        @SerializedName("descriptionArabic")
        public String descriptionArabic;

        @SerializedName("termsConditions")
        public String termsConditions;

        @SerializedName("termsConditionsArabic")
        public String termsConditionsArabic;
    }
}
