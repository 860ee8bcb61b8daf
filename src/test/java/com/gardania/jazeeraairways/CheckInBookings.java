/*
 * Creates committed bookings for check-in tests, on the first flight of a route (KWI-DXB by
 * default) that departs within a given window of hours from now. Each instance keeps its own token
 * and sends raw requests through AppDriver.request, without the app's network classes. book runs
 * the whole booking flow: search, sell, names, optional seats, optional payment, then commit. It
 * returns what later checks need, such as the locator, segment key, first seat and departure.
 * liftStatuses and checkIn retrieve a booking afresh under a new token and read or change its
 * check-in state.
 */
package com.gardania.jazeeraairways;

import com.gardania.jazeeraairways.Utils.CONSTATNTS;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes a confirmed booking in the stand-in back end the way the booking screens do (guest token, search,
 * sell, passengers and contact, payment of the balance, commit), on the first flight of the route (KWI-DXB unless
 * named) that leaves between the given hours from now, for the check-in tests.
 */
final class CheckInBookings {


    /** A committed booking: its record locator, passengers' last name, booked flight and first passenger's seat. */
    static final class Booking {
        /**
         * segmentKey is the first segment of the booked journey. firstSeat is null when the
         * booking was made without seats.
         */
        final String recordLocator, lastName, segmentKey, firstSeat;
        /**
         * The departure of the first leg, parsed from departureTimeUtc; checkIn also bases
         * passport expiry on its date.
         */
        final LocalDateTime departureUtc;

        Booking(String recordLocator, String lastName, String segmentKey, String firstSeat, LocalDateTime departureUtc) {
            this.recordLocator = recordLocator;
            this.lastName = lastName;
            this.segmentKey = segmentKey;
            this.firstSeat = firstSeat;
            this.departureUtc = departureUtc;
        }
    }

    /** The seat row of the next booking with seats (each booking its own row, so bookings on one flight never clash). */
    private static int nextRow = 10;

    /**
     * Route searched by book; the default constructor uses KWI to DXB.
     */
    private final String origin, destination;
    /**
     * Set by guestToken; it must be set before call, because every request sends it.
     */
    private String token;

    private CheckInBookings() {
        this("KWI", "DXB");
    }

    private CheckInBookings(String origin, String destination) {
        this.origin = origin;
        this.destination = destination;
    }

    /**
     * A paid booking for the adults named (first names; all share the last name) on a flight minHours to maxHours
     * away; with seats, each passenger chose a seat while booking (a row of their own, from A; the first booking row 10).
     */
    static Booking confirmed(int minHours, int maxHours, boolean seats, String lastName, String... firstNames)
            throws Exception {
        // Unpaid is never used here; the contact has no customer number and there is no infant.
        return new CheckInBookings().book(minHours, maxHours, seats, true, "", null, lastName, firstNames);
    }

    /** A paid booking with seats made by the signed-in customer of that number (its contact). */
    static Booking confirmedFor(String customerNumber, int minHours, int maxHours, String lastName, String... firstNames)
            throws Exception {
        // The customer number is placed on the contact only; the passengers' own customerNumber
        // stays empty.
        return new CheckInBookings().book(minHours, maxHours, true, true, customerNumber, null, lastName, firstNames);
    }

    /** A paid booking with seats on the route given. */
    static Booking confirmedFrom(String origin, String destination, int minHours, int maxHours, String lastName,
                                 String... firstNames) throws Exception {
        return new CheckInBookings(origin, destination).book(minHours, maxHours, true, true, "", null, lastName, firstNames);
    }

    /** A booking with seats committed unpaid (on hold), its balance still due. */
    static Booking held(int minHours, int maxHours, String lastName, String... firstNames) throws Exception {
        // Skips the payment step, so the commit leaves the balance due.
        return new CheckInBookings().book(minHours, maxHours, true, false, "", null, lastName, firstNames);
    }

    /** A paid booking with seats of one adult travelling with an infant of the given first name. */
    static Booking confirmedWithInfant(int minHours, int maxHours, String lastName, String firstName, String infantName)
            throws Exception {
        // One adult only; book attaches the infant to the first passenger.
        return new CheckInBookings().book(minHours, maxHours, true, true, "", infantName, lastName, firstName);
    }

    /** Registers an account as the registration screen does; returns its customer number. */
    static String register(String email, String password, String firstName, String lastName) throws Exception {
        // Registration runs under a fresh guest token; the email is also the username.
        CheckInBookings user = new CheckInBookings();
        user.guestToken();
        JSONObject person = new JSONObject().put("name", new JSONObject().put("first", firstName).put("last", lastName)
                .put("title", "MR")).put("emailAddresses", new JSONArray().put(new JSONObject().put("email", email)))
                .put("phoneNumbers", new JSONArray()).put("addresses", new JSONArray());
        return user.call("POST", CONSTATNTS.GET_REGISTER_USER, new JSONObject().put("req", new JSONObject()
                .put("username", email).put("password", password).put("person", person)))
                .getJSONObject("data").getString("customerNumber");
    }

    /**
     * firstNames.length sets the adult count. infantName null means no infant, and customerNumber
     * goes on the contact.
     */
    private Booking book(int minHours, int maxHours, boolean seats, boolean paid, String customerNumber, String infantName,
                         String lastName, String... firstNames) throws Exception {
        guestToken();

        // One UTC instant anchors the search dates, the departure window and the infant's birth
        // date.
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        JSONObject passengers = new JSONObject().put("types", new JSONArray()
                .put(new JSONObject().put("type", "ADT").put("count", firstNames.length)));
        // The search spans calendar days from today to the day of now plus maxHours. For example,
        // at 22:00 with maxHours 6 it covers today and tomorrow; the exact hour limits are applied
        // below.
        JSONObject criterion = new JSONObject()
                .put("stations", new JSONObject().put("originStationCodes", new JSONArray().put(origin))
                        .put("destinationStationCodes", new JSONArray().put(destination)))
                .put("dates", new JSONObject().put("beginDate", now.toLocalDate().toString())
                        .put("endDate", now.plusHours(maxHours).toLocalDate().toString()));
        JSONObject search = call("POST", CONSTATNTS.FLIGHT_SEARCH_RESULTS, new JSONObject()
                .put("criteria", new JSONArray().put(criterion)).put("passengers", passengers)
                .put("codes", new JSONObject().put("currency", "KWD")));
        JSONObject journey = null;
        LocalDateTime departureUtc = null;
        JSONArray trips = search.getJSONObject("data").getJSONObject("availabilityv4").getJSONArray("results")
                .getJSONObject(0).getJSONArray("trips");
        for (int t = 0; t < trips.length() && journey == null; t++) {
            JSONArray markets = trips.getJSONObject(t).getJSONArray("journeysAvailableByMarket");
            // A trip with no markets counts as having no journeys and is skipped.
            JSONArray journeys = markets.length() == 0 ? new JSONArray() : markets.getJSONObject(0).getJSONArray("value");
            for (int j = 0; j < journeys.length() && journey == null; j++) {
                // Only the first 19 characters ("yyyy-MM-ddTHH:mm:ss") are kept, so any fraction
                // or offset after them does not stop LocalDateTime.parse.
                LocalDateTime departure = LocalDateTime.parse(journeys.getJSONObject(j).getJSONArray("segments")
                        .getJSONObject(0).getJSONArray("legs").getJSONObject(0).getJSONObject("legInfo")
                        .getString("departureTimeUtc").substring(0, 19));
                // Both limits are strict. With now at 10:00, minHours 2 and maxHours 24, a flight
                // at exactly 12:00 is skipped and one at 12:05 is taken.
                if (departure.isAfter(now.plusHours(minHours)) && departure.isBefore(now.plusHours(maxHours))) {
                    journey = journeys.getJSONObject(j);
                    departureUtc = departure;
                }
            }
        }
        // Thrown when no journey of any trip departs strictly inside the window.
        if (journey == null) {
            throw new IllegalStateException("no flight " + minHours + " to " + maxHours + " hours away");
        }
        // Always the fare at index 1, so a journey needs at least two fares or getJSONObject
        // throws.
        String fareKey = journey.getJSONArray("fares").getJSONObject(1).getString("fareAvailabilityKey");
        // infantCount is 1 only when an infant name is given; the infant itself is named in the
        // passenger update below.
        JSONObject sold = call("POST", CONSTATNTS.GET_TRIP_CELL, new JSONObject()
                .put("keys", new JSONArray().put(new JSONObject().put("journeyKey", journey.getString("journeyKey"))
                        .put("fareAvailabilityKey", fareKey)))
                .put("passengers", passengers).put("currencyCode", "KWD").put("infantCount", infantName == null ? 0 : 1));
        // Passenger keys come from the sell answer (data.Trip.tripAddv4), and their order matches
        // firstNames.
        JSONArray soldPassengers = sold.getJSONObject("data").getJSONObject("Trip").getJSONObject("tripAddv4")
                .getJSONArray("passengers");

        JSONArray named = new JSONArray();
        // Passenger i gets firstNames[i]; all share lastName and the same fixed details.
        for (int i = 0; i < soldPassengers.length(); i++) {
            JSONObject name = new JSONObject().put("first", firstNames[i]).put("middle", "").put("last", lastName)
                    .put("title", "MR").put("suffix", "");
            JSONObject info = new JSONObject().put("nationality", "IN").put("gender", "Male")
                    .put("dateOfBirth", "1990-04-12").put("familyNumber", "0");
            JSONObject passenger = new JSONObject().put("passengerKey", soldPassengers.getJSONObject(i).getString("key"))
                    .put("passengerInfo", new JSONObject().put("customerNumber", "").put("name", name).put("info", info));
            // Only passenger 0 carries the infant, born eight months before today's UTC date.
            if (infantName != null && i == 0) {
                passenger.put("infant", new JSONObject().put("nationality", "IN").put("gender", "Female")
                        .put("dateOfBirth", now.toLocalDate().minusMonths(8).toString()).put("name", new JSONObject()
                                .put("first", infantName).put("middle", "").put("last", lastName).put("title", "MISS")
                                .put("suffix", "")));
            }
            named.put(passenger);
        }
        JSONObject contact = new JSONObject().put("contactTypeCode", "P")
                .put("phoneNumbers", new JSONArray().put(new JSONObject().put("type", "Home").put("number", "+96550001234")))
                .put("emailAddress", firstNames[0].toLowerCase() + "@mail.example").put("customerNumber", customerNumber)
                .put("name", new JSONObject().put("first", firstNames[0]).put("last", lastName).put("title", "MR"))
                .put("notificationPreference", "None");
        call("POST", CONSTATNTS.GET_PASSANGER, new JSONObject().put("passengers", named).put("contact", contact));
        // Seats and later check-in both refer to the first segment of the chosen journey.
        String segmentKey = journey.getJSONArray("segments").getJSONObject(0).getString("segmentKey");
        String firstSeat = null;
        if (seats) {
            // Each seated booking takes a new row (10, 11 and so on) from the static counter,
            // which lasts across bookings in the same class loader.
            int row = nextRow++;
            firstSeat = row + "A";
            JSONArray assignments = new JSONArray();
            for (int i = 0; i < soldPassengers.length(); i++) {
                // Passenger i takes the letter 'A' plus i, so three passengers in row 10 get 10A,
                // 10B and 10C.
                assignments.put(new JSONObject().put("passengerkey", soldPassengers.getJSONObject(i).getString("key"))
                        .put("segmentKey", segmentKey).put("seatDesignator", row + "" + (char) ('A' + i)));
            }
            call("POST", CONSTATNTS.SEAT_ASSIGNMENT, new JSONObject().put("seatAssignmentsList", assignments));
        }

        if (paid) {
            // The balance is read after any seats are assigned, so any seat charges are part of
            // the amount paid.
            double due = call("GET", CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=BalanceDue", null)
                    .getJSONObject("data").getJSONObject("booking").getJSONObject("breakdown").getDouble("balanceDue");
            // Pays the full balance with payment method code "KN" and empty payment fields.
            call("POST", CONSTATNTS.ADD_PAYMENT_TO_BOOKING, new JSONObject().put("amount", due).put("paymentMethodCode", "KN")
                    .put("paymentFields", new JSONObject()));
        }
        // A single commit. It follows the payment when paid is true; otherwise the booking is
        // committed with its balance still due.
        String recordLocator = call("POST", CONSTATNTS.COMMIT_BOOKING, new JSONObject().put("receivedBy", "")
                .put("restrictionOverride", false).put("notifyContacts", true))
                .getJSONObject("data").getJSONObject("bookingCommitv3").getString("recordLocator");
        return new Booking(recordLocator, lastName, segmentKey, firstSeat, departureUtc);
    }

    /** The lift status ("CheckedIn", "Default") of each passenger of the booking's first flight, as the back end keeps it. */
    static List<String> liftStatuses(Booking booking) throws Exception {
        // Uses a fresh guest token, not the booking's, so the retrieve finds the booking only by
        // locator and last name.
        CheckInBookings reader = new CheckInBookings();
        reader.guestToken();
        // The locator and last name are appended to the URL as given.
        JSONArray passengers = reader.call("GET", CONSTATNTS.GET_BOOKING_RETRIVE + "?Recordlocator=" + booking.recordLocator
                + "&Lastname=" + booking.lastName + "&Flowtype=CheckIn", null).getJSONObject("data")
                .getJSONObject("bookingRetrievev2").getJSONArray("journeys").getJSONObject(0).getJSONArray("segments")
                .getJSONObject(0).getJSONArray("passengerSegment");
        List<String> statuses = new ArrayList<>();
        for (int i = 0; i < passengers.length(); i++) {
            // Order follows passengerSegment of the first segment of the first journey.
            statuses.add(passengers.getJSONObject(i).getJSONObject("value").getString("liftStatus"));
        }
        return statuses;
    }

    /**
     * Checks every passenger of the booking in as the check-in screens do (retrieve, a passport each, check-in,
     * commit), for the boarding pass tests.
     */
    static void checkIn(Booking booking) throws Exception {
        // Like a traveller with no session, the check-in flow starts under a new guest token.
        CheckInBookings agent = new CheckInBookings();
        agent.guestToken();
        JSONArray passengers = agent.call("GET", CONSTATNTS.GET_BOOKING_RETRIVE + "?Recordlocator=" + booking.recordLocator
                + "&Lastname=" + booking.lastName + "&Flowtype=CheckIn", null).getJSONObject("data")
                .getJSONObject("bookingRetrievev2").getJSONArray("passengers");
        JSONArray documents = new JSONArray();
        JSONArray checkIns = new JSONArray();
        for (int i = 0; i < passengers.length(); i++) {
            JSONObject passenger = passengers.getJSONObject(i).getJSONObject("value");
            // Passport numbers count up from P4711 (the second passenger gets P4712). The expiry
            // is five years after the departure date, and the name is copied from the retrieved
            // passenger.
            documents.put(new JSONObject().put("passengerKey", passenger.getString("passengerKey")).put("request",
                    new JSONObject().put("documentTypeCode", "PASS").put("number", "P" + (4711 + i))
                            .put("expirationDate", booking.departureUtc.toLocalDate().plusYears(5).toString())
                            .put("issuedByCode", "IN").put("nationality", "IN").put("name", passenger.getJSONObject("name"))));
            checkIns.put(new JSONObject().put("passengerKey", passenger.getString("passengerKey")));
        }
        // Documents go in before check-in, and the commit comes last so the check-in is kept.
        agent.call("POST", CONSTATNTS.GET_BOOKING_PASSANGER_TRAVEL_DOCUMENT, new JSONObject().put("travelDocuments", documents));
        agent.call("POST", CONSTATNTS.CHECK_IN_PASSENGERS, new JSONObject().put("segmentKey", booking.segmentKey)
                .put("request", new JSONObject().put("passengers", checkIns)));
        // The commit body carries only receivedBy.
        agent.call("POST", CONSTATNTS.COMMIT_BOOKING, new JSONObject().put("receivedBy", "Android"));
    }

    private void guestToken() throws IOException {
        // Replaces any previous token of this instance; each public entry point calls it once
        // before its first request.
        token = StandInBooking.session();
    }

    private JSONObject call(String method, String url, JSONObject body) throws IOException {
        // A null body is sent as null rather than as text.
        String text = AppDriver.request(method, url, body == null ? null : body.toString(), token);
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            // An answer that is not a JSON object becomes an IOException carrying the URL and the
            // raw text.
            throw new IOException(url + " answered " + text, e);
        }
    }
}
