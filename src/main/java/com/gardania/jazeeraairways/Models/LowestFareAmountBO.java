/*
 * Mutable holder for one float fare amount, zero until setFareAmount runs.
 */
package com.gardania.jazeeraairways.Models;

public class LowestFareAmountBO {
    private float fareAmount;

    public float getFareAmount() {
        return fareAmount;
    }

    public void setFareAmount(float fareAmount) {
        this.fareAmount = fareAmount;
    }
}
