/*
 * Maps, via Gson, the error payload of an add-passenger call. The addPassengerResponse list leads
 * through errors, dotrezAPI and dotrezErrors to a list of entries, each holding a string code.
 * Reaching a code means walking five levels, and any of them can be null if the JSON omits it.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class passengerErrormodel {

    public class AddPassengerResponse {

        @SerializedName("errors")
        public List<Errorclass> errors = null;

    }

    public class DotrezAPI {

        @SerializedName("dotrezErrors")
        public DotrezErrors dotrezErrors;

    }

    public class DotrezErrors {

        /**
         * Each Error_ here carries only its code string; any other keys in the JSON error objects
         * are ignored by Gson.
         */
        @SerializedName("errors")
        public List<Error_> errors = null;

    }

    public class Error_ {

        @SerializedName("code")
        public String code;

    }

    public class Errorclass {

        @SerializedName("dotrezAPI")
        public DotrezAPI dotrezAPI;

    }
    @SerializedName("addPassengerResponse")
    public List<AddPassengerResponse> addPassengerResponse = null;

}
