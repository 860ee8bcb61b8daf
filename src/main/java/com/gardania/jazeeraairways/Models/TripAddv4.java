/*
 * Gson model of a booking snapshot holding journeys, passengers and a price breakdown. Journeys
 * nest segments, and each segment nests fares (with per-passenger-type service charges) and legs.
 * Each of these levels carries its own origin, destination, departure and arrival designator.
 * Passengers are key/value entries whose Value holds a type code, a discount code, a passenger key
 * and an optional infant, and Infant reuses Booking.Name and Booking.TravelDocuments.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TripAddv4 {


    /**
     * These lists stay null when their keys are missing, so readers must null-check.
     */
    @SerializedName("journeys")
    public List<Journey> journeys = null;
    @SerializedName("passengers")
    public List<Passenger> passengers = null;
    @SerializedName("breakdown")
    public Breakdown breakdown;

    /**
     * Map-entry form: key is the passenger key and value holds that passenger's details.
     */
    public class Passenger {

        @SerializedName("key")
        public String key;
        @SerializedName("value")
        public Value value;

    }


    /**
     * One fare on a segment, with its class codes and the charges broken down per passenger type.
     */
    public class Fare {

        @SerializedName("fareKey")
        public String fareKey;
        @SerializedName("classOfService")
        public String classOfService;
        @SerializedName("carrierCode")
        public String carrierCode;
        @SerializedName("productClass")
        public String productClass;
        @SerializedName("fareBasisCode")
        public String fareBasisCode;
        /**
         * One entry per passenger type, each listing that type's service charges.
         */
        @SerializedName("passengerFares")
        public List<PassengerFare> passengerFares = null;

    }

    public class PassengerFare {

        @SerializedName("passengerType")
        public String passengerType;
        @SerializedName("serviceCharges")
        public List<ServiceCharge> serviceCharges = null;

    }

    /**
     * A single charge line; amount and foreignAmount are boxed Floats and are null when absent.
     */
    public class ServiceCharge {

        @SerializedName("code")
        public String code;
        @SerializedName("type")
        public String type;
        @SerializedName("detail")
        public String detail;
        @SerializedName("amount")
        public Float amount;
        @SerializedName("foreignAmount")
        public Float foreignAmount;

    }

    /**
     * Flight identifier and carrier code for a segment.
     */
    public class Identifier implements Serializable{

        @SerializedName("identifier")
        public String identifier;
        @SerializedName("carrierCode")
        public String carrierCode;

    }

    /**
     * Infant travelling with a passenger, with its name and travel documents typed from Booking.
     */
    public class Infant {

        @SerializedName("name")
        public Booking.Name name;
        @SerializedName("gender")
        public String gender;
        @SerializedName("dateOfBirth")
        public String dateOfBirth;
        @SerializedName("nationality")
        public String nationality;
        @SerializedName("residentCountry")
        public String residentCountry;


        /**
         * The Java name differs from the JSON key travelDocuments; the annotation keeps the
         * mapping.
         */
        @SerializedName("travelDocuments")
        public List<Booking.TravelDocuments> travelDocumentsinfant = null;


    }

    /**
     * Passenger details; infant is null when the JSON carries no infant object.
     */
    public class Value {

        @SerializedName("passengerTypeCode")
        public String passengerTypeCode;
        @SerializedName("infant")
        public Infant infant;
        @SerializedName("discountCode")
        public String discountCode;
        @SerializedName("passengerKey")
        public String passengerKey;

    }

    /**
     * One journey; stops is a boxed Integer, so it is null when absent, and it uses Designator
     * while segments and legs use Designator_.
     */
    public class Journey {

        @SerializedName("journeyKey")
        public String journeyKey;
        @SerializedName("flightType")
        public String flightType;
        @SerializedName("stops")
        public Integer stops;
        @SerializedName("designator")
        public Designator designator;
        @SerializedName("segments")
        public List<Segment> segments = null;

    }

    public class Segment {

        @SerializedName("designator")
        public Designator_ designator;
        @SerializedName("identifier")
        public Identifier identifier;
        @SerializedName("fares")
        public List<Fare> fares = null;
        /**
         * Maps the JSON key legs to a field named legsArray.
         */
        @SerializedName("legs")
        public List<Legs> legsArray = null;

    }

    /**
     * One leg with its own designator, timing info and flight reference.
     */
    public class Legs {

        @SerializedName("legKey")
        public String legKey;
        @SerializedName("designator")
        public Designator_ designator;
        @SerializedName("legInfo")
        public LegInfo legInfo;
        @SerializedName("flightReference")
        public String flightReference;
    }

    /**
     * Times are raw strings as sent; nothing here parses or converts them.
     */
    public class LegInfo implements Serializable {

        @SerializedName("departureTimeUtc")
        public String departureTimeUtc;
        @SerializedName("arrivalTimeUtc")
        public String arrivalTimeUtc;
        @SerializedName("departureTerminal")
        public String departureTerminal;
        @SerializedName("arrivalTerminal")
        public String arrivalTerminal;
    }

    /**
     * Same four string fields as Designator, declared as a separate type for segments and legs.
     */
    public class Designator_ {

        @SerializedName("origin")
        public String origin;
        @SerializedName("destination")
        public String destination;
        @SerializedName("departure")
        public String departure;
        @SerializedName("arrival")
        public String arrival;

    }


    /**
     * Route and time designator used at journey level.
     */
    public class Designator {

        @SerializedName("origin")
        public String origin;
        @SerializedName("destination")
        public String destination;
        @SerializedName("departure")
        public String departure;
        @SerializedName("arrival")
        public String arrival;

    }
}
