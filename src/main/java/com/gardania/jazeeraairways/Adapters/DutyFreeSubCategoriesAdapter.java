/*
 * Shows one row per duty-free subcategory, each with a heading and a nested vertical list of that
 * subcategory's products. Binding a row finds the category's display name by matching English
 * category names against the category list. It then filters the full product list down to items
 * whose English category and subcategory both match the row. Those items go to a
 * DutyFreeItemsRecyclerAdapter, which reports product clicks back to this adapter, where the
 * clicked key is stored through setTotalAndMealQty.
 */
package com.gardania.jazeeraairways.Adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.DutyFreeActivity;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.R;

import java.util.ArrayList;
import java.util.List;

public class DutyFreeSubCategoriesAdapter extends
        RecyclerView.Adapter<DutyFreeSubCategoriesAdapter.ViewHolder> implements
        DutyFreeItemsRecyclerAdapter.onClickOfProductListener {

    /**
     * The hosting activity, used to inflate rows, read the all-items string and build each nested
     * item adapter.
     */
    private final DutyFreeActivity context;
    /**
     * One entry per row: its enCategory and enSubCategory select the row's products, and its
     * subCategory is the heading that is shown.
     */
    private List<SsrAvailabilityv2.Meals> totalDutyFreeSubCategoryList;
    private String gettingkey;
    /**
     * Flat list of products across all subcategories, filtered again on each bind; an entry with a
     * null English category or subcategory throws inside the loop, and the catch below ends that
     * row's binding.
     */
    private List<SsrAvailabilityv2.Meals> dutyFreeItemsList;
    /**
     * Passed unchanged to every nested item adapter.
     */
    private String passengerKey;
    private List<SsrAvailabilityv2.Meals> dutyFreeTobaccoList;
    private List<SsrAvailabilityv2.Meals> onBoardTobaccoList;
    private List<SsrAvailabilityv2.Meals> dutyFreePerfumesList;
    private List<SsrAvailabilityv2.Meals> onBoardPerfumesList;
    private List<SsrAvailabilityv2.Meals> onBoardGiftItemsList;
    private List<SsrAvailabilityv2.Meals> onBoardElectronicsList;
    private List<SsrAvailabilityv2.Meals> onBoardJewelleryAuroraList;
    private List<SsrAvailabilityv2.Meals> onBoardJewelleryList;
    private List<SsrAvailabilityv2.Meals> availbleDutyFreeSsrs;
    private List<SsrAvailabilityv2.Meals> availbleOnBoardShopSsrs;
    /**
     * Category entries, read only to map a row's English category to its display name.
     */
    private List<SsrAvailabilityv2.Meals> totalDutyFreeCategoryList;

    public DutyFreeSubCategoriesAdapter(DutyFreeActivity dutyFreeActivity, List<SsrAvailabilityv2.Meals> list, List<SsrAvailabilityv2.Meals> dutyFreeItemsList, String passengerKey, List<SsrAvailabilityv2.Meals> totalDutyFreeCategoryList) {
        super();
        this.context = dutyFreeActivity;
        this.totalDutyFreeSubCategoryList = list;
        this.dutyFreeItemsList = dutyFreeItemsList;
        this.passengerKey = passengerKey;
        this.totalDutyFreeCategoryList = totalDutyFreeCategoryList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.duty_free_subcategory_layout, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Any exception while binding is printed, and the row keeps whatever visibility and text
        // were set before the failure.
        try {
            // Hidden first so that a recycled row which showed the note for jewellery does not
            // keep it.
            holder.Jewellery_Note.setVisibility(View.GONE);
            String categoryName = "";
            if (totalDutyFreeCategoryList != null && !totalDutyFreeCategoryList.isEmpty()) {
                // The loop does not stop at a match, so with duplicate English names the last
                // match wins; with no match the heading ends in empty parentheses.
                for (SsrAvailabilityv2.Meals duty : totalDutyFreeCategoryList) {
                    if (duty.enCategory != null && !duty.enCategory.isEmpty() && totalDutyFreeSubCategoryList.get(position).enCategory.equalsIgnoreCase(duty.enCategory)) {
                        categoryName = duty.category;
                    }
                }
            }
            // For example, subCategory Perfumes whose category displays as Duty Free gives
            // "Perfumes (Duty Free)".
            String subCatName=totalDutyFreeSubCategoryList.get(position).subCategory + " (" + categoryName + ")";
            // A row whose subcategory equals the all-items string hides its heading, note and
            // nested list, although its nested adapter is still built below.
            if (totalDutyFreeSubCategoryList.get(position).subCategory.equalsIgnoreCase(context.getString(R.string.all_text))) {
                holder.subcategoryname_text.setVisibility(View.GONE);
                holder.Jewellery_Note.setVisibility(View.GONE);
                holder.recyclerView.setVisibility(View.GONE);
            } else {
                holder.subcategoryname_text.setText(subCatName);
                holder.subcategoryname_text.setVisibility(View.VISIBLE);
                holder.recyclerView.setVisibility(View.VISIBLE);
            }
            // Compared on the English name, so the note appears in every display language; it is
            // checked after the all-items case and can show even on that row.
            if (totalDutyFreeSubCategoryList.get(position).enSubCategory.equalsIgnoreCase("Jewellery")) {
                holder.Jewellery_Note.setVisibility(View.VISIBLE);
            }
            // A new list on each bind holding products whose English category and subcategory both
            // match this row, ignoring case.
            List<SsrAvailabilityv2.Meals> productMealSubItems = new ArrayList<>();
            if (dutyFreeItemsList != null && dutyFreeItemsList.size() > 0) {
                for (SsrAvailabilityv2.Meals meal : dutyFreeItemsList) {
                    if (meal.enCategory.equalsIgnoreCase(totalDutyFreeSubCategoryList.get(position).enCategory) && meal.enSubCategory.equalsIgnoreCase(totalDutyFreeSubCategoryList.get(position).enSubCategory)) {
                        productMealSubItems.add(meal);
                    }
                }
            }
            // This adapter is the click listener for every row's nested list, so product clicks
            // from any row arrive at onClickOfProductListener below.
            DutyFreeItemsRecyclerAdapter adapter = new DutyFreeItemsRecyclerAdapter(context, productMealSubItems, passengerKey, this);
            // A new layout manager and adapter are set on each bind, replacing those left from the
            // row's previous position.
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            holder.recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return totalDutyFreeSubCategoryList.size();
    }

    @Override
    public void onClickOfProductListener(String Key, String status, String quantity) {
        setTotalAndMealQty(Key);
    }

    /**
     * Overwrites the stored key, so only the most recent click's key is kept.
     */
    public void setTotalAndMealQty(String gettingkey) {
        this.gettingkey = gettingkey;
    }

    public interface onClickOfProductListener {
        void onClickOfProductListener(String keyVal, String fromMinus, String fromItem);
    }

    /**
     * Holds the heading, jewellery note and nested list views, looked up once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView subcategoryname_text;
        RecyclerView recyclerView;
        final TextView Jewellery_Note;


        public ViewHolder(View itemView) {
            super(itemView);
            this.subcategoryname_text = itemView.findViewById(R.id.subcategoryname_text);
            this.recyclerView = itemView.findViewById(R.id.recycler_view);
            this.Jewellery_Note = itemView.findViewById(R.id.Jewellery_Note);

        }
    }
}
