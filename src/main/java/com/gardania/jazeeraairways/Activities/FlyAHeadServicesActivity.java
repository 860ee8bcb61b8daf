/*
 * Lets the user add or remove an eligible per-passenger service on one journey at a time, shows
 * its price, and sends the change to the server through SSR sell and delete calls. onCreate reads
 * the booking, SSR availability and passenger JSON held in SingeltonClass and Utils. It narrows
 * the journey list by check-in key and the connecting-flight setting, counts the journeys that
 * offer a code from flyaheadEligibleSSRCodes, and picks the first such journey to display.
 * deserializeandDisplayData builds one passengersList row per passenger, and isCheckBoxChecked
 * marks passengers who already hold the service, then sets the checkbox and the total. The Done,
 * Proceed and next-flight buttons turn the checkbox state into delete keys or sell keys; deletes
 * go out before sells, and the shared listener returns RESULT_OK with the caller's pos extra when
 * the flow ends.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Calls displayDialog, dismissDialog and ctaClick without qualification, so those come from its
 * superclass chain.
 */
public class FlyAHeadServicesActivity extends BaseActivity {

    private ImageView arrow_down;
    private RelativeLayout flight_header;
    private LinearLayout flight_details;
    private ImageView mutiImg, flightimage;
    /**
     * Route codes and the currency total in the blue strip; deserializeandDisplayData,
     * connectedflightsdata, the checkbox listener and isCheckBoxChecked all write to them.
     */
    public TextView blueStripFromStnCode, blueStripToStnCode, journeyWiseBlueStripAmount;
    private CheckBox AddingFlyAHeadCheckBox;
    private RelativeLayout returnFlightLayout;
    private RelativeLayout proceedLayout;
    private TextView cancelBtn, doneBtn, fromStation, toStation, return_flight, proceed_txtvw;
    private TextView flyAHead_service_text, titleDescription_notice, description_notice, descriptionData_notice, termsAndConditionsHyperLink;
    /**
     * SSRs of the displayed journey whose code is in the eligible list. deserializeandDisplayData
     * only appends to it, so callReturnFlight swaps in a new list before it builds the next
     * journey.
     */
    private List<SsrAvailabilityv2.Meals> filtereeSssrsList = new ArrayList<>();
    /**
     * Passenger keys, in first-seen order, that appear both in an eligible SSR's availability and
     * in passengersnameslist with a type code. It is final and only appended to, and neither
     * deserializeandDisplayData nor callReturnFlight clears it, so keys from an earlier journey
     * stay in it when the next journey is built.
     */
    private final List<String> uniqueKeysList = new ArrayList<>();
    /**
     * SSRs the booking already holds, read from SingeltonClass. They are matched by code,
     * passenger key and journey key to decide which passengers already have the service, what to
     * delete and what to sell.
     */
    public List<Journeys.Ssrs> avlblSsrs;
    /**
     * One row per passenger for the displayed journey. Each row carries the sell key, the
     * formatted price and two existing-service flags; callReturnFlight replaces the list for the
     * next journey.
     */
    private ArrayList<PassangerDetailModel> passengersList = new ArrayList<>();
    /**
     * Booking passengers parsed from Utils.totalBookingPassengersData; they supply names and
     * decide which availability keys become rows.
     */
    private List<Booking.Passenger> passengersnameslist = new ArrayList<>();
    /**
     * Parsed booking state; its journeys give the order, dates and designators used throughout,
     * and it stays null when no state string is stored.
     */
    private MealsModel bookingData;
    private String selectedJourneyDepartureDate, selectedJourneyArriveDate;
    /**
     * Intent flags for the manage and check-in flows; either one makes onCreate derive tripType
     * from the journey count instead of the fragmentType extra.
     */
    public boolean fromCheckIn, fromManage;
    private APIClientListener listener;
    /**
     * Whether the flight details panel under the header is currently expanded.
     */
    private boolean isclicked;
    /**
     * Intent extra; the values ModifyFlightDeparture and ModifyFlightReturn switch the journey
     * filtering, counting and selection to the modify-flight rules.
     */
    private String previousScreen = "";
    private String tripType = "";
    /**
     * SSR availability per journey after the check-in and connecting-flight filters;
     * callReturnFlight moves to the entry at index 1.
     */
    private List<SsrAvailabilityv2.JourneySSr> journeysSsrsList = new ArrayList<>();
    private List<SsrAvailabilityv2.JourneySSr> checkInFilterJourneysSsrsList = new ArrayList<>();
    /**
     * More than one shows the next-flight button instead of Proceed. How it is counted depends on
     * the flow, as described in onCreate.
     */
    int totalFlyAHeadServiceAvailableJourneys = 0;
    /**
     * Key of the journey being shown. It decides which existing SSRs count as held here and which
     * are deleted, and callReturnFlight changes it.
     */
    private String selectedJourneyKey, selectedSegmentKey;
    /**
     * Gates read by the listener: a successful call closes the screen unless it came from the
     * next-flight button, and a Done click overrides that.
     */
    boolean isReturnFlightLayoutClicked, isDoneButtonClicked;
    /**
     * Keys built by the most recent button click. The delete success handler reads ssrkeylist to
     * decide whether a sell follows.
     */
    private List<String> ssrkeylist = new ArrayList<>(), deleteKeys = new ArrayList<>();
    private String flyAHeadTextName;
    /**
     * Mirrors the checkbox; true means sell keys are collected for passengers, false means
     * existing SSRs on the selected journey are queued for deletion.
     */
    private boolean isAddFlyAHeadJourneyTripChecked = false;
    /**
     * Journey availability prepared for the manage flow in Utils; used only when fromManage is set
     * and the list is non-empty.
     */
    List<SsrAvailabilityv2.JourneySSr> manageAvailableJourneysList = new ArrayList<>();
    /**
     * Amount shown in the blue strip. isCheckBoxChecked sets it to the sum for current holders,
     * and the checkbox listener sets it to the sum for all rows.
     */
    double selectedJourenyTotalBlueStripAmount = 0.00;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fly_a_head_service_layout);
        fromStation = findViewById(R.id.from_station_code1);
        toStation = findViewById(R.id.to_station_code1);
        cancelBtn = findViewById(R.id.cancel_btn);
        doneBtn = findViewById(R.id.done_btn);
        proceedLayout = findViewById(R.id.proceedlauout);
        proceed_txtvw = findViewById(R.id.proceed_txtvw);
        returnFlightLayout = findViewById(R.id.nextlauout);
        return_flight = findViewById(R.id.return_flight);
        flyAHead_service_text = findViewById(R.id.flyAHead_service_text);
        titleDescription_notice = findViewById(R.id.titleDescription_notice);
        description_notice = findViewById(R.id.description_notice);
        descriptionData_notice = findViewById(R.id.descriptionData_notice);
        termsAndConditionsHyperLink = findViewById(R.id.termsAndConditionsHyperLink);
        AddingFlyAHeadCheckBox = findViewById(R.id.AddingFlyAHeadCheckBox);
        flight_header = findViewById(R.id.flight_header);
        arrow_down = findViewById(R.id.arrow_down);
        flight_details = findViewById(R.id.flight_details);
        flightimage = findViewById(R.id.flightimage);
        mutiImg = findViewById(R.id.multi_flightimage);
        blueStripFromStnCode = findViewById(R.id.from_station_code);
        blueStripToStnCode = findViewById(R.id.to_station_code);
        journeyWiseBlueStripAmount = findViewById(R.id.total_fare);
        // Parsed at the Gson call below without a null check; its passengers become
        // passengersnameslist.
        String totalBookingPassengersData = Utils.totalBookingPassengersData;
        previousScreen = getIntent().getStringExtra("previousScreen");
        fromCheckIn = getIntent().getBooleanExtra("fromCheckIn", false);
        fromManage = getIntent().getBooleanExtra("fromManage", false);
        // fragmentType is the starting tripType; the manage and check-in flows replace it from the
        // booking's journeys just below.
        tripType = getIntent().getStringExtra("fragmentType");
        manageAvailableJourneysList = Utils.manageAvailableFlyAHeadJourneysList;
        // BookingData
        String data = SingeltonClass.Instance().getBookingstateDetailsRes();
        // An empty or missing state string leaves bookingData null. The later reads of it sit
        // inside try blocks, so a null ends that step through its catch.
        if (data != null && !data.isEmpty()) {
            Gson gson = new Gson();
            bookingData = gson.fromJson(data, MealsModel.class);
        }
        String data1 = SingeltonClass.Instance().getLargeDAta();
        // Starts as a new MealsModel so the variable is never null, even when no large data string
        // is stored.
        MealsModel ssrsResponse = new MealsModel();
        if (data1 != null && !data1.isEmpty()) {
            Gson gson = new Gson();
            ssrsResponse = gson.fromJson(data1, MealsModel.class);
        }
        MealsModel passengersData = new Gson().fromJson(totalBookingPassengersData, MealsModel.class);
        passengersnameslist = passengersData.data.booking.passengers;
        // A single journey gives OneWay. Two journeys give Round Trip when the second reverses the
        // first, for example AAA to BBB then BBB to AAA, or when the pair runs from ist to saw or
        // from saw to ist. Any other pair gives MultiTrip. && binds tighter than ||, so the
        // reverse-route test is one term. Three or more journeys keep the intent value.
        if (fromManage || fromCheckIn) {
            try {
                if (bookingData.data.booking.journeys.size() == 1) {
                    tripType = "OneWay";
                } else if (bookingData.data.booking.journeys.size() == 2) {
                    if (bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.destination)
                            && bookingData.data.booking.journeys.get(0).designator.destination.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.origin) ||
                            (bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase("ist")
                                    && bookingData.data.booking.journeys.get(1).designator.destination.equalsIgnoreCase("saw")) ||
                            (bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase("saw") &&
                                    bookingData.data.booking.journeys.get(1).designator.destination.equalsIgnoreCase("ist"))) {
                        // Spelled with a space here, whereas connectedflightsdata writes
                        // RoundTrip. Within this class only MultiTrip and OneWay are compared, so
                        // the spelling does not change behaviour here.
                        tripType = "Round Trip";
                    } else {
                        tripType = "MultiTrip";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Writes only a non-empty value, so a trip type stored earlier in SingeltonClass survives
        // when the intent carries none.
        if (tripType != null && !tripType.isEmpty()) {
            SingeltonClass.Instance().setTripType(tripType);
        }
        try {
            // For multi-trip bookings the next button reads as next flight instead of return.
            // languagelocale wins when set, devicelocale is used only when languagelocale is null,
            // and when both are null the English text set first stays. A null trip type throws and
            // is caught, which leaves the layout text.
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
        // Shared callback for the sell and delete requests. Every response first closes the
        // progress dialog, then may finish the screen with RESULT_OK.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String result, String apiName) {
                dismissDialog();
                if ("FlyAHeadServicesSellSSrApi".equalsIgnoreCase(apiName)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getString coerces a JSON boolean, so both true and the string true pass.
                        // Any other value keeps the screen open with no message.
                        if (jsonObject.getString("success").equals("true")) {
                            // Closes unless the call came from the next-flight button, which must
                            // stay on screen to show the second journey. A Done click sets
                            // isDoneButtonClicked and closes in either case.
                            if (!isReturnFlightLayoutClicked || isDoneButtonClicked) {
                                Intent intent = getIntent();
                                // Returns the caller's pos extra under key, defaulting to -1 when
                                // the caller passed none.
                                intent.putExtra("key", FlyAHeadServicesActivity.this.getIntent().getIntExtra("pos", -1));
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (apiName.equalsIgnoreCase("FlyAHeadServicesDeleteSsr")) {
                    try {
                        if (ssrkeylist.size() > 0) {
                            callsellapi(ssrkeylist);
                        } else {
                            if (!isReturnFlightLayoutClicked || isDoneButtonClicked) {
                                Intent intent = getIntent();
                                intent.putExtra("key", FlyAHeadServicesActivity.this.getIntent().getIntExtra("pos", -1));
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error, String apiName) {
                try {
                    dismissDialog();
                    // Taken together, the three tests close the screen only for
                    // MeetAndAssistServiceUpdateSsrNote. A failed sell or delete from this screen
                    // only closes the dialog and leaves the user on the page.
                    if (!apiName.equalsIgnoreCase("FlyAHeadServicesSellSSrApi")
                            && !apiName.equalsIgnoreCase("FlyAHeadServicesDeleteSsr")
                            && apiName.equalsIgnoreCase("MeetAndAssistServiceUpdateSsrNote")) {
                        if (!isReturnFlightLayoutClicked || isDoneButtonClicked) {
                            Intent intent = getIntent();
                            intent.putExtra("key", FlyAHeadServicesActivity.this.getIntent().getIntExtra("pos", -1));
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Repeats the multi-trip label choice made above with the same inputs, so the label ends
        // the same.
        try {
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
        // Existing SSRs on the booking, used by isCheckBoxChecked and by all three action buttons.
        avlblSsrs = SingeltonClass.Instance().getAvlblSsrsLargeData();
        try {
            // In manage mode an empty or null manage list leaves journeysSsrsList as the empty
            // list it started as.
            if (fromManage) {
                if (manageAvailableJourneysList != null && !manageAvailableJourneysList.isEmpty()) {
                    journeysSsrsList = manageAvailableJourneysList;
                }
            } else {
                journeysSsrsList = ssrsResponse.data.ssrAvailabilityv2.journeySsrs;
                // Check-in keeps only the entries whose journeyKey equals the check-in journey
                // key, ignoring case.
                if (fromCheckIn) {
                    if (SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey() != null && !SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey().isEmpty()) {
                        if (journeysSsrsList.size() > 0) {
                            for (int i = 0; i < journeysSsrsList.size(); i++) {
                                if (journeysSsrsList.get(i).journeyKey != null && !journeysSsrsList.get(i).journeyKey.isEmpty()
                                        && SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey() != null && !SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey().isEmpty()
                                        && journeysSsrsList.get(i).journeyKey.equalsIgnoreCase(SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey())) {
                                    checkInFilterJourneysSsrsList.add(journeysSsrsList.get(i));
                                }
                            }
                        }
                    }
                    // The filtered list is never null, so in check-in this always runs. clear()
                    // empties the list object taken from ssrsResponse before the filtered list
                    // replaces it. With no key or no match the result is an empty list and nothing
                    // is shown.
                    if (checkInFilterJourneysSsrsList != null) {
                        journeysSsrsList.clear();
                        journeysSsrsList = checkInFilterJourneysSsrsList;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Journeys with connecting segments are kept only when the settings allow connecting flights
            List<SsrAvailabilityv2.JourneySSr> availableSsr = new ArrayList<>();
            for (SsrAvailabilityv2.JourneySSr ssr : journeysSsrsList) {
                // Modify-flight screens filter against the full booking journey list, and a single
                // modified journey skips the connecting check entirely.
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    boolean is_Available = true;
                    List<Journeys> journeysSelected = new ArrayList<>();
                    if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                        journeysSelected = bookingData.data.booking.journeys;
                    }
                    if (SingeltonClass.Instance()
                            .getModify_jrny_size() == 1) {
                        // Keeps the whole list as is; nothing is added in this branch, so
                        // availableSsr simply becomes the same list.
                        availableSsr = journeysSsrsList;
                    } else {
                        // A booking journey with more than one segment marks the SSR entry as
                        // connecting. Example: a two-segment journey is dropped unless the
                        // settings response has isApplicableForConnectingFlights set.
                        for (Journeys journeys : journeysSelected) {
                            if (ssr.journeyKey.equalsIgnoreCase(journeys.journeyKey) && journeys.segments != null && !journeys.segments.isEmpty()
                                    && journeys.segments.size() > 1) {
                                is_Available = false;
                            }
                        }
                        if (!is_Available) {
                            if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null
                                    && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.isApplicableForConnectingFlights) {
                                availableSsr.add(ssr);
                            }
                        } else {
                            availableSsr.add(ssr);
                        }
                    }
                } else {
                    boolean is_Available = true;
                    // Outside the modify flow the booking must be present with passengers and a
                    // non-empty journey list; otherwise no entry is added and journeysSsrsList
                    // ends empty.
                    if (bookingData != null && bookingData.data != null
                            && bookingData.data.booking != null && bookingData.data.booking.passengers != null && !bookingData.data.booking.journeys.isEmpty()) {
                        for (Journeys journeys : bookingData.data.booking.journeys) {
                            if (ssr.journeyKey.equalsIgnoreCase(journeys.journeyKey) && journeys.segments != null && !journeys.segments.isEmpty()
                                    && journeys.segments.size() > 1) {
                                is_Available = false;
                            }
                        }
                        if (!is_Available) {
                            if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null
                                    && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.isApplicableForConnectingFlights) {
                                availableSsr.add(ssr);
                            }
                        } else {
                            availableSsr.add(ssr);
                        }
                    }
                }
            }
            // From here on journeysSsrsList holds only journeys that passed the connecting-flight
            // rule.
            journeysSsrsList = availableSsr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    if (SingeltonClass.Instance()
                            .getModify_jrny_size() == 1) {
                        // A single modified journey counts as one, so Proceed is shown and the
                        // next-flight button stays hidden.
                        totalFlyAHeadServiceAvailableJourneys = 1;
                    } else {
                        // The modify-flow count has no break, so every match of booking journey,
                        // SSR entry and eligible code adds one. Example: one journey offering two
                        // eligible codes counts 2 and shows the next-flight button.
                        if (bookingData.data.booking.journeys != null && journeysSsrsList != null) {
                            for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                                for (int j = 0; j < journeysSsrsList.size(); j++) {
                                    if (bookingData.data.booking.journeys.get(i).journeyKey != null && !bookingData.data.booking.journeys.get(i).journeyKey.isEmpty()
                                            && journeysSsrsList.get(j).journeyKey != null && !journeysSsrsList.get(j).journeyKey.isEmpty()
                                            && bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(j).journeyKey)) {
                                        for (int k = 0; k < journeysSsrsList.get(j).ssrs.size(); k++) {
                                            if (journeysSsrsList.get(j).ssrs.get(k).ssrCode != null && !journeysSsrsList.get(j).ssrs.get(k).ssrCode.isEmpty()) {
                                                if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                                    for (String eligibleSsrCode : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                                        if (eligibleSsrCode != null && !eligibleSsrCode.isEmpty() && journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase(eligibleSsrCode)) {
                                                            totalFlyAHeadServiceAvailableJourneys = totalFlyAHeadServiceAvailableJourneys + 1;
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
            } else {
                // Counts at most one per matching pair of booking journey and SSR entry. Setting k
                // to the size ends the SSR loop, and break ends the code loop. Example: two
                // journeys that each offer an eligible code give 2.
                if (bookingData.data.booking.journeys != null && journeysSsrsList != null) {
                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                        for (int j = 0; j < journeysSsrsList.size(); j++) {
                            if (bookingData.data.booking.journeys.get(i).journeyKey != null && !bookingData.data.booking.journeys.get(i).journeyKey.isEmpty()
                                    && journeysSsrsList.get(j).journeyKey != null && !journeysSsrsList.get(j).journeyKey.isEmpty()
                                    && bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(j).journeyKey)) {
                                for (int k = 0; k < journeysSsrsList.get(j).ssrs.size(); k++) {
                                    if (journeysSsrsList.get(j).ssrs.get(k).ssrCode != null && !journeysSsrsList.get(j).ssrs.get(k).ssrCode.isEmpty()) {
                                        if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                            for (String eligibleSsrCode : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                                if (eligibleSsrCode != null && !eligibleSsrCode.isEmpty() && journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase(eligibleSsrCode)) {
                                                    totalFlyAHeadServiceAvailableJourneys = totalFlyAHeadServiceAvailableJourneys + 1;
                                                    k = journeysSsrsList.get(j).ssrs.size();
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
        // Two or more countable journeys start on the next-flight button; otherwise Proceed is the
        // only way forward.
        if (totalFlyAHeadServiceAvailableJourneys > 1) {
            returnFlightLayout.setVisibility(View.VISIBLE);
            proceedLayout.setVisibility(View.GONE);
        } else {
            returnFlightLayout.setVisibility(View.GONE);
            proceedLayout.setVisibility(View.VISIBLE);

        }
        try {
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                    List<Journeys> selectedJourneys = new ArrayList<>();
                    if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                        selectedJourneys = bookingData.data.booking.journeys;
                    }
                    // With one modified journey, getModify_jrny_pos equal to 1 picks the second
                    // booking journey and any other value picks the first. Its key and dates are
                    // set only if it offers an eligible code; otherwise selectedJourneyKey stays
                    // null and no passengers are shown.
                    if (SingeltonClass.Instance()
                            .getModify_jrny_size() == 1) {
                        selectedJourneys = new ArrayList<>();
                        if (SingeltonClass.Instance()
                                .getModify_jrny_pos() == 1) {
                            selectedJourneys.add(bookingData.data.booking.journeys.get(1));
                        } else {
                            selectedJourneys.add(bookingData.data.booking.journeys.get(0));
                        }
                        for (int j = 0; j < journeysSsrsList.size(); j++) {
                            if (journeysSsrsList.get(j).journeyKey != null && !journeysSsrsList.get(j).journeyKey.isEmpty()
                                    && selectedJourneys.get(0).journeyKey != null && !selectedJourneys.get(0).journeyKey.isEmpty()
                                    && journeysSsrsList.get(j).journeyKey.equalsIgnoreCase(selectedJourneys.get(0).journeyKey)) {
                                for (int k = 0; k < journeysSsrsList.get(j).ssrs.size(); k++) {
                                    if (journeysSsrsList.get(j).ssrs.get(k).ssrCode != null && !journeysSsrsList.get(j).ssrs.get(k).ssrCode.isEmpty()) {
                                        if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                            for (String eligibleSsrCode : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                                if (eligibleSsrCode != null && !eligibleSsrCode.isEmpty() && journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase(eligibleSsrCode)) {
                                                    selectedJourneyDepartureDate = selectedJourneys.get(0).designator.departure;
                                                    selectedJourneyArriveDate = selectedJourneys.get(0).designator.arrival;
                                                    selectedJourneyKey = selectedJourneys.get(0).journeyKey;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Picks the first booking journey, in booking order, that offers an
                        // eligible code. isJourneyFound stops later journeys from being checked,
                        // and further matches on the same journey only rewrite the same values.
                        if (bookingData.data.booking.journeys != null && journeysSsrsList != null) {
                            boolean isJourneyFound = false;
                            for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                                if (!isJourneyFound) {
                                    for (int j = 0; j < journeysSsrsList.size(); j++) {
                                        if (bookingData.data.booking.journeys.get(i).journeyKey != null && !bookingData.data.booking.journeys.get(i).journeyKey.isEmpty()
                                                && journeysSsrsList.get(j).journeyKey != null && !journeysSsrsList.get(j).journeyKey.isEmpty()
                                                && bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(j).journeyKey)) {
                                            for (int k = 0; k < journeysSsrsList.get(j).ssrs.size(); k++) {
                                                if (journeysSsrsList.get(j).ssrs.get(k).ssrCode != null && !journeysSsrsList.get(j).ssrs.get(k).ssrCode.isEmpty()) {
                                                    if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                                        for (String eligibleSsrCode : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                                            if (eligibleSsrCode != null && !eligibleSsrCode.isEmpty() && journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase(eligibleSsrCode)) {
                                                                selectedJourneyDepartureDate = bookingData.data.booking.journeys.get(i).designator.departure;
                                                                selectedJourneyArriveDate = bookingData.data.booking.journeys.get(i).designator.arrival;
                                                                selectedJourneyKey = bookingData.data.booking.journeys.get(i).journeyKey;
                                                                isJourneyFound = true;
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
            } else {
                // The same first-eligible-journey choice as above, used outside the modify flow.
                if (bookingData.data.booking.journeys != null && journeysSsrsList != null) {
                    boolean isJourneyFound = false;
                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                        if (!isJourneyFound) {
                            for (int j = 0; j < journeysSsrsList.size(); j++) {
                                if (bookingData.data.booking.journeys.get(i).journeyKey != null && !bookingData.data.booking.journeys.get(i).journeyKey.isEmpty()
                                        && journeysSsrsList.get(j).journeyKey != null && !journeysSsrsList.get(j).journeyKey.isEmpty()
                                        && bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(j).journeyKey)) {
                                    for (int k = 0; k < journeysSsrsList.get(j).ssrs.size(); k++) {
                                        if (journeysSsrsList.get(j).ssrs.get(k).ssrCode != null && !journeysSsrsList.get(j).ssrs.get(k).ssrCode.isEmpty()) {
                                            if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                                for (String eligibleSsrCode : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                                    if (eligibleSsrCode != null && !eligibleSsrCode.isEmpty() && journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase(eligibleSsrCode)) {
                                                        selectedJourneyDepartureDate = bookingData.data.booking.journeys.get(i).designator.departure;
                                                        selectedJourneyArriveDate = bookingData.data.booking.journeys.get(i).designator.arrival;
                                                        selectedJourneyKey = bookingData.data.booking.journeys.get(i).journeyKey;
                                                        isJourneyFound = true;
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
            if (journeysSsrsList != null && journeysSsrsList.size() > 0) {
                if (selectedJourneyKey != null && !selectedJourneyKey.isEmpty()) {
                    // A null journeyKey on an entry throws here and the catch skips the display,
                    // leaving the passenger section empty. The checkbox listener is registered
                    // further down, so any setChecked inside isCheckBoxChecked here does not run
                    // it.
                    for (int i = 0; i < journeysSsrsList.size(); i++) {
                        if (journeysSsrsList.get(i).journeyKey.equalsIgnoreCase(selectedJourneyKey)) {
                            if (journeysSsrsList.get(i).ssrs != null) {
                                for (int k = 0; k < journeysSsrsList.get(i).ssrs.size(); k++) {
                                    if (journeysSsrsList.get(i).ssrs.get(k).ssrCode != null && !journeysSsrsList.get(i).ssrs.get(k).ssrCode.isEmpty()) {
                                        if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                            for (String eligibleSsrCode : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                                if (eligibleSsrCode != null && !eligibleSsrCode.isEmpty() && journeysSsrsList.get(i).ssrs.get(k).ssrCode.equalsIgnoreCase(eligibleSsrCode)) {
                                                    // The selected journey is displayed once. Setting k
                                                    // to the size also ends the SSR loop, so a second
                                                    // eligible SSR on the same journey does not call
                                                    // deserializeandDisplayData again.
                                                    deserializeandDisplayData(journeysSsrsList.get(i).ssrs, i, selectedJourneyArriveDate);
                                                    // Must follow deserializeandDisplayData, because it
                                                    // reads the passengersList rows that call just
                                                    // built.
                                                    isCheckBoxChecked();
                                                    k = journeysSsrsList.get(i).ssrs.size();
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


        // Underlines the terms text with the paint flag so that it reads as a link.
        termsAndConditionsHyperLink.setPaintFlags(termsAndConditionsHyperLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Runs only when the settings response has loaded and at least one locale is known. Either
        // locale being ar selects the Arabic fields, unlike the next-flight label where
        // languagelocale wins. Example: languagelocale en with devicelocale ar gives Arabic texts
        // here but the English label. Each text is replaced only when non-empty, so the layout
        // text remains otherwise.
        if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null) {
            if (Utils.languagelocale != null || Utils.devicelocale != null) {
                if ("ar".equals(Utils.languagelocale) || "ar".equals(Utils.devicelocale)) {
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr.isEmpty()) {
                        flyAHead_service_text.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr);
                        // The dialog title comes only from here; without a title in the settings,
                        // flyAHeadTextName is null when the terms dialog opens.
                        flyAHeadTextName = Utils.flyAHeadSettingDetailsResponseData.response.data.titleAr;

                    }
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.titleDescriptionAr != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.titleDescriptionAr.isEmpty()) {
                        titleDescription_notice.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.titleDescriptionAr);

                    }

                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.descriptionAr != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.descriptionAr.isEmpty()) {
                        description_notice.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.descriptionAr);

                    }

                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.descriptionDataAr != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.descriptionDataAr.isEmpty()) {
                        descriptionData_notice.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.descriptionDataAr);

                    }
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHyperLinkAr != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHyperLinkAr.isEmpty()) {
                        termsAndConditionsHyperLink.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHyperLinkAr);
                    }
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.addingFlyaheadTextAr != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.addingFlyaheadTextAr.isEmpty()) {
                        AddingFlyAHeadCheckBox.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.addingFlyaheadTextAr);

                    }
                } else {
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn.isEmpty()) {
                        flyAHead_service_text.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn);
                        flyAHeadTextName = Utils.flyAHeadSettingDetailsResponseData.response.data.titleEn;

                    }
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.titleDescriptionEn != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.titleDescriptionEn.isEmpty()) {
                        titleDescription_notice.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.titleDescriptionEn);

                    }

                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.descriptionEn != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.descriptionEn.isEmpty()) {
                        description_notice.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.descriptionEn);

                    }

                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.descriptionDataEn != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.descriptionDataEn.isEmpty()) {
                        descriptionData_notice.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.descriptionDataEn);

                    }
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHyperLinkEn != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHyperLinkEn.isEmpty()) {
                        termsAndConditionsHyperLink.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.termsAndConditionsHyperLinkEn);
                    }
                    if (Utils.flyAHeadSettingDetailsResponseData.response.data.addingFlyaheadTextEn != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.addingFlyaheadTextEn.isEmpty()) {
                        AddingFlyAHeadCheckBox.setText(Utils.flyAHeadSettingDetailsResponseData.response.data.addingFlyaheadTextEn);
                    }
                }
            }
        }
        termsAndConditionsHyperLink.setOnClickListener(v -> {
            Utils.importantInstructionsOfSsrServices(this, flyAHeadTextName, this);
        });
        // When checked, the total covers every row in passengersList, not only passengers who
        // already hold the service. Example: three rows priced 5.000 each give 15.0, shown as the
        // currency then Utils.showPrice of that value. Unchecking zeroes the amount and hides it.
        // isCheckBoxChecked's later setChecked calls also run this listener.
        AddingFlyAHeadCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            try {
                if (isChecked) {
                    isAddFlyAHeadJourneyTripChecked = true;
                    gettingTotalBlueStripAmount(passengersList);
                    if (selectedJourenyTotalBlueStripAmount > 0.00) {
                        String currency = Utils.currency;
                        String flyAHeadChargeAmount = currency+" "+Utils.showPrice(String.valueOf(selectedJourenyTotalBlueStripAmount));
                        journeyWiseBlueStripAmount.setVisibility(View.VISIBLE);
                        journeyWiseBlueStripAmount.setText(flyAHeadChargeAmount);
                    } else {
                        journeyWiseBlueStripAmount.setVisibility(View.GONE);
                    }
                } else {
                    selectedJourenyTotalBlueStripAmount = 0.00;
                    isAddFlyAHeadJourneyTripChecked = false;
                    journeyWiseBlueStripAmount.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Leaves without any server call but still returns RESULT_OK with the pos extra, the same
        // result as a completed Done.
        cancelBtn.setOnClickListener(v -> {
            try {
                Intent intent = getIntent();
                intent.putExtra("key", FlyAHeadServicesActivity.this.getIntent().getIntExtra("pos", -1));
                setResult(RESULT_OK, intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        doneBtn.setOnClickListener(v -> {
            try {
                // Set before any call, so the listener closes the screen after the server replies
                // even if the next-flight button was used earlier.
                isDoneButtonClicked = true;
                // Fresh lists on each click, so keys from an earlier click are never resent.
                ssrkeylist = new ArrayList<>();
                deleteKeys = new ArrayList<>();
                if (avlblSsrs != null && !avlblSsrs.isEmpty()) {
                    if (passengersList != null && !passengersList.isEmpty()) {
                        for (int i = 0; i < passengersList.size(); i++) {
                            // Passengers flagged as booked in the booking flow are skipped, so
                            // nothing is deleted or sold for them.
                            if (!passengersList.get(i).isPassengerWiseFlyAHeadServicesIsBookingFlowExisting()) {
                                // Despite its name, this records whether the passenger holds any
                                // matching eligible SSR on any journey, which decides the fallback
                                // sell below.
                                boolean isPriorityBoardingExistingForJourney = false;
                                for (Journeys.Ssrs ssrs : avlblSsrs) {
                                    if (ssrs.ssrCode != null && !ssrs.ssrCode.isEmpty()) {
                                        if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                            for (String eligibleSsrCode : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                                // A match needs this passenger's ssrCode, the
                                                // existing SSR's code and one eligible code to
                                                // agree. A null ssrCode on this passenger gives
                                                // no match.
                                                if (eligibleSsrCode != null && !eligibleSsrCode.isEmpty() && eligibleSsrCode.equalsIgnoreCase(passengersList.get(i).ssrCode) && ssrs.ssrCode.equalsIgnoreCase(eligibleSsrCode)) {
                                                    String passengerId = passengersList.get(i).passengerKey;
                                                    if (passengerId.equalsIgnoreCase(ssrs.passengerKey)) {
                                                        // Compared with equals, so case must match here,
                                                        // unlike the ignore-case journey checks elsewhere.
                                                        // On the selected journey an existing SSR is deleted
                                                        // only when the box is unchecked; when checked it is
                                                        // already held, so nothing is sold.
                                                        if (ssrs.journeyKey.equals(selectedJourneyKey)) {
                                                            if (!isAddFlyAHeadJourneyTripChecked) {
                                                                deleteKeys.add(ssrs.ssrKey);
                                                            }
                                                        } else {
                                                            // A match on another journey sells the selected
                                                            // journey's key, but only for the first match, only
                                                            // when the passenger holds nothing here, and only
                                                            // when the box is checked.
                                                            if (!isPriorityBoardingExistingForJourney) {
                                                                if (!passengersList.get(i).isPassengerWiseFlyHeadServicesExisting()) {
                                                                    if (isAddFlyAHeadJourneyTripChecked) {
                                                                        if (passengersList.get(i).getsSrkey() != null && !passengersList.get(i).getsSrkey().isEmpty()) {
                                                                            ssrkeylist.add(passengersList.get(i).getsSrkey());
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        isPriorityBoardingExistingForJourney = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // A passenger with no eligible SSR anywhere gets the sell key when
                                // the box is checked. Example: P1 holds nothing and has sell key
                                // K1, so ssrkeylist becomes K1.
                                if (!isPriorityBoardingExistingForJourney) {
                                    if (isAddFlyAHeadJourneyTripChecked) {
                                        if (passengersList.get(i).getsSrkey() != null && !passengersList.get(i).getsSrkey().isEmpty()) {
                                            ssrkeylist.add(passengersList.get(i).getsSrkey());
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // With no existing SSRs on the booking, a checked box queues every row's sell
                    // key and an unchecked one queues nothing.
                    if (isAddFlyAHeadJourneyTripChecked) {
                        if (passengersList != null && !passengersList.isEmpty()) {
                            for (int i = 0; i < passengersList.size(); i++) {
                                if (passengersList.get(i).getsSrkey() != null && !passengersList.get(i).getsSrkey().isEmpty()) {
                                    ssrkeylist.add(passengersList.get(i).getsSrkey());
                                }
                            }
                        }
                    }
                }

                // Deletes are only collected with the box unchecked and sells only with it
                // checked, so one click fills at most one list. Deletes run first, and a sell
                // after them is chained from the listener.
                if (deleteKeys.size() > 0) {
                    if (NetworkUtils.checkInternetConnection(FlyAHeadServicesActivity.this)) {
                        callDeleteApi(deleteKeys);
                    } else {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (ssrkeylist.size() > 0) {
                        if (NetworkUtils.checkInternetConnection(FlyAHeadServicesActivity.this)) {
                            callsellapi(ssrkeylist);
                        } else {
                            Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Nothing to change, so the screen closes directly with the same result as
                        // a completed call.
                        Intent intent = getIntent();
                        intent.putExtra("key", FlyAHeadServicesActivity.this.getIntent().getIntExtra("pos", -1));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        proceedLayout.setOnClickListener(v -> {
            try {
                // Cleared so that a successful call closes the screen. isDoneButtonClicked is not
                // touched here.
                isReturnFlightLayoutClicked = false;
                ssrkeylist = new ArrayList<>();
                deleteKeys = new ArrayList<>();
                if (avlblSsrs != null && !avlblSsrs.isEmpty()) {
                    if (passengersList != null && !passengersList.isEmpty()) {
                        for (int i = 0; i < passengersList.size(); i++) {
                            if (!passengersList.get(i).isPassengerWiseFlyAHeadServicesIsBookingFlowExisting()) {
                                boolean isPriorityBoardingExistingForJourney = false;
                                for (Journeys.Ssrs ssrs : avlblSsrs) {
                                    if (ssrs.ssrCode != null && !ssrs.ssrCode.isEmpty()) {
                                        if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                            for (String eligibleSsrCode : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                                // Here the passenger's ssrCode is dereferenced
                                                // directly. A null ssrCode throws, and the outer
                                                // catch ends the click with no request and no close.
                                                if (eligibleSsrCode != null && !eligibleSsrCode.isEmpty() && passengersList.get(i).ssrCode.equalsIgnoreCase(eligibleSsrCode) && ssrs.ssrCode.equalsIgnoreCase(eligibleSsrCode)) {
                                                    String passengerId = passengersList.get(i).passengerKey;
                                                    if (passengerId.equalsIgnoreCase(ssrs.passengerKey)) {
                                                        if (ssrs.journeyKey.equals(selectedJourneyKey)) {
                                                            // Same rule as Done: an existing SSR on the selected
                                                            // journey is deleted only when the box is unchecked.
                                                            if (!isAddFlyAHeadJourneyTripChecked) {
                                                                deleteKeys.add(ssrs.ssrKey);
                                                            }
                                                        } else {
                                                            if (!isPriorityBoardingExistingForJourney) {
                                                                if (!passengersList.get(i).isPassengerWiseFlyHeadServicesExisting()) {
                                                                    if (isAddFlyAHeadJourneyTripChecked) {
                                                                        if (passengersList.get(i).getsSrkey() != null && !passengersList.get(i).getsSrkey().isEmpty()) {
                                                                            ssrkeylist.add(passengersList.get(i).getsSrkey());
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        isPriorityBoardingExistingForJourney = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Same fallback as Done: a passenger with no eligible SSR anywhere
                                // is sold the key when checked.
                                if (!isPriorityBoardingExistingForJourney) {
                                    if (isAddFlyAHeadJourneyTripChecked) {
                                        if (passengersList.get(i).getsSrkey() != null && !passengersList.get(i).getsSrkey().isEmpty()) {
                                            ssrkeylist.add(passengersList.get(i).getsSrkey());
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (isAddFlyAHeadJourneyTripChecked) {
                        if (passengersList != null && !passengersList.isEmpty()) {
                            for (int i = 0; i < passengersList.size(); i++) {
                                if (passengersList.get(i).getsSrkey() != null && !passengersList.get(i).getsSrkey().isEmpty()) {
                                    ssrkeylist.add(passengersList.get(i).getsSrkey());
                                }
                            }
                        }
                    }
                }

                // Deletes take priority, and a queued sell would only follow through the listener
                // once a delete succeeds.
                if (deleteKeys.size() > 0) {
                    if (NetworkUtils.checkInternetConnection(FlyAHeadServicesActivity.this)) {
                        callDeleteApi(deleteKeys);
                    } else {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (ssrkeylist.size() > 0) {
                        if (NetworkUtils.checkInternetConnection(FlyAHeadServicesActivity.this)) {
                            callsellapi(ssrkeylist);
                        } else {
                            Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Intent intent = getIntent();
                        intent.putExtra("key", FlyAHeadServicesActivity.this.getIntent().getIntExtra("pos", -1));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        returnFlightLayout.setOnClickListener(v -> {
            try {
                // Marks the next-flight path so a successful sell or delete leaves the screen open
                // for the second journey.
                isReturnFlightLayoutClicked = true;
                ssrkeylist = new ArrayList<>();
                deleteKeys = new ArrayList<>();
                if (avlblSsrs != null && !avlblSsrs.isEmpty()) {
                    if (passengersList != null && !passengersList.isEmpty()) {
                        for (int i = 0; i < passengersList.size(); i++) {
                            if (!passengersList.get(i).isPassengerWiseFlyAHeadServicesIsBookingFlowExisting()) {
                                boolean isPriorityBoardingExistingForJourney = false;
                                for (Journeys.Ssrs ssrs : avlblSsrs) {
                                    if (ssrs.ssrCode != null && !ssrs.ssrCode.isEmpty()) {
                                        if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                            for (String eligibleSsrCode : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                                // As in Proceed, a null ssrCode on a passenger
                                                // throws and the catch ends the whole click, so
                                                // callReturnFlight is not reached either.
                                                if (eligibleSsrCode != null && !eligibleSsrCode.isEmpty() && passengersList.get(i).ssrCode.equalsIgnoreCase(eligibleSsrCode) && ssrs.ssrCode.equalsIgnoreCase(eligibleSsrCode)) {
                                                    String passengerId = passengersList.get(i).passengerKey;
                                                    if (passengerId.equalsIgnoreCase(ssrs.passengerKey)) {
                                                        if (ssrs.journeyKey.equals(selectedJourneyKey)) {
                                                            if (!isAddFlyAHeadJourneyTripChecked) {
                                                                deleteKeys.add(ssrs.ssrKey);
                                                            }
                                                        } else {
                                                            if (!isPriorityBoardingExistingForJourney) {
                                                                if (!passengersList.get(i).isPassengerWiseFlyHeadServicesExisting()) {
                                                                    if (isAddFlyAHeadJourneyTripChecked) {
                                                                        if (passengersList.get(i).getsSrkey() != null && !passengersList.get(i).getsSrkey().isEmpty()) {
                                                                            ssrkeylist.add(passengersList.get(i).getsSrkey());
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        isPriorityBoardingExistingForJourney = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                if (!isPriorityBoardingExistingForJourney) {
                                    if (isAddFlyAHeadJourneyTripChecked) {
                                        if (passengersList.get(i).getsSrkey() != null && !passengersList.get(i).getsSrkey().isEmpty()) {
                                            ssrkeylist.add(passengersList.get(i).getsSrkey());
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (isAddFlyAHeadJourneyTripChecked) {
                        if (passengersList != null && !passengersList.isEmpty()) {
                            for (int i = 0; i < passengersList.size(); i++) {
                                if (passengersList.get(i).getsSrkey() != null && !passengersList.get(i).getsSrkey().isEmpty()) {
                                    ssrkeylist.add(passengersList.get(i).getsSrkey());
                                }
                            }
                        }
                    }
                }

                // Unlike Done and Proceed, there is no close branch here when nothing needs
                // changing; the screen always moves on.
                if (deleteKeys.size() > 0) {
                    if (NetworkUtils.checkInternetConnection(FlyAHeadServicesActivity.this)) {
                        callDeleteApi(deleteKeys);
                    } else {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (ssrkeylist.size() > 0) {
                        if (NetworkUtils.checkInternetConnection(FlyAHeadServicesActivity.this)) {
                            callsellapi(ssrkeylist);
                        } else {
                            Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Runs in the same click straight after the delete or sell call is made, not from
                // the listener. When offline with keys queued, the same toast can appear twice.
                if (NetworkUtils.checkInternetConnection(FlyAHeadServicesActivity.this)) {
                    callReturnFlight();
                } else {
                    Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        applyFonts();
        // Toggles the segment panel that connectedflightsdata fills, rotating the arrow to 180
        // degrees when open and back to 0 when closed, and records each toggle through ctaClick.
        flight_header.setOnClickListener(view -> {
            try {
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
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


        // Runs last. It recomputes the tripType field from the booking journeys, overwriting the
        // intent value, though only for the views it builds.
        connectedflightsdata();
    }

    /**
     * Applies the shared typefaces held in AppController; a failure is caught so the texts keep
     * their layout fonts.
     */
    private void applyFonts() {
        try {
            flyAHead_service_text.setTypeface(AppController.mediumFont);
            titleDescription_notice.setTypeface(AppController.regularFont);
            description_notice.setTypeface(AppController.regularFont);
            descriptionData_notice.setTypeface(AppController.mediumFont);
            termsAndConditionsHyperLink.setTypeface(AppController.regularFont);
            AddingFlyAHeadCheckBox.setTypeface(AppController.regularFont);
            return_flight.setTypeface(AppController.mediumFont);
            proceed_txtvw.setTypeface(AppController.mediumFont);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds passengersList for the journey at position in journeysSsrsList from its eligible
     * SSRs, then fills names from passengersnameslist. It appends to the shared lists, so a second
     * journey needs them reset first. The arrival argument is not read in the body.
     */
    private void deserializeandDisplayData(List<SsrAvailabilityv2.Meals> ssrs, int position, String selectedJourneyArriveDateTime) {
        try {
            // The blue strip always shows the first booking journey's route, while the two station
            // fields below follow the displayed journey.
            blueStripFromStnCode.setText(bookingData.data.booking.journeys.get(0).designator.origin);
            blueStripToStnCode.setText(bookingData.data.booking.journeys.get(0).designator.destination);

            fromStation.setText(journeysSsrsList.get(position).journeyDetails.origin);
            toStation.setText(journeysSsrsList.get(position).journeyDetails.destination);

            // Keeps SSRs whose code is in the eligible list. break adds each SSR once even if its
            // code appears twice in that list.
            for (SsrAvailabilityv2.Meals meals : ssrs) {
                if (meals.ssrCode != null && !meals.ssrCode.isEmpty()) {
                    if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                        for (String flyaheadEligibleSSRCode : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                            if (flyaheadEligibleSSRCode != null && !flyaheadEligibleSSRCode.isEmpty() && meals.ssrCode.equalsIgnoreCase(flyaheadEligibleSSRCode)) {
                                filtereeSssrsList.add(meals);
                                break;
                            }
                        }
                    }
                }
            }
            // Collects each passenger key once, and only for keys that match a booking passenger
            // who has a passengerTypeCode.
            if (filtereeSssrsList != null && filtereeSssrsList.size() > 0) {
                for (SsrAvailabilityv2.Meals meals : filtereeSssrsList) {
                    for (SsrAvailabilityv2.PassengersAvailability passengerAvailability : meals.passengersAvailability) {
                        if (passengerAvailability.key != null && !passengerAvailability.key.isEmpty()) {
                            for (Booking.Passenger passenger : passengersnameslist) {
                                if (passenger.key != null && !passenger.key.isEmpty() && passenger.value != null && passenger.value.passengerTypeCode != null && !passenger.value.passengerTypeCode.isEmpty()) {
                                    if (passenger.key.equalsIgnoreCase(passengerAvailability.key)) {
                                        if (!uniqueKeysList.contains(passengerAvailability.key)) {
                                            uniqueKeysList.add(passengerAvailability.key);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Builds one row per collected key. A key with no qualifying SSR on this journey still
            // gets a row, with a null sell key, quantity 0 and an empty price; the buttons and
            // totals skip those.
            for (String uniquekey : uniqueKeysList) {

                int max_qty = 0;
                String key = null;
                String price = "";
                String ssrcode = "";
                PassangerDetailModel passengerDetail = new PassangerDetailModel();
                for (SsrAvailabilityv2.Meals meals : filtereeSssrsList) {
                    for (SsrAvailabilityv2.PassengersAvailability passengerAvailability : meals.passengersAvailability) {
                        // The last qualifying SSR wins, so it needs limitPerPassenger above 0 and
                        // a price of 0 or more. Example: P1 offered code X at 4 and then code Y at
                        // 6 gets Y's key, code and formatted price 6.
                        if (uniquekey.equals(passengerAvailability.key)) {
                            for (Booking.Passenger passenger : passengersnameslist) {
                                if (passenger.key.equalsIgnoreCase(uniquekey)) {
                                    if (meals.limitPerPassenger > 0) {
                                        if (passengerAvailability.value.price >= 0) {
                                            max_qty = meals.available;
                                            key = passengerAvailability.value.ssrKey;
                                            price = (Utils.showPrice(String.valueOf(passengerAvailability.value.price)));
                                            ssrcode = meals.ssrCode;
                                            passengerDetail.ssrCode = ssrcode;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Names start blank and are filled from the booking passengers in the loop below.
                passengerDetail.setTitle("");
                passengerDetail.setFname("");
                passengerDetail.setLname("");
                passengerDetail.setsSrkey(key);
                passengerDetail.setAvilability(max_qty);
                // Stored as the string from Utils.showPrice; the totals parse it back with a US
                // NumberFormat.
                passengerDetail.setSelectedPassengerWiseHayaKomAmount(price);
                passengerDetail.passengerKey = uniquekey;
                // Route and journey key come from the displayed entry, so every row refers to the
                // same journey.
                passengerDetail.origin = journeysSsrsList.get(position).journeyDetails.origin;
                passengerDetail.destination = journeysSsrsList.get(position).journeyDetails.destination;
                passengerDetail.setHayakom_available_getting_service_name("");
                passengerDetail.setSelectedJourneyKey(journeysSsrsList.get(position).journeyKey);
                passengersList.add(passengerDetail);
            }
            // Uses the first booking passenger with the same key; a null name leaves that row's
            // title and names blank.
            for (int i = 0; i < passengersList.size(); i++) {
                for (Booking.Passenger passenger : passengersnameslist) {
                    if (passenger.key.equalsIgnoreCase(passengersList.get(i).passengerKey)) {
                        if (passenger.value.name != null) {
                            passengersList.get(i).setTitle(passenger.value.name.title);
                            passengersList.get(i).setFname(passenger.value.name.first);
                            passengersList.get(i).setLname(passenger.value.name.last);
                        }
                        break;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Moves the screen to the entry at index 1 of journeysSsrsList, rebuilds its rows and checkbox
     * state, and switches to Proceed. With fewer than two entries the get throws, and the catch
     * leaves the layouts as they were.
     */
    private void callReturnFlight() {
        try {
            if (totalFlyAHeadServiceAvailableJourneys > 1) {
                List<SsrAvailabilityv2.Meals> ssrs = journeysSsrsList.get(1).ssrs;
                selectedJourneyKey = journeysSsrsList.get(1).journeyKey;
                // Cleared here; isCheckBoxChecked sets it again if any passenger already holds the
                // service on the new journey.
                isAddFlyAHeadJourneyTripChecked = false;
                if (bookingData.data.booking.journeys != null) {
                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
                        // Setting i to the size ends the search at the first journey whose key
                        // matches, ignoring case.
                        if (bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(selectedJourneyKey)) {
                            selectedJourneyArriveDate = bookingData.data.booking.journeys.get(i).designator.arrival;
                            i = bookingData.data.booking.journeys.size();
                        }
                    }
                }
                // An entry with no SSRs leaves the next-flight button visible and the earlier rows
                // in place.
                if (ssrs != null && ssrs.size() > 0) {
                    // New lists so the previous journey's rows and SSRs are not carried over;
                    // uniqueKeysList is not reset.
                    passengersList = new ArrayList<>();
                    filtereeSssrsList = new ArrayList<>();
                    deserializeandDisplayData(ssrs, 1, selectedJourneyArriveDate);
                    isCheckBoxChecked();
                    returnFlightLayout.setVisibility(View.GONE);
                    proceedLayout.setVisibility(View.VISIBLE);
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
     * Recomputes which rows already hold an eligible SSR on the selected journey and which were
     * booked in the booking flow. It then sets the checkbox and enables it, or checks and locks
     * it, and recalculates the amount for current holders.
     */
    private void isCheckBoxChecked() {
        try {
            // Resets to unchecked and enabled first. Once the listener is registered, this
            // setChecked(false) on a checked box also zeroes the amount and the flag.
            AddingFlyAHeadCheckBox.setChecked(false);
            AddingFlyAHeadCheckBox.setEnabled(true);
            AddingFlyAHeadCheckBox.setClickable(true);
            if (passengersList != null && !passengersList.isEmpty()) {
                for (int i = 0; i < passengersList.size(); i++) {

                    if (avlblSsrs != null) {
                        for (int j = 0; j < avlblSsrs.size(); j++) {
                            if (avlblSsrs.get(j).ssrCode != null && !avlblSsrs.get(j).ssrCode.isEmpty()) {
                                if (Utils.flyAHeadSettingDetailsResponseData != null && Utils.flyAHeadSettingDetailsResponseData.response != null && Utils.flyAHeadSettingDetailsResponseData.response.data != null && Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes != null && !Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes.isEmpty()) {
                                    for (String eligibleSsrCode : Utils.flyAHeadSettingDetailsResponseData.response.data.flyaheadEligibleSSRCodes) {
                                        if (eligibleSsrCode != null && !eligibleSsrCode.isEmpty() && avlblSsrs.get(j).ssrCode.equalsIgnoreCase(eligibleSsrCode)) {
                                            // A row counts as existing when an avlblSsrs entry has
                                            // an eligible code, the selected journey key and the
                                            // row's passenger key, all compared ignoring case.
                                            if (avlblSsrs.get(j).journeyKey != null && !avlblSsrs.get(j).journeyKey.isEmpty() && selectedJourneyKey != null && !selectedJourneyKey.isEmpty() && avlblSsrs.get(j).journeyKey.equalsIgnoreCase(selectedJourneyKey)) {
                                                if (avlblSsrs.get(j).passengerKey != null && !avlblSsrs.get(j).passengerKey.isEmpty() && passengersList.get(i).passengerKey != null && !passengersList.get(i).passengerKey.isEmpty()) {
                                                    if (avlblSsrs.get(j).passengerKey.equalsIgnoreCase(passengersList.get(i).passengerKey)) {
                                                        passengersList.get(i).setPassengerWiseFlyHeadServicesExisting(true);
                                                        // In the modify flow an existing SSR also counts as
                                                        // booked in the booking flow when
                                                        // Utils.bookingFlowSelectedavlblSsrs has an entry
                                                        // with the same origin, destination, code and
                                                        // passenger.
                                                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                            if (Utils.bookingFlowSelectedavlblSsrs != null && !Utils.bookingFlowSelectedavlblSsrs.isEmpty()) {
                                                                for (int k = 0; k < Utils.bookingFlowSelectedavlblSsrs.size(); k++) {
                                                                    if (Utils.bookingFlowSelectedavlblSsrs.get(k).passengerKey != null && avlblSsrs.get(j).origin != null && avlblSsrs.get(j).destination != null
                                                                            && Utils.bookingFlowSelectedavlblSsrs.get(k).origin != null && !Utils.bookingFlowSelectedavlblSsrs.get(k).origin.isEmpty() && Utils.bookingFlowSelectedavlblSsrs.get(k).destination != null && !Utils.bookingFlowSelectedavlblSsrs.get(k).destination.isEmpty()
                                                                            && avlblSsrs.get(j).origin.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(k).origin) && avlblSsrs.get(j).destination.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(k).destination)) {
                                                                        if (Utils.bookingFlowSelectedavlblSsrs.get(k).ssrCode.equalsIgnoreCase(avlblSsrs.get(j).ssrCode) &&
                                                                                Utils.bookingFlowSelectedavlblSsrs.get(k).passengerKey.equalsIgnoreCase(avlblSsrs.get(j).passengerKey)) {
                                                                            passengersList.get(i).setPassengerWiseFlyAHeadServicesIsBookingFlowExisting(true);
                                                                            k = Utils.bookingFlowSelectedavlblSsrs.size();
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            if (fromManage || fromCheckIn) {
                                                                // previousScreen cannot equal both names at once, so
                                                                // this test always passes and the check runs
                                                                // whenever fromManage or fromCheckIn is set.
                                                                if (!("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && "ModifyFlightReturn".equalsIgnoreCase(previousScreen))) {
                                                                    if (Utils.bookingFlowSelectedavlblSsrs != null && !Utils.bookingFlowSelectedavlblSsrs.isEmpty()) {
                                                                        for (int k = 0; k < Utils.bookingFlowSelectedavlblSsrs.size(); k++) {
                                                                            if (Utils.bookingFlowSelectedavlblSsrs.get(k).passengerKey != null && avlblSsrs.get(j).origin != null && avlblSsrs.get(j).destination != null
                                                                                    && Utils.bookingFlowSelectedavlblSsrs.get(k).origin != null && !Utils.bookingFlowSelectedavlblSsrs.get(k).origin.isEmpty() && Utils.bookingFlowSelectedavlblSsrs.get(k).destination != null && !Utils.bookingFlowSelectedavlblSsrs.get(k).destination.isEmpty()
                                                                                    && avlblSsrs.get(j).origin.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(k).origin) && avlblSsrs.get(j).destination.equalsIgnoreCase(Utils.bookingFlowSelectedavlblSsrs.get(k).destination)) {
                                                                                if (Utils.bookingFlowSelectedavlblSsrs.get(k).ssrCode.equalsIgnoreCase(avlblSsrs.get(j).ssrCode) &&
                                                                                        Utils.bookingFlowSelectedavlblSsrs.get(k).passengerKey.equalsIgnoreCase(avlblSsrs.get(j).passengerKey)) {
                                                                                    passengersList.get(i).setPassengerWiseFlyAHeadServicesIsBookingFlowExisting(true);
                                                                                    k = Utils.bookingFlowSelectedavlblSsrs.size();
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


                // The first existing row decides. Example: if P1 is existing only here and P2 was
                // booked in the booking flow, the box is checked and left enabled because P1 comes
                // first; in the reverse order it is checked and locked.
                for (int i = 0; i < passengersList.size(); i++) {
                    if (passengersList.get(i).isPassengerWiseFlyHeadServicesExisting()) {
                        if (!passengersList.get(i).isPassengerWiseFlyAHeadServicesIsBookingFlowExisting()) {
                            isAddFlyAHeadJourneyTripChecked = true;
                            // After registration this setChecked(true) runs the listener, which
                            // totals all rows; the sum below then replaces that with the holders
                            // only.
                            AddingFlyAHeadCheckBox.setChecked(true);
                            break;
                        } else {
                            // Already booked in the booking flow, so it cannot be unchecked
                            isAddFlyAHeadJourneyTripChecked = true;
                            AddingFlyAHeadCheckBox.setChecked(true);
                            AddingFlyAHeadCheckBox.setEnabled(false);
                            AddingFlyAHeadCheckBox.setClickable(false);
                            break;
                        }
                    }

                }

                // The total covers only rows already holding the service, and both branches add
                // the same way. This whole block is skipped when passengersList is empty, which
                // leaves the previous amount in place.
                selectedJourenyTotalBlueStripAmount = 0.00;

                for (int i = 0; i < passengersList.size(); i++) {
                    if (passengersList.get(i).isPassengerWiseFlyHeadServicesExisting()) {
                        if (!passengersList.get(i).isPassengerWiseFlyAHeadServicesIsBookingFlowExisting()) {
                            if (passengersList.get(i).getSelectedPassengerWiseHayaKomAmount() != null && !passengersList.get(i).getSelectedPassengerWiseHayaKomAmount().isEmpty()) {
                                try {
                                    // The US number format reads a comma as grouping and a dot as
                                    // the decimal point, so 1,250.500 parses to 1250.5. A string
                                    // that cannot be parsed is skipped.
                                    double selectedPassengerBasePrice = NumberFormat.getNumberInstance(Locale.US).parse(passengersList.get(i).getSelectedPassengerWiseHayaKomAmount()).doubleValue();
                                    selectedJourenyTotalBlueStripAmount = selectedJourenyTotalBlueStripAmount + selectedPassengerBasePrice;
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        } else {
                            if (passengersList.get(i).getSelectedPassengerWiseHayaKomAmount() != null && !passengersList.get(i).getSelectedPassengerWiseHayaKomAmount().isEmpty()) {
                                try {
                                    double selectedPassengerBasePrice = NumberFormat.getNumberInstance(Locale.US).parse(passengersList.get(i).getSelectedPassengerWiseHayaKomAmount()).doubleValue();
                                    selectedJourenyTotalBlueStripAmount = selectedJourenyTotalBlueStripAmount + selectedPassengerBasePrice;
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                }


            }
            // Shows the currency and the formatted amount only when it is above zero.
            if (selectedJourenyTotalBlueStripAmount > 0.00) {
                String currency = Utils.currency;
                String flyAHeadChargeAmount = currency+" "+Utils.showPrice(String.valueOf(selectedJourenyTotalBlueStripAmount));
                journeyWiseBlueStripAmount.setVisibility(View.VISIBLE);
                journeyWiseBlueStripAmount.setText(flyAHeadChargeAmount);
            } else {
                journeyWiseBlueStripAmount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sells each passenger key once for the displayed journey. The listener handles the reply and
     * closes the screen, depending on which button started the call.
     */
    private void callsellapi(final List<String> keysList) {
        try {
            // Removes duplicates but keeps the first-seen order. Example: keys A, B, A give two
            // requests, for A then B.
            List<String> updatedKeysList = new ArrayList<>(new LinkedHashSet<>(keysList));
            String url = CONSTATNTS.SELL_SSRS;
            JSONObject requestJson1 = new JSONObject();
            JSONArray requestArray = new JSONArray();
            for (int i = 0; i < updatedKeysList.size(); i++) {
                JSONObject object1 = new JSONObject();
                try {
                    object1.put("ssRkey", updatedKeysList.get(i));
                    // Each request sells one unit with an empty note and forceWaveOnSell false,
                    // priced in Utils.currency.
                    object1.put("count", 1);
                    object1.put("note", "");
                    object1.put("forceWaveOnSell", false);
                    object1.put("currencyCode", Utils.currency);
                    requestArray.put(object1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            try {
                requestJson1.put("requests", requestArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The dialog shown here is closed in both callbacks of the listener.
            displayDialog(FlyAHeadServicesActivity.this);
            // The tag FlyAHeadServicesSellSSrApi is what the listener matches to treat the reply
            // as a sell.
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, requestJson1, "POST",
                    FlyAHeadServicesActivity.this, listener, "FlyAHeadServicesActivity", "FlyAHeadServicesSellSSrApi");
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Sends every queued key in one body under ssrkey with the method string Delete. No dialog is
     * opened here, although the listener still calls dismissDialog.
     */
    private void callDeleteApi(final List<String> deleteKeys) {
        try {
            // Duplicate keys are dropped in first-seen order before the body is built.
            List<String> updatedDeleteKeys = new ArrayList<>(new LinkedHashSet<>(deleteKeys));
            String url = CONSTATNTS.DELETE_SSR;
            JSONObject requestJson1 = new JSONObject();
            try {
                requestJson1.put("ssrkey", new JSONArray(updatedDeleteKeys));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, requestJson1, "Delete",
                    FlyAHeadServicesActivity.this, listener, "FlyAHeadServicesActivity", "FlyAHeadServicesDeleteSsr");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Rebuilds the flight details panel with one block per booking journey and one row per
     * segment, and sets the trip icons and multi-trip stations. Any exception, for example from
     * missing booking data, is caught and leaves the panel partly built.
     */
    private void connectedflightsdata() {
        try {
            // Cleared first so a repeated call does not stack duplicate journey blocks.
            flight_details.removeAllViews();
            List<Journeys> journeys = bookingData.data.booking.journeys;

            if (journeys != null && journeys.size() > 0) {
                // Same round-trip rule as onCreate but spelled RoundTrip, and any count other than
                // 2 gives OneWay. An empty or null journey list keeps the previous value, which
                // must not be null for the comparisons below.
                if (journeys.size() == 2) {
                    if (journeys.get(0).designator.origin.equalsIgnoreCase(journeys.get(1).designator.destination) &&
                            journeys.get(0).designator.destination.equalsIgnoreCase(journeys.get(1).designator.origin) ||
                            (journeys.get(0).designator.origin.equalsIgnoreCase("ist")
                                    && journeys.get(1).designator.destination.equalsIgnoreCase("saw")) ||
                            (journeys.get(0).designator.origin.equalsIgnoreCase("saw") &&
                                    journeys.get(1).designator.destination.equalsIgnoreCase("ist"))) {
                        tripType = "RoundTrip";
                    } else {
                        tripType = "MultiTrip";
                    }
                } else
                    tripType = "OneWay";
            }
            // Arabic uses the inbound icon and other languages the outbound one; with both locales
            // null the layout icon stays.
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

            // A multi-trip shows the first journey in the blue strip and the second journey in the
            // multi fields, so the booking must hold two journeys.
            if (tripType.equalsIgnoreCase("MultiTrip")) {
                blueStripFromStnCode.setText(journeys.get(0).designator.origin);
                blueStripToStnCode.setText(journeys.get(0).designator.destination);
                TextView to_station_code = findViewById(R.id.multi_to_station_code);
                to_station_code.setVisibility(View.VISIBLE);
                to_station_code.setText(journeys.get(1).designator.destination);
                TextView from_station_code = findViewById(R.id.multi_from_station_code);
                from_station_code.setText(journeys.get(1).designator.origin);
                from_station_code.setVisibility(View.VISIBLE);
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

            // Each journey block reuses the booking confirmation layout with its header, modify
            // and fare parts hidden, and shows only the segment rows.
            for (int i = 0; i < journeys.size(); i++) {
                String values, dest, org, dest1, connectedTime, flightti;


                LayoutInflater inflater = (LayoutInflater) getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);

                // Inflated without a parent, then added to flight_details once all its segment
                // rows are in.
                View view = inflater.inflate(R.layout.layout_flight_booking_confirmation, null);
                View view1 = view.findViewById(R.id.flight_parent);
                view1.setVisibility(View.GONE);
                View view3 = view.findViewById(R.id.modify_flight);
                view3.setVisibility(View.GONE);
                LinearLayout flight_child = view.findViewById(R.id.flight_child);
                flight_child.setVisibility(View.VISIBLE);
                View view2 = view.findViewById(R.id.farePriceLayout);
                view2.setVisibility(View.GONE);
                view.findViewById(R.id.mainLayout).setBackgroundResource(0);

                flight_child.removeAllViews();
                ImageView imgView = view.findViewById(R.id.flight_image);
                List<Journeys.segments> segments = journeys.get(i).segments;
                // One dropdown row per segment of this journey, added to flight_child in segment
                // order.
                for (int k = 0; k < segments.size(); k++) {

                    Journeys.Designator designator = segments.get(k).designator;
                    LayoutInflater linflter = (LayoutInflater) getApplicationContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View v = linflter.inflate(R.layout.flightsummary_dropdown, null);

                    TextView fflightcode = v.findViewById(R.id.fflightcode);
                    TextView fflighttime = v.findViewById(R.id.fflighttime);


                    TextView chfrom_time = v.findViewById(R.id.chfrom_time);
                    TextView chfrom_date = v.findViewById(R.id.chfrom_date);
                    TextView chto_time = v.findViewById(R.id.chto_time);
                    TextView chto_date = v.findViewById(R.id.chto_date);
                    TextView chfrmstcode = v.findViewById(R.id.chfrmstcode);
                    TextView chfrmcity = v.findViewById(R.id.chfrmcity);
                    TextView chtostcode = v.findViewById(R.id.chtostcode);
                    TextView chfroterminal = v.findViewById(R.id.chfrmterminal);
                    TextView chtoterminal = v.findViewById(R.id.chtoterminal);
                    TextView chtocity = v.findViewById(R.id.chtocity);

                    TextView connectTxVw = v.findViewById(R.id.connectTxVw);
                    TextView connectTxVw1 = v.findViewById(R.id.connectTxVw1);
                    TextView connected_time = v.findViewById(R.id.connected_time);
                    LinearLayout connected_layout = v.findViewById(R.id.connected_layout);
                    TextView chfrmcity_airportname = v.findViewById(R.id.chfrmcity_airportname);
                    TextView tocity_airportname = v.findViewById(R.id.tocity_airportname);
                    // Arabic puts the flight code at the end and the duration at the start; other
                    // languages put the code at the start and centre the duration.
                    if (Utils.languagelocale != null) {
                        if (Utils.languagelocale.equals("ar")) {

                            fflightcode.setGravity(Gravity.END);

                            fflighttime.setGravity(Gravity.START);
                        } else {
                            fflightcode.setGravity(Gravity.START);
                            fflighttime.setGravity(Gravity.CENTER);
                        }

                    } else if (Utils.devicelocale != null) {
                        if (Utils.devicelocale.equals("ar")) {

                            fflightcode.setGravity(Gravity.END);

                            fflighttime.setGravity(Gravity.START);
                        } else {
                            fflightcode.setGravity(Gravity.START);
                            fflighttime.setGravity(Gravity.CENTER);
                        }
                    }
                    // City names and the getFullCouName values come from the local database by
                    // station code.
                    MyDatabaseHelper myDb = new MyDatabaseHelper(getApplicationContext());
                    values = myDb.getcityname(designator.origin);
                    dest = myDb.getcityname(designator.destination);
                    org = myDb.getFullCouName(designator.origin);
                    dest1 = myDb.getFullCouName(designator.destination);
                    chfrmcity.setText(values);
                    chtocity.setText(dest);
                    chfrmcity_airportname.setText(org);
                    tocity_airportname.setText(dest1);


                    // Takes hours and minutes after the T, so a value like yyyy-MM-ddT14:35:00
                    // shows 14:35. A value without a T throws and stops the panel.
                    String[] separated = designator.arrival.split("T");
                    String[] arrivaltime = separated[1].split(":");

                    String[] dprt_separated = designator.departure.split("T");
                    String[] departuretime = dprt_separated[1].split(":");


                    chfrom_time.setText(departuretime[0] + ":" + departuretime[1]);

                    chto_time.setText(arrivaltime[0] + ":" + arrivaltime[1]);

                    chfrom_date.setText(Utils.getDepDayFormat(designator.departure, "", FlyAHeadServicesActivity.this));
                    chto_date.setText(Utils.getDepDayFormat(designator.arrival, "", FlyAHeadServicesActivity.this));

                    chfrmstcode.setText(designator.origin);
                    chtostcode.setText(designator.destination);
                    Journeys.Identifier identifier = segments.get(k).identifier;
                    // Carrier code followed by the flight number, for example XX and 123 give
                    // XX123.
                    String FlightCode = identifier.carrierCode + identifier.identifier;

                    fflightcode.setText(FlightCode);
                    connectTxVw.setText(getString(R.string.connectext));
                    connectTxVw1.setText(dest1);
                    // Duration from the first leg's UTC departure to its UTC arrival, parsed with
                    // the ISO UTC pattern.
                    flightti = Utils.printTimeDifferences(segments.get(k).legsArray.get(0).legInfo.departureTimeUtc, segments.get(k).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");

                    fflighttime.setText(flightti);

                    // Terminal lines appear only when the leg reports a terminal.
                    if (segments.get(k).legsArray.get(0).legInfo.departureTerminal != null && !segments.get(k).legsArray.get(0).legInfo.departureTerminal.isEmpty()) {
                        chfroterminal.setText(getString(R.string.terminal) + ": " + segments.get(k).legsArray.get(0).legInfo.departureTerminal);
                        chfroterminal.setVisibility(View.VISIBLE);
                    } else {
                        chfroterminal.setVisibility(View.GONE);
                    }
                    if (segments.get(k).legsArray.get(0).legInfo.arrivalTerminal != null && !segments.get(k).legsArray.get(0).legInfo.arrivalTerminal.isEmpty()) {
                        chtoterminal.setText(getString(R.string.terminal) + ": " + segments.get(k).legsArray.get(0).legInfo.arrivalTerminal);
                        chtoterminal.setVisibility(View.VISIBLE);
                    } else {
                        chtoterminal.setVisibility(View.GONE);
                    }

                    // The connection row shows after every segment but the last. Its time runs
                    // from this segment's first-leg arrival to the next segment's first-leg
                    // departure, so three segments give two connection rows.
                    if (k == segments.size() - 1) {
                        connected_layout.setVisibility(View.GONE);
                    } else {
                        connected_layout.setVisibility(View.VISIBLE);
                        connectedTime = Utils.printTimeDifferences(segments.get(k).legsArray.get(0).legInfo.arrivalTimeUtc, segments.get(k + 1).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                        connected_time.setText(connectedTime);
                    }
                    flight_child.addView(v);

                    TextView status_txt = view.findViewById(R.id.status_txt);
                    // The first journey is always labelled departure. Later journeys read
                    // departure for multi-trip and return otherwise, with the plane icon turned
                    // 180 degrees for a return.
                    if (i == 0) {

                        status_txt.setText(getString(R.string.departure));

                    } else {


                        if (tripType.equalsIgnoreCase("MultiTrip")) {

                            view.findViewById(R.id.flight_journey).setVisibility(View.VISIBLE);
                            status_txt.setText(getString(R.string.departure));
                            imgView.setRotation(0);
                        } else {
                            view.findViewById(R.id.flight_journey).setVisibility(View.GONE);
                            status_txt.setText(getString(R.string.returntxt));
                            imgView.setRotation(180);
                        }
                    }
                }

                // Hides flight_journey for every block, after the segment loop, whatever the
                // multi-trip branch set above.
                view.findViewById(R.id.flight_journey).setVisibility(View.GONE);
                flight_details.addView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums every row's price string, not only existing holders, into
     * selectedJourenyTotalBlueStripAmount, starting from zero. Example: 5.500 and 3.000 give 8.5.
     * A row whose price cannot be parsed is skipped.
     */
    private void gettingTotalBlueStripAmount(ArrayList<PassangerDetailModel> passengersList) {
        try {
            selectedJourenyTotalBlueStripAmount = 0.00;
            for (int i = 0; i < passengersList.size(); i++) {
                if (passengersList.get(i).getSelectedPassengerWiseHayaKomAmount() != null && !passengersList.get(i).getSelectedPassengerWiseHayaKomAmount().isEmpty()) {
                    try {
                        double selectedPassengerBasePrice = NumberFormat.getNumberInstance(Locale.US).parse(passengersList.get(i).getSelectedPassengerWiseHayaKomAmount()).doubleValue();
                        selectedJourenyTotalBlueStripAmount = selectedJourenyTotalBlueStripAmount + selectedPassengerBasePrice;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
