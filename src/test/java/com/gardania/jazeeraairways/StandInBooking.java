/*
 * Drives the back end's booking requests directly, without the app, to produce a committed booking
 * that tests can then look up. confirmed runs its steps in a fixed order on one session token:
 * availability per leg, sell, passenger and contact details, extras, a balance read, payment and
 * commit. Each later step uses keys returned by earlier ones, such as the journey keys and the
 * passenger key. Every request goes through call, which sends the JSON text via AppDriver and
 * parses the JSON answer. The result keeps the record locator, the last name used and each leg's
 * departure.
 */
package com.gardania.jazeeraairways;

import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.LocalDate;

/**
 * A confirmed booking on a chosen flight (BookingSetup books the first flight with seats), made in the
 * stand-in back end with the requests the app sends on its booking path (a guest session,
 * availability, sell, passengers and contact, extras, payment, commit) in a session of its own.
 */
final class StandInBooking {

    /**
     * Taken from data.bookingCommitv3.recordLocator of the commit answer.
     */
    final String recordLocator;
    final String lastName;
    /** The local departure times of the booked flights (yyyy-MM-ddTHH:mm:ss), in order. */
    final String[] departures;

    private StandInBooking(String recordLocator, String lastName, String[] departures) {
        this.recordLocator = recordLocator;
        this.lastName = lastName;
        this.departures = departures;
    }

    /** A new guest session of the stand-in (POST TOKEN as the app's start sends it); its token. */
    static String session() throws IOException {
        JsonObject credentials = new JsonObject();
        credentials.addProperty("username", "");
        credentials.addProperty("password", "");
        credentials.addProperty("domain", "WWW");
        JsonObject request = new JsonObject();
        request.add("credentials", credentials);
        request.addProperty("applicationName", "Android");
        // This request carries no token, hence null; the new token is read from data.token of the
        // answer.
        return call("POST", CONSTATNTS.TOKEN + "?Type=Android", request, null)
                .getAsJsonObject("data").get("token").getAsString();
    }

    /**
     * Books, pays and commits one adult on a chosen flight of each leg (origin, destination, date, and
     * the slot: which of the day's flights) in fare family EL, with the extras of segmentSsrs (SSR
     * codes) sold on each flight.
     */
    static StandInBooking confirmed(String lastName, String[] segmentSsrs, Leg... legs) throws IOException {
        // One session for the whole booking: every request below sends this token.
        String token = session();
        JsonArray keys = new JsonArray();
        String[] journeyKeys = new String[legs.length];
        String[] departures = new String[legs.length];
        // Legs are searched one at a time and their keys kept in leg order, so departures[i] and
        // journeyKeys[i] belong to legs[i].
        for (int i = 0; i < legs.length; i++) {
            JsonObject journey = flight(token, legs[i]);
            journeyKeys[i] = journey.get("journeyKey").getAsString();
            departures[i] = journey.getAsJsonObject("designator").get("departure").getAsString();
            JsonObject key = new JsonObject();
            key.addProperty("journeyKey", journeyKeys[i]);
            // The fare key is not read from the availability answer. It is formed as the journey
            // key followed by ~EL, the fare family EL, so journey key K gives fare key K~EL.
            key.addProperty("fareAvailabilityKey", journeyKeys[i] + "~EL");
            keys.add(key);
        }
        JsonObject sell = new JsonObject();
        sell.add("keys", keys);
        // The same single adult as the availability search, which is why only the first passenger
        // of the sell answer is read below.
        sell.add("passengers", adults());
        sell.addProperty("currencyCode", "KWD");
        sell.addProperty("infantCount", 0);
        JsonObject sold = call("POST", CONSTATNTS.GET_TRIP_CELL, sell, token);
        // This passenger key ties the details and the extras to the sold passenger. A sell answer
        // with no passengers makes get(0) throw IndexOutOfBoundsException here.
        String passengerKey = sold.getAsJsonObject("data").getAsJsonObject("Trip").getAsJsonObject("tripAddv4")
                .getAsJsonArray("passengers").get(0).getAsJsonObject().get("key").getAsString();

        JsonObject name = new JsonObject();
        name.addProperty("first", "Sara");
        name.addProperty("middle", "");
        name.addProperty("last", lastName);
        name.addProperty("title", "MS");
        name.addProperty("suffix", "");
        JsonObject info = new JsonObject();
        info.addProperty("nationality", "KW");
        info.addProperty("gender", "Female");
        info.addProperty("dateOfBirth", "1990-05-01");
        JsonObject passengerInfo = new JsonObject();
        passengerInfo.add("name", name);
        passengerInfo.add("info", info);
        passengerInfo.addProperty("customerNumber", "");
        JsonObject passenger = new JsonObject();
        passenger.addProperty("passengerKey", passengerKey);
        passenger.add("passengerInfo", passengerInfo);
        JsonArray passengers = new JsonArray();
        passengers.add(passenger);
        JsonObject phone = new JsonObject();
        phone.addProperty("type", "Home");
        phone.addProperty("number", "965-55512345");
        JsonArray phones = new JsonArray();
        phones.add(phone);
        JsonObject contact = new JsonObject();
        contact.addProperty("contactTypeCode", "P");
        contact.add("phoneNumbers", phones);
        contact.addProperty("emailAddress", "sara@example.com");
        contact.addProperty("customerNumber", "");
        // A deep copy, so the contact gets its own name object rather than the same JSON node
        // placed twice in the request.
        contact.add("name", name.deepCopy());
        JsonObject details = new JsonObject();
        details.add("passengers", passengers);
        details.add("contact", contact);
        // Sent after the sell because the details refer to the passenger key that the sell
        // returned. The answer is not read.
        call("POST", CONSTATNTS.GET_PASSANGER, details, token);
        JsonArray ssrs = new JsonArray();
        // One SSR request per flight and code. Two legs with segmentSsrs {X, Y} give four
        // requests, X and Y on each journey. An empty segmentSsrs still sends SELL_SSRS, with an
        // empty requests list.
        for (String journeyKey : journeyKeys) {
            for (String code : segmentSsrs) {
                JsonObject ssr = new JsonObject();
                ssr.addProperty("ssRkey", "SSR~" + code + "~" + passengerKey + "~" + journeyKey + "~S");
                ssr.addProperty("count", 1);
                ssr.addProperty("note", "");
                ssrs.add(ssr);
            }
        }
        JsonObject sellSsrs = new JsonObject();
        sellSsrs.add("requests", ssrs);
        call("POST", CONSTATNTS.SELL_SSRS, sellSsrs, token);

        // The balance is read only after the extras are sold, so the amount paid is the balance
        // with those extras included.
        double due = call("GET", CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=BalanceDue", null, token)
                .getAsJsonObject("data").getAsJsonObject("booking").getAsJsonObject("breakdown").get("balanceDue").getAsDouble();
        JsonObject payment = new JsonObject();
        payment.addProperty("paymentMethodCode", "KN");
        payment.addProperty("amount", due);
        payment.addProperty("currencyCode", "KWD");
        payment.add("paymentFields", new JsonObject());
        call("POST", CONSTATNTS.ADD_PAYMENT_TO_BOOKING, payment, token);

        // The commit comes last, after the payment, and its record locator identifies the booking.
        return new StandInBooking(commit(token), lastName, departures);
    }

    /**
     * Commits the session's booking with notifyContacts true and restrictionOverride false, and
     * returns the record locator from the answer.
     */
    private static String commit(String session) throws IOException {
        JsonObject commit = new JsonObject();
        commit.addProperty("receivedBy", "Android");
        commit.addProperty("restrictionOverride", false);
        commit.addProperty("notifyContacts", true);
        return call("POST", CONSTATNTS.COMMIT_BOOKING, commit, session).getAsJsonObject("data")
                .getAsJsonObject("bookingCommitv3").get("recordLocator").getAsString();
    }

    /** One leg of a booking: the route, the departure date and which of the day's flights. */
    static final class Leg {
        final String origin, destination;
        final LocalDate date;
        /**
         * A zero-based index into the day's journeys, in the order the search answer lists them. A
         * slot past the last flight makes flight throw IndexOutOfBoundsException.
         */
        final int slot;

        Leg(String origin, String destination, LocalDate date, int slot) {
            this.origin = origin;
            this.destination = destination;
            this.date = date;
            this.slot = slot;
        }
    }

    /**
     * One ADT passenger count, shared by the search and the sell. It is built fresh on each call,
     * so each request holds its own object.
     */
    private static JsonObject adults() {
        JsonObject adult = new JsonObject();
        adult.addProperty("type", "ADT");
        adult.addProperty("count", 1);
        JsonArray types = new JsonArray();
        types.add(adult);
        JsonObject passengers = new JsonObject();
        passengers.add("types", types);
        return passengers;
    }

    /** The journey of the leg's slot in the availability of its route and date. */
    private static JsonObject flight(String token, Leg leg) throws IOException {
        JsonArray origins = new JsonArray();
        origins.add(leg.origin);
        JsonArray destinations = new JsonArray();
        destinations.add(leg.destination);
        JsonObject stations = new JsonObject();
        stations.add("originStationCodes", origins);
        stations.add("destinationStationCodes", destinations);
        JsonObject dates = new JsonObject();
        // Begin and end are the same ISO yyyy-MM-dd date, so the search covers that one day only.
        dates.addProperty("beginDate", leg.date.toString());
        dates.addProperty("endDate", leg.date.toString());
        JsonObject criterion = new JsonObject();
        criterion.add("stations", stations);
        criterion.add("dates", dates);
        JsonArray criteria = new JsonArray();
        criteria.add(criterion);
        JsonObject codes = new JsonObject();
        codes.addProperty("currency", "KWD");
        JsonObject search = new JsonObject();
        search.add("passengers", adults());
        search.add("codes", codes);
        search.add("criteria", criteria);
        JsonObject answer = call("POST", CONSTATNTS.FLIGHT_SEARCH_RESULTS, search, token);
        // Only the first result, trip and market are read, which matches the single criterion with
        // one origin and one destination sent above.
        JsonArray journeys = answer.getAsJsonObject("data").getAsJsonObject("availabilityv4").getAsJsonArray("results")
                .get(0).getAsJsonObject().getAsJsonArray("trips").get(0).getAsJsonObject()
                .getAsJsonArray("journeysAvailableByMarket").get(0).getAsJsonObject().getAsJsonArray("value");
        return journeys.get(leg.slot).getAsJsonObject();
    }

    /** One request to the stand-in; its JSON answer (an error status fails with the answer). */
    static JsonObject call(String method, String url, JsonElement body, String token) throws IOException {
        // A null body, as for the balance GET, is passed on as null rather than as the text of a
        // JSON null.
        return JsonParser.parseString(AppDriver.request(method, url, body == null ? null : body.toString(), token))
                .getAsJsonObject();
    }
}
