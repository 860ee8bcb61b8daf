// Stand-in back end for the tests and the start command (not the airline's server): online check-in and
// boarding passes on the retrieved booking in state — the check-in window, document requirements,
// passengers' travel documents and contact, check-in (with a seat), boarding passes, their e-mail and page — and
// the seat map of a segment (the api host the code names in full).
package standin;

import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Serves the check-in endpoints by routing each one, in register, to a handler that reads or
 * changes the booking in state through call.booking(): its passengers' documents and addresses,
 * its seats, and its checkedIn and boardingPasses sets, which later handlers read back. The calls
 * depend on each other in order: checkIn needs a valid document for each passenger, so
 * addDocuments must come first; boardingPasses skips passengers who are not checked in;
 * mailBoardingPasses refuses while no pass has been issued. documentTypes and hasDocument decide
 * document validity for both requirements and checkIn. takenSeats merges the seats of the other
 * stored bookings with those of the booking in state, and checkIn, sellSeats and seatMap all use
 * that result. boardingPassPage instead looks up a booking in the store by record locator and
 * gives back an HTML page rather than JSON.
 */
final class CheckInHandlers {

    private static final List<String> GCC = List.of("KW", "AE", "BH");
    private static final String COLUMNS = "ABCDEF";
    private static final int ROWS = 30, BUSINESS_ROWS = 3;
    /** What a chosen seat costs: seats carry no charge. */
    private static final double SEAT_PRICE = 0;

    private CheckInHandlers() {
    }

    static void register(BackendServer server) {
        server.route(CONSTATNTS.CHECK_IN_RESTRICTION, "GET", CheckInHandlers::window);
        server.route(CONSTATNTS.GET_CHECKIN_REQUIREMENTS, "GET", CheckInHandlers::requirements);
        server.route(CONSTATNTS.ELIGIBLETRAVEL_DOCS, "GET", CheckInHandlers::requirements);
        server.route(CONSTATNTS.TRAVEL_DOCS_REQ, "GET", CheckInHandlers::documentTypes);
        server.route(CONSTATNTS.GET_BOOKING_PASSANGER_TRAVEL_DOCUMENT, "POST", CheckInHandlers::addDocuments);
        server.route(CONSTATNTS.GET_BOOKING_PASSANGER_TRAVEL_DOCUMENT_INFANT, "POST", CheckInHandlers::addInfantDocument);
        server.route(CONSTATNTS.PUT_PASSENGER_ADDRESS, "PUT", CheckInHandlers::passengerContacts);
        server.route(CONSTATNTS.CHECK_IN_PASSENGERS, "POST", CheckInHandlers::checkIn);
        server.route(CONSTATNTS.GET_BOARDING_PASS, "POST", CheckInHandlers::boardingPasses);
        server.route(CONSTATNTS.BASE_URL + "/Booking/BoardingPassEmail", "POST", CheckInHandlers::mailBoardingPasses);
        server.route(CONSTATNTS.BoardingPassQrUrl, "GET", CheckInHandlers::boardingPassPage);
        server.route("https://api.airline.example/api/jz/v2/SeatsAvailabilityBySegment", "GET", CheckInHandlers::seatMap);
        server.route(CONSTATNTS.SEAT_ASSIGNMENT, "POST", CheckInHandlers::sellSeats);
    }

    /** CHECK_IN_RESTRICTION ?From=&To=: when check-in opens and closes, in minutes before departure. */
    private static Object window(Call call) {
        Catalog catalog = call.store.catalog;
        boolean served = catalog.market(call.q("From").toUpperCase(), call.q("To").toUpperCase()) != null;
        return Json.obj("data", Json.obj("checkInStartTime", String.valueOf(catalog.checkInOpensHours * 60),
                "checkInMin", String.valueOf(catalog.checkInClosesMinutes),
                "restriction", Json.obj("inactive", !served, "messages", Json.obj(
                        "en", "Online check-in is not offered on this route.", "ar", "Online check-in is not offered on this route."))));
    }

    /** The document types that let a passenger of a nationality travel on a flight. */
    static List<String> documentTypes(Catalog catalog, Flights.Flight flight, String nationality) {
        boolean gccRoute = GCC.contains(catalog.stations.get(flight.origin).countryCode)
                && GCC.contains(catalog.stations.get(flight.destination).countryCode);
        return gccRoute && GCC.contains(nationality) ? List.of("PASS", "I") : List.of("PASS");
    }

    static boolean hasDocument(JsonArray documents, List<String> types, LocalDate travelDate) {
        for (JsonElement document : documents) {
            LocalDate expiry = Flights.date(Json.str(document, "expirationDate"));
            if (types.contains(Json.str(document, "documentTypeCode")) && (expiry == null || expiry.isAfter(travelDate))) {
                return true;
            }
        }
        return false;
    }

    /** GET_CHECKIN_REQUIREMENTS and ELIGIBLETRAVEL_DOCS ?segmentKey=: who still needs which document. */
    private static Object requirements(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        Bookings.Journey journey = booking.journey(call.q("segmentKey"));
        Catalog catalog = call.store.catalog;
        JsonArray passengers = new JsonArray();
        boolean allValid = true;
        for (Bookings.Passenger passenger : booking.passengers) {
            List<String> types = documentTypes(catalog, journey.flight, Json.str(passenger.info, "nationality"));
            boolean valid = hasDocument(passenger.travelDocuments, types, journey.flight.date)
                    && (passenger.infant == null || hasDocument(passenger.infantTravelDocuments, types, journey.flight.date));
            allValid &= valid;
            JsonArray eligible = new JsonArray();
            for (String type : types) {
                eligible.add(Json.obj("documentTypeCode", type, "group", "PASS".equals(type) ? "P" : "N"));
            }
            passengers.add(Json.obj("key", passenger.key, "value", Json.obj("passengerKey", passenger.key, "isValid", valid,
                    "documentRequirements", Json.obj("unhandledDocuments", valid ? Json.arr()
                            : Json.arr(Json.obj("eligibleDocuments", eligible))),
                    "addressRequirements", null, "requiredSsrs", null, "invalidSsrs", null, "restrictions", Json.arr())));
        }
        return Json.obj("data", Json.obj("checkinBySegmentRequirements", Json.obj("isValid", allValid,
                "governmentProgramRequirements", Json.arr(), "passengers", passengers, "restrictions", null)));
    }

    /** TRAVEL_DOCS_REQ ?journeyKey=: the document types accepted on the journey (for its passengers). */
    private static Object documentTypes(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        Bookings.Journey journey = booking.journey(call.q("journeyKey"));
        Set<String> types = new HashSet<>();
        for (Bookings.Passenger passenger : booking.passengers) {
            types.addAll(documentTypes(call.store.catalog, journey.flight, Json.str(passenger.info, "nationality")));
        }
        return Json.obj("data", Json.obj("travelDocumentRequirementsByKey", Json.obj("atLeastOneDocumentRequired", true,
                "travelDocumentTypeCodes", types)));
    }

    /** A passenger's (or infant's) document, checked against the name and the last flight date of the booking. */
    private static JsonObject document(Call call, Bookings.Booking booking, JsonObject request, JsonObject holderName,
                                       JsonArray existing) throws ApiError {
        if (Json.str(request, "number").isBlank() || Json.str(request, "documentTypeCode").isBlank()) {
            throw new ApiError(400, "nsk:Exceptions:CreateFailed", "A document needs a type and a number.");
        }
        LocalDate expiry = Flights.date(Json.str(request, "expirationDate"));
        LocalDate lastFlight = booking.journeys.isEmpty() ? SearchHandlers.today()
                : booking.journeys.get(booking.journeys.size() - 1).flight.date;
        if (expiry != null && !expiry.isAfter(lastFlight)) {
            throw new ApiError(400, "nsk-server:PastExpirationDate", "The document expires before the flight.");
        }
        String documentLast = Json.str(request, "name", "last");
        if (!documentLast.isEmpty() && !documentLast.equalsIgnoreCase(Json.str(holderName, "last"))) {
            throw new ApiError(400, "nsk-server:PaxAndTravelDocDetailsMismatch", "The document is in another name.");
        }
        for (JsonElement document : existing) {
            if (Json.str(document, "number").equalsIgnoreCase(Json.str(request, "number"))) {
                throw new ApiError(400, "nsk:Exceptions:DuplicateCreateFailed", "The document is already on the booking.");
            }
        }
        JsonObject document = request.deepCopy();
        document.addProperty("passengerTravelDocumentKey", call.store.key("PTD"));
        return document;
    }

    /**
     * GET_BOOKING_PASSANGER_TRAVEL_DOCUMENT {travelDocuments:[{passengerKey, request:{...}}]}: one answer per
     * document, {respo:{travelDocumentListOfResponses:[{success, responseData:{passegerKey, data:
     * {passengerTravelDocumentsAddv2: document}}}]}}.
     */
    private static Object addDocuments(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        JsonArray added = new JsonArray();
        for (JsonElement item : Json.array(call.body, "travelDocuments")) {
            Bookings.Passenger passenger = booking.passenger(Json.str(item, "passengerKey"));
            JsonObject document = document(call, booking, Json.object(item, "request"), passenger.name, passenger.travelDocuments);
            passenger.travelDocuments.add(document);
            added.add(Json.obj("success", true, "responseData", Json.obj("passegerKey", passenger.key,
                    "data", Json.obj("passengerTravelDocumentsAddv2", document))));
        }
        return Json.obj("respo", Json.obj("success", true, "travelDocumentListOfResponses", added));
    }

    /** GET_BOOKING_PASSANGER_TRAVEL_DOCUMENT_INFANT {passengerKey, request:{...}}: the infant's document. */
    private static Object addInfantDocument(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        Bookings.Passenger passenger = booking.passenger(Json.str(call.body, "passengerKey"));
        if (passenger.infant == null) {
            throw ApiError.invalidKey("infant of " + passenger.key);
        }
        JsonObject document = document(call, booking, Json.object(call.body, "request"), Json.object(passenger.infant, "name"),
                passenger.infantTravelDocuments);
        passenger.infantTravelDocuments.add(document);
        return Json.obj("success", true, "data", Json.obj("passengerTravelDocumentKey", Json.str(document, "passengerTravelDocumentKey")));
    }

    /** PUT_PASSENGER_ADDRESS {request:[{passengerKey, addressKey, request:{emailAddress, phone, refusedContact}}]}. */
    private static Object passengerContacts(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        JsonArray answers = new JsonArray();
        for (JsonElement item : Json.array(call.body, "request")) {
            Bookings.Passenger passenger = booking.passenger(Json.str(item, "passengerKey"));
            JsonObject address = Json.object(item, "request").deepCopy();
            String key = Json.str(item, "addressKey");
            address.addProperty("passengerAddressKey", key.isEmpty() ? call.store.key("PAD") : key);
            while (passenger.addresses.size() > 0) {
                passenger.addresses.remove(0);
            }
            passenger.addresses.add(address);
            answers.add(Json.obj("success", true, "passengerKey", passenger.key,
                    "passengerAddressKey", Json.str(address, "passengerAddressKey")));
        }
        return answers;
    }

    /** The seats taken on a flight by committed bookings and by the booking in state (passengerKey|segmentKey -> unit). */
    static Set<String> takenSeats(Store store, Bookings.Booking current, Flights.Flight flight) {
        Set<String> taken = new HashSet<>();
        for (Bookings.Booking booking : store.bookings.values()) {
            if (current.recordLocator == null || !current.recordLocator.equals(booking.recordLocator)) {
                for (Bookings.Seat seat : booking.seats) {
                    if (seat.segmentKey.equals(flight.segmentKey())) {
                        taken.add(seat.unit);
                    }
                }
            }
        }
        for (Bookings.Seat seat : current.seats) {
            if (seat.segmentKey.equals(flight.segmentKey())) {
                taken.add(seat.unit);
            }
        }
        return taken;
    }

    /** The first free seat of the passenger's cabin, front to back. */
    private static String freeSeat(Set<String> taken, boolean business) {
        for (int row = business ? 1 : BUSINESS_ROWS + 1; row <= (business ? BUSINESS_ROWS : ROWS); row++) {
            for (char column : COLUMNS.toCharArray()) {
                String unit = row + "" + column;
                if (!taken.contains(unit)) {
                    return unit;
                }
            }
        }
        return null;
    }

    /**
     * CHECK_IN_PASSENGERS {segmentKey, request:{passengers:[{passengerKey}]}}: inside the check-in window and with
     * a valid document, each passenger is checked in and gets a seat if none was chosen.
     */
    private static Object checkIn(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        Catalog catalog = call.store.catalog;
        String segmentKey = Json.str(call.body, "segmentKey");
        Bookings.Journey journey = booking.journey(segmentKey);
        Flights.Flight flight = journey.flight;
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        if (now.isBefore(flight.departureUtc.minusHours(catalog.checkInOpensHours))
                || now.isAfter(flight.departureUtc.minusMinutes(catalog.checkInClosesMinutes))) {
            throw new ApiError(400, "nsk:Checkin:OutsideWindow", "Check-in is not open for this flight.");
        }
        if (Bookings.balanceDue(catalog, booking) > 0.0005) {
            throw new ApiError(400, "nsk:Booking:BalanceDue", "The booking is not paid.");
        }
        JsonArray checkedIn = new JsonArray();
        for (JsonElement item : Json.array(call.body, "request", "passengers")) {
            Bookings.Passenger passenger = booking.passenger(Json.str(item, "passengerKey"));
            List<String> types = documentTypes(catalog, flight, Json.str(passenger.info, "nationality"));
            if (!hasDocument(passenger.travelDocuments, types, flight.date)) {
                throw new ApiError(400, "nsk:Checkin:DocumentRequired", "A travel document is needed for " + passenger.key + ".");
            }
            if (booking.seat(passenger.key, flight.segmentKey()) == null && !"OTS".equals(passenger.type)) {
                String unit = freeSeat(takenSeats(call.store, booking, flight), "BU".equals(journey.fareClass.productClass));
                if (unit == null) {
                    throw new ApiError(400, "nsk:Checkin:NoSeat", "The flight has no free seat.");
                }
                booking.seats.add(new Bookings.Seat(passenger.key, flight.segmentKey(), unit, 0));
            }
            booking.checkedIn.add(passenger.key + "|" + flight.segmentKey());
            checkedIn.add(Json.obj("passengerKey", passenger.key, "liftStatus", "CheckedIn"));
        }
        return Json.obj("data", Json.obj("checkinPassengers", checkedIn, "segmentKey", flight.segmentKey()));
    }

    /** A bar code in the layout of the IATA boarding pass (name, record locator, route, flight, day, seat). */
    static String barCode(Bookings.Booking booking, Bookings.Passenger passenger, Flights.Flight flight, String seat, int sequence) {
        String name = (Json.str(passenger.name, "last") + "/" + Json.str(passenger.name, "first")).toUpperCase();
        name = (name + "                    ").substring(0, 20);
        String number = ("0000" + flight.number).substring(flight.number.length());
        String row = seat == null ? "000A" : ("000" + seat).substring(seat.length() - 1);
        return "M1" + name + "E" + (booking.recordLocator + "       ").substring(0, 7) + flight.origin + flight.destination
                + Catalog.CARRIER + " " + number + " " + String.format("%03d", flight.date.getDayOfYear()) + "Y" + row
                + String.format("%04d", sequence) + " 100";
    }

    /** GET_BOARDING_PASS {request:{segmentKey, request:{passengerKeys}}}: the passes of checked-in passengers. */
    private static Object boardingPasses(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        Catalog catalog = call.store.catalog;
        JsonObject request = Json.object(call.body, "request");
        Bookings.Journey journey = booking.journey(Json.str(request, "segmentKey"));
        Flights.Flight flight = journey.flight;
        JsonArray keys = Json.array(request, "request", "passengerKeys");
        JsonArray passes = new JsonArray();
        int sequence = 1;
        for (Bookings.Passenger passenger : booking.passengers) {
            boolean asked = keys.size() == 0 || keys.contains(Json.of(passenger.key));
            if (!asked || !booking.isCheckedIn(passenger.key, flight.segmentKey())) {
                continue;
            }
            Bookings.Seat held = booking.seat(passenger.key, flight.segmentKey());
            String seat = held == null ? null : held.unit;
            booking.boardingPasses.add(passenger.key + "|" + flight.segmentKey());
            JsonObject seatJson = seat == null ? null : Json.obj("row", Integer.parseInt(seat.substring(0, seat.length() - 1)),
                    "column", seat.substring(seat.length() - 1), "designator", seat);
            passes.add(Json.obj(
                    "passenger", Json.obj("name", passenger.name, "barCode", barCode(booking, passenger, flight, seat, sequence)),
                    "bundleCode", journey.bundleCode, "fareBasisCode", journey.fareClass.classOfService + journey.fareClass.productClass,
                    "fareClass", journey.fareClass.classOfService, "userName", "",
                    "segments", Json.arr(Json.obj("cabinOfService", "BU".equals(journey.fareClass.productClass) ? "C" : "Y",
                            "classOfService", journey.fareClass.classOfService,
                            "designator", Json.obj("origin", flight.origin, "destination", flight.destination,
                                    "departure", Flights.time(flight.departure), "arrival", Flights.time(flight.arrival),
                                    "originStationName", catalog.stations.get(flight.origin).name,
                                    "destinationStationName", catalog.stations.get(flight.destination).name),
                            "boardingTime", Flights.time(flight.departure.minusMinutes(40)),
                            "hasInfant", passenger.infant != null, "infantTicketNumber", null, "international", true,
                            "productClassName", journey.fareClass.name, "departureGate", "",
                            "legs", Json.arr(Json.obj("identifier", Bookings.identifier(flight),
                                    "boarding", Json.obj("boardingSequence", sequence, "boardingZone", seat == null ? 1
                                            : 1 + Integer.parseInt(seat.substring(0, seat.length() - 1)) / 10),
                                    "seat", seatJson, "subjectToGovernmentApproval", false, "liftStatus", "CheckedIn"))))));
            sequence++;
        }
        if (passes.size() == 0) {
            throw new ApiError(400, "nsk:BoardingPass:NotCheckedIn", "No passenger asked is checked in.");
        }
        return Json.obj("data", Json.obj("boardingPassBySegmentv3", Json.obj("recordLocator", booking.recordLocator,
                "currencyCode", booking.currency, "contactPhoneNumber", booking.contact == null ? ""
                        : Json.str(booking.contact, "phoneNumbers", 0, "number"), "boardingPasses", passes)));
    }

    /**
     * BoardingPassQrUrl ?rl=&ln=&pk=&org=&dest= (each pass's QR code and download link): the page of the pass of
     * the checked-in passenger (by key and last name) on the committed booking's flight from org to dest.
     */
    private static Object boardingPassPage(Call call) throws ApiError {
        Bookings.Booking booking = call.store.bookings.get(call.q("rl").toUpperCase());
        if (booking == null) {
            throw new ApiError(404, "nsk:Booking:NotFound", "No booking " + call.q("rl") + ".");
        }
        Bookings.Passenger passenger = booking.passenger(call.q("pk"));
        for (Bookings.Journey journey : booking.journeys) {
            Flights.Flight flight = journey.flight;
            if (flight.origin.equals(call.q("org")) && flight.destination.equals(call.q("dest"))
                    && Json.str(passenger.name, "last").equalsIgnoreCase(call.q("ln"))
                    && booking.isCheckedIn(passenger.key, flight.segmentKey())) {
                int sequence = 1;
                for (Bookings.Passenger before : booking.passengers.subList(0, booking.passengers.indexOf(passenger))) {
                    sequence += booking.isCheckedIn(before.key, flight.segmentKey()) ? 1 : 0;
                }
                Bookings.Seat held = booking.seat(passenger.key, flight.segmentKey());
                String seat = held == null ? null : held.unit;
                return "<html><head><title>Boarding pass</title></head><body><h3>Boarding pass " + booking.recordLocator
                        + "</h3><p>" + Json.str(passenger.name, "first") + " " + Json.str(passenger.name, "last") + "</p><p>"
                        + Catalog.CARRIER + " " + flight.number + " " + flight.origin + " - " + flight.destination + " "
                        + Flights.time(flight.departure) + "</p><p>Boarding " + Flights.time(flight.departure.minusMinutes(40))
                        + "</p><p>Seat " + (seat == null ? "given at the gate" : seat) + "</p><pre>"
                        + barCode(booking, passenger, flight, seat, sequence) + "</pre></body></html>";
            }
        }
        throw new ApiError(404, "nsk:BoardingPass:NotCheckedIn", "No boarding pass for this passenger on this flight.");
    }

    /** Booking/BoardingPassEmail ?EmailAddress=: the stand-in prints the passes it would mail. */
    private static Object mailBoardingPasses(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        String address = call.q("EmailAddress");
        if (!address.contains("@") || booking.boardingPasses.isEmpty()) {
            throw new ApiError(400, "nsk:BoardingPass:NotCheckedIn", "No boarding pass to send.");
        }
        System.out.println("[stand-in mail] to " + address + ": boarding passes of " + booking.recordLocator
                + " " + booking.boardingPasses);
        return Json.obj("success", true);
    }

    /**
     * SEAT_ASSIGNMENT {seatAssignmentsList:[{passengerkey, unitkey, segmentKey, seatDesignator}]}: each passenger
     * gets the seat asked on the segment (in place of one held before), in the cabin of the fare; a seat another
     * passenger holds is refused. Seats carry no charge.
     */
    private static Object sellSeats(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        JsonArray sold = new JsonArray();
        for (JsonElement item : Json.array(call.body, "seatAssignmentsList")) {
            Bookings.Passenger passenger = booking.passenger(Json.str(item, "passengerkey"));
            Bookings.Journey journey = booking.journey(Json.str(item, "segmentKey"));
            Flights.Flight flight = journey.flight;
            String unit = Json.str(item, "seatDesignator");
            if (unit.isEmpty()) {
                unit = Json.str(item, "unitkey").substring(Json.str(item, "unitkey").lastIndexOf('~') + 1);
            }
            int row = unit.matches("\\d{1,2}[" + COLUMNS + "]") ? Integer.parseInt(unit.substring(0, unit.length() - 1)) : 0;
            boolean business = "BU".equals(journey.fareClass.productClass);
            if (row < 1 || row > ROWS || (row <= BUSINESS_ROWS) != business) {
                throw new ApiError(400, "nsk:Seat:UnitNotAvailable", "Seat " + unit + " is not in the passenger's cabin.");
            }
            Bookings.Seat held = booking.seat(passenger.key, flight.segmentKey());
            Set<String> taken = takenSeats(call.store, booking, flight);
            if (held != null) {
                taken.remove(held.unit);
            }
            if (taken.contains(unit)) {
                throw new ApiError(400, "nsk:Seat:UnitNotAvailable", "Seat " + unit + " is taken.");
            }
            booking.seats.remove(held);
            booking.seats.add(new Bookings.Seat(passenger.key, flight.segmentKey(), unit, SEAT_PRICE));
            sold.add(Json.obj("passengerKey", passenger.key, "unitKey", flight.legKey() + "~" + unit));
        }
        return Json.obj("success", true, "data", sold);
    }

    /**
     * SeatsAvailabilityBySegment ?segmentkey=: business and economy seats, with those taken on the flight and each
     * seat's price; each row has an aisle (a unit with no designator) after its C seat.
     */
    private static Object seatMap(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        Bookings.Journey journey = booking.journey(call.q("segmentkey"));
        Flights.Flight flight = journey.flight;
        Set<String> taken = takenSeats(call.store, booking, flight);
        JsonArray business = new JsonArray();
        JsonArray economy = new JsonArray();
        for (int row = 1; row <= ROWS; row++) {
            for (char column : COLUMNS.toCharArray()) {
                String unit = row + "" + column;
                boolean own = booking.seats.stream().anyMatch(seat -> seat.unit.equals(unit) && seat.segmentKey.equals(flight.segmentKey()));
                int availability = own ? 11 : taken.contains(unit) ? 1 : 5;
                JsonArray properties = Json.arr(Json.obj("code", "WINDOW", "value", column == 'A' || column == 'F' ? "True" : "False"),
                        Json.obj("code", "EXITROW", "value", row == 12 || row == 13 ? "True" : "False"),
                        Json.obj("code", "LEGROOM", "value", row == BUSINESS_ROWS + 1 ? "True" : "False"));
                int groupSet = row <= BUSINESS_ROWS ? 0 : row == 12 || row == 13 ? 1 : row <= 8 ? 2 : 4;
                (row <= BUSINESS_ROWS ? business : economy).add(Json.obj("unitKey", flight.legKey() + "~" + unit,
                        "designator", unit, "availability", availability, "serverAvailability", availability,
                        "assignable", availability == 5, "group", String.valueOf(groupSet), "groupSet", groupSet,
                        "properties", properties, "selected", false, "price", SEAT_PRICE));
                if (column == 'C') {
                    // the aisle, where the seat map writes the row's number
                    (row <= BUSINESS_ROWS ? business : economy).add(Json.obj("unitKey", "", "designator", "",
                            "availability", 0, "assignable", false, "group", "0", "groupSet", 0,
                            "properties", Json.arr(), "selected", false));
                }
            }
        }
        return Json.obj("data", Json.arr(Json.obj("seatMap", Json.obj("decks", Json.obj("1", Json.obj("compartments",
                Json.obj("C", Json.obj("units", business), "Y", Json.obj("units", economy))))),
                "segmentKey", flight.segmentKey())));
    }
}
