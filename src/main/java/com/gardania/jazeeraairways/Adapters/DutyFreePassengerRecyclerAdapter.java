/*
 * Renders the duty-free cart for one flight leg as a RecyclerView list, with one card per booked
 * passenger showing that passenger's items and, on the last card, the order total. Each bind reads
 * the current cart entries from the SingeltonClass instance and the leg's available items from the
 * hosting DutyFreeActivity's mealsModel, so the context must be that activity. In manage,
 * change-flight or check-in mode, storeDuplicateAvblSsrs first collects the passenger's already
 * purchased items into psngrsMealsList. New cart lines then absorb matching purchased entries, and
 * whatever is left is drawn as separate lines. The fields journeyWiseMealsList, psngrsMealsList
 * and alreadyMealItem are shared scratch state that every bind rewrites.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.DutyFreeActivity;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.DutyFreeModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.Models.TripsDetailModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds each passenger to a cart_item_layout card; the item lines are inflated and added into
 * meal_items_layout by hand on every bind.
 */
public class DutyFreePassengerRecyclerAdapter extends RecyclerView.Adapter<DutyFreePassengerRecyclerAdapter.ViewHolder> {
    /**
     * Cart entries taken from the singleton; they are replaced at the start of each bind and again
     * before the total is computed, and a null list shows the empty-cart text.
     */
    private List<DutyFreeModel> dutyFreePassList = new ArrayList<>();
    /**
     * Available items of the selected leg; only overwritten when a segment key matches, so a bind
     * where no segment matches keeps the list from the previous bind.
     */
    private List<SsrAvailabilityv2.Meals> journeyWiseMealsList = new ArrayList<>();
    /**
     * Set by storeDuplicateAvblSsrs while scanning psngrsMealsList; true right after an existing
     * entry absorbed the current purchase, which stops a new entry being added.
     */
    private boolean alreadyMealItem = false;
    /**
     * Already purchased items of the passenger being bound, one entry per code and sell price (or
     * per code and bundle flag in change-flight mode); rebuilt every bind and consumed as cart
     * lines claim their matches.
     */
    private List<PsngrMealsData> psngrsMealsList = new ArrayList<>();
    private Context context;
    /**
     * Holds the booking's passengers; its size is the item count and its last index is the card
     * that gets the total.
     */
    private List<Booking.Passenger> mealList;
    /**
     * Leg whose cart lines and purchases are shown; compared case-insensitively with segment and
     * cart leg keys.
     */
    private String selectedLegKey;
    /**
     * Purchased SSRs of the booking; entries flagged isAlreadypurchased feed both the
     * per-passenger lines and the leg total.
     */
    private final List<Journeys.Ssrs> duplicateSsrs;

    /**
     * Keeps the caller's lists by reference, so later changes to them show on the next bind. The
     * context must be a DutyFreeActivity, because binding casts it to read the mode flags and
     * mealsModel.
     */
    public DutyFreePassengerRecyclerAdapter(Context context, List<Booking.Passenger> list, String selectedLegKey, List<Journeys.Ssrs> duplicateSsrs) {
        this.mealList = list;
        this.context = context;
        this.selectedLegKey = selectedLegKey;
        this.duplicateSsrs = duplicateSsrs;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.cart_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Booking.Passenger psngr = mealList.get(position);
        holder.passenger_name.setText(psngr.value.name.toString());
        // Recycled holders still carry the previous passenger's lines, so they are cleared before
        // any are added.
        holder.meal_items_layout.removeAllViews();
        dutyFreePassList = SingeltonClass.Instance().getDutyFreeModels();
        // This cast and the segment lookup run outside the try block below, so an exception here
        // is not caught by it.
        if (((DutyFreeActivity) context).mealsModel.data.ssrAvailabilityv2.segmentSsrs != null
                && ((DutyFreeActivity) context).mealsModel.data.ssrAvailabilityv2.segmentSsrs.size() > 0) {
            // The last segment whose key matches selectedLegKey wins; its ssrs become the
            // catalogue that storeDuplicateAvblSsrs matches purchases against.
            for (SsrAvailabilityv2.SegmentSsr segmentSsr : ((DutyFreeActivity) context).mealsModel.data.ssrAvailabilityv2.segmentSsrs) {
                if (
                        segmentSsr.segmentKey.equalsIgnoreCase(selectedLegKey)
                ) {
                    journeyWiseMealsList = segmentSsr.ssrs;
                }
            }
        }
        // Resetting both before storeDuplicateAvblSsrs keeps the previous passenger's purchases
        // out of this card.
        alreadyMealItem = false;
        psngrsMealsList = new ArrayList<>();
        storeDuplicateAvblSsrs(psngr);
        try {

            // Records whether any line was drawn for this card; it decides the no_meal_text
            // visibility after each pass.
            boolean found = false;
            if (dutyFreePassList == null) {
                holder.no_meal_text.setVisibility(View.VISIBLE);
            } else {
                holder.no_meal_text.setVisibility(View.GONE);
                // Only entries with a non-empty purchased column, the bound passenger's key and
                // the selected leg key go on to become lines.
                for (int i = 0; i < dutyFreePassList.size(); i++)
                    if (!dutyFreePassList.get(i).getCOL_PURCHASDED().isEmpty()) {


                        if (dutyFreePassList.get(i).getCOL_PASSENGERKEY().equalsIgnoreCase(psngr.key) && dutyFreePassList.get(i).getCOL_LEGKEY().equalsIgnoreCase(selectedLegKey)) {
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View addView = inflater.inflate(R.layout.passenger_item_layout, null);
                            TextView productTitle = addView.findViewById(R.id.productTitle);

                            // A zero quantity skips the entry through continue, so the view
                            // inflated for it is never added.
                            if (dutyFreePassList.get(i).getCOL_QTY() > 0) {
                                holder.no_meal_text.setVisibility(View.GONE);
                                found = true;
                            } else {
                                continue;
                            }
                            String getCOL_PRODUCTTITLE = dutyFreePassList.get(i).getCOL_PRODUCTTITLE();

                            // Accumulators for purchases merged into this cart line. The plain
                            // trio is for entries at the same price (or, outside manage and
                            // check-in, the same code and bundle flag); the 1-suffixed trio is for
                            // entries of the same code bought at a different price.
                            float mealPrice = 0, mealSellPrice = 0, mealPrice1 = 0, mealSellPrice1 = 0;
                            int mealCount = 0, mealCount1 = 0;
                            try {
                                if (psngrsMealsList != null && psngrsMealsList.size() > 0) {

                                    // In manage or check-in mode a purchased entry is claimed only
                                    // when code, sell price, passenger and bundle flag all match;
                                    // in change-flight mode price is not compared. A claimed entry
                                    // is removed from psngrsMealsList so the leftover pass below
                                    // does not draw it again.
                                    for (int j = 0; j < psngrsMealsList.size(); j++) {
                                        if ((((DutyFreeActivity) context).fromManage
                                                || ((DutyFreeActivity) context).fromCheckIn)
                                                && getCOL_PRODUCTTITLE.equalsIgnoreCase(psngrsMealsList.get(j)._mealCode) &&
                                                dutyFreePassList.get(i).getCOL_WEBPRICE() ==
                                                        psngrsMealsList.get(j)._mealSellPrice
                                                && psngrsMealsList.get(j)._psngrKey.equals(psngr.key)
                                        && dutyFreePassList.get(i).getCOL_INBUNDLE() == psngrsMealsList.get(j)._inBundle) {
                                            mealSellPrice = psngrsMealsList.get(j)._mealSellPrice;
                                            mealCount = psngrsMealsList.get(j)._mealCount;
                                            mealPrice = psngrsMealsList.get(j)._mealPrice;
                                            psngrsMealsList.remove(j);
                                        } else if (((!((DutyFreeActivity) context).fromManage
                                                && !((DutyFreeActivity) context).fromCheckIn))
                                                && getCOL_PRODUCTTITLE.equalsIgnoreCase(psngrsMealsList.get(j)._mealCode) &&
                                                psngrsMealsList.get(j)._psngrKey.equals(psngr.key)
                                                && dutyFreePassList.get(i).getCOL_INBUNDLE() == psngrsMealsList.get(j)._inBundle) {
                                            mealCount = psngrsMealsList.get(j)._mealCount;
                                            mealPrice = psngrsMealsList.get(j)._mealPrice;
                                            psngrsMealsList.remove(j);
                                        }
                                    }
                                }

                                // Only manage and check-in also pull in an entry of the same item
                                // at a different price, so one line can show both the earlier and
                                // the current price.
                                if (((DutyFreeActivity) context).fromManage ||
                                        ((DutyFreeActivity) context).fromCheckIn) {

                                    // same item already bought at a different price
                                    for (int k = 0; k < psngrsMealsList.size(); k++) {
                                        if (getCOL_PRODUCTTITLE.equalsIgnoreCase(psngrsMealsList.get(k)._mealCode) &&
                                                dutyFreePassList.get(i).getCOL_WEBPRICE() != psngrsMealsList.get(k)._mealSellPrice
                                                && psngrsMealsList.get(k)._psngrKey.equals(psngr.key)
                                                && dutyFreePassList.get(i).getCOL_INBUNDLE() == psngrsMealsList.get(k)._inBundle
                                        ) {
                                            mealCount1 = psngrsMealsList.get(k)._mealCount;
                                            mealPrice1 = psngrsMealsList.get(k)._mealPrice;
                                            mealSellPrice1 = psngrsMealsList.get(k)._mealSellPrice;
                                            psngrsMealsList.remove(k);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            productTitle.setText(Utils.getDutyFreeNameEng(context, dutyFreePassList.get(i).getCOL_PRODUCTTITLE()));
                            productTitle.setTypeface(AppController.mediumFont);

                            TextView qty = addView.findViewById(R.id.qty);
                            // The numeric operands are added before the string concatenation, so a
                            // quantity of 2 with 1 and 1 merged purchases shows as 4x, not 211x.
                            qty.setText(dutyFreePassList.get(i).getCOL_QTY()
                                    + mealCount + mealCount1 + "x");
                            qty.setTypeface(AppController.mediumFont);

                            TextView price = addView.findViewById(R.id.webPrice);
                            // Line value at the current web price; for example, quantity 2 at 3.5
                            // gives 7.0.
                            double total = (dutyFreePassList.get(i).getCOL_QTY() * dutyFreePassList.get(i).getCOL_WEBPRICE());
                            // Outside manage and check-in the price is a single sum; continuing
                            // the example with earlier purchases worth 4, the line shows 11.0.
                            if (!((DutyFreeActivity) context).fromManage && !((DutyFreeActivity) context).fromCheckIn) {
                                price.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(total + mealPrice)));
                            } else {
                                // When the different-price group's sell price equals the web
                                // price, the same-price group goes on the extra row and the
                                // different-price count is added to the cart quantity.
                                if (dutyFreePassList.get(i).getCOL_WEBPRICE() == mealSellPrice1) {
                                    String extraPrice = "";
                                    if (mealSellPrice > 0) {
                                        extraPrice = Utils.currency + " " + Utils.showPrice(String.valueOf(mealSellPrice)) + " (x" + mealCount + ")\n";
                                    }
                                    price.setText(extraPrice + Utils.currency + " " + Utils.showPrice(String.valueOf(dutyFreePassList.get(i).getCOL_WEBPRICE())) + " (x" + (dutyFreePassList.get(i).getCOL_QTY() + mealCount1) + ")");
                                } else {
                                    // Example: web price 5, cart quantity 2, one earlier purchase
                                    // at 4 and one at 5 give a first row of 4 (x1) and a second
                                    // row of 5 (x3), while the qty text reads 4x.
                                    String extraPrice = "";
                                    if (mealSellPrice1 > 0) {
                                        extraPrice = Utils.currency + " " + Utils.showPrice(String.valueOf(mealSellPrice1)) + " (x" + mealCount1 + ")\n";
                                    }
                                    price.setText(extraPrice + Utils.currency + " " + Utils.showPrice(String.valueOf(dutyFreePassList.get(i).getCOL_WEBPRICE())) + " (x" + (dutyFreePassList.get(i).getCOL_QTY() + mealCount) + ")");
                                }
                            }
                            price.setTypeface(AppController.mediumFont);

                            holder.meal_items_layout.addView(addView);
                            ImageView deleteQty = addView.findViewById(R.id.delete);
                        }
                    }
            }
            // If no cart line was drawn, the empty text is shown again, even though it was hidden
            // when the cart list was non-null.
            if (!found) {
                holder.no_meal_text.setVisibility(View.VISIBLE);
            }
            // Purchases not claimed by any cart line are drawn only in manage, change-flight or
            // check-in mode.
            if (((DutyFreeActivity) context).fromManage
                    || ((DutyFreeActivity) context).fromChangeFlight
                    || ((DutyFreeActivity) context).fromCheckIn) {
                if (psngrsMealsList != null && psngrsMealsList.size() > 0) {
                    // The braceless for is the body of this if, so the else below belongs to it:
                    // change-flight mode alone draws each leftover entry as its own line, while
                    // manage and check-in merge them first.
                    if (!((DutyFreeActivity) context).fromManage && !((DutyFreeActivity) context).fromCheckIn)
                        for (PsngrMealsData psngrMeal : psngrsMealsList) {
                            holder.no_meal_text.setVisibility(View.GONE);
                            if (!psngrMeal._mealCode.isEmpty()) {
                                // Entries are filtered again by passenger and by this adapter's
                                // leg key; found is set for a matching entry even when its count
                                // is zero.
                                if (psngrMeal._psngrKey.equalsIgnoreCase(psngr.key)
                                        && psngrMeal._jrnyLegKey.equalsIgnoreCase(selectedLegKey)) {
                                    LayoutInflater inflter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View addView = inflter.inflate(R.layout.passenger_item_layout, null);

                                    AppController.getInstance().loadFonts();
                                    TextView productTitle = addView.findViewById(R.id.productTitle);
                                    if (psngrMeal._mealCount > 0) {
                                        holder.no_meal_text.setVisibility(View.GONE);
                                        String getCOL_PRODUCTTITLE = psngrMeal._mealCode;
                                        // Falls back to the catalogue name stored in _mealName
                                        // when no localized duty-free name exists for the code.
                                        if (Utils.getDutyFreeNameEng(context, getCOL_PRODUCTTITLE).equals(""))
                                            productTitle.setText(psngrMeal._mealName);
                                        else
                                            productTitle.setText(Utils.getDutyFreeNameEng(context, getCOL_PRODUCTTITLE));
                                        productTitle.setTypeface(AppController.mediumFont);
                                        TextView qty = addView.findViewById(R.id.qty);
                                        qty.setText(psngrMeal._mealCount + "x");
                                        qty.setTypeface(AppController.mediumFont);

                                        TextView price = addView.findViewById(R.id.webPrice);

                                        // _mealPrice is the summed amount of every purchase
                                        // grouped into this entry, not a unit price.
                                        price.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(psngrMeal._mealPrice)));
                                        price.setTypeface(AppController.mediumFont);
                                        holder.meal_items_layout.addView(addView);
                                        ImageView deleteQty = addView.findViewById(R.id.delete);
                                    }
                                    found = true;
                                }
                            }
                        }
                    else {
                        // merge entries of the same item bought at different prices
                        List<PsngrMealsData> unitArray = new ArrayList<>();
                        PsngrMealsData mealData = new PsngrMealsData();
                        for (PsngrMealsData psngrMeal : psngrsMealsList) {
                            boolean removeAlreadyPresent = false;
                            mealData = psngrMeal;
                            for (PsngrMealsData psngrMeal1 : unitArray) {
                                if (mealData._mealCode.equalsIgnoreCase(psngrMeal1._mealCode) &&
                                        mealData._mealSellPrice != psngrMeal1._mealSellPrice
                                        && mealData._inBundle == psngrMeal1._inBundle) {
                                    removeAlreadyPresent = true;
                                    psngrMeal1._mealCount1 = mealData._mealCount;
                                    psngrMeal1._mealPrice1 = mealData._mealPrice;
                                    psngrMeal1._mealSellPrice1 = mealData._mealSellPrice;
                                    break;
                                }
                            }
                            if (!removeAlreadyPresent)
                                unitArray.add(mealData);
                        }
                        for (PsngrMealsData psngrMeal : unitArray) {
                            holder.no_meal_text.setVisibility(View.GONE);
                            if (!psngrMeal._mealCode.isEmpty()) {
                                LayoutInflater inflter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                // These lines use item_layout and Utils.getMealsName, unlike the
                                // passenger_item_layout lines drawn elsewhere in this method.
                                View addView = inflter.inflate(R.layout.item_layout, null);

                                AppController.getInstance().loadFonts();
                                TextView productTitle = addView.findViewById(R.id.productTitle);
                                if (psngrMeal._mealCount > 0) {
                                    holder.no_meal_text.setVisibility(View.GONE);
                                    String getCOL_PRODUCTTITLE = psngrMeal._mealCode;
                                    if (Utils.getMealsName(context, getCOL_PRODUCTTITLE).equals(""))
                                        productTitle.setText(psngrMeal._mealName);
                                    else
                                        productTitle.setText(Utils.getMealsName(context, getCOL_PRODUCTTITLE));
                                    productTitle.setTypeface(AppController.mediumFont);

                                    TextView qty = addView.findViewById(R.id.qty);
                                    qty.setText(psngrMeal._mealCount + psngrMeal._mealCount1 + "x");
                                    qty.setTypeface(AppController.mediumFont);

                                    TextView price = addView.findViewById(R.id.webPrice);
                                    // Two price rows appear only when both groups have a positive
                                    // count; otherwise only the primary price and count are shown.
                                    if (psngrMeal._mealCount > 0 && psngrMeal._mealCount1 > 0) {
                                        price.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(psngrMeal._mealSellPrice))
                                                + " (x" + psngrMeal._mealCount + ")\n" +
                                                Utils.currency + " " + Utils.showPrice(String.valueOf(psngrMeal._mealSellPrice1))
                                                + " (x" + psngrMeal._mealCount1 + ")");
                                    } else {
                                        price.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(psngrMeal._mealSellPrice))
                                                + " (x" + psngrMeal._mealCount + ")");
                                    }
                                    price.setTypeface(AppController.mediumFont);
                                    holder.meal_items_layout.addView(addView);
                                    ImageView deleteQty = addView.findViewById(R.id.delete);
                                    found = true;
                                } else if (!found) {
                                    holder.no_meal_text.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
                if (!found) {
                    holder.no_meal_text.setVisibility(View.VISIBLE);
                }
            }
            // Tapping the name hands the passenger key and name back to the activity, always with
            // true as the third argument.
            holder.passenger_name.setOnClickListener(v -> ((DutyFreeActivity) context).onPassClick(psngr.key, psngr.value.name.toString(), true));

            // Total views are hidden on every card first because holders are recycled, then shown
            // only on the last passenger's card.
            holder.header_order_total.setVisibility(View.GONE);
            holder.total_txtVw.setVisibility(View.GONE);
            if (position == (mealList.size() - 1)) {
                holder.header_order_total.setVisibility(View.VISIBLE);
                holder.total_txtVw.setVisibility(View.VISIBLE);

                AppController.getInstance().loadFonts();

                holder.header_order_total.setTypeface(AppController.mediumFont);
                holder.total_txtVw.setTypeface(AppController.regularFont);

                // check to get amount
                dutyFreePassList = SingeltonClass.Instance().getDutyFreeModels();
                // getTotalValue computes the cart total for this leg; the check-in flag is passed
                // through to it.
                double total = Utils.getTotalValue(selectedLegKey, dutyFreePassList, ((DutyFreeActivity) context).fromCheckIn);
                holder.header_order_total.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(total)));
                if (((DutyFreeActivity) context).fromManage
                        || ((DutyFreeActivity) context).fromChangeFlight
                        || ((DutyFreeActivity) context).fromCheckIn) {
                    // Adds what was already paid on this leg across all passengers, because
                    // duplicateSsrs is not filtered by the bound passenger here. Each purchased
                    // SSR is matched to the catalogue by code, origin, destination and leg, then
                    // to the passenger availability with the same key.
                    float ssrAmount = 0;
                    for (Journeys.Ssrs ssrs : duplicateSsrs) {

                        for (SsrAvailabilityv2.SegmentSsr segmentSsr : ((DutyFreeActivity) context).mealsModel.data.ssrAvailabilityv2.segmentSsrs) {
                            if (segmentSsr.segmentKey.equalsIgnoreCase(selectedLegKey)) {
                                for (SsrAvailabilityv2.Meals meals : segmentSsr.ssrs) {
                                    if (ssrs.isAlreadypurchased && ssrs.ssrCode.equals(meals.ssrCode)
                                            && ssrs.destination.equals(meals.destination)
                                            && ssrs.origin.equals(meals.origin)
                                            && ssrs.segmentKey.equalsIgnoreCase(selectedLegKey)) {
                                        for (SsrAvailabilityv2.PassengersAvailability pass : meals.passengersAvailability) {
                                            if (ssrs.passengerKey.equalsIgnoreCase(pass.key)) {
                                                boolean newIssued = false;
                                                // In check-in mode a purchase counts only if its
                                                // passenger appears in the singleton's
                                                // passlistNormal; the leg condition repeated there
                                                // already held in the outer match.
                                                if (((DutyFreeActivity) context).fromCheckIn) {
                                                    List<TripsDetailModel> passlistNormal = SingeltonClass.Instance().getPasslistNormal();
                                                    for (int i = 0; i < passlistNormal.size(); i++) {
                                                        if (ssrs.passengerKey.equalsIgnoreCase(passlistNormal.get(i).getPasskey())
                                                                && ssrs.segmentKey.equalsIgnoreCase(selectedLegKey)) {
                                                            newIssued = true;
                                                            break;
                                                        }
                                                    }
                                                    // Inside the check-in branch fromCheckIn is true, so
                                                    // ssrs.price is the amount added.
                                                    if (newIssued) {
                                                        if (((DutyFreeActivity) context).fromManage
                                                                || ((DutyFreeActivity) context).fromCheckIn) ssrAmount += ssrs.price;
                                                        else {
                                                            if (ssrs.inBundle) ssrAmount += ssrs.price;
                                                            else ssrAmount += pass.value.price;
                                                        }
                                                    }
                                                } else {
                                                    // Manage adds the recorded SSR price; change-flight
                                                    // adds it for bundled items and the passenger's
                                                    // availability price otherwise. For example, in
                                                    // change-flight mode an unbundled purchase with
                                                    // recorded price 6 and availability price 4 adds 4.
                                                    if (((DutyFreeActivity) context).fromManage
                                                            || ((DutyFreeActivity) context).fromCheckIn) ssrAmount += ssrs.price;
                                                    else {
                                                        if (ssrs.inBundle) ssrAmount += ssrs.price;
                                                        else ssrAmount += pass.value.price;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The header shows the cart total plus the paid amount; for example, 11.0 plus
                    // 8.0 is formatted from 19.0.
                    holder.header_order_total.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(total + ssrAmount)));
                }
            }
        } catch (Exception e) {
            // Any exception inside the try block is only logged, which can leave the card partly
            // filled.
            e.printStackTrace();
        }
    }

    /**
     * Builds psngrsMealsList for psngr from already purchased SSRs, grouping repeats by code and
     * sell price in manage and check-in, or by code and bundle flag in change-flight. It expects
     * alreadyMealItem false, psngrsMealsList non-null and journeyWiseMealsList already chosen, as
     * onBindViewHolder prepares them. In manage mode, two purchases of one code at 2 give one
     * entry with count 2, _mealPrice 4 and _mealSellPrice 2.
     */
    void storeDuplicateAvblSsrs(Booking.Passenger psngr) {
        if (((DutyFreeActivity) context).fromManage
                || ((DutyFreeActivity) context).fromChangeFlight
                || ((DutyFreeActivity) context).fromCheckIn) {
            if (duplicateSsrs != null && duplicateSsrs.size() > 0) {
                for (Journeys.Ssrs ssrs : duplicateSsrs) {
                    if (journeyWiseMealsList != null && journeyWiseMealsList.size() > 0) {
                        for (SsrAvailabilityv2.Meals meals : journeyWiseMealsList) {
                            // The leg compared here is the activity's selectedLegKey field, not
                            // this adapter's, and a purchase is counted once for each catalogue
                            // item it matches.
                            if (ssrs.isAlreadypurchased && ssrs.passengerKey.equals(psngr.key) && ssrs.ssrCode.equals(meals.ssrCode) && ssrs.destination.equals(meals.destination) && ssrs.origin.equals(meals.origin) && ssrs.segmentKey.equalsIgnoreCase(((DutyFreeActivity) context).selectedLegKey)) {
                                PsngrMealsData psngrMeal = new PsngrMealsData();
                                if (psngrsMealsList != null && psngrsMealsList.size() > 0) {
                                    for (PsngrMealsData psngrMealTemp : psngrsMealsList) {
                                        // The loop breaks on the first match, so afterwards
                                        // alreadyMealItem is true only if an existing entry
                                        // absorbed this purchase.
                                        if (((((DutyFreeActivity) context).fromManage
                                                || ((DutyFreeActivity) context).fromCheckIn) &&
                                                psngrMealTemp._mealCode.equalsIgnoreCase(ssrs.ssrCode) &&
                                                psngrMealTemp._mealSellPrice == ssrs.price) ||
                                                (((!((DutyFreeActivity) context).fromManage
                                                        && !((DutyFreeActivity) context).fromCheckIn) &&
                                                        psngrMealTemp._mealCode.equalsIgnoreCase(ssrs.ssrCode) &&
                                                        psngrMealTemp._inBundle == ssrs.inBundle))
                                        ) {
                                            alreadyMealItem = true;
                                            psngrMealTemp._mealCount = psngrMealTemp._mealCount + 1;
                                            // The count rises by one regardless, but only the
                                            // availability of the purchase's own passenger adds to
                                            // the entry's amount.
                                            for (SsrAvailabilityv2.PassengersAvailability pass : meals.passengersAvailability) {
                                                if (pass.key.equals(ssrs.passengerKey)) {
                                                    if ((((DutyFreeActivity) context).fromManage
                                                            || ((DutyFreeActivity) context).fromCheckIn)) {
                                                        psngrMealTemp._mealPrice += ssrs.price;
                                                    } else {
                                                        if (ssrs.inBundle) {
                                                            psngrMealTemp._mealPrice = psngrMealTemp._mealPrice + ssrs.price;
                                                        } else {
                                                            psngrMealTemp._mealPrice = psngrMealTemp._mealPrice + pass.value.price;
                                                        }
                                                    }
                                                }
                                            }
                                            break;
                                        } else {
                                            alreadyMealItem = false;
                                        }
                                    }
                                }
                                // A purchase with no matching entry starts a new one with count 1;
                                // its name falls back to the catalogue name when no localized
                                // duty-free name exists.
                                if (!alreadyMealItem) {
                                    psngrMeal._inBundle = ssrs.inBundle;
                                    psngrMeal._mealCode = ssrs.ssrCode;
                                    String mealTitle;
                                    if (Utils.getDutyFreeNameEng(context, meals.ssrCode).equals("")) {
                                        mealTitle = meals.name;
                                    } else {
                                        mealTitle = Utils.getDutyFreeNameEng(context, meals.ssrCode);
                                    }
                                    psngrMeal._mealName = mealTitle;
                                    for (SsrAvailabilityv2.PassengersAvailability pass : meals.passengersAvailability) {
                                        if (pass.key.equals(ssrs.passengerKey)) {
                                            if ((((DutyFreeActivity) context).fromManage
                                                    || ((DutyFreeActivity) context).fromCheckIn)) {
                                                psngrMeal._mealPrice += ssrs.price;
                                                // _mealSellPrice records the unit price that later
                                                // grouping and cart-line matching compare against.
                                                psngrMeal._mealSellPrice = ssrs.price;
                                            } else {
                                                if (ssrs.inBundle) {
                                                    psngrMeal._mealPrice = psngrMeal._mealPrice + ssrs.price;
                                                    psngrMeal._mealSellPrice = ssrs.price;
                                                } else {
                                                    psngrMeal._mealPrice = psngrMeal._mealPrice + pass.value.price;
                                                    psngrMeal._mealSellPrice = pass.value.price;
                                                }
                                            }
                                        }
                                    }
                                    psngrMeal._psngrKey = ssrs.passengerKey;
                                    // Stores the purchase's segment key, which the change-flight
                                    // leftover pass compares with this adapter's leg key.
                                    psngrMeal._jrnyLegKey = ssrs.segmentKey;
                                    psngrMeal._mealCount = 1;
                                    psngrsMealsList.add(psngrMeal);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One card per passenger.
        return mealList.size();
    }

    /**
     * Looks up the card's views once per inflated layout, so rebinding does not search the view
     * hierarchy again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView passenger_name;
        final LinearLayout meal_items_layout;
        final View selected_line;
        final TextView no_meal_text;
        final TextView total_txtVw;
        final TextView header_order_total;

        ViewHolder(View itemView) {
            super(itemView);
            passenger_name = itemView.findViewById(R.id.passenger_name);
            meal_items_layout = itemView.findViewById(R.id.meal_items_layout);
            selected_line = itemView.findViewById(R.id.selected_line);
            no_meal_text = itemView.findViewById(R.id.no_meal_text);
            total_txtVw = itemView.findViewById(R.id.total_txtVw);
            header_order_total = itemView.findViewById(R.id.header_order_total);
        }
    }
}
