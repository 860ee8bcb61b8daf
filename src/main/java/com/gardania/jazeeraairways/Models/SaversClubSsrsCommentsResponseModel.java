/*
 * Three String fields (text, type and created date) are read from the same-named keys; the date
 * stays unparsed.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

public class SaversClubSsrsCommentsResponseModel {

    @SerializedName("text")
    public String text;

    @SerializedName("type")
    public String type;

    @SerializedName("createdDate")
    public String createdDate;
}
