/*
 * Lets the user choose, per passenger, the HSPC special service request on one journey of a
 * booking, then sends the changes to the booking server. onCreate reads the booking and SSR
 * availability JSON from the SingeltonClass store and the intent extras, works out the trip type
 * and which journey to show first, and deserializeandDisplayData turns that journey's HSPC
 * availability into passenger rows for the adapter. The done, proceed and next-flight buttons read
 * the rows back and sort them into delete keys, sell requests and note updates, then start one
 * request. The shared listener chains delete, then sell, then note update, and finishes with
 * RESULT_OK. callReturnFlight rebuilds the rows for the second journey in the list.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.SpecialAssistancePassengerRecyclerViewAdapter;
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

public class SpecialAssistanceActivity extends BaseActivity {

    /**
     * Parsed booking state with journey keys, designators and times; it stays null when no booking
     * state string was stored, and the blocks that read it then end in their catch.
     */
    private MealsModel bookingData;
    private TextView fromStation, toStation, cancelBtn, doneBtn, proceed_txtvw, return_flight, hayakom_instruction_notice, hayakom_service_ssr_name;

    /**
     * Note updates for HSPC requests that are already booked; rebuilt on each button press and
     * sent by callSsrUpdateNote, either at once or from the sell and delete success handlers.
     */
    private ArrayList<UpdateSsrNoteModel> updateSsrNoteKeysList = new ArrayList<>();
    private RecyclerView passengers_recyclerView;
    /**
     * Per-journey SSR availability for the screen. In the manage flow this field refers to the
     * same list object as Utils.totalAvailableJourneySSrs, so changes made through it are visible
     * there too.
     */
    private List<SsrAvailabilityv2.JourneySSr> journeysSsrsList = new ArrayList<>();
    /**
     * The check-in flow's subset of journeysSsrsList whose journey key equals the singleton's
     * selected check-in journey; it then replaces journeysSsrsList.
     */
    private List<SsrAvailabilityv2.JourneySSr> checkInFilterJourneysSsrsList = new ArrayList<>();
    /**
     * Number of HSPC availability entries found on journeys that also appear in the booking. Above
     * 1 it shows the next-flight button instead of proceed, and callReturnFlight switches journeys
     * only when it is above 1.
     */
    int totalSpecialAssistanceAvailableJourneys = 0;
    /**
     * HSPC entries of the journey on screen; deserializeandDisplayData appends to it, and
     * callReturnFlight swaps in a new list before building the next journey.
     */
    private List<SsrAvailabilityv2.Meals> filtereeSssrsList = new ArrayList<>();
    /**
     * Distinct passenger keys seen in the HSPC availability, kept in first-seen order; one row is
     * built per key, and the contains check stops a key from being added twice.
     */
    private final List<String> uniqueKeysList = new ArrayList<>();
    /**
     * Rows given to the adapter: one PassangerDetailModel per passenger key that survives the
     * check-in and checked-in filters.
     */
    private ArrayList<PassangerDetailModel> passengersList = new ArrayList<>();
    /**
     * Booking passengers from the passenger extra; the row builder reads their names and type
     * codes from it, and the manage flow removes checked-in passengers from it.
     */
    private List<Booking.Passenger> passengersnameslist = new ArrayList<>();
    /**
     * Sell requests for newly selected passengers; rebuilt on each button press and sent by
     * callsellapi, either at once or after a successful delete.
     */
    private ArrayList<HayaKomServiceSsrKeyModel> ssrkeylist = new ArrayList<>();
    /**
     * SSR keys to cancel, taken from passengers marked for deletion; the same key can appear more
     * than once here, and callDeleteApi removes the repeats.
     */
    private List<String> deleteKeys = new ArrayList<>();
    SpecialAssistancePassengerRecyclerViewAdapter passengerRecyclerViewAdapter;
    /**
     * Localized departure or arrival label for the journey on screen; deserializeandDisplayData
     * compares it with the departure string to pick the row caption.
     */
    private String selected_service_to = "";
    /**
     * isReturnFlightLayoutClicked keeps the success handlers from finishing after a next-flight
     * press; isDoneButtonClicked overrides it so that a done press can still end the screen.
     */
    boolean isReturnFlightLayoutClicked, isDoneButtonClicked;
    /**
     * Booked SSRs from the singleton, each with passenger, journey, code and ssrKey; the button
     * handlers match them against the rows to choose delete, note update or sell.
     */
    public List<Journeys.Ssrs> avlblSsrs;
    public String previousScreen;
    public boolean fromCheckIn, fromManage;
    /**
     * Index into journeysSsrsList used by the manage flow, from the segPos extra (0 when absent).
     */
    int segPos;
    public String tripType = "";
    /**
     * selectedJourneyKey is the journey whose rows are on screen. The button handlers only compare
     * booked SSRs on this journey, and callReturnFlight moves it to the second journey.
     */
    private String selectedJourneyKey, selectedJourneyDepartureDate, selectedJourneyArriveDate, selectedSegmentKey;
    /**
     * One callback serves all three requests; each request is told apart by the tag string passed
     * to getPostAPIJSONObjectResp.
     */
    private APIClientListener listener;
    private RelativeLayout proceedLayout, returnFlightLayout;

    /**
     * Builds the screen in a fixed order: read the inputs, create the listener, derive the trip
     * type, set the texts, load the journey SSRs, count HSPC journeys, pick the starting journey,
     * build the rows, and wire the buttons. The journey must be picked before the rows are built,
     * because deserializeandDisplayData reads selected_service_to and passes selectedJourneyKey to
     * the adapter.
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

        String passenger = getIntent().getStringExtra("passenger");
        previousScreen = getIntent().getStringExtra("previousScreen");
        fromCheckIn = getIntent().getBooleanExtra("fromCheckIn", false);
        fromManage = getIntent().getBooleanExtra("fromManage", false);
        // fragmentType gives the trip type in the booking flow; the manage and check-in flows
        // replace it below with a value worked out from the booking's journeys.
        tripType = getIntent().getStringExtra("fragmentType");
        segPos = getIntent().getIntExtra("segPos", 0);
        selectedSegmentKey = getIntent().getStringExtra("selectedSegmentKey");

        // Booking state JSON stored earlier in the SingeltonClass store; when it is null or empty,
        // bookingData stays null.
        String response = SingeltonClass.Instance().getBookingstateDetailsRes();
        Gson gson = new Gson();

        if (response != null && !response.isEmpty()) {

            bookingData = gson.fromJson(response, MealsModel.class);
        }
        // Large availability JSON; when it is absent, model stays a freshly built MealsModel.
        String largeDAta = SingeltonClass.Instance().getLargeDAta();

        MealsModel model = new MealsModel();

        if (largeDAta != null && !largeDAta.isEmpty()) {
            model = gson.fromJson(largeDAta, MealsModel.class);

        }
        // The passenger JSON has the same shape as the booking response, so it is parsed as a
        // MealsModel and only data.booking.passengers is kept.
        passengersnameslist = new Gson().fromJson(passenger, MealsModel.class).data.booking.passengers;

        hayakom_service_ssr_name.setTypeface(AppController.mediumFont);
        hayakom_instruction_notice.setTypeface(AppController.regularFont);
        return_flight.setTypeface(AppController.mediumFont);
        proceed_txtvw.setTypeface(AppController.mediumFont);

        // Each tag decides the next request, so one press runs delete, then sell, then note
        // update, and skips any empty step. The screen finishes with RESULT_OK, and the pos extra
        // stored as key, only after the last step succeeds and when either proceed started the
        // chain or done was pressed.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String apiTag) {
                dismissDialog();

                // A sell counts as successful when the JSON success field reads true. Note updates
                // queued by the same press go next; otherwise the screen may finish. Any other
                // value leaves the screen open.
                if ("SpecialAssistanceServiceSellSSrApi".equalsIgnoreCase(apiTag)) {

                    try {
                        JSONObject object = new JSONObject(response);
                        String jsonSuccess = object.getString("success");

                        if (jsonSuccess.equals("true")) {

                            if (updateSsrNoteKeysList.size() > 0) {
                                callSsrUpdateNote();
                            } else if (!isReturnFlightLayoutClicked || isDoneButtonClicked) {
                                // The launching intent itself is returned, with key set to its own
                                // pos extra (-1 when absent).
                                Intent intent = getIntent();
                                intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (apiTag.equalsIgnoreCase("SpecialAssistanceServiceDeleteSsr")) {
                    try {
                        if (ssrkeylist.size() > 0) {
                            callsellapi();
                        } else if (updateSsrNoteKeysList.size() > 0) {
                            callSsrUpdateNote();
                        } else if (!isReturnFlightLayoutClicked || isDoneButtonClicked) {
                            Intent intent = getIntent();
                            intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (apiTag.equalsIgnoreCase("SpecialAssistanceServiceUpdateSsrNote")) {

                    try {

                        // The per-item results are walked, but the screen then finishes whatever
                        // they contain, subject only to the two button flags.
                        UpDateSsrNoteResponseModel data = new Gson().fromJson(response, UpDateSsrNoteResponseModel.class);

                        try {

                            if (data.updateSSRsNote != null && data.updateSSRsNote.size() > 0) {

                                for (UpDateSsrNoteResponseModel.UpdateSSRsNote updateSSRsNote : data.updateSSRsNote) {

                                    boolean success = updateSSRsNote.success;
                                }
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                        }

                        if (!isReturnFlightLayoutClicked || isDoneButtonClicked) {
                            Intent intent = getIntent();
                            intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            }

            // On error the dialog is closed. Sell and delete failures are only printed, so the
            // screen stays open and the later chained steps do not run. A failed note update still
            // finishes the screen in the same way as a success.
            @Override
            public void onError(String response, String apiTag) {
                try {

                    dismissDialog();

                    if (apiTag.equalsIgnoreCase("SpecialAssistanceServiceSellSSrApi")) {
                        System.out.println(response);
                    } else if (apiTag.equalsIgnoreCase("SpecialAssistanceServiceDeleteSsr")) {
                        System.out.println(response);
                    } else if (apiTag.equalsIgnoreCase("SpecialAssistanceServiceUpdateSsrNote")) {

                        if (!isReturnFlightLayoutClicked || isDoneButtonClicked) {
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
        };

        hayakom_service_ssr_name.setText(getResources().getString(R.string.Special_Assistance));
        // This notice text is replaced further down by the clickable version, unless building that
        // version throws first.
        hayakom_instruction_notice.setText(getResources().getString(R.string.special_assistance_instruction_notice));

        // The manage and check-in flows derive the trip type from the booking. One journey gives
        // OneWay. Two journeys give Round Trip when the second reverses the first (KWI to DXB,
        // then DXB to KWI) or when the first leaves ist and the second ends at saw, or the
        // reverse; otherwise they give MultiTrip. With three or more journeys, tripType keeps the
        // intent value.
        if (fromManage || fromCheckIn) {

            try {

                if (bookingData.data.booking.journeys.size() == 1) {
                    tripType = "OneWay";
                } else if (bookingData.data.booking.journeys.size() == 2) {

                    if ((bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.destination) &&
                            bookingData.data.booking.journeys.get(0).designator.destination.equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.origin)) ||
                            (bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase("ist") &&
                                    bookingData.data.booking.journeys.get(1).designator.destination.equalsIgnoreCase("saw")) ||
                            (bookingData.data.booking.journeys.get(0).designator.origin.equalsIgnoreCase("saw") &&
                                    bookingData.data.booking.journeys.get(1).designator.destination.equalsIgnoreCase("ist"))) {

                        tripType = "Round Trip";
                    } else {

                        tripType = "MultiTrip";
                    }
                }

            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        // Stored in the singleton so that the MultiTrip checks below and in callReturnFlight read
        // the same value; a null or empty value leaves the stored one unchanged.
        if (tripType != null && !tripType.isEmpty()) {

            SingeltonClass.Instance().setTripType(tripType);
        }

        // Builds the notice as the meet-and-assist text followed by the terms text, and makes only
        // the terms part clickable; tapping it opens the instruction dialog for this service.
        try {
            String hayakom_text = getResources().getString(R.string.terms_and_conditions_text);
            String hayakomwholeContent = getResources().getString(R.string.meet_and_assist_instruction_notice) + hayakom_text;
            // LinkMovementMethod is required for the ClickableSpan to receive taps.
            hayakom_instruction_notice.setMovementMethod(new LinkMovementMethod());
            SpannableStringBuilder spanTxt = new SpannableStringBuilder(hayakomwholeContent);
            int startLinkText = 0;
            int endLinkText = 0;
            // All four locale branches compute the same range: the index of the terms text inside
            // the combined string, up to that index plus its length. Example: a 40-character
            // notice followed by a 20-character terms text gives the span 40 to 60. When both
            // locale fields are null, the range stays 0 to 0.
            if (Utils.languagelocale != null) {
                if (Utils.languagelocale.equals("ar")) {

                    startLinkText = spanTxt.toString().indexOf(hayakom_text);
                    endLinkText = startLinkText + hayakom_text.length();
                } else {

                    startLinkText = spanTxt.toString().indexOf(hayakom_text);
                    endLinkText = startLinkText + hayakom_text.length();
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {

                    startLinkText = spanTxt.toString().indexOf(hayakom_text);
                    endLinkText = startLinkText + hayakom_text.length();
                } else {
                    startLinkText = spanTxt.toString().indexOf(hayakom_text);
                    endLinkText = startLinkText + hayakom_text.length();
                }
            }

            spanTxt.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    widget.invalidate();

                    Utils.importantInstructionsOfSsrServices(SpecialAssistanceActivity.this, getResources().getString(R.string.Special_Assistance), SpecialAssistanceActivity.this);

                }
            }, startLinkText, endLinkText, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            hayakom_instruction_notice.setText(spanTxt);
            // A transparent highlight keeps the tapped link from showing a selection colour.
            hayakom_instruction_notice.setHighlightColor(Color.TRANSPARENT);

        } catch (Exception e) {

            e.printStackTrace();
        }

        // Manage and check-in start with proceed visible; the journey count below sets the final
        // state.
        if (getIntent().getBooleanExtra("fromManage", false) || fromCheckIn) {

            returnFlightLayout.setVisibility(View.GONE);
            proceedLayout.setVisibility(View.VISIBLE);
        }

        try {

            // For multi-city trips, the next-flight button text comes from these literals chosen
            // by locale. languagelocale takes priority over devicelocale, and when both are null
            // the English literal from the first setText remains. A null stored trip type ends in
            // the catch and keeps the layout text.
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


        // Booked SSRs; when this is null or empty, the button handlers send every selected
        // passenger to the sell request.
        avlblSsrs = SingeltonClass.Instance().getAvlblSsrsLargeData();

        // The manage flow reads the shared availability for all journeys; the other flows read it
        // from the large data JSON.
        if (fromManage) {

            journeysSsrsList = Utils.totalAvailableJourneySSrs;

        } else {

            journeysSsrsList = model.data.ssrAvailabilityv2.journeySsrs;

            // Check-in keeps only the journey picked in the check-in flow. The filter list is a
            // separate ArrayList, so clearing the source list does not empty it. When no key is
            // stored or nothing matches, the journey list ends up empty and no rows are built.
            if (fromCheckIn) {

                if (SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey() != null &&
                        !SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey().isEmpty() &&
                        journeysSsrsList.size() > 0) {

                    for (int i = 0; i < journeysSsrsList.size(); i++) {

                        if (journeysSsrsList.get(i).journeyKey.equalsIgnoreCase(SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey())) {
                            checkInFilterJourneysSsrsList.add(journeysSsrsList.get(i));
                        }
                    }
                }

                if (checkInFilterJourneysSsrsList != null) {
                    journeysSsrsList.clear();
                    journeysSsrsList = checkInFilterJourneysSsrsList;
                }
            }

        }

        try {

            // Counts HSPC availability entries over the booking journeys whose key appears in
            // journeysSsrsList. Example: a round trip whose two journeys each list one HSPC entry
            // gives 2, so the next-flight button is shown. When fromManage is set and
            // previousScreen is not a modify screen, neither branch runs, the count stays 0, and
            // proceed is shown.
            if (!fromManage && !"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {

                if (bookingData.data.booking.journeys != null && journeysSsrsList != null) {
                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {

                        for (int j = 0; j < journeysSsrsList.size(); j++) {


                            if (bookingData.data.booking.journeys.get(i).journeyKey != null &&
                                    !bookingData.data.booking.journeys.get(i).journeyKey.isEmpty() &&
                                    journeysSsrsList.get(j).journeyKey != null &&
                                    !journeysSsrsList.get(j).journeyKey.isEmpty() &&
                                    bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(j).journeyKey)) {

                                for (int ii = 0; ii < journeysSsrsList.get(j).ssrs.size(); ii++) {

                                    if (journeysSsrsList.get(j).ssrs.get(ii).ssrCode != null &&
                                            !journeysSsrsList.get(j).ssrs.get(ii).ssrCode.isEmpty() &&
                                            journeysSsrsList.get(j).ssrs.get(ii).ssrCode.equalsIgnoreCase("HSPC")) {

                                        totalSpecialAssistanceAvailableJourneys++;
                                    }
                                }
                            }
                        }
                    }
                }

            } else if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {

                // After a single journey is modified, only that journey is offered, so the count
                // is set to 1; otherwise it is counted as in the plain flow.
                if (SingeltonClass.Instance().getModify_jrny_size() == 1) {

                    totalSpecialAssistanceAvailableJourneys = 1;
                } else if (bookingData.data.booking.journeys != null && journeysSsrsList != null) {
                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {

                        for (int j = 0; j < journeysSsrsList.size(); j++) {


                            if (bookingData.data.booking.journeys.get(i).journeyKey != null &&
                                    !bookingData.data.booking.journeys.get(i).journeyKey.isEmpty() &&
                                    journeysSsrsList.get(j).journeyKey != null &&
                                    !journeysSsrsList.get(j).journeyKey.isEmpty() &&
                                    bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(j).journeyKey)) {

                                for (int ii = 0; ii < journeysSsrsList.get(j).ssrs.size(); ii++) {

                                    if (journeysSsrsList.get(j).ssrs.get(ii).ssrCode != null &&
                                            !journeysSsrsList.get(j).ssrs.get(ii).ssrCode.isEmpty() &&
                                            journeysSsrsList.get(j).ssrs.get(ii).ssrCode.equalsIgnoreCase("HSPC")) {

                                        totalSpecialAssistanceAvailableJourneys++;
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

        // This decision overrides the visibility set earlier for manage and check-in.
        if (totalSpecialAssistanceAvailableJourneys > 1) {

            returnFlightLayout.setVisibility(View.VISIBLE);
            proceedLayout.setVisibility(View.GONE);
        } else {

            returnFlightLayout.setVisibility(View.GONE);
            proceedLayout.setVisibility(View.VISIBLE);
        }

        try {

            // Picks the starting journey. Manage uses the segPos entry; modify screens use the
            // modified journey or the first booking journey with HSPC; other flows use the first
            // booking journey, in booking order, that has an HSPC entry. The same step records the
            // dates and sets selected_service_to: the departure label for MultiTrip or the first
            // journey, and the arrival label otherwise.
            if (fromManage) {

                // segPos must be a valid index into journeysSsrsList; when it is past the end, no
                // journey is selected and no rows are built.
                if (bookingData.data.booking.journeys != null && journeysSsrsList != null && journeysSsrsList.size() > segPos) {

                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {

                        if (bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(segPos).journeyKey)) {

                            for (int j = 0; j < journeysSsrsList.get(segPos).ssrs.size(); j++) {

                                if (journeysSsrsList.get(segPos).ssrs.get(j).ssrCode != null &&
                                        !journeysSsrsList.get(segPos).ssrs.get(j).ssrCode.isEmpty() &&
                                        journeysSsrsList.get(segPos).ssrs.get(j).ssrCode.equalsIgnoreCase("HSPC")) {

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

                                    // This break only ends the scan of this journey's SSRs; the
                                    // outer loop still checks the remaining booking journeys.
                                    break;
                                }
                            }
                        }

                    }

                }

            } else if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {

                List<Journeys> currentJourneys = new ArrayList<>();

                if (bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size() > 0) {
                    currentJourneys = bookingData.data.booking.journeys;
                }

                // With one modified journey, modify_jrny_pos 1 selects the second booking journey
                // and any other value selects the first. The second gets the arrival label unless
                // the trip is MultiTrip; the first gets the departure label in both branches.
                if (SingeltonClass.Instance().getModify_jrny_size() == 1) {

                    List<Journeys> modifiedJourneys = new ArrayList<>();

                    if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {

                        modifiedJourneys.add(bookingData.data.booking.journeys.get(1));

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

                        modifiedJourneys.add(bookingData.data.booking.journeys.get(0));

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

                    // The modified journey is selected only if journeysSsrsList has an HSPC entry
                    // for it; otherwise the selected key stays null and no rows are shown.
                    for (int i = 0; i < journeysSsrsList.size(); i++) {

                        if (journeysSsrsList.get(i).journeyKey != null &&
                                !journeysSsrsList.get(i).journeyKey.isEmpty() &&
                                modifiedJourneys.get(0).journeyKey != null &&
                                !modifiedJourneys.get(0).journeyKey.isEmpty() &&
                                journeysSsrsList.get(i).journeyKey.equalsIgnoreCase(modifiedJourneys.get(0).journeyKey)) {

                            for (int ii = 0; ii < journeysSsrsList.get(i).ssrs.size(); ii++) {

                                if (journeysSsrsList.get(i).ssrs.get(ii).ssrCode != null &&
                                        !journeysSsrsList.get(i).ssrs.get(ii).ssrCode.isEmpty() &&
                                        journeysSsrsList.get(i).ssrs.get(ii).ssrCode.equalsIgnoreCase("HSPC")) {

                                    selectedJourneyDepartureDate = modifiedJourneys.get(0).designator.departure;
                                    selectedJourneyArriveDate = modifiedJourneys.get(0).designator.arrival;
                                    selectedJourneyKey = modifiedJourneys.get(0).journeyKey;

                                    break;
                                }
                            }
                        }
                    }

                } else if (bookingData.data.booking.journeys != null && journeysSsrsList != null) {

                    // isBreak stops the outer loop at the first booking journey with an HSPC
                    // entry, so earlier journeys win. Example: if only the second journey offers
                    // HSPC, it is picked and gets the arrival label, or the departure label for
                    // MultiTrip.
                    boolean isBreak = false;

                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {

                        if (!isBreak) {

                            for (int j = 0; j < journeysSsrsList.size(); j++) {

                                if (bookingData.data.booking.journeys.get(i).journeyKey != null &&
                                        !bookingData.data.booking.journeys.get(i).journeyKey.isEmpty() &&
                                        journeysSsrsList.get(j).journeyKey != null &&
                                        !journeysSsrsList.get(j).journeyKey.isEmpty() &&
                                        bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(j).journeyKey)) {

                                    for (int ii = 0; ii < journeysSsrsList.get(j).ssrs.size(); ii++) {

                                        if (journeysSsrsList.get(j).ssrs.get(ii).ssrCode != null &&
                                                !journeysSsrsList.get(j).ssrs.get(ii).ssrCode.isEmpty() &&
                                                journeysSsrsList.get(j).ssrs.get(ii).ssrCode.equalsIgnoreCase("HSPC")) {

                                            selectedJourneyDepartureDate = bookingData.data.booking.journeys.get(i).designator.departure;
                                            selectedJourneyArriveDate = bookingData.data.booking.journeys.get(i).designator.arrival;
                                            selectedJourneyKey = bookingData.data.booking.journeys.get(i).journeyKey;
                                            isBreak = true;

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
            } else {

                // The plain booking flow uses the same first-match rule as the modify branch
                // above.
                if (bookingData.data.booking.journeys != null && journeysSsrsList != null) {

                    boolean isBreak = false;

                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {

                        if (!isBreak) {

                            for (int j = 0; j < journeysSsrsList.size(); j++) {

                                if (bookingData.data.booking.journeys.get(i).journeyKey != null &&
                                        !bookingData.data.booking.journeys.get(i).journeyKey.isEmpty() &&
                                        journeysSsrsList.get(j).journeyKey != null &&
                                        !journeysSsrsList.get(j).journeyKey.isEmpty() &&
                                        bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(j).journeyKey)) {

                                    for (int ii = 0; ii < journeysSsrsList.get(j).ssrs.size(); ii++) {

                                        if (journeysSsrsList.get(j).ssrs.get(ii).ssrCode != null &&
                                                !journeysSsrsList.get(j).ssrs.get(ii).ssrCode.isEmpty() &&
                                                journeysSsrsList.get(j).ssrs.get(ii).ssrCode.equalsIgnoreCase("HSPC")) {

                                            selectedJourneyDepartureDate = bookingData.data.booking.journeys.get(i).designator.departure;
                                            selectedJourneyArriveDate = bookingData.data.booking.journeys.get(i).designator.arrival;
                                            selectedJourneyKey = bookingData.data.booking.journeys.get(i).journeyKey;
                                            isBreak = true;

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

        } catch (Exception e) {

            e.printStackTrace();
        }

        try {
            // Passes the selected journey's full SSR list and its index to
            // deserializeandDisplayData, which does its own HSPC filtering. The inner break stops
            // once one HSPC entry shows that the journey offers the service.
            if (journeysSsrsList != null && journeysSsrsList.size() > 0) {

                List<SsrAvailabilityv2.Meals> availableSsrsList = new ArrayList<>();

                if (selectedJourneyKey != null && !selectedJourneyKey.isEmpty()) {

                    for (int i = 0; i < journeysSsrsList.size(); i++) {

                        if (journeysSsrsList.get(i).journeyKey.equalsIgnoreCase(selectedJourneyKey)) {

                            if (journeysSsrsList.get(i).ssrs != null) {

                                for (int ii = 0; ii < journeysSsrsList.get(i).ssrs.size(); ii++) {

                                    if (journeysSsrsList.get(i).ssrs.get(ii).ssrCode != null &&
                                            !journeysSsrsList.get(i).ssrs.get(ii).ssrCode.isEmpty() &&
                                            journeysSsrsList.get(i).ssrs.get(ii).ssrCode.equalsIgnoreCase("HSPC")) {

                                        deserializeandDisplayData(journeysSsrsList.get(i).ssrs, i, selectedJourneyArriveDate);
                                        break;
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

        // Cancel sends no request and returns RESULT_OK with the pos extra (or -1) under key, the
        // same result that every finishing path returns.
        cancelBtn.setOnClickListener(view -> {
            try {

                Intent intent = getIntent();
                intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                setResult(
                        Activity.RESULT_OK, intent);
                finish();


            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        // Done sets isDoneButtonClicked first, so the chained success handlers finish the screen
        // even if next flight was pressed before. The three request lists are rebuilt from the
        // adapter rows on every press.
        doneBtn.setOnClickListener(view -> {
            try {
                isDoneButtonClicked = true;
                List<PassangerDetailModel> list = passengerRecyclerViewAdapter.getPassengerList();

                ssrkeylist = new ArrayList<>();
                deleteKeys = new ArrayList<>();
                updateSsrNoteKeysList = new ArrayList<>();

                // When booked SSRs exist, each row is checked against every booked SSR. A booked
                // HSPC SSR of this passenger on the shown journey is deleted if the row is marked
                // for deletion, or gets a note update if only the note changed. A row with no
                // existing booking that is selected becomes one sell request, whether or not a
                // booked SSR matches it.
                if (avlblSsrs != null && !avlblSsrs.isEmpty()) {

                    for (PassangerDetailModel passangerDetailModel : list) {

                        // at most one sell or note update per passenger; deletions are always collected
                        boolean isAdded = false;

                        for (Journeys.Ssrs ssrs : avlblSsrs) {

                            if (passangerDetailModel.ssrCode.equalsIgnoreCase("HSPC") &&
                                    passangerDetailModel.passengerKey.equalsIgnoreCase(ssrs.passengerKey) &&
                                    ssrs.journeyKey.equals(selectedJourneyKey)) {

                                if (passangerDetailModel.isPassengerWiseHayaKomServicesIsExisting()) {

                                    if (ssrs.ssrCode.equalsIgnoreCase("HSPC") &&
                                            ssrs.passengerKey.equalsIgnoreCase(passangerDetailModel.passengerKey)) {

                                        if (ssrs.journeyKey.equalsIgnoreCase(passangerDetailModel.getSelectedJourneyKey()) &&
                                                passangerDetailModel.isPassengerWiseHayaKomServicesIsDelete()) {

                                            // Example: a passenger with a booked HSPC on the shown
                                            // journey and the delete mark set adds that SSR's
                                            // ssrKey here. The same passenger with the mark
                                            // cleared and an edited note instead adds one note
                                            // update, guarded by isAdded.
                                            deleteKeys.add(ssrs.ssrKey);

                                        } else if (ssrs.passengerKey.equalsIgnoreCase(passangerDetailModel.passengerKey) &&
                                                ssrs.journeyKey.equalsIgnoreCase(passangerDetailModel.getSelectedJourneyKey()) &&
                                                !passangerDetailModel.isPassengerWiseHayaKomServicesIsDelete() &&
                                                passangerDetailModel.isPassengerWiseHayaKomServicesSsrNoteUpdated() &&
                                                !isAdded) {

                                            UpdateSsrNoteModel updateSsrNoteModel = new UpdateSsrNoteModel();
                                            updateSsrNoteModel.setOrigin(passangerDetailModel.origin);
                                            updateSsrNoteModel.setDes(passangerDetailModel.destination);
                                            updateSsrNoteModel.setSsrkey(passangerDetailModel.getsSrkey());
                                            updateSsrNoteModel.setPassengerKey(passangerDetailModel.passengerKey);
                                            updateSsrNoteModel.setUserRequestComment(passangerDetailModel.getPassenger_given_Request_content_for_hayacom_service());

                                            updateSsrNoteKeysList.add(updateSsrNoteModel);
                                            isAdded = true;
                                        }
                                    }
                                } else {

                                    if (passangerDetailModel.isHayaKomSsrServicePassengerWiseSelected() && !isAdded) {

                                        HayaKomServiceSsrKeyModel hayaKomServiceSsrKeyModels = new HayaKomServiceSsrKeyModel();
                                        hayaKomServiceSsrKeyModels.setOrigin(passangerDetailModel.origin);
                                        hayaKomServiceSsrKeyModels.setDes(passangerDetailModel.destination);
                                        hayaKomServiceSsrKeyModels.setSsrkey(passangerDetailModel.getsSrkey());
                                        hayaKomServiceSsrKeyModels.setPassengerKey(passangerDetailModel.passengerKey);
                                        hayaKomServiceSsrKeyModels.setUserRequestComment(passangerDetailModel.getPassenger_given_Request_content_for_hayacom_service());

                                        ssrkeylist.add(hayaKomServiceSsrKeyModels);
                                        isAdded = true;
                                    }
                                }

                            } else {

                                if (!passangerDetailModel.isPassengerWiseHayaKomServicesIsExisting() &&
                                        passangerDetailModel.isHayaKomSsrServicePassengerWiseSelected() &&
                                        !isAdded) {

                                    HayaKomServiceSsrKeyModel hayaKomServiceSsrKeyModels = new HayaKomServiceSsrKeyModel();
                                    hayaKomServiceSsrKeyModels.setOrigin(passangerDetailModel.origin);
                                    hayaKomServiceSsrKeyModels.setDes(passangerDetailModel.destination);
                                    hayaKomServiceSsrKeyModels.setSsrkey(passangerDetailModel.getsSrkey());
                                    hayaKomServiceSsrKeyModels.setPassengerKey(passangerDetailModel.passengerKey);
                                    hayaKomServiceSsrKeyModels.setUserRequestComment(passangerDetailModel.getPassenger_given_Request_content_for_hayacom_service());

                                    ssrkeylist.add(hayaKomServiceSsrKeyModels);
                                    isAdded = true;
                                }
                            }
                        }
                    }
                } else if (list != null) {

                    for (int i = 0; i < list.size(); i++) {

                        if (list.get(i).isHayaKomSsrServicePassengerWiseSelected()) {
                            HayaKomServiceSsrKeyModel hayaKomServiceSsrKeyModel = new HayaKomServiceSsrKeyModel();
                            hayaKomServiceSsrKeyModel.setOrigin(list.get(i).origin);
                            hayaKomServiceSsrKeyModel.setDes(list.get(i).destination);
                            hayaKomServiceSsrKeyModel.setSsrkey(list.get(i).getsSrkey());
                            hayaKomServiceSsrKeyModel.setPassengerKey(list.get(i).passengerKey);
                            hayaKomServiceSsrKeyModel.setUserRequestComment(list.get(i).getPassenger_given_Request_content_for_hayacom_service());
                            ssrkeylist.add(hayaKomServiceSsrKeyModel);
                        }
                    }
                }

                // Only the first non-empty step starts here: delete success then starts the sell,
                // and sell success starts the note update. With nothing to send, the screen
                // finishes at once. When offline, a toast is shown and the screen stays.
                if (deleteKeys.size() > 0) {

                    if (NetworkUtils.checkInternetConnection(SpecialAssistanceActivity.this)) {
                        callDeleteApi(deleteKeys);
                    } else {
                        Toast.makeText(SpecialAssistanceActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }

                } else if (ssrkeylist.size() > 0) {
                    //call add api

                    if (NetworkUtils.checkInternetConnection(SpecialAssistanceActivity.this)) {
                        callsellapi();
                    } else {
                        Toast.makeText(SpecialAssistanceActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }

                } else if (updateSsrNoteKeysList.size() > 0) {

                    if (NetworkUtils.checkInternetConnection(SpecialAssistanceActivity.this)) {
                        callSsrUpdateNote();
                    } else {
                        Toast.makeText(SpecialAssistanceActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                } else {

                    Intent intent = getIntent();
                    intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                    setResult(
                            Activity.RESULT_OK, intent);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        // Proceed builds the same three lists as done, but clears isReturnFlightLayoutClicked so
        // that a successful chain finishes the screen.
        proceedLayout.setOnClickListener(view -> {
            try {

                isReturnFlightLayoutClicked = false;

                List<PassangerDetailModel> list = passengerRecyclerViewAdapter.getPassengerList();

                ssrkeylist = new ArrayList<>();
                deleteKeys = new ArrayList<>();
                updateSsrNoteKeysList = new ArrayList<>();

                if (avlblSsrs != null && !avlblSsrs.isEmpty()) {

                    for (PassangerDetailModel passangerDetailModel : list) {

                        // at most one sell or note update per passenger; deletions are always collected
                        boolean isAdded = false;

                        for (Journeys.Ssrs ssrs : avlblSsrs) {

                            if (passangerDetailModel.ssrCode.equalsIgnoreCase("HSPC") &&
                                    passangerDetailModel.passengerKey.equalsIgnoreCase(ssrs.passengerKey) &&
                                    ssrs.journeyKey.equals(selectedJourneyKey)) {

                                if (passangerDetailModel.isPassengerWiseHayaKomServicesIsExisting()) {

                                    if (ssrs.ssrCode.equalsIgnoreCase("HSPC") &&
                                            ssrs.passengerKey.equalsIgnoreCase(passangerDetailModel.passengerKey)) {

                                        if (ssrs.journeyKey.equalsIgnoreCase(passangerDetailModel.getSelectedJourneyKey()) &&
                                                passangerDetailModel.isPassengerWiseHayaKomServicesIsDelete()) {

                                            deleteKeys.add(ssrs.ssrKey);

                                        } else if (ssrs.passengerKey.equalsIgnoreCase(passangerDetailModel.passengerKey) &&
                                                ssrs.journeyKey.equalsIgnoreCase(passangerDetailModel.getSelectedJourneyKey()) &&
                                                !passangerDetailModel.isPassengerWiseHayaKomServicesIsDelete() &&
                                                passangerDetailModel.isPassengerWiseHayaKomServicesSsrNoteUpdated() &&
                                                !isAdded) {

                                            UpdateSsrNoteModel updateSsrNoteModel = new UpdateSsrNoteModel();
                                            updateSsrNoteModel.setOrigin(passangerDetailModel.origin);
                                            updateSsrNoteModel.setDes(passangerDetailModel.destination);
                                            updateSsrNoteModel.setSsrkey(passangerDetailModel.getsSrkey());
                                            updateSsrNoteModel.setPassengerKey(passangerDetailModel.passengerKey);
                                            updateSsrNoteModel.setUserRequestComment(passangerDetailModel.getPassenger_given_Request_content_for_hayacom_service());

                                            updateSsrNoteKeysList.add(updateSsrNoteModel);
                                            isAdded = true;
                                        }
                                    }
                                } else {

                                    if (passangerDetailModel.isHayaKomSsrServicePassengerWiseSelected() && !isAdded) {

                                        HayaKomServiceSsrKeyModel hayaKomServiceSsrKeyModels = new HayaKomServiceSsrKeyModel();
                                        hayaKomServiceSsrKeyModels.setOrigin(passangerDetailModel.origin);
                                        hayaKomServiceSsrKeyModels.setDes(passangerDetailModel.destination);
                                        hayaKomServiceSsrKeyModels.setSsrkey(passangerDetailModel.getsSrkey());
                                        hayaKomServiceSsrKeyModels.setPassengerKey(passangerDetailModel.passengerKey);
                                        hayaKomServiceSsrKeyModels.setUserRequestComment(passangerDetailModel.getPassenger_given_Request_content_for_hayacom_service());

                                        ssrkeylist.add(hayaKomServiceSsrKeyModels);
                                        isAdded = true;
                                    }
                                }

                            } else {

                                if (!passangerDetailModel.isPassengerWiseHayaKomServicesIsExisting() &&
                                        passangerDetailModel.isHayaKomSsrServicePassengerWiseSelected() &&
                                        !isAdded) {

                                    HayaKomServiceSsrKeyModel hayaKomServiceSsrKeyModels = new HayaKomServiceSsrKeyModel();
                                    hayaKomServiceSsrKeyModels.setOrigin(passangerDetailModel.origin);
                                    hayaKomServiceSsrKeyModels.setDes(passangerDetailModel.destination);
                                    hayaKomServiceSsrKeyModels.setSsrkey(passangerDetailModel.getsSrkey());
                                    hayaKomServiceSsrKeyModels.setPassengerKey(passangerDetailModel.passengerKey);
                                    hayaKomServiceSsrKeyModels.setUserRequestComment(passangerDetailModel.getPassenger_given_Request_content_for_hayacom_service());

                                    ssrkeylist.add(hayaKomServiceSsrKeyModels);
                                    isAdded = true;
                                }
                            }
                        }
                    }
                } else if (list != null) {

                    for (int i = 0; i < list.size(); i++) {

                        if (list.get(i).isHayaKomSsrServicePassengerWiseSelected()) {
                            HayaKomServiceSsrKeyModel hayaKomServiceSsrKeyModel = new HayaKomServiceSsrKeyModel();
                            hayaKomServiceSsrKeyModel.setOrigin(list.get(i).origin);
                            hayaKomServiceSsrKeyModel.setDes(list.get(i).destination);
                            hayaKomServiceSsrKeyModel.setSsrkey(list.get(i).getsSrkey());
                            hayaKomServiceSsrKeyModel.setPassengerKey(list.get(i).passengerKey);
                            hayaKomServiceSsrKeyModel.setUserRequestComment(list.get(i).getPassenger_given_Request_content_for_hayacom_service());
                            ssrkeylist.add(hayaKomServiceSsrKeyModel);
                        }
                    }
                }

                if (deleteKeys.size() > 0) {

                    if (NetworkUtils.checkInternetConnection(SpecialAssistanceActivity.this)) {
                        callDeleteApi(deleteKeys);
                    } else {
                        Toast.makeText(SpecialAssistanceActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }

                } else if (ssrkeylist.size() > 0) {
                    //call add api

                    if (NetworkUtils.checkInternetConnection(SpecialAssistanceActivity.this)) {
                        callsellapi();
                    } else {
                        Toast.makeText(SpecialAssistanceActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }

                } else if (updateSsrNoteKeysList.size() > 0) {

                    if (NetworkUtils.checkInternetConnection(SpecialAssistanceActivity.this)) {
                        callSsrUpdateNote();
                    } else {
                        Toast.makeText(SpecialAssistanceActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                } else {

                    Intent intent = getIntent();
                    intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                    setResult(
                            Activity.RESULT_OK, intent);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        // Next flight sends the current journey's changes and then switches the rows to the second
        // journey through callReturnFlight at once, without waiting for the reply. Because
        // isReturnFlightLayoutClicked is set, the success handlers keep the screen open unless
        // done was pressed earlier.
        returnFlightLayout.setOnClickListener(view -> {
            try {
                isReturnFlightLayoutClicked = true;
                List<PassangerDetailModel> list = passengerRecyclerViewAdapter.getPassengerList();

                ssrkeylist = new ArrayList<>();
                deleteKeys = new ArrayList<>();
                updateSsrNoteKeysList = new ArrayList<>();

                if (avlblSsrs != null && !avlblSsrs.isEmpty()) {

                    for (PassangerDetailModel passangerDetailModel : list) {

                        // at most one sell or note update per passenger; deletions are always collected
                        boolean isAdded = false;

                        for (Journeys.Ssrs ssrs : avlblSsrs) {

                            if (passangerDetailModel.ssrCode.equalsIgnoreCase("HSPC") &&
                                    passangerDetailModel.passengerKey.equalsIgnoreCase(ssrs.passengerKey) &&
                                    ssrs.journeyKey.equals(selectedJourneyKey)) {

                                if (passangerDetailModel.isPassengerWiseHayaKomServicesIsExisting()) {

                                    if (ssrs.ssrCode.equalsIgnoreCase("HSPC") &&
                                            ssrs.passengerKey.equalsIgnoreCase(passangerDetailModel.passengerKey)) {

                                        if (ssrs.journeyKey.equalsIgnoreCase(passangerDetailModel.getSelectedJourneyKey()) &&
                                                passangerDetailModel.isPassengerWiseHayaKomServicesIsDelete()) {

                                            deleteKeys.add(ssrs.ssrKey);

                                        } else if (ssrs.passengerKey.equalsIgnoreCase(passangerDetailModel.passengerKey) &&
                                                ssrs.journeyKey.equalsIgnoreCase(passangerDetailModel.getSelectedJourneyKey()) &&
                                                !passangerDetailModel.isPassengerWiseHayaKomServicesIsDelete() &&
                                                passangerDetailModel.isPassengerWiseHayaKomServicesSsrNoteUpdated() &&
                                                !isAdded) {

                                            UpdateSsrNoteModel updateSsrNoteModel = new UpdateSsrNoteModel();
                                            updateSsrNoteModel.setOrigin(passangerDetailModel.origin);
                                            updateSsrNoteModel.setDes(passangerDetailModel.destination);
                                            updateSsrNoteModel.setSsrkey(passangerDetailModel.getsSrkey());
                                            updateSsrNoteModel.setPassengerKey(passangerDetailModel.passengerKey);
                                            updateSsrNoteModel.setUserRequestComment(passangerDetailModel.getPassenger_given_Request_content_for_hayacom_service());

                                            updateSsrNoteKeysList.add(updateSsrNoteModel);
                                            isAdded = true;
                                        }
                                    }
                                } else {

                                    if (passangerDetailModel.isHayaKomSsrServicePassengerWiseSelected() && !isAdded) {

                                        HayaKomServiceSsrKeyModel hayaKomServiceSsrKeyModels = new HayaKomServiceSsrKeyModel();
                                        hayaKomServiceSsrKeyModels.setOrigin(passangerDetailModel.origin);
                                        hayaKomServiceSsrKeyModels.setDes(passangerDetailModel.destination);
                                        hayaKomServiceSsrKeyModels.setSsrkey(passangerDetailModel.getsSrkey());
                                        hayaKomServiceSsrKeyModels.setPassengerKey(passangerDetailModel.passengerKey);
                                        hayaKomServiceSsrKeyModels.setUserRequestComment(passangerDetailModel.getPassenger_given_Request_content_for_hayacom_service());

                                        ssrkeylist.add(hayaKomServiceSsrKeyModels);
                                        isAdded = true;
                                    }
                                }

                            } else {

                                if (!passangerDetailModel.isPassengerWiseHayaKomServicesIsExisting() &&
                                        passangerDetailModel.isHayaKomSsrServicePassengerWiseSelected() &&
                                        !isAdded) {

                                    HayaKomServiceSsrKeyModel hayaKomServiceSsrKeyModels = new HayaKomServiceSsrKeyModel();
                                    hayaKomServiceSsrKeyModels.setOrigin(passangerDetailModel.origin);
                                    hayaKomServiceSsrKeyModels.setDes(passangerDetailModel.destination);
                                    hayaKomServiceSsrKeyModels.setSsrkey(passangerDetailModel.getsSrkey());
                                    hayaKomServiceSsrKeyModels.setPassengerKey(passangerDetailModel.passengerKey);
                                    hayaKomServiceSsrKeyModels.setUserRequestComment(passangerDetailModel.getPassenger_given_Request_content_for_hayacom_service());

                                    ssrkeylist.add(hayaKomServiceSsrKeyModels);
                                    isAdded = true;
                                }
                            }
                        }
                    }
                } else if (list != null) {

                    for (int i = 0; i < list.size(); i++) {

                        if (list.get(i).isHayaKomSsrServicePassengerWiseSelected()) {
                            HayaKomServiceSsrKeyModel hayaKomServiceSsrKeyModel = new HayaKomServiceSsrKeyModel();
                            hayaKomServiceSsrKeyModel.setOrigin(list.get(i).origin);
                            hayaKomServiceSsrKeyModel.setDes(list.get(i).destination);
                            hayaKomServiceSsrKeyModel.setSsrkey(list.get(i).getsSrkey());
                            hayaKomServiceSsrKeyModel.setPassengerKey(list.get(i).passengerKey);
                            hayaKomServiceSsrKeyModel.setUserRequestComment(list.get(i).getPassenger_given_Request_content_for_hayacom_service());
                            ssrkeylist.add(hayaKomServiceSsrKeyModel);
                        }
                    }
                }

                if (deleteKeys.size() > 0) {

                    if (NetworkUtils.checkInternetConnection(SpecialAssistanceActivity.this)) {
                        callDeleteApi(deleteKeys);
                    } else {
                        Toast.makeText(SpecialAssistanceActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }

                } else if (ssrkeylist.size() > 0) {
                    //call add api

                    if (NetworkUtils.checkInternetConnection(SpecialAssistanceActivity.this)) {
                        callsellapi();
                    } else {
                        Toast.makeText(SpecialAssistanceActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }

                } else if (updateSsrNoteKeysList.size() > 0) {

                    if (NetworkUtils.checkInternetConnection(SpecialAssistanceActivity.this)) {
                        callSsrUpdateNote();
                    } else {
                        Toast.makeText(SpecialAssistanceActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                }

                // Runs whether or not a request was started above, including when nothing changed,
                // so the journey switch happens in both cases.
                if (NetworkUtils.checkInternetConnection(SpecialAssistanceActivity.this)) {
                    callReturnFlight();
                } else {
                    Toast.makeText(SpecialAssistanceActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * Builds the passenger rows for entry pos of journeysSsrsList from ssrslist. It keeps the HSPC
     * entries, collects distinct passenger keys from their availability, and creates one row per
     * key with price data. It then filters the rows for check-in and manage, copies names from
     * passengersnameslist, and installs a new adapter.
     */
    private void deserializeandDisplayData(List<SsrAvailabilityv2.Meals> ssrslist, int pos, String selectedJourneyArriveDate) {

        try {
            fromStation.setText(journeysSsrsList.get(pos).journeyDetails.origin);
            toStation.setText(journeysSsrsList.get(pos).journeyDetails.destination);

            // Appends to filtereeSssrsList, so a new journey needs the list reset first, which
            // callReturnFlight does.
            for (SsrAvailabilityv2.Meals meals : ssrslist) {

                if (meals.ssrCode != null && meals.ssrCode.equalsIgnoreCase("HSPC")) {
                    filtereeSssrsList.add(meals);
                }
            }

            if (filtereeSssrsList != null && filtereeSssrsList.size() > 0) {

                for (SsrAvailabilityv2.Meals meals : filtereeSssrsList) {

                    for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : meals.passengersAvailability) {

                        if (passengersAvailability.key != null && !passengersAvailability.key.isEmpty()) {

                            if (!uniqueKeysList.contains(passengersAvailability.key)) {
                                uniqueKeysList.add(passengersAvailability.key);
                            }
                        }
                    }
                }
            }

            // For each key, price data comes from availability entries whose passenger is in the
            // booking, has a type code other than OTS, and whose SSR allows more than 0 per
            // passenger at a price of 0 or more. Later matches overwrite earlier ones. A key with
            // no match keeps a null ssrKey, availability 0, an empty amount and no ssrCode.
            for (String uniqueKey : uniqueKeysList) {

                int availablelimit = 0;
                String ssrKey = null;
                String amount = "";

                PassangerDetailModel passangerDetailModel = new PassangerDetailModel();

                for (SsrAvailabilityv2.Meals ssrElement : filtereeSssrsList) {

                    for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : ssrElement.passengersAvailability) {

                        if (uniqueKey.equals(passengersAvailability.key)) {

                            for (Booking.Passenger name : passengersnameslist) {

                                if (name.key.equalsIgnoreCase(uniqueKey) &&
                                        !name.value.passengerTypeCode.equalsIgnoreCase("OTS") &&
                                        ssrElement.limitPerPassenger > 0 &&
                                        passengersAvailability.value.price >= 0) {

                                    availablelimit = ssrElement.available;
                                    ssrKey = passengersAvailability.value.ssrKey;
                                    amount = Utils.showPrice(String.valueOf(passengersAvailability.value.price));
                                    passangerDetailModel.ssrCode = ssrElement.ssrCode;
                                }
                            }
                        }
                    }
                }

                // Names start empty and are filled in from the booking passengers after the
                // filters have run.
                passangerDetailModel.setTitle("");
                passangerDetailModel.setFname("");
                passangerDetailModel.setLname("");
                passangerDetailModel.setsSrkey(ssrKey);
                passangerDetailModel.setAvilability(availablelimit);

                passangerDetailModel.setSelectedPassengerWiseHayaKomAmount(amount);
                passangerDetailModel.passengerKey = uniqueKey;
                passangerDetailModel.origin = journeysSsrsList.get(pos).journeyDetails.origin;
                passangerDetailModel.destination = journeysSsrsList.get(pos).journeyDetails.destination;

                // The row caption follows selected_service_to: the departure label gives the
                // on-departure text, any other non-empty label gives the on-arrival text, and an
                // empty label leaves the caption unset.
                if (selected_service_to != null && !selected_service_to.isEmpty()) {

                    if (selected_service_to.equalsIgnoreCase(getResources().getString(R.string.departure_text))) {

                        passangerDetailModel.setHayakom_available_getting_service_name(getResources().getString(R.string.add_special_service_on_departure_text));
                    } else {

                        passangerDetailModel.setHayakom_available_getting_service_name(getResources().getString(R.string.add_special_service_on_arrival_text));
                    }
                }

                // The button handlers compare this journey key with the booked SSRs through
                // getSelectedJourneyKey.
                passangerDetailModel.setSelectedJourneyKey(journeysSsrsList.get(pos).journeyKey);

                // The segment key is set only in manage with a non-empty selectedSegmentKey extra;
                // the checked-in filter below needs it in order to match anything.
                if (fromManage && (selectedSegmentKey != null && !selectedSegmentKey.isEmpty())) {

                    passangerDetailModel.setSegmentKey(selectedSegmentKey);
                }

                // In check-in, a row is added once for each passlist entry with its passenger key,
                // so a passenger outside the check-in selection gets no row.
                if (fromCheckIn) {

                    if (SingeltonClass.Instance().getPasslist().size() > 0) {

                        for (TripsDetailModel passData : SingeltonClass.Instance().getPasslist()) {

                            if (passangerDetailModel.passengerKey.equalsIgnoreCase(passData.getPasskey())) {

                                passengersList.add(passangerDetailModel);
                            }
                        }

                    }
                } else {

                    passengersList.add(passangerDetailModel);
                }
            }

            // Manage removes rows for passengers already checked in on the same segment, matched
            // by segment key and passenger key. Example: passenger P1 checked in on segment S1
            // while the screen shows S1 removes P1's row; a check-in on another segment leaves the
            // row. When any row was removed, passengers matching any checked-in key are also taken
            // out of passengersnameslist.
            if (fromManage) {

                try {

                    List<PassangerDetailModel> removedList = new ArrayList<>();

                    List<CheckedInModel> checkedinPassengers = new ArrayList<>();

                    boolean isRemovePassengerFromBookingData = false;

                    if (SingeltonClass.Instance().getCheckedinpassList() != null) {

                        checkedinPassengers = SingeltonClass.Instance().getCheckedinpassList();
                    }

                    if (checkedinPassengers != null && checkedinPassengers.size() > 0) {

                        for (int pp = 0; pp < passengersList.size(); pp++) {

                            for (int c = 0; c < checkedinPassengers.size(); c++) {

                                if (checkedinPassengers.get(c).getSegmentKey() != null && !checkedinPassengers.get(c).getSegmentKey().isEmpty() &&
                                        passengersList.get(pp).getSegmentKey() != null && !passengersList.get(pp).getSegmentKey().isEmpty() &&
                                        checkedinPassengers.get(c).getSegmentKey().equalsIgnoreCase(passengersList.get(pp).getSegmentKey()) &&
                                        passengersList.get(pp).passengerKey != null && !passengersList.get(pp).passengerKey.isEmpty() &&
                                        checkedinPassengers.get(c).getPasskey() != null && !checkedinPassengers.get(c).getPasskey().isEmpty() &&
                                        passengersList.get(pp).passengerKey.equals(checkedinPassengers.get(c).getPasskey())) {

                                    removedList.add(passengersList.get(pp));
                                    isRemovePassengerFromBookingData = true;
                                }
                            }
                        }

                        if (removedList.size() > 0) {

                            passengersList.removeAll(removedList);
                        }
                    }

                    if (isRemovePassengerFromBookingData && checkedinPassengers != null && checkedinPassengers.size() > 0) {

                        for (int pp = 0; pp < passengersnameslist.size(); pp++) {

                            for (int c = 0; c < checkedinPassengers.size(); c++) {

                                if (passengersnameslist.get(pp).key.equals(checkedinPassengers.get(c).getPasskey())) {
                                    passengersnameslist.remove(passengersnameslist.get(pp));
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            // Copies title, first and last name from the first booking passenger with the same
            // key; rows whose passenger has no name object keep the empty strings.
            for (int iii = 0; iii < passengersList.size(); iii++) {

                for (Booking.Passenger name : passengersnameslist) {

                    if (name.key.equalsIgnoreCase(passengersList.get(iii).passengerKey)) {

                        if (name.value.name != null) {
                            passengersList.get(iii).setTitle(name.value.name.title);
                            passengersList.get(iii).setFname(name.value.name.first);
                            passengersList.get(iii).setLname(name.value.name.last);
                        }

                        break;
                    }
                }
            }

            // A new adapter replaces any previous one; all three buttons read the rows back
            // through getPassengerList on this adapter.
            passengerRecyclerViewAdapter = new SpecialAssistancePassengerRecyclerViewAdapter(this, passengersList, avlblSsrs, selectedJourneyKey);
            passengers_recyclerView.setLayoutManager(new LinearLayoutManager(SpecialAssistanceActivity.this));
            passengers_recyclerView.setAdapter(passengerRecyclerViewAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the screen to the second entry of journeysSsrsList when the HSPC count is above 1,
     * resetting selectedJourneyKey, the label and the arrival date before rebuilding the rows.
     * Index 1 is used no matter which journey was shown before. With a count of 1 or less, it only
     * swaps the buttons to proceed.
     */
    private void callReturnFlight() {

        try {
            if (totalSpecialAssistanceAvailableJourneys > 1) {
                List<SsrAvailabilityv2.Meals> ssrslist = journeysSsrsList.get(1).ssrs;
                selectedJourneyKey = journeysSsrsList.get(1).journeyKey;

                try {

                    if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("MultiTrip")) {

                        selected_service_to = getResources().getString(R.string.departure_text);
                    } else {
                        selected_service_to = getResources().getString(R.string.arrival_text);
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }

                // The arrival time of the new journey is looked up in the booking by journey key.
                if (bookingData.data.booking.journeys != null) {
                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {

                        if (bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(selectedJourneyKey)) {

                            selectedJourneyArriveDate = bookingData.data.booking.journeys.get(i).designator.arrival;
                            break;
                        }
                    }
                }

                // Rows and filtered SSRs are reset before rebuilding; if the second journey lists
                // no SSRs, the previous rows and the next-flight button stay as they were.
                if (ssrslist != null && ssrslist.size() > 0) {

                    passengersList = new ArrayList<>();
                    filtereeSssrsList = new ArrayList<>();

                    deserializeandDisplayData(ssrslist, 1, selectedJourneyArriveDate);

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
     * Sends one sell entry for each item in ssrkeylist, in a JSON body of the form requests: [ {
     * ssRkey, count 1, note, forceWaveOnSell false, currencyCode } ]. An entry whose put throws is
     * left out. The progress dialog is shown before the POST and closed by the listener.
     */
    private void callsellapi() {
        try {

            String URL = CONSTATNTS.SELL_SSRS;

            JSONObject reqobj = new JSONObject();

            JSONArray jsonArray = new JSONArray();

            // Adding data to the JSON array
            for (int i = 0; i < ssrkeylist.size(); i++) {

                JSONObject object = new JSONObject();

                String userRequestComment = "";

                userRequestComment = ssrkeylist.get(i).getUserRequestComment();

                try {
                    object.put("ssRkey", ssrkeylist.get(i).getSsrkey());
                    object.put("count", 1);
                    object.put("note", userRequestComment);
                    object.put("forceWaveOnSell", false);
                    object.put("currencyCode", Utils.currency);
                    jsonArray.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            try {
                reqobj.put("requests", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            displayDialog(SpecialAssistanceActivity.this);

            // The last argument is the tag that routes the reply to the sell branch of the
            // listener.
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(URL, reqobj, "POST", SpecialAssistanceActivity.this, listener, "SpecialAssistanceActivity", "SpecialAssistanceServiceSellSSrApi");

            String addOnsFoc = "Extra Baggage";
            String addOnsCategory = "Travel Extras";
            String addOnsType = "ExtraBaggage";
            // customAddonAdded runs right after the request is queued, before any reply arrives.
            customAddonAdded(addOnsFoc, addOnsCategory, addOnsType);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    /**
     * Sends note updates as a PUT whose body is built by serialising UpDateSsrNoteRequestModel
     * with Gson and parsing it back into a JSONObject. Entries without an ssrKey are skipped, so
     * the list sent can be shorter than updateSsrNoteKeysList, or empty.
     */
    private void callSsrUpdateNote() {
        try {
            String url = CONSTATNTS.UpdateSsrNote;

            JSONObject reqobj = new JSONObject();

            UpDateSsrNoteRequestModel requestModel = new UpDateSsrNoteRequestModel();

            List<UpDateSsrNoteRequestModel.UpdateListDatum> updateSsrKeylist = new ArrayList<>();

            UpDateSsrNoteRequestModel.UpdateListDatum requestKeyNotes;

            for (int i = 0; i < updateSsrNoteKeysList.size(); i++) {

                // UpdateListDatum and UpdateSSRsRequest are inner classes, so each one is created
                // through the requestModel instance.
                requestKeyNotes = requestModel.new UpdateListDatum();
                UpDateSsrNoteRequestModel.UpdateSSRsRequest updateSSRsRequest = requestModel.new UpdateSSRsRequest();

                if (updateSsrNoteKeysList.get(i).getSsrkey() != null && !updateSsrNoteKeysList.get(i).getSsrkey().isEmpty()) {

                    updateSSRsRequest.ssrKey = updateSsrNoteKeysList.get(i).getSsrkey();
                    updateSSRsRequest.note = updateSsrNoteKeysList.get(i).getUserRequestComment();

                    requestKeyNotes.updateSSRsRequest = updateSSRsRequest;

                    updateSsrKeylist.add(requestKeyNotes);
                }
            }

            requestModel.updateListData = updateSsrKeylist;

            String listnames = new Gson().toJson(requestModel);

            reqobj = new JSONObject(listnames);

            displayDialog(SpecialAssistanceActivity.this);

            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, reqobj, "PUT", SpecialAssistanceActivity.this, listener, "SpecialAssistanceActivity", "SpecialAssistanceServiceUpdateSsrNote");
            String addOnsFoc = "Extra Baggage";
            String addOnsCategory = "Travel Extras";
            String addOnsType = "ExtraBaggage";

            customAddonAdded(addOnsFoc, addOnsCategory, addOnsType);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Cancels booked SSRs by key with a Delete call whose body is ssrkey: [ ... ]. No progress
     * dialog is opened here, although the listener still calls dismissDialog when the reply
     * arrives.
     */
    private void callDeleteApi(List<String> keysList) {
        try {


            // LinkedHashSet removes repeated keys and keeps first-seen order; for example [k1, k2,
            // k1] becomes [k1, k2].
            List<String> uniqueItems = new ArrayList<>(new LinkedHashSet<>(keysList));

            String url = CONSTATNTS.DELETE_SSR;

            JSONObject reqobj = new JSONObject();

            try {
                reqobj.put("ssrkey", new JSONArray(uniqueItems));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, reqobj, "Delete", SpecialAssistanceActivity.this, listener, "SpecialAssistanceActivity", "SpecialAssistanceServiceDeleteSsr");
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
