package com.gardania.jazeeraairways.Models;

public class AddInfantJourneyWiseMaximumCountModel
{
    //Journey Key
    public String journeyKey;
    //If any Journey is not available in the current booking, this property will be false else it will be true
    public boolean isJourneyAvailable;
    //This will hold count of already added infants to A booking
    public int journeyAlreadyAddedInfantCountInBooking;

    /**
     * isJourneyAvailable is not set here, so a new instance starts with it false until the caller
     * marks the journey as present.
     */
    public AddInfantJourneyWiseMaximumCountModel()
    {
        journeyKey = "";
        journeyAlreadyAddedInfantCountInBooking = 0;
    }
}
