/*
 * Shows meal categories as a row of tappable labels and keeps exactly one category marked as
 * selected. Each bind picks the Arabic or English name, and tints a copy of a rounded background
 * dark blue or light grey according to the item's isCategorySelected flag. A tap clears that flag
 * on every item and sets it on the tapped one. It then writes the position and the localized name
 * into the owning MealSelectionActivity, asks the activity to rebuild its list, and redraws every
 * label so the old highlight goes away.
 */
package com.gardania.jazeeraairways.Adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.MealSelectionActivity;
import com.gardania.jazeeraairways.Models.GetMealsItemsResponseModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.List;

public class MealCategoriesAdapter extends RecyclerView.Adapter<MealCategoriesAdapter.ViewHolder> {

    /**
     * The activity acts both as the inflation context and as the place where the selection is
     * reported, so this adapter only works inside MealSelectionActivity.
     */
    MealSelectionActivity context;
    private List<GetMealsItemsResponseModel.Meal> categoryList = new ArrayList<>();

    /**
     * The caller's list is kept by reference, so the selection flags set on click change the same
     * Meal objects the caller holds.
     */
    public MealCategoriesAdapter(MealSelectionActivity context, List<GetMealsItemsResponseModel.Meal> categoryList) {
        this.context = context;
        this.categoryList = categoryList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.category_details_layout,
                viewGroup,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MealCategoriesAdapter.ViewHolder holder, final int position) {
        try {
            holder.categoryName.setTypeface(AppController.mediumFont);
            // Either the device locale or the chosen app language being "ar" is enough to switch
            // to Arabic names. If the chosen name is null or empty, setText is skipped and the
            // label keeps whatever text it already had.
            if ((Utils.devicelocale != null && Utils.devicelocale.equalsIgnoreCase("ar")) || (Utils.languagelocale != null && Utils.languagelocale.equalsIgnoreCase("ar"))) {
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

            Drawable unwrappedDrawable = ContextCompat.getDrawable(context, R.drawable.circular_border_with_greycolor);
            // mutate() gives this label its own drawable state, so the tint below does not spread
            // to other labels that load the same resource.
            Drawable selectedDrawable = DrawableCompat.wrap(unwrappedDrawable).mutate();

            if (categoryList.get(position).isCategorySelected) {
                DrawableCompat.setTint(selectedDrawable, ContextCompat.getColor(context, R.color.colorDarkBlue));
                holder.categoryName.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                DrawableCompat.setTint(selectedDrawable, ContextCompat.getColor(context, R.color.lightBackgroundGreyColor));
                holder.categoryName.setTextColor(ContextCompat.getColor(context, R.color.colorLightBlack));
            }
            holder.categoryName.setBackground(selectedDrawable);

            // The listener captures the position from this bind, so it acts on the item that was
            // at that index when the view was bound.
            holder.categoryName.setOnClickListener(v -> {
                try {
                    // All flags are reset before one is set, so at most one category is selected
                    // after any tap.
                    for (GetMealsItemsResponseModel.Meal meal : categoryList) {
                        meal.isCategorySelected = false;
                    }
                    categoryList.get(position).isCategorySelected = true;
                    context.selectedCategoryPosition = position;

                    // The name stored in the activity uses the same locale rule as the label text;
                    // if that name is missing, the activity keeps its previous
                    // selectedCategoryName.
                    if ((Utils.devicelocale != null && Utils.devicelocale.equalsIgnoreCase("ar")) || (Utils.languagelocale != null && Utils.languagelocale.equalsIgnoreCase("ar"))) {
                        if (categoryList.get(position).name != null) {
                            if (categoryList.get(position).name.ar != null && !categoryList.get(position).name.ar.isEmpty()) {
                                context.selectedCategoryName = categoryList.get(position).name.ar;
                            }
                        }
                    } else {
                        if (categoryList.get(position).name != null) {
                            if (categoryList.get(position).name.en != null && !categoryList.get(position).name.en.isEmpty()) {
                                context.selectedCategoryName = categoryList.get(position).name.en;
                            }
                        }
                    }

                    // The activity's list is rebuilt before this adapter redraws, and
                    // notifyDataSetChanged rebinds every label so each one re-reads its flag.
                    context.callAddToListMethod();
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView categoryName;

        ViewHolder(View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.category_name);
        }
    }
}
