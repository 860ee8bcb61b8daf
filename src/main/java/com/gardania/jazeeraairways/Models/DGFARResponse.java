/*
 * Gson maps a single delay-protection offer from snake_case JSON keys onto these fields, each
 * bound through its annotation. Prices, premium, coverage and taxes stay strings, so any
 * arithmetic needs an explicit parse. The itinerary nests passengers, per-type pricing and slices
 * of flight segments, while contents carries display labels and bullet points per language.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DGFARResponse {

    @SerializedName("id")
    public String id;
    @SerializedName("request_type")
    public String requestType;
    @SerializedName("premium")
    public String premium;
    @SerializedName("coverage_percentage")
    public String coveragePercentage;
    @SerializedName("coverage")
    public String coverage;
    @SerializedName("merchandising_url")
    public String merchandisingURL;
    @SerializedName("created_date_time")
    public String createdDateTime;
    @SerializedName("contract_expiry_date_time")
    public String contractExpiryDateTime;
    /**
     * Both limits are primitives and read as 0 if their keys are missing.
     */
    @SerializedName("min_minutes_delay")
    public long minMinutesDelay;
    @SerializedName("max_hours_before_departure")
    public long maxHoursBeforeDeparture;
    @SerializedName("service_cap")
    public String serviceCap;
    @SerializedName("itinerary")
    public Itinerary itinerary;
    @SerializedName("ext_attributes")
    public EXTAttributes extAttributes;
    /**
     * Kept apart from the itinerary's own currency field; both come from the payload and nothing
     * here makes them agree.
     */
    @SerializedName("currency")
    public String currency;
    @SerializedName("taxes_total")
    public String taxesTotal;
    @SerializedName("contents")
    public Contents contents;


    /**
     * Despite its name, this type holds the content for both languages, as the Contents fields
     * show.
     */
    public class Ar {
        @SerializedName("bullet_points")
        public List<String> bulletPoints;
        @SerializedName("labels")
        public Labels labels;
    }

    public class Contents {
        @SerializedName("ar")
        public com.gardania.jazeeraairways.Models.DGFARResponse.Ar ar;
        @SerializedName("en")
        public com.gardania.jazeeraairways.Models.DGFARResponse.Ar en;
    }

    /**
     * Has no fields, so Gson reads nothing from ext_attributes beyond creating an empty object.
     */
    public class EXTAttributes {
    }

    public class Itinerary {
        @SerializedName("currency")
        public String currency;
        @SerializedName("total_price")
        public String totalPrice;
        @SerializedName("passengers")
        public List<Passenger> passengers;
        @SerializedName("passenger_pricing")
        public List<PassengerPricing> passengerPricing;
        @SerializedName("slices")
        public List<Slice> slices;
        /**
         * Typed as Object, so Gson fills each entry with its generic maps, lists, strings, numbers
         * or booleans rather than a model class.
         */
        @SerializedName("ancillaries")
        public List<Object> ancillaries;
    }

    public class Labels {
        @SerializedName("tile_title")
        public String tileTitle;
        @SerializedName("tile_product_summary")
        public String tileProductSummary;
        @SerializedName("tile_recommended")
        public String tileRecommended;
        @SerializedName("tile_powered_by")
        public String tilePoweredBy;
        @SerializedName("tile_premium_per_pax")
        public String tilePremiumPerPax;
        @SerializedName("tile_add")
        public String tileAdd;
        @SerializedName("tile_decline")
        public String tileDecline;
        @SerializedName("tile_decline_summary")
        public String tileDeclineSummary;
        @SerializedName("tile_view_terms")
        public String tileViewTerms;
    }

    public class Passenger {
        @SerializedName("passenger_reference")
        public String passengerReference;
        @SerializedName("passenger_type")
        public String passengerType;
    }

    /**
     * Count is a long and defaults to 0; type is the passenger type string paired with it.
     */
    public class PassengerCount {
        @SerializedName("type")
        public String type;
        @SerializedName("count")
        public long count;
    }

    /**
     * Pairs a passenger type and count with a per-passenger price string; a group total, if
     * needed, is count times the parsed price, for example 2 × 12.500 = 25.000.
     */
    public class PassengerPricing {
        @SerializedName("passenger_count")
        public PassengerCount passengerCount;
        @SerializedName("individual_price")
        public String individualPrice;
    }

    public class Slice {
        @SerializedName("fare_brand")
        public String fareBrand;
        @SerializedName("segments")
        public List<Segment> segments;
    }

    /**
     * Dates and times are kept as raw strings, and fare_brand appears again per segment in
     * addition to the slice's own value.
     */
    public class Segment {
        @SerializedName("cabin")
        public String cabin;
        @SerializedName("destination_airport")
        public String destinationAirport;
        @SerializedName("origin_airport")
        public String originAirport;
        @SerializedName("departure_date_time")
        public String departureDateTime;
        @SerializedName("arrival_date_time")
        public String arrivalDateTime;
        @SerializedName("segment_id")
        public String segmentID;
        @SerializedName("flight_number")
        public String flightNumber;
        @SerializedName("validating_carrier_code")
        public String validatingCarrierCode;
        @SerializedName("fare_brand")
        public String fareBrand;
    }
}
