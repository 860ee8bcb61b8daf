/*
 * Binds a combined insurance payload with three independent parts, each null when its key is
 * absent. The first is a fee response listing passenger fee keys. The second is a quote response
 * whose amounts sit five levels down, under quoteDetails, quoteDetail, pricingDetail and amounts,
 * so each hop needs a null check. The third is a sell response with a policy number and a
 * transaction log.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InsuranceModel {
    @SerializedName("feeResponse")
    public FeeResponse feeResponse;
    @SerializedName("TGLQuoteRS")
    public TGLQuoteRS tGLQuoteRS;
    @SerializedName("TGLSellRS")
    public TGLSellRS tglSellRS;

    public class FeeResponse {
        @SerializedName("data")
        public Data data;
    }
    public class Data {
        @SerializedName("feeAdd")
        public List<FeeAdd> feeAdd;
    }

    public class FeeAdd {
        @SerializedName("passengerFeeKey")
        public String passengerFeeKey;
    }
    public class PolicyDetails {
        @SerializedName("PolicyNumber")
        public String policynumber;


    }

    public class TGLSellRS {

        @SerializedName("PolicyDetails")
        public PolicyDetails policyDetails;

        @SerializedName("TransactionLog")
        public TransactionLog transactionLog;
    }

    public class TransactionLog {
        @SerializedName("Status")
        public String status;
        @SerializedName("Error")
        public Error error;
    }

    /**
     * Inside InsuranceModel this nested class hides java.lang.Error, so a bare Error written
     * anywhere in this file means this type.
     */
    public class Error {
        @SerializedName("Message")
        public String message;
    }
    public class TGLQuoteRS {
        /**
         * The "@"-prefixed keys and the "#text" key follow the common XML-to-JSON layout, where
         * "@" marks an attribute and "#text" marks an element's text, so these strings must stay
         * exactly as written.
         */
        @SerializedName("@TransactionID")
        public String tid;
        @SerializedName("QuoteDetails")
        public QuoteDetails quoteDetails;
    }

    public class QuoteDetails {
        @SerializedName("QuoteDetail")
        public QuoteDetail quoteDetail;
    }

    public class QuoteDetail {
        @SerializedName("PricingDetail")
        public PricingDetail pricingDetail;
    }

    public class PricingDetail {
        @SerializedName("Amounts")
        public Amounts amounts;
    }

    public class Amounts {
        /**
         * Bound as a list, so a single JSON object in place of an array makes Gson fail to parse.
         */
        @SerializedName("Amount")
        public List<Amount> amount;
    }

    public class Amount {
        /**
         * Each amount pairs a type label with its value, both kept as strings.
         */
        @SerializedName("@Type")
        public String type;
        @SerializedName("#text")
        public String text;
    }
}
