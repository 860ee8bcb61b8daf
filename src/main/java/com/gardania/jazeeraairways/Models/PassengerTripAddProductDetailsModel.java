/*
 * Public-field record of a passenger's name and key, a double amount, and check and booking-flow
 * selection flags.
 */
package com.gardania.jazeeraairways.Models;

public class PassengerTripAddProductDetailsModel {
    public String passengerName,passengerKey;
    public boolean isPassengerChecked,isPassengerUnChecked,isAlreadySelectedInBookingFlow=false,isBookingFlowSelected;
    public double amount;


}
