/*
 * Models check-in timing values plus a nested Restriction, which carries an inactive flag and a
 * Messages pair of strings, all filled by Gson. Only restriction and messages name their JSON keys
 * explicitly, and the other fields rely on the field names matching the keys.
 */
package com.gardania.jazeeraairways.Models.checkinmodels;

import com.google.gson.annotations.SerializedName;

public class CheckinRestriction {

    @SerializedName("restriction")
    Restriction restriction;
    /**
     * Both values are kept as raw strings, and no parsing or time arithmetic happens here.
     */
    private String checkInStartTime;
    private String checkInMin;

    public String getCheckInMin() {
        return checkInMin;
    }

    public String getCheckInStartTime() {
        return checkInStartTime;
    }

    public Restriction getRestriction() {
        return restriction;
    }

    public void setCheckInMin(String checkInMin) {
        this.checkInMin = checkInMin;
    }

    public void setCheckInStartTime(String checkInStartTime) {
        this.checkInStartTime = checkInStartTime;
    }

    public void setRestriction(Restriction restriction) {
        this.restriction = restriction;
    }

    /**
     * Restriction and Messages are non-static inner classes, so creating one with new needs an
     * enclosing CheckinRestriction instance.
     */
    public class Restriction {
        @SerializedName("messages")
        Messages messages;
        /**
         * This is a primitive boolean, so a missing key reads as false.
         */
        private boolean inactive;

        public boolean getInactive() {
            return inactive;
        }

        public Messages getMessages() {
            return messages;
        }

        public void setInactive(boolean inactive) {
            this.inactive = inactive;
        }

        public void setMessages(Messages messages) {
            this.messages = messages;
        }
    }

    public class Messages {
        private String en;
        private String ar;

        public String getEn() {
            return en;
        }

        public String getAr() {
            return ar;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public void setAr(String ar) {
            this.ar = ar;
        }
    }
}
