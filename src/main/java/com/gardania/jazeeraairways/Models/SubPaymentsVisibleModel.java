/*
 * Mutable pair of a payment type name and a flag recording whether its sub-payment option was
 * clicked, set in the constructor and changeable afterwards.
 */
package com.gardania.jazeeraairways.Models;

public class SubPaymentsVisibleModel {

   public String paymentType;
    /**
     * Public and also reachable through accessors, so both routes read and write the same value.
     */
    public boolean isSubPaymentClick;

    public SubPaymentsVisibleModel(String paymentType,boolean isSubPaymentClick){
        this.paymentType=paymentType;
        this.isSubPaymentClick=isSubPaymentClick;
    }



    public String getPaymentType() {
        return paymentType;
    }

    public boolean isSubPaymentClick() {
        return isSubPaymentClick;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setSubPaymentClick(boolean subPaymentClick) {
        isSubPaymentClick = subPaymentClick;
    }
}
