/*
 * Builds an order request with a bundle offer id, booking reference, client reference id, price
 * and currency. It also holds one purchase entry per passenger, naming the passenger and listing
 * product strings.
 */
package com.gardania.jazeeraairways.Models;

import java.util.ArrayList;
import java.util.List;

public class CreatOrderApiRequestModel {
    public String bundleOffId;
    public String bookingReference;
    public String clientReferenceId;
    public double price;
    public String currency;
    /**
     * Starts as an empty ArrayList, so callers can add entries right away without a null check.
     */
    public List<PassengerPurchases> passengerPurchases = new ArrayList<>();

    public class PassengerPurchases {
        public Passenger passenger;
        public List<String> products = new ArrayList<>();

        /**
         * Has no SerializedName annotations, so Gson uses the Java names as written, including the
         * capitalized CheckedInBags.
         */
        public class Passenger{
            public String firstName;
            public String lastName;
            public String email;
            public String phoneNumber;
            public String dateOfBirth;
            public String gender;
            public String ageCategory;
            public int CheckedInBags;
            public String citizenShip;
        }
    }
}
