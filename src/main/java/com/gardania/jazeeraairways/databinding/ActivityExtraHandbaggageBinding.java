/*
 * Gives typed access to the nineteen required views of R.layout.activity_extra_handbaggage.
 * inflate builds that tree and hands its root to bind, and bind also accepts a tree inflated
 * elsewhere. bind looks up every child by id in one fixed order and calls the private constructor
 * only when all are present. The field order, constructor parameters and lookup order line up one
 * to one, so adding a view means touching all three in step.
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

public final class ActivityExtraHandbaggageBinding implements ViewBinding {
  /**
   * Top view of the tree, cast to RelativeLayout in bind and returned only by getRoot.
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
  public final TextView extraHandBaggage;

  @NonNull
  public final TextView extraHandBaggageText;

  /**
   * Only located by bind; no adapter or layout manager is attached to it here.
   */
  @NonNull
  public final RecyclerView extraHandbaggaeRecylrvw;

  @NonNull
  public final LinearLayout extraHandbaggageLayout;

  @NonNull
  public final LinearLayout flightDetails;

  @NonNull
  public final ImageView flightIcon1;

  @NonNull
  public final TextView fromStationCode1;


  /**
   * Required like every other view: a layout without handBaggage_description makes bind throw.
   */
  @NonNull
  public final TextView handBaggageDescription;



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
   * Private so the only way to get an instance is bind, which has already checked each view for
   * null.
   */
  private ActivityExtraHandbaggageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baggageLayout, @NonNull TextView cancelBtn,
      @NonNull RelativeLayout donCcancelLayout, @NonNull TextView doneBtn,
      @NonNull TextView extraHandBaggage, @NonNull TextView extraHandBaggageText,
      @NonNull RecyclerView extraHandbaggaeRecylrvw,
      @NonNull LinearLayout extraHandbaggageLayout, @NonNull LinearLayout flightDetails,
      @NonNull ImageView flightIcon1, @NonNull TextView fromStationCode1,
      @NonNull TextView handBaggageDescription,
      @NonNull RelativeLayout nextlauout, @NonNull TextView proceedTxtvw,
      @NonNull RelativeLayout proceedlauout, @NonNull TextView returnFlight,
      @NonNull TextView toStationCode1, @NonNull TextView weight, @NonNull TextView weightInKgs) {
    this.rootView = rootView;
    this.baggageLayout = baggageLayout;
    this.cancelBtn = cancelBtn;
    this.donCcancelLayout = donCcancelLayout;
    this.doneBtn = doneBtn;
    this.extraHandBaggage = extraHandBaggage;
    this.extraHandBaggageText = extraHandBaggageText;
    this.extraHandbaggaeRecylrvw = extraHandbaggaeRecylrvw;
    this.extraHandbaggageLayout = extraHandbaggageLayout;
    this.flightDetails = flightDetails;
    this.flightIcon1 = flightIcon1;
    this.fromStationCode1 = fromStationCode1;
    this.handBaggageDescription = handBaggageDescription;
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
  public static ActivityExtraHandbaggageBinding inflate(@NonNull LayoutInflater inflater) {
    // Unparented form: no container gives the root layout params and nothing attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtraHandbaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs; when
    // attaching is requested it is done by hand below. A given parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_extra_handbaggage, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtraHandbaggageBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup; after a break it still holds the id that was missing,
    // which the message needs.
    int id;
    // Each lookup that returns null breaks straight out, so only the first missing view is
    // reported. Example: if extra_handBaggage_text is absent, the lookups from
    // extra_handbaggae_recylrvw onward never run, and the error names extra_handBaggage_text.
    missingId: {
      id = R.id.baggage_layout;
      RelativeLayout baggageLayout = ViewBindings.findChildViewById(rootView, id);
      if (baggageLayout == null) {
        break missingId;
      }

      // The search stays under rootView, so ids named the same in other layouts do not interfere.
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

      id = R.id.extra_handBaggage;
      TextView extraHandBaggage = ViewBindings.findChildViewById(rootView, id);
      if (extraHandBaggage == null) {
        break missingId;
      }

      id = R.id.extra_handBaggage_text;
      TextView extraHandBaggageText = ViewBindings.findChildViewById(rootView, id);
      if (extraHandBaggageText == null) {
        break missingId;
      }

      id = R.id.extra_handbaggae_recylrvw;
      RecyclerView extraHandbaggaeRecylrvw = ViewBindings.findChildViewById(rootView, id);
      if (extraHandbaggaeRecylrvw == null) {
        break missingId;
      }

      id = R.id.extra_handbaggage_layout;
      LinearLayout extraHandbaggageLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraHandbaggageLayout == null) {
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

        // Placed between from_station_code1 and nextlauout to match the constructor's argument
        // order; if it is missing, every later lookup is skipped.
        id = R.id.handBaggage_description;
        TextView handBaggageDescription = ViewBindings.findChildViewById(rootView, id);
        if (handBaggageDescription == null) {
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

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ActivityExtraHandbaggageBinding((RelativeLayout) rootView, baggageLayout,
          cancelBtn, donCcancelLayout, doneBtn, extraHandBaggage, extraHandBaggageText,
          extraHandbaggaeRecylrvw, extraHandbaggageLayout, flightDetails, flightIcon1,
          fromStationCode1, handBaggageDescription, nextlauout, proceedTxtvw, proceedlauout,
          returnFlight, toStationCode1, weight, weightInKgs);
    }
    // Converts the numeric id into its full resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required id at bind time, before any field could be used as
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
