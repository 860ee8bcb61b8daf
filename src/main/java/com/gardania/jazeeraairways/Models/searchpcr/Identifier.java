/*
 * Holds a segment's identifier and carrier code strings plus an untyped opSuffix, each filled by
 * Gson from the JSON key of the same name.
 */
package com.gardania.jazeeraairways.Models.searchpcr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Identifier {

    @SerializedName("identifier")
    @Expose
    private String identifier;
    @SerializedName("carrierCode")
    @Expose
    private String carrierCode;
    /**
     * Declared as Object, so Gson stores whatever JSON value arrives here: a String, a Double for
     * numbers, a map, a list, a Boolean or null; callers must check its type before casting.
     */
    @SerializedName("opSuffix")
    @Expose
    private Object opSuffix;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public Object getOpSuffix() {
        return opSuffix;
    }

    public void setOpSuffix(Object opSuffix) {
        this.opSuffix = opSuffix;
    }

}
