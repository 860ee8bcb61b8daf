/*
 * Binds the meal_category_details_layout layout to a holder with a category name text and a
 * RecyclerView under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * resolves both children and builds the holder, or throws naming the missing id.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class MealCategoryDetailsLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView categoryName;

  /**
   * Only the reference is held. The holder sets no adapter or layout manager, so the caller must
   * supply them.
   */
  public final RecyclerView recyclerView;

  private MealCategoryDetailsLayoutBinding(LinearLayout rootView, TextView categoryName,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's own layout
   * attributes from the layout are not applied.
   */
  public static MealCategoryDetailsLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MealCategoryDetailsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.meal_category_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MealCategoryDetailsLayoutBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // Checked after categoryName, so it is reported only when categoryName was found.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MealCategoryDetailsLayoutBinding((LinearLayout) rootView, categoryName,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
