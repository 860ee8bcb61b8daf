/*
 * Public fields with no accessors; price is a boxed Float, so it is null until set and unboxing it
 * then throws.
 */
package com.gardania.jazeeraairways.Models;

/**
 * Total price of one SSR code bought in the booking, kept to work out the Savers Club discount
 * on it. ssrName holds the id of the string resource that names the SSR.
 */
public class SaversClubSsrsDiscountModel {

    public String ssrCode;
    public String ssrName;
    public Float price;
}
