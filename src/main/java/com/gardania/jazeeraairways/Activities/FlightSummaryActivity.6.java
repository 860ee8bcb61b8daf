package com.gardania.jazeeraairways.Activities;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import com.gardania.jazeeraairways.Models.FareLockCustomClass;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.TripAddv4;
import com.gardania.jazeeraairways.Models.TripcellModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlightSummaryActivity extends BaseActivity {
    private ArrayList<FlightFareDataModel> summaryDetailModelList = new ArrayList<FlightFareDataModel>();
    private String totalamount, promoCode;
    private int count = 1;
    private boolean isSecondApiCancellled;
    private String  journeykey;
    private String  journeykey1;
    private APIClientListener listener;
    TripcellModel tripcellModelData;
    public String previousScrenn;
    boolean isIrop;
    private int unaccompaniedminorcount;
    double umnrAmount = 0.0;

    private void callgetFareLockFeeDetails() {
        try {
            String url =  CONSTATNTS.GET_FARELOCK_FEE_DETAILS ;

            // Replies are told apart by the tag pair passed here. The listener matches on
            // "GET_FARELOCK_FEE_DETAILS".
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "FlightSummary", "GET_FARELOCK_FEE_DETAILS");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    FareLockCustomClass fareLockCustomClass = new FareLockCustomClass();
    private void callgetFareLockFeeDetailsByFeeCodeForAmount(String feeCode) {
        try {
            // The fee code is appended directly to the end of the URL, so it must already be in a
            // form the URL can carry.
            String url = CONSTATNTS.GET_FARELOCK_FEE_DETAILS_BY_FEECODE+feeCode ;

            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "FlightSummary", "GET_FARELOCK_FEE_DETAILS_BY_FEECODE");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callAddFareLockFee() {
        try {
            String url = CONSTATNTS.ADD_FARELOCK_TOBOOKING;
            try {
                JSONObject bodyJson = new JSONObject();
                // The amount and fee code come from fareLockCustomClass. They must be filled in
                // from the fare-lock fee responses before this runs, or the request carries their
                // empty values.
                bodyJson.put("quoteAmount",fareLockCustomClass.amount);
                bodyJson.put("currency",Utils.currency);
                // Only the first passenger's key and the first journey's origin are sent. With no
                // passengers or journeys, get(0) throws and the error is only printed, so no
                // request goes out.
                bodyJson.put("passengerKey", tripcellModelData.data.trip.tripAddv4.passengers.get(0).value.passengerKey);
                bodyJson.put("origin",tripcellModelData.data.trip.tripAddv4.journeys.get(0).designator.origin);
                // legs is always sent as an empty string.
                bodyJson.put("legs", "");
                bodyJson.put("feeCode", fareLockCustomClass.feeCode);

                APIRequestResponse.Instance()
                        .getPostAPIJSONObjectResp(url, bodyJson, "Post", this, listener, "FlightSummary", "ADD_FARELOCK_FEE");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving a modify-flight flow asks the user to confirm going home. Any other screen
        // returns RESULT_OK with an empty intent to its caller.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            showAlerDialog();
        } else {
            Intent data = new Intent();
            setResult(RESULT_OK, data);
            finish();

        }
    }

    private String datares;
    String spclFareCheck;
    private void callResellSsrs() {
        JSONObject mainObj = new JSONObject();
        try {
            // count grows by one whenever a second journey key is set. Each call to this method
            // with that key present adds another step.
            if (journeykey1 != null && journeykey1 != "" && journeykey1.length() > 0) {
                ++count;
            }
            // Once the second API is marked cancelled, SSRs are resold against the second journey
            // key. Otherwise they are resold against the first.
            if (isSecondApiCancellled) {
                mainObj.put("journeyKey", journeykey1);
            } else {
                mainObj.put("journeyKey", journeykey);
            }

            // Only regular SSRs are resold here. Unit SSRs are not resold, and seat fees are not
            // waived.
            mainObj.put("resellSsrs", true);
            mainObj.put("resellUnitSsrs", false);
            mainObj.put("waiveSeatFee", false);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request is sent even if filling the body failed, in which case it carries only the
        // fields added before the error.
        APIRequestResponse.Instance()
                .getPostAPIJSONObjectResp(CONSTATNTS.RE_SELL_SSRS, mainObj, "POST",
                        this, listener, "FlightSummary", "ResellSsrs");
    }
    private void callAPIForMeals() {
        String url = CONSTATNTS.GET_MEALS;

        APIRequestResponse.Instance()
                .getPostAPIJSONObjectResp(url, null, "GET",
                        this, listener, "PassengersScreen", "Meals");
    }
    private void showAlerDialog() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage(getString(R.string.go_back_home_text));

        alertDialog.setPositiveButton(getString(R.string.go_back_home), new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The new task and clear task flags drop the whole back stack, so the home
                        // screen becomes the only activity. The fromManageBook flag is passed on
                        // unchanged and defaults to false.
                        Intent i = new Intent(FlightSummaryActivity.this, SliderMenuActivity.class);
                        i.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent
                                .FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                    }
                });

        // Cancel only closes the dialog, leaving the user on this screen.
        alertDialog.setNegativeButton(getString(R.string.cancel), new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        alertDialog.show();
    }

    private void callAPIForBookingDetails1(String bookingDetailsType, String statedetail) {
        String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType="
                +bookingDetailsType;
        // The loading dialog is skipped for tax lookups and for IROP flows. Every other
        // booking-details fetch shows it before the request.
        if(!"taxes".equalsIgnoreCase(statedetail)){
            if(!isIrop)
                displayDialog(this);
        }
        // statedetail doubles as the response tag, so the listener tells each booking-details
        // reply apart by this value.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this,
                listener, "TravelExtra", statedetail);
    }

    private void SellBundleFares(String fragmentTyp) {
        try {
            String url = CONSTATNTS.SellBundleFares;
            JSONArray bodyJson = new JSONArray();

            // This branch is the normal booking flow, used when the previous screen is not one of
            // the modify-flight screens.
            if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && !"ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                // A one-way trip sells only the first flight's bundle. With no bundle chosen, it
                // moves straight on to passenger details.
                if (fragmentTyp.equalsIgnoreCase("OneWay")) {

                    if (Utils.firstFlightSelectedBundle.value != null) {
                        try {
                            JSONObject geco = new JSONObject();
                            geco.put("journeyKey", Utils.firstFlightSelectedBundle.getJourneyKey());
                            JSONObject bodyJson1 = new JSONObject();
                            bodyJson1.put("bundleCode", Utils.firstFlightSelectedBundle.value.bundleCode);

                            JSONArray passeng = new JSONArray();
                            List<TripAddv4.Passenger> passengerss = tripcellModelData.data.trip.tripAddv4.passengers;
                            for (int i = 0; i < passengerss.size(); i++) {
                                // Passengers whose type code is OTS are left out of the bundle
                                // sale. Every other passenger key is listed in list order. If the
                                // list is empty, the request goes out with an empty passengerKeys
                                // array.
                                if (!passengerss.get(i).value.passengerTypeCode.equalsIgnoreCase("OTS"))
                                    passeng.put(passengerss.get(i).key);
                            }
                            bodyJson1.put("passengerKeys", passeng);
                            geco.put("bundleFaresSellRequest", bodyJson1);
                            bodyJson.put(0, geco);
                            displayDialog(this);
                            // For a one-way trip the dialog and the request are inside the try
                            // block, so a failure while building the body sends nothing.
                            APIRequestResponse.Instance().getAPIJSONArrayResp(url, bodyJson, "POST", this,
                                    listener, "FlightSummaryActivity", "SellBundleFares");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (datares != null) {
                        Intent in = new Intent(FlightSummaryActivity.this, PassangerDetailsActivity.class);
                        in.putExtra("tripcellres", datares);
                        in.putExtra("fragmentType", fragmentTyp);
                        in.putExtra("passdata", datares);
                        in.putExtra("totlamount", totalamount);
                        in.putExtra("currencyCode",Utils.currency);
                        in.putExtra("summarydata", summaryDetailModelList);
                        in.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                        in.putExtra("promocode", promoCode);
                        in.putExtra("spclFareCheck",spclFareCheck);
                        in.putExtra("unaccompaniedminorcount",unaccompaniedminorcount);
                        // Minor fees are doubled for anything but OneWay, because there are two
                        // journeys. For example, a umnrAmount of 15.0 is sent as "30.0" on a round
                        // trip.
                        in.putExtra("unaccompaniedminorAmount",String.valueOf(!"OneWay".equalsIgnoreCase(fragmentTyp)?umnrAmount*2.0:umnrAmount));
                        startActivity(in);
                    } else
                        showErrorDialog1(this, getResources().getString(R.string.error_msg));
                } else if (Utils.firstFlightSelectedBundle.value == null
                        && Utils.secondFlightSelectedBundle.value == null) {
                    if (datares != null) {
                        Intent in = new Intent(FlightSummaryActivity.this, PassangerDetailsActivity.class);
                        in.putExtra("tripcellres", datares);
                        in.putExtra("fragmentType", fragmentTyp);
                        in.putExtra("passdata", datares);
                        in.putExtra("totlamount", totalamount);
                        in.putExtra("currencyCode",Utils.currency);
                        in.putExtra("summarydata", summaryDetailModelList);
                        in.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                        in.putExtra("promocode", promoCode);
                        in.putExtra("spclFareCheck",spclFareCheck);
                        in.putExtra("unaccompaniedminorcount",unaccompaniedminorcount);
                        in.putExtra("unaccompaniedminorAmount",String.valueOf(!"OneWay".equalsIgnoreCase(fragmentTyp)?umnrAmount*2.0:umnrAmount));
                        startActivity(in);
                    } else
                        showErrorDialog1(this, getResources().getString(R.string.error_msg));
                } else {
                     if (Utils.firstFlightSelectedBundle.value != null) {
                        try {
                            JSONObject geco = new JSONObject();
                            geco.put("journeyKey", Utils.firstFlightSelectedBundle.getJourneyKey());
                            JSONObject bodyJson1 = new JSONObject();
                            bodyJson1.put("bundleCode", Utils.firstFlightSelectedBundle.value.bundleCode);

                            JSONArray passeng = new JSONArray();
                            List<TripAddv4.Passenger> passengerss = tripcellModelData.data.trip.tripAddv4.passengers;
                            for (int i = 0; i < passengerss.size(); i++) {
                                if (!passengerss.get(i).value.passengerTypeCode.equalsIgnoreCase("OTS"))
                                    passeng.put(passengerss.get(i).key);
                            }
                            bodyJson1.put("passengerKeys", passeng);
                            geco.put("bundleFaresSellRequest", bodyJson1);
                            bodyJson.put(0, geco);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (Utils.secondFlightSelectedBundle.value != null) {
                        try {
                            JSONObject geco = new JSONObject();
                            geco.put("journeyKey", Utils.secondFlightSelectedBundle.getJourneyKey());
                            JSONObject bodyJson1 = new JSONObject();
                            bodyJson1.put("bundleCode", Utils.secondFlightSelectedBundle.value.bundleCode);

                            JSONArray passeng = new JSONArray();
                            List<TripAddv4.Passenger> passengerss = tripcellModelData.data.trip.tripAddv4.passengers;
                            for (int i = 0; i < passengerss.size(); i++) {
                                if (!passengerss.get(i).value.passengerTypeCode.equalsIgnoreCase("OTS"))
                                    passeng.put(passengerss.get(i).key);
                            }
                            bodyJson1.put("passengerKeys", passeng);
                            geco.put("bundleFaresSellRequest", bodyJson1);
                             // The second bundle goes to index 1 only when the first bundle
                             // already took index 0. Otherwise it takes index 0, so the array
                             // never has an empty slot in front of it.
                             if (Utils.firstFlightSelectedBundle.value != null) {
                                bodyJson.put(1, geco);
                            } else {
                                bodyJson.put(0, geco);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The progress dialog is shown just before the call. The response handler,
                    // keyed by "SellBundleFares", is expected to dismiss it.
                    displayDialog(this);
                    APIRequestResponse.Instance().getAPIJSONArrayResp(url, bodyJson, "POST", this,
                            listener, "FlightSummaryActivity", "SellBundleFares");
                }
            } else {
                if (fragmentTyp.equalsIgnoreCase("OneWay")) {
                    if (Utils.firstFlightSelectedBundle.value != null) {
                        try {
                            JSONObject geco = new JSONObject();
                            geco.put("journeyKey", Utils.firstFlightSelectedBundle.getJourneyKey());
                            JSONObject bodyJson1 = new JSONObject();
                            bodyJson1.put("bundleCode", Utils.firstFlightSelectedBundle.value.bundleCode);

                            JSONArray passeng = new JSONArray();
                            // In the modify flows the passengers are read from data.tripAddv4, not
                            // data.trip.tripAddv4 as in the booking flow. The two paths expect
                            // differently shaped trip data.
                            List<TripAddv4.Passenger> passengerss = tripcellModelData.data.tripAddv4.passengers;
                            for (int i = 0; i < passengerss.size(); i++) {
                                if (!passengerss.get(i).value.passengerTypeCode.equalsIgnoreCase("OTS"))
                                    passeng.put(passengerss.get(i).key);
                            }
                            bodyJson1.put("passengerKeys", passeng);
                            geco.put("bundleFaresSellRequest", bodyJson1);
                            bodyJson.put(0, geco);
                            displayDialog(this);
                            APIRequestResponse.Instance().getAPIJSONArrayResp(url, bodyJson, "POST", this,
                                    listener, "FlightSummaryActivity", "SellBundleFares");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else
                        callAPIForBookingDetails1("Complete","statedetail");
                } else {
                     if ( Utils.firstFlightSelectedBundle.value == null
                            && Utils.secondFlightSelectedBundle.value == null)
                        callAPIForBookingDetails1("Complete","statedetail");
                    else {
                         if (Utils.firstFlightSelectedBundle.value != null) {
                            try {
                                JSONObject geco = new JSONObject();
                                geco.put("journeyKey", Utils.firstFlightSelectedBundle.getJourneyKey());
                                JSONObject bodyJson1 = new JSONObject();
                                bodyJson1.put("bundleCode", Utils.firstFlightSelectedBundle.value.bundleCode);

                                JSONArray passeng = new JSONArray();
                                List<TripAddv4.Passenger> passengerss = tripcellModelData.data.tripAddv4.passengers;
                                for (int i = 0; i < passengerss.size(); i++) {
                                    if (!passengerss.get(i).value.passengerTypeCode.equalsIgnoreCase("OTS"))
                                        passeng.put(passengerss.get(i).key);
                                }
                                bodyJson1.put("passengerKeys", passeng);
                                geco.put("bundleFaresSellRequest", bodyJson1);
                                bodyJson.put(0, geco);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (Utils.secondFlightSelectedBundle.value!= null) {
                            try {
                                JSONObject geco = new JSONObject();
                                geco.put("journeyKey", Utils.secondFlightSelectedBundle.getJourneyKey());
                                JSONObject bodyJson1 = new JSONObject();
                                bodyJson1.put("bundleCode", Utils.secondFlightSelectedBundle.value.bundleCode);

                                JSONArray passeng = new JSONArray();
                                List<TripAddv4.Passenger> passengerss = tripcellModelData.data.tripAddv4.passengers;
                                for (int i = 0; i < passengerss.size(); i++) {
                                    if (!passengerss.get(i).value.passengerTypeCode.equalsIgnoreCase("OTS"))
                                        passeng.put(passengerss.get(i).key);
                                }
                                bodyJson1.put("passengerKeys", passeng);
                                geco.put("bundleFaresSellRequest", bodyJson1);
                                 // Same slot rule as the booking flow. The second journey's entry
                                 // follows the first only when the first is present.
                                 if (Utils.firstFlightSelectedBundle.value != null) {
                                    bodyJson.put(1, geco);
                                } else {
                                    bodyJson.put(0, geco);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        displayDialog(this);
                        APIRequestResponse.Instance().getAPIJSONArrayResp(url, bodyJson, "POST", this,
                                listener, "FlightSummaryActivity", "SellBundleFares");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
