/*
 * Gson fills both fields; the constructor builds an entry by hand with only a count.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one fare of a journey: seats left at that fare and the bundle offers it refers to.
 */
public class FSFaresDetail implements Serializable {

    /**
     * Parsed as 0 when the key is missing.
     */
    @SerializedName("availableCount")
    private int availableCount;
    @SerializedName("bundleReferences")
    private List<String> bundleReferences;

    /**
     * bundleReferences stays null here, so readers of getBundleReferences must allow for null.
     */
    public FSFaresDetail(int availableCount) {
        this.availableCount = availableCount;
    }

    public int getAvailableCount() {
        return availableCount;
    }

    public List<String> getBundleReferences() {
        return bundleReferences;
    }
}
