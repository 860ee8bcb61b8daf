/*
 * Gson reads the reply's data object, whose one boolean reports the stored-payment delete result.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

public class DeleteCardBO {


    @SerializedName("data")
    public Data data;

    public class Data {
        @SerializedName("userPersonStoredPaymentDelete")
        public boolean userPersonStoredPaymentDelete;
    }
}
