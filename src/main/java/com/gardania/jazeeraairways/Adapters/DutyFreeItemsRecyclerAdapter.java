/*
 * Binds one passenger's list of duty-free products into rows that show a title, an image, a price
 * and any discount, and lets the user choose quantities with a selection circle and a plus/minus
 * stepper. Binding and clicks read state from the hosting DutyFreeActivity: the selected leg, the
 * flow flags, the already-purchased SSR lists and its selectedDutyFreeProduct list. They also read
 * SingeltonClass, whose DutyFreeModel list holds the chosen quantities. onBindViewHolder resets
 * each recycled row, then hands it to a manage helper, a change-flight/check-in helper or a
 * booking helper, which restore quantities and lock items already bought or bundled. Clicks that
 * change a quantity update two records together: a Meals entry in the activity's selection list,
 * whose count leaves out already-purchased units, and a DutyFreeModel in the singleton. They then
 * ask the activity to recompute totals and rebuild its passenger list.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Activities.DutyFreeActivity;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Models.DutyFreeModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.SaversSsrDicountModel;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.Models.SsrDiscount;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row belongs to the single passenger given at construction. The context must be a
 * DutyFreeActivity, because binding and the click handlers cast it to read and change that
 * activity's fields. A failed cast is caught, so the row is left part-bound.
 */
public class DutyFreeItemsRecyclerAdapter extends RecyclerView.Adapter<DutyFreeItemsRecyclerAdapter.ViewHolder> {
    /**
     * Products shown as rows, one per position. getItemCount returns its size, and the plus
     * handler passes it on to getSelDutyfreesCount.
     */
    private List<SsrAvailabilityv2.Meals> mealList;
    /**
     * Key of the passenger whose availability entries, prices, SSR keys and selection records the
     * rows read and write.
     */
    private String passengerKey;
    /**
     * Also the Context used for inflating, Glide loads, drawables, string resources and toasts.
     */
    private Context context1;
    private String itemName;
    private MyDatabaseHelper databaseHelper;
    /**
     * Copied from the activity during each bind. The value "ModifyFlightDeparture" sends rows to
     * setChangeFlightMeals and makes the click handlers count already-purchased SSRs. Handlers
     * read the field when they run, so they see the value left by the latest bind of any row.
     */
    private String previousScreen;
    private final onClickOfProductListener mListener;
    /**
     * Adapter-wide reference to the DutyFreeModel list held by SingeltonClass. Binds, helpers and
     * getSelDutyfreesCount reload it. Handlers change it in place and write it back, so a click
     * acts on whichever list was loaded last.
     */
    List<DutyFreeModel> dutyFreePassList;
    /**
     * Available SSRs taken from the activity on each bind. The booking helper counts
     * already-purchased units from it, and the booking and manage helpers look in it for bundled
     * entries that lock a row.
     */
    private List<Journeys.Ssrs> avlblSsrs;
    /**
     * Already-purchased SSRs from the activity's duplicateAvlblSsrs, refreshed on each bind.
     * Entries that match passenger, route, SSR code and leg are counted as units the user can't
     * remove.
     */
    private List<Journeys.Ssrs> duplicateSsrs;
    private String productName;

    /**
     * Callback shape for reporting a chosen product by name, charge code and charge type. The
     * instance is kept in mListener.
     */
    public interface onClickOfProductListener {
        void onClickOfProductListener(String itemName, String chargeCode, String chargeType);
    }

    /**
     * Only stores its arguments. The fields that come from the activity stay null until the first
     * bind fills them.
     */
    public DutyFreeItemsRecyclerAdapter(Context context1, List<SsrAvailabilityv2.Meals> mealList, String passengerKey, onClickOfProductListener mListener) {
        this.mealList = mealList;
        this.passengerKey = passengerKey;
        this.context1 = context1;
        this.mListener = mListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(context1).inflate(R.layout.duty_free_item_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            // Fonts are loaded through AppController before its static mediumFont is applied to
            // the four text views.
            AppController.getInstance().loadFonts();
            holder.productTitle.setTypeface(AppController.mediumFont);
            holder.currencyTxVw.setTypeface(AppController.mediumFont);
            holder.webPrice.setTypeface(AppController.mediumFont);
            holder.qty.setTypeface(AppController.mediumFont);
            holder.currencyTxVw.setText(Utils.currency);

            // currency1 shows the pre-discount price, so it is drawn struck through. OR-ing the
            // flag keeps the view's other paint flags.
            holder.currency1.setPaintFlags(holder.currency1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            final SsrAvailabilityv2.Meals meals = mealList.get(position);

            // Right-to-left direction is used when either the app language or the device locale is
            // Arabic. Gravity is START in both branches, so only the direction decides which side
            // START means.
            if ((Utils.languagelocale != null && Utils.languagelocale.equalsIgnoreCase("ar"))
                    || (Utils.devicelocale != null && Utils.devicelocale.equalsIgnoreCase("ar"))) {
                holder.productTitle.setGravity(Gravity.START);
                holder.productTitle.setTextDirection(View.TEXT_DIRECTION_RTL);
                holder.productTitle.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                holder.productTitle.setGravity(Gravity.START);
                holder.productTitle.setTextDirection(View.TEXT_DIRECTION_LTR);
                holder.productTitle.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }

            // Tobacco products get no image and show a spacer text instead. A null enSubCategory
            // throws here, and the outer catch skips the rest of this bind.
            if (meals.enSubCategory.equalsIgnoreCase("Tobacco")) {
                holder.productImage.setVisibility(View.GONE);
                holder.spaceGapText.setVisibility(View.VISIBLE);
                previousScreen = ((DutyFreeActivity) context1).previousScreen;
            } else {
                holder.productImage.setVisibility(View.VISIBLE);
                holder.spaceGapText.setVisibility(View.GONE);

                // The image URL is the product's ssrCode with a .jpg suffix under a fixed path.
                // Glide loads it asynchronously into the recycled ImageView and replaces any
                // earlier request made for that view.
                String urlAttachment = "https://static.airline.example/dutyfree/" + meals.ssrCode + ".jpg";
                try {
                    Glide.with(context1)
                            .load(urlAttachment)
                            .into(holder.productImage);
                    // previousScreen is refreshed here and in the Tobacco branch above.
                    previousScreen = ((DutyFreeActivity) context1).previousScreen;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // legKey is final, so the click listeners below keep the leg that was selected at bind
            // time. It is also published to SingeltonClass as selectLegkey.
            final String legKey = ((DutyFreeActivity) context1).selectedLegKey;
            duplicateSsrs = ((DutyFreeActivity) context1).duplicateAvlblSsrs;
            SingeltonClass.Instance().selectLegkey = legKey;
            avlblSsrs = ((DutyFreeActivity) context1).avlblSsrs;
            // The title set here is later stored as COL_STATUS by the click handlers, so a
            // DutyFreeModel records the displayed name.
            holder.productTitle.setText(meals.itemName);
            // Formatted price for this passenger. The Savers discount calculation below reads it
            // back.
            String total = "";

            // A bundled item comes with the bundle, so it shows and stores a price of 0. For other
            // items, if several availabilities match the passenger, the last one wins. total stays
            // empty otherwise.
            if (!meals.inBundle) {
                for (SsrAvailabilityv2.PassengersAvailability p : meals.passengersAvailability) {
                    if (p.key.equals(passengerKey)) {
                        holder.webPrice.setText("" + Utils.showPrice(String.valueOf(p.value.price)));
                        total = "" + Utils.showPrice(String.valueOf(p.value.price));
                    }
                }
            } else {
                // Bundled items show a formatted zero and leave total empty.
                holder.webPrice.setText(Utils.showPrice("0.00"));
            }

            // For token role WWWC the discount comes from the Savers club response held in
            // SingeltonClass. Other roles use the discount and oldPrice strings carried on the
            // product.
            if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                if (meals.enCategory.equalsIgnoreCase("On-Board Shop")) {
                    // All three discount widgets are hidden first. They are shown again only when
                    // the product's ssrCode is among the codes of an OnBoardShop discount entry,
                    // so products not on that list show just the web price.
                    if (SingeltonClass.Instance().getSaversClubResp() != null && !TextUtils.isEmpty(SingeltonClass.Instance().getSaversClubResp())) {
                        holder.discountView.setVisibility(View.GONE);
                        holder.currency1.setVisibility(View.GONE);
                        holder.discount_percentage.setVisibility(View.GONE);
                        // The JSON stored in SingeltonClass is parsed again on every bind of an
                        // On-Board Shop row.
                        Gson gson = new Gson();
                        SaversSsrDicountModel saversSsrDicountModel = gson.fromJson(SingeltonClass.Instance().getSaversClubResp(), SaversSsrDicountModel.class);

                        for (int i = 0; i < saversSsrDicountModel.getSsrDiscounts().size(); i++) {
                            if ("OnBoardShop".equalsIgnoreCase(saversSsrDicountModel.getSsrDiscounts().get(i).getSsrName())) {
                                String discount = saversSsrDicountModel.getSsrDiscounts().get(i).getDiscountPercentage();
                                // Codes are compared case-insensitively. A code listed twice
                                // repeats the same updates.
                                for (int j = 0; j < saversSsrDicountModel.getSsrDiscounts().get(i).getSsrCodes().size(); j++) {
                                    if (meals.ssrCode.equalsIgnoreCase(saversSsrDicountModel.getSsrDiscounts().get(i).getSsrCodes().get(j))) {
                                        holder.discountView.setVisibility(View.VISIBLE);
                                        holder.currency1.setVisibility(View.VISIBLE);
                                        try {
                                            // Commas from the formatted price are removed so
                                            // Double.valueOf can parse it.
                                            if (total.contains(",")) {
                                                total = total.replaceAll(",", "");
                                            }
                                            // The shown price already has the discount applied, so
                                            // the original is recovered as total × 100 / (100 −
                                            // discount). Example: total 8.00 at 20 percent gives
                                            // 800 / 80 = 10.00. An empty total, as for bundled
                                            // items or a passenger with no availability entry,
                                            // makes Double.valueOf throw, and the catch skips the
                                            // text updates.
                                            double original = (Double.valueOf(total) * 100) / (100 - Double.valueOf(discount));
                                            holder.currency1.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(original)));
                                            // webPrice is rewritten from the comma-free total.
                                            holder.webPrice.setText(Utils.showPrice(String.valueOf(total)));

                                            holder.discount_percentage.setVisibility(View.VISIBLE);
                                            // The percentage gets a leading minus sign, for
                                            // example "-20%".
                                            holder.discount_percentage.setText("-" + discount + "%");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Under WWWC, products outside the On-Board Shop category never show a
                    // discount.
                    holder.discountView.setVisibility(View.GONE);
                    holder.currency1.setVisibility(View.GONE);
                    holder.discount_percentage.setVisibility(View.GONE);
                }
            } else {

                // A discount is shown unless it is null, empty or one of the zero forms 0%, 0.0%,
                // -0% and -0.0%. The text is displayed exactly as given.
                if (meals.discount != null && (meals.discount == null || !meals.discount.isEmpty()) && !meals.discount.equalsIgnoreCase("0%") && !meals.discount.equalsIgnoreCase("0.0%") && !meals.discount.equalsIgnoreCase("-0%") && !meals.discount.equalsIgnoreCase("-0.0%")) {
                    holder.discount_percentage.setVisibility(View.VISIBLE);
                    holder.discount_percentage.setText(meals.discount);
                } else {
                    holder.discount_percentage.setVisibility(View.GONE);
                }
                // The old price is shown unless it is null, empty, "0" or "0.0". For example,
                // "12.5" becomes the currency, a space, and showPrice's formatting of 12.5.
                if (meals.oldPrice != null && (meals.oldPrice == null || !meals.oldPrice.isEmpty()) && !meals.oldPrice.equalsIgnoreCase("0") && !meals.oldPrice.equalsIgnoreCase("0.0")) {
                    holder.currency1.setVisibility(View.VISIBLE);
                    holder.currency1.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(meals.oldPrice)));
                } else {
                    holder.currency1.setVisibility(View.GONE);
                }
            }

            // A recycled holder keeps the previous row's state. Every bind therefore first resets
            // it to unselected, with the stepper hidden, everything enabled and the price visible.
            // The flow helper and the selection loop below then override this.
            holder.plusandminus_layout.setVisibility(View.INVISIBLE);
            holder.product_selected_circle.setBackground(ContextCompat.getDrawable(context1, R.drawable.rounded_border_dutyfree));
            holder.product_selected_circle.setClickable(true);
            holder.product_selected_circle.setEnabled(true);
            holder.parent_layout.setClickable(true);
            holder.parent_layout.setEnabled(true);
            holder.plus.setClickable(true);
            holder.plus.setEnabled(true);
            holder.minus.setClickable(true);
            holder.minus.setEnabled(true);
            holder.currencyTxVw.setVisibility(View.VISIBLE);
            holder.webPrice.setVisibility(View.VISIBLE);

            /*for managing journey*/
            if (((DutyFreeActivity) context1).fromManage) {
                // fromManage wins over the other flags. Change-flight rules apply when
                // previousScreen is ModifyFlightDeparture or the activity came from check-in.
                // Booking rules apply otherwise.
                setManageFlowMeals(holder, meals);
            } else if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || ((DutyFreeActivity) context1).fromCheckIn) {
                setChangeFlightMeals(holder, meals);
            } else {
                setBookingFlowMeals(holder, meals);
            }

            try {
                // Runs after the flow helper, so a product with no stock keeps its stepper
                // disabled whatever the helper enabled. A null available skips the check.
                if (meals.available != null && meals.available == 0) {
                    holder.plus.setClickable(false);
                    holder.minus.setClickable(false);
                    holder.minus.setEnabled(false);
                    holder.plus.setEnabled(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Marks rows already chosen for this passenger. A non-bundled DutyFreeModel with a
            // positive quantity whose SSR code and leg match this product turns the circle yellow
            // and shows the stepper. The leg is compared with the product's segmentKey.
            dutyFreePassList = SingeltonClass.Instance().getDutyFreeModels();
            for (int i = 0; dutyFreePassList != null && i < dutyFreePassList.size(); i++) {
                if (!dutyFreePassList.get(i).getCOL_INBUNDLE()) {
                    if (dutyFreePassList.get(i).getCOL_QTY() > 0) {
                        if (passengerKey.equalsIgnoreCase(dutyFreePassList.get(i).getCOL_PASSENGERKEY())
                                && dutyFreePassList.get(i).getCOL_PRODUCTTITLE().equalsIgnoreCase(meals.ssrCode)
                                && dutyFreePassList.get(i).getCOL_LEGKEY().equalsIgnoreCase(meals.segmentKey)) {

                            // In manage, change-flight and check-in flows the circle turns gray
                            // instead when the same unit also appears as already purchased with
                            // the same route, code, leg and bundle flag.
                            if (((DutyFreeActivity) context1).fromManage || ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) || ((DutyFreeActivity) context1).fromCheckIn) {
                                holder.product_selected_circle.setBackground(ContextCompat.getDrawable(context1, R.drawable.yellow_rounded_color));
                                holder.plusandminus_layout.setVisibility(View.VISIBLE);
                                if (duplicateSsrs != null && duplicateSsrs.size() > 0) {
                                    for (Journeys.Ssrs ssrs : duplicateSsrs) {
                                        if (ssrs.passengerKey.equals(dutyFreePassList.get(i).getCOL_PASSENGERKEY())
                                                && ssrs.isAlreadypurchased
                                                && dutyFreePassList.get(i).getCOL_LEGKEY().equalsIgnoreCase(ssrs.segmentKey)
                                                && ssrs.destination.equals(meals.destination)
                                                && ssrs.origin.equals(meals.origin)
                                                && ssrs.ssrCode.equals(dutyFreePassList.get(i).getCOL_PRODUCTTITLE())
                                                && ssrs.inBundle == dutyFreePassList.get(i).getCOL_INBUNDLE()) {
                                            holder.product_selected_circle.setBackground(ContextCompat.getDrawable(context1, R.drawable.gray_rounded_color));
                                            holder.plusandminus_layout.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            } else {
                                // In the booking flow a stored positive quantity is enough to show
                                // the row as selected.
                                holder.product_selected_circle.setBackground(ContextCompat.getDrawable(context1, R.drawable.yellow_rounded_color));
                                holder.plusandminus_layout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            // Tapping the circle toggles selection. With the stepper hidden it selects one unit;
            // otherwise it removes the selection.
            holder.product_selected_circle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (holder.plusandminus_layout.getVisibility() == View.INVISIBLE) {
                            holder.product_selected_circle.setBackground(ContextCompat.getDrawable(context1, R.drawable.yellow_rounded_color));
                            holder.qty.setText(1 + "");
                            String ssrKey = "";
                            // ssrKey comes from this passenger's availability entry. The last
                            // match wins, and it stays empty when none matches.
                            for (SsrAvailabilityv2.PassengersAvailability p : meals.passengersAvailability) {
                                if (p.key.equals(passengerKey)) {
                                    ssrKey = p.value.ssrKey;
                                }
                            }

                            // In manage, change-flight and check-in flows, already-purchased SSRs
                            // for this passenger, route, code and leg are counted, so the stored
                            // counts cover only new units. This count includes bundled entries.
                            int duplicateCount = 0;
                            if (((DutyFreeActivity) context1).fromManage || ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) || ((DutyFreeActivity) context1).fromCheckIn) {
                                if (duplicateSsrs != null && duplicateSsrs.size() > 0) {

                                    for (Journeys.Ssrs ssrs : duplicateSsrs) {
                                        if (ssrs.passengerKey.equals(passengerKey) && ssrs.isAlreadypurchased
                                                && ssrs.destination.equals(meals.destination)
                                                && ssrs.origin.equals(meals.origin)
                                                && ssrs.ssrCode.equals(meals.ssrCode)
                                                && ssrs.segmentKey.equals(meals.segmentKey)) {
                                            duplicateCount = duplicateCount + 1;
                                        }
                                    }
                                }
                            }

                            // Update-or-insert on the activity's selection list, keyed by SSR
                            // code, leg and passenger. count is the on-screen quantity minus
                            // already-purchased units, so selecting with nothing purchased gives
                            // 1.
                            boolean isfound = false;
                            for (SsrAvailabilityv2.Meals meal : ((DutyFreeActivity) context1).selectedDutyFreeProduct) {
                                if (meal.ssrCode.equalsIgnoreCase(meals.ssrCode) && meal.segmentKey.equalsIgnoreCase(legKey) && meal.passengerKey.equals(passengerKey)) {
                                    meal.ssrKey = ssrKey;
                                    meal.count = 1 - duplicateCount;
                                    meal.segmentKey = legKey;
                                    isfound = true;
                                    break;
                                }
                            }
                            if (!isfound) {
                                SsrAvailabilityv2.Meals meal = new SsrAvailabilityv2.Meals();
                                meal.ssrCode = meals.ssrCode;
                                meal.ssrKey = ssrKey;
                                meal.count = 1 - duplicateCount;
                                meal.segmentKey = legKey;
                                meal.passengerKey = passengerKey;
                                meal.origin = meals.origin;
                                meal.destination = meals.destination;
                                ((DutyFreeActivity) context1).selectedDutyFreeProduct.add(meal);
                            }

                            // The DutyFreeModel holds the same net quantity, the price parsed from
                            // webPrice after dropping commas, the SSR key, and the product title
                            // as status. If the price text doesn't parse, the exception ends the
                            // click after the selection list has already been updated.
                            DutyFreeModel dutyFreeModel = new DutyFreeModel();
                            dutyFreeModel.setCOL_PASSENGERKEY(passengerKey);
                            dutyFreeModel.setCOL_PRODUCTTITLE(meals.ssrCode);
                            dutyFreeModel.setCOL_QTY(Integer.parseInt(holder.qty.getText().toString()) - duplicateCount);
                            dutyFreeModel.setCOL_WEBPRICE(Float.parseFloat(holder.webPrice.getText().toString().replace(",", "")));
                            dutyFreeModel.setCOL_LEGKEY(legKey);
                            dutyFreeModel.setCOL_SSRKEY(ssrKey);
                            dutyFreeModel.setCOL_STATUS(holder.productTitle.getText().toString().trim());
                            dutyFreeModel.setCOL_PURCHASDED("notPurchased");
                            // Added to the shared list, which is then written back to
                            // SingeltonClass.
                            dutyFreePassList.add(dutyFreeModel);
                            SingeltonClass.Instance().setDutyFreeModels(dutyFreePassList);

                            // The stepper is shown before the activity recomputes totals for this
                            // passenger and rebuilds its passenger list.
                            holder.plusandminus_layout.setVisibility(View.VISIBLE);
                            ((DutyFreeActivity) context1).setTotalAndMealQty(passengerKey);
                            ((DutyFreeActivity) context1).setPassengerAdapter();


                        } else {
                            // Deselect path: the circle resets, and only the first DutyFreeModel
                            // matching SSR code, passenger and leg is removed.
                            String ssrKey = "";
                            for (SsrAvailabilityv2.PassengersAvailability p : meals.passengersAvailability) {
                                if (p.key.equals(passengerKey)) {
                                    ssrKey = p.value.ssrKey;
                                }
                            }
                            holder.plusandminus_layout.setVisibility(View.INVISIBLE);
                            holder.product_selected_circle.setBackground(ContextCompat.getDrawable(context1, R.drawable.rounded_border_dutyfree));

                            for (int i = 0; i < dutyFreePassList.size(); i++) {
                                if (dutyFreePassList.get(i).getCOL_PRODUCTTITLE().equalsIgnoreCase(meals.ssrCode) && dutyFreePassList.get(i).getCOL_PASSENGERKEY().equalsIgnoreCase(passengerKey) && dutyFreePassList.get(i).getCOL_LEGKEY().equalsIgnoreCase(legKey)
                                ) {
                                    // Removal is by object. The break below ends the loop right
                                    // after, so the shifted indices are never used.
                                    dutyFreePassList.remove(dutyFreePassList.get(i));
                                    SingeltonClass.Instance().setDutyFreeModels(dutyFreePassList);

                                    ((DutyFreeActivity) context1).setTotalAndMealQty(passengerKey);
                                    ((DutyFreeActivity) context1).setPassengerAdapter();
                                    // The selection record is kept with count 0, or created with
                                    // count 0 if absent, rather than removed. If no DutyFreeModel
                                    // matched, the selection list is left unchanged.
                                    boolean isfound = false;
                                    for (SsrAvailabilityv2.Meals meal : ((DutyFreeActivity) context1).selectedDutyFreeProduct) {
                                        if (meal.ssrCode.equalsIgnoreCase(meals.ssrCode) && meal.segmentKey.equalsIgnoreCase(legKey) && meal.passengerKey.equals(passengerKey)) {
                                            meal.ssrKey = ssrKey;
                                            meal.count = 0;
                                            meal.segmentKey = legKey;
                                            isfound = true;
                                            break;
                                        }
                                    }
                                    if (!isfound) {
                                        SsrAvailabilityv2.Meals meal = new SsrAvailabilityv2.Meals();
                                        meal.ssrCode = meals.ssrCode;
                                        meal.ssrKey = ssrKey;
                                        meal.count = 0;
                                        meal.segmentKey = legKey;
                                        meal.passengerKey = passengerKey;
                                        meal.origin = meals.origin;
                                        meal.destination = meals.destination;
                                        ((DutyFreeActivity) context1).selectedDutyFreeProduct.add(meal);
                                    }
                                    break;
                                }
                            }
                        }


                        // Utils.selectedBngDutyFreeProducts is pointed at the activity's list
                        // itself, so both names refer to the same objects.
                        Utils.selectedBngDutyFreeProducts = ((DutyFreeActivity) context1).selectedDutyFreeProduct;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            // Tapping the row does what the circle does, with three differences. Bundled SSRs are
            // left out of the already-purchased count, the new DutyFreeModel records the product's
            // inBundle flag, and bundled DutyFreeModels are skipped when deselecting.
            holder.parent_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    try {

                        if (holder.plusandminus_layout.getVisibility() == View.INVISIBLE) {

                            holder.product_selected_circle.setBackground(ContextCompat.getDrawable(context1, R.drawable.yellow_rounded_color));
                            holder.qty.setText(1 + "");
                            String ssrKey = "";
                            for (SsrAvailabilityv2.PassengersAvailability p : meals.passengersAvailability) {
                                if (p.key.equals(passengerKey)) {
                                    ssrKey = p.value.ssrKey;
                                }
                            }
                            int duplicateCount = 0;
                            if (((DutyFreeActivity) context1).fromManage || ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) || ((DutyFreeActivity) context1).fromCheckIn) {
                                if (duplicateSsrs != null && duplicateSsrs.size() > 0) {

                                    for (Journeys.Ssrs ssrs : duplicateSsrs) {
                                        if (!ssrs.inBundle) {
                                            if (ssrs.passengerKey.equals(passengerKey) && ssrs.isAlreadypurchased
                                                    && ssrs.destination.equals(meals.destination)
                                                    && ssrs.origin.equals(meals.origin)
                                                    && ssrs.ssrCode.equals(meals.ssrCode)
                                                    && ssrs.segmentKey.equals(meals.segmentKey)) {
                                                duplicateCount = duplicateCount + 1;
                                            }

                                        }

                                    }
                                }
                            }

                            boolean isfound = false;
                            for (SsrAvailabilityv2.Meals meal : ((DutyFreeActivity) context1).selectedDutyFreeProduct) {
                                if (meal.ssrCode.equalsIgnoreCase(meals.ssrCode)
                                        && meal.segmentKey.equalsIgnoreCase(legKey)
                                        && meal.passengerKey.equals(passengerKey)
                                ) {
                                    meal.ssrKey = ssrKey;
                                    meal.count = 1 - duplicateCount;
                                    meal.segmentKey = legKey;
                                    isfound = true;
                                    break;
                                }
                            }
                            if (!isfound) {
                                SsrAvailabilityv2.Meals meal = new SsrAvailabilityv2.Meals();
                                meal.ssrCode = meals.ssrCode;
                                meal.ssrKey = ssrKey;
                                meal.count = 1 - duplicateCount;
                                meal.segmentKey = legKey;
                                meal.passengerKey = passengerKey;
                                meal.origin = meals.origin;
                                meal.destination = meals.destination;
                                ((DutyFreeActivity) context1).selectedDutyFreeProduct.add(meal);
                            }

                            DutyFreeModel dutyFreeModel = new DutyFreeModel();
                            dutyFreeModel.setCOL_PASSENGERKEY(passengerKey);
                            dutyFreeModel.setCOL_PRODUCTTITLE(meals.ssrCode);
                            // With no purchased units the stored quantity is 1, the value just
                            // written into qty.
                            dutyFreeModel.setCOL_QTY(Integer.parseInt(holder.qty.getText().toString()) - duplicateCount);
                            dutyFreeModel.setCOL_WEBPRICE(Float.parseFloat(holder.webPrice.getText().toString().replace(",", "")));
                            dutyFreeModel.setCOL_LEGKEY(legKey);
                            dutyFreeModel.setCOL_SSRKEY(ssrKey);
                            dutyFreeModel.setCOL_STATUS(holder.productTitle.getText().toString().trim());
                            dutyFreeModel.setCOL_PURCHASDED("notPurchased");
                            dutyFreeModel.setCOL_INBUNDLE(meals.inBundle);
                            dutyFreePassList.add(dutyFreeModel);
                            SingeltonClass.Instance().setDutyFreeModels(dutyFreePassList);


                            holder.plusandminus_layout.setVisibility(View.VISIBLE);
                            ((DutyFreeActivity) context1).setTotalAndMealQty(passengerKey);
                            ((DutyFreeActivity) context1).setPassengerAdapter();

                        } else {

                            String ssrKey = "";

                            for (SsrAvailabilityv2.PassengersAvailability p : meals.passengersAvailability) {
                                if (p.key.equals(passengerKey)) {
                                    ssrKey = p.value.ssrKey;
                                }
                            }
                            holder.plusandminus_layout.setVisibility(View.INVISIBLE);
                            holder.product_selected_circle.setBackground(ContextCompat.getDrawable(context1, R.drawable.rounded_border_dutyfree));
                            for (int i = 0; i < dutyFreePassList.size(); i++) {
                                // Bundled entries are skipped, so deselecting here never removes
                                // an item that came with a bundle.
                                if (!dutyFreePassList.get(i).getCOL_INBUNDLE()) {
                                    if (dutyFreePassList.get(i).getCOL_PRODUCTTITLE().equalsIgnoreCase(meals.ssrCode) && dutyFreePassList.get(i).getCOL_PASSENGERKEY().equalsIgnoreCase(passengerKey) && dutyFreePassList.get(i).getCOL_LEGKEY().equalsIgnoreCase(legKey)
                                    ) {
                                        dutyFreePassList.remove(dutyFreePassList.get(i));
                                        SingeltonClass.Instance().setDutyFreeModels(dutyFreePassList);
                                        ((DutyFreeActivity) context1).setTotalAndMealQty(passengerKey);
                                        ((DutyFreeActivity) context1).setPassengerAdapter();
                                        boolean isfound = false;
                                        for (SsrAvailabilityv2.Meals meal : ((DutyFreeActivity) context1).selectedDutyFreeProduct) {
                                            if (meal.ssrCode.equalsIgnoreCase(meals.ssrCode)
                                                    && meal.segmentKey.equalsIgnoreCase(legKey)
                                                    && meal.passengerKey.equals(passengerKey)) {
                                                meal.ssrKey = ssrKey;
                                                meal.count = 0;
                                                meal.segmentKey = legKey;
                                                isfound = true;
                                                break;
                                            }
                                        }
                                        if (!isfound) {
                                            SsrAvailabilityv2.Meals meal = new SsrAvailabilityv2.Meals();
                                            meal.ssrCode = meals.ssrCode;
                                            meal.ssrKey = ssrKey;
                                            meal.count = 0;
                                            meal.segmentKey = legKey;
                                            meal.passengerKey = passengerKey;
                                            meal.origin = meals.origin;
                                            meal.destination = meals.destination;
                                            ((DutyFreeActivity) context1).selectedDutyFreeProduct.add(meal);
                                        }
                                        break;
                                    }
                                }
                            }


                        }
                        Utils.selectedBngDutyFreeProducts = ((DutyFreeActivity) context1).selectedDutyFreeProduct;


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            // Plus adds one unit only after two checks: the quantity getSelDutyfreesCount reports
            // must be below available, and the new quantity must stay within the per-passenger
            // limit.
            holder.plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        boolean iscount = getSelDutyfreesCount(meals, legKey, mealList);
                        if (!iscount) {
                            // When the first check fails and this row's quantity is still below
                            // available, an alert showing the available number appears. Otherwise
                            // a toast names the limit, using Utils.getDutyFreeNameEng's result
                            // when it is non-empty and the product's name otherwise.
                            if (Integer.parseInt(holder.qty.getText().toString()) < meals.available) {
                                ((DutyFreeActivity) context1).showAlertDialog(context1.getString(R.string.dutyFreesNoAvailabilityAlertKey, meals.available.toString()));
                            } else {
                                Toast.makeText(context1, context1.getString(R.string.you_can_order_string) + " " + meals.available + " " + context1.getString(R.string.quantity_text) + " "
                                        + ((!Utils.getDutyFreeNameEng(context1, meals.ssrCode).isEmpty()) ? Utils.getDutyFreeNameEng(context1, meals.ssrCode) : meals.name), Toast.LENGTH_SHORT).show();
                            }

                        } else {

                            int count = Integer.parseInt(holder.qty.getText().toString());
                            int limitPerpassenger = 0;
                            // A limitPerPassenger of 0 falls back to available. Example: limit 0,
                            // available 4 and quantity 4 give 5 > 4, so the toast appears instead
                            // of an increment.
                            if (meals.limitPerPassenger == 0) {
                                limitPerpassenger = meals.available;
                            } else {
                                limitPerpassenger = meals.limitPerPassenger;
                            }

                            if (count + 1 <= limitPerpassenger) {
                                // qty is updated first; the net counts below are computed from
                                // count + 1, not read back from the view.
                                holder.qty.setText("" + (count + 1));
                                String ssrKey = "";
                                for (SsrAvailabilityv2.PassengersAvailability p : meals.passengersAvailability) {
                                    if (p.key.equals(passengerKey)) {
                                        ssrKey = p.value.ssrKey;
                                    }
                                }

                                // Bundled entries are excluded from this count.
                                int duplicateCount = 0;
                                if (((DutyFreeActivity) context1).fromManage || ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) || ((DutyFreeActivity) context1).fromCheckIn) {
                                    if (duplicateSsrs != null && duplicateSsrs.size() > 0) {

                                        for (Journeys.Ssrs ssrs : duplicateSsrs) {
                                            if (!ssrs.inBundle) {
                                                if (ssrs.passengerKey.equals(passengerKey) && ssrs.isAlreadypurchased
                                                        && ssrs.destination.equals(meals.destination)
                                                        && ssrs.origin.equals(meals.origin)
                                                        && ssrs.ssrCode.equals(meals.ssrCode)
                                                        && ssrs.segmentKey.equals(meals.segmentKey)) {
                                                    duplicateCount = duplicateCount + 1;
                                                }
                                            }
                                        }
                                    }
                                }

                                boolean isfound = false;
                                for (SsrAvailabilityv2.Meals meal : ((DutyFreeActivity) context1).selectedDutyFreeProduct) {
                                    if (meal.ssrCode.equalsIgnoreCase(meals.ssrCode) && meal.segmentKey.equalsIgnoreCase(legKey) && meal.passengerKey.equals(passengerKey)) {
                                        meal.ssrKey = ssrKey;
                                        // count becomes the new quantity minus already-purchased
                                        // units. For example, quantity 2 with 1 purchased becomes
                                        // 3 − 1 = 2 new units.
                                        meal.count = (count + 1) - duplicateCount;
                                        meal.segmentKey = legKey;
                                        isfound = true;
                                        break;
                                    }
                                }
                                if (!isfound) {
                                    SsrAvailabilityv2.Meals meal = new SsrAvailabilityv2.Meals();
                                    meal.ssrCode = meals.ssrCode;
                                    meal.ssrKey = ssrKey;
                                    meal.count = (count + 1) - duplicateCount;
                                    meal.segmentKey = legKey;
                                    meal.passengerKey = passengerKey;
                                    meal.origin = meals.origin;
                                    meal.destination = meals.destination;
                                    ((DutyFreeActivity) context1).selectedDutyFreeProduct.add(meal);
                                }

                                Utils.selectedBngDutyFreeProducts = ((DutyFreeActivity) context1).selectedDutyFreeProduct;


                                // Existing DutyFreeModels for this product, passenger and leg are
                                // collected first to decide between replacing and adding.
                                List<DutyFreeModel> duplicateDutyList = new ArrayList<>();
                                List<DutyFreeModel> dutyFreeModels = SingeltonClass.Instance().getDutyFreeModels();
                                for (int i = 0; i < dutyFreeModels.size(); i++) {
                                    if (dutyFreeModels.get(i).getCOL_PRODUCTTITLE().equalsIgnoreCase(meals.ssrCode)
                                            && dutyFreeModels.get(i).getCOL_PASSENGERKEY().equalsIgnoreCase(passengerKey)
                                            && dutyFreeModels.get(i).getCOL_LEGKEY().equalsIgnoreCase(legKey)) {
                                        duplicateDutyList.add(dutyFreeModels.get(i));
                                    }
                                }
                                if (dutyFreeModels != null && dutyFreeModels.size() > 0 && !duplicateDutyList.isEmpty()) {
                                    // Each matching non-bundled model is removed and a fresh one
                                    // with the new net quantity is appended. The loop reaches the
                                    // appended model once more at the end and replaces it again
                                    // before stopping, so the updated entry ends up last. The
                                    // replacement doesn't set COL_INBUNDLE.
                                    for (int i = 0; i < dutyFreeModels.size(); i++) {
                                        if (!dutyFreeModels.get(i).getCOL_INBUNDLE()) {
                                            if (dutyFreeModels.get(i).getCOL_PRODUCTTITLE().equalsIgnoreCase(meals.ssrCode) && dutyFreeModels.get(i).getCOL_PASSENGERKEY().equalsIgnoreCase(passengerKey) && dutyFreeModels.get(i).getCOL_LEGKEY().equalsIgnoreCase(legKey)
                                            ) {

                                                dutyFreeModels.remove(dutyFreeModels.get(i));

                                                DutyFreeModel dutyFreeModel = new DutyFreeModel();
                                                dutyFreeModel.setCOL_QTY(Integer.parseInt(holder.qty.getText().toString()) - duplicateCount);
                                                dutyFreeModel.setCOL_PASSENGERKEY(passengerKey);
                                                dutyFreeModel.setCOL_PRODUCTTITLE(meals.ssrCode);
                                                dutyFreeModel.setCOL_LEGKEY(legKey);
                                                dutyFreeModel.setCOL_SSRKEY(ssrKey);
                                                dutyFreeModel.setCOL_WEBPRICE(Float.parseFloat(holder.webPrice.getText().toString().replace(",", "")));
                                                dutyFreeModel.setCOL_STATUS(holder.productTitle.getText().toString().trim());
                                                dutyFreeModel.setCOL_PURCHASDED("notPurchased");
                                                dutyFreeModels.add(dutyFreeModel);
                                                SingeltonClass.Instance().setDutyFreeModels(dutyFreeModels);
                                            }
                                        }
                                    }
                                } else {


                                    // No entry exists yet, so a new model is added carrying the
                                    // product's inBundle flag.
                                    DutyFreeModel dutyFreeModel = new DutyFreeModel();
                                    dutyFreeModel.setCOL_PASSENGERKEY(passengerKey);
                                    dutyFreeModel.setCOL_PRODUCTTITLE(meals.ssrCode);
                                    dutyFreeModel.setCOL_QTY(Integer.parseInt(holder.qty.getText().toString()) - duplicateCount);
                                    dutyFreeModel.setCOL_WEBPRICE(Float.parseFloat(holder.webPrice.getText().toString().replace(",", "")));
                                    dutyFreeModel.setCOL_LEGKEY(legKey);
                                    dutyFreeModel.setCOL_SSRKEY(ssrKey);
                                    dutyFreeModel.setCOL_STATUS(holder.productTitle.getText().toString().trim());
                                    dutyFreeModel.setCOL_PURCHASDED("notPurchased");
                                    dutyFreeModel.setCOL_INBUNDLE(meals.inBundle);
                                    dutyFreeModels.add(dutyFreeModel);
                                    SingeltonClass.Instance().setDutyFreeModels(dutyFreeModels);

                                }

                                // In manage, change-flight and check-in flows minus is re-enabled,
                                // because the helpers disable it while only already-purchased
                                // units are shown.
                                if (((DutyFreeActivity) context1).fromManage || ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) || ((DutyFreeActivity) context1).fromCheckIn) {
                                    holder.minus.setClickable(true);
                                    holder.minus.setEnabled(true);

                                }
                                ((DutyFreeActivity) context1).setTotalAndMealQty(passengerKey);
                                ((DutyFreeActivity) context1).setPassengerAdapter();
                            } else {
                                Toast.makeText(context1, context1.getString(R.string.you_can_order_string) + " " + meals.available + " " + context1.getString(R.string.quantity_text) + " " +
                                        ((!Utils.getDutyFreeNameEng(context1, meals.ssrCode).isEmpty()) ? Utils.getDutyFreeNameEng(context1, meals.ssrCode) : meals.name), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Minus removes one unit. A quantity already at 0 skips the decrement and goes
            // straight to the final check.
            holder.minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // ssrKey is looked up before the decrement, as in the other handlers; the
                        // last matching availability entry wins.
                        int count = Integer.parseInt(holder.qty.getText().toString());
                        String ssrKey = "";
                        for (SsrAvailabilityv2.PassengersAvailability p : meals.passengersAvailability) {
                            if (p.key.equals(passengerKey)) {
                                ssrKey = p.value.ssrKey;
                            }
                        }

                        if (count != 0) {
                            holder.qty.setText("" + (count - 1));

                            int duplicateCount = 0;
                            if (((DutyFreeActivity) context1).fromManage || ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) || ((DutyFreeActivity) context1).fromCheckIn) {
                                if (duplicateSsrs != null && duplicateSsrs.size() > 0) {
                                    for (Journeys.Ssrs ssrs : duplicateSsrs) {
                                        if (!ssrs.inBundle) {
                                            if (ssrs.passengerKey.equals(passengerKey) && ssrs.isAlreadypurchased
                                                    && ssrs.destination.equals(meals.destination)
                                                    && ssrs.origin.equals(meals.origin)
                                                    && ssrs.ssrCode.equals(meals.ssrCode)
                                                    && ssrs.segmentKey.equals(meals.segmentKey)) {
                                                duplicateCount = duplicateCount + 1;
                                            }
                                        }
                                    }
                                }
                            }

                            boolean isfound = false;
                            for (SsrAvailabilityv2.Meals meal : ((DutyFreeActivity) context1).selectedDutyFreeProduct) {
                                if (meal.ssrCode.equals(meals.ssrCode) && meal.segmentKey.equals(legKey) && meal.passengerKey.equals(passengerKey)) {
                                    meal.ssrKey = ssrKey;
                                    // Net count after the decrement. For example, quantity 3 with
                                    // 1 purchased becomes 2 − 1 = 1.
                                    meal.count = (count - 1) - duplicateCount;
                                    meal.segmentKey = legKey;
                                    isfound = true;
                                    break;
                                }
                            }
                            if (!isfound) {
                                SsrAvailabilityv2.Meals meal = new SsrAvailabilityv2.Meals();
                                meal.ssrCode = meals.ssrCode;
                                meal.ssrKey = ssrKey;
                                meal.count = (count - 1) - duplicateCount;
                                meal.segmentKey = legKey;
                                meal.passengerKey = passengerKey;
                                meal.origin = meals.origin;
                                meal.destination = meals.destination;
                                ((DutyFreeActivity) context1).selectedDutyFreeProduct.add(meal);
                            }

                            Utils.selectedBngDutyFreeProducts = ((DutyFreeActivity) context1).selectedDutyFreeProduct;

                            /*Setting selected count of duty free items*/
                            for (SsrAvailabilityv2.Meals meal : ((DutyFreeActivity) context1).selectedDutyFreeProduct) {
                                // This matches on ssrCode, leg and passenger, like the selection
                                // update above.
                                if (meal.ssrCode.equalsIgnoreCase(meals.ssrCode) && meal.segmentKey.equalsIgnoreCase(legKey) && meal.passengerKey.equals(passengerKey)) {
                                    meal.count = (count - 1) - duplicateCount;
                                    break;
                                }
                            }
                            // When already-purchased units exist, a selection record with this SSR
                            // code whose net count reached 0 locks minus, the circle and the row,
                            // so the quantity can't drop below what was bought. The test is the
                            // same as count being 0. Example: 1 purchased, quantity 2; one tap
                            // gives quantity 1 and count 0, and the row locks. Matching here uses
                            // the SSR code alone.
                            if (((DutyFreeActivity) context1).fromManage || ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen)) || ((DutyFreeActivity) context1).fromCheckIn) {
                                if (Utils.selectedBngDutyFreeProducts != null && Utils.selectedBngDutyFreeProducts.size() > 0 && duplicateCount > 0) {
                                    for (SsrAvailabilityv2.Meals meal : Utils.selectedBngDutyFreeProducts) {
                                        if (meal.ssrCode.equalsIgnoreCase(meals.ssrCode)) {
                                            {
                                                if (meal.count + duplicateCount == duplicateCount) {
                                                    holder.minus.setClickable(false);
                                                    holder.minus.setEnabled(false);
                                                    holder.product_selected_circle.setClickable(false);
                                                    holder.product_selected_circle.setEnabled(false);
                                                    holder.parent_layout.setClickable(false);
                                                    holder.parent_layout.setEnabled(false);
                                                }
                                            }
                                        }

                                    }
                                }
                            }

                            // The shared list is reloaded. The matching non-bundled model is
                            // removed when the quantity reached 0, and otherwise replaced by one
                            // with the new net quantity, using the same remove-and-append pattern
                            // as plus.
                            dutyFreePassList = SingeltonClass.Instance().getDutyFreeModels();

                            if (dutyFreePassList != null && dutyFreePassList.size() > 0) {
                                for (int i = 0; i < dutyFreePassList.size(); i++) {

                                    if (!dutyFreePassList.get(i).getCOL_INBUNDLE()) {
                                        if (dutyFreePassList.get(i).getCOL_PRODUCTTITLE().equalsIgnoreCase(meals.ssrCode) && dutyFreePassList.get(i).getCOL_PASSENGERKEY().equalsIgnoreCase(passengerKey) && dutyFreePassList.get(i).getCOL_LEGKEY().equalsIgnoreCase(legKey)
                                        ) {

                                            if (Integer.parseInt(holder.qty.getText().toString()) == 0) {
                                                dutyFreePassList.remove(dutyFreePassList.get(i));
                                            } else {
                                                dutyFreePassList.remove(dutyFreePassList.get(i));
                                                DutyFreeModel dutyFreeModel = new DutyFreeModel();
                                                dutyFreeModel.setCOL_QTY(Integer.parseInt(holder.qty.getText().toString()) - duplicateCount);
                                                dutyFreeModel.setCOL_PASSENGERKEY(passengerKey);
                                                dutyFreeModel.setCOL_PRODUCTTITLE(meals.ssrCode);
                                                dutyFreeModel.setCOL_LEGKEY(legKey);
                                                dutyFreeModel.setCOL_SSRKEY(ssrKey);
                                                dutyFreeModel.setCOL_WEBPRICE(Float.parseFloat(holder.webPrice.getText().toString().replace(",", "")));
                                                dutyFreeModel.setCOL_STATUS(holder.productTitle.getText().toString().trim());
                                                dutyFreeModel.setCOL_PURCHASDED("notPurchased");
                                                dutyFreePassList.add(dutyFreeModel);
                                            }
                                            SingeltonClass.Instance().setDutyFreeModels(dutyFreePassList);
                                        }

                                    }
                                }
                            }


                            ((DutyFreeActivity) context1).setTotalAndMealQty(passengerKey);
                            ((DutyFreeActivity) context1).setPassengerAdapter();
                        }
                        // After any tap, a quantity of 0 hides the stepper and resets the circle,
                        // but only when some selection record has this SSR code.
                        if (Integer.parseInt(holder.qty.getText().toString()) == 0) {
                            boolean b = false;
                            for (SsrAvailabilityv2.Meals meal : ((DutyFreeActivity) context1).selectedDutyFreeProduct) {
                                if (meal.ssrCode.equalsIgnoreCase(meals.ssrCode)) {
                                    b = true;
                                    break;
                                }
                            }
                            if (b) {
                                holder.plusandminus_layout.setVisibility(View.INVISIBLE);
                                holder.product_selected_circle.setBackground(ContextCompat.getDrawable(context1, R.drawable.rounded_border_dutyfree));
                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor. That list is held by
        // reference, so changes to it need a notify call before RecyclerView sees them.
        return mealList.size();
    }

    /**
     * Caches the row's views once at creation so binds don't repeat findViewById. webPrice maps to
     * current_webPrice and currencyTxVw to the currency view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView qty, productTitle, webPrice, minus, plus;
        final TextView currencyTxVw, currency1;
        final TextView discount_percentage;
        final ImageView productImage;
        final ImageView product_selected_circle;
        final RelativeLayout plusandminus_layout;
        final LinearLayout parent_layout, discountView;
        final TextView spaceGapText;

        ViewHolder(View view) {
            super(view);
            qty = (TextView) view.findViewById(R.id.qty);
            productTitle = (TextView) view.findViewById(R.id.productTitle);
            webPrice = (TextView) view.findViewById(R.id.current_webPrice);
            minus = (TextView) view.findViewById(R.id.minus);
            plus = (TextView) view.findViewById(R.id.plus);
            currencyTxVw = (TextView) view.findViewById(R.id.currency);
            productImage = (ImageView) view.findViewById(R.id.productImage);
            product_selected_circle = (ImageView) view.findViewById(R.id.product_selected_circle);
            plusandminus_layout = (RelativeLayout) view.findViewById(R.id.plusandminus_layout);
            currency1 = (TextView) view.findViewById(R.id.currency1);
            discount_percentage = (TextView) view.findViewById(R.id.discount_percentage);
            spaceGapText = (TextView) view.findViewById(R.id.spaceGapText);
            parent_layout = (LinearLayout) view.findViewById(R.id.parent_layout);
            discountView = (LinearLayout) view.findViewById(R.id.discountView);
        }
    }

    /**
     * Returns text with every literal occurrence of words removed, since String.replace does no
     * regex matching. Example: removeWords("Gift Set Box", " Box") gives "Gift Set". A null text
     * throws.
     */
    public static String removeWords(String text, String words) {

        return text.replace(words, "");

    }

    /**
     * Booking flow: restores quantities for products not yet held, and locks products the booking
     * already contains.
     */
    private void setBookingFlowMeals(ViewHolder holder, SsrAvailabilityv2.Meals meals) {

        try {


            // isExisting splits the two cases. A product without a feeCode, or with an empty
            // shared list, starts at quantity 0 with the stepper enabled.
            if (!meals.isExisting) {
                if (meals.feeCode != null && meals.feeCode.length() > 0) {

                    dutyFreePassList = SingeltonClass.Instance().getDutyFreeModels();

                    if (dutyFreePassList != null && dutyFreePassList.size() > 0) {

                        for (SsrAvailabilityv2.PassengersAvailability pass : meals.passengersAvailability) {
                            pass.key.equals(passengerKey);
                        }

                        // Quantity is copied from the matching non-bundled DutyFreeModel, and with
                        // several matches the last one wins. Under fromManage a positive stored
                        // quantity is shown plus one, and zero shows 0.
                        for (int j = 0; j < dutyFreePassList.size(); j++) {


                            if (!dutyFreePassList.get(j).getCOL_INBUNDLE()) {
                                if ((dutyFreePassList.get(j).getCOL_PASSENGERKEY().equalsIgnoreCase(passengerKey)) && (dutyFreePassList.get(j).getCOL_PRODUCTTITLE().equalsIgnoreCase(meals.ssrCode))
                                        && (dutyFreePassList.get(j).getCOL_LEGKEY().equalsIgnoreCase(meals.segmentKey))) {

                                    if (((DutyFreeActivity) context1).fromManage) {
                                        if (dutyFreePassList.get(j).getCOL_QTY() > 0) {
                                            holder.qty.setText("" + (dutyFreePassList.get(j).getCOL_QTY() + 1));
                                        } else {
                                            holder.qty.setText("0");
                                        }
                                    } else {
                                        holder.qty.setText("" + dutyFreePassList.get(j).getCOL_QTY());
                                    }

                                }
                            }
                        }


                        // When the activity has a selected passenger, totals are recomputed for
                        // that passenger, who may differ from this adapter's.
                        if (!TextUtils.isEmpty(((DutyFreeActivity) context1).selectedPassenger)) {
                            ((DutyFreeActivity) context1).setTotalAndMealQty(((DutyFreeActivity) context1).selectedPassenger);
                        }


                    } else {
                        holder.qty.setText("0");
                        holder.plus.setClickable(true);
                        holder.minus.setClickable(true);
                        holder.minus.setEnabled(true);
                        holder.plus.setEnabled(true);
                    }
                } else {
                    holder.qty.setText("0");
                    holder.plus.setClickable(true);
                    holder.minus.setClickable(true);
                    holder.minus.setEnabled(true);
                    holder.plus.setEnabled(true);

                }

            } else {
                // This counting matches the activity's segmentKey, while the bundle check below
                // matches selectedLegKey. The final qty is the number of matches in avlblSsrs.
                if (avlblSsrs != null && avlblSsrs.size() > 0) {
                    int count = 0;
                    for (Journeys.Ssrs ssrs : avlblSsrs) {

                        // Each SSR examined rewrites qty with the matches counted so far. Both
                        // paths lock the stepper.
                        if (ssrs.isAlreadypurchased && ssrs.destination.equals(meals.destination)
                                && ssrs.origin.equals(meals.origin)
                                && ssrs.passengerKey.equals(passengerKey)
                                && ssrs.ssrCode.equals(meals.ssrCode)
                                && ssrs.segmentKey.equalsIgnoreCase(((DutyFreeActivity) context1).segmentKey)) {

                            count = count + 1;
                            holder.qty.setText("" + count);
                            holder.plus.setClickable(false);
                            holder.minus.setClickable(false);
                            holder.minus.setEnabled(false);
                            holder.plus.setEnabled(false);
                        } else {
                            holder.qty.setText("" + count);
                            holder.plus.setClickable(false);
                            holder.minus.setClickable(false);
                            holder.minus.setEnabled(false);
                            holder.plus.setEnabled(false);
                        }
                    }
                }

                // An already-purchased bundled SSR for this product on the selected leg grays the
                // circle, hides the stepper, price and discount, and disables selection.
                if (avlblSsrs != null && avlblSsrs.size() > 0) {
                    for (Journeys.Ssrs ssrs : avlblSsrs) {

                        if (ssrs.isAlreadypurchased && ssrs.destination.equals(meals.destination)
                                && ssrs.origin.equals(meals.origin)
                                && ssrs.passengerKey.equals(passengerKey)
                                && ssrs.ssrCode.equals(meals.ssrCode)
                                && ssrs.segmentKey.equalsIgnoreCase((((DutyFreeActivity) context1).selectedLegKey))) {
                            if (ssrs.inBundle) {
                                holder.product_selected_circle.setBackground(ContextCompat.getDrawable(context1, R.drawable.gray_rounded_color));
                                holder.plusandminus_layout.setVisibility(View.INVISIBLE);
                                holder.product_selected_circle.setClickable(false);
                                holder.product_selected_circle.setEnabled(false);
                                holder.parent_layout.setClickable(false);
                                holder.parent_layout.setEnabled(false);
                                holder.currencyTxVw.setVisibility(View.GONE);
                                holder.discountView.setVisibility(View.GONE);
                                holder.webPrice.setVisibility(View.GONE);
                            }

                        }

                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Manage flow. Stored DutyFreeModel quantities are net of already-purchased units, so this
     * helper adds the purchased count back when showing them. Example: 2 bought and 1 more chosen
     * is stored as 1 and shown as 3.
     */
    private void setManageFlowMeals(ViewHolder holder, SsrAvailabilityv2.Meals meals) {

        if (!meals.isExisting) {
            if (meals.feeCode != null && meals.feeCode.length() > 0) {

                // count is the number of non-bundled units already bought for this passenger,
                // route, code and leg. Any such unit shows the count, grays and locks selection,
                // and disables minus, leaving plus usable to add more.
                int count = 0;
                if (duplicateSsrs != null && duplicateSsrs.size() > 0) {
                    for (Journeys.Ssrs ssrs : duplicateSsrs) {
                        if (!ssrs.inBundle) {
                            if (ssrs.passengerKey.equals(passengerKey) && ssrs.isAlreadypurchased
                                    && ssrs.destination.equals(meals.destination)
                                    && ssrs.origin.equals(meals.origin)
                                    && ssrs.ssrCode.equals(meals.ssrCode)
                                    && ssrs.segmentKey.equalsIgnoreCase(meals.segmentKey)) {
                                count = count + 1;
                            }
                        }
                    }
                    if (count > 0) {
                        holder.qty.setText("" + count);
                        holder.minus.setClickable(false);
                        holder.minus.setEnabled(false);
                        holder.product_selected_circle.setBackground(ContextCompat.getDrawable(context1, R.drawable.gray_rounded_color));
                        holder.plusandminus_layout.setVisibility(View.VISIBLE);
                        holder.product_selected_circle.setClickable(false);
                        holder.product_selected_circle.setEnabled(false);
                        holder.parent_layout.setClickable(false);
                        holder.parent_layout.setEnabled(false);
                    }

                }

                dutyFreePassList = SingeltonClass.Instance().getDutyFreeModels();

                if (dutyFreePassList != null && dutyFreePassList.size() > 0) {

                    for (SsrAvailabilityv2.PassengersAvailability pass : meals.passengersAvailability) {
                        pass.key.equals(passengerKey);
                    }

                    int incrementCount = 0;
                    // A positive stored quantity is shown as stored plus count. Any match
                    // re-enables both steppers, including minus; a stored quantity of 0 leaves qty
                    // as set above.
                    for (int j = 0; j < dutyFreePassList.size(); j++) {


                        if ((dutyFreePassList.get(j).getCOL_PASSENGERKEY().equalsIgnoreCase(passengerKey)) && (dutyFreePassList.get(j).getCOL_PRODUCTTITLE().equalsIgnoreCase(meals.ssrCode))
                                && (dutyFreePassList.get(j).getCOL_LEGKEY().equalsIgnoreCase(meals.segmentKey))) {


                            if (((DutyFreeActivity) context1).fromManage) {
                                if (dutyFreePassList.get(j).getCOL_QTY() > 0) {
                                    incrementCount = incrementCount + 1;
                                    holder.qty.setText("" + (dutyFreePassList.get(j).getCOL_QTY() + count));

                                }
                            } else {
                                holder.qty.setText("" + dutyFreePassList.get(j).getCOL_QTY());
                            }
                            holder.plus.setClickable(true);
                            holder.minus.setClickable(true);
                            holder.minus.setEnabled(true);
                            holder.plus.setEnabled(true);


                        }
                    }

                    // If units were bought but no positive stored quantity was found, minus is
                    // locked again so the count can't go below the purchased number.
                    if (count > 0) {
                        if (incrementCount <= 0) {
                            holder.minus.setClickable(false);
                            holder.minus.setEnabled(false);
                        }
                    }


                    if (!TextUtils.isEmpty(((DutyFreeActivity) context1).selectedPassenger)) {/*set count upon selected name*/
                        ((DutyFreeActivity) context1).setTotalAndMealQty(((DutyFreeActivity) context1).selectedPassenger);
                    }

                } else {
                    // No selections are stored, so the row shows only the purchased count, with
                    // minus locked when that count is above 0.
                    holder.qty.setText("" + (count + 0));
                    holder.plus.setClickable(true);
                    holder.minus.setClickable(true);
                    holder.minus.setEnabled(true);
                    holder.plus.setEnabled(true);
                    if (count > 0) {
                        holder.minus.setClickable(false);
                        holder.minus.setEnabled(false);
                    }
                }
            } else {
                // Products without a feeCode start at 0 with the stepper enabled.
                holder.qty.setText("0");
                holder.plus.setClickable(true);
                holder.minus.setClickable(true);
                holder.minus.setEnabled(true);
                holder.plus.setEnabled(true);

            }

        } else {

            // For products already held, every SSR in the duplicate list rewrites qty with the
            // running count and locks the stepper. This count includes bundled entries and
            // compares against the product's own passengerKey.
            if (duplicateSsrs != null && duplicateSsrs.size() > 0) {
                int count = 0;
                for (Journeys.Ssrs ssrs : duplicateSsrs) {

                    if (ssrs.passengerKey.equals(meals.passengerKey) && ssrs.isAlreadypurchased
                            && ssrs.destination.equals(meals.destination)
                            && ssrs.origin.equals(meals.origin)
                            && ssrs.ssrCode.equals(meals.ssrCode)
                            && ssrs.segmentKey.equalsIgnoreCase(meals.segmentKey)) {

                        count = count + 1;
                    }

                    holder.qty.setText("" + count);
                    holder.plus.setClickable(false);
                    holder.minus.setClickable(false);
                    holder.minus.setEnabled(false);
                    holder.plus.setEnabled(false);
                }
                // Purchased units gray the circle and disable selection while keeping the locked
                // stepper visible.
                if (count > 0) {
                    holder.product_selected_circle.setBackground(ContextCompat.getDrawable(context1, R.drawable.gray_rounded_color));
                    holder.plusandminus_layout.setVisibility(View.VISIBLE);
                    holder.product_selected_circle.setClickable(false);
                    holder.product_selected_circle.setEnabled(false);
                    holder.parent_layout.setClickable(false);
                    holder.parent_layout.setEnabled(false);
                }

            }

            // Bundled matches are searched in duplicateSsrs unless avlblSsrs holds any bundled
            // entry, in which case avlblSsrs is searched instead.
            List<Journeys.Ssrs> P_duplicateAvlblSsrs = new ArrayList<>();
            P_duplicateAvlblSsrs = duplicateSsrs;

            if (avlblSsrs != null && avlblSsrs.size() > 0) {

                for (int i = 0; i < avlblSsrs.size(); i++) {

                    if (avlblSsrs.get(i).inBundle) {
                        P_duplicateAvlblSsrs = avlblSsrs;
                        break;
                    }

                }
            }
            if (P_duplicateAvlblSsrs != null && P_duplicateAvlblSsrs.size() > 0) {

                for (Journeys.Ssrs ssrs : P_duplicateAvlblSsrs) {

                    // A bundled, already-purchased match on the selected leg hides the price and
                    // stepper and disables selection.
                    if (ssrs.isAlreadypurchased && ssrs.destination.equals(meals.destination)
                            && ssrs.origin.equals(meals.origin)
                            && ssrs.passengerKey.equals(passengerKey)
                            && ssrs.ssrCode.equals(meals.ssrCode)
                            && ssrs.segmentKey.equalsIgnoreCase((((DutyFreeActivity) context1).selectedLegKey))) {
                        if (ssrs.inBundle) {
                            holder.product_selected_circle.setBackground(ContextCompat.getDrawable(context1, R.drawable.gray_rounded_color));
                            holder.plusandminus_layout.setVisibility(View.INVISIBLE);
                            holder.product_selected_circle.setClickable(false);
                            holder.product_selected_circle.setEnabled(false);
                            holder.parent_layout.setClickable(false);
                            holder.parent_layout.setEnabled(false);
                            holder.currencyTxVw.setVisibility(View.GONE);
                            holder.discountView.setVisibility(View.GONE);
                            holder.webPrice.setVisibility(View.GONE);
                        }
                    }
                }

            }
        }
    }

    /**
     * Change-flight and check-in flow. For products not held it follows the manage helper's steps,
     * but stored quantities get the purchased count added only when the activity's
     * fromChangeFlight or fromCheckIn flag is set.
     */
    private void setChangeFlightMeals(ViewHolder holder, SsrAvailabilityv2.Meals meals) {


        if (!meals.isExisting) {
            if (meals.feeCode != null && meals.feeCode.length() > 0) {

                int count = 0;
                if (duplicateSsrs != null && duplicateSsrs.size() > 0) {
                    for (Journeys.Ssrs ssrs : duplicateSsrs) {
                        if (!ssrs.inBundle) {
                            if (ssrs.passengerKey.equals(passengerKey) && ssrs.isAlreadypurchased
                                    && ssrs.destination.equals(meals.destination)
                                    && ssrs.origin.equals(meals.origin)
                                    && ssrs.ssrCode.equals(meals.ssrCode)
                                    && ssrs.segmentKey.equalsIgnoreCase(meals.segmentKey)) {

                                count = count + 1;
                            }
                        }
                    }
                    if (count > 0) {
                        holder.qty.setText("" + count);
                        holder.minus.setClickable(false);
                        holder.minus.setEnabled(false);
                        holder.product_selected_circle.setBackground(ContextCompat.getDrawable(context1, R.drawable.gray_rounded_color));
                        holder.plusandminus_layout.setVisibility(View.VISIBLE);
                        holder.product_selected_circle.setClickable(false);
                        holder.product_selected_circle.setEnabled(false);
                        holder.parent_layout.setClickable(false);
                        holder.parent_layout.setEnabled(false);
                    }

                }

                dutyFreePassList = SingeltonClass.Instance().getDutyFreeModels();

                if (dutyFreePassList != null && dutyFreePassList.size() > 0) {

                    for (SsrAvailabilityv2.PassengersAvailability pass : meals.passengersAvailability) {
                        pass.key.equals(passengerKey);
                    }

                    int incrementCount = 0;
                    for (int j = 0; j < dutyFreePassList.size(); j++) {


                        if ((dutyFreePassList.get(j).getCOL_PASSENGERKEY().equalsIgnoreCase(passengerKey)) && (dutyFreePassList.get(j).getCOL_PRODUCTTITLE().equalsIgnoreCase(meals.ssrCode))
                                && (dutyFreePassList.get(j).getCOL_LEGKEY().equalsIgnoreCase(meals.segmentKey))) {


                            if (((DutyFreeActivity) context1).fromChangeFlight || ((DutyFreeActivity) context1).fromCheckIn) {
                                if (dutyFreePassList.get(j).getCOL_QTY() > 0) {
                                    incrementCount = incrementCount + 1;
                                    holder.qty.setText("" + (dutyFreePassList.get(j).getCOL_QTY() + count));

                                }
                            } else {
                                // Without either flag the stored net quantity is shown unchanged.
                                holder.qty.setText("" + dutyFreePassList.get(j).getCOL_QTY());
                            }
                            holder.plus.setClickable(true);
                            holder.minus.setClickable(true);
                            holder.minus.setEnabled(true);
                            holder.plus.setEnabled(true);


                        }
                    }
                    if (count > 0) {
                        if (incrementCount <= 0) {
                            holder.minus.setClickable(false);
                            holder.minus.setEnabled(false);
                        }
                    }
                    if (!TextUtils.isEmpty(((DutyFreeActivity) context1).selectedPassenger)) {/*set count upon selected name*/
                        ((DutyFreeActivity) context1).setTotalAndMealQty(((DutyFreeActivity) context1).selectedPassenger);
                    }

                } else {
                    holder.qty.setText("" + (count + 0));
                    holder.plus.setClickable(true);
                    holder.minus.setClickable(true);
                    holder.minus.setEnabled(true);
                    holder.plus.setEnabled(true);
                    if (count > 0) {
                        holder.minus.setClickable(false);
                        holder.minus.setEnabled(false);
                    }
                }
            } else {
                holder.qty.setText("0");
                holder.plus.setClickable(true);
                holder.minus.setClickable(true);
                holder.minus.setEnabled(true);
                holder.plus.setEnabled(true);

            }

        } else {

            if (duplicateSsrs != null && duplicateSsrs.size() > 0) {
                int count = 0;
                for (Journeys.Ssrs ssrs : duplicateSsrs) {


                    // For held products, counting runs only when previousScreen is
                    // ModifyFlightDeparture or ModifyFlightReturn. The route is read from the
                    // activity's station-code text views rather than from the product. Otherwise
                    // the list is walked without changing qty or the stepper.
                    if ("ModifyFlightDeparture".equalsIgnoreCase(previousScreen) || "ModifyFlightReturn".equalsIgnoreCase(previousScreen)) {
                        if (ssrs.isAlreadypurchased
                                && ssrs.passengerKey.equals(meals.passengerKey)
                                && ssrs.destination.equals(((DutyFreeActivity) context1).to_station_code.getText().toString().trim())
                                && ssrs.origin.equals(((DutyFreeActivity) context1).from_station_code.getText().toString().trim())
                                && ssrs.ssrCode.equals(meals.ssrCode)
                                && ssrs.passengerKey.equals(passengerKey)
                                && ssrs.segmentKey.equalsIgnoreCase(meals.segmentKey)) {

                            count = count + 1;
                        }

                        holder.qty.setText("" + count);
                        holder.plus.setClickable(false);
                        holder.minus.setClickable(false);
                        holder.minus.setEnabled(false);
                        holder.plus.setEnabled(false);
                    }
                }
                // Purchased units gray the circle and disable selection, as in the manage helper.
                if (count > 0) {
                    holder.product_selected_circle.setBackground(ContextCompat.getDrawable(context1, R.drawable.gray_rounded_color));
                    holder.plusandminus_layout.setVisibility(View.VISIBLE);
                    holder.product_selected_circle.setClickable(false);
                    holder.product_selected_circle.setEnabled(false);
                    holder.parent_layout.setClickable(false);
                    holder.parent_layout.setEnabled(false);
                }

            }

            List<Journeys.Ssrs> P_duplicateAvlblSsrs = new ArrayList<>();
            P_duplicateAvlblSsrs = duplicateSsrs;

            if (avlblSsrs != null && avlblSsrs.size() > 0) {

                for (int i = 0; i < avlblSsrs.size(); i++) {

                    if (avlblSsrs.get(i).inBundle) {
                        P_duplicateAvlblSsrs = avlblSsrs;
                        break;
                    }

                }
            }
            if (P_duplicateAvlblSsrs != null && P_duplicateAvlblSsrs.size() > 0) {

                for (Journeys.Ssrs ssrs : P_duplicateAvlblSsrs) {

                    // This bundle match doesn't require isAlreadypurchased, unlike the manage and
                    // booking helpers.
                    if (ssrs.destination.equals(meals.destination)
                            && ssrs.origin.equals(meals.origin)
                            && ssrs.passengerKey.equals(passengerKey)
                            && ssrs.ssrCode.equals(meals.ssrCode)
                            && ssrs.segmentKey.equalsIgnoreCase((((DutyFreeActivity) context1).selectedLegKey))) {
                        if (ssrs.inBundle) {
                            holder.product_selected_circle.setBackground(ContextCompat.getDrawable(context1, R.drawable.gray_rounded_color));
                            holder.plusandminus_layout.setVisibility(View.INVISIBLE);
                            holder.product_selected_circle.setClickable(false);
                            holder.product_selected_circle.setEnabled(false);
                            holder.parent_layout.setClickable(false);
                            holder.parent_layout.setEnabled(false);
                            holder.currencyTxVw.setVisibility(View.GONE);
                            holder.discountView.setVisibility(View.GONE);
                            holder.webPrice.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }


    /**
     * Returns true when the quantity Utils.getSelDutyFreeQty reports for this passenger, leg and
     * product is below the product's available count. For example, 3 reported against 3 available
     * gives false. With a null product, once the quantity call returns, the result is true. Any
     * exception leaves false, which the plus handler treats as the limit being reached.
     */
    public boolean getSelDutyfreesCount(SsrAvailabilityv2.Meals meal, String legkey, List<SsrAvailabilityv2.Meals> selectedMeal) {
        boolean iscount = false;
        try {
            int total = 0;
            // Side effect: the adapter-wide dutyFreePassList is reloaded from SingeltonClass here.
            dutyFreePassList = SingeltonClass.Instance().getDutyFreeModels();
            total = total + Utils.getSelDutyFreeQty(passengerKey, legkey, dutyFreePassList, meal);
            if (meal != null) {
                if (total < meal.available) {
                    iscount = true;
                } else {
                    iscount = false;
                }

            } else {
                iscount = true;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return iscount;
    }
}
