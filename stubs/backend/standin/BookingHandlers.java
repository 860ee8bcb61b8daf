// Stand-in back end for the tests and the start command (not the airline's server): the booking flow
// on the session's booking in state — sell the trip (GET_TRIP_CELL), passengers and contact,
// SSR availability and SSR sales, bundles, fees, fare lock, the booking's details and price summary,
// payment methods and payments (card with the issuer's 3-D Secure page, the gateways' payment pages, gift
// vouchers), commit (which gives the record locator), comments, queues and the itinerary e-mail.
package standin;

import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

final class BookingHandlers {

    /** The infants one flight may carry. */
    static final int INFANTS_PER_FLIGHT = 10;
    /** The card issuer's 3-D Secure page, and the back end's page the issuer returns to (its TermUrl). */
    static final String ISSUER_PAGE = CONSTATNTS.BASE_URL + "/ThreeDSecureIssuer";
    static final String TERM_URL = CONSTATNTS.BASE_URL + "/ThreeDSecureReturn";

    private BookingHandlers() {
    }

    static void register(BackendServer server) {
        server.route(CONSTATNTS.GET_TRIP_CELL, "POST", BookingHandlers::sellTrip);
        server.route(CONSTATNTS.GET_IP, "GET", call -> Json.obj("IP", call.remoteAddress));
        server.route(CONSTATNTS.GET_PASSANGER, "POST", BookingHandlers::addPassengers);
        server.route(CONSTATNTS.GET_PASSENGER_DETAILS, "GET", BookingHandlers::bookingDetails);
        server.route(CONSTATNTS.GET_TRAVEL_DOCUMENT_BOOKING, "GET", BookingHandlers::passengerDocuments);
        server.route(CONSTATNTS.GET_MEALS, "GET", BookingHandlers::ssrAvailability);
        server.route(CONSTATNTS.GET_PCR_CITIES, "GET", call -> Json.obj("response", Json.of(call.store.catalog.pcrAreas)));
        server.route(CONSTATNTS.SELL_SSRS, "POST", BookingHandlers::sellSsrs);
        server.route(CONSTATNTS.SELL_SSR_MANUAL, "POST", BookingHandlers::sellSsrsByCode);
        server.route(CONSTATNTS.DELETE_SSR, "DELETE", BookingHandlers::deleteSsrs);
        server.route(CONSTATNTS.UpdateSsrNote, "PUT", BookingHandlers::updateSsrNotes);
        server.route(CONSTATNTS.BundleAvailability, "POST", BookingHandlers::bundleAvailability);
        server.route(CONSTATNTS.SellBundleFares, "POST", BookingHandlers::sellBundles);
        server.route(CONSTATNTS.deleteBundleApi, "DELETE", BookingHandlers::deleteBundles);
        server.route(CONSTATNTS.ADD_FEE, "POST", BookingHandlers::addFees);
        server.route(CONSTATNTS.UPDATE_FEE, "PUT", BookingHandlers::updateFee);
        server.route(CONSTATNTS.DELETE_FEE, "DELETE", BookingHandlers::deleteFees);
        server.route(CONSTATNTS.GET_FARELOCK_FEE_DETAILS, "GET", BookingHandlers::fareLockRules);
        server.route(CONSTATNTS.GET_FARELOCK_FEE_DETAILS_BY_FEECODE, "GET", BookingHandlers::fareLockFee);
        server.route(CONSTATNTS.ADD_FARELOCK_TOBOOKING, "POST", BookingHandlers::addFareLock);
        server.route(CONSTATNTS.DELETESEAT, "DELETE", BookingHandlers::deleteSeats);
        server.route(CONSTATNTS.getTravelSsrsSummary, "GET", BookingHandlers::ssrPriceSummary);
        server.route(CONSTATNTS.CURRENCY_CONVERTER, "GET", BookingHandlers::convertCurrency);
        server.route(CONSTATNTS.validatingBankNumberApi, "POST", BookingHandlers::validateBankNumber);
        server.route(CONSTATNTS.GET_AVAILABLE_PAYMENT_METHODS, "GET", BookingHandlers::paymentMethods);
        server.route(CONSTATNTS.GET_MERCHANT_ID, "GET", BookingHandlers::merchantIds);
        server.route(CONSTATNTS.PayU_PayMethods, "GET", call -> Json.obj("data", Json.arr(Json.obj("paymentName-en", "UPI",
                "paymentName-ar", "UPI", "paymentMethodCode", "PU", "pgCode", "UPI"), Json.obj("paymentName-en", "Net banking",
                "paymentName-ar", "Net banking", "paymentMethodCode", "PU", "pgCode", "NB"))));
        server.route(CONSTATNTS.ADD_PAYMENT_TO_BOOKING, "POST", BookingHandlers::addPayment);
        server.route(CONSTATNTS.PAYMENT_VOUCHER, "GET", BookingHandlers::voucher);
        server.route(CONSTATNTS.THREE_D_SECURE, "POST", BookingHandlers::cardPayment);
        server.route(CONSTATNTS.BASE_URL + "/Booking/Payment/Refunds", "POST", BookingHandlers::refund);
        server.route(CONSTATNTS.PAYMENT_STATUS, "GET", BookingHandlers::paymentStatus);
        server.route(CONSTATNTS.RedirectURL, BookingHandlers::gatewayPage);
        server.route(CONSTATNTS.INR_PAYMENT, BookingHandlers::gatewayPage);
        server.route(CONSTATNTS.HDFC_PAYMENT, BookingHandlers::gatewayPage);
        server.route(CONSTATNTS.paymentUrl, BookingHandlers::gatewayResult);
        server.route(CONSTATNTS.KnetUrl, BookingHandlers::gatewayResult);
        server.route(TERM_URL, BookingHandlers::gatewayResult);
        server.route(ISSUER_PAGE, BookingHandlers::issuerPage);
        server.route(CONSTATNTS.COMMIT_BOOKING, "POST", BookingHandlers::commit);
        server.route(CONSTATNTS.COMMIT_BOOKING, "PUT", BookingHandlers::commit);
        server.route(CONSTATNTS.FINAL_COMMIT_BOOKING, "POST", BookingHandlers::commit);
        server.route(CONSTATNTS.ADD_COMMENT_TO_BOOKING, "POST", BookingHandlers::addComments);
        server.route(CONSTATNTS.BOOKING_QUEUE, "POST", BookingHandlers::addToQueue);
        server.route(CONSTATNTS.IROP_DELETE_QUEUE, "DELETE", BookingHandlers::removeFromQueue);
        server.route(CONSTATNTS.ITINERARY_MAIL, "POST", BookingHandlers::mailItinerary);
        server.route(CONSTATNTS.mobileComments, "POST", BookingHandlers::savedComments);
    }

    // ---- selling the trip and the passengers ----

    /**
     * GET_TRIP_CELL: sells the journeys of the keys to a new booking in state (or, with resetBooking false,
     * adds them to the booking in state), for the passengers, infants and promotion asked; the answer holds the
     * trip under data.Trip.tripAddv4, and for a change (resetBooking false) under data.tripAddv4 as well, as the
     * change's summary reads both. A Savers Club member's new trip is sold at the member's fares, as the search
     * offered them (a change at the regular fares that the rebooking offers).
     */
    private static Object sellTrip(Call call) throws ApiError {
        Session session = call.session();
        Store store = call.store;
        JsonObject request = call.obj();
        boolean reset = !Json.at(request, "resetBooking").isJsonPrimitive() || Json.bool(request, "resetBooking");
        Bookings.Booking booking = reset || session.booking == null ? new Bookings.Booking() : session.booking;
        int[] counts = SearchHandlers.passengerCounts(request);
        int infants = (int) Json.num(request, "infantCount");
        List<Bookings.Journey> sold = new ArrayList<>();
        for (JsonElement key : Json.array(request, "keys")) {
            Flights.Flight flight = store.flights.byKey(Json.str(key, "journeyKey"));
            Catalog.FareClass fareClass = store.flights.fareClass(Json.str(key, "fareAvailabilityKey"));
            if (flight == null || fareClass == null) {
                throw ApiError.invalidKey("journey or fare availability key");
            }
            if (flight.departed()) {
                throw new ApiError(400, "nsk-server:AuthorizationExceedSellDepartureTimeLimit", "The flight has departed.");
            }
            int passengers = reset ? counts[0] + counts[1] : booking.passengers.size();
            if (store.sold(flight, fareClass.productClass) + passengers > fareClass.seats) {
                return Json.obj("errors", Json.arr(Json.obj("code", "nsk-server:ClassNotAvailable",
                        "message", "nsk-server:ClassNotAvailable")));
            }
            if (infants > (reset ? counts[0] : booking.passengers.size()) || soldInfants(store, flight) + infants > INFANTS_PER_FLIGHT) {
                return Json.obj("errors", Json.arr(Json.obj("code", "nsk:Trip:SellInfantsUnavailable",
                        "message", "nsk:Trip:SellInfantsUnavailable")));
            }
            Bookings.Journey journey = new Bookings.Journey(flight, fareClass);
            journey.saversClub = reset && "WWWC".equals(session.roleCode());
            sold.add(journey);
        }
        if (sold.isEmpty()) {
            throw new ApiError(400, "nsk:Trip:NoJourneys", "No journey to sell.");
        }
        if (booking.passengers.isEmpty()) {
            String currency = Json.str(request, "currencyCode");
            booking.currency = currency.isEmpty() ? store.catalog.currencyOf(sold.get(0).flight.origin) : currency;
            Catalog.Promo promo = SearchHandlers.promotion(call, Json.str(request, "promotionCode"));
            booking.promotionCode = promo == null ? "" : promo.code;
            for (JsonElement type : Json.array(request, "passengers", "types")) {
                String code = Json.str(type, "type").toUpperCase();
                for (int i = 0; i < (int) Json.num(type, "count"); i++) {
                    Bookings.Passenger passenger = new Bookings.Passenger(store.key("PAX"), code);
                    if (promo != null && promo.special()) {
                        passenger.discountCode = promo.passengerDiscountCode;
                    }
                    booking.passengers.add(passenger);
                }
            }
            if (booking.passengers.isEmpty()) {
                throw new ApiError(400, "nsk:Passenger:NoPassengers", "No passengers asked.");
            }
            int withInfant = 0;
            for (Bookings.Passenger passenger : booking.passengers) {
                if (withInfant < infants && !"CHD".equals(passenger.type)) {
                    passenger.infant = Json.obj("name", Json.obj("first", "", "last", "", "title", "", "middle", "", "suffix", ""),
                            "dateOfBirth", "", "gender", "", "nationality", "", "residentCountry", "");
                    withInfant++;
                }
            }
        }
        booking.journeys.addAll(sold);
        // kept in order of departure (a journey sold in place of a deleted outbound goes before the return)
        booking.journeys.sort((a, b) -> a.flight.departureUtc.compareTo(b.flight.departureUtc));
        session.booking = booking;
        JsonArray passengers = new JsonArray();
        for (Bookings.Passenger passenger : booking.passengers) {
            passengers.add(Json.obj("key", passenger.key, "value", Json.obj("passengerKey", passenger.key,
                    "passengerTypeCode", passenger.type, "discountCode", passenger.discountCode, "infant", passenger.infant)));
        }
        JsonObject trip = Json.obj("journeys", Bookings.journeys(store.catalog, booking),
                "passengers", passengers,
                "breakdown", Bookings.breakdown(store.catalog, booking));
        return Json.obj("data", reset ? Json.obj("Trip", Json.obj("tripAddv4", trip))
                : Json.obj("tripAddv4", trip, "Trip", Json.obj("tripAddv4", trip)));
    }

    static int soldInfants(Store store, Flights.Flight flight) {
        int infants = 0;
        for (Bookings.Booking booking : store.bookings.values()) {
            for (Bookings.Journey journey : booking.journeys) {
                if (!"Closed".equals(booking.status) && journey.flight.journeyKey().equals(flight.journeyKey())) {
                    infants += booking.infants();
                }
            }
        }
        return infants;
    }

    /** GET_PASSANGER: names and details of the passengers (and their infants) and the booking's contact. */
    private static Object addPassengers(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        JsonArray answers = new JsonArray();
        for (JsonElement item : Json.array(call.body, "passengers")) {
            Bookings.Passenger passenger = booking.passenger(Json.str(item, "passengerKey"));
            JsonObject info = Json.object(item, "passengerInfo");
            String error = Json.str(info, "name", "first").isBlank() ? "nsk:Passenger:FirstNameRequired"
                    : Json.str(info, "name", "last").isBlank() ? "nsk:Passenger:LastNameRequired" : null;
            if (error != null) {
                answers.add(Json.obj("errors", Json.arr(Json.obj("dotrezAPI", Json.obj("dotrezErrors",
                        Json.obj("errors", Json.arr(Json.obj("code", error, "message", error))))))));
                continue;
            }
            passenger.name = Json.object(info, "name").deepCopy();
            passenger.info = Json.object(info, "info").deepCopy();
            passenger.customerNumber = Json.str(info, "customerNumber");
            if (!Json.str(info, "discountCode").isEmpty()) {
                passenger.discountCode = Json.str(info, "discountCode");
            }
            if (Json.at(item, "infant").isJsonObject()) {
                passenger.infant = Json.object(item, "infant").deepCopy();
            }
            answers.add(Json.obj("data", Json.obj("passengerKey", passenger.key)));
        }
        if (Json.at(call.body, "contact").isJsonObject()) {
            booking.contact = Json.object(call.body, "contact").deepCopy();
        }
        return Json.obj("addPassengerResponse", answers, "contactResponse", Json.obj("data", booking.contact));
    }

    /** GET_PASSENGER_DETAILS (?bookingDetailsType=Complete|BalanceDue|FeeDetails|Passenger): the whole booking. */
    static Object bookingDetails(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        return Json.obj("data", Json.obj("booking", Bookings.render(call.store.catalog, booking)),
                "flyaheadEligibleSSRCodes", Json.arr("FLYA"));
    }

    private static Object passengerDocuments(Call call) throws ApiError {
        Bookings.Passenger passenger = call.booking().passenger(call.q("passengerKey"));
        return Json.obj("data", Json.obj("travelDocuments", passenger.travelDocuments));
    }

    // ---- SSRs ----

    /** The key of an SSR offer: the code, the passenger and the journey, segment or leg it is sold on. */
    static String ssrKey(String code, String passengerKey, String flightKey) {
        return "SSR~" + code + "~" + passengerKey + "~" + flightKey;
    }

    private static boolean journeyLevel(Catalog.Ssr ssr) {
        return !ssr.perSegment;
    }

    private static boolean offered(Catalog.Ssr ssr) {
        return !List.of("CheckIn", "Umnr").contains(ssr.type);
    }

    /**
     * PCR tests: at the clinic before leaving Kuwait (PCRT), at home after landing there (PCRK). Park and fly: one
     * product a booking, as the app sells the first row it lists: the parking for the stay (PCAR) on a trip out and
     * back, the early check-in (PFLY) on any other.
     */
    private static boolean offeredOn(Catalog.Ssr ssr, Bookings.Booking booking, Flights.Flight flight) {
        if ("ParkAndFly".equals(ssr.type)) {
            List<Bookings.Journey> journeys = booking.journeys;
            boolean outAndBack = journeys.size() == 2 && journeys.get(0).flight.origin.equals(journeys.get(1).flight.destination)
                    && journeys.get(0).flight.destination.equals(journeys.get(1).flight.origin);
            return "PCAR".equals(ssr.code) == outAndBack;
        }
        return !"PcrTest".equals(ssr.type) || "PCRK".equals(ssr.code) != "KWI".equals(flight.origin);
    }

    private static JsonObject details(Flights.Flight flight) {
        return Json.obj("identifier", Bookings.identifier(flight), "origin", flight.origin, "destination", flight.destination,
                "departureDate", Flights.time(flight.departure));
    }

    /** Whether the caller buys the SSR at the Savers Club price: a member (role WWWC), an SSR of a type listed with a discount. */
    static boolean saversClubPrice(Call call, Catalog.Ssr ssr) throws ApiError {
        return "WWWC".equals(call.session().roleCode()) && StartHandlers.SAVERS_CLUB_SSR_TYPES.contains(ssr.type);
    }

    /** An SSR's price for the caller in the booking's currency: a member's less the Savers Club discount. */
    static double ssrPrice(Call call, Bookings.Booking booking, Catalog.Ssr ssr) throws ApiError {
        double price = call.store.catalog.convert(ssr.price, booking.currency);
        return saversClubPrice(call, ssr) ? Bookings.round(price * (100 - StartHandlers.SAVERS_CLUB_SSR_DISCOUNT) / 100.0) : price;
    }

    private static JsonArray offers(Call call, Bookings.Booking booking, Bookings.Journey journey, String flightKey, boolean journeyLevel,
                                    String type) throws ApiError {
        Catalog catalog = call.store.catalog;
        JsonArray offers = new JsonArray();
        for (Catalog.Ssr ssr : catalog.ssrs.values()) {
            if (!offered(ssr) || !offeredOn(ssr, booking, journey.flight) || journeyLevel(ssr) != journeyLevel
                    || type != null && !type.equals(ssr.type)) {
                continue;
            }
            JsonArray passengers = new JsonArray();
            for (Bookings.Passenger passenger : booking.passengers) {
                String key = ssrKey(ssr.code, passenger.key, flightKey);
                boolean checkedIn = booking.isCheckedIn(passenger.key, journey.flight.segmentKey());
                passengers.add(Json.obj("key", passenger.key, "value", Json.obj("passengerKey", passenger.key,
                        "ssrKey", key, "ssrCode", ssr.code, "price", ssrPrice(call, booking, ssr),
                        "liftStatus", checkedIn ? "CheckedIn" : "Default")));
            }
            offers.add(Json.obj("ssrCode", ssr.code, "ssrType", ssr.availabilityType(), "name", ssr.name, "limitPerPassenger", 1,
                    "available", "Meal".equals(ssr.type) ? Integer.getInteger("standin.mealsLeft", 50) : 50,
                    "inventoryControlled", false, "seatDependent", false, "feeCode", ssr.feeCode(),
                    "nest", ssr.nest(), "seatRestriction", "AlwaysAllowed", "passengersAvailability", passengers));
        }
        return offers;
    }

    /**
     * GET_MEALS: the SSRs the booking's passengers can buy, per journey (bags, services), segment (lounges,
     * wheelchairs, duty free, meals) and leg (meals).
     */
    private static Object ssrAvailability(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        JsonArray journeySsrs = new JsonArray();
        JsonArray segmentSsrs = new JsonArray();
        JsonArray legSsrs = new JsonArray();
        for (Bookings.Journey journey : booking.journeys) {
            Flights.Flight flight = journey.flight;
            journeySsrs.add(Json.obj("journeyKey", flight.journeyKey(), "journeyDetails", details(flight),
                    "ssrs", offers(call, booking, journey, flight.journeyKey(), true, null)));
            segmentSsrs.add(Json.obj("segmentKey", flight.segmentKey(), "segmentDetails", details(flight),
                    "ssrs", offers(call, booking, journey, flight.segmentKey(), false, null)));
            legSsrs.add(Json.obj("legKey", flight.legKey(), "legDetails", details(flight),
                    "ssrs", offers(call, booking, journey, flight.legKey(), false, "Meal")));
        }
        return Json.obj("data", Json.obj("ssrAvailabilityv2", Json.obj("journeySsrs", journeySsrs, "segmentSsrs", segmentSsrs,
                "legSsrs", legSsrs)));
    }

    /** Sells one SSR (or changes the count and note of the same one already sold). */
    static Bookings.Ssr sell(Call call, Bookings.Booking booking, String code, String passengerKey, String flightKey, int count,
                             String note) throws ApiError {
        Catalog catalog = call.store.catalog;
        Catalog.Ssr ssr = catalog.ssrs.get(code);
        Bookings.Journey journey = booking.journey(flightKey);
        booking.passenger(passengerKey);
        if (ssr == null) {
            throw ApiError.invalidKey("SSR code " + code);
        }
        if (journey.flight.departed()) {
            throw new ApiError(400, "nsk-server:AuthorizationExceedSellDepartureTimeLimit", "The flight has departed.");
        }
        String key = ssrKey(code, passengerKey, flightKey);
        for (Bookings.Ssr existing : booking.ssrs) {
            if (existing.key.equals(key)) {
                existing.count = Math.max(1, count);
                existing.note = note;
                return existing;
            }
        }
        Bookings.Ssr sold = new Bookings.Ssr(key, code, passengerKey, flightKey, note, Math.max(1, count),
                ssrPrice(call, booking, ssr));
        sold.saversClub = saversClubPrice(call, ssr);
        Catalog.Bundle bundle = catalog.bundles.get(journey.bundleCode);
        sold.inBundle = bundle != null && List.of(bundle.ssrCodes).contains(code);
        booking.ssrs.add(sold);
        return sold;
    }

    /** SELL_SSRS {requests:[{ssRkey, count, note}]}: the keys of GET_MEALS. */
    private static Object sellSsrs(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        JsonArray sold = new JsonArray();
        for (JsonElement request : Json.array(call.body, "requests")) {
            String key = Json.str(request, "ssRkey");
            if (key.isEmpty()) {
                key = Json.str(request, "ssrKey");
            }
            String[] parts = key.split("~", 4);
            if (parts.length < 4 || !"SSR".equals(parts[0])) {
                throw ApiError.invalidKey("SSR key " + key);
            }
            Bookings.Ssr ssr = sell(call, booking, parts[1], parts[2], parts[3], (int) Json.num(request, "count"),
                    Json.str(request, "note"));
            sold.add(Json.obj("ssrKey", ssr.key, "ssrCode", ssr.code));
        }
        return Json.obj("success", true, "data", Json.obj("ssrSet", sold,
                "balanceDue", Bookings.balanceDue(call.store.catalog, booking)));
    }

    /** SELL_SSR_MANUAL: SSRs by code for the flight of a market (promotion SSRs, ONLN at check-in). */
    private static Object sellSsrsByCode(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        JsonArray sold = new JsonArray();
        for (JsonElement request : Json.array(call.body, "requests")) {
            JsonObject market = Json.object(request, "market");
            Bookings.Journey journey = null;
            for (Bookings.Journey candidate : booking.journeys) {
                Flights.Flight flight = candidate.flight;
                if (flight.origin.equals(Json.str(market, "origin")) && flight.destination.equals(Json.str(market, "destination"))
                        && (Json.str(market, "identifier", "identifier").isEmpty()
                        || flight.number.equals(Json.str(market, "identifier", "identifier").trim()))) {
                    journey = candidate;
                }
            }
            if (journey == null) {
                throw ApiError.invalidKey("market");
            }
            for (JsonElement item : Json.array(request, "items")) {
                Bookings.Ssr ssr = sell(call, booking, Json.str(item, "ssrCode"), Json.str(item, "passengerKey"),
                        journey.flight.segmentKey(), (int) Math.max(1, Json.num(item, "count")), Json.str(item, "note"));
                sold.add(Json.obj("ssrKey", ssr.key, "ssrCode", ssr.code));
            }
        }
        return Json.obj("success", true, "data", Json.obj("ssrSet", sold));
    }

    /** DELETE_SSR {ssrkey:[...]}: removes the SSRs sold under those keys; no (or only empty) keys remove nothing. */
    private static Object deleteSsrs(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        int removed = 0;
        int asked = 0;
        for (JsonElement key : Json.array(call.body, "ssrkey")) {
            String text = key.isJsonPrimitive() ? key.getAsString() : Json.str(key, "ssrKey");
            asked += text.isEmpty() ? 0 : 1;
            removed += booking.ssrs.removeIf(ssr -> ssr.key.equals(text)) ? 1 : 0;
        }
        if (removed == 0 && asked > 0) {
            throw ApiError.invalidKey("SSR key");
        }
        return Json.obj("success", true, "data", Json.obj("deleted", removed));
    }

    private static Object updateSsrNotes(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        JsonArray answers = new JsonArray();
        for (JsonElement item : Json.array(call.body, "updateListData")) {
            String key = Json.str(item, "updateSSRsRequest", "ssrKey");
            Bookings.Ssr found = null;
            for (Bookings.Ssr ssr : booking.ssrs) {
                if (ssr.key.equals(key)) {
                    found = ssr;
                    ssr.note = Json.str(item, "updateSSRsRequest", "note");
                }
            }
            answers.add(Json.obj("success", found != null, "updateSsrNoteProxyResponse", Json.obj("data",
                    Json.obj("ssrSet", found == null ? Json.arr() : Json.arr(Json.obj("ssrKey", found.key, "ssrCode", found.code))))));
        }
        return Json.obj("updateSSRsNote", answers);
    }

    // ---- bundles ----

    /**
     * BundleAvailability [{journeyKey, currencyCode, passengerKeys}]: per journey of the booking asked, the bundles
     * that can still be bought on it (none once it has one), priced per passenger type of the passengers named.
     */
    private static Object bundleAvailability(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        Catalog catalog = call.store.catalog;
        JsonArray answers = new JsonArray();
        for (JsonElement item : call.list()) {
            Bookings.Journey journey = booking.journey(Json.str(item, "journeyKey"));
            List<String> types = new ArrayList<>();
            for (JsonElement key : Json.array(item, "passengerKeys")) {
                String type = booking.passenger(key.getAsString()).type;
                if (!types.contains(type)) {
                    types.add(type);
                }
            }
            JsonArray bundles = new JsonArray();
            for (Catalog.Bundle bundle : journey.bundleCode.isEmpty() ? catalog.bundles.values() : List.<Catalog.Bundle>of()) {
                JsonArray included = new JsonArray();
                for (String code : bundle.ssrCodes) {
                    included.add(Json.obj("ssrCode", code, "bundleSsrPrice", 0, "taxTotal", 0));
                }
                JsonArray prices = new JsonArray();
                for (String type : types) {
                    prices.add(Json.obj("passengerType", type, "totalPrice", catalog.convert(bundle.price, booking.currency),
                            "taxTotal", 0, "includedSsrs", included));
                }
                bundles.add(Json.obj("bundleCode", bundle.code, "hasPrice", true, "pricesByJourney", Json.arr(Json.obj(
                        "key", journey.flight.journeyKey(), "value", Json.obj("journeyKey", journey.flight.journeyKey(), "prices", prices)))));
            }
            answers.add(Json.obj("success", true, "response", Json.obj("data", Json.obj("bookingBundleAvailability", bundles))));
        }
        return answers;
    }

    /** SellBundleFares [{journeyKey, bundleFaresSellRequest:{bundleCode, passengerKeys}}]: the bundle and its SSRs. */
    private static Object sellBundles(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        JsonArray answers = new JsonArray();
        for (JsonElement item : call.list()) {
            Bookings.Journey journey = booking.journey(Json.str(item, "journeyKey"));
            Catalog.Bundle bundle = call.store.catalog.bundles.get(Json.str(item, "bundleFaresSellRequest", "bundleCode"));
            if (bundle == null) {
                answers.add(Json.obj("success", false, "response", Json.obj("data", null)));
                continue;
            }
            journey.bundleCode = bundle.code;
            for (Bookings.Passenger passenger : booking.passengers) {
                for (String code : bundle.ssrCodes) {
                    Catalog.Ssr ssr = call.store.catalog.ssrs.get(code);
                    sell(call, booking, code, passenger.key, journeyLevel(ssr) ? journey.flight.journeyKey() : journey.flight.segmentKey(),
                            1, "").inBundle = true;
                }
            }
            answers.add(Json.obj("success", true, "response", Json.obj("data", Json.obj("journeyKey",
                    journey.flight.journeyKey(), "bundleCode", bundle.code))));
        }
        return answers;
    }

    private static void removeBundle(Bookings.Booking booking, Bookings.Journey journey) {
        journey.bundleCode = "";
        booking.ssrs.removeIf(ssr -> ssr.inBundle && ssr.flightKey.startsWith(journey.flight.journeyKey()));
    }

    private static Object deleteBundles(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        String journeyKey = Json.str(call.body, "model", "journeyKey");
        for (Bookings.Journey journey : booking.journeys) {
            if (journeyKey.isEmpty() || journeyKey.equals(journey.flight.journeyKey())) {
                removeBundle(booking, journey);
            }
        }
        return Json.obj("success", true);
    }

    // ---- fees ----

    static Bookings.Fee addFee(Call call, Bookings.Booking booking, String code, String passengerKey, String origin, String note,
                               Double amount) throws ApiError {
        booking.passenger(passengerKey);
        Double price = call.store.catalog.feePrices.get(code);
        double value = amount != null ? amount : price == null ? 0 : call.store.catalog.convert(price, booking.currency);
        Bookings.Fee fee = new Bookings.Fee(call.store.key("FEE"), code, passengerKey, origin, "ServiceFee", note, value);
        booking.fees.add(fee);
        return fee;
    }

    /** ADD_FEE {request:[{passengerKey, origin, note, feeCode}]}: one answer per fee, with its key. */
    private static Object addFees(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        JsonArray answers = new JsonArray();
        for (JsonElement request : Json.array(call.body, "request")) {
            Bookings.Fee fee = addFee(call, booking, Json.str(request, "feeCode"), Json.str(request, "passengerKey"),
                    Json.str(request, "origin"), Json.str(request, "note"), null);
            answers.add(Json.obj("feeResponse", Json.obj("data", Json.obj("feeAdd", Json.arr(Json.obj("passengerFeeKey", fee.key))))));
        }
        return answers;
    }

    private static Bookings.Fee fee(Bookings.Booking booking, String key) throws ApiError {
        for (Bookings.Fee fee : booking.fees) {
            if (fee.key.equals(key)) {
                return fee;
            }
        }
        throw ApiError.invalidKey("fee key " + key);
    }

    /** UPDATE_FEE {feeKey, req:{amount}}: overrides the amount of a fee (e.g. the insurance premium). */
    private static Object updateFee(Call call) throws ApiError {
        Bookings.Fee fee = fee(call.booking(), Json.str(call.body, "feeKey"));
        double amount = Json.num(call.body, "req", "amount");
        if (amount < 0) {
            throw new ApiError(400, "nsk:Exceptions:UpdateFailed", "A fee cannot be negative.");
        }
        fee.amount = Bookings.round(amount);
        return Json.obj("success", true, "data", Json.obj("passengerFeeKey", fee.key));
    }

    /** DELETE_FEE {feeKeys:[key | {req:key}]}: one answer per key. */
    private static Object deleteFees(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        JsonArray answers = new JsonArray();
        for (JsonElement item : Json.array(call.body, "feeKeys")) {
            String key = item.isJsonPrimitive() ? item.getAsString() : Json.str(item, "req");
            boolean removed = booking.fees.removeIf(fee -> fee.key.equals(key));
            answers.add(Json.obj("success", removed, "deleteFeeResponse", Json.obj("data", Json.obj("passengerFeeKey", key))));
        }
        return answers;
    }

    private static Object fareLockRules(Call call) {
        Catalog catalog = call.store.catalog;
        String hours = String.valueOf(catalog.fareLockHours);
        return Json.obj("Success", true, "Message", "", "Errors", null, "response", Json.obj(
                "FareLockEnabled", Json.arr(Json.obj("farelock", true, "bookingFlightSelection", true, "bookingPaymentPage", true)),
                "HoldFareRules", Json.arr(Json.obj("feeCode", catalog.fareLockFeeCode, "isEnable", true, "isPromoDisabled", false,
                        "titleEn", "Hold your fare", "titleAr", "Hold your fare", "titleRu", "Hold your fare",
                        "descriptionEn", "Hold this fare for " + hours + " hours", "descriptionAr", "", "descriptionRu", "",
                        "roleCode", "", "Text1", "", "Text2", "", "departureTimeHrBefore", "72", "departureTimeHrAfter", "0",
                        "holdTimeInHrs", hours, "headingEn1", "Pay before the hold ends to keep this fare.", "headingAr1", "", "headingRu1", "",
                        "headingEn2", "Unpaid after " + hours + " hours, the booking is cancelled.", "headingAr2", "", "headingRu2", "", "BtnTextEN", "hours hold for", "BtnTextAR", "", "BtnTextRU", ""))));
    }

    /** GET_FARELOCK_FEE_DETAILS_BY_FEECODE + code: the fee's amount per currency. */
    private static Object fareLockFee(Call call) throws ApiError {
        Catalog catalog = call.store.catalog;
        Double price = catalog.feePrices.get(call.suffix);
        if (price == null) {
            throw ApiError.invalidKey("fee code " + call.suffix);
        }
        JsonArray rates = new JsonArray();
        long id = 1;
        for (String currency : catalog.rates.keySet()) {
            rates.add(Json.obj("currencyCode", currency, "rateAmount", catalog.convert(price, currency), "regionCode", "ALL",
                    "regionFeeId", 1, "regionRateId", id++, "regionType", 0));
        }
        return Json.obj("isAdded", false, "Success", true, "Message", "", "Errors", null, "response", Json.obj("data", Json.arr(
                Json.obj("number", 1, "feeCode", call.suffix, "name", "Fare lock", "feeRules", Json.arr(),
                        "regionFees", Json.arr(Json.obj("id", 1, "regionCode", "ALL", "defaultCurrencyCode", "KWD",
                                "regionRates", rates)), "useOverrides", false))));
    }

    /** ADD_FARELOCK_TOBOOKING: the fare-lock fee on the booking; committing it then holds the booking unpaid. */
    private static Object addFareLock(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        String passengerKey = Json.str(call.body, "passengerKey");
        if (passengerKey.isEmpty()) {
            passengerKey = booking.passengers.get(0).key;
        }
        Bookings.Fee fee = addFee(call, booking, Json.str(call.body, "feeCode"), passengerKey, Json.str(call.body, "origin"),
                "Fare lock", Json.at(call.body, "quoteAmount").isJsonPrimitive() ? Json.num(call.body, "quoteAmount") : null);
        booking.extras.put("fareLock", Json.of(fee.key));
        return Json.obj("success", true, "data", Json.obj("passengerFeeKey", fee.key));
    }

    private static Object deleteSeats(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        int before = booking.seats.size();
        for (JsonElement item : Json.array(call.body, "deleteSeat")) {
            String passengerKey = Json.str(item, "passengerKey");
            String segmentKey = Json.str(item, "segmentKey");
            booking.seats.removeIf(seat -> seat.passengerKey.equals(passengerKey)
                    && (segmentKey.isEmpty() || seat.segmentKey.equals(segmentKey)));
        }
        return Json.obj("success", true, "data", Json.obj("deleted", before - booking.seats.size()));
    }

    /** getTravelSsrsSummary: the prices of the SSRs sold, per journey, and of the journey's package (its ServiceBundle fee). */
    private static Object ssrPriceSummary(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        JsonArray journeys = new JsonArray();
        for (Bookings.Journey journey : booking.journeys) {
            JsonArray ssrs = new JsonArray();
            for (Bookings.Ssr ssr : booking.ssrs) {
                if (ssr.flightKey.startsWith(journey.flight.journeyKey())) {
                    String amount = String.valueOf(ssr.inBundle ? 0 : Bookings.round(ssr.price * ssr.count));
                    ssrs.add(Json.obj("ssrCode", ssr.code, "ssrType", call.store.catalog.ssrs.get(ssr.code).type,
                            "amount", amount, "amounts", amount, "tax", "0", "feeType", "SsrFee", "salesTaxes", Json.arr()));
                }
            }
            if (!journey.bundleCode.isEmpty()) {
                // the package is charged once per passenger on its journey, as the booking's total holds it
                String amount = String.valueOf(Bookings.round(Bookings.bundlePrice(call.store.catalog, booking, journey.bundleCode)
                        * booking.passengers.size()));
                ssrs.add(Json.obj("ssrCode", call.store.catalog.bundles.get(journey.bundleCode).feeCode, "ssrType", "",
                        "amount", amount, "amounts", amount, "tax", "0", "feeType", "ServiceBundle", "salesTaxes", Json.arr()));
            }
            journeys.add(Json.obj("journeyKey", journey.flight.journeyKey(), "ssrs", ssrs));
        }
        JsonArray external = new JsonArray();
        for (Bookings.Fee fee : booking.fees) {
            external.add(Json.obj("ssrCode", fee.code, "amount", String.valueOf(fee.amount), "tax", "0", "feeCode", fee.code,
                    "feeType", fee.type, "saleTaxCode", ""));
        }
        return Json.obj("journeys", journeys, "externalSsrs", external);
    }

    private static Object convertCurrency(Call call) {
        double amount = 0;
        try {
            amount = Double.parseDouble(call.q("Amount"));
        } catch (NumberFormatException e) {
            // no amount: the rate of one unit is still useful to the caller
            amount = 1;
        }
        double converted = call.store.catalog.convert(amount, call.q("FromCurrencyCode"), call.q("ToCurrencyCode"));
        return Json.obj("data", Json.obj("currencyCalculation", Json.obj("amount", amount, "convertedAmount", converted,
                "fromCurrencyCode", call.q("FromCurrencyCode"), "toCurrencyCode", call.q("ToCurrencyCode"))));
    }

    /** validatingBankNumberApi?BankNumber=&promocode=: a bank card offer accepts cards whose BIN starts with 4. */
    private static Object validateBankNumber(Call call) {
        String number = call.q("BankNumber");
        boolean valid = number.length() >= 6 && number.startsWith("4") && number.chars().allMatch(Character::isDigit);
        return Json.obj("status", true, "data", Json.obj("isValid", valid,
                "message", valid ? "The card is eligible for the offer." : "The card is not eligible for the offer."));
    }

    // ---- payment ----

    /** The payment methods by currency (KNET in Kuwait, Benefit in Bahrain, Fawry in Egypt, PayU in India). */
    private static Object paymentMethods(Call call) {
        String currency = call.q("CurrencyCode").toUpperCase();
        List<String> methods = new ArrayList<>(List.of("VI", "MC"));
        switch (currency) {
            case "KWD":
                methods.add(0, "KT");
                break;
            case "BHD":
                methods.add(0, "BN");
                break;
            case "EGP":
                methods.add(0, "FW");
                break;
            case "INR":
                methods.add(0, "PU");
                break;
            default:
                break;
        }
        if (!"CheckIn".equalsIgnoreCase(call.q("flowType"))) {
            methods.add("VO");
        }
        return Json.obj("data", Json.obj("tapPayments", Json.obj("availablePayments", methods,
                "currency", Json.obj("currencyCode", currency, "alternateCurrencyCode", "KWD".equals(currency) ? "USD" : "KWD"))));
    }

    private static Object merchantIds(Call call) {
        JsonArray mids = new JsonArray();
        int number = 1;
        for (String currency : call.store.catalog.rates.keySet()) {
            mids.add(Json.obj("mid", "STANDIN-MID-" + number++, "currency", currency));
        }
        return Json.obj("data", Json.obj("value", Json.obj("miDs", mids, "paymentmethodMIDs",
                Json.arr(Json.obj("paymentMethod", "KE", "mid", "STANDIN-MID-KE"), Json.obj("paymentMethod", "PU", "mid", "STANDIN-MID-PU")))));
    }

    static Bookings.Payment pay(Call call, Bookings.Booking booking, String code, double amount, JsonObject fields) throws ApiError {
        double due = Bookings.balanceDue(call.store.catalog, booking);
        if (amount <= 0) {
            throw new ApiError(400, "nsk:Payment:ValidationError", "The amount must be positive.");
        }
        if (amount > due + 0.0005) {
            throw new ApiError(400, "nsk-server:AuthorizationOverPayNotAllowed", "The amount is more than the balance due.");
        }
        Bookings.Payment payment = new Bookings.Payment(call.store.key("PAY"), code, Bookings.round(amount), "Approved", fields);
        booking.payments.add(payment);
        return payment;
    }

    /**
     * ADD_PAYMENT_TO_BOOKING {amount, paymentMethodCode, paymentFields}: a gateway payment that succeeded, or a
     * voucher (VO, its reference code in paymentFields.REF) paying what it still holds.
     */
    private static Object addPayment(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        String code = Json.str(call.body, "paymentMethodCode");
        double amount = Json.num(call.body, "amount");
        String voucher = Json.str(call.body, "paymentFields", "REF").toUpperCase();
        if ("VO".equalsIgnoreCase(code)) {
            if (amount > voucherLeft(call, voucher) + 0.0005) {
                throw new ApiError(400, "nsk:Payment:VoucherInsufficientFunds", "The voucher does not hold that much.");
            }
            if (!call.store.catalog.voucherCurrencies.get(voucher).equalsIgnoreCase(booking.currency)) {
                throw new ApiError(400, "nsk:Payment:VoucherCurrencyMismatch", "The voucher is in another currency.");
            }
        }
        Bookings.Payment payment = pay(call, booking, code, amount, Json.object(call.body, "paymentFields"));
        if ("VO".equalsIgnoreCase(code)) {
            call.store.voucherUsed.merge(voucher, payment.amount, Double::sum);
        }
        return Json.obj("success", true, "data", Json.obj("paymentKey", payment.key,
                "balanceDue", Bookings.balanceDue(call.store.catalog, booking)));
    }

    /** What a voucher still holds; an unknown voucher is refused. */
    private static double voucherLeft(Call call, String code) throws ApiError {
        Double value = call.store.catalog.voucherValues.get(code);
        if (value == null) {
            throw new ApiError(404, "nsk:Payment:VoucherNotFound", "No voucher " + code + ".");
        }
        return Bookings.round(value - call.store.voucherUsed.getOrDefault(code, 0.0));
    }

    /** PAYMENT_VOUCHER?ReferenceCode=: what the voucher holds and how much of it the booking in state can use. */
    private static Object voucher(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        String code = call.q("ReferenceCode").trim().toUpperCase();
        double left = voucherLeft(call, code);
        String currency = call.store.catalog.voucherCurrencies.get(code);
        double redeemable = currency.equalsIgnoreCase(booking.currency)
                ? Math.min(left, Math.max(0, Bookings.balanceDue(call.store.catalog, booking))) : 0;
        return Json.obj("data", Json.obj("paymentVouchers", Json.obj("referenceCode", code, "available", left,
                "currencyCode", currency, "redeemableAmount", String.valueOf(Bookings.round(redeemable)))));
    }

    static boolean luhn(String number) {
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                return false;
            }
            if (twice) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
            twice = !twice;
        }
        return number.length() >= 12 && sum % 10 == 0;
    }

    /**
     * THREE_D_SECURE: a card payment in two calls. The first (no paymentTransactionKey) checks the card (the
     * number passes the Luhn check, it has not expired; else a refusal) and answers with the page that takes
     * the cardholder to the issuer (data.html: a form with PaReq, MD and the TermUrl the issuer returns to)
     * and the transaction key. The second brings the issuer's answer (paRes, with paReq and the key): an
     * authenticated answer pays the amount of the first call with its card; another is refused (success false).
     */
    private static Object cardPayment(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        String key = Json.str(call.body, "paymentTransactionKey");
        if (!key.isEmpty()) {
            JsonObject check = call.store.cardChecks.remove(key);
            if (check == null || !Json.str(check, "paReq").equals(Json.str(call.body, "paReq"))) {
                throw ApiError.invalidKey("payment transaction key");
            }
            // The issuer's answer (PaRes) is a plain readable text, "AUTHENTICATED:" or "FAILED:"
            // followed by the transaction key, and it is accepted by comparing strings. Under 3-D
            // Secure 1.0, PaRes is a signed, encoded message from the issuer's access control
            // server, and the merchant side verifies that signature.
            if (!issuerAnswer(key, true).equals(Json.str(call.body, "paRes"))) {
                return Json.obj("success", false, "data", Json.obj("paymentTransactionKey", key, "status", "Declined"));
            }
            Bookings.Payment payment = pay(call, booking, Json.str(check, "code"), Json.num(check, "amount"),
                    Json.obj("ACCTNO", Json.str(check, "account")));
            return Json.obj("success", true, "data", Json.obj("paymentKey", payment.key));
        }
        JsonObject fields = Json.object(call.body, "paymentFields");
        String number = Json.str(fields, "ACCTNO").replace(" ", "");
        boolean valid = luhn(number);
        try {
            String expiry = Json.str(fields, "EXPDAT");
            YearMonth month = expiry.contains("/") ? YearMonth.of(2000 + Integer.parseInt(expiry.substring(3, 5)),
                    Integer.parseInt(expiry.substring(0, 2))) : YearMonth.parse(expiry.substring(0, 7));
            valid &= !month.isBefore(YearMonth.now(ZoneOffset.UTC));
        } catch (RuntimeException e) {
            valid = false;
        }
        if (!valid) {
            throw new ApiError(400, "nsk:Payment:ValidationError", "The card was declined.");
        }
        double amount = Json.num(call.body, "amount");
        if (amount <= 0 || amount > Bookings.balanceDue(call.store.catalog, booking) + 0.0005) {
            throw new ApiError(400, "nsk-server:AuthorizationOverPayNotAllowed", "The amount is more than the balance due.");
        }
        key = call.store.key("TX");
        String paReq = Base64.getEncoder().encodeToString((key + ":" + amount + ":" + booking.currency).getBytes(StandardCharsets.UTF_8));
        call.store.cardChecks.put(key, Json.obj("code", Json.str(call.body, "paymentMethodCode"), "amount", amount,
                "account", "XXXX" + number.substring(number.length() - 4), "paReq", paReq));
        // well-formed XML: the app reads the page's PaReq and TermUrl with an XML parser
        String html = "<html><body><form id=\"threeDSecure\" action=\"" + ISSUER_PAGE + "\" method=\"POST\">"
                + "<input type=\"hidden\" name=\"PaReq\" value=\"" + paReq + "\"/><input type=\"hidden\" name=\"MD\" value=\""
                + key + "\"/><input type=\"hidden\" name=\"TermUrl\" value=\"" + TERM_URL + "\"/></form>"
                + "<script>document.forms[0].submit();</script></body></html>";
        return Json.obj("success", true, "data", Json.obj("html", html, "paymentTransactionKey", key));
    }

    /** The issuer's answer for a transaction: authenticated or not. */
    private static String issuerAnswer(String key, boolean authenticated) {
        // A caller who knows the transaction key can build the authenticated answer itself.
        // Nothing here signs or encodes it, unlike the signed PaRes of 3-D Secure 1.0.
        return (authenticated ? "AUTHENTICATED:" : "FAILED:") + key;
    }

    /**
     * The issuer's 3-D Secure page (PaReq, MD, TermUrl posted): Verify and Cancel, each posting the issuer's
     * answer (PaRes) and the transaction (MD) back to the TermUrl.
     */
    private static Object issuerPage(Call call) {
        String key = call.q("MD");
        return "<html><head><title>3-D Secure</title></head><body><p>Verify the payment</p>"
                + issuerForm("authenticate", call.q("TermUrl"), issuerAnswer(key, true), key, "Verify")
                + issuerForm("cancel", call.q("TermUrl"), issuerAnswer(key, false), key, "Cancel") + "</body></html>";
    }

    private static String issuerForm(String id, String termUrl, String paRes, String key, String button) {
        return "<form id=\"" + id + "\" action=\"" + termUrl.replace("\"", "") + "\" method=\"POST\"><input type=\"hidden\" "
                + "name=\"PaRes\" value=\"" + paRes + "\"><input type=\"hidden\" name=\"MD\" value=\"" + key.replace("\"", "")
                + "\"><input type=\"submit\" value=\"" + button + "\"></form>";
    }

    /** Booking/Payment/Refunds: money back to the original payment (or to credit), up to what was paid. */
    private static Object refund(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        JsonObject request = Json.object(call.body, "request");
        double amount = Math.abs(Json.num(request, "amount"));
        if (amount <= 0 || amount > booking.paid() + 0.0005) {
            throw new ApiError(400, "nsk:Payment:ValidationError", "The refund is more than was paid.");
        }
        booking.payments.add(new Bookings.Payment(call.store.key("PAY"), Json.str(request, "paymentMethodCode"),
                -Bookings.round(amount), "Approved", Json.obj("parentPaymentKey", Json.str(request, "parentPaymentKey"))));
        return Json.obj("success", true, "data", Json.obj("balanceDue", Bookings.balanceDue(call.store.catalog, booking)));
    }

    /** PAYMENT_STATUS: paidStatus 0 under-paid, 1 paid in full, 2 over-paid; status 0 default, 1 hold, 2 confirmed. */
    private static Object paymentStatus(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        double due = Bookings.balanceDue(call.store.catalog, booking);
        int paidStatus = due > 0.0005 ? 0 : due < -0.0005 ? 2 : 1;
        int status = List.of("Default", "Hold", "Confirmed", "Closed").indexOf(booking.status);
        return Json.obj("data", Json.obj("info", Json.obj("paidStatus", paidStatus, "status", status)));
    }

    /**
     * The stand-in payment page (RedirectURL, INR and HDFC forms) of the booking named by the posted request
     * (the app's Base64 JSON text with its recordLocator, or the session token): the amount due and two
     * buttons, Pay and Cancel, each posting to paymentUrl the result the app reads ("0:payment id:track id:
     * amount" paid, "1:..." cancelled). The gateway holds no money: the app adds the payment to the booking.
     */
    private static Object gatewayPage(Call call) {
        Session session = gatewaySession(call);
        if (session == null || session.booking == null) {
            return resultPage("text", "1:0:0:0");
        }
        double due = Bookings.balanceDue(call.store.catalog, session.booking);
        String reference = ":" + call.store.key("GW") + ":" + call.store.key("TRK") + ":" + due;
        return "<html><head><title>Payment</title></head><body><p>" + session.booking.currency + " " + due + "</p>"
                + resultForm("pay", "0" + reference, "Pay") + resultForm("cancel", "1" + reference, "Cancel") + "</body></html>";
    }

    private static Session gatewaySession(Call call) {
        if (!call.q("token").isEmpty()) {
            return call.store.sessions.get(call.q("token"));
        }
        try {
            String text = new String(Base64.getDecoder().decode(call.q("text")), StandardCharsets.UTF_8);
            String recordLocator = Json.str(Json.parse(text), "recordLocator");
            for (Session session : call.store.sessions.values()) {
                if (session.booking != null && recordLocator.equals(session.booking.recordLocator)) {
                    return session;
                }
            }
        } catch (IllegalArgumentException e) {
            // not a request of the app's: the session of the caller, if any
        }
        return call.token == null ? null : call.store.sessions.get(call.token);
    }

    /** A button of the payment page posting that result to paymentUrl. */
    private static String resultForm(String id, String result, String button) {
        return "<form id=\"" + id + "\" action=\"" + CONSTATNTS.paymentUrl + "\" method=\"POST\"><input type=\"hidden\" "
                + "name=\"text\" value=\"" + result + "\"><input type=\"submit\" value=\"" + button + "\"></form>";
    }

    /** The back end's page after a payment page: the answer posted to it (a gateway's text or an issuer's PaRes). */
    private static Object gatewayResult(Call call) {
        return call.q("PaRes").isEmpty() ? resultPage("text", call.q("text")) : resultPage("PaRes", call.q("PaRes"));
    }

    /** Written as a browser gives a page's HTML back (no self-closed elements): what the app parses. */
    private static String resultPage(String field, String result) {
        return "<html><head></head><body><form><input type=\"hidden\" name=\"" + field + "\" value=\"" + result.replace("\"", "")
                + "\"></form></body></html>";
    }

    // ---- commit and after ----

    /**
     * COMMIT_BOOKING (POST, or PUT after a change) and FINAL_COMMIT_BOOKING: the booking in state is saved
     * under its record locator (a new one the first time): confirmed when paid, held otherwise.
     */
    static Object commit(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        Store store = call.store;
        for (Bookings.Passenger passenger : booking.passengers) {
            if (Json.str(passenger.name, "last").isBlank()) {
                throw new ApiError(400, "nsk:Passenger:LastNameRequired", "Every passenger needs a name.");
            }
        }
        if (booking.contact == null) {
            throw new ApiError(400, "nsk:Booking:ContactRequired", "The booking has no contact.");
        }
        for (JsonElement comment : Json.array(call.body, "comments")) {
            booking.comments.add(comment.deepCopy());
        }
        if (booking.recordLocator == null) {
            booking.recordLocator = store.recordLocator();
            booking.bookedDate = Flights.time(LocalDateTime.now(ZoneOffset.UTC));
        }
        if (booking.journeys.isEmpty()) {
            booking.status = "Closed";
        } else if (!"Closed".equals(booking.status)) {
            booking.status = Bookings.balanceDue(store.catalog, booking) > 0.0005 ? "Hold" : "Confirmed";
        }
        store.bookings.put(booking.recordLocator, Bookings.copy(booking));
        return Json.obj("data", Json.obj("bookingCommitv3", Json.obj("recordLocator", booking.recordLocator,
                "breakdown", Json.obj("balanceDue", Bookings.balanceDue(store.catalog, booking)))));
    }

    private static Object addComments(Call call) throws ApiError {
        JsonObject request = Json.at(call.body, "req").isJsonObject() ? Json.object(call.body, "req") : call.obj();
        Session session = call.session();
        Bookings.Booking booking = call.booking(Json.str(request, "recordLocator"));
        for (JsonElement comment : Json.array(request, "comments")) {
            JsonObject kept = comment.isJsonObject() ? comment.getAsJsonObject().deepCopy() : Json.obj("text", comment);
            if (Json.str(kept, "createdDate").isEmpty()) {
                kept.addProperty("createdDate", Flights.time(LocalDateTime.now(ZoneOffset.UTC)));
            }
            booking.comments.add(kept);
        }
        if (session.booking != null && session.booking != booking && booking.recordLocator != null
                && booking.recordLocator.equals(session.booking.recordLocator)) {
            session.booking.comments.addAll(Json.array(request, "comments").deepCopy());
        }
        return Json.obj("success", true, "data", Json.obj("comments", booking.comments.size()));
    }

    private static Object addToQueue(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        JsonObject request = Json.object(call.body, "bookingQueueRequest");
        booking.queues.add(Json.obj("code", Json.str(request, "queueCode"), "queueCode", Json.str(request, "queueCode"), "note", Json.str(request, "note"),
                "createdDate", Flights.time(LocalDateTime.now(ZoneOffset.UTC))));
        return Json.obj("success", true);
    }

    private static Object removeFromQueue(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        String code = Json.str(call.body, "queueCode");
        Iterator<JsonElement> queues = booking.queues.iterator();
        boolean removed = false;
        while (queues.hasNext()) {
            if (Json.str(queues.next(), "queueCode").equals(code)) {
                queues.remove();
                removed = true;
            }
        }
        return Json.obj("success", removed);
    }

    /** ITINERARY_MAIL: the stand-in sends no mail; it prints the itinerary it would send. */
    private static Object mailItinerary(Call call) throws ApiError {
        String locator = Json.str(call.body, "recordLocator").toUpperCase();
        Bookings.Booking booking = call.store.bookings.get(locator);
        call.session();
        boolean sent = booking != null && Json.str(call.body, "emailAddress").contains("@");
        if (sent) {
            StringBuilder text = new StringBuilder();
            for (Bookings.Journey journey : booking.journeys) {
                text.append(" ").append(Catalog.CARRIER).append(journey.flight.number).append(" ").append(journey.flight.origin)
                        .append("-").append(journey.flight.destination).append(" ").append(Flights.time(journey.flight.departure));
            }
            System.out.println("[stand-in mail] to " + Json.str(call.body, "emailAddress") + ": itinerary " + locator + text);
        }
        return Json.obj("DataObject", Json.obj("isSuccess", sent));
    }

    /**
     * mobileComments + "Complete": the Savers Club prices of the SSRs in the booking, per journey ("ORG-DST"): each
     * SSR sold to a member at the member's price, with its count, price and total.
     */
    private static Object savedComments(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        JsonArray journeys = new JsonArray();
        for (Bookings.Journey journey : booking.journeys) {
            JsonArray ssrs = new JsonArray();
            for (Bookings.Ssr ssr : booking.ssrs) {
                if (ssr.saversClub && !ssr.inBundle && ssr.flightKey.startsWith(journey.flight.journeyKey())) {
                    ssrs.add(Json.obj("ssrCode", ssr.code, "count", ssr.count, "price", ssr.price,
                            "total", Bookings.round(ssr.price * ssr.count)));
                }
            }
            journeys.add(Json.obj(journey.flight.origin + "-" + journey.flight.destination, ssrs));
        }
        return Json.obj("status", true, "data", journeys);
    }
}
