/*
 * Binds the flight status details layout to typed view references. inflate builds the view tree
 * from the layout resource and hands it to bind. bind looks up eight child views by id, casts each
 * to its declared widget type and passes them, with the LinearLayout root, to the private
 * constructor. Callers then reach the views through the public final fields and give getRoot() to
 * the host. Each view is found once, and no field changes after construction.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class ActivityFlightStatusDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to LinearLayout, so a layout whose
   * top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addtrips;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final Spinner datesSpinner;

  @NonNull
  public final RecyclerView flightStatusDetailsRecyclerView;

  @NonNull
  public final CustomTextView fromStationCode;

  @NonNull
  public final CustomTextView noFlightsText;

  @NonNull
  public final RelativeLayout reclayout;

  @NonNull
  public final CustomTextView toStationCode;

  private ActivityFlightStatusDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addtrips, @NonNull ImageView backClick, @NonNull Spinner datesSpinner,
      @NonNull RecyclerView flightStatusDetailsRecyclerView, @NonNull CustomTextView fromStationCode,
      @NonNull CustomTextView noFlightsText, @NonNull RelativeLayout reclayout,
      @NonNull CustomTextView toStationCode) {
    this.rootView = rootView;
    this.addtrips = addtrips;
    this.backClick = backClick;
    this.datesSpinner = datesSpinner;
    this.flightStatusDetailsRecyclerView = flightStatusDetailsRecyclerView;
    this.fromStationCode = fromStationCode;
    this.noFlightsText = noFlightsText;
    this.reclayout = reclayout;
    this.toStationCode = toStationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no container supplies layout params for the root, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityFlightStatusDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater only so the root's layout params are built for it;
   * attachment is always false there and is done by addView afterwards, so parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static ActivityFlightStatusDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_flight_status_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in declaration order and stops at the first missing one, so only that id is
   * reported even if later ones are also absent. For example, if the layout lacks no_flights_text,
   * the five lookups before it succeed, id is left at R.id.no_flights_text, and the message ends
   * in id/no_flights_text.
   */
  @NonNull
  public static ActivityFlightStatusDetailsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.addtrips;
      ImageView addtrips = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addtrips == null) {
        break missingId;
      }

      id = R.id.back_click;
      ImageView backClick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.dates_spinner;
      Spinner datesSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (datesSpinner == null) {
        break missingId;
      }

      id = R.id.flight_status_details_recyclerView;
      RecyclerView flightStatusDetailsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (flightStatusDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.from_station_code;
      CustomTextView fromStationCode = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (fromStationCode == null) {
        break missingId;
      }

      id = R.id.no_flights_text;
      CustomTextView noFlightsText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (noFlightsText == null) {
        break missingId;
      }

      id = R.id.reclayout;
      RelativeLayout reclayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (reclayout == null) {
        break missingId;
      }

      id = R.id.to_station_code;
      CustomTextView toStationCode = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (toStationCode == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root is cast here, after the
      // child checks.
      return new ActivityFlightStatusDetailsBinding((LinearLayout) rootView, addtrips, backClick,
          datesSpinner, flightStatusDetailsRecyclerView, fromStationCode, noFlightsText, reclayout,
          toStationCode);
    }
    // getResourceName turns the failing integer id back into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
