/*
 * Gson-bound wrapper pairing a response's "respo" object with its "data" object.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

public class MealsModel {

    @SerializedName("respo")
    public Respo respo;

    @SerializedName("data")
    public Data data;

}
