/*
 * Gson model read as data.bookingcomments. Each entry holds a comment's type, text and creation
 * date as plain strings, exactly as they were sent; nothing is parsed or validated.
 */
package com.gardania.jazeeraairways.Models.carbon;

import java.util.List;

/**
 * Reply of the carbon offset confirmation: the comments to add to the booking.
 */
public class CarbonFootPrintConfirm {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<Bookingcomment> bookingcomments;

        public List<Bookingcomment> getBookingcomments() {
            return bookingcomments;
        }
    }

    /**
     * A booking comment, e.g. type "Default", with its text and creation date.
     */
    public static class Bookingcomment {

        private String type;
        private String text;
        /**
         * Kept as the reply's text; no date format is applied here.
         */
        private String createdDate;

        public String getType() {
            return type;
        }

        public String getText() {
            return text;
        }

        public String getCreatedDate() {
            return createdDate;
        }
    }
}
