/*
 * Wraps an inflated row_show_irop layout and exposes 17 of its child views as typed public fields
 * alongside the LinearLayout root. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each ID in a fixed order, throws at the first one not found, and otherwise
 * builds the instance through the private constructor. The fields are final and assigned once, so
 * an instance only ever refers to the views found during that single bind call.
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

public final class RowShowIropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView arrivalDay;

  @NonNull
  public final CustomTextView arrivalTime;

  @NonNull
  public final RelativeLayout datelayout;

  @NonNull
  public final CustomTextView departDay;

  @NonNull
  public final CustomTextView departTime;

  @NonNull
  public final RelativeLayout flightFullLayout;

  @NonNull
  public final CustomTextView flightNo;

  @NonNull
  public final LinearLayout flightPathLayout;

  @NonNull
  public final CustomTextView fromCityName;

  @NonNull
  public final CustomTextView fromStationCode;

  @NonNull
  public final ImageView planeimage;

  @NonNull
  public final CustomTextView toCityName;

  @NonNull
  public final CustomTextView toStationCode;

  @NonNull
  public final CustomTextView travelTime;

  /**
   * view1, view3 and view7 are typed as plain View, so their lookups accept whatever view class
   * the layout uses for those IDs and cannot fail with ClassCastException; only their presence is
   * checked.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view3;

  @NonNull
  public final View view7;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private RowShowIropBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView arrivalDay,
      @NonNull CustomTextView arrivalTime, @NonNull RelativeLayout datelayout,
      @NonNull CustomTextView departDay, @NonNull CustomTextView departTime,
      @NonNull RelativeLayout flightFullLayout, @NonNull CustomTextView flightNo,
      @NonNull LinearLayout flightPathLayout, @NonNull CustomTextView fromCityName,
      @NonNull CustomTextView fromStationCode, @NonNull ImageView planeimage,
      @NonNull CustomTextView toCityName, @NonNull CustomTextView toStationCode,
      @NonNull CustomTextView travelTime, @NonNull View view1, @NonNull View view3,
      @NonNull View view7) {
    this.rootView = rootView;
    this.arrivalDay = arrivalDay;
    this.arrivalTime = arrivalTime;
    this.datelayout = datelayout;
    this.departDay = departDay;
    this.departTime = departTime;
    this.flightFullLayout = flightFullLayout;
    this.flightNo = flightNo;
    this.flightPathLayout = flightPathLayout;
    this.fromCityName = fromCityName;
    this.fromStationCode = fromStationCode;
    this.planeimage = planeimage;
    this.toCityName = toCityName;
    this.toStationCode = toStationCode;
    this.travelTime = travelTime;
    this.view1 = view1;
    this.view3 = view3;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from its argument, unchanged across calls.
    return rootView;
  }

  @NonNull
  public static RowShowIropBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so layout parameters are left unresolved and attaching is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShowIropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself; parent, when
    // given, still supplies the root's layout parameters, and attaching happens through addView
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.row_show_irop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the 17 IDs and whose own class is LinearLayout;
   * otherwise the cast in the return statement throws ClassCastException.
   */
  @NonNull
  public static RowShowIropBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order; the first null leaves the block through break, so later IDs are
    // never looked up and only that first missing ID is reported.
    missingId: {
      id = R.id.arrivalDay;
      CustomTextView arrivalDay = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDay == null) {
        break missingId;
      }

      id = R.id.arrivalTime;
      CustomTextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.datelayout;
      RelativeLayout datelayout = ViewBindings.findChildViewById(rootView, id);
      if (datelayout == null) {
        break missingId;
      }

      id = R.id.departDay;
      CustomTextView departDay = ViewBindings.findChildViewById(rootView, id);
      if (departDay == null) {
        break missingId;
      }

      id = R.id.departTime;
      CustomTextView departTime = ViewBindings.findChildViewById(rootView, id);
      if (departTime == null) {
        break missingId;
      }

      id = R.id.flight_full_layout;
      RelativeLayout flightFullLayout = ViewBindings.findChildViewById(rootView, id);
      if (flightFullLayout == null) {
        break missingId;
      }

      id = R.id.flight_no;
      CustomTextView flightNo = ViewBindings.findChildViewById(rootView, id);
      if (flightNo == null) {
        break missingId;
      }

      id = R.id.flight_path_layout;
      LinearLayout flightPathLayout = ViewBindings.findChildViewById(rootView, id);
      if (flightPathLayout == null) {
        break missingId;
      }

      id = R.id.from_city_name;
      CustomTextView fromCityName = ViewBindings.findChildViewById(rootView, id);
      if (fromCityName == null) {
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

      id = R.id.to_city_name;
      CustomTextView toCityName = ViewBindings.findChildViewById(rootView, id);
      if (toCityName == null) {
        break missingId;
      }

      id = R.id.to_station_code;
      CustomTextView toStationCode = ViewBindings.findChildViewById(rootView, id);
      if (toStationCode == null) {
        break missingId;
      }

      id = R.id.travel_time;
      CustomTextView travelTime = ViewBindings.findChildViewById(rootView, id);
      if (travelTime == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; many share the CustomTextView
      // or View type, so a misordering would compile yet bind fields to the wrong views.
      return new RowShowIropBinding((LinearLayout) rootView, arrivalDay, arrivalTime, datelayout,
          departDay, departTime, flightFullLayout, flightNo, flightPathLayout, fromCityName,
          fromStationCode, planeimage, toCityName, toStationCode, travelTime, view1, view3, view7);
    }
    // Runs only after a break. For example, if arrivalDay exists but arrivalTime does not, id is
    // R.id.arrivalTime and the message ends with its resource name in package:id/arrivalTime form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
