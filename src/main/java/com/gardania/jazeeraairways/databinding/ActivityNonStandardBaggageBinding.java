/*
 * Binds the views of the activity_non_standard_baggage layout, rooted in a RelativeLayout, to
 * final fields: text views, layouts, one ImageView and one RecyclerView. inflate builds the tree
 * and hands its root to bind, which looks up the sixteen required children by id in a fixed order.
 * The first id not found ends the lookups and is reported by resource name in a
 * NullPointerException. Otherwise the private constructor stores every view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

/**
 * No nested bindings here: every field is a plain view found under the root, and instances come
 * only from bind.
 */
public final class ActivityNonStandardBaggageBinding implements ViewBinding {
  /**
   * Returned by getRoot; filled by casting the view given to bind, after all sixteen lookups
   * succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView discountRates;

  @NonNull
  public final RelativeLayout donCcancelLayout;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final ImageView flightIcon1;

  @NonNull
  public final TextView fromStationCode1;

  @NonNull
  public final RelativeLayout nextlauout;

  @NonNull
  public final TextView nonStandardBaggage;

  @NonNull
  public final TextView nonStandardBaggageInformation;

  @NonNull
  public final LinearLayout nonStandardBaggageInformationlayout;

  /**
   * Only located here; adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView passengersRecyclerView;

  @NonNull
  public final TextView proceedTxtvw;

  @NonNull
  public final RelativeLayout proceedlauout;

  @NonNull
  public final TextView returnFlight;

  @NonNull
  public final TextView toStationCode1;

  /**
   * Takes views that bind has already confirmed non-null; it checks nothing itself.
   */
  private ActivityNonStandardBaggageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull TextView cancelBtn,
      @NonNull TextView discountRates, @NonNull RelativeLayout donCcancelLayout,
      @NonNull TextView doneBtn, @NonNull ImageView flightIcon1,
      @NonNull TextView fromStationCode1, @NonNull RelativeLayout nextlauout,
      @NonNull TextView nonStandardBaggage, @NonNull TextView nonStandardBaggageInformation,
      @NonNull LinearLayout nonStandardBaggageInformationlayout,
      @NonNull RecyclerView passengersRecyclerView, @NonNull TextView proceedTxtvw,
      @NonNull RelativeLayout proceedlauout, @NonNull TextView returnFlight,
      @NonNull TextView toStationCode1) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.cancelBtn = cancelBtn;
    this.discountRates = discountRates;
    this.donCcancelLayout = donCcancelLayout;
    this.doneBtn = doneBtn;
    this.flightIcon1 = flightIcon1;
    this.fromStationCode1 = fromStationCode1;
    this.nextlauout = nextlauout;
    this.nonStandardBaggage = nonStandardBaggage;
    this.nonStandardBaggageInformation = nonStandardBaggageInformation;
    this.nonStandardBaggageInformationlayout = nonStandardBaggageInformationlayout;
    this.passengersRecyclerView = passengersRecyclerView;
    this.proceedTxtvw = proceedTxtvw;
    this.proceedlauout = proceedlauout;
    this.returnFlight = returnFlight;
    this.toStationCode1 = toStationCode1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNonStandardBaggageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNonStandardBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_non_standard_baggage, parent, false);
    // A true attachToParent requires a non-null parent, since attaching is done here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNonStandardBaggageBinding bind(@NonNull View rootView) {
    // Set before every lookup so the throw below can name whichever id was tried last.
    int id;
    // break missingId jumps past the return to the throw. The sequence stops at the first absent
    // view, so only that one is reported even if several are missing.
    missingId: {
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.discount_rates;
      TextView discountRates = ViewBindings.findChildViewById(rootView, id);
      if (discountRates == null) {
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

      id = R.id.flight_icon1;
      ImageView flightIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (flightIcon1 == null) {
        break missingId;
      }

      id = R.id.from_station_code1;
      TextView fromStationCode1 = ViewBindings.findChildViewById(rootView, id);
      if (fromStationCode1 == null) {
        break missingId;
      }

      id = R.id.nextlauout;
      RelativeLayout nextlauout = ViewBindings.findChildViewById(rootView, id);
      if (nextlauout == null) {
        break missingId;
      }

      id = R.id.non_standard_baggage;
      TextView nonStandardBaggage = ViewBindings.findChildViewById(rootView, id);
      if (nonStandardBaggage == null) {
        break missingId;
      }

      id = R.id.non_standard_baggage_information;
      TextView nonStandardBaggageInformation = ViewBindings.findChildViewById(rootView, id);
      if (nonStandardBaggageInformation == null) {
        break missingId;
      }

      // Distinct from non_standard_baggage_information above: the ids differ only by the layout
      // suffix and bind to different types, LinearLayout here and TextView there.
      id = R.id.non_standard_baggage_informationlayout;
      LinearLayout nonStandardBaggageInformationlayout = ViewBindings.findChildViewById(rootView, id);
      if (nonStandardBaggageInformationlayout == null) {
        break missingId;
      }

      id = R.id.passengers_recyclerView;
      RecyclerView passengersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (passengersRecyclerView == null) {
        break missingId;
      }

      id = R.id.proceed_txtvw;
      TextView proceedTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (proceedTxtvw == null) {
        break missingId;
      }

      id = R.id.proceedlauout;
      RelativeLayout proceedlauout = ViewBindings.findChildViewById(rootView, id);
      if (proceedlauout == null) {
        break missingId;
      }

      id = R.id.return_flight;
      TextView returnFlight = ViewBindings.findChildViewById(rootView, id);
      if (returnFlight == null) {
        break missingId;
      }

      id = R.id.to_station_code1;
      TextView toStationCode1 = ViewBindings.findChildViewById(rootView, id);
      if (toStationCode1 == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is not a RelativeLayout;
      // by this point every child lookup has passed.
      return new ActivityNonStandardBaggageBinding((RelativeLayout) rootView, bottomLl, cancelBtn,
          discountRates, donCcancelLayout, doneBtn, flightIcon1, fromStationCode1, nextlauout,
          nonStandardBaggage, nonStandardBaggageInformation, nonStandardBaggageInformationlayout,
          passengersRecyclerView, proceedTxtvw, proceedlauout, returnFlight, toStationCode1);
    }
    // The resource name has the form package:id/entry. For example, with bottom_ll and cancel_btn
    // present but discount_rates absent, the message ends in :id/discount_rates.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
