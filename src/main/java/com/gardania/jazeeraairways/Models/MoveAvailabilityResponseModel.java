/*
 * Gson mapping of a move-availability response. Under data.moveAvailabilityv3 sit two parallel
 * lists. results holds trips that group journeys by market under a date, each journey
 * (ValueElement) holding segments, legs and leg SSR inventory. faresAvailable holds class of
 * service, per-passenger fares with service charges, and totals. A journey's fares carry only
 * fareAvailabilityKey and availability details, while the amounts sit in faresAvailable entries,
 * which also carry a fareAvailabilityKey.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MoveAvailabilityResponseModel {

    @SerializedName("data")
    public Data data;




    /**
     * Inside this class the simple name Data resolves to this nested class, so the data field
     * above is of this type.
     */
    public class Data {

        @SerializedName("moveAvailabilityv3")
        public MoveAvailabilityv3 moveAvailabilityv3;
    }




    /**
     * SSR inventory on a leg; counts are long, so a key missing from the JSON leaves its count at
     * 0, which reads the same as a real zero.
     */
    public class Ssr {

        @SerializedName("ssrNestCode")
        public String ssrNestCode;

        @SerializedName("sold")
        public long sold;

        @SerializedName("unitSold")
        public long unitSold;

        @SerializedName("lid")
        public long lid;

        @SerializedName("available")
        public long available;
    }



    public class LegInfo{

        @SerializedName("arrivalTerminal")
        public String arrivalTerminal;

        @SerializedName("arrivalTimeUtc")
        public String arrivalTimeUTC;

        @SerializedName("departureTerminal")
        public String departureTerminal;

        @SerializedName("departureTimeUtc")
        public String departureTimeUTC;

        @SerializedName("equipmentType")
        public String equipmentType;

        @SerializedName("equipmentTypeSuffix")
        public String equipmentTypeSuffix;

        @SerializedName("subjectToGovtApproval")
        public boolean subjectToGovtApproval;
    }

    public class Leg {
        @SerializedName("designator")
        public Designator designator;

        @SerializedName("legInfo")
        public LegInfo legInfo;

        @SerializedName("ssrs")
        public List<Ssr> ssrs;
    }

    public class Identifier {

        @SerializedName("carrierCode")
        public String carrierCode;

        @SerializedName("identifier")
        public String identifier;
    }
    public class Segment{

        @SerializedName("designator")
        public Designator designator;

        @SerializedName("identifier")
        public Identifier identifier;

        @SerializedName("isChangeOfGauge")
        public boolean isChangeOfGauge;

        @SerializedName("legs")
        public List<Leg> legs;

        @SerializedName("segmentKey")
        public String segmentKey;
    }
    public class Detail{

        @SerializedName("availableCount")
        public long availableCount;

        @SerializedName("reference")
        public String reference;

        @SerializedName("status")
        public String status;
    }

    /**
     * Availability side of a journey's fare: a fareAvailabilityKey plus details with
     * availableCount, reference and status, but no amounts.
     */
    public class FluffyFare {

        @SerializedName("details")
        public List<Detail> details;

        @SerializedName("fareAvailabilityKey")
        public String fareAvailabilityKey;
    }
    public class Designator{

        @SerializedName("arrival")
        public String arrival;

        @SerializedName("departure")
        public String departure;

        @SerializedName("destination")
        public String destination;

        @SerializedName("origin")
        public String origin;
    }
    /**
     * One journey offer; stops is a number here, where Journeys keeps it as text, so moving a
     * value between the two needs parsing or formatting.
     */
    public class ValueElement {

        @SerializedName("designator")
        public Designator designator;

        @SerializedName("fares")
        public List<FluffyFare> fares;

        @SerializedName("flightType")
        public String flightType;

        @SerializedName("journeyKey")
        public String journeyKey;

        @SerializedName("segments")
        public List<Segment> segments;

        @SerializedName("stops")
        public long stops;

        public boolean isFlyAHeadFlightSelected = false;
        public String bookingJourneyKey = "";
        public boolean isInfantCountNotAvailableForSelectFlight = false;
        public boolean isUMNRCountNotAvailableForSelectFlight = false;
    }

    public class JourneysAvailableByMarket {
        @SerializedName("key")
        public String key;

        @SerializedName("value")
        public List<ValueElement> value;
    }

    public class Trip{

        @SerializedName("date")
        public String date;

        @SerializedName("journeysAvailableByMarket")
        public List<JourneysAvailableByMarket> journeysAvailableByMarket;
    }
    public class Result{

        @SerializedName("trips")
        public List<Trip> trips;
    }
    /**
     * loyaltyTotal is a long while the money totals are double, so a fractional JSON value for it
     * makes deserialization throw.
     */
    public class Totals{

        @SerializedName("discountedTotal")
        public double discountedTotal;

        @SerializedName("fareTotal")
        public double fareTotal;

        @SerializedName("loyaltyTotal")
        public long loyaltyTotal;

        @SerializedName("publishedTotal")
        public double publishedTotal;

        @SerializedName("revenueTotal")
        public double revenueTotal;
    }

    /**
     * Amounts are double here, unlike the string amounts in Journeys.serviceCharges, so sums need
     * no parsing but do pick up binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    public class ServiceCharge {

        @SerializedName("amount")
        public double amount;

        @SerializedName("code")
        public String code;

        @SerializedName("currencyCode")
        public String currencyCode;

        @SerializedName("detail")
        public String detail;

        @SerializedName("type")
        public String type;
    }

    public class PassengerFare {
        @SerializedName("fareAmount")
        public double fareAmount;

        @SerializedName("passengerType")
        public String passengerType;

        @SerializedName("publishedFare")
        public double publishedFare;

        @SerializedName("revenueFare")
        public double revenueFare;

        @SerializedName("serviceCharges")
        public List<ServiceCharge> serviceCharges;
    }

    public class PurpleFare  {

        @SerializedName("classOfService")
        public String classOfService;

        @SerializedName("fareBasisCode")
        public String fareBasisCode;

        @SerializedName("passengerFares")
        public List<PassengerFare> passengerFares;

        @SerializedName("productClass")
        public String productClass;

        @SerializedName("travelClassCode")
        public String travelClassCode;
    }

    public class  FaresAvailableValue {

        @SerializedName("fareAvailabilityKey")
        public String fareAvailabilityKey;

        @SerializedName("fares")
        public List<PurpleFare> fares;

        @SerializedName("totals")
        public Totals totals;
    }
    public class FaresAvailable {

        @SerializedName("key")
        public String key;

        @SerializedName("value")
        public FaresAvailableValue value;
    }

    /**
     * Root of the payload under data, holding results and faresAvailable alongside the currency
     * code, the taxes-and-fees flag and bundle offers.
     */
    public class MoveAvailabilityv3{

        @SerializedName("bundleOffers")
        public List<BundleOffers> bundleOffers;

        @SerializedName("currencyCode")
        public String currencyCode;

        @SerializedName("faresAvailable")
        public List<FaresAvailable> faresAvailable;

        @SerializedName("includeTaxesAndFees")
        public boolean includeTaxesAndFees;

        @SerializedName("results")
        public List<Result> results;
    }


}
