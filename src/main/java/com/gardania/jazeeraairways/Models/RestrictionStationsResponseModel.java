/*
 * Gson mapping of from/to station pairs under "boardingPassDisable". The list is null when the key
 * is absent and empty when the array is empty.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestrictionStationsResponseModel {

    @SerializedName("boardingPassDisable")
    public List<BoardingPassDisable> boardingPassDisable;

    public class BoardingPassDisable {
        @SerializedName("from")
        public String from;

        @SerializedName("to")
        public String to;
    }

}
