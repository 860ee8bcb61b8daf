// Stand-in back end for the tests and the start command (not the airline's server): search and fares
// — promotion codes, the availability search over the generated flights, the calendar of dates
// with flights (the inventory host the code names in full), baggage prices, fare-family allowances and
// fare rules.
package standin;

import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

final class SearchHandlers {

    /** The longest date range one search criterion may span. */
    private static final int MAX_SEARCH_DAYS = 14;
    /** The fare discount (percent) that a Savers Club member gets, announced as a negative number. */
    static final int SAVERS_CLUB_FARE_DISCOUNT = 10;
    /** The promotion code of the duo (extra) seat fares. */
    private static final String EXTRA_SEAT_FARES = "PEXST";

    private SearchHandlers() {
    }

    static void register(BackendServer server) {
        server.route(CONSTATNTS.promoCodeValidate, "GET", SearchHandlers::validatePromotion);
        server.route(CONSTATNTS.FLIGHT_SEARCH_RESULTS, "POST", SearchHandlers::search);
        server.route("https://inventory.example/api/v2/InventoryLeg", "GET", SearchHandlers::inventoryDates);
        server.route(CONSTATNTS.GET_PURCHASEBAGGAGE, "GET", SearchHandlers::baggagePrices);
        server.route(CONSTATNTS.GET_SPECIAL_ALLOWANCE, "POST", SearchHandlers::allowances);
        server.route(CONSTATNTS.getGetSpecialAllowanceMeals, "POST", SearchHandlers::mealAllowances);
        server.route(CONSTATNTS.getFareRules, "GET", SearchHandlers::fareRules);
    }

    /** promoCodeValidate + CODE + "/validate?...": valid when the code is one of the Catalog's promotions. */
    private static Object validatePromotion(Call call) {
        String code = call.suffix.contains("/") ? call.suffix.substring(0, call.suffix.indexOf('/')) : call.suffix;
        boolean valid = call.store.catalog.promos.containsKey(code.toUpperCase());
        JsonArray messages = valid ? Json.arr() : Json.arr(Json.obj("code", "nsk-server:PromotionNotFound",
                "type", "Error", "status", 400, "value", null, "details", null, "rawValue", code));
        return Json.obj("data", Json.obj("promotionValidate", valid), "messages", messages);
    }

    static LocalDate today() {
        return ZonedDateTime.now(ZoneOffset.UTC).toLocalDate();
    }

    /**
     * The passenger counts of a search or sell request (passengers.types [{type, count}]); OTS (an extra
     * seat) is counted as an adult.
     */
    static int[] passengerCounts(JsonElement request) {
        int adults = 0, children = 0;
        for (JsonElement type : Json.array(request, "passengers", "types")) {
            int count = (int) Json.num(type, "count");
            if ("CHD".equalsIgnoreCase(Json.str(type, "type"))) {
                children += count;
            } else {
                adults += count;
            }
        }
        return new int[]{adults, children};
    }

    static Catalog.Promo promotion(Call call, String code) throws ApiError {
        // PEXST is what the app sends for a search or sell with duo (extra) seats: the regular fares.
        if (code == null || code.isBlank() || EXTRA_SEAT_FARES.equalsIgnoreCase(code.trim())) {
            return null;
        }
        Catalog.Promo promo = call.store.catalog.promos.get(code.trim().toUpperCase());
        if (promo == null) {
            throw new ApiError(400, "nsk-server:PromotionNotFound", "Unknown promotion code " + code + ".");
        }
        return promo;
    }

    /**
     * FLIGHT_SEARCH_RESULTS: per criterion, the generated flights of each day of its date range, with a fare
     * per fare family priced for the passengers asked, in the currency asked (for a Savers Club member, less
     * the member's discount).
     */
    private static Object search(Call call) throws ApiError {
        boolean member = "WWWC".equals(call.session().roleCode());
        int saversClub = member ? SAVERS_CLUB_FARE_DISCOUNT : 0;
        Catalog catalog = call.store.catalog;
        JsonObject request = call.obj();
        String currency = Json.str(request, "codes", "currency");
        Catalog.Promo promo = promotion(call, Json.str(request, "codes", "promotionCode"));
        int[] counts = passengerCounts(request);
        if (counts[0] + counts[1] == 0) {
            throw new ApiError(400, "nsk:Passenger:NoPassengers", "No passengers asked.");
        }
        JsonArray results = new JsonArray();
        JsonArray fares = new JsonArray();
        for (JsonElement criterion : Json.array(request, "criteria")) {
            String origin = Json.str(criterion, "stations", "originStationCodes", 0);
            String destination = Json.str(criterion, "stations", "destinationStationCodes", 0);
            if (catalog.market(origin, destination) == null) {
                throw new ApiError(400, "nsk:InvalidMarket", origin + "-" + destination + " is not a market.");
            }
            if (currency.isEmpty()) {
                currency = catalog.currencyOf(origin);
            }
            LocalDate begin = Flights.date(Json.str(criterion, "dates", "beginDate"));
            if (begin == null) {
                throw new ApiError(400, "nsk:Validation:BeginDate", "A begin date is needed.");
            }
            LocalDate end = lastDay(begin, Flights.date(Json.str(criterion, "dates", "endDate")));
            JsonArray trips = new JsonArray();
            for (LocalDate day = begin; !day.isAfter(end); day = day.plusDays(1)) {
                JsonArray journeys = new JsonArray();
                for (Flights.Flight flight : call.store.flights.on(origin, destination, day)) {
                    JsonObject journey = journey(call.store, flight);
                    if (flight.departed()) {
                        // a departed flight has no fare, as the app reads a sold-out one: no day asked is empty
                        journey.add("fares", Json.arr());
                    } else {
                        fares.addAll(fares(catalog, flight, counts, currency, promo, saversClub));
                    }
                    journeys.add(journey);
                }
                trips.add(Json.obj("date", day + "T00:00:00", "journeysAvailableByMarket",
                        journeys.isEmpty() ? Json.arr() : Json.arr(Json.obj("key", origin + "|" + destination, "value", journeys))));
            }
            results.add(Json.obj("trips", trips));
        }
        return Json.obj("isSaverClubRegistrationenabled", true, "discountcanBeApplied", -SAVERS_CLUB_FARE_DISCOUNT,
                "isSaversClubDiscountedFare", member,
                "data", Json.obj("availabilityv4", Json.obj("results", results, "faresAvailable", fares,
                        "bundleOffers", bundleOffers(call, currency), "includedSsrs", includedSsrs(catalog, currency),
                        "currencyCode", currency, "includeTaxesAndFees", false)));
    }

    /** The last day of a criterion's dates: its end date (the begin date when none), at most MAX_SEARCH_DAYS after the begin date. */
    static LocalDate lastDay(LocalDate begin, LocalDate end) {
        if (end == null || end.isBefore(begin)) {
            return begin;
        }
        return end.isAfter(begin.plusDays(MAX_SEARCH_DAYS)) ? begin.plusDays(MAX_SEARCH_DAYS) : end;
    }

    /** A journey of the availability answers, with its fares and the seats left in each fare family. */
    static JsonObject journey(Store store, Flights.Flight flight) {
        JsonArray journeyFares = new JsonArray();
        for (Catalog.FareClass fareClass : store.catalog.fareClasses) {
            int left = Math.max(0, fareClass.seats - store.sold(flight, fareClass.productClass));
            journeyFares.add(Json.obj("fareAvailabilityKey", flight.fareKey(fareClass.productClass),
                    "details", Json.arr(Json.obj("availableCount", left, "status", left > 0 ? "Active" : "SoldOut",
                            "reference", fareClass.productClass, "serviceBundleReferences", Json.arr()))));
        }
        return Json.obj("journeyKey", flight.journeyKey(), "flightType", "NonStop", "stops", "0",
                "designator", designator(flight), "segments", Json.arr(segment(store.catalog, flight)), "fares", journeyFares);
    }

    /** The faresAvailable entries ({key, value}) of a flight, one per fare family (saversClub: the member's discount, percent). */
    static JsonArray fares(Catalog catalog, Flights.Flight flight, int[] counts, String currency, Catalog.Promo promo,
                           int saversClub) {
        JsonArray fares = new JsonArray();
        for (Catalog.FareClass fareClass : catalog.fareClasses) {
            fares.add(Json.obj("key", flight.fareKey(fareClass.productClass),
                    "value", availableFare(catalog, flight, fareClass, counts, currency, promo, saversClub)));
        }
        return fares;
    }

    static JsonObject designator(Flights.Flight flight) {
        return Json.obj("origin", flight.origin, "destination", flight.destination,
                "departure", Flights.time(flight.departure), "arrival", Flights.time(flight.arrival));
    }

    static JsonObject segment(Catalog catalog, Flights.Flight flight) {
        return Json.obj("segmentKey", flight.segmentKey(), "designator", designator(flight),
                "identifier", Bookings.identifier(flight), "isChangeOfGauge", false, "international", true,
                "legs", Json.arr(Json.obj("legKey", flight.legKey(), "designator", designator(flight),
                        "legInfo", Bookings.legInfo(catalog, flight), "ssrs", Json.arr(Json.obj("ssrNestCode", "INFT",
                                "available", 10, "lid", 10, "sold", 0, "unitSold", 0)))));
    }

    /**
     * One fare of the faresAvailable list: per passenger type the fare and its discount, and the total. A Savers
     * Club member's fare (saversClub: the discount, percent) comes less the saving, which a type-7 charge of the
     * saving (positive) adds back to the regular fare, as the app reads a member's fare.
     */
    static JsonObject availableFare(Catalog catalog, Flights.Flight flight, Catalog.FareClass fareClass, int[] counts,
                                    String currency, Catalog.Promo promo, int saversClub) {
        JsonArray passengerFares = new JsonArray();
        double total = 0;
        String[] types = {"ADT", "CHD"};
        for (int i = 0; i < types.length; i++) {
            if (counts[i] == 0 && i > 0) {
                continue;
            }
            double fare = catalog.convert(Flights.fare(flight, fareClass, types[i]), currency);
            double discount = promo == null ? 0 : Bookings.round(fare * promo.percent / 100.0);
            double saving = Bookings.round(fare * saversClub / 100.0);
            // Charge types come as numbers in availability answers (0 the fare, 7 a promotion discount).
            JsonArray charges = Json.arr(Json.obj("type", 0, "code", "", "detail", "", "amount", fare,
                    "currencyCode", currency));
            if (discount > 0) {
                charges.add(Json.obj("type", 7, "code", promo.code, "detail", promo.name,
                        "amount", -discount, "currencyCode", currency));
            }
            if (saving > 0) {
                charges.add(Json.obj("type", 7, "code", "", "detail", "Savers Club", "amount", saving, "currencyCode", currency));
            }
            passengerFares.add(Json.obj("passengerType", types[i], "fareAmount", Bookings.round(fare - saving), "passengerDiscountCode",
                    promo == null || !promo.special() ? "" : promo.passengerDiscountCode, "serviceCharges", charges));
            total += (fare - discount - saving) * Math.max(counts[i], i == 0 ? 1 : 0);
        }
        return Json.obj("fareAvailabilityKey", flight.fareKey(fareClass.productClass),
                "totals", Json.obj("fareTotal", String.valueOf(Bookings.round(total))),
                "fares", Json.arr(Json.obj("fareBasisCode", fareClass.classOfService + fareClass.productClass + "OW",
                        "classOfService", fareClass.classOfService, "productClass", fareClass.productClass,
                        "passengerFares", passengerFares)));
    }

    /** The bundles offered on every journey, priced per passenger type. */
    static JsonArray bundleOffers(Call call, String currency) {
        Catalog catalog = call.store.catalog;
        JsonArray offers = new JsonArray();
        for (Catalog.Bundle bundle : catalog.bundles.values()) {
            JsonArray ssrPrices = new JsonArray();
            for (String code : bundle.ssrCodes) {
                ssrPrices.add(Json.obj("ssrCode", code, "bundleSsrPrice", 0, "taxTotal", 0));
            }
            JsonArray prices = new JsonArray();
            for (String type : new String[]{"ADT", "CHD"}) {
                prices.add(Json.obj("passengerType", type, "totalPrice", catalog.convert(bundle.price, currency),
                        "taxTotal", 0, "bundleSsrPrices", ssrPrices, "program", null));
            }
            offers.add(Json.obj("key", bundle.code, "value", Json.obj("bundleCode", bundle.code, "bundlePrices", prices)));
        }
        return offers;
    }

    private static JsonArray includedSsrs(Catalog catalog, String currency) {
        Catalog.Ssr umnr = catalog.ssrs.get("UMNR");
        return Json.arr(Json.obj("reference", "UMNR", "ssrCode", umnr.code, "priceVariations",
                Json.arr(Json.obj("passengerType", "ADT", "basePrice", catalog.convert(umnr.price, currency), "taxTotal", 0))));
    }

    /** The inventory calendar: every day from today for a year on a route of the stand-in, none otherwise. */
    private static Object inventoryDates(Call call) {
        String origin = call.q("origin").toUpperCase();
        String destination = call.q("destination").toUpperCase();
        JsonArray dates = new JsonArray();
        if (call.store.catalog.market(origin, destination) != null) {
            LocalDate today = today();
            for (int day = 0; day <= 365; day++) {
                dates.add(today.plusDays(day) + "T00:00:00");
            }
        }
        return Json.arr(Json.obj("JSONData", Json.obj("Origin", origin, "Destination", destination, "Dates", dates)));
    }

    /** Checked baggage for sale on a route: weight and price (in the origin's currency). */
    private static Object baggagePrices(Call call) {
        Catalog catalog = call.store.catalog;
        String origin = call.q("OriginStation").toUpperCase();
        String destination = call.q("DestinationStation").toUpperCase();
        JsonArray prices = new JsonArray();
        if (catalog.market(origin, destination) != null) {
            String currency = catalog.currencyOf(origin);
            for (Catalog.Ssr bag : catalog.ssrsOfType("Baggage")) {
                prices.add(Json.obj("origin", origin, "destination", destination, "baggageWeight",
                        String.valueOf(Integer.parseInt(bag.code.substring(2))),
                        "baggageAllowance", String.valueOf(catalog.convert(bag.price, currency))));
            }
        }
        return prices;
    }

    /** What each fare family includes (the checked bag of its bundle, meals, changes), per route asked. */
    private static Object allowances(Call call) {
        Catalog catalog = call.store.catalog;
        String origin = call.q("OriginStation").toUpperCase();
        String destination = call.q("DestinationStation").toUpperCase();
        JsonArray allowances = new JsonArray();
        String[] bags = {"0 kg", "20 kg", "30 kg", "40 kg"};
        String[] changes = {"Not allowed", "Fee applies", "Free", "Free"};
        int index = 0;
        for (Catalog.FareClass fareClass : catalog.fareClasses) {
            String[][] items = {{"Checked Baggage", bags[index], "Baggage"}, {"Hand Baggage", "7 kg", "Baggage"},
                    {"Meal", index >= 2 ? "Included" : "For sale", "Meal"}, {"Change", changes[index], "Change"},
                    {"Purchase Baggage", "10,20,30", "Baggage"}, {"Extra_Seat_Count", String.valueOf(fareClass.seats), "Seat"}};
            for (String[] item : items) {
                allowances.add(Json.obj("origin", origin, "destination", destination, "productClass", fareClass.productClass,
                        "productClassName", fareClass.name, "name", item[0], "arabicName", item[0], "value", item[1],
                        "valueinArabic", item[1], "isValid", true, "type", item[2], "typeInArabic", item[2],
                        "des", "", "additionalInformation", "", "saversClubValue", item[1],
                        "saversClubValueInArabic", item[1], "saversClubValueInRussia", item[1]));
            }
            index++;
        }
        return Json.obj("data", allowances);
    }

    /** Meals included per fare family on the journeys asked. */
    private static Object mealAllowances(Call call) {
        Catalog catalog = call.store.catalog;
        JsonArray meals = new JsonArray();
        for (JsonElement journey : Json.array(call.body, "journeys")) {
            String origin = Json.str(journey, "sourceStation");
            String destination = Json.str(journey, "destinationStation");
            int index = 0;
            for (Catalog.FareClass fareClass : catalog.fareClasses) {
                String value = index++ >= 2 ? "Included" : "For sale";
                meals.add(Json.obj("origin", origin, "destination", destination, "productClass", fareClass.productClass,
                        "productClassName", fareClass.name, "name", "Meal", "arabicName", "Meal", "value", value,
                        "valueinArabic", value, "isValid", true, "type", "Meal", "saversClubValue", value,
                        "saversClubValueInArabic", value, "saversClubValueInRussia", value));
            }
        }
        return meals;
    }

    /** getFareRules + fareAvailabilityKey: the rules of the fare family the key names. */
    private static Object fareRules(Call call) throws ApiError {
        Catalog.FareClass fareClass = call.store.flights.fareClass(call.suffix);
        if (fareClass == null || call.store.flights.byKey(call.suffix) == null) {
            throw ApiError.invalidKey("fare availability key");
        }
        int index = call.store.catalog.fareClasses.indexOf(fareClass);
        String content = fareClass.name + ": changes " + (index == 0 ? "not allowed" : index == 1 ? "with a fee" : "free")
                + " up to 24 hours before departure; refunds " + (index >= 2 ? "to the original payment" : "as credit") + ".";
        return Json.obj("data", Json.obj("fareRulesByAvailabilityKey",
                Json.arr(Json.obj("fareSellKey", call.suffix, "content", content))));
    }
}
