/*
 * Gson model for the add-stored-payment response. Its "data" object holds
 * userPersonStoredPaymentAdd, which carries the payment key, method type, expiration and account
 * number.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

public class AddCardBO {

    @SerializedName("data")
    public Data data;
    public class Data {

        @SerializedName("userPersonStoredPaymentAdd")
        public UserPersonStoredPaymentAdd userPersonStoredPaymentAdd;

    }


    public class UserPersonStoredPaymentAdd {

        public String storedPaymentKey;
        public String paymentMethodType;
        public String expiration;
        public String accountNumber;

    }


}
