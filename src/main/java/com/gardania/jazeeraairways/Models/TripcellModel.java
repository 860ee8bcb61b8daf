/*
 * Gson wrapper whose only field maps the data key to a Data object.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

public class TripcellModel {


    @SerializedName("data")
    public Data data;


}
