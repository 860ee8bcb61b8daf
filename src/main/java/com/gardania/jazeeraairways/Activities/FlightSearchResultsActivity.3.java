package com.gardania.jazeeraairways.Activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Models.FSFareValue;
import com.gardania.jazeeraairways.Models.FSFares;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.FlightsParseData;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.Utils;
import java.util.ArrayList;
import java.util.List;

public class FlightSearchResultsActivity extends BaseActivity implements HorizontalDatesAdapter.onClickOfLayoutListener {
    public LinearLayout umnrErrorLayout;
    public String previousScrenn;
    TextView umnrErrorText;
    private String fromStation;
    private String toStation;
    private List<FlightFareDataModel> valueList;
    private FlightsParseData flightsParseData = new FlightsParseData();
    private ArrayList<FlightFareDataModel> selectedFlightList = new ArrayList<>();
    public ArrayList<FlightFareDataModel> selectedFlightList1 = new ArrayList<>();
    private boolean firstJrnyPreviousClicked;
    private boolean firstJrnyIsNextClicked;
    private int unaccompaniedminorcount;
    private String totalAmount = "";
    private String nfClickedDate;
    private String tripType;
    private List<FSFareValue> totalfaresList;

    public void onFirstRecyclerTripClick(int position) {
        FlightFareDataModel flightFareDataModel = valueList.get(position);
        //if UMNR is added
        boolean isUmnr = false;
        int umnrAvailability = 0;

        // Look for a UMNR SSR on the flight's legs and read how many are available
        try {
            // The scan runs only when minors are booked; with no minors isUmnr stays false and the
            // plain selection branch below is used.
            if (unaccompaniedminorcount > 0 && (flightFareDataModel != null)) {

                if (flightFareDataModel.getSegmentsArray() != null && !flightFareDataModel.getSegmentsArray().isEmpty()) {
                    // A single segment is always scanned; more than one segment counts as a
                    // connecting flight and is handled below.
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
                                                // This break leaves only the SSR loop; later legs
                                                // are still scanned, so the last UMNR entry found
                                                // sets umnrAvailability.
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
                            // When connecting flights do not allow UMNR, isUmnr stays false and
                            // the minor count alone sends the click to the UMNR error branch.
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
            // Any exception during the scan is swallowed, leaving isUmnr and umnrAvailability at
            // whatever was set before it was thrown.
            e.printStackTrace();
        }

        // Three outcomes: minors with a UMNR entry found, minors with none found, and no minors at
        // all.
        if (unaccompaniedminorcount > 0 && isUmnr) {
            umnrErrorLayout.setVisibility(View.GONE);
            // The minor count must not exceed the UMNR seats available on the matched leg; with 2
            // minors and an availability of 1 the error text is shown instead of selecting.
            if (unaccompaniedminorcount <= umnrAvailability) {
                if (valueList.get(position).isRegularPriceClickable()
                        || valueList.get(position).isSaversClubPriceClickable()) {
                    // Both lists are rebuilt so that they hold only the flight just clicked.
                    selectedFlightList = new ArrayList<FlightFareDataModel>();
                    selectedFlightList1 = new ArrayList<>();
                    FlightFareDataModel value = null;
                    List<FSFares> getLocalFaresArrays = null;
                    if (valueList != null && valueList.size() > 0) {
                        value = valueList.get(position);
                        selectedFlightList1.add(value);
                        selectedFlightList.add(value);
                    }
                    if (value != null)
                        getLocalFaresArrays = value.getLocalFaresArray();
                    // The selection is passed on before the fare total and baggage lookups that
                    // follow.
                    setUpFlightClick(selectedFlightList, true);
                    // The fare total is looked up unless the previous screen is
                    // ModifyFlightDeparture; the comparison is case-insensitive.
                    if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn)
                            || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {
                        String cuurentFareAvailabilityKey = "";
                        List<FSFareValue> currentfsFarevalues = new ArrayList<FSFareValue>();
                        if (getLocalFaresArrays != null && getLocalFaresArrays.size() > 0) {
                            for (int i = 0; i < getLocalFaresArrays.size(); i++) {
                                cuurentFareAvailabilityKey = getLocalFaresArrays.get(i)
                                        .getFareAvailabilityKey();
                                // The shared totals list is read again for every local fare and
                                // stored in the field, which keeps its latest value after the
                                // click.
                                totalfaresList = flightsParseData.getTotalfaresList();
                                if (totalfaresList != null && totalfaresList.size() > 0) {
                                    for (int j = 0; j < totalfaresList.size(); j++) {
                                        if (totalfaresList.get(j) != null) {
                                            String totalCurrentfareKey = totalfaresList.get(j).getKey();
                                            // A fare counts only when its key matches the fare
                                            // availability key and its date matches nfClickedDate,
                                            // so one key can hold fares for several dates.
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
                        // Each pass overwrites totalAmount, so the last matching fare wins; with
                        // no match the earlier totalAmount is kept.
                        if (currentfsFarevalues.size() > 0)
                            for (int i = 0; i < currentfsFarevalues.size(); i++) {
                                totalAmount = currentfsFarevalues.get(i).getFsTotaFareValuesBO()
                                        .getFsTotals().getFareTotal();
                            }
                    }
                    // A new selection clears the previous and next date navigation flags for the
                    // first journey.
                    firstJrnyIsNextClicked = false;
                    firstJrnyPreviousClicked = false;
                    // The chosen flight's fares are stored in the shared singleton for use by
                    // later steps.
                    SingeltonClass.Instance().setFlightFares(valueList.get(position));

                    // value is set whenever valueList is non-empty, and the get at the top of the
                    // method already needs a valid position.
                    getBaggageAllowance(fromStation, toStation, value.getOriginfulldate(), getLocalFaresArrays, value);
                }
            } else {
                umnrErrorLayout.setVisibility(View.VISIBLE);
                umnrErrorText.setText(R.string.umnr_error_Text1);
            }
        } else if (unaccompaniedminorcount > 0) {
            // Minors are booked but no UMNR entry was found, so the error layout is shown with the
            // text it already holds.
            umnrErrorLayout.setVisibility(View.VISIBLE);
        } else {
            // With no minors, only the regular or savers club price being clickable decides
            // whether the flight can be selected.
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

        // The analytics call and the trip type update run on every click, including clicks that
        // stop at the UMNR error or at an unclickable price.
        ctaClick("Selected Flight", "Flight Selection", "Book Flight");
        GtmManager.Instance().settripType(tripType);
    }
}
