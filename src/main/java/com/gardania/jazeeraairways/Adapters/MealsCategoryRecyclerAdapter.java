/*
 * Shows meals grouped by category, one row per category, where each row holds a nested
 * single-column list of that category's items. Which categories appear is worked out again on
 * every getItemCount call from the global meals response. A category is kept only if it is
 * available in the SSRs and, unless the selected position is 0, also flagged as selected. Each
 * bind creates a new RecyclerViewAdapter for the row. It passes that adapter the passenger key,
 * listener, previous screen and duplicate SSRs, then fills it with check-in SSRs (when present),
 * the passenger's selected products and the row's category.
 */
package com.gardania.jazeeraairways.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.MealSelectionActivity;
import com.gardania.jazeeraairways.Models.GetMealsItemsResponseModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.SsrAvailabilityv2;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.List;

public class MealsCategoryRecyclerAdapter extends RecyclerView.Adapter<MealsCategoryRecyclerAdapter.ViewHolder> {

    MealSelectionActivity context;
    private List<SsrAvailabilityv2.Meals> mealList;

    /**
     * Starts empty and is only filled by getItemCount, so onBindViewHolder depends on getItemCount
     * having been called first.
     */
    List<GetMealsItemsResponseModel.Meal> categoryList = new ArrayList<>();
    private final RecyclerViewAdapter.onClickOfProductListener mListener;
    private final String previousScreen;
    List<SsrAvailabilityv2.Meals> selectedPassProducts;
    /**
     * Overwritten on each bind, so it refers to the nested adapter of the most recently bound row.
     */
    RecyclerViewAdapter recyclerView_Adapter;
    private final List<Journeys.Ssrs> duplicateSsrs;
    private String passengerKey;
    /**
     * Copied once at construction; a later change to the selection in the activity only takes
     * effect through a new instance of this adapter.
     */
    int selectedCategoryPosition;
    private MyDatabaseHelper databaseHelper;

    private List<com.gardania.jazeeraairways.Models.Journeys.Ssrs> avlblSsrs;

    public MealsCategoryRecyclerAdapter(MealSelectionActivity context, List<SsrAvailabilityv2.Meals> meals,
                                        String passengerKey,
                                        RecyclerViewAdapter.onClickOfProductListener mListener,
                                        String previousScreen,
                                        List<Journeys.Ssrs> duplicateSsrs, List<SsrAvailabilityv2.Meals> selectedPassProducts,
                                        int selectedCategoryPosition, List<com.gardania.jazeeraairways.Models.Journeys.Ssrs> avlblSsrs) {
        this.context = context;
        this.passengerKey = passengerKey;
        this.mListener = mListener;
        this.previousScreen = previousScreen;
        this.duplicateSsrs = duplicateSsrs;
        this.selectedPassProducts = selectedPassProducts;
        this.selectedCategoryPosition = selectedCategoryPosition;
        this.avlblSsrs = avlblSsrs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.meal_category_details_layout,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MealsCategoryRecyclerAdapter.ViewHolder holder, final int position) {

        holder.categoryName.setTypeface(AppController.mediumFont);
        // Arabic is used when either the app language or the device locale is "ar". A null or
        // empty name leaves the label text unchanged.
        if ((Utils.languagelocale != null && Utils.languagelocale.equalsIgnoreCase("ar")) ||
                (Utils.devicelocale != null && Utils.devicelocale.equalsIgnoreCase("ar"))) {
            if (categoryList.get(position).name != null) {
                if (categoryList.get(position).name.ar != null && !categoryList.get(position).name.ar.isEmpty()) {
                    holder.categoryName.setText(categoryList.get(position).name.ar);
                }
            }
        } else {
            if (categoryList.get(position).name != null) {
                if (categoryList.get(position).name.en != null && !categoryList.get(position).name.en.isEmpty()) {
                    holder.categoryName.setText(categoryList.get(position).name.en);
                }
            }
        }

        // A grid with span count 1 lays out the category's items in a single vertical column.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 1);
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(context);
        holder.categoryItemsRecyclerView.setLayoutManager(mLayoutManager);

        // A fresh nested adapter per bind starts from an empty product list, so products from an
        // earlier bind of a recycled view do not carry over.
        recyclerView_Adapter = new RecyclerViewAdapter(context, new ArrayList<>(), passengerKey, mListener, previousScreen,
                duplicateSsrs);

        // Check-in SSRs are added first, and only when the list is non-null and non-empty;
        // addToList then adds the passenger's selected products for this row's category.
        if (avlblSsrs != null && !avlblSsrs.isEmpty()) {
            recyclerView_Adapter.addProductsFromCheckIn(avlblSsrs);
        }
        recyclerView_Adapter.addToList(selectedPassProducts, passengerKey, categoryList.get(position));
        holder.categoryItemsRecyclerView.setAdapter(recyclerView_Adapter);
    }

    @Override
    public int getItemCount() {
        // Reads Utils.getMealsItemsResponse without a null check, so the response must be loaded
        // before this adapter is shown. For example, take meals A (available, selected), B
        // (available) and C (not available): with position 0 the rows are A and B, and with any
        // other position the only row is A.
        List<GetMealsItemsResponseModel.Meal> list = new ArrayList<>();
        if (Utils.getMealsItemsResponse.meals != null && !Utils.getMealsItemsResponse.meals.isEmpty()) {
            for (GetMealsItemsResponseModel.Meal meal : Utils.getMealsItemsResponse.meals){
                if (selectedCategoryPosition == 0){
                    if (meal.isAvailableInAvailableSsrs)
                        list.add(meal);
                } else {
                    if (meal.isAvailableInAvailableSsrs && meal.isCategorySelected)
                        list.add(meal);
                }
            }
        }
        // Replacing the list here keeps the count and the rows that onBindViewHolder indexes
        // consistent with each other.
        categoryList = list;
        return categoryList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView categoryName;
        RecyclerView categoryItemsRecyclerView;

        ViewHolder(View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.categoryName);
            categoryItemsRecyclerView = itemView.findViewById(R.id.recycler_view);

        }
    }
}
