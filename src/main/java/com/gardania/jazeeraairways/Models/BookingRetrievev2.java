/*
 * Gson maps a retrieved booking onto BookingRetrievev2. It holds a record locator, a passenger
 * list, and journeys that nest segments, legs, fares and per-segment passenger entries. The same
 * Value class carries a passenger in the top-level passengers list and inside each segment's
 * passengerSegment list. There, segment-level fields such as liftStatus, isChekedIn, segmentKey
 * and ssrs can be filled. Designator is shared by journeys and segments for origin, destination
 * and their times. Infant borrows Booking.Name, which gives infant names toString and intials,
 * while Value uses the plainer local Name.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BookingRetrievev2 implements Serializable {
    @SerializedName("journeys")
    public List<Journey> journeys;
    @SerializedName("passengers")
    public List<Passenger> passengers;
    @SerializedName("recordLocator")
    public String recordLocator;

    public class Designator implements Serializable {
        @SerializedName("arrival")
        public String arrival;
        /**
         * Departure and arrival times stay raw strings exactly as received; no parsing or time
         * zone handling happens here.
         */
        @SerializedName("arrivalTimeUtc")
        public String arrivalTimeUtc;
        @SerializedName("departure")
        public String departure;
        @SerializedName("departureTimeUtc")
        public String departureTimeUtc;
        @SerializedName("destination")
        public String destination;
        @SerializedName("origin")
        public String origin;
    }

    public class Fare implements Serializable {
        @SerializedName("fareKey")
        public String fareKey;
        @SerializedName("productClass")
        public String productClass;
        @SerializedName("travelClassCode")
        public String travelClassCode;
    }

    public class Identifier implements Serializable {
        @SerializedName("carrierCode")
        public String carrierCode;
        @SerializedName("identifier")
        public String identifier;
    }

    public class Infant implements Serializable {
        @SerializedName("dateOfBirth")
        public String dateOfBirth;
        @SerializedName("gender")
        public String gender;
        /**
         * Typed as Booking.Name rather than this file's Name, so infant names expose toString and
         * intials; the two Name classes are separate types and cannot be assigned to each other.
         */
        @SerializedName("name")
        public Booking.Name name;
        @SerializedName("nationality")
        public String nationality;
        @SerializedName("residentCountry")
        public String residentCountry;
    }

    public class Info implements Serializable {
        @SerializedName("dateOfBirth")
        public String dateOfBirth;
        @SerializedName("gender")
        public String gender;
        @SerializedName("nationality")
        public String nationality;
        @SerializedName("residentCountry")
        public String residentCountry;
    }

    public class Journey implements Serializable {
        @SerializedName("designator")
        public Designator designator;
        @SerializedName("journeyKey")
        public String journeyKey;
        @SerializedName("segments")
        public List<Segment> segments;
        /**
         * Primitive int, so a missing stops key reads as 0, the same as an explicit zero.
         */
        @SerializedName("stops")
        public int stops;

    }

    public class Legs implements Serializable {
        @SerializedName("legInfo")
        public LegInfo legInfo;
    }

    public class LegInfo implements Serializable {
        @SerializedName("arrivalTerminal")
        public String arrivalTerminal;
        @SerializedName("arrivalTimeUtc")
        public String arrivalTimeUtc;
        @SerializedName("departureTerminal")
        public String departureTerminal;
        @SerializedName("departureTimeUtc")
        public String departureTimeUtc;
    }

    /**
     * Has no middle or suffix and no toString, so printing it gives Object's default
     * class-and-hash text rather than a name.
     */
    public class Name implements Serializable {
        @SerializedName("first")
        public String first;
        @SerializedName("last")
        public String last;
        @SerializedName("title")
        public String title;
    }

    public class Passenger implements Serializable {
        @SerializedName("value")
        public Value value;
    }

    /**
     * value has no annotation, but its field name already matches the key value.
     */
    public class PassengerSegment implements Serializable {
        @SerializedName("key")
        public String key;
        public Value value;
    }

    public class Segment implements Serializable {
        @SerializedName("designator")
        public Designator designator;
        @SerializedName("fares")
        public List<Fare> fares;
        @SerializedName("identifier")
        public Identifier identifier;
        @SerializedName("legs")
        public List<Legs> legs;
        @SerializedName("passengerSegment")
        public List<PassengerSegment> passengerSegment;
        /**
         * Unannotated, so it is filled only from a JSON key named pnr.
         */
        public String pnr;
        @SerializedName("segmentKey")
        public String segmentKey;
    }

    public class Ssr implements Serializable {
        @SerializedName("ssrCode")
        public String ssrCode;
        @SerializedName("ssrKey")
        public String ssrKey;
    }

    public class Value implements Serializable {
        @SerializedName("bundleCode")
        public String bundleCode;
        @SerializedName("infant")
        public Infant infant;
        @SerializedName("info")
        public Info info;
        /**
         * The JSON key must use this exact spelling, isChekedIn. As a boxed Boolean the field
         * stays null when absent, which is distinct from false.
         */
        @SerializedName("isChekedIn")
        public Boolean isChekedIn;
        /**
         * liftStatus and segmentKey have no annotation and are read from keys of those exact
         * names.
         */
        public String liftStatus;
        @SerializedName("name")
        public Name name;
        @SerializedName("passengerKey")
        public String passengerKey;
        @SerializedName("passengerTypeCode")
        public String passengerTypeCode;
        public String segmentKey;
        @SerializedName("ssrs")
        public List<Ssr> ssrs;
    }
}
