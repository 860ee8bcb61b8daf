package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Models.FSFareValue;
import com.gardania.jazeeraairways.Models.FSFares;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.FlightsParseData;
import com.gardania.jazeeraairways.Models.PassengerFares;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.AppStrings;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class FlightSearchResultsActivity extends BaseActivity implements HorizontalDatesAdapter.onClickOfLayoutListener {

    private String fromStation, toStation, startDate, endDate, tripType, lfRespFrmJrny, flightSelectionType, promoCode, jsonResp;
    public String previousScrenn;
    private String fromStation2, toStation2;
    private int adultCount, duoSeatCount, childCount, infantcount, unaccompaniedminorcount;
    private APIClientListener listener;
    private ArrayList<FlightFareDataModel> selectedFlightList = new ArrayList<>();
    private String totalAmount = "";
    private int prevPostion;
    private boolean isFirstJrnytSelected;
    private FlightsParseData flightsParseData = new FlightsParseData();
    public ArrayList<FlightFareDataModel> modifyList = new ArrayList<>();
    int secondJrnyPos = 0;
    /**
     * Built at field initialization, before any flag or the analytics field is assigned, so it
     * gets false for isFirstJrnytSelected and whatever mFirebaseAnalytics holds at that moment;
     * changing either field later is not seen by this adapter through these arguments.
     */
    HorizontalDatesAdapter horizontalDatesAdapter = new HorizontalDatesAdapter(this, this, new ArrayList<>(), isFirstJrnytSelected,mFirebaseAnalytics);

    private void getBaggageAllowance2(int secondJrnyPos, String date) {
        try {
            // Earlier baggage results are cleared and the stored baggage price is reset to empty
            // before the new request, so a stale price from the previous sector is never shown
            // while this one loads.
            if (Utils.getPurChaseBaggageResponse != null && Utils.getPurChaseBaggageResponse.size() > 0) {
                Utils.getPurChaseBaggageResponse.clear();
            }
            SingeltonClass.Instance().setBaggagePrice("");
            String FromSectorforBaggage = "";
            String ToSectorforBaggage = "";
            // Round trip with the first journey already chosen means baggage is looked up for the
            // return leg, so the stations are swapped: from becomes toStation and to becomes
            // fromStation.
            if ("RoundTrip".equalsIgnoreCase(tripType)) {
                if (isFirstJrnytSelected) {
                    FromSectorforBaggage = toStation;
                    ToSectorforBaggage = fromStation;
                } else {
                    FromSectorforBaggage = fromStation;
                    ToSectorforBaggage = toStation;
                }
            } else if ("MultiTrip".equalsIgnoreCase(tripType)) {
                // Multi trip with the first journey already chosen uses the second sector's
                // stations instead of swapping, because the second leg is a separate city pair.
                if (isFirstJrnytSelected) {
                    FromSectorforBaggage = fromStation2;
                    ToSectorforBaggage = toStation2;
                } else {
                    FromSectorforBaggage = fromStation;
                    ToSectorforBaggage = toStation;
                }
            } else {
                FromSectorforBaggage = fromStation;
                ToSectorforBaggage = toStation;
            }
            // Stored on the field so the "baggageAllowance2" response handler can tell which
            // second-journey row the result belongs to.
            this.secondJrnyPos = secondJrnyPos;
            // Query values are appended without URL encoding; station codes and the date must
            // already be safe in a query string.
            String mURL = CONSTATNTS.GET_PURCHASEBAGGAGE + "?OriginStation=" + FromSectorforBaggage + "&DestinationStation=" + ToSectorforBaggage + "&date=" + date;
            APIRequestResponse.Instance().getJsonArrayResponse(mURL, null, "GET", FlightSearchResultsActivity.this, listener, "FlightSearch", "baggageAllowance2");
            // The dialog is shown after the request is queued; the response handler is expected to
            // dismiss it.
            displayDialog(FlightSearchResultsActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the fare type screen for the chosen flight. One way opens it for a result; a change
     * coming from the flight summary replaces a leg in modifyList and closes this screen; any
     * other multi-leg case stores the first-journey fares and opens it for a result.
     */
    private void getFirstJrnySelNavigation(List<FSFares> fareAvaliable, FlightFareDataModel flightFareDataModel, String price) {
        try {
            if ("OneWay".equalsIgnoreCase(tripType)) {
                // Nothing opens when no fares are available, so a tap on a sold-out flight does
                // nothing.
                if (fareAvaliable != null && fareAvaliable.size() > 0) {
                    Intent intent = new Intent(FlightSearchResultsActivity.this, FareTypeActivity.class);
                    List<FSFareValue> fareAvaliable1 = SingeltonClass.Instance().getFrstJurnyFare();
                    // Falls back to the fares parsed on this screen when no first-journey fares
                    // were stored earlier.
                    if (fareAvaliable1 == null) {
                        fareAvaliable1 = flightsParseData.getFareAvaliable();
                    }
                    SingeltonClass.Instance().setFareAvailableList(fareAvaliable1);
                    intent.putExtra("selectedFlight", new Gson().toJson(flightFareDataModel));
                    intent.putExtra("journey", 1);
                    intent.putExtra("selectedFlightsList", selectedFlightList);
                    intent.putExtra("totalAmount", totalAmount);
                    intent.putExtra("currencyCode", Utils.currency);
                    intent.putExtra("fromSector", fromStation);
                    intent.putExtra("toSector", toStation);
                    intent.putExtra("type", flightSelectionType);
                    intent.putExtra("fragmentType", tripType);
                    intent.putExtra("startDate", startDate);
                    intent.putExtra("adultcount", adultCount);
                    intent.putExtra("duoseatcount", duoSeatCount);
                    intent.putExtra("childcount", childCount);
                    intent.putExtra("infantcount", infantcount);
                    intent.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
                    // Passenger counts are also written to the "MYpref" preferences so later
                    // screens can read them without these extras; apply() writes in the
                    // background.
                    SharedPreferences sharedpreferences = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putInt("adultcount", adultCount);
                    editor.putInt("duoseatcount", duoSeatCount);
                    editor.putInt("childcount", childCount);
                    editor.putInt("infantcount", infantcount);
                    editor.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                    editor.apply();
                    // The full search response goes through the singleton, not the intent, which
                    // keeps the intent small when the response is large.
                    SingeltonClass.Instance().setFlightResultslargeData(jsonResp);
                    intent.putExtra("previousScreen", previousScrenn);
                    intent.putExtra("promocode", promoCode);
                    intent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                    intent.putExtra("endDate", endDate);
                    intent.putExtra("baggagePrice", price);
                    // Request code 1 lets onActivityResult match the return from the fare type
                    // screen.
                    startActivityForResult(intent, 1);
                }
            } else {
                if ("FlightSummary".equalsIgnoreCase(previousScrenn)) {
                    // prevPostion 0 replaces the outbound leg and -1 replaces the return leg. Any
                    // other value leaves modifyList unchanged. remove needs the list to already
                    // hold the index, or it throws and the outer catch swallows it, so nothing
                    // opens.
                    if (prevPostion == 0) {
                        modifyList.remove(0);
                        modifyList.add(0, flightFareDataModel);
                    } else if (prevPostion == -1) {
                        modifyList.remove(1);
                        modifyList.add(1, flightFareDataModel);
                    }
                    Intent intent = new Intent(FlightSearchResultsActivity.this, FareTypeActivity.class);
                    // Unlike the one-way branch there is no fallback here, so a null first-journey
                    // fare list is passed on as null.
                    List<FSFareValue> fareAvaliable1 = SingeltonClass.Instance().getFrstJurnyFare();
                    SingeltonClass.Instance().setFareAvailableList(fareAvaliable1);
                    intent.putExtra("selectedFlight", new Gson().toJson(flightFareDataModel));
                    intent.putExtra("journey", 1);
                    intent.putExtra("selectedFlightsList", modifyList);
                    intent.putExtra("totalAmount", totalAmount);
                    intent.putExtra("currencyCode", Utils.currency);
                    intent.putExtra("fromSector", fromStation);
                    intent.putExtra("toSector", toStation);
                    intent.putExtra("type", flightSelectionType);
                    intent.putExtra("fragmentType", tripType);
                    intent.putExtra("startDate", startDate);
                    intent.putExtra("endDate", endDate);
                    SingeltonClass.Instance().setFlightResultslargeData(jsonResp);
                    intent.putExtra("lowfarejsonresponse", lfRespFrmJrny);
                    intent.putExtra("adultcount", adultCount);
                    intent.putExtra("duoseatcount", duoSeatCount);
                    intent.putExtra("childcount", childCount);
                    intent.putExtra("infantcount", infantcount);
                    intent.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
                    SharedPreferences sharedpreferences = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putInt("adultcount", adultCount);
                    editor.putInt("duoseatcount", duoSeatCount);
                    editor.putInt("childcount", childCount);
                    editor.putInt("infantcount", infantcount);
                    editor.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                    editor.apply();
                    intent.putExtra("promocode", promoCode);
                    intent.putExtra("previousScreen", previousScrenn);
                    intent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                    intent.putExtra("baggagePrice", price);
                    // Started without a result code and this screen is finished, so the user
                    // returns to the summary flow rather than back to this list.
                    startActivity(intent);
                    finish();
                } else {
                    try {
                        if (fareAvaliable != null && fareAvaliable.size() > 0) {
                            Intent intent = new Intent(FlightSearchResultsActivity.this, FareTypeActivity.class);
                            List<FSFareValue> fareAvaliable1 = flightsParseData.getFareAvaliable();
                            // Saved as the first-journey fares so that choosing the second leg can
                            // restore them for the fare screen.
                            SingeltonClass.Instance().setFrstJurnyFare(fareAvaliable1);
                            SingeltonClass.Instance().setFareAvailableList(fareAvaliable1);
                            intent.putExtra("selectedFlight", new Gson().toJson(flightFareDataModel));
                            intent.putExtra("selectedFlightsList", selectedFlightList);
                            intent.putExtra("journey", 1);
                            intent.putExtra("fromSector", fromStation);
                            intent.putExtra("toSector", toStation);
                            intent.putExtra("fragmentType", tripType);
                            intent.putExtra("startDate", startDate);
                            intent.putExtra("endDate", endDate);
                            intent.putExtra("adultcount", adultCount);
                            intent.putExtra("duoseatcount", duoSeatCount);
                            intent.putExtra("childcount", childCount);
                            intent.putExtra("infantcount", infantcount);
                            intent.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
                            SharedPreferences sharedpreferences = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putInt("adultcount", adultCount);
                            editor.putInt("duoseatcount", duoSeatCount);
                            editor.putInt("childcount", childCount);
                            editor.putInt("infantcount", infantcount);
                            editor.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                            editor.apply();
                            intent.putExtra("previousScreen", previousScrenn);
                            intent.putExtra("promocode", promoCode);
                            intent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                            SingeltonClass.Instance().setFlightResultslargeData(jsonResp);
                            intent.putExtra("baggagePrice", price);
                            startActivityForResult(intent, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*-************ GTM Impressions on Book Flight impressions update ************-*/
    private void setUpFlightImpression(List<FlightFareDataModel> modifyList) {
        ArrayList<Bundle> list = new ArrayList<>();
        new FlightFareDataModel();
        Utils.e("setUpFlightImpression", "setUpFlightImpression:list--> " + modifyList.toString());
        for (int i = 0; i < modifyList.size(); i++) {
            FlightFareDataModel item = modifyList.get(i);
            List<FSSegmentsBO> segmentsBOS = item.getSegmentsArray();
            String code = "";
            if (segmentsBOS != null && segmentsBOS.size() > 0) {
                // Flight codes are joined as carrier and number, separated by a comma and a
                // newline. For example two segments give "J9 101,\nJ9 202", and a flight with no
                // segments gives an empty string.
                for (int f = 0; f < segmentsBOS.size(); f++) {
                    FSSegmentsBO segmentsBO = segmentsBOS.get(f);
                    FSIdentifer identifer = segmentsBO.getIdentifierBO();
                    if (f == 0) {
                        code = code + identifer.getCarrierCode() + " " + identifer.getIdentifier();
                    } else {
                        code = code + ",\n" + identifer.getCarrierCode() + " " + identifer.getIdentifier();
                    }
                }
            }
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, code);
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, item.getOrigin() + "-" + item.getDestination());
            params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Economy");
            params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, SingeltonClass.Instance().getFirstproductclass() != null ? SingeltonClass.Instance().getFirstproductclass() : "");
            params.putString(FirebaseAnalytics.Param.ITEM_BRAND, "J9");
            // parseDouble throws when the fare is null or not numeric; nothing catches it here, so
            // one bad fare stops the whole event.
            params.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(item.getFare()));
            params.putString(FirebaseAnalytics.Param.CURRENCY, Utils.currency);
            params.putLong(FirebaseAnalytics.Param.INDEX, i);
            list.add(params);
        }

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("items", list);
        bundle.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
        bundle.putString("clientId", AppStrings.google_client_id);
        bundle.putString("previousScreenName", "Book Flight");
        bundle.putString("screenName", "Flight Selection");
        bundle.putString("deviceId", getDevIdShared());

        // Guest status needs both the "default" user name and logged out; a logged-in user with no
        // customer number sends no user fields at all.
        if (userNamebase.equals("default") && !loginstatusbase) {
            bundle.putString("userStatus", "guest");
            bundle.putString("userType", "guest");
        } else {
            if (customerNumBase != null && customerNumBase.length() > 0) {
                bundle.putString("userId", customerNumBase);
                bundle.putString("userStatus", "logged In");
                bundle.putString("userType", "member");
            }
        }
        mFirebaseAnalytics.logEvent("view_search_results", bundle);
    }

    /**
     * Records the chosen journey or journeys in GtmManager and logs a select_content event for
     * each. Element 0 fills the first or second journey slots depending on isFirstSelected, and
     * element 1, when present, always fills the first journey slots.
     */
    public void setUpFlightClick(List<FlightFareDataModel> list, boolean isFirstSelected) {
        try {
            if (list.size() > 0) {
                FlightFareDataModel item = list.get(0);

                if (isFirstSelected) {
                    GtmManager.Instance().setjry1depardate(item.getOriginfulldate());
                    GtmManager.Instance().setjry1destdate(item.getDestfulldate());
                    GtmManager.Instance().setfirstDepTime(item.getDepartTime());
                    GtmManager.Instance().setfirstdestTime(item.getArriveTime());
                    GtmManager.Instance().setfirstDepDay(item.getDepartDay());
                    GtmManager.Instance().setfirstDestDay(item.getArrivalDay());
                    GtmManager.Instance().setfirstorigin(item.getOrigin());
                    GtmManager.Instance().setfirstdestination(item.getDestination());
                    GtmManager.Instance().setstops1(item.getStops());
                } else {
                    GtmManager.Instance().setjry2depardate(item.getOriginfulldate());
                    GtmManager.Instance().setjry2destdate(item.getDestfulldate());
                    GtmManager.Instance().setsecondDepTime(item.getDepartTime());
                    GtmManager.Instance().setseconddestTime(item.getArriveTime());
                    GtmManager.Instance().setseconddepDay(item.getDepartDay());
                    GtmManager.Instance().setseconddestDay(item.getArrivalDay());
                    GtmManager.Instance().setsecondorigin(item.getOrigin());
                    GtmManager.Instance().setseconddestination(item.getDestination());
                    GtmManager.Instance().setstops2(item.getStops());
                }

                List<FSSegmentsBO> segmentsBOS = item.getSegmentsArray();
                String code = "";
                if (segmentsBOS != null && segmentsBOS.size() > 0) {
                    for (int i = 0; i < segmentsBOS.size(); i++) {
                        FSSegmentsBO segmentsBO = segmentsBOS.get(i);
                        FSIdentifer identifer = segmentsBO.getIdentifierBO();
                        if (i == 0) {
                            code = code + identifer.getCarrierCode() + " " + identifer.getIdentifier();
                        } else {
                            code = code + ",\n" + identifer.getCarrierCode() + " " + identifer.getIdentifier();
                        }
                    }
                }

                // This reads the field isFirstJrnytSelected, not the isFirstSelected parameter, so
                // the flight number slot follows the screen state and may differ from the date
                // slots set above.
                if (isFirstJrnytSelected) {
                    GtmManager.Instance().setflight_no(code);
                } else {
                    GtmManager.Instance().setflightNum1(code);
                }

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, code);
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item.getOrigin() + "-" + item.getDestination());
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Economy");
                bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, SingeltonClass.Instance().getFirstproductclass() != null ? SingeltonClass.Instance().getFirstproductclass() : "");
                bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, "J9");
                bundle.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(item.getFare()));
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, Utils.currency);
                // INDEX is always 0 because each event carries a single item.
                bundle.putLong(FirebaseAnalytics.Param.INDEX, 0);

                Bundle params2 = new Bundle();
                params2.putBundle("items", bundle);
                params2.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
                params2.putString("clientId", AppStrings.google_client_id);
                params2.putString("deviceId", getDevIdShared());
                if (userNamebase.equals("default") && !loginstatusbase) {
                    params2.putString("userStatus", "guest");
                    params2.putString("userType", "guest");
                } else {
                    if (customerNumBase != null && customerNumBase.length() > 0) {
                        params2.putString("userId", customerNumBase);
                        params2.putString("userStatus", "logged In");
                        params2.putString("userType", "member");
                    }
                }
                params2.putString("previousScreenName", "Book Flight");
                params2.putString("screenName", "Flight Selection");

                mFirebaseAnalytics.logEvent("select_content", params2);
            }
            // A second element is treated as the other journey; here its dates and times overwrite
            // the first-journey values that element 0 may have just set.
            if (list.size() > 1) {
                FlightFareDataModel item3 = list.get(1);
                GtmManager.Instance().setjry1depardate(item3.getOriginfulldate());
                GtmManager.Instance().setjry1destdate(item3.getDestfulldate());
                GtmManager.Instance().setfirstDepTime(item3.getDepartTime());
                GtmManager.Instance().setfirstdestTime(item3.getArriveTime());
                GtmManager.Instance().setfirstDepDay(item3.getDepartDay());
                GtmManager.Instance().setfirstDestDay(item3.getArrivalDay());
                List<FSSegmentsBO> segmentsBOS = item3.getSegmentsArray();
                String code3 = "";
                if (segmentsBOS != null && segmentsBOS.size() > 0) {
                    for (int i = 0; i < segmentsBOS.size(); i++) {
                        FSSegmentsBO segmentsBO = segmentsBOS.get(i);
                        FSIdentifer identifer = segmentsBO.getIdentifierBO();
                        if (i == 0) {
                            code3 = code3 + identifer.getCarrierCode() + " " + identifer.getIdentifier();
                        } else {
                            code3 = code3 + ",\n" + identifer.getCarrierCode() + " " + identifer.getIdentifier();
                        }
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, code3);
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item3.getOrigin() + "-" + item3.getDestination());
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Economy");
                // No null check here, unlike the item above, so a null product class is put into
                // the bundle as is.
                bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, SingeltonClass.Instance().getFirstproductclass());
                bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, "J9");
                bundle.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(item3.getFare()));
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, Utils.currency);
                bundle.putLong(FirebaseAnalytics.Param.INDEX, 0);


                Bundle params2 = new Bundle();
                params2.putBundle("items", bundle);
                params2.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
                params2.putString("clientId", AppStrings.google_client_id);
                params2.putString("deviceId", getDevIdShared());
                if (userNamebase.equals("default") && !loginstatusbase) {
                    params2.putString("userStatus", "guest");
                    params2.putString("userType", "guest");
                } else {
                    if (customerNumBase != null && customerNumBase.length() > 0) {
                        params2.putString("userId", customerNumBase);
                        params2.putString("userStatus", "logged In");
                        params2.putString("userType", "member");
                    }
                }
                params2.putString("previousScreenName", "Book Flight");
                params2.putString("screenName", "Flight Selection");
                mFirebaseAnalytics.logEvent("select_content", params2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the view event JSON built from siteCoreString to the Boxever events endpoint; the
     * response arrives through listener under the "postsiteCore" tag.
     */
    public void siteCoreViewEvent(String siteCoreString) {
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(siteCoreString), "Post", FlightSearchResultsActivity.this, listener, "Flight Selection", "postsiteCore");
    }

    /**
     * Sends a CLEAR_CART event for the given page. The request is sent even if building the JSON
     * failed, in which case it carries only the fields added before the failure.
     */
    private void siteCoreClearCart(String page) {
        JSONObject siteCoreJsonObject = new JSONObject();
        try {
            siteCoreJsonObject.put("channel", "MOBILE_APP");
            siteCoreJsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            siteCoreJsonObject.put("browser_id", CONSTATNTS.browserID);
            siteCoreJsonObject.put("language", Utils.devicelocale);
            siteCoreJsonObject.put("currency", Utils.currency);
            siteCoreJsonObject.put("pos", "J9Android");
            siteCoreJsonObject.put("page", page);
            siteCoreJsonObject.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(siteCoreJsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreJsonObject, "Post", FlightSearchResultsActivity.this, listener, "Book Flight", "siteCoreClearCart");
    }

    /**
     * in the Flight selection screen we need to compare the date with the hidden promoCode response and horizontal date adapater
     */
    private void gettingTheHiddenPromoCode() {
        try {
            // Skipped entirely for the "WWWC" role code, so no hidden promo is picked up or
            // announced for it.
            if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                if (flightsParseData != null && flightsParseData.getFareDataModelArrayList() != null) {
                    ArrayList<FlightFareDataModel> modelArrayList = flightsParseData.getFareDataModelArrayList();
                    boolean isPromoCodeApplied = false;
                    for (FlightFareDataModel model : modelArrayList) {
                        // Only the part before "T" is compared, e.g. "2020-01-05T10:00:00" gives
                        // "2020-01-05", which must match the adapter's selected date exactly.
                        String date[] = model.getDestfulldate().split("T");
                        if (date[0].equalsIgnoreCase(horizontalDatesAdapter.selectedDate)) {
                            for (PassengerFares.ServiceCharge charges : model.getServiceCharges()) {
                                if (charges.getType().equalsIgnoreCase("PromotionDiscount")) {
                                    isPromoCodeApplied = true;
                                    // A promo from the fares is adopted only when the user entered
                                    // none, so a typed code is never replaced; the first discount
                                    // found wins because promoCode is no longer empty afterwards.
                                    if (charges.getDetail() != null && !charges.getDetail().isEmpty() && (promoCode == null || promoCode.isEmpty())) {
                                        Utils.promoCode = promoCode = charges.getDetail();
                                        Utils.isHiddenPromoCode = true;
                                    }
                                    // Stops at the first PromotionDiscount of this flight; the
                                    // outer loop still checks the remaining flights.
                                    break;
                                }
                            }
                        }
                    }
                    // The success toast shows whenever a discount is present on the selected date,
                    // even if the user had typed the code.
                    if (isPromoCodeApplied) {
                        Toast.makeText(FlightSearchResultsActivity.this, getString(R.string.promoCodeSuccessKey), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void modifyPreviousDateCheckInList(String date) {

    }
}
