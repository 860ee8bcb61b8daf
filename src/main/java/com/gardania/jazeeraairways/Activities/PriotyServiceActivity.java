/*
 * Shows, one journey at a time, the passengers who can be given the priority service (SSR code
 * PRRT), and turns their ticks into sell or delete calls against the booking API before finishing
 * with a result. onCreate parses the booking and SSR availability JSON held by SingeltonClass and
 * the intent, drops journeys that are over, fills the adapter for the journey at segPos through
 * callPriority, and wires the footer buttons. priorityClick handles only the journey on screen and
 * steps to the next one. startProcess gathers keys across all journeys at once. Both send a delete
 * call first if any, then a sell call, and otherwise close. One shared listener handles the
 * responses: a delete is followed by a sell while ssrkeylist still holds keys, and oneMoreSegment
 * keeps the screen open after a step in the middle of the flow. When nothing was chosen, a bottom
 * sheet can add priority for every passenger through autoSellSSRs.
 */
package com.gardania.jazeeraairways.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.gardania.jazeeraairways.Adapters.PriorityAccessAdapter;
import com.gardania.jazeeraairways.Fragments.PriorityBottomSheetFragment;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.CheckedInModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PriorityAccessModel;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.Models.TripsDetailModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PriotyServiceActivity extends BaseActivity implements PriorityAccessAdapter.onSsrClick, PriorityBottomSheetFragment.IPriorityListener {

    private ImageView arrow_down, flightimage, mutiImg;
    private MealsModel bookingData;
    private RecyclerView prrt_recyclerview;
    /**
     * Rows for the journey on screen. callPriority appends to this list and then replaces it with
     * a filtered copy, so it must be cleared before the next journey is built.
     */
    private ArrayList<PriorityAccessModel> prrtList = new ArrayList<>();
    private TextView amount, cancelBtn, doneBtn, from_station, to_station, from_station_code, to_station_code, return_flight;
    /**
     * tripType starts from the intent but is overwritten by connectedflightsdata from the booking
     * journeys, and again by siteCoreupdateOrder from GtmManager.
     */
    private String tripType, previousScreen;
    public boolean fromCheckIn, fromManage;
    private LinearLayout flight_details;
    /**
     * The two "Allowed" flags come from intent extras and choose which journey survives when a
     * two-journey list is cut to one. The two checked-in flags are read from the intent and not
     * used again in this class.
     */
    private boolean isFirstJrnyAllowed, isSecondJrnyAllowed, isFirstJrnyCheckedIn, isSecndJrnyCheckedIn;
    private TextView sectorTxVw, extraBagge, weightTxtVw, returnFlghtTxtVw;
    public TextView weightInKgsTxVw;
    private List<Booking.Passenger> passengersList = new ArrayList<>();
    private PriorityAccessAdapter priorityAccessAdapter;
    /**
     * Keys waiting to be sold. startProcess and priorityClick fill it, callsellapi drops keys the
     * passenger already holds and then empties it after building its request, and the deleteSsr
     * response calls callsellapi only while it is non-empty.
     */
    private final ArrayList<String> ssrkeylist = new ArrayList<>();
    /**
     * Expanded state of the flight-details panel, toggled by the header click.
     */
    private boolean isclicked;
    /**
     * Index into journeySSrs of the journey whose passengers are listed. It starts from the
     * "segPos" extra and only ever moves forward.
     */
    private int segPos;
    private APIClientListener listener;
    private List<SsrAvailabilityv2.JourneySSr> journeySSrs;
    private PriorityAccessAdapter.onSsrClick onSsrClick;
    public TextView total_fare;
    private boolean fromChangeFlight;
    /**
     * Set by priorityClick just before a mid-flow delete or sell. It tells the response handling
     * to stay on the screen, and the first response that reads it resets it to false.
     */
    private boolean oneMoreSegment;
    private BottomSheetDialogFragment bottomSheetDialog;
    /**
     * Keys taken from SingeltonClass and handed to the adapter as the existing list, so rows for
     * those keys are shown as already held.
     */
    private ArrayList<String> ssrkeylist1;
    private List<String> autoSellSsrKeysList;
    /**
     * Rows the user has ticked, kept in step with the adapter by onSsrClickListner. This list is
     * handed to SingeltonClass at start and again after a successful sell in the check-in or
     * manage flows.
     */
    private final List<PriorityAccessModel> models = new ArrayList<>();
    private MealsModel mealsModel;
    MealsModel passengerMealModel;
    String priorityCode;
    boolean modifyflight;
    /**
     * SSRs already on the booking, read from SingeltonClass. They are used to tell whether a
     * passenger already has PRRT on a journey.
     */
    private List<Journeys.Ssrs> avlblSsrs;
    /**
     * Becomes true as soon as any sell or delete request is issued. closeScreen then returns
     * RESULT_OK instead of result code 2.
     */
    private boolean isDataChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The later steps read the booking JSON from SingeltonClass, so that state must already be
        // filled when this screen starts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_priority_layout);
        // A sheet that the system re-created with this screen is the one the listener dismisses.
        bottomSheetDialog = (BottomSheetDialogFragment) getSupportFragmentManager().findFragmentByTag("tag");
        avlblSsrs = SingeltonClass.Instance().getAvlblSsrsLargeData();

        SingeltonClass.Instance().setPriorityList(models);
        onSsrClick = this;
        fromCheckIn = getIntent().getBooleanExtra("fromCheckIn", false);
        fromManage = getIntent().getBooleanExtra("fromManage", false);
        String segmentFrom = getIntent().getStringExtra("origin");
        String segmentTo = getIntent().getStringExtra("desitnation");

        previousScreen = getIntent().getStringExtra("previousScreen");

        // The two modify-flight screens take the complete booking response instead of the
        // booking-state response. They also set modifyflight, which later cuts a two-journey list
        // to one.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            String completebookingresponse = SingeltonClass.Instance().getCompletBookingDetailsRes();
            bookingData = new Gson().fromJson(completebookingresponse, MealsModel.class);
            modifyflight = true;
        } else {
            String payment = SingeltonClass.Instance().getBookingstateDetailsRes();
            bookingData = new Gson().fromJson(payment, MealsModel.class);
        }

        isFirstJrnyCheckedIn = getIntent().getBooleanExtra("isFirstJrnyCheckedIn", false);
        isSecndJrnyCheckedIn = getIntent().getBooleanExtra("isSecondJrnyCheckedIn", false);

        // One listener serves every request sent from this screen. It routes on the tag passed as
        // the last argument of getPostAPIJSONObjectResp.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String responsee, String type) {
                dismissDialog();
                // "prrt" is the tag sent by callsellapi and "Priority" the one sent by
                // callAPIForSellingSsrs, so both sell paths end here.
                if ("prrt".equalsIgnoreCase(type) || "Priority".equalsIgnoreCase(type)) {
                    try {
                        // "success" is read as a string and compared to "true". If the field is
                        // missing, the JSONException is caught below and the screen stays open.
                        // The add-ancillary event after the try is still posted.
                        boolean issuccess = new JSONObject(responsee).getString("success").equals("true");
                        if (issuccess) {
                            if (Utils.clever_tap_enable) {
                                setupClevertap();
                            }
                            // Only the check-in and manage flows push the ticked rows back into
                            // SingeltonClass after a sale.
                            if (fromCheckIn || fromManage) {
                                SingeltonClass.Instance().setPriorityList(models);
                            }

                            // A sell that ends the flow logs the event for booking journey 1 and
                            // closes. A mid-flow sell logs journey 0, clears the flag and leaves
                            // the next journey on screen. An index beyond the journeys list is
                            // caught inside MoEngagePriotyServiceAdd.
                            if (!oneMoreSegment) {
                                MoEngagePriotyServiceAdd(1);
                                closeScreen();
                            } else {
                                MoEngagePriotyServiceAdd(0);
                                oneMoreSegment = false;
                            }
                        } else {
                            // A reply whose success is not "true" still closes the screen.
                            // isDataChanged is already true, so the result is RESULT_OK.
                            closeScreen();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    siteCoreAddAncilary("priority service");
                } else if (type.equalsIgnoreCase("deleteSsr")) {

                    Utils.e("TAG", "onSuccessResponse:deleteSsr-->" + " " + responsee);

                    if ((ssrkeylist != null) && (ssrkeylist.size() > 0)) {
                        callsellapi();
                    } else {
                        // With nothing left to sell, the flow closes, or in the middle of the flow
                        // it just clears the flag and stays.
                        if (!oneMoreSegment) {
                            closeScreen();
                        } else {
                            dismissDialog();
                            oneMoreSegment = false;
                        }
                    }

                    siteCoreupdateOrder("priority service");
                } else if (type.equalsIgnoreCase("postsiteCore") || type.equalsIgnoreCase("postsiteCoreApi") || type.equalsIgnoreCase("postsiteCoreUpdate")) {


                } else if (type.equalsIgnoreCase("siteCoreClearCart")) {

                }
            }

            @Override
            public void onError(String msg, String msgType) {
                dismissDialog();

                // Errors from the analytics posts are also ignored, so only booking-call failures
                // reach the user.
                if (msgType.equalsIgnoreCase("postsiteCore") || msgType.equalsIgnoreCase("postsiteCoreApi") || msgType.equalsIgnoreCase("postsiteCoreUpdate")) {

                } else if (msgType.equalsIgnoreCase("siteCoreClearCart")) {

                } else {
                    // The generic network and error messages show nothing here. Any other message
                    // shows the error dialog, logs a popup event and posts a clear-cart event.
                    if (msg.equalsIgnoreCase(getString(R.string.network_error)) || msg.equalsIgnoreCase(getString(R.string.error_msg))) {
                    } else {
                        showErrorDialog(PriotyServiceActivity.this, msg);
                        customPopup("Priority Services", "Travel Extras", msg);
                        siteCoreClearCart("Priority Services");
                    }
                }

            }
        };

        prrt_recyclerview = findViewById(R.id.priority_recyclerview);
        RelativeLayout nextLayout = findViewById(R.id.nextlauout);
        from_station = findViewById(R.id.from_station);
        to_station = findViewById(R.id.to_station);
        from_station_code = findViewById(R.id.from_station_code);
        to_station_code = findViewById(R.id.to_station_code);
        cancelBtn = findViewById(R.id.cancel_btn);
        doneBtn = findViewById(R.id.done_btn);
        return_flight = findViewById(R.id.return_flight);
        amount = findViewById(R.id.total_fare);
        sectorTxVw = findViewById(R.id.sector);
        extraBagge = findViewById(R.id.extra_baggage);
        weightTxtVw = findViewById(R.id.weight);
        weightInKgsTxVw = findViewById(R.id.weight_in_kgs);
        returnFlghtTxtVw = findViewById(R.id.return_flight);
        total_fare = findViewById(R.id.total_fare);
        flight_details = findViewById(R.id.flight_details);
        RelativeLayout flight_header = findViewById(R.id.flight_header);
        arrow_down = findViewById(R.id.arrow_down);
        flightimage = findViewById(R.id.flightimage);
        mutiImg = findViewById(R.id.multi_flightimage);

        sectorTxVw.setVisibility(View.VISIBLE);
        ImageView flight_icon1 = findViewById(R.id.flight_icon1);

        // The app language wins over the device locale. "ar" picks the inbound icon and any other
        // language the outbound one. If both are null, the layout's icon stays.
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                flight_icon1.setImageResource(R.mipmap.components_icons_inbound_active);
            } else {
                flight_icon1.setImageResource(R.mipmap.components_icons_outbound_active);
            }
        } else if (Utils.devicelocale != null) {
            if (Utils.devicelocale.equals("ar")) {
                flight_icon1.setImageResource(R.mipmap.components_icons_inbound_active);
            } else {
                flight_icon1.setImageResource(R.mipmap.components_icons_outbound_active);
            }
        }
        // The fresh list is replaced at once by the list held in SingeltonClass.
        ssrkeylist1 = new ArrayList<>();
        ssrkeylist1 = SingeltonClass.Instance().getSsrKeylist();

        applyFonts();

        Intent intent = getIntent();

        String mealsresponse = SingeltonClass.Instance().getLargeDAta();
        // This parsed response supplies the per-journey SSR availability used for every row on the
        // screen.
        mealsModel = new Gson().fromJson(mealsresponse, MealsModel.class);

        tripType = intent.getStringExtra("fragmentType");
        segPos = getIntent().getIntExtra("segPos", 0);
        // In the normal flow the passenger names come from the "passenger" extra. The
        // modify-flight flow takes them from the complete booking response instead.
        String mealsresponse1 = getIntent().getStringExtra("passenger");

        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            String completebookingresponse = SingeltonClass.Instance().getCompletBookingDetailsRes();
            passengerMealModel = new Gson().fromJson(completebookingresponse, MealsModel.class);
            fromChangeFlight = true;
        } else {
            passengerMealModel = new Gson().fromJson(mealsresponse1, MealsModel.class);
        }

        journeySSrs = mealsModel.data.ssrAvailabilityv2.journeySsrs;
        passengersList = passengerMealModel.data.booking.passengers;

        // The total starts at zero in the app currency and is reset to zero again each time
        // priorityClick moves to another journey.
        total_fare.setText(Utils.currency + " " + Utils.showPrice("0"));

        isFirstJrnyAllowed = getIntent().getBooleanExtra("isFirstJrnyBaggageAvilbale", false);
        isSecondJrnyAllowed = getIntent().getBooleanExtra("isSecondJrnyBaggageAvilbale", false);

        // Past journeys must be removed before the empty check below. A booking whose journeys
        // have all departed then closes at once, with result code 2, since nothing has changed
        // yet.
        removeCompletedJourney();

        if (journeySSrs.isEmpty()) {
            closeScreen();
            return;
        }

        connectedflightsdata();

        // && binds tighter than ||, so this reads (two journeys and modify flow) or (check-in and
        // two journeys). It keeps journey 0 if the first is allowed, otherwise journey 1 if the
        // second is allowed. If neither is allowed, both stay.
        if (journeySSrs.size() == 2 && modifyflight || fromCheckIn && journeySSrs.size() == 2) {
            if (isFirstJrnyAllowed) {
                journeySSrs.remove(1);
            } else if (isSecondJrnyAllowed) {
                journeySSrs.remove(0);
            }
        }

        // callPriority may skip forward through journeys with no eligible passengers, or close the
        // screen when none remain.
        callPriority(segPos);

        // With a single journey there is no next journey, so the footer reads proceed from the
        // start.
        if (journeySSrs.size() == 1) {
            return_flight.setText(getResources().getString(R.string.proceed));
        }

        // The adapter stays null when callPriority closed the screen without building one.
        if (priorityAccessAdapter != null) {
            priorityAccessAdapter.setExistingList(ssrkeylist1);
            priorityAccessAdapter.notifyDataSetChanged();
        }

        if (fromManage) {
            return_flight.setText(getResources().getString(R.string.proceed));
            from_station.setText(segmentFrom);
            to_station.setText(segmentTo);
        }

        // This can also switch the label to proceed when exactly one PRRT entry exists across two
        // or more journeys.
        checkButtonTeext();

        // The footer label decides the mode: "proceed" means the journey on screen is the last
        // one. Touched rows always go through priorityClick. Untouched rows on the last journey
        // close with RESULT_OK when something changed or priority is already held, and otherwise
        // offer the bottom sheet. On an earlier journey the tap moves to the next journey.
        nextLayout.setOnClickListener(v -> {

            if (checkIfOperated()) {
                priorityClick();
            } else if ((return_flight.getText().toString()).equalsIgnoreCase(getResources().getString(R.string.proceed))) {

                if (isDataChanged || SingeltonClass.Instance().isPrioritySelected()) {
                    // The numbers passed to closeWithUpdate are only logged. They tell the call
                    // sites apart in the log and do not change the result.
                    closeWithUpdate(1);
                } else if (isAlreadyPrioritySelected()) {
                    closeWithUpdate(1);
                } else {
                    showBottomDialog();
                }
            } else {
                priorityClick();
            }
            ctaClick("Proceed", "Priority Services", "Travel Extras");
            GtmManager.Instance().setpriotyName("Priority Service");

        });


        // Each tap flips the panel and turns the arrow to 180 or back to 0 degrees, logging an
        // expand or close event.
        flight_header.setOnClickListener(v -> {
            if (!isclicked) {
                isclicked = true;
                arrow_down.animate().rotation(180).start();
                flight_details.setVisibility(View.VISIBLE);
                ctaClick("Expand Flight Details", "Priority Services", "Travel Extras");
            } else {
                isclicked = false;
                arrow_down.animate().rotation(0).start();
                flight_details.setVisibility(View.GONE);
                ctaClick("Close Flight Details", "Priority Services", "Travel Extras");
            }
        });

        // Skip never sells anything. On the last journey it uses the same close-or-sheet test as
        // the footer. Earlier it closes only when SingeltonClass reports that priority is
        // selected.
        cancelBtn.setOnClickListener(v -> {
            if ((return_flight.getText().toString()).equalsIgnoreCase(getResources().getString(R.string.proceed))) {
                if (isDataChanged || SingeltonClass.Instance().isPrioritySelected()) {
                    closeWithUpdate(8);
                } else if (isAlreadyPrioritySelected()) {
                    closeWithUpdate(8);
                } else {
                    showBottomDialog();
                }
            } else {
                if (SingeltonClass.Instance().isPrioritySelected()) {
                    closeScreen();
                } else {
                    showBottomDialog();
                }
            }
            ctaClick("Skip", "Priority Services", "Travel Extras");

        });

        // Done with touched rows runs startProcess over every journey at once, instead of stepping
        // journey by journey as the footer does.
        doneBtn.setOnClickListener(v -> {
            if (checkIfOperated()) {
                startProcess();
            } else if ((return_flight.getText().toString()).equalsIgnoreCase(getResources().getString(R.string.proceed))) {

                if (isDataChanged || SingeltonClass.Instance().isPrioritySelected()) {
                    closeWithUpdate(2);
                } else if (isAlreadyPrioritySelected()) {
                    closeWithUpdate(2);
                } else {
                    showBottomDialog();
                }
            } else {
                startProcess();
            }
            ctaClick("Done", "Priority Services", "Travel Extras");

        });
        screenViewEvent("Priority Services", "Travel Extras");
        siteCoreViewEvent("Priority Services");

        MoEngagePriorityServices();


    }

    /**
     * Only the check-in flow can report true: any booked SSR with code PRRT counts, for any
     * passenger or journey. Any exception leaves the result false.
     */
    private boolean isAlreadyPrioritySelected() {
        boolean isselected = false;
        try {
            if (fromCheckIn && avlblSsrs != null && (avlblSsrs.size() > 0)) {
                for (Journeys.Ssrs ssr : avlblSsrs) {
                    if (ssr.ssrCode != null && (!ssr.ssrCode.isEmpty() && ssr.ssrCode.equals("PRRT"))) {
                        isselected = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isselected;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Back follows the same rules as the Skip button.
     */
    @Override
    public void onBackPressed() {
        if ((return_flight.getText().toString()).equalsIgnoreCase(getResources().getString(R.string.proceed))) {

            if (isDataChanged || SingeltonClass.Instance().isPrioritySelected()) {
                closeWithUpdate(7);
            } else if (isAlreadyPrioritySelected()) {
                closeWithUpdate(7);
            } else {
                showBottomDialog();
            }

        } else {
            if (SingeltonClass.Instance().isPrioritySelected()) {
                closeScreen();
            } else {
                showBottomDialog();
            }
        }

    }

    /**
     * When any request was issued, it returns RESULT_OK with "key" set to the incoming "pos" extra
     * (-1 if absent). Otherwise it returns result code 2 with the launching intent unchanged.
     */
    private void closeScreen() {
        if (isDataChanged) {
            Intent intent = new Intent();
            intent.putExtra("key", getIntent().getIntExtra("pos", -1));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            setResult(2, getIntent());
            finish();
        }
    }

    /**
     * It always returns RESULT_OK with the "pos" extra under "key", whether or not anything was
     * sent. The code is only logged.
     */
    private void closeWithUpdate(int code) {

        Utils.e("TAG", "closeWithUpdate:--->" + " " + code);
        Intent intent = new Intent();
        intent.putExtra("key", getIntent().getIntExtra("pos", -1));
        setResult(RESULT_OK, intent);
        finish();


    }

    /**
     * True as soon as one row is an existing one marked for deletion or is ticked. It reads the
     * adapter's current rows, so the adapter must exist.
     */
    private boolean checkIfOperated() {
        boolean isChecked = false;
        List<PriorityAccessModel> list = priorityAccessAdapter.getListdata();
        for (PriorityAccessModel model : list) {
            if ((model.isExisting && model.isDelete) || (model.isIschecked())) {
                isChecked = true;
                break;
            }
        }
        return isChecked;
    }


    /**
     * It collects the PRRT Standard key of every passenger on every remaining journey, skipping
     * keys already in the list, and sells them in one request. It is reached from the bottom
     * sheet's choose-priority answer.
     */
    private void autoSellSSRs() {
        autoSellSsrKeysList = new ArrayList<>();
        if (journeySSrs != null && (journeySSrs.size() > 0)) {

            for (int i = 0; i < journeySSrs.size(); i++) {
                List<SsrAvailabilityv2.Meals> mlist = journeySSrs.get(i).ssrs;
                // In check-in only the journey selected in SingeltonClass is offered. The loop
                // fetches the SSR list before this test, but nothing is read from it for a skipped
                // journey.
                if (fromCheckIn && !journeySSrs.get(i).journeyKey.equals(SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey())) {
                    continue;
                }

                for (int m = 0; m < mlist.size(); m++) {
                    SsrAvailabilityv2.Meals meals = mlist.get(m);


                    if (meals.ssrCode != null && (meals.ssrCode.equalsIgnoreCase("PRRT") && meals.ssrType.equals("Standard"))) {
                        for (SsrAvailabilityv2.PassengersAvailability passes : meals.passengersAvailability) {

                            // In check-in only passengers present in the normal passenger list of
                            // SingeltonClass are sold. The key compared is the availability
                            // entry's key, not value.passengerKey.
                            if (fromCheckIn) {
                                boolean isExist = false;
                                List<TripsDetailModel> list = SingeltonClass.Instance().getPasslistNormal();
                                for (int index = 0; index < list.size(); index++) {
                                    if (passes.key.equals(list.get(index).getPasskey())) {
                                        isExist = true;
                                        break;
                                    }
                                }

                                if (!isExist) {
                                    continue;
                                }
                            }

                            String ssrKey = passes.value.ssrKey;

                            if (!autoSellSsrKeysList.contains(ssrKey)) {
                                autoSellSsrKeysList.add(ssrKey);
                            }
                        }
                    }

                }
            }
        }

        // If no key was found, no request is sent and the sheet's answer has no further effect.
        if (autoSellSsrKeysList != null && autoSellSsrKeysList.size() > 0) {
            callAPIForSellingSsrs();
        }
    }

    /**
     * Unlike priorityClick, it looks at every journey in journeySSrs, not only the one at segPos.
     * The row flags come from the adapter, so rows of earlier journeys are no longer in that list.
     */
    private void startProcess() {
        ssrkeylist.clear();
        try {
            List<PriorityAccessModel> list = priorityAccessAdapter.getListdata();
            List<String> tempDeletelist = new ArrayList<>();

            if (journeySSrs != null && (journeySSrs.size() > 0)) {
                for (int i = 0; i < journeySSrs.size(); i++) {
                    List<SsrAvailabilityv2.Meals> mlist = journeySSrs.get(i).ssrs;
                    for (int m = 0; m < mlist.size(); m++) {
                        SsrAvailabilityv2.Meals meals = mlist.get(m);

                        if (meals.ssrCode != null && (meals.ssrCode.equalsIgnoreCase("PRRT") && meals.ssrType.equals("Standard"))) {

                            // The adapter list is walked once for every PRRT Standard SSR, so with
                            // two journeys a checked row meets its key twice. A key already in
                            // ssrkeylist is not added again.
                            for (PriorityAccessModel model : list) {
                                // An existing row marked for deletion adds that passenger's key
                                // from each PRRT Standard SSR it is listed in. One passenger on a
                                // two-journey booking therefore yields two keys to delete.
                                if (model.isExisting && model.isDelete) {
                                    if (meals.ssrCode.equals("PRRT")) {

                                        for (SsrAvailabilityv2.PassengersAvailability passes : meals.passengersAvailability) {
                                            if (passes.value.passengerKey.equals(model.getPasskey())) {
                                                tempDeletelist.add(passes.value.ssrKey);
                                            }
                                        }
                                    }
                                } else if (model.isIschecked() && !ssrkeylist.contains(model.getSsrKey())) {
                                    ssrkeylist.add(model.getSsrKey());
                                }
                            }
                        }
                    }
                }
            }


            // Deletes go first. The deleteSsr reply then calls callsellapi while ssrkeylist is
            // non-empty, so the keys gathered here are still sold after the delete.
            if (tempDeletelist.size() > 0) {
                callDeleteApi(tempDeletelist);
            } else if (ssrkeylist.size() > 0) {
                callsellapi();
            } else {
                // Nothing to delete or sell still closes with RESULT_OK.
                closeWithUpdate(3);

            }
        } catch (Exception
                e) {

            // Any exception while gathering keys leaves the screen open with no request sent.
            e.printStackTrace();
        }
    }

    private void showBottomDialog() {
        // The sheet reports back through onPrioritySelected or onClosed on this activity. The
        // "tag" name is the one onCreate looks up after re-creation.
        bottomSheetDialog = new PriorityBottomSheetFragment(this, mFirebaseAnalytics);
        bottomSheetDialog.show(getSupportFragmentManager(), "tag");
    }

    /**
     * It builds the rows for the journey at position and picks the adapter for them. When the
     * filters leave no rows, it moves to the next journey itself or closes the screen.
     */
    private void callPriority(int position) {
        Utils.e("TAG", "callPriority:i--->" + " " + position);
        Utils.e("TAG", "callPriority:jourkey--->" + " " + journeySSrs.get(position).journeyKey);


        if (journeySSrs != null && (journeySSrs.size() > 0)) {
            List<SsrAvailabilityv2.Meals> mlist = journeySSrs.get(position).ssrs;
            for (SsrAvailabilityv2.Meals meals : mlist) {
                // Every PRRT entry is taken here, whatever its ssrType, while the sell and delete
                // code only acts on "Standard" ones.
                if (meals.ssrCode.equalsIgnoreCase("PRRT")) {
                    for (SsrAvailabilityv2.PassengersAvailability passes : meals.passengersAvailability) {
                        PriorityAccessModel model = new PriorityAccessModel();
                        // The row is keyed by the availability entry's key. ssrKey and prrtKey get
                        // the same value, and journeyKey is kept so callsellapi can match booked
                        // SSRs per journey.
                        model.setPasskey(passes.key);

                        model.setAmount(passes.value.price);
                        model.setSsrKey(passes.value.ssrKey);
                        model.ssrCode = meals.ssrCode;
                        model.setPassfname("");
                        model.setPasslname("");

                        model.prrtKey = passes.value.ssrKey;
                        model.prrtAmount = passes.value.price;
                        model.journeyKey = journeySSrs.get(position).journeyKey;

                        prrtList.add(model);
                        // Ends up as the code of the last row built. siteCoreAddAncilary sends it
                        // as product_id.
                        priorityCode = model.ssrCode;
                    }
                }
            }
            // Names and passenger type are copied from the booking passenger with the same key,
            // compared case-insensitively. Rows without a match keep empty names.
            if (passengersList.size() > 0) {
                for (int icount = 0; icount < passengersList.size(); icount++) {
                    for (int count = 0; count < prrtList.size(); count++) {
                        if (passengersList.get(icount).key.equalsIgnoreCase(prrtList.get(count).getPasskey())) {
                            prrtList.get(count).setPassfname(passengersList.get(icount).value.name.first);
                            prrtList.get(count).setPasslname(passengersList.get(icount).value.name.last);
                            prrtList.get(count).setPasstype(passengersList.get(icount).value.passengerTypeCode);
                        }
                    }
                }
            }
        }

        List<PriorityAccessModel> infantlist = new ArrayList<>();

        // Rows whose passenger type is "OTS" are dropped. Despite its name, infantlist holds the
        // rows that are kept.
        for (PriorityAccessModel passlist : prrtList) {
            if (passlist.getPasstype().equalsIgnoreCase("OTS")) {
            } else {
                infantlist.add(passlist);
            }
        }
        prrtList = new ArrayList<>(infantlist);

        // Station names follow the journey at position, but the station codes always show booking
        // journey 0.
        if (journeySSrs.size() > position) {
            from_station.setText(journeySSrs.get(position).journeyDetails.origin);
            to_station.setText(journeySSrs.get(position).journeyDetails.destination);
            from_station_code.setText(bookingData.data.booking.journeys.get(0).designator.origin);
            to_station_code.setText(bookingData.data.booking.journeys.get(0).designator.destination);
        }

        try {
            // In a modify flow where SingeltonClass reports one journey at position 1, the names
            // are taken from journeySSrs index 1. An index error there is caught by the
            // surrounding try.
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                if (SingeltonClass.Instance().getModify_jrny_size() == 1 && SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                    if (journeySSrs.size() > position) {
                        from_station.setText(journeySSrs.get(1).journeyDetails.origin);
                        to_station.setText(journeySSrs.get(1).journeyDetails.destination);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Check-in (outside manage) keeps only passengers in the normal passenger list. Every
        // other flow instead removes passengers already in the checked-in list.
        if (fromCheckIn && !fromManage) {
            List<TripsDetailModel> list = SingeltonClass.Instance().getPasslistNormal();
            List<PriorityAccessModel> templist = new ArrayList<>();

            for (PriorityAccessModel model : prrtList) {
                for (TripsDetailModel detailModel : list) {
                    if (detailModel.getPasskey().equalsIgnoreCase(model.getPasskey())) {
                        templist.add(model);
                    }
                }
            }

            if (templist.size() > 0) {
                priorityAccessAdapter = new PriorityAccessAdapter(PriotyServiceActivity.this, templist, onSsrClick, avlblSsrs, previousScreen);
            } else {
                // If no row survives, it tries the next journey with the label set to proceed. For
                // example, with two journeys where journey 0 has no eligible passenger, segPos
                // becomes 1 and journey 1 is listed. On the last journey it shows a toast and
                // closes.
                if (segPos < journeySSrs.size() - 1) {
                    segPos++;
                    return_flight.setText(getResources().getString(R.string.proceed));
                    callPriority(segPos);
                } else {
                    Toast.makeText(this, getString(R.string.checked_in), Toast.LENGTH_SHORT).show();
                    closeWithUpdate(5);
                }
            }
        } else {
            ArrayList<CheckedInModel> list = new ArrayList<>();
            if (SingeltonClass.Instance().getCheckedinpassList() != null) {
                list = SingeltonClass.Instance().getCheckedinpassList();
            }

            List<PriorityAccessModel> templist = new ArrayList<>();
            // Each row whose passenger key equals a checked-in passenger's key is collected and
            // then removed from prrtList below.
            if (list != null && (list.size() > 0)) {
                for (int i = 0; i < prrtList.size(); i++) {
                    for (int index = 0; index < list.size(); index++) {
                        if (prrtList.get(i).getPasskey().equals(list.get(index).getPasskey())) {
                            templist.add(prrtList.get(i));
                        }
                    }
                }
            }

            if (!templist.isEmpty()) {
                prrtList.removeAll(templist);
            }

            if (prrtList.size() > 0) {
                priorityAccessAdapter = new PriorityAccessAdapter(PriotyServiceActivity.this, prrtList, onSsrClick, avlblSsrs, previousScreen);
            } else {
                if (segPos < journeySSrs.size() - 1) {
                    segPos++;
                    return_flight.setText(getResources().getString(R.string.proceed));
                    callPriority(segPos);
                } else {
                    Toast.makeText(this, getString(R.string.checked_in), Toast.LENGTH_SHORT).show();
                    closeWithUpdate(4);
                }
            }
        }




        // The layout manager and adapter are set again on every call, including after a recursive
        // call has already set them.
        prrt_recyclerview.setLayoutManager(new LinearLayoutManager(PriotyServiceActivity.this));
        prrt_recyclerview.setAdapter(priorityAccessAdapter);


        if (priorityAccessAdapter != null) {
            priorityAccessAdapter.notifyDataSetChanged();
        }
    }

    /**
     * isDataChanged is set before the request, so closing later returns RESULT_OK even if this
     * sale fails.
     */
    private void callAPIForSellingSsrs() {
        isDataChanged = true;
        displayDialog(this);
        customAddonAdded("Priority Services", "Travel Extras", "Priority Service");

        String url = CONSTATNTS.SELL_SSRS;
        JSONObject paramsList = new JSONObject();
        JSONArray array = new JSONArray();
        // Each key becomes one request entry with count "1", an empty note, no forced waive, and
        // the app currency.
        for (int i = 0; i < autoSellSsrKeysList.size(); i++) {

            JSONObject object = new JSONObject();

            try {
                object.put("ssRkey", autoSellSsrKeysList.get(i));
                object.put("count", "1");
                object.put("note", "");
                object.put("forceWaveOnSell", false);
                object.put("currencyCode", Utils.currency);

                array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // "requests" is put again on each pass with the same array, so the final body holds
            // every entry.
            try {
                paramsList.put("requests", array);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Sent with tag "Priority", whose success reply closes the screen unless oneMoreSegment is
        // set.
        if (array.length() > 0) {
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, paramsList, "POST", this, listener, "PriorityScreen","Priority");
        }
    }

    /**
     * Before selling, it drops keys of passengers that already hold PRRT on the same journey
     * according to avlblSsrs. It then sends the rest in one request, or hands off to
     * sellApiDatasuccess when none remain.
     */
    private void callsellapi() {
        isDataChanged = true;
        String url = CONSTATNTS.SELL_SSRS;
        try {
            if (avlblSsrs != null && (avlblSsrs.size() > 0)) {

                for (Journeys.Ssrs ssrs : avlblSsrs) {
                    // In check-in the rows are read from the adapter. Otherwise the loop runs over
                    // prrtList, compares against the adapter rows at the same index, and removes
                    // the key taken from prrtList.
                    if (fromCheckIn) {

                        for (int i = 0; i < priorityAccessAdapter.getListdata().size(); i++) {

                            if (ssrs.ssrCode.equals("PRRT") && ssrs.passengerKey.equals(priorityAccessAdapter.getListdata().get(i).getPasskey()) && ssrs.journeyKey.equals(priorityAccessAdapter.getListdata().get(i).journeyKey)) {
                                Utils.e("TAG", "callsellapi:getSsrKey-->" + " " + priorityAccessAdapter.getListdata().get(i).getSsrKey());
                                ssrkeylist.remove(priorityAccessAdapter.getListdata().get(i).getSsrKey());
                            }
                        }

                    } else {

                        for (int i = 0; i < prrtList.size(); i++) {

                            if (ssrs.ssrCode.equals("PRRT") && ssrs.passengerKey.equals(priorityAccessAdapter.getListdata().get(i).getPasskey()) && ssrs.journeyKey.equals(priorityAccessAdapter.getListdata().get(i).journeyKey)) {
                                Utils.e("TAG", "callsellapi:getSsrKey-->" + " " + priorityAccessAdapter.getListdata().get(i).getSsrKey());
                                ssrkeylist.remove(prrtList.get(i).getSsrKey());
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // For example, ssrkeylist [A, B] where A's passenger already has PRRT on that journey
        // sends only B. If both are dropped, no request goes out.
        JSONObject paramsList = new JSONObject();

        JSONArray array = new JSONArray();
        for (int i = 0; i < ssrkeylist.size(); i++) {

            JSONObject object = new JSONObject();
            try {
                object.put("ssRkey", ssrkeylist.get(i));
                object.put("count", 1);
                object.put("note", "");
                object.put("forceWaveOnSell", false);
                object.put("currencyCode", Utils.currency);

                array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            paramsList.put("requests", array);
            Utils.e("sell obj", String.valueOf(paramsList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (ssrkeylist.size() > 0) {
            // Tag "prrt" sends the reply to the sell branch of the listener. The progress dialog
            // is shown after the request is issued.
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, paramsList, "POST", this, listener, "PriorityScreen","prrt");
            displayDialog(this);
            customAddonAdded("Priority Services", "Travel Extras", "Priority Service");
        } else {
            // With nothing to sell, the same closing steps as a successful reply run without a
            // network call.
            sellApiDatasuccess();
        }
        // Cleared after the request body is built, so the next journey or tap starts from an empty
        // list.
        ssrkeylist.clear();
    }

    /**
     * Mirrors the success path of the listener: update SingeltonClass in check-in or manage, then
     * close, or only reset oneMoreSegment in the middle of the flow.
     */
    private void sellApiDatasuccess() {
        if (fromCheckIn || fromManage) SingeltonClass.Instance().setPriorityList(models);
        if (!oneMoreSegment) {
            closeScreen();
        } else {
            oneMoreSegment = false;
        }
    }


    /**
     * The body is {"ssrkey": [keys]}, sent with method "Delete" and tag "deleteSsr". That reply
     * decides whether a sell follows. No progress dialog is shown for this call.
     */
    private void callDeleteApi(List<String> tempDelList1) {
        isDataChanged = true;
        String url = CONSTATNTS.DELETE_SSR;
        JSONObject paramsList = new JSONObject();
        try {
            paramsList.put("ssrkey", new JSONArray(tempDelList1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, paramsList, "Delete", this, listener, "PriorityScreen","deleteSsr");
        setUpAddOnRemove("Priority Service");
    }



    private void applyFonts() {
        // loadFonts runs first because the typefaces below are static fields of AppController.
        AppController.getInstance().loadFonts();
        from_station_code.setTypeface(AppController.mediumFont);
        to_station_code.setTypeface(AppController.mediumFont);
        amount.setTypeface(AppController.mediumFont);
        cancelBtn.setTypeface(AppController.mediumFont);
        doneBtn.setTypeface(AppController.mediumFont);
        from_station.setTypeface(AppController.mediumFont);
        to_station.setTypeface(AppController.mediumFont);
        extraBagge.setTypeface(AppController.mediumFont);
        weightTxtVw.setTypeface(AppController.mediumFont);
        weightInKgsTxVw.setTypeface(AppController.mediumFont);
        returnFlghtTxtVw.setTypeface(AppController.mediumFont);
        sectorTxVw.setTypeface(AppController.regularFont);
    }

    /**
     * It keeps models in step with the row ticks. An untick removes the first entry with the same
     * ssrCode and passenger key, ignoring case. The break right after the removal stops the
     * for-each before its iterator moves on over the changed list.
     */
    @Override
    public void onSsrClickListner(String ssrKey, boolean ischeck, PriorityAccessModel model) {
        if (!ischeck) {
            for (PriorityAccessModel priorityAccessModel : models) {
                if (priorityAccessModel.ssrCode.equalsIgnoreCase(model.ssrCode) && priorityAccessModel.getPasskey().equalsIgnoreCase(model.getPasskey())) {
                    models.remove(priorityAccessModel);
                    break;
                }
            }
        } else {
            // A tick adds the row without checking whether an equal entry is already present.
            models.add(model);
        }
    }


    /**
     * It sets tripType from the booking journeys and fills the collapsible panel with one card per
     * journey and one row per segment.
     */
    private void connectedflightsdata() {
        flight_details.removeAllViews();
        List<Journeys> list = bookingData.data.booking.journeys;

        if ((list != null) && (list.size() > 0)) {
            // Two journeys where the second reverses the first count as RoundTrip. So does the
            // pair "ist" then "saw", or "saw" then "ist", for the outer stations. Any other pair
            // is MultiTrip, and one or three or more journeys are OneWay. A null or empty list
            // keeps the intent's value.
            if (list.size() == 2) {
                if (((list.get(0).designator.origin.equalsIgnoreCase(list.get(1).designator.destination) &&
                        list.get(0).designator.destination.equalsIgnoreCase(list.get(1).designator.origin)) ||
                        (list.get(0).designator.origin.equalsIgnoreCase("ist") && list.get(1).designator.destination.equalsIgnoreCase("saw")
                                || (list.get(0).designator.origin.equalsIgnoreCase("saw") && list.get(1).designator.destination.equalsIgnoreCase("ist"))))) {
                    tripType = "RoundTrip";
                } else {
                    tripType = "MultiTrip";
                }
            } else {
                tripType = "OneWay";
            }
        }



        if (tripType.equalsIgnoreCase("OneWay") || tripType.equalsIgnoreCase("MultiTrip")) {
            if (Utils.languagelocale != null) {
                if (Utils.languagelocale.equals("ar")) {
                    flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                } else {
                    flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                } else {
                    flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                }
            }

        }
        // MultiTrip also shows journey 1's codes in the second set of code views, with its own
        // flight icon.
        if (tripType.equalsIgnoreCase("MultiTrip")) {
            from_station_code.setText(list.get(0).designator.origin);
            to_station_code.setText(list.get(0).designator.destination);
            TextView to_station_code = findViewById(R.id.multi_to_station_code);
            to_station_code.setVisibility(View.VISIBLE);
            to_station_code.setText(list.get(1).designator.destination);
            TextView from_station_code = findViewById(R.id.multi_from_station_code);
            from_station_code.setText(list.get(1).designator.origin);
            from_station_code.setVisibility(View.VISIBLE);
            mutiImg.setVisibility(View.VISIBLE);
            if (Utils.languagelocale != null) {
                if (Utils.languagelocale.equals("ar")) {
                    mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                } else {
                    mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                } else {
                    mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                }
            }
        }

        for (int i = 0; i < list.size(); i++) {
            // Each journey gets its own card from the booking-confirmation layout. The parent,
            // modify, and fare parts are hidden so only the segment list shows.
            LayoutInflater linflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mainViw = linflator.inflate(R.layout.layout_flight_booking_confirmation, null);
            mainViw.findViewById(R.id.flight_parent).setVisibility(View.GONE);
            mainViw.findViewById(R.id.modify_flight).setVisibility(View.GONE);

            LinearLayout flightChildLyot = mainViw.findViewById(R.id.flight_child);
            flightChildLyot.setVisibility(View.VISIBLE);

            mainViw.findViewById(R.id.farePriceLayout).setVisibility(View.GONE);
            mainViw.findViewById(R.id.mainLayout).setBackgroundResource(0);

            flightChildLyot.removeAllViews();

            ImageView flight_image = mainViw.findViewById(R.id.flight_image);
            List<Journeys.segments> segment = list.get(i).segments;

            for (int j = 0; j < segment.size(); j++) {
                Journeys.Designator des = segment.get(j).designator;
                // One row is inflated per segment of the journey.
                View subview = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.flightsummary_dropdown, null);
                TextView fFlightcodeTxVw = subview.findViewById(R.id.fflightcode);
                TextView flighttimeTxVw = subview.findViewById(R.id.fflighttime);

                TextView from_timeTxVw = subview.findViewById(R.id.chfrom_time);
                TextView from_dateTxVw = subview.findViewById(R.id.chfrom_date);
                TextView to_timeTxVw = subview.findViewById(R.id.chto_time);
                TextView to_dateTxVw = subview.findViewById(R.id.chto_date);
                TextView from_stationcodeTxVw = subview.findViewById(R.id.chfrmstcode);
                TextView from_cityTxVw = subview.findViewById(R.id.chfrmcity);
                TextView txtViwto_stationTxVw = subview.findViewById(R.id.chtostcode);
                TextView txtViwfm_terminalTxVw = subview.findViewById(R.id.chfrmterminal);
                TextView txtViwto_terminalTxVw = subview.findViewById(R.id.chtoterminal);
                TextView to_cityTxVw = subview.findViewById(R.id.chtocity);
                TextView connectTxVw = subview.findViewById(R.id.connectTxVw);
                TextView connectCityTxVw = subview.findViewById(R.id.connectTxVw1);
                TextView connected_timeTxVw = subview.findViewById(R.id.connected_time);
                LinearLayout connectedflightLayout = subview.findViewById(R.id.connected_layout);

                TextView fromAirportNameTxVw = subview.findViewById(R.id.chfrmcity_airportname);
                TextView toAirportNameTxVw = subview.findViewById(R.id.tocity_airportname);

                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        fFlightcodeTxVw.setGravity(Gravity.END);
                        flighttimeTxVw.setGravity(Gravity.START);
                    } else {
                        fFlightcodeTxVw.setGravity(Gravity.START);
                        flighttimeTxVw.setGravity(Gravity.CENTER);
                    }
                } else if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        fFlightcodeTxVw.setGravity(Gravity.END);
                        flighttimeTxVw.setGravity(Gravity.START);
                    } else {
                        fFlightcodeTxVw.setGravity(Gravity.START);
                        flighttimeTxVw.setGravity(Gravity.CENTER);
                    }
                }
                // A database helper is created for each segment to look up the city and airport
                // names for the station codes.
                MyDatabaseHelper dbHelper = new MyDatabaseHelper(getApplicationContext());
                String fromCity = dbHelper.getcityname(des.origin);
                String tocity = dbHelper.getcityname(des.destination);
                String fromAirportName = dbHelper.getFullCouName(des.origin);
                String toAirportName = dbHelper.getFullCouName(des.destination);

                from_cityTxVw.setText(fromCity);
                to_cityTxVw.setText(tocity);
                fromAirportNameTxVw.setText(fromAirportName);
                toAirportNameTxVw.setText(toAirportName);
                // Only the part after "T" is used. A value whose time part is "14:35:00" shows as
                // "14:35".
                String arrival_time = des.arrival.split("T")[1];
                String departure_time = des.departure.split("T")[1];
                String arrival_hours_time[] = arrival_time.split(":");
                String departure_hours_time[] = departure_time.split(":");

                from_timeTxVw.setText(departure_hours_time[0] + ":" + departure_hours_time[1]);
                to_timeTxVw.setText(arrival_hours_time[0] + ":" + arrival_hours_time[1]);

                from_dateTxVw.setText(Utils.getDepDayFormat(des.departure, "", this));
                to_dateTxVw.setText(Utils.getDepDayFormat(des.arrival, "", this));
                from_stationcodeTxVw.setText(des.origin);
                txtViwto_stationTxVw.setText(des.destination);
                Journeys.Identifier identifier = segment.get(j).identifier;
                fFlightcodeTxVw.setText(identifier.carrierCode + identifier.identifier);

                connectTxVw.setText(getString(R.string.connectext));
                connectCityTxVw.setText(toAirportName);

                // The flight time is the gap between the first leg's UTC departure and arrival of
                // this segment.
                flighttimeTxVw.setText(Utils.printTimeDifferences(segment.get(j).legsArray.get(0).legInfo.departureTimeUtc, segment.get(j).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                if (segment.get(j).legsArray.get(0).legInfo.departureTerminal != null && !segment.get(j).legsArray.get(0).legInfo.departureTerminal.isEmpty()) {
                    txtViwfm_terminalTxVw.setText(getString(R.string.terminal) + ": " + segment.get(j).legsArray.get(0).legInfo.departureTerminal);
                    txtViwfm_terminalTxVw.setVisibility(View.VISIBLE);
                } else {
                    txtViwfm_terminalTxVw.setVisibility(View.GONE);
                }
                if (segment.get(j).legsArray.get(0).legInfo.arrivalTerminal != null && !segment.get(j).legsArray.get(0).legInfo.arrivalTerminal.isEmpty()) {
                    txtViwto_terminalTxVw.setText(getString(R.string.terminal) + ": " + segment.get(j).legsArray.get(0).legInfo.arrivalTerminal);
                    txtViwto_terminalTxVw.setVisibility(View.VISIBLE);
                } else {
                    txtViwto_terminalTxVw.setVisibility(View.GONE);
                }
                // The connection row is shown between segments only. Its time runs from this
                // segment's first-leg arrival to the next segment's first-leg departure.
                if (j == segment.size() - 1) {
                    connectedflightLayout.setVisibility(View.GONE);
                } else {
                    connectedflightLayout.setVisibility(View.VISIBLE);
                    connected_timeTxVw.setText(Utils.printTimeDifferences(segment.get(j).legsArray.get(0).legInfo.arrivalTimeUtc, segment.get(j + 1).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                }
                flightChildLyot.addView(subview);
                TextView departureTxVw = mainViw.findViewById(R.id.status_txt);
                // The first journey is labelled Departure. Later journeys are labelled Departure
                // in MultiTrip and otherwise Return, with the plane image turned 180 degrees.
                if (i == 0) {
                    departureTxVw.setText(getString(R.string.departure));
                } else if (tripType.equalsIgnoreCase("MultiTrip")) {
                    mainViw.findViewById(R.id.flight_journey).setVisibility(View.VISIBLE);
                    departureTxVw.setText(getString(R.string.departure));
                    flight_image.setRotation(0);
                } else {
                    mainViw.findViewById(R.id.flight_journey).setVisibility(View.GONE);
                    departureTxVw.setText(getString(R.string.returntxt));
                    flight_image.setRotation(180);
                }
            }
            // After the loop the journey header is hidden in every case, overriding the MultiTrip
            // branch above.
            mainViw.findViewById(R.id.flight_journey).setVisibility(View.GONE);

            flight_details.addView(mainViw);
        }
    }


    /**
     * It acts only on the journey at segPos. On the last journey it deletes, sells, or closes. On
     * an earlier journey it sends any pending call with oneMoreSegment set, so the reply does not
     * close the screen, and then moves to the next journey.
     */
    private void priorityClick() {
        try {
            if (return_flight.getText().toString().equalsIgnoreCase(getResources().getString(R.string.proceed))) {
                List<PriorityAccessModel> list = priorityAccessAdapter.getListdata();
                List<String> tempDeletelist = new ArrayList<>();

                List<SsrAvailabilityv2.Meals> mlist = journeySSrs.get(segPos).ssrs;
                for (int m = 0; m < mlist.size(); m++) {
                    SsrAvailabilityv2.Meals meals = mlist.get(m);

                    if (meals.ssrCode != null && (meals.ssrCode.equalsIgnoreCase("PRRT") && meals.ssrType.equals("Standard"))) {

                        for (PriorityAccessModel model : list) {
                            // As in startProcess, an existing row marked for deletion adds its
                            // passenger's key from the PRRT Standard SSR. A ticked row adds its
                            // own key to ssrkeylist.
                            if (model.isExisting && model.isDelete) {
                                if (meals.ssrCode.equals("PRRT")) {

                                    for (SsrAvailabilityv2.PassengersAvailability passes : meals.passengersAvailability) {
                                        if (passes.value.passengerKey.equals(model.getPasskey())) {
                                            tempDeletelist.add(passes.value.ssrKey);
                                        }
                                    }
                                }
                            } else if (model.isIschecked()) {
                                ssrkeylist.add(model.getSsrKey());
                            }
                        }
                    }
                }


                if (tempDeletelist.size() > 0) {
                    // Without a connection, a toast is shown and nothing is sent. The screen stays
                    // open.
                    if (NetworkUtils.checkInternetConnection(this)) {
                        callDeleteApi(tempDeletelist);
                    } else
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                } else if (ssrkeylist.size() > 0) {
                    if (NetworkUtils.checkInternetConnection(this)) {
                        callsellapi();
                    } else
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                } else {
                    // Nothing touched on the last journey closes with RESULT_OK.
                    closeWithUpdate(6);

                }
            } else {
                total_fare.setText(Utils.currency + " " + Utils.showPrice("0"));
                List<PriorityAccessModel> list = priorityAccessAdapter.getListdata();
                List<String> tempDeletelist = new ArrayList<>();

                List<SsrAvailabilityv2.Meals> mlist = journeySSrs.get(segPos).ssrs;
                for (int m = 0; m < mlist.size(); m++) {
                    SsrAvailabilityv2.Meals meals = mlist.get(m);

                    if (meals.ssrCode != null && (meals.ssrCode.equalsIgnoreCase("PRRT") && meals.ssrType.equals("Standard"))) {

                        for (PriorityAccessModel model : list) {
                            if (model.isExisting && model.isDelete) {
                                if (meals.ssrCode.equals("PRRT")) {

                                    for (SsrAvailabilityv2.PassengersAvailability passes : meals.passengersAvailability) {
                                        if (passes.value.passengerKey.equals(model.getPasskey())) {
                                            tempDeletelist.add(passes.value.ssrKey);
                                        }
                                    }
                                }
                            } else if (model.isIschecked()) {
                                ssrkeylist.add(model.getSsrKey());
                            }
                        }
                    }
                }
                if (tempDeletelist.size() > 0) {
                    if (NetworkUtils.checkInternetConnection(this)) {
                        // The flag is set before the call so that the reply sees it and does not
                        // finish the activity.
                        oneMoreSegment = true;
                        callDeleteApi(tempDeletelist);
                    } else
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                } else if (ssrkeylist.size() > 0) {
                    if (NetworkUtils.checkInternetConnection(this)) {
                        oneMoreSegment = true;
                        callsellapi();
                    } else
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }


                // segPos moves on even when no request was sent or the device was offline. With
                // three journeys, 0 becomes 1 and the label reads "select return flight". On
                // reaching 2 it reads proceed.
                segPos++;
                if ((journeySSrs.size() - 1) == segPos) {
                    return_flight.setText(getResources().getString(R.string.proceed));
                } else if (journeySSrs.size() > segPos) {
                    return_flight.setText(getString(R.string.select_return_flight));
                }

                // callPriority appends, so the old journey's rows must go first.
                if (prrtList.size() > 0) {
                    prrtList.clear();

                }
                callPriority(segPos);
                // setExistingList is given the keys already held in the singleton, so rows that
                // were sold earlier show as existing on the new journey.
                priorityAccessAdapter.setExistingList(ssrkeylist1);
                priorityAccessAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrioritySelected(String value) {
        bottomSheetDialog.dismiss();
        if (value.equalsIgnoreCase(getString(R.string.choose_priority))) {
            autoSellSSRs();
        } else {
            closeScreen();
        }
    }

    @Override
    public void onClosed() {
        // Closing the sheet without an answer also closes this screen. isDataChanged decides the
        // result code.
        bottomSheetDialog.dismiss();
        closeScreen();
    }

    /**
     * A journey is kept if its departure date is still ahead. A departed journey is kept only if
     * the first leg of its last segment departs later. For example, a two-segment journey whose
     * first flight has left but whose second has not stays listed.
     */
    private void removeCompletedJourney() {
        List<SsrAvailabilityv2.JourneySSr> templist = new ArrayList<>(journeySSrs);

        journeySSrs = new ArrayList<>();
        for (SsrAvailabilityv2.JourneySSr ssrModel : templist) {
            boolean isCompleted = printTimeDifferencescurrentdate(ssrModel.journeyDetails.departureDate, "yyyy-MM-dd'T'HH:mm:ss");
            if (!isCompleted) {
                journeySSrs.add(ssrModel);
            } else {
                List<Journeys> journeysList = bookingData.data.booking.journeys;

                for (Journeys model : journeysList) {
                    if (model.journeyKey.equalsIgnoreCase(ssrModel.journeyKey)) {
                        boolean isArrivalCompleted = printTimeDifferencescurrentdate(model.segments.get(model.segments.size() - 1).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss");
                        if (!isArrivalCompleted) {
                            journeySSrs.add(ssrModel);
                        }
                    }
                }
            }
        }
    }


    /**
     * Returns true when the current time, passed through Utils.dateToUTC, is later than the parsed
     * time. Parse errors return false, so an unreadable time counts as not yet passed.
     * DateFormat.parse ignores text after the pattern, so a trailing "Z" is accepted.
     */
    private boolean printTimeDifferencescurrentdate(String startDate, String serverformat) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(serverformat);
        Date currentDate = new Date();
        try {
            currentDate = Utils.dateToUTC(currentDate);
            Date d2 = simpleDateFormat.parse(startDate);

            long currentmilis = currentDate.getTime();
            long compairmilis = d2.getTime();
            if (currentmilis > compairmilis) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.e("exception is ", e.toString());
        }

        return false;
    }

    private void setupClevertap() {


        setupHuaweiKit();
    }


    /**
     * One add-to-cart event per booking journey: the first is tagged "OW" and later ones "RT". The
     * departure time is passed as both dates, and the origin goes in the third argument.
     */
    private void setupHuaweiKit() {
        for (int i = 0; i < bookingData.data.booking.journeys.size(); i++) {
            String citytoname = bookingData.data.booking.journeys.get(i).designator.origin;
            String cityfromname = bookingData.data.booking.journeys.get(i).designator.destination;
            String dep_date = bookingData.data.booking.journeys.get(i).designator.departure;
            if (i == 0) {
                huaweiAddtoCart(dep_date, dep_date, citytoname, cityfromname, "OW");
            } else {
                huaweiAddtoCart(dep_date, dep_date, citytoname, cityfromname, "RT");
            }
        }
    }

    /**
     * PRRT entries are counted only when there are two or more journeys. A count of exactly one,
     * for example PRRT offered on only one of two journeys, switches the label to proceed. With a
     * single journey the count stays zero and onCreate sets the label instead.
     */
    private void checkButtonTeext() {
        int prrtSize = 0;
        if (journeySSrs != null && (journeySSrs.size() > 1)) {
            for (int i = 0; i < journeySSrs.size(); i++) {

                List<SsrAvailabilityv2.Meals> mlist = journeySSrs.get(i).ssrs;

                for (SsrAvailabilityv2.Meals meals : mlist) {
                    if (meals.ssrCode.equalsIgnoreCase("PRRT")) {
                        prrtSize++;
                    }
                }
            }
        }
        Utils.e("TAG", "checkButtonTeext: "+prrtSize );
        if (prrtSize == 1) {
            return_flight.setText(getResources().getString(R.string.proceed));
        }
    }

    public void setUpAddOnRemove(String cat) {
        // The item id is the carrier code and flight number of booking journey 0's first segment.
        // The item name is built from the station codes currently on screen.
        String itemId = bookingData.data.booking.journeys.get(0).segments.get(0).identifier.carrierCode + " " +
                bookingData.data.booking.journeys.get(0).segments.get(0).identifier.identifier;

        String itemName = from_station_code.getText() + "-" + to_station_code.getText();
        Bundle params = new Bundle();
        params.putString("item_id", itemId);
        params.putString("item_name", itemName);
        params.putString("dimension4", cat);
        setUpRemoveData(params, "Priority Services");
    }

    /**
     * It posts an ADD event for the priority product, with its price taken from GtmManager and
     * product_id set to priorityCode. The reply is ignored under the tag "postsiteCoreApi".
     */
    private void siteCoreAddAncilary(String page) {
        JSONObject mainObj = new JSONObject();

        JSONObject param1 = new JSONObject();
        ArrayList<JSONObject> flightSegmentArray = new ArrayList<>();


        try {
            param1.put("type", "priorityService");
            param1.put("item_id", "priorityService");
            param1.put("name", "priority service");
            param1.put("price", GtmManager.Instance().getpriorityPrice());
            param1.put("currency", Utils.currency);
            param1.put("product_id", priorityCode);

            mainObj.put("product", param1);
            mainObj.put("channel", "MOBILE_APP");
            mainObj.put("client_key", CONSTATNTS.siteCoreclient_key);
            mainObj.put("browser_id", CONSTATNTS.browserID);
            mainObj.put("language", Utils.devicelocale);
            mainObj.put("currency", Utils.currency);
            mainObj.put("pos", "J9Android");
            mainObj.put("page", page);
            mainObj.put("type", "ADD");
            Utils.i("AddAncillaryEvent", String.valueOf(mainObj));

        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", mainObj, "Post", this, listener, "Priority Services","postsiteCoreApi");
    }

    public void siteCoreViewEvent(String page) {
        // The body comes from siteCoreViewEventJSon. The reply is ignored under the tag
        // "postsiteCore".
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(page), "Post", this, listener, "Priority Services","postsiteCore");
    }

    /**
     * It posts a CLEAR_CART event. This is sent from onError whenever a booking call fails with a
     * specific message.
     */
    private void siteCoreClearCart(String page) {
        JSONObject mainObj = new JSONObject();
        try {
            mainObj.put("channel", "MOBILE_APP");
            mainObj.put("client_key", CONSTATNTS.siteCoreclient_key);
            mainObj.put("browser_id", CONSTATNTS.browserID);
            mainObj.put("language", Utils.devicelocale);
            mainObj.put("currency", Utils.currency);
            mainObj.put("pos", "J9Android");
            mainObj.put("page", page);
            mainObj.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(mainObj));

        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", mainObj, "Post", this, listener, "Priority Services","siteCoreClearCart");
    }

    public void siteCoreupdateOrder(String page) {
        JSONObject firstSegmant = new JSONObject();

        JSONObject mainObject = new JSONObject();
        JSONArray flightSegmentArray = new JSONArray();
        JSONArray productArray = new JSONArray();

        JSONObject segmentObj = new JSONObject();

        // This overwrites the tripType field with GtmManager's value. Any trip type outside the
        // three handled below sends only the shared price, currency, type, and quantity fields.
        tripType = GtmManager.Instance().gettripType();
        try {
            firstSegmant.put("channel", "MOBILE_APP");
            firstSegmant.put("client_key", CONSTATNTS.siteCoreclient_key);
            firstSegmant.put("browser_id", CONSTATNTS.browserID);
            firstSegmant.put("language", Utils.devicelocale);
            firstSegmant.put("currency", Utils.currency);
            firstSegmant.put("pos", "J9Android");
            firstSegmant.put("page", page);
            firstSegmant.put("type", "ADD");

            mainObject.put("type", "ORDER_UPDATE");
            if (tripType.equalsIgnoreCase("RoundTrip")) {

                mainObject.put("name", GtmManager.Instance().getreturndepName() + "-" + GtmManager.Instance().getreturndestName());
                mainObject.put("product_id", GtmManager.Instance().getreturndepName() + "-" + GtmManager.Instance().getreturndestName() + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getFirstproductclass());
                mainObject.put("product_id1", GtmManager.Instance().getreturndestName() + "-" + GtmManager.Instance().getreturndepName() + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getSecondproductclass());
                mainObject.put("origin", GtmManager.Instance().getreturndepName());
                mainObject.put("destination", GtmManager.Instance().getreturndestName());
                mainObject.put("item_id", GtmManager.Instance().getflight_no());
                mainObject.put("item_id1", GtmManager.Instance().getflightNum1());

                segmentObj.put("origin", GtmManager.Instance().getreturndepName());
                segmentObj.put("destination", GtmManager.Instance().getreturndestName());
                segmentObj.put("departure_date_time", GtmManager.Instance().getjry1depardate());
                segmentObj.put("arrival_date_time", GtmManager.Instance().getjry1destdate());
                segmentObj.put("departure_date_time1", GtmManager.Instance().getjry2depardate());
                segmentObj.put("arrival_date_time1", GtmManager.Instance().getjry2destdate());
                segmentObj.put("flight_number", GtmManager.Instance().getflight_no());
                segmentObj.put("flight_number1", GtmManager.Instance().getflightNum1());
                segmentObj.put("fare_class", GtmManager.Instance().getitemCategory());
                segmentObj.put("fare_family", SingeltonClass.Instance().getFirstproductclass());
                segmentObj.put("fare_family1", SingeltonClass.Instance().getSecondproductclass());
            }
            if (tripType.equalsIgnoreCase("MultiTrip")) {
                mainObject.put("name", GtmManager.Instance().getmultidep() + "-" + GtmManager.Instance().getmultidest());
                mainObject.put("name1", GtmManager.Instance().getmultidep1() + "-" + GtmManager.Instance().getmultidest1());
                mainObject.put("product_id", GtmManager.Instance().getmultidep() + "-" + GtmManager.Instance().getmultidest() + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getFirstproductclass());
                mainObject.put("productId1", GtmManager.Instance().getmultidep1() + "-" + GtmManager.Instance().getmultidest1() + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getSecondproductclass());
                mainObject.put("origin", GtmManager.Instance().getmultidep());
                mainObject.put("destination", GtmManager.Instance().getmultidest());
                mainObject.put("origin1", GtmManager.Instance().getmultidep1());
                mainObject.put("destination1", GtmManager.Instance().getmultidest1());
                mainObject.put("item_id", GtmManager.Instance().getflight_no());
                mainObject.put("item_id1", GtmManager.Instance().getflightNum1());
                segmentObj.put("origin", GtmManager.Instance().getmultidep());
                segmentObj.put("destination", GtmManager.Instance().getmultidest());
                segmentObj.put("origin1", GtmManager.Instance().getmultidep1());
                segmentObj.put("destination1", GtmManager.Instance().getmultidest1());
                segmentObj.put("departure_date_time", GtmManager.Instance().getjry1depardate());
                segmentObj.put("arrival_date_time", GtmManager.Instance().getjry1destdate());
                segmentObj.put("departure_date_time1", GtmManager.Instance().getjry2depardate());
                segmentObj.put("arrival_date_time1", GtmManager.Instance().getjry2destdate());
                segmentObj.put("flight_number", GtmManager.Instance().getflight_no());
                segmentObj.put("flight_number1", GtmManager.Instance().getflightNum1());
                segmentObj.put("fare_class", GtmManager.Instance().getitemCategory());
                segmentObj.put("fare_family", SingeltonClass.Instance().getFirstproductclass());
                segmentObj.put("fare_family1", SingeltonClass.Instance().getSecondproductclass());
            }
            if (tripType.equalsIgnoreCase("OneWay")) {
                mainObject.put("name", GtmManager.Instance().getdepartureName() + "-" + GtmManager.Instance().getdestinationName());
                mainObject.put("product_id", GtmManager.Instance().getdepartureName() + "-" + GtmManager.Instance().getdestinationName() + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getFirstproductclass());
                mainObject.put("origin", GtmManager.Instance().getdepartureName());
                mainObject.put("destination", GtmManager.Instance().getdestinationName());
                mainObject.put("item_id", GtmManager.Instance().getflightNum());

                segmentObj.put("origin", GtmManager.Instance().getdepartureName());
                segmentObj.put("destination", GtmManager.Instance().getdestinationName());
                segmentObj.put("departure_date_time", GtmManager.Instance().getdeparture());
                segmentObj.put("arrival_date_time", GtmManager.Instance().getdestintion());
                segmentObj.put("flight_number", GtmManager.Instance().getflightNum());
                segmentObj.put("fare_class", SingeltonClass.Instance().getFirstproductclass());
                segmentObj.put("fareFamily", GtmManager.Instance().getitemCategory());
            }

            // The price is the app-wide total from Utils, not the priority price used in the add
            // event.
            mainObject.put("price", Utils.totalAmount);
            mainObject.put("currency", Utils.currency);
            mainObject.put("flightType", SingeltonClass.Instance().getTripType());
            mainObject.put("paxType", GtmManager.Instance().getpassengertype());
            mainObject.put("quantity", 1);
            segmentObj.put("carrier", "J9Android");
            flightSegmentArray.put(segmentObj);
            mainObject.put("flight_segment", flightSegmentArray);
            firstSegmant.put("product", mainObject);
            Utils.i("UpdateOrderEvent", String.valueOf(firstSegmant));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent after each delete reply. Its own reply is ignored under the tag
        // "postsiteCoreUpdate".
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", firstSegmant, "Post", this, listener, "Priority Services","postsiteCoreUpdate");

    }
    /**
     * Logs a non-interactive added event whose sector is the origin and destination of the booking
     * journey at the given index. Exceptions, such as a missing journey, are caught here.
     */
    void MoEngagePriotyServiceAdd(int posotion){
        try {
            Properties properties = new Properties();
            properties.addAttribute("AddedPriorityService", "Yes")
                    .addAttribute("FlightSector", bookingData.data.booking.journeys.get(posotion).designator.origin + "-" + bookingData.data.booking.journeys.get(posotion).designator.destination)
                    .setNonInteractive();
            MoEAnalyticsHelper.INSTANCE.trackEvent(this, "PriorityServicesAdded", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Logged once from onCreate with the sector of booking journey 0.
     */
    private void MoEngagePriorityServices(){
        try {
            Properties properties = new Properties();
            properties.addAttribute("InitiatedPriorityServicePurchase", "Yes")
                    .addAttribute("FlightSector", bookingData.data.booking.journeys.get(0).designator.origin + "-" + bookingData.data.booking.journeys.get(0).designator.destination)
                    .setNonInteractive();
            MoEAnalyticsHelper.INSTANCE.trackEvent(this, "PriorityServices", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
