/*
 * Gives typed access to the sixteen required views of R.layout.activity_extra_baggae. inflate
 * builds the tree and hands its root to bind, and bind can also be applied to a tree inflated
 * elsewhere. bind looks up each child by id in a fixed order and creates the instance only after
 * every lookup has found its view. The instance keeps references to the views it was given and to
 * the root they came from.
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

public final class ActivityExtraBaggaeBinding implements ViewBinding {
  /**
   * Top view of the tree, cast to RelativeLayout in bind and exposed only through getRoot.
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

  /**
   * bind only finds this list; no adapter or layout manager is set on it here, so the caller must
   * supply them.
   */
  @NonNull
  public final RecyclerView extraBaggaeRecylrvw;

  @NonNull
  public final TextView extraBaggage;

  @NonNull
  public final LinearLayout flightDetails;

  @NonNull
  public final ImageView flightIcon1;

  @NonNull
  public final TextView fromStationCode1;

  @NonNull
  public final RelativeLayout nextlauout;

  @NonNull
  public final TextView proceedTxtvw;

  @NonNull
  public final RelativeLayout proceedlauout;

  @NonNull
  public final TextView returnFlight;

  @NonNull
  public final TextView toStationCode1;

  @NonNull
  public final TextView weight;

  @NonNull
  public final TextView weightInKgs;

  /**
   * Private so instances come only from bind, after every view has been checked for null.
   */
  private ActivityExtraBaggaeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baggageLayout, @NonNull TextView cancelBtn,
      @NonNull RelativeLayout donCcancelLayout, @NonNull TextView doneBtn,
      @NonNull RecyclerView extraBaggaeRecylrvw, @NonNull TextView extraBaggage,
      @NonNull LinearLayout flightDetails, @NonNull ImageView flightIcon1,
      @NonNull TextView fromStationCode1, @NonNull RelativeLayout nextlauout,
      @NonNull TextView proceedTxtvw, @NonNull RelativeLayout proceedlauout,
      @NonNull TextView returnFlight, @NonNull TextView toStationCode1, @NonNull TextView weight,
      @NonNull TextView weightInKgs) {
    this.rootView = rootView;
    this.baggageLayout = baggageLayout;
    this.cancelBtn = cancelBtn;
    this.donCcancelLayout = donCcancelLayout;
    this.doneBtn = doneBtn;
    this.extraBaggaeRecylrvw = extraBaggaeRecylrvw;
    this.extraBaggage = extraBaggage;
    this.flightDetails = flightDetails;
    this.flightIcon1 = flightIcon1;
    this.fromStationCode1 = fromStationCode1;
    this.nextlauout = nextlauout;
    this.proceedTxtvw = proceedTxtvw;
    this.proceedlauout = proceedlauout;
    this.returnFlight = returnFlight;
    this.toStationCode1 = toStationCode1;
    this.weight = weight;
    this.weightInKgs = weightInKgs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtraBaggaeBinding inflate(@NonNull LayoutInflater inflater) {
    // Unparented form: the root is built with no container and is not added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtraBaggaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root itself; attaching to the parent is done
    // by hand below when asked. The parent, if given, is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_extra_baggae, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtraBaggaeBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it still names the view that was not
    // found.
    int id;
    // The first lookup that returns null breaks out of this block and skips the rest. For example,
    // if extra_baggae_recylrvw is absent, the lookups from extra_baggage onward never run, and the
    // error names extra_baggae_recylrvw.
    missingId: {
      id = R.id.baggage_layout;
      RelativeLayout baggageLayout = ViewBindings.findChildViewById(rootView, id);
      if (baggageLayout == null) {
        break missingId;
      }

      // The search stays under rootView, so cancel_btn resolves to this layout's view even though
      // other layouts use the same id name.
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

      id = R.id.extra_baggae_recylrvw;
      RecyclerView extraBaggaeRecylrvw = ViewBindings.findChildViewById(rootView, id);
      if (extraBaggaeRecylrvw == null) {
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

      // Runs only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityExtraBaggaeBinding((RelativeLayout) rootView, baggageLayout, cancelBtn,
          donCcancelLayout, doneBtn, extraBaggaeRecylrvw, extraBaggage, flightDetails, flightIcon1,
          fromStationCode1, nextlauout, proceedTxtvw, proceedlauout, returnFlight, toStationCode1,
          weight, weightInKgs);
    }
    // Converts the numeric id into its full resource name so the error points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here exposes a layout that lacks a required id at bind time, rather than as a null
    // field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
