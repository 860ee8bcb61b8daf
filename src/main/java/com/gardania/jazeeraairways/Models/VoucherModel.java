/*
 * Maps, via Gson, a voucher lookup response: data leads to paymentVouchers, which holds the
 * available amount, its currency code and the redeemable amount.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

public class VoucherModel {

    public class PaymentVouchers {

        /**
         * Parsed as a number, so a missing key yields 0. redeemableAmount below is kept as text,
         * so callers must parse it before doing arithmetic.
         */
        @SerializedName("available")
        public float available;
        @SerializedName("currencyCode")
        public String currencyCode;
        @SerializedName("redeemableAmount")
        public String redeemableAmount;

    }
    public class Data {

        @SerializedName("paymentVouchers")
        public PaymentVouchers paymentVouchers;

    }

    @SerializedName("data")
    public Data data;

}
