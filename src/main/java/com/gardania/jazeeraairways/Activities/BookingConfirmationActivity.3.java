package com.gardania.jazeeraairways.Activities;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that shows a confirmed booking's fare breakdown and lets the user email the itinerary.
 * Every API call here reports back to the shared listener, and the last argument of each call is
 * the tag the listener uses to tell the responses apart.
 */
public class BookingConfirmationActivity extends BaseActivity {

    private EditText emailTxt;
    private TextView fareType, fareAmount;
    String pnr_number = "";
    private MealsModel bookingData;
    private String emailaddres;
    private APIClientListener listener;
    /**
     * The given id is sent as the order_id query value of a GET with no body. Exceptions are only
     * logged, so a failure here gives no callback.
     */
    private void callGetOrderApi(String userID) {
        try {
            String url = CONSTATNTS.getOrderApiForTripAdd + "?order_id=" + userID;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "BookingConfirmationActivity", "getOrderApiForTripAdd");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Popup to ask user to enter email address to send itinerary
     */
    private void emailItineraryDialog() {
        final Dialog dialog = new Dialog(this, R.style.CustomBottomSheetDialogTheme);
        dialog.setContentView(R.layout.dialog_email_itinerary);
        // The dialog cannot be dismissed by back or an outside tap, only by the close icon. It
        // also stays open after a successful send.
        dialog.setCancelable(false);
        ImageView closeIV = dialog.findViewById(R.id.close_iv);
        closeIV.setOnClickListener(view -> dialog.dismiss());
        emailTxt = dialog.findViewById(R.id.email_id);
        TextView sendBtn = dialog.findViewById(R.id.sendBtn);
        emailTxt.setTypeface(AppController.regularFont);
        sendBtn.setOnClickListener(view -> {
            if (validateData()) {
                callItineraryMail(emailaddres, pnr_number);
            }
        });
        dialog.show();
        customPopup("Booking Confirmation", "Payment", "Email Text");
    }

    private boolean validateData() {
        // The trimmed address is stored in the field, which the send button then passes to
        // callItineraryMail, so validation must run before the mail call.
        emailaddres = emailTxt.getText().toString().trim();
        if (TextUtils.isEmpty(emailaddres)) {
            emailTxt.setError(getString(R.string.email_error));
            return false;
        } else if (!Utils.isValidEmail(emailaddres)) {
            emailTxt.setError(getString(R.string.incorrect_email));
            return false;
        }
        return true;
    }

    private void callDfarUpdateItineraryApiCall() {
        String subUrl = CONSTATNTS.CALLDFAR_UPDATE_ITINERARY;
        JSONObject params = new JSONObject();
        // All segments of all journeys are flattened into one "segments" array, in journey order
        // and then segment order. A journey list of null sends an empty array, but a null segments
        // or fares list inside a journey throws and is caught below.
        List<Journeys> itinerarytems = bookingData.data.booking.journeys;
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            JSONArray jsonArrayInner = new JSONArray();
            if (itinerarytems != null) {
                for (int j = 0; j < itinerarytems.size(); j++) {
                    for (int i = 0; i < bookingData.data.booking.journeys.get(j).segments.size(); i++) {
                        JSONObject jsonObjectInner = new JSONObject();
                        // Only the first fare of each segment is read, so the segment must have at
                        // least one fare.
                        String bulk = bookingData.data.booking.journeys.get(j).segments.get(i).fares.get(0).productClass;
                        // every product class is sent with the same fare details
                        switch (bulk) {
                            case "EL":
                            case "EV":
                            case "EE":
                            case "BU":
                                break;
                            default:
                                break;
                        }
                        jsonObjectInner.put("origin_airport", bookingData.data.booking.journeys.get(j).segments.get(i).designator.origin);
                        jsonObjectInner.put("destination_airport", bookingData.data.booking.journeys.get(j).segments.get(i).designator.destination);
                        jsonObjectInner.put("departure_date_time", bookingData.data.booking.journeys.get(j).segments.get(i).designator.departure);
                        jsonObjectInner.put("arrival_date_time", bookingData.data.booking.journeys.get(j).segments.get(i).designator.arrival);
                        jsonObjectInner.put("flight_number", bookingData.data.booking.journeys.get(j).segments.get(i).identifier.identifier);
                        jsonObjectInner.put("validating_carrier_code", bookingData.data.booking.journeys.get(j).segments.get(i).identifier.carrierCode);
                        jsonObjectInner.put("fare_class", "Premium Economy");
                        jsonObjectInner.put("fareBrand", "extra");
                        jsonArrayInner.put(jsonObjectInner);
                    }
                }
            }
            jsonObject.put("segments", jsonArrayInner);
            jsonObject.put("fareBrand", "extra");
            jsonArray.put(jsonObject);
            // "slices" is given the single object with the segments and fare brand, not an array.
            params.put("slices", jsonObject);
            params.put("pnr", bookingData.data.booking.recordLocator);
        }catch(Exception e){
            e.printStackTrace();
        }
        // The request is sent even if building the body threw, with whatever fields had been added
        // before the exception.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(subUrl, params, "Post", this, listener, "BookingConfirmation", "Dfar_Itinerary_Update_Api");
    }
    private void callItineraryMail(String emailAddresss, String pnr_no) {
        // The progress dialog is shown before the request so it covers the whole round trip.
        displayDialog(this);
        String subUrl = CONSTATNTS.ITINERARY_MAIL;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("emailAddress", emailAddresss);
            jsonObject.put("recordLocator", pnr_no);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request still goes out if adding a field failed, with the fields added so far.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(subUrl, jsonObject, "Post", this, listener, "BookingConfirmation", "itineraryMail");
    }

    private void callPayUDetails() {

        // GET with no body. The response arrives under the "GetPayUMethods" tag.
        String subURL = CONSTATNTS.PayU_PayMethods;
        APIRequestResponse.Instance().
                getPostAPIJSONObjectResp(subURL,null, "Get",
                        this, listener, "BookingConfirmation", "GetPayUMethods");



    }

    private void append1(int position) {
        if (position == 0) {
            fareType.setText(getString(R.string.basefare));
            fareAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalAmount)));
            saversClubStrikeBaseFarelayout(bookingData);
        } else {
            fareType.setText(getString(R.string.tax));
            fareAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalTax)));
        }
    }

    /**
     * Row layout without a discount: 0 is base fare, 1 is the infant fee and any other position is
     * tax.
     */
    private void append(int position) {
        // With no infant totals the infant taxes count as 0.
        float infantFee=bookingData.data.booking.breakdown.passengerTotals.infant!=null? bookingData.data.booking.breakdown.passengerTotals.infant.taxes :0.0f;
        if (position == 0) {
            fareType.setText(getString(R.string.basefare));
            fareAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalAmount)));
            saversClubStrikeBaseFarelayout(bookingData);
        }else if(position == 1) {
                fareType.setText(getString(R.string.infantfee));
                float rcv=bookingData.data.booking.breakdown.passengerTotals.infant!=null? bookingData.data.booking.breakdown.passengerTotals.infant.total :0.0f;
                fareAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(rcv)));

        } else {
            fareType.setText(getString(R.string.tax));
            // Tax includes the infant taxes, for example totalTax 20 plus infant taxes 5 shows 25.
            // When there are no infant taxes the amount text is not set here.
            if (infantFee > 0.0) {
                fareAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalTax + infantFee)));
            }

        }
    }

    /**
     * Row layout with a discount: 0 is base fare, 1 is the discount and any other position is tax.
     */
    private void append2(int position) {
        if (position == 0) {
            fareType.setText(getString(R.string.basefare));
            fareAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalAmount)));
            saversClubStrikeBaseFarelayout(bookingData);
        } else if (position == 1) {
            // For the "WWWC" role the discount row is hidden.
            if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                fareType.setText(getString(R.string.discountfee));
                fareAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalDiscount)));
            } else {
                fareAmount.setVisibility(View.GONE);
                fareType.setVisibility(View.GONE);
            }

        } else {
            // fareType and fareAmount are shared fields, so this row sets them visible again after
            // a hidden discount row.
            fareAmount.setVisibility(View.VISIBLE);
            fareType.setVisibility(View.VISIBLE);
            fareType.setText(getString(R.string.tax));
            fareAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalTax)));
        }
    }

    /**
     * Row layout with both a discount and an infant fee: 0 is base, 1 is discount, 2 is infant fee
     * and any other position is tax.
     */
    private void append3(int position) {
        float infantFee=bookingData.data.booking.breakdown.passengerTotals.infant!=null? bookingData.data.booking.breakdown.passengerTotals.infant.taxes :0.0f;
        if (position == 0) {
            fareType.setText(getString(R.string.basefare));
            fareAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalAmount)));
            saversClubStrikeBaseFarelayout(bookingData);
        } else if (position == 1) {
            if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                fareType.setText(getString(R.string.discountfee));
                fareAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalDiscount)));
            } else {
                fareAmount.setVisibility(View.GONE);
                fareType.setVisibility(View.GONE);
            }

        } else if(position == 2) {
                // Visibility is restored because the discount row may have hidden these views.
                fareAmount.setVisibility(View.VISIBLE);
                fareType.setVisibility(View.VISIBLE);
                fareType.setText(getString(R.string.infantfee));
                float rcv=bookingData.data.booking.breakdown.passengerTotals.infant!=null? bookingData.data.booking.breakdown.passengerTotals.infant.total :0.0f;
                fareAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(rcv)));
           } else {
                fareAmount.setVisibility(View.VISIBLE);
                fareType.setVisibility(View.VISIBLE);
                fareType.setText(getString(R.string.tax));
            // As in append, tax is shown only when infant taxes are above 0, and then with them
            // added.
            if (infantFee > 0.0) {
                fareAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalTax + infantFee)));
            }

        }
    }


    private void callResoucreSsr() {
        String subURL = CONSTATNTS.GET_RESOURCE_SSRS;
        APIRequestResponse.Instance().
                getPostAPIJSONObjectResp(subURL, null, "GET",
                        this, listener, "TravelExtra", "resoucreSsr");
    }

    /**
     * Same endpoint as callResoucreSsr. Only the tag differs, so the listener can handle the
     * voucher flow separately.
     */
    private void callResoucreSsrVou() {
        String subURL = CONSTATNTS.GET_RESOURCE_SSRS;
        APIRequestResponse.Instance().
                getPostAPIJSONObjectResp(subURL, null, "GET",
                        this, listener, "TravelExtra", "resoucreSsrvou");
    }

    /**
     * bookingStatus must not be null. An empty string tags the response "bookingDetails" and any
     * other value tags it "resBooking".
     */
    private void callBookingDetail(String bookingStatus) {

        // Always asks for the complete booking details, whatever the status.
        String subURL = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";

        String typeString = "";
        if(!bookingStatus.equalsIgnoreCase("")){
            typeString = "resBooking";
        }else{
           typeString = "bookingDetails";
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(subURL, null, "GET", this,
                listener, "TravelExtra", typeString);

    }
}
