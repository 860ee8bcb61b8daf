/*
 * Maps, via Gson, a bank number check response: an outer status flag plus a data object holding an
 * isValid flag and a message.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

public class ValidateBankNumberResponse {

    @SerializedName("data")
    public Data data;
    /**
     * Kept separate from data.isValid, which holds the check result. Both are primitives, so
     * missing keys read as false.
     */
    @SerializedName("status")
    public boolean status;

    public class Data {

        @SerializedName("isValid")
        public boolean isValid;
        @SerializedName("message")
        public String message;

    }
}
