/*
 * Holds the total of a fare as a String, so callers must parse fareTotal before comparing or
 * adding amounts.
 */
package com.gardania.jazeeraairways.Models;

import java.io.Serializable;

public class FSTotals implements Serializable {

    private String fareTotal;

    public String getFareTotal() {
        return fareTotal;
    }

    public void setFareTotal(String fareTotal) {
        this.fareTotal = fareTotal;
    }

}
