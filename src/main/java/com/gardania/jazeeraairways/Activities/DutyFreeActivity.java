/*
 * onCreate sets up the selection list, reads the flow flags, parses the SSR availability from the
 * singleton and the booking from the "passenger" extra, then builds the duty-free SSRs, the
 * passengers and the segments, in that order, closing at once if no segment or passenger is left.
 * The cart the adapters edit is a fresh copy of the saved duty-free list placed in the singleton.
 * showSegment, setPassengerProductList and setTotalAndMealQty redraw the shown segment, and the
 * adapters call back through onPassClick, setPassengerAdapter and setTotalAndMealQty. Confirming
 * runs DELETE_SSR for replaced items, then SELL_SSRS, then returns RESULT_OK.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.DutyFreePassengerRecyclerAdapter;
import com.gardania.jazeeraairways.Adapters.DutyFreeSubCategoriesAdapter;
import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.CheckedInModel;
import com.gardania.jazeeraairways.Models.DutyFreeItems;
import com.gardania.jazeeraairways.Models.DutyFreeModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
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
 * Duty-free pre-order, as MealSelectionActivity does meals: for each segment that offers duty-free
 * items, one passenger at a time, the items of the catalogue kept at start (grouped by category
 * and sub-category) with their quantities. The cart is the singleton's duty-free models; Proceed
 * on the last segment (or Done) removes the duty-free SSRs being replaced, sells the items chosen
 * with SELL_SSRS and returns to the extras.
 */
public class DutyFreeActivity extends BaseActivity {

    /**
     * fromChangeFlight comes only from previousScreen and forces fromManage off, so the
     * manage-only filters do not apply in the modify flow.
     */
    public boolean fromChangeFlight, fromCheckIn, fromManage;
    /**
     * Key of the segment shown; the adapters read it as the "leg" of the cart entries.
     */
    public String selectedLegKey = "";
    /**
     * Key of the passenger whose item count and total are shown in the header.
     */
    public String selectedPassenger = "";
    /**
     * In check-in and manage, segmentKey limits the screen to that one segment.
     */
    public String segmentKey, previousScreen;
    /**
     * After setDutyFreeSsrs, the booking's duty-free SSRs that a new selection may delete, which
     * excludes those matched as bought before.
     */
    public List<Journeys.Ssrs> avlblSsrs = new ArrayList<>();
    /**
     * Duty-free SSRs already on the booking, in the manage, check-in and modify flows.
     */
    public List<Journeys.Ssrs> duplicateAvlblSsrs = new ArrayList<>();
    /**
     * The items to sell: one entry per item, passenger and segment, with the count to add.
     */
    public List<SsrAvailabilityv2.Meals> selectedDutyFreeProduct;
    /**
     * Parsed from the singleton's large data; the items of its segments are filled in place by
     * setDutyFreeSegments.
     */
    public MealsModel mealsModel;
    public TextView from_station_code, to_station_code;

    private TextView passenger_name, header_order_total, orderTotal, noOfMeals, meals_txtvw, skip, done, total_txtVw, passengerTxtVw;
    private CustomButton proceed;
    private RelativeLayout passengerHeader, passengerList;
    private LinearLayout numberMealLayout;
    private RecyclerView passenger_recyclerview, dutyfree_category_recyclerview;
    /**
     * Created each time the passenger header is tapped and null before that, which is why
     * setPassengerAdapter checks it.
     */
    private DutyFreePassengerRecyclerAdapter passengerRecyclerAdapter;
    private final List<Booking.Passenger> passengersList = new ArrayList<>();
    /**
     * Only segments with at least one catalogue item that are also offered in this flow; the
     * screen closes when this is empty.
     */
    private final List<SsrAvailabilityv2.SegmentSsr> dutyFreeSegments = new ArrayList<>();
    /**
     * Index into dutyFreeSegments, moved forward only by proceed.
     */
    private int segmentPosition = 0;
    private APIClientListener apiListner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duty_free);

        // Items chosen on an earlier visit are kept only while the extras have not been read again
        // since.
        if (Utils.isBkngDutyFreeFirstLoad && Utils.selectedBngDutyFreeProducts != null) {
            selectedDutyFreeProduct = Utils.selectedBngDutyFreeProducts;
        } else {
            selectedDutyFreeProduct = new ArrayList<>();
        }
        // The same list object is published, so entries the adapters add here are kept for the
        // next visit.
        Utils.selectedBngDutyFreeProducts = selectedDutyFreeProduct;

        Intent intent = getIntent();
        previousScreen = intent.getStringExtra("previousScreen");
        fromCheckIn = intent.getBooleanExtra("fromCheckIn", false);
        fromManage = intent.getBooleanExtra("fromManage", false);
        segmentKey = intent.getStringExtra("segmentKey");
        // Both modify-flow screens count as a flight change.
        if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
            fromChangeFlight = true;
            fromManage = false;
        }

        passenger_recyclerview = findViewById(R.id.passenger_recyclerview);
        dutyfree_category_recyclerview = findViewById(R.id.dutyfree_category_recyclerview);
        RecyclerView dutyfree_categories_recyclerview = findViewById(R.id.dutyfree_categories_recyclerview);
        skip = findViewById(R.id.skip);
        done = findViewById(R.id.done);
        passengerTxtVw = findViewById(R.id.passenger);
        passengerHeader = findViewById(R.id.passengerHeader);
        passengerList = findViewById(R.id.passengerList);
        numberMealLayout = findViewById(R.id.numberMealLayout);
        from_station_code = findViewById(R.id.from_station_code);
        to_station_code = findViewById(R.id.to_station_code);
        passenger_name = findViewById(R.id.passenger_name);
        header_order_total = findViewById(R.id.header_order_total);
        orderTotal = findViewById(R.id.orderTotal);
        noOfMeals = findViewById(R.id.noOfMeals);
        meals_txtvw = findViewById(R.id.meals_txtvw);
        proceed = findViewById(R.id.proceed);
        total_txtVw = findViewById(R.id.total_txtVw);
        ImageView flight_inactive = findViewById(R.id.flight_inactive);

        applyFonts();
        // Arabic shows the inbound icon, every other language the outbound one.
        if ("ar".equals(Utils.languagelocale) || (Utils.languagelocale == null && "ar".equals(Utils.devicelocale))) {
            flight_inactive.setImageResource(R.mipmap.components_icons_inbound_active);
        } else {
            flight_inactive.setImageResource(R.mipmap.components_icons_outbound_active);
        }
        // Every category is listed with its sub-categories, so the category tabs are not shown.
        dutyfree_categories_recyclerview.setVisibility(View.GONE);
        dutyfree_category_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        passenger_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The passenger list stays hidden until the header is tapped.
        passengerList.setVisibility(View.GONE);

        apiListner = new APIClientListener() {
            @Override
            public void onSuccessResponse(String response, String apiTag) {
                // The dialog stays open through the delete and the sale; only the sale's success
                // closes it, before returning.
                if ("DutyFree".equalsIgnoreCase(apiTag)) {
                    dismissDialog();
                    returnToExtras();
                } else if ("deleteSsr".equalsIgnoreCase(apiTag)) {
                    // Items being replaced are off the booking; the new selection is sold now.
                    sellDutyFreeItems();
                }
            }

            @Override
            public void onError(String error, String apiTag) {
                dismissDialog();
                // A network error or the generic error message only closes the progress dialog,
                // and the user stays on the screen.
                if (!error.equalsIgnoreCase(getString(R.string.network_error)) && !error.equalsIgnoreCase(getString(R.string.error_msg))) {
                    showErrorDialog(DutyFreeActivity.this, error);
                    customPopup("Duty Free", "Travel Extras", error);
                }
            }
        };

        // An exception in any step skips the steps after it, leaving the lists empty, so the check
        // below closes the screen.
        try {
            mealsModel = new Gson().fromJson(SingeltonClass.Instance().getLargeDAta(), MealsModel.class);
            MealsModel bookingData = new Gson().fromJson(intent.getStringExtra("passenger"), MealsModel.class);
            setDutyFreeSsrs();
            setPassengers(bookingData);
            setDutyFreeSegments();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closes without setting a result, so the caller receives RESULT_CANCELED.
        if (dutyFreeSegments.isEmpty() || passengersList.isEmpty()) {
            finish();
            return;
        }

        // The cart starts from the duty-free items already on the booking.
        List<DutyFreeModel> cart = new ArrayList<>();
        // The cart is a new list, so adding or removing entries leaves the saved list as it was,
        // though the entries themselves are the same objects.
        if (SingeltonClass.Instance().getDutyFreeSavedList() != null) {
            cart.addAll(SingeltonClass.Instance().getDutyFreeSavedList());
        }
        SingeltonClass.Instance().setDutyFreeModels(cart);

        proceed.setOnClickListener(view -> {
            // With two segments, the first press shows the second segment and its button now reads
            // Proceed; the next press sells.
            if (segmentPosition < dutyFreeSegments.size() - 1) {
                segmentPosition++;
                showSegment();
                ctaClick("Select Next Flight", "Duty Free", "Travel Extras");
            } else {
                callAPIForSellingSsrs();
                ctaClick("Proceed", "Duty Free", "Travel Extras");
            }
        });
        // Done sells from whichever segment is shown, without stepping through the rest.
        done.setOnClickListener(view -> {
            callAPIForSellingSsrs();
            ctaClick("Done", "Duty Free", "Travel Extras");
        });
        // Skip closes without a result and without calling any request.
        skip.setOnClickListener(view -> {
            finish();
            ctaClick("Skip", "Duty Free", "Travel Extras");
        });
        passengerHeader.setOnClickListener(view -> {
            passengerHeader.setVisibility(View.GONE);
            numberMealLayout.setVisibility(View.GONE);
            passengerList.setVisibility(View.VISIBLE);
            // Rebuilt on each opening with the shown leg and the SSRs bought before.
            passengerRecyclerAdapter = new DutyFreePassengerRecyclerAdapter(this, passengersList, selectedLegKey, duplicateAvlblSsrs);
            passenger_recyclerview.setAdapter(passengerRecyclerAdapter);
        });
        passengerList.setOnClickListener(view -> {
            passengerList.setVisibility(View.GONE);
            passengerHeader.setVisibility(View.VISIBLE);
            numberMealLayout.setVisibility(View.VISIBLE);
            // Closing the list redraws the totals for the passenger picked last.
            setTotalAndMealQty(selectedPassenger);
        });

        showSegment();
        screenViewEvent("Duty Free", "Travel Extras");
    }

    /**
     * The duty-free SSRs of the booking, told apart from the others by the catalogue. Outside the
     * booking flow those bought before this visit are kept apart in duplicateAvlblSsrs.
     */
    private void setDutyFreeSsrs() {
        if (SingeltonClass.Instance().getAvlblSsrsLargeData() != null) {
            for (Journeys.Ssrs ssrs : SingeltonClass.Instance().getAvlblSsrsLargeData()) {
                // An SSR counts as duty-free when Utils.getDutyFreeNameEng gives a non-empty name
                // for its code.
                if (!Utils.getDutyFreeNameEng(this, ssrs.ssrCode).isEmpty()) {
                    avlblSsrs.add(ssrs);
                }
            }
        }
        if (fromManage || fromChangeFlight || fromCheckIn) {
            if (SingeltonClass.Instance().getDuplicateAvlblJourneySsrsLargeData() != null) {
                for (Journeys.Ssrs ssrs : SingeltonClass.Instance().getDuplicateAvlblJourneySsrsLargeData()) {
                    if (!Utils.getDutyFreeNameEng(this, ssrs.ssrCode).isEmpty()) {
                        // The flag is set on the singleton's own SSR objects.
                        ssrs.isAlreadypurchased = true;
                        duplicateAvlblSsrs.add(ssrs);
                    }
                }
            }
            // Those bought before are not taken off when the new items are sold.
            List<Journeys.Ssrs> boughtBefore = new ArrayList<>();
            for (Journeys.Ssrs ssrs : avlblSsrs) {
                for (Journeys.Ssrs duplicate : duplicateAvlblSsrs) {
                    // An SSR matches one bought before only when both code and key agree; a
                    // duplicate without a key never matches.
                    if (duplicate.ssrCode.equalsIgnoreCase(ssrs.ssrCode) && duplicate.ssrKey != null && duplicate.ssrKey.equalsIgnoreCase(ssrs.ssrKey)) {
                        boughtBefore.add(ssrs);
                    }
                }
            }
            avlblSsrs.removeAll(boughtBefore);
        } else {
            // In the booking flow every duty-free SSR is flagged as bought, yet all of them stay
            // in avlblSsrs and can be deleted on confirm.
            for (Journeys.Ssrs ssrs : avlblSsrs) {
                ssrs.isAlreadypurchased = true;
            }
        }
    }

    /**
     * The passengers who can order: all but the duo seats; in check-in only those being checked
     * in, and in manage booking not those already checked in.
     */
    private void setPassengers(MealsModel bookingData) {
        for (Booking.Passenger passenger : bookingData.data.booking.passengers) {
            // OTS passengers are always excluded.
            if (passenger.value.passengerTypeCode.equalsIgnoreCase("OTS")) {
                continue;
            }
            // In check-in a passenger qualifies only if its key is in the check-in list; with no
            // such list no passenger qualifies and the screen closes.
            if (fromCheckIn && !fromManage) {
                List<TripsDetailModel> checkInPassengers = SingeltonClass.Instance().getPasslistNormal();
                if (checkInPassengers != null) {
                    for (TripsDetailModel trip : checkInPassengers) {
                        if (passenger.key.equalsIgnoreCase(trip.getPasskey())) {
                            passengersList.add(passenger);
                            break;
                        }
                    }
                }
            } else {
                boolean isCheckedIn = false;
                ArrayList<CheckedInModel> checkedInPassengers = SingeltonClass.Instance().getCheckedinpassList();
                // The checked-in exclusion applies only in manage booking.
                if (fromManage && checkedInPassengers != null) {
                    for (CheckedInModel checkedIn : checkedInPassengers) {
                        if (passenger.key.equals(checkedIn.getPasskey())) {
                            isCheckedIn = true;
                        }
                    }
                }
                if (!isCheckedIn) {
                    passengersList.add(passenger);
                }
            }
        }
    }

    /**
     * The segments to order for, each item on them filled with its stations, its segment and its
     * names from the duty-free catalogue kept at start (category, sub-category and item, in the
     * language of the app). Check-in and manage booking show the one segment they were opened
     * for.
     */
    private void setDutyFreeSegments() {
        List<String> offeredSegmentKeys = new ArrayList<>();
        List<SsrAvailabilityv2.SegmentSsr> offeredSegments = SingeltonClass.Instance().getAvlblSegmentSsrsLargeData();
        // The modify flow uses its filtered duty-free segments when that list is not empty,
        // otherwise the general list.
        if (fromChangeFlight && SingeltonClass.Instance().filteredAvailableDutyFreeSegmentSsrs != null
                && !SingeltonClass.Instance().filteredAvailableDutyFreeSegmentSsrs.isEmpty()) {
            offeredSegments = SingeltonClass.Instance().filteredAvailableDutyFreeSegmentSsrs;
        }
        if (offeredSegments != null) {
            for (SsrAvailabilityv2.SegmentSsr segmentSsr : offeredSegments) {
                offeredSegmentKeys.add(segmentSsr.segmentKey);
            }
        }

        DutyFreeItems dutyFreeItems = null;
        // Without a stored catalogue no item gets a category, no segment qualifies and the screen
        // closes.
        String catalogue = getSharedPreferences("DutyFreeItemsPref", MODE_PRIVATE).getString("DutyFreeItemsData", "");
        if (catalogue != null && !catalogue.isEmpty()) {
            dutyFreeItems = new Gson().fromJson(catalogue, DutyFreeItems.class);
        }
        // Arabic applies when the app language is Arabic, or when no app language is set and the
        // device language is Arabic.
        boolean isArabic = "ar".equals(Utils.languagelocale) || (Utils.languagelocale == null && "ar".equals(Utils.devicelocale));

        for (SsrAvailabilityv2.SegmentSsr segmentSsr : mealsModel.data.ssrAvailabilityv2.segmentSsrs) {
            boolean hasDutyFree = false;
            for (SsrAvailabilityv2.Meals meal : segmentSsr.ssrs) {
                // Stations and segment key are set on every item, including those the catalogue
                // does not know.
                meal.origin = segmentSsr.segmentDetails.origin;
                meal.destination = segmentSsr.segmentDetails.destination;
                meal.segmentKey = segmentSsr.segmentKey;
                if (dutyFreeItems == null || dutyFreeItems.response == null || meal.ssrCode == null) {
                    continue;
                }
                for (DutyFreeItems.Response group : dutyFreeItems.response) {
                    if (group.products == null) {
                        continue;
                    }
                    for (DutyFreeItems.Product product : group.products) {
                        if (product.items == null) {
                            continue;
                        }
                        for (DutyFreeItems.Item item : product.items) {
                            // If an SSR code appears in several catalogue entries, the last match
                            // decides the names and prices.
                            if (meal.ssrCode.equalsIgnoreCase(item.ssrCode)) {
                                meal.enCategory = group.name.en;
                                meal.category = isArabic ? group.name.ar : group.name.en;
                                meal.enSubCategory = product.name.en;
                                meal.subCategory = isArabic ? product.name.ar : product.name.en;
                                meal.enItemName = item.name.en;
                                meal.itemName = isArabic ? item.name.ar : item.name.en;
                                meal.inBundle = group.isBundleGroup;
                                // Discount and old price are copied only when the catalogue item
                                // has a price.
                                if (item.price != null) {
                                    meal.discount = item.price.discount;
                                    meal.oldPrice = item.price.oldPrice;
                                }
                                hasDutyFree = true;
                            }
                        }
                    }
                }
            }
            // An empty offered list means every segment is offered.
            boolean isOffered = offeredSegmentKeys.isEmpty() || offeredSegmentKeys.contains(segmentSsr.segmentKey);
            if ((fromCheckIn || fromManage) && segmentKey != null) {
                // For check-in and manage with a segmentKey, only that segment counts, whatever
                // the offered list says.
                isOffered = segmentSsr.segmentKey.equalsIgnoreCase(segmentKey);
            }
            if (hasDutyFree && isOffered) {
                dutyFreeSegments.add(segmentSsr);
            }
        }
    }

    /**
     * Shows the segment at segmentPosition for the first passenger.
     */
    private void showSegment() {
        // The finish check in onCreate guarantees that a segment and a first passenger exist here.
        SsrAvailabilityv2.SegmentSsr segmentSsr = dutyFreeSegments.get(segmentPosition);
        selectedLegKey = segmentSsr.segmentKey;
        from_station_code.setText(segmentSsr.segmentDetails.origin);
        to_station_code.setText(segmentSsr.segmentDetails.destination);
        // The last segment's button reads Proceed; every earlier one reads Select Next Flight.
        proceed.setText(segmentPosition < dutyFreeSegments.size() - 1 ? getString(R.string.select_next_flight) : getString(R.string.proceed));
        passengerList.setVisibility(View.GONE);
        passengerHeader.setVisibility(View.VISIBLE);
        numberMealLayout.setVisibility(View.VISIBLE);
        selectedPassenger = passengersList.get(0).key;
        passenger_name.setText(passengersList.get(0).value.name.toString());
        setPassengerProductList(selectedPassenger);
        setTotalAndMealQty(selectedPassenger);
    }

    /**
     * The items of the shown segment the passenger can order, listed by sub-category. An item of
     * a bundle group is listed only when the passenger holds it in a bundle on the segment.
     */
    private void setPassengerProductList(String passKey) {
        List<SsrAvailabilityv2.Meals> dutyFreeItemsList = new ArrayList<>();
        List<SsrAvailabilityv2.Meals> subCategories = new ArrayList<>();
        List<SsrAvailabilityv2.Meals> categories = new ArrayList<>();
        for (SsrAvailabilityv2.Meals meal : dutyFreeSegments.get(segmentPosition).ssrs) {
            // Items without catalogue names or without passenger availability are never listed.
            if (meal.enCategory == null || meal.enSubCategory == null || meal.passengersAvailability == null) {
                continue;
            }
            boolean isAvailable = false;
            // The passenger must appear in the item's availability list.
            for (SsrAvailabilityv2.PassengersAvailability availability : meal.passengersAvailability) {
                if (passKey.equals(availability.key)) {
                    isAvailable = true;
                }
            }
            if (isAvailable && meal.inBundle) {
                isAvailable = false;
                // A bundle item is accepted when either SSR list holds a bundled SSR of the same
                // code for this passenger on the shown leg.
                for (Journeys.Ssrs ssrs : avlblSsrs) {
                    if (ssrs.inBundle && meal.ssrCode.equalsIgnoreCase(ssrs.ssrCode) && passKey.equalsIgnoreCase(ssrs.passengerKey)
                            && selectedLegKey.equalsIgnoreCase(ssrs.segmentKey)) {
                        isAvailable = true;
                    }
                }
                for (Journeys.Ssrs ssrs : duplicateAvlblSsrs) {
                    if (ssrs.inBundle && meal.ssrCode.equalsIgnoreCase(ssrs.ssrCode) && passKey.equalsIgnoreCase(ssrs.passengerKey)
                            && selectedLegKey.equalsIgnoreCase(ssrs.segmentKey)) {
                        isAvailable = true;
                    }
                }
            }
            if (!isAvailable) {
                continue;
            }
            dutyFreeItemsList.add(meal);
            // Sub-categories are deduplicated by the English category and sub-category pair,
            // keeping the display names of the first item seen. For example, items in
            // Perfume/Women and Perfume/Men give two sub-category rows under one category.
            boolean isListed = false;
            for (SsrAvailabilityv2.Meals subCategory : subCategories) {
                if (subCategory.enCategory.equalsIgnoreCase(meal.enCategory) && subCategory.enSubCategory.equalsIgnoreCase(meal.enSubCategory)) {
                    isListed = true;
                }
            }
            if (!isListed) {
                SsrAvailabilityv2.Meals subCategory = new SsrAvailabilityv2.Meals();
                subCategory.category = meal.category;
                subCategory.enCategory = meal.enCategory;
                subCategory.subCategory = meal.subCategory;
                subCategory.enSubCategory = meal.enSubCategory;
                subCategories.add(subCategory);
            }
            // Categories are deduplicated by their English name alone.
            isListed = false;
            for (SsrAvailabilityv2.Meals category : categories) {
                if (category.enCategory.equalsIgnoreCase(meal.enCategory)) {
                    isListed = true;
                }
            }
            if (!isListed) {
                SsrAvailabilityv2.Meals category = new SsrAvailabilityv2.Meals();
                category.category = meal.category;
                category.enCategory = meal.enCategory;
                categories.add(category);
            }
        }
        dutyfree_category_recyclerview.setAdapter(new DutyFreeSubCategoriesAdapter(this, subCategories, dutyFreeItemsList, passKey, categories));
    }

    /**
     * A passenger picked from the passenger list.
     */
    public void onPassClick(String passKey, String passName, boolean passPos) {
        // When passPos is true, the list closes and the header switches to the picked passenger;
        // either way the item list is rebuilt for passKey.
        if (passPos) {
            passengerList.setVisibility(View.GONE);
            passengerHeader.setVisibility(View.VISIBLE);
            numberMealLayout.setVisibility(View.VISIBLE);
            selectedPassenger = passKey;
            passenger_name.setText(passName);
            setTotalAndMealQty(selectedPassenger);
        }
        setPassengerProductList(passKey);
    }

    /**
     * Redraws the open passenger list; does nothing before it has been opened.
     */
    public void setPassengerAdapter() {
        if (passengerRecyclerAdapter != null) {
            passengerRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The total of the cart on the shown segment, and the passenger's own total and number of
     * items there; items in a bundle cost nothing.
     */
    public void setTotalAndMealQty(String passKey) {
        List<DutyFreeModel> cart = SingeltonClass.Instance().getDutyFreeModels();
        // The header total comes from Utils.getTotalValue for the shown leg and the whole cart.
        double totalPrice = Utils.getTotalValue(selectedLegKey, cart, fromCheckIn);
        float passengerTotal = 0;
        int passengerItems = 0;
        if (cart != null) {
            for (DutyFreeModel model : cart) {
                // Only this passenger's entries on the shown leg with a positive quantity count.
                // For example, 2 × 3.5 plus 1 bundled item gives 3 items and a total of 7.0.
                if (model.getCOL_PASSENGERKEY().equalsIgnoreCase(passKey) && model.getCOL_LEGKEY().equalsIgnoreCase(selectedLegKey) && model.getCOL_QTY() > 0) {
                    passengerItems += model.getCOL_QTY();
                    // A missing bundle flag counts as not bundled, so the item is charged.
                    if (!Boolean.TRUE.equals(model.getCOL_INBUNDLE())) {
                        passengerTotal += model.getCOL_QTY() * model.getCOL_WEBPRICE();
                    }
                }
            }
        }
        // orderTotal is the passenger's own total; header_order_total covers every passenger on
        // the segment.
        orderTotal.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(passengerTotal)));
        header_order_total.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalPrice)));
        if (passengerItems == 0) {
            noOfMeals.setVisibility(View.GONE);
            meals_txtvw.setText(getString(R.string.notext) + " " + getString(R.string.mealselect));
        } else {
            noOfMeals.setVisibility(View.VISIBLE);
            noOfMeals.setText(passengerItems + "  ");
            noOfMeals.setTextColor(getResources().getColor(R.color.yellow));
            noOfMeals.setTypeface(noOfMeals.getTypeface(), Typeface.BOLD);
            // Singular label for one item, plural for more.
            meals_txtvw.setText(passengerItems == 1 ? getString(R.string.mealselect) : getString(R.string.meals_select));
        }
    }

    /**
     * Duty-free items of the booking being replaced are taken off first; their answer sells the
     * new selection.
     */
    private void callAPIForSellingSsrs() {
        displayDialog(this);
        List<String> ssrKeys = new ArrayList<>();
        // A booking SSR is marked for deletion when it matches a selection by code, passenger and
        // segment; bundled SSRs are never deleted, and each key is sent once. For example, item X
        // picked for P1 on S1, with X already on P1/S1 under key k, gives the key list [k].
        for (SsrAvailabilityv2.Meals selected : selectedDutyFreeProduct) {
            for (Journeys.Ssrs ssrs : avlblSsrs) {
                if (!ssrs.inBundle && selected.ssrCode.equalsIgnoreCase(ssrs.ssrCode) && selected.passengerKey.equals(ssrs.passengerKey)
                        && selected.segmentKey.equalsIgnoreCase(ssrs.segmentKey) && ssrs.ssrKey != null && !ssrKeys.contains(ssrs.ssrKey)) {
                    ssrKeys.add(ssrs.ssrKey);
                }
            }
        }
        // With nothing to replace, the sale goes out at once under the dialog opened above.
        if (ssrKeys.isEmpty()) {
            sellDutyFreeItems();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ssrkey", new JSONArray(ssrKeys));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as a Delete request; the "deleteSsr" tag makes the listener start the sale.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.DELETE_SSR, jsonObject, "Delete", this, apiListner, "DutyFreeScreen", "deleteSsr");
    }

    /**
     * Sells every chosen item with the count chosen; with nothing to sell the screen returns at
     * once.
     */
    private void sellDutyFreeItems() {
        JSONArray requests = new JSONArray();
        for (SsrAvailabilityv2.Meals selected : selectedDutyFreeProduct) {
            // Entries with a count of zero or less are not sent.
            if (selected.count > 0) {
                try {
                    JSONObject request = new JSONObject();
                    // The key field name is sent with this exact casing.
                    request.put("ssRkey", selected.ssrKey);
                    request.put("count", selected.count);
                    request.put("note", "");
                    request.put("forceWaveOnSell", false);
                    request.put("currencyCode", Utils.currency);
                    requests.put(request);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // When nothing is left to sell, the screen still returns RESULT_OK to the extras.
        if (requests.length() == 0) {
            dismissDialog();
            returnToExtras();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requests", requests);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The add-on event is logged before the sale request is sent.
        customAddonAdded("Duty Free", "Travel Extras", "DutyFree");
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.SELL_SSRS, jsonObject, "POST", this, apiListner, "DutyFreeScreen", "DutyFree");
    }

    private void returnToExtras() {
        // The launching intent is returned with its "pos" extra copied to "key", or -1 when it had
        // none.
        Intent intent = getIntent();
        intent.putExtra("key", getIntent().getIntExtra("pos", -1));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * A plain message dialog whose OK button only closes it.
     */
    public void showAlertDialog(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(getString(R.string.ok), (dialog, whichButton) -> {
        });
        alertDialog.show();
    }

    private void applyFonts() {
        // Fonts are loaded before the static typefaces are applied.
        AppController.getInstance().loadFonts();
        skip.setTypeface(AppController.mediumFont);
        done.setTypeface(AppController.mediumFont);
        passengerTxtVw.setTypeface(AppController.regularFont);
        passenger_name.setTypeface(AppController.mediumFont);
        meals_txtvw.setTypeface(AppController.regularFont);
        noOfMeals.setTypeface(AppController.mediumFont);
        orderTotal.setTypeface(AppController.mediumFont);
        proceed.setTypeface(AppController.mediumFont);
        total_txtVw.setTypeface(AppController.regularFont);
        header_order_total.setTypeface(AppController.mediumFont);
    }

    @Override
    public void onBackPressed() {
        // Result code 2 tells the extras that the user went back without confirming.
        setResult(2, getIntent());
        finish();
    }
}
