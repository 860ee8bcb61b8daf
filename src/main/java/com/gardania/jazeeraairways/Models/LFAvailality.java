/*
 * Low-fare availability payload: a currency code, a taxes-and-fees flag kept as a string, and the
 * date markets list read from the JSON key "lowFareDateMarkets".
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LFAvailality {
    private String currencyCode;
    private String	includeTaxesAndFees;
    /**
     * The list starts empty, so a fresh instance returns an empty list, not null. An explicit JSON
     * null, or null passed to the setter, replaces it.
     */
    @SerializedName("lowFareDateMarkets")
    private List<LFDataMarkets> dataMarketsList=new ArrayList<>();

    public List<LFDataMarkets> getDataMarketsList() {
        return dataMarketsList;
    }

    public void setDataMarketsList(List<LFDataMarkets> dataMarketsList) {
        this.dataMarketsList = dataMarketsList;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getIncludeTaxesAndFees() {
        return includeTaxesAndFees;
    }

    public void setIncludeTaxesAndFees(String includeTaxesAndFees) {
        this.includeTaxesAndFees = includeTaxesAndFees;
    }
}
