/*
 * Read-only: amount defaults to 0.0 and currency to null when the reply omits them.
 */
package com.gardania.jazeeraairways.Models.carbon;

/**
 * Price to offset a passenger's CO2, in the given currency.
 */
public class Price {

    private double amount;
    private String currency;

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }
}
