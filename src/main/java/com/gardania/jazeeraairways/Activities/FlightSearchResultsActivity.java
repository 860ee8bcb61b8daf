package com.gardania.jazeeraairways.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gardania.jazeeraairways.Models.FSTripsBO;
import com.gardania.jazeeraairways.Models.FlightSearchResultsBO;
import com.gardania.jazeeraairways.Models.PurChaseBaggageResponseModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.gardania.jazeeraairways.Models.FlightDateScrollModel;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.ResponseParser;
import org.json.JSONObject;
import java.text.ParseException;
import java.util.Calendar;
import java.util.HashSet;
import org.json.JSONArray;
import java.text.DecimalFormat;
import android.content.SharedPreferences;
import android.os.Handler;
import com.gardania.jazeeraairways.Adapters.FlightSummaryAdapter;
import com.gardania.jazeeraairways.Models.BundleOffers;
import com.gardania.jazeeraairways.Models.FSTotals;
import android.view.Window;
import android.view.animation.AnimationUtils;
import androidx.appcompat.app.AlertDialog;
import com.gardania.jazeeraairways.Models.searchpcr.SearchPcrt;
import com.gardania.jazeeraairways.Models.searchpcr.ServiceCharge;
import java.util.concurrent.TimeUnit;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.PassengerFares;
import com.gardania.jazeeraairways.Utils.AppStrings;

public class FlightSearchResultsActivity extends BaseActivity implements HorizontalDatesAdapter.onClickOfLayoutListener {

    TextView choooseFlightText;
    /**
     * Error banner shown when UMNR passengers are booked and the tapped flight has no UMNR SSR or
     * too few UMNR places. Both arrow handlers hide it before paging, so a message never stays
     * over a different day's list.
     */
    public LinearLayout umnrErrorLayout;

    private ImageView back_click;
    private TextView fromStationCode, toStationCode;
    private TextView modify_search;
    private String firstarr;
    private RecyclerView flight_summary_recycler;
    private RecyclerView horizontal_reccyler;
    private Spinner sortSpinner;
    private ImageView prev_arow;
    private ImageView next_arow;
    private String startDate;
    private String endDate;
    /**
     * nfClickedDate is the day being listed and the date each fare value is matched against when
     * totals are looked up. nfPreviousDate and nfnextDate hold the day one step back or forward
     * and choose the highlighted strip date after a step. The arrows, onActivityResult and
     * modifyFlightSearchResultsobj all rewrite them. scndJrnyPrvsDate is the earliest day of a
     * return-leg backward step and becomes the beginDate of the second criterion in
     * serachResultsobj.
     */
    private String nfClickedDate, nfPreviousDate, nfnextDate, scndJrnyPrvsDate;
    private String fromStation, toStation, toStation2, fromStation2;
    /**
     * Row in valueList of the return flight whose baggage request is pending. getBaggageAllowance2
     * stores it so that the listener can call secondrecyclerintent with the same row once the
     * reply or the error arrives.
     */
    int secondJrnyPos = 0;
    /**
     * Search reply exactly as it came in the intent. parseFlightResultsData reads it for the
     * return leg when no paging flag is set, whereas jsonResp is overwritten by every new search
     * reply.
     */
    private String initialScndJrnyResp;
    private APIClientListener listener;
    /**
     * Latest search reply as raw JSON. It is parsed again for paging, decoded by checkPcrt for the
     * fare-note banner, and stored in SingeltonClass before each move to the fare screen.
     */
    private String jsonResp;
    private Dialog dialog;
    /**
     * Set only in the FlightSummary flow, from the "position" extra, with -1 when that extra is
     * missing. A value of 1 marks the return leg as the one being changed. When a new flight is
     * chosen, 0 replaces entry 0 of modifyList and -1 replaces entry 1.
     */
    private int prevPostion;
    public String selectedDate = "";
    /**
     * First and last dates of the trips in the date strip, refreshed on every parse. startingdate
     * keeps any time part and callers cut it at T; lastdate is already cut. The arrows step one
     * day beyond these ends.
     */
    private String startingdate, lastdate;
    private String lfRespFrmJrny;
    private String seconddep;
    private FlightFareDataModel selectedflight;
    /**
     * Fares of the outbound pick, saved by getBaggageAllowance so that the listener can call
     * getFirstJrnySelNavigation once baggage data arrives. onFirstRecyclerTripClick declares a
     * local of the same name, so only getBaggageAllowance writes this field.
     */
    List<FSFares> getLocalFaresArrays = null;
    /**
     * Flights chosen in a fresh search: index 0 is the outbound, and index 1 is the return or
     * second leg once secondrecyclerintent adds it. selectedFlightList1 holds only the outbound
     * pick and feeds the summary and the bundle-offer lookup. selectedFlightList2 collects each
     * accepted return tap for analytics.
     */
    private ArrayList<FlightFareDataModel> selectedFlightList = new ArrayList<>();
    public ArrayList<FlightFareDataModel> selectedFlightList1 = new ArrayList<>();
    public ArrayList<FlightFareDataModel> selectedFlightList2 = new ArrayList<>();
    private RecyclerView firstJrnyrecyclerView, secondJrnyRecyclerView;
    /**
     * Paging flags. The arrow handlers set them before any date helper runs, because
     * callLowFareStartDate and callLowFareEndDate choose their output format from them and
     * serachResultsobj chooses its date ranges by them. parseFlightResultsData clears a flag once
     * it has listed the new day, and an outbound pick clears the first-journey pair.
     */
    private boolean firstJrnyIsNextClicked = false, secndJrnyIsNextClicked = false;
    private boolean firstJrnyPreviousClicked = false, secndJrnyPreviousClicked = false;
    /**
     * Screen that opened this one. ModifyFlightDeparture and ModifyFlightReturn switch to the
     * rebook request and make back and modify-search ask before going home. FlightSummary routes
     * new picks into modifyList.
     */
    public String previousScrenn;
    private MyDatabaseHelper databaseHelper;
    private boolean fromManageBook;
    private int adultCount, childCount, infantcount, unaccompaniedminorcount, duoSeatCount;
    public ArrayList<FlightFareDataModel> modifyList = new ArrayList<>();
    /**
     * True when the day an arrow moves to is already among the cached trips, so the list is
     * rebuilt without a new search. Each scan loop sets it per item and stops at the first match,
     * so an empty trips list leaves the earlier value. parseFlightResultsData resets it after
     * using the cache.
     */
    private boolean isPresentInList = false;
    /**
     * Outbound flight saved by getBaggageAllowance together with getLocalFaresArrays.
     * onActivityResult copies it into selectedflight when the fare screen comes back with code 2.
     */
    FlightFareDataModel getSelectedflight = null;
    private String flightSelectionType, tripType;
    private List<FlightFareDataModel> valueList;
    private RelativeLayout compareFareslayout;
    private TextView headingTxtvw;
    /**
     * Set once the outbound is chosen (result code 2) or when the screen opens on the return leg.
     * Each time it is set, it is also copied to SingeltonClass.
     */
    private boolean isFirstJrnytSelected;
    private ImageView flightTypeImageVw;private List<FSFareValue> totalfaresList;

    LinearLayout dynamic_bundle_faresSsrs_layout;
    ImageView bundle_listicon_image;
    private TextView noFlghtsText;
    TextView passengerTxtVw;
    private String promoCode;
    RelativeLayout bundlefaresCollapseView;
    TextView selectedFlightText;
    LinearLayout selectedFlightTextView;
    TextView umnrErrorText;
    /**
     * Every flight parsed from the last reply, across all dates in the strip. valueList is the
     * subset for the selected day, and the sort spinner, the adapters and the row taps all work on
     * valueList by position.
     */
    private List<FlightFareDataModel> flightSearchResultsList = new ArrayList<>();
    private FlightFareAdapter mFlightFareAdapter = new FlightFareAdapter();
    /**
     * Spinner labels. The comparator matches them by text, so "Price" compares every pair as equal
     * and leaves the list in its current order.
     */
    private final String[] sortArray = {"Price", "Highest Price", "Lowest Price"};
    /**
     * Fare total sent to the fare screen as text. An outbound pick sets it to the last matching
     * fare total for the listed day, and secondrecyclerintent then adds the return leg's totals to
     * it.
     */
    private String totalAmount = "";

    /**
     * Result of the latest ResponseParser run, holding trips, fare rows and fare totals. It starts
     * as an empty instance, not null, so later reads of its lists can run before the first parse.
     */
    private FlightsParseData flightsParseData=new FlightsParseData();

    /**
     * Field initialisers run when the activity is constructed, before onCreate, so
     * isFirstJrnytSelected is still false here. parseFlightResultsData replaces this adapter with
     * one built from the trips, but nextDateCheckInList may set a highlight on it before that
     * happens.
     */
    HorizontalDatesAdapter horizontalDatesAdapter = new HorizontalDatesAdapter(FlightSearchResultsActivity.this, FlightSearchResultsActivity.this,
            new ArrayList<>(), isFirstJrnytSelected, mFirebaseAnalytics);

    /**
     * Launcher registered as a field initialiser, so it exists before the activity is created, as
     * AndroidX requires. A RESULT_OK result closes this screen as well.
     */
    ActivityResultLauncher<Intent> actLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    finish();
                }
            });


    /* class comment of FlightSearchResultsActivity.2.java:
     * Lists flights for the first or second journey of a search, handles date paging with the arrow
     * buttons, and sorts by fare. It is also the click listener for the horizontal date strip.
     */



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_fare);
        // Clears the fare dates held in SingeltonClass so that a new visit does not start with
        // dates left from an earlier search.
        SingeltonClass.Instance().setFareDates(new ArrayList<>());
        fromManageBook = getIntent().getBooleanExtra("fromManageBook",false);
        // gettingTheHiddenPromoCode sets this flag when a promotion discount is found in the
        // results, so it is reset at the start of every visit.
        Utils.isHiddenPromoCode = false;
        // One listener serves every request of this screen and tells them apart by service name.
        // Search replies rebuild the list, baggage replies resume navigation, and replies to the
        // two event posts are ignored.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String jsonResponse, String serviceName) {

                // Every reply first closes the progress dialog that was opened when the request
                // was sent.
                dismissDialog();

                if ("FlightSearch".equalsIgnoreCase(serviceName)) {
                    // jsonResp must be replaced before parsing, because parseFlightResultsData and
                    // checkPcrt both read it. The reply is also decoded into
                    // Utils.flightAvailabilityResults, where onActivityResult looks up bundle
                    // offers. A decode failure is only logged and keeps the old value.
                    jsonResp = jsonResponse;
                    try {
                        Utils.flightAvailabilityResults = new Gson().fromJson(jsonResponse, FlightSearchResultsBO.class);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    // In the two modify screens the reply is stored but the list is not rebuilt
                    // from it here.
                    if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && ! "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
                        parseFlightResultsData();
                    }
                }
                else if (!serviceName.equalsIgnoreCase("postsiteCore") && !serviceName.equalsIgnoreCase("siteCoreClearCart")) {
                    // The global baggage list is replaced only when the reply text contains
                    // "baggageAllowance"; otherwise it stays as getBaggageAllowance cleared it. In
                    // both cases navigation goes on with the outbound fares and flight saved in
                    // the fields, and with an empty baggage price.
                    if (serviceName.equalsIgnoreCase("baggageAllowance")) {
                        try {
                            if (jsonResponse != null){
                                if (jsonResponse.contains("baggageAllowance")){
                                    List<PurChaseBaggageResponseModel> getbaggageAllowancePaidResponse = new Gson().fromJson(jsonResponse, new TypeToken<List<PurChaseBaggageResponseModel>>() {
                                    }.getType());
                                    if (Utils.getPurChaseBaggageResponse != null && Utils.getPurChaseBaggageResponse.size() > 0) {
                                        Utils.getPurChaseBaggageResponse.clear();
                                    }
                                    if (getbaggageAllowancePaidResponse != null) {
                                        Utils.getPurChaseBaggageResponse = getbaggageAllowancePaidResponse;
                                    }
                                }
                            }

                            getFirstJrnySelNavigation(getLocalFaresArrays, getSelectedflight,"");

                        } catch (Exception e){
                            e.printStackTrace();
                        }

                    }else if(serviceName.equalsIgnoreCase("baggageAllowance2")) {
                        try {
                            if (jsonResponse != null){
                                if (jsonResponse.contains("baggageAllowance")){
                                    List<PurChaseBaggageResponseModel> getbaggageAllowancePaidResponse = new Gson().fromJson(jsonResponse, new TypeToken<List<PurChaseBaggageResponseModel>>() {
                                    }.getType());
                                    if (Utils.getPurChaseBaggageResponse != null && Utils.getPurChaseBaggageResponse.size() > 0) {
                                        Utils.getPurChaseBaggageResponse.clear();
                                    }
                                    if (getbaggageAllowancePaidResponse != null) {
                                        Utils.getPurChaseBaggageResponse = getbaggageAllowancePaidResponse;
                                    }
                                }
                            }

                            secondrecyclerintent(secondJrnyPos,"");

                        } catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onError(String errorMsg, String callerMethod) {


                // Errors also close the progress dialog first. Errors from the two event posts are
                // ignored entirely.
                dismissDialog();

                if (!callerMethod.equalsIgnoreCase("postsiteCore") && !callerMethod.equalsIgnoreCase("siteCoreClearCart")) {
                    // When the message equals the network-error text, nothing further happens, so
                    // a pick that is waiting for baggage data stays on this screen. Any other
                    // baggage failure still continues to the fare screen, just without baggage
                    // data.
                    if (!errorMsg.equalsIgnoreCase(getString(R.string.network_error))) {
                        if (callerMethod.equalsIgnoreCase("baggageAllowance")) {
                            try {

                                getFirstJrnySelNavigation(getLocalFaresArrays, getSelectedflight,"");

                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }else if (callerMethod.equalsIgnoreCase("baggageAllowance2")) {
                            try {

                                secondrecyclerintent(secondJrnyPos,"");

                            } catch (Exception e){
                                e.printStackTrace();
                            }

                        } else {
                            // For requests other than baggage, the generic error text is not
                            // shown. A specific message is shown both as an error dialog and as
                            // the custom popup, and a clear-cart event is posted.
                            if (!errorMsg.equalsIgnoreCase(getString(R.string.error_msg))) {
                                showErrorDialog(FlightSearchResultsActivity.this, errorMsg);
                                customPopup("Book Flight", "Book Flight", errorMsg);
                                siteCoreClearCart("Book Flight");
                            }
                        }
                    }
                }

            }
        };

        // Used by parseFlightResultsData to turn station codes into city names for the route key.
        databaseHelper = new MyDatabaseHelper(getApplicationContext());
        initView();

        Intent intent = getIntent();
        flightSelectionType = intent.getStringExtra("type");
        jsonResp = intent.getStringExtra("jsonresponse");
        // The same reply is kept twice: jsonResp will be replaced by later searches, while
        // initialScndJrnyResp stays as the intent delivered it.
        initialScndJrnyResp = intent.getStringExtra("jsonresponse");
        tripType = intent.getStringExtra("fragmentType");
        startDate = intent.getStringExtra("startDate");
        adultCount = intent.getIntExtra("adultcount", 0);
        duoSeatCount = intent.getIntExtra("duoseatcount", 0);
        childCount = intent.getIntExtra("childcount", 0);
        infantcount = intent.getIntExtra("infantcount", 0);
        unaccompaniedminorcount = intent.getIntExtra("unaccompaniedminorcount", 0);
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

        promoCode = intent.getStringExtra("promocode");


        GtmManager.Instance().setpromocode(promoCode);


        // When Utils.checkDateFormat returns true, the clicked date is read with the dd MMM yyyy
        // pattern and rewritten as yyyy-MM-dd, the form trip dates have once cut at T.
        if (Utils.checkDateFormat(nfClickedDate)){
            nfClickedDate = parseDateToddMMyyyy(nfClickedDate, "dd MMM yyyy");
        }

        // initView runs again now that previousScrenn is known. The first call ran while it was
        // still null, so only this call hides the modify-search link in the modify screens.
        initView();

        {

            // Reopened from the summary to change one leg. The current selections come back as
            // modifyList. Position 1 means the return leg is being changed, so the return-trip
            // cache is searched for the clicked day; otherwise the outbound cache is searched.
            if ("FlightSummary".equalsIgnoreCase(previousScrenn)) {
                modifyList = (ArrayList<FlightFareDataModel>) getIntent().getSerializableExtra("selectedFlightsList");

                prevPostion = intent.getIntExtra("position", -1);

                if (prevPostion == 1){
                    isFirstJrnytSelected = true;
                    SingeltonClass.Instance().setFirstJourneySelected(true);
                }

                List<FSTripsBO> trpsArray;

                if (isFirstJrnytSelected){
                    trpsArray = SingeltonClass.Instance().getAllSecndJrnyTripsArray();
                } else {
                    trpsArray = SingeltonClass.Instance().getAllTripsArray();
                }

                // A trip date is compared by its part before T. The flag ends true only when some
                // cached trip falls on the clicked day, and it keeps its earlier value when the
                // array is null or empty.
                if (trpsArray != null && trpsArray.size() > 0){
                    for (FSTripsBO obj : trpsArray){
                        String inputStrDate = obj.getDate().split("T")[0];
                        if (inputStrDate.equalsIgnoreCase(nfClickedDate)){
                            isPresentInList = true;
                            break;
                        } else {
                            isPresentInList = false;
                        }
                    }
                }
                // endDate becomes the clicked day, already in yyyy-MM-dd form, so the return-leg
                // filter in parseFlightResultsData, which skips converting endDate in the
                // FlightSummary flow, lists exactly that day.
                endDate = nfClickedDate;
            }
        }

        if (!TextUtils.isEmpty(fromStation)) {
            fromStationCode.setText(fromStation);
        }
        if (!TextUtils.isEmpty(toStation)) {
            toStationCode.setText(toStation);
        }

        if(!TextUtils.isEmpty(flightSelectionType)) {
            // For the type "firstflightselection" the summary of chosen flights stays hidden. For
            // other types it is shown with three bundle icons.
            if("firstflightselection".equalsIgnoreCase(flightSelectionType)) {
                flight_summary_recycler.setVisibility(View.GONE);
                selectedFlightTextView.setVisibility(View.GONE);
                bundlefaresCollapseView.setVisibility(View.GONE);
            } else {
                flight_summary_recycler.setVisibility(View.VISIBLE);
                selectedFlightTextView.setVisibility(View.VISIBLE);
                bundlefaresCollapseView.setVisibility(View.GONE);
                selectedFlightText.setTypeface(AppController.mediumFont);
                passengerTxtVw.setTypeface(AppController.mediumFont);
                dynamic_bundle_faresSsrs_layout.removeAllViews();
                // Three icons are inflated. The first keeps the layout's own background, and the
                // second and third get blue bottom-left to top-right gradients.
                for (int z = 0; z <3; z++) {
                    LayoutInflater inflater = (LayoutInflater) this.
                            getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View view  = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                    View bundleIcon = view.findViewById(R.id.bundle_listicon_image);
                    if (z == 1) {
                        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{Color.parseColor("#004A97"), Color.parseColor("#3B8DE3")});
                        bundleIcon.setBackground(gd);
                    } else if (z == 2){
                        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{Color.parseColor("#011688"), Color.parseColor("#3851DB")});
                        bundleIcon.setBackground(gd);
                    }
                    dynamic_bundle_faresSsrs_layout.addView(view);
                }
            }
        }


        if ("OneWay".equalsIgnoreCase(tripType)) {
            flightTypeImageVw.setImageResource(R.mipmap.components_icons_outbound_active);
        } else if ("RoundTrip".equalsIgnoreCase(tripType)) {
            flightTypeImageVw.setImageResource(R.mipmap.components_icons_outbound_active);
        }

        // Without a connection only a toast appears and no list is built. The spinner and button
        // handlers below are still set up.
        if (NetworkUtils.checkInternetConnection(this)) {
            // In the modify screens onCreate builds no list. For a Return journeyType the stored
            // return date becomes the clicked day in yyyy-MM-dd form, its neighbours become the
            // previous and next days, and the return leg is marked as the one being chosen.
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
                if (Utils.journeyType.equalsIgnoreCase("Return")){
                    if (!TextUtils.isEmpty(endDate)) {
                        nfClickedDate = endDate;
                        if (Utils.checkDateFormat(nfClickedDate)){
                            nfClickedDate = parseDateToddMMyyyy(nfClickedDate, "dd MMM yyyy");
                        }
                        nfPreviousDate = getPreviousDate(nfClickedDate);
                        nfnextDate = getNextDate(nfClickedDate);
                    }

                    isFirstJrnytSelected = true;
                    SingeltonClass.Instance().setFirstJourneySelected(true);
                }

            } else {
                parseFlightResultsData();
            }
        } else {
            Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
        }
        // Spinner over the three sort labels, using the platform's simple item layouts.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, sortArray);

        // Specify the layout to use when the list of choices appears
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sortSpinner.setAdapter(spinnerArrayAdapter);

        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String filterValue = adapterView.getItemAtPosition(position).toString();
                if (valueList != null && valueList.size() > 0) {
                    // Float.valueOf parses the fare text on each comparison. Example: fares 30,
                    // 12.5 and 20 become 12.5, 20, 30 for Lowest Price and 30, 20, 12.5 for
                    // Highest Price. Collections.sort is stable, so "Price", which returns 0,
                    // keeps the order. notifyDataSetChanged then redraws the fare adapter.
                    Collections.sort(valueList, (o1, o2) -> {
                        if("Lowest Price".equalsIgnoreCase(filterValue)) {
                            return Float.valueOf(o1.getFare()).compareTo(Float.valueOf(o2.getFare()));
                        } else if("Highest Price".equalsIgnoreCase(filterValue)) {
                            return Float.valueOf(o2.getFare()).compareTo(Float.valueOf(o1.getFare()));
                        }
                        return 0;
                    });
                    mFlightFareAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // In the modify screens, leaving asks first whether to go to the home menu; anywhere else
        // it simply finishes this screen. The same rule applies to the back arrow and to
        // onBackPressed.
        modify_search.setOnClickListener(view -> {
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
                showAlerDialog(getString(R.string.go_back_home_text));
            } else {
                finish();
            }
            ctaClick("Modify Search", "Flight Selection", "Book Flight");
        });

        back_click.setOnClickListener(view -> {
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
                showAlerDialog(getString(R.string.go_back_home_text));
            } else {
                finish();
            }

            ctaClick("Back", "Flight Selection", "Book Flight");
        });

        next_arow.setOnClickListener(view -> {
            try {
                umnrErrorLayout.setVisibility(View.GONE);

                // On the return leg the forward flag is set before callLowFareEndDate runs so that
                // the date comes back as yyyy-MM-dd, matching trip dates cut at T. Example: a
                // lastdate three days from today gives four days from today. A lastdate of today
                // gives two days ahead.
                if (isFirstJrnytSelected) {
                    secndJrnyIsNextClicked = true;
                    String maxDate = callLowFareEndDate(lastdate);
                    nfClickedDate = lastdate;
                    nfnextDate = maxDate;

                    // If the new day is already among the cached return trips, the list is rebuilt
                    // from the cache. Otherwise a new search is sent around lastdate, or a toast
                    // appears when offline.
                    for (FSTripsBO obj : SingeltonClass.Instance().getAllSecndJrnyTripsArray()){
                        String inputStrDate = obj.getDate().split("T")[0];
                        if (inputStrDate.equalsIgnoreCase(maxDate)){
                            isPresentInList = true;
                            break;
                        } else {
                            isPresentInList = false;
                        }
                    }
                    if (isPresentInList){
                        parseFlightResultsData();
                    } else {
                        if (NetworkUtils.checkInternetConnection(FlightSearchResultsActivity.this)) {
                            getFlightSearchResults(lastdate);
                        } else {
                            Toast.makeText(FlightSearchResultsActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    String date = endDate;
                    firstJrnyIsNextClicked = true;
                    // A one-way search has no later leg to bound the outbound, so it always steps
                    // forward.
                    if ("OneWay".equalsIgnoreCase(tripType)) {

                        nextDateCheckInList();
                    } else {
                        if (Utils.checkDateFormat(date)){
                            date = parseDateToddMMyyyy(date, "dd MMM yyyy");
                        }
                        // For round-trip and multi-city searches the outbound may only move
                        // forward while its last listed day is before the return date. Example: a
                        // lastdate two days before the return date allows the step, and an equal
                        // date refuses it. A parse failure allows the step.
                        boolean isNextClickable = false;
                        try {
                            SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
                            Date initialDate = dt.parse(lastdate);
                            Date arrivalDate = dt.parse(date);
                            isNextClickable = arrivalDate.getTime() > initialDate.getTime();
                        } catch (Exception e) {
                            e.printStackTrace();
                            isNextClickable = true;
                        }

                        if (isNextClickable) {
                            nextDateCheckInList();
                        } else {
                            Toast.makeText(getApplicationContext(), getString(R.string.canotgobeyond_arrival), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
            ctaClick("Next Arrow", "Flight Selection", "Book Flight");
        });

        prev_arow.setOnClickListener(view -> {
            try {
                umnrErrorLayout.setVisibility(View.GONE);

                // On the return leg the backward flag is set first so that callLowFareStartDate
                // returns yyyy-MM-dd. The new earliest day is kept in scndJrnyPrvsDate for the
                // request.
                if (isFirstJrnytSelected) {
                    secndJrnyPreviousClicked = true;
                    String minDate = callLowFareStartDate(startingdate.split("T")[0]);
                    scndJrnyPrvsDate = minDate;
                    nfClickedDate = startingdate.split("T")[0];
                    nfPreviousDate = minDate;

                    if (Utils.checkDateFormat(startDate)){
                        startDate = parseDateToddMMyyyy(startDate, "dd MMM yyyy");
                    }

                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
                        String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());

                        // Paging back stops once the first listed day is today. It also stops when
                        // startDate equals the new earliest day.
                        if (!TextUtils.isEmpty(todayDate) && startingdate.split("T")[0].equals(todayDate)){
                            Toast.makeText(getApplicationContext(), getString(R.string.canotgobackward), Toast.LENGTH_SHORT).show();
                        } else if (startDate.split("T")[0].equalsIgnoreCase(nfPreviousDate)) {
                            Toast.makeText(getApplicationContext(), getString(R.string.canotgobeyond_departure), Toast.LENGTH_SHORT).show();
                        } else {
                            modifyPreviousDateCheckInList(minDate);
                        }
                    } else {
                        // The outbound's departure date bounds how far back the return leg may go.
                        // It comes from modifyList in the summary flow and from
                        // selectedFlightList1 otherwise, and stays null when neither list has an
                        // entry.
                        String compareDate = null;
                        boolean isPreviousClickable = false;
                        if ("FlightSummary".equalsIgnoreCase(previousScrenn)) {
                            if (modifyList != null && modifyList.size() > 0) {
                                compareDate = modifyList.get(0).getOriginfulldate();
                            }
                        } else {
                            if (selectedFlightList1 != null && selectedFlightList1.size() > 0) {
                                compareDate = selectedFlightList1.get(0).getOriginfulldate();
                            }
                        }
                        // The step is refused when the outbound departs after the new earliest
                        // day. SimpleDateFormat.parse reads only the leading yyyy-MM-dd, so a full
                        // departure timestamp still compares by day. If either date fails to
                        // parse, including a null compareDate, the flag stays false and the step
                        // goes on.
                        try {
                            SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
                            Date minnDate = dt.parse(nfPreviousDate);
                            Date departureDate = dt.parse(compareDate);
                            isPreviousClickable = departureDate.getTime() > minnDate.getTime();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (isPreviousClickable){
                            Toast.makeText(getApplicationContext(), getString(R.string.canotgobeyond_departure), Toast.LENGTH_SHORT).show();
                        } else if(startingdate.split("T")[0].equals(startDate)) {
                            Toast.makeText(getApplicationContext(), "You cannot go backward", Toast.LENGTH_SHORT).show();
                        } else {
                            // A cached day is rebuilt locally. Otherwise a new search is sent
                            // around startingdate.
                            for (FSTripsBO obj : SingeltonClass.Instance().getAllSecndJrnyTripsArray()){
                                String inputStrDate = obj.getDate().split("T")[0];
                                if (inputStrDate.equalsIgnoreCase(minDate)){
                                    isPresentInList = true;
                                    break;
                                } else {
                                    isPresentInList = false;
                                }
                            }
                            if (isPresentInList){
                                parseFlightResultsData();
                            } else {
                                if (NetworkUtils.checkInternetConnection(FlightSearchResultsActivity.this)) {
                                    getFlightSearchResults(startingdate);
                                } else {
                                    Toast.makeText(FlightSearchResultsActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }  else {
                    // The outbound backward step mirrors the return one. The flag is set before
                    // callLowFareStartDate so the new earliest day comes back as yyyy-MM-dd.
                    firstJrnyPreviousClicked = true;
                    String minDate = callLowFareStartDate(startingdate.split("T")[0]);
                    nfClickedDate = startingdate.split("T")[0];
                    nfPreviousDate = minDate;

                    String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());

                    // The outbound cannot page before today. In a modify flow it also cannot reach
                    // Utils.modifyDepJrnyDate when that value is set.
                    if (!TextUtils.isEmpty(todayDate) && startingdate.split("T")[0].equals(todayDate)){
                        Toast.makeText(getApplicationContext(), getString(R.string.canotgobackward), Toast.LENGTH_SHORT).show();
                    } else if (!TextUtils.isEmpty(Utils.modifyDepJrnyDate)
                            && nfPreviousDate.split("T")[0].equals(Utils.modifyDepJrnyDate)){
                        Toast.makeText(getApplicationContext(), getString(R.string.canotgobeyond_departure), Toast.LENGTH_SHORT).show();
                    } else {
                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
                            modifyPreviousDateCheckInList(minDate);
                        } else {
                            // A day found in the outbound trips cache is rebuilt locally.
                            // Otherwise a new search is sent, or a toast appears when offline.
                            for (FSTripsBO obj : SingeltonClass.Instance().getAllTripsArray()){
                                String inputStrDate = obj.getDate().split("T")[0];
                                if (inputStrDate.equalsIgnoreCase(minDate)){
                                    isPresentInList = true;
                                    break;
                                } else {
                                    isPresentInList = false;
                                }
                            }
                            if (isPresentInList){
                                parseFlightResultsData();
                            } else {
                                if (NetworkUtils.checkInternetConnection(FlightSearchResultsActivity.this)) {
                                    getFlightSearchResults(startingdate);
                                } else {
                                    Toast.makeText(FlightSearchResultsActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }
            ctaClick("Previous Arrow", "Flight Selection", "Book Flight");
        });


        // For Arabic, which reads right to left, the back control uses a right chevron. The app
        // language takes precedence over the device language, and when neither is set the layout's
        // own icon stays.
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals ("ar")) {
                back_click.setImageDrawable(getResources().getDrawable(R.mipmap.right_chevron));
            } else {
                back_click.setImageDrawable(getResources().getDrawable(R.mipmap.back_arrow));
            }
        } else if (Utils.devicelocale != null) {
            if (Utils.devicelocale.equals ("ar")) {
                back_click.setImageDrawable(getResources().getDrawable(R.mipmap.right_chevron));
            } else {
                back_click.setImageDrawable(getResources().getDrawable(R.mipmap.back_arrow));
            }
        }


        // Records the screen view for analytics and posts a page-view event. Both happen once per
        // creation.
        screenViewEvent("Flight Selection", "Book Flight");
        siteCoreViewEvent("Flight Selection");
    }



    /**
     * Handles a tap on an outbound row. When UMNR passengers are booked, it looks for a UMNR SSR
     * on the flight and compares its places with the passenger count. A clickable fare then
     * becomes the only outbound pick: its total is taken from the fares for the listed day and a
     * baggage request is sent. The move to the fare screen happens later, in the listener.
     */
    public void onFirstRecyclerTripClick(int position) {
        FlightFareDataModel flightFareDataModel = valueList.get(position);
        //if UMNR is added
        boolean isUmnr = false;
        int umnrAvailability = 0;

        // Look for a UMNR SSR on the flight's legs and read how many are available
        try {
            if (unaccompaniedminorcount > 0 && (flightFareDataModel != null)) {

                if (flightFareDataModel.getSegmentsArray() != null && !flightFareDataModel.getSegmentsArray().isEmpty()) {
                    // A one-segment flight has all its legs scanned. break leaves only the SSR
                    // loop, so a later leg's UMNR entry overwrites the places found on an earlier
                    // leg. Example: legs with 4 and 1 places leave 1.
                    if (flightFareDataModel.getSegmentsArray().size() == 1) {
                        for (int i = 0; i < flightFareDataModel.getSegmentsArray().size(); i++) {
                            if (flightFareDataModel.getSegmentsArray().get(i).legs != null && !flightFareDataModel.getSegmentsArray().get(i).legs.isEmpty()) {
                                for (int j = 0; j < flightFareDataModel.getSegmentsArray().get(i).legs.size(); j++) {
                                    if(flightFareDataModel.getSegmentsArray().get(i).legs.get(j).getSsrs() != null && !flightFareDataModel.getSegmentsArray().get(i).legs.get(j).getSsrs().isEmpty()) {
                                        for (int k = 0; k < flightFareDataModel.getSegmentsArray().get(i).legs.get(j).getSsrs().size(); k++) {
                                            if (flightFareDataModel.getSegmentsArray().get(i).legs.get(j).getSsrs().get(k).getSsrNestCode() != null &&
                                                    !flightFareDataModel.getSegmentsArray().get(i).legs.get(j).getSsrs().get(k).getSsrNestCode().isEmpty() &&
                                                    flightFareDataModel.getSegmentsArray().get(i).legs.get(j).getSsrs().get(k).getSsrNestCode().equalsIgnoreCase("UMNR")) {
                                                isUmnr = true;
                                                umnrAvailability = flightFareDataModel.getSegmentsArray().get(i).legs.get(j).getSsrs().get(k).getAvailable();
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Connecting flights are only checked when the airline resources allow UMNR on them
                        if (Utils.crossAirlineResourcesResponse != null) {
                            // The same scan is applied to every segment, and it runs only when the
                            // cross-airline resources allow UMNR on connections. Without that
                            // permission, isUmnr stays false.
                            if (Utils.crossAirlineResourcesResponse.isUmnrAllowedInConnectingFlight) {
                                for (int j = 0; j < flightFareDataModel.getSegmentsArray().size(); j++) {
                                    if (flightFareDataModel.getSegmentsArray().get(j).legs != null && !flightFareDataModel.getSegmentsArray().get(j).legs.isEmpty()) {
                                        for (int i = 0; i < flightFareDataModel.getSegmentsArray().get(j).legs.size(); i++) {
                                            if(flightFareDataModel.getSegmentsArray().get(j).legs.get(i).getSsrs() != null && !flightFareDataModel.getSegmentsArray().get(j).legs.get(i).getSsrs().isEmpty()) {
                                                for (int k = 0; k < flightFareDataModel.getSegmentsArray().get(j).legs.get(i).getSsrs().size(); k++) {
                                                    if (flightFareDataModel.getSegmentsArray().get(j).legs.get(i).getSsrs().get(k).getSsrNestCode() != null &&
                                                            !flightFareDataModel.getSegmentsArray().get(j).legs.get(i).getSsrs().get(k).getSsrNestCode().isEmpty() &&
                                                            flightFareDataModel.getSegmentsArray().get(j).legs.get(i).getSsrs().get(k).getSsrNestCode().equalsIgnoreCase("UMNR")) {
                                                        isUmnr = true;
                                                        umnrAvailability = flightFareDataModel.getSegmentsArray().get(j).legs.get(i).getSsrs().get(k).getAvailable();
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

        // Three outcomes follow. Enough UMNR places, or no UMNR passengers at all, lets the pick
        // continue. Too few places shows the availability text. A booking with UMNR passengers but
        // no UMNR SSR shows the banner with whatever text it already holds. Example: two UMNR
        // passengers and one place shows the message.
        if (unaccompaniedminorcount > 0 && isUmnr) {
            umnrErrorLayout.setVisibility(View.GONE);
            if (unaccompaniedminorcount <= umnrAvailability) {
                // A fare that is neither regular- nor savers-clickable is ignored without any
                // message.
                if (valueList.get(position).isRegularPriceClickable()
                        || valueList.get(position).isSaversClubPriceClickable()) {
                    selectedFlightList = new ArrayList<FlightFareDataModel>();
                    selectedFlightList1 = new ArrayList<>();
                    FlightFareDataModel value = null;
                    // This local shadows the field of the same name; getBaggageAllowance fills the
                    // field from the value passed to it.
                    List<FSFares> getLocalFaresArrays = null;
                    if (valueList != null && valueList.size() > 0) {
                        value = valueList.get(position);
                        selectedFlightList1.add(value);
                        selectedFlightList.add(value);
                    }
                    if (value != null)
                        getLocalFaresArrays = value.getLocalFaresArray();
                    // Sends the outbound pick's dates, times, route and flight codes to analytics
                    // before the request goes out.
                    setUpFlightClick(selectedFlightList, true);
                    if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)
                            || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                        String cuurentFareAvailabilityKey = "";
                        List<FSFareValue> currentfsFarevalues = new ArrayList<FSFareValue>();
                        // Keeps the fare values whose key matches one of the flight's fares and
                        // whose date equals nfClickedDate. The loop below leaves the last match's
                        // total. Example: matches totalling 40 and 55 leave totalAmount as "55".
                        if (getLocalFaresArrays != null && getLocalFaresArrays.size() > 0) {
                            for (int i = 0; i < getLocalFaresArrays.size(); i++) {
                                cuurentFareAvailabilityKey = getLocalFaresArrays.get(i)
                                        .getFareAvailabilityKey();
                                totalfaresList = flightsParseData.getTotalfaresList();
                                if (totalfaresList != null && totalfaresList.size() > 0) {
                                    for (int j = 0; j < totalfaresList.size(); j++) {
                                        if (totalfaresList.get(j) != null) {
                                            String totalCurrentfareKey = totalfaresList.get(j).getKey();
                                            if (totalCurrentfareKey.equalsIgnoreCase(cuurentFareAvailabilityKey)) {
                                                if (nfClickedDate.equalsIgnoreCase(totalfaresList
                                                        .get(j).getDate())) {
                                                    currentfsFarevalues.add(totalfaresList.get(j));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (currentfsFarevalues.size() > 0)
                            for (int i = 0; i < currentfsFarevalues.size(); i++) {
                                totalAmount = currentfsFarevalues.get(i).getFsTotaFareValuesBO()
                                        .getFsTotals().getFareTotal();
                            }
                    }
                    // Clearing the outbound flags makes the next date-helper calls return
                    // dd-MM-yyyy and lets serachResultsobj use its plain date ranges.
                    firstJrnyIsNextClicked = false;
                    firstJrnyPreviousClicked = false;
                    // Stores the tapped row in the singleton before the request, so it is set even
                    // if the baggage lookup fails.
                    SingeltonClass.Instance().setFlightFares(valueList.get(position));

                    // Uses the outbound stations and the flight's departure date.
                    // getFirstJrnySelNavigation runs from the listener once the reply or a
                    // non-network error arrives.
                    getBaggageAllowance(fromStation, toStation, value.getOriginfulldate(), getLocalFaresArrays, value);
                }
            } else {
                umnrErrorLayout.setVisibility(View.VISIBLE);
                umnrErrorText.setText(R.string.umnr_error_Text1);
            }
        } else if (unaccompaniedminorcount > 0) {
            umnrErrorLayout.setVisibility(View.VISIBLE);
        } else {
            // Without UMNR passengers the pick follows the same steps as the path with enough
            // places.
            if (valueList.get(position).isRegularPriceClickable()
                    || valueList.get(position).isSaversClubPriceClickable()) {
                selectedFlightList = new ArrayList<FlightFareDataModel>();
                selectedFlightList1 = new ArrayList<FlightFareDataModel>();
                FlightFareDataModel value = null;
                List<FSFares> getLocalFaresArrays = null;
                if (valueList != null && valueList.size() > 0) {
                    value = valueList.get(position);
                    selectedFlightList1.add(value);
                    selectedFlightList.add(value);
                }
                if (value != null)
                    getLocalFaresArrays = value.getLocalFaresArray();
                setUpFlightClick(selectedFlightList, true);
                if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)
                        || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                    String cuurentFareAvailabilityKey = "";
                    List<FSFareValue> currentfsFarevalues = new ArrayList<FSFareValue>();
                    if (getLocalFaresArrays != null && getLocalFaresArrays.size() > 0) {
                        for (int i = 0; i < getLocalFaresArrays.size(); i++) {
                            cuurentFareAvailabilityKey = getLocalFaresArrays.get(i)
                                    .getFareAvailabilityKey();
                            totalfaresList = flightsParseData.getTotalfaresList();
                            if (totalfaresList != null && totalfaresList.size() > 0) {
                                for (int j = 0; j < totalfaresList.size(); j++) {
                                    if (totalfaresList.get(j) != null) {
                                        String totalCurrentfareKey = totalfaresList.get(j).getKey();
                                        if (totalCurrentfareKey.equalsIgnoreCase(cuurentFareAvailabilityKey)) {
                                            if (nfClickedDate.equalsIgnoreCase(totalfaresList
                                                    .get(j).getDate())) {
                                                currentfsFarevalues.add(totalfaresList.get(j));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (currentfsFarevalues.size() > 0)
                        for (int i = 0; i < currentfsFarevalues.size(); i++) {
                            totalAmount = currentfsFarevalues.get(i).getFsTotaFareValuesBO()
                                    .getFsTotals().getFareTotal();
                        }
                }
                firstJrnyIsNextClicked = false;
                firstJrnyPreviousClicked = false;
                SingeltonClass.Instance().setFlightFares(valueList.get(position));
                getBaggageAllowance(fromStation, toStation, value.getOriginfulldate(), getLocalFaresArrays, value);
            }
        }

        // The tap is counted for analytics and the trip type is recorded, even when the pick was
        // refused.
        ctaClick("Selected Flight", "Flight Selection", "Book Flight");
        GtmManager.Instance().settripType(tripType);
    }



    /**
     * Handles a tap on a return or second-leg row. After the UMNR check it needs an outbound pick
     * in selectedFlightList. When both flights fall on the same day, it refuses a return before
     * the clicked outbound day and warns when the connection is under one hour; otherwise it sends
     * the baggage request for the second leg.
     */
    public void onSecondRecyclerTripClick(int position) {
        FlightFareDataModel flightFareDataModel2 = valueList.get(position);
        boolean isSeatAvailable = false;
        int available = 0;
        // every leg is scanned; the last UMNR entry found gives the availability
        try {
            if (unaccompaniedminorcount > 0 && (flightFareDataModel2 != null)) {
                if ((flightFareDataModel2.getSegmentsArray() != null) && (!flightFareDataModel2.getSegmentsArray().isEmpty())
                        && (flightFareDataModel2.getSegmentsArray().size() == 1
                        || (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.isUmnrAllowedInConnectingFlight))) {
                    for (int i = 0; i < flightFareDataModel2.getSegmentsArray().size(); i++) {
                        if ((flightFareDataModel2.getSegmentsArray().get(i).legs != null) && !flightFareDataModel2.getSegmentsArray().get(i).legs.isEmpty()) {
                            for (int j = 0; j < flightFareDataModel2.getSegmentsArray().get(i).legs.size(); j++) {
                                if ((flightFareDataModel2.getSegmentsArray().get(i).legs.get(j).getSsrs() != null) && (!flightFareDataModel2.getSegmentsArray().get(i).legs.get(j).getSsrs().isEmpty())) {
                                    for (int k = 0; k < flightFareDataModel2.getSegmentsArray().get(i).legs.get(j).getSsrs().size(); k++) {
                                        if (flightFareDataModel2.getSegmentsArray().get(i).legs.get(j).getSsrs().get(k).getSsrNestCode() != null
                                                && !flightFareDataModel2.getSegmentsArray().get(i).legs.get(j).getSsrs().get(k).getSsrNestCode().isEmpty()
                                                && (flightFareDataModel2.getSegmentsArray().get(i).legs.get(j).getSsrs().get(k).getSsrNestCode().equalsIgnoreCase("UMNR"))) {
                                            isSeatAvailable = true;
                                            available = flightFareDataModel2.getSegmentsArray().get(i).legs.get(j).getSsrs().get(k).getAvailable();
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Same three UMNR outcomes as for the outbound: enough places continues, too few shows the
        // availability text, and a missing SSR shows the banner.
        if (unaccompaniedminorcount > 0 && isSeatAvailable) {
            umnrErrorLayout.setVisibility(View.GONE);
            if (unaccompaniedminorcount <= available) {
                if (!valueList.get(position).isRegularPriceClickable() && !valueList.get(position).isSaversClubPriceClickable()) {
                    return;
                }
                FlightFareDataModel flightFareDataModel = valueList.get(position);
                // Every accepted tap appends here, so repeated taps grow the list.
                // setUpFlightClick reports its first two entries.
                selectedFlightList2.add(flightFareDataModel);


                // With no outbound pick, nothing more happens and no message is shown.
                if (selectedFlightList != null && selectedFlightList.size() > 0) {

                    // printdays gives whole days from the outbound departure date to this flight's
                    // arrival date. It returns 0 for the same day, for earlier dates and for a
                    // parse failure. Example: a return arriving two days after the outbound
                    // departs gives 2, so the checks below are skipped.
                    int days = printdays(selectedFlightList.get(0).getOriginfulldate(), flightFareDataModel.getDestfulldate());

                    if (days == 0) {
                        // Arrival time of the first leg of the outbound's last segment, compared
                        // below with the first departure of the tapped flight.
                        firstarr = selectedFlightList.get(0).getSegmentsArray().get(selectedFlightList.get(0).getSegmentsArray().size() - 1).legs.get(0).legInfo.arrivalTimeUtc;
                        seconddep = flightFareDataModel.getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc;

                        boolean dateflag = false;
                        // Refuses the pick when the outbound departs after the day clicked in the
                        // date strip, which HorizontalDatesAdapter holds as a static value. A
                        // parse failure leaves the flag false.
                        try {
                            final String orginFO = selectedFlightList.get(0).getOriginfulldate();
                            final SimpleDateFormat sdfo = new SimpleDateFormat("yyyy-MM-dd");
                            Date clikedDatedb = sdfo.parse(HorizontalDatesAdapter.clikedDate);
                            Date orginFOb = sdfo.parse(orginFO);
                            dateflag = orginFOb.getTime() > clikedDatedb.getTime();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (dateflag) {
                            Toast.makeText(FlightSearchResultsActivity.this, getString(R.string.jrnyDate), Toast.LENGTH_SHORT).show();
                        } else if (getHoursDiffreence(seconddep, firstarr)) {
                            showtimepopup(getString(R.string.timediff));
                        } else {

                            getBaggageAllowance2(position, flightFareDataModel.getOriginfulldate());

                        }

                    } else {
                        // On different days no connection check is needed, so the baggage request
                        // goes out directly.
                        getBaggageAllowance2(position, flightFareDataModel.getOriginfulldate());
                    }

                    // These two steps run whatever the checks above decided, so the singleton and
                    // analytics record the tap even when a toast or popup stopped it.
                    SingeltonClass.Instance().setFlightFares(valueList.get(position));
                    setUpFlightClick(selectedFlightList2, false);

                }
            } else {
                umnrErrorLayout.setVisibility(View.VISIBLE);
                umnrErrorText.setText(R.string.umnr_error_Text1);
            }
        } else if (unaccompaniedminorcount > 0 && !isSeatAvailable) {
            umnrErrorLayout.setVisibility(View.VISIBLE);

        } else {
            umnrErrorLayout.setVisibility(View.GONE);

            if (!valueList.get(position).isRegularPriceClickable() && !valueList.get(position).isSaversClubPriceClickable()) {
                return;
            }

            FlightFareDataModel flightFareDataModel = valueList.get(position);
            selectedFlightList2.add(flightFareDataModel);


            if (selectedFlightList != null && selectedFlightList.size() > 0) {

                int days = printdays(selectedFlightList.get(0).getOriginfulldate(), flightFareDataModel.getDestfulldate());

                if (days == 0) {
                    firstarr = selectedFlightList.get(0).getSegmentsArray().get(selectedFlightList.get(0).getSegmentsArray().size() - 1).legs.get(0).legInfo.arrivalTimeUtc;
                    seconddep = flightFareDataModel.getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc;

                    boolean dateflag = false;
                    try {
                        final String orginFO = selectedFlightList.get(0).getOriginfulldate();
                        final SimpleDateFormat sdfo = new SimpleDateFormat("yyyy-MM-dd");
                        Date clikedDatedb = sdfo.parse(HorizontalDatesAdapter.clikedDate);
                        Date orginFOb = sdfo.parse(orginFO);
                        dateflag = orginFOb.getTime() > clikedDatedb.getTime();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (dateflag) {
                        Toast.makeText(FlightSearchResultsActivity.this, getString(R.string.jrnyDate), Toast.LENGTH_SHORT).show();
                    } else if (getHoursDiffreence(seconddep, firstarr)) {

                        showtimepopup(getString(R.string.timediff));
                    } else {
                        getBaggageAllowance2(position, flightFareDataModel.getOriginfulldate());

                    }
                } else {
                    getBaggageAllowance2(position, flightFareDataModel.getOriginfulldate());
                }

                SingeltonClass.Instance().setFlightFares(valueList.get(position));
                setUpFlightClick(selectedFlightList2, false);

            }
        }
    }

    /**
     * True only on the return leg, when the given time is at most 24 whole hours after the
     * outbound departure. Example: 20 hours gives true and 30 gives false. A negative gap, or a
     * parse failure that yields 0, also gives true. An exception, such as no outbound pick, gives
     * false.
     */
    public boolean checkShuttleSecond(String endDate) {
        try {
            if (isFirstJrnytSelected) {
                int diffHours = getHoursDiffreenceInHours(selectedFlightList.get(0).getOriginfulldate(), endDate);
                Utils.e("TAG", "checkShuttleSecond: " + diffHours);
                if (diffHours <= 24)
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Returns the outbound pick. It throws IndexOutOfBoundsException while no outbound has been
     * chosen.
     */
    public FlightFareDataModel getPrevFlightPrev() {
        return selectedFlightList.get(0);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Steps the outbound list one day past lastdate. Callers set firstJrnyIsNextClicked first, so
     * callLowFareEndDate returns yyyy-MM-dd. The highlight is placed on the current adapter, which
     * parseFlightResultsData then replaces.
     */
    private void nextDateCheckInList() {
        List<FSTripsBO> tripsBOList = SingeltonClass.Instance().getAllTripsArray();

        String nextDate = callLowFareEndDate(lastdate);
        nfClickedDate = lastdate;
        nfnextDate = nextDate;
        horizontalDatesAdapter.selectedDate = nextDate;

        // Uses the same first-match scan as the arrow handlers. A cached day is rebuilt locally;
        // otherwise a search is sent around lastdate.
        for (FSTripsBO fsTripsBO : tripsBOList) {
            if (fsTripsBO.getDate().split("T")[0].equalsIgnoreCase(nextDate)) {
                isPresentInList = true;
                break;
            } else {
                isPresentInList = false;
            }
        }
        if (isPresentInList) {
            parseFlightResultsData();
        } else {
            if (NetworkUtils.checkInternetConnection(this)) {
                getFlightSearchResults(lastdate);
            } else {
                Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Looks up every view this screen uses and applies fonts. It can run more than once, and the
     * modify-search visibility depends on previousScrenn at the time of the call.
     */
    private void initView() {
        horizontal_reccyler = findViewById(R.id.horizontal_reccyler);
        prev_arow = findViewById(R.id.prev_arow);
        next_arow = findViewById(R.id.next_arow);
        sortSpinner = findViewById(R.id.sort_spinner);
        fromStationCode = findViewById(R.id.from_station_code);
        toStationCode = findViewById(R.id.to_station_code);
        choooseFlightText = findViewById(R.id.choooseFlightText);
        selectedFlightText = findViewById(R.id.selectedFlightText);
        selectedFlightTextView = findViewById(R.id.selectedFlightTextView);
        bundle_listicon_image = findViewById(R.id.bundle_listicon_image);
        dynamic_bundle_faresSsrs_layout = findViewById(R.id.dynamic_bundle_faresSsrs_layout);
        passengerTxtVw = findViewById(R.id.passengerTxtVw);
        bundlefaresCollapseView = findViewById(R.id.bundlefaresCollapseView);
        flightTypeImageVw = findViewById(R.id.flight_inactive);
        noFlghtsText = findViewById(R.id.no_flights_text);
        compareFareslayout = findViewById(R.id.compare_fares_layout);
        modify_search = findViewById(R.id.modify_search);
        back_click = findViewById(R.id.back_click);
        firstJrnyrecyclerView = findViewById(R.id.recycler_view);
        secondJrnyRecyclerView = findViewById(R.id.second_recycler_view);
        flight_summary_recycler = findViewById(R.id.flight_summary_recycler);
        headingTxtvw = findViewById(R.id.heading);
        umnrErrorLayout = findViewById(R.id.umnrErrorLayout);
        umnrErrorText = findViewById(R.id.umnrErrorText);
        // The modify screens hide the modify-search link; back and onBackPressed still offer to go
        // home.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)
                || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            modify_search.setVisibility(View.GONE);
        } else {
            modify_search.setVisibility(View.VISIBLE);

        }

        applyFonts();
    }

    /* class comment of FlightSearchResultsActivity.5.java:
     * Screen that lists fares for one leg of a search and a strip of neighbouring dates. The leg shown
     * is chosen by isFirstJrnytSelected: false shows the outbound leg, true shows the return or second
     * leg.
     */





    private void parseFlightResultsData() {

        // Rebuilds the date strip and the flight list for the leg chosen by isFirstJrnytSelected.
        // It decodes a stored reply, lets ResponseParser turn it into trips and fare rows for the
        // route key, keeps the rows of the selected day and redraws. Any exception is only logged
        // and leaves the screen as it was.
        try {
            if (isFirstJrnytSelected) {
                // The route key is "origin city|destination city" from the database. A round
                // trip's return leg reverses the search stations, and any other return-leg case
                // uses the second station pair.
                String roueId="";
                if("RoundTrip".equalsIgnoreCase(tripType)){
                    roueId=databaseHelper.getcityname(toStation)+"|"+databaseHelper.getcityname(fromStation);
                }else{
                    roueId=databaseHelper.getcityname(fromStation2)+"|"+databaseHelper.getcityname(toStation2);

                }
                // After a return-leg arrow, the newest reply in jsonResp is parsed. Without a
                // flag, the reply from the intent is used instead.
                if(secndJrnyIsNextClicked){

                    FlightSearchResultsBO searchResultsBO = new Gson().fromJson(jsonResp, FlightSearchResultsBO.class);
                    flightsParseData = ResponseParser.Instance().parseFlightResultsData(this, searchResultsBO,
                            isFirstJrnytSelected, firstJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyIsNextClicked, secndJrnyPreviousClicked,
                            isPresentInList,tripType,nfClickedDate,nfnextDate,nfPreviousDate,previousScrenn,roueId);
                    // Highlight order: a backward step takes precedence, then a forward step, else
                    // the clicked day, which is also kept in selectedDate.
                    if(firstJrnyPreviousClicked || secndJrnyPreviousClicked){
                        horizontalDatesAdapter.selectedDate=nfPreviousDate;
                    }
                    else if(firstJrnyIsNextClicked || secndJrnyIsNextClicked){
                        horizontalDatesAdapter.selectedDate=nfnextDate;
                    }else{
                        horizontalDatesAdapter.selectedDate=nfClickedDate;
                        selectedDate=nfClickedDate;
                    }

                }
                else if(secndJrnyPreviousClicked){
                    FlightSearchResultsBO searchResultsBO = new Gson().fromJson(jsonResp, FlightSearchResultsBO.class);
                    flightsParseData = ResponseParser.Instance().parseFlightResultsData(this, searchResultsBO,
                            isFirstJrnytSelected, firstJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyIsNextClicked, secndJrnyPreviousClicked,
                            isPresentInList,tripType,nfClickedDate,nfnextDate,nfPreviousDate,previousScrenn,roueId);
                    if(firstJrnyPreviousClicked || secndJrnyPreviousClicked){
                        horizontalDatesAdapter.selectedDate=nfPreviousDate;
                    }
                    else if(firstJrnyIsNextClicked || secndJrnyIsNextClicked){
                        horizontalDatesAdapter.selectedDate=nfnextDate;
                    }else{
                        horizontalDatesAdapter.selectedDate=nfClickedDate;
                        selectedDate=nfClickedDate;
                    }
                }
                else{
                    // Publishes the listed day as the adapter's static clicked date, which the
                    // return tap later compares with the outbound departure.
                    HorizontalDatesAdapter.clikedDate=nfClickedDate;
                    FlightSearchResultsBO searchResultsBO = new Gson().fromJson(initialScndJrnyResp, FlightSearchResultsBO.class);
                    flightsParseData = ResponseParser.Instance().parseFlightResultsData(this, searchResultsBO,
                            isFirstJrnytSelected, firstJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyIsNextClicked, secndJrnyPreviousClicked,
                            isPresentInList,tripType,nfClickedDate,nfnextDate,nfPreviousDate,previousScrenn,roueId);
                    if(firstJrnyPreviousClicked || secndJrnyPreviousClicked){
                        horizontalDatesAdapter.selectedDate=nfPreviousDate;
                    }
                    else if(firstJrnyIsNextClicked || secndJrnyIsNextClicked){
                        horizontalDatesAdapter.selectedDate=nfnextDate;
                    }else{
                        horizontalDatesAdapter.selectedDate=nfClickedDate;
                        selectedDate=nfClickedDate;
                    }
                }

            }  else {
                String roueId=databaseHelper.getcityname(fromStation)+"|"+databaseHelper.getcityname(toStation);
                FlightSearchResultsBO searchResultsBO = new Gson().fromJson(jsonResp, FlightSearchResultsBO.class);
                flightsParseData = ResponseParser.Instance().parseFlightResultsData(this, searchResultsBO,
                        isFirstJrnytSelected, firstJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyIsNextClicked, secndJrnyPreviousClicked,
                        isPresentInList,tripType,nfClickedDate,nfnextDate,nfPreviousDate,previousScrenn,roueId);
                if(firstJrnyPreviousClicked || secndJrnyPreviousClicked){
                    horizontalDatesAdapter.selectedDate=nfPreviousDate;
                }
                else if(firstJrnyIsNextClicked || secndJrnyIsNextClicked){
                    horizontalDatesAdapter.selectedDate=nfnextDate;
                }else{
                    horizontalDatesAdapter.selectedDate=nfClickedDate;
                    selectedDate=nfClickedDate;
                }

            }

            // When ResponseParser reports no trips, a toast appears and the screen closes (see the
            // final else).
            if (flightsParseData.isTripsAvilable()) {
                List<FSTripsBO> FSTripsBOList = null;
                // A cached day reuses the singleton's trips and keeps the previous fare totals; a
                // fresh parse also refreshes totalfaresList.
                if(isPresentInList){
                    FSTripsBOList = SingeltonClass.Instance().getTripsArray();
                    isPresentInList=false;
                }else { FSTripsBOList = flightsParseData.getTripsArray();
                    totalfaresList = flightsParseData.getTotalfaresList();
                }

                List<FlightDateScrollModel> dateArrayList=new ArrayList<>();
                if(FSTripsBOList!=null && FSTripsBOList.size()>0) {
                    // lastdate and startingdate are read from the ends of the list on every pass,
                    // so they always end as the first and last trips' dates. A trip date that
                    // passes Utils.validateJavaDate is cut at T before it enters the strip.
                    for(int i=0;i<FSTripsBOList.size();i++){
                        lastdate=FSTripsBOList.get(FSTripsBOList.size()-1).getDate();
                        lastdate=lastdate.split("T")[0];
                        startingdate=FSTripsBOList.get(0).getDate();
                        String date = FSTripsBOList.get(i).getDate();
                        if(Utils.validateJavaDate(date)) {
                            date= date.split("T")[0];
                        }
                        FlightDateScrollModel dateScrollModel=new FlightDateScrollModel(date,0f);
                        dateArrayList.add(dateScrollModel);
                    }
                    // The new adapter replaces the old one, so a highlight set earlier on the old
                    // adapter is lost. The block below sets it again when the new adapter holds
                    // none.
                    horizontalDatesAdapter=new HorizontalDatesAdapter(FlightSearchResultsActivity.this,FlightSearchResultsActivity.this,FSTripsBOList,isFirstJrnytSelected,mFirebaseAnalytics);
                    horizontal_reccyler.setHasFixedSize(true);
                    horizontal_reccyler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    horizontal_reccyler.setAdapter(horizontalDatesAdapter);
                    // Same precedence as above: a backward step, then a forward step, then the
                    // clicked day.
                    if(horizontalDatesAdapter.selectedDate ==null|| horizontalDatesAdapter.selectedDate.isEmpty()){
                        if(firstJrnyPreviousClicked || secndJrnyPreviousClicked){
                            horizontalDatesAdapter.selectedDate=nfPreviousDate;
                        }
                        else if(firstJrnyIsNextClicked || secndJrnyIsNextClicked){
                            horizontalDatesAdapter.selectedDate=nfnextDate;
                        }else{
                            horizontalDatesAdapter.selectedDate=nfClickedDate;
                            selectedDate=nfClickedDate;
                        }
                    }


                    noFlghtsText.setVisibility(View.GONE);
                    compareFareslayout.setVisibility(View.VISIBLE);
                    // All rows of the reply. The branches below copy into valueList only those
                    // departing on the day the strip highlights.
                    flightSearchResultsList=flightsParseData.getFareDataModelArrayList();
                    if (isFirstJrnytSelected) {
                        valueList=new ArrayList<>();
                        // After a forward step the new day is lastdate, highlighted at position 2;
                        // after a backward step it is startingdate at position 0. Each branch
                        // clears its flag once used.
                        if(secndJrnyIsNextClicked){
                            if(flightSearchResultsList!=null && flightSearchResultsList.size()>0) {
                                for(FlightFareDataModel value: flightSearchResultsList){
                                    String nextDate = value.getOriginfulldate().split("T")[0];
                                    if(nextDate.equals(lastdate)){
                                        valueList.add(value);
                                    }
                                }
                            }
                            horizontalDatesAdapter.selectedPosition=2;
                            secndJrnyIsNextClicked=false;

                        }else if(secndJrnyPreviousClicked){
                            if(flightSearchResultsList!=null && flightSearchResultsList.size()>0) {
                                for(FlightFareDataModel value: flightSearchResultsList){
                                    String nextDate = value.getOriginfulldate().split("T")[0];
                                    if(nextDate.equals(startingdate.split("T")[0])){
                                        valueList.add(value);
                                    }
                                }
                            }
                            horizontalDatesAdapter.selectedPosition=0;
                            secndJrnyPreviousClicked=false;
                        } else {
                            // Outside the summary flow, endDate is rewritten from dd MMM yyyy to
                            // yyyy-MM-dd. parseDateToddMMyyyy returns text it cannot parse
                            // unchanged, so a value that is already converted stays as it is.
                            if(!("FlightSummary".equalsIgnoreCase(previousScrenn))){
                                if(secndJrnyIsNextClicked){
                                    endDate=parseDateToddMMyyyy(endDate,"dd-MM-yyyy");
                                    secndJrnyIsNextClicked=false;
                                }else if(secndJrnyPreviousClicked){
                                    endDate=parseDateToddMMyyyy(endDate,"dd-MM-yyyy");
                                    secndJrnyPreviousClicked=false;
                                }else{
                                    endDate=parseDateToddMMyyyy(endDate,"dd MMM yyyy");

                                }
                            }
                            // Only rows whose departure date part equals the return date are
                            // listed.
                            if(flightSearchResultsList!=null && flightSearchResultsList.size()>0) {
                                for(FlightFareDataModel value: flightSearchResultsList){
                                    String nextDate = value.getOriginfulldate().split("T")[0];
                                    if(nextDate.equals(endDate)){
                                        valueList.add(value);
                                    }

                                }
                            }

                            // The highlight goes to whichever of the first three strip dates
                            // equals endDate.
                            if(dateArrayList.get(0).getDate().split("T")[0].equals(endDate)){
                                horizontalDatesAdapter.selectedPosition=0;
                            }else if(dateArrayList.get(1).getDate().split("T")[0].equals(endDate)){
                                horizontalDatesAdapter.selectedPosition=1;
                            }else if(dateArrayList.get(2).getDate().split("T")[0].equals(endDate)){
                                horizontalDatesAdapter.selectedPosition=2;
                            }
                        }

                        // Rows sort by departure timestamp text. For yyyy-MM-ddTHH:mm:ss values,
                        // text order is time order.
                        Collections.sort(valueList, (valueL, valueR) ->
                                valueL.getOriginfulldate().compareTo(valueR.getOriginfulldate()));
                        if (valueList != null && valueList.size() > 0) {
                            firstJrnyrecyclerView.setVisibility(View.GONE);
                            secondJrnyRecyclerView.setVisibility(View.VISIBLE);
                            // A duo-seat search sends its own fixed promotion code, so the
                            // hidden-code check runs only when there are no duo seats.
                            if (duoSeatCount <= 0) {
                                gettingTheHiddenPromoCode();
                            }
                            // Return rows use the second recycler and an empty tag; outbound rows
                            // use the first recycler and the tag "First".
                            mFlightFareAdapter = new FlightFareAdapter(valueList, FlightSearchResultsActivity.this, promoCode, isFirstJrnytSelected, tripType,1,"");
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            secondJrnyRecyclerView.setLayoutManager(mLayoutManager);
                            secondJrnyRecyclerView.setItemAnimator(new DefaultItemAnimator());
                            secondJrnyRecyclerView.setAdapter(mFlightFareAdapter);
                            try {
                                setUpFlightImpression(valueList);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            firstJrnyrecyclerView.setVisibility(View.GONE);
                            secondJrnyRecyclerView.setVisibility(View.GONE);
                            noFlghtsText.setVisibility(View.VISIBLE);
                        }
                        // Shows or hides the fare-note banner for this leg, based on how many rows
                        // were listed.
                        pcrtSetData(valueList.size());
                        horizontalDatesAdapter.notifyDataSetChanged();

                    } else {
                        valueList=new ArrayList<>();
                        // The outbound branch mirrors the return one: a forward step lists
                        // lastdate at position 2, and a backward step lists startingdate at
                        // position 0.
                        if(firstJrnyIsNextClicked){
                            if(flightSearchResultsList!=null && flightSearchResultsList.size()>0) {
                                for(FlightFareDataModel value:flightSearchResultsList){
                                    String nextDate = value.getOriginfulldate().split("T")[0];
                                    if(nextDate.equals(lastdate)){
                                        valueList.add(value);
                                    }

                                }
                            }
                            horizontalDatesAdapter.selectedPosition=2;
                            firstJrnyIsNextClicked=false;

                        }else if(firstJrnyPreviousClicked){
                            if(flightSearchResultsList!=null && flightSearchResultsList.size()>0) {
                                for(FlightFareDataModel value:flightSearchResultsList){
                                    String nextDate = value.getOriginfulldate().split("T")[0];
                                    if(nextDate.equals(startingdate.split("T")[0])){
                                        valueList.add(value);
                                    }

                                }
                            }
                            horizontalDatesAdapter.selectedPosition=0;
                            firstJrnyPreviousClicked=false;
                        } else {

                            if(flightSearchResultsList!=null && flightSearchResultsList.size()>0) {
                                for(FlightFareDataModel value:flightSearchResultsList){
                                    // Under an Arabic app or device language, startDate is
                                    // converted from dd MMM yyyy. After the first conversion the
                                    // next pass fails that pattern and keeps the value, so
                                    // converting inside the loop changes it at most once.
                                    if (Utils.languagelocale != null) {
                                        if (Utils.languagelocale.equals("ar")) {
                                            startDate = parseDateToddMMyyyy(startDate, "dd MMM yyyy");

                                        }
                                    } else {
                                        if (Utils.devicelocale != null && Utils.devicelocale.equals("ar")) {
                                            startDate = parseDateToddMMyyyy(startDate, "dd MMM yyyy");
                                        }
                                    }
                                    String nextDate = value.getOriginfulldate().split("T")[0];
                                    if(nextDate.equals(startDate)){
                                        valueList.add(value);
                                    }
                                }
                            }
                            // Highlights the first or second strip date when it equals startDate;
                            // any other case falls to position 2.
                            if(dateArrayList.get(0).getDate().split("T")[0].equals(startDate)){
                                horizontalDatesAdapter.selectedPosition=0;
                            }else if(dateArrayList.get(1).getDate().split("T")[0].equals(startDate)){
                                horizontalDatesAdapter.selectedPosition=1;
                            }else{
                                horizontalDatesAdapter.selectedPosition=2;
                            }
                        }
                        Collections.sort(valueList, (valueL, valueR) ->
                                valueL.getOriginfulldate().compareTo(valueR.getOriginfulldate()));
                        if (valueList != null && valueList.size() > 0) {
                            firstJrnyrecyclerView.setVisibility(View.VISIBLE);
                            noFlghtsText.setVisibility(View.GONE);
                            if (duoSeatCount <= 0) {
                                gettingTheHiddenPromoCode();
                            }
                            // Builds a fresh adapter on every rebuild, so an earlier sort choice
                            // is not carried over.
                            mFlightFareAdapter = new FlightFareAdapter(valueList, FlightSearchResultsActivity.this, promoCode, isFirstJrnytSelected, tripType,1,"First");
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            firstJrnyrecyclerView.setLayoutManager(mLayoutManager);
                            firstJrnyrecyclerView.setItemAnimator(new DefaultItemAnimator());
                            firstJrnyrecyclerView.setAdapter(mFlightFareAdapter);
                            try {
                                setUpFlightImpression(valueList);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            firstJrnyrecyclerView.setVisibility(View.GONE);
                            noFlghtsText.setVisibility(View.VISIBLE);
                        }
                        pcrtSetData(valueList.size());
                        horizontalDatesAdapter.notifyDataSetChanged();
                    }

                } else {
                    // Trips were parsed but the list is empty. The no-flights state is shown, then
                    // a toast appears and the screen closes.
                    compareFareslayout.setVisibility(View.VISIBLE);
                    firstJrnyrecyclerView.setVisibility(View.GONE);
                    secondJrnyRecyclerView.setVisibility(View.GONE);
                    noFlghtsText.setVisibility(View.VISIBLE);
                    Toast.makeText(this, getString(R.string.no_flights), Toast.LENGTH_LONG).show();
                    finish();
                }
            } else {
                // No trips at all: the screen shows a toast and closes.
                Toast.makeText(this, getString(R.string.no_flights), Toast.LENGTH_LONG).show();
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the active leg to the result index in the reply: 1 for the return leg and 0 for the
     * outbound. The listed row count is passed on.
     */
    private void pcrtSetData(int i) {
        Utils.e("TAG", "pcrtSetData: "+i);
        try {

            if(isFirstJrnytSelected){
                checkPcrt(1, i);
            }else{
                checkPcrt(0, i);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends a new availability search around the given date and shows the progress dialog. The
     * reply reaches the listener as a FlightSearch reply.
     */
    private void getFlightSearchResults(String startDate) {
        JSONObject payload;
        String api;
        // The modify screens use the rebook payload and endpoint; every other flow uses the
        // regular search.
        if(("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn))
                ||("ModifyFlightReturn".equalsIgnoreCase(previousScrenn))){
            payload = modifyFlightSearchResultsobj(startDate);
            api = "https://api.airline.example/api/air/v2/BundleFare/TripRebookAvailability?deviceType=Android";

        }
        else{
            // For the WWWC role, the savers-club passenger count is checked against startDate on
            // one-way searches and against endDate on the other trip types.
            if(Utils.tokenRoleCode.equalsIgnoreCase("WWWC")){
                if("OneWay".equalsIgnoreCase(tripType)){
                    Utils.checkTheSaversClubPlanPassengersCount(startDate);
                }else if("MultiTrip".equalsIgnoreCase(tripType)){
                    Utils.checkTheSaversClubPlanPassengersCount(endDate);
                }else if("RoundTrip".equalsIgnoreCase(tripType)){
                    Utils.checkTheSaversClubPlanPassengersCount(endDate);
                }
            }
            payload = serachResultsobj(startDate);
            api = CONSTATNTS.FLIGHT_SEARCH_RESULTS;

        }

        // The dialog opens before the request, and the listener closes it on the reply or the
        // error.
        displayDialog(this);
        Bundle params = new Bundle();
        params.putString("option","option");
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(api, payload,"Post",this, listener,"FlightSearch","FlightSearch");
    }



    /**
     * Builds the availability request for a new search. It also changes screen state: WWWC users
     * lose the promo code, startDate becomes the given date, and a return-leg forward step moves
     * endDate. Errors while building are logged, and the object built so far is returned.
     */
    private JSONObject serachResultsobj(String jourenyDate) {
        JSONObject lowFareSearchRequestObj = new JSONObject();
        try {
            Utils.promoCode = promoCode;
            // WWWC users search savers-club fares, so any promo code is dropped both here and in
            // Utils.
            if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                promoCode = "";
                Utils.promoCode = promoCode;
            }

            JSONObject passengerObj = new JSONObject();
            passengerObj.put("residentCountry", "");
            // passengerObj is attached before its types are added. org.json keeps the same object,
            // so the later puts still appear in the request.
            lowFareSearchRequestObj.put("passengers", passengerObj);

            //Codes
            JSONObject codecurrencyObj = new JSONObject();
            codecurrencyObj.put("currency", Utils.currency);
            // Asks for savers-club fares only for the WWWC role, and flags the search when any
            // UMNR passenger is booked.
            lowFareSearchRequestObj.put("querySaversClubFares", Utils.tokenRoleCode.equalsIgnoreCase("WWWC"));
            lowFareSearchRequestObj.put("hasUmnr", unaccompaniedminorcount > 0);
            // Duo seats always send the fixed code PEXST. Otherwise the user's code is sent in
            // upper case and remembered as the selected one, or an empty string is sent.
            if (duoSeatCount > 0) {
                codecurrencyObj.put("promotionCode", "PEXST");
            } else {
                if (TextUtils.isEmpty(promoCode)) {
                    codecurrencyObj.put("promotionCode", "");
                } else {
                    codecurrencyObj.put("promotionCode", promoCode.toUpperCase());
                    Utils.selectedPromoCode = promoCode;
                }
            }
            lowFareSearchRequestObj.put("codes", codecurrencyObj);

            JSONObject adultCountObj = new JSONObject();
            JSONObject duoCountObj = new JSONObject();
            JSONObject childCountObj = new JSONObject();
            JSONArray typesArray = new JSONArray();
            // Passenger types sent. Example: 2 adults, 0 UMNR and 1 child give ADT 2 and CHD 1.
            // Infants are not listed.
            if (adultCount > 0 && unaccompaniedminorcount == 0) {

                adultCountObj.put("type", "ADT");
                adultCountObj.put("count", adultCount);
                typesArray.put(adultCountObj);

            }
            // With UMNR passengers the ADT entry counts them instead of adults. Example: 1 adult
            // and 2 UMNR give a single ADT entry of 2, because the first block is skipped whenever
            // UMNR passengers exist.
            if (unaccompaniedminorcount > 0) {

                adultCountObj.put("type", "ADT");
                adultCountObj.put("count", unaccompaniedminorcount);
                typesArray.put(adultCountObj);

            }
            if (duoSeatCount > 0) {

                duoCountObj.put("type", "OTS");
                duoCountObj.put("count", duoSeatCount);
                typesArray.put(duoCountObj);

            }
            if (childCount > 0) {
                childCountObj.put("type", "CHD");
                childCountObj.put("count", childCount);
                typesArray.put(childCountObj);

            }
            passengerObj.put("types", typesArray);
            passengerObj.put("residentCountry", "");


            // Journey obj
            JSONArray journeYobjArray = new JSONArray();
            // The window comes from the one-argument date helpers. Without a paging flag they
            // return dd-MM-yyyy; with the matching flag they return yyyy-MM-dd.
            if ("RoundTrip".equalsIgnoreCase(tripType)) {
                String lowfarestartDate = callLowFareStartDate(jourenyDate);
                String lowfareEndDate = callLowFareEndDate(jourenyDate);

                for (int i = 0; i < 2; i++) {
                    if (i == 0) {
                        JSONObject journeyObj = new JSONObject();
                        List<String> desList = new ArrayList<>();
                        List<String> destinations = new ArrayList<>();
                        destinations.add(toStation);
                        desList.add(fromStation);
                        JSONObject dateRangeObj = new JSONObject();
                        JSONObject stationObj = new JSONObject();
                        stationObj.put("destinationStationCodes", new JSONArray(destinations));
                        stationObj.put("originStationCodes", new JSONArray(desList));

                        startDate = jourenyDate;
                        // A forward or backward outbound step asks for just the new day. Paging
                        // the return leg fixes the outbound at its chosen departure. A fresh
                        // search spans from the window start to endDate.
                        if (firstJrnyIsNextClicked) {
                            dateRangeObj.put("beginDate", lowfareEndDate);
                            dateRangeObj.put("endDate", lowfareEndDate);
                        } else if (firstJrnyPreviousClicked) {
                            dateRangeObj.put("beginDate", lowfarestartDate);
                            dateRangeObj.put("endDate", lowfarestartDate);
                        } else if (secndJrnyIsNextClicked || secndJrnyPreviousClicked) {
                            // In the summary flow the fixed outbound comes from modifyList;
                            // otherwise it comes from selectedFlightList1. Both need an entry at
                            // index 0.
                            if ("FlightSummary".equalsIgnoreCase(previousScrenn)) {
                                dateRangeObj.put("beginDate", modifyList.get(0).getOriginfulldate());
                            } else {
                                dateRangeObj.put("beginDate", selectedFlightList1.get(0).getOriginfulldate());
                            }
                        } else {
                            dateRangeObj.put("beginDate", lowfarestartDate);
                            dateRangeObj.put("endDate", endDate);
                        }
                        journeyObj.put("stations", stationObj);
                        journeyObj.put("dates", dateRangeObj);
                        journeyObj.put("ssrCollectionsMode", "LEG");
                        journeYobjArray.put(journeyObj);
                    } else {
                        // The second criterion swaps the stations, so it searches destination back
                        // to origin.
                        if ("FlightSummary".equalsIgnoreCase(previousScrenn)) {
                            JSONObject journeyObj = new JSONObject();
                            List<String> desList = new ArrayList<>();
                            List<String> destinations = new ArrayList<>();
                            destinations.add(toStation);
                            desList.add(fromStation);

                            JSONObject dateRangeObj = new JSONObject();
                            JSONObject stationObj = new JSONObject();
                            // Station lists are swapped here on purpose: destinations get the
                            // search origin.
                            stationObj.put("destinationStationCodes", new JSONArray(desList));
                            stationObj.put("originStationCodes", new JSONArray(destinations));
                            startDate = jourenyDate;
                            // In the summary flow, an outbound step keeps the return fixed at the
                            // second chosen flight's departure.
                            if (firstJrnyIsNextClicked) {
                                dateRangeObj.put("beginDate", modifyList.get(1).getOriginfulldate());
                            } else if (firstJrnyPreviousClicked) {
                                dateRangeObj.put("beginDate", modifyList.get(1).getOriginfulldate());
                            } else if (secndJrnyIsNextClicked) {
                                // A return-leg forward step moves endDate to the new day, and
                                // later steps read that value.
                                endDate = lowfareEndDate;
                                dateRangeObj.put("beginDate", endDate);
                            } else if (secndJrnyPreviousClicked) {
                                // A return-leg backward step starts at the earliest day saved by
                                // the arrow handler.
                                dateRangeObj.put("beginDate", scndJrnyPrvsDate);

                            } else {
                                dateRangeObj.put("beginDate", lowfarestartDate);
                                dateRangeObj.put("endDate", endDate);
                            }


                            journeyObj.put("stations", stationObj);
                            journeyObj.put("dates", dateRangeObj);
                            journeyObj.put("ssrCollectionsMode", "LEG");
                            journeYobjArray.put(journeyObj);
                        } else {

                            JSONObject journeyObj = new JSONObject();
                            List<String> desList = new ArrayList<>();
                            List<String> destinations = new ArrayList<>();
                            destinations.add(toStation);
                            desList.add(fromStation);
                            JSONObject dateRangeObj = new JSONObject();
                            JSONObject stationObj = new JSONObject();
                            stationObj.put("destinationStationCodes", new JSONArray(desList));
                            stationObj.put("originStationCodes", new JSONArray(destinations));
                            startDate = jourenyDate;

                            // In a fresh search, outbound paging keeps the return range at the
                            // return date.
                            if (firstJrnyIsNextClicked) {
                                dateRangeObj.put("beginDate", endDate);
                                dateRangeObj.put("endDate", endDate);
                            } else if (firstJrnyPreviousClicked) {
                                dateRangeObj.put("beginDate", endDate);
                                dateRangeObj.put("endDate", endDate);
                            } else if (secndJrnyIsNextClicked) {
                                endDate = lowfareEndDate;
                                dateRangeObj.put("beginDate", endDate);
                            } else if (secndJrnyPreviousClicked) {
                                dateRangeObj.put("beginDate", scndJrnyPrvsDate);
                            } else {
                                dateRangeObj.put("beginDate", lowfarestartDate);
                                dateRangeObj.put("endDate", endDate);
                            }

                            journeyObj.put("stations", stationObj);
                            journeyObj.put("dates", dateRangeObj);
                            journeyObj.put("ssrCollectionsMode", "LEG");
                            journeYobjArray.put(journeyObj);
                        }
                    }


                    // criteria is set on every pass, but it is the same array each time, so the
                    // final object holds both entries.
                    lowFareSearchRequestObj.put("criteria", journeYobjArray);
                }
            } else if ("MultiTrip".equalsIgnoreCase(tripType)) {
                // A multi-city search uses the first station pair for leg one and the second pair
                // for leg two, with its dates under the key begindate.
                String lowfarestartDate = callLowFareStartDate(jourenyDate);
                String lowfareEndDate = callLowFareEndDate(jourenyDate);
                for (int i = 0; i < 2; i++) {
                    if (i == 0) {
                        JSONObject journeyObj = new JSONObject();
                        List<String> desList = new ArrayList<>();
                        List<String> destinations = new ArrayList<>();
                        destinations.add(toStation);
                        desList.add(fromStation);

                        JSONObject dateRangeObj = new JSONObject();
                        JSONObject stationObj = new JSONObject();
                        stationObj.put("destinationStationCodes", new JSONArray(destinations));
                        stationObj.put("originStationCodes", new JSONArray(desList));
                        startDate = jourenyDate;

                        if (firstJrnyIsNextClicked) {
                            dateRangeObj.put("begindate", lowfareEndDate);
                        } else if (firstJrnyPreviousClicked) {
                            dateRangeObj.put("begindate", lowfarestartDate);
                        } else if (secndJrnyIsNextClicked || secndJrnyPreviousClicked) {
                            dateRangeObj.put("begindate", selectedFlightList1.get(0).getOriginfulldate());
                        } else {
                            dateRangeObj.put("begindate", lowfarestartDate);
                            dateRangeObj.put("endDate", endDate);
                        }
                        journeyObj.put("stations", stationObj);
                        journeyObj.put("dates", dateRangeObj);
                        journeyObj.put("ssrCollectionsMode", "LEG");
                        journeYobjArray.put(journeyObj);
                    } else {
                        JSONObject journeyObj = new JSONObject();
                        List<String> desList = new ArrayList<>();
                        List<String> destinations = new ArrayList<>();
                        // The second leg runs from fromStation2 to toStation2.
                        destinations.add(fromStation2);
                        desList.add(toStation2);
                        JSONObject dateRangeObj = new JSONObject();
                        JSONObject stationObj = new JSONObject();
                        stationObj.put("destinationStationCodes", new JSONArray(desList));
                        stationObj.put("originStationCodes", new JSONArray(destinations));
                        startDate = jourenyDate;
                        if (firstJrnyIsNextClicked) {
                            dateRangeObj.put("begindate", endDate);
                        } else if (firstJrnyPreviousClicked) {
                            dateRangeObj.put("begindate", endDate);
                        } else if (secndJrnyIsNextClicked) {
                            endDate = lowfareEndDate;
                            dateRangeObj.put("begindate", endDate);
                        } else if (secndJrnyPreviousClicked) {
                            dateRangeObj.put("begindate", scndJrnyPrvsDate);
                        } else {
                            dateRangeObj.put("begindate", lowfarestartDate);
                            dateRangeObj.put("endDate", endDate);
                        }
                        journeyObj.put("stations", stationObj);
                        journeyObj.put("dates", dateRangeObj);
                        journeyObj.put("ssrCollectionsMode", "LEG");
                        journeYobjArray.put(journeyObj);
                    }


                    lowFareSearchRequestObj.put("criteria", journeYobjArray);
                }
            } else if ("OneWay".equalsIgnoreCase(tripType)) {
                // A one-way search sends one criterion. A step asks for only its new day; a fresh
                // search spans the whole window.
                String lowfarestartDate = callLowFareStartDate(jourenyDate);
                String lowfareEndDate = callLowFareEndDate(jourenyDate);
                JSONObject journeyObj = new JSONObject();
                List<String> destinations = new ArrayList<>();
                destinations.add(toStation);
                List<String> origins = new ArrayList<>();
                origins.add(fromStation);
                JSONObject stationObj = new JSONObject();
                stationObj.put("destinationStationCodes", new JSONArray(destinations));
                stationObj.put("originStationCodes", new JSONArray(origins));
                JSONObject dateRangeObj = new JSONObject();
                startDate = jourenyDate;
                if (firstJrnyIsNextClicked) {
                    dateRangeObj.put("begindate", lowfareEndDate);
                } else if (firstJrnyPreviousClicked) {
                    dateRangeObj.put("begindate", lowfarestartDate);
                } else {
                    dateRangeObj.put("begindate", lowfarestartDate);
                    dateRangeObj.put("endDate", lowfareEndDate);
                }
                journeyObj.put("stations", stationObj);
                journeyObj.put("dates", dateRangeObj);
                journeyObj.put("ssrCollectionsMode", "LEG");
                journeYobjArray.put(journeyObj);
                lowFareSearchRequestObj.put("criteria", journeYobjArray);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return lowFareSearchRequestObj;
    }

    /**
     * Loads the app fonts before applying them to the heading and the text views.
     */
    private void applyFonts() {
        AppController.getInstance().loadFonts();
        headingTxtvw.setTypeface(AppController.regularFont);
        noFlghtsText.setTypeface(AppController.regularFont);
        modify_search.setTypeface(AppController.regularFont);
        choooseFlightText.setTypeface(AppController.mediumFont);
        umnrErrorText.setTypeface(AppController.mediumFont);
    }

    /**
     * Whole days from today's date to a yyyy-MM-dd date, both read at midnight. Example: a date
     * three days ahead gives 3. Past dates give negative values, and a parse failure gives 0.
     */
    private int printTimeDifferences1(String date) {
        String today1 = null;
        long daysLeft = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        today1 = simpleDateFormat.format(new Date());
        try {
            Date c1 = simpleDateFormat.parse(today1);
            Date c2 = simpleDateFormat.parse(date);
            long difference = c2.getTime() - c1.getTime();
            daysLeft = difference / (24 * 60 * 60 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) daysLeft;

    }

    /**
     * Rewrites a date from inputPattern to yyyy-MM-dd using English month names. If parsing fails,
     * the input is returned unchanged, which lets callers convert a value that may already be
     * converted.
     */
    private String parseDateToddMMyyyy(String time, String inputPattern) {
        String outputPattern = "yyyy-MM-dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);
        Date date;
        String str = null;
        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Falls back to the original text when parsing failed.
        return str != null ? str : time;
    }

    /**
     * Start of the window around a yyyy-MM-dd date: the day before, except that today stays today.
     * Example: a date five days ahead gives four days ahead, and tomorrow gives today. A parse
     * failure leaves the calendar at the current time.
     */
    private String callLowFareStartDate(String date) {

        long daysLeft = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calFrom = Calendar.getInstance();
        try {
            calFrom.setTime(simpleDateFormat.parse(date));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        // Any day count other than 0, including past dates, takes one day off.
        daysLeft = printTimeDifferences1(date);
        if (daysLeft == 1) {
            calFrom.add(Calendar.DAY_OF_YEAR, -1);
        } else if (daysLeft == 0) {
            calFrom.add(Calendar.DAY_OF_YEAR, 0);
        } else {
            calFrom.add(Calendar.DAY_OF_YEAR, -1);
        }

        SimpleDateFormat simpleDateFormatt = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        SimpleDateFormat simpleDateFormatt1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date calDate = new Date(calFrom.getTimeInMillis());

        // The output is yyyy-MM-dd during a backward step, to match trip dates, and dd-MM-yyyy
        // otherwise.
        if (firstJrnyPreviousClicked || secndJrnyPreviousClicked) {
            return simpleDateFormatt1.format(calDate);
        } else {
            return simpleDateFormatt.format(calDate);
        }
    }

    /**
     * End of the window: the day after the date, except that today gives two days ahead, so today
     * and the next two days are covered. Example: tomorrow gives the day after tomorrow.
     */
    private String callLowFareEndDate(String date) {
        long daysLeft = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calTo = Calendar.getInstance();
        try {
            calTo.setTime(simpleDateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // For tomorrow, daysLeft is 1, so adding it gives one day more.
        daysLeft = printTimeDifferences1(date);
        if (daysLeft == 1) {
            calTo.add(Calendar.DAY_OF_YEAR, (int) daysLeft);
        } else if (daysLeft == 0) {
            calTo.add(Calendar.DAY_OF_YEAR, 2);
        } else {
            calTo.add(Calendar.DAY_OF_YEAR, 1);
        }
        SimpleDateFormat simpleDateFormatt = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        SimpleDateFormat simpleDateFormatt1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date calDate = calTo.getTime();
        // The output is yyyy-MM-dd during a forward step and dd-MM-yyyy otherwise.
        if (firstJrnyIsNextClicked || secndJrnyIsNextClicked) {
            return simpleDateFormatt1.format(calDate);
        } else {
            return simpleDateFormatt.format(calDate);
        }
    }

    /**
     * The system back key follows the same rule as the back arrow.
     */
    @Override
    public void onBackPressed() {
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            showAlerDialog(getString(R.string.go_back_home_text));
        } else {
            finish();
        }
    }

    /**
     * A tap on a strip date lists that day from data already loaded; the tap position is not used.
     */
    @Override
    public void onClickOfLayoutListener(int position, String date) {
        onClickDates(date);
    }

    /**
     * Lists the rows of the tapped yyyy-MM-dd day without any request. Rows come from the flights
     * already parsed, or from the singleton's stored results when none are held here.
     */
    private void onClickDates(String date1) {
        valueList = new ArrayList<>();
        // The singleton fallback is used only when this screen's list is null.
        if (flightSearchResultsList == null) {
            flightSearchResultsList = SingeltonClass.Instance().getSelectedFlightSearchResults();
        }

        for (FlightFareDataModel objSelectedFlightFareDataModel : flightSearchResultsList) {
            String flightDate = objSelectedFlightFareDataModel.getOriginfulldate();
            flightDate = flightDate.split("T")[0];
            if (flightDate.equals(date1)) {

                valueList.add(objSelectedFlightFareDataModel);
            }
        }

        // The HashSet removes duplicates by the model's equals and hashCode but loses the order,
        // so the list is sorted by departure again below.
        HashSet<FlightFareDataModel> hashSet = new HashSet<FlightFareDataModel>();
        hashSet.addAll(valueList);
        valueList.clear();
        valueList.addAll(hashSet);
        Utils.e("TAG", "onClickDates:333---> " + valueList.size());

        // Sorting by departure timestamp text restores time order after the set.
        Collections.sort(valueList, (o1, o2) -> o1.getOriginfulldate().compareTo(o2.getOriginfulldate()));
        Utils.e("TAG", "onClickDates:4444---> " + valueList.size());
        // The result goes to the return recycler when the return leg is active and to the outbound
        // recycler otherwise. An empty day shows the no-flights text.
        if (isFirstJrnytSelected) {
            if (valueList != null && valueList.size() > 0) {
                secondJrnyRecyclerView.setVisibility(View.VISIBLE);
                noFlghtsText.setVisibility(View.GONE);
                if (duoSeatCount <= 0) {
                    gettingTheHiddenPromoCode();
                }
                mFlightFareAdapter = new FlightFareAdapter(valueList, this, promoCode, isFirstJrnytSelected, tripType, 1, "");
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                secondJrnyRecyclerView.setLayoutManager(mLayoutManager);
                secondJrnyRecyclerView.setItemAnimator(new DefaultItemAnimator());
                secondJrnyRecyclerView.setAdapter(mFlightFareAdapter);
                try {
                    setUpFlightImpression(valueList);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                secondJrnyRecyclerView.setVisibility(View.GONE);
                noFlghtsText.setVisibility(View.VISIBLE);
            }
            pcrtSetData(valueList.size());
        } else {
            if (valueList != null && valueList.size() > 0) {
                firstJrnyrecyclerView.setVisibility(View.VISIBLE);
                noFlghtsText.setVisibility(View.GONE);
                if (duoSeatCount <= 0) {
                    gettingTheHiddenPromoCode();
                }
                mFlightFareAdapter = new FlightFareAdapter(valueList, this, promoCode, isFirstJrnytSelected, tripType, 1, "First");
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                firstJrnyrecyclerView.setLayoutManager(mLayoutManager);
                firstJrnyrecyclerView.setItemAnimator(new DefaultItemAnimator());
                firstJrnyrecyclerView.setAdapter(mFlightFareAdapter);
                try {
                    setUpFlightImpression(valueList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                firstJrnyrecyclerView.setVisibility(View.GONE);
                noFlghtsText.setVisibility(View.VISIBLE);
            }
            pcrtSetData(valueList.size());
        }

    }



	/**
	 * Builds the rebook availability request for the modify screens. Codes are empty, WWWC users
	 * ask for savers-club fares, and each criterion carries the leg's stored low fare from Utils.
	 * It also resets nfClickedDate, nfPreviousDate and nfnextDate to the requested day and its
	 * window.
	 */
	private JSONObject modifyFlightSearchResultsobj(String daTe) {
		String str = null;
		JSONObject Obj = new JSONObject();
		// Locale.US with the pattern 0.00 writes amounts with a dot and two decimals whatever the
		// device language. Example: 12.5 becomes "12.50".
		DecimalFormat df = (DecimalFormat) DecimalFormat
				.getNumberInstance(Locale.US);
		df.applyPattern("0.00");
		try {

			JSONObject codesObj = new JSONObject();
			codesObj.put("promotionCode", "");
			codesObj.put("sourceOrganization", "");
			codesObj.put("currentSourceOrganization", "");
			codesObj.put("fareDiscountCode", "");
			Obj.put("codes", codesObj);

			// The savers-club query follows the WWWC role, as in serachResultsobj.
			boolean querySaversClubFares = Utils.tokenRoleCode
					.equalsIgnoreCase("WWWC");
			Obj.put("querySaversClubFares", querySaversClubFares);

			str = "TaxesAndFees";
			Obj.put("taxesAndFees", str);
			// The rebook search is flagged when any UMNR passenger is booked.
			Obj.put("hasUmnr", (unaccompaniedminorcount > 0) ? true : false);

			JSONArray arr = new JSONArray();
			// A round-trip rebook sends two criteria: one in the leg's own direction and one
			// reversed.
			if ("RoundTrip".equalsIgnoreCase(tripType)) {

				// searching the return leg: swap origin and destination
				String legFrom = fromStation, legTo = toStation;
				if ((Utils.journeyType.equalsIgnoreCase("Return")))
				{
					// The swap works on local copies, so the fields keep their order across
					// calls.
					String tmp;
					tmp = legFrom;
					legFrom = legTo;
					legTo = tmp;
				}

				String journeyDateRQSFormat = null;
				String journeyEndDateRQSFormat = null;
				// checkDateFormat decides whether the date is read as dd MMM yyyy or as
				// yyyy-MM-dd. The two-argument window helpers always return yyyy-MM-dd.
				if (Utils.checkDateFormat(daTe)) {
					journeyDateRQSFormat = callLowFareStartDate(daTe,
							"dd MMM yyyy");
					journeyEndDateRQSFormat = callLowFareEndDate(daTe,
							"dd MMM yyyy");
				} else {
					journeyDateRQSFormat = callLowFareStartDate(daTe,
							"yyyy-MM-dd");
					journeyEndDateRQSFormat = callLowFareEndDate(daTe,
							"yyyy-MM-dd");
				}

				for (int pos = 0; pos < 2; pos++) {

					if (pos == 0) {
						JSONObject obj = new JSONObject();
						List<String> data = new ArrayList<>();
						List<String> stationdata = new ArrayList<>();
						data.add(legTo);
						stationdata.add(legFrom);

						nfClickedDate = daTe;
						JSONObject nobj = new JSONObject();
						// An outbound forward step asks for just the window's end day, and a
						// backward step for just its start day. Otherwise the whole window is
						// sent.
						if (firstJrnyIsNextClicked) {
							nobj.put("beginDate", journeyEndDateRQSFormat);
							nobj.put("endDate", journeyEndDateRQSFormat);
						} else if (firstJrnyPreviousClicked) {
							nobj.put("beginDate", journeyDateRQSFormat);
							nobj.put("endDate", journeyDateRQSFormat);
						} else {
							nobj.put("beginDate", journeyDateRQSFormat);
							nobj.put("endDate", journeyEndDateRQSFormat);
						}

						JSONObject Stmp = new JSONObject();
						Stmp.put("destinationStationCodes", new JSONArray(data));
						Stmp.put("originStationCodes", new JSONArray(
								stationdata));
						obj.put("stations", Stmp);

						obj.put("dates", nobj);
						// The first criterion carries Utils.journeyAmount1 unformatted as its low
						// fare.
						obj.put("lowFarePrice", Utils.journeyAmount1);

						arr.put(obj);

						// The strip's previous and next days are taken from the window just built.
						nfPreviousDate = journeyDateRQSFormat;
						nfnextDate = journeyEndDateRQSFormat;
					} else {
						// The second criterion reverses the stations. Its dates follow the
						// return-leg flags, and it adds the extra search options.
						JSONObject sobj = new JSONObject();
						List<String> sdata = new ArrayList<>();
						List<String> sstationdata = new ArrayList<>();
						sdata.add(legTo);
						sstationdata.add(legFrom);

						JSONObject nobj = new JSONObject();
						if (secndJrnyIsNextClicked) {
							nobj.put("beginDate", journeyEndDateRQSFormat);
							nobj.put("endDate", journeyEndDateRQSFormat);
						} else if (secndJrnyPreviousClicked) {
							nobj.put("beginDate", journeyDateRQSFormat);
							nobj.put("endDate", journeyDateRQSFormat);
						} else {
							nobj.put("beginDate", journeyDateRQSFormat);
							nobj.put("endDate", journeyEndDateRQSFormat);
						}

						JSONObject Stmp = new JSONObject();
						// Destination codes get legFrom and origin codes get legTo, which reverses
						// the first criterion.
						Stmp.put("destinationStationCodes", new JSONArray(
								sstationdata));
						Stmp.put("originStationCodes", new JSONArray(sdata));
						sobj.put("lowFarePrice", Utils.journeyAmount2);

						sobj.put("stations", Stmp);
						sobj.put("dates", nobj);
						sobj.put("ssrCollectionsMode", "None");
						sobj.put("searchDestinationMacs", true);
						sobj.put("searchOriginMacs", true);
						sobj.put("type", "Default");

						arr.put(sobj);
					}

					Obj.put("criteria", arr);
				}
			} else if ("MultiTrip".equalsIgnoreCase(tripType)) {
				// A multi-city rebook computes the first leg's window from the given date and the
				// second leg's window from endDate.
				String jrnyDateRQSFormat = null, jrnyDateRQSFormat1 = null;
				if (Utils.checkDateFormat(daTe)) {
					jrnyDateRQSFormat = callLowFareStartDate(daTe,
							"dd MMM yyyy");
					jrnyDateRQSFormat1 = callLowFareEndDate(daTe,
							"dd MMM yyyy");
				} else {
					jrnyDateRQSFormat = callLowFareStartDate(daTe,
							"yyyy-MM-dd");
					jrnyDateRQSFormat1 = callLowFareEndDate(daTe,
							"yyyy-MM-dd");
				}

				for (int i = 0; i < 2; i++) {

					if (i == 0) {
						JSONObject mobj = new JSONObject();
						List<String> mdata = new ArrayList<>();
						List<String> sstationdata = new ArrayList<>();
						mdata.add(toStation);
						sstationdata.add(fromStation);

						nfClickedDate = daTe;

						JSONObject mNobj = new JSONObject();
						mNobj.put("begindate", jrnyDateRQSFormat);
						mNobj.put("endDate", jrnyDateRQSFormat1);

						JSONObject Stmp = new JSONObject();
						Stmp.put("destinationStationCodes", new JSONArray(mdata));
						Stmp.put("originStationCodes", new JSONArray(
								sstationdata));
						// The first leg's low fare is sent as a number; the second leg's is
						// formatted text.
						mobj.put("lowFarePrice", (double) (Utils.journeyAmount1));
						mobj.put("stations", Stmp);
						mobj.put("dates", mNobj);
						mobj.put("ssrCollectionsMode", "None");
						mobj.put("searchDestinationMacs", true);
						mobj.put("searchOriginMacs", true);
						mobj.put("type", "Default");
						arr.put(mobj);

						nfPreviousDate = jrnyDateRQSFormat;
						nfnextDate = jrnyDateRQSFormat1;
					} else {
						// The second leg reads endDate as yyyy-MM-dd, so endDate must already be
						// in that form.
						String jrnyEndDateRQSFormat = callLowFareStartDate(
								endDate, "yyyy-MM-dd");
						String jrnyEndDateRQSFormat1 = callLowFareEndDate(
								endDate, "yyyy-MM-dd");
						JSONObject mobj = new JSONObject();
						List<String> mdata = new ArrayList<>();
						List<String> mstationdata = new ArrayList<>();
						mstationdata.add(fromStation2);
						mdata.add(toStation2);

						JSONObject mNobj = new JSONObject();

						JSONObject Stmp = new JSONObject();
						Stmp.put("destinationStationCodes", new JSONArray(mdata));
						Stmp.put("originStationCodes", new JSONArray(
								mstationdata));

						mNobj.put("beginDate", jrnyEndDateRQSFormat);
						mNobj.put("endDate", jrnyEndDateRQSFormat1);
						mobj.put("stations", Stmp);
						mobj.put("dates", mNobj);

						mobj.put("ssrCollectionsMode", "None");
						mobj.put("searchDestinationMacs", true);
						mobj.put("searchOriginMacs", true);
						mobj.put("type", "Default");
						// The low fare is sent as text with two decimals.
						mobj.put("lowFarePrice", df.format(Utils.journeyAmount2));

						arr.put(mobj);
					}
					Obj.put("criteria", arr);
				}
			} else if ("OneWay".equalsIgnoreCase(tripType)) {
				String jrnyDateRQSFormat = null, jrnyEndDateRQSFormat = null;

				// A non-empty date is read as dd MMM yyyy. A value already in yyyy-MM-dd fails
				// that pattern, comes back unchanged and is still read by the helper's own
				// yyyy-MM-dd parse.
				if (!TextUtils.isEmpty(daTe)) {

					jrnyDateRQSFormat = callLowFareStartDate(daTe, "dd MMM yyyy");
					jrnyEndDateRQSFormat = callLowFareEndDate(daTe, "dd MMM yyyy");

				} else {

					// no clicked date: fall back to the search's end date
					daTe = endDate;
					jrnyDateRQSFormat = callLowFareStartDate(endDate,"yyyy-MM-dd");
					jrnyEndDateRQSFormat = callLowFareEndDate(endDate, "yyyy-MM-dd");

				}

				JSONObject ss = new JSONObject();
				List<String> destChoc = new ArrayList<>();
				destChoc.add(toStation);
				List<String> originChoc = new ArrayList<>();
				originChoc.add(fromStation);

				nfClickedDate = daTe;
				JSONObject stations = new JSONObject();
				stations.put("destinationStationCodes", new JSONArray(destChoc));
				stations.put("originStationCodes", new JSONArray(originChoc));
				stations.put("searchDestinationMacs", true);
				stations.put("searchOriginMacs", true);

				JSONObject dates = new JSONObject();
				dates.put("beginDate", jrnyDateRQSFormat);
				dates.put("endDate", jrnyEndDateRQSFormat);

				ss.put("stations", stations);
				ss.put("dates", dates);
				ss.put("ssrCollectionsMode", "None");
				ss.put("searchDestinationMacs", true);
				ss.put("searchOriginMacs", true);
				ss.put("type", "Default");
				// One-way sends Utils.journeyAmount1 formatted with two decimals.
				ss.put("lowFarePrice", df.format(Utils.journeyAmount1));

				arr.put(ss);
				Obj.put("criteria", arr);

				// The strip's neighbours are the window ends just computed.
				nfPreviousDate = jrnyDateRQSFormat;
				nfnextDate = jrnyEndDateRQSFormat;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Obj;
	}

    /* class comment of FlightSearchResultsActivity.8.java:
     * Search results screen. Also handles the return from the fare-type screen, where result code 2
     * means a flight was chosen and result code 10 hands a manage-booking result back to the caller.
     */


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only result codes 2 and 10 trigger any action below.
        super.onActivityResult(requestCode, resultCode, data);

        // Code 2 shows a spinner and waits one second. It then either prepares the return leg or
        // moves on, and closes the spinner one second after that, about two seconds in all.
        if (resultCode == 2)
        {
            displayDialog1(FlightSearchResultsActivity.this);
          new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The first two chosen flights take their product classes from the singleton;
                    // any further entry is set to Economy.
                    for (int i = 0; i <selectedFlightList1.size();i++){
                        if (i==0){
                            selectedFlightList1.get(0).setProductclass(SingeltonClass.Instance().getFirstproductclass());
                        }else if (i==1){
                            selectedFlightList1.get(1).setProductclass(SingeltonClass.Instance().getSecondproductclass());
                        }
                        else {
                            selectedFlightList1.get(i).setProductclass("Economy");
                        }

                    }

                    // One-way searches and Departure journeys skip the summary. Every other case
                    // shows the chosen outbound with its bundle icons.
                    if ("OneWay".equalsIgnoreCase(tripType) || Utils.journeyType.equalsIgnoreCase("Departure"))
                    {

                    }
                    else {

                        flight_summary_recycler.setVisibility(View.VISIBLE);
                        selectedFlightTextView.setVisibility(View.VISIBLE);
                        bundlefaresCollapseView.setVisibility(View.GONE);
                        // Multi-city asks for the departing flight of the next leg; the other trip
                        // types ask for the returning flight.
                        if (tripType.equalsIgnoreCase("MultiTrip")){
                            choooseFlightText.setText(getString(R.string.choose_your_departing_flight_text));
                        }else {
                            choooseFlightText.setText(getString(R.string.choose_your_returning_flight_text));
                        }
                        selectedFlightText.setTypeface(AppController.mediumFont);
                        passengerTxtVw.setTypeface(AppController.mediumFont);
                        dynamic_bundle_faresSsrs_layout.removeAllViews();
                        // Three plain bundle icons are added, without the gradients used in
                        // onCreate.
                        for (int i = 0; i < 3; i++) {
                            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View addView = inflater.inflate(R.layout.bundle_listicon_image_layout, null);
                            ImageView iconImage = (ImageView) addView.findViewById(R.id.bundle_listicon_image);
                            dynamic_bundle_faresSsrs_layout.addView(addView);
                        }

                        // Collect the bundle offers referenced by the selected fares of each chosen flight
                        List<BundleOffers> offers = new ArrayList<>();
                        String jkey = "";
                        try {

                            // Walks nested null and empty checks so that missing parts of the
                            // stored reply simply yield no offers. Any exception is logged.
                            if (Utils.flightAvailabilityResults != null)
                            {
                                if (selectedFlightList1.size() > 0) {
                                    if (Utils.flightAvailabilityResults.getDataObject() != null) {
                                        if (Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object() != null) {
                                            if (Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers() != null) {
                                                if (Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers().size() > 0) {
                                                    for (int i = 0; i < selectedFlightList1.size(); i++)
                                                    {
                                                        if (selectedFlightList1.get(i).getLocalFaresArray() != null) {
                                                            if (selectedFlightList1.get(i).getLocalFaresArray().size() > 0) {
                                                                for (int j = 0; j < Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers().size(); j++) {
                                                                    // For every chosen flight, the fare at index
                                                                    // Utils.firstJourneySelectedFlightFareIndex is read.
                                                                    // Every bundle offer whose key appears among that
                                                                    // fare's bundle references is kept and published as
                                                                    // Utils.firstJourneyBundleOffers.
                                                                    if (selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails() != null)
                                                                    {
                                                                        if (selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().size() > 0) {
                                                                            for (int k = 0; k < selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().size(); k++) {
                                                                                if (selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences() != null) {
                                                                                    if (selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().size() > 0)
                                                                                    {
                                                                                        for (int l = 0; l < selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().size(); l++) {
                                                                                            if (selectedFlightList1.get(i).getLocalFaresArray().get(Utils.firstJourneySelectedFlightFareIndex).getDetails().get(k).getBundleReferences().get(l).equals(Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers().get(j).key)) {
                                                                                                offers.add(Utils.flightAvailabilityResults.getDataObject().getAvailabilityv4Object().getBundleOffers().get(j));
                                                                                                jkey = selectedFlightList1.get(i).getJrnyKey();
                                                                                                String orgDest = selectedFlightList1.get(i).getOrigin() +selectedFlightList1.get(i).getDestination() ;
                                                                                                if (offers.size() > 0)
                                                                                                {
                                                                                                    Utils.firstJourneyBundleOffers = offers;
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
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        // Every offer collected is tagged with the journey key of the last flight
                        // that matched.
                        if (Utils.firstJourneyBundleOffers.size() > 0) {


                                for (int i = 0; i < Utils.firstJourneyBundleOffers.size(); i++) {
                                    Utils.firstJourneyBundleOffers.get(i).setJourneyKey(jkey);
                                }

                        }



                        // The summary adapter gets the chosen flights, the search details and the
                        // latest reply, so it can show the outbound selection.
                        FlightSummaryAdapter summaryAdapter = new FlightSummaryAdapter(FlightSearchResultsActivity.this, selectedFlightList1, tripType, fromStation, toStation, flightSelectionType, startDate, adultCount, duoSeatCount, childCount, infantcount, lfRespFrmJrny, jsonResp, "FlightResults", lastdate, mFirebaseAnalytics);
                        flight_summary_recycler.setHasFixedSize(true);
                        flight_summary_recycler.setLayoutManager(new LinearLayoutManager(FlightSearchResultsActivity.this));
                        flight_summary_recycler.setAdapter(summaryAdapter);

                    }
                    // From here on the return leg is the active one.
                    isFirstJrnytSelected = true;
                     SingeltonClass.Instance().setFirstJourneySelected(isFirstJrnytSelected);
                    selectedflight = getSelectedflight;

                    if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn))
                    {


                        List<FSFares> localFaresList = null;
                        if (selectedflight != null)
                            localFaresList = selectedflight.getLocalFaresArray();
                        List<FSFareValue> singleCardFareValues = new ArrayList<>();

                        // Looks up the fare values that match the chosen outbound's fare keys and
                        // the listed day.
                        if (localFaresList != null && localFaresList.size() > 0) {
                            for (int j = 0; j < localFaresList.size(); j++) {
                                String fareAvailablityKey = localFaresList.get(j).getFareAvailabilityKey();
                                totalfaresList = flightsParseData.getTotalfaresList();
                                if (totalfaresList != null && totalfaresList.size() > 0)
                                    for (int i = 0; i < totalfaresList.size(); i++) {
                                        if (totalfaresList.get(i) != null && totalfaresList.get(i).getKey().equalsIgnoreCase(fareAvailablityKey) && nfClickedDate.equalsIgnoreCase(totalfaresList.get(i).getDate())) {
                                            singleCardFareValues.add(totalfaresList.get(i));
                                        }
                                    }
                            }
                        }

                        // When more than one value matches, the last one's total is kept.
                        if (singleCardFareValues.size() > 0) {
                            for (int i = 0; i < singleCardFareValues.size(); i++) {
                                FSTotals fsTotals = singleCardFareValues.get(i).getFsTotaFareValuesBO().getFsTotals();
                                totalAmount = fsTotals.getFareTotal();
                            }

                        }
                    }
                    // Clears the outbound paging flags so the return leg starts with plain date
                    // ranges.
                    firstJrnyIsNextClicked = false;
                    firstJrnyPreviousClicked = false;


                    // A one-way search goes straight to the fare screen for a result. The
                    // passenger counts are sent as extras and also saved in preferences.
                    if ("OneWay".equalsIgnoreCase(tripType)) {
                        Intent intent = new Intent(FlightSearchResultsActivity.this, FareTypeActivity.class);
                        List<FSFareValue> fareValues = SingeltonClass.Instance().getFrstJurnyFare();
                        // When the singleton has no first-journey fares yet, the fares from the
                        // latest parse are used instead.
                        if (fareValues == null)
                            fareValues = flightsParseData.getFareAvaliable();
                        SingeltonClass.Instance().setFareAvailableList(fareValues);
                        Gson gson = new Gson();
                        String flightFareJson = gson.toJson(selectedflight);
                        intent.putExtra("selectedFlight", flightFareJson);
                        intent.putExtra("journey", 1);
                        intent.putExtra("selectedFlightsList", selectedFlightList);
                        intent.putExtra("totalAmount", totalAmount);
                        intent.putExtra("currencyCode", Utils.currency);
                        intent.putExtra("fromSector", fromStation);
                        intent.putExtra("toSector", toStation);
                        intent.putExtra("type", flightSelectionType);
                        intent.putExtra("fragmentType", tripType);
                        intent.putExtra("startDate", startDate);
                        intent.putExtra("adultcount", adultCount);
                        intent.putExtra("duoseatcount", duoSeatCount);
                        intent.putExtra("childcount", childCount);
                        intent.putExtra("infantcount", infantcount);
                        intent.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);

                        // Passenger counts are also written to the MYpref preferences, where later
                        // screens can read them.
                        SharedPreferences.Editor editor = getSharedPreferences("MYpref", MODE_PRIVATE).edit();
                        editor.putInt("adultcount", adultCount);
                        editor.putInt("duoseatcount", duoSeatCount);
                        editor.putInt("childcount", childCount);
                        editor.putInt("infantcount", infantcount);
                        editor.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                        editor.apply();

                        SingeltonClass.Instance().setFlightResultslargeData(jsonResp);

                        intent.putExtra("previousScreen", previousScrenn);
                        intent.putExtra("endDate", endDate);
                        intent.putExtra("promocode", promoCode);
                        intent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                        startActivityForResult(intent, 1);
                    } else if ("FlightSummary".equalsIgnoreCase(previousScrenn)) {
                        // In the summary flow, position 0 replaces the first chosen flight and -1
                        // replaces the second. This screen then hands over and closes.
                        if (prevPostion == 0)
                        {
                            modifyList.remove(0);
                            modifyList.add(0, selectedflight);


                        } else if (prevPostion == -1)
                        {
                            modifyList.remove(1);
                            modifyList.add(1, selectedflight);

                        }
                        Intent intent = new Intent(FlightSearchResultsActivity.this, FareTypeActivity.class);
                        List<FSFareValue> fareValues = SingeltonClass.Instance().getFrstJurnyFare();
                        SingeltonClass.Instance().setFareAvailableList(fareValues);
                        Gson gson = new Gson();
                        String flightFareJson = gson.toJson(selectedflight);
                        intent.putExtra("selectedFlight", flightFareJson);
                        intent.putExtra("journey", 1);
                        intent.putExtra("selectedFlightsList", modifyList);
                        intent.putExtra("totalAmount", totalAmount);
                        intent.putExtra("currencyCode", Utils.currency);
                        intent.putExtra("fromSector", fromStation);
                        intent.putExtra("toSector", toStation);
                        intent.putExtra("type", flightSelectionType);
                        intent.putExtra("fragmentType", tripType);
                        intent.putExtra("startDate", startDate);
                        intent.putExtra("endDate", endDate);

                        SingeltonClass.Instance().setFlightResultslargeData(jsonResp);
                        intent.putExtra("lowfarejsonresponse", lfRespFrmJrny);
                        intent.putExtra("adultcount", adultCount);
                        intent.putExtra("duoseatcount", duoSeatCount);
                        intent.putExtra("childcount", childCount);
                        intent.putExtra("infantcount", infantcount);
                        intent.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);

                        SharedPreferences.Editor editor = getSharedPreferences("MYpref", MODE_PRIVATE).edit();
                        editor.putInt("adultcount", adultCount);
                        editor.putInt("duoseatcount", duoSeatCount);
                        editor.putInt("childcount", childCount);
                        editor.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                        editor.apply();

                        intent.putExtra("previousScreen", previousScrenn);
                        intent.putExtra("promocode", promoCode);
                        intent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                        startActivity(intent);
                        finish();
                    } else {
                        // The return date becomes the clicked day, in yyyy-MM-dd form, with its
                        // neighbouring days.
                        if (!TextUtils.isEmpty(endDate)) {

                            nfClickedDate = endDate;

                            if (Utils.checkDateFormat(nfClickedDate))
                                nfClickedDate = parseDateToddMMyyyy(nfClickedDate, "dd MMM yyyy");
                            nfPreviousDate = getPreviousDate(nfClickedDate);
                            nfnextDate = getNextDate(nfClickedDate);


                        }

                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                                // In a modify flow other than RoundTrip or Return, the single new
                                // flight goes straight to the summary and this screen closes.
                                if (!Utils.journeyType.equalsIgnoreCase("RoundTrip") && !Utils.journeyType.equalsIgnoreCase("Return")){
                                    Intent intent = new Intent(FlightSearchResultsActivity.this, FlightSummaryActivity.class);
                                    intent.putExtra("selectedFlightsList", selectedFlightList);
                                    intent.putExtra("adultcount", adultCount);
                                    intent.putExtra("duoseatcount", duoSeatCount);
                                    intent.putExtra("childcount", childCount);
                                    intent.putExtra("infantcount", infantcount);
                                    intent.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);

                                    SharedPreferences.Editor editor = getSharedPreferences("MYpref", MODE_PRIVATE).edit();
                                    editor.putInt("adultcount", adultCount);
                                    editor.putInt("duoseatcount", duoSeatCount);
                                    editor.putInt("childcount", childCount);
                                    editor.putInt("infantcount", infantcount);
                                    editor.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                                    editor.apply();
                                    intent.putExtra("fragmentType", tripType);
                                    intent.putExtra("previousScreen", previousScrenn);
                                    intent.putExtra("promocode", promoCode);
                                    intent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                                    startActivity(intent);
                                    finish();
                                }

                        } else {
                            // A fresh round-trip or multi-city search now lists the return leg
                            // from the reply held in the intent, since no paging flag is set.
                            parseFlightResultsData();

                        }


                    }
                    // The spinner closes one second after the work above has run.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog1();
                        }
                    }, 1000);

                }
            }, 1000);
        }

        // For manage-booking flows, the fare screen's result extra is passed back under code 10,
        // with -1 when the extra is missing, and this screen closes.
        if (fromManageBook && resultCode == 10) {
            Intent intent = new Intent();
            intent.putExtra("result", data.getIntExtra("result", -1));
            setResult(10, intent);
            finish();

            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }


    }



    /**
     * Full-screen, non-cancellable spinner that uses the app theme; the title text and the cancel
     * row are hidden. It is stored in the dialog field, which dismissDialog1 closes.
     */
    public void displayDialog1(Context mContext) {
        dialog = new Dialog(mContext, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_search_flight_animation);
        dialog.setCancelable(false);
        TextView searchflights = dialog.findViewById(R.id.search_flights);
        LinearLayout cancellayout = dialog.findViewById(R.id.cancel_layout);
        cancellayout.setVisibility(View.GONE);
        ImageView imgvw1 = dialog.findViewById(R.id.imgvw1);
        searchflights.setVisibility(View.GONE);
        imgvw1.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.rotate_clockwise));
        dialog.show();
    }

    /**
     * Closes the dialog most recently stored in the field.
     */
    private void dismissDialog1() {
        dialog.dismiss();
    }

    /**
     * Asks before leaving for the home menu. Going home starts the menu without finishing this
     * screen, and Cancel only closes the dialog.
     */
    private void showAlerDialog(String message) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.app_name));
        alertDialogBuilder.setMessage(message);

        alertDialogBuilder.setPositiveButton(getString(R.string.go_back_home),
                (dialog, id) -> {
                    startActivity(new Intent(FlightSearchResultsActivity.this, SliderMenuActivity.class));
                });
        alertDialogBuilder.setNegativeButton(getString(R.string.cancel),
                (dialog, id) -> {
                });
        alertDialogBuilder.show();
    }

    /**
     * Returns the day after a yyyy-MM-dd date, in the same form. A parse failure leaves the
     * calendar at now, which gives tomorrow.
     */
    private String getNextDate(String dateInString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(dateInString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.DATE, 1);
        String nextDateString = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(
                calendar.getTimeInMillis()));
        return nextDateString;
    }

    /**
     * Returns the day before a yyyy-MM-dd date. A parse failure gives yesterday.
     */
    private String getPreviousDate(String dateInString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(dateInString));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.DATE, -1);
        String nextDateString = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(
                calendar.getTimeInMillis()));
        return nextDateString;

    }

    /**
     * Gives the same window start as the one-argument form, but reads the date with inputPattern,
     * keeping the text when that fails, and always returns yyyy-MM-dd.
     */
    private String callLowFareStartDate(String dbCheckStartnDate, String inputPattern) {
        String checkDateIsToday = parseDateToddMMyyyy(dbCheckStartnDate, inputPattern);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(checkDateIsToday));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int i = printTimeDifferences1(checkDateIsToday);
        if (i == 1) {
            calendar.add(Calendar.DATE, -1);
        } else if (i == 0) { // this is today, so keep the date
            calendar.add(Calendar.DATE, 0);
        } else { // more than one day ahead
            calendar.add(Calendar.DATE, -1);
        }
        String nextDateString = sdf.format(new Date(
                calendar.getTimeInMillis()));
        return nextDateString;
    }

    /**
     * Gives the same window end as the one-argument form. The date is first rewritten from
     * inputPattern only when checkDateFormat accepts it, and the result is always yyyy-MM-dd.
     */
    private String callLowFareEndDate(String dbCheckStartnDate, String inputPattern) {

        Boolean checkDateFormat = Utils.checkDateFormat(dbCheckStartnDate);
        if (checkDateFormat) {
            String checkDateIsToday = parseDateToddMMyyyy(dbCheckStartnDate, inputPattern);

            dbCheckStartnDate = checkDateIsToday;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(dbCheckStartnDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int i = printTimeDifferences1(dbCheckStartnDate);
        if (i == 1) {
            calendar.add(Calendar.DATE, i);
        } else if (i == 0) { // this is today ,so add by 2
            calendar.add(Calendar.DATE, 2);
        } else { // more than one day ahead
            calendar.add(Calendar.DATE, 1);
        }
        String nextDateString = sdf.format(new Date(
                calendar.getTimeInMillis()));
        return nextDateString;
    }

    /**
     * Returns true when startdateTime is less than one whole hour after endDateTime, or before it.
     * Example: a departure 45 minutes after the arrival gives 0 hours, so true; 3 hours gives
     * false. A parse failure gives false.
     */
    private boolean getHoursDiffreence(String startdateTime, String endDateTime) {
        boolean dateExpire = false;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        try {
            Date startDate = simpleDateFormat.parse(startdateTime);
            Date endDate = simpleDateFormat.parse(endDateTime);

            //milliseconds
            long different = startDate.getTime() - endDate.getTime();
            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;

            long elapsedDays = different / daysInMilli;
            different = different % daysInMilli;

            long elapsedHours = different / hoursInMilli;
            different = different % hoursInMilli;

            long seconds = (different / 1000) % 60;

            // seconds is below 60, so toHours(seconds) is 0 and the total is days times 24 plus
            // the remaining hours. Example: 1 day and 2 hours gives 26.
            int hoursInt = (int) ((elapsedDays > 0) ? elapsedDays * 24 - TimeUnit.SECONDS.toHours(seconds) : 0) + (int) elapsedHours;
            if (hoursInt < 1) {
                dateExpire = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateExpire;
    }

    /**
     * Returns whole hours from start to end, truncated toward zero. Example: 20 hours 59 minutes
     * gives 20. A parse failure gives 0.
     */
    private int getHoursDiffreenceInHours(String startdateTime, String endDateTime) {

        Utils.e("TAG", "getHoursDiffreenceInHours:--> " + startdateTime + "-----" + endDateTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        try {
            Date startDate = simpleDateFormat.parse(startdateTime);
            Date endDate = simpleDateFormat.parse(endDateTime);

            //milliseconds
            long different = endDate.getTime() - startDate.getTime();
            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;

            long elapsedHours = different / hoursInMilli;
            return (int) elapsedHours;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Shows a non-cancellable popup with one OK button.
     */
    private void showtimepopup(String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                FlightSearchResultsActivity.this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.okbutton),
                (dialog, id) -> dialog.dismiss());
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Returns the whole days from date1 to date2, reading both as yyyy-MM-dd. Same-day dates,
     * negative gaps and parse failures all give 0. Example: two days later gives 2.
     */
    public static int printdays(String date1, String date2)
    {
        // SimpleDateFormat converts the
        // string format to date object
        SimpleDateFormat sdf
                = new SimpleDateFormat(
                "yyyy-MM-dd");

        // Try Block
        try {

            // parse method is used to parse
            // the text from a string to
            // produce the date
            Date d1 = sdf.parse(date1);
            Date d2 = sdf.parse(date2);

            // Calculate time difference
            // in milliseconds
            long difference_In_Time
                    = d2.getTime() - d1.getTime();

            // Calculate time difference in days
            long difference_In_Days
                    = difference_In_Time
                    / (1000 * 60 * 60 * 24);

            // Only a positive gap is returned; everything else falls through to 0.
            if (difference_In_Days > 0) {
                return (int) difference_In_Days;
            }

        }

        // Catch the Exception
        catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Finishes the return pick once baggage data is in. It places the flight second in the chosen
     * list, adds its fare totals to totalAmount, and starts the fare screen as journey 2, then
     * closes this screen.
     */
    private void secondrecyclerintent(int position, String baggagePrice) {
        FlightFareDataModel flightModel = valueList.get(position);
        // this is when a 'modify flight search' needs to be done from other screens
        if ("FlightSummary".equalsIgnoreCase(previousScrenn)) {
            // In the summary flow the new flight replaces entry 1 when two are held, and is
            // appended otherwise.
            if (modifyList != null) {
                if (modifyList.size() == 2) {
                    modifyList.remove(modifyList.get(1));
                    modifyList.add(1, flightModel);
                } else {
                    modifyList.add(flightModel);
                }
            }
        } else {
            //this is starting of fresh flight search not a modify flight search
            if (selectedFlightList != null) {
                // In a fresh search, an existing second entry is replaced, so repeating the flow
                // never grows the list past two.
                if (selectedFlightList.size() == 2) {
                    selectedFlightList.remove(selectedFlightList.get(1));
                    selectedFlightList.add(1, flightModel);

                } else {
                    selectedFlightList.add(flightModel);
                }
            }
            // Saves the latest parse's fares as the second journey's fares, which are sent on as
            // the available fares below.
            SingeltonClass.
                    Instance().setSecondJurnyFare(flightsParseData.getFareAvaliable());
        }

        List<FSFares> arrayFSFares = flightModel.getLocalFaresArray();

        // first check for the right list using the key
        List<FSFareValue> faresList = new ArrayList<>();
        // Collects the fare values that match the flight's fare keys and the listed day.
        for (int i = 0; i < arrayFSFares.size(); i++) {
            String faresAvKey = arrayFSFares.get(i).getFareAvailabilityKey();
            if (totalfaresList != null && totalfaresList.size() > 0) {
                for (int h = 0; h < totalfaresList.size(); h++) {
                    if (totalfaresList.get(h) != null) {
                        if (totalfaresList.get(h).getKey().equalsIgnoreCase(faresAvKey) &&
                                nfClickedDate.equalsIgnoreCase(totalfaresList.get(h).getDate())) {
                            faresList.add(totalfaresList.get(h));
                        }
                    }
                }
            }
        }

        // Adds each matching total to the text amount. Example: "40.0" plus 25.5 gives "65.5". If
        // totalAmount is empty, Float.valueOf fails, the catch leaves it unchanged and the adding
        // stops.
        try {
            for (int i = 0; i < faresList.size(); i++) {
                FSTotals fsTotalss = faresList.get(i).getFsTotaFareValuesBO().getFsTotals();
                totalAmount = String.valueOf(Float.valueOf(totalAmount) + Float.valueOf(fsTotalss.getFareTotal()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<FlightFareDataModel> tempSelectedFlightList = new ArrayList<FlightFareDataModel>();

        if (arrayFSFares != null) {
            try {
                if(arrayFSFares.size()>0) {
                    Intent secondRIntent =
                            new Intent(FlightSearchResultsActivity.this, FareTypeActivity.class);

                    secondRIntent.putExtra("journeySelection", isFirstJrnytSelected);
                    secondRIntent.putExtra("totalAmount", totalAmount);
                    secondRIntent.putExtra("currencyCode", Utils.currency);

                    // For a round trip's return leg the sectors are reversed, and for a multi-city
                    // second leg the second pair is used.
                    if ("RoundTrip".equalsIgnoreCase(tripType)) {
                        if (isFirstJrnytSelected) {
                            secondRIntent.putExtra("fromSector", toStation);
                            secondRIntent.putExtra("toSector", fromStation);

                            // tempselectedFlightsList receives both flights before the outbound is
                            // removed, so the fare screen gets the return flight alone as
                            // selectedFlightsList and both flights as the temp list.
                            tempSelectedFlightList.addAll(selectedFlightList);
                            selectedFlightList.remove(0);
                        } else {
                            secondRIntent.putExtra("fromSector", fromStation);
                            secondRIntent.putExtra("toSector", toStation);
                        }
                    } else if ("MultiTrip".equalsIgnoreCase(tripType)) {
                        if (isFirstJrnytSelected) {
                            secondRIntent.putExtra("fromSector", fromStation2);
                            secondRIntent.putExtra("toSector", toStation2);

                            tempSelectedFlightList.addAll(selectedFlightList);
                            selectedFlightList.remove(0);
                        } else {
                            secondRIntent.putExtra("fromSector", fromStation);
                            secondRIntent.putExtra("toSector", toStation);
                        }
                    } else {
                        secondRIntent.putExtra("fromSector", fromStation);
                        secondRIntent.putExtra("toSector", toStation);
                    }
                    // The summary flow sends modifyList and no temp list.
                    if ("FlightSummary".equalsIgnoreCase(previousScrenn)) {
                        secondRIntent.putExtra("selectedFlightsList", modifyList);
                    } else {
                        secondRIntent.putExtra("selectedFlightsList", selectedFlightList);
                        secondRIntent.putExtra("tempselectedFlightsList", tempSelectedFlightList);

                    }
                    secondRIntent.putExtra("type", flightSelectionType);
                    secondRIntent.putExtra("fragmentType", tripType);
                    secondRIntent.putExtra("startDate", startDate);
                    secondRIntent.putExtra("endDate", endDate);
                    secondRIntent.putExtra("lowfarejsonresponse", lfRespFrmJrny);
                    secondRIntent.putExtra("adultcount", adultCount);
                    secondRIntent.putExtra("duoseatcount", duoSeatCount);
                    secondRIntent.putExtra("childcount", childCount);
                    secondRIntent.putExtra("infantcount", infantcount);
                    secondRIntent.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
                    // passenger counts are also stored in shared preferences
                    SharedPreferences sharedpreferences =
                            getSharedPreferences("MYpref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putInt("adultcount", adultCount);
                    editor.putInt("duoseatcount", duoSeatCount);
                    editor.putInt("childcount", childCount);
                    editor.putInt("infantcount", infantcount);
                    editor.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                    editor.apply();
                    try {
                        SingeltonClass.Instance().setFlightResultslargeData(jsonResp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Publishes the second-leg fares saved above as the list the fare screen
                    // shows.
                    List<FSFareValue> fareAvali = SingeltonClass.Instance().getSecondJurnyFare();

                    secondRIntent.putExtra("promocode", promoCode);

                    boolean fromManageBooking = getIntent().getBooleanExtra("fromManageBook", false);
                    secondRIntent.putExtra("fromManageBook", fromManageBooking);

                    SingeltonClass.Instance().setFareAvailableList(fareAvali);
                    try {
                        secondRIntent.putExtra("selectedFlight", new Gson().toJson(flightModel));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    secondRIntent.putExtra("previousScreen", previousScrenn);
                    // Marks the hand-over as journey 2, and sends the baggage price received from
                    // the listener.
                    secondRIntent.putExtra("journey", 2);
                    secondRIntent.putExtra("baggagePrice", baggagePrice);

                    // This screen closes, so returning from the fare screen does not land here.
                    startActivity(secondRIntent);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the fare-note banner when the listed fares carry a PCR or PCQ service charge. It
     * decodes jsonResp, finds one fare key for the leg, reads that fare's passenger service
     * charges, and hides the banner when the leg lists no rows.
     */
    private void checkPcrt(int journeyRef, int pos) {

        Utils.e("TAG", "checkPcrt:jsonResp----> " + jsonResp);

        try {
            SearchPcrt model = new Gson().fromJson(jsonResp, SearchPcrt.class);

            String farekey = "";
            // With two results, one per leg, journeyRef picks index 0 or 1; otherwise index 0 is
            // used. The loops only keep the last fare key they meet.
            if (model.getData().getAvailabilityv4().getResults().size() == 2) {

                for (int k = 0; k < model.getData().getAvailabilityv4().getResults().get(journeyRef).getTrips().size(); k++) {
                    for (int l = 0; l < model.getData().getAvailabilityv4().getResults().get(journeyRef).getTrips().get(k).getJourneysAvailableByMarket().size(); l++) {
                        for (int m = 0; m < model.getData().getAvailabilityv4().getResults().get(journeyRef).getTrips().get(k).getJourneysAvailableByMarket().get(l).getValue().size(); m++) {
                            for (int n = 0; n < model.getData().getAvailabilityv4().getResults().get(journeyRef).getTrips().get(k).getJourneysAvailableByMarket().get(l).getValue().get(m).getFares().size(); n++) {
                                farekey = model.getData().getAvailabilityv4().getResults().get(journeyRef).getTrips().get(k).getJourneysAvailableByMarket().get(l).getValue().get(m).getFares().get(n).getFareAvailabilityKey();
                                Utils.e("TAG", "checkPcrt:farekey-11111--> " + farekey);
                            }
                        }
                    }
                }


            } else {
                for (int k = 0; k < model.getData().getAvailabilityv4().getResults().get(0).getTrips().size(); k++) {
                    for (int l = 0; l < model.getData().getAvailabilityv4().getResults().get(0).getTrips().get(k).getJourneysAvailableByMarket().size(); l++) {
                        for (int m = 0; m < model.getData().getAvailabilityv4().getResults().get(0).getTrips().get(k).getJourneysAvailableByMarket().get(l).getValue().size(); m++) {
                            for (int n = 0; n < model.getData().getAvailabilityv4().getResults().get(0).getTrips().get(k).getJourneysAvailableByMarket().get(l).getValue().get(m).getFares().size(); n++) {
                                farekey = model.getData().getAvailabilityv4().getResults().get(0).getTrips().get(k).getJourneysAvailableByMarket().get(l).getValue().get(m).getFares().get(n).getFareAvailabilityKey();
                                Utils.e("TAG", "checkPcrt:farekey-11111--> " + farekey);
                            }
                        }
                    }
                }
            }


            // The banner views are looked up on each call, because this is the only place they are
            // used.
            RelativeLayout flight_fare_pcr_rl = findViewById(R.id.flight_fare_pcr_rl);
            TextView flight_fare_pcr_tv = findViewById(R.id.flight_fare_pcr_tv);
            boolean isPcrResp = false;
            String pcrcurrencyCode = "", amount = "";
            boolean isPcqResp = false;
            String pcqCurrencyCode = "", pcqamount = "";
            // Only the fare entry whose key equals the kept key is examined, across all its
            // passenger fares.
            for (int i = 0; i < model.getData().getAvailabilityv4().getFaresAvailable().size(); i++) {
                if (model.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFareAvailabilityKey().equals(farekey)) {
                    Utils.e("TAG", "checkPcrt:farekey-22222--> " + model.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFareAvailabilityKey());
                    for (int k = 0; k < model.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFares().size(); k++) {
                        for (int l = 0; l < model.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFares().get(k).getPassengerFares().size(); l++) {
                            for (int m = 0; m < model.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFares().get(k).getPassengerFares().get(l).getServiceCharges().size(); m++) {
                                ServiceCharge serviceCharge = model.getData().getAvailabilityv4().getFaresAvailable().get(i).getValue().getFares().get(k).getPassengerFares().get(l).getServiceCharges().get(m);
                                String pcrcode = serviceCharge.getCode();
                                Utils.e("TAG", "checkPcrt:farekey-33333--> " + pcrcode);
                                // Records the amount and currency of the last PCR and the last PCQ
                                // charge found.
                                if (pcrcode != null && pcrcode.equalsIgnoreCase("PCR")) {
                                    amount = String.valueOf(serviceCharge.getAmount());
                                    pcrcurrencyCode = serviceCharge.getCurrencyCode();
                                    isPcrResp = true;
                                }
                                if (pcrcode != null && pcrcode.equalsIgnoreCase("PCQ")) {
                                    pcqamount = String.valueOf(serviceCharge.getAmount());
                                    pcqCurrencyCode = serviceCharge.getCurrencyCode();

                                    isPcqResp = true;
                                }
                            }
                        }
                    }
                }
            }

            // A PCQ charge takes precedence over PCR. The note shows the currency, then the price
            // as Utils.showPrice formats it.
            if (isPcqResp) {
                if (pcqamount != null) {
                    String value = pcqCurrencyCode + " " + Utils.showPrice(pcqamount);
                    flight_fare_pcr_tv.setText(getResources().getString(R.string.please_note_fares_are_pcq, value));
                }

                flight_fare_pcr_rl.setVisibility(View.VISIBLE);
            } else if (isPcrResp) {
                if (amount != null) {
                    String value = pcrcurrencyCode + " " + Utils.showPrice(amount);
                    flight_fare_pcr_tv.setText(getResources().getString(R.string.please_note_fares_are, value));
                }

                flight_fare_pcr_rl.setVisibility(View.VISIBLE);
            } else {
                flight_fare_pcr_rl.setVisibility(View.GONE);
            }

            // On either leg a count of zero hides the banner, whatever charges were found.
            if (journeyRef == 0) {
                if (pos == 0) {
                    flight_fare_pcr_rl.setVisibility(View.GONE);
                }

            } else if (journeyRef == 1) {
                if (pos == 0) {
                    flight_fare_pcr_rl.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void checkPcrChanges() {
        if (previousScrenn.equalsIgnoreCase("ModifyFlightDeparture")) {

        }
        if (previousScrenn.equalsIgnoreCase("ModifyFlightReturn")) {

        }
    }

    /**
     * Starts the outbound baggage lookup. It clears the global baggage list, resets the stored
     * baggage price, and saves the fares and flight for the listener, which continues to
     * getFirstJrnySelNavigation.
     */
    private void getBaggageAllowance(String origin, String destination, String date, List<FSFares> arrayFSFares,
                                     FlightFareDataModel flightModel) {
        try {
            if (Utils.getPurChaseBaggageResponse != null && Utils.getPurChaseBaggageResponse.size() > 0) {
                Utils.getPurChaseBaggageResponse.clear();
            }
            SingeltonClass.Instance().setBaggagePrice("");
            getLocalFaresArrays = arrayFSFares;
            getSelectedflight = flightModel;
            // The query carries the origin, the destination and the departure date as given.
            String finalUrl = CONSTATNTS.GET_PURCHASEBAGGAGE + "?OriginStation=" + origin + "&DestinationStation=" + destination + "&date=" + date;
            APIRequestResponse.Instance().getJsonArrayResponse
                    (finalUrl, null, "GET", this, listener, "FlightSearch",
                            "baggageAllowance");
            displayDialog(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Starts the return-leg baggage lookup. It picks the sectors the same way secondrecyclerintent
     * does and saves the row for the listener, which continues to secondrecyclerintent.
     */
    private void getBaggageAllowance2(int secondJrnyPos, String date) {
        try {
            if (Utils.getPurChaseBaggageResponse != null && Utils.getPurChaseBaggageResponse.size() > 0) {
                Utils.getPurChaseBaggageResponse.clear();
            }
            SingeltonClass.Instance().setBaggagePrice("");
            String FromSectorforBaggage = "";
            String ToSectorforBaggage = "";
            if ("RoundTrip".equalsIgnoreCase(tripType)) {
                if (isFirstJrnytSelected) {
                    FromSectorforBaggage = toStation;
                    ToSectorforBaggage = fromStation;
                } else {
                    FromSectorforBaggage = fromStation;
                    ToSectorforBaggage = toStation;
                }
            } else if ("MultiTrip".equalsIgnoreCase(tripType)) {
                if (isFirstJrnytSelected) {
                    FromSectorforBaggage = fromStation2;
                    ToSectorforBaggage = toStation2;
                } else {
                    FromSectorforBaggage = fromStation;
                    ToSectorforBaggage = toStation;
                }
            } else {
                FromSectorforBaggage = fromStation;
                ToSectorforBaggage = toStation;
            }
            // Keeps the row in the field, since the listener has no other way to know which flight
            // was tapped.
            this.secondJrnyPos = secondJrnyPos;
            String mURL = CONSTATNTS.GET_PURCHASEBAGGAGE + "?OriginStation=" + FromSectorforBaggage + "&DestinationStation=" + ToSectorforBaggage + "&date=" + date;
            APIRequestResponse.Instance().getJsonArrayResponse(mURL, null, "GET", FlightSearchResultsActivity.this, listener, "FlightSearch", "baggageAllowance2");
            displayDialog(FlightSearchResultsActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getFirstJrnySelNavigation(List<FSFares> fareAvaliable, FlightFareDataModel flightFareDataModel, String price) {
        try {
            if ("OneWay".equalsIgnoreCase(tripType)) {
                if (fareAvaliable != null && fareAvaliable.size() > 0) {
                    Intent intent = new Intent(FlightSearchResultsActivity.this, FareTypeActivity.class);
                    // One-way opens the fare screen for a result. It uses the first-journey fares
                    // from the singleton, or the latest parse's fares when there are none, and
                    // does nothing when the flight has no fares.
                    List<FSFareValue> fareAvaliable1 = SingeltonClass.Instance().getFrstJurnyFare();
                    if (fareAvaliable1 == null) {
                        fareAvaliable1 = flightsParseData.getFareAvaliable();
                    }
                    SingeltonClass.Instance().setFareAvailableList(fareAvaliable1);
                    intent.putExtra("selectedFlight", new Gson().toJson(flightFareDataModel));
                    intent.putExtra("journey", 1);
                    intent.putExtra("selectedFlightsList", selectedFlightList);
                    intent.putExtra("totalAmount", totalAmount);
                    intent.putExtra("currencyCode", Utils.currency);
                    intent.putExtra("fromSector", fromStation);
                    intent.putExtra("toSector", toStation);
                    intent.putExtra("type", flightSelectionType);
                    intent.putExtra("fragmentType", tripType);
                    intent.putExtra("startDate", startDate);
                    intent.putExtra("adultcount", adultCount);
                    intent.putExtra("duoseatcount", duoSeatCount);
                    intent.putExtra("childcount", childCount);
                    intent.putExtra("infantcount", infantcount);
                    intent.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
                    SharedPreferences sharedpreferences = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putInt("adultcount", adultCount);
                    editor.putInt("duoseatcount", duoSeatCount);
                    editor.putInt("childcount", childCount);
                    editor.putInt("infantcount", infantcount);
                    editor.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                    editor.apply();
                    SingeltonClass.Instance().setFlightResultslargeData(jsonResp);
                    intent.putExtra("previousScreen", previousScrenn);
                    intent.putExtra("promocode", promoCode);
                    intent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                    intent.putExtra("endDate", endDate);
                    intent.putExtra("baggagePrice", price);
                    startActivityForResult(intent, 1);
                }
            } else {
                // In the summary flow, position 0 replaces the first chosen flight and -1 the
                // second. This screen then hands over and closes.
                if ("FlightSummary".equalsIgnoreCase(previousScrenn)) {
                    if (prevPostion == 0) {
                        modifyList.remove(0);
                        modifyList.add(0, flightFareDataModel);
                    } else if (prevPostion == -1) {
                        modifyList.remove(1);
                        modifyList.add(1, flightFareDataModel);
                    }
                    Intent intent = new Intent(FlightSearchResultsActivity.this, FareTypeActivity.class);
                    List<FSFareValue> fareAvaliable1 = SingeltonClass.Instance().getFrstJurnyFare();
                    SingeltonClass.Instance().setFareAvailableList(fareAvaliable1);
                    intent.putExtra("selectedFlight", new Gson().toJson(flightFareDataModel));
                    intent.putExtra("journey", 1);
                    intent.putExtra("selectedFlightsList", modifyList);
                    intent.putExtra("totalAmount", totalAmount);
                    intent.putExtra("currencyCode", Utils.currency);
                    intent.putExtra("fromSector", fromStation);
                    intent.putExtra("toSector", toStation);
                    intent.putExtra("type", flightSelectionType);
                    intent.putExtra("fragmentType", tripType);
                    intent.putExtra("startDate", startDate);
                    intent.putExtra("endDate", endDate);
                    SingeltonClass.Instance().setFlightResultslargeData(jsonResp);
                    intent.putExtra("lowfarejsonresponse", lfRespFrmJrny);
                    intent.putExtra("adultcount", adultCount);
                    intent.putExtra("duoseatcount", duoSeatCount);
                    intent.putExtra("childcount", childCount);
                    intent.putExtra("infantcount", infantcount);
                    intent.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
                    SharedPreferences sharedpreferences = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putInt("adultcount", adultCount);
                    editor.putInt("duoseatcount", duoSeatCount);
                    editor.putInt("childcount", childCount);
                    editor.putInt("infantcount", infantcount);
                    editor.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                    editor.apply();
                    intent.putExtra("promocode", promoCode);
                    intent.putExtra("previousScreen", previousScrenn);
                    intent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                    intent.putExtra("baggagePrice", price);
                    startActivity(intent);
                    finish();
                } else {
                    try {
                        // For round-trip and multi-city searches, the outbound fares are stored as
                        // the first-journey fares, which the other two paths read back. The fare
                        // screen opens for a result, and code 2 then brings the return leg.
                        if (fareAvaliable != null && fareAvaliable.size() > 0) {
                            Intent intent = new Intent(FlightSearchResultsActivity.this, FareTypeActivity.class);
                            List<FSFareValue> fareAvaliable1 = flightsParseData.getFareAvaliable();
                            SingeltonClass.Instance().setFrstJurnyFare(fareAvaliable1);
                            SingeltonClass.Instance().setFareAvailableList(fareAvaliable1);
                            intent.putExtra("selectedFlight", new Gson().toJson(flightFareDataModel));
                            intent.putExtra("selectedFlightsList", selectedFlightList);
                            intent.putExtra("journey", 1);
                            intent.putExtra("fromSector", fromStation);
                            intent.putExtra("toSector", toStation);
                            intent.putExtra("fragmentType", tripType);
                            intent.putExtra("startDate", startDate);
                            intent.putExtra("endDate", endDate);
                            intent.putExtra("adultcount", adultCount);
                            intent.putExtra("duoseatcount", duoSeatCount);
                            intent.putExtra("childcount", childCount);
                            intent.putExtra("infantcount", infantcount);
                            intent.putExtra("unaccompaniedminorcount", unaccompaniedminorcount);
                            SharedPreferences sharedpreferences = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putInt("adultcount", adultCount);
                            editor.putInt("duoseatcount", duoSeatCount);
                            editor.putInt("childcount", childCount);
                            editor.putInt("infantcount", infantcount);
                            editor.putInt("unaccompaniedminorcount", unaccompaniedminorcount);
                            editor.apply();
                            intent.putExtra("previousScreen", previousScrenn);
                            intent.putExtra("promocode", promoCode);
                            intent.putExtra("fromManageBook", getIntent().getBooleanExtra("fromManageBook", false));
                            SingeltonClass.Instance().setFlightResultslargeData(jsonResp);
                            intent.putExtra("baggagePrice", price);
                            startActivityForResult(intent, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*-************ GTM Impressions on Book Flight impressions update ************-*/
    private void setUpFlightImpression(List<FlightFareDataModel> modifyList) {
        // Logs one view_search_results event that lists every shown row with its flight codes,
        // route, fare, currency and position. The parameter is the shown list, not the modifyList
        // field it shadows. Double.parseDouble throws on a non-numeric fare, and callers catch
        // that.
        ArrayList<Bundle> list = new ArrayList<>();
        new FlightFareDataModel();
        Utils.e("setUpFlightImpression", "setUpFlightImpression:list--> " + modifyList.toString());
        for (int i = 0; i < modifyList.size(); i++) {
            FlightFareDataModel item = modifyList.get(i);
            List<FSSegmentsBO> segmentsBOS = item.getSegmentsArray();
            String code = "";
            // Segment codes are "carrier number" pairs; a two-segment flight joins its two pairs
            // with a comma and a newline.
            if (segmentsBOS != null && segmentsBOS.size() > 0) {
                for (int f = 0; f < segmentsBOS.size(); f++) {
                    FSSegmentsBO segmentsBO = segmentsBOS.get(f);
                    FSIdentifer identifer = segmentsBO.getIdentifierBO();
                    if (f == 0) {
                        code = code + identifer.getCarrierCode() + " " + identifer.getIdentifier();
                    } else {
                        code = code + ",\n" + identifer.getCarrierCode() + " " + identifer.getIdentifier();
                    }
                }
            }
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, code);
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, item.getOrigin() + "-" + item.getDestination());
            params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Economy");
            // The variant is the first product class from the singleton, or empty when none is set
            // yet.
            params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, SingeltonClass.Instance().getFirstproductclass() != null ? SingeltonClass.Instance().getFirstproductclass() : "");
            params.putString(FirebaseAnalytics.Param.ITEM_BRAND, "J9");
            params.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(item.getFare()));
            params.putString(FirebaseAnalytics.Param.CURRENCY, Utils.currency);
            params.putLong(FirebaseAnalytics.Param.INDEX, i);
            list.add(params);
        }

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("items", list);
        bundle.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
        bundle.putString("clientId", AppStrings.google_client_id);
        bundle.putString("previousScreenName", "Book Flight");
        bundle.putString("screenName", "Flight Selection");
        bundle.putString("deviceId", getDevIdShared());

        // A "default" user name while logged out counts as a guest. A logged-in user is reported
        // as a member only when a customer number is known; otherwise no user keys are sent.
        if (userNamebase.equals("default") && !loginstatusbase) {
            bundle.putString("userStatus", "guest");
            bundle.putString("userType", "guest");
        } else {
            if (customerNumBase != null && customerNumBase.length() > 0) {
                bundle.putString("userId", customerNumBase);
                bundle.putString("userStatus", "logged In");
                bundle.putString("userType", "member");
            }
        }
        mFirebaseAnalytics.logEvent("view_search_results", bundle);
    }

    /**
     * Stores a pick's dates, times, days, route and stops in GtmManager and logs a select_content
     * event. isFirstSelected chooses between the first-journey and second-journey fields. Any
     * exception, such as an unparsable fare, is logged and stops the rest.
     */
    public void setUpFlightClick(List<FlightFareDataModel> list, boolean isFirstSelected) {
        try {
            if (list.size() > 0) {
                FlightFareDataModel item = list.get(0);

                // The first entry fills the first-journey fields for an outbound pick and the
                // second-journey fields otherwise.
                if (isFirstSelected) {
                    GtmManager.Instance().setjry1depardate(item.getOriginfulldate());
                    GtmManager.Instance().setjry1destdate(item.getDestfulldate());
                    GtmManager.Instance().setfirstDepTime(item.getDepartTime());
                    GtmManager.Instance().setfirstdestTime(item.getArriveTime());
                    GtmManager.Instance().setfirstDepDay(item.getDepartDay());
                    GtmManager.Instance().setfirstDestDay(item.getArrivalDay());
                    GtmManager.Instance().setfirstorigin(item.getOrigin());
                    GtmManager.Instance().setfirstdestination(item.getDestination());
                    GtmManager.Instance().setstops1(item.getStops());
                } else {
                    GtmManager.Instance().setjry2depardate(item.getOriginfulldate());
                    GtmManager.Instance().setjry2destdate(item.getDestfulldate());
                    GtmManager.Instance().setsecondDepTime(item.getDepartTime());
                    GtmManager.Instance().setseconddestTime(item.getArriveTime());
                    GtmManager.Instance().setseconddepDay(item.getDepartDay());
                    GtmManager.Instance().setseconddestDay(item.getArrivalDay());
                    GtmManager.Instance().setsecondorigin(item.getOrigin());
                    GtmManager.Instance().setseconddestination(item.getDestination());
                    GtmManager.Instance().setstops2(item.getStops());
                }

                List<FSSegmentsBO> segmentsBOS = item.getSegmentsArray();
                String code = "";
                if (segmentsBOS != null && segmentsBOS.size() > 0) {
                    for (int i = 0; i < segmentsBOS.size(); i++) {
                        FSSegmentsBO segmentsBO = segmentsBOS.get(i);
                        FSIdentifer identifer = segmentsBO.getIdentifierBO();
                        if (i == 0) {
                            code = code + identifer.getCarrierCode() + " " + identifer.getIdentifier();
                        } else {
                            code = code + ",\n" + identifer.getCarrierCode() + " " + identifer.getIdentifier();
                        }
                    }
                }

                // The flight-number field is chosen by the activity's isFirstJrnytSelected, not by
                // the isFirstSelected argument.
                if (isFirstJrnytSelected) {
                    GtmManager.Instance().setflight_no(code);
                } else {
                    GtmManager.Instance().setflightNum1(code);
                }

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, code);
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item.getOrigin() + "-" + item.getDestination());
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Economy");
                bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, SingeltonClass.Instance().getFirstproductclass() != null ? SingeltonClass.Instance().getFirstproductclass() : "");
                bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, "J9");
                bundle.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(item.getFare()));
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, Utils.currency);
                bundle.putLong(FirebaseAnalytics.Param.INDEX, 0);

                Bundle params2 = new Bundle();
                params2.putBundle("items", bundle);
                params2.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
                params2.putString("clientId", AppStrings.google_client_id);
                params2.putString("deviceId", getDevIdShared());
                if (userNamebase.equals("default") && !loginstatusbase) {
                    params2.putString("userStatus", "guest");
                    params2.putString("userType", "guest");
                } else {
                    if (customerNumBase != null && customerNumBase.length() > 0) {
                        params2.putString("userId", customerNumBase);
                        params2.putString("userStatus", "logged In");
                        params2.putString("userType", "member");
                    }
                }
                params2.putString("previousScreenName", "Book Flight");
                params2.putString("screenName", "Flight Selection");

                mFirebaseAnalytics.logEvent("select_content", params2);
            }
            // A second entry in the list overwrites the first-journey date, time and day fields
            // and logs its own select_content event.
            if (list.size() > 1) {
                FlightFareDataModel item3 = list.get(1);
                GtmManager.Instance().setjry1depardate(item3.getOriginfulldate());
                GtmManager.Instance().setjry1destdate(item3.getDestfulldate());
                GtmManager.Instance().setfirstDepTime(item3.getDepartTime());
                GtmManager.Instance().setfirstdestTime(item3.getArriveTime());
                GtmManager.Instance().setfirstDepDay(item3.getDepartDay());
                GtmManager.Instance().setfirstDestDay(item3.getArrivalDay());
                List<FSSegmentsBO> segmentsBOS = item3.getSegmentsArray();
                String code3 = "";
                if (segmentsBOS != null && segmentsBOS.size() > 0) {
                    for (int i = 0; i < segmentsBOS.size(); i++) {
                        FSSegmentsBO segmentsBO = segmentsBOS.get(i);
                        FSIdentifer identifer = segmentsBO.getIdentifierBO();
                        if (i == 0) {
                            code3 = code3 + identifer.getCarrierCode() + " " + identifer.getIdentifier();
                        } else {
                            code3 = code3 + ",\n" + identifer.getCarrierCode() + " " + identifer.getIdentifier();
                        }
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, code3);
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item3.getOrigin() + "-" + item3.getDestination());
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Economy");
                bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, SingeltonClass.Instance().getFirstproductclass());
                bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, "J9");
                bundle.putDouble(FirebaseAnalytics.Param.PRICE, Double.parseDouble(item3.getFare()));
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, Utils.currency);
                bundle.putLong(FirebaseAnalytics.Param.INDEX, 0);


                Bundle params2 = new Bundle();
                params2.putBundle("items", bundle);
                params2.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
                params2.putString("clientId", AppStrings.google_client_id);
                params2.putString("deviceId", getDevIdShared());
                if (userNamebase.equals("default") && !loginstatusbase) {
                    params2.putString("userStatus", "guest");
                    params2.putString("userType", "guest");
                } else {
                    if (customerNumBase != null && customerNumBase.length() > 0) {
                        params2.putString("userId", customerNumBase);
                        params2.putString("userStatus", "logged In");
                        params2.putString("userType", "member");
                    }
                }
                params2.putString("previousScreenName", "Book Flight");
                params2.putString("screenName", "Flight Selection");
                mFirebaseAnalytics.logEvent("select_content", params2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a page-view event to the external events endpoint. Its reply and errors are tagged
     * postsiteCore, which the listener ignores.
     */
    public void siteCoreViewEvent(String siteCoreString) {
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(siteCoreString), "Post", FlightSearchResultsActivity.this, listener, "Flight Selection", "postsiteCore");
    }

    /**
     * Posts a CLEAR_CART event for the given page with the channel, keys, language and currency.
     * Its reply is tagged siteCoreClearCart and ignored. A failure while building is logged, and
     * the partly built object is still sent.
     */
    private void siteCoreClearCart(String page) {
        JSONObject siteCoreJsonObject = new JSONObject();
        try {
            siteCoreJsonObject.put("channel", "MOBILE_APP");
            siteCoreJsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            siteCoreJsonObject.put("browser_id", CONSTATNTS.browserID);
            siteCoreJsonObject.put("language", Utils.devicelocale);
            siteCoreJsonObject.put("currency", Utils.currency);
            siteCoreJsonObject.put("pos", "J9Android");
            siteCoreJsonObject.put("page", page);
            siteCoreJsonObject.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(siteCoreJsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreJsonObject, "Post", FlightSearchResultsActivity.this, listener, "Book Flight", "siteCoreClearCart");
    }

    /**
     * in the Flight selection screen we need to compare the date with the hidden promoCode response and horizontal date adapater
     */
    private void gettingTheHiddenPromoCode() {
        // Skipped for the WWWC role. Otherwise it scans the parsed rows for a PromotionDiscount
        // charge on the highlighted day. When one is found it shows a success toast once and, if
        // the user entered no code, adopts the charge's detail as the promo code and marks it
        // hidden.
        try {
            if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                if (flightsParseData != null && flightsParseData.getFareDataModelArrayList() != null) {
                    List<FlightFareDataModel> modelArrayList = flightsParseData.getFareDataModelArrayList();
                    boolean isPromoCodeApplied = false;
                    for (FlightFareDataModel model : modelArrayList) {
                        // A row's day is taken from its arrival timestamp, cut at T, and compared
                        // with the date the strip highlights.
                        String date[] = model.getDestfulldate().split("T");
                        if (date[0].equalsIgnoreCase(horizontalDatesAdapter.selectedDate)) {
                            for (PassengerFares.ServiceCharge charges : model.getServiceCharges()) {
                                if (charges.getType().equalsIgnoreCase("PromotionDiscount")) {
                                    isPromoCodeApplied = true;
                                    // The detail is adopted only when it is non-empty and no promo
                                    // code is set, so a code the user typed is never replaced.
                                    if (charges.getDetail() != null && !charges.getDetail().isEmpty() && (promoCode == null || promoCode.isEmpty())) {
                                        Utils.promoCode = promoCode = charges.getDetail();
                                        Utils.isHiddenPromoCode = true;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // The toast shows once, however many rows carry the discount.
                    if (isPromoCodeApplied) {
                        Toast.makeText(FlightSearchResultsActivity.this, getString(R.string.promoCodeSuccessKey), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void modifyPreviousDateCheckInList(String date) {

    }
}
