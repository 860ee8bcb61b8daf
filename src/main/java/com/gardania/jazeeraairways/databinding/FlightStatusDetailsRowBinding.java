/*
 * Binds the flight_status_details_row layout, a LinearLayout root with nineteen required
 * descendants. These are seven CustomTextView fields, four layouts, two ImageViews and six fields
 * typed as plain View. Either inflate overload leads into bind, which resolves every id in a fixed
 * order and builds the binding only when all nineteen exist. The first missing id stops the search
 * and is reported by resource name in a NullPointerException. The six plain View fields expose
 * only the base View API unless a caller casts them.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class FlightStatusDetailsRowBinding implements ViewBinding {
  /**
   * Reached by callers through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView actualArrivalTime;

  @NonNull
  public final LinearLayout actualTimeLayout;

  @NonNull
  public final CustomTextView arrScheduledTime;

  @NonNull
  public final CustomTextView depActualTime;

  @NonNull
  public final CustomTextView depScheduledTime;

  @NonNull
  public final RelativeLayout flightEndLayout;

  @NonNull
  public final ImageView flightImageview;

  @NonNull
  public final RelativeLayout flightMiddleLayout;

  @NonNull
  public final CustomTextView flightNo;

  @NonNull
  public final RelativeLayout flightStartLayout;

  @NonNull
  public final CustomTextView fromStationCode;

  @NonNull
  public final ImageView planeimage;

  @NonNull
  public final CustomTextView toStationCode;

  /**
   * Typed as plain View, so bind requires it to exist but places no constraint on its concrete
   * class.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view11;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FlightStatusDetailsRowBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView actualArrivalTime, @NonNull LinearLayout actualTimeLayout,
      @NonNull CustomTextView arrScheduledTime, @NonNull CustomTextView depActualTime,
      @NonNull CustomTextView depScheduledTime, @NonNull RelativeLayout flightEndLayout,
      @NonNull ImageView flightImageview, @NonNull RelativeLayout flightMiddleLayout,
      @NonNull CustomTextView flightNo, @NonNull RelativeLayout flightStartLayout,
      @NonNull CustomTextView fromStationCode, @NonNull ImageView planeimage,
      @NonNull CustomTextView toStationCode, @NonNull View view1, @NonNull View view11,
      @NonNull View view2, @NonNull View view3, @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.actualArrivalTime = actualArrivalTime;
    this.actualTimeLayout = actualTimeLayout;
    this.arrScheduledTime = arrScheduledTime;
    this.depActualTime = depActualTime;
    this.depScheduledTime = depScheduledTime;
    this.flightEndLayout = flightEndLayout;
    this.flightImageview = flightImageview;
    this.flightMiddleLayout = flightMiddleLayout;
    this.flightNo = flightNo;
    this.flightStartLayout = flightStartLayout;
    this.fromStationCode = fromStationCode;
    this.planeimage = planeimage;
    this.toStationCode = toStationCode;
    this.view1 = view1;
    this.view11 = view11;
    this.view2 = view2;
    this.view3 = view3;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightStatusDetailsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, called with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightStatusDetailsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the new root rather than parent, which is what bind needs;
    // attaching is done below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.flight_status_details_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightStatusDetailsRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is assigned
    // before each lookup, so after a break it holds the view that was not found.
    missingId: {
      // findChildViewById is generic, so a view found with the right id but the wrong class throws
      // ClassCastException at the assignment instead of returning null.
      id = R.id.actual_arrival_time;
      CustomTextView actualArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (actualArrivalTime == null) {
        break missingId;
      }

      id = R.id.actual_time_layout;
      LinearLayout actualTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (actualTimeLayout == null) {
        break missingId;
      }

      id = R.id.arr_scheduled_time;
      CustomTextView arrScheduledTime = ViewBindings.findChildViewById(rootView, id);
      if (arrScheduledTime == null) {
        break missingId;
      }

      id = R.id.dep_actual_time;
      CustomTextView depActualTime = ViewBindings.findChildViewById(rootView, id);
      if (depActualTime == null) {
        break missingId;
      }

      id = R.id.dep_scheduled_time;
      CustomTextView depScheduledTime = ViewBindings.findChildViewById(rootView, id);
      if (depScheduledTime == null) {
        break missingId;
      }

      id = R.id.flight_end_layout;
      RelativeLayout flightEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (flightEndLayout == null) {
        break missingId;
      }

      id = R.id.flight_imageview;
      ImageView flightImageview = ViewBindings.findChildViewById(rootView, id);
      if (flightImageview == null) {
        break missingId;
      }

      id = R.id.flight_middle_layout;
      RelativeLayout flightMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (flightMiddleLayout == null) {
        break missingId;
      }

      id = R.id.flight_no;
      CustomTextView flightNo = ViewBindings.findChildViewById(rootView, id);
      if (flightNo == null) {
        break missingId;
      }

      id = R.id.flight_start_layout;
      RelativeLayout flightStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (flightStartLayout == null) {
        break missingId;
      }

      id = R.id.from_station_code;
      CustomTextView fromStationCode = ViewBindings.findChildViewById(rootView, id);
      if (fromStationCode == null) {
        break missingId;
      }

      id = R.id.planeimage;
      ImageView planeimage = ViewBindings.findChildViewById(rootView, id);
      if (planeimage == null) {
        break missingId;
      }

      id = R.id.to_station_code;
      CustomTextView toStationCode = ViewBindings.findChildViewById(rootView, id);
      if (toStationCode == null) {
        break missingId;
      }

      // These View-typed lookups only test that the id is present, because a view of any class can
      // be assigned to View.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new FlightStatusDetailsRowBinding((LinearLayout) rootView, actualArrivalTime,
          actualTimeLayout, arrScheduledTime, depActualTime, depScheduledTime, flightEndLayout,
          flightImageview, flightMiddleLayout, flightNo, flightStartLayout, fromStationCode,
          planeimage, toStationCode, view1, view11, view2, view3, view5, view6);
    }
    // Example: if view5 is absent, the eighteen earlier lookups pass and id holds R.id.view5. The
    // message then ends with that id's resource name, whose entry part is view5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
