/*
 * Lists replacement flights for a disrupted booking, one day at a time, and passes a picked flight
 * on to FareTypeActivity or FlightSummaryActivity. Data arrives either as the intent's JSON reply
 * or from callIropMoveFlight. The shared listener stores that reply in jsonResp and hands it to
 * parseModifyFlightResultsData, which builds the date strip and the result list held in the
 * singleton. firstJrnyData, secondJrnyData or lowFareClick then filter those results into
 * valueList for the visible RecyclerView. A first-journey row tap runs unaccompanied-minor and
 * connection checks, and secondRecyCick checks a second-journey pick before secondrecyclerintent.
 * Much state is shared through the SingeltonClass instance and static Utils fields, and
 * isFirstJrnytSelected switches the screen to the second journey.
 */
package com.gardania.jazeeraairways.Activities;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Adapters.IropModifyFlightFareAdapter;
import com.gardania.jazeeraairways.Adapters.IropModifyFlightLowFareAdapter;
import com.gardania.jazeeraairways.Models.FSFareValue;
import com.gardania.jazeeraairways.Models.FlightDateScrollModel;
import com.gardania.jazeeraairways.Models.FlightsParseData;
import com.gardania.jazeeraairways.Models.IropFlightFareDataModel;
import com.gardania.jazeeraairways.Models.IropModifySearchBO;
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
import com.gardania.jazeeraairways.Adapters.RecyclerTouchListener;
import com.gardania.jazeeraairways.Models.FSFares;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.FSTotals;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import java.util.Collections;
import com.gardania.jazeeraairways.Models.FSTripsBO;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONObject;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.PagerSnapHelper;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.network.ResponseParser;
import java.util.HashSet;
import java.util.Set;
import java.text.DecimalFormat;
import android.view.KeyEvent;
import androidx.appcompat.app.AlertDialog;
import com.gardania.jazeeraairways.Adapters.IropFlightSummaryAdapter;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import java.io.Serializable;
import com.gardania.jazeeraairways.Models.IropFlightdetails.IropFlightDetails;
import java.util.concurrent.TimeUnit;

public class IropModifyFlightResultsActivity extends BaseActivity implements HorizontalDatesAdapter.onClickOfLayoutListener, IropModifyFlightLowFareAdapter.modifyOnClickOfLayoutListener {

    /**
     * The date strip at the top and, once a first journey has been confirmed, the summary list of
     * chosen flights.
     */
    private RecyclerView horizontal_reccyler, flight_summary_recycler;
    /**
     * Row lists for the two journeys. The second list is used when isFirstJrnytSelected is true,
     * and the first list otherwise.
     */
    public RecyclerView firstJrnyrecyclerView, secondJrnyRecyclerView;
    /**
     * nfClickedDate, nfPreviousDate and nfnextDate track the strip's chosen day and its two
     * neighbours. startingdate and lastdate are the date parts of the first and last stored
     * availability entries. firstarr and seconddep are the UTC times passed to the connection
     * check. jsonResp holds the latest reply; when it is the literal error, parsing is skipped.
     */
    private String fromStation, tripType, toStation, startDate, endDate, highPriceOrigin, highPriceDestination, fromStation2,
            toStation2, lastdate, startingdate, firstarr, seconddep, jrnyDate, previousScrenn, scndJrnyPrvsDate, jsonResp, promoCode, initialScndJrnyResp,
            nfClickedDate, nfPreviousDate, nfnextDate;
    /**
     * Passenger counts from the intent. unaccompaniedminorcount stays 0 unless the booking carries
     * a UM service, in which case onCreate sets it to adultCount.
     */
    private int adultCount, childCount, infantcount,unaccompaniedminorcount;
    /**
     * Days of the stored availability, rebuilt on each parse. firstJrnyData and secondJrnyData
     * compare their first entries with the current date to choose the highlighted strip position.
     */
    private List<FlightDateScrollModel> dateModels;
    /**
     * Fare values from the latest parse. They are copied from flightsParseData when a row is
     * tapped or a first journey is confirmed, and secondrecyclerintent reads them to price the
     * second journey.
     */
    private List<FSFareValue> totalfaresList;


    /**
     * jrnysSize comes from the intent and is compared with 2 to tell moving both journeys apart
     * from moving one. firstJrnyPos and secondJrnyPos are the tapped positions in valueList.
     */
    private int jrnysSize, secondJrnyPos, firstJrnyPos, prevPostion;

    private ImageView flightTypeImageVw, back_click, next_arow, prev_arow;
    /**
     * Holds the compare-fares controls. It is shown once availability days exist and hidden at the
     * start of every parse.
     */
    private RelativeLayout compareFareslayout;

    private TextView modify_search, headingTxtvw, toStationCode, fromStationCode;
    public TextView noFlghtsText;





    private APIClientListener listener;
    private Spinner sortSpinner;
    /**
     * Starts as an empty adapter so that callIropMoveFlight and the sort listener can call
     * notifyDataSetChanged before any list is bound. Each filter replaces it with a new adapter
     * built on valueList.
     */
    private IropModifyFlightFareAdapter mFlightFareAdapter = new IropModifyFlightFareAdapter();
    /**
     * Adapter of the date strip, created by parseModifyFlightResultsData. The filters that set its
     * selectedPosition therefore need a parse to have run first.
     */
    private IropModifyFlightLowFareAdapter modifyFlightHorizontalDatesAdapter;
    /**
     * The flight confirmed on the fare screen, or the second-journey pick that
     * secondrecyclerintent sends to the next fare screen.
     */
    private IropFlightFareDataModel selectedflight;
    /**
     * One entry per day shown in the strip. lowFareClick clears every selection flag and then sets
     * the tapped one.
     */
    List<IropModifySearchBO.FaresMainBO> datelist;

    /**
     * flightSearchResultsList is the full result set taken from the singleton after a parse.
     * valueList is the filtered, de-duplicated list bound to the visible RecyclerView, and row
     * positions index into it.
     */
    private List<IropFlightFareDataModel> flightSearchResultsList = new ArrayList<>(), valueList;
    /**
     * selectedFlightList carries the picks to the next screens. selectedFlightList1 holds the same
     * picks with product classes for the summary list. dupSelectedFlightList holds confirmed picks
     * and, while secondRecyCick runs, the pick being checked.
     */
    private ArrayList<IropFlightFareDataModel> selectedFlightList = new ArrayList<>(), dupSelectedFlightList = new ArrayList<>(), selectedFlightList1 = new ArrayList<>();
    /**
     * A type of firstflightselection makes onCreate hide the summary list. lfRespFrmJrny is
     * forwarded to the summary adapter and the second fare screen.
     */
    private String flightSelectionType, lfRespFrmJrny;

    /**
     * The four paging flags say whether a next or previous page of either journey is being loaded.
     * The request builders and filters read them, and the filters clear them. isFirstJrnytSelected
     * switches the screen to the second journey. isPresentInList records whether a requested day
     * is already among the cached results.
     */
    private boolean secndJrnyIsNextClicked, secndJrnyPreviousClicked, firstJrnyIsNextClicked, firstJrnyPreviousClicked, isFirstJrnytSelected, isPromotionCodeValid, fromManageBook, isPresentInList;

    /**
     * Layout manager of the date strip, used by the arrow buttons. It stays null until the strip
     * is first built.
     */
    LinearLayoutManager manager;

    /**
     * The listener compares these labels as text, so renaming one changes which comparator branch
     * it selects.
     */
    private final String[] sortArray = {"Price", "Highest Price", "Lowest Price"};
    TextView umnrErrorText;
    LinearLayout umnrErrorLayout;

    /**
     * Set in onCreate when a UM service appears in the booking's SSR summary. callIropMoveFlight
     * sends it as the hasUmnr query value.
     */
    boolean hasUMNRinBooking = false;

    /**
     * Fare total passed to the fare screen as a string. Each fare lookup overwrites it.
     */
    private String totalAmount = "";
    /**
     * The fare total of the chosen first journey, or "" when none was chosen on this screen.
     */
    private String firstJrnyAmount = "";
    /**
     * Result of the latest parse. It starts as an empty instance, so reading it before the first
     * parse does not hit null.
     */
    private FlightsParseData flightsParseData = new FlightsParseData();
    /**
     * Carrier code and identifier of the second-journey pick, joined by a space. It is passed to
     * the same-flight checks.
     */
    private String flighNo = "";
    /**
     * Index in datelist of the highlighted day, used to scroll the strip into place.
     */
    int rvPos = 0;
    /**
     * Cleared after the first automatic lowFareClick. Without it, every reply parsed with flow
     * type 2 would call lowFareClick, which sends another request, whose reply would parse again
     * without end.
     */
    boolean firstclick = true;


    /* class comment of IropModifyFlightResultsActivity.2.java:
     * This screen lists replacement flights for an IROP modify flow. Tapping a flight checks
     * unaccompanied-minor capacity, the same-flight rule and the connection time against the kept
     * journey, then opens FareTypeActivity with the selection and fares.
     */


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The static baggage flag is cleared each time this screen is created.
        super.onCreate(savedInstanceState);
        Utils.isBaggageSelled = false;
        setContentView(R.layout.activity_flight_fare);

        fromManageBook = getIntent().getBooleanExtra("fromManageBook", false);
        highPriceOrigin = getIntent().getStringExtra("highPriceOrigin");
        highPriceDestination = getIntent().getStringExtra("highPricedestination");
        isPromotionCodeValid = getIntent().getBooleanExtra("promotionValidity", false);
        jrnysSize = getIntent().getIntExtra("jrnysSize", 0);
        // When the booking changes a single journey and that journey is the second one, the screen
        // starts in second-journey mode. The parser, the date strip and callIropMoveFlight then
        // all work on the return leg.
        if (SingeltonClass.Instance().modify_jrny_size == 1 && SingeltonClass.Instance().modify_jrny_pos == 1) {
            isFirstJrnytSelected = true;
        }
        // The raw JSON string is stored in the singleton. callIropMoveFlight reads the same extra
        // again from the intent.
        SingeltonClass.Instance().setIropFlightDetails(getIntent().getStringExtra("iropFlightDetails"));

        // Shared callback for every request this screen sends. Only a reply tagged
        // IROP_MOVE_AVAILABILITY is kept in jsonResp and parsed with flow type 2, which rebuilds
        // the strip around jrnyDate. A reply with any other tag just closes the progress dialog.
        listener = new APIClientListener() {

            @Override
            public void onSuccessResponse(String response, String requestType) {
                dismissDialog();
                if (!"FlightSearch".equalsIgnoreCase(requestType) && requestType.equalsIgnoreCase("IROP_MOVE_AVAILABILITY")) {
                    jsonResp = response;
                    parseModifyFlightResultsData(2);
                }
            }

            @Override
            public void onError(String response, String requestType) {
                // A failed request keeps the current list and only shows the no-flights text.
                dismissDialog();
                noFlghtsText.setVisibility(View.VISIBLE);
            }
        };
        // Views are bound before the intent fields are read. Because previousScrenn is still null
        // here, initView makes modify_search visible; the second initView call below corrects
        // that.
        initView();
        Intent intent = getIntent();
        flightSelectionType = intent.getStringExtra("type");
        jsonResp = intent.getStringExtra("jsonresponse");
        // Keeps the first reply, because jsonResp is overwritten by every later availability
        // reply.
        initialScndJrnyResp = jsonResp;
        tripType = intent.getStringExtra("fragmentType");
        // The trip type is also stored in the singleton, where other code reads it instead of this
        // intent.
        SingeltonClass.Instance().setTripType(tripType);
        startDate = intent.getStringExtra("startDate");
        adultCount = intent.getIntExtra("adultcount", 0);
        childCount = intent.getIntExtra("childcount", 0);
        infantcount = intent.getIntExtra("infantcount", 0);
        endDate = intent.getStringExtra("endDate");
        fromStation = intent.getStringExtra("fromSector");
        toStation = intent.getStringExtra("toSector");
        fromStation2 = intent.getStringExtra("fromSector2");
        toStation2 = intent.getStringExtra("toSector2");
        flightSelectionType = intent.getStringExtra("type");
        // The clicked day and its two neighbours handed over by the previous screen. They seed the
        // strip and the paging dates.
        nfClickedDate = intent.getStringExtra("clickdeDate");
        nfPreviousDate = intent.getStringExtra("previousDate");
        nfnextDate = intent.getStringExtra("nextDate");
        previousScrenn = intent.getStringExtra("previousScreen");
        promoCode = intent.getStringExtra("promocode");


        // jrnyDate starts on the clicked day. The same-flight checks compare against it, and
        // parsing marks it in the strip.
        jrnyDate = nfClickedDate;
        // Rebinds the views now that previousScrenn is known, so modify_search is hidden in the
        // modify flows.
        initView();
        if (!TextUtils.isEmpty(fromStation)) {
            fromStationCode.setText(fromStation);
        }

        if (!TextUtils.isEmpty(toStation)) {
            toStationCode.setText(toStation);
        }

        // The summary list is hidden only for the firstflightselection type. Any other non-empty
        // type shows it, and an empty type leaves the layout's default.
        if (!TextUtils.isEmpty(flightSelectionType)) {
            if ("firstflightselection".equalsIgnoreCase(flightSelectionType)) {
                flight_summary_recycler.setVisibility(View.GONE);
            } else {
                flight_summary_recycler.setVisibility(View.VISIBLE);
            }
        }
        // One-way and round trips both get the outbound icon. Other trip types keep the image from
        // the layout.
        if ("OneWay".equalsIgnoreCase(tripType)) {
            flightTypeImageVw.setImageResource(R.mipmap.components_icons_outbound_active);
        } else if ("RoundTrip".equalsIgnoreCase(tripType)) {
            flightTypeImageVw.setImageResource(R.mipmap.components_icons_outbound_active);
        }
        if (NetworkUtils.checkInternetConnection(this)) {
            // Only the two modify flows parse the intent's reply here. Any other previous screen
            // leaves the list empty until a search runs.
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)
            ) {
                // For a return-journey change the strip is centred on endDate. When
                // Utils.checkDateFormat accepts endDate, it is first converted from dd MMM yyyy to
                // yyyy-MM-dd, and its neighbours are set to one day before and one day after.
                if (Utils.journeyType.equalsIgnoreCase("Return")) {
                    if (!TextUtils.isEmpty(endDate)) {
                        nfClickedDate = endDate;
                        if (Utils.checkDateFormat(nfClickedDate)) {
                            nfClickedDate = parseDateToddMMyyyy(nfClickedDate, "dd MMM yyyy");
                        }
                        nfPreviousDate = getPreviousDate(nfClickedDate);
                        nfnextDate = getNextDate(nfClickedDate);
                    }
                }
                // Flow type 1 parses the JSON that came with the intent and centres the strip on
                // nfClickedDate.
                parseModifyFlightResultsData(1);
            }
        } else
            Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
        // Scans the price summary's SSRs for code UM. The break only leaves the inner loop, but
        // hasUMNRinBooking stays true once set. When a UM service is found, every adult is counted
        // as an unaccompanied minor. With 2 adults, unaccompaniedminorcount becomes 2, and a
        // flight can then be picked only when its UMNR availability is at least 2.
        try {
            if(Utils.travelSsrsPriceSummaryResponse!=null && Utils.travelSsrsPriceSummaryResponse.journeys!=null) {
                for (int i = 0; i < Utils.travelSsrsPriceSummaryResponse.journeys.size(); i++) {
                    if (Utils.travelSsrsPriceSummaryResponse.journeys.get(i).ssrs != null) {
                        for (int j = 0; j < Utils.travelSsrsPriceSummaryResponse.journeys.get(i).ssrs.size(); j++) {
                            if (Utils.travelSsrsPriceSummaryResponse.journeys.get(i).ssrs.get(j).ssrCode != null && !Utils.travelSsrsPriceSummaryResponse.journeys.get(i).ssrs.get(j).ssrCode.isEmpty() && Utils.travelSsrsPriceSummaryResponse.journeys.get(i).ssrs.get(j).ssrCode.equalsIgnoreCase("UM")) {
                                hasUMNRinBooking = true;
                                break;
                            }
                        }
                    }
                }
            }
            if(hasUMNRinBooking){
                unaccompaniedminorcount = adultCount;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Sort Spinner

        ArrayAdapter<String> sortAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sortArray);
        sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sortSpinner.setAdapter(sortAdapter);
        // Sorting reorders valueList in place. The Price entry returns 0 from the comparator, and
        // Collections.sort is stable, so that selection keeps the current order. This matters
        // because Android reports the initial selection once the spinner is laid out. Fares are
        // read with Float.valueOf, so getFare must hold a number; for example, 12.5 and 9 become
        // 9, 12.5 under Lowest Price.
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String sortSelectedVal = parent.getItemAtPosition(position).toString();
                if (valueList != null && valueList.size() > 0) {
                    Collections.sort(valueList, (o1, o2) -> {
                        if ("Lowest Price".equalsIgnoreCase(sortSelectedVal)) {
                            return Float.valueOf(o1.getFare()).compareTo(Float.valueOf(o2.getFare()));
                        } else if ("Highest Price".equalsIgnoreCase(sortSelectedVal)) {
                            return Float.valueOf(o2.getFare()).compareTo(Float.valueOf(o1.getFare()));
                        }
                        return 0;
                    });
                    // Redraws the adapter bound to the current list in its new order.
                    mFlightFareAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Taps on first-journey rows arrive here with the adapter position, which indexes
        // valueList as it was last filtered.
        firstJrnyrecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), firstJrnyrecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int positionVal) {
                IropFlightFareDataModel flightData;
                String carrierIdentifierString = "";
                // Fresh selection lists are created on every tap, so a pick stopped by a failed
                // check leaves nothing behind. onActivityResult later appends the confirmed flight
                // to these lists.
                selectedFlightList = new ArrayList<>();
                selectedFlightList1 = new ArrayList<>();

                if (valueList != null && valueList.size() > 0) {
                    firstJrnyPos = positionVal;
                    flightData = valueList.get(positionVal);
                    List<FSSegmentsBO> segmentsArrayList = flightData.getSegmentsArray();
                    if (segmentsArrayList != null && segmentsArrayList.size() > 0) {
                        FSIdentifer bo;
                        // The carrier code and flight identifier are read from the first segment
                        // and joined by a space.
                        for (int i = 0; i < segmentsArrayList.size(); i++) {
                            bo = segmentsArrayList.get(0).getIdentifierBO();
                            carrierIdentifierString = bo.getCarrierCode() + " " +bo.getIdentifier();
                        }
                    }
                } else {
                    // With no list to read from, flightData is null and the UMNR lookup below is
                    // skipped.
                    flightData = null;
                }

                // Look up UMNR availability on the legs of the selected flight
                boolean umnrExist = false;
                // Holds the UMNR seat count found on the flight. It stays 0 when no leg lists
                // UMNR.
                int availability = 0;
                try {
                    if(unaccompaniedminorcount > 0 && flightData!=null) {
                        if ((flightData.getSegmentsArray() != null && !flightData.getSegmentsArray().isEmpty())) {
                            // A single-segment flight is searched directly. A connecting flight is
                            // searched only when the cross-airline resources allow UMNR on
                            // connections; otherwise umnrExist stays false and the minor error is
                            // shown.
                            if (flightData.getSegmentsArray().size() == 1) {
                                for (int i = 0; i < flightData.getSegmentsArray().size(); i++) {
                                    if (flightData.getSegmentsArray().get(i).legs != null && !flightData.getSegmentsArray().get(i).legs.isEmpty()) {
                                        for (int j = 0; j < flightData.getSegmentsArray().get(i).legs.size(); j++) {
                                            if (flightData.getSegmentsArray().get(i).legs.get(j).getSsrs() != null && !flightData.getSegmentsArray().get(i).legs.get(j).getSsrs().isEmpty()) {
                                                for (int k = 0; k < flightData.getSegmentsArray().get(i).legs.get(j).getSsrs().size(); k++) {
                                                    if(flightData.getSegmentsArray().get(i).legs.get(j).getSsrs().get(k).getSsrNestCode()!=null && !flightData.getSegmentsArray().get(i).legs.get(j).getSsrs().get(k).getSsrNestCode().isEmpty() &&flightData.getSegmentsArray().get(i).legs.get(j).getSsrs().get(k).getSsrNestCode().equalsIgnoreCase("UMNR")) {
                                                        umnrExist = true;
                                                        availability = flightData.getSegmentsArray().get(i).legs.get(j).getSsrs().get(k).getAvailable();
                                                        // The break only leaves the SSR loop, so a later leg
                                                        // that also lists UMNR overwrites availability. The
                                                        // count from the last such leg is the one compared
                                                        // below.
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.isUmnrAllowedInConnectingFlight) {
                                    for (int i = 0; i < flightData.getSegmentsArray().size(); i++) {
                                        if (flightData.getSegmentsArray().get(i).legs != null && !flightData.getSegmentsArray().get(i).legs.isEmpty()) {
                                            for (int j = 0; j < flightData.getSegmentsArray().get(i).legs.size(); j++) {
                                                if (flightData.getSegmentsArray().get(i).legs.get(j).getSsrs() != null && !flightData.getSegmentsArray().get(i).legs.get(j).getSsrs().isEmpty()) {
                                                    for (int k = 0; k < flightData.getSegmentsArray().get(i).legs.get(j).getSsrs().size(); k++) {
                                                        if(flightData.getSegmentsArray().get(i).legs.get(j).getSsrs().get(k).getSsrNestCode()!=null && !flightData.getSegmentsArray().get(i).legs.get(j).getSsrs().get(k).getSsrNestCode().isEmpty() &&flightData.getSegmentsArray().get(i).legs.get(j).getSsrs().get(k).getSsrNestCode().equalsIgnoreCase("UMNR")) {
                                                            umnrExist = true;
                                                            availability = flightData.getSegmentsArray().get(i).legs.get(j).getSsrs().get(k).getAvailable();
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
                }catch(Exception e) {
                    // A failure while reading segments is printed. umnrExist and availability keep
                    // whatever values they had reached.
                    e.printStackTrace();
                }
                // There are three outcomes. If minors travel and the flight lists UMNR, the seat
                // count is compared. If minors travel but the flight has no UMNR entry, the error
                // layout appears with its current text. If no minors travel, the flight goes
                // straight to the fare routing in the last branch.
                if (unaccompaniedminorcount > 0  && umnrExist) {
                    umnrErrorLayout.setVisibility(View.GONE);

                    // Example: 2 minors with 3 UMNR seats go on to the fare step, while 2 minors
                    // with 1 seat show umnr_error_Text1.
                    if (unaccompaniedminorcount <= availability) {
                        List<FSFares> result = null;
                        if(flightData!=null){
                            result = flightData.getLocalFaresArray();
                        }

                        // This test is true for every previousScrenn except ModifyFlightDeparture,
                        // because a ModifyFlightReturn value also passes the first part. Each fare
                        // of the flight is matched by fare availability key against the latest
                        // parse's fare values.
                        if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)|| "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                            List<FSFareValue> filterList = new ArrayList<>();
                            if (result != null && result.size() > 0) {
                                for (int i = 0; i < result.size(); i++) {
                                    FSFares fares = result.get(i);
                                    String fareAvailabilityKey = fares.getFareAvailabilityKey();
                                    // totalfaresList is refreshed from the latest parse, so
                                    // secondrecyclerintent later reads the same list.
                                    totalfaresList = flightsParseData.getTotalfaresList();
                                    if (totalfaresList != null && totalfaresList.size() > 0) {
                                        for (int j = 0; j < totalfaresList.size(); j++) {
                                            FSFareValue data = totalfaresList.get(j);
                                            if (totalfaresList.get(j) != null && data.getKey().equalsIgnoreCase(fareAvailabilityKey)) {

                                                filterList.add(totalfaresList.get(j));

                                            }
                                        }
                                    }

                                }
                            }
                            // The loop overwrites totalAmount, so the last match wins. For
                            // example, matches totalling 40 and then 55 send 55 to the fare
                            // screen.
                            if (filterList.size() > 0) {
                                for (int j = 0; j < filterList.size(); j++) {
                                    FSTotals totals = filterList.get(j).getFsTotaFareValuesBO().getFsTotals();
                                    totalAmount = totals.getFareTotal();
                                }
                            }
                        }
                        // The first-journey paging flags are cleared so that later requests and
                        // filters do not treat the next load as a page step.
                        firstJrnyIsNextClicked = false;
                        firstJrnyPreviousClicked = false;
                        if ("OneWay".equalsIgnoreCase(tripType)) {
                            // A flight without local fares opens nothing.
                            if (result != null && result.size() > 0) {

                                selectedFlightList1.add(flightData);
                                selectedFlightList.add(flightData);

                                Intent intent1 = new Intent(IropModifyFlightResultsActivity.this, FareTypeActivity.class);
                                // In the departure flow, the fares are sent as a one-element JSON
                                // list in fareAvailable1. Otherwise the fare list goes through the
                                // singleton, preferring fares stored earlier for the first journey
                                // over the latest parse.
                                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)) {
                                    IropModifySearchBO.TotalFaresAvaliable totalFaresAvaliable = flightsParseData.getTotalFaresDataList();
                                    List<IropModifySearchBO.TotalFaresAvaliable> totalFaresList = new ArrayList<>();
                                    totalFaresList.add(totalFaresAvaliable);
                                    Gson gson = new Gson();
                                    String data = gson.toJson(totalFaresList);
                                    intent1.putExtra("fareAvailable1", data);
                                } else {
                                    if (tripType.equalsIgnoreCase("OneWay")) {
                                        List<FSFareValue> fareAvailable = SingeltonClass.Instance().getFrstJurnyFare();
                                        if (fareAvailable == null) {
                                            fareAvailable = flightsParseData.getFareAvaliable();
                                        }
                                        SingeltonClass.Instance().setFareAvailableList(fareAvailable);
                                    } else {
                                        IropModifySearchBO.TotalFaresAvaliable totalFaresAvaliable = flightsParseData.getTotalFaresDataList();
                                        List<IropModifySearchBO.TotalFaresAvaliable> totalFaresList = new ArrayList<>();
                                        totalFaresList.add(totalFaresAvaliable);
                                        Gson gson = new Gson();
                                        String data = gson.toJson(totalFaresList);
                                        intent1.putExtra("fareAvailable1", data);
                                    }
                                }
                                // The flight is sent as Gson JSON, while the selection list
                                // travels as a Serializable extra.
                                intent1.putExtra("selectedFlight", new Gson().toJson(flightData));
                                intent1.putExtra("journey", 1);
                                intent1.putExtra("jrnyType", "first");
                                intent1.putExtra("selectedFlightsList", selectedFlightList);
                                // validateIsFlightExistOrNotIntent returns false, so sameFlight is
                                // false here.
                                intent1.putExtra("sameFlight", validateIsFlightExistOrNotIntent(carrierIdentifierString));
                                intent1.putExtra("totalAmount", totalAmount);
                                intent1.putExtra("currencyCode", Utils.currency);
                                intent1.putExtra("fromSector", fromStation);
                                intent1.putExtra("toSector", toStation);
                                intent1.putExtra("type", flightSelectionType);
                                intent1.putExtra("fragmentType", tripType);
                                intent1.putExtra("startDate", startDate);
                                intent1.putExtra("adultcount", adultCount);
                                intent1.putExtra("childcount", childCount);
                                intent1.putExtra("infantcount", infantcount);
                                intent1.putExtra("jsonresponse", jsonResp);
                                intent1.putExtra("previousScreen", previousScrenn);
                                intent1.putExtra("promocode", promoCode);
                                intent1.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                                intent1.putExtra("fromIrop", true);
                                intent1.putExtra("endDate", endDate);
                                // Uses request code 1; onActivityResult handles result codes 2, 3
                                // and 10 from the fare screen.
                                startActivityForResult(intent1, 1);
                            }

                        } else {
                            // When both journeys are being moved, the pick goes to the fare step
                            // without a connection check against the other journey.
                            if (jrnysSize == 2) {
                                if (result != null && result.size() > 0) {
                                    if (validateIsFlightExistOrNot(carrierIdentifierString)) {

                                        Intent intent = new Intent(IropModifyFlightResultsActivity.this, FareTypeActivity.class);
                                        List<FSFareValue> fareAvailableList = flightsParseData.getFareAvaliable();
                                        intent.putExtra("jrnyType", "first");
                                        // The fare list is stored both as the first-journey fares
                                        // and as the current list in the singleton, so a later
                                        // one-way fare step can reuse it.
                                        SingeltonClass.Instance().setFrstJurnyFare(fareAvailableList);

                                        SingeltonClass.Instance().setFareAvailableList(fareAvailableList);
                                        IropModifySearchBO.TotalFaresAvaliable totalFaresAvaliable = flightsParseData.getTotalFaresDataList();
                                        List<IropModifySearchBO.TotalFaresAvaliable> totalFaresList = new ArrayList<>();
                                        totalFaresList.add(totalFaresAvaliable);
                                        Gson gson = new Gson();
                                        String data = gson.toJson(totalFaresList);
                                        intent.putExtra("fareAvailable1", data);
                                        intent.putExtra("selectedFlight", new Gson().toJson(flightData));
                                        intent.putExtra("selectedFlightsList", selectedFlightList);
                                        intent.putExtra("journey", 1);
                                        intent.putExtra("fromSector", fromStation);
                                        intent.putExtra("toSector", toStation);
                                        intent.putExtra("startDate", startDate);
                                        intent.putExtra("endDate", endDate);
                                        intent.putExtra("fragmentType", tripType);
                                        intent.putExtra("previousScreen", previousScrenn);
                                        intent.putExtra("promocode", promoCode);
                                        intent.putExtra("adultcount", adultCount);
                                        intent.putExtra("childcount", childCount);
                                        intent.putExtra("infantcount", infantcount);
                                        intent.putExtra("sameFlight", validateIsFlightExistOrNotIntent(carrierIdentifierString));
                                        intent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                                        intent.putExtra("fromIrop", true);
                                        startActivityForResult(intent, 1);
                                    } else {
                                        Toast.makeText(IropModifyFlightResultsActivity.this, getString(R.string.same_flight), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {

                                // A single moved journey is checked against the kept second
                                // journey of the booking, at index 1 of modifyingJourney, which
                                // must exist here.
                                Journeys retrivedJourney = SingeltonClass.Instance().modifyingJourney.get(1);
                                // printdays comes from FlightSearchResultsActivity. A result of 0
                                // triggers the connection check below; any other value skips
                                // straight to the fare step.
                                int result2 = FlightSearchResultsActivity.printdays(flightData.getDestfulldate(), retrivedJourney.designator.departure);
                                if (result2 == 0) {

                                    // The arrival of the pick's first leg is compared with the
                                    // departure of the first leg of the kept journey's last
                                    // segment. getHoursDiffreence is true when that departure is
                                    // less than one hour after the arrival, or comes before it.
                                    firstarr = flightData.getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc;
                                    seconddep = retrivedJourney.segments.get(retrivedJourney.segments.size() - 1).legsArray.get(0).legInfo.departureTimeUtc;
                                    if (getHoursDiffreence(seconddep,
                                            firstarr)) {
                                        // The popup keeps the user on this list to choose another
                                        // flight.
                                        showtimepopup(getString(R.string.timediff));    // TimeDifference Alaret

                                    } else {

                                        if (result != null && result.size() > 0) {
                                            if (validateIsFlightExistOrNot(carrierIdentifierString)) {

                                                Intent intent1 = new Intent(IropModifyFlightResultsActivity.this, FareTypeActivity.class);
                                                List<FSFareValue> fareAvailableList = flightsParseData.getFareAvaliable();
                                                intent1.putExtra("jrnyType", "first");
                                                SingeltonClass.Instance().setFrstJurnyFare(fareAvailableList);

                                                SingeltonClass.Instance().setFareAvailableList(fareAvailableList);
                                                IropModifySearchBO.TotalFaresAvaliable totalFaresAvaliable = flightsParseData.getTotalFaresDataList();
                                                List<IropModifySearchBO.TotalFaresAvaliable> totalFaresList = new ArrayList<>();
                                                totalFaresList.add(totalFaresAvaliable);
                                                Gson gson = new Gson();
                                                String data = gson.toJson(totalFaresList);
                                                intent1.putExtra("fareAvailable1", data);
                                                intent1.putExtra("selectedFlight", new Gson().toJson(flightData));
                                                intent1.putExtra("selectedFlightsList", selectedFlightList);
                                                intent1.putExtra("journey", 1);
                                                intent1.putExtra("fromSector", fromStation);
                                                intent1.putExtra("toSector", toStation);
                                                intent1.putExtra("startDate", startDate);
                                                intent1.putExtra("endDate", endDate);
                                                intent1.putExtra("fragmentType", tripType);
                                                intent1.putExtra("previousScreen", previousScrenn);
                                                intent1.putExtra("promocode", promoCode);
                                                intent1.putExtra("adultcount", adultCount);
                                                intent1.putExtra("childcount", childCount);
                                                intent1.putExtra("infantcount", infantcount);
                                                intent1.putExtra("sameFlight", validateIsFlightExistOrNotIntent(carrierIdentifierString));
                                                intent1.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                                                intent1.putExtra("fromIrop", true);
                                                startActivityForResult(intent1, 1);
                                            } else {
                                                Toast.makeText(IropModifyFlightResultsActivity.this, getString(R.string.same_flight), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                } else {
                                    if (result != null && result.size() > 0) {
                                        if (validateIsFlightExistOrNot(carrierIdentifierString)) {

                                            Intent intent1 = new Intent(IropModifyFlightResultsActivity.this, FareTypeActivity.class);
                                            List<FSFareValue> fareAvailableList = flightsParseData.getFareAvaliable();
                                            intent1.putExtra("jrnyType", "first");
                                            SingeltonClass.Instance().setFrstJurnyFare(fareAvailableList);

                                            SingeltonClass.Instance().setFareAvailableList(fareAvailableList);
                                            IropModifySearchBO.TotalFaresAvaliable totalFaresAvaliable = flightsParseData.getTotalFaresDataList();
                                            List<IropModifySearchBO.TotalFaresAvaliable> totalFaresList = new ArrayList<>();
                                            totalFaresList.add(totalFaresAvaliable);
                                            Gson gson = new Gson();
                                            String data = gson.toJson(totalFaresList);
                                            intent1.putExtra("fareAvailable1", data);
                                            intent1.putExtra("selectedFlight", new Gson().toJson(flightData));
                                            intent1.putExtra("selectedFlightsList", selectedFlightList);
                                            intent1.putExtra("journey", 1);
                                            intent1.putExtra("fromSector", fromStation);
                                            intent1.putExtra("toSector", toStation);
                                            intent1.putExtra("startDate", startDate);
                                            intent1.putExtra("endDate", endDate);
                                            intent1.putExtra("fragmentType", tripType);
                                            intent1.putExtra("previousScreen", previousScrenn);
                                            intent1.putExtra("promocode", promoCode);
                                            intent1.putExtra("adultcount", adultCount);
                                            intent1.putExtra("childcount", childCount);
                                            intent1.putExtra("infantcount", infantcount);
                                            intent1.putExtra("sameFlight", validateIsFlightExistOrNotIntent(carrierIdentifierString));
                                            intent1.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                                            intent1.putExtra("fromIrop", true);
                                            startActivityForResult(intent1, 1);
                                        } else {
                                            Toast.makeText(IropModifyFlightResultsActivity.this, getString(R.string.same_flight), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Too few UMNR seats for the travelling minors: the error text is set and
                        // no screen opens.
                        umnrErrorLayout.setVisibility(View.VISIBLE);
                        umnrErrorText.setText(R.string.umnr_error_Text1);
                    }
                } else if(unaccompaniedminorcount > 0 && !umnrExist){
                    // The flight has no UMNR entry at all. The error layout is shown with whatever
                    // text it already holds.
                    umnrErrorLayout.setVisibility(View.VISIBLE);
                }else {
                    // No minors travel. The same fare-total lookup and routing as in the
                    // seat-checked branch run without any UMNR condition.
                    List<FSFares> result = null;
                    if(flightData!=null){
                        result = flightData.getLocalFaresArray();
                    }

                    if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)|| "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                        List<FSFareValue> filterList = new ArrayList<>();
                        if (result != null && result.size() > 0) {
                            for (int i = 0; i < result.size(); i++) {
                                FSFares fares = result.get(i);
                                String fareAvailabilityKey = fares.getFareAvailabilityKey();
                                // The fare values are read again from the latest parse. Matching
                                // is case-insensitive on the fare availability key, and the last
                                // match's total is kept.
                                totalfaresList = flightsParseData.getTotalfaresList();
                                if (totalfaresList != null && totalfaresList.size() > 0) {
                                    for (int j = 0; j < totalfaresList.size(); j++) {
                                        FSFareValue data = totalfaresList.get(j);
                                        if (totalfaresList.get(j) != null && data.getKey().equalsIgnoreCase(fareAvailabilityKey)) {

                                            filterList.add(totalfaresList.get(j));

                                        }
                                    }
                                }

                            }
                        }
                        if (filterList.size() > 0) {
                            for (int j = 0; j < filterList.size(); j++) {
                                FSTotals totals = filterList.get(j).getFsTotaFareValuesBO().getFsTotals();
                                totalAmount = totals.getFareTotal();
                            }
                        }
                    }
                    firstJrnyIsNextClicked = false;
                    firstJrnyPreviousClicked = false;
                    // One-way picks open the fare screen with journey 1 and the full set of search
                    // extras, including jsonresponse and endDate.
                    if ("OneWay".equalsIgnoreCase(tripType)) {
                        if (result != null && result.size() > 0) {

                            selectedFlightList1.add(flightData);
                            selectedFlightList.add(flightData);

                            Intent intent1 = new Intent(IropModifyFlightResultsActivity.this, FareTypeActivity.class);
                            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)) {
                                IropModifySearchBO.TotalFaresAvaliable totalFaresAvaliable = flightsParseData.getTotalFaresDataList();
                                List<IropModifySearchBO.TotalFaresAvaliable> totalFaresList = new ArrayList<>();
                                totalFaresList.add(totalFaresAvaliable);
                                Gson gson = new Gson();
                                String data = gson.toJson(totalFaresList);
                                intent1.putExtra("fareAvailable1", data);
                            } else {
                                if (tripType.equalsIgnoreCase("OneWay")) {
                                    List<FSFareValue> fareAvailable = SingeltonClass.Instance().getFrstJurnyFare();
                                    if (fareAvailable == null) {
                                        fareAvailable = flightsParseData.getFareAvaliable();
                                    }
                                    SingeltonClass.Instance().setFareAvailableList(fareAvailable);
                                } else {
                                    IropModifySearchBO.TotalFaresAvaliable totalFaresAvaliable = flightsParseData.getTotalFaresDataList();
                                    List<IropModifySearchBO.TotalFaresAvaliable> totalFaresList = new ArrayList<>();
                                    totalFaresList.add(totalFaresAvaliable);
                                    Gson gson = new Gson();
                                    String data = gson.toJson(totalFaresList);
                                    intent1.putExtra("fareAvailable1", data);
                                }
                            }
                            intent1.putExtra("selectedFlight", new Gson().toJson(flightData));
                            intent1.putExtra("journey", 1);
                            intent1.putExtra("jrnyType", "first");
                            intent1.putExtra("selectedFlightsList", selectedFlightList);
                            intent1.putExtra("sameFlight", validateIsFlightExistOrNotIntent(carrierIdentifierString));
                            intent1.putExtra("totalAmount", totalAmount);
                            intent1.putExtra("currencyCode", Utils.currency);
                            intent1.putExtra("fromSector", fromStation);
                            intent1.putExtra("toSector", toStation);
                            intent1.putExtra("type", flightSelectionType);
                            intent1.putExtra("fragmentType", tripType);
                            intent1.putExtra("startDate", startDate);
                            intent1.putExtra("adultcount", adultCount);
                            intent1.putExtra("childcount", childCount);
                            intent1.putExtra("infantcount", infantcount);
                            intent1.putExtra("jsonresponse", jsonResp);
                            intent1.putExtra("previousScreen", previousScrenn);
                            intent1.putExtra("promocode", promoCode);
                            intent1.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                            intent1.putExtra("fromIrop", true);
                            intent1.putExtra("endDate", endDate);
                            startActivityForResult(intent1, 1);
                        }

                    } else {
                        // Moving two journeys skips the connection check, as in the seat-checked
                        // branch.
                        if (jrnysSize == 2) {
                            if (result != null && result.size() > 0) {
                                if (validateIsFlightExistOrNot(carrierIdentifierString)) {

                                    Intent intent = new Intent(IropModifyFlightResultsActivity.this, FareTypeActivity.class);
                                    List<FSFareValue> fareAvailableList = flightsParseData.getFareAvaliable();
                                    intent.putExtra("jrnyType", "first");
                                    SingeltonClass.Instance().setFrstJurnyFare(fareAvailableList);

                                    SingeltonClass.Instance().setFareAvailableList(fareAvailableList);
                                    IropModifySearchBO.TotalFaresAvaliable totalFaresAvaliable = flightsParseData.getTotalFaresDataList();
                                    List<IropModifySearchBO.TotalFaresAvaliable> totalFaresList = new ArrayList<>();
                                    totalFaresList.add(totalFaresAvaliable);
                                    Gson gson = new Gson();
                                    String data = gson.toJson(totalFaresList);
                                    intent.putExtra("fareAvailable1", data);
                                    intent.putExtra("selectedFlight", new Gson().toJson(flightData));
                                    intent.putExtra("selectedFlightsList", selectedFlightList);
                                    intent.putExtra("journey", 1);
                                    intent.putExtra("fromSector", fromStation);
                                    intent.putExtra("toSector", toStation);
                                    intent.putExtra("startDate", startDate);
                                    intent.putExtra("endDate", endDate);
                                    intent.putExtra("fragmentType", tripType);
                                    intent.putExtra("previousScreen", previousScrenn);
                                    intent.putExtra("promocode", promoCode);
                                    intent.putExtra("adultcount", adultCount);
                                    intent.putExtra("childcount", childCount);
                                    intent.putExtra("infantcount", infantcount);
                                    intent.putExtra("sameFlight", validateIsFlightExistOrNotIntent(carrierIdentifierString));
                                    intent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                                    intent.putExtra("fromIrop", true);
                                    startActivityForResult(intent, 1);
                                } else {
                                    Toast.makeText(IropModifyFlightResultsActivity.this, getString(R.string.same_flight), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {

                            // The kept second journey, at index 1 of modifyingJourney, is the
                            // reference for the connection check.
                            Journeys retrivedJourney = SingeltonClass.Instance().modifyingJourney.get(1);
                            int result2 = FlightSearchResultsActivity.printdays(flightData.getDestfulldate(), retrivedJourney.designator.departure);
                            // Same-day result from printdays: the pick must land at least one hour
                            // before the kept journey departs.
                            if (result2 == 0) {

                                firstarr = flightData.getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc;
                                seconddep = retrivedJourney.segments.get(retrivedJourney.segments.size() - 1).legsArray.get(0).legInfo.departureTimeUtc;
                                if (getHoursDiffreence(seconddep,
                                        firstarr)) {
                                    showtimepopup(getString(R.string.timediff));    // TimeDifference Alaret

                                } else {

                                    if (result != null && result.size() > 0) {
                                        if (validateIsFlightExistOrNot(carrierIdentifierString)) {

                                            Intent intent1 = new Intent(IropModifyFlightResultsActivity.this, FareTypeActivity.class);
                                            List<FSFareValue> fareAvailableList = flightsParseData.getFareAvaliable();
                                            intent1.putExtra("jrnyType", "first");
                                            SingeltonClass.Instance().setFrstJurnyFare(fareAvailableList);

                                            SingeltonClass.Instance().setFareAvailableList(fareAvailableList);
                                            IropModifySearchBO.TotalFaresAvaliable totalFaresAvaliable = flightsParseData.getTotalFaresDataList();
                                            List<IropModifySearchBO.TotalFaresAvaliable> totalFaresList = new ArrayList<>();
                                            totalFaresList.add(totalFaresAvaliable);
                                            Gson gson = new Gson();
                                            String data = gson.toJson(totalFaresList);
                                            intent1.putExtra("fareAvailable1", data);
                                            intent1.putExtra("selectedFlight", new Gson().toJson(flightData));
                                            intent1.putExtra("selectedFlightsList", selectedFlightList);
                                            intent1.putExtra("journey", 1);
                                            intent1.putExtra("fromSector", fromStation);
                                            intent1.putExtra("toSector", toStation);
                                            intent1.putExtra("startDate", startDate);
                                            intent1.putExtra("endDate", endDate);
                                            intent1.putExtra("fragmentType", tripType);
                                            intent1.putExtra("previousScreen", previousScrenn);
                                            intent1.putExtra("promocode", promoCode);
                                            intent1.putExtra("adultcount", adultCount);
                                            intent1.putExtra("childcount", childCount);
                                            intent1.putExtra("infantcount", infantcount);
                                            intent1.putExtra("sameFlight", validateIsFlightExistOrNotIntent(carrierIdentifierString));
                                            intent1.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                                            intent1.putExtra("fromIrop", true);
                                            startActivityForResult(intent1, 1);
                                        } else {
                                            Toast.makeText(IropModifyFlightResultsActivity.this, getString(R.string.same_flight), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            } else {
                                // On a different day no connection time is checked, and only the
                                // same-flight check remains.
                                if (result != null && result.size() > 0) {
                                    if (validateIsFlightExistOrNot(carrierIdentifierString)) {

                                        Intent intent1 = new Intent(IropModifyFlightResultsActivity.this, FareTypeActivity.class);
                                        List<FSFareValue> fareAvailableList = flightsParseData.getFareAvaliable();
                                        intent1.putExtra("jrnyType", "first");
                                        SingeltonClass.Instance().setFrstJurnyFare(fareAvailableList);

                                        SingeltonClass.Instance().setFareAvailableList(fareAvailableList);
                                        IropModifySearchBO.TotalFaresAvaliable totalFaresAvaliable = flightsParseData.getTotalFaresDataList();
                                        List<IropModifySearchBO.TotalFaresAvaliable> totalFaresList = new ArrayList<>();
                                        totalFaresList.add(totalFaresAvaliable);
                                        Gson gson = new Gson();
                                        String data = gson.toJson(totalFaresList);
                                        intent1.putExtra("fareAvailable1", data);
                                        intent1.putExtra("selectedFlight", new Gson().toJson(flightData));
                                        intent1.putExtra("selectedFlightsList", selectedFlightList);
                                        intent1.putExtra("journey", 1);
                                        intent1.putExtra("fromSector", fromStation);
                                        intent1.putExtra("toSector", toStation);
                                        intent1.putExtra("startDate", startDate);
                                        intent1.putExtra("endDate", endDate);
                                        intent1.putExtra("fragmentType", tripType);
                                        intent1.putExtra("previousScreen", previousScrenn);
                                        intent1.putExtra("promocode", promoCode);
                                        intent1.putExtra("adultcount", adultCount);
                                        intent1.putExtra("childcount", childCount);
                                        intent1.putExtra("infantcount", infantcount);
                                        intent1.putExtra("sameFlight", validateIsFlightExistOrNotIntent(carrierIdentifierString));
                                        intent1.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                                        intent1.putExtra("fromIrop", true);
                                        startActivityForResult(intent1, 1);
                                    } else {
                                        Toast.makeText(IropModifyFlightResultsActivity.this, getString(R.string.same_flight), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // In a modify flow, both controls ask before leaving, because confirming goes home and
        // clears the task. Other flows just finish.
        modify_search.setOnClickListener(view -> {
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                showAlerDialog(getString(R.string.go_back_home_text));
            } else {
                finish();
            }
        });
        back_click.setOnClickListener(view -> {
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                showAlerDialog(getString(R.string.go_back_home_text));
            } else {
                finish();
            }
        });

        // Scrolls the date strip to one item past the last visible one. manager is null until the
        // first parse builds the strip, and any such failure is printed.
        next_arow.setOnClickListener(view -> {
            try {
                horizontal_reccyler.getLayoutManager().scrollToPosition((manager.findLastVisibleItemPosition()) + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        prev_arow.setOnClickListener(view -> {
            try {
                // Scrolls to one item before the first visible one. A failure, such as a missing
                // layout manager, is printed.
                horizontal_reccyler.getLayoutManager().scrollToPosition((manager.findFirstVisibleItemPosition()) - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /* class comment of IropModifyFlightResultsActivity.3.java:
     * Flight results screen for IROP rebooking. It pages through dates, builds the availability
     * search, and checks a second-journey pick against the first before going on.
     */


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Called with a row position in the second-journey list. When minors travel, the UMNR error
     * layout is shown and nothing else runs. Otherwise the pick is checked against the first
     * journey. A first journey that lands on a later day stops the pick with a toast, and a
     * connection under one hour shows a popup. A pick that passes reaches secondrecyclerintent.
     */
    public void secondRecyCick(int secondJrnyPos) {
        if (unaccompaniedminorcount > 0) {
            umnrErrorLayout.setVisibility(View.VISIBLE);
        } else {
            IropFlightFareDataModel flightFareDataModel = null;
            if (valueList != null && valueList.size() > 0) {
                // The pick is added to dupSelectedFlightList before any check runs and is
                // removed again once the checks are done.
                this.secondJrnyPos = secondJrnyPos;
                flightFareDataModel = valueList.get(secondJrnyPos);
                dupSelectedFlightList.add(flightFareDataModel);
            }
            // flightFareDataModel is dereferenced here, so valueList must hold the tapped
            // position.
            List<FSSegmentsBO> segmentsArray = flightFareDataModel.getSegmentsArray();
            if (segmentsArray != null && segmentsArray.size() > 0) {
                for (int i = 0; i < segmentsArray.size(); i++) {
                    // flighNo is built from the first segment's carrier code and identifier,
                    // joined by a space.
                    FSSegmentsBO fsSegmentsBO = segmentsArray.get(0);
                    FSIdentifer fsIdentifer = fsSegmentsBO.getIdentifierBO();
                    String carCode = fsIdentifer.getCarrierCode();
                    String identifer = fsIdentifer.getIdentifier();
                    flighNo = carCode + " " + identifer;

                }
            }
            // The checks run only when the flight has local fares; otherwise the method just
            // removes the temporary pick.
            if (flightFareDataModel.getLocalFaresArray() != null && flightFareDataModel.getLocalFaresArray().size() > 0) {
                if (dupSelectedFlightList != null && dupSelectedFlightList.size() > 0) {
                    int jrnyPos2 = jrnysSize;
                    // This first value from printdays is replaced in both branches below by a
                    // day-level comparison.
                    boolean isGrtrThanFirstJourney = FlightSearchResultsActivity.printdays(dupSelectedFlightList.get(0).getOriginfulldate(), flightFareDataModel.getDestfulldate()) != 0;
                    // A size of 1 means no first journey was confirmed on this screen, so the kept
                    // first journey of the booking, at index 0 of modifyingJourney, is the
                    // reference.
                    if (dupSelectedFlightList.size() == 1) {
                        Journeys obj1 = SingeltonClass.Instance().modifyingJourney.get(0);
                        int days = FlightSearchResultsActivity.printdays(obj1.designator.departure, flightFareDataModel.getDestfulldate());
                        firstarr = obj1.segments.get(obj1.segments.size() - 1).legsArray.get(0).legInfo.arrivalTimeUtc;
                        seconddep = flightFareDataModel.getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc;
                        try {
                            // Only the yyyy-MM-dd prefix is parsed, because SimpleDateFormat
                            // ignores the time that follows. Two flights on the same day therefore
                            // compare equal. The pick is refused when the first journey arrives on
                            // a later day, and a parse failure counts as not later.
                            SimpleDateFormat sdf5 = new SimpleDateFormat("yyyy-MM-dd");
                            Date departure2 = sdf5.parse(seconddep);
                            Date arrival1 = sdf5.parse(firstarr);
                            isGrtrThanFirstJourney = arrival1.getTime() > departure2.getTime();
                        } catch (Exception e) {
                            e.printStackTrace();
                            isGrtrThanFirstJourney = false;
                        }
                        // The connection-time check runs only when printdays reports 0 between the
                        // kept departure and this arrival. On other days only the same-flight
                        // check runs.
                        if (days == 0) {
                            if (isGrtrThanFirstJourney) {
                                Toast.makeText(this, getString(R.string.jrnyDate), Toast.LENGTH_SHORT).show();
                            } else {
                                boolean timdef = getHoursDiffreence(seconddep, firstarr);
                                if (timdef) {
                                    showtimepopup(getString(R.string.timediff));
                                } else {
                                    boolean isPresent = validateIsFlightExistOrNot(flighNo);
                                    if (isPresent) {
                                        secondrecyclerintent(secondJrnyPos);
                                    } else {
                                        Toast.makeText(this, getString(R.string.same_flight), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } else {
                            boolean isPresent = validateIsFlightExistOrNot(flighNo);
                            if (isPresent) {
                                secondrecyclerintent(secondJrnyPos);
                            } else {
                                Toast.makeText(this, getString(R.string.same_flight), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // A first journey confirmed on this screen is the first entry of
                        // dupSelectedFlightList. The arrival of the first leg of its last segment
                        // is the time compared.
                        firstarr = dupSelectedFlightList.get(0).getSegmentsArray().get(dupSelectedFlightList.get(0).getSegmentsArray().size() - 1).legs.get(0).legInfo.arrivalTimeUtc;
                        seconddep = flightFareDataModel.getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc;
                        try {
                            SimpleDateFormat sdf5 = new SimpleDateFormat("yyyy-MM-dd");
                            Date departure2 = sdf5.parse(seconddep);
                            Date arrival1 = sdf5.parse(firstarr);
                            isGrtrThanFirstJourney = arrival1.getTime() > departure2.getTime();
                        } catch (Exception e) {
                            e.printStackTrace();
                            isGrtrThanFirstJourney = false;
                        }
                        // Both values of jrnysSize go through the same day check, connection check
                        // and same-flight check.
                        if (jrnyPos2 == 2) {
                            if (isGrtrThanFirstJourney) {
                                Toast.makeText(this, getString(R.string.jrnyDate), Toast.LENGTH_SHORT).show();
                            } else {
                                boolean timdef = getHoursDiffreence(seconddep, firstarr);
                                if (timdef) {
                                    showtimepopup(getString(R.string.timediff));
                                } else {

                                    boolean isPresent = validateIsFlightExistOrNot(flighNo);
                                    if (isPresent) {
                                        secondrecyclerintent(secondJrnyPos);
                                    } else {
                                        Toast.makeText(this, getString(R.string.same_flight), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } else {
                            if (isGrtrThanFirstJourney) {
                                Toast.makeText(this, getString(R.string.jrnyDate), Toast.LENGTH_SHORT).show();
                            } else {
                                boolean timdef = getHoursDiffreence(seconddep, firstarr);
                                if (timdef) {
                                    showtimepopup(getString(R.string.timediff));
                                } else {

                                    boolean isPresent = validateIsFlightExistOrNot(flighNo);
                                    if (isPresent) {
                                        secondrecyclerintent(secondJrnyPos);
                                    } else {
                                        Toast.makeText(this, getString(R.string.same_flight), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    }
                }

            }
            // Removes the temporary pick, so dupSelectedFlightList again holds only confirmed
            // flights.
            dupSelectedFlightList.remove(dupSelectedFlightList.size() - 1);
        }
    }


    /**
     * Works out the day after lastdate and asks the server only when no stored trip falls on it.
     * firstNextBtnAction sets firstJrnyIsNextClicked first, so callLowFareEndDate returns
     * yyyy-MM-dd, which matches the trips' date part. isPresentInList ends true at the first
     * match. An empty trips array leaves its previous value.
     */
    private void nextDateCheckInList() {
        List<FSTripsBO> tripsArray = SingeltonClass.Instance().getAllTripsArray();
        String nextDate = callLowFareEndDate(lastdate);
        nfClickedDate = lastdate;
        nfnextDate = nextDate;

        for (FSTripsBO tripsBO : tripsArray) {
            if (tripsBO.getDate().split("T")[0].equalsIgnoreCase(nextDate)) {
                isPresentInList = true;
                break;
            } else {
                isPresentInList = false;
            }
        }

        if (!isPresentInList) {
            if (NetworkUtils.checkInternetConnection(this)) {
                // The request is built around lastdate itself; serachResultsobj or
                // modifyFlightSearchResultsobj moves the window forward from it.
                getFlightSearchResults(lastdate);
            } else {
                Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Next-page variant for the modify flows. It searches the cached rebooking list from the
     * singleton for the day after lastdate. When that day is found, the current reply is reparsed
     * with flow type 1; otherwise availability is fetched. Entries with an empty origin date are
     * skipped. Any exception ends the method silently.
     */
    private void modifyNextDateCheckInList() {
        try {
            List<IropFlightFareDataModel> tripsArray;
            tripsArray = SingeltonClass.Instance().getReBookFisrtsJrnyArray();

            String nextDate = callLowFareEndDate(lastdate);
            nfClickedDate = lastdate;
            nfnextDate = nextDate;

            for (IropFlightFareDataModel tripsBO : tripsArray) {
                if (tripsBO != null) {
                    if (!TextUtils.isEmpty(tripsBO.getOriginfulldate())) {
                        if (tripsBO.getOriginfulldate().split("T")[0].equalsIgnoreCase(nextDate)) {
                            isPresentInList = true;
                            break;
                        } else {
                            isPresentInList = false;
                        }
                    }
                }
            }


            // A cached day needs no request: the stored reply is reparsed around nfClickedDate,
            // which was just moved to lastdate.
            if (isPresentInList) {
                parseModifyFlightResultsData(1);
            } else {
                if (NetworkUtils.checkInternetConnection(this)) {
                    getFlightSearchResults(lastdate);
                } else {
                    Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Previous-page variant of the same lookup. It checks the cached rebooking list for
     * previousDate and reparses when found; otherwise it fetches around startingdate, the first
     * stored availability day. Exceptions end the method silently.
     */
    private void modifyPreviousDateCheckInList(String previousDate) {
        List<IropFlightFareDataModel> tripsArray;
        try {
            tripsArray = SingeltonClass.Instance().getReBookFisrtsJrnyArray();
            for (IropFlightFareDataModel tripsBO : tripsArray) {
                if (tripsBO != null) {
                    if (!TextUtils.isEmpty(tripsBO.getOriginfulldate())) {
                        if (tripsBO.getOriginfulldate().split("T")[0].equalsIgnoreCase(previousDate)) {
                            isPresentInList = true;
                            break;
                        } else {
                            isPresentInList = false;
                        }
                    }
                }
            }
            if (isPresentInList) {
                parseModifyFlightResultsData(1);
            } else {
                if (NetworkUtils.checkInternetConnection(this)) {
                    getFlightSearchResults(startingdate);
                } else {
                    Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Binds every view field from the activity layout. It must run after setContentView, and it
     * runs again once previousScrenn is known.
     */
    private void initView() {

        horizontal_reccyler = (RecyclerView) findViewById(R.id.horizontal_reccyler);
        prev_arow = (ImageView) findViewById(R.id.prev_arow);
        next_arow = (ImageView) findViewById(R.id.next_arow);
        sortSpinner = (Spinner) findViewById(R.id.sort_spinner);
        fromStationCode = (TextView) findViewById(R.id.from_station_code);
        toStationCode = (TextView) findViewById(R.id.to_station_code);
        flightTypeImageVw = (ImageView) findViewById(R.id.flight_inactive);
        noFlghtsText = (TextView) findViewById(R.id.no_flights_text);
        compareFareslayout = (RelativeLayout) findViewById(R.id.compare_fares_layout);
        modify_search = (TextView) findViewById(R.id.modify_search);
        back_click = (ImageView) findViewById(R.id.back_click);
        firstJrnyrecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        secondJrnyRecyclerView = (RecyclerView) findViewById(R.id.second_recycler_view);
        flight_summary_recycler = (RecyclerView) findViewById(R.id.flight_summary_recycler);
        headingTxtvw = (TextView) findViewById(R.id.heading);
        umnrErrorLayout = (LinearLayout) findViewById(R.id.umnrErrorLayout);
        umnrErrorText = (TextView) findViewById(R.id.umnrErrorText);


        // Hides modify_search in the modify flows, where the back controls ask for confirmation
        // instead.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            modify_search.setVisibility(View.GONE);
        } else {
            modify_search.setVisibility(View.VISIBLE);
        }
        // Fonts are applied last because applyFonts uses the view fields bound above.
        applyFonts();
    }

    /**
     * Posts a search for date. The modify flows send the body from modifyFlightSearchResultsobj to
     * the rebooking endpoint, and other flows send the plain search body to
     * CONSTATNTS.FLIGHT_SEARCH_RESULTS. The reply is tagged FlightSearch for the shared listener.
     * The progress dialog opens before the post, and the listener closes it.
     */
    private void getFlightSearchResults(String date) {
        JSONObject object = null;
        String url = "";
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            object = modifyFlightSearchResultsobj(date);
            url = "https://api.airline.example/api/jz/v2/BundleFare/TripRebookAvailability?deviceType=Android";
        } else {
            object = serachResultsobj(date);
            url = CONSTATNTS.FLIGHT_SEARCH_RESULTS;
        }
        displayDialog(this);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, object, "Post", this, listener, "FlightSearch", "FlightSearch");
    }

    /**
     * Builds the plain flight-search body for non-modify flows: passenger types, the savers-club
     * and UMNR flags, and dated criteria for each trip type, with begin dates chosen from the
     * paging flags. It also sets startDate to date, and a second-journey next page moves endDate.
     * Exceptions are printed and the partly built body is returned.
     */
    private JSONObject serachResultsobj(String date) {
        JSONObject object = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            object.put("passengers", jsonObject);
            boolean querySaversClubFares = false;

            // Savers-club fares are queried when the token role code is WWWC.
            if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                querySaversClubFares = true;
            }
            object.put("querySaversClubFares", querySaversClubFares);
            object.put("hasUmnr", unaccompaniedminorcount > 0);
            JSONObject obj1 = new JSONObject();
            JSONObject obj2 = new JSONObject();
            JSONArray jsonArray1 = new JSONArray();
            // The two ADT branches share obj1 and exclude each other, because
            // unaccompaniedminorcount is non-zero only when hasUMNRinBooking is true. Example: a
            // UM booking with 2 adults and 1 child gives types ADT 2 and CHD 1, with hasUmnr true.
            if (!hasUMNRinBooking) {
                if (adultCount > 0) {
                    obj1.put("type", "ADT");
                    obj1.put("count", adultCount);
                    jsonArray1.put(obj1);
                }
            }
            if (unaccompaniedminorcount > 0) {
                obj1.put("type", "ADT");
                obj1.put("count", unaccompaniedminorcount);
                jsonArray1.put(obj1);
            }
            if (childCount > 0) {
                obj2.put("type", "CHD");
                obj2.put("count", childCount);
                jsonArray1.put(obj2);
            }
            jsonObject.put("types", jsonArray1);
            jsonObject.put("residentCountry", "IN");

            JSONArray json = new JSONArray();

            if ("RoundTrip".equalsIgnoreCase(tripType)) {
                String lowFareStartDate = callLowFareStartDate(date);
                String lowFareEndDate = callLowFareEndDate(date);
                // Two criteria are built. criteria is rewritten into the body on each pass and
                // ends with both entries.
                for (int i = 0; i < 2; i++) {
                    if (i == 0) {
                        JSONObject cretersObj = new JSONObject();

                        List<String> destStations = new ArrayList<>();
                        List<String> originStations = new ArrayList<>();

                        destStations.add(toStation);
                        originStations.add(fromStation);

                        JSONObject datesObj = new JSONObject();

                        JSONObject stationsObj = new JSONObject();
                        stationsObj.put("destinationStationCodes", new JSONArray(destStations));
                        stationsObj.put("originStationCodes", new JSONArray(originStations));
                        // Side effect: startDate follows the searched date, which firstJrnyData
                        // later uses to filter the list.
                        startDate = date;

                        // A first-journey page searches from a single begin date, the window's end
                        // for next and its start for previous. A plain search adds an endDate
                        // bound.
                        if (firstJrnyIsNextClicked) {
                            datesObj.put("beginDate", lowFareEndDate);
                        } else if (firstJrnyPreviousClicked) {
                            datesObj.put("beginDate", lowFareStartDate);
                        } else if (secndJrnyIsNextClicked || secndJrnyPreviousClicked) {
                            // While the second journey is paged, the outbound criterion stays on
                            // the first pick's departure, so selectedFlightList1 must hold that
                            // pick.
                            datesObj.put("beginDate", selectedFlightList1.get(0).getOriginfulldate());
                        } else {
                            datesObj.put("beginDate", lowFareStartDate);
                            datesObj.put("endDate", endDate);
                        }
                        cretersObj.put("stations", stationsObj);
                        cretersObj.put("dates", datesObj);
                        json.put(cretersObj);

                    } else if (i == 1) {
                        JSONObject cretersObj = new JSONObject();
                        List<String> destStations = new ArrayList<>();
                        List<String> originStations = new ArrayList<>();
                        destStations.add(toStation);
                        originStations.add(fromStation);
                        JSONObject datesObj = new JSONObject();
                        JSONObject stationsObj = new JSONObject();
                        // The return criterion swaps the station lists, searching from toStation
                        // back to fromStation.
                        stationsObj.put("destinationStationCodes", new JSONArray(originStations));
                        stationsObj.put("originStationCodes", new JSONArray(destStations));
                        startDate = date;
                        if (firstJrnyIsNextClicked) {
                            datesObj.put("beginDate", endDate);
                        } else if (firstJrnyPreviousClicked) {
                            datesObj.put("beginDate", endDate);
                        } else if (secndJrnyIsNextClicked) {
                            // A second-journey next page also moves the endDate field to the new
                            // window end.
                            endDate = lowFareEndDate;
                            datesObj.put("beginDate", lowFareEndDate);
                        } else if (secndJrnyPreviousClicked) {
                            // scndJrnyPrvsDate is set by secondaryPreviousAction to the day before
                            // startingdate.
                            datesObj.put("beginDate", scndJrnyPrvsDate);
                        } else {
                            datesObj.put("beginDate", lowFareStartDate);
                            datesObj.put("endDate", endDate);
                        }
                        cretersObj.put("stations", stationsObj);
                        cretersObj.put("dates", datesObj);
                        json.put(cretersObj);
                    }
                    object.put("criteria", json);
                }

            } else if ("MultiTrip".equalsIgnoreCase(tripType)) {
                // Multi trips build the same pair of criteria under begindate keys, with the
                // second sector's stations on the second criterion.
                String lowFareStartDate = callLowFareStartDate(date);
                String lowFareEndDate = callLowFareEndDate(date);
                for (int i = 0; i < 2; i++) {
                    if (i == 0) {
                        JSONObject cretersObj = new JSONObject();

                        List<String> destStations = new ArrayList<>();
                        List<String> originStations = new ArrayList<>();

                        destStations.add(toStation);
                        originStations.add(fromStation);

                        JSONObject datesObj = new JSONObject();

                        JSONObject stationsObj = new JSONObject();
                        stationsObj.put("destinationStationCodes", new JSONArray(destStations));
                        stationsObj.put("originStationCodes", new JSONArray(originStations));
                        startDate = date;

                        if (firstJrnyIsNextClicked) {
                            datesObj.put("begindate", lowFareEndDate);
                        } else if (firstJrnyPreviousClicked) {
                            datesObj.put("begindate", lowFareStartDate);
                        } else if (secndJrnyIsNextClicked || secndJrnyPreviousClicked) {
                            datesObj.put("begindate", selectedFlightList1.get(0).getOriginfulldate());
                        } else {
                            datesObj.put("begindate", lowFareStartDate);
                            datesObj.put("endDate", endDate);
                        }
                        cretersObj.put("stations", stationsObj);
                        cretersObj.put("dates", datesObj);
                        json.put(cretersObj);

                    } else if (i == 1) {
                        JSONObject cretersObj = new JSONObject();
                        List<String> destStations = new ArrayList<>();
                        List<String> originStations = new ArrayList<>();
                        destStations.add(fromStation2);
                        originStations.add(toStation2);
                        JSONObject datesObj = new JSONObject();
                        JSONObject stationsObj = new JSONObject();
                        // The second sector searches from fromStation2 to toStation2; the lists
                        // are crossed once when filled and crossed back here.
                        stationsObj.put("destinationStationCodes", new JSONArray(originStations));
                        stationsObj.put("originStationCodes", new JSONArray(destStations));
                        startDate = date;
                        if (firstJrnyIsNextClicked) {
                            datesObj.put("begindate", endDate);
                        } else if (firstJrnyPreviousClicked) {
                            datesObj.put("begindate", endDate);
                        } else if (secndJrnyIsNextClicked) {
                            endDate = lowFareEndDate;
                            datesObj.put("begindate", lowFareEndDate);
                        } else if (secndJrnyPreviousClicked) {
                            datesObj.put("begindate", scndJrnyPrvsDate);
                        } else {
                            datesObj.put("begindate", lowFareStartDate);
                            datesObj.put("endDate", endDate);
                        }
                        cretersObj.put("stations", stationsObj);
                        cretersObj.put("dates", datesObj);
                        json.put(cretersObj);
                    }
                    object.put("criteria", json);
                }
            } else if ("OneWay".equalsIgnoreCase(tripType)) {

                // A one-way search has a single criterion covering the window around date.
                String lowFareStartDate = callLowFareStartDate(date);
                String lowFareEndDate = callLowFareEndDate(date);

                JSONObject cretersObj = new JSONObject();

                List<String> destStations = new ArrayList<>();
                destStations.add(toStation);
                List<String> originStations = new ArrayList<>();
                originStations.add(fromStation);

                JSONObject stationsObj = new JSONObject();
                stationsObj.put("destinationStationCodes", new JSONArray(destStations));
                stationsObj.put("originStationCodes", new JSONArray(originStations));

                JSONObject datesObj = new JSONObject();
                startDate = date;

                // A next page searches from the window end and a previous page from its start. A
                // plain search sets both bounds.
                if (firstJrnyIsNextClicked) {
                    datesObj.put("begindate", lowFareEndDate);
                } else if (firstJrnyPreviousClicked) {
                    datesObj.put("begindate", lowFareStartDate);
                } else {
                    datesObj.put("begindate", lowFareStartDate);
                    datesObj.put("endDate", lowFareEndDate);
                }
                cretersObj.put("stations", stationsObj);
                cretersObj.put("dates", datesObj);
                json.put(cretersObj);
                object.put("criteria", json);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }


    /**
     * Loads the shared fonts before reading them from AppController's static fields.
     */
    private void applyFonts() {
        AppController.getInstance().loadFonts();
        headingTxtvw.setTypeface(AppController.regularFont);
        noFlghtsText.setTypeface(AppController.regularFont);
        modify_search.setTypeface(AppController.regularFont);
    }

    /**
     * Whole days from today to date, with both read as yyyy-MM-dd at local midnight. Tomorrow
     * gives 1, today 0 and yesterday -1. A parse failure returns 0, the same as today.
     */
    private int printTimeDifferences1(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String currentDateString = sdf.format(new Date());
        long days = 0;
        try {
            Date departure = sdf.parse(currentDateString);
            Date arrival = sdf.parse(date);
            long diff = arrival.getTime() - departure.getTime();
            days = diff / (24 * 60 * 60 * 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) days;
    }

    /**
     * Start of a search window around date, read as yyyy-MM-dd. Today stays as it is, and any
     * other day moves back one, so tomorrow gives today. The result is yyyy-MM-dd when a
     * previous-page flag is set and dd-MM-yyyy otherwise. If date does not parse, the calendar
     * stays on the current time.
     */
    private String callLowFareStartDate(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar now = Calendar.getInstance();

        try {
            Date formatterDate = dateFormat.parse(date);
            now.setTime(formatterDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int day = printTimeDifferences1(date);

        // The first and last branches both subtract a day; only a day difference of 0 keeps the
        // date.
        if (day > 0 && day <= 1) {
            now.add(Calendar.DAY_OF_YEAR, -1);
        } else if (day == 0) {
            now.add(Calendar.DAY_OF_YEAR, 0);
        } else {
            now.add(Calendar.DAY_OF_YEAR, -1);
        }


        SimpleDateFormat format;
        format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date2 = new Date(now.getTimeInMillis());
        if (firstJrnyPreviousClicked || secndJrnyPreviousClicked) {
            return format1.format(date2);

        } else {
            return format.format(date2);
        }

    }


    /**
     * End of a search window around date, read as yyyy-MM-dd. The result is yyyy-MM-dd when a
     * next-page flag is set and dd-MM-yyyy otherwise. An unparsable date leaves the calendar on
     * the current time.
     */
    private String callLowFareEndDate(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar now = Calendar.getInstance();

        try {
            Date formatterDate = dateFormat.parse(date);
            now.setTime(formatterDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int day = printTimeDifferences1(date);
        // Today moves two days ahead and tomorrow moves to the day after. Any other day, past or
        // later, moves one day ahead.
        if (day == 1) {
            now.add(Calendar.DAY_OF_YEAR, day);
        } else if (day == 0) {
            now.add(Calendar.DAY_OF_YEAR, 2);
        } else {
            now.add(Calendar.DAY_OF_YEAR, 1);

        }

        SimpleDateFormat format;
        format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date2 = new Date(now.getTimeInMillis());
        if (firstJrnyIsNextClicked || secndJrnyIsNextClicked) {
            return format1.format(date2);

        } else {
            return format.format(date2);
        }
    }

    /* class comment of IropModifyFlightResultsActivity.4.java:
     * Flight results screen used when a disrupted booking's journey is being modified. It shows a
     * horizontal strip of dates and, below it, the fares for the first or second journey of the
     * booking depending on isFirstJrnytSelected.
     */


    private String parseDateToddMMyyyy(String time, String currentdateformat) {
        // Reformats time from the given pattern to yyyy-MM-dd. On a parse failure the input is
        // returned unchanged, so callers can still receive the old format.
        java.text.SimpleDateFormat inputFormat = new java.text.SimpleDateFormat(currentdateformat, java.util.Locale.ENGLISH);
        java.text.SimpleDateFormat outputFormat = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH);
        java.util.Date date = null;
        String str = null;
        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str != null ? str : time;
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; the dialog offers going home or staying.
        showAlerDialog(getString(R.string.go_back_home_text));
    }

    @Override
    public void onClickOfLayoutListener(int position, String date) {
        // Day taps from HorizontalDatesAdapter only redraw the list from results already held,
        // without a request.
        onClickDates(date);
    }

    /**
     * Keeps the results that depart on date, comparing the part before T. Entries equal under the
     * model's equals are dropped through a HashSet, which loses their order. The list is then
     * sorted by departure text and bound to the current journey's RecyclerView.
     */
    private void onClickDates(String date) {
        valueList = new ArrayList<>();
        valueList.clear();
        for (int i = 0; i < flightSearchResultsList.size(); i++) {
            if (flightSearchResultsList.get(i).getOriginfulldate().split("T")[0].equals(date))
                valueList.add(flightSearchResultsList.get(i));
        }

        // The set removes duplicates and scrambles the order, which the sort below restores.
        Set<IropFlightFareDataModel> set = new HashSet<>(valueList);
        valueList.clear();
        valueList.addAll(set);

        // Origin date strings are compared as text, which orders ISO-style date-times by time when
        // they share one format.
        Collections.sort(valueList, (p1, p2) -> p1.getOriginfulldate().compareTo(p2.getOriginfulldate()));
        // Second-journey mode binds a mode-2 adapter to the second list; otherwise a mode-1
        // adapter goes to the first list.
        if (isFirstJrnytSelected) {
            if (valueList != null && valueList.size() > 0) {
                secondJrnyRecyclerView.setVisibility(View.VISIBLE);
                noFlghtsText.setVisibility(View.GONE);

                mFlightFareAdapter = new IropModifyFlightFareAdapter(IropModifyFlightResultsActivity.this, valueList, IropModifyFlightResultsActivity.this, promoCode, 2);
                LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
                secondJrnyRecyclerView.setLayoutManager(manager);
                secondJrnyRecyclerView.setItemAnimator(new DefaultItemAnimator());
                secondJrnyRecyclerView.setAdapter(mFlightFareAdapter);

            } else {
                secondJrnyRecyclerView.setVisibility(View.GONE);
                noFlghtsText.setVisibility(View.VISIBLE);
            }
        } else {
            if (valueList != null && valueList.size() > 0) {
                firstJrnyrecyclerView.setVisibility(View.VISIBLE);
                noFlghtsText.setVisibility(View.GONE);

                mFlightFareAdapter = new IropModifyFlightFareAdapter(IropModifyFlightResultsActivity.this, valueList, IropModifyFlightResultsActivity.this, promoCode, 1);
                LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
                firstJrnyrecyclerView.setLayoutManager(manager);
                firstJrnyrecyclerView.setItemAnimator(new DefaultItemAnimator());
                firstJrnyrecyclerView.setAdapter(mFlightFareAdapter);
            } else {
                firstJrnyrecyclerView.setVisibility(View.GONE);
                noFlghtsText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Turns jsonResp into the date strip and the flight list. Flow type 1 is the first or cached
     * parse and keeps the strip on the clicked day. Flow type 2 follows an availability reply and
     * centres the strip on jrnyDate. After ResponseParser runs, the days come from Utils.getDates
     * and the booking's journey departure, the results come from the singleton, and firstJrnyData
     * or secondJrnyData fill the list. An exception is printed and stops the method.
     */
    private void parseModifyFlightResultsData(int flowType) {
        try {
            // jrnyDate is reset to nfClickedDate, which lowFareClick sets to the tapped day before
            // it sends the request.
            jrnyDate = nfClickedDate;
            String airportList = "";
            displayDialog(IropModifyFlightResultsActivity.this);
            // airportList is the station pair handed to the parser, joined by a bar.
            if (isFirstJrnytSelected) {
                if ("RoundTrip".equalsIgnoreCase(tripType)) {
                    if ("RoundTrip".equalsIgnoreCase(Utils.journeyType)) {
                        if (isFirstJrnytSelected)
                            airportList = toStation + "|" + fromStation;
                        else
                            airportList = fromStation + "|" + toStation;
                    } else if (Utils.journeyType.equalsIgnoreCase("Return")) {
                        // When only the return journey is being moved, modify_jrny_size is 1 and
                        // the pair is empty. When both journeys move, the pair is reversed.
                        if (SingeltonClass.Instance().modify_jrny_size == 2)
                            airportList = toStation + "|" + fromStation;
                        else
                            airportList = "";
                    } else
                        airportList = fromStation + "|" + toStation;
                } else
                    airportList = fromStation2 + "|" + toStation2;
            } else {
                // In first-journey mode, a Return change of a multi trip uses the second sector
                // and a Return change of other trips uses the reversed pair. Any other journey
                // type uses the outbound pair.
                if (Utils.journeyType.equalsIgnoreCase("Return"))
                    if ("MultiTrip".equalsIgnoreCase(tripType))
                        airportList = fromStation2 + "|" + toStation2;
                    else
                        airportList = toStation + "|" + fromStation;
                else
                    airportList = fromStation + "|" + toStation;
            }
            // A reply equal to error is not parsed. flightsParseData then keeps its previous
            // value, and the strip is still built below.
            if (!this.jsonResp.equalsIgnoreCase("error")) {
                // Every branch makes the same parser call. The branches that are not paging clear
                // isPresentInList first, so the parser receives false for it.
                if (Utils.journeyType.equalsIgnoreCase("Return")) {
                    if (secndJrnyIsNextClicked) {
                        flightsParseData = ResponseParser.Instance().parseModifyFlightDataIrop(IropModifyFlightResultsActivity.this, jsonResp, isFirstJrnytSelected, firstJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyIsNextClicked, secndJrnyPreviousClicked, isPresentInList, tripType, nfClickedDate, nfnextDate, nfPreviousDate, previousScrenn, airportList, fromStation, toStation);
                    } else if (secndJrnyPreviousClicked) {
                        flightsParseData = ResponseParser.Instance().parseModifyFlightDataIrop(IropModifyFlightResultsActivity.this, jsonResp, isFirstJrnytSelected, firstJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyIsNextClicked, secndJrnyPreviousClicked, isPresentInList, tripType, nfClickedDate, nfnextDate, nfPreviousDate, previousScrenn, airportList, fromStation, toStation);
                    } else {
                        isPresentInList = false;
                        flightsParseData = ResponseParser.Instance().parseModifyFlightDataIrop(IropModifyFlightResultsActivity.this, jsonResp, isFirstJrnytSelected, firstJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyIsNextClicked, secndJrnyPreviousClicked, isPresentInList, tripType, nfClickedDate, nfnextDate, nfPreviousDate, previousScrenn, airportList, fromStation, toStation);
                    }
                } else {
                    if (isFirstJrnytSelected) {
                        // journeyType is a static field, so setting it to Return here changes the
                        // branches that later parses, onCreate's date logic and the list choice
                        // below take.
                        Utils.journeyType = "Return";
                        if (secndJrnyIsNextClicked) {
                            flightsParseData = ResponseParser.Instance().parseModifyFlightDataIrop(IropModifyFlightResultsActivity.this, jsonResp, isFirstJrnytSelected, firstJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyIsNextClicked, secndJrnyPreviousClicked, isPresentInList, tripType, nfClickedDate, nfnextDate, nfPreviousDate, previousScrenn, airportList, fromStation, toStation);
                        } else if (secndJrnyPreviousClicked) {
                            flightsParseData = ResponseParser.Instance().parseModifyFlightDataIrop(IropModifyFlightResultsActivity.this, jsonResp, isFirstJrnytSelected, firstJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyIsNextClicked, secndJrnyPreviousClicked, isPresentInList, tripType, nfClickedDate, nfnextDate, nfPreviousDate, previousScrenn, airportList, fromStation, toStation);
                        } else {
                            isPresentInList = false;
                            flightsParseData = ResponseParser.Instance().parseModifyFlightDataIrop(IropModifyFlightResultsActivity.this, jsonResp, isFirstJrnytSelected, firstJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyIsNextClicked, secndJrnyPreviousClicked, isPresentInList, tripType, nfClickedDate, nfnextDate, nfPreviousDate, previousScrenn, airportList, fromStation, toStation);
                        }

                    } else {
                        isPresentInList = false;
                        flightsParseData = ResponseParser.Instance().parseModifyFlightDataIrop(IropModifyFlightResultsActivity.this, jsonResp, isFirstJrnytSelected, firstJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyIsNextClicked, secndJrnyPreviousClicked, isPresentInList, tripType, nfClickedDate, nfnextDate, nfPreviousDate, previousScrenn, airportList, fromStation, toStation);
                    }
                }
            }
            // The dialog closes and every list is hidden before the result is examined. Any early
            // exit below therefore leaves the no-flights text showing.
            dismissDialog();
            compareFareslayout.setVisibility(View.GONE);
            firstJrnyrecyclerView.setVisibility(View.GONE);
            secondJrnyRecyclerView.setVisibility(View.GONE);
            noFlghtsText.setVisibility(View.VISIBLE);
            // Continues when the parse reports trips or the reply was error, so an error reply
            // still builds the strip.
            if (flightsParseData.isTripsAvilable() || this.jsonResp.equalsIgnoreCase("error")) {
                datelist = new ArrayList<>();
                String startD = startDate;
                getIntent().getStringExtra("startDate");
                // The booking is read from the singleton's JSON through MealsModel. The journey
                // indexes used below must exist in it.
                MealsModel mResponse = new Gson().fromJson(SingeltonClass.Instance().getCompletBookingDetailsResIrop(), MealsModel.class);
                String sourceReturndDate = mResponse.data.booking.journeys.get(0).designator.departure;

                //should set return date when return jrny choosed
                if (SingeltonClass.Instance().modify_jrny_size == 1 && SingeltonClass.Instance().modify_jrny_pos == 1) {
                    startD = endDate;
                    sourceReturndDate = mResponse.data.booking.journeys.get(1).designator.departure;
                }

                // A flow-2 parse highlights jrnyDate, the day just requested, instead of
                // startDate.
                if (flowType == 2) {
                    startD = jrnyDate;
                    datelist.clear();
                }

                // Days come from Utils.getDates, based on the second journey's departure when both
                // journeys move and the second is being picked, and on sourceReturndDate
                // otherwise.
                List<Date> dateList = Utils.getDates(SingeltonClass.Instance().modify_jrny_size == 2 && isFirstJrnytSelected
                        ? mResponse.data.booking.journeys.get(1).designator.departure : sourceReturndDate, "");

                for (int i = 0; i < dateList.size(); i++) {
                    IropModifySearchBO.FaresMainBO bo = new IropModifySearchBO.FaresMainBO();
                    String date = Utils.parseDateFormat(dateList.get(i), "yyyy-MM-dd");
                    bo.setDate(date);
                    // A day equal to startD is marked selected, and rvPos and jrnyDate follow it.
                    // A flow-1 parse also moves nfClickedDate and startDate to it. For example, if
                    // startD is the fourth generated day, rvPos becomes 3.
                    if (startD.equals(date)) {
                        bo.setSelected(true);
                        rvPos = i;
                        jrnyDate = startD;
                        if (flowType == 1) {
                            nfClickedDate = startD;
                            this.startDate = startD;
                        }
                    }

                    datelist.add(bo);
                }

                // A new strip adapter is built on every parse and given the current firstclick
                // value.
                modifyFlightHorizontalDatesAdapter = new IropModifyFlightLowFareAdapter(this, this, datelist, firstclick);
                horizontal_reccyler.setHasFixedSize(true);
                manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                horizontal_reccyler.setLayoutManager(manager);
                horizontal_reccyler.setAdapter(modifyFlightHorizontalDatesAdapter);
                // Flow-1 parses attach a pager snap helper so a flung strip settles with a whole
                // day aligned.
                if (flowType == 1)
                    new PagerSnapHelper().attachToRecyclerView(horizontal_reccyler);

                // Scrolling to rvPos - 1 with offset 0 leaves one earlier day at the left edge.
                // With rvPos 3, the strip starts at the third day.
                manager.scrollToPositionWithOffset(rvPos - 1, 0);
                // The first parse in second-journey mode selects the highlighted day once, which
                // sends its availability request. firstclick then stops the reply's own parse from
                // repeating this.
                if (flowType == 2 && isFirstJrnytSelected && firstclick) {
                    lowFareClick(rvPos, jrnyDate);
                    firstclick = false;
                    Utils.e("TAG", "parseModifyFlightResultsData: 33333333333333333333333333");
                } else {
                    if (SingeltonClass.Instance().modify_jrny_size == 1 && SingeltonClass.Instance().modify_jrny_pos == 1 && firstclick) {
                        lowFareClick(rvPos, jrnyDate);
                        firstclick = false;
                    }
                }

                dateModels = new ArrayList<>();
                // The stored availability entries give the first and last departure days used for
                // paging, plus one dateModels entry per departure.
                List<IropModifySearchBO.FaresMainBO> dates = SingeltonClass.Instance().getJournysAvblArray();
                if (dates != null && dates.size() > 0) {
                    for (int j = 0; j < dates.size(); j++) {
                        if (dates.get(dates.size() - 1) != null) {
                            // lastdate and startingdate are set from the last and first entries on
                            // every pass, keeping the part before T.
                            lastdate = dates.get(dates.size() - 1).getDesignatorobj().getDeparture().split("T")[0];
                            lastdate = lastdate.split("T")[0];
                            startingdate = dates.get(0).getDesignatorobj().getDeparture().split("T")[0];
                            String departureDate = dates.get(j).getDesignatorobj().getDeparture().split("T")[0];
                            dateModels.add(new FlightDateScrollModel(departureDate, 0f));
                        }
                    }
                    // The full result set comes from the singleton, which the parser fills.
                    flightSearchResultsList = SingeltonClass.Instance().getSelectedFlightSearchResultsIrop();
                    noFlghtsText.setVisibility(View.GONE);
                    compareFareslayout.setVisibility(View.VISIBLE);
                    // A round trip shows the second journey once isFirstJrnytSelected is set, a
                    // Return change always shows it, and other journey types show the first
                    // journey.
                    if (Utils.journeyType.equalsIgnoreCase("RoundTrip")) {
                        if (isFirstJrnytSelected) {
                            secondJrnyData();
                        } else {
                            firstJrnyData();
                        }
                    } else if (Utils.journeyType.equalsIgnoreCase("Return")) {
                        secondJrnyData();
                    } else {
                        firstJrnyData();
                    }
                } else {
                    // When no availability comes back, a dialog that closes the screen is shown,
                    // unless the reply was error.
                    if (!this.jsonResp.equalsIgnoreCase("error")) {
                        showNoFlightsAlerDialog(getString(R.string.no_flights_popup_text));
                        compareFareslayout.setVisibility(View.GONE);
                        firstJrnyrecyclerView.setVisibility(View.GONE);
                        secondJrnyRecyclerView.setVisibility(View.GONE);
                        noFlghtsText.setVisibility(View.VISIBLE);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* class comment of IropModifyFlightResultsActivity.5.java:
     * Shows the alternative flights for a disrupted booking and builds the low-fare search request.
     * Picking a date in the horizontal strip re-queries and redraws the fare list for that date.
     */


    @Override
    public void modifyOnClickOfLayoutListener(int position, String date) {
        // Strip taps from IropModifyFlightLowFareAdapter both request fresh availability and
        // redraw from the held results.
        lowFareClick(position, date);
    }

    /**
     * Handles a tap in the date strip. It highlights the day, requests availability for it through
     * callIropMoveFlight, and meanwhile redraws the list from the results already held. The reply
     * later arrives in the listener and is reparsed with flow type 2. The list shows rows
     * departing that day, keeps the first row per flight number, sorts them by departure and binds
     * them to the current journey's list.
     */
    private void lowFareClick(int position, String date) {
        for (int i = 0; i < datelist.size(); i++) {
            datelist.get(i).setSelected(false);
        }
        // position must be a valid index into datelist.
        datelist.get(position).setSelected(true);
        modifyFlightHorizontalDatesAdapter.notifyDataSetChanged();
        valueList = new ArrayList<>();
        valueList.clear();
        List<IropFlightFareDataModel> uniqueList = new ArrayList<IropFlightFareDataModel>();
        List<String> tempList = new ArrayList<String>();
        jrnyDate = date;
        // Journey index 1 is requested in second-journey mode and 0 otherwise. callIropMoveFlight
        // replaces it with modify_jrny_pos when only one journey moves.
        if (isFirstJrnytSelected) {
            callIropMoveFlight(date, 1);
        } else {
            callIropMoveFlight(date, 0);
        }
        // nfClickedDate and startDate follow the tapped day, so a later parse highlights it.
        nfClickedDate = date;
        startDate = date;
        // flightSearchResultsList is reloaded from the singleton only when it is null.
        if (flightSearchResultsList == null) {
            flightSearchResultsList = SingeltonClass.Instance().getSelectedFlightSearchResultsIrop();
        }
        if (flightSearchResultsList != null && flightSearchResultsList.size() > 0) {

            for (IropFlightFareDataModel flightdetails : flightSearchResultsList) {

                if (flightdetails.getOriginfulldate().split("T")[0].equals(date)) {
                    valueList.add(flightdetails);
                }
            }

            // Keep only the first fare of each flight number (carrier code + identifier)
            if (valueList != null && valueList.size() > 0) {
                // Keys are the carrier code followed by the identifier, with no space. For
                // example, flights XX 101, XX 101 and XX 205 leave two rows, the first XX 101 and
                // XX 205. Rows without segments are dropped.
                for (int i = 0; i < valueList.size(); i++) {
                    IropFlightFareDataModel model = valueList.get(i);
                    if (model.getSegmentsArray() != null && model.getSegmentsArray().size() > 0) {
                        FSIdentifer identifierBO = model.getSegmentsArray().get(0).getIdentifierBO();
                        String carreierCode = identifierBO.getCarrierCode() + identifierBO.getIdentifier();

                        if (i==0){
                            uniqueList.add(model);
                            tempList.add(carreierCode);
                        }else {
                            if (!tempList.contains(carreierCode)){
                                uniqueList.add(model);
                                tempList.add(carreierCode);
                            }
                        }
                    }
                }
                valueList = new ArrayList<>();
                if (uniqueList.size() > 0){
                    valueList.addAll(uniqueList);
                }
            }
            // Sorted by origin date text, so the earliest departure comes first.
            Collections.sort(valueList, (obj1, obj2) -> obj1.getOriginfulldate().compareTo(obj2.getOriginfulldate()));

            // Second-journey mode shows the mode-2 list and hides the first. An empty result hides
            // both lists and leaves the no-flights text hidden, as callIropMoveFlight set it.
            if (isFirstJrnytSelected) {
                if (valueList != null && valueList.size() > 0) {
                    firstJrnyrecyclerView.setVisibility(View.GONE);
                    secondJrnyRecyclerView.setVisibility(View.VISIBLE);
                    noFlghtsText.setVisibility(View.GONE);
                    mFlightFareAdapter = new IropModifyFlightFareAdapter(this, valueList, this,promoCode,2);

                    LinearLayoutManager flightfaremanager = new LinearLayoutManager(getApplicationContext());
                    secondJrnyRecyclerView.setLayoutManager(flightfaremanager);
                    secondJrnyRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    secondJrnyRecyclerView.setAdapter(mFlightFareAdapter);
                } else {
                    firstJrnyrecyclerView.setVisibility(View.GONE);
                    secondJrnyRecyclerView.setVisibility(View.GONE);
                }
            } else {
                if (valueList != null && valueList.size() > 0) {
                    firstJrnyrecyclerView.setVisibility(View.VISIBLE);
                    secondJrnyRecyclerView.setVisibility(View.GONE);
                    noFlghtsText.setVisibility(View.GONE);
                    mFlightFareAdapter = new IropModifyFlightFareAdapter(this, valueList, this,promoCode,1);

                    LinearLayoutManager flightfaremanager = new LinearLayoutManager(getApplicationContext());
                    firstJrnyrecyclerView.setLayoutManager(flightfaremanager);
                    firstJrnyrecyclerView.setItemAnimator(new DefaultItemAnimator());
                    firstJrnyrecyclerView.setAdapter(mFlightFareAdapter);
                } else {
                    firstJrnyrecyclerView.setVisibility(View.GONE);
                    secondJrnyRecyclerView.setVisibility(View.GONE);
                }
            }
        } else {
            noFlghtsText.setVisibility(View.VISIBLE);
            firstJrnyrecyclerView.setVisibility(View.GONE);
            secondJrnyRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the rebooking availability body for date. It holds promotion and source codes, fare
     * filters with minimum prices, the UMNR flag, and one criterion per journey of the trip type.
     * As a side effect it moves nfClickedDate, nfPreviousDate and nfnextDate to the searched
     * window. Exceptions are printed and the partly built body is returned.
     */
    private JSONObject modifyFlightSearchResultsobj(String date) {
        DecimalFormat df = new DecimalFormat("0.00");
        JSONObject jsonObject = new JSONObject();
        float jrney1Price = 0.0f, jrney2Price = 0.0f;
        try {
            // The minimum prices come from the static journey amounts. With two journeys, the
            // lower amount goes to jrney1Price; for example, amounts 80 and 50 give 50.00 and
            // 80.00. With one journey, both prices take journeyAmount1, or journeyAmount2 when the
            // first is 0.
            if ("OneWay".equalsIgnoreCase(tripType)) {
                jrney1Price = Utils.journeyAmount1;
            } else {
              if (jrnysSize==1) {
                  jrney1Price = Utils.journeyAmount1;
                  if (jrney1Price==0){
                      jrney1Price = Utils.journeyAmount2;
                      jrney2Price = Utils.journeyAmount2;
                  }else {
                      jrney1Price = Utils.journeyAmount1;
                      jrney2Price = Utils.journeyAmount1;
                  }
              }
              else if (Utils.journeyAmount1 > Utils.journeyAmount2) {
                    jrney1Price = Utils.journeyAmount2;
                    jrney2Price = Utils.journeyAmount1;
                } else {
                    jrney1Price = Utils.journeyAmount1;
                    jrney2Price = Utils.journeyAmount2;
                }
            }
            JSONObject codes = new JSONObject();
            // The code is sent upper-cased only when the intent marked it valid, and promoCode
            // must then be non-null. Otherwise the code is sent empty.
            if (isPromotionCodeValid) {
                codes.put("promotionCode", promoCode.toUpperCase());
            } else {
                codes.put("promotionCode", "");
            }
            codes.put("sourceOrganization", "");
            codes.put("currentSourceOrganization", "");
            codes.put("fareDiscountCode", "");
            jsonObject.put("codes", codes);

            jsonObject.put("taxesAndFees", "None");
            // hasUmnr is true when minors travel, which onCreate decides from the booking's UM
            // service.
            jsonObject.put("querySaversClubFares", Utils.tokenRoleCode.equalsIgnoreCase("WWWC"));
            jsonObject.put("hasUmnr", unaccompaniedminorcount > 0);

            JSONArray crtieriaArray = new JSONArray();
            if ("RoundTrip".equalsIgnoreCase(tripType)) {
                String beginDate = "";
                String enddate = "";
                // Dates in dd MMM yyyy are converted first, and others are read as yyyy-MM-dd. The
                // window runs from the day before to the day after; when the date is today, it
                // runs from today to two days on.
                if (Utils.checkDateFormat(date)) {
                    beginDate = callLowFareStartDate(date, "dd MMM yyyy");
                    enddate = callLowFareEndDate(date, "dd MMM yyyy");
                } else {
                    beginDate = callLowFareStartDate(date, "yyyy-MM-dd");
                    enddate = callLowFareEndDate(date, "yyyy-MM-dd");
                }
                for (int jrney = 0; jrney < 2; jrney++) {
                    if (jrney == 0) {
                        JSONObject criteria1 = new JSONObject();
                        List<String> originCodeList = new ArrayList<>();
                        List<String> destinationCodeList = new ArrayList<>();
                        destinationCodeList.add(toStation);
                        originCodeList.add(fromStation);
                        nfClickedDate = date;

                        JSONObject datesObj1 = new JSONObject();
                        JSONObject stationsObj1 = new JSONObject();
                        stationsObj1.put("destinationStationCodes", new JSONArray(destinationCodeList));
                        stationsObj1.put("originStationCodes", new JSONArray(originCodeList));

                        // A next or previous page narrows the outbound window to a single day, the
                        // window's end or its start.
                        if (firstJrnyIsNextClicked) {
                            datesObj1.put("beginDate", enddate);
                            datesObj1.put("endDate", enddate);
                        } else if (firstJrnyPreviousClicked) {
                            datesObj1.put("beginDate", beginDate);
                            datesObj1.put("endDate", beginDate);
                        } else {
                            datesObj1.put("beginDate", beginDate);
                            datesObj1.put("endDate", enddate);
                        }
                        criteria1.put("stations", stationsObj1);
                        criteria1.put("dates", datesObj1);
                        JSONObject fareFiltersobj1 = new JSONObject();
                        // fareFilters and lowFareFilter are top-level keys, so the return pass
                        // writes them again with the same values. The other journey's minimum fare
                        // carries the highPriceOrigin and highPriceDestination extras with
                        // jrney2Price.
                        fareFiltersobj1.put("minPrice", df.format(jrney1Price));
                        jsonObject.put("fareFilters", fareFiltersobj1);
                        crtieriaArray.put(criteria1);
                        JSONObject fareFilter = new JSONObject();
                        fareFilter.put("bothJourneyChange", true);
                        JSONObject minFarObj = new JSONObject();
                        minFarObj.put("origin", highPriceOrigin);
                        minFarObj.put("destination", highPriceDestination);
                        minFarObj.put("price",df.format(jrney2Price));
                        fareFilter.put("otherjourneyminfare", minFarObj);
                        jsonObject.put("lowFareFilter", fareFilter);

                        // The neighbours follow the window, so the page buttons start from its
                        // edges.
                        nfPreviousDate = beginDate;
                        nfnextDate = enddate;

                    }

                    else {
                        List<String> destinationCodeList = new ArrayList<>();
                        List<String> originCodeList = new ArrayList<>();
                        destinationCodeList.add(toStation);
                        originCodeList.add(fromStation);
                        JSONObject datesObj2 = new JSONObject();
                        JSONObject criteria2 = new JSONObject();
                        // Second-journey page flags narrow the return window to one day in the
                        // same way.
                        if (secndJrnyIsNextClicked) {
                            datesObj2.put("beginDate", enddate);
                            datesObj2.put("endDate", enddate);
                        } else if (secndJrnyPreviousClicked) {
                            datesObj2.put("beginDate", beginDate);
                            datesObj2.put("endDate", beginDate);
                        } else {
                            datesObj2.put("beginDate", beginDate);
                            datesObj2.put("endDate", enddate);
                        }
                        // Return journey: the stations are swapped
                        JSONObject stationsObj2 = new JSONObject();
                        stationsObj2.put("destinationStationCodes", new JSONArray(originCodeList));
                        stationsObj2.put("originStationCodes", new JSONArray(destinationCodeList));

                        JSONObject fareFiltersobj2 = new JSONObject();
                        fareFiltersobj2.put("minPrice", df.format(jrney1Price));
                        jsonObject.put("fareFilters", fareFiltersobj2);
                        criteria2.put("stations", stationsObj2);
                        criteria2.put("dates", datesObj2);
                        // In the round-trip body, only the return criterion carries
                        // ssrCollectionsMode and type.
                        criteria2.put("ssrCollectionsMode", "None");
                        criteria2.put("type", "Default");
                        crtieriaArray.put(criteria2);
                        JSONObject fareFilter = new JSONObject();
                        fareFilter.put("bothJourneyChange", true);
                        JSONObject minFarObj = new JSONObject();
                        minFarObj.put("origin", highPriceOrigin);
                        minFarObj.put("destination", highPriceDestination);
                        minFarObj.put("price",df.format(jrney2Price));
                        fareFilter.put("otherjourneyminfare", minFarObj);
                        jsonObject.put("lowFareFilter", fareFilter);
                    }
                    jsonObject.put("criteria", crtieriaArray);
                }

            } else if ("MultiTrip".equalsIgnoreCase(tripType)) {
                // A multi trip sends the first sector around date and the second sector around
                // endDate.
                String beginDate = "";
                String enddate = "";
                if (Utils.checkDateFormat(date)) {
                    beginDate = callLowFareStartDate(date, "dd MMM yyyy");
                    enddate = callLowFareEndDate(date, "dd MMM yyyy");
                } else {
                    beginDate = callLowFareStartDate(date, "yyyy-MM-dd");
                    enddate = callLowFareEndDate(date, "yyyy-MM-dd");
                }
                for (int jrney = 0; jrney < 2; jrney++) {
                    if (jrney == 0) {
                        JSONObject criteria1 = new JSONObject();
                        List<String> originCodeList = new ArrayList<>();
                        List<String> destinationCodeList = new ArrayList<>();
                        destinationCodeList.add(toStation);
                        originCodeList.add(fromStation);
                        nfClickedDate = date;

                        JSONObject datesObj1 = new JSONObject();

                        datesObj1.put("begindate", beginDate);
                        datesObj1.put("endDate", enddate);

                        JSONObject stationsObj1 = new JSONObject();
                        stationsObj1.put("destinationStationCodes", new JSONArray(destinationCodeList));
                        stationsObj1.put("originStationCodes", new JSONArray(originCodeList));

                        JSONObject fareFiltersobj1 = new JSONObject();
                        fareFiltersobj1.put("minPrice", df.format(jrney1Price));
                        jsonObject.put("fareFilters", fareFiltersobj1);
                        criteria1.put("stations", stationsObj1);
                        criteria1.put("dates", datesObj1);
                        criteria1.put("ssrCollectionsMode", "None");
                        criteria1.put("type", "Default");

                        crtieriaArray.put(criteria1);

                        JSONObject fareFilter = new JSONObject();
                        fareFilter.put("bothJourneyChange", true);
                        JSONObject minFarObj = new JSONObject();
                        minFarObj.put("origin", highPriceOrigin);
                        minFarObj.put("destination", highPriceDestination);
                        minFarObj.put("price",df.format(jrney2Price));
                        fareFilter.put("otherjourneyminfare", minFarObj);
                        jsonObject.put("lowFareFilter", fareFilter);

                        nfPreviousDate = beginDate;
                        nfnextDate = enddate;

                    } else {
                        // The second sector's window is computed from the endDate field rather
                        // than date, and it ignores the paging flags.
                        String beginDate1 = callLowFareStartDate(endDate, "yyyy-MM-dd");
                        String enddate1 = callLowFareEndDate(endDate, "yyyy-MM-dd");
                        JSONObject criteria2 = new JSONObject();
                        List<String> originCodeList = new ArrayList<>();
                        List<String> destinationCodeList = new ArrayList<>();
                        originCodeList.add(fromStation2);
                        destinationCodeList.add(toStation2);

                        JSONObject datesObj2 = new JSONObject();
                        JSONObject stationsObj2 = new JSONObject();
                        stationsObj2.put("destinationStationCodes", new JSONArray(destinationCodeList));
                        stationsObj2.put("originStationCodes", new JSONArray(originCodeList));
                        datesObj2.put("beginDate", beginDate1);
                        datesObj2.put("endDate", enddate1);
                        criteria2.put("stations", stationsObj2);
                        criteria2.put("dates", datesObj2);
                        criteria2.put("ssrCollectionsMode", "None");
                        criteria2.put("type", "Default");


                        JSONObject fareFiltersobj1 = new JSONObject();
                        fareFiltersobj1.put("minPrice", df.format(jrney1Price));
                        jsonObject.put("fareFilters", fareFiltersobj1);

                        crtieriaArray.put(criteria2);
                        JSONObject fareFilter = new JSONObject();
                        fareFilter.put("bothJourneyChange", true);
                        JSONObject minFarObj = new JSONObject();
                        minFarObj.put("origin", highPriceOrigin);
                        minFarObj.put("destination", highPriceDestination);
                        minFarObj.put("price",df.format(jrney2Price));
                        fareFilter.put("otherjourneyminfare", minFarObj);
                        jsonObject.put("lowFareFilter", fareFilter);

                    }
                    jsonObject.put("criteria", crtieriaArray);
                }
            } else {
                if ("OneWay".equalsIgnoreCase(tripType)) {
                    String selectedDate;
                    String presentdate;
                    String enddate;
                    // A given date sets the window. An empty one falls back to the journey's end
                    // date.
                    if (!TextUtils.isEmpty(date)) {
                        selectedDate = date;
                        if (Utils.checkDateFormat(date)) {
                            presentdate = callLowFareStartDate(date, "dd MMM yyyy");
                            enddate = callLowFareEndDate(date, "dd MMM yyyy");
                        } else {
                            presentdate = callLowFareStartDate(date, "yyyy-MM-dd");
                            enddate = callLowFareEndDate(date, "yyyy-MM-dd");
                        }
                    } else {
                        // No date clicked: fall back to the journey's end date
                        selectedDate = endDate;
                        presentdate = callLowFareStartDate(selectedDate, "yyyy-MM-dd");
                        enddate = callLowFareEndDate(selectedDate, "yyyy-MM-dd");
                    }
                    JSONObject criteria1 = new JSONObject();
                    List<String> originCodeList = new ArrayList<>();
                    // The lists are named the other way round, but after the cross-over below,
                    // origin is fromStation and destination is toStation.
                    originCodeList.add(toStation);
                    List<String> destinationCodeList = new ArrayList<>();
                    destinationCodeList.add(fromStation);
                    JSONObject stationsobj1 = new JSONObject();
                    nfClickedDate = selectedDate;
                    stationsobj1.put("destinationStationCodes", new JSONArray(originCodeList));
                    stationsobj1.put("originStationCodes", new JSONArray(destinationCodeList));
                    stationsobj1.put("searchDestinationMacs", true);
                    stationsobj1.put("searchOriginMacs", true);
                    JSONObject datesobj1 = new JSONObject();
                    datesobj1.put("beginDate", (presentdate));
                    datesobj1.put("endDate", (enddate));
                    criteria1.put("stations", stationsobj1);
                    criteria1.put("dates", datesobj1);
                    criteria1.put("ssrCollectionsMode", "None");
                    criteria1.put("type", "Default");
                    JSONObject fareFiltersobj1 = new JSONObject();
                    fareFiltersobj1.put("minPrice", df.format(jrney1Price));
                    jsonObject.put("fareFilters", fareFiltersobj1);

                    crtieriaArray.put(criteria1);
                    jsonObject.put("criteria", crtieriaArray);
                    JSONObject fareFilter = new JSONObject();
                    // One-way bodies send bothJourneyChange false, and the other-journey minimum
                    // uses jrney1Price.
                    fareFilter.put("bothJourneyChange", false);
                    JSONObject minFarObj = new JSONObject();
                    minFarObj.put("origin", highPriceOrigin);
                    minFarObj.put("destination", highPriceDestination);
                    minFarObj.put("price",df.format(jrney1Price));
                    fareFilter.put("otherjourneyminfare", minFarObj);
                    jsonObject.put("lowFareFilter", fareFilter);

                    // The neighbours become the window edges for later page steps.
                    nfPreviousDate = presentdate;
                    nfnextDate = enddate;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return jsonObject;
    }

    /* class comment of IropModifyFlightResultsActivity.6.java:
     * Shows alternative flights for an irregular-operations rebooking and forwards the chosen flight
     * to the fare or summary screen; the horizontal date strip reports day taps through the two
     * listener interfaces.
     */


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Handles the fare screen's answer to request code 1. Code 2 confirms the first journey,
        // which either reopens the fare step, loads the second journey or goes to the summary.
        // Code 3 goes straight to the summary. Code 10 from manage booking is passed back to the
        // caller.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            // The confirmed flight is read from the list still bound, so valueList must not have
            // been refiltered since the tap.
            selectedflight = valueList.get(firstJrnyPos);

            selectedFlightList1.add(selectedflight);
            selectedFlightList.add(selectedflight);
            dupSelectedFlightList.add(selectedflight);
            // Product classes: the first pick takes the singleton's first IROP class, the second
            // takes its second IROP class, and any further pick gets Economy.
            for (int i = 0; i < selectedFlightList1.size(); i++) {

                if (i == 0)
                    selectedFlightList1.get(0).setProductclass(SingeltonClass.Instance().getIropFirstProClass());
                else if (i == 1)
                    selectedFlightList1.get(1).setProductclass(SingeltonClass.Instance().getIropSecondProClass());
                else
                    selectedFlightList1.get(i).setProductclass("Economy");

            }

            // The summary list appears for round and multi trips unless journeyType is Departure.
            if (!"OneWay".equalsIgnoreCase(tripType)
                    && !Utils.journeyType.equalsIgnoreCase("Departure")) {
                flight_summary_recycler.setVisibility(View.VISIBLE);
                IropFlightSummaryAdapter flightSummaryAdapter = new IropFlightSummaryAdapter(this,
                        selectedFlightList1, tripType, fromStation, toStation, flightSelectionType, startDate,adultCount, childCount, infantcount,lfRespFrmJrny,jsonResp, "FlightResults",lastdate);
                flight_summary_recycler.setHasFixedSize(true);
                flight_summary_recycler.setLayoutManager(new LinearLayoutManager(this));
                flight_summary_recycler.setAdapter(flightSummaryAdapter);
            }

            // From here on, the screen picks the second journey.
            isFirstJrnytSelected = true;

            // True for every previousScrenn except ModifyFlightDeparture. The confirmed flight's
            // fares are matched against the parse's fare values by key, and the last match's total
            // is kept.
            if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)||
                    "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
                List<FSFareValue> mLocalFaresBOs = new ArrayList<>();
                List<FSFares> list =null;
                if (selectedflight != null) {
                    list = selectedflight.getLocalFaresArray();
                }
                List<FSFareValue> availFareValuesBOs = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        String fareAvailabilityKey = list.get(j).getFareAvailabilityKey();

                        totalfaresList = flightsParseData.getTotalfaresList();
                        if (totalfaresList != null && totalfaresList.size() > 0) {
                            for (int k = 0; k < totalfaresList.size(); k++) {
                                if (totalfaresList.get(k) != null) {
                                    if (totalfaresList.get(k).getKey().equalsIgnoreCase(fareAvailabilityKey)) {
                                        availFareValuesBOs.add(totalfaresList.get(k));
                                    }
                                }
                            }
                        }
                    }
                }
                mLocalFaresBOs.addAll(availFareValuesBOs);

                if (mLocalFaresBOs.size() > 0) {
                    for (int i = 0; i < mLocalFaresBOs.size(); i++) {
                        totalAmount = mLocalFaresBOs.get(i).getFsTotaFareValuesBO().getFsTotals().getFareTotal();
                    }
                }
            }


            // Saved so that secondrecyclerintent can add the second journey's fares on top of it.
            firstJrnyAmount = totalAmount;

            firstJrnyIsNextClicked = false;
            firstJrnyPreviousClicked = false;

            // One-way trips reopen the fare screen at once with the confirmed flight, the current
            // totals and journey 1.
            if ("OneWay".equalsIgnoreCase(tripType)) {
                Intent nextFlagIntent = new Intent(IropModifyFlightResultsActivity.this, FareTypeActivity.class);
                List<FSFareValue> list = SingeltonClass.Instance().getFrstJurnyFare();
                if (list == null) {
                    list = flightsParseData.getFareAvaliable();
                }
                SingeltonClass.Instance().setFareAvailableList(list);
                IropModifySearchBO.TotalFaresAvaliable totalFaresAvaliable = flightsParseData.getTotalFaresDataList();
                List<IropModifySearchBO.TotalFaresAvaliable> totalFaresAvalList = new ArrayList<>();

                totalFaresAvalList.add(totalFaresAvaliable);

                nextFlagIntent.putExtra("fareAvailable1", new Gson().toJson(totalFaresAvalList));
                nextFlagIntent.putExtra("selectedFlight", new Gson().toJson(selectedflight));
                nextFlagIntent.putExtra("journey", 1);
                nextFlagIntent.putExtra("selectedFlightsList", selectedFlightList);
                nextFlagIntent.putExtra("totalAmount", totalAmount);
                nextFlagIntent.putExtra("currencyCode", Utils.currency);
                nextFlagIntent.putExtra("fromSector", fromStation);
                nextFlagIntent.putExtra("toSector", toStation);
                nextFlagIntent.putExtra("type", flightSelectionType);
                nextFlagIntent.putExtra("fragmentType", tripType);
                nextFlagIntent.putExtra("startDate", startDate);
                nextFlagIntent.putExtra("adultcount", adultCount);
                nextFlagIntent.putExtra("childcount", childCount);
                nextFlagIntent.putExtra("infantcount", infantcount);
                nextFlagIntent.putExtra("jsonresponse", jsonResp);
                nextFlagIntent.putExtra("previousScreen", previousScrenn);
                nextFlagIntent.putExtra("endDate", endDate);
                nextFlagIntent.putExtra("promocode",promoCode);
                nextFlagIntent.putExtra("sameFlight",validateIsFlightExistOrNotIntent(flighNo));
                nextFlagIntent.putExtra("fromManageBook",getIntent().getBooleanExtra("fromManageBook",false));
                nextFlagIntent.putExtra("fromIrop",true);
                startActivityForResult(nextFlagIntent, 1);
            } else {
                // The strip moves to endDate, the second journey's date, with the same conversion
                // as in onCreate.
                if (!TextUtils.isEmpty(endDate)) {
                    nfClickedDate = endDate;
                    if (Utils.checkDateFormat(nfClickedDate)) {
                        nfClickedDate = parseDateToddMMyyyy(nfClickedDate, "dd MMM yyyy");
                    }
                    nfPreviousDate = getPreviousDate(nfClickedDate);
                    nfnextDate = getNextDate(nfClickedDate);
                }

                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)||
                        "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                    // When both journeys move, availability for the second journey is requested,
                    // and the reply redraws the list in second-journey mode. With one journey, the
                    // picks go straight to FlightSummaryActivity, converted to
                    // FlightFareDataModel.
                    if (jrnysSize==2) {
                        callIropMoveFlight(nfClickedDate,1);
                    } else {
                        Intent intent = new Intent(IropModifyFlightResultsActivity.this, FlightSummaryActivity.class);
                        List<FlightFareDataModel> dumyList = new ArrayList<>();
                        for (int i = 0; i < selectedFlightList.size(); i++) {
                            IropFlightFareDataModel selectedModel = selectedFlightList.get(i);
                            dumyList.add(new FlightFareDataModel(selectedModel.getOrigin(), selectedModel.getDestination(),
                                    selectedModel.getDepartTime(), selectedModel.ArriveTime,
                                    selectedModel.DepartDay, selectedModel.ArrivalDay, selectedModel.Stops,
                                    selectedModel.Fare, selectedModel.flightNo,selectedModel.originfulldate,
                                    selectedModel.destfulldate, selectedModel.currencyCode,
                                    selectedModel.segmentsArray, selectedModel.localFaresArray,
                                    selectedModel.jrnyKey, selectedModel.fareAvblKey,
                                    true, true, true, null));
                        }
                        intent.putExtra("selectedFlightsList", (Serializable) dumyList);
                        intent.putExtra("adultcount", adultCount);
                        intent.putExtra("childcount", childCount);
                        intent.putExtra("infantcount", infantcount);
                        intent.putExtra("fragmentType", tripType);
                        intent.putExtra("previousScreen", previousScrenn);
                        intent.putExtra("promocode", promoCode);
                        intent.putExtra("fromManageBook",getIntent().getBooleanExtra("fromManageBook",false));
                        intent.putExtra("fromIrop",true);
                        startActivity(intent);
                    }
                }
            }
        } else if (resultCode == 3) {
            // Code 3 sends the current picks to the summary without a second journey step.
            isFirstJrnytSelected = true;
            Intent intent = new Intent(IropModifyFlightResultsActivity.this, FlightSummaryActivity.class);
            List<FlightFareDataModel> dumyList = new ArrayList<FlightFareDataModel>();
            for (int i = 0; i < selectedFlightList.size(); i++) {
                IropFlightFareDataModel selectedModel = selectedFlightList.get(i);
                dumyList.add(new FlightFareDataModel(selectedModel.getOrigin(), selectedModel.getDestination(),
                        selectedModel.getDepartTime(), selectedModel.ArriveTime,
                        selectedModel.DepartDay, selectedModel.ArrivalDay, selectedModel.Stops,
                        selectedModel.Fare, selectedModel.flightNo,selectedModel.originfulldate,
                        selectedModel.destfulldate, selectedModel.currencyCode,
                        selectedModel.segmentsArray, selectedModel.localFaresArray,
                        selectedModel.jrnyKey, selectedModel.fareAvblKey,
                        true, true, true, null));
            }
            intent.putExtra("selectedFlightsList", (Serializable) dumyList);
            intent.putExtra("adultcount", adultCount);
            intent.putExtra("childcount", childCount);
            intent.putExtra("infantcount", infantcount);
            intent.putExtra("fragmentType", tripType);
            intent.putExtra("previousScreen", previousScrenn);
            intent.putExtra("promocode", promoCode);
            intent.putExtra("fromManageBook",getIntent().getBooleanExtra("fromManageBook",false));
            intent.putExtra("fromIrop",true);
            startActivity(intent);
        }
        // Code 10 is passed back only when this screen was opened from manage booking. The result
        // extra, or -1 when it is missing, is forwarded, and the screen closes with a slide-right
        // transition.
        if (fromManageBook && resultCode==10) {
            Intent intent1 = new Intent();
            intent1.putExtra("result", data.getIntExtra("result", -1));
            setResult(10, intent1);
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }

    /**
     * Confirmation before leaving. The positive button starts SliderMenuActivity in a new task,
     * clearing this flow's back stack; the negative button only closes the dialog.
     */
    private void showAlerDialog(String msg) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(IropModifyFlightResultsActivity.this);
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage(msg);
        alertDialog.setPositiveButton(getString(R.string.go_back_home),
                (dialog, which) -> {

                    Intent i = new Intent(IropModifyFlightResultsActivity.this, SliderMenuActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                });


        alertDialog.setNegativeButton(getString(R.string.cancel),
                (dialog, which) -> {
                });
        alertDialog.show();
    }

    /**
     * A non-cancelable notice whose single button finishes this screen.
     */
    private void showNoFlightsAlerDialog(String msg){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(IropModifyFlightResultsActivity.this);
        alertDialog.setTitle(getString(R.string.app_name));
        alertDialog.setMessage(msg);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(getString(R.string.go_back_home),
                (dialog, which) -> finish());
        alertDialog.show();
    }

    /**
     * Fills the second-journey list. The date filter follows the paging flags: lastdate after a
     * next page, startingdate after a previous page, and endDate otherwise. Every stored result is
     * then appended, and de-duplication by flight number keeps the first entry found. A
     * date-matched flight therefore wins over the same flight on another day, while flights seen
     * only on other days stay too. The list is sorted and bound with mode 2.
     */
    private void secondJrnyData() {
        valueList = new ArrayList<>();
        List<IropFlightFareDataModel> dumyValues = new ArrayList<>();
        if (secndJrnyIsNextClicked) {
            if (flightSearchResultsList != null && flightSearchResultsList.size() > 0) {
                for (IropFlightFareDataModel flightSearchResult : flightSearchResultsList) {
                    if (flightSearchResult.getOriginfulldate().split("T")[0].equals(lastdate)) {
                        valueList.add(flightSearchResult);
                    }
                }
            }
            // The strip highlight moves to the third item after a next page and to the first after
            // a previous page, and the flag is cleared.
            modifyFlightHorizontalDatesAdapter.selectedPosition = 2;
            secndJrnyIsNextClicked = false;
        } else if (secndJrnyPreviousClicked) {
            if (flightSearchResultsList != null && flightSearchResultsList.size() > 0) {
                for (IropFlightFareDataModel flightSearchResult : flightSearchResultsList) {
                    if (flightSearchResult.getOriginfulldate().split("T")[0].equals(startingdate.split("T")[0])) {
                        valueList.add(flightSearchResult);
                    }
                }
            }
            modifyFlightHorizontalDatesAdapter.selectedPosition = 0;
            secndJrnyPreviousClicked = false;
        } else {
            if (!"FlightSummary".equalsIgnoreCase(previousScrenn)) {
                if (secndJrnyIsNextClicked) {

                    endDate = parseDateToddMMyyyy(endDate, "dd-MM-yyyy");
                    secndJrnyIsNextClicked = false;
                } else if (secndJrnyPreviousClicked) {

                    endDate = parseDateToddMMyyyy(endDate, "dd-MM-yyyy");
                    secndJrnyPreviousClicked = false;
                }
            }

            valueList = new ArrayList<>();
            if (flightSearchResultsList != null && flightSearchResultsList.size() > 0) {
                for (IropFlightFareDataModel flightSearchResult : flightSearchResultsList) {
                    // Rows with an empty origin are left out of the date match.
                    if (flightSearchResult.getOriginfulldate().split("T")[0].equals(endDate)) {
                        if (!TextUtils.isEmpty(flightSearchResult.getOrigin())) {
                            valueList.add(flightSearchResult);
                        }
                    }
                }
            } else {
                firstJrnyrecyclerView.setVisibility(View.GONE);
                secondJrnyRecyclerView.setVisibility(View.GONE);
                noFlghtsText.setVisibility(View.VISIBLE);
            }
            // The highlight follows endDate among the first three days. A day matching none of
            // them leaves selectedPosition unchanged.
            if (dateModels != null && dateModels.size() > 0) {
                if (dateModels.get(0).getDate().split("T")[0].equals(endDate)) {
                    modifyFlightHorizontalDatesAdapter.selectedPosition = 0;
                } else if (dateModels.get(1).getDate().split("T")[0].equals(endDate)) {
                    modifyFlightHorizontalDatesAdapter.selectedPosition = 1;
                } else if (dateModels.get(2).getDate().split("T")[0].equals(endDate)) {
                    modifyFlightHorizontalDatesAdapter.selectedPosition = 2;
                }
            }
        }
        // The complete result set is appended after the date matches, so the de-duplication below
        // prefers the date-matched rows.
        if (flightSearchResultsList != null && flightSearchResultsList.size() > 0) {
            for (IropFlightFareDataModel flightSearchResult : flightSearchResultsList) {
                valueList.add(flightSearchResult);
            }
        }

        for (IropFlightFareDataModel value : valueList) {
            dumyValues.add(value);
        }
        valueList = new ArrayList<>();

        // Keep only the first result per flight number (carrier code + identifier)
        String mValues = "";
        String mValue = "";
        // Keys are the carrier code followed by the identifier, with no space, taken from the
        // first segment. A later row with a key already listed is dropped.
        for (int i = 0; i < dumyValues.size(); i++) {
            IropFlightFareDataModel value = dumyValues.get(i);
            List<FSSegmentsBO> segmentsArray = value.getSegmentsArray();
            if (segmentsArray != null && segmentsArray.size() > 0) {
                for (int j = 0; j < segmentsArray.size(); j++) {
                    FSIdentifer identifier = segmentsArray.get(0).getIdentifierBO();
                    mValues = identifier.getCarrierCode() + identifier.getIdentifier();
                }
            }
            boolean flight = false;
            if (valueList != null && valueList.size() > 0) {
                for (int j = 0; j < valueList.size(); j++) {
                    List<FSSegmentsBO> segmentsArray1 = valueList.get(j).getSegmentsArray();
                    if (segmentsArray1 != null && segmentsArray1.size() > 0) {
                        for (int k = 0; k < segmentsArray1.size(); k++) {
                            FSIdentifer identifier1 = segmentsArray1.get(0).getIdentifierBO();
                            mValue = identifier1.getCarrierCode() + identifier1.getIdentifier();
                        }
                    }

                    if (mValues.equalsIgnoreCase(mValue)) {
                        flight = true;
                        break;
                    }
                }
                if (!flight) {
                    valueList.add(value);
                }
            } else {
                valueList.add(value);
            }
        }
        // Origin date text orders the rows by departure time.
        Collections.sort(valueList,
                (lhs, rhs) -> lhs.getOriginfulldate().compareTo(rhs.getOriginfulldate()));
        if (valueList != null && valueList.size() > 0) {

            firstJrnyrecyclerView.setVisibility(View.GONE);
            secondJrnyRecyclerView.setVisibility(View.VISIBLE);
            noFlghtsText.setVisibility(View.GONE);
            mFlightFareAdapter = new IropModifyFlightFareAdapter(this, valueList,
                    this, promoCode, 2);

            LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
            secondJrnyRecyclerView.setLayoutManager(manager);
            secondJrnyRecyclerView.setItemAnimator(new DefaultItemAnimator());
            secondJrnyRecyclerView.setAdapter(mFlightFareAdapter);
        } else {
            firstJrnyrecyclerView.setVisibility(View.GONE);
            secondJrnyRecyclerView.setVisibility(View.GONE);
            noFlghtsText.setVisibility(View.VISIBLE);
        }
        // Redraws the strip so the new selectedPosition shows.
        modifyFlightHorizontalDatesAdapter.notifyDataSetChanged();
    }

    /**
     * Asks the runtime for a garbage collection after the activity is destroyed; the runtime is
     * free to ignore the request.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key shows the leave dialog, and the event still goes on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showAlerDialog(getString(R.string.go_back_home_text));
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Day after dateNew, in yyyy-MM-dd. If dateNew does not parse, the calendar keeps the current
     * time and the result is tomorrow.
     */
    private String getNextDate(String dateNew) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(dateNew));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.add(Calendar.DAY_OF_YEAR, 1);
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date resultdate = new Date(c.getTimeInMillis());

        return sdf.format(resultdate);
    }

    /**
     * Day before dateNew, in yyyy-MM-dd. An unparsable input gives yesterday.
     */
    private String getPreviousDate(String dateNew) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(dateNew));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.add(Calendar.DAY_OF_YEAR, -1);
        sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date resultdate = new Date(c.getTimeInMillis());
        return sdf.format(resultdate);
    }

    /**
     * First reformats date from dateType to yyyy-MM-dd, then applies the same shift as the
     * one-argument version: today stays and any other day moves back one. Unlike that version, the
     * result is yyyy-MM-dd whatever the paging flags say.
     */
    private String callLowFareStartDate(String date,String dateType) {

        date = parseDateToddMMyyyy(date,dateType);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
        Calendar c = Calendar.getInstance();
        try{
            c.setTime(sdf.parse(date));
        } catch(
                ParseException e)
        {
            e.printStackTrace();
        }


        int differenceInDays = printTimeDifferences1(date);

        if (differenceInDays > 0 && differenceInDays <= 1) {
            c.add(Calendar.DAY_OF_YEAR,-1);
        } else if (differenceInDays == 0) {
            c.add(Calendar.DAY_OF_YEAR,0);
        } else {
            c.add(Calendar.DAY_OF_YEAR,-1);
        }

        sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
        Date resultdate =new Date(c.getTimeInMillis());
        return sdf.format(resultdate);
    }

    /**
     * Converts only when Utils.checkDateFormat accepts the text, then moves forward two days when
     * the date is today and one day otherwise. The result is yyyy-MM-dd, and unparsable text
     * starts from the current time.
     */
    private String callLowFareEndDate(String date,String dateType) {

        if (Utils.checkDateFormat(date)){
            date = parseDateToddMMyyyy(date,dateType);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
        Calendar c = Calendar.getInstance();
        try{
            c.setTime(sdf.parse(date));
        } catch(ParseException e){
            e.printStackTrace();
        }

        int differenceInDays = printTimeDifferences1(date);
        if (differenceInDays == 1) {
            c.add(Calendar.DAY_OF_YEAR,differenceInDays);
        } else if (differenceInDays == 0) {
            c.add(Calendar.DAY_OF_YEAR,2);
        } else {
            c.add(Calendar.DAY_OF_YEAR,1);
        }

        sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
        Date resultdate =new Date(c.getTimeInMillis());
        return sdf.format(resultdate);
    }



    /**
     * First-journey counterpart of secondJrnyData. After a next page it keeps results departing on
     * lastdate, after a previous page those on startingdate, and otherwise those on startDate,
     * skipping rows with an empty origin. Duplicates by flight number are then dropped, keeping
     * the first, and the list is sorted and bound with mode 1.
     */
    private void  firstJrnyData() {
        valueList = new ArrayList<>();
        List<IropFlightFareDataModel> inReasingOrderList = new ArrayList<>();
        if (firstJrnyIsNextClicked) {
            if (flightSearchResultsList != null && flightSearchResultsList.size() > 0) {
                for (int fCount = 0; fCount < flightSearchResultsList.size(); fCount++) {
                    if (flightSearchResultsList.get(fCount).getOriginfulldate().split("T")[0].equals(lastdate)) {
                        if(!TextUtils.isEmpty(flightSearchResultsList.get(fCount).getOrigin())){
                            valueList.add(flightSearchResultsList.get(fCount));
                        }
                    }
                }
            }
            // After a next page the strip highlights the third item and the flag is cleared.
            modifyFlightHorizontalDatesAdapter.selectedPosition = 2;
            firstJrnyIsNextClicked = false;

        } else if (firstJrnyPreviousClicked) {
            if (flightSearchResultsList != null && flightSearchResultsList.size() > 0) {
                for (int fCount = 0; fCount < flightSearchResultsList.size(); fCount++) {
                    if (flightSearchResultsList.get(fCount).getOriginfulldate().split("T")[0].equals(startingdate.split("T")[0])) {
                        if(!TextUtils.isEmpty(flightSearchResultsList.get(fCount).getOrigin())) {
                            valueList.add(flightSearchResultsList.get(fCount));
                        }
                    }
                }
            }
            modifyFlightHorizontalDatesAdapter.selectedPosition = 0;
            firstJrnyPreviousClicked = false;
        } else {
            if (flightSearchResultsList != null && flightSearchResultsList.size() > 0) {
                for (int fCount = 0; fCount < flightSearchResultsList.size(); fCount++) {
                    if (flightSearchResultsList.get(fCount).getOriginfulldate().split("T")[0].equals(startDate)) {
                        if(!TextUtils.isEmpty(flightSearchResultsList.get(fCount).getOrigin())) {
                            valueList.add(flightSearchResultsList.get(fCount));
                        }
                    }

                }
            }else{
                firstJrnyrecyclerView.setVisibility(View.GONE);
                secondJrnyRecyclerView.setVisibility(View.GONE);
                noFlghtsText.setVisibility(View.VISIBLE);
            }
            // When startDate matches the first or second available day, that item is highlighted;
            // any other value highlights the third. dateModels needs at least two entries when the
            // first does not match.
            if (dateModels != null && dateModels.get(0).getDate().split("T")[0].equals(startDate)) {
                modifyFlightHorizontalDatesAdapter.selectedPosition = 0;
            } else if (dateModels != null && dateModels.get(1).getDate().split("T")[0].equals(startDate)) {
                modifyFlightHorizontalDatesAdapter.selectedPosition = 1;
            } else {
                modifyFlightHorizontalDatesAdapter.selectedPosition = 2;
            }
        }
        for (IropFlightFareDataModel indexFlighFare : valueList) {
            inReasingOrderList.add(indexFlighFare);
        }

        valueList = new ArrayList<>();

        // Drop flights whose carrier code and flight number are already in the list
        String key="";
        String key2="";
        // Keys are built from the first segment as carrier code plus identifier. A row whose key
        // is already listed is skipped.
        for(int index=0;index<inReasingOrderList.size();index++){
            IropFlightFareDataModel model=inReasingOrderList.get(index);
            List<FSSegmentsBO> fsSegmentsBOS= model.getSegmentsArray();
            if(fsSegmentsBOS!=null && fsSegmentsBOS.size()>0){
                for(int i=0;i<fsSegmentsBOS.size();i++){
                    FSIdentifer fsIdentifer= fsSegmentsBOS.get(0).getIdentifierBO();
                    key=fsIdentifer.getCarrierCode()+fsIdentifer.getIdentifier();
                }
            }

            boolean isAlreadyAdded=false;
            if(valueList!=null&&valueList.size()>0){
                for(int index1=0;index1<valueList.size();index1++){
                    List<FSSegmentsBO> fsSegmentsBOS1= valueList.get(index1).getSegmentsArray();
                    if(fsSegmentsBOS1!=null && fsSegmentsBOS1.size()>0) {
                        for (int i = 0; i < fsSegmentsBOS1.size(); i++) {
                            FSIdentifer fsIdentifer1 = fsSegmentsBOS1.get(0).getIdentifierBO();
                            key2=fsIdentifer1.getCarrierCode()+fsIdentifer1.getIdentifier();
                        }
                    }
                    if(key.equalsIgnoreCase(key2)){
                        isAlreadyAdded=true;
                        break;
                    }
                }
                if(!isAlreadyAdded){
                    valueList.add(model);
                }
            }else{
                valueList.add(model);
            }
        }
        /*
         * Used to sort the array list in the ascending order based on their itin time*/
        Collections.sort(valueList, (o1, o2) -> o1.getOriginfulldate().compareTo(o2.getOriginfulldate()));
        if (valueList != null && valueList.size() > 0) {
            firstJrnyrecyclerView.setVisibility(View.VISIBLE);
            secondJrnyRecyclerView.setVisibility(View.GONE);
            noFlghtsText.setVisibility(View.GONE);
            mFlightFareAdapter = new IropModifyFlightFareAdapter(this, valueList, this, promoCode, 1);
            LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
            firstJrnyrecyclerView.setLayoutManager(manager);
            firstJrnyrecyclerView.setItemAnimator(new DefaultItemAnimator());
            firstJrnyrecyclerView.setAdapter(mFlightFareAdapter);
        } else {
            firstJrnyrecyclerView.setVisibility(View.GONE);
            secondJrnyRecyclerView.setVisibility(View.GONE);
            noFlghtsText.setVisibility(View.VISIBLE);
        }
        modifyFlightHorizontalDatesAdapter.notifyDataSetChanged();
    }

    /**
     * Tells whether flightNo differs from the flight already booked on jrnyDate. It returns false
     * only when both the stored day and the stored flight number match. A round trip compares with
     * the return journey when the second journey is being picked and with the onward journey
     * otherwise. A Return change uses the return journey, and other types use the onward one.
     */
    private boolean validateIsFlightExistOrNotNew(String flightNo) {
        if(Utils.journeyType.equalsIgnoreCase("RoundTrip")){
            if(isFirstJrnytSelected){
                return !(Utils.ReturnJrnyDate.split("T")[0].equalsIgnoreCase(jrnyDate) && Utils.returnJrnyFlghtNo.equalsIgnoreCase(flightNo));
            }else{
                return !(Utils.onWardJrnyDate.split("T")[0].equalsIgnoreCase(jrnyDate) && Utils.onWardJrnyFlghtNo.equalsIgnoreCase(flightNo));
            }
        }else if(Utils.journeyType.equalsIgnoreCase("Return")){
            return !(Utils.ReturnJrnyDate.split("T")[0].equalsIgnoreCase(jrnyDate) && Utils.returnJrnyFlghtNo.equalsIgnoreCase(flightNo));
        }else{
            return !(Utils.onWardJrnyDate.split("T")[0].equalsIgnoreCase(jrnyDate) && Utils.onWardJrnyFlghtNo.equalsIgnoreCase(flightNo));
        }
    }

    /**
     * Logs and returns false; its result fills the sameFlight extra of every fare-screen intent.
     */
    private boolean validateIsFlightExistOrNotIntent(String flightNo) {
        Utils.e("TAG", "validateIsFlightExistOrNot: ");
        return false;
    }

    /**
     * Logs the stored journey date and flight number next to jrnyDate and flightNo, choosing the
     * journey the same way as validateIsFlightExistOrNotNew, then returns true.
     */
    private boolean validateIsFlightExistOrNot(String flightNo) {
        Utils.e("TAG", "validateIsFlightExistOrNot: ");
        String date=jrnyDate;
        if(Utils.journeyType.equalsIgnoreCase("RoundTrip")){
            if(isFirstJrnytSelected){
                Utils.e("validateIsFlightRet", Utils.ReturnJrnyDate + " "+date + Utils.returnJrnyFlghtNo + " " + flightNo);
                Utils.e("validateIsFlightRet", (Utils.ReturnJrnyDate.split("T")[0].equalsIgnoreCase(date) && Utils.returnJrnyFlghtNo.equalsIgnoreCase(flightNo)) + "");
                if(Utils.ReturnJrnyDate.split("T")[0].equalsIgnoreCase(date)){
                    Utils.returnJrnyFlghtNo.equalsIgnoreCase(flightNo);
                }
            }else{
                Utils.e("validateIsFlightOnWard", Utils.onWardJrnyDate + " "+date + Utils.onWardJrnyFlghtNo + " " + flightNo);
                Utils.e("validateIsFlightOnWard", (Utils.onWardJrnyDate.split("T")[0].equalsIgnoreCase(date) && Utils.onWardJrnyFlghtNo.equalsIgnoreCase(flightNo)) + "");
                if(Utils.onWardJrnyDate.split("T")[0].equalsIgnoreCase(date)){
                    Utils.onWardJrnyFlghtNo.equalsIgnoreCase(flightNo);
                }
            }
        }else if(Utils.journeyType.equalsIgnoreCase("Return")){
            Utils.e("validateIsFlightRet", Utils.ReturnJrnyDate + " "+date + Utils.returnJrnyFlghtNo + " " + flightNo);
            Utils.e("validateIsFlightRet", (Utils.ReturnJrnyDate.split("T")[0].equalsIgnoreCase(date) && Utils.returnJrnyFlghtNo.equalsIgnoreCase(flightNo)) + "");
            if(Utils.ReturnJrnyDate.split("T")[0].equalsIgnoreCase(date)){
                Utils.returnJrnyFlghtNo.equalsIgnoreCase(flightNo);
            }
        }else{
            Utils.e("validateIsFlightOnWard", Utils.onWardJrnyDate + " "+date + Utils.onWardJrnyFlghtNo + " " + flightNo);
            Utils.e("validateIsFlightOnWard", (Utils.onWardJrnyDate.split("T")[0].equalsIgnoreCase(date) && Utils.onWardJrnyFlghtNo.equalsIgnoreCase(flightNo)) + "");
            if(Utils.onWardJrnyDate.split("T")[0].equalsIgnoreCase(date)){
                Utils.onWardJrnyFlghtNo.equalsIgnoreCase(flightNo);
            }
        }
        return true;
    }

    /**
     * Next page for the second journey. secndJrnyIsNextClicked is set first, so callLowFareEndDate
     * returns yyyy-MM-dd, one day after lastdate or two when lastdate is today. Modify flows hand
     * over to modifyNextDateCheckInList. Other flows look the day up in the singleton's
     * second-journey trips and fetch only when it is missing.
     */
    private void secndaryNextBtnAction()
    {
        secndJrnyIsNextClicked =true;
        String nextDate=callLowFareEndDate(lastdate);
        nfClickedDate=lastdate;
        nfnextDate=nextDate;
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
            modifyNextDateCheckInList();
        }else {
            for (FSTripsBO tripBo : SingeltonClass.Instance().getAllSecndJrnyTripsArray()) {
                if (tripBo.getDate().split("T")[0].equalsIgnoreCase(nextDate)) {
                    isPresentInList =true;
                    break;
                } else {
                    isPresentInList =false;
                }
            }
            if (!isPresentInList) {
                if (NetworkUtils.checkInternetConnection(this)) {
                    getFlightSearchResults(lastdate);
                } else {
                    Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Next page for the first journey. Modify flows stop when lastdate already equals endDate and
     * otherwise check the cache. One-way searches go on without a limit. Other trips convert
     * endDate to yyyy-MM-dd when needed and proceed only while endDate is strictly after lastdate;
     * a date that fails to parse lets the step go ahead.
     */
    private void firstNextBtnAction()
    {
        String strToDate=endDate;

        firstJrnyIsNextClicked = true;
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            if (lastdate.equals(strToDate)) {
                Toast.makeText(getApplicationContext(), getString(R.string.canotgobeyond_arrival), Toast.LENGTH_SHORT).show();
            } else {
                modifyNextDateCheckInList();
            }
        } else {
            if ("OneWay".equalsIgnoreCase(tripType)) {
                nextDateCheckInList();
            }
            else {
                String valueToEdit = strToDate;
                if (Utils.checkDateFormat(valueToEdit)) {
                    valueToEdit = parseDateToddMMyyyy(valueToEdit, "dd MMM yyyy");
                    strToDate = valueToEdit;
                } else {
                    strToDate = valueToEdit;
                }
                // The next date may only be shown while it stays before the end date
                boolean canProceed = false;
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date fdate = format.parse(lastdate);
                    Date tdate = format.parse(strToDate);
                    if (tdate.getTime() > fdate.getTime()) {
                        canProceed = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    canProceed = true;
                }
                if (canProceed) {
                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                        modifyNextDateCheckInList();
                    } else {
                        nextDateCheckInList();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.canotgobeyond_arrival), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Previous page for the second journey. The new day is the day before startingdate, stored for
     * the request body. A first pick departing after that day stops the step with a toast. Modify
     * flows also stop when startingdate is today or startDate already equals the new day, and
     * otherwise check the cache. Other flows stop when startingdate equals startDate, and
     * otherwise search the stored second-journey trips before fetching.
     */
    private void secondaryPreviousAction()
    {
        secndJrnyPreviousClicked =true;
        String prevDate=callLowFareStartDate(startingdate.split("T")[0]);
        scndJrnyPrvsDate=prevDate;
        nfClickedDate=startingdate.split("T")[0];
        nfPreviousDate=prevDate;
        String valueToEdit = startDate;
        if (Utils.checkDateFormat(valueToEdit)) {
            valueToEdit = parseDateToddMMyyyy(valueToEdit, "dd MMM yyyy");
            startDate = valueToEdit;
        } else {
            startDate = valueToEdit;
        }
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
            String date =new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
            String modifiedDatew = null;
            boolean cantProceed = false;
            if(selectedFlightList1!=null && selectedFlightList1.size()>0){
                modifiedDatew=selectedFlightList1.get(0).getOriginfulldate();
            }
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // Parse failures, including a missing first pick in the non-modify path, leave
                // cantProceed false, so the step continues.
                Date fdate = format.parse(nfPreviousDate);
                if (!TextUtils.isEmpty(modifiedDatew)) {
                    Date tdate = format.parse(modifiedDatew);
                    if (tdate.getTime()>fdate.getTime()) {
                        cantProceed=true;
                    } else {
                        cantProceed=false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                cantProceed=false;
            }
            if(cantProceed){
                Toast.makeText(getApplicationContext(), "You cannot go beyond departure date", Toast.LENGTH_SHORT).show();
                return;
            }
            if(startingdate.split("T")[0].equals(date)){
                Toast.makeText(getApplicationContext(), getString(R.string.canotgobackward), Toast.LENGTH_SHORT).show();
            }else if(startDate.split("T")[0].equalsIgnoreCase(nfPreviousDate)){
                Toast.makeText(getApplicationContext(), "You cannot go beyond departure date", Toast.LENGTH_SHORT).show();
            }else{
                modifyPreviousDateCheckInList(prevDate);
            }
            return;
        }
        String selectedModifiedDepDate =null;
        if(selectedFlightList1!=null && selectedFlightList1.size()>0){
            selectedModifiedDepDate=selectedFlightList1.get(0).getOriginfulldate();
        }
        boolean cantProceed = false;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date fdate = format.parse(nfPreviousDate);
            Date tdate = format.parse(selectedModifiedDepDate);
            if (tdate.getTime()>fdate.getTime()) {
                cantProceed=true;
            } else {
                cantProceed=false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            cantProceed=false;
        }
        if(cantProceed){
            Toast.makeText(getApplicationContext(), "You cannot go beyond departure date", Toast.LENGTH_SHORT).show();
            return;
        }
        if (startingdate.split("T")[0].equals(startDate)){
            Toast.makeText(getApplicationContext(), "You cannot go backward", Toast.LENGTH_SHORT).show();
        } else {
            for (FSTripsBO tripBo : SingeltonClass.Instance().getAllSecndJrnyTripsArray()) {
                if (tripBo.getDate().split("T")[0].equalsIgnoreCase(prevDate)){
                    isPresentInList =true;
                    break;
                }else {
                    isPresentInList =false;
                }
            }
            if (!isPresentInList) {
                if (NetworkUtils.checkInternetConnection(this)) {
                    getFlightSearchResults(startingdate);
                }else {
                    Toast.makeText(this,R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Previous page for the first journey. It stops when the first stored day is already today, or
     * when the new day equals the static modifyDepJrnyDate. Modify flows then check the rebooking
     * cache; other flows search the stored trips and fetch around startingdate when the day is
     * missing.
     */
    private void firstPreviousAction()
    {
        firstJrnyPreviousClicked =true;
        String prevDate=callLowFareStartDate(startingdate.split("T")[0]);
        nfClickedDate=startingdate.split("T")[0];
        nfPreviousDate=prevDate;
        String date =new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        if (startingdate.split("T")[0].equals(date)){
            Toast.makeText(getApplicationContext(), getString(R.string.canotgobackward), Toast.LENGTH_SHORT).show();
        } else {
            String selectedModifiedDepDate = null;
            if(TextUtils.isEmpty(selectedModifiedDepDate)==false) {
                selectedModifiedDepDate = selectedModifiedDepDate.split("T")[0];
            }

            if (!TextUtils.isEmpty(Utils.modifyDepJrnyDate) && nfPreviousDate.split("T")[0].equals(Utils.modifyDepJrnyDate)) {
                Toast.makeText(getApplicationContext(), "You cannot go beyond departure date", Toast.LENGTH_SHORT).show();
            } else if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                modifyPreviousDateCheckInList(prevDate);
            } else {
                for (FSTripsBO tripBo : SingeltonClass.Instance().getAllTripsArray()) {
                    if (tripBo.getDate().split("T")[0].equalsIgnoreCase(prevDate)) {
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
    }



    /**
     * Sends a checked second-journey pick to the fare screen. It adds the pick to the selection,
     * stores the latest fare list as the second-journey fares, prices the pick on top of
     * firstJrnyAmount, and opens FareTypeActivity with journey 2. secondRecyCick sets
     * secondJrnyPos to pos first, so both indexes name the same row.
     */
    private void secondrecyclerintent(int pos) {
        selectedflight = valueList.get(secondJrnyPos);
        selectedFlightList.add(selectedflight);
        ArrayList<IropFlightFareDataModel> tempselectedFlightList = new ArrayList<>();
        IropFlightFareDataModel dataModel = null;
        if (valueList != null && valueList.size() > 0) {
            dataModel = valueList.get(pos);
        }

        List<FSSegmentsBO> segmentsBOS = dataModel.getSegmentsArray();

        if (segmentsBOS != null && segmentsBOS.size() > 0) {
            for (int i = 0; i < segmentsBOS.size(); i++) {

                //FlightIdentifier
                FSIdentifer identifier = segmentsBOS.get(0).getIdentifierBO();
                FSIdentifer finalIdentifier = identifier;
                flighNo = finalIdentifier.getCarrierCode() + " " + finalIdentifier.getIdentifier();

            }
        }
        SingeltonClass.Instance().setSecondJurnyFare(flightsParseData.getFareAvaliable());
        List<FSFares> faresBOS = dataModel.getLocalFaresArray();

        // True for every previousScrenn except ModifyFlightDeparture. It reads totalfaresList as
        // last copied from the parse by a row tap or onActivityResult.
        if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            List<FSFareValue> availabeList = new ArrayList<FSFareValue>();
            if (faresBOS != null && faresBOS.size() > 0) {
                for (int i = 0; i < faresBOS.size(); i++) {
                    String fkey = faresBOS.get(i).getFareAvailabilityKey();
                    if (totalfaresList != null && totalfaresList.size() > 0) {
                        for (int j = 0; j < totalfaresList.size(); j++) {
                            if (totalfaresList.get(j) != null) {
                                if (totalfaresList.get(j).getKey().equalsIgnoreCase(fkey)) {
                                    availabeList.add(totalfaresList.get(j));
                                }
                            }

                        }
                    }

                }
            }

            // Adds each matched fare total to the first-journey amount, an empty amount counting
            // as 0, and stores the sum as a float string. A value that fails to parse ends the
            // loop, and totalAmount keeps the sum reached so far.
            totalAmount = firstJrnyAmount;
            // Example: with firstJrnyAmount 50.0 and one matched fare total of 30.5, totalAmount
            // becomes 80.5.
            try {
                for (int i = 0; i < availabeList.size(); i++) {
                    FSTotals fsTotals = availabeList.get(i).getFsTotaFareValuesBO().getFsTotals();
                    String total = String.valueOf((TextUtils.isEmpty(totalAmount) ? 0f : Float.valueOf(totalAmount)) + Float.valueOf(fsTotals.getFareTotal()));
                    totalAmount = total;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        if (faresBOS != null && faresBOS.size() > 0) {
            Intent intent = new Intent(IropModifyFlightResultsActivity.this, FareTypeActivity.class);

            // With the first journey chosen, a round trip swaps the sectors for the return.
            // tempselectedFlightsList keeps every pick, while selectedFlightsList drops the first
            // one.
            if ("RoundTrip".equalsIgnoreCase(tripType)) {
                if (isFirstJrnytSelected) {
                    intent.putExtra("fromSector", toStation);
                    intent.putExtra("toSector", fromStation);
                    tempselectedFlightList.addAll(selectedFlightList);
                    selectedFlightList.remove(0);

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
                    tempselectedFlightList.addAll(selectedFlightList);
                    selectedFlightList.remove(0);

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

            // When nothing was copied, the temporary extra repeats the plain selection.
            intent.putExtra("selectedFlightsList", selectedFlightList);
            if (tempselectedFlightList.size() > 0) {
                intent.putExtra("tempselectedFlightsList", tempselectedFlightList);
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
            intent.putExtra("jsonresponse", jsonResp);
            intent.putExtra("lowfarejsonresponse", lfRespFrmJrny);
            intent.putExtra("adultcount", adultCount);
            intent.putExtra("sameFlight", validateIsFlightExistOrNotIntent(flighNo));
            intent.putExtra("childcount", childCount);
            intent.putExtra("infantcount", infantcount);
            // The singleton's second-journey fares were just set from the parse, so temp falls
            // back to the parse only if that value is null.
            List<FSFareValue> fareAvaliable = SingeltonClass.Instance().getSecondJurnyFare();
            List<FSFareValue> temp = null;
            if (fareAvaliable != null) {
                temp = fareAvaliable;
            } else {
                temp = flightsParseData.getFareAvaliable();
            }
            intent.putExtra("promocode", promoCode);
            intent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
            IropModifySearchBO.TotalFaresAvaliable totalFaresAvaliable = flightsParseData.getTotalFaresDataList();
            List<IropModifySearchBO.TotalFaresAvaliable> faresAvaliableList = new ArrayList<>();
            faresAvaliableList.add(totalFaresAvaliable);
            String faresAValiable = new Gson().toJson(faresAvaliableList);
            intent.putExtra("fareAvailable1", faresAValiable);

            if (temp == null) {
                SingeltonClass.Instance().setFareAvailableList(null);
            } else {
                SingeltonClass.Instance().setFareAvailableList(temp);
            }
            String sValue = new Gson().toJson(dataModel);
            intent.putExtra("selectedFlight", sValue);
            intent.putExtra("previousScreen", previousScrenn);
            intent.putExtra("journey", 2);
            intent.putExtra("fromIrop",true);
            // Started without a request code, so onActivityResult receives no result from this
            // fare screen.
            startActivity(intent);


        }

    }

    // Returns true when the gap between the two date-times is less than one hour
    private boolean getHoursDiffreence(String endDateTime, String startDateTime) {
        // The difference is departure minus arrival, both parsed as yyyy-MM-dd'T'HH:mm:ss. Any
        // text after the seconds is ignored, and a parse failure returns false.
        boolean isHourDiff = false;
        SimpleDateFormat format;
        format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date d1 = format.parse(endDateTime);
            Date d2 = format.parse(startDateTime);
            long diff = d1.getTime() - d2.getTime();
            long diffSeconds = diff / 1000 % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);

            int totalHours = 0;
            // diffSeconds stays under 60, so its hour conversion is 0 and totalHours equals the
            // whole hours between the times. Example: a departure 45 minutes after arrival gives
            // 0, so the method returns true; 2 hours 30 minutes gives 2, so it returns false; a
            // departure before arrival gives 0 or less and returns true.
            totalHours = (int) (diffDays > 0 ? diffDays * 24 - TimeUnit.SECONDS.toHours(diffSeconds) : 0) + (int) diffHours;
            if (totalHours < 1) {
                isHourDiff = true;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isHourDiff;
    }

    /**
     * Non-cancelable dialog whose OK button only dismisses it, leaving the user on this list to
     * pick another flight.
     */
    private void showtimepopup(String text) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(text);
        builder.setCancelable(false);

        builder.setPositiveButton(
                getString(R.string.okbutton),
                (dialog, id) -> {
                    dialog.dismiss();
                });

        android.app.AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Requests rebooking availability for one day with a GET. Journey 0 uses oldJrnyKey with the
     * singleton's first request suffix, and journey 1 uses oldJrnyKey2 with the second suffix. The
     * reply reaches the listener as IROP_MOVE_AVAILABILITY and is parsed with flow type 2.
     */
    private void callIropMoveFlight(String endDate, int jrnyPos) {
        displayDialog(this);
        IropFlightDetails iropFlightDetails = new Gson().fromJson(getIntent().getStringExtra("iropFlightDetails"), IropFlightDetails.class);
        String jrnyKey = "";
        String requestJson = "";

        // With one moved journey, its position from the singleton overrides the caller's choice.
        if (SingeltonClass.Instance().modify_jrny_size == 1)
            jrnyPos = SingeltonClass.Instance().modify_jrny_pos;

        if (jrnyPos == 0) {
            jrnyKey = Utils.oldJrnyKey;
            requestJson = SingeltonClass.Instance().getIropFirstTime();

        } else if (jrnyPos == 1) {
            jrnyKey = Utils.oldJrnyKey2;
            requestJson = SingeltonClass.Instance().getIropSecondTime();

        }

        // In second-journey mode, the requested day also becomes the endDate field, which
        // secondJrnyData filters on.
        if (isFirstJrnytSelected)
            this.endDate = endDate;
        // The bound list is emptied and redrawn so stale rows are not shown while the request
        // runs.
        valueList.clear();
        mFlightFareAdapter.notifyDataSetChanged();
        noFlghtsText.setVisibility(View.GONE);
        Utils.d("TAG", "callIropMoveFlight() called with: journeyKey = [" + jrnyKey + "], departureDate = [" + endDate + "]");
        // The request suffix is appended as it is stored. hasUmnr comes from the booking's UM
        // service rather than the minor count.
        String passengerUrl = CONSTATNTS.IROP_MOVE_AVAILABILITY + "?journeyKey=" + jrnyKey + "&departureDate=" + endDate + requestJson + "&hasUmnr=" + (hasUMNRinBooking ? "true" : "false");
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(passengerUrl, null, "Get", this, listener, "IROP_MOVE_AVAILABILITY", "IROP_MOVE_AVAILABILITY");
    }
}
