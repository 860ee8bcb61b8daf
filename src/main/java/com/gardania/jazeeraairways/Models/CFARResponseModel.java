/*
 * Describes a JSON response built from nested Gson-mapped classes. It holds the offer's UUID id,
 * request type, creation and contract-expiry times, premium, taxes, currency and coverage figures,
 * and terms and merchandising links. It also holds the itinerary it was priced for and display
 * text in English and Arabic. Amounts, percentages and times are all kept as strings, so
 * arithmetic or date handling needs parsing first. The itinerary follows the request model's
 * layout but has no passengers, ancillaries or fare brands.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.UUID;

public class CFARResponseModel {

    @SerializedName("request_type")
    public String requestType;

    @SerializedName("contents")
    public Contents contents;

    /**
     * Gson parses this key into a UUID, so a value that is not in UUID form makes parsing fail.
     */
    @SerializedName("id")
    public UUID id;

    @SerializedName("contract_expiry_date_time")
    public String contractExpiryDateTime;

    @SerializedName("created_date_time")
    public String createdDateTime;

    @SerializedName("itinerary")
    public Itinerary itinerary;

    /**
     * Premium, taxes and coverage values arrive as text; parse them before comparing or adding.
     */
    @SerializedName("premium")
    public String premium;

    @SerializedName("currency")
    public String currency;


    @SerializedName("taxes_total")
    public String taxesTotal;

    @SerializedName("coverage")
    public String coverage;

    @SerializedName("coverage_extension")
    public String coverageExtension;

    @SerializedName("coverage_percentage")
    public String coveragePercentage;


    @SerializedName("terms_conditions_url")
    public String termsConditionsURL;

    @SerializedName("merchandising_url")
    public String merchandisingURL;

    /**
     * Echoes the priced itinerary, without the passengers, ancillaries or fare brands that the
     * request carries.
     */
    public class Itinerary{

        @SerializedName("total_price")
        public String totalPrice;

        @SerializedName("currency")
        public String currency;

        @SerializedName("passenger_pricing")
        public List<PassengerPricing> passengerPricing;

        @SerializedName("slices")
        public List<Slice> slices;
    }

    public class PassengerPricing{

        @SerializedName("passenger_count")
        public PassengerCount passengerCount;

        /**
         * Kept as text here, while the request model sends the same key as a double.
         */
        @SerializedName("individual_price")
        public String individualPrice;
    }

    public class PassengerCount{
        @SerializedName("count")
        public long count;

        @SerializedName("type")
        public String type;
    }

    public class Slice{

        @SerializedName("segments")
        public List<Segment> segments;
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
    }

    /**
     * Holds the same content in two languages under "en" and "ar"; both use the Ar type, so both
     * share one layout.
     */
    public class Contents{

        @SerializedName("en")
        public Ar en;

        @SerializedName("ar")
        public Ar ar;
    }

    /**
     * One language's content: a list of bullet-point lines and a set of labels.
     */
    public class Ar {

        @SerializedName("bullet_points")
        public List<String> bulletPoints;

        @SerializedName("labels")
        public Labels labels;
    }

    /**
     * Label strings for a tile, read from keys that all begin with "tile_".
     */
    public class Labels {

        @SerializedName("tile_title")
        public String tileTitle;

        @SerializedName("tile_view_terms")
        public String tileViewTerms;

        @SerializedName("tile_decline")
        public String tileDecline;

        @SerializedName("tile_decline_summary")
        public String tileDeclineSummary;

        @SerializedName("tile_powered_by")
        public String tilePoweredBy;

        @SerializedName("tile_recommended")
        public String tileRecommended;

        @SerializedName("tile_coverage_percentage")
        public String tileCoveragePercentage;

        @SerializedName("tile_premium_per_pax")
        public String tilePremiumPerPax;
    }

}
