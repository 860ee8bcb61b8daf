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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Adapters.IropModifyFlightFareAdapter;
import com.gardania.jazeeraairways.Adapters.IropModifyFlightLowFareAdapter;
import com.gardania.jazeeraairways.Adapters.RecyclerTouchListener;
import com.gardania.jazeeraairways.Models.FSFareValue;
import com.gardania.jazeeraairways.Models.FSFares;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.FSTotals;
import com.gardania.jazeeraairways.Models.FlightsParseData;
import com.gardania.jazeeraairways.Models.IropFlightFareDataModel;
import com.gardania.jazeeraairways.Models.IropModifySearchBO;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This screen lists replacement flights for an IROP modify flow. Tapping a flight checks
 * unaccompanied-minor capacity, the same-flight rule and the connection time against the kept
 * journey, then opens FareTypeActivity with the selection and fares.
 */
public class IropModifyFlightResultsActivity extends BaseActivity implements HorizontalDatesAdapter.onClickOfLayoutListener, IropModifyFlightLowFareAdapter.modifyOnClickOfLayoutListener {

    private String jsonResp, initialScndJrnyResp;
    public RecyclerView firstJrnyrecyclerView;
    private String nfClickedDate, nfPreviousDate, nfnextDate;
    public TextView noFlghtsText;
    LinearLayoutManager manager;
    private RecyclerView horizontal_reccyler, flight_summary_recycler;
    private TextView toStationCode, fromStationCode;
    private String fromStation, toStation, fromStation2, toStation2;
    private ImageView flightTypeImageVw;
    private APIClientListener listener;
    private String flightSelectionType, tripType, startDate, endDate, previousScrenn, promoCode;
    private int adultCount, childCount, infantcount, jrnysSize;
    private TextView modify_search;
    private ImageView back_click;
    private ImageView prev_arow, next_arow;
    private String firstarr;
    private String seconddep;
    private boolean firstJrnyIsNextClicked, firstJrnyPreviousClicked, isFirstJrnytSelected;
    private int firstJrnyPos;
    private List<FSFareValue> totalfaresList;
    LinearLayout umnrErrorLayout;
    TextView umnrErrorText;
    private List<IropFlightFareDataModel> valueList;
    private List<IropFlightFareDataModel> flightSearchResultsList = new ArrayList<>();
    private ArrayList<IropFlightFareDataModel> selectedFlightList = new ArrayList<>();
    private IropModifyFlightFareAdapter mFlightFareAdapter = new IropModifyFlightFareAdapter();
    private ArrayList<IropFlightFareDataModel> selectedFlightList1 = new ArrayList<>();
    private String jrnyDate;
    private boolean isPromotionCodeValid;
    private String highPriceOrigin;
    private String highPriceDestination;
    private boolean fromManageBook;
    /**
     * This becomes true when any journey in the SSR price summary carries a "UM" code.
     */
    boolean hasUMNRinBooking = false;
    /**
     * This holds the fare total of the selected flight and is sent to the fare-type screen for
     * one-way trips. It keeps its previous value when no fare matches.
     */
    private String totalAmount = "";
    private FlightsParseData flightsParseData = new FlightsParseData();
    /**
     * The first entry, "Price", is the one selected when the spinner starts. It leaves the results
     * in their received order.
     */
    private final String[] sortArray = {"Price", "Highest Price", "Lowest Price"};
    private Spinner sortSpinner;
    /**
     * This equals adultCount when the booking carries a "UM" SSR, and 0 otherwise.
     */
    private int unaccompaniedminorcount;

    /**
     * onCreate reads the search parameters, sets the return-journey dates, parses the initial
     * results, derives the UMNR count from the SSR summary and wires the sort, tap and navigation
     * handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The baggage-sold flag is reset each time this screen is created.
        Utils.isBaggageSelled = false;
        setContentView(R.layout.activity_flight_fare);

        fromManageBook = getIntent().getBooleanExtra("fromManageBook", false);
        highPriceOrigin = getIntent().getStringExtra("highPriceOrigin");
        highPriceDestination = getIntent().getStringExtra("highPricedestination");
        isPromotionCodeValid = getIntent().getBooleanExtra("promotionValidity", false);
        jrnysSize = getIntent().getIntExtra("jrnysSize", 0);
        // This is marked as selected only when the singleton reports a single modified journey at
        // position 1.
        if (SingeltonClass.Instance().modify_jrny_size == 1 && SingeltonClass.Instance().modify_jrny_pos == 1) {
            isFirstJrnytSelected = true;
        }
        // The IROP flight details from the intent are stored in the singleton before any request
        // or parse runs.
        SingeltonClass.Instance().setIropFlightDetails(getIntent().getStringExtra("iropFlightDetails"));

        listener = new APIClientListener() {

            @Override
            public void onSuccessResponse(String response, String requestType) {
                // The progress dialog is dismissed on both success and error.
                dismissDialog();
                // Only IROP_MOVE_AVAILABILITY responses replace jsonResp. They are parsed in mode
                // 2, while the initial response from the intent uses mode 1.
                if (!"FlightSearch".equalsIgnoreCase(requestType) && requestType.equalsIgnoreCase("IROP_MOVE_AVAILABILITY")) {
                    jsonResp = response;
                    parseModifyFlightResultsData(2);
                }
            }

            @Override
            public void onError(String response, String requestType) {
                dismissDialog();
                // On a failed request, the "no flights" text is shown and the earlier results stay
                // as they were.
                noFlghtsText.setVisibility(View.VISIBLE);
            }
        };
        initView();
        Intent intent = getIntent();
        flightSelectionType = intent.getStringExtra("type");
        jsonResp = intent.getStringExtra("jsonresponse");
        // initialScndJrnyResp keeps the response as it arrived from the intent, so later
        // availability responses that overwrite jsonResp do not lose it.
        initialScndJrnyResp = jsonResp;
        tripType = intent.getStringExtra("fragmentType");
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
        nfClickedDate = intent.getStringExtra("clickdeDate");
        nfPreviousDate = intent.getStringExtra("previousDate");
        nfnextDate = intent.getStringExtra("nextDate");
        previousScrenn = intent.getStringExtra("previousScreen");
        promoCode = intent.getStringExtra("promocode");


        // jrnyDate keeps the clicked date from the intent, before any return-date override below.
        jrnyDate = nfClickedDate;
        initView();
        if (!TextUtils.isEmpty(fromStation)) {
            fromStationCode.setText(fromStation);
        }

        if (!TextUtils.isEmpty(toStation)) {
            toStationCode.setText(toStation);
        }

        if (!TextUtils.isEmpty(flightSelectionType)) {
            if ("firstflightselection".equalsIgnoreCase(flightSelectionType)) {
                flight_summary_recycler.setVisibility(View.GONE);
            } else {
                flight_summary_recycler.setVisibility(View.VISIBLE);
            }
        }
        // Both trip types show the same outbound icon.
        if ("OneWay".equalsIgnoreCase(tripType)) {
            flightTypeImageVw.setImageResource(R.mipmap.components_icons_outbound_active);
        } else if ("RoundTrip".equalsIgnoreCase(tripType)) {
            flightTypeImageVw.setImageResource(R.mipmap.components_icons_outbound_active);
        }
        // Offline, only a toast is shown and no results are parsed.
        if (NetworkUtils.checkInternetConnection(this)) {
            // The initial results are parsed only when this screen is reached from a
            // modify-departure or modify-return flow.
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)
            ) {
                // For a return journey, the centre date becomes endDate. It is converted to "dd
                // MMM yyyy" when checkDateFormat accepts it, and the previous and next dates are
                // derived from the converted value.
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
                parseModifyFlightResultsData(1);
            }
        } else
            Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
        // The loop scans every journey's SSRs in the price summary for the "UM" code. The break
        // leaves only the inner loop, but the flag stays true once set.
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
            // When the booking has UMNR, every adult counted on it is treated as an unaccompanied
            // minor. Otherwise the count stays 0 and all UMNR checks on flight taps are skipped.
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
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The list is sorted in place and the adapter is then refreshed.
                String sortSelectedVal = parent.getItemAtPosition(position).toString();
                // An empty result list is left untouched.
                if (flightSearchResultsList.size() > 0) {
                    // The comparator returns 0 for "Price", so Collections.sort, which is stable,
                    // keeps the server order. Fares must parse as floats, or Float.valueOf throws
                    // inside the listener.
                    Collections.sort(flightSearchResultsList, (o1, o2) -> {
                        if ("Lowest Price".equalsIgnoreCase(sortSelectedVal)) {
                            return Float.valueOf(o1.getFare()).compareTo(Float.valueOf(o2.getFare()));
                        } else if ("Highest Price".equalsIgnoreCase(sortSelectedVal)) {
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


        firstJrnyrecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), firstJrnyrecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int positionVal) {
                // Each tap rebuilds the selection from scratch. The selection lists are replaced,
                // the tapped row is looked up, and the carrier code and flight identifier are read
                // from its first segment to give carrierIdentifierString. This string drives the
                // same-flight check and the "sameFlight" extra.
                IropFlightFareDataModel flightData;
                String carrierIdentifierString = "";
                // New list instances on every tap, so a second tap never carries flights left over
                // from an earlier tap into the next screen.
                selectedFlightList = new ArrayList<>();
                selectedFlightList1 = new ArrayList<>();

                if (valueList != null && valueList.size() > 0) {
                    firstJrnyPos = positionVal;
                    flightData = valueList.get(positionVal);
                    List<FSSegmentsBO> segmentsArrayList = flightData.getSegmentsArray();
                    if (segmentsArrayList != null && segmentsArrayList.size() > 0) {
                        FSIdentifer bo;
                        for (int i = 0; i < segmentsArrayList.size(); i++) {
                            bo = segmentsArrayList.get(0).getIdentifierBO();
                            carrierIdentifierString = bo.getCarrierCode() + " " +bo.getIdentifier();
                        }
                    }
                } else {
                    // With no parsed results, flightData stays null. The UMNR lookup is then
                    // skipped, and the result list stays null, so no screen is opened.
                    flightData = null;
                }

                // Look up UMNR availability on the legs of the selected flight
                boolean umnrExist = false;
                int availability = 0;
                try {
                    if(unaccompaniedminorcount > 0 && flightData!=null) {
                        if ((flightData.getSegmentsArray() != null && !flightData.getSegmentsArray().isEmpty())) {
                            // A direct flight (one segment) is always checked for a UMNR entry. A
                            // connecting flight is checked only when the cross-airline resources
                            // allow UMNR on connections.
                            if (flightData.getSegmentsArray().size() == 1) {
                                for (int i = 0; i < flightData.getSegmentsArray().size(); i++) {
                                    if (flightData.getSegmentsArray().get(i).legs != null && !flightData.getSegmentsArray().get(i).legs.isEmpty()) {
                                        for (int j = 0; j < flightData.getSegmentsArray().get(i).legs.size(); j++) {
                                            if (flightData.getSegmentsArray().get(i).legs.get(j).getSsrs() != null && !flightData.getSegmentsArray().get(i).legs.get(j).getSsrs().isEmpty()) {
                                                for (int k = 0; k < flightData.getSegmentsArray().get(i).legs.get(j).getSsrs().size(); k++) {
                                                    if(flightData.getSegmentsArray().get(i).legs.get(j).getSsrs().get(k).getSsrNestCode()!=null && !flightData.getSegmentsArray().get(i).legs.get(j).getSsrs().get(k).getSsrNestCode().isEmpty() &&flightData.getSegmentsArray().get(i).legs.get(j).getSsrs().get(k).getSsrNestCode().equalsIgnoreCase("UMNR")) {
                                                        umnrExist = true;
                                                        availability = flightData.getSegmentsArray().get(i).legs.get(j).getSsrs().get(k).getAvailable();
                                                        // This break leaves only the SSR loop. Each later
                                                        // leg that carries a UMNR entry overwrites
                                                        // availability, so the last matching leg decides the
                                                        // count.
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // If the resources response is null or the flag is false,
                                // umnrExist stays false for connections. With minors on the
                                // booking, the error layout is then shown and the flight cannot be
                                // picked.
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
                    e.printStackTrace();
                }
                // There are three outcomes. With minors and a UMNR entry, the capacity is checked.
                // With minors and no UMNR entry, the error is shown. With no minors, selection
                // goes ahead as usual.
                if (unaccompaniedminorcount > 0  && umnrExist) {
                    umnrErrorLayout.setVisibility(View.GONE);

                    // The minors count must fit the seats offered on the leg. For example, 2
                    // minors against an availability of 1 shows umnr_error_Text1 and opens
                    // nothing, while 2 against 2 proceeds.
                    if (unaccompaniedminorcount <= availability) {
                        List<FSFares> result = null;
                        if(flightData!=null){
                            result = flightData.getLocalFaresArray();
                        }

                        if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)|| "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                            List<FSFareValue> filterList = new ArrayList<>();
                            if (result != null && result.size() > 0) {
                                // Fare entries from the parsed response are matched to the
                                // flight's local fares by their fare availability key, ignoring
                                // case. A null entry in totalfaresList is skipped.
                                for (int i = 0; i < result.size(); i++) {
                                    FSFares fares = result.get(i);
                                    String fareAvailabilityKey = fares.getFareAvailabilityKey();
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
                            // totalAmount takes the fare total of each match in turn. When several
                            // fares match, the last one wins, and with no match it keeps its
                            // previous value, starting at "".
                            if (filterList.size() > 0) {
                                for (int j = 0; j < filterList.size(); j++) {
                                    FSTotals totals = filterList.get(j).getFsTotaFareValuesBO().getFsTotals();
                                    totalAmount = totals.getFareTotal();
                                }
                            }
                        }
                        // The date-strip navigation flags are cleared before leaving this screen.
                        firstJrnyIsNextClicked = false;
                        firstJrnyPreviousClicked = false;
                        // In a one-way trip the tapped flight is forwarded directly, with no
                        // same-flight check. The check result is still sent as the "sameFlight"
                        // extra.
                        if ("OneWay".equalsIgnoreCase(tripType)) {
                            if (result != null && result.size() > 0) {

                                selectedFlightList1.add(flightData);
                                selectedFlightList.add(flightData);

                                Intent intent1 = new Intent(IropModifyFlightResultsActivity.this, FareTypeActivity.class);
                                if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)) {
                                    // When modifying the departure, the total fares object is
                                    // wrapped in a one-element list and sent as JSON under
                                    // "fareAvailable1".
                                    IropModifySearchBO.TotalFaresAvaliable totalFaresAvaliable = flightsParseData.getTotalFaresDataList();
                                    List<IropModifySearchBO.TotalFaresAvaliable> totalFaresList = new ArrayList<>();
                                    totalFaresList.add(totalFaresAvaliable);
                                    Gson gson = new Gson();
                                    String data = gson.toJson(totalFaresList);
                                    intent1.putExtra("fareAvailable1", data);
                                } else {
                                    if (tripType.equalsIgnoreCase("OneWay")) {
                                        // In other one-way cases, the fare list stored for the
                                        // first journey is preferred. The freshly parsed fares are
                                        // used only when none was stored.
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
                                // Request code 1 is used for every fare-type screen launched from
                                // this activity.
                                startActivityForResult(intent1, 1);
                            }

                        } else {
                            // When two journeys are being modified together, the same-flight check
                            // applies but no connection-time check is made.
                            if (jrnysSize == 2) {
                                if (result != null && result.size() > 0) {
                                    // If the tapped flight is rejected by the same-flight check,
                                    // only a toast is shown and nothing is opened.
                                    if (validateIsFlightExistOrNot(carrierIdentifierString)) {

                                        Intent intent = new Intent(IropModifyFlightResultsActivity.this, FareTypeActivity.class);
                                        List<FSFareValue> totalfareStbeamslist = flightsParseData.getFareAvaliable();
                                        intent.putExtra("jrnyType", "first");
                                        // The parsed fares are stored as the first-journey fare
                                        // and as the current fare list. The one-way branch above
                                        // reads the first-journey fare back.
                                        SingeltonClass.Instance().setFrstJurnyFare(totalfareStbeamslist);

                                        SingeltonClass.Instance().setFareAvailableList(totalfareStbeamslist);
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

                                // When only one journey of a two-journey booking changes, index 1
                                // of modifyingJourney is read. The list must hold at least two
                                // entries here.
                                Journeys retrivedJourney = SingeltonClass.Instance().modifyingJourney.get(1);
                                // The new flight is compared with the kept journey only when
                                // printdays returns 0 for the new flight's destination date and
                                // the kept journey's departure.
                                int result2 = FlightSearchResultsActivity.printdays(flightData.getDestfulldate(), retrivedJourney.designator.departure);
                                if (result2 == 0) {

                                    // Times are taken in UTC. The arrival is from the first leg of
                                    // the new flight's first segment, and the departure is from
                                    // the first leg of the kept journey's last segment.
                                    firstarr = flightData.getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc;
                                    seconddep = retrivedJourney.segments.get(retrivedJourney.segments.size() - 1).legsArray.get(0).legInfo.departureTimeUtc;
                                    // When getHoursDiffreence reports true for the two times, the
                                    // time-difference popup is shown and no fare screen opens.
                                    if (getHoursDiffreence(seconddep,
                                            firstarr)) {
                                        showtimepopup(getString(R.string.timediff));    // TimeDifference Alaret

                                    } else {

                                        if (result != null && result.size() > 0) {
                                            if (validateIsFlightExistOrNot(carrierIdentifierString)) {

                                                Intent intent1 = new Intent(IropModifyFlightResultsActivity.this, FareTypeActivity.class);
                                                List<FSFareValue> totalfareStbeamslist = flightsParseData.getFareAvaliable();
                                                intent1.putExtra("jrnyType", "first");
                                                SingeltonClass.Instance().setFrstJurnyFare(totalfareStbeamslist);

                                                SingeltonClass.Instance().setFareAvailableList(totalfareStbeamslist);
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
                                            List<FSFareValue> totalfareStbeamslist = flightsParseData.getFareAvaliable();
                                            intent1.putExtra("jrnyType", "first");
                                            SingeltonClass.Instance().setFrstJurnyFare(totalfareStbeamslist);

                                            SingeltonClass.Instance().setFareAvailableList(totalfareStbeamslist);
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
                        // The capacity error text is set only in this case. The no-UMNR case below
                        // only makes the layout visible.
                        umnrErrorLayout.setVisibility(View.VISIBLE);
                        umnrErrorText.setText(R.string.umnr_error_Text1);
                    }
                } else if(unaccompaniedminorcount > 0 && !umnrExist){
                    // Minors are on the booking but the flight offers no UMNR entry, so the error
                    // layout is shown and the selection stops.
                    umnrErrorLayout.setVisibility(View.VISIBLE);
                }else {
                    // With no unaccompanied minors, this runs the same selection flow as the
                    // capacity-passed case above.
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
                        // Same rule as above: totalAmount ends as the fare total of the last
                        // matching fare.
                        if (filterList.size() > 0) {
                            for (int j = 0; j < filterList.size(); j++) {
                                FSTotals totals = filterList.get(j).getFsTotaFareValuesBO().getFsTotals();
                                totalAmount = totals.getFareTotal();
                            }
                        }
                    }
                    firstJrnyIsNextClicked = false;
                    firstJrnyPreviousClicked = false;
                    // One-way trip: the flight is forwarded without the same-flight check.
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
                        // Two journeys modified together: only the same-flight check applies.
                        if (jrnysSize == 2) {
                            if (result != null && result.size() > 0) {
                                if (validateIsFlightExistOrNot(carrierIdentifierString)) {

                                    Intent intent = new Intent(IropModifyFlightResultsActivity.this, FareTypeActivity.class);
                                    List<FSFareValue> totalfareStbeamslist = flightsParseData.getFareAvaliable();
                                    intent.putExtra("jrnyType", "first");
                                    SingeltonClass.Instance().setFrstJurnyFare(totalfareStbeamslist);

                                    SingeltonClass.Instance().setFareAvailableList(totalfareStbeamslist);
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

                            // The kept journey at index 1 must exist. The connection-time check
                            // below applies only on the same day.
                            Journeys retrivedJourney = SingeltonClass.Instance().modifyingJourney.get(1);
                            int result2 = FlightSearchResultsActivity.printdays(flightData.getDestfulldate(), retrivedJourney.designator.departure);
                            if (result2 == 0) {

                                firstarr = flightData.getSegmentsArray().get(0).legs.get(0).legInfo.arrivalTimeUtc;
                                seconddep = retrivedJourney.segments.get(retrivedJourney.segments.size() - 1).legsArray.get(0).legInfo.departureTimeUtc;
                                // A true result blocks selection with the time-difference popup.
                                if (getHoursDiffreence(seconddep,
                                        firstarr)) {
                                    showtimepopup(getString(R.string.timediff));    // TimeDifference Alaret

                                } else {

                                    if (result != null && result.size() > 0) {
                                        if (validateIsFlightExistOrNot(carrierIdentifierString)) {

                                            Intent intent1 = new Intent(IropModifyFlightResultsActivity.this, FareTypeActivity.class);
                                            List<FSFareValue> totalfareStbeamslist = flightsParseData.getFareAvaliable();
                                            intent1.putExtra("jrnyType", "first");
                                            SingeltonClass.Instance().setFrstJurnyFare(totalfareStbeamslist);

                                            SingeltonClass.Instance().setFareAvailableList(totalfareStbeamslist);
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
                                // On different dates the time check is skipped.
                                if (result != null && result.size() > 0) {
                                    if (validateIsFlightExistOrNot(carrierIdentifierString)) {

                                        Intent intent1 = new Intent(IropModifyFlightResultsActivity.this, FareTypeActivity.class);
                                        List<FSFareValue> totalfareStbeamslist = flightsParseData.getFareAvaliable();
                                        intent1.putExtra("jrnyType", "first");
                                        SingeltonClass.Instance().setFrstJurnyFare(totalfareStbeamslist);

                                        SingeltonClass.Instance().setFareAvailableList(totalfareStbeamslist);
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

        // In modify flows, leaving asks for confirmation through the go-back-home dialog.
        // Otherwise the screen simply finishes.
        modify_search.setOnClickListener(view -> {
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                showAlerDialog(getString(R.string.go_back_home_text));
            } else {
                finish();
            }
        });
        // The back icon follows the same rule as modify search.
        back_click.setOnClickListener(view -> {
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                showAlerDialog(getString(R.string.go_back_home_text));
            } else {
                finish();
            }
        });

        next_arow.setOnClickListener(view -> {
            try {
                // This scrolls the date strip one item past the last visible date. A failure, such
                // as a missing layout manager, is only logged.
                horizontal_reccyler.getLayoutManager().scrollToPosition((manager.findLastVisibleItemPosition()) + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        prev_arow.setOnClickListener(view -> {
            try {
                // This scrolls the date strip one item before the first visible date. Failures are
                // only logged.
                horizontal_reccyler.getLayoutManager().scrollToPosition((manager.findFirstVisibleItemPosition()) - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
