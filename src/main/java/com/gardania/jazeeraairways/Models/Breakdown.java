/*
 * Gson maps a booking's price breakdown onto Breakdown. It carries top-level totals and balances,
 * journey totals, passenger totals and a per-passenger list. The seat, special service and infant
 * sections each pair a charges list with a total. The same Charges, Seat, SpecialServices and
 * Infant classes are reused under PassengerTotals and under each passenger's Value.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Breakdown implements Serializable {
    /**
     * The boxed Float fields stay null when a key is missing, while balanceDue, totalAmount and
     * totalToCollect are primitive and read as 0, so only the boxed ones can signal absence.
     */
    @SerializedName("authorizedBalanceDue")
    public Float authorizedBalanceDue;
    @SerializedName("balanceDue")
    public float balanceDue;
    @SerializedName("journeyTotals")
    public JourneyTotals journeyTotals;
    @SerializedName("passengerTotals")
    public PassengerTotals passengerTotals;
    @SerializedName("passengers")
    public List<Passenger> passengers;
    @SerializedName("pointsBalanceDue")
    public Float pointsBalanceDue;
    @SerializedName("totalAmount")
    public float totalAmount;
    @SerializedName("totalCharged")
    public Float totalCharged;
    @SerializedName("totalToCollect")
    public float totalToCollect;

    public class Charges implements Serializable {
        @SerializedName("amount")
        public Float amount;
        @SerializedName("code")
        public String code;
        @SerializedName("collectType")
        public String collectType;
        @SerializedName("currencyCode")
        public String currencyCode;



        @SerializedName("detail")
        public String detail;



        /**
         * Kept as a String, unlike the Float foreignAmount in Booking.Charges; Gson stores a
         * numeric JSON value here as its text.
         */
        @SerializedName("foreignAmount")
        public String foreignAmount;
        @SerializedName("foreignCurrencyCode")
        public String foreignCurrencyCode;

        /**
         * Unannotated, so it is read from the key name.
         */
        public String name;
        @SerializedName("ticketCode")
        public String ticketCode;
        @SerializedName("type")
        public String type;

    }

    public class Infant implements Serializable {
        /**
         * Typed Object, so adjustments accepts any JSON shape and offers no typed fields.
         */
        @SerializedName("adjustments")
        public Object adjustments;
        @SerializedName("charges")
        public List<Charges> charges;
        @SerializedName("taxes")
        public float taxes;
        @SerializedName("total")
        public float total;

    }

    public class JourneyTotals implements Serializable {
        @SerializedName("totalAmount")
        public float totalAmount;
        @SerializedName("totalDiscount")
        public Float totalDiscount;
        @SerializedName("totalTax")
        public float totalTax;

    }

    public class Passenger implements Serializable {
        @SerializedName("key")
        public String key;
        @SerializedName("value")
        public Value value;
    }

    public class PassengerTotals implements Serializable {
        @SerializedName("infant")
        public Infant infant;
        /**
         * The key seats maps to the field seat here, but to the field seats in Value.
         */
        @SerializedName("seats")
        public Seat seat;
        /**
         * services and specialServices share the SpecialServices type, but each is read from its
         * own key.
         */
        @SerializedName("services")
        public SpecialServices services;
        @SerializedName("specialServices")
        public SpecialServices specialServices;
        @SerializedName("spoilage")
        public Spoilage spoilage;

    }

    public class Seat implements Serializable {
        @SerializedName("charges")
        public List<Charges> charges;
        @SerializedName("total")
        public float total;
    }

    public class SpecialServices implements Serializable {
        @SerializedName("charges")
        public List<Charges> charges;
        /**
         * Unannotated and primitive, so it is read from the key total and becomes 0 when that key
         * is absent.
         */
        public float total;

    }

    public class Spoilage implements Serializable {
        @SerializedName("total")
        public float total;
    }

    public class Value implements Serializable {
        @SerializedName("infant")
        public Infant infant;
        @SerializedName("passengerTypeCode")
        public String passengerTypeCode;
        @SerializedName("seats")
        public Seat seats;
        @SerializedName("services")
        public SpecialServices services;
        @SerializedName("specialServices")
        public SpecialServices specialServices;

    }
}
