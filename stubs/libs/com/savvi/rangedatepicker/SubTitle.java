// Stand-in for the savvi range date picker's SubTitle (not served here): a short text shown under one
// day of the calendar (e.g. a fare).
package com.savvi.rangedatepicker;

import java.util.Date;

public class SubTitle {

    private final Date date;
    private final String title;

    public SubTitle(Date date, String title) {
        this.date = date;
        this.title = title;
    }

    public Date getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }
}
