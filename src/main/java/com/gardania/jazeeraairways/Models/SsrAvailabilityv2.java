/*
 * Gson-mapped availability response that groups offered service items at three levels: per
 * journey, per segment and per leg. Each level pairs a key and a LegDetails block (origin,
 * destination, departure date, carrier identifier) with a list of Meals entries. Each Meals entry
 * carries per-passenger availability and price through PassengersAvailability and Value. Meals
 * also holds unannotated client-side fields that record a passenger's selection, its count and
 * display text, and copy() yields an independent entry whose client fields can change without
 * touching the original. Every type implements Serializable so the whole tree can go through Java
 * serialization.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SsrAvailabilityv2 implements Serializable {
    /**
     * Each of the three lists stays null when its key is absent from the JSON, so readers must
     * null-check before iterating.
     */
    @SerializedName("journeySsrs")
    public List<JourneySSr> journeySsrs = null;
    @SerializedName("segmentSsrs")
    public List<SegmentSsr> segmentSsrs = null;
    @SerializedName("legSsrs")
    public List<LegSsr> legSsrs = null;

    /**
     * Items offered on one leg, found by legKey; legDetails uses the same LegDetails shape as the
     * segment and journey levels.
     */
    public static class LegSsr implements Serializable {
        @SerializedName("legKey")
        public String legKey;
        @SerializedName("legDetails")
        public LegDetails legDetails;
        @SerializedName("ssrs")
        public List<Meals> ssrs = null;
    }
    /**
     * Items offered on one segment; segmentDetails is typed LegDetails, so segments and legs
     * expose identical route fields.
     */
    public static class SegmentSsr implements Serializable{
        @SerializedName("segmentKey")
        public String segmentKey;

        @SerializedName("segmentDetails")
        public LegDetails segmentDetails;

        @SerializedName("ssrs")
        public List<Meals> ssrs = null;

    }
    /**
     * Route block shared by all three levels; departureDate is kept as the raw JSON string and is
     * not parsed here.
     */
    public static class LegDetails implements Serializable{
        @SerializedName("identifier")
        public Identifier identifier;

        @SerializedName("origin")
        public String origin;

        @SerializedName("destination")
        public String destination;

        @SerializedName("departureDate")
        public String departureDate;
    }
    /**
     * Unlike LegSsr and SegmentSsr this is a non-static inner class, so building one outside Gson
     * needs an enclosing SsrAvailabilityv2 instance.
     */
    public class JourneySSr implements Serializable {

        @SerializedName("journeyKey")
        public String journeyKey;

        @SerializedName("journeyDetails")
        public LegDetails journeyDetails;

        @SerializedName("ssrs")
        public List<Meals> ssrs = null;

    }

    /**
     * Flight identifier plus carrier code nested inside LegDetails; also a non-static inner class.
     */
    public class Identifier implements Serializable {

        @SerializedName("identifier")
        public String identifier;

        @SerializedName("carrierCode")
        public String carrierCode;
    }

    /**
     * Element type of every ssrs list in this model, whatever its ssrType, so the class name does
     * not limit it to meals.
     */
    public static class Meals implements Serializable {

        @SerializedName("ssrCode")
        public String ssrCode;
        /**
         * One entry per passenger, each a key with a Value carrying that passenger's key, price,
         * lift status and ssr key.
         */
        @SerializedName("passengersAvailability")
        public List<PassengersAvailability> passengersAvailability = null;
        @SerializedName("ssrType")
        public String ssrType;
        @SerializedName("name")
        public String name;
        /**
         * Boxed Integers stay null when the key is missing, so unboxing them without a check
         * throws NullPointerException.
         */
        @SerializedName("limitPerPassenger")
        public Integer limitPerPassenger;
        @SerializedName("available")
        public Integer available;
        /**
         * Boxed Booleans for the same reason: null means the response did not say, not false.
         */
        @SerializedName("inventoryControlled")
        public Boolean inventoryControlled;
        @SerializedName("seatDependent")
        public Boolean seatDependent;
        @SerializedName("feeCode")
        public String feeCode;
        @SerializedName("nest")
        public String nest;
        @SerializedName("seatRestriction")
        public String seatRestriction;
        public String origin;
        public String destination;
        public String discount;
        public String oldPrice;
        public boolean isExisting;
        /**
         * Explicitly false, which matches the default for a boolean field.
         */
        public boolean isCategorySelected=false;
        public String category, subCategory, itemName;
        public String passengerKey;
        /**
         * Starts at 0; no bound is enforced here against limitPerPassenger or available.
         */
        public int count;
        public String ssrKey;
        public String segmentKey;
        public String sectors;
        public String segmentType;
        public String flightReference;

        public String enCategory, enSubCategory, enItemName;
        public boolean inBundle;
        public String getPassengerKey() {
            return passengerKey;
        }

        public void setPassengerKey(String passengerKey) {
            this.passengerKey = passengerKey;
        }

        public String getSectors() {
            return sectors;
        }

        public void setSectors(String sectors) {
            this.sectors = sectors;
        }

        /**
         * Includes the server fields plus origin, destination, isExisting, passengerKey, count,
         * ssrKey, segmentKey and segmentType; category, item names, discount, oldPrice, sectors,
         * flightReference and inBundle are left out.
         */
        @Override
        public String toString() {
            return "Meals{" +
                    "ssrCode='" + ssrCode + '\'' +
                    ", passengersAvailability=" + passengersAvailability +
                    ", ssrType='" + ssrType + '\'' +
                    ", name='" + name + '\'' +
                    ", limitPerPassenger=" + limitPerPassenger +
                    ", available=" + available +
                    ", inventoryControlled=" + inventoryControlled +
                    ", seatDependent=" + seatDependent +
                    ", feeCode='" + feeCode + '\'' +
                    ", nest='" + nest + '\'' +
                    ", seatRestriction='" + seatRestriction + '\'' +
                    ", origin='" + origin + '\'' +
                    ", destination='" + destination + '\'' +
                    ", isExisting=" + isExisting +
                    ", passengerKey='" + passengerKey + '\'' +
                    ", count=" + count +
                    ", ssrKey='" + ssrKey + '\'' +
                    ", segmentKey='" + segmentKey + '\'' +
                    ", segmentType='" + segmentType + '\'' +
                    '}';
        }

        /**
         * Copies every field declared in Meals one by one, so a new field must be added here too
         * or copies will carry its default instead.
         */
        public Meals copy() {
            Meals meals = new Meals();
            meals.ssrCode = ssrCode;
            // Only the list reference is copied, so the copy and the original share one
            // passengersAvailability list and changes to its entries show in both.
            meals.passengersAvailability = passengersAvailability;
            meals.ssrType = ssrType;
            meals.name = name;
            meals.limitPerPassenger = limitPerPassenger;
            meals.available = available;
            meals.inventoryControlled = inventoryControlled;
            meals.seatDependent = seatDependent;
            meals.feeCode = feeCode;
            meals.nest = nest;
            meals.seatRestriction = seatRestriction;
            meals.origin = origin;
            meals.destination = destination;
            meals.isExisting = isExisting;
            meals.category = category;
            meals.subCategory = subCategory;
            meals.itemName = itemName;
            meals.discount = discount;
            meals.oldPrice = oldPrice;
            meals.enCategory = enCategory;
            meals.enSubCategory = enSubCategory;
            meals.enItemName = enItemName;
            meals.passengerKey = passengerKey;
            meals.count = count;
            meals.ssrKey = ssrKey;
            meals.segmentKey = segmentKey;
            meals.segmentType = segmentType;
            meals.sectors = sectors;
            meals.flightReference = flightReference;
            meals.inBundle = inBundle;
            meals.isCategorySelected=isCategorySelected;
            return meals;
        }
    }

    /**
     * Key/value pair in map-entry form; key identifies the passenger and value holds that
     * passenger's offer.
     */
    public class PassengersAvailability implements Serializable {

        @SerializedName("key")
        public String key;
        @SerializedName("value")
        public Value value;

    }

    /**
     * Per-passenger offer detail; price is a boxed Float and is null when the response omits it.
     */
    public class Value implements Serializable {

        @SerializedName("passengerKey")
        public String passengerKey;
        @SerializedName("liftStatus")
        public String liftStatus;
        @SerializedName("price")
        public Float price;
        @SerializedName("ssrCode")
        public String ssrCode;
        @SerializedName("ssrKey")
        public String ssrKey;

    }

}
