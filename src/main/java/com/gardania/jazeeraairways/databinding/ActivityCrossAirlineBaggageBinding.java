/*
 * Holds typed references to the views of the activity_cross_airline_baggage layout, so callers can
 * reach them without their own findViewById lookups. Either inflate overload creates the view tree
 * and hands its root to bind. bind looks up each of the nineteen child views by id and passes
 * them, with the root cast to RelativeLayout, to the private constructor. Every field is final and
 * set once, so a binding always points at the tree it was built from. If any view is absent, bind
 * throws instead of returning a partly filled binding.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class ActivityCrossAirlineBaggageBinding implements ViewBinding {
  /**
   * The layout's root, kept private and handed out through getRoot; the child views are public
   * fields that callers read directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ScrollView contentScrollview;

  @NonNull
  public final TextView crossAirLineBaggageInstruction1;

  @NonNull
  public final TextView crossAirLineBaggageInstruction2;

  @NonNull
  public final LinearLayout crossAirLineBaggageInstructionsLayout;

  @NonNull
  public final TextView crossAirLineBaggageText;

  @NonNull
  public final RelativeLayout donCcancelLayout;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final RecyclerView extraBaggaeRecylrvw;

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
  public final CheckBox selectCrossAirLineBaggageAallPassengerCheckBox;

  @NonNull
  public final TextView toStationCode1;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already been
   * checked for null there; the constructor itself stores the references without checking.
   */
  private ActivityCrossAirlineBaggageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull TextView cancelBtn,
      @NonNull ScrollView contentScrollview, @NonNull TextView crossAirLineBaggageInstruction1,
      @NonNull TextView crossAirLineBaggageInstruction2,
      @NonNull LinearLayout crossAirLineBaggageInstructionsLayout,
      @NonNull TextView crossAirLineBaggageText, @NonNull RelativeLayout donCcancelLayout,
      @NonNull TextView doneBtn, @NonNull RecyclerView extraBaggaeRecylrvw,
      @NonNull LinearLayout flightDetails, @NonNull ImageView flightIcon1,
      @NonNull TextView fromStationCode1, @NonNull RelativeLayout nextlauout,
      @NonNull TextView proceedTxtvw, @NonNull RelativeLayout proceedlauout,
      @NonNull TextView returnFlight,
      @NonNull CheckBox selectCrossAirLineBaggageAallPassengerCheckBox,
      @NonNull TextView toStationCode1) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.cancelBtn = cancelBtn;
    this.contentScrollview = contentScrollview;
    this.crossAirLineBaggageInstruction1 = crossAirLineBaggageInstruction1;
    this.crossAirLineBaggageInstruction2 = crossAirLineBaggageInstruction2;
    this.crossAirLineBaggageInstructionsLayout = crossAirLineBaggageInstructionsLayout;
    this.crossAirLineBaggageText = crossAirLineBaggageText;
    this.donCcancelLayout = donCcancelLayout;
    this.doneBtn = doneBtn;
    this.extraBaggaeRecylrvw = extraBaggaeRecylrvw;
    this.flightDetails = flightDetails;
    this.flightIcon1 = flightIcon1;
    this.fromStationCode1 = fromStationCode1;
    this.nextlauout = nextlauout;
    this.proceedTxtvw = proceedTxtvw;
    this.proceedlauout = proceedlauout;
    this.returnFlight = returnFlight;
    this.selectCrossAirLineBaggageAallPassengerCheckBox = selectCrossAirLineBaggageAallPassengerCheckBox;
    this.toStationCode1 = toStationCode1;
  }

  /**
   * Returns the same RelativeLayout instance on every call, the one bind received, with the
   * ViewBinding return type narrowed to RelativeLayout.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with a null parent the inflater has no container to create
   * LayoutParams from, so the root's layout attributes take effect only once it is added
   * somewhere.
   */
  @NonNull
  public static ActivityCrossAirlineBaggageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrossAirlineBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and a non-null parent only supplies the root's
    // LayoutParams; attaching happens by hand below, so attachToParent true requires a non-null
    // parent or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_cross_airline_baggage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrossAirlineBaggageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    // Lookups run in field order and stop at the first null, so if both cancel_btn and done_btn
    // are absent the exception names cancel_btn, and views after the first gap are never searched.
    missingId: {
      id = R.id.bottom_ll;
      // findChildViewById searches rootView's descendants, not rootView itself, and its result is
      // cast to the declared type on assignment, so a view of another class under this id throws
      // ClassCastException instead of breaking out of the block.
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.content_scrollview;
      ScrollView contentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollview == null) {
        break missingId;
      }

      id = R.id.cross_airLine_Baggage_Instruction1;
      TextView crossAirLineBaggageInstruction1 = ViewBindings.findChildViewById(rootView, id);
      if (crossAirLineBaggageInstruction1 == null) {
        break missingId;
      }

      id = R.id.cross_airLine_Baggage_Instruction2;
      TextView crossAirLineBaggageInstruction2 = ViewBindings.findChildViewById(rootView, id);
      if (crossAirLineBaggageInstruction2 == null) {
        break missingId;
      }

      id = R.id.crossAirLineBaggage_Instructions_Layout;
      LinearLayout crossAirLineBaggageInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (crossAirLineBaggageInstructionsLayout == null) {
        break missingId;
      }

      id = R.id.cross_airLine_BaggageText;
      TextView crossAirLineBaggageText = ViewBindings.findChildViewById(rootView, id);
      if (crossAirLineBaggageText == null) {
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

      id = R.id.select_crossAirLineBaggageAallPassengerCheckBox;
      CheckBox selectCrossAirLineBaggageAallPassengerCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCrossAirLineBaggageAallPassengerCheckBox == null) {
        break missingId;
      }

      id = R.id.to_station_code1;
      TextView toStationCode1 = ViewBindings.findChildViewById(rootView, id);
      if (toStationCode1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a root of another class gets
      // through every lookup and only fails here, with ClassCastException.
      return new ActivityCrossAirlineBaggageBinding((RelativeLayout) rootView, bottomLl, cancelBtn,
          contentScrollview, crossAirLineBaggageInstruction1, crossAirLineBaggageInstruction2,
          crossAirLineBaggageInstructionsLayout, crossAirLineBaggageText, donCcancelLayout,
          doneBtn, extraBaggaeRecylrvw, flightDetails, flightIcon1, fromStationCode1, nextlauout,
          proceedTxtvw, proceedlauout, returnFlight, selectCrossAirLineBaggageAallPassengerCheckBox,
          toStationCode1);
    }
    // Turns the int id into its full resource name, in package:type/entry form, so the message
    // names the view. The other bindings in this package throw the same exception type with the
    // same message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
