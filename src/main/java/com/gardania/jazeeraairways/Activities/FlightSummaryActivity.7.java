package com.gardania.jazeeraairways.Activities;

import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.TripAddv4;
import com.gardania.jazeeraairways.Models.TripcellModel;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds and posts the DGFAR ancillary offer request from one of two sources. bookingData is used
 * when the previous screen is a flight modification, and tripcellModelData is used otherwise.
 */
public class FlightSummaryActivity extends BaseActivity {

    boolean isIrop;
    public String previousScrenn;
    public MealsModel bookingData;

    private int infantCount, adultCount, childCount, unaccompaniedminorcount;
    private APIClientListener listener;

    TripcellModel tripcellModelData;

    /**
     * The request body is jodgar holding "session" and "dgfar". dgfar holds one itinerary, which
     * holds one slice with every segment of every journey. Each parsing stage has its own
     * try/catch, so a failure in one stage keeps earlier totals, and the request is still posted
     * with whatever was put so far.
     */
    private void callCreateDGFARApiCall() {
        String endpoint = CONSTATNTS.CREATE_DGFAR_OFFER;
        JSONObject jodgar = new JSONObject();
        JSONObject json_sessionv4 = new JSONObject();
        JSONObject jodgfar = new JSONObject();
        JSONObject jofarray1 = new JSONObject();
        JSONArray jorjarray_ancillaries = new JSONArray();
        JSONObject jofarray = new JSONObject();
        JSONObject jopassenger_count2 = new JSONObject();
        JSONArray jorjarray_passenger_pricing = new JSONArray();

        JSONObject jofarray112 = new JSONObject();
        JSONArray jorjarray_passenger_passengerList = new JSONArray();

        JSONObject jofarray19 = new JSONObject();
        JSONArray jorjarray_slices = new JSONArray();

        JSONObject designator1 = new JSONObject();
        JSONArray jorjarray_segments = new JSONArray();

        JSONObject jodgfar12 = new JSONObject();
        JSONArray jorjarray_itinerary = new JSONArray();

        float adultprice = 0, childprice = 0, infantPrice = 0, otsPrice = 0;
        float priceTotalCost = 0;


        // The comparison is case-insensitive and also accepts a null previousScrenn. A null value
        // falls through to the trip branch.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            List<Journeys> journeysv4 = bookingData.data.booking.journeys;
            List<Booking.Passenger> passengers = bookingData.data.booking.passengers;


            // This is the number of journeys, not segments. The infant charge split below divides
            // by it.
            int segmentCount = bookingData.data.booking.journeys.size();
            int flightCount = 0;

            float infantSTaxTotal = 0;
            float infantPTaxTotal = 0;
            float infantSFareTotal = 0;
            float infantPFareTotal = 0;
            float infantSK3Total = 0;
            float infantPK3Total = 0;
            float infantSPromotionTotal = 0;
            float infantPPromotionTotal = 0;
            try {
                if (bookingData.data.booking.breakdown.passengerTotals.infant != null) {
                    // First pass: count the INFT charges. The null check on code comes only in the
                    // second pass, so a charge with a null code throws here. The catch then leaves
                    // every infant total at zero.
                    for (int i = 0; i < bookingData.data.booking.breakdown.passengerTotals.infant.charges.size(); i++) {
                        if (bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("INFT")) {
                            flightCount++;
                        }
                    }
                    // infant fares per journey; the first ones belong to the first journey
                    flightCount = flightCount / segmentCount;
                    int infantFareCount = 0;
                    // Second pass: sort charges into the first-journey (S) or later-journey (P)
                    // totals. This depends on list order. A tax, K3 or promotion charge goes to
                    // the bucket of the INFT count reached so far. With flightCount 2 and the
                    // order INFT, tax, INFT, tax, INFT, tax, the first two taxes go to S and the
                    // third goes to P.
                    for (int i = 0; i < bookingData.data.booking.breakdown.passengerTotals.infant.charges.size(); i++) {
                        if (bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).code != null && bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("INFT")) {
                            infantFareCount++;
                            if (infantFareCount <= flightCount) {
                                infantSFareTotal = infantSFareTotal + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                            } else {
                                infantPFareTotal = infantPFareTotal + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                            }
                        } else if (bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).type != null && !bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("K3") && !bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).type.equalsIgnoreCase("PromotionDiscount") && !bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).type.equalsIgnoreCase("7")) {
                            if (infantFareCount <= flightCount) {
                                infantSTaxTotal = infantSTaxTotal + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                            } else {
                                infantPTaxTotal = infantPTaxTotal + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                            }
                        } else if (bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).type != null && bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("K3")) {
                            if (infantFareCount <= flightCount) {
                                infantSK3Total = infantSK3Total + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                            } else {
                                infantPK3Total = infantPK3Total + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                            }
                        } else if (bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).type != null && bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("PromotionDiscount")) {
                            // Promotions are deducted only when the token role is missing, empty
                            // or not WWWC. For WWWC the infant price stays undiscounted.
                            if ((Utils.tokenRoleCode == null || Utils.tokenRoleCode.isEmpty() || !Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))) {
                                if (infantFareCount <= flightCount) {
                                    infantSPromotionTotal = infantSPromotionTotal + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                                } else {
                                    infantPPromotionTotal = infantPPromotionTotal + bookingData.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                                }
                            }
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // With more than one journey, both S and P totals count. Example: S fare 20, tax
                // 5, K3 1, promo 2 gives 24, plus the same for P gives 48. Dividing by flightCount
                // 2 gives an infant price of 24. Non-positive totals give 0.
                if (bookingData.data.booking.journeys.size() > 1) {
                    float totalinfant = infantSTaxTotal + infantSFareTotal + infantSK3Total - infantSPromotionTotal;
                    totalinfant = totalinfant + (infantPTaxTotal + infantPFareTotal + infantPK3Total - infantPPromotionTotal);

                    if (totalinfant > 0) {
                        // This is float division. When flightCount is 0, no ArithmeticException is
                        // thrown, so this catch does not guard it.
                        infantPrice = (totalinfant / flightCount);
                    } else {
                        infantPrice = 0;
                    }
                } else {

                    // With a single journey, only the S totals are used. Every INFT then falls
                    // within flightCount, so P stays at zero anyway.
                    float totalinfant = infantSTaxTotal + infantSFareTotal + infantSK3Total - infantSPromotionTotal;
                    if (totalinfant > 0)
                        infantPrice = (totalinfant / flightCount);
                    else
                        infantPrice = 0;

                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (journeysv4 != null) {
                    // Adult, child and OTS prices are summed over every journey, segment and fare.
                    // Each is therefore one passenger's price for the whole itinerary, not per
                    // segment.
                    for (int i = 0; i < journeysv4.size(); i++) {
                        for (int j = 0; j < journeysv4.get(i).segments.size(); j++) {
                            for (int k = 0; k < journeysv4.get(i).segments.get(j).fares.size(); k++) {
                                for (int l = 0; l < journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.size(); l++) {
                                    // passengerType is compared without a null check. A null value
                                    // aborts the rest of the loop, and the prices keep the partial
                                    // sums reached so far.
                                    if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).passengerType.equalsIgnoreCase("ADT")) {
                                        if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.size() > 0) {
                                            for (int x = 0; x < journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.size(); x++) {
                                                if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type != null && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.isEmpty()) {
                                                    // Only typed charges with a non-empty amount are
                                                    // summed. Discounts, promotions and types "7" and
                                                    // "1" are left out, so the price is gross of them.
                                                    if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount != null && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount.isEmpty() && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("PromotionDiscount") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("Discount") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("7") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("1")) {
                                                        // Here the amount is a string. A value Float.valueOf
                                                        // cannot parse ends the whole summing stage at that
                                                        // charge.
                                                        adultprice = adultprice + Float.valueOf(journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount);
                                                    }
                                                }
                                            }
                                        }
                                    } else if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).passengerType.equalsIgnoreCase("CHD")) {
                                        for (int x = 0; x < journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.size(); x++) {
                                            if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type != null && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.isEmpty()) {
                                                if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount != null && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount.isEmpty() && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("PromotionDiscount") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("Discount") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("7") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("1"))
                                                    childprice = childprice + Float.valueOf(journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount);
                                            }
                                        }
                                    } else if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).passengerType.equalsIgnoreCase("OTS")) {
                                        // parsed, but not sent with the request
                                        for (int x = 0; x < journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.size(); x++) {
                                            if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type != null && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.isEmpty()) {
                                                if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount != null && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount.isEmpty() && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("PromotionDiscount") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("Discount") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("7") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("1"))
                                                    otsPrice = otsPrice + Float.valueOf(journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount);
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The same session block is built in both branches. The language is the app
                // language if set, otherwise the device locale, otherwise an empty string.
                json_sessionv4.put("airlineUserId", "");
                json_sessionv4.put("point_of_sale", CONSTATNTS.deviceLocation);
                String lang = "";
                if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                    lang = Utils.languagelocale;
                } else if (Utils.devicelocale == null) {
                    lang = "";
                } else {
                    lang = Utils.devicelocale;
                }
                json_sessionv4.put("language", lang);


                jodgfar.put("request_type", "ancillary");


                // The adult entry is also written when only unaccompanied minors are booked. When
                // unaccompanied minors are present, their count replaces the adult count in both
                // the JSON and the total.
                if (adultCount > 0 || unaccompaniedminorcount > 0) {
                    // showPrice output may hold thousands separators. Commas are stripped so the
                    // field carries a plain number string, for example "1,250.000" becomes
                    // "1250.000".
                    String adultpricevalue = Utils.showPrice(String.valueOf(adultprice));
                    if (adultpricevalue.contains(",")) {
                        adultpricevalue = adultpricevalue.replace(",", "");
                        jofarray.put("individual_price", adultpricevalue);
                    } else
                        jofarray.put("individual_price", adultpricevalue);

                    if (unaccompaniedminorcount > 0)
                        jopassenger_count2.put("count", unaccompaniedminorcount);
                    else
                        jopassenger_count2.put("count", adultCount);


                    jopassenger_count2.put("type", "adult");
                    jofarray.put("passenger_count", jopassenger_count2);

                    jorjarray_passenger_pricing.put(jofarray);

                    // This must use the same count as the passenger_count written above, or
                    // total_price will not match the pricing entries.
                    if (unaccompaniedminorcount > 0)
                        priceTotalCost = priceTotalCost + (adultprice * unaccompaniedminorcount);
                    else
                        priceTotalCost = priceTotalCost + (adultprice * adultCount);

                }

                // Each passenger type gets its own pricing object. jofarray is shared and used
                // only for adults, so it is added at most once.
                if (childCount > 0) {
                    JSONObject jofarray29 = new JSONObject();
                    JSONObject passenger_count21 = new JSONObject();

                    String childpricevalue = Utils.showPrice(String.valueOf(childprice));
                    if (childpricevalue.contains(",")) {
                        childpricevalue = childpricevalue.replace(",", "");
                        jofarray29.put("individual_price", childpricevalue);
                    } else
                        jofarray29.put("individual_price", childpricevalue);

                    passenger_count21.put("count", childCount);
                    passenger_count21.put("type", "child");
                    jofarray29.put("passenger_count", passenger_count21);

                    jorjarray_passenger_pricing.put(jofarray29);

                    priceTotalCost = priceTotalCost + (childprice * childCount);

                }

                if (infantCount > 0) {

                    JSONObject jofarray29 = new JSONObject();
                    JSONObject passenger_count21 = new JSONObject();

                    String infantpricevalue = Utils.showPrice(String.valueOf(infantPrice));
                    if (infantpricevalue.contains(",")) {
                        infantpricevalue = infantpricevalue.replace(",", "");
                        jofarray29.put("individual_price", infantpricevalue);
                    } else
                        jofarray29.put("individual_price", infantpricevalue);

                    passenger_count21.put("count", infantCount);
                    // Infants are sent with the type "LapInfant" both here and in the passenger
                    // list. The two must stay the same.
                    passenger_count21.put("type", "LapInfant");
                    jofarray29.put("passenger_count", passenger_count21);

                    jorjarray_passenger_pricing.put(jofarray29);

                    priceTotalCost = priceTotalCost + (infantPrice * infantCount);
                }

                // PASSENGER LIST......

                if (passengers != null) {
                    // Only ADT, CHD and INF passengers are listed. Any other type code, including
                    // OTS, is skipped. A null passengerTypeCode throws, and the catch then drops
                    // every later step, including segments, slices and total_price.
                    for (int i = 0; i < passengers.size(); i++) {
                        JSONObject jofarray291 = new JSONObject();
                        if (passengers.get(i).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("ADT")) {
                            jofarray291.put("passenger_reference", passengers.get(i).value.passengerKey);
                            jofarray291.put("passenger_type", "adult");
                            jorjarray_passenger_passengerList.put(jofarray291);
                        } else if (passengers.get(i).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("CHD")) {
                            jofarray291.put("passenger_reference", passengers.get(i).value.passengerKey);
                            jofarray291.put("passenger_type", "child");
                            jorjarray_passenger_passengerList.put(jofarray291);
                        } else if (passengers.get(i).value.passengerTypeCode.equalsIgnoreCase("INF")) {
                            jofarray291.put("passenger_reference", passengers.get(i).value.passengerKey);
                            jofarray291.put("passenger_type", "LapInfant");
                            jorjarray_passenger_passengerList.put(jofarray291);
                        }
                    }
                }

                if (journeysv4 != null) {
                    for (int i = 0; i < journeysv4.size(); i++) {
                        for (int j = 0; j < journeysv4.get(i).segments.size(); j++) {

                            JSONObject jofarray291 = new JSONObject();
                            String fareClass = "";
                            // fares.get(0) expects at least one fare per segment. A switch on a
                            // null productClass throws NullPointerException, which ends JSON
                            // building at this point.
                            switch (journeysv4.get(i).segments.get(j).fares.get(0).productClass) {
                                case "EL":
                                    fareClass = "Economy";
                                    break;
                                case "EV":
                                    fareClass = "Premium Economy";
                                    break;
                                case "EE":
                                    fareClass = "Business";
                                    break;
                                case "BU":
                                    fareClass = "First";
                                    break;
                                default:
                                    fareClass = "";
                            }
                            // Segments from all journeys are flattened into one list in journey
                            // order, then segment order.
                            jofarray291.put("origin_airport", journeysv4.get(i).segments.get(j).designator.origin);
                            jofarray291.put("destination_airport", journeysv4.get(i).segments.get(j).designator.destination);
                            jofarray291.put("departure_date_time", journeysv4.get(i).segments.get(j).designator.departure);
                            jofarray291.put("arrival_date_time", journeysv4.get(i).segments.get(j).designator.arrival);
                            jofarray291.put("flight_number", journeysv4.get(i).segments.get(j).identifier.identifier);
                            jofarray291.put("validating_carrier_code", journeysv4.get(i).segments.get(j).identifier.carrierCode);
                            // fare_class and fareBrand are sent as fixed values, whatever
                            // productClass maps to above.
                            jofarray291.put("fare_class", "Premium Economy");
                            jofarray291.put("fareBrand", "extra");

                            jorjarray_segments.put(jofarray291);

                        }
                    }
                }
                // One slice holds every segment, so a return trip is not split into separate
                // slices.
                jofarray19.put("segments", jorjarray_segments);
                jofarray19.put("fareBrand", "extra");

                jorjarray_slices.put(jofarray19);

                // The ancillaries array is always sent empty.
                jodgfar12.put("ancillaries", jorjarray_ancillaries);
                jodgfar12.put("currency", Utils.currency);
                jodgfar12.put("passenger_pricing", jorjarray_passenger_pricing);
                jodgfar12.put("passengers", jorjarray_passenger_passengerList);
                jodgfar12.put("slices", jorjarray_slices);


                // The total is the sum of each per-passenger price times its count, built in the
                // blocks above. Commas are stripped the same way as for the individual prices.
                String priceCount = Utils.showPrice(String.valueOf(priceTotalCost));
                if (priceCount.contains(",")) {
                    priceCount = priceCount.replace(",", "");
                    jodgfar12.put("total_price", priceCount);
                } else
                    jodgfar12.put("total_price", priceCount);

                // The session and dgfar are added to jodgar only at the very end. Any exception
                // earlier in this block leaves jodgar empty, and the request is still posted.
                jorjarray_itinerary.put(jodgfar12);
                jodgfar.put("itinerary", jorjarray_itinerary);
                jodgar.put("session", json_sessionv4);
                jodgar.put("dgfar", jodgfar);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            // This is the trip branch. It mirrors the modification branch, but reads tripAddv4 and
            // treats charge amounts as numbers.
            List<TripAddv4.Journey> journeysv4 = tripcellModelData.data.trip.tripAddv4.journeys;
            List<TripAddv4.Passenger> passengers = tripcellModelData.data.trip.tripAddv4.passengers;


            int segmentCount = tripcellModelData.data.trip.tripAddv4.journeys.size();
            int flightCount = 0;

            float infantSTaxTotal = 0;
            float infantPTaxTotal = 0;
            float infantSFareTotal = 0;
            float infantPFareTotal = 0;
            float infantSK3Total = 0;
            float infantPK3Total = 0;
            float infantSPromotionTotal = 0;
            float infantPPromotionTotal = 0;
            try {
                if (tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant != null) {
                    for (int i = 0; i < tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.size(); i++) {
                        // The charges list elements are cast to Breakdown.Charges. As in the other
                        // branch, this first pass has no null check on code.
                        if (((Breakdown.Charges) tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i)).code.equalsIgnoreCase("INFT")) {
                            flightCount++;
                        }
                    }
                    // infant fares per journey; the first ones belong to the first journey
                    flightCount = flightCount / segmentCount;
                    int infantFareCount = 0;
                    // The same ordering rule applies as in the modification branch. The position
                    // in the charge list decides the S or P bucket.
                    for (int i = 0; i < tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.size(); i++) {
                        if (((Breakdown.Charges) tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i)).code != null && ((Breakdown.Charges) tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i)).code.equalsIgnoreCase("INFT")) {
                            infantFareCount++;
                            if (infantFareCount <= flightCount) {
                                infantSFareTotal = infantSFareTotal + ((Breakdown.Charges) tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i)).amount;
                            } else {
                                infantPFareTotal = infantPFareTotal + ((Breakdown.Charges) tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i)).amount;
                            }
                        } else if (((Breakdown.Charges) tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i)).type != null && !((Breakdown.Charges) tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i)).code.equalsIgnoreCase("K3") && !((Breakdown.Charges) tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i)).type.equalsIgnoreCase("PromotionDiscount") && !((Breakdown.Charges) tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i)).type.equalsIgnoreCase("7")) {
                            if (infantFareCount <= flightCount) {
                                infantSTaxTotal = infantSTaxTotal + ((Breakdown.Charges) tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i)).amount;
                            } else {
                                infantPTaxTotal = infantPTaxTotal + ((Breakdown.Charges) tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i)).amount;
                            }
                        } else if (((Breakdown.Charges) tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i)).type != null && ((Breakdown.Charges) tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i)).code.equalsIgnoreCase("K3")) {
                            if (infantFareCount <= flightCount) {
                                infantSK3Total = infantSK3Total + ((Breakdown.Charges) tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i)).amount;
                            } else {
                                infantPK3Total = infantPK3Total + ((Breakdown.Charges) tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i)).amount;
                            }
                        } else if (((Breakdown.Charges) tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i)).type != null && ((Breakdown.Charges) tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i)).code.equalsIgnoreCase("PromotionDiscount")) {
                            // Promotions are deducted only when the role is not WWWC.
                            if ((Utils.tokenRoleCode == null || Utils.tokenRoleCode.isEmpty() || !Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))) {
                                if (infantFareCount <= flightCount) {
                                    infantSPromotionTotal = infantSPromotionTotal + ((Breakdown.Charges) tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i)).amount;
                                } else {
                                    infantPPromotionTotal = infantPPromotionTotal + ((Breakdown.Charges) tripcellModelData.data.trip.tripAddv4.breakdown.passengerTotals.infant.charges.get(i)).amount;
                                }
                            }
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Both buckets are summed for multi-journey trips and divided by the per-journey
                // INFT count. A non-positive total gives 0.
                if (tripcellModelData.data.trip.tripAddv4.journeys.size() > 1) {
                    float totalinfant = infantSTaxTotal + infantSFareTotal + infantSK3Total - infantSPromotionTotal;
                    totalinfant = totalinfant + (infantPTaxTotal + infantPFareTotal + infantPK3Total - infantPPromotionTotal);

                    if (totalinfant > 0) {
                        infantPrice = (totalinfant / flightCount);
                    } else {
                        infantPrice = 0;
                    }
                } else {

                    float totalinfant = infantSTaxTotal + infantSFareTotal + infantSK3Total - infantSPromotionTotal;
                    if (totalinfant > 0)
                        infantPrice = (totalinfant / flightCount);
                    else
                        infantPrice = 0;

                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (journeysv4 != null) {
                    for (int i = 0; i < journeysv4.size(); i++) {
                        for (int j = 0; j < journeysv4.get(i).segments.size(); j++) {
                            for (int k = 0; k < journeysv4.get(i).segments.get(j).fares.size(); k++) {
                                for (int l = 0; l < journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.size(); l++) {
                                    if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).passengerType.equalsIgnoreCase("ADT")) {
                                        if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.size() > 0) {
                                            for (int x = 0; x < journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.size(); x++) {
                                                if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type != null && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.isEmpty()) {
                                                    // Here amount is numeric. Only positive amounts
                                                    // count, so zero and negative charges are ignored
                                                    // even when their type is not excluded.
                                                    if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount > 0 && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("PromotionDiscount") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("Discount") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("7") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("1")) {
                                                        adultprice = adultprice + journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount;
                                                    }
                                                }
                                            }
                                        }
                                    } else if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).passengerType.equalsIgnoreCase("CHD")) {
                                        for (int x = 0; x < journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.size(); x++) {
                                            if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type != null && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.isEmpty()) {
                                                if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount > 0 && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("PromotionDiscount") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("Discount") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("7") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("1"))
                                                    childprice = childprice + journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount;
                                            }
                                        }
                                    } else if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).passengerType.equalsIgnoreCase("OTS")) {
                                        // summed, but not sent with the request
                                        for (int x = 0; x < journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.size(); x++) {
                                            if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type != null && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.isEmpty()) {
                                                if (journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount > 0 && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("PromotionDiscount") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("Discount") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("7") && !journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).type.equalsIgnoreCase("1"))
                                                    otsPrice = otsPrice + journeysv4.get(i).segments.get(j).fares.get(k).passengerFares.get(l).serviceCharges.get(x).amount;
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String language = "";
                if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                    language = Utils.languagelocale;
                } else if (Utils.devicelocale == null) {
                    language = "";
                } else {
                    language = Utils.devicelocale;
                }
                json_sessionv4.put("airlineUserId", "");
                json_sessionv4.put("point_of_sale", CONSTATNTS.deviceLocation);
                json_sessionv4.put("language", language);

                jodgfar.put("request_type", "ancillary");

                // Unaccompanied minors take priority over adults for the count, matching the
                // modification branch.
                if (adultCount > 0 || unaccompaniedminorcount > 0) {
                    String adultpricevalue = Utils.showPrice(String.valueOf(adultprice));
                    if (adultpricevalue.contains(",")) {
                        adultpricevalue = adultpricevalue.replace(",", "");
                        jofarray.put("individual_price", adultpricevalue);
                    } else
                        jofarray.put("individual_price", adultpricevalue);

                    if (unaccompaniedminorcount > 0)
                        jopassenger_count2.put("count", unaccompaniedminorcount);
                    else
                        jopassenger_count2.put("count", adultCount);


                    jopassenger_count2.put("type", "adult");
                    jofarray.put("passenger_count", jopassenger_count2);

                    jorjarray_passenger_pricing.put(jofarray);

                    if (unaccompaniedminorcount > 0)
                        priceTotalCost = priceTotalCost + (adultprice * unaccompaniedminorcount);
                    else
                        priceTotalCost = priceTotalCost + (adultprice * adultCount);

                }

                if (childCount > 0) {
                    JSONObject jofarray29 = new JSONObject();
                    JSONObject passenger_count21 = new JSONObject();

                    String childpricevalue = Utils.showPrice(String.valueOf(childprice));
                    if (childpricevalue.contains(",")) {
                        childpricevalue = childpricevalue.replace(",", "");
                        jofarray29.put("individual_price", childpricevalue);
                    } else
                        jofarray29.put("individual_price", childpricevalue);

                    passenger_count21.put("count", childCount);
                    passenger_count21.put("type", "child");
                    jofarray29.put("passenger_count", passenger_count21);

                    jorjarray_passenger_pricing.put(jofarray29);

                    priceTotalCost = priceTotalCost + (childprice * childCount);

                }

                // The infant price is the value worked out above, written with comma separators
                // removed.
                if (infantCount > 0) {


                    JSONObject jofarray29 = new JSONObject();
                    JSONObject passenger_count21 = new JSONObject();

                    String infantpricevalue = Utils.showPrice(String.valueOf(infantPrice));
                    if (infantpricevalue.contains(",")) {
                        infantpricevalue = infantpricevalue.replace(",", "");
                        jofarray29.put("individual_price", infantpricevalue);
                    } else
                        jofarray29.put("individual_price", infantpricevalue);

                    passenger_count21.put("count", infantCount);
                    passenger_count21.put("type", "LapInfant");
                    jofarray29.put("passenger_count", passenger_count21);

                    jorjarray_passenger_pricing.put(jofarray29);

                    priceTotalCost = priceTotalCost + (infantPrice * infantCount);
                }

                // PASSENGER LIST......

                if (passengers != null) {
                    // The type code is compared without a null check. Only ADT, CHD and INF are
                    // added to the list.
                    for (int i = 0; i < passengers.size(); i++) {

                        if (passengers.get(i).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("ADT")) {

                            JSONObject jofarray291 = new JSONObject();
                            jofarray291.put("passenger_reference", passengers.get(i).value.passengerKey);
                            jofarray291.put("passenger_type", "adult");
                            jorjarray_passenger_passengerList.put(jofarray291);

                        } else if (passengers.get(i).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("CHD")) {

                            JSONObject jofarray291 = new JSONObject();
                            jofarray291.put("passenger_reference", passengers.get(i).value.passengerKey);
                            jofarray291.put("passenger_type", "child");
                            jorjarray_passenger_passengerList.put(jofarray291);

                        } else if (passengers.get(i).value.passengerTypeCode.equalsIgnoreCase("INF")) {

                            JSONObject jofarray291 = new JSONObject();
                            jofarray291.put("passenger_reference", passengers.get(i).value.passengerKey);
                            jofarray291.put("passenger_type", "LapInfant");
                            jorjarray_passenger_passengerList.put(jofarray291);
                        }
                    }
                }

                if (journeysv4 != null) {
                    for (int i = 0; i < journeysv4.size(); i++) {
                        for (int j = 0; j < journeysv4.get(i).segments.size(); j++) {

                            JSONObject jofarray291 = new JSONObject();
                            String fareClass = "";
                            // This expects each segment to have at least one fare with a non-null
                            // productClass.
                            switch (journeysv4.get(i).segments.get(j).fares.get(0).productClass) {
                                case "EL":
                                    fareClass = "Economy";
                                    break;
                                case "EV":
                                    fareClass = "Premium Economy";
                                    break;
                                case "EE":
                                    fareClass = "Business";
                                    break;
                                case "BU":
                                    fareClass = "First";
                                    break;
                                default:
                                    fareClass = "";
                            }
                            jofarray291.put("origin_airport", journeysv4.get(i).segments.get(j).designator.origin);
                            jofarray291.put("destination_airport", journeysv4.get(i).segments.get(j).designator.destination);
                            jofarray291.put("departure_date_time", journeysv4.get(i).segments.get(j).designator.departure);
                            jofarray291.put("arrival_date_time", journeysv4.get(i).segments.get(j).designator.arrival);
                            jofarray291.put("flight_number", journeysv4.get(i).segments.get(j).identifier.identifier);
                            jofarray291.put("validating_carrier_code", journeysv4.get(i).segments.get(j).identifier.carrierCode);
                            // These fixed values match the modification branch.
                            jofarray291.put("fare_class", "Premium Economy");
                            jofarray291.put("fareBrand", "extra");

                            jorjarray_segments.put(jofarray291);

                        }
                    }
                }
                jofarray19.put("segments", jorjarray_segments);
                jofarray19.put("fareBrand", "extra");

                jorjarray_slices.put(jofarray19);

                jodgfar12.put("ancillaries", jorjarray_ancillaries);
                jodgfar12.put("currency", Utils.currency);
                jodgfar12.put("passenger_pricing", jorjarray_passenger_pricing);
                jodgfar12.put("passengers", jorjarray_passenger_passengerList);
                jodgfar12.put("slices", jorjarray_slices);


                // The total follows the same count rules as the pricing entries.
                String priceCount = Utils.showPrice(String.valueOf(priceTotalCost));
                if (priceCount.contains(",")) {
                    priceCount = priceCount.replace(",", "");
                    jodgfar12.put("total_price", priceCount);
                } else
                    jodgfar12.put("total_price", priceCount);

                jorjarray_itinerary.put(jodgfar12);
                jodgfar.put("itinerary", jorjarray_itinerary);
                // As in the other branch, jodgar stays empty if any step before this throws.
                jodgar.put("session", json_sessionv4);
                jodgar.put("dgfar", jodgfar);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The progress dialog is skipped for IROP flows. The request is sent either way.
        if (!isIrop)
            displayDialog(this);


        // The request is posted even if building failed and jodgar is empty or partial. The
        // response is returned to listener under the "FlightSummary" / "DGFAR_Api" tags.
        APIRequestResponse.Instance()
                .getJsonArrayResponse(endpoint, jodgar, "Post", this, listener, "FlightSummary", "DGFAR_Api");
    }
}
