/*
 * Lets the user add lounge access for each booked flight segment that starts at "KWI", then
 * removes and sells the matching service keys on the server. onCreate parses the cached booking
 * and availability JSON, and calllounge builds one row per passenger for the segment at index.
 * Each confirm in loungeclick queues keys to sell in ssrkeylist and keys to delete in deleteKeys,
 * then moves to the next segment until the bottom button reads proceed. At that step a delete
 * request goes first if any keys are queued, its reply starts the sell request, and a successful
 * sell returns RESULT_OK. Every request shares one listener that tells replies apart by their tag
 * string.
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
import com.gardania.jazeeraairways.Adapters.LoungeaccessAdapter1;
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
 * Receives row toggles from LoungeaccessAdapter1 through onSsrClickListner, and passes itself to
 * every adapter it builds as the onSsrClick callback.
 */
public class LoungeAccessActivity extends BaseActivity implements LoungeaccessAdapter1.onSsrClick {
    private RecyclerView lounge_recyclerview;
    /**
     * Rows for the segment on screen. calllounge appends to it, and loungeclick clears it before
     * building the next segment, so rows from one segment never mix with those of another.
     */
    private final ArrayList<LoungAccessModel> loungelist = new ArrayList<>();
    /**
     * Keys to sell. This class never clears it, so keys picked on earlier segments stay queued and
     * are sent together in a single sell request once the last segment is confirmed. Most add
     * paths check contains() first, so repeated confirms do not queue the same key twice.
     */
    private final ArrayList<String> ssrkeylist = new ArrayList<>();
    /**
     * Keys of lounge services already on the booking that match a shown row's passenger, route and
     * segment. They are deleted before anything is sold, and the deleteSsr reply moves them to
     * removedKeys and empties this list.
     */
    private final List<String> deleteKeys=new ArrayList<>();
    /**
     * Keys whose delete already succeeded, so a later proceed does not delete them again.
     */
    private final List<String> removedKeys = new ArrayList<>();
    /**
     * Stays null when calllounge finds no row to show, so code that reads it checks for null first
     * or runs inside a try block.
     */
    private LoungeaccessAdapter1 loungeaccessAdapter;
    /**
     * return_flight is also the step marker: when its text equals the proceed string, loungeclick
     * and the deleteSsr handler treat the shown segment as the last one. amount and total_fare are
     * bound to the same view id, as are return_flight and returnFlghtTxtVw.
     */
    private TextView from_station, to_station, from_station_code, to_station_code, cancelBtn, return_flight, amount,doneBtn;
    /**
     * Segment key of the segment last built by calllounge. loungeclick and the adult check compare
     * existing services against it to decide whether they belong to the segment on screen.
     */
    private String segmenkey;
    private TextView extraBagge, weightTxtVw, returnFlghtTxtVw, sectorTxVw;
    public TextView weightInKgsTxVw;
    public TextView total_fare;
    private LinearLayout flight_details;
    private ImageView arrow_down, flightimage,mutiImg;
    /**
     * True while the flight-details panel under the header is expanded; the header click flips it.
     */
    private boolean isclicked;
    /**
     * Keys read from the singleton at start and handed to each adapter through setExistingList, so
     * rows can show what is already chosen.
     */
    private ArrayList<String> ssrkeylist1;
    private String tripType;
    /**
     * Position in segmentSsrs of the segment on screen. Each confirm that is not the last step
     * raises it by one, and in check-in it is reset to the matching segment.
     */
    private int index;
    private List<Booking.Passenger> passengersList = new ArrayList<>();
    private LoungeaccessAdapter1.onSsrClick onSsrClick;
    /**
     * Rows the user has ticked, as reported by onSsrClickListner. After a successful sell in
     * check-in or manage flows this list is stored in the singleton for the calling screen.
     */
    private final List<LoungAccessModel> models = new ArrayList<>();
    /**
     * Services already on the booking, read from the singleton. Rows are compared with them to
     * decide which keys to delete, and they count an existing adult lounge purchase toward the
     * adult rule.
     */
    private List<Journeys.Ssrs> avlblSsrs;
    private String previousScreen;
    private MealsModel bookingData;
    private List<SsrAvailabilityv2.SegmentSsr> segmentSsrs;
    private String desitnation, origin;
    /**
     * Set from intent extras. Either flag makes the screen a single step (the button reads proceed
     * from the start) and stores models in the singleton after a sale.
     */
    public boolean fromCheckIn;
    public boolean fromManage;
    private boolean isadult;
    private APIClientListener listener;
    /**
     * Price and code of the last LOUN row calllounge built; siteCoreAddAncilary reports these
     * values.
     */
    String loungePrice, loungeCode;
    /**
     * Set by loungeclick when a ticked row is seen. With two segments, index 0 sets lounOnward and
     * index 1 sets lounReturn; otherwise any tick sets lounOnward. On a successful sell each true
     * flag runs setupClevertap once, so both true gives two runs.
     */
    boolean lounOnward, lounReturn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lounge_access);
        onSsrClick = this;
        fromCheckIn = getIntent().getBooleanExtra("fromCheckIn", false);
        fromManage = getIntent().getBooleanExtra("fromManage", false);
        origin = getIntent().getStringExtra("origin");
        desitnation = getIntent().getStringExtra("desitnation");
        avlblSsrs = SingeltonClass.Instance().getAvlblSsrsLargeData();
        previousScreen = getIntent().getStringExtra("previousScreen");
        // Modify-flight screens read the complete booking response; every other entry point reads
        // the booking-state response. The parsed bookingData feeds the station codes, the flight
        // panel and the analytics events.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            String bookingdetailcustom = SingeltonClass.Instance().getCompletBookingDetailsRes();
            bookingData = new Gson().fromJson(bookingdetailcustom, MealsModel.class);
        } else {
            String bookingdetail = SingeltonClass.Instance().getBookingstateDetailsRes();
            bookingData = new Gson().fromJson(bookingdetail, MealsModel.class);
        }
        // One listener serves every request made here. Replies are told apart by their fromServer
        // tag: "lounge" for the sell call, "deleteSsr" for the delete call, and the analytics
        // tags, whose replies are ignored.
        listener = new APIClientListener() {

            @Override
            public void onSuccessResponse(String result, String fromServer) {
                if ("lounge".equalsIgnoreCase(fromServer)) {
                    try {
                        dismissDialog();
                        JSONObject object = new JSONObject(result);
                        // getString coerces a JSON boolean true to the string "true", so the test
                        // passes whether the server sends a boolean or a string.
                        if (object.getString("success").equals("true")) {
                            if (Utils.clever_tap_enable && lounOnward) {
                                setupClevertap();
                            }
                            if (Utils.clever_tap_enable && lounReturn) {
                                setupClevertap();
                            }
                            Utils.e("TAG", "callsellapi:lounOnward " + lounOnward);
                            Utils.e("TAG", "callsellapi:lounOnward ret " + lounReturn);
                            // Only the check-in and manage flows hand the ticked rows back through
                            // the singleton; other callers get just the result code.
                            if (fromCheckIn || fromManage) {
                                SingeltonClass.Instance().setLounglist(models);
                            }
                            // The caller's "pos" extra is echoed back as "key", or -1 when the
                            // caller sent no position, so the caller can tell which item the
                            // result belongs to.
                            Intent intent = new Intent();
                            intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                            setResult(Activity.RESULT_OK, intent);
                            // finish() only schedules the close, so the analytics calls below
                            // still run after it.
                            finish();
                            siteCoreAddAncilary("lounge");
                            MoEngageLoungeAdd();

                        } else {
                            // On an unsuccessful sell no result is set and the screen stays open,
                            // but the add events are still posted.
                            siteCoreAddAncilary("lounge");
                            MoEngageLoungeAdd();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // This branch does not inspect the reply body. Any reply under this tag counts as
                // a completed delete, so the sent keys move to removedKeys and a later confirm
                // will not queue them again.
                if (fromServer.equalsIgnoreCase("deleteSsr")) {
                    removedKeys.addAll(deleteKeys);
                    deleteKeys.clear();
                    if (return_flight.getText().toString().equalsIgnoreCase(getResources().getString(R.string.proceed))) {
                        // These keys can already be in ssrkeylist from loungeclick, so a key that
                        // is already there is skipped.
                        for (LoungAccessModel loungAccessModel : loungeaccessAdapter.getListdata()) {
                            if (loungAccessModel.isIschecked()) {
                                if (!loungAccessModel.inBundleSelected && !ssrkeylist.contains(loungAccessModel.getSsrKey())) {
                                    ssrkeylist.add(loungAccessModel.getSsrKey());
                                }
                            }
                        }
                    }
                    // ssrkeylist is a final field and never null, so only its size decides between
                    // selling now and closing with RESULT_OK.
                    if (ssrkeylist != null && ssrkeylist.size() > 0) {
                        callsellapi();
                    } else {
                        dismissDialog();
                        // Nothing was left to sell after the delete, so the screen returns
                        // RESULT_OK with the caller's position, the same result a successful sell
                        // gives.
                        Intent intent = new Intent();
                        intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                    // Posted after both branches, so an order update event goes out for every
                    // delete reply.
                    siteCoreupdateOrder("lounge");
                } else if (fromServer.equalsIgnoreCase("postsiteCore") || fromServer.equalsIgnoreCase("postsiteCoreApi") || fromServer.equalsIgnoreCase("postsiteCoreUpdate")) {
                } else if (fromServer.equalsIgnoreCase("siteCoreClearCart")) { }
            }

            @Override
            public void onError(String error, String fromServer) {
                // The progress dialog is dismissed for every failed request, the analytics ones
                // included.
                dismissDialog();
                // Failures of the analytics posts are ignored. For the sell and delete calls the
                // user sees a dialog, unless the error text equals one of the two generic
                // messages.
                if (fromServer.equalsIgnoreCase("postsiteCore") || fromServer.equalsIgnoreCase("postsiteCoreApi") || fromServer.equalsIgnoreCase("postsiteCoreUpdate") || fromServer.equalsIgnoreCase("siteCoreClearCart")) { } else {
                    if (!error.equalsIgnoreCase(getString(R.string.network_error) )&& !error.equalsIgnoreCase(getString(R.string.error_msg))){
                        showErrorDialog(LoungeAccessActivity.this, error);
                        // Along with the dialog, a failed sell or delete posts a popup event and a
                        // clear-cart event.
                        customPopup("LoungeAccess", "Travel Extras", error);
                        siteCoreClearCart("LoungeAccess");
                    }
                }
            }
        };
        lounge_recyclerview = findViewById(R.id.lounge_recyclerview);
        RelativeLayout nextlayout = findViewById(R.id.nextlauout);
        from_station = findViewById(R.id.from_station);
        to_station = findViewById(R.id.to_station);
        from_station_code = findViewById(R.id.from_station_code);
        to_station_code = findViewById(R.id.to_station_code);
        cancelBtn = findViewById(R.id.cancel_btn);
        doneBtn=findViewById(R.id.done_btn);
        return_flight = findViewById(R.id.return_flight);
        amount = findViewById(R.id.total_fare);
        sectorTxVw = findViewById(R.id.sector);
        extraBagge = findViewById(R.id.extra_baggage);
        weightTxtVw = findViewById(R.id.weight);
        weightInKgsTxVw = findViewById(R.id.weight_in_kgs);
        returnFlghtTxtVw = findViewById(R.id.return_flight);
        total_fare = findViewById(R.id.total_fare);
        flight_details = findViewById(R.id.flight_details);
        RelativeLayout header = findViewById(R.id.flight_header);
        arrow_down = findViewById(R.id.arrow_down);
        flightimage = findViewById(R.id.flightimage);
        mutiImg = findViewById(R.id.multi_flightimage);
        sectorTxVw.setVisibility(View.VISIBLE);
        ImageView flightIconImv = findViewById(R.id.flight_icon1);
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                flightIconImv.setImageResource(R.mipmap.components_icons_inbound_active);
            } else {
                flightIconImv.setImageResource(R.mipmap.components_icons_outbound_active);
            }
        } else if (Utils.devicelocale != null) {
            if (Utils.devicelocale.equals("ar")) {
                flightIconImv.setImageResource(R.mipmap.components_icons_inbound_active);
            } else {
                flightIconImv.setImageResource(R.mipmap.components_icons_outbound_active);
            }
        }
        ssrkeylist1 = new ArrayList<>();
        ssrkeylist1 = SingeltonClass.Instance().getSsrKeylist();
        applyFonts();
        Intent intent = getIntent();
        String meal = SingeltonClass.Instance().getLargeDAta();
        MealsModel mealsModel = new Gson().fromJson(meal, MealsModel.class);
        // Lounge availability comes from the large cached availability response. Its segmentSsrs
        // is filtered below into this.segmentSsrs, which every later step indexes.
        List<SsrAvailabilityv2.SegmentSsr> allSegmentSsrs = mealsModel.data.ssrAvailabilityv2.segmentSsrs;
        this.segmentSsrs = new ArrayList<>();
        // Outside check-in only segments whose origin is "KWI" are kept. For example, an outbound
        // segment from "KWI" and a return segment into "KWI" leave one entry, so the screen has a
        // single step.
        if (!fromCheckIn) {
            for (SsrAvailabilityv2.SegmentSsr segmentSsr : allSegmentSsrs) {
                if (segmentSsr.segmentDetails.origin.equalsIgnoreCase("KWI")){
                    this.segmentSsrs.add(segmentSsr);
                }
            }
        } else {
            // In check-in a segment must match the origin and destination extras and the segment
            // key the check-in flow selected, and must also start at "KWI". This normally leaves
            // at most one entry.
            for (SsrAvailabilityv2.SegmentSsr segmentSsr : allSegmentSsrs) {
                if (segmentSsr.segmentDetails.origin.equalsIgnoreCase(origin)
                        && segmentSsr.segmentDetails.destination.equalsIgnoreCase(desitnation)
                        && segmentSsr.segmentKey.equals(SingeltonClass.Instance().getCheckInFlowSelectedSegmentKey())
                        && segmentSsr.segmentDetails.origin.equalsIgnoreCase("KWI")
                ) {
                    this.segmentSsrs.add(segmentSsr);
                }
            }
        }
        // Starts as the caller's fragmentType. connectedflightsdata recomputes it from the
        // journeys, and siteCoreupdateOrder later replaces it with the value held by GtmManager.
        tripType = intent.getStringExtra("fragmentType");
        index = intent.getIntExtra("index1", 0);
        String completeres = getIntent().getStringExtra("passenger");
        MealsModel mealsModel1;
        // The passenger list, used for names, passenger types and already-paid lounge fees, comes
        // from the same complete response on modify-flight screens and from the "passenger" extra
        // otherwise.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            String bookingdetailcustom = SingeltonClass.Instance().getCompletBookingDetailsRes();
            mealsModel1 = new Gson().fromJson(bookingdetailcustom, MealsModel.class);
        } else {
            mealsModel1 = new Gson().fromJson(completeres, MealsModel.class);
        }
        passengersList = mealsModel1.data.booking.passengers;
        String total = Utils.showPrice("0");
        total_fare.setText(Utils.currency + " " + total);
        // The list was already filtered with these same tests, so the loop leaves index on the
        // last entry, which is 0 when only one segment remains.
        if (fromCheckIn && segmentSsrs != null) {
            for (int j = 0; j < segmentSsrs.size(); j++) {
                if (segmentSsrs.get(j).segmentDetails.origin.equalsIgnoreCase(origin)
                        && segmentSsrs.get(j).segmentDetails.destination.equalsIgnoreCase(desitnation)
                        && segmentSsrs.get(j).segmentKey.equals(SingeltonClass.Instance().getCheckInFlowSelectedSegmentKey())) {
                    index = j;
                }
            }
        }
        // Builds the rows and the adapter for the starting segment. With no qualifying segment
        // nothing is built and loungeaccessAdapter stays null.
        if (segmentSsrs != null && segmentSsrs.size() > 0) {
            calllounge(index);
        }
        // With a single segment the first confirm is already the last step, so the button reads
        // proceed at once.
        if (segmentSsrs.size() == 1) {
            return_flight.setText(getResources().getString(R.string.proceed));
        }
        if (loungeaccessAdapter != null) {
            loungeaccessAdapter.setExistingList(ssrkeylist1);
            loungeaccessAdapter.notifyDataSetChanged();
        }
        // Check-in and manage flows always finish on the first confirm. The route labels take the
        // raw origin and destination extras, replacing those calllounge set.
        if (fromCheckIn || fromManage) {
            return_flight.setText(getResources().getString(R.string.proceed));
            from_station.setText(origin);
            from_station_code.setText(origin);
            to_station.setText(desitnation);
            to_station_code.setText(desitnation);
        }
        // Enforces the adult rule: if any passenger is selected, at least one selected passenger
        // must be an adult before anything is queued or sent. With no selection, loungeclick runs
        // directly.
        nextlayout.setOnClickListener(view -> {
            if (loungeaccessAdapter != null && loungeaccessAdapter.selectedpasslist != null && loungeaccessAdapter.selectedpasslist.size() > 0) {
                for (int k = 0; k < loungeaccessAdapter.selectedpasslist.size(); k++) {
                    if (loungeaccessAdapter.selectedpasslist.get(k) != null) {
                        if (loungeaccessAdapter.selectedpasslist.get(k).equals("ADT")) {
                            isadult = true;
                        } else {
                            // In check-in, a selected non-adult still passes when an adult already
                            // holds a LOUN or LOUC service on this route and segment. The break
                            // stops scanning the selected list once such a service is found.
                            try {
                                boolean isExisting = false;
                                if (fromCheckIn) {
                                    for (int i = 0; i < avlblSsrs.size(); i++) {
                                        assert avlblSsrs.get(i).ssrCode != null;
                                        if ((avlblSsrs.get(i).ssrCode.equals("LOUN") || avlblSsrs.get(i).ssrCode.equals("LOUC"))
                                                && avlblSsrs.get(i).origin.equals(origin)
                                                && avlblSsrs.get(i).destination.equals(desitnation)
                                                && avlblSsrs.get(i).segmentKey.equalsIgnoreCase(segmenkey)
                                                && avlblSsrs.get(i).passengerTypeCode.equals("ADT")) {
                                            isExisting = true;
                                            break;
                                        }
                                    }
                                    if (isExisting) {
                                        isadult = true;
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            // If calllounge built no adapter, the click falls through to loungeclick.
            if (loungeaccessAdapter != null && loungeaccessAdapter.selectedpasslist != null && loungeaccessAdapter.selectedpasslist.size() > 0) {
                if (!isadult) {
                    Toast.makeText(getApplicationContext(), getString(R.string.lounge_restrict), Toast.LENGTH_SHORT).show();
                } else {
                    loungeclick();
                }
            } else {
                loungeclick();
            }
            ctaClick("Proceed", "LoungeAccess", "Travel Extras");
            GtmManager.Instance().setloungeName("Lounge");

        });
        // Toggles the flight-details panel, rotating the arrow 180 degrees when it opens and back
        // to 0 when it closes, and logs an expand or close event each time.
        header.setOnClickListener(view -> {
            if (!isclicked) {
                isclicked = true;
                arrow_down.animate().rotation(180f).start();
                flight_details.setVisibility(View.VISIBLE);
                ctaClick("Expand Travel Details", "LoungeAccess", "Travel Extras");
            } else {
                isclicked = false;
                arrow_down.animate().rotation(0f).start();
                flight_details.setVisibility(View.GONE);
                ctaClick("Close Travel Details", "LoungeAccess", "Travel Extras");
            }
        });
        // Fills the flight-details panel once at start; it rebuilds the panel from bookingData and
        // does not depend on which segment is shown.
        connectedflightsdata();
        cancelBtn.setOnClickListener(view -> {
            // Result code 2 returns the incoming intent unchanged; onBackPressed gives the same
            // result, so the caller can tell a cancel from RESULT_OK.
            setResult(2, getIntent());
            finish();
            ctaClick("Cancel", "LoungeAccess", "Travel Extras");

        });
        // Applies the same adult rule as the next button before calling loungeclick, with the
        // whole check inside a try block so an exception just skips the confirm.
        doneBtn.setOnClickListener(view -> {
            try {
                if (loungeaccessAdapter != null && loungeaccessAdapter.selectedpasslist != null && loungeaccessAdapter.selectedpasslist.size() > 0) {
                    for (int k = 0; k < loungeaccessAdapter.selectedpasslist.size(); k++) {
                        if (loungeaccessAdapter.selectedpasslist.get(k) != null) {
                            if (loungeaccessAdapter.selectedpasslist.get(k).equals("ADT")) {
                                isadult = true;
                            } else {
                                try {
                                    boolean isExisting = false;
                                    if (fromCheckIn) {
                                        for (int i = 0; i < avlblSsrs.size(); i++) {
                                            assert avlblSsrs.get(i).ssrCode != null;
                                            if ((avlblSsrs.get(i).ssrCode.equals("LOUN") || avlblSsrs.get(i).ssrCode.equals("LOUC"))
                                                    && avlblSsrs.get(i).origin.equals(origin)
                                                    && avlblSsrs.get(i).destination.equals(desitnation)
                                                    && avlblSsrs.get(i).segmentKey.equalsIgnoreCase(segmenkey)
                                                    && avlblSsrs.get(i).passengerTypeCode.equals("ADT")) {
                                                isExisting = true;
                                                break;
                                            }
                                        }
                                        if (isExisting) {
                                            isadult = true;
                                            break;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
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
            } catch (Exception e) {
                e.printStackTrace();
            }
            ctaClick("Done", "LoungeAccess", "Travel Extras");
        });
        // Posts the screen view, the view event to the events endpoint and the lounge event each
        // time the screen is created.
        screenViewEvent("LoungeAccess", "Travel Extras");
        siteCoreViewEvent("LoungeAccess");
        MoEngageLounge();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds the rows for segment i in two passes. The first pass reads the LOUC offers into
     * temporary models; the second makes one row per passenger from the LOUN offers and copies the
     * LOUC key and price onto adult rows. Rows are then filtered by check-in state before the
     * adapter is built.
     */
    private void calllounge(int i) {
        try {
            if (segmentSsrs != null) {
                List<LoungAccessModel> loucmodels = new ArrayList<>();
                for (SsrAvailabilityv2.Meals meal : this.segmentSsrs.get(i).ssrs) {
                    if (this.segmentSsrs.get(i).segmentDetails.origin.equalsIgnoreCase("KWI")) {
                        // Only offers whose code is LOUC and whose nest is LOUN count here. Each
                        // gives a temporary model per passenger, holding the LOUC key and price
                        // that adult rows copy in the second pass.
                        if (meal.ssrCode.equals("LOUC") && meal.nest.equals("LOUN")) {
                            for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : meal.passengersAvailability) {
                                LoungAccessModel loungAccessModel = new LoungAccessModel();
                                loungAccessModel.setPasskey(passengersAvailability.key);
                                loungAccessModel.loucAmount = passengersAvailability.value.price;
                                loungAccessModel.loucKey = passengersAvailability.value.ssrKey;
                                loungAccessModel.origin = this.segmentSsrs.get(i).segmentDetails.origin;
                                loungAccessModel.destination = this.segmentSsrs.get(i).segmentDetails.destination;
                                loungAccessModel.segmentKey = this.segmentSsrs.get(i).segmentKey;
                                // If the passenger has already paid a LOUN or LOUC fee, the first
                                // such fee's first service charge replaces the amount. For
                                // example, fees of a seat fee then LOUC with a first charge of 15
                                // give an amount of 15.
                                for (int k = 0; k < passengersList.size(); k++) {
                                    if (passengersList.get(k).key.equalsIgnoreCase(passengersAvailability.key)) {
                                        float fareAmount = 0;
                                        for (int j = 0; j < passengersList.get(k).value.fees.size(); j++) {
                                            if (passengersList.get(k).value.fees.get(j).code.equalsIgnoreCase("LOUN") || passengersList.get(k).value.fees.get(j).code.equalsIgnoreCase("LOUC")) {
                                                fareAmount = passengersList.get(k).value.fees.get(j).serviceCharges.get(0).amount;
                                                Utils.e("TAG", "calllounge:loucAmount--> " + fareAmount);
                                                loungAccessModel.setAmount(fareAmount);
                                                break;
                                            }
                                        }
                                    }
                                }
                                loucmodels.add(loungAccessModel);
                            }
                        }
                    }
                }

                for (SsrAvailabilityv2.Meals meal : this.segmentSsrs.get(i).ssrs) {
                    if (this.segmentSsrs.get(i).segmentDetails.origin.equalsIgnoreCase("KWI")) {
                        // Each LOUN offer nested under LOUN becomes one visible row per passenger,
                        // keyed by the passenger key, with the LOUN key as its sell key.
                        if (meal.ssrCode.equals("LOUN") && meal.nest.equals("LOUN")) {
                            for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : meal.passengersAvailability) {
                                LoungAccessModel loungAccessModel = new LoungAccessModel();
                                loungAccessModel.setPasskey(passengersAvailability.key);
                                loungAccessModel.setAmount(passengersAvailability.value.price);
                                loungAccessModel.setSsrKey(passengersAvailability.value.ssrKey);
                                loungAccessModel.ssrCode = meal.ssrCode;
                                loungAccessModel.origin = this.segmentSsrs.get(i).segmentDetails.origin;
                                loungAccessModel.destination = this.segmentSsrs.get(i).segmentDetails.destination;
                                loungAccessModel.setPassfname("");
                                loungAccessModel.setPasslname("");
                                for (Booking.Passenger passenger : passengersList) {
                                    if (passenger.key.equalsIgnoreCase(passengersAvailability.key)) {
                                        // OTS passengers get no passtype. Only ADT passengers are
                                        // marked isAdult and take the LOUC key and price from the
                                        // first pass.
                                        if (!passenger.value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                                            loungAccessModel.passtype = passenger.value.passengerTypeCode;
                                            if (passenger.value.passengerTypeCode.equalsIgnoreCase("ADT")) {
                                                loungAccessModel.isAdult = true;
                                                for (LoungAccessModel model : loucmodels) {
                                                    if (model.getPasskey().equalsIgnoreCase(passenger.key)) {
                                                        loungAccessModel.loucKey = model.loucKey;
                                                        loungAccessModel.loucAmount = model.loucAmount;
                                                    }

                                                }
                                            }
                                        }
                                    }
                                }

                                loungAccessModel.lounKey=passengersAvailability.value.ssrKey;
                                loungAccessModel.lounAmount=passengersAvailability.value.price;
                                loungAccessModel.segmentKey = this.segmentSsrs.get(i).segmentKey;
                                // Every row of segment i carries the same segment key, so this
                                // field ends as the key of the segment just built, which the
                                // delete matching relies on.
                                segmenkey = this.segmentSsrs.get(i).segmentKey;
                                // The first LOUN or LOUC fee already on the passenger sets the
                                // shown amount and the matching lounAmount or loucAmount. For
                                // example, a LOUN fee of 20 gives an amount of 20 and a lounAmount
                                // of 20, while loucAmount keeps the offer price.
                                for (int k = 0; k < passengersList.size(); k++) {
                                    if (passengersList.get(k).key.equalsIgnoreCase(passengersAvailability.key)) {
                                        float fareAmount = 0;
                                        for (int l = 0; l < passengersList.get(k).value.fees.size(); l++) {
                                            if (passengersList.get(k).value.fees.get(l).code.equalsIgnoreCase("LOUN")) {
                                                fareAmount = passengersList.get(k).value.fees.get(l).serviceCharges.get(0).amount;
                                                Utils.e("TAG", "calllounge:loucAmount--> " + fareAmount);
                                                loungAccessModel.setAmount(fareAmount);
                                                loungAccessModel.lounAmount=fareAmount;
                                                break;
                                            } else if (passengersList.get(k).value.fees.get(l).code.equalsIgnoreCase("LOUC")) {
                                                fareAmount = passengersList.get(k).value.fees.get(l).serviceCharges.get(0).amount;
                                                Utils.e("TAG", "calllounge:loucAmount--> " + fareAmount);
                                                loungAccessModel.setAmount(fareAmount);
                                                loungAccessModel.loucAmount=fareAmount;
                                                break;
                                            }
                                        }
                                    }
                                }
                                loungelist.add(loungAccessModel);
                                // Overwritten for each row, so the add-ancillary event reports the
                                // price and code of the last row built.
                                loungePrice = String.valueOf(loungAccessModel.lounAmount);
                                loungeCode = meal.ssrCode;

                            }
                        }
                    }
                }
                // Names start empty and are filled from the first passenger with the same key that
                // has a name object; a passenger with no name keeps empty strings.
                if (passengersList.size() > 0) {
                    for (int j = 0; j < loungelist.size(); j++) {
                        for (Booking.Passenger passenger : passengersList) {
                            if (passenger.key.equalsIgnoreCase(loungelist.get(j).getPasskey()) && passenger.value.name != null) {
                                loungelist.get(j).setPassfname(passenger.value.name.first);
                                loungelist.get(j).setPasslname(passenger.value.name.last);
                                break;
                            }
                        }
                    }
                }
            }
            from_station.setText(segmentSsrs.get(i).segmentDetails.origin);
            to_station.setText(segmentSsrs.get(i).segmentDetails.destination);
            // The station labels take the segment's cities while the code labels take journey 0 of
            // the booking, whichever segment is shown.
            from_station_code.setText(bookingData.data.booking.journeys.get(0).designator.origin);
            to_station_code.setText(bookingData.data.booking.journeys.get(0).designator.destination);
            // In check-in outside manage, the adapter gets only rows whose passenger is in the
            // singleton's normal passenger list and whose route matches the origin and destination
            // extras. loungelist itself is left as built.
            if (fromCheckIn && !fromManage) {
                List<TripsDetailModel> passlistNormal = SingeltonClass.Instance().getPasslistNormal();
                List<LoungAccessModel> loungePassList = new ArrayList<>();
                for (LoungAccessModel loungeAccessModel : loungelist) {
                    for (TripsDetailModel tripsDetailModel : passlistNormal) {
                        if (tripsDetailModel.getPasskey().equalsIgnoreCase(loungeAccessModel.getPasskey())) {
                            if (loungeAccessModel.origin.equalsIgnoreCase(origin) && loungeAccessModel.destination.equalsIgnoreCase(desitnation)) {
                                loungePassList.add(loungeAccessModel);
                            }
                        }
                    }
                }
                loungeaccessAdapter = new LoungeaccessAdapter1(LoungeAccessActivity.this, loungePassList, onSsrClick, avlblSsrs, previousScreen);

            } else {
                // Outside check-in, passengers already checked in on this segment are dropped from
                // loungelist. A match needs the same non-empty segment key, compared ignoring
                // case, and the same passenger key, compared exactly.
                ArrayList<CheckedInModel> passchecklist = new ArrayList<>();
                if (SingeltonClass.Instance().getCheckedinpassList() != null) {
                    passchecklist = SingeltonClass.Instance().getCheckedinpassList();
                }
                ArrayList<LoungAccessModel> loungePassList = new ArrayList<>();
                if (passchecklist != null && !passchecklist.isEmpty()) {
                    for (int b = 0; b < loungelist.size(); b++) {
                        for (int c = 0; c < passchecklist.size(); c++) {
                            if (loungelist.get(b).segmentKey != null && !loungelist.get(b).segmentKey.isEmpty() && passchecklist.get(c).getSegmentKey() != null && !passchecklist.get(c).getSegmentKey().isEmpty() && loungelist.get(b).segmentKey.equalsIgnoreCase(passchecklist.get(c).getSegmentKey())
                                    && loungelist.get(b).getPasskey().equals(passchecklist.get(c).getPasskey())) {
                                loungePassList.add(loungelist.get(b));
                            }
                        }
                    }
                }
                if (!loungePassList.isEmpty()) {
                    loungelist.removeAll(loungePassList);
                }
                // When every passenger on this segment is filtered out, this moves to the next
                // segment, if there is one.
                if (loungelist.size() == 0 && i + 1 < segmentSsrs.size()) {
                    // The recursive call appends the next segment's rows to the now empty
                    // loungelist and sets index, so the check below then finds rows and builds the
                    // adapter from them.
                    index = i + 1;
                    calllounge(index);
                    if (index == segmentSsrs.size() - 1) {
                        return_flight.setText(getResources().getString(R.string.proceed));
                    }
                }
                if (loungelist.size() > 0) {
                    loungeaccessAdapter = new LoungeaccessAdapter1(LoungeAccessActivity.this, loungelist, onSsrClick, avlblSsrs, previousScreen);
                }
            }
            // The adapter is attached even when null, which leaves the list empty on screen.
            lounge_recyclerview.setLayoutManager(new LinearLayoutManager(this));
            lounge_recyclerview.setAdapter(loungeaccessAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sells every key collected in ssrkeylist in one POST under the "lounge" tag, showing a
     * progress dialog that the listener dismisses.
     */
    private void callsellapi() {
        displayDialog(LoungeAccessActivity.this);
        String url = CONSTATNTS.SELL_SSRS;
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        // Each key becomes one request with a count of 1, an empty note, forceWaveOnSell false and
        // the current currency. For example, two queued keys give a "requests" array of two
        // objects in that order.
        for (int i = 0; i < ssrkeylist.size(); i++) {
            JSONObject object = new JSONObject();
            try {
                object.put("ssRkey", ssrkeylist.get(i));
                object.put("count", 1);
                object.put("note", "");
                object.put("forceWaveOnSell", false);
                object.put("currencyCode", Utils.currency);
                jsonArray.put(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            jsonObject.put("requests", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST", LoungeAccessActivity.this, listener,"LoungeScreen","lounge");
        customAddonAdded("LoungeAccess", "Travel Extras", "LoungeAccess");
    }

    /**
     * Sends the given keys as a JSON array under "ssrkey" with the "Delete" method and the
     * "deleteSsr" tag. loungeclick passes the deleteKeys field itself, which the reply handler
     * then empties.
     */
    private void callDeleteApi(List<String> deleteKeys) {
        displayDialog(LoungeAccessActivity.this);
        String url = CONSTATNTS.DELETE_SSR;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ssrkey", new JSONArray(deleteKeys));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "Delete", LoungeAccessActivity.this, listener,"LoungeScreen","deleteSsr");
        setUpAddOnRemove("Lounge Access");
    }

    /**
     * Loads the shared fonts first, then gives every label the medium face, except the sector
     * label, which gets the regular face.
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

    @Override
    public void onSsrClickListner(String ssrCode, boolean isSelected, LoungAccessModel model) {
        if (!isSelected) {
            LoungAccessModel tempItem = null;
            for (LoungAccessModel item : models) {
                if (item.ssrCode.equalsIgnoreCase(model.ssrCode) && item.getPasskey().equalsIgnoreCase(model.getPasskey())
                        && item.origin.equalsIgnoreCase(model.origin) && item.destination.equalsIgnoreCase(model.destination)) {
                    tempItem = item;
                    break;
                }
            }
            if (tempItem != null) {
                models.remove(tempItem);
            }
        } else {
            models.add(model);
        }
    }

    /**
     * Rebuilds the flight-details panel from the booking's journeys and classifies the trip from
     * them. It inflates one card per journey and one summary row per segment, showing times,
     * cities, terminals, durations and connection times.
     */
    private void connectedflightsdata() {
        flight_details.removeAllViews();
        List<Journeys> journeysList = bookingData.data.booking.journeys;
        if (journeysList != null && journeysList.size() > 0) {
            // Two journeys where the second reverses the first, or that run between "ist" and
            // "saw" in either direction, count as RoundTrip; two other journeys count as
            // MultiTrip. One journey, or three or more, count as OneWay. With no journeys tripType
            // keeps its previous value.
            if (journeysList.size() == 2) {
                if ((journeysList.get(0).designator.origin.equalsIgnoreCase(journeysList.get(1).designator.destination) &&
                        journeysList.get(0).designator.destination.equalsIgnoreCase(journeysList.get(1).designator.origin))
                        || (journeysList.get(0).designator.origin.equalsIgnoreCase("ist") &&
                        journeysList.get(1).designator.destination.equalsIgnoreCase("saw"))
                        || (journeysList.get(0).designator.origin.equalsIgnoreCase("saw") && journeysList.get(1).designator.destination.equalsIgnoreCase("ist"))) {
                    tripType = "RoundTrip";
                } else {
                    tripType = "MultiTrip";
                }

            } else {
                tripType = "OneWay";
            }
        }
        // The header icon follows the language setting: Arabic shows the inbound icon, other
        // languages the outbound one. The app language setting is checked before the device
        // language.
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
        // A MultiTrip header also shows the second journey's codes and a second icon, both
        // following the same language rule.
        if (tripType.equalsIgnoreCase("MultiTrip")) {
            TextView multiToStationCode = findViewById(R.id.multi_to_station_code);
            multiToStationCode.setVisibility(View.VISIBLE);
            multiToStationCode.setText(journeysList.get(1).designator.destination);
            TextView multiFromStationCode = findViewById(R.id.multi_from_station_code);
            multiFromStationCode.setText(journeysList.get(1).designator.origin);
            multiFromStationCode.setVisibility(View.VISIBLE);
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
        // One confirmation card per journey, with the parent, modify and fare sections hidden, so
        // only the segment rows inside flight_child show.
        for (int j = 0; j < journeysList.size(); j++) {
            View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.layout_flight_booking_confirmation, null);
            view.findViewById(R.id.flight_parent).setVisibility(View.GONE);
            view.findViewById(R.id.modify_flight).setVisibility(View.GONE);
            LinearLayout linearLayout = view.findViewById(R.id.flight_child);
            linearLayout.setVisibility(View.VISIBLE);
            view.findViewById(R.id.farePriceLayout).setVisibility(View.GONE);
            view.findViewById(R.id.mainLayout).setBackgroundResource(0);
            linearLayout.removeAllViews();
            TextView status = view.findViewById(R.id.status_txt);
            ImageView imageView = view.findViewById(R.id.flight_image);
            List<Journeys.segments> segmentsList = journeysList.get(j).segments;
            for (int i = 0; i < segmentsList.size(); i++) {
                Journeys.Designator designator = segmentsList.get(i).designator;
                LayoutInflater flightSummaryInflater = (LayoutInflater) getApplicationContext().
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View chFlightSummaryView = flightSummaryInflater.inflate(R.layout.flightsummary_dropdown, null);

                TextView flightnoTxtVw = chFlightSummaryView.findViewById(R.id.fflightcode);
                TextView flightTimeTxtVw = chFlightSummaryView.findViewById(R.id.fflighttime);
                TextView chFromTimeTxtVw = chFlightSummaryView.findViewById(R.id.chfrom_time);
                TextView chFromDateTxtVw = chFlightSummaryView.findViewById(R.id.chfrom_date);
                TextView chToTimeTxtVw = chFlightSummaryView.findViewById(R.id.chto_time);
                TextView chToDateTxtVw = chFlightSummaryView.findViewById(R.id.chto_date);
                TextView chFromCodeTxtVw = chFlightSummaryView.findViewById(R.id.chfrmstcode);
                TextView chFromCityTxtVw = chFlightSummaryView.findViewById(R.id.chfrmcity);
                TextView chToCodeTxtVw = chFlightSummaryView.findViewById(R.id.chtostcode);
                TextView chfrmTerminalTxtVw = chFlightSummaryView.findViewById(R.id.chfrmterminal);
                TextView chtoterminalTxtVw = chFlightSummaryView.findViewById(R.id.chtoterminal);
                TextView chtoCityTxtVw = chFlightSummaryView.findViewById(R.id.chtocity);
                TextView connectTxtVw = chFlightSummaryView.findViewById(R.id.connectTxVw);
                TextView connectTxtVw1 = chFlightSummaryView.findViewById(R.id.connectTxVw1);
                TextView connectedTxtVw = chFlightSummaryView.findViewById(R.id.connected_time);
                LinearLayout connectedLy = chFlightSummaryView.findViewById(R.id.connected_layout);
                TextView airPortName = chFlightSummaryView.findViewById(R.id.chfrmcity_airportname);
                TextView toAirPortName = chFlightSummaryView.findViewById(R.id.tocity_airportname);

                // Arabic layouts put the flight number at END and the duration at START; other
                // languages use START and CENTER. If neither language value is set, the layout
                // defaults stay.
                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        flightnoTxtVw.setGravity(Gravity.END);
                        flightTimeTxtVw.setGravity(Gravity.START);
                    } else {
                        flightnoTxtVw.setGravity(Gravity.START);
                        flightTimeTxtVw.setGravity(Gravity.CENTER);
                    }
                } else if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        flightnoTxtVw.setGravity(Gravity.END);
                        flightTimeTxtVw.setGravity(Gravity.START);
                    } else {
                        flightnoTxtVw.setGravity(Gravity.START);
                        flightTimeTxtVw.setGravity(Gravity.CENTER);
                    }
                }
                MyDatabaseHelper helper=new MyDatabaseHelper(getApplicationContext());
                String origincity=helper.getcityname(designator.origin);
                String destcity=helper.getcityname(designator.destination);

                String fullorigincountry=helper.getFullCouName(designator.origin);
                String fulldestcountry=helper.getFullCouName(designator.destination);

                chFromCityTxtVw.setText(origincity);
                chtoCityTxtVw.setText(destcity);
                airPortName.setText(fullorigincountry);
                toAirPortName.setText(fulldestcountry);

                // Times are cut straight from the ISO-style strings: a departure of the form
                // "dateT14:35:00" splits on "T" and then on ":" to give "14:35".
                String arrivalTimeArr[] = designator.arrival.split("T");
                String arrivalTem[] = arrivalTimeArr[1].split(":");
                String depTimeArr[] = designator.departure.split("T");
                String depTem[] = depTimeArr[1].split(":");
                chFromTimeTxtVw.setText(depTem[0] + ":" + depTem[1]);
                chToTimeTxtVw.setText(arrivalTem[0] + ":" + arrivalTem[1]);
                chFromDateTxtVw.setText(Utils.getDepDayFormat(designator.departure, "", this));
                chToDateTxtVw.setText(Utils.getDepDayFormat(designator.arrival, "", this));
                chFromCodeTxtVw.setText(designator.origin);
                chToCodeTxtVw.setText(designator.destination);
                Journeys.Identifier identifier = segmentsList.get(i).identifier;
                flightnoTxtVw.setText(identifier.carrierCode + identifier.identifier);
                connectTxtVw.setText(getString(R.string.connectext));
                connectTxtVw1.setText(fulldestcountry);
                String defaultFormatDate = "yyyy-MM-dd'T'HH:mm:ss'Z'";
                // The flight time uses the first leg's UTC departure and arrival in the given
                // pattern, so a multi-leg segment shows the time of its first leg only.
                String durationTxVw = Utils.printTimeDifferences(segmentsList.get(i).legsArray.get(0).legInfo.departureTimeUtc, segmentsList.get(i).legsArray.get(0).legInfo.arrivalTimeUtc, defaultFormatDate);
                flightTimeTxtVw.setText(durationTxVw);
                if (segmentsList.get(i).legsArray.get(0).legInfo.departureTerminal != null && !segmentsList.get(i).legsArray.get(0).legInfo.departureTerminal.isEmpty()) {
                    chfrmTerminalTxtVw.setText(getString(R.string.terminal) + ": " + segmentsList.get(i).legsArray.get(0).legInfo.departureTerminal);
                    chfrmTerminalTxtVw.setVisibility(View.VISIBLE);
                } else {
                    chfrmTerminalTxtVw.setVisibility(View.GONE);
                }

                if (segmentsList.get(i).legsArray.get(0).legInfo.arrivalTerminal != null && !segmentsList.get(i).legsArray.get(0).legInfo.arrivalTerminal.isEmpty()) {
                    chtoterminalTxtVw.setText(getString(R.string.terminal) + ": " + segmentsList.get(i).legsArray.get(0).legInfo.arrivalTerminal);
                    chtoterminalTxtVw.setVisibility(View.VISIBLE);
                } else {
                    chtoterminalTxtVw.setVisibility(View.GONE);
                }

                // The connection row shows the gap from this segment's first-leg UTC arrival to
                // the next segment's first-leg UTC departure; the last segment of a journey has no
                // next segment, so the row is hidden there.
                if (i == segmentsList.size() - 1) {
                    connectedLy.setVisibility(View.GONE);
                } else {
                    connectedLy.setVisibility(View.VISIBLE);
                    connectedTxtVw.setText(Utils.printTimeDifferences(segmentsList.get(i).legsArray.get(0).legInfo.arrivalTimeUtc, segmentsList.get(i + 1).legsArray.get(0).legInfo.departureTimeUtc, defaultFormatDate));
                }
                linearLayout.addView(chFlightSummaryView);
                // The first journey is labelled departure. Later journeys of a MultiTrip are also
                // labelled departure, while those of a round trip are labelled return, with the
                // flight image turned 180 degrees.
                if (j == 0) {
                    status.setText(getString(R.string.departure));
                } else {
                    if (tripType.equalsIgnoreCase("MultiTrip")) {
                        view.findViewById(R.id.flight_journey).setVisibility(View.VISIBLE);
                        status.setText(getString(R.string.departure));
                        imageView.setRotation(0);
                    } else {
                        view.findViewById(R.id.flight_journey).setVisibility(View.GONE);
                        status.setText(getString(R.string.returntxt));
                        imageView.setRotation(180);
                    }

                }
            }
            view.findViewById(R.id.flight_journey).setVisibility(View.GONE);
            flight_details.addView(view);
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like cancel: result code 2 with the incoming intent and no server call.
        setResult(2, getIntent());
        finish();
    }

    /**
     * Handles a confirm. On the last step (the button reads proceed) it queues keys and sends a
     * delete or a sell request. Otherwise it queues keys for the shown segment, advances index and
     * rebuilds the list for the next segment without calling the server.
     */
    private void loungeclick() {
        try {
            if (return_flight.getText().toString().equalsIgnoreCase(getResources().getString(R.string.proceed))) {
                List<LoungAccessModel> loungeAccessModelList = loungeaccessAdapter.getListdata();
                if (avlblSsrs != null && avlblSsrs.size() > 0) {
                    for (Journeys.Ssrs ssr : avlblSsrs) {
                        for (LoungAccessModel model1 : loungeAccessModelList) {
                            // Records which direction got a tick so the add-to-cart tracking on
                            // success runs once per direction.
                            if (segmentSsrs.size() == 2) {
                                if (index == 0 && model1.isIschecked()) {
                                    lounOnward=true;
                                }
                                if (index == 1 && model1.isIschecked()) {
                                    lounReturn=true;
                                }
                            }else {
                                if (model1.isIschecked()) {
                                    lounOnward=true;
                                }
                            }

                            // A row that already exists is sent for deletion when an existing LOUN
                            // or LOUC SSR matches its passenger, route and current segment. When
                            // the SSR does not match, a ticked row is sold instead. The check runs
                            // once for each existing SSR, but each key is added only once.
                            if (model1.isExisting) {
                                if (!ssr.ssrCode.equals("LOUC") && !ssr.ssrCode.equals("LOUN")
                                        || !ssr.passengerKey.equals(model1.getPasskey())) {
                                    if (model1.isIschecked()) {
                                        if (!model1.inBundleSelected && !ssrkeylist.contains(model1.getSsrKey())) {
                                            ssrkeylist.add(model1.getSsrKey());
                                        }
                                    }
                                } else if (ssr.origin.equals(model1.origin)
                                        && ssr.destination.equals(model1.destination)
                                        && ssr.segmentKey.equals(segmenkey) ) {
                                    // removedKeys keeps a key already deleted on an earlier
                                    // confirm from being sent again when the user confirms a
                                    // second time after a failed sell.
                                    if (!model1.inBundleSelected && !deleteKeys.contains(ssr.ssrKey) && !removedKeys.contains(ssr.ssrKey)) {
                                        deleteKeys.add(ssr.ssrKey);
                                    }
                                }
                            } else if (model1.isIschecked()) {
                                if (!model1.inBundleSelected && !ssrkeylist.contains(model1.getSsrKey())) {
                                    ssrkeylist.add(model1.getSsrKey());
                                }
                            }
                        }
                    }
                } else {
                    // With no existing services, only ticked rows that are not part of a bundle
                    // are queued for sale.
                    for (LoungAccessModel model1 : loungeAccessModelList) {
                        if (model1.isIschecked()) {
                            if (!model1.inBundleSelected && !ssrkeylist.contains(model1.getSsrKey())) {
                                ssrkeylist.add(model1.getSsrKey());
                            }
                        }
                        if (segmentSsrs.size() == 2) {
                            if (index == 0 && model1.isIschecked()) {
                                lounOnward=true;
                            }
                            if (index == 1 && model1.isIschecked()) {
                                lounReturn=true;
                            }
                        }else {
                            if (model1.isIschecked()) {
                                lounOnward=true;
                            }
                        }
                    }
                }
                // Deletes go first. Their reply queues the ticked rows again and starts the sell,
                // so both calls are never in flight together. Without a connection only a toast
                // shows, and the queued keys stay for the next confirm.
                if (deleteKeys.size()>0){
                    if (NetworkUtils.checkInternetConnection(this)) {
                        callDeleteApi(deleteKeys);
                    } else {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                }else if(ssrkeylist.size()>0){
                    if (NetworkUtils.checkInternetConnection(this)) {
                        callsellapi();
                    } else {
                        Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // Nothing to delete or sell: the screen closes without setting a result, which
                    // Android reports to the caller as RESULT_CANCELED.
                    finish();
                }
            } else {
                // A step before the last: the same matching queues keys for the shown segment, but
                // nothing is sent. The keys wait in ssrkeylist and deleteKeys until the final
                // confirm.
                List<LoungAccessModel> loungeAccessModelList = loungeaccessAdapter.getListdata();
                if (avlblSsrs != null && avlblSsrs.size() > 0) {
                    for (Journeys.Ssrs ssr : avlblSsrs) {
                        for (LoungAccessModel model1 : loungeAccessModelList) {
                            if (model1.isExisting) {
                                if (!ssr.ssrCode.equals("LOUC") && !ssr.ssrCode.equals("LOUN")
                                        || !ssr.passengerKey.equals(model1.getPasskey())) {
                                    if (model1.isIschecked()) {
                                        if (!model1.inBundleSelected && !ssrkeylist.contains(model1.getSsrKey())) {
                                            ssrkeylist.add(model1.getSsrKey());
                                        }
                                    }
                                } else if (ssr.origin.equals(model1.origin)
                                        && ssr.destination.equals(model1.destination)
                                        && ssr.segmentKey.equals(segmenkey) ) {
                                    if (!model1.inBundleSelected) {
                                        deleteKeys.add(ssr.ssrKey);
                                    }
                                }
                            } else if (model1.isIschecked()) {
                                if (!model1.inBundleSelected && !ssrkeylist.contains(model1.getSsrKey())) {
                                    ssrkeylist.add(model1.getSsrKey());
                                }
                            }
                        }
                    }
                } else {
                    for (LoungAccessModel model1 : loungeAccessModelList) {
                        if (model1.isIschecked()) {
                            if (!model1.inBundleSelected) {
                                ssrkeylist.add(model1.getSsrKey());
                            }
                        }
                    }
                }
                for (LoungAccessModel model1 : loungeAccessModelList) {
                    if (segmentSsrs.size() == 2) {
                        if (index == 0 && model1.isIschecked()) {
                            lounOnward=true;
                        }
                        if (index == 1 && model1.isIschecked()) {
                            lounReturn=true;
                        }
                    }else {
                        if (model1.isIschecked()) {
                            lounOnward=true;
                        }
                    }
                }
                // Moves to the next segment. With three segments, leaving segment 0 gives index 1
                // and the select_return_flight text; leaving segment 1 gives index 2, the last,
                // and the proceed text.
                index++;
                if (segmentSsrs.size() - 1 == index) {
                    return_flight.setText(getResources().getString(R.string.proceed));
                } else if (segmentSsrs.size() > index) {
                    return_flight.setText(getString(R.string.select_return_flight));
                }
                // The old rows are cleared before calllounge appends the next segment's rows, so
                // the new adapter shows only that segment.
                if (loungelist.size() > 0) {
                    loungelist.clear();
                }
                calllounge(index);
                // Applied to the adapter that calllounge just created, so the previously chosen
                // keys are marked on the new rows too.
                loungeaccessAdapter.setExistingList(ssrkeylist1);
                loungeaccessAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Runs on a successful sell only, once for each direction flag that is set.
     */
    private void setupClevertap() {
        setupHuaweiKit();
    }

    /**
     * Reports each journey through huaweiAddtoCart, passing its departure time as both dates. The
     * first journey is tagged "OW" and every later one "RT".
     */
    private void setupHuaweiKit() {

        for (int j = 0; j < bookingData.data.booking.journeys.size(); j++) {
            String depName=bookingData.data.booking.journeys.get(j).designator.origin;
            String destName=bookingData.data.booking.journeys.get(j).designator.destination;
            String depDate = bookingData.data.booking.journeys.get(j).designator.departure;
            if (j==0){
                huaweiAddtoCart(depDate,depDate,depName,destName,"OW");
            }else {
                huaweiAddtoCart(depDate,depDate,depName,destName,"RT");
            }
        }
    }
    /**
     * Builds a remove event for the delete call: item_id is the first segment's carrier code and
     * number separated by a space, and item_name is the two station-code labels joined by a dash.
     */
    public void setUpAddOnRemove(String screenName) {

        String id= bookingData.data.booking.journeys.get(0).segments.get(0).identifier.carrierCode+" "+
                bookingData.data.booking.journeys.get(0).segments.get(0).identifier.identifier;
        Bundle bundle = new Bundle();
        bundle.putString("item_id", id);
        bundle.putString("item_name", from_station_code.getText()+"-"+to_station_code.getText());
        bundle.putString("dimension4",screenName);
        setUpRemoveData(bundle,"LoungeAccess");
    }


    /**
     * Posts an ADD event for the lounge product, using the price and code from the last row
     * calllounge built. The listener ignores its reply under the "postsiteCoreApi" tag.
     */
    private void siteCoreAddAncilary(String page) {
        JSONObject AddAncillary = new JSONObject();
        JSONObject productposts = new JSONObject();
        try {
            productposts.put("type", "lounge");
            productposts.put("item_id", "lounge");
            productposts.put("name", "lounge");
            productposts.put("price", loungePrice);
            productposts.put("currency", Utils.currency);
            productposts.put("product_id", loungeCode);
            AddAncillary.put("product", productposts);
            AddAncillary.put("channel", "MOBILE_APP");
            AddAncillary.put("client_key", CONSTATNTS.siteCoreclient_key);
            AddAncillary.put("browser_id", CONSTATNTS.browserID);
            AddAncillary.put("language", Utils.devicelocale);
            AddAncillary.put("currency", Utils.currency);
            AddAncillary.put("pos", "J9Android");
            AddAncillary.put("page", page);
            AddAncillary.put("type", "ADD");
            Utils.i("AddAncillaryEvent", String.valueOf(AddAncillary));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "https://api.boxever.com/v1.2/events";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, AddAncillary, "Post", this, listener,"LoungeAccess","postsiteCoreApi");
    }


    /**
     * Posts the page-view event that siteCoreViewEventJSon builds for the given page; the reply is
     * ignored under the "postsiteCore" tag.
     */
    public void siteCoreViewEvent(String page) {
        JSONObject viewEventObj = siteCoreViewEventJSon(page);
        String url = "https://api.boxever.com/v1.2/events";

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, viewEventObj, "Post", this, listener,"LoungeAccess","postsiteCore");
    }

    /**
     * Posts an ORDER_UPDATE event after each delete reply. Its product fields depend on the trip
     * type held by GtmManager, with one flight-segment object in the array, and its price is
     * Utils.totalAmount.
     */
    public void siteCoreupdateOrder(String page) {
        String url = "https://api.boxever.com/v1.2/events";
        JSONObject updateOrderObj = new JSONObject();
        JSONObject productpostsObj = new JSONObject();
        JSONArray arr = new JSONArray();
        JSONObject secondaryObj = new JSONObject();

        // This replaces the tripType that connectedflightsdata computed, so from this point the
        // field holds GtmManager's value.
        tripType= GtmManager.Instance().gettripType();
        try {
            updateOrderObj.put("channel", "MOBILE_APP");
            updateOrderObj.put("client_key", CONSTATNTS.siteCoreclient_key);
            updateOrderObj.put("browser_id", CONSTATNTS.browserID);
            updateOrderObj.put("language", Utils.devicelocale);
            updateOrderObj.put("currency", Utils.currency);
            updateOrderObj.put("pos", "J9Android");
            updateOrderObj.put("page", page);
            updateOrderObj.put("type", "ADD");
            productpostsObj.put("type", "ORDER_UPDATE");
            // RoundTrip and MultiTrip fill two sets of names, flights, dates and fare families for
            // the two journeys; OneWay fills one set. A trip type matching none of the three sends
            // the product without route fields.
            if (tripType.equalsIgnoreCase("RoundTrip")) {
                productpostsObj.put("name", GtmManager.Instance().getreturndepName()+"-"+ GtmManager.Instance().getreturndestName());
                productpostsObj.put("product_id", GtmManager.Instance().getreturndepName()+"-"+ GtmManager.Instance().getreturndestName()+
                        GtmManager.Instance().getitemCategory()+SingeltonClass.Instance().getFirstproductclass());
                productpostsObj.put("product_id1",GtmManager.Instance().getreturndestName()+"-"+GtmManager.Instance().getreturndepName()+
                        GtmManager.Instance().getitemCategory()+SingeltonClass.Instance().getSecondproductclass());
                productpostsObj.put("origin",GtmManager.Instance().getreturndepName());
                productpostsObj.put("destination",GtmManager.Instance().getreturndestName());
                productpostsObj.put("item_id",GtmManager.Instance().getflight_no());
                productpostsObj.put("item_id1",GtmManager.Instance().getflightNum1());
                secondaryObj.put("origin", GtmManager.Instance().getreturndepName());
                secondaryObj.put("destination", GtmManager.Instance().getreturndestName());
                secondaryObj.put("departure_date_time", GtmManager.Instance().getjry1depardate());
                secondaryObj.put("arrival_date_time", GtmManager.Instance().getjry1destdate());
                secondaryObj.put("departure_date_time1", GtmManager.Instance().getjry2depardate());
                secondaryObj.put("arrival_date_time1", GtmManager.Instance().getjry2destdate());
                secondaryObj.put("flight_number",GtmManager.Instance().getflight_no());
                secondaryObj.put("flight_number1",GtmManager.Instance().getflightNum1());
                secondaryObj.put("fare_class",GtmManager.Instance().getitemCategory());
                secondaryObj.put("fare_family",SingeltonClass.Instance().getFirstproductclass());
                secondaryObj.put("fare_family1",SingeltonClass.Instance().getSecondproductclass());
            }
            if(tripType.equalsIgnoreCase("MultiTrip")) {

                productpostsObj.put("name",GtmManager.Instance().getmultidep()+"-"+GtmManager.Instance().getmultidest());
                productpostsObj.put("name1",GtmManager.Instance().getmultidep1()+"-"+GtmManager.Instance().getmultidest1());
                productpostsObj.put("productId",GtmManager.Instance().getmultidep()+"-"+GtmManager.Instance().getmultidest()+
                        GtmManager.Instance().getitemCategory()+SingeltonClass.Instance().getFirstproductclass());
                productpostsObj.put("productId1",GtmManager.Instance().getmultidep1()+"-"+GtmManager.Instance().getmultidest1()+
                        GtmManager.Instance().getitemCategory()+SingeltonClass.Instance().getSecondproductclass());
                productpostsObj.put("origin",GtmManager.Instance().getmultidep());
                productpostsObj.put("destination",GtmManager.Instance().getmultidest());
                productpostsObj.put("origin1",GtmManager.Instance().getmultidep1());
                productpostsObj.put("destination1",GtmManager.Instance().getmultidest1());
                productpostsObj.put("item_id",GtmManager.Instance().getflight_no());
                productpostsObj.put("item_id1",GtmManager.Instance().getflightNum1());
                secondaryObj.put("origin", GtmManager.Instance().getmultidep());
                secondaryObj.put("destination", GtmManager.Instance().getmultidest());
                secondaryObj.put("origin1", GtmManager.Instance().getmultidep1());
                secondaryObj.put("destination1", GtmManager.Instance().getmultidest1());
                secondaryObj.put("departure_date_time", GtmManager.Instance().getjry1depardate());
                secondaryObj.put("arrival_date_time", GtmManager.Instance().getjry1destdate());
                secondaryObj.put("departure_date_time1", GtmManager.Instance().getjry2depardate());
                secondaryObj.put("arrival_date_time1", GtmManager.Instance().getjry2destdate());
                secondaryObj.put("flight_number",GtmManager.Instance().getflight_no());
                secondaryObj.put("flight_number1",GtmManager.Instance().getflightNum1());
                secondaryObj.put("fare_class",GtmManager.Instance().getitemCategory());
                secondaryObj.put("fare_family",SingeltonClass.Instance().getFirstproductclass());
                secondaryObj.put("fare_family1",SingeltonClass.Instance().getSecondproductclass());
            }
            if(tripType.equalsIgnoreCase("OneWay")){
                productpostsObj.put("name", GtmManager.Instance().getdepartureName()+"-"+ GtmManager.Instance().getdestinationName());
                productpostsObj.put("productId", GtmManager.Instance().getdepartureName()+"-"+ GtmManager.Instance().getdestinationName()+
                        GtmManager.Instance().getitemCategory()+SingeltonClass.Instance().getFirstproductclass());
                productpostsObj.put("origin",GtmManager.Instance().getdepartureName());
                productpostsObj.put("destination",GtmManager.Instance().getdestinationName());
                productpostsObj.put("item_id",GtmManager.Instance().getflightNum());
                secondaryObj.put("origin", GtmManager.Instance().getdepartureName());
                secondaryObj.put("destination", GtmManager.Instance().getdestinationName());
                secondaryObj.put("departure_date_time", GtmManager.Instance().getdeparture());
                secondaryObj.put("arrival_date_time", GtmManager.Instance().getdestintion());
                secondaryObj.put("flight_number",GtmManager.Instance().getflightNum());
                secondaryObj.put("fare_class",SingeltonClass.Instance().getFirstproductclass());
                secondaryObj.put("fare_family",GtmManager.Instance().getitemCategory());

            }
            productpostsObj.put("price", Utils.totalAmount);
            productpostsObj.put("currency", Utils.currency);
            productpostsObj.put("flightType",SingeltonClass.Instance().getTripType());
            productpostsObj.put("paxType",GtmManager.Instance().getpassengertype());
            productpostsObj.put("quantity",1);
            secondaryObj.put("carrier", "J9Android");
            arr.put(secondaryObj);
            productpostsObj.put("flight_segment",arr);
            updateOrderObj.put("product", productpostsObj);
            Utils.i("UpdateOrderEvent",String.valueOf(updateOrderObj));


        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, updateOrderObj, "Post", this, listener,"LoungeAccess","postsiteCoreUpdate");
    }

    /**
     * Posts a CLEAR_CART event for the page. It is sent only when a sell or delete request fails
     * with a specific error, and its own reply is ignored.
     */
    private void siteCoreClearCart(String page) {
        JSONObject clearCartObj = new JSONObject();
        try {
            clearCartObj.put("channel", "MOBILE_APP");
            clearCartObj.put("client_key", CONSTATNTS.siteCoreclient_key);
            clearCartObj.put("browser_id", CONSTATNTS.browserID);
            clearCartObj.put("language", Utils.devicelocale);
            clearCartObj.put("currency", Utils.currency);
            clearCartObj.put("pos", "J9Android");
            clearCartObj.put("page", page);
            clearCartObj.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent",String.valueOf(clearCartObj));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "https://api.boxever.com/v1.2/events";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, clearCartObj, "Post", this, listener,"LoungeAccess","siteCoreClearCart");
    }

    /**
     * Tracks the "Lounge" event when the screen opens, with the first journey's route as the
     * sector. setNonInteractive keeps it from counting as user activity, and any exception is
     * caught so tracking cannot stop the screen.
     */
    private void MoEngageLounge() {
        try {
            Properties properties = new Properties();
            properties.addAttribute("InitiatedLoungeAccessPurchase", "Yes")
                    .addAttribute("InitiatedVIVLoungeAccessPurchase", "No")
                    .addAttribute("FlightSector", bookingData.data.booking.journeys.get(0).designator.origin+"-"+bookingData.data.booking.journeys.get(0).designator.destination)
                    .setNonInteractive();
            MoEAnalyticsHelper.INSTANCE.trackEvent(this, "Lounge", properties);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Tracks the "LoungeAdded" event with the same sector attribute. It runs after every sell
     * reply, whether or not the sell succeeded.
     */
    void MoEngageLoungeAdd(){
        try {
            Properties properties = new Properties();
            properties.addAttribute("LoungeAccessAdded", "Yes")
                    .addAttribute("VIVLoungeAccessAdded", "No")
                    .addAttribute("FlightSector", bookingData.data.booking.journeys.get(0).designator.origin+"-"+bookingData.data.booking.journeys.get(0).designator.destination)
                    .setNonInteractive();
            MoEAnalyticsHelper.INSTANCE.trackEvent(this, "LoungeAdded", properties);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
