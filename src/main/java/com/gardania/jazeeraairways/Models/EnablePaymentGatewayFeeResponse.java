/*
 * Holds two string lists from a payment gateway fee reply, with public fields named like the JSON
 * keys.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnablePaymentGatewayFeeResponse {
    public List<String> enablePaymentGatewayFee;
    public List<String> paymentGatewayFeecode;

    @SerializedName("enablePaymentGatewayFee")
    public List<String> getEnablePaymentGatewayFee() {
        return enablePaymentGatewayFee;
    }

    @SerializedName("enablePaymentGatewayFee")
    public void setEnablePaymentGatewayFee(List<String> enablePaymentGatewayFee) {
        this.enablePaymentGatewayFee = enablePaymentGatewayFee;
    }

    @SerializedName("paymentGatewayFeecode")
    public List<String> getPaymentGatewayFeecode() {
        return paymentGatewayFeecode;
    }

    @SerializedName("paymentGatewayFeecode")
    public void setPaymentGatewayFeecode(List<String> paymentGatewayFeecode) {
        this.paymentGatewayFeecode = paymentGatewayFeecode;
    }

}
