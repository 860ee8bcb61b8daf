package com.gardania.jazeeraairways.Activities;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gardania.jazeeraairways.Adapters.FlightFareAdapter;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Models.FSFares;
import com.gardania.jazeeraairways.Models.FSTripsBO;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.FlightSearchResultsBO;
import com.gardania.jazeeraairways.Models.PurChaseBaggageResponseModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.AppController;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lists flights for the first or second journey of a search, handles date paging with the arrow
 * buttons, and sorts by fare. It is also the click listener for the horizontal date strip.
 */
public class FlightSearchResultsActivity extends BaseActivity implements HorizontalDatesAdapter.onClickOfLayoutListener {
    private TextView fromStationCode, toStationCode, modify_search;
    private ImageView back_click, next_arow, prev_arow;
    private RecyclerView flight_summary_recycler;
    private List<FlightFareDataModel> flightSearchResultsList = new ArrayList<>();
    public ArrayList<FlightFareDataModel> selectedFlightList1 = new ArrayList<>();
    private String fromStation, toStation, fromStation2, toStation2, flightSelectionType, jsonResp, tripType, promoCode;
    private FlightFareAdapter mFlightFareAdapter = new FlightFareAdapter();
    private int adultCount, childCount, infantcount, unaccompaniedminorcount, prevPostion, duoSeatCount;
    private ImageView flightTypeImageVw;
    private MyDatabaseHelper databaseHelper;
    private String startDate, endDate;
    private boolean isFirstJrnytSelected;
    private String initialScndJrnyResp;
    private Spinner sortSpinner;
    private String startingdate, lastdate, scndJrnyPrvsDate;
    private final String[] sortArray = new String[]{"Price","Highest Price","Lowest Price"};
    public ArrayList<FlightFareDataModel> modifyList = new ArrayList<>();
    private boolean fromManageBook;
    FlightFareDataModel getSelectedflight = null;
    private APIClientListener listener;
    List <FSFares> getLocalFaresArrays = null;
    int secondJrnyPos =0;
    public String previousScrenn;
    private String nfClickedDate, nfPreviousDate, nfnextDate;
    public LinearLayout umnrErrorLayout;
    private boolean isPresentInList, firstJrnyPreviousClicked, secndJrnyPreviousClicked, firstJrnyIsNextClicked,
            secndJrnyIsNextClicked;
    TextView passengerTxtVw, selectedFlightText;
    RelativeLayout bundlefaresCollapseView;
    LinearLayout dynamic_bundle_faresSsrs_layout, selectedFlightTextView;
    ImageView bundle_listicon_image;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_fare);
        SingeltonClass.Instance().setFareDates(new ArrayList<>());
        fromManageBook = getIntent().getBooleanExtra("fromManageBook",false);
        Utils.isHiddenPromoCode = false;
        // One listener serves every request made from this screen. Requests are told apart by the
        // service name passed back, so a new call needs a matching branch in both
        // onSuccessResponse and onError.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String jsonResponse, String serviceName) {

                // The progress dialog is dismissed first, whatever the service, so no branch below
                // can leave it on screen.
                dismissDialog();

                if ("FlightSearch".equalsIgnoreCase(serviceName)) {
                    jsonResp = jsonResponse;
                    try {
                        // If parsing fails, the exception is only printed and
                        // Utils.flightAvailabilityResults keeps whatever it held before.
                        // parseFlightResultsData then works from that earlier result.
                        Utils.flightAvailabilityResults = new Gson().fromJson(jsonResponse, FlightSearchResultsBO.class);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    // In the modify-flight flows the fresh search result is only stored here and
                    // not rendered.
                    if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) && ! "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
                        parseFlightResultsData();
                    }
                }
                else if (!serviceName.equalsIgnoreCase("postsiteCore") && !serviceName.equalsIgnoreCase("siteCoreClearCart")) {
                    if (serviceName.equalsIgnoreCase("baggageAllowance")) {
                        try {
                            if (jsonResponse != null){
                                // A body without the baggageAllowance key leaves the earlier
                                // purchase-baggage list in place, but navigation still goes ahead
                                // below.
                                if (jsonResponse.contains("baggageAllowance")){
                                    List<PurChaseBaggageResponseModel> getbaggageAllowancePaidResponse = new Gson().fromJson(jsonResponse, new TypeToken<List<PurChaseBaggageResponseModel>>() {
                                    }.getType());
                                    if (Utils.getPurChaseBaggageResponse != null && Utils.getPurChaseBaggageResponse.size() > 0) {
                                        // The shared list is cleared in place before it is
                                        // replaced. Any other holder of the old list reference
                                        // therefore sees it empty too.
                                        Utils.getPurChaseBaggageResponse.clear();
                                    }
                                    if (getbaggageAllowancePaidResponse != null) {
                                        Utils.getPurChaseBaggageResponse = getbaggageAllowancePaidResponse;
                                    }
                                }
                            }

                            // Navigation runs even when the body was null or held no baggage data,
                            // so a baggage failure never blocks flight selection.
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

                            // secondJrnyPos must be set before the baggageAllowance2 request is
                            // made, because the response only carries the service name.
                            secondrecyclerintent(secondJrnyPos,"");

                        } catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onError(String errorMsg, String callerMethod) {


                dismissDialog();

                // Site-core tracking failures stay silent, and so does a network error, which is
                // matched by its exact message string.
                if (!callerMethod.equalsIgnoreCase("postsiteCore") && !callerMethod.equalsIgnoreCase("siteCoreClearCart")) {
                    if (!errorMsg.equalsIgnoreCase(getString(R.string.network_error))) {
                        // A baggage lookup that fails is treated like an empty result, and the
                        // flow moves on to the next step without allowances.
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
                            // The generic error message is suppressed. Any other error shows a
                            // dialog, logs a popup event and clears the site-core cart.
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

        // initView runs before the intent extras are read, so the views exist before the code
        // below fills them.
        databaseHelper = new MyDatabaseHelper(getApplicationContext());
        initView();

        Intent intent = getIntent();
        flightSelectionType = intent.getStringExtra("type");
        jsonResp = intent.getStringExtra("jsonresponse");
        // A copy of the first response is kept apart, because jsonResp is overwritten by later
        // FlightSearch responses.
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


        // nfClickedDate is converted to the yyyy-MM-dd form used in trip dates, so the comparison
        // with obj.getDate() further down can match.
        if (Utils.checkDateFormat(nfClickedDate)){
            nfClickedDate = parseDateToddMMyyyy(nfClickedDate, "dd MMM yyyy");
        }

        // initView is called a second time here, which binds the views again after the extras have
        // been read.
        initView();

        {

            // Coming back from the summary to change one leg: position 1 marks the second leg, so
            // the first journey is treated as already chosen.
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

                // isPresentInList ends up true only if some trip date equals the clicked date.
                // When the array is null or empty, the field keeps its earlier value.
                if (trpsArray != null && trpsArray.size() > 0){
                    for (FSTripsBO obj : trpsArray){
                        // Trip dates carry a time part after "T". Only the date before it is
                        // compared, for example 2024-05-01T00:00:00 becomes 2024-05-01.
                        String inputStrDate = obj.getDate().split("T")[0];
                        if (inputStrDate.equalsIgnoreCase(nfClickedDate)){
                            isPresentInList = true;
                            break;
                        } else {
                            isPresentInList = false;
                        }
                    }
                }
                // endDate is taken from the clicked date so that later checks against the return
                // date use the date the user picked.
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
            // On the first-leg screen there is no chosen flight yet, so the summary list and the
            // selected-flight header are hidden.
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
                // Three bundle icons are added. Icon 0 keeps the layout's own background, while
                // icons 1 and 2 get their own gradient.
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

        if (NetworkUtils.checkInternetConnection(this)) {
            // In the modify flows no result is parsed here, because the list is built from the
            // search response that the listener stores.
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
                // For a return journey the return date becomes the centre date, and paging starts
                // on the second leg.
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
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, sortArray);

        // Specify the layout to use when the list of choices appears
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sortSpinner.setAdapter(spinnerArrayAdapter);

        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String filterValue = adapterView.getItemAtPosition(position).toString();
                if (flightSearchResultsList.size() > 0) {
                    // Fares are held as strings and parsed to Float for each comparison, so a fare
                    // that is not numeric throws here. The "Price" entry returns 0, which leaves
                    // the order as it is.
                    Collections.sort(flightSearchResultsList, (o1, o2) -> {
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

                // With the first leg chosen, the arrows page through second-leg dates, using the
                // separate second-journey trip cache.
                if (isFirstJrnytSelected) {
                    secndJrnyIsNextClicked = true;
                    String maxDate = callLowFareEndDate(lastdate);
                    nfClickedDate = lastdate;
                    nfnextDate = maxDate;

                    // If the next window's end date is already cached, the page is rendered from
                    // memory; otherwise a new search is made from lastdate.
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
                    if ("OneWay".equalsIgnoreCase(tripType)) {

                        nextDateCheckInList();
                    } else {
                        // For round trips the first leg may not page past the return date. If the
                        // dates cannot be parsed, paging is allowed rather than blocked.
                        if (Utils.checkDateFormat(date)){
                            date = parseDateToddMMyyyy(date, "dd MMM yyyy");
                        }
                        boolean isNextClickable = false;
                        try {
                            SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
                            Date initialDate = dt.parse(lastdate);
                            Date arrivalDate = dt.parse(date);
                            // Example: with lastdate 2024-05-10 and a return date of 2024-05-12,
                            // the next arrow is allowed. With a return date of 2024-05-10 it is
                            // refused.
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

                if (isFirstJrnytSelected) {
                    secndJrnyPreviousClicked = true;
                    // minDate is the start of the previous window, counted back from the first
                    // date shown in the current strip.
                    String minDate = callLowFareStartDate(startingdate.split("T")[0]);
                    scndJrnyPrvsDate = minDate;
                    nfClickedDate = startingdate.split("T")[0];
                    nfPreviousDate = minDate;

                    if (Utils.checkDateFormat(startDate)){
                        startDate = parseDateToddMMyyyy(startDate, "dd MMM yyyy");
                    }

                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
                        String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());

                        // Paging stops at today, since no dates earlier than today can be booked.
                        if (!TextUtils.isEmpty(todayDate) && startingdate.split("T")[0].equals(todayDate)){
                            Toast.makeText(getApplicationContext(), getString(R.string.canotgobackward), Toast.LENGTH_SHORT).show();
                        } else if (startDate.split("T")[0].equalsIgnoreCase(nfPreviousDate)) {
                            Toast.makeText(getApplicationContext(), getString(R.string.canotgobeyond_departure), Toast.LENGTH_SHORT).show();
                        } else {
                            modifyPreviousDateCheckInList(minDate);
                        }
                    } else {
                        // The second leg may not start before the chosen first-leg departure. That
                        // departure is read from the summary list or from the current selection,
                        // depending on where the screen was opened from.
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
                        try {
                            SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
                            Date minnDate = dt.parse(nfPreviousDate);
                            Date departureDate = dt.parse(compareDate);
                            // If either date fails to parse, isPreviousClickable stays false and
                            // the check is skipped. The name is the reverse of its meaning here:
                            // true blocks paging back.
                            isPreviousClickable = departureDate.getTime() > minnDate.getTime();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (isPreviousClickable){
                            Toast.makeText(getApplicationContext(), getString(R.string.canotgobeyond_departure), Toast.LENGTH_SHORT).show();
                        } else if(startingdate.split("T")[0].equals(startDate)) {
                            Toast.makeText(getApplicationContext(), "You cannot go backward", Toast.LENGTH_SHORT).show();
                        } else {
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
                    firstJrnyPreviousClicked = true;
                    String minDate = callLowFareStartDate(startingdate.split("T")[0]);
                    nfClickedDate = startingdate.split("T")[0];
                    nfPreviousDate = minDate;

                    String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());

                    if (!TextUtils.isEmpty(todayDate) && startingdate.split("T")[0].equals(todayDate)){
                        Toast.makeText(getApplicationContext(), getString(R.string.canotgobackward), Toast.LENGTH_SHORT).show();
                    } else if (!TextUtils.isEmpty(Utils.modifyDepJrnyDate)
                            && nfPreviousDate.split("T")[0].equals(Utils.modifyDepJrnyDate)){
                        Toast.makeText(getApplicationContext(), getString(R.string.canotgobeyond_departure), Toast.LENGTH_SHORT).show();
                    } else {
                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)){
                            modifyPreviousDateCheckInList(minDate);
                        } else {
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


        // An Arabic locale takes the right-pointing chevron, so "back" follows right-to-left
        // reading. The app language setting wins over the device locale, and when neither is set
        // the icon stays as the layout defines it.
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


        screenViewEvent("Flight Selection", "Book Flight");
        siteCoreViewEvent("Flight Selection");
    }
}
