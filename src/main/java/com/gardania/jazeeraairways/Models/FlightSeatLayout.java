/*
 * Gson parses the seat map reply into this chain of nested classes, read in the order data,
 * seatMap, decks, deck, compartments, units. Only the deck keyed 1 and the compartments keyed C
 * and Y are mapped, so any other deck or cabin in the reply is dropped while parsing. Every class
 * is read-only except Unit, whose availability and selected flag the screen changes after parsing,
 * while the first parsed availability is kept aside.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Seat map of one segment: data[0].seatMap.decks, deck "1", with the business ("C") and economy
 * ("Y") compartments, each a list of seat units.
 */
public class FlightSeatLayout {

    /**
     * An array, not a list: it is null when the key is missing, and data[0] throws on an empty
     * one.
     */
    @SerializedName("data")
    private Data[] data;

    public Data[] getData() {
        return data;
    }

    public static class Data {
        @SerializedName("seatMap")
        private SeatMap seatMap;

        public SeatMap getSeatMap() {
            return seatMap;
        }
    }

    public static class SeatMap {
        @SerializedName("decks")
        private Decks decks;

        public Decks getDecks() {
            return decks;
        }
    }

    public static class Decks {
        /**
         * 1 is not a valid Java name, so the annotation is the only way to bind this key.
         */
        @SerializedName("1")
        private Deck deck;

        public Deck getDeck() {
            return deck;
        }
    }

    public static class Deck {
        @SerializedName("compartments")
        private Compartments compartments;

        public Compartments getCompartments() {
            return compartments;
        }
    }

    public static class Compartments {
        /**
         * Either compartment is null when the reply has no key for it, so check both before
         * reading units.
         */
        @SerializedName("C")
        private Compartment compartmentBusiness;
        @SerializedName("Y")
        private Compartment compartmentEconomy;

        public Compartment getCompartmentBusiness() {
            return compartmentBusiness;
        }

        public Compartment getCompartmentEconomy() {
            return compartmentEconomy;
        }
    }

    public static class Compartment {
        @SerializedName("units")
        private List<Unit> units;

        public List<Unit> getUnits() {
            return units;
        }
    }

    /**
     * One cell of the seat map. availability is the server's code (4 and 5 open) until the screen
     * overrides it, e.g. with 11 for a seat taken by a co-passenger; getServerAvailability keeps
     * the value the server sent so it can be put back.
     */
    public static class Unit {
        @SerializedName("unitKey")
        private String unitKey;
        @SerializedName("designator")
        private String designator;
        @SerializedName("assignable")
        private boolean assignable;
        /**
         * A long that defaults to 0 when the reply omits the key.
         */
        @SerializedName("availability")
        private long availability;
        @SerializedName("group")
        private int group;
        @SerializedName("groupSet")
        private int groupSet;
        @SerializedName("properties")
        private List<SeatProperty> properties;
        /**
         * Kept as the string the reply sends; nothing here parses it as a number.
         */
        @SerializedName("price")
        private String price;
        /**
         * transient, so Gson neither reads nor writes it; null means availability has not been
         * changed since parsing.
         */
        private transient Long serverAvailability;
        /**
         * Boxed Boolean, null until setSelected or a JSON key named selected fills it; unboxing a
         * null throws.
         */
        private Boolean selected;

        public String getUnitKey() {
            return unitKey;
        }

        public String getDesignator() {
            return designator;
        }

        public boolean isAssignable() {
            return assignable;
        }

        public long getAvailability() {
            return availability;
        }

        public void setAvailability(long availability) {
            // Only the first change saves the parsed value: server 4, then set 11, then set 5
            // leaves serverAvailability at 4 and availability at 5.
            if (serverAvailability == null) {
                serverAvailability = this.availability;
            }
            this.availability = availability;
        }

        public long getServerAvailability() {
            // Before any change this is availability itself, so
            // setAvailability(getServerAvailability()) always puts back the parsed value.
            return serverAvailability != null ? serverAvailability : availability;
        }

        public int getGroup() {
            return group;
        }

        public int getGroupSet() {
            return groupSet;
        }

        public List<SeatProperty> getProperties() {
            return properties;
        }

        public String getPrice() {
            return price;
        }

        public Boolean getSelected() {
            return selected;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * A seat feature, e.g. code "EXITROW" or "LEGROOM" with value "TRUE".
     */
    public static class SeatProperty {
        @SerializedName("code")
        private String code;
        @SerializedName("value")
        private String value;

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }
    }
}
