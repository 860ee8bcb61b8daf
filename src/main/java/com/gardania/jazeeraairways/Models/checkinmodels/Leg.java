/*
 * Describes one leg of a segment for Gson: seat, boarding sequence and zone, lift status, a
 * government-approval flag and an identifier. Seat and Identifier come from the
 * Models.BoardingPassBySegmentv3 package rather than checkinmodels, while Boarding is the local
 * type.
 */
package com.gardania.jazeeraairways.Models.checkinmodels;

import com.gardania.jazeeraairways.Models.BoardingPassBySegmentv3.Identifier;
import com.gardania.jazeeraairways.Models.BoardingPassBySegmentv3.Seat;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Leg {

    @SerializedName("seat")
    @Expose
    private Seat seat;
    @SerializedName("boarding")
    @Expose
    private Boarding boarding;
    /**
     * liftStatus is an uninterpreted String, and no set of allowed values is enforced here.
     */
    @SerializedName("liftStatus")
    @Expose
    private String liftStatus;
    /**
     * Boxed Boolean, null when the key is absent. Using it directly in an if unboxes it and throws
     * NullPointerException when it is null.
     */
    @SerializedName("subjectToGovernmentApproval")
    @Expose
    private Boolean subjectToGovernmentApproval;
    @SerializedName("identifier")
    @Expose
    private Identifier identifier;

    public Seat getSeat() {
        return seat;
    }

    public void setSeat(Seat seat) {
        this.seat = seat;
    }

    public Boarding getBoarding() {
        return boarding;
    }

    public void setBoarding(Boarding boarding) {
        this.boarding = boarding;
    }

    public String getLiftStatus() {
        return liftStatus;
    }

    public void setLiftStatus(String liftStatus) {
        this.liftStatus = liftStatus;
    }

    public Boolean getSubjectToGovernmentApproval() {
        return subjectToGovernmentApproval;
    }

    public void setSubjectToGovernmentApproval(Boolean subjectToGovernmentApproval) {
        this.subjectToGovernmentApproval = subjectToGovernmentApproval;
    }

    public Identifier getIdentifier() {
        return identifier;
    }

    public void setIdentifier(Identifier identifier) {
        this.identifier = identifier;
    }

}
