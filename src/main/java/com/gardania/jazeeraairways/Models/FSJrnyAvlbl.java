/*
 * Gson fills the pair; the setters let code build or change an entry after parsing.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The journeys of one market on one day. key is the market, e.g. "KWI|DXB"; the list holds the
 * journeys found for it.
 */
public class FSJrnyAvlbl {

    @SerializedName("key")
    private String key;
    /**
     * Bound to the JSON key value, not to the field name, so renaming the field is harmless but
     * changing the annotation stops parsing.
     */
    @SerializedName("value")
    private List<FSValue> valuesArray;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<FSValue> getValuesArray() {
        return valuesArray;
    }

    public void setValuesArray(List<FSValue> valuesArray) {
        this.valuesArray = valuesArray;
    }
}
