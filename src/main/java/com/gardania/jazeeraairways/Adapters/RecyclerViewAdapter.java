/*
 * Shows the meal SSR offers for one passenger and one flight leg as rows with plus and minus
 * counters, and keeps the chosen quantities in step across three places: the activity's
 * selectedMeal list, the static Utils.selectedBngMeals and Utils.removedBngMeals lists, and rows
 * stored through MyDatabaseHelper. addToList picks which meals and which passenger the adapter
 * shows. Each bind then fills in the title, veg or non-veg icon, image, price and the savers-club
 * original price. It then hands the row to one of three setters, chosen by the activity's manage
 * and check-in flags and by previousScreen, which set the starting quantity and which buttons
 * work. The click handlers read the quantity back from the row's text, take away copies already
 * bought, write the result to the lists and the database, and tell mListener. A bind must run
 * before any click or total update, because only onBindViewHolder creates the database helper.
 */
package com.gardania.jazeeraairways.Adapters;

import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Activities.MealSelectionActivity;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.GetMealsItemsResponseModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.SaversSsrDicountModel;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes state from the activity as well as from its own fields: selectedMeal, selectedLegKey,
 * segmentKey, passengersList, the station code views and the fromManage, fromCheckIn and
 * fromChangeFlight flags all live on MealSelectionActivity.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    /**
     * Rows currently shown. addToList replaces this list, and getItemCount and
     * setMealsListTotalUpdate read it, so after addToList the RecyclerView must be refreshed by
     * whoever called it.
     */
    private List<SsrAvailabilityv2.Meals> mealList;
    /**
     * Used both as the Android Context for inflating, Glide, toasts and strings, and as the owner
     * of the shared selection state the click handlers change.
     */
    private final MealSelectionActivity context1;
    /**
     * Passenger whose prices, ssrKey, selections and stored rows the adapter works with. addToList
     * changes it, so one adapter can serve several passengers in turn.
     */
    private String passengerKey;
    /**
     * May be null, so each call is guarded. In this file it is always called with the passenger
     * key and two empty strings.
     */
    private final onClickOfProductListener mListener;
    /**
     * Null until the first onBindViewHolder, which creates a new helper on every bind. The click
     * handlers and getSelMealsCount read the field when they run, so they use the helper from the
     * latest bind.
     */
    private MyDatabaseHelper databaseHelper;
    /**
     * Only the strings ModifyFlightDeparture and ModifyFlightReturn are compared,
     * case-insensitively. Both switch on route filtering in addToList, but only
     * ModifyFlightDeparture selects setChangeFlightMeals and the purchased-copy counting in the
     * click handlers.
     */
    private final String previousScreen;
    /**
     * SSRs already on the booking. Counting the ones marked isAlreadypurchased gives discq or
     * matchQty, the copies of a meal the passenger owns before this session.
     */
    private final List<Journeys.Ssrs> duplicateSsrs;
    /**
     * Stays null until addProductsFromCheckIn is called. The booking flow counts from it. The
     * manage, change-flight and addToList bundle checks use it instead of duplicateSsrs once it
     * holds at least one inBundle SSR.
     */
    private List<Journeys.Ssrs> avlblSsrs;

    /**
     * Keeps the caller's list reference, not a copy. Later changes the caller makes to that list
     * show up on the next bind or addToList.
     */
    public void addProductsFromCheckIn(List<Journeys.Ssrs> avlblSsrs) {
        this.avlblSsrs = avlblSsrs;
    }

    /**
     * One callback for both adding and removing. The receiver gets only the passenger key, so it
     * has to read the new quantities from the shared lists or the database.
     */
    public interface onClickOfProductListener {
        void onClickOfProductListener(String passengerKey, String qtyIncrease, String qtyDecrease);
    }

    /**
     * avlblSsrs and databaseHelper are not set here. They stay null until addProductsFromCheckIn
     * and the first bind.
     */
    public RecyclerViewAdapter(MealSelectionActivity context1, List<SsrAvailabilityv2.Meals> mealList, String passengerKey, onClickOfProductListener mListener, String previousScreen, List<Journeys.Ssrs> duplicateSsrs) {
        this.mealList = mealList;
        this.passengerKey = passengerKey;
        this.context1 = context1;
        this.mListener = mListener;
        this.previousScreen = previousScreen;
        this.duplicateSsrs = duplicateSsrs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the layout's params are applied.
        View view = LayoutInflater.from(context1).inflate(R.layout.meal_item_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up each child view once per inflated row, so the same views are reused when
     * RecyclerView recycles the holder for another position.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView qty, productTitle, webPrice, plus, minus, currencyTxVw, meal_discount_percentage, meal_currency1;
        final ImageView productImage;
        final LinearLayout discountView;
        ImageView meal_type;

        ViewHolder(View view) {
            super(view);
            qty = view.findViewById(R.id.qty);
            productTitle = view.findViewById(R.id.productTitle);
            webPrice = view.findViewById(R.id.webPrice);
            minus = view.findViewById(R.id.minus);
            plus = view.findViewById(R.id.plus);
            currencyTxVw = view.findViewById(R.id.currency);
            productImage = view.findViewById(R.id.productImage);
            meal_discount_percentage = view.findViewById(R.id.meal_discount_percentage);
            meal_currency1 = view.findViewById(R.id.meal_currency1);
            discountView = view.findViewById(R.id.discountView);
            meal_type = view.findViewById(R.id.meal_type);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Fonts are loaded again on every bind, before the static mediumFont fields are read.
        AppController.getInstance().loadFonts();
        holder.productTitle.setTypeface(AppController.mediumFont);
        holder.currencyTxVw.setTypeface(AppController.mediumFont);
        holder.webPrice.setTypeface(AppController.mediumFont);
        holder.qty.setTypeface(AppController.mediumFont);

        // Sets the default currency label for every row. The bundled branch below sets it again
        // together with its visibility.
        holder.currencyTxVw.setText(Utils.currency);

        // A new helper for every bound row. It is assigned to the shared field, so a click on an
        // older row uses whichever helper the last bind created.
        databaseHelper = new MyDatabaseHelper(context1);
        final SsrAvailabilityv2.Meals meals = mealList.get(position);

        // The localized name is looked up by ssrCode. An empty result falls back to the name from
        // the availability response. The lookup runs twice when it finds a name.
        if (Utils.getMealsName(context1, meals.ssrCode).equals(""))
            holder.productTitle.setText(meals.name);
        else
            holder.productTitle.setText(Utils.getMealsName(context1, meals.ssrCode));

        // Recycled holders keep the icon state of their last row, so the icon is hidden first and
        // shown again only when a logo is found.
        holder.meal_type.setVisibility(View.GONE);
        // Scans every item of every meal group for a case-insensitive ssrCode match. There is no
        // break, so if several items match, the last one's logo is used.
        String logoStr = "";
        // Utils.getMealsItemsResponse itself is dereferenced without a null check, so it must be
        // set before any row binds.
        if (Utils.getMealsItemsResponse.meals != null && !Utils.getMealsItemsResponse.meals.isEmpty()) {

            for (int i = 0; i < Utils.getMealsItemsResponse.meals.size(); i++) {

                if (Utils.getMealsItemsResponse.meals.get(i).items != null && !Utils.getMealsItemsResponse.meals.get(i).items.isEmpty()) {
                    for (int j = 0; j < Utils.getMealsItemsResponse.meals.get(i).items.size(); j++) {


                        if (Utils.getMealsItemsResponse.meals.get(i).items.get(j).ssrCode != null && !Utils.getMealsItemsResponse.meals.get(i).items.get(j).ssrCode.isEmpty())
                            if (Utils.getMealsItemsResponse.meals.get(i).items.get(j).ssrCode.equalsIgnoreCase(meals.ssrCode)) {
                                logoStr = Utils.getMealsItemsResponse.meals.get(i).items.get(j).logo;
                            }

                    }
                }

            }
        }
        // Only the two file names below choose an icon. Any other non-empty logo still makes
        // meal_type visible without setting a new image.
        if (logoStr != null && !logoStr.isEmpty()) {
            if (logoStr.equalsIgnoreCase("veg_logo.png")) {
                holder.meal_type.setImageResource(R.mipmap.veg_logo);

            } else if (logoStr.equalsIgnoreCase("non_veg_logo.png")) {
                holder.meal_type.setImageResource(R.mipmap.non_veg_logo);
            }
            holder.meal_type.setVisibility(View.VISIBLE);
        } else {
            holder.meal_type.setVisibility(View.GONE);
        }

        // The image URL is MEAL_URL followed by the ssrCode and .png. If Glide cannot load it,
        // meals_sample is shown instead.
        String mealUrl = CONSTATNTS.MEAL_URL + meals.ssrCode + ".png";
        Glide.with(context1)
                .load(mealUrl)
                .error(R.drawable.meals_sample)
                .into(holder.productImage);

        // name is never given a value, so the price text has no prefix. price stays empty for
        // bundled meals, or when no availability entry matches passengerKey. The savers-club block
        // below parses it later.
        String name = "";
        String price = "";


        // The leg key is read once per bind and captured by both click handlers. A row therefore
        // keeps writing to the leg it was bound for, even if selectedLegKey changes before the
        // click.
        String segmentKey1 = context1.selectedLegKey;
        // Paid meals show the price from the availability entry whose key equals passengerKey. If
        // several match, the last one sets the text. Bundled meals show a formatted zero and hide
        // the discount strip.
        if (!meals.inBundle) {
            for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : meals.passengersAvailability) {
                if (passengersAvailability.key.equals(passengerKey)) {
                    holder.webPrice.setText(name + Utils.showPrice(String.valueOf(passengersAvailability.value.price)));
                    price = name + Utils.showPrice(String.valueOf(passengersAvailability.value.price));
                }
            }
        } else {
            holder.webPrice.setVisibility(View.VISIBLE);
            holder.currencyTxVw.setVisibility(View.VISIBLE);
            holder.currencyTxVw.setText(Utils.currency);
            holder.discountView.setVisibility(View.GONE);
            holder.webPrice.setText(Utils.showPrice("0.00"));


        }


        // Savers-club pricing applies only to the role code WWWC. Any failure here is caught
        // below: a JSON error, or a price that Double.valueOf cannot parse, such as the unset
        // price of a bundled meal. The row then keeps the empty original-price text set just
        // below.
        try {
            if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                // Cleared first so a recycled row never shows the original price of the meal it
                // showed before.
                holder.meal_currency1.setText("");

                // The stored savers-club response is parsed again from JSON on every bind.
                if (SingeltonClass.Instance().getSaversClubResp() != null && !TextUtils.isEmpty(SingeltonClass.Instance().getSaversClubResp())) {
                    SaversSsrDicountModel saversSsr = new Gson().fromJson(SingeltonClass.Instance().getSaversClubResp(), SaversSsrDicountModel.class);

                    // Only discount groups whose SSR name is Meals, in any case, apply. Inside
                    // such a group, the meal must appear in its SSR code list.
                    for (int i = 0; i < saversSsr.getSsrDiscounts().size(); i++) {
                        if ("Meals".equalsIgnoreCase(saversSsr.getSsrDiscounts().get(i).getSsrName())) {
                            String discountPercent = saversSsr.getSsrDiscounts().get(i).getDiscountPercentage();
                            for (int j = 0; j < saversSsr.getSsrDiscounts().get(i).getSsrCodes().size(); j++) {
                                if (meals.ssrCode.equalsIgnoreCase(saversSsr.getSsrDiscounts().get(i).getSsrCodes().get(j))) {
                                    if (meals.inBundle) {
                                        holder.discountView.setVisibility(View.GONE);
                                        holder.meal_currency1.setVisibility(View.GONE);
                                    } else {
                                        holder.discountView.setVisibility(View.VISIBLE);
                                        holder.meal_currency1.setVisibility(View.VISIBLE);
                                    }
                                    // price before the savers discount was applied
                                    double x = Double.valueOf(price) * 100 / (100 - Double.valueOf(discountPercent));

                                    // For a price of 8.000 and a discountPercent of 20, x is 8 ×
                                    // 100 / 80 = 10, shown as the currency followed by 10
                                    // formatted by showPrice.
                                    holder.meal_currency1.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(x)));
                                }
                            }
                        }
                    }
                }
            } else {
                // Other role codes never see the original-price views.
                holder.discountView.setVisibility(View.GONE);
                holder.meal_currency1.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Manage and check-in take priority. ModifyFlightDeparture gets the change-flight setter.
        // Everything else, ModifyFlightReturn included, gets the booking setter.
        if (context1.fromManage || context1.fromCheckIn) {
            setManageFlowMeals(holder, meals);
        } else if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) {
            setChangeFlightMeals(holder, meals, segmentKey1);
        } else {
            setBookingFlowMeals(holder, meals, segmentKey1);

        }

        // This runs after the flow setter, so for a meal with no availability left it overrides
        // any buttons the setter enabled.
        if (meals.available == 0) {
            holder.plus.setClickable(false);
            holder.minus.setClickable(false);
            holder.minus.setEnabled(false);
            holder.plus.setEnabled(false);
        }

        // A final copy for the click lambdas, so they keep the leg key read at bind time.
        String finalSegmentKey = segmentKey1;
        holder.plus.setOnClickListener(view -> {
            try {
                // getSelMealsCount totals this meal as stored for every passenger on this
                // segment. Adding is allowed only while that total is below meals.available, so
                // availability is shared by all passengers, not set per passenger.
                if (getSelMealsCount(meals, finalSegmentKey)) {
                    // The new quantity comes from the row's text, not from a stored count. Text
                    // that is not a number throws and is caught at the end of the handler.
                    int qty = Integer.parseInt(holder.qty.getText().toString()) + 1;
                    int maxl;
                    // A limitPerPassenger of 0 means no per-passenger cap, and availability is the
                    // cap. With limit 0 and available 5 the quantity can reach 5. With limit 2 it
                    // stops at 2.
                    if (meals.limitPerPassenger == 0) {
                        maxl = meals.available;
                    } else {
                        maxl = meals.limitPerPassenger;
                    }

                    if (qty <= maxl) {
                        // The text is raised before the lists and the database are written. If a
                        // later step throws, the row shows the new quantity and the stored state
                        // does not change.
                        holder.qty.setText(qty + "");
                        // Stays empty if no availability entry matches this passenger. An entry is
                        // still created with that empty key.
                        String ssrkey = "";
                        for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : meals.passengersAvailability) {
                            if (passengersAvailability.key.equals(passengerKey)) {
                                ssrkey = passengersAvailability.value.ssrKey;
                            }
                        }
                        // count of this meal already purchased earlier, excluded from the new selection
                        int discq = 0;
                        // Copies already bought are counted only in the manage, check-in and
                        // ModifyFlightDeparture flows. Bundled SSRs are skipped.
                        // ModifyFlightDeparture matches the segment against selectedLegKey, while
                        // manage and check-in match it against the activity's segmentKey.
                        if ((context1.fromManage || "ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || context1.fromCheckIn) && duplicateSsrs != null && duplicateSsrs.size() > 0) {
                            for (Journeys.Ssrs ssrs : duplicateSsrs) {
                                if (!ssrs.inBundle) {
                                    if (!context1.fromManage && !context1.fromCheckIn) {
                                        if (ssrs.passengerKey.equals(passengerKey) && ssrs.isAlreadypurchased && ssrs.destination.equals(meals.destination) && ssrs.origin.equals(meals.origin) && ssrs.ssrCode.equals(meals.ssrCode) && ssrs.segmentKey.equalsIgnoreCase(context1.selectedLegKey))
                                            discq++;

                                    } else {
                                        if (ssrs.passengerKey.equals(passengerKey) && ssrs.isAlreadypurchased && ssrs.destination.equals(meals.destination) && ssrs.origin.equals(meals.origin) && ssrs.ssrCode.equals(meals.ssrCode) && ssrs.segmentKey.equalsIgnoreCase(context1.segmentKey))
                                            discq++;
                                    }
                                }
                            }
                        }
                        // Keeps one selection entry for each meal code, leg and passenger. An
                        // existing entry is updated in place, and otherwise a new one is appended.
                        boolean flag = false;
                        for (SsrAvailabilityv2.Meals meals2 : context1.selectedMeal) {
                            if (meals2.ssrCode.equalsIgnoreCase(meals.ssrCode) && meals2.segmentKey.equalsIgnoreCase(finalSegmentKey) && meals2.passengerKey.equals(passengerKey)) {
                                meals2.ssrKey = ssrkey;
                                // Only the new copies are counted. With a row showing 3 and one
                                // copy already bought, discq is 1 and count is 2.
                                meals2.count = qty - discq;
                                meals2.segmentKey = finalSegmentKey;
                                flag = true;
                                break;
                            }
                        }
                        if (!flag) {
                            SsrAvailabilityv2.Meals meals2 = new SsrAvailabilityv2.Meals();
                            meals2.ssrCode = meals.ssrCode;
                            meals2.ssrKey = ssrkey;
                            meals2.count = qty - discq;
                            meals2.segmentKey = finalSegmentKey;
                            meals2.passengerKey = passengerKey;
                            meals2.origin = meals.origin;
                            meals2.destination = meals.destination;
                            context1.selectedMeal.add(meals2);
                        }
                        // Assigns the same list object, not a copy, so Utils.selectedBngMeals and
                        // context1.selectedMeal keep seeing each other's later changes.
                        Utils.selectedBngMeals = context1.selectedMeal;

                        // The stored row is found by passenger, meal code, this row's leg and the
                        // notPurchased status. An existing row is updated, and otherwise a row is
                        // inserted.
                        Cursor c = databaseHelper.getProducts("mealItems", passengerKey, meals.ssrCode, finalSegmentKey, "notPurchased", 0);

                        if (c != null && c.getCount() > 0) {
                            databaseHelper.updateProduct(Integer.parseInt(holder.qty.getText().toString()) - discq, passengerKey, meals.ssrCode, finalSegmentKey, "notPurchased", 0);
                        } else {
                            Utils.d("title is ", meals.name + " " + holder.productTitle.getText().toString().trim() + " ");
                            Utils.e("TAG", "onBindViewHolder:webPrice----> " + holder.webPrice.getText().toString());
                            // The stored price is parsed from the shown price text with commas
                            // removed, and the title comes from the shown title. If the price text
                            // does not parse, no row is inserted, although selectedMeal was
                            // already updated above.
                            databaseHelper.insertProducts(passengerKey, meals.ssrCode, Integer.parseInt(holder.qty.getText().toString()) - discq, (Float.parseFloat(holder.webPrice.getText().toString().replace(",", ""))), finalSegmentKey, ssrkey, holder.productTitle.getText().toString().trim(), "notPurchased", meals.inBundle);
                        }
                        // The change setters disable minus when bought copies exist and nothing
                        // new is stored. After a successful add there is a new copy to remove, so
                        // minus is turned back on.
                        if (context1.fromManage || "ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || context1.fromCheckIn) {

                            holder.minus.setClickable(true);
                            holder.minus.setEnabled(true);
                        }
                        if (mListener != null) {
                            mListener.onClickOfProductListener(passengerKey, "", "");
                        }
                    } else {
                        // Shown when the new quantity would exceed maxl. The message text includes
                        // limitPerPassenger.
                        Toast.makeText(context1, context1.getString(R.string.you_can_order_string) + " " + meals.limitPerPassenger + " " + context1.getString(R.string.quantity_text) + " " + Utils.getMealsName(context1, meals.ssrCode), Toast.LENGTH_SHORT).show();
                    }
                    // The add event is logged whenever availability allowed the attempt, including
                    // when the per-passenger limit refused it. It is not logged when availability
                    // had run out.
                    context1.ctaClick("Add Meal","Meal Selection","Travel Extras");
                } else {
                    // Availability shared by all passengers has run out. If this passenger is
                    // already at their own limit the toast is shown, and otherwise the alert
                    // reports the availability. With limitPerPassenger 0 every quantity passes
                    // this test, so the toast is shown.
                    if (Integer.parseInt(holder.qty.getText().toString()) >= meals.limitPerPassenger) {
                        Toast.makeText(context1, context1.getString(R.string.you_can_order_string) + " " + meals.limitPerPassenger + " " + context1.getString(R.string.quantity_text) + " " + Utils.getMealsName(context1, meals.ssrCode), Toast.LENGTH_SHORT).show();
                    } else
                        context1.showAlertDialog(context1.getString(R.string.mealsNoAvailabilityAlertKey, meals.available.toString()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Runs even when the row shows 0. The decrement is then skipped, but the removal block
        // further down still runs.
        holder.minus.setOnClickListener(view -> {
            try {
                String ssrkey = "";
                // Parsed from the row's text, as in the plus handler. A non-number throws and is
                // caught, and the remove event is still logged after the catch.
                int qty = Integer.parseInt(holder.qty.getText().toString());
                for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : meals.passengersAvailability) {
                    if (passengersAvailability.key.equals(passengerKey)) {
                        ssrkey = passengersAvailability.value.ssrKey;
                    }
                }
                if (qty != 0) {

                    // The text is lowered first. Both the database update and the zero check below
                    // read the new value back from the text.
                    holder.qty.setText((qty - 1) + "");
                    qty = qty - 1;
                    int discq = 0;
                    // Same bought-copy count as in the plus handler, so the stored counts stay net
                    // of copies already bought.
                    if ((context1.fromManage || "ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || context1.fromCheckIn) && (duplicateSsrs != null && duplicateSsrs.size() > 0)) {
                        for (Journeys.Ssrs ssrs : duplicateSsrs) {
                            if (!ssrs.inBundle) {
                                if (!context1.fromManage && !context1.fromCheckIn) {
                                    if (ssrs.passengerKey.equals(passengerKey) && ssrs.isAlreadypurchased && ssrs.destination.equals(meals.destination) && ssrs.origin.equals(meals.origin) && ssrs.ssrCode.equals(meals.ssrCode) && ssrs.segmentKey.equalsIgnoreCase(context1.selectedLegKey))
                                        discq++;

                                } else {
                                    if (ssrs.passengerKey.equals(passengerKey) && ssrs.isAlreadypurchased && ssrs.destination.equals(meals.destination) && ssrs.origin.equals(meals.origin) && ssrs.ssrCode.equals(meals.ssrCode) && ssrs.segmentKey.equalsIgnoreCase(context1.segmentKey))
                                        discq++;
                                }
                            }
                        }
                    }

                    // Updates or appends the selection entry with the new net count. An entry is
                    // created even when decrementing, so the list always has an entry for the
                    // triple before the zero check.
                    boolean flag = false;
                    for (SsrAvailabilityv2.Meals meals2 : context1.selectedMeal) {
                        if (meals2.ssrCode.equals(meals.ssrCode) && meals2.segmentKey.equals(finalSegmentKey) && meals2.passengerKey.equals(passengerKey)) {
                            meals2.ssrKey = ssrkey;
                            meals2.count = qty - discq;
                            meals2.segmentKey = finalSegmentKey;
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        SsrAvailabilityv2.Meals meals2 = new SsrAvailabilityv2.Meals();
                        meals2.ssrCode = meals.ssrCode;
                        meals2.ssrKey = ssrkey;
                        meals2.count = qty - discq;
                        meals2.segmentKey = finalSegmentKey;
                        meals2.passengerKey = passengerKey;
                        meals2.origin = meals.origin;
                        meals2.destination = meals.destination;
                        context1.selectedMeal.add(meals2);
                    }
                    Utils.selectedBngMeals = context1.selectedMeal;


                    // This second pass matches on ssrCode, segment and passenger, and stops at
                    // the first hit.
                    for (SsrAvailabilityv2.Meals meals2 : context1.selectedMeal) {
                        if (meals2.ssrCode.equalsIgnoreCase(meals.ssrCode) && finalSegmentKey.equalsIgnoreCase(meals2.segmentKey) && passengerKey.equals(meals2.passengerKey)) {

                            meals2.count = qty - discq;
                            break;
                        }
                    }
                    // meals2.count + discq == discq holds exactly when the new net count is 0. For
                    // example, with one copy bought and the row just lowered to 1, count is 0 and
                    // minus is disabled, so the row cannot drop below the copies already owned.
                    if ((context1.fromManage || "ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || context1.fromCheckIn) && (Utils.selectedBngMeals != null && Utils.selectedBngMeals.size() > 0)) {
                        if (discq > 0) {
                            for (SsrAvailabilityv2.Meals meals2 : Utils.selectedBngMeals) {
                                if (meals2.ssrCode.equalsIgnoreCase(meals.ssrCode) && finalSegmentKey.equalsIgnoreCase(meals2.segmentKey) && passengerKey.equals(meals2.passengerKey)) {
                                    if ((meals2.count + discq) == discq) {
                                        holder.minus.setClickable(false);
                                        holder.minus.setEnabled(false);
                                    }
                                }

                            }
                        }
                    }

                    // Minus only updates an existing row and never inserts one, so a meal never
                    // stored is not written here.
                    Cursor c = databaseHelper.getProducts("mealItems", passengerKey, meals.ssrCode, finalSegmentKey, "notPurchased", 0);
                    if (c != null && c.getCount() > 0) {
                        databaseHelper.updateProduct(Integer.parseInt(holder.qty.getText().toString()) - discq, passengerKey, meals.ssrCode, finalSegmentKey, "notPurchased", 0);
                    }

                    if (mListener != null) {
                        mListener.onClickOfProductListener(passengerKey, "", "");
                    }
                }
                // At quantity 0 the first selection entry with this ssrCode, segment and
                // passenger is moved to removedBngMeals. Removing inside the for-each is allowed
                // only because of the break right after it.
                if (Integer.parseInt(holder.qty.getText().toString()) == 0) {
                    for (SsrAvailabilityv2.Meals meals2 : context1.selectedMeal) {
                        if (meals2.ssrCode.equalsIgnoreCase(meals.ssrCode) && finalSegmentKey.equalsIgnoreCase(meals2.segmentKey) && passengerKey.equals(meals2.passengerKey)) {

                            Utils.removedBngMeals.add(meals2);
                            context1.selectedMeal.remove(meals2);
                            break;
                        }
                    }
                    Utils.selectedBngMeals = context1.selectedMeal;
                    // The row is deleted by passenger, meal code, the activity's current
                    // selectedLegKey and a flag taken from inBundle, not by finalSegmentKey as in
                    // the update above.
                    databaseHelper.deleteproduct(passengerKey, meals.ssrCode, context1.selectedLegKey, !meals.inBundle ? 0 : 1);
                    if (mListener != null) {
                        // When a decrement reaches 0 the listener has already been called above,
                        // so it is called twice for that click.
                        mListener.onClickOfProductListener(passengerKey, "", "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Placed after the catch, so the remove event is logged on every minus click,
            // including failed ones and clicks at 0.
            context1.ctaClick("Remove Meal","Meal Selection","Travel Extras");
        });
        try {
            // Runs on every bind and walks the whole meal list with one database query per paid
            // meal. Binding one row therefore refreshes stored prices and totals for all rows.
            setMealsListTotalUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Reads the list that addToList last set.
        return mealList.size();
    }

    /**
     * Returns true when another of this meal can be added on this segment: the stored count of
     * this meal across all passengers is below mealsitem.available. A null item always allows it,
     * and an exception blocks it.
     */
    public boolean getSelMealsCount(SsrAvailabilityv2.Meals mealsitem, String segmentKey) {
        try {
            int count = 0;
            // Availability is shared, so stored quantities are summed across every passenger on
            // the booking for this segment, not just the current one.
            for (Booking.Passenger passenger : context1.passengersList) {
                Cursor c = databaseHelper.getProductsByPassengerKey("mealItems", passenger.key, segmentKey);
                // The first pass reads the row the cursor is on when it is returned, without
                // moving it. Each later pass follows moveToNext and stops once it returns false.
                // An empty cursor is never read.
                for (boolean row = c.getCount() > 0; row; row = c.moveToNext()) {
                    // The stored COL_PRODUCTTITLE column is compared with ssrCode,
                    // case-insensitively. With passenger A holding 2, passenger B holding 1 and 3
                    // available, count is 3 and 3 < 3 blocks the add.
                    if (mealsitem != null && mealsitem.ssrCode.equalsIgnoreCase(c.getString(c.getColumnIndex(MyDatabaseHelper.COL_PRODUCTTITLE))))
                        count = count + c.getInt(c.getColumnIndex(MyDatabaseHelper.COL_QTY));
                }
                // Closed after each passenger's rows. If a read throws first, the catch below
                // returns false and the add is blocked.
                c.close();
            }
            if (mealsitem != null)
                return count < mealsitem.available;
            else
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Narrows the given meals to those listed in one menu group and switches the adapter to the
     * given passenger. It does not notify the RecyclerView itself.
     */
    public void addToList(List<SsrAvailabilityv2.Meals> mealList, String passengerKey, GetMealsItemsResponseModel.Meal mealsGp) {
        try {
            List<SsrAvailabilityv2.Meals> mealList2 = new ArrayList<SsrAvailabilityv2.Meals>();

            // Bundle groups keep only bundled meals whose code appears among the booking's bundled
            // SSRs. Other groups keep only non-bundled meals. In both cases the meal's code must
            // match one of the group's items.
            for (SsrAvailabilityv2.Meals meals : mealList) {
                if (meals.ssrCode != null && !meals.ssrCode.isEmpty() && mealsGp != null) {
                    if (mealsGp.items != null && !mealsGp.items.isEmpty()) {
                        for (GetMealsItemsResponseModel.Item item : mealsGp.items) {
                            boolean bundleGroup = false;

                            if (mealsGp.isBundleGroup) {
                                // The empty list is replaced straight away. duplicateSsrs is used
                                // unless avlblSsrs holds any bundled SSR, in which case all of
                                // avlblSsrs is used. This choice is made again for every item.
                                List<Journeys.Ssrs> origSsrs = new ArrayList<>();
                                origSsrs = duplicateSsrs;
                                List<Journeys.Ssrs> sss = avlblSsrs;
                                if (sss != null && sss.size() > 0) {
                                    for (int i = 0; i < sss.size(); i++) {
                                        if (sss.get(i).inBundle) {
                                            origSsrs = sss;
                                            break;
                                        }
                                    }
                                }
                                if (origSsrs != null && !origSsrs.isEmpty()) {
                                    for (int i = 0; i < origSsrs.size(); i++) {
                                        // bundleGroup becomes true when this meal is bundled and
                                        // any bundled SSR carries the item's code. The meal's own
                                        // code is compared with the item below.
                                        if (meals.inBundle && origSsrs.get(i).inBundle) {
                                            if (origSsrs.get(i).ssrCode != null && !origSsrs.get(i).ssrCode.isEmpty())
                                                if (origSsrs.get(i).ssrCode.equalsIgnoreCase(item.ssrCode))
                                                    bundleGroup = true;
                                        }
                                    }
                                }
                            }
                            if (mealsGp.isBundleGroup) {
                                if (bundleGroup)
                                    if (item.ssrCode != null && !item.ssrCode.isEmpty())
                                        if (meals.ssrCode.equalsIgnoreCase(item.ssrCode)) {
                                            mealList2.add(meals);
                                            // Stops scanning items once the meal is added, so each
                                            // meal is added at most once per group.
                                            break;
                                        }
                            } else {
                                if (!meals.inBundle) {
                                    if (item.ssrCode != null && !item.ssrCode.isEmpty())
                                        if (meals.ssrCode.equalsIgnoreCase(item.ssrCode)) {
                                            mealList2.add(meals);
                                            break;
                                        }
                                }
                            }
                        }
                    }
                }
            }

            // If nothing matched, the adapter shows every meal passed in, not an empty list. For
            // example, a group whose items share no code with the meals still shows all of them.
            this.mealList = new ArrayList<>();
            if (!mealList2.isEmpty())
                this.mealList = mealList2;
            else
                this.mealList = mealList;

            this.passengerKey = passengerKey;

            // On the change-flight screens, the list is cut to meals whose origin and destination
            // equal the trimmed station codes shown on the activity, compared case-insensitively.
            if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                List<SsrAvailabilityv2.Meals> updateList = new ArrayList<>();

                for (int i = 0; i < this.mealList.size(); i++) {
                    SsrAvailabilityv2.Meals mealItem = this.mealList.get(i);
                    if (context1.to_station_code.getText().toString().trim().equalsIgnoreCase(mealItem.destination)) {
                        if (context1.from_station_code.getText().toString().trim().equalsIgnoreCase(mealItem.origin))
                            updateList.add(mealItem);
                    }
                }
                this.mealList = updateList;
            }

        } catch (Exception e) {
            // If an exception is thrown, mealList and passengerKey keep whatever values they had
            // reached by then.
            e.printStackTrace();
        }
    }



    /**
     * The booking path. Meals already on the booking are shown locked at their bought count. Paid
     * meals show their stored new quantity, and all other meals start at 0 with both buttons
     * enabled.
     */
    private void setBookingFlowMeals(ViewHolder holder, SsrAvailabilityv2.Meals meals, String segmentKey1) {
        try {
            // Existing meals are counted from avlblSsrs only. If it is null or empty, this branch
            // sets neither the quantity nor the buttons.
            if ((meals.isExisting)) {
                if (this.avlblSsrs != null && this.avlblSsrs.size() > 0) {
                    int discq = 0;
                    for (Journeys.Ssrs ssrs : this.avlblSsrs) {
                        // Counts bought SSRs of any kind that match this passenger, route, code
                        // and leg. Buttons are locked for every SSR in the list, whether or not it
                        // matches.
                        if (ssrs.isAlreadypurchased && ssrs.destination.equals(meals.destination) && ssrs.origin.equals(meals.origin) && ssrs.passengerKey.equals(passengerKey) && ssrs.ssrCode.equals(meals.ssrCode) && ssrs.segmentKey.equalsIgnoreCase(segmentKey1)) {
                            discq++;
                            // Each matching SSR raises the shown count. A non-matching SSR keeps
                            // the count reached so far, so the value shown is the match total.
                            holder.qty.setText(discq + "");
                            holder.plus.setClickable(false);
                            holder.minus.setClickable(false);
                            holder.minus.setEnabled(false);
                            holder.plus.setEnabled(false);
                        } else {
                            holder.qty.setText(discq + "");
                            holder.plus.setClickable(false);
                            holder.minus.setClickable(false);
                            holder.minus.setEnabled(false);
                            holder.plus.setEnabled(false);
                        }
                    }
                }

                // The second pass counts only bundled matches and overwrites the quantity only
                // when there is one. Two paid copies bought leave 2 from the first pass. One
                // bundled match sets the row to 1.
                if (this.avlblSsrs != null && this.avlblSsrs.size() > 0) {
                    int discq = 0;
                    for (Journeys.Ssrs ssrs : this.avlblSsrs) {
                        if (ssrs.inBundle) {
                            if (ssrs.isAlreadypurchased && ssrs.destination.equals(meals.destination) && ssrs.origin.equals(meals.origin) && ssrs.passengerKey.equals(passengerKey) && ssrs.ssrCode.equals(meals.ssrCode) && ssrs.segmentKey.equalsIgnoreCase(segmentKey1)) {
                                discq++;
                                holder.qty.setText(discq + "");
                                holder.plus.setClickable(false);
                                holder.minus.setClickable(false);
                                holder.minus.setEnabled(false);
                                holder.plus.setEnabled(false);
                            }
                        }
                    }
                }

            } else {
                // Meals without a fee code are never looked up in the database. They start at 0
                // with both buttons enabled.
                if (meals.feeCode != null && meals.feeCode.length() > 0) {
                    Cursor c = databaseHelper.getProducts("mealItems", passengerKey, meals.ssrCode, context1.selectedLegKey, "notPurchased", 0);

                    if (c != null && c.getCount() > 0) {
                        // The stored row's price and name are refreshed from this passenger's
                        // current availability entry before the quantity is read.
                        for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : meals.passengersAvailability) {
                            if (passengersAvailability.key.equals(passengerKey)) {
                                if (!context1.fromManage && !context1.fromCheckIn)
                                    databaseHelper.updateProductStatus(passengersAvailability.value.price, passengerKey, meals.ssrCode, context1.selectedLegKey, meals.name);
                                else
                                    databaseHelper.updatePriceNotPurchasedProductStatus(passengersAvailability.value.price, passengerKey, meals.ssrCode, context1.selectedLegKey, meals.name, "notPurchased");
                            }
                        }

                        // The row shows the stored new quantity.
                        if (c.moveToFirst()) {
                            if (!context1.fromManage && !context1.fromCheckIn)
                                holder.qty.setText("" + c.getInt(c.getColumnIndex("qty")));
                            else {
                                if (c.getInt(c.getColumnIndex("qty")) > 0)
                                    holder.qty.setText("" + (c.getInt(c.getColumnIndex("qty")) + 1));
                                else
                                    holder.qty.setText("0");
                            }
                        }

                        // Recomputes the activity's totals for the selected passenger after the
                        // stored price change. It is skipped when no passenger is selected.
                        if (!TextUtils.isEmpty(this.context1.selectedPassenger)) {
                            context1.setTotalAndMealQty(this.context1.selectedPassenger);
                        }
                    } else {

                        // Nothing stored yet for this meal, so the row starts empty and both
                        // buttons work.
                        holder.qty.setText("0");
                        holder.plus.setClickable(true);
                        holder.minus.setClickable(true);
                        holder.minus.setEnabled(true);
                        holder.plus.setEnabled(true);

                    }
                    // The cursor is closed whether or not it had rows.
                    if (c != null) {
                        c.close();
                    }
                } else {
                    holder.qty.setText("0");
                    holder.plus.setClickable(true);
                    holder.minus.setClickable(true);
                    holder.minus.setEnabled(true);
                    holder.plus.setEnabled(true);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The manage and check-in path. Existing meals are locked at their bought count. Paid meals
     * show bought plus newly stored copies, and minus is locked whenever only bought copies
     * remain.
     */
    private void setManageFlowMeals(ViewHolder holder, SsrAvailabilityv2.Meals meals) {
        try {
            if (meals.isExisting) {
                if (duplicateSsrs != null && duplicateSsrs.size() > 0) {
                    int matchQty = 0;
                    for (Journeys.Ssrs ssrs : duplicateSsrs) {
                        // Matches by the meal's own passengerKey field, not the adapter's
                        // passengerKey. The route and code must match, and the segment must equal
                        // the activity's segmentKey. Only SSRs with the same bundle state as the
                        // meal are counted.
                        if (ssrs.passengerKey.equals(meals.passengerKey) && ssrs.isAlreadypurchased && ssrs.destination.equals(meals.destination) && ssrs.origin.equals(meals.origin) && ssrs.ssrCode.equals(meals.ssrCode) && ssrs.segmentKey.equalsIgnoreCase(context1.segmentKey)) {
                            if (ssrs.inBundle == meals.inBundle)
                                matchQty++;
                        }

                        // Set on every loop pass, so the final text is the total match count. The
                        // buttons are locked even when nothing matched.
                        holder.qty.setText(matchQty + "");
                        holder.plus.setClickable(false);
                        holder.minus.setClickable(false);
                        holder.minus.setEnabled(false);
                        holder.plus.setEnabled(false);
                    }
                }

                // Bundled copies are counted from avlblSsrs when it holds any bundled SSR, and
                // from duplicateSsrs otherwise. This pass does not require isAlreadypurchased.
                List<Journeys.Ssrs> origSsrs = new ArrayList<>();
                origSsrs = duplicateSsrs;
                List<Journeys.Ssrs> sss = avlblSsrs;
                if (sss != null && sss.size() > 0) {
                    for (int i = 0; i < sss.size(); i++) {
                        if (sss.get(i).inBundle) {
                            origSsrs = sss;
                            break;
                        }
                    }
                }

                if (origSsrs != null && origSsrs.size() > 0) {
                    int discq = 0;
                    for (Journeys.Ssrs ssrs : origSsrs) {
                        if (ssrs.inBundle) {
                            if (ssrs.destination.equals(meals.destination) && ssrs.origin.equals(meals.origin) && ssrs.passengerKey.equals(passengerKey) && ssrs.ssrCode.equals(meals.ssrCode) && ssrs.segmentKey.equalsIgnoreCase(context1.segmentKey)) {
                                discq++;
                                // Overwrites the earlier count only when there is a bundled match.
                                // The row then shows how many bundled copies the passenger holds.
                                holder.qty.setText(discq + "");
                                holder.plus.setClickable(false);
                                holder.minus.setClickable(false);
                                holder.minus.setEnabled(false);
                                holder.plus.setEnabled(false);
                            }
                        }
                    }
                }

            } else {
                if (meals.feeCode != null && meals.feeCode.length() > 0) {
                    // The number of paid, non-bundled copies this passenger already bought for
                    // this route, code and segment. It is added to the stored new quantity for
                    // display.
                    int matchQty = 0;
                    if (duplicateSsrs != null && duplicateSsrs.size() > 0) {
                        for (Journeys.Ssrs ssrs : duplicateSsrs) {
                            if (!ssrs.inBundle) {
                                if (ssrs.passengerKey.equals(passengerKey) && ssrs.isAlreadypurchased && ssrs.destination.equals(meals.destination) && ssrs.origin.equals(meals.origin) && ssrs.ssrCode.equals(meals.ssrCode) && ssrs.segmentKey.equalsIgnoreCase(context1.segmentKey))
                                    matchQty++;
                                // Runs for every non-bundled SSR, matched or not, so minus starts
                                // disabled. The stored-row branch below can enable it again.
                                holder.qty.setText(matchQty + "");
                                holder.minus.setClickable(false);
                                holder.minus.setEnabled(false);
                            }
                        }
                    }
                    Cursor c = databaseHelper.getProducts("mealItems", passengerKey, meals.ssrCode, context1.selectedLegKey, "notPurchased", 0);

                    if (c != null && c.getCount() > 0) {
                        for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : meals.passengersAvailability) {
                            if (passengersAvailability.key.equals(passengerKey)) {
                                if (!context1.fromManage && !context1.fromCheckIn)
                                    databaseHelper.updateProductStatus(passengersAvailability.value.price, passengerKey, meals.ssrCode, context1.selectedLegKey, meals.name);
                                else
                                    databaseHelper.updatePriceNotPurchasedProductStatus(passengersAvailability.value.price, passengerKey, meals.ssrCode, context1.selectedLegKey, meals.name, "notPurchased");
                            }
                        }

                        // Shows bought plus stored copies. With 1 bought and 2 stored the row
                        // shows 3, and the plus handler's qty - discq gives back 2.
                        if (c.moveToFirst()) {
                            if (!context1.fromManage && !context1.fromCheckIn)
                                holder.qty.setText("" + (c.getInt(c.getColumnIndex("qty")) + matchQty));
                            else {
                                if (c.getInt(c.getColumnIndex("qty")) > 0)
                                    holder.qty.setText("" + (c.getInt(c.getColumnIndex("qty")) + matchQty));
                                else
                                    holder.qty.setText("" + (0 + matchQty));
                            }

                            holder.plus.setClickable(true);
                            holder.minus.setClickable(true);
                            holder.minus.setEnabled(true);
                            holder.plus.setEnabled(true);
                        }
                        // Minus stays disabled when copies were bought and nothing new is stored.
                        // A row showing only the 1 bought copy cannot be lowered.
                        if (matchQty > 0)
                            if (c.getInt(c.getColumnIndex("qty")) <= 0) {
                                holder.minus.setClickable(false);
                                holder.minus.setEnabled(false);
                            }

                    } else {

                        // No stored row, so only the bought copies are shown. Minus is disabled
                        // when there are any, which keeps the row from going below what was
                        // bought.
                        holder.qty.setText("" + (0 + matchQty));
                        holder.plus.setClickable(true);
                        holder.minus.setClickable(true);
                        holder.minus.setEnabled(true);
                        holder.plus.setEnabled(true);
                        if (matchQty > 0) {
                            holder.minus.setClickable(false);
                            holder.minus.setEnabled(false);
                        }

                    }
                    // Closed on both paths once the quantity and buttons are set.
                    if (c != null) {
                        c.close();
                    }
                } else {
                    holder.qty.setText("0");
                    holder.plus.setClickable(true);
                    holder.minus.setClickable(true);
                    holder.minus.setEnabled(true);
                    holder.plus.setEnabled(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The change-flight path. It follows the manage logic, but matches the route against the
     * station codes shown on screen and the segment against the activity's selectedLegKey.
     */
    private void setChangeFlightMeals(ViewHolder holder, SsrAvailabilityv2.Meals meals, String segmentKey) {
        try {
            if (meals.isExisting) {
                if (duplicateSsrs != null && duplicateSsrs.size() > 0) {
                    int discq = 0;
                    for (Journeys.Ssrs ssrs : duplicateSsrs) {
                        // When previousScreen is not a modify screen, every SSR is skipped and the
                        // row's quantity and buttons are left untouched.
                        if (!"ModifyFlightDeparture".equalsIgnoreCase(previousScreen) && !"ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                            continue;
                        }
                        // The SSR must belong both to the meal's passengerKey and to the adapter's
                        // passengerKey. Its route must equal the trimmed origin and destination
                        // station code texts.
                        if (ssrs.isAlreadypurchased && ssrs.passengerKey.equals(meals.passengerKey) && ssrs.destination.equals(context1.to_station_code.getText().toString().trim()) && ssrs.origin.equals(context1.from_station_code.getText().toString().trim()) && ssrs.ssrCode.equals(meals.ssrCode) && ssrs.passengerKey.equals(passengerKey) && ssrs.segmentKey.equalsIgnoreCase(context1.selectedLegKey)) {
                            discq++;
                        }

                        holder.qty.setText(discq + "");
                        holder.plus.setClickable(false);
                        holder.minus.setClickable(false);
                        holder.minus.setEnabled(false);
                        holder.plus.setEnabled(false);
                    }
                }

                // As in the manage path, bundled copies come from avlblSsrs when it has any
                // bundled SSR, and from duplicateSsrs otherwise.
                List<Journeys.Ssrs> origSsrs = new ArrayList<>();
                origSsrs = duplicateSsrs;
                List<Journeys.Ssrs> sss = avlblSsrs;
                if (sss != null && sss.size() > 0) {
                    for (int i = 0; i < sss.size(); i++) {
                        if (sss.get(i).inBundle) {
                            origSsrs = sss;
                            break;
                        }
                    }
                }
                if (origSsrs != null && origSsrs.size() > 0) {
                    int discq = 0;
                    for (Journeys.Ssrs ssrs : origSsrs) {
                        if (ssrs.inBundle) {
                            // Compared against the segmentKey parameter, which is the leg key read
                            // at bind time, not the activity's segmentKey.
                            if (ssrs.destination.equals(meals.destination) && ssrs.origin.equals(meals.origin) && ssrs.passengerKey.equals(passengerKey) && ssrs.ssrCode.equals(meals.ssrCode) && ssrs.segmentKey.equalsIgnoreCase(segmentKey)) {
                                discq++;
                                holder.qty.setText(discq + "");
                                holder.plus.setClickable(false);
                                holder.minus.setClickable(false);
                                holder.minus.setEnabled(false);
                                holder.plus.setEnabled(false);
                            }
                        }
                    }
                }

            } else {
                if (meals.feeCode != null && meals.feeCode.length() > 0) {
                    // Counts paid, bought copies on selectedLegKey. As in the manage path, minus
                    // starts disabled for each non-bundled SSR in the list.
                    int matchQty = 0;
                    if (duplicateSsrs != null && duplicateSsrs.size() > 0) {
                        for (Journeys.Ssrs ssrs : duplicateSsrs) {
                            if (!ssrs.inBundle && ssrs.passengerKey.equals(passengerKey) && ssrs.isAlreadypurchased && ssrs.destination.equals(meals.destination) && ssrs.origin.equals(meals.origin) && ssrs.ssrCode.equals(meals.ssrCode) && ssrs.segmentKey.equalsIgnoreCase(context1.selectedLegKey))
                                matchQty++;
                            holder.qty.setText(matchQty + "");
                            holder.minus.setClickable(false);
                            holder.minus.setEnabled(false);
                        }
                    }
                    Cursor c = databaseHelper.getProducts("mealItems", passengerKey, meals.ssrCode, context1.selectedLegKey, "notPurchased", 0);

                    if (c != null && c.getCount() > 0) {
                        for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : meals.passengersAvailability) {
                            if (passengersAvailability.key.equals(passengerKey)) {
                                if (!context1.fromManage && !context1.fromCheckIn)
                                    databaseHelper.updateProductStatus(passengersAvailability.value.price, passengerKey, meals.ssrCode, context1.selectedLegKey, meals.name);
                                else
                                    databaseHelper.updatePriceNotPurchasedProductStatus(passengersAvailability.value.price, passengerKey, meals.ssrCode, context1.selectedLegKey, meals.name, "notPurchased");
                            }
                        }

                        if (c.moveToFirst()) {
                                // With fromChangeFlight set, a stored quantity of 0 or less shows
                                // just the bought count. Otherwise the stored and bought counts
                                // are added.
                                if (context1.fromChangeFlight){
                                    if (c.getInt(c.getColumnIndex("qty")) > 0)
                                        holder.qty.setText("" + (c.getInt(c.getColumnIndex("qty")) + matchQty));
                                    else
                                        holder.qty.setText("" + (0 + matchQty));
                                }
                                else
                                    holder.qty.setText("" + (c.getInt(c.getColumnIndex("qty")) + matchQty));

                            holder.plus.setClickable(true);
                            holder.minus.setClickable(true);
                            holder.minus.setEnabled(true);
                            holder.plus.setEnabled(true);
                        }

                        // Same rule as the manage path: bought copies with nothing new stored keep
                        // minus disabled.
                        if (matchQty > 0)
                            if (c.getInt(c.getColumnIndex("qty")) <= 0) {
                                holder.minus.setClickable(false);
                                holder.minus.setEnabled(false);
                            }
                    } else {

                        // No stored row, so the row shows the bought count. Minus is disabled when
                        // that count is above 0.
                        holder.qty.setText("" + (0 + matchQty));
                        holder.plus.setClickable(true);
                        holder.minus.setClickable(true);
                        holder.minus.setEnabled(true);
                        holder.plus.setEnabled(true);
                        if(matchQty>0)

                        {
                            holder.minus.setClickable(false);
                            holder.minus.setEnabled(false);
                        }

                    }
                    if (c != null) {
                        c.close();
                    }
                } else {
                    holder.qty.setText("0");
                    holder.plus.setClickable(true);
                    holder.minus.setClickable(true);
                    holder.minus.setEnabled(true);
                    holder.plus.setEnabled(true);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * For every paid, non-bundled meal in the list that has a stored row for this passenger and
     * leg, copies the current availability price and name into the database. It then recomputes
     * the activity's totals.
     */
    private void setMealsListTotalUpdate() {
        try {
            for (SsrAvailabilityv2.Meals meals : this.mealList) {


                if (meals.feeCode != null && meals.feeCode.length() > 0) {
                    Cursor c = databaseHelper.getProducts("mealItems", passengerKey, meals.ssrCode, context1.selectedLegKey, "notPurchased", 0);

                    // Bundled meals are left out, so their stored price is never refreshed from
                    // availability here.
                    if (c != null && c.getCount() > 0 && !meals.inBundle) {
                        for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : meals.passengersAvailability) {
                            if (passengersAvailability.key.equals(passengerKey)) {
                                if (!context1.fromManage && !context1.fromCheckIn)
                                    databaseHelper.updateProductStatus(passengersAvailability.value.price, passengerKey, meals.ssrCode, context1.selectedLegKey, meals.name);
                                else
                                    databaseHelper.updatePriceNotPurchasedProductStatus(passengersAvailability.value.price, passengerKey, meals.ssrCode, context1.selectedLegKey, meals.name, "notPurchased");
                            }
                        }
                    }
                    // The cursor is closed here. The cursors opened in the click paths are left
                    // open.
                    if (c != null) {
                        c.close();
                    }
                }
            }
            // Totals are refreshed once after the loop, and only when a passenger is selected.
            if (!TextUtils.isEmpty(this.context1.selectedPassenger))
                context1.setTotalAndMealQty(this.context1.selectedPassenger);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
