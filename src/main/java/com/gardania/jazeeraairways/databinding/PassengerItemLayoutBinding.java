/*
 * Binds the passenger_item_layout views. Both inflate overloads build the tree and hand it to
 * bind. bind finds each of the six required children by id and builds the binding, or it throws
 * with the first id it cannot find. Afterwards the object only holds final references, and getRoot
 * gives back the top-level LinearLayout.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class PassengerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView iconMeal;

  @NonNull
  public final RelativeLayout mealsLayout;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView webPrice;

  /**
   * Private so that every instance passes through the null checks in bind; the parameters follow
   * the same order as the argument list there.
   */
  private PassengerItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView iconMeal, @NonNull RelativeLayout mealsLayout,
      @NonNull TextView productTitle, @NonNull TextView qty, @NonNull TextView webPrice) {
    this.rootView = rootView;
    this.delete = delete;
    this.iconMeal = iconMeal;
    this.mealsLayout = mealsLayout;
    this.productTitle = productTitle;
    this.qty = qty;
    this.webPrice = webPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the inflated view itself; parent, if given,
    // only supplies LayoutParams until addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.passenger_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id holding the lookup that failed, which the code after the block turns
    // into the exception message.
    missingId: {
      id = R.id.delete;
      // The find result is assigned to ImageView, so a view of another class under this id throws
      // ClassCastException instead of returning null.
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.icon_meal;
      ImageView iconMeal = ViewBindings.findChildViewById(rootView, id);
      if (iconMeal == null) {
        break missingId;
      }

      id = R.id.meals_layout;
      RelativeLayout mealsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mealsLayout == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.webPrice;
      TextView webPrice = ViewBindings.findChildViewById(rootView, id);
      if (webPrice == null) {
        break missingId;
      }

      // rootView is cast here, after all children are found, so a non-LinearLayout root fails only
      // at this point.
      return new PassengerItemLayoutBinding((LinearLayout) rootView, delete, iconMeal, mealsLayout,
          productTitle, qty, webPrice);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
