/*
 * Holds an identifier string, a carrier code string and an opSuffix value, read by Gson from JSON
 * keys of the same names with no checks or conversion.
 */
package com.gardania.jazeeraairways.Models.modifypcr;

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
     * Typed Object, so it takes whatever JSON is present: null, a String, a Double for a number,
     * or a map.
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
