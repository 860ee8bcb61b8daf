package com.gardania.jazeeraairways.Activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Adapters.IropModifyFlightFareAdapter;
import com.gardania.jazeeraairways.Adapters.IropModifyFlightLowFareAdapter;
import com.gardania.jazeeraairways.Models.FlightDateScrollModel;
import com.gardania.jazeeraairways.Models.FlightsParseData;
import com.gardania.jazeeraairways.Models.IropFlightFareDataModel;
import com.gardania.jazeeraairways.Models.IropModifySearchBO;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.ResponseParser;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Flight results screen used when a disrupted booking's journey is being modified. It shows a
 * horizontal strip of dates and, below it, the fares for the first or second journey of the
 * booking depending on isFirstJrnytSelected.
 */
public class IropModifyFlightResultsActivity extends BaseActivity implements HorizontalDatesAdapter.onClickOfLayoutListener, IropModifyFlightLowFareAdapter.modifyOnClickOfLayoutListener {
    public RecyclerView firstJrnyrecyclerView, secondJrnyRecyclerView;
    List<IropModifySearchBO.FaresMainBO> datelist;
    LinearLayoutManager manager;
    private String previousScrenn;
    private String startDate;
    private String endDate;
    private String tripType;
    private String jsonResp;
    public TextView noFlghtsText;
    private RelativeLayout compareFareslayout;
    private List<IropFlightFareDataModel> flightSearchResultsList = new ArrayList<IropFlightFareDataModel>();
    private List<IropFlightFareDataModel> valueList;
    private IropModifyFlightFareAdapter mFlightFareAdapter = new IropModifyFlightFareAdapter();
    private boolean isPresentInList;
    private List<FlightDateScrollModel> dateModels;
    private boolean firstJrnyPreviousClicked, firstJrnyIsNextClicked, secndJrnyIsNextClicked, secndJrnyPreviousClicked, isFirstJrnytSelected;
    private String jrnyDate, nfClickedDate, nfnextDate, nfPreviousDate;
    private String fromStation;
    private String toStation, fromStation2;
    private String toStation2;
    private String promoCode;
    private FlightsParseData flightsParseData = new FlightsParseData();
    private RecyclerView horizontal_reccyler;
    private IropModifyFlightLowFareAdapter modifyFlightHorizontalDatesAdapter;
    int rvPos = 0;
    boolean firstclick = true;

    private String lastdate;
    private String startingdate;

    /**
     * Converts a date string from the given pattern into yyyy-MM-dd, for example "25/03/2024" with
     * "dd/MM/yyyy" becomes "2024-03-25". If parsing fails, the input is returned unchanged, so
     * callers never receive null from a parse error.
     */
    private String parseDateToddMMyyyy(String time, String currentdateformat) {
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
        showAlerDialog(getString(R.string.go_back_home_text));
    }

    @Override
    public void onClickOfLayoutListener(int position, String date) {
        onClickDates(date);
    }

    /**
     * Rebuilds the fare list for one yyyy-MM-dd date. Only flights whose origin date part, the
     * text before "T", equals the date are kept.
     */
    private void onClickDates(String date) {
        // A new list is created on every call, so an adapter built on an earlier call keeps its
        // own list and is not emptied here.
        valueList = new ArrayList<>();
        valueList.clear();
        for (int i = 0; i < flightSearchResultsList.size(); i++) {
            if (flightSearchResultsList.get(i).getOriginfulldate().split("T")[0].equals(date))
                valueList.add(flightSearchResultsList.get(i));
        }

        // Passing the list through a HashSet drops duplicate flights as judged by the model's
        // equals and hashCode. It also discards the original order, which is why the sort below is
        // required.
        Set<IropFlightFareDataModel> set = new HashSet<>(valueList);
        valueList.clear();
        valueList.addAll(set);

        // Sorts by the full origin timestamp string. This gives chronological order only while
        // every value uses the same fixed-width ISO-style format.
        Collections.sort(valueList, (p1, p2) -> p1.getOriginfulldate().compareTo(p2.getOriginfulldate()));
        // When the first journey is already chosen, the list for the second journey is filled;
        // otherwise the first journey's list is used. The last adapter argument, 2 or 1, tells the
        // adapter which journey it serves.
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
     * Parses the stored search response and rebuilds the date strip and fare lists. With flowType
     * 1, the clicked date also becomes the screen's start date. With flowType 2, the strip is
     * centred on the current journey date instead. Any exception is only printed, so a failure
     * leaves the views in whatever state was reached.
     */
    private void parseModifyFlightResultsData(int flowType) {
        try {
            // Captured before parsing, because the date loop below may overwrite jrnyDate when it
            // finds a matching date.
            jrnyDate = nfClickedDate;
            String airportList = "";
            displayDialog(IropModifyFlightResultsActivity.this);
            if (isFirstJrnytSelected) {
                // The airport pair is written as "from|to". Its order is reversed when the return
                // leg is being searched. With two modified journeys on a Return type it is
                // reversed; otherwise it is left empty.
                if ("RoundTrip".equalsIgnoreCase(tripType)) {
                    if ("RoundTrip".equalsIgnoreCase(Utils.journeyType)) {
                        // This check is always true, because the enclosing branch already requires
                        // isFirstJrnytSelected, so the else arm is never taken.
                        if (isFirstJrnytSelected)
                            airportList = toStation + "|" + fromStation;
                        else
                            airportList = fromStation + "|" + toStation;
                    } else if (Utils.journeyType.equalsIgnoreCase("Return")) {
                        if (SingeltonClass.Instance().modify_jrny_size == 2)
                            airportList = toStation + "|" + fromStation;
                        else
                            airportList = "";
                    } else
                        airportList = fromStation + "|" + toStation;
                } else
                    airportList = fromStation2 + "|" + toStation2;
            } else {
                if (Utils.journeyType.equalsIgnoreCase("Return"))
                    if ("MultiTrip".equalsIgnoreCase(tripType))
                        airportList = fromStation2 + "|" + toStation2;
                    else
                        airportList = toStation + "|" + fromStation;
                else
                    airportList = fromStation + "|" + toStation;
            }
            // A response of "error" skips parsing and keeps the previous flightsParseData. The
            // block below still runs for it, so the date strip is shown even when the search
            // failed.
            if (!this.jsonResp.equalsIgnoreCase("error")) {
                if (Utils.journeyType.equalsIgnoreCase("Return")) {
                    if (secndJrnyIsNextClicked) {
                        flightsParseData = ResponseParser.Instance().parseModifyFlightDataIrop(IropModifyFlightResultsActivity.this, jsonResp, isFirstJrnytSelected, firstJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyIsNextClicked, secndJrnyPreviousClicked, isPresentInList, tripType, nfClickedDate, nfnextDate, nfPreviousDate, previousScrenn, airportList, fromStation, toStation);
                    } else if (secndJrnyPreviousClicked) {
                        flightsParseData = ResponseParser.Instance().parseModifyFlightDataIrop(IropModifyFlightResultsActivity.this, jsonResp, isFirstJrnytSelected, firstJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyIsNextClicked, secndJrnyPreviousClicked, isPresentInList, tripType, nfClickedDate, nfnextDate, nfPreviousDate, previousScrenn, airportList, fromStation, toStation);
                    } else {
                        // Outside of next or previous paging, isPresentInList is reset, so a plain
                        // search is not treated as already present in the list.
                        isPresentInList = false;
                        flightsParseData = ResponseParser.Instance().parseModifyFlightDataIrop(IropModifyFlightResultsActivity.this, jsonResp, isFirstJrnytSelected, firstJrnyIsNextClicked, firstJrnyPreviousClicked, secndJrnyIsNextClicked, secndJrnyPreviousClicked, isPresentInList, tripType, nfClickedDate, nfnextDate, nfPreviousDate, previousScrenn, airportList, fromStation, toStation);
                    }
                } else {
                    if (isFirstJrnytSelected) {
                        // Once the first journey is picked on a non-Return search, the global
                        // journey type is switched to "Return". This changes the branch that later
                        // calls and the list selection below will take.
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
            // Every result view is hidden by default. They are shown again only when journeys are
            // found below, so an empty result leaves just the no-flights text visible.
            dismissDialog();
            compareFareslayout.setVisibility(View.GONE);
            firstJrnyrecyclerView.setVisibility(View.GONE);
            secondJrnyRecyclerView.setVisibility(View.GONE);
            noFlghtsText.setVisibility(View.VISIBLE);
            if (flightsParseData.isTripsAvilable() || this.jsonResp.equalsIgnoreCase("error")) {
                datelist = new ArrayList<>();
                String startD = startDate;
                getIntent().getStringExtra("startDate");
                MealsModel mResponse = new Gson().fromJson(SingeltonClass.Instance().getCompletBookingDetailsResIrop(), MealsModel.class);
                // By default, the strip dates are built from the first booked journey's departure.
                // When only the second journey is being modified, the return departure and endDate
                // are used instead.
                String sourceReturndDate = mResponse.data.booking.journeys.get(0).designator.departure;

                //should set return date when return jrny choosed
                if (SingeltonClass.Instance().modify_jrny_size == 1 && SingeltonClass.Instance().modify_jrny_pos == 1) {
                    startD = endDate;
                    sourceReturndDate = mResponse.data.booking.journeys.get(1).designator.departure;
                }

                if (flowType == 2) {
                    startD = jrnyDate;
                    datelist.clear();
                }

                // When both journeys are modified and the first is already chosen, the date range
                // is built from the second journey's departure.
                List<Date> dateList = Utils.getDates(SingeltonClass.Instance().modify_jrny_size == 2 && isFirstJrnytSelected
                        ? mResponse.data.booking.journeys.get(1).designator.departure : sourceReturndDate, "");

                for (int i = 0; i < dateList.size(); i++) {
                    IropModifySearchBO.FaresMainBO bo = new IropModifySearchBO.FaresMainBO();
                    String date = Utils.parseDateFormat(dateList.get(i), "yyyy-MM-dd");
                    bo.setDate(date);
                    // Marks the strip entry equal to startD as selected and remembers its index.
                    // If no date matches, rvPos keeps its previous value.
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

                modifyFlightHorizontalDatesAdapter = new IropModifyFlightLowFareAdapter(this, this, datelist, firstclick);
                horizontal_reccyler.setHasFixedSize(true);
                manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                horizontal_reccyler.setLayoutManager(manager);
                horizontal_reccyler.setAdapter(modifyFlightHorizontalDatesAdapter);
                // A snap helper is attached only for flowType 1. A second attachment to the same
                // RecyclerView would throw, which is why flowType 2 calls do not attach one.
                if (flowType == 1)
                    new PagerSnapHelper().attachToRecyclerView(horizontal_reccyler);

                // Scrolls so the selected date appears one slot from the left edge. For rvPos 0
                // the offset is -1, which the layout manager clamps to the start.
                manager.scrollToPositionWithOffset(rvPos - 1, 0);
                // The automatic low-fare click runs only once per screen, guarded by firstclick.
                // This keeps later rebuilds from re-triggering the selection.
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
                List<IropModifySearchBO.FaresMainBO> dates = SingeltonClass.Instance().getJournysAvblArray();
                if (dates != null && dates.size() > 0) {
                    for (int j = 0; j < dates.size(); j++) {
                        // This checks only the last element on each pass. A null inside the list,
                        // other than the last, would still fail on getDesignatorobj.
                        if (dates.get(dates.size() - 1) != null) {
                            // The first and last available departures are recorded as the bounds
                            // of the available date range, date part only.
                            lastdate = dates.get(dates.size() - 1).getDesignatorobj().getDeparture().split("T")[0];
                            lastdate = lastdate.split("T")[0];
                            startingdate = dates.get(0).getDesignatorobj().getDeparture().split("T")[0];
                            String departureDate = dates.get(j).getDesignatorobj().getDeparture().split("T")[0];
                            dateModels.add(new FlightDateScrollModel(departureDate, 0f));
                        }
                    }
                    flightSearchResultsList = SingeltonClass.Instance().getSelectedFlightSearchResultsIrop();
                    noFlghtsText.setVisibility(View.GONE);
                    compareFareslayout.setVisibility(View.VISIBLE);
                    // Picks which journey list to fill. For RoundTrip this depends on whether the
                    // first journey is chosen, Return always fills the second list, and any other
                    // type fills the first.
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
                    // The no-flights popup is shown only for a real empty result, not when the
                    // stored response was "error".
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

}
