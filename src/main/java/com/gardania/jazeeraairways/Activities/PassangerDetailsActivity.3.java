package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardania.jazeeraairways.Models.BokingSession;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.Models.TripAddSettingDetailsResponseModel;
import com.gardania.jazeeraairways.Models.TripAddv4;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PassangerDetailsActivity extends BaseActivity {
    int validatedBankCardDetails;
    TextView error_msg_for_bank_promo;
    private APIClientListener listener;

    List<String> selectedSsrDeleteKeys, deleteFeeKeysForTripAdd;
    private MealsModel bookingData;
    JSONArray jsonArrayForSeatDelete, jsonArrayForBundlePackageDeleteKeys;
    private String totalamount;
    private ArrayList<FlightFareDataModel> summaryDetailModelList;
    private List<PassangerDetailModel> infantlist;
    private String currencyCode, tripType, tripcellresponse;
    private List<TripAddv4.Journey> details;
    private EditText[] digits;
    public ImageView imgBlink;

    private void callSeatDeleteApi() {
        try {
            String deleteSeatApiUrl = CONSTATNTS.DELETESEAT;
            JSONObject jsonObject = new JSONObject();
            // The seat array is the one built in storeSelectedSsrKeysMethod. Each element pairs a
            // passengerKey with a unitKey.
            jsonObject.put("deleteSeat", jsonArrayForSeatDelete);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(deleteSeatApiUrl, jsonObject, "Delete", PassangerDetailsActivity.this,
                    listener, "PassangerDetailsActivity", "deleteSeat");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callBundlePackageDeleteApi() {
        try {
            String deleteSeatApiUrl = CONSTATNTS.deleteBundleApi;
            JSONObject jsonObject = new JSONObject();
            // The bundle list is sent under "model". Each element holds a journeyKey and its
            // passengerKeys.
            jsonObject.put("model", jsonArrayForBundlePackageDeleteKeys);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(deleteSeatApiUrl, jsonObject, "Delete", PassangerDetailsActivity.this,
                    listener, "PassangerDetailsActivity", "deleteBundle");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callTripAddDeleteFeeKeys() {
        try {
            String deleteFeeApiUrl = CONSTATNTS.tripDeleteFeeToBooking;
            JSONObject jsonObject = new JSONObject();
            // The fee keys go out as a JSON array under "keys". An empty list sends an empty
            // array, but storeSelectedSsrKeysMethod only calls this when keys exist.
            jsonObject.put("keys", new JSONArray(deleteFeeKeysForTripAdd));
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(deleteFeeApiUrl, jsonObject, "Delete", PassangerDetailsActivity.this,
                    listener, "PassangerDetailsActivity", "deleteKeysForTripAdd");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void callBookingCompleteDetailsApi(boolean isforBundle) {
        try {
            displayDialog(PassangerDetailsActivity.this);
            // Asks for the full booking detail set. The response tag depends on isforBundle, so
            // the listener can tell a refresh after a bundle delete from a normal one.
            String apiURl = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(apiURl, null, "GET", PassangerDetailsActivity.this,
                    listener, "PassengerDetailsActivity", isforBundle ? "CompleteBookingResponseAfterBundleDelete" : "CompleteBookingResponse");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void callTravelExtrasScreen() {
        Intent in = new Intent(PassangerDetailsActivity.this, TravelExtrasActivity.class);
        in.putExtra("tripcellres", tripcellresponse);
        in.putExtra("currencyCode", currencyCode);
        in.putExtra("fragmentType", tripType);
        in.putExtra("inflist", (Serializable) infantlist);
        in.putExtra("summarydata", summaryDetailModelList);
        in.putExtra("totlamount", totalamount);
        // The passenger extra is sent empty, and the meal popup flag is set to true for Travel
        // Extras.
        in.putExtra("passenger", "");
        in.putExtra("show_meal_popup", true);
        startActivity(in);
        // Runs after startActivity, while this screen is still alive.
        setUpPassengerAdded();
    }


    private void storeSelectedSsrKeysMethod(boolean isAfterFeeDelete) {
        try {
            // Every key list is rebuilt from bookingData on each call, so keys from a previous
            // pass do not carry over.
            selectedSsrDeleteKeys = new ArrayList<>();
            deleteFeeKeysForTripAdd = new ArrayList<>();
            if (bookingData != null && bookingData.data != null && bookingData.data.booking != null && bookingData.data.booking.journeys != null && !bookingData.data.booking.journeys.isEmpty()) {
                for (Journeys journeyDetails : bookingData.data.booking.journeys) {
                    if (journeyDetails.segments != null && !journeyDetails.segments.isEmpty()) {
                        for (Journeys.segments segmentDetails : journeyDetails.segments) {
                            if (segmentDetails.passengerSegment != null && !segmentDetails.passengerSegment.isEmpty()) {
                                for (Journeys.PassengerSegment segment : segmentDetails.passengerSegment) {
                                    if (segment.value != null && segment.value.ssrs != null) {
                                        for (Journeys.Ssrs ssrs : segment.value.ssrs) {
                                            // An SSR is queued for deletion only when it has both
                                            // a non-empty code and a non-empty key.
                                            if (ssrs.ssrCode != null && !ssrs.ssrCode.isEmpty()) {
                                                if (ssrs.ssrKey != null && !ssrs.ssrKey.isEmpty()) {
                                                    selectedSsrDeleteKeys.add(ssrs.ssrKey);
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

            // This reads bookingData.data.booking directly. Any exception from here on reaches the
            // outer catch, and then no delete call or navigation happens.
            if (bookingData.data.booking.passengers != null && !bookingData.data.booking.passengers.isEmpty()) {
                for (int i = 0; i < bookingData.data.booking.passengers.size(); i++) {
                    if (bookingData.data.booking.passengers.get(i).value.fees != null && !bookingData.data.booking.passengers.get(i).value.fees.isEmpty()) {
                        for (int j = 0; j < bookingData.data.booking.passengers.get(i).value.fees.size(); j++) {
                            if (bookingData.data.booking.passengers.get(i).value.fees.get(j).code != null && !bookingData.data.booking.passengers.get(i).value.fees.get(j).code.isEmpty()) {
                                // Fee keys are collected only when trip-add is enabled and has SSR
                                // data. Otherwise deleteFeeKeysForTripAdd stays empty and that
                                // step is skipped.
                                if ((Utils.tripAddSettingDetailsResponseModel != null && Utils.tripAddSettingDetailsResponseModel.response != null && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings != null && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.tripaddenabled) && (Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData != null && !Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.isEmpty())) {
                                    for (TripAddSettingDetailsResponseModel.SsrsDatum ssrsData : Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData) {
                                        if (ssrsData.ssrFeecode != null && !ssrsData.ssrFeecode.isEmpty()) {
                                            if (ssrsData.ssrFeecode.equalsIgnoreCase(bookingData.data.booking.passengers.get(i).value.fees.get(j).code)) {
                                                deleteFeeKeysForTripAdd.add(bookingData.data.booking.passengers.get(i).value.fees.get(j).passengerFeeKey);
                                                // Stops at the first matching trip-add setting, so
                                                // each passenger fee adds its key at most once even
                                                // when several settings share the fee code.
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

            jsonArrayForSeatDelete = new JSONArray();
            if (bookingData != null && bookingData.data != null && bookingData.data.booking != null && bookingData.data.booking.journeys != null && !bookingData.data.booking.journeys.isEmpty()) {
                for (Journeys journeyDetails : bookingData.data.booking.journeys) {
                    if (journeyDetails.segments != null && !journeyDetails.segments.isEmpty()) {
                        for (Journeys.segments segmentDetails : journeyDetails.segments) {
                            if (segmentDetails.passengerSegment != null && !segmentDetails.passengerSegment.isEmpty()) {
                                for (Journeys.PassengerSegment segment : segmentDetails.passengerSegment) {
                                    // Each seat becomes its own entry that pairs the
                                    // passenger-segment key with the seat unit key. For example, 2
                                    // passengers with 1 seat on each of 2 segments give 4 entries.
                                    if (segment != null && segment.key != null && segment.value != null && segment.value.seats != null) {
                                        for (Journeys.Seats seat : segment.value.seats) {
                                            if (seat.unitKey != null && !seat.unitKey.isEmpty()) {
                                                try {
                                                    JSONObject jsonObject = new JSONObject();
                                                    jsonObject.put("passengerKey", segment.key);
                                                    jsonObject.put("unitKey", seat.unitKey);
                                                    jsonArrayForSeatDelete.put(jsonObject);
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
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
            try {
                jsonArrayForBundlePackageDeleteKeys = new JSONArray();
                if (bookingData != null && bookingData.data != null && bookingData.data.booking != null && bookingData.data.booking.journeys != null && !bookingData.data.booking.journeys.isEmpty()) {
                    JSONArray jsonArray = new JSONArray();
                    for (Journeys journeyDetails : bookingData.data.booking.journeys) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("journeyKey", journeyDetails.journeyKey);
                        if (journeyDetails.segments != null && !journeyDetails.segments.isEmpty()) {
                            // only the first segment of each journey is checked for bundles
                            for (Journeys.segments segmentDetails : journeyDetails.segments) {
                                JSONArray jsonArray1 = new JSONArray();
                                if (segmentDetails.passengerSegment != null && !segmentDetails.passengerSegment.isEmpty()) {
                                    for (Journeys.PassengerSegment segment : segmentDetails.passengerSegment) {
                                        try {
                                            // A null bundleCode throws here. The catch around it
                                            // skips only this passenger and keeps the loop going.
                                            if (segment.value != null && !segment.value.bundleCode.isEmpty()) {
                                                jsonArray1.put(segment.key);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                                // Journeys with no bundled passengers are left out, so an empty
                                // array means there is no bundle to delete.
                                if (jsonArray1.length() > 0) {
                                    jsonObject.put("passengerKeys", jsonArray1);
                                    jsonArrayForBundlePackageDeleteKeys.put(jsonObject);
                                }
                                // Stops after the first segment. So each journey gives at most one
                                // bundle entry, and only if that segment has at least one
                                // passenger with a bundle code.
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Only one delete request goes out per call, in a fixed priority. Bundles are
                // tried only when isAfterFeeDelete is true, then SSRs, then trip-add fees, then
                // seats. When nothing is left to delete, the app moves on to Travel Extras.
                if (isAfterFeeDelete) {
                    if (jsonArrayForBundlePackageDeleteKeys != null && jsonArrayForBundlePackageDeleteKeys.length() > 0) {
                        callBundlePackageDeleteApi();
                    } else if (!selectedSsrDeleteKeys.isEmpty()) {
                        callDeleteSsrApiCall(selectedSsrDeleteKeys);
                    } else if (!deleteFeeKeysForTripAdd.isEmpty()) {
                        callTripAddDeleteFeeKeys();
                    } else if (jsonArrayForSeatDelete != null && jsonArrayForSeatDelete.length() > 0) {
                        callSeatDeleteApi();
                    } else {
                        callTravelExtrasScreen();
                    }
                } else {
                    // Without the after-fee-delete flag, bundle keys are built but never sent; the
                    // order then starts at SSRs.
                    if (!selectedSsrDeleteKeys.isEmpty()) {
                        callDeleteSsrApiCall(selectedSsrDeleteKeys);
                    } else if (!deleteFeeKeysForTripAdd.isEmpty()) {
                        callTripAddDeleteFeeKeys();
                    } else if (jsonArrayForSeatDelete != null && jsonArrayForSeatDelete.length() > 0) {
                        callSeatDeleteApi();
                    } else {
                        callTravelExtrasScreen();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callDeleteSsrApiCall(List<String> selectedSsrDeleteKeys) {
        String deleteFeeApiUrl = CONSTATNTS.DELETE_SSR;
        JSONObject jsonObject = new JSONObject();
        try {
            // If building the array fails, the request is still sent with whatever the object
            // holds.
            jsonObject.put("ssrkey", new JSONArray(selectedSsrDeleteKeys));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(deleteFeeApiUrl, jsonObject, "Delete", PassangerDetailsActivity.this,
                listener, "PassangerDetailsActivity", "deleteSsr");
    }


    /**
     * Trims each session passenger's segments down to those where the booking shows a seat for
     * that passenger on the matching segment key; all other segments are removed. For example, a
     * passenger with session segments A and B and a booked seat only on A keeps just A.
     */
    private void removeSelectedSeatDetails() {
        try {
            if (BokingSession.getInstance().getPaxDetails() != null && !BokingSession.getInstance().getPaxDetails().isEmpty()) {
                for (int i = 0; i < BokingSession.getInstance().getPaxDetails().size(); i++) {
                    List<BokingSession.PassengerSegments> bokingSegments = new ArrayList<>();
                    for (int k = 0; k < BokingSession.getInstance().getPaxDetails().get(i).getPaxSegments().size(); k++) {
                        boolean isSeatAdded = false;
                        for (int j = 0; j < bookingData.data.booking.journeys.size(); j++) {
                            if (bookingData.data.booking.journeys.get(j).segments != null && !bookingData.data.booking.journeys.get(j).segments.isEmpty()) {
                                for (int l = 0; l < bookingData.data.booking.journeys.get(j).segments.size(); l++) {
                                    if (bookingData.data.booking.journeys.get(j).segments.get(l).passengerSegment != null && !bookingData.data.booking.journeys.get(j).segments.get(l).passengerSegment.isEmpty()) {
                                        for (int m = 0; m < bookingData.data.booking.journeys.get(j).segments.get(l).passengerSegment.size(); m++) {
                                            // Matching is by passenger key and segment key
                                            // (case-insensitive). Segments with a null or empty
                                            // seat list never count as seated.
                                            if (bookingData.data.booking.journeys.get(j).segments.get(l).passengerSegment.get(m).key.equals(BokingSession.getInstance().getPaxDetails().get(i).getPaxKey())
                                                    && (bookingData.data.booking.journeys.get(j).segments.get(l).passengerSegment.get(m).value.seats != null && !bookingData.data.booking.journeys.get(j).segments.get(l).passengerSegment.get(m).value.seats.isEmpty())) {
                                                if (BokingSession.getInstance().getPaxDetails().get(i).getPaxSegments().get(k).getSegmentKey().equalsIgnoreCase(bookingData.data.booking.journeys.get(j).segments.get(l).segmentKey)) {
                                                    isSeatAdded = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (!isSeatAdded) {
                            bokingSegments.add(BokingSession.getInstance().getPaxDetails().get(i).getPaxSegments().get(k));
                        }
                    }
                    // Removal happens after the inner loop so the list is not changed while it is
                    // indexed by k.
                    if (!bokingSegments.isEmpty()) {
                        BokingSession.getInstance().getPaxDetails().get(i).getPaxSegments().removeAll(bokingSegments);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the index of the first empty digit box, or -1 when every box is filled.
     */
    private int findFirstEmptyIndex() {
        for (int i = 0; i < digits.length; i++) {
            if (digits[i].getText().toString().isEmpty()) {
                return i; // first unfilled box
            }
        }
        return -1; // all filled
    }

    /**
     * Returns true when the error is shown, meaning some box is empty. It returns false only when
     * every box has text. For example, 6 boxes with 5 filled give true and show the message; all 6
     * filled give false and hide it.
     */
    private boolean validateBankPromoField() {
        boolean isShowError = false;
        StringBuilder cardNumber = new StringBuilder();
        for (EditText d : digits) {
            String digitString = d.getText().toString();
            if (!digitString.isEmpty()) {
                cardNumber.append(digitString);
            }
            // The flag follows the boxes in order and stops at the first empty one, so a gap
            // anywhere counts as incomplete.
            if (digitString != null && !digitString.isEmpty()) {
                isShowError = true;
            } else {
                isShowError = false;
                break;
            }
        }
        // An empty card number means no box had text, which is also shown as an error.
        if (cardNumber.toString().isEmpty()) {
            isShowError = true;
            error_msg_for_bank_promo.setVisibility(View.VISIBLE);
            return isShowError;
        } else {
            if (!isShowError) {
                error_msg_for_bank_promo.setVisibility(View.VISIBLE);
                return isShowError = true;
            } else {
                error_msg_for_bank_promo.setVisibility(View.GONE);
            }
        }
        return isShowError = false;
    }

    private void showKeyboard(View view) {
        // Posting defers the request until the view has been laid out. The input manager may
        // ignore a show request made before that.
        view.post(() -> {
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * The bank number is saved before the request so the response handler can tell which number
     * was validated.
     */
    private void callValidateBankCardApi(int bankNumber) {
        validatedBankCardDetails = bankNumber;
        // The number and the selected promo code are added straight into the query string.
        String bankPromoDetailsApi = CONSTATNTS.validatingBankNumberApi + "BankNumber=" + bankNumber + "&promocode=" + Utils.selectedPromoCode;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(bankPromoDetailsApi, null, "Post", PassangerDetailsActivity.this, listener, "PassengersScreen", "ValidatingBankNumber");
    }

    private void blinkAnim() {
        try {
            // Fades from invisible to fully visible over 500 ms, then reverses, and repeats
            // without end. One full blink takes about 1 second, after a 20 ms start delay.
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(500);
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            imgBlink.startAnimation(anim);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callSavePassInfo() {
        displayDialog(PassangerDetailsActivity.this);
        String travellerApiUrl = CONSTATNTS.GET_SAVE_PASSENGER;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(travellerApiUrl, null, "Get", PassangerDetailsActivity.this, listener, "Addtraveller", "gettravellerapi");
    }

    /**
     * With more than one journey this returns the second journey's departure, otherwise the first.
     * An empty list throws.
     */
    public String getDate() {
        if (details.size() > 1) {
            return details.get(1).designator.departure;
        } else {
            return details.get(0).designator.departure;
        }
    }

    private void getIp() {
        displayDialog(PassangerDetailsActivity.this);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.GET_IP, null, "GET", PassangerDetailsActivity.this, listener, "PassengersScreen", "ipAddrss");
    }

    private void callAPIForMeals() {
        String apiToCall = CONSTATNTS.GET_MEALS;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(apiToCall, null, "GET", PassangerDetailsActivity.this, listener, "PassengersScreen", "Meals");
    }


}
