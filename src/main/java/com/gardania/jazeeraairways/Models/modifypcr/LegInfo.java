/*
 * Holds the operational details of one leg as Gson reads them: UTC and non-UTC departure and
 * arrival times, status and seat counts, terminals, equipment, carrier and codeshare data, and
 * day-move counts. Leg holds one of these in its legInfo field. Each field is set only from its
 * own JSON key, none is computed from another, and no checks run on the values.
 */
package com.gardania.jazeeraairways.Models.modifypcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LegInfo {

    /**
     * Times are kept as the raw JSON strings and nothing here parses them, so ordering or
     * arithmetic needs a date parse first, and a malformed value only surfaces at that point.
     */
    @SerializedName("departureTimeUtc")
    @Expose
    private String departureTimeUtc;
    @SerializedName("arrivalTimeUtc")
    @Expose
    private String arrivalTimeUtc;
    /**
     * status is a bare integer code with no mapping to named values here; a missing key leaves it
     * null.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * capacity, sold and adjustedCapacity are boxed Integers copied as sent, and no check ties
     * sold to either capacity. Free seats worked out as capacity minus sold, say 180 - 150 = 30,
     * throw NullPointerException on unboxing if either value is missing.
     */
    @SerializedName("capacity")
    @Expose
    private Integer capacity;
    @SerializedName("sold")
    @Expose
    private Integer sold;
    @SerializedName("adjustedCapacity")
    @Expose
    private Integer adjustedCapacity;
    /**
     * The field name starts with a lowercase e and the SerializedName pins the JSON key to
     * eTicket, so renaming the field does not change the key; its accessors are getETicket and
     * setETicket.
     */
    @SerializedName("eTicket")
    @Expose
    private Boolean eTicket;
    /**
     * Boxed Booleans such as irop, marketingOverride and changeOfDirection read as null when
     * absent, not false; testing them with Boolean.TRUE.equals avoids unboxing a null.
     */
    @SerializedName("irop")
    @Expose
    private Boolean irop;
    @SerializedName("marketingOverride")
    @Expose
    private Boolean marketingOverride;
    @SerializedName("changeOfDirection")
    @Expose
    private Boolean changeOfDirection;
    @SerializedName("departureTerminal")
    @Expose
    private String departureTerminal;
    @SerializedName("arrivalTerminal")
    @Expose
    private String arrivalTerminal;
    @SerializedName("equipmentType")
    @Expose
    private String equipmentType;
    @SerializedName("subjectToGovtApproval")
    @Expose
    private Boolean subjectToGovtApproval;
    /**
     * lid is an Integer like the seat counts; a JSON value with a fraction, such as 12.5, or one
     * outside int range, makes Gson fail the parse.
     */
    @SerializedName("lid")
    @Expose
    private Integer lid;
    /**
     * marketingCode and the operating carrier, flight number, suffix, operated-by text and onTime
     * fields are typed Object. Gson stores null, a String, a Double (a JSON 12 becomes 12.0), a
     * list or a map, so readers must check the type before casting.
     */
    @SerializedName("marketingCode")
    @Expose
    private Object marketingCode;
    @SerializedName("operatingCarrier")
    @Expose
    private Object operatingCarrier;
    @SerializedName("operatingFlightNumber")
    @Expose
    private Object operatingFlightNumber;
    @SerializedName("operatingOpSuffix")
    @Expose
    private Object operatingOpSuffix;
    @SerializedName("operatedByText")
    @Expose
    private Object operatedByText;
    @SerializedName("onTime")
    @Expose
    private Object onTime;
    /**
     * codeShareIndicator is an integer code stored as received, with no mapping to names here.
     */
    @SerializedName("codeShareIndicator")
    @Expose
    private Integer codeShareIndicator;
    /**
     * The two time-variant counts and backMoveDays and outMoveDays are plain Integers; nothing
     * here applies them to the time strings.
     */
    @SerializedName("arrivalTimeVariant")
    @Expose
    private Integer arrivalTimeVariant;
    @SerializedName("departureTimeVariant")
    @Expose
    private Integer departureTimeVariant;
    @SerializedName("backMoveDays")
    @Expose
    private Integer backMoveDays;
    @SerializedName("outMoveDays")
    @Expose
    private Integer outMoveDays;
    /**
     * prbcCode, scheduleServiceType and equipmentTypeSuffix are stored as text with no length or
     * format check.
     */
    @SerializedName("prbcCode")
    @Expose
    private String prbcCode;
    @SerializedName("scheduleServiceType")
    @Expose
    private String scheduleServiceType;
    @SerializedName("equipmentTypeSuffix")
    @Expose
    private String equipmentTypeSuffix;
    /**
     * arrivalTime and departureTime are separate strings from the Utc fields; nothing converts one
     * to the other, so each must come from its own JSON key.
     */
    @SerializedName("arrivalTime")
    @Expose
    private String arrivalTime;
    @SerializedName("departureTime")
    @Expose
    private String departureTime;

    public String getDepartureTimeUtc() {
        return departureTimeUtc;
    }

    public void setDepartureTimeUtc(String departureTimeUtc) {
        this.departureTimeUtc = departureTimeUtc;
    }

    public String getArrivalTimeUtc() {
        return arrivalTimeUtc;
    }

    public void setArrivalTimeUtc(String arrivalTimeUtc) {
        this.arrivalTimeUtc = arrivalTimeUtc;
    }

    public Integer getAdjustedCapacity() {
        return adjustedCapacity;
    }

    public void setAdjustedCapacity(Integer adjustedCapacity) {
        this.adjustedCapacity = adjustedCapacity;
    }

    public String getArrivalTerminal() {
        return arrivalTerminal;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        this.arrivalTerminal = arrivalTerminal;
    }

    public Integer getArrivalTimeVariant() {
        return arrivalTimeVariant;
    }

    public void setArrivalTimeVariant(Integer arrivalTimeVariant) {
        this.arrivalTimeVariant = arrivalTimeVariant;
    }

    public Integer getBackMoveDays() {
        return backMoveDays;
    }

    public void setBackMoveDays(Integer backMoveDays) {
        this.backMoveDays = backMoveDays;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public Boolean getChangeOfDirection() {
        return changeOfDirection;
    }

    public void setChangeOfDirection(Boolean changeOfDirection) {
        this.changeOfDirection = changeOfDirection;
    }

    public Integer getCodeShareIndicator() {
        return codeShareIndicator;
    }

    public void setCodeShareIndicator(Integer codeShareIndicator) {
        this.codeShareIndicator = codeShareIndicator;
    }

    public String getDepartureTerminal() {
        return departureTerminal;
    }

    public void setDepartureTerminal(String departureTerminal) {
        this.departureTerminal = departureTerminal;
    }

    public Integer getDepartureTimeVariant() {
        return departureTimeVariant;
    }

    public void setDepartureTimeVariant(Integer departureTimeVariant) {
        this.departureTimeVariant = departureTimeVariant;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    public String getEquipmentTypeSuffix() {
        return equipmentTypeSuffix;
    }

    public void setEquipmentTypeSuffix(String equipmentTypeSuffix) {
        this.equipmentTypeSuffix = equipmentTypeSuffix;
    }

    /**
     * Accessor for the eTicket field; Gson does not call it, because Gson reads and writes the
     * field directly.
     */
    public Boolean getETicket() {
        return eTicket;
    }

    public void setETicket(Boolean eTicket) {
        this.eTicket = eTicket;
    }

    public Boolean getIrop() {
        return irop;
    }

    public void setIrop(Boolean irop) {
        this.irop = irop;
    }

    public Integer getLid() {
        return lid;
    }

    public void setLid(Integer lid) {
        this.lid = lid;
    }

    public Object getMarketingCode() {
        return marketingCode;
    }

    public void setMarketingCode(Object marketingCode) {
        this.marketingCode = marketingCode;
    }

    public Boolean getMarketingOverride() {
        return marketingOverride;
    }

    public void setMarketingOverride(Boolean marketingOverride) {
        this.marketingOverride = marketingOverride;
    }

    public Object getOnTime() {
        return onTime;
    }

    public void setOnTime(Object onTime) {
        this.onTime = onTime;
    }

    public Object getOperatedByText() {
        return operatedByText;
    }

    public void setOperatedByText(Object operatedByText) {
        this.operatedByText = operatedByText;
    }

    public Object getOperatingCarrier() {
        return operatingCarrier;
    }

    public void setOperatingCarrier(Object operatingCarrier) {
        this.operatingCarrier = operatingCarrier;
    }

    public Object getOperatingFlightNumber() {
        return operatingFlightNumber;
    }

    public void setOperatingFlightNumber(Object operatingFlightNumber) {
        this.operatingFlightNumber = operatingFlightNumber;
    }

    public Object getOperatingOpSuffix() {
        return operatingOpSuffix;
    }

    public void setOperatingOpSuffix(Object operatingOpSuffix) {
        this.operatingOpSuffix = operatingOpSuffix;
    }

    public Integer getOutMoveDays() {
        return outMoveDays;
    }

    public void setOutMoveDays(Integer outMoveDays) {
        this.outMoveDays = outMoveDays;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getPrbcCode() {
        return prbcCode;
    }

    public void setPrbcCode(String prbcCode) {
        this.prbcCode = prbcCode;
    }

    public String getScheduleServiceType() {
        return scheduleServiceType;
    }

    public void setScheduleServiceType(String scheduleServiceType) {
        this.scheduleServiceType = scheduleServiceType;
    }

    public Integer getSold() {
        return sold;
    }

    public void setSold(Integer sold) {
        this.sold = sold;
    }

    /**
     * Returns the raw status code, which may be null.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Boolean getSubjectToGovtApproval() {
        return subjectToGovtApproval;
    }

    public void setSubjectToGovtApproval(Boolean subjectToGovtApproval) {
        this.subjectToGovtApproval = subjectToGovtApproval;
    }

}
