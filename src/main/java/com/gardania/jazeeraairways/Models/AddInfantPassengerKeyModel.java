/*
 * Plain data holder for one infant linked to a passenger and journey; every field starts as null.
 */
package com.gardania.jazeeraairways.Models;

public class AddInfantPassengerKeyModel
{
    public String passengerKey;
    public String firstName;
    public String lastName;
    public String gender;
    public String journeyKey;
    public String dateOfBirth;
    public String title;
    public String declaredGender;
    public String nationality;
}
