/*
 * Lets the user add, remove or change the note of Meet & Assist SSRs (codes HMAD and HMAA) for the
 * passengers of one journey at a time. onCreate reads the passenger list from the intent and reads
 * the booking, SSR availability and already-booked SSRs from the SingeltonClass store. It then
 * works out the trip type, picks the journey to show and builds one row per passenger through
 * deserializeandDisplayData. Each of the three action buttons compares the adapter's rows with
 * avlblSsrs to build delete, sell and note-update lists and starts the first non-empty one. The
 * shared listener chains the rest in the order delete, sell, note update, and finishes with
 * RESULT_OK when the screen is allowed to close.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.MeetAndAssistPassengerRecyclerViewAdapter;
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
 * Displays the passengers of a journey so that Meet &amp; Assist services can be added,
 * updated or removed.
 */
public class MeetAndAssistActivity extends BaseActivity
{

    private TextView cancelBtn;
    private TextView doneBtn;
    private TextView return_flight;
    private TextView proceed_txtvw;
    private TextView fromStation;
    private TextView toStation;
    /**
     * Shows the instruction text with a clickable terms span at its end, built in onCreate.
     */
    private TextView hayakom_instruction_notice;
    private TextView hayakom_service_ssr_name;

    private RelativeLayout returnFlightLayout;
    private RelativeLayout proceedLayout;

    /**
     * Lists one row per passenger for the journey currently shown; its adapter is replaced each
     * time deserializeandDisplayData renders a journey.
     */
    private RecyclerView passengers_recyclerView;

    /**
     * One callback object serves the sell, delete and note-update requests; each branch is chosen
     * by the apiName string passed to getPostAPIJSONObjectResp, so those strings must match
     * exactly (case aside).
     */
    private APIClientListener listener;

    /**
     * Set from the "fromCheckIn" intent extra; in this flow availability is narrowed to the
     * check-in journey and rows are kept only for passengers in the singleton's passlist.
     */
    public boolean fromCheckIn;
    /**
     * Set from the "fromManage" intent extra; in this flow availability comes from
     * Utils.totalAvailableJourneySSrs, the journey is chosen by segPos and checked-in passengers
     * are dropped.
     */
    public boolean fromManage;
    /**
     * Compared with "ModifyFlightDeparture" and "ModifyFlightReturn" to switch journey counting
     * and journey selection to the modify-flight rules.
     */
    public String previousScreen;
    /**
     * Overwritten in onCreate by the "fragmentType" extra, which may be null, and recomputed from
     * the booking in the manage and check-in flows.
     */
    public String tripType = "" ;
    /**
     * Key of the journey whose rows are shown; the button handlers match booked SSRs against it,
     * the adapter receives it, and nextMeetAndAssistJourneyIndex searches forward from its
     * position.
     */
    private String selectedJourneyKey;
    /**
     * Arrival of the selected journey, taken from the booking's designator and refreshed by
     * callReturnFlight when the next journey is loaded.
     */
    private String selectedJourneyArriveDate;
    private String selectedJourneyDepartureDate;
    /**
     * Segment key from the intent; in the manage flow it is copied onto every row so checked-in
     * passengers can be matched by segment and passenger key.
     */
    private String selectedSegmentKey;

    /**
     * Parsed from the singleton's booking-state JSON and left null when that string is null or
     * empty; most blocks that read it sit inside try/catch, so a null booking makes them stop
     * early without changing state.
     */
    private MealsModel bookingData;
    /**
     * Per-journey SSR availability; its source is chosen in onCreate by flow, and journey
     * positions in this list are the indexes passed to deserializeandDisplayData.
     */
    private List<SsrAvailabilityv2.JourneySSr> journeysSsrsList= new ArrayList<>();
    /**
     * Collects the availability entries whose journey key equals the singleton's check-in journey
     * key; it then replaces journeysSsrsList in the check-in flow.
     */
    private List<SsrAvailabilityv2.JourneySSr> checkInFilterJourneysSsrsList= new ArrayList<>();
    /**
     * SSRs already on the booking; each entry's passengerKey, journeyKey, ssrCode and ssrKey
     * decide whether a row is a new sale, a delete or a note update.
     */
    public List<Journeys.Ssrs> avlblSsrs ;
    /**
     * Number of booking journeys whose availability offers HMAD or HMAA; a value above 1 shows the
     * next-flight button instead of the proceed button.
     */
    int totalMeetAndAssistAvailableJourneys = 0 ;

    /**
     * HMAD and HMAA availability entries of the journey being rendered; deserializeandDisplayData
     * appends to it, so callReturnFlight replaces it with a new list before each re-render.
     */
    private List<SsrAvailabilityv2.Meals> filtereeSssrsList = new ArrayList<>();

    /**
     * Passenger keys found in the availability entries, each kept once in first-seen order; it is
     * final and is not cleared between journeys.
     */
    private final List<String> uniqueKeysList = new ArrayList<>();
    /**
     * Rows handed to the adapter; deserializeandDisplayData appends to it, so callReturnFlight
     * starts a new list before loading another journey.
     */
    private ArrayList<PassangerDetailModel> passengersList = new ArrayList<>();
    /**
     * Booking passengers parsed from the "passenger" extra; they supply names and the passenger
     * type code, and in the manage flow checked-in passengers are removed from it.
     */
    private List<Booking.Passenger> passengersnameslist = new ArrayList<>();
    /**
     * Null until a journey is rendered; the button handlers read the edited rows back through
     * getPassengerList.
     */
    MeetAndAssistPassengerRecyclerViewAdapter passengerRecyclerViewAdapter;
    /**
     * New sales built by a button handler and consumed by callsellapi; the listener checks its
     * size after a delete to decide whether to sell next.
     */
    private ArrayList<HayaKomServiceSsrKeyModel> ssrkeylist = new ArrayList<>();
    /**
     * Booked SSR keys to remove; callDeleteApi drops duplicates before sending.
     */
    private List<String> deleteKeys = new ArrayList<>();
    /**
     * Note changes for booked SSRs; checked by the listener after a sell or delete so the note
     * update runs last in the chain.
     */
    private ArrayList<UpdateSsrNoteModel> updateSsrNoteKeysList=new ArrayList<UpdateSsrNoteModel>();

    /**
     * Set by Done and never cleared; once true, every later successful call closes the screen even
     * after a next-flight tap.
     */
    boolean isDoneButtonClicked;
    /**
     * True after a next-flight tap and false after a proceed tap; while true, and unless Done was
     * tapped, a finished call leaves the screen open for the next journey.
     */
    boolean isReturnFlightLayoutClicked;

    /**
     * Index into journeysSsrsList used only in the manage flow to pick the journey; defaults to 0
     * when the extra is absent.
     */
    int segPos;


    /**
     * Builds the screen in steps that depend on each other: read intent and singleton data, derive
     * the trip type, pick the availability list for the flow, count journeys offering the service,
     * choose selectedJourneyKey, render its rows, then wire the buttons. Each step sits in its own
     * try/catch, so a failure in one leaves the fields it would have set at their earlier values
     * and the next step runs with them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.haya_kom_online_booking_each_ssr_layout);

        fromStation = findViewById(R.id.from_station_code1);
        toStation = findViewById(R.id.to_station_code1);
        cancelBtn = findViewById(R.id.cancel_btn);
        doneBtn = findViewById(R.id.done_btn);
        proceedLayout = findViewById(R.id.proceedlauout);
        proceed_txtvw = findViewById(R.id.proceed_txtvw);
        returnFlightLayout = findViewById(R.id.nextlauout);
        return_flight = findViewById(R.id.return_flight);
        passengers_recyclerView = findViewById(R.id.passengers_recyclerView);
        hayakom_instruction_notice = findViewById(R.id.hayakom_instruction_notice);
        hayakom_service_ssr_name=findViewById(R.id.hayakom_service_ssr_name);

        // Starts as an empty model so the variable is never null; if no large data is stored, its
        // data field stays unset and the non-manage availability lookup below fails inside its
        // try.
        MealsModel largeDataModel = new MealsModel();

        // The "passenger" extra must hold JSON with data.booking.passengers; it is parsed outside
        // any try, so onCreate cannot continue without it.
        String passenger = getIntent().getStringExtra("passenger");
        previousScreen = getIntent().getStringExtra("previousScreen");
        fromCheckIn = getIntent().getBooleanExtra("fromCheckIn", false);
        fromManage = getIntent().getBooleanExtra("fromManage", false);
        tripType = getIntent().getStringExtra("fragmentType");
        // In the manage flow this picks which availability entry's journey is shown.
        segPos = getIntent().getIntExtra("segPos",0);
        selectedSegmentKey = getIntent().getStringExtra("selectedSegmentKey");



        // Booking state is parsed only when present; every later read of bookingData is inside a
        // try, so an absent booking makes those steps stop early.
        String strBookingData = SingeltonClass.Instance().getBookingstateDetailsRes();
        if(strBookingData!=null && !strBookingData.isEmpty())
        {
            bookingData = new Gson().fromJson(strBookingData, MealsModel.class);
        }

        String largedata = SingeltonClass.Instance().getLargeDAta();
        if(largedata!=null && !largedata.isEmpty())
        {
            largeDataModel = new Gson().fromJson(largedata, MealsModel.class);
        }

        // Only the passengers list of this model is kept; it gives each row its name and type
        // code.
        MealsModel passengerModel = new Gson().fromJson(passenger, MealsModel.class);
        passengersnameslist = passengerModel.data.booking.passengers;

        return_flight.setTypeface(AppController.mediumFont);
        proceed_txtvw.setTypeface(AppController.mediumFont);
        hayakom_service_ssr_name.setTypeface(AppController.mediumFont);
        hayakom_instruction_notice.setTypeface(AppController.regularFont);


        // Trip type is derived from the booking's journeys: one journey gives "OneWay". Two
        // journeys where the second reverses the first, e.g. A→B then B→A, give "Round Trip", as
        // do the two station pairings named below. Any other pair gives "MultiTrip". With zero or
        // more than two journeys the intent value is kept.
        if(fromManage || fromCheckIn)
        {
            try {
                if (bookingData.data.booking.journeys.size()==1)
                {
                    tripType = "OneWay";
                }
                // both side same stataion
                else if(bookingData.data.booking.journeys.size()==2)
                {
                    if((bookingData.data.booking.journeys.get(0).designator.origin .equalsIgnoreCase(bookingData.data.booking.journeys.get(1).designator.destination)
                            && bookingData.data.booking.journeys.get(0).designator.destination .equalsIgnoreCase( bookingData.data.booking.journeys.get(1).designator.origin))
                            // ist - saw
                            || (bookingData.data.booking.journeys.get(0).designator.origin .equalsIgnoreCase("ist")
                            && bookingData.data.booking.journeys.get(1).designator.destination .equalsIgnoreCase("saw"))
                            // saw - ist
                            || (bookingData.data.booking.journeys.get(0).designator.origin .equalsIgnoreCase("saw")
                            && bookingData.data.booking.journeys.get(1).designator.destination .equalsIgnoreCase("ist"))) {
                        tripType = "Round Trip";

                    }else
                    {
                        tripType = "MultiTrip";
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Stored in the singleton only when known, because the next-flight label below reads the
        // trip type back from there.
        if(tripType!=null && !tripType.isEmpty()) {
            SingeltonClass.Instance().setTripType(tripType);
        }


        listener = new APIClientListener()
        {
            @Override
            public void onSuccessResponse(String result, String apiName)
            {
                // Every response closes the progress dialog first, including the delete response,
                // for which no dialog was opened.
                dismissDialog();

                // A successful sale continues with any pending note updates; otherwise the screen
                // closes unless the user is stepping to the next flight. A reply whose "success"
                // is not "true" leaves the screen open with no message.
                if("MeetAndAssistServiceSellSSrApi".equalsIgnoreCase(apiName))
                {
                    try {
                            JSONObject jsonObject = new JSONObject(result);
                            String success = jsonObject.getString("success");

                            if(success.equals("true")) {

                                if(updateSsrNoteKeysList.size() > 0)
                                {
                                    callSsrUpdateNote();
                                }
                                else if(!isReturnFlightLayoutClicked || isDoneButtonClicked)
                                {
                                    // The launching intent is reused as the result, with its "pos"
                                    // extra copied to "key" (-1 when absent) so the caller knows
                                    // which item was edited.
                                    Intent returnIntent = getIntent();
                                    returnIntent.putExtra("key", getIntent().getIntExtra("pos", -1));
                                    setResult(Activity.RESULT_OK, returnIntent);
                                    finish();
                                }
                            }
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                }else if( apiName.equalsIgnoreCase("MeetAndAssistServiceDeleteSsr"))
                {
                    try
                    {
                        // After a delete the chain continues with the sale, then the note update,
                        // and closes only when neither is pending; the sale's own response then
                        // decides whether to run the note update.
                        if(ssrkeylist.size()>0)
                        {
                            callsellapi();
                        }
                        else if(updateSsrNoteKeysList.size() > 0)
                        {
                            callSsrUpdateNote();
                        }
                        else if(!isReturnFlightLayoutClicked || isDoneButtonClicked)
                        {
                            Intent returnIntent = getIntent();
                            returnIntent.putExtra("key", getIntent().getIntExtra("pos", -1));
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                else if( apiName.equalsIgnoreCase("MeetAndAssistServiceUpdateSsrNote"))
                {
                    try
                    {
                        // The note-update response is parsed into its list of per-SSR results; the
                        // loop keeps only the last entry's success flag, and the screen closes
                        // under the same flag test whatever that flag says.
                        String serviceStatus = result;
                        UpDateSsrNoteResponseModel dataObject = new Gson().fromJson(serviceStatus, UpDateSsrNoteResponseModel.class);

                        boolean isUpdateAvailable = false;

                        try {

                            if (dataObject.updateSSRsNote != null && dataObject.updateSSRsNote.size() > 0) {

                                for (UpDateSsrNoteResponseModel.UpdateSSRsNote updateSSRsNoteList : dataObject.updateSSRsNote) {

                                    isUpdateAvailable = updateSSRsNoteList.success;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // Closing here ends the chain, since note update is always the last of the
                        // three calls.
                        if (!isReturnFlightLayoutClicked || isDoneButtonClicked) {
                            // ssr note has been updated, return the result to the previous screen.
                            Intent returnIntent = getIntent();
                            returnIntent.putExtra("key", getIntent().getIntExtra("pos", -1));
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorMsg, String apiName)
            {
                try {
                    dismissDialog();

                    // Sell and delete errors are shown and leave the screen open so the user can
                    // try again.
                    if(apiName.equalsIgnoreCase("MeetAndAssistServiceSellSSrApi"))
                    {
                        // The built request lists stay in their fields, so a later tap rebuilds
                        // them from the rows and tries again.
                        Toast.makeText(MeetAndAssistActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                    }else if( apiName.equalsIgnoreCase("MeetAndAssistServiceDeleteSsr"))
                    {
                        Toast.makeText(MeetAndAssistActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                    }else if(apiName.equalsIgnoreCase("MeetAndAssistServiceUpdateSsrNote"))
                    {
                        // if the note update fails, still return to the previous screen.
                        if (!isReturnFlightLayoutClicked || isDoneButtonClicked) {

                            // A failed note update closes the screen like a successful one,
                            // because any sale or delete that ran earlier in the chain has already
                            // completed.
                            Intent returnIntent = getIntent();
                            returnIntent.putExtra("key", getIntent().getIntExtra("pos", -1));
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        };



        try {
            // clickable span for meet and assist instructions.
            String hayacomInstructionsString = getResources().getString(R.string.terms_and_conditions_text);
            // The terms text is appended to the notice so the clickable span can cover exactly the
            // appended part.
            String instructionText = getResources().getString(R.string.meet_and_assist_instruction_notice) +
                    hayacomInstructionsString;

            // Without a movement method the ClickableSpan would be drawn but taps on it would not
            // reach onClick.
            hayakom_instruction_notice.setMovementMethod(new LinkMovementMethod());
            SpannableStringBuilder ss = new SpannableStringBuilder(instructionText);

            // Every locale branch computes the same range: start is where the terms text begins in
            // the combined string and end is start plus its length. For example, a 40-character
            // notice followed by a 20-character terms text gives 40 to 60. When both locales are
            // null the range stays 0 to 0 and no text is clickable.
            int endstring=0,startstring=0;
            if (Utils.languagelocale != null) {
                if (!Utils.languagelocale.equals("ar")) {
                    startstring = ss.toString().indexOf(hayacomInstructionsString);
                    endstring = startstring + hayacomInstructionsString.length();
                } else {
                    startstring = ss.toString().indexOf(hayacomInstructionsString);
                    endstring = startstring + hayacomInstructionsString.length();
                }
            } else if (Utils.devicelocale != null) {
                if (!Utils.devicelocale.equals("ar")) {

                    startstring = ss.toString().indexOf(hayacomInstructionsString);
                    endstring = startstring + hayacomInstructionsString.length();
                } else {


                    startstring = ss.toString().indexOf(hayacomInstructionsString);
                    endstring = startstring + hayacomInstructionsString.length();

                }
            }



            // Tapping the terms text opens the service instructions through Utils, titled with the
            // Meet & Assist string.
            ClickableSpan termsAndConditionsClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    textView.invalidate();

                    Utils.importantInstructionsOfSsrServices(MeetAndAssistActivity.this,
                            getResources().getString(R.string.Meet_And_Assist), MeetAndAssistActivity.this);
                }
            };
            ss.setSpan(termsAndConditionsClickableSpan, startstring, endstring, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            hayakom_instruction_notice.setText(ss);
            // A transparent highlight keeps the tapped span from showing a colored background.
            hayakom_instruction_notice.setHighlightColor(Color.TRANSPARENT);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        // These visibilities are set again by the journey count further down, which decides the
        // final state.
        if(getIntent().getBooleanExtra("fromManage",false) || fromCheckIn)
        {
            returnFlightLayout.setVisibility(View.GONE);
            proceedLayout.setVisibility(View.VISIBLE);
        }




        try {
            // For multi-trip bookings the next-flight button is relabeled; the Arabic text is used
            // when the app locale, or failing that the device locale, is "ar", and the English
            // text otherwise.
            if(SingeltonClass.Instance().getTripType().equalsIgnoreCase("MultiTrip")){

                return_flight.setText("Select next flight");

                if (Utils.languagelocale != null) {

                    if (Utils.languagelocale.equals("ar")) {

                        return_flight.setText("اختر الرحلة القادمة");
                    } else
                    {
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
        }catch (Exception e)
        {
            e.printStackTrace();
        }


        // Booked SSRs come from the singleton; when this list is null or empty the button handlers
        // treat every selected row as a new sale.
        avlblSsrs = SingeltonClass.Instance().getAvlblSsrsLargeData();


        try{


            // The manage flow uses the app-wide availability list; other flows use the list from
            // the stored large data.
            if(fromManage )
            {
                this.journeysSsrsList = Utils.totalAvailableJourneySSrs;
            }
            else {
                this.journeysSsrsList = largeDataModel.data.ssrAvailabilityv2.journeySsrs;

                if(fromCheckIn)
                {
                    // The check-in flow keeps only the availability entry for the journey being
                    // checked in, matched case-insensitively by journey key.
                    if(SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey()!=null && !SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey().isEmpty()) {

                        if(journeysSsrsList.size()>0) {
                            for (SsrAvailabilityv2.JourneySSr selectedSaleJrny : this.journeysSsrsList) {
                                if (selectedSaleJrny.journeyKey != null && !selectedSaleJrny.journeyKey.isEmpty() &&
                                        SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey() !=null && !SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey().isEmpty()) {
                                    if (selectedSaleJrny.journeyKey.equalsIgnoreCase(SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey())) {
                                        {
                                            checkInFilterJourneysSsrsList.add(selectedSaleJrny);
                                        }
                                    }
                                }

                            }
                        }

                    }

                    // The filter list is created at declaration, so this branch always runs in the
                    // check-in flow; if no journey matched, journeysSsrsList ends empty and no
                    // rows are rendered.
                    if(checkInFilterJourneysSsrsList != null)
                    {
                        // The list being cleared is the one read from the large data model, and
                        // the field then points to the filtered list.
                        journeysSsrsList.clear();
                        journeysSsrsList = checkInFilterJourneysSsrsList;
                    }
                }
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }



        try{

            // Each journey offering HMAD or HMAA adds one; a total over 1 shows the next-flight
            // button.
            if(!fromManage && !"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen))
            {
                // Each booking journey is compared with each availability entry by journey key;
                // the break leaves only the SSR loop, so every matching journey and entry pair
                // adds exactly one. For example, two booking journeys each matched to an entry
                // listing HMAA give a total of 2, which shows the next-flight button.
                if(bookingData.data.booking.journeys != null && journeysSsrsList != null )
                {
                    for(int i = 0;i<bookingData.data.booking.journeys.size() ; i++)
                    {
                        for(int j = 0;j<journeysSsrsList.size() ; j++)
                        {
                            if(bookingData.data.booking.journeys.get(i).journeyKey != null && !bookingData.data.booking.journeys.get(i).journeyKey.isEmpty()
                                    && journeysSsrsList.get(j).journeyKey != null && !journeysSsrsList.get(j).journeyKey.isEmpty()) {

                                if (bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(j).journeyKey))
                                {
                                    for(int k = 0;k<journeysSsrsList.get(j).ssrs.size() ; k++)
                                    {
                                        if(journeysSsrsList.get(j).ssrs.get(k).ssrCode != null && !journeysSsrsList.get(j).ssrs.get(k).ssrCode.isEmpty()) {

                                            if (journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("HMAD")
                                                    || journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("HMAA")) {

                                                totalMeetAndAssistAvailableJourneys = totalMeetAndAssistAvailableJourneys + 1;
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
            else
            {
               if("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen))
                {
                    // When only one journey is being modified the count is forced to 1, so only
                    // the proceed button is offered.
                    if(SingeltonClass.Instance().getModify_jrny_size()==1)
                        totalMeetAndAssistAvailableJourneys = 1;
                    else if(bookingData.data.booking.journeys != null && journeysSsrsList != null )
                    {
                        for(int i = 0;i<bookingData.data.booking.journeys.size() ; i++)
                        {
                            for(int j = 0;j<journeysSsrsList.size() ; j++)
                            {
                                if(bookingData.data.booking.journeys.get(i).journeyKey != null && !bookingData.data.booking.journeys.get(i).journeyKey.isEmpty()
                                        && journeysSsrsList.get(j).journeyKey != null && !journeysSsrsList.get(j).journeyKey.isEmpty()) {
                                    if (bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(j).journeyKey))
                                    {
                                        for(int k = 0;k<journeysSsrsList.get(j).ssrs.size() ; k++)
                                        {
                                            if(journeysSsrsList.get(j).ssrs.get(k).ssrCode != null && !journeysSsrsList.get(j).ssrs.get(k).ssrCode.isEmpty()) {
                                                if (journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("HMAD")
                                                        || journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("HMAA")) {
                                                    totalMeetAndAssistAvailableJourneys = totalMeetAndAssistAvailableJourneys + 1;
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
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        

        // Only more than one journey with the service shows the next-flight button; a count of 0
        // or 1 shows proceed.
        if(totalMeetAndAssistAvailableJourneys > 1)
        {
            returnFlightLayout.setVisibility(View.VISIBLE);
            proceedLayout.setVisibility(View.GONE);
        }else
        {
            returnFlightLayout.setVisibility(View.GONE);
            proceedLayout.setVisibility(View.VISIBLE);
        }

        try {
            if (fromManage) {

                // Manage flow: the journey shown is the availability entry at segPos, but only if
                // a booking journey has the same key and that entry offers HMAD or HMAA. The break
                // ends only the SSR loop, so the booking loop keeps scanning.
                if (bookingData.data.booking.journeys != null && journeysSsrsList != null && journeysSsrsList.size()>segPos
                        && (journeysSsrsList != null)) {
                    for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {


                            if (bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(segPos).journeyKey)) {


                                for (int k = 0; k < journeysSsrsList.get(segPos).ssrs.size(); k++) {

                                    if(journeysSsrsList.get(segPos).ssrs.get(k).ssrCode != null &&
                                            !journeysSsrsList.get(segPos).ssrs.get(k).ssrCode.isEmpty()) {
                                        if (journeysSsrsList.get(segPos).ssrs.get(k).ssrCode.equalsIgnoreCase("HMAD")
                                                || journeysSsrsList.get(segPos).ssrs.get(k).ssrCode.equalsIgnoreCase("HMAA")) {
                                            selectedJourneyDepartureDate = bookingData.data.booking.journeys.get(i).designator.departure;
                                            selectedJourneyArriveDate = bookingData.data.booking.journeys.get(i).designator.arrival;
                                            selectedJourneyKey = bookingData.data.booking.journeys.get(i).journeyKey;
                                            break;
                                        }
                                    }
                                }

                            }

                    }
                }

            } else {
                if("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen))
                {

                    // Filled from the booking here but not read afterwards in this block.
                    List<Journeys> modify_jrny_selected = new ArrayList<>();
                    if(bookingData.data.booking.journeys != null && bookingData.data.booking.journeys.size()>0 )
                        modify_jrny_selected = bookingData.data.booking.journeys;

                    // With a single modified journey, the modify position picks it: position 1
                    // takes the second booking journey and any other value the first, which
                    // requires the booking to have that many journeys.
                    if(SingeltonClass.Instance().getModify_jrny_size() ==1)
                    {
                        List<Journeys> modify_jrny_list= new ArrayList<>();
                        if(SingeltonClass.Instance().getModify_jrny_pos()==1)
                            modify_jrny_list.add(bookingData.data.booking.journeys.get(1));
                        else
                            modify_jrny_list.add(bookingData.data.booking.journeys.get(0));

                        // That journey is selected only when its availability entry offers HMAD or
                        // HMAA; otherwise selectedJourneyKey stays null and no rows are rendered.
                        for (int j = 0; j < journeysSsrsList.size(); j++)
                        {
                            if (journeysSsrsList.get(j).journeyKey != null  && !journeysSsrsList.get(j).journeyKey.isEmpty() && modify_jrny_list.get(0).journeyKey != null && !modify_jrny_list.get(0).journeyKey.isEmpty() )
                            {
                                if (journeysSsrsList.get(j).journeyKey.equalsIgnoreCase(modify_jrny_list.get(0).journeyKey))
                                {
                                    for(int k = 0;k<journeysSsrsList.get(j).ssrs.size() ; k++)
                                    {

                                        if (journeysSsrsList.get(j).ssrs.get(k).ssrCode != null && !journeysSsrsList.get(j).ssrs.get(k).ssrCode.isEmpty()) {
                                            if(journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("HMAD")
                                                    || journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("HMAA"))
                                            {
                                                selectedJourneyDepartureDate = modify_jrny_list.get(0).designator.departure;
                                                selectedJourneyArriveDate = modify_jrny_list.get(0).designator.arrival;
                                                selectedJourneyKey = modify_jrny_list.get(0).journeyKey;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                    else{

                        // Several modified journeys: the first booking journey, in booking order,
                        // whose availability offers HMAD or HMAA is selected, and jrnyConfirmed
                        // stops the outer loop after that.
                        if (bookingData.data.booking.journeys != null && journeysSsrsList != null) {
                            // Blocks later booking journeys from overwriting the choice; the break
                            // below only leaves the SSR loop.
                            boolean jrnyConfirmed = false;
                            for (int i = 0; i < bookingData.data.booking.journeys.size(); i++)
                            {
                                if(!jrnyConfirmed) {
                                    for (int j = 0; j < journeysSsrsList.size(); j++)
                                    {
                                        if (bookingData.data.booking.journeys.get(i).journeyKey != null && !bookingData.data.booking.journeys.get(i).journeyKey.isEmpty() && journeysSsrsList.get(j).journeyKey != null && !journeysSsrsList.get(j).journeyKey.isEmpty() ) {

                                            if (bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(j).journeyKey)) {

                                                for(int k = 0;k<journeysSsrsList.get(j).ssrs.size() ; k++) {

                                                    if(journeysSsrsList.get(j).ssrs.get(k).ssrCode != null && !journeysSsrsList.get(j).ssrs.get(k).ssrCode.isEmpty()) {
                                                        if (journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("HMAD")
                                                                || journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("HMAA")) {
                                                            selectedJourneyDepartureDate = bookingData.data.booking.journeys.get(i).designator.departure;
                                                            selectedJourneyArriveDate = bookingData.data.booking.journeys.get(i).designator.arrival;
                                                            selectedJourneyKey = bookingData.data.booking.journeys.get(i).journeyKey;
                                                            jrnyConfirmed = true;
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
                else
                {
                    // Default flow, same rule: the first booking journey in booking order whose
                    // availability offers HMAD or HMAA is shown first, and the next-flight button
                    // walks on from there.
                    if (bookingData.data.booking.journeys != null && journeysSsrsList != null) {
                        boolean jrnyConfirmed = false;
                        for (int i = 0; i < bookingData.data.booking.journeys.size(); i++)
                        {
                            if(!jrnyConfirmed) {
                                for (int j = 0; j < journeysSsrsList.size(); j++)
                                {

                                    if (bookingData.data.booking.journeys.get(i).journeyKey != null && !bookingData.data.booking.journeys.get(i).journeyKey.isEmpty() && journeysSsrsList.get(j).journeyKey != null && !journeysSsrsList.get(j).journeyKey.isEmpty() ) {

                                        if (bookingData.data.booking.journeys.get(i).journeyKey.equalsIgnoreCase(journeysSsrsList.get(j).journeyKey)) {

                                            for(int k = 0;k<journeysSsrsList.get(j).ssrs.size() ; k++) {
                                                if(journeysSsrsList.get(j).ssrs.get(k).ssrCode != null && !journeysSsrsList.get(j).ssrs.get(k).ssrCode.isEmpty()){

                                                    if (journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("HMAD")
                                                            || journeysSsrsList.get(j).ssrs.get(k).ssrCode.equalsIgnoreCase("HMAA")) {
                                                        selectedJourneyDepartureDate = bookingData.data.booking.journeys.get(i).designator.departure;
                                                        selectedJourneyArriveDate = bookingData.data.booking.journeys.get(i).designator.arrival;
                                                        selectedJourneyKey = bookingData.data.booking.journeys.get(i).journeyKey;
                                                        jrnyConfirmed = true;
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
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        try {
            // Nothing is rendered when no journey was selected, which leaves the adapter null.
            if (journeysSsrsList != null && journeysSsrsList.size() > 0) {

                List<SsrAvailabilityv2.Meals> ssrAvailabilityMealList = new ArrayList<>();

                if (selectedJourneyKey != null && !selectedJourneyKey.isEmpty()) {


                    // Finds the availability entry of the selected journey and renders it once;
                    // the break stops after the first HMAD or HMAA code so the entry is not
                    // rendered twice.
                    for (int i = 0; i < journeysSsrsList.size(); i++) {

                        if (journeysSsrsList.get(i).journeyKey.equalsIgnoreCase(selectedJourneyKey)) {

                            if (journeysSsrsList.get(i).ssrs != null) {
                                for (int j = 0; j < journeysSsrsList.get(i).ssrs.size(); j++) {
                                    if(journeysSsrsList.get(i).ssrs.get(j).ssrCode != null && !journeysSsrsList.get(i).ssrs.get(j).ssrCode.isEmpty()) {
                                        if (journeysSsrsList.get(i).ssrs.get(j).ssrCode.equalsIgnoreCase("HMAD")
                                                || journeysSsrsList.get(i).ssrs.get(j).ssrCode.equalsIgnoreCase("HMAA")) {

                                            // The index i is passed so deserializeandDisplayData
                                            // reads station codes and the journey key from this
                                            // entry; the arrival date argument is passed along as
                                            // well.
                                            deserializeandDisplayData(journeysSsrsList.get(i).ssrs,i,selectedJourneyArriveDate);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        // Cancel sends no request and still returns RESULT_OK with the "pos" value, the same
        // result as a completed save.
        cancelBtn.setOnClickListener(v -> {

            try {
                Intent returnIntent = getIntent();
                returnIntent.putExtra("key", getIntent().getIntExtra("pos", -1));
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        });

        // Done turns the edited rows into request lists and starts one call; isDoneButtonClicked
        // makes the listener close the screen after the last call in the chain.
        doneBtn.setOnClickListener(v ->
        {
            try {
                isDoneButtonClicked = true;
                List<PassangerDetailModel> passList = passengerRecyclerViewAdapter.getPassengerList();
                // The lists are rebuilt on each tap so a retry after an error does not resend
                // entries from an earlier attempt.
                ssrkeylist = new ArrayList<>();
                deleteKeys = new ArrayList<>();
                updateSsrNoteKeysList=new ArrayList<UpdateSsrNoteModel>();


                // Each row is compared with every booked SSR. isSelected caps each row at one sale
                // or one note update even though several booked SSRs can match it. For example, a
                // new selected row checked against three booked SSRs is added to the sale list on
                // the first pass only.
                if(avlblSsrs !=null && !avlblSsrs.isEmpty())
                {
                    UpdateSsrNoteModel updateSsrNoteModel;

                    for (PassangerDetailModel list : passList)
                    {
                        boolean isSelected = false;
                        for (Journeys.Ssrs list1 : avlblSsrs)
                        {

                            // This branch needs a Meet & Assist row for the same passenger and a
                            // booked SSR on the selected journey; it is the only path that can add
                            // deletes or note updates.
                            if(("HMAD".equalsIgnoreCase(list.ssrCode) || "HMAA".equalsIgnoreCase(list.ssrCode)) && list.passengerKey.equalsIgnoreCase(list1.passengerKey) && list1.journeyKey.equals(selectedJourneyKey))
                            {

                                // A row already booked is deleted when flagged for deletion, or
                                // has its note updated when the note changed; a booked row with
                                // neither flag yields nothing.
                                if (list.isPassengerWiseHayaKomServicesIsExisting())
                                {

                                    if((list1.ssrCode.equalsIgnoreCase("HMAD") || list1.ssrCode.equalsIgnoreCase("HMAA")) && list1.passengerKey.equalsIgnoreCase(list.passengerKey))
                                    {

                                        if(list1.journeyKey.equalsIgnoreCase(list.getSelectedJourneyKey())) {

                                            if (list.isPassengerWiseHayaKomServicesIsDelete()) {
                                                // Not guarded by isSelected, so a row matching
                                                // several booked SSRs adds each of their keys;
                                                // duplicates are removed in callDeleteApi.
                                                deleteKeys.add(list1.ssrKey);
                                            } else if (list1.passengerKey.equalsIgnoreCase(list.passengerKey) && list1.journeyKey.equalsIgnoreCase(list.getSelectedJourneyKey()) && !list.isPassengerWiseHayaKomServicesIsDelete() && list.isPassengerWiseHayaKomServicesSsrNoteUpdated()&&!isSelected) {

                                                // The note update carries the row's own ssr key and
                                                // comment, not the booked SSR's key.
                                                updateSsrNoteModel = new UpdateSsrNoteModel();
                                                updateSsrNoteModel.setOrigin(list.origin);
                                                updateSsrNoteModel.setDes(list.destination);
                                                updateSsrNoteModel.setSsrkey(list.getsSrkey());
                                                updateSsrNoteModel.setPassengerKey(list.passengerKey);
                                                updateSsrNoteModel.setUserRequestComment(list.getPassenger_given_Request_content_for_hayacom_service());
                                                updateSsrNoteKeysList.add(updateSsrNoteModel);

                                                // Later booked SSRs that match the same row are
                                                // skipped for note updates.
                                                isSelected = true;
                                            }
                                        }
                                    }
                                }
                                else if (list.isHayaKomSsrServicePassengerWiseSelected() && !isSelected)
                                {
                                    // A row matching a booked SSR but not itself booked, and
                                    // selected by the user, becomes a new sale.
                                    HayaKomServiceSsrKeyModel model = new HayaKomServiceSsrKeyModel();
                                    model.setOrigin(list.origin);
                                    model.setDes(list.destination);
                                    model.setSsrkey(list.getsSrkey());
                                    model.setPassengerKey(list.passengerKey);
                                    model.setUserRequestComment(list.getPassenger_given_Request_content_for_hayacom_service());
                                    ssrkeylist.add(model);

                                    isSelected = true;
                                }
                            }
                            else if (!list.isPassengerWiseHayaKomServicesIsExisting() && list.isHayaKomSsrServicePassengerWiseSelected() && !isSelected)
                            {
                                // A row that matches no booked SSR on this pass becomes a sale if
                                // it is not booked and is selected; isSelected keeps the other
                                // passes from adding it again.
                                HayaKomServiceSsrKeyModel model = new HayaKomServiceSsrKeyModel();
                                model.setOrigin(list.origin);
                                model.setDes(list.destination);
                                model.setSsrkey(list.getsSrkey());
                                model.setPassengerKey(list.passengerKey);
                                model.setUserRequestComment(list.getPassenger_given_Request_content_for_hayacom_service());
                                ssrkeylist.add(model);

                                isSelected = true;
                            }
                        }
                    }

                    }else {
                    // With no booked SSRs at all, every selected row is sold and no delete or note
                    // update is possible.
                    if (passList != null) {
                        for (int i = 0; i < passList.size(); i++) {
                            if (passList.get(i).isHayaKomSsrServicePassengerWiseSelected())
                            {
                                HayaKomServiceSsrKeyModel model = new HayaKomServiceSsrKeyModel();
                                model.setOrigin(passList.get(i).origin);
                                model.setDes(passList.get(i).destination);
                                model.setSsrkey(passList.get(i).getsSrkey());
                                model.setPassengerKey(passList.get(i).passengerKey);
                                model.setUserRequestComment(passList.get(i).getPassenger_given_Request_content_for_hayacom_service());
                                ssrkeylist.add(model);
                            }
                        }

                    }
                }

                // Only one request starts here, in the order delete, sell, note update; the
                // listener runs the remaining ones after each success. Without a connection a
                // toast is shown and nothing is sent.
                if(deleteKeys.size()>0)
                {
                    if (NetworkUtils.checkInternetConnection(this))
                    {
                        callDeleteApi(deleteKeys);
                    } else
                        {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                }else if(ssrkeylist.size()>0)
                {
                    if (NetworkUtils.checkInternetConnection(this))
                    {
                        callsellapi();
                    } else
                        {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                }else if( updateSsrNoteKeysList.size() > 0 )
                {
                    if (NetworkUtils.checkInternetConnection(this))
                    {
                        callSsrUpdateNote();
                    } else
                    {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                }

                else {
                    // With nothing to send the screen closes right away with the usual result.
                    Intent returnIntent = getIntent();
                    returnIntent.putExtra("key", getIntent().getIntExtra("pos", -1));
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }



        });

        // Builds the same request lists as Done and starts the same chain; clearing the
        // next-flight flag lets the listener close the screen when the chain ends.
        proceedLayout.setOnClickListener(v -> {

            try {

                // isDoneButtonClicked is left as it is; the false flag alone is enough for the
                // listener to close the screen.
                isReturnFlightLayoutClicked = false;

                List<PassangerDetailModel> passList = passengerRecyclerViewAdapter.getPassengerList();
                ssrkeylist = new ArrayList<>();
                deleteKeys = new ArrayList<>();
                updateSsrNoteKeysList=new ArrayList<UpdateSsrNoteModel>();

                // Row-to-booking matching here uses the same rules as in the Done handler,
                // including the one-entry-per-row cap from isSelected.
                if(avlblSsrs !=null && !avlblSsrs.isEmpty())
                {
                    UpdateSsrNoteModel updateSsrNoteModel;

                    for (PassangerDetailModel list : passList)
                    {
                        boolean isSelected = false;
                        for (Journeys.Ssrs list1 : avlblSsrs)
                        {

                            if(("HMAD".equalsIgnoreCase(list.ssrCode) || "HMAA".equalsIgnoreCase(list.ssrCode)) && list.passengerKey.equalsIgnoreCase(list1.passengerKey) && list1.journeyKey.equals(selectedJourneyKey))
                            {

                                if (list.isPassengerWiseHayaKomServicesIsExisting())
                                {

                                    if((list1.ssrCode.equalsIgnoreCase("HMAD") || list1.ssrCode.equalsIgnoreCase("HMAA")) && list1.passengerKey.equalsIgnoreCase(list.passengerKey))
                                    {

                                        if(list1.journeyKey.equalsIgnoreCase(list.getSelectedJourneyKey())) {

                                            if (list.isPassengerWiseHayaKomServicesIsDelete()) {
                                                deleteKeys.add(list1.ssrKey);
                                            } else if (list1.passengerKey.equalsIgnoreCase(list.passengerKey) && list1.journeyKey.equalsIgnoreCase(list.getSelectedJourneyKey()) && !list.isPassengerWiseHayaKomServicesIsDelete() && list.isPassengerWiseHayaKomServicesSsrNoteUpdated()&&!isSelected) {

                                                updateSsrNoteModel = new UpdateSsrNoteModel();
                                                updateSsrNoteModel.setOrigin(list.origin);
                                                updateSsrNoteModel.setDes(list.destination);
                                                updateSsrNoteModel.setSsrkey(list.getsSrkey());
                                                updateSsrNoteModel.setPassengerKey(list.passengerKey);
                                                updateSsrNoteModel.setUserRequestComment(list.getPassenger_given_Request_content_for_hayacom_service());
                                                updateSsrNoteKeysList.add(updateSsrNoteModel);

                                                isSelected = true;
                                            }
                                        }
                                    }
                                }
                                else if (list.isHayaKomSsrServicePassengerWiseSelected() && !isSelected)
                                {
                                    HayaKomServiceSsrKeyModel model = new HayaKomServiceSsrKeyModel();
                                    model.setOrigin(list.origin);
                                    model.setDes(list.destination);
                                    model.setSsrkey(list.getsSrkey());
                                    model.setPassengerKey(list.passengerKey);
                                    model.setUserRequestComment(list.getPassenger_given_Request_content_for_hayacom_service());
                                    ssrkeylist.add(model);

                                    isSelected = true;
                                }
                            }
                            else if (!list.isPassengerWiseHayaKomServicesIsExisting() && list.isHayaKomSsrServicePassengerWiseSelected() && !isSelected)
                            {
                                HayaKomServiceSsrKeyModel model = new HayaKomServiceSsrKeyModel();
                                model.setOrigin(list.origin);
                                model.setDes(list.destination);
                                model.setSsrkey(list.getsSrkey());
                                model.setPassengerKey(list.passengerKey);
                                model.setUserRequestComment(list.getPassenger_given_Request_content_for_hayacom_service());
                                ssrkeylist.add(model);

                                isSelected = true;
                            }
                        }
                    }

                }else {
                    if (passList != null) {
                        for (int i = 0; i < passList.size(); i++) {
                            if (passList.get(i).isHayaKomSsrServicePassengerWiseSelected())
                            {
                                HayaKomServiceSsrKeyModel model = new HayaKomServiceSsrKeyModel();
                                model.setOrigin(passList.get(i).origin);
                                model.setDes(passList.get(i).destination);
                                model.setSsrkey(passList.get(i).getsSrkey());
                                model.setPassengerKey(passList.get(i).passengerKey);
                                model.setUserRequestComment(passList.get(i).getPassenger_given_Request_content_for_hayacom_service());
                                ssrkeylist.add(model);
                            }
                        }

                    }
                }

                // Same order as Done: delete first, then sell, then note update, with the rest
                // chained from the listener.
                if(deleteKeys.size()>0)
                {
                    if (NetworkUtils.checkInternetConnection(this))
                    {
                        callDeleteApi(deleteKeys);
                    } else
                        {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                }else if(ssrkeylist.size()>0)
                {
                    if (NetworkUtils.checkInternetConnection(this))
                    {
                        callsellapi();
                    } else
                        {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                }
                else if( updateSsrNoteKeysList.size() > 0 )
                {
                    if (NetworkUtils.checkInternetConnection(this))
                    {
                        callSsrUpdateNote();
                    } else
                    {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                }

                else {
                    // Nothing changed, so the screen closes at once.
                    Intent returnIntent = getIntent();
                    returnIntent.putExtra("key", getIntent().getIntExtra("pos", -1));
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }

            }catch (Exception e)
            {
                e.printStackTrace();
            }


        });

        // Saves the current journey's changes, then moves to the next journey that offers the
        // service. Setting the flag keeps the listener from closing the screen, unless Done was
        // tapped earlier.
        returnFlightLayout.setOnClickListener(v -> {

            try {


                // Read by every listener branch; while true, a finished chain leaves the screen
                // open on the newly loaded journey.
                isReturnFlightLayoutClicked = true;

                List<PassangerDetailModel> passList = passengerRecyclerViewAdapter.getPassengerList();
                ssrkeylist = new ArrayList<>();
                deleteKeys = new ArrayList<>();
                updateSsrNoteKeysList=new ArrayList<UpdateSsrNoteModel>();


                // Requests are built with the same rules as Done, against the journey shown before
                // the switch.
                if(avlblSsrs !=null && !avlblSsrs.isEmpty())
                {
                    UpdateSsrNoteModel updateSsrNoteModel;

                    for (PassangerDetailModel list : passList)
                    {
                        boolean isSelected = false;
                        for (Journeys.Ssrs list1 : avlblSsrs)
                        {

                            if(("HMAD".equalsIgnoreCase(list.ssrCode) || "HMAA".equalsIgnoreCase(list.ssrCode)) && list.passengerKey.equalsIgnoreCase(list1.passengerKey) && list1.journeyKey.equals(selectedJourneyKey))
                            {

                                if (list.isPassengerWiseHayaKomServicesIsExisting())
                                {

                                    if((list1.ssrCode.equalsIgnoreCase("HMAD") || list1.ssrCode.equalsIgnoreCase("HMAA")) && list1.passengerKey.equalsIgnoreCase(list.passengerKey))
                                    {

                                        if(list1.journeyKey.equalsIgnoreCase(list.getSelectedJourneyKey())) {

                                            if (list.isPassengerWiseHayaKomServicesIsDelete()) {
                                                deleteKeys.add(list1.ssrKey);
                                            } else if (list1.passengerKey.equalsIgnoreCase(list.passengerKey) && list1.journeyKey.equalsIgnoreCase(list.getSelectedJourneyKey()) && !list.isPassengerWiseHayaKomServicesIsDelete() && list.isPassengerWiseHayaKomServicesSsrNoteUpdated()&&!isSelected) {

                                                updateSsrNoteModel = new UpdateSsrNoteModel();
                                                updateSsrNoteModel.setOrigin(list.origin);
                                                updateSsrNoteModel.setDes(list.destination);
                                                updateSsrNoteModel.setSsrkey(list.getsSrkey());
                                                updateSsrNoteModel.setPassengerKey(list.passengerKey);
                                                updateSsrNoteModel.setUserRequestComment(list.getPassenger_given_Request_content_for_hayacom_service());
                                                updateSsrNoteKeysList.add(updateSsrNoteModel);

                                                isSelected = true;
                                            }
                                        }
                                    }
                                }
                                else if (list.isHayaKomSsrServicePassengerWiseSelected() && !isSelected)
                                {
                                    HayaKomServiceSsrKeyModel model = new HayaKomServiceSsrKeyModel();
                                    model.setOrigin(list.origin);
                                    model.setDes(list.destination);
                                    model.setSsrkey(list.getsSrkey());
                                    model.setPassengerKey(list.passengerKey);
                                    model.setUserRequestComment(list.getPassenger_given_Request_content_for_hayacom_service());
                                    ssrkeylist.add(model);

                                    isSelected = true;
                                }
                            }
                            else if (!list.isPassengerWiseHayaKomServicesIsExisting() && list.isHayaKomSsrServicePassengerWiseSelected() && !isSelected)
                            {
                                HayaKomServiceSsrKeyModel model = new HayaKomServiceSsrKeyModel();
                                model.setOrigin(list.origin);
                                model.setDes(list.destination);
                                model.setSsrkey(list.getsSrkey());
                                model.setPassengerKey(list.passengerKey);
                                model.setUserRequestComment(list.getPassenger_given_Request_content_for_hayacom_service());
                                ssrkeylist.add(model);

                                isSelected = true;
                            }
                        }
                    }

                }else {
                    if (passList != null) {
                        for (int i = 0; i < passList.size(); i++) {
                            if (passList.get(i).isHayaKomSsrServicePassengerWiseSelected())
                            {
                                HayaKomServiceSsrKeyModel model = new HayaKomServiceSsrKeyModel();
                                model.setOrigin(passList.get(i).origin);
                                model.setDes(passList.get(i).destination);
                                model.setSsrkey(passList.get(i).getsSrkey());
                                model.setPassengerKey(passList.get(i).passengerKey);
                                model.setUserRequestComment(passList.get(i).getPassenger_given_Request_content_for_hayacom_service());
                                ssrkeylist.add(model);
                            }
                        }

                    }
                }

                // Starts the first call of the delete, sell, note-update chain for the current
                // journey before the view moves on.
                if(deleteKeys.size()>0)
                {
                    if (NetworkUtils.checkInternetConnection(this))
                    {
                        callDeleteApi(deleteKeys);
                    } else
                        {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                }else if(ssrkeylist.size()>0)
                {
                    if (NetworkUtils.checkInternetConnection(this))
                    {
                        callsellapi();
                    } else
                        {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                }
                else if( updateSsrNoteKeysList.size() > 0 )
                {
                    if (NetworkUtils.checkInternetConnection(this))
                    {
                        callSsrUpdateNote();
                    } else
                    {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                }

                // callReturnFlight runs right after the request starts, without waiting for its
                // response, so the next journey's rows are shown while that request is pending.
                if (NetworkUtils.checkInternetConnection(this)) {
                    callReturnFlight();
                } else {
                    Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }

            }catch (Exception e)
            {
                e.printStackTrace();
            }


        });
    }

    /**
     * Renders one journey: sets the station codes from the entry at index i, then builds one row
     * per passenger key found in its HMAD and HMAA availability. Each row gets price,
     * availability, ssr key, SSR code and journey key, and is filtered by flow before names are
     * filled in and a new adapter is attached. It appends to filtereeSssrsList and passengersList,
     * so callers must reset those before rendering another journey. The selectedDate parameter is
     * not read.
     */
    private void deserializeandDisplayData(List<SsrAvailabilityv2.Meals> ssrs, int i,String selectedDate) {


        try {

            // Index i must point at the journey being rendered, because the station codes and each
            // row's journey key come from this entry.
            fromStation.setText(journeysSsrsList.get(i).journeyDetails.origin);
            toStation.setText(journeysSsrsList.get(i).journeyDetails.destination);


            // If both codes are offered, the text of the one that comes last in the list is used,
            // since each match overwrites it.
            String create_meet_and_assist_service_text = "";

            for (SsrAvailabilityv2.Meals meals : ssrs)
            {
                if ((meals.ssrCode != null) && (meals.ssrCode.equalsIgnoreCase("HMAD") || meals.ssrCode.equalsIgnoreCase("HMAA") ))
                {
                    filtereeSssrsList.add(meals);

                    if (meals.ssrCode.equalsIgnoreCase("HMAD")) {

                        create_meet_and_assist_service_text = getResources().getString(R.string.add_meet_and_assist_service_on_departure_text) ;

                    }

                    else if (meals.ssrCode.equalsIgnoreCase("HMAA"))
                    {
                        create_meet_and_assist_service_text = getResources().getString(R.string.add_meet_and_assist_service_on_arrival_text);
                    }
                }
            }

            // getting all keys from all meals
            if( filtereeSssrsList != null && filtereeSssrsList.size()>0) {
                // Gathers every passenger key from the filtered entries, skipping null or empty
                // keys and ones already listed.
                for (SsrAvailabilityv2.Meals meals : filtereeSssrsList) {
                    for (SsrAvailabilityv2.PassengersAvailability pa : meals.passengersAvailability) {
                        if (pa.key != null && !pa.key.isEmpty() && !uniqueKeysList.contains(pa.key)) {
                            uniqueKeysList.add(pa.key);
                        }
                    }
                }
            }
            // adding keys to pojo with availability count
            for (String key : uniqueKeysList) {
                PassangerDetailModel obj = new PassangerDetailModel();
                // These defaults remain when no entry qualifies for the key: availability 0, a
                // null ssr key and an empty price.
                int maxAvailability = 0;
                String ssrAllKey = null;
                String price = "";

                for (SsrAvailabilityv2.Meals meals : filtereeSssrsList) {
                    for (SsrAvailabilityv2.PassengersAvailability pa : meals.passengersAvailability) {
                        if (key.equals(pa.key)) {



                            // An entry counts only for a booked passenger whose type code is not
                            // "OTS", with limitPerPassenger above 0 and a price of 0 or more. When
                            // several entries qualify, the last one wins. For example, HMAD
                            // (available 5, price 10) followed by HMAA (available 3, price 12)
                            // gives availability 3, HMAA's ssr key and code HMAA.
                            for (Booking.Passenger passenger : passengersnameslist) {
                                if (passenger.key.equalsIgnoreCase(key) &&
                                        (!passenger.value.passengerTypeCode.equalsIgnoreCase("OTS") && meals.limitPerPassenger > 0 && pa.value.price >= 0)) {
                                    maxAvailability = meals.available;
                                    ssrAllKey = pa.value.ssrKey;
                                    price = Utils.showPrice(String.valueOf(pa.value.price));
                                    obj.ssrCode = meals.ssrCode;
                                }
                            }
                        }
                    }
                }

                // Names start empty and are filled from the booking passengers after filtering; a
                // row with no matching passenger keeps empty names.
                obj.setTitle("");
                obj.setFname("");
                obj.setLname("");
                obj.setsSrkey(ssrAllKey);
                obj.setAvilability(maxAvailability);
                obj.setSelectedPassengerWiseHayaKomAmount(price);
                obj.passengerKey = key;
                obj.origin = journeysSsrsList.get(i).journeyDetails.origin;
                obj.destination = journeysSsrsList.get(i).journeyDetails.destination;
                obj.setHayakom_available_getting_service_name(create_meet_and_assist_service_text);
                obj.setSelectedJourneyKey(journeysSsrsList.get(i).journeyKey);

                // The segment key is needed below to match checked-in passengers in the manage
                // flow.
                if( fromManage && (selectedSegmentKey != null && !selectedSegmentKey.isEmpty()) )
                {obj.setSegmentKey(selectedSegmentKey);}

                // Check-in keeps a row only for passengers in the singleton's passlist; a key
                // listed twice there adds the same row object twice.
                if( fromCheckIn) {

                    if(SingeltonClass.Instance().getPasslist().size()>0) {

                        for (TripsDetailModel id : SingeltonClass.Instance().getPasslist()) {
                            if (obj.passengerKey.equalsIgnoreCase(id.getPasskey())) {
                                passengersList.add(obj);
                            }
                        }
                    }
                }else{
                    passengersList.add(obj);
                }
            }



            // Manage flow drops rows whose segment key and passenger key both match a checked-in
            // entry, so checked-in passengers cannot be changed here.
            if(fromManage)
            {
                try {

                    // Set when at least one row was dropped; only then are the same passengers
                    // removed from the name list.
                    boolean ischckkin = false;
                    ArrayList<PassangerDetailModel> uniquespasslist = new ArrayList<PassangerDetailModel>();
                    ArrayList<CheckedInModel> removepaslist = new ArrayList<CheckedInModel>();
                    if(SingeltonClass.Instance().getCheckedinpassList()!=null){
                        removepaslist = SingeltonClass.Instance().getCheckedinpassList();
                    }
                    // Matches are gathered first and removed afterwards, so the row list is not
                    // changed while it is being looped over.
                    if(removepaslist != null && removepaslist.size()>0) {
                        for (int j = 0; j < passengersList.size(); j++) {

                            for (int k = 0; k < removepaslist.size(); k++) {
                                if((removepaslist.get(k).getSegmentKey() != null && !removepaslist.get(k).getSegmentKey().isEmpty()) && (passengersList.get(j).getSegmentKey() != null && !passengersList.get(j).getSegmentKey().isEmpty())) {
                                    if (removepaslist.get(k).getSegmentKey().equalsIgnoreCase(passengersList.get(j).getSegmentKey()))
                                    {

                                        if((passengersList.get(j).passengerKey != null && !passengersList.get(j).passengerKey.isEmpty())
                                                && (removepaslist.get(k).getPasskey() != null && !removepaslist.get(k).getPasskey().isEmpty())) {
                                            if (passengersList.get(j).passengerKey.equals(removepaslist.get(k).getPasskey())) {
                                                uniquespasslist.add(passengersList.get(j));
                                                ischckkin = true;
                                            }
                                        }
                                    }
                                }
                            }

                        }
                        if(uniquespasslist.size()>0)
                        {passengersList.removeAll(uniquespasslist);}

                    }
                    // Checked-in passengers are removed from the booking passenger list by key
                    // alone, without comparing segments.
                    if(ischckkin && removepaslist != null && removepaslist.size()>0) {
                        for (int m = 0; m < passengersnameslist.size(); m++) {

                            for(int k = 0; k <removepaslist.size();k++){


                                if (passengersnameslist.get(m).key.equals(removepaslist.get(k).getPasskey())) {

                                    passengersnameslist.remove(passengersnameslist.get(m));



                                }
                            }
                        }
                    }

                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            // setting names from above two loops
            for (int j = 0; j < passengersList.size(); j++) {
                // Names come from the first booking passenger whose key matches the row; the break
                // stops at that match even if it has no name, leaving that row's names empty.
                for (Booking.Passenger passenger : passengersnameslist) {
                    if (passenger.key.equalsIgnoreCase(passengersList.get(j).passengerKey)) {
                        if (passenger.value.name != null) {
                            passengersList.get(j).setTitle(passenger.value.name.title);
                            passengersList.get(j).setFname(passenger.value.name.first);
                            passengersList.get(j).setLname(passenger.value.name.last);

                        }
                        break;
                    }
                }
            }

            // The adapter receives the booked SSRs and the selected journey key along with the
            // rows; the button handlers later read the edited rows back from it.
            passengerRecyclerViewAdapter = new MeetAndAssistPassengerRecyclerViewAdapter(this, passengersList , avlblSsrs , selectedJourneyKey);
            passengers_recyclerView.setLayoutManager(new LinearLayoutManager(this));
            passengers_recyclerView.setAdapter(passengerRecyclerViewAdapter);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Moves the screen to the following journey that offers HMAD or HMAA. It rebuilds the row
     * lists, renders that journey and shows next-flight or proceed depending on whether another
     * such journey follows. When the count is 1 or less, or no later journey offers the service,
     * only proceed is shown.
     */
    private void callReturnFlight() {

        try {
            // The next journey in journeysSsrsList after the one shown that offers HMAD or HMAA
            // is loaded.
            int nextPos = nextMeetAndAssistJourneyIndex();
            // The count check still blocks the move when only one journey offers the service, even
            // if a later entry would qualify.
            if(totalMeetAndAssistAvailableJourneys>1 && nextPos >= 0){

                List<SsrAvailabilityv2.Meals> ssrAvailabilityMealList = journeysSsrsList.get(nextPos).ssrs;
                selectedJourneyKey = journeysSsrsList.get(nextPos).journeyKey;
                // The arrival date is taken from the booking journey with the same key and stays
                // unchanged if none matches.
                if(bookingData.data.booking.journeys != null) {
                    for(int j = 0;j<bookingData.data.booking.journeys.size(); j++) {
                        if(bookingData.data.booking.journeys.get(j).journeyKey.equalsIgnoreCase(selectedJourneyKey))
                        {
                            selectedJourneyArriveDate = bookingData.data.booking.journeys.get(j).designator.arrival;
                            break;
                        }
                    }
                }
                // Rows and filtered SSRs are reset only when the next journey has SSRs; otherwise
                // the current rows stay but selectedJourneyKey already points to the next journey.
                if (ssrAvailabilityMealList != null && ssrAvailabilityMealList.size()>0) {
                    // New lists are needed because deserializeandDisplayData appends, and keeping
                    // the old rows would mix two journeys.
                    passengersList = new ArrayList<>();
                    filtereeSssrsList = new ArrayList<>();
                    // The index passed here is the one deserializeandDisplayData uses for the
                    // station codes and each row's journey key.
                    deserializeandDisplayData(ssrAvailabilityMealList,nextPos,selectedJourneyArriveDate);
                    // After rendering, selectedJourneyKey is the new journey, so this checks
                    // whether any later journey offers the service. For example, with three
                    // qualifying journeys, moving from the first to the second leaves next-flight
                    // visible, and moving to the third shows proceed.
                    boolean hasMore = nextMeetAndAssistJourneyIndex() >= 0;
                    returnFlightLayout.setVisibility(hasMore ? View.VISIBLE : View.GONE);
                    proceedLayout.setVisibility(hasMore ? View.GONE : View.VISIBLE);
                }

            } else{
                returnFlightLayout.setVisibility(View.GONE);
                proceedLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the index of the first journey after the selected one whose SSRs include HMAD or
     * HMAA, or -1 when none follows. If the selected key is null or not in the list, the search
     * starts at index 0. For example, with entries [no service, HMAD, HMAA] and the second
     * selected, it returns 2; with the third selected it returns -1.
     */
    private int nextMeetAndAssistJourneyIndex() {
        int current = -1;
        for (int i = 0; i < journeysSsrsList.size(); i++) {
            if (journeysSsrsList.get(i).journeyKey != null && journeysSsrsList.get(i).journeyKey.equalsIgnoreCase(selectedJourneyKey)) {
                current = i;
                break;
            }
        }
        for (int i = current + 1; i < journeysSsrsList.size(); i++) {
            // Entries without an SSR list are skipped instead of ending the search.
            if (journeysSsrsList.get(i).ssrs == null) continue;
            for (SsrAvailabilityv2.Meals meals : journeysSsrsList.get(i).ssrs) {
                if ("HMAD".equalsIgnoreCase(meals.ssrCode) || "HMAA".equalsIgnoreCase(meals.ssrCode)) {
                    return i;
                }
            }
        }
        // Callers use -1 to show the proceed button.
        return -1;
    }


    /**
     * Sells the selected Meet &amp; Assist SSRs for the passengers.
     */
    private void callsellapi() {
        try {
            String url = CONSTATNTS.SELL_SSRS;

            // Each pending sale becomes one request with count 1, the passenger's comment as its
            // note, forceWaveOnSell false and the app currency, all sent together as a "requests"
            // array. An entry that fails to serialize is left out and the rest are still sent.
            JSONObject obj = new JSONObject();
            JSONArray array = new JSONArray();
            for (int i = 0; i < ssrkeylist.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                String userRequestComment = ssrkeylist.get(i).getUserRequestComment();

                try {
                    jsonObject.put("ssRkey", ssrkeylist.get(i).getSsrkey());
                    jsonObject.put("count", 1);
                    jsonObject.put("note", userRequestComment);
                    jsonObject.put("forceWaveOnSell", false);
                    jsonObject.put("currencyCode", Utils.currency);
                    array.put(jsonObject);


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            try {
                obj.put("requests", array);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The dialog opened here is closed by the listener on both success and error.
            displayDialog(MeetAndAssistActivity.this);
            // The apiName "MeetAndAssistServiceSellSSrApi" selects the listener branch that
            // continues with the note update or closes the screen.
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, obj, "POST", MeetAndAssistActivity.this, listener, "MeetAndAssistActivity", "MeetAndAssistServiceSellSSrApi");

            customAddonAdded("Extra Baggage", "Travel Extras", "ExtraBaggage");


        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Sends all pending note updates in one PUT. The body is built from UpDateSsrNoteRequestModel,
     * turned into JSON with Gson and then into a JSONObject for the request helper. Its response
     * or error always reaches the listener branch that may close the screen, since this is the
     * last call in the chain.
     */
    private void callSsrUpdateNote()
    {

        try {
            String url = CONSTATNTS.UpdateSsrNote;

            JSONObject obj = new JSONObject();

            UpDateSsrNoteRequestModel updateSSrrequestModel = new UpDateSsrNoteRequestModel();

            List<UpDateSsrNoteRequestModel.UpdateListDatum> updateListDataList = new ArrayList<>();

            for (int i = 0; i < updateSsrNoteKeysList.size(); i++)
            {

                UpDateSsrNoteRequestModel.UpdateListDatum updateListData = updateSSrrequestModel.new UpdateListDatum();

                UpDateSsrNoteRequestModel.UpdateSSRsRequest updateSSRsRequest = updateSSrrequestModel.new UpdateSSRsRequest();

                // Entries with a null or empty ssr key are skipped, so the request can go out with
                // an empty list when no entry has a key.
                if (updateSsrNoteKeysList.get(i).getSsrkey() != null && !updateSsrNoteKeysList.get(i).getSsrkey().isEmpty()) {

                    updateSSRsRequest.ssrKey = updateSsrNoteKeysList.get(i).getSsrkey();
                    updateSSRsRequest.note = updateSsrNoteKeysList.get(i).getUserRequestComment();

                    updateListData.updateSSRsRequest = updateSSRsRequest;
                    updateListDataList.add(updateListData);
                }


            }

            updateSSrrequestModel.updateListData = updateListDataList;

            // Serializing the model with Gson keeps the field names of the request model as the
            // JSON keys.
            String passengerData = new Gson().toJson(updateSSrrequestModel);

            obj = new JSONObject(passengerData);

            displayDialog(MeetAndAssistActivity.this);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, obj, "PUT", MeetAndAssistActivity.this, listener, "MeetAndAssistActivity", "MeetAndAssistServiceUpdateSsrNote");

            customAddonAdded("Extra Baggage", "Travel Extras", "ExtraBaggage");


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Removes booked SSRs by key in one request. LinkedHashSet drops repeated keys while keeping
     * the first-seen order; for example [k1, k2, k1] is sent as [k1, k2]. No progress dialog is
     * opened here, but the listener still calls dismissDialog on the response.
     */
    private void callDeleteApi(List<String> list)
    {
        try {


            // Repeats come from the handlers adding one key for each matching booked SSR, without
            // the one-per-row cap used for sales.
            ArrayList<String> listWithoutDuplicates = new ArrayList<>(
                    new LinkedHashSet<>(list)
            );

            String url = CONSTATNTS.DELETE_SSR;

            JSONObject obj = new JSONObject();
            try {
                obj.put("ssrkey", new JSONArray(listWithoutDuplicates));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The apiName "MeetAndAssistServiceDeleteSsr" routes the response to the branch that
            // continues with any pending sale, then note update.
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, obj, "Delete", MeetAndAssistActivity.this, listener, "MeetAndAssistActivity", "MeetAndAssistServiceDeleteSsr");
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }


}
