/*
 * Maps a JSON list under extrasData, each entry holding an id and an HTML snippet.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactusModel {

    @SerializedName("extrasData")
    public List<Extrasarray> extrasData;

    /**
     * Has no SerializedName, so Gson matches its fields by their own names.
     */
    public class Extrasarray{
        public int id;
        public String htmlCode;
    }
}
