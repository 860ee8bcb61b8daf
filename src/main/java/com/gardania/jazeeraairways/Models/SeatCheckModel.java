/*
 * Pairs two seat counts, avail and serverAvail, with an optional unit key. The fields are
 * package-private, so classes in this package can also read and write them directly.
 */
package com.gardania.jazeeraairways.Models;

public class SeatCheckModel {

    long avail;
    long serverAvail;
    String unitkey;


    public SeatCheckModel(long avail, long serverAvail, String unitkey) {
        this.avail = avail;
        this.serverAvail = serverAvail;
        this.unitkey = unitkey;
    }

    /**
     * Leaves unitkey null, so getUnitkey returns null for objects built here until setUnitkey is
     * called.
     */
    public SeatCheckModel(long avail, long serverAvail) {
        this.avail = avail;
        this.serverAvail = serverAvail;

    }

    public long getAvail() {
        return avail;
    }

    public void setAvail(long avail) {
        this.avail = avail;
    }

    public long getServerAvail() {
        return serverAvail;
    }

    public void setServerAvail(long serverAvail) {
        this.serverAvail = serverAvail;
    }

    public String getUnitkey() {
        return unitkey;
    }

    public void setUnitkey(String unitkey) {
        this.unitkey = unitkey;
    }
}
