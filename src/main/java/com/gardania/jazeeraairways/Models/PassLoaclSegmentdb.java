/*
 * Flat segment record with public string fields for route, flight, booking reference, keys,
 * status, dates, UTC times and bundle code. toString is its only behavior.
 */
package com.gardania.jazeeraairways.Models;

public class PassLoaclSegmentdb {

    public String origin;
    public String destination;
    public String departure;
    public String flightno;
    public String pnr;
    public String key1;
    public String activestatus;
    public String returnDate;
    public String segKey;
    public String arrutc;
    public String deputc;
    public String bundleCode;

    /**
     * Every field is printed in single quotes, but deputc comes before arrutc, the reverse of the
     * declaration order. A null field shows as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "PassLoaclSegmentdb{" +
                "origin='" + origin + '\'' +
                ", destination='" + destination + '\'' +
                ", departure='" + departure + '\'' +
                ", flightno='" + flightno + '\'' +
                ", pnr='" + pnr + '\'' +
                ", key1='" + key1 + '\'' +
                ", activestatus='" + activestatus + '\'' +
                ", returnDate='" + returnDate + '\'' +
                ", segKey='" + segKey + '\'' +
                ", deputc='" + deputc + '\'' +
                ", arrutc='" + arrutc + '\'' +
                ", bundleCode='" + bundleCode + '\'' +
                '}';
    }
}
