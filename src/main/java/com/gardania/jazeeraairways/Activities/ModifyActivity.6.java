package com.gardania.jazeeraairways.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.gardania.jazeeraairways.Adapters.FlightFareAdapter;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Models.FSFareValue;
import com.gardania.jazeeraairways.Models.FSTripsBO;
import com.gardania.jazeeraairways.Models.FlightDateScrollModel;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.FlightSearchResultsBO;
import com.gardania.jazeeraairways.Models.FlightsParseData;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;
import com.gardania.jazeeraairways.network.ResponseParser;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.json.JSONObject;

/**
 * Screen that re-runs a flight search for a rebooking and shows a horizontal strip of dates with
 * the fares for the selected date. It handles the first journey and, when isFirstJrnytSelected is
 * set, the second journey of the trip.
 */
public class ModifyActivity extends BaseActivity implements HorizontalDatesAdapter.onClickOfLayoutListener {
    private String fromStation, toStation, jrnyDate, jsonResp, tripType, startDate,
            endDate, promoCode, fromStation2, toStation2, initialScndJrnyResp,
            nfClickedDate, nfnextDate, nfPreviousDate, startingdate, lastdate;
    public String previousScrenn;
    private TextView noFlghtsText, headingTxtvw, modify_search;
    private RecyclerView firstJrnyrecyclerView, secondJrnyRecyclerView, horizontal_reccyler;
    HorizontalDatesAdapter horizontalDatesAdapter;
    private boolean firstJrnyIsNextClicked, secndJrnyIsNextClicked, firstJrnyPreviousClicked,
            secndJrnyPreviousClicked, isFirstJrnytSelected, isPresentInList;
    private MyDatabaseHelper databaseHelper;
    private List<FlightFareDataModel> flightSearchResultsList = new ArrayList<>();
    private List<FlightFareDataModel> valueList;
    private RelativeLayout compareFareslayout;
    private APIClientListener listener;
    private FlightFareAdapter mFlightFareAdapter = new FlightFareAdapter();
    private FlightsParseData flightsParseData = new FlightsParseData();
    int next_btn_count = 0;
    boolean prev_btn_click;
    private List<FSFareValue> totalfaresList;

    /**
     * Rebuilds the date strip and fare list from the latest response. Any exception inside the try
     * is caught and printed, so a failure leaves the screen only partly updated.
     */
    private void parseModifyFlightResultsData(int type) {
        // Drops the time part of a value like "yyyy-MM-ddTHH:mm:ss", so the date can be compared
        // with the yyyy-MM-dd strings used below.
        nfClickedDate = nfClickedDate.split("T")[0];

        Utils.e("TAG", "parseModifyFlightR:type--> " + type);
        Utils.e("TAG", "parseModifyFlightR:nfClickedDate---> " + nfClickedDate);
        // A previous-click resets the next-click counter, so paging forward starts counting again
        // from zero.
        if (prev_btn_click) {
            prev_btn_click = false;
            next_btn_count = 0;
        }
        Utils.e("TAG", "parseModifyFlightR:nfClickedDate-afterf-> " + nfClickedDate);
        jrnyDate = nfClickedDate;
        try {
            if (isFirstJrnytSelected) {
                String calenderStationNames;
                // On a round trip the second leg is the first leg reversed. Otherwise the second
                // leg has its own pair of stations.
                if ("RoundTrip".equalsIgnoreCase(tripType)) {
                    calenderStationNames = databaseHelper.getcityname(toStation) + "|" + (databaseHelper.getcityname(fromStation));
                } else {
                    calenderStationNames = databaseHelper.getcityname(fromStation2) + "|" + (databaseHelper.getcityname(toStation2));
                }


                // Next and previous on the second leg parse the fresh response in jsonResp. The
                // first view of the second leg parses initialScndJrnyResp instead.
                if (secndJrnyIsNextClicked) {
                    FlightSearchResultsBO flightSearchResultsMO = organizeData(jsonResp);
                    flightsParseData = ResponseParser.Instance().parseFlightResultsData(this, flightSearchResultsMO, isFirstJrnytSelected,
                            firstJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyIsNextClicked, secndJrnyPreviousClicked, isPresentInList, tripType, nfClickedDate, nfnextDate, nfPreviousDate, previousScrenn, calenderStationNames);
                } else if (secndJrnyPreviousClicked) {
                    FlightSearchResultsBO flightSearchResultsMO = organizeData(jsonResp);
                    flightsParseData = ResponseParser.Instance().parseFlightResultsData(this, flightSearchResultsMO, isFirstJrnytSelected,
                            firstJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyIsNextClicked, secndJrnyPreviousClicked, isPresentInList, tripType, nfClickedDate, nfnextDate, nfPreviousDate, previousScrenn, calenderStationNames);
                } else {
                    // The adapter keeps the clicked date in a static field, so it is shared by
                    // every HorizontalDatesAdapter instance.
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
                // isPresentInList lets the trips held by SingeltonClass be used once; the flag is
                // then cleared. In that case totalfaresList keeps the value from the last parse.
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

                        // These values do not depend on i. The strip runs from the first trip's
                        // date to the last trip's date. startingdate keeps its time part, which is
                        // why it is split again wherever it is compared.
                        lastdate = tripsList.get(tripsList.size() - 1).getDate();
                        lastdate = lastdate.split("T")[0];

                        startingdate = tripsList.get(0).getDate();

                        String date = tripsList.get(i).getDate();
                        // Only values that pass validateJavaDate are cut at "T". Any other value
                        // goes into the strip as it is.
                        if (Utils.validateJavaDate(date)) {
                            date = date.split("T")[0];
                        }

                        dateScrllList.add(new FlightDateScrollModel(date, 0f));
                    }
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
                                    if (flightFareDataModel.getOriginfulldate().split("T")[0].equals(lastdate)) {
                                        valueList.add(flightFareDataModel);
                                    }
                                }
                            // Paging forward selects the last cell of the strip and shows the
                            // fares for lastdate. Paging back selects cell 0 and shows the fares
                            // for startingdate. The flag is cleared so the next call takes the
                            // default path.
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
                            // When the previous screen is not FlightSummary, endDate is read as
                            // "dd MMM yyyy" and rewritten as yyyy-MM-dd. If the parse fails,
                            // parseDateToddMMyyyy returns the input unchanged, so a value already
                            // in yyyy-MM-dd stays usable.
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
                            // The strip is read at indexes 0 to 2. With fewer than three dates,
                            // get throws and the catch below stops the rest of the update. If no
                            // cell matches endDate, selectedPosition keeps its previous value.
                            if (dateScrllList.get(0).getDate().split("T")[0].equals(endDate)) {
                                horizontalDatesAdapter.selectedPosition = 0;
                            } else if (dateScrllList.get(1).getDate().split("T")[0].equals(endDate)) {
                                horizontalDatesAdapter.selectedPosition = 1;
                            } else if (dateScrllList.get(2).getDate().split("T")[0].equals(endDate)) {
                                horizontalDatesAdapter.selectedPosition = 2;
                            }
                        }

                        // The dates are compared as strings. This sorts chronologically as long as
                        // every value uses the same zero-padded ISO-style format.
                        Collections.sort(valueList, (o1, o2) -> o1.getOriginfulldate().compareTo(o2.getOriginfulldate()));
                        if (valueList != null && valueList.size() > 0) {
                            firstJrnyrecyclerView.setVisibility(View.GONE);
                            secondJrnyRecyclerView.setVisibility(View.VISIBLE);
                            // The type value 2 and the "" tag mark this adapter as the
                            // second-journey list. The first-journey adapter below passes "First".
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

                        // pcrtSetData is called even when the list is empty, so it also receives a
                        // zero count.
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

                                    // The app language setting takes precedence over the device
                                    // locale, which is checked only when no app language is set.
                                    // Only Arabic triggers the reformat to yyyy-MM-dd. It runs on
                                    // every pass of the loop, but once converted, the parse fails
                                    // and the value comes back unchanged.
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
                            // When startDate matches neither of the first two cells, the last cell
                            // (2) is selected by default, even if no cell matches.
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
                    // The response reported trips but the list was null or empty, so the
                    // compare-fares area is shown together with the no-flights text.
                    compareFareslayout.setVisibility(View.VISIBLE);
                    firstJrnyrecyclerView.setVisibility(View.GONE);
                    secondJrnyRecyclerView.setVisibility(View.GONE);
                    noFlghtsText.setVisibility(View.VISIBLE);
                    Toast.makeText(this, "1", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "2", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    //Send flight search request
    private void getFlightSearchResults(String nfClickedDate) {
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

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(startDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The fare window starts one day before startDate. The exception is a startDate of today,
        // where it starts on the same day, so the window never begins in the past. For example, 3
        // days ahead starts at day 2, and today starts at day 0.
        int days = printTimeDifferences1(startDate);
        Utils.e("TAG", "parseModifyFlightResultsData:days--> " + days);
        // This branch and the final else both subtract a day; only days == 0 differs.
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

        // After a previous-click the date is returned as yyyy-MM-dd; otherwise as dd-MM-yyyy.
        // Callers must expect the format that matches the current flags.
        if (firstJrnyPreviousClicked || secndJrnyPreviousClicked) {
            return outputformatter1.format(currentDate);

        } else {
            return outputformatter.format(currentDate);
        }
    }

    //Calculate LowFare Calendar end date
    private String callLowFareEndDate(String endDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(endDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int days = printTimeDifferences1(endDate);

        // The fare window ends one day after endDate, or two days after when endDate is today.
        // Paired with the start date, this gives three days: today becomes day 0 to day 2, and day
        // 5 becomes day 4 to day 6.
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

        // After a next-click the end date is returned as yyyy-MM-dd; otherwise as dd-MM-yyyy. This
        // mirrors callLowFareStartDate, which switches on the previous-click flags instead.
        if (firstJrnyIsNextClicked || secndJrnyIsNextClicked) {
            return outputformatter1.format(currentDate);

        } else {
            return outputformatter.format(currentDate);
        }
    }

    // Converts a date in the given pattern to yyyy-MM-dd; returns the input unchanged if it cannot be parsed
    private String parseDateToddMMyyyy(String time, String inputPattern) {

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
        // When the screen was opened from a modify-departure or modify-return flow, back asks for
        // confirmation before going home instead of closing at once.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)
                || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            showAlerDialog(getString(R.string.go_back_home_text));
        } else {
            finish();
        }
    }
}
