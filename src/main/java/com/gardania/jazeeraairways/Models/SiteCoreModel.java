/*
 * Gson fills ref from the "ref" key; it stays null when the reply lacks it, and there is no
 * setter.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the analytics browser id request; ref is the browser id.
 */
public class SiteCoreModel {

    @SerializedName("ref")
    private String ref;

    public String getRef() {
        return ref;
    }
}
