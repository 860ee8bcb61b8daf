/*
 * Gson maps a bundle-availability reply onto BundleAvailabilityResponseModel. The data path runs
 * from response to data to bookingBundleAvailability, then through each bundle's pricesByJourney
 * entries and their prices per passenger type, down to the SSRs included in each price. An
 * included SSR can appear at journey level, per segment or per leg. Each Ssr lists per-passenger
 * availability with a price and an ssrKey, and Details describes the journey, segment or leg it
 * belongs to. Apart from isBundleFareSelected, every field carries an annotated JSON key.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BundleAvailabilityResponseModel implements Serializable {


    @SerializedName("response")
    public Response response;
    /**
     * Primitive, so a reply without the success key reads as false.
     */
    @SerializedName("success")
    public boolean success;

    public class Data {
        @SerializedName("bookingBundleAvailability")
        public List<BookingBundleAvailability> bookingBundleAvailability;

    }

    /**
     * isBundleFareSelected starts false and is filled from JSON only if a key of that exact name
     * appears.
     */
    public class BookingBundleAvailability {
        @SerializedName("bundleCode")
        public String bundleCode;
        @SerializedName("hasPrice")
        public boolean hasPrice;
        @SerializedName("pricesByJourney")
        public List<PricesByJourney> pricesByJourney;
        //Additional for internal use
        public boolean isBundleFareSelected = false;
    }

    public class Identifier {
        @SerializedName("carrierCode")
        public String carrierCode;
        @SerializedName("identifier")
        public String identifier;
        @SerializedName("opSuffix")
        public Object opSuffix;
    }

    public class IncludedSsr {
        @SerializedName("bundleSsrPrice")
        public double bundleSsrPrice;
        @SerializedName("journeySsr")
        public Ssr journeySsr;
        @SerializedName("legSsrs")
        public List<Ssr> legSsrs;
        @SerializedName("segmentSsrs")
        public List<Ssr> segmentSsrs;
        @SerializedName("ssrCode")
        public String ssrCode;
        /**
         * taxTotal is read as a long, here and in Price, so the JSON value must be a whole number
         * for Gson to accept it.
         */
        @SerializedName("taxTotal")
        public long taxTotal;
    }

    public class Metadata {
        /**
         * The JSON key documentation_url maps to the camel-case field documentationURL.
         */
        @SerializedName("documentation_url")
        public String documentationURL;
    }

    public class PassengersAvailability {
        @SerializedName("key")
        public String key;
        @SerializedName("value")
        public PassengersAvailabilityValue value;
    }

    public class PassengersAvailabilityValue {
        @SerializedName("passengerKey")
        public String passengerKey;
        @SerializedName("price")
        public double price;
        @SerializedName("ssrKey")
        public String ssrKey;
    }

    /**
     * additionalSsrs, program and upgradableSsrs are typed Object, so Gson keeps whatever JSON
     * arrives in its generic map, list, string or number form.
     */
    public class Price {
        @SerializedName("additionalSsrs")
        public Object additionalSsrs;
        @SerializedName("includedSsrs")
        public List<IncludedSsr> includedSsrs;
        @SerializedName("passengerType")
        public String passengerType;
        @SerializedName("program")
        public Object program;
        @SerializedName("taxTotal")
        public long taxTotal;
        @SerializedName("totalPrice")
        public double totalPrice;
        @SerializedName("upgradableSsrs")
        public Object upgradableSsrs;
    }

    /**
     * Journey prices arrive as key and value entries; the value repeats the journeyKey and holds
     * the per-passenger-type prices.
     */
    public class PricesByJourney {
        @SerializedName("key")
        public String key;
        @SerializedName("value")
        public PricesByJourneyValue value;
    }

    public class PricesByJourneyValue {
        @SerializedName("journeyKey")
        public String journeyKey;
        @SerializedName("prices")
        public List<Price> prices;
    }

    public class Response {
        @SerializedName("data")
        public Data data;
        @SerializedName("metadata")
        public Metadata metadata;
    }

    /**
     * The same Ssr type is used for journeySsr, segmentSsrs and legSsrs; which of journeyKey,
     * segmentKey, legKey and their Details is filled depends on the JSON at that level. available
     * and limitPerPassenger are longs.
     */
    public class Ssr {
        @SerializedName("available")
        public long available;
        @SerializedName("feeCode")
        public String feeCode;
        @SerializedName("inventoryControlled")
        public boolean inventoryControlled;
        @SerializedName("journeyDetails")
        public Details journeyDetails;
        @SerializedName("journeyKey")
        public String journeyKey;
        @SerializedName("legDetails")
        public Details legDetails;
        @SerializedName("legKey")
        public String legKey;
        @SerializedName("limitPerPassenger")
        public long limitPerPassenger;
        @SerializedName("name")
        public String name;
        @SerializedName("nest")
        public String nest;
        @SerializedName("passengersAvailability")
        public List<PassengersAvailability> passengersAvailability;
        @SerializedName("seatDependent")
        public boolean seatDependent;
        @SerializedName("seatRestriction")
        public String seatRestriction;
        @SerializedName("segmentDetails")
        public Details segmentDetails;
        @SerializedName("segmentKey")
        public String segmentKey;
        @SerializedName("ssrCode")
        public String ssrCode;
        @SerializedName("ssrType")
        public String ssrType;
    }

    public class Details {
        @SerializedName("departureDate")
        public String departureDate;
        @SerializedName("destination")
        public String destination;
        @SerializedName("identifier")
        public Identifier identifier;
        @SerializedName("origin")
        public String origin;
    }
}
