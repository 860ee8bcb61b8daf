/*
 * Gson model of the pager reply: isActive and imageurls map to JSON keys of the same names and
 * have no setters.
 */
package com.gardania.jazeeraairways.Models.TravelExPagtModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Banner set of the travel extras screen: shown only when active, one page per image.
 */
public class TravelExtraPagerModel {

    /**
     * A Boolean rather than a boolean, so a missing key reads as null and must be checked before
     * it is unboxed.
     */
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @SerializedName("imageurls")
    @Expose
    private List<Imageurl> imageurls = null;

    public Boolean getIsActive() {
        return isActive;
    }

    public List<Imageurl> getImageurls() {
        return imageurls;
    }
}
