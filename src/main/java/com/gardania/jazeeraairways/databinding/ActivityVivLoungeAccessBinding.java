/*
 * Binds activity_viv_lounge_access to typed view references, so callers reach its buttons, station
 * and weight labels and the lounge RecyclerView without repeated id lookups. Either inflate
 * overload creates the tree and passes it to bind. bind resolves fourteen child views in a fixed
 * order and builds the holder only when all of them are found. The holder keeps no other state:
 * its fields are final and set once in the private constructor, so each inflated tree needs its
 * own binding.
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

public final class ActivityVivLoungeAccessBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout baggageLayout;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RelativeLayout donCcancelLayout;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final TextView extraBaggage;

  @NonNull
  public final LinearLayout flightDetails;

  @NonNull
  public final ImageView flightIcon1;

  @NonNull
  public final TextView fromStation;

  /**
   * The binding only locates the list; nothing here attaches an adapter or layout manager, so the
   * code using the binding must do that.
   */
  @NonNull
  public final RecyclerView loungeRecyclerview;

  @NonNull
  public final RelativeLayout nextlauout;

  @NonNull
  public final TextView returnFlight;

  @NonNull
  public final TextView toStation;

  @NonNull
  public final TextView weight;

  @NonNull
  public final TextView weightInKgs;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor does no checking of its own.
   */
  private ActivityVivLoungeAccessBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baggageLayout, @NonNull TextView cancelBtn,
      @NonNull RelativeLayout donCcancelLayout, @NonNull TextView doneBtn,
      @NonNull TextView extraBaggage, @NonNull LinearLayout flightDetails,
      @NonNull ImageView flightIcon1, @NonNull TextView fromStation,
      @NonNull RecyclerView loungeRecyclerview, @NonNull RelativeLayout nextlauout,
      @NonNull TextView returnFlight, @NonNull TextView toStation, @NonNull TextView weight,
      @NonNull TextView weightInKgs) {
    this.rootView = rootView;
    this.baggageLayout = baggageLayout;
    this.cancelBtn = cancelBtn;
    this.donCcancelLayout = donCcancelLayout;
    this.doneBtn = doneBtn;
    this.extraBaggage = extraBaggage;
    this.flightDetails = flightDetails;
    this.flightIcon1 = flightIcon1;
    this.fromStation = fromStation;
    this.loungeRecyclerview = loungeRecyclerview;
    this.nextlauout = nextlauout;
    this.returnFlight = returnFlight;
    this.toStation = toStation;
    this.weight = weight;
    this.weightInKgs = weightInKgs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVivLoungeAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no parent-derived layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVivLoungeAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root instead of parent, which
    // is what bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_viv_lounge_access, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVivLoungeAccessBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup searches the views below rootView by id, and the first null result skips the
    // rest. A layout missing both cancel_btn and weight therefore reports only cancel_btn.
    missingId: {
      id = R.id.baggage_layout;
      RelativeLayout baggageLayout = ViewBindings.findChildViewById(rootView, id);
      if (baggageLayout == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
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

      id = R.id.extra_baggage;
      TextView extraBaggage = ViewBindings.findChildViewById(rootView, id);
      if (extraBaggage == null) {
        break missingId;
      }

      id = R.id.flight_details;
      LinearLayout flightDetails = ViewBindings.findChildViewById(rootView, id);
      if (flightDetails == null) {
        break missingId;
      }

      id = R.id.flight_icon1;
      ImageView flightIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (flightIcon1 == null) {
        break missingId;
      }

      id = R.id.from_station;
      TextView fromStation = ViewBindings.findChildViewById(rootView, id);
      if (fromStation == null) {
        break missingId;
      }

      id = R.id.lounge_recyclerview;
      RecyclerView loungeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (loungeRecyclerview == null) {
        break missingId;
      }

      id = R.id.nextlauout;
      RelativeLayout nextlauout = ViewBindings.findChildViewById(rootView, id);
      if (nextlauout == null) {
        break missingId;
      }

      id = R.id.return_flight;
      TextView returnFlight = ViewBindings.findChildViewById(rootView, id);
      if (returnFlight == null) {
        break missingId;
      }

      id = R.id.to_station;
      TextView toStation = ViewBindings.findChildViewById(rootView, id);
      if (toStation == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weight_in_kgs;
      TextView weightInKgs = ViewBindings.findChildViewById(rootView, id);
      if (weightInKgs == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast fails with ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ActivityVivLoungeAccessBinding((RelativeLayout) rootView, baggageLayout, cancelBtn,
          donCcancelLayout, doneBtn, extraBaggage, flightDetails, flightIcon1, fromStation,
          loungeRecyclerview, nextlauout, returnFlight, toStation, weight, weightInKgs);
    }
    // getResourceName turns the numeric id into its full package:type/name form so the exception
    // message identifies the view. For example, the message ends in id/lounge_recyclerview when
    // the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
