/*
 * Holds one journey as Gson reads it from JSON: a designator with route and times, a list of
 * segments, and under each segment its fares, legs and per-passenger records. Pricing runs
 * Journeys → segments → fares → passengerFares → serviceCharges, while booked extras run segments
 * → PassengerSegment → Value → Seats and Ssrs. Most nested types are inner classes, so each
 * instance is tied to an enclosing Journeys. Ssrs alone is static and adds client-side fields,
 * purchase flags and equality by ssrKey, so it can also stand alone as a selection record. Every
 * type is Serializable, so a whole tree can go through Java serialization.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class Journeys implements Serializable{

   /**
    * Journey-level route and times; each segment carries its own designator of the same type.
    */
   @SerializedName("designator")
    public Designator designator;

    @SerializedName("flightType")
    public String flightType;

    @SerializedName("journeyKey")
    public String journeyKey;

    /**
     * Stop count arrives as text here, unlike the numeric stops in
     * MoveAvailabilityResponseModel.ValueElement.
     */
    @SerializedName("stops")
    public String stops;

    @SerializedName("segments")
    public List<segments> segments;

public boolean isFlyAHeadJourneySelected = false;


    /**
     * Inner class: each instance carries a hidden link to an enclosing Journeys, and Java
     * serialization writes that Journeys out with it. Times and stations are plain strings, so any
     * date comparison needs parsing first.
     */
    public class Designator implements Serializable{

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
     * One segment of the journey, with its own designator, carrier identifier, fare list, legs and
     * the per-passenger records in passengerSegment.
     */
    public class segments  implements Serializable{


        @SerializedName("cabinOfService")
        public String cabinOfService;

        @SerializedName("changeReasonCode")
        public String changeReasonCode;

        @SerializedName("channelType")
        public String channelType;

        @SerializedName("designator")
        public Designator designator;

        @SerializedName("externalIdentifier")
        public String externalIdentifier;

        @SerializedName("fares")
        public List<fares> fares;

        @SerializedName("flightReference")
        public String flightReference;

        @SerializedName("identifier")
        public Identifier identifier;

        @SerializedName("international")
        public boolean international;

        @SerializedName("isBlocked")
        public boolean isBlocked;

        @SerializedName("isChangeOfGauge")
        public boolean isChangeOfGauge;

        @SerializedName("isConfirming")
        public boolean isConfirming;

        @SerializedName("isSeatmapViewable")
        public boolean isSeatmapViewable;

        @SerializedName("isStandby")
        public boolean isStandby;

        /**
         * The JSON key legs binds to legsArray, so the field can be renamed freely but the
         * annotation value must stay legs.
         */
        @SerializedName("legs")
        public List<Legs> legsArray;

        /**
         * Key/value entries whose Value holds one passenger's key, bundle code, seats and SSRs.
         */
        @SerializedName("passengerSegment")
        public List<PassengerSegment> passengerSegment;

        @SerializedName("priorityCode")
        public String priorityCode;

        @SerializedName("salesDate")
        public String salesDate;

        @SerializedName("segmentType")
        public String segmentType;

        public String segmentKey;


    }

    public class PassengerSegment implements Serializable{

        @SerializedName("key")
        public String key;

        @SerializedName("value")
        public Value value;
    }





    public class Identifier implements Serializable{

        @SerializedName("carrierCode")
        public String carrierCode;


        @SerializedName("identifier")
        public String identifier;
    }

    /**
     * One fare for the segment; passengerFares splits it by passenger type, each with its own
     * service charges.
     */
    public class fares implements Serializable{


        @SerializedName("carrierCode")
        public String carrierCode;

        @SerializedName("classOfService")
        public String classOfService;

        /**
         * Typed Object, so Gson fills it with whatever the JSON holds there (string, number,
         * boolean, map, list or null); callers must check the runtime type before casting.
         * ruleTariff below works the same way.
         */
        @SerializedName("crossReferenceClassOfService")
        public Object crossReferenceClassOfService;


        @SerializedName("downgradeAvailable")
        public boolean downgradeAvailable;

        @SerializedName("fareApplicationType")
        public String fareApplicationType;

        @SerializedName("fareBasisCode")
        public String fareBasisCode;

        @SerializedName("fareClassOfService")
        public String fareClassOfService;

        @SerializedName("fareKey")
        public String fareKey;

        /**
         * fareLink and fareSequence are int, so a key missing from the JSON leaves them at 0,
         * which reads the same as a real zero.
         */
        @SerializedName("fareLink")
        public int fareLink;

        @SerializedName("fareSequence")
        public int fareSequence;

        @SerializedName("fareStatus")
        public String fareStatus;

        @SerializedName("inboundOutBound")
        public String inboundOutBound;

        @SerializedName("isAllotmentMarketFare")
        public boolean isAllotmentMarketFare;

        @SerializedName("isGoverning")
        public boolean isGoverning;

        @SerializedName("originalClassOfService")
        public String originalClassOfService;

        @SerializedName("passengerFares")
        public List<passengerFares> passengerFares;

        @SerializedName("productClass")
        public String productClass;

        @SerializedName("ruleNumber")
        public String ruleNumber;

        @SerializedName("ruleTariff")
        public Object ruleTariff;


        @SerializedName("travelClassCode")
        public String travelClassCode;
    }

    public class Value implements Serializable{

        @SerializedName("passengerKey")
        public String passengerKey;

        @SerializedName("bundleCode")
        public String bundleCode;

        @SerializedName("seats")
        public List<Seats> seats;

        @SerializedName("ssrs")
        public List<Ssrs> ssrs;

        public String liftStatus;
    }

    public class Seats implements Serializable{

        @SerializedName("unitDesignator")
        public String unitDesignator;

        @SerializedName("unitKey")
        public String unitKey;
    }

    /**
     * Static nested class, so unlike its siblings it can be created without a Journeys. Besides
     * the mapped SSR fields it holds client-side copies of journey, segment and flight details, a
     * price and purchase flags, and it bases identity on ssrKey alone.
     */
    public static class Ssrs implements Serializable{


        @SerializedName("count")
        public  String count;


        @SerializedName("feeCode")
        public  String feeCode;

        @SerializedName("inBundle")
        public boolean inBundle;

        @SerializedName("isConfirmed")
        public boolean isConfirmed;

        @SerializedName("market")
        public Market market;

        @SerializedName("note")
        public String note;

        @SerializedName("passengerKey")
        public String passengerKey;

        @SerializedName("ssrCode")
        public String ssrCode;

        @SerializedName("ssrKey")
        public String ssrKey;

        public String journeyKey,passengerTypeCode,segmentKey,ssrName,ssrType,seatDesignator,flightReference,flightNo,origin,destination,departure;

        public float price;

        public List<segments> segments;

        public boolean isAlreadyAddedAmount,isAlreadypurchased;

        public boolean isAlreadyExist=false;

        /**
         * Package-private, so code outside this package reaches it only through the accessors
         * below; isChangeFlightMealsurchased is public and also has accessors, so both routes
         * write the same field.
         */
        boolean isBookingBaggagePurchased;

        public boolean isMdfyBagagePurchased;
        public boolean isChangeFlightMealsurchased;
        public boolean isChngMealsPurchased;

        public boolean isChangeFlightMealsurchased() {
            return isChangeFlightMealsurchased;
        }

        public void setChangeFlightMealsurchased(boolean changeFlightMealsurchased) {
            isChangeFlightMealsurchased = changeFlightMealsurchased;
        }

        public boolean isBookingBaggagePurchased() {
            return isBookingBaggagePurchased;
        }

        public void setBookingBaggagePurchased(boolean bookingBaggagePurchased) {
            isBookingBaggagePurchased = bookingBaggagePurchased;
        }

        /**
         * Equality uses ssrKey only: two Ssrs with the same ssrKey are equal even if price, flags
         * or passenger differ, and two with a null ssrKey equal each other. List.contains,
         * List.remove and hashed sets therefore treat a re-created SSR with the same key as the
         * one already present.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Ssrs)) return false;
            Ssrs ssrs = (Ssrs) o;
            return Objects.equals(ssrKey, ssrs.ssrKey);
        }

        /**
         * Matches equals by hashing ssrKey only; a null key hashes to 31, since Objects.hash over
         * one null element gives 31 * 1 + 0. Changing ssrKey after the object goes into a HashSet
         * or a HashMap key leaves it in the wrong bucket.
         */
        @Override
        public int hashCode() {
            return Objects.hash(ssrKey);
        }
    }

    public class Market implements  Serializable{


        public String destination,origin;
    }

    public class passengerFares implements Serializable{


        @SerializedName("passengerType")
        public String passengerType;

        @SerializedName("serviceCharges")
        public List<serviceCharges> serviceCharges;
    }

    /**
     * Every amount here, foreignAmount included, is a string, so totals need parsing first, e.g.
     * "12.500" through Float.parseFloat gives 12.5.
     */
    public class serviceCharges  implements Serializable{


        @SerializedName("amount")
        public String amount;

        @SerializedName("code")
        public String code;

        @SerializedName("collectType")
        public String collectType;

        @SerializedName("currencyCode")
        public String currencyCode;

        @SerializedName("detail")
        public String detail;

        @SerializedName("foreignAmount")
        public String foreignAmount;

        @SerializedName("foreignCurrencyCode")
        public String foreignCurrencyCode;

        @SerializedName("ticketCode")
        public String ticketCode;

        @SerializedName("type")
        public String type;





    }

    /**
     * One leg of a segment; its JSON ssrs list binds to ssrcount and holds FSLegsSSR entries.
     */
    public class Legs implements Serializable{


        @SerializedName("flightReference")
        public String flightReference;

        @SerializedName("legInfo")
        public LegInfo legInfo;

        @SerializedName("legKey")
        public String legKey;

        @SerializedName("ssrs")
        public List<FSLegsSSR> ssrcount;


    }

    /**
     * Leg terminals and UTC times as strings, plus prbcCode.
     */
    public class LegInfo implements Serializable{


        @SerializedName("arrivalTerminal")
        public String arrivalTerminal;

        @SerializedName("arrivalTimeUtc")
        public String arrivalTimeUtc;

        @SerializedName("departureTerminal")
        public String departureTerminal;

        @SerializedName("departureTimeUtc")
        public String departureTimeUtc;

        @SerializedName("prbcCode")
        public String prbcCode;
    }
}
