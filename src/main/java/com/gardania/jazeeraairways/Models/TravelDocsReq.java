/*
 * Gson model for a response wrapped in a data object whose travelDocumentRequirementsByKey block
 * states whether at least one travel document is required and lists travel document type codes.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TravelDocsReq {



    @SerializedName("data")
    public TravelData data;

    public class TravelData {

        @SerializedName("travelDocumentRequirementsByKey")
        public TravelDocumentRequirementsByKey travelDocumentRequirementsByKey;

    }

    public class TravelDocumentRequirementsByKey {

        /**
         * A primitive boolean, so a missing key reads as false.
         */
        @SerializedName("atLeastOneDocumentRequired")
        public boolean atLeastOneDocumentRequired;

        /**
         * Stays null when the key is absent; the getter returns the stored reference without
         * copying.
         */
        @SerializedName("travelDocumentTypeCodes")
        public List<String> travelDocumentTypeCodes = null;

        public List<String> getTravelDocumentTypeCodes() {
            return travelDocumentTypeCodes;
        }

        public void setTravelDocumentTypeCodes(List<String> travelDocumentTypeCodes) {
            this.travelDocumentTypeCodes = travelDocumentTypeCodes;
        }
    }




}
