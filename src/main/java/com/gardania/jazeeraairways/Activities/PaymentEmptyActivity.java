/*
 * Completes a booking after a payment attempt, taking the outcome either from a ':'-separated
 * "ReceivedUrl" string (web payment) or from a "creditCardPayment" status extra. Every server call
 * shares one listener, and the request name of each response picks the next call. The order is:
 * add payment, then the insurance sale when SingeltonClass holds a non-empty fee key, then a
 * booking comment, then the commit. A failed payment only posts an alert comment. The caller gets
 * result code 2 with an integer "result" extra, or the flow moves on to
 * CheckInConfirmationActivity.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.InsuranceModel;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentEmptyActivity extends BaseActivity {
    /**
     * First ':'-separated field of the received URL; "0" starts the success chain, and the value
     * is later parsed as an int into the "result" extra.
     */
    private String responseStatus;
    private String payAmount;
    private boolean fromCredit, fromManageBook;
    private MealsModel bookingData;
    /**
     * Compared case-insensitively with "Success" and "failure"; null or any other value starts no
     * request, so the dialog stays up.
     */
    private String creditCardPaymentstatus;
    /**
     * Stays empty on the credit-card path, so comments there carry only the insurance note.
     */
    private String paymentSuccessResp = "";
    /**
     * Passed to every request, so it must be assigned before the first call at the end of
     * onCreate.
     */
    private APIClientListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept final so the anonymous listener can read "segmentKey" from the launching intent.
        final Intent intent = getIntent();
        fromCredit = getIntent().getBooleanExtra("fromCredit", false);
        creditCardPaymentstatus = getIntent().getStringExtra("creditCardPayment");
        String receivedUrl = intent.getStringExtra("ReceivedUrl");
        payAmount = intent.getStringExtra("PayAmount");
        boolean fromCheckIn = getIntent().getBooleanExtra("fromCheckIn", false);
        fromManageBook = getIntent().getBooleanExtra("fromManageBook", false);
        // For web payments the received URL holds ':'-separated fields, the status being the first one
        if (!fromCredit) {
            if (receivedUrl != null) {
                // The string needs at least three fields. For example, "0:a:b:c" gives
                // responseStatus "0" and paymentSuccessResp "c|a", which is the last field, a
                // pipe, then the third from last.
                String[] split = receivedUrl.split(":");
                responseStatus = split[0];//first values
                paymentSuccessResp = split[split.length - 1] + "|" + split[split.length - 3];
            }
        }
        // The booking state JSON held in SingeltonClass is read into MealsModel; the insurance and
        // comment builders read passengers, journeys and contacts from it.
        String bookingstateDetailsRes = SingeltonClass.Instance().getBookingstateDetailsRes();//GetBookingData
        bookingData = new Gson().fromJson(bookingstateDetailsRes, MealsModel.class);
        // The progress dialog is shown once for the whole chain and dismissed only in the commit,
        // alert and error branches.
        displayDialog(this);
        /*
         * Handles the responses of the booking API calls
         * */
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String requestName) {

                if ("addPayment".equalsIgnoreCase(requestName)) {
                    // A non-empty fee key means insurance was chosen, so the sale runs before the
                    // comment; otherwise the chain goes straight to the comment.
                    if (!SingeltonClass.Instance().getFeeKey().equalsIgnoreCase(""))
                        try {
                            callInsuranceSellAPI();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    else {
                        callAddCommentinBookingAPI("Default", "comment", "", paymentSuccessResp);
                        //comment add  and commit
                    }
                } else if ("PaymentDetailsCommit".equalsIgnoreCase(requestName)) {
                    dismissDialog();
                    if (fromManageBook) {
                        Intent intent = getIntent();
                        if (!fromCredit) {
                            // On the web path the returned result is the numeric status, which is
                            // 0 whenever this commit was reached through addPayment.
                            intent.putExtra("result", Integer.parseInt(responseStatus));
                        } else {
                            if (creditCardPaymentstatus.equalsIgnoreCase("Success")) {
                                intent.putExtra("result", 0);
                            } else {
                                Toast.makeText(PaymentEmptyActivity.this, "Payment Failed.", Toast.LENGTH_SHORT).show();
                            }
                        }
                        setResult(2, intent);
                        dismissDialog();
                        finish();
                    } else {
                        // When not managing a booking, the check-in confirmation screen opens with
                        // the segment key that launched this activity.
                        Intent intent1 = new Intent(PaymentEmptyActivity.this, CheckInConfirmationActivity.class);
                        intent1.putExtra("segmentKey", intent.getStringExtra("segmentKey"));
                        setResult(2, intent1);
                        startActivity(intent1);
                        finish();
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

                    }
                } else if ("insurance".equalsIgnoreCase(requestName)) {//After getting insurance
                    InsuranceModel insuranceModel = new Gson().fromJson(response, InsuranceModel.class);
                    // Each nested object is checked before the status is read; a missing structure
                    // still posts a comment, so the commit is not skipped.
                    if (insuranceModel != null && insuranceModel.tglSellRS != null && insuranceModel.tglSellRS.transactionLog != null) {
                        String note = "";
                        // On success the policy number becomes the note and is reported to the
                        // insurance-success endpoint. On failure the error message, if any,
                        // becomes the note and the booking-queue request is sent.
                        if (insuranceModel.tglSellRS.transactionLog.status.equalsIgnoreCase("Success")) {
                            note = insuranceModel.tglSellRS.policyDetails.policynumber;
                            callInsuranceSuccess(note);
                        } else {
                            if (insuranceModel.tglSellRS.transactionLog.error != null)
                                note = insuranceModel.tglSellRS.transactionLog.error.message;
                            callInsuranceFail();
                        }
                        // A comment follows whether the sale succeeded or failed, so the booking
                        // is committed either way.
                        callAddCommentinBookingAPI("Default", "comment", note, paymentSuccessResp);
                        //Add comment
                    } else {
                        callAddCommentinBookingAPI("Default", "comment", "", paymentSuccessResp);
                    }
                } else if (requestName.equalsIgnoreCase("comment")) {
                    // A stored comment is the last step before the commit.
                    commitBooking();
                } else if (requestName.equalsIgnoreCase("alertCommit")) {
                    //default error
                    dismissDialog();
                    // The alert comment ends a failed payment: result 1 goes back to the caller
                    // with code 2.
                    Intent intent = getIntent();
                    intent.putExtra("result", 1);

                    setResult(2, intent);

                    dismissDialog();
                    finish();
                }
            }

            @Override
            public void onError(String errorMessage, String requestName) {
                dismissDialog();
                // Any failed request except the comment ends the flow with result 1. A failed
                // comment still leads to the commit, and the dialog is shown again because it was
                // dismissed just above.
                if (!"comment".equalsIgnoreCase(requestName)) {
                    Toast.makeText(PaymentEmptyActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    Intent intent = getIntent();
                    intent.putExtra("result", 1);
                    setResult(2, intent);
                    dismissDialog();
                    finish();
                } else {
                    displayDialog(PaymentEmptyActivity.this);
                    commitBooking();
                }

            }
        };
        if (!fromCredit) {// from web
            // Only status "0" counts as paid; any other first field posts the alert comment with
            // request name "alertCommit".
            if (responseStatus.equalsIgnoreCase("0"))//0 > Purchased Successfully
                addPaymentToBooking();
            else
                callAddCommentinBookingAPI("Alert", "alertCommit", "", paymentSuccessResp);

        } else {
            if (creditCardPaymentstatus != null) {//from credit Card
                if (creditCardPaymentstatus.equalsIgnoreCase("Success")) {
                    if (!SingeltonClass.Instance().getFeeKey().equalsIgnoreCase("")) {
                        try {
                            callInsuranceSellAPI();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        callAddCommentinBookingAPI("Default", "comment", "", paymentSuccessResp);
                        //comment add  and commit
                    }
                } else if (creditCardPaymentstatus.equalsIgnoreCase("failure")) {
                    callAddCommentinBookingAPI("Alert", "alertCommit", "", paymentSuccessResp);
                }

            }
        }


    }

    //If Insurance sell , then call the API for insurance success
    private void callInsuranceSuccess(String policyNumber) {
        // Uses the first passenger's key and the first journey's origin. The policy number goes
        // out as both note and PolicyNumber, with the fee key and amount taken from
        // SingeltonClass.
        String insurance_success = CONSTATNTS.INSURANCE_SUCCESS + "?passengerKey=" + bookingData.data.booking.passengers.get(0).value.passengerKey +
                "&origin=" + bookingData.data.booking.journeys.get(0).designator.origin + "&note=" + policyNumber + "&feeCode=MINS" +
                "&collectedCurrencyCode=" + Utils.currency + "&PolicyNumber=" + policyNumber + "&feeKey=" + SingeltonClass.Instance().getFeeKey() +
                "&Amount=" + SingeltonClass.Instance().getInsuranceAmount();


        // The data travels in the query string, so the body is null.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(insurance_success, null,
                "Post", getApplicationContext(), listener, "WebView",
                "insuranceSucccess");
    }

    //calls API for insurance fail
    private void callInsuranceFail() {
        String url = CONSTATNTS.BOOKING_QUEUE;
        JSONObject bookingQueueObject = null;
        try {
            bookingQueueObject = new JSONObject();
            JSONObject curRequest = new JSONObject();
            // Resulting body: {"bookingQueueRequest":{"queueCode":"INSERR"}}.
            curRequest.put("queueCode", "INSERR");
            bookingQueueObject.put("bookingQueueRequest", curRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, bookingQueueObject, "Post",
                getApplicationContext(), listener, "WebView",
                "insuranceFail");

    }

    /*
     * This API used for Add payment to Booking
     *
     * */
    private void addPaymentToBooking() {
        JSONObject bodyObject = null, nestedBodyObject = null;
        try {
            bodyObject = new JSONObject();
            nestedBodyObject = new JSONObject();
            nestedBodyObject.put("key", "");
            nestedBodyObject.put("value", "");

            // The amount is sent as the raw "PayAmount" string from the intent, with one
            // installment.
            bodyObject.put("amount", payAmount);
            bodyObject.put("installments", "1");
            bodyObject.put("paymentMethodCode", "KE");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = CONSTATNTS.ADD_PAYMENT_TO_BOOKING;
        // Request name "addPayment" sends the response to the insurance-or-comment branch of the
        // listener.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, bodyObject, "Post",
                PaymentEmptyActivity.this, listener, "paymentDetails",
                "addPayment");
    }

    /*
     * This API used for Add Comment to booking
     *
     * */
    private void callAddCommentinBookingAPI(String type, String requestName, String policyNumber, String paymentSuccessResp) {
        String date = "";

        // Date only, without time, for each comment's createdDate.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = dateFormat.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = CONSTATNTS.ADD_COMMENT_TO_BOOKING;
        JSONObject commentObject = new JSONObject();
        try {
            JSONObject paramObject = new JSONObject();
            paramObject.put("notifyContacts", false);
            paramObject.put("receivedBy", "ANDROID");
            paramObject.put("restrictionOverride", true);
            JSONArray commentsArray = new JSONArray();
            // Holds up to two entries, and both are omitted when their text is empty. For example,
            // note "P1", paymentSuccessResp "c|a" and payAmount "10" give texts "P1" and "c|a
            // PaymentAmount:  " + currency + "10result:success".
            if (!policyNumber.equalsIgnoreCase("")) {
                JSONObject commentsObject = new JSONObject();
                commentsObject.put("type", type);
                commentsObject.put("text", policyNumber);
                commentsObject.put("createdDate", date);
                commentsArray.put(commentsObject);
            }
            if (!paymentSuccessResp.equalsIgnoreCase("")) {
                JSONObject commentsObject = new JSONObject();
                commentsObject.put("type", type);
                commentsObject.put("text", paymentSuccessResp + " PaymentAmount:  " + Utils.currency + payAmount +
                        "result:success");
                commentsObject.put("createdDate", date);
                commentsArray.put(commentsObject);
            }
            paramObject.put("comments", commentsArray);
            // The comment parameters are sent wrapped under "req".
            commentObject.put("req", paramObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // requestName is either "comment" or "alertCommit", and that decides whether the listener
        // commits or returns result 1.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, commentObject, "POST",
                PaymentEmptyActivity.this, listener, "TravelExtra",
                requestName);
    }

    //call insurance sell API
    private void callInsuranceSellAPI() throws JSONException {
        MyDatabaseHelper myDatabaseHelper = new MyDatabaseHelper(getApplicationContext());

        String insuranceURL;
        // More than one journey selects the round-trip endpoint and trip type "RT"; exactly one
        // gives "OW".
        if (bookingData.data.booking.journeys.size() > 1) {
            insuranceURL = CONSTATNTS.INSURANCE + "InsuranceSellRT";
        } else {
            insuranceURL = CONSTATNTS.INSURANCE + "InsuranceSell";
        }

        JSONObject insuranePostObject = new JSONObject();

        insuranePostObject.put("plandetail_productcode", "020100");
        insuranePostObject.put("trip_Order", "0");
        insuranePostObject.put("plandetail_code", "000000");
        insuranePostObject.put("plandetail_plancode", "ROUND");
        if (bookingData.data.booking.journeys.size() == 1) {
            insuranePostObject.put("trip_Type", "OW");
        } else {
            insuranePostObject.put("trip_Type", "RT");
        }

        insuranePostObject.put("trip_orginlocationvalue", bookingData.data.booking.journeys.get(0).designator.origin);
        insuranePostObject.put("trip_destinationlocationvalue", bookingData.data.booking.journeys.get(0).designator.destination);
        // Times come from the first leg of the first segment of the first journey.
        insuranePostObject.put("trip_locationdate", bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc);
        insuranePostObject.put("trip_destinationdate", bookingData.data.booking.journeys.get(0).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc);
        insuranePostObject.put("trip_orginlocationtype", "IATAAirport");
        insuranePostObject.put("trip_destinationlocationtype", "IATAAirport");

        insuranePostObject.put("booking_currencycode", Utils.currency);
        insuranePostObject.put("booking_type", "Individual");


            // The country code comes from two database lookups, first the city for the origin
            // code, then the country for that city.
            insuranePostObject.put("uw_country", "" + myDatabaseHelper.getCountryCodeByCity(myDatabaseHelper.getcityname(bookingData.data.booking.journeys.get(0).designator.origin)));


        insuranePostObject.put("iso_currencycode", Utils.currency);

        Date date = new Date();
        // The current time in milliseconds serves as the transaction id.
        insuranePostObject.put("transaction_id", date.getTime());

        // Only journeys 0 and 1 are read; the return trip's fields carry the suffix "1".
        if (bookingData.data.booking.journeys.size() > 1) {
            insuranePostObject.put("trip_orginlocationvalue1", bookingData.data.booking.journeys.get(1).designator.origin);
            insuranePostObject.put("trip_destinationlocationvalue1", bookingData.data.booking.journeys.get(1).designator.destination);
            insuranePostObject.put("trip_locationdate1", bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.departureTimeUtc);
            insuranePostObject.put("trip_destinationdate1", bookingData.data.booking.journeys.get(1).segments.get(0).legsArray.get(0).legInfo.arrivalTimeUtc);
            insuranePostObject.put("trip_orginlocationtype1", "IATAAirport");
            insuranePostObject.put("trip_destinationlocationtype1", "IATAAirport");
        }
        insuranePostObject.put("booking_number", "" + bookingData.data.booking.bookingKey);

        JSONArray array = new JSONArray();
        if (bookingData != null)
            for (Booking.Passenger passengers : bookingData.data.booking.passengers) {
                JSONObject passengerObject = new JSONObject();
                if (passengers.value.name.title != null)
                    passengerObject.put("traveller_title", passengers.value.name.title);
                passengerObject.put("traveller_fname", passengers.value.name.first);
                passengerObject.put("traveller_lname", passengers.value.name.last);
                passengerObject.put("traveller_mname", "");
                // Keeps the date part of the birth timestamp, e.g. "1990-05-01T00:00:00" becomes
                // "1990-05-01".
                String arr[] = passengers.value.info.dateOfBirth.split("T");
                passengerObject.put("travller_dob", arr[0]);
                passengerObject.put("travller__isocountry", passengers.value.info.residentCountry);
                // Email and mobile number are added only for the passenger whose first and last
                // names exactly match the first contact.
                if (bookingData.data.booking.contacts != null && bookingData.data.booking.contacts.size() > 0 && bookingData.data.booking.contacts.get(0).value.name.first.equals(passengers.value.name.first) &&
                        bookingData.data.booking.contacts.get(0).value.name.last.equals(passengers.value.name.last)) {
                    passengerObject.put("travller_contactdetails_email", bookingData.data.booking.contacts.get(0).value.emailAddress);
                    if (bookingData.data.booking.contacts.get(0).value.phoneNumbers != null && bookingData.data.booking.contacts.get(0).value.phoneNumbers.size() > 0) {
                        if (bookingData.data.booking.contacts.get(0).value.phoneNumbers.get(0).number != null)
                            passengerObject.put("travller_contactdetails_mobilephone", bookingData.data.booking.contacts.get(0).value.phoneNumbers.get(0).number);
                    }

                }

                    // This put replaces the residentCountry value set above with the country of
                    // the origin city.
                    passengerObject.put("travller__isocountry","" + myDatabaseHelper.getCountryCodeByCity( myDatabaseHelper.getcityname(bookingData.data.booking.journeys.get(0).designator.origin)));


                // Address fields come from the first contact and are added to every passenger.
                if (bookingData.data.booking.contacts.size() > 0) {
                    passengerObject.put("travller_address_city", bookingData.data.booking.contacts.get(0).value.address.city);
                    passengerObject.put("travller_address_street1", bookingData.data.booking.contacts.get(0).value.address.city);
                }

                array.put(passengerObject);

            }

        insuranePostObject.put("", bookingData.data.booking.payments.get(0).code);
        insuranePostObject.put("customElements_pnrnumber", bookingData.data.booking.recordLocator);
        insuranePostObject.put("traveller", array);
        insuranePostObject.put("trip_Order", "0");
        insuranePostObject.put("plan_benefitsdetail", "");
        insuranePostObject.put("plan_code", "");


        insuranePostObject.put("traveller", array);



        // Request name "insurance" routes the response to the branch that parses InsuranceModel.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(insuranceURL, insuranePostObject, "POST",
                PaymentEmptyActivity.this, listener, "TravelExtra",
                "insurance");
    }

    //used to commit bookings
    private void commitBooking() {
        String commitUrl = CONSTATNTS.COMMIT_BOOKING;
        // Timestamp to the minute, with the date and time joined by 'T'.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
        Date d = new Date();
        String currentTimeDate = formatter.format(d);

        JSONObject object = null;
        try {
            object = new JSONObject();
            JSONArray notesArray = new JSONArray();
            JSONObject notesObject = new JSONObject();

            notesObject.put("type", "Default");
            // The note text is "PaymentSuccess " plus paymentSuccessResp, e.g. "PaymentSuccess
            // c|a".
            notesObject.put("text", "PaymentSuccess " + paymentSuccessResp);
            notesObject.put("createdDate", currentTimeDate);
            notesArray.put(notesObject);

            object.put("receivedBy", "Android");
            object.put("restrictionOverride", true);
            object.put("notifyContacts", false);
            object.put("comments", notesArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The "PaymentDetailsCommit" response is where the listener returns the result or opens
        // check-in confirmation.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(commitUrl, object,
                "Post", getApplicationContext(), listener, "WebView",
                "PaymentDetailsCommit");

    }
}
