package com.gardania.jazeeraairways.Activities;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.IropFlightdetails.IropFlightDetails;
import com.gardania.jazeeraairways.Models.IropFlightdetails.Journey;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.SaversClubSsrsDiscountModel;
import com.gardania.jazeeraairways.Utils.AppStrings;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SummaryActivity extends BaseActivity {

    private LinearLayout dyn_layout;


    private APIClientListener listener;
    private MealsModel bookingData;
    String pnr = "";
    private RelativeLayout base_fare_layout;
    private TextView base_fare_amount;
    private View view1;
    boolean isIrop;

    private float totalAmountPay;

    private void setUpAddOnAdded() {
        try {
            ArrayList<FlightFareDataModel> selectedFlights = (ArrayList<FlightFareDataModel>) getIntent().getSerializableExtra("summarydata");
            Utils.e("SummaryActivity", "setUpAddOnAdded: " + selectedFlights.size());
            String segment;
            ArrayList<Bundle> params = new ArrayList<>();
            for (int i = 0; i < selectedFlights.size(); i++) {
                FlightFareDataModel dataM = selectedFlights.get(i);
                segment = "";
                List<FSSegmentsBO> segmentsBOList = dataM.getSegmentsArray();
                // A flight with no segments is still logged, with an empty ITEM_ID.
                if (segmentsBOList != null && !segmentsBOList.isEmpty()) {
                    for (int j = 0; j < segmentsBOList.size(); j++) {
                        FSIdentifer identifer = segmentsBOList.get(j).getIdentifierBO();
                        if (j == 0) {
                            segment = segment + identifer.getCarrierCode() + " " + identifer.getIdentifier();
                        } else {
                            // Flight numbers after the first are joined with a comma and a
                            // newline, e.g. "J9 101,\nJ9 102".
                            segment = segment + ",\n" + identifer.getCarrierCode() + " " + identifer.getIdentifier();
                        }
                    }
                }

                Bundle params0 = new Bundle();
                params0.putString(FirebaseAnalytics.Param.ITEM_ID, segment);
                params0.putString(FirebaseAnalytics.Param.ITEM_NAME, dataM.getOrigin() + "-" + dataM.getDestination());
                // Only the first two flights get a category; a third or later flight is logged
                // with no ITEM_CATEGORY or ITEM_VARIANT.
                if (i == 0) {
                    // Anything other than Business, including a null class, is logged as Economy
                    // with the raw class as variant.
                    if (SingeltonClass.Instance().getFirstproductclass() != null && SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")) {
                        params0.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Business");
                    } else {
                        params0.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Economy");
                        params0.putString(FirebaseAnalytics.Param.ITEM_VARIANT, SingeltonClass.Instance().getFirstproductclass());
                    }
                } else if (i == 1) {
                    if (SingeltonClass.Instance().getSecondproductclass() != null && SingeltonClass.Instance().getSecondproductclass().equalsIgnoreCase("Business")) {
                        params0.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Business");
                    } else {
                        params0.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Economy");
                        params0.putString(FirebaseAnalytics.Param.ITEM_VARIANT, SingeltonClass.Instance().getSecondproductclass());
                    }
                }

                params0.putString(FirebaseAnalytics.Param.ITEM_BRAND, "J9");
                // A null or non-numeric fare throws here, and the catch drops the whole checkout
                // event, not just this item.
                params0.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(dataM.getFare()));
                params0.putString(FirebaseAnalytics.Param.CURRENCY, Utils.currency);
                params0.putLong(FirebaseAnalytics.Param.INDEX, i);
                params0.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
                params.add(params0);

            }
            Bundle params1 = new Bundle();
            params1.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, params);
            params1.putLong("level", 2);
            params1.putString("value", "Visa");
            params1.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
            params1.putString("clientId", AppStrings.google_client_id);
            params1.putString("previousScreenName", "Travel Extras");
            params1.putString("screenName", "Summary");
            params1.putString("deviceId", getDevIdShared());
            // A user who is neither a guest nor has a customer number is sent with no userStatus,
            // userType or userId.
            if (userNamebase.equals("default") && !loginstatusbase) {
                params1.putString("userStatus", "guest");
                params1.putString("userType", "guest");
            } else {
                if (customerNumBase != null && customerNumBase.length() > 0) {
                    params1.putString("userId", customerNumBase);
                    params1.putString("userStatus", "logged In");
                    params1.putString("userType", "member");
                }
            }

            Utils.e("TAG", "CHECKOUT_PROGRESS: " + params1);

            // Any exception above, including a missing "summarydata" extra, is only printed and no
            // event is sent.
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void siteCoreViewEvent(String string) {
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(string),
                "Post", this, listener, "Flight Summary", "postsiteCore");
    }

    private void siteCoreClearCart(String view) {
        JSONObject object = new JSONObject();
        try {
            object.put("channel", "MOBILE_APP");
            object.put("client_key", CONSTATNTS.siteCoreclient_key);
            object.put("browser_id", CONSTATNTS.browserID);
            object.put("language", Utils.devicelocale);
            object.put("currency", Utils.currency);
            object.put("pos", "J9Android");
            object.put("page", view);
            object.put("type", "CLEAR_CART");

            Utils.i("ClearCartEvent", String.valueOf(object));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request is sent even if building the body failed, so it can go out with only some
        // fields set.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", object,
                "Post", this, listener, "Summary", "siteCoreClearCart");
    }

    // Hides the base fare breakdown when any booked fare is of class of service "R".
    private void checkClassRService() {
        int counts = 0;
        try {
            for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                for (Journeys.segments segments : bookingData.data.booking.journeys.get(i).segments) {
                    for (int k = 0; k < segments.fares.size(); k++) {
                        String classofSer = segments.fares.get(k).classOfService;
                        // A null classOfService throws here, and the catch ends the whole scan;
                        // fares counted before that still hide the breakdown.
                        if (classofSer.equalsIgnoreCase("R"))
                            counts = counts + 1;

                        Utils.e("TAG", "checkClassRService: " + classofSer);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // One R fare anywhere in the booking is enough to hide all four views.
        if (counts > 0) {

            dyn_layout.setVisibility(View.GONE);
            base_fare_layout.setVisibility(View.GONE);
            base_fare_amount.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);


        }
    }

    /**
     * Pairs a fee code with an amount; the Float amount can be null.
     */
    class Fares {
        String code;
        Float amount;
    }

    private void setupClevertap2(String value) {
    }

    private void testClevertap() {
    }

    private void checkSsrcount() {
    }

    public void iropQueuDel() {
        // Only journey sizes of 1 and 2 are handled; with one journey, only positions 0 and 1 send
        // a delete request, and any other value sends none.
        if (SingeltonClass.Instance().modify_jrny_size == 2) {
            callQueueDelApi(0);
            callQueueDelApi(1);
        } else if (SingeltonClass.Instance().modify_jrny_size == 1) {
            if (SingeltonClass.Instance().modify_jrny_pos == 0) {
                callQueueDelApi(0);
            } else if (SingeltonClass.Instance().modify_jrny_pos == 1) {
                callQueueDelApi(1);
            }
        }
    }

    private void callIropCreateDeleteApi() {
        // totalAmountPay is added as plain float text after the currency code with no space, so it
        // can show many decimals.
        String note = "Booking Placed in refund Queue for dropped SSRs of amount " + Utils.currency + String.valueOf(totalAmountPay);
        String url = CONSTATNTS.BOOKING_QUEUE;
        JSONObject object = new JSONObject();
        JSONObject bookingQueueRequestOject = new JSONObject();
        try {
            bookingQueueRequestOject.put("queueCode", "IROPRF");
            bookingQueueRequestOject.put("note", note);
            object.put("bookingQueueRequest", bookingQueueRequestOject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent even when the body could not be built; the response is told apart by the
        // "REFUNND_CREATE_QUEUE" tag.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, object,
                "Post", this, listener, "WebView", "REFUNND_CREATE_QUEUE");
    }

    private void callQueueDelApi(int pos) {
        IropFlightDetails detailsGsonModel;
        // The stored IROP details are parsed again on each call, so deleting two journeys parses
        // the JSON twice.
        detailsGsonModel = new Gson().fromJson(SingeltonClass.Instance().getIropFlightDetails(), IropFlightDetails.class);
        // pos must be within the parsed journeys list; otherwise this throws before the try block
        // and is not caught in this method.
        String queueCode = ((Journey) detailsGsonModel.getResponse().getJourneys().get(pos)).getQueueCode();
        String startDate = ((Journey) detailsGsonModel.getResponse().getJourneys().get(pos)).designator.departure;
        String endDate = ((Journey) detailsGsonModel.getResponse().getJourneys().get(pos)).designator.arrival;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("queueCode", queueCode);
            jsonObject.put("subQueueCode", "");
            jsonObject.put("authorizedBy", "Android");
            jsonObject.put("startDate", startDate);
            jsonObject.put("notes", "Booking removed from queue IROP1");
            jsonObject.put("endDate", endDate);
            jsonObject.put("password", "");
            String DELETE_QUEUE = CONSTATNTS.IROP_DELETE_QUEUE;
            // Passed as a "Delete" call with a JSON body; the response comes back under the
            // "IROP_DELETE_QUEUE" tag.
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(DELETE_QUEUE, jsonObject, "Delete", this, listener, "IROP_DELETE_QUEUE", "IROP_DELETE_QUEUE");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void callInsurancePurchase() {
        String url = CONSTATNTS.PURCHASE_INSURANCE;
        // pnr is also kept on the activity, so it holds this booking's locator after the call.
        pnr = bookingData.data.booking.recordLocator;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("agency_id", "");
            jsonObject.put("agency_code", "");
            jsonObject.put("policy_id", Utils.insurancePolicyID);
            jsonObject.put("agency_reference", pnr);
            jsonObject.put("premium_currency", Utils.insurancePremiumCurrency);
            jsonObject.put("local_premium", Utils.insurancePremiumAmount);

            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST",
                    this, listener, "TravelExtra", "purchaseInsurance");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void insuranceCancel(String policyIds) {
        try {
            String url = CONSTATNTS.CANCEL_INSURANCE;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("agency_id", "");
            jsonObject.put("agency_code", "");
            jsonObject.put("policy_id", policyIds);
            jsonObject.put("agency_reference", "");
            jsonObject.put("premium_currency", Utils.insurancePremiumCurrency);
            jsonObject.put("local_premium", Utils.insurancePremiumAmount);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST",
                    this, listener, "TravelExtra", "cancelInsurance");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteapi(String ssrref) {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("req", ssrref);
            jsonArray.put(jsonObject);
            jsonObject1.put("feeKeys", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String DELETE_FEE = CONSTATNTS.DELETE_FEE;
        // The key is wrapped as a one-item feeKeys array; the request still goes out if that JSON
        // step failed.
        APIRequestResponse.Instance().getJsonArrayResponse(DELETE_FEE, jsonObject1, "DELETE",
                this, listener, "bookingconfrm", "deleteFee");

    }

    private void addFee(String note) {
        String url = CONSTATNTS.ADD_FEE;

        JSONObject reqObject = new JSONObject();
        JSONObject jmain = new JSONObject();
        JSONArray reqArray = new JSONArray();
        try {
            // Uses only the first passenger and first journey origin, so a booking with none
            // throws, and only the JSON error is caught.
            jmain.put("passengerKey", bookingData.data.booking.passengers.get(0).value.passengerKey);
            jmain.put("origin", bookingData.data.booking.journeys.get(0).designator.origin);
            // The note keeps the policy id, so the fee can be matched to its insurance policy.
            jmain.put("note", "policyID:" + Utils.insurancePolicyID + "-" + note);
            jmain.put("feeCode", "MINS");
            jmain.put("collectedCurrencyCode", Utils.currency);
            reqArray.put(jmain);
            reqObject.put("request", reqArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getJsonArrayResponse(url, reqObject, "POST",
                this, listener, "Insurance", "addFee");


    }

    private void callAPIForBookingAllDetails() {
        try {
            String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";

            // IROP flows load booking details without the progress dialog.
            if (!isIrop)
                displayDialog(this);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET",
                    this, listener, "payment", "bookingAllDetails");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isVoucherPayment() {

        try {
            // Only the last payment counts; no payments, or a null code, ends in the catch and
            // returns false.
            if (bookingData.data.booking.payments.get(bookingData.data.booking.payments.size() - 1).code.equalsIgnoreCase("VA"))
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private void gettingSaversClubSsrsDiscount() {
        String getSaversClubSsrsDiscountPercentage = CONSTATNTS.getSaversClubSsrsDiscountPercentage;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(getSaversClubSsrsDiscountPercentage, null,
                "GET", this, listener, "SummaryActivityScreen", "SaversClubSsrsDiscount");
    }

    // Adds the undiscounted-minus-discounted difference of an SSR to its running strike amount.
    private void gettingTheSsrsStrikeAmount(HashMap<String, Float> ssrsPrice, String getSsrCode, Float getSsrAmount, Integer getSsrName) {
        try {
            if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                for (int i = 0; i < Utils.saversClubSsrsDiscountList.size(); i++) {
                    for (int k = 0; k < Utils.saversClubSsrsDiscountList.get(i).ssrCode.size(); k++) {
                        // Each matching code in every discount group adds its saving again, so a
                        // code listed twice counts twice.
                        if (Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(k).equalsIgnoreCase(getSsrCode)) {
                            // A code with no running total yet starts from 0, so the first
                            // matching SSR creates the entry.
                            float ssrPrice = ssrsPrice.get(getString(getSsrName)) == null ? 0 : ssrsPrice.get(getString(getSsrName));
                            if (Utils.saversClubSsrsDiscountList.get(i).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(i).discountPercentage.isEmpty()) {
                                if (getSsrAmount > 0) {
                                    // Rebuilds the pre-discount price from the discounted one and
                                    // keeps only the saving. Example: 8.0 at 20% gives 8 / 80 *
                                    // 100 = 10.0, so 2.0 is added. A percentage of 100 divides by
                                    // zero and yields Infinity rather than throwing.
                                    float newSsrAmount = (getSsrAmount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage)) * 100) - getSsrAmount;
                                    float fullSsrPrice = ssrPrice + newSsrAmount;
                                    ssrsPrice.put(getString(getSsrName), fullSsrPrice);
                                } else {
                                    ssrsPrice.put(getString(getSsrName), ssrPrice);
                                }
                            } else {
                                ssrsPrice.put(getString(getSsrName), ssrPrice);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same contract as gettingTheSsrsStrikeAmount; the map is changed in place and keyed by the
     * string resource text of getSsrName.
     */
    private void gettingTheSsrsStrikeAmount1(HashMap<String, Float> ssrsPrice, String getSsrCode, Float getSsrAmount, Integer getSsrName) {
        try {
            if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                for (int i = 0; i < Utils.saversClubSsrsDiscountList.size(); i++) {
                    for (int k = 0; k < Utils.saversClubSsrsDiscountList.get(i).ssrCode.size(); k++) {
                        if (Utils.saversClubSsrsDiscountList.get(i).ssrCode.get(k).equalsIgnoreCase(getSsrCode)) {
                            float ssrPrice = ssrsPrice.get(getString(getSsrName)) == null ? 0 : ssrsPrice.get(getString(getSsrName));
                            if (Utils.saversClubSsrsDiscountList.get(i).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(i).discountPercentage.isEmpty()) {
                                if (getSsrAmount > 0) {
                                    // Same strike calculation as gettingTheSsrsStrikeAmount: the
                                    // saving is amount * 100 / (100 - percent) minus amount.
                                    float newSsrAmount = (getSsrAmount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(i).discountPercentage)) * 100) - getSsrAmount;
                                    float fullSsrPrice = ssrPrice + newSsrAmount;
                                    ssrsPrice.put(getString(getSsrName), fullSsrPrice);
                                } else {
                                    ssrsPrice.put(getString(getSsrName), ssrPrice);
                                }
                            } else {
                                ssrsPrice.put(getString(getSsrName), ssrPrice);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getmobilecomments() {
        try {
            JSONObject param = new JSONObject();
            String GET_MOBILE_Comments = CONSTATNTS.mobileComments + "Complete";
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(GET_MOBILE_Comments, param, "Post", this, listener, "Summary", "mobilecomments");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Accumulates the price per SSR code, adding a new entry when the code is not yet listed.
    private void gettingSelectedSsrs(String getSsrCode, Float getSsrAmount, Integer getSsrName) {
        try {
            SaversClubSsrsDiscountModel saversClubSsrsDiscountModel = new SaversClubSsrsDiscountModel();
            saversClubSsrsDiscountModel.ssrCode = getSsrCode;
            saversClubSsrsDiscountModel.price = getSsrAmount;
            // The resource id is stored as its number in text form, not as the resolved string.
            saversClubSsrsDiscountModel.ssrName = String.valueOf(getSsrName);

            boolean newCode = false;
            // The loop runs to the end, so every entry with the same code, ignoring case, gets the
            // amount added, not just the first.
            for (int i = 0; i < Utils.afterTravelExtresaversClubSsrsList.size(); i++) {
                if (Utils.afterTravelExtresaversClubSsrsList.get(i).ssrCode.equalsIgnoreCase(getSsrCode)) {
                    float fullAmount = Utils.afterTravelExtresaversClubSsrsList.get(i).price + getSsrAmount;
                    Utils.afterTravelExtresaversClubSsrsList.get(i).price = fullAmount;
                    newCode = true;
                }
            }
            // Only a code with no match adds a new entry; the list is shared static state, so
            // totals build up across calls until it is cleared elsewhere.
            if (!newCode) {
                Utils.afterTravelExtresaversClubSsrsList.add(saversClubSsrsDiscountModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callTravelSsrsSummaryPriceDetails() {
        try {
            String getTravelSsrsSummary = CONSTATNTS.getTravelSsrsSummary;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(getTravelSsrsSummary, null, "GET",
                    this, listener, "SummaryScreen", "travelSsrsSummary");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
