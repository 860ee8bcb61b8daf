/*
 * Holds a booking-level response: record locator, currency, contact phone and the list of
 * BoardingPass entries, each carrying its own passenger and segments. Data wraps one instance
 * under the boardingPassBySegmentv3 key.
 */
package com.gardania.jazeeraairways.Models.checkinmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BoardingPassBySegmentv3 {

    @SerializedName("recordLocator")
    @Expose
    private String recordLocator;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("contactPhoneNumber")
    @Expose
    private String contactPhoneNumber;
    /**
     * Null until it is set or read from a boardingPasses key, while an empty JSON array yields an
     * empty list instead. Callers need to handle both cases.
     */
    @SerializedName("boardingPasses")
    @Expose
    private List<BoardingPass> boardingPasses = null;

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    public List<BoardingPass> getBoardingPasses() {
        return boardingPasses;
    }

    public void setBoardingPasses(List<BoardingPass> boardingPasses) {
        this.boardingPasses = boardingPasses;
    }

}
