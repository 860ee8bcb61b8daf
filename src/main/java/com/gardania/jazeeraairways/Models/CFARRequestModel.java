/*
 * Describes a JSON request body built from nested Gson-mapped classes. A session gives the
 * language, airline user id and point of sale, and a cfar block gives a request type and a list of
 * itineraries. Each itinerary carries its total price and currency, passengers, ancillaries,
 * per-type passenger pricing and slices of flight segments. Multi-word JSON keys are snake_case
 * except airlineUserId and fareBrand, which are camelCase.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CFARRequestModel{

    /**
     * Request details: the request type and the itineraries the request covers.
     */
    @SerializedName("cfar")
    public Cfar cfar;

    @SerializedName("session")
    public Session session;

    public class Session{
        @SerializedName("language")
        public String language;

        /**
         * Keeps the camelCase key airlineUserId, unlike the snake_case keys around it; editing the
         * string changes the JSON field name that is sent.
         */
        @SerializedName("airlineUserId")
        public String airlineUserID;

        @SerializedName("point_of_sale")
        public String pointOfSale;
    }

    public class Cfar{
        @SerializedName("request_type")
        public String requestType;

        /**
         * A list, so one request can hold several itineraries.
         */
        @SerializedName("itinerary")
        public List<Itinerary> itinerary;
    }

    public class Itinerary{

        /**
         * The total is sent as text, while individual_price in PassengerPricing is a double.
         */
        @SerializedName("total_price")
        public String totalPrice;

        @SerializedName("currency")
        public String currency;

        @SerializedName("passengers")
        public List<Passenger> passengers;

        /**
         * Typed as Object[], so this model does not fix the shape of the elements.
         */
        @SerializedName("ancillaries")
        public Object[] ancillaries;

        @SerializedName("passenger_pricing")
        public List<PassengerPricing> passengerPricing;

        @SerializedName("slices")
        public List<Slice> slices;
    }

    public class Passenger{
        @SerializedName("passenger_type")
        public String passengerType;

        @SerializedName("passenger_reference")
        public String passengerReference;
    }

    /**
     * Prices passengers by type: the number of passengers of one type and the price for each of
     * them.
     */
    public class PassengerPricing{

        @SerializedName("passenger_count")
        public PassengerCount passengerCount;

        @SerializedName("individual_price")
        public double individualPrice;
    }

    public class PassengerCount{
        @SerializedName("count")
        public long count;

        @SerializedName("type")
        public String type;
    }

    /**
     * A slice groups its flight segments and names a fare brand; Segment carries its own fareBrand
     * as well, so the brand can be given at either level.
     */
    public class Slice{
        @SerializedName("segments")
        public List<Segment> segments;
        @SerializedName("fareBrand")
        public String fareBrand;
    }

    public class Segment {
        @SerializedName("origin_airport")
        public String originAirport;

        @SerializedName("destination_airport")
        public String destinationAirport;

        @SerializedName("fare_class")
        public String fareClass;

        @SerializedName("validating_carrier_code")
        public String validatingCarrierCode;

        @SerializedName("flight_number")
        public String flightNumber;

        @SerializedName("arrival_date_time")
        public String arrivalDateTime;

        @SerializedName("departure_date_time")
        public String departureDateTime;

        @SerializedName("fareBrand")
        public String fareBrand;

    }

}
