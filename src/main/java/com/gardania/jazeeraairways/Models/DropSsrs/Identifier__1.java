/*
 * Has the same three fields and accessors as Identifier, yet it is a separate class. An instance
 * of one cannot be assigned to a variable of the other without copying each field.
 */
package com.gardania.jazeeraairways.Models.DropSsrs;

public class Identifier__1 {

    private String identifier;
    private String carrierCode;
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
