/*
 * Maps a fare-lock fee details response read through Gson. The envelope carries Success, Message,
 * a loosely typed Errors value and response.data, which is a list of fee definitions (Datum). Each
 * definition nests fee rules, which hold properties, and region fees, which hold per-region rates
 * with a currency and an amount. Each annotated field also has a plain getter and setter, so a
 * value can be read or replaced through either with the same effect. No method does more than
 * return or store one field, and no type depends on call order.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFareLockFeeDetailsAmount {

    public boolean isAdded = false;

    /**
     * Typed as Object, so any JSON shape is accepted: text becomes a String, a number a Double (an
     * Errors of 3 becomes 3.0), an array a List and an object a Map. Callers must check the
     * runtime type before casting.
     */
    @SerializedName("Errors")
    public Object errors;

    @SerializedName("response")
    public Response response;

    /**
     * Primitive boolean, so an absent or null Success key leaves false.
     */
    @SerializedName("Success")
    public boolean success;

    @SerializedName("Message")
    public String message;

    /**
     * Returns the nested Response itself, not a copy, so edits made through it change this object;
     * it is null when the response key was absent.
     */
    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public Object getErrors() {
        return errors;
    }

    /**
     * Accepts any object; nothing here checks its type.
     */
    public void setErrors(Object errors) {
        this.errors = errors;
    }

    /**
     * Named getSuccess rather than isSuccess; it returns the primitive value.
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
     * One fee definition from response.data: feeCode and name identify it, feeRules holds its rule
     * set and regionFees holds the per-region pricing. The three override values are plain longs,
     * so an absent key reads as 0 and can't be told apart from an explicit 0.
     */
    public class Datum {

        @SerializedName("number")
        public long number;

        @SerializedName("feeCode")
        public String feeCode;

        @SerializedName("feeRules")
        public List<FeeRule> feeRules;

        @SerializedName("name")
        public String name;

        @SerializedName("regionFees")
        public List<RegionFee> regionFees;

        @SerializedName("taxApplicationOverride")
        public long taxApplicationOverride;

        @SerializedName("travelComponentOverride")
        public long travelComponentOverride;

        /**
         * Boolean that sits beside the override longs; it is false when missing.
         */
        @SerializedName("useOverrides")
        public boolean useOverrides;

        @SerializedName("feeApplicationOverride")
        public long feeApplicationOverride;

        public long getNumber() {
            return number;
        }

        public void setNumber(long number) {
            this.number = number;
        }

        public String getFeeCode() {
            return feeCode;
        }

        public void setFeeCode(String feeCode) {
            this.feeCode = feeCode;
        }

        /**
         * Returns the stored list, so adding or removing through it changes this Datum; it may be
         * null when feeRules was absent.
         */
        public List<FeeRule> getFeeRules() {
            return feeRules;
        }

        public void setFeeRules(List<FeeRule> feeRules) {
            this.feeRules = feeRules;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<RegionFee> getRegionFees() {
            return regionFees;
        }

        public void setRegionFees(List<RegionFee> regionFees) {
            this.regionFees = regionFees;
        }

        public long getTaxApplicationOverride() {
            return taxApplicationOverride;
        }

        public void setTaxApplicationOverride(long taxApplicationOverride) {
            this.taxApplicationOverride = taxApplicationOverride;
        }

        public long getTravelComponentOverride() {
            return travelComponentOverride;
        }

        public void setTravelComponentOverride(long travelComponentOverride) {
            this.travelComponentOverride = travelComponentOverride;
        }

        public boolean getUseOverrides() {
            return useOverrides;
        }

        public void setUseOverrides(boolean useOverrides) {
            this.useOverrides = useOverrides;
        }

        public long getFeeApplicationOverride() {
            return feeApplicationOverride;
        }

        public void setFeeApplicationOverride(long feeApplicationOverride) {
            this.feeApplicationOverride = feeApplicationOverride;
        }

    }

    /**
     * One rate inside a RegionFee: a currency code, a region code and the amount, with the keys
     * regionFeeId and regionRateId bound to fields ending in ID.
     */
    public class RegionRate {

        @SerializedName("currencyCode")
        public String currencyCode;

        /**
         * Held as a double, so a JSON amount such as 12.5 keeps its fraction, but binary rounding
         * applies as with any double (0.1 is not stored exactly).
         */
        @SerializedName("rateAmount")
        public double rateAmount;

        @SerializedName("regionCode")
        public String regionCode;

        /**
         * The JSON key regionFeeId binds to regionFeeID; only the case of the Java name differs.
         */
        @SerializedName("regionFeeId")
        public long regionFeeID;

        @SerializedName("regionRateId")
        public long regionRateID;

        @SerializedName("regionType")
        public long regionType;

        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public double getRateAmount() {
            return rateAmount;
        }

        public void setRateAmount(double rateAmount) {
            this.rateAmount = rateAmount;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public long getRegionFeeID() {
            return regionFeeID;
        }

        public void setRegionFeeID(long regionFeeID) {
            this.regionFeeID = regionFeeID;
        }

        public long getRegionRateID() {
            return regionRateID;
        }

        public void setRegionRateID(long regionRateID) {
            this.regionRateID = regionRateID;
        }

        public long getRegionType() {
            return regionType;
        }

        public void setRegionType(long regionType) {
            this.regionType = regionType;
        }

    }

    /**
     * Matches the JSON object under response. Its data list holds one Datum per fee in JSON order
     * and is null when the key is missing.
     */
    public class Response {

        @SerializedName("data")
        public List<Datum> data;

        public List<Datum> getData() {
            return data;
        }

        public void setData(List<Datum> data) {
            this.data = data;
        }
    }

    /**
     * Region-specific fee entry: codes, dates kept as Strings, numeric type and indicator fields
     * as longs, and regionRates holding its RegionRate entries.
     */
    public class RegionFee {

        /**
         * Several fields here (baggage, countryCode, the two discontinue dates, travelCountryCode)
         * are typed Object, so each holds whatever Gson builds from the JSON value: a String, a
         * Double, a List, a Map or null.
         */
        @SerializedName("baggage")
        public Object baggage;
        @SerializedName("controlLimit")
        public long controlLimit;
        @SerializedName("countryCode")
        public Object countryCode;
        @SerializedName("deducted")
        public boolean deducted;
        @SerializedName("deductionType")
        public long deductionType;
        @SerializedName("defaultCurrencyCode")
        public String defaultCurrencyCode;
        @SerializedName("directionality")
        public long directionality;
        @SerializedName("discontinueDate")
        public Object discontinueDate;
        @SerializedName("feeOptionNumber")
        public long feeOptionNumber;

        @SerializedName("id")
        public long id;

        /**
         * Whole-number percent: a fractional JSON value such as 2.5 makes parsing throw rather
         * than being truncated.
         */
        @SerializedName("ratePercent")
        public long ratePercent;

        @SerializedName("regionCode")
        public String regionCode;

        @SerializedName("regionRates")
        public List<RegionRate> regionRates;

        @SerializedName("regionType")
        public long regionType;

        /**
         * Dates arrive as raw Strings and aren't parsed here, so checking their format is left to
         * the reader.
         */
        @SerializedName("releaseDate")
        public String releaseDate;

        @SerializedName("travelCountryCode")
        public Object travelCountryCode;
        @SerializedName("travelDiscontinueDate")
        public Object travelDiscontinueDate;

        /**
         * The travel* fields mirror the region fields for the travel side: region code and type,
         * release and discontinue dates, country code, plus a segment indicator.
         */
        @SerializedName("travelRegionCode")
        public String travelRegionCode;

        @SerializedName("travelRegionType")
        public long travelRegionType;

        @SerializedName("travelReleaseDate")
        public String travelReleaseDate;

        @SerializedName("travelSegmentIndicator")
        public long travelSegmentIndicator;

        public long getControlLimit() {
            return controlLimit;
        }

        public void setControlLimit(long controlLimit) {
            this.controlLimit = controlLimit;
        }

        public Object getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(Object countryCode) {
            this.countryCode = countryCode;
        }

        public boolean getDeducted() {
            return deducted;
        }

        public void setDeducted(boolean deducted) {
            this.deducted = deducted;
        }

        public long getDeductionType() {
            return deductionType;
        }

        public void setDeductionType(long deductionType) {
            this.deductionType = deductionType;
        }

        public String getDefaultCurrencyCode() {
            return defaultCurrencyCode;
        }

        public void setDefaultCurrencyCode(String defaultCurrencyCode) {
            this.defaultCurrencyCode = defaultCurrencyCode;
        }

        public long getDirectionality() {
            return directionality;
        }

        public void setDirectionality(long directionality) {
            this.directionality = directionality;
        }

        public Object getDiscontinueDate() {
            return discontinueDate;
        }

        public void setDiscontinueDate(Object discontinueDate) {
            this.discontinueDate = discontinueDate;
        }

        public long getFeeOptionNumber() {
            return feeOptionNumber;
        }

        public void setFeeOptionNumber(long feeOptionNumber) {
            this.feeOptionNumber = feeOptionNumber;
        }

        public long getRatePercent() {
            return ratePercent;
        }

        public void setRatePercent(long ratePercent) {
            this.ratePercent = ratePercent;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public Object getBaggage() {
            return baggage;
        }

        public void setBaggage(Object baggage) {
            this.baggage = baggage;
        }

        /**
         * The accessors for id are spelled getID and setID, not getId and setId.
         */
        public long getID() {
            return id;
        }

        public void setID(long id) {
            this.id = id;
        }

        /**
         * Returns the live list of rates, which is null if regionRates was absent.
         */
        public List<RegionRate> getRegionRates() {
            return regionRates;
        }

        public void setRegionRates(List<RegionRate> regionRates) {
            this.regionRates = regionRates;
        }

        public long getRegionType() {
            return regionType;
        }

        public void setRegionType(long regionType) {
            this.regionType = regionType;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public void setReleaseDate(String releaseDate) {
            this.releaseDate = releaseDate;
        }

        public Object getTravelCountryCode() {
            return travelCountryCode;
        }

        public void setTravelCountryCode(Object travelCountryCode) {
            this.travelCountryCode = travelCountryCode;
        }

        public Object getTravelDiscontinueDate() {
            return travelDiscontinueDate;
        }

        public void setTravelDiscontinueDate(Object travelDiscontinueDate) {
            this.travelDiscontinueDate = travelDiscontinueDate;
        }

        public String getTravelRegionCode() {
            return travelRegionCode;
        }

        public void setTravelRegionCode(String travelRegionCode) {
            this.travelRegionCode = travelRegionCode;
        }

        public long getTravelRegionType() {
            return travelRegionType;
        }

        public void setTravelRegionType(long travelRegionType) {
            this.travelRegionType = travelRegionType;
        }

        public String getTravelReleaseDate() {
            return travelReleaseDate;
        }

        public void setTravelReleaseDate(String travelReleaseDate) {
            this.travelReleaseDate = travelReleaseDate;
        }

        public long getTravelSegmentIndicator() {
            return travelSegmentIndicator;
        }

        public void setTravelSegmentIndicator(long travelSegmentIndicator) {
            this.travelSegmentIndicator = travelSegmentIndicator;
        }

    }

    /**
     * One entry in a FeeRule: operator and type are numeric codes, ruleNumber and propertyNumber
     * are longs, and propertyValue is kept as text, so a JSON number or boolean there arrives in
     * string form.
     */
    public class Property {

        @SerializedName("operator")
        public long operator;

        @SerializedName("propertyNumber")
        public long propertyNumber;

        @SerializedName("propertyValue")
        public String propertyValue;

        @SerializedName("ruleNumber")
        public long ruleNumber;

        @SerializedName("type")
        public long type;

        public long getPropertyNumber() {
            return propertyNumber;
        }

        public void setPropertyNumber(long propertyNumber) {
            this.propertyNumber = propertyNumber;
        }

        public long getRuleNumber() {
            return ruleNumber;
        }

        public void setRuleNumber(long ruleNumber) {
            this.ruleNumber = ruleNumber;
        }

        public long getOperator() {
            return operator;
        }

        public void setOperator(long operator) {
            this.operator = operator;
        }

        public long getType() {
            return type;
        }

        public void setType(long type) {
            this.type = type;
        }

        public String getPropertyValue() {
            return propertyValue;
        }

        public void setPropertyValue(String propertyValue) {
            this.propertyValue = propertyValue;
        }

    }

    /**
     * A numbered rule with an operator code and its list of Property entries. properties may be
     * null or empty, and nothing in this model evaluates the rule.
     */
    public class FeeRule {

        @SerializedName("number")
        public long number;

        @SerializedName("operator")
        public long operator;

        @SerializedName("properties")
        public List<Property> properties;

        @SerializedName("ruleNumber")
        public long ruleNumber;

        public long getNumber() {
            return number;
        }

        public void setNumber(long number) {
            this.number = number;
        }

        public long getRuleNumber() {
            return ruleNumber;
        }

        public void setRuleNumber(long ruleNumber) {
            this.ruleNumber = ruleNumber;
        }

        /**
         * Returns the stored list itself, so changes made through it show in this FeeRule.
         */
        public List<Property> getProperties() {
            return properties;
        }

        public void setProperties(List<Property> properties) {
            this.properties = properties;
        }

        public long getOperator() {
            return operator;
        }

        public void setOperator(long operator) {
            this.operator = operator;
        }
    }

}
