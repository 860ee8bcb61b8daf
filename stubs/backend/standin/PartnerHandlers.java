// Stand-in back end for the tests and the start command (not the airline's server): the partner services the
// app reaches through the back end — travel insurance (quote, finalise, purchase, cancel, sell), the
// third-party trip add-on settings (switched off: the stand-in offers no add-on products) and the MoEngage
// data API (analytics: acknowledged, nothing kept).
package standin;

import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.google.gson.JsonObject;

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
    }

    static Object tripAddSettings(Call call) {
        return Json.obj("Success", true, "Message", "", "Errors", null, "response", Json.obj("tripAddSettings",
                Json.obj("tripaddenabled", false, "baseUrl", "", "token", "", "ssrsData", Json.arr(), "bundleId", Json.arr())));
    }

    private static double premium(Call call, Bookings.Booking booking) {
        double total = Bookings.totals(call.store.catalog, booking).total();
        double floor = call.store.catalog.convert(PREMIUM_FLOOR_KWD, booking.currency) * booking.passengers.size();
        return Bookings.round(Math.max(floor, total * PREMIUM_SHARE));
    }

    /** PREMIUM_INSURANCE_URL: a quote for the booking in state. */
    private static Object insuranceQuote(Call call) throws ApiError {
        Bookings.Booking booking = call.booking();
        long quote = Long.parseLong(call.store.key(""));
        double premium = premium(call, booking);
        call.store.policies.put(String.valueOf(quote), Json.obj("quote_id", quote, "premium", premium,
                "currency", booking.currency, "status", "quoted"));
        return Json.obj("success", true, "message", "", "response", Json.obj("status", "success", "errors", null,
                "result", Json.obj("quote_id", quote, "quotes", Json.obj(String.valueOf(SCHEME_ID), Json.obj(
                        "scheme_id", SCHEME_ID, "name", "Travel protection", "premium", premium, "currency", booking.currency,
                        "options", null, "benefits", Json.arr(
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
        Bookings.Booking booking = call.store.bookings.get(Json.str(call.body, "agency_reference").toUpperCase());
        if (booking == null) {
            booking = call.booking();
        }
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
}
