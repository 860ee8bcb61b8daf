/*
 * Lets the user replace booked journeys with earlier flights, then carries the change through to
 * commit or payment. onCreate reads the booking from the singleton and the move availability from
 * the intent, and lists the results through the trip adapter. It also fetches the trip add orders
 * so their products can be shown as items the move would drop. The proceed click checks bundles,
 * seats and dropped items, then posts a move request. Each reply reaches one listener keyed by a
 * tag, which runs the chain: reload, note or sell eligible SSRs, cancel trip add orders, reload
 * again, then commit or pay.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.FlyAHeadFlightChangeDroppedSsrsAdapter;
import com.gardania.jazeeraairways.Adapters.FlyAHeadFlightSelectionAdapter;
import com.gardania.jazeeraairways.Adapters.FlyAHeadTripTypeNameAdapter;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.BundleFareDetailsSettingsResponseModel;
import com.gardania.jazeeraairways.Models.FlyAHeadAvailableFlightsValue;
import com.gardania.jazeeraairways.Models.FlyAHeadDroppedSsrsListModel;
import com.gardania.jazeeraairways.Models.FlyAHeadMoveJourneyRequestModel;
import com.gardania.jazeeraairways.Models.FlyAHeadMoveJourneyResponseModel;
import com.gardania.jazeeraairways.Models.GetOrderForTripAddProductsResponseModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.MoveAvailabilityResponseModel;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.Models.UpDateSsrNoteRequestModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request in the class passes the listener field plus a tag string as its last argument, and
 * the listener picks its branch by comparing that tag, ignoring case. A new request therefore
 * needs a matching branch in onSuccessResponse and in onError. Without one, its reply only
 * dismisses the progress dialog and is otherwise ignored. The chosen-key and unsold-key lists
 * below carry state from one reply to the next, so the order of the chain matters.
 */
public class FlyAHeadFlightSelectionActivity extends BaseActivity {
    private ImageView back_click;
    public TextView proceed_textValue;
    APIClientListener listener;
    private TextView chooseFlightBoldText1;
    private TextView chooseFlightBoldText2;
    FlyAHeadFlightSelectionAdapter flyAHeadFlightSelectionAdapter;
    RecyclerView fly_a_head_available_flights_recyclerView;
    RecyclerView fly_a_head_available_trip_recyclerView;
    /**
     * Created only when the move availability holds results. The proceed click, the dropped-item
     * check and the dialog's proceed button all read the chosen flights back from it. When no
     * results arrived it stays null, and the proceed layout is disabled in that case.
     */
    FlyAHeadTripTypeNameAdapter flyAHeadTripTypeNameAdapter;
    private LinearLayout no_available_flights_layout_for_firstJourney;
    private LinearLayout no_available_flights_layout_for_secondJourney;
    /**
     * Parsed at creation from the singleton's booking JSON and replaced by each booking reload
     * reply. The proceed click reads its balance and journeys, and the cancel order call reads its
     * passengers and trip add products from it.
     */
    MealsModel bookingData;
    private String bookingres;
    /**
     * Stays null unless the booking holds at least one journey, and is handed to the trip adapter
     * as is.
     */
    private List<Journeys> totalBookingJourneys;
    public TextView no_earlier_flights_text_view;
    public TextView no_earlier_flights_text_view1;
    public TextView no_earlier_flights_notice_text;
    public TextView no_earlier_flights_notice_text1;
    /**
     * Starts as an empty list rather than null, so the flight scan in onCreate runs zero times
     * when the intent carries no results, and the no-flight layouts are chosen instead.
     */
    private List<MoveAvailabilityResponseModel.Result> totalAvailableJourneysFlightResults = new ArrayList<>();
    /**
     * Starts disabled in onCreate. Nothing in this class enables it later; the flight scan only
     * disables it again when no flight is found.
     */
    public RelativeLayout proceedTextTotalLayout;
    private LinearLayout bottom_ll;
    private TextView move_on_earlier_title_text;
    private TextView move_on_earlier_description_text;
    private TextView Please_note_heading_text_view;
    private LinearLayout move_on_earlier_text_layout;
    private LinearLayout move_on_earlier_flight_of_important_notices_list_layout;
    /**
     * Set by the dropped-item check when a booking journey being replaced holds an SSR code that
     * is not on the settings exclude list. The check clears it before each run.
     */
    boolean isAtleastOneSsrExceptFlyAHeadExcludessrs = false;
    /**
     * Set by the same check when any passenger segment of a replaced journey holds a seat. Setting
     * it also adds the single seat row to the dialog list. The check clears it before each run.
     */
    boolean isAtleastOneSeatSsrSelectedInSelectedFlyAHeadModifyHJourney = false;
    /**
     * Set when a trip add product from an order is not on the exclude list. Unlike the two flags
     * above, the check does not clear this one before it runs, so once set it stays true for the
     * rest of the screen's life.
     */
    boolean isAtleastOneTripAddSsrSelectedInSelectedFlyAHeadModifyHJourney = false;

    /**
     * Journey keys of the chosen new flights. Each move request rebuilds the list. The first
     * reload reply reads it to tell which journeys of the reloaded booking were just moved into.
     */
    private List<String> newChangeFlightSelectedJourneyKeysList = new ArrayList<>();
    /**
     * Keys from the chosen list whose journey in the reloaded booking holds no eligible SSR code.
     * The first reload reply rebuilds it. The availability reply reads it to decide on which
     * journeys eligible SSRs should be sold.
     */
    private List<String> unSoldFlyAHeadJourneyKeysList = new ArrayList<>();
    /**
     * Booking passengers from the singleton booking. The availability reply matches passenger keys
     * against this list, so a passenger missing here is never given an SSR to sell.
     */
    private List<Booking.Passenger> passengersnameslist = new ArrayList<>();
    /**
     * Passenger keys that can take an eligible SSR on the availability journey being processed.
     * Reset for each journey in the reply, each key at most once.
     */
    private List<String> uniqueKeysList = new ArrayList<>();
    /**
     * SSR keys to sell, with at most one key added per passenger on each matching pass. Repeats
     * are still possible across passes, and callsellapi removes them before sending.
     */
    private List<String> selectedPassengerSsrKeyList = new ArrayList<>();
    /**
     * Rows made from trip add products by the get order replies. It grows with every reply, so
     * with two orders it holds the products of both. The dropped-item check filters it against the
     * exclude list.
     */
    private List<FlyAHeadDroppedSsrsListModel> flyAHeadDroppedSsrsListModelArrayList = new ArrayList<>();
    /**
     * Rows shown in the dropped-item dialog. Each check rebuilds it from at most one seat row
     * followed by the trip add rows that are not excluded.
     */
    private List<FlyAHeadDroppedSsrsListModel> filterFlyAHeadDroppedSsrsListModelArrayList = new ArrayList<>();
    /**
     * Reads the booking and the availability, binds the views, and defines the listener. Only then
     * does it start the order lookups, because those requests capture the listener field and would
     * otherwise carry null. After that it fills texts from the settings, picks the results list or
     * the no-flight layouts, and wires the back and proceed clicks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fly_a_head_journey_selection_layout);
        // Move availability JSON handed over by the starting screen. When it is absent or empty,
        // the results list stays empty and only the no-flight layouts can appear.
        String moveAvailabilityResponseJson = getIntent().getStringExtra("moveAvailabilityResponseData");
        // Booking JSON held by the singleton. If it is null or empty, bookingData stays null: no
        // order lookup is made, and the proceed click does nothing because its first check needs
        // the booking's balance.
        bookingres = SingeltonClass.Instance().getBookingstateDetailsRes();
        if (bookingres != null && !bookingres.isEmpty()) {
            Gson gson = new Gson();
            bookingData = gson.fromJson(bookingres, MealsModel.class);
        }
        if (bookingData != null && bookingData.data != null
                && bookingData.data.booking != null && bookingData.data.booking.journeys != null
                && !bookingData.data.booking.journeys.isEmpty()) {
            totalBookingJourneys = bookingData.data.booking.journeys;
        }
        if (bookingData != null && bookingData.data != null
                && bookingData.data.booking != null && bookingData.data.booking.passengers != null
                && !bookingData.data.booking.passengers.isEmpty()) {
            passengersnameslist = bookingData.data.booking.passengers;
        }
        if (moveAvailabilityResponseJson != null && !moveAvailabilityResponseJson.isEmpty()) {
            Gson gson = new Gson();
            // Results are kept only when the whole path down to a non-empty results list exists.
            // Otherwise the empty default list remains.
            MoveAvailabilityResponseModel moveAvailabilityResponseModel = gson.fromJson(moveAvailabilityResponseJson, MoveAvailabilityResponseModel.class);
            if (moveAvailabilityResponseModel != null && moveAvailabilityResponseModel.data != null
                    && moveAvailabilityResponseModel.data.moveAvailabilityv3 != null
                    && moveAvailabilityResponseModel.data.moveAvailabilityv3.results != null
                    && !moveAvailabilityResponseModel.data.moveAvailabilityv3.results.isEmpty()) {
                totalAvailableJourneysFlightResults = moveAvailabilityResponseModel.data.moveAvailabilityv3.results;
            }
        }
        back_click = findViewById(R.id.back_click);
        move_on_earlier_title_text = findViewById(R.id.move_on_earlier_title_text);
        move_on_earlier_description_text = findViewById(R.id.move_on_earlier_description_text);
        Please_note_heading_text_view = findViewById(R.id.Please_note_heading_text_view);
        move_on_earlier_text_layout = findViewById(R.id.move_on_earlier_text_layout);
        move_on_earlier_flight_of_important_notices_list_layout = findViewById(R.id.move_on_earlier_flight_of_important_notices_list_layout);
        chooseFlightBoldText1 = findViewById(R.id.chooseFlightBoldText);
        chooseFlightBoldText2 = findViewById(R.id.chooseFlightBoldText1);
        // Both headings start hidden. Only the no-results branch below shows them, and only for
        // journeys flagged in Utils.
        chooseFlightBoldText1.setVisibility(View.GONE);
        chooseFlightBoldText2.setVisibility(View.GONE);
        no_available_flights_layout_for_firstJourney = findViewById(R.id.no_available_flights_layout);
        no_available_flights_layout_for_secondJourney = findViewById(R.id.no_available_flights_layout1);
        proceed_textValue = findViewById(R.id.proceed_txtvw);
        proceedTextTotalLayout = findViewById(R.id.proceedlauout);
        bottom_ll = findViewById(R.id.bottom_ll);
        no_earlier_flights_text_view = findViewById(R.id.no_earlier_flights_text_view);
        no_earlier_flights_text_view1 = findViewById(R.id.no_earlier_flights_text_view1);
        no_earlier_flights_notice_text = findViewById(R.id.no_earlier_flights_notice_text);
        no_earlier_flights_notice_text1 = findViewById(R.id.no_earlier_flights_notice_text1);
        // Calling setOnClickListener later makes the layout clickable again, but Android does not
        // deliver clicks to a disabled view. The layout therefore stays inert until something
        // enables it.
        proceedTextTotalLayout.setEnabled(false);
        proceedTextTotalLayout.setClickable(false);
        proceed_textValue.setTextColor(getResources().getColor(R.color.gray_color));
        fly_a_head_available_flights_recyclerView = findViewById(R.id.fly_a_head_available_journeys_recyclerView);
        fly_a_head_available_flights_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        fly_a_head_available_trip_recyclerView = findViewById(R.id.fly_a_head_available_journeys_recyclerView);
        fly_a_head_available_trip_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Clears the note left by an earlier visit's dropped-item dialog. Only ticking the
        // checkbox in that dialog sets it again, and closing or cancelling the dialog clears it.
        Utils.flyaheadDroppedSsrCommentWhenCheckBoxCliked = "";
        listener = new APIClientListener() {
            // Every reply first dismisses the progress dialog, then branches on the tag. The usual
            // order is moveJourneyApi, then bookingAllDetails1, then UpdateSsrNote or
            // UpdateSsrNote1 or AvailableSsrsApi with FlyAHeadServicesSellSSrApi, then
            // bookingAllDetails, and finally finalCommitBooking or the payment screen.
            @Override
            public void onSuccessResponse(String result, String fromServer) {
                dismissDialog();
                if (fromServer.equalsIgnoreCase("moveJourneyApi")) {
                    try {
                        Gson gson = new Gson();
                        FlyAHeadMoveJourneyResponseModel flyAHeadMoveJourneyResponseModel = gson.fromJson(result, FlyAHeadMoveJourneyResponseModel.class);
                        // Any single successful element is enough to continue. The booking is then
                        // reloaded once, and the loop stops so that no second reload is started.
                        // A reply with no successful element is reported as an error.
                        boolean isMoved = false;
                        if (flyAHeadMoveJourneyResponseModel != null && flyAHeadMoveJourneyResponseModel.success
                                && flyAHeadMoveJourneyResponseModel.response != null
                                && !flyAHeadMoveJourneyResponseModel.response.isEmpty()) {
                            for (FlyAHeadMoveJourneyResponseModel.ResponseElement responseElement : flyAHeadMoveJourneyResponseModel.response) {
                                if (responseElement.success) {
                                    isMoved = true;
                                    //call bookingAllDetails
                                    callAPIForBookingAllDetails1();
                                    break;
                                }
                            }
                        }
                        if (!isMoved) {
                            Toast.makeText(FlyAHeadFlightSelectionActivity.this, R.string.error_msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (fromServer.equalsIgnoreCase("bookingAllDetails1")) {
                    // First reload after the move. It finds the SSRs on the new journeys that need
                    // a note, and the new journeys that hold no eligible SSR and so need SSRs
                    // sold.
                    try {
                        // Reset before the walk, so keys from an earlier move on this screen do
                        // not carry into this one.
                        unSoldFlyAHeadJourneyKeysList = new ArrayList<>();
                        Gson gson = new Gson();
                        // The reload replaces both bookingData and the singleton copy, so the
                        // cancel order call and the later steps see the moved journeys.
                        bookingData = gson.fromJson(result, MealsModel.class);
                        SingeltonClass.Instance().setBookingStateDetails(result);
                        // A single request object gathers one note update for every eligible SSR
                        // found on a newly chosen journey, and all of them are sent in one PUT.
                        UpDateSsrNoteRequestModel upDateSsrNoteRequestModel = new UpDateSsrNoteRequestModel();
                        List<UpDateSsrNoteRequestModel.UpdateListDatum> updateListData = new ArrayList<>();
                        if (bookingData != null && bookingData.data != null
                                && bookingData.data.booking != null) {
                            // For each journey, isModifyAvlbl becomes true as soon as any
                            // passenger SSR code matches an eligible code, whether or not the
                            // journey is one of the chosen ones. Only chosen journeys can have
                            // notes added, though.
                            for (Journeys journeys : bookingData.data.booking.journeys) {
                                boolean isModifyAvlbl = false;
                                for (Journeys.segments segment : journeys.segments) {
                                    for (Journeys.PassengerSegment passengerSegment : segment.passengerSegment) {
                                        for (Journeys.Ssrs ssrs : passengerSegment.value.ssrs) {
                                            // Fresh holders are made for every SSR walked, but
                                            // they are added to the list only when the SSR
                                            // qualifies, so holders made for other SSRs are
                                            // discarded.
                                            UpDateSsrNoteRequestModel.UpdateListDatum updateListDatum = upDateSsrNoteRequestModel.new UpdateListDatum();
                                            UpDateSsrNoteRequestModel.UpdateSSRsRequest updateSSRsRequest = upDateSsrNoteRequestModel.new UpdateSSRsRequest();
                                            if (ssrs.ssrCode != null && !ssrs.ssrCode.isEmpty()){
                                                if (Utils.flyAHeadSettingDetailsResponseData != null
                                                        && Utils.flyAHeadSettingDetailsResponseData.response != null
                                                        && Utils.flyAHeadSettingDetailsResponseData.response.data != null
                                                        && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null
                                                        && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()){
                                                    for (String ssrcode : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                                        if (ssrcode != null && !ssrcode.isEmpty()){
                                                            if (ssrs.ssrCode.equalsIgnoreCase(ssrcode)){
                                                                // A matching SSR gets a note only when its journey
                                                                // key equals, ignoring case, one of the keys chosen
                                                                // in the move request.
                                                                if (newChangeFlightSelectedJourneyKeysList != null && !newChangeFlightSelectedJourneyKeysList.isEmpty()){
                                                                    for (String selectedkeys : newChangeFlightSelectedJourneyKeysList) {
                                                                        if (selectedkeys != null && !selectedkeys.isEmpty()){
                                                                            if (journeys.journeyKey != null && journeys.journeyKey.equalsIgnoreCase(selectedkeys)){
                                                                                // One SSR can be reached more than once, for example
                                                                                // when the chosen list repeats a key or the eligible
                                                                                // list repeats a code. The scan keeps each SSR key
                                                                                // once: with the chosen keys [J1, J1] and SSR key S1
                                                                                // on J1, only one update for S1 is added.
                                                                                boolean isSsrKEyAlreadyAdded = false;
                                                                                if (!updateListData.isEmpty()) {
                                                                                    for (int i = 0; i < updateListData.size(); i++) {
                                                                                        if (updateListData.get(i).updateSSRsRequest.ssrKey.equalsIgnoreCase(ssrs.ssrKey)) {
                                                                                            isSsrKEyAlreadyAdded = true;
                                                                                            break;
                                                                                        }
                                                                                    }
                                                                                }
                                                                                if (!isSsrKEyAlreadyAdded){
                                                                                    updateSSRsRequest.ssrKey = ssrs.ssrKey;
                                                                                    // Every qualifying SSR gets the same fixed note
                                                                                    // text, the same text the sell call puts on newly
                                                                                    // sold SSRs.
                                                                                    updateSSRsRequest.note = "FlyAhead Service Utilized";
                                                                                    updateListDatum.updateSSRsRequest = updateSSRsRequest;
                                                                                    updateListData.add(updateListDatum);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // Reached for every eligible code, on any journey,
                                                                // so a journey with an eligible SSR is never put on
                                                                // the unsold list even when that SSR got no note.
                                                                isModifyAvlbl = true;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // A chosen journey with no eligible SSR code at all goes to the
                                // unsold list, so the availability step can sell eligible SSRs on
                                // it. A journey that was not chosen is never added here.
                                if (!isModifyAvlbl) {
                                    if (newChangeFlightSelectedJourneyKeysList != null && !newChangeFlightSelectedJourneyKeysList.isEmpty()) {
                                        for (String keys : newChangeFlightSelectedJourneyKeysList) {
                                            if (keys != null && !keys.isEmpty()) {
                                                if (journeys.journeyKey.equalsIgnoreCase(keys)) {
                                                    unSoldFlyAHeadJourneyKeysList.add(keys);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Four outcomes. Unsold keys plus notes send UpdateSsrNote1, which leads
                        // on to availability. Unsold keys without notes go straight to
                        // availability. Notes without unsold keys send UpdateSsrNote, which leads
                        // on to the cancel and reload. With neither, the cancel and reload run at
                        // once. Example: when both journeys move and only the first already holds
                        // an eligible SSR, there is one note and one unsold key, so the note is
                        // written before the availability call.
                        if (unSoldFlyAHeadJourneyKeysList != null && !unSoldFlyAHeadJourneyKeysList.isEmpty()) {
                            if (!updateListData.isEmpty()) {
                                String apiPath = CONSTATNTS.UpdateSsrNote;
                                JSONObject jsonObject = new JSONObject();
                                upDateSsrNoteRequestModel.updateListData = updateListData;
                                Gson gson1 = new Gson();
                                String jsonInString = gson1.toJson(upDateSsrNoteRequestModel);
                                jsonObject = new JSONObject(jsonInString);
                                // The tag ending in 1 makes both its success and its error branch
                                // continue to the availability call rather than to the final
                                // reload.
                                APIRequestResponse.Instance().getPostAPIJSONObjectResp(apiPath, jsonObject, "PUT", FlyAHeadFlightSelectionActivity.this, listener, "FlyAHeadFlightSelectionActivity", "UpdateSsrNote1");
                            } else {
                                callSsrAvailabilityApiCall();
                            }
                        } else {
                            if (!updateListData.isEmpty()) {
                                String apiPath = CONSTATNTS.UpdateSsrNote;
                                JSONObject jsonObject = new JSONObject();
                                upDateSsrNoteRequestModel.updateListData = updateListData;
                                Gson gson1 = new Gson();
                                String jsonInString = gson1.toJson(upDateSsrNoteRequestModel);
                                jsonObject = new JSONObject(jsonInString);
                                APIRequestResponse.Instance().getPostAPIJSONObjectResp(apiPath, jsonObject, "PUT", FlyAHeadFlightSelectionActivity.this, listener, "FlyAHeadFlightSelectionActivity", "UpdateSsrNote");
                            } else {
                                //call cancel order api and call booking api
                                callTripAddCancelOrderApi(bookingData);
                                // The cancel requests and the reload go out back to back without
                                // waiting for any cancel reply. The cancel success branch only
                                // prints the reply.
                                callAPIForBookingAllDetails();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if(fromServer.equalsIgnoreCase("bookingAllDetails")){
                    // Final reload, taken after any notes, sales and cancellations, so the balance
                    // it carries includes them.
                    try {
                        Gson gson = new Gson();
                        bookingData = gson.fromJson(result, MealsModel.class);
                        SingeltonClass.Instance().setBookingStateDetails(result);
                        if (bookingData != null && bookingData.data != null
                                && bookingData.data.booking != null && bookingData.data.booking.breakdown != null
                                && bookingData.data.booking.breakdown.authorizedBalanceDue != null) {
                            // Only an exact zero commits straight away. Any other value, negative
                            // included, opens payment with this reply as the booking data.
                            float authorisedBalanceDue = bookingData.data.booking.breakdown.authorizedBalanceDue;
                            if (Float.valueOf(authorisedBalanceDue) != null) {
                                if (authorisedBalanceDue == 0.0) {
                                    commitBooking();
                                } else {
                                    // The payment screen is given the reloaded booking JSON and
                                    // the manage-booking flag, and is started for a result with
                                    // request code 1.
                                    Intent paymentIntent = new Intent(FlyAHeadFlightSelectionActivity.this, PaymentActivity.class);
                                    paymentIntent.putExtra("fromManageBook", true);
                                    paymentIntent.putExtra("response",result);
                                    startActivityForResult(paymentIntent, 1);
                                    ctaClick("Pay Now", "Manage Booking", "My Trips/Home Screen");
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if(fromServer.equalsIgnoreCase("UpdateSsrNote")){
                    // The note was written and no journey needed SSRs sold, so the flow goes on to
                    // cancel the trip add orders and run the final reload.
                    try {
                        //call cancel order api and call booking api
                        callTripAddCancelOrderApi(bookingData);
                        callAPIForBookingAllDetails();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if(fromServer.equalsIgnoreCase("UpdateSsrNote1")){
                    try {
                        callSsrAvailabilityApiCall();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if(fromServer.equalsIgnoreCase("finalCommitBooking")) {
                    try {
                        // A successful commit opens the confirmation screen. The intent carries no
                        // extras, and finish is not called here.
                        Intent intent = new Intent(FlyAHeadFlightSelectionActivity.this, BookingConfirmationActivity.class);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (fromServer.equalsIgnoreCase("CancelOrderApiForTripAddProducts")) {
                    // Cancel replies are only printed. The reload that decides commit or payment
                    // was already sent next to the cancel requests.
                    System.out.println(result);
                }else if (fromServer.equalsIgnoreCase("AvailableSsrsApi")) {
                    try {
                        // A fresh list for each reply, so keys gathered in an earlier pass are not
                        // sold again.
                        selectedPassengerSsrKeyList = new ArrayList<>();
                        Gson gson = new Gson();
                        MealsModel mealsModel = gson.fromJson(result, MealsModel.class);
                        List<SsrAvailabilityv2.JourneySSr> journeySSrList = mealsModel.data.ssrAvailabilityv2.journeySsrs;
                        List<SsrAvailabilityv2.SegmentSsr> segmentSsrList = mealsModel.data.ssrAvailabilityv2.segmentSsrs;
                        // Check for journeySSrList and ssrs availability
                        if (journeySSrList != null && !journeySSrList.isEmpty() && unSoldFlyAHeadJourneyKeysList != null && !unSoldFlyAHeadJourneyKeysList.isEmpty()) {
                            // For each journey in the reply that is one of the unsold chosen
                            // journeys, the eligible SSRs are gathered first. Then each booked
                            // passenger who can take one of them is listed, and one SSR key is
                            // picked for each such passenger.
                            for (SsrAvailabilityv2.JourneySSr journeySSr : journeySSrList) {
                                List<SsrAvailabilityv2.Meals> availableSsrs = new ArrayList<>();
                                uniqueKeysList = new ArrayList<>();
                                for (String unSoldKeys : unSoldFlyAHeadJourneyKeysList) {
                                    if (journeySSr.journeyKey != null && !journeySSr.journeyKey.isEmpty()
                                            && unSoldKeys != null && !unSoldKeys.isEmpty()){
                                        // Journeys are matched by key ignoring case, and a journey
                                        // without SSRs adds nothing.
                                        if (unSoldKeys.equalsIgnoreCase(journeySSr.journeyKey) && journeySSr.ssrs != null && !journeySSr.ssrs.isEmpty()) {
                                            for (SsrAvailabilityv2.Meals meals : journeySSr.ssrs) {
                                                if (meals.ssrCode != null && !meals.ssrCode.isEmpty()
                                                        && Utils.flyAHeadSettingDetailsResponseData != null
                                                        && Utils.flyAHeadSettingDetailsResponseData.response != null
                                                        && Utils.flyAHeadSettingDetailsResponseData.response.data != null
                                                        && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null
                                                        && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                                    for (String ssrcode : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                                        if (ssrcode != null && !ssrcode.isEmpty()) {
                                                            // The break stops at the first matching eligible
                                                            // code, so a meal is added once even when the
                                                            // eligible list repeats its code.
                                                            if (meals.ssrCode.equalsIgnoreCase(ssrcode)) {
                                                                availableSsrs.add(meals);
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            if (availableSsrs.size() > 0) {
                                                for (SsrAvailabilityv2.Meals meals : availableSsrs) {
                                                    // collect the keys of booked passengers who can take these ssrs
                                                    for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : meals.passengersAvailability) {
                                                        if (passengersAvailability.key != null && !passengersAvailability.key.isEmpty()) {
                                                            for (Booking.Passenger passengers : passengersnameslist) {
                                                                if (passengers.key != null && !passengers.key.isEmpty() && passengers.value != null && passengers.value.passengerTypeCode != null && !passengers.value.passengerTypeCode.isEmpty()) {
                                                                    if (passengers.key.equalsIgnoreCase(passengersAvailability.key)) {
                                                                        // A passenger offered several eligible SSRs is still
                                                                        // listed once, so one key at most is picked for them
                                                                        // on this journey.
                                                                        if (!uniqueKeysList.contains(passengersAvailability.key))
                                                                            uniqueKeysList.add(passengersAvailability.key);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // For each listed passenger, every eligible SSR is
                                            // scanned, and the last one with a per-passenger limit
                                            // above zero and a price of zero or more wins.
                                            // Example: eligible SSRs A then B both offer keys to
                                            // the passenger, kA and kB, so ssrKey ends as kB.
                                            for (String availableKeys : uniqueKeysList) {
                                                PassangerDetailModel passangerDetailModel = new PassangerDetailModel();
                                                String ssrKey = null;

                                                for (SsrAvailabilityv2.Meals meals : availableSsrs) {
                                                    for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : meals.passengersAvailability) {
                                                        if (availableKeys.equals(passengersAvailability.key)) {
                                                            for (Booking.Passenger passengers : passengersnameslist) {
                                                                if (passengers.key.equalsIgnoreCase(availableKeys)) {
                                                                    if (meals.limitPerPassenger > 0) {
                                                                        if (passengersAvailability.value.price >= 0) {
                                                                            ssrKey = passengersAvailability.value.ssrKey;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }

                                                    }

                                                }

                                                // A passenger with no qualifying offer, for instance
                                                // because every limit is zero, adds no key.
                                                if (ssrKey != null && !ssrKey.isEmpty()){
                                                    selectedPassengerSsrKeyList.add(ssrKey);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Nothing is sold when no key was collected, and the flow goes on to the
                        // reload. When the network is down, a toast is shown and the chain ends
                        // without a reload.
                        if (selectedPassengerSsrKeyList != null && !selectedPassengerSsrKeyList.isEmpty()) {
                            if (NetworkUtils.checkInternetConnection(FlyAHeadFlightSelectionActivity.this)) {
                                //call sell ssr api call
                                callsellapi(selectedPassengerSsrKeyList);
                            } else {
                                Toast.makeText(FlyAHeadFlightSelectionActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            //call cancel order api and call booking api
                            callTripAddCancelOrderApi(bookingData);
                            callAPIForBookingAllDetails();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if(fromServer.equalsIgnoreCase("FlyAHeadServicesSellSSrApi")) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // Either value of success moves on to the reload. getString throws when
                        // the key is missing, and JSONException is caught here.
                        object.getString("success");
                        //call cancel order api and call booking api
                        callTripAddCancelOrderApi(bookingData);
                        callAPIForBookingAllDetails();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else if(fromServer.equalsIgnoreCase("getOrderApiForTripAdd")) {
                    try {
                        //collect the order's trip add products as dropped ssrs
                        if (flyAHeadDroppedSsrsListModelArrayList == null) {
                            flyAHeadDroppedSsrsListModelArrayList = new ArrayList<>();
                        }
                        if (result != null && !result.isEmpty()) {
                            // The shared list is replaced with this one order's reply. With
                            // several orders, only the products from the last reply stay in Utils,
                            // while the local list below keeps the products of every reply.
                            Utils.getOrderForTripAddProductsResponseModel = new ArrayList<>();
                            GetOrderForTripAddProductsResponseModel getOrderForTripAddProductsResponseModelData = new GetOrderForTripAddProductsResponseModel();
                            Gson gson = new Gson();
                            getOrderForTripAddProductsResponseModelData = gson.fromJson(result, GetOrderForTripAddProductsResponseModel.class);
                            Utils.getOrderForTripAddProductsResponseModel.add(getOrderForTripAddProductsResponseModelData);
                            if (Utils.getOrderForTripAddProductsResponseModel != null && !Utils.getOrderForTripAddProductsResponseModel.isEmpty()) {
                                // Each product of the order is matched by category, ignoring case,
                                // against the trip add settings. The first matching setting gives
                                // the row its SSR fee code, and the product gives its name and
                                // icon.
                                for (int orderIndex = 0; orderIndex < Utils.getOrderForTripAddProductsResponseModel.size(); orderIndex++) {
                                    if (Utils.getOrderForTripAddProductsResponseModel.get(orderIndex).products != null && !Utils.getOrderForTripAddProductsResponseModel.get(orderIndex).products.isEmpty()) {
                                        for (int j = 0; j < Utils.getOrderForTripAddProductsResponseModel.get(orderIndex).products.size(); j++) {
                                            if (Utils.tripAddSettingDetailsResponseModel != null && Utils.tripAddSettingDetailsResponseModel.response != null
                                                    && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings != null
                                                    && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData != null
                                                    && !Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.isEmpty()) {
                                                for (int k = 0; k < Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.size(); k++) {
                                                    if (Utils.getOrderForTripAddProductsResponseModel.get(orderIndex).products.get(j).category.equalsIgnoreCase(Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(k).category)) {
                                                        FlyAHeadDroppedSsrsListModel flyAHeadDroppedSsrsListModel = new FlyAHeadDroppedSsrsListModel();
                                                        flyAHeadDroppedSsrsListModel.setSsrname(Utils.getOrderForTripAddProductsResponseModel.get(orderIndex).products.get(j).name);
                                                        flyAHeadDroppedSsrsListModel.iconUrl = Utils.getOrderForTripAddProductsResponseModel.get(orderIndex).products.get(j).iconURL;
                                                        flyAHeadDroppedSsrsListModel.setSsrcode(Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(k).ssrFeecode);
                                                        // Marks the row as coming from an order product
                                                        // rather than from a booking SSR or seat.
                                                        flyAHeadDroppedSsrsListModel.isTripAddProduct = true;
                                                        flyAHeadDroppedSsrsListModelArrayList.add(flyAHeadDroppedSsrsListModel);
                                                        // Stops at the first matching setting, so each
                                                        // product adds one row even if several settings
                                                        // share its category.
                                                        break;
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
            }

            // Every failure first dismisses the progress dialog, like a success.
            @Override
            public void onError(String error, String fromServer) {
                dismissDialog();
                // Errors on the move, booking load, commit and availability calls are shown to
                // the user. Errors on the other tags carry on or are ignored.
                if (fromServer.equalsIgnoreCase("moveJourneyApi")) {
                    Toast.makeText(FlyAHeadFlightSelectionActivity.this, error, Toast.LENGTH_SHORT).show();
                }else if(fromServer.equalsIgnoreCase("bookingAllDetails") || fromServer.equalsIgnoreCase("bookingAllDetails1")){
                    Toast.makeText(FlyAHeadFlightSelectionActivity.this, error, Toast.LENGTH_SHORT).show();
                } else if(fromServer.equalsIgnoreCase("finalCommitBooking")) {
                    Toast.makeText(FlyAHeadFlightSelectionActivity.this, error, Toast.LENGTH_SHORT).show();
                }else if (fromServer.equalsIgnoreCase("CancelOrderApiForTripAddProducts")) {
                }else if (fromServer.equalsIgnoreCase("AvailableSsrsApi")) {
                    Toast.makeText(FlyAHeadFlightSelectionActivity.this, error, Toast.LENGTH_SHORT).show();
                }else if(fromServer.equalsIgnoreCase("UpdateSsrNote")){
                    try {
                        //call cancel order api and call booking api
                        callTripAddCancelOrderApi(bookingData);
                        callAPIForBookingAllDetails();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if(fromServer.equalsIgnoreCase("UpdateSsrNote1")){
                    // A failed UpdateSsrNote1 still moves on to the availability call, as its
                    // success branch does.
                    try {
                        callSsrAvailabilityApiCall();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if(fromServer.equalsIgnoreCase("FlyAHeadServicesSellSSrApi")) {
                    //call cancel order api and call booking api
                    callTripAddCancelOrderApi(bookingData);
                    // Reached on a failed sale as well, so the user still gets to commit or
                    // payment, only without the SSRs that failed to sell.
                    callAPIForBookingAllDetails();
                }else if(fromServer.equalsIgnoreCase("getOrderApiForTripAdd")) {
                }
            }
        };
        // One get order request per order that holds selected trip add products. Their replies
        // fill the dropped list that the proceed check reads. These requests show no progress
        // dialog of their own.
        if (bookingData != null && bookingData.data != null
                && bookingData.data.booking != null && bookingData.data.booking.passengers != null
                && !bookingData.data.booking.passengers.isEmpty()) {
            // The keys are used as order ids here and in the cancel call, and the values there are
            // sent as product ids.
            Map<String,List<String>> orderAndProductsMap = Utils.getSelectedTripAddProducts(bookingData);
            if (orderAndProductsMap != null && !orderAndProductsMap.isEmpty()) {
                for (Map.Entry<String, List<String>> orderAndproducts : orderAndProductsMap.entrySet()) {
                    //call get order api
                    callGetOrderApi(orderAndproducts.getKey());
                }
            }
        }

        //important notes specially for fly ahead
        move_on_earlier_flight_of_important_notices_list_layout.removeAllViews();
        // A failure while building the notices is printed, and the rows added before it stay in
        // the layout.
        try {
            if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null
                    && Utils.flyAHeadSettingDetailsResponseData.response.data != null
                    && Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup != null &&
                    (Utils.languagelocale != null || Utils.devicelocale != null)) {
                // Nothing is set when both locales are null. Arabic is chosen when either one is
                // ar, so an ar device locale wins over an English app locale, and English is used
                // otherwise.
                if ("ar".equals(Utils.languagelocale) || "ar".equals(Utils.devicelocale)) {
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.titleAr != null
                            && !Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.titleAr.isEmpty()) {
                        move_on_earlier_title_text.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.titleAr);
                    }
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.descriptionAr != null
                            && !Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.descriptionAr.isEmpty()) {
                        move_on_earlier_description_text.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.descriptionAr);
                    }
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits != null) {
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.headingAr != null
                                && !Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.headingAr.isEmpty()) {
                            Please_note_heading_text_view.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.headingAr);
                        }
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.dataList != null
                                && Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.dataList.dataListAr != null
                                && !Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.dataList.dataListAr.isEmpty()) {
                            // One inflated row per notice. The second dot is shown and the first
                            // hidden, and each row gets the regular font and a fixed colour.
                            for (String importantNotices : Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.dataList.dataListAr) {
                                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View rowView = inflater.inflate(R.layout.each_importance_text_view_layout, null);
                                TextView importantNoticeText = (TextView) rowView.findViewById(R.id.important_notice_text);
                                importantNoticeText.setTypeface(AppController.regularFont);
                                View dotSymbolet = rowView.findViewById(R.id.dotSymbol);
                                View dotSymbolet1 = rowView.findViewById(R.id.dotSymbol1);
                                dotSymbolet.setVisibility(View.GONE);
                                dotSymbolet1.setVisibility(View.VISIBLE);
                                importantNoticeText.setTextColor(Color.parseColor("#021788"));
                                String highLightText = "";
                                if (Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHighlightedText != null && Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHighlightedText.ar != null &&
                                        !Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHighlightedText.ar.isEmpty()) {
                                    highLightText = Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHighlightedText.ar;
                                }
                                if (importantNotices != null && !importantNotices.isEmpty()) {
                                    try {
                                        // Only the first occurrence of the highlight text is made
                                        // bold and underlined, and the match is case-sensitive.
                                        // Example: the notice "Read the terms. Terms apply" with
                                        // highlight "terms" gives spans from 9 to 14, and "Terms"
                                        // stays plain.
                                        if (importantNotices.contains(highLightText)) {
                                            int startIndex = importantNotices.indexOf(highLightText);
                                            int endIndex = startIndex + highLightText.length();
                                            SpannableString spannableString = new SpannableString(importantNotices);
                                            StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
                                            spannableString.setSpan(boldSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            UnderlineSpan underlineSpan = new UnderlineSpan();
                                            spannableString.setSpan(underlineSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            importantNoticeText.setText(spannableString);
                                        } else {
                                            importantNoticeText.setText(importantNotices);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // If setting the spans fails, the plain notice is shown
                                        // instead.
                                        importantNoticeText.setText(importantNotices);
                                    }
                                }
                                // Rows for null or empty notices are added too, only without text.
                                move_on_earlier_flight_of_important_notices_list_layout.addView(rowView);
                            }
                        }
                    }
                } else {
                    // Same steps as the Arabic branch, using the English title, description,
                    // heading, notices and highlight.
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.titleEn != null
                            && !Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.titleEn.isEmpty()) {
                        move_on_earlier_title_text.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.titleEn);
                    }
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.descriptionEn != null
                            && !Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.descriptionEn.isEmpty()) {
                        move_on_earlier_description_text.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.descriptionEn);
                    }
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits != null) {
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.headingEn != null
                                && !Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.headingEn.isEmpty()) {
                            Please_note_heading_text_view.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.headingEn);
                        }
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.dataList != null
                                && Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.dataList.dataListEn != null
                                && !Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.dataList.dataListEn.isEmpty()) {
                            for (String importantNotices : Utils.flyAHeadSettingDetailsResponseData.response.data.modifyPopup.benefits.dataList.dataListEn) {
                                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View rowView = inflater.inflate(R.layout.each_importance_text_view_layout, null);
                                TextView importantNoticeText = (TextView) rowView.findViewById(R.id.important_notice_text);
                                importantNoticeText.setTypeface(AppController.regularFont);
                                View dotSymbolet = rowView.findViewById(R.id.dotSymbol);
                                View dotSymbolet1 = rowView.findViewById(R.id.dotSymbol1);
                                dotSymbolet.setVisibility(View.GONE);
                                dotSymbolet1.setVisibility(View.VISIBLE);
                                importantNoticeText.setTextColor(Color.parseColor("#021788"));
                                String highLightText = "";
                                if (Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHighlightedText != null && Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHighlightedText.en != null &&
                                        !Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHighlightedText.en.isEmpty()) {
                                    highLightText = Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHighlightedText.en;
                                }
                                if (importantNotices != null && !importantNotices.isEmpty()) {
                                    try {
                                        if (importantNotices.contains(highLightText)) {
                                            int startIndex = importantNotices.indexOf(highLightText);
                                            int endIndex = startIndex + highLightText.length();
                                            SpannableString spannableString = new SpannableString(importantNotices);
                                            StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
                                            spannableString.setSpan(boldSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            UnderlineSpan underlineSpan = new UnderlineSpan();
                                            spannableString.setSpan(underlineSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            importantNoticeText.setText(spannableString);
                                        } else {
                                            importantNoticeText.setText(importantNotices);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        importantNoticeText.setText(importantNotices);
                                    }
                                }
                                move_on_earlier_flight_of_important_notices_list_layout.addView(rowView);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With results, the trip adapter lists them and both no-flight layouts hide. Without
        // results, the Utils journey flags decide which no-flight layouts and headings appear.
        // Example: with only the second journey flagged, only the second layout and the returning
        // heading show.
        if(totalAvailableJourneysFlightResults != null && !totalAvailableJourneysFlightResults.isEmpty()) {
            flyAHeadTripTypeNameAdapter = new FlyAHeadTripTypeNameAdapter(FlyAHeadFlightSelectionActivity.this,
                    totalAvailableJourneysFlightResults, totalBookingJourneys);
            fly_a_head_available_trip_recyclerView.setAdapter(flyAHeadTripTypeNameAdapter);
            no_available_flights_layout_for_firstJourney.setVisibility(View.GONE);
            no_available_flights_layout_for_secondJourney.setVisibility(View.GONE);
        }else if (Utils.isFirstJourneyFlyAHeadSelected && Utils.isSecondJourneyFlyAHeadSelected) {
            // Both journeys were flagged but no results came back, so both empty states show with
            // departing and returning headings.
            no_available_flights_layout_for_firstJourney.setVisibility(View.VISIBLE);
            chooseFlightBoldText1.setVisibility(View.VISIBLE);
            no_available_flights_layout_for_secondJourney.setVisibility(View.VISIBLE);
            chooseFlightBoldText2.setVisibility(View.VISIBLE);
            chooseFlightBoldText1.setText(getResources().getString(R.string.choose_your_departing_flight_text));
            chooseFlightBoldText2.setText(getResources().getString(R.string.choose_your_returning_flight_text));
        }else if (Utils.isFirstJourneyFlyAHeadSelected) {
            // Only the first journey was flagged, so only the first empty state and the departing
            // heading show.
            no_available_flights_layout_for_firstJourney.setVisibility(View.VISIBLE);
            chooseFlightBoldText1.setVisibility(View.VISIBLE);
            chooseFlightBoldText1.setText(getResources().getString(R.string.choose_your_departing_flight_text));
        }else if (Utils.isSecondJourneyFlyAHeadSelected) {
            // Only the second journey was flagged, so only the second empty state and the
            // returning heading show.
            no_available_flights_layout_for_secondJourney.setVisibility(View.VISIBLE);
            chooseFlightBoldText2.setVisibility(View.VISIBLE);
            chooseFlightBoldText2.setText(getResources().getString(R.string.choose_your_returning_flight_text));
        }

        //setting dynamic text from setting APi
        try {
            // Both no-flight layouts get the same title and description, with the locale chosen by
            // the same either-is-ar rule as the notices.
            if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null
                    && Utils.flyAHeadSettingDetailsResponseData.response.data != null
                    && Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg != null
                    && (Utils.languagelocale != null || Utils.devicelocale != null)) {
                if ("ar".equals(Utils.languagelocale) || "ar".equals(Utils.devicelocale)) {
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.errorTitle != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.errorTitle.ar != null
                            && !Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.errorTitle.ar.isEmpty()) {
                        no_earlier_flights_text_view.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.errorTitle.ar);
                        no_earlier_flights_text_view1.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.errorTitle.ar);
                    }
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.description != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.description.ar != null
                            && !Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.description.ar.isEmpty()) {
                        no_earlier_flights_notice_text.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.description.ar);
                        no_earlier_flights_notice_text1.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.description.ar);
                    }
                } else {
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.errorTitle != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.errorTitle.en != null
                            && !Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.errorTitle.en.isEmpty()) {
                        no_earlier_flights_text_view.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.errorTitle.en);
                        no_earlier_flights_text_view1.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.errorTitle.en);
                    }
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.description != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.description.en != null
                            && !Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.description.en.isEmpty()) {
                        no_earlier_flights_notice_text.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.description.en);
                        no_earlier_flights_notice_text1.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.flightUnavailableErrorMsg.description.en);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Results are scanned only while no flight has been found. After a result yields a flight,
        // its remaining trips and markets still finish, but later results are skipped. Only the
        // true or false outcome decides anything below.
        boolean isAtleastOneFlightAvlble = false;
        try {
            for (int i = 0; i < totalAvailableJourneysFlightResults.size(); i++) {
                if (!isAtleastOneFlightAvlble) {
                    FlyAHeadAvailableFlightsValue flyAHeadAvailableFlightsValue = new FlyAHeadAvailableFlightsValue();
                    if (totalAvailableJourneysFlightResults.get(i).trips != null && !totalAvailableJourneysFlightResults.get(i).trips.isEmpty()) {
                        for (int j = 0; j < totalAvailableJourneysFlightResults.get(i).trips.size(); j++) {
                            if (totalAvailableJourneysFlightResults.get(i).trips.get(j).journeysAvailableByMarket != null && !totalAvailableJourneysFlightResults.get(i).trips.get(j).journeysAvailableByMarket.isEmpty()) {
                                for (int a = 0; a < totalAvailableJourneysFlightResults.get(i).trips.get(j).journeysAvailableByMarket.size(); a++) {
                                    if (totalAvailableJourneysFlightResults.get(i).trips.get(j).journeysAvailableByMarket.get(a).value != null && !totalAvailableJourneysFlightResults.get(i).trips.get(j).journeysAvailableByMarket.get(a).value.isEmpty()) {
                                        flyAHeadAvailableFlightsValue.AvailableFlightsValue.addAll(totalAvailableJourneysFlightResults.get(i).trips.get(j).journeysAvailableByMarket.get(a).value);
                                        isAtleastOneFlightAvlble = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // With no flight in any market, the proceed layout takes the grey stroke colour and
            // stays disabled.
            if (!isAtleastOneFlightAvlble) {
                proceedTextTotalLayout.setBackgroundColor(getResources().getColor(R.color.stroke_gray_color));
                proceedTextTotalLayout.setEnabled(false);
                proceedTextTotalLayout.setClickable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        back_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Does nothing unless the booking has a balance field. A zero balance goes straight to the
        // dropped-item check. Any other balance first sets the singleton's SSR flags and checks
        // bundled seats, which can lead to the insurance popup instead of a move.
        proceedTextTotalLayout.setOnClickListener(v -> {
            try {
                if (bookingData != null && bookingData.data != null && bookingData.data.booking != null && bookingData.data.booking.breakdown != null && bookingData.data.booking.breakdown.authorizedBalanceDue != null) {
                    float authorisedBalanceDue = bookingData.data.booking.breakdown.authorizedBalanceDue;
                    if (Float.valueOf(authorisedBalanceDue) != null) {
                        // Only an exact zero takes the direct path; any other value, however
                        // small, takes the bundle and seat checks.
                        if (authorisedBalanceDue == 0.0) {
                            // When the move would drop a seat, an SSR or a trip add product, the
                            // user must confirm in the dialog, whose proceed button sends the
                            // move. Otherwise the move is sent at once.
                            if (checkingIsAnySsrsContainInBookingExceptFlyAHeadExcludeSsrs()){
                                //need to show a dialog
                                flyAHeadDroppedSsrsDialog();
                            }else {
                                // The chosen flights are read back from the trip adapter. A null
                                // or empty list sends nothing and gives no message.
                                List<MoveAvailabilityResponseModel.Result> filterResultsListData = flyAHeadTripTypeNameAdapter.getFlyAHeadMoveAvailabilityResponseListData();
                                if (filterResultsListData != null && !filterResultsListData.isEmpty()) {
                                    //first call MoveJourney Api
                                    getMoveJourneyApiCall(filterResultsListData);
                                }
                            }

                        } else {
                            // Balance path: count the bundled passenger segments, set the
                            // singleton flags for bundled SSR kinds, find a bundle that needs a
                            // seat where none is held, count the seated bundled segments, then
                            // decide between the popup and the move.
                            String insuranceBundleNAme = "";
                            // Bundled passenger segments that already hold at least one seat.
                            int countVaue = 0;
                            // Every passenger segment with a bundle code, seated or not. It is
                            // compared with countVaue to see whether some bundled segment lacks a
                            // seat.
                            int bundleFinalCountValue = 0;
                            try {
                                if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                                        for (int a = 0; a < bookingData.data.booking.journeys.get(i).segments.size(); a++) {
                                            for (int c = 0; c < bookingData.data.booking.journeys.get(i).segments.get(a).passengerSegment.size(); c++) {
                                                if (bookingData.data.booking.journeys.get(i).segments.get(a).passengerSegment.get(c).value.bundleCode != null && !bookingData.data.booking.journeys.get(i).segments.get(a).passengerSegment.get(c).value.bundleCode.isEmpty()) {
                                                    bundleFinalCountValue = bundleFinalCountValue + 1;
                                                }
                                            }
                                        }
                                    }
                                    // Walks each passenger segment that holds SSRs. A bundle code
                                    // there marks the bundle section in the singleton, and each
                                    // non-empty SSR code marked inBundle sets the singleton flag
                                    // for its kind. One SSR can set several flags.
                                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                                        if (bookingData.data.booking.journeys.get(i).segments != null && bookingData.data.booking.journeys.get(i).segments.size() > 0) {
                                            for (int j = 0; j < bookingData.data.booking.journeys.get(i).segments.size(); j++) {
                                                if (bookingData.data.booking.journeys.get(i).segments.get(j).segmentKey != null && !bookingData.data.booking.journeys.get(i).segments.get(j).segmentKey.isEmpty()) {
                                                    if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment != null && bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size() > 0) {
                                                        for (int k = 0; k < bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size(); k++) {
                                                            if (!bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).key.isEmpty()) {
                                                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs != null && bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.size() > 0) {
                                                                    if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode != null && !bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode.isEmpty()) {
                                                                        SingeltonClass.Instance().setBundlePackageSectionSelected(true);
                                                                    }
                                                                    for (int d = 0; d < bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.size(); d++) {
                                                                        if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(d).ssrCode != null && !bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(d).ssrCode.isEmpty()) {
                                                                            // Meal and duty free are recognised by a non-empty
                                                                            // English name from Utils, baggage by a Utils test,
                                                                            // and the other kinds by the fixed codes below.
                                                                            if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(d).inBundle) {
                                                                                if (!Utils.getMealsNameEng(this, bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(d).ssrCode).isEmpty()) {
                                                                                    SingeltonClass.Instance().setMealSelected(true);
                                                                                }
                                                                                if (!Utils.getDutyFreeNameEng(this, bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(d).ssrCode).isEmpty()) {
                                                                                    SingeltonClass.Instance().setDutyFreeSelected(true);
                                                                                }
                                                                                if (Utils.isSsrBaggageOrNot(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(d).ssrCode)) {
                                                                                    SingeltonClass.Instance().setBaggageChecked(true);
                                                                                }
                                                                                // These codes must match the whole SSR code,
                                                                                // ignoring case.
                                                                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(d).ssrCode.equalsIgnoreCase("CB07")) {
                                                                                    SingeltonClass.Instance().setHandBaggageChecked(true);
                                                                                }
                                                                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(d).ssrCode.equalsIgnoreCase("XBPT")) {
                                                                                    SingeltonClass.Instance().setCrossAirlineBaggageChecked(true);
                                                                                }
                                                                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(d).ssrCode.equalsIgnoreCase("HMAD") ||
                                                                                        bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(d).ssrCode.equalsIgnoreCase("HMAA")) {
                                                                                    SingeltonClass.Instance().setMeetAndAssistChecked(true);
                                                                                }
                                                                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(d).ssrCode.equalsIgnoreCase("WCHR") ||
                                                                                        bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(d).ssrCode.equalsIgnoreCase("WCHC") ||
                                                                                        bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(d).ssrCode.equalsIgnoreCase("WCHS")) {
                                                                                    SingeltonClass.Instance().setWheelChairServiceSelected(true);
                                                                                }
                                                                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(d).ssrCode.equalsIgnoreCase("HVIS")) {
                                                                                    SingeltonClass.Instance().setVisaDeliveryAndImmigrationSupportChecked(true);
                                                                                }
                                                                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(d).ssrCode.equalsIgnoreCase("HSPC")) {
                                                                                    SingeltonClass.Instance().setSpecialAssistanceChecked(true);
                                                                                }
                                                                                // PRRT, LOUC and LOUN are matched anywhere inside
                                                                                // the code and are case-sensitive, so a longer code
                                                                                // containing one of them also sets the flag.
                                                                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(d).ssrCode.contains("PRRT")) {
                                                                                    SingeltonClass.Instance().setPrioritySelected(true);
                                                                                }
                                                                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(d).ssrCode.contains("LOUC") || bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(d).ssrCode.contains("LOUN")) {
                                                                                    SingeltonClass.Instance().setLoungeSelected(true);
                                                                                }
                                                                                // Here the literal is tested for containing the
                                                                                // code, so the code must equal one of the three
                                                                                // literals or be a part of one, with case mattering.
                                                                                if ("PCAR".contains(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(d).ssrCode) ||
                                                                                        "PFCI".contains(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(d).ssrCode) || "PFLY".contains(bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(d).ssrCode)) {
                                                                                    SingeltonClass.Instance().setParkandFlySelected(true);
                                                                                }
                                                                                if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(d).ssrCode.equalsIgnoreCase("SPEQ") || bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(d).ssrCode.equalsIgnoreCase("MUSI")
                                                                                        || bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(d).ssrCode.equalsIgnoreCase("TVS1")
                                                                                        || bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(d).ssrCode.equalsIgnoreCase("TVS2")
                                                                                        || bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.ssrs.get(d).ssrCode.equalsIgnoreCase("NSBG")
                                                                                ) {
                                                                                    SingeltonClass.Instance().setNonStandardBaggageChecked(true);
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
                                }
                            } catch (Exception e) {
                                // A failure part way keeps the flags set so far, and the seat
                                // checks below still run.
                                e.printStackTrace();
                            }

                            // Finds the first bundled passenger segment without a seat whose
                            // bundle needs one, and takes that bundle's display name. The breaks
                            // leave the passenger, segment and journey loops in turn once a name
                            // is found.
                            if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                                for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                                    for (int a = 0; a < bookingData.data.booking.journeys.get(i).segments.size(); a++) {
                                        if (bookingData.data.booking.journeys.get(i).segments.get(a).passengerSegment != null && bookingData.data.booking.journeys.get(i).segments.get(a).passengerSegment.size() > 0) {
                                            for (int c = 0; c < bookingData.data.booking.journeys.get(i).segments.get(a).passengerSegment.size(); c++) {
                                                if (bookingData.data.booking.journeys.get(i).segments.get(a).passengerSegment.get(c).value.bundleCode != null && !bookingData.data.booking.journeys.get(i).segments.get(a).passengerSegment.get(c).value.bundleCode.isEmpty()) {
                                                    // A null or empty seat list counts as no seat.
                                                    if (bookingData.data.booking.journeys.get(i).segments.get(a).passengerSegment.get(c).value.seats == null || bookingData.data.booking.journeys.get(i).segments.get(a).passengerSegment.get(c).value.seats.size() <= 0) {
                                                        if (isSeatSelectedMandatory(bookingData.data.booking.journeys.get(i).segments.get(a).passengerSegment.get(c).value.bundleCode)) {
                                                            insuranceBundleNAme = returnBundleName1(bookingData.data.booking.journeys.get(i).segments.get(a).passengerSegment.get(c).value.bundleCode);
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // The break above only leaves the passenger loop, so the
                                        // segment loop also stops once a name is found.
                                        if (insuranceBundleNAme != null && !insuranceBundleNAme.isEmpty()) {
                                            break;
                                        }
                                    }
                                    if (insuranceBundleNAme != null && !insuranceBundleNAme.isEmpty()) {
                                        break;
                                    }
                                }


                                // Counts the bundled segments that hold a seat. Any seated
                                // segment, bundled or not, also marks seat selection in the
                                // singleton.
                                for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                                    if (bookingData.data.booking.journeys.get(i).segments != null && bookingData.data.booking.journeys.get(i).segments.size() > 0) {
                                        for (int j = 0; j < bookingData.data.booking.journeys.get(i).segments.size(); j++) {
                                            if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment != null && bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size() > 0) {
                                                for (int k = 0; k < bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.size(); k++) {
                                                    if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode != null && !bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.bundleCode.isEmpty()) {
                                                        if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats != null && bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats.size() > 0) {
                                                            SingeltonClass.Instance().setTeSeatSelected(true, 2);
                                                            countVaue = countVaue + 1;
                                                        }
                                                    } else {
                                                        if (bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats != null && bookingData.data.booking.journeys.get(i).segments.get(j).passengerSegment.get(k).value.seats.size() > 0) {
                                                            SingeltonClass.Instance().setTeSeatSelected(true, 2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // With a bundle in the booking and a seat-needing bundle without a
                            // seat, the insurance popup shows when fewer bundled segments are
                            // seated than exist, and no move is sent from here. Example: 4 bundled
                            // segments with 3 seated gives 3 < 4, so the popup shows. Without such
                            // a bundle, the dropped-item check runs as on the zero-balance path.
                            if (SingeltonClass.Instance().isBundlePackageSectionSelected()) {
                                try {
                                    if (insuranceBundleNAme != null && !insuranceBundleNAme.isEmpty()) {
                                        if (countVaue < bundleFinalCountValue) {
                                            Utils.insuranceDialogPopup(FlyAHeadFlightSelectionActivity.this, insuranceBundleNAme,FlyAHeadFlightSelectionActivity.this);
                                        }else{
                                            if (checkingIsAnySsrsContainInBookingExceptFlyAHeadExcludeSsrs()){
                                                //need to show a dialog
                                                flyAHeadDroppedSsrsDialog();
                                            }else {
                                                List<MoveAvailabilityResponseModel.Result> filterResultsListData = flyAHeadTripTypeNameAdapter.getFlyAHeadMoveAvailabilityResponseListData();
                                                if (filterResultsListData != null && !filterResultsListData.isEmpty()) {
                                                    //first call MoveJourney Api
                                                    getMoveJourneyApiCall(filterResultsListData);
                                                }
                                            }
                                        }
                                    }else{
                                        if (checkingIsAnySsrsContainInBookingExceptFlyAHeadExcludeSsrs()){
                                            //need to show a dialog
                                            flyAHeadDroppedSsrsDialog();
                                        }else {
                                            List<MoveAvailabilityResponseModel.Result> filterResultsListData = flyAHeadTripTypeNameAdapter.getFlyAHeadMoveAvailabilityResponseListData();
                                            if (filterResultsListData != null && !filterResultsListData.isEmpty()) {
                                                //first call MoveJourney Api
                                                getMoveJourneyApiCall(filterResultsListData);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }else{
                                if (checkingIsAnySsrsContainInBookingExceptFlyAHeadExcludeSsrs()){
                                    //need to show a dialog
                                    flyAHeadDroppedSsrsDialog();
                                }else {
                                    List<MoveAvailabilityResponseModel.Result> filterResultsListData = flyAHeadTripTypeNameAdapter.getFlyAHeadMoveAvailabilityResponseListData();
                                    if (filterResultsListData != null && !filterResultsListData.isEmpty()) {
                                        //first call MoveJourney Api
                                        getMoveJourneyApiCall(filterResultsListData);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        applyFonts();
    }

    /**
     * Builds one move request for each flight flagged as chosen in the adapter's results. Each
     * request pairs the booking journey it replaces with the new journey key and the first
     * non-empty fare availability key. All of them are then posted together under the
     * moveJourneyApi tag.
     */
    private void getMoveJourneyApiCall(List<MoveAvailabilityResponseModel.Result> filterResultsListData) {
        try {
            // Reset so the chosen keys always match the latest move request, which the first
            // reload reply relies on.
            newChangeFlightSelectedJourneyKeysList = new ArrayList<>();
            String apiPath = CONSTATNTS.moveJourneyApi;
            JSONObject jsonObject = new JSONObject();
            FlyAHeadMoveJourneyRequestModel flyAHeadMoveJourneyRequestModel = new FlyAHeadMoveJourneyRequestModel();
            List<FlyAHeadMoveJourneyRequestModel.Request> requestslist = new ArrayList<>();
            for (int m = 0; m < filterResultsListData.size(); m++) {
                if (filterResultsListData.get(m).trips != null && !filterResultsListData.get(m).trips.isEmpty()) {
                    for (int n = 0; n < filterResultsListData.get(m).trips.size(); n++) {
                        if (filterResultsListData.get(m).trips.get(n).journeysAvailableByMarket != null && !filterResultsListData.get(m).trips.get(n).journeysAvailableByMarket.isEmpty()) {
                            for (int o = 0; o < filterResultsListData.get(m).trips.get(n).journeysAvailableByMarket.size(); o++) {
                                if (filterResultsListData.get(m).trips.get(n).journeysAvailableByMarket.get(o).value != null && !filterResultsListData.get(m).trips.get(n).journeysAvailableByMarket.get(o).value.isEmpty()) {
                                    for (MoveAvailabilityResponseModel.ValueElement valueElement : filterResultsListData.get(m).trips.get(n).journeysAvailableByMarket.get(o).value) {
                                        if (valueElement.isFlyAHeadFlightSelected) {
                                            FlyAHeadMoveJourneyRequestModel.Request requestData = flyAHeadMoveJourneyRequestModel.new Request();
                                            // bookingJourneyKey names the booking journey being
                                            // replaced, and the same key is matched by the
                                            // dropped-item check.
                                            requestData.fromJourneyKey = valueElement.bookingJourneyKey;
                                            requestData.journeyKey = valueElement.journeyKey;
                                            // A flight whose journey key is null or empty still
                                            // goes into the request but is left out of the chosen
                                            // key list.
                                            if (valueElement.journeyKey != null && !valueElement.journeyKey.isEmpty()) {
                                                newChangeFlightSelectedJourneyKeysList.add(valueElement.journeyKey);
                                            }
                                            // A flight with no non-empty fare key leaves fareKey
                                            // unset in its request.
                                            if (valueElement.fares != null && !valueElement.fares.isEmpty()) {
                                                for (MoveAvailabilityResponseModel.FluffyFare fluffyFare : valueElement.fares) {
                                                    if (fluffyFare.fareAvailabilityKey != null && !fluffyFare.fareAvailabilityKey.isEmpty()) {
                                                        requestData.fareKey = fluffyFare.fareAvailabilityKey;
                                                        break;
                                                    }
                                                }
                                            }
                                            // Every move option is sent as zero or false.
                                            requestData.moveType = 0L;
                                            requestData.changeReasonCode = 0L;
                                            requestData.ignoreClosedFlightStatus = false;
                                            requestData.ignoreLiftStatus = 0L;
                                            requestData.inventoryControlType = 0L;
                                            requestslist.add(requestData);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // An empty list is still posted when no flight is flagged.
            flyAHeadMoveJourneyRequestModel.request = requestslist;
            Gson gson = new Gson();
            String jsonInString = gson.toJson(flyAHeadMoveJourneyRequestModel);
            jsonObject = new JSONObject(jsonInString);
            // The progress dialog appears only after the request is built, so a failure while
            // building it is printed with no dialog left showing.
            displayDialog(FlyAHeadFlightSelectionActivity.this);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(apiPath, jsonObject, "POST", FlyAHeadFlightSelectionActivity.this, listener, "FlyAHeadFlightSelectionActivity", "moveJourneyApi");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the move would drop something the user holds: a seat or a non-excluded SSR
     * on a booking journey being replaced, or a non-excluded trip add product from the orders. It
     * also rebuilds the dialog rows. The booking journeys come from Utils.bookingFlowBookingData,
     * not from bookingData.
     */
    private boolean checkingIsAnySsrsContainInBookingExceptFlyAHeadExcludeSsrs() {
        // Cleared first so the current selection is judged on its own. The trip add flag is not
        // cleared here.
        isAtleastOneSsrExceptFlyAHeadExcludessrs = false;
        isAtleastOneSeatSsrSelectedInSelectedFlyAHeadModifyHJourney = false;
        // Rebuilt on every call, so the dialog shows only rows from the latest check.
        filterFlyAHeadDroppedSsrsListModelArrayList = new ArrayList<>();
        try {
            List<MoveAvailabilityResponseModel.Result> filterResultsListData = flyAHeadTripTypeNameAdapter.getFlyAHeadMoveAvailabilityResponseListData();
            if (filterResultsListData != null && !filterResultsListData.isEmpty()) {
                if (Utils.bookingFlowBookingData != null && Utils.bookingFlowBookingData.data != null && Utils.bookingFlowBookingData.data.booking != null && Utils.bookingFlowBookingData.data.booking.journeys != null
                        && !Utils.bookingFlowBookingData.data.booking.journeys.isEmpty()) {
                    for (Journeys journeys : Utils.bookingFlowBookingData.data.booking.journeys) {
                        if (!isAtleastOneSsrExceptFlyAHeadExcludessrs) {
                            if (journeys.journeyKey != null && !journeys.journeyKey.isEmpty()) {
                                for (int m = 0; m < filterResultsListData.size(); m++) {
                                    if (filterResultsListData.get(m).trips != null && !filterResultsListData.get(m).trips.isEmpty()) {
                                        for (int n = 0; n < filterResultsListData.get(m).trips.size(); n++) {
                                            if (filterResultsListData.get(m).trips.get(n).journeysAvailableByMarket != null && !filterResultsListData.get(m).trips.get(n).journeysAvailableByMarket.isEmpty()) {
                                                for (int o = 0; o < filterResultsListData.get(m).trips.get(n).journeysAvailableByMarket.size(); o++) {
                                                    if (filterResultsListData.get(m).trips.get(n).journeysAvailableByMarket.get(o).value != null && !filterResultsListData.get(m).trips.get(n).journeysAvailableByMarket.get(o).value.isEmpty()) {
                                                        for (MoveAvailabilityResponseModel.ValueElement valueElement : filterResultsListData.get(m).trips.get(n).journeysAvailableByMarket.get(o).value) {
                                                            if (valueElement.isFlyAHeadFlightSelected) {
                                                                // Only booking journeys whose key equals, ignoring
                                                                // case, the bookingJourneyKey of a chosen flight are
                                                                // inspected.
                                                                if (journeys.journeyKey.equalsIgnoreCase(valueElement.bookingJourneyKey)) {
                                                                    if (journeys.segments != null && !journeys.segments.isEmpty()) {
                                                                        for (Journeys.segments segment : journeys.segments) {
                                                                            // Once a non-excluded SSR is found, later segments
                                                                            // and journeys are skipped, so a seat held there is
                                                                            // not noticed. The remaining passengers of the
                                                                            // current segment are still checked for seats.
                                                                            if (!isAtleastOneSsrExceptFlyAHeadExcludessrs) {
                                                                                if (segment.passengerSegment != null && !segment.passengerSegment.isEmpty()) {
                                                                                    for (Journeys.PassengerSegment passengerSegment : segment.passengerSegment) {
                                                                                        if (!isAtleastOneSsrExceptFlyAHeadExcludessrs) {
                                                                                            if (passengerSegment.value != null && passengerSegment.value.ssrs != null
                                                                                                    && !passengerSegment.value.ssrs.isEmpty()) {
                                                                                                for (Journeys.Ssrs ssrs : passengerSegment.value.ssrs) {
                                                                                                    if (!isAtleastOneSsrExceptFlyAHeadExcludessrs){
                                                                                                        if (ssrs.ssrCode != null && !ssrs.ssrCode.isEmpty()
                                                                                                                && Utils.flyAHeadSettingDetailsResponseData != null
                                                                                                                && Utils.flyAHeadSettingDetailsResponseData.response != null
                                                                                                                && Utils.flyAHeadSettingDetailsResponseData.response.data != null
                                                                                                                && Utils.flyAHeadSettingDetailsResponseData.response.data.excludeAncillaries != null &&
                                                                                                                !Utils.flyAHeadSettingDetailsResponseData.response.data.excludeAncillaries.isEmpty()) {
                                                                                                            // An SSR counts only when its code matches none of
                                                                                                            // the excluded codes, ignoring case. With no exclude
                                                                                                            // list at all, no SSR counts.
                                                                                                            boolean isAlreadyContainInExcludeSsrs = false;
                                                                                                            for (String excludessrs : Utils.flyAHeadSettingDetailsResponseData.response.data.excludeAncillaries){
                                                                                                                if (excludessrs != null && !excludessrs.isEmpty()){
                                                                                                                    if (excludessrs.equalsIgnoreCase(ssrs.ssrCode)){
                                                                                                                        isAlreadyContainInExcludeSsrs = true;
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                            if (!isAlreadyContainInExcludeSsrs){
                                                                                                                isAtleastOneSsrExceptFlyAHeadExcludessrs = true;
                                                                                                                break;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }

                                                                                            }
                                                                                        }
                                                                                        // Only the first seat found adds a row, coded SF
                                                                                        // with the seat selection label, so seats appear
                                                                                        // once in the dialog however many are held.
                                                                                        if (!isAtleastOneSeatSsrSelectedInSelectedFlyAHeadModifyHJourney) {
                                                                                            if (passengerSegment.value != null && passengerSegment.value.seats != null
                                                                                                    && !passengerSegment.value.seats.isEmpty()) {
                                                                                                isAtleastOneSeatSsrSelectedInSelectedFlyAHeadModifyHJourney = true;
                                                                                                FlyAHeadDroppedSsrsListModel flyAHeadDroppedSsrsListModel = new FlyAHeadDroppedSsrsListModel();
                                                                                                flyAHeadDroppedSsrsListModel.setSsrname(getString(R.string.seat_selection));
                                                                                                flyAHeadDroppedSsrsListModel.iconUrl = "";
                                                                                                flyAHeadDroppedSsrsListModel.setSsrcode("SF");
                                                                                                filterFlyAHeadDroppedSsrsListModelArrayList.add(flyAHeadDroppedSsrsListModel);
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
        try {
            //load trip add which are present in order of 1st and 2nd journeys
            if (flyAHeadDroppedSsrsListModelArrayList != null && !flyAHeadDroppedSsrsListModelArrayList.isEmpty()){
                // Every trip add row whose code is not on the exclude list is added after the seat
                // row. With no exclude list at all, none are added.
                for (FlyAHeadDroppedSsrsListModel droppedSsrsListModel : flyAHeadDroppedSsrsListModelArrayList) {
                    if (droppedSsrsListModel.getSsrcode() != null && !droppedSsrsListModel.getSsrcode().isEmpty()) {
                        if (Utils.flyAHeadSettingDetailsResponseData != null
                                && Utils.flyAHeadSettingDetailsResponseData.response != null
                                && Utils.flyAHeadSettingDetailsResponseData.response.data != null
                                && Utils.flyAHeadSettingDetailsResponseData.response.data.excludeAncillaries != null &&
                                !Utils.flyAHeadSettingDetailsResponseData.response.data.excludeAncillaries.isEmpty()) {
                            boolean isAlreadyContainInExcludeSsrs = false;
                            for (String excludessrs : Utils.flyAHeadSettingDetailsResponseData.response.data.excludeAncillaries) {
                                if (excludessrs != null && !excludessrs.isEmpty()) {
                                    if (excludessrs.equalsIgnoreCase(droppedSsrsListModel.getSsrcode())) {
                                        isAlreadyContainInExcludeSsrs = true;
                                    }
                                }
                            }
                            if (!isAlreadyContainInExcludeSsrs){
                                isAtleastOneTripAddSsrSelectedInSelectedFlyAHeadModifyHJourney = true;
                                filterFlyAHeadDroppedSsrsListModelArrayList.add(droppedSsrsListModel);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A seat or a trip add finding returns true; otherwise the SSR flag decides.
        if (isAtleastOneSeatSsrSelectedInSelectedFlyAHeadModifyHJourney){
            return true;
        }
        if (isAtleastOneTripAddSsrSelectedInSelectedFlyAHeadModifyHJourney){
            return true;
        }
        return isAtleastOneSsrExceptFlyAHeadExcludessrs;
    }

    private void flyAHeadRemainderDialogPopUp() {
        try {
            final Dialog dialog = new Dialog(FlyAHeadFlightSelectionActivity.this, R.style.AppThemeDialog);
            dialog.setContentView(R.layout.fly_a_head_remainder_dialog);
            dialog.getWindow().setBackgroundDrawable(getDrawable(R.drawable.insurance_dialog_border));
            dialog.setCancelable(false);
            dialog.show();

            ImageView insurance_closeImage = dialog.findViewById(R.id.close_img);
            TextView insurance_procedText = dialog.findViewById(R.id.proceed);
            TextView flyAHead_remainder_text = dialog.findViewById(R.id.flyAHead_remainder_text);
            TextView flyAHead_instruction_on_ssrs = dialog.findViewById(R.id.flyAHead_instruction_on_ssrs);
            TextView flyAHead_seat_instruction_on_ssrs = dialog.findViewById(R.id.flyAHead_seat_instruction_on_ssrs);
            TextView flyAHead_instruction_on_proceed = dialog.findViewById(R.id.flyAHead_instruction_on_proceed);
            flyAHead_remainder_text.setTypeface(AppController.mediumFont);
            flyAHead_instruction_on_ssrs.setTypeface(AppController.regularFont);
            flyAHead_instruction_on_proceed.setTypeface(AppController.regularFont);
            insurance_procedText.setTypeface(AppController.mediumFont);
            if (isAtleastOneSeatSsrSelectedInSelectedFlyAHeadModifyHJourney) {
                flyAHead_seat_instruction_on_ssrs.setVisibility(View.VISIBLE);
            }else{
                flyAHead_seat_instruction_on_ssrs.setVisibility(View.GONE);
            }
            if (isAtleastOneSsrExceptFlyAHeadExcludessrs || isAtleastOneTripAddSsrSelectedInSelectedFlyAHeadModifyHJourney){
                flyAHead_instruction_on_ssrs.setVisibility(View.VISIBLE);
            }else{
                flyAHead_instruction_on_ssrs.setVisibility(View.GONE);
            }
            try {
                if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null
                        && Utils.flyAHeadSettingDetailsResponseData.response.data != null) {
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup != null &&
                            (Utils.languagelocale != null || Utils.devicelocale != null)) {
                        if ("ar".equals(Utils.languagelocale) || "ar".equals(Utils.devicelocale)) {
                            if (Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.title != null && Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.title.ar != null
                                    && !Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.title.ar.isEmpty()) {
                                flyAHead_remainder_text.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.title.ar);
                            }
                            if (Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.description != null && Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.description.ar != null
                                    && !Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.description.ar.isEmpty()) {
                                flyAHead_instruction_on_ssrs.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.description.ar);
                            }
                            if (Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.descriptionQuestion != null && Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.descriptionQuestion.ar != null
                                    && !Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.descriptionQuestion.ar.isEmpty()) {
                                flyAHead_instruction_on_proceed.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.descriptionQuestion.ar);
                            }
                            if (Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.buttonText != null && Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.buttonText.ar != null
                                    && !Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.buttonText.ar.isEmpty()) {
                                insurance_procedText.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.buttonText.ar);
                            }
                        }else{
                            if (Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.title != null && Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.title.en != null
                                    && !Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.title.en.isEmpty()) {
                                flyAHead_remainder_text.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.title.en);
                            }
                            if (Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.description != null && Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.description.en != null
                                    && !Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.description.en.isEmpty()) {
                                flyAHead_instruction_on_ssrs.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.description.en);
                            }
                            if (Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.descriptionQuestion != null && Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.descriptionQuestion.en != null
                                    && !Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.descriptionQuestion.en.isEmpty()) {
                                flyAHead_instruction_on_proceed.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.descriptionQuestion.en);
                            }
                            if (Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.buttonText != null && Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.buttonText.en != null
                                    && !Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.buttonText.en.isEmpty()) {
                                insurance_procedText.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.reminderPopup.buttonText.en);
                            }
                        }
                    }
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.seatWarningMessage != null && (Utils.languagelocale != null || Utils.devicelocale != null)) {
                        if ("ar".equals(Utils.languagelocale) || "ar".equals(Utils.devicelocale)) {
                            if (Utils.flyAHeadSettingDetailsResponseData.response.data.seatWarningMessage.ar != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.seatWarningMessage.ar.isEmpty()) {
                                flyAHead_seat_instruction_on_ssrs.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.seatWarningMessage.ar);
                            }
                        }else {
                            if (Utils.flyAHeadSettingDetailsResponseData.response.data.seatWarningMessage.en != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.seatWarningMessage.en.isEmpty()) {
                                flyAHead_seat_instruction_on_ssrs.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.seatWarningMessage.en);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            insurance_procedText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<MoveAvailabilityResponseModel.Result> filterResultsListData = flyAHeadTripTypeNameAdapter.getFlyAHeadMoveAvailabilityResponseListData();
                    if (filterResultsListData != null && !filterResultsListData.isEmpty()) {
                        //first call MoveJourney Api
                        getMoveJourneyApiCall(filterResultsListData);
                    }
                    dialog.cancel();
                }
            });

            insurance_closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the complete booking right after a successful move. Its tag makes the reply run the
     * note, availability and sell steps, unlike the same GET sent under the bookingAllDetails tag.
     */
    private void callAPIForBookingAllDetails1() {
        try {
            String strUrl = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";
            displayDialog(FlyAHeadFlightSelectionActivity.this);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(strUrl, null, "GET", FlyAHeadFlightSelectionActivity.this, listener, "FlyAHeadFlightSelectionActivity", "bookingAllDetails1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Final complete load; its reply chooses between commit and payment.
     */
    private void callAPIForBookingAllDetails() {
        try {
            String strUrl = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";
            displayDialog(FlyAHeadFlightSelectionActivity.this);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(strUrl, null, "GET", FlyAHeadFlightSelectionActivity.this, listener, "FlyAHeadFlightSelectionActivity", "bookingAllDetails");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Commits with fixed flags: received by Android, restrictions overridden, contacts not
     * notified. A successful reply opens the confirmation screen.
     */
    private void commitBooking() {
        JSONObject jsonObjectResponse = null;
        try {
            jsonObjectResponse = new JSONObject();
            jsonObjectResponse.put("receivedBy", "Android");
            jsonObjectResponse.put("restrictionOverride", true);
            jsonObjectResponse.put("notifyContacts", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        displayDialog(FlyAHeadFlightSelectionActivity.this);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.COMMIT_BOOKING, jsonObjectResponse, "Post", FlyAHeadFlightSelectionActivity.this, listener, "FlyAHeadFlightSelectionActivity", "finalCommitBooking");
    }

    /**
     * True when the settings bundle whose code matches, ignoring case, has a bundle SSR benefit
     * listing a code that starts with SF. Example: benefit codes [AB, SFA1] give true. A null or
     * empty code, or missing bundle settings, give false.
     */
    boolean isSeatSelectedMandatory(String bundlCode) {
        boolean isSeatBundle = false;
        try {
            if (bundlCode != null && !bundlCode.isEmpty() && Utils.bundleFareDetailsSettingsData != null &&
                    Utils.bundleFareDetailsSettingsData.bundleData != null && !Utils.bundleFareDetailsSettingsData.bundleData.isEmpty()) {
                for (BundleFareDetailsSettingsResponseModel.BundleDatum bundleDatum : Utils.bundleFareDetailsSettingsData.bundleData) {
                    if (bundleDatum.bundlecode != null && !bundleDatum.bundlecode.isEmpty()) {
                        if (bundlCode.equalsIgnoreCase(bundleDatum.bundlecode)) {
                            if (bundleDatum.benefits != null && !bundleDatum.benefits.isEmpty()) {
                                for (BundleFareDetailsSettingsResponseModel.Benefit benefit : bundleDatum.benefits) {
                                    if (benefit.isBundleSsr && benefit.ssrcode != null && !benefit.ssrcode.isEmpty()) {
                                        for (String ssrcodes : benefit.ssrcode) {
                                            if (ssrcodes.startsWith("SF")) {
                                                isSeatBundle = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Stops at the first bundle that needs a seat. A matching bundle without a
                    // seat benefit lets the scan go on to the remaining bundles.
                    if (isSeatBundle) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSeatBundle;
    }

    /**
     * Gives the localised name of the first settings bundle matching the code, ignoring case, or
     * the code itself when none matches. Here the app locale wins over the device locale. Example:
     * app locale en with device locale ar gives the English name. With both locales null, a
     * matched bundle gives an empty name.
     */
    public String returnBundleName1(String bundleCode) {
        String bundleName = "";
        boolean isBundleCodeAvlbl = false;
        try {
            if (Utils.bundleFareDetailsSettingsData != null && Utils.bundleFareDetailsSettingsData.bundleData != null && Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.size(); i++) {
                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlecode.equalsIgnoreCase(bundleCode)) {
                        isBundleCodeAvlbl = true;
                        if (Utils.languagelocale != null) {
                            if (Utils.languagelocale.equals("ar")) {
                                bundleName = Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.ar;
                            } else {
                                bundleName = Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.en;
                            }
                        } else {
                            if (Utils.devicelocale != null) {
                                if (Utils.devicelocale.equals("ar")) {
                                    bundleName = Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.ar;
                                } else {
                                    bundleName = Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.en;
                                }
                            }
                        }
                        break;
                    }
                }
            }
            // An unmatched code becomes its own display name, so the popup still has a label.
            if (!isBundleCodeAvlbl) {
                if (bundleCode != null && !bundleCode.isEmpty()) {
                    bundleName = bundleCode;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundleName;
    }

    /**
     * Titles, headings and the proceed text get the medium font; the body texts get the regular
     * font.
     */
    private void applyFonts() {
        try {
            move_on_earlier_title_text.setTypeface(AppController.mediumFont);
            move_on_earlier_description_text.setTypeface(AppController.regularFont);
            Please_note_heading_text_view.setTypeface(AppController.mediumFont);
            proceed_textValue.setTypeface(AppController.mediumFont);
            no_earlier_flights_text_view.setTypeface(AppController.regularFont);
            no_earlier_flights_text_view1.setTypeface(AppController.regularFont);
            no_earlier_flights_notice_text.setTypeface(AppController.regularFont);
            no_earlier_flights_notice_text1.setTypeface(AppController.regularFont);
            chooseFlightBoldText1.setTypeface(AppController.mediumFont);
            chooseFlightBoldText2.setTypeface(AppController.mediumFont);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each order holding selected trip add products, posts one cancel request with that
     * order's product ids, all under the same tag. Nothing is sent when the booking has no
     * passengers list.
     */
    private void callTripAddCancelOrderApi(MealsModel bookingData) {
        try {
            if (bookingData != null && bookingData.data != null
                    && bookingData.data.booking != null && bookingData.data.booking.passengers != null) {
                Map<String,List<String>> orderAndProductsMap = Utils.getSelectedTripAddProducts(bookingData);
                try {
                    if (!orderAndProductsMap.isEmpty()) {
                        for (Map.Entry<String, List<String>> orderAndproducts : orderAndProductsMap.entrySet()) {
                            //call cancel order api
                            String orderId = orderAndproducts.getKey();
                            List<String> productId = orderAndproducts.getValue();
                            // Example: order id 42 with products p1 and p2 posts to
                            // cancelOrder?order_id=42 with the body {"product_ids":["p1","p2"]}.
                            String apiPath = CONSTATNTS.cancelOrder + "?" + "order_id" + "=" + orderId;
                            JSONObject jsonObject = new JSONObject();
                            JSONArray productJsonArray = new JSONArray();
                            for (String value:productId) {
                                productJsonArray.put(value);
                            }
                            jsonObject.put("product_ids", productJsonArray);
                            // A progress dialog is shown for each request, and the booking reload
                            // sent straight after shows another.
                            displayDialog(FlyAHeadFlightSelectionActivity.this);
                            APIRequestResponse.Instance().getPostAPIJSONObjectResp(apiPath, jsonObject, "Post", FlyAHeadFlightSelectionActivity.this, listener, "FlyAHeadFlightSelectionActivity", "CancelOrderApiForTripAddProducts");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches SSR availability for the booking. The reply, tagged AvailableSsrsApi, picks the SSR
     * keys to sell on the unsold journeys.
     */
    private void callSsrAvailabilityApiCall() {
        try {
            String apiPath = CONSTATNTS.GET_MEALS;
            displayDialog(FlyAHeadFlightSelectionActivity.this);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(apiPath,
                    null, "GET", FlyAHeadFlightSelectionActivity.this, listener, "FlyAHeadFlightSelectionActivity", "AvailableSsrsApi");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sells each distinct SSR key once, in first-seen order, with a count of 1, the fixed note, no
     * forced waiver and the current Utils currency, all in one POST.
     */
    private void callsellapi(List<String> ssrKeysList) {
        try {
            // The LinkedHashSet drops repeats and keeps order. Example: [k1, k2, k1] becomes [k1,
            // k2].
            Set<String> selectedSsrKeyList = new LinkedHashSet<>(ssrKeysList);
            List<String> uniqueSsrKeyList = new ArrayList<>(selectedSsrKeyList);
            String loadBookingURL = CONSTATNTS.SELL_SSRS;
            JSONObject reqJSON = new JSONObject();
            JSONArray requestArray = new JSONArray();
            for (int j = 0; j < uniqueSsrKeyList.size(); j++) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // A key whose JSON build fails is skipped, and the rest are still sent.
                    jsonObject.put("ssRkey", uniqueSsrKeyList.get(j));
                    jsonObject.put("count", 1);
                    jsonObject.put("note", "FlyAhead Service Utilized");
                    jsonObject.put("forceWaveOnSell", false);
                    jsonObject.put("currencyCode", Utils.currency);
                    requestArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                reqJSON.put("requests", requestArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            displayDialog(FlyAHeadFlightSelectionActivity.this);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(loadBookingURL,
                    reqJSON, "POST", FlyAHeadFlightSelectionActivity.this, listener, "FlyAHeadFlightSelectionActivity", "FlyAHeadServicesSellSSrApi");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the rows from the latest check, with localised texts from the settings. Proceed stays
     * disabled until the checkbox is ticked, then sends the move and closes the dialog. Close and
     * cancel clear the stored checkbox note and send nothing.
     */
    private void flyAHeadDroppedSsrsDialog() {
        try {
            View view = LayoutInflater.from(FlyAHeadFlightSelectionActivity.this).inflate(R.layout.fly_a_head_dropped_ssrs_dialog_layout, null);
            TextView notice_text = view.findViewById(R.id.notice_text);
            TextView instruction_ssrs_notice = view.findViewById(R.id.instruction_notice);
            TextView removed_ssrs_instruction_notice = view.findViewById(R.id.removed_ssrs_instruction_notice);
            TextView proceedTxt = view.findViewById(R.id.proceed_text);
            TextView cancelTxt = view.findViewById(R.id.cancel_text);
            TextView call_center_instruction_text = view.findViewById(R.id.call_center_instruction_text);
            ImageView close_img = view.findViewById(R.id.close_img);
            CheckBox check_box_instruction_on_ancillaries = view.findViewById(R.id.check_box_instruction_on_ancillaries);
            notice_text.setTypeface(AppController.mediumFont);
            instruction_ssrs_notice.setTypeface(AppController.regularFont);
            removed_ssrs_instruction_notice.setTypeface(AppController.regularFont);
            proceedTxt.setTypeface(AppController.mediumFont);
            cancelTxt.setTypeface(AppController.mediumFont);
            call_center_instruction_text.setTypeface(AppController.regularFont);
            check_box_instruction_on_ancillaries.setTypeface(AppController.regularFont);
            // Proceed starts grey and inert; only ticking the checkbox enables it.
            proceedTxt.setTextColor(Color.parseColor("#494949"));
            proceedTxt.setEnabled(false);
            proceedTxt.setClickable(false);
            RecyclerView fly_a_head_dropped_ssrs_recyclerView = view.findViewById(R.id.fly_a_head_dropped_ssrs_recyclerView);
            fly_a_head_dropped_ssrs_recyclerView.setLayoutManager(new LinearLayoutManager(this));

            // Same locale rule as in onCreate. With both locales null, the layout's own texts and
            // direction stay.
            if (Utils.languagelocale != null || Utils.devicelocale != null) {
                if ("ar".equals(Utils.languagelocale) || "ar".equals(Utils.devicelocale)) {
                    if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null
                            && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent != null) {
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.heading != null &&
                                Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.heading.ar != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.heading.ar.isEmpty()) {
                            notice_text.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.heading.ar);
                        }
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.message != null &&
                                Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.message.ar != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.message.ar.isEmpty()) {
                            instruction_ssrs_notice.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.message.ar);
                        }
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.alertMessage != null &&
                                Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.alertMessage.ar != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.alertMessage.ar.isEmpty()) {
                            removed_ssrs_instruction_notice.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.alertMessage.ar);
                        }
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.checkBoxContent != null &&
                                Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.checkBoxContent.ar != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.checkBoxContent.ar.isEmpty()) {
                            check_box_instruction_on_ancillaries.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.checkBoxContent.ar);
                        }
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.bottomMessage != null &&
                                Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.bottomMessage.ar != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.bottomMessage.ar.isEmpty()) {
                            call_center_instruction_text.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.bottomMessage.ar);
                        }
                    }
                    // The whole dialog is laid out right to left for Arabic.
                    view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                }else{
                    if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null
                            && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent != null) {
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.heading != null &&
                                Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.heading.en != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.heading.en.isEmpty()) {
                            notice_text.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.heading.en);
                        }
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.message != null &&
                                Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.message.en != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.message.en.isEmpty()) {
                            instruction_ssrs_notice.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.message.en);
                        }
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.alertMessage != null &&
                                Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.alertMessage.en != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.alertMessage.en.isEmpty()) {
                            removed_ssrs_instruction_notice.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.alertMessage.en);
                        }
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.checkBoxContent != null &&
                                Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.checkBoxContent.en != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.checkBoxContent.en.isEmpty()) {
                            check_box_instruction_on_ancillaries.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.checkBoxContent.en);
                        }
                        if (Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.bottomMessage != null &&
                                Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.bottomMessage.en != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.bottomMessage.en.isEmpty()) {
                            call_center_instruction_text.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.bottomMessage.en);
                        }
                    }
                    view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
            }
            // The list hides when there are no rows, for example when only a non-excluded booking
            // SSR was found, so only the messages show.
            if (!filterFlyAHeadDroppedSsrsListModelArrayList.isEmpty()){
                fly_a_head_dropped_ssrs_recyclerView.setVisibility(View.VISIBLE);
            }else{
                fly_a_head_dropped_ssrs_recyclerView.setVisibility(View.GONE);
            }
            fly_a_head_dropped_ssrs_recyclerView.setAdapter(new FlyAHeadFlightChangeDroppedSsrsAdapter(FlyAHeadFlightSelectionActivity.this, filterFlyAHeadDroppedSsrsListModelArrayList));

            // Ticking enables proceed and stores the English checkbox text in Utils whatever the
            // locale; unticking disables it and clears the text.
            check_box_instruction_on_ancillaries.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    proceedTxt.setTextColor(Color.parseColor("#001489"));
                    proceedTxt.setEnabled(true);
                    proceedTxt.setClickable(true);
                    // The settings path is checked for null here, since this listener runs
                    // outside the try above.
                    if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null
                            && Utils.flyAHeadSettingDetailsResponseData.response.data != null
                            && Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent != null
                            && Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.checkBoxContent != null &&
                            Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.checkBoxContent.en != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.checkBoxContent.en.isEmpty()) {
                        Utils.flyaheadDroppedSsrCommentWhenCheckBoxCliked = Utils.flyAHeadSettingDetailsResponseData.response.data.nonrefundablePopupContent.checkBoxContent.en;
                    }
                } else {
                    proceedTxt.setTextColor(Color.parseColor("#494949"));
                    proceedTxt.setEnabled(false);
                    proceedTxt.setClickable(false);
                    Utils.flyaheadDroppedSsrCommentWhenCheckBoxCliked = "";
                }
            });
            AlertDialog.Builder alert = new AlertDialog.Builder(FlyAHeadFlightSelectionActivity.this).setView(view);
            final AlertDialog dialog = alert.create();
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.important_notes_dialog_background_layout);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The dialog takes 80 percent of the screen height, truncated to whole pixels, and
                // the full width. Example: 2341 pixels give 1872.8, stored as 1872.
                layoutParams.height = (int) (displayMetrics.heightPixels * 0.8);
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setAttributes(layoutParams);
            }
            // Not cancelable, so back presses and outside taps leave it open; only close, cancel
            // or proceed dismiss it.
            dialog.setCancelable(false);
            dialog.show();

            // Reads the adapter again when clicked, so the move uses the current selection.
            proceedTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<MoveAvailabilityResponseModel.Result> filterResultsListData = flyAHeadTripTypeNameAdapter.getFlyAHeadMoveAvailabilityResponseListData();
                    if (filterResultsListData != null && !filterResultsListData.isEmpty()) {
                        //first call MoveJourney Api
                        getMoveJourneyApiCall(filterResultsListData);
                    }
                    dialog.cancel();
                }
            });

            close_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the stored checkbox note, so leaving without proceeding keeps no
                    // consent text.
                    Utils.flyaheadDroppedSsrCommentWhenCheckBoxCliked = "";
                    dialog.cancel();
                }
            });

            cancelTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.flyaheadDroppedSsrCommentWhenCheckBoxCliked = "";
                    dialog.cancel();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one order by id. Its reply adds the order's trip add products to the dropped list.
     * No progress dialog is shown for it.
     */
    private void callGetOrderApi(String orderId) {
        try {
            String apiPath = CONSTATNTS.getOrderApiForTripAdd + "?order_id" + "=" +orderId;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(apiPath, null, "GET", FlyAHeadFlightSelectionActivity.this, listener, "FlyAHeadFlightSelectionActivity", "getOrderApiForTripAdd");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
