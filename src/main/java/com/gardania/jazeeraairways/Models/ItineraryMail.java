/*
 * Wraps one MailData value, whose getData and setData accessors read and write the field named
 * DataObject.
 */
package com.gardania.jazeeraairways.Models;

public class ItineraryMail {
    MailData DataObject;

    public MailData getData() {
        return DataObject;
    }

    public void setData(MailData DataObject) {
        this.DataObject = DataObject;
    }
}
