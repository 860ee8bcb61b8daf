/*
 * Binds a response holding a list of entries, each giving a station with its address and two
 * number strings; the list is null when "response" is absent.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GstNumberResponseModel {

    @SerializedName("response")
    public List<Response> response;

    public class Response {

        @SerializedName("station")
        public String station;
        @SerializedName("address")
        public String address;
        @SerializedName("gstnumber")
        public String gstnumber;
        @SerializedName("pannumber")
        public String pannumber;

    }
}
