/*
 * Maps a JSON object with the keys boardingSequence and boardingZone onto two boxed Integer fields
 * through Gson annotations.
 */
package com.gardania.jazeeraairways.Models.checkinmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Boarding {

    /**
     * Boxed Integer, so a key missing from the JSON leaves null here, and unboxing that null into
     * an int throws NullPointerException.
     */
    @SerializedName("boardingSequence")
    @Expose
    private Integer boardingSequence;
    @SerializedName("boardingZone")
    @Expose
    private Integer boardingZone;

    public Integer getBoardingSequence() {
        return boardingSequence;
    }

    public void setBoardingSequence(Integer boardingSequence) {
        this.boardingSequence = boardingSequence;
    }

    public Integer getBoardingZone() {
        return boardingZone;
    }

    public void setBoardingZone(Integer boardingZone) {
        this.boardingZone = boardingZone;
    }

}
