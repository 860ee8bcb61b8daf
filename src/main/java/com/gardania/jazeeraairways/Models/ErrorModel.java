/*
 * Holds an error response parsed with Gson. It has a top-level code and description, plus a nested
 * dotrezAPI block whose status code and list of individual errors are reached through the
 * DotrezAPI and dotrezErrors inner classes.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorModel {
    @SerializedName("code")
    public String code;
    @SerializedName("description")
    public String description;

    @SerializedName("dotrezAPI")
    public DotrezAPI dotrezAPI;

    public class DotrezAPI {
        @SerializedName("statuscode")
        public String statuscode;
        @SerializedName("dotrezErrors")
        public dotrezErrors dotrezErrors;
    }

    public class dotrezErrors {
        @SerializedName("errors")
        public List<Error> errors;
    }

    private class Error {

        @SerializedName("code")
        public String code;

        @SerializedName("message")
        public String message;
    }
}
