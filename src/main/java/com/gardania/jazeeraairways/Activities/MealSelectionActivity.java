package com.gardania.jazeeraairways.Activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.gardania.jazeeraairways.Adapters.MealCategoriesAdapter;
import com.gardania.jazeeraairways.Adapters.MealsCategoryRecyclerAdapter;
import com.gardania.jazeeraairways.Adapters.PassengerRecyclerAdapter;
import com.gardania.jazeeraairways.Adapters.RecyclerViewAdapter;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.CheckedInModel;
import com.gardania.jazeeraairways.Models.GetMealsItemsResponseModel;
import com.gardania.jazeeraairways.Models.GetMealsItemsResponseModel.Item;
import com.gardania.jazeeraairways.Models.GetMealsItemsResponseModel.Meal;
import com.gardania.jazeeraairways.Models.Journeys;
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
 * Acts as both the passenger-row listener and the product listener: onCreate stores itself in
 * listener and productListener, which are handed to PassengerRecyclerAdapter and to every
 * MealsCategoryRecyclerAdapter it creates, so taps in either list come back to
 * onClickPassengerListener or onClickOfProductListener.
 */
public class MealSelectionActivity extends BaseActivity implements PassengerRecyclerAdapter.onClickPassengerListener, RecyclerViewAdapter.onClickOfProductListener {
    /**
     * Legs kept for this flow, built in onCreate from legSsrs. Outside check-in and manage every
     * leg is kept unless a modify screen reports one modified flight; check-in and manage keep
     * only the leg matching origin, destination and leg key. Its size, together with i, decides
     * whether the button reads proceed or select-next-flight.
     */
    private List<legSetup> legSetups;
    /**
     * Item adapter for the current passenger and category; it is replaced by a new instance each
     * time setPassengerProductList or callAddToListMethod runs rather than updated.
     */
    public MealsCategoryRecyclerAdapter mealsCategoryItemsRecyclerAdapter;
    /**
     * Previous picks taken over from Utils.selectedBngMeals when Utils.isBkngMealsFirstLoad is
     * set, otherwise an empty list. The analytics helpers setupClevertap, siteCoreAddAncilary and
     * moEngageMealsAdded read this field, while both sell requests read Utils.selectedBngMeals.
     */
    public List<SsrAvailabilityv2.Meals> selectedMeal;

    RecyclerView mealCategoryTabWiseRecyclerview, mealCategoryItemsRecyclerView;
    MealCategoriesAdapter categoriesAdapter;
    public TextView to_station_code, from_station_code, mealNoAvailabilityText, measlTxtVw, currencyTxtVw;
    /**
     * Current category tab; reset to 0 and the all_text label whenever the screen moves to another
     * leg, and passed into each new item adapter.
     */
    public int selectedCategoryPosition=0;
    public String selectedCategoryName="";
    /**
     * Index of the current leg in mealsModel.data.ssrAvailabilityv2.legSsrs, set in onCreate to
     * the matched leg (0 if nothing set it) and raised by one each time proceed moves to the next
     * flight. Many lookups call legSsrs.get(i), so it must stay below the legSsrs size.
     */
    private int i;
    private Button proceed;
    private RecyclerView passenger_recyclerview;
    private String desitnation;
    private PassengerRecyclerAdapter.onClickPassengerListener listener;
    private TextView passenger_name, header_order_total, orderTotal, passengerTxtVw;
    RecyclerViewAdapter.onClickOfProductListener productListener;
    public TextView noOfMeals;
    private TextView skipTxtVw, doneTxVw, totalTxtVw;
    private MyDatabaseHelper databaseHelper;
    private RelativeLayout passengerHeader;
    private ArrayList<CheckedInModel> checkedinpasslist;
    private RelativeLayout passengerList;
    private LinearLayout numberMealLayout;
    private PassengerRecyclerAdapter passengerRecyclerAdapter;
    /**
     * Flow flags read from the intent. fromChangeFlight is set when previousScreen is one of the
     * modify screens, and that case clears fromManage; setButtonTextAccToLegs clears fromManage
     * again for those screens.
     */
    public boolean fromChangeFlight, fromCheckIn, fromManage;
    boolean isForFirstTime;
    private boolean showCart;
    boolean flag;
    private RecyclerView recyclerView;
    public RecyclerViewAdapter recyclerView_Adapter;
    /**
     * selectedLegKey starts empty and is filled by setButtonTextAccToLegs, ending as a segment key
     * from segmentSsrs or the segmentKey extra; database counts, totals and bundle checks all
     * filter on it.
     */
    public String selectedPassenger = "", selectedLegKey = "";
    private String origin;
    /**
     * SSRs offered on this screen, from the singleton; filtered to meal codes in onCreate, and in
     * the plain booking flow every entry is flagged isAlreadypurchased.
     */
    private List<Journeys.Ssrs> avlblSsrs;
    /**
     * Already bought meal SSRs used by the manage, change-flight and check-in flows. In the plain
     * booking flow it ends up empty, because tempDupAvlblSSRS is only filled in those other flows.
     */
    private List<Journeys.Ssrs> duplicateAvlblSsrs = new ArrayList<>();
    /**
     * Scratch copy of duplicateAvlblSsrs; non-meal codes are removed from it while the original
     * list is iterated, so removals never shift the loop index.
     */
    private final List<Journeys.Ssrs> tempDupAvlblSSRS = new ArrayList<>();
    /**
     * Scratch copy of avlblSsrs trimmed to meal codes the same way, then copied back into a fresh
     * avlblSsrs.
     */
    private final List<Journeys.Ssrs> avlblMealsSsrs = new ArrayList<>();
    /**
     * Passengers shown on the screen; the first entry is the default selection, so every read of
     * index 0 needs at least one passenger.
     */
    public List<Booking.Passenger> passengersList = new ArrayList<>();
    public List<Journeys.Ssrs> initialAvlblSssrs = new ArrayList<>();
    String meal_dest="";
    String meal_source="";
    public String segmentKey;
    /**
     * mealsModel holds the SSR availability (journeySsrs, segmentSsrs, legSsrs) parsed from the
     * singleton's large data; passengerMealModel holds the booking with passengers and journeys
     * parsed from the passenger intent extra.
     */
    private MealsModel mealsModel, passengerMealModel;
    private String previousScreen;
    /**
     * Booking segment key whose legs contain the current leg key, found by setButtonTextAccToLegs
     * and then used to pick the matching segmentSsrs entry.
     */
    String selectedBookingSegementKey = "";
    /**
     * When true, the booking flow also takes the branches in setPassengerProductList that add
     * purchased entries to the product list and refresh prices of matching database rows.
     */
    boolean updateBookFlow = true;
    /**
     * In the manage flow, the key of the last leg of the booking segment whose key equals
     * segmentKey; a leg whose key matches it is kept in legSetups.
     */
    private String manageFlowSelectedLegKey = "";
    /**
     * Index into legSsrs from the addSectorPosition extra, default 1; in the manage flow the leg
     * at this index supplies one of the two accepted leg keys, so the index has to exist in
     * legSsrs.
     */
    int selectedLegKeyNumberInManageFlow;
    /**
     * Products shown for the current passenger, rebuilt from scratch on every
     * setPassengerProductList call and passed to each new item adapter.
     */
    List<SsrAvailabilityv2.Meals> selectedPassProducts = new ArrayList<>();
    /**
     * Set once any passenger is tapped; from then on the item adapter is built for the tapped key
     * instead of the first passenger.
     */
    private boolean isPassengerClicked;
    /**
     * Passenger key of the last item adapter built by setPassengerProductList; callAddToListMethod
     * reuses it.
     */
    String passengerKey = "";
    /**
     * Single listener for every request of this screen; the apiTag decides what happens, and the
     * analytics tags are ignored on error.
     */
    private APIClientListener apiListner;
    /**
     * mealsCode ends as the code of the last selected entry that has an English meal name, and
     * mealsPrice as the formatted leg total from setTotalAndMealQty; both go into the
     * add-ancillary event.
     */
    String mealsCode;
    String mealsPrice;

    /**
     * Sets everything up in one pass: reset shared meal state, load and filter SSRs, build the
     * passenger list and legSetups, resolve the current leg, seed the database, wire the click
     * handlers and bind the adapters. Almost all of it sits in one try block, so an exception
     * skips the remaining setup while the screen-view analytics at the end still run.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_meal_selection);
        Utils.isForFirstTym = false;
        // When isBkngMealsFirstLoad is set, selectedMeal refers to the existing shared list itself
        // rather than a copy.
        if (!Utils.isBkngMealsFirstLoad) {
            selectedMeal = new ArrayList<>();
        } else {
            selectedMeal = Utils.selectedBngMeals;

        }

        // The shared Utils.selectedBngMeals starts as a new empty list for this screen; the old
        // list lives on only through selectedMeal.
        Utils.selectedBngMeals = new ArrayList<>();
        passenger_recyclerview = findViewById(R.id.passenger_recyclerview);
        skipTxtVw = findViewById(R.id.skip);
        doneTxVw = findViewById(R.id.done);
        passengerTxtVw = findViewById(R.id.passenger);
        passengerHeader = findViewById(R.id.passengerHeader);
        passengerList = findViewById(R.id.passengerList);
        numberMealLayout = findViewById(R.id.numberMealLayout);
        from_station_code = findViewById(R.id.from_station_code);
        to_station_code = findViewById(R.id.to_station_code);
        passenger_name = findViewById(R.id.passenger_name);
        header_order_total = findViewById(R.id.header_order_total);
        orderTotal = findViewById(R.id.orderTotal);
        proceed = findViewById(R.id.proceed);
        totalTxtVw = findViewById(R.id.total_txtVw);
        mealNoAvailabilityText = findViewById(R.id.mealNoAvailabilityText);
        ImageView downArrowId = findViewById(R.id.arrow_down1);
        ImageView rightArrowId = findViewById(R.id.arrow_down);
        noOfMeals = findViewById(R.id.noOfMeals);
        measlTxtVw = findViewById(R.id.meals_txtvw);
        ImageView fromStationFlightId = findViewById(R.id.flight_inactive);
        mealCategoryTabWiseRecyclerview = findViewById(R.id.dutyfree_categories_recyclerview);
        mealCategoryItemsRecyclerView = findViewById(R.id.mealCategoryRecyclerview);
        try {
            // The category name starts as the all_text label so filterCategoryListMethod marks the
            // synthetic all tab as selected.
            selectedCategoryName = getString(R.string.all_text);


            // Clears the two per-category flags on the shared meal catalog;
            // setPassengerProductList sets isAvailableInAvailableSsrs again for categories holding
            // a meal offered on the current leg, and filterCategoryListMethod shows only flagged
            // categories.
            if(Utils.getMealsItemsResponse!=null&&Utils.getMealsItemsResponse.meals !=null){
                if (!Utils.getMealsItemsResponse.meals.isEmpty()) {
                    for (int i = 0; i < Utils.getMealsItemsResponse.meals.size(); i++) {
                        Utils.getMealsItemsResponse.meals.get(i).isAvailableInAvailableSsrs = false;
                        Utils.getMealsItemsResponse.meals.get(i).isCategorySelected = false;
                    }
                }

            }


            // Shared counter of how many times this screen has been created.
            Utils.mealsNavigationCount++;
            databaseHelper = new MyDatabaseHelper(getApplicationContext());

            listener = this;
            productListener = this;
            previousScreen = getIntent().getStringExtra("previousScreen");
            fromCheckIn = getIntent().getBooleanExtra("fromCheckIn", false);
            fromManage = getIntent().getBooleanExtra("fromManage", false);

            duplicateAvlblSsrs = SingeltonClass.Instance().getDuplicateAvlblJourneySsrsLargeData();
            // The product table is emptied on every open, so the quantities rebuilt below start
            // from zero and reflect only the SSR lists loaded here.
            databaseHelper.deleteAllProducts();
            // From the modify screens change-flight mode is switched on and fromManage is cleared
            // even if the intent set it; both branches read avlblSsrs from the same singleton
            // getter.
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {

                avlblSsrs = new ArrayList<>();

                fromChangeFlight = true;
                fromManage = false;
                avlblSsrs = SingeltonClass.Instance()
                        .getAvlblSsrsLargeData();
            } else {
                avlblSsrs = SingeltonClass.Instance().getAvlblSsrsLargeData();
            }
            // An SSR counts as a meal when Utils.getMealsNameEng returns a non-empty name for its
            // code. The source list is scanned while the copy is trimmed with remove(Object),
            // which drops the first element equal to the scanned one.
            if (fromChangeFlight || fromManage || fromCheckIn) {
                tempDupAvlblSSRS.addAll(duplicateAvlblSsrs);
                for (int j = 0; j < duplicateAvlblSsrs.size(); j++) {
                    Journeys.Ssrs temp = duplicateAvlblSsrs.get(j);
                    String meals_name = Utils.getMealsNameEng(this,
                            temp.ssrCode);
                    if (meals_name.isEmpty()) {
                        tempDupAvlblSSRS.remove(temp);
                    }
                }

                avlblMealsSsrs.addAll(avlblSsrs);
                for (int j = 0; j < avlblSsrs.size(); j++) {
                    Journeys.Ssrs temp = avlblSsrs.get(j);
                    String meals_name = Utils.getMealsNameEng(this,
                            temp.ssrCode);
                    if (meals_name.isEmpty()) {
                        avlblMealsSsrs.remove(temp);
                    }
                }
            } else {
                avlblMealsSsrs.addAll(avlblSsrs);
                for (int j = 0; j < avlblSsrs.size(); j++) {
                    Journeys.Ssrs temp = avlblSsrs.get(j);
                    String meals_name = Utils.getMealsNameEng(this,
                            temp.ssrCode);
                    if (meals_name.isEmpty()) {
                        avlblMealsSsrs.remove(temp);
                    }
                }
            }
            // duplicateAvlblSsrs becomes a fresh list of purchased meal SSRs; in the plain booking
            // flow tempDupAvlblSSRS was never filled, so the list is empty there.
            duplicateAvlblSsrs = new ArrayList<>();
            duplicateAvlblSsrs.addAll(tempDupAvlblSSRS);

            // avlblSsrs becomes a fresh list holding the meal SSRs kept above, and the pass below
            // runs the same name check again.
            avlblSsrs = new ArrayList<>();

            avlblSsrs.addAll(avlblMealsSsrs);
            for (int j = 0; j < avlblSsrs.size(); j++) {
                Journeys.Ssrs temp = avlblSsrs.get(j);
                String meals_name = Utils.getMealsNameEng(this,
                        temp.ssrCode);
                if (meals_name.isEmpty()) {
                    avlblSsrs.remove(temp);
                }
            }

            // In the plain booking flow every offered meal SSR is flagged isAlreadypurchased; in
            // the other three flows that flag goes on the purchased list instead.
            if (!fromManage && !fromChangeFlight && !fromCheckIn) {
                for (int i = 0; i < avlblSsrs.size(); i++) {

                    avlblSsrs.get(i).isAlreadypurchased = true;
                }
            }
            // Keeps a copy of the filtered list in Utils.alreadyPurchasedSsrs only when
            // isForFirstTime is set on this instance.
            if (isForFirstTime) {
                Utils.alreadyPurchasedSsrs = new ArrayList<>(avlblSsrs);
            }
            if (fromManage || fromChangeFlight || fromCheckIn) {
                for (int j = 0; j < duplicateAvlblSsrs.size(); j++) {

                    duplicateAvlblSsrs.get(j).isAlreadypurchased = true;
                }
            }
            // origin and desitnation name the leg that check-in and manage match against and are
            // shown as station codes in those flows; segmentKey is the segment those flows work
            // on.
            origin = getIntent().getStringExtra("origin");
            desitnation = getIntent().getStringExtra("desitnation");
            segmentKey = getIntent().getStringExtra("segmentKey");
            selectedLegKeyNumberInManageFlow = getIntent().getIntExtra("addSectorPosition", 1);
            // Created before any request is made; callAPIForSellingSsrs, callDeleteApi and the
            // analytics posts all pass this same object.
            apiListner = new APIClientListener() {
                @Override
                public void onSuccessResponse(String successResponseString, String apiTag) {
                    // A finished sell ends the screen: the starting intent is reused as the
                    // result, the caller's pos extra is echoed back as key with RESULT_OK, and the
                    // add-ancillary analytics event is posted. Example: started with pos 2, the
                    // result carries key 2; without pos it carries -1.
                    if ("Meals".equalsIgnoreCase(apiTag)) {

                        dismissDialog();
                        Intent i = getIntent();
                        i.putExtra("key", getIntent().getIntExtra("pos", -1));
                        setResult(Activity.RESULT_OK, i);
                        finish();
                        siteCoreAddAncilary("meals");

                    }

                    // Reached after callDeleteApi succeeds; now the new picks are sold. The body
                    // builds the same request as the sell branch of callAPIForSellingSsrs, one
                    // entry per pick with a non-zero count; for example counts 2, 0 and 1 give a
                    // requests array of two entries.
                    if ("deleteSsr".equalsIgnoreCase(apiTag)) {


                        // Shadows the field of the same name and reads the shared
                        // Utils.selectedBngMeals, which is what the sell request carries.
                        List<SsrAvailabilityv2.Meals> selectedMeal =
                                Utils.selectedBngMeals;
                        if (selectedMeal != null && selectedMeal.size() > 0) {
                            customAddonAdded("Meal Selection", "Travel Extras", "MealSelection");
                            String url = CONSTATNTS.SELL_SSRS;
                            JSONObject jsonObject = new JSONObject();
                            JSONArray mealsArray = new JSONArray();
                            for (int i = 0; i < selectedMeal.size(); i++) {

                                if (selectedMeal.get(i).count != 0) {

                                    JSONObject meal = new JSONObject();
                                    try {
                                        meal.put("ssRkey",
                                                selectedMeal.get(i).ssrKey);
                                        meal.put("count",
                                                selectedMeal.get(i).count);
                                        meal.put("note", "");
                                        meal.put("forceWaveOnSell", false);
                                        meal.put("currencyCode", Utils.currency);
                                        mealsArray.put(meal);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            try {
                                jsonObject.put("requests", mealsArray);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // With no entry left to sell, the screen finishes with RESULT_OK at
                            // once, the same result a successful sell gives.
                            if (mealsArray.length() > 0) {
                                if (Utils.clever_tap_enable) {
                                    setupClevertap();
                                }
                                // Posts to SELL_SSRS with tag Meals, so success lands in the Meals
                                // branch above and finishes the screen.
                                APIRequestResponse.Instance().getPostAPIJSONObjectResp(url,
                                        jsonObject, "POST", MealSelectionActivity.this, apiListner,
                                        "MealsScreen", "Meals");
                            } else {
                                dismissDialog();
                                Intent i = getIntent();
                                i.putExtra("key", getIntent().getIntExtra("pos", -1));
                                setResult(Activity.RESULT_OK, i);
                                finish();
                            }
                        } else {

                            dismissDialog();
                            Intent i = getIntent();
                            i.putExtra("key", getIntent().getIntExtra("pos", -1));
                            setResult(Activity.RESULT_OK, i);
                            finish();

                        }
                        // The order-update event is posted after every successful delete,
                        // whichever branch ran above.
                        siteCoreupdateOrder("meals");

                    }
                }

                @Override
                public void onError(String errorString, String apiTag) {
                    dismissDialog();
                    if (!(apiTag.equalsIgnoreCase("postsiteCore")) && !(apiTag.equalsIgnoreCase("postsiteCoreApi")) && !(apiTag.equalsIgnoreCase("postsiteCoreUpdate")) && !(apiTag.equalsIgnoreCase("siteCoreClearCart"))) {
                        if (!errorString.equalsIgnoreCase(getString(R.string.network_error)) && !errorString.equalsIgnoreCase(getString(R.string.error_msg))) {
                            showErrorDialog(MealSelectionActivity.this, errorString);

                            customPopup("Meal Selection", "Travel Extras", errorString);
                            siteCoreClearCart("Meal Selection");
                        }
                    }

                }
            };
            // Fonts are applied before any text is set; applyFonts loads them on AppController
            // first.
            applyFonts();

            // Picks the flight icon by language: an explicit app language wins over the device
            // language, and ar selects the inbound icon. When both locales are null no icon is set
            // here.
            if (Utils.languagelocale != null) {
                if (Utils.languagelocale.equals("ar")) {
                    fromStationFlightId.setImageResource(R.mipmap.components_icons_inbound_active);
                } else {
                    fromStationFlightId.setImageResource(R.mipmap.components_icons_outbound_active);
                }
            } else {
                if (Utils.languagelocale == null) {
                    if (Utils.devicelocale != null) {

                        if (Utils.devicelocale.equals("ar")) {
                            fromStationFlightId.setImageResource(R.mipmap.components_icons_inbound_active);
                        } else {
                            fromStationFlightId.setImageResource(R.mipmap.components_icons_outbound_active);
                        }
                    }
                } else {
                    fromStationFlightId.setImageResource(R.mipmap.components_icons_outbound_active);
                }
            }


            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

            // Passenger rows stack vertically; the adapter is attached only when the header is
            // tapped.
            passenger_recyclerview.setLayoutManager(mLayoutManager);


            // Clears the change-flight purchased mark on every offered SSR before seeding, so the
            // change-flight checks below see false on entry.
            for (int j = 0; j < avlblSsrs.size(); j++) {

                avlblSsrs.get(j).setChangeFlightMealsurchased(false);

            }
            if (fromManage || fromChangeFlight) {
                if (!fromManage) {
                    if (Utils.isAlreadyExist) {
                        if (duplicateAvlblSsrs != null && duplicateAvlblSsrs.size() > 0) {
                            if (avlblSsrs != null && avlblSsrs.size() > 0) {
                                for (int j = 0; j < avlblSsrs.size(); j++) {
                                    Journeys.Ssrs avgData1 = avlblSsrs.get(j);
                                    for (int k = 0; k < duplicateAvlblSsrs.size(); k++) {
                                        Journeys.Ssrs avlblData1 = duplicateAvlblSsrs.get(k);
                                        if (fromManage || fromChangeFlight) {
                                            if (duplicateAvlblSsrs.get(k).ssrCode.equalsIgnoreCase(avlblSsrs.get(j).ssrCode)) {
                                                if (duplicateAvlblSsrs.get(k).ssrKey.equalsIgnoreCase(avlblSsrs.get(j).ssrKey)) {


                                                } else {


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
            new ArrayList<>();

            // Both strings must parse to models with data filled in, since the code below reads
            // data.booking and data.ssrAvailabilityv2 without null checks; a failure ends setup
            // through the outer catch.
            String mealsDetails = SingeltonClass.Instance().getLargeDAta();
            String passengerModelString = getIntent().getStringExtra("passenger");
            mealsModel = new Gson().fromJson(mealsDetails, MealsModel.class);
            passengerMealModel = new Gson().fromJson(passengerModelString, MealsModel.class);

            // Check-in outside manage lists only passengers whose key appears in the singleton's
            // passlist; a passenger matching two list entries is added twice.
            if (fromCheckIn && !fromManage) {
                List<TripsDetailModel> tripsDetailModelList = SingeltonClass.Instance().getPasslistNormal();
                for (Booking.Passenger passenger : passengerMealModel.data.booking.passengers) {
                    for (TripsDetailModel tripsDetailModel : tripsDetailModelList) {
                        if (passenger.key.equalsIgnoreCase(tripsDetailModel.getPasskey())) {
                            passengersList.add(passenger);
                        }
                    }
                }
            } else {
                // Other flows list every passenger whose type code is not OTS, then drop those
                // whose key appears in the singleton's checked-in list. Example: passengers A, B
                // and C with B checked in leaves A and C.
                for (Booking.Passenger passenger : passengerMealModel.data.booking.passengers) {
                    if (!passenger.value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                        passengersList.add(passenger);
                    }

                }
                // The checked-in list is taken from the singleton only when it has entries;
                // otherwise checkedinpasslist keeps its current value, null on a fresh screen.
                if (SingeltonClass.Instance().getCheckedinpassList() != null && !SingeltonClass.Instance().getCheckedinpassList().isEmpty()) {
                    checkedinpasslist = SingeltonClass.Instance().getCheckedinpassList();
                }
                List<Booking.Passenger> checkedInPassengers = new ArrayList<>();
                if (checkedinpasslist != null && checkedinpasslist.size() > 0) {
                    for (int i = 0; i < passengersList.size(); i++) {
                        for (int j = 0; j < checkedinpasslist.size(); j++) {
                            if (passengersList.get(i).key.equals(checkedinpasslist.get(j).getPasskey()))
                                checkedInPassengers.add(passengersList.get(i));
                        }
                    }
                }

                if (!checkedInPassengers.isEmpty()) {
                    passengersList.removeAll(checkedInPassengers);
                }

            }
            List<SsrAvailabilityv2.JourneySSr> journeySsrsResp = mealsModel.data.ssrAvailabilityv2.journeySsrs;
            List<SsrAvailabilityv2.LegSsr> legSsrs =
                    mealsModel.data.ssrAvailabilityv2.legSsrs;
            legSetups = new ArrayList<>();
            // Manage flow: finds the booking segment whose key equals segmentKey (which must be
            // non-null here) and keeps the key of its last leg. The break ends only the segment
            // scan of the current journey; later journeys are still scanned.
            if (fromManage) {
                for (int i = 0; i < passengerMealModel.data.booking.journeys.size(); i++) {

                    for (int j = 0; j < passengerMealModel.data.booking.journeys.get(i).segments.size(); j++) {

                        if (segmentKey.equalsIgnoreCase(
                                passengerMealModel.data.booking.journeys.get(i).segments.get(j).segmentKey)) {

                            for (int k = 0; k < passengerMealModel.data.booking.journeys.get(i).segments.get(j).legsArray.size(); k++) {

                                manageFlowSelectedLegKey = passengerMealModel.data.booking.journeys.get(i).segments.get(j).legsArray.get(k).legKey;

                            }


                            break;
                        }

                    }

                }
            }

            // Each leg in legSsrs becomes a legSetup; whether it is kept, and whether this.i moves
            // to its index, depends on the flow. When several legs qualify, this.i ends at the
            // last kept one.
            if (legSsrs != null) {

                for (int i = 0; i < legSsrs.size(); i++) {
                    legSetup legSetup = new legSetup();
                    SsrAvailabilityv2.LegSsr ssrs = legSsrs.get(i);
                    legSetup.destion = ssrs.legDetails.destination;
                    legSetup.soucre = ssrs.legDetails.origin;
                    legSetup.legkey = ssrs.legKey;
                    Utils.e("TAG", "legDetails:--> " + ssrs.legDetails.origin);
                    Utils.e("TAG", "legDetails:--> " + ssrs.legDetails.destination);
                    Utils.e("TAG", "legDetails:-->=================================== ");
                    // Outside check-in and manage every leg is kept, except on modify screens
                    // whose singleton reports a modify-flights count of 1.
                    if (!fromCheckIn && !fromManage) {

                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                            // With one modified flight the leg is kept when origin|destination
                            // equals the singleton's sector, or equals the string
                            // Utils.kwi_ist_sources builds from that sector and the leg origin.
                            // Example: sector AAA|BBB keeps the leg from AAA to BBB.
                            if (SingeltonClass.Instance().getModifyFlights() == 1) {

                                SingeltonClass.Instance().getModifyFlightposition();
                                String sector = SingeltonClass.Instance().getSector();
                                String sources = legSetup.soucre;
                                String checksector = legSetup.soucre + "|" + legSetup.destion;
                                if (sector.equalsIgnoreCase(checksector)) {
                                    this.i = i;
                                    legSetups.add(legSetup);

                                } else if (Utils.kwi_ist_sources(sector, sources).equalsIgnoreCase(checksector)) {
                                    this.i = i;
                                    legSetups.add(legSetup);

                                } else {
                                    // Otherwise the leg is matched against segment sectors. Once a
                                    // leg has been kept the scan stops, unless the trip is one-way
                                    // with several segments. With one modified journey at position
                                    // 1 only leg index 1 may be kept; otherwise the first matching
                                    // segment keeps the leg, and a one-way trip with several
                                    // segments resets i to 0.
                                    List<SsrAvailabilityv2.SegmentSsr> segmentSsrs = mealsModel.data.ssrAvailabilityv2.segmentSsrs;
                                    for (int h = 0; h < segmentSsrs.size(); h++) {
                                        String sec = segmentSsrs.get(h).segmentDetails.origin + "|" + segmentSsrs.get(h).segmentDetails.destination;
                                        if (legSetups.size() > 0) {
                                            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("OneWay") && segmentSsrs.size() > 1) {

                                            } else {
                                                break;
                                            }
                                        }
                                        if (SingeltonClass.Instance().getModify_jrny_size() == 1) {

                                            if (SingeltonClass.Instance().getModify_jrny_pos() == 1) {
                                                if (checksector.equals(sec)) {
                                                    if (i == 1) {
                                                        this.i = i;
                                                        legSetups.add(legSetup);
                                                        break;
                                                    }
                                                }

                                            } else if (checksector.equals(sec)) {
                                                this.i = i;
                                                if (SingeltonClass.Instance().getTripType() != null) {

                                                    if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("OneWay") && segmentSsrs.size() > 1) {
                                                        this.i = 0;
                                                    }
                                                }
                                                legSetups.add(legSetup);
                                                break;
                                            }


                                        }
                                    }

                                }

                            } else {
                                legSetups.add(legSetup);
                            }

                        } else {
                            legSetups.add(legSetup);
                        }

                    } else if (fromCheckIn) {
                        // Check-in keeps only the leg with the requested origin and destination
                        // whose key equals the leg key stored by the check-in flow; with no stored
                        // key nothing is kept.
                        if (SingeltonClass.Instance().getCheckInFlowSelectedLegInKey() != null && !SingeltonClass.Instance().getCheckInFlowSelectedLegInKey().isEmpty()) {
                            if (legSetup.soucre.equalsIgnoreCase(origin) && legSetup.destion.equalsIgnoreCase(desitnation)) {
                                if (legSetup.legkey.equalsIgnoreCase((SingeltonClass.Instance().getCheckInFlowSelectedLegInKey()))) {
                                    this.i = i;
                                    legSetups.add(legSetup);
                                }
                            }
                        }
                    } else {
                        // Manage keeps the leg with the requested origin and destination whose key
                        // is either the key at selectedLegKeyNumberInManageFlow or
                        // manageFlowSelectedLegKey.
                        if (legSetup.soucre.equalsIgnoreCase(origin) && legSetup.destion.equalsIgnoreCase(desitnation)) {


                            if (legSetup.legkey.equalsIgnoreCase(legSsrs.get(selectedLegKeyNumberInManageFlow).legKey) || legSetup.legkey.equalsIgnoreCase(manageFlowSelectedLegKey)) {

                                this.i = i;
                                legSetups.add(legSetup);


                            }
                        }
                    }
                }
            }


            // Special case for modify screens outside multi-trip, when the fragmentType extra
            // exists: one modified journey out of several, and more than three legs. legSetups is
            // rebuilt from scratch and position 1 sets i to 2. Any exception here is printed and
            // setup carries on.
            try {
                if (getIntent().hasExtra("fragmentType")) {
                    if (!getIntent().getStringExtra("fragmentType").equalsIgnoreCase("MultiTrip")) {
                        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                            // modify_jrny_size and modify_jrny_pos are read straight from the
                            // singleton fields; the position picks the journeySsrs entry whose
                            // origin and destination filter the legs.
                            if (SingeltonClass.Instance().modify_jrny_size == 1 && mealsModel.data.ssrAvailabilityv2.journeySsrs.size() > 1) {
                                if (legSsrs.size() > 3) {

                                    int modify_jrny_pos = SingeltonClass.Instance().modify_jrny_pos;
                                    legSetups.clear();
                                    if (SingeltonClass.Instance().modify_jrny_pos == 1) {
                                        i = 2;
                                    }
                                    String dep_city = mealsModel.data.ssrAvailabilityv2.journeySsrs.get(modify_jrny_pos).journeyDetails.origin;
                                    String arr_city = mealsModel.data.ssrAvailabilityv2.journeySsrs.get(modify_jrny_pos).journeyDetails.destination;
                                    for (int z = 0; z < legSsrs.size(); z++) {
                                        legSetup legSetup = new legSetup();
                                        SsrAvailabilityv2.LegSsr ssrs = legSsrs.get(z);
                                        legSetup.destion = ssrs.legDetails.destination;
                                        legSetup.soucre = ssrs.legDetails.origin;
                                        legSetup.legkey = ssrs.legKey;

                                        // A leg is kept when it departs from the journey origin or
                                        // arrives at the journey destination, so both legs of a
                                        // connection stay. Example: journey AAA to CCC via BBB
                                        // keeps AAA-BBB and BBB-CCC.
                                        if (ssrs.legDetails.origin.equalsIgnoreCase(dep_city) || ssrs.legDetails.destination.equalsIgnoreCase(arr_city)) {
                                            legSetups.add(legSetup);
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

            Utils.e("TAG", "legSetups: " + legSetups.size());
            Utils.e("TAG", "legSetups:pos0- " + i);
            for (int z = 0; z < legSetups.size(); z++) {
                Utils.e("TAG", "legSetups:soucre--> " + legSetups.get(z).soucre);
                Utils.e("TAG", "legSetups:dest--> " + legSetups.get(z).destion);
            }
            // Resolves selectedLegKey, the station labels and the button text for leg i. It must
            // run before the count display and setPassengerProductList below, which filter the
            // database and bundles by selectedLegKey.
            setButtonTextAccToLegs(1);
            // Booking flow seeding: each meal SSR becomes a notPurchased row keyed by passenger,
            // code, segment and bundle flag, and a repeat raises its qty. Example: two identical
            // SSRs for one passenger and segment give one row with qty 2. Price and title start as
            // 0 and empty; setPassengerProductList later writes them from the availability data.
            if (!fromManage && !fromChangeFlight && !fromCheckIn) {
                for (Journeys.Ssrs data : avlblSsrs) {


                    String meals_name = Utils.getMealsNameEng(this, data.ssrCode);
                    if (!meals_name.isEmpty()) {
                        Cursor cursor = databaseHelper.getProducts("mealItems",
                                data.passengerKey, data.ssrCode, data.segmentKey, "notPurchased",
                                data.inBundle ? 1 : 0);
                        if (cursor != null && cursor.getCount() > 0) {
                            @SuppressLint("Range") int Id = cursor.getInt(cursor.getColumnIndex("qty"));
                            int updatedId = Id + 1;
                            databaseHelper.updateProduct(updatedId, data.passengerKey, data.ssrCode,
                                    data.segmentKey, "notPurchased",
                                    data.inBundle ? 1 : 0);
                        } else {
                            databaseHelper.insertProducts(data.passengerKey, data.ssrCode, 1, 0, data.segmentKey, data.ssrKey, "",
                                    "notPurchased", data.inBundle);
                        }
                    }

                }
            } else {
                // The other three flows choose between two seeding paths: with no purchased meal
                // SSRs (isBooking) the offered list is seeded as notPurchased; otherwise purchased
                // SSRs are seeded as AlreadyPurchased and the unbought offers as notPurchased.
                Utils.isChangeMealsSelected = false;
                boolean isBooking = false;
                if (fromChangeFlight) {
                    if (duplicateAvlblSsrs.size() == 0) {

                        isBooking = true;
                    }
                } else {
                    if (fromManage || fromCheckIn) {
                        if (duplicateAvlblSsrs.size() == 0) {
                            isBooking = true;
                        }

                    } else {
                        isBooking = Utils.isAlreadyExist;
                    }
                }
                if (isBooking) {
                    for (Journeys.Ssrs avlData : avlblSsrs) {
                        Utils.d("ssr code is avlbl", avlData.ssrCode + " " + avlData.segmentKey);

                        String meals_name = Utils.getMealsNameEng(this,
                                avlData.ssrCode);
                        if (!meals_name.isEmpty()) {
                            Cursor c = databaseHelper.getProducts("mealItems",
                                    avlData.passengerKey, avlData.ssrCode, avlData.segmentKey,
                                    "notPurchased", avlData.inBundle ? 1 : 0);
                            if (c != null && c.getCount() > 0) {
                                @SuppressLint("Range") int Id = c.getInt(c.getColumnIndex("qty"));
                                int updatedId = Id + 1;
                                if (!avlData.isChangeFlightMealsurchased) {
                                    databaseHelper.updateProduct(updatedId,
                                            avlData.passengerKey, avlData.ssrCode,
                                            avlData.segmentKey, "notPurchased",
                                            avlData.inBundle ? 1 : 0);
                                }
                            } else {

                                // Change flight takes title and price from the first legSsr's
                                // meals, the last matching code winning, using the first
                                // passenger-availability entry's price; SSRs flagged
                                // isChangeFlightMealsurchased are not inserted. Manage and
                                // check-in insert with price 0 and no title.
                                if (fromChangeFlight) {

                                    float price = 0;
                                    String productTitle = "";

                                    for (SsrAvailabilityv2.Meals mealsData : mealsModel.data.ssrAvailabilityv2.legSsrs.get(0).ssrs) {



                                        if (avlData.ssrCode.equalsIgnoreCase(mealsData.ssrCode)) {
                                            productTitle = mealsData.name;
                                            price = mealsData.passengersAvailability.get(0).value.price.floatValue();
                                        }


                                    }
                                    if (!avlData.isChangeFlightMealsurchased) {
                                        databaseHelper.insertProducts(avlData.passengerKey,
                                                avlData.ssrCode, 1, price, avlData.segmentKey, avlData.ssrKey,
                                                productTitle, "notPurchased", avlData.inBundle);
                                    }

                                } else {
                                    if (fromManage || fromCheckIn) {
                                        databaseHelper.insertProducts(avlData.passengerKey,
                                                avlData.ssrCode, 1, 0, avlData.segmentKey, avlData.ssrKey, "",
                                                "notPurchased", avlData.inBundle);
                                    }

                                }

                            }
                        }
                    }
                }
                Utils.d("database count ", databaseHelper.getAllProducts().getCount() + "");
                // Purchased path. Manage and check-in look rows up by the paid price as well, so
                // one code bought at two prices stays as two rows; change flight matches on the
                // bundle flag instead. An existing row has its qty raised by one.
                if (!isBooking) {
                    for (Journeys.Ssrs avlData : duplicateAvlblSsrs) {

                        String meals_name = Utils.getMealsNameEng(this,
                                avlData.ssrCode);
                        if (!meals_name.isEmpty()) {
                            Cursor c = databaseHelper.getProducts("mealItems",
                                    avlData.passengerKey, avlData.ssrCode, avlData.segmentKey,
                                    "AlreadyPurchased", avlData.inBundle ? 1 : 0);

                            if (fromManage || fromCheckIn) {
                                c = databaseHelper.getProductsBasedOnPrice("mealItems",
                                        avlData.passengerKey, avlData.ssrCode, avlData.segmentKey,
                                        "AlreadyPurchased", avlData.price);
                            }
                            if (c != null && c.getCount() > 0) {
                                if (!fromManage && !fromCheckIn) {
                                    @SuppressLint("Range") int Id = c.getInt(c.getColumnIndex("qty"));
                                    int updatedId = Id + 1;
                                    databaseHelper.updateProduct(updatedId,
                                            avlData.passengerKey, avlData.ssrCode,
                                            avlData.segmentKey, "AlreadyPurchased", avlData.inBundle ? 1 : 0);

                                } else {
                                    @SuppressLint("Range") int Id = c.getInt(c.getColumnIndex("qty"));
                                    int updatedId = Id + 1;
                                    databaseHelper.updateProductBasedOnPrice(updatedId,
                                            avlData.passengerKey, avlData.ssrCode,
                                            avlData.segmentKey, "AlreadyPurchased", avlData.price);
                                }

                            } else {
                                if (fromManage || fromChangeFlight || fromCheckIn) {

                                    if (fromChangeFlight) {


                                        float price = 0;
                                        String productTitle = "";

                                        for (SsrAvailabilityv2.Meals mealsData : mealsModel.data.ssrAvailabilityv2.legSsrs.get(0).ssrs) {

                                            for (int i = 0; i < 1; i++) {

                                                for (int j = 0; j < passengersList.size(); j++) {
                                                    String passKey = passengersList.get(j).key;

                                                    if (avlData.ssrCode.equalsIgnoreCase(mealsData.ssrCode)) {
                                                        if (mealsData.passengersAvailability.get(0).key.equals(passKey)) {
                                                            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                                                                productTitle = mealsData.name;
                                                                price = mealsData.passengersAvailability.get(0).value.price.floatValue();
                                                            }
                                                        }
                                                    }
                                                }

                                            }


                                        }

                                    }
                                    float price = 0;
                                    String productTitle = "";

                                    // New rows take title and price from the first legSsr that has
                                    // a key and whose first meal has a code; manage and check-in
                                    // then store the SSR's own paid price, while change flight
                                    // stores the listed price.
                                    List<SsrAvailabilityv2.Meals> changeFlightMealList = new ArrayList<>();
                                    for (SsrAvailabilityv2.LegSsr legSsrsAdd : mealsModel.data.ssrAvailabilityv2.legSsrs) {
                                        if (!legSsrsAdd.legKey.isEmpty() && legSsrsAdd.ssrs.size() > 0) {
                                            if (legSsrsAdd.ssrs.get(0).ssrCode != null) {
                                                changeFlightMealList = legSsrsAdd.ssrs;
                                                break;
                                            }
                                        }
                                    }
                                    for (SsrAvailabilityv2.Meals mealsData : changeFlightMealList) {
                                        if (avlData.ssrCode.equalsIgnoreCase(mealsData.ssrCode)) {
                                            productTitle = mealsData.name;
                                            price = mealsData.passengersAvailability.get(0).value.price.floatValue();
                                        }
                                    }

                                    if (fromManage || fromCheckIn) {
                                        databaseHelper.insertProducts(avlData.passengerKey,
                                                avlData.ssrCode, 1, avlData.price, avlData.segmentKey, avlData.ssrKey,
                                                productTitle, "AlreadyPurchased", avlData.inBundle);
                                    } else {
                                        databaseHelper.insertProducts(avlData.passengerKey,
                                                avlData.ssrCode, 1, price, avlData.segmentKey, avlData.ssrKey,
                                                productTitle, "AlreadyPurchased", avlData.inBundle);
                                    }

                                }

                            }
                        }
                    }
                    // Each purchased SSR removes at most one matching offered SSR (same segment,
                    // passenger, code, key and bundle flag), trimming the field itself, so later
                    // steps see only offers not yet bought; those are seeded as notPurchased rows
                    // with the first legSsr's title and price. Example: offers A, A, B with A
                    // bought once leave A and B.
                    if (duplicateAvlblSsrs != null && duplicateAvlblSsrs.size() > 0) {
                        if (avlblSsrs != null && avlblSsrs.size() > 0) {
                            for (Journeys.Ssrs data : duplicateAvlblSsrs) {
                                for (int j = 0; j < avlblSsrs.size(); j++) {
                                    if (data.segmentKey.equalsIgnoreCase(avlblSsrs.get(j).segmentKey)) {
                                        if (data.passengerKey.equalsIgnoreCase(avlblSsrs.get(j).passengerKey)) {
                                            if (data.ssrCode.equalsIgnoreCase(avlblSsrs.get(j).ssrCode)) {
                                                if (data.ssrKey.equalsIgnoreCase(avlblSsrs.get(j).ssrKey)) {
                                                    if (data.inBundle == avlblSsrs.get(j).inBundle) {
                                                        avlblSsrs.remove(avlblSsrs.get(j));
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            }


                            float price = 0;
                            String productTitle = "";

                            for (int i = 0; i < avlblSsrs.size(); i++) {

                                Journeys.Ssrs avlData = avlblSsrs.get(i);


                                for (SsrAvailabilityv2.Meals mealsData : mealsModel.data.ssrAvailabilityv2.legSsrs.get(0).ssrs) {

                                    if (avlData.ssrCode.equalsIgnoreCase(mealsData.ssrCode)) {
                                        productTitle = mealsData.name;
                                        price = mealsData.passengersAvailability.get(0).value.price.floatValue();
                                    }

                                }

                                Cursor c = databaseHelper.getProducts("mealItems",
                                        avlblSsrs.get(i).passengerKey,
                                        avlblSsrs.get(i).ssrCode, avlblSsrs.get(i).segmentKey, "notPurchased",
                                        avlblSsrs.get(i).inBundle ? 1 : 0);
                                if (c != null && c.getCount() > 0) {
                                    @SuppressLint("Range") int Id = c.getInt(c.getColumnIndex("qty"));
                                    int updatedId = Id + 1;

                                    databaseHelper.updateProduct(updatedId,
                                            avlblSsrs.get(i).passengerKey,
                                            avlblSsrs.get(i).ssrCode, avlblSsrs.get(i).segmentKey, "notPurchased",
                                            avlblSsrs.get(i).inBundle ? 1 : 0);

                                } else {

                                    databaseHelper.insertProducts(avlblSsrs.get(i).passengerKey,
                                            avlblSsrs.get(i).ssrCode, 1, price, avlblSsrs.get(i).segmentKey, avlblSsrs.get(i).ssrKey,
                                            productTitle, "notPurchased", avlblSsrs.get(i).inBundle);

                                }


                            }

                        }

                    }
                }

                Utils.d("database count ", databaseHelper.getAllProducts().getCount() + "");

            }
            // The button text selects the action. On the proceed label the picks are sold when
            // online and the passenger list collapses; otherwise the screen moves to the next leg:
            // i grows by one, category and catalog flags reset, the first passenger is selected,
            // setButtonTextAccToLegs resolves the new selectedLegKey, and only then are totals and
            // the product list rebuilt.
            proceed.setOnClickListener(view -> {

                try {
                    // The label set by setButtonTextAccToLegs is compared with the proceed string,
                    // so both must use the same resource.
                    if (proceed.getText().toString().equalsIgnoreCase(getString(R.string.proceed))) {
                        if (NetworkUtils.checkInternetConnection(this)) {

                            callAPIForSellingSsrs();


                            // Once the sell starts the passenger list is collapsed; the request
                            // callbacks finish the screen.
                            passengerList.setVisibility(View.GONE);
                            passengerHeader.setVisibility(View.VISIBLE);
                            numberMealLayout.setVisibility(View.VISIBLE);

                        } else {
                            Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Must stay before setButtonTextAccToLegs, which reads i to choose the leg
                        // key and the button label.
                        i++;
                        selectedCategoryPosition = 0;
                        selectedCategoryName = getString(R.string.all_text);


                        if(Utils.getMealsItemsResponse!=null&&Utils.getMealsItemsResponse.meals !=null){
                            if (!Utils.getMealsItemsResponse.meals.isEmpty()) {
                                for (int i = 0; i < Utils.getMealsItemsResponse.meals.size(); i++) {
                                    Utils.getMealsItemsResponse.meals.get(i).isAvailableInAvailableSsrs = false;
                                    Utils.getMealsItemsResponse.meals.get(i).isCategorySelected = false;
                                }
                            }

                        }
                        // Each new leg starts on the first passenger.
                        selectedPassenger = passengersList.get(0).key;
                        passenger_name.setText(passengersList.get(0).value.name.toString());
                        setButtonTextAccToLegs(2);

                        setTotalAndMealQty(selectedPassenger);
                        // The product list uses the new leg's meals at legSsrs.get(i).
                        setPassengerProductList(passengersList.get(0).key, mealsModel.data.ssrAvailabilityv2.legSsrs.get(i).ssrs);
                        passengerList.setVisibility(View.GONE);
                        passengerHeader.setVisibility(View.VISIBLE);
                        numberMealLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Analytics for the tap are sent whichever branch ran, even after an exception.
                ctaClick("Proceed", "Meal Selection", "Travel Extras");
                GtmManager.Instance().setmealsName("Meal Selection");

            });
            // Skip closes without setResult, so the caller receives the platform's
            // RESULT_CANCELED.
            skipTxtVw.setOnClickListener(view -> {
                finish();
                ctaClick("Skip", "Meal Selection", "Travel Extras");
            });
            // Done sells the current picks immediately, whichever leg is showing.
            doneTxVw.setOnClickListener(view -> {
                try {
                    callAPIForSellingSsrs();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ctaClick("Done", "Meal Selection", "Travel Extras");

            });


            // The first passenger is shown by default; an empty passengersList throws here and
            // ends setup through the outer catch.
            selectedPassenger = passengersList.get(0).key;
            passenger_name.setText(passengersList.get(0).value.name.toString());
            // Header count for this passenger on selectedLegKey: 0 hides the number and shows
            // notext plus mealselect, 1 shows the number with mealselect, more shows it with
            // meals_select. Example: three rows give a yellow bold 3 followed by the meals_select
            // text.
            int numProduct = databaseHelper.getNumberOfProducts(selectedPassenger, selectedLegKey);
            if (numProduct == 0) {
                noOfMeals.setVisibility(View.GONE);
                measlTxtVw.setText(getString(R.string.notext) + " " + getString(R.string.mealselect));
            } else {
                noOfMeals.setVisibility(View.VISIBLE);
                noOfMeals.setText(numProduct + "  ");
                noOfMeals.setTextColor(getResources().getColor(R.color.yellow));
                noOfMeals.setTextSize(16);
                noOfMeals.setTypeface(noOfMeals.getTypeface(), Typeface.BOLD);
                if (numProduct == 1) {
                    measlTxtVw.setText(getString(R.string.mealselect));
                } else {
                    measlTxtVw.setText(getString(R.string.meals_select));
                }
            }
            // Opening the passenger list hides the header and counts, builds a fresh
            // PassengerRecyclerAdapter for leg i and reruns setPassengerProductList. With several
            // passengers it runs once per passenger, refreshing each one's database prices, then
            // once more for the selected passenger so the item list belongs to them.
            passengerHeader.setOnClickListener(view -> {
                passengerHeader.setVisibility(View.GONE);
                numberMealLayout.setVisibility(View.GONE);
                mealNoAvailabilityText.setVisibility(View.GONE);
                passengerList.setVisibility(View.VISIBLE);
                passengerList.animate()
                        .translationY(0)
                        .alpha(1.0f)
                        .setListener(null);

                showCart = false;
                isPassengerClicked = true;

                // The loop below declares its own i, so leg lookups inside it use this.i; the
                // adapter here reads the field i.
                passengerRecyclerAdapter = new PassengerRecyclerAdapter(this, passengersList, listener, duplicateAvlblSsrs, mealsModel.data.ssrAvailabilityv2.legSsrs.get(i).ssrs);
                passenger_recyclerview.setAdapter(passengerRecyclerAdapter);
                if (passengersList != null && passengersList.size() > 1) {
                    for (int i = 0; i < passengersList.size(); i++) {
                        setPassengerProductList(passengersList.get(i).key, mealsModel.data.ssrAvailabilityv2.legSsrs.get(this.i).ssrs);
                    }

                    setPassengerProductList(selectedPassenger, mealsModel.data.ssrAvailabilityv2.legSsrs.get(this.i).ssrs);
                    ctaClick("Expand Meals Selected Details", "Meal Selection", "Travel Extras");


                } else {
                    setPassengerProductList(selectedPassenger, mealsModel.data.ssrAvailabilityv2.legSsrs.get(this.i).ssrs);
                    ctaClick("Close Meals Selected Details", "Meal Selection", "Travel Extras");

                }

            });

            // Collapsing animates the list to the same translation and alpha, and the rest runs
            // when the animation ends: header back, availability check for the shown stations,
            // list hidden, count and totals refreshed. Totals are also refreshed at once, before
            // the animation ends.
            passengerList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    passengerList.animate()
                            .translationY(0)
                            .alpha(1.0f)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    passengerHeader.setVisibility(View.VISIBLE);
                                    numberMealLayout.setVisibility(View.VISIBLE);
                                    try {
                                        mealNoAvailabilityText.setVisibility(View.GONE);
                                        // Only the leg whose origin and destination match the
                                        // station labels is checked; if its first meal reports
                                        // available 0 both lists are hidden and the
                                        // no-availability text shows.
                                        for (int i = 0; i < mealsModel.data.ssrAvailabilityv2.legSsrs.size(); i++) {
                                            if (mealsModel.data.ssrAvailabilityv2.legSsrs.get(i).legDetails.origin.equalsIgnoreCase(from_station_code.getText().toString()) && mealsModel.data.ssrAvailabilityv2.legSsrs.get(i).legDetails.destination.equalsIgnoreCase(to_station_code.getText().toString())) {
                                                if (mealsModel.data.ssrAvailabilityv2.legSsrs.get(i).ssrs.get(0).available == 0) {
                                                    mealNoAvailabilityText.setVisibility(View.VISIBLE);
                                                    mealCategoryTabWiseRecyclerview.setVisibility(View.GONE);
                                                    mealCategoryItemsRecyclerView.setVisibility(View.GONE);

                                                } else {
                                                    mealCategoryTabWiseRecyclerview.setVisibility(View.VISIBLE);
                                                    mealCategoryItemsRecyclerView.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }
                                    passengerList.setVisibility(View.GONE);
                                    // Count for the selected passenger on selectedLegKey, shown
                                    // with the same rules as in onCreate.
                                    int numProduct = databaseHelper.getNumberOfProducts(selectedPassenger, selectedLegKey);
                                    if (numProduct == 0) {
                                        noOfMeals.setVisibility(View.GONE);
                                        measlTxtVw.setText(getString(R.string.notext) + " " + getString(R.string.mealselect));
                                    } else {
                                        noOfMeals.setVisibility(View.VISIBLE);
                                        noOfMeals.setText(numProduct + "  ");
                                        noOfMeals.setTextColor(getResources().getColor(R.color.yellow));
                                        noOfMeals.setTextSize(16);
                                        noOfMeals.setTypeface(noOfMeals.getTypeface(), Typeface.BOLD);
                                        if (numProduct == 1) {
                                            measlTxtVw.setText(getString(R.string.mealselect));
                                        } else {
                                            measlTxtVw.setText(getString(R.string.meals_select));
                                        }
                                    }
                                    setTotalAndMealQty(selectedPassenger);
                                }
                            });
                    setTotalAndMealQty(selectedPassenger);
                }
            });
            // Category tabs list the all_text entry first, then the catalog categories flagged for
            // the current leg.
            List<Meal> categoryList = filterCategoryListMethod();

            categoriesAdapter = new MealCategoriesAdapter(this, categoryList);
            LinearLayoutManager horizontalLayoutManagaer
                    = new LinearLayoutManager(MealSelectionActivity.this, LinearLayoutManager.HORIZONTAL, false);
            mealCategoryTabWiseRecyclerview.setLayoutManager(horizontalLayoutManagaer);
            mealCategoryTabWiseRecyclerview.setAdapter(categoriesAdapter);

            mealCategoryItemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The item adapter starts with an empty list argument plus the product, purchased and
            // offered lists; setPassengerProductList below replaces it when at least one leg was
            // kept.
            mealsCategoryItemsRecyclerAdapter = new MealsCategoryRecyclerAdapter(this, new ArrayList<>(), passengersList.get(0).key, productListener, previousScreen, duplicateAvlblSsrs, selectedPassProducts, selectedCategoryPosition, avlblSsrs);
            mealCategoryItemsRecyclerView.setAdapter(mealsCategoryItemsRecyclerAdapter);

            // With no kept leg the first passenger's product list is not built and the initial
            // adapter stays; both branches make the same call.
            if (legSetups.size() > 0) {
                if (fromChangeFlight) {
                    setPassengerProductList(passengersList.get(0).key, mealsModel.data.ssrAvailabilityv2.legSsrs.get(this.i).ssrs);
                } else {
                    setPassengerProductList(passengersList.get(0).key, mealsModel.data.ssrAvailabilityv2.legSsrs.get(this.i).ssrs);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                if (SingeltonClass.Instance().getModify_jrny_size() == 1) {
                    SingeltonClass.Instance().getModify_jrny_pos();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Screen-view analytics run outside the try, so they are sent even when setup failed.
        screenViewEvent("Meal Selection", "Travel Extras");
        siteCoreViewEvent("Meal Selection");

        MoEngageMeals();
    }

    /**
     * Builds the category tabs: a synthetic all_text entry, with the same text in both languages
     * and marked selected when selectedCategoryName equals it, followed by each catalog category
     * whose isAvailableInAvailableSsrs is set. Arabic is chosen when either locale is ar. If the
     * shared catalog is null the loop throws and only the all entry is returned.
     */
    private List<Meal> filterCategoryListMethod() {
        List<Meal> selectedCategoryList=new ArrayList<>();
        try {
            GetMealsItemsResponseModel getMealsItemsResponseModel=new GetMealsItemsResponseModel();
            Meal mealModel=getMealsItemsResponseModel.new Meal();
            mealModel.name=getMealsItemsResponseModel.new Name();
            mealModel.name.ar=getString(R.string.all_text);
            mealModel.name.en=getString(R.string.all_text);
            mealModel.isCategorySelected=false;
            if(Utils.devicelocale!=null&&Utils.devicelocale.equalsIgnoreCase("ar")||Utils.languagelocale!=null&&Utils.languagelocale.equalsIgnoreCase("ar")){
                if(selectedCategoryName.equalsIgnoreCase(mealModel.name.ar)){
                    mealModel.isCategorySelected=true;
                }
            }else {
                if(selectedCategoryName.equalsIgnoreCase(mealModel.name.en)){
                    mealModel.isCategorySelected=true;
                }

            }


            // The all entry is added first, so it sits at position 0, the position
            // selectedCategoryPosition resets to.
            selectedCategoryList.add(mealModel);


            for(Meal meal:Utils.getMealsItemsResponse.meals) {
                if(meal.isAvailableInAvailableSsrs) {
                    selectedCategoryList.add(meal);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedCategoryList;
    }


    @Override
    protected void onRestart() {
        super.onRestart();

    }


    /**
     * Rebuilds what is shown for one passenger on the current leg: flags catalog categories
     * offered on this leg, assembles selectedPassProducts from bundled, purchased and offered
     * meals, writes prices and names into matching database rows, rebinds both adapters and
     * refreshes totals. Every caller passes legSsrs.get(i).ssrs as meals. An exception is printed
     * and leaves the screen as it was at that point.
     */
    private void setPassengerProductList(String passKey, List<SsrAvailabilityv2.Meals> meals) {
        try {
            // Bundle checks use the purchased list unless any offered SSR is bundled, in which
            // case the offered list is used.
            List<Journeys.Ssrs> usingAvlblSsrs = new ArrayList<>();
            usingAvlblSsrs = duplicateAvlblSsrs;
            if (avlblSsrs != null && avlblSsrs.size() > 0) {
                for (int i = 0; i < avlblSsrs.size(); i++) {
                    if (avlblSsrs.get(i).inBundle) {
                        usingAvlblSsrs = avlblSsrs;
                        break;
                    }
                }
            }
            List<SsrAvailabilityv2.Meals> passenger_added_meals = new ArrayList<>();
            if ((meals != null) && (!meals.isEmpty())) {

                // A category becomes available as soon as one of its items has the code of a meal
                // on this leg; the flag is only set here, and only onCreate or the next-leg step
                // clear it.
                for (SsrAvailabilityv2.Meals legmeal : meals) {
                    if(Utils.getMealsItemsResponse!=null&&Utils.getMealsItemsResponse.meals!=null){
                        if (!Utils.getMealsItemsResponse.meals.isEmpty()) {
                            for (Meal meal : Utils.getMealsItemsResponse.meals) {

                                if(meal.items != null&&!meal.items.isEmpty()){
                                    for(Item item : meal.items) {
                                        // bundle categories only count when the leg already holds a bundled ssr of this code
                                        if(meal.isBundleGroup){
                                            boolean foundInBelow = false;
                                            for(Journeys.Ssrs temp:usingAvlblSsrs){
                                                if (temp.inBundle) {
                                                    if (temp.ssrCode != null&&!temp.ssrCode.isEmpty()&&temp.ssrCode.equalsIgnoreCase(legmeal.ssrCode)) {
                                                        if (temp.segmentKey.equalsIgnoreCase(selectedLegKey)) {
                                                            foundInBelow = true;
                                                        }
                                                    }
                                                }

                                            }
                                            if(!foundInBelow) {
                                                continue;
                                            }
                                        }
                                        // An item counts only when the leg meal has a non-empty
                                        // code equal to the item's code, ignoring case; the break
                                        // stops scanning that category's items.
                                        if(legmeal.ssrCode!=null&&!legmeal.ssrCode.isEmpty()) {
                                            if(legmeal.ssrCode.equalsIgnoreCase(item.ssrCode)) {
                                                meal.isAvailableInAvailableSsrs = true;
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
            // A new list object is built on each call; the previous adapter keeps the old one.
            this.selectedPassProducts = new ArrayList<>();
            List<SsrAvailabilityv2.Meals> meal_Products = new ArrayList<>();
            // In the three non-booking flows, offered SSRs matching a purchased one by code and
            // key are removed by deleteDuplicates, which trims avlblSsrs in place.
            if ((fromManage) || (fromChangeFlight) || (fromCheckIn)) {
                if (fromChangeFlight) {
                    for (int i = 0; i < avlblSsrs.size(); i++) {
                        avlblSsrs.get(i).setChangeFlightMealsurchased(false);
                    }
                }
                List<Journeys.Ssrs> ssrs = new ArrayList<>();
                ssrs = avlblSsrs;
                avlblSsrs = deleteDuplicates(ssrs);
            }
            List<Journeys.Ssrs> mealsSsrs = new ArrayList<>();
            if ((fromManage) || (fromChangeFlight) || (fromCheckIn)) {
                Boolean found = false;
                for (int i = 0; i < avlblSsrs.size(); i++) {
                    if (avlblSsrs.get(i).inBundle) {
                        if (avlblSsrs.get(i).segmentKey.equalsIgnoreCase(
                                segmentKey)) {
                            found = true;
                            break;
                        }
                    }
                }

                // When the current segment already holds a bundled meal, the purchased bundled
                // rows for that segment are removed from the database and from duplicateAvlblSsrs.
                // The index steps back after each removal, so the element that shifts into its
                // place is examined as well.
                if (found) {

                    for (int i = 0; i < duplicateAvlblSsrs.size(); i++) {
                        if (duplicateAvlblSsrs.get(i).inBundle) {
                            if (duplicateAvlblSsrs.get(i).segmentKey.equalsIgnoreCase(
                                    segmentKey)) {
                                databaseHelper.deleteproduct(
                                        duplicateAvlblSsrs.get(i).passengerKey,
                                        duplicateAvlblSsrs.get(i).ssrCode,
                                        duplicateAvlblSsrs.get(i).segmentKey,
                                        duplicateAvlblSsrs.get(i).inBundle ? 1 : 0);
                                duplicateAvlblSsrs.remove(i);
                                i--;
                            }
                        }
                    }

                }

                // The bundle source is the purchased list unless any offered SSR is bundled; the
                // plain booking flow always uses the offered list.
                mealsSsrs = duplicateAvlblSsrs;
                if (avlblSsrs != null && avlblSsrs.size() > 0) {
                    for (int i = 0; i < avlblSsrs.size(); i++) {
                        if (avlblSsrs.get(i).inBundle) {
                            mealsSsrs = avlblSsrs;
                            break;
                        }
                    }
                }
            } else {
                mealsSsrs = avlblSsrs;
            }
            // Bundled SSRs of this passenger on selectedLegKey are listed first as existing
            // products with available 0, carrying code, name, sectors and type from the SSR.
            if (mealsSsrs != null && mealsSsrs.size() > 0) {

                for (Journeys.Ssrs ssrs : mealsSsrs) {
                    if (ssrs.inBundle) {
                        if (selectedLegKey.equalsIgnoreCase(ssrs.segmentKey)) {
                            if (ssrs.passengerKey.equals(passKey)) {
                                SsrAvailabilityv2.Meals templets = new SsrAvailabilityv2.Meals();
                                templets.ssrCode = ssrs.ssrCode;
                                templets.name = ssrs.ssrName;
                                templets.isExisting = true;
                                templets.available = 0;
                                templets.origin = ssrs.origin;
                                templets.destination = ssrs.destination;
                                templets.ssrType = ssrs.ssrType;
                                templets.passengerKey = ssrs.passengerKey;
                                templets.inBundle = ssrs.inBundle;
                                this.selectedPassProducts.add(templets);
                            }
                        }
                    }
                }
            }
            // First pass over the leg's meals, for each availability entry of this passenger:
            // purchased SSRs of the same passenger and code become existing products with the
            // meal's name and availability, at most one per availability entry because of the
            // break. Outside the modify screens the purchase must also lie on segmentKey.
            for (SsrAvailabilityv2.Meals meal : meals) {

                for (SsrAvailabilityv2.PassengersAvailability availability : meal.passengersAvailability) {

                    if (availability.key.equals(passKey)) {

                        if ((fromCheckIn) || (fromManage) || (fromChangeFlight) || (updateBookFlow)) {
                            if (duplicateAvlblSsrs != null && duplicateAvlblSsrs.size() > 0) {

                                for (Journeys.Ssrs avlblData : duplicateAvlblSsrs) {
                                    if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {

                                        if (avlblData.passengerKey.equalsIgnoreCase(passKey) && avlblData.ssrCode.equalsIgnoreCase(meal.ssrCode) && avlblData.segmentKey.equalsIgnoreCase(segmentKey)) {
                                            SsrAvailabilityv2.Meals tempmeal = new SsrAvailabilityv2.Meals();
                                            tempmeal.ssrCode = avlblData.ssrCode;
                                            tempmeal.name = meal.name;
                                            tempmeal.ssrType = meal.ssrType;
                                            tempmeal.passengersAvailability = meal.passengersAvailability;
                                            tempmeal.isExisting = true;
                                            tempmeal.available = meal.available;
                                            tempmeal.origin = avlblData.origin;
                                            tempmeal.passengerKey = avlblData.passengerKey;
                                            tempmeal.destination = avlblData.destination;
                                            this.selectedPassProducts.add(tempmeal);
                                            break;
                                        }
                                    } else {
                                        if (avlblData.passengerKey.equalsIgnoreCase(passKey) && avlblData.ssrCode.equalsIgnoreCase(meal.ssrCode)) {
                                            SsrAvailabilityv2.Meals tempmeal = new SsrAvailabilityv2.Meals();
                                            tempmeal.ssrCode = avlblData.ssrCode;
                                            tempmeal.name = meal.name;
                                            tempmeal.passengersAvailability = meal.passengersAvailability;
                                            tempmeal.isExisting = true;
                                            tempmeal.available = meal.available;
                                            tempmeal.origin = avlblData.origin;
                                            tempmeal.destination = avlblData.destination;
                                            tempmeal.ssrType = meal.ssrType;
                                            tempmeal.passengerKey = avlblData.passengerKey;
                                            this.selectedPassProducts.add(tempmeal);
                                            break;
                                        }
                                    }

                                }

                            }
                        }
                    }
                    // Refreshes price and name on database rows whose productTitle equals the
                    // code, key1 this passenger and legkey selectedLegKey. The booking flow
                    // updates every match; manage and check-in update only notPurchased rows, so
                    // purchased rows keep their paid price. The first condition needs
                    // Utils.isAlreadyExist and fails only when fromManage and fromCheckIn are both
                    // set; its scan is the same as the second's.
                    if ((fromManage) || ((updateBookFlow) && (!fromChangeFlight)) || (fromCheckIn)) {
                        if ((!fromManage && Utils.isAlreadyExist) || (!fromCheckIn && Utils.isAlreadyExist)) {
                            Cursor cur = databaseHelper.getAllProducts();
                            if ((cur != null) && (cur.getCount() > 0)) {
                                if (cur.moveToFirst()) {
                                    do {
                                        @SuppressLint("Range") String productId = cur.getString(cur.getColumnIndex("productTitle"));
                                        @SuppressLint("Range") String passKeyId = cur.getString(cur.getColumnIndex("key1"));
                                        @SuppressLint("Range") String legkeyId = cur.getString(cur.getColumnIndex("legkey"));

                                        if ((productId.equalsIgnoreCase(meal.ssrCode)) && (passKeyId.equalsIgnoreCase(passKey))) {
                                            if (legkeyId.equalsIgnoreCase(selectedLegKey)) {
                                                if (!fromManage && !fromCheckIn) {
                                                    databaseHelper.updateProductStatus(availability.value.price, availability.key,
                                                            meal.ssrCode, selectedLegKey, meal.name);
                                                } else {
                                                    @SuppressLint("Range") String ispurchased = cur.getString(cur.getColumnIndex("Purchased"));
                                                    if (ispurchased.equalsIgnoreCase("notPurchased")) {
                                                        databaseHelper.updatePriceNotPurchasedProductStatus(availability.value.price, availability.key,
                                                                meal.ssrCode, selectedLegKey, meal.name, "notPurchased");
                                                    }
                                                }
                                            }
                                        }

                                    } while (cur.moveToNext());

                                }
                                if (cur != null) {
                                    cur.close();
                                }
                            }

                        } else if (updateBookFlow && !fromChangeFlight) {
                            Cursor cur = databaseHelper.getAllProducts();
                            if ((cur != null) && (cur.getCount() > 0)) {
                                if (cur.moveToFirst()) {
                                    do {
                                        @SuppressLint("Range") String productId = cur.getString(cur.getColumnIndex("productTitle"));
                                        @SuppressLint("Range") String passKeyId = cur.getString(cur.getColumnIndex("key1"));
                                        @SuppressLint("Range") String legkeyId = cur.getString(cur.getColumnIndex("legkey"));

                                        if ((productId.equalsIgnoreCase(meal.ssrCode)) && (passKeyId.equalsIgnoreCase(passKey))) {
                                            if (legkeyId.equalsIgnoreCase(selectedLegKey)) {
                                                if (!fromManage && !fromCheckIn) {
                                                    databaseHelper.updateProductStatus(availability.value.price, availability.key,
                                                            meal.ssrCode, selectedLegKey, meal.name);
                                                } else {
                                                    @SuppressLint("Range") String ispurchased = cur.getString(cur.getColumnIndex("Purchased"));
                                                    if (ispurchased.equalsIgnoreCase("notPurchased")) {
                                                        databaseHelper.updatePriceNotPurchasedProductStatus(availability.value.price, availability.key,
                                                                meal.ssrCode, selectedLegKey, meal.name, "notPurchased");
                                                    }
                                                }
                                            }
                                        }

                                    } while (cur.moveToNext());
                                }
                                if (cur != null) {
                                    cur.close();
                                }
                            }
                        }
                    }
                }
            }
            // Second pass: each meal offered to this passenger gets the current leg's stations, is
            // added to the product list, and the database rows are refreshed again with the same
            // rules as in the first pass.
            for (SsrAvailabilityv2.Meals meal : meals) {

                for (SsrAvailabilityv2.PassengersAvailability availability : meal.passengersAvailability) {
                    if (availability.key.equals(passKey)) {
                        // These writes change the meal objects inside mealsModel itself, so later
                        // reads of the same leg see these stations.
                        meal.origin = mealsModel.data.ssrAvailabilityv2.legSsrs.get(this.i).legDetails.origin;
                        meal.destination = mealsModel.data.ssrAvailabilityv2.legSsrs.get(this.i).legDetails.destination;
                        // When a new selection already exists on segmentKey, a copy marked
                        // isExisting=false is added and the method breaks out of the label; the
                        // original meal is added after it either way. The copy has no feeCode, so
                        // the manage and check-in filter below drops it, and the booking flow has
                        // no segmentKey, so each meal is listed once.
                        LTemp:
                        if ((fromCheckIn) || (fromManage) || ((updateBookFlow) && (!fromChangeFlight))) {
                            for (Journeys.Ssrs avlblData : avlblSsrs) {


                                if (avlblData.ssrCode.equalsIgnoreCase(meal.ssrCode)) {
                                    if (avlblData.segmentKey.equalsIgnoreCase(segmentKey)) {

                                        SsrAvailabilityv2.Meals tempmeal = new SsrAvailabilityv2.Meals();
                                        tempmeal.ssrCode = meal.ssrCode;
                                        tempmeal.name = meal.name;
                                        tempmeal.passengersAvailability = meal.passengersAvailability;
                                        tempmeal.isExisting = false;
                                        tempmeal.available = meal.available;
                                        tempmeal.origin = mealsModel.data.ssrAvailabilityv2.legSsrs.get(this.i).legDetails.origin;
                                        tempmeal.destination = mealsModel.data.ssrAvailabilityv2.legSsrs.get(this.i).legDetails.destination;
                                        this.selectedPassProducts.add(tempmeal);
                                        break LTemp;
                                    }
                                }
                            }
                        }

                        this.selectedPassProducts.add(meal);
                    }
                    // Same database refresh as in the first pass, now after the meal's stations
                    // are set.
                    if ((fromManage) || ((updateBookFlow) && (!fromChangeFlight)) || (fromCheckIn)) {
                        if ((!fromManage && Utils.isAlreadyExist) || (!fromCheckIn && Utils.isAlreadyExist)) {
                            Cursor cur = databaseHelper.getAllProducts();
                            if ((cur != null) && (cur.getCount() > 0) && cur.moveToFirst()) {
                                do {
                                    @SuppressLint("Range") String productId = cur.getString(cur.getColumnIndex("productTitle"));
                                    @SuppressLint("Range") String passKeyId = cur.getString(cur.getColumnIndex("key1"));
                                    @SuppressLint("Range") String legkeyId = cur.getString(cur.getColumnIndex("legkey"));

                                    if ((productId.equalsIgnoreCase(meal.ssrCode)) && (passKeyId.equalsIgnoreCase(passKey))) {
                                        if (legkeyId.equalsIgnoreCase(selectedLegKey)) {
                                            if (!fromManage && !fromCheckIn) {
                                                databaseHelper.updateProductStatus(availability.value.price, availability.key,
                                                        meal.ssrCode, selectedLegKey, meal.name);
                                            } else {
                                                @SuppressLint("Range") String ispurchased = cur.getString(cur.getColumnIndex("Purchased"));
                                                if (ispurchased.equalsIgnoreCase("notPurchased")) {
                                                    databaseHelper.updatePriceNotPurchasedProductStatus(availability.value.price, availability.key,
                                                            meal.ssrCode, selectedLegKey, meal.name, "notPurchased");
                                                }
                                            }
                                        }
                                    }

                                } while (cur.moveToNext());
                            }
                            if (cur != null) {
                                cur.close();
                            }
                        } else if (updateBookFlow && !fromChangeFlight) {
                            Cursor cur = databaseHelper.getAllProducts();
                            if ((cur != null) && (cur.getCount() > 0) && cur.moveToFirst()) {
                                do {
                                    @SuppressLint("Range") String productId = cur.getString(cur.getColumnIndex("productTitle"));
                                    @SuppressLint("Range") String passKeyId = cur.getString(cur.getColumnIndex("key1"));
                                    @SuppressLint("Range") String legkeyId = cur.getString(cur.getColumnIndex("legkey"));

                                    if ((productId.equalsIgnoreCase(meal.ssrCode)) && (passKeyId.equalsIgnoreCase(passKey))) {
                                        if (legkeyId.equalsIgnoreCase(selectedLegKey)) {
                                            if (!fromManage && !fromCheckIn) {
                                                databaseHelper.updateProductStatus(availability.value.price, availability.key,
                                                        meal.ssrCode, selectedLegKey, meal.name);
                                            } else {
                                                @SuppressLint("Range") String ispurchased = cur.getString(cur.getColumnIndex("Purchased"));
                                                if (ispurchased.equalsIgnoreCase("notPurchased")) {
                                                    databaseHelper.updatePriceNotPurchasedProductStatus(availability.value.price, availability.key,
                                                            meal.ssrCode, selectedLegKey, meal.name, "notPurchased");
                                                }
                                            }
                                        }
                                    }

                                } while (cur.moveToNext());
                            }
                            if (cur != null) {
                                cur.close();
                            }
                        }
                    }
                }
            }
            // Manage, change-flight and check-in keep only new offers that carry a feeCode and
            // existing bundled items; purchased unbundled entries and copies without feeCode drop
            // out. Example: a copy without feeCode, an offer with feeCode and a bundled existing
            // item leave the last two.
            if ((selectedPassProducts != null) &&
                    ((fromManage) || (fromChangeFlight) || (fromCheckIn))) {
                for (int i = 0; i < selectedPassProducts.size(); i++) {

                    if ((!selectedPassProducts.get(i).isExisting) &&
                            (selectedPassProducts.get(i).feeCode != null)) {
                        meal_Products.add(selectedPassProducts.get(i));
                    } else if (selectedPassProducts.get(i).isExisting &&
                            (selectedPassProducts.get(i).inBundle)) {
                        meal_Products.add(selectedPassProducts.get(i));
                    }

                }
                selectedPassProducts = meal_Products;
            }
            // Tabs are rebuilt because the pass above may have flagged more categories.
            List<Meal> categoryList = filterCategoryListMethod();

            categoriesAdapter = new MealCategoriesAdapter(this, categoryList);
            mealCategoryTabWiseRecyclerview.setAdapter(categoriesAdapter);

            // The item adapter is rebuilt for the tapped passenger once any tap happened,
            // otherwise for the first passenger, and passengerKey records which one.
            if (isPassengerClicked) {
                mealsCategoryItemsRecyclerAdapter = new MealsCategoryRecyclerAdapter(this, new ArrayList<>(), passKey, productListener, previousScreen, duplicateAvlblSsrs, selectedPassProducts, selectedCategoryPosition, avlblSsrs);
                mealCategoryItemsRecyclerView.setAdapter(mealsCategoryItemsRecyclerAdapter);
                passengerKey = passKey;
            } else {
                mealsCategoryItemsRecyclerAdapter = new MealsCategoryRecyclerAdapter(this, new ArrayList<>(), passengersList.get(0).key, productListener, previousScreen, duplicateAvlblSsrs, selectedPassProducts, selectedCategoryPosition, avlblSsrs);
                mealCategoryItemsRecyclerView.setAdapter(mealsCategoryItemsRecyclerAdapter);
                passengerKey = passengersList.get(0).key;
            }


            // Totals use selectedPassenger, which differs from passKey when several passengers are
            // refreshed in a row from the header tap.
            setTotalAndMealQty(selectedPassenger);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Removes from the given list, in place, entries whose code and SSR key match a purchased SSR,
     * ignoring case, and returns that same list object. With an empty or null purchased list
     * nothing changes; an exception is printed and the list is returned as it stands.
     */
    private List<Journeys.Ssrs> deleteDuplicates(List<Journeys.Ssrs> genModelsList) {
        try {

            List<Journeys.Ssrs> ssrsLister = genModelsList;
            if (ssrsLister != null && ssrsLister.size() > 0) {

                if ((duplicateAvlblSsrs != null) && (!duplicateAvlblSsrs.isEmpty())) {
                    for (int duplicateBaggage = 0; duplicateBaggage < ssrsLister.size(); duplicateBaggage++) {
                        Journeys.Ssrs bagItem = ssrsLister.get(duplicateBaggage);

                        for (int duplicateAvlbaggage = 0; duplicateAvlbaggage < duplicateAvlblSsrs.size(); duplicateAvlbaggage++) {
                            Journeys.Ssrs duplicateAvlbaggItem = duplicateAvlblSsrs.get(duplicateAvlbaggage);
                            if ((duplicateAvlblSsrs.get(duplicateAvlbaggage).ssrCode.equalsIgnoreCase(ssrsLister.get(duplicateBaggage).ssrCode)) && (duplicateAvlblSsrs.get(duplicateAvlbaggage).ssrKey.equalsIgnoreCase(ssrsLister.get(duplicateBaggage).ssrKey)))
                                ssrsLister.remove(duplicateBaggage);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return genModelsList;
    }


    /**
     * Tap on a passenger row, forwarded from PassengerRecyclerAdapter.
     */
    @Override
    public void onClickPassengerListener(String passKey, String passName, boolean isClicked) {
        onPassClick(passKey, passName, isClicked);
    }

    /**
     * When isClicked is true, the list is collapsed and the header switches to the tapped passenger.
     * Either way, the product list is rebuilt for the leg at index i.
     */
    private void onPassClick(String passKey, String passName, boolean isClicked) {

        isPassengerClicked = true;
        if (isClicked) {
            passengerHeader.setVisibility(View.VISIBLE);
            numberMealLayout.setVisibility(View.VISIBLE);
            try {
                mealNoAvailabilityText.setVisibility(View.GONE);
                for (int i = 0; i < mealsModel.data.ssrAvailabilityv2.legSsrs.size(); i++) {
                    if (mealsModel.data.ssrAvailabilityv2.legSsrs.get(i).legDetails.origin.equalsIgnoreCase(from_station_code.getText().toString()) && mealsModel.data.ssrAvailabilityv2.legSsrs.get(i).legDetails.destination.equalsIgnoreCase(to_station_code.getText().toString())) {
                        if (mealsModel.data.ssrAvailabilityv2.legSsrs.get(i).ssrs.get(0).available == 0) {
                            mealNoAvailabilityText.setVisibility(View.VISIBLE);
                            mealCategoryTabWiseRecyclerview.setVisibility(View.GONE);
                            mealCategoryItemsRecyclerView.setVisibility(View.GONE);

                        } else {
                            mealCategoryTabWiseRecyclerview.setVisibility(View.VISIBLE);
                            mealCategoryItemsRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            passengerList.setVisibility(View.GONE);
            selectedPassenger = passKey;
            passenger_name.setText(passName);
            setTotalAndMealQty(selectedPassenger);
        }
        // Runs for every tap, using the field i for the current leg rather than the loop index
        // above.
        setPassengerProductList(passKey, mealsModel.data.ssrAvailabilityv2.legSsrs.get(i).ssrs);


    }

    /**
     * Called from the item adapter after a product change: refreshes totals and counts for that
     * passenger and redraws the passenger rows.
     */
    @Override
    public void onClickOfProductListener(String passKey, String productName, String legKey) {
        setTotalAndMealQty(passKey);
        setPassengerAdapter();
    }


    /**
     * Redraws only when the passenger list has been opened at least once, since that adapter is
     * created on the header tap.
     */
    private void setPassengerAdapter() {
        if (passengerRecyclerAdapter != null) {
            passengerRecyclerAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Refreshes the header totals from the database whenever the screen comes back to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setTotalAndMealQty(selectedPassenger);
    }

    /**
     * Refreshes the totals again when the screen leaves the front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        setTotalAndMealQty(selectedPassenger);
    }

    /**
     * The header total sums every passenger's rows on selectedLegKey (the helper also gets
     * fromCheckIn), while orderTotal shows only passKey's rows. A zero passenger total is written
     * literally with three decimals for KWD and two otherwise, for example KWD 0.000; non-zero
     * values go through Utils.showPrice. The formatted header total is kept in mealsPrice for
     * analytics.
     */
    public void setTotalAndMealQty(String passKey) {
        float totalPrice = databaseHelper.getTotalValue(selectedLegKey, fromCheckIn);

        float totalValueById = databaseHelper.getTotalByPassenger(passKey, selectedLegKey);
        if (totalValueById == 0) {
            if (Utils.currency.equalsIgnoreCase("KWD")) {
                orderTotal.setText(Utils.currency + " " + "0.000");
            } else {
                orderTotal.setText(Utils.currency + " " + "0.00");
            }
        } else {
            orderTotal.setText(Utils.currency + " " + Utils.showPrice(totalValueById + ""));
        }

        header_order_total.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalPrice)));
        mealsPrice = Utils.showPrice(String.valueOf(totalPrice));


        // Same count display as in onCreate: 0 hides the number, 1 uses the singular text, more
        // uses the plural.
        int num_of_baggage = databaseHelper.getNumberOfProducts(passKey, selectedLegKey);
        if (num_of_baggage == 0) {
            noOfMeals.setVisibility(View.GONE);
            measlTxtVw.setText(getString(R.string.notext) + " " + getString(R.string.mealselect));
        } else {
            noOfMeals.setVisibility(View.VISIBLE);
            noOfMeals.setText(num_of_baggage + "  ");
            noOfMeals.setTextColor(getResources().getColor(R.color.yellow));
            noOfMeals.setTextSize(16);
            noOfMeals.setTypeface(noOfMeals.getTypeface(), Typeface.BOLD);
            if (num_of_baggage == 1) {
                measlTxtVw.setText(getString(R.string.mealselect));
            } else {
                measlTxtVw.setText(getString(R.string.meals_select));
            }
        }

    }


    /**
     * Resolves the current leg outside check-in and manage: sets the button label, finds the
     * booking segments behind the kept legs, turns the leg key of legSsrs[i] into a segment key
     * and shows that segment's stations. Check-in and manage use the segmentKey, origin and
     * desitnation extras directly and always show proceed. It ends by hiding the meal lists when
     * the shown leg has no availability.
     */
    private void setButtonTextAccToLegs(int n) {
        // Modify screens never run in manage mode, so fromManage is cleared again here.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            if (fromManage) {
                fromManage = false;
            }
        }
        // The label is proceed on the last kept leg and select-next-flight before it. Example: two
        // kept legs with i at 0 show select-next-flight; after proceed raises i to 1 it shows
        // proceed. For one modified journey at position 1 the last legSsrs index is compared
        // instead.
        if (!fromCheckIn && !fromManage) {
            if (i == legSetups.size() - 1) {
                proceed.setText(getString(R.string.proceed));
            } else {
                proceed.setText(getString(R.string.select_next_flight));
            }
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                if (SingeltonClass.Instance().modify_jrny_size == 1 && SingeltonClass.Instance().modify_jrny_pos == 1) {
                    if (i == mealsModel.data.ssrAvailabilityv2.legSsrs.size() - 1) {
                        proceed.setText(getString(R.string.proceed));
                    } else {
                        proceed.setText(getString(R.string.select_next_flight));
                    }

                }
            }

            // Collects booking segments whose designator matches a kept leg's sectors and that
            // contain a leg with that legSetup's key; each booking leg adds its segment at most
            // once.
            List<Journeys.segments> journeys = new ArrayList<>();
            try {
                if (passengerMealModel != null && passengerMealModel.data != null && passengerMealModel.data.booking != null && passengerMealModel.data.booking.journeys != null && !passengerMealModel.data.booking.journeys.isEmpty()) {
                    List<Journeys> journeyData = passengerMealModel.data.booking.journeys;
                    for (int i = 0; i < journeyData.size(); i++) {
                        if (journeyData.get(i).segments != null && !journeyData.get(i).segments.isEmpty()) {
                            for (int s = 0; s < journeyData.get(i).segments.size(); s++) {
                                if (journeyData.get(i).segments.get(s).legsArray != null && !journeyData.get(i).segments.get(s).legsArray.isEmpty()) {
                                    for (int l = 0; l < journeyData.get(i).segments.get(s).legsArray.size(); l++) {
                                        if (journeyData.get(i).segments.get(s).legsArray.get(l).legKey != null && !journeyData.get(i).segments.get(s).legsArray.get(l).legKey.isEmpty()) {
                                            if (legSetups != null && legSetups.size() > 0) {
                                                for (legSetup legSetup : legSetups) {
                                                    if (legSetup.soucre.equals(journeyData.get(i).segments.get(s).designator.origin) && legSetup.destion.equals(journeyData.get(i).segments.get(s).designator.destination)) {
                                                        if (legSetup.legkey.equalsIgnoreCase(journeyData.get(i).segments.get(s).legsArray.get(l).legKey)) {
                                                            journeys.add(journeyData.get(i).segments.get(s));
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
                e.printStackTrace();
            }

            // For the kept leg at index i, or every kept leg when one modified journey is at
            // position 1, selectedLegKey first holds legSsrs[i]'s leg key, then the booking
            // segment containing that leg is found, and the segmentSsrs entry with that key and
            // leg i's sectors supplies the final segment key, the station labels and meal_source
            // and meal_dest. Without a leg key the segment is found by sectors alone.
            try {
                for (int p = 0; p < legSetups.size(); p++) {
                    if ((i == p) || ((SingeltonClass.Instance().getModify_jrny_size() == 1) && (SingeltonClass.Instance().getModify_jrny_pos() == 1))) {
                        this.selectedLegKey = mealsModel.data.ssrAvailabilityv2.legSsrs.get(i).legKey;
                        if (legSetups.get(p).legkey != null && !legSetups.get(p).legkey.isEmpty()) {

                            for (int m = 0; m < journeys.size(); m++) {
                                for (int mh = 0; mh < journeys.get(m).legsArray.size(); mh++) {

                                    if (selectedLegKey.equalsIgnoreCase(journeys.get(m).legsArray.get(mh).legKey)) {
                                        selectedBookingSegementKey = journeys.get(m).segmentKey;
                                        break;
                                    }
                                }
                            }

                            for (SsrAvailabilityv2.SegmentSsr segmentSsr : mealsModel.data.ssrAvailabilityv2.segmentSsrs) {
                                if (selectedBookingSegementKey != null && !selectedBookingSegementKey.isEmpty()) {
                                    if ((selectedBookingSegementKey.equalsIgnoreCase(segmentSsr.segmentKey)) && (segmentSsr.segmentDetails.origin.equalsIgnoreCase(mealsModel.data.ssrAvailabilityv2.legSsrs.get(i).legDetails.origin)) && (segmentSsr.segmentDetails.destination.equalsIgnoreCase(mealsModel.data.ssrAvailabilityv2.legSsrs.get(i).legDetails.destination))) {
                                        selectedLegKey = segmentSsr.segmentKey;
                                        Utils.d("segmentis ", selectedLegKey + " " + segmentSsr.segmentDetails.origin + " " + segmentSsr.segmentDetails.destination);
                                        from_station_code.setText(segmentSsr.segmentDetails.origin);
                                        to_station_code.setText(segmentSsr.segmentDetails.destination);
                                        meal_dest = segmentSsr.segmentDetails.destination;
                                        meal_source = segmentSsr.segmentDetails.origin;
                                    }
                                }
                            }
                        } else {
                            for (SsrAvailabilityv2.SegmentSsr segmentSsr : mealsModel.data.ssrAvailabilityv2.segmentSsrs) {
                                if ((segmentSsr.segmentDetails.origin.equalsIgnoreCase(mealsModel.data.ssrAvailabilityv2.legSsrs.get(i).legDetails.origin)) && (segmentSsr.segmentDetails.destination.equalsIgnoreCase(mealsModel.data.ssrAvailabilityv2.legSsrs.get(i).legDetails.destination))) {
                                    selectedLegKey = segmentSsr.segmentKey;
                                    Utils.d("segmentis ", selectedLegKey + " " + segmentSsr.segmentDetails.origin + " " + segmentSsr.segmentDetails.destination);
                                    from_station_code.setText(segmentSsr.segmentDetails.origin);
                                    to_station_code.setText(segmentSsr.segmentDetails.destination);
                                    meal_dest = segmentSsr.segmentDetails.destination;
                                    meal_source = segmentSsr.segmentDetails.origin;
                                }
                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Check-in and manage work on the single segment passed in, so the intent's key and
            // stations are used as they are.
            selectedLegKey = segmentKey;
            from_station_code.setText(origin);
            to_station_code.setText(desitnation);
            proceed.setText(getString(R.string.proceed));

        }
        // Only the first meal's available value on the leg matching the shown stations decides; 0
        // hides both lists and shows the no-availability text.
        try {
            mealNoAvailabilityText.setVisibility(View.GONE);
            for (int k = 0; k < mealsModel.data.ssrAvailabilityv2.legSsrs.size(); k++) {
                if (mealsModel.data.ssrAvailabilityv2.legSsrs.get(k).legDetails.origin.equalsIgnoreCase(from_station_code.getText().toString()) && mealsModel.data.ssrAvailabilityv2.legSsrs.get(k).legDetails.destination.equalsIgnoreCase(to_station_code.getText().toString())) {
                    if (mealsModel.data.ssrAvailabilityv2.legSsrs.get(k).ssrs.get(0).available == 0) {
                        mealNoAvailabilityText.setVisibility(View.VISIBLE);
                        mealCategoryTabWiseRecyclerview.setVisibility(View.GONE);
                        mealCategoryItemsRecyclerView.setVisibility(View.GONE);

                    } else {
                        mealCategoryTabWiseRecyclerview.setVisibility(View.VISIBLE);
                        mealCategoryItemsRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }


    }

    /**
     * One kept leg: soucre and destion are its station codes and legkey its key, copied from a
     * legSsrs entry.
     */
    class legSetup {
        String soucre, destion, legkey;
    }

    /**
     * Starts the sell. It shows the progress dialog, then collects the keys of unbundled offered
     * SSRs matching a pick, each key once. With any such key the delete request goes first and the
     * deleteSsr branch of apiListner sells afterwards; with none the sell request is posted here.
     * Example: one pick matching offered SSR K1 sends delete [K1], then the sell.
     */
    private void callAPIForSellingSsrs() {
        displayDialog(this);

        List<SsrAvailabilityv2.Meals> selectedMeal = Utils.selectedBngMeals;
        List<String> ssrKeys = new ArrayList<>();
        if (avlblSsrs != null && avlblSsrs.size() > 0) {
            // Code and passenger are compared exactly, sectors and segment ignoring case; bundled
            // SSRs never go into the delete list.
            if (selectedMeal != null && selectedMeal.size() > 0) {
                for (SsrAvailabilityv2.Meals availabilityMeal : selectedMeal) {

                    for (Journeys.Ssrs ssr : avlblSsrs) {
                        if (availabilityMeal.ssrCode.equals(ssr.ssrCode)) {

                            if (availabilityMeal.passengerKey.equals(ssr.passengerKey)) {
                                if (availabilityMeal.origin.equalsIgnoreCase(ssr.origin) && availabilityMeal.destination.equalsIgnoreCase(ssr.destination)) {

                                    if (availabilityMeal.segmentKey.equalsIgnoreCase(ssr.segmentKey)) {
                                        if (!ssr.inBundle) {
                                            if (!ssrKeys.contains(ssr.ssrKey))
                                                ssrKeys.add(ssr.ssrKey);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (ssrKeys.size() > 0) {
                callDeleteApi(ssrKeys);
            }

        }
        // With no pick at all the screen finishes without setting a result; with picks whose
        // counts are all zero it finishes with RESULT_OK.
        if (ssrKeys.size() == 0){
            if (selectedMeal != null && selectedMeal.size() > 0) {
            customAddonAdded("Meal Selection", "Travel Extras", "MealSelection");
            String url = CONSTATNTS.SELL_SSRS;
            JSONObject jsonObject = new JSONObject();
            JSONArray mealsArray = new JSONArray();
            for (int i = 0; i < selectedMeal.size(); i++) {
                // Each entry carries ssRkey, count, an empty note, forceWaveOnSell false and the
                // app currency.
                if (selectedMeal.get(i).count != 0) {
                    JSONObject meal = new JSONObject();
                    try {
                        meal.put("ssRkey", selectedMeal.get(i).ssrKey);
                        meal.put("count", selectedMeal.get(i).count);
                        meal.put("note", "");
                        meal.put("forceWaveOnSell", false);
                        meal.put("currencyCode", Utils.currency);
                        mealsArray.put(meal);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            try {
                jsonObject.put("requests", mealsArray);
            } catch (JSONException e) {
                e.printStackTrace();

            }
            // The optional analytics in setupClevertap run before the sell request when the Utils
            // flag is on.
            if (mealsArray.length() > 0) {
                if (Utils.clever_tap_enable) {
                    setupClevertap();
                }
                APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject,
                        "POST", this, apiListner, "MealsScreen", "Meals");
            } else {
                dismissDialog();
                Intent i = getIntent();
                i.putExtra("key", getIntent().getIntExtra("pos", -1));
                setResult(Activity.RESULT_OK, i);
                finish();
            }
        } else {
            finish();
        }
        }


    }

    /**
     * Logs the removal analytics, then posts the keys as a JSON array under ssrkey with method
     * Delete and tag deleteSsr; the result arrives in apiListner.
     */
    private void callDeleteApi(List<String> ssrKeys) {
        setUpAddOnRemove("MealSelection");
        String url = CONSTATNTS.DELETE_SSR;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ssrkey", new JSONArray(ssrKeys));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject,
                "Delete", this, apiListner, "LoungeScreen", "deleteSsr");
    }


    /**
     * loadFonts must run before the AppController typeface fields are read.
     */
    private void applyFonts() {
        AppController.getInstance().loadFonts();
        skipTxtVw.setTypeface(AppController.mediumFont);
        doneTxVw.setTypeface(AppController.mediumFont);
        passengerTxtVw.setTypeface(AppController.regularFont);
        passenger_name.setTypeface(AppController.mediumFont);
        measlTxtVw.setTypeface(AppController.regularFont);
        noOfMeals.setTypeface(AppController.mediumFont);
        orderTotal.setTypeface(AppController.mediumFont);
        proceed.setTypeface(AppController.mediumFont);
        totalTxtVw.setTypeface(AppController.regularFont);
        header_order_total.setTypeface(AppController.mediumFont);
    }

    /**
     * Back returns result code 2 with the starting intent, which the caller can tell apart from
     * RESULT_OK (-1) after a sell and RESULT_CANCELED (0) after skip.
     */
    @Override
    public void onBackPressed() {
        setResult(2, getIntent());
        finish();
    }

    private void setupClevertap(String eventName, String name) {
    }

    /**
     * Walks the field selectedMeal and leaves mealsCode at the code of the last entry with an
     * English meal name, then sends the meals-added events when the list has entries.
     */
    private void setupClevertap() {
        for (int i = 0; i < selectedMeal.size(); i++) {
            if (Utils.getMealsNameEng(MealSelectionActivity.this,
                    selectedMeal.get(i).ssrCode).equals("")) {

                String code = selectedMeal.get(i).ssrCode;

            } else {

                String amount = Utils.getMealsNameEng(MealSelectionActivity.this,
                        selectedMeal.get(i).ssrCode);
                mealsCode = selectedMeal.get(i).ssrCode;

            }
        }
        if (selectedMeal.size() > 0) {
            moEngageMealsAdded();
        }
    }

    /**
     * Builds the add-ancillary analytics event with one product block carrying mealsCode and
     * mealsPrice. The loop rewrites the same keys on each pass, so its length only decides whether
     * the block is filled; with an empty selectedMeal an empty object is posted. Errors for this
     * tag are ignored by onError.
     */
    private void siteCoreAddAncilary(String page) {
        JSONObject jsonData = new JSONObject();
        JSONObject jsonData1 = new JSONObject();
        try {
            for (int i = 0; i < selectedMeal.size(); i++) {
                jsonData1.put("type", "meals");
                jsonData1.put("item_id", "meals");
                jsonData1.put("name", "meals");
                jsonData1.put("price", mealsPrice);
                jsonData1.put("currency", Utils.currency);
                jsonData1.put("product_id", mealsCode);
                jsonData.put("product", jsonData1);
                jsonData.put("channel", "MOBILE_APP");
                jsonData.put("client_key", CONSTATNTS.siteCoreclient_key);
                jsonData.put("browser_id", CONSTATNTS.browserID);
                jsonData.put("language", Utils.devicelocale);
                jsonData.put("currency", Utils.currency);
                jsonData.put("pos", "J9Android");
                jsonData.put("page", page);
                jsonData.put("type", "ADD");
            }
            Utils.i("AddAncillaryEvent", String.valueOf(jsonData));

        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonData, "Post",
                MealSelectionActivity.this, apiListner, "Meal Selection", "postsiteCoreApi");

    }

    /**
     * Posts the screen-view event to the analytics events endpoint, its body built by
     * siteCoreViewEventJSon for the given page.
     */
    public void siteCoreViewEvent(String data) {
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(data), "Post",
                MealSelectionActivity.this, apiListner, "Meal Selection", "postsiteCore");

    }

    /**
     * Builds an ORDER_UPDATE event from the GtmManager and singleton values for the current trip
     * type: round trip and multi-trip describe two flights, one-way describes one. A null trip
     * type throws at the first check; the exception is printed and the partly built object is
     * still posted.
     */
    public void siteCoreupdateOrder(String page) {
        JSONObject jsonData = new JSONObject();
        JSONObject jsonData1 = new JSONObject();
        JSONObject jsonData2 = new JSONObject();
        JSONArray jsonData3 = new JSONArray();
        try {
            jsonData.put("channel", "MOBILE_APP");
            jsonData.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonData.put("browser_id", CONSTATNTS.browserID);
            jsonData.put("language", Utils.devicelocale);
            jsonData.put("currency", Utils.currency);
            jsonData.put("pos", "J9Android");
            jsonData.put("page", page);
            jsonData.put("type", "ADD");

            jsonData1.put("type", "ORDER_UPDATE");
            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("RoundTrip")) {
                jsonData1.put("name", GtmManager.Instance().getreturndepName() + "-"
                        + GtmManager.Instance().getreturndestName());
                jsonData1.put("product_id", GtmManager.Instance().getreturndepName() + "-" + GtmManager.Instance().getreturndestName()
                        + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getFirstproductclass());
                jsonData1.put("product_id1", GtmManager.Instance().getreturndestName() + "-" + GtmManager.Instance().getreturndepName()
                        + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getSecondproductclass());
                jsonData1.put("origin", GtmManager.Instance().getreturndepName());
                jsonData1.put("destination", GtmManager.Instance().getreturndestName());
                jsonData1.put("item_id", GtmManager.Instance().getflight_no());
                jsonData1.put("item_id1", GtmManager.Instance().getflightNum1());

                jsonData2.put("origin", GtmManager.Instance().getreturndepName());
                jsonData2.put("destination", GtmManager.Instance().getreturndestName());
                jsonData2.put("departure_date_time", GtmManager.Instance().getjry1depardate());
                jsonData2.put("arrival_date_time", GtmManager.Instance().getjry1destdate());
                jsonData2.put("departure_date_time1", GtmManager.Instance().getjry2depardate());
                jsonData2.put("arrival_date_time1", GtmManager.Instance().getjry2destdate());
                jsonData2.put("flight_number", GtmManager.Instance().getflight_no());
                jsonData2.put("flight_number1", GtmManager.Instance().getflightNum1());
                jsonData2.put("fare_class", GtmManager.Instance().getitemCategory());
                jsonData2.put("fare_family", SingeltonClass.Instance().getFirstproductclass());
                jsonData2.put("fare_family1", SingeltonClass.Instance().getSecondproductclass());
            }
            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("MultiTrip")) {
                jsonData1.put("name", GtmManager.Instance().getmultidep() + "-"
                        + GtmManager.Instance().getmultidest());
                jsonData1.put("name1", GtmManager.Instance().getmultidep1() + "-" + GtmManager.Instance().getmultidest1());
                jsonData1.put("productId", GtmManager.Instance().getmultidep() + "-" + GtmManager.Instance().getmultidest()
                        + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getFirstproductclass());
                jsonData1.put("productId1", GtmManager.Instance().getmultidep1() + "-" + GtmManager.Instance().getmultidest1()
                        + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getSecondproductclass());
                jsonData1.put("origin", GtmManager.Instance().getmultidep());
                jsonData1.put("destination", GtmManager.Instance().getmultidest());
                jsonData1.put("origin1", GtmManager.Instance().getmultidep1());
                jsonData1.put("destination1", GtmManager.Instance().getmultidest1());
                jsonData1.put("item_id", GtmManager.Instance().getflight_no());
                jsonData1.put("item_id1", GtmManager.Instance().getflightNum1());

                jsonData2.put("origin", GtmManager.Instance().getmultidep());
                jsonData2.put("destination", GtmManager.Instance().getmultidest());
                jsonData2.put("origin1", GtmManager.Instance().getmultidep1());
                jsonData2.put("destination1", GtmManager.Instance().getmultidest1());
                jsonData2.put("departure_date_time", GtmManager.Instance().getjry1depardate());
                jsonData2.put("arrival_date_time", GtmManager.Instance().getjry1destdate());
                jsonData2.put("departure_date_time1", GtmManager.Instance().getjry2depardate());
                jsonData2.put("arrival_date_time1", GtmManager.Instance().getjry2destdate());
                jsonData2.put("flight_number", GtmManager.Instance().getflight_no());
                jsonData2.put("flight_number1", GtmManager.Instance().getflightNum1());
                jsonData2.put("fare_class", GtmManager.Instance().getitemCategory());
                jsonData2.put("fare_family", SingeltonClass.Instance().getFirstproductclass());
                jsonData2.put("fare_family1", SingeltonClass.Instance().getSecondproductclass());
            }
            if (SingeltonClass.Instance().getTripType().equalsIgnoreCase("OneWay")) {
                jsonData1.put("name", GtmManager.Instance().getdepartureName() + "-"
                        + GtmManager.Instance().getdestinationName());
                jsonData1.put("productId", GtmManager.Instance().getdepartureName() + "-" + GtmManager.Instance().getdestinationName()
                        + GtmManager.Instance().getitemCategory() + SingeltonClass.Instance().getFirstproductclass());
                jsonData1.put("origin", GtmManager.Instance().getdepartureName());
                jsonData1.put("destination", GtmManager.Instance().getdestinationName());
                jsonData1.put("item_id", GtmManager.Instance().getflightNum());

                jsonData2.put("origin", GtmManager.Instance().getdepartureName());
                jsonData2.put("destination", GtmManager.Instance().getdestinationName());
                jsonData2.put("departure_date_time", GtmManager.Instance().getdeparture());
                jsonData2.put("arrival_date_time", GtmManager.Instance().getdestintion());
                jsonData2.put("flight_number", GtmManager.Instance().getflightNum());
                jsonData2.put("fare_class", SingeltonClass.Instance().getFirstproductclass());
                jsonData2.put("fare_family", GtmManager.Instance().getitemCategory());
            }
            // The shared product fields follow the trip-type blocks; price is the app-wide
            // Utils.totalAmount, quantity is 1, and the single flight_segment entry also carries
            // the carrier field.
            jsonData1.put("price", Utils.totalAmount);
            jsonData1.put("currency", Utils.currency);
            jsonData1.put("flightType", SingeltonClass.Instance().getTripType());
            jsonData1.put("paxType", GtmManager.Instance().getpassengertype());

            jsonData1.put("quantity", 1);

            jsonData2.put("carrier", "J9Android");
            jsonData3.put(jsonData2);

            jsonData1.put("flight_segment", jsonData3);
            jsonData.put("product", jsonData1);
            Utils.i("UpdateOrderEvent", String.valueOf(jsonData));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonData, "Post",
                MealSelectionActivity.this, apiListner, "Meal Selection", "postsiteCoreUpdate");
    }

    /**
     * Posts a CLEAR_CART event for the page; onError calls it after a failure was shown to the
     * user.
     */
    private void siteCoreClearCart(String page) {
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("channel", "MOBILE_APP");
            jsonData.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonData.put("browser_id", CONSTATNTS.browserID);
            jsonData.put("language", Utils.devicelocale);
            jsonData.put("currency", Utils.currency);
            jsonData.put("pos", "J9Android");
            jsonData.put("page", page);
            jsonData.put("type", "CLEAR_CART");

            Utils.i("ClearCartEvent", String.valueOf(jsonData));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonData, "Post",
                MealSelectionActivity.this, apiListner, "Meal Selection", "siteCoreClearCart");
    }

    /**
     * Logs removal analytics before a delete: item_id joins the first journey's carrier code and
     * identifier with a space, item_name joins the shown stations with a hyphen, and the screen
     * name goes in dimension4.
     */
    public void setUpAddOnRemove(String screenNmae) {
        String flightDetails = mealsModel.data.ssrAvailabilityv2.journeySsrs.get(0).journeyDetails.identifier.carrierCode + " " + mealsModel.data.ssrAvailabilityv2.journeySsrs.get(0).journeyDetails.identifier.identifier;
        Bundle params = new Bundle();
        params.putString("item_id", flightDetails);
        params.putString("item_name", from_station_code.getText() + "-" + to_station_code.getText());
        params.putString("dimension4", screenNmae);
        setUpRemoveData(params, "Meal Selection");

    }

    /**
     * Plain message dialog whose OK button only closes it.
     */
    public void showAlertDialog(String message) {
        AlertDialog.Builder successOrErrorDialog = new AlertDialog.Builder(this);
        successOrErrorDialog.setMessage(message);
        successOrErrorDialog.setPositiveButton(getString(R.string.ok),
                (dialog, whichButton) -> {

                });
        successOrErrorDialog.show();

    }

    /**
     * Sends the MealSelection event marking that a meal purchase started, with the shown stations
     * as FlightSector, flagged non-interactive.
     */
    private void MoEngageMeals() {
        try {
            Properties properties = new Properties();
            properties.addAttribute("InitiatedMealPurchase", "Yes")
                    .addAttribute("FlightSector", from_station_code.getText().toString() + "-" + to_station_code.getText().toString())
                    .setNonInteractive();

            MoEAnalyticsHelper.INSTANCE.trackEvent(this, "MealSelection", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one MealSelected event per journey, for at most two journeys. Each pick is copied with
     * its origin as sector and sorted into the first or second journey's lists by comparing that
     * origin with the journey origins; picks matching neither are left out. Each event carries
     * parallel quantity, name and code arrays.
     */
    void moEngageMealsAdded() {
        try {
            List<SsrAvailabilityv2.JourneySSr> journeySsrsResp = mealsModel.data.ssrAvailabilityv2.journeySsrs;
            int size = mealsModel.data.ssrAvailabilityv2.journeySsrs.size();
            String source1 = "";
            String source2 = "";
            List<SsrAvailabilityv2.Meals> selectedMealList = new ArrayList<>();
            // Journey origins used to sort picks: one journey fills only source1, two fill both;
            // with more journeys both stay empty and no pick is assigned.
            if (mealsModel.data.ssrAvailabilityv2.journeySsrs.size() == 1) {
                source1 = mealsModel.data.ssrAvailabilityv2.journeySsrs.get(0).journeyDetails.origin;
            }
            if (mealsModel.data.ssrAvailabilityv2.journeySsrs.size() == 2) {
                source1 = mealsModel.data.ssrAvailabilityv2.journeySsrs.get(0).journeyDetails.origin;
                source2 = mealsModel.data.ssrAvailabilityv2.journeySsrs.get(1).journeyDetails.origin;
            }
            for (int i = 0; i < selectedMeal.size(); i++) {

                if (Utils.getMealsNameEng(this, selectedMeal.get(i).ssrCode).equals("")) {

                    String code = selectedMeal.get(i).ssrCode;
                } else {

                    String amount = Utils.getMealsNameEng(this, selectedMeal.get(i).ssrCode);
                    mealsCode = selectedMeal.get(i).ssrCode;
                }
                // Earlier copies with the same code get their count raised by one, and the new
                // copy is still appended. Example: two picks of code A with count 1 give copies A
                // with count 2 and A with count 1.
                for (int j = 0; j < selectedMealList.size(); j++) {
                    if (selectedMealList.get(j).ssrCode.equalsIgnoreCase(selectedMeal.get(i).ssrCode)) {
                        selectedMealList.get(j).count = selectedMealList.get(j).count + 1;
                    }
                }
                SsrAvailabilityv2.Meals meals = new SsrAvailabilityv2.Meals();
                meals.count = selectedMeal.get(i).count;
                meals.sectors = selectedMeal.get(i).origin;
                meals.ssrCode = selectedMeal.get(i).ssrCode;
                meals.name = Utils.getMealsNameEng(this, selectedMeal.get(i).ssrCode);
                selectedMealList.add(meals);
            }
            List<String> productTitleList = new ArrayList<>();
            List<String> skuList = new ArrayList<>();
            List<Integer> countList = new ArrayList<>();

            List<String> productTitleList2 = new ArrayList<>();
            List<String> skuList2 = new ArrayList<>();
            List<Integer> countList2 = new ArrayList<>();
            // A sector equal to the first journey's origin goes to the first lists; otherwise one
            // equal to the second journey's origin goes to the second lists.
            for (int i = 0; i < selectedMealList.size(); i++) {
                SsrAvailabilityv2.Meals meals = selectedMealList.get(i);
                if (source1.equalsIgnoreCase(meals.sectors)) {
                    productTitleList.add(selectedMealList.get(i).name);
                    skuList.add(selectedMealList.get(i).ssrCode);
                    countList.add(selectedMealList.get(i).count);
                } else if (source2.equalsIgnoreCase(meals.sectors)) {
                    productTitleList2.add(selectedMealList.get(i).name);
                    skuList2.add(selectedMealList.get(i).ssrCode);
                    countList2.add(selectedMealList.get(i).count);
                }
            }

            // Only indexes 0 and 1 send an event, each with its own lists and that journey's
            // origin and destination as sector.
            for (int i = 0; i < journeySsrsResp.size(); i++) {
                if (i == 0) {
                    Properties properties = new Properties();
                    properties.addAttribute("FlightSector", from_station_code.getText().toString() + "-" + to_station_code.getText().toString())
                            .addAttribute("Quantity", new JSONArray(countList))
                            .addAttribute("MealName", new JSONArray(productTitleList))
                            .addAttribute("SSRCode", new JSONArray(skuList))
                            .addAttribute("FlightSector", journeySsrsResp.get(i).journeyDetails.origin + "-" + journeySsrsResp.get(i).journeyDetails.destination)
                            .setNonInteractive();

                    MoEAnalyticsHelper.INSTANCE.trackEvent(this, "MealSelected", properties);
                } else if (i == 1) {
                    Properties properties = new Properties();
                    properties.addAttribute("FlightSector", from_station_code.getText().toString() + "-" + to_station_code.getText().toString())
                            .addAttribute("Quantity", new JSONArray(countList2))
                            .addAttribute("MealName", new JSONArray(productTitleList2))
                            .addAttribute("SSRCode", new JSONArray(skuList2))
                            .addAttribute("FlightSector", journeySsrsResp.get(i).journeyDetails.origin + "-" + journeySsrsResp.get(i).journeyDetails.destination)
                            .setNonInteractive();

                    MoEAnalyticsHelper.INSTANCE.trackEvent(this, "MealSelected", properties);

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebinds the item list for passengerKey, keeping the current product, purchased and offered
     * lists and selectedCategoryPosition; the category adapter stays as it is.
     */
    public void callAddToListMethod() {
        mealsCategoryItemsRecyclerAdapter = new MealsCategoryRecyclerAdapter(this, new ArrayList<>(), passengerKey, productListener, previousScreen, duplicateAvlblSsrs, selectedPassProducts, selectedCategoryPosition, avlblSsrs);
        mealCategoryItemsRecyclerView.setAdapter(mealsCategoryItemsRecyclerAdapter);

    }

}
