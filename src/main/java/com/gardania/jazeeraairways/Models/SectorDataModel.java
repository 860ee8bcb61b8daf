/*
 * Gson mapping of a success flag and a list of SectorResponse entries. @Expose only matters when
 * Gson is built with excludeFieldsWithoutExposeAnnotation; both fields carry it, so they map
 * either way.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SectorDataModel{

    @SerializedName("success")
    @Expose
    private Boolean success;

    /**
     * The explicit null initializer means the list stays null, not empty, when the key is absent,
     * so callers must check for null before iterating.
     */
    @SerializedName("sectorResponse")
    @Expose
    private List<SectorResponse> sectorResponse = null;

    public List<SectorResponse> getSectorResponse() {
        return sectorResponse;
    }

    public void setSectorResponse(List<SectorResponse> sectorResponse) {
        this.sectorResponse = sectorResponse;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
