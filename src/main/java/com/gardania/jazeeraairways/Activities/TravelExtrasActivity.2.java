package com.gardania.jazeeraairways.Activities;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.TravelExtrasAdapter;
import com.gardania.jazeeraairways.Models.BokingSession;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.FlightSeatLayout;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.Models.TravelExtrasModel;
import com.gardania.jazeeraairways.Models.TripsDetailModel;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TravelExtrasActivity extends BaseActivity implements TravelExtrasAdapter.onClickOfLayoutListener {
    /**
     * Shadowed inside addTripAddProductsFromApi by the loop variable of the same name, so
     * passenger.key there reads the booking passenger, not this string.
     */
    private String passenger = "";
    private String productClass = "";
    private String previousScreen;
    private APIClientListener listener;
    private MealsModel bookingData;
    private List<SsrAvailabilityv2.JourneySSr> journeySSrs;
    public boolean fromCheckIn;
    int extraSeats;

    private void addTripAddProductsFromApi() {
        try {
            if (Utils.getOrderForTripAddProductsResponseModel != null && !Utils.getOrderForTripAddProductsResponseModel.isEmpty()) {

                for (int i = 0; i < Utils.getOrderForTripAddProductsResponseModel.size(); i++) {
                    // An order counts only if it has a status other than "cancelled" (any case)
                    // and at least one product; orders with null or empty status are skipped.
                    if (Utils.getOrderForTripAddProductsResponseModel.get(i).status != null && !Utils.getOrderForTripAddProductsResponseModel.get(i).status.isEmpty() && !Utils.getOrderForTripAddProductsResponseModel.get(i).status.toLowerCase().equalsIgnoreCase("cancelled") && Utils.getOrderForTripAddProductsResponseModel.get(i).products != null && !Utils.getOrderForTripAddProductsResponseModel.get(i).products.isEmpty()) {
                        for (int j = 0; j < Utils.getOrderForTripAddProductsResponseModel.get(i).products.size(); j++) {
                            if (Utils.tripAddSettingDetailsResponseModel != null && Utils.tripAddSettingDetailsResponseModel.response != null && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings != null && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData != null && !Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.isEmpty()) {
                                for (int k = 0; k < Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.size(); k++) {
                                    // Products are matched to settings by category, and only when
                                    // coming from check-in or a modify-flight screen; on any other
                                    // path nothing is added to Utils.tripAddProductList.
                                    if (Utils.getOrderForTripAddProductsResponseModel.get(i).products.get(j).category.equalsIgnoreCase(Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(k).category) && (fromCheckIn || "ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen))) {

                                        if (bookingData != null && bookingData.data != null && bookingData.data.booking.passengers != null) {
                                            // Reset per setting entry, so each matched category
                                            // and settings row adds at most one model, taken from
                                            // the first passenger with a matching fee code.
                                            boolean isAdded = false;
                                            for (Booking.Passenger passenger : bookingData.data.booking.passengers) {

                                                if (Utils.getOrderForTripAddProductsResponseModel.get(i).products.get(j).pricingType.equalsIgnoreCase("PASSENGER")) {
                                                    ArrayList<TripsDetailModel> checkPasslist = new ArrayList<>();
                                                    boolean isCheckedIn = false;
                                                    //Checking only checked in Passenger in Passenger List to display pax list
                                                    if (SingeltonClass.Instance().getPasslist() != null && !SingeltonClass.Instance().getPasslist().isEmpty()) {
                                                        for (TripsDetailModel checkInPass : SingeltonClass.Instance().getPasslist()) {
                                                            if (passenger.key.equalsIgnoreCase(checkInPass.getPasskey())) {
                                                                isCheckedIn = true;
                                                            }
                                                        }
                                                    }

                                                    // From check-in, passenger-priced products are
                                                    // offered only when this passenger's key appears in
                                                    // the checked-in list; other pricing types ignore
                                                    // check-in state.
                                                    if (fromCheckIn && !isCheckedIn)
                                                        continue;

                                                }

                                                if (passenger.value != null && passenger.value.fees != null && !passenger.value.fees.isEmpty()) {
                                                    for (Booking.Services fees : passenger.value.fees) {
                                                        // Fee codes are compared case-insensitively against
                                                        // the setting's ssrFeecode; the inner break plus
                                                        // isAdded stops further passengers from adding the
                                                        // same product again.
                                                        if (fees.code != null && !fees.code.isEmpty() && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(k).ssrFeecode.equalsIgnoreCase(fees.code) && !isAdded) {
                                                            TravelExtrasModel model = new TravelExtrasModel();
                                                            model.setSsrname(Utils.getOrderForTripAddProductsResponseModel.get(i).products.get(j).name);
                                                            model.iconUrl = Utils.getOrderForTripAddProductsResponseModel.get(i).products.get(j).iconURL;
                                                            model.isTripAddProduct = true;
                                                            model.setSsrcode(Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(k).ssrFeecode);
                                                            model.pricingType = Utils.getOrderForTripAddProductsResponseModel.get(i).products.get(j).pricingType;
                                                            model.productCategory = Utils.getOrderForTripAddProductsResponseModel.get(i).products.get(j).category;
                                                            Utils.tripAddProductList.add(model);
                                                            isAdded = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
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

    private List<String> autoSellSsrKeysList;

    private void getMealsItemsApi() {
        try {
            String url = CONSTATNTS.getMealsItems;
            // The platform name is appended straight onto the endpoint, so
            // CONSTATNTS.getMealsItems must already end where that value belongs.
            url = url + "Android";
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(
                    url,
                    null,
                    "Get",
                    this,
                    listener,
                    "TravelExtrasActivity",
                    "GetMealsItemsApi");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void callGetOrderApi(String orderId) {
        try {
            // orderId is concatenated without encoding, so it must not contain characters that
            // need escaping in a query string.
            String url = CONSTATNTS.getOrderApiForTripAdd + "?order_id=" + orderId;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(
                    url,
                    null,
                    "GET",
                    this,
                    listener,
                    "TravelExtrasActivity",
                    "getOrderApiForTripAdd"
            );
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void tripAddSettingDetailsApi() {
        try {
            String url = CONSTATNTS.tripAddSettingDetails;

            APIRequestResponse.Instance().getPostAPIJSONObjectResp(
                    url,
                    null,
                    "Get",
                    this,
                    listener,
                    "TravelExtrasActivity",
                    "TripAddSettingDetails"
            );
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void callCreateBundleOffersApi() {
        try {
            String language = "";
            if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                language = Utils.languagelocale;
            } else if (Utils.devicelocale != null && !Utils.devicelocale.isEmpty()) {
                language = Utils.devicelocale;
            }
            // Bundle offers are requested only when trip-add is enabled and at least one bundle ID
            // is present; null or empty IDs are skipped individually.
            if (Utils.tripAddSettingDetailsResponseModel != null && Utils.tripAddSettingDetailsResponseModel.response != null && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings != null && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.bundleID != null && !Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.bundleID.isEmpty() && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.tripaddenabled) {
                // One POST is sent per bundle ID, each tagged "CreateBundleOffer", so the listener
                // may receive several responses in any order.
                for (int i = 0; i < Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.bundleID.size(); i++) {
                    if (Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.bundleID.get(i) != null && !Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.bundleID.get(i).isEmpty()) {
                        // Language prefers the app locale, then the device locale, and is sent as
                        // an empty value when neither is set.
                        String url = CONSTATNTS.createBundleOffer + Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.bundleID.get(i) + "&language=" + language;

                        APIRequestResponse.Instance().getPostAPIJSONObjectResp(
                                url,
                                null,
                                "POST",
                                this,
                                listener,
                                "TravelExtrasScreen",
                                "CreateBundleOffer"
                        );
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private List<FlightSeatLayout.Unit> getUnits(String jsonData) {
        List<FlightSeatLayout.Unit> units = new ArrayList<>();
        try {
            FlightSeatLayout flightSeatLayout = new Gson().fromJson(jsonData, FlightSeatLayout.class);

            // Takes the fare class from the session segment whose key equals the first segment of
            // the first booked journey; this throws before the null checks below if bookingData is
            // null.
            for (BokingSession.Journeys journey : BokingSession.getInstance().getJourneys()) {
                for (BokingSession.Segments segment : journey.getSegments()) {
                    if (segment.getSegmentKey().equals(bookingData.data.booking.journeys.get(0).segments.get(0).segmentKey))
                        productClass = segment.getFareClass();
                }
            }

            // When the booking has fares, its productClass overrides the session fare class, so
            // the booking data wins where both exist.
            if(bookingData != null && bookingData.data != null && bookingData.data.booking != null && bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                for(Journeys journeys : bookingData.data.booking.journeys) {
                    for(Journeys.segments segment : journeys.segments) {
                        if(segment.segmentKey.equalsIgnoreCase(bookingData.data.booking.journeys.get(0).segments.get(0).segmentKey)) {
                            if(segment.fares != null) {
                                productClass = segment.fares.get(0).productClass;
                            }
                        }
                    }
                }
            }

            // Only "BU" selects the business compartment; every other class, including an empty
            // one, reads the economy compartment of the first data entry.
            if (productClass.equals("BU")) {
                units = flightSeatLayout.getData()[0].getSeatMap().getDecks().getDeck().getCompartments().getCompartmentBusiness().getUnits();
            } else {
                units = flightSeatLayout.getData()[0].getSeatMap().getDecks().getDeck().getCompartments().getCompartmentEconomy().getUnits();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return units;
    }

    private void findOTSSelectedPassenger() {
        try {
            // Runs only when extra seats were bought and not from the modify-departure screen.
            if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && extraSeats > 0) {
                List<String> infantList = new ArrayList<>();
                // For each OTS passenger, the owning passenger is found by checking whether the
                // OTS name text contains that passenger's "FIRST LAST" in upper case; if several
                // match, the last one wins.
                for (Booking.Passenger infant : bookingData.data.booking.passengers) {
                    if (infant.value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                        Booking.Passenger curTrialPax = null;
                        for (Booking.Passenger curPax : bookingData.data.booking.passengers) {
                            // Throws for a passenger missing a first or last name, which ends the
                            // whole method without selling anything.
                            String curPaxName = curPax.value.name.first.toUpperCase() + " " + curPax.value.name.last.toUpperCase();
                            if (!curPax.value.passengerTypeCode.equalsIgnoreCase("OTS") && infant.value.name.toString().toUpperCase().contains(curPaxName)) {
                                curTrialPax = curPax;
                            }
                        }
                        if (curTrialPax != null)
                            infantList.add(curTrialPax.key);
                    }
                }

                autoSellSsrKeysList = new ArrayList<>();
                if (journeySSrs != null && journeySSrs.size() > 0) {
                    for (int i = 0; i < journeySSrs.size(); i++)
                        for (int j = 0; j < journeySSrs.get(i).ssrs.size(); j++) {
                            SsrAvailabilityv2.Meals singleSsr = journeySSrs.get(i).ssrs.get(j);
                            // An SSR counts as an extra seat if either its code or its nest is
                            // "EXST".
                            if ((singleSsr.ssrCode != null && singleSsr.ssrCode.equalsIgnoreCase("EXST")) || (singleSsr.nest != null && singleSsr.nest.equalsIgnoreCase("EXST")))
                                for (SsrAvailabilityv2.PassengersAvailability passAvailability : singleSsr.passengersAvailability) {
                                    if (infantList.contains(passAvailability.value.passengerKey)) {
                                        String curSsrKey = passAvailability.value.ssrKey;
                                        // Duplicate keys are dropped so each SSR key is sold once
                                        // even when it shows up in several journeys.
                                        if (!autoSellSsrKeysList.contains(curSsrKey))
                                            autoSellSsrKeysList.add(curSsrKey);
                                    }
                                }
                        }
                }

                if (autoSellSsrKeysList != null && autoSellSsrKeysList.size() > 0)
                    callAPIForSellingSsrs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getAvailableSeats(String segmentKey) {
        try {
            String url = "https://api.airline.example/api/jz/v2/SeatsAvailabilityBySegment?segmentkey=" + segmentKey;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(
                    url,
                    null,
                    "Get",
                    this,
                    listener,
                    "TravelExtrasScreen",
                    "SeatLayout");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callAPIForSellingSsrs() {
        String url = CONSTATNTS.SELL_SSRS;
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();

        for (int i = 0; i < autoSellSsrKeysList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ssRkey", autoSellSsrKeysList.get(i));
                // Each key is sold with count "1", sent as a string.
                jsonObject.put("count", "1");
                jsonObject.put("note", "");
                jsonObject.put("forceWaveOnSell", false);
                jsonObject.put("currencyCode", Utils.currency);
                array.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The shared array is attached again on each pass; the last put leaves "requests"
            // holding every entry added so far.
            try {
                object.put("requests", array);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // An empty array means nothing to sell, so neither the dialog nor the request appears.
        if (array.length() > 0) {
            displayDialog(this);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(
                    url,
                    object,
                    "POST",
                    this,
                    listener,
                    "TravelExtrasScreen",
                    "SellEXST");
        }
    }

}
