/*
 * Lets passengers choose lounge-access SSRs for each flight segment, prices each choice with the
 * VIVA, VIV1, VIV2 or VIVC fee code, and sends the result to the booking API. onCreate parses
 * booking, passenger and SSR-availability JSON held in SingeltonClass, then calllounge builds one
 * row per VIVA passenger availability for the segment at index and prices them through
 * updateFeeCode before giving them to VivLoungeaccessAdapter1. Ticking a row reaches
 * onSsrClickListner, which keeps the models list in step. The bottom button either steps index to
 * the next segment or, on the last segment, fills deleteKeys and ssrkeylist; deletes are sent
 * before sells, and a sell reply closes the screen with RESULT_OK. Analytics events go out
 * alongside each step.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.Activity;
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

import com.google.gson.Gson;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.gardania.jazeeraairways.Adapters.VivLoungeaccessAdapter1;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.CheckedInModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.LoungAccessModel;
import com.gardania.jazeeraairways.Models.MealsModel;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's onSsrClick so each tick or untick updates models. Dialog, error and
 * analytics helpers such as displayDialog, ctaClick and customPopup are called unqualified and
 * come from BaseActivity.
 */
public class VivLoungeAccessActivity extends BaseActivity implements VivLoungeaccessAdapter1.onSsrClick {

    /**
     * return_flight and returnFlghtTxtVw are bound to the same view, as are amount and total_fare.
     * The text of return_flight also serves as state: when it equals the proceed string,
     * loungeclick and the delete reply treat the current segment as the last one and sell. Any
     * other text makes the bottom button step to the next segment instead.
     */
    private TextView return_flight, amount, cancelBtn, doneBtn, from_station_code, to_station_code, to_station, from_station,
            sectorTxVw, extraBagge, weightTxtVw, returnFlghtTxtVw;
    public TextView weightInKgsTxVw;
    public TextView total_fare;

    /**
     * isclicked records whether the flight details panel is open. isadult becomes true when the
     * bottom button finds ADT among the adapter's selected types, and only calllounge and
     * loungeclick set it back to false.
     */
    private boolean isclicked, isadult;
    private RecyclerView lounge_recyclerview ;
    private VivLoungeaccessAdapter1.onSsrClick onSsrClick;
    /**
     * Rows for the segment on screen. calllounge appends to this list and never clears it, so
     * loungeclick clears it before loading the next segment; without that step, rows from two
     * segments would mix in one adapter.
     */
    private final ArrayList<LoungAccessModel> loungelist = new ArrayList<>();
    private VivLoungeaccessAdapter1 loungeaccessAdapter;
    /**
     * SSR keys waiting to be sold. Nothing clears this list, so keys gathered on earlier segments
     * by the step-forward branch of loungeclick stay in it and go out in the same callsellapi
     * request once the last segment is confirmed. Contains checks keep most paths from adding a
     * key twice.
     */
    private final ArrayList<String> ssrkeylist = new ArrayList<>();
    /**
     * Key list read from SingeltonClass and passed to the adapter through setExistingList after
     * each segment load.
     */
    private ArrayList<String> ssrkeylist1;
    private List<Booking.Passenger> passengersList = new ArrayList<>();
    private ImageView arrow_down, flightimage, mutiImg;
    /**
     * Segment key of the last row calllounge built. Done and the proceed branch of loungeclick
     * compare stored SSRs against it to pick the ones to delete.
     */
    private String segmenkey;
    /**
     * Price and code of the last row calllounge built; siteCoreAddAncilary reports loungePrice.
     */
    String loungePrice, loungeCode;
    private LinearLayout flight_details;
    /**
     * Starts from the fragmentType extra, is recomputed by connectedflightsdata from the journeys'
     * stations, and is replaced again by siteCoreupdateOrder with GtmManager's value.
     */
    private String tripType;
    /**
     * One callback for every request sent from here; msgCode separates sell replies (lounge),
     * delete replies (deleteSsr) and the analytics replies.
     */
    private APIClientListener listener;
    public boolean fromCheckIn;
    public boolean fromManage;
    private String origin, desitnation, previousScreen;
    /**
     * Booking parsed in onCreate. In the manage flow it is replaced by the getVivResp data only
     * after the first segment has been loaded, so calllounge's first run and later reads can see
     * different bookings.
     */
    private MealsModel bookingData;
    /**
     * Set by loungeclick from ticked rows: with two segments, index 0 sets lounOnward and index 1
     * sets lounReturn; with any other segment count every ticked row sets lounOnward. After a
     * successful sell they choose which journey MoEngageVivlAdd reports.
     */
    boolean lounOnward, lounReturn;
    /**
     * SSRs already on the booking, read from SingeltonClass; used to find stored lounge SSRs to
     * delete and stored fee codes to keep when pricing.
     */
    private List<Journeys.Ssrs> avlblSsrs;

    /**
     * Per-segment SSR availability from the large-data JSON. In check-in it holds only the
     * segments matching the origin and desitnation extras, and index always counts positions in
     * this list.
     */
    private List<SsrAvailabilityv2.SegmentSsr> segmentSsrs;
    /**
     * Position in segmentSsrs of the segment on screen. loungeclick and the empty-segment case of
     * calllounge move it forward, and getPassengerDetails always reads prices from the segment at
     * this position.
     */
    private int index;

    /**
     * Reads flags and JSON, builds the segment list, loads the first segment's rows, sets the
     * bottom button text, wires the click handlers and sends view analytics. passengersList must
     * be filled before calllounge runs, because calllounge uses it to name rows and decide which
     * passengers count as adults.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viv_lounge_access);

        onSsrClick = this;
        // fromCheckIn, fromManage and previousScreen together choose the flow; the two modify
        // values of previousScreen switch several lookups to the complete booking. origin and
        // desitnation name the route that check-in filters on.
        fromCheckIn = getIntent().getBooleanExtra("fromCheckIn", false);
        fromManage = getIntent().getBooleanExtra("fromManage", false);
        origin = getIntent().getStringExtra("origin");
        desitnation = getIntent().getStringExtra("desitnation");
        avlblSsrs = SingeltonClass.Instance().getAvlblSsrsLargeData();
        previousScreen = getIntent().getStringExtra("previousScreen");
        // Modify screens read the complete booking and every other flow reads the booking-state
        // response; Gson gives a null bookingData for a null string.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            // Modify Flow Start
            String bookingstateDetailsRes = SingeltonClass.Instance().getCompletBookingDetailsRes();

            Gson gson = new Gson();
            bookingData = gson.fromJson(bookingstateDetailsRes, MealsModel.class);
            // Modify Flow End
        } else {
            // Normal Flow Start
            String bookingstateDetailsRes = SingeltonClass.Instance().getBookingstateDetailsRes();
            Gson gson1 = new Gson();
            bookingData = gson1.fromJson(bookingstateDetailsRes, MealsModel.class);
            // Normal Flow End
        }

        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String object, String msgCode) {
                // Sell reply. success is read with getString, so a boolean true also reads as
                // "true"; a missing field throws JSONException and the catch only closes the
                // dialog. The result intent carries the caller's pos extra back under key, or -1
                // when the caller gave none.
                if (msgCode.equalsIgnoreCase("lounge")) {
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        String success = jsonObject.getString("success");
                        if (success.equals("true")) {
                            Utils.e("TAG", "callsellapi:lounOnward " + lounOnward);
                            Utils.e("TAG", "callsellapi:lounOnward ret " + lounReturn);
                            // In check-in and manage flows the ticked rows gathered by
                            // onSsrClickListner are published to SingeltonClass before the screen
                            // returns.
                            if (fromCheckIn || fromManage) {
                                SingeltonClass.Instance().setVivLoungeList(models);
                            }

                            dismissDialog();
                            Intent intent = new Intent();
                            int pos = getIntent().getIntExtra("pos", -1);
                            intent.putExtra("key", pos);
                            setResult(Activity.RESULT_OK, intent);
                            finish();

                            // finish only schedules the close, so these analytics calls still run
                            // inside this callback: one MoEngage event for the onward journey and
                            // one for the return, as flagged.
                            if (Utils.clever_tap_enable && lounOnward) {
                                setupClevertap();
                                MoEngageVivlAdd(0);
                            }

                            if (Utils.clever_tap_enable && lounReturn) {
                                setupClevertap();
                                MoEngageVivlAdd(1);
                            }
                        } else {
                            dismissDialog();
                        }

                    } catch (Exception e) {
                        dismissDialog();
                        e.printStackTrace();
                    }

                    // Sent for every lounge reply, whether the sell succeeded or failed, using the
                    // price of the last row calllounge built.
                    siteCoreAddAncilary("VIV Terminal Access");
                }
                // After a delete on the last segment, ticked rows are added to ssrkeylist once
                // each and then sold. With nothing to sell, the screen closes with RESULT_OK
                // straight away. The body of the delete reply is never read.
                if (msgCode.equalsIgnoreCase("deleteSsr")) {
                    if (return_flight.getText().toString() .equalsIgnoreCase(getResources().getString(R.string.proceed))) {

                        for (LoungAccessModel loungAccessModel : loungeaccessAdapter.getListdata()) {
                            if (loungAccessModel.isIschecked() && !ssrkeylist.contains(loungAccessModel.getSsrKey())) {
                                ssrkeylist.add(loungAccessModel.getSsrKey());
                            }
                        }
                    }
                    if (ssrkeylist != null && ssrkeylist.size() > 0) {
                        callsellapi();
                    } else {
                        dismissDialog();
                        Intent intent = new Intent();
                        int pos = getIntent().getIntExtra("pos", -1);
                        intent.putExtra("key", pos);
                        setResult(Activity.RESULT_OK, intent);
                        finish();

                    }
                    siteCoreupdateOrder("VIV Terminal Access");
                }
            }


            // Replies from the four analytics calls and network errors only close the dialog. A
            // failed sell still returns RESULT_OK, publishing models first in check-in and manage.
            // Any other error except the generic error_msg text shows a dialog, logs a popup event
            // and sends the clear-cart event.
            @Override
            public void onError(String errorMsg, String msgCode) {
                dismissDialog();

                if (msgCode.equalsIgnoreCase("postsiteCore")) {

                } else if (msgCode.equalsIgnoreCase("postsiteCoreApi")) {

                } else if (msgCode.equalsIgnoreCase("postsiteCoreUpdate")) {

                } else if (msgCode.equalsIgnoreCase("siteCoreClearCart")) {

                } else if (errorMsg.equalsIgnoreCase(getString(R.string.network_error))) {

                } else if (msgCode.equals("lounge")) {
                    if (fromCheckIn || fromManage) {
                        SingeltonClass.Instance().setVivLoungeList(models);
                    }

                    Intent intent = new Intent();
                    int pos = getIntent().getIntExtra("pos", -1);
                    intent.putExtra("key", pos);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if (!errorMsg.equalsIgnoreCase(getString(R.string.error_msg))) {
                    showErrorDialog(VivLoungeAccessActivity.this, errorMsg);
                    customPopup("LoungeAccess", "Travel Extras", errorMsg);
                    siteCoreClearCart("VIV Terminal Access");

                }
            }
        };

        lounge_recyclerview = findViewById(R.id.lounge_recyclerview);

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

        ImageView flightIcon = findViewById(R.id.flight_icon1);

        // The app language takes priority over the device language; ar picks the inbound icon and
        // any other value the outbound one. When both are null, the icon from the layout stays.
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                flightIcon.setImageResource(R.mipmap.components_icons_inbound_active);
            } else {
                flightIcon.setImageResource(R.mipmap.components_icons_outbound_active);
            }
        } else if (Utils.devicelocale != null) {
            if (Utils.devicelocale.equals("ar")) {
                flightIcon.setImageResource(R.mipmap.components_icons_inbound_active);
            } else {
                flightIcon.setImageResource(R.mipmap.components_icons_outbound_active);
            }
        }
        ssrkeylist1 = new ArrayList<>();
        ssrkeylist1 = SingeltonClass.Instance().getSsrKeylist();
        applyFonts();
        Intent intent = getIntent();

        String largeDAta = SingeltonClass.Instance().getLargeDAta();
        Gson gson = new Gson();

        // This local bookingData, parsed from the large-data JSON, hides the field and supplies
        // only SSR availability; the field keeps the booking parsed above.
        MealsModel bookingData = gson.fromJson(largeDAta, MealsModel.class);

        List<SsrAvailabilityv2.SegmentSsr> segmentSsrs = bookingData.data.ssrAvailabilityv2.segmentSsrs;
        this.segmentSsrs = new ArrayList<>();
        // Outside check-in every segment is kept in order. In check-in only segments whose origin
        // and destination match the extras, ignoring case, are kept, so later positions refer to
        // the filtered list.
        if (!fromCheckIn) {

            for (SsrAvailabilityv2.SegmentSsr segmentSsr : segmentSsrs) {
                this.segmentSsrs.add(segmentSsr);
            }

        } else {
            for (SsrAvailabilityv2.SegmentSsr segmentSsr : segmentSsrs) {
                if (segmentSsr.segmentDetails.origin.equalsIgnoreCase(origin) && segmentSsr.segmentDetails.destination.equalsIgnoreCase(desitnation)) {
                    this.segmentSsrs.add(segmentSsr);
                }
            }
        }
        tripType = intent.getStringExtra("fragmentType");
        // index1 defaults to 0, the first segment.
        index = intent.getIntExtra("index1", 0);

        String passengers = getIntent().getStringExtra("passenger");
        MealsModel meals;
        // Passenger data comes from the complete booking on modify screens and from the passenger
        // extra in every other flow.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            // Modify Flow Start
            String bookingstateDetailsRes = SingeltonClass.Instance().getCompletBookingDetailsRes();

            Gson gson1 = new Gson();
            meals = gson1.fromJson(bookingstateDetailsRes, MealsModel.class);
            // Modify Flow End
        } else {
            // Normal Flow Start
            Gson gson1 = new Gson();
            meals = gson1.fromJson(passengers, MealsModel.class);
            // Normal Flow End
        }

        passengersList = meals.data.booking.passengers;
        // The total starts at zero in the app currency; loungeclick resets it the same way when it
        // moves to the next segment.
        total_fare.setText(Utils.currency + " " + Utils.showPrice("0"));


        // Check-in sets index to the last segment matching the route. The filter above already
        // kept only matching segments, so this picks the last entry of the list.
        if (fromCheckIn) {
            if (this.segmentSsrs != null)
                for (int i = 0; i < this.segmentSsrs.size(); i++) {
                    if (this.segmentSsrs.get(i).segmentDetails.origin.equalsIgnoreCase(origin) && this.segmentSsrs.get(i).segmentDetails.destination.equalsIgnoreCase(desitnation)) {
                        index = i;
                    }
                }
        }
        // When one journey is being modified and its stored position is 1, that position is
        // loaded; every other case loads index. loungeaccessAdapter stays null if calllounge
        // leaves no rows in any segment.
        if (this.segmentSsrs != null && this.segmentSsrs.size() > 0) {
            if (("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) &&
                    SingeltonClass.Instance().getModify_jrny_size() == 1 && SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                index = SingeltonClass.Instance().modify_jrny_pos;
                try {
                    calllounge(SingeltonClass.Instance().modify_jrny_pos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                calllounge(index);
            }
        }

        // Modifying a single journey forces proceed text and pins index to the stored modify
        // position; the same check is repeated at the end of onCreate.
        if (("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) &&
                SingeltonClass.Instance().getModify_jrny_size() == 1) {
            return_flight.setText(getResources().getString(R.string.proceed));
            index = SingeltonClass.Instance().modify_jrny_pos;
        }
        // Proceed also shows when only one segment is loaded or exactly one VIVA entry exists
        // across all segments. For example, with two segments and VIVA offered only on the second,
        // checkVivCount returns 1 and the first tap sells.
        if (this.segmentSsrs.size() == 1 || checkVivCount() == 1) {
            return_flight.setText(getResources().getString(R.string.proceed));
        }
        // Only runs when calllounge created an adapter; the adapter receives the key list read
        // from SingeltonClass.
        if (loungeaccessAdapter != null) {
            loungeaccessAdapter.setExistingList(ssrkeylist1);
            loungeaccessAdapter.notifyDataSetChanged();
        }

        if (fromCheckIn) {
            return_flight.setText(getResources().getString(R.string.proceed));
            from_station.setText(origin);
            from_station_code.setText(origin);
            to_station.setText(desitnation);
            to_station_code.setText(desitnation);
        }
        // Manage always shows proceed and switches bookingData to the getVivResp data. This
        // happens after the first calllounge, so only connectedflightsdata, analytics and later
        // reads use the new booking.
        if (fromManage) {
            return_flight.setText(getResources().getString(R.string.proceed));

            String res = SingeltonClass.Instance().getVivResp();
            Gson gson3 = new Gson();
            this.bookingData = gson3.fromJson(res, MealsModel.class);
        }
        // When rows are selected, at least one must have type ADT, or a toast is shown and nothing
        // is sent. With no selection loungeclick runs as is. isadult is not cleared here, so once
        // it is set later taps pass until calllounge or loungeclick resets it. The analytics calls
        // run even when the adapter is null.
        nextLayout.setOnClickListener(view -> {
            try {
                if (loungeaccessAdapter != null) {

                    if (loungeaccessAdapter.selectedpasslist != null && loungeaccessAdapter.selectedpasslist.size() > 0) {

                        for (int k = 0; k < loungeaccessAdapter.selectedpasslist.size(); k++) {
                            if (loungeaccessAdapter.selectedpasslist.get(k) != null)
                                if (loungeaccessAdapter.selectedpasslist.get(k).equals("ADT")) {
                                    isadult = true;
                                }
                        }
                    }
                    if (loungeaccessAdapter.selectedpasslist != null && loungeaccessAdapter.selectedpasslist.size() > 0) {
                        if (!isadult) {
                            Toast.makeText(getApplicationContext(), getString(R.string.lounge_restrict), Toast.LENGTH_SHORT).show();
                        } else {
                            loungeclick();
                        }
                    } else {
                        loungeclick();
                    }
                }
                ctaClick("Proceed", "LoungeAccess", "Travel Extras");
                GtmManager.Instance().setloungeName("Lounge");

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Each tap toggles the details panel and rotates the arrow between 0 and 180 degrees,
        // logging the matching analytics action.
        flight_header.setOnClickListener(v -> {
            if (!isclicked) {
                isclicked = true;
                arrow_down.animate().rotation(180).start();
                flight_details.setVisibility(View.VISIBLE);
                ctaClick("Expand Travel Details", "LoungeAccess", "Travel Extras");

            } else {
                isclicked = false;
                arrow_down.animate().rotation(0).start();
                flight_details.setVisibility(View.GONE);
                ctaClick("Close Travel Details", "LoungeAccess", "Travel Extras");
            }
        });

        connectedflightsdata();

        // Cancel and back both return result code 2 with the caller's own intent, which callers
        // can tell apart from RESULT_OK. ctaClick runs after finish because finish only schedules
        // the close.
        cancelBtn.setOnClickListener(v -> {
            setResult(2, getIntent());
            finish();
            ctaClick("Cancel", "LoungeAccess", "Travel Extras");
        });

        // Done only deletes existing rows flagged isDelete and otherwise queues ticked rows for
        // sale. When anything is queued for deletion, the delete goes first and its reply triggers
        // the sell. With neither, the screen closes without setting a result, which Android
        // delivers as RESULT_CANCELED. A null adapter throws inside the try and only prints the
        // stack trace.
        doneBtn.setOnClickListener(v -> {
            try {
                List<LoungAccessModel> listdata = loungeaccessAdapter.getListdata();
                List<String> deletelist = new ArrayList<>();

                if (avlblSsrs != null && avlblSsrs.size() > 0) {

                    // Each stored SSR is crossed with each row. A checked new row is added only
                    // once, however many stored SSRs there are.
                    for (Journeys.Ssrs ssrs : avlblSsrs) {

                        for (LoungAccessModel lmodel : listdata) {
                            // An existing row flagged isDelete is matched only against stored VIVA
                            // SSRs, never VIV1, VIV2 or VIVC. Such a row never adds a sell key.
                            if (lmodel.isExisting && lmodel.isDelete) {

                                if (ssrs.ssrCode.equals("VIVA")) {
                                    if (ssrs.passengerKey != null && ssrs.passengerKey.equals(lmodel.getPasskey())) {
                                        if (ssrs.origin.equals(lmodel.origin) && ssrs.destination.equals(lmodel.destination) &&
                                                ssrs.segmentKey.equals(segmenkey))
                                            deletelist.add(ssrs.ssrKey);
                                    }
                                }


                            } else {
                                if (lmodel.isIschecked() && !ssrkeylist.contains(lmodel.getSsrKey()))
                                    ssrkeylist.add(lmodel.getSsrKey());
                            }
                        }
                    }
                } else {
                    // With no stored SSRs nothing can be deleted, and every ticked row's key is
                    // added without a duplicate check.
                    for (LoungAccessModel lmodel : listdata) {
                        if (lmodel.isIschecked())
                            ssrkeylist.add(lmodel.getSsrKey());
                    }
                }
                // Deletes win when both kinds are pending; ssrkeylist is already filled, so the
                // delete reply sells it.
                if (deletelist.size() > 0) {

                    callDeleteApi(deletelist);

                } else {
                    if (ssrkeylist.size() > 0) {
                        callsellapi();
                    } else {
                        // Nothing to send: the screen closes without setting a result.
                        finish();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ctaClick("Done", "VIV Terminal Access", "Travel Extras");
        });

        // View analytics go out once per creation; the MoEngage initiate event reports the first
        // journey's sector.
        screenViewEvent("VIV Terminal Access", "Travel Extras");
        siteCoreViewEvent("VIV Terminal Access");
        if (("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) &&
                SingeltonClass.Instance().getModify_jrny_size() == 1) {
            return_flight.setText(getResources().getString(R.string.proceed));
            index = SingeltonClass.Instance().modify_jrny_pos;
        }

        MoEngageInitiateVivlounge();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds rows for the segment at segmentPOS: one LoungAccessModel per VIVA passenger
     * availability, named from passengersList, filtered by check-in state and priced by
     * updateFeeCode before a new adapter is attached. If filtering empties the list outside the
     * check-in-only flow, the method recurses with ++index. Past the last segment, get throws
     * IndexOutOfBoundsException, which the catch below absorbs, so no new adapter is made.
     */
    private void calllounge(int segmentPOS) {

        try {
            if (segmentSsrs != null) {
                // First pass stores each passenger's VIVA key and price under its passkey; the
                // second pass copies them onto ADT rows as loucKey and loucAmount.
                List<LoungAccessModel> loungePriceMap = new ArrayList<>();
                for (SsrAvailabilityv2.Meals meals : segmentSsrs.get(segmentPOS).ssrs) {
                    if (meals.ssrCode.equals("VIVA")) {
                        for (SsrAvailabilityv2.PassengersAvailability availability : meals.passengersAvailability) {
                            LoungAccessModel loungModel = new LoungAccessModel();
                            loungModel.setPasskey(availability.key);
                            loungModel.loucAmount = (availability.value.price);
                            loungModel.loucKey = (availability.value.ssrKey);
                            loungModel.origin = segmentSsrs.get(segmentPOS).segmentDetails.origin;
                            loungModel.destination = segmentSsrs.get(segmentPOS).segmentDetails.destination;
                            loungModel.segmentKey = segmentSsrs.get(segmentPOS).segmentKey;
                            loungePriceMap.add(loungModel);

                        }
                    }

                }
                // Only entries with code VIVA create rows; VIV1, VIV2 and VIVC prices are fetched
                // later through getPassengerDetails. Every availability yields a row even when no
                // passenger matches. isAdult is set here only for ADT, and OTS passengers get no
                // passtype.
                for (SsrAvailabilityv2.Meals meals : segmentSsrs.get(segmentPOS).ssrs) {
                    if (meals.ssrCode.equals("VIVA")) {
                        for (SsrAvailabilityv2.PassengersAvailability availability : meals.passengersAvailability) {
                            LoungAccessModel loungModel = new LoungAccessModel();
                            loungModel.setPasskey(availability.key);
                            loungModel.setAmount(availability.value.price);
                            loungModel.setSsrKey(availability.value.ssrKey);
                            loungModel.ssrCode = meals.ssrCode;
                            loungModel.origin = segmentSsrs.get(segmentPOS).segmentDetails.origin;
                            loungModel.destination = segmentSsrs.get(segmentPOS).segmentDetails.destination;
                            loungModel.setPassfname("");
                            loungModel.setPasslname("");
                            for (Booking.Passenger passenger : passengersList) {
                                if (passenger.key.equalsIgnoreCase(availability.key)) {
                                    if (!passenger.value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                                        loungModel.passtype = (passenger.value.passengerTypeCode);
                                        if (passenger.value.passengerTypeCode.equalsIgnoreCase("ADT")) {
                                            loungModel.isAdult = true;

                                            // For ADT passengers the first-pass entry with the
                                            // same passkey supplies loucKey and loucAmount; with
                                            // several matches the last one wins.
                                            for (LoungAccessModel map : loungePriceMap) {
                                                if (map.getPasskey().equalsIgnoreCase(passenger.key)) {
                                                    loungModel.loucKey = (map.loucKey);
                                                    loungModel.loucAmount = (map.loucAmount);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            loungModel.lounKey = (availability.value.ssrKey);
                            loungModel.lounAmount = (availability.value.price);
                            loungModel.segmentKey = (segmentSsrs.get(segmentPOS).segmentKey);
                            // segmenkey, loungePrice and loungeCode end up holding the values of
                            // the last row built.
                            segmenkey = segmentSsrs.get(segmentPOS).segmentKey;
                            loungelist.add(loungModel);
                            loungePrice = String.valueOf(loungModel.lounAmount);
                            loungeCode = meals.ssrCode;

                        }
                    }

                }
                // The first passenger with this key and a non-null name supplies first and last
                // name; rows without such a passenger keep the empty names set above.
                if (passengersList.size() > 0) {
                    for (int i = 0; i < loungelist.size(); i++) {
                        for (Booking.Passenger passenger : passengersList) {
                            if (passenger.key.equalsIgnoreCase(loungelist.get(i).getPasskey())) {
                                if (passenger.value.name != null) {
                                    loungelist.get(i).setPassfname(passenger.value.name.first);
                                    loungelist.get(i).setPasslname(passenger.value.name.last);
                                    break;
                                }
                            }
                        }
                    }
                }

                // Station names come from the segment, but the station codes come from the first
                // journey, so on a later segment the two can differ.
                from_station.setText(segmentSsrs.get(segmentPOS).segmentDetails.origin);
                to_station.setText(segmentSsrs.get(segmentPOS).segmentDetails.destination);
                from_station_code.setText(bookingData.data.booking.journeys.get(0).designator.origin);
                to_station_code.setText(bookingData.data.booking.journeys.get(0).designator.destination);

            }

            // Check-in without manage keeps rows whose passkey is in the normal passenger list and
            // whose route matches the extras. A passkey listed twice adds the same row twice.
            if (fromCheckIn && !fromManage) {
                List<TripsDetailModel> pasList = SingeltonClass.Instance().getPasslistNormal();
                List<LoungAccessModel> fillteredList = new ArrayList<>();
                for (LoungAccessModel lo : loungelist) {
                    for (TripsDetailModel trM : pasList) {
                        if (trM.getPasskey().equalsIgnoreCase(lo.getPasskey())) {

                            if (lo.origin.equalsIgnoreCase(origin)) {
                                if (lo.destination.equalsIgnoreCase(desitnation)) {
                                    fillteredList.add(lo);
                                }
                            }

                        }
                    }
                }

                loungeaccessAdapter = new VivLoungeaccessAdapter1(this, updateFeeCode(fillteredList, segmentPOS), onSsrClick, avlblSsrs, previousScreen);
            } else {
                // Other flows drop rows for passengers already listed as checked in on the same
                // segment key. The loop runs backwards so removing row i does not shift rows still
                // to be visited, and break stops after the first matching passenger.
                ArrayList<CheckedInModel> pasList = new ArrayList<>();

                if (SingeltonClass.Instance().getCheckedinpassList() != null) {
                    pasList = SingeltonClass.Instance().getCheckedinpassList();
                }


                if (pasList != null && pasList.size() > 0) {

                    for (int i = loungelist.size() - 1; i >= 0; i--) {
                        for (int k = 0; k < pasList.size(); k++) {

                            // Both segment keys must be non-empty before they are compared, so
                            // rows or passengers without a key are never removed.
                            if (loungelist.get(i).segmentKey != null && !loungelist.get(i).segmentKey.isEmpty() && pasList.get(k).getSegmentKey() != null && !pasList.get(k).getSegmentKey().isEmpty()) {

                                if (loungelist.get(i).segmentKey.equalsIgnoreCase(pasList.get(k).getSegmentKey())) {
                                    if (loungelist.get(i).getPasskey().equals(pasList.get(k).getPasskey())) {
                                        loungelist.remove(loungelist.get(i));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                if (loungelist.size() == 0) {

                    // calllounge(++index) moves the field and loads that segment in one step.
                    // loungelist is still empty here, so the rows added belong to the new segment
                    // only.
                    calllounge(++index);
                    return_flight.setText(getResources().getString(R.string.proceed));
                }
                if (loungelist.size() > 0) {
                    loungeaccessAdapter = new VivLoungeaccessAdapter1(this, updateFeeCode(loungelist, segmentPOS), onSsrClick, avlblSsrs, previousScreen);
                }
            }
            // isadult resets on every load. The RecyclerView gets a new layout manager and the
            // current adapter; if no new adapter was made, the previous one, or null, is attached
            // again.
            isadult = false;
            lounge_recyclerview.setLayoutManager(new LinearLayoutManager(this));
            lounge_recyclerview.setAdapter(loungeaccessAdapter);
            if (loungeaccessAdapter != null) {
                loungeaccessAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Ticks each row whose passenger already holds a lounge fee code on the booking, clears its
     * code, then reprices the whole list with the variant for the flow: Checked3 for modify,
     * Checked2 for check-in or manage, Checked4 otherwise. The whole-list pass runs once per row,
     * so pass i sees fresh tick states only for rows 0 to i; rows after i keep the state they were
     * built with, and the final pass sees all of them.
     */
    private List<LoungAccessModel> updateFeeCode(List<LoungAccessModel> list, int pos) {
        for (int i = 0; i < list.size(); i++) {
            String passKey = list.get(i).getPasskey();

            list.get(i).setIschecked(checkPassCheckStatus(passKey));
            list.get(i).setScode("");
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                // Modify, check-in and manage also copy the booking's tick state into
                // paymentStatus after each repricing pass.
                list = updateFeeCodeWithChecked3(list, pos);
                list.get(i).setPaymentStatus(checkPassCheckStatus(passKey));
            } else {
                if (fromManage || fromCheckIn) {
                    list = updateFeeCodeWithChecked2(list, pos);
                    list.get(i).setPaymentStatus(checkPassCheckStatus(passKey));
                } else {
                    list = updateFeeCodeWithChecked4(list, pos);
                }
            }
        }

        return list;
    }

    /**
     * Picks one code for the row at pos from the number of ticked adults: 1 gives VIVA, 2 to 4
     * give VIV1, and 0 or 5 or more give VIV2; a non-adult row uses VIVC instead. For example,
     * three ticked adults give VIV1. The price and key found fill all three amount and key pairs,
     * and a missing availability leaves the row unchanged. The adapter is refreshed only when no
     * adult is ticked.
     */
    public List<LoungAccessModel> updateFeeCodeWithCheckedFirst(List<LoungAccessModel> list, int pos) {

        int checkCount = 0;
        int length = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isIschecked()) {
                if (list.get(i).isAdult) {
                    checkCount++;
                    length++;
                }
            }
        }
        // pos must be a valid row index; an out-of-range value throws IndexOutOfBoundsException to
        // the caller.
        String passGgerKey = list.get(pos).getPasskey();
        SsrAvailabilityv2.PassengersAvailability passengerDetails = null;
        String code;
        if (checkCount == 1) {
            code = "VIVA";
        } else if (checkCount > 0 && checkCount < 5) {
            code = "VIV1";
        } else {
            code = "VIV2";
        }
        if (!list.get(pos).isAdult) {
            passengerDetails = getPassengerDetails("VIVC", pos, passGgerKey);
        } else {
            passengerDetails = getPassengerDetails(code, pos, passGgerKey);
        }
        if (passengerDetails != null) {
            list.get(pos).setAmount(passengerDetails.value.price);
            list.get(pos).setSsrKey(passengerDetails.value.ssrKey);
            list.get(pos).lounKey = passengerDetails.value.ssrKey;
            list.get(pos).lounAmount = passengerDetails.value.price;
            list.get(pos).loucKey = passengerDetails.value.ssrKey;
            list.get(pos).loucAmount = passengerDetails.value.price;
        }

        if (length == 0) {
            if (loungeaccessAdapter != null) {
                loungeaccessAdapter.notifyDataSetChanged();
            }
        }
        return list;
    }

    /**
     * Prices only new ticked rows and counts existing adult rows as already taken. The first new
     * adult gets VIVA only when there is no existing adult; later adults get VIV1 while the count
     * is below 4 and below the adult total, and VIV2 at 4 or more. Non-adults get VIVC, and an
     * adult beyond the adult total keeps an empty code. For example, with one existing adult,
     * three adults in all and two new ticked adults, counts 1 and 2 both give VIV1.
     */
    public List<LoungAccessModel> updateFeeCodeWithChecked(List<LoungAccessModel> list, int pos) {

        int checkCount = 0;

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isExisting) {
                if (list.get(i).isAdult) {
                    checkCount++;
                }
            }
        }

        for (int j = 0; j < list.size(); j++) {
            String passGgerKey;
            String ssrCode = "";
            passGgerKey = list.get(j).getPasskey();
            boolean adult = false;
            if (list.get(j).isIschecked()) {
                adult = list.get(j).isAdult;
            }
            if (list.get(j).isIschecked() && !list.get(j).isExisting) {
                // The empty-code lookup is kept only when no branch below matches, and it finds an
                // entry only if an SSR with an empty code is offered.
                SsrAvailabilityv2.PassengersAvailability passengerDetails = getPassengerDetails("", pos, passGgerKey);

                if (checkCount == 0 && list.get(j).isAdult) {
                    ssrCode = "VIVA";

                    passengerDetails = getPassengerDetails("VIVA", pos, passGgerKey);
                } else if (checkCount < getAdultCount() && list.get(j).isAdult) {
                    if (checkCount < 4) {
                        ssrCode = "VIV1";
                        passengerDetails = getPassengerDetails("VIV1", pos, passGgerKey);

                    } else {
                        ssrCode = "VIV2";
                        passengerDetails = getPassengerDetails("VIV2", pos, passGgerKey);
                    }
                } else if (!list.get(j).isAdult) {
                    ssrCode = "VIVC";
                    passengerDetails = getPassengerDetails("VIVC", pos, passGgerKey);
                }

                if (passengerDetails != null) {
                    list.get(j).setAmount(passengerDetails.value.price);
                    list.get(j).setSsrKey(passengerDetails.value.ssrKey);
                    list.get(j).lounKey = passengerDetails.value.ssrKey;
                    list.get(j).lounAmount = passengerDetails.value.price;
                    list.get(j).loucKey = passengerDetails.value.ssrKey;
                    list.get(j).loucAmount = passengerDetails.value.price;
                }

                // The count rises for every row priced, non-adults included, so a VIVC row pushes
                // later adults toward VIV2.
                checkCount++;
                list.get(j).setScode(ssrCode);
            }

        }
        if (loungeaccessAdapter != null)
            loungeaccessAdapter.notifyDataSetChanged();
        return list;
    }

    /**
     * Same rules as updateFeeCodeWithChecked, but rows with paymentStatus set take the place of
     * existing rows: they seed the count and are never repriced.
     */
    public List<LoungAccessModel> updateFeeCodeWithCheckedModify(List<LoungAccessModel> list, int pos) {

        int checkCount = 0;

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isPaymentStatus()) {
                if (list.get(i).isAdult) {
                    checkCount++;
                }
            }
        }

        for (int j = 0; j < list.size(); j++) {
            String passGgerKey;
            String ssrCode = "";
            passGgerKey = list.get(j).getPasskey();
            boolean adult = false;
            if (list.get(j).isIschecked()) {
                adult = list.get(j).isAdult;
            }
            if (list.get(j).isIschecked() && !list.get(j).isPaymentStatus()) {
                SsrAvailabilityv2.PassengersAvailability passengerDetails = getPassengerDetails("", pos, passGgerKey);

                if (checkCount == 0 && list.get(j).isAdult) {
                    ssrCode = "VIVA";

                    passengerDetails = getPassengerDetails("VIVA", pos, passGgerKey);
                } else if (checkCount < getAdultCount() && list.get(j).isAdult) {
                    if (checkCount < 4) {
                        ssrCode = "VIV1";
                        passengerDetails = getPassengerDetails("VIV1", pos, passGgerKey);

                    } else {
                        ssrCode = "VIV2";
                        passengerDetails = getPassengerDetails("VIV2", pos, passGgerKey);
                    }
                } else if (!list.get(j).isAdult) {
                    ssrCode = "VIVC";
                    passengerDetails = getPassengerDetails("VIVC", pos, passGgerKey);
                }

                if (passengerDetails != null) {
                    list.get(j).setAmount(passengerDetails.value.price);
                    list.get(j).setSsrKey(passengerDetails.value.ssrKey);
                    list.get(j).lounKey = passengerDetails.value.ssrKey;
                    list.get(j).lounAmount = passengerDetails.value.price;
                    list.get(j).loucKey = passengerDetails.value.ssrKey;
                    list.get(j).loucAmount = passengerDetails.value.price;
                }

                checkCount++;
                list.get(j).setScode(ssrCode);
            }

        }
        if (loungeaccessAdapter != null)
            loungeaccessAdapter.notifyDataSetChanged();
        return list;
    }

    /**
     * Same rules again with no row treated as existing, so every ticked row is priced in list
     * order and the first ticked adult gets VIVA. For example, rows adult, adult, child with two
     * adults in all, all ticked, get VIVA, VIV1 and VIVC.
     */
    public List<LoungAccessModel> updateFeeCodeWithCheckedNormal(List<LoungAccessModel> list, int pos) {
        int checkCount = 0;
        for (int j = 0; j < list.size(); j++) {
            String passGgerKey;
            String ssrCode = "";
            passGgerKey = list.get(j).getPasskey();
            boolean adult = false;
            if (list.get(j).isIschecked()) {
                adult = list.get(j).isAdult;
            }
            if (list.get(j).isIschecked()) {
                SsrAvailabilityv2.PassengersAvailability passengerDetails = getPassengerDetails("", pos, passGgerKey);

                if (checkCount == 0 && list.get(j).isAdult) {
                    ssrCode = "VIVA";

                    passengerDetails = getPassengerDetails("VIVA", pos, passGgerKey);
                } else if (checkCount < getAdultCount() && list.get(j).isAdult) {
                    if (checkCount < 4) {
                        ssrCode = "VIV1";
                        passengerDetails = getPassengerDetails("VIV1", pos, passGgerKey);

                    } else {
                        ssrCode = "VIV2";
                        passengerDetails = getPassengerDetails("VIV2", pos, passGgerKey);
                    }
                } else if (!list.get(j).isAdult) {
                    ssrCode = "VIVC";
                    passengerDetails = getPassengerDetails("VIVC", pos, passGgerKey);
                }

                if (passengerDetails != null) {
                    list.get(j).setAmount(passengerDetails.value.price);
                    list.get(j).setSsrKey(passengerDetails.value.ssrKey);
                    list.get(j).lounKey = passengerDetails.value.ssrKey;
                    list.get(j).lounAmount = passengerDetails.value.price;
                    list.get(j).loucKey = passengerDetails.value.ssrKey;
                    list.get(j).loucAmount = passengerDetails.value.price;
                }

                checkCount++;
                list.get(j).setScode(ssrCode);
            }
        }
        if (loungeaccessAdapter != null) {
            loungeaccessAdapter.notifyDataSetChanged();
        }

        return list;
    }

    /**
     * Maps the ticked-adult count to a code with the same thresholds as
     * updateFeeCodeWithCheckedFirst (1 gives VIVA, 2 to 4 give VIV1, 0 or 5 or more give VIV2)
     * without changing the list.
     */
    private String getSsrcodeByPos(List<LoungAccessModel> list) {
        int checkCount = 0;
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).isIschecked()) {
                if (list.get(j).isAdult) {
                    checkCount++;
                }
            }
        }
        String code;
        if (checkCount == 1) {
            code = "VIVA";
        } else if (checkCount > 0 && checkCount < 5) {
            code = "VIV1";
        } else {
            code = "VIV2";
        }
        return code;
    }

    /**
     * Used in check-in and manage. A code already stored on the booking for the passenger and
     * segment (getPassSsrCode) wins over the position rule. Otherwise ticked rows in list order
     * get VIVA for a first adult, VIV1 while fewer than 4 rows and fewer rows than the adult total
     * have been priced, VIV2 after that, and VIVC for non-adults. For example, adult, adult, child
     * with two adults, all ticked and nothing stored, give VIVA, VIV1 and VIVC.
     */
    public List<LoungAccessModel> updateFeeCodeWithChecked2(List<LoungAccessModel> list, int pos) {

        // checked adults so far, and checked passengers already priced
        int checkCount = 0;
        int selectedCount = 0;

        for (int i = 0; i < list.size(); i++) {
            String passGgerKey = list.get(i).getPasskey();

            if (list.get(i).isIschecked()) {
                if (list.get(i).isAdult) {
                    checkCount++;
                }
            }

            // Looked up for every row but used only for ticked ones; outside modify and manage it
            // is always null.
            String code = getPassSsrCode(passGgerKey, list.get(i));

            SsrAvailabilityv2.PassengersAvailability passengerDetails = null;
            if (list.get(i).isIschecked()) {
                if (selectedCount == 0 && list.get(i).isAdult) {
                    if (code == null) {
                        code = "VIVA";
                    }
                    passengerDetails = getPassengerDetails(code, pos, passGgerKey);
                } else if (selectedCount < getAdultCount() && list.get(i).isAdult) {
                    if (selectedCount < 4) {
                        if (code == null) {
                            code = "VIV1";
                        }
                        passengerDetails = getPassengerDetails(code, pos, passGgerKey);
                    } else {
                        if (code == null) {
                            code = "VIV2";
                        }
                        passengerDetails = getPassengerDetails(code, pos, passGgerKey);
                    }
                } else if (!list.get(i).isAdult) {
                    if (code == null) {
                        code = "VIVC";
                    }
                    passengerDetails = getPassengerDetails(code, pos, passGgerKey);
                }

                if (passengerDetails != null) {
                    list.get(i).setAmount(passengerDetails.value.price);
                    list.get(i).setSsrKey(passengerDetails.value.ssrKey);
                    list.get(i).lounKey = passengerDetails.value.ssrKey;
                    list.get(i).lounAmount = passengerDetails.value.price;
                    list.get(i).loucKey = passengerDetails.value.ssrKey;
                    list.get(i).loucAmount = passengerDetails.value.price;
                }
                // A ticked adult that fits no branch keeps the stored code, or null, and its price
                // stays as it was.
                list.get(i).setScode(code);
                selectedCount++;

            }
        }
        // A non-adult can't stay ticked without a ticked adult. This runs after pricing, so rows
        // unticked here keep the price just set.
        if (checkCount == 0) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isAdult) {
                    list.get(i).setIschecked(false);
                }
            }
        }
        if (loungeaccessAdapter != null)
            loungeaccessAdapter.notifyDataSetChanged();

        return list;
    }

    /**
     * Normal-booking version of updateFeeCodeWithChecked2 with the same rules; the stored code
     * comes from getPassSsrCode2, which reads avlblSsrs in any flow.
     */
    public List<LoungAccessModel> updateFeeCodeWithChecked4(List<LoungAccessModel> list, int pos) {

        // checked adults so far, and checked passengers already priced
        int checkCount = 0;
        int selectedCount = 0;

        for (int i = 0; i < list.size(); i++) {
            String passGgerKey = list.get(i).getPasskey();

            if (list.get(i).isIschecked()) {
                if (list.get(i).isAdult) {
                    checkCount++;
                }
            }

            String code = getPassSsrCode2(passGgerKey, list.get(i));

            SsrAvailabilityv2.PassengersAvailability passengerDetails = null;
            if (list.get(i).isIschecked()) {
                if (selectedCount == 0 && list.get(i).isAdult) {
                    if (code == null) {
                        code = "VIVA";
                    }
                    passengerDetails = getPassengerDetails(code, pos, passGgerKey);
                } else if (selectedCount < getAdultCount() && list.get(i).isAdult) {
                    if (selectedCount < 4) {
                        if (code == null) {
                            code = "VIV1";
                        }
                        passengerDetails = getPassengerDetails(code, pos, passGgerKey);
                    } else {
                        if (code == null) {
                            code = "VIV2";
                        }
                        passengerDetails = getPassengerDetails(code, pos, passGgerKey);
                    }
                } else if (!list.get(i).isAdult) {
                    if (code == null) {
                        code = "VIVC";
                    }
                    passengerDetails = getPassengerDetails(code, pos, passGgerKey);
                }

                if (passengerDetails != null) {
                    list.get(i).setAmount(passengerDetails.value.price);
                    list.get(i).setSsrKey(passengerDetails.value.ssrKey);
                    list.get(i).lounKey = passengerDetails.value.ssrKey;
                    list.get(i).lounAmount = passengerDetails.value.price;
                    list.get(i).loucKey = passengerDetails.value.ssrKey;
                    list.get(i).loucAmount = passengerDetails.value.price;
                }
                list.get(i).setScode(code);
                selectedCount++;

            }
        }
        if (checkCount == 0) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isAdult) {
                    list.get(i).setIschecked(false);
                }
            }
        }
        if (loungeaccessAdapter != null)
            loungeaccessAdapter.notifyDataSetChanged();

        return list;
    }
    /**
     * Modify flow: only rows with a lounge code already stored on the booking for that passenger
     * and segment are priced with that code and ticked; other rows are left as they are.
     */
    public List<LoungAccessModel> updateFeeCodeWithChecked3(List<LoungAccessModel> list, int pos) {

        int checkCount = 0;

        for (int i = 0; i < list.size(); i++) {
            String passKey = list.get(i).getPasskey();
            if (list.get(i).isIschecked()) {
                if (list.get(i).isAdult) {
                    checkCount++;
                }
            }
            // The adult count used for the non-adult rule is taken from tick states as each row is
            // read, before this method ticks that row.
            String code = getPassSsrCode(passKey, list.get(i));
            if (code != null) {
                SsrAvailabilityv2.PassengersAvailability passengerDetails = getPassengerDetails(code, pos, passKey);
                if (passengerDetails != null) {
                    list.get(i).setAmount(passengerDetails.value.price);
                    list.get(i).setSsrKey(passengerDetails.value.ssrKey);
                    list.get(i).lounKey = passengerDetails.value.ssrKey;
                    list.get(i).lounAmount = passengerDetails.value.price;
                    list.get(i).loucKey = passengerDetails.value.ssrKey;
                    list.get(i).loucAmount = passengerDetails.value.price;
                    list.get(i).setIschecked(true);
                }

                list.get(i).setScode(code);

            }
        }
        if (checkCount == 0) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isAdult) {
                    list.get(i).setIschecked(false);
                }
            }
        }
        if (loungeaccessAdapter != null)
            loungeaccessAdapter.notifyDataSetChanged();

        return list;
    }

    /**
     * Shows the same toast as the bottom button's adult check.
     */
    public void selectAdultMsg() {
        Toast.makeText(getApplicationContext(), getString(R.string.lounge_restrict), Toast.LENGTH_SHORT).show();
    }

    /**
     * Reprices ticked rows in one pass per ticked row; each pass overwrites the previous one, so
     * the last pass (j equal to the ticked count minus 1) decides. Pass 0 gives every ticked row
     * VIVA; later passes give adults VIV1 while j is below 4 and below the adult total, VIV2 from
     * j = 4, and non-adults VIVC. Prices come from the segment at index, and no codes are set.
     */
    public List<LoungAccessModel> updatePayment(List<LoungAccessModel> list, int pos) {

        SsrAvailabilityv2.PassengersAvailability passengerDetails = null;
        int k;
        int segmentPos = index;
        int checkCount = 0;

        for (k = 0; k < list.size(); k++) {
            if (list.get(k).isIschecked()) {
                checkCount++;
            }
        }
        // For example, three ticked rows with three adults end with adults on VIV1 and non-adults
        // on VIVC; a single ticked row stays on VIVA.
        for (int j = 0; j < checkCount; j++) {
            for (k = 0; k < list.size(); k++) {
                if (list.get(k).isIschecked()) {
                    String passGgerKey = list.get(k).getPasskey();

                    if (j == 0) {
                        passengerDetails = getPassengerDetails("VIVA", segmentPos, passGgerKey);
                        if (passengerDetails != null) {
                            list.get(k).setAmount(passengerDetails.value.price);
                            list.get(k).setSsrKey(passengerDetails.value.ssrKey);
                            list.get(k).lounKey = passengerDetails.value.ssrKey;
                            list.get(k).lounAmount = passengerDetails.value.price;
                            list.get(k).loucAmount = passengerDetails.value.price;
                            list.get(k).loucKey = passengerDetails.value.ssrKey;
                            list.get(k).lounKey = passengerDetails.value.ssrKey;
                        }
                        continue;
                    } else if (j < getAdultCount() && list.get(k).isAdult) {
                        if (j < 4) {
                            passengerDetails = getPassengerDetails("VIV1", segmentPos, passGgerKey);

                            if (passengerDetails != null) {
                                list.get(k).setAmount(passengerDetails.value.price);
                                list.get(k).setSsrKey(passengerDetails.value.ssrKey);
                                list.get(k).lounKey = passengerDetails.value.ssrKey;
                                list.get(k).lounAmount = passengerDetails.value.price;
                                list.get(k).loucAmount = passengerDetails.value.price;
                                list.get(k).loucKey = passengerDetails.value.ssrKey;
                                list.get(k).lounKey = passengerDetails.value.ssrKey;
                            }
                            continue;
                        } else {
                            passengerDetails = getPassengerDetails("VIV2", segmentPos, passGgerKey);

                            if (passengerDetails != null) {
                                list.get(k).setAmount(passengerDetails.value.price);
                                list.get(k).setSsrKey(passengerDetails.value.ssrKey);
                                list.get(k).lounKey = passengerDetails.value.ssrKey;
                                list.get(k).lounAmount = passengerDetails.value.price;
                                list.get(k).loucAmount = passengerDetails.value.price;
                                list.get(k).loucKey = passengerDetails.value.ssrKey;
                                list.get(k).lounKey = passengerDetails.value.ssrKey;
                            }
                            continue;
                        }

                    } else if (!list.get(k).isAdult) {
                        passengerDetails = getPassengerDetails("VIVC", segmentPos, passGgerKey);

                        if (passengerDetails != null) {
                            list.get(k).setAmount(passengerDetails.value.price);
                            list.get(k).setSsrKey(passengerDetails.value.ssrKey);
                            list.get(k).lounKey = passengerDetails.value.ssrKey;
                            list.get(k).lounAmount = passengerDetails.value.price;
                            list.get(k).loucAmount = passengerDetails.value.price;
                            list.get(k).loucKey = passengerDetails.value.ssrKey;
                            list.get(k).lounKey = passengerDetails.value.ssrKey;
                        }
                    }
                }
            }
        }
        return list;

    }

    /**
     * Reprices after one row changes. It counts ticked adults and rows already coded VIVA; the
     * branch below decides between giving the first ticked adult VIVA and repricing only the row
     * at pos. flag matters only when it equals 2.
     */
    public List<LoungAccessModel> updatePaymentSingle(List<LoungAccessModel> list, int pos, int flag) {

        SsrAvailabilityv2.PassengersAvailability passengerDetails = null;
        String code = "";
        int i, k;
        int segmentPos = index;
        int checkCount = 0, vivaCount = 0, viv1Count = 0, viv2Count = 0;

        for (k = 0; k < list.size(); k++) {
            if (list.get(k).isIschecked()) {
                if (list.get(k).isAdult) {
                    checkCount++;
                }
            }
            if (list.get(k).getScode() != null) {
                if (list.get(k).getScode().equalsIgnoreCase("VIVA")) {
                    vivaCount++;
                }
            }
            if (list.get(k).getScode() != null) {
                if (list.get(k).getScode().equalsIgnoreCase("VIV1")) {
                    viv1Count++;
                }
            }
            if (list.get(k).getScode() != null) {
                if (list.get(k).getScode().equalsIgnoreCase("VIV2")) {
                    viv2Count++;
                }
            }
        }
        // Repricing takes this branch when only one adult is checked, when no row carries VIVA
        // yet, or when flag 2 is passed for a row that already holds VIVA. The first checked adult
        // then gets its own VIVA price, when the row at pos is an adult, and the loop stops there.
        if (checkCount == 1 || vivaCount == 0 || (flag == 2 && list.get(pos).getScode() != null && list.get(pos).getScode().equals("VIVA"))) {
            for (k = 0; k < list.size(); k++) {
                String passGgerKey = list.get(k).getPasskey();

                passengerDetails = getPassengerDetails("VIVA", segmentPos, passGgerKey);
                if (list.get(k).isIschecked()) {
                    if (list.get(k).isAdult) {

                        if (passengerDetails != null) {
                            if (list.get(pos).isAdult) {
                                list.get(k).setAmount(passengerDetails.value.price);
                                list.get(k).setSsrKey(passengerDetails.value.ssrKey);
                                list.get(k).lounKey = passengerDetails.value.ssrKey;
                                list.get(k).lounAmount = passengerDetails.value.price;
                                list.get(k).loucAmount = passengerDetails.value.price;
                                list.get(k).loucKey = passengerDetails.value.ssrKey;
                                list.get(k).lounKey = passengerDetails.value.ssrKey;
                                code = "VIVA";
                                list.get(k).setScode(code);
                                break;
                            }
                        }

                        continue;
                    }
                }

            }

            return list;
        } else {
            // Only the row at pos is repriced, once per ticked adult, and the last pass decides: i
            // = 0 gives VIVA, then VIV1 for an adult while i is below 4 and below the adult total,
            // VIV2 from i = 4, VIVC for a non-adult, and otherwise an empty code with the price
            // unchanged. For example, three ticked adults, four adults in all and an adult at pos
            // go VIVA, VIV1, VIV1 and end on VIV1.
            for (i = 0; i < checkCount; i++) {
                String passGgerKey = list.get(pos).getPasskey();
                if (i == 0) {

                    passengerDetails = getPassengerDetails("VIVA", segmentPos, passGgerKey);
                    if (passengerDetails != null) {
                        list.get(pos).setAmount(passengerDetails.value.price);
                        list.get(pos).setSsrKey(passengerDetails.value.ssrKey);
                        list.get(pos).lounKey = passengerDetails.value.ssrKey;
                        list.get(pos).lounAmount = passengerDetails.value.price;
                        list.get(pos).loucAmount = passengerDetails.value.price;
                        list.get(pos).loucKey = passengerDetails.value.ssrKey;
                        list.get(pos).lounKey = passengerDetails.value.ssrKey;

                    }
                    code = "VIVA";
                } else if (i < getAdultCount() && list.get(pos).isAdult) {
                    if (i < 4) {
                        passengerDetails = getPassengerDetails("VIV1", segmentPos, passGgerKey);

                        if (passengerDetails != null) {
                            list.get(pos).setAmount(passengerDetails.value.price);
                            list.get(pos).setSsrKey(passengerDetails.value.ssrKey);
                            list.get(pos).lounKey = passengerDetails.value.ssrKey;
                            list.get(pos).lounAmount = passengerDetails.value.price;
                            list.get(pos).loucAmount = passengerDetails.value.price;
                            list.get(pos).loucKey = passengerDetails.value.ssrKey;
                            list.get(pos).lounKey = passengerDetails.value.ssrKey;
                        }
                        code = "VIV1";
                    } else {
                        passengerDetails = getPassengerDetails("VIV2", segmentPos, passGgerKey);

                        if (passengerDetails != null) {
                            list.get(pos).setAmount(passengerDetails.value.price);
                            list.get(pos).setSsrKey(passengerDetails.value.ssrKey);
                            list.get(pos).lounKey = passengerDetails.value.ssrKey;
                            list.get(pos).lounAmount = passengerDetails.value.price;
                            list.get(pos).loucAmount = passengerDetails.value.price;
                            list.get(pos).loucKey = passengerDetails.value.ssrKey;
                            list.get(pos).lounKey = passengerDetails.value.ssrKey;
                        }
                        code = "VIV2";
                    }
                } else if (!list.get(pos).isAdult) {
                    code = "VIVC";
                    passengerDetails = getPassengerDetails("VIVC", segmentPos, passGgerKey);

                    if (passengerDetails != null) {
                        list.get(pos).setAmount(passengerDetails.value.price);
                        list.get(pos).setSsrKey(passengerDetails.value.ssrKey);
                        list.get(pos).lounKey = passengerDetails.value.ssrKey;
                        list.get(pos).lounAmount = passengerDetails.value.price;
                        list.get(pos).loucAmount = passengerDetails.value.price;
                        list.get(pos).loucKey = passengerDetails.value.ssrKey;
                        list.get(pos).lounKey = passengerDetails.value.ssrKey;
                    }
                } else {
                    code = "";
                }
                list.get(pos).setScode(code);
            }
        }
        return list;
    }

    /**
     * Reprices every row, ticked or not, after a row is unticked, in passes j = 0 up to and
     * including the ticked count; the last pass decides. Pass 1 gives every row VIVA; other passes
     * give adults VIV1 while j is at most 4 and at most the adult total, VIV2 above 4, and
     * non-adults VIVC. For example, two ticked rows with three adults end on pass 2, so adults get
     * VIV1 and non-adults VIVC; with one ticked row the last pass is 1 and every row gets VIVA.
     */
    public List<LoungAccessModel> updatePaymentDeselect(List<LoungAccessModel> list, int pos) {

        SsrAvailabilityv2.PassengersAvailability passengerDetails = null;
        int k;
        int segmentPos = index;
        int checkCount = 0;

        for (k = 0; k < list.size(); k++) {
            if (list.get(k).isIschecked()) {
                checkCount++;
            }
        }
        for (int j = 0; j <= checkCount; j++) {
            for (k = 0; k < list.size(); k++) {
                String passGgerKey = list.get(k).getPasskey();

                // Here the VIVA pass is j == 1, while updatePayment uses j == 0.
                if (j == 1) {
                    passengerDetails = getPassengerDetails("VIVA", segmentPos, passGgerKey);
                    if (passengerDetails != null) {
                        list.get(k).setAmount(passengerDetails.value.price);
                        list.get(k).setSsrKey(passengerDetails.value.ssrKey);
                        list.get(k).lounKey = passengerDetails.value.ssrKey;
                        list.get(k).lounAmount = passengerDetails.value.price;
                        list.get(k).loucAmount = passengerDetails.value.price;
                        list.get(k).loucKey = passengerDetails.value.ssrKey;
                        list.get(k).lounKey = passengerDetails.value.ssrKey;
                    }
                    continue;
                } else if (j <= getAdultCount() && list.get(k).isAdult) {
                    if (j <= 4) {
                        passengerDetails = getPassengerDetails("VIV1", segmentPos, passGgerKey);

                        if (passengerDetails != null) {
                            list.get(k).setAmount(passengerDetails.value.price);
                            list.get(k).setSsrKey(passengerDetails.value.ssrKey);
                            list.get(k).lounKey = passengerDetails.value.ssrKey;
                            list.get(k).lounAmount = passengerDetails.value.price;
                            list.get(k).loucAmount = passengerDetails.value.price;
                            list.get(k).loucKey = passengerDetails.value.ssrKey;
                            list.get(k).lounKey = passengerDetails.value.ssrKey;
                        }
                        continue;
                    } else {
                        passengerDetails = getPassengerDetails("VIV2", segmentPos, passGgerKey);

                        if (passengerDetails != null) {
                            list.get(k).setAmount(passengerDetails.value.price);
                            list.get(k).setSsrKey(passengerDetails.value.ssrKey);
                            list.get(k).lounKey = passengerDetails.value.ssrKey;
                            list.get(k).lounAmount = passengerDetails.value.price;
                            list.get(k).loucAmount = passengerDetails.value.price;
                            list.get(k).loucKey = passengerDetails.value.ssrKey;
                            list.get(k).lounKey = passengerDetails.value.ssrKey;
                        }
                        continue;
                    }

                } else if (!list.get(k).isAdult) {
                    passengerDetails = getPassengerDetails("VIVC", segmentPos, passGgerKey);

                    if (passengerDetails != null) {
                        list.get(k).setAmount(passengerDetails.value.price);
                        list.get(k).setSsrKey(passengerDetails.value.ssrKey);
                        list.get(k).lounKey = passengerDetails.value.ssrKey;
                        list.get(k).lounAmount = passengerDetails.value.price;
                        list.get(k).loucAmount = passengerDetails.value.price;
                        list.get(k).loucKey = passengerDetails.value.ssrKey;
                        list.get(k).lounKey = passengerDetails.value.ssrKey;
                    }
                }
            }
        }
        return list;
    }

    /**
     * Returns the first availability entry whose SSR code equals feeCode and whose key equals
     * passengerKey, searching the segment at the index field; segPos does not choose the segment.
     * Returns null when nothing matches or when index is out of range, because the exception is
     * caught.
     */
    private SsrAvailabilityv2.PassengersAvailability getPassengerDetails(String feeCode, int segPos, String passengerKey) {

        Utils.e("TAG", "getPassengerDetails:ssrcode--> " + index);

        try {
            // The code match is exact and case-sensitive, and the first passenger entry with the
            // key wins.
            for (SsrAvailabilityv2.Meals meals : segmentSsrs.get(index).ssrs) {
                if (meals.ssrCode.equals(feeCode)) {
                    for (SsrAvailabilityv2.PassengersAvailability passengers : meals.passengersAvailability) {
                        if (passengers.key.equals(passengerKey)) {
                            Utils.e("TAG", "getPassengerDetails:--> " + passengers.value.ssrKey);
                            return passengers;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * In modify or manage flows, returns the lounge code (VIVA, VIV1, VIV2 or VIVC) of the first
     * stored SSR for this passenger on the row's origin, destination and segment key, with the
     * segment key compared ignoring case. In any other flow, or when nothing matches, it returns
     * null and callers fall back to the position rule.
     */
    private String getPassSsrCode(String passengerKey, LoungAccessModel access) {
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen) || fromManage) {
            if (avlblSsrs != null && avlblSsrs.size() > 0) {

                for (Journeys.Ssrs ssrs : avlblSsrs) {
                    if (ssrs.origin != null && ssrs.destination != null && ssrs.segmentKey != null) {
                        if (ssrs.origin.equals(access.origin) && ssrs.destination.equals(access.destination) &&
                                ssrs.segmentKey.equalsIgnoreCase(access.segmentKey)) {
                            if (ssrs.passengerKey != null && ssrs.passengerKey.equals(passengerKey)) {
                                if (ssrs.ssrCode != null) {
                                    if (ssrs.ssrCode.equals("VIVA") || ssrs.ssrCode.equals("VIV1")|| ssrs.ssrCode.equals("VIV2")|| ssrs.ssrCode.equals("VIVC")) {
                                        return ssrs.ssrCode;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same lookup as getPassSsrCode without the flow check, so it also serves the normal booking
     * flow; any exception gives null.
     */
    private String getPassSsrCode2(String passengerKey, LoungAccessModel access) {

        try {

            if (avlblSsrs != null && avlblSsrs.size() > 0) {

                for (Journeys.Ssrs ssrs : avlblSsrs) {
                    if (ssrs.origin != null && ssrs.destination != null && ssrs.segmentKey != null) {
                        if (ssrs.origin.equals(access.origin) && ssrs.destination.equals(access.destination) &&
                                ssrs.segmentKey.equalsIgnoreCase(access.segmentKey)) {
                            if (ssrs.passengerKey != null && ssrs.passengerKey.equals(passengerKey)) {
                                if (ssrs.ssrCode != null) {
                                    if (ssrs.ssrCode.equals("VIVA") || ssrs.ssrCode.equals("VIV1")|| ssrs.ssrCode.equals("VIV2")|| ssrs.ssrCode.equals("VIVC")) {
                                        return ssrs.ssrCode;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True when the passenger already has a segment SSR whose feeCode is one of the four lounge
     * codes; updateFeeCode uses the answer to pre-tick rows and set paymentStatus.
     */
    public boolean checkPassCheckStatus(String passKey) {
        try {

            // In the normal booking flow, the segment at index is scanned. Manage uses the segPos
            // extra, and modify uses index for two-journey changes and the stored modify position
            // otherwise. An exception, such as an out-of-range journey, ends up as false.
            if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen) && !fromManage && !fromCheckIn) {
                // segmentsAt counts segments across all journeys, so index selects one segment,
                // not a whole journey.
                for (Journeys.segments segments : segmentsAt(index)) {

                    for (Journeys.PassengerSegment passengerSegment: segments.passengerSegment) {
                        if (passengerSegment.value.passengerKey != null && passengerSegment.value.passengerKey.equals(passKey)) {
                            Utils.e("TAG", "checkPassCheckStatus: " + passengerSegment.value.ssrs.size());
                            if (passengerSegment.value.ssrs != null && passengerSegment.value.ssrs.size() > 0) {

                                for (Journeys.Ssrs ssrs : passengerSegment.value.ssrs) {
                                    if (ssrs.feeCode != null) {
                                        if (ssrs.feeCode.equals("VIVA") || ssrs.feeCode.equals("VIV1") || ssrs.feeCode.equals("VIV2")|| ssrs.feeCode.equals("VIVC")) {
                                            return true;
                                        }
                                    }
                                }

                            }
                        }


                    }
                }
            } else {
                if (fromManage) {
                    // segPos defaults to -1, for which get throws, and the catch turns that into
                    // false.
                    int pos = getIntent().getIntExtra("segPos", -1);
                    for (Journeys.segments segments : bookingData.data.booking.journeys.get(pos).segments) {

                        for (Journeys.PassengerSegment passengerSegment: segments.passengerSegment) {
                            if (passengerSegment.value.passengerKey != null && passengerSegment.value.passengerKey.equals(passKey)) {
                                Utils.e("TAG", "checkPassCheckStatus: " + passengerSegment.value.ssrs.size());
                                if (passengerSegment.value.ssrs != null && passengerSegment.value.ssrs.size() > 0) {

                                    for (Journeys.Ssrs ssrs : passengerSegment.value.ssrs) {
                                        if (ssrs.feeCode != null) {
                                            if (ssrs.feeCode.equals("VIVA") || ssrs.feeCode.equals("VIV1") || ssrs.feeCode.equals("VIV2") || ssrs.feeCode.equals("VIVC")) {
                                                return true;
                                            }
                                        }
                                    }

                                }
                            }


                        }
                    }
                } else {
                    if (SingeltonClass.Instance().getModify_jrny_size() == 2) {
                        for (Journeys.segments segments : bookingData.data.booking.journeys.get(index).segments) {

                            for (Journeys.PassengerSegment passengerSegment: segments.passengerSegment) {
                                if (passengerSegment.value.passengerKey != null && passengerSegment.value.passengerKey.equals(passKey)) {
                                    Utils.e("TAG", "checkPassCheckStatus: " + passengerSegment.value.ssrs.size());
                                    if (passengerSegment.value.ssrs != null && passengerSegment.value.ssrs.size() > 0) {

                                        for (Journeys.Ssrs ssrs : passengerSegment.value.ssrs) {
                                            if (ssrs.feeCode != null) {
                                                if (ssrs.feeCode.equals("VIVA") || ssrs.feeCode.equals("VIV1") || ssrs.feeCode.equals("VIV2")|| ssrs.feeCode.equals("VIVC")) {
                                                    return true;
                                                }
                                            }
                                        }

                                    }
                                }


                            }
                        }
                    } else {
                        for (Journeys.segments segments : bookingData.data.booking.journeys.get(SingeltonClass.Instance().getModify_jrny_pos()).segments) {

                            for (Journeys.PassengerSegment passengerSegment: segments.passengerSegment) {
                                if (passengerSegment.value.passengerKey != null && passengerSegment.value.passengerKey.equals(passKey)) {
                                    Utils.e("TAG", "checkPassCheckStatus: " + passengerSegment.value.ssrs.size());
                                    if (passengerSegment.value.ssrs != null && passengerSegment.value.ssrs.size() > 0) {

                                        for (Journeys.Ssrs ssrs : passengerSegment.value.ssrs) {
                                            if (ssrs.feeCode != null) {
                                                if (ssrs.feeCode.equals("VIVA") || ssrs.feeCode.equals("VIV1") || ssrs.feeCode.equals("VIV2")|| ssrs.feeCode.equals("VIVC")) {
                                                    return true;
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
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Flattens every journey's segments in order and returns a one-element view at segPos. For
     * example, journeys with 2 and 1 segments give positions 0 and 1 for the first journey and 2
     * for the second; any other position throws IndexOutOfBoundsException.
     */
    private List<Journeys.segments> segmentsAt(int segPos) {
        List<Journeys.segments> all = new ArrayList<>();
        for (Journeys journey : bookingData.data.booking.journeys) {
            all.addAll(journey.segments);
        }
        return all.subList(segPos, segPos + 1);
    }

    /**
     * Counts VIVA entries across all loaded segments; onCreate shows proceed when the count is
     * exactly 1.
     */
    private int checkVivCount() {
        int checkCount = 0;

        if (segmentSsrs != null)
            for (int i = 0; i < segmentSsrs.size(); i++) {
                for (SsrAvailabilityv2.Meals meals : segmentSsrs.get(i).ssrs) {
                    if (meals.ssrCode.equals("VIVA")) {
                        checkCount++;
                    }
                }
            }
        return checkCount;
    }

    /**
     * Shows the progress dialog, then posts one request per key in ssrkeylist, each with count 1,
     * an empty note, forceWaveOnSell false and the app currency. The lounge msgCode sends the
     * reply to the listener, which closes the dialog and, on success, the screen. Callers check
     * that ssrkeylist is not empty first.
     */
    private void callsellapi() {
        displayDialog(this);
        String url = CONSTATNTS.SELL_SSRS;
        JSONObject requestBody = new JSONObject();
        JSONArray requestArray = new JSONArray();

        for (int i = 0; i < ssrkeylist.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                // The request field name is ssRkey, written exactly as here.
                jsonObject.put("ssRkey", ssrkeylist.get(i));
                jsonObject.put("count", 1);
                jsonObject.put("note", "");
                jsonObject.put("forceWaveOnSell", false);
                jsonObject.put("currencyCode", Utils.currency);

                requestArray.put(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            requestBody.put("requests", requestArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, requestBody, "POST", this,
                listener, "LoungeScreen", "lounge");
        customAddonAdded("LoungeAccess", "Travel Extras", "LoungeAccess");

    }

    /**
     * Posts the given keys as a JSON array under ssrkey with the Delete method; the deleteSsr
     * reply then triggers the sell of ssrkeylist. A remove-item analytics event for the first
     * flight is sent right after the request call.
     */
    private void callDeleteApi(List<String> deletelist) {
        displayDialog(this);
        String url = CONSTATNTS.DELETE_SSR;
        JSONObject requestBody = new JSONObject();
        JSONArray requestArray = new JSONArray();

        try {
            requestArray = new JSONArray(deletelist);

            requestBody.put("ssrkey", requestArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, requestBody, "Delete", this,
                listener, "LoungeScreen", "deleteSsr");
        setUpAddOnRemove("Viv Lounge");
    }

    /**
     * Loads the app fonts before assigning them: the station, amount, button and label views get
     * the medium face, and the sector label gets the regular face.
     */
    private void applyFonts() {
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
     * Rows the user has ticked, kept by onSsrClickListner and published to SingeltonClass after a
     * sell reply in check-in or manage.
     */
    private final List<LoungAccessModel> models = new ArrayList<>();

    /**
     * Untick removes the first model with the same code, passkey, origin and destination, all
     * compared ignoring case. Tick appends the item without checking for an entry already there,
     * so ticking twice stores two entries.
     */
    @Override
    public void onSsrClickListner(String depCode, boolean isChecked, LoungAccessModel item) {
        if (!isChecked) {
            for (LoungAccessModel model : models) {
                if (model.ssrCode.equalsIgnoreCase(item.ssrCode)) {
                    if (model.getPasskey().equalsIgnoreCase(item.getPasskey())) {
                        if (model.origin.equalsIgnoreCase(item.origin)) {
                            if (model.destination.equalsIgnoreCase(item.destination)) {
                                // The break matters: removing from a list inside a for-each and
                                // then continuing would throw ConcurrentModificationException.
                                models.remove(model);
                                break;
                            }
                        }

                    }
                }
            }
        } else {
            models.add(item);
        }
    }

    /**
     * Keys to delete, filled by loungeclick. Nothing clears the field between taps, so keys from
     * earlier segments are sent with later ones.
     */
    List<String> deleteKeys = new ArrayList<>();

    /**
     * Rebuilds the flight details panel from bookingData's journeys. It sets the trip type and
     * header icons, then inflates one card per journey with one row per segment, showing times,
     * dates, city and airport names from the local database, terminals and connection time.
     */
    private void connectedflightsdata() {

        flight_details.removeAllViews();
        List<Journeys> journeys = bookingData.data.booking.journeys;
        if (journeys != null && journeys.size() > 0) {
            // Two journeys count as RoundTrip when the second reverses the first or when they
            // match one of the two listed station-code pairs, and as MultiTrip otherwise; any
            // other journey count is OneWay. With no journeys, tripType keeps the fragmentType
            // extra.
            if (journeys.size() == 2) {
                if ((journeys.get(0).designator.origin.equalsIgnoreCase(journeys.get(1).designator.destination)
                        && journeys.get(0).designator.destination.equalsIgnoreCase(journeys.get(1).designator.origin))
                        || (journeys.get(0).designator.origin.equalsIgnoreCase("ist") && journeys.get(1).designator.destination.equalsIgnoreCase("saw"))
                        || (journeys.get(0).designator.origin.equalsIgnoreCase("saw") && journeys.get(1).designator.destination.equalsIgnoreCase("ist"))) {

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

        // MultiTrip also shows the second journey's station codes and an extra icon in the header.
        if (tripType.equalsIgnoreCase("MultiTrip")) {
            TextView tv = findViewById(R.id.multi_to_station_code);
            tv.setVisibility(View.VISIBLE);
            tv.setText(journeys.get(1).designator.destination);

            TextView tvv = findViewById(R.id.multi_from_station_code);
            tvv.setText(journeys.get(1).designator.origin);
            tvv.setVisibility(View.VISIBLE);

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
        for (int i = 0; i < journeys.size(); i++) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view_rem = inflater.inflate(R.layout.layout_flight_booking_confirmation, null);
            View parent = view_rem.findViewById(R.id.flight_parent);
            parent.setVisibility(View.GONE);
            view_rem.findViewById(R.id.modify_flight).setVisibility(View.GONE);
            final LinearLayout layout = view_rem.findViewById(R.id.flight_child);
            layout.setVisibility(View.VISIBLE);
            View layoutprice = view_rem.findViewById(R.id.farePriceLayout);
            layoutprice.setVisibility(View.GONE);
            final View mainLayout = view_rem.findViewById(R.id.mainLayout);
            mainLayout.setBackgroundResource(0);

            layout.removeAllViews();
           ImageView flighImage = view_rem.findViewById(R.id.flight_image);
            List<Journeys.segments> flightsegments = journeys.get(i).segments;

            for (int j = 0; j < flightsegments.size(); j++) {

                Journeys.Designator designator = flightsegments.get(j).designator;

                LayoutInflater inflater1 = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater1.inflate(R.layout.flightsummary_dropdown, null);
                TextView tvfcode = view.findViewById(R.id.fflightcode);
                TextView tvfduration = view.findViewById(R.id.fflighttime);

                TextView chfrmtime = view.findViewById(R.id.chfrom_time);
                TextView chfrmdate = view.findViewById(R.id.chfrom_date);
                TextView chtotime = view.findViewById(R.id.chto_time);
                TextView chtodate = view.findViewById(R.id.chto_date);
                TextView fstationcode = view.findViewById(R.id.chfrmstcode);
                TextView fcity = view.findViewById(R.id.chfrmcity);
                TextView tstationcode = view.findViewById(R.id.chtostcode);
                TextView chfrmterminal = view.findViewById(R.id.chfrmterminal);
                TextView chtoterminal = view.findViewById(R.id.chtoterminal);
                TextView tcity = view.findViewById(R.id.chtocity);
                TextView connectTxVw = view.findViewById(R.id.connectTxVw);
                TextView connectTxVw1 = view.findViewById(R.id.connectTxVw1);
                TextView connected_time = view.findViewById(R.id.connected_time);
                LinearLayout connected_layout = view.findViewById(R.id.connected_layout);
                TextView chfrmcity_airportname = view.findViewById(R.id.chfrmcity_airportname);
                TextView tocity_airportname = view.findViewById(R.id.tocity_airportname);

                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        tvfcode.setGravity(Gravity.END);
                        tvfduration.setGravity(Gravity.START);
                    } else {
                        tvfcode.setGravity(Gravity.START);
                        tvfduration.setGravity(Gravity.CENTER);
                    }
                } else if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        tvfcode.setGravity(Gravity.END);
                        tvfduration.setGravity(Gravity.START);
                    } else {
                        tvfcode.setGravity(Gravity.START);
                        tvfduration.setGravity(Gravity.CENTER);
                    }
                }

                // A database helper is opened for each segment row to look up city and airport
                // names for both station codes.
                MyDatabaseHelper myDbHelper = new MyDatabaseHelper(getApplicationContext());
                String fcitys = myDbHelper.getcityname(designator.origin);
                String tcitys = myDbHelper.getcityname(designator.destination);

                String fAirPortName = myDbHelper.getFullCouName(designator.origin);
                String tAirPortName = myDbHelper.getFullCouName(designator.destination);


                fcity.setText(fcitys);
                tcity.setText(tcitys);
                chfrmcity_airportname.setText(fAirPortName);
                tocity_airportname.setText(tAirPortName);

                // Times are cut from the ISO text: the part after T, split on colons, keeps hours
                // and minutes, so a departure ending in T14:35:00 shows 14:35. A value without T
                // throws ArrayIndexOutOfBoundsException, which nothing here catches.
                String[] darrival = designator.arrival.split("T");
                String[] atime1 = darrival[1].split(":");
                String ttime = atime1[0] + ":" + atime1[1];
                String[] ddept = designator.departure.split("T");
                String[] dtime1 = ddept[1].split(":");
                String ftime = dtime1[0] + ":" + dtime1[1];

                chfrmtime.setText(ftime);
                chtotime.setText(ttime);

                String fromDate = Utils.getDepDayFormat(designator.departure, "", this);

                String toDate = Utils.getDepDayFormat(designator.arrival, "", this);

                chfrmdate.setText(fromDate);
                chtodate.setText(toDate);

                fstationcode.setText(designator.origin);
                tstationcode.setText(designator.destination);

                List<Journeys.segments> segmentsList = journeys.get(i).segments;

                Journeys.Identifier identifier = (segmentsList.get(j)).identifier;
                tvfcode.setText(identifier.carrierCode + identifier.identifier);
                connectTxVw.setText(getString(R.string.connectext));
                connectTxVw1.setText(tAirPortName);
                // Flight time and the connection gap both use the UTC times of the first leg of
                // each segment.
                tvfduration.setText(Utils.printTimeDifferences(segmentsList.get(j).legsArray.get(0).legInfo.departureTimeUtc, segmentsList.get(j).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                if (segmentsList.get(j).legsArray.get(0).legInfo.departureTerminal != null && !segmentsList.get(j).legsArray.get(0).legInfo.departureTerminal.isEmpty()) {
                    chfrmterminal.setText(getString(R.string.terminal) + ": " + segmentsList.get(j).legsArray.get(0).legInfo.departureTerminal);
                    chfrmterminal.setVisibility(View.VISIBLE);
                } else {
                    chfrmterminal.setVisibility(View.GONE);
                }
                if (segmentsList.get(j).legsArray.get(0).legInfo.arrivalTerminal != null && !segmentsList.get(j).legsArray.get(0).legInfo.arrivalTerminal.isEmpty()) {
                    chtoterminal.setText(getString(R.string.terminal) + ": " + segmentsList.get(j).legsArray.get(0).legInfo.arrivalTerminal);
                    chtoterminal.setVisibility(View.VISIBLE);
                } else {
                    chtoterminal.setVisibility(View.GONE);
                }
                // The last segment of a journey has no connection row; every other segment shows
                // the gap from its arrival to the next segment's departure.
                if (j == segmentsList.size() - 1) {
                    connected_layout.setVisibility(View.GONE);
                } else {
                    connected_layout.setVisibility(View.VISIBLE);
                    connected_time.setText(Utils.printTimeDifferences(segmentsList.get(j).legsArray.get(0).legInfo.arrivalTimeUtc, segmentsList.get(j + 1).legsArray.get(0).legInfo.departureTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                }
                layout.addView(view);

                TextView status_txt = view_rem.findViewById(R.id.status_txt);
                // The first journey is labelled departure. Later journeys are labelled departure
                // with the icon upright for MultiTrip, or return with the icon turned 180 degrees
                // otherwise.
                if (i == 0) {
                    status_txt.setText(getString(R.string.departure));

                } else {

                    if (tripType.equalsIgnoreCase("MultiTrip")) {
                        view_rem.findViewById(R.id.flight_journey).setVisibility(View.VISIBLE);
                        status_txt.setText(getString(R.string.departure));

                        flighImage.setRotation(0);
                    } else {
                        view_rem.findViewById(R.id.flight_journey).setVisibility(View.GONE);
                        status_txt.setText(getString(R.string.returntxt));
                        flighImage.setRotation(180);
                    }

                }
            }
            // Hidden on every card after the loop, overriding the MultiTrip setting inside it.
            View flightjourney = view_rem.findViewById(R.id.flight_journey);
            flightjourney.setVisibility(View.GONE);

            flight_details.addView(view_rem);
        }
    }

    /**
     * Back behaves like Cancel and returns code 2 with the caller's own intent.
     */
    @Override
    public void onBackPressed() {
        setResult(2, getIntent());
        finish();
    }

    /**
     * Runs the bottom button. With proceed text it gathers delete and sell keys for the current
     * segment, deletes first, sells when there is nothing to delete, and closes when there is
     * neither; the network is checked before either call. With any other text it gathers keys,
     * advances index and loads the next segment's rows without calling the API.
     */
    private void loungeclick() {
        try {
            if (return_flight.getText().toString().equalsIgnoreCase(getResources().getString(R.string.proceed))) {
                List<LoungAccessModel> listdata = loungeaccessAdapter.getListdata();

                if (avlblSsrs != null && avlblSsrs.size() > 0) {
                    // Each stored SSR is crossed with each row, so the onward and return flags and
                    // the keys are checked again once per stored SSR.
                    for (Journeys.Ssrs ssrs : avlblSsrs) {

                        for (LoungAccessModel lmodel : listdata) {

                            if (segmentSsrs.size() == 2) {
                                if (index == 0) {
                                    if (lmodel.isIschecked()) {
                                        lounOnward = true;
                                    }
                                }
                                if (index == 1) {
                                    if (lmodel.isIschecked()) {
                                        lounReturn = true;
                                    }
                                }
                            } else {
                                if (lmodel.isIschecked()) {
                                    lounOnward = true;
                                }
                            }
                            // An existing row is queued for deletion when a stored lounge SSR
                            // belongs to its passenger on the same route and segmenkey. A stored
                            // SSR of another passenger, or with another code, adds the row's key
                            // if it is ticked. New rows add their key once if ticked.
                            if (lmodel.isExisting) {

                                if (ssrs.ssrCode.equals("VIVA") || ssrs.ssrCode.equals("VIV1")|| ssrs.ssrCode.equals("VIV2")|| ssrs.ssrCode.equals("VIVC") ) {
                                    if (ssrs.passengerKey != null && ssrs.passengerKey.equals(lmodel.getPasskey())) {
                                        if (ssrs.origin.equals(lmodel.origin) && ssrs.destination.equals(lmodel.destination) &&
                                                ssrs.segmentKey.equals(segmenkey))
                                            deleteKeys.add(ssrs.ssrKey);
                                    } else {
                                        if (lmodel.isIschecked() && !ssrkeylist.contains(lmodel.getSsrKey())) {
                                            ssrkeylist.add(lmodel.getSsrKey());
                                        }
                                    }
                                } else {
                                    if (lmodel.isIschecked() && !ssrkeylist.contains(lmodel.getSsrKey())) {
                                        ssrkeylist.add(lmodel.getSsrKey());
                                    }

                                }


                            } else {
                                if (lmodel.isIschecked() && !ssrkeylist.contains(lmodel.getSsrKey())) {
                                    ssrkeylist.add(lmodel.getSsrKey());
                                }
                            }

                        }
                    }
                } else {
                    // With no stored SSRs, every ticked row's key is added without a duplicate
                    // check.
                    for (LoungAccessModel lmodel : listdata) {

                        if (lmodel.isIschecked()) {
                            ssrkeylist.add(lmodel.getSsrKey());
                        }

                        if (segmentSsrs.size() == 2) {
                            if (index == 0) {
                                if (lmodel.isIschecked()) {
                                    lounOnward = true;
                                }
                            }
                            if (index == 1) {
                                if (lmodel.isIschecked()) {
                                    lounReturn = true;
                                }
                            }
                        } else {
                            if (lmodel.isIschecked()) {
                                lounOnward = true;
                            }
                        }
                    }
                }
                // Deletes go before sells here as well, and the sell of ssrkeylist follows from
                // the deleteSsr reply. Without a network a toast is shown and the keys stay queued
                // for the next tap.
                if (deleteKeys.size() > 0) {

                    if (NetworkUtils.checkInternetConnection(this)) {
                        callDeleteApi(deleteKeys);
                    } else {
                        Toast.makeText(this, R.string.intercnctErrmsg,
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (ssrkeylist.size() > 0) {
                        if (NetworkUtils.checkInternetConnection(this)) {
                            callsellapi();
                        } else {
                            Toast.makeText(this, R.string.intercnctErrmsg,
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        finish();
                    }
                }
            } else {
                // Step-forward branch: existing rows queue delete keys for every stored lounge SSR
                // of their passenger, with no route check, and ticked rows add their keys. Nothing
                // is sent until a later tap with proceed text.
                List<LoungAccessModel> listdata = loungeaccessAdapter.getListdata();

                if (avlblSsrs != null && avlblSsrs.size() > 0) {
                    for (Journeys.Ssrs ssrs : avlblSsrs) {

                        for (LoungAccessModel lmodel : listdata) {
                            if (lmodel.isExisting) {

                                if (ssrs.ssrCode.equals("VIVA") || ssrs.ssrCode.equals("VIV1")|| ssrs.ssrCode.equals("VIV2")|| ssrs.ssrCode.equals("VIVC") ) {
                                    if (ssrs.passengerKey != null && ssrs.passengerKey.equals(lmodel.getPasskey())) {

                                        deleteKeys.add(ssrs.ssrKey);

                                    }
                                }


                            }

                        }
                    }
                }

                for (LoungAccessModel lmodel : listdata) {

                    if (lmodel.isIschecked()) {
                        ssrkeylist.add(lmodel.getSsrKey());
                    }

                    if (segmentSsrs.size() == 2) {
                        if (index == 0) {
                            if (lmodel.isIschecked()) {
                                lounOnward = true;
                            }
                        }
                        if (index == 1) {
                            if (lmodel.isIschecked()) {
                                lounReturn = true;
                            }
                        }
                    } else {
                        if (lmodel.isIschecked()) {
                            lounOnward = true;
                        }
                    }
                }

                // For example, with two segments and index 0, index becomes 1, which equals size
                // minus 1, so the button switches to proceed. The old segment's rows are cleared
                // before calllounge adds the new ones, and the total shows zero again.
                index = index + 1;
                isadult = false;

                if ((segmentSsrs.size() - 1) == index) {
                    return_flight.setText(getResources().getString(R.string.proceed));
                } else if (segmentSsrs.size() > index) {
                    return_flight.setText(getString(R.string.select_return_flight));
                }
                if (loungelist.size() > 0) {
                    loungelist.clear();
                }
                calllounge(index);
                loungeaccessAdapter.setExistingList(ssrkeylist1);
                loungeaccessAdapter.notifyDataSetChanged();
                total_fare.setText(Utils.currency + " " + Utils.showPrice("0"));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a remove-item analytics bundle: item_id is the first segment's carrier code and
     * flight number, item_name is the header station codes joined by a dash, and dimension4 is the
     * add-on type.
     */
    public void setUpAddOnRemove(String addonType) {

        String item_id = bookingData.data.booking.journeys.get(0).segments.get(0).identifier.carrierCode + " " + bookingData.data.booking.journeys.get(0).segments.get(0).identifier.identifier;
        Bundle remove_items = new Bundle();

        remove_items.putString("item_id", item_id);
        remove_items.putString("item_name", from_station_code.getText() + "-" + to_station_code.getText());
        remove_items.putString("dimension4", addonType);
        setUpRemoveData(remove_items, "LoungeAccess");

    }

    /**
     * Posts an ADD event with the last row's price and the app currency to the events endpoint.
     * Its reply arrives with msgCode postsiteCoreApi, which onError ignores and onSuccessResponse
     * does not handle.
     */
    private void siteCoreAddAncilary(String Screen) {

        JSONObject browserIdJSONObject = new JSONObject();
        JSONObject addTohistoryJSONObject = new JSONObject();

        try {

            addTohistoryJSONObject.put("type", "VIV Terminal Access");
            addTohistoryJSONObject.put("item_id", "VIV Terminal Access");

            addTohistoryJSONObject.put("name", "VIV Terminal Access");
            addTohistoryJSONObject.put("price", loungePrice);
            addTohistoryJSONObject.put("currency", Utils.currency);
            addTohistoryJSONObject.put("product_id", "VIV Terminal Access");


            browserIdJSONObject.put("product", addTohistoryJSONObject);
            browserIdJSONObject.put("channel", "MOBILE_APP");
            browserIdJSONObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            browserIdJSONObject.put("browser_id", CONSTATNTS.browserID);
            browserIdJSONObject.put("language", Utils.devicelocale);
            browserIdJSONObject.put("currency", Utils.currency);
            browserIdJSONObject.put("pos", "J9Android");

            browserIdJSONObject.put("page", Screen);
            browserIdJSONObject.put("type", "ADD");
            Utils.i("AddAncillaryEvent", String.valueOf(browserIdJSONObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events",
                browserIdJSONObject, "Post", this, listener, "LoungeAccess", "postsiteCoreApi");

    }

    /**
     * Sends the view event built by siteCoreViewEventJSon; replies tagged postsiteCore are
     * ignored.
     */
    public void siteCoreViewEvent(String screenname) {

        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events",
                siteCoreViewEventJSon(screenname), "Post", this, listener, "LoungeAccess", "postsiteCore");

    }

    /**
     * Posts an ORDER_UPDATE product built from values stored in GtmManager and SingeltonClass. It
     * overwrites the tripType field with GtmManager's trip type, which selects the RoundTrip,
     * MultiTrip or OneWay fields; any other value leaves only the shared fields. A null trip type
     * throws inside the try, and the body filled up to that point is still posted.
     */
    public void siteCoreupdateOrder(String Screen) {               // order  update

        JSONObject browserIdJSONObject = new JSONObject();
        JSONObject addTohistoryJSONObject = new JSONObject();
        JSONArray valueArray = new JSONArray();
        JSONArray segmentsArray = new JSONArray();
        JSONObject flightJSONObject = new JSONObject();
        tripType = GtmManager.Instance().gettripType();

        try {

            browserIdJSONObject.put("channel", "MOBILE_APP");
            browserIdJSONObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            browserIdJSONObject.put("browser_id", CONSTATNTS.browserID);
            browserIdJSONObject.put("language", Utils.devicelocale);
            browserIdJSONObject.put("currency", Utils.currency);
            browserIdJSONObject.put("pos", "J9Android");
            browserIdJSONObject.put("page", Screen);
            browserIdJSONObject.put("type", "ADD");
            addTohistoryJSONObject.put("type", "ORDER_UPDATE");

            if (tripType.equalsIgnoreCase("RoundTrip")) {

                addTohistoryJSONObject.put("name", GtmManager.Instance().getreturndepName() + "-" + GtmManager.Instance().getreturndestName());
                addTohistoryJSONObject.put("product_id", GtmManager.Instance().getreturndepName() + "-" + GtmManager.Instance().getreturndestName() + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getFirstproductclass());
                addTohistoryJSONObject.put("product_id1", GtmManager.Instance().getreturndestName() + "-" + GtmManager.Instance().getreturndepName() + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getSecondproductclass());
                addTohistoryJSONObject.put("origin", GtmManager.Instance().getreturndepName());
                addTohistoryJSONObject.put("destination", GtmManager.Instance().getreturndestName());
                addTohistoryJSONObject.put("item_id", GtmManager.Instance().getflight_no());
                addTohistoryJSONObject.put("item_id1", GtmManager.Instance().getflightNum1());


                flightJSONObject.put("origin", GtmManager.Instance().getreturndepName());
                flightJSONObject.put("destination", GtmManager.Instance().getreturndestName());
                flightJSONObject.put("departure_date_time", GtmManager.Instance().getjry1depardate());
                flightJSONObject.put("arrival_date_time", GtmManager.Instance().getjry1destdate());
                flightJSONObject.put("departure_date_time1", GtmManager.Instance().getjry2depardate());
                flightJSONObject.put("arrival_date_time1", GtmManager.Instance().getjry2destdate());
                flightJSONObject.put("flight_number", GtmManager.Instance().getflight_no());
                flightJSONObject.put("flight_number1", GtmManager.Instance().getflightNum1());
                flightJSONObject.put("fare_class", GtmManager.Instance().getitemCategory());
                flightJSONObject.put("fare_family", SingeltonClass.Instance().getFirstproductclass());
                flightJSONObject.put("fare_family1", SingeltonClass.Instance().getSecondproductclass());

            }
            if (tripType.equalsIgnoreCase("MultiTrip")) {

                addTohistoryJSONObject.put("name", GtmManager.Instance().getmultidep() + "-" + GtmManager.Instance().getmultidest());
                addTohistoryJSONObject.put("name1", GtmManager.Instance().getmultidep1() + "-" + GtmManager.Instance().getmultidest1());
                addTohistoryJSONObject.put("productId", GtmManager.Instance().getmultidep() + "-" + GtmManager.Instance().getmultidest() + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getFirstproductclass());
                addTohistoryJSONObject.put("productId1", GtmManager.Instance().getmultidep1() + "-" + GtmManager.Instance().getmultidest1() + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getSecondproductclass());
                addTohistoryJSONObject.put("origin", GtmManager.Instance().getmultidep());
                addTohistoryJSONObject.put("destination", GtmManager.Instance().getmultidest());
                addTohistoryJSONObject.put("origin1", GtmManager.Instance().getmultidep1());
                addTohistoryJSONObject.put("destination1", GtmManager.Instance().getmultidest1());

                addTohistoryJSONObject.put("item_id", GtmManager.Instance().getflight_no());
                addTohistoryJSONObject.put("item_id1", GtmManager.Instance().getflightNum1());

                flightJSONObject.put("origin", GtmManager.Instance().getmultidep());
                flightJSONObject.put("destination", GtmManager.Instance().getmultidest());
                flightJSONObject.put("origin1", GtmManager.Instance().getmultidep1());
                flightJSONObject.put("destination1", GtmManager.Instance().getmultidest1());
                flightJSONObject.put("departure_date_time", GtmManager.Instance().getjry1depardate());
                flightJSONObject.put("arrival_date_time", GtmManager.Instance().getjry1destdate());
                flightJSONObject.put("departure_date_time1", GtmManager.Instance().getjry2depardate());
                flightJSONObject.put("arrival_date_time1", GtmManager.Instance().getjry2destdate());
                flightJSONObject.put("flight_number", GtmManager.Instance().getflight_no());
                flightJSONObject.put("flight_number1", GtmManager.Instance().getflightNum1());

                flightJSONObject.put("fare_class", GtmManager.Instance().getitemCategory());
                flightJSONObject.put("fare_family", SingeltonClass.Instance().getFirstproductclass());
                flightJSONObject.put("fare_family1", SingeltonClass.Instance().getSecondproductclass());

            }
            if (tripType.equalsIgnoreCase("OneWay")) {

                addTohistoryJSONObject.put("name", GtmManager.Instance().getdepartureName() + "-" + GtmManager.Instance().getdestinationName());
                addTohistoryJSONObject.put("productId", GtmManager.Instance().getdepartureName() + "-" + GtmManager.Instance().getdestinationName() + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getFirstproductclass());
                addTohistoryJSONObject.put("origin", GtmManager.Instance().getdepartureName());
                addTohistoryJSONObject.put("destination", GtmManager.Instance().getdestinationName());
                addTohistoryJSONObject.put("item_id", GtmManager.Instance().getflightNum());

                flightJSONObject.put("origin", GtmManager.Instance().getdepartureName());
                flightJSONObject.put("destination", GtmManager.Instance().getdestinationName());
                flightJSONObject.put("departure_date_time", GtmManager.Instance().getdeparture());
                flightJSONObject.put("arrival_date_time", GtmManager.Instance().getdestintion());
                flightJSONObject.put("flight_number", GtmManager.Instance().getflightNum());
                flightJSONObject.put("fare_class", SingeltonClass.Instance().getFirstproductclass());
                flightJSONObject.put("fare_family", GtmManager.Instance().getitemCategory());

            }
            // price is the booking total held in Utils, not the lounge price, and quantity is
            // always 1.
            addTohistoryJSONObject.put("price", Utils.totalAmount);
            addTohistoryJSONObject.put("currency", Utils.currency);
            addTohistoryJSONObject.put("flightType", SingeltonClass.Instance().getTripType());
            addTohistoryJSONObject.put("paxType", (GtmManager.Instance().getpassengertype()));
            addTohistoryJSONObject.put("quantity", 1);

            flightJSONObject.put("carrier", "J9Android");

            segmentsArray.put(flightJSONObject);
            addTohistoryJSONObject.put("flight_segment", segmentsArray);

            browserIdJSONObject.put("product", addTohistoryJSONObject);

            Utils.i("UpdateOrderEvent", String.valueOf(browserIdJSONObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events",
                browserIdJSONObject, "Post", this, listener, "LoungeAccess", "postsiteCoreUpdate");

    }

    /**
     * Posts a CLEAR_CART event for the screen; onError sends it after a failed call whose message
     * is not the generic error text.
     */
    private void siteCoreClearCart(String Screen) {
        JSONObject browserIdJSONObject = new JSONObject();

        try {

            browserIdJSONObject.put("channel", "MOBILE_APP");
            browserIdJSONObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            browserIdJSONObject.put("browser_id", CONSTATNTS.browserID);
            browserIdJSONObject.put("language", Utils.devicelocale);
            browserIdJSONObject.put("currency", Utils.currency);
            browserIdJSONObject.put("pos", "J9Android");
            browserIdJSONObject.put("page", Screen);
            browserIdJSONObject.put("type", "CLEAR_CART");

            Utils.i("ClearCartEvent", String.valueOf(browserIdJSONObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events",
                browserIdJSONObject, "Post", this, listener, "LoungeAccess", "siteCoreClearCart");

    }

    /**
     * Parses the adult count stored as text in SingeltonClass; a null or non-numeric value throws
     * NumberFormatException to the pricing method that called it.
     */
    private int getAdultCount() {
        return Integer.parseInt(SingeltonClass.Instance().getCountOfPassengers("Adult"));
    }

    /**
     * Same parse for the child count.
     */
    private int getChildCount() {

        return Integer.parseInt(SingeltonClass.Instance().getCountOfPassengers("Child"));
    }

    /**
     * Tracks a non-interactive MoEngage event carrying the first journey's origin and destination
     * joined by a dash; any failure is only printed.
     */
    private void MoEngageInitiateVivlounge() {
        try {

            String origin = bookingData.data.booking.journeys.get(0).designator.origin;
            String dest = bookingData.data.booking.journeys.get(0).designator.destination;
            Properties properties = new Properties();
            properties.addAttribute("InitiatedVIVTerminalAccessPurchase", "Yes")
                    .addAttribute("FlightSector", origin + "-" + dest)
                    .setNonInteractive();

            MoEAnalyticsHelper.INSTANCE.trackEvent(this, "VIVTerminalAccess", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The index parameter hides the field: 0 reports the first journey and 1 the second, matching
     * lounOnward and lounReturn in the sell reply.
     */
    void MoEngageVivlAdd(int index) {
        try {

            String origin = bookingData.data.booking.journeys.get(index).designator.origin;
            String dest = bookingData.data.booking.journeys.get(index).designator.destination;
            Properties properties = new Properties();
            properties.addAttribute("VIVTerminalAccessAdded", "Yes")
                    .addAttribute("FlightSector", origin + "-" + dest)
                    .setNonInteractive();

            MoEAnalyticsHelper.INSTANCE.trackEvent(this, "VIVTerminalAccessAdded", properties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupClevertap() {
    }
}
