/*
 * Lets the user add, remove or re-note the "HVIS" service for each passenger, one journey at a
 * time, and then sends the changes. onCreate reads intent extras and JSON held by SingeltonClass,
 * works out the trip type, counts the booked journeys that offer "HVIS" and picks the first one to
 * show. deserializeandDisplayData turns that journey's availability into adapter rows. Each action
 * button turns the edited rows into pending deletes, sells and note updates, and listener runs
 * them as a chain in that order. The chain ends by returning RESULT_OK or, after the next-flight
 * button, by callReturnFlight loading the next journey.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.VisaDeliveryAndImmigrationSupportPassengerRecyclerViewAdapter;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.CheckedInModel;
import com.gardania.jazeeraairways.Models.HayaKomServiceSsrKeyModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.Models.TripsDetailModel;
import com.gardania.jazeeraairways.Models.UpDateSsrNoteRequestModel;
import com.gardania.jazeeraairways.Models.UpDateSsrNoteResponseModel;
import com.gardania.jazeeraairways.Models.UpdateSsrNoteModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * displayDialog, dismissDialog and customAddonAdded come from BaseActivity or above. Both listener
 * callbacks begin with dismissDialog, so a dialog opened before a request closes whichever way the
 * request ends.
 */
public class VisaDeliveryAndImmigrationSupportActivity extends BaseActivity {


    private TextView fromStation;

    private TextView toStation, cancelBtn, doneBtn;
    /**
     * Starts as the "fragmentType" extra. In the manage and check-in flows it is replaced by
     * "OneWay", "Round Trip" or "MultiTrip", derived from the booked journeys. A non-empty value
     * is copied into SingeltonClass, and the label checks read it back from there through
     * getTripType.
     */
    public String tripType = "";
    /**
     * Availability per journey: each entry holds a journey key, its origin and destination, and a
     * list of SSR offers. segPos, journeyPos and the positions found in callReturnFlight all index
     * this list, so its order decides which journey counts as next.
     */
    private List<SsrAvailabilityv2.JourneySSr> journeysSsrsList = new ArrayList<>();
    /**
     * Entries whose journey key matches the check-in flow's selected journey key. In check-in it
     * replaces journeysSsrsList, so only that journey can be shown.
     */
    private List<SsrAvailabilityv2.JourneySSr> checkInFilterJourneysSsrsList = new ArrayList<>();
    /**
     * Number of booked journeys whose matching availability entry offers "HVIS". Above 1, the
     * next-flight button is shown instead of proceed. callReturnFlight only moves on to another
     * journey when this is above 1.
     */
    int totalVisaDeliveryAndImmigrationSupportAvailableJourneys = 0;
    /**
     * HVIS offers of the journey being shown. deserializeandDisplayData appends to it, so
     * callReturnFlight replaces it with a new list before loading another journey.
     */
    private List<SsrAvailabilityv2.Meals> filtereeSssrsList = new ArrayList<>();
    /**
     * Passenger keys in the order they were first seen among the HVIS offers. The contains check
     * keeps each key once, so one row is built per passenger even when several offers list the
     * same passenger.
     */
    private final List<String> uniqueKeysList = new ArrayList<String>();
    /**
     * Rows handed to the adapter, one per passenger key that passes the flow filters.
     * callReturnFlight swaps in a new list before rebuilding.
     */
    private ArrayList<PassangerDetailModel> passengersList = new ArrayList<PassangerDetailModel>();
    /**
     * Booked passengers from the "passenger" extra. They are matched to rows by key to read the
     * passenger type code and to fill in names.
     */
    private List<Booking.Passenger> passengersnameslist = new ArrayList<>();
    /**
     * Pending sells, at most one per passenger when booked SSRs are known. The list is rebuilt on
     * every button tap, and the delete success handler reads it again to decide whether sells
     * follow.
     */
    private ArrayList<HayaKomServiceSsrKeyModel> ssrkeylist = new ArrayList<HayaKomServiceSsrKeyModel>();
    /**
     * SSR keys of booked "HVIS" services the user asked to remove. callDeleteApi removes
     * duplicates before sending.
     */
    private List<String> deleteKeys = new ArrayList<>();
    /**
     * Pending note edits for booked "HVIS" services, at most one per passenger. The sell and
     * delete success handlers check this list to decide whether a note update follows.
     */
    private ArrayList<UpdateSsrNoteModel> updateSsrNoteKeysList = new ArrayList<UpdateSsrNoteModel>();
    /**
     * Shared by all three requests. The apiName string passed with each request is what routes the
     * response to its branch, so a new request type needs a matching branch here.
     */
    private APIClientListener listener;
    /**
     * Compared with "ModifyFlightDeparture" and "ModifyFlightReturn" to switch to the
     * modify-flight rules for counting and choosing journeys.
     */
    public String previousScreen;
    private RelativeLayout returnFlightLayout, proceedLayout;
    private TextView return_flight, proceed_txtvw;
    private RecyclerView passengers_recyclerView;
    /**
     * Journey key of the journey being shown. The button handlers only match booked SSRs on this
     * journey, the adapter receives it, and callReturnFlight moves it to the next journey offering
     * HVIS.
     */
    private String selectedJourneyKey;
    private String selectedSegmentKey;
    /**
     * Departure and arrival of the chosen booked journey, copied from its designator.
     * callReturnFlight refreshes the arrival value and passes it on to deserializeandDisplayData.
     */
    private String selectedJourneyDepartureDate;
    private String selectedJourneyArriveDate;
    private TextView hayakom_instruction_notice;
    private TextView hayakom_service_ssr_name;
    /**
     * Set from the "fromCheckIn" and "fromManage" extras. fromManage takes journey availability
     * from Utils and uses segPos. fromCheckIn limits journeys and passengers to the ones selected
     * in the check-in flow.
     */
    public boolean fromCheckIn;
    public boolean fromManage;
    /**
     * SSRs already on the booking, each tagged with a passenger key, journey key, code and ssrKey.
     * When it is non-empty, the buttons compare rows against it to tell new sells apart from
     * deletes and note edits.
     */
    public List<Journeys.Ssrs> avlblSsrs;
    /**
     * Read by every path that ends the request chain. The screen closes unless the next-flight
     * button started the chain and Done has not been tapped; in that case the next journey is
     * loaded. isDoneButtonClicked is only ever set to true, so after one Done tap every later
     * chain closes the screen.
     */
    boolean isReturnFlightLayoutClicked;
    boolean isDoneButtonClicked;
    VisaDeliveryAndImmigrationSupportPassengerRecyclerViewAdapter passengerRecyclerViewAdapter;
    private MealsModel bookingData;
    /**
     * Holds the departure_text or arrival_text resource string. deserializeandDisplayData compares
     * it with departure_text to pick the on-departure or on-arrival label for each row. It stays
     * empty until a journey is chosen.
     */
    private String selected_service_to = "";
    /**
     * Index into journeysSsrsList for the manage flow, taken from the "segPos" extra with 0 as the
     * default. It is only used when the list has more than segPos entries.
     */
    int segPos;

    /**
     * Reads all inputs, chooses a journey and builds the first set of rows, then wires the
     * buttons. This order matters because the button handlers read passengerRecyclerViewAdapter,
     * which only exists once a journey has been displayed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.haya_kom_online_booking_each_ssr_layout);
        fromStation = (TextView) findViewById(R.id.from_station_code1);
        toStation = (TextView) findViewById(R.id.to_station_code1);

        cancelBtn = (TextView) findViewById(R.id.cancel_btn);
        doneBtn = (TextView) findViewById(R.id.done_btn);
        proceedLayout = (RelativeLayout) findViewById(R.id.proceedlauout);
        proceed_txtvw = (TextView) findViewById(R.id.proceed_txtvw);
        returnFlightLayout = (RelativeLayout) findViewById(R.id.nextlauout);
        return_flight = (TextView) findViewById(R.id.return_flight);
        passengers_recyclerView = (RecyclerView) findViewById(R.id.passengers_recyclerView);
        hayakom_instruction_notice = (TextView) findViewById(R.id.hayakom_instruction_notice);
        hayakom_service_ssr_name = (TextView) findViewById(R.id.hayakom_service_ssr_name);
        // The "passenger" extra is a MealsModel JSON whose data.booking.passengers list supplies
        // passenger names and type codes.
        String passengerlistAsJsonString = getIntent().getStringExtra("passenger");
        previousScreen = getIntent().getStringExtra("previousScreen");
        fromCheckIn = getIntent().getBooleanExtra("fromCheckIn", false);
        fromManage = getIntent().getBooleanExtra("fromManage", false);
        tripType = getIntent().getStringExtra("fragmentType");
        segPos = getIntent().getIntExtra("segPos", 0);
        selectedSegmentKey = getIntent().getStringExtra("selectedSegmentKey");
        // The booking-state JSON gives the booked journeys with their keys and designators. When
        // it is absent, bookingData stays null, and the later blocks that read it throw inside
        // their try blocks, which only print the stack trace.
        String bookingstateDetailsRes1 = SingeltonClass.Instance().getBookingstateDetailsRes();
        if (bookingstateDetailsRes1 != null && !bookingstateDetailsRes1.isEmpty()) {
            bookingData = new Gson().fromJson(bookingstateDetailsRes1, MealsModel.class);
        }

        // A second JSON carries data.ssrAvailabilityv2.journeySsrs, which is used as journey
        // availability outside the manage flow. Without it, bookingData1 remains a freshly
        // constructed MealsModel.
        String getlargeData = SingeltonClass.Instance().getLargeDAta();
        MealsModel bookingData1 = new MealsModel();
        if (getlargeData != null && !getlargeData.isEmpty()) {
            bookingData1 = new Gson().fromJson(getlargeData, MealsModel.class);
        }
        MealsModel passengerlist = new Gson().fromJson(passengerlistAsJsonString, MealsModel.class);

        // Only the passenger list of this JSON is kept.
        passengersnameslist = passengerlist.data.booking.passengers;

        hayakom_service_ssr_name.setTypeface(AppController.mediumFont);
        hayakom_instruction_notice.setTypeface(AppController.regularFont);
        return_flight.setTypeface(AppController.mediumFont);
        proceed_txtvw.setTypeface(AppController.mediumFont);

        // Receives every request result. The sell, delete and note-update branches each either
        // start the next pending step or end the chain, so a delete, sell and note update run one
        // after another, never in parallel.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String result, String caller) {
                dismissDialog();
                if ("VisaDeliveryAndImmigrationSupportServiceSellSSrApi".equalsIgnoreCase(caller)) {
                    try {
                        // A sell counts as done only when the response's "success" field is the
                        // string "true". A missing field throws JSONException, which is printed;
                        // the screen then stays open and no further step runs.
                        JSONObject jObj = new JSONObject(result);
                        String success = jObj.getString("success");
                        if (success.equals("true")) {
                            // After a successful sell, the note updates run next if any are
                            // pending. Deletes are not checked here because they are always sent
                            // before sells.
                            if (updateSsrNoteKeysList.size() > 0) {
                                callSsrUpdateNote();
                            } else {
                                // Chain end: close with RESULT_OK, unless the next-flight button
                                // started this chain and Done was never tapped, in which case the
                                // next journey is loaded.
                                if (!isReturnFlightLayoutClicked || isDoneButtonClicked) {
                                    Intent data = getIntent();
                                    // The returned intent carries the "pos" extra it was opened
                                    // with under "key", or -1 when none was sent.
                                    data.putExtra("key", getIntent().getIntExtra("pos", -1));
                                    setResult(Activity.RESULT_OK, data);
                                    finish();
                                } else {
                                    callReturnFlight();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (caller.equalsIgnoreCase("VisaDeliveryAndImmigrationSupportServiceDeleteSsr")) {
                    try {
                        // The delete response body is not read. Any success moves on to pending
                        // sells first, and to note updates only when no sells are pending, since
                        // the sell handler sends the notes after itself.
                        if (ssrkeylist.size() > 0) {
                            callsellapi();
                        } else if (updateSsrNoteKeysList.size() > 0) {
                            callSsrUpdateNote();
                        } else {
                            if (!isReturnFlightLayoutClicked || isDoneButtonClicked) {
                                Intent data = getIntent();
                                data.putExtra("key", getIntent().getIntExtra("pos", -1));
                                setResult(Activity.RESULT_OK, data);
                                finish();
                            } else {
                                callReturnFlight();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (caller.equalsIgnoreCase("VisaDeliveryAndImmigrationSupportServiceUpdateSsrNote")) {
                    try {
                        UpDateSsrNoteResponseModel updateSsrNoteResModel = new Gson().fromJson(result, UpDateSsrNoteResponseModel.class);
                        try {
                            if (updateSsrNoteResModel.updateSSRsNote != null) {
                                if (updateSsrNoteResModel.updateSSRsNote.size() > 0) {
                                    for (UpDateSsrNoteResponseModel.UpdateSSRsNote updateSSRsNote : updateSsrNoteResModel.updateSSRsNote) {
                                        boolean success = updateSSRsNote.success;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A note update is always the last step, so this branch only ever ends the
                        // chain.
                        if (!isReturnFlightLayoutClicked || isDoneButtonClicked) {
                            Intent data = getIntent();
                            data.putExtra("key", getIntent().getIntExtra("pos", -1));
                            setResult(Activity.RESULT_OK, data);
                            finish();
                        } else {
                            callReturnFlight();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            // A failed note update ends the chain just as a success would, since it is the last
            // step.
            @Override
            public void onError(String result, String caller) {
                try {
                    dismissDialog();
                    if (caller.equalsIgnoreCase("VisaDeliveryAndImmigrationSupportServiceSellSSrApi") || caller.equalsIgnoreCase("VisaDeliveryAndImmigrationSupportServiceDeleteSsr")) {
                        // A failed sell or delete only prints the response. The dialog closes, the
                        // screen stays open and no later step runs, so the user can tap a button
                        // again.
                        System.out.println(result);

                    } else if (caller.equalsIgnoreCase("VisaDeliveryAndImmigrationSupportServiceUpdateSsrNote")) {
                        if (!isReturnFlightLayoutClicked || isDoneButtonClicked) {
                            Intent data = getIntent();
                            data.putExtra("key", getIntent().getIntExtra("pos", -1));
                            setResult(Activity.RESULT_OK, data);
                            finish();
                        } else {
                            callReturnFlight();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        hayakom_service_ssr_name.setText(getResources().getString(R.string.Visa_Delivery_AndImmigration_support));
        hayakom_instruction_notice.setText(getResources().getString(R.string.visa_delivery_and_immigration_support_instruction_notice));

        // In the manage and check-in flows the trip type comes from the booked journeys. One
        // journey is "OneWay". Two journeys where each one's origin is the other's destination,
        // for example AAA to BBB then BBB to AAA, are "Round Trip", compared case-insensitively.
        // Any other pair is "MultiTrip". With three or more journeys, tripType keeps the
        // "fragmentType" value.
        if (fromManage || fromCheckIn) {
            try {
                if (bookingData.data.booking.journeys.size() == 1) {
                    tripType = "OneWay";
                } else if (bookingData.data.booking.journeys.size() == 2) {
                    if ((bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.destination)) && (bookingData.data.booking.journeys.get(0).designator.destination.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.origin))) {
                        tripType = "Round Trip";
                    } else if (((bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase("ist")) && (bookingData.data.booking.journeys.get(1).designator.destination.equalsIgnoreCase("saw"))) || ((bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase("saw")) && (bookingData.data.booking.journeys.get(1).designator.destination.equalsIgnoreCase("ist")))) {
                        tripType = "Round Trip";
                    } else {
                        tripType = "MultiTrip";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only a non-empty trip type is stored, so a null or empty extra leaves whatever
        // SingeltonClass already held.
        if (tripType != null) {
            if (!tripType.isEmpty()) {
                SingeltonClass.Instance().setTripType(tripType);
            }
        }
        // This visibility is provisional: after the HVIS journey count is known, both layouts are
        // set again unconditionally.
        if (getIntent().getBooleanExtra("fromManage", false)) {
            returnFlightLayout.setVisibility(View.GONE);
            proceedLayout.setVisibility(View.VISIBLE);
        } else if (fromCheckIn) {
            returnFlightLayout.setVisibility(View.GONE);
            proceedLayout.setVisibility(View.VISIBLE);
        }
        try {
            // For "MultiTrip", the next-flight button text changes. The Arabic text is used when
            // the app locale, or failing that the device locale, is "ar". When both locales are
            // null, the English text set first stays.
            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("MultiTrip")) {
                return_flight.setText("Select next flight");

                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        return_flight.setText("اختر الرحلة القادمة");
                    } else {
                        return_flight.setText("Select next flight");

                    }
                } else if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        return_flight.setText("اختر الرحلة القادمة");
                    } else {
                        return_flight.setText("Select next flight");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        avlblSsrs = SingeltonClass.Instance().getAvlblSsrsLargeData();
        // The manage flow takes availability for all journeys from Utils. The other flows take it
        // from the large-data JSON.
        if (fromManage) {
            journeysSsrsList = Utils.totalAvailableJourneySSrs;
        } else {
            journeysSsrsList = bookingData1.data.ssrAvailabilityv2.journeySsrs;
            // Check-in keeps only the availability entries whose journey key matches the check-in
            // selection, compared case-insensitively. With no selection or no match, the filtered
            // list is empty.
            if (fromCheckIn) {
                if (SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey() != null) {
                    if (!SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey().isEmpty()) {
                        if (journeysSsrsList.size() > 0) {
                            for (SsrAvailabilityv2.JourneySSr journeySSr : journeysSsrsList) {
                                if (journeySSr.journeyKey.equalsIgnoreCase(SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey())) {
                                    checkInFilterJourneysSsrsList.add(journeySSr);
                                }
                            }
                        }
                    }
                }
                if (checkInFilterJourneysSsrsList != null) {
                    // The list inside the large-data model is emptied before journeysSsrsList is
                    // pointed at the filtered list, so only the filtered entries remain in use.
                    journeysSsrsList.clear();
                    journeysSsrsList = checkInFilterJourneysSsrsList;
                }
            }
        }

        try {
            // This counting scan runs only outside the manage and modify flows. In manage neither
            // branch runs, so the count stays 0, proceed is shown and the next-flight button never
            // appears. Each booked journey adds one for every availability entry with the same
            // non-empty key that lists any "HVIS" offer; the break stops at the first such offer.
            // Example: two journeys both offering HVIS give 2; if only the second offers it, the
            // count is 1.
            if ((!fromManage) && (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) && (!"ModifyFlightReturn".equalsIgnoreCase(previousScreen))) {
                if (bookingData.data.booking.journeys != null) {
                    if (journeysSsrsList != null) {
                        for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                            for (int j = 0; j < journeysSsrsList.size(); j++) {
                                if ((bookingData.data.booking.journeys.get(i).journeyKey != null) && (!bookingData.data.booking.journeys.get(i).journeyKey.isEmpty()) && (journeysSsrsList.get(j).journeyKey != null) && (!journeysSsrsList.get(j).journeyKey.isEmpty()) && (bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(j).journeyKey))) {
                                    for (int k = 0; k < journeysSsrsList.get(j).ssrs.size(); k++) {
                                        if ((journeysSsrsList.get(j).ssrs.get(k).ssrCode != null) && !journeysSsrsList.get(j).ssrs.get(k).ssrCode.isEmpty()) {
                                            if (journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("HVIS")) {
                                                totalVisaDeliveryAndImmigrationSupportAvailableJourneys++;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) || ("ModifyFlightReturn".equalsIgnoreCase(previousScreen))) {
                // When a modify flow changed a single journey, the count is set to 1 without
                // scanning, so no next-flight button is offered.
                if (SingeltonClass.Instance().getModify_jrny_size() == 1) {

                    totalVisaDeliveryAndImmigrationSupportAvailableJourneys = 1;
                } else {
                    if (bookingData.data.booking.journeys != null) {
                        if (journeysSsrsList != null) {
                            for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                                for (int j = 0; j < journeysSsrsList.size(); j++) {
                                    if ((bookingData.data.booking.journeys.get(i).journeyKey != null) && (!bookingData.data.booking.journeys.get(i).journeyKey.isEmpty()) && (journeysSsrsList.get(j).journeyKey != null) && (!journeysSsrsList.get(j).journeyKey.isEmpty()) && (bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(j).journeyKey))) {
                                        for (int k = 0; k < journeysSsrsList.get(j).ssrs.size(); k++) {
                                            if ((journeysSsrsList.get(j).ssrs.get(k).ssrCode != null) && !journeysSsrsList.get(j).ssrs.get(k).ssrCode.isEmpty()) {
                                                if (journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("HVIS")) {
                                                    totalVisaDeliveryAndImmigrationSupportAvailableJourneys++;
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
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (totalVisaDeliveryAndImmigrationSupportAvailableJourneys > 1) {
            returnFlightLayout.setVisibility(View.VISIBLE);
            proceedLayout.setVisibility(View.GONE);
        } else {
            returnFlightLayout.setVisibility(View.GONE);
            proceedLayout.setVisibility(View.VISIBLE);
        }

        try {
            // Chooses the first journey to show and sets selected_service_to. In manage, the entry
            // at segPos decides: if it lists HVIS, the booked journey with the same key supplies
            // the dates and key. The label is departure for "MultiTrip" or for the first booked
            // journey, and arrival otherwise; for example, the second journey of a round trip (i =
            // 1) gets arrival.
            if (fromManage) {
                if (bookingData.data.booking.journeys != null) {
                    if (journeysSsrsList != null) {
                        if (journeysSsrsList.size() > segPos) {
                            // The break only leaves the offer loop, so the booked-journey loop
                            // still compares the remaining journeys with the same entry key.
                            for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                                if (bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(segPos).journeyKey)) {

                                    for (int k = 0; k < journeysSsrsList.get(segPos).ssrs.size(); k++) {
                                        if ((journeysSsrsList.get(segPos).ssrs.get(k).ssrCode != null) && !journeysSsrsList.get(segPos).ssrs.get(k).ssrCode.isEmpty()) {
                                            if (journeysSsrsList.get(segPos).ssrs.get(k).ssrCode.equalsIgnoreCase("HVIS")) {
                                                selectedJourneyDepartureDate = bookingData.data.booking.journeys.get(i).designator.departure;
                                                selectedJourneyArriveDate = bookingData.data.booking.journeys.get(i).designator.arrival;
                                                selectedJourneyKey = bookingData.data.booking.journeys.get(i).journeyKey;
                                                try {
                                                    if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("MultiTrip")) {
                                                        selected_service_to = getResources().getString(R.string.departure_text);
                                                    } else if (i == 0) {
                                                        selected_service_to = getResources().getString(R.string.departure_text);
                                                    } else {
                                                        selected_service_to = getResources().getString(R.string.arrival_text);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if ((!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) && (!"ModifyFlightReturn".equalsIgnoreCase(previousScreen))) {
                // Outside the manage and modify flows, the choice follows booking order rather
                // than availability order, with the same departure and arrival labelling as the
                // manage branch.
                if (bookingData.data.booking.journeys != null) {
                    if (journeysSsrsList != null) {
                        // once a journey has been picked, later journeys are skipped
                        boolean isFound = false;
                        for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                            if (!isFound) {
                                for (int j = 0; j < journeysSsrsList.size(); j++) {
                                    if ((bookingData.data.booking.journeys.get(i).journeyKey != null) && (!bookingData.data.booking.journeys.get(i).journeyKey.isEmpty()) && (journeysSsrsList.get(j).journeyKey != null) && (!journeysSsrsList.get(j).journeyKey.isEmpty()) && (bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(j).journeyKey))) {
                                        for (int k = 0; k < journeysSsrsList.get(j).ssrs.size(); k++) {
                                            if ((journeysSsrsList.get(j).ssrs.get(k).ssrCode != null) && !journeysSsrsList.get(j).ssrs.get(k).ssrCode.isEmpty()) {
                                                if (journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("HVIS")) {
                                                    selectedJourneyDepartureDate = bookingData.data.booking.journeys.get(i).designator.departure;
                                                    selectedJourneyArriveDate = bookingData.data.booking.journeys.get(i).designator.arrival;
                                                    selectedJourneyKey = bookingData.data.booking.journeys.get(i).journeyKey;
                                                    try {
                                                        if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("MultiTrip")) {
                                                            selected_service_to = getResources().getString(R.string.departure_text);
                                                        } else if (i == 0) {
                                                            selected_service_to = getResources().getString(R.string.departure_text);
                                                        } else {
                                                            selected_service_to = getResources().getString(R.string.arrival_text);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    isFound = true;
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
            } else {
                List<String> converssionLocOfSpecialAssistanceServices = new ArrayList<>();
                List<Journeys> journeysList = null;
                if (bookingData.data.booking.journeys != null) {
                    if (bookingData.data.booking.journeys.size() > 0) {
                        journeysList = bookingData.data.booking.journeys;
                    }
                }
                // When a modify flow changed a single journey, getModify_jrny_pos picks it: 1
                // means the second booked journey, anything else the first. The second journey
                // gets the arrival label unless the trip is "MultiTrip"; the first always gets
                // departure.
                if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                    List<Journeys> new_journeysList = new ArrayList<>();
                    if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                        new_journeysList.add(bookingData.data.booking.journeys.get(1));
                        try {
                            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("MultiTrip")) {
                                selected_service_to = getResources().getString(R.string.departure_text);
                            } else {
                                selected_service_to = getResources().getString(R.string.arrival_text);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        new_journeysList.add(bookingData.data.booking.journeys.get(0));
                        try {
                            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("MultiTrip")) {
                                selected_service_to = getResources().getString(R.string.departure_text);
                            } else {
                                selected_service_to = getResources().getString(R.string.departure_text);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The dates and key are set only when that journey's availability entry lists
                    // HVIS. Otherwise selectedJourneyKey stays null and no rows are displayed.
                    for (int j = 0; j < journeysSsrsList.size(); j++) {
                        if ((journeysSsrsList.get(j).journeyKey != null) && (!journeysSsrsList.get(j).journeyKey.isEmpty()) && (new_journeysList.get(0).journeyKey != null) && (!new_journeysList.get(0).journeyKey.isEmpty()) && (journeysSsrsList.get(j).journeyKey.equalsIgnoreCase(new_journeysList.get(0).journeyKey))) {
                            for (int k = 0; k < journeysSsrsList.get(j).ssrs.size(); k++) {
                                if ((journeysSsrsList.get(j).ssrs.get(k).ssrCode != null) && !journeysSsrsList.get(j).ssrs.get(k).ssrCode.isEmpty()) {
                                    if (journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("HVIS")) {
                                        selectedJourneyDepartureDate = new_journeysList.get(0).designator.departure;
                                        selectedJourneyArriveDate = new_journeysList.get(0).designator.arrival;
                                        selectedJourneyKey = new_journeysList.get(0).journeyKey;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A modify flow covering more than one journey chooses the same way as the
                    // normal flow: the first booked journey offering HVIS.
                    if (bookingData.data.booking.journeys != null) {
                        if (journeysSsrsList != null) {
                            // once a journey has been picked, later journeys are skipped
                            boolean isFound = false;
                            for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                                if (!isFound) {
                                    for (int j = 0; j < journeysSsrsList.size(); j++) {
                                        if ((bookingData.data.booking.journeys.get(i).journeyKey != null) && (!bookingData.data.booking.journeys.get(i).journeyKey.isEmpty()) && (journeysSsrsList.get(j).journeyKey != null) && (!journeysSsrsList.get(j).journeyKey.isEmpty()) && (bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(j).journeyKey))) {
                                            for (int k = 0; k < journeysSsrsList.get(j).ssrs.size(); k++) {
                                                if ((journeysSsrsList.get(j).ssrs.get(k).ssrCode != null) && !journeysSsrsList.get(j).ssrs.get(k).ssrCode.isEmpty()) {
                                                    if (journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("HVIS")) {
                                                        selectedJourneyDepartureDate = bookingData.data.booking.journeys.get(i).designator.departure;
                                                        selectedJourneyArriveDate = bookingData.data.booking.journeys.get(i).designator.arrival;
                                                        selectedJourneyKey = bookingData.data.booking.journeys.get(i).journeyKey;
                                                        try {
                                                            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("MultiTrip")) {
                                                                selected_service_to = getResources().getString(R.string.departure_text);
                                                            } else if (i == 0) {
                                                                selected_service_to = getResources().getString(R.string.departure_text);
                                                            } else {
                                                                selected_service_to = getResources().getString(R.string.arrival_text);
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        isFound = true;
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
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Displays the chosen journey. The availability entry with the same key is found, and
            // once an HVIS offer is seen in it, its whole offer list and its index go to
            // deserializeandDisplayData. The adapter is only created through this call.
            if (journeysSsrsList != null) {
                if (journeysSsrsList.size() > 0) {
                    List<SsrAvailabilityv2.Meals> ssrlist = new ArrayList<>();
                    String selectedJourneyKey_First_screen = selectedJourneyKey;
                    if (selectedJourneyKey_First_screen != null) {
                        if (!selectedJourneyKey_First_screen.isEmpty()) {
                            for (int z = 0; z < journeysSsrsList.size(); z++) {

                                if (journeysSsrsList.get(z).journeyKey.equalsIgnoreCase(selectedJourneyKey_First_screen)) {
                                    if (journeysSsrsList.get(z).ssrs != null) {
                                        for (int l = 0; l < journeysSsrsList.get(z).ssrs.size(); l++) {
                                            if ((journeysSsrsList.get(z).ssrs.get(l).ssrCode != null) && !journeysSsrsList.get(z).ssrs.get(l).ssrCode.isEmpty()) {
                                                if (journeysSsrsList.get(z).ssrs.get(l).ssrCode.equalsIgnoreCase("HVIS")) {
                                                    deserializeandDisplayData(journeysSsrsList.get(z).ssrs, z, selectedJourneyArriveDate);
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

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cancel sends no request and returns RESULT_OK with the same "key" extra as a completed
        // save.
        cancelBtn.setOnClickListener(view -> {
            try {
                Intent data = getIntent();
                data.putExtra("key", getIntent().getIntExtra("pos", -1));
                setResult(Activity.RESULT_OK, data);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Done marks the chain as final, so once the requests finish the screen closes, even if
        // the next-flight button was tapped earlier.
        doneBtn.setOnClickListener(view -> {
            try {
                isDoneButtonClicked = true;
                // The rows come back from the adapter with the user's choices. The three pending
                // lists are recreated so nothing from an earlier tap is sent again.
                List<PassangerDetailModel> final_list = passengerRecyclerViewAdapter.getPassengerList();
                ssrkeylist = new ArrayList<HayaKomServiceSsrKeyModel>();
                deleteKeys = new ArrayList<>();
                updateSsrNoteKeysList = new ArrayList<>();
                // With booked SSRs known, each "HVIS" row is compared with each booked SSR of the
                // same passenger on the shown journey. A row flagged as existing yields the booked
                // ssrKey for deletion when it is flagged for delete, or one note update when its
                // note changed. A row not yet existing but selected yields one sell.
                // ssr_hayakom_service_toadded_use caps sells and note updates at one per
                // passenger; deletes may repeat and are deduplicated later.
                if (avlblSsrs != null && !avlblSsrs.isEmpty()) {
                    for (PassangerDetailModel selectedPassenger : final_list) {
                        boolean ssr_hayakom_service_toadded_use = false;
                        for (Journeys.Ssrs avlblSsr : avlblSsrs) {
                            if ((selectedPassenger.ssrCode.equalsIgnoreCase("HVIS")) && (selectedPassenger.passengerKey.equalsIgnoreCase(avlblSsr.passengerKey)) && (avlblSsr.journeyKey.equals(selectedJourneyKey))) {
                                if (selectedPassenger.isPassengerWiseHayaKomServicesIsExisting()) {
                                    if (avlblSsr.ssrCode.equalsIgnoreCase("HVIS")) {
                                        if (avlblSsr.passengerKey.equalsIgnoreCase(selectedPassenger.passengerKey)) {
                                            if ((avlblSsr.journeyKey.equalsIgnoreCase(selectedPassenger.getSelectedJourneyKey()))) {
                                                if (selectedPassenger.isPassengerWiseHayaKomServicesIsDelete()) {
                                                    deleteKeys.add(avlblSsr.ssrKey);
                                                } else {
                                                    if (avlblSsr.passengerKey.equalsIgnoreCase(selectedPassenger.passengerKey)) {
                                                        if ((avlblSsr.journeyKey.equalsIgnoreCase(selectedPassenger.getSelectedJourneyKey()))) {
                                                            if (!selectedPassenger.isPassengerWiseHayaKomServicesIsDelete()) {
                                                                if (selectedPassenger.isPassengerWiseHayaKomServicesSsrNoteUpdated()) {
                                                                    if (!ssr_hayakom_service_toadded_use) {
                                                                        UpdateSsrNoteModel model_add_hayaKom_update_ssr = new UpdateSsrNoteModel();
                                                                        model_add_hayaKom_update_ssr.setOrigin(selectedPassenger.origin);
                                                                        model_add_hayaKom_update_ssr.setDes(selectedPassenger.destination);
                                                                        model_add_hayaKom_update_ssr.setSsrkey(selectedPassenger.getsSrkey());
                                                                        model_add_hayaKom_update_ssr.setPassengerKey(selectedPassenger.passengerKey);
                                                                        model_add_hayaKom_update_ssr.setUserRequestComment(selectedPassenger.getPassenger_given_Request_content_for_hayacom_service());
                                                                        updateSsrNoteKeysList.add(model_add_hayaKom_update_ssr);
                                                                        ssr_hayakom_service_toadded_use = true;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (selectedPassenger.isHayaKomSsrServicePassengerWiseSelected()) {
                                        if (!ssr_hayakom_service_toadded_use) {
                                            HayaKomServiceSsrKeyModel model = new HayaKomServiceSsrKeyModel();
                                            model.setOrigin(selectedPassenger.origin);
                                            model.setDes(selectedPassenger.destination);
                                            model.setSsrkey(selectedPassenger.getsSrkey());
                                            model.setPassengerKey(selectedPassenger.passengerKey);
                                            model.setUserRequestComment(selectedPassenger.getPassenger_given_Request_content_for_hayacom_service());
                                            ssrkeylist.add(model);
                                            ssr_hayakom_service_toadded_use = true;
                                        }
                                    }
                                }
                            } else {
                                // Booked SSRs of other passengers or journeys still let a new,
                                // selected row be sold. A passenger with nothing booked therefore
                                // gets one sell on the first comparison, and the flag blocks the
                                // rest.
                                if ((!selectedPassenger.isPassengerWiseHayaKomServicesIsExisting())) {
                                    if ((selectedPassenger.isHayaKomSsrServicePassengerWiseSelected())) {
                                        if (!ssr_hayakom_service_toadded_use) {
                                            HayaKomServiceSsrKeyModel model = new HayaKomServiceSsrKeyModel();
                                            model.setOrigin(selectedPassenger.origin);
                                            model.setDes(selectedPassenger.destination);
                                            model.setSsrkey(selectedPassenger.getsSrkey());
                                            model.setPassengerKey(selectedPassenger.passengerKey);
                                            model.setUserRequestComment(selectedPassenger.getPassenger_given_Request_content_for_hayacom_service());
                                            ssrkeylist.add(model);
                                            ssr_hayakom_service_toadded_use = true;
                                        }
                                    }
                                }
                            }
                        }

                    }
                } else {
                    // With no booked SSRs there is nothing to delete or annotate, so every
                    // selected row becomes a sell, one per row.
                    if (final_list != null) {
                        for (int i = 0; i < final_list.size(); i++) {
                            if (final_list.get(i).isHayaKomSsrServicePassengerWiseSelected()) {
                                HayaKomServiceSsrKeyModel model = new HayaKomServiceSsrKeyModel();
                                model.setOrigin(final_list.get(i).origin);
                                model.setDes(final_list.get(i).destination);
                                model.setSsrkey(final_list.get(i).getsSrkey());
                                model.setPassengerKey(final_list.get(i).passengerKey);
                                model.setUserRequestComment(final_list.get(i).getPassenger_given_Request_content_for_hayacom_service());
                                ssrkeylist.add(model);
                            }
                        }
                    }
                }
                // Only the first non-empty list is sent here; listener then sends the rest in the
                // order delete, sell, note update. Without a connection, a toast is shown and
                // nothing is sent.
                if (deleteKeys.size() > 0) {
                    if (NetworkUtils.checkInternetConnection(this)) {
                        callDeleteApi(deleteKeys);
                    } else {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                } else if (ssrkeylist.size() > 0) {
                    if (NetworkUtils.checkInternetConnection(this)) {
                        callsellapi();
                    } else {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                } else if (updateSsrNoteKeysList.size() > 0) {
                    if (NetworkUtils.checkInternetConnection(this)) {
                        callSsrUpdateNote();
                    } else {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Nothing changed, so the screen closes at once with RESULT_OK.
                    Intent data = getIntent();
                    data.putExtra("key", getIntent().getIntExtra("pos", -1));
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Proceed clears the next-flight flag, so once the requests finish the screen closes. It
        // builds and sends the pending lists by the same rules as Done.
        proceedLayout.setOnClickListener(view -> {
            try {
                isReturnFlightLayoutClicked = false;
                List<PassangerDetailModel> final_list = passengerRecyclerViewAdapter.getPassengerList();
                ssrkeylist = new ArrayList<HayaKomServiceSsrKeyModel>();
                deleteKeys = new ArrayList<>();
                updateSsrNoteKeysList = new ArrayList<>();
                if (avlblSsrs != null && !avlblSsrs.isEmpty()) {
                    for (PassangerDetailModel selectedPassenger : final_list) {
                        boolean ssr_hayakom_service_toadded_use = false;
                        for (Journeys.Ssrs avlblSsr : avlblSsrs) {
                            if ((selectedPassenger.ssrCode.equalsIgnoreCase("HVIS")) && (selectedPassenger.passengerKey.equalsIgnoreCase(avlblSsr.passengerKey)) && (avlblSsr.journeyKey.equals(selectedJourneyKey))) {
                                if (selectedPassenger.isPassengerWiseHayaKomServicesIsExisting()) {
                                    if (avlblSsr.ssrCode.equalsIgnoreCase("HVIS")) {
                                        if (avlblSsr.passengerKey.equalsIgnoreCase(selectedPassenger.passengerKey)) {
                                            if ((avlblSsr.journeyKey.equalsIgnoreCase(selectedPassenger.getSelectedJourneyKey()))) {
                                                if (selectedPassenger.isPassengerWiseHayaKomServicesIsDelete()) {
                                                    deleteKeys.add(avlblSsr.ssrKey);
                                                } else {
                                                    if (avlblSsr.passengerKey.equalsIgnoreCase(selectedPassenger.passengerKey)) {
                                                        if ((avlblSsr.journeyKey.equalsIgnoreCase(selectedPassenger.getSelectedJourneyKey()))) {
                                                            if (!selectedPassenger.isPassengerWiseHayaKomServicesIsDelete()) {
                                                                if (selectedPassenger.isPassengerWiseHayaKomServicesSsrNoteUpdated()) {
                                                                    if (!ssr_hayakom_service_toadded_use) {
                                                                        UpdateSsrNoteModel model_add_hayaKom_update_ssr = new UpdateSsrNoteModel();
                                                                        model_add_hayaKom_update_ssr.setOrigin(selectedPassenger.origin);
                                                                        model_add_hayaKom_update_ssr.setDes(selectedPassenger.destination);
                                                                        model_add_hayaKom_update_ssr.setSsrkey(selectedPassenger.getsSrkey());
                                                                        model_add_hayaKom_update_ssr.setPassengerKey(selectedPassenger.passengerKey);
                                                                        model_add_hayaKom_update_ssr.setUserRequestComment(selectedPassenger.getPassenger_given_Request_content_for_hayacom_service());
                                                                        updateSsrNoteKeysList.add(model_add_hayaKom_update_ssr);
                                                                        ssr_hayakom_service_toadded_use = true;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (selectedPassenger.isHayaKomSsrServicePassengerWiseSelected()) {
                                        if (!ssr_hayakom_service_toadded_use) {
                                            HayaKomServiceSsrKeyModel model = new HayaKomServiceSsrKeyModel();
                                            model.setOrigin(selectedPassenger.origin);
                                            model.setDes(selectedPassenger.destination);
                                            model.setSsrkey(selectedPassenger.getsSrkey());
                                            model.setPassengerKey(selectedPassenger.passengerKey);
                                            model.setUserRequestComment(selectedPassenger.getPassenger_given_Request_content_for_hayacom_service());
                                            ssrkeylist.add(model);
                                            ssr_hayakom_service_toadded_use = true;
                                        }
                                    }
                                }
                            } else {
                                if ((!selectedPassenger.isPassengerWiseHayaKomServicesIsExisting())) {
                                    if ((selectedPassenger.isHayaKomSsrServicePassengerWiseSelected())) {
                                        if (!ssr_hayakom_service_toadded_use) {
                                            HayaKomServiceSsrKeyModel model = new HayaKomServiceSsrKeyModel();
                                            model.setOrigin(selectedPassenger.origin);
                                            model.setDes(selectedPassenger.destination);
                                            model.setSsrkey(selectedPassenger.getsSrkey());
                                            model.setPassengerKey(selectedPassenger.passengerKey);
                                            model.setUserRequestComment(selectedPassenger.getPassenger_given_Request_content_for_hayacom_service());
                                            ssrkeylist.add(model);
                                            ssr_hayakom_service_toadded_use = true;
                                        }
                                    }
                                }
                            }
                        }

                    }
                } else {
                    if (final_list != null) {
                        for (int i = 0; i < final_list.size(); i++) {
                            if (final_list.get(i).isHayaKomSsrServicePassengerWiseSelected()) {
                                HayaKomServiceSsrKeyModel model = new HayaKomServiceSsrKeyModel();
                                model.setOrigin(final_list.get(i).origin);
                                model.setDes(final_list.get(i).destination);
                                model.setSsrkey(final_list.get(i).getsSrkey());
                                model.setPassengerKey(final_list.get(i).passengerKey);
                                model.setUserRequestComment(final_list.get(i).getPassenger_given_Request_content_for_hayacom_service());
                                ssrkeylist.add(model);
                            }
                        }
                    }
                }
                if (deleteKeys.size() > 0) {
                    if (NetworkUtils.checkInternetConnection(this)) {
                        callDeleteApi(deleteKeys);
                    } else {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                } else if (ssrkeylist.size() > 0) {
                    if (NetworkUtils.checkInternetConnection(this)) {
                        callsellapi();
                    } else {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                } else if (updateSsrNoteKeysList.size() > 0) {
                    if (NetworkUtils.checkInternetConnection(this)) {
                        callSsrUpdateNote();
                    } else {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Intent data = getIntent();
                    data.putExtra("key", getIntent().getIntExtra("pos", -1));
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // The pending lists are built by the same rules as Done and cover only the journey being
        // shown. Rows for the next journey are built afresh once callReturnFlight runs.
        returnFlightLayout.setOnClickListener(view -> {
            try {
                isReturnFlightLayoutClicked = true;
                List<PassangerDetailModel> final_list = passengerRecyclerViewAdapter.getPassengerList();
                ssrkeylist = new ArrayList<HayaKomServiceSsrKeyModel>();
                deleteKeys = new ArrayList<>();
                updateSsrNoteKeysList = new ArrayList<>();
                if (avlblSsrs != null && !avlblSsrs.isEmpty()) {
                    for (PassangerDetailModel selectedPassenger : final_list) {
                        boolean ssr_hayakom_service_toadded_use = false;
                        for (Journeys.Ssrs avlblSsr : avlblSsrs) {
                            if ((selectedPassenger.ssrCode.equalsIgnoreCase("HVIS")) && (selectedPassenger.passengerKey.equalsIgnoreCase(avlblSsr.passengerKey)) && (avlblSsr.journeyKey.equals(selectedJourneyKey))) {
                                if (selectedPassenger.isPassengerWiseHayaKomServicesIsExisting()) {
                                    if (avlblSsr.ssrCode.equalsIgnoreCase("HVIS")) {
                                        if (avlblSsr.passengerKey.equalsIgnoreCase(selectedPassenger.passengerKey)) {
                                            if ((avlblSsr.journeyKey.equalsIgnoreCase(selectedPassenger.getSelectedJourneyKey()))) {
                                                if (selectedPassenger.isPassengerWiseHayaKomServicesIsDelete()) {
                                                    deleteKeys.add(avlblSsr.ssrKey);
                                                } else {
                                                    if (avlblSsr.passengerKey.equalsIgnoreCase(selectedPassenger.passengerKey)) {
                                                        if ((avlblSsr.journeyKey.equalsIgnoreCase(selectedPassenger.getSelectedJourneyKey()))) {
                                                            if (!selectedPassenger.isPassengerWiseHayaKomServicesIsDelete()) {
                                                                if (selectedPassenger.isPassengerWiseHayaKomServicesSsrNoteUpdated()) {
                                                                    if (!ssr_hayakom_service_toadded_use) {
                                                                        UpdateSsrNoteModel model_add_hayaKom_update_ssr = new UpdateSsrNoteModel();
                                                                        model_add_hayaKom_update_ssr.setOrigin(selectedPassenger.origin);
                                                                        model_add_hayaKom_update_ssr.setDes(selectedPassenger.destination);
                                                                        model_add_hayaKom_update_ssr.setSsrkey(selectedPassenger.getsSrkey());
                                                                        model_add_hayaKom_update_ssr.setPassengerKey(selectedPassenger.passengerKey);
                                                                        model_add_hayaKom_update_ssr.setUserRequestComment(selectedPassenger.getPassenger_given_Request_content_for_hayacom_service());
                                                                        updateSsrNoteKeysList.add(model_add_hayaKom_update_ssr);
                                                                        ssr_hayakom_service_toadded_use = true;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (selectedPassenger.isHayaKomSsrServicePassengerWiseSelected()) {
                                        if (!ssr_hayakom_service_toadded_use) {
                                            HayaKomServiceSsrKeyModel model = new HayaKomServiceSsrKeyModel();
                                            model.setOrigin(selectedPassenger.origin);
                                            model.setDes(selectedPassenger.destination);
                                            model.setSsrkey(selectedPassenger.getsSrkey());
                                            model.setPassengerKey(selectedPassenger.passengerKey);
                                            model.setUserRequestComment(selectedPassenger.getPassenger_given_Request_content_for_hayacom_service());
                                            ssrkeylist.add(model);
                                            ssr_hayakom_service_toadded_use = true;
                                        }
                                    }
                                }
                            } else {
                                if ((!selectedPassenger.isPassengerWiseHayaKomServicesIsExisting())) {
                                    if ((selectedPassenger.isHayaKomSsrServicePassengerWiseSelected())) {
                                        if (!ssr_hayakom_service_toadded_use) {
                                            HayaKomServiceSsrKeyModel model = new HayaKomServiceSsrKeyModel();
                                            model.setOrigin(selectedPassenger.origin);
                                            model.setDes(selectedPassenger.destination);
                                            model.setSsrkey(selectedPassenger.getsSrkey());
                                            model.setPassengerKey(selectedPassenger.passengerKey);
                                            model.setUserRequestComment(selectedPassenger.getPassenger_given_Request_content_for_hayacom_service());
                                            ssrkeylist.add(model);
                                            ssr_hayakom_service_toadded_use = true;
                                        }
                                    }
                                }
                            }
                        }

                    }
                } else {
                    if (final_list != null) {
                        for (int i = 0; i < final_list.size(); i++) {
                            if (final_list.get(i).isHayaKomSsrServicePassengerWiseSelected()) {
                                HayaKomServiceSsrKeyModel model = new HayaKomServiceSsrKeyModel();
                                model.setOrigin(final_list.get(i).origin);
                                model.setDes(final_list.get(i).destination);
                                model.setSsrkey(final_list.get(i).getsSrkey());
                                model.setPassengerKey(final_list.get(i).passengerKey);
                                model.setUserRequestComment(final_list.get(i).getPassenger_given_Request_content_for_hayacom_service());
                                ssrkeylist.add(model);
                            }
                        }
                    }
                }
                if (deleteKeys.size() > 0) {
                    if (NetworkUtils.checkInternetConnection(this)) {
                        callDeleteApi(deleteKeys);
                    } else {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                } else if (ssrkeylist.size() > 0) {
                    if (NetworkUtils.checkInternetConnection(this)) {
                        callsellapi();
                    } else {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                } else if (updateSsrNoteKeysList.size() > 0) {
                    if (NetworkUtils.checkInternetConnection(this)) {
                        callSsrUpdateNote();
                    } else {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                } else if (NetworkUtils.checkInternetConnection(this)) {
                    // With nothing to send, the next journey's passengers are loaded right away.
                    // Otherwise the success handlers load them once the last request finishes,
                    // because isReturnFlightLayoutClicked is true and isDoneButtonClicked is false.
                    callReturnFlight();
                } else {
                    Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

    }

    /**
     * Builds one row per passenger for the journey at journeyPos in journeysSsrsList and hands the
     * rows to a new adapter. It appends to filtereeSssrsList, uniqueKeysList and passengersList;
     * callReturnFlight gives the first and the last of these new lists before calling it again.
     * The station codes come from the entry's journeyDetails.
     */
    private void deserializeandDisplayData(List<SsrAvailabilityv2.Meals> ssrList, int journeyPos, String journeyArrivalDate) {
        try {
            fromStation.setText(journeysSsrsList.get(journeyPos).journeyDetails.origin);
            toStation.setText(journeysSsrsList.get(journeyPos).journeyDetails.destination);

            // Offers with a null code are skipped, and only HVIS offers feed the rows.
            for (SsrAvailabilityv2.Meals meal : ssrList) {

                if (meal.ssrCode != null) {
                    if (meal.ssrCode.equalsIgnoreCase("HVIS")) {
                        filtereeSssrsList.add(meal);
                    }
                }
            }
            if (filtereeSssrsList != null) {
                if (filtereeSssrsList.size() > 0) {
                    for (SsrAvailabilityv2.Meals meal : filtereeSssrsList) {
                        for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : meal.passengersAvailability) {
                            if (passengersAvailability.key != null && !passengersAvailability.key.isEmpty()) {
                                if (!uniqueKeysList.contains(passengersAvailability.key)) {
                                    uniqueKeysList.add(passengersAvailability.key);
                                }
                            }
                        }
                    }
                }
            }

            // For each passenger key, every HVIS offer's entry for that key is checked. The
            // passenger must be booked and must not have type code "OTS"; the offer's
            // limitPerPassenger must be above 0 and the price at least 0. The last offer meeting
            // all of these wins. A passenger matching none still gets a row, with ssrKey null,
            // availability 0 and an empty price.
            for (String key : uniqueKeysList) {
                PassangerDetailModel passengerDetailModel = new PassangerDetailModel();
                int mealAvailability = 0;
                String ssrKey = null;
                String price = "";
                for (SsrAvailabilityv2.Meals meal : filtereeSssrsList) {
                    for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : meal.passengersAvailability) {
                        if (key.equals(passengersAvailability.key)) {
                            for (Booking.Passenger passangerDetail : passengersnameslist) {
                                if (passangerDetail.key.equalsIgnoreCase(key)) {
                                    if (!passangerDetail.value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                                        if (meal.limitPerPassenger.intValue() > 0) {
                                            if (passengersAvailability.value.price >= 0) {
                                                mealAvailability = meal.available;
                                                ssrKey = passengersAvailability.value.ssrKey;
                                                price = Utils.showPrice(String.valueOf(passengersAvailability.value.price));
                                                passengerDetailModel.ssrCode = meal.ssrCode;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Names start empty and are filled from passengersnameslist after all rows exist,
                // so a passenger missing from that list keeps empty names.
                passengerDetailModel.setTitle("");
                passengerDetailModel.setFname("");
                passengerDetailModel.setLname("");
                passengerDetailModel.setsSrkey(ssrKey);
                passengerDetailModel.setAvilability(mealAvailability);
                passengerDetailModel.setSelectedPassengerWiseHayaKomAmount(price);
                passengerDetailModel.passengerKey = key;
                passengerDetailModel.origin = journeysSsrsList.get(journeyPos).journeyDetails.origin;
                passengerDetailModel.destination = journeysSsrsList.get(journeyPos).journeyDetails.destination;
                // The row label depends on selected_service_to. departure_text gives the
                // on-departure text, any other non-empty value gives the on-arrival text, and an
                // empty value leaves the label unset.
                if (selected_service_to != null) {
                    if (!selected_service_to.isEmpty()) {
                        if (selected_service_to.equalsIgnoreCase(getResources().getString(R.string.departure_text))) {
                            passengerDetailModel.setHayakom_available_getting_service_name(getResources().getString(R.string.add_visa_service_on_departure_text));
                        } else {
                            passengerDetailModel.setHayakom_available_getting_service_name(getResources().getString(R.string.add_visa_service_on_arrival_text));
                        }
                    }
                }
                passengerDetailModel.setSelectedJourneyKey(journeysSsrsList.get(journeyPos).journeyKey);
                // Only manage rows get a segment key. The checked-in filter below depends on it,
                // so without a "selectedSegmentKey" extra that filter removes no row.
                if (fromManage) {
                    if (selectedSegmentKey != null) {
                        if (!selectedSegmentKey.isEmpty()) {
                            passengerDetailModel.setSegmentKey(selectedSegmentKey);
                        }
                    }
                }

                // Check-in keeps only rows whose passenger key appears in SingeltonClass's
                // passenger list. Each matching list entry adds the row once.
                if (fromCheckIn) {
                    if (SingeltonClass.Instance().getPasslist().size() > 0) {
                        for (TripsDetailModel tripsDetailModel : SingeltonClass.Instance().getPasslist()) {
                            if (passengerDetailModel.passengerKey.equalsIgnoreCase(tripsDetailModel.getPasskey())) {
                                passengersList.add(passengerDetailModel);
                            }
                        }
                    }
                } else {
                    passengersList.add(passengerDetailModel);
                }
            }

            // Manage drops the rows of passengers already checked in on this segment. A row is
            // dropped when a checked-in entry has the same segment key, compared
            // case-insensitively, and the same passenger key, compared exactly.
            if (fromManage) {
                try {
                    boolean isOnlineCheckedin = false;
                    ArrayList<PassangerDetailModel> removedPassangerslList = new ArrayList<>();
                    ArrayList<CheckedInModel> checkedInModelArrayList = new ArrayList<>();
                    if (SingeltonClass.Instance().getCheckedinpassList() != null) {
                        checkedInModelArrayList = SingeltonClass.Instance().getCheckedinpassList();
                    }
                    if ((checkedInModelArrayList != null) && (checkedInModelArrayList.size() > 0)) {
                        for (int q = 0; q < passengersList.size(); q++) {
                            for (int p = 0; p < checkedInModelArrayList.size(); p++) {
                                if ((checkedInModelArrayList.get(p).getSegmentKey() != null) && (!checkedInModelArrayList.get(p).getSegmentKey().isEmpty()) && (passengersList.get(q).getSegmentKey() != null) && (!passengersList.get(q).getSegmentKey().isEmpty())) {
                                    if (checkedInModelArrayList.get(p).getSegmentKey().equalsIgnoreCase(passengersList.get(q).getSegmentKey())) {
                                        if ((passengersList.get(q).passengerKey != null) && (!passengersList.get(q).passengerKey.isEmpty()) && (checkedInModelArrayList.get(p).getPasskey() != null) && (!checkedInModelArrayList.get(p).getPasskey().isEmpty())) {
                                            if (passengersList.get(q).passengerKey.equals(checkedInModelArrayList.get(p).getPasskey())) {
                                                isOnlineCheckedin = true;
                                                removedPassangerslList.add(passengersList.get(q));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (removedPassangerslList != null) {
                            if (removedPassangerslList.size() > 0) {
                                passengersList.removeAll(removedPassangerslList);
                            }
                        }
                    }

                    // When any row was dropped, booked passengers whose key appears in the
                    // checked-in list, on any segment, are also taken out of passengersnameslist.
                    if (isOnlineCheckedin) {
                        if ((checkedInModelArrayList != null) && (checkedInModelArrayList.size() > 0)) {
                            for (int a = 0; a < passengersnameslist.size(); a++) {
                                for (int b = 0; b < checkedInModelArrayList.size(); b++) {
                                    if ((passengersnameslist.get(a).key.equals(checkedInModelArrayList.get(b).getPasskey()))) {
                                        passengersnameslist.remove(passengersnameslist.get(a));
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Copies the title, first and last name from the first booked passenger with the same
            // key. A passenger without a name object keeps the empty strings.
            for (int p = 0; p < passengersList.size(); p++) {
                for (Booking.Passenger passangerDetail : passengersnameslist) {
                    if (passangerDetail.key.equalsIgnoreCase(passengersList.get(p).passengerKey)) {
                        if (passangerDetail.value.name != null) {
                            passengersList.get(p).setTitle(passangerDetail.value.name.title);
                            passengersList.get(p).setFname(passangerDetail.value.name.first);
                            passengersList.get(p).setLname(passangerDetail.value.name.last);
                        }
                        break;
                    }
                }
            }

            // The adapter receives the rows, the booked SSRs and the journey key. The buttons
            // later read the edited rows back through getPassengerList.
            passengerRecyclerViewAdapter = new VisaDeliveryAndImmigrationSupportPassengerRecyclerViewAdapter(this, passengersList, avlblSsrs, selectedJourneyKey);
            passengers_recyclerView.setLayoutManager(new LinearLayoutManager(this));
            passengers_recyclerView.setAdapter(passengerRecyclerViewAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the next journey offering HVIS after the one being shown, and hides the next-flight
     * button once no further such journey exists. Example: entries J1 with HVIS, J2 without, J3
     * with. From J1 the current position is 0 and the next is 2; nothing after 2 offers HVIS, so
     * proceed takes over. With a count of 1 or less, it only switches to proceed.
     */
    private void callReturnFlight() {
        try {
            if (totalVisaDeliveryAndImmigrationSupportAvailableJourneys > 1) {

                // The next flight is the first entry after the journey now shown that offers
                // HVIS.
                int currentPos = -1;
                // currentPos stays -1 when the shown key is not in the list, and the search for
                // the next journey then starts at index 0.
                for (int z = 0; z < journeysSsrsList.size(); z++) {
                    if (journeysSsrsList.get(z).journeyKey.equalsIgnoreCase(selectedJourneyKey)) {
                        currentPos = z;
                        break;
                    }
                }
                int nextPos = nextHvisJourneyPos(currentPos);
                List<SsrAvailabilityv2.Meals> ssrList = journeysSsrsList.get(nextPos).ssrs;
                selectedJourneyKey = journeysSsrsList.get(nextPos).journeyKey;
                try {
                    // A journey reached this way is never the first one shown, so it gets the
                    // arrival label unless the trip is "MultiTrip".
                    if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("MultiTrip")) {
                        selected_service_to = getResources().getString(R.string.departure_text);
                    } else {
                        selected_service_to = getResources().getString(R.string.arrival_text);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The arrival date comes from the booked journey with the new key. The departure
                // date keeps its earlier value.
                if (bookingData.data.booking.journeys != null) {
                    for (int k = 0; k < bookingData.data.booking.journeys.size(); k++) {
                        if (bookingData.data.booking.journeys.get(k).journeyKey.equalsIgnoreCase(selectedJourneyKey)) {
                            selectedJourneyArriveDate = bookingData.data.booking.journeys.get(k).designator.arrival;
                            break;
                        }
                    }
                }
                if ((ssrList != null) && (ssrList.size() > 0)) {
                    // The rows and HVIS offers are reset because deserializeandDisplayData appends
                    // to them. An empty offer list leaves the previous rows on screen, although
                    // selectedJourneyKey has already moved on.
                    passengersList = new ArrayList<PassangerDetailModel>();
                    filtereeSssrsList = new ArrayList<>();
                    deserializeandDisplayData(ssrList, nextPos, selectedJourneyArriveDate);
                    // Searching from nextPos tells whether another HVIS journey remains. If none
                    // does, proceed replaces the next-flight button, so the following tap closes
                    // the screen.
                    if (nextHvisJourneyPos(nextPos) < 0) {
                        returnFlightLayout.setVisibility(View.GONE);
                        proceedLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                returnFlightLayout.setVisibility(View.GONE);
                proceedLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the first index after fromPos whose offers include "HVIS", or -1 when there is none.
     * A fromPos of -1 scans from the start. Offers with a null code never match, because the
     * literal is the receiver of equalsIgnoreCase.
     */
    private int nextHvisJourneyPos(int fromPos) {
        for (int z = fromPos + 1; z < journeysSsrsList.size(); z++) {
            if (journeysSsrsList.get(z).ssrs != null) {
                for (SsrAvailabilityv2.Meals meal : journeysSsrsList.get(z).ssrs) {
                    if ("HVIS".equalsIgnoreCase(meal.ssrCode)) {
                        return z;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Sends the pending sells as one POST to CONSTATNTS.SELL_SSRS. Each sell becomes a request
     * holding its ssrKey, count 1, the user's note, forceWaveOnSell false and the currency in
     * Utils.currency. A failed put skips only that entry. apiName routes the response to the sell
     * branch of listener.
     */
    private void callsellapi() {
        try {
            String serviceUrl;
            serviceUrl = CONSTATNTS.SELL_SSRS;
            String apiName = "VisaDeliveryAndImmigrationSupportServiceSellSSrApi";
            JSONObject req = new JSONObject();
            JSONArray requestarray = new JSONArray();
            String userRequestComment = null;
            for (int k = 0; k < ssrkeylist.size(); k++) {
                JSONObject jsonObject = new JSONObject();
                userRequestComment = ssrkeylist.get(k).getUserRequestComment();
                try {
                    jsonObject.put("ssRkey", ssrkeylist.get(k).getSsrkey());
                    jsonObject.put("count", 1);
                    jsonObject.put("note", userRequestComment);
                    jsonObject.put("forceWaveOnSell", false);
                    jsonObject.put("currencyCode", Utils.currency);
                    requestarray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                req.put("requests", requestarray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The dialog opened here is closed by dismissDialog in either listener callback.
            displayDialog(this);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(serviceUrl, req, "POST", this, listener, "VisaDeliveryAndImmigrationSupportActivity", apiName);
            customAddonAdded("Extra Baggage", "Travel Extras", "ExtraBaggage");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the pending note edits as a PUT to CONSTATNTS.UpdateSsrNote. Each edit with a
     * non-empty ssrKey becomes an updateListData item that wraps an updateSSRsRequest with the key
     * and the note. Edits without a key are left out, so a list of only keyless edits still sends
     * a request, with an empty array.
     */
    private void callSsrUpdateNote() {
        try {
            String serviceUrl;
            serviceUrl = CONSTATNTS.UpdateSsrNote;
            String apiName = "VisaDeliveryAndImmigrationSupportServiceUpdateSsrNote";
            JSONObject req = new JSONObject();

            UpDateSsrNoteRequestModel updateSsrNoteRequestModel = new UpDateSsrNoteRequestModel();
            List<UpDateSsrNoteRequestModel.UpdateListDatum> updateListDataArrayList = new ArrayList<>();

            for (int k = 0; k < updateSsrNoteKeysList.size(); k++) {
                // UpdateListDatum and UpdateSSRsRequest are inner classes, so they are created
                // through the outer model instance with the outer.new syntax.
                UpDateSsrNoteRequestModel.UpdateListDatum listDatum = updateSsrNoteRequestModel.new UpdateListDatum();
                UpDateSsrNoteRequestModel.UpdateSSRsRequest updateSSRsRequest = updateSsrNoteRequestModel.new UpdateSSRsRequest();
                if ((updateSsrNoteKeysList.get(k).getSsrkey() != null) && (!updateSsrNoteKeysList.get(k).getSsrkey().isEmpty())) {
                    updateSSRsRequest.ssrKey = updateSsrNoteKeysList.get(k).getSsrkey();
                    updateSSRsRequest.note = updateSsrNoteKeysList.get(k).getUserRequestComment();
                    listDatum.updateSSRsRequest = updateSSRsRequest;
                    updateListDataArrayList.add(listDatum);
                }
            }
            updateSsrNoteRequestModel.updateListData = updateListDataArrayList;
            // The model goes through Gson to a JSON string and back into a JSONObject because the
            // request helper takes a JSONObject. The field names in the body therefore follow the
            // model's Gson mapping.
            String json = new Gson().toJson(updateSsrNoteRequestModel);
            req = new JSONObject(json);
            displayDialog(this);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(serviceUrl, req, "PUT", this, listener, "VisaDeliveryAndImmigrationSupportActivity", apiName);
            customAddonAdded("Extra Baggage", "Travel Extras", "ExtraBaggage");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the booked SSR keys for deletion under "ssrkey". The LinkedHashSet removes repeats
     * while keeping first-seen order; for example, k1, k2, k1 becomes k1, k2. Unlike the other two
     * requests, this one opens no progress dialog.
     */
    private void callDeleteApi(List<String> keys) {
        try {
            List<String> listWithoutDuplicates = new ArrayList<>(new LinkedHashSet(keys));
            String call;
            call = CONSTATNTS.DELETE_SSR;
            String apiname = "VisaDeliveryAndImmigrationSupportServiceDeleteSsr";
            JSONObject req = new JSONObject();
            try {
                req.put("ssrkey", new JSONArray(listWithoutDuplicates));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The method string is "Delete". The response goes to the delete branch of listener,
            // which then sends any pending sells or note updates.
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(call, req, "Delete", this, listener, "VisaDeliveryAndImmigrationSupportActivity", apiname);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
