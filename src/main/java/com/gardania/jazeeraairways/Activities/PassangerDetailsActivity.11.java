package com.gardania.jazeeraairways.Activities;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PassangerDetailsActivity extends BaseActivity {

    String htsOptionSelectedStoredData;
    private APIClientListener listener;

    /**
     * Builds the CFAR fee request from the booking passed in the "spclFareCheck" extra and the
     * stored HTS offer, and posts it only when a quote amount was found. Otherwise it falls
     * through to getIp().
     */
    private void callCFARFeeToBooking() {
        String cfarUrl;
        String quoteAmount = "";
        String spclFareCheck = getIntent().getStringExtra("spclFareCheck");

        MealsModel mealsModel = new MealsModel();
        SharedPreferences prefs = getSharedPreferences("MYpref", MODE_PRIVATE);
        // Passenger counts come from "MYpref" and default to 0. A type with count 0 gets no entry
        // in passenger_pricing.
        int adultcount = prefs.getInt("adultcount", 0);
        int childcount = prefs.getInt("childcount", 0);
        int infantcount = prefs.getInt("infantcount", 0);

        if (spclFareCheck != null) {
            Gson gson = new Gson();
            mealsModel = gson.fromJson(spclFareCheck, MealsModel.class);
        }

        cfarUrl = CONSTATNTS.CGFAR_FEETO_BOOKING;

        String offerId = "";
        float infant_Price = 0.00f;
        float infMainTax = 0.00f, infMainSec = 0.00f, infMainPromo = 0.00f, infSalesTax = 0.00f;

        JSONObject jO;
        List<Journeys> journeysList = mealsModel.data.booking.journeys;
        List<Booking.Passenger> passengerList = mealsModel.data.booking.passengers;
        int journeysSize = mealsModel.data.booking.journeys.size();


        float infMainTaxRest = 0.00f, infMainSecRest = 0.00f, infMainPromoRest = 0.00f, infSalesTaxRest = 0.00f;
        int infLap = 0;
        // The whole infant breakdown pass is guarded. Any exception here leaves the infant totals
        // at whatever they had reached, possibly 0.
        try {
            if (mealsModel.data.booking.breakdown.passengerTotals.infant != null) {
                for (int cunt = 0; cunt < mealsModel.data.booking.breakdown.passengerTotals.infant.charges.size(); cunt++) { //infLap
                    if (mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).code.equalsIgnoreCase("INFT")) {
                        infLap = infLap + 1;
                    }
                }

                // Integer division gives INFT charges per journey. For example, 4 INFT charges
                // over 2 journeys gives infLap 2. A journeysSize of 0 throws ArithmeticException,
                // which the surrounding catch absorbs.
                infLap = infLap / journeysSize;

                // The charges are read in order. infCunt counts the INFT charges seen so far, and
                // every later non-INFT charge is filed by that running count. Reordering the
                // charges list changes which bucket a charge lands in.
                for (int cunt = 0, infCunt = 0; cunt < mealsModel.data.booking.breakdown.passengerTotals.infant.charges.size(); cunt++) {

                    if (mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).code != null && mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).code.equalsIgnoreCase("INFT")) {
                        infCunt = infCunt + 1;

                        // The first infLap INFT charges go to the main totals and the remainder go
                        // to the "Rest" totals. With infLap 2, the 1st and 2nd INFT charges are
                        // main, and the 3rd and 4th are Rest.
                        if (infCunt <= infLap) {

                            infMainTax = infMainTax + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).amount;
                        } else {

                            infMainTaxRest = infMainTaxRest + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).amount;
                        }

                    } else if (mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).type != null && !(mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).code.equalsIgnoreCase("K3")) && !(mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).type.equalsIgnoreCase("PromotionDiscount")) && !(mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).type.equalsIgnoreCase("7"))) {

                        if (infCunt <= infLap) {

                            infMainSec = infMainSec + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).amount;
                        } else {

                            infMainSecRest = infMainSecRest + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).amount;
                        }
                    } else if (mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).type != null && (mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).code.equalsIgnoreCase("K3"))) {

                        if (infCunt <= infLap) {

                            infSalesTax = infSalesTax + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).amount;
                        } else {

                            infSalesTaxRest = infSalesTaxRest + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).amount;
                        }

                    } else if (mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).type != null && (mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).code.equalsIgnoreCase("PromotionDiscount"))) {

                        // Promotion amounts are collected only when the token role code is not
                        // WWWC. For WWWC they are never subtracted.
                        if (Utils.tokenRoleCode == null || Utils.tokenRoleCode.isEmpty() || !Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                            if (infCunt <= infLap) {

                                infMainPromo = infMainPromo + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).amount;
                            } else {

                                infMainPromoRest = infMainPromoRest + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(cunt).amount;
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            float infMainTaxSubValue = 0.0f;
            // With more than one journey, the Rest totals are added so every journey's infant
            // charges count. For example, main 30 plus rest 30 with infLap 2 gives 30 per infant.
            // A single journey uses the main totals only.
            if (mealsModel.data.booking.journeys.size() > 1) {
                infMainTaxSubValue = (infMainTax + infMainSec + infSalesTax - infMainPromo + (infMainTaxRest + infMainSecRest + infSalesTaxRest - infMainPromoRest));

                // infant_Price stays 0 unless the net infant charge is positive. A net zero or
                // negative amount never produces a negative price.
                if (infMainTaxSubValue > 0) {
                    infant_Price = infMainTaxSubValue / infLap;
                }
            } else {
                infMainTaxSubValue = (infMainTax + infMainSec + infSalesTax - infMainPromo);

                if (infMainTaxSubValue > 0) {
                    infant_Price = infMainTaxSubValue / infLap;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        float adultTotalPrice = 0.00f, childTotalPrice = 0.00f;
        if (journeysList != null) {
            try {
                for (int models = 0; models < journeysList.size(); models++) {
                    Journeys journeys = journeysList.get(models);
                    for (Journeys.segments segment : journeys.segments) {
                        for (Journeys.fares fare : segment.fares) {
                            for (Journeys.passengerFares pessengerFare : fare.passengerFares) {
                                if (pessengerFare.passengerType.equalsIgnoreCase("ADT")) {
                                    for (Journeys.serviceCharges adult_tax : pessengerFare.serviceCharges) {

                                        // Adult price is the per-passenger sum of service charges,
                                        // excluding discount types and types "7" and "1". Amounts
                                        // are strings, so Float.valueOf throws on a non-numeric
                                        // value and ends the whole loop through the catch.
                                        if (adult_tax.type != null && !adult_tax.type.isEmpty() && adult_tax.amount != null && !adult_tax.amount.isEmpty() && !adult_tax.type.equalsIgnoreCase("PromotionDiscount") && !adult_tax.type.equalsIgnoreCase("Discount") && !adult_tax.type.equalsIgnoreCase("7") && !adult_tax.type.equalsIgnoreCase("1")) {
                                            adultTotalPrice += Float.valueOf(adult_tax.amount);
                                        }
                                    }
                                } else if (pessengerFare.passengerType.equalsIgnoreCase("CHD")) {
                                    for (Journeys.serviceCharges child_tax : pessengerFare.serviceCharges) {
                                        if (child_tax.type != null && !child_tax.type.isEmpty() && child_tax.amount != null && !child_tax.amount.isEmpty() && !child_tax.type.equalsIgnoreCase("PromotionDiscount") && !child_tax.type.equalsIgnoreCase("Discount")
                                                && !child_tax.type.equalsIgnoreCase("7") && !child_tax.type.equalsIgnoreCase("1")) {
                                            childTotalPrice += Float.valueOf(child_tax.amount);
                                        }
                                    }

                                } else if (pessengerFare.passengerType.equalsIgnoreCase("OTS")) {
                                    float ots = 0.0f;

                                    for (Journeys.serviceCharges infants : pessengerFare.serviceCharges) {
                                        if (infants.type != null && !infants.type.isEmpty() && infants.amount != null && !infants.amount.isEmpty() && !infants.type.equalsIgnoreCase("PromotionDiscount") && !infants.type.equalsIgnoreCase("Discount") && !infants.type.equalsIgnoreCase("7") && !infants.type.equalsIgnoreCase("1")) {
                                            ots += Float.valueOf(infants.amount);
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
        }

        jO = new JSONObject();
        try {

            try {
                // The HTS offer must sit at data.offer with offerId and premium. If any key is
                // missing, offerId and quoteAmount stay empty and no request is sent.
                if (htsOptionSelectedStoredData != null && !htsOptionSelectedStoredData.isEmpty()) {

                    JSONObject o = new JSONObject(htsOptionSelectedStoredData);
                    o = o.getJSONObject("data");
                    o = o.getJSONObject("offer");
                    offerId = o.getString("offerId");
                    quoteAmount = o.getString("premium");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String leg = "";
            try {
                // The legs value is the flightReference of the first leg of the first segment of
                // the first journey. It stays empty if any level is missing.
                if (journeysList != null && journeysList.size() > 0 && journeysList.get(0).segments != null && journeysList.get(0).segments.size() > 0
                        && journeysList.get(0).segments.get(0).legsArray != null && journeysList.get(0).segments.get(0).legsArray.size() > 0 && journeysList.get(0).segments.get(0).legsArray.get(0).flightReference != null && !journeysList.get(0).segments.get(0).legsArray.get(0).flightReference.isEmpty()) {
                    leg = journeysList.get(0).segments.get(0).legsArray.get(0).flightReference;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSONObject additionFee_Request = new JSONObject();
            additionFee_Request.put("quoteAmount", quoteAmount);
            additionFee_Request.put("currency", Utils.currency);
            // This reads the first passenger and the first journey directly. An empty list throws
            // here, the outer catch skips the rest of the body, and jO may go out partly filled.
            additionFee_Request.put("passengerKey", passengerList.get(0).value.passengerKey);
            additionFee_Request.put("origin", journeysList.get(0).designator.origin);
            additionFee_Request.put("legs", leg);
            additionFee_Request.put("offerId", offerId);

            JSONArray addons = new JSONArray();
            JSONObject metaData = new JSONObject();
            JSONArray passengers = new JSONArray();
            JSONArray offer_ids = new JSONArray();
            offer_ids.put(offerId);

            JSONObject individualPrice = new JSONObject();
            JSONObject passengersCount = new JSONObject();
            JSONArray passPricingArray = new JSONArray();
            float totalPrice = 0.0f;
            if (adultcount > 0) {
                individualPrice = new JSONObject();
                passengersCount = new JSONObject();

                // The formatted price may contain thousands separators, and the commas are
                // stripped so the value stays numeric. For example, "1,234.50" becomes "1234.50".
                String total_price = Utils.showPrice(String.valueOf(adultTotalPrice));
                if (total_price.contains(",")) {
                    individualPrice.put("individual_price", total_price.replace(",", ""));
                } else {
                    individualPrice.put("individual_price", total_price);
                }

                passengersCount.put("count", adultcount);
                passengersCount.put("type", "adult");
                individualPrice.put("passenger_count", passengersCount);
                passPricingArray.put(individualPrice);

                // individual_price is per passenger, while total_price multiplies by the count.
                // For example, 2 adults at 40 add 80.
                totalPrice = totalPrice + adultTotalPrice * adultcount;
            }

            if (childcount > 0) {
                individualPrice = new JSONObject();
                passengersCount = new JSONObject();
                String total_price = Utils.showPrice(String.valueOf(childTotalPrice));

                if (total_price.contains(",")) {
                    individualPrice.put("individual_price", total_price.replace(",", ""));
                } else {
                    individualPrice.put("individual_price", total_price);
                }
                passengersCount.put("count", childcount);
                passengersCount.put("type", "child");
                individualPrice.put("passenger_count", passengersCount);
                passPricingArray.put(individualPrice);

                totalPrice = totalPrice + childTotalPrice * childcount;
            }

            if (infantcount > 0) {
                individualPrice = new JSONObject();
                passengersCount = new JSONObject();
                String total_price = Utils.showPrice(String.valueOf(infant_Price));

                if (total_price.contains(",")) {
                    individualPrice.put("individual_price", total_price.replace(",", ""));
                } else {
                    individualPrice.put("individual_price", total_price);
                }
                passengersCount.put("count", infantcount);
                // Infants are sent with type "LapInfant", matching passenger_type for INF
                // passengers below.
                passengersCount.put("type", "LapInfant");
                individualPrice.put("passenger_count", passengersCount);
                passPricingArray.put(individualPrice);

                totalPrice = totalPrice + infantcount * infant_Price;
            }


            JSONObject data = new JSONObject();
            JSONArray allPassengers = new JSONArray();

            if (passengerList != null) {

                for (int pLis = 0; pLis < passengerList.size(); pLis++) {
                    JSONObject passengersL = new JSONObject();

                    // Only ADT, CHD and INF passengers are listed, and any other type code is left
                    // out of passengers.
                    if (passengerList.get(pLis).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("ADT")) {

                        passengersL.put("passenger_reference", passengerList.get(pLis).value.passengerKey);
                        passengersL.put("passenger_type", "adult");
                        allPassengers.put(passengersL);

                    } else if (passengerList.get(pLis).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("CHD")) {

                        passengersL.put("passenger_reference", passengerList.get(pLis).value.passengerKey);
                        passengersL.put("passenger_type", "child");
                        allPassengers.put(passengersL);

                    } else if (passengerList.get(pLis).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("INF")) {

                        passengersL.put("passenger_reference", passengerList.get(pLis).value.passengerKey);
                        passengersL.put("passenger_type", "LapInfant");
                        allPassengers.put(passengersL);
                    }
                }
            }

            JSONObject offers = new JSONObject();
            JSONArray offersArray = new JSONArray();
            JSONArray segmentsArray = new JSONArray();

            try {
                if (journeysList != null) {

                    for (int listSize = 0; listSize < journeysList.size(); listSize++) {

                        for (int segmentSize = 0; segmentSize < journeysList.get(listSize).segments.size(); segmentSize++) {
                            JSONObject offerSegment = new JSONObject();

                            // The product class is read, but every segment is sent with the same fare class
                            switch (journeysList.get(listSize).segments.get(segmentSize).fares.get(0).productClass) {
                                case "BU":
                                case "EE":
                                case "EV":
                                case "EL":
                                default:
                                    break;
                            }

                            offerSegment.put("origin_airport", journeysList.get(listSize).segments.get(segmentSize).designator.origin);
                            offerSegment.put("destination_airport", journeysList.get(listSize).segments.get(segmentSize).designator.destination);
                            offerSegment.put("departure_date_time", journeysList.get(listSize).segments.get(segmentSize).designator.departure);
                            offerSegment.put("arrival_date_time", journeysList.get(listSize).segments.get(segmentSize).designator.arrival);
                            offerSegment.put("flight_number", journeysList.get(listSize).segments.get(segmentSize).identifier.identifier);
                            offerSegment.put("validating_carrier_code", journeysList.get(listSize).segments.get(segmentSize).identifier.carrierCode);
                            // Every segment carries the same fare_class and fareBrand values,
                            // whatever its product class.
                            offerSegment.put("fare_class", "Premium Economy");
                            offerSegment.put("fareBrand", "extra");
                            segmentsArray.put(offerSegment);
                        }
                    }
                }
                offers.put("segments", segmentsArray);
                offers.put("fareBrand", "extra");
                offersArray.put(offers);
                metaData.put("ancillaries", addons);
                metaData.put("currency", Utils.currency);
                metaData.put("passenger_pricing", passPricingArray);
                metaData.put("passengers", allPassengers);
                metaData.put("slices", offersArray);
                // The comma check uses the formatted string, but the value stored is the
                // unformatted float string.
                String total_price = Utils.showPrice(String.valueOf(totalPrice));

                if (total_price.contains(",")) {
                    metaData.put("total_price", String.valueOf(totalPrice).replace(",", ""));
                } else {
                    metaData.put("total_price", String.valueOf(totalPrice));
                }


                // passengers is filled but never placed into the request. Only metaData reaches
                // the body, under "itinerary".
                passengers.put(metaData);

                data.put("offer_ids", offer_ids);
                data.put("itinerary", metaData);

                jO.put("addHTSFeeRequest", additionFee_Request);
                jO.put("cfarContract", data);

            } catch (Exception e1) {
                e1.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The POST goes out only when a premium was read from the HTS offer. The listener receives
        // the result tagged "CFAR_FeeToBooking_Api".
        if (quoteAmount != null && !quoteAmount.isEmpty()) {
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(cfarUrl, jO, "Post", PassangerDetailsActivity.this, listener, "PassengerDetailsActivity", "CFAR_FeeToBooking_Api");
        } else {
            getIp();
        }
    }


    private void callDeleteCfarFee() {
        String cfarUrl;
        cfarUrl = CONSTATNTS.CALL_DELETE_CFAR;

        try {
            // The Delete call sends no body, and the listener receives the result tagged
            // "deleteCfar".
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(cfarUrl, null, "Delete", PassangerDetailsActivity.this, listener, "PassengerDetailsActivity", "deleteCfar");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
