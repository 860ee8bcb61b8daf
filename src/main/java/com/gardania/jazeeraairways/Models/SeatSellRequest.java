/*
 * Carries a list of SeatAssignment objects. The setter keeps the caller's list itself, so later
 * changes to that list show up here.
 */
package com.gardania.jazeeraairways.Models;

import java.util.List;

public class SeatSellRequest {

    private List<SeatAssignment> seatAssignmentsList;

    public List<SeatAssignment> getSeatAssignmentsList() {
        return seatAssignmentsList;
    }

    public void setSeatAssignmentsList(List<SeatAssignment> seatAssignmentsList) {
        this.seatAssignmentsList = seatAssignmentsList;
    }
}
