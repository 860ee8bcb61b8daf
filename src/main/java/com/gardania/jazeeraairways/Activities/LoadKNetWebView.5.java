package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadKNetWebView extends BaseActivity {

    private int paymentcount, declinecount;
    private APIClientListener listener;
    private String paymentSuccessResp, previousScreen, PaymentType, amount, creditCardResponse;
    private boolean fromManageBook, fromCheckIn;
    private MealsModel bookingData;
    private String pnr, ipaddress;
    private String PolicyId = "";
    private TextView payment_processing;

    private final Handler openhandler = new Handler(Looper.getMainLooper());

    private void callInsurancePurchase() {
        String url = CONSTATNTS.PURCHASE_INSURANCE;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("agency_id", "");
            jsonObject.put("agency_code", "");
            jsonObject.put("policy_id", Utils.insurancePolicyID);
            jsonObject.put("agency_reference", pnr);
            jsonObject.put("premium_currency", Utils.insurancePremiumCurrency);
            jsonObject.put("local_premium", Utils.insurancePremiumAmount);

            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST", this, listener, "TravelExtra", "purchaseInsurance");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callAddCommentinBookingAPI(final String pnrnum, final String type, final String apiName, final String message, final String successmessage, String paymentmsg) {
        Utils.d("TAG", "callAddCommentinBookingAPI() called with: pnrnum = [" + pnrnum + "], type = [" + type + "], apiName = [" + apiName + "], message = [" + message + "], successmessage = [" + successmessage + "], paymentmsg = [" + paymentmsg + "]");
        String url = CONSTATNTS.ADD_COMMENT_TO_BOOKING;
        String timestamp = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date todaysdate = new Date();
            timestamp = dateFormat.format(todaysdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("recordLocator", pnrnum);
            JSONArray jsonArray = new JSONArray();

            if (!message.equalsIgnoreCase("")) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("createdDate", timestamp);
                jsonObject1.put("sendToBookingSource", "false");
                jsonObject1.put("text", message);
                jsonObject1.put("type", type);
                jsonArray.put(jsonObject1);
            }

            // The success text is added only when there is no card response, so card payments
            // never add it here.
            if (!successmessage.equalsIgnoreCase("") && TextUtils.isEmpty(creditCardResponse)) {

                JSONObject jsonObject2 = new JSONObject();

                jsonObject2.put("createdDate", timestamp);
                jsonObject2.put("sendToBookingSource", "false");
                jsonObject2.put("text", successmessage);
                jsonObject2.put("type", type);
                jsonArray.put(jsonObject2);

            }

            // paymentmsg may be null, so it is checked before equalsIgnoreCase; message,
            // successmessage and type are read without that check and must not be null.
            if (paymentmsg != null) {
                if (!paymentmsg.equalsIgnoreCase("")) {
                    // Both branches build the same entry; type only picks which one runs.
                    if (!type.equalsIgnoreCase("Alert")) {
                        JSONObject jsonObject3 = new JSONObject();
                        jsonObject3.put("createdDate", timestamp);
                        jsonObject3.put("sendToBookingSource", "false");
                        // With a card response only the IP address is written; otherwise the full
                        // payment text needs Utils.convertedamount to be non-zero, and if neither
                        // holds the comment goes out with no text.
                        if (!TextUtils.isEmpty(creditCardResponse)) {
                            jsonObject3.put("text", "IPAddress: " + ipaddress);
                        } else if (Utils.convertedamount != 0) {
                            jsonObject3.put("text", "Payment Name:" + paymentmsg + ":" + "PaymentAmount: " + Utils.currency + " " +
                                    Utils.showPrice(String.valueOf(Utils.totalAmount)) + ":" + "IPAddress: " + ipaddress);
                        }
                        jsonObject3.put("type", type);
                        jsonArray.put(jsonObject3);
                    } else {
                        JSONObject jsonObject4 = new JSONObject();
                        jsonObject4.put("createdDate", timestamp);
                        jsonObject4.put("sendToBookingSource", "false");
                        if (!TextUtils.isEmpty(creditCardResponse)) {
                            jsonObject4.put("text", "IPAddress: " + ipaddress);
                        } else if (Utils.convertedamount != 0) {
                            jsonObject4.put("text", "Payment Name:" + paymentmsg + ":" + "PaymentAmount: " + Utils.currency + " " +
                                    Utils.showPrice(String.valueOf(Utils.totalAmount)) + ":" + "IPAddress: " + ipaddress);
                        }
                        jsonObject4.put("type", type);
                        jsonArray.put(jsonObject4);
                    }
                }
            }

            jsonObject.put("comments", jsonArray);
            Utils.e("TAG", "callAddCommLoadKent---> " + jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request goes out even when building the JSON failed, carrying whatever fields were
        // put before the exception.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST", this, listener, "TravelExtra", apiName);
        // A success message after a flight change on either leg adds the extra confirmation
        // comment once; the flag is cleared right after so later success calls do not repeat it.
        if (( successmessage.contains("success") || successmessage.contains("Success")) && (
                "ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) && SingeltonClass.Instance().isFlightModified()) {
            callAddCommentinBookingAPI(pnrnum);
            SingeltonClass.Instance().setFlightModified(false);
        }

    }

    private void callAddCommentinBookingAPI(String pnr) {
        String timestamp = "";
        // hh with a gives a 12-hour clock for the text, for example "2024-03-05 @ 02:07:09 PM";
        // createdDate keeps the plain yyyy-MM-dd form.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd @ hh:mm:ss a", Locale.ENGLISH);
        try {
            Date todaysdate = new Date();
            timestamp = dateFormat.format(todaysdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String dateInput = "";
        try {
            Date date = new Date();
            dateInput = simpleDate.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = CONSTATNTS.ADD_COMMENT_TO_BOOKING;
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("recordLocator", pnr);
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("type", "Default");
            jsonObject1.put("text", "PAX Confirmed the flight change at " + timestamp);
            jsonObject1.put("createdDate", dateInput);
            jsonObject1.put("sendToBookingSource", "false");
            jsonArray.put(jsonObject1);

            jsonObject.put("comments", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST", this, listener, "TravelExtra", "paxConfirmedcomment");
    }

    private void deleteapi(String key) {
        JSONObject reqobj = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            // A flight-change flow deletes the fee key passed in; every other flow ignores key and
            // deletes the one held in SingeltonClass.
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) ||
                    "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                reqobj.put("req", (key));
            } else {
                reqobj.put("req", (SingeltonClass.Instance().getFeeKey()));
            }
            jsonArray.put(reqobj);
            jsonObject.put("feeKeys", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = CONSTATNTS.DELETE_FEE;
        APIRequestResponse.Instance().getJsonArrayResponse(url, jsonObject, "DELETE", this, listener, "bookingconfrm", "deleteFee");
    }

    private void addFee(String s) {
        String url = CONSTATNTS.ADD_FEE;
        JSONObject reqjsonObject = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // Uses the first passenger and the origin of the first journey, so bookingData must
            // hold at least one of each or get(0) throws.
            jsonObject.put("passengerKey", bookingData.data.booking.passengers.get(0).value.passengerKey);
            jsonObject.put("origin", bookingData.data.booking.journeys.get(0).designator.origin);
            // An insurance policy ID of 0 means none is set globally, so the local PolicyId is
            // used; the note then reads "policyID:<id>-<s>".
            if (Utils.insurancePolicyID == 0) {
                jsonObject.put("note", "policyID:" + PolicyId + "-" + s);
            } else {
                jsonObject.put("note", "policyID:" + Utils.insurancePolicyID + "-" + s);
            }
            jsonObject.put("feeCode", "MINS");
            jsonObject.put("collectedCurrencyCode", Utils.currency);
            jsonArray.put(jsonObject);
            reqjsonObject.put("request", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getJsonArrayResponse(url, reqjsonObject, "POST", this, listener, "Insurance", "addFee");
    }

    private void callBookingfeedetails() {
        String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";
        displayDialog(this);
        // A GET with a null body; the "finalBookingDetails" tag tells this response apart from
        // callAPIForBookingAllDetails, which hits the same URL.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "payment", "finalBookingDetails");
    }

    private void callUpdateFeeAPI(String feeKey, float amount) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("feeKey", feeKey);
            JSONObject jsonObject1 = new JSONObject();

            // A non-positive amount falls back to the insurance amount stored in SingeltonClass.
            if (amount > 0) {
                jsonObject1.put("amount", (double) amount);
            } else {
                jsonObject1.put("amount", SingeltonClass.Instance().getInsuranceAmount());
            }
            jsonObject1.put("collectedCurrencyCode", Utils.currency);
            jsonObject.put("req", jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = CONSTATNTS.UPDATE_FEE;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "PUT", this, listener, "Insurance", "updateFee");
    }

    private void callInsuranceFail() {
        String url = CONSTATNTS.BOOKING_QUEUE;
        // mjObject is only null if the constructor throws; once it exists, a failure in put leaves
        // a partly filled body that is still sent.
        JSONObject mjObject = null;
        try {
            mjObject = new JSONObject();
            JSONObject mjObject1 = new JSONObject();
            mjObject1.put("queueCode", "INSERR");
            mjObject.put("bookingQueueRequest", mjObject1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, mjObject, "Post", getApplicationContext(), listener, "WebView", "insuranceFail");
    }

    // Polls the payment status up to five times, one second apart; after three declines the booking is failed
    private void paystatuscode() {
        Utils.e("declinecount", "declinecount: " + declinecount + " paymentcount: " + paymentcount);
        if (declinecount < 3) {
            // paymentcount counts polls in this round; each call below 5 schedules one more status
            // check, so a round makes at most five checks before it counts as a decline.
            if (paymentcount < 5) {
                paymentcount += 1;
                // Each poll creates its own Timer, so callPaymentStatus runs on that timer's
                // background thread and not on the main thread.
                Timer timer = new Timer();
                TimerTask doAsynchronousTask = new TimerTask() {

                    @Override
                    public void run() {
                        callPaymentStatus();
                    }
                };
                // The single one-second delay spaces out the polls, since each status check
                // reaches paystatuscode again.
                timer.schedule(doAsynchronousTask, 1000);

            } else {
                // The raised decline count is also stored in SingeltonClass, so it survives this
                // activity closing with finish() below.
                declinecount += 1;
                SingeltonClass.Instance().setDeclinecount(declinecount);
                dismissDialog();
                // A timed-out round in the booking flow logs "Payment Failed" on the booking, but
                // one opened from manage booking or check-in adds no comment.
                if (!fromManageBook && !fromCheckIn) {
                    // A non-empty creditCardResponse marks a card payment; the payment message is
                    // then the fixed "CreditCard " text instead of paymentSuccessResp.
                    if (!TextUtils.isEmpty(creditCardResponse)) {
                        callAddCommentinBookingAPI(pnr, "Default", "comment", "", "Payment Failed", "CreditCard ");
                    } else {
                        callAddCommentinBookingAPI(pnr, "Default", "comment", "", "Payment Failed", paymentSuccessResp);
                    }
                }
                Utils.ispaymentdeclined = true;
                finish();
            }
        } else {
            if (!TextUtils.isEmpty(creditCardResponse)) {
                callAddCommentinBookingAPI(pnr, "Default", "comment", "", "Payment Failed", "CreditCard ");
            } else {
                callAddCommentinBookingAPI(pnr, "Default", "comment", "", "Payment Failed", paymentSuccessResp);
            }
            Utils.declinepopup(this);

            declineTransactionFail();

        }
    }

    public void declineTransactionFail() {
        try {
            String transaction = "";
            // With recorded payments the transaction ID is the PNR plus the last payment's key,
            // for example "ABC123_<paymentKey>"; with none it is the PNR alone.
            if (bookingData.data.booking.payments.size() > 0) {
                transaction = pnr + "_" + bookingData.data.booking.payments.get(bookingData.data.booking.payments.size() - 1).paymentKey;
            } else {
                transaction = pnr;
            }

            String err = "Your payment have declined maximum number of attempts, please book again.";
            customTransactionFail("PaymentDetail", "Payment", err, transaction, amount, PaymentType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class MyJavaScriptInterface {

        MyJavaScriptInterface(Context ctx) {

        }

        @JavascriptInterface
        public void showHTML(String html) {
            // JavaScript interface calls arrive on a background thread, so the view change is
            // posted to the main-looper handler; parsing below goes on at once on the calling
            // thread.
            openhandler.post(new Runnable() {
                @Override
                public void run() {
                    payment_processing.setVisibility(View.VISIBLE);
                }
            });
            // PaymentType picks the parser; any value other than "CreditCardPayment", null
            // included, goes to the KNET parser.
            if ("CreditCardPayment".equalsIgnoreCase(PaymentType)) {
                parseResponse(html);
            } else {
                parseKnetResp(html);
            }
        }
    }

    private void dialog() {
        android.app.AlertDialog alnew = null;
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(this);
        alert.setMessage(getString(R.string.requestCancelled));
        // The new task with the old one cleared removes this screen and the payment stack behind
        // it, so Back cannot return to the payment page.
        alert.setPositiveButton(getString(R.string.okbutton), (dialog, which) -> {
            Intent intent = new Intent(LoadKNetWebView.this, SliderMenuActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
        alnew = alert.create();
        // The dialog cannot be cancelled, so the only way out is OK, which leads to the main menu.
        alnew.setCancelable(false);
        alnew.show();

    }

    public void siteCoreViewEvent(String url) {

        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(url), "Post", this, listener, "Knet WebView", "postsiteCore");

    }

    private void siteCoreClearCart(String url) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("channel", "MOBILE_APP");
            jsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonObject.put("browser_id", CONSTATNTS.browserID);
            jsonObject.put("language", Utils.devicelocale);
            jsonObject.put("currency", Utils.currency);
            jsonObject.put("pos", "J9Android");
            jsonObject.put("page", url);
            jsonObject.put("type", "CLEAR_CART");

            Utils.i("ClearCartEvent", String.valueOf(jsonObject));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonObject, "Post", this, listener, "Knet WebView", "siteCoreClearCart");
    }

    private void callMobilePopUp(String mobileNumber, String countryCode) {
        displayDialog(this);
        String url = CONSTATNTS.ITINERARY_MOBILE;
        JSONObject jsonObject = new JSONObject();
        try {
            // The number is sent as country code and number joined by a hyphen, for example
            // "965-12345678".
            jsonObject.put("number", countryCode + "-" + mobileNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "PUT", this, listener, "Knet WebView", "mobileNumPopUp");
    }

    private void commitBooking() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("receivedBy", "Android");
            // The booking is committed with restriction override on and contact notification off.
            jsonObject.put("restrictionOverride", true);
            jsonObject.put("notifyContacts", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The progress dialog shows before the request; the response handler has to dismiss it.
        displayDialog(this);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.COMMIT_BOOKING, jsonObject, "Post", this, listener, "Knet WebView", "comitBooking");
    }

    private void insuranceCancel(String policyId) {
        try {
            String url = CONSTATNTS.CANCEL_INSURANCE;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("agency_id", "");
            jsonObject.put("agency_code", "");
            jsonObject.put("policy_id", policyId);
            jsonObject.put("agency_reference", "");
            jsonObject.put("premium_currency", Utils.insurancePremiumCurrency);
            jsonObject.put("local_premium", Utils.insurancePremiumAmount);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST", this, listener, "TravelExtra", "cancelInsurance");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callAPIForBookingAllDetails() {
        try {
            String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";
            displayDialog(LoadKNetWebView.this);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "payment", "bookingAllDetails");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
