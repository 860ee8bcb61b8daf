/*
 * Binds the cart_item_layout resource: a LinearLayout root with four CustomTextView children, one
 * LinearLayout child and one plain View. bind resolves all six by id in a fixed order and throws
 * NullPointerException with the resource name of the first missing one. inflate is a thin wrapper
 * that produces the tree for bind.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class CartItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView headerOrderTotal;

  /**
   * A container inside the row, not the root; bind finds it by id meal_items_layout, and it is a
   * separate object from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout mealItemsLayout;

  @NonNull
  public final CustomTextView noMealText;

  @NonNull
  public final CustomTextView passengerName;

  /**
   * Declared as a plain View, so a view of any class with id selected_line satisfies bind; only
   * View methods are available without a cast.
   */
  @NonNull
  public final View selectedLine;

  @NonNull
  public final CustomTextView totalTxtVw;

  private CartItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView headerOrderTotal, @NonNull LinearLayout mealItemsLayout,
      @NonNull CustomTextView noMealText, @NonNull CustomTextView passengerName,
      @NonNull View selectedLine, @NonNull CustomTextView totalTxtVw) {
    this.rootView = rootView;
    this.headerOrderTotal = headerOrderTotal;
    this.mealItemsLayout = mealItemsLayout;
    this.noMealText = noMealText;
    this.passengerName = passengerName;
    this.selectedLine = selectedLine;
    this.totalTxtVw = totalTxtVw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false the returned root is unattached and the caller must add it; when
   * it is true, parent.addView runs before bind, so a missing child still throws after the view is
   * already in parent.
   */
  @NonNull
  public static CartItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the block reports the right id; for example, a
    // layout that lacks total_txtVw but has the other five views reports total_txtVw.
    int id;
    missingId: {
      id = R.id.header_order_total;
      CustomTextView headerOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (headerOrderTotal == null) {
        break missingId;
      }

      id = R.id.meal_items_layout;
      LinearLayout mealItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mealItemsLayout == null) {
        break missingId;
      }

      id = R.id.no_meal_text;
      CustomTextView noMealText = ViewBindings.findChildViewById(rootView, id);
      if (noMealText == null) {
        break missingId;
      }

      id = R.id.passenger_name;
      CustomTextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.selected_line;
      View selectedLine = ViewBindings.findChildViewById(rootView, id);
      if (selectedLine == null) {
        break missingId;
      }

      id = R.id.total_txtVw;
      CustomTextView totalTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (totalTxtVw == null) {
        break missingId;
      }

      return new CartItemLayoutBinding((LinearLayout) rootView, headerOrderTotal, mealItemsLayout,
          noMealText, passengerName, selectedLine, totalTxtVw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
