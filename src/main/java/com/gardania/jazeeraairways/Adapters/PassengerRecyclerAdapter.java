/*
 * Binds one row per passenger on the meal selection screen, listing that passenger's meals for the
 * leg selected in the hosting MealSelectionActivity; the code casts the context to that activity
 * throughout, so it must be one. Cart meals come from a MyDatabaseHelper cursor. In manage,
 * change-flight or check-in mode, storeDuplicateAvblSsrs first gathers already purchased SSRs into
 * psngrsMealsList. Cart rows then absorb matching purchased entries, and the leftovers are drawn
 * afterwards as rows of their own. Deleting a meal writes to the database, asks the activity to
 * recompute totals and rebinds every row; the last row shows the leg total, and taps and deletions
 * are reported through onClickPassengerListener.
 */
package com.gardania.jazeeraairways.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.MealSelectionActivity;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are Booking.Passenger entries. Alongside the list, the adapter keeps scratch state that is
 * rebuilt on every bind, so alreadyMealItem and psngrsMealsList only hold meaningful values during
 * the bind that filled them.
 */
public class PassengerRecyclerAdapter extends RecyclerView.Adapter<PassengerRecyclerAdapter.ViewHolder> {
    /**
     * Used for inflation and meal names, and cast to MealSelectionActivity to read the selected
     * passenger, selected leg key and mode flags. Any other Context makes the bind throw inside
     * the catch-all, leaving the row half filled.
     */
    private final Context context1;
    /**
     * A new helper is assigned on every bind. The delete listeners read this field at click time,
     * so they use whichever helper the most recent bind created.
     */
    private MyDatabaseHelper databaseHelper;
    /**
     * Row source: position n binds mealList.get(n), and only the last index also shows the order
     * total.
     */
    private List<Booking.Passenger> mealList;
    private final onClickPassengerListener mListener;
    /**
     * Booking SSRs. Only entries flagged isAlreadypurchased are read, and they are matched against
     * journeyWiseMealsList by code, origin and destination.
     */
    private final List<Journeys.Ssrs> duplicateSsrs;
    /**
     * Meals available on the journey. They supply the fallback display name and the per-passenger
     * prices for purchased SSRs.
     */
    private final List<SsrAvailabilityv2.Meals> journeyWiseMealsList;
    /**
     * Set to true by storeDuplicateAvblSsrs when an SSR was counted into an existing entry instead
     * of creating a new one. It is reset to false at the start of each bind.
     */
    private boolean alreadyMealItem = false;
    /**
     * Purchased meals of the passenger being bound, with one entry per code and bundle flag (split
     * further by sell price in some modes). Cart rows remove the entries they absorb, and whatever
     * remains is drawn by the second section of onBindViewHolder.
     */
    private List<PsngrMealsData> psngrsMealsList = new ArrayList<>();

    public PassengerRecyclerAdapter(Context context, List<Booking.Passenger> mealList, onClickPassengerListener listener, List<Journeys.Ssrs> duplicateSsrs, List<SsrAvailabilityv2.Meals> journeyWiseMealsList) {
        this.mealList = mealList;
        context1 = context;
        mListener = listener;
        this.duplicateSsrs = duplicateSsrs;
        this.journeyWiseMealsList = journeyWiseMealsList;
    }

    /**
     * Only swaps the reference. Nothing here notifies RecyclerView, so the caller must call a
     * notify method before the new rows appear.
     */
    public void addlist(List<Booking.Passenger> mealList) {
        this.mealList = mealList;
    }

    /**
     * key and value carry the passenger's key and name. isClicked is true when the name is tapped
     * and false after one of the passenger's meals was deleted.
     */
    public interface onClickPassengerListener {
        void onClickPassengerListener(String key, String value, boolean isClicked);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row view itself.
     */
    @Override
    public PassengerRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View meal_cardview = LayoutInflater.from(context1).inflate(R.layout.cart_item_layout, parent, false);
        return new ViewHolder(meal_cardview);
    }

    /**
     * Builds the row in stages: the selection marker, then cart meals from the database merged
     * with matching purchased meals, then leftover purchased meals, then the total on the last row
     * and finally the name click listener. Everything runs inside one catch-all, so an exception
     * skips the remaining stages for that row and only prints the stack trace.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        try {
            databaseHelper = new MyDatabaseHelper(context1);
            final Booking.Passenger passenger = mealList.get(position);
            holder.passenger_name.setText(passenger.value.name.toString());
            // Row views are recycled, so meal views added during an earlier bind must be cleared
            // before new ones are added.
            holder.meal_items_layout.removeAllViews();
            // The underline is shown only for the passenger whose key equals the activity's
            // selectedPassenger; every other row hides it.
            if (((MealSelectionActivity) context1).selectedPassenger.equals(passenger.key)) {
                holder.selected_line.setVisibility(View.VISIBLE);
            } else {
                holder.selected_line.setVisibility(View.GONE);
            }


            // Cart rows for this passenger on the selected leg, taken from the mealItems table
            // with the notPurchased filter. Columns read below are status (fallback title),
            // productTitle (meal code), qty, webPrice and inbundle.
            Cursor mealCount = databaseHelper.getProductsByPassengerKeyNotPurchased("mealItems", passenger.key, ((MealSelectionActivity) context1).selectedLegKey,"notPurchased");
            Utils.d("TAG", "mealCount--->" + mealCount.getCount());

            Utils.e("TAG", "mealCount: " + position);
            Utils.e("TAG", "mealCount: "+passenger.key+" "+passenger.value.name.toString());
            Utils.e("TAG", "mealCount: ================================================");


            // Both values are reset for this passenger before storeDuplicateAvblSsrs refills the
            // list, so purchased entries from the previously bound row never carry over.
            alreadyMealItem = false;
            psngrsMealsList = new ArrayList<>();
            storeDuplicateAvblSsrs(passenger);

            if (mealCount != null) {
                if (mealCount.getCount() > 0) {
                    if (!TextUtils.isEmpty(mealCount.getString(mealCount.getColumnIndex("status")))) {
                        holder.no_meal_text.setVisibility(View.GONE);
                        // Walks every cart row. hasMeal records whether any row with a positive
                        // qty has been drawn, so that qty-zero rows coming later cannot turn the
                        // no-meal text back on.
                        if (mealCount.moveToFirst()) {
                            boolean hasMeal = false;
                            do {
                                if (!TextUtils.isEmpty(mealCount.getString(mealCount.getColumnIndex("status")))) {
                                    // Each item view is inflated without a parent because it is
                                    // added to meal_items_layout only once its texts are set.
                                    LayoutInflater vi = (LayoutInflater) context1.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                                    @SuppressLint("InflateParams") View v = vi.inflate(R.layout.item_layout, null);
                                    AppController.getInstance().loadFonts();
                                    TextView title = v.findViewById(R.id.productTitle);
                                    Utils.d("title is ", "" + mealCount.getString(mealCount.getColumnIndex("status")));

                                    Utils.e("TAG", "onBindViewHolder:COL_SSRKEY--> " + mealCount.getString(mealCount.getColumnIndex("productTitle")));
                                    // Rows with qty 0 draw nothing. They show the no-meal text
                                    // only while no meal has been drawn yet for this passenger.
                                    if (mealCount.getInt(mealCount.getColumnIndex("qty")) > 0) {
                                        hasMeal = true;
                                        holder.no_meal_text.setVisibility(View.GONE);


                                        // The meal code drives both the matching against purchased
                                        // entries and the localized name lookup.
                                        String mealCode=mealCount.getString(mealCount.getColumnIndex("productTitle"));
                                        int mealCount1=0;
                                        int mealCount2=0;
                                        float mealSellPrice=0,mealPrice=0;
                                        float mealSellPrice2=0;
                                        // Pull the already purchased entries of this meal out of psngrsMealsList
                                        try {
                                            if (psngrsMealsList!=null && psngrsMealsList.size()>0) {
                                                for (int i = 0; i < psngrsMealsList.size(); i++) {

                                                    // In manage or check-in mode, an entry is absorbed
                                                    // when its code, bundle flag and sell price exactly
                                                    // equal this row's code, inbundle and webPrice. Its
                                                    // count, total price and sell price become
                                                    // mealCount1, mealPrice and mealSellPrice, and
                                                    // removing it keeps it out of the leftover rows
                                                    // drawn later.
                                                    if (((MealSelectionActivity) context1).fromManage || ((MealSelectionActivity)context1).fromCheckIn) {

                                                        if ((mealCode.equalsIgnoreCase(psngrsMealsList.get(i)._mealCode)) && (mealCount.getFloat(mealCount.getColumnIndex("webPrice"))  == psngrsMealsList.get(i)._mealSellPrice)
                                                                && mealCount.getInt(mealCount.getColumnIndex("inbundle")) == (psngrsMealsList.get(i)._inBundle ? 1 : 0)
                                                        ) {
                                                            mealCount1=psngrsMealsList.get(i)._mealCount;
                                                            mealPrice=psngrsMealsList.get(i)._mealPrice;
                                                            mealSellPrice=psngrsMealsList.get(i)._mealSellPrice;
                                                            psngrsMealsList.remove(i);
                                                            continue;
                                                        }

                                                    }
                                                    // This second match uses only code and bundle flag,
                                                    // with no price check, and applies whenever the two
                                                    // mode flags are not both set. It fills mealCount1
                                                    // and mealPrice and removes the entry as well.
                                                    if (!(((MealSelectionActivity) context1).fromManage && ((MealSelectionActivity) context1).fromCheckIn)
                                                            && (mealCode.equalsIgnoreCase(psngrsMealsList.get(i)._mealCode))
                                                            && (mealCount.getInt(mealCount.getColumnIndex("inbundle")) == (psngrsMealsList.get(i)._inBundle ? 1 : 0))) {
                                                        mealCount1=psngrsMealsList.get(i)._mealCount;
                                                        mealPrice=psngrsMealsList.get(i)._mealPrice;
                                                        psngrsMealsList.remove(i);
                                                    }
                                                }

                                                // Same meal purchased earlier at a different price
                                                if (((MealSelectionActivity) context1).fromManage || ((MealSelectionActivity)context1).fromCheckIn) {

                                                    // Remaining entries with the same code and bundle
                                                    // flag but a different sell price go into mealCount2
                                                    // and mealSellPrice2, so the row can list the
                                                    // earlier price on a line of its own.
                                                    for (int i = 0; i < psngrsMealsList.size(); i++) {
                                                        if (mealCount.getInt(mealCount.getColumnIndex("inbundle")) == (psngrsMealsList.get(i)._inBundle ? 1 : 0)
                                                                && (mealCode.equalsIgnoreCase(psngrsMealsList.get(i)._mealCode))
                                                                && mealCount.getFloat(mealCount.getColumnIndex("webPrice")) != psngrsMealsList.get(i)._mealSellPrice) {
                                                            mealCount2 = psngrsMealsList.get(i)._mealCount;
                                                            mealSellPrice2 = psngrsMealsList.get(i)._mealSellPrice;
                                                            psngrsMealsList.remove(i);
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }


                                        // When Utils.getMealsName gives an empty string for the
                                        // code, the status column text becomes the title instead.
                                        if (Utils.getMealsName(context1, mealCount.getString(mealCount.getColumnIndex("productTitle"))).equals("")) {
                                            title.setText(mealCount.getString(mealCount.getColumnIndex("status")));
                                        } else {

                                            title.setText(Utils.getMealsName(context1, mealCount.getString(mealCount.getColumnIndex("productTitle"))));
                                        }
                                        title.setTypeface(AppController.mediumFont);


                                        TextView quantity = v.findViewById(R.id.qty);
                                        // The int additions run left to right before the string
                                        // append. So qty 2, mealCount1 1 and mealCount2 0 give
                                        // "3x", not the digits joined together.
                                        String Qty = mealCount.getInt(mealCount.getColumnIndex("qty")) +mealCount1+mealCount2+ "x";
                                        quantity.setText(Qty);
                                        quantity.setTypeface(AppController.mediumFont);
                                        TextView priceVw = v.findViewById(R.id.webPrice);
                                        // Cart subtotal for this row, used only outside manage and
                                        // check-in. For example, webPrice 4 and qty 2 give 8.
                                        float price = mealCount.getFloat(mealCount.getColumnIndex("webPrice")) * mealCount.getInt(mealCount.getColumnIndex("qty"));

                                        // Manage and check-in list each price with its own count,
                                        // and bundled rows show 0. mealSellPrice2 stays 0 when
                                        // nothing reached mealCount2, so unless webPrice is 0 the
                                        // else branch runs. Example: webPrice 3, qty 1, mealCount1
                                        // 1 prints a single line "3 (x2)". With mealSellPrice2 2,
                                        // mealCount2 1 and mealCount1 0, it prints "2 (x1)" above
                                        // "3 (x1)".
                                        if (((MealSelectionActivity) context1).fromManage || ((MealSelectionActivity)context1).fromCheckIn) {

                                            if (mealCount.getFloat(mealCount.getColumnIndex("webPrice"))  == mealSellPrice2) {
                                                if (mealCount.getInt(mealCount.getColumnIndex("inbundle")) == 1) {
                                                    priceVw.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(0)));
                                                } else {
                                                    priceVw.setText( (mealSellPrice > 0 ? Utils.currency + " " + Utils.showPrice(String.valueOf(mealSellPrice)) + " (x" + mealCount1 + ")\n" : "") + Utils.currency + " " + Utils.showPrice(String.valueOf(mealCount.getFloat(mealCount.getColumnIndex("webPrice")))) + " (x" + (mealCount.getInt(mealCount.getColumnIndex("qty"))+mealCount2) + ")");
                                                }
                                            } else {
                                                if (mealCount.getInt(mealCount.getColumnIndex("inbundle")) == 1) {
                                                    priceVw.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(0)));
                                                } else {
                                                    priceVw.setText( (mealSellPrice2 > 0 ? Utils.currency + " " + Utils.showPrice(String.valueOf(mealSellPrice2)) + " (x" + mealCount2 + ")\n" : "") + Utils.currency + " " + Utils.showPrice(String.valueOf(mealCount.getFloat(mealCount.getColumnIndex("webPrice")))) + " (x" + (mealCount.getInt(mealCount.getColumnIndex("qty"))+mealCount1) + ")");
                                                }
                                            }

                                        } else {

                                            // Outside manage and check-in, one combined amount is
                                            // shown: the cart subtotal plus the summed price of
                                            // the absorbed purchased meals. For example, 8 + 4
                                            // gives 12. Bundled meals show 0.
                                            if (mealCount.getInt(mealCount.getColumnIndex("inbundle")) == 1) {
                                                priceVw.setText( Utils.currency + " " + Utils.showPrice(String.valueOf(0)));
                                            } else {
                                                priceVw.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(price + mealPrice)));

                                            }
                                        }
                                        priceVw.setTypeface(AppController.mediumFont);
                                        holder.meal_items_layout.addView(v);
                                        ImageView img_delete = v.findViewById(R.id.delete);
                                        // Deletes by the displayed title text, not the meal code.
                                        // It then has the activity recompute totals and rebinds
                                        // every row, because the total on the last row changes
                                        // too; the listener receives false to mark a deletion
                                        // rather than a tap.
                                        img_delete.setOnClickListener(view -> {
                                            databaseHelper.deleteproduct(passenger.key, title.getText().toString(), ((MealSelectionActivity) context1).selectedLegKey, 0);
                                            ((MealSelectionActivity) context1).setTotalAndMealQty(passenger.key);
                                            notifyDataSetChanged();
                                            if (mListener != null) {
                                                mListener.onClickPassengerListener(passenger.key, passenger.value.name.toString(), false);
                                            }
                                        });
                                    } else {
                                        if (!hasMeal) {
                                            holder.no_meal_text.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            } while (mealCount.moveToNext());
                        }

                        mealCount.close();

                    } else {
                        holder.no_meal_text.setVisibility(View.VISIBLE);
                    }

                } else {
                    // No cart rows exist for this leg. The purchased section below hides this text
                    // again if it draws any leftover purchased meal.
                    holder.no_meal_text.setVisibility(View.VISIBLE);
                }
            }


        // Purchased meals that no cart row absorbed get rows of their own, but only in these three
        // modes, because storeDuplicateAvblSsrs fills the list only in them.
        if (((MealSelectionActivity) context1).fromManage || ((MealSelectionActivity)context1).fromChangeFlight || ((MealSelectionActivity)context1).fromCheckIn) {
            if (psngrsMealsList!=null && psngrsMealsList.size()>0) {
                // Manage and check-in combine two prices of one meal into a single row.
                // Change-flight on its own falls to the else branch, which draws one row per
                // entry.
                if (((MealSelectionActivity) context1).fromManage || ((MealSelectionActivity) context1).fromCheckIn) {

                    List<PsngrMealsData> psngrsMealsList_=new ArrayList<>();

                    PsngrMealsData pmdata=new PsngrMealsData();

                            // Merge entries of the same meal bought at a different price into one row
                            for (PsngrMealsData psngrsMealsList_1 : psngrsMealsList) {

                                // An entry whose code and bundle flag match an already kept entry,
                                // but whose sell price differs, is copied into that kept entry's
                                // _mealCount1, _mealPrice1 and _mealSellPrice1 fields instead of
                                // being kept separately.
                                boolean alreadyListItem=false;
                                for (PsngrMealsData psngrsMealsList_2 : psngrsMealsList_) {
                                    if (psngrsMealsList_1._mealCode.equalsIgnoreCase(psngrsMealsList_2._mealCode)) {
                                        if (psngrsMealsList_1._mealSellPrice != psngrsMealsList_2._mealSellPrice
                                            && psngrsMealsList_1._inBundle==psngrsMealsList_2._inBundle) {
                                            psngrsMealsList_2._mealCount1 = psngrsMealsList_1._mealCount;
                                            psngrsMealsList_2._mealPrice1 = psngrsMealsList_1._mealPrice;
                                            psngrsMealsList_2._mealSellPrice1=psngrsMealsList_1._mealSellPrice;
                                            alreadyListItem=true;
                                            break;
                                        }
                                    }
                                }
                                if (!alreadyListItem) {
                                    psngrsMealsList_.add(psngrsMealsList_1);
                                }
                            }

                            boolean hasMeal = false;
                            for (PsngrMealsData item : psngrsMealsList_) {

                                // Hidden as soon as any leftover entry exists, even before its
                                // count is checked.
                                holder.no_meal_text.setVisibility(View.GONE);
                                if (!item._mealCode.isEmpty()) {
                                    LayoutInflater vi = (LayoutInflater) context1.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                                    @SuppressLint("InflateParams") View v = vi.inflate(R.layout.item_layout, null);
                                    AppController.getInstance().loadFonts();
                                    TextView title = v.findViewById(R.id.productTitle);
                                    if (item._mealCount > 0) {
                                        hasMeal = true;
                                        holder.no_meal_text.setVisibility(View.GONE);

                                        String mealCode=item._mealCode;

                                        if (Utils.getMealsName(context1, mealCode).equals("")) {
                                            title.setText(item._mealName);
                                        } else {
                                            title.setText(Utils.getMealsName(context1, mealCode));
                                        }
                                        title.setTypeface(AppController.mediumFont);
                                        TextView quantity = v.findViewById(R.id.qty);
                                        String Qty= null;
                                        // Total quantity across both merged prices. For example,
                                        // counts 1 and 2 give "3x".
                                        Qty = item._mealCount + item._mealCount1 + "x";

                                        quantity.setText(Qty);
                                        quantity.setTypeface(AppController.mediumFont);
                                        TextView priceVw = v.findViewById(R.id.webPrice);
                                        // Two price lines appear only when both prices have a
                                        // count, such as "2 (x1)" above "3 (x2)". Otherwise only
                                        // the first sell price and its count are shown.
                                        if (item._mealCount >0 && item._mealCount1>0) {
                                            priceVw.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(item._mealSellPrice)) + " (x" + item._mealCount + ")\n" +
                                                    Utils.currency + " " + Utils.showPrice(String.valueOf(item._mealSellPrice1)) + " (x" + item._mealCount1+ ")");
                                        } else
                                        {
                                            priceVw.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(item._mealSellPrice)) + " (x" + item._mealCount + ")");
                                        }
                                        priceVw.setTypeface(AppController.mediumFont);
                                        holder.meal_items_layout.addView(v);
                                        ImageView img_delete = v.findViewById(R.id.delete);
                                        // Same deletion path as the cart rows, again keyed by the
                                        // title shown on this item.
                                        img_delete.setOnClickListener(view -> {
                                            databaseHelper.deleteproduct(passenger.key, title.getText().toString(), ((MealSelectionActivity) context1).selectedLegKey, 0);
                                            ((MealSelectionActivity) context1).setTotalAndMealQty(passenger.key);
                                            notifyDataSetChanged();
                                            if (mListener != null) {
                                                mListener.onClickPassengerListener(passenger.key, passenger.value.name.toString(), false);
                                            }
                                        });
                                    } else {
                                        if (!hasMeal) {
                                            holder.no_meal_text.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        }
             else
                {
                    boolean hasMeal = false;
                    // Change-flight only: each leftover entry is drawn with its count and its
                    // summed _mealPrice. For example, two purchases at 5 show "2x" and 10.
                    for (PsngrMealsData _meal_item : psngrsMealsList) {

                        holder.no_meal_text.setVisibility(View.GONE);
                        if (!_meal_item._mealCode.isEmpty()) {
                            LayoutInflater vi = (LayoutInflater) context1.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                            @SuppressLint("InflateParams") View v = vi.inflate(R.layout.item_layout, null);
                            AppController.getInstance().loadFonts();

                            TextView title = v.findViewById(R.id.productTitle);
                            if (_meal_item._mealCount > 0) {
                                hasMeal = true;
                                holder.no_meal_text.setVisibility(View.GONE);

                                String mealCode=_meal_item._mealCode;

                                if (Utils.getMealsName(context1, mealCode).equals("")) {
                                    title.setText(_meal_item._mealName);
                                } else {
                                    title.setText(Utils.getMealsName(context1, mealCode));
                                }
                                title.setTypeface(AppController.mediumFont);
                                TextView quantity = v.findViewById(R.id.qty);
                                String Qty= null;
                                Qty = _meal_item._mealCount + "x";

                                quantity.setText(Qty);
                                quantity.setTypeface(AppController.mediumFont);
                                TextView priceVw = v.findViewById(R.id.webPrice);
                                // _mealPrice is already the sum over all purchases of this entry,
                                // so it is not multiplied by the count again.
                                priceVw.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(_meal_item._mealPrice)));

                                priceVw.setTypeface(AppController.mediumFont);
                                holder.meal_items_layout.addView(v);
                                ImageView img_delete = v.findViewById(R.id.delete);
                                img_delete.setOnClickListener(view -> {
                                    databaseHelper.deleteproduct(passenger.key, title.getText().toString(), ((MealSelectionActivity) context1).selectedLegKey, 0);
                                    ((MealSelectionActivity) context1).setTotalAndMealQty(passenger.key);
                                    notifyDataSetChanged();
                                    if (mListener != null) {
                                        mListener.onClickPassengerListener(passenger.key, passenger.value.name.toString(), false);
                                    }
                                });
                            } else {
                                if (!hasMeal) {
                                    holder.no_meal_text.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            } else {
                if (mealCount == null && mealCount.getCount() < 0) {
                    holder.no_meal_text.setVisibility(View.VISIBLE);
                }
            }
        }

            // A recycled row may have shown the total in an earlier bind, so it is hidden first
            // and only the last position turns it back on.
            holder.header_order_total.setVisibility(View.GONE);
            holder.total_txtVw.setVisibility(View.GONE);


            if (position == mealList.size() - 1) {
                holder.header_order_total.setVisibility(View.VISIBLE);
                holder.total_txtVw.setVisibility(View.VISIBLE);
                AppController.getInstance().loadFonts();
                holder.header_order_total.setTypeface(AppController.mediumFont);
                holder.total_txtVw.setTypeface(AppController.regularFont);
                // The total is read from the database for the whole selected leg rather than
                // summed from the rows drawn here, with fromCheckIn passed on to the helper.
                float totalValue = databaseHelper.getTotalValue(((MealSelectionActivity) context1).selectedLegKey, ((MealSelectionActivity) context1).fromCheckIn);
                holder.header_order_total.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalValue)));
            }

            // A name tap reports true, letting the listener tell a selection apart from a
            // deletion.
            holder.passenger_name.setOnClickListener(view -> {

                if (mListener != null) {
                    mListener.onClickPassengerListener(passenger.key, passenger.value.name.toString(), true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // Reads the current list, so a list swapped in by addlist is counted immediately.
        return mealList.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so later binds reuse them without
     * searching the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView passenger_name;
        final LinearLayout meal_items_layout;
        final View selected_line;
        final TextView no_meal_text;
        final TextView total_txtVw;
        final TextView header_order_total;

        ViewHolder(View v) {
            super(v);
            passenger_name = v.findViewById(R.id.passenger_name);
            meal_items_layout = v.findViewById(R.id.meal_items_layout);
            selected_line = v.findViewById(R.id.selected_line);
            no_meal_text = v.findViewById(R.id.no_meal_text);
            total_txtVw = v.findViewById(R.id.total_txtVw);
            header_order_total = v.findViewById(R.id.header_order_total);

        }

    }

    // Collects the passenger's already purchased meals of the selected leg into psngrsMealsList
    void storeDuplicateAvblSsrs(Booking.Passenger passenger){

        // Runs only in manage, change-flight or check-in mode. In any other mode the list stays
        // empty and cart rows absorb nothing.
        if (((MealSelectionActivity)context1).fromManage || ((MealSelectionActivity)context1).fromChangeFlight || ((MealSelectionActivity)context1).fromCheckIn) {

            if (duplicateSsrs!=null && duplicateSsrs.size()>0) {

                    for (Journeys.Ssrs duplicateSsrs_ : duplicateSsrs) {

                        if (journeyWiseMealsList!=null && journeyWiseMealsList.size()>0) {

                            for (SsrAvailabilityv2.Meals journeyWiseMeals : journeyWiseMealsList)
                            {
                                if ((duplicateSsrs_.isAlreadypurchased)) {
                                    // An SSR is used only if it is already purchased, belongs to
                                    // this passenger, has the same code, origin and destination as
                                    // the available meal, and lies on the selected leg (segmentKey
                                    // is compared ignoring case).
                                    if (duplicateSsrs_.passengerKey.equals(passenger.key) && duplicateSsrs_.ssrCode.equals(journeyWiseMeals.ssrCode)
                                            && duplicateSsrs_.destination.equals(journeyWiseMeals.destination) && duplicateSsrs_.origin.equals(journeyWiseMeals.origin)
                                            && duplicateSsrs_.segmentKey.equalsIgnoreCase(((MealSelectionActivity) context1).selectedLegKey)) {

                                        PsngrMealsData pmdata = new PsngrMealsData();

                                        // Searches for an existing entry with the same bundle
                                        // flag. The first clause also requires the same code and a
                                        // sell price equal to the SSR price in manage or check-in
                                        // mode. The second clause checks the code alone whenever
                                        // the two mode flags are not both set.
                                        if (psngrsMealsList!=null && psngrsMealsList.size()>0) {

                                            for (PsngrMealsData psngrsMealsList_1 : psngrsMealsList) {
                                                if (psngrsMealsList_1._inBundle == duplicateSsrs_.inBundle) {
                                                    if (((((MealSelectionActivity) context1).fromManage || ((MealSelectionActivity) context1).fromCheckIn) && (psngrsMealsList_1._mealCode.equalsIgnoreCase(duplicateSsrs_.ssrCode) && psngrsMealsList_1._mealSellPrice == duplicateSsrs_.price))
                                                            || (!(((MealSelectionActivity)context1).fromManage && ((MealSelectionActivity)context1).fromCheckIn) && psngrsMealsList_1._mealCode.equalsIgnoreCase(duplicateSsrs_.ssrCode)))
                                                    {
                                                        // On a match, the count rises by one and a price is
                                                        // added for each availability entry of this
                                                        // passenger. That price is the SSR price in manage
                                                        // or check-in mode or for bundled meals, and
                                                        // otherwise the passenger's availability price.
                                                        psngrsMealsList_1._mealCount++;
                                                        for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : journeyWiseMeals.passengersAvailability) {
                                                            if (passengersAvailability.key.equals(duplicateSsrs_.passengerKey)) {

                                                                if (((MealSelectionActivity) context1).fromManage || ((MealSelectionActivity)context1).fromCheckIn) {

                                                                         psngrsMealsList_1._mealPrice += duplicateSsrs_.price;
                                                                        } else {
                                                                            if (duplicateSsrs_.inBundle) {
                                                                                psngrsMealsList_1._mealPrice += duplicateSsrs_.price;
                                                                            } else {
                                                                                psngrsMealsList_1._mealPrice += passengersAvailability.value.price;
                                                                            }
                                                                        }



                                                            }
                                                        }
                                                        alreadyMealItem = true;
                                                        break;
                                                    }

                                                }
                                                // Reached only for entries that did not match, so
                                                // after a non-empty search the flag is true only
                                                // when the search stopped on a match.
                                                alreadyMealItem = false;

                                            }
                                        }
                                        // A new entry starts at count 1. Its name comes from
                                        // Utils.getMealsName, or from the available meal's own
                                        // name when that is empty. Its price and sell price follow
                                        // the same source rules as above: a non-bundled SSR
                                        // outside manage and check-in takes the passenger's
                                        // availability price.
                                        if (!alreadyMealItem) {


                                            pmdata._mealCode = duplicateSsrs_.ssrCode;
                                            pmdata._inBundle = duplicateSsrs_.inBundle;

                                            pmdata._mealName = Utils.getMealsName(context1, journeyWiseMeals.ssrCode).equals("") ? journeyWiseMeals.name : Utils.getMealsName(context1, journeyWiseMeals.ssrCode);
                                            for (SsrAvailabilityv2.PassengersAvailability passengersAvailability : journeyWiseMeals.passengersAvailability) {
                                                if (passengersAvailability.key.equals(duplicateSsrs_.passengerKey)) {

                                                    if (((MealSelectionActivity) context1).fromManage || ((MealSelectionActivity)context1).fromCheckIn) {

                                                        pmdata._mealPrice += duplicateSsrs_.price;
                                                        pmdata._mealSellPrice = duplicateSsrs_.price ;
                                                    } else {
                                                        if (duplicateSsrs_.inBundle) {
                                                            pmdata._mealPrice += duplicateSsrs_.price;
                                                            pmdata._mealSellPrice = duplicateSsrs_.price ;
                                                        } else {
                                                            pmdata._mealPrice += passengersAvailability.value.price;
                                                            pmdata._mealSellPrice= passengersAvailability.value.price;
                                                        }
                                                    }

                                                    }
                                            }

                                            pmdata._psngrKey = duplicateSsrs_.passengerKey;
                                            pmdata._jrnyLegKey = duplicateSsrs_.segmentKey;

                                            // Each later matching SSR raises this count through
                                            // the search above. For example, three purchases of
                                            // one meal at one price become a single entry with
                                            // count 3.
                                            pmdata._mealCount = 1;
                                            psngrsMealsList.add(pmdata);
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
