package com.gardania.jazeeraairways.Activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Adapters.IropModifyFlightLowFareAdapter;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.FSTripsBO;
import com.gardania.jazeeraairways.Models.IropFlightFareDataModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Flight results screen for IROP rebooking. It pages through dates, builds the availability
 * search, and checks a second-journey pick against the first before going on.
 */
public class IropModifyFlightResultsActivity extends BaseActivity implements HorizontalDatesAdapter.onClickOfLayoutListener, IropModifyFlightLowFareAdapter.modifyOnClickOfLayoutListener {

    private RecyclerView horizontal_reccyler, flight_summary_recycler;
    public RecyclerView firstJrnyrecyclerView, secondJrnyRecyclerView;
    private ImageView prev_arow, next_arow, flightTypeImageVw;
    private ImageView back_click;
    private Spinner sortSpinner;
    private RelativeLayout compareFareslayout;
    private TextView toStationCode, fromStationCode, modify_search;
    public TextView noFlghtsText;
    private TextView headingTxtvw;
    private List<IropFlightFareDataModel> valueList;
    private String scndJrnyPrvsDate, firstarr, seconddep;
    private String startingdate;
    private String startDate, endDate;
    private String tripType, fromStation, fromStation2, toStation, toStation2, previousScrenn;
    private String nfClickedDate, nfnextDate;
    private boolean firstJrnyIsNextClicked, secndJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyPreviousClicked, isPresentInList;
    private String lastdate;
    private int jrnysSize, secondJrnyPos, unaccompaniedminorcount, adultCount, childCount;
    private ArrayList<IropFlightFareDataModel> dupSelectedFlightList = new ArrayList<>();
    private ArrayList<IropFlightFareDataModel> selectedFlightList1 = new ArrayList<>();
    private APIClientListener listener;
    LinearLayout umnrErrorLayout;
    TextView umnrErrorText;
    boolean hasUMNRinBooking = false;

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Handles a pick in the second-journey list. While any unaccompanied minor is counted, no
     * flight is taken; only the UMNR error layout is shown.
     */
    public void secondRecyCick(int secondJrnyPos) {
        if (unaccompaniedminorcount > 0) {
            umnrErrorLayout.setVisibility(View.VISIBLE);
        } else {
            IropFlightFareDataModel flightFareDataModel = null;
            if (valueList != null && valueList.size() > 0) {
                // The pick is added to dupSelectedFlightList before any check runs. A pick that
                // fails a check below stays in the list.
                this.secondJrnyPos = secondJrnyPos;
                flightFareDataModel = valueList.get(secondJrnyPos);
                dupSelectedFlightList.add(flightFareDataModel);
            }
            // flightFareDataModel stays null when valueList is null or empty, so this line expects
            // a loaded list.
            List<FSSegmentsBO> segmentsArray = flightFareDataModel.getSegmentsArray();
            if (segmentsArray != null && segmentsArray.size() > 0) {
                for (int i = 0; i < segmentsArray.size(); i++) {
                    // Every pass reads segment 0, so flighNo always ends as the first segment's
                    // carrier code and identifier, whatever the segment count.
                    FSSegmentsBO fsSegmentsBO = segmentsArray.get(0);
                    FSIdentifer fsIdentifer = fsSegmentsBO.getIdentifierBO();
                    String carCode = fsIdentifer.getCarrierCode();
                    String identifer = fsIdentifer.getIdentifier();
                    flighNo = carCode + " " + identifer;

                }
            }
            // Flights with no local fares are ignored, with no message shown.
            if (flightFareDataModel.getLocalFaresArray() != null && flightFareDataModel.getLocalFaresArray().size() > 0) {
                if (dupSelectedFlightList != null && dupSelectedFlightList.size() > 0) {
                    int jrnyPos2 = jrnysSize;
                    boolean isGrtrThanFirstJourney = FlightSearchResultsActivity.printdays(dupSelectedFlightList.get(0).getOriginfulldate(), flightFareDataModel.getDestfulldate()) != 0;
                    // With only this pick in the list, the first journey is the one being
                    // modified, taken from the singleton. Otherwise it is the first entry of
                    // dupSelectedFlightList.
                    if (dupSelectedFlightList.size() == 1) {
                        Journeys obj1 = SingeltonClass.Instance().modifyingJourney.get(0);
                        // days is the day gap between the modified journey's departure and this
                        // flight's destination date. The timing checks below run only when it is
                        // 0.
                        int days = FlightSearchResultsActivity.printdays(obj1.designator.departure, flightFareDataModel.getDestfulldate());
                        firstarr = obj1.segments.get(obj1.segments.size() - 1).legsArray.get(0).legInfo.arrivalTimeUtc;
                        seconddep = flightFareDataModel.getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc;
                        try {
                            // Only the yyyy-MM-dd prefix is parsed, so the comparison is at day
                            // level. A later hour on the same day never counts as earlier.
                            SimpleDateFormat sdf5 = new SimpleDateFormat("yyyy-MM-dd");
                            Date departure2 = sdf5.parse(seconddep);
                            Date arrival1 = sdf5.parse(firstarr);
                            isGrtrThanFirstJourney = arrival1.getTime() > departure2.getTime();
                        } catch (Exception e) {
                            e.printStackTrace();
                            isGrtrThanFirstJourney = false;
                        }
                        if (days == 0) {
                            if (isGrtrThanFirstJourney) {
                                Toast.makeText(this, getString(R.string.jrnyDate), Toast.LENGTH_SHORT).show();
                            } else {
                                // A true result means the gap between the first arrival and this
                                // departure is too short, and a popup is shown instead of
                                // continuing.
                                boolean timdef = getHoursDiffreence(seconddep, firstarr);
                                if (timdef) {
                                    showtimepopup(getString(R.string.timediff));
                                } else {
                                    // Despite the name, a true result lets the selection continue.
                                    // False means the same flight was chosen and a toast is shown.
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
                        // With jrnysSize 2, both branches run the same checks in the same order:
                        // date order, then hour gap, then same flight.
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
        }
    }

    /**
     * Holds the number of the most recent second-journey pick. It is read by
     * validateIsFlightExistOrNot.
     */
    private String flighNo = "";


    /**
     * Checks whether the day after lastdate already has trips cached in the singleton. Only when
     * it does not is a new search fired for lastdate.
     */
    private void nextDateCheckInList() {
        List<FSTripsBO> tripsArray = SingeltonClass.Instance().getAllTripsArray();
        String nextDate = callLowFareEndDate(lastdate);
        nfClickedDate = lastdate;
        nfnextDate = nextDate;

        // With an empty trips list the loop never runs, and isPresentInList keeps whatever value
        // the last check left.
        for (FSTripsBO tripsBO : tripsArray) {
            // Trip dates carry a time after "T". Only the date part is compared, and case is
            // ignored.
            if (tripsBO.getDate().split("T")[0].equalsIgnoreCase(nextDate)) {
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
    }

    /**
     * Next-day paging for the rebook flow. On a cache hit the stored first-journey list is parsed
     * again instead of calling the network.
     */
    private void modifyNextDateCheckInList() {
        try {
            List<IropFlightFareDataModel> tripsArray;
            tripsArray = SingeltonClass.Instance().getReBookFisrtsJrnyArray();

            // nfClickedDate and nfnextDate record the paged-from day and its computed next day for
            // later use.
            String nextDate = callLowFareEndDate(lastdate);
            nfClickedDate = lastdate;
            nfnextDate = nextDate;

            for (IropFlightFareDataModel tripsBO : tripsArray) {
                if (tripsBO != null) {
                    // Entries that are null or have no origin date are skipped and leave the flag
                    // as it was.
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
     * Previous-day paging for the rebook flow. On a cache miss it searches from startingdate, not
     * previousDate.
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
     * Binds the views. The modify-search link is hidden when this screen was opened from either
     * modify-flight screen.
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


        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            modify_search.setVisibility(View.GONE);
        } else {
            modify_search.setVisibility(View.VISIBLE);
        }
        applyFonts();
    }

    /**
     * The modify-flight screens post the rebook availability request. All others post the normal
     * search from serachResultsobj. The loading dialog shows before the request goes out.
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
     * Builds the availability search body. Passenger types, trip type and paging flags decide the
     * criteria list and its date window.
     */
    private JSONObject serachResultsobj(String date) {
        JSONObject object = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            object.put("passengers", jsonObject);
            boolean qursc = false;

            // Only the WWWC token role asks for savers-club fares.
            if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                qursc = true;
            }
            object.put("querySaversClubFares", qursc);
            object.put("hasUmnr", unaccompaniedminorcount > 0);
            JSONObject obj1 = new JSONObject();
            JSONObject obj2 = new JSONObject();
            JSONArray jsonArray1 = new JSONArray();
            // When the booking holds a UMNR, adults are left out, and the minors are sent with
            // type ADT below.
            if (!hasUMNRinBooking) {
                if (adultCount > 0) {
                    obj1.put("type", "ADT");
                    obj1.put("count", adultCount);
                    jsonArray1.put(obj1);
                }
            }
            if (unaccompaniedminorcount > 0) {
                // obj1 is the same object used for adults. When both blocks run, its count ends as
                // the minor count, and it is put into the array twice.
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

            // Round trip sends two criteria: outbound first, then the return with origin and
            // destination swapped.
            if ("RoundTrip".equalsIgnoreCase(tripType)) {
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

                        // Only one paging flag decides the dates. Paging one journey keeps the
                        // other's date fixed. For the return leg that fixed date is endDate or the
                        // first selected flight's date.
                        if (firstJrnyIsNextClicked) {
                            datesObj.put("beginDate", lowFareEndDate);
                        } else if (firstJrnyPreviousClicked) {
                            datesObj.put("beginDate", lowFareStartDate);
                        } else if (secndJrnyIsNextClicked || secndJrnyPreviousClicked) {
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
                        // The same lists are built as for the outbound, but put under the opposite
                        // keys, which gives the reverse direction.
                        JSONObject stationsObj = new JSONObject();
                        stationsObj.put("destinationStationCodes", new JSONArray(originStations));
                        stationsObj.put("originStationCodes", new JSONArray(destStations));
                        startDate = date;
                        if (firstJrnyIsNextClicked) {
                            datesObj.put("beginDate", endDate);
                        } else if (firstJrnyPreviousClicked) {
                            datesObj.put("beginDate", endDate);
                        } else if (secndJrnyIsNextClicked) {
                            // Paging the return forward also moves endDate, so the next outbound
                            // window ends on the new return day.
                            endDate = lowFareEndDate;
                            datesObj.put("beginDate", lowFareEndDate);
                        } else if (secndJrnyPreviousClicked) {
                            datesObj.put("beginDate", scndJrnyPrvsDate);
                        } else {
                            datesObj.put("beginDate", lowFareStartDate);
                            datesObj.put("endDate", endDate);
                        }
                        cretersObj.put("stations", stationsObj);
                        cretersObj.put("dates", datesObj);
                        json.put(cretersObj);
                    }
                    // This is put on every loop pass. It is the same array each time, so the final
                    // value holds both criteria.
                    object.put("criteria", json);
                }

            } else if ("MultiTrip".equalsIgnoreCase(tripType)) {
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

                // One way with no paging asks for a window from the low-fare start to the low-fare
                // end around date.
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


    private void applyFonts() {
        AppController.getInstance().loadFonts();
        headingTxtvw.setTypeface(AppController.regularFont);
        noFlghtsText.setTypeface(AppController.regularFont);
        modify_search.setTypeface(AppController.regularFont);
    }

    /**
     * Returns whole days from today to date, counted from midnight to midnight. Example: tomorrow
     * gives 1, today gives 0. A past date gives a negative number. A parse failure returns 0, the
     * same as today.
     */
    private int printTimeDifferences1(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String currentDateString = sdf.format(new Date());
        long days = 0;
        try {
            Date departure = sdf.parse(currentDateString);
            Date arrival = sdf.parse(date);
            long diff = arrival.getTime() - departure.getTime();
            // The division truncates, so a DST-short day can fall to one less day than the
            // calendar count.
            days = diff / (24 * 60 * 60 * 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int) days;
    }

    /**
     * Returns the day before date, or date itself when it is today, so the window never starts
     * before today. For example, a date two days ahead gives the next day. The result is
     * yyyy-MM-dd while a previous-paging flag is set, otherwise dd-MM-yyyy.
     */
    private String callLowFareStartDate(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar now = Calendar.getInstance();

        // If date does not parse, the calendar stays at now and the offset is applied to the
        // current time.
        try {
            Date formatterDate = dateFormat.parse(date);
            now.setTime(formatterDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int day = printTimeDifferences1(date);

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
     * Returns the day after date, or two days ahead when date is today, which keeps a three-day
     * window with the start date. For example, today gives the day after tomorrow. The result is
     * yyyy-MM-dd while a next-paging flag is set, otherwise dd-MM-yyyy.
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
        // Here day is 1, so adding day is the same as adding one.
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

}
