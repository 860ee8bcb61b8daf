/*
 * Holds identifier, carrierCode and opSuffix in a mutable bean with plain accessors; the DropSsrs
 * Segment refers to this type.
 */
package com.gardania.jazeeraairways.Models.DropSsrs;

public class Identifier {

    private String identifier;
    private String carrierCode;
    /**
     * Object-typed, so it accepts any value and needs a type check before a cast.
     */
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
