/*
 * Builds bookings in the back end with the same request paths and bodies the app's screens send,
 * so tests can start partway through a flow. Every request goes through send, which hands it to
 * APIRequestResponse and runs the Robolectric main looper until the listener gets an answer.
 * guestSession or memberSession first writes a token into TokenPref. sellTripWithPassengers then
 * searches, sells a fare, names the passenger and contact, and sets Utils.currency.
 * confirmedBooking and addInsurance build on that booking, so they need the session and Utils
 * state that the earlier calls leave behind.
 */
package com.gardania.jazeeraairways;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;

/**
 * Bookings in the stand-in made with the requests (and request bodies) of the app's screens, for
 * jobs that start further on: a trip with passengers in the session as the search, select and
 * passenger screens leave it, and a paid, committed booking for manage booking and check-in.
 * Each call starts a new guest session (TokenPref / token), as the start does.
 */
public final class BookingSetup {

    /** The last name of the passengers and contact of the bookings made here. */
    public static final String LAST_NAME = "Tester";
    /** A card that passes the Luhn check. */
    public static final String CARD_NUMBER = "4111111111111111";

    /**
     * Holds only static helpers, so no instances are made.
     */
    private BookingSetup() {
    }

    /** A committed booking: its record locator and the passengers' last name. */
    public static final class Confirmed {
        /**
         * The locator returned by the second commit in confirmedBooking.
         */
        public final String recordLocator;
        /**
         * Always LAST_NAME, because every passenger and contact made here uses it; the locator and
         * this name together are what a booking retrieve needs.
         */
        public final String lastName;

        /**
         * Package-private, so only code in this package creates results.
         */
        Confirmed(String recordLocator, String lastName) {
            this.recordLocator = recordLocator;
            this.lastName = lastName;
        }
    }

    /**
     * A one-way trip KWI-DXB a week ahead for one adult, committed, paid in full through the KNET
     * gateway (the payment the app adds after the gateway's page) and committed again (Confirmed).
     * Call it from a Robolectric test after AppDriver.startBackend(); the session stays the app's,
     * with the booking in state.
     */
    public static Confirmed confirmedBooking() throws JSONException {
        // Starts a new guest session and sells the trip; the commits and payment below act on that
        // session's booking.
        tripWithPassengers("KWI", "DXB", 7);
        // The same body is sent to both commits.
        JSONObject commit = new JSONObject().put("receivedBy", "Android").put("restrictionOverride", true).put("notifyContacts", false);
        // The first commit is needed only to read breakdown.balanceDue. The payment below carries
        // that exact amount, so the balance it settles is the one the back end computed.
        String due = call(CONSTATNTS.COMMIT_BOOKING, commit, "Post").getJSONObject("data").getJSONObject("bookingCommitv3")
                .getJSONObject("breakdown").getString("balanceDue");
        // The REF payment field is the due amount followed by "|0", so a balance of "35.5" is sent
        // as "35.5|0".
        call(CONSTATNTS.ADD_PAYMENT_TO_BOOKING, new JSONObject().put("amount", due).put("installments", "1")
                .put("paymentMethodCode", "KE").put("paymentFields", new JSONObject().put("REF", due + "|0")), "Post");
        // The second commit records the payment; the record locator is taken from this answer.
        String recordLocator = call(CONSTATNTS.COMMIT_BOOKING, commit, "Post").getJSONObject("data").getJSONObject("bookingCommitv3")
                .getString("recordLocator");
        return new Confirmed(recordLocator, LAST_NAME);
    }

    /**
     * A new guest session with one adult on the first flight from origin to destination daysAhead
     * days from today with seats left (in the first fare family that has some), the passenger and contact named; the
     * booking's currency goes to Utils.currency as the search leaves it. Returns the booking as
     * GET_PASSENGER_DETAILS gives it (data.booking).
     */
    public static JSONObject tripWithPassengers(String origin, String destination, int daysAhead) throws JSONException {
        guestSession();
        return sellTripWithPassengers(origin, destination, daysAhead);
    }

    /** As tripWithPassengers, in the session the app holds (e.g. a member's, see memberSession). */
    public static JSONObject sellTripWithPassengers(String origin, String destination, int daysAhead) throws JSONException {
        // Day-only search window: with daysAhead 7, both beginDate and endDate are the UTC date
        // seven days on, followed by "T00:00:00".
        String day = LocalDate.now(ZoneOffset.UTC).plusDays(daysAhead) + "T00:00:00";
        JSONObject passengers = new JSONObject().put("types", new JSONArray().put(new JSONObject().put("type", "ADT").put("count", 1)));
        JSONObject criterion = new JSONObject()
                .put("stations", new JSONObject().put("originStationCodes", new JSONArray().put(origin))
                        .put("destinationStationCodes", new JSONArray().put(destination)))
                .put("dates", new JSONObject().put("beginDate", day).put("endDate", day));
        // The currency code is sent empty; the code the back end reports in availabilityv4 is
        // later passed to the sell.
        JSONObject availability = call(CONSTATNTS.FLIGHT_SEARCH_RESULTS, new JSONObject()
                .put("criteria", new JSONArray().put(criterion)).put("passengers", passengers)
                .put("codes", new JSONObject().put("currency", "")), "Post").getJSONObject("data").getJSONObject("availabilityv4");
        // Only the first market of the first trip of the first result is read, which is the single
        // origin-destination criterion sent.
        JSONArray journeys = availability.getJSONArray("results").getJSONObject(0).getJSONArray("trips").getJSONObject(0)
                .getJSONArray("journeysAvailableByMarket").getJSONObject(0).getJSONArray("value");
        JSONObject key = null;
        // Both loops stop at the first fare whose first detail has availableCount above 0.
        // Journeys are tried in order, and within a journey its fares in order.
        for (int i = 0; i < journeys.length() && key == null; i++) {
            JSONArray fares = journeys.getJSONObject(i).getJSONArray("fares");
            for (int j = 0; j < fares.length() && key == null; j++) {
                if (fares.getJSONObject(j).getJSONArray("details").getJSONObject(0).getInt("availableCount") > 0) {
                    key = new JSONObject().put("journeyKey", journeys.getJSONObject(i).getString("journeyKey"))
                            .put("fareAvailabilityKey", fares.getJSONObject(j).getString("fareAvailabilityKey"));
                }
            }
        }
        // Thrown when every fare of every journey shows 0 available, or when the market has no
        // journeys at all.
        if (key == null) {
            throw new IllegalStateException("no seats left " + origin + "-" + destination + " on " + day);
        }
        // Sells the chosen journey and fare for the one adult and no infant; after this the
        // session's booking holds the passenger key that is read next.
        call(CONSTATNTS.GET_TRIP_CELL, new JSONObject()
                .put("keys", new JSONArray().put(key))
                .put("passengers", passengers).put("currencyCode", availability.getString("currencyCode")).put("infantCount", 0), "Post");
        JSONObject booking = booking();
        // The passenger key exists only after the sell, so the booking must be re-read before the
        // passenger can be named.
        String passengerKey = booking.getJSONArray("passengers").getJSONObject(0).getString("key");
        JSONObject name = new JSONObject().put("first", "Ada").put("middle", "").put("last", LAST_NAME).put("title", "MS").put("suffix", "");
        JSONObject passenger = new JSONObject().put("passengerKey", passengerKey).put("passengerInfo", new JSONObject()
                .put("name", name).put("customerNumber", "")
                .put("info", new JSONObject().put("gender", "Female").put("dateOfBirth", "1990-01-01T00:00:00")
                        .put("nationality", "KW").put("residentCountry", "KW")));
        JSONObject contact = new JSONObject().put("contactTypeCode", "P").put("cultureCode", "en-GB")
                .put("phoneNumbers", new JSONArray().put(new JSONObject().put("type", "Home").put("number", "965-50000000"))
                        .put(new JSONObject().put("type", "Other").put("number", "965-50000000")))
                .put("address", new JSONObject().put("lineOne", "127.0.0.1").put("lineTwo", "Android").put("countryCode", "KW")
                        .put("city", "Kuwait"))
                .put("emailAddress", "ada.tester@mail.example").put("customerNumber", "").put("notificationPreference", "None")
                .put("sourceOrganization", "").put("companyName", "").put("name", name);
        // Names the passenger and sets the contact in one request; the contact's name object is
        // shared with the passenger's.
        call(CONSTATNTS.GET_PASSANGER, new JSONObject().put("passengers", new JSONArray().put(passenger)).put("contact", contact), "Post");
        // Re-read so the returned booking carries the names and contact just set.
        booking = booking();
        // Later steps such as addInsurance send this as collectedCurrencyCode, so it must be set
        // before they run.
        Utils.currency = booking.getString("currencyCode");
        return booking;
    }

    /**
     * Travel insurance on the booking in state as the extras screen leaves it: a quote, its policy
     * (finalised for the first passenger), the MINS fee noting the flights and the quote, priced at
     * the premium; the policy and premium in Utils and SingeltonClass.
     */
    public static void addInsurance() throws JSONException {
        // Needs a sold trip with passengers in the session, since the journey, segment and
        // passenger key come from this booking.
        JSONObject booking = booking();
        JSONObject quote = call(CONSTATNTS.PREMIUM_INSURANCE_URL, null, "GET").getJSONObject("response").getJSONObject("result");
        long quoteId = quote.getLong("quote_id");
        // Finalises the quote for scheme 15 in the name of the first passenger; the resulting
        // policy carries the premium, currency and policy_id used below.
        JSONObject policy = call(CONSTATNTS.FINALISE_INSURANCE_URL, new JSONObject().put("quote_id", quoteId).put("scheme_id", 15)
                .put("first_name_traveller", "Ada").put("last_name_traveller", LAST_NAME), "Post")
                .getJSONObject("response").getJSONObject("result");
        JSONObject journey = booking.getJSONArray("journeys").getJSONObject(0);
        // Example note for quote 123: a newline, then the first segment's flightReference (empty
        // when absent, via optString), then "-quoteID:123".
        JSONObject fee = new JSONObject().put("passengerKey", booking.getJSONArray("passengers").getJSONObject(0).getString("key"))
                .put("origin", journey.getJSONObject("designator").getString("origin"))
                .put("note", "\n" + journey.getJSONArray("segments").getJSONObject(0).optString("flightReference") + "-quoteID:" + quoteId)
                .put("feeCode", "MINS").put("collectedCurrencyCode", Utils.currency);
        // ADD_FEE answers with a JSON array, so it goes through send with arrayAnswer true. The
        // passengerFeeKey of the first fee added is needed for the update that follows.
        String feeKey = new JSONArray(send(CONSTATNTS.ADD_FEE, new JSONObject().put("request", new JSONArray().put(fee)), "POST", true))
                .getJSONObject(0).getJSONObject("feeResponse").getJSONObject("data").getJSONArray("feeAdd").getJSONObject(0)
                .getString("passengerFeeKey");
        String premium = String.valueOf(policy.getDouble("premium"));
        // The fee is added without an amount, and this PUT sets it to the premium; with no key
        // from the step above it cannot be priced.
        call(CONSTATNTS.UPDATE_FEE, new JSONObject().put("feeKey", feeKey)
                .put("req", new JSONObject().put("amount", policy.getDouble("premium")).put("collectedCurrencyCode", Utils.currency)), "PUT");
        // Copies the policy into the static fields the app reads, and the premium as text into
        // SingeltonClass.
        Utils.insurancePolicyID = policy.getLong("policy_id");
        Utils.insurancePremiumAmount = policy.getDouble("premium");
        Utils.insurancePremiumCurrency = policy.getString("currency");
        SingeltonClass.Instance().setInsuranceAmount(premium);
    }

    /** The session's booking in state (data.booking of GET_PASSENGER_DETAILS). */
    public static JSONObject booking() throws JSONException {
        // Uses the session token in TokenPref, so it returns whichever booking that session is
        // building.
        return call(CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete", null, "GET")
                .getJSONObject("data").getJSONObject("booking");
    }

    /**
     * A new session of a member (registered here the first time, password "Passw0rd!") logged in as
     * the login screen leaves it: the token, and LoginPreferences isloggedin.
     */
    public static void memberSession(String username) throws JSONException {
        // Registration and login both run under a fresh guest token.
        guestSession();
        JSONObject name = new JSONObject().put("first", "Ada").put("last", LAST_NAME).put("title", "MS");
        call(CONSTATNTS.GET_REGISTER_USER, new JSONObject().put("req", new JSONObject().put("username", username)
                .put("password", "Passw0rd!").put("person", new JSONObject().put("name", name)
                        .put("phoneNumbers", new JSONArray()).put("addresses", new JSONArray()))), "Post");
        JSONObject credentials = new JSONObject().put("username", username).put("password", "Passw0rd!").put("domain", "WWW")
                .put("channelType", "API");
        // The login token replaces the guest one in TokenPref, so later calls act as the member.
        String token = call(CONSTATNTS.TOKEN, new JSONObject().put("credentials", credentials), "Post")
                .getJSONObject("data").getString("token");
        // commit() writes synchronously, so the next request already reads the new token.
        context().getSharedPreferences("TokenPref", Context.MODE_PRIVATE).edit().putString("token", token).commit();
        context().getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE).edit().putBoolean("isloggedin", true).commit();
    }

    /** A new guest session, kept where the app keeps its token. */
    public static void guestSession() throws JSONException {
        // Blank credentials with ?Type=Android give a guest token.
        JSONObject credentials = new JSONObject().put("username", "").put("password", "").put("domain", "").put("channelType", "");
        String token = call(CONSTATNTS.TOKEN + "?Type=Android", new JSONObject().put("credentials", credentials), "Post")
                .getJSONObject("data").getString("token");
        context().getSharedPreferences("TokenPref", Context.MODE_PRIVATE).edit().putString("token", token).commit();
    }

    /** Sends one request with the app's network code and waits for its answer; an error answer throws. */
    public static JSONObject call(String url, JSONObject body, String method) throws JSONException {
        // Every caller expects a JSON object answer; array answers go through send directly.
        return new JSONObject(send(url, body, method, false));
    }

    private static String send(String url, JSONObject body, String method, boolean arrayAnswer) {
        // Index 0 holds a success body and index 1 an error; an array is used so the anonymous
        // listener can write to it.
        String[] answer = new String[2];
        APIClientListener listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String apiTag) {
                answer[0] = response;
            }

            @Override
            public void onError(String error, String apiTag) {
                answer[1] = error;
            }
        };
        // The two APIRequestResponse methods differ in whether the answer is parsed as an array or
        // as an object.
        if (arrayAnswer) {
            APIRequestResponse.Instance().getJsonArrayResponse(url, body, method, context(), listener, "BookingSetup", "setup");
        } else {
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, body, method, context(), listener, "BookingSetup", "setup");
        }
        // Waits at most 500 rounds (10000 ms in steps of 20), idling 20 ms of main-looper time
        // each round, so answers posted to the main thread are delivered.
        for (int t = 0; t < 10000 && answer[0] == null && answer[1] == null; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                // The short real sleep gives background network threads time to answer between
                // idles.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // An error answer, or no answer within the 10000 ms, throws; with no answer the message
        // ends in "null".
        if (answer[0] == null) {
            throw new IllegalStateException(url + ": " + answer[1]);
        }
        return answer[0];
    }

    private static Context context() {
        // The Robolectric application whose SharedPreferences the app's network code also reads.
        return RuntimeEnvironment.getApplication();
    }
}
