package com.gardania.jazeeraairways.Activities;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;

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

    private APIClientListener listener;
    String htsOptionSelectedStoredData;
    private MealsModel bookingData;

    /**
     * Builds and posts the DGFAR fee-to-booking request. Journeys and passengers come from
     * bookingData, the infant price comes from the "spclFareCheck" breakdown, and the per-type
     * head counts come from the "MYpref" preferences.
     */
    private void callDGFARFeeToBooking() {

        String url = CONSTATNTS.DGFAR_FEETO_BOOKING;

        List<Journeys> journeys = bookingData.data.booking.journeys;
        List<Booking.Passenger> passengerList = bookingData.data.booking.passengers;
        float adultFare = 0f, childFare = 0f, infantFare;
        String ssrData = getIntent().getStringExtra("spclFareCheck");
        MealsModel meals = new MealsModel();
        SharedPreferences sharedPreferences = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
        // Missing counts read as 0, and a type with count 0 gets no passenger_pricing entry and
        // adds nothing to total_price.
        int adultCount = sharedPreferences.getInt("adultcount", 0);

        int childCount = sharedPreferences.getInt("childcount", 0);

        int infantCount = sharedPreferences.getInt("infantcount", 0);
        // The infant fare is taken only from this intent extra's breakdown, not from bookingData.
        if (ssrData != null) {
            Gson gson = new Gson();
            meals = gson.fromJson(ssrData, MealsModel.class);
        }

        int totalInfantCharges = 0;
        float totalInfantAmount = 0f, totalOtherCharges = 0f, totalK3Charges = 0f, totalPromoCharges = 0f;
        float totalOtherChargesExcess = 0f, totalK3ChargesExcess = 0f, totalPromoChargesExcess = 0f;
        float totalInfantAmountExcess = 0;
        int journeySize = meals.data.booking.journeys.size();

        try {
            // With no infant totals in the breakdown, every infant accumulator stays 0, so
            // infantFare ends up 0.
            if (meals.data.booking.breakdown.passengerTotals.infant != null) {
                for (int i = 0; i < meals.data.booking.breakdown.passengerTotals.infant.charges.size(); i++) {
                    if (meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("INFT")) {
                        totalInfantCharges += 1;
                    }
                }
                // Integer division turns the INFT count into INFT charges per journey. For
                // example, 4 INFT charges over 2 journeys gives 2, and 3 over 2 also gives 1.
                totalInfantCharges = totalInfantCharges / journeySize;
                int InfantInfant = 0;
                for (int i = 0; i < meals.data.booking.breakdown.passengerTotals.infant.charges.size(); i++) {
                    if (meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).code != null && meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("INFT")) {
                        InfantInfant++;
                        // The first totalInfantCharges INFT charges fill the main bucket and later
                        // ones go to the excess bucket. A non-INFT charge follows the bucket
                        // chosen by the INFT count seen so far, so the order of the charges list
                        // decides the split. With 2 per journey, charges INFT,TAX,INFT,INFT,TAX
                        // put the first TAX in main and the last TAX in excess.
                        if (InfantInfant <= totalInfantCharges) {
                            totalInfantAmount += meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                        } else {
                            totalInfantAmountExcess += meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                        }
                    } else if (meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).type != null && !meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("K3") && !meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).type.equalsIgnoreCase("PromotionDiscount") && !meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).type.equalsIgnoreCase("7")) {
                        if (InfantInfant <= totalInfantCharges) {

                            totalOtherCharges += meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                        } else {

                            totalOtherChargesExcess += meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                        }
                    } else if (meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).type != null && meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("K3")) {
                        if (InfantInfant <= totalInfantCharges) {

                            totalK3Charges += meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                        } else {

                            totalK3ChargesExcess += meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                        }
                    } else if (meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).type != null && meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("PromotionDiscount")) {
                        if (Utils.tokenRoleCode != null && !Utils.tokenRoleCode.isEmpty() && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {

                        } else {
                            if (InfantInfant <= totalInfantCharges) {

                                totalPromoCharges += meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                            } else {

                                totalPromoChargesExcess += meals.data.booking.breakdown.passengerTotals.infant.charges.get(i).amount;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (meals.data.booking.journeys.size() > 1) {
                // With more than one journey, both buckets are netted (base + other + K3 − promo),
                // added together, and split by the per-journey INFT count. For example, main 60
                // plus excess 60 over 2 per journey gives an infantFare of 60.
                totalInfantAmount = totalInfantAmount + totalOtherCharges + totalK3Charges - totalPromoCharges;
                totalInfantAmountExcess = totalInfantAmountExcess + totalOtherChargesExcess + totalK3ChargesExcess - totalPromoChargesExcess;
                float infantFareCal = totalInfantAmount + totalInfantAmountExcess;
                if (infantFareCal > 0) {
                    infantFare = (float) infantFareCal / totalInfantCharges;
                } else {
                    infantFare = 0;
                }
            } else {
                // With a single journey only the main bucket counts. Any excess amounts are
                // ignored here.
                totalInfantAmount = totalInfantAmount + totalOtherCharges + totalK3Charges - totalPromoCharges;
                if (totalInfantAmount > 0) {
                    infantFare = (float) totalInfantAmount / totalInfantCharges;
                } else {
                    infantFare = 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while deriving the infant price falls back to a fare of 0, so the
            // request is still built.
            infantFare = 0;
        }

        if (journeys != null) {
            try {
                for (int i = 0; i < journeys.size(); i++) {
                    // adultFare and childFare are summed over every journey, segment and fare.
                    // With two journeys at 40 each, adultFare is 80.
                    for (Journeys.segments segement : journeys.get(i).segments) {
                        for (Journeys.fares fares : segement.fares) {
                            for (Journeys.passengerFares passangerfare : fares.passengerFares) {
                                if (passangerfare.passengerType.equalsIgnoreCase("ADT")) {
                                    if (passangerfare.serviceCharges.size() > 0) {
                                        for (Journeys.serviceCharges serviceCharges : passangerfare.serviceCharges) {
                                            // Only charges with a non-empty type and amount count,
                                            // and discount types plus types "7" and "1" are
                                            // excluded. Amounts are strings parsed with
                                            // Float.valueOf, so a non-numeric amount stops the
                                            // whole loop through the catch. Fares summed before
                                            // that point keep their partial values.
                                            if (serviceCharges.type != null && !serviceCharges.type.isEmpty() && serviceCharges.amount != null && !serviceCharges.amount.isEmpty() && !serviceCharges.type.equalsIgnoreCase("PromotionDiscount") && !serviceCharges.type.equalsIgnoreCase("Discount") && !serviceCharges.type.equalsIgnoreCase("7") && !serviceCharges.type.equalsIgnoreCase("1")) {
                                                adultFare = adultFare + Float.valueOf(serviceCharges.amount);
                                            }
                                        }
                                    }
                                } else if (passangerfare.passengerType.equalsIgnoreCase("CHD")) {
                                    for (Journeys.serviceCharges serviceCharges : passangerfare.serviceCharges) {
                                        if (serviceCharges.type != null && !serviceCharges.type.isEmpty() && serviceCharges.amount != null && !serviceCharges.amount.isEmpty() && !serviceCharges.type.equalsIgnoreCase("PromotionDiscount") && !serviceCharges.type.equalsIgnoreCase("Discount") && !serviceCharges.type.equalsIgnoreCase("7") && !serviceCharges.type.equalsIgnoreCase("1")) {
                                            childFare = childFare + Float.valueOf(serviceCharges.amount);
                                        }
                                    }
                                } else if (passangerfare.passengerType.equalsIgnoreCase("OTS")) {
                                    for (Journeys.serviceCharges serviceCharges : passangerfare.serviceCharges) {
                                        if (serviceCharges.type != null && !serviceCharges.type.isEmpty() && serviceCharges.amount != null && !serviceCharges.amount.isEmpty() && !serviceCharges.type.equalsIgnoreCase("PromotionDiscount") && !serviceCharges.type.equalsIgnoreCase("Discount") && !serviceCharges.type.equalsIgnoreCase("7") && !serviceCharges.type.equalsIgnoreCase("1")) {
                                            float other = Float.valueOf(serviceCharges.amount);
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

        JSONObject reqObj = new JSONObject();
        try {

            String adsCode = "", price = "";
            // The offer id and premium are used only when an HTS option has been stored. Otherwise
            // quoteAmount and offerId are sent as empty strings.
            if (htsOptionSelectedStoredData != null && !htsOptionSelectedStoredData.isEmpty()) {
                try {
                    // Only the first DGFAR response entry is used. If the list is empty, the catch
                    // leaves both values empty.
                    adsCode = Utils.dgfarResponseModel.get(0).id;
                    price = Utils.dgfarResponseModel.get(0).premium;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // legs carries only the flight reference of the first leg of the first segment of the
            // first journey, or an empty string when any level is absent.
            String legsRef = "";
            try {
                if (journeys != null && journeys.size() > 0) {
                    if (journeys.get(0).segments != null && journeys.get(0).segments.size() > 0) {
                        if (journeys.get(0).segments.get(0).legsArray != null && journeys.get(0).segments.get(0).legsArray.size() > 0) {
                            if (journeys.get(0).segments.get(0).legsArray.get(0).flightReference != null && !journeys.get(0).segments.get(0).legsArray.get(0).flightReference.isEmpty()) {
                                legsRef = journeys.get(0).segments.get(0).legsArray.get(0).flightReference;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject addHTSFeeRequest = new JSONObject();
            addHTSFeeRequest.put("quoteAmount", price);
            addHTSFeeRequest.put("currency", Utils.currency);
            // passengerKey and origin are taken from the first passenger and the first journey
            // only.
            addHTSFeeRequest.put("passengerKey", passengerList.get(0).value.passengerKey);
            addHTSFeeRequest.put("origin", journeys.get(0).designator.origin);
            addHTSFeeRequest.put("legs", legsRef);
            addHTSFeeRequest.put("offerId", adsCode);


            JSONObject dfarObj = new JSONObject();
            JSONObject offer_Id = new JSONObject();
            JSONArray ancillaryArray = new JSONArray();
            JSONArray offer_IdArray = new JSONArray();
            offer_IdArray.put(adsCode);

            JSONObject excess_check_in_baggage = new JSONObject();
            JSONObject passenger_count = new JSONObject();
            JSONArray passenger_pricing = new JSONArray();

            float passengerAmt = 0f;

            if (adultCount > 0) {
                JSONObject adult_passenger_pricing = new JSONObject();
                JSONObject passengerCountAdt = new JSONObject();
                String passengerAmountAdtR = Utils.showPrice(String.valueOf(adultFare));
                // showPrice output may contain grouping commas. These are stripped so
                // individual_price is a plain number string, for example "1,250.000" becomes
                // "1250.000".
                if (passengerAmountAdtR.contains(",")) {
                    adult_passenger_pricing.put("individual_price", passengerAmountAdtR.replace(",", ""));
                } else {
                    adult_passenger_pricing.put("individual_price", passengerAmountAdtR);
                }
                passengerCountAdt.put("count", adultCount);
                passengerCountAdt.put("type", "adult");
                adult_passenger_pricing.put("passenger_count", passengerCountAdt);
                passenger_pricing.put(adult_passenger_pricing);
                // The running total is fare × head count per type. For example, adultFare 50 with
                // 2 adults adds 100, and childFare 30 with 1 child adds 30, giving 130.
                passengerAmt = passengerAmt + (adultFare * adultCount);
            }
            if (childCount > 0) {
                JSONObject child_passenger_pricing = new JSONObject();
                JSONObject passengerCountChild = new JSONObject();
                String passAmtChidR = Utils.showPrice(String.valueOf(childFare));
                if (passAmtChidR.contains(",")) {
                    child_passenger_pricing.put("individual_price", passAmtChidR.replace(",", ""));
                } else {
                    child_passenger_pricing.put("individual_price", passAmtChidR);
                }
                passengerCountChild.put("count", childCount);
                passengerCountChild.put("type", "child");
                child_passenger_pricing.put("passenger_count", passengerCountChild);
                passenger_pricing.put(child_passenger_pricing);
                passengerAmt = passengerAmt + (childFare * childCount);
            }
            if (infantCount > 0) {
                JSONObject infant_passenger_pricing = new JSONObject();
                JSONObject passengerCountInfant = new JSONObject();
                String passAmtInfantR = Utils.showPrice(String.valueOf(infantFare));
                if (passAmtInfantR.contains(",")) {
                    infant_passenger_pricing.put("individual_price", passAmtInfantR.replace(",", ""));
                } else {
                    infant_passenger_pricing.put("individual_price", passAmtInfantR);
                }
                passengerCountInfant.put("count", infantCount);
                // Infants are labelled LapInfant both here and in the passengers list, so the two
                // stay consistent.
                passengerCountInfant.put("type", "LapInfant");
                infant_passenger_pricing.put("passenger_count", passengerCountInfant);
                passenger_pricing.put(infant_passenger_pricing);
                passengerAmt = passengerAmt + (infantFare * infantCount);
            }


            JSONObject passengersObj = new JSONObject();
            JSONArray passengersArray = new JSONArray();

            if (passengerList != null) {
                for (int i = 0; i < passengerList.size(); i++) {
                    JSONObject passenger = new JSONObject();
                    // Passengers whose type code is not ADT, CHD or INF are left out of the
                    // passengers array.
                    if (passengerList.get(i).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("ADT")) {
                        passenger.put("passenger_reference", passengerList.get(i).value.passengerKey);
                        passenger.put("passenger_type", "adult");
                        passengersArray.put(passenger);
                    } else if (passengerList.get(i).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("CHD")) {
                        passenger.put("passenger_reference", passengerList.get(i).value.passengerKey);
                        passenger.put("passenger_type", "child");
                        passengersArray.put(passenger);
                    } else if (passengerList.get(i).value.passengerTypeCode.toUpperCase().equalsIgnoreCase("INF")) {
                        passenger.put("passenger_reference", passengerList.get(i).value.passengerKey);
                        passenger.put("passenger_type", "LapInfant");
                        passengersArray.put(passenger);
                    }
                }
            }

            JSONObject slicesObj = new JSONObject();
            JSONArray slicesArray = new JSONArray();
            JSONObject segmentsObj = new JSONObject();
            JSONArray segmentsArray = new JSONArray();

            if (journeys != null) {
                for (int i = 0; i < journeys.size(); i++) {
                    // One segment entry is added per segment across all journeys, and all of them
                    // go into a single slice.
                    for (int j = 0; j < journeys.get(i).segments.size(); j++) {
                        JSONObject segment = new JSONObject();
                        String cabinName;
                        // The switch reads the productClass of the first fare of each segment
                        // only.
                        switch (journeys.get(i).segments.get(j).fares.get(0).productClass) {
                            case "EL":
                                cabinName = "economy_class";
                                break;
                            case "EV":
                                cabinName = "economy_class";
                                break;
                            case "EE":
                                cabinName = "business_class";
                                break;
                            case "BU":
                                cabinName = "first_class";
                                break;
                        }
                        segment.put("origin_airport", journeys.get(i).segments.get(j).designator.origin);
                        segment.put("destination_airport", journeys.get(i).segments.get(j).designator.destination);
                        segment.put("departure_date_time", journeys.get(i).segments.get(j).designator.departure);
                        segment.put("arrival_date_time", journeys.get(i).segments.get(j).designator.arrival);
                        segment.put("flight_number", journeys.get(i).segments.get(j).identifier.identifier);
                        segment.put("validating_carrier_code", journeys.get(i).segments.get(j).identifier.carrierCode);
                        // fare_class and fareBrand are fixed values, whatever the segment's
                        // product class.
                        segment.put("fare_class", "Premium Economy");
                        segment.put("fareBrand", "extra");
                        segmentsArray.put(segment);
                    }
                }
            }

            slicesObj.put("segments", segmentsArray);
            slicesObj.put("fareBrand", "extra");
            slicesArray.put(slicesObj);

            JSONObject itineraryObj = new JSONObject();
            JSONArray itineraryArray = new JSONArray();

            itineraryObj.put("ancillaries", ancillaryArray);


            itineraryObj.put("currency", Utils.currency);
            itineraryObj.put("passenger_pricing", passenger_pricing);
            itineraryObj.put("passengers", passengersArray);
            itineraryObj.put("slices", slicesArray);
            String passengerAmount1 = Utils.showPrice(String.valueOf(passengerAmt));
            if (passengerAmount1.contains(",")) {
                // total_price is built from the raw float text, not from showPrice output. The
                // showPrice result only decides which branch runs, and both branches send the same
                // string.
                itineraryObj.put("total_price", String.valueOf(passengerAmt).replace(",", ""));
            } else {
                itineraryObj.put("total_price", String.valueOf(passengerAmt));
            }
            itineraryArray.put(itineraryObj);

            dfarObj.put("offer_ids", offer_IdArray);
            // The single itinerary object is sent; itineraryArray is never attached.
            dfarObj.put("itinerary", itineraryObj);

            reqObj.put("addHTSFeeRequest", addHTSFeeRequest);
            // The request body pairs the HTS fee part with the DGFAR contract part.
            reqObj.put("dfarContract", dfarObj);
        } catch (Exception e) {
            // A failure while building only gets logged, so reqObj may be partly filled or empty
            // when it is posted below.
            e.printStackTrace();
        }

        // The result arrives through listener, tagged "FlightSummary" and
        // "DGFAR_FeeToBooking_Api".
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, reqObj, "Post", PassangerDetailsActivity.this, listener, "FlightSummary", "DGFAR_FeeToBooking_Api");
    }

    /**
     * Bridge for page script. Only setSelectedOption is annotated, so it is the only method that
     * script can call. getSelectedOption is for Java callers.
     */
    public class WebAppInterface {
        private Context context;
        /**
         * Starts as an empty string, so reads before any script call return "" rather than null.
         */
        private String selectedOption="";

        public WebAppInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void setSelectedOption(String option) {
            this.selectedOption = option;
        }

        public String getSelectedOption() {
            return selectedOption;
        }
    }

    private void setupClevertap() {
    }

    private void setupClevertapFareSelected() {
    }

    private void setupClevertapFareSummary() {
    }

    private void setupClevertapFlightSearch() {
    }

    private void setupCleverTapUserProfile(String fiuuldate, String triptype, String source, String destination, String journeyclass, String dateofdep, String ercode, String fare, String depname) {
    }

    private void setupCleverTapUserProfileWithEmail(String fiuuldate, String triptype, String source, String destination, String journeyclass, String dateofdep, String ercode, String fare, String depname) {
    }
}
