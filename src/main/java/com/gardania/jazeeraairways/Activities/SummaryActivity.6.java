package com.gardania.jazeeraairways.Activities;

import android.app.AlertDialog;
import android.content.Intent;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Models.IropFlightdetails.IropFlightDetails;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that sends the booking follow-up calls: refund payments, fee updates, commits, booking
 * comments and currency conversion. Every call goes through the shared listener, and each one
 * passes a distinct tag so its response can be told apart.
 */
public class SummaryActivity extends BaseActivity {

    boolean isIrop = false;
    private String message = "";
    private boolean fromManageBook;
    private MealsModel bookingData;

    @Override
    public void onBackPressed() {

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only reacts when this screen was opened from manage-booking and the child finished with
        // code 2. The child's "result" is forwarded under code 10, defaulting to -1 when it is
        // absent.
        if (fromManageBook && resultCode == 2) {
            Intent intent = new Intent();
            intent.putExtra("result", data.getIntExtra("result", -1));
            setResult(10, intent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }

    private void showCancelDialog(String msg, final String currencyValue, String parentPaymentKey) {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setMessage(msg);
        // Confirming sends the refund for the given amount against the parent payment.
        adb.setPositiveButton(getString(R.string.okbutton), (dialog, which) -> addPaymentToBooking(currencyValue, parentPaymentKey));
        adb.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
            // Also closes the progress dialog opened before this prompt, so the screen is not left
            // blocked after cancelling.
            dismissDialog();
        });
        adb.create().show();

    }


    private void addPaymentToBooking(String value, String key) {

        // In the disruption flow no progress dialog is opened here.
        if (!isIrop)
            displayDialog(this);

        try {
            JSONObject j_obj = new JSONObject();
            JSONObject j_obj_request = new JSONObject();
            j_obj_request.put("paymentMethodCode", "CS");
            j_obj_request.put("amount", value);
            j_obj_request.put("currencyCode", Utils.currency);
            j_obj_request.put("accountTransactionCode", "CS");
            j_obj_request.put("parentPaymentKey", key);
            j_obj.put("request", j_obj_request);

            String api_name = CONSTATNTS.BASE_URL + "/Booking/Payment/Refunds";
            APIRequestResponse.Instance()
                    .getPostAPIJSONObjectResp(api_name, j_obj, "Post", this, listener, "paymentDetails", "addPayment");
        } catch (final Exception e) {
            e.printStackTrace();
        }


    }

    private void addPaymentToBooking1(String value, String key) {

        if (!isIrop)
            displayDialog(this);

        try {
            JSONObject j_obj = new JSONObject();
            JSONObject j_obj_request = new JSONObject();
            j_obj_request.put("paymentMethodCode", "CS");
            j_obj_request.put("amount", value);
            j_obj_request.put("currencyCode", Utils.currency);
            j_obj_request.put("accountTransactionCode", "CS");
            j_obj_request.put("parentPaymentKey", key);
            j_obj.put("request", j_obj_request);

            String api_name = CONSTATNTS.BASE_URL + "/Booking/Payment/Refunds";
            APIRequestResponse.Instance()
                    .getPostAPIJSONObjectResp(api_name, j_obj, "Post", this, listener, "paymentDetails", "addPayment1");
        } catch (final Exception e) {
            e.printStackTrace();
        }


    }

    //commit Booking API
    private void commitBooking() {
        JSONArray jsonArray;
        JSONObject j_obj_comment = null;
        // Locale.ENGLISH keeps the digits ASCII whatever the device language. Example output:
        // "2024-03-05T14:07".
        String currentDateandTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH).format(new Date());

        try {
            jsonArray = new JSONArray();

            if (isIrop) {
                JSONObject j_obj = new JSONObject();
                j_obj.put("type", "Default");
                // With no queue codes left, getMaxIrop returns "" and this text ends in a trailing
                // space.
                j_obj.put("text", "Booking removed from queue " + getMaxIrop());
                j_obj.put("createdDate", currentDateandTime);
                j_obj.put("sendToBookingSource", false);
                jsonArray.put(j_obj);
            }
            j_obj_comment = new JSONObject();
            j_obj_comment.put("type", "Default");
            j_obj_comment.put("text", "");
            j_obj_comment.put("createdDate", currentDateandTime);
            j_obj_comment.put("receivedBy", "Android");
            j_obj_comment.put("restrictionOverride", false);
            j_obj_comment.put("notifyContacts", false);

        } catch (final Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance()
                .getPostAPIJSONObjectResp(CONSTATNTS.COMMIT_BOOKING, j_obj_comment, "Post", this, listener, "ModifyFlight", "PaymentDetailsCommit");
    }

    //get fee details api
    private void callfeedetails() {
        try {
            String api_name = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=FeeDetails";
            APIRequestResponse.Instance()
                    .getPostAPIJSONObjectResp(api_name, null, "GET", this, listener, "Insurance", "feedetails");
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }


    //update fee (insurance) api
    private void callUpdateFeeAPI(String feeKey, float payment_collected) {
        JSONObject updateFeeAPIRequest = new JSONObject();
        try {
            updateFeeAPIRequest.put("feeKey", feeKey);
            JSONObject passengersObject = new JSONObject();
            // A collected amount of exactly 0 means nothing was entered here, so the stored
            // insurance amount is sent instead.
            if (payment_collected == 0.0f) {
                passengersObject.put("amount", SingeltonClass.Instance().getInsuranceAmount());
            } else {
                // The float is widened to double. Values like 12.345f can carry float rounding
                // into the request.
                passengersObject.put("amount", (double) payment_collected);
            }

            passengersObject.put("collectedCurrencyCode", Utils.currency);
            updateFeeAPIRequest.put("req", passengersObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String api_name = CONSTATNTS.UPDATE_FEE;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(api_name, updateFeeAPIRequest, "PUT", this, listener, "Insurance", "updateFee");
    }

    private void commitBooking1() {
        try {
            JSONObject jsonObject;
            String currentDateandTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH).format(new Date());
            JSONArray jsonArray = new JSONArray();
            JSONObject j_obj1 = new JSONObject();
            j_obj1.put("type", "Default");
            // message is appended as-is. It is "" unless it was set before this call.
            j_obj1.put("text","Insurance Added successfully:"+message);
            j_obj1.put("createdDate", currentDateandTime);
            j_obj1.put("sendToBookingSource", false);
            jsonArray.put(j_obj1);
            jsonObject = new JSONObject();
            jsonObject.put("type", "Default");
            jsonObject.put("comments", jsonArray);
            jsonObject.put("createdDate", currentDateandTime);
            jsonObject.put("receivedBy", "Android");
            // Unlike commitBooking, this commit asks to override restrictions.
            jsonObject.put("restrictionOverride", true);
            jsonObject.put("notifyContacts", false);
            APIRequestResponse.Instance()
                    .getPostAPIJSONObjectResp(CONSTATNTS.COMMIT_BOOKING, jsonObject, "Post", this, listener, "ModifyFlight", "PaymentDetailsCommit1");
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a list of the non-null queue codes across the stored disruption journeys, drops one
     * "IROPRF" entry, and returns the largest remaining code. Returns "" when no code is left.
     */
    private String getMaxIrop() {
        List<String> mostCommon = new ArrayList<>();
        IropFlightDetails iropFlightDetails = new Gson().fromJson(SingeltonClass.Instance().getIropFlightDetails(), IropFlightDetails.class);
        for (int i = 0; i < iropFlightDetails.getResponse().getJourneys().size(); i++) {
            if (iropFlightDetails.getResponse().getJourneys().get(i).getQueueCode() != null) {
                mostCommon.add(iropFlightDetails.getResponse().getJourneys().get(i).getQueueCode());
            }
        }
        // List.remove(Object) removes only the first match. If "IROPRF" appears on two journeys,
        // one copy stays and can still be returned.
        mostCommon.remove("IROPRF");
        String maxIrop = "";
        if (!mostCommon.isEmpty()) {

            Utils.e("SummaryActivity", "getMaxIrop: " + mostCommon);

            Utils.e("SummaryActivity", "getMaxIrop: " + Collections.max(mostCommon));
            // Strings are compared lexicographically, so "Q10" ranks below "Q9". For example,
            // codes ["Q10", "Q9"] give "Q9".
            maxIrop = Collections.max(mostCommon);
        }

        return maxIrop;
    }




    private APIClientListener listener;

    //add comment to booking API
    private void callAddCommentinBookingAPI(String recordLocator) {

        // First pass: copy flight, segment and journey details onto each existing SSR. These SSR
        // objects belong to bookingData and are changed in place.
        List<Journeys.Ssrs> ssrs = new ArrayList<>();
        for (Journeys parent : bookingData.data.booking.journeys) {
            for (Journeys.segments child : parent.segments) {
                String flightNumber = child.identifier.carrierCode + " " + child.identifier.identifier;
                for (Journeys.PassengerSegment passengerSegment : child.passengerSegment) {
                    if (passengerSegment.value.ssrs != null && !passengerSegment.value.ssrs.isEmpty()) {
                        for (Journeys.Ssrs ssr : passengerSegment.value.ssrs) {
                            // The route is taken from the SSR's own market, not the segment
                            // designator.
                            ssr.destination = ssr.market.destination;
                            ssr.origin = ssr.market.origin;
                            ssr.segmentKey = child.segmentKey;
                            ssr.flightNo = flightNumber;
                            ssr.journeyKey = parent.journeyKey;
                            ssrs.add(ssr);
                        }
                    }
                }
            }
        }
        // Second pass: one synthetic entry per passenger segment that has seats. The seat entries
        // always come after all SSRs in the comment list.
        for (Journeys parent : bookingData.data.booking.journeys) {
            for (Journeys.segments child : parent.segments) {
                String flightNumber = child.identifier.carrierCode + " " + child.identifier.identifier;
                for (Journeys.PassengerSegment passengerSegment : child.passengerSegment) {
                    if (passengerSegment.value != null && passengerSegment.value.seats != null && !passengerSegment.value.seats.isEmpty()) {
                        Journeys.Ssrs ssr = new Journeys.Ssrs();
                        if (!passengerSegment.value.seats.isEmpty()) {
                            // Only the first seat of a passenger segment is reported.
                            Journeys.Seats seats = passengerSegment.value.seats.get(0);
                            ssr.destination = child.designator.destination;
                            ssr.origin = child.designator.origin;
                            ssr.segmentKey = child.segmentKey;
                            // The "seat" marker is checked below to print the seat designator
                            // instead of an SSR code.
                            ssr.ssrCode = "seat";
                            ssr.flightNo = flightNumber;
                            ssr.seatDesignator = seats.unitDesignator;
                            ssr.journeyKey = parent.journeyKey;
                            Utils.e("TAG", "callAddCommentinBookingAPI:passengerKey.size--> " + passengerSegment.value.passengerKey);
                            ssr.passengerKey = passengerSegment.value.passengerKey;
                            ssrs.add(ssr);
                        }
                    }

                }

            }
        }

         SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String time = "";
        try {
            // Date only, in ASCII digits, for example "2024-03-05".
            time = format.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strUrl = CONSTATNTS.ADD_COMMENT_TO_BOOKING;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("recordLocator", recordLocator);
            JSONArray arrComments = new JSONArray();
            JSONObject commentsObject;
            int i = 0;
            for (i = 0; i < ssrs.size(); i++) {
                commentsObject = new JSONObject();
                Journeys.Ssrs item = ssrs.get(i);
                String ssrCode = item.ssrCode;
                String seatType = "";
                // contains() is case-sensitive, so only the lowercase "seat" marker matches here.
                // Codes containing "EXST" are labelled as duo seats.
                if (ssrCode.contains("seat")) {
                    seatType = " Seat ";
                    ssrCode = item.seatDesignator;
                } else if (ssrCode.contains("EXST")) {
                    seatType = " Duo Seat ";
                }
                String passengerName;
                // Failures are caught per item, so one bad passenger record drops only that item's
                // comment. The rest are still sent.
                try {
                    if (bookingData.data.booking.passengers != null && !bookingData.data.booking.passengers.isEmpty()) {
                        for (int j = 0; j < bookingData.data.booking.passengers.size(); j++) {
                            // Matching is case-insensitive. An item with a null passengerKey, or
                            // one that matches no passenger, produces no comment.
                            if (item.passengerKey != null && item.passengerKey.equalsIgnoreCase(bookingData.data.booking.passengers.get(j).key)) {
                                passengerName = bookingData.data.booking.passengers.get(j).value.name.toString();
                                JSONObject passssr_comment = new JSONObject();
                                passssr_comment.put("type", "Default");
                                passssr_comment.put("createdDate", time);
                                // Sent as the string "false", not a boolean.
                                passssr_comment.put("sendToBookingSource", "false");
                                passssr_comment.put("text", passengerName + " purchased " + seatType + "SSR Codes " + ssrCode + " for " + item.origin + " - " + item.destination + " " + item.flightNo);
                                arrComments.put(passssr_comment);
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            jsonObject.put("comments", arrComments);

            Utils.e("TAG", "testData:jsonObject--> " + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        APIRequestResponse.Instance().getPostAPIJSONObjectResp(strUrl, jsonObject, "POST", this, listener, "SummaryActivity", "comment");
    }

    //currencyconverter api
    private void callCurrencyConverter() {
        // Converts the stored total from the selected currency into KWD. Both values are placed in
        // the query string exactly as they are stored.
        String api_name = CONSTATNTS.CURRENCY_CONVERTER + "?FromCurrencyCode=" + Utils.currency + "&ToCurrencyCode=KWD&Amount=" + Utils.totalAmount;

        APIRequestResponse.Instance()
                .getPostAPIJSONObjectResp(api_name, null, "GET", this, listener, "PaymentDetails", "CurrencyConverter");


    }
}
