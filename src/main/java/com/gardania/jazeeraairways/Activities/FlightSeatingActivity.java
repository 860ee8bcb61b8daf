/*
 * Lets the user pick seats one flight segment at a time, then applies the changes on the server
 * and returns a result to the screen that opened it. onCreate reads the booking from the intent,
 * or from the singleton booking state when the intent has none, and chooses the segments to seat.
 * It then adds a seat record for each passenger on each of those segments to the shared
 * BokingSession passenger list. loadSegment asks for the current segment's seat map, and
 * setSeatLayout draws it; the seat map and passenger list adapters call the public setters, which
 * update those shared records and queue seats bought before for removal. sellSeats sends the
 * removals first and sells the new seats only after that call succeeds, and returnToExtras then
 * sets the result and closes the screen.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.FlightSeatLayoutAdapter;
import com.gardania.jazeeraairways.Adapters.PassengerSeatListAdapter;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.Models.BokingSession;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Models.CheckedInModel;
import com.gardania.jazeeraairways.Models.FlightSeatLayout;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.SeatAssignment;
import com.gardania.jazeeraairways.Models.SeatModel;
import com.gardania.jazeeraairways.Models.SeatSellRequest;
import com.gardania.jazeeraairways.Models.TripsDetailModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Seat map of each segment of the booking in turn, with the passengers to seat on it. A tap on a
 * seat gives it to the selected passenger, and the seat beside it to their duo seat when they have
 * one; seats bought before can be taken off. Done sells the seats chosen (after removing the ones
 * taken off) and returns to the extras with the position of the seat row.
 */
public class FlightSeatingActivity extends BaseActivity {

    /**
     * Turned to 180 degrees while the passenger list is open and back to 0 when it closes.
     */
    public ImageView arrow_down;
    public CustomTextView btnDone, proceed, txtSeatDesignator, txtSeatFare;
    public CheckBox exitrow_checkbox;
    public RecyclerView paxList;
    /**
     * Read from the intent; either flag limits the screen to the single segment named by the
     * "segmentKey" extra.
     */
    public boolean fromCheckIn, fromManage;
    /**
     * True when the booking has a duo seat (OTS) passenger; set by the passenger list.
     */
    public boolean isDuoSeatInBooking;
    /**
     * Age in years of the selected passenger; the seat map offers extra-legroom seats only to
     * adults.
     */
    public int differenceInYears;

    private CustomTextView txtPaxName, txtPaxName1, txtSeatDesignator1, txtSeatFare1, lblOrigin, lblDestination, btn_skip;
    private TextView nextsector;
    private LinearLayout paxDetails1, legend_dialog;
    private RecyclerView economy_recycler_view;
    private APIClientListener listener;
    private MealsModel bookingData;
    /**
     * The segments whose seats are chosen here, in the order they are shown.
     */
    private final List<Journeys.segments> seatSegments = new ArrayList<>();
    /**
     * Index into seatSegments of the segment on screen; proceed only raises it while a later
     * segment exists, so it never goes past the last index.
     */
    private int segmentPosition = 0;
    /**
     * Key of the segment on screen, set first in loadSegment, because getPaxSegment,
     * addToDeleteList and the delete request all read it and must see the current segment.
     */
    private String segmentKey = "";
    /**
     * Key of the passenger that seat taps apply to, and the key of that passenger's duo, or empty
     * when there is none; loadSegment resets both for every segment.
     */
    private String selectedPax = "", selectedPaxDuo = "";
    /**
     * Sent as the string "true" or "false" in every seat assignment built by sellSeats.
     */
    private boolean fromIrop;
    /**
     * Both adapters are rebuilt for each segment; the seat map adapter stays null until the first
     * seat map arrives, so callers check it before notifying.
     */
    private FlightSeatLayoutAdapter flightSeatLayoutAdapter;
    private PassengerSeatListAdapter passengerSeatListAdapter;
    /**
     * Seats bought before and taken off here, removed from the booking before the new ones are
     * sold.
     */
    private final JSONArray deleteSeats = new JSONArray();
    /**
     * Holds paxKey + unitKey for each seat already queued, so the same seat is never added to
     * deleteSeats twice; it is cleared together with deleteSeats once the delete call succeeds.
     */
    private final List<String> deleteSeatKeys = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_seating);
        AppController.getInstance().loadFonts();

        Intent intent = getIntent();
        fromCheckIn = intent.getBooleanExtra("fromCheckIn", false);
        fromManage = intent.getBooleanExtra("fromManage", false);
        fromIrop = intent.getBooleanExtra("fromIrop", false);
        String openedSegmentKey = intent.getStringExtra("segmentKey");
        // The per-journey flags default to allowed and not checked in, so when these extras are
        // missing both journeys are seated.
        boolean isFirstJrnyAllowed = intent.getBooleanExtra("isFirstJrnyBaggageAvilbale", true);
        boolean isSecondJrnyAllowed = intent.getBooleanExtra("isSecondJrnyBaggageAvilbale", true);
        boolean isFirstJrnyCheckedIn = intent.getBooleanExtra("isFirstJrnyCheckedIn", false);
        boolean isSecondJrnyCheckedIn = intent.getBooleanExtra("isSecondJrnyCheckedIn", false);

        arrow_down = findViewById(R.id.arrow_down);
        btnDone = findViewById(R.id.btnDone);
        proceed = findViewById(R.id.proceed);
        btn_skip = findViewById(R.id.btn_skip);
        txtSeatDesignator = findViewById(R.id.txtSeatDesignator);
        txtSeatFare = findViewById(R.id.txtSeatFare);
        txtPaxName = findViewById(R.id.txtPaxName);
        txtPaxName1 = findViewById(R.id.txtPaxName1);
        txtSeatDesignator1 = findViewById(R.id.txtSeatDesignator1);
        txtSeatFare1 = findViewById(R.id.txtSeatFare1);
        lblOrigin = findViewById(R.id.lblOrigin);
        lblDestination = findViewById(R.id.lblDestination);
        nextsector = findViewById(R.id.nextsector);
        exitrow_checkbox = findViewById(R.id.exitrow_checkbox);
        paxList = findViewById(R.id.paxList);
        paxDetails1 = findViewById(R.id.paxDetails1);
        legend_dialog = findViewById(R.id.legend_dialog);
        economy_recycler_view = findViewById(R.id.economy_recycler_view);
        RelativeLayout paxDetails = findViewById(R.id.paxDetails);
        ImageView info = findViewById(R.id.info);
        ImageView flight_inactive = findViewById(R.id.flight_inactive);

        btnDone.setTypeface(AppController.mediumFont);
        proceed.setTypeface(AppController.mediumFont);
        btn_skip.setTypeface(AppController.mediumFont);
        lblOrigin.setTypeface(AppController.mediumFont);
        lblDestination.setTypeface(AppController.mediumFont);
        txtPaxName.setTypeface(AppController.regularFont);
        // Uses the inbound icon when the app language is Arabic, or when no app language is set
        // and the device language is Arabic; otherwise it uses the outbound icon.
        if ("ar".equals(Utils.languagelocale) || (Utils.languagelocale == null && "ar".equals(Utils.devicelocale))) {
            flight_inactive.setImageResource(R.mipmap.components_icons_inbound_active);
        } else {
            flight_inactive.setImageResource(R.mipmap.components_icons_outbound_active);
        }
        // The exit-row checkbox, the duo panel and the legend start hidden; loadSegment and
        // setSelectedPaxDetails hide the checkbox again each time.
        exitrow_checkbox.setVisibility(View.GONE);
        paxDetails1.setVisibility(View.GONE);
        legend_dialog.setVisibility(View.GONE);
        paxList.setLayoutManager(new LinearLayoutManager(this));

        // One listener serves all three calls, and apiTag picks the next step. Clearing the delete
        // queue before calling sellSeats matters: if it were still full, sellSeats would send the
        // delete request again instead of selling.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String apiTag) {
                dismissDialog();
                if ("SeatLayout".equalsIgnoreCase(apiTag)) {
                    setSeatLayout(response);
                } else if ("deleteSeat".equalsIgnoreCase(apiTag)) {
                    while (deleteSeats.length() > 0) {
                        deleteSeats.remove(0);
                    }
                    deleteSeatKeys.clear();
                    sellSeats();
                } else if ("SeatSell".equalsIgnoreCase(apiTag)) {
                    returnToExtras();
                }
            }

            @Override
            public void onError(String error, String apiTag) {
                // After an error the progress dialog closes and the screen stays as it is; a
                // failed delete keeps its queue, so the next Done or Proceed sends the delete
                // again first.
                dismissDialog();
                // The app's generic network and error messages raise no dialog here; any other
                // message is shown and also reported as a popup event.
                if (!error.equalsIgnoreCase(getString(R.string.network_error)) && !error.equalsIgnoreCase(getString(R.string.error_msg))) {
                    showErrorDialog(FlightSeatingActivity.this, error);
                    customPopup("Seat Selection", "Travel Extras", error);
                }
            }
        };

        try {
            // When the "passenger" extra is missing, Gson returns null, and the booking is then
            // read from the singleton booking state instead.
            bookingData = new Gson().fromJson(intent.getStringExtra("passenger"), MealsModel.class);
            if (bookingData == null) {
                bookingData = new Gson().fromJson(SingeltonClass.Instance().getBookingstateDetailsRes(), MealsModel.class);
            }
            // Check-in and manage booking seat the one segment they were opened for; the booking
            // flow seats every segment of the journeys still open for sale and not checked in.
            List<Journeys> journeys = bookingData.data.booking.journeys;
            for (int i = 0; i < journeys.size(); i++) {
                for (Journeys.segments segment : journeys.get(i).segments) {
                    if (fromCheckIn || fromManage) {
                        if (segment.segmentKey.equalsIgnoreCase(openedSegmentKey)) {
                            seatSegments.add(segment);
                        }
                    } else if (i == 0 ? (isFirstJrnyAllowed && !isFirstJrnyCheckedIn) : (isSecondJrnyAllowed && !isSecondJrnyCheckedIn)) {
                        seatSegments.add(segment);
                    }
                }
            }
            setSessionPassengers();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (seatSegments.isEmpty()) {
            finish();
            return;
        }

        // The header toggles the passenger list, and bringToFront makes it draw over the seat map
        // while it is open.
        paxDetails.setOnClickListener(view -> {
            if (paxList.getVisibility() == View.VISIBLE) {
                paxList.setVisibility(View.GONE);
                arrow_down.animate().rotation(0).start();
            } else {
                paxList.setVisibility(View.VISIBLE);
                paxList.bringToFront();
                arrow_down.animate().rotation(180).start();
            }
        });

        info.setOnClickListener(view -> legend_dialog.setVisibility(legend_dialog.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        // An adult on an exit-row seat confirms the exit-row conditions before going on.
        exitrow_checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> setButtonsEnabled(isChecked));

        // On every segment but the last, Proceed shows the next one; on the last it sells. With
        // two segments, the first tap moves position 0 to 1, and the second tap sells. Choices
        // made on earlier segments stay in the session records, so one sell covers every segment.
        proceed.setOnClickListener(view -> {
            if (segmentPosition < seatSegments.size() - 1) {
                segmentPosition++;
                loadSegment();
                ctaClick("Next Flight", "Seat Selection", "Travel Extras");
            } else {
                sellSeats();
                ctaClick("Proceed", "Seat Selection", "Travel Extras");
            }
        });

        // Done sells from any segment; segments not yet shown keep the seats their records already
        // hold, and only records marked as new are sold.
        btnDone.setOnClickListener(view -> {
            sellSeats();
            ctaClick("Done", "Seat Selection", "Travel Extras");
        });

        // Skip closes without a result, so queued removals and new choices are never sent.
        btn_skip.setOnClickListener(view -> {
            finish();
            ctaClick("Skip", "Seat Selection", "Travel Extras");
        });

        loadSegment();
        screenViewEvent("Seat Selection", "Travel Extras");
    }

    /**
     * The passengers to seat, each with the seat they hold on every segment of the screen. In
     * check-in these are only the passengers being checked in.
     */
    private void setSessionPassengers() {
        // The passenger list is reset and read back before the seat records below are added to
        // each passenger.
        BokingSession.getInstance().setPaxDetails(null);
        List<BokingSession.PassengerDetails> paxDetails = BokingSession.getInstance().getPaxDetails();
        // In check-in with a non-empty pass list, only session passengers whose key matches a
        // trip's pass key (ignoring case) are kept, in session order; the break stops a passenger
        // being added twice when several trips match.
        if (fromCheckIn && SingeltonClass.Instance().getPasslist() != null && !SingeltonClass.Instance().getPasslist().isEmpty()) {
            List<BokingSession.PassengerDetails> checkInPassengers = new ArrayList<>();
            for (BokingSession.PassengerDetails pax : paxDetails) {
                for (TripsDetailModel trip : SingeltonClass.Instance().getPasslist()) {
                    if (pax.getPaxKey().equalsIgnoreCase(trip.getPasskey())) {
                        checkInPassengers.add(pax);
                        break;
                    }
                }
            }
            BokingSession.getInstance().setPaxDetails(checkInPassengers);
            paxDetails = checkInPassengers;
        }
        // Each screen segment gets one record per passenger. The record holds the designator and
        // unit key of the first seat the booking lists, a fee only when a seat is held, and a
        // bought-before flag that is true exactly when a seat is held. If several passenger
        // segments match the key, the last one wins. A passenger holding 12C on segment S gets
        // ("12C", its unit key, S, fee, true).
        for (Journeys.segments segment : seatSegments) {
            for (BokingSession.PassengerDetails pax : paxDetails) {
                String designator = "";
                String unitKey = "";
                for (Journeys.PassengerSegment passengerSegment : segment.passengerSegment) {
                    if (passengerSegment.key.equalsIgnoreCase(pax.getPaxKey()) && passengerSegment.value != null
                            && passengerSegment.value.seats != null && !passengerSegment.value.seats.isEmpty()) {
                        designator = passengerSegment.value.seats.get(0).unitDesignator;
                        unitKey = passengerSegment.value.seats.get(0).unitKey;
                    }
                }
                BokingSession.PassengerSegments paxSegment = new BokingSession.PassengerSegments(designator, unitKey, segment.segmentKey,
                        designator.isEmpty() ? "" : getSeatPrice(pax.getPaxKey(), segment), !designator.isEmpty());
                paxSegment.passKey = pax.getPaxKey();
                pax.getPaxSegments().add(paxSegment);
            }
        }
    }

    /**
     * The seat fee the booking charges the passenger on the segment's route, or "0" when there is
     * none.
     */
    private String getSeatPrice(String paxKey, Journeys.segments segment) {
        // Stays "0" when the breakdown has no passengers or no matching charge is found.
        String price = "0";
        if (bookingData.data.booking.breakdown != null && bookingData.data.booking.breakdown.passengers != null) {
            for (Breakdown.Passenger breakdownPassenger : bookingData.data.booking.breakdown.passengers) {
                if (breakdownPassenger.key.equalsIgnoreCase(paxKey) && breakdownPassenger.value.seats != null && breakdownPassenger.value.seats.charges != null) {
                    for (Breakdown.Charges charges : breakdownPassenger.value.seats.charges) {
                        // A charge counts when its code is SF or SF1, or its type is 9, and its
                        // detail equals "origin-destination" of the segment, for example "AAA-BBB"
                        // for a segment from AAA to BBB; the last matching charge sets the price.
                        if ((charges.code.equalsIgnoreCase("SF") || charges.code.equalsIgnoreCase("SF1") || charges.type.equalsIgnoreCase("9"))
                                && charges.detail.equalsIgnoreCase(segment.designator.origin + "-" + segment.designator.destination)) {
                            price = String.valueOf(charges.amount);
                        }
                    }
                }
            }
        }
        return price;
    }

    /**
     * Shows the segment at segmentPosition: its stations, the first passenger to seat and its
     * seat map, which is asked for here.
     */
    private void loadSegment() {
        Journeys.segments segment = seatSegments.get(segmentPosition);
        segmentKey = segment.segmentKey;
        lblOrigin.setText(segment.designator.origin);
        lblDestination.setText(segment.designator.destination);
        nextsector.setText(segment.designator.origin + " - " + segment.designator.destination);
        // The button reads as select-next-flight on every segment but the last.
        proceed.setText(segmentPosition < seatSegments.size() - 1 ? getString(R.string.select_next_flight) : getString(R.string.proceed));
        // The exit-row confirmation starts cleared and hidden, so a box ticked on the previous
        // segment does not carry over, and the buttons are enabled again.
        exitrow_checkbox.setChecked(false);
        exitrow_checkbox.setVisibility(View.GONE);
        setButtonsEnabled(true);

        // Infants already seated on this segment keep other infants out of their row half.
        FlightSeatLayoutAdapter.infantlist = new ArrayList<>();
        for (BokingSession.PassengerDetails pax : BokingSession.getInstance().getPaxDetails()) {
            for (BokingSession.PassengerSegments paxSegment : pax.getPaxSegments()) {
                if (pax.getInfant() && paxSegment.getSegmentKey().equalsIgnoreCase(segmentKey) && !paxSegment.getSeatDesignator().isEmpty()) {
                    SeatModel seatModel = new SeatModel();
                    seatModel.setPasskey(pax.getPaxKey());
                    seatModel.setDesignator(paxSegment.getSeatDesignator());
                    FlightSeatLayoutAdapter.infantlist.add(seatModel);
                }
            }
        }

        // Selects the first passenger who is neither OTS nor checked in. Their duo is any
        // passenger whose first name field equals "First Last" of that passenger, so a passenger
        // "A B" pairs with one whose first name field is "A B". If every passenger is OTS or
        // checked in, nothing is selected, and later taps find no record and change nothing.
        selectedPax = "";
        selectedPaxDuo = "";
        for (BokingSession.PassengerDetails pax : BokingSession.getInstance().getPaxDetails()) {
            if (!pax.getPaxType().equalsIgnoreCase("OTS") && !isCheckedIn(pax.getPaxKey())) {
                setSelectedPax(pax.getPaxKey());
                for (BokingSession.PassengerDetails duo : BokingSession.getInstance().getPaxDetails()) {
                    if (duo.getFirstname().equals(pax.getFirstname() + " " + pax.getLastName())) {
                        setSelectedPaxDuo(duo.getPaxKey());
                    }
                }
                setSelectedPaxDetails(pax, getSeatText(pax), getSeatFareText(pax));
                break;
            }
        }

        // The passenger list is rebuilt with this segment's key and the selected passenger, and
        // starts collapsed.
        passengerSeatListAdapter = new PassengerSeatListAdapter(this, this, segmentKey, selectedPax);
        paxList.setAdapter(passengerSeatListAdapter);
        paxList.setVisibility(View.GONE);

        // The progress dialog stays up until the listener dismisses it; the SeatLayout response is
        // drawn for whatever segmentPosition holds when it arrives.
        displayDialog(this);
        String url = "https://api.airline.example/api/jz/v2/SeatsAvailabilityBySegment?segmentkey=" + segmentKey;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", this, listener, "SeatSelectionScreen", "SeatLayout");
    }

    /**
     * The key must match exactly, with case counted, unlike most key checks here; a null
     * checked-in list means no one is checked in.
     */
    private boolean isCheckedIn(String paxKey) {
        ArrayList<CheckedInModel> checkedInPassengers = SingeltonClass.Instance().getCheckedinpassList();
        if (checkedInPassengers != null) {
            for (CheckedInModel checkedInModel : checkedInPassengers) {
                if (paxKey.equals(checkedInModel.getPasskey())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Draws the seat map: the business compartment for a segment sold in the BU product class,
     * the economy one otherwise, with as many columns as the first row has cells.
     */
    private void setSeatLayout(String response) {
        try {
            // Only the first data entry's deck is read; a missing level throws and is logged,
            // leaving the grid unchanged.
            FlightSeatLayout flightSeatLayout = new Gson().fromJson(response, FlightSeatLayout.class);
            Journeys.segments segment = seatSegments.get(segmentPosition);
            String productClass = "";
            // The product class comes from the segment's first fare; with no fares, or no class on
            // that fare, the economy compartment is used.
            if (segment.fares != null && !segment.fares.isEmpty() && segment.fares.get(0).productClass != null) {
                productClass = segment.fares.get(0).productClass;
            }
            List<FlightSeatLayout.Unit> units;
            if (productClass.equals("BU")) {
                units = flightSeatLayout.getData()[0].getSeatMap().getDecks().getDeck().getCompartments().getCompartmentBusiness().getUnits();
            } else {
                units = flightSeatLayout.getData()[0].getSeatMap().getDecks().getDeck().getCompartments().getCompartmentEconomy().getUnits();
            }
            // Stored statically because setPaxSeat reads seat prices from it; it must hold this
            // segment's units before any tap on the map.
            Utils.mUnits = units;
            economy_recycler_view.setLayoutManager(new GridLayoutManager(this, getCellsPerRow(units)));
            flightSeatLayoutAdapter = new FlightSeatLayoutAdapter(units, this, productClass, this, segmentKey, this);
            economy_recycler_view.setAdapter(flightSeatLayoutAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cells up to the first seat of another row; a seat's row is its designator without the
     * column letter ("12C" is in row "12").
     */
    private int getCellsPerRow(List<FlightSeatLayout.Unit> units) {
        // Cells with no designator, a one-character designator, a "$" or the word EXIT are still
        // counted as columns, but they never start or end a row. For units 1A, 1B, $, 1C, 2A the
        // count reaches 4 when 2A breaks the loop, so the grid has 4 columns.
        int cells = 0;
        String firstRow = null;
        for (FlightSeatLayout.Unit unit : units) {
            String designator = unit.getDesignator();
            if (designator != null && designator.length() > 1 && !designator.contains("$") && !designator.equalsIgnoreCase("EXIT")) {
                String row = designator.substring(0, designator.length() - 1);
                if (firstRow == null) {
                    firstRow = row;
                } else if (!firstRow.equals(row)) {
                    break;
                }
            }
            cells++;
        }
        // An empty unit list still gives one column, since GridLayoutManager needs a span of at
        // least 1.
        return Math.max(cells, 1);
    }

    /**
     * Disabling also greys Proceed; the exit-row checkbox listener disables both buttons until the
     * box is ticked.
     */
    private void setButtonsEnabled(boolean isEnabled) {
        btnDone.setEnabled(isEnabled);
        proceed.setEnabled(isEnabled);
        if (isEnabled) {
            proceed.setTextColor(getResources().getColor(R.color.colorDarkBlue));
            proceed.setBackgroundColor(getResources().getColor(R.color.yellow));
        } else {
            proceed.setTextColor(Color.parseColor("white"));
            proceed.setBackgroundColor(Color.parseColor("grey"));
        }
    }

    /**
     * Finds the passenger's record for the segment on screen, comparing both keys without case;
     * returns null when the passenger is not in the session or has no record for this segment.
     */
    private BokingSession.PassengerSegments getPaxSegment(String paxKey) {
        for (BokingSession.PassengerDetails pax : BokingSession.getInstance().getPaxDetails()) {
            if (pax.getPaxKey().equalsIgnoreCase(paxKey)) {
                for (BokingSession.PassengerSegments paxSegment : pax.getPaxSegments()) {
                    if (paxSegment.getSegmentKey().equalsIgnoreCase(segmentKey)) {
                        return paxSegment;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Gives, for example, "12C " followed by the selected label, or the no-seat label when the
     * record has no seat.
     */
    private String getSeatText(BokingSession.PassengerDetails pax) {
        BokingSession.PassengerSegments paxSegment = getPaxSegment(pax.getPaxKey());
        if (paxSegment == null || paxSegment.getSeatDesignator().isEmpty()) {
            return getString(R.string.noseat);
        }
        return paxSegment.getSeatDesignator() + " " + getString(R.string.selected);
    }

    /**
     * Gives no text when the record has no price; setPaxSeat leaves the price empty for a seat
     * whose unit has none, so such a seat shows no fare.
     */
    private String getSeatFareText(BokingSession.PassengerDetails pax) {
        BokingSession.PassengerSegments paxSegment = getPaxSegment(pax.getPaxKey());
        if (paxSegment == null || paxSegment.getSeatPrice() == null || paxSegment.getSeatPrice().isEmpty()) {
            return "";
        }
        return Utils.currency + " " + Utils.showPrice(paxSegment.getSeatPrice());
    }

    public String getSelectedPax() {
        return selectedPax;
    }

    /**
     * Also sets differenceInYears from the passenger's date of birth (the last match wins; an
     * unknown key keeps the previous age) and redraws the seat map so it reflects the new
     * passenger.
     */
    public void setSelectedPax(String paxKey) {
        selectedPax = paxKey;
        for (BokingSession.PassengerDetails pax : BokingSession.getInstance().getPaxDetails()) {
            if (pax.getPaxKey().equalsIgnoreCase(paxKey)) {
                differenceInYears = printDateDifferencesYears(pax.getDateOfBirth());
            }
        }
        if (flightSeatLayoutAdapter != null) {
            flightSeatLayoutAdapter.notifyDataSetChanged();
        }
    }

    public String getSelectedPaxDuo() {
        return selectedPaxDuo;
    }

    /**
     * Must be called before setSelectedPaxDetails, which reads selectedPaxDuo to decide whether to
     * show the duo panel; loadSegment keeps this order.
     */
    public void setSelectedPaxDuo(String paxKey) {
        selectedPaxDuo = paxKey;
    }

    /**
     * Shows the passenger picked from the list, with their seat and its fare, and their duo seat
     * below when they have one.
     */
    public void setSelectedPaxDetails(BokingSession.PassengerDetails pax, String seatText, String fareText) {
        txtPaxName.setText(pax.getFirstname() + " " + pax.getLastName());
        txtSeatDesignator.setText(seatText);
        txtSeatFare.setText(fareText);
        txtSeatFare.setVisibility(fareText.isEmpty() ? View.GONE : View.VISIBLE);
        // The duo panel is hidden first and shown only when the duo key matches a session
        // passenger.
        paxDetails1.setVisibility(View.GONE);
        if (!selectedPaxDuo.isEmpty()) {
            for (BokingSession.PassengerDetails duo : BokingSession.getInstance().getPaxDetails()) {
                if (duo.getPaxKey().equalsIgnoreCase(selectedPaxDuo)) {
                    paxDetails1.setVisibility(View.VISIBLE);
                    txtPaxName1.setText(duo.getFirstname() + " " + duo.getLastName());
                    txtSeatDesignator1.setText(getSeatText(duo));
                    txtSeatFare1.setText(getSeatFareText(duo));
                }
            }
        }
        // A new selection clears the exit-row confirmation and enables the buttons again.
        exitrow_checkbox.setChecked(false);
        exitrow_checkbox.setVisibility(View.GONE);
        setButtonsEnabled(true);
        paxList.setVisibility(View.GONE);
        arrow_down.animate().rotation(0).start();
    }

    /**
     * The seat tapped on the map for the selected passenger. A seat the passenger had bought
     * before is taken off the booking when the new one is sold.
     */
    public void setUnitKey(String designator, String unitKey, int group) {
        setPaxSeat(selectedPax, designator, unitKey);
        txtSeatDesignator.setText(designator + " " + getString(R.string.selected));
        // The fare line is hidden after a tap; the new fare shows when the passenger's details are
        // next shown.
        txtSeatFare.setVisibility(View.GONE);
    }

    /**
     * The seat beside the selected passenger's, for their duo seat.
     */
    public void setUnitKeyDuo(String designator, String unitKey, int group) {
        setPaxSeat(selectedPaxDuo, designator, unitKey);
        txtSeatDesignator1.setText(designator + " " + getString(R.string.selected));
        // The duo's fare text is cleared rather than hidden, so the label stays in place with no
        // text.
        txtSeatFare1.setText("");
    }

    private void setPaxSeat(String paxKey, String designator, String unitKey) {
        BokingSession.PassengerSegments paxSegment = getPaxSegment(paxKey);
        if (paxSegment == null) {
            return;
        }
        // Moving off a seat bought before queues its old unit for removal; tapping the same bought
        // seat queues nothing. For example, bought 12C and tapped 14A queues 12C's unit on the
        // segment on screen.
        if (paxSegment.isIsprePurchased() && !paxSegment.getUnitKey().equalsIgnoreCase(unitKey)) {
            addToDeleteList(paxKey, paxSegment.getUnitKey());
        }
        // The record then counts as a new choice, so sellSeats includes it. Its price is the last
        // unit in Utils.mUnits with this unit key and a price, or stays empty.
        paxSegment.setSeatDesignator(designator);
        paxSegment.setUnitKey(unitKey);
        paxSegment.setSeatPrice("");
        for (FlightSeatLayout.Unit unit : Utils.mUnits) {
            if (unitKey.equals(unit.getUnitKey()) && unit.getPrice() != null) {
                paxSegment.setSeatPrice(unit.getPrice());
            }
        }
        paxSegment.setIsprePurchased(false);
        if (passengerSeatListAdapter != null) {
            passengerSeatListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A seat bought before that is to be taken off the booking.
     */
    public void addToDeleteList(String paxKey, String unitKey) {
        // Uses the segment on screen, so it must be called while the seat's segment is shown.
        if (deleteSeatKeys.contains(paxKey + unitKey)) {
            return;
        }
        try {
            JSONObject seat = new JSONObject();
            seat.put("passengerKey", paxKey);
            seat.put("unitKey", unitKey);
            seat.put("segmentKey", segmentKey);
            deleteSeats.put(seat);
            deleteSeatKeys.add(paxKey + unitKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A seat taken off is bought no more.
        BokingSession.PassengerSegments paxSegment = getPaxSegment(paxKey);
        // When called from setPaxSeat the record still holds the old unit key at this point, so
        // the flag is cleared here before the new seat is written.
        if (paxSegment != null && paxSegment.getUnitKey().equalsIgnoreCase(unitKey)) {
            paxSegment.setIsprePurchased(false);
        }
    }

    /**
     * Redraws the seat map, for example after the selected passenger or the infant seats have
     * changed.
     */
    public void updateSeatLayout() {
        if (flightSeatLayoutAdapter != null) {
            flightSeatLayoutAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Whole years from the date of birth ("yyyy-MM-dd..." ) to today; 0 when it can't be read.
     */
    public static int printDateDifferencesYears(String dateOfBirth) {
        // Only the part before "T" is parsed, so a value with no time part is parsed whole; a null
        // date of birth gives 0.
        return dateOfBirth == null ? 0 : Utils.calculateAge(Utils.parseToGetDate(dateOfBirth.split("T")[0], "yyyy-MM-dd"));
    }

    /**
     * Removes the seats taken off, then sells the new ones of every segment of the screen; with
     * nothing to change the screen returns at once.
     */
    private void sellSeats() {
        // While removals are queued, only the delete request is sent; the listener clears the
        // queue on success and calls this method again to sell.
        if (deleteSeats.length() > 0) {
            try {
                JSONObject request = new JSONObject();
                request.put("deleteSeat", deleteSeats);
                displayDialog(this);
                APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.DELETESEAT, request, "Delete", this, listener, "SeatSelectionScreen", "deleteSeat");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        List<SeatAssignment> seatAssignments = new ArrayList<>();
        for (BokingSession.PassengerDetails pax : BokingSession.getInstance().getPaxDetails()) {
            for (BokingSession.PassengerSegments paxSegment : pax.getPaxSegments()) {
                // Seats bought before and kept are skipped, as are empty records and records for
                // segments not on this screen.
                if (!paxSegment.isIsprePurchased() && !paxSegment.getSeatDesignator().isEmpty() && isSeatSegment(paxSegment.getSegmentKey())) {
                    // Seats of a flight given instead of a disrupted one are not charged again.
                    SeatAssignment seatAssignment = new SeatAssignment(pax.getPaxKey(), paxSegment.getUnitKey(), String.valueOf(fromIrop),
                            pax.getPaxType(), paxSegment.getSeatDesignator(), pax.getFirstname() + " " + pax.getLastName());
                    seatAssignment.setSegmentKey(paxSegment.getSegmentKey());
                    seatAssignments.add(seatAssignment);
                }
            }
        }
        // With nothing new to sell, the screen returns at once without a request.
        if (seatAssignments.isEmpty()) {
            returnToExtras();
            return;
        }
        try {
            SeatSellRequest seatSellRequest = new SeatSellRequest();
            seatSellRequest.setSeatAssignmentsList(seatAssignments);
            // The request body is the Gson form of the sell request, turned into a JSONObject.
            JSONObject request = new JSONObject(new Gson().toJson(seatSellRequest));
            displayDialog(this);
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.SEAT_ASSIGNMENT, request, "POST", this, listener, "SeatSelectionScreen", "SeatSell");
            // The add-on event is logged when the request is sent, before any response arrives.
            customAddonAdded("Seat Selection", "Travel Extras", "SeatSelection");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares keys without case against the segments collected in onCreate.
     */
    private boolean isSeatSegment(String key) {
        for (Journeys.segments segment : seatSegments) {
            if (segment.segmentKey.equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Back to the extras with the position of the seat row. The duo seats given a seat are
     * counted for the extras, which go on only when every duo seat has one on every segment.
     */
    private void returnToExtras() {
        int duoSeats = 0;
        boolean isSeatSelected = false;
        for (BokingSession.PassengerDetails pax : BokingSession.getInstance().getPaxDetails()) {
            for (BokingSession.PassengerSegments paxSegment : pax.getPaxSegments()) {
                // A seat on any screen segment counts, including seats bought before, so
                // isSeatSelected can be true even when nothing new was sold.
                if (!paxSegment.getSeatDesignator().isEmpty() && isSeatSegment(paxSegment.getSegmentKey())) {
                    isSeatSelected = true;
                    if (pax.getPaxType().equalsIgnoreCase("OTS")) {
                        // Counted per segment record, so one duo seated on two segments counts 2.
                        duoSeats++;
                    }
                }
            }
        }
        // Written to a static field on TravelExtrasActivity, not to the result intent.
        TravelExtrasActivity.verifiedOTSSeat = duoSeats;
        // The launching intent is reused as the result, and its "pos" extra is copied to "key", or
        // -1 when it is absent.
        Intent intent = getIntent();
        intent.putExtra("key", getIntent().getIntExtra("pos", -1));
        intent.putExtra("seatSelected", isSeatSelected);
        setResult(RESULT_OK, intent);
        finish();
    }
}
