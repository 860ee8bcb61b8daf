package com.gardania.jazeeraairways.Activities;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.CFARRequestModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/**
 * Screen class; the only behaviour here is building and posting the CFAR offer request. The posted
 * body is filled only when the "spclFareCheck" intent extra is present.
 */
public class PassangerDetailsActivity extends BaseActivity {

    private APIClientListener listener;
    private final String passenger;

    // Builds the CFAR offer request from the booking and its passenger fare breakdown, then posts it.
    private void callCreateCFARApiCall() {
        try {
            String url = CONSTATNTS.CREATE_CGFAR_OFFER;
            JSONObject obj = new JSONObject();
            CFARRequestModel cfarRequestModel = new CFARRequestModel();

            // Passenger counts default to 0 when they are absent. A 0 count still sends that
            // type's individual price but adds nothing to the total.
            SharedPreferences prefs = getSharedPreferences("MYpref", MODE_PRIVATE);

            int adultCount = prefs.getInt("adultcount", 0);
            int childCount = prefs.getInt("childcount", 0);
            int infantCount = prefs.getInt("infantcount", 0);
            Map<String, Float> prices = new LinkedHashMap<>();
            MealsModel mealsModel = null;
            if (getIntent().getStringExtra("spclFareCheck") != null) {
                mealsModel = new Gson().fromJson(getIntent().getStringExtra("spclFareCheck"), MealsModel.class);
                int segmentflag = mealsModel.data.booking.journeys.size();
                float adultTotalCharges = 0.0f, childTotalCharges = 0.0f, infantTotalCharges = 0.0f;
                float infantTaxes1 = 0.0f, infantTaxes2 = 0.0f, infantTaxes3 = 0.0f, infantTaxes4 = 0.0f;
                float infantTaxes5 = 0.0f, infantTaxes6 = 0.0f, infantTaxes7 = 0.0f, infantTaxes8 = 0.0f;
                if (mealsModel != null) {
                    int inftcount1 = 0;
                    try {
                        if (mealsModel.data.booking.breakdown.passengerTotals.infant != null) {
                            for (int i = 0; i < mealsModel.data.booking.breakdown.passengerTotals.infant.charges.size(); i++) {
                                if (mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(i).code.equalsIgnoreCase("INFT")) {
                                    inftcount1 += 1;
                                }
                            }
                            // INFT charges per journey; the first ones belong to the first journey
                            inftcount1 = inftcount1 / segmentflag;
                            int inft2 = 0;
                            for (int k = 0; k < mealsModel.data.booking.breakdown.passengerTotals.infant.charges.size(); k++) {
                                if (mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).code != null && mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).code.equalsIgnoreCase("INFT")) {
                                    inft2 += 1;
                                    // Non-INFT charges are split by the running INFT count. A
                                    // charge seen before the (inftcount1 + 1)th INFT is assigned
                                    // to the first journey. This relies on the charges list being
                                    // ordered journey by journey.
                                    if (inft2 <= inftcount1) {
                                        infantTaxes1 = infantTaxes1 + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                                    } else {
                                        infantTaxes2 = infantTaxes2 + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                                    }
                                } else if (mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).type != null && !mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).code.equalsIgnoreCase("K3") && !mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).type.equalsIgnoreCase("PromotionDiscount") && !mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).type.equalsIgnoreCase("7")) {
                                    if (inft2 <= inftcount1) {
                                        infantTaxes3 = infantTaxes3 + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                                    } else {
                                        infantTaxes4 = infantTaxes4 + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                                    }
                                } else if (mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).type != null && mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).code.equalsIgnoreCase("K3")) {
                                    if (inft2 <= inftcount1) {
                                        infantTaxes5 = infantTaxes5 + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                                    } else {
                                        infantTaxes6 = infantTaxes6 + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                                    }
                                } else if (mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).type != null && mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).code.equalsIgnoreCase("PromotionDiscount")) {
                                    if (!(Utils.tokenRoleCode == null || Utils.tokenRoleCode.isEmpty())) {
                                        if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                            if (inft2 <= inftcount1) {
                                                infantTaxes7 = infantTaxes7 + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                                            } else {
                                                infantTaxes8 = infantTaxes8 + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                                            }
                                        }
                                    } else {
                                        if (inft2 <= inftcount1) {
                                            infantTaxes7 = infantTaxes7 + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                                        } else {
                                            infantTaxes8 = infantTaxes8 + mealsModel.data.booking.breakdown.passengerTotals.infant.charges.get(k).amount;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // If journeys is null, this throws, the catch runs, and the infant price
                        // stays 0.
                        if (mealsModel.data.booking.journeys.size() > 1) {
                            float infantCombPromoRemInft = 0f;
                            // With more than one journey, both journey groups are combined before
                            // dividing. For example, buckets 1/3/5 = 10/20/5 with 7 = 3, and 2/4/6
                            // = 10/20/5 with 8 = 3, give 64. With inftcount1 = 2, that is 32 per
                            // infant.
                            float infantCombTotalRem = (infantTaxes1 + infantTaxes3 + infantTaxes5 - infantTaxes7) + (infantTaxes2 + infantTaxes4 + infantTaxes6 - infantTaxes8);
                            // A total of zero or below leaves the infant price at 0, so no infant
                            // entry is added to the prices map later. When inftcount1 is 0, float
                            // division gives Infinity or NaN; it does not throw.
                            if (infantCombTotalRem > 0f) {
                                infantCombPromoRemInft = infantCombTotalRem / inftcount1;
                            }
                            infantTotalCharges = infantCombPromoRemInft;
                        } else {
                            float infantCombPromoRemInft = 0f;
                            float infantCombTotalRem = infantTaxes1 + infantTaxes3 + infantTaxes5 - infantTaxes7;
                            if (infantCombTotalRem > 0f) {
                                infantCombPromoRemInft = infantCombTotalRem / inftcount1;
                            }
                            infantTotalCharges = infantCombPromoRemInft;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        infantTotalCharges = 0f;
                    }
                    try {
                        if (mealsModel.data.booking.journeys != null) {
                            for (Journeys journeys1 : mealsModel.data.booking.journeys) {
                                for (Journeys.segments segments1 : journeys1.segments) {
                                    for (Journeys.fares fares1 : segments1.fares) {
                                        for (Journeys.passengerFares passengerFares : fares1.passengerFares) {
                                            // A null passengerType throws here and ends the whole
                                            // summing loop through the catch below.
                                            if (passengerFares.passengerType.equalsIgnoreCase("ADT")) {
                                                if (passengerFares.serviceCharges.size() > 0) {
                                                    for (Journeys.serviceCharges serviceCharges2 : passengerFares.serviceCharges) {
                                                        // Only charges with a non-empty type and amount
                                                        // count towards the price. Types PromotionDiscount,
                                                        // Discount, "7" and "1" are excluded. Amounts are
                                                        // summed over every journey, segment and fare. A
                                                        // non-numeric amount throws, and the catch stops all
                                                        // further summing for every passenger type.
                                                        if (serviceCharges2.type != null && !serviceCharges2.type.isEmpty() && serviceCharges2.amount != null && !serviceCharges2.amount.isEmpty() && !serviceCharges2.type.equalsIgnoreCase("PromotionDiscount") && !serviceCharges2.type.equalsIgnoreCase("Discount") && !serviceCharges2.type.equalsIgnoreCase("7") && !serviceCharges2.type.equalsIgnoreCase("1")) {
                                                            adultTotalCharges += Float.valueOf(serviceCharges2.amount);
                                                        }
                                                    }
                                                }
                                            } else if (passengerFares.passengerType.equalsIgnoreCase("CHD")) {
                                                for (Journeys.serviceCharges serviceCharges : passengerFares.serviceCharges) {
                                                    if (serviceCharges.type != null && !serviceCharges.type.isEmpty() && serviceCharges.amount != null && !serviceCharges.amount.isEmpty() && !serviceCharges.type.equalsIgnoreCase("PromotionDiscount") && !serviceCharges.type.equalsIgnoreCase("Discount") && !serviceCharges.type.equalsIgnoreCase("7") && !serviceCharges.type.equalsIgnoreCase("1")) {
                                                        childTotalCharges += Float.valueOf(serviceCharges.amount);
                                                    }
                                                }
                                            } else if (passengerFares.passengerType.equalsIgnoreCase("OTS")) {
                                                // OTS charges are parsed but never added to any
                                                // total. They still throw on a non-numeric amount.
                                                for (Journeys.serviceCharges serviceCharges3 : passengerFares.serviceCharges) {
                                                    if (serviceCharges3.type != null && !serviceCharges3.type.isEmpty() && serviceCharges3.amount != null && !serviceCharges3.amount.isEmpty() && !serviceCharges3.type.equalsIgnoreCase("PromotionDiscount") && !serviceCharges3.type.equalsIgnoreCase("Discount") && !serviceCharges3.type.equalsIgnoreCase("7") && !serviceCharges3.type.equalsIgnoreCase("1")) {
                                                        float otstotal = Float.valueOf(serviceCharges3.amount);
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
                }
                // Only types with a positive total become entries. LinkedHashMap keeps the order
                // adult, child, infant for the pricing list.
                if (adultTotalCharges > 0.0f) {
                    prices.put(getString(R.string.adult), adultTotalCharges);
                }
                if (childTotalCharges > 0.0f) {
                    prices.put(getString(R.string.child), childTotalCharges);
                }
                if (infantTotalCharges > 0.0f) {
                    prices.put(getString(R.string.infant), infantTotalCharges);
                }

                List<CFARRequestModel.PassengerPricing> passengerPricingListModel = new ArrayList<>();
                float selectedAncillaryTotalPrice = 0.0f;
                // The keys are localized labels, so they are matched back with the same string
                // resources. The total price is the per-type price times that type's stored count.
                // For example, 32.5 × 2 adults adds 65.
                for (Map.Entry<String, Float> price : prices.entrySet()) {
                    CFARRequestModel.PassengerPricing passengerPricing = cfarRequestModel.new PassengerPricing();
                    CFARRequestModel.PassengerCount passengerCount = cfarRequestModel.new PassengerCount();

                    // The Float is converted through its string form. For example, 32.5f becomes
                    // the double 32.5 rather than a widened binary value.
                    String price_text = price.getValue().toString();
                    String name = price.getKey().toString();
                    passengerPricing.individualPrice = Double.valueOf(price_text);
                    if (name.equalsIgnoreCase(getString(R.string.adult))) {
                        passengerCount.count = adultCount;
                        passengerCount.type = "adult";
                        selectedAncillaryTotalPrice = selectedAncillaryTotalPrice + (Float.valueOf(price_text) * adultCount);
                    } else if (name.equalsIgnoreCase(getString(R.string.child))) {
                        passengerCount.count = childCount;
                        passengerCount.type = "child";
                        selectedAncillaryTotalPrice = selectedAncillaryTotalPrice + (Float.valueOf(price_text) * childCount);
                    } else if (name.equalsIgnoreCase(getString(R.string.infant))) {
                        passengerCount.count = infantCount;
                        passengerCount.type = "LapInfant";
                        selectedAncillaryTotalPrice = selectedAncillaryTotalPrice + (Float.valueOf(price_text) * infantCount);
                    }

                    passengerPricing.passengerCount = passengerCount;
                    passengerPricingListModel.add(passengerPricing);
                }
                List<CFARRequestModel.Passenger> passengerListModel = new ArrayList<>();
                if (mealsModel.data.booking.passengers != null) {
                    for (Booking.Passenger passengers : mealsModel.data.booking.passengers) {
                        CFARRequestModel.Passenger passenger = cfarRequestModel.new Passenger();

                        // The entry is added even when the type code or key is missing, or when
                        // the type is neither ADT nor CHD. In those cases passengerReference or
                        // passengerType stays unset. A null value object throws, and the outer
                        // catch skips the post.
                        if (passengers.value.passengerTypeCode != null && !passengers.value.passengerTypeCode.isEmpty() && passengers.key != null && !passengers.key.isEmpty()) {
                            passenger.passengerReference = passengers.key;
                            if (passengers.value.passengerTypeCode.equalsIgnoreCase("ADT")) {
                                passenger.passengerType = "adult";
                            } else if (passengers.value.passengerTypeCode.equalsIgnoreCase("CHD")) {
                                passenger.passengerType = "child";
                            }
                        }
                        passengerListModel.add(passenger);
                    }
                }

                List<CFARRequestModel.Slice> sliceListModels = new ArrayList<>();
                if (mealsModel.data.booking.journeys != null) {
                    for (Journeys journeys : mealsModel.data.booking.journeys) {
                        CFARRequestModel.Slice sliceListModel = cfarRequestModel.new Slice();

                        List<CFARRequestModel.Segment> segmentListModels = new ArrayList<>();
                        if (journeys.segments != null) {
                            for (Journeys.segments segments : journeys.segments) {
                                // CHECK FARE CLASS

                                String cabincategory = "";
                                try {
                                    // The fare class comes from the first fare only. An empty
                                    // fares list or a null productClass throws, which leaves
                                    // cabincategory as "". Any other code maps to "Premium
                                    // Economy".
                                    switch (segments.fares.get(0).productClass) {
                                        case "BU":
                                            cabincategory = "Business";
                                            break;
                                        case "EL":
                                            cabincategory = "Economy Light";
                                            break;
                                        case "EV":
                                            cabincategory = "Economy Value";
                                            break;
                                        case "EE":
                                            cabincategory = "Economy Extra";
                                            break;
                                        default:
                                            cabincategory = "Premium Economy";
                                            break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                CFARRequestModel.Segment segmentListModel = cfarRequestModel.new Segment();

                                // A segment without a departure is still added, but with all of
                                // its fields unset. A null designator or identifier throws, and
                                // the outer catch skips the post.
                                if (segments.designator.departure != null) {
                                    segmentListModel.originAirport = segments.designator.origin;
                                    segmentListModel.destinationAirport = segments.designator.destination;
                                    segmentListModel.departureDateTime = segments.designator.departure;
                                    segmentListModel.arrivalDateTime = segments.designator.arrival;
                                    segmentListModel.flightNumber = segments.identifier.identifier;
                                    segmentListModel.validatingCarrierCode = segments.identifier.carrierCode;
                                    segmentListModel.fareClass = cabincategory;
                                    segmentListModel.fareBrand = "extra";
                                }
                                segmentListModels.add(segmentListModel);
                            }
                        }
                        sliceListModel.segments = segmentListModels;
                        sliceListModel.fareBrand = "extra";

                        sliceListModels.add(sliceListModel);
                    }
                }

                List<CFARRequestModel.Itinerary> itineraryListModel = new ArrayList<>();
                CFARRequestModel.Itinerary itinerary = cfarRequestModel.new Itinerary();
                itinerary.passengerPricing = passengerPricingListModel;
                itinerary.passengers = passengerListModel;
                itinerary.slices = sliceListModels;
                // The total is sent as a string, for example "65.0", while the per-passenger
                // prices are sent as numbers.
                itinerary.totalPrice = String.valueOf(selectedAncillaryTotalPrice);
                itinerary.currency = Utils.currency;

                itineraryListModel.add(itinerary);


                CFARRequestModel.Session session = cfarRequestModel.new Session();
                session.airlineUserID = "";
                // A non-empty app language takes priority over the device locale. If both are
                // missing, language stays unset.
                if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                    session.language = Utils.languagelocale;
                } else if (Utils.devicelocale != null) {
                    session.language = Utils.devicelocale;
                }
                session.pointOfSale = CONSTATNTS.deviceLocation;

                CFARRequestModel.Cfar cfar = cfarRequestModel.new Cfar();
                cfar.itinerary = itineraryListModel;
                cfar.requestType = "ancillary";

                cfarRequestModel.session = session;
                cfarRequestModel.cfar = cfar;

                Gson gson = new Gson();
                String cfarRequestModelStrfy = gson.toJson(cfarRequestModel);
                // The model is serialised with Gson and re-parsed so the API client receives a
                // JSONObject. Gson omits null fields by default, so unset fields do not appear in
                // the body.
                obj = new JSONObject(cfarRequestModelStrfy);
            }
            // This call runs even when no "spclFareCheck" extra exists. In that case it posts the
            // empty JSONObject created at the top of the method. Any exception thrown while
            // building the request skips the post entirely.
            APIRequestResponse.Instance().getJsonArrayResponse(url, obj, "Post", this, this.listener, "PassengerDetailsActivity", "CFAR_Api");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
