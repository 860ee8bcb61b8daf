/*
 * Gson target for a boarding pass response by segment: a booking header with a list of passes.
 * Each pass pairs one passenger with the segments it covers, and each segment lists its legs with
 * boarding order and seat. Fields declared as Object accept any JSON shape. Boxed Boolean and
 * Integer fields stay null when the key is missing, rather than defaulting to false or zero. Name
 * supplies two display helpers built from its parts.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BoardingPassBySegmentv3 {

    @SerializedName("recordLocator")
    public String recordLocator;
    @SerializedName("currencyCode")
    public String currencyCode;
    @SerializedName("contactPhoneNumber")
    public String contactPhoneNumber;
    @SerializedName("boardingPasses")
    public List<BoardingPass> boardingPasses;

    public static class BoardingPass{
        @SerializedName("passenger")
        public Passenger passenger;
        @SerializedName("bundleCode")
        public String bundleCode;
        @SerializedName("fareBasisCode")
        public String fareBasisCode;
        @SerializedName("fareClass")
        public String fareClass;
        @SerializedName("userName")
        public String userName;
        @SerializedName("segments")
        public List<Segment> segments;
    }

    public static class Passenger{
        @SerializedName("name")
        public Name name;
        @SerializedName("barCode")
        public String barCode;
    }
    public static class Name{
        @SerializedName("title")
        public String title;
        @SerializedName("first")
        public String first;
        @SerializedName("middle")
        public Object middle;
        @SerializedName("last")
        public String last;
        @SerializedName("suffix")
        public Object suffix;

        /**
         * Title and last name fall back to empty text when null, but first is used as it is, so a
         * null first name appears as the word null. For title MR, first A and a null last name the
         * result is "MR A ", with the trailing space kept.
         */
        @Override
        public String toString(){
            return (title==null?"":title)+" "+first+" "+(last!=null?last:"");
        }
        /**
         * Needs first and last to be non-null and non-empty, or the dereference or charAt throws.
         * The leading empty string forces string concatenation, so first B and last C give "BC"
         * rather than the sum of two char codes.
         */
        public String intials(){
            return ""+first.charAt(0)+last.charAt(0);
        }
    }

    public static class Segment {
        @SerializedName("cabinOfService")
        public String cabinOfService;
        @SerializedName("classOfService")
        public String classOfService;
        @SerializedName("designator")
        public Designator designator;
        @SerializedName("boardingTime")
        public String boardingTime;
        /**
         * Boxed, so it is null when the key is absent, and unboxing it in a condition would then
         * throw.
         */
        @SerializedName("hasInfant")
        public Boolean hasInfant;
        @SerializedName("infantTicketNumber")
        public Object infantTicketNumber;
        @SerializedName("international")
        public Boolean international;
        @SerializedName("legs")
        public List<Leg> legs;
        @SerializedName("externalRecordLocator")
        public Object externalRecordLocator;

        /**
         * The JSON key productClassName is read into a field named fareClassName.
         */
        @SerializedName("productClassName")
        public String fareClassName;

        @SerializedName("externalIdentifier")
        public Object externalIdentifier;
        @SerializedName("externalClassOfService")
        public Object externalClassOfService;
        @SerializedName("departureGate")
        public String departureGate;
    }

    public static class Leg {
        @SerializedName("identifier")
        public Identifier identifier;
        @SerializedName("boarding")
        public Boarding boarding;
        @SerializedName("seat")
        public Seat seat;
        @SerializedName("subjectToGovernmentApproval")
        public Boolean subjectToGovernmentApproval;
        @SerializedName("liftStatus")
        public String liftStatus;
    }

    public static class Boarding {

        /**
         * These boxed integers stay null when the server omits them.
         */
        @SerializedName("boardingSequence")
        public Integer boardingSequence;
        @SerializedName("boardingZone")
        public Integer boardingZone;
        @SerializedName("externalBoardingZone")
        public Object externalBoardingZone;
    }

    public static class Identifier {
        @SerializedName("carrierCode")
        public String carrierCode;
        @SerializedName("identifier")
        public String identifier;
    }

    public static class Seat {
        @SerializedName("row")
        public Integer row;
        /**
         * Column is untyped while row is an Integer.
         */
        @SerializedName("column")
        public Object column;
        @SerializedName("designator")
        public String designator;
    }

    public static class Designator {
        @SerializedName("origin")
        public String origin;
        @SerializedName("destination")
        public String destination;
        @SerializedName("departure")
        public String departure;
        @SerializedName("arrival")
        public String arrival;

        @SerializedName("originStationName")
        public String originStationName;
        @SerializedName("destinationStationName")
        public String destinationStationName;
    }
}
