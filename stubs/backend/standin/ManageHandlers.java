// Stand-in back end for the tests and the start command (not the airline's server): my trips and managing a
// booking — retrieve by record locator and last name (into the session), the upcoming trips of a
// customer, rebooking availability (the api host the code names in full), deleting and moving journeys,
// re-selling SSRs, infants, and the fly-ahead and IROP availability and moves.
package standin;

import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class ManageHandlers {

    private static final DateTimeFormatter REBOOK_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);

    private ManageHandlers() {
    }

    static void register(BackendServer server) {
        server.route(CONSTATNTS.GET_BOOKING_RETRIVE, "GET", ManageHandlers::retrieve);
        server.route(CONSTATNTS.GET_FUTURE_TRIPS, "GET", ManageHandlers::futureTrips);
        server.route(CONSTATNTS.getFutureTrips, "GET", ManageHandlers::checkedInTrips);
        server.route(CONSTATNTS.TRIP_DELETE, "DELETE", ManageHandlers::tripDelete);
        server.route(CONSTATNTS.BASE_URL + "/TripDelete", "DELETE", ManageHandlers::tripDelete);
        server.route(CONSTATNTS.RE_SELL_SSRS, "POST", ManageHandlers::resellSsrs);
        server.route(CONSTATNTS.REFUND_MEALS, "DELETE", ManageHandlers::refundMeals);
        server.route("https://api.airline.example/api/jz/v2/BundleFare/TripRebookAvailability", "POST", ManageHandlers::rebookAvailability);
        server.route("https://api.airline.example/api/air/v2/BundleFare/TripRebookAvailability", "POST", ManageHandlers::rebookAvailability);
        server.route(CONSTATNTS.addInfant, "POST", ManageHandlers::addInfant);
        server.route(CONSTATNTS.deleteInfant, "DELETE", ManageHandlers::deleteInfant);
        server.route(CONSTATNTS.moveAvailabilityApi, "POST", ManageHandlers::moveAvailability);
        server.route(CONSTATNTS.moveJourneyApi, "POST", ManageHandlers::moveJourneys);
        server.route(CONSTATNTS.IROP_MOVE_AVAILABILITY, "GET", ManageHandlers::iropAvailability);
        server.route(CONSTATNTS.IROP_MOVE_JOURNEY, "POST", call -> {
            move(call, Json.str(call.body, "fromJourneyKey"), Json.str(call.body, "journeyKey"), Json.str(call.body, "fareKey"));
            return Json.obj("success", true);
        });
        server.route(CONSTATNTS.IROP_GET_SSRS, "GET", ManageHandlers::droppedSsrs);
        server.route(CONSTATNTS.GET_MEMBER_ACCOUNT, "GET", call -> Json.obj("data", Json.obj("customerNumber",
                call.account().customerNumber, "credit", 0)));
        server.route(CONSTATNTS.GET_PNR_CREDITAVAILABLE, "GET", ManageHandlers::creditOfBooking);
    }

    /** A committed booking by record locator, with the last name of one of its passengers checked. */
    static Bookings.Booking find(Call call, String recordLocator, String lastName) throws ApiError {
        Bookings.Booking booking = call.store.bookings.get(recordLocator == null ? "" : recordLocator.trim().toUpperCase());
        if (booking == null) {
            // answered as a last name that does not match: the app words both "reference or last name is wrong"
            throw new ApiError(400, "nsk:Booking:GeneralRestriction", "No booking " + recordLocator + ".");
        }
        for (Bookings.Passenger passenger : booking.passengers) {
            if (passenger.lastName().equalsIgnoreCase(lastName == null ? "" : lastName.trim())) {
                return booking;
            }
        }
        throw new ApiError(400, "nsk:Booking:GeneralRestriction", "The last name does not match the booking.");
    }

    /**
     * GET_BOOKING_RETRIVE ?Recordlocator=&Lastname=&Flowtype=: the booking becomes the session's booking in
     * state (to manage or check in) and is answered as bookingRetrievev2. A cancelled booking (no journeys
     * left) is answered to manage booking, which shows its cancellation, and refused to check-in.
     */
    private static Object retrieve(Call call) throws ApiError {
        Session session = call.session();
        Bookings.Booking booking = find(call, call.q("Recordlocator"), call.q("Lastname"));
        if ("Closed".equals(booking.status) && !"ModifyBooking".equalsIgnoreCase(call.q("Flowtype"))) {
            throw new ApiError(400, "nsk:Booking:GeneralRestriction", "The booking was cancelled.");
        }
        session.booking = Bookings.copy(booking);
        return Json.obj("data", Json.obj("bookingRetrievev2", summary(call.store.catalog, booking)));
    }

    /** A booking's record locator, journeys and passengers (the bookingRetrievev2 and bookingsv2 shapes). */
    static JsonObject summary(Catalog catalog, Bookings.Booking booking) {
        return Json.obj("recordLocator", booking.recordLocator, "journeys", Bookings.journeys(catalog, booking),
                "passengers", Bookings.passengers(catalog, booking), "currencyCode", booking.currency,
                "info", Json.obj("status", booking.status));
    }

    static boolean ofCustomer(Bookings.Booking booking, String customerNumber) {
        if (customerNumber == null || customerNumber.isEmpty()) {
            return false;
        }
        if (booking.contact != null && customerNumber.equals(Json.str(booking.contact, "customerNumber"))) {
            return true;
        }
        for (Bookings.Passenger passenger : booking.passengers) {
            if (customerNumber.equals(passenger.customerNumber)) {
                return true;
            }
        }
        return false;
    }

    static boolean upcoming(Bookings.Booking booking) {
        for (Bookings.Journey journey : booking.journeys) {
            if (!journey.flight.departed()) {
                return true;
            }
        }
        return false;
    }

    /** GET_FUTURE_TRIPS ?CustomerNumber=: the customer's bookings with a flight still to fly ("[]" when none). */
    private static Object futureTrips(Call call) throws ApiError {
        call.session();
        JsonArray trips = new JsonArray();
        for (Bookings.Booking booking : call.store.bookings.values()) {
            if (!"Closed".equals(booking.status) && upcoming(booking) && ofCustomer(booking, call.q("CustomerNumber"))) {
                trips.add(Json.obj("futureTripResponse", Json.obj("data", Json.obj("bookingsv2",
                        summary(call.store.catalog, booking)))));
            }
        }
        return trips;
    }

    /** getFutureTrips ?AgentCode=: the logged-in user's upcoming bookings with passengers checked in. */
    private static Object checkedInTrips(Call call) throws ApiError {
        Store.Account account = call.account();
        JsonArray trips = new JsonArray();
        for (Bookings.Booking booking : call.store.bookings.values()) {
            if (!"Closed".equals(booking.status) && upcoming(booking) && !booking.checkedIn.isEmpty()
                    && ofCustomer(booking, account.customerNumber)) {
                trips.add(Json.obj("success", true, "futureTripResponse", Json.obj("data", Json.obj("bookingsv2",
                        summary(call.store.catalog, booking)))));
            }
        }
        return trips;
    }

    /**
     * TRIP_DELETE and TripDelete ?JourneyKey= (query names are compared without case): the answer carries
     * journeyDelete true (the callers read it as a flag), with the changed booking.
     */
    private static Object tripDelete(Call call) throws ApiError {
        return Json.obj("data", Json.obj("booking", deleteJourney(call, call.q("JourneyKey")), "journeyDelete", true));
    }

    /** Removes a journey (and its SSRs and seats) from the booking in state; its SSR codes are kept for re-selling. */
    private static JsonObject deleteJourney(Call call, String journeyKey) throws ApiError {
        Bookings.Booking booking = call.booking();
        Bookings.Journey journey = booking.journey(journeyKey);
        for (Bookings.Passenger passenger : booking.passengers) {
            if (booking.isCheckedIn(passenger.key, journey.flight.segmentKey())) {
                throw new ApiError(400, "nsk-server:AuthorizationFlightCancelChangeNotAllowed", "A passenger is checked in.");
            }
        }
        JsonArray dropped = new JsonArray();
        for (Bookings.Ssr ssr : booking.ssrs) {
            if (ssr.flightKey.startsWith(journey.flight.journeyKey()) && !ssr.inBundle) {
                dropped.add(Json.obj("ssrCode", ssr.code, "passengerKey", ssr.passengerKey, "note", ssr.note,
                        "count", ssr.count, "journeyKey", journey.flight.journeyKey(), "level", ssr.flightKey.substring(
                                journey.flight.journeyKey().length())));
            }
        }
        booking.extras.put("droppedSsrs", dropped);
        booking.ssrs.removeIf(ssr -> ssr.flightKey.startsWith(journey.flight.journeyKey()));
        booking.seats.removeIf(seat -> seat.segmentKey.equals(journey.flight.segmentKey()));
        booking.journeys.remove(journey);
        return Json.obj("journeys", Bookings.journeys(call.store.catalog, booking),
                "info", Json.obj("status", booking.status),
                "breakdown", Bookings.breakdown(call.store.catalog, booking));
    }

    /** RE_SELL_SSRS {journeyKey}: the SSRs of the journey deleted last, sold again on the new journey. */
    private static Object resellSsrs(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        Bookings.Journey journey = booking.journey(Json.str(call.body, "journeyKey"));
        JsonElement dropped = booking.extras.remove("droppedSsrs");
        int sold = 0;
        if (dropped != null && Json.bool(call.body, "resellSsrs")) {
            for (JsonElement ssr : dropped.getAsJsonArray()) {
                BookingHandlers.sell(call, booking, Json.str(ssr, "ssrCode"), Json.str(ssr, "passengerKey"),
                        journey.flight.journeyKey() + Json.str(ssr, "level"), (int) Json.num(ssr, "count"), Json.str(ssr, "note"));
                sold++;
            }
        }
        return Json.obj("success", true, "data", Json.obj("resold", sold));
    }

    /** REFUND_MEALS: the meals of a changed booking are dropped (they are not carried to the new flight). */
    private static Object refundMeals(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        Catalog catalog = call.store.catalog;
        int before = booking.ssrs.size();
        booking.ssrs.removeIf(ssr -> "Meal".equals(catalog.ssrs.get(ssr.code).type) && ssr.flightKey.contains("~")
                && booking.journeys.stream().noneMatch(journey -> ssr.flightKey.startsWith(journey.flight.journeyKey())));
        return Json.obj("success", true, "data", Json.obj("refunded", before - booking.ssrs.size()));
    }

    /**
     * TripRebookAvailability (ModifySearchBO1): for each criterion the flights of each day asked, and the fares
     * of the booking's passengers, for the booking being changed.
     */
    private static Object rebookAvailability(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        Catalog catalog = call.store.catalog;
        JsonObject request = call.obj();
        JsonObject search = Json.at(request, "criteria").isJsonArray() ? request : Json.object(request, "searchJsonObject");
        String currency = booking.currency;
        int[] counts = counts(booking);
        Catalog.Promo promo = catalog.promos.get(booking.promotionCode);
        JsonArray trips = new JsonArray();
        JsonArray fares = new JsonArray();
        for (JsonElement criterion : Json.array(search, "criteria")) {
            String origin = Json.str(criterion, "stations", "originStationCodes", 0);
            String destination = Json.str(criterion, "stations", "destinationStationCodes", 0);
            LocalDate begin = Flights.date(Json.str(criterion, "dates", "beginDate"));
            if (begin == null || catalog.market(origin, destination) == null) {
                throw new ApiError(400, "nsk:InvalidMarket", "No such route or date.");
            }
            LocalDate end = SearchHandlers.lastDay(begin, Flights.date(Json.str(criterion, "dates", "endDate")));
            JsonArray days = new JsonArray();
            for (LocalDate day = begin; !day.isAfter(end); day = day.plusDays(1)) {
                JsonArray journeys = new JsonArray();
                for (Flights.Flight flight : call.store.flights.on(origin, destination, day)) {
                    if (!flight.departed()) {
                        // This answer numbers the flight type as dotREZ does (1 non-stop).
                        JsonObject journey = SearchHandlers.journey(call.store, flight);
                        journey.addProperty("flightType", 1);
                        journey.addProperty("stops", 0);
                        journeys.add(journey);
                        for (JsonElement fare : SearchHandlers.fares(catalog, flight, counts, currency, promo, 0)) {
                            fares.add(numberedCharges(Json.at(fare, "value")));
                        }
                    }
                }
                // The modify results screen reads this date as MM/dd/yyyy hh:mm:ss a.
                days.add(Json.obj("date", day.atStartOfDay().format(REBOOK_DATE), "journeysAvailableByMarket", journeys));
            }
            trips.add(days);
        }
        return Json.obj("trips", trips, "faresAvailable", fares, "currencyCode", currency, "includeTaxesAndFees", false,
                "isSaversClubDiscountedFare", false, "discountcanBeApplied", 0,
                "bundleOffers", SearchHandlers.bundleOffers(call, currency));
    }

    /** A fare whose charge types are numbered as dotREZ does in the rebooking answer (0 fare, 7 promotion discount). */
    private static JsonElement numberedCharges(JsonElement fare) {
        for (JsonElement fareClass : Json.array(fare, "fares")) {
            for (JsonElement passengerFare : Json.array(fareClass, "passengerFares")) {
                for (JsonElement charge : Json.array(passengerFare, "serviceCharges")) {
                    charge.getAsJsonObject().addProperty("type", "PromotionDiscount".equals(Json.str(charge, "type")) ? 7 : 0);
                }
            }
        }
        return fare;
    }

    static int[] counts(Bookings.Booking booking) {
        int adults = 0, children = 0;
        for (Bookings.Passenger passenger : booking.passengers) {
            if ("CHD".equals(passenger.type)) {
                children++;
            } else {
                adults++;
            }
        }
        return new int[]{adults, children};
    }

    /**
     * addInfant {request:[{journeyKey, passengerKey, requestModel:{name, dateOfBirth, gender, nationality}}]}: an
     * infant on the lap of each adult named (one entry per journey; the infant travels on the whole booking).
     */
    private static Object addInfant(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        for (JsonElement request : requests(call)) {
            Bookings.Passenger passenger = booking.passenger(Json.str(request, "passengerKey"));
            Bookings.Journey journey = booking.journey(Json.str(request, "journeyKey"));
            boolean named = passenger.infant != null && !Json.str(passenger.infant, "name", "last").isEmpty();
            if ("CHD".equals(passenger.type) || named && !Json.object(request, "requestModel", "name").equals(Json.object(passenger.infant, "name"))) {
                throw new ApiError(400, "nsk:Trip:SellInfantsUnavailable", "This passenger cannot take an infant.");
            }
            if (!named && BookingHandlers.soldInfants(call.store, journey.flight) >= BookingHandlers.INFANTS_PER_FLIGHT) {
                throw new ApiError(400, "nsk:Trip:SellInfantsUnavailable", "The flight has no room for another infant.");
            }
            passenger.infant = Json.object(request, "requestModel").deepCopy();
            // The infant screen sends the date of birth as it shows it (dd-MMM-yyyy); the booking keeps it as dotREZ does.
            try {
                passenger.infant.addProperty("dateOfBirth", LocalDate.parse(Json.str(passenger.infant, "dateOfBirth"),
                        DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH)) + "T00:00:00");
            } catch (RuntimeException e) {
                throw new ApiError(400, "nsk:Passenger:DateOfBirthInvalid", "The infant's date of birth is not a date.");
            }
        }
        return Json.obj("success", true, "data", Json.obj("balanceDue", Bookings.balanceDue(call.store.catalog, booking)));
    }

    /** deleteInfant {request:[{journeyKey, passengerKey}]}: the infants of the adults named leave the booking. */
    private static Object deleteInfant(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        for (JsonElement request : requests(call)) {
            Bookings.Passenger passenger = booking.passenger(Json.str(request, "passengerKey"));
            if (passenger.infant != null) {
                passenger.infant = null;
                while (passenger.infantTravelDocuments.size() > 0) {
                    passenger.infantTravelDocuments.remove(0);
                }
            }
        }
        return Json.obj("success", true);
    }

    /** The request entries of an infant call: a list, or a single object. */
    private static JsonArray requests(Call call) {
        JsonElement request = Json.at(call.body, "request");
        return request.isJsonArray() ? request.getAsJsonArray() : Json.arr(request);
    }

    /**
     * Moves a journey of the booking in state to another flight of the same route (fare family kept or given),
     * at the price it was booked at (fly ahead and re-accommodation are not repriced).
     */
    static void move(Call call, String fromJourneyKey, String toJourneyKey, String fareKey) throws ApiError {
        Bookings.Booking booking = call.booking();
        Bookings.Journey journey = booking.journey(fromJourneyKey);
        Flights.Flight target = call.store.flights.byKey(toJourneyKey);
        if (target == null || !target.origin.equals(journey.flight.origin) || !target.destination.equals(journey.flight.destination)) {
            throw ApiError.invalidKey("journey key " + toJourneyKey);
        }
        if (target.departed()) {
            throw new ApiError(400, "nsk-server:AuthorizationExceedSellDepartureTimeLimit", "The flight has departed.");
        }
        Catalog.FareClass fareClass = call.store.flights.fareClass(fareKey);
        String oldKey = journey.flight.journeyKey();
        if (journey.pricedOn == null) {
            journey.pricedOn = journey.flight;
        }
        journey.flight = target;
        if (fareClass != null) {
            journey.fareClass = fareClass;
        }
        List<Bookings.Ssr> moved = new ArrayList<>();
        for (Bookings.Ssr ssr : booking.ssrs) {
            if (ssr.flightKey.startsWith(oldKey)) {
                String flightKey = target.journeyKey() + ssr.flightKey.substring(oldKey.length());
                Bookings.Ssr twin = new Bookings.Ssr(BookingHandlers.ssrKey(ssr.code, ssr.passengerKey, flightKey), ssr.code,
                        ssr.passengerKey, flightKey, ssr.note, ssr.count, ssr.price);
                twin.inBundle = ssr.inBundle;
                twin.saversClub = ssr.saversClub;
                moved.add(twin);
            }
        }
        booking.ssrs.removeIf(ssr -> ssr.flightKey.startsWith(oldKey));
        booking.ssrs.addAll(moved);
        booking.seats.removeIf(seat -> seat.segmentKey.startsWith(oldKey));
    }

    /** moveAvailabilityApi: for fly ahead, the earlier flights of the same route and day, with seats for everyone. */
    private static Object moveAvailability(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        Catalog catalog = call.store.catalog;
        JsonArray results = new JsonArray();
        JsonArray fares = new JsonArray();
        int seats = totalSeats(catalog);
        for (JsonElement model : Json.array(call.body, "tripAvailabilityModels")) {
            Bookings.Journey journey = booking.journey(Json.str(model, "journeyKey"));
            Flights.Flight booked = journey.flight;
            JsonArray journeys = new JsonArray();
            for (Flights.Flight flight : call.store.flights.on(booked.origin, booked.destination, booked.date)) {
                int sold = call.store.sold(flight, null);
                if (flight.departureUtc.isBefore(booked.departureUtc) && !flight.departed()
                        && sold + booking.passengers.size() <= seats) {
                    JsonObject value = SearchHandlers.journey(call.store, flight);
                    // The fly-ahead nest on the leg: the seats the flight still has for passengers moving to it.
                    for (JsonElement leg : Json.array(value, "segments", 0, "legs")) {
                        Json.array(leg, "ssrs").add(Json.obj("ssrNestCode", "FLYA", "available", seats - sold, "lid", seats,
                                "sold", sold, "unitSold", 0));
                    }
                    journeys.add(value);
                    fares.addAll(SearchHandlers.fares(catalog, flight, counts(booking), booking.currency, null,
                            journey.saversClub ? SearchHandlers.SAVERS_CLUB_FARE_DISCOUNT : 0));
                }
            }
            results.add(Json.obj("trips", Json.arr(Json.obj("date", booked.date + "T00:00:00", "journeysAvailableByMarket",
                    Json.arr(Json.obj("key", booked.origin + "|" + booked.destination, "value", journeys))))));
        }
        return Json.obj("data", Json.obj("moveAvailabilityv3", Json.obj("results", results, "faresAvailable", fares,
                "currencyCode", booking.currency, "includeTaxesAndFees", false, "bundleOffers", Json.arr())));
    }

    static int totalSeats(Catalog catalog) {
        int seats = 0;
        for (Catalog.FareClass fareClass : catalog.fareClasses) {
            seats += fareClass.seats;
        }
        return seats;
    }

    /**
     * moveJourneyApi {request:[{fromJourneyKey, journeyKey, fareKey}]}: the fly-ahead move, with its fee SSR; with
     * standin.moveRefused true each move is answered as failed and nothing moves.
     */
    private static Object moveJourneys(Call call) throws ApiError {
        boolean refused = Boolean.getBoolean("standin.moveRefused");
        JsonArray answers = new JsonArray();
        for (JsonElement request : Json.array(call.body, "request")) {
            if (!refused) {
                move(call, Json.str(request, "fromJourneyKey"), Json.str(request, "journeyKey"), Json.str(request, "fareKey"));
            }
            answers.add(Json.obj("success", !refused, "journeyKey", Json.str(request, "journeyKey")));
        }
        return Json.obj("success", true, "response", answers);
    }

    /**
     * IROP_MOVE_AVAILABILITY ?journeyKey=&departureDate=: the other flights of the route over three days from that
     * date, each with its seats left in the booked fare family (fares: {fare key: {availableCount}}; a full flight none), and the one
     * fare they all refer to, the booked one that the move keeps (faresAvailable: {fare key: fare}), as the
     * re-accommodation screen reads them (it keeps one fare of faresAvailable and offers it on each flight).
     */
    private static Object iropAvailability(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        Catalog catalog = call.store.catalog;
        Bookings.Journey journey = booking.journey(call.q("journeyKey"));
        LocalDate from = Flights.date(call.q("departureDate"));
        if (from == null) {
            from = journey.flight.date;
        }
        JsonArray journeys = new JsonArray();
        JsonObject fares = new JsonObject();
        String fareKey = journey.flight.fareKey(journey.fareClass.productClass);
        for (int day = 0; day < 3; day++) {
            for (Flights.Flight flight : call.store.flights.on(journey.flight.origin, journey.flight.destination, from.plusDays(day))) {
                if (flight.departed() || flight.journeyKey().equals(journey.flight.journeyKey())) {
                    continue;
                }
                int left = Math.max(0, journey.fareClass.seats - call.store.sold(flight, journey.fareClass.productClass));
                if (fares.size() == 0) {
                    JsonObject value = SearchHandlers.availableFare(catalog, journey.flight, journey.fareClass, counts(booking), booking.currency,
                            null, journey.saversClub ? SearchHandlers.SAVERS_CLUB_FARE_DISCOUNT : 0);
                    fares.add(fareKey, Json.obj("productClass", journey.fareClass.productClass, "fareAvailabilityKey", fareKey,
                            "passengerFares", Json.at(value, "fares", 0, "passengerFares")));
                }
                journeys.add(Json.obj("journeyKey", flight.journeyKey(), "flightType", "NonStop", "stops", "0",
                        "designator", SearchHandlers.designator(flight), "segments", Json.arr(SearchHandlers.segment(catalog, flight)),
                        // a full flight has no fare, as the app reads a sold-out one
                        "fares", left > 0 ? Json.obj(fareKey, Json.obj("fareAvailabilityKey", fareKey, "availableCount", left,
                                "status", "Active")) : Json.obj()));
            }
        }
        return Json.obj("response", Json.obj("faresAvailable", fares, "trips", Json.arr(Json.obj("origin", journey.flight.origin,
                "destination", journey.flight.destination, "journeysAvailable", journeys))));
    }

    /** IROP_GET_SSRS: the SSRs dropped from the booking by the last journey change. */
    private static Object droppedSsrs(Call call) throws ApiError {
        JsonElement dropped = call.booking().extras.get("droppedSsrs");
        return Json.obj("success", true, "data", dropped == null ? Json.arr() : dropped);
    }

    private static Object creditOfBooking(Call call) throws ApiError {
        call.session();
        Bookings.Booking booking = call.store.bookings.get(call.q("referenceNUmber").toUpperCase());
        if (booking == null) {
            throw ApiError.invalidKey("record locator");
        }
        return Json.obj("data", Json.obj("recordLocator", booking.recordLocator,
                "credit", Math.max(0, -Bookings.balanceDue(call.store.catalog, booking))));
    }
}
