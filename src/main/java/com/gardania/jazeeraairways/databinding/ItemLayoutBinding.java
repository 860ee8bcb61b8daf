/*
 * Binds the item_layout layout, a LinearLayout root with six required children: two ImageViews, a
 * RelativeLayout and three TextViews. inflate creates the tree and hands its root to bind. bind
 * finds each child by id in a fixed order and throws, naming the first one absent. Otherwise it
 * builds the object through the private constructor. The binding only holds references and sets no
 * values or listeners.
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

public final class ItemLayoutBinding implements ViewBinding {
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
   * delete and iconMeal share the type ImageView, and productTitle, qty and webPrice share
   * TextView. A swapped argument in the call from bind would therefore compile yet bind the wrong
   * view.
   */
  private ItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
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
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root without attaching it, so the return value
    // stays the layout root that bind casts.
    View root = inflater.inflate(R.layout.item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // Order decides the message. With both qty and webPrice missing, id still equals R.id.qty at
    // the break, so only qty is reported.
    missingId: {
      id = R.id.delete;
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

      // The cast to LinearLayout is unchecked and happens only after all six children were found.
      return new ItemLayoutBinding((LinearLayout) rootView, delete, iconMeal, mealsLayout,
          productTitle, qty, webPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
