/*
 * Gson data model for a future-trips reply. The root holds a success flag and futureTripResponse,
 * whose data.bookingsv2 carries the booking's record locator, its passengers and its journeys.
 * Each journey lists segments, each segment lists fares and per-passenger segment entries, and
 * those entries hold seats. Passengers and seats are joined only through matching passengerKey
 * strings, not object references. All fields are public and filled by reflection, with no methods
 * or checks.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyBoardingPassFutureTripsResponse {

    /**
     * Gson sets this from the "futureTripResponse" key and leaves it null when the key is absent,
     * so readers must null-check each level before reaching data.bookingsv2.
     */
    @SerializedName("futureTripResponse")
    public FutureTripResponse futureTripResponse;

    /**
     * A missing "success" key leaves this false, which reads the same as an explicit failure.
     */
    @SerializedName("success")
    public boolean success;

    public class Seat {

        @SerializedName("arrivalStation")
        public String arrivalStation;
        @SerializedName("compartmentDesignator")
        public String compartmentDesignator;
        @SerializedName("departureStation")
        public String departureStation;
        @SerializedName("passengerKey")
        public String passengerKey;
        /**
         * This is a primitive long, so an absent penalty reads as 0 rather than null.
         */
        @SerializedName("penalty")
        public long penalty;
        @SerializedName("unitDesignator")
        public String unitDesignator;
        @SerializedName("unitKey")
        public String unitKey;

    }

    /**
     * The passenger details sit one level down, under the "value" key, in PassengerValue.
     */
    public class Passenger {

        @SerializedName("value")
        public PassengerValue value;

    }

    public class Data {

        @SerializedName("bookingsv2")
        public Bookingsv2 bookingsv2;

    }

    public class Fare {

        @SerializedName("fareKey")
        public String fareKey;
        @SerializedName("productClass")
        public String productClass;
        @SerializedName("travelClassCode")
        public String travelClassCode;
    }

    /**
     * fares is an array while passengerSegment is a List; either is null when its key is missing.
     */
    public class Segment {

        @SerializedName("designator")
        public SegmentDesignator designator;
        @SerializedName("fares")
        public Fare[] fares;
        @SerializedName("identifier")
        public Identifier identifier;
        /**
         * Each entry is a key/value pair, and its key string is kept exactly as received.
         */
        @SerializedName("passengerSegment")
        public List<PassengerSegment> passengerSegment;
        @SerializedName("segmentKey")
        public String segmentKey;
    }

    public class FutureTripResponse {

        @SerializedName("data")
        public Data data;

    }

    public class Journey {

        @SerializedName("designator")
        public JourneyDesignator designator;
        @SerializedName("journeyKey")
        public String journeyKey;
        @SerializedName("segments")
        public List<Segment> segments;
    }

    public class Name {

        @SerializedName("first")
        public String first;
        @SerializedName("last")
        public String last;
        @SerializedName("title")
        public String title;

    }

    /**
     * passengerKey here is the string that Seat.passengerKey refers back to.
     */
    public class PassengerValue {

        @SerializedName("info")
        public Info info;
        @SerializedName("name")
        public Name name;
        @SerializedName("passengerKey")
        public String passengerKey;
        @SerializedName("passengerTypeCode")
        public String passengerTypeCode;

    }

    public class PassengerSegmentValue {

        @SerializedName("liftStatus")
        public String liftStatus;
        @SerializedName("seats")
        public Seat[] seats;

    }

    public class SegmentDesignator {

        @SerializedName("arrival")
        public String arrival;
        /**
         * Gson matches the annotation text "arrivalTimeUtc", not the field name, so the field can
         * be renamed but the annotation must keep this spelling. The times stay unparsed strings.
         */
        @SerializedName("arrivalTimeUtc")
        public String arrivalTimeUTC;
        @SerializedName("departure")
        public String departure;
        @SerializedName("departureTimeUtc")
        public String departureTimeUTC;
        @SerializedName("destination")
        public String destination;
        /**
         * The key must stay "jurneyDuration" exactly as annotated, or Gson leaves this null.
         */
        @SerializedName("jurneyDuration")
        public String jurneyDuration;
        @SerializedName("origin")
        public String origin;

    }

    /**
     * Passengers sit beside journeys rather than inside them, so per-segment seat data reaches a
     * passenger only through passengerKey.
     */
    public class Bookingsv2 {

        @SerializedName("journeys")
        public List<Journey> journeys;
        @SerializedName("passengers")
        public List<Passenger> passengers;
        @SerializedName("recordLocator")
        public String recordLocator;

    }

    public class Info {

        @SerializedName("dateOfBirth")
        public String dateOfBirth;
        @SerializedName("gender")
        public String gender;
        @SerializedName("nationality")
        public String nationality;
        @SerializedName("residentCountry")
        public String residentCountry;

    }

    /**
     * This has the same shape as SegmentDesignator but without the UTC time fields.
     */
    public class JourneyDesignator {

        @SerializedName("arrival")
        public String arrival;
        @SerializedName("departure")
        public String departure;
        @SerializedName("destination")
        public String destination;
        @SerializedName("jurneyDuration")
        public String jurneyDuration;
        @SerializedName("origin")
        public String origin;

    }

    public class PassengerSegment {

        @SerializedName("key")
        public String key;
        @SerializedName("value")
        public PassengerSegmentValue value;

    }

    public class Identifier {

        @SerializedName("carrierCode")
        public String carrierCode;
        @SerializedName("identifier")
        public String identifier;

    }

}
