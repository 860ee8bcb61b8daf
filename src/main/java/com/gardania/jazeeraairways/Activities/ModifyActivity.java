/*
 * Lets a user pick replacement flights while changing an existing booking: it shows a strip of
 * dates and the fares for the chosen day, first for one journey and, once isFirstJrnytSelected
 * turns true, for the second. onCreate reads the intent extras and the search reply held by
 * SingeltonClass, and parseModifyFlightResultsData turns that reply (reshaped by organizeData)
 * into the date adapter and valueList. The arrows either reparse trips already loaded or call
 * getFlightSearchResults, whose body modifyFlightSearchResultsobj builds and whose reply returns
 * to the shared listener by web tag. A flight tap checks unaccompanied-minor seats and requests
 * baggage allowance; the listener then opens FareTypeActivity, and onActivityResult continues by
 * result code. Most steps talk through mutable fields such as the arrow flags and the nf* dates,
 * so the order of calls matters.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.gardania.jazeeraairways.Adapters.FlightFareAdapter;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Models.FSFareValue;
import com.gardania.jazeeraairways.Models.FSFares;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.FlightsParseData;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.network.APIClientListener;
import java.util.ArrayList;
import java.util.List;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gardania.jazeeraairways.Models.FSTripsBO;
import com.gardania.jazeeraairways.Models.ModifySearchBO1;
import com.gardania.jazeeraairways.Models.PurChaseBaggageResponseModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.FSAilablity;
import com.gardania.jazeeraairways.Models.FSDataBO;
import com.gardania.jazeeraairways.Models.FSJrnyAvlbl;
import com.gardania.jazeeraairways.Models.FSJrnysBO;
import com.gardania.jazeeraairways.Models.FSTotaFareValuesBO;
import com.gardania.jazeeraairways.Models.FlightSearchResultsBO;
import com.gardania.jazeeraairways.network.AppController;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.gardania.jazeeraairways.Models.FlightDateScrollModel;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.ResponseParser;
import java.text.ParseException;
import java.util.Calendar;
import org.json.JSONObject;
import java.text.DecimalFormat;
import org.json.JSONArray;
import android.content.SharedPreferences;
import android.os.Handler;
import com.gardania.jazeeraairways.Adapters.FlightSummaryAdapter;
import com.gardania.jazeeraairways.Models.BundleOffers;
import com.gardania.jazeeraairways.Models.FSTotals;
import android.content.Context;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import androidx.appcompat.app.AlertDialog;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import java.util.concurrent.TimeUnit;
import com.gardania.jazeeraairways.Models.modifypcr.ModifyPcrSearch;
import com.gardania.jazeeraairways.Utils.AppStrings;
import com.gardania.jazeeraairways.Utils.GtmManager;

@SuppressWarnings("deprecation")
public class ModifyActivity extends BaseActivity implements
        HorizontalDatesAdapter.onClickOfLayoutListener{

    /**
     * Taken from the "previousScreen" extra; the values "ModifyFlightDeparture" and
     * "ModifyFlightReturn" make back and modify-search ask before going home, make a search reply
     * rebuild the list, and steer several branches below.
     */
    public String previousScrenn;
    /**
     * Shown when a tapped flight lacks unaccompanied-minor seats; every arrow click hides it
     * again.
     */
    public LinearLayout umnrErrorLayout;
    /**
     * Set by the previous arrow; parseModifyFlightResultsData clears it and sets next_btn_count
     * back to 0 when it finds it set.
     */
    boolean prev_btn_click;
    private Spinner sortSpinner;
    /**
     * firstJrnyrecyclerView lists fares while the first journey is chosen, secondJrnyRecyclerView
     * once isFirstJrnytSelected is true; horizontal_reccyler holds the date strip backed by
     * horizontalDatesAdapter.
     */
    private RecyclerView firstJrnyrecyclerView, secondJrnyRecyclerView, flight_summary_recycler, horizontal_reccyler;
    private ImageView flightTypeImageVw;
    /**
     * Every flight parsed from the last reply, across all days in the strip; valueList is the
     * subset whose origin date equals the selected day.
     */
    private List<FlightFareDataModel> flightSearchResultsList = new ArrayList<>();
    /**
     * Flights chosen so far, sent as the "selectedFlightsList" extra; a first-journey tap replaces
     * it with a new empty list, and a return from request 12 removes its second entry.
     */
    private ArrayList<FlightFareDataModel> selectedFlightList = new ArrayList<>();
    /**
     * Receives the tapped first-journey flight in getFirstJrnySelNavigation on the two-journey
     * paths and is sent on as the "modifyFirstSelectedFlightList" extra.
     */
    private ArrayList<FlightFareDataModel> modifyFirstSelectedFlightList = new ArrayList<>();
    /**
     * Grows by one on every accepted second-journey tap and on result code 2; its first entry
     * gives the reference departure date, its size picks which date check runs, and result code 4
     * removes its last entry.
     */
    private ArrayList<FlightFareDataModel> dupSelectedFlightList = new ArrayList<>();
    /**
     * Selection shown by FlightSummaryAdapter; on result code 2 its entries get product classes by
     * position and are scanned for bundle offers.
     */
    public  ArrayList<FlightFareDataModel> selectedFlightList1 = new ArrayList<>();
    /**
     * Copy of selectedFlightList taken before a second-journey fare screen opens; on result code 4
     * its last entry is dropped and selectedFlightList is rebuilt from it.
     */
    ArrayList<FlightFareDataModel> tempSelectedFlightList  = new ArrayList<>();
    /**
     * Replaced each time a fare list is rebuilt; the sort spinner sorts valueList and then
     * notifies this adapter.
     */
    private FlightFareAdapter mFlightFareAdapter = new FlightFareAdapter();
    private Dialog dialog;
    /**
     * True when any journey of the priced booking carries an SSR with code "UM"; set once in
     * onCreate.
     */
    private boolean hasUMNRinBooking;
    /**
     * From the "fromManageBook" extra; together with result code 10 it makes this screen pass the
     * child's result back to its caller.
     */
    private boolean fromManageBook;
    /**
     * jsonResp holds the latest search reply and initialScndJrnyResp the reply from onCreate,
     * reparsed for the second journey when no arrow was used. startingdate is the first strip date
     * with its time part, lastdate the last strip date without it. nfClickedDate, nfPreviousDate
     * and nfnextDate are the selected day and its neighbours passed to the parser. startDate and
     * endDate are the two journey dates, rewritten to yyyy-MM-dd at several points.
     */
    private String promoCode, jsonResp, fromStation, toStation, fromStation2, toStation2,
            tripType, initialScndJrnyResp, lfRespFrmJrny,
            flightSelectionType, lastdate,startingdate, nfPreviousDate, nfClickedDate, nfnextDate, jrnyDate,startDate, endDate;
    /**
     * Zero unless the booking carries a "UM" SSR, in which case onCreate sets it to adultCount;
     * every minor-seat check and the "hasUmnr" request flag depend on it being above zero.
     */
    private int unaccompaniedminorcount;
    private int adultCount;
    private int childCount;
    private int infantcount;
    /**
     * From the "promotionValidity" extra; only when true is promoCode, upper-cased, sent in the
     * search request.
     */
    private boolean isPromotionCodeValid;
    private ImageView prev_arow,back_click;
    private FlightFareDataModel selectedflight;
    /**
     * isFirstJrnytSelected is true once the first journey is picked, or from the start when a
     * single journey at position 1 is being changed; it moves every list, date and request step to
     * the second journey. isPresentInList records whether an arrow's target day is already among
     * the loaded trips. isReturnStationsSwapped keeps the station swap in the request builder to
     * one time.
     */
    private boolean isFirstJrnytSelected, isPresentInList, isReturnStationsSwapped;
    /**
     * prevPostion comes from the "position" extra only when jrnysSize is 1; firstJrnyPos and
     * secondJrnyPos are valueList indexes of the tapped flights, read again by result code 2 and
     * the baggage callback.
     */
    private int duoSeatCount, prevPostion, firstJrnyPos, secondJrnyPos, jrnysSize;
    /**
     * Set by the arrows before the date helpers run, because callLowFareStartDate and
     * callLowFareEndDate choose their output format from them; while set, the request builder asks
     * for a single day, and the parser clears them after choosing which day to show.
     */
    private boolean firstJrnyIsNextClicked, secndJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyPreviousClicked;
    private TextView fromStationCode;
    private TextView toStationCode;
    /**
     * Fare total of the chosen first-journey fare, kept as text; secondrecyclerintent adds the
     * second fare to it as floats.
     */
    private String totalAmount = "";
    /**
     * Result of the last ResponseParser call: trips, fares for the strip and fare totals; replaced
     * on every parse.
     */
    private FlightsParseData flightsParseData = new FlightsParseData();
    /**
     * Flights shown for the selected day; adapter positions handed to the tap handlers, and
     * firstJrnyPos and secondJrnyPos, index into it, so it has to stay the same list between a tap
     * and its delayed callback.
     */
    private List<FlightFareDataModel> valueList;
    private MyDatabaseHelper databaseHelper;
    /**
     * Read by the previous arrow in place of selectedFlightList1 when previousScrenn is
     * "FlightSummary".
     */
    public ArrayList<FlightFareDataModel> modifyList = new ArrayList<>();
    /**
     * Single callback for every request this screen sends; the web tag decides what is done with
     * each reply.
     */
    private APIClientListener listener;
    /**
     * Spinner entries; "Price" makes the comparator return 0 for every pair, so the stable sort
     * keeps the current order.
     */
    private final String[] sortArray = {"Price", "Highest Price", "Lowest Price"};

    /**
     * UTC departure of the second flight and UTC arrival of the first, compared by
     * getHoursDiffreence to find connections shorter than an hour.
     */
    private String seconddep,firstarr;

    TextView selectedFlightText;
    private TextView headingTxtvw;
    TextView umnrErrorText;
    private RelativeLayout compareFareslayout;
    LinearLayout selectedFlightTextView;
    private TextView modify_search;
    TextView choooseFlightText;
    /**
     * Fare totals from the last parse, searched by fare availability key together with
     * nfClickedDate to set totalAmount.
     */
    private List<FSFareValue> totalfaresList;
    /**
     * Raised by every next-arrow click and set back to 0 by a date tap or by a parse that follows
     * a previous-arrow click.
     */
    int next_btn_count = 0;
    /**
     * getSelectedflight, getLocalFaresArrays and getFlightNo are filled by getBaggageAllowance so
     * that the baggage reply, which arrives later, can call getFirstJrnySelNavigation with the
     * tapped flight; secondJourneyPos plays the same part for getBaggageAllowance2.
     */
    FlightFareDataModel getSelectedflight = null;
    List<FSFares> getLocalFaresArrays = null;
    int secondJourneyPos = 0;
    String getFlightNo = "";
    /**
     * Set by the second-journey previous arrow to the new first strip date.
     */
    private String scndJrnyPrvsDate;
    private ImageView next_arow;
    private TextView noFlghtsText;
    /**
     * Created anew by each parse that finds trips, so it is null until the first such parse; the
     * arrows, date taps and validateIsFlightExistOrNot read its trips and selectedPosition.
     */
    HorizontalDatesAdapter horizontalDatesAdapter;
    /**
     * Carrier code and number of the first segment of the tapped second-journey flight, compared
     * with the booked flight by validateIsFlightExistOrNot.
     */
    private String flighNo = "";


    /* class comment of ModifyActivity.2.java:
     * Flight selection screen used while modifying an existing booking; it steps the displayed fare
     * dates back and forth per journey and reacts to each web tag's response.
     */


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the extras and the cached search reply, wires the listener and the buttons, shows
        // the first list from the cached reply, then sends analytics events and the savers-club
        // discount request. The listener is created before any request is sent, since every reply
        // is routed through it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_fare);
        // Clears the fare dates held by SingeltonClass so none from an earlier search carry over.
        SingeltonClass.Instance().setFareDates(new ArrayList<>());
        fromManageBook = getIntent().getBooleanExtra("fromManageBook",false);
        isPromotionCodeValid = getIntent().getBooleanExtra("promotionValidity", false);
        jrnysSize = getIntent().getIntExtra("jrnysSize", 0);
        // When only one journey is being changed and its extra position is 1, the screen starts
        // directly in the second-journey phase.
        if (jrnysSize==1){
            prevPostion = getIntent().getIntExtra("position", -1);
            if (prevPostion==1){
                isFirstJrnytSelected = true;
            }

        }
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String webTag) {
                // Every reply, including the analytics and discount ones, closes the progress
                // dialog.
                dismissDialog();

                // A search reply replaces jsonResp, so later parses read it; the typed copy in
                // Utils.modifySearchFlightResults is what the bundle-offer lookup in
                // onActivityResult reads, and a reply that fails to deserialize leaves that copy
                // as it was.
                if ("FlightSearch".equalsIgnoreCase(webTag)) {
                    jsonResp = response;
                    try {
                        Gson gson = new Gson();
                        Utils.modifySearchFlightResults = gson.fromJson(response, ModifySearchBO1.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Only these two modify screens rebuild the list here; on other screens the
                    // new reply is stored and read by a later parse.
                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)
                        || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
                        parseModifyFlightResultsData(1);
                    }

                }else if(webTag.equalsIgnoreCase("postsiteCore") ||
                        webTag.equalsIgnoreCase("siteCoreClearCart")){

                }else if (webTag.equalsIgnoreCase("baggageAllowance")) {
                    try {
                        if (response != null) {
                            if (response.contains("baggageAllowance")) {
                                List<PurChaseBaggageResponseModel> getPurChaseBaggageResponseArray = new Gson().
                                        fromJson(response, new TypeToken<List<PurChaseBaggageResponseModel>>() {}.getType());
                                if (Utils.getPurChaseBaggageResponse != null && Utils.getPurChaseBaggageResponse.size() > 0) {
                                    Utils.getPurChaseBaggageResponse.clear();
                                }
                                if (getPurChaseBaggageResponseArray != null)
                                    Utils.getPurChaseBaggageResponse = getPurChaseBaggageResponseArray;
                            }

                        }
                        getFirstJrnySelNavigation(getLocalFaresArrays, getSelectedflight,"", getFlightNo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (webTag.equalsIgnoreCase("baggageAllowance2")) {
                    try {
                        if (response != null) {
                            if (response.contains("baggageAllowance")) {
                                List<PurChaseBaggageResponseModel> getPurChaseBaggageResponseArray = new Gson().
                                        fromJson(response, new TypeToken<List<PurChaseBaggageResponseModel>>() {}.getType());
                                if (Utils.getPurChaseBaggageResponse != null && Utils.getPurChaseBaggageResponse.size() > 0) {
                                    Utils.getPurChaseBaggageResponse.clear();
                                }
                                if (getPurChaseBaggageResponseArray != null)
                                    Utils.getPurChaseBaggageResponse = getPurChaseBaggageResponseArray;
                            }

                        }
                        secondrecyclerintent(secondJourneyPos,"");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (webTag.equalsIgnoreCase("SsrsDiscountInfo")){
                    SingeltonClass.Instance().setSaversClubResp(response);
                }

            }

            @Override
            public void onError(final String e, String webTag) {
                dismissDialog();
                // Errors from the analytics and discount calls are dropped. A network-error or
                // generic error message shows nothing; a baggage failure still continues the flow
                // as if no allowance came back; any other message shows an error dialog and a
                // popup leading to My Trips, and sends a clear-cart event.
                if (!webTag.equalsIgnoreCase("postsiteCore") &&
                        !webTag.equalsIgnoreCase("siteCoreClearCart") && !webTag.equalsIgnoreCase("SsrsDiscountInfo")) {
                    if (e.equalsIgnoreCase(getString(R.string.network_error))){

                    }else if (webTag.equalsIgnoreCase("baggageAllowance")){
                        try {
                            getFirstJrnySelNavigation(getLocalFaresArrays,getSelectedflight,"", getFlightNo);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }else if (webTag.equalsIgnoreCase("baggageAllowance2")){
                        try {
                            secondrecyclerintent(secondJourneyPos,"");
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }else if (e.equalsIgnoreCase(getString(R.string.error_msg))) {

                    } else {
                        showErrorDialog(ModifyActivity.this, e);
                        customPopup("Modify Flight","My Trips",e);
                        siteCoreClearCart("Modify Flight");
                    }
                }
            }
        };

        // The parser uses it to turn station codes into city names for the calendar labels.
        databaseHelper = new MyDatabaseHelper(getApplicationContext());

        initView();

        Intent intent = getIntent();
        flightSelectionType = intent.getStringExtra("type");

        // The search reply produced before this screen opened; initialScndJrnyResp keeps it for
        // second-journey parsing while jsonResp may later be replaced by arrow searches.
        jsonResp = SingeltonClass.Instance().getModifySearchResp();
        initialScndJrnyResp = jsonResp;

        tripType = intent.getStringExtra("fragmentType");
        startDate = intent.getStringExtra("startDate");
        adultCount = intent.getIntExtra("adultcount",0);
        duoSeatCount = intent.getIntExtra("duoseatcount",0);
        childCount = intent.getIntExtra("childcount",0);
        infantcount = intent.getIntExtra("infantcount",0);

        endDate = intent.getStringExtra("endDate");
        fromStation = intent.getStringExtra("fromSector");
        toStation = intent.getStringExtra("toSector");
        fromStation2 = intent.getStringExtra("fromSector2");
        toStation2 = intent.getStringExtra("toSector2");
        flightSelectionType = intent.getStringExtra("type");

        nfClickedDate = intent.getStringExtra("clickdeDate");
        nfPreviousDate = intent.getStringExtra("previousDate");
        nfnextDate = intent.getStringExtra("nextDate");
        previousScrenn = intent.getStringExtra("previousScreen");

        try {
            // When only the second journey is being changed, the heading says returning or
            // departing according to Utils.journeyType.
            if (SingeltonClass.Instance().modify_jrny_size==1){
                if (SingeltonClass.Instance().modify_jrny_pos==1) {
                    if (Utils.journeyType.equalsIgnoreCase("Return"))
                        choooseFlightText.setText(getString(R.string.choose_your_returning_flight_text));
                    else
                        choooseFlightText.setText(getString(R.string.choose_your_departing_flight_text));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        promoCode = intent.getStringExtra("promocode");

        jrnyDate = nfClickedDate;

        initView();
        if (!TextUtils.isEmpty(fromStation))
            fromStationCode.setText(fromStation);
        if (!TextUtils.isEmpty(toStation))
            toStationCode.setText(toStation);

        // The summary of already picked flights stays hidden while the first flight is being
        // chosen.
        if (!TextUtils.isEmpty(flightSelectionType)) {
            if ("firstflightselection".equalsIgnoreCase(flightSelectionType)) {
                flight_summary_recycler.setVisibility(View.GONE);
                selectedFlightTextView.setVisibility(View.GONE);
            }
            else {
                flight_summary_recycler.setVisibility(View.VISIBLE);
                selectedFlightTextView.setVisibility(View.VISIBLE);
            }
        }

        // Both trip types use the same outbound icon.
        if ("OneWay".equalsIgnoreCase(tripType))
            flightTypeImageVw.setImageResource(R.mipmap.components_icons_outbound_active);
        else if ("RoundTrip".equalsIgnoreCase(tripType))
            flightTypeImageVw.setImageResource(R.mipmap.components_icons_outbound_active);

        if (NetworkUtils.checkInternetConnection(this)) {
            // For a return journey the strip centres on endDate: a "dd MMM yyyy" value is turned
            // into yyyy-MM-dd and its neighbours become the previous and next dates, so a day D
            // gives D-1 and D+1.
            if (Utils.journeyType.equalsIgnoreCase("Return") && !TextUtils.isEmpty(endDate)) {
                nfClickedDate = endDate;
                if (Utils.checkDateFormat(nfClickedDate))
                    nfClickedDate = parseDateToddMMyyyy(nfClickedDate, "dd MMM yyyy");

                nfPreviousDate = getPreviousDate(nfClickedDate);
                nfnextDate = getNextDate(nfClickedDate);
            }
            // Parses the cached reply, so the first list appears without a new request; offline
            // only a toast appears and no list is built.
            parseModifyFlightResultsData(2);

        } else
            Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();

        ArrayAdapter<String> sortSpinAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, sortArray);
        sortSpinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sortSpinner.setAdapter(sortSpinAdapter);
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String s = parent.getItemAtPosition(position).toString();
                // Sorts valueList in place by the numeric value of each fare, so every fare must
                // be numeric text; "Lowest Price" puts the cheapest first, "Highest Price" the
                // dearest.
                if (valueList != null && valueList.size() > 0) {
                    Collections.sort(valueList, (o1, o2) -> {
                        int res = 0;
                        if ("Lowest Price".equalsIgnoreCase(s))
                            res = Float.valueOf(o1.getFare()).compareTo(Float.valueOf(o2.getFare()));
                        else if ("Highest Price".equalsIgnoreCase(s))
                            res = Float.valueOf(o2.getFare()).compareTo(Float.valueOf(o1.getFare()));
                        return res;
                    });

                    mFlightFareAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // On the two modify screens the user is asked before leaving for home; elsewhere the
        // screen just closes.
        modify_search.setOnClickListener(v ->{
            if("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)
                         || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn))
                showAlerDialog(getString(R.string.go_back_home_text));
            else
                finish();

            ctaClick("Modify Search","Flight Selection","Modify Flight");
        });

        back_click.setOnClickListener(v -> {
            if("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)
                         || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn))
                showAlerDialog(getString(R.string.go_back_home_text));
            else
                finish();

            ctaClick("Back","Flight Selection","Modify Flight");
        });

        /*right arrow on click*/
        next_arow.setOnClickListener(v -> {
            // Moves the strip one step later. In the second-journey phase the new day is looked up
            // among the second-journey trips; in the first, a round or multi trip may not pass the
            // return date. The counter goes up first, even when the move is refused.
            next_btn_count++;
            try {
                umnrErrorLayout.setVisibility(View.GONE);
                if (isFirstJrnytSelected) {
                    // The flag must be set before callLowFareEndDate so that it returns
                    // yyyy-MM-dd, the form the trip dates are compared in; without it the result
                    // would be dd-MM-yyyy and never match.
                    secndJrnyIsNextClicked = true;
                    // The day after the strip: lastdate plus one, or plus two when lastdate is
                    // today, as traced in callLowFareEndDate.
                    String nextclickedDate = callLowFareEndDate(lastdate);
                    nfClickedDate = lastdate;
                    nfnextDate = nextclickedDate;
                    List<FSTripsBO> allTripsBOArray2 = SingeltonClass.Instance().getAllSecndJrnyTripsArray();
                    // isPresentInList ends true only if some trip date matches; with an empty trip
                    // array the loop does not run and the flag keeps its earlier value.
                    for (FSTripsBO tripsBOList : allTripsBOArray2) {
                        if (tripsBOList.getDate().split("T")[0].equalsIgnoreCase(nextclickedDate)) {
                            isPresentInList = true;
                            break;
                        } else
                            isPresentInList = false;
                    }

                    // A day already loaded needs only a reparse; otherwise a search is sent from
                    // lastdate and the reply reaches the listener.
                    if (isPresentInList)
                        parseModifyFlightResultsData(3);
                    else {
                        if (NetworkUtils.checkInternetConnection(ModifyActivity.this)) {
                            getFlightSearchResults(lastdate);
                        }
                        else
                            Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // First-journey phase: the return date, endDate, is the upper bound for the
                    // departure strip.
                    String nextclickedDate = endDate;
                    firstJrnyIsNextClicked = true;
                    // A one-way trip has no return date to check against.
                    if ("OneWay".equalsIgnoreCase(tripType)) {
                        nextDateCheckInList();
                    } else {
                        boolean isNextDateValid = false;
                        // endDate may arrive as "dd MMM yyyy"; converting it lets both dates be
                        // parsed with yyyy-MM-dd.
                        if (Utils.checkDateFormat(nextclickedDate))
                            nextclickedDate = parseDateToddMMyyyy(nextclickedDate, "dd MMM yyyy");

                        try {
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                            Date arrivalDate = formatter.parse(lastdate);
                            Date nextClickDate = formatter.parse(nextclickedDate);

                            // Refuses when the return date is on or before the last strip date,
                            // e.g. a strip ending on D with a return on D stops here. A parse
                            // failure leaves the flag false and lets the move go ahead.
                            if (nextClickDate.getTime() <= arrivalDate.getTime())
                                isNextDateValid = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (isNextDateValid)
                            Toast.makeText(getApplicationContext(), getString(R.string.canotgobeyond_arrival), Toast.LENGTH_SHORT).show();
                        else {
                            nextDateCheckInList();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after every next-arrow click, whether the move was accepted or not.
            checkForBackwardDates(1);
            ctaClick("Next Arrow","Flight Selection","Modify Flight");
        });

        prev_arow.setOnClickListener(v -> {
            // Moves the strip one step earlier. Both phases refuse when the strip already starts
            // today or when the new first date reaches the bound set by the other journey, and
            // otherwise reparse loaded trips or search.
            try {
                umnrErrorLayout.setVisibility(View.GONE);
                prev_btn_click = true;
                if (isFirstJrnytSelected) {
                    // Set before callLowFareStartDate so it returns yyyy-MM-dd; startingdate still
                    // carries its time part, hence the split.
                    secndJrnyPreviousClicked = true;
                    String prevclickedDate = startingdate.split("T")[0];
                    // One day earlier, or the same day when the strip starts today.
                    String lowclickDate = callLowFareStartDate(prevclickedDate);
                    scndJrnyPrvsDate = lowclickDate;
                    nfClickedDate = startingdate.split("T")[0];
                    nfPreviousDate = lowclickDate;

                    if (Utils.checkDateFormat(startDate))
                        startDate = parseDateToddMMyyyy(startDate, "dd MMM yyyy");

                    String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
                    // The strip may not start before today; startDate, the first journey date, is
                    // the other lower bound.
                    if (startingdate.split("T")[0].equals(todayDate))
                        Toast.makeText(getApplicationContext(), getString(R.string.canotgobackward), Toast.LENGTH_SHORT).show();
                    else if (startDate.split("T")[0].equalsIgnoreCase(nfPreviousDate)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.canotgobeyond_departure), Toast.LENGTH_SHORT).show();
                    }else {
                        // Date of the first journey already picked: from modifyList when coming
                        // from the summary screen, otherwise from selectedFlightList1.
                        String lastselectionjrny = null;
                        if ("FlightSummary".equalsIgnoreCase(previousScrenn)){
                            if (modifyList != null && modifyList.size() > 0)
                                lastselectionjrny = modifyList.get(0).getOriginfulldate();
                        }else {
                            if (selectedFlightList1 != null && selectedFlightList1.size() > 0)
                                lastselectionjrny = selectedFlightList1.get(0).getOriginfulldate();
                        }
                        boolean isPrevDateValid = false;
                        try {
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                            Date sectionSelectedDate= formatter.parse(nfPreviousDate);
                            String[] previousDateSplit = lastselectionjrny.split("T");
                            Date lastSelectedJrnyDate = formatter.parse(previousDateSplit[0]);

                            // Refuses when that first-journey date is later than the new previous
                            // date, so the second journey's strip cannot open before the first
                            // journey's day. When no first selection is recorded the split throws
                            // inside the try, the flag stays false and the move goes ahead.
                            if (lastSelectedJrnyDate.getTime() > sectionSelectedDate.getTime())
                                isPrevDateValid = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (!isPrevDateValid) {
                            // Same lookup as the next arrow, against the second-journey trips and
                            // the new previous day.
                            List<FSTripsBO> allTripsBOArray2 = SingeltonClass.Instance().getAllSecndJrnyTripsArray();
                            for (FSTripsBO tripsBOList : allTripsBOArray2) {
                                if (tripsBOList.getDate().split("T")[0].equalsIgnoreCase(lowclickDate)) {
                                    isPresentInList = true;
                                    break;
                                } else
                                    isPresentInList = false;
                            }

                            if (isPresentInList)
                                parseModifyFlightResultsData(4);
                            else {
                                if (NetworkUtils.checkInternetConnection(ModifyActivity.this)) {
                                    getFlightSearchResults(startingdate);
                                }
                                else
                                    Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();

                            }
                        }else{
                            Toast.makeText(getApplicationContext(), getString(R.string.canotgobeyond_departure), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // First-journey previous: the bound is Utils.modifyDepJrnyDate instead of a
                    // selected flight.
                    firstJrnyPreviousClicked = true;
                    String prevclickedDate = startingdate.split("T")[0];
                    String lowclickDate = callLowFareStartDate(prevclickedDate);
                    nfClickedDate = startingdate.split("T")[0];
                    SingeltonClass.Instance().getAllTripsArray();
                    nfPreviousDate = lowclickDate;

                    String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
                    if (startingdate.split("T")[0].equals(todayDate))
                        Toast.makeText(getApplicationContext(), getString(R.string.canotgobackward), Toast.LENGTH_SHORT).show();
                    else {
                        String jrnyDate = null;
                        if (!TextUtils.isEmpty(jrnyDate)){
                            String[] split = jrnyDate.split("T");
                            String jrnyDate2 = split[0];
                        }

                        boolean isDoNotGoRequired = false;
                        // Refuses when the new first strip date equals Utils.modifyDepJrnyDate; an
                        // empty value skips the check.
                        if (!TextUtils.isEmpty(Utils.modifyDepJrnyDate)
                            && nfPreviousDate.split("T")[0].equals(Utils.modifyDepJrnyDate)) {

                            isDoNotGoRequired = true;
                            Toast.makeText(getApplicationContext(),
                                    getString(R.string.canotgobeyond_departure), Toast.LENGTH_SHORT).show();
                        }

                        if (!isDoNotGoRequired) {
                            horizontalDatesAdapter.getAdaTripArr();
                            // Looks for the new day among the loaded first-journey trips; when
                            // missing, a search starts from startingdate, and since
                            // firstJrnyPreviousClicked is set the request asks for that single
                            // earlier day.
                            List<FSTripsBO> allTripsBOArray2 = SingeltonClass.Instance().getAllTripsArray();
                            for (FSTripsBO tripsBOList : allTripsBOArray2) {
                                if (tripsBOList.getDate().split("T")[0].equalsIgnoreCase(lowclickDate)) {
                                    isPresentInList = true;
                                    break;
                                } else
                                    isPresentInList = false;
                            }

                            if (isPresentInList)
                                parseModifyFlightResultsData(5);
                            else {
                                if (NetworkUtils.checkInternetConnection(ModifyActivity.this)) {
                                    getFlightSearchResults(startingdate);
                                }
                                else
                                    Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            checkForBackwardDates(0);
            ctaClick("Previous Arrow","Flight Selection","Modify Flight");
        });

        try {
            // Looks for an unaccompanied-minor SSR, code "UM", on any priced journey; break only
            // leaves the inner loop, but once true the flag stays true.
            if (Utils.travelSsrsPriceSummaryResponse!=null
                    && Utils.travelSsrsPriceSummaryResponse.journeys!=null){
                for(int i =0;i<Utils.travelSsrsPriceSummaryResponse.journeys.size();i++){
                    if(Utils.travelSsrsPriceSummaryResponse.journeys.get(i).ssrs!=null){
                        for(int j =0;j<Utils.travelSsrsPriceSummaryResponse.journeys.get(i).ssrs.size();j++){
                            if(Utils.travelSsrsPriceSummaryResponse.journeys.get(i).ssrs.get(j).ssrCode!=null &&
                                    !Utils.travelSsrsPriceSummaryResponse.journeys.get(i).ssrs.get(j).ssrCode.isEmpty()
                                    && Utils.travelSsrsPriceSummaryResponse.journeys.get(i).ssrs.get(j).ssrCode.equalsIgnoreCase("UM")){
                                hasUMNRinBooking = true;
                                break;
                            }
                        }
                    }
                }
            }
            // No separate minor count is read, so each adult is counted as one unaccompanied minor
            // in the seat checks.
            if (hasUMNRinBooking)
                unaccompaniedminorcount = adultCount;

        }catch (Exception e){
            e.printStackTrace();
        }
        // Page-view events and the discount request go out last; the listener drops or stores
        // their replies.
        screenViewEvent("Flight Selection","Modify Flight");
        siteCoreViewEvent("Flight Selection");
        getSsrDiscountInfo();
    }

    /* class comment of ModifyActivity.3.java:
     * Date-strip click handler for the first journey. When unaccompanied minors are booked, a flight
     * is accepted only if its legs offer enough UMNR seats.
     */



    public void onFirstRecyclerTripClick(int position) {

        // Handles a tap on the first-journey fare at position. With minors booked, the flight's
        // UMNR seats are read from its leg SSRs: a direct flight is scanned, a connecting one only
        // when Utils.crossAirlineResourcesResponse allows minors on connections. Enough seats, or
        // no minors, lead to the same steps: reset the selection, record the flight and its date,
        // work out totalAmount, then request baggage allowance, whose reply opens the fare screen.
        boolean ssrVailable = false;
        int ssrAvailableCount = 0;

        if (unaccompaniedminorcount > 0) {

            // position must be a valid valueList index; this read sits outside the try.
            FlightFareDataModel clickedFlight = valueList.get(position);

            try {
                List<FSSegmentsBO> segmentsAry = null;

                if (clickedFlight != null) {
                    segmentsAry = clickedFlight.getSegmentsArray();

                }

                if (segmentsAry!=null && !segmentsAry.isEmpty()) {

                    // A single segment is a direct flight; its legs are scanned with no further
                    // permission check.
                    if (segmentsAry.size() == 1) {

                        ssrAvailableCount = 0;
                        for (int i = 0; i < segmentsAry.size(); i++) {

                        if (segmentsAry.get(i).legs!=null && !segmentsAry.get(i).legs.isEmpty()) {

                            for (int j = 0; j < segmentsAry.get(i).legs.size(); j++) {

                                if (segmentsAry.get(i).legs.get(j).getSsrs()!=null && !segmentsAry.get(i).legs.get(j).getSsrs().isEmpty()) {
                                    for (int k = 0; k < segmentsAry.get(i).legs.get(j).getSsrs().size(); k++) {

                                        if (segmentsAry.get(i).legs.get(j).getSsrs().get(k).getSsrNestCode() != null &&
                                                !segmentsAry.get(i).legs.get(j).getSsrs().get(k).getSsrNestCode().isEmpty() &&
                                                segmentsAry.get(i).legs.get(j).getSsrs().get(k).getSsrNestCode().equalsIgnoreCase("UMNR")) {

                                            // A later leg with a UMNR entry overwrites the count,
                                            // so on a multi-leg flight the last such leg decides.
                                            ssrVailable = true;
                                            ssrAvailableCount = segmentsAry.get(i).legs.get(j).getSsrs().get(k).getAvailable();
                                            // only the first UMNR entry of each leg counts
                                            break;

                                        }
                                    }
                                }



                            }
                        }

                        }
                    }
                    else {

                        // When this flag is missing or false nothing is scanned, ssrVailable stays
                        // false and the tap ends in the error layout.
                        if (Utils.crossAirlineResourcesResponse != null &&
                                Utils.crossAirlineResourcesResponse.isUmnrAllowedInConnectingFlight) { //connecting flights only when UMNR is allowed on them

                        ssrVailable = false;
                        for (int i = 0; i < segmentsAry.size(); i++) {

                            if (segmentsAry.get(i).legs!=null && !segmentsAry.get(i).legs.isEmpty()) {
                                for(int j = 0; j<segmentsAry.get(i).legs.size(); j++) {

                                    if (segmentsAry.get(i).legs.get(j).getSsrs()!=null && !segmentsAry.get(i).legs.get(j).getSsrs().isEmpty()) {

                                        for (int k = 0; k < segmentsAry.get(i).legs.get(j).getSsrs().size(); k++) {

                                            if (segmentsAry.get(i).legs.get(j).getSsrs().get(k).getSsrNestCode() != null &&
                                                    !segmentsAry.get(i).legs.get(j).getSsrs().get(k).getSsrNestCode().isEmpty() &&
                                                    segmentsAry.get(i).legs.get(j).getSsrs().get(k).getSsrNestCode().equalsIgnoreCase("UMNR")) {

                                                // Across all segments and legs the last UMNR entry
                                                // found sets the count, not the smallest one.
                                                ssrVailable = true;
                                                ssrAvailableCount = segmentsAry.get(i).legs.get(j).getSsrs().get(k).getAvailable();
                                                break;
                                            }

                                        }
                                    }
                                }
                            }

                        }
                    }

                    }

                }else{

                    ssrVailable = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }



        // Outcome: enough UMNR seats go ahead, too few show the seat-count message, no UMNR entry
        // shows the layout with its current text; without minors the tap goes ahead directly.
        // Example: two minors against a leg offering 1 seat give the message.
        if (unaccompaniedminorcount > 0 && ssrVailable) {
            umnrErrorLayout.setVisibility(View.GONE);
            if (unaccompaniedminorcount <= ssrAvailableCount) {
                if (valueList.get(position).isClickable()) {
                    // A new first-journey pick starts the selection over with fresh lists.
                    selectedFlightList = new ArrayList<FlightFareDataModel>();
                    selectedFlightList1 = new ArrayList<FlightFareDataModel>();
                    String flightNo = "";
                    // These locals hide the fields of the same names; getBaggageAllowance copies
                    // them into the fields for the reply handler.
                    FlightFareDataModel getSelectedflight = null;
                    List<FSFares> getLocalFaresArrays = null;

                    if (valueList != null && valueList.size() > 0) {

                        firstJrnyPos = position;


                        getSelectedflight = valueList.get(position);
                        // startDate becomes the picked flight's day, which later requests and
                        // intents use as the first journey date.
                        startDate = getSelectedflight.getOriginfulldate().split("T")[0];

                        List<FSSegmentsBO> getSegmentsArray = getSelectedflight.getSegmentsArray();

                        if (getSegmentsArray != null && getSegmentsArray.size() > 0) {

                            // Every pass reads segment 0, so flightNo is the first segment's
                            // carrier code and number joined by a space, e.g. "AB" and "123" give
                            // "AB 123".
                            for (int m = 0; m < getSegmentsArray.size(); m++) {

                                FSIdentifer fsIdentifer = getSegmentsArray.get(0).getIdentifierBO();

                                flightNo = fsIdentifer.getCarrierCode() + " " + fsIdentifer.getIdentifier();

                            }
                        }

                    }

                    if (getSelectedflight != null) {
                        getLocalFaresArrays = getSelectedflight.getLocalFaresArray();
                    }


                    // True for every previousScrenn except "ModifyFlightDeparture", including
                    // "ModifyFlightReturn" and null.
                    if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {

                        List<FSFareValue> newfaresArraList = new ArrayList<FSFareValue>();


                        if (getLocalFaresArrays != null && getLocalFaresArrays.size() > 0) {
                            // Matches each local fare's availability key against the parsed totals
                            // for the clicked day; with several matches totalAmount keeps the last
                            // one.
                            for (int j = 0; j < getLocalFaresArrays.size(); j++) {

                                String key = getLocalFaresArrays.get(j).getFareAvailabilityKey();

                                totalfaresList = flightsParseData.getTotalfaresList();

                                if (totalfaresList != null && totalfaresList.size() > 0) {
                                    for (int k = 0; k < totalfaresList.size(); k++) {

                                        if (totalfaresList.get(k) != null) {

                                            if (totalfaresList.get(k).getKey().equalsIgnoreCase(key) &&
                                                    nfClickedDate.equalsIgnoreCase(totalfaresList.get(k).getDate())) {

                                                newfaresArraList.add(totalfaresList.get(k));
                                            }

                                        }

                                    }



                                }

                            }

                        }


                        if (newfaresArraList.size() > 0) {

                            for (int j = 0; j < newfaresArraList.size(); j++) {

                                totalAmount = newfaresArraList.get(j).getFsTotaFareValuesBO().getFsTotals().getFareTotal();
                            }
                        }
                    }

                    // Clears the first-journey arrow flags so the date helpers return dd-MM-yyyy
                    // again and the request builder sends a full window.
                    firstJrnyIsNextClicked = false;
                    firstJrnyPreviousClicked = false;

                    SingeltonClass.Instance().setFlightFares(valueList.get(position));

                    // The baggage request uses the booking's stations and the flight's full origin
                    // date; its reply, or its failure, continues in getFirstJrnySelNavigation.
                    getBaggageAllowance(fromStation, toStation, getSelectedflight.getOriginfulldate(), getLocalFaresArrays, getSelectedflight, flightNo);
                }
            }
            else{

                umnrErrorLayout.setVisibility(View.VISIBLE);
                umnrErrorText.setText(R.string.umnr_error_Text1);
            }
        }
        else if (unaccompaniedminorcount > 0 && !ssrVailable) {
            // The message text is not set on this path, so the layout shows whatever text it
            // already holds.
            umnrErrorLayout.setVisibility(View.VISIBLE);

        }
        else {
            // No minors booked: the same steps as above without any seat check.
            if (valueList.get(position).isClickable()) {
                selectedFlightList = new ArrayList<FlightFareDataModel>();
                selectedFlightList1 = new ArrayList<FlightFareDataModel>();
                String flightNo = "";
                FlightFareDataModel getSelectedflight = null;
                List<FSFares> getLocalFaresArrays = null;

                if (valueList != null && valueList.size() > 0) {

                    firstJrnyPos = position;


                    getSelectedflight = valueList.get(position);
                    startDate = getSelectedflight.getOriginfulldate().split("T")[0];

                    List<FSSegmentsBO> getSegmentsArray = getSelectedflight.getSegmentsArray();

                    if (getSegmentsArray != null && getSegmentsArray.size() > 0) {

                        for (int m = 0; m < getSegmentsArray.size(); m++) {

                            FSIdentifer fsIdentifer = getSegmentsArray.get(0).getIdentifierBO();

                            flightNo = fsIdentifer.getCarrierCode() + " " + fsIdentifer.getIdentifier();

                        }
                    }

                }

                if (getSelectedflight != null) {
                    getLocalFaresArrays = getSelectedflight.getLocalFaresArray();
                }


                if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {

                    List<FSFareValue> newfaresArraList = new ArrayList<FSFareValue>();


                    if (getLocalFaresArrays != null && getLocalFaresArrays.size() > 0) {
                        for (int j = 0; j < getLocalFaresArrays.size(); j++) {

                            String key = getLocalFaresArrays.get(j).getFareAvailabilityKey();

                            totalfaresList = flightsParseData.getTotalfaresList();

                            if (totalfaresList != null && totalfaresList.size() > 0) {
                                for (int k = 0; k < totalfaresList.size(); k++) {

                                    if (totalfaresList.get(k) != null) {

                                        if (totalfaresList.get(k).getKey().equalsIgnoreCase(key) &&
                                                nfClickedDate.equalsIgnoreCase(totalfaresList.get(k).getDate())) {

                                            newfaresArraList.add(totalfaresList.get(k));
                                        }

                                    }

                                }



                            }

                        }

                    }


                    if (newfaresArraList.size() > 0) {

                        for (int j = 0; j < newfaresArraList.size(); j++) {

                            totalAmount = newfaresArraList.get(j).getFsTotaFareValuesBO().getFsTotals().getFareTotal();
                        }
                    }
                }

                firstJrnyIsNextClicked = false;
                firstJrnyPreviousClicked = false;

                SingeltonClass.Instance().setFlightFares(valueList.get(position));

                getBaggageAllowance(fromStation, toStation, getSelectedflight.getOriginfulldate(), getLocalFaresArrays, getSelectedflight, flightNo);
            }
        }
    }



    public void onSecondRecyclerTripClick(int position){
        // Handles a tap on a second-journey fare. After the same kind of minor-seat check it
        // records the flight, then compares the new departure with the first journey's arrival: an
        // out-of-order date shows a toast, a gap under an hour shows a popup, and otherwise the
        // second-journey baggage request is sent. position must be a valid valueList index.
        FlightFareDataModel selectedFlightData = valueList.get(position);
        // UMNR Validation check starts
        int availableCount = 0;
        boolean isSSRValue = false;
        try {
            // Segments are walked in order: a direct flight is scanned and the loop stops; a
            // connecting one is scanned per segment only when minors are allowed on connections,
            // otherwise the loop stops with isSSRValue false.
            if (unaccompaniedminorcount > 0 && selectedFlightData != null) {
                if (selectedFlightData.getSegmentsArray() != null && !selectedFlightData.getSegmentsArray().isEmpty()) {
                    for (int k = 0; k < selectedFlightData.getSegmentsArray().size(); k++) {
                        if (selectedFlightData.getSegmentsArray().size() == 1) {
                            if (selectedFlightData.getSegmentsArray().get(k).legs != null && !selectedFlightData.getSegmentsArray().get(k).legs.isEmpty()) {
                                for (int i = 0; i < selectedFlightData.getSegmentsArray().get(k).legs.size(); i++) {
                                    if (selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs() != null && !selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs().isEmpty()) {
                                        for (int j = 0; j < selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs().size(); j++) {
                                            if (selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs().get(j).getSsrNestCode() != null && !selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs().get(j).getSsrNestCode().isEmpty() && selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs().get(j).getSsrNestCode().equalsIgnoreCase("UMNR")) {
                                                isSSRValue = true;
                                                availableCount = selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs().get(j).getAvailable();
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        } else if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.isUmnrAllowedInConnectingFlight) {
                            if (selectedFlightData.getSegmentsArray().get(k).legs != null && !selectedFlightData.getSegmentsArray().get(k).legs.isEmpty()) {
                                for (int i = 0; i < selectedFlightData.getSegmentsArray().get(k).legs.size(); i++) {
                                    if (selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs() != null && !selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs().isEmpty()) {
                                        for (int j = 0; j < selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs().size(); j++) {
                                            if (selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs().get(j).getSsrNestCode() != null && !selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs().get(j).getSsrNestCode().isEmpty() && selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs().get(j).getSsrNestCode().equalsIgnoreCase("UMNR")) {
                                                isSSRValue = true;
                                                availableCount = selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs().get(j).getAvailable();
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // availableCount holds the UMNR slots the flight offers; too few of them shows the UMNR error message.
        if (unaccompaniedminorcount > 0 && isSSRValue) {
            umnrErrorLayout.setVisibility(View.GONE);
            if (unaccompaniedminorcount <= availableCount) {
                if (valueList.get(position).isClickable()) {
                    SingeltonClass.Instance().setFlightFares(valueList.get(position));
                    if (valueList != null && valueList.size() > 0) {
                        secondJrnyPos = position;
                        selectedFlightData = valueList.get(secondJrnyPos);
                        // Added on every accepted tap, even one later refused by the date or time
                        // checks; the list's size then chooses which check below runs.
                        dupSelectedFlightList.add(selectedFlightData);
                    }
                    List<FSSegmentsBO> segmentsBOs = selectedFlightData.getSegmentsArray();
                    if (segmentsBOs != null && segmentsBOs.size() > 0) {
                        for (int b = 0; b < segmentsBOs.size(); b++) {
                            FSIdentifer identifer = segmentsBOs.get(0).getIdentifierBO();
                            flighNo = identifer.getCarrierCode() + " " + identifer.getIdentifier();
                        }
                    }
                    if (selectedFlightData.getLocalFaresArray() != null && selectedFlightData.getLocalFaresArray().size() > 0) {
                        if (dupSelectedFlightList != null && dupSelectedFlightList.size() > 0) {
                            // Whole days from the first recorded flight's departure date to this
                            // flight's arrival date; printdays gives 0 for the same day or
                            // earlier, and only 0 leads to the order and hour checks.
                            int days = printdays(dupSelectedFlightList.get(0).getOriginfulldate(),
                                    selectedFlightData.getDestfulldate());
                            if (dupSelectedFlightList.size() == 1) {
                                boolean dateMismatch = false;
                                // When only the second journey is being changed, the first
                                // journey's arrival comes from the booked journey, otherwise from
                                // the first recorded flight; in both cases it is the first leg of
                                // the last segment.
                                if (SingeltonClass.Instance().getModify_jrny_size() == 1 && SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                    // From MY Bookings
                                    Journeys journeys = SingeltonClass.Instance().modifyingJourney.get(0);
                                    firstarr = journeys.segments.get(journeys.segments.size() - 1).legsArray.get(0).legInfo.arrivalTimeUtc;
                                } else {
                                    // From Search Flights
                                    firstarr = dupSelectedFlightList.get(0).getSegmentsArray().get(dupSelectedFlightList.get(0).getSegmentsArray().size() - 1).legs.get(0).legInfo.arrivalTimeUtc;
                                }
                                // Departure of the first leg of the first segment of the tapped
                                // flight, in UTC as received.
                                seconddep = selectedFlightData.getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc;
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    // The yyyy-MM-dd format reads only the leading date of these
                                    // timestamps, so times are ignored. If the first selected
                                    // flight's date is after the new departure date the pair is
                                    // out of order; an empty selectedFlightList throws inside the
                                    // try and leaves dateMismatch false.
                                    Date date1 = sdf.parse(seconddep);
                                    Date date2 = sdf.parse(selectedFlightList.get(0).getOriginfulldate());
                                    if (date2.getTime() > date1.getTime()) {
                                        dateMismatch = true;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Same-day pairs get the order and one-hour checks; later days go
                                // straight to baggage. Example: arrival 10:00 and departure 10:45
                                // on one day give 0 whole hours, so the popup shows.
                                if (days == 0) {
                                    if (dateMismatch) {
                                        Toast.makeText(this, getString(R.string.jrnyDate), Toast.LENGTH_SHORT).show();
                                    }else if (getHoursDiffreence(seconddep, firstarr)) {
                                        showtimepopup(getString(R.string.timediff), 2);
                                    } else
                                        getBaggageAllowance2(secondJrnyPos, selectedFlightData.getOriginfulldate());
                                } else
                                    getBaggageAllowance2(secondJrnyPos, selectedFlightData.getOriginfulldate());
                            } else {
                                boolean dateMismatch = false;
                                if (SingeltonClass.Instance().getModify_jrny_size() == 1 && SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                    // From MY Bookings
                                    Journeys journeys = SingeltonClass.Instance().modifyingJourney.get(0);
                                    firstarr = journeys.segments.get(journeys.segments.size() - 1).legsArray.get(0).legInfo.arrivalTimeUtc;
                                } else {
                                    // From Search Flights
                                    firstarr = dupSelectedFlightList.get(0).getSegmentsArray().get(dupSelectedFlightList.get(0).getSegmentsArray().size() - 1).legs.get(0).legInfo.arrivalTimeUtc;
                                }
                                seconddep = selectedFlightData.getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc;
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    // Here the order check compares the day tapped in the strip
                                    // with the first arrival's date, instead of the selected
                                    // flight's origin.
                                    Date date1 = sdf.parse(HorizontalDatesAdapter.clikedDate);
                                    Date date2 = sdf.parse(firstarr);
                                    if (date2.getTime() > date1.getTime()) {
                                        dateMismatch = true;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Both branches run the same checks; only the number handed to
                                // showtimepopup differs.
                                if (jrnysSize == 2) {
                                    if (dateMismatch) {
                                        Toast.makeText(this, getString(R.string.jrnyDate), Toast.LENGTH_SHORT).show();
                                    }else if (getHoursDiffreence(seconddep, firstarr)) {
                                        showtimepopup(getString(R.string.timediff), 3);
                                    } else
                                        getBaggageAllowance2(secondJrnyPos, selectedFlightData.getOriginfulldate());
                                } else {
                                    if (dateMismatch) {
                                        Toast.makeText(this, getString(R.string.jrnyDate), Toast.LENGTH_SHORT).show();
                                    }else if (getHoursDiffreence(seconddep, firstarr)) {
                                        showtimepopup(getString(R.string.timediff), 4);
                                    } else
                                        getBaggageAllowance2(secondJrnyPos, selectedFlightData.getOriginfulldate());
                                }
                            }
                        }
                    }
                }
            } else {
                // Not enough UMNR slots available
                umnrErrorLayout.setVisibility(View.VISIBLE);
                umnrErrorText.setText(R.string.umnr_error_Text1);
            }
        } else if (unaccompaniedminorcount > 0 && !isSSRValue) {
            umnrErrorLayout.setVisibility(View.VISIBLE);
        } else if (valueList.get(position).isClickable()) {
            // No minors booked: the same flow as above without the seat check.
            SingeltonClass.Instance().setFlightFares(valueList.get(position));
            if (valueList != null && valueList.size() > 0) {
                secondJrnyPos = position;
                selectedFlightData = valueList.get(secondJrnyPos);
                dupSelectedFlightList.add(selectedFlightData);
            }
            List<FSSegmentsBO> segmentsBOs = selectedFlightData.getSegmentsArray();
            if (segmentsBOs != null && segmentsBOs.size() > 0) {
                for (int b = 0; b < segmentsBOs.size(); b++) {
                    FSIdentifer identifer = segmentsBOs.get(0).getIdentifierBO();
                    flighNo = identifer.getCarrierCode() + " " + identifer.getIdentifier();
                }
            }
            if (selectedFlightData.getLocalFaresArray() != null && selectedFlightData.getLocalFaresArray().size() > 0) {
                if (dupSelectedFlightList != null && dupSelectedFlightList.size() > 0) {
                    int days = printdays(dupSelectedFlightList.get(0).getOriginfulldate(),
                            selectedFlightData.getDestfulldate());
                    if (dupSelectedFlightList.size() == 1) {
                        boolean dateMismatch = false;
                        if (SingeltonClass.Instance().getModify_jrny_size() == 1 && SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                            // From MY Bookings
                            Journeys journeys = SingeltonClass.Instance().modifyingJourney.get(0);
                            firstarr = journeys.segments.get(journeys.segments.size() - 1).legsArray.get(0).legInfo.arrivalTimeUtc;
                        } else {
                            // From Search Flights
                            firstarr = dupSelectedFlightList.get(0).getSegmentsArray().get(dupSelectedFlightList.get(0).getSegmentsArray().size() - 1).legs.get(0).legInfo.arrivalTimeUtc;
                        }
                        seconddep = selectedFlightData.getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date date1 = sdf.parse(seconddep);
                            Date date2 = sdf.parse(selectedFlightList.get(0).getOriginfulldate());
                            if (date2.getTime() > date1.getTime()) {
                                dateMismatch = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (days == 0) {
                            if (dateMismatch) {
                                Toast.makeText(this, getString(R.string.jrnyDate), Toast.LENGTH_SHORT).show();
                            }else if (getHoursDiffreence(seconddep, firstarr)) {
                                showtimepopup(getString(R.string.timediff), 2);
                            } else
                                getBaggageAllowance2(secondJrnyPos, selectedFlightData.getOriginfulldate());
                        } else
                            getBaggageAllowance2(secondJrnyPos, selectedFlightData.getOriginfulldate());
                    } else {
                        boolean dateMismatch = false;
                        if (SingeltonClass.Instance().getModify_jrny_size() == 1 && SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                            // From MY Bookings
                            Journeys journeys = SingeltonClass.Instance().modifyingJourney.get(0);
                            firstarr = journeys.segments.get(journeys.segments.size() - 1).legsArray.get(0).legInfo.arrivalTimeUtc;
                        } else {
                            // From Search Flights
                            firstarr = dupSelectedFlightList.get(0).getSegmentsArray().get(dupSelectedFlightList.get(0).getSegmentsArray().size() - 1).legs.get(0).legInfo.arrivalTimeUtc;
                        }
                        seconddep = selectedFlightData.getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date date1 = sdf.parse(HorizontalDatesAdapter.clikedDate);
                            Date date2 = sdf.parse(firstarr);
                            if (date2.getTime() > date1.getTime()) {
                                dateMismatch = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (jrnysSize == 2) {
                            if (dateMismatch) {
                                Toast.makeText(this, getString(R.string.jrnyDate), Toast.LENGTH_SHORT).show();
                            }else if (getHoursDiffreence(seconddep, firstarr)) {
                                showtimepopup(getString(R.string.timediff), 3);
                            } else
                                getBaggageAllowance2(secondJrnyPos, selectedFlightData.getOriginfulldate());
                        } else {
                            if (dateMismatch) {
                                Toast.makeText(this, getString(R.string.jrnyDate), Toast.LENGTH_SHORT).show();
                            }else if (getHoursDiffreence(seconddep, firstarr)) {
                                showtimepopup(getString(R.string.timediff), 4);
                            } else
                                getBaggageAllowance2(secondJrnyPos, selectedFlightData.getOriginfulldate());
                        }
                    }
                }
            }
        }
    }



    private boolean validateIsFlightExistOrNot(String  flightNumber){
        // Tells whether flightNumber, on the day selected in the strip, is the flight already
        // booked for the journey in view, using the booked dates and numbers kept in Utils. When
        // Utils.journeyType is "RoundTrip" the phase picks return or onward; "Return" compares
        // with the return flight and any other type with the onward one. horizontalDatesAdapter
        // must exist and its selectedPosition must index its trips.
        List<FSTripsBO> fsTripsBOList=horizontalDatesAdapter.getAdaTripArr();
        FSTripsBO fsTripsBO= fsTripsBOList.get(horizontalDatesAdapter.selectedPosition);
        String[] date=fsTripsBO.getDate().split("T");
        String bkngJrnyDate=date[0];
        if (Utils.journeyType.equalsIgnoreCase("RoundTrip")) {
            if (isFirstJrnytSelected) {
                Utils.e("validateIsFlightRet", Utils.ReturnJrnyDate+" "+bkngJrnyDate+Utils.returnJrnyFlghtNo+" "+flightNumber);
                Utils.e("validateIsFlightRet", (Utils.ReturnJrnyDate.split("T")[0].equalsIgnoreCase(bkngJrnyDate) && Utils.returnJrnyFlghtNo.equalsIgnoreCase(flightNumber))+"");
                // Only the date part of the booked date is compared, and flight numbers compare
                // case-insensitively, so "ab 123" equals "AB 123".
                return Utils.ReturnJrnyDate.split("T")[0].equalsIgnoreCase(bkngJrnyDate) && Utils.returnJrnyFlghtNo.equalsIgnoreCase(flightNumber);
            }
            else {
                Utils.e("validateIsFlightOnWard",Utils.onWardJrnyDate+" "+bkngJrnyDate+Utils.onWardJrnyFlghtNo+" "+flightNumber);
                Utils.e("validateIsFlightOnWard", (Utils.onWardJrnyDate.split("T")[0].equalsIgnoreCase(bkngJrnyDate) && Utils.onWardJrnyFlghtNo.equalsIgnoreCase(flightNumber))+"");
                return Utils.onWardJrnyDate.split("T")[0].equalsIgnoreCase(bkngJrnyDate) && Utils.onWardJrnyFlghtNo.equalsIgnoreCase(flightNumber);
            }
        }else if (Utils.journeyType.equalsIgnoreCase("Return")) {
            Utils.e("validateIsFlightRet", Utils.ReturnJrnyDate+" "+bkngJrnyDate+Utils.returnJrnyFlghtNo+" "+flightNumber);
            Utils.e("validateIsFlightRet", (Utils.ReturnJrnyDate.split("T")[0].equalsIgnoreCase(bkngJrnyDate) && Utils.returnJrnyFlghtNo.equalsIgnoreCase(flightNumber))+"");
            return Utils.ReturnJrnyDate.split("T")[0].equalsIgnoreCase(bkngJrnyDate) && Utils.returnJrnyFlghtNo.equalsIgnoreCase(flightNumber);
        }
        else {
            Utils.e("validateIsFlightOnWard",Utils.onWardJrnyDate+" "+bkngJrnyDate+Utils.onWardJrnyFlghtNo+" "+flightNumber);
            Utils.e("validateIsFlightOnWard", (Utils.onWardJrnyDate.split("T")[0].equalsIgnoreCase(bkngJrnyDate) && Utils.onWardJrnyFlghtNo.equalsIgnoreCase(flightNumber))+"");
            return Utils.onWardJrnyDate.split("T")[0].equalsIgnoreCase(bkngJrnyDate) && Utils.onWardJrnyFlghtNo.equalsIgnoreCase(flightNumber);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    private void nextDateCheckInList() {
        // Next-arrow step for the first journey: records lastdate as the clicked day and the
        // following day as next, then reparses when that day is among the loaded trips or searches
        // from lastdate otherwise. The caller sets firstJrnyIsNextClicked first so the computed
        // day comes back as yyyy-MM-dd.
        List<FSTripsBO> fsTripsBOList=SingeltonClass.Instance().getAllTripsArray();
            String nfNextDay = callLowFareEndDate(lastdate);
            nfClickedDate = lastdate;
            nfnextDate = nfNextDay;
            // An empty trip list leaves isPresentInList as it was.
            for (FSTripsBO fsTripsBO : fsTripsBOList) {
                if (fsTripsBO.getDate().split("T")[0].equalsIgnoreCase(nfNextDay)) {
                    isPresentInList = true;
                    break;
                }
                else {
                    isPresentInList = false;
                }

            }
            if (isPresentInList){
                parseModifyFlightResultsData(6);
            }else {
                if (NetworkUtils.checkInternetConnection(this)) {
                    getFlightSearchResults(lastdate);
                } else {
                    Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }
            }
    }

    private void modifyNextDateCheckInList() {
        // Checks the flat flight list instead of trips: a missing next day triggers a search from
        // lastdate, a present one leads to no action here, and an empty list only shows the
        // no-flights text.
        List<FlightFareDataModel> flightFareDataModelList=SingeltonClass.Instance().getFlightSearchResultsList();

        String nfNextDay = callLowFareEndDate(lastdate);
        nfClickedDate = lastdate;
        nfnextDate = nfNextDay;
        if (flightFareDataModelList!=null&&flightFareDataModelList.size()>0) {
            for (FlightFareDataModel flightFareDataModel : flightFareDataModelList) {
                if (flightFareDataModel.getOriginfulldate().split("T")[0].equalsIgnoreCase(nfNextDay)) {
                    isPresentInList = true;
                    break;
                } else {
                    isPresentInList = false;
                }

            }
            if (!isPresentInList) {
                if (NetworkUtils.checkInternetConnection(this)) {
                    getFlightSearchResults(lastdate);
                } else {
                    Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }
            }
        }else {
            noFlghtsText.setVisibility(View.VISIBLE);

        }

    }

    private void modifyPreviousDateCheckInList(String date) {
        // Searches from startingdate when no flight departs on date; with a match, or an empty
        // list, nothing happens.
        List<FlightFareDataModel> flightFareDataModelList=SingeltonClass.Instance().getFlightSearchResultsList();
        if (flightFareDataModelList!=null&&flightFareDataModelList.size()>0) {
            for (FlightFareDataModel flightFareDataModel : flightFareDataModelList) {
                if (flightFareDataModel.getOriginfulldate().split("T")[0].equalsIgnoreCase(date)) {
                    isPresentInList = true;
                    break;
                } else {
                    isPresentInList = false;
                }

            }
            if (!isPresentInList) {
                if (NetworkUtils.checkInternetConnection(this)) {
                    getFlightSearchResults(startingdate);
                } else {
                    Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    private void initView() {
        // Binds the views this screen uses and applies fonts; modify_search starts hidden.
        horizontal_reccyler=findViewById(R.id.horizontal_reccyler);
        prev_arow=findViewById(R.id.prev_arow);
        next_arow=findViewById(R.id.next_arow);
        sortSpinner=(Spinner)findViewById(R.id.sort_spinner);
        fromStationCode=(TextView)findViewById(R.id.from_station_code);
        toStationCode=(TextView)findViewById(R.id.to_station_code);
        flightTypeImageVw=(ImageView)findViewById(R.id.flight_inactive);
        noFlghtsText=(TextView)findViewById(R.id.no_flights_text);
        compareFareslayout=findViewById(R.id.compare_fares_layout);
        modify_search=findViewById(R.id.modify_search);
        back_click=findViewById(R.id.back_click);
        firstJrnyrecyclerView=(RecyclerView)findViewById(R.id.recycler_view);
        secondJrnyRecyclerView=(RecyclerView)findViewById(R.id.second_recycler_view);
        flight_summary_recycler=(RecyclerView)findViewById(R.id.flight_summary_recycler);
        headingTxtvw=(TextView)findViewById(R.id.heading);
        choooseFlightText=(TextView)findViewById(R.id.choooseFlightText);
        selectedFlightText=(TextView)findViewById(R.id.selectedFlightText);
        selectedFlightTextView=findViewById(R.id.selectedFlightTextView);
        umnrErrorLayout=findViewById(R.id.umnrErrorLayout);
        umnrErrorText=(TextView)findViewById(R.id.umnrErrorText);
        selectedFlightText.setTypeface(AppController.mediumFont);
        choooseFlightText.setTypeface(AppController.mediumFont);
        modify_search.setVisibility(View.GONE);
        applyFonts();
    }


    private FlightSearchResultsBO organizeData(String jsonString) {
        // Reshapes the rebook availability reply into the FlightSearchResultsBO tree that
        // ResponseParser reads: each available fare becomes an FSFareValue keyed by its
        // availability key, and each result list becomes one FSJrnysBO whose trips carry
        // reformatted dates and their availability. A null or malformed reply throws, and callers
        // rely on their own try.
        FlightSearchResultsBO flightSearchResultsBO = new FlightSearchResultsBO();
        Gson gson = new Gson();
        ModifySearchBO1 modifySearchBO = gson.fromJson(jsonString, ModifySearchBO1.class);

        FSDataBO fsDataBO = new FSDataBO();

        FSAilablity fsAilablity = new FSAilablity();
        fsAilablity.setCurrencyCode(modifySearchBO.getCurrencyCode());
        List<FSFareValue> availableFsFareValueList = new ArrayList<>();
        // The fares and results arrays must be non-null; an empty array simply yields no entries.
        for (FSTotaFareValuesBO fsTotaFareValuesBO : modifySearchBO.getFaresAvailableArray()) {
            FSFareValue fsFareValue = new FSFareValue();
            fsFareValue.setKey(fsTotaFareValuesBO.getFareAvailabilityKey());
            fsFareValue.setFsTotaFareValuesBO(fsTotaFareValuesBO);
            availableFsFareValueList.add(fsFareValue);
        }

        fsAilablity.setFaresAvailableArray(availableFsFareValueList);
        List<FSJrnysBO> fsJrnysBOList = new ArrayList<>();
        for (List<ModifySearchBO1.JourneysBO> journeysBOList : modifySearchBO.getResultsArray()) {
            FSJrnysBO fsJrnysBO = new FSJrnysBO();
            List<FSTripsBO> fsTripsBOList = new ArrayList<>();

            for (ModifySearchBO1.JourneysBO journeysBO : journeysBOList) {
                FSTripsBO fsTripsBO = new FSTripsBO();
                // Reply dates use "MM/dd/yyyy hh:mm:ss a" and are rewritten as
                // yyyy-MM-dd'T'HH:mm:ss, so a time of 02:30:00 PM becomes T14:30:00; a date that
                // fails to parse leaves the trip without one.
                SimpleDateFormat formatter1 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);

                try {
                    Date date = formatter1.parse(journeysBO.getDate());
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                    String finalText = simpleDateFormat.format(date);
                    fsTripsBO.setDate(finalText);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                FSJrnyAvlbl fsJrnyAvlbl = new FSJrnyAvlbl();
                List<FSJrnyAvlbl> fsJrnyAvlblList = new ArrayList<>();
                // The availability key is "origin|destination", taken from the first value of the
                // journey. That list must be non-empty.
                fsJrnyAvlbl.setKey(journeysBO.getJrnyAvlblLis().get(0).getDesignatorobj().getOrigin() + "|" + journeysBO.getJrnyAvlblLis().get(0).getDesignatorobj().getDestination());
                fsJrnyAvlbl.setValuesArray(journeysBO.getJrnyAvlblLis());

                fsJrnyAvlblList.add(fsJrnyAvlbl);
                fsTripsBO.setJrnyAvlblLis(fsJrnyAvlblList);
                // An equal trip is already listed: merge the availability into it
                if (fsTripsBOList.contains(fsTripsBO)) {
                    for (FSTripsBO fstrips : fsTripsBOList) {
                        if (fstrips.equals(fsTripsBO)) {
                            // Which trips merge depends on FSTripsBO.equals; the trip already in
                            // the list keeps its own date and gains the new availability.
                            fstrips.getJrnyAvlblLis().addAll(fsJrnyAvlblList);
                        }
                    }
                } else {
                    fsTripsBOList.add(fsTripsBO);

                }
            }
            fsJrnysBO.setTripsBOList(fsTripsBOList);
            fsJrnysBOList.add(fsJrnysBO);
        }

        fsAilablity.setResultsArray(fsJrnysBOList);
        fsDataBO.setAvailabilityv4Object(fsAilablity);
        flightSearchResultsBO.setDataObject(fsDataBO);
        return flightSearchResultsBO;
    }

    /* class comment of ModifyActivity.6.java:
     * Screen that re-runs a flight search for a rebooking and shows a horizontal strip of dates with
     * the fares for the selected date. It handles the first journey and, when isFirstJrnytSelected is
     * set, the second journey of the trip.
     */


    private void parseModifyFlightResultsData(int type) {
        // Rebuilds the date strip and the fare list from a reply. In the second-journey phase
        // jsonResp is parsed after an arrow and initialScndJrnyResp otherwise. The arrow flags
        // then choose the day shown and the strip cell: next shows lastdate in cell 2, previous
        // shows the first day in cell 0, and with neither the journey date is matched against the
        // cells. type does not affect any branch, and nfClickedDate must be non-null since this
        // split sits before the try.
        nfClickedDate = nfClickedDate.split("T")[0];

        Utils.e("TAG", "parseModifyFlightR:type--> " + type);
        Utils.e("TAG", "parseModifyFlightR:nfClickedDate---> " + nfClickedDate);
        // After a previous-arrow move the next-click counter starts again from zero.
        if (prev_btn_click) {
            prev_btn_click = false;
            next_btn_count = 0;
        }
        Utils.e("TAG", "parseModifyFlightR:nfClickedDate-afterf-> " + nfClickedDate);
        jrnyDate = nfClickedDate;
        try {
            if (isFirstJrnytSelected) {
                String calenderStationNames;
                // A round trip's second-journey labels reverse the first journey's station pair;
                // other trips use the second station pair.
                if ("RoundTrip".equalsIgnoreCase(tripType)) {
                    calenderStationNames = databaseHelper.getcityname(toStation) + "|" + (databaseHelper.getcityname(fromStation));
                } else {
                    calenderStationNames = databaseHelper.getcityname(fromStation2) + "|" + (databaseHelper.getcityname(toStation2));
                }


                if (secndJrnyIsNextClicked) {
                    FlightSearchResultsBO flightSearchResultsMO = organizeData(jsonResp);
                    flightsParseData = ResponseParser.Instance().parseFlightResultsData(this, flightSearchResultsMO, isFirstJrnytSelected,
                            firstJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyIsNextClicked, secndJrnyPreviousClicked, isPresentInList, tripType, nfClickedDate, nfnextDate, nfPreviousDate, previousScrenn, calenderStationNames);
                } else if (secndJrnyPreviousClicked) {
                    FlightSearchResultsBO flightSearchResultsMO = organizeData(jsonResp);
                    flightsParseData = ResponseParser.Instance().parseFlightResultsData(this, flightSearchResultsMO, isFirstJrnytSelected,
                            firstJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyIsNextClicked, secndJrnyPreviousClicked, isPresentInList, tripType, nfClickedDate, nfnextDate, nfPreviousDate, previousScrenn, calenderStationNames);
                } else {
                    // With no arrow, the strip's clicked day is set for later checks and the
                    // original reply is parsed, not one fetched for the first journey.
                    HorizontalDatesAdapter.clikedDate = nfClickedDate;
                    FlightSearchResultsBO flightSearchResultsMO = organizeData(initialScndJrnyResp);
                    flightsParseData = ResponseParser.Instance().parseFlightResultsData(this, flightSearchResultsMO, isFirstJrnytSelected,
                            firstJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyIsNextClicked, secndJrnyPreviousClicked, isPresentInList, tripType, nfClickedDate, nfnextDate, nfPreviousDate, previousScrenn, calenderStationNames);
                }
            } else {
                String calenderStationNames = (databaseHelper.getcityname(fromStation)) + "|" + (databaseHelper.getcityname(toStation));
                FlightSearchResultsBO flightSearchResultsMO = organizeData(jsonResp);
                flightsParseData = ResponseParser.Instance().parseFlightResultsData(this, flightSearchResultsMO, isFirstJrnytSelected,
                        firstJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyIsNextClicked, secndJrnyPreviousClicked, isPresentInList, tripType, nfClickedDate, nfnextDate, nfPreviousDate, previousScrenn, calenderStationNames);
            }
            if (flightsParseData.isTripsAvilable()) {

                List<FSTripsBO> tripsList;
                // A day already loaded reads the trips held by SingeltonClass and clears the flag;
                // otherwise the new trips are used and totalfaresList is refreshed from the same
                // parse.
                if (isPresentInList) {
                    tripsList = SingeltonClass.Instance().getTripsArray();
                    isPresentInList = false;
                } else {
                    tripsList = flightsParseData.getTripsArray();
                    totalfaresList = flightsParseData.getTotalfaresList();
                }

                List<FlightDateScrollModel> dateScrllList = new ArrayList<>();
                if (tripsList != null && tripsList.size() > 0) {
                    for (int i = 0; i < tripsList.size(); i++) {

                        // Each pass sets the same lastdate, time removed, and startingdate, time
                        // kept, from the ends of the list; the arrows rely on both.
                        lastdate = tripsList.get(tripsList.size() - 1).getDate();
                        lastdate = lastdate.split("T")[0];

                        startingdate = tripsList.get(0).getDate();

                        String date = tripsList.get(i).getDate();
                        if (Utils.validateJavaDate(date)) {
                            date = date.split("T")[0];
                        }

                        dateScrllList.add(new FlightDateScrollModel(date, 0f));
                    }
                    // A new adapter per parse drops the earlier selection, so selectedPosition is
                    // set again below.
                    horizontalDatesAdapter = new HorizontalDatesAdapter(this, this, tripsList, isFirstJrnytSelected, mFirebaseAnalytics);
                    horizontal_reccyler.setHasFixedSize(true);
                    LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                    horizontal_reccyler.setLayoutManager(horizontalLayoutManagaer);
                    horizontal_reccyler.setAdapter(horizontalDatesAdapter);
                    noFlghtsText.setVisibility(View.GONE);
                    compareFareslayout.setVisibility(View.VISIBLE);

                    flightSearchResultsList = flightsParseData.getFareDataModelArrayList();
                    if (isFirstJrnytSelected) {
                        valueList = new ArrayList<>();
                        if (secndJrnyIsNextClicked) {
                            if (flightSearchResultsList != null && flightSearchResultsList.size() > 0)
                                for (FlightFareDataModel flightFareDataModel : flightSearchResultsList) {
                                    // lastdate has no time part, so only the day is compared.
                                    if (flightFareDataModel.getOriginfulldate().split("T")[0].equals(lastdate)) {
                                        valueList.add(flightFareDataModel);
                                    }
                                }
                            horizontalDatesAdapter.selectedPosition = 2;
                            secndJrnyIsNextClicked = false;
                        } else if (secndJrnyPreviousClicked) {

                            if (flightSearchResultsList != null && flightSearchResultsList.size() > 0)
                                for (FlightFareDataModel flightFareDataModel : flightSearchResultsList) {
                                    if (flightFareDataModel.getOriginfulldate().split("T")[0].equals(startingdate.split("T")[0])) {
                                        valueList.add(flightFareDataModel);
                                    }
                                }
                            horizontalDatesAdapter.selectedPosition = 0;
                            secndJrnyPreviousClicked = false;

                        } else {
                            // Outside the summary screen endDate is rewritten from "dd MMM yyyy";
                            // an already converted value fails that parse and comes back
                            // unchanged, so repeating the step keeps the yyyy-MM-dd value.
                            if (!"FlightSummary".equalsIgnoreCase(previousScrenn)) {
                                if (secndJrnyIsNextClicked) {
                                    endDate = parseDateToddMMyyyy(endDate, "dd-MM-yyyy");
                                    secndJrnyIsNextClicked = false;
                                } else if (secndJrnyPreviousClicked) {
                                    endDate = parseDateToddMMyyyy(endDate, "dd-MM-yyyy");
                                    secndJrnyPreviousClicked = false;

                                } else {
                                    endDate = parseDateToddMMyyyy(endDate, "dd MMM yyyy");
                                }
                            }

                            if (flightSearchResultsList != null && flightSearchResultsList.size() > 0)
                                for (FlightFareDataModel flightFareDataModel : flightSearchResultsList) {
                                    if (flightFareDataModel.getOriginfulldate().split("T")[0].equals(endDate))
                                        valueList.add(flightFareDataModel);
                                }
                            // Picks the strip cell whose date equals endDate; with no match
                            // selectedPosition stays as the new adapter set it. Cells 1 and 2 are
                            // read only when earlier cells do not match, which needs at least
                            // three strip dates.
                            if (dateScrllList.get(0).getDate().split("T")[0].equals(endDate)) {
                                horizontalDatesAdapter.selectedPosition = 0;
                            } else if (dateScrllList.get(1).getDate().split("T")[0].equals(endDate)) {
                                horizontalDatesAdapter.selectedPosition = 1;
                            } else if (dateScrllList.get(2).getDate().split("T")[0].equals(endDate)) {
                                horizontalDatesAdapter.selectedPosition = 2;
                            }
                        }

                        // The ISO timestamps sort as text in time order, so the earliest departure
                        // comes first.
                        Collections.sort(valueList, (o1, o2) -> o1.getOriginfulldate().compareTo(o2.getOriginfulldate()));
                        if (valueList != null && valueList.size() > 0) {
                            firstJrnyrecyclerView.setVisibility(View.GONE);
                            secondJrnyRecyclerView.setVisibility(View.VISIBLE);
                            // The last argument is empty for the second-journey list and "First"
                            // for the first-journey list.
                            mFlightFareAdapter = new FlightFareAdapter(valueList, this, promoCode, isFirstJrnytSelected, tripType, 2, "");
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                            secondJrnyRecyclerView.setLayoutManager(linearLayoutManager);
                            secondJrnyRecyclerView.setItemAnimator(new DefaultItemAnimator());
                            secondJrnyRecyclerView.setAdapter(mFlightFareAdapter);

                            setUpFlightImpression(valueList);
                        } else {
                            firstJrnyrecyclerView.setVisibility(View.GONE);
                            secondJrnyRecyclerView.setVisibility(View.GONE);
                            noFlghtsText.setVisibility(View.VISIBLE);
                        }

                        // pcrtSetData gets the number of flights listed, and checkPcrt hides the
                        // notice when it is 0.
                        pcrtSetData(valueList.size());
                        horizontalDatesAdapter.notifyDataSetChanged();
                    } else {
                        valueList = new ArrayList<>();
                        if (firstJrnyIsNextClicked) {
                            if (flightSearchResultsList != null && flightSearchResultsList.size() > 0)
                                for (FlightFareDataModel flightFareDataModel : flightSearchResultsList) {
                                    if (flightFareDataModel.getOriginfulldate().split("T")[0].equals(lastdate)) {
                                        valueList.add(flightFareDataModel);
                                    }
                                }
                            horizontalDatesAdapter.selectedPosition = 2;
                            firstJrnyIsNextClicked = false;
                        } else if (firstJrnyPreviousClicked) {
                            if (flightSearchResultsList != null && flightSearchResultsList.size() > 0)
                                for (FlightFareDataModel flightFareDataModel : flightSearchResultsList) {
                                    if (flightFareDataModel.getOriginfulldate().split("T")[0].equals(startingdate.split("T")[0])) {
                                        valueList.add(flightFareDataModel);
                                    }
                                }
                            horizontalDatesAdapter.selectedPosition = 0;
                            firstJrnyPreviousClicked = false;
                        } else {
                            if (flightSearchResultsList != null && flightSearchResultsList.size() > 0) {
                                for (FlightFareDataModel flightFareDataModel : flightSearchResultsList) {

                                    // For an Arabic language or device locale startDate is
                                    // converted from "dd MMM yyyy"; done inside the loop, later
                                    // passes find yyyy-MM-dd, fail to parse and keep it.
                                    if (Utils.languagelocale != null) {
                                        if (Utils.languagelocale.equals("ar"))
                                            startDate = parseDateToddMMyyyy(startDate, "dd MMM yyyy");
                                    } else if (Utils.devicelocale != null) {
                                        if (Utils.devicelocale.equals("ar"))

                                            startDate = parseDateToddMMyyyy(startDate, "dd MMM yyyy");

                                    }

                                    if (flightFareDataModel.getOriginfulldate().split("T")[0].equals(startDate))
                                        valueList.add(flightFareDataModel);

                                }
                            }
                            // Unlike the second journey, a date in neither of the first two cells
                            // selects cell 2.
                            if (dateScrllList.get(0).getDate().split("T")[0].equals(startDate)) {
                                horizontalDatesAdapter.selectedPosition = 0;
                            } else if (dateScrllList.get(1).getDate().split("T")[0].equals(startDate)) {
                                horizontalDatesAdapter.selectedPosition = 1;
                            } else {
                                horizontalDatesAdapter.selectedPosition = 2;
                            }
                        }
                        Collections.sort(valueList, (o1, o2) -> o1.getOriginfulldate().compareTo(o2.getOriginfulldate()));
                        if (valueList != null && valueList.size() > 0) {
                            firstJrnyrecyclerView.setVisibility(View.VISIBLE);
                            noFlghtsText.setVisibility(View.GONE);
                            mFlightFareAdapter = new FlightFareAdapter(valueList, this, promoCode, isFirstJrnytSelected, tripType, 2, "First");
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                            firstJrnyrecyclerView.setLayoutManager(linearLayoutManager);
                            firstJrnyrecyclerView.setItemAnimator(new DefaultItemAnimator());
                            firstJrnyrecyclerView.setAdapter(mFlightFareAdapter);

                            setUpFlightImpression(valueList);
                        } else {
                            firstJrnyrecyclerView.setVisibility(View.GONE);
                            noFlghtsText.setVisibility(View.VISIBLE);
                        }

                        pcrtSetData(valueList.size());
                        horizontalDatesAdapter.notifyDataSetChanged();
                    }
                } else {
                    // No trips came back in the list: the empty state shows with a short toast.
                    compareFareslayout.setVisibility(View.VISIBLE);
                    firstJrnyrecyclerView.setVisibility(View.GONE);
                    secondJrnyRecyclerView.setVisibility(View.GONE);
                    noFlghtsText.setVisibility(View.VISIBLE);
                    Toast.makeText(this, "1", Toast.LENGTH_SHORT).show();
                }
            } else {
                // The parser reported no trips; only a toast appears and the previous list stays.
                Toast.makeText(this, "2", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    //Send flight search request
    private void getFlightSearchResults(String nfClickedDate) {
        // Builds the request for the given date, which also rewrites nfClickedDate and the
        // neighbour dates, opens the progress dialog and posts to the rebook availability
        // endpoint; the reply comes back tagged "FlightSearch".
        Utils.e("getFlightSearchResults", nfClickedDate);
        JSONObject flightSearchObj = modifyFlightSearchResultsobj(nfClickedDate);
        displayDialog(this);
        Bundle mBundle = new Bundle();
        mBundle.putString("option", "option");
        APIRequestResponse.Instance().
                getPostAPIJSONObjectResp("https://api.airline.example/api/jz/v2/BundleFare/TripRebookAvailability?deviceType=Android", flightSearchObj,
                        "Post", this, listener, "FlightSearch", "FlightSearch");
    }

    //Load fonts
    private void applyFonts() {
        AppController.getInstance().loadFonts();
        headingTxtvw.setTypeface(AppController.regularFont);
        noFlghtsText.setTypeface(AppController.regularFont);
        modify_search.setTypeface(AppController.regularFont);
    }

    //Calculate days difference between current and selected date
    private int printTimeDifferences1(String endDate) {
        // Whole days from today to endDate, both read as yyyy-MM-dd at midnight: tomorrow gives 1,
        // today 0, yesterday -1. A date that cannot be parsed gives 0, the same as today.
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = new Date();
        String inActiveDate = myFormat.format(date);
        String inActiveDate2 = endDate;
        long statusDaysCount = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date d1 = sdf.parse(inActiveDate);
            Date d2 = sdf.parse(inActiveDate2);
            statusDaysCount = (d2.getTime() - d1.getTime()) / (86400000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) statusDaysCount;

    }

    //Calculate LowFare Calendar start date
    private String callLowFareStartDate(String startDate) {

        // Day before startDate, except that a start of today stays today, so a strip starting
        // today does not move earlier. The result is yyyy-MM-dd while a previous-arrow flag is set
        // and dd-MM-yyyy otherwise. An unparsable date leaves the calendar at the current time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(startDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int days = printTimeDifferences1(startDate);
        Utils.e("TAG", "parseModifyFlightResultsData:days--> " + days);
        if (days == 1) {
            calendar.add(Calendar.DAY_OF_YEAR, -1);
        } else {
            if (days == 0) {
                calendar.add(Calendar.DAY_OF_YEAR, 0);
            } else {
                calendar.add(Calendar.DAY_OF_YEAR, -1);
            }
        }
        SimpleDateFormat outputformatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        SimpleDateFormat outputformatter1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date currentDate = calendar.getTime();

        if (firstJrnyPreviousClicked || secndJrnyPreviousClicked) {
            return outputformatter1.format(currentDate);

        } else {
            return outputformatter.format(currentDate);
        }
    }

    //Calculate LowFare Calendar end date
    private String callLowFareEndDate(String endDate) {
        // Day after endDate, or two days after when endDate is today: today gives today+2, a day
        // three days ahead gives four days ahead. The output format follows the next-arrow flags
        // the same way callLowFareStartDate follows the previous ones.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(endDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int days = printTimeDifferences1(endDate);

        if (days == 1) {
            calendar.add(Calendar.DAY_OF_YEAR, days);

        } else {
            if (days == 0)
                calendar.add(Calendar.DAY_OF_YEAR, 2);
            else
                calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        SimpleDateFormat outputformatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        SimpleDateFormat outputformatter1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date currentDate = calendar.getTime();

        if (firstJrnyIsNextClicked || secndJrnyIsNextClicked) {
            return outputformatter1.format(currentDate);

        } else {
            return outputformatter.format(currentDate);
        }
    }

    // Converts a date in the given pattern to yyyy-MM-dd; returns the input unchanged if it cannot be parsed
    private String parseDateToddMMyyyy(String time, String inputPattern) {

        // Both formats use Locale.ENGLISH, so month names in the input must be English; e.g. "dd
        // MMM yyyy" text for day 5 comes out as yyyy-MM-05.
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (str != null)
            return str;
        else
            return time;
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back button.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)
                || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            showAlerDialog(getString(R.string.go_back_home_text));
        } else {
            finish();
        }
    }

    /* class comment of ModifyActivity.7.java:
     * Screen for changing a flight selection. It lists fares for one chosen day and rebuilds search
     * requests as the user moves between dates and legs.
     */


    @Override
    public void onClickOfLayoutListener(int pos, String dateTime) {
        // Called by HorizontalDatesAdapter when a strip date is tapped; dateTime must be
        // yyyy-MM-dd to match flight dates.
        onClickDates(dateTime);
        next_btn_count = 0; //set the value as Zero
        checkForBackwardDates(2);
    }

    private void onClickDates(String dateTime) {
        // Filters the loaded flights to those departing on dateTime, sorts them by departure and
        // shows them in the list for the current phase, or the empty state. No request is sent, so
        // only days already loaded can show flights.
        valueList = new ArrayList<FlightFareDataModel>();
        valueList.clear();
        List<FlightFareDataModel> sortedList = new ArrayList<>();
        List<FlightFareDataModel> list_first_jrny = new ArrayList<>();
        jrnyDate = dateTime;

        // Falls back to the results held by SingeltonClass when no parse has filled the list yet.
        if (flightSearchResultsList == null)
            flightSearchResultsList = SingeltonClass.Instance().getSelectedFlightSearchResults();

        if (flightSearchResultsList != null && flightSearchResultsList.size() > 0) {
            for (FlightFareDataModel dataModel : flightSearchResultsList) {
                String originfulldate = dataModel.getOriginfulldate();
                // split date and time to compare the date with horizontal list date
                String[] separated = originfulldate.split("T");
                if (separated[0].equals(dateTime)) {
                    valueList.add(dataModel);
                }
            }

            // sort according to the date time in series
            Collections.sort(valueList, (dealItem1, dealItem2) ->
                    dealItem1.getOriginfulldate()
                            .compareTo(dealItem2.getOriginfulldate()));

            if (isFirstJrnytSelected) {
                // set adapter
                if(valueList!=null && valueList.size()>0) {
                    firstJrnyrecyclerView.setVisibility(View.GONE);
                    secondJrnyRecyclerView.setVisibility(View.VISIBLE);
                    noFlghtsText.setVisibility(View.GONE);
                    mFlightFareAdapter = new FlightFareAdapter(valueList, this, promoCode, isFirstJrnytSelected, tripType, 2,"");
                    LinearLayoutManager horizontalLayoutManagaer
                            = new LinearLayoutManager(getApplicationContext());
                    secondJrnyRecyclerView.setLayoutManager(horizontalLayoutManagaer);
                    secondJrnyRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    secondJrnyRecyclerView.setAdapter(mFlightFareAdapter);
                    setUpFlightImpression(valueList);
                }else {
                    firstJrnyrecyclerView.setVisibility(View.GONE);
                    secondJrnyRecyclerView.setVisibility(View.GONE);
                    noFlghtsText.setVisibility(View.VISIBLE);
                }

                pcrtSetData(valueList.size());
            } else {
                if(valueList!=null && valueList.size()>0) {
                    firstJrnyrecyclerView.setVisibility(View.VISIBLE);
                    secondJrnyRecyclerView.setVisibility(View.GONE);
                    noFlghtsText.setVisibility(View.GONE);
                    mFlightFareAdapter = new FlightFareAdapter(valueList, this, promoCode, isFirstJrnytSelected, tripType, 2,"First");
                    LinearLayoutManager horizontalLayoutManagaer
                            = new LinearLayoutManager(getApplicationContext());
                    firstJrnyrecyclerView.setLayoutManager(horizontalLayoutManagaer);
                    firstJrnyrecyclerView.setItemAnimator(new DefaultItemAnimator());
                    firstJrnyrecyclerView.setAdapter(mFlightFareAdapter);
                    setUpFlightImpression(valueList);
                }else {
                    firstJrnyrecyclerView.setVisibility(View.GONE);
                    secondJrnyRecyclerView.setVisibility(View.GONE);
                    noFlghtsText.setVisibility(View.VISIBLE);
                }
                pcrtSetData(valueList.size());
            }

        } else {
            noFlghtsText.setVisibility(View.VISIBLE);
            firstJrnyrecyclerView.setVisibility(View.GONE);
            secondJrnyRecyclerView.setVisibility(View.GONE);
        }

    }

    private JSONObject modifyFlightSearchResultsobj(String sDate) {

        // Builds the rebook availability request body. sDate is the day the move or tap is about;
        // with startDate and endDate it yields a three-day window per journey through the
        // two-argument date helpers, which return yyyy-MM-dd. Round and multi trips send two
        // criteria, one way sends one. It also sets nfClickedDate, nfPreviousDate and nfnextDate
        // for the parser and may swap the stations once; errors while building are caught and the
        // object built so far is returned.
        JSONObject searchJsonObject = new JSONObject();
        try {
            JSONObject codes = new JSONObject();
            codes.put("currency", Utils.currency);
            // promoCode is upper-cased only when validated, and must then be non-null.
            if (isPromotionCodeValid) {
                codes.put("promotionCode", promoCode.toUpperCase());
            } else {
                codes.put("promotionCode", "");
            }
            searchJsonObject.put("codes", codes);
            searchJsonObject.put("lowFareMode", false);
            searchJsonObject.put("numberOfFaresPerJourney", 10);
            searchJsonObject.put("taxesAndFees", "TaxesAndFees");
            // Savers-club fares are asked for only when Utils.tokenRoleCode equals the fixed role
            // code.
            searchJsonObject.put("querySaversClubFares", Utils.tokenRoleCode.equalsIgnoreCase("WWWC"));
            // The server is told about minors whenever the seat checks are active.
            searchJsonObject.put("hasUmnr", unaccompaniedminorcount > 0);

            JSONObject fareFilters = new JSONObject();
            fareFilters.put("classControl", "CompressByProductClass");
            fareFilters.put("loyalty", "MonetaryOnly");
            searchJsonObject.put("fareFilters", fareFilters);

            JSONArray criteriaArray = new JSONArray();

            DecimalFormat df = (DecimalFormat) DecimalFormat.getNumberInstance(Locale.US);
            df.applyPattern("0.00");

            nfClickedDate=sDate;
            if ("RoundTrip".equalsIgnoreCase(tripType)) {
                String firstJrnyDate = "", secondJrnyDate = "", firstLastDate = "", secondLastDate = "";

                // Second-journey phase: the first criteria keeps the window around the chosen
                // startDate and the second centres on sDate; in the first phase the first centres
                // on sDate and the second on endDate. A "dd MMM yyyy" value is converted first.
                if (isFirstJrnytSelected)
                {
                    if (Utils.checkDateFormat(startDate)) {
                        firstJrnyDate = callLowFareStartDate(startDate, "dd MMM yyyy");
                        firstLastDate = callLowFareEndDate(startDate, "dd MMM yyyy");
                    } else {
                        firstJrnyDate = callLowFareStartDate(startDate, "yyyy-MM-dd");
                        firstLastDate = callLowFareEndDate(startDate, "yyyy-MM-dd");
                    }
                    if (Utils.checkDateFormat(sDate)) {
                        secondJrnyDate = callLowFareStartDate(sDate, "dd MMM yyyy");
                        secondLastDate = callLowFareEndDate(sDate, "dd MMM yyyy");
                    } else
                    {
                        secondJrnyDate = callLowFareStartDate(sDate, "yyyy-MM-dd");
                        secondLastDate = callLowFareEndDate(sDate, "yyyy-MM-dd");
                    }
                }
                else
                {
                    if (Utils.checkDateFormat(sDate)) {
                        firstJrnyDate = callLowFareStartDate(sDate, "dd MMM yyyy");
                        firstLastDate = callLowFareEndDate(sDate, "dd MMM yyyy");
                    } else
                    {
                        firstJrnyDate = callLowFareStartDate(sDate, "yyyy-MM-dd");
                        firstLastDate = callLowFareEndDate(sDate, "yyyy-MM-dd");
                    }
                    if (Utils.checkDateFormat(endDate)) {
                        secondJrnyDate = callLowFareStartDate(endDate, "dd MMM yyyy");
                        secondLastDate = callLowFareEndDate(endDate, "dd MMM yyyy");
                    }
                    else
                    {
                        secondJrnyDate = callLowFareStartDate(endDate, "yyyy-MM-dd");
                        secondLastDate = callLowFareEndDate(endDate, "yyyy-MM-dd");
                    }
                }

                // This swaps the fromStation and toStation fields themselves, not local copies, on
                // the first call that meets this condition only, so later searches and the baggage
                // calls keep the reversed direction. Both legs built below read these fields, so
                // the swap decides which station each leg starts from.
                if(Utils.journeyType.equalsIgnoreCase("Return") && prevPostion!=1 && !isReturnStationsSwapped){
                    String tempBack = fromStation;
                    fromStation=toStation;
                    toStation = tempBack;
                    isReturnStationsSwapped = true;
                }

                // The parser's neighbour dates are the window of the journey being shown, e.g. an
                // sDate five days ahead gives four and six days ahead.
                if(isFirstJrnytSelected)
                {
                    nfPreviousDate = secondJrnyDate;
                    nfnextDate = secondLastDate;
                }
                else
                {
                    nfPreviousDate = firstJrnyDate;
                    nfnextDate = firstLastDate;
                }

                // Criteria go out in journey order: index 0 outbound, index 1 return.
                for (int i = 0; i < 2; i++) {

                    if (i == 0) {
                        JSONObject criteria_obj = new JSONObject();

                        List<String> fromstns = new ArrayList<>();
                        List<String> tostns = new ArrayList<>();
                        tostns.add(toStation);
                        fromstns.add(fromStation);

                        JSONObject date_obj = new JSONObject();
                        JSONObject stns = new JSONObject();
                        stns.put("destinationStationCodes", new JSONArray(tostns));
                        stns.put("originStationCodes", new JSONArray(fromstns));
                        stns.put("searchDestinationMacs", true);
                        stns.put("searchOriginMacs", true);

                        // After an arrow only the newly revealed day is asked for: next sends the
                        // window's last day, previous its first; otherwise the whole window is
                        // sent.
                        if(firstJrnyIsNextClicked)
                        {
                            date_obj.put("beginDate", firstLastDate);
                            date_obj.put("endDate", firstLastDate);
                        }
                        else if (firstJrnyPreviousClicked)
                        {
                            date_obj.put("beginDate", firstJrnyDate);
                            date_obj.put("endDate", firstJrnyDate);
                        }
                        else {
                            date_obj.put("beginDate", firstJrnyDate);
                            date_obj.put("endDate", firstLastDate);
                        }
                        criteria_obj.put("stations", stns);
                        criteria_obj.put("dates", date_obj);
                        criteria_obj.put("ssrCollectionsMode", "None");
                        criteria_obj.put("type", "Default");

                        // The fare filters are the same for every criteria apart from minPrice.
                        JSONObject filters = new JSONObject();
                        filters.put("fareInclusionType", "Default");
                        filters.put("compressionType", "CompressByProductClass");
                        filters.put("loyalty", "MonetaryOnly");
                        filters.put("includeAllotments", true);
                        filters.put("exclusionType", "ExcludeUnavailable");
                        filters.put("carrierCode", "J9");
                        filters.put("type", "All");
                        filters.put("connectionType", "Both");
                        filters.put("maxConnections", 10);
                        // minPrice is Utils.journeyAmount1 rounded to two decimals, e.g. 12.3456
                        // becomes 12.35; the second criteria uses journeyAmount2.
                        filters.put("minPrice", Math.round((Utils.journeyAmount1) * 100.0) / 100.0);
                        criteria_obj.put("filters", filters);
                        criteriaArray.put(criteria_obj);
                    } else {
                        // The return criteria reuses the same two stations in reverse: origin
                        // toStation, destination fromStation.
                        JSONObject criteria_obj = new JSONObject();

                        List<String> fromstns = new ArrayList<>();
                        List<String> tostns = new ArrayList<>();
                        tostns.add(toStation);
                        fromstns.add(fromStation);

                        JSONObject date_obj = new JSONObject();
                        if(secndJrnyIsNextClicked)
                        {
                            date_obj.put("beginDate", secondLastDate);
                            date_obj.put("endDate", secondLastDate);
                        }
                        else if (secndJrnyPreviousClicked)
                        {
                            date_obj.put("beginDate", secondJrnyDate);
                            date_obj.put("endDate", secondJrnyDate);
                        }
                        else
                        {
                            date_obj.put("beginDate", secondJrnyDate);
                            date_obj.put("endDate", secondLastDate);
                        }
                        JSONObject stns = new JSONObject();
                        stns.put("destinationStationCodes", new JSONArray(fromstns));
                        stns.put("originStationCodes", new JSONArray(tostns));
                        stns.put("searchDestinationMacs", true);
                        stns.put("searchOriginMacs", true);

                        criteria_obj.put("stations", stns);
                        criteria_obj.put("dates", date_obj);
                        criteria_obj.put("ssrCollectionsMode", "None");
                        criteria_obj.put("type", "Default");

                        JSONObject filters = new JSONObject();
                        filters.put("fareInclusionType", "Default");
                        filters.put("compressionType", "CompressByProductClass");
                        filters.put("loyalty", "MonetaryOnly");
                        filters.put("includeAllotments", true);
                        filters.put("exclusionType", "ExcludeUnavailable");
                        filters.put("carrierCode", "J9");
                        filters.put("type", "All");
                        filters.put("connectionType", "Both");
                        filters.put("maxConnections", 10);
                        filters.put("minPrice", Math.round((Utils.journeyAmount2) * 100.0) / 100.0);
                        criteria_obj.put("filters", filters);
                        criteriaArray.put(criteria_obj);
                    }
                }

            } else if ("MultiTrip".equalsIgnoreCase(tripType)) {
                // Multi trips follow the same date rules, but the second criteria searches
                // fromStation2 to toStation2 and no station swap applies.
                String firstJrnyDate = "", secondJrnyDate = "",firstLastDate="",secondLastDate="";
                if(isFirstJrnytSelected)
                {
                    if (Utils.checkDateFormat(startDate)) {
                        firstJrnyDate = callLowFareStartDate(startDate, "dd MMM yyyy");
                        firstLastDate = callLowFareEndDate(startDate, "dd MMM yyyy");
                    } else {
                        firstJrnyDate = callLowFareStartDate(startDate, "yyyy-MM-dd");
                        firstLastDate = callLowFareEndDate(startDate, "yyyy-MM-dd");
                    }
                    if (Utils.checkDateFormat(sDate)) {
                        secondJrnyDate = callLowFareStartDate(sDate, "dd MMM yyyy");
                        secondLastDate = callLowFareEndDate(sDate, "dd MMM yyyy");
                    } else
                    {
                        secondJrnyDate = callLowFareStartDate(sDate, "yyyy-MM-dd");
                        secondLastDate = callLowFareEndDate(sDate, "yyyy-MM-dd");
                    }
                }
                else {
                    if (Utils.checkDateFormat(sDate)) {
                        firstJrnyDate = callLowFareStartDate(sDate, "dd MMM yyyy");
                        firstLastDate = callLowFareEndDate(sDate, "dd MMM yyyy");
                    } else
                    {
                        firstJrnyDate = callLowFareStartDate(sDate, "yyyy-MM-dd");
                        firstLastDate = callLowFareEndDate(sDate, "yyyy-MM-dd");
                    }
                    if (Utils.checkDateFormat(endDate)) {
                        secondJrnyDate = callLowFareStartDate(endDate, "dd MMM yyyy");
                        secondLastDate = callLowFareEndDate(endDate, "dd MMM yyyy");
                    }
                    else
                    {
                        secondJrnyDate = callLowFareStartDate(endDate, "yyyy-MM-dd");
                        secondLastDate = callLowFareEndDate(endDate, "yyyy-MM-dd");
                    }
                }

                if(isFirstJrnytSelected)
                {
                    nfPreviousDate = secondJrnyDate;
                    nfnextDate = secondLastDate;
                }
                else
                {
                    nfPreviousDate = firstJrnyDate;
                    nfnextDate = firstLastDate;
                }

                for (int i = 0; i < 2; i++) {

                    if (i == 0) {
                        JSONObject criteria_obj = new JSONObject();
                        List<String> fromstns = new ArrayList<>();
                        List<String> tostns = new ArrayList<>();
                        tostns.add(toStation);
                        fromstns.add(fromStation);
                        JSONObject date_obj = new JSONObject();
                        JSONObject stns = new JSONObject();
                        stns.put("destinationStationCodes", new JSONArray(tostns));
                        stns.put("originStationCodes", new JSONArray(fromstns));
                        stns.put("searchDestinationMacs", true);
                        stns.put("searchOriginMacs", true);
                        if(firstJrnyIsNextClicked)
                        {
                            date_obj.put("beginDate", firstLastDate);
                            date_obj.put("endDate", firstLastDate);
                        }
                        else if (firstJrnyPreviousClicked)
                        {
                            date_obj.put("beginDate", firstJrnyDate);
                            date_obj.put("endDate", firstJrnyDate);
                        }
                        else {
                            date_obj.put("beginDate", firstJrnyDate);
                            date_obj.put("endDate", firstLastDate);
                        }
                        criteria_obj.put("stations", stns);
                        criteria_obj.put("dates", date_obj);
                        criteria_obj.put("ssrCollectionsMode", "None");
                        criteria_obj.put("type", "Default");
                        JSONObject filters = new JSONObject();
                        filters.put("fareInclusionType", "Default");
                        filters.put("compressionType", "CompressByProductClass");
                        filters.put("loyalty", "MonetaryOnly");
                        filters.put("includeAllotments", true);
                        filters.put("exclusionType", "ExcludeUnavailable");
                        filters.put("carrierCode", "J9");
                        filters.put("type", "All");
                        filters.put("connectionType", "Both");
                        filters.put("maxConnections", 10);
                        filters.put("minPrice", Math.round((Utils.journeyAmount1) * 100.0) / 100.0);
                        criteria_obj.put("filters", filters);
                        criteriaArray.put(criteria_obj);
                    } else {
                        JSONObject criteria_obj = new JSONObject();
                        List<String> fromstns = new ArrayList<>();
                        List<String> tostns = new ArrayList<>();
                        fromstns.add(fromStation2);
                        tostns.add(toStation2);

                        JSONObject date_obj = new JSONObject();
                        JSONObject stns = new JSONObject();
                        stns.put("destinationStationCodes", new JSONArray(tostns));
                        stns.put("originStationCodes", new JSONArray(fromstns));
                        stns.put("searchDestinationMacs", true);
                        stns.put("searchOriginMacs", true);

                        if(secndJrnyIsNextClicked)
                        {
                            date_obj.put("beginDate", secondLastDate);
                            date_obj.put("endDate", secondLastDate);
                        }
                        else if (secndJrnyPreviousClicked)
                        {
                            date_obj.put("beginDate", secondJrnyDate);
                            date_obj.put("endDate", secondJrnyDate);
                        }
                        else
                        {
                            date_obj.put("beginDate", secondJrnyDate);
                            date_obj.put("endDate", secondLastDate);
                        }
                        criteria_obj.put("stations", stns);
                        criteria_obj.put("dates", date_obj);
                        criteria_obj.put("ssrCollectionsMode", "None");
                        criteria_obj.put("type", "Default");

                        JSONObject filters = new JSONObject();
                        filters.put("fareInclusionType", "Default");
                        filters.put("compressionType", "CompressByProductClass");
                        filters.put("loyalty", "MonetaryOnly");
                        filters.put("includeAllotments", true);
                        filters.put("exclusionType", "ExcludeUnavailable");
                        filters.put("carrierCode", "J9");
                        filters.put("type", "All");
                        filters.put("connectionType", "Both");
                        filters.put("maxConnections", 10);
                        filters.put("minPrice", Math.round((Utils.journeyAmount2) * 100.0) / 100.0);
                        criteria_obj.put("filters", filters);
                        criteriaArray.put(criteria_obj);
                    }
                }
            } else if ("OneWay".equalsIgnoreCase(tripType)) {
                // One way sends a single criteria; an empty sDate falls back to endDate. The full
                // window is sent whatever the arrow flags, and nfClickedDate takes the possibly
                // replaced sDate.
                String firstJrnyDate = "", firstLastDate = "";
                if (TextUtils.isEmpty(sDate)) {
                    sDate = endDate;
                    firstJrnyDate = callLowFareStartDate(sDate, "yyyy-MM-dd");
                    firstLastDate = callLowFareEndDate(sDate, "yyyy-MM-dd");
                }

                else if (Utils.checkDateFormat(sDate)) {
                    firstJrnyDate = callLowFareStartDate(sDate, "dd MMM yyyy");
                    firstLastDate = callLowFareEndDate(sDate, "dd MMM yyyy");
                } else {
                    firstJrnyDate = callLowFareStartDate(sDate, "yyyy-MM-dd");
                    firstLastDate = callLowFareEndDate(sDate, "yyyy-MM-dd");
                }

                JSONObject criteria_obj = new JSONObject();
                List<String> tostns = new ArrayList<>();
                tostns.add(toStation);
                List<String> fromstns = new ArrayList<>();
                fromstns.add(fromStation);

                JSONObject stns = new JSONObject();
                nfClickedDate = sDate;
                JSONObject date_obj = new JSONObject();
                date_obj.put("beginDate", firstJrnyDate);
                date_obj.put("endDate", firstLastDate);
                stns.put("destinationStationCodes", new JSONArray(tostns));
                stns.put("originStationCodes", new JSONArray(fromstns));
                stns.put("searchDestinationMacs", true);
                stns.put("searchOriginMacs", true);

                criteria_obj.put("stations", stns);
                criteria_obj.put("dates", date_obj);
                criteria_obj.put("ssrCollectionsMode", "None");
                criteria_obj.put("type", "Default");

                JSONObject filters = new JSONObject();
                filters.put("fareInclusionType", "Default");
                filters.put("compressionType", "CompressByProductClass");
                filters.put("loyalty", "MonetaryOnly");
                filters.put("includeAllotments", true);
                filters.put("exclusionType", "ExcludeUnavailable");
                filters.put("carrierCode", "J9");
                filters.put("type", "All");
                filters.put("connectionType", "Both");
                filters.put("maxConnections", 10);
                filters.put("minPrice", Math.round((Utils.journeyAmount1) * 100.0) / 100.0);
                criteria_obj.put("filters", filters);
                criteriaArray.put(criteria_obj);

                nfPreviousDate = firstJrnyDate;
                nfnextDate = firstLastDate;
            }

            searchJsonObject.put("criteria", criteriaArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchJsonObject;
    }

    /* class comment of ModifyActivity.8.java:
     * Hosts the flight choice when an existing booking is modified; the outcome of each screen it
     * launches comes back through onActivityResult and is keyed on the result code.
     */


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Continues after the fare and summary screens, keyed on resultCode: 4 drops the last
        // entries of the saved and recorded lists and rebuilds selectedFlightList, 2 adds the
        // flight at firstJrnyPos to the selection and moves to the second journey or the next
        // screen, 3 opens the summary and closes this screen, and 10 from manage booking passes
        // the result back. A return from request 12 also removes the second entry of
        // selectedFlightList.
        super.onActivityResult(requestCode, resultCode, data);
        Utils.d("TAG", "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        if (resultCode == 4) {
            // selectedFlightList becomes the saved copy without its last entry; it is left alone
            // when the copy is empty.
            if (tempSelectedFlightList.size() > 0) {
                tempSelectedFlightList.remove(tempSelectedFlightList.size() - 1);
                selectedFlightList.clear();
                selectedFlightList.addAll(tempSelectedFlightList);
            }
            if (dupSelectedFlightList.size() > 0) {
                dupSelectedFlightList.remove(dupSelectedFlightList.size() - 1);
            }
        } else if (resultCode == 2) {
            displayDialog1(this);
            // The work runs one second later behind a non-cancelable progress dialog, closed one
            // second after that; valueList and firstJrnyPos must still refer to the first-journey
            // list by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectedflight = valueList.get(firstJrnyPos);
                    selectedFlightList1.add(selectedflight);
                    selectedFlightList.add(selectedflight);
                    dupSelectedFlightList.add(selectedflight);
                    // Product classes by index: the first two come from SingeltonClass, any later
                    // one is "Economy".
                    for (int i = 0; i < selectedFlightList1.size(); i++) {
                        if (i == 0) {
                            selectedFlightList1.get(0).setProductclass(SingeltonClass.Instance().getFirstproductclass());
                        } else if (i == 1) {
                            selectedFlightList1.get(1).setProductclass(SingeltonClass.Instance().getSecondproductclass());
                        } else {
                            selectedFlightList1.get(i).setProductclass("Economy");
                        }
                    }
                    // Trips other than one way, when Utils.journeyType is not "Departure", show
                    // the picked-flight summary and switch the heading to the returning flight.
                    if (!"OneWay".equalsIgnoreCase(tripType) && !Utils.journeyType.equalsIgnoreCase("Departure")) {
                        selectedFlightText.setTypeface(AppController.mediumFont);
                        selectedFlightTextView.setVisibility(View.VISIBLE);
                        choooseFlightText.setText(getString(R.string.choose_your_returning_flight_text));
                        List<BundleOffers> bundleOfferses = new ArrayList<BundleOffers>();
                        String journeyKey = "";
                        String flightReference = "";
                        try {
                            // Collect the bundle offers referenced by the selected fare of each selected flight
                            if (Utils.modifySearchFlightResults != null && selectedFlightList1 != null && selectedFlightList1.size() > 0 && Utils.modifySearchFlightResults.getBundleOffers().size() > 0) {
                                for (int i = 0; i < selectedFlightList1.size(); i++) {
                                    if (selectedFlightList1.get(i).getLocalFaresArray() != null && selectedFlightList1.get(i).getLocalFaresArray().size() > 0) {
                                        for (int bundleOffersCount = 0; bundleOffersCount < Utils.modifySearchFlightResults.getBundleOffers().size(); bundleOffersCount++) {
                                            if (selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails() != null && selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().size() > 0) {
                                                for (int details = 0; details < selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().size(); details++) {
                                                    if (selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(details).getBundleReferences() != null && selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(details).getBundleReferences().size() > 0) {
                                                        for (int bundlereferences = 0; bundlereferences < selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(details).getBundleReferences().size(); bundlereferences++) {
                                                            if (selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(details).getBundleReferences().get(bundlereferences).equals(Utils.modifySearchFlightResults.getBundleOffers().get(bundleOffersCount).key)) {
                                                                bundleOfferses.add(Utils.modifySearchFlightResults.getBundleOffers().get(bundleOffersCount));
                                                                journeyKey = selectedFlightList1.get(i).getJrnyKey();
                                                                flightReference = selectedFlightList1.get(i).getOrigin() + selectedFlightList1.get(i).getDestination();
                                                                if (bundleOfferses.size() > 0) {
                                                                    Utils.firstJourneyBundleOffers = bundleOfferses;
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
                        // Every offer held, including ones kept from before when nothing matched,
                        // is tagged with that key and reference; with no match both are empty
                        // text.
                        if (Utils.firstJourneyBundleOffers.size() > 0) {
                            for (int i = 0; i < Utils.firstJourneyBundleOffers.size(); i++) {
                                Utils.firstJourneyBundleOffers.get(i).setJourneyKey(journeyKey);
                                Utils.firstJourneyBundleOffers.get(i).setFlightReference(flightReference);
                            }
                        }
                        Utils.isModifyFlow = true;
                        flight_summary_recycler.setVisibility(View.VISIBLE);
                        FlightSummaryAdapter flightSummaryAdapter = new FlightSummaryAdapter(ModifyActivity.this, selectedFlightList1, tripType, fromStation, toStation, flightSelectionType, startDate, adultCount, duoSeatCount, childCount, infantcount, lfRespFrmJrny, jsonResp, "FlightResults", lastdate, mFirebaseAnalytics);
                        flight_summary_recycler.setHasFixedSize(true);
                        flight_summary_recycler.setLayoutManager(new LinearLayoutManager(ModifyActivity.this));
                        flight_summary_recycler.setAdapter(flightSummaryAdapter);
                    }
                    // From here on the screen works on the second journey.
                    isFirstJrnytSelected = true;
                    List<FSFares> localFaresArray = null;
                    if (selectedflight != null) {
                        localFaresArray = selectedflight.getLocalFaresArray();
                    }
                    List<FSFareValue> tempfareList = new ArrayList<>();
                    if (localFaresArray != null && localFaresArray.size() > 0) {
                        for (int i = 0; i < localFaresArray.size(); i++) {
                            String fareAvailabilityKey = localFaresArray.get(i).getFareAvailabilityKey();
                            totalfaresList = flightsParseData.getTotalfaresList();
                            if (totalfaresList != null && totalfaresList.size() > 0) {
                                for (int j = 0; j < totalfaresList.size(); j++) {
                                    // Same total lookup as a first-journey tap, against
                                    // nfClickedDate as it stands now.
                                    if (totalfaresList.get(j) != null && totalfaresList.get(j).getKey().equalsIgnoreCase(fareAvailabilityKey) && nfClickedDate.equalsIgnoreCase(totalfaresList.get(j).getDate())) {
                                        tempfareList.add(totalfaresList.get(j));
                                    }
                                }
                            }
                        }
                    }
                    if (tempfareList.size() > 0) {
                        for (int i = 0; i < tempfareList.size(); i++) {
                            FSTotals fsTotals = tempfareList.get(i).getFsTotaFareValuesBO().getFsTotals();
                            String fareTotal = fsTotals.getFareTotal();
                            totalAmount = fareTotal;
                        }
                    }
                    firstJrnyIsNextClicked = false;
                    firstJrnyPreviousClicked = false;
                    // A one-way trip has no second journey, so the fare screen opens for journey 1
                    // with request code 1.
                    if ("OneWay".equalsIgnoreCase(tripType)) {
                        Utils.isModifyFlow = true;
                        Intent i = new Intent(ModifyActivity.this, FareTypeActivity.class);
                        List<FSFareValue> fareValues = SingeltonClass.Instance().getFrstJurnyFare();
                        if (fareValues == null) {
                            fareValues = flightsParseData.getFareAvaliable();
                        }
                        SingeltonClass.Instance().setFareAvailableList(fareValues);
                        // The picked flight travels as Gson JSON and the selection as a list
                        // extra; the current reply goes through SingeltonClass instead of an
                        // extra.
                        i.putExtra("selectedFlight", new Gson().toJson(selectedflight));
                        i.putExtra("journey", 1);
                        i.putExtra("selectedFlightsList", selectedFlightList);
                        i.putExtra("totalAmount", totalAmount);
                        i.putExtra("currencyCode", Utils.currency);
                        i.putExtra("fromSector", fromStation);
                        i.putExtra("toSector", toStation);
                        i.putExtra("type", flightSelectionType);
                        i.putExtra("fragmentType", tripType);
                        i.putExtra("startDate", startDate);
                        i.putExtra("adultcount", adultCount);
                        i.putExtra("duoseatcount", duoSeatCount);
                        i.putExtra("childcount", childCount);
                        i.putExtra("infantcount", infantcount);
                        i.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
                        SharedPreferences mPrefs = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = mPrefs.edit();
                        ed.putInt("adultcount", adultCount);
                        ed.putInt("duoseatcount", duoSeatCount);
                        ed.putInt("childcount", childCount);
                        ed.putInt("infantcount", infantcount);
                        ed.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                        ed.apply();
                        i.putExtra("previousScreen", previousScrenn);
                        i.putExtra("endDate", endDate);
                        i.putExtra("promocode", promoCode);
                        boolean booleanExtra = getIntent().getBooleanExtra("fromManageBook", false);
                        i.putExtra("fromManageBook", booleanExtra);
                        SingeltonClass.Instance().setFlightResultslargeData(jsonResp);
                        startActivityForResult(i, 1);
                    } else {
                        // Other trips centre the strip on endDate, e.g. D gives D-1 and D+1.
                        if (!TextUtils.isEmpty(endDate)) {
                            nfClickedDate = endDate;
                            if (Utils.checkDateFormat(nfClickedDate)) {
                                nfClickedDate = parseDateToddMMyyyy(nfClickedDate, "dd MMM yyyy");
                            }
                            nfPreviousDate = getPreviousDate(nfClickedDate);
                            nfnextDate = getNextDate(nfClickedDate);
                        }
                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                            // When both journeys are changed the second journey's list is parsed
                            // from the original reply; when one is, bundle offers are collected
                            // for a departure change and the summary opens.
                            if (jrnysSize == 2) {
                                parseModifyFlightResultsData(8);
                            } else {
                                List<BundleOffers> bundleOfferses = new ArrayList<BundleOffers>();
                                String journeyKey = "";
                                String flightReference = "";
                                try {
                                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)) {
                                        if (Utils.modifySearchFlightResults != null && selectedFlightList1 != null && selectedFlightList1.size() > 0 && Utils.modifySearchFlightResults.getBundleOffers() != null && Utils.modifySearchFlightResults.getBundleOffers().size() > 0) {
                                            for (int i = 0; i < selectedFlightList1.size(); i++) {
                                                if (selectedFlightList1.get(i).getLocalFaresArray() != null && selectedFlightList1.get(i).getLocalFaresArray().size() > 0) {
                                                    for (int bundleOffersCount = 0; bundleOffersCount < Utils.modifySearchFlightResults.getBundleOffers().size(); bundleOffersCount++) {
                                                        if (selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails() != null && selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().size() > 0) {
                                                            for (int details = 0; details < selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().size(); details++) {
                                                                if (selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(details).getBundleReferences() != null && selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(details).getBundleReferences().size() > 0) {
                                                                    for (int bundlereferences = 0; bundlereferences < selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(details).getBundleReferences().size(); bundlereferences++) {
                                                                        if (selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(details).getBundleReferences().get(bundlereferences).equals(Utils.modifySearchFlightResults.getBundleOffers().get(bundleOffersCount).key)) {
                                                                            bundleOfferses.add(Utils.modifySearchFlightResults.getBundleOffers().get(bundleOffersCount));
                                                                            journeyKey = selectedFlightList1.get(i).getJrnyKey();
                                                                            flightReference = selectedFlightList1.get(i).getOrigin() + selectedFlightList1.get(i).getDestination();
                                                                            if (bundleOfferses.size() > 0) {
                                                                                Utils.firstJourneyBundleOffers = bundleOfferses;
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
                                if (Utils.firstJourneyBundleOffers.size() > 0) {
                                    for (int i = 0; i < Utils.firstJourneyBundleOffers.size(); i++) {
                                        Utils.firstJourneyBundleOffers.get(i).setJourneyKey(journeyKey);
                                        Utils.firstJourneyBundleOffers.get(i).setFlightReference(flightReference);
                                    }
                                }
                                Utils.isModifyFlow = true;
                                Intent i = new Intent(ModifyActivity.this, FlightSummaryActivity.class);
                                i.putExtra("selectedFlightsList", selectedFlightList);
                                i.putExtra("adultcount", adultCount);
                                i.putExtra("duoseatcount", duoSeatCount);
                                i.putExtra("childcount", childCount);
                                i.putExtra("infantcount", infantcount);
                                i.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
                                SharedPreferences mPrefs = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
                                SharedPreferences.Editor ed = mPrefs.edit();
                                ed.putInt("adultcount", adultCount);
                                ed.putInt("duoseatcount", duoSeatCount);
                                ed.putInt("childcount", childCount);
                                ed.putInt("infantcount", infantcount);
                                ed.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                                ed.apply();
                                i.putExtra("fragmentType", tripType);
                                i.putExtra("previousScreen", previousScrenn);
                                i.putExtra("promocode", promoCode);
                                boolean booleanExtra = getIntent().getBooleanExtra("fromManageBook", false);
                                i.putExtra("fromManageBook", booleanExtra);
                                startActivity(i);
                            }
                        }

                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog1();
                        }
                    }, 1000);
                }
            }, 1000);
        } else if (resultCode == 3) {
            isFirstJrnytSelected = true;
            // Opens the summary with the current selection; this screen finishes after starting
            // it.
            Intent i = new Intent(ModifyActivity.this, FlightSummaryActivity.class);
            i.putExtra("selectedFlightsList", selectedFlightList);
            i.putExtra("adultcount", adultCount);
            i.putExtra("duoseatcount", duoSeatCount);
            i.putExtra("childcount", childCount);
            i.putExtra("infantcount", infantcount);
            i.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
            SharedPreferences mPrefs = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = mPrefs.edit();
            ed.putInt("adultcount", adultCount);
            ed.putInt("duoseatcount", duoSeatCount);
            ed.putInt("childcount", childCount);
            ed.putInt("infantcount", infantcount);
            ed.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
            ed.apply();
            i.putExtra("fragmentType", tripType);
            i.putExtra("previousScreen", previousScrenn);
            i.putExtra("promocode", promoCode);
            boolean booleanExtra = getIntent().getBooleanExtra("fromManageBook", false);
            i.putExtra("fromManageBook", booleanExtra);
            startActivity(i);
            finish();
        }
        // Only when opened from manage booking: the child's "result" value goes back with code 10
        // and this screen slides out. data must be non-null here.
        if (fromManageBook && resultCode == 10) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", data.getIntExtra("result", -1));
            setResult(10, returnIntent);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }

        // A return from the second-journey fare screen removes the entry at index 1, the one
        // secondrecyclerintent appended; at most one entry is removed.
        if (requestCode == 12) {
            for (int i = 0; i < selectedFlightList.size(); i++) {
                Utils.e("TAG", "secondrecyclerintent: " + selectedFlightList.get(i).getOrigin());
            }
            Utils.e("TAG", "secondrecyclerintent: " + "------144444--------------------");
            if (selectedFlightList.size() > 1) {
                selectedFlightList.remove(1);
            }

            for (int i = 0; i < selectedFlightList.size(); i++) {
                Utils.e("TAG", "secondrecyclerintent: " + selectedFlightList.get(i).getOrigin());
            }
            Utils.e("TAG", "secondrecyclerintent: " + "------------------------------------");
        }
    }



    public void displayDialog1(Context context) {
        // Full-screen, non-cancelable spinner used while result code 2 is processed; the dialog
        // field keeps only the latest one for dismissDialog1.
        dialog = new Dialog(context, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_search_flight_animation);
        dialog.setCancelable(false);
        TextView textProgress = (TextView) dialog.findViewById(R.id.search_flights);

        LinearLayout cancel_layout = dialog.findViewById(R.id.cancel_layout);
        cancel_layout.setVisibility(View.GONE);
        ImageView progressBar = (ImageView) dialog.findViewById(R.id.imgvw1);
        textProgress.setVisibility(View.GONE);
        Animation startRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise);
        progressBar.startAnimation(startRotateAnimation);
        dialog.show();
    }

    private void dismissDialog1() {
        dialog.dismiss();
    }

    private void showAlerDialog(String message) {
        // The positive button opens SliderMenuActivity without finishing this screen; the negative
        // one only closes the dialog.
        AlertDialog.Builder alerDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setMessage(message);

        alerDialog.setPositiveButton(getString(R.string.go_back_home), (dialog, which) -> {
            Intent intent = new Intent(ModifyActivity.this, SliderMenuActivity.class);
            startActivity(intent);
        });
        alerDialog.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
        });
        alerDialog.show();
    }

    /*In this method const date is passed and a new date of next day is
     *  return*/
    private String getNextDate(String todayDate) {

        // Input and output are yyyy-MM-dd; an unparsable date is counted from the current time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {
            Date convertedDate = simpleDateFormat.parse(todayDate);
            calendar.setTime(convertedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.DAY_OF_YEAR, 1);

        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(calendar.getTimeInMillis()));
    }

    /*In this method const date is passed and a new date of previous day is return*/
    private String getPreviousDate(String date) {

        // Input and output are yyyy-MM-dd; an unparsable date is counted from the current time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {
            Date convertedDate = simpleDateFormat.parse(date);
            calendar.setTime(convertedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.DAY_OF_YEAR, -1);

        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(calendar.getTimeInMillis()));
    }


    private String callLowFareStartDate(String tripStartDate, String type) {

        // Window start for a request: the day before, or today when the date is today, always as
        // yyyy-MM-dd; a date three days ahead gives two days ahead. The text is first read with
        // type, and used as given if that fails.
        String todayDate = parseDateToddMMyyyy(tripStartDate, type);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {

            Date convertedDate = simpleDateFormat.parse(todayDate);
            calendar.setTime(convertedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int differentDays = printTimeDifferences1(todayDate);
        if (differentDays == 1) {
            calendar.add(Calendar.DAY_OF_YEAR, -1);
        } else if(differentDays ==0){
            calendar.add(Calendar.DAY_OF_YEAR, 0);
        } else {
            calendar.add(Calendar.DAY_OF_YEAR, -1);
        }

        return simpleDateFormat.format(new Date(calendar.getTimeInMillis()));
    }

    private String callLowFareEndDate(String tripEndDate, String type) {
        // Window end: the day after, or two days after when the date is today, as yyyy-MM-dd; with
        // the start helper, today gives today to today+2 and any later D gives D-1 to D+1, three
        // days either way. Conversion with type happens only when Utils.checkDateFormat accepts
        // the text.
        String todayDate = "";
        if (Utils.checkDateFormat(tripEndDate)) {

            todayDate = parseDateToddMMyyyy(tripEndDate, type);
        } else {
            todayDate = tripEndDate;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {

            Date convertedDate = simpleDateFormat.parse(todayDate);
            calendar.setTime(convertedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int differentDays = printTimeDifferences1(todayDate);
        if (differentDays == 1) {
            calendar.add(Calendar.DAY_OF_YEAR, differentDays);
        } else if(differentDays ==0){
            calendar.add(Calendar.DAY_OF_YEAR, 2);
        } else {
            calendar.add(Calendar.DAY_OF_YEAR, +1);
        }
        return simpleDateFormat.format(new Date(calendar.getTimeInMillis()));
    }

    private String addDays(String todayDate, int difference) {
        // Shifts a yyyy-MM-dd date by difference days, negative for earlier; an unparsable date is
        // shifted from now.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {
            Date convertedDate = simpleDateFormat.parse(todayDate);
            calendar.setTime(convertedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.DATE, difference);

        return simpleDateFormat.format(new Date(calendar.getTimeInMillis()));
    }

    private boolean getHoursDiffreence(String date1, String date2) {
        // True when date1 is less than one whole hour after date2, or before it; false when either
        // fails to parse. Both need the full yyyy-MM-dd'T'HH:mm:ss form.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        boolean issecnd = false;
        try {
            Date d1 = null;
            Date d2 = null;
            d1 = format.parse(date1);
            d2 = format.parse(date2);

            //in milliseconds
            long diff = d1.getTime() - d2.getTime();

            long diffSeconds = diff / 1000 % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);
            int difftimes = 0;

            if (diffDays > 0) {
                // diffSeconds is below 60, so the hours subtracted are 0 and the sum is the whole
                // elapsed hours: 1 day 3 h 20 min gives 24 + 3 = 27.
                difftimes = (int) (diffDays * 24 - TimeUnit.SECONDS.toHours(diffSeconds));
            }

            int totalHoursF = difftimes + (int) diffHours;

            // Example: arrival 10:00 and departure 10:59 give 0 and return true; departure 11:00
            // gives 1 and returns false.
            if (totalHoursF < 1) {
                issecnd = true;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return issecnd;
    }


    private void showtimepopup(String message, int val) {
        // Message with an OK button; nothing further is started after it.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ModifyActivity.this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.okbutton), (dialog1, id) -> dialog1.dismiss());
        android.app.AlertDialog alert11 = builder.create();
        alert11.show();
    }

    public boolean checkShuttleSecond(String segmentTime) {
        // True when segmentTime is at most 24 whole hours after the reference time, or before it.
        // The reference is the booked journey's last-segment arrival when only the second journey
        // is changed, else the first selected flight's departure in the second-journey phase;
        // otherwise, or on any failure, the result is false.
        boolean isshuttle = false;
        try {
             if (SingeltonClass.Instance().getModify_jrny_size() ==1 && SingeltonClass.Instance().getModify_jrny_pos() ==1) {
                 Journeys journeys = SingeltonClass.Instance().modifyingJourney.get(0);
                String modifyDate = journeys.segments.get(journeys.segments.size() - 1).legsArray.get(0).legInfo.arrivalTimeUtc;
                int val = getHoursDiffreenceInHours(modifyDate, segmentTime);
                if (val <= 24) {
                    isshuttle = true;
                }
            } else if (isFirstJrnytSelected) {
                String oldFligtDepartureTime = selectedFlightList.get(0).getOriginfulldate();
                int val = getHoursDiffreenceInHours(oldFligtDepartureTime, segmentTime);
                if (val <= 24) {
                    isshuttle = true;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isshuttle;
    }

    public FlightFareDataModel getPrevFlightPrev() {
        // First selected flight; throws when nothing is selected.
        return selectedFlightList.get(0);
    }

    private int getHoursDiffreenceInHours(String date1, String date2) {
        // Whole hours from date1 to date2, truncated toward zero and negative when date2 is
        // earlier; 0 when either fails to parse. Uses the default locale, unlike
        // getHoursDiffreence.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        int diff_Hours = 0;
        try {
            Date d1 = null;
            Date d2 = null;
            d1 = format.parse(date1);
            d2 = format.parse(date2);

            //in milliseconds
            long diff = d2.getTime() - d1.getTime();

            long diffSeconds = diff / 1000 % 60;
            long diffHours = diff / (60 * 60 * 1000);
            long diffDays = diff / (24 * 60 * 60 * 1000);

            diff_Hours = (int) (diffHours);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff_Hours;
    }

    public static int printdays(String fromDate, String toDate) {
        // Whole days from fromDate to toDate, reading only the leading yyyy-MM-dd of each; earlier
        // targets and parse failures both give 0. Example: a departure on D and an arrival on D+2
        // give 2.
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        long daysBetween = 0;
        try {
            Date startDate = myFormat.parse(fromDate);
            Date endDate = myFormat.parse(toDate);
            // Calculate difference in days
            daysBetween = (endDate.getTime() - startDate.getTime()) / (24 * 60 * 60 * 1000);

        } catch (Exception e1) {
            e1.printStackTrace();
            daysBetween = 0;
        }
        if (daysBetween > 0) {
            return (int) daysBetween;
        } else {
            return 0;
        }

    }

    private void secondrecyclerintent(int postion, String Baggageprice) {
        // Second-journey step after the baggage reply: appends the flight at secondJrnyPos to
        // selectedFlightList, adds its fare to totalAmount and opens the fare screen with request
        // code 12, sending the station pair of the journey being chosen. postion is the same
        // stashed index, read again from valueList.
        selectedflight = valueList.get(secondJrnyPos);
        selectedFlightList.add(selectedflight);

        for (int i = 0; i < selectedFlightList.size(); i++) {
            Utils.e("TAG", "secondrecyclerintent: " + selectedFlightList.get(i).getOrigin());
        }
        Utils.e("TAG", "secondrecyclerintent: ------------------------------------");
        FlightFareDataModel flightDataModel = null;
        if (valueList != null && valueList.size() > 0) {
            flightDataModel = valueList.get(postion);
        }

        List<FSSegmentsBO> segmentsArray = flightDataModel.getSegmentsArray();

        if (segmentsArray != null && segmentsArray.size() > 0) {
            for (int k = 0; k < segmentsArray.size(); k++) {
                FSSegmentsBO fSSegmentsBO = segmentsArray.get(0);
                FSIdentifer fsIdentifer = fSSegmentsBO.getIdentifierBO();
                String flightNumber = fsIdentifer.getIdentifier();
                String flightcode = fsIdentifer.getCarrierCode();
                flighNo = flightcode + " " + flightNumber;
            }
        }
        // The parsed fares become the second-journey fares in SingeltonClass before the fare
        // screen reads them.
        SingeltonClass.Instance().setSecondJurnyFare(flightsParseData.getFareAvaliable());
        List<FSFares> LocalFaresArray = flightDataModel.getLocalFaresArray();
        if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            List<FSFareValue> fsFareValues = new ArrayList<>();

            if (LocalFaresArray != null && LocalFaresArray.size() > 0) {
                for (int j = 0; j < LocalFaresArray.size(); j++) {
                    String keyval = LocalFaresArray.get(j).getFareAvailabilityKey();

                    if (totalfaresList != null && totalfaresList.size() > 0) {
                        for (int k = 0; k < totalfaresList.size(); k++) {

                            if (totalfaresList.get(k) != null) {
                                if (totalfaresList.get(k).getKey().equalsIgnoreCase(keyval) && nfClickedDate.equalsIgnoreCase(totalfaresList.get(k).getDate())) {
                                    fsFareValues.add(totalfaresList.get(k));
                                }
                            }
                        }
                    }

                }
            }
            try {
                // Adds each matching fare total to the running text total as floats, e.g. "25.5"
                // plus "30" gives "55.5"; an empty or non-numeric total throws and the catch keeps
                // the value reached so far.
                for (int j = 0; j < fsFareValues.size(); j++) {
                    FSTotals fsTotals = fsFareValues.get(j).getFsTotaFareValuesBO().getFsTotals();
                    float currenttotamt, defttotamt;
                    String amount = totalAmount;
                    currenttotamt = Float.valueOf(amount);
                    String amount1 = fsTotals.getFareTotal();
                    defttotamt = Float.valueOf(amount1);
                    totalAmount = String.valueOf(currenttotamt + defttotamt);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // The copy is refilled only for the second journey of round and multi trips; result code 4
        // rebuilds selectedFlightList from it.
        tempSelectedFlightList.clear();
        // Without local fares no screen opens, and the flight stays appended to
        // selectedFlightList.
        if (LocalFaresArray != null && LocalFaresArray.size() > 0) {


            Utils.isModifyFlow = true;


            Intent intent = new Intent(ModifyActivity.this, FareTypeActivity.class);

            // The sectors sent depend on phase: a round trip's second journey flips the pair, a
            // multi trip's second journey uses the second pair.
            if ("RoundTrip".equalsIgnoreCase(tripType)) {
                if (isFirstJrnytSelected) {
                    intent.putExtra("fromSector", toStation);
                    intent.putExtra("toSector", fromStation);
                    tempSelectedFlightList.addAll(selectedFlightList);
                    intent.putExtra("jrnyType", "second");

                } else {
                    intent.putExtra("fromSector", fromStation);
                    intent.putExtra("toSector", toStation);
                    intent.putExtra("jrnyType", "first");
                }

            } else if ("MultiTrip".equalsIgnoreCase(tripType)) {
                if (isFirstJrnytSelected) {
                    intent.putExtra("fromSector", fromStation2);
                    intent.putExtra("toSector", toStation2);
                    tempSelectedFlightList.addAll(selectedFlightList);
                    intent.putExtra("jrnyType", "second");
                } else {
                    intent.putExtra("fromSector", fromStation);
                    intent.putExtra("toSector", toStation);
                    intent.putExtra("jrnyType", "first");
                }
            } else {
                intent.putExtra("jrnyType", "first");
                intent.putExtra("fromSector", fromStation);
                intent.putExtra("toSector", toStation);
            }
            intent.putExtra("selectedFlightsList", selectedFlightList);

            // When no copy was made, the current selection is sent in its place.
            if (tempSelectedFlightList != null && tempSelectedFlightList.size() > 0) {
                intent.putExtra("tempselectedFlightsList", tempSelectedFlightList);
            } else {
                intent.putExtra("tempselectedFlightsList", selectedFlightList);
            }

            intent.putExtra("journeySelection", isFirstJrnytSelected);
            intent.putExtra("totalAmount", totalAmount);

            intent.putExtra("currencyCode", Utils.currency);
            intent.putExtra("type", flightSelectionType);
            intent.putExtra("fragmentType", tripType);
            intent.putExtra("startDate", startDate);
            intent.putExtra("endDate", endDate);
            intent.putExtra("lowfarejsonresponse", lfRespFrmJrny);
            intent.putExtra("adultcount", adultCount);
            intent.putExtra("duoseatcount", duoSeatCount);
            SharedPreferences preferences_counts = getSharedPreferences("MYpref", MODE_PRIVATE);
            SharedPreferences.Editor edit_counts = preferences_counts.edit();
            edit_counts.putInt("adultcount", adultCount);
            edit_counts.putInt("duoseatcount", duoSeatCount);
            edit_counts.putInt("childcount", childCount);
            edit_counts.putInt("infantcount", infantcount);
            edit_counts.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
            edit_counts.apply();

            // Whether the tapped flight is the one booked for this journey on the strip's selected
            // day.
            boolean isSameFlight = validateIsFlightExistOrNot(flighNo);

            intent.putExtra("sameFlight", isSameFlight);
            intent.putExtra("childcount", childCount);
            intent.putExtra("infantcount", infantcount);
            intent.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
            SingeltonClass.Instance().setFlightResultslargeData(jsonResp);
            List<FSFareValue> fareAvaliable = SingeltonClass.Instance().getSecondJurnyFare();
            if (fareAvaliable == null) {
                fareAvaliable = flightsParseData.getFareAvaliable();
            }
            intent.putExtra("promocode", promoCode);
            intent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
            if (fareAvaliable == null) {
                SingeltonClass.Instance().setFareAvailableList(null);
            } else {
                SingeltonClass.Instance().setFareAvailableList(fareAvaliable);
            }
            Gson gson = new Gson();
            String json = gson.toJson(flightDataModel);
            intent.putExtra("selectedFlight", json);
            intent.putExtra("previousScreen", previousScrenn);
            intent.putExtra("journey", 2);
            intent.putExtra("baggagePrice", Baggageprice);
            startActivityForResult(intent, 12);
        }
    }

    private void getBaggageAllowance(String fromStation, String toStation, String selectedDate, List<FSFares> LocalFaresArrays, FlightFareDataModel selectedflightfaredataModel, String getFlightNoNew) {
        // Starts the baggage lookup for a first-journey tap. The tapped flight, its fares and
        // number are stored in fields first, since the reply handler reads them later; the shared
        // baggage list and price are cleared so nothing from an earlier flight remains. The dialog
        // opens after the request call and the listener closes it.
        try {
            if (Utils.getPurChaseBaggageResponse != null && Utils.getPurChaseBaggageResponse.size() > 0) {
                Utils.getPurChaseBaggageResponse.clear();
            }
            SingeltonClass.Instance().setBaggagePrice("");
            getLocalFaresArrays = LocalFaresArrays;
            getSelectedflight = selectedflightfaredataModel;
            getFlightNo = getFlightNoNew;
            String baggageurl = CONSTATNTS.GET_PURCHASEBAGGAGE + "?OriginStation=" + fromStation + "&DestinationStation=" + toStation + "&date=" + selectedDate;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(baggageurl, null, "GET",
                    this, listener, "FlightSearch", "baggageAllowance");
            displayDialog(ModifyActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getBaggageAllowance2(int postion, String selectedDate) {
        // Second-journey baggage lookup: chooses the station pair of the journey being picked,
        // stores postion for the reply handler and sends the request tagged "baggageAllowance2".
        // Only the baggage price is reset here; the shared baggage list is replaced by the reply
        // handler.
        try {

            SingeltonClass.Instance().setBaggagePrice("");
            String fromStat = "";
            String toStat = "";
            if ("RoundTrip".equalsIgnoreCase(tripType)) {
                if (isFirstJrnytSelected) {
                    fromStat = toStation;
                    toStat = fromStation;
                } else {
                    fromStat = fromStation;
                    toStat = toStation;
                }

            } else if ("MultiTrip".equalsIgnoreCase(tripType)) {
                if (isFirstJrnytSelected) {
                    fromStat = fromStation2;
                    toStat = toStation2;
                } else {
                    fromStat = fromStation;
                    toStat = toStation;
                }
            } else {
                fromStat = fromStation;
                toStat = toStation;
            }
            secondJourneyPos = postion;


            String baggageurl = CONSTATNTS.GET_PURCHASEBAGGAGE + "?OriginStation=" + fromStat + "&DestinationStation=" + toStat + "&date=" + selectedDate;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(baggageurl, null, "GET",
                    ModifyActivity.this, listener, "FlightSearch", "baggageAllowance2");
            ModifyActivity.this.displayDialog(ModifyActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void getFirstJrnySelNavigation(List<FSFares> fareList, FlightFareDataModel clickedFlight,
                                           String flightprice, String displayedFlights) {
        // Opens the fare screen for the first-journey flight with request code 1. One-way trips
        // add the flight to both selection lists; when both journeys are changed it goes to
        // modifyFirstSelectedFlightList and the parsed fares are stored as first-journey fares.
        // When only one journey of a two-journey booking changes, a flight landing on the day the
        // other booked journey leaves is refused if the gap is under an hour. With no fares
        // nothing opens.
        try {
            if ("OneWay".equalsIgnoreCase(tripType)) {
                if (fareList != null && fareList.size() > 0) {
                    selectedFlightList1.add(clickedFlight);
                    selectedFlightList.add(clickedFlight);
                    Utils.isModifyFlow = true;
                    Intent in = new Intent(ModifyActivity.this, FareTypeActivity.class);
                    // Fares kept from an earlier first-journey step take priority over the freshly
                    // parsed ones.
                    List<FSFareValue> fareValueList = SingeltonClass.Instance().getFrstJurnyFare();
                    if (fareValueList == null)
                        fareValueList = flightsParseData.getFareAvaliable();
                    SingeltonClass.Instance().setFareAvailableList(fareValueList);
                    in.putExtra("selectedFlight", new Gson().toJson(clickedFlight));
                    in.putExtra("journey", 1);
                    in.putExtra("jrnyType", "first");
                    in.putExtra("selectedFlightsList", selectedFlightList);
                    boolean isSameFlight = validateIsFlightExistOrNot(displayedFlights);
                    in.putExtra("sameFlight", isSameFlight);
                    in.putExtra("totalAmount", totalAmount);
                    in.putExtra("currencyCode", Utils.currency);
                    in.putExtra("fromSector", fromStation);
                    in.putExtra("toSector", toStation);
                    in.putExtra("type", flightSelectionType);
                    in.putExtra("fragmentType", tripType);
                    in.putExtra("startDate", startDate);
                    in.putExtra("adultcount", adultCount);
                    in.putExtra("duoseatcount", duoSeatCount);
                    in.putExtra("childcount", childCount);
                    in.putExtra("infantcount", infantcount);
                    in.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
                    SharedPreferences myPref = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = myPref.edit();
                    editor.putInt("adultcount", adultCount);
                    editor.putInt("duoseatcount", duoSeatCount);
                    editor.putInt("childcount", childCount);
                    editor.putInt("infantcount", infantcount);
                    editor.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                    editor.apply();
                    SingeltonClass.Instance().setFlightResultslargeData(jsonResp);
                    in.putExtra("previousScreen", previousScrenn);
                    in.putExtra("promocode", promoCode);
                    in.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                    in.putExtra("endDate", endDate);
                    in.putExtra("baggagePrice", flightprice);
                    startActivityForResult(in, 1);

                }
            } else {
                if (jrnysSize == 2) {
                    if (fareList != null && fareList.size() > 0) {
                        modifyFirstSelectedFlightList.add(clickedFlight);
                        Utils.isModifyFlow = true;
                        Intent in = new Intent(ModifyActivity.this, FareTypeActivity.class);
                        List<FSFareValue> fareValueList = flightsParseData.getFareAvaliable();
                        in.putExtra("jrnyType", "first");
                        SingeltonClass.Instance().setFrstJurnyFare(fareValueList);
                        SingeltonClass.Instance().setFareAvailableList(fareValueList);
                        in.putExtra("selectedFlight", new Gson().toJson(clickedFlight));
                        in.putExtra("selectedFlightsList", selectedFlightList);
                        in.putExtra("journey", 1);
                        in.putExtra("fromSector", fromStation);
                        in.putExtra("toSector", toStation);
                        in.putExtra("startDate", startDate);
                        in.putExtra("endDate", endDate);
                        in.putExtra("fragmentType", tripType);
                        in.putExtra("previousScreen", previousScrenn);
                        in.putExtra("promocode", promoCode);
                        in.putExtra("adultcount", adultCount);
                        in.putExtra("duoseatcount", duoSeatCount);
                        in.putExtra("childcount", childCount);
                        in.putExtra("infantcount", infantcount);
                        in.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
                        SharedPreferences myPref = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = myPref.edit();
                        editor.putInt("adultcount", adultCount);
                        editor.putInt("duoseatcount", duoSeatCount);
                        editor.putInt("childcount", childCount);
                        editor.putInt("infantcount", infantcount);
                        editor.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                        editor.apply();
                        boolean isSameFlight = validateIsFlightExistOrNot(displayedFlights);
                        in.putExtra("sameFlight", isSameFlight);
                        in.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                        in.putExtra("modifyFirstSelectedFlightList", modifyFirstSelectedFlightList);
                        SingeltonClass.Instance().setFlightResultslargeData(jsonResp);
                        in.putExtra("baggagePrice", flightprice);
                        startActivityForResult(in, 1);
                    }
                } else {
                    // The other booked journey, at index 1, gives the departure to keep clear of;
                    // this branch needs modifyingJourney to hold two journeys.
                    Journeys journeys = SingeltonClass.Instance().modifyingJourney.get(1);
                    String seconddepDate = journeys.designator.departure;
                    String s = clickedFlight.getDestfulldate();
                    // Days from the new flight's arrival date to that departure date; 0 covers the
                    // same day and earlier.
                    int days = printdays(s, seconddepDate);
                    if (days == 0) {
                        // Compares the arrival of the first leg of the tapped flight's first
                        // segment with the departure of the first leg of the other journey's last
                        // segment.
                        firstarr = clickedFlight.getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc;
                        seconddep = journeys.segments.get(journeys.segments.size() - 1).legsArray.get(0).legInfo.departureTimeUtc;
                        boolean timediff = getHoursDiffreence(seconddep, firstarr);
                        if (timediff) {
                            showtimepopup(getString(R.string.timediff), 1);
                        } else {
                            if (fareList != null && fareList.size() > 0) {
                                Utils.isModifyFlow = true;
                                Intent in = new Intent(ModifyActivity.this, FareTypeActivity.class);
                                List<FSFareValue> fareValueList = flightsParseData.getFareAvaliable();
                                in.putExtra("jrnyType", "first");
                                SingeltonClass.Instance().setFrstJurnyFare(fareValueList);
                                SingeltonClass.Instance().setFareAvailableList(fareValueList);
                                in.putExtra("selectedFlight", new Gson().toJson(clickedFlight));
                                in.putExtra("selectedFlightsList", selectedFlightList);
                                in.putExtra("journey", 1);
                                in.putExtra("fromSector", fromStation);
                                in.putExtra("toSector", toStation);
                                in.putExtra("startDate", startDate);
                                in.putExtra("endDate", endDate);
                                in.putExtra("fragmentType", tripType);
                                in.putExtra("previousScreen", previousScrenn);
                                in.putExtra("promocode", promoCode);
                                in.putExtra("adultcount", adultCount);
                                in.putExtra("duoseatcount", duoSeatCount);
                                in.putExtra("childcount", childCount);
                                in.putExtra("infantcount", infantcount);
                                in.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
                                SharedPreferences myPref = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = myPref.edit();
                                editor.putInt("adultcount", adultCount);
                                editor.putInt("duoseatcount", duoSeatCount);
                                editor.putInt("childcount", childCount);
                                editor.putInt("infantcount", infantcount);
                                editor.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                                editor.apply();
                                boolean isSameFlight = validateIsFlightExistOrNot(displayedFlights);
                                in.putExtra("sameFlight", isSameFlight);
                                in.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                                SingeltonClass.Instance().setFlightResultslargeData(jsonResp);
                                in.putExtra("baggagePrice", flightprice);
                                startActivityForResult(in, 1);
                            }
                        }
                    } else {
                        if (fareList != null && fareList.size() > 0) {
                            modifyFirstSelectedFlightList.add(clickedFlight);
                            Utils.isModifyFlow = true;
                            Intent in = new Intent(ModifyActivity.this, FareTypeActivity.class);
                            List<FSFareValue> fareValueList = flightsParseData.getFareAvaliable();
                            in.putExtra("jrnyType", "first");
                            SingeltonClass.Instance().setFrstJurnyFare(fareValueList);
                            SingeltonClass.Instance().setFareAvailableList(fareValueList);
                            in.putExtra("selectedFlight", new Gson().toJson(clickedFlight));
                            in.putExtra("selectedFlightsList", selectedFlightList);
                            in.putExtra("journey", 1);
                            in.putExtra("fromSector", fromStation);
                            in.putExtra("toSector", toStation);
                            in.putExtra("startDate", startDate);
                            in.putExtra("endDate", endDate);
                            in.putExtra("fragmentType", tripType);
                            in.putExtra("previousScreen", previousScrenn);
                            in.putExtra("promocode", promoCode);
                            in.putExtra("adultcount", adultCount);
                            in.putExtra("duoseatcount", duoSeatCount);
                            in.putExtra("childcount", childCount);
                            in.putExtra("infantcount", infantcount);
                            in.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
                            SharedPreferences myPref = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = myPref.edit();
                            editor.putInt("adultcount", adultCount);
                            editor.putInt("duoseatcount", duoSeatCount);
                            editor.putInt("childcount", childCount);
                            editor.putInt("infantcount", infantcount);
                            editor.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                            editor.apply();
                            boolean isSameFlight = validateIsFlightExistOrNot(displayedFlights);
                            in.putExtra("sameFlight", isSameFlight);
                            in.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                            SingeltonClass.Instance().setFlightResultslargeData(jsonResp);
                            in.putExtra("baggagePrice", flightprice);
                            in.putExtra("modifyFirstSelectedFlightList", modifyFirstSelectedFlightList);
                            startActivityForResult(in, 1);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkForBackwardDates(int position) {
        // The returned trip array is not used, and position is ignored. With no dates loaded
        // (opened offline, or a response with no trips) there is no adapter yet.
        if (horizontalDatesAdapter != null)
            horizontalDatesAdapter.getAdaTripArr();

    }


    // Shows the PCQ or PCR fare notice for the chosen trip, hidden when buttonvisbilitySatus is 0
    private void checkPcrt(int pos, final int buttonvisbilitySatus) {
        // Reads jsonResp again as ModifyPcrSearch. pos picks the trip when the reply holds two,
        // and trip 0 is used when it holds one; the key searched is the last fare availability key
        // found in that trip. Among that key's service charges a "PCQ" charge wins over "PCR" for
        // the message, and the last occurrence of each gives amount and currency. A parse or index
        // error leaves the notice as it was.
        try {
            RelativeLayout pcrRl = (RelativeLayout) findViewById(R.id.flight_fare_pcr_rl);
            TextView pcrtv = (TextView) findViewById(R.id.flight_fare_pcr_tv);
            String jsonResponse = jsonResp;
            ModifyPcrSearch modifyPcrSearch = new Gson().fromJson(jsonResponse, ModifyPcrSearch.class);
            String fareClas = "", amnt1 = "", amnt = "", currCode1 = "", currCode = "";
            boolean pcq = false, pcr = false;
            if (modifyPcrSearch.getTrips().size() == 2) {
                for (int i = 0; i < modifyPcrSearch.getTrips().get(pos).size(); i++) {
                    for (int j = 0; j < modifyPcrSearch.getTrips().get(pos).get(i).getJourneysAvailableByMarket().size(); j++) {
                        for (int k = 0; k < modifyPcrSearch.getTrips().get(pos).get(i).getJourneysAvailableByMarket().get(j).getFares().size(); k++) {
                            fareClas = modifyPcrSearch.getTrips().get(pos).get(i).getJourneysAvailableByMarket().get(j).getFares().get(k).getFareAvailabilityKey();
                        }
                    }
                }
            } else if (modifyPcrSearch.getTrips().size() == 1) {
                for (int i = 0; i < modifyPcrSearch.getTrips().get(0).size(); i++) {
                    for (int j = 0; j < modifyPcrSearch.getTrips().get(0).get(i).getJourneysAvailableByMarket().size(); j++) {
                        for (int k = 0; k < modifyPcrSearch.getTrips().get(0).get(i).getJourneysAvailableByMarket().get(j).getFares().size(); k++) {
                            fareClas = modifyPcrSearch.getTrips().get(0).get(i).getJourneysAvailableByMarket().get(j).getFares().get(k).getFareAvailabilityKey();
                        }
                    }
                }
            }
            for (int i = 0; i < modifyPcrSearch.getFaresAvailable().size(); i++) {
                String key = modifyPcrSearch.getFaresAvailable().get(i).getFareAvailabilityKey();
                if (key.equals(fareClas)) {
                    for (int j = 0; j < modifyPcrSearch.getFaresAvailable().get(i).getFares().size(); j++) {
                        for (int k1 = 0; k1 < modifyPcrSearch.getFaresAvailable().get(i).getFares().get(j).getPassengerFares().size(); k1++) {
                            for (int m = 0; m < modifyPcrSearch.getFaresAvailable().get(i).getFares().get(j).getPassengerFares().get(k1).getServiceCharges().size(); m++) {
                                String farekey = modifyPcrSearch.getFaresAvailable().get(i).getFares().get(j).getPassengerFares().get(k1).getServiceCharges().get(m).getCode();
                                Utils.e("TAG", "checkPcrt:farekey-33333--> " + farekey);
                                if (farekey != null && farekey.equalsIgnoreCase("PCR")) {
                                    amnt = String.valueOf(modifyPcrSearch.getFaresAvailable().get(i).getFares().get(j).getPassengerFares().get(k1).getServiceCharges().get(m).getAmount());
                                    currCode = modifyPcrSearch.getFaresAvailable().get(i).getFares().get(j).getPassengerFares().get(k1).getServiceCharges().get(m).getCurrencyCode();
                                    pcr = true;
                                }
                                if (farekey != null && farekey.equalsIgnoreCase("PCQ")) {
                                    amnt1 = String.valueOf(modifyPcrSearch.getFaresAvailable().get(i).getFares().get(j).getPassengerFares().get(k1).getServiceCharges().get(m).getAmount());
                                    currCode1 = modifyPcrSearch.getFaresAvailable().get(i).getFares().get(j).getPassengerFares().get(k1).getServiceCharges().get(m).getCurrencyCode();
                                    pcq = true;
                                }
                            }
                        }
                    }
                }
            }
            if (pcq) {
                if (amnt1 != null) {
                    int id1 = R.string.please_note_fares_are_pcq;
                    pcrtv.setText(getResources()
                            .getString(id1, currCode1 + " " + Utils.showPrice(amnt1)));
                }
                pcrRl.setVisibility(View.VISIBLE);
            } else {
                if (pcr) {
                    if (amnt != null) {
                        int id1 = R.string.please_note_fares_are;
                        pcrtv.setText(
                                getResources()
                                        .getString(id1, currCode + " " + Utils.showPrice(amnt)));
                    }
                    pcrRl.setVisibility(View.VISIBLE);

                } else {
                    pcrRl.setVisibility(View.GONE);

                }
            }
            // pcrtSetData passes the fare count here, so an empty list hides the notice.
            if (buttonvisbilitySatus == 0) {
                pcrRl.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public String checkProductClass(int index) {
        // Returns the display name of a product class for trip index of jsonResp, or empty text.
        // It finds the fare availability key of the journey whose first segment matches the booked
        // onward or return flight number, takes the class of that key's last fare, and the ranked
        // scan below may then replace it. An error keeps whatever was found so far.
        String pc = "";
        try {
            String pc_code = "";
            ModifyPcrSearch model = new Gson().fromJson(jsonResp, ModifyPcrSearch.class);
            String onward = Utils.onWardJrnyFlghtNo;
            String returnItem = Utils.returnJrnyFlghtNo;
            String resultKey = "";
            // checking the fareavailabilitykey from Departure from juurneys available for key,
            // joined resultkey= carrcode with flightnum
            if (model.getTrips().size() == 2) {
                for (int i = 0; i < model.getTrips().get(index).size(); i++) {
                    for (int j = 0; j < model.getTrips().get(index).get(i).getJourneysAvailableByMarket().size(); j++) {
                        for (int k = 0; k < model.getTrips().get(index).get(i).getJourneysAvailableByMarket().get(j).getFares().size(); k++) {
                            String flightFareModelFltNo = model.getTrips().get(index).get(i).getJourneysAvailableByMarket().get(j).getSegments().get(0).getIdentifier().getCarrierCode() + " " + model.getTrips().get(index).get(i).getJourneysAvailableByMarket().get(j).getSegments().get(0).getIdentifier().getIdentifier();
                            // Multi trips stop at the first fare of the matching journey; other
                            // trips go on and end on its last fare.
                            if (index == 0 && flightFareModelFltNo.equalsIgnoreCase(onward)) {
                                resultKey = model.getTrips().get(index).get(i).getJourneysAvailableByMarket().get(j).getFares().get(k).getFareAvailabilityKey();
                                if (tripType.equalsIgnoreCase("MultiTrip"))
                                    break;
                            } else if (index == 1 && flightFareModelFltNo.equalsIgnoreCase(returnItem)) {
                                resultKey = model.getTrips().get(index).get(i).getJourneysAvailableByMarket().get(j).getFares().get(k).getFareAvailabilityKey();
                                if (tripType.equalsIgnoreCase("MultiTrip"))
                                    break;
                            }
                        }
                    }
                }

            } else if (model.getTrips().size() == 1) {
                for (int i = 0; i < model.getTrips().get(0).size(); i++) {
                    for (int j = 0; j < model.getTrips().get(0).get(i).getJourneysAvailableByMarket().size(); j++) {
                        for (int k = 0; k < model.getTrips().get(0).get(i).getJourneysAvailableByMarket().get(j).getFares().size(); k++) {
                            String flightFareModelFltNo = model.getTrips().get(index).get(i).getJourneysAvailableByMarket().get(j).getSegments().get(0).getIdentifier().getCarrierCode() + " " + model.getTrips().get(index).get(i).getJourneysAvailableByMarket().get(j).getSegments().get(0).getIdentifier().getIdentifier();
                            if (flightFareModelFltNo.equalsIgnoreCase(onward)) {
                                resultKey = model.getTrips().get(0).get(i).getJourneysAvailableByMarket().get(j).getFares().get(k).getFareAvailabilityKey();
                                if (tripType.equalsIgnoreCase("MultiTrip"))
                                    break;
                            }
                        }
                    }
                }
            }
            //Checking Prodcutclass from availablefares with Fareavailablity key
            for (int i = 0; i < model.getFaresAvailable().size(); i++) {
                if (model.getFaresAvailable().get(i).getFareAvailabilityKey().equals(resultKey)) {
                    for (int j = 0; j < model.getFaresAvailable().get(i).getFares().size(); j++) {
                        pc = model.getFaresAvailable().get(i).getFares().get(j).getProductClass();
                        Utils.e("TAG", "checkProductClass:--> " + pc + "-i--" + i + "-j--" + j);
                    }
                }

            }


            List<String> mfareClassList = new ArrayList<String>();
            for (int i = 0; i < model.getFaresAvailable().size(); i++) {
                for (int j = 0; j < model.getFaresAvailable().get(i).getFares().size(); j++) {
                    String productClass = model.getFaresAvailable().get(i).getFares().get(j).getProductClass();
                    Utils.e("TAG", "testprclass:--> " + productClass + "-i--" + i + "-j--" + j);
                    mfareClassList.add(productClass);

                }
            }
            if (mfareClassList.contains("BU")) {
                pc_code = "BU";
            } else if (mfareClassList.contains("PE")) {
                pc_code = "PE";
            } else if (mfareClassList.contains("EE")) {
                pc_code = "EE";
            } else if (mfareClassList.contains("EV")) {
                pc_code = "EV";
            } else if (mfareClassList.contains("EL")) {
                pc_code = "EL";
            }
            // the highest product class offered takes precedence over the matched one
            if (!TextUtils.isEmpty(pc_code)) {
                pc = pc_code;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(pc)) {
            return "";
        } else {
            return Utils.getClassName(ModifyActivity.this, pc);
        }
    }

    private void pcrtSetData(int index) {
        // Shows the fare-rule notice for the list just built. On the two modify screens a flag in
        // SingeltonClass replaces it with a fixed date message; otherwise, when two journeys are
        // changed, checkPcrt runs for trip 1 in the second-journey phase and trip 0 before it, and
        // when one is, for that journey's position. index is the number of flights listed.
        Utils.e("TAG", "pcrtSetData: " + index);
        if (("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)) || ("ModifyFlightReturn".equalsIgnoreCase(previousScrenn))) {
            if (SingeltonClass.Instance().getPcrdatemsg()) {
                RelativeLayout pcrRL = (RelativeLayout) findViewById(R.id.flight_fare_pcr_rl);
                TextView textView = (TextView) findViewById(R.id.flight_fare_pcr_tv);
                pcrRL.setVisibility(View.VISIBLE);
                textView.setText(getResources().getString(R.string.pcr_date_msg_modfiy));
            } else {
                try {
                    if (SingeltonClass.Instance().modify_jrny_size == 2) {
                        if (isFirstJrnytSelected) {
                            checkPcrt(1, index);
                        } else {
                            checkPcrt(0, index);
                        }
                    } else if (SingeltonClass.Instance().modify_jrny_size == 1) {
                        checkPcrt(SingeltonClass.Instance().modify_jrny_pos, valueList.size());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {

            try {
                if (SingeltonClass.Instance().modify_jrny_size == 2) {
                    if (isFirstJrnytSelected) {
                        checkPcrt(1, index);
                    } else {
                        checkPcrt(0, index);
                    }
                } else if (SingeltonClass.Instance().modify_jrny_size == 1) {
                    checkPcrt(SingeltonClass.Instance().modify_jrny_pos, valueList.size());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void siteCoreViewEvent(String page) {
        // Posts a page-view event to the external events endpoint; the listener ignores its reply
        // and its errors.
        JSONObject jsonObject = siteCoreViewEventJSon(page);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonObject,
                "Post", this, listener, "Flight Selection", "postsiteCore");
    }

    private void siteCoreClearCart(String previousScreen) {
        // Posts a clear-cart event for the given page; an error while building still posts the
        // object built so far.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("channel", "MOBILE_APP");
            jsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonObject.put("browser_id", CONSTATNTS.browserID);
            jsonObject.put("language", Utils.devicelocale);
            jsonObject.put("currency", Utils.currency);
            jsonObject.put("pos", "J9Android");
            jsonObject.put("page", previousScreen);
            jsonObject.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonObject,
                "Post", this, listener, "Modify Flight", "siteCoreClearCart");
    }

    private void setUpFlightImpression(List<FlightFareDataModel> modifyPcrVList) {
        // Logs one view_search_results event with Firebase Analytics for the listed flights. Each
        // flight becomes a bundle with the flight numbers of all segments joined by a comma and
        // line break, origin-destination, brand, price parsed from the fare and list index; class
        // fields are added only when the flight has a product class. A fare that is not a number
        // stops the whole event.
        try {
            ArrayList itemlsit = new ArrayList();
            for (int j = 0; j < modifyPcrVList.size(); j++) {
                FlightFareDataModel model = modifyPcrVList.get(j);
                List<FSSegmentsBO> fr = model.getSegmentsArray();
                String itemId = "";
                if (fr != null && fr.size() > 0) {
                    for (int i = 0; i < fr.size(); i++) {
                        FSSegmentsBO fs = fr.get(i);
                        FSIdentifer b = fs.getIdentifierBO();
                        if (i == 0) {
                            itemId = itemId + b.getCarrierCode() + " " + b.getIdentifier();
                        } else {
                            itemId = itemId + ",\n" + b.getCarrierCode() + " " + b.getIdentifier();
                        }
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("item_id", itemId);
                if (tripType.equalsIgnoreCase("OneWay")) {
                    bundle.putString("item_name", model.getOrigin() + "-" + model.getDestination());
                } else if (tripType.equalsIgnoreCase("MultiTrip")) {
                    bundle.putString("item_name", model.getOrigin() + "-" + model.getDestination());
                } else {
                    bundle.putString("item_name", model.getOrigin() + "-" + model.getDestination());
                }
                if (null != model.getProductclass()) {
                    bundle.putString("item_category", GtmManager.Instance().getitemCategory());    // Business , Eco
                    bundle.putString("item_variant", SingeltonClass.Instance().getFirstproductclass());   // Fare Family >> EV, EE,  or others
                }
                bundle.putString("item_brand", "J9");
                bundle.putDouble("price", Double.parseDouble(model.getFare()));
                bundle.putString("currency", Utils.currency);
                bundle.putLong("index", j);
                itemlsit.add(bundle);
            }

            Bundle params = new Bundle();
            params.putParcelableArrayList("items", itemlsit);
            params.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
            params.putString("clientId", AppStrings.google_client_id);

            params.putString("previousScreenName", "Modify Flight");
            params.putString("screenName", "Flight Selection");
            params.putString("deviceId", getDevIdShared());

            // Guests have the default user name and no login; logged-in users without a customer
            // number get no user fields.
            if (userNamebase.equals("default") && !loginstatusbase) {
                params.putString("userStatus", "guest");
                params.putString("userType", "guest");
            } else {
                if (customerNumBase != null && customerNumBase.length() > 0) {
                    params.putString("userId", customerNumBase);
                    params.putString("userStatus", "logged In");
                    params.putString("userType", "member");
                }

            }

            mFirebaseAnalytics.logEvent("view_search_results", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public boolean checkOneway(){
        // True when the journey being changed is at position 1.
        int oneway = SingeltonClass.Instance().getModify_jrny_pos();
        if (oneway == 1)
            return true;
        return false;
    }
    private void getSsrDiscountInfo() {

        // GET request whose reply the listener stores in SingeltonClass; its errors are ignored.
        String url = CONSTATNTS.SaversSsrsDiscount;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null,
                "GET", this, listener, "PassangerDetails", "SsrsDiscountInfo");
    }
}
