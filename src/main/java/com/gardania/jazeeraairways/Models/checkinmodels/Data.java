/*
 * Top-level Gson wrapper whose one field, read from the boardingPassBySegmentv3 key, leads into
 * the booking, then its boarding passes, segments and legs. The field is null when that key is
 * missing.
 */
package com.gardania.jazeeraairways.Models.checkinmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("boardingPassBySegmentv3")
    @Expose
    private BoardingPassBySegmentv3 boardingPassBySegmentv3;

    public BoardingPassBySegmentv3 getBoardingPassBySegmentv3() {
        return boardingPassBySegmentv3;
    }

    public void setBoardingPassBySegmentv3(BoardingPassBySegmentv3 boardingPassBySegmentv3) {
        this.boardingPassBySegmentv3 = boardingPassBySegmentv3;
    }

}
