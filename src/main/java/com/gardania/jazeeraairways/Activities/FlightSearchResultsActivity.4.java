package com.gardania.jazeeraairways.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Models.FSTripsBO;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FlightSearchResultsActivity extends BaseActivity implements
        HorizontalDatesAdapter.onClickOfLayoutListener {

    private String seconddep, firstarr;
    private RecyclerView horizontal_reccyler, firstJrnyrecyclerView, secondJrnyRecyclerView, flight_summary_recycler;
    private boolean isPresentInList, isFirstJrnytSelected;
    private ArrayList<FlightFareDataModel> selectedFlightList = new ArrayList<>();
    public ArrayList<FlightFareDataModel> selectedFlightList2 = new ArrayList<>();
    /**
     * Field initialisers run before any constructor or onCreate code, so the adapter receives
     * false for isFirstJrnytSelected and whatever mFirebaseAnalytics holds at that moment. Because
     * the boolean is passed by value, later changes to the field do not reach this argument.
     */
    HorizontalDatesAdapter horizontalDatesAdapter = new HorizontalDatesAdapter(this, this, new ArrayList<>(), isFirstJrnytSelected, mFirebaseAnalytics);

    private TextView fromStationCode, toStationCode, noFlghtsText, modify_search, headingTxtvw;
    TextView choooseFlightText, selectedFlightText, passengerTxtVw, umnrErrorText;
    private ImageView flightTypeImageVw, prev_arow, next_arow, back_click;
    ImageView bundle_listicon_image;
    LinearLayout selectedFlightTextView, dynamic_bundle_faresSsrs_layout;
    RelativeLayout bundlefaresCollapseView;
    public LinearLayout umnrErrorLayout;
    private String nfnextDate, nfClickedDate;
    private String lastdate;
    private List<FlightFareDataModel> valueList;
    private Spinner sortSpinner;
    public String previousScrenn;
    private RelativeLayout compareFareslayout;
    private int unaccompaniedminorcount;

    public void onSecondRecyclerTripClick(int position) {
        FlightFareDataModel flightFareDataModel2 = valueList.get(position);
        boolean isSeatAvailable = false;
        int available = 0;
        // every leg is scanned; the last UMNR entry found gives the availability
        try {
            // The UMNR seat check runs only when minors are travelling. It needs at least one
            // segment, and either a single segment or a connection where connecting flights allow
            // UMNR.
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
                                            // This break leaves only the innermost ssr loop.
                                            // Scanning then continues with the next leg and
                                            // segment, so a later UMNR entry overwrites available.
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
        // There are three outcomes: minors with an UMNR ssr found, minors with none found, and no
        // minors at all. The first and last run the same selection steps.
        if (unaccompaniedminorcount > 0 && isSeatAvailable) {
            umnrErrorLayout.setVisibility(View.GONE);
            // The number of minors must not exceed the seats the ssr reports. For example, 2
            // minors against available 1 shows the error text and selects nothing.
            if (unaccompaniedminorcount <= available) {
                // When neither price is clickable, the method returns before anything is added to
                // selectedFlightList2.
                if (!valueList.get(position).isRegularPriceClickable() && !valueList.get(position).isSaversClubPriceClickable()) {
                    return;
                }
                FlightFareDataModel flightFareDataModel = valueList.get(position);
                // The fare is added before the date and time checks. It stays in the list even
                // when those checks show a toast or a popup instead of loading baggage.
                selectedFlightList2.add(flightFareDataModel);


                // Nothing beyond the add happens until a first-journey flight has been selected.
                if (selectedFlightList != null && selectedFlightList.size() > 0) {

                    // Zero days means the first journey's origin date and this flight's
                    // destination date are the same day. Only then is the connection time between
                    // the two journeys compared.
                    int days = printdays(selectedFlightList.get(0).getOriginfulldate(), flightFareDataModel.getDestfulldate());

                    if (days == 0) {
                        // This takes the arrival of the first leg of the last segment of the
                        // first-journey flight, compared against the departure of this flight's
                        // first leg.
                        firstarr = selectedFlightList.get(0).getSegmentsArray().get(selectedFlightList.get(0).getSegmentsArray().size() - 1).legs.get(0).legInfo.arrivalTimeUtc;
                        seconddep = flightFareDataModel.getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc;

                        boolean dateflag = false;
                        try {
                            final String orginFO = selectedFlightList.get(0).getOriginfulldate();
                            final SimpleDateFormat sdfo = new SimpleDateFormat("yyyy-MM-dd");
                            Date clikedDatedb = sdfo.parse(HorizontalDatesAdapter.clikedDate);
                            Date orginFOb = sdfo.parse(orginFO);
                            // This is true when the first journey starts after the date picked in
                            // the date strip. If either date fails to parse, it stays false and
                            // the check is skipped.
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

                    // The fare is stored and the selection is redrawn on every path past the date
                    // checks, including after the toast or time popup.
                    SingeltonClass.Instance().setFlightFares(valueList.get(position));
                    setUpFlightClick(selectedFlightList2, false);

                }
            } else {
                umnrErrorLayout.setVisibility(View.VISIBLE);
                umnrErrorText.setText(R.string.umnr_error_Text1);
            }
        } else if (unaccompaniedminorcount > 0 && !isSeatAvailable) {
            // No text is set here. The layout shows whatever umnrErrorText already holds, which
            // may be umnr_error_Text1 from an earlier click.
            umnrErrorLayout.setVisibility(View.VISIBLE);

        } else {
            // This is the path with no minors. It clears any UMNR error left from before and
            // applies only the clickable-price check.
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

    public boolean checkShuttleSecond(String endDate) {
        try {
            if (isFirstJrnytSelected) {
                // The gap is measured from the first journey's origin date to endDate. A result of
                // 24 hours or less, boundary included, returns true. An empty selection list
                // throws, which is caught, and the method returns false.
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


    public FlightFareDataModel getPrevFlightPrev() {
        // This throws when no first-journey flight has been selected yet.
        return selectedFlightList.get(0);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void nextDateCheckInList() {
        List<FSTripsBO> tripsBOList = SingeltonClass.Instance().getAllTripsArray();

        // The next date comes from lastdate. It is recorded both as the "next found" date and as
        // the adapter's highlighted date before the lookup.
        String nextDate = callLowFareEndDate(lastdate);
        nfClickedDate = lastdate;
        nfnextDate = nextDate;
        horizontalDatesAdapter.selectedDate = nextDate;

        // The flag ends up true only if some trip date, taken before the "T", equals nextDate.
        // With an empty trip list, the loop does not run and the flag keeps its previous value.
        for (FSTripsBO fsTripsBO : tripsBOList) {
            if (fsTripsBO.getDate().split("T")[0].equalsIgnoreCase(nextDate)) {
                isPresentInList = true;
                break;
            } else {
                isPresentInList = false;
            }
        }
        if (isPresentInList) {
            // Trips already held for that date are parsed locally, without a network call.
            parseFlightResultsData();
        } else {
            if (NetworkUtils.checkInternetConnection(this)) {
                // The search is requested with lastdate, not nextDate.
                getFlightSearchResults(lastdate);
            } else {
                Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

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
        // The modify-search control is hidden when this screen is opened from either modify flow.
        // previousScrenn must therefore be set before initView runs.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)
                || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
            modify_search.setVisibility(View.GONE);
        } else {
            modify_search.setVisibility(View.VISIBLE);

        }

        applyFonts();
    }


}
