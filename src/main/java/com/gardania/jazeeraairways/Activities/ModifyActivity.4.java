package com.gardania.jazeeraairways.Activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.gardania.jazeeraairways.Adapters.HorizontalDatesAdapter;
import com.gardania.jazeeraairways.Models.FSIdentifer;
import com.gardania.jazeeraairways.Models.FSSegmentsBO;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ModifyActivity extends BaseActivity implements HorizontalDatesAdapter.onClickOfLayoutListener {
    private String flighNo = "";
    private String firstarr;
    private String seconddep;
    private int secondJrnyPos;
    private int unaccompaniedminorcount;
    private int jrnysSize;
    public LinearLayout umnrErrorLayout;
    TextView umnrErrorText;
    private ArrayList<FlightFareDataModel> selectedFlightList = new ArrayList();
    private ArrayList<FlightFareDataModel> dupSelectedFlightList = new ArrayList();
    private List<FlightFareDataModel> valueList;

    /**
     * Handles a tap on the second journey's flight list. When unaccompanied minors are booked, the
     * flight must pass the UMNR check before the date and connection-time checks run. Only if
     * those pass does the flow go on to the baggage allowance.
     */
    public void onSecondRecyclerTripClick(int position){
        FlightFareDataModel selectedFlightData = valueList.get(position);
        // UMNR Validation check starts
        int availableCount = 0;
        boolean isSSRValue = false;
        // Any exception thrown while walking segments, legs or SSRs is swallowed. isSSRValue and
        // availableCount keep whatever was set before the failure.
        try {
            if (unaccompaniedminorcount > 0 && selectedFlightData != null) {
                if (selectedFlightData.getSegmentsArray() != null && !selectedFlightData.getSegmentsArray().isEmpty()) {
                    for (int k = 0; k < selectedFlightData.getSegmentsArray().size(); k++) {
                        // A single-segment flight is scanned once and then the break below ends
                        // the segment loop. So the connecting-flight branch is never reached for
                        // it.
                        if (selectedFlightData.getSegmentsArray().size() == 1) {
                            if (selectedFlightData.getSegmentsArray().get(k).legs != null && !selectedFlightData.getSegmentsArray().get(k).legs.isEmpty()) {
                                for (int i = 0; i < selectedFlightData.getSegmentsArray().get(k).legs.size(); i++) {
                                    if (selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs() != null && !selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs().isEmpty()) {
                                        for (int j = 0; j < selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs().size(); j++) {
                                            // The SSR code is matched without regard to case, and
                                            // null or empty codes are skipped.
                                            if (selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs().get(j).getSsrNestCode() != null && !selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs().get(j).getSsrNestCode().isEmpty() && selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs().get(j).getSsrNestCode().equalsIgnoreCase("UMNR")) {
                                                isSSRValue = true;
                                                availableCount = selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs().get(j).getAvailable();
                                                // This break leaves only the SSR loop, and the leg
                                                // loop keeps going. If more than one leg carries
                                                // UMNR, availableCount ends up holding the value
                                                // from the last matching leg.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        } else if (Utils.crossAirlineResourcesResponse != null && Utils.crossAirlineResourcesResponse.isUmnrAllowedInConnectingFlight) {
                            if (selectedFlightData.getSegmentsArray().get(k).legs != null && !selectedFlightData.getSegmentsArray().get(k).legs.isEmpty()) {
                                for (int i = 0; i < selectedFlightData.getSegmentsArray().get(k).legs.size(); i++) {
                                    if (selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs() != null && !selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs().isEmpty()) {
                                        for (int j = 0; j < selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs().size(); j++) {
                                            if (selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs().get(j).getSsrNestCode() != null && !selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs().get(j).getSsrNestCode().isEmpty() && selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs().get(j).getSsrNestCode().equalsIgnoreCase("UMNR")) {
                                                isSSRValue = true;
                                                availableCount = selectedFlightData.getSegmentsArray().get(k).legs.get(i).getSsrs().get(j).getAvailable();
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // When connections don't allow UMNR, the scan stops with isSSRValue
                            // still false. That makes the minor check below show the error layout.
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // availableCount holds the UMNR slots the flight offers; too few of them shows the UMNR error message.
        if (unaccompaniedminorcount > 0 && isSSRValue) {
            // The error is hidden first so that an earlier failed tap's message doesn't stay on
            // screen after a valid choice.
            umnrErrorLayout.setVisibility(View.GONE);
            if (unaccompaniedminorcount <= availableCount) {
                // Rows that aren't clickable are ignored with no message.
                if (valueList.get(position).isClickable()) {
                    SingeltonClass.Instance().setFlightFares(valueList.get(position));
                    if (valueList != null && valueList.size() > 0) {
                        secondJrnyPos = position;
                        selectedFlightData = valueList.get(secondJrnyPos);
                        // Each accepted tap appends to this list, and its size later chooses
                        // between the single-entry and multi-entry branches.
                        dupSelectedFlightList.add(selectedFlightData);
                    }
                    List<FSSegmentsBO> segmentsBOs = selectedFlightData.getSegmentsArray();
                    if (segmentsBOs != null && segmentsBOs.size() > 0) {
                        for (int b = 0; b < segmentsBOs.size(); b++) {
                            // The flight number is always taken from the first segment, whatever
                            // the loop index is.
                            FSIdentifer identifer = segmentsBOs.get(0).getIdentifierBO();
                            flighNo = identifer.getCarrierCode() + " " + identifer.getIdentifier();
                        }
                    }
                    // Flights with no local fares stop here after being stored as the selection,
                    // and nothing more is shown.
                    if (selectedFlightData.getLocalFaresArray() != null && selectedFlightData.getLocalFaresArray().size() > 0) {
                        if (dupSelectedFlightList != null && dupSelectedFlightList.size() > 0) {
                            // The day count runs from the first stored flight's origin date to
                            // this flight's destination date. Only a result of zero triggers the
                            // connection checks below.
                            int days = printdays(dupSelectedFlightList.get(0).getOriginfulldate(),
                                    selectedFlightData.getDestfulldate());
                            if (dupSelectedFlightList.size() == 1) {
                                boolean dateMismatch = false;
                                if (SingeltonClass.Instance().getModify_jrny_size() == 1 && SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                    // From MY Bookings
                                    Journeys journeys = SingeltonClass.Instance().modifyingJourney.get(0);
                                    // Coming from My Bookings, the earlier arrival is the first
                                    // leg of the last segment of the journey being modified.
                                    firstarr = journeys.segments.get(journeys.segments.size() - 1).legsArray.get(0).legInfo.arrivalTimeUtc;
                                } else {
                                    // From Search Flights
                                    firstarr = dupSelectedFlightList.get(0).getSegmentsArray().get(dupSelectedFlightList.get(0).getSegmentsArray().size() - 1).legs.get(0).legInfo.arrivalTimeUtc;
                                }
                                seconddep = selectedFlightData.getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc;
                                // The pattern reads only the leading date part, because
                                // SimpleDateFormat.parse ignores trailing text. That means the
                                // time of day plays no part in this comparison.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    Date date1 = sdf.parse(seconddep);
                                    Date date2 = sdf.parse(selectedFlightList.get(0).getOriginfulldate());
                                    // This marks a mismatch when the first journey's origin date
                                    // falls on a later calendar day than this flight's departure.
                                    if (date2.getTime() > date1.getTime()) {
                                        dateMismatch = true;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Connection-time and date checks run only when both flights fall
                                // on the same day. Otherwise the flow goes straight to the baggage
                                // allowance.
                                if (days == 0) {
                                    if (dateMismatch) {
                                        Toast.makeText(this, getString(R.string.jrnyDate), Toast.LENGTH_SHORT).show();
                                    }else if (getHoursDiffreence(seconddep, firstarr)) {
                                        // The second argument to showtimepopup tells it which
                                        // branch raised the short-gap warning: 2 here, and 3 or 4
                                        // in the multi-entry branch.
                                        showtimepopup(getString(R.string.timediff), 2);
                                    } else
                                        getBaggageAllowance2(secondJrnyPos, selectedFlightData.getOriginfulldate());
                                } else
                                    getBaggageAllowance2(secondJrnyPos, selectedFlightData.getOriginfulldate());
                            } else {
                                boolean dateMismatch = false;
                                if (SingeltonClass.Instance().getModify_jrny_size() == 1 && SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                    // From MY Bookings
                                    Journeys journeys = SingeltonClass.Instance().modifyingJourney.get(0);
                                    firstarr = journeys.segments.get(journeys.segments.size() - 1).legsArray.get(0).legInfo.arrivalTimeUtc;
                                } else {
                                    // From Search Flights
                                    firstarr = dupSelectedFlightList.get(0).getSegmentsArray().get(dupSelectedFlightList.get(0).getSegmentsArray().size() - 1).legs.get(0).legInfo.arrivalTimeUtc;
                                }
                                seconddep = selectedFlightData.getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc;
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    // Here the departure side comes from the date last picked in
                                    // HorizontalDatesAdapter, not from the flight itself.
                                    Date date1 = sdf.parse(HorizontalDatesAdapter.clikedDate);
                                    Date date2 = sdf.parse(firstarr);
                                    if (date2.getTime() > date1.getTime()) {
                                        dateMismatch = true;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The two-journey and other cases run the same checks and differ
                                // only in the code passed to showtimepopup.
                                if (jrnysSize == 2) {
                                    if (dateMismatch) {
                                        Toast.makeText(this, getString(R.string.jrnyDate), Toast.LENGTH_SHORT).show();
                                    }else if (getHoursDiffreence(seconddep, firstarr)) {
                                        showtimepopup(getString(R.string.timediff), 3);
                                    } else
                                        getBaggageAllowance2(secondJrnyPos, selectedFlightData.getOriginfulldate());
                                } else {
                                    if (dateMismatch) {
                                        Toast.makeText(this, getString(R.string.jrnyDate), Toast.LENGTH_SHORT).show();
                                    }else if (getHoursDiffreence(seconddep, firstarr)) {
                                        showtimepopup(getString(R.string.timediff), 4);
                                    } else
                                        getBaggageAllowance2(secondJrnyPos, selectedFlightData.getOriginfulldate());
                                }
                            }
                        }
                    }
                }
            } else {
                // Not enough UMNR slots available
                umnrErrorLayout.setVisibility(View.VISIBLE);
                // This text is set only when UMNR exists on the flight but there are too few slots
                // for the minors booked.
                umnrErrorText.setText(R.string.umnr_error_Text1);
            }
        } else if (unaccompaniedminorcount > 0 && !isSSRValue) {
            // No UMNR SSR was found, so the layout is shown without setting its text. It keeps
            // whatever text it already holds.
            umnrErrorLayout.setVisibility(View.VISIBLE);
        } else if (valueList.get(position).isClickable()) {
            SingeltonClass.Instance().setFlightFares(valueList.get(position));
            if (valueList != null && valueList.size() > 0) {
                secondJrnyPos = position;
                selectedFlightData = valueList.get(secondJrnyPos);
                dupSelectedFlightList.add(selectedFlightData);
            }
            List<FSSegmentsBO> segmentsBOs = selectedFlightData.getSegmentsArray();
            if (segmentsBOs != null && segmentsBOs.size() > 0) {
                for (int b = 0; b < segmentsBOs.size(); b++) {
                    FSIdentifer identifer = segmentsBOs.get(0).getIdentifierBO();
                    flighNo = identifer.getCarrierCode() + " " + identifer.getIdentifier();
                }
            }
            if (selectedFlightData.getLocalFaresArray() != null && selectedFlightData.getLocalFaresArray().size() > 0) {
                if (dupSelectedFlightList != null && dupSelectedFlightList.size() > 0) {
                    // This uses the same day-count rule as the UMNR path: zero days means the
                    // connection checks apply.
                    int days = printdays(dupSelectedFlightList.get(0).getOriginfulldate(),
                            selectedFlightData.getDestfulldate());
                    if (dupSelectedFlightList.size() == 1) {
                        boolean dateMismatch = false;
                        // This is the same source choice as the UMNR path. My Bookings is used
                        // when exactly one journey is being modified at position 1, and search
                        // results are used otherwise.
                        if (SingeltonClass.Instance().getModify_jrny_size() == 1 && SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                            // From MY Bookings
                            Journeys journeys = SingeltonClass.Instance().modifyingJourney.get(0);
                            firstarr = journeys.segments.get(journeys.segments.size() - 1).legsArray.get(0).legInfo.arrivalTimeUtc;
                        } else {
                            // From Search Flights
                            firstarr = dupSelectedFlightList.get(0).getSegmentsArray().get(dupSelectedFlightList.get(0).getSegmentsArray().size() - 1).legs.get(0).legInfo.arrivalTimeUtc;
                        }
                        seconddep = selectedFlightData.getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            // Only the date parts are compared, and a parse failure leaves
                            // dateMismatch false.
                            Date date1 = sdf.parse(seconddep);
                            Date date2 = sdf.parse(selectedFlightList.get(0).getOriginfulldate());
                            if (date2.getTime() > date1.getTime()) {
                                dateMismatch = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Different days skip the gap check and go straight to the baggage
                        // allowance.
                        if (days == 0) {
                            if (dateMismatch) {
                                Toast.makeText(this, getString(R.string.jrnyDate), Toast.LENGTH_SHORT).show();
                            }else if (getHoursDiffreence(seconddep, firstarr)) {
                                showtimepopup(getString(R.string.timediff), 2);
                            } else
                                getBaggageAllowance2(secondJrnyPos, selectedFlightData.getOriginfulldate());
                        } else
                            getBaggageAllowance2(secondJrnyPos, selectedFlightData.getOriginfulldate());
                    } else {
                        boolean dateMismatch = false;
                        if (SingeltonClass.Instance().getModify_jrny_size() == 1 && SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                            // From MY Bookings
                            Journeys journeys = SingeltonClass.Instance().modifyingJourney.get(0);
                            firstarr = journeys.segments.get(journeys.segments.size() - 1).legsArray.get(0).legInfo.arrivalTimeUtc;
                        } else {
                            // From Search Flights
                            firstarr = dupSelectedFlightList.get(0).getSegmentsArray().get(dupSelectedFlightList.get(0).getSegmentsArray().size() - 1).legs.get(0).legInfo.arrivalTimeUtc;
                        }
                        seconddep = selectedFlightData.getSegmentsArray().get(0).legs.get(0).legInfo.departureTimeUtc;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            // The chosen date from the horizontal date strip is compared against
                            // the earlier arrival's date.
                            Date date1 = sdf.parse(HorizontalDatesAdapter.clikedDate);
                            Date date2 = sdf.parse(firstarr);
                            if (date2.getTime() > date1.getTime()) {
                                dateMismatch = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Branch codes 3 and 4 match the UMNR path, so showtimepopup acts the same
                        // whichever path reached it.
                        if (jrnysSize == 2) {
                            if (dateMismatch) {
                                Toast.makeText(this, getString(R.string.jrnyDate), Toast.LENGTH_SHORT).show();
                            }else if (getHoursDiffreence(seconddep, firstarr)) {
                                showtimepopup(getString(R.string.timediff), 3);
                            } else
                                getBaggageAllowance2(secondJrnyPos, selectedFlightData.getOriginfulldate());
                        } else {
                            if (dateMismatch) {
                                Toast.makeText(this, getString(R.string.jrnyDate), Toast.LENGTH_SHORT).show();
                            }else if (getHoursDiffreence(seconddep, firstarr)) {
                                showtimepopup(getString(R.string.timediff), 4);
                            } else
                                getBaggageAllowance2(secondJrnyPos, selectedFlightData.getOriginfulldate());
                        }
                    }
                }
            }
        }
    }
}
