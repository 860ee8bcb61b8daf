package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.gardania.jazeeraairways.Models.BaggagekeyModel;
import com.gardania.jazeeraairways.Models.carbon.CarbonFootPrintConfirm;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookingConfirmationActivity extends BaseActivity {

    private APIClientListener listener;

    private String fromScreen;

    public PopupWindow popupWindow;

    String ipaddress;

    public void logPurchasedEvent(String outboundOriginCity, String outboundDestinationCity, String returnOriginCity,
                                  String returnDestinationCity, String currencyCode, double valueToSum) {
        Bundle params = new Bundle();
        params.putString("Outbound Origination City", outboundOriginCity);
        params.putString("Outbound Destination City", outboundDestinationCity);
        // Return cities are added only when present, so a one-way booking logs outbound keys only.
        if (!TextUtils.isEmpty(returnOriginCity))
            params.putString("Return Origination City", returnOriginCity);
        if (!TextUtils.isEmpty(returnDestinationCity))
            params.putString("Return Destination City", returnDestinationCity);
        // The amount is sent twice, as a string and as a double under "_valueToSum".
        params.putString("valueToSum", String.valueOf(valueToSum));
        params.putString("Currency", currencyCode);
        params.putDouble("_valueToSum", valueToSum);
        // Currency.getInstance throws if currencyCode is null or is not an ISO 4217 code. new
        // BigDecimal(double) keeps the exact binary value, so 0.1 becomes a long decimal rather
        // than 0.1.
        logger.logPurchase(new BigDecimal(valueToSum), Currency.getInstance(currencyCode), params);
    }

    private void commitBooking(final String carbonOffsetBooking, final String paymentType) {
        // The dialog shows only when coming from the summary screen, ignoring case. The commit
        // request is sent either way.
        if (!TextUtils.isEmpty(fromScreen) && fromScreen.equalsIgnoreCase("summary")) {
            displayDialog(this);

        }
        JSONObject jsonObject = null;
        JSONArray jsonArray;
        JSONObject commentJson;
        String dateWithTime = "";
        // Minute precision with no zone offset, in the device's local time. The English locale
        // keeps the digits ASCII whatever the device language is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH);
        Date date = new Date();
        dateWithTime = sdf.format(date);
        try {
            jsonObject = new JSONObject();
            jsonArray = new JSONArray();
            commentJson = new JSONObject();
            commentJson.put("type", carbonOffsetBooking);
            commentJson.put("text", "PaymentSuccess" + " " + "\nIPAddress: " + ipaddress);
            commentJson.put("createdDate", dateWithTime);
            jsonArray.put(commentJson);
            jsonObject.put("receivedBy", "ANDROID");
            jsonObject.put("restrictionOverride", true);
            String paymentTypeText = getIntent().getStringExtra("PaymentType");
            // Contacts are notified unless the PaymentType extra matches one of these gateway
            // names, ignoring case. A missing extra also notifies them.
            jsonObject.put("notifyContacts", paymentTypeText==null || !("PayUPayment".equalsIgnoreCase(paymentTypeText)
                    || "MyFatoorah K-net".equalsIgnoreCase(paymentTypeText)
                    || "MyFatoorah Card".equalsIgnoreCase(paymentTypeText)
                    || "MyFatoorah Mada".equalsIgnoreCase(paymentTypeText)
                    || "MyFatoorah Sadad".equalsIgnoreCase(paymentTypeText)
                    || "MyFatoorah Naps".equalsIgnoreCase(paymentTypeText)
                    || "MyFatoorah Benefit".equalsIgnoreCase(paymentTypeText)
                    || "MyFatoorah Oman".equalsIgnoreCase(paymentTypeText)
                    || "MyFatoorah STC".equalsIgnoreCase(paymentTypeText)
                    || "MyFatoorah Meeza".equalsIgnoreCase(paymentTypeText)
                    || "MyFatoorah Uae".equalsIgnoreCase(paymentTypeText)));
            jsonObject.put("comments", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.COMMIT_BOOKING, jsonObject,
                "Post", getApplicationContext(),
                listener, "WebView", paymentType);

    }

    private void commitBookingAfterCarbonOffset(final String carbonOffsetBooking, final String paymentType,
                                                List<CarbonFootPrintConfirm.Bookingcomment> bookingcomments) {
        if (!TextUtils.isEmpty(fromScreen) && fromScreen.equalsIgnoreCase("summary")) {
            displayDialog(this);
        }
        JSONObject jsonObject = null;
        JSONArray jsonArray;
        JSONObject commentJson = null;
        String dateWithTime = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH);
        Date date = new Date();
        dateWithTime = sdf.format(date);
        try {
            jsonObject = new JSONObject();
            jsonArray = new JSONArray();
            // A null or empty list sends an empty comments array, not a missing one.
            if (bookingcomments != null && !bookingcomments.isEmpty()) {
                for (CarbonFootPrintConfirm.Bookingcomment bookingcomment : bookingcomments) {
                    commentJson = new JSONObject();
                    commentJson.put("type", bookingcomment.getType());
                    commentJson.put("text", bookingcomment.getText());
                    commentJson.put("createdDate", bookingcomment.getCreatedDate());
                    jsonArray.put(commentJson);
                }
            }
            jsonObject.put("receivedBy", "ANDROID");
            jsonObject.put("restrictionOverride", true);
            // Here contacts are never notified, regardless of payment type.
            jsonObject.put("notifyContacts", false);
            jsonObject.put("comments", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This path uses "PUT", while commitBooking uses "Post", against the same endpoint.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.COMMIT_BOOKING, jsonObject,
                "PUT", getApplicationContext(),
                listener,
                "WebView", paymentType);
    }

    private void carbonOffsetError(final String carbonOffsetBooking) {
        if (!TextUtils.isEmpty(fromScreen) && fromScreen.equalsIgnoreCase("summary")) {
            displayDialog(this);
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // No body is sent. carbonOffsetBooking goes in the last argument, where the commit methods
        // pass paymentType.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.CARBON_OFFSET_ErrorStatus, null,
                "POST", getApplicationContext(),
                listener,
                "WebView", carbonOffsetBooking);
    }


    @Override
    public void onBackPressed() {
        // Back is swallowed while the popup is showing, so it cannot be dismissed underneath.
        if (popupWindow != null && popupWindow.isShowing())
            return;
        super.onBackPressed();
        // The baggage key list is read before reset(2) and put back afterwards, so it survives the
        // reset.
        ArrayList<BaggagekeyModel> list=SingeltonClass.Instance().getbaggageSsrKeylist();
        SingeltonClass.Instance().reset(2);
        SingeltonClass.Instance().setbaggageSsrkeylist(list);
        SingeltonClass.Instance().gethandbaggageSsrKeylist();
        SingeltonClass.Instance().sethandbaggageSsrkeylist(list);
        Intent intent = new Intent(BookingConfirmationActivity.this, SliderMenuActivity.class);
        // Clearing the task leaves the slider menu as the only screen, so back cannot return to
        // this confirmation.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
