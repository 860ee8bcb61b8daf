package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

/**
 * A queue the booking is in, e.g. one whose code contains "IROP" after a disruption.
 */
public class Queues {

    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }
}
