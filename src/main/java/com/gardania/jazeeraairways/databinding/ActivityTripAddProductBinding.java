/*
 * Binds the trip add-product layout, a RelativeLayout holding a checkbox, a product image, a
 * scroll view, a passenger list and a set of text views and clickable areas, into an immutable
 * object with one field per id. Callers obtain it from inflate, which inflates the layout,
 * optionally adds it to a parent and calls bind, or from bind directly on an existing root. bind
 * checks 15 ids in a fixed order and constructs only when all are present. Otherwise it throws
 * NullPointerException with the resource name of the first id not found.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

/**
 * Every public field is final and non-null once constructed, since bind builds the object only
 * after each lookup succeeds.
 */
public final class ActivityTripAddProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox allPassengersCheckbox;

  /**
   * Despite its name, this id must sit on a RelativeLayout in the layout; click handling is not
   * set up here.
   */
  @NonNull
  public final RelativeLayout applyBtn;

  @NonNull
  public final TextView applyTxt;

  /**
   * cancelBtn and doneBtn are plain TextViews, so the layout elements carrying these ids must be
   * TextView or a subclass.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout donCcancelLayout;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final TextView nonRefundableTxt;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  /**
   * Looked up as a ScrollView; an element with this id of any other class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView shortDiscription;

  @NonNull
  public final TextView termsAndCondition;

  @NonNull
  public final TextView totalAmount;

  /**
   * Held as a reference only; no adapter or layout manager is attached here, so the passenger list
   * stays empty until a caller sets one.
   */
  @NonNull
  public final RecyclerView tripAddProductPassengerRecyclerview;

  /**
   * Many parameters share the TextView type, so the argument order in bind must match this order
   * exactly; a mismatch would compile and silently wire the wrong views.
   */
  private ActivityTripAddProductBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox allPassengersCheckbox, @NonNull RelativeLayout applyBtn,
      @NonNull TextView applyTxt, @NonNull TextView cancelBtn, @NonNull TextView description,
      @NonNull RelativeLayout donCcancelLayout, @NonNull TextView doneBtn,
      @NonNull TextView nonRefundableTxt, @NonNull ImageView productImage,
      @NonNull TextView productName, @NonNull ScrollView scrollview,
      @NonNull TextView shortDiscription, @NonNull TextView termsAndCondition,
      @NonNull TextView totalAmount, @NonNull RecyclerView tripAddProductPassengerRecyclerview) {
    this.rootView = rootView;
    this.allPassengersCheckbox = allPassengersCheckbox;
    this.applyBtn = applyBtn;
    this.applyTxt = applyTxt;
    this.cancelBtn = cancelBtn;
    this.description = description;
    this.donCcancelLayout = donCcancelLayout;
    this.doneBtn = doneBtn;
    this.nonRefundableTxt = nonRefundableTxt;
    this.productImage = productImage;
    this.productName = productName;
    this.scrollview = scrollview;
    this.shortDiscription = shortDiscription;
    this.termsAndCondition = termsAndCondition;
    this.totalAmount = totalAmount;
    this.tripAddProductPassengerRecyclerview = tripAddProductPassengerRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached; the caller is responsible for adding
    // getRoot() to a window or view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root and not the parent;
    // attachment, when requested, is done manually below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_trip_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripAddProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // Each step stores its id before looking it up, so a break leaves id naming the exact view
    // that was missing.
    missingId: {
      id = R.id.allPassengers_checkbox;
      CheckBox allPassengersCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (allPassengersCheckbox == null) {
        break missingId;
      }

      id = R.id.applyBtn;
      RelativeLayout applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.apply_txt;
      TextView applyTxt = ViewBindings.findChildViewById(rootView, id);
      if (applyTxt == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.don_ccancel_layout;
      RelativeLayout donCcancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (donCcancelLayout == null) {
        break missingId;
      }

      id = R.id.done_btn;
      TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.non_refundable_txt;
      TextView nonRefundableTxt = ViewBindings.findChildViewById(rootView, id);
      if (nonRefundableTxt == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // Resource id and field share the name scrollview; this view is separate from any view with
      // the id scrollView bound elsewhere.
      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.shortDiscription;
      TextView shortDiscription = ViewBindings.findChildViewById(rootView, id);
      if (shortDiscription == null) {
        break missingId;
      }

      id = R.id.terms_and_condition;
      TextView termsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (termsAndCondition == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      // Final lookup; if this list is absent, the error names
      // tripAdd_product_passenger_recyclerview even though every earlier view was found.
      id = R.id.tripAdd_product_passenger_recyclerview;
      RecyclerView tripAddProductPassengerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tripAddProductPassengerRecyclerview == null) {
        break missingId;
      }

      // Casting the root happens only on the success path, so a non-RelativeLayout root produces
      // ClassCastException, not the missing-view message.
      return new ActivityTripAddProductBinding((RelativeLayout) rootView, allPassengersCheckbox,
          applyBtn, applyTxt, cancelBtn, description, donCcancelLayout, doneBtn, nonRefundableTxt,
          productImage, productName, scrollview, shortDiscription, termsAndCondition, totalAmount,
          tripAddProductPassengerRecyclerview);
    }
    // Only a break reaches this point; the integer id is turned into its full package:type/entry
    // name, so the message shows which layout element is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
