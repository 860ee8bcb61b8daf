/*
 * Lets the user add or remove wheelchair SSRs (codes WCHS, WCHR and WCHC) for each passenger, one
 * flight segment at a time, and sends the changes to the SSR sell and delete endpoints. onCreate
 * reads intent extras and JSON held by the singleton, and picks the SSR availability list for the
 * current flow: booking, check-in, manage or modify. It then counts how many booked segments have
 * SSR offers and selects the first segment to show. deserializeandDisplayData turns that segment's
 * wheelchair offers into one PassangerDetailModel row per passenger and gives the rows to
 * WheelChairAdapter. The Done, Complete and next-flight buttons read the adapter rows, fill
 * deleteKeys and ssrkeylist, and call callDeleteApi before callsellapi; the shared listener runs
 * the sell after a delete and finishes with RESULT_OK. callReturnFlight advances journeyLength to
 * the next segment and rebuilds the rows.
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
import com.gardania.jazeeraairways.Adapters.WheelChairAdapter;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.CheckedInModel;
import com.gardania.jazeeraairways.Models.HayaKomServiceSsrKeyModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.Models.TripsDetailModel;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in fields shared by onCreate, its click lambdas, the API listener and
 * callReturnFlight. A button press therefore works on whatever the last deserializeandDisplayData
 * call left in these fields.
 */
public class WheelChairActivity extends BaseActivity {
    private TextView fromStation, toStation,wheel_chair_service_name,wheelchair_instruction_notice,cancelBtn,doneBtn;
    /**
     * The next-flight button sets isReturnFlightLayoutClicked to true and Complete sets it to
     * false. Done sets isDoneButtonClicked and nothing resets it. After a successful call the
     * listener finishes the screen when the first flag is false or the second is true. So after a
     * next-flight press a success leaves the screen open for the following segment.
     */
    boolean isReturnFlightLayoutClicked,isDoneButtonClicked;
    private TextView proceed_txtvw;
    private RelativeLayout proceedLayout, returnFlightLayout;
    private RecyclerView passengers_recyclerView;
    private TextView return_flight;
    /**
     * Created in deserializeandDisplayData and null until then. If no segment was shown, a button
     * press calls getPassengerList on null, and the handler's catch block prints the exception, so
     * the press does nothing.
     */
    WheelChairAdapter passengerRecyclerViewAdapter;
    private APIClientListener listener;
    /**
     * SSR entries taken from the singleton in onCreate. The button handlers match them against
     * each row by passenger key, origin, destination and segment key, to find an existing entry
     * whose ssrKey can go to deleteKeys. When this list is null or empty, every row with a
     * selected wheelchair is sold and nothing is deleted.
     */
    public List<Journeys.Ssrs> avlblSsrs;
    /**
     * Booking-state response parsed from the singleton. Its journeys and segments supply segment
     * order, segment keys and designator times. It stays null when the singleton string is null or
     * empty, and the journey loops that read it then throw into their catch blocks.
     */
    private MealsModel bookingData;
    /**
     * The segment on screen and its designator times. selectedJourneyKey starts as the
     * selectedSegmentKey extra, is overwritten by the segment search in onCreate and moves forward
     * in callReturnFlight. The button handlers match rows to existing SSR entries only on this
     * key.
     */
    private String selectedJourneyKey, selectedJourneyDepartureDate, selectedJourneyArriveDate;
    private List<SsrAvailabilityv2.SegmentSsr> journeysSsrsList = new ArrayList<>();//List of Total available SSRS
    private List<SsrAvailabilityv2.SegmentSsr> checkInFilterJourneysSsrsList = new ArrayList<>();//List of available SSRS for the check-in journey
    /**
     * Flow flags from the intent. fromManage switches the SSR source to
     * Utils.totalAvailableSegmentSSrs and drops passengers who are already checked in. fromCheckIn
     * keeps only the check-in segment, and only passengers found in the singleton's passenger
     * list.
     */
    public boolean fromCheckIn, fromManage;
    public String previousScreen;
    public String tripType = "";

    /**
     * Number of (booked segment, SSR segment) key matches counted in onCreate. A value above 1
     * shows the next-flight button. callReturnFlight compares journeyLength with this value minus
     * one to know when the last segment is reached.
     */
    int totalMeetAndAssistAvailableJourneys = 0;

    private List<SsrAvailabilityv2.Meals> filtereeSssrsList = new ArrayList<>();//List of filtered SSRS
    /**
     * Passenger keys from the shown segment's wheelchair offers, in first-seen order and without
     * repeats. The list is final and nothing clears it, so it keeps every key gathered since the
     * screen opened.
     */
    private final List<String> uniqueKeysList = new ArrayList<>();//List of PassengerKeys
    /**
     * Rows handed to WheelChairAdapter. deserializeandDisplayData appends to it, and
     * callReturnFlight swaps in a new list before it rebuilds the rows for the next segment.
     */
    private ArrayList<PassangerDetailModel> passengersList = new ArrayList<>();//List of passengers
    /**
     * Booking passengers parsed from the passenger extra. They supply passenger type codes and
     * names. In the manage flow, checked-in passengers can be removed from this list.
     */
    private List<Booking.Passenger> passengersnameslist = new ArrayList<>();


    /**
     * SSR keys to sell. Done, Complete and next-flight each replace this list with a new one. The
     * delete listener reads it again and calls callsellapi when it is not empty.
     */
    private ArrayList<HayaKomServiceSsrKeyModel> ssrkeylist = new ArrayList<>();
    /**
     * SSR keys of existing wheelchair entries to remove. A non-empty list is always sent before
     * any sell, and the sell waits for the delete to succeed.
     */
    private List<String>deleteKeys=new ArrayList<>();
    /**
     * Index into journeysSsrsList from the segPos extra, 0 by default. Only the manage flow reads
     * it, to pick the segment to show.
     */
    int segPos;

    /**
     * The steps run in order. The lists and counts built first feed deserializeandDisplayData,
     * which creates the adapter that the click handlers read. Each step has its own try/catch, so
     * when one step fails the fields keep what earlier steps set, and the later steps still run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wheel_chair);
        fromStation = findViewById(R.id.from_station_code1);
        toStation = findViewById(R.id.to_station_code1);
        wheel_chair_service_name = findViewById(R.id.wheel_chair_service_name);
        wheelchair_instruction_notice = findViewById(R.id.wheelchair_instruction_notice);
        cancelBtn = findViewById(R.id.cancel_btn);
        doneBtn = findViewById(R.id.done_btn);
        proceedLayout = findViewById(R.id.proceedlauout);
        proceed_txtvw = findViewById(R.id.proceed_txtvw);
        returnFlightLayout = findViewById(R.id.nextlauout);
        return_flight = findViewById(R.id.return_flight);
        passengers_recyclerView = findViewById(R.id.passengers_recyclerView);
        // passenger is a JSON string holding the booking passengers. pos is returned as the
        // result's key extra. previousScreen and fragmentType choose the modify-flow branches
        // further down.
        String passArray = getIntent().getStringExtra("passenger");
        previousScreen = getIntent().getStringExtra("previousScreen");
        fromCheckIn = getIntent().getBooleanExtra("fromCheckIn", false);
        fromManage = getIntent().getBooleanExtra("fromManage", false);

        tripType = getIntent().getStringExtra("fragmentType");
        segPos=getIntent().getIntExtra("segPos",0);
        selectedJourneyKey=getIntent().getStringExtra("selectedSegmentKey");

        /*For deserialization of bookingstate response*/
        String bookingstateStr = SingeltonClass.Instance().getBookingstateDetailsRes();
        // bookingData is parsed only when the string is present. If it stays null, the journey
        // loops below throw into their catch blocks: no segment is selected, and the count can
        // stay at 0, which shows only Complete.
        if (bookingstateStr != null && !bookingstateStr.isEmpty()) {
            bookingData = new Gson().fromJson(bookingstateStr, MealsModel.class);
        }
        //For deserialization of booking res
        String bookingres = SingeltonClass.Instance().getLargeDAta();
        // res starts as an empty MealsModel and is replaced only when the singleton string is not
        // empty.
        MealsModel res = new MealsModel();
        if (bookingres != null && !bookingres.isEmpty()) {
            res = new Gson().fromJson(bookingres, MealsModel.class);
        }
        // Gson returns null for a null string, so a missing passenger extra makes the next line
        // throw. The catch then leaves passengersnameslist as the empty list it started with.
        MealsModel passRes = new Gson().fromJson(passArray, MealsModel.class);
        try {
            passengersnameslist = passRes.data.booking.passengers;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // One listener serves both endpoints and tells them apart by the apiName tag passed in
        // callsellapi and callDeleteApi. Every response dismisses the progress dialog first.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String result, String apiName) {
                dismissDialog();

                // The sell counts as successful only when the JSON field success reads as the
                // string true. Any other value leaves the screen open with no message. A response
                // without that field throws a JSONException, which is printed.
                if ("WheelChairServiceSellSSrApi".equalsIgnoreCase(apiName)) {
                    try {
                        JSONObject json = new JSONObject(result);
                        String status = json.getString("success");
                        if (status.equals("true")) {
                            // Example: after Complete the first flag is false, so the screen
                            // finishes. After next-flight the flag is true and, unless Done was
                            // pressed, nothing happens here; the user stays on the segment that
                            // callReturnFlight has already loaded.
                            if(!isReturnFlightLayoutClicked) {
                                Intent intent = getIntent();
                                // Returns the caller's own intent with key set to the pos extra it
                                // was started with, or -1 when that extra is absent.
                                intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }else if(isDoneButtonClicked){
                                Intent intent = getIntent();
                                intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (apiName.equalsIgnoreCase("WheelChairServiceDeleteSsr")) {
                    try {
                        if(ssrkeylist.size()>0)
                        {
                            callsellapi();
                        }else {
                            if(!isReturnFlightLayoutClicked) {
                            Intent intent = getIntent();
                            intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }else if(isDoneButtonClicked){
                        Intent intent = getIntent();
                        intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Errors from sell or delete are printed and shown to the user. The dialog is
            // dismissed but no result is set, so the user stays on the screen and can retry.
            @Override
            public void onError(String result, String apiName) {
                try {
                    dismissDialog();
                    if (apiName.equalsIgnoreCase("WheelChairServiceSellSSrApi") || apiName.equalsIgnoreCase("WheelChairServiceDeleteSsr")) {
                        System.out.println(result);
                        Toast.makeText(WheelChairActivity.this, result, Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        /*For Checkin and Manage flows show the Complete button*/
        if(getIntent().getBooleanExtra("fromManage",false )|| fromCheckIn){
            // The journey-count check further down sets both layouts again for every flow, so the
            // visibility set here is replaced.
            returnFlightLayout.setVisibility(View.GONE);
            proceedLayout.setVisibility(View.VISIBLE);
        }

        try {
            // For a MultiTrip booking the next-flight label is retitled. languagelocale takes
            // precedence over devicelocale, and the Arabic text is used when the chosen locale is
            // ar. When neither locale is set, the English text set first remains. An exception,
            // for example from a null trip type, is printed and the label keeps its layout text.
            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("MultiTrip")) {
                return_flight.setText("Select next flight");
                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        return_flight.setText("اختر الرحلة القادمة");

                    } else
                        return_flight.setText("Select next flight");
                } else if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        return_flight.setText("اختر الرحلة القادمة");

                    } else
                        return_flight.setText("Select next flight");
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        // Read here, before any handler can run, so the handlers can match rows against these
        // entries.
        avlblSsrs = SingeltonClass.Instance().getAvlblSsrsLargeData();

        try {
            // Manage uses the shared static segment list. Every other flow uses the availability
            // inside the booking response stored in the singleton.
            if (fromManage) {
                //From Manage-available SSRS
                journeysSsrsList = Utils.totalAvailableSegmentSSrs;
            } else {
                journeysSsrsList = res.data.ssrAvailabilityv2.segmentSsrs;
                // Check-in keeps only the segments whose key equals the singleton's check-in
                // segment key, compared without case, and skips null or empty keys on either side.
                // The filtered list then replaces journeysSsrsList, so when nothing matches the
                // list becomes empty and no rows are shown.
                if (fromCheckIn) {
                    if (SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey() != null && !SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey().isEmpty() && journeysSsrsList.size() > 0) {
                        for (SsrAvailabilityv2.SegmentSsr checkInJourney : journeysSsrsList) {
                            if (checkInJourney.segmentKey != null && !checkInJourney.segmentKey.isEmpty() && SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey() != null && !SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey().isEmpty()) {
                                if (checkInJourney.segmentKey.equalsIgnoreCase(SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey())) {
                                    checkInFilterJourneysSsrsList.add(checkInJourney);
                                }
                            }
                        }
                    }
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
            // Counting for the booking, check-in and other non-modify flows. Every booked segment
            // is compared with every SSR segment, and pairs where either key is null or empty are
            // skipped.
            if (!fromManage && !"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                if (bookingData.data.booking.journeys != null && journeysSsrsList != null) {
                    for (int journeyPosition = 0; journeyPosition < bookingData.data.booking.journeys.size(); journeyPosition++) {
                        for (int segmentPosition = 0; segmentPosition < bookingData.data.booking.journeys.get(journeyPosition).segments.size(); segmentPosition++) {
                            // Each matching pair adds one. Example: two journeys of one segment
                            // each, both present in journeysSsrsList, give 2. If the SSR list
                            // holds only one of them, the count is 1.
                            for (int ssrSegmentPos = 0; ssrSegmentPos < journeysSsrsList.size(); ssrSegmentPos++) {
                                if (bookingData.data.booking.journeys.get(journeyPosition).segments.get(segmentPosition).segmentKey != null && !bookingData.data.booking.journeys.get(journeyPosition).segments.get(segmentPosition).segmentKey.isEmpty()) {
                                    if (journeysSsrsList.get(ssrSegmentPos).segmentKey != null && !journeysSsrsList.get(ssrSegmentPos).segmentKey.isEmpty()) {
                                        if (bookingData.data.booking.journeys.get(journeyPosition).segments.get(segmentPosition).segmentKey.equalsIgnoreCase(journeysSsrsList.get(ssrSegmentPos).segmentKey)) {
                                                totalMeetAndAssistAvailableJourneys++;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                //from Modify screens
            } else if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)|| "ModifyFlightReturn".equalsIgnoreCase(previousScreen) ) {
                //from modifyReturn or modifyDEpart for multi and single segments
                if(tripType.equalsIgnoreCase("OneWay")){
                    // On a one-way trip the modify flow counts in the same way as the booking
                    // flow.
                    if (bookingData.data.booking.journeys != null && journeysSsrsList != null) {
                        for (int journeyPosition = 0; journeyPosition < bookingData.data.booking.journeys.size(); journeyPosition++) {
                            for (int segmentPosition = 0; segmentPosition < bookingData.data.booking.journeys.get(journeyPosition).segments.size(); segmentPosition++) {
                                for (int ssrSegmentPos = 0; ssrSegmentPos < journeysSsrsList.size(); ssrSegmentPos++) {
                                    if (bookingData.data.booking.journeys.get(journeyPosition).segments.get(segmentPosition).segmentKey != null && !bookingData.data.booking.journeys.get(journeyPosition).segments.get(segmentPosition).segmentKey.isEmpty()) {
                                        if (journeysSsrsList.get(ssrSegmentPos).segmentKey != null && !journeysSsrsList.get(ssrSegmentPos).segmentKey.isEmpty()) {
                                            if (bookingData.data.booking.journeys.get(journeyPosition).segments.get(segmentPosition).segmentKey.equalsIgnoreCase(journeysSsrsList.get(ssrSegmentPos).segmentKey)) {
                                                    totalMeetAndAssistAvailableJourneys++;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }else{//for return
                    // When the singleton says only one journey was modified, the count is set to
                    // 1, so Complete is shown and the next-flight button stays hidden.
                    if (SingeltonClass.Instance().getModify_jrny_size() == 1) {//Only one journey is modified
                        totalMeetAndAssistAvailableJourneys = 1;
                    }
                    else{
                        if (bookingData.data.booking.journeys != null && journeysSsrsList != null) {
                            for (int journeyPosition = 0; journeyPosition < bookingData.data.booking.journeys.size(); journeyPosition++) {
                                for (int segmentPosition = 0; segmentPosition < bookingData.data.booking.journeys.get(journeyPosition).segments.size(); segmentPosition++) {
                                    for (int ssrSegmentPos = 0; ssrSegmentPos < journeysSsrsList.size(); ssrSegmentPos++) {
                                        if (bookingData.data.booking.journeys.get(journeyPosition).segments.get(segmentPosition).segmentKey != null && !bookingData.data.booking.journeys.get(journeyPosition).segments.get(segmentPosition).segmentKey.isEmpty()) {
                                            if (journeysSsrsList.get(ssrSegmentPos).segmentKey != null && !journeysSsrsList.get(ssrSegmentPos).segmentKey.isEmpty()) {
                                                if (bookingData.data.booking.journeys.get(journeyPosition).segments.get(segmentPosition).segmentKey.equalsIgnoreCase(journeysSsrsList.get(ssrSegmentPos).segmentKey)) {
                                                        totalMeetAndAssistAvailableJourneys++;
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
        // Example: a count of 2 shows the next-flight layout and hides Complete; a count of 0 or 1
        // shows only Complete.
        if (totalMeetAndAssistAvailableJourneys > 1) {
            returnFlightLayout.setVisibility(View.VISIBLE);
            proceedLayout.setVisibility(View.GONE);
        } else {
            returnFlightLayout.setVisibility(View.GONE);
            proceedLayout.setVisibility(View.VISIBLE);
        }
        try {
            // Manage shows the entry at segPos in journeysSsrsList and copies the departure and
            // arrival times of the journey that contains that segment. These are journey-level
            // times, while the other branches use segment-level times.
            if (fromManage) {
                // The size check keeps segPos inside the list. When it fails, nothing is selected
                // and selectedJourneyKey keeps the value from the selectedSegmentKey extra.
                if (bookingData.data.booking.journeys != null && journeysSsrsList != null && journeysSsrsList.size() > segPos) {
                    //Find Journey based on JourneyKey which is in available Ssrs
                    for (int journeyPosition = 0; journeyPosition < bookingData.data.booking.journeys.size(); journeyPosition++) {
                        for (int SegmentPosition = 0; SegmentPosition < bookingData.data.booking.journeys.get(journeyPosition).segments.size(); SegmentPosition++) {
                            if (bookingData.data.booking.journeys.get(journeyPosition).segments.get(SegmentPosition).segmentKey.equalsIgnoreCase(journeysSsrsList.get(segPos).segmentKey)) {
                                selectedJourneyDepartureDate = bookingData.data.booking.journeys.get(journeyPosition).designator.departure;
                                selectedJourneyArriveDate = bookingData.data.booking.journeys.get(journeyPosition).designator.arrival;
                                selectedJourneyKey = bookingData.data.booking.journeys.get(journeyPosition).segments.get(SegmentPosition).segmentKey;
                                // This break leaves only the segment loop, so the journey loop
                                // keeps scanning the later journeys.
                                break;
                            }
                        }
                    }
                }
            } else if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                List<Journeys> jrney = new ArrayList<>();
                if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                    jrney = bookingData.data.booking.journeys;
                }
                // A one-way modify selects the first booked segment, in booking order, whose key
                // appears in journeysSsrsList.
                if (tripType.equalsIgnoreCase("OneWay")) {
                    if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                        jrney = bookingData.data.booking.journeys;//Journeys array in bookingstate response
                    }
                    // isSet ends the search after the first match. The break leaves the SSR loop,
                    // and the flag makes every later segment skip its comparison.
                    boolean isSet = false;
                    if (bookingData.data.booking.journeys != null && journeysSsrsList != null) {
                        for (int journeyPosition = 0; journeyPosition < bookingData.data.booking.journeys.size(); journeyPosition++) {
                            for (int SegmentPosition = 0; SegmentPosition < bookingData.data.booking.journeys.get(journeyPosition).segments.size(); SegmentPosition++) {
                                if (!isSet) {
                                    for (int ssrSegmentPos = 0; ssrSegmentPos < journeysSsrsList.size(); ssrSegmentPos++) {
                                        if (bookingData.data.booking.journeys.get(journeyPosition).segments.get(SegmentPosition).segmentKey != null && !bookingData.data.booking.journeys.get(journeyPosition).segments.get(SegmentPosition).segmentKey.isEmpty()) {
                                            if (journeysSsrsList.get(ssrSegmentPos).segmentKey != null && !journeysSsrsList.get(ssrSegmentPos).segmentKey.isEmpty()) {
                                                if (bookingData.data.booking.journeys.get(journeyPosition).segments.get(SegmentPosition).segmentKey.equalsIgnoreCase(journeysSsrsList.get(ssrSegmentPos).segmentKey)) {
                                                    selectedJourneyDepartureDate = bookingData.data.booking.journeys.get(journeyPosition).segments.get(SegmentPosition).designator.departure;
                                                    selectedJourneyArriveDate = bookingData.data.booking.journeys.get(journeyPosition).segments.get(SegmentPosition).designator.arrival;
                                                    selectedJourneyKey = bookingData.data.booking.journeys.get(journeyPosition).segments.get(SegmentPosition).segmentKey;
                                                    isSet = true;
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
                    // When only one journey was modified, journey 1 is taken if the stored
                    // position is 1 and journey 0 otherwise, and only that journey's segments are
                    // searched.
                    if (SingeltonClass.Instance().getModify_jrny_size() == 1) {//Only one journey is modified
                        List<Journeys> journeys = new ArrayList<>();
                        if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {//0 based indexing
                            journeys.add(bookingData.data.booking.journeys.get(1));
                        } else {
                            journeys.add(bookingData.data.booking.journeys.get(0));
                        }

                        //Find Journey based on JourneyKey which is in available Ssrs
                        for (int segmentPosition = 0; segmentPosition < journeysSsrsList.size(); segmentPosition++) {
                            for (int SegmentPosition = 0; SegmentPosition < journeys.get(0).segments.size(); SegmentPosition++) {
                                if (journeysSsrsList.get(segmentPosition).segmentKey != null && !journeysSsrsList.get(segmentPosition).segmentKey.isEmpty() && journeys.get(0).segments.get(SegmentPosition).segmentKey != null && !journeys.get(0).segments.get(SegmentPosition).segmentKey.isEmpty()) {
                                    if (journeysSsrsList.get(segmentPosition).segmentKey.equalsIgnoreCase(journeys.get(0).segments.get(SegmentPosition).segmentKey)) {
                                        selectedJourneyDepartureDate = journeys.get(0).segments.get(SegmentPosition).designator.departure;
                                        selectedJourneyArriveDate = journeys.get(0).segments.get(SegmentPosition).designator.arrival;
                                        selectedJourneyKey = journeys.get(0).segments.get(SegmentPosition).segmentKey;
                                        break;
                                    }
                                }
                            }
                        }
                    } else {//RoundTrip-Both OnwardJourney And ReturnJourney are present
                        // When both journeys are present, the first booked segment that has SSR
                        // availability is selected, as in the booking flow.
                        if (bookingData.data.booking.journeys != null && journeysSsrsList != null) {
                            boolean isSet = false;
                            for (int journeyPosition = 0; journeyPosition < bookingData.data.booking.journeys.size(); journeyPosition++) {
                                for (int SegmentPosition = 0; SegmentPosition < bookingData.data.booking.journeys.get(journeyPosition).segments.size(); SegmentPosition++) {
                                    if (!isSet) {
                                        for (int segmentPosition = 0; segmentPosition < journeysSsrsList.size(); segmentPosition++) {
                                            if (bookingData.data.booking.journeys.get(journeyPosition).segments.get(SegmentPosition).segmentKey != null && !bookingData.data.booking.journeys.get(journeyPosition).segments.get(SegmentPosition).segmentKey.isEmpty()) {
                                                if (journeysSsrsList.get(segmentPosition).segmentKey != null && !journeysSsrsList.get(segmentPosition).segmentKey.isEmpty()) {
                                                    if (bookingData.data.booking.journeys.get(journeyPosition).segments.get(SegmentPosition).segmentKey.equalsIgnoreCase(journeysSsrsList.get(segmentPosition).segmentKey)) {
                                                        selectedJourneyDepartureDate = bookingData.data.booking.journeys.get(journeyPosition).segments.get(SegmentPosition).designator.departure;
                                                        selectedJourneyArriveDate = bookingData.data.booking.journeys.get(journeyPosition).segments.get(SegmentPosition).designator.arrival;
                                                        selectedJourneyKey = bookingData.data.booking.journeys.get(journeyPosition).segments.get(SegmentPosition).segmentKey;
                                                        isSet = true;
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
            } else {
                //booking flow: first segment that has available SSRS
                if (bookingData.data.booking.journeys != null && journeysSsrsList != null) {
                    // The same first-match search. For a round trip whose outbound segment has
                    // offers, the outbound segment is shown first, and callReturnFlight moves on
                    // from its index.
                    boolean isSet = false;
                    for (int journeyPosition = 0; journeyPosition < bookingData.data.booking.journeys.size(); journeyPosition++) {
                        for (int SegmentPosition = 0; SegmentPosition < bookingData.data.booking.journeys.get(journeyPosition).segments.size(); SegmentPosition++) {
                            if (!isSet) {
                                for (int segmentPosition = 0; segmentPosition < journeysSsrsList.size(); segmentPosition++) {
                                    if (bookingData.data.booking.journeys.get(journeyPosition).segments.get(SegmentPosition).segmentKey != null && !bookingData.data.booking.journeys.get(journeyPosition).segments.get(SegmentPosition).segmentKey.isEmpty()) {
                                        if (journeysSsrsList.get(segmentPosition).segmentKey != null && !journeysSsrsList.get(segmentPosition).segmentKey.isEmpty()) {
                                            if (bookingData.data.booking.journeys.get(journeyPosition).segments.get(SegmentPosition).segmentKey.equalsIgnoreCase(journeysSsrsList.get(segmentPosition).segmentKey)) {
                                                selectedJourneyDepartureDate = bookingData.data.booking.journeys.get(journeyPosition).segments.get(SegmentPosition).designator.departure;
                                                selectedJourneyArriveDate = bookingData.data.booking.journeys.get(journeyPosition).segments.get(SegmentPosition).designator.arrival;
                                                selectedJourneyKey = bookingData.data.booking.journeys.get(journeyPosition).segments.get(SegmentPosition).segmentKey;
                                                isSet = true;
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
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Finds the index of the selected segment in journeysSsrsList and shows its offers.
            // When no key was selected or no entry matches, nothing is displayed and no adapter is
            // created.
            if (journeysSsrsList != null && journeysSsrsList.size() > 0) {
                List<SsrAvailabilityv2.Meals> totaMealsList = new ArrayList<>();
                if (selectedJourneyKey != null && !selectedJourneyKey.isEmpty()) {
                    for (int i = 0; i < journeysSsrsList.size(); i++) {
                        if (journeysSsrsList.get(i).segmentKey.equalsIgnoreCase(selectedJourneyKey)) {
                            totaMealsList = journeysSsrsList.get(i).ssrs;
                            // Keeping the index lets callReturnFlight continue with the following
                            // entry of journeysSsrsList.
                            journeyLength = i;
                            deserializeandDisplayData(totaMealsList,i,selectedJourneyArriveDate);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        applyFonts();
        // Cancel sends no request and returns the same RESULT_OK and key as a completed save, so
        // the result alone does not tell the caller which of the two happened.
        cancelBtn.setOnClickListener(v -> {
            try {
                Intent intent = getIntent();
                intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        });
        // Done collects the changes for the shown segment and then sends a delete, a sell or
        // nothing. Setting isDoneButtonClicked makes the listener finish the screen even after an
        // earlier next-flight press.
        doneBtn.setOnClickListener(v -> {
           try{

               isDoneButtonClicked = true;
               // The adapter rows hold the user's current choices: the selected option, and the
               // flags for existing, deleted and newly selected wheelchairs.
               List<PassangerDetailModel> passengerList = passengerRecyclerViewAdapter.getPassengerList();
               ssrkeylist = new ArrayList<>();
               deleteKeys=new ArrayList<>();
               HayaKomServiceSsrKeyModel model;
               // fisrt allows at most one sell entry per passenger in the new-selection branches
               // during one pass over avlblSsrs. It is reset for each passenger.
               boolean fisrt = false;
               // With SSR entries present, every row is compared with every entry. Without them,
               // the branch below sells each row that has a wheelchair selected.
               if (avlblSsrs != null && !avlblSsrs.isEmpty()) {
                   for (PassangerDetailModel passengerDetailModel : passengerList) {
                       fisrt = false;
                       for (Journeys.Ssrs avlblssr : avlblSsrs) {
                           // An entry matches when the row holds one of the three wheelchair
                           // codes, and the entry has the same passenger key, origin and
                           // destination (compared without case) and exactly the shown segment
                           // key.
                           if ((passengerDetailModel.ssrCode.equalsIgnoreCase("WCHC") || passengerDetailModel.ssrCode.equalsIgnoreCase("WCHS") || passengerDetailModel.ssrCode.equalsIgnoreCase("WCHR"))
                                   && passengerDetailModel.passengerKey.equalsIgnoreCase(avlblssr.passengerKey) && passengerDetailModel.origin.equalsIgnoreCase(avlblssr.origin) && passengerDetailModel.destination.equalsIgnoreCase(avlblssr.destination)
                                   && avlblssr.segmentKey.equals(selectedJourneyKey)) {
                               // A row that already has a wheelchair contributes only when it is
                               // marked for deletion and the entry also carries a wheelchair code
                               // and the row's own segment key. The entry's ssrKey then goes to
                               // deleteKeys.
                               if (passengerDetailModel.isPassengerWiseWheelChairIsExisted()) {
                                   if (avlblssr.ssrCode.equalsIgnoreCase("WCHR") || avlblssr.ssrCode.equalsIgnoreCase("WCHC") || avlblssr.ssrCode.equalsIgnoreCase("WCHS")) {
                                       if (avlblssr.passengerKey.equalsIgnoreCase(passengerDetailModel.passengerKey) && avlblssr.origin.equalsIgnoreCase(passengerDetailModel.origin) && avlblssr.destination.equalsIgnoreCase(passengerDetailModel.destination) && avlblssr.segmentKey.equalsIgnoreCase(passengerDetailModel.getSelectedJourneyKey())) {
                                           // Each selected option with a non-empty code in the
                                           // row's option list adds a sell entry built from the
                                           // row's ssr key. Example: one selected option gives one
                                           // delete key and one sell entry; the delete is sent
                                           // first and the sell follows from the listener.
                                           if (passengerDetailModel.isPassengerWiseWheelChairIsDelete()) {
                                               deleteKeys.add(avlblssr.ssrKey);
                                               if(passengerDetailModel.getBaggareArray()!=null && passengerDetailModel.getBaggareArray().size()>0)
                                               {
                                                   for(PassangerDetailModel.innerClass innerClass:passengerDetailModel.getBaggareArray())
                                                   {
                                                       if (innerClass.ssrCode != null && !innerClass.ssrCode.isEmpty()) {
                                                           if (innerClass.isSelected) {
                                                               model = new HayaKomServiceSsrKeyModel();
                                                               model.setOrigin(passengerDetailModel.origin);
                                                               model.setDes(passengerDetailModel.destination);
                                                               model.setSsrkey(passengerDetailModel.getsSrkey());
                                                               model.setPassengerKey(passengerDetailModel.passengerKey);
                                                               ssrkeylist.add(model);
                                                           }
                                                       }
                                                   }
                                               }
                                           }
                                       }
                                   }
                               } else {
                                   // The row has no existing wheelchair but has a new one
                                   // selected: a single sell entry is added for it.
                                   if (passengerDetailModel.isWheelChairSsrServicePassengerWiseSelected()) {
                                       if (!fisrt) {
                                           model = new HayaKomServiceSsrKeyModel();
                                           model.setOrigin(passengerDetailModel.origin);
                                           model.setDes(passengerDetailModel.destination);
                                           model.setSsrkey(passengerDetailModel.getsSrkey());
                                           model.setPassengerKey(passengerDetailModel.passengerKey);
                                           ssrkeylist.add(model);
                                           fisrt = true;
                                       }
                                   }
                               }
                           } else {
                               //No booked wheelchair matches: sell the selected one once per passenger
                               if (!passengerDetailModel.isPassengerWiseWheelChairIsExisted() && passengerDetailModel.isWheelChairSsrServicePassengerWiseSelected()) {
                                   // Entries that do not match can also add the sell entry, and
                                   // fisrt still keeps it to one per passenger even when several
                                   // entries fail to match.
                                   if (!fisrt) {
                                       model = new HayaKomServiceSsrKeyModel();
                                       model.setOrigin(passengerDetailModel.origin);
                                       model.setDes(passengerDetailModel.destination);
                                       model.setSsrkey(passengerDetailModel.getsSrkey());
                                       model.setPassengerKey(passengerDetailModel.passengerKey);
                                       ssrkeylist.add(model);
                                       fisrt = true;
                                   }
                               }
                           }
                       }
                   }
               } else {
                   // With no SSR entries to compare, each row with a wheelchair selected becomes
                   // one sell entry and nothing is deleted.
                   if (passengerList != null) {

                       for (int i = 0; i < passengerList.size(); i++) {
                           if (passengerList.get(i).isWheelChairSsrServicePassengerWiseSelected()) {
                               model = new HayaKomServiceSsrKeyModel();
                               model.setOrigin(passengerList.get(i).origin);
                               model.setDes(passengerList.get(i).destination);
                               model.setSsrkey(passengerList.get(i).getsSrkey());
                               model.setPassengerKey(passengerList.get(i).passengerKey);
                               ssrkeylist.add(model);
                           }
                       }
                   }
               }

               // Deletes go first, and the listener calls callsellapi only after a successful
               // delete, so the two requests never run at the same time. Without a connection, a
               // toast is the only effect and nothing is sent.
               if(deleteKeys.size()>0) {
                   if (NetworkUtils.checkInternetConnection(this)) {
                       callDeleteApi(deleteKeys);
                   } else {
                       Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                   }
               }else if (ssrkeylist.size() > 0) {
                   if(NetworkUtils.checkInternetConnection(this))
                   {
                       callsellapi();

                   }else {
                       Toast.makeText(this,R.string.intercnctErrmsg,Toast.LENGTH_SHORT).show();
                   }
               }else {
                   // With nothing to delete or sell, the screen finishes at once with the same
                   // result it returns after a request.
                   Intent intent = getIntent();
                   intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                   setResult(Activity.RESULT_OK, intent);
                   finish();

               }
           }catch (Exception e)
           {
               e.printStackTrace();
           }
        });

        // Complete builds the same lists as Done. It clears isReturnFlightLayoutClicked, so the
        // listener finishes the screen once the request succeeds.
        proceedLayout.setOnClickListener(view ->
                {
                   try {

                       isReturnFlightLayoutClicked = false;
                       // The adapter must exist at this point; it is created only when a segment
                       // was found in onCreate.
                       List<PassangerDetailModel> passengerList = passengerRecyclerViewAdapter.getPassengerList();
                       ssrkeylist = new ArrayList<>();
                       deleteKeys=new ArrayList<>();
                       HayaKomServiceSsrKeyModel model;
                       boolean fisrt = false;
                       if (avlblSsrs != null && !avlblSsrs.isEmpty()) {
                           // Each passenger is compared with every SSR entry, and that passenger's
                           // delete and sell entries are collected before moving to the next one.
                           for (PassangerDetailModel passengerDetailModel : passengerList) {
                               fisrt = false;
                               for (Journeys.Ssrs avlblssr : avlblSsrs) {
                                   if ((passengerDetailModel.ssrCode.equalsIgnoreCase("WCHS")|| passengerDetailModel.ssrCode.equalsIgnoreCase("WCHR")|| passengerDetailModel.ssrCode.equalsIgnoreCase("WCHC"))
                                           && passengerDetailModel.passengerKey.equalsIgnoreCase(avlblssr.passengerKey) && passengerDetailModel.origin.equalsIgnoreCase(avlblssr.origin) && passengerDetailModel.destination.equalsIgnoreCase(avlblssr.destination)
                                           && avlblssr.segmentKey.equals(selectedJourneyKey)) {
                                       if (passengerDetailModel.isPassengerWiseWheelChairIsExisted()) {
                                           if (avlblssr.ssrCode.equalsIgnoreCase("WCHS")|| avlblssr.ssrCode.equalsIgnoreCase("WCHR")|| avlblssr.ssrCode.equalsIgnoreCase("WCHC")) {
                                               if (avlblssr.passengerKey.equalsIgnoreCase(passengerDetailModel.passengerKey) && avlblssr.origin.equalsIgnoreCase(passengerDetailModel.origin) && avlblssr.destination.equalsIgnoreCase(passengerDetailModel.destination) && avlblssr.segmentKey.equalsIgnoreCase(passengerDetailModel.getSelectedJourneyKey())) {
                                                   if (passengerDetailModel.isPassengerWiseWheelChairIsDelete()) {
                                                       deleteKeys.add(avlblssr.ssrKey);
                                                       if(passengerDetailModel.getBaggareArray()!=null && passengerDetailModel.getBaggareArray().size()>0)
                                                       {
                                                           for(PassangerDetailModel.innerClass innerClass:passengerDetailModel.getBaggareArray())
                                                           {
                                                               if (innerClass.ssrCode != null && !innerClass.ssrCode.isEmpty()) {
                                                                   if (innerClass.isSelected) {
                                                                       model = new HayaKomServiceSsrKeyModel();
                                                                       model.setOrigin(passengerDetailModel.origin);
                                                                       model.setDes(passengerDetailModel.destination);
                                                                       model.setSsrkey(passengerDetailModel.getsSrkey());
                                                                       model.setPassengerKey(passengerDetailModel.passengerKey);
                                                                       ssrkeylist.add(model);
                                                                   }
                                                               }
                                                           }
                                                       }

                                                   }
                                               }
                                           }
                                       } else {
                                           if (passengerDetailModel.isWheelChairSsrServicePassengerWiseSelected()) {
                                               if (!fisrt) {
                                                   model = new HayaKomServiceSsrKeyModel();
                                                   model.setOrigin(passengerDetailModel.origin);
                                                   model.setDes(passengerDetailModel.destination);
                                                   model.setSsrkey(passengerDetailModel.getsSrkey());
                                                   model.setPassengerKey(passengerDetailModel.passengerKey);
                                                   ssrkeylist.add(model);
                                                   fisrt = true;
                                               }
                                           }
                                       }
                                   } else {
                                       //No booked wheelchair matches: sell the selected one once per passenger
                                       if (!passengerDetailModel.isPassengerWiseWheelChairIsExisted() && passengerDetailModel.isWheelChairSsrServicePassengerWiseSelected()) {
                                           if (!fisrt) {
                                               model = new HayaKomServiceSsrKeyModel();
                                               model.setOrigin(passengerDetailModel.origin);
                                               model.setDes(passengerDetailModel.destination);
                                               model.setSsrkey(passengerDetailModel.getsSrkey());
                                               model.setPassengerKey(passengerDetailModel.passengerKey);
                                               ssrkeylist.add(model);
                                               fisrt = true;
                                           }
                                       }
                                   }
                               }
                           }
                       } else {
                           if (passengerList != null) {

                               for (int i = 0; i < passengerList.size(); i++) {
                                   if (passengerList.get(i).isWheelChairSsrServicePassengerWiseSelected()) {
                                       model = new HayaKomServiceSsrKeyModel();
                                       model.setOrigin(passengerList.get(i).origin);
                                       model.setDes(passengerList.get(i).destination);
                                       model.setSsrkey(passengerList.get(i).getsSrkey());
                                       model.setPassengerKey(passengerList.get(i).passengerKey);
                                       ssrkeylist.add(model);
                                   }
                               }
                           }
                       }

                       if(deleteKeys.size()>0) {
                           if (NetworkUtils.checkInternetConnection(this)) {
                               callDeleteApi(deleteKeys);
                           } else {
                               Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                           }
                       }else if (ssrkeylist.size() > 0) {
                           if(NetworkUtils.checkInternetConnection(this))
                           {
                               callsellapi();

                           }else {
                               Toast.makeText(this,R.string.intercnctErrmsg,Toast.LENGTH_SHORT).show();
                           }
                       }else {
                           Intent intent = getIntent();
                           intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                           setResult(Activity.RESULT_OK, intent);
                           finish();

                       }
                   }catch (Exception e)
                   {
                       e.printStackTrace();
                   }
                }
        );

        // Next-flight saves the shown segment's changes and moves to the following segment in the
        // same press.
        returnFlightLayout.setOnClickListener(view -> {
            try {

                // This flag stops the listener from finishing the screen when the save succeeds,
                // unless Done was pressed earlier.
                isReturnFlightLayoutClicked=true;
                List<PassangerDetailModel> passengerList = passengerRecyclerViewAdapter.getPassengerList();
                ssrkeylist = new ArrayList<>();
                deleteKeys=new ArrayList<>();
                HayaKomServiceSsrKeyModel model;
                boolean fisrt = false;
                if (avlblSsrs != null && !avlblSsrs.isEmpty()) {
                    // Sell and delete entries are built by the same rules as for Done and
                    // Complete, against the segment that is still on screen.
                    for (PassangerDetailModel passengerDetailModel : passengerList) {
                        fisrt = false;
                        for (Journeys.Ssrs avlblssr : avlblSsrs) {
                            if ((passengerDetailModel.ssrCode.equalsIgnoreCase("WCHC") || passengerDetailModel.ssrCode.equalsIgnoreCase("WCHS") || passengerDetailModel.ssrCode.equalsIgnoreCase("WCHR"))
                                    && passengerDetailModel.passengerKey.equalsIgnoreCase(avlblssr.passengerKey) && passengerDetailModel.origin.equalsIgnoreCase(avlblssr.origin) && passengerDetailModel.destination.equalsIgnoreCase(avlblssr.destination)
                                    && avlblssr.segmentKey.equals(selectedJourneyKey)) {
                                if (passengerDetailModel.isPassengerWiseWheelChairIsExisted()) {
                                    if (avlblssr.ssrCode.equalsIgnoreCase("WCHC") || avlblssr.ssrCode.equalsIgnoreCase("WCHR") || avlblssr.ssrCode.equalsIgnoreCase("WCHS")) {
                                        if (avlblssr.passengerKey.equalsIgnoreCase(passengerDetailModel.passengerKey) && avlblssr.origin.equalsIgnoreCase(passengerDetailModel.origin) && avlblssr.destination.equalsIgnoreCase(passengerDetailModel.destination) && avlblssr.segmentKey.equalsIgnoreCase(passengerDetailModel.getSelectedJourneyKey())) {
                                            if (passengerDetailModel.isPassengerWiseWheelChairIsDelete()) {
                                                deleteKeys.add(avlblssr.ssrKey);
                                                if(passengerDetailModel.getBaggareArray()!=null && passengerDetailModel.getBaggareArray().size()>0)
                                                {
                                                    for(PassangerDetailModel.innerClass innerClass:passengerDetailModel.getBaggareArray())
                                                    {
                                                        if (innerClass.ssrCode != null && !innerClass.ssrCode.isEmpty()) {
                                                            if (innerClass.isSelected) {
                                                                model = new HayaKomServiceSsrKeyModel();
                                                                model.setOrigin(passengerDetailModel.origin);
                                                                model.setDes(passengerDetailModel.destination);
                                                                model.setSsrkey(passengerDetailModel.getsSrkey());
                                                                model.setPassengerKey(passengerDetailModel.passengerKey);
                                                                ssrkeylist.add(model);
                                                            }
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }
                                } else {
                                    if (passengerDetailModel.isWheelChairSsrServicePassengerWiseSelected()) {
                                        if (!fisrt) {
                                            model = new HayaKomServiceSsrKeyModel();
                                            model.setOrigin(passengerDetailModel.origin);
                                            model.setDes(passengerDetailModel.destination);
                                            model.setSsrkey(passengerDetailModel.getsSrkey());
                                            model.setPassengerKey(passengerDetailModel.passengerKey);
                                            ssrkeylist.add(model);
                                            fisrt = true;
                                        }
                                    }
                                }
                            } else {
                                //No booked wheelchair matches: sell the selected one once per passenger
                                if (!passengerDetailModel.isPassengerWiseWheelChairIsExisted() && passengerDetailModel.isWheelChairSsrServicePassengerWiseSelected()) {
                                    if (!fisrt) {
                                        model = new HayaKomServiceSsrKeyModel();
                                        model.setOrigin(passengerDetailModel.origin);
                                        model.setDes(passengerDetailModel.destination);
                                        model.setSsrkey(passengerDetailModel.getsSrkey());
                                        model.setPassengerKey(passengerDetailModel.passengerKey);
                                        ssrkeylist.add(model);
                                        fisrt = true;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (passengerList != null) {

                        for (int i = 0; i < passengerList.size(); i++) {
                            if (passengerList.get(i).isWheelChairSsrServicePassengerWiseSelected()) {
                                model = new HayaKomServiceSsrKeyModel();
                                model.setOrigin(passengerList.get(i).origin);
                                model.setDes(passengerList.get(i).destination);
                                model.setSsrkey(passengerList.get(i).getsSrkey());
                                model.setPassengerKey(passengerList.get(i).passengerKey);
                                ssrkeylist.add(model);
                            }
                        }
                    }
                }

                if(deleteKeys.size()>0) {
                    if (NetworkUtils.checkInternetConnection(this)) {
                        callDeleteApi(deleteKeys);
                    } else {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                }else if (ssrkeylist.size() > 0) {
                    if(NetworkUtils.checkInternetConnection(this))
                    {
                        callsellapi();

                    }else {
                        Toast.makeText(this,R.string.intercnctErrmsg,Toast.LENGTH_SHORT).show();
                    }
                }

                // callReturnFlight runs whether or not a request was started, and it does not wait
                // for a response, so the next segment's rows are built while the save is still in
                // flight. Without a connection neither the save nor the move happens.
                if(NetworkUtils.checkInternetConnection(this))
                {
                    callReturnFlight();
                }else {
                    Toast.makeText(this,R.string.intercnctErrmsg,Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }

        });

    }

    /**
     * Loads the shared fonts, then gives the station codes, buttons, label and title the medium
     * face and the notice the regular face.
     */
    private void applyFonts() {
        AppController.getInstance().loadFonts();
        fromStation.setTypeface(AppController.mediumFont);
        toStation.setTypeface(AppController.mediumFont);
        cancelBtn.setTypeface(AppController.mediumFont);
        doneBtn.setTypeface(AppController.mediumFont);
        proceed_txtvw.setTypeface(AppController.mediumFont);
        return_flight.setTypeface(AppController.mediumFont);
        wheel_chair_service_name.setTypeface(AppController.mediumFont);
        wheelchair_instruction_notice.setTypeface(AppController.regularFont);
    }

    /**
     * Index in journeysSsrsList of the segment on screen. onCreate sets it and callReturnFlight
     * advances it.
     */
    private int journeyLength = 0;
    /**
     * Builds the rows for the segment at journeyPosition from its SSR offers and installs a new
     * adapter. It appends to filtereeSssrsList and passengersList, so a caller that shows another
     * segment must first give both of them new lists, as callReturnFlight does.
     */
    private void deserializeandDisplayData(List<SsrAvailabilityv2.Meals> totaMealsList,int journeyPosition,String selectedJourneyArriveDate) {
        try {
            fromStation.setText(journeysSsrsList.get(journeyPosition).segmentDetails.origin);
            toStation.setText(journeysSsrsList.get(journeyPosition).segmentDetails.destination);

            // Keeps only offers with one of the three wheelchair codes. Offers whose code is null
            // are skipped.
            for (SsrAvailabilityv2.Meals obj : totaMealsList) {
                if (obj.ssrCode != null) {
                    if(obj.ssrCode.equalsIgnoreCase("WCHS")|| obj.ssrCode.equalsIgnoreCase("WCHR")|| obj.ssrCode.equalsIgnoreCase("WCHC")) {
                        filtereeSssrsList.add(obj);
                    }
                }
            }
            //Get PassengerKeys
            if (filtereeSssrsList != null && filtereeSssrsList.size() > 0) {
                // Example: offers WCHR for keys A and B and WCHC for key B give A, B in that
                // order. Null or empty keys are ignored.
                for (SsrAvailabilityv2.Meals passengerKeyObj : filtereeSssrsList) {
                    for (SsrAvailabilityv2.PassengersAvailability passObj : passengerKeyObj.passengersAvailability) {
                        if (passObj.key != null && !passObj.key.isEmpty()) {
                            if (!uniqueKeysList.contains(passObj.key)) {
                                uniqueKeysList.add(passObj.key);
                            }
                        }
                    }
                }
            }
            // One row per passenger key. Its option list starts with a none entry, and the row's
            // ssrkey, price, code and availability come from the last eligible offer for that
            // passenger.
            for (String passengerKey : uniqueKeysList) {
                PassangerDetailModel allPassengersDetailsObject = new PassangerDetailModel();
                List<PassangerDetailModel.innerClass> inner = new ArrayList<>();
                PassangerDetailModel.innerClass innerobj = new PassangerDetailModel.innerClass();
                int passengerWiseWheelChairAvailability=0;
                String ssrkey;
                ssrkey=null;
                String price="";
                // The none option sits at index 0 with an empty key, code and price, so the option
                // list always begins with a no-wheelchair choice before any offers.
                innerobj.baggagename = getString(R.string.nonetext);
                innerobj.ssrKey = "";
                innerobj.ssrCode = "";
                innerobj.price = "";
                inner.add(0, innerobj);
                for (SsrAvailabilityv2.Meals passengerKeyObj : filtereeSssrsList) {
                    for (SsrAvailabilityv2.PassengersAvailability passengerkeysObj : passengerKeyObj.passengersAvailability) {
                        // An offer counts for this passenger when the key matches, the booking
                        // passenger with that key is not of type OTS, the offer's per-passenger
                        // limit is above 0 and the price is 0 or more. A passenger with no
                        // eligible offer still gets a row holding only the none option.
                        if (passengerKey.equals(passengerkeysObj.key)) {
                            for (Booking.Passenger bookingpassenger : passengersnameslist) {
                                if (bookingpassenger.key.equalsIgnoreCase(passengerKey)) {
                                    if (!bookingpassenger.value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                                        if (passengerKeyObj.limitPerPassenger.intValue() > 0) {
                                            if (passengerkeysObj.value.price.floatValue() >= 0) {
                                                passengerKeyObj.available.intValue();
                                                ssrkey = passengerkeysObj.value.ssrKey;
                                                price = Utils.showPrice(String.valueOf(passengerkeysObj.value.price));
                                                allPassengersDetailsObject.ssrCode = passengerKeyObj.ssrCode;
                                                PassangerDetailModel.innerClass innerClassObject = new PassangerDetailModel.innerClass();
                                                // The display name comes from the entry in the
                                                // shared resource list with the same ssr code. The
                                                // Arabic name is used when the chosen locale is ar
                                                // and the Arabic name is not empty; otherwise the
                                                // English name is used. With no resource list or no
                                                // locale set, the name stays unset.
                                                if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.wheelChairAssistance != null && !Utils.crossAirlineResourcesResponse.wheelChairAssistance.isEmpty()) {
                                                    for (int i = 0; i < Utils.crossAirlineResourcesResponse.wheelChairAssistance.size(); i++) {
                                                        if (passengerKeyObj.ssrCode.equalsIgnoreCase(Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(i).ssrcode)) {
                                                            if (Utils.languagelocale != null) {
                                                                if (Utils.languagelocale.equals("ar")) {
                                                                    if (Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(i).arName != null && !Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(i).arName.isEmpty()) {
                                                                        innerClassObject.baggagename = Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(i).arName;
                                                                    }else {
                                                                        innerClassObject.baggagename = Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(i).enName;
                                                                    }
                                                                } else {
                                                                    innerClassObject.baggagename = Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(i).enName;
                                                                }
                                                            } else if (Utils.devicelocale != null) {
                                                                if (Utils.devicelocale.equals("ar")) {
                                                                    if (Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(i).arName != null && !Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(i).arName.isEmpty()) {
                                                                        innerClassObject.baggagename = Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(i).arName;
                                                                    }else {
                                                                        innerClassObject.baggagename = Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(i).enName;
                                                                    }
                                                                } else {
                                                                    innerClassObject.baggagename = Utils.crossAirlineResourcesResponse.wheelChairAssistance.get(i).enName;
                                                                }
                                                            }
                                                        }

                                                    }

                                                }
                                                // Each eligible offer becomes one option carrying
                                                // its own ssr key, code and formatted price.
                                                innerClassObject.ssrKey = passengerkeysObj.value.ssrKey;
                                                innerClassObject.ssrCode = passengerKeyObj.ssrCode;
                                                innerClassObject.price = Utils.showPrice(String.valueOf(passengerkeysObj.value.price));
                                                inner.add(innerClassObject);
                                                // Each eligible offer overwrites these values. With
                                                // WCHR then WCHC both eligible, the row keeps WCHC's
                                                // key, code and availability, while its options hold
                                                // none, WCHR and WCHC in that order.
                                                passengerWiseWheelChairAvailability=passengerKeyObj.available;
                                                ssrkey=passengerkeysObj.value.ssrKey;
                                                allPassengersDetailsObject.ssrCode = passengerKeyObj.ssrCode;
                                                allPassengersDetailsObject.setBaggareArray(inner);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Names start empty and are filled from the booking passengers below. A row keeps
                // empty names when no booking passenger with a name matches its key.
                allPassengersDetailsObject.setTitle("");
                allPassengersDetailsObject.setFname("");
                allPassengersDetailsObject.setLname("");
                allPassengersDetailsObject.setsSrkey(ssrkey);
                allPassengersDetailsObject.setAvilability(passengerWiseWheelChairAvailability);
                allPassengersDetailsObject.setSelectedPassengerWiseWheelChairAmount(price);
                allPassengersDetailsObject.passengerKey = passengerKey;
                // Origin, destination and both segment keys come from the shown segment. The
                // button handlers compare exactly these values against the SSR entries.
                allPassengersDetailsObject.origin = journeysSsrsList.get(journeyPosition).segmentDetails.origin;
                allPassengersDetailsObject.destination = journeysSsrsList.get(journeyPosition).segmentDetails.destination;
                allPassengersDetailsObject.setSegmentKey(journeysSsrsList.get(journeyPosition).segmentKey);
                allPassengersDetailsObject.setSelectedJourneyKey(journeysSsrsList.get(journeyPosition).segmentKey);
                // Check-in adds the row once for each entry in the singleton passenger list that
                // has the same key, compared without case. A key with no entry gets no row.
                if (fromCheckIn) {
                    if (SingeltonClass.Instance().getPasslist().size() > 0) {
                        for (TripsDetailModel tripsDetailModel : SingeltonClass.Instance().getPasslist()) {
                            if (allPassengersDetailsObject.passengerKey.equalsIgnoreCase(tripsDetailModel.getPasskey())) {
                                passengersList.add(allPassengersDetailsObject);
                            }
                        }
                    }
                } else {
                    passengersList.add(allPassengersDetailsObject);
                }
            }
            //In Manage, drop passengers already checked in on this segment
            if (fromManage) {
                // Rows whose passenger key and segment key both match a checked-in record are
                // removed. When any row matched, those passengers are also removed from
                // passengersnameslist.
                try {
                    boolean isMatched = false;
                    List<PassangerDetailModel> selectednonCheckedInPassengersList = new ArrayList<>();
                    List<CheckedInModel> checkedInModels = new ArrayList<>();
                    if (SingeltonClass.Instance().getCheckedinpassList() != null) {
                        checkedInModels = SingeltonClass.Instance().getCheckedinpassList();
                    }
                    if (checkedInModels != null && checkedInModels.size() > 0) {
                        for (int i = 0; i < passengersList.size(); i++) {
                            for (int j = 0; j < checkedInModels.size(); j++) {
                                if (checkedInModels.get(j).getSegmentKey() != null && !checkedInModels.get(j).getSegmentKey().isEmpty() && passengersList.get(i).getSegmentKey() != null && !passengersList.get(i).getSegmentKey().isEmpty() && checkedInModels.get(j).getSegmentKey().equalsIgnoreCase(passengersList.get(i).getSegmentKey())) {
                                    if (passengersList.get(i).passengerKey != null && !passengersList.get(i).passengerKey.isEmpty() && checkedInModels.get(j).getPasskey() != null && !checkedInModels.get(j).getPasskey().isEmpty()) {
                                        if (passengersList.get(i).passengerKey.equals(checkedInModels.get(j).getPasskey())) {
                                            selectednonCheckedInPassengersList.add(passengersList.get(i));
                                            isMatched = true;
                                        }
                                    }
                                }
                            }
                        }
                        if (selectednonCheckedInPassengersList.size() > 0) {
                            passengersList.removeAll(selectednonCheckedInPassengersList);
                        }
                    }
                    if (isMatched) {
                        if (checkedInModels != null && checkedInModels.size() > 0) {
                            for (int passengerWise = 0; passengerWise < passengersnameslist.size(); passengerWise++) {
                                for (int checkedIn = 0; checkedIn < checkedInModels.size(); checkedIn++) {
                                    if (passengersnameslist.get(passengerWise).key.equals(checkedInModels.get(checkedIn).getPasskey())) {
                                        passengersnameslist.remove(passengersnameslist.get(passengerWise));
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Removes rows for passengers of type OTS. After a removal the index steps back, so
            // the element that moved into that position is not skipped.
            for (int passengersListModel = 0; passengersListModel < passengersList.size(); passengersListModel++) {
                for (Booking.Passenger booking : passengersnameslist) {
                    if (booking.key.equalsIgnoreCase(passengersList.get(passengersListModel).passengerKey)) {
                        if (booking.value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                            passengersList.remove(passengersListModel);
                            passengersListModel--;
                            break;
                        }
                    }
                }
            }
            // Copies title, first and last name from the first booking passenger with the same key
            // and a non-null name.
            for (int passengersListModel = 0; passengersListModel < passengersList.size(); passengersListModel++) {
                for (Booking.Passenger booking : passengersnameslist) {
                    if (booking.key.equalsIgnoreCase(passengersList.get(passengersListModel).passengerKey)) {
                        if (booking.value.name != null) {
                            passengersList.get(passengersListModel).setTitle(booking.value.name.title);
                            passengersList.get(passengersListModel).setFname(booking.value.name.first);
                            passengersList.get(passengersListModel).setLname(booking.value.name.last);
                            break;
                        }
                    }
                }
            }
            // The adapter gets the rows, the SSR entries and the shown segment key. Each call
            // installs a new adapter in place of the old one.
            passengerRecyclerViewAdapter = new WheelChairAdapter(this, passengersList, avlblSsrs,selectedJourneyKey);
            passengers_recyclerView.setLayoutManager(new LinearLayoutManager(this));
            passengers_recyclerView.setAdapter(passengerRecyclerViewAdapter);

        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Advances to the next entry of journeysSsrsList and rebuilds the screen for it. It moves only
     * when more than one segment was counted; otherwise it just shows Complete.
     */
    private void callReturnFlight(){
       try {
           if (totalMeetAndAssistAvailableJourneys > 1) {
               // Example: with journeyLength 0 and a count of 2, the index becomes 1 and entry 1's
               // offers are shown. An index past the end of the list throws, the catch prints the
               // exception and the screen stays as it was.
               journeyLength++;//If 0th Journey then increment to 1st Journey
               List<SsrAvailabilityv2.Meals> totaMealsList = journeysSsrsList.get(journeyLength).ssrs;
               selectedJourneyKey = journeysSsrsList.get(journeyLength).segmentKey;
               //Get ArrivalDate
               if (bookingData.data.booking.journeys != null) {
                   // The arrival time is found by comparing each journey key with the new segment
                   // key. When none matches, the previous value stays.
                   for (int journeyPosition = 0; journeyPosition < bookingData.data.booking.journeys.size(); journeyPosition++) {
                       if (bookingData.data.booking.journeys.get(journeyPosition).journeyKey.equalsIgnoreCase(selectedJourneyKey)) {
                           selectedJourneyArriveDate = bookingData.data.booking.journeys.get(journeyPosition).designator.arrival;
                           break;
                       }
                   }
               }
               // New lists are needed because deserializeandDisplayData appends. When the next
               // segment has no offers, the old rows and buttons stay on screen.
               if (totaMealsList != null && totaMealsList.size() > 0) {
                   passengersList = new ArrayList<>();
                   filtereeSssrsList = new ArrayList<>();
                   deserializeandDisplayData(totaMealsList, journeyLength, selectedJourneyArriveDate);
                   //Set Button Below based on index
                   if (journeyLength == totalMeetAndAssistAvailableJourneys - 1) {//Last Journey is Reached
                       // Example: with a count of 3 and the index now at 1, the next-flight layout
                       // stays; at index 2, Complete is shown.
                       returnFlightLayout.setVisibility(View.GONE);
                       proceedLayout.setVisibility(View.VISIBLE);
                   } else {
                       returnFlightLayout.setVisibility(View.VISIBLE);
                       proceedLayout.setVisibility(View.GONE);
                   }
               }
           } else {
               // With one segment or none there is nothing to move to.
               returnFlightLayout.setVisibility(View.GONE);
               proceedLayout.setVisibility(View.VISIBLE);
           }
       }catch (Exception e)
       {
           e.printStackTrace();
       }
    }

    /**
     * Posts every entry in ssrkeylist as one sell request and shows the progress dialog, which the
     * listener dismisses on success or error.
     */
    private void callsellapi(){
        try {
            String url= CONSTATNTS.SELL_SSRS;
            JSONObject requestParams = new JSONObject();
            JSONObject requestObject;
            JSONArray jsonArray = new JSONArray();
            String msg;
            String ssrkey;
            for (int i = 0; i < ssrkeylist.size(); i++) {
                // Each request item sells one unit of the entry's ssr key, with the entry's
                // comment as note, forceWaveOnSell set to false and the app's currency code. A
                // JSONException drops only that item.
                requestObject = new JSONObject();
                msg = ssrkeylist.get(i).getUserRequestComment();
                ssrkey=ssrkeylist.get(i).getSsrkey();

                try {

                    requestObject.put("ssRkey", ssrkey);
                    requestObject.put("count", 1);
                    requestObject.put("note",msg);
                    requestObject.put("forceWaveOnSell", false);
                    requestObject.put("currencyCode",Utils.currency);
                    jsonArray.put(requestObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            try {
                // The body is an object whose requests field is the array built above, with one
                // item per entry in ssrkeylist.
                requestParams.put("requests", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The dialog is shown just before the request starts, so it stays up for the whole
            // call.
            displayDialog(this);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(
                    url, requestParams, "POST",
                    this, listener, "WheelChairActivity", "WheelChairServiceSellSSrApi");

            customAddonAdded("Extra Baggage","Travel Extras","ExtraBaggage");
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Sends every collected key in one request under ssrkey, with the method string Delete. No
     * dialog is shown here, but the listener still calls dismissDialog when the response arrives.
     */
    private void callDeleteApi(List<String>deleteKeys)
    {
        try {
            // Duplicates are removed while first-seen order is kept: [k1, k2, k1] becomes [k1,
            // k2].
            List<String> arrayList = new ArrayList<>(new LinkedHashSet<>(deleteKeys));
            String url = CONSTATNTS.DELETE_SSR;
            JSONObject requestParams = new JSONObject();
            try {
                requestParams.put("ssrkey", new JSONArray(arrayList));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The apiName tag WheelChairServiceDeleteSsr is the value the listener matches before
            // it runs any pending sell.
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(
                    url, requestParams, "Delete",
                    this, listener, "WheelChairActivity", "WheelChairServiceDeleteSsr");
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
