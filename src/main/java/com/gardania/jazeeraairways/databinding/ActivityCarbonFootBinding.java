/*
 * Binds the carbon-footprint activity layout to typed, final references for its sixteen required
 * child views and its RelativeLayout root. Callers get an instance from one of the two inflate
 * overloads, which both end in bind, or by calling bind on a view tree they already hold. bind
 * finds and type-checks every view and is the only caller of the private constructor, so any
 * instance has every field non-null. A layout that lacks one of the listed IDs fails at bind time
 * with an exception naming that ID; no partial binding is returned.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class ActivityCarbonFootBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; it is the same object passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final CheckBox carbonAllPassCb;

  @NonNull
  public final CustomTextView carbonClickTv;

  @NonNull
  public final CustomButton carbonProcBtn;

  @NonNull
  public final CustomTextView carbonRedTv;

  @NonNull
  public final RecyclerView carbonRv;

  @NonNull
  public final CustomTextView carbonSkipTv;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final CustomTextView passTotal;

  @NonNull
  public final CustomTextView passengerTermsArabicTv;

  @NonNull
  public final CustomTextView passengerTermsNextTv;

  @NonNull
  public final CustomTextView passengerTermsTv;

  @NonNull
  public final LinearLayout passengerTestTermsLl;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final CustomTextView total;

  @NonNull
  public final CustomTextView txtTotal;

  /**
   * Private, so instances come only from bind after every view has been found; it only stores the
   * arguments.
   */
  private ActivityCarbonFootBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull CheckBox carbonAllPassCb,
      @NonNull CustomTextView carbonClickTv, @NonNull CustomButton carbonProcBtn,
      @NonNull CustomTextView carbonRedTv, @NonNull RecyclerView carbonRv,
      @NonNull CustomTextView carbonSkipTv, @NonNull LinearLayout header,
      @NonNull CustomTextView passTotal, @NonNull CustomTextView passengerTermsArabicTv,
      @NonNull CustomTextView passengerTermsNextTv, @NonNull CustomTextView passengerTermsTv,
      @NonNull LinearLayout passengerTestTermsLl, @NonNull LinearLayout topLl,
      @NonNull CustomTextView total, @NonNull CustomTextView txtTotal) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.carbonAllPassCb = carbonAllPassCb;
    this.carbonClickTv = carbonClickTv;
    this.carbonProcBtn = carbonProcBtn;
    this.carbonRedTv = carbonRedTv;
    this.carbonRv = carbonRv;
    this.carbonSkipTv = carbonSkipTv;
    this.header = header;
    this.passTotal = passTotal;
    this.passengerTermsArabicTv = passengerTermsArabicTv;
    this.passengerTermsNextTv = passengerTermsNextTv;
    this.passengerTermsTv = passengerTermsTv;
    this.passengerTestTermsLl = passengerTestTermsLl;
    this.topLl = topLl;
    this.total = total;
    this.txtTotal = txtTotal;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower RelativeLayout return type, so callers get
   * the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityCarbonFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarbonFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The inflater still uses parent, when one is given, to
    // build the root's layout params, while the attach step below stays under this method's
    // control.
    View root = inflater.inflate(R.layout.activity_carbon_foot, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, because
    // nothing checks parent first.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID throws when the view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCarbonFootBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below, with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.bottom_ll;
      // findChildViewById looks the ID up under rootView and returns the view as whatever type the
      // variable declares. If the layout has a view of another type under that ID, the assignment
      // throws ClassCastException instead of taking the missing-view path.
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.carbon_all_pass_cb;
      CheckBox carbonAllPassCb = ViewBindings.findChildViewById(rootView, id);
      if (carbonAllPassCb == null) {
        break missingId;
      }

      id = R.id.carbon_click_tv;
      CustomTextView carbonClickTv = ViewBindings.findChildViewById(rootView, id);
      if (carbonClickTv == null) {
        break missingId;
      }

      id = R.id.carbon_proc_btn;
      CustomButton carbonProcBtn = ViewBindings.findChildViewById(rootView, id);
      if (carbonProcBtn == null) {
        break missingId;
      }

      id = R.id.carbon_red_tv;
      CustomTextView carbonRedTv = ViewBindings.findChildViewById(rootView, id);
      if (carbonRedTv == null) {
        break missingId;
      }

      id = R.id.carbon_rv;
      RecyclerView carbonRv = ViewBindings.findChildViewById(rootView, id);
      if (carbonRv == null) {
        break missingId;
      }

      id = R.id.carbon_skip_tv;
      CustomTextView carbonSkipTv = ViewBindings.findChildViewById(rootView, id);
      if (carbonSkipTv == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pass_total;
      CustomTextView passTotal = ViewBindings.findChildViewById(rootView, id);
      if (passTotal == null) {
        break missingId;
      }

      id = R.id.passenger_terms_arabic_tv;
      CustomTextView passengerTermsArabicTv = ViewBindings.findChildViewById(rootView, id);
      if (passengerTermsArabicTv == null) {
        break missingId;
      }

      id = R.id.passenger_terms_next_tv;
      CustomTextView passengerTermsNextTv = ViewBindings.findChildViewById(rootView, id);
      if (passengerTermsNextTv == null) {
        break missingId;
      }

      id = R.id.passenger_terms_tv;
      CustomTextView passengerTermsTv = ViewBindings.findChildViewById(rootView, id);
      if (passengerTermsTv == null) {
        break missingId;
      }

      id = R.id.passenger_test_terms_ll;
      LinearLayout passengerTestTermsLl = ViewBindings.findChildViewById(rootView, id);
      if (passengerTestTermsLl == null) {
        break missingId;
      }

      id = R.id.top_ll;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.total;
      CustomTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.txt_total;
      CustomTextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all sixteen lookups succeed, so a root of
      // another type throws ClassCastException here and not earlier.
      return new ActivityCarbonFootBinding((RelativeLayout) rootView, bottomLl, carbonAllPassCb,
          carbonClickTv, carbonProcBtn, carbonRedTv, carbonRv, carbonSkipTv, header, passTotal,
          passengerTermsArabicTv, passengerTermsNextTv, passengerTermsTv, passengerTestTermsLl,
          topLl, total, txtTotal);
    }
    // Reached only through a break. For example, if bottom_ll is found but carbon_all_pass_cb is
    // not, id still holds R.id.carbon_all_pass_cb, and getResourceName yields its full name in
    // package:type/entry form, ending in id/carbon_all_pass_cb.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract: bind either returns a
    // complete binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
