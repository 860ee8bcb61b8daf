/*
 * Pairs a segment key and a passenger name with a selected visa notification string; each is a
 * String that stays null until its setter runs.
 */
package com.gardania.jazeeraairways.Models;

public class CheckInVisaNotificationCommentsModel {

    String segmentKey;
    String checkedPassName;

    public String getSegmentKey() {
        return segmentKey;
    }

    public void setSegmentKey(String segmentKey) {
        this.segmentKey = segmentKey;
    }

    public String getCheckedPassName() {
        return checkedPassName;
    }

    public void setCheckedPassName(String checkedPassName) {
        this.checkedPassName = checkedPassName;
    }

    public String getSelectedVisaNotification() {
        return selectedVisaNotification;
    }

    public void setSelectedVisaNotification(String selectedVisaNotification) {
        this.selectedVisaNotification = selectedVisaNotification;
    }

    /**
     * Declared after its accessors but part of the same state; it is null until
     * setSelectedVisaNotification runs.
     */
    String selectedVisaNotification;
}
