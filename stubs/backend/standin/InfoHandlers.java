// Stand-in back end for the tests and the start command (not the airline's server): information jobs
// — flight status by number or route and the schedule, from the generated flights and
// the clock; the FAQ, written from the Catalog; app feedback, kept with the stand-in.
package standin;

import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class InfoHandlers {

    private static final DateTimeFormatter STATUS_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm");

    private InfoHandlers() {
    }

    static void register(BackendServer server) {
        server.route(CONSTATNTS.FLIGHT_STATUS_BY_FLIGHTNO, "GET", InfoHandlers::statusByNumber);
        server.route(CONSTATNTS.FLIGHT_STATUS_BY_SECTORS, "GET", InfoHandlers::statusByRoute);
        server.route(CONSTATNTS.FLIGHT_SCHEDULE, "GET", InfoHandlers::schedule);
        server.route(CONSTATNTS.GET_ALL_FAQS, "GET", InfoHandlers::faqs);
        server.route(CONSTATNTS.GET_FEEDBACK, "POST", InfoHandlers::feedback);
    }

    private static List<LocalDate> days(Call call) throws ApiError {
        LocalDate begin = Flights.date(call.q("BeginDate"));
        LocalDate end = Flights.date(call.q("EndDate"));
        if (begin == null) {
            throw new ApiError(400, "nsk:Validation:BeginDate", "A begin date is needed.");
        }
        List<LocalDate> days = new ArrayList<>();
        for (LocalDate day = begin; !day.isAfter(end == null ? begin : end) && days.size() < 7; day = day.plusDays(1)) {
            days.add(day);
        }
        return days;
    }

    /** A flight's status from the clock: scheduled times, and the actual ones once it has left or landed. */
    static JsonObject status(Catalog catalog, Flights.Flight flight) {
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        String departed = now.isBefore(flight.departureUtc) ? "" : flight.departure.format(STATUS_TIME);
        String landed = now.isBefore(flight.arrivalUtc) ? "" : flight.arrival.format(STATUS_TIME);
        return Json.obj("FlightNo", flight.number, "DepStation", flight.origin, "ArrStation", flight.destination,
                "DepTime", flight.departure.format(STATUS_TIME), "ArrTime", flight.arrival.format(STATUS_TIME),
                "ETD", flight.departure.format(STATUS_TIME), "ETA", flight.arrival.format(STATUS_TIME),
                "Start", departed, "Dep", departed, "Land", landed, "Status", 0);
    }

    /** FLIGHT_STATUS_BY_FLIGHTNO ?FlightNo=&BeginDate=&EndDate=: an empty list when no such flight flies then. */
    private static Object statusByNumber(Call call) throws ApiError {
        String number = call.q("FlightNo").toUpperCase().replace(Catalog.CARRIER, "").trim();
        JsonArray flights = new JsonArray();
        for (LocalDate day : days(call)) {
            Flights.Flight flight = call.store.flights.byNumber(number, day);
            if (flight != null) {
                flights.add(status(call.store.catalog, flight));
            }
        }
        return Json.obj("data", flights);
    }

    /** FLIGHT_STATUS_BY_SECTORS ?DepartureStation=&ArrivalStation=&BeginDate=&EndDate=. */
    private static Object statusByRoute(Call call) throws ApiError {
        String origin = call.q("DepartureStation").toUpperCase();
        String destination = call.q("ArrivalStation").toUpperCase();
        if (call.store.catalog.market(origin, destination) == null) {
            throw new ApiError(400, "nsk:InvalidMarket", origin + "-" + destination + " is not a market.");
        }
        JsonArray flights = new JsonArray();
        for (LocalDate day : days(call)) {
            for (Flights.Flight flight : call.store.flights.on(origin, destination, day)) {
                flights.add(status(call.store.catalog, flight));
            }
        }
        return Json.obj("data", flights);
    }

    /** FLIGHT_SCHEDULE ?DepartureStation=&ArrivalStation=&TravelDate=: the daily flights of a route. */
    private static Object schedule(Call call) throws ApiError {
        String origin = call.q("DepartureStation").toUpperCase();
        String destination = call.q("ArrivalStation").toUpperCase();
        LocalDate date = Flights.date(call.q("TravelDate"));
        if (date == null) {
            date = SearchHandlers.today();
        }
        JsonArray flights = new JsonArray();
        int id = 1;
        for (Flights.Flight flight : call.store.flights.on(origin, destination, date)) {
            flights.add(Json.obj("flightScheduleID", id++, "flightNo", flight.number, "departure", flight.origin,
                    "arrival", flight.destination, "departureTime", flight.departure.format(CLOCK),
                    "arrivalTime", flight.arrival.format(CLOCK), "daysOfOperations", "1234567",
                    "effectiveFrom", date + "T00:00:00", "effectiveTill", date.plusMonths(6) + "T00:00:00"));
        }
        return Json.obj("success", flights.size() > 0, "flightScheduleData", flights);
    }

    private static Object faqs(Call call) {
        Catalog catalog = call.store.catalog;
        StringBuilder destinations = new StringBuilder();
        for (Catalog.Station station : catalog.stations.values()) {
            destinations.append(destinations.length() == 0 ? "" : ", ").append(station.name);
        }
        String[][] entries = {
                {"1", "Booking", "Where do you fly?", "We fly between " + destinations + "."},
                {"1", "Booking", "Can I hold a fare before paying?", "Yes, a fare can be held for " + catalog.fareLockHours + " hours for a fee."},
                {"2", "Check-in", "When does online check-in open?", "Online check-in opens " + catalog.checkInOpensHours
                        + " hours before departure and closes " + catalog.checkInClosesMinutes + " minutes before it."},
                {"3", "Baggage", "How much checked baggage can I buy?", "Bags of 10, 20 or 30 kg can be added to any booking."}};
        JsonArray faqs = new JsonArray();
        for (String[] entry : entries) {
            faqs.add(Json.obj("categoryID", Integer.parseInt(entry[0]), "category", entry[1], "categoryArabicName", entry[1],
                    "question", entry[2], "answer", entry[3], "questionInArabic", entry[2], "answerInArabic", entry[3]));
        }
        return Json.obj("extrasData", faqs);
    }

    /** GET_FEEDBACK {agentId, rating, comment}: kept with the stand-in; a rating must be 1 to 5. */
    private static Object feedback(Call call) throws ApiError {
        double rating = Json.num(call.body, "rating");
        if (rating < 1 || rating > 5) {
            throw new ApiError(400, "nsk:Validation:Rating", "A rating is 1 to 5.");
        }
        call.store.feedback.add(call.obj().deepCopy());
        return Json.obj("success", true);
    }
}
