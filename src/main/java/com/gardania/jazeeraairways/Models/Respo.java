/*
 * Gson mapping of a travel document save result. The top-level "data" key maps to a String and
 * "success" to a nullable Boolean. The nested classes describe a list in which each
 * TravelDocumentListRes carries a success flag and a ResponseData. That ResponseData holds
 * passegerKey and a Data whose passengerTravelDocumentsAddv2 gives the document's fields.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Respo {

    @SerializedName("data")
    public String data;

    /**
     * A boxed Boolean, so it is null when the key is missing, and unboxing it in a condition then
     * throws NullPointerException.
     */
    @SerializedName("success")
    public Boolean success;

    /**
     * This field has no annotation, so Gson matches it by its Java name,
     * travelDocumentListOfResponses.
     */
    public List<TravelDocumentListRes> travelDocumentListOfResponses;

    public class Data {

        @SerializedName("passengerTravelDocumentsAddv2")
        public PassengerTravelDocumentsAddv2 passengerTravelDocumentsAddv2;
    }

    public class PassengerTravelDocumentsAddv2 {
        @SerializedName("birthCountry")
        public String birthCountry;

        @SerializedName("documentTypeCode")
        public String documentTypeCode;

        @SerializedName("passengerTravelDocumentKey")
        public String passengerTravelDocumentKey;

        @SerializedName("dateOfBirth")
        public String dateOfBirth;

        @SerializedName("issuedDate")
        public String issuedDate;

        @SerializedName("issuedByCode")
        public String issuedByCode;

        @SerializedName("gender")
        public String gender;

        @SerializedName("nationality")
        public String nationality;

        @SerializedName("expirationDate")
        public String expirationDate;
    }

    public class ResponseData {

        @SerializedName("data")
        public Data data;

        @SerializedName("passegerKey")
        public String passegerKey;


    }

    public class TravelDocumentListRes {
        @SerializedName("responseData")
        public ResponseData responseData;

        @SerializedName("success")
        public boolean success;
    }
}
