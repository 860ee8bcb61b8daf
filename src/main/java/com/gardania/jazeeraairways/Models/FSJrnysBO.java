/*
 * One element of the availability results. It holds a list of FSTripsBO read from "trips", plus a
 * totalFaresObj of the same type that has no JSON annotation.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FSJrnysBO {

    @SerializedName("trips")
    private List<FSTripsBO> tripsBOList=new ArrayList<FSTripsBO>();
    private FSTripsBO totalFaresObj;

    public List<FSTripsBO> getTripsBOList() {
        return tripsBOList;
    }

    public void setTripsBOList(List<FSTripsBO> tripsBOList) {
        this.tripsBOList = tripsBOList;
    }

    public FSTripsBO getTotalFaresObj() {
        return totalFaresObj;
    }

    public void setTotalFaresObj(FSTripsBO totalFaresObj) {
        this.totalFaresObj = totalFaresObj;
    }
}
