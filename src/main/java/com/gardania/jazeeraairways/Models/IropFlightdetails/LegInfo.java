/*
 * Holds the data of one leg as twenty-four public fields, each also exposed through a getter and
 * setter that only read or assign; it is reached from an IropFlightdetails Segment. No field is
 * derived from another. Times are stored as text, counts as independent Integers, and flags as
 * nullable Booleans. Because the fields are public, a direct write bypasses the setter, and both
 * paths give the same result.
 */
package com.gardania.jazeeraairways.Models.IropFlightdetails;

public class LegInfo {

    /**
     * adjustedCapacity, capacity, lid and sold are separate Integers. Nothing here computes one
     * from another or keeps sold within capacity, so any such check belongs to the caller.
     */
    public Integer adjustedCapacity;
    public String arrivalTerminal;
    /**
     * Local and UTC times are both plain Strings, with no parsing or conversion between them. A
     * caller comparing times must parse them itself, and a format change surfaces only there.
     */
    public String arrivalTime;
    public String arrivalTimeUtc;
    /**
     * Variant and move-day fields are nullable Integers. Unboxing an unset one, as in int v =
     * arrivalTimeVariant, throws NullPointerException.
     */
    public Integer arrivalTimeVariant;
    public Integer backMoveDays;
    public Integer capacity;
    /**
     * Boolean flags have three states, and null means the value was never set, which is distinct
     * from false.
     */
    public Boolean changeOfDirection;
    public String codeShareIndicator;
    public String departureTerminal;
    public String departureTime;
    public String departureTimeUtc;
    public Integer departureTimeVariant;
    public String equipmentType;
    public String equipmentTypeSuffix;
    /**
     * Its accessor pair is named geteTicket and seteTicket, following the lower-case first letter
     * of the field name. Callers must use those exact names.
     */
    public Boolean eTicket;
    /**
     * Named like Response.irop but kept separately on each leg; no code copies a value between
     * them.
     */
    public Boolean irop;
    public Integer lid;
    public Boolean marketingOverride;
    public Integer outMoveDays;
    public String prbcCode;
    public Integer sold;
    /**
     * Free text; no set of allowed values is enforced here.
     */
    public String status;
    public Boolean subjectToGovtApproval;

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

    public String getCodeShareIndicator() {
        return codeShareIndicator;
    }

    public void setCodeShareIndicator(String codeShareIndicator) {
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

    public Boolean geteTicket() {
        return eTicket;
    }

    public void seteTicket(Boolean eTicket) {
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

    public Boolean getMarketingOverride() {
        return marketingOverride;
    }

    public void setMarketingOverride(Boolean marketingOverride) {
        this.marketingOverride = marketingOverride;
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

    public Integer getSold() {
        return sold;
    }

    public void setSold(Integer sold) {
        this.sold = sold;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getSubjectToGovtApproval() {
        return subjectToGovtApproval;
    }

    public void setSubjectToGovtApproval(Boolean subjectToGovtApproval) {
        this.subjectToGovtApproval = subjectToGovtApproval;
    }

}
