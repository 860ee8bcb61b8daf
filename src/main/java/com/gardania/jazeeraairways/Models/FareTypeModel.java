/*
 * Wraps the "data" array of the fare type response as a list of FareTypeAllowanceResp rows.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FareTypeModel {

    @SerializedName("data")
    public List<FareTypeAllowanceResp> fareTypeAllowanceRespList;
}
