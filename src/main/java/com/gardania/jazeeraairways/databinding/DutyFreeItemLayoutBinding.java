/*
 * Holds typed references to the views of the duty_free_item_layout resource so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and hand it to bind,
 * and bind can also be called directly on a view that is already inflated. bind searches each
 * child id in a fixed order. It builds an instance only when every view is found; otherwise it
 * throws with the resource name of the first id that was absent.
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

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * The constructor is private, so bind is the only way to create an instance, and every public
 * field therefore holds a non-null view from the same tree.
 */
public final class DutyFreeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView currency;

  @NonNull
  public final CustomTextView currency1;

  @NonNull
  public final CustomTextView currentWebPrice;

  @NonNull
  public final CustomTextView discountPercentage;

  @NonNull
  public final LinearLayout discountView;

  @NonNull
  public final TextView minus;

  /**
   * Not found by a child lookup: bind fills it by casting the root itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView plus;

  @NonNull
  public final RelativeLayout plusandminusLayout;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView productSelectedCircle;

  @NonNull
  public final CustomTextView productTitle;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView spaceGapText;

  private DutyFreeItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView currency,
      @NonNull CustomTextView currency1, @NonNull CustomTextView currentWebPrice,
      @NonNull CustomTextView discountPercentage, @NonNull LinearLayout discountView,
      @NonNull TextView minus, @NonNull LinearLayout parentLayout, @NonNull TextView plus,
      @NonNull RelativeLayout plusandminusLayout, @NonNull ImageView productImage,
      @NonNull ImageView productSelectedCircle, @NonNull CustomTextView productTitle,
      @NonNull TextView qty, @NonNull TextView spaceGapText) {
    this.rootView = rootView;
    this.currency = currency;
    this.currency1 = currency1;
    this.currentWebPrice = currentWebPrice;
    this.discountPercentage = discountPercentage;
    this.discountView = discountView;
    this.minus = minus;
    this.parentLayout = parentLayout;
    this.plus = plus;
    this.plusandminusLayout = plusandminusLayout;
    this.productImage = productImage;
    this.productSelectedCircle = productSelectedCircle;
    this.productTitle = productTitle;
    this.qty = qty;
    this.spaceGapText = spaceGapText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DutyFreeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DutyFreeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and parent only shapes the root's layout parameters.
    // Attaching by hand below means the value handed to bind is the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.duty_free_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DutyFreeItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so a break carries the id that failed. Example: if currency is
    // found but currency1 is not, id equals R.id.currency1 when the block is left and the message
    // names it. When several views are absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.currency;
      // The generic lookup is cast to CustomTextView on assignment, so a view with this id but
      // another class raises ClassCastException instead of the missing-view error.
      CustomTextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.currency1;
      CustomTextView currency1 = ViewBindings.findChildViewById(rootView, id);
      if (currency1 == null) {
        break missingId;
      }

      id = R.id.current_webPrice;
      CustomTextView currentWebPrice = ViewBindings.findChildViewById(rootView, id);
      if (currentWebPrice == null) {
        break missingId;
      }

      id = R.id.discount_percentage;
      CustomTextView discountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentage == null) {
        break missingId;
      }

      id = R.id.discountView;
      LinearLayout discountView = ViewBindings.findChildViewById(rootView, id);
      if (discountView == null) {
        break missingId;
      }

      id = R.id.minus;
      TextView minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      // This cast has no null check and runs midway, so a root that is not a LinearLayout throws
      // ClassCastException here, before plus and the later ids are searched.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.plus;
      TextView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.plusandminus_layout;
      RelativeLayout plusandminusLayout = ViewBindings.findChildViewById(rootView, id);
      if (plusandminusLayout == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_selected_circle;
      ImageView productSelectedCircle = ViewBindings.findChildViewById(rootView, id);
      if (productSelectedCircle == null) {
        break missingId;
      }

      id = R.id.productTitle;
      CustomTextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.spaceGapText;
      TextView spaceGapText = ViewBindings.findChildViewById(rootView, id);
      if (spaceGapText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new DutyFreeItemLayoutBinding((LinearLayout) rootView, currency, currency1,
          currentWebPrice, discountPercentage, discountView, minus, parentLayout, plus,
          plusandminusLayout, productImage, productSelectedCircle, productTitle, qty,
          spaceGapText);
    }
    // Runs only on the failure path and turns the numeric id into its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
