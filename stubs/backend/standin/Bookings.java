// Stand-in back end for the tests and the start command (not the airline's server): a booking — sold
// journeys, passengers, SSRs, seats, fees, payments, contact, comments, check-in — and its rendering in the
// dotREZ booking shape the app reads (journeys, passengers, contacts, breakdown, payments, info).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps a booking in memory and renders it in the booking shape the app reads, pricing every fare,
 * tax, SSR, seat and fee again from the catalog on each read. Each journey is always one non-stop
 * flight with exactly one segment and one leg, so connections never appear, unlike a real booking,
 * whose journeys can hold several segments.
 */
final class Bookings {

    private Bookings() {
    }

    static final class Passenger {
        final String key;
        String type;
        String discountCode = "";
        String customerNumber = "";
        JsonObject name = Json.obj("first", "", "middle", "", "last", "", "title", "", "suffix", "");
        JsonObject info = Json.obj("nationality", "", "gender", "", "dateOfBirth", "", "residentCountry", "");
        /** The infant on the lap, or null. */
        JsonObject infant;
        final JsonArray travelDocuments = new JsonArray();
        final JsonArray infantTravelDocuments = new JsonArray();
        /** Contact details given at check-in (the app's passenger addresses). */
        final JsonArray addresses = new JsonArray();

        Passenger(String key, String type) {
            this.key = key;
            this.type = type;
        }

        String lastName() {
            return Json.str(name, "last");
        }
    }

    /** A sold journey: one flight in one fare family, with the bundle bought for it. */
    static final class Journey {
        Flights.Flight flight;
        Catalog.FareClass fareClass;
        String bundleCode = "";
        /** The flight the fare was priced on, when the journey was moved without repricing (fly ahead, IROP); else null. */
        Flights.Flight pricedOn;
        /** Sold at the Savers Club fare (from a member's search): the fare less SearchHandlers.SAVERS_CLUB_FARE_DISCOUNT. */
        boolean saversClub;

        Journey(Flights.Flight flight, Catalog.FareClass fareClass) {
            this.flight = flight;
            this.fareClass = fareClass;
        }
    }

    static final class Ssr {
        final String key, code, passengerKey;
        /** The journey (or segment, or leg) key the SSR was sold on. */
        final String flightKey;
        String note;
        int count;
        double price;
        boolean inBundle;
        /** Sold to a Savers Club member at the member's price (BookingHandlers.ssrPrice). */
        boolean saversClub;

        Ssr(String key, String code, String passengerKey, String flightKey, String note, int count, double price) {
            this.key = key;
            this.code = code;
            this.passengerKey = passengerKey;
            this.flightKey = flightKey;
            this.note = note;
            this.count = count;
            this.price = price;
        }
    }

    /** A fee outside the fares and SSRs (insurance, park and fly, fare lock, protection, add-on products). */
    static final class Fee {
        final String key, code, passengerKey, origin, type;
        String note;
        double amount;

        Fee(String key, String code, String passengerKey, String origin, String type, String note, double amount) {
            this.key = key;
            this.code = code;
            this.passengerKey = passengerKey;
            this.origin = origin;
            this.type = type;
            this.note = note;
            this.amount = amount;
        }
    }

    static final class Seat {
        final String passengerKey, segmentKey, unit;
        final double price;

        Seat(String passengerKey, String segmentKey, String unit, double price) {
            this.passengerKey = passengerKey;
            this.segmentKey = segmentKey;
            this.unit = unit;
            this.price = price;
        }
    }

    static final class Payment {
        final String key, code, status, created;
        final double amount;
        final JsonObject fields;

        Payment(String key, String code, double amount, String status, JsonObject fields) {
            this.key = key;
            this.code = code;
            this.amount = amount;
            this.status = status;
            this.fields = fields;
            this.created = Flights.time(LocalDateTime.now(ZoneOffset.UTC));
        }
    }

    static final class Booking {
        String recordLocator;
        String currency;
        String promotionCode = "";
        /** Default (being sold), Hold, Confirmed, Closed (cancelled). */
        String status = "Default";
        String createdDate = Flights.time(LocalDateTime.now(ZoneOffset.UTC));
        String bookedDate;
        final List<Passenger> passengers = new ArrayList<>();
        final List<Journey> journeys = new ArrayList<>();
        final List<Ssr> ssrs = new ArrayList<>();
        final List<Fee> fees = new ArrayList<>();
        final List<Seat> seats = new ArrayList<>();
        final List<Payment> payments = new ArrayList<>();
        JsonObject contact;
        final JsonArray comments = new JsonArray();
        final JsonArray queues = new JsonArray();
        /** passengerKey + "|" + segmentKey of the passengers checked in, and of those with a boarding pass. */
        final Set<String> checkedIn = new LinkedHashSet<>();
        final Set<String> boardingPasses = new LinkedHashSet<>();
        /** Extra fields of the committed booking kept as the requests sent them (insurance, carbon, orders). */
        final Map<String, JsonElement> extras = new LinkedHashMap<>();

        Passenger passenger(String key) throws ApiError {
            for (Passenger passenger : passengers) {
                if (passenger.key.equals(key)) {
                    return passenger;
                }
            }
            throw ApiError.invalidKey("passenger key " + key);
        }

        Journey journey(String key) throws ApiError {
            for (Journey journey : journeys) {
                if (key != null && key.startsWith(journey.flight.journeyKey())) {
                    return journey;
                }
            }
            throw ApiError.invalidKey("journey key " + key);
        }

        Journey journeyFrom(String origin) {
            for (Journey journey : journeys) {
                if (journey.flight.origin.equalsIgnoreCase(origin)) {
                    return journey;
                }
            }
            return journeys.isEmpty() ? null : journeys.get(0);
        }

        int infants() {
            int infants = 0;
            for (Passenger passenger : passengers) {
                if (passenger.infant != null) {
                    infants++;
                }
            }
            return infants;
        }

        double paid() {
            double paid = 0;
            for (Payment payment : payments) {
                if ("Approved".equals(payment.status)) {
                    paid += payment.amount;
                }
            }
            return paid;
        }

        /** The seat a passenger holds on a segment, or null. */
        Seat seat(String passengerKey, String segmentKey) {
            for (Seat seat : seats) {
                if (seat.passengerKey.equals(passengerKey) && seat.segmentKey.equals(segmentKey)) {
                    return seat;
                }
            }
            return null;
        }

        boolean isCheckedIn(String passengerKey, String segmentKey) {
            return checkedIn.contains(passengerKey + "|" + segmentKey);
        }
    }

    /** The money of a booking, computed from its content in its currency. */
    static final class Totals {
        double fares, discounts, taxes, infants, ssrs, seats, fees, bundles, holds;
        final Map<String, JsonArray> ssrCharges = new LinkedHashMap<>();
        final Map<String, JsonArray> serviceCharges = new LinkedHashMap<>();
        final Map<String, JsonArray> seatCharges = new LinkedHashMap<>();
        final Map<String, JsonArray> infantCharges = new LinkedHashMap<>();
        final Map<String, double[]> byPassenger = new LinkedHashMap<>();

        double total() {
            return round(fares - discounts + taxes + infants + ssrs + seats + fees + bundles + holds);
        }
    }

    static double round(double amount) {
        return Math.round(amount * 1000) / 1000.0;
    }

    private static JsonObject charge(String type, String code, String detail, double amount, String currency) {
        return Json.obj("type", type, "code", code, "detail", detail, "amount", round(amount), "foreignAmount", round(amount),
                "currencyCode", currency, "foreignCurrencyCode", currency, "collectType", "SellerChargeable", "ticketCode", code);
    }

    static int promoPercent(Catalog catalog, Booking booking) {
        Catalog.Promo promo = catalog.promos.get(booking.promotionCode == null ? "" : booking.promotionCode.toUpperCase());
        return promo == null ? 0 : promo.percent;
    }

    /** The fare, promotion discount, tax and Savers Club saving of one passenger on one journey, in the booking's currency. */
    static double[] fareParts(Catalog catalog, Booking booking, Journey journey, Passenger passenger) {
        Flights.Flight priced = journey.pricedOn != null ? journey.pricedOn : journey.flight;
        double fare = catalog.convert(Flights.fare(priced, journey.fareClass, passenger.type), booking.currency);
        double discount = round(fare * promoPercent(catalog, booking) / 100.0);
        double tax = catalog.convert(Flights.tax(priced), booking.currency);
        double saving = journey.saversClub ? round(fare * SearchHandlers.SAVERS_CLUB_FARE_DISCOUNT / 100.0) : 0;
        return new double[]{fare, discount, tax, saving};
    }

    static double infantFee(Catalog catalog, Booking booking) {
        return catalog.convert(catalog.ssrs.get("INFT").price, booking.currency);
    }

    static double bundlePrice(Catalog catalog, Booking booking, String bundleCode) {
        Catalog.Bundle bundle = catalog.bundles.get(bundleCode);
        return bundle == null ? 0 : catalog.convert(bundle.price, booking.currency);
    }

    static Totals totals(Catalog catalog, Booking booking) {
        Totals totals = new Totals();
        for (Passenger passenger : booking.passengers) {
            totals.ssrCharges.put(passenger.key, new JsonArray());
            totals.serviceCharges.put(passenger.key, new JsonArray());
            totals.seatCharges.put(passenger.key, new JsonArray());
            totals.infantCharges.put(passenger.key, new JsonArray());
            totals.byPassenger.put(passenger.key, new double[4]);
        }
        for (Journey journey : booking.journeys) {
            for (Passenger passenger : booking.passengers) {
                double[] parts = fareParts(catalog, booking, journey, passenger);
                totals.fares += parts[0];
                totals.discounts += parts[1] + parts[3];
                totals.taxes += parts[2];
                if (passenger.infant != null) {
                    double fee = infantFee(catalog, booking);
                    totals.infants += fee;
                    totals.infantCharges.get(passenger.key).add(charge("ServiceCharge", "INFT", "Infant", fee, booking.currency));
                    totals.byPassenger.get(passenger.key)[3] += fee;
                }
                // a journey's package is charged with its journey (the price summary's ServiceBundle fee), not among the extras
                if (!journey.bundleCode.isEmpty()) {
                    totals.bundles += bundlePrice(catalog, booking, journey.bundleCode);
                }
            }
        }
        for (Ssr ssr : booking.ssrs) {
            double amount = ssr.inBundle ? 0 : ssr.price * ssr.count;
            totals.ssrs += amount;
            if (totals.ssrCharges.containsKey(ssr.passengerKey)) {
                totals.ssrCharges.get(ssr.passengerKey).add(charge("ServiceCharge", ssr.code, ssr.code, amount, booking.currency));
                totals.byPassenger.get(ssr.passengerKey)[0] += amount;
            }
        }
        for (Seat seat : booking.seats) {
            totals.seats += seat.price;
            if (totals.seatCharges.containsKey(seat.passengerKey)) {
                totals.seatCharges.get(seat.passengerKey).add(charge("ServiceCharge", "SEAT", seat.unit, seat.price, booking.currency));
                totals.byPassenger.get(seat.passengerKey)[2] += seat.price;
            }
        }
        for (Fee fee : booking.fees) {
            // a held fare's fee is the passenger's fee the summary shows in its Fare lock row, not among the extras
            if (fee.code.equals(catalog.fareLockFeeCode)) {
                totals.holds += fee.amount;
                continue;
            }
            totals.fees += fee.amount;
            String passengerKey = totals.serviceCharges.containsKey(fee.passengerKey) ? fee.passengerKey
                    : booking.passengers.isEmpty() ? null : booking.passengers.get(0).key;
            if (passengerKey != null) {
                totals.serviceCharges.get(passengerKey).add(charge("ServiceCharge", fee.code, fee.note, fee.amount, booking.currency));
                totals.byPassenger.get(passengerKey)[1] += fee.amount;
            }
        }
        return totals;
    }

    static double balanceDue(Catalog catalog, Booking booking) {
        return round(totals(catalog, booking).total() - booking.paid());
    }

    private static JsonObject designator(Flights.Flight flight) {
        return Json.obj("origin", flight.origin, "destination", flight.destination,
                "departure", Flights.time(flight.departure), "arrival", Flights.time(flight.arrival),
                "departureTimeUtc", Flights.utc(flight.departureUtc), "arrivalTimeUtc", Flights.utc(flight.arrivalUtc));
    }

    static JsonObject identifier(Flights.Flight flight) {
        return Json.obj("identifier", flight.number, "carrierCode", Catalog.CARRIER, "opSuffix", null);
    }

    static JsonObject legInfo(Catalog catalog, Flights.Flight flight) {
        // The equipment type is always "320" and government approval always false in this stub,
        // whatever the flight, whereas a real server reports each leg's own aircraft and flags.
        return Json.obj("departureTimeUtc", Flights.utc(flight.departureUtc), "arrivalTimeUtc", Flights.utc(flight.arrivalUtc),
                "departureTerminal", catalog.stations.get(flight.origin).terminal,
                "arrivalTerminal", catalog.stations.get(flight.destination).terminal,
                "equipmentType", "320", "subjectToGovtApproval", false);
    }

    /** Journeys in the dotREZ shape; with a booking, the fares and each passenger's segment data are filled in. */
    static JsonArray journeys(Catalog catalog, Booking booking) {
        JsonArray journeys = new JsonArray();
        // The first passenger of each type: the fares are per type.
        Map<String, Passenger> samples = new LinkedHashMap<>();
        for (Passenger passenger : booking.passengers) {
            samples.putIfAbsent(passenger.type, passenger);
        }
        for (Journey journey : booking.journeys) {
            Flights.Flight flight = journey.flight;
            JsonArray passengerFares = new JsonArray();
            for (Passenger sample : samples.values()) {
                double[] parts = fareParts(catalog, booking, journey, sample);
                JsonArray charges = Json.arr(charge("FarePrice", "", "", parts[0], booking.currency),
                        charge("Tax", "TAX", "Airport tax", parts[2], booking.currency));
                if (parts[1] > 0) {
                    charges.add(charge("PromotionDiscount", booking.promotionCode, booking.promotionCode, -parts[1], booking.currency));
                }
                if (parts[3] > 0) {
                    // the member's saving, positive, as the app takes it off the FarePrice for role WWWC
                    charges.add(charge("Discount", "", "Savers Club", parts[3], booking.currency));
                }
                passengerFares.add(Json.obj("passengerType", sample.type, "fareAmount", parts[0], "discountedFare", round(parts[0] - parts[1] - parts[3]),
                        "serviceCharges", charges));
            }
            JsonArray passengerSegment = new JsonArray();
            for (Passenger passenger : booking.passengers) {
                JsonArray ssrs = new JsonArray();
                for (Ssr ssr : booking.ssrs) {
                    if (ssr.passengerKey.equals(passenger.key) && ssr.flightKey.startsWith(flight.journeyKey())) {
                        ssrs.add(Json.obj("ssrKey", ssr.key, "ssrCode", ssr.code, "count", ssr.count, "feeCode", ssr.code,
                                "note", ssr.note, "passengerKey", passenger.key, "inBundle", ssr.inBundle, "isConfirmed", true,
                                "market", Json.obj("origin", flight.origin, "destination", flight.destination,
                                        "departureDate", Flights.time(flight.departure), "identifier", identifier(flight))));
                    }
                }
                JsonArray seats = new JsonArray();
                for (Seat seat : booking.seats) {
                    if (seat.passengerKey.equals(passenger.key) && seat.segmentKey.equals(flight.segmentKey())) {
                        seats.add(Json.obj("unitDesignator", seat.unit, "unitKey", flight.legKey() + "~" + seat.unit,
                                "passengerKey", passenger.key, "arrivalStation", flight.destination,
                                "departureStation", flight.origin));
                    }
                }
                boolean checkedIn = booking.isCheckedIn(passenger.key, flight.segmentKey());
                passengerSegment.add(Json.obj("key", passenger.key, "value", Json.obj(
                        "passengerKey", passenger.key, "bundleCode", journey.bundleCode, "seats", seats, "ssrs", ssrs,
                        "liftStatus", checkedIn ? "CheckedIn" : "Default", "isChekedIn", checkedIn,
                        "segmentKey", flight.segmentKey())));
            }
            JsonObject fare = Json.obj("fareKey", flight.fareKey(journey.fareClass.productClass),
                    "classOfService", journey.fareClass.classOfService, "carrierCode", Catalog.CARRIER,
                    "productClass", journey.fareClass.productClass, "fareBasisCode",
                    journey.fareClass.classOfService + journey.fareClass.productClass + "OW",
                    "travelClassCode", "BU".equals(journey.fareClass.productClass) ? "C" : "Y",
                    "fareApplicationType", "Route", "fareStatus", "Default", "isGoverning", true,
                    "passengerFares", passengerFares);
            // Every segment is marked international with cabin of service "Y" in this stub, even
            // on a domestic route or a BU fare whose travel class is "C"; a real server sets these
            // from the flight and the fare.
            JsonObject segment = Json.obj("segmentKey", flight.segmentKey(), "designator", designator(flight),
                    "identifier", identifier(flight), "international", true, "isChangeOfGauge", false,
                    "isSeatmapViewable", true, "cabinOfService", "Y", "segmentType", "Normal", "flightReference",
                    flight.reference(), "fares", Json.arr(fare),
                    "legs", Json.arr(Json.obj("legKey", flight.legKey(), "flightReference", flight.reference(),
                            "designator", designator(flight), "legInfo", legInfo(catalog, flight), "ssrs", Json.arr())),
                    "passengerSegment", passengerSegment);
            journeys.add(Json.obj("journeyKey", flight.journeyKey(), "flightType", "NonStop", "stops", 0,
                    "designator", designator(flight), "segments", Json.arr(segment)));
        }
        return journeys;
    }

    /** A passenger fee; its charges go under both names the models read (serviceCharges and charges). */
    private static JsonObject fee(JsonObject fee, JsonObject charge) {
        fee.add("serviceCharges", Json.arr(charge));
        fee.add("charges", Json.arr(charge));
        return fee;
    }

    private static JsonArray passengerFees(Catalog catalog, Booking booking, Passenger passenger) {
        JsonArray fees = new JsonArray();
        for (Ssr ssr : booking.ssrs) {
            if (ssr.passengerKey.equals(passenger.key)) {
                Flights.Flight flight = null;
                for (Journey journey : booking.journeys) {
                    if (ssr.flightKey.startsWith(journey.flight.journeyKey())) {
                        flight = journey.flight;
                    }
                }
                double amount = ssr.inBundle ? 0 : ssr.price * ssr.count;
                fees.add(fee(Json.obj("type", "SsrFee", "code", ssr.code, "ssrCode", ssr.code, "detail", ssr.note,
                        "passengerFeeKey", ssr.key, "flightReference", flight == null ? "" : flight.reference(),
                        "note", ssr.note, "isConfirmed", true, "isProtected", false, "override", false),
                        charge("ServiceCharge", ssr.code, ssr.code, amount, booking.currency)));
            }
        }
        for (Fee fee : booking.fees) {
            if (fee.passengerKey.equals(passenger.key)) {
                Journey journey = booking.journeyFrom(fee.origin);
                fees.add(fee(Json.obj("type", fee.type, "code", fee.code, "ssrCode", "", "detail", fee.note, "passengerFeeKey",
                        fee.key, "flightReference", journey == null ? "" : journey.flight.reference(), "note", fee.note,
                        "isConfirmed", true, "isProtected", false, "override", false),
                        charge("ServiceCharge", fee.code, fee.note, fee.amount, booking.currency)));
            }
        }
        for (Seat seat : booking.seats) {
            if (seat.passengerKey.equals(passenger.key)) {
                fees.add(fee(Json.obj("type", "SeatFee", "code", "SEAT", "ssrCode", "", "detail", seat.unit,
                        "passengerFeeKey", seat.passengerKey + "~" + seat.segmentKey, "flightReference", "", "isConfirmed", true),
                        charge("ServiceCharge", "SEAT", seat.unit, seat.price, booking.currency)));
            }
        }
        return fees;
    }

    static JsonArray passengers(Catalog catalog, Booking booking) {
        JsonArray passengers = new JsonArray();
        for (Passenger passenger : booking.passengers) {
            JsonObject infant = null;
            if (passenger.infant != null) {
                infant = passenger.infant.deepCopy();
                infant.add("travelDocuments", passenger.infantTravelDocuments);
                infant.add("fees", Json.arr(fee(Json.obj("type", "InfantFee", "code", "INFT", "ssrCode", "INFT", "detail", "Infant",
                        "passengerFeeKey", passenger.key + "~INFT", "isConfirmed", true),
                        charge("ServiceCharge", "INFT", "Infant", infantFee(catalog, booking) * booking.journeys.size(), booking.currency))));
            }
            passengers.add(Json.obj("key", passenger.key, "value", Json.obj(
                    "passengerKey", passenger.key, "passengerTypeCode", passenger.type, "discountCode", passenger.discountCode,
                    "customerNumber", passenger.customerNumber, "name", passenger.name, "info", passenger.info,
                    "infant", infant, "fees", passengerFees(catalog, booking, passenger),
                    "travelDocuments", passenger.travelDocuments, "addresses", passenger.addresses,
                    "services", Json.arr(), "bundleCode", booking.journeys.isEmpty() ? "" : booking.journeys.get(0).bundleCode)));
        }
        return passengers;
    }

    static JsonObject breakdown(Catalog catalog, Booking booking) {
        Totals totals = totals(catalog, booking);
        JsonArray passengers = new JsonArray();
        JsonArray allSsrs = new JsonArray();
        JsonArray allServices = new JsonArray();
        JsonArray allSeats = new JsonArray();
        JsonArray allInfants = new JsonArray();
        for (Passenger passenger : booking.passengers) {
            double[] sums = totals.byPassenger.get(passenger.key);
            allSsrs.addAll(totals.ssrCharges.get(passenger.key));
            allServices.addAll(totals.serviceCharges.get(passenger.key));
            allSeats.addAll(totals.seatCharges.get(passenger.key));
            allInfants.addAll(totals.infantCharges.get(passenger.key));
            passengers.add(Json.obj("key", passenger.key, "value", Json.obj(
                    "passengerTypeCode", passenger.type,
                    "specialServices", Json.obj("total", round(sums[0]), "charges", totals.ssrCharges.get(passenger.key)),
                    "services", Json.obj("total", round(sums[1]), "charges", totals.serviceCharges.get(passenger.key)),
                    "seats", totals.seatCharges.get(passenger.key).isEmpty() ? null
                            : Json.obj("total", round(sums[2]), "charges", totals.seatCharges.get(passenger.key)),
                    "infant", passenger.infant == null ? null : Json.obj("total", round(sums[3]), "taxes", 0,
                            "charges", totals.infantCharges.get(passenger.key), "adjustments", null))));
        }
        double total = totals.total();
        double due = round(total - booking.paid());
        return Json.obj(
                "balanceDue", due,
                "authorizedBalanceDue", due,
                "pointsBalanceDue", 0,
                // A cancelled booking (no journeys left) answers what was paid as its total, as the refund summary reads it.
                "totalAmount", booking.journeys.isEmpty() ? round(booking.payments.stream()
                        .filter(p -> "Approved".equals(p.status) && p.amount > 0).mapToDouble(p -> p.amount).sum()) : total,
                "totalToCollect", due,
                // The charges the booking holds: once its journeys are cancelled, the fee the cancel summary shows.
                "totalCharged", total,
                "journeyTotals", Json.obj("totalAmount", round(totals.fares - totals.discounts),
                        "totalTax", round(totals.taxes), "totalDiscount", round(totals.discounts)),
                "passengerTotals", Json.obj(
                        "specialServices", Json.obj("total", round(totals.ssrs), "charges", allSsrs),
                        "services", Json.obj("total", round(totals.fees), "charges", allServices),
                        "seats", allSeats.isEmpty() ? null : Json.obj("total", round(totals.seats), "charges", allSeats),
                        "infant", Json.obj("total", round(totals.infants), "taxes", 0, "charges", allInfants, "adjustments", null),
                        "spoilage", Json.obj("total", 0)),
                "passengers", passengers);
    }

    static JsonArray payments(Booking booking) {
        JsonArray payments = new JsonArray();
        for (Payment payment : booking.payments) {
            payments.add(Json.obj("paymentKey", payment.key, "code", payment.code, "status", payment.status,
                    "createdDate", payment.created, "amounts", Json.obj("amount", payment.amount, "currencyCode", booking.currency,
                            "collected", payment.amount, "collectedCurrencyCode", booking.currency, "quoted", payment.amount,
                            "quotedCurrencyCode", booking.currency)));
        }
        return payments;
    }

    /** The whole booking as GET_PASSENGER_DETAILS (data.booking) and the retrieve calls give it. */
    static JsonObject render(Catalog catalog, Booking booking) {
        double due = balanceDue(catalog, booking);
        String paidStatus = due > 0.0005 ? "UnderPaid" : due < -0.0005 ? "OverPaid" : "PaidInFull";
        // The hold expiration is worked out again as now plus 24 hours on every render, so it
        // moves later each time the booking is read, unlike a real hold, whose expiry is set when
        // it is placed. The price status is always Valid, and the sales agent and source are fixed
        // values here.
        return Json.obj(
                "bookingKey", booking.recordLocator == null ? "" : booking.recordLocator,
                "recordLocator", booking.recordLocator,
                "currencyCode", booking.currency,
                "info", Json.obj("status", booking.status, "paidStatus", paidStatus, "priceStatus", "Valid",
                        "bookedDate", booking.bookedDate, "createdDate", booking.createdDate),
                "hold", Json.obj("expiration", "Hold".equals(booking.status)
                        ? Flights.time(LocalDateTime.now(ZoneOffset.UTC).plusHours(24)) : null),
                "sales", Json.obj("created", Json.obj("agentCode", "WWW", "domainCode", "WWW", "locationCode", "", "organizationCode", ""),
                        "source", Json.obj("agentCode", "WWW", "domainCode", "WWW", "isoCountryCode", "KW", "locationCode", "",
                                "organizationCode", "", "sourceSystemCode", "API"), "modified", null),
                "typeOfSale", Json.obj("promotionCode", booking.promotionCode),
                "journeys", journeys(catalog, booking),
                "passengers", passengers(catalog, booking),
                "contacts", booking.contact == null ? Json.arr() : Json.arr(Json.obj("key", "P", "value", booking.contact)),
                "breakdown", breakdown(catalog, booking),
                "payments", payments(booking),
                "comments", booking.comments,
                "queues", queues(booking));
    }

    /**
     * The queues the booking is in: those it was put in, and IROP2 (schedule change) for each journey on a
     * flight the setting standin.disruptedFlights names (journey keys, comma-separated); the booking stays in
     * IROP2 when the journey is moved, until IROP_DELETE_QUEUE takes it out.
     */
    static JsonArray queues(Booking booking) {
        // Disruptions come only from the standin.disruptedFlights system property, read on each
        // call, and not from any schedule change. Rendering the booking adds the IROP2 queue to
        // booking.queues itself, so a read changes the booking's state; a real server puts a
        // booking in that queue when the schedule changes.
        List<String> disrupted = Arrays.asList(System.getProperty("standin.disruptedFlights", "").split(","));
        for (Journey journey : booking.journeys) {
            JsonObject queue = Json.obj("code", "IROP2", "queueCode", "IROP2", "name", "Schedule change",
                    "journeyKey", journey.flight.journeyKey());
            if (disrupted.contains(journey.flight.journeyKey()) && !booking.queues.contains(queue)) {
                booking.queues.add(queue);
            }
        }
        return booking.queues.deepCopy();
    }

    /** A copy to work on in a session (retrieved bookings are changed in state and saved on commit). */
    static Booking copy(Booking original) {
        Booking copy = new Booking();
        copy.recordLocator = original.recordLocator;
        copy.currency = original.currency;
        copy.promotionCode = original.promotionCode;
        copy.status = original.status;
        copy.createdDate = original.createdDate;
        copy.bookedDate = original.bookedDate;
        for (Passenger passenger : original.passengers) {
            Passenger twin = new Passenger(passenger.key, passenger.type);
            twin.discountCode = passenger.discountCode;
            twin.customerNumber = passenger.customerNumber;
            twin.name = passenger.name.deepCopy();
            twin.info = passenger.info.deepCopy();
            twin.infant = passenger.infant == null ? null : passenger.infant.deepCopy();
            twin.travelDocuments.addAll(passenger.travelDocuments.deepCopy());
            twin.infantTravelDocuments.addAll(passenger.infantTravelDocuments.deepCopy());
            twin.addresses.addAll(passenger.addresses.deepCopy());
            copy.passengers.add(twin);
        }
        for (Journey journey : original.journeys) {
            Journey twin = new Journey(journey.flight, journey.fareClass);
            twin.bundleCode = journey.bundleCode;
            twin.pricedOn = journey.pricedOn;
            twin.saversClub = journey.saversClub;
            copy.journeys.add(twin);
        }
        for (Ssr ssr : original.ssrs) {
            Ssr twin = new Ssr(ssr.key, ssr.code, ssr.passengerKey, ssr.flightKey, ssr.note, ssr.count, ssr.price);
            twin.inBundle = ssr.inBundle;
            twin.saversClub = ssr.saversClub;
            copy.ssrs.add(twin);
        }
        for (Fee fee : original.fees) {
            copy.fees.add(new Fee(fee.key, fee.code, fee.passengerKey, fee.origin, fee.type, fee.note, fee.amount));
        }
        copy.seats.addAll(original.seats);
        copy.payments.addAll(original.payments);
        copy.contact = original.contact == null ? null : original.contact.deepCopy();
        copy.comments.addAll(original.comments.deepCopy());
        copy.queues.addAll(original.queues.deepCopy());
        copy.checkedIn.addAll(original.checkedIn);
        copy.boardingPasses.addAll(original.boardingPasses);
        for (Map.Entry<String, JsonElement> entry : original.extras.entrySet()) {
            copy.extras.put(entry.getKey(), entry.getValue().deepCopy());
        }
        return copy;
    }
}
