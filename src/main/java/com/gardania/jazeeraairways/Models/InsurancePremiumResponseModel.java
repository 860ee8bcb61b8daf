/*
 * Binds a premium quote response: a message, a success flag, and a result with a quote id and
 * quotes. Only the quote stored under the JSON key "15" is mapped. Gson skips any other key in
 * "quotes", so a quote returned under a different key is dropped and the15 stays null.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

public class InsurancePremiumResponseModel {
    @SerializedName("message")
    public String message;
    @SerializedName("response")
    public Response response;
    @SerializedName("success")
    public boolean success;

    public class Response {
        @SerializedName("status")
        public String status;
        @SerializedName("errors")
        public Object[] errors;
        @SerializedName("result")
        public Result result;
    }

    public class Result {
        @SerializedName("quote_id")
        public long quoteID;
        @SerializedName("quotes")
        public Quotes quotes;
    }

    public class Quotes {
        @SerializedName("15")
        public The15 the15;
    }

    public class The15 {
        @SerializedName("scheme_id")
        public long schemeID;
        @SerializedName("name")
        public String name;
        /**
         * The premium is a double while benefit amounts are strings, so the two need different
         * handling before they can be compared.
         */
        @SerializedName("premium")
        public double premium;
        @SerializedName("currency")
        public String currency;
        @SerializedName("options")
        public Object[] options;
        @SerializedName("benefits")
        public Benefit[] benefits;
    }

    public class Benefit {
        @SerializedName("option")
        public long option;
        @SerializedName("amount")
        public String amount;
        @SerializedName("cover")
        public String cover;
        @SerializedName("excess")
        public String excess;
    }
}
