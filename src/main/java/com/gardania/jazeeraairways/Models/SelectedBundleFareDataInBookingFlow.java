/*
 * Plain mutable holder for a bundle fare choice in the booking flow: amount, journey sector,
 * journey key, flight reference and bundle fee code. Only the default constructor exists, so a new
 * instance starts with the amount at 0.0 and every String null. Each value must be set through its
 * setter before it is read.
 */
package com.gardania.jazeeraairways.Models;

public class SelectedBundleFareDataInBookingFlow {
    /**
     * A primitive double, so it can never be null. A value of 0.0 looks the same whether nothing
     * was set or a zero amount was chosen.
     */
    private double bookingFlowSelectedAmount;
    private String bookingSelectedJourneySector;
    private String selectedJourneyKey;
    private String selectedFlightReference;
    private String selectedBundleFeeCode;

    public double getBookingFlowSelectedAmount() {
        return bookingFlowSelectedAmount;
    }

    public void setBookingFlowSelectedAmount(double bookingFlowSelectedAmount) {
        this.bookingFlowSelectedAmount = bookingFlowSelectedAmount;
    }

    public String getBookingSelectedJourneySector() {
        return bookingSelectedJourneySector;
    }

    public void setBookingSelectedJourneySector(String bookingSelectedJourneySector) {
        this.bookingSelectedJourneySector = bookingSelectedJourneySector;
    }

    public String getSelectedJourneyKey() {
        return selectedJourneyKey;
    }

    public void setSelectedJourneyKey(String selectedJourneyKey) {
        this.selectedJourneyKey = selectedJourneyKey;
    }

    public String getSelectedFlightReference() {
        return selectedFlightReference;
    }

    public void setSelectedFlightReference(String selectedFlightReference) {
        this.selectedFlightReference = selectedFlightReference;
    }

    public String getSelectedBundleFeeCode() {
        return selectedBundleFeeCode;
    }

    public void setSelectedBundleFeeCode(String selectedBundleFeeCode) {
        this.selectedBundleFeeCode = selectedBundleFeeCode;
    }
}
