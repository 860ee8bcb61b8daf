/*
 * Gson reads the dates through the nested JSONData class; jsonData is null when its key is
 * missing.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One element of the inventory calendar reply: the dates that have flights, as
 * "yyyy-MM-ddTHH:mm:ss" strings. The keys are capitalised like those of InventoryLegModel.
 */
public class InventoryDatesModel {

    @SerializedName("JSONData")
    private JSONData jsonData;

    public JSONData getJSONData() {
        return jsonData;
    }

    public static class JSONData {
        /**
         * Gson matches key names with case, so a lowercase dates key would leave this list null.
         */
        @SerializedName("Dates")
        private List<String> dates;

        public List<String> getDates() {
            return dates;
        }
    }
}
