// Stand-in back end for the tests and the start command (not the airline's server): the protection partner the
// app reaches through the back end — cancel-for-any-reason (CFAR) and disruption (DFAR) protection offers priced
// from the booking in state, the partner's offer page the app shows in a WebView, the premium added to the
// booking as a fee (CFAR, DFAR) and taken off again, and the contract's itinerary after a change of flights.
// Offered only with the setting standin.protection (CFAR, DFAR or both, comma-separated; read per request).
package standin;

import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.UUID;

final class ProtectionHandlers {

    /** The partner's offer page (merchandising_url of an offer): the offer with Add and No thanks. */
    static final String OFFER_PAGE = CONSTATNTS.BASE_URL + "/ProtectionOffer";
    /** CFAR: the premium is this share of the fares and taxes paid, of which the cover refunds this share. */
    private static final double CFAR_PREMIUM_SHARE = 0.10, CFAR_COVER_SHARE = 0.80;
    /** DFAR: the premium per passenger and flight, and the most it pays for one disruption, in KWD. */
    private static final double DFAR_PREMIUM_KWD = 1.5, DFAR_CAP_KWD = 100;

    private ProtectionHandlers() {
    }

    static void register(BackendServer server) {
        server.route(CONSTATNTS.CREATE_CGFAR_OFFER, "POST", call -> offer(call, "CFAR"));
        server.route(CONSTATNTS.CREATE_DGFAR_OFFER, "POST", call -> offer(call, "DFAR"));
        server.route(OFFER_PAGE, "GET", ProtectionHandlers::offerPage);
        server.route(CONSTATNTS.CGFAR_FEETO_BOOKING, "POST", call -> addPremium(call, "CFAR", "cfarContract"));
        server.route(CONSTATNTS.DGFAR_FEETO_BOOKING, "POST", call -> addPremium(call, "DFAR", "dfarContract"));
        server.route(CONSTATNTS.CALL_DELETE_CFAR, "DELETE", ProtectionHandlers::deleteCfar);
        server.route(CONSTATNTS.CALLDFAR_UPDATE_ITINERARY, "POST", ProtectionHandlers::updateDfarItinerary);
    }

    /** Whether the product (CFAR or DFAR) is offered: setting standin.protection, off by default. */
    static boolean offered(String product) {
        return Arrays.asList(System.getProperty("standin.protection", "").toUpperCase().split(",")).contains(product);
    }

    /**
     * CREATE_CGFAR_OFFER / CREATE_DGFAR_OFFER: one offer (a JSON array of one) for the booking in state, in its
     * currency. CFAR is priced from the fares and taxes, DFAR per passenger and flight.
     */
    private static Object offer(Call call, String product) throws ApiError {
        Bookings.Booking booking = call.booking();
        if (!offered(product)) {
            throw new ApiError(400, "hts:Offer:NotOffered", product + " protection is not offered.");
        }
        Catalog catalog = call.store.catalog;
        Bookings.Totals totals = Bookings.totals(catalog, booking);
        double fares = Bookings.round(totals.fares - totals.discounts + totals.taxes);
        double premium, coverage;
        if ("CFAR".equals(product)) {
            premium = Bookings.round(fares * CFAR_PREMIUM_SHARE);
            coverage = Bookings.round(fares * CFAR_COVER_SHARE);
        } else {
            premium = Bookings.round(catalog.convert(DFAR_PREMIUM_KWD, booking.currency) * booking.passengers.size() * booking.journeys.size());
            coverage = catalog.convert(DFAR_CAP_KWD, booking.currency);
        }
        String id = UUID.nameUUIDFromBytes(call.store.key(product).getBytes()).toString();
        JsonArray segments = new JsonArray();
        for (Bookings.Journey journey : booking.journeys) {
            Flights.Flight flight = journey.flight;
            segments.add(Json.obj("origin_airport", flight.origin, "destination_airport", flight.destination,
                    "departure_date_time", Flights.time(flight.departure), "arrival_date_time", Flights.time(flight.arrival),
                    "flight_number", flight.number, "validating_carrier_code", Catalog.CARRIER, "segment_id", flight.segmentKey(),
                    "fare_class", journey.fareClass.name, "fare_brand", journey.fareClass.productClass));
        }
        String title = "CFAR".equals(product) ? "Cancel for any reason" : "Disruption protection";
        JsonObject labels = Json.obj("tile_title", title, "tile_add", "Add", "tile_decline", "No thanks",
                "tile_premium_per_pax", String.valueOf(Bookings.round(premium / Math.max(1, booking.passengers.size()))));
        JsonObject offer = Json.obj("id", id, "request_type", product.toLowerCase(), "product", product,
                "premium", String.valueOf(premium), "currency", booking.currency, "taxes_total", "0",
                "coverage", String.valueOf(coverage), "coverage_percentage", "CFAR".equals(product) ? "80" : "100",
                "service_cap", String.valueOf(coverage), "min_minutes_delay", 180, "max_hours_before_departure", 24,
                "created_date_time", Flights.time(LocalDateTime.now(ZoneOffset.UTC)),
                "contract_expiry_date_time", Flights.time(LocalDateTime.now(ZoneOffset.UTC).plusHours(1)),
                "merchandising_url", OFFER_PAGE + "?offer=" + id,
                "contents", Json.obj("en", Json.obj("bullet_points", Json.arr(title), "labels", labels),
                        "ar", Json.obj("bullet_points", Json.arr(title), "labels", labels)),
                "itinerary", Json.obj("currency", booking.currency, "total_price", String.valueOf(fares),
                        "slices", Json.arr(Json.obj("segments", segments))),
                "status", "offered");
        call.store.partners.put(id, offer);
        return Json.arr(offer);
    }

    /**
     * The offer page: the premium and cover, and two buttons whose message (data-message) the page posts to the
     * app's frame: hts-option-selected with the offer (Add) or without one (No thanks).
     */
    private static Object offerPage(Call call) throws ApiError {
        JsonObject offer = call.store.partners.get(call.q("offer"));
        if (offer == null || !Json.at(offer, "merchandising_url").isJsonPrimitive()) {
            throw ApiError.invalidKey("protection offer");
        }
        JsonObject chosen = Json.obj("type", "hts-option-selected", "data", Json.obj("offer",
                Json.obj("offerId", Json.str(offer, "id"), "premium", Json.str(offer, "premium"), "currency", Json.str(offer, "currency"))));
        JsonObject declined = Json.obj("type", "hts-option-selected", "data", Json.obj("offer", null));
        String title = Json.str(offer, "contents", "en", "labels", "tile_title");
        return "<html><body><h3>" + title + "</h3><p>" + Json.str(offer, "currency") + " " + Json.str(offer, "premium")
                + " for all travellers; cover up to " + Json.str(offer, "currency") + " " + Json.str(offer, "coverage") + "</p>"
                + button("add", "Add", chosen) + button("decline", "No thanks", declined)
                + "<script>parent.postMessage(JSON.stringify({type:'hts-dimension',data:{height:document.body.scrollHeight}}),'*');"
                + "</script></body></html>";
    }

    private static String button(String id, String label, JsonObject message) {
        return "<button id=\"" + id + "\" data-message='" + message + "' onclick=\"parent.postMessage(this.dataset.message,'*')\">"
                + label + "</button>";
    }

    /**
     * CGFAR_FEETO_BOOKING / DGFAR_FEETO_BOOKING {addHTSFeeRequest:{quoteAmount, currency, passengerKey, origin,
     * offerId}, cfarContract|dfarContract:{offer_ids, itinerary}}: the premium of an offer of that product, at its
     * price, becomes the booking's fee of that code (in place of an earlier one), noting the offer.
     */
    private static Object addPremium(Call call, String product, String contract) throws ApiError {
        Bookings.Booking booking = call.booking();
        JsonObject request = Json.object(call.body, "addHTSFeeRequest");
        JsonObject offer = call.store.partners.get(Json.str(request, "offerId"));
        if (offer == null || !product.equals(Json.str(offer, "product"))) {
            throw ApiError.invalidKey(product + " offer " + Json.str(request, "offerId"));
        }
        if (Math.abs(Json.num(request, "quoteAmount") - Json.num(offer, "premium")) > 0.0005
                || !Json.str(offer, "currency").equals(Json.str(request, "currency"))) {
            throw new ApiError(400, "hts:Offer:PriceChanged", "The premium is not the offer's (" + Json.str(offer, "premium") + ").");
        }
        booking.fees.removeIf(fee -> product.equals(fee.code));
        Bookings.Fee fee = BookingHandlers.addFee(call, booking, product, Json.str(request, "passengerKey"),
                Json.str(request, "origin"), "offerId:" + Json.str(offer, "id"), Json.num(offer, "premium"));
        offer.addProperty("status", "sold");
        offer.add("contract", Json.object(call.body, contract).deepCopy());
        return Json.obj("success", true, "data", Json.obj("passengerFeeKey", fee.key));
    }

    /** CALL_DELETE_CFAR: the CFAR premium is taken off the booking in state, and its offer is free again. */
    private static Object deleteCfar(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        int removed = 0;
        for (Bookings.Fee fee : booking.fees) {
            if ("CFAR".equals(fee.code)) {
                removed++;
                JsonObject offer = call.store.partners.get(fee.note.substring(fee.note.indexOf(':') + 1));
                if (offer != null) {
                    offer.addProperty("status", "offered");
                }
            }
        }
        booking.fees.removeIf(fee -> "CFAR".equals(fee.code));
        return Json.obj("success", true, "data", Json.obj("removed", removed));
    }

    /** CALLDFAR_UPDATE_ITINERARY {slices, pnr}: the DFAR contract of the booking follows its new flights. */
    private static Object updateDfarItinerary(Call call) throws ApiError {
        Bookings.Booking booking = call.booking(Json.str(call.body, "pnr"));
        for (Bookings.Fee fee : booking.fees) {
            JsonObject offer = "DFAR".equals(fee.code) ? call.store.partners.get(fee.note.substring(fee.note.indexOf(':') + 1)) : null;
            if (offer != null) {
                JsonElement slices = Json.at(call.body, "slices");
                offer.add("itinerary", Json.obj("slices", slices.deepCopy()));
                offer.addProperty("recordLocator", booking.recordLocator);
                return Json.obj("success", true, "data", Json.obj("offerId", Json.str(offer, "id")));
            }
        }
        throw new ApiError(400, "hts:Contract:NotFound", "The booking has no disruption protection.");
    }
}
