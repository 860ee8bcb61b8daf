/*
 * Gson model wrapping "data"; inventoryLegModels has no annotation, so Gson binds it by field
 * name.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

class BookingModel {

    @SerializedName("data")
    public  Data data;
    public InventoryLegModel inventoryLegModels;
}
