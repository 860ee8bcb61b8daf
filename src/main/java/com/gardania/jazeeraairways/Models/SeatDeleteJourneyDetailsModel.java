/*
 * Plain public holder for one journey's seat data: journey names and keys, the chosen
 * SeatAssignment list, passenger and infant lists, and a checked flag. Every list stays null until
 * assigned.
 */
package com.gardania.jazeeraairways.Models;

import java.util.List;

public class SeatDeleteJourneyDetailsModel {
    public String JourneyDetails;
    public String journeyName;
    public int selectedInfantCount;
    public List<SeatAssignment> SelectedSeatList;
    public List<String> passengerKeys;
    public List<String> infantList;
    public String journeyKey;
    public boolean isJourneyChecked;
}
