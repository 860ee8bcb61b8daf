/*
 * Binds a fare-lock fee details response: a success flag, a message, an untyped errors value, and
 * a response holding two lists. One list holds feature switches and the other holds hold-fare
 * rules whose texts come in three language variants. Every class exposes public fields plus getter
 * and setter pairs that only read or write those fields, so both access paths see the same value.
 * JSON key matching is case-sensitive, so the capitalised "Errors", "Success" and "Message" must
 * stay as written, as must the lowercase "response".
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Getfarelockfeedetails {
    /**
     * Null when the body lacks "response", so check it before reading either list.
     */
    @SerializedName("response")
    public Response response;
    /**
     * Declared as Object, so Gson builds whatever shape arrives: a map for a JSON object, a list
     * for an array, a string, a double or null.
     */
    @SerializedName("Errors")
    public Object errors;
    /**
     * A primitive, so a body without "Success" reads as false, the same as a reported failure.
     */
    @SerializedName("Success")
    public boolean success;
    @SerializedName("Message")
    public String message;

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    /**
     * Returns the untyped errors value unchanged, so callers must test its runtime type before
     * using it.
     */
    public Object getErrors() {
        return errors;
    }

    public void setErrors(Object errors) {
        this.errors = errors;
    }

    /**
     * Returns false both for an explicit false and for a missing key.
     */
    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Wraps the two rule lists; either is null when its key is absent and empty when its JSON
     * array is empty.
     */
    public class Response {
        /**
         * A list of switch sets rather than a single one, so reading it means choosing an entry
         * and guarding against a null or empty list.
         */
        @SerializedName("FareLockEnabled")
        public List<FareLockEnabled> fareLockEnabled;
        @SerializedName("HoldFareRules")
        public List<HoldFareRule> holdFareRules;

        public List<FareLockEnabled> getFareLockEnabled() {
            return fareLockEnabled;
        }

        public void setFareLockEnabled(List<FareLockEnabled> fareLockEnabled) {
            this.fareLockEnabled = fareLockEnabled;
        }

        public List<HoldFareRule> getHoldFareRules() {
            return holdFareRules;
        }

        public void setHoldFareRules(List<HoldFareRule> holdFareRules) {
            this.holdFareRules = holdFareRules;
        }
    }

    /**
     * Each entry holds three independent booleans, each false when its key is missing.
     */
    public class FareLockEnabled{
        @SerializedName("farelock")
        public boolean farelock;
        @SerializedName("bookingFlightSelection")
        public boolean bookingFlightSelection;
        @SerializedName("bookingPaymentPage")
        public boolean bookingPaymentPage;

        public boolean getFarelock() {
            return farelock;
        }

        public void setFarelock(boolean farelock) {
            this.farelock = farelock;
        }

        public boolean getBookingFlightSelection() {
            return bookingFlightSelection;
        }

        public void setBookingFlightSelection(boolean bookingFlightSelection) {
            this.bookingFlightSelection = bookingFlightSelection;
        }

        public boolean getBookingPaymentPage() {
            return bookingPaymentPage;
        }

        public void setBookingPaymentPage(boolean bookingPaymentPage) {
            this.bookingPaymentPage = bookingPaymentPage;
        }
    }

    /**
     * One hold-fare rule: a fee code, enable and promo flags, a role code and hour values kept as
     * strings. Its titles, descriptions, headings and button labels each come in three language
     * variants.
     */
    public class HoldFareRule {
        @SerializedName("feeCode")
        public String feeCode;
        @SerializedName("isEnable")
        public boolean isEnable;
        @SerializedName("isPromoDisabled")
        public boolean isPromoDisabled;
        @SerializedName("titleEn")
        public String titleEn;
        @SerializedName("titleAr")
        public String titleAr;
        @SerializedName("titleRu")
        public String titleRu;
        @SerializedName("descriptionEn")
        public String descriptionEn;
        @SerializedName("descriptionAr")
        public String descriptionAr;
        @SerializedName("descriptionRu")
        public String descriptionRu;
        @SerializedName("roleCode")
        public String roleCode;
        @SerializedName("Text1")
        public String text1;
        @SerializedName("Text2")
        public String text2;
        /**
         * Hour values arrive as strings, so "24", for example, must be parsed to the number 24
         * before any arithmetic.
         */
        @SerializedName("departureTimeHrBefore")
        public String departureTimeHrBefore;
        @SerializedName("departureTimeHrAfter")
        public String departureTimeHrAfter;
        @SerializedName("holdTimeInHrs")
        public String holdTimeInHrs;
        @SerializedName("headingEn1")
        public String headingEn1;
        @SerializedName("headingAr1")
        public String headingAr1;
        @SerializedName("headingRu1")
        public String headingRu1;
        @SerializedName("headingEn2")
        public String headingEn2;
        @SerializedName("headingAr2")
        public String headingAr2;
        @SerializedName("headingRu2")
        public String headingRu2;
        /**
         * The button labels have no accessors here and are read through the public fields.
         */
        @SerializedName("BtnTextEN")
        public String btnTextEN;
        @SerializedName("BtnTextAR")
        public String btnTextAR;
        @SerializedName("BtnTextRU")
        public String btnTextRU;
        /**
         * Has no annotation, so under Gson's default naming it binds to a JSON key named exactly
         * "amount"; it has no accessor methods and is read or set through the field.
         */
        public String amount;

        /**
         * The accessors below each cover one field and only return or store it, with no checks or
         * conversion.
         */
        public String getFeeCode() {
            return feeCode;
        }

        public void setFeeCode(String feeCode) {
            this.feeCode = feeCode;
        }

        public String getHoldTimeInHrs() {
            return holdTimeInHrs;
        }

        public void setHoldTimeInHrs(String holdTimeInHrs) {
            this.holdTimeInHrs = holdTimeInHrs;
        }

        public String getDepartureTimeHrBefore() {
            return departureTimeHrBefore;
        }

        public void setDepartureTimeHrBefore(String departureTimeHrBefore) {
            this.departureTimeHrBefore = departureTimeHrBefore;
        }

        public String getDepartureTimeHrAfter() {
            return departureTimeHrAfter;
        }

        public void setDepartureTimeHrAfter(String departureTimeHrAfter) {
            this.departureTimeHrAfter = departureTimeHrAfter;
        }

        public String getRoleCode() {
            return roleCode;
        }

        public void setRoleCode(String roleCode) {
            this.roleCode = roleCode;
        }

        /**
         * Returns false both when the rule is disabled and when "isEnable" is absent.
         */
        public boolean getIsEnable() {
            return isEnable;
        }

        public void setIsEnable(boolean isEnable) {
            this.isEnable = isEnable;
        }

        public boolean getIsPromoDisabled() {
            return isPromoDisabled;
        }

        public void setIsPromoDisabled(boolean isPromoDisabled) {
            this.isPromoDisabled = isPromoDisabled;
        }

        public String getTitleEn() {
            return titleEn;
        }

        public void setTitleEn(String titleEn) {
            this.titleEn = titleEn;
        }

        public String getTitleAr() {
            return titleAr;
        }

        public void setTitleAr(String titleAr) {
            this.titleAr = titleAr;
        }

        public String getTitleRu() {
            return titleRu;
        }

        public void setTitleRu(String titleRu) {
            this.titleRu = titleRu;
        }

        public String getDescriptionEn() {
            return descriptionEn;
        }

        public void setDescriptionEn(String descriptionEn) {
            this.descriptionEn = descriptionEn;
        }

        public String getDescriptionAr() {
            return descriptionAr;
        }

        public void setDescriptionAr(String descriptionAr) {
            this.descriptionAr = descriptionAr;
        }

        public String getDescriptionRu() {
            return descriptionRu;
        }

        public void setDescriptionRu(String descriptionRu) {
            this.descriptionRu = descriptionRu;
        }

        public String getHeadingEn1() {
            return headingEn1;
        }

        public void setHeadingEn1(String headingEn1) {
            this.headingEn1 = headingEn1;
        }

        public String getHeadingAr1() {
            return headingAr1;
        }

        public void setHeadingAr1(String headingAr1) {
            this.headingAr1 = headingAr1;
        }

        public String getHeadingRu1() {
            return headingRu1;
        }

        public void setHeadingRu1(String headingRu1) {
            this.headingRu1 = headingRu1;
        }

        public String getHeadingEn2() {
            return headingEn2;
        }

        public void setHeadingEn2(String headingEn2) {
            this.headingEn2 = headingEn2;
        }

        public String getHeadingAr2() {
            return headingAr2;
        }

        public void setHeadingAr2(String headingAr2) {
            this.headingAr2 = headingAr2;
        }

        public String getHeadingRu2() {
            return headingRu2;
        }

        public void setHeadingRu2(String headingRu2) {
            this.headingRu2 = headingRu2;
        }

        public String getText1() {
            return text1;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }

        public String getText2() {
            return text2;
        }

        public void setText2(String text2) {
            this.text2 = text2;
        }
    }
}
