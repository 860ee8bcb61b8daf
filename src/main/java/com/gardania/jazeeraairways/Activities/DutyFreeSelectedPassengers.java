/*
 * A plain holder of public fields with no behaviour; the confirmation screens fill and read it
 * directly, so these field names are its whole contract.
 */
package com.gardania.jazeeraairways.Activities;

/**
 * The duty-free items one passenger bought, gathered by the confirmation screens (booking and
 * check-in) for the comment they add to the booking: the SSR codes with their counts, the sector
 * and flight, and the amount paid for them.
 */
public class DutyFreeSelectedPassengers {
    /** Null until an item of the passenger is found; such entries are skipped. */
    public String passengerKey;
    public String ssrCodeComment;
    public String orginDestiFlight;
    public float totalAmount;
}
