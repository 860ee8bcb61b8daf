/*
 * Holds typed references to the root RelativeLayout and fourteen child views of the
 * activity_priority_access layout, so callers can reach them without repeated id lookups. A caller
 * either inflates the layout through one of the two inflate methods, both of which end in bind, or
 * passes an already inflated view straight to bind. bind looks up every required child by id in a
 * fixed order and constructs the object only once all fourteen are found. The first missing child
 * aborts the build with an exception that names its resource. After construction all references
 * are final, so the binding stays tied to that one view tree.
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

public final class ActivityPriorityAccessBinding implements ViewBinding {
  /**
   * The exact view that bind received, cast to RelativeLayout; getRoot hands back this same
   * instance.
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

  @NonNull
  public final RelativeLayout nextlauout;

  @NonNull
  public final RecyclerView priorityRecyclerview;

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
   * null before calling here.
   */
  private ActivityPriorityAccessBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baggageLayout, @NonNull TextView cancelBtn,
      @NonNull RelativeLayout donCcancelLayout, @NonNull TextView doneBtn,
      @NonNull TextView extraBaggage, @NonNull LinearLayout flightDetails,
      @NonNull ImageView flightIcon1, @NonNull TextView fromStation,
      @NonNull RelativeLayout nextlauout, @NonNull RecyclerView priorityRecyclerview,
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
    this.nextlauout = nextlauout;
    this.priorityRecyclerview = priorityRecyclerview;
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
  public static ActivityPriorityAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the inflated root gets no layout params from a parent and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriorityAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, so the parent is used only to build the root's
    // layout params. Attaching is done separately below, which means bind always receives the bare
    // root view.
    View root = inflater.inflate(R.layout.activity_priority_access, parent, false);
    // A true flag with a null parent reaches addView on null and throws NullPointerException, so a
    // caller that asks to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriorityAccessBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks run in this fixed order and stop at the first null. For example, if baggage_layout
    // exists but cancel_btn does not, the block exits right after the cancel_btn lookup and the
    // remaining twelve views are never searched.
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

      id = R.id.nextlauout;
      RelativeLayout nextlauout = ViewBindings.findChildViewById(rootView, id);
      if (nextlauout == null) {
        break missingId;
      }

      id = R.id.priority_recyclerview;
      RecyclerView priorityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (priorityRecyclerview == null) {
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

      // Reached only when all fourteen lookups succeeded. The cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityPriorityAccessBinding((RelativeLayout) rootView, baggageLayout, cancelBtn,
          donCcancelLayout, doneBtn, extraBaggage, flightDetails, flightIcon1, fromStation,
          nextlauout, priorityRecyclerview, returnFlight, toStation, weight, weightInKgs);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message names the layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
