package com.gardania.jazeeraairways.Activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Models.FSFareValue;
import com.gardania.jazeeraairways.Models.FSFares;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.FlightsParseData;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import java.util.ArrayList;
import java.util.List;

/**
 * Date-strip click handler for the first journey. When unaccompanied minors are booked, a flight
 * is accepted only if its legs offer enough UMNR seats.
 */
public class ModifyActivity extends BaseActivity implements HorizontalDatesAdapter.onClickOfLayoutListener{


    public LinearLayout umnrErrorLayout;
    TextView umnrErrorText;


    private List<FSFareValue> totalfaresList;
    private FlightsParseData flightsParseData = new FlightsParseData();
    private String startDate;

    private List<FlightFareDataModel> valueList;
    private ArrayList<FlightFareDataModel> selectedFlightList = new ArrayList<>();
    public ArrayList<FlightFareDataModel> selectedFlightList1 = new ArrayList<>();

    private int firstJrnyPos;
    private String nfClickedDate;

    private String totalAmount = "";

    private boolean firstJrnyIsNextClicked, firstJrnyPreviousClicked;

    private String fromStation, toStation;

    private int unaccompaniedminorcount;
    public String previousScrenn;


    /**
     * Validates a tapped flight for unaccompanied minors, then records it as the first-journey
     * choice. Tapping a flight with no UMNR service shows umnrErrorLayout instead of selecting the
     * flight.
     */
    @Override
    public void onFirstRecyclerTripClick(int position) {

        boolean ssrVailable = false;
        int ssrAvailableCount = 0;

        // UMNR availability is scanned only when minors are booked. With zero minors the flight
        // goes straight to the plain selection branch.
        if (unaccompaniedminorcount > 0) {

            FlightFareDataModel clickedFlight = valueList.get(position);

            try {
                List<FSSegmentsBO> segmentsAry = null;

                if (clickedFlight != null) {
                    segmentsAry = clickedFlight.getSegmentsArray();

                }

                if (segmentsAry!=null && !segmentsAry.isEmpty()) {

                    // A direct flight is always scanned. A connecting flight is scanned only when
                    // the cross-airline resources permit UMNR on connections.
                    if (segmentsAry.size() == 1) {

                        ssrAvailableCount = 0;
                        for (int i = 0; i < segmentsAry.size(); i++) {

                        if (segmentsAry.get(i).legs!=null && !segmentsAry.get(i).legs.isEmpty()) {

                            for (int j = 0; j < segmentsAry.get(i).legs.size(); j++) {

                                if (segmentsAry.get(i).legs.get(j).getSsrs()!=null && !segmentsAry.get(i).legs.get(j).getSsrs().isEmpty()) {
                                    for (int k = 0; k < segmentsAry.get(i).legs.get(j).getSsrs().size(); k++) {

                                        if (segmentsAry.get(i).legs.get(j).getSsrs().get(k).getSsrNestCode() != null &&
                                                !segmentsAry.get(i).legs.get(j).getSsrs().get(k).getSsrNestCode().isEmpty() &&
                                                segmentsAry.get(i).legs.get(j).getSsrs().get(k).getSsrNestCode().equalsIgnoreCase("UMNR")) {

                                            ssrVailable = true;
                                            // Each leg that has a UMNR entry overwrites the count,
                                            // so the last such leg wins. For example, legs
                                            // offering 3 and then 1 leave the count at 1.
                                            ssrAvailableCount = segmentsAry.get(i).legs.get(j).getSsrs().get(k).getAvailable();
                                            // only the first UMNR entry of each leg counts
                                            break;

                                        }
                                    }
                                }



                            }
                        }

                        }
                    }
                    else {

                        // When this flag is off or the response is null, ssrVailable stays false
                        // and the minors error is shown for any connecting flight.
                        if (Utils.crossAirlineResourcesResponse != null &&
                                Utils.crossAirlineResourcesResponse.isUmnrAllowedInConnectingFlight) { //connecting flights only when UMNR is allowed on them

                        ssrVailable = false;
                        for (int i = 0; i < segmentsAry.size(); i++) {

                            if (segmentsAry.get(i).legs!=null && !segmentsAry.get(i).legs.isEmpty()) {
                                for(int j = 0; j<segmentsAry.get(i).legs.size(); j++) {

                                    if (segmentsAry.get(i).legs.get(j).getSsrs()!=null && !segmentsAry.get(i).legs.get(j).getSsrs().isEmpty()) {

                                        for (int k = 0; k < segmentsAry.get(i).legs.get(j).getSsrs().size(); k++) {

                                            if (segmentsAry.get(i).legs.get(j).getSsrs().get(k).getSsrNestCode() != null &&
                                                    !segmentsAry.get(i).legs.get(j).getSsrs().get(k).getSsrNestCode().isEmpty() &&
                                                    segmentsAry.get(i).legs.get(j).getSsrs().get(k).getSsrNestCode().equalsIgnoreCase("UMNR")) {

                                                ssrVailable = true;
                                                // As with direct flights, the count ends up being
                                                // the UMNR availability of the last leg that has
                                                // one.
                                                ssrAvailableCount = segmentsAry.get(i).legs.get(j).getSsrs().get(k).getAvailable();
                                                break;
                                            }

                                        }
                                    }
                                }
                            }

                        }
                    }

                    }

                }else{

                    // A flight with no segments cannot carry minors, so it is treated as having no
                    // UMNR service.
                    ssrVailable = false;
                }
            } catch (Exception e) {
                // Any failure during the scan leaves ssrVailable and the count as they were at
                // that point. The checks below then act on those partial values.
                e.printStackTrace();
            }
        }



        // Selection needs UMNR service and at least as many available seats as minors. For
        // example, 2 minors against 1 available seat shows umnr_error_Text1.
        if (unaccompaniedminorcount > 0 && ssrVailable) {
            umnrErrorLayout.setVisibility(View.GONE);
            // An equal count is accepted: 2 minors with 2 available seats passes.
            if (unaccompaniedminorcount <= ssrAvailableCount) {
                // Dates or flights marked not clickable ignore the tap without changing any state.
                if (valueList.get(position).isClickable()) {
                    // Both selection lists are replaced rather than cleared, so earlier references
                    // to the old lists keep their contents.
                    selectedFlightList = new ArrayList<FlightFareDataModel>();
                    selectedFlightList1 = new ArrayList<FlightFareDataModel>();
                    String flightNo = "";
                    FlightFareDataModel getSelectedflight = null;
                    List<FSFares> getLocalFaresArrays = null;

                    if (valueList != null && valueList.size() > 0) {

                        firstJrnyPos = position;


                        getSelectedflight = valueList.get(position);
                        // Keeps only the part before the first "T" of the origin timestamp.
                        // Getting this value requires a non-null origin date.
                        startDate = getSelectedflight.getOriginfulldate().split("T")[0];

                        List<FSSegmentsBO> getSegmentsArray = getSelectedflight.getSegmentsArray();

                        if (getSegmentsArray != null && getSegmentsArray.size() > 0) {

                            for (int m = 0; m < getSegmentsArray.size(); m++) {

                                FSIdentifer fsIdentifer = getSegmentsArray.get(0).getIdentifierBO();

                                // Every iteration reads segment 0, so flightNo always names the
                                // first segment's carrier and identifier.
                                flightNo = fsIdentifer.getCarrierCode() + " " + fsIdentifer.getIdentifier();

                            }
                        }

                    }

                    if (getSelectedflight != null) {
                        getLocalFaresArrays = getSelectedflight.getLocalFaresArray();
                    }


                    // Fare totals are recomputed unless the previous screen was
                    // ModifyFlightDeparture (case-insensitive). When previousScrenn is null, they
                    // are recomputed.
                    if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {

                        List<FSFareValue> newfaresArraList = new ArrayList<FSFareValue>();


                        if (getLocalFaresArrays != null && getLocalFaresArrays.size() > 0) {
                            for (int j = 0; j < getLocalFaresArrays.size(); j++) {

                                String key = getLocalFaresArrays.get(j).getFareAvailabilityKey();

                                // Fares match only when both the availability key and
                                // nfClickedDate agree. nfClickedDate must be set before this runs,
                                // or the comparison throws.
                                totalfaresList = flightsParseData.getTotalfaresList();

                                if (totalfaresList != null && totalfaresList.size() > 0) {
                                    for (int k = 0; k < totalfaresList.size(); k++) {

                                        if (totalfaresList.get(k) != null) {

                                            // Every fare entry with a matching key must carry a
                                            // non-null key.
                                            if (totalfaresList.get(k).getKey().equalsIgnoreCase(key) &&
                                                    nfClickedDate.equalsIgnoreCase(totalfaresList.get(k).getDate())) {

                                                newfaresArraList.add(totalfaresList.get(k));
                                            }

                                        }

                                    }



                                }

                            }

                        }


                        if (newfaresArraList.size() > 0) {

                            for (int j = 0; j < newfaresArraList.size(); j++) {

                                // Only the last matching fare's total is kept in totalAmount. If
                                // nothing matches, totalAmount keeps its previous value.
                                totalAmount = newfaresArraList.get(j).getFsTotaFareValuesBO().getFsTotals().getFareTotal();
                            }
                        }
                    }

                    // Resets the previous/next navigation flags so the new selection is not
                    // treated as a date-strip move.
                    firstJrnyIsNextClicked = false;
                    firstJrnyPreviousClicked = false;

                    // The tapped flight is published through the singleton before the baggage
                    // lookup, so later steps can read it.
                    SingeltonClass.Instance().setFlightFares(valueList.get(position));

                    // getSelectedflight is non-null here only because valueList was non-empty
                    // above.
                    getBaggageAllowance(fromStation, toStation, getSelectedflight.getOriginfulldate(), getLocalFaresArrays, getSelectedflight, flightNo);
                }
            }
            else{

                // Shown when UMNR exists but there are too few seats for the booked minors.
                umnrErrorLayout.setVisibility(View.VISIBLE);
                umnrErrorText.setText(R.string.umnr_error_Text1);
            }
        }
        else if (unaccompaniedminorcount > 0 && !ssrVailable) {
            // Shown without changing the error text, so whatever message was last set stays
            // visible.
            umnrErrorLayout.setVisibility(View.VISIBLE);

        }
        else {
            // No minors are booked, so selection follows the same steps as the UMNR-approved path,
            // with no availability check.
            if (valueList.get(position).isClickable()) {
                selectedFlightList = new ArrayList<FlightFareDataModel>();
                selectedFlightList1 = new ArrayList<FlightFareDataModel>();
                String flightNo = "";
                FlightFareDataModel getSelectedflight = null;
                List<FSFares> getLocalFaresArrays = null;

                if (valueList != null && valueList.size() > 0) {

                    firstJrnyPos = position;


                    getSelectedflight = valueList.get(position);
                    startDate = getSelectedflight.getOriginfulldate().split("T")[0];

                    List<FSSegmentsBO> getSegmentsArray = getSelectedflight.getSegmentsArray();

                    if (getSegmentsArray != null && getSegmentsArray.size() > 0) {

                        for (int m = 0; m < getSegmentsArray.size(); m++) {

                            FSIdentifer fsIdentifer = getSegmentsArray.get(0).getIdentifierBO();

                            flightNo = fsIdentifer.getCarrierCode() + " " + fsIdentifer.getIdentifier();

                        }
                    }

                }

                if (getSelectedflight != null) {
                    getLocalFaresArrays = getSelectedflight.getLocalFaresArray();
                }


                // Same rule as the minors path: totals are skipped only when coming from
                // ModifyFlightDeparture.
                if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScrenn) || "ModifyFlightReturn".equalsIgnoreCase(previousScrenn)) {

                    List<FSFareValue> newfaresArraList = new ArrayList<FSFareValue>();


                    if (getLocalFaresArrays != null && getLocalFaresArrays.size() > 0) {
                        for (int j = 0; j < getLocalFaresArrays.size(); j++) {

                            String key = getLocalFaresArrays.get(j).getFareAvailabilityKey();

                            totalfaresList = flightsParseData.getTotalfaresList();

                            if (totalfaresList != null && totalfaresList.size() > 0) {
                                for (int k = 0; k < totalfaresList.size(); k++) {

                                    if (totalfaresList.get(k) != null) {

                                        if (totalfaresList.get(k).getKey().equalsIgnoreCase(key) &&
                                                nfClickedDate.equalsIgnoreCase(totalfaresList.get(k).getDate())) {

                                            newfaresArraList.add(totalfaresList.get(k));
                                        }

                                    }

                                }



                            }

                        }

                    }


                    if (newfaresArraList.size() > 0) {

                        for (int j = 0; j < newfaresArraList.size(); j++) {

                            // As above, the last matching fare sets totalAmount.
                            totalAmount = newfaresArraList.get(j).getFsTotaFareValuesBO().getFsTotals().getFareTotal();
                        }
                    }
                }

                firstJrnyIsNextClicked = false;
                firstJrnyPreviousClicked = false;

                SingeltonClass.Instance().setFlightFares(valueList.get(position));

                getBaggageAllowance(fromStation, toStation, getSelectedflight.getOriginfulldate(), getLocalFaresArrays, getSelectedflight, flightNo);
            }
        }
    }



}
