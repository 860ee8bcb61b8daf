/*
 * Lets each passenger choose one checked baggage option per journey, then sells the choices or
 * deletes removed ones and returns RESULT_OK with the launch position. onCreate reads the intent
 * flags and the booking and availability JSON held by SingeltonClass. It then trims
 * journeysSsrsList for the booking, manage, check-in or change-flight flow and passes one journey
 * to deserializeandDisplayData, which builds passengersList and a PassengerBaggageAdapter. The
 * adapter reports each choice to onBagageSsrClickListner, which keeps ssrkeylist at one entry per
 * passenger and segment and updates the total. Done or Proceed sends queued deletes first and lets
 * the shared listener chain into callsellapi, while Return Flight moves to the second journey
 * through callReturnFlight.
 */
package com.gardania.jazeeraairways.Activities;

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
import com.google.gson.reflect.TypeToken;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.gardania.jazeeraairways.Adapters.PassengerBaggageAdapter;
import com.gardania.jazeeraairways.Models.BaggagekeyModel;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.CheckedInModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PassangerDetailModel;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for picking checked baggage (the XB baggage allowances) per passenger, one journey at a
 * time, as ExtraHandBaggageActivity does for hand baggage. Selections go into ssrkeylist, keys to
 * remove go into deleteKeys, and the server is called only when the user confirms.
 */
public class ExtraBaggageActivity extends BaseActivity implements PassengerBaggageAdapter.onBagageSsrClick {
    /**
     * Row models for the journey on screen, one per passenger key with offers.
     * deserializeandDisplayData appends to it and hands it to a new adapter. callReturnFlight
     * swaps in a new list before building the second journey.
     */
    private ArrayList<PassangerDetailModel> passengersList = new ArrayList<>();
    /**
     * Baggage availability per journey. onCreate removes journeys from it for the current flow, so
     * index 0 is the first journey shown and index 1 is the one Return Flight opens.
     */
    private List<SsrAvailabilityv2.JourneySSr> journeysSsrsList = new ArrayList<>();
    private final List<SsrAvailabilityv2.JourneySSr> jrnyDataList = new ArrayList<>();
    /**
     * Offers of the shown journey for which Utils.isSsrBaggageOrNot holds. The manage total, both
     * analytics events and the row options are all read from this list.
     */
    private List<SsrAvailabilityv2.Meals> filtereeSssrsList = new ArrayList<>();
    /**
     * Offers whose origin and destination match the shown segment, collected in manage to add up
     * the total there.
     */
    private final List<SsrAvailabilityv2.Meals> tempFilterSSRs = new ArrayList<>();
    /**
     * Passenger keys with at least one baggage offer, in first-seen order. Each key becomes one
     * row.
     */
    private final List<String> uniqueKeysList = new ArrayList<>();
    /**
     * Stored selections from SingeltonClass, passed to the adapter so earlier choices show as
     * selected. The single-passenger rule for it is applied in onCreate and again before the
     * adapter is built.
     */
    private List<BaggagekeyModel> ssrkeylist1;
    /**
     * Choices made on this screen, at most one per passenger and segment. callsellapi sends every
     * entry, and a successful sell can store this list in SingeltonClass.
     */
    private final List<BaggagekeyModel> ssrkeylist = new ArrayList<>();
    public boolean fromManage;
    String baggageCode;
    /**
     * Set by callReturnFlight, so that when no passenger has a row the screen jumps to the second
     * journey only once.
     */
    private boolean isSecondAPICalled;

    /**
     * Copied from Utils.passengerCount. When it is 1, the shown total is the latest price rather
     * than a sum.
     */
    public int totalPassengersCount;

    /**
     * Booking state parsed once in onCreate. Its journeys fill the station headers, the flight
     * details panel, the analytics events and the journey position given to the adapter.
     */
    private MealsModel bookingData;
    public boolean fromCheckIn = false;
    /**
     * Passengers picked in the check-in flow. Their getPasskey values are matched against booking
     * passenger keys and availability keys.
     */
    List<TripsDetailModel> selectedPassengersListInCheckinFlow = new ArrayList<>();
    /**
     * SSRs already on the booking, passed to the adapter. In the manage, change-flight and
     * check-in flows their purchased flags are set in onCreate.
     */
    public List<Journeys.Ssrs> avlblSsrs;
    /**
     * Passengers from the "passenger" extra. Rows get their names from this list, and the "OTS"
     * type code check reads it.
     */
    private List<Booking.Passenger> passengersnameslist = new ArrayList<>();
    public TextView extraBaggage;
    private TextView proceedTxtVw, returnFlghtTxtVw, cancelBtn, doneBtn;
    public TextView amount;
    public TextView weightTxtVw, weightInKgsTxVw, sectorTxVw;
    public TextView fromStnCode, toStnCode, from_station_code1, to_station_code1, originStationCode1, destinationStationCode1, total_fare;
    private RelativeLayout proceedLayout, returnFlightlayout, flight_header;
    private LinearLayout flight_details;
    private RecyclerView extraBaggagerecyclerView;
    /**
     * True while the flight details panel is expanded. flight_header flips it on each tap.
     */
    private boolean isclicked;
    private ImageView flightimage, arrow_down, mutiImg, flight_icon1;

    /**
     * A single callback serves the sell, the delete and the analytics requests. The taskName
     * argument tells them apart.
     */
    private APIClientListener listener;
    PassengerBaggageAdapter passengerBaggageAdapter;

    /**
     * Keys queued for removal. callReturnFlight empties this list, so anything queued has to be
     * sent before the screen moves on to the second journey.
     */
    public final List<String> deleteKeys = new ArrayList<>();
    /**
     * Deduplicated keys of the last delete request. On success, exactly these keys are removed
     * from the shared SingeltonClass list.
     */
    private List<String> sentDeleteKeys = new ArrayList<>();
    /**
     * Always this activity. It is handed to the adapter so choices come back to
     * onBagageSsrClickListner.
     */
    private PassengerBaggageAdapter.onBagageSsrClick onSsrClick;
    /**
     * Origin and destination of the segment shown. They are set in deserializeandDisplayData.
     */
    String cle_origin, cle_desti;
    /**
     * Booked SSRs fetched on a later trip-details load. In manage they are compared with
     * Utils.manageBagggageTempSssrs to mark matches as purchased.
     */
    public List<Journeys.Ssrs> tempAvblSSRs;

    /**
     * type must be "show" or "dntshow" before callDeleteApi runs. It decides whether a dialog
     * appears and whether the delete callback sells or finishes.
     */
    private String origin, desitnation, type, tripType, previousScreen;
    /**
     * Index of the journey to show in manage, from the "segPos" extra, with 0 as the default.
     */
    int segPos;
    /**
     * The two baggage-allowed flags and the two checked-in flags decide which journeys onCreate
     * drops from journeysSsrsList. fromChangeFlight is set from previousScreen.
     */
    private boolean isFirstJrnyBaggageAllowed, isSecndJrnyBaggageAllowed, isFirstJrnyCheckedIn, isSecndJrnyCheckedIn, fromChangeFlight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init looks up any view.
        setContentView(R.layout.activity_extra_baggae);

        // In the manage flow, checked baggage lists left over from an earlier visit are reset, and
        // the flags are set so the block further down marks the booked baggage as already
        // purchased.
        fromManage = getIntent().getBooleanExtra("fromManage", false);
        if (fromManage) {
            Utils.isManageBaggeExist = true;
            Utils.isBaggageSelled = false;
            if (SingeltonClass.Instance().getbaggageSsrKeylist().size() > 0)
                SingeltonClass.Instance().resetManageBaggageList();
            if (SingeltonClass.Instance().getManageSSrList().size() > 0)
                SingeltonClass.Instance().resetManageBaggageList();
        }
        fromCheckIn = getIntent().getBooleanExtra("fromCheckIn", false);
        // Read once here. deserializeandDisplayData filters availability keys against the same
        // list.
        selectedPassengersListInCheckinFlow = SingeltonClass.Instance().getPasslist();
        origin = getIntent().getStringExtra("origin");
        desitnation = getIntent().getStringExtra("desitnation");
        segPos = getIntent().getIntExtra("segPos", 0);
        mutiImg = findViewById(R.id.multi_flightimage);
        // When the first journey does not allow baggage, the booking and change-flight flows drop
        // journey 0 below. The checked-in flags drop journeys only in manage and change-flight.
        isFirstJrnyBaggageAllowed = getIntent().getBooleanExtra("isFirstJrnyBaggageAvilbale", false);
        isSecndJrnyBaggageAllowed = getIntent().getBooleanExtra("isSecondJrnyBaggageAvilbale", false);
        isFirstJrnyCheckedIn = getIntent().getBooleanExtra("isFirstJrnyCheckedIn", false);
        isSecndJrnyCheckedIn = getIntent().getBooleanExtra("isSecondJrnyCheckedIn", false);

        // Views are looked up here. init must run before applyFonts and before anything sets text
        // or visibility on them.
        init();
        // If the checked baggage option is not checked in the shared state, earlier checked baggage
        // picks are cleared before anything is shown.
        if (!SingeltonClass.Instance().isBaggageChecked())
            SingeltonClass.Instance().clearBaggage();

        totalPassengersCount = Utils.passengerCount;

        Intent intent = getIntent();
        // JSON that holds ssrAvailabilityv2. It is parsed further down into meals, whose
        // journeySsrs is used outside manage.
        String largedata = SingeltonClass.Instance().getLargeDAta();
        // tripType from the intent decides the Return Flight or Proceed button and the adapter's
        // isMultiTrip. connectedflightsdata later overwrites it from the booked journeys.
        tripType = intent.getStringExtra("fragmentType");
        String json = intent.getStringExtra("passenger");
        previousScreen = intent.getStringExtra("previousScreen");
        // Coming from either modify-flight screen selects the change-flight flow. That flow drops
        // disallowed and checked-in journeys below.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen))
            fromChangeFlight = true;

        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String result, String taskName) {
                dismissDialog();
                // "baggage" is the task name of the sell request. A failed parse, or a success
                // value other than "true", leaves the screen open with the dialog gone.
                if ("baggage".equalsIgnoreCase(taskName)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String success = jsonObject.getString("success");
                        if (success.equals("true")) {
                            if (Utils.clever_tap_enable)
                                setupClevertap();
                            MoEngageExtraAdd();
                            // In manage, onCreate sets Utils.isBaggageSelled to false. Each
                            // successful sell there then replaces the manage list with this
                            // screen's choices.
                            if (fromManage) {
                                if (ssrkeylist != null && ssrkeylist.size() > 0 && !Utils.isBaggageSelled) {
                                    SingeltonClass.Instance().setManageSSRList(ssrkeylist);
                                }
                            } else {
                                // Outside manage, keys are stored only on the first successful
                                // sell. After that Utils.isBaggageSelled stays true.
                                if (!Utils.isBaggageSelled) {
                                    Utils.isBaggageSelled = true;
                                    if (SingeltonClass.Instance().getbaggageSsrKeylist().size() > 0)
                                        SingeltonClass.Instance().resetBaggageList();
                                    SingeltonClass.Instance().setbaggageSsrkeylist(ssrkeylist);
                                }
                            }
                            // The launch intent is reused as the result data, so the caller gets
                            // its own extras back together with "key".
                            Intent intent = getIntent();
                            // "key" carries the "pos" value from the launch intent, or -1 when
                            // there was none.
                            intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // This runs after every "baggage" response, even when the parse failed,
                    // because it sits outside the try block.
                    siteCoreAddAncilary("baggage");
                }
                // After a delete, the removed keys leave the shared list. Under "show" the
                // remaining picks are sold, or the screen finishes when none are left.
                if ("deleteSsr".equalsIgnoreCase(taskName)) {
                    SingeltonClass.Instance().removeBaggageSsrKey(sentDeleteKeys);
                    // Under "dntshow" nothing more happens here, and the screen stays on the
                    // return journey that callReturnFlight already built.
                    if ("show".equalsIgnoreCase(type)) {
                        if (ssrkeylist.size() > 0)
                            callsellapi();
                        else {
                            Intent intent = getIntent();
                            intent.putExtra("key", getIntent().getIntExtra("pos", -1));
                            setResult(RESULT_OK, intent);
                            finish();

                        }
                    }
                }
            }

            // Errors from the analytics tasks return quietly.
            @Override
            public void onError(String errormessage, String taskName) {
                // The progress dialog is dismissed for every failure, analytics ones included,
                // before the task name is checked.
                dismissDialog();
                if (taskName.equalsIgnoreCase("postsiteCore") || taskName.equalsIgnoreCase("postsiteCoreApi") || taskName.equalsIgnoreCase("siteCoreClearCart"))
                    return;

                // Network and generic errors stop here, so for those no popup is shown and the
                // cart is not cleared.
                if (errormessage.equalsIgnoreCase(getString(R.string.network_error)) || errormessage.equalsIgnoreCase(getString(R.string.error_msg)))
                    return;
                else
                    showErrorDialog(ExtraBaggageActivity.this, errormessage);

                // The popup and the clear-cart event run only for messages that reached
                // showErrorDialog.
                customPopup("Extra Baggage", "Travel Extras", errormessage);
                siteCoreClearCart("Extra Baggage");
            }
        };

        // The adapter is given this reference, so every choice a passenger makes calls
        // onBagageSsrClickListner here.
        onSsrClick = this;
        applyFonts();
        // The app language wins over the device language, and "ar" picks the inbound icon. When
        // both are null, flight_icon1 keeps the image from its layout.
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar"))
                flight_icon1.setImageResource(R.mipmap.components_icons_inbound_active);
            else
                flight_icon1.setImageResource(R.mipmap.components_icons_outbound_active);
        } else if (Utils.languagelocale == null) {
            if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar"))
                    flight_icon1.setImageResource(R.mipmap.components_icons_inbound_active);
                else
                    flight_icon1.setImageResource(R.mipmap.components_icons_outbound_active);
            }
        }

        String bookingstate = SingeltonClass.Instance().getBookingstateDetailsRes();
        Type bookingType = new TypeToken<MealsModel>() {
        }.getType();
        Gson gson = new Gson();
        // Booking state, passenger extra and large data are all parsed as MealsModel. Only the
        // part each one needs is read: journeys, passengers or ssrAvailabilityv2.
        bookingData = gson.fromJson(bookingstate, bookingType);

        Type psngrType = new TypeToken<MealsModel>() {
        }.getType();
        Gson psngrGson = new Gson();
        MealsModel mealsModel = psngrGson.fromJson(json, psngrType);
        // These are the booking passengers from the "passenger" extra. Names and type codes for
        // the rows come from this list.
        passengersnameslist = mealsModel.data.booking.passengers;

        // In check-in, only passengers picked in the check-in flow stay in the name list.
        // Passengers are matched by key.
        if (fromCheckIn) {
            for (int j = 0; j < passengersnameslist.size(); j++) {
                boolean isMatching = false;

                if (selectedPassengersListInCheckinFlow != null && !selectedPassengersListInCheckinFlow.isEmpty()) {
                    for (int k = 0; k < selectedPassengersListInCheckinFlow.size(); k++) {
                        if (passengersnameslist.get(j).key.equals(selectedPassengersListInCheckinFlow.get(k).getPasskey())) {
                            isMatching = true;
                            break;
                        }
                    }
                }

                if (!isMatching) {
                    passengersnameslist.remove(passengersnameslist.get(j));
                    // stay on this index, the next passenger has moved into it
                    j--;
                }
            }
        }

        // Only "OneWay" shows Proceed. Any other value, null included, shows Return Flight.
        if ("OneWay".equalsIgnoreCase(tripType)) {
            returnFlightlayout.setVisibility(View.GONE);
            proceedLayout.setVisibility(View.VISIBLE);

        } else {
            returnFlightlayout.setVisibility(View.VISIBLE);
            proceedLayout.setVisibility(View.GONE);

        }

        // The manage and check-in flows always show Proceed instead of Return Flight, whatever the
        // trip type.
        if ((getIntent().getBooleanExtra("fromManage", false)) || fromCheckIn) {
            returnFlightlayout.setVisibility(View.GONE);
            proceedLayout.setVisibility(View.VISIBLE);
        }

        Type largeDatatype = new TypeToken<MealsModel>() {
        }.getType();
        Gson largeDataGson = new Gson();
        // meals is read only outside manage, where its journeySsrs becomes journeysSsrsList.
        MealsModel meals = largeDataGson.fromJson(largedata, largeDatatype);
        ssrkeylist1 = new ArrayList<>();

        // With a single passenger, stored keys are reused only when checked baggage is checked. With
        // several passengers, the stored list is always used.
        if (totalPassengersCount == 1) {
            if (SingeltonClass.Instance().isBaggageChecked()) {
                ssrkeylist1 = SingeltonClass.Instance().getbaggageSsrKeylist();
            } else {
                ssrkeylist1 = new ArrayList<>();
            }
        } else {
            ssrkeylist1 = SingeltonClass.Instance().getbaggageSsrKeylist();
        }

        if (!fromManage && !fromChangeFlight && !fromCheckIn) {
            // The plain booking flow takes the booked SSRs straight from the large data and sets
            // no purchased flags.
            avlblSsrs = SingeltonClass.Instance().getAvlblSsrsLargeData();
        } else {
            if (fromManage) {
                if (avlblSsrs != null && avlblSsrs.size() > 0) {
                    avlblSsrs.clear();
                }
            }
            // On the first trip-details load, avlblSsrs is filled and flagged as purchased. On
            // later loads the list goes to tempAvblSSRs instead, and avlblSsrs is not assigned
            // here.
            if (SingeltonClass.Instance().isTripDetailsFirstLoad()) {
                // This chained assignment makes avlblSsrs and Utils.manageBagggageTempSssrs the
                // same list object. The purchased flags set on one can therefore be seen through
                // the other.
                Utils.manageBagggageTempSssrs = avlblSsrs = SingeltonClass.Instance().getAvlblSsrsLargeData();
                Utils.chngFlightTempSssrs = avlblSsrs;

                if (fromChangeFlight || fromManage || fromCheckIn) {
                    for (int index = 0; index < avlblSsrs.size(); index++) {
                        avlblSsrs.get(index).setBookingBaggagePurchased(true);
                    }
                    Utils.chngFlightTempSssrs = avlblSsrs;
                }
            } else
                tempAvblSSRs = SingeltonClass.Instance().getAvlblSsrsLargeData();
        }

        // In manage, journeysSsrsList is the same list object as Utils.totalAvailableJourneySSrs.
        // The remove calls below therefore change that shared list as well.
        if (fromManage) {
            journeysSsrsList = Utils.totalAvailableJourneySSrs;
        } else {
            // Outside manage, the journeys come from the availability in the large data.
            journeysSsrsList = meals.data.ssrAvailabilityv2.journeySsrs;
        }

        // jrnyDataList keeps every journey entry as it stood before the removals below.
        jrnyDataList.addAll(journeysSsrsList);

        // && binds tighter than ||, so this reads as (fromChangeFlight || (!fromManage &&
        // !fromCheckIn)) && !isFirstJrnyBaggageAllowed. When it holds, the first journey is
        // dropped and the former second journey becomes index 0.
        if ((fromChangeFlight || !fromManage && !fromCheckIn) && !isFirstJrnyBaggageAllowed) {
            journeysSsrsList.remove(0);
        }

        // Utils.isManageBaggeExist is set at the top of onCreate in manage. Here every booked SSR
        // gets isMdfyBagagePurchased, and then the flag is cleared.
        if (Utils.isManageBaggeExist) {
            if (fromManage) {
                if (avlblSsrs != null && avlblSsrs.size() > 0) {
                    Utils.manageBagggageTempSssrs = avlblSsrs;
                    if (Utils.manageBagggageTempSssrs != null && Utils.manageBagggageTempSssrs.size() > 0) {
                        for (int index = 0; index < Utils.manageBagggageTempSssrs.size(); index++) {
                            Utils.manageBagggageTempSssrs.get(index).isMdfyBagagePurchased = true;
                        }
                    }
                }
            }
            Utils.isManageBaggeExist = false;
        } else if (fromManage) {
            // A later manage visit marks an available SSR as booked when its segmentKey and
            // passengerKey match an entry from the first visit. The match ignores case.
            List<Journeys.Ssrs> tempComparableSSRs = Utils.manageBagggageTempSssrs;
            if (tempAvblSSRs != null && tempAvblSSRs.size() > 0) {
                for (Journeys.Ssrs allssrs : tempAvblSSRs) {
                    for (Journeys.Ssrs purchasedSsrs : tempComparableSSRs) {
                        if (purchasedSsrs.segmentKey.equalsIgnoreCase(allssrs.segmentKey)
                                && purchasedSsrs.passengerKey.equalsIgnoreCase(allssrs.passengerKey)) {
                            allssrs.setBookingBaggagePurchased(true);
                        }
                    }
                }
            }
        }

        // Journeys that are already checked in are dropped here.
        if (fromChangeFlight || fromManage) {
            // The first checked-in journey is dropped first, so the second-journey check below has
            // to see whether one or two entries are left.
            if (isFirstJrnyCheckedIn) {
                if (journeysSsrsList != null && journeysSsrsList.size() > 0) {
                    journeysSsrsList.remove(0);
                }
            }

            if (isSecndJrnyCheckedIn) {
                if (journeysSsrsList != null && journeysSsrsList.size() > 0) {

                    // If two journeys remain, the second one is at index 1. If the first was
                    // already removed, the second has shifted to index 0.
                    if (journeysSsrsList.size() == 2) {
                        journeysSsrsList.remove(1);
                    } else {
                        journeysSsrsList.remove(0);
                    }
                }
            }
        }

        // A changed flight with only one journey left has no return leg, so Proceed is shown.
        if (fromChangeFlight && SingeltonClass.Instance().getModify_jrny_size() == 1) {
            returnFlightlayout.setVisibility(View.GONE);
            proceedLayout.setVisibility(View.VISIBLE);
        }

        // In check-in, only the journey and segment chosen in the check-in flow are shown. The
        // other flows show journey 0, or segPos in manage.
        if (fromCheckIn && !fromManage) {
            if (fromCheckIn) {
                if (journeysSsrsList != null && journeysSsrsList.size() > 0) {
                    for (int i = 0; i < journeysSsrsList.size(); i++) {

                        // A journey is shown only when its key and its segment match the journey
                        // and segment selected in check-in, and the segment also matches the
                        // origin and destination from the intent. The inner break leaves only the
                        // segment loop.
                        if (journeysSsrsList.get(i).journeyKey.equals(SingeltonClass.Instance().getCheckInFlowSelectedJourneyKey())) {
                            for (int k = 0; k < bookingData.data.booking.journeys.size(); k++) {
                                if (journeysSsrsList.get(i).journeyKey.equals(bookingData.data.booking.journeys.get(k).journeyKey)) {
                                    for (int p = 0; p < bookingData.data.booking.journeys.get(k).segments.size(); p++) {
                                        if (bookingData.data.booking.journeys.get(k).segments.get(p).designator.origin.equals(origin)
                                                && bookingData.data.booking.journeys.get(k).segments.get(p).designator.destination.equals(desitnation)
                                                && bookingData.data.booking.journeys.get(k).segments.get(p).segmentKey.equals(SingeltonClass.Instance().getCheckInFlowSelectedSegmentKey())) {
                                            List<SsrAvailabilityv2.Meals> meals3 = journeysSsrsList.get(i).ssrs;
                                            if (meals3 != null && meals3.size() > 0) {
                                                // The journey's index i is passed as segmentPos, so
                                                // the header and the rows describe that journey.
                                                deserializeandDisplayData(meals3, i);
                                                break;
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            } else {
                if (journeysSsrsList != null && journeysSsrsList.size() > 0) {
                    for (int i = 0; i < journeysSsrsList.size(); i++) {
                        if (journeysSsrsList.get(i).journeyDetails.origin.equalsIgnoreCase(origin)
                                && journeysSsrsList.get(i).journeyDetails.destination.equalsIgnoreCase(desitnation)) {
                            List<SsrAvailabilityv2.Meals> meals3 = journeysSsrsList.get(i).ssrs;
                            if (meals3 != null && meals3.size() > 0) {
                                deserializeandDisplayData(meals3, 0);
                            }
                        }
                    }
                }
            }
        } else {
            if (journeysSsrsList != null && journeysSsrsList.size() > 0) {
                // Outside manage, journey 0 is shown. In manage its offer list is only checked for
                // being empty, and the list at segPos is the one displayed.
                List<SsrAvailabilityv2.Meals> meals2 = journeysSsrsList.get(0).ssrs;
                if (meals2 != null && meals2.size() > 0) {
                    if (fromManage) {
                        if (journeysSsrsList != null) {
                            // With one journey left, segPos is forced to 0 so the lookup below
                            // stays in range.
                            if (journeysSsrsList.size() == 1)
                                segPos = 0;
                            List<SsrAvailabilityv2.Meals> meals3 = journeysSsrsList.get(segPos).ssrs;
                            deserializeandDisplayData(meals3, segPos);
                        }
                    } else {
                        deserializeandDisplayData(meals2, 0);
                    }
                }
            }
        }
        // Cancel ends the screen without setting a result.
        cancelBtn.setOnClickListener(view -> {
            finish();
            // finish only schedules the close, so the analytics call after it still runs.
            ctaClick("Cancel", "Extra Baggage", "Travel Extras");
        });

        doneBtn.setOnClickListener(view -> {
            try {
                // A queued delete is sent first. Its success callback then sells the remaining
                // picks or finishes, so the sell never runs in parallel with the delete.
                if (deleteKeys.size() > 0) {
                    type = "show";
                    callDeleteApi(deleteKeys);
                } else if (ssrkeylist.size() > 0) {
                    callsellapi();
                } else {
                    // With no queued deletes and no choices, the screen returns RESULT_OK right
                    // away with the launch position under "key".
                    Intent intent1 = getIntent();
                    intent1.putExtra("key", getIntent().getIntExtra("pos", -1));
                    setResult(RESULT_OK, intent1);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ctaClick("Done", "Extra Baggage", "Travel Extras");
        });

        // Proceed does the same as Done and also records the baggage name for GTM.
        proceedLayout.setOnClickListener(view -> {
            try {
                if (deleteKeys.size() > 0) {
                    type = "show";
                    callDeleteApi(deleteKeys);
                } else if (ssrkeylist.size() > 0) {
                    callsellapi();
                } else {
                    Intent intent1 = getIntent();
                    intent1.putExtra("key", getIntent().getIntExtra("pos", -1));
                    setResult(RESULT_OK, intent1);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ctaClick("Proceed", "Extra Baggage", "Travel Extras");
            GtmManager.Instance().setbaggageName("Baggage");
        });

        returnFlightlayout.setOnClickListener(view -> {
            try {
                // The return flight screen rebuilds passengersList from scratch.
                if (passengersList.size() > 0) {
                    passengersList.clear();
                }

                // The delete runs under type "dntshow", so its callback neither finishes the
                // screen nor shows the dialog. The delete goes out before callReturnFlight clears
                // deleteKeys.
                if (deleteKeys.size() > 0) {
                    if (NetworkUtils.checkInternetConnection(ExtraBaggageActivity.this)) {
                        type = "dntshow";
                        callDeleteApi(deleteKeys);
                    } else {
                        Toast.makeText(ExtraBaggageActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                    }
                }

                // Connectivity is checked again before the move. When deletes are queued and the
                // device is offline, the toast therefore appears twice.
                if (NetworkUtils.checkInternetConnection(ExtraBaggageActivity.this)) {
                    callReturnFlight();
                } else {
                    Toast.makeText(ExtraBaggageActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Each tap toggles the details panel and turns the arrow to 180 or back to 0 degrees.
        flight_header.setOnClickListener(view -> {
            if (!isclicked) {
                isclicked = true;
                arrow_down.animate().rotation(180).start();
                flight_details.setVisibility(View.VISIBLE);
                ctaClick("Expand Flight Details", "Extra Baggage", "Travel Extras");
            } else {
                isclicked = false;
                arrow_down.animate().rotation(0).start();
                flight_details.setVisibility(View.GONE);
                ctaClick("Close Flight Details", "Extra Baggage", "Travel Extras");
            }
        });

        // The flight details are built after the rows. From here on, tripType reflects the booked
        // journeys and no longer the intent.
        connectedflightsdata();
        screenViewEvent("Extra Baggage", "Travel Extras");
        siteCoreViewEvent("Extra Baggage");
        // Sends the opening baggage event with the first journey's sector.
        MoEnggageExtraBaggage();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sends one delete request, and the result comes back to listener as "deleteSsr". deleteKeys
     * is left unchanged here, and only callReturnFlight empties it.
     */
    private void callDeleteApi(List<String> keyslist) {
        // Duplicate keys are removed, and LinkedHashSet keeps them in their first-seen order.
        List<String> uniquesSSRKeyList = new ArrayList<>(new LinkedHashSet<>(keyslist));
        // Stored so that success removes exactly what was sent. For example, ["a","b","a"] is sent
        // as ["a","b"], and those two keys are removed afterwards.
        sentDeleteKeys = uniquesSSRKeyList;

        // type has to be set before this call. Both callers set it to "show" or "dntshow". Only
        // "show" puts up the progress dialog.
        if (type.equalsIgnoreCase("show")) {
            displayDialog(this);
        }

        String url = CONSTATNTS.DELETE_SSR;
        JSONObject ssrRequest = new JSONObject();
        JSONArray ssrkeyArray = new JSONArray(uniquesSSRKeyList);

        try {
            ssrRequest.put("ssrkey", ssrkeyArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is asynchronous. setUpAddOnRemove below fires at once, before any response
        // arrives.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, ssrRequest, "Delete", ExtraBaggageActivity.this, listener, "LoungeScreen", "deleteSsr");
        setUpAddOnRemove("Baggage");
    }

    /**
     * Sells every key in ssrkeylist as its own request with count 1, priced in Utils.currency. The
     * response is handled under the task name "baggage".
     */
    private void callsellapi() {

        String url = CONSTATNTS.SELL_SSRS;
        JSONObject ssrRequest = new JSONObject();

        JSONArray request = new JSONArray();
        // One request entry per choice. Two passengers with one choice each give a "requests"
        // array of two, each with count 1.
        for (int i = 0; i < ssrkeylist.size(); i++) {
            JSONObject ssrkey = new JSONObject();
            try {
                ssrkey.put("ssRkey", ssrkeylist.get(i).getSsrkey());
                ssrkey.put("count", 1);
                ssrkey.put("note", "");
                ssrkey.put("forceWaveOnSell", false);
                ssrkey.put("currencyCode", Utils.currency);
                request.put(ssrkey);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            ssrRequest.put("requests", request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog is shown only after the body is built. The listener dismisses it on success
        // or error.
        displayDialog(ExtraBaggageActivity.this);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, ssrRequest, "POST", ExtraBaggageActivity.this, listener, "BaggageScreen", "baggage");
        // The add event is reported when the request is sent, not when it succeeds.
        customAddonAdded("Extra Baggage", "Travel Extras", "ExtraBaggage");

    }

    /**
     * from_station_code1 and originStationCode1 are the same view id, and so are to_station_code1
     * and destinationStationCode1, and amount and total_fare. Text set through one name shows
     * through the other.
     */
    private void init() {
        extraBaggagerecyclerView = findViewById(R.id.extra_baggae_recylrvw);
        cancelBtn = findViewById(R.id.cancel_btn);
        doneBtn = findViewById(R.id.done_btn);
        originStationCode1 = findViewById(R.id.from_station_code1);
        destinationStationCode1 = findViewById(R.id.to_station_code1);
        total_fare = findViewById(R.id.total_fare);
        returnFlghtTxtVw = findViewById(R.id.return_flight);
        proceedTxtVw = findViewById(R.id.proceed_txtvw);
        proceedLayout = findViewById(R.id.proceedlauout);
        returnFlightlayout = findViewById(R.id.nextlauout);
        fromStnCode = findViewById(R.id.from_station_code);
        toStnCode = findViewById(R.id.to_station_code);
        from_station_code1 = findViewById(R.id.from_station_code1);
        to_station_code1 = findViewById(R.id.to_station_code1);
        amount = findViewById(R.id.total_fare);
        extraBaggage = findViewById(R.id.extra_baggage);
        weightTxtVw = findViewById(R.id.weight);
        weightInKgsTxVw = findViewById(R.id.weight_in_kgs);
        sectorTxVw = findViewById(R.id.sector);
        flight_details = findViewById(R.id.flight_details);
        flight_header = findViewById(R.id.flight_header);
        arrow_down = findViewById(R.id.arrow_down);
        // The sector label is always shown on this screen.
        sectorTxVw.setVisibility(View.VISIBLE);
        flightimage = findViewById(R.id.flightimage);
        flight_icon1 = findViewById(R.id.flight_icon1);

    }

    private void applyFonts() {
        // Fonts are loaded before the static font fields are read below.
        AppController.getInstance().loadFonts();

        fromStnCode.setTypeface(AppController.mediumFont);
        toStnCode.setTypeface(AppController.mediumFont);
        amount.setTypeface(AppController.mediumFont);
        cancelBtn.setTypeface(AppController.mediumFont);
        doneBtn.setTypeface(AppController.mediumFont);
        originStationCode1.setTypeface(AppController.mediumFont);
        destinationStationCode1.setTypeface(AppController.mediumFont);
        extraBaggage.setTypeface(AppController.mediumFont);
        weightTxtVw.setTypeface(AppController.mediumFont);
        weightInKgsTxVw.setTypeface(AppController.mediumFont);
        returnFlghtTxtVw.setTypeface(AppController.mediumFont);
        proceedTxtVw.setTypeface(AppController.mediumFont);

        sectorTxVw.setTypeface(AppController.regularFont);
    }

    /**
     * Fills the station header and the passenger rows for one journey. segmentPos is the index of
     * that journey in journeysSsrsList, and it is used only when more than one journey remains.
     */
    private void deserializeandDisplayData(List<SsrAvailabilityv2.Meals> meals, int segmentPos) {
        try {
            // In manage, the segment header takes the intent's origin and destination, and the top
            // header always takes the first booked journey.
            if (fromManage) {
                from_station_code1.setText(origin);
                to_station_code1.setText(desitnation);
                cle_origin = origin;
                cle_desti = desitnation;

                try {
                    fromStnCode.setText(bookingData.data.booking.journeys.get(0).designator.origin);
                    toStnCode.setText(bookingData.data.booking.journeys.get(0).designator.destination);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Both branches put the first booked journey in the top header. Only when the
                // first journey allows baggage is the segment header also filled here. Otherwise
                // it is filled after the rows are built.
                if (!isFirstJrnyBaggageAllowed) {
                    fromStnCode.setText(bookingData.data.booking.journeys.get(0).designator.origin);
                    toStnCode.setText(bookingData.data.booking.journeys.get(0).designator.destination);
                } else {
                    fromStnCode.setText(bookingData.data.booking.journeys.get(0).designator.origin);
                    toStnCode.setText(bookingData.data.booking.journeys.get(0).designator.destination);
                    if (journeysSsrsList.size() == 1) {
                        from_station_code1.setText(journeysSsrsList.get(0).journeyDetails.origin);
                        to_station_code1.setText(journeysSsrsList.get(0).journeyDetails.destination);
                        cle_origin = journeysSsrsList.get(0).journeyDetails.origin;
                        cle_desti = journeysSsrsList.get(0).journeyDetails.destination;
                    } else {
                        from_station_code1.setText(journeysSsrsList.get(segmentPos).journeyDetails.origin);
                        to_station_code1.setText(journeysSsrsList.get(segmentPos).journeyDetails.destination);
                        cle_origin = journeysSsrsList.get(segmentPos).journeyDetails.origin;
                        cle_desti = journeysSsrsList.get(segmentPos).journeyDetails.destination;
                    }
                }
            }

            // filtereeSssrsList only grows here. callReturnFlight gives it a fresh list before the
            // second journey, so offers from the two journeys do not mix.
            for (SsrAvailabilityv2.Meals meals1 : meals) {
                if (Utils.isSsrBaggageOrNot(meals1.ssrCode)) {
                    filtereeSssrsList.add(meals1);
                }
            }

            // uniqueKeysList is never cleared. On the second journey the keys collected on the
            // first are still present, and new keys are only appended.
            if (filtereeSssrsList != null && filtereeSssrsList.size() > 0) {
                // Example in check-in with offers for keys A and B and only A picked in check-in.
                // A is added once, B is skipped, and one row is built.
                for (SsrAvailabilityv2.Meals availability : filtereeSssrsList) {
                    for (SsrAvailabilityv2.PassengersAvailability passengereAvailability : availability.passengersAvailability) {
                        if (!uniqueKeysList.contains(passengereAvailability.key)) {
                            if (fromCheckIn) {
                                boolean isMatching = false;
                                if (selectedPassengersListInCheckinFlow != null && !selectedPassengersListInCheckinFlow.isEmpty()) {
                                    for (int j = 0; j < selectedPassengersListInCheckinFlow.size(); j++) {
                                        if (passengereAvailability.key.equals(selectedPassengersListInCheckinFlow.get(j).getPasskey())) {
                                            isMatching = true;
                                            break;
                                        }
                                    }
                                    if (isMatching) {
                                        uniqueKeysList.add(passengereAvailability.key);
                                    }
                                } else {
                                    uniqueKeysList.add(passengereAvailability.key);
                                }
                            } else {
                                uniqueKeysList.add(passengereAvailability.key);
                            }
                        }
                    }
                }


                // The manage total adds up every passenger price of the offers whose origin and
                // destination match the shown segment.
                if (fromManage) {
                    // The sum only decides whether the total is visible. The text shown is the
                    // first passenger price of the first offer in filtereeSssrsList.
                    float totprice = 0;
                    for (SsrAvailabilityv2.Meals meals1 : filtereeSssrsList) {
                        // The header read here is the same view as from_station_code1, set to the
                        // intent's stations at the top of this method, so only offers for that
                        // segment count.
                        if (originStationCode1.getText().toString().trim().equalsIgnoreCase(meals1.origin) &&
                                destinationStationCode1.getText().toString().trim().equalsIgnoreCase(meals1.destination)) {
                            tempFilterSSRs.add(meals1);
                        }
                    }

                    for (SsrAvailabilityv2.Meals availability : tempFilterSSRs) {
                        for (SsrAvailabilityv2.PassengersAvailability passengereAvailability : availability.passengersAvailability) {
                            float price = passengereAvailability.value.price;
                            totprice = totprice + price;
                        }
                    }
                    Utils.e("tag","from extra baggage activity"+String.valueOf(totprice));

                    // String.valueOf on a float always gives at least one decimal digit, so a zero
                    // total appears here as "0.0".
                    if (!String.valueOf(totprice).equalsIgnoreCase("0.0") && !String.valueOf(totprice).equalsIgnoreCase("0")
                            && !String.valueOf(totprice).equalsIgnoreCase("0.00")
                            && !String.valueOf(totprice).equalsIgnoreCase("0.000")) {
                        total_fare.setVisibility(View.VISIBLE);
                        total_fare.setText(Utils.currency + " " + Utils.showPrice("" + filtereeSssrsList.get(0).passengersAvailability.get(0).value.price));
                    } else {
                        total_fare.setVisibility(View.GONE);
                    }
                }
            }

            // Each passenger gets a row model. Its baggage list starts with a "none" entry whose
            // ssrKey is empty.
            for (String passengersUniqueKey : uniqueKeysList) {
                PassangerDetailModel baggagePassenger = new PassangerDetailModel();
                List<PassangerDetailModel.innerClass> list1 = new ArrayList<>();
                PassangerDetailModel.innerClass model = new PassangerDetailModel.innerClass();
                model.baggagename = getString(R.string.nonetext);
                model.ssrKey = "";
                // The "none" option is kept at index 0 so it stays first in the choices.
                list1.add(0, model);
                // These stay at 0 and null for a passenger without options, and that is what the
                // row receives.
                int baggageAvailble = 0;
                String ssrKey = null;
                for (SsrAvailabilityv2.Meals meals1 : filtereeSssrsList) {
                    for (SsrAvailabilityv2.PassengersAvailability passengereAvailability : meals1.passengersAvailability) {
                        if (passengersUniqueKey.equals(passengereAvailability.key)) {
                            for (Booking.Passenger passenger : passengersnameslist) {
                                if (passenger.key.equalsIgnoreCase(passengersUniqueKey)) {
                                    // Passengers with type code "OTS", and offers whose
                                    // limitPerPassenger is 0 or less, add no option. A passenger
                                    // without options has a baggage array that is never set.
                                    if (!passenger.value.passengerTypeCode.equalsIgnoreCase("OTS") && meals1.limitPerPassenger > 0) {
                                        // Offers priced at 0 are still listed, because only
                                        // negative prices are skipped.
                                        if (passengereAvailability.value.price >= 0) {
                                            PassangerDetailModel.innerClass model1 = new PassangerDetailModel.innerClass();
                                            // The label reads as the offer name, a dash, the
                                            // currency and the formatted price. The row also keeps
                                            // the ssrKey, the code and the price for the adapter.
                                            model1.baggagename = meals1.name + " - " + Utils.currency + " " + Utils.showPrice(String.valueOf(passengereAvailability.value.price));
                                            model1.ssrKey = passengereAvailability.value.ssrKey;
                                            model1.ssrCode = meals1.ssrCode;
                                            model1.price = Utils.showPrice(String.valueOf(passengereAvailability.value.price));
                                            list1.add(model1);
                                            // If a passenger matches several offers, the
                                            // availability and ssrKey of the last match are the
                                            // ones kept.
                                            baggageAvailble = meals1.available;
                                            ssrKey = passengereAvailability.value.ssrKey;
                                            baggagePassenger.ssrCode = meals1.ssrCode;
                                            baggagePassenger.setBaggareArray(list1);
                                        }
                                    }
                                }
                            }
                            // baggageCode holds the code of the last offer matched for any
                            // passenger. siteCoreAddAncilary reads it.
                            baggageCode = meals1.ssrCode;
                        }
                    }
                }

                // Names start empty and are filled from passengersnameslist once every row has
                // been built.
                baggagePassenger.setFname("");
                baggagePassenger.setLname("");
                baggagePassenger.setsSrkey(ssrKey);
                baggagePassenger.setAvilability(baggageAvailble);
                // The row's passenger key links it to its name and to the ssrkeylist entries in
                // onBagageSsrClickListner.
                baggagePassenger.passengerKey = passengersUniqueKey;
                // With a single journey, index 0 is used whatever segmentPos is.
                if (journeysSsrsList.size() == 1) {
                    baggagePassenger.origin = journeysSsrsList.get(0).journeyDetails.origin;
                    baggagePassenger.destination = journeysSsrsList.get(0).journeyDetails.destination;
                    baggagePassenger.setSelectedJourneyKey(journeysSsrsList.get(0).journeyKey);
                } else {
                    baggagePassenger.origin = journeysSsrsList.get(segmentPos).journeyDetails.origin;
                    baggagePassenger.destination = journeysSsrsList.get(segmentPos).journeyDetails.destination;
                    baggagePassenger.setSelectedJourneyKey(journeysSsrsList.get(segmentPos).journeyKey);
                }
                passengersList.add(baggagePassenger);
            }
            // In manage, passengers who are already checked in are removed from the rows and from
            // the name list, matched by passenger key.
            if (fromManage){
                ArrayList<CheckedInModel> checkedInPassengersList = new ArrayList<>();
                if (SingeltonClass.Instance().getCheckedinpassList() != null){
                    checkedInPassengersList = SingeltonClass.Instance().getCheckedinpassList();
                }

                // Becomes true once any row matches a checked-in passenger. Only then is the name
                // list trimmed as well.
                boolean isMatching = false;
                ArrayList<PassangerDetailModel> removeObj = new ArrayList<>();

                if (checkedInPassengersList != null && checkedInPassengersList.size() > 0) {
                    for (int j = 0; j < passengersList.size(); j++) {
                        // A row is added to removeObj for every checked-in entry with the same
                        // key, and removeAll drops it whatever the count.
                        for (int k = 0; k < checkedInPassengersList.size(); k++)
                            if (passengersList.get(j).passengerKey.equals(checkedInPassengersList.get(k).getPasskey())) {
                                removeObj.add(passengersList.get(j));
                                isMatching = true;
                            }
                    }
                }
                if (!removeObj.isEmpty())
                    passengersList.removeAll(removeObj);

                List<Booking.Passenger> passengerList2 = new ArrayList<>();
                if (isMatching){
                    if (checkedInPassengersList != null && checkedInPassengersList.size() > 0){
                        for (int j = 0; j < passengersnameslist.size(); j++) {
                            for (int k = 0; k < checkedInPassengersList.size(); k++)
                                if (passengersnameslist.get(j).key.equals(checkedInPassengersList.get(k).getPasskey())) {
                                    passengerList2.add(passengersnameslist.get(j));
                                }
                        }
                    }
                    if (!passengerList2.isEmpty())
                        passengersnameslist.removeAll(passengerList2);
                }
            }
            // Names are filled in by key after the rows are built. A row whose key has no
            // passenger in the name list keeps the empty names set above.
            if (passengersList.size() > 0) {
                for (int i = 0; i < passengersList.size(); i++) {
                    for (Booking.Passenger passenger : passengersnameslist) {
                        if (passenger.key.equalsIgnoreCase(passengersList.get(i).passengerKey)) {
                            passengersList.get(i).setFname(passenger.value.name.first);
                            passengersList.get(i).setLname(passenger.value.name.last);
                            break;
                        }
                    }
                }

                // In manage, the segment header shows the intent's stations. Other flows take it
                // from the shown journey, or from journey 0 when only one remains.
                if (fromManage) {
                    originStationCode1.setText(origin);
                    destinationStationCode1.setText(desitnation);
                } else {
                    fromStnCode.setText(bookingData.data.booking.journeys.get(0).designator.origin);
                    toStnCode.setText(bookingData.data.booking.journeys.get(0).designator.destination);
                    if (journeysSsrsList.size() == 1) {
                        originStationCode1.setText(journeysSsrsList.get(0).journeyDetails.origin);
                        destinationStationCode1.setText(journeysSsrsList.get(0).journeyDetails.destination);
                    } else {
                        originStationCode1.setText(journeysSsrsList.get(segmentPos).journeyDetails.origin);
                        destinationStationCode1.setText(journeysSsrsList.get(segmentPos).journeyDetails.destination);
                    }
                }
                // The same single-passenger rule as in onCreate is applied again just before the
                // adapter is built.
                if (totalPassengersCount == 1) {
                    if (SingeltonClass.Instance().isBaggageChecked()) {
                        ssrkeylist1 = SingeltonClass.Instance().getbaggageSsrKeylist();
                    } else {
                        ssrkeylist1 = new ArrayList<>();
                    }
                } else {
                    ssrkeylist1 = SingeltonClass.Instance().getbaggageSsrKeylist();
                }
                // In manage, the adapter gets the manage key list, which replaces the ones picked
                // above.
                if (fromManage) {
                    ssrkeylist1 = SingeltonClass.Instance().getManageSSrList();
                }

                // Uses tripType as it stands at this point, which in onCreate is still the intent
                // value.
                boolean isMultiTrip = tripType != null && tripType.equalsIgnoreCase("MultiTrip") ? true : false;

                // The adapter reads the segments of the shown journey from the booking, by its
                // position there.
                String shownJourneyKey = journeysSsrsList.size() == 1 ? journeysSsrsList.get(0).journeyKey : journeysSsrsList.get(segmentPos).journeyKey;
                int journeyPosition = 0;
                // There is no break, so the last journey with a matching key wins. When none
                // matches, the position stays 0.
                for (int j = 0; j < bookingData.data.booking.journeys.size(); j++) {
                    if (bookingData.data.booking.journeys.get(j).journeyKey.equalsIgnoreCase(shownJourneyKey)) {
                        journeyPosition = j;
                    }
                }
                // A new adapter is built on every call over the current passengersList, so the
                // second journey replaces the first one's adapter.
                passengerBaggageAdapter = new PassengerBaggageAdapter(ExtraBaggageActivity.this, passengersList, ssrkeylist1
                        , onSsrClick, avlblSsrs, previousScreen, isMultiTrip, journeyPosition);
                extraBaggagerecyclerView.setLayoutManager(new LinearLayoutManager(ExtraBaggageActivity.this));
                extraBaggagerecyclerView.setAdapter(passengerBaggageAdapter);

                // Stored selections are passed to the adapter again, so earlier picks show as
                // selected.
                if (ssrkeylist1 != null && ssrkeylist1.size() > 0) {
                    passengerBaggageAdapter.setKeylist(ssrkeylist1);
                    passengerBaggageAdapter.notifyDataSetChanged();
                }
                // With a single journey left there is no return leg, so Proceed replaces Return
                // Flight.
                if (journeysSsrsList != null && journeysSsrsList.size() == 1) {
                    fromStnCode.setText(bookingData.data.booking.journeys.get(0).designator.origin);
                    toStnCode.setText(bookingData.data.booking.journeys.get(0).designator.destination);
                    returnFlightlayout.setVisibility(View.GONE);
                    proceedLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // If no passenger has a row on the first journey, the screen moves on to the
                // second journey once. isSecondAPICalled blocks a second automatic jump.
                if (!isSecondAPICalled) {
                    if (journeysSsrsList != null && journeysSsrsList.size() > 1) {
                        callReturnFlight();
                    } else {
                        fromStnCode.setText(bookingData.data.booking.journeys.get(0).designator.origin);
                        toStnCode.setText(bookingData.data.booking.journeys.get(0).designator.destination);
                        returnFlightlayout.setVisibility(View.GONE);
                        proceedLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Moves to the second journey, which is index 1. Queued delete keys are dropped and the shown
     * total is reset and hidden.
     */
    private void callReturnFlight() {

        deleteKeys.clear();
        // Set before the second journey is built, so an empty second journey does not trigger
        // another jump.
        isSecondAPICalled = true;
        if (journeysSsrsList != null && journeysSsrsList.size() > 1) {
            List<SsrAvailabilityv2.Meals> meals2 = journeysSsrsList.get(1).ssrs;
            // The previous journey's total is reset and hidden. The next choice shows it again.
            total_fare.setText(Utils.currency + " " + Utils.showPrice("0"));
            total_fare.setVisibility(View.GONE);
            if (meals2 != null && meals2.size() > 0) {
                // Fresh lists are used so the rows and offers of the first journey are not carried
                // into the second.
                passengersList = new ArrayList<>();
                filtereeSssrsList = new ArrayList<>();
                // Index 1 is passed as segmentPos, so the headers and rows read the second
                // journey.
                deserializeandDisplayData(meals2, 1);
                returnFlightlayout.setVisibility(View.GONE);
                proceedLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // With one journey or none there is nothing more to show, so only the buttons change.
            returnFlightlayout.setVisibility(View.GONE);
            proceedLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the adapter when a passenger's choice changes. It keeps at most one ssrkeylist
     * entry per passenger for the shown origin and destination.
     */
    @Override
    public void onBagageSsrClickListner(List<BaggagekeyModel> ssrkey, String ssrKey, int pos, float price, String origin,
                                        String desitnation, String paxkey) {

        // The old pick for this passenger on the shown segment is removed first. The iterator is
        // used so entries can be removed while looping.
        if (ssrkeylist != null && ssrkeylist.size() > 0) {
            Iterator<BaggagekeyModel> iterator = ssrkeylist.iterator();
            while (iterator.hasNext()) {
                BaggagekeyModel model = iterator.next();
                // The match uses the header text views, not the origin and desitnation arguments.
                // For example, if the header shows KWI to DXB, the passenger's earlier KWI-DXB
                // entry is dropped.
                if (model.passengerKey.equals(paxkey) && model.origin.equalsIgnoreCase(originStationCode1.getText().toString())
                        && model.des.equalsIgnoreCase(destinationStationCode1.getText().toString().trim())) {
                    iterator.remove();
                }
            }
        }

        // A price of 0 stands for the "none" choice, so nothing is added.
        if (price != 0) {
            // The new entry keeps the adapter's position, price, segment and passenger key. The
            // sell request sends only its ssrKey.
            BaggagekeyModel baggagekeyModel = new BaggagekeyModel();
            baggagekeyModel.setSsrkey(ssrKey);
            baggagekeyModel.setSpinner_pos(pos);
            baggagekeyModel.amount = price;
            baggagekeyModel.des = desitnation;
            baggagekeyModel.origin = origin;
            baggagekeyModel.passengerKey = paxkey;
            ssrkeylist.add(baggagekeyModel);
        }

        // The summed amounts come from the adapter's list in ssrkey, not from ssrkeylist.
        float totprice = 0;
        // The total covers the adapter's entries for the shown segment. With one passenger it is
        // just the new price. For example, two passengers at 5.0 and 7.5 give a total of 12.5.
        if (ssrkey != null && ssrkey.size() > 0) {
            for (int j = 0; j < ssrkey.size(); j++) {
                BaggagekeyModel mealsModel1 = ssrkey.get(j);
                if (mealsModel1 != null) {
                    if (mealsModel1.des.equalsIgnoreCase(destinationStationCode1.getText().toString())) {
                        if (mealsModel1.origin.equalsIgnoreCase(originStationCode1.getText().toString())) {
                            if (totalPassengersCount == 1) {
                                totprice = price;
                            } else {
                                totprice = totprice + mealsModel1.amount;
                            }
                        }
                    }
                }
            }
        } else {
            totprice = price;
        }

        // When the price is 0 this subtracts nothing, so the total is left as summed above.
        if (price == 0) {
            totprice = totprice - price;
        }

        // The check is on the text form of the float, so 0 shows as "0.0" and hides the total. Any
        // other value is shown through Utils.showPrice.
        if (!String.valueOf(totprice).equalsIgnoreCase("0") && !String.valueOf(totprice).equalsIgnoreCase("0.0")
                && !String.valueOf(totprice).equalsIgnoreCase("0.00")
                && !String.valueOf(totprice).equalsIgnoreCase("0.000")) {
            total_fare.setVisibility(View.VISIBLE);
            total_fare.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totprice)));
        } else {
            total_fare.setVisibility(View.GONE);
        }
    }

    /**
     * Works out the trip type from the booked journeys, then builds the expandable flight details
     * view.
     */
    private void connectedflightsdata() {
        // Earlier views are removed first, so calling this again does not stack journeys.
        flight_details.removeAllViews();
        // The trip type below overwrites the intent value. When there are no journeys, the intent
        // value is kept.
        List<Journeys> journeys = bookingData.data.booking.journeys;
        if (journeys != null && journeys.size() > 0) {
            // Two journeys count as a round trip when the second one reverses the first. The pair
            // "ist" and "saw" is also treated as the same city. Any other pair of journeys is
            // multi-trip, and one journey is one-way.
            if (journeys.size() == 2) {
                if (journeys.get(0).designator.origin.equalsIgnoreCase(journeys.get(1).designator.destination)
                        && journeys.get(0).designator.destination.equalsIgnoreCase(journeys.get(1).designator.origin) ||
                        journeys.get(0).designator.origin.equalsIgnoreCase("ist") && journeys.get(1).designator.destination.equalsIgnoreCase("saw")
                        || journeys.get(0).designator.origin.equalsIgnoreCase("saw") && journeys.get(1).designator.destination.equalsIgnoreCase("ist")) {
                    tripType = "RoundTrip";
                } else {
                    tripType = "MultiTrip";
                }
            } else {
                tripType = "OneWay";
            }

        }
        // The direction icon follows the app language first and the device language second. If
        // both are null, no icon is set.
        if (tripType.equalsIgnoreCase("OneWay") || tripType.equalsIgnoreCase("MultiTrip")) {
            if (Utils.languagelocale != null) {
                if (Utils.languagelocale.equals("ar"))
                    flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                else
                    flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
            } else if (Utils.languagelocale == null) {
                if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar"))
                        flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                    else
                        flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                }
            } else {
                flightimage.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
            }
        }

        // For multi-trip, the top header shows journey 0, and the second journey's stations fill
        // the extra multi-trip views next to their own icon.
        if (tripType.equalsIgnoreCase("MultiTrip")) {
            fromStnCode.setText(journeys.get(0).designator.origin);
            toStnCode.setText(journeys.get(0).designator.destination);
            TextView origin = findViewById(R.id.multi_to_station_code);
            origin.setVisibility(View.VISIBLE);
            origin.setText(journeys.get(1).designator.destination);
            TextView destination = findViewById(R.id.multi_from_station_code);
            destination.setText(journeys.get(1).designator.origin);
            destination.setVisibility(View.VISIBLE);
            mutiImg.setVisibility(View.VISIBLE);
            if (Utils.languagelocale != null) {
                if (Utils.languagelocale.equals("ar"))
                    mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                else
                    mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
            } else if (Utils.languagelocale == null) {
                if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar"))
                        mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_inbound_active));
                    else
                        mutiImg.setImageDrawable(getResources().getDrawable(R.mipmap.components_icons_outbound_active));
                }
            }
        }
        // One view is inflated per journey, with one row per segment.
        for (int i = 0; i < journeys.size(); i++) {
            // One confirmation view per booked journey. Its parent, modify, fare and background
            // parts are hidden so that only the segment rows show.
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View connectedJourneyView = inflater.inflate(
                    R.layout.layout_flight_booking_confirmation, null);
            connectedJourneyView.findViewById(R.id.flight_parent).setVisibility(View.GONE);
            connectedJourneyView.findViewById(R.id.modify_flight).setVisibility(View.GONE);
            LinearLayout flight_child = (LinearLayout) connectedJourneyView.findViewById(R.id.flight_child);
            flight_child.setVisibility(View.VISIBLE);
            connectedJourneyView.findViewById(R.id.farePriceLayout).setVisibility(View.GONE);
            connectedJourneyView.findViewById(R.id.mainLayout).setBackgroundResource(0);
            flight_child.removeAllViews();
            ImageView flightimg = connectedJourneyView.findViewById(R.id.flight_image);
            List<Journeys.segments> segmentsArrayList = journeys.get(i).segments;
            // One dropdown row per segment, filled with cities, times, dates, terminals and the
            // flight number.
            for (int k = 0; k < segmentsArrayList.size(); k++) {
                Journeys.Designator designator = segmentsArrayList.get(k).designator;
                LayoutInflater mInflater = (LayoutInflater) getApplicationContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = mInflater.inflate(R.layout.flightsummary_dropdown, null);
                TextView fflightcode = (TextView) view.findViewById(R.id.fflightcode);
                TextView fflighttime = (TextView) view.findViewById(R.id.fflighttime);
                TextView from_time = (TextView) view.findViewById(R.id.chfrom_time);
                TextView from_date = (TextView) view.findViewById(R.id.chfrom_date);
                TextView to_time = (TextView) view.findViewById(R.id.chto_time);
                TextView to_date = (TextView) view.findViewById(R.id.chto_date);
                TextView chfrmstcode = (TextView) view.findViewById(R.id.chfrmstcode);
                TextView chfrmcity = (TextView) view.findViewById(R.id.chfrmcity);
                TextView chtostcode = (TextView) view.findViewById(R.id.chtostcode);
                TextView chfrmterminal = (TextView) view.findViewById(R.id.chfrmterminal);
                TextView chtoterminal = (TextView) view.findViewById(R.id.chtoterminal);
                TextView chtocity = (TextView) view.findViewById(R.id.chtocity);
                TextView connectTxVw = (TextView) view.findViewById(R.id.connectTxVw);
                TextView connectTxVw1 = (TextView) view.findViewById(R.id.connectTxVw1);
                TextView connectTime = (TextView) view.findViewById(R.id.connected_time);
                LinearLayout connectedLyt = (LinearLayout) view.findViewById(R.id.connected_layout);
                TextView fromAirportName = (TextView) view.findViewById(R.id.chfrmcity_airportname);
                TextView toAirportName = (TextView) view.findViewById(R.id.tocity_airportname);

                // Gravity follows the same language order as the icons. When both locales are
                // null, the layout's gravity is kept.
                if (Utils.languagelocale != null) {
                    if (Utils.languagelocale.equals("ar")) {
                        fflightcode.setGravity(Gravity.END);
                        fflighttime.setGravity(Gravity.START);
                    } else {
                        fflightcode.setGravity(Gravity.START);
                        fflighttime.setGravity(Gravity.CENTER);
                    }
                } else if (Utils.languagelocale == null) {
                    if (Utils.devicelocale != null) {
                        if (Utils.devicelocale.equals("ar")) {
                            fflightcode.setGravity(Gravity.END);
                            fflighttime.setGravity(Gravity.START);
                        } else {
                            fflightcode.setGravity(Gravity.START);
                            fflighttime.setGravity(Gravity.CENTER);
                        }
                    }
                }


                // City names and full country names are read from the local database by station
                // code, one helper per segment.
                MyDatabaseHelper myDatabaseHelper = new MyDatabaseHelper(getApplicationContext());
                String destStation = myDatabaseHelper.getcityname(designator.origin);
                String arrivalStation = myDatabaseHelper.getcityname(designator.destination);
                String fromCountryName = myDatabaseHelper.getFullCouName(designator.origin);
                String toCountryName = myDatabaseHelper.getFullCouName(designator.destination);
                chfrmcity.setText(destStation);
                chtocity.setText(arrivalStation);
                fromAirportName.setText(fromCountryName);
                toAirportName.setText(toCountryName);

                // Only the time part after "T" is shown, cut to hours and minutes. For example, a
                // time part of "14:35:00" shows as "14:35".
                String arrival = designator.arrival.split("T")[1];
                String departure = designator.departure.split("T")[1];
                String ArrivalTime[] = arrival.split(":");
                String DepartureTime[] = departure.split(":");
                from_time.setText(DepartureTime[0] + ":" + DepartureTime[1]);
                to_time.setText(ArrivalTime[0] + ":" + ArrivalTime[1]);
                // Dates are formatted by Utils.getDepDayFormat from the full designator strings.
                from_date.setText(Utils.getDepDayFormat(designator.departure, "", ExtraBaggageActivity.this));
                to_date.setText(Utils.getDepDayFormat(designator.arrival, "", ExtraBaggageActivity.this));
                chfrmstcode.setText(designator.origin);
                chtostcode.setText(designator.destination);
                Journeys.Identifier identifier = segmentsArrayList.get(k).identifier;
                // Carrier code and flight number are joined with no space, for example "J9" and
                // "101" give "J9101".
                fflightcode.setText(identifier.carrierCode + identifier.identifier);
                connectTxVw.setText(getString(R.string.connectext));
                connectTxVw1.setText(toCountryName);
                // Flight time and terminals are read from the first leg of each segment only.
                fflighttime.setText(Utils.printTimeDifferences(segmentsArrayList.get(k).legsArray.get(0).legInfo.departureTimeUtc,
                        segmentsArrayList.get(k).legsArray.get(0).legInfo.arrivalTimeUtc, "yyyy-MM-dd'T'HH:mm:ss'Z'"));

                if (segmentsArrayList.get(k).legsArray.get(0).legInfo.departureTerminal != null && !segmentsArrayList.get(k).legsArray.get(0).legInfo.departureTerminal.isEmpty()) {
                    chfrmterminal.setText(getString(R.string.terminal) + ": " + segmentsArrayList.get(k).legsArray.get(0).legInfo.departureTerminal);
                    chfrmterminal.setVisibility(View.VISIBLE);
                } else {
                    chfrmterminal.setVisibility(View.GONE);
                }
                if (segmentsArrayList.get(k).legsArray.get(0).legInfo.arrivalTerminal != null && !segmentsArrayList.get(k).legsArray.get(0).legInfo.arrivalTerminal.isEmpty()) {
                    chtoterminal.setText(getString(R.string.terminal) + ": " + segmentsArrayList.get(k).legsArray.get(0).legInfo.arrivalTerminal);
                    chtoterminal.setVisibility(View.VISIBLE);
                } else {
                    chtoterminal.setVisibility(View.GONE);
                }
                // The last segment has no connection row. Every other segment shows the wait
                // between its arrival and the next segment's departure, both in UTC.
                if (k == segmentsArrayList.size() - 1) {
                    connectedLyt.setVisibility(View.GONE);
                } else {
                    connectedLyt.setVisibility(View.VISIBLE);
                    String arrivalTime = segmentsArrayList.get(k).legsArray.get(0).legInfo.arrivalTimeUtc;
                    String departureTime = segmentsArrayList.get(k + 1).legsArray.get(0).legInfo.departureTimeUtc;
                    String difference = Utils.printTimeDifferences(arrivalTime, departureTime, "yyyy-MM-dd'T'HH:mm:ss'Z'");
                    connectTime.setText(difference);
                }
                // The row is added before the journey label is set, so the label is set again for
                // every segment of that journey.
                flight_child.addView(view);
                TextView typeTV = (TextView) connectedJourneyView.findViewById(R.id.status_txt);
                // The first journey is labelled departure. Later journeys are labelled departure
                // on multi-trips and return otherwise, with the plane icon turned 180 degrees.
                if (i == 0) {
                    typeTV.setText(getString(R.string.departure));
                } else {
                    if (tripType.equalsIgnoreCase("MultiTrip")) {
                        connectedJourneyView.findViewById(R.id.flight_journey).setVisibility(View.VISIBLE);
                        typeTV.setText(getString(R.string.departure));
                        flightimg.setRotation(0);
                    } else {
                        connectedJourneyView.findViewById(R.id.flight_journey).setVisibility(View.GONE);
                        typeTV.setText(getString(R.string.returntxt));
                        flightimg.setRotation(180);
                    }
                }
            }

            // This runs after the segment loop, so flight_journey ends up hidden for every
            // journey.
            connectedJourneyView.findViewById(R.id.flight_journey).setVisibility(View.GONE);

            flight_details.addView(connectedJourneyView);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen without a result, the same as Cancel.
        finish();
    }

    /*****************************
     * CLEVERTAP INTEGRATION
     ******************************/
    private void setupClevertap() {
        // Called only after a successful sell, and only when Utils.clever_tap_enable is set.
        setupHuaweiKit();
    }

    private void setupHuaweiKit() {
        String depdate;
        // The first journey is reported as "OW" and every later one as "RT".
        for (int k = 0; k < bookingData.data.booking.journeys.size(); k++) {
            String fromairportcode = bookingData.data.booking.journeys.get(k).designator.origin;
            String toaireportcode = bookingData.data.booking.journeys.get(k).designator.destination;
            // The departure is passed as both dates for each journey.
            depdate = bookingData.data.booking.journeys.get(k).designator.departure;
            if (k == 0)
                huaweiAddtoCart(depdate, depdate, fromairportcode, toaireportcode,
                        "OW");
            else
                huaweiAddtoCart(depdate, depdate, fromairportcode, toaireportcode,
                        "RT");

        }
    }

    /**
     * Analytics event. An error under this task name is ignored in onError.
     */
    public void siteCoreViewEvent(String title) {
        JSONObject jsonObject = siteCoreViewEventJSon(title);
        String url1 = "https://api.boxever.com/v1.2/events";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url1, jsonObject, "Post", this,
                listener, "baggage", "postsiteCore");
    }

    public void setUpAddOnRemove(String title) {
        // The product id is the carrier code and flight number of the first segment of the first
        // journey, separated by a space. The item name is the shown segment's stations.
        String productId = bookingData.data.booking.journeys.get(0).segments.get(0).
                identifier.carrierCode + " " + bookingData.data.booking.journeys.get(0).segments.get(0).
                identifier.identifier;
        Bundle bundle = new Bundle();
        bundle.putString("item_id", productId);
        bundle.putString("item_name", originStationCode1.getText() + "-" + destinationStationCode1.getText());
        bundle.putString("dimension4", title);
        setUpRemoveData(bundle, "Extra Baggage");
    }

    /**
     * Reports the add using the first passenger price of the first offer and the last matched
     * baggageCode.
     */
    private void siteCoreAddAncilary(String title) {
        String url = "https://api.boxever.com/v1.2/events";
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObjectProducts = new JSONObject();
        JSONArray jsonArrayProducts = new JSONArray();


        try {
            jsonObjectProducts.put("type", "baggage");
            jsonObjectProducts.put("item_id", "baggage");
            jsonObjectProducts.put("name", "baggage");
            // get(0) throws when there are no offers. The catch then sends the request with
            // whatever fields were added before the failure.
            jsonObjectProducts.put("price", Utils.showPrice(filtereeSssrsList.get(0).passengersAvailability.get(0).value.price.toString()));
            jsonObjectProducts.put("currency", Utils.currency);
            jsonObjectProducts.put("product_id", baggageCode);

            jsonObject.put("product", jsonObjectProducts);
            jsonObject.put("channel", "MOBILE_APP");
            jsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonObject.put("browser_id", CONSTATNTS.browserID);
            jsonObject.put("language", Utils.devicelocale);
            jsonObject.put("currency", Utils.currency);
            jsonObject.put("pos", "J9Android");
            jsonObject.put("page", title);
            jsonObject.put("type", "ADD");
            Utils.i("AddAncillaryEvent", String.valueOf(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The response comes back as "postsiteCoreApi", and onError ignores errors for that name.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "Post", this,
                listener, "baggage", "postsiteCoreApi");

    }

    /**
     * Sent after a failed sell or delete. An error from this event is ignored, so it cannot
     * trigger itself again.
     */
    private void siteCoreClearCart(String title) {
        String url = "https://api.boxever.com/v1.2/events";
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("channel", "MOBILE_APP");
            jsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonObject.put("browser_id", CONSTATNTS.browserID);
            jsonObject.put("language", Utils.devicelocale);
            jsonObject.put("currency", Utils.currency);
            jsonObject.put("pos", "J9Android");
            jsonObject.put("page", title);
            jsonObject.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "Post", this,
                listener, "baggage", "siteCoreClearCart");
    }


    /**
     * Opening event with the first journey's sector. Any failure is printed and ignored.
     */
    void MoEnggageExtraBaggage() {
        try {
            Properties properties = new Properties();
            properties
                    .addAttribute("InitiatedExtraBaggagePurchase", "Yes")
                    .addAttribute("FlightSector", bookingData.data.booking.journeys.get(0).designator.origin + "-" + bookingData.data.booking.journeys.get(0).designator.destination)
                    .setNonInteractive();

            MoEAnalyticsHelper.INSTANCE.trackEvent(this, "ExtraBaggage", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Per-journey quantities for the analytics event. The number after "XB" in the code is summed,
     * so "XB10" adds 10. Index 0 of the offer list counts as outbound and index 1 as inbound.
     */
    void MoEngageExtraAdd() {
        try {
            if (uniqueKeysList.size() > 0) {
                int outbound = 0;
                int inbound = 0;
                for (String uniqueKey : uniqueKeysList) {
                    // The index of the offer in filtereeSssrsList decides outbound or inbound, and
                    // offers beyond index 1 are not counted. The sum runs over offers for each
                    // listed passenger, and ssrkeylist is only logged.
                    for (int i = 0; i < filtereeSssrsList.size(); i++) {
                        SsrAvailabilityv2.Meals availability = filtereeSssrsList.get(i);
                        for (SsrAvailabilityv2.PassengersAvailability passengereAvailability : availability.passengersAvailability) {
                            if (uniqueKey.equals(passengereAvailability.key)) {
                                for (Booking.Passenger passenger : passengersnameslist) {
                                    if (passenger.key.equalsIgnoreCase(uniqueKey)) {
                                        if (!passenger.value.passengerTypeCode.equalsIgnoreCase("OTS") && availability.limitPerPassenger > 0) {
                                            if (i == 0) {
                                                if (passengereAvailability.value.price > 0) {
                                                    // A code with nothing after "XB" gives a one-element
                                                    // split, and the read of index 1 throws. The catch
                                                    // below then stops all events.
                                                    outbound = outbound + Integer.parseInt(availability.ssrCode.split("XB")[1]);
                                                }
                                            } else if (i == 1) {
                                                if (passengereAvailability.value.price > 0) {
                                                    inbound = inbound + Integer.parseInt(availability.ssrCode.split("XB")[1]);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Utils.e("TAG", "MoEngageExtraAdd: " + ssrkeylist.size());
                // One event is sent per booked journey. The first journey gets the outbound
                // quantity and every other journey gets the inbound one.
                for (int j = 0; j < bookingData.data.booking.journeys.size(); j++) {
                    Properties properties = new Properties();
                    properties
                            .addAttribute("ExtraBaggageAdded", "Yes")
                            .addAttribute("FlightSector", bookingData.data.booking.journeys.get(j).designator.origin + "-" + bookingData.data.booking.journeys.get(j).designator.destination)
                            .addAttribute("Quantity", j == 0 ? outbound : inbound)
                            .setNonInteractive();

                    MoEAnalyticsHelper.INSTANCE.trackEvent(this, "ExtraBaggage", properties);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every touch asks the adapter to refresh its count.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // The adapter is null until rows have been built, so touches before that do nothing here.
        if (passengerBaggageAdapter != null) {
            passengerBaggageAdapter.updateCount();
        }
    }
}
