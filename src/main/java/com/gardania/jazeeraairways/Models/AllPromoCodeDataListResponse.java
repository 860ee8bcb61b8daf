/*
 * Gson target for a promo code list response: the top-level PromoCode object wraps a list of promo
 * entries, and each entry carries eligibility flags, validity dates and terms in several
 * languages. Gson fills the public fields by their SerializedName keys. Keys missing from the JSON
 * leave the Java defaults of null, false or zero.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AllPromoCodeDataListResponse {


    @SerializedName("PromoCode")
    public AllPromoCodeDataListResponsePromoCode promoCode;


    /**
     * Wrapper whose only field holds the entries; its JSON key is lower-case promoCode, unlike the
     * outer PromoCode key.
     */
    public class AllPromoCodeDataListResponsePromoCode {


        /**
         * Stays null rather than empty when the key is missing, so check it before iterating.
         */
        @SerializedName("promoCode")
        public List<PromoCodeElement> promoCode = null;

    }


    /**
     * One promo entry; its lists and strings may be null when the JSON omits them.
     */
    public class PromoCodeElement {

        @SerializedName("AgeRestriction")
        public boolean ageRestriction;
        @SerializedName("AllowedRoles")
        public ArrayList<String> allowedRoles;
        @SerializedName("Description")
        public String description;
        @SerializedName("DescriptionArabic")
        public String descriptionArabic;
        /**
         * Kept as text, so the caller must parse it before doing any arithmetic.
         */
        @SerializedName("DiscountPercentage")
        public String discountPercentage;
        @SerializedName("FlightSearch")
        public ArrayList<String> flightSearch;
        @SerializedName("Id")
        public long id;
        @SerializedName("IsActive")
        public boolean isActive;
        @SerializedName("IsAgent")
        public boolean isAgent;
        @SerializedName("IsGeneric")
        public boolean isGeneric;
        @SerializedName("IsSpecialFareBank")
        public boolean isSpecialFareBank;
        @SerializedName("IsSpecialFarePromo")
        public boolean isSpecialFarePromo;
        @SerializedName("PaxDiscountTypeCode")
        public String paxDiscountTypeCode;
        @SerializedName("PromoCode")
        public String promoCode;
        @SerializedName("PromoName")
        public String promoName;
        @SerializedName("PromoNameArabic")
        public String promoNameArabic;
        @SerializedName("PromoTypeCode")
        public String promoTypeCode;
        @SerializedName("QueueCode")
        public String queueCode;
        @SerializedName("Sectors")
        public List<String> sectors;
        @SerializedName("SpecialFareTermsConditions")
        public List<String> specialFareTermsConditions;
        @SerializedName("SpecialFareTermsConditionsArabic")
        public List<String> specialFareTermsConditionsArabic;
        @SerializedName("SpecialFareTermsConditionsRussian")
        public List<String> specialFareTermsConditionsRussian;
        @SerializedName("SsrCode")
        public String ssrCode;
        @SerializedName("TermsConditionRussian")
        public List<String> termsConditionRussian;
        @SerializedName("TermsConditions")
        public List<String> termsConditions;
        @SerializedName("TermsConditionsArabic")
        public List<String> termsConditionsArabic;
        /**
         * Dates are held as raw strings; this class does not parse them.
         */
        @SerializedName("TravelEndDateUTC")
        public String travelEndDateUTC;
        @SerializedName("TravelStartDateUTC")
        public String travelStartDateUTC;
        /**
         * Declared as Object, so Gson keeps whatever JSON shape arrives, such as a map, list,
         * string or number.
         */
        @SerializedName("Type")
        public Object type;
        @SerializedName("ValidFrom")
        public String validFrom;
        @SerializedName("ValidUntil")
        public String validUntil;
        /**
         * This key starts with a lower-case letter, unlike most keys in this class, and the match
         * is case-sensitive.
         */
        @SerializedName("isVisible")
        public boolean isVisible;

        @SerializedName("isAutoPopulatePromo")
        public boolean isAutoPopulatePromo;

        @SerializedName("IsApplicableForWebMobile")
        public boolean isApplicableForWebMobile;

        @SerializedName("tripType")
        public List<String> tripType;
        @SerializedName("IsApplicableForMember")
        public boolean isApplicableForMember;

    }


}
