/*
 * Lets each passenger on a booking attach the details of an onward flight on another carrier to
 * the XBPT baggage SSR of one journey, then sends matching delete and sell requests to the API.
 * onCreate reads intent extras and JSON held in SingeltonClass and parses them with Gson. It
 * counts the journeys that offer XBPT, picks the first one to show, and calls
 * deserializeandDisplayData, which builds one PassangerDetailModel row per passenger key and binds
 * the rows to CrossAirLinePassengerBaggageAdapter. The done, proceed and return buttons run
 * validationFields and compare the rows with avlblSsrs to fill deleteKeys and ssrkeylist. Deletes
 * are sent before sells, and the shared listener sends the sell once the delete succeeds and
 * finishes the screen with RESULT_OK.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.CrossAirLinePassengerBaggageAdapter;
import com.gardania.jazeeraairways.Models.BaggagekeyModel;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.CheckedInModel;
import com.gardania.jazeeraairways.Models.CrossAirLineBaggageSsrKeyModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.Models.TripsDetailModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrossAirLineBaggageActivity extends BaseActivity {
    /**
     * Set in deserializeandDisplayData to the ssrCode of the last XBPT category that lists a
     * passenger key; it is only written in this class.
     */
    String baggageCode;
    /**
     * Header views for the journey being edited. originStationCode1 and destinationStationCode1
     * look up the same ids as from_station_code1 and to_station_code1, so both pairs point at the
     * same two views.
     */
    TextView crossAirLineBaggageText, crossAirLineBaggageNotificationText1, crossAirLineBaggageNotificationText2, from_station_code1, to_station_code1;
    private ImageView flight_icon1;
    private String tripType;
    TextView fromStnCode, toStnCode, sectorTxVw, return_flight, originStationCode1, destinationStationCode1;
    /**
     * Public so the adapter or other code given this activity can reach the fare view; it is only
     * looked up here.
     */
    public TextView total_fare;
    private TextView cancelBtn, doneBtn;
    private ImageView flightimage, mutiImg, arrow_down;
    private RelativeLayout proceedlauout, returnFlightlayout, flight_header;
    private RecyclerView extraBaggagerecyclerView;
    /**
     * Tracks whether the flight-details panel under flight_header is expanded, so each tap on the
     * header flips the panel and the arrow.
     */
    private boolean isclicked;
    private LinearLayout flight_details;
    /**
     * Public so the adapter can see the select-all box; its listener below copies one passenger's
     * onward flight details to every row.
     */
    public CheckBox allPassengerSelectCheckBox;
    /**
     * Booking state parsed from SingeltonClass. Its journeys list supplies the journey keys,
     * designators and dates that every selection loop compares with journeysSsrsList.
     */
    private MealsModel bookingData;
    /**
     * Created only in deserializeandDisplayData when the chosen journey has at least one row. It
     * stays null otherwise, and validationFields then catches the resulting exception and returns
     * false.
     */
    CrossAirLinePassengerBaggageAdapter crossAirLinePassengerBaggageAdapter;
    /**
     * Flow flags from the intent. fromManage takes SSR availability from Utils and drops
     * checked-in passengers. fromCheckIn keeps only the journey and passengers selected in the
     * check-in flow.
     */
    public boolean fromCheckIn, fromManage;
    /**
     * Name of the screen that opened this one. The values ModifyFlightDeparture and
     * ModifyFlightReturn switch journey counting and selection to the modify-flight rules.
     */
    public String previousScreen = "";
    /**
     * SSR availability per journey. The index into this list is the pos passed to
     * deserializeandDisplayData, and callReturnFlight always reads index 1 as the second journey.
     */
    private List<SsrAvailabilityv2.JourneySSr> journeysSsrsList = new ArrayList<>();
    /**
     * Holds, in the check-in flow, only the journey whose key matches the check-in selection. It
     * then replaces journeysSsrsList.
     */
    private List<SsrAvailabilityv2.JourneySSr> checkInFilterJourneysSsrsList = new ArrayList<>();
    /**
     * Booking passengers parsed from the passenger extra. Used to skip OTS passenger types, to
     * fill first and last names, and in the manage flow to drop checked-in names.
     */
    private List<Booking.Passenger> passengersnameslist = new ArrayList<>();
    /**
     * Rows handed to the adapter, one per passenger key that survives the flow filters.
     * callReturnFlight replaces it with a fresh list before loading the second journey.
     */
    private ArrayList<PassangerDetailModel> passengersList = new ArrayList<>();
    /**
     * XBPT categories of the journey being shown. deserializeandDisplayData appends to it, and
     * callReturnFlight resets it so the second journey does not inherit the first journey's
     * categories.
     */
    private List<SsrAvailabilityv2.Meals> filtereeSssrsList = new ArrayList<>();
    private String origin, desitnation;
    /**
     * Passenger keys in first-seen order across XBPT categories. It is never cleared, so on the
     * second journey the keys from the first stay, and new keys are appended only when not already
     * present.
     */
    private final List<String> uniqueKeysList = new ArrayList<>();
    /**
     * Sell requests built on each button click. callsellapi turns them into the request body, and
     * the delete callback checks its size to decide whether a sell must follow.
     */
    private ArrayList<CrossAirLineBaggageSsrKeyModel> ssrkeylist = new ArrayList<>();
    /**
     * Baggage keys stored earlier in SingeltonClass and passed to the adapter. With one passenger
     * it is taken only when isBaggageChecked is true; in the manage flow getManageSSrList replaces
     * it.
     */
    private List<BaggagekeyModel> ssrkeylist1;
    /**
     * Existing SSR keys to remove, rebuilt on each click. callReturnFlight clears it, but only
     * after callDeleteApi has already copied the keys it sends.
     */
    private List<String> deleteKeys = new ArrayList<>();
    /**
     * De-duplicated copy of the keys actually sent by callDeleteApi. The delete success callback
     * removes exactly these from SingeltonClass, even after deleteKeys has been cleared.
     */
    private List<String> sentDeleteKeys = new ArrayList<>();
    /**
     * The two Allowed flags come from intent extras; isFirstJrnyBaggageAllowed decides whether the
     * second header pair is filled from journeysSsrsList. isSecondAPICalled is set by
     * callReturnFlight so an empty second journey does not load itself again.
     */
    private boolean isFirstJrnyBaggageAllowed, isSecndJrnyBaggageAllowed, isSecondAPICalled;
    /**
     * isReturnFlightLayoutClicked keeps the sell callback from closing the screen while the second
     * journey is loaded. isDoneButtonClicked lets it close anyway once the done button has been
     * used.
     */
    private boolean isFirstJrnyCheckedIn, isSecndJrnyCheckedIn, isReturnFlightLayoutClicked, isDoneButtonClicked;
    /**
     * One listener serves both the sell and delete calls and tells them apart by the service call
     * name passed with each request.
     */
    private APIClientListener listener;
    /**
     * Number of XBPT entries found across journeys that are both booked and in journeysSsrsList. A
     * value above 1 enables loading the second journey.
     */
    int totalCrossAirLineBaggageAvailbleJourneys = 0;
    /**
     * SSRs already on the booking, read from SingeltonClass. The button handlers match each row
     * against these by passenger key, origin, destination and journey key to decide what to delete
     * and what to sell.
     */
    public List<Journeys.Ssrs> avlblSsrs;
    /**
     * Departure and arrival of the journey whose rows are shown. Only the arrival is passed on, to
     * the adapter through deserializeandDisplayData.
     */
    private String selectedJourneyDepartureDate;//select journey Depature date
    private String selectedJourneyArriveDate;//select journey arrive date
    /**
     * Journey key of the rows on screen. The button handlers only treat existing SSRs with this
     * key as matching, and callReturnFlight switches it to journeysSsrsList index 1.
     */
    private String selectedJourneyKey;//select journey Key
    /**
     * Copied from Utils.passengerCount. When it is 1, stored baggage keys are used only if
     * SingeltonClass reports baggage as checked.
     */
    public int totalPassengersCount;
    private String selectedSegmentKey;//select selected segment key
    /**
     * Adapter rows read by the select-all listener; refreshed from the adapter on every user
     * toggle.
     */
    private List<PassangerDetailModel> totalCrossAirLinePassengerList;
    /**
     * Set on touch-down of the select-all box and cleared by its change listener, so only changes
     * the user makes copy or clear passenger data, not setChecked calls from code.
     */
    private boolean isUserAction = false;
    /**
     * Index into journeysSsrsList for the manage flow, from the segPos extra with default 0. The
     * modify flow with a single journey overwrites it with the index of the modified journey's
     * key.
     */
    int segPos;

    /**
     * Wires views, reads flow extras and shared JSON, picks the journey to edit, builds its rows,
     * and installs the handlers that reconcile rows with the booking's SSRs. The order matters:
     * bookingData must be parsed before connectedflightsdata, and journeysSsrsList and
     * selectedJourneyKey must be set before deserializeandDisplayData runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cross_airline_baggage);
        total_fare = (TextView) findViewById(R.id.total_fare);
        from_station_code1 = (TextView) findViewById(R.id.from_station_code1);
        to_station_code1 = (TextView) findViewById(R.id.to_station_code1);
        crossAirLineBaggageText = (TextView) findViewById(R.id.cross_airLine_BaggageText);
        crossAirLineBaggageNotificationText1 = (TextView) findViewById(R.id.cross_airLine_Baggage_Instruction1);
        crossAirLineBaggageNotificationText2 = (TextView) findViewById(R.id.cross_airLine_Baggage_Instruction2);
        flight_icon1 = (ImageView) findViewById(R.id.flight_icon1);
        cancelBtn = findViewById(R.id.cancel_btn);
        doneBtn = findViewById(R.id.done_btn);
        extraBaggagerecyclerView = findViewById(R.id.extra_baggae_recylrvw);
        proceedlauout = (RelativeLayout) findViewById(R.id.proceedlauout);
        returnFlightlayout = (RelativeLayout) findViewById(R.id.nextlauout);

        allPassengerSelectCheckBox = findViewById(R.id.select_crossAirLineBaggageAallPassengerCheckBox);
        originStationCode1 = (TextView) findViewById(R.id.from_station_code1);
        destinationStationCode1 = (TextView) findViewById(R.id.to_station_code1);

        fromStnCode = findViewById(R.id.from_station_code);
        toStnCode = findViewById(R.id.to_station_code);
        sectorTxVw = findViewById(R.id.sector);
        return_flight = findViewById(R.id.return_flight);
        flight_header = findViewById(R.id.flight_header);
        arrow_down = findViewById(R.id.arrow_down);
        flight_details = findViewById(R.id.flight_details);

        flightimage = findViewById(R.id.flightimage);
        mutiImg = findViewById(R.id.multi_flightimage);

        sectorTxVw.setVisibility(View.VISIBLE);

        sectorTxVw.setTypeface(AppController.regularFont);
        crossAirLineBaggageNotificationText1.setTypeface(AppController.regularFont);
        crossAirLineBaggageNotificationText2.setTypeface(AppController.regularFont);

        crossAirLineBaggageText.setTypeface(AppController.mediumFont);
        cancelBtn.setTypeface(AppController.mediumFont);

        // Flow extras read once here; fromManage is read again below directly from the intent with
        // the same default.
        fromCheckIn = getIntent().getBooleanExtra("fromCheckIn", false);
        fromManage = getIntent().getBooleanExtra("fromManage", false);
        origin = getIntent().getStringExtra("origin");
        desitnation = getIntent().getStringExtra("desitnation");
        // Only used by the manage flow, or overwritten in the modify flow; it defaults to journey
        // index 0.
        segPos = getIntent().getIntExtra("segPos", 0);

        Intent intent = getIntent();

        // SSR availability JSON for the booking, held in SingeltonClass because it is large; Gson
        // parses it below into companionSsrAvailability.
        String response = SingeltonClass.Instance().getLargeDAta();

        // fragmentType sets the first button layout. connectedflightsdata later overwrites
        // tripType from the booked journeys, but only for the header.
        tripType = intent.getStringExtra("fragmentType");
        String passegerlist = intent.getStringExtra("passenger");
        previousScreen = intent.getStringExtra("previousScreen");


        // Passed to each row in the manage flow, where it is matched against the segment key of
        // checked-in records to drop those passengers.
        selectedSegmentKey = intent.getStringExtra("selectedSegmentKey");

        // Booking state JSON parsed into MealsModel; everything that reads
        // bookingData.data.booking.journeys depends on this parse succeeding.
        String bookingdata = SingeltonClass.Instance().getBookingstateDetailsRes();
        Gson gson = new Gson();
        bookingData = gson.fromJson(bookingdata, MealsModel.class);

        Gson gsonPassenger = new Gson();
        // Passenger list sent by the caller as JSON with the same MealsModel shape; only
        // data.booking.passengers is kept.
        MealsModel bookingModel = gsonPassenger.fromJson(passegerlist, MealsModel.class);
        passengersnameslist = bookingModel.data.booking.passengers;

        // Extras that say whether each journey allows baggage. Only the first one is read
        // afterwards, to choose which header texts to set.
        isFirstJrnyBaggageAllowed = getIntent().getBooleanExtra("isFirstJrnyBaggageAvilbale", false);
        isSecndJrnyBaggageAllowed = getIntent().getBooleanExtra("isSecondJrnyBaggageAvilbale", false);

        // Check-in state per journey, read from extras and held for the screen.
        isFirstJrnyCheckedIn = getIntent().getBooleanExtra("isFirstJrnyCheckedIn", false);
        isSecndJrnyCheckedIn = getIntent().getBooleanExtra("isSecondJrnyCheckedIn", false);
        // Read from a static in Utils, so it reflects whatever count the previous screen stored
        // there.
        totalPassengersCount = Utils.passengerCount;

        Gson gson1 = new Gson();
        // Same MealsModel type parsed from the availability JSON. Outside the manage flow its
        // ssrAvailabilityv2.journeySsrs becomes journeysSsrsList.
        MealsModel companionSsrAvailability = gson1.fromJson(response, MealsModel.class);

        // Shared callback for both network calls. The dialog is dismissed first on every response;
        // the rest of the work depends on which call answered.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String responseString, String serviceCallName) {
                dismissDialog();

                // The sell counts as done only when the response's success field is the string
                // true. Any other value, or a JSONException, leaves the screen open.
                if ("CrossAirLineBaggageSellSSrApi".equalsIgnoreCase(serviceCallName)) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        String succesMSG = jsonObject.getString("success");
                        if (succesMSG.equals("true")) {
                            // Runs only when Utils.clever_tap_enable is set. Outside the manage
                            // flow the first sell sets Utils.isBaggageSelled and clears the stored
                            // baggage list in SingeltonClass; in the manage flow nothing shared is
                            // changed here.
                            if (Utils.clever_tap_enable) {
                                if (fromManage) {
                                    if (ssrkeylist != null && ssrkeylist.size() > 0) {
                                        boolean isBaggageSelled = Utils.isBaggageSelled;
                                    }
                                } else {
                                    if (!Utils.isBaggageSelled) {
                                        Utils.isBaggageSelled = true;
                                        if (SingeltonClass.Instance().getbaggageSsrKeylist().size() > 0) {
                                            SingeltonClass.Instance().resetBaggageList();
                                        }
                                    }
                                }
                            }

                            // After the return layout was tapped, a successful first-journey sell
                            // must not close the screen, because callReturnFlight is already
                            // showing the second journey. A later done tap sets
                            // isDoneButtonClicked, and then the screen closes.
                            if (!isReturnFlightLayoutClicked) {
                                Intent ssrMealIntent = getIntent();
                                // Hands back the caller's pos extra under key, or -1 if it was
                                // absent, so the caller can tell which item this result belongs
                                // to.
                                ssrMealIntent.putExtra("key", getIntent().getIntExtra("pos", -1));
                                setResult(RESULT_OK, ssrMealIntent);
                                finish();
                            } else if (isDoneButtonClicked) {
                                Intent ssrMealIntent = getIntent();
                                ssrMealIntent.putExtra("key", getIntent().getIntExtra("pos", -1));
                                setResult(RESULT_OK, ssrMealIntent);
                                finish();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Runs on any delete response and does not read a success flag. It removes the
                // sent keys from SingeltonClass and chains the sell when ssrkeylist has entries,
                // so a replacement is only sold after the old SSR is gone.
                if ("CrossAirLineBaggageDeleteSsr".equalsIgnoreCase(serviceCallName)) {
                    SingeltonClass.Instance().removeBaggageSsrKey(sentDeleteKeys);
                    if (ssrkeylist.size() > 0) {
                        callsellapi();
                    } else {
                        // Nothing left to sell after a delete: close unless the second journey is
                        // being shown. There is no done-button check here, unlike the sell branch.
                        if (!isReturnFlightLayoutClicked) {
                            Intent ssrMealIntent = getIntent();
                            ssrMealIntent.putExtra("key", getIntent().getIntExtra("pos", -1));
                            setResult(RESULT_OK, ssrMealIntent);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onError(String responseString, String serviceCallName) {
                // On failure of either call the dialog is dismissed and the response printed; the
                // screen stays open so the user can press a button again.
                dismissDialog();
                if (serviceCallName.equalsIgnoreCase("CrossAirLineBaggageSellSSrApi")
                        || serviceCallName.equalsIgnoreCase("CrossAirLineBaggageDeleteSsr")) {
                    System.out.println(responseString);
                }
            }
        };


        // An app language set in Utils takes precedence over the device locale. Arabic uses the
        // inbound icon, presumably for right-to-left layout, and if both locales are null no icon
        // is set.
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                flight_icon1.setImageResource(R.mipmap.components_icons_inbound_active);
            } else {
                flight_icon1.setImageResource(R.mipmap.components_icons_outbound_active);
            }
        } else if (Utils.devicelocale != null) {
            if (Utils.devicelocale.equals("ar")) {
                flight_icon1.setImageResource(R.mipmap.components_icons_inbound_active);
            } else {
                flight_icon1.setImageResource(R.mipmap.components_icons_outbound_active);
            }
        }

        // Only a one-way trip starts with the proceed button; other types show the return-flight
        // button. deserializeandDisplayData may later switch to proceed when only one journey
        // offers baggage.
        if ("OneWay".equalsIgnoreCase(tripType)) {
            returnFlightlayout.setVisibility(View.GONE);
            proceedlauout.setVisibility(View.VISIBLE);
        } else {
            returnFlightlayout.setVisibility(View.VISIBLE);
            proceedlauout.setVisibility(View.GONE);
        }

        // The manage and check-in flows edit a single journey, so they always use the proceed
        // button.
        if (getIntent().getBooleanExtra("fromManage", false) || fromCheckIn) {
            returnFlightlayout.setVisibility(View.GONE);
            proceedlauout.setVisibility(View.VISIBLE);
        }

        // Cancel sends nothing to the API but still returns RESULT_OK with the caller's pos, so
        // the caller refreshes the same way as after a save.
        cancelBtn.setOnClickListener(v -> {
            Intent ssrMealIntent = getIntent();
            ssrMealIntent.putExtra("key", getIntent().getIntExtra("pos", -1));
            setResult(RESULT_OK, ssrMealIntent);
            finish();
        });


        // Each tap flips isclicked, rotates the arrow by 180 degrees, toggles the flight details
        // panel and reports the action through ctaClick.
        flight_header.setOnClickListener(v -> {
            if (!isclicked) {
                isclicked = true;
                arrow_down.animate().rotation(180).start();
                flight_details.setVisibility(View.VISIBLE);
                ctaClick("Expand Flight Details", "Extra Baggage", "Travel Extras");
            } else {
                isclicked = false;
                arrow_down.animate().rotation(0).start();
                flight_details.setVisibility(View.GONE);
                ctaClick("Close Flight Details", "Extra Baggage", "Travel Extras");
            }
        });

        // Builds the flight summary cards and recomputes tripType from the booked journeys; the
        // buttons chosen above from the intent value are not touched.
        connectedflightsdata();

        // Stored baggage keys: with a single passenger they are used only if SingeltonClass marks
        // baggage as checked; otherwise an empty list.
        ssrkeylist1 = new ArrayList<>();
        if (totalPassengersCount == 1) {
            if (SingeltonClass.Instance().isBaggageChecked()) {
                ssrkeylist1 = SingeltonClass.Instance().getbaggageSsrKeylist();
            } else {
                ssrkeylist1 = new ArrayList<>();
            }
        } else {
            ssrkeylist1 = SingeltonClass.Instance().getbaggageSsrKeylist();
        }

        // SSRs already on the booking; the button handlers compare every row with these entries.
        avlblSsrs = SingeltonClass.Instance().getAvlblSsrsLargeData();

        // The manage flow takes availability from Utils.totalAvailableJourneySSrs instead of the
        // parsed response, and segPos indexes into that list.
        if (fromManage) {
            journeysSsrsList = Utils.totalAvailableJourneySSrs;
        } else {
            journeysSsrsList = companionSsrAvailability.data.ssrAvailabilityv2.journeySsrs;
            // In the check-in flow only the journey whose key matches the check-in selection is
            // kept. The filtered list is never null, so journeysSsrsList always becomes it, and it
            // is empty when no key matched or no key was set.
            if (fromCheckIn) {
                if (SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey() != null && !SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey().isEmpty() && journeysSsrsList.size() > 0) {
                    for (SsrAvailabilityv2.JourneySSr journeymodel : journeysSsrsList) {
                        if (journeymodel.journeyKey.equalsIgnoreCase(SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey())) {
                            checkInFilterJourneysSsrsList.add(journeymodel);
                        }
                    }
                }
                if (checkInFilterJourneysSsrsList != null) {
                    journeysSsrsList.clear();
                    journeysSsrsList = checkInFilterJourneysSsrsList;
                }
            }
        }

        // Counting and journey selection share one try block; an exception at any step (for
        // example an index past the list end) stops both, and the screen continues with what was
        // set so far.
        try {
            // Count the journeys that offer cross airline baggage
            if (!fromManage && !"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                // Adds one for every XBPT entry of every booked journey found in journeysSsrsList.
                // Example: two booked journeys with one XBPT entry each give 2. One journey with
                // two XBPT entries would also give 2.
                if (bookingData.data.booking.journeys != null && journeysSsrsList != null) {
                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                        for (int j = 0; j < journeysSsrsList.size(); j++) {
                            if (bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(j).journeyKey)) {
                                for (int k = 0; k < journeysSsrsList.get(j).ssrs.size(); k++) {
                                    if (journeysSsrsList.get(j).ssrs.get(k).ssrCode != null && !journeysSsrsList.get(j).ssrs.get(k).ssrCode.isEmpty()) {
                                        if (journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("XBPT")) {
                                            totalCrossAirLineBaggageAvailbleJourneys = totalCrossAirLineBaggageAvailbleJourneys + 1;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                // In the modify flow, when SingeltonClass reports a single modified journey, the
                // count is forced to 1 so no second journey is loaded.
                if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                    // If modify size equals to 1 , only one journey is there , avlble ssr may be one or two for that
                    totalCrossAirLineBaggageAvailbleJourneys = 1;
                } else {
                    // If modify size not equals to 1 , may be modified 1st journey or return journey
                    if (bookingData.data.booking.journeys != null && journeysSsrsList != null) {
                        for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                            for (int j = 0; j < journeysSsrsList.size(); j++) {
                                if (bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(j).journeyKey)) {
                                    for (int k = 0; k < journeysSsrsList.get(j).ssrs.size(); k++) {
                                        if (journeysSsrsList.get(j).ssrs.get(k).ssrCode != null && !journeysSsrsList.get(j).ssrs.get(k).ssrCode.isEmpty()) {
                                            if (journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("XBPT")) {
                                                totalCrossAirLineBaggageAvailbleJourneys = totalCrossAirLineBaggageAvailbleJourneys + 1;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Pick the journey whose baggage options are shown first
            if (fromManage) {
                // Manage flow: the journey is journeysSsrsList at segPos, provided segPos is in
                // range and that journey is booked and offers XBPT. The break only leaves the SSR
                // loop, which is enough because a journey key matches one booked journey.
                if (bookingData.data.booking.journeys != null && journeysSsrsList != null && journeysSsrsList.size() > segPos) {
                    for (int j = 0; j < bookingData.data.booking.journeys.size(); j++) {
                        if (bookingData.data.booking.journeys.get(j).journeyKey.equalsIgnoreCase(journeysSsrsList.get(segPos).journeyKey)) {
                            for (int k = 0; k < journeysSsrsList.get(segPos).ssrs.size(); k++) {
                                if (journeysSsrsList.get(segPos).ssrs.get(k).ssrCode != null && !journeysSsrsList.get(segPos).ssrs.get(k).ssrCode.isEmpty()) {
                                    if (journeysSsrsList.get(segPos).ssrs.get(k).ssrCode.equalsIgnoreCase("XBPT")) {
                                        selectedJourneyDepartureDate = bookingData.data.booking.journeys.get(j).designator.departure;
                                        selectedJourneyArriveDate = bookingData.data.booking.journeys.get(j).designator.arrival;
                                        selectedJourneyKey = bookingData.data.booking.journeys.get(j).journeyKey;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                // Default flow: walks booked journeys in booking order and selects the first one
                // whose availability contains XBPT. isKeyExistng becomes 1 on the first hit and
                // stops later booked journeys from overwriting the choice.
                int isKeyExistng = 0;
                if (bookingData.data.booking.journeys != null && journeysSsrsList != null) {
                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                        if (isKeyExistng == 0) {
                            for (int j = 0; j < journeysSsrsList.size(); j++) {
                                if (bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(j).journeyKey)) {
                                    for (int k = 0; k < journeysSsrsList.get(j).ssrs.size(); k++) {
                                        if (journeysSsrsList.get(j).ssrs.get(k).ssrCode != null && !journeysSsrsList.get(j).ssrs.get(k).ssrCode.isEmpty()) {
                                            if (journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("XBPT")) {
                                                selectedJourneyDepartureDate = bookingData.data.booking.journeys.get(i).designator.departure;
                                                selectedJourneyArriveDate = bookingData.data.booking.journeys.get(i).designator.arrival;
                                                selectedJourneyKey = bookingData.data.booking.journeys.get(i).journeyKey;
                                                isKeyExistng = 1;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Modify flow: starts from all booked journeys, and when a single journey was
                // modified, narrows to the journey at modify_jrny_pos (1 selects the second booked
                // journey, any other value the first).
                List<Journeys> modifyJourneyList = new ArrayList<>();

                if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                    modifyJourneyList = bookingData.data.booking.journeys;
                }

                if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                    modifyJourneyList = new ArrayList<>();
                    if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                        modifyJourneyList.add(bookingData.data.booking.journeys.get(1));
                    } else {
                        modifyJourneyList.add(bookingData.data.booking.journeys.get(0));
                    }

                    // Finds the modified journey's index in journeysSsrsList and stores it in
                    // segPos. If no key matches, segPos keeps its intent value.
                    for (int k = 0; k < journeysSsrsList.size(); k++) {
                        if (journeysSsrsList.get(k).journeyKey != null && !journeysSsrsList.get(k).journeyKey.isEmpty()
                                && modifyJourneyList.get(0).journeyKey != null && !modifyJourneyList.get(0).journeyKey.isEmpty()) {
                            if (journeysSsrsList.get(k).journeyKey.equalsIgnoreCase(modifyJourneyList.get(0).journeyKey)) {
                                segPos = k;
                                break;

                            }
                        }
                    }

                    // Same check as the manage flow, using the segPos found above to set the
                    // selected journey's dates and key.
                    if (!journeysSsrsList.isEmpty() && journeysSsrsList.size() > segPos) {
                        for (int j = 0; j < bookingData.data.booking.journeys.size(); j++) {
                            if (bookingData.data.booking.journeys.get(j).journeyKey.equalsIgnoreCase(journeysSsrsList.get(segPos).journeyKey)) {
                                for (int k = 0; k < journeysSsrsList.get(segPos).ssrs.size(); k++) {
                                    if (journeysSsrsList.get(segPos).ssrs.get(k).ssrCode != null && !journeysSsrsList.get(segPos).ssrs.get(k).ssrCode.isEmpty()) {
                                        if (journeysSsrsList.get(segPos).ssrs.get(k).ssrCode.equalsIgnoreCase("XBPT")) {
                                            selectedJourneyDepartureDate = bookingData.data.booking.journeys.get(j).designator.departure;
                                            selectedJourneyArriveDate = bookingData.data.booking.journeys.get(j).designator.arrival;
                                            selectedJourneyKey = bookingData.data.booking.journeys.get(j).journeyKey;
                                            break;
                                        }

                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Modify flow with more than one modified journey: same first-hit rule as the
                    // default flow.
                    int isKeyExistng = 0;
                    if (bookingData.data.booking.journeys != null && journeysSsrsList != null) {
                        for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                            if (isKeyExistng == 0) {
                                for (int j = 0; j < journeysSsrsList.size(); j++) {
                                    if (bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(j).journeyKey)) {
                                        for (int k = 0; k < journeysSsrsList.get(j).ssrs.size(); k++) {
                                            if (journeysSsrsList.get(j).ssrs.get(k).ssrCode != null && !journeysSsrsList.get(j).ssrs.get(k).ssrCode.isEmpty()) {
                                                if (journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("XBPT")) {
                                                    selectedJourneyDepartureDate = bookingData.data.booking.journeys.get(i).designator.departure;
                                                    selectedJourneyArriveDate = bookingData.data.booking.journeys.get(i).designator.arrival;
                                                    selectedJourneyKey = bookingData.data.booking.journeys.get(i).journeyKey;
                                                    isKeyExistng = 1;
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
            // Errors in counting or selection are only printed; if selectedJourneyKey stays null,
            // no rows are built below.
            e.printStackTrace();
        }


        // Finds the selected journey's index in journeysSsrsList and builds its rows once; the
        // break after the first XBPT entry keeps a journey with several XBPT entries from being
        // built twice.
        if (journeysSsrsList != null && journeysSsrsList.size() > 0) {
            if (selectedJourneyKey != null && !selectedJourneyKey.isEmpty()) {
                for (int i = 0; i < journeysSsrsList.size(); i++) {
                    if (journeysSsrsList.get(i).journeyKey.equalsIgnoreCase(selectedJourneyKey)) {
                        if (journeysSsrsList.get(i).ssrs != null) {
                            for (int k = 0; k < journeysSsrsList.get(i).ssrs.size(); k++) {
                                if (journeysSsrsList.get(i).ssrs.get(k).ssrCode != null && !journeysSsrsList.get(i).ssrs.get(k).ssrCode.isEmpty()) {
                                    if (journeysSsrsList.get(i).ssrs.get(k).ssrCode.equalsIgnoreCase("XBPT")) {
                                        deserializeandDisplayData(journeysSsrsList.get(i).ssrs, i, selectedJourneyArriveDate);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }

        // The done button uses the same reconciliation as proceed and return. isDoneButtonClicked
        // is set before validation so a sell success can close the screen even after the return
        // layout was used.
        doneBtn.setOnClickListener(v -> {
            isDoneButtonClicked = true;
            if (validationFields()) {
                // Rows from the adapter, with the selected flag just recomputed by
                // validationFields; that flag decides which rows are sold.
                List<PassangerDetailModel> correctArrayList = crossAirLinePassengerBaggageAdapter.getListData();
                // Fresh lists on each click, so an earlier failed or cancelled attempt leaves no
                // entries behind.
                ssrkeylist = new ArrayList<>();
                deleteKeys = new ArrayList<>();
                if (avlblSsrs != null && !avlblSsrs.isEmpty()) {

                    // For each row, every existing SSR is examined. isCampletedOnce limits each
                    // passenger to at most one sell entry per click, whatever the number of SSRs
                    // examined. Example: a passenger with three unrelated SSRs and a filled row
                    // gets one sell entry, added on the first pass.
                    for (PassangerDetailModel passangerDetailModel : correctArrayList) {
                        boolean isCampletedOnce = false;
                        for (Journeys.Ssrs ssrData : avlblSsrs) {
                            // An SSR matches the row only with the XBPT code, the same passenger
                            // key, origin and destination, and the journey currently shown; SSRs
                            // from the other journey fall through to the else branch.
                            if (passangerDetailModel.ssrCode.equalsIgnoreCase("XBPT")
                                    && passangerDetailModel.passengerKey.equalsIgnoreCase(ssrData.passengerKey)
                                    && passangerDetailModel.origin.equalsIgnoreCase(ssrData.origin)
                                    && passangerDetailModel.destination.equalsIgnoreCase(ssrData.destination)
                                    && ssrData.journeyKey.equals(selectedJourneyKey)) {
                                // The row already had this baggage on the booking. If the row is
                                // marked for deletion, the old SSR key is deleted. If it now
                                // carries a different key, the old key is deleted and the new one
                                // sold. If the key is unchanged, nothing is sent.
                                if (passangerDetailModel.isPassengerWiseCrossAirlineIsExisting()) {
                                    if (ssrData.ssrCode.equalsIgnoreCase("XBPT")) {
                                        if (ssrData.passengerKey.equalsIgnoreCase(passangerDetailModel.passengerKey)) {
                                            if (ssrData.origin.equalsIgnoreCase(passangerDetailModel.origin) && ssrData.destination.equalsIgnoreCase(passangerDetailModel.destination)
                                                    && ssrData.journeyKey.equalsIgnoreCase(passangerDetailModel.getSelectedJourneyKey()) && passangerDetailModel.isPassengerWiseCrossAirlineIsDelete()) {
                                                deleteKeys.add(ssrData.ssrKey);
                                            } else {
                                                if (ssrData.passengerKey.equalsIgnoreCase(passangerDetailModel.passengerKey) && ssrData.origin.equalsIgnoreCase(passangerDetailModel.origin)
                                                        && ssrData.destination.equalsIgnoreCase(passangerDetailModel.destination) && ssrData.journeyKey.equalsIgnoreCase(passangerDetailModel.getSelectedJourneyKey()) && !passangerDetailModel.isPassengerWiseCrossAirlineIsDelete()) {
                                                    // Example: the booking holds key K1 and the row now
                                                    // holds K2. K1 goes to deleteKeys and K2 to
                                                    // ssrkeylist, and the delete callback then sells K2.
                                                    if (!passangerDetailModel.getsSrkey().equalsIgnoreCase(ssrData.ssrKey)) {
                                                        deleteKeys.add(ssrData.ssrKey);
                                                        // Add the sell entry only once per passenger
                                                        if (!isCampletedOnce) {
                                                            CrossAirLineBaggageSsrKeyModel crossAirLineBaggageSsrKeyModel = new CrossAirLineBaggageSsrKeyModel();
                                                            crossAirLineBaggageSsrKeyModel.setOrigin(passangerDetailModel.origin);
                                                            crossAirLineBaggageSsrKeyModel.setDes(passangerDetailModel.destination);
                                                            crossAirLineBaggageSsrKeyModel.setSsrkey(passangerDetailModel.getsSrkey());
                                                            crossAirLineBaggageSsrKeyModel.setCrossAirLineCode(passangerDetailModel.getCrossAirLineCode());
                                                            crossAirLineBaggageSsrKeyModel.setCrossAirLineNumber(passangerDetailModel.getCrossAirLineNumber());
                                                            crossAirLineBaggageSsrKeyModel.setCrossAirLineDepartureDate(passangerDetailModel.getCrossAirLineDepartureDate());
                                                            crossAirLineBaggageSsrKeyModel.setCrossAirLineDepartureTime(passangerDetailModel.getCrossAirLineDepartureTime());
                                                            crossAirLineBaggageSsrKeyModel.setCrossAirLineTerminal(passangerDetailModel.getCrossAirLineTerminal());
                                                            crossAirLineBaggageSsrKeyModel.setCrossAirLineSector(passangerDetailModel.getCrossAirLineSector());

                                                            ssrkeylist.add(crossAirLineBaggageSsrKeyModel);
                                                            isCampletedOnce = true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Matching SSR but the row was not existing: the filled row is
                                    // sold once.
                                    if (passangerDetailModel.isPassengerWiseCrossAirlineSelected() && !isCampletedOnce) {
                                        //create the entered data in list if he added
                                        CrossAirLineBaggageSsrKeyModel crossAirLineBaggageSsrKeyModel = new CrossAirLineBaggageSsrKeyModel();
                                        crossAirLineBaggageSsrKeyModel.setOrigin(passangerDetailModel.origin);
                                        crossAirLineBaggageSsrKeyModel.setDes(passangerDetailModel.destination);
                                        crossAirLineBaggageSsrKeyModel.setSsrkey(passangerDetailModel.getsSrkey());
                                        crossAirLineBaggageSsrKeyModel.setCrossAirLineCode(passangerDetailModel.getCrossAirLineCode());
                                        crossAirLineBaggageSsrKeyModel.setCrossAirLineNumber(passangerDetailModel.getCrossAirLineNumber());
                                        crossAirLineBaggageSsrKeyModel.setCrossAirLineDepartureDate(passangerDetailModel.getCrossAirLineDepartureDate());
                                        crossAirLineBaggageSsrKeyModel.setCrossAirLineDepartureTime(passangerDetailModel.getCrossAirLineDepartureTime());
                                        crossAirLineBaggageSsrKeyModel.setCrossAirLineTerminal(passangerDetailModel.getCrossAirLineTerminal());
                                        crossAirLineBaggageSsrKeyModel.setCrossAirLineSector(passangerDetailModel.getCrossAirLineSector());

                                        ssrkeylist.add(crossAirLineBaggageSsrKeyModel);
                                        isCampletedOnce = true;
                                    }
                                }
                            } else {
                                // For an SSR that does not match, a new filled row is still sold
                                // once, so a passenger whose baggage is only on other journeys can
                                // add it here.
                                if (!passangerDetailModel.isPassengerWiseCrossAirlineIsExisting()
                                        && passangerDetailModel.isPassengerWiseCrossAirlineSelected() && !isCampletedOnce) {
                                    //create the entered data in list if he added
                                    CrossAirLineBaggageSsrKeyModel crossAirLineBaggageSsrKeyModel = new CrossAirLineBaggageSsrKeyModel();
                                    crossAirLineBaggageSsrKeyModel.setOrigin(passangerDetailModel.origin);
                                    crossAirLineBaggageSsrKeyModel.setDes(passangerDetailModel.destination);
                                    crossAirLineBaggageSsrKeyModel.setSsrkey(passangerDetailModel.getsSrkey());
                                    crossAirLineBaggageSsrKeyModel.setCrossAirLineCode(passangerDetailModel.getCrossAirLineCode());
                                    crossAirLineBaggageSsrKeyModel.setCrossAirLineNumber(passangerDetailModel.getCrossAirLineNumber());
                                    crossAirLineBaggageSsrKeyModel.setCrossAirLineDepartureDate(passangerDetailModel.getCrossAirLineDepartureDate());
                                    crossAirLineBaggageSsrKeyModel.setCrossAirLineDepartureTime(passangerDetailModel.getCrossAirLineDepartureTime());
                                    crossAirLineBaggageSsrKeyModel.setCrossAirLineTerminal(passangerDetailModel.getCrossAirLineTerminal());
                                    crossAirLineBaggageSsrKeyModel.setCrossAirLineSector(passangerDetailModel.getCrossAirLineSector());

                                    ssrkeylist.add(crossAirLineBaggageSsrKeyModel);
                                    isCampletedOnce = true;
                                }
                            }
                        }
                    }
                } else {//if the api list is empty
                    // With no SSRs on the booking there is nothing to compare or delete, so every
                    // row that validationFields marked selected is sold.
                    if (correctArrayList != null) {
                        for (int i = 0; i < correctArrayList.size(); i++) {
                            if (correctArrayList.get(i).isPassengerWiseCrossAirlineSelected()) {
                                CrossAirLineBaggageSsrKeyModel crossAirLineBaggageSsrKeyModel = new CrossAirLineBaggageSsrKeyModel();
                                crossAirLineBaggageSsrKeyModel.setOrigin(correctArrayList.get(i).origin);
                                crossAirLineBaggageSsrKeyModel.setDes(correctArrayList.get(i).destination);
                                crossAirLineBaggageSsrKeyModel.setSsrkey(correctArrayList.get(i).getsSrkey());
                                crossAirLineBaggageSsrKeyModel.setCrossAirLineCode(correctArrayList.get(i).getCrossAirLineCode());
                                crossAirLineBaggageSsrKeyModel.setCrossAirLineNumber(correctArrayList.get(i).getCrossAirLineNumber());
                                crossAirLineBaggageSsrKeyModel.setCrossAirLineDepartureDate(correctArrayList.get(i).getCrossAirLineDepartureDate());
                                crossAirLineBaggageSsrKeyModel.setCrossAirLineDepartureTime(correctArrayList.get(i).getCrossAirLineDepartureTime());
                                crossAirLineBaggageSsrKeyModel.setCrossAirLineTerminal(correctArrayList.get(i).getCrossAirLineTerminal());
                                crossAirLineBaggageSsrKeyModel.setCrossAirLineSector(correctArrayList.get(i).getCrossAirLineSector());

                                ssrkeylist.add(crossAirLineBaggageSsrKeyModel);
                            }
                        }
                    }
                }

                // Deletes go first and the sell is started from the delete callback with the same
                // ssrkeylist. Without a connection only a toast is shown and nothing is sent.
                if (deleteKeys.size() > 0) {
                    if (NetworkUtils.checkInternetConnection(CrossAirLineBaggageActivity.this)) {

                        callDeleteApi(deleteKeys);

                    } else {
                        Toast.makeText(CrossAirLineBaggageActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (ssrkeylist.size() > 0) {
                        if (NetworkUtils.checkInternetConnection(CrossAirLineBaggageActivity.this)) {
                            callsellapi();
                        } else {
                            Toast.makeText(CrossAirLineBaggageActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Nothing to delete or sell: return RESULT_OK at once.
                        Intent ssrMealIntent = getIntent();
                        ssrMealIntent.putExtra("key", getIntent().getIntExtra("pos", -1));
                        setResult(RESULT_OK, ssrMealIntent);
                        finish();
                    }
                }
            }
        });

        // Proceed runs the same reconciliation as done. It clears isReturnFlightLayoutClicked so a
        // successful sell or delete closes the screen.
        proceedlauout.setOnClickListener(v -> {
            isReturnFlightLayoutClicked = false;
            if (validationFields()) {
                // Adapter rows after validation; the comparison below matches the done handler
                // case for case.
                List<PassangerDetailModel> correctArrayList = crossAirLinePassengerBaggageAdapter.getListData();
                ssrkeylist = new ArrayList<>();
                deleteKeys = new ArrayList<>();
                // Matching rules, the single sell per passenger and the delete-then-sell order are
                // the same as in the done handler.
                if (avlblSsrs != null && !avlblSsrs.isEmpty()) {

                    for (PassangerDetailModel passangerDetailModel : correctArrayList) {
                        boolean isCampletedOnce = false;
                        for (Journeys.Ssrs ssrData : avlblSsrs) {
                            if (passangerDetailModel.ssrCode.equalsIgnoreCase("XBPT")
                                    && passangerDetailModel.passengerKey.equalsIgnoreCase(ssrData.passengerKey)
                                    && passangerDetailModel.origin.equalsIgnoreCase(ssrData.origin)
                                    && passangerDetailModel.destination.equalsIgnoreCase(ssrData.destination)
                                    && ssrData.journeyKey.equals(selectedJourneyKey)) {
                                if (passangerDetailModel.isPassengerWiseCrossAirlineIsExisting()) {
                                    if (ssrData.ssrCode.equalsIgnoreCase("XBPT")) {//ssr Code should be XBPT
                                        if (ssrData.passengerKey.equalsIgnoreCase(passangerDetailModel.passengerKey)) {
                                            if (ssrData.origin.equalsIgnoreCase(passangerDetailModel.origin) && ssrData.destination.equalsIgnoreCase(passangerDetailModel.destination)
                                                    && ssrData.journeyKey.equalsIgnoreCase(passangerDetailModel.getSelectedJourneyKey()) && passangerDetailModel.isPassengerWiseCrossAirlineIsDelete()) {
                                                deleteKeys.add(ssrData.ssrKey);
                                            } else {
                                                if (ssrData.passengerKey.equalsIgnoreCase(passangerDetailModel.passengerKey) && ssrData.origin.equalsIgnoreCase(passangerDetailModel.origin)
                                                        && ssrData.destination.equalsIgnoreCase(passangerDetailModel.destination) && ssrData.journeyKey.equalsIgnoreCase(passangerDetailModel.getSelectedJourneyKey()) && !passangerDetailModel.isPassengerWiseCrossAirlineIsDelete()) {
                                                    if (!passangerDetailModel.getsSrkey().equalsIgnoreCase(ssrData.ssrKey)) {
                                                        deleteKeys.add(ssrData.ssrKey);
                                                        if (!isCampletedOnce) {
                                                            CrossAirLineBaggageSsrKeyModel crossAirLineBaggageSsrKeyModel = new CrossAirLineBaggageSsrKeyModel();
                                                            crossAirLineBaggageSsrKeyModel.setOrigin(passangerDetailModel.origin);
                                                            crossAirLineBaggageSsrKeyModel.setDes(passangerDetailModel.destination);
                                                            crossAirLineBaggageSsrKeyModel.setSsrkey(passangerDetailModel.getsSrkey());
                                                            crossAirLineBaggageSsrKeyModel.setCrossAirLineCode(passangerDetailModel.getCrossAirLineCode());
                                                            crossAirLineBaggageSsrKeyModel.setCrossAirLineNumber(passangerDetailModel.getCrossAirLineNumber());
                                                            crossAirLineBaggageSsrKeyModel.setCrossAirLineDepartureDate(passangerDetailModel.getCrossAirLineDepartureDate());
                                                            crossAirLineBaggageSsrKeyModel.setCrossAirLineDepartureTime(passangerDetailModel.getCrossAirLineDepartureTime());
                                                            crossAirLineBaggageSsrKeyModel.setCrossAirLineTerminal(passangerDetailModel.getCrossAirLineTerminal());
                                                            crossAirLineBaggageSsrKeyModel.setCrossAirLineSector(passangerDetailModel.getCrossAirLineSector());

                                                            ssrkeylist.add(crossAirLineBaggageSsrKeyModel);
                                                            isCampletedOnce = true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (passangerDetailModel.isPassengerWiseCrossAirlineSelected() && !isCampletedOnce) {
                                        //create the entered data in list
                                        CrossAirLineBaggageSsrKeyModel crossAirLineBaggageSsrKeyModel = new CrossAirLineBaggageSsrKeyModel();
                                        crossAirLineBaggageSsrKeyModel.setOrigin(passangerDetailModel.origin);
                                        crossAirLineBaggageSsrKeyModel.setDes(passangerDetailModel.destination);
                                        crossAirLineBaggageSsrKeyModel.setSsrkey(passangerDetailModel.getsSrkey());
                                        crossAirLineBaggageSsrKeyModel.setCrossAirLineCode(passangerDetailModel.getCrossAirLineCode());
                                        crossAirLineBaggageSsrKeyModel.setCrossAirLineNumber(passangerDetailModel.getCrossAirLineNumber());
                                        crossAirLineBaggageSsrKeyModel.setCrossAirLineDepartureDate(passangerDetailModel.getCrossAirLineDepartureDate());
                                        crossAirLineBaggageSsrKeyModel.setCrossAirLineDepartureTime(passangerDetailModel.getCrossAirLineDepartureTime());
                                        crossAirLineBaggageSsrKeyModel.setCrossAirLineTerminal(passangerDetailModel.getCrossAirLineTerminal());
                                        crossAirLineBaggageSsrKeyModel.setCrossAirLineSector(passangerDetailModel.getCrossAirLineSector());

                                        ssrkeylist.add(crossAirLineBaggageSsrKeyModel);
                                        isCampletedOnce = true;
                                    }
                                }
                            } else {
                                if (!passangerDetailModel.isPassengerWiseCrossAirlineIsExisting()
                                        && passangerDetailModel.isPassengerWiseCrossAirlineSelected() && !isCampletedOnce) {
                                    //create the entered data in list
                                    CrossAirLineBaggageSsrKeyModel crossAirLineBaggageSsrKeyModel = new CrossAirLineBaggageSsrKeyModel();
                                    crossAirLineBaggageSsrKeyModel.setOrigin(passangerDetailModel.origin);
                                    crossAirLineBaggageSsrKeyModel.setDes(passangerDetailModel.destination);
                                    crossAirLineBaggageSsrKeyModel.setSsrkey(passangerDetailModel.getsSrkey());
                                    crossAirLineBaggageSsrKeyModel.setCrossAirLineCode(passangerDetailModel.getCrossAirLineCode());
                                    crossAirLineBaggageSsrKeyModel.setCrossAirLineNumber(passangerDetailModel.getCrossAirLineNumber());
                                    crossAirLineBaggageSsrKeyModel.setCrossAirLineDepartureDate(passangerDetailModel.getCrossAirLineDepartureDate());
                                    crossAirLineBaggageSsrKeyModel.setCrossAirLineDepartureTime(passangerDetailModel.getCrossAirLineDepartureTime());
                                    crossAirLineBaggageSsrKeyModel.setCrossAirLineTerminal(passangerDetailModel.getCrossAirLineTerminal());
                                    crossAirLineBaggageSsrKeyModel.setCrossAirLineSector(passangerDetailModel.getCrossAirLineSector());

                                    ssrkeylist.add(crossAirLineBaggageSsrKeyModel);
                                    isCampletedOnce = true;
                                }
                            }
                        }
                    }
                } else {
                    if (correctArrayList != null) {
                        for (int i = 0; i < correctArrayList.size(); i++) {
                            if (correctArrayList.get(i).isPassengerWiseCrossAirlineSelected()) {
                                CrossAirLineBaggageSsrKeyModel crossAirLineBaggageSsrKeyModel = new CrossAirLineBaggageSsrKeyModel();
                                crossAirLineBaggageSsrKeyModel.setOrigin(correctArrayList.get(i).origin);
                                crossAirLineBaggageSsrKeyModel.setDes(correctArrayList.get(i).destination);
                                crossAirLineBaggageSsrKeyModel.setSsrkey(correctArrayList.get(i).getsSrkey());
                                crossAirLineBaggageSsrKeyModel.setCrossAirLineCode(correctArrayList.get(i).getCrossAirLineCode());
                                crossAirLineBaggageSsrKeyModel.setCrossAirLineNumber(correctArrayList.get(i).getCrossAirLineNumber());
                                crossAirLineBaggageSsrKeyModel.setCrossAirLineDepartureDate(correctArrayList.get(i).getCrossAirLineDepartureDate());
                                crossAirLineBaggageSsrKeyModel.setCrossAirLineDepartureTime(correctArrayList.get(i).getCrossAirLineDepartureTime());
                                crossAirLineBaggageSsrKeyModel.setCrossAirLineTerminal(correctArrayList.get(i).getCrossAirLineTerminal());
                                crossAirLineBaggageSsrKeyModel.setCrossAirLineSector(correctArrayList.get(i).getCrossAirLineSector());

                                ssrkeylist.add(crossAirLineBaggageSsrKeyModel);
                            }
                        }
                    }
                }

                if (deleteKeys.size() > 0) {
                    if (NetworkUtils.checkInternetConnection(CrossAirLineBaggageActivity.this)) {

                        callDeleteApi(deleteKeys);

                    } else {
                        Toast.makeText(CrossAirLineBaggageActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (ssrkeylist.size() > 0) {
                        if (NetworkUtils.checkInternetConnection(CrossAirLineBaggageActivity.this)) {
                            callsellapi();
                        } else {
                            Toast.makeText(CrossAirLineBaggageActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Intent ssrMealIntent = getIntent();
                        ssrMealIntent.putExtra("key", getIntent().getIntExtra("pos", -1));
                        setResult(RESULT_OK, ssrMealIntent);
                        finish();
                    }
                }
            }
        });

        // The return button saves the current journey and then loads the second one in this
        // screen. isReturnFlightLayoutClicked keeps the callbacks from closing the screen when the
        // save completes.
        returnFlightlayout.setOnClickListener(v -> {
            isReturnFlightLayoutClicked = true;
            try {
                // The whole handler sits in a try block, so an exception while building requests
                // or loading the next journey is only printed.
                if (validationFields()) {
                    List<PassangerDetailModel> correctArrayList = crossAirLinePassengerBaggageAdapter.getListData();
                    ssrkeylist = new ArrayList<>();
                    deleteKeys = new ArrayList<>();

                    // Same reconciliation as the done and proceed buttons, applied to the journey
                    // shown before the switch.
                    if (avlblSsrs != null && !avlblSsrs.isEmpty()) {

                        for (PassangerDetailModel passangerDetailModel : correctArrayList) {
                            boolean isCampletedOnce = false;
                            for (Journeys.Ssrs ssrData : avlblSsrs) {
                                if (passangerDetailModel.ssrCode.equalsIgnoreCase("XBPT")
                                        && passangerDetailModel.passengerKey.equalsIgnoreCase(ssrData.passengerKey)
                                        && passangerDetailModel.origin.equalsIgnoreCase(ssrData.origin)
                                        && passangerDetailModel.destination.equalsIgnoreCase(ssrData.destination)
                                        && ssrData.journeyKey.equals(selectedJourneyKey)) {
                                    if (passangerDetailModel.isPassengerWiseCrossAirlineIsExisting()) {
                                        if (ssrData.ssrCode.equalsIgnoreCase("XBPT")) {
                                            if (ssrData.passengerKey.equalsIgnoreCase(passangerDetailModel.passengerKey)) {
                                                if (ssrData.origin.equalsIgnoreCase(passangerDetailModel.origin) && ssrData.destination.equalsIgnoreCase(passangerDetailModel.destination)
                                                        && ssrData.journeyKey.equalsIgnoreCase(passangerDetailModel.getSelectedJourneyKey()) && passangerDetailModel.isPassengerWiseCrossAirlineIsDelete()) {
                                                    deleteKeys.add(ssrData.ssrKey);
                                                } else {
                                                    if (ssrData.passengerKey.equalsIgnoreCase(passangerDetailModel.passengerKey) && ssrData.origin.equalsIgnoreCase(passangerDetailModel.origin)
                                                            && ssrData.destination.equalsIgnoreCase(passangerDetailModel.destination) && ssrData.journeyKey.equalsIgnoreCase(passangerDetailModel.getSelectedJourneyKey()) && !passangerDetailModel.isPassengerWiseCrossAirlineIsDelete()) {
                                                        if (!passangerDetailModel.getsSrkey().equalsIgnoreCase(ssrData.ssrKey)) {
                                                            deleteKeys.add(ssrData.ssrKey);
                                                            if (!isCampletedOnce) {
                                                                CrossAirLineBaggageSsrKeyModel crossAirLineBaggageSsrKeyModel = new CrossAirLineBaggageSsrKeyModel();
                                                                crossAirLineBaggageSsrKeyModel.setOrigin(passangerDetailModel.origin);
                                                                crossAirLineBaggageSsrKeyModel.setDes(passangerDetailModel.destination);
                                                                crossAirLineBaggageSsrKeyModel.setSsrkey(passangerDetailModel.getsSrkey());
                                                                crossAirLineBaggageSsrKeyModel.setCrossAirLineCode(passangerDetailModel.getCrossAirLineCode());
                                                                crossAirLineBaggageSsrKeyModel.setCrossAirLineNumber(passangerDetailModel.getCrossAirLineNumber());
                                                                crossAirLineBaggageSsrKeyModel.setCrossAirLineDepartureDate(passangerDetailModel.getCrossAirLineDepartureDate());
                                                                crossAirLineBaggageSsrKeyModel.setCrossAirLineDepartureTime(passangerDetailModel.getCrossAirLineDepartureTime());
                                                                crossAirLineBaggageSsrKeyModel.setCrossAirLineTerminal(passangerDetailModel.getCrossAirLineTerminal());
                                                                crossAirLineBaggageSsrKeyModel.setCrossAirLineSector(passangerDetailModel.getCrossAirLineSector());

                                                                ssrkeylist.add(crossAirLineBaggageSsrKeyModel);
                                                                isCampletedOnce = true;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        if (passangerDetailModel.isPassengerWiseCrossAirlineSelected() && !isCampletedOnce) {
                                            //create the entered data in list
                                            CrossAirLineBaggageSsrKeyModel crossAirLineBaggageSsrKeyModel = new CrossAirLineBaggageSsrKeyModel();
                                            crossAirLineBaggageSsrKeyModel.setOrigin(passangerDetailModel.origin);
                                            crossAirLineBaggageSsrKeyModel.setDes(passangerDetailModel.destination);
                                            crossAirLineBaggageSsrKeyModel.setSsrkey(passangerDetailModel.getsSrkey());
                                            crossAirLineBaggageSsrKeyModel.setCrossAirLineCode(passangerDetailModel.getCrossAirLineCode());
                                            crossAirLineBaggageSsrKeyModel.setCrossAirLineNumber(passangerDetailModel.getCrossAirLineNumber());
                                            crossAirLineBaggageSsrKeyModel.setCrossAirLineDepartureDate(passangerDetailModel.getCrossAirLineDepartureDate());
                                            crossAirLineBaggageSsrKeyModel.setCrossAirLineDepartureTime(passangerDetailModel.getCrossAirLineDepartureTime());
                                            crossAirLineBaggageSsrKeyModel.setCrossAirLineTerminal(passangerDetailModel.getCrossAirLineTerminal());
                                            crossAirLineBaggageSsrKeyModel.setCrossAirLineSector(passangerDetailModel.getCrossAirLineSector());

                                            ssrkeylist.add(crossAirLineBaggageSsrKeyModel);
                                            isCampletedOnce = true;
                                        }
                                    }
                                } else {
                                    if (!passangerDetailModel.isPassengerWiseCrossAirlineIsExisting()
                                            && passangerDetailModel.isPassengerWiseCrossAirlineSelected() && !isCampletedOnce) {
                                        //create the entered data in list
                                        CrossAirLineBaggageSsrKeyModel crossAirLineBaggageSsrKeyModel = new CrossAirLineBaggageSsrKeyModel();
                                        crossAirLineBaggageSsrKeyModel.setOrigin(passangerDetailModel.origin);
                                        crossAirLineBaggageSsrKeyModel.setDes(passangerDetailModel.destination);
                                        crossAirLineBaggageSsrKeyModel.setSsrkey(passangerDetailModel.getsSrkey());
                                        crossAirLineBaggageSsrKeyModel.setCrossAirLineCode(passangerDetailModel.getCrossAirLineCode());
                                        crossAirLineBaggageSsrKeyModel.setCrossAirLineNumber(passangerDetailModel.getCrossAirLineNumber());
                                        crossAirLineBaggageSsrKeyModel.setCrossAirLineDepartureDate(passangerDetailModel.getCrossAirLineDepartureDate());
                                        crossAirLineBaggageSsrKeyModel.setCrossAirLineDepartureTime(passangerDetailModel.getCrossAirLineDepartureTime());
                                        crossAirLineBaggageSsrKeyModel.setCrossAirLineTerminal(passangerDetailModel.getCrossAirLineTerminal());
                                        crossAirLineBaggageSsrKeyModel.setCrossAirLineSector(passangerDetailModel.getCrossAirLineSector());

                                        ssrkeylist.add(crossAirLineBaggageSsrKeyModel);
                                        isCampletedOnce = true;
                                    }
                                }
                            }
                        }
                    } else {
                        if (correctArrayList != null) {
                            for (int i = 0; i < correctArrayList.size(); i++) {
                                if (correctArrayList.get(i).isPassengerWiseCrossAirlineSelected()) {
                                    CrossAirLineBaggageSsrKeyModel crossAirLineBaggageSsrKeyModel = new CrossAirLineBaggageSsrKeyModel();
                                    crossAirLineBaggageSsrKeyModel.setOrigin(correctArrayList.get(i).origin);
                                    crossAirLineBaggageSsrKeyModel.setDes(correctArrayList.get(i).destination);
                                    crossAirLineBaggageSsrKeyModel.setSsrkey(correctArrayList.get(i).getsSrkey());
                                    crossAirLineBaggageSsrKeyModel.setCrossAirLineCode(correctArrayList.get(i).getCrossAirLineCode());
                                    crossAirLineBaggageSsrKeyModel.setCrossAirLineNumber(correctArrayList.get(i).getCrossAirLineNumber());
                                    crossAirLineBaggageSsrKeyModel.setCrossAirLineDepartureDate(correctArrayList.get(i).getCrossAirLineDepartureDate());
                                    crossAirLineBaggageSsrKeyModel.setCrossAirLineDepartureTime(correctArrayList.get(i).getCrossAirLineDepartureTime());
                                    crossAirLineBaggageSsrKeyModel.setCrossAirLineTerminal(correctArrayList.get(i).getCrossAirLineTerminal());
                                    crossAirLineBaggageSsrKeyModel.setCrossAirLineSector(correctArrayList.get(i).getCrossAirLineSector());

                                    ssrkeylist.add(crossAirLineBaggageSsrKeyModel);
                                }
                            }
                        }
                    }

                    // Unlike the other buttons, having nothing to send does not finish here,
                    // because the screen moves on to the second journey.
                    if (deleteKeys.size() > 0) {
                        if (NetworkUtils.checkInternetConnection(CrossAirLineBaggageActivity.this)) {

                            callDeleteApi(deleteKeys);

                        } else {
                            Toast.makeText(CrossAirLineBaggageActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (ssrkeylist.size() > 0) {
                            if (NetworkUtils.checkInternetConnection(CrossAirLineBaggageActivity.this)) {
                                callsellapi();
                            } else {
                                Toast.makeText(CrossAirLineBaggageActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    // The second journey loads right away, without waiting for the sell or delete
                    // response. callReturnFlight clears deleteKeys, but the delete callback works
                    // from sentDeleteKeys and ssrkeylist, which keep the first journey's data.
                    if (NetworkUtils.checkInternetConnection(CrossAirLineBaggageActivity.this)) {
                        callReturnFlight();
                    } else {
                        Toast.makeText(CrossAirLineBaggageActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Rows taken now, if the adapter exists; the select-all listener reads the adapter again
        // on every toggle.
        if (crossAirLinePassengerBaggageAdapter != null) {
            totalCrossAirLinePassengerList = crossAirLinePassengerBaggageAdapter.getListData();
        }

        // Returning false lets the checkbox handle the touch as usual; the flag only marks the
        // coming change as the user's.
        allPassengerSelectCheckBox.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isUserAction = true; // this is triggered by the user
            }
            return false;
        });

        // Reacts only to changes that follow a touch, so setChecked calls from code (for example
        // in the adapter) neither copy nor clear passenger data.
        allPassengerSelectCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            try {

                if (isUserAction) { // Only react when the change comes from the user
                    isUserAction = false; // Reset the flag
                    // Reads the live adapter list so edits typed since the screen opened are
                    // copied.
                    totalCrossAirLinePassengerList = crossAirLinePassengerBaggageAdapter.getListData();
                    if (totalCrossAirLinePassengerList != null) {
                        // Checked: the first passenger whose six fields are filled and whose
                        // on-screen departure-time notice is hidden becomes the source. Example:
                        // row 0 empty, row 1 complete, three rows in all. Row 1's values are
                        // copied to rows 0, 1 and 2, and all are marked selected and not deleted.
                        if (isChecked) {
                            boolean isFirstPassngerIn = false;
                            for (int i = 0; i < totalCrossAirLinePassengerList.size(); i++) {
                                // Row views are looked up by adapter position, so the notice
                                // visibility tested here belongs to passenger i. A row that is not
                                // attached cannot be the source.
                                View v = extraBaggagerecyclerView.getLayoutManager().findViewByPosition(i);
                                // A row that is not attached gives a null view, and then the row
                                // cannot be the source even if its data is complete.
                                TextView instrTxVw = v != null ? (TextView) v.findViewById(R.id.departure_time_instruction) : null;
                                boolean isSelected = false;

                                // Once a source has been copied, isFirstPassngerIn skips the
                                // remaining rows, so a later complete row cannot overwrite the
                                // copy.
                                if (!isFirstPassngerIn) {
                                    if (totalCrossAirLinePassengerList.get(i).getCrossAirLineCode() != null && totalCrossAirLinePassengerList.get(i).getCrossAirLineNumber() != null
                                            && totalCrossAirLinePassengerList.get(i).getCrossAirLineDepartureDate() != null && totalCrossAirLinePassengerList.get(i).getCrossAirLineDepartureTime() != null
                                            && totalCrossAirLinePassengerList.get(i).getCrossAirLineTerminal() != null && totalCrossAirLinePassengerList.get(i).getCrossAirLineSector() != null
                                            && !totalCrossAirLinePassengerList.get(i).getCrossAirLineCode().isEmpty() && !totalCrossAirLinePassengerList.get(i).getCrossAirLineNumber().isEmpty()
                                            && !totalCrossAirLinePassengerList.get(i).getCrossAirLineTerminal().isEmpty() && !totalCrossAirLinePassengerList.get(i).getCrossAirLineSector().isEmpty()
                                            && !totalCrossAirLinePassengerList.get(i).getCrossAirLineDepartureDate().isEmpty() && !totalCrossAirLinePassengerList.get(i).getCrossAirLineDepartureTime().isEmpty()
                                            && instrTxVw != null && instrTxVw.getVisibility() == View.GONE) {

                                            if (!isFirstPassngerIn) {
                                                for (int j = 0; j < totalCrossAirLinePassengerList.size(); j++) {
                                                    totalCrossAirLinePassengerList.get(j).setCrossAirLineCode(totalCrossAirLinePassengerList.get(i).getCrossAirLineCode());
                                                    totalCrossAirLinePassengerList.get(j).setCrossAirLineNumber(totalCrossAirLinePassengerList.get(i).getCrossAirLineNumber());
                                                    totalCrossAirLinePassengerList.get(j).setCrossAirLineDepartureDate(totalCrossAirLinePassengerList.get(i).getCrossAirLineDepartureDate());
                                                    totalCrossAirLinePassengerList.get(j).setCrossAirLineDepartureTime(totalCrossAirLinePassengerList.get(i).getCrossAirLineDepartureTime());
                                                    totalCrossAirLinePassengerList.get(j).setCrossAirLineTerminal(totalCrossAirLinePassengerList.get(i).getCrossAirLineTerminal());
                                                    totalCrossAirLinePassengerList.get(j).setCrossAirLineSector(totalCrossAirLinePassengerList.get(i).getCrossAirLineSector());
                                                    totalCrossAirLinePassengerList.get(j).setPassengerWiseCrossAirlineSelected(true);
                                                    totalCrossAirLinePassengerList.get(j).setPassengerWiseCrossAirlineIsDelete(false);

                                                    isSelected = true;
                                                }
                                            }

                                            // isSelected is true after the copy loop whenever the
                                            // list has rows, so the first copy ends the search.
                                            isFirstPassngerIn = isSelected;
                                        }
                                }

                            }
                        } else {
                            // Unchecked: clears the six onward flight fields for every row. The
                            // selected and delete flags are left as they are; validationFields
                            // recomputes selected from the now-empty fields on the next click.
                            for (int i = 0; i < totalCrossAirLinePassengerList.size(); i++) {
                                totalCrossAirLinePassengerList.get(i).setCrossAirLineCode("");
                                totalCrossAirLinePassengerList.get(i).setCrossAirLineNumber("");
                                totalCrossAirLinePassengerList.get(i).setCrossAirLineDepartureDate("");
                                totalCrossAirLinePassengerList.get(i).setCrossAirLineDepartureTime("");
                                totalCrossAirLinePassengerList.get(i).setCrossAirLineSector("");
                                totalCrossAirLinePassengerList.get(i).setCrossAirLineTerminal("");
                            }
                        }
                        // Rebinds every row so the copied or cleared values appear in the edit
                        // fields.
                        crossAirLinePassengerBaggageAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Returns true only when the list is non-empty, every model has all six onward flight fields
     * filled, and the fields join to the same string. Example: two rows with identical code,
     * number, date, time, terminal and sector give one joined key and true; any difference or
     * empty field gives false.
     */
    public static boolean areAllDetailsSame(List<PassangerDetailModel> models) {
        if (models == null || models.isEmpty()) return false; // Handle empty or null list

        // The set keeps distinct joined keys, so more than one entry means at least two rows
        // differ.
        Set<String> uniqueEntries = new HashSet<>();

        for (PassangerDetailModel model : models) {
            if (model == null
                    || model.getCrossAirLineCode() == null || model.getCrossAirLineCode().isEmpty()
                    || model.getCrossAirLineNumber() == null || model.getCrossAirLineNumber().isEmpty()
                    || model.getCrossAirLineDepartureDate() == null || model.getCrossAirLineDepartureDate().isEmpty()
                    || model.getCrossAirLineDepartureTime() == null || model.getCrossAirLineDepartureTime().isEmpty()
                    || model.getCrossAirLineTerminal() == null || model.getCrossAirLineTerminal().isEmpty()
                    || model.getCrossAirLineSector() == null || model.getCrossAirLineSector().isEmpty()) {
                return false; // Return false if any entry is invalid
            }

            // The six fields joined with hyphens form the key compared across rows.
            String combinedKey = model.getCrossAirLineCode() + "-" + model.getCrossAirLineNumber() + "-" + model.getCrossAirLineDepartureDate() + "-" + model.getCrossAirLineDepartureTime() + "-" + model.getCrossAirLineTerminal() + "-" + model.getCrossAirLineSector();
            uniqueEntries.add(combinedKey);
        }

        return uniqueEntries.size() == 1; // Check if only one unique entry exists
    }

    /**
     * Rebuilds the collapsible flight summary: decides the trip type from the booked journeys,
     * sets header icons and codes, then adds one card per journey with one row per segment. Any
     * exception is printed and leaves the cards added so far.
     */
    private void connectedflightsdata() {
        try {
            // Cleared first so calling this again does not stack duplicate cards.
            flight_details.removeAllViews();
            List<Journeys> journeysArrayList = bookingData.data.booking.journeys;

            if (journeysArrayList != null && journeysArrayList.size() > 0) {
                if (journeysArrayList.size() == 2) {
                    // Two journeys count as a round trip when the second reverses the first, or
                    // when the first starts at ist and the second ends at saw, or the reverse.
                    // Example: A to B then B to A is a round trip; A to B then C to D is
                    // MultiTrip.
                    if ((journeysArrayList.get(0).designator.origin.equalsIgnoreCase(journeysArrayList.get(1).designator.destination) && journeysArrayList.get(0).designator.destination.equalsIgnoreCase(journeysArrayList.get(1).designator.origin)) || (journeysArrayList.get(0).designator.origin.equalsIgnoreCase("ist") && journeysArrayList.get(1).designator.destination.equalsIgnoreCase("saw")) || (journeysArrayList.get(0).designator.origin.equalsIgnoreCase("saw") && journeysArrayList.get(1).designator.destination.equalsIgnoreCase("ist"))) {
                        tripType = "RoundTrip";
                    } else {
                        tripType = "MultiTrip";

                    }
                } else {
                    // Any count other than two journeys is shown as one-way, including three or
                    // more.
                    tripType = "OneWay";
                }

            }

            // One-way and multi-trip headers use the outbound icon, or the inbound one for Arabic,
            // with the app language taking precedence over the device locale.
            if (tripType.equalsIgnoreCase("OneWay") || tripType.equalsIgnoreCase("MultiTrip")) {
                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                    } else {
                        flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                    }
                } else if (Utils.languagelocale == null) {
                    if (Utils.devicelocale != null) {
                        if (Utils.devicelocale.equals("ar")) {
                            flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                        } else {
                            flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                        }
                    }
                } else {
                    flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                }
            }
            // MultiTrip was only derived with exactly two journeys, so the second header pair
            // reads journeys index 1.
            if (tripType.equalsIgnoreCase("MultiTrip")) {

                return_flight.setText(R.string.select_next_flight);

                fromStnCode.setText(bookingData.data.booking.journeys.get(0).designator.origin);
                toStnCode.setText(bookingData.data.booking.journeys.get(0).designator.destination);
                TextView mToStnCode = (TextView) findViewById(R.id.multi_to_station_code);
                mToStnCode.setVisibility(View.VISIBLE);
                mToStnCode.setText(bookingData.data.booking.journeys.get(1).designator.destination);
                TextView mFromStnCode = (TextView) findViewById(R.id.multi_from_station_code);
                mFromStnCode.setText(bookingData.data.booking.journeys.get(1).designator.origin);

                mFromStnCode.setVisibility(View.VISIBLE);
                mutiImg.setVisibility(View.VISIBLE);
                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                    } else {
                        mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                    }
                } else if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                    } else {
                        mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                    }
                }
            }

            // One card per booked journey; parts meant for other screens (parent row, modify link,
            // fare) are hidden and the child layout is emptied before segments are added.
            for (int k = 0; k < journeysArrayList.size(); k++) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View flightso = inflater.inflate(R.layout.layout_flight_booking_confirmation, null);

                flightso.findViewById(R.id.flight_parent).setVisibility(View.GONE);
                flightso.findViewById(R.id.modify_flight).setVisibility(View.GONE);
                LinearLayout flighthcild = (LinearLayout) flightso.findViewById(R.id.flight_child);
                flighthcild.setVisibility(View.VISIBLE);
                flightso.findViewById(R.id.farePriceLayout).setVisibility(View.GONE);
                flightso.findViewById(R.id.mainLayout).setBackgroundResource(0);
                flighthcild.removeAllViews();
                TextView modifyFlight = (TextView) flightso.findViewById(R.id.status_txt);
                final ImageView flightImg = (ImageView) flightso.findViewById(R.id.flight_image);
                // Segments of this journey, each shown with its own row; the loop index j is also
                // used to find the next segment for connection time.
                final List<Journeys.segments> segmentsList = journeysArrayList.get(k).segments;
                int j = 0;
                //segments
                while (j < segmentsList.size()) {
                    final Journeys.Designator designator = segmentsList.get(j).designator;
                    LayoutInflater segmentinflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    View segview = segmentinflater.inflate(R.layout.flightsummary_dropdown, null);


                    TextView flightcode = (TextView) segview.findViewById(R.id.fflightcode);
                    TextView flighttime = (TextView) segview.findViewById(R.id.fflighttime);
                    TextView chfrmTxVw = (TextView) segview.findViewById(R.id.chfrom_time);
                    TextView chfrmDateTxVw = (TextView) segview.findViewById(R.id.chfrom_date);
                    TextView chtoTxtVw = (TextView) segview.findViewById(R.id.chto_time);
                    TextView chtoDateTxtVw = (TextView) segview.findViewById(R.id.chto_date);
                    TextView chfrmStCodeTxtVw = (TextView) segview.findViewById(R.id.chfrmstcode);
                    TextView chfrmCityTxtVw = (TextView) segview.findViewById(R.id.chfrmcity);
                    TextView chToStCodeTxtVw = (TextView) segview.findViewById(R.id.chtostcode);
                    TextView fromterminalTxVw = (TextView) segview.findViewById(R.id.chfrmterminal);
                    TextView toterminalTxVw = (TextView) segview.findViewById(R.id.chtoterminal);
                    TextView chToCityTxtVw = (TextView) segview.findViewById(R.id.chtocity);
                    TextView connectTxtVw = (TextView) segview.findViewById(R.id.connectTxVw);
                    TextView connectTxtVw1 = (TextView) segview.findViewById(R.id.connectTxVw1);
                    TextView connectedTime = (TextView) segview.findViewById(R.id.connected_time);
                    LinearLayout connected_layout = (LinearLayout) segview.findViewById(R.id.connected_layout);

                    TextView fromcity_airportname = segview.findViewById(R.id.chfrmcity_airportname);
                    TextView tocity_airportname = segview.findViewById(R.id.tocity_airportname);

                    if (Utils.languagelocale != null) {
                        if (Utils.languagelocale.equals("ar")) {
                            flightcode.setGravity(Gravity.END);
                            flighttime.setGravity(Gravity.START);
                        } else {
                            flightcode.setGravity(Gravity.START);
                            flighttime.setGravity(Gravity.CENTER);
                        }
                    } else if (Utils.devicelocale != null) {
                        if (Utils.devicelocale.equals("ar")) {
                            flightcode.setGravity(Gravity.END);
                            flighttime.setGravity(Gravity.START);
                        } else {
                            flightcode.setGravity(Gravity.START);
                            flighttime.setGravity(Gravity.CENTER);
                        }
                    }

                    // City and airport names come from the local database by station code.
                    MyDatabaseHelper myDatabaseHelper = new MyDatabaseHelper(getApplicationContext());
                    String fromcityname = myDatabaseHelper.getcityname(designator.origin);
                    final String toCityName = myDatabaseHelper.getcityname(designator.destination);
                    String fromcityairportname = myDatabaseHelper.getFullCouName(designator.origin);
                    String tocityairportname = myDatabaseHelper.getFullCouName(designator.destination);


                    chfrmCityTxtVw.setText(fromcityname);
                    chToCityTxtVw.setText(toCityName);
                    fromcity_airportname.setText(fromcityairportname);
                    tocity_airportname.setText(tocityairportname);

                    // Times are the part after T cut to hours and minutes. Example: a designator
                    // ending T13:45:00 shows 13:45. Departure fills the from-time view and arrival
                    // the to-time view. A value without T throws and ends the card loop through
                    // the outer catch.
                    String stTime = designator.arrival.split("T")[1];
                    String stTime1 = designator.departure.split("T")[1];

                    String[] stTimeSplit = stTime.split(":");
                    String[] stTimeSplit1 = stTime1.split(":");

                    String ArriveTime = stTimeSplit1[0] + ":" + stTimeSplit1[1];

                    chfrmTxVw.setText(ArriveTime);
                    chtoTxtVw.setText(stTimeSplit[0] + ":" + stTimeSplit[1]);

                    chfrmDateTxVw.setText(Utils.getDepDayFormat(designator.departure, "", this));
                    chtoDateTxtVw.setText(Utils.getDepDayFormat(designator.arrival, "", this));

                    chfrmStCodeTxtVw.setText(designator.origin);
                    chToStCodeTxtVw.setText(designator.destination);

                    // Flight code is carrier code followed by identifier with no separator.
                    Journeys.Identifier segIdentifier = segmentsList.get(j).identifier;
                    flightcode.setText(segIdentifier.carrierCode + segIdentifier.identifier);
                    connectTxtVw.setText(getString(R.string.connectext));
                    connectTxtVw1.setText(tocityairportname);
                    // Duration uses only the first leg of the segment, with both times in the UTC
                    // pattern given.
                    flighttime.setText(Utils.printTimeDifferences(segmentsList.get(j).legsArray.get(0).legInfo.departureTimeUtc, segmentsList.get(j).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'"));

                    // A terminal line appears only when the first leg names a terminal; otherwise
                    // the view is hidden.
                    if (segmentsList.get(j).legsArray.get(0).legInfo.departureTerminal != null && !segmentsList.get(j).legsArray.get(0).legInfo.departureTerminal.isEmpty()) {
                        fromterminalTxVw.setText(getString(R.string.terminal) + ": " + segmentsList.get(j).legsArray.get(0).legInfo.departureTerminal);
                        fromterminalTxVw.setVisibility(View.VISIBLE);
                    } else {
                        fromterminalTxVw.setVisibility(View.GONE);
                    }

                    if (segmentsList.get(j).legsArray.get(0).legInfo.arrivalTerminal != null && !segmentsList.get(j).legsArray.get(0).legInfo.arrivalTerminal.isEmpty()) {
                        toterminalTxVw.setText(getString(R.string.terminal) + ": " + segmentsList.get(j).legsArray.get(0).legInfo.arrivalTerminal);
                        toterminalTxVw.setVisibility(View.VISIBLE);
                    } else {
                        toterminalTxVw.setVisibility(View.GONE);
                    }

                    // The connection line is shown between segments only. Its time runs from this
                    // segment's first-leg arrival to the next segment's first-leg departure.
                    if (j == segmentsList.size() - 1) {
                        connected_layout.setVisibility(View.GONE);
                    } else {
                        connected_layout.setVisibility(View.VISIBLE);
                        connectedTime.setText(Utils.printTimeDifferences(segmentsList.get(j).legsArray.get(0).legInfo.arrivalTimeUtc, segmentsList.get(j + 1).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                    }

                    flighthcild.addView(segview);
                    // The first journey is labelled departure. Later journeys are labelled
                    // departure on a multi-trip, or return with the plane icon rotated 180
                    // degrees.
                    if (k == 0) {
                        modifyFlight.setText(getString(R.string.departure));
                    } else {
                        if (tripType.equalsIgnoreCase("MultiTrip")) {
                            flightso.findViewById(R.id.flight_journey).setVisibility(View.VISIBLE);
                            modifyFlight.setText(getString(R.string.departure));
                            flightImg.setRotation(0);
                        } else {
                            flightso.findViewById(R.id.flight_journey).setVisibility(View.GONE);
                            modifyFlight.setText(getString(R.string.returntxt));
                            flightImg.setRotation(180);
                        }
                    }
                    j++;
                }
                flightso.findViewById(R.id.flight_journey).setVisibility(View.GONE);
                // Card is complete once all segments are added; it is appended in booking order.
                flight_details.addView(flightso);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //This method deserialize the availble ssrs and displays in relative views
    private void deserializeandDisplayData(List<SsrAvailabilityv2.Meals> availableJourneySSr, int pos, String arrivedate) {
        // Builds the rows for one journey: filters XBPT categories, collects passenger keys,
        // builds each passenger's option list, applies flow filters and names, then sets up the
        // adapter. If no row survives, it may load the second journey or switch to the proceed
        // button. pos must index the same journey in journeysSsrsList as availableJourneySSr.
        try {
            // Manage flow headers use the origin and destination extras for the lower pair and the
            // first booked journey for the upper pair.
            if (fromManage) {
                from_station_code1.setText(origin);
                to_station_code1.setText(desitnation);
                try {
                    fromStnCode.setText(bookingData.data.booking.journeys.get(0).designator.origin);
                    toStnCode.setText(bookingData.data.booking.journeys.get(0).designator.destination);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The lower header pair is filled from the shown journey only when the first
                // journey allows baggage; the upper pair always shows the first booked journey.
                if (isFirstJrnyBaggageAllowed == false) {
                    fromStnCode.setText(bookingData.data.booking.journeys.get(0).designator.origin);
                    toStnCode.setText(bookingData.data.booking.journeys.get(0).designator.destination);
                } else {
                    fromStnCode.setText(bookingData.data.booking.journeys.get(0).designator.origin);
                    toStnCode.setText(bookingData.data.booking.journeys.get(0).designator.destination);
                    from_station_code1.setText(journeysSsrsList.get(pos).journeyDetails.origin);
                    to_station_code1.setText(journeysSsrsList.get(pos).journeyDetails.destination);
                }
            }

            // Keeps only XBPT categories; they are appended to the current list, which
            // callReturnFlight resets between journeys.
            for (SsrAvailabilityv2.Meals itemModel : availableJourneySSr) {
                if (itemModel.ssrCode != null && itemModel.ssrCode.equalsIgnoreCase("XBPT")) {
                    filtereeSssrsList.add(itemModel);
                }
            }

            // Collects each passenger key once, in the order first seen across categories.
            if (filtereeSssrsList != null && filtereeSssrsList.size() > 0) {
                for (SsrAvailabilityv2.Meals categoryModels : filtereeSssrsList) {
                    for (int k = 0; k < categoryModels.passengersAvailability.size(); k++) {

                        if (!uniqueKeysList.contains(categoryModels.passengersAvailability.get(k).key)) {
                            uniqueKeysList.add(categoryModels.passengersAvailability.get(k).key);
                        }
                    }
                }
            }

            // One row per collected key. Rows built for the second journey also include keys left
            // from the first, because uniqueKeysList is not reset.
            for (String passKey : uniqueKeysList) {
                PassangerDetailModel passangerDetailModel = new PassangerDetailModel();

                List<PassangerDetailModel.innerClass> arrayList = new ArrayList<PassangerDetailModel.innerClass>();
                // Index 0 of every option list is a none entry with an empty ssrKey, placed before
                // the priced options.
                PassangerDetailModel.innerClass defaultObject = new PassangerDetailModel.innerClass();
                defaultObject.baggagename = getString(R.string.nonetext);
                defaultObject.ssrKey = "";
                arrayList.add(0, defaultObject);
                String price = "";
                int avilabalecount = 0;
                String ssrKey = null;
                // Adds an option for every XBPT category that lists this passenger. The last match
                // sets the row's ssrKey, price and availability. Example: categories priced 5 and
                // 10 give none, 5 and 10, and the row takes the key of the 10 option.
                for (SsrAvailabilityv2.Meals categoryModels : filtereeSssrsList) {
                    for (int k = 0; k < categoryModels.passengersAvailability.size(); k++) {

                        if (passKey.equals(categoryModels.passengersAvailability.get(k).key)) {
                            // Options are added only for passengers found in the booking list; a
                            // key with no booking passenger gets no option list and a null ssrKey.
                            for (int i = 0; i < passengersnameslist.size(); i++) {
                                if (passengersnameslist.get(i).key.equalsIgnoreCase(passKey)) {
                                    String typeCode = passengersnameslist.get(i).value.passengerTypeCode;
                                    // OTS passenger types never receive options.
                                    if (!typeCode.equalsIgnoreCase("OTS")) {
                                        // A category is offered only with a positive per-passenger
                                        // limit and a price of zero or more.
                                        if (categoryModels.limitPerPassenger > 0 && categoryModels.passengersAvailability.get(k).value.price >= 0) {

                                            SsrAvailabilityv2.PassengersAvailability passengerAvailability = categoryModels.passengersAvailability.get(k);
                                            PassangerDetailModel.innerClass innerClassObj = new PassangerDetailModel.innerClass();
                                            innerClassObj.baggagename = categoryModels.name + " - " + Utils.currency + " " + Utils.showPrice(String.valueOf(passengerAvailability.value.price));
                                            innerClassObj.ssrKey = passengerAvailability.value.ssrKey;
                                            innerClassObj.ssrCode = categoryModels.ssrCode;
                                            innerClassObj.price = Utils.showPrice(String.valueOf(passengerAvailability.value.price));
                                            arrayList.add(innerClassObj);

                                            avilabalecount = categoryModels.available;
                                            ssrKey = passengerAvailability.value.ssrKey;
                                            price = Utils.showPrice(String.valueOf(passengerAvailability.value.price));
                                            passangerDetailModel.ssrCode = categoryModels.ssrCode;
                                            passangerDetailModel.setBaggareArray(arrayList);

                                        }
                                    }
                                }
                            }
                            // Set for every matching key, whatever the passenger filter decided.
                            baggageCode = categoryModels.ssrCode;
                        }
                    }
                }
                // Names start empty and are filled after filtering from the booking passenger
                // list.
                passangerDetailModel.setFname("");
                passangerDetailModel.setLname("");
                passangerDetailModel.setsSrkey(ssrKey);
                passangerDetailModel.setAvilability(avilabalecount);
                passangerDetailModel.setSelectedPassengerCrossAirlineAmount(price);
                passangerDetailModel.passengerKey = passKey;
                // Origin, destination and journey key come from the shown journey; the button
                // handlers match existing SSRs against these.
                passangerDetailModel.origin = journeysSsrsList.get(pos).journeyDetails.origin;
                passangerDetailModel.destination = journeysSsrsList.get(pos).journeyDetails.destination;
                passangerDetailModel.setSelectedJourneyKey(journeysSsrsList.get(pos).journeyKey);
                // Segment key is set only in the manage flow, where it is needed to match
                // checked-in records.
                if (fromManage && selectedSegmentKey != null && !selectedSegmentKey.isEmpty()) {
                    passangerDetailModel.setSegmentKey(selectedSegmentKey);
                }
                // In the check-in flow a row is kept only when its passenger key appears in the
                // check-in passenger list; other flows keep every row.
                if (fromCheckIn) {
                    if (SingeltonClass.Instance().getPasslist().size() > 0) {
                        for (TripsDetailModel tripModel : SingeltonClass.Instance().getPasslist()) {
                            if (passangerDetailModel.passengerKey.equalsIgnoreCase(tripModel.getPasskey())) {
                                passengersList.add(passangerDetailModel);
                            }
                        }
                    }
                } else {
                    passengersList.add(passangerDetailModel);
                }
            }

            //This section is to delete the checked in passengers from list
            if (fromManage) {

                // Manage flow: rows whose passenger and segment keys both match a checked-in
                // record are removed, and when any were removed, those passengers' names are
                // removed from the booking list as well.
                try {
                    boolean isNameMatched = false;
                    List<PassangerDetailModel> listToRemoveCheckedInPassenger = new ArrayList<>();
                    ArrayList<CheckedInModel> checkedInModelList = new ArrayList<>();
                    if (SingeltonClass.Instance().getCheckedinpassList() != null) {
                        checkedInModelList = SingeltonClass.Instance().getCheckedinpassList();
                    }

                    // Matching requires non-empty keys on both sides; records or rows without a
                    // segment key are never removed.
                    if (checkedInModelList != null && checkedInModelList.size() > 0) {
                        for (int i = 0; i < passengersList.size(); i++) {
                            for (int j = 0; j < checkedInModelList.size(); j++) {
                                if (checkedInModelList.get(j).getSegmentKey() != null && !checkedInModelList.get(j).getSegmentKey().isEmpty() && passengersList.get(i).getSegmentKey() != null && !passengersList.get(i).getSegmentKey().isEmpty()) {
                                    if (checkedInModelList.get(j).getSegmentKey().equalsIgnoreCase(passengersList.get(i).getSegmentKey())) {
                                        if (passengersList.get(i).passengerKey != null && !passengersList.get(i).passengerKey.isEmpty() && checkedInModelList.get(j).getPasskey() != null && !checkedInModelList.get(j).getPasskey().isEmpty()) {
                                            if (passengersList.get(i).passengerKey.equals(checkedInModelList.get(j).getPasskey())) {
                                                listToRemoveCheckedInPassenger.add(passengersList.get(i));
                                                isNameMatched = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // The matches are collected first and removed afterwards, so the nested
                        // loops run over an unchanged list.
                        if (listToRemoveCheckedInPassenger.size() > 0) {
                            passengersList.removeAll(listToRemoveCheckedInPassenger);
                        }
                    }

                    // Runs only after a row was removed, to drop the checked-in passengers from
                    // the name list too.
                    if (isNameMatched) {
                        if (checkedInModelList != null && checkedInModelList.size() > 0) {
                            for (int m = 0; m < passengersnameslist.size(); m++) {
                                for (int namePosition = 0; namePosition < checkedInModelList.size(); namePosition++) {
                                    if (passengersnameslist.get(m).key.equals(checkedInModelList.get(namePosition).getPasskey())) {
                                        passengersnameslist.remove(passengersnameslist.get(m));
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Rows exist: fill names, headers and stored keys, then attach the adapter.
            if (passengersList.size() > 0) {

                for (int i = 0; i < passengersList.size(); i++) {
                    for (int j = 0; j < passengersnameslist.size(); j++) {
                        Booking.Passenger name = passengersnameslist.get(j);
                        // First and last name come from the booking passenger with the same key;
                        // the break stops at the first match.
                        if (passengersnameslist.get(j).key.equalsIgnoreCase(passengersList.get(i).passengerKey)) {
                            passengersList.get(i).setFname(name.value.name.first);
                            passengersList.get(i).setLname(name.value.name.last);
                            break;
                        }
                    }
                }

                // Manage flow headers come from the intent; otherwise from the first booked
                // journey and the shown journey.
                if (fromManage) {
                    originStationCode1.setText(origin);
                    destinationStationCode1.setText(desitnation);
                } else {
                    fromStnCode.setText(bookingData.data.booking.journeys.get(0).designator.origin);
                    toStnCode.setText(bookingData.data.booking.journeys.get(0).designator.destination);

                    originStationCode1.setText(journeysSsrsList.get(pos).journeyDetails.origin);
                    destinationStationCode1.setText(journeysSsrsList.get(pos).journeyDetails.destination);
                }


                // Re-reads the stored baggage keys, since SingeltonClass may have changed them
                // after onCreate ran; the manage flow replaces them with its own list.
                if (totalPassengersCount == 1) {
                    if (SingeltonClass.Instance().isBaggageChecked()) {
                        ssrkeylist1 = SingeltonClass.Instance().getbaggageSsrKeylist();
                    } else {
                        ssrkeylist1 = new ArrayList<>();
                    }
                } else {
                    ssrkeylist1 = SingeltonClass.Instance().getbaggageSsrKeylist();
                }

                if (fromManage) {
                    ssrkeylist1 = SingeltonClass.Instance().getManageSSrList();
                }

                if (tripType != null && tripType.equalsIgnoreCase("MultiTrip")) {

                } else {

                }

                // The adapter receives the rows, the stored keys, the journey's arrival date, the
                // booking's existing SSRs and the shown journey key.
                crossAirLinePassengerBaggageAdapter = new CrossAirLinePassengerBaggageAdapter(CrossAirLineBaggageActivity.this, passengersList, ssrkeylist1, arrivedate, avlblSsrs, selectedJourneyKey);

                LinearLayoutManager layoutManager = new LinearLayoutManager(CrossAirLineBaggageActivity.this);
                extraBaggagerecyclerView.setLayoutManager(layoutManager);
                // Select-all is only offered when there are at least two rows to copy between.
                if (passengersList != null) {
                    if (passengersList.size() > 1) {
                        allPassengerSelectCheckBox.setVisibility(View.VISIBLE);
                    } else {
                        allPassengerSelectCheckBox.setVisibility(View.GONE);
                    }
                }
                extraBaggagerecyclerView.setAdapter(crossAirLinePassengerBaggageAdapter);

                // Only with stored keys present is the adapter told to refresh, so their values
                // bind into the rows.
                if (ssrkeylist1 != null && ssrkeylist1.size() > 0) {
                    crossAirLinePassengerBaggageAdapter.notifyDataSetChanged();
                }


                // With only one journey offering baggage there is nothing to load next, so the
                // proceed button replaces the return button.
                if (totalCrossAirLineBaggageAvailbleJourneys == 1) {
                    fromStnCode.setText(bookingData.data.booking.journeys.get(0).designator.origin);
                    toStnCode.setText(bookingData.data.booking.journeys.get(0).designator.destination);
                    returnFlightlayout.setVisibility(View.GONE);
                    proceedlauout.setVisibility(View.VISIBLE);
                }

            } else {
                // No rows for this journey: if the second journey has not been loaded and more
                // than one journey offers baggage, load it now. Otherwise show the first booked
                // journey and the proceed button. isSecondAPICalled prevents loading the second
                // journey again when it is also empty.
                if (!isSecondAPICalled) {
                    if (totalCrossAirLineBaggageAvailbleJourneys > 1) {
                        callReturnFlight();
                    } else {
                        fromStnCode.setText(bookingData.data.booking.journeys.get(0).designator.origin);
                        toStnCode.setText(bookingData.data.booking.journeys.get(0).designator.destination);
                        returnFlightlayout.setVisibility(View.GONE);
                        proceedlauout.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //baggage sell service call
    private void callsellapi() {
        // Posts one sell request per ssrkeylist entry, each for a count of 1, with the onward
        // flight details carried in the note.
        try {
            String urlLink = CONSTATNTS.SELL_SSRS;

            JSONObject params = new JSONObject();
            JSONArray Array = new JSONArray();
            // A JSONException on one entry drops only that entry; the others are still sent.
            for (int i = 0; i < ssrkeylist.size(); i++) {
                JSONObject obj = new JSONObject();
                // Note format: code||number||DATE TIME||terminal||destination-sector, with the
                // date upper-cased. Example: code AB, number 123, time 10:30, terminal T1, journey
                // destination XYZ and sector ABC give AB||123||<DATE> 10:30||T1||XYZ-ABC. A null
                // date throws, and the outer catch stops the sell before any request is sent.
                String mNote = ssrkeylist.get(i).getCrossAirLineCode() + "||" + ssrkeylist.get(i).getCrossAirLineNumber() + "||" + ssrkeylist.get(i).getCrossAirLineDepartureDate().toUpperCase() + " " + ssrkeylist.get(i).getCrossAirLineDepartureTime() + "||" + ssrkeylist.get(i).getCrossAirLineTerminal() + "||" + ssrkeylist.get(i).getDes() + "-" + ssrkeylist.get(i).getCrossAirLineSector();
                try {
                    obj.put("ssRkey", ssrkeylist.get(i).getSsrkey());
                    obj.put("count", (1));
                    obj.put("note", mNote);
                    obj.put("forceWaveOnSell", false);
                    obj.put("currencyCode", Utils.currency);
                    Array.put(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            try {
                params.put("requests", Array);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The progress dialog is shown just before the request and dismissed in either
            // listener callback.
            displayDialog(CrossAirLineBaggageActivity.this);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(urlLink, params, "POST", CrossAirLineBaggageActivity.this,
                    listener, "CrossAirLineBaggageActivity", "CrossAirLineBaggageSellSSrApi");

            // Reports the add-on through customAddonAdded as soon as the request is sent, without
            // waiting for its result.
            customAddonAdded("Extra Baggage", "Travel Extras", "ExtraBaggage");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Delete SSR service call
    private void callDeleteApi(List<String> deleteKeys) {
        // Sends a DELETE for the given SSR keys as {"ssrkey": [...]}. No progress dialog is shown
        // for this call.
        try {
            // Drops duplicate keys and keeps their first-seen order. Example: K1, K2, K1 becomes
            // K1, K2. Duplicates arise when several rows or matches point at the same existing
            // SSR.
            List<String> list = new ArrayList<>(new LinkedHashSet<>(deleteKeys));
            // Stored so the success callback removes exactly the keys that were sent, even after
            // deleteKeys has been cleared or rebuilt.
            sentDeleteKeys = list;

            String urlLink = CONSTATNTS.DELETE_SSR;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ssrkey", new JSONArray(list));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            APIRequestResponse.Instance().getPostAPIJSONObjectResp(urlLink, jsonObject, "Delete",
                    CrossAirLineBaggageActivity.this, listener, "CrossAirLineBaggageScreen", "CrossAirLineBaggageDeleteSsr");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //fields validation when user clicks on continue button
    private boolean validationFields() {
        // Checks every row and returns false at the first incomplete one, showing a toast for
        // on-screen rows. Rows with nothing typed pass and stay unselected. Any exception,
        // including a missing adapter, returns false.
        try {
            // Each row is marked selected only when all six fields are filled and, for a row on
            // screen, the departure-time notice is hidden. The button handlers use that flag to decide what to
            // sell.
            List<PassangerDetailModel> correctArrayList = crossAirLinePassengerBaggageAdapter.getListData();
            if (correctArrayList != null) {
                for (int i = 0; i < correctArrayList.size(); i++) {
                    // The layout manager returns a view only for attached rows; off-screen rows
                    // are checked from their model alone.
                    View v = extraBaggagerecyclerView.getLayoutManager().findViewByPosition(i);
                    if (v == null) {
                        PassangerDetailModel m = correctArrayList.get(i);
                        // Partial entry is judged on five fields, leaving out the terminal;
                        // completeness needs all six. Example: code and number filled but date
                        // empty gives anyFilled true and allFilled false, so the list scrolls to
                        // that row and validation fails without a toast. A row with only a
                        // terminal passes.
                        boolean anyFilled = !TextUtils.isEmpty(m.getCrossAirLineCode()) || !TextUtils.isEmpty(m.getCrossAirLineNumber())
                                || !TextUtils.isEmpty(m.getCrossAirLineDepartureDate()) || !TextUtils.isEmpty(m.getCrossAirLineDepartureTime())
                                || !TextUtils.isEmpty(m.getCrossAirLineSector());
                        boolean allFilled = !TextUtils.isEmpty(m.getCrossAirLineCode()) && !TextUtils.isEmpty(m.getCrossAirLineNumber())
                                && !TextUtils.isEmpty(m.getCrossAirLineDepartureDate()) && !TextUtils.isEmpty(m.getCrossAirLineDepartureTime())
                                && !TextUtils.isEmpty(m.getCrossAirLineTerminal()) && !TextUtils.isEmpty(m.getCrossAirLineSector());
                        // The selected flag is set before the partial check, so off-screen
                        // complete rows are sold even without the notice check.
                        m.setPassengerWiseCrossAirlineSelected(allFilled);
                        if (anyFilled && !allFilled) {
                            extraBaggagerecyclerView.scrollToPosition(i);
                            return false;
                        }
                        // The row passed; continue with the next one without looking up its views.
                        continue;
                    }

                    // Views of an attached row; the check below reads their text directly, because
                    // edits may not have reached the model yet.
                    EditText airLineCodeEditText = (EditText) v.findViewById(R.id.airLineCodeEditText);
                    EditText flightNumberEditText = (EditText) v.findViewById(R.id.FlightNumber_edit_text);
                    EditText departure_edit_date_text = (EditText) v.findViewById(R.id.departure_edit_date_text);
                    EditText departure_edit_time_text = (EditText) v.findViewById(R.id.departure_edit_time_text);
                    TextView departureTimeInstruction = (TextView) v.findViewById(R.id.departure_time_instruction);
                    Spinner crossAirLineTerminal = (Spinner) v.findViewById(R.id.crossAirLineTerminal_spinner);
                    EditText crossAirlineDestinationAirport_editText = (EditText) v.findViewById(R.id.crossAirlineDestinationAirport_editText);


                    // An on-screen row counts as selected only when all six model fields are
                    // filled and the departure-time notice is hidden.
                    if (correctArrayList.get(i).getCrossAirLineCode() != null && correctArrayList.get(i).getCrossAirLineNumber() != null
                            && correctArrayList.get(i).getCrossAirLineDepartureTime() != null && correctArrayList.get(i).getCrossAirLineDepartureDate() != null
                            && correctArrayList.get(i).getCrossAirLineTerminal() != null && correctArrayList.get(i).getCrossAirLineSector() != null
                            && !correctArrayList.get(i).getCrossAirLineCode().isEmpty() && !correctArrayList.get(i).getCrossAirLineNumber().isEmpty()
                            && !correctArrayList.get(i).getCrossAirLineDepartureTime().isEmpty() && !correctArrayList.get(i).getCrossAirLineDepartureDate().isEmpty()
                            && !correctArrayList.get(i).getCrossAirLineTerminal().isEmpty() && !correctArrayList.get(i).getCrossAirLineSector().isEmpty()
                            && departureTimeInstruction.getVisibility() == View.GONE) {
                        correctArrayList.get(i).setPassengerWiseCrossAirlineSelected(true);
                    } else {
                        correctArrayList.get(i).setPassengerWiseCrossAirlineSelected(false);
                    }

                    // Any typed text in the five edit fields makes every field required, checked
                    // in a fixed order. The first missing one shows its toast and fails
                    // validation.
                    if (!airLineCodeEditText.getText().toString().isEmpty() || !flightNumberEditText.getText().toString().isEmpty() || !departure_edit_date_text.getText().toString().isEmpty() ||
                            !departure_edit_time_text.getText().toString().isEmpty() || !crossAirlineDestinationAirport_editText.getText().toString().isEmpty()) {

                        if (TextUtils.isEmpty(airLineCodeEditText.getText().toString())) {
                            Toast.makeText(getApplicationContext(), getString(R.string.airlineCode_ErrorText), Toast.LENGTH_SHORT).show();
                            return false;
                        }

                        if (TextUtils.isEmpty(flightNumberEditText.getText().toString())) {
                            Toast.makeText(getApplicationContext(), getString(R.string.flightNumber_ErrorText), Toast.LENGTH_SHORT).show();
                            return false;
                        }

                        if (TextUtils.isEmpty(departure_edit_date_text.getText().toString())) {
                            Toast.makeText(getApplicationContext(), getString(R.string.departureDate_ErrorText), Toast.LENGTH_SHORT).show();
                            return false;
                        }

                        // A visible departure-time notice blocks saving even when a time was
                        // entered.
                        if (TextUtils.isEmpty(departure_edit_time_text.getText().toString())) {
                            Toast.makeText(getApplicationContext(), getString(R.string.departureTime_ErrorText), Toast.LENGTH_SHORT).show();
                            return false;
                        } else if (departureTimeInstruction.getVisibility() == View.VISIBLE) {
                            Toast.makeText(getApplicationContext(), getString(R.string.departureTime_notice_ErrorText), Toast.LENGTH_SHORT).show();
                            return false;
                        }

                        if (TextUtils.isEmpty(crossAirlineDestinationAirport_editText.getText().toString())) {
                            Toast.makeText(getApplicationContext(), getString(R.string.airlineCode_ErrorText), Toast.LENGTH_SHORT).show();
                            return false;
                        }

                        // Spinner position 0 counts as no terminal chosen.
                        if (crossAirLineTerminal.getSelectedItemPosition() == 0) {
                            Toast.makeText(getApplicationContext(), getString(R.string.terminal_ErrorText), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is printed and treated as failed validation, so no request is sent.
            e.printStackTrace();
            return false;
        }
        return true;
    }

    //Loads the baggage options of the second journey
    private void callReturnFlight() {
        // Switches the screen to the second journey in journeysSsrsList (index 1) and rebuilds its
        // rows. With one journey or fewer offering baggage, it only swaps the return button for
        // proceed.
        try {
            // Cleared so keys from the first journey do not leak into the second journey's
            // reconciliation; any delete already sent is tracked through sentDeleteKeys.
            deleteKeys.clear();
            // Set before rebuilding, so if the second journey yields no rows,
            // deserializeandDisplayData does not call this method again.
            isSecondAPICalled = true;
            // Relies on the counting in onCreate; the second journey is always read from index 1,
            // whatever segPos holds.
            if (totalCrossAirLineBaggageAvailbleJourneys > 1) {

                // The shown journey key changes here, so later button clicks match existing SSRs
                // of the second journey.
                List<SsrAvailabilityv2.Meals> ssrDetModelList = journeysSsrsList.get(1).ssrs;
                selectedJourneyKey = journeysSsrsList.get(1).journeyKey;
                // Arrival date of the second journey, found by key among booked journeys and
                // passed on to the adapter.
                if (bookingData.data.booking.journeys != null) {
                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                        if (bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(selectedJourneyKey)) {
                            selectedJourneyArriveDate = bookingData.data.booking.journeys.get(i).designator.arrival;
                            break;
                        }
                    }

                }
                // If the second journey lists no SSRs, the rows and buttons of the first journey
                // stay on screen.
                if (ssrDetModelList != null && ssrDetModelList.size() > 0) {

                    // Rows and XBPT categories are reset so the new adapter shows only the second
                    // journey; uniqueKeysList is kept.
                    passengersList = new ArrayList<>();
                    filtereeSssrsList = new ArrayList<>();
                    // pos 1 must match journeysSsrsList index 1, since origin, destination and
                    // journey key of each row come from that entry.
                    deserializeandDisplayData(ssrDetModelList, 1, selectedJourneyArriveDate);
                    returnFlightlayout.setVisibility(View.GONE);
                    proceedlauout.setVisibility(View.VISIBLE);
                }
            } else {
                // With no second journey to load, only the proceed button remains.
                returnFlightlayout.setVisibility(View.GONE);
                proceedlauout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
