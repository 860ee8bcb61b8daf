// Stand-in back end for the tests and the start command (not the airline's server): the partner services the
// app reaches through the back end — travel insurance (quote, finalise, purchase, cancel, sell), the carbon offset
// (a footprint quote from the booking's flights, the offset saved as a CO2 fee, ordered once the booking is paid),
// the third-party trip add-on products (settings, offers priced for the booking, fees, orders kept per booking;
// offered only with the setting standin.tripAddProducts) and the MoEngage data API (analytics: acknowledged,
// nothing kept).
package standin;

import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every handler keeps its state in the call's store. Insurance quotes and policies go in the
 * policies map, and carbon quotes, bundle offers and product orders go in the partners map, each
 * under a generated key. Later steps find those records again by id and check the prefix (CQ, BO,
 * OR). Progress on the booking shows in each fee's note, which moves from a quote id to an order
 * id. The calls must come in order: quote, finalise and purchase for insurance; save and order for
 * the offset; offer, add fees and create order for products. Each closing step is refused while
 * the booking still has a balance due.
 */
final class PartnerHandlers {

    /** The one insurance scheme the stand-in sells, and its premium: a share of the booking's total, with a floor. */
    private static final int SCHEME_ID = 15;
    private static final double PREMIUM_SHARE = 0.03, PREMIUM_FLOOR_KWD = 2.0;

    private PartnerHandlers() {
    }

    static void register(BackendServer server) {
        server.route(CONSTATNTS.PREMIUM_INSURANCE_URL, "GET", PartnerHandlers::insuranceQuote);
        server.route(CONSTATNTS.FINALISE_INSURANCE_URL, "POST", PartnerHandlers::finaliseInsurance);
        server.route(CONSTATNTS.PURCHASE_INSURANCE, "POST", PartnerHandlers::purchaseInsurance);
        server.route(CONSTATNTS.CANCEL_INSURANCE, "POST", PartnerHandlers::cancelInsurance);
        server.route(CONSTATNTS.INSURANCE, "POST", PartnerHandlers::sellInsurance);
        server.route(CONSTATNTS.INSURANCE_SUCCESS, "POST", call -> Json.obj("success", true));
        server.route(CONSTATNTS.moEngage_Post, "POST", call -> Json.obj("status", "success"));
        server.route(CONSTATNTS.CARBON_FOOT, "GET", PartnerHandlers::carbonQuote);
        server.route(CONSTATNTS.CARBON_FOOT_SAVE, "POST", PartnerHandlers::saveCarbonOffset);
        server.route(CONSTATNTS.CARBON_CONFIRM_ID, "POST", PartnerHandlers::orderCarbonOffset);
        server.route(CONSTATNTS.CARBON_OFFSET_ErrorStatus, "POST", PartnerHandlers::carbonOffsetStatus);
        server.route(CONSTATNTS.createBundleOffer, "POST", PartnerHandlers::productOffer);
        server.route(CONSTATNTS.tripAddFeeToBooking, "POST", PartnerHandlers::addProductFees);
        server.route(CONSTATNTS.tripDeleteFeeToBooking, "DELETE", PartnerHandlers::deleteProductFees);
        server.route(CONSTATNTS.createOrder, "POST", PartnerHandlers::createOrder);
        server.route(CONSTATNTS.getOrderApiForTripAdd, "GET", PartnerHandlers::order);
        server.route(CONSTATNTS.cancelOrder, "POST", PartnerHandlers::cancelOrder);
    }

    private static double premium(Call call, Bookings.Booking booking) {
        double total = Bookings.totals(call.store.catalog, booking).total();
        double floor = call.store.catalog.convert(PREMIUM_FLOOR_KWD, booking.currency) * booking.passengers.size();
        return Bookings.round(Math.max(floor, total * PREMIUM_SHARE));
    }

    /**
     * PREMIUM_INSURANCE_URL: a quote for the booking in state, named as the app reads it to pick the scheme's
     * documents: "Outbound insurance" for a trip that starts in Kuwait, "inbound insurance" for any other.
     */
    private static Object insuranceQuote(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        boolean outbound = !booking.journeys.isEmpty() && "KWI".equals(booking.journeys.get(0).flight.origin);
        long quote = Long.parseLong(call.store.key(""));
        double premium = premium(call, booking);
        call.store.policies.put(String.valueOf(quote), Json.obj("quote_id", quote, "premium", premium,
                "currency", booking.currency, "status", "quoted"));
        return Json.obj("success", true, "message", "", "response", Json.obj("status", "success", "errors", null,
                "result", Json.obj("quote_id", quote, "quotes", Json.obj(String.valueOf(SCHEME_ID), Json.obj(
                        "scheme_id", SCHEME_ID, "name", outbound ? "Outbound insurance" : "inbound insurance", "premium", premium,
                        "currency", booking.currency, "options", null, "benefits", Json.arr(
                                Json.obj("option", 1, "cover", "Trip cancellation", "amount", "1000", "excess", "0"),
                                Json.obj("option", 2, "cover", "Baggage delay", "amount", "300", "excess", "0")))))));
    }

    /** FINALISE_INSURANCE_URL {quote_id, scheme_id, ...traveller}: a policy id for the quote. */
    private static Object finaliseInsurance(Call call) throws ApiError {
        JsonObject quote = call.store.policies.get(Json.str(call.body, "quote_id"));
        if (quote == null) {
            throw ApiError.invalidKey("insurance quote");
        }
        long policy = Long.parseLong(call.store.key(""));
        JsonObject record = quote.deepCopy();
        record.addProperty("policy_id", policy);
        record.addProperty("status", "finalised");
        record.addProperty("traveller", Json.str(call.body, "first_name_traveller") + " " + Json.str(call.body, "last_name_traveller"));
        call.store.policies.put(String.valueOf(policy), record);
        return Json.obj("success", true, "response", Json.obj("status", "success", "errors", null, "result",
                Json.obj("policy_id", policy, "currency", Json.str(record, "currency"), "premium", Json.num(record, "premium"))));
    }

    private static JsonObject policy(Call call) throws ApiError {
        JsonObject policy = call.store.policies.get(Json.str(call.body, "policy_id"));
        if (policy == null || !Json.at(policy, "policy_id").isJsonPrimitive()) {
            throw ApiError.invalidKey("insurance policy");
        }
        return policy;
    }

    /** PURCHASE_INSURANCE {policy_id, agency_reference}: the policy is issued once its booking is paid. */
    private static Object purchaseInsurance(Call call) throws ApiError {
        JsonObject policy = policy(call);
        Bookings.Booking booking = call.booking(Json.str(call.body, "agency_reference"));
        if (Bookings.balanceDue(call.store.catalog, booking) > 0.0005) {
            return Json.obj("success", false, "response", Json.obj("status", "failed", "errors", "The booking is not paid.",
                    "result", null));
        }
        policy.addProperty("status", "issued");
        policy.addProperty("policy_number", "TP" + Json.str(policy, "policy_id"));
        policy.addProperty("recordLocator", booking.recordLocator);
        return Json.obj("success", true, "response", Json.obj("status", "success", "errors", null, "result",
                Json.obj("policy_id", Json.num(policy, "policy_id"), "policy_number", Json.str(policy, "policy_number"))));
    }

    private static Object cancelInsurance(Call call) throws ApiError {
        JsonObject policy = policy(call);
        policy.addProperty("status", "cancelled");
        return Json.obj("success", true, "response", Json.obj("status", "cancelled"));
    }

    /** INSURANCE + InsuranceSell|InsuranceSellRT: the sold policy of the booking in state. */
    private static Object sellInsurance(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        boolean paid = Bookings.balanceDue(call.store.catalog, booking) <= 0.0005;
        String number = paid ? "TP" + call.store.key("") : "";
        if (paid) {
            call.store.policies.put(number, Json.obj("policy_number", number, "recordLocator", booking.recordLocator,
                    "premium", premium(call, booking), "status", "issued"));
        }
        return Json.obj("TGLSellRS", Json.obj("PolicyDetails", Json.obj("PolicyNumber", number),
                "TransactionLog", Json.obj("Status", paid ? "Success" : "Failure",
                        "Error", paid ? null : Json.obj("Message", "The booking is not paid."))));
    }

    // ---- carbon offset ----

    /** Flying distance from block time: the taxi time off, the rest at cruising speed. */
    private static final double TAXI_MINUTES = 25, CRUISE_KM_PER_MINUTE = 13.5;
    /** CO2 per passenger and km in the economy cabin (business seats count twice), CO2e over CO2, pounds per kg. */
    private static final double KG_CO2_PER_KM = 0.09, CO2E_FACTOR = 1.06, LBS_PER_KG = 2.20462;
    /** The offset price: KWD per tonne of CO2e. */
    private static final double OFFSET_KWD_PER_TONNE = 4.5;
    private static final String CARBON_FEE = "CO2";

    private static double tenth(double value) {
        return Math.round(value * 10) / 10.0;
    }

    /** The CO2 of one passenger's seat on a journey, from the flight's distance and the cabin. */
    static double kilosCo2(Bookings.Journey journey) {
        Flights.Flight flight = journey.flight;
        double minutes = Duration.between(flight.departureUtc, flight.arrivalUtc).toMinutes();
        double kilometres = Math.max(0, minutes - TAXI_MINUTES) * CRUISE_KM_PER_MINUTE;
        return tenth(kilometres * KG_CO2_PER_KM * ("BU".equals(journey.fareClass.productClass) ? 2 : 1));
    }

    /** The footprint and offset price of each passenger of the booking, by passenger key (the CARBON_FOOT shape). */
    private static Map<String, JsonObject> footprints(Call call, Bookings.Booking booking) {
        Map<String, JsonObject> footprints = new LinkedHashMap<>();
        for (Bookings.Passenger passenger : booking.passengers) {
            JsonArray details = new JsonArray();
            double kilos = 0;
            for (Bookings.Journey journey : booking.journeys) {
                double journeyKilos = kilosCo2(journey);
                kilos += journeyKilos;
                details.add(Json.obj("flightDetails", Json.obj("origin", journey.flight.origin,
                                "destination", journey.flight.destination, "flightNumber", journey.flight.number),
                        "kilosCo2", journeyKilos, "kilosCo2e", tenth(journeyKilos * CO2E_FACTOR),
                        "lbsCo2", tenth(journeyKilos * LBS_PER_KG), "lbsCo2e", tenth(journeyKilos * CO2E_FACTOR * LBS_PER_KG)));
            }
            double kilosE = tenth(kilos * CO2E_FACTOR);
            double price = call.store.catalog.convert(kilosE / 1000 * OFFSET_KWD_PER_TONNE, booking.currency);
            footprints.put(passenger.key, Json.obj("passengerKey", passenger.key,
                    "name", Json.obj("first", Json.str(passenger.name, "first"), "last", passenger.lastName()),
                    "price", Json.obj("amount", price, "currency", booking.currency),
                    "totalkilosCo2", tenth(kilos), "totalkilosCo2e", kilosE,
                    "totalLbsCo2", tenth(kilos * LBS_PER_KG), "totalLbsCo2e", tenth(kilosE * LBS_PER_KG),
                    "limitperPassenger", 1, "footPrintDetails", details));
        }
        return footprints;
    }

    /** CARBON_FOOT: the footprint of each passenger of the booking in state and what offsetting it costs. */
    private static Object carbonQuote(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        if (booking.journeys.isEmpty()) {
            return Json.obj("data", Json.obj("passengers", null));
        }
        return Json.obj("data", Json.obj("passengers", Json.of(footprints(call, booking).values())));
    }

    /**
     * CARBON_FOOT_SAVE {requests:[{passengerKey, amount, currency, totalKilosCo2}]}: a quote for the passengers
     * named, each at the price of their footprint as the booking stands (another price is refused); each gets
     * the CO2 fee noting the quote ("quoteId:id"), in place of an earlier one.
     */
    private static Object saveCarbonOffset(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        Map<String, JsonObject> footprints = footprints(call, booking);
        JsonArray requests = Json.array(call.body, "requests");
        if (requests.size() == 0) {
            throw new ApiError(400, "carbon:Quote:NoPassengers", "No passenger to offset.");
        }
        for (JsonElement request : requests) {
            JsonObject footprint = footprints.get(Json.str(request, "passengerKey"));
            if (footprint == null) {
                throw ApiError.invalidKey("passenger key " + Json.str(request, "passengerKey"));
            }
            if (Math.abs(Json.num(request, "amount") - Json.num(footprint, "price", "amount")) > 0.0005
                    || !booking.currency.equals(Json.str(request, "currency"))) {
                throw new ApiError(400, "carbon:Quote:PriceChanged", "The offset price has changed; ask for a new quote.");
            }
        }
        String quoteId = call.store.key("CQ");
        double amount = 0, kilos = 0;
        JsonArray passengers = new JsonArray();
        for (JsonElement request : requests) {
            JsonObject footprint = footprints.get(Json.str(request, "passengerKey"));
            booking.fees.removeIf(fee -> CARBON_FEE.equals(fee.code) && fee.passengerKey.equals(Json.str(footprint, "passengerKey")));
            BookingHandlers.addFee(call, booking, CARBON_FEE, Json.str(footprint, "passengerKey"), booking.journeys.get(0).flight.origin,
                    "quoteId:" + quoteId, Json.num(footprint, "price", "amount"));
            amount += Json.num(footprint, "price", "amount");
            kilos += Json.num(footprint, "totalkilosCo2e");
            passengers.add(Json.str(footprint, "passengerKey"));
        }
        JsonObject quote = Json.obj("id", quoteId, "amount", Bookings.round(amount), "currency", booking.currency,
                "totalKilosCo2e", tenth(kilos), "passengers", passengers, "status", "quoted");
        call.store.partners.put(quoteId, quote);
        return Json.obj("success", true, "response", Json.obj("quote", quote));
    }

    /**
     * CARBON_CONFIRM_ID {quoteId, language, channel}: the quote is ordered once its booking is committed and paid;
     * the CO2 fees of the quote then note the order ("Orderid:id"), and the answer holds the booking comment.
     */
    private static Object orderCarbonOffset(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        JsonObject quote = call.store.partners.get(Json.str(call.body, "quoteId"));
        if (quote == null || !Json.str(quote, "id").startsWith("CQ")) {
            throw ApiError.invalidKey("carbon offset quote");
        }
        if (!"quoted".equals(Json.str(quote, "status"))) {
            throw new ApiError(400, "carbon:Order:Ordered", "The offset of this quote is ordered already.");
        }
        if (booking.recordLocator == null || Bookings.balanceDue(call.store.catalog, booking) > 0.0005) {
            throw new ApiError(400, "carbon:Order:NotPaid", "The booking is not paid; the offset cannot be ordered.");
        }
        String orderId = call.store.key("CO");
        for (Bookings.Fee fee : booking.fees) {
            if (CARBON_FEE.equals(fee.code) && fee.note.equals("quoteId:" + Json.str(quote, "id"))) {
                fee.note = "Orderid:" + orderId;
            }
        }
        quote.addProperty("status", "ordered");
        quote.addProperty("orderId", orderId);
        quote.addProperty("recordLocator", booking.recordLocator);
        String text = "Carbon offset " + orderId + ": " + Json.num(quote, "totalKilosCo2e") + " kg CO2e for "
                + Json.array(quote, "passengers").size() + " passenger(s), " + Json.num(quote, "amount") + " " + Json.str(quote, "currency");
        return Json.obj("success", true, "data", Json.obj("bookingcomments", Json.arr(Json.obj("type", "Default", "text", text,
                "createdDate", Flights.time(LocalDateTime.now(ZoneOffset.UTC))))));
    }

    /** CARBON_OFFSET_ErrorStatus: the offsets of the booking in state whose quotes were not ordered. */
    private static Object carbonOffsetStatus(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        Set<String> unordered = new LinkedHashSet<>();
        for (Bookings.Fee fee : booking.fees) {
            if (CARBON_FEE.equals(fee.code) && fee.note.startsWith("quoteId:")) {
                unordered.add(fee.note.substring("quoteId:".length()));
            }
        }
        return Json.obj("success", true, "data", Json.obj("recordLocator", booking.recordLocator, "unordered", Json.of(unordered)));
    }

    // ---- third-party trip add-on products ----

    /** The bundle of products the partner offers with a booking. */
    private static final String PRODUCT_BUNDLE = "TRIPADD";
    /**
     * The products: id, category, name, pricing type, price in the partner's currency (per passenger; a GROUP
     * product per passenger of the booking, sold once for all), and the fee code the booking carries it under.
     */
    private static final String[][] PRODUCTS = {
            {"esim-5gb", "connectivity", "Travel eSIM 5 GB", "PASSENGER", "9.00", "TAES"},
            {"fast-track", "airport_services", "Airport fast track", "GROUP", "6.00", "TAFT"}};
    private static final String PRODUCT_CURRENCY = "USD";
    private static final Pattern PRODUCT_ID = Pattern.compile("productId:([^_,;\\s\"]+)");

    /** Whether the add-on products are offered (setting standin.tripAddProducts, read per request; off by default). */
    static boolean productsOffered() {
        return Boolean.getBoolean("standin.tripAddProducts");
    }

    private static String[] product(String id) {
        for (String[] product : PRODUCTS) {
            if (product[0].equals(id)) {
                return product;
            }
        }
        return null;
    }

    /** tripAddSettingDetails: switched off unless standin.tripAddProducts is set; then the products' fee codes. */
    static Object tripAddSettings(Call call) {
        JsonArray ssrsData = new JsonArray();
        if (productsOffered()) {
            for (String[] product : PRODUCTS) {
                ssrsData.add(Json.obj("ssrFeecode", product[5], "ssrName", product[2], "category", product[1],
                        "tripAddName", Json.text(product[2])));
            }
        }
        return Json.obj("Success", true, "Message", "", "Errors", null, "response", Json.obj("tripAddSettings",
                Json.obj("tripaddenabled", productsOffered(), "baseUrl", "", "token", "", "ssrsData", ssrsData,
                        "bundleId", productsOffered() ? Json.arr(PRODUCT_BUNDLE) : Json.arr())));
    }

    /** createBundleOffer ?bundleId=&language=: an offer of the bundle's products priced for the booking in state. */
    private static Object productOffer(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        if (!productsOffered() || !PRODUCT_BUNDLE.equals(call.q("bundleId"))) {
            throw ApiError.invalidKey("bundle " + call.q("bundleId"));
        }
        JsonArray products = new JsonArray();
        JsonArray passengers = new JsonArray();
        for (Bookings.Passenger passenger : booking.passengers) {
            passengers.add(Json.obj("age_category", "CHD".equals(passenger.type) ? "CHILD" : "ADULT"));
        }
        for (String[] product : PRODUCTS) {
            double price = Double.parseDouble(product[4]) * ("GROUP".equals(product[3]) ? booking.passengers.size() : 1);
            String text = String.format(Locale.US, "%.2f", price);
            products.add(Json.obj("id", product[0], "category", product[1], "name", product[2], "pricing_type", product[3],
                    "price", text, "pricing", Json.obj("price", text, "fee", "0.00", "total", text, "net_price", text),
                    "short_description", product[2] + " for your trip", "description", product[2] + " for your trip",
                    "cancellation_policy", "Cancellable until departure", "quantity", 1,
                    "age_categories", Json.arr("ADULT", "CHILD"), "refundable_until", Flights.time(booking.journeys.isEmpty()
                            ? LocalDateTime.now(ZoneOffset.UTC) : booking.journeys.get(0).flight.departure)));
        }
        String id = call.store.key("BO");
        JsonObject offer = Json.obj("id", id, "currency", PRODUCT_CURRENCY, "language", call.q("language"),
                "passengers_count", booking.passengers.size(), "passengers", passengers, "products", products,
                "expires_at", Flights.time(LocalDateTime.now(ZoneOffset.UTC).plusMinutes(30)), "terms_url", null);
        call.store.partners.put(id, offer);
        return offer;
    }

    /**
     * tripAddFeeToBooking {tripAddModel:[{quoteAmount, currency, passengerKey, origin, legs, feeCode, note}]}: the
     * fee of each product (named by "productId:" in the note) in the booking's currency; a GROUP product's fee
     * goes on the first passenger.
     */
    private static Object addProductFees(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        JsonArray keys = new JsonArray();
        for (JsonElement request : Json.array(call.body, "tripAddModel")) {
            Matcher id = PRODUCT_ID.matcher(Json.str(request, "note"));
            String[] product = id.find() ? product(id.group(1)) : null;
            if (product == null || !product[5].equalsIgnoreCase(Json.str(request, "feeCode"))) {
                throw ApiError.invalidKey("add-on product in " + Json.str(request, "note"));
            }
            String passengerKey = Json.str(request, "passengerKey").isEmpty() ? booking.passengers.get(0).key : Json.str(request, "passengerKey");
            double amount = call.store.catalog.convert(Json.num(request, "quoteAmount"), Json.str(request, "currency"), booking.currency);
            keys.add(BookingHandlers.addFee(call, booking, product[5], passengerKey, Json.str(request, "origin"),
                    Json.str(request, "note"), amount).key);
        }
        return Json.obj("success", true, "data", Json.obj("passengerFeeKeys", keys));
    }

    /** tripDeleteFeeToBooking {keys:[passengerFeeKey]}: the add-on fees are taken off the booking in state. */
    private static Object deleteProductFees(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        List<String> keys = new ArrayList<>();
        for (JsonElement key : Json.array(call.body, "keys")) {
            keys.add(key.getAsString());
        }
        int before = booking.fees.size();
        booking.fees.removeIf(fee -> keys.contains(fee.key));
        return Json.obj("success", true, "data", Json.obj("removed", before - booking.fees.size()));
    }

    /** The bookings an order is for: the committed one of the record locator, and the session's copy of it. */
    private static List<Bookings.Booking> orderBookings(Call call, String recordLocator) throws ApiError {
        List<Bookings.Booking> bookings = new ArrayList<>();
        Session session = call.session();
        if (session.booking != null && recordLocator.equalsIgnoreCase(String.valueOf(session.booking.recordLocator))) {
            bookings.add(session.booking);
        }
        Bookings.Booking committed = call.store.bookings.get(recordLocator.toUpperCase());
        if (committed != null) {
            bookings.add(committed);
        }
        if (bookings.isEmpty()) {
            throw ApiError.invalidKey("booking reference " + recordLocator);
        }
        return bookings;
    }

    /**
     * createOrder {currency, bundle_offer_id, price, booking_reference, passenger_purchases:[{passenger, products}],
     * customer}: the products bought once the booking is paid, at the offer's prices (a GROUP product once); the
     * order is kept and the booking's fees of its products note it ("_orderId:id").
     */
    private static Object createOrder(Call call) throws ApiError {
        JsonObject offer = call.store.partners.get(Json.str(call.body, "bundle_offer_id"));
        if (offer == null || !Json.str(offer, "id").startsWith("BO")) {
            throw ApiError.invalidKey("bundle offer");
        }
        List<Bookings.Booking> bookings = orderBookings(call, Json.str(call.body, "booking_reference"));
        if (Bookings.balanceDue(call.store.catalog, bookings.get(0)) > 0.0005) {
            throw new ApiError(400, "order:Booking:NotPaid", "The booking is not paid.");
        }
        Map<String, JsonObject> offered = new LinkedHashMap<>();
        for (JsonElement product : Json.array(offer, "products")) {
            offered.put(Json.str(product, "id"), product.getAsJsonObject());
        }
        Map<String, Integer> quantities = new LinkedHashMap<>();
        double price = 0;
        for (JsonElement purchase : Json.array(call.body, "passenger_purchases")) {
            for (JsonElement id : Json.array(purchase, "products")) {
                JsonObject product = offered.get(id.getAsString());
                if (product == null) {
                    throw ApiError.invalidKey("product " + id.getAsString());
                }
                boolean group = "GROUP".equals(Json.str(product, "pricing_type"));
                if (!group || !quantities.containsKey(id.getAsString())) {
                    price += Json.num(product, "price");
                }
                quantities.merge(id.getAsString(), 1, Integer::sum);
            }
        }
        if (quantities.isEmpty() || Math.abs(price - Json.num(call.body, "price")) > 0.005) {
            throw new ApiError(400, "order:Price:Mismatch", "The order's price is not the offer's (" + Bookings.round(price) + ").");
        }
        String orderId = call.store.key("OR");
        JsonArray products = new JsonArray();
        for (Map.Entry<String, Integer> entry : quantities.entrySet()) {
            JsonObject product = offered.get(entry.getKey()).deepCopy();
            product.addProperty("status", "confirmed");
            product.addProperty("quantity", entry.getValue());
            products.add(product);
        }
        JsonObject order = Json.obj("id", orderId, "client_reference_id", Json.str(call.body, "client_reference_id"),
                "booking_reference", Json.str(call.body, "booking_reference"), "status", "completed", "products", products,
                "cancellations", Json.arr(), "currency", Json.str(offer, "currency"), "price", String.format(Locale.US, "%.2f", price),
                "fee", "0.00", "confirmation_code", orderId.substring(2), "order_url", null, "support_url", null, "terms_url", null,
                "customer", Json.object(call.body, "customer"));
        call.store.partners.put(orderId, order);
        for (Bookings.Booking booking : bookings) {
            for (Bookings.Fee fee : booking.fees) {
                Matcher id = PRODUCT_ID.matcher(fee.note);
                if (id.find() && quantities.containsKey(id.group(1)) && !fee.note.contains("orderId:")) {
                    fee.note = fee.note + "_orderId:" + orderId;
                }
            }
        }
        return order;
    }

    private static JsonObject keptOrder(Call call) throws ApiError {
        JsonObject order = call.store.partners.get(call.q("order_id"));
        if (order == null || !Json.str(order, "id").startsWith("OR")) {
            throw ApiError.invalidKey("order " + call.q("order_id"));
        }
        return order;
    }

    /** getOrderApiForTripAdd ?order_id=: the order as it stands. */
    private static Object order(Call call) throws ApiError {
        return keptOrder(call);
    }

    /** cancelOrder ?order_id= {product_ids}: those products are cancelled; with all of them, the order is. */
    private static Object cancelOrder(Call call) throws ApiError {
        JsonObject order = keptOrder(call);
        List<String> ids = new ArrayList<>();
        for (JsonElement id : Json.array(call.body, "product_ids")) {
            ids.add(id.getAsString());
        }
        boolean allCancelled = true;
        for (JsonElement product : Json.array(order, "products")) {
            if (ids.contains(Json.str(product, "id"))) {
                product.getAsJsonObject().addProperty("status", "cancelled");
                Json.array(order, "cancellations").add(Json.obj("product_id", Json.str(product, "id"),
                        "created_at", Flights.time(LocalDateTime.now(ZoneOffset.UTC))));
            }
            allCancelled &= "cancelled".equals(Json.str(product, "status"));
        }
        if (allCancelled) {
            order.addProperty("status", "cancelled");
        }
        return order;
    }
}
