package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.gardania.jazeeraairways.Models.ModifySearchBO1;
import com.gardania.jazeeraairways.Models.PurChaseBaggageResponseModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Flight selection screen used while modifying an existing booking; it steps the displayed fare
 * dates back and forth per journey and reacts to each web tag's response.
 */
public class ModifyActivity extends BaseActivity
implements HorizontalDatesAdapter.onClickOfLayoutListener {

    private boolean isPresentInList;
    boolean prev_btn_click;
    private ImageView back_click;
    TextView choooseFlightText;
    private MyDatabaseHelper databaseHelper;
    private List<FlightFareDataModel> flightSearchResultsList = new ArrayList<>();
    private String nfnextDate;
    private String nfClickedDate;
    private String nfPreviousDate;
    public String previousScrenn;
    private ImageView flightTypeImageVw;
    private TextView fromStationCode;
    private TextView toStationCode;
    private String startDate;
    private String endDate;
    private String fromStation;
    private String toStation;
    private String flightSelectionType;
    private String tripType;
    private String lastdate;
    private int adultCount;
    private int childCount;
    private int infantcount;
    private int duoSeatCount;
    private int unaccompaniedminorcount;
    private boolean hasUMNRinBooking;
    private boolean fromManageBook;
    private boolean isPromotionCodeValid;
    private String jsonResp;
    private boolean isFirstJrnytSelected;
    private boolean firstJrnyIsNextClicked;
    private boolean firstJrnyPreviousClicked;
    private boolean secndJrnyIsNextClicked;
    private boolean secndJrnyPreviousClicked;
    private String startingdate;
    private String scndJrnyPrvsDate;
    private Spinner sortSpinner;
    private FlightFareAdapter mFlightFareAdapter = new FlightFareAdapter();
    HorizontalDatesAdapter horizontalDatesAdapter;
    private final String[] sortArray = {
            "Price",
            "Highest Price",
            "Lowest Price"
    };
    private RecyclerView flight_summary_recycler;
    LinearLayout selectedFlightTextView;
    private TextView modify_search;
    private APIClientListener listener;
    private String toStation2;
    private String fromStation2;
    private int prevPostion;
    private ImageView prev_arow,next_arow;
    public ArrayList<FlightFareDataModel> selectedFlightList1 = new ArrayList<>();
    private String initialScndJrnyResp;
    private int jrnysSize;
    public LinearLayout umnrErrorLayout;
    int next_btn_count = 0;
    FlightFareDataModel getSelectedflight = null;
    List<FSFares> getLocalFaresArrays = null;
    int secondJourneyPos = 0;
    String getFlightNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_fare);
        SingeltonClass.Instance().setFareDates(new ArrayList<>());
        fromManageBook = getIntent().getBooleanExtra("fromManageBook",false);
        isPromotionCodeValid = getIntent().getBooleanExtra("promotionValidity", false);
        jrnysSize = getIntent().getIntExtra("jrnysSize", 0);
        if (jrnysSize==1){
            prevPostion = getIntent().getIntExtra("position", -1);
            if (prevPostion==1){
                isFirstJrnytSelected = true;
            }

        }
        // One listener serves every request from this screen; the webTag string decides which
        // branch handles a response, so a new request needs a matching tag here and in onError.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String webTag) {
                // The progress dialog is dismissed before any tag check, so every response,
                // including ignored ones, closes it.
                dismissDialog();

                if ("FlightSearch".equalsIgnoreCase(webTag)) {
                    jsonResp = response;
                    try {
                        Gson gson = new Gson();
                        // A parse failure is only logged; the previous
                        // Utils.modifySearchFlightResults then stays in place and is what
                        // parseModifyFlightResultsData reads.
                        Utils.modifySearchFlightResults = gson.fromJson(response, ModifySearchBO1.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Results are only redrawn here when the screen was opened from a
                    // modify-flight path; other callers keep the result in jsonResp alone.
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
                                // The response is parsed as a list only if it contains the text
                                // "baggageAllowance", so an unrelated body leaves the shared
                                // baggage list untouched.
                                List<PurChaseBaggageResponseModel> getPurChaseBaggageResponseArray = new Gson().
                                        fromJson(response, new TypeToken<List<PurChaseBaggageResponseModel>>() {}.getType());
                                // The old shared list is emptied before the new one replaces it,
                                // so holders of the old reference also see it empty.
                                if (Utils.getPurChaseBaggageResponse != null && Utils.getPurChaseBaggageResponse.size() > 0) {
                                    Utils.getPurChaseBaggageResponse.clear();
                                }
                                if (getPurChaseBaggageResponseArray != null)
                                    Utils.getPurChaseBaggageResponse = getPurChaseBaggageResponseArray;
                            }

                        }
                        // Navigation to the next step runs whether or not baggage data was parsed;
                        // it uses the flight, fares and flight number stored before the request.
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
                        // Same as the first-journey baggage branch, but continues with the second
                        // journey at secondJourneyPos.
                        secondrecyclerintent(secondJourneyPos,"");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (webTag.equalsIgnoreCase("SsrsDiscountInfo")){
                    // The savers-club response is only stored; no dialog or navigation follows.
                    SingeltonClass.Instance().setSaversClubResp(response);
                }

            }

            @Override
            public void onError(final String e, String webTag) {
                dismissDialog();
                // Failures of the site-core and discount-info calls stay silent, since they do not
                // block flight selection.
                if (!webTag.equalsIgnoreCase("postsiteCore") &&
                        !webTag.equalsIgnoreCase("siteCoreClearCart") && !webTag.equalsIgnoreCase("SsrsDiscountInfo")) {
                    // A network-error message shows nothing here, and that check comes before the
                    // baggage tags, so a baggage call failing for network reasons does not
                    // continue navigation.
                    if (e.equalsIgnoreCase(getString(R.string.network_error))){

                    }else if (webTag.equalsIgnoreCase("baggageAllowance")){
                        try {
                            // A baggage failure for other reasons still moves the user on, with no
                            // baggage data.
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
                        // Any other error shows the error dialog and a popup, and clears the cart
                        // on the server side.
                        showErrorDialog(ModifyActivity.this, e);
                        customPopup("Modify Flight","My Trips",e);
                        siteCoreClearCart("Modify Flight");
                    }
                }
            }
        };

        // Built from the application context so the helper does not hold this activity.
        databaseHelper = new MyDatabaseHelper(getApplicationContext());

        // initView is called again further down; both calls run before any view is used.
        initView();

        Intent intent = getIntent();
        flightSelectionType = intent.getStringExtra("type");

        // The initial search response comes from the singleton, not the intent, and is kept apart
        // in initialScndJrnyResp, since jsonResp is overwritten by later FlightSearch responses.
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
            // For a single-journey modification at position 1, the heading names the returning
            // flight only when Utils.journeyType is "Return".
            if (SingeltonClass.Instance().modify_jrny_size==1){
                if (SingeltonClass.Instance().modify_jrny_pos==1) {
                    // Utils.journeyType is read without a null check; a null value throws and is
                    // caught just below, leaving the heading unchanged.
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

        // jrnyDate starts as the clicked date from the intent.
        jrnyDate = nfClickedDate;

        initView();
        if (!TextUtils.isEmpty(fromStation))
            fromStationCode.setText(fromStation);
        if (!TextUtils.isEmpty(toStation))
            toStationCode.setText(toStation);

        if (!TextUtils.isEmpty(flightSelectionType)) {
            // On the first flight selection nothing has been chosen yet, so the summary list and
            // its label are hidden.
            if ("firstflightselection".equalsIgnoreCase(flightSelectionType)) {
                flight_summary_recycler.setVisibility(View.GONE);
                selectedFlightTextView.setVisibility(View.GONE);
            }
            else {
                flight_summary_recycler.setVisibility(View.VISIBLE);
                selectedFlightTextView.setVisibility(View.VISIBLE);
            }
        }

        if ("OneWay".equalsIgnoreCase(tripType))
            flightTypeImageVw.setImageResource(R.mipmap.components_icons_outbound_active);
        else if ("RoundTrip".equalsIgnoreCase(tripType))
            flightTypeImageVw.setImageResource(R.mipmap.components_icons_outbound_active);

        if (NetworkUtils.checkInternetConnection(this)) {
            // For a return journey, the date strip centres on the end date, and the previous and
            // next dates are computed around it.
            if (Utils.journeyType.equalsIgnoreCase("Return") && !TextUtils.isEmpty(endDate)) {
                nfClickedDate = endDate;
                // Dates passing checkDateFormat are converted into the form the date helpers
                // expect before the neighbours are computed.
                if (Utils.checkDateFormat(nfClickedDate))
                    nfClickedDate = parseDateToddMMyyyy(nfClickedDate, "dd MMM yyyy");

                nfPreviousDate = getPreviousDate(nfClickedDate);
                nfnextDate = getNextDate(nfClickedDate);
            }
            // The first render runs only with a connection; otherwise only a toast is shown and
            // the list stays empty.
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
                if (flightSearchResultsList.size() > 0) {
                    // Any choice other than the two price options gives 0 for every pair, leaving
                    // the order as it is. Fares are parsed as Float, so a fare that is not numeric
                    // throws here.
                    Collections.sort(flightSearchResultsList, (o1, o2) -> {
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

        modify_search.setOnClickListener(v ->{
            // After a modify-flight path, leaving asks for confirmation about going home instead
            // of just closing.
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
            // The counter goes up on every tap, even when the move is refused.
            next_btn_count++;
            try {
                umnrErrorLayout.setVisibility(View.GONE);
                // Once the first journey is chosen, the arrows move through the second journey's
                // dates, starting from lastdate.
                if (isFirstJrnytSelected) {
                    secndJrnyIsNextClicked = true;
                    String nextclickedDate = callLowFareEndDate(lastdate);
                    nfClickedDate = lastdate;
                    nfnextDate = nextclickedDate;
                    ArrayList<FSTripsBO> allTripsBOArray2 = SingeltonClass.Instance().getAllSecndJrnyTripsArray();
                    // The loop leaves isPresentInList at the last comparison it made. With an
                    // empty trip list the value from the previous tap stays.
                    for (FSTripsBO tripsBOList : allTripsBOArray2) {
                        if (tripsBOList.getDate().split("T")[0].equalsIgnoreCase(nextclickedDate)) {
                            isPresentInList = true;
                            break;
                        } else
                            isPresentInList = false;
                    }

                    // Dates already loaded are drawn locally; otherwise a new search is started
                    // from lastdate.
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
                    String nextclickedDate = endDate;
                    firstJrnyIsNextClicked = true;
                    if ("OneWay".equalsIgnoreCase(tripType)) {
                        nextDateCheckInList();
                    } else {
                        // The name reads backwards: the flag is true when the end date is on or
                        // before lastdate, and that blocks moving past the return date.
                        boolean isNextDateValid = false;
                        if (Utils.checkDateFormat(nextclickedDate))
                            nextclickedDate = parseDateToddMMyyyy(nextclickedDate, "dd MMM yyyy");

                        try {
                            // Both dates are parsed as yyyy-MM-dd. A parse failure leaves the flag
                            // false, so the move is allowed.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                            Date arrivalDate = formatter.parse(lastdate);
                            Date nextClickDate = formatter.parse(nextclickedDate);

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
            // Runs after every next tap, whether the move succeeded or not.
            checkForBackwardDates(1);
            ctaClick("Next Arrow","Flight Selection","Modify Flight");
        });

        prev_arow.setOnClickListener(v -> {
            try {
                umnrErrorLayout.setVisibility(View.GONE);
                prev_btn_click = true;
                // Second-journey back move: the window starts from the first date shown
                // (startingdate) and cannot go before today or before the departure.
                if (isFirstJrnytSelected) {
                    secndJrnyPreviousClicked = true;
                    String prevclickedDate = startingdate.split("T")[0];
                    String lowclickDate = callLowFareStartDate(prevclickedDate);
                    scndJrnyPrvsDate = lowclickDate;
                    nfClickedDate = startingdate.split("T")[0];
                    nfPreviousDate = lowclickDate;

                    if (Utils.checkDateFormat(startDate))
                        startDate = parseDateToddMMyyyy(startDate, "dd MMM yyyy");

                    String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
                    // The comparison is against the device's current date as yyyy-MM-dd; the first
                    // shown date equal to today blocks the move.
                    if (startingdate.split("T")[0].equals(todayDate))
                        Toast.makeText(getApplicationContext(), getString(R.string.canotgobackward), Toast.LENGTH_SHORT).show();
                    else if (startDate.split("T")[0].equalsIgnoreCase(nfPreviousDate)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.canotgobeyond_departure), Toast.LENGTH_SHORT).show();
                    }else {
                        String lastselectionjrny = null;
                        // The first chosen journey comes from modifyList when the screen was
                        // opened from the flight summary, and from selectedFlightList1 otherwise.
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
                            // If neither list has an entry, lastselectionjrny stays null; the
                            // exception is caught and the move is allowed.
                            String[] previousDateSplit = lastselectionjrny.split("T");
                            Date lastSelectedJrnyDate = formatter.parse(previousDateSplit[0]);

                            // The move is blocked when the first journey's date is after the new
                            // previous date, so the return cannot come before departure.
                            if (lastSelectedJrnyDate.getTime() > sectionSelectedDate.getTime())
                                isPrevDateValid = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (!isPrevDateValid) {
                            ArrayList<FSTripsBO> allTripsBOArray2 = SingeltonClass.Instance().getAllSecndJrnyTripsArray();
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
                        // This local jrnyDate hides the field of the same name and is always null,
                        // so the block below never runs.
                        String jrnyDate = null;
                        if (!TextUtils.isEmpty(jrnyDate)){
                            String[] split = jrnyDate.split("T");
                            String jrnyDate2 = split[0];
                        }

                        boolean isDoNotGoRequired = false;
                        // First-journey back move stops once the new previous date reaches the
                        // stored departure date for the modification.
                        if (!TextUtils.isEmpty(Utils.modifyDepJrnyDate)
                            && nfPreviousDate.split("T")[0].equals(Utils.modifyDepJrnyDate)) {

                            isDoNotGoRequired = true;
                            Toast.makeText(getApplicationContext(),
                                    getString(R.string.canotgobeyond_departure), Toast.LENGTH_SHORT).show();
                        }

                        if (!isDoNotGoRequired) {
                            horizontalDatesAdapter.getAdaTripArr();
                            // Looks up the first journey's loaded trips, unlike the second-journey
                            // branch, which uses the second-journey list.
                            ArrayList<FSTripsBO> allTripsBOArray2 = SingeltonClass.Instance().getAllTripsArray();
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
            // Runs after every previous tap, including refused ones.
            checkForBackwardDates(0);
            ctaClick("Previous Arrow","Flight Selection","Modify Flight");
        });

        try {
            // Scans the price summary for an "UM" SSR code. break only leaves the inner loop, but
            // any match sets the flag.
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
            // With an unaccompanied minor on the booking, every adult passenger is counted as one.
            if (hasUMNRinBooking)
                unaccompaniedminorcount = adultCount;

        }catch (Exception e){
            e.printStackTrace();
        }
        screenViewEvent("Flight Selection","Modify Flight");
        siteCoreViewEvent("Flight Selection");
        // The discount-info response arrives through the "SsrsDiscountInfo" tag and is stored in
        // the singleton.
        getSsrDiscountInfo();
    }
    public ArrayList<FlightFareDataModel> modifyList = new ArrayList<>();
    private String jrnyDate, promoCode;

}
