/*
 * Only the "value" list is mapped; the market key itself is not kept in this class, and a missing
 * list reads null.
 */
package com.gardania.jazeeraairways.Models.searchpcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The journeys of one market (key, e.g. "KWI|DXB") on a day.
 */
public class JourneysAvailableByMarket {

    @SerializedName("value")
    @Expose
    private List<Value> value = null;

    public List<Value> getValue() {
        return value;
    }
}
