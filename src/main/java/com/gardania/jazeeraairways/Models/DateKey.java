/*
 * A value key pairing fare dates with a fare key, so instances can find each other in hash-based
 * collections.
 */
package com.gardania.jazeeraairways.Models;

import java.util.Objects;

public class DateKey {

    private String fareDates;
    private String fareKey;

    public DateKey(String fareDates, String fareKey) {
        super();
        this.fareDates = fareDates;
        this.fareKey = fareKey;

    }

    public String getFareDates() {
        return fareDates;
    }

    /**
     * Changing either field alters the hash, so an instance must not be mutated while stored as a
     * map key.
     */
    public void setFareDates(String fareDates) {
        this.fareDates = fareDates;
    }

    public String getFareKey() {
        return fareKey;
    }

    public void setFareKey(String fareKey) {
        this.fareKey = fareKey;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when both strings match by equals; hashCode hashes the same two fields,
        // keeping the methods consistent.
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;
        DateKey dateKey = (DateKey) o;
        return fareDates.equals(dateKey.fareDates) && fareKey.equals(dateKey.fareKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fareDates, fareKey);
    }
}
