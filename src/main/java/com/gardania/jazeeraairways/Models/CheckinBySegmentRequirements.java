/*
 * Maps a JSON check-in requirements result: an overall validity flag, government program
 * requirements, restrictions and one entry per passenger. Each passenger's value carries its key,
 * its own validity, the unhandled documents with the eligible documents for each, and a list of
 * restriction texts.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckinBySegmentRequirements {

    /**
     * A boxed Boolean, so it is null when the key is absent, and unboxing it straight into a
     * boolean would then throw.
     */
    @SerializedName("isValid")
    public Boolean isValid;

    /**
     * Kept as raw Object types, so Gson fills them with generic maps and lists.
     */
    @SerializedName("governmentProgramRequirements")
    public List<Object> governmentProgramRequirements;

    @SerializedName("passengers")
    public List<Passenger> passengers;

    @SerializedName("restrictions")
    public Object restrictions;

    public  class Passenger{
        @SerializedName("value")
        public Value value;
    }
    /**
     * Per-passenger result; the address, required and invalid SSR fields are untyped, so only the
     * key, validity, documents and restrictions have a fixed shape.
     */
    public  class Value{
        @SerializedName("passengerKey")
        public String passengerKey;

        @SerializedName("isValid")
        public Boolean isValid;

        @SerializedName("documentRequirements")
        public DocumentRequired documentRequirements;

        @SerializedName("addressRequirements")
        public Object addressRequirements;


        @SerializedName("requiredSsrs")
        public Object requiredSsrs;



        @SerializedName("invalidSsrs")
        public Object invalidSsrs;

        @SerializedName("restrictions")
        public List<Restriction> restrictions;

    }

    public  class DocumentRequired{

        @SerializedName("unhandledDocuments")
        public List<UnhandledDoc> unhandledDocuments;
    }

    /**
     * Each unhandled document lists its eligible documents, each given by group and document type
     * code.
     */
    public  class UnhandledDoc{
        @SerializedName("eligibleDocuments")
        public List<EligibleDoc> eligibleDocuments;

    }

    public  class EligibleDoc{

        @SerializedName("group")
        public String group;

        @SerializedName("documentTypeCode")
        public String documentTypeCode;

    }


    public  class Restriction{
        /**
         * The Java field is named msg but reads the JSON key "restriction".
         */
        @SerializedName("restriction")
        public String msg;

    }
}
