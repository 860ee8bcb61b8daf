/*
 * Holds typed references to the child views of the row_show_irop_main layout, so callers can reach
 * them without repeated lookups. An instance comes from either inflate overload, which inflates
 * the layout and hands its root to bind, or from calling bind directly on a root that is already
 * inflated. bind looks up every required child by id in a fixed order and builds the object only
 * when all of them are found; otherwise it throws an exception that names the first missing id.
 * Once built, the object only exposes the stored views and the root, and it keeps no other state.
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

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class RowShowIropMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root it receives to
   * LinearLayout, so the layout's top element must be a LinearLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Most views come in matching pairs, one plain name and one ending in 2, with the same type
   * (arrivalDay and arrivalDay2, flightFullLayout and flightFullLayout2), so callers fill each set
   * separately.
   */
  @NonNull
  public final CustomTextView arrivalDay;

  @NonNull
  public final CustomTextView arrivalDay2;

  @NonNull
  public final CustomTextView arrivalTime;

  @NonNull
  public final CustomTextView arrivalTime2;

  @NonNull
  public final CustomTextView departDay;

  @NonNull
  public final CustomTextView departDay2;

  @NonNull
  public final CustomTextView departTime;

  @NonNull
  public final CustomTextView departTime2;

  @NonNull
  public final RelativeLayout flightFullLayout;

  @NonNull
  public final RelativeLayout flightFullLayout2;

  @NonNull
  public final CustomTextView flightNo;

  @NonNull
  public final CustomTextView flightNo2;

  @NonNull
  public final CustomTextView flightNoAircraftOrgTv;

  @NonNull
  public final CustomTextView flightNoAircraftTv;

  @NonNull
  public final LinearLayout flightPathLayout;

  @NonNull
  public final LinearLayout flightPathLayout2;

  @NonNull
  public final CustomTextView fromCityName;

  @NonNull
  public final CustomTextView fromCityName2;

  @NonNull
  public final CustomTextView fromStationCode;

  @NonNull
  public final CustomTextView fromStationCode2;

  @NonNull
  public final ImageView planeimage;

  @NonNull
  public final ImageView planeimage2;

  @NonNull
  public final LinearLayout showIropDelayMsgLayout;

  /**
   * Typed as CustomButton rather than CustomTextView, unlike the other text fields, so callers get
   * button behaviour from this one.
   */
  @NonNull
  public final CustomButton showIropDelayMsgTv;

  @NonNull
  public final CustomTextView showIropRegretTv;

  @NonNull
  public final CustomTextView toCityName;

  @NonNull
  public final CustomTextView toCityName2;

  @NonNull
  public final CustomTextView toStationCode;

  @NonNull
  public final CustomTextView toStationCode2;

  @NonNull
  public final CustomTextView travelTime;

  @NonNull
  public final CustomTextView travelTime2;

  /**
   * These six are typed only as View, so callers can change visibility or layout but get no
   * subclass methods without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view12;

  @NonNull
  public final View view3;

  @NonNull
  public final View view32;

  @NonNull
  public final View view7;

  @NonNull
  public final View view72;

  /**
   * Private, so bind is the only way to get an instance, and bind passes a non-null view for every
   * argument. The constructor only stores them and checks nothing.
   */
  private RowShowIropMainBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView arrivalDay,
      @NonNull CustomTextView arrivalDay2, @NonNull CustomTextView arrivalTime,
      @NonNull CustomTextView arrivalTime2, @NonNull CustomTextView departDay,
      @NonNull CustomTextView departDay2, @NonNull CustomTextView departTime,
      @NonNull CustomTextView departTime2, @NonNull RelativeLayout flightFullLayout,
      @NonNull RelativeLayout flightFullLayout2, @NonNull CustomTextView flightNo,
      @NonNull CustomTextView flightNo2, @NonNull CustomTextView flightNoAircraftOrgTv,
      @NonNull CustomTextView flightNoAircraftTv, @NonNull LinearLayout flightPathLayout,
      @NonNull LinearLayout flightPathLayout2, @NonNull CustomTextView fromCityName,
      @NonNull CustomTextView fromCityName2, @NonNull CustomTextView fromStationCode,
      @NonNull CustomTextView fromStationCode2, @NonNull ImageView planeimage,
      @NonNull ImageView planeimage2, @NonNull LinearLayout showIropDelayMsgLayout,
      @NonNull CustomButton showIropDelayMsgTv, @NonNull CustomTextView showIropRegretTv,
      @NonNull CustomTextView toCityName, @NonNull CustomTextView toCityName2,
      @NonNull CustomTextView toStationCode, @NonNull CustomTextView toStationCode2,
      @NonNull CustomTextView travelTime, @NonNull CustomTextView travelTime2, @NonNull View view1,
      @NonNull View view12, @NonNull View view3, @NonNull View view32, @NonNull View view7,
      @NonNull View view72) {
    this.rootView = rootView;
    this.arrivalDay = arrivalDay;
    this.arrivalDay2 = arrivalDay2;
    this.arrivalTime = arrivalTime;
    this.arrivalTime2 = arrivalTime2;
    this.departDay = departDay;
    this.departDay2 = departDay2;
    this.departTime = departTime;
    this.departTime2 = departTime2;
    this.flightFullLayout = flightFullLayout;
    this.flightFullLayout2 = flightFullLayout2;
    this.flightNo = flightNo;
    this.flightNo2 = flightNo2;
    this.flightNoAircraftOrgTv = flightNoAircraftOrgTv;
    this.flightNoAircraftTv = flightNoAircraftTv;
    this.flightPathLayout = flightPathLayout;
    this.flightPathLayout2 = flightPathLayout2;
    this.fromCityName = fromCityName;
    this.fromCityName2 = fromCityName2;
    this.fromStationCode = fromStationCode;
    this.fromStationCode2 = fromStationCode2;
    this.planeimage = planeimage;
    this.planeimage2 = planeimage2;
    this.showIropDelayMsgLayout = showIropDelayMsgLayout;
    this.showIropDelayMsgTv = showIropDelayMsgTv;
    this.showIropRegretTv = showIropRegretTv;
    this.toCityName = toCityName;
    this.toCityName2 = toCityName2;
    this.toStationCode = toStationCode;
    this.toStationCode2 = toStationCode2;
    this.travelTime = travelTime;
    this.travelTime2 = travelTime2;
    this.view1 = view1;
    this.view12 = view12;
    this.view3 = view3;
    this.view32 = view32;
    this.view7 = view7;
    this.view72 = view72;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received. The LinearLayout return type lets callers use it
    // without a cast.
    return rootView;
  }

  @NonNull
  public static RowShowIropMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater has nothing to resolve the root's layout_
    // attributes against and drops them. Use the three-argument overload when the row goes into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShowIropMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching, so the parent only supplies layout params. The
    // call then returns the row root itself rather than the parent, which is the view bind needs
    // to cast and search.
    View root = inflater.inflate(R.layout.row_show_irop_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups; inflation itself never checks ids.
    return bind(root);
  }

  @NonNull
  public static RowShowIropMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // In this labelled block, each failed lookup breaks out past the return. The code after the
    // block therefore runs only when a view is missing, and id still holds that view's id.
    // Example: if arrivalTime is absent, id was set to R.id.arrivalTime just before its lookup,
    // and the break skips every later lookup, so the exception names arrivalTime even if later
    // views are missing too.
    missingId: {
      // id is set before the lookup rather than after, so that it names this view if the lookup
      // fails.
      id = R.id.arrivalDay;
      // findChildViewById searches below rootView and returns null, rather than throwing, when no
      // view has this id. The result is cast to the declared type at assignment, so a view of
      // another class under this id throws ClassCastException instead of reaching the null check.
      CustomTextView arrivalDay = ViewBindings.findChildViewById(rootView, R.id.arrivalDay);
      if (arrivalDay == null) {
        break missingId;
      }

      id = R.id.arrivalDay2;
      CustomTextView arrivalDay2 = ViewBindings.findChildViewById(rootView, R.id.arrivalDay2);
      if (arrivalDay2 == null) {
        break missingId;
      }

      id = R.id.arrivalTime;
      CustomTextView arrivalTime = ViewBindings.findChildViewById(rootView, R.id.arrivalTime);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.arrivalTime2;
      CustomTextView arrivalTime2 = ViewBindings.findChildViewById(rootView, R.id.arrivalTime2);
      if (arrivalTime2 == null) {
        break missingId;
      }

      id = R.id.departDay;
      CustomTextView departDay = ViewBindings.findChildViewById(rootView, R.id.departDay);
      if (departDay == null) {
        break missingId;
      }

      id = R.id.departDay2;
      CustomTextView departDay2 = ViewBindings.findChildViewById(rootView, R.id.departDay2);
      if (departDay2 == null) {
        break missingId;
      }

      id = R.id.departTime;
      CustomTextView departTime = ViewBindings.findChildViewById(rootView, R.id.departTime);
      if (departTime == null) {
        break missingId;
      }

      id = R.id.departTime2;
      CustomTextView departTime2 = ViewBindings.findChildViewById(rootView, R.id.departTime2);
      if (departTime2 == null) {
        break missingId;
      }

      // Field names use camel case, but the resource ids from here on use underscores
      // (flight_full_layout), so searching the layout needs the underscore form.
      id = R.id.flight_full_layout;
      RelativeLayout flightFullLayout = ViewBindings.findChildViewById(rootView, R.id.flight_full_layout);
      if (flightFullLayout == null) {
        break missingId;
      }

      id = R.id.flight_full_layout2;
      RelativeLayout flightFullLayout2 = ViewBindings.findChildViewById(rootView, R.id.flight_full_layout2);
      if (flightFullLayout2 == null) {
        break missingId;
      }

      id = R.id.flight_no;
      CustomTextView flightNo = ViewBindings.findChildViewById(rootView, R.id.flight_no);
      if (flightNo == null) {
        break missingId;
      }

      id = R.id.flight_no2;
      CustomTextView flightNo2 = ViewBindings.findChildViewById(rootView, R.id.flight_no2);
      if (flightNo2 == null) {
        break missingId;
      }

      id = R.id.flight_no_aircraft_org_tv;
      CustomTextView flightNoAircraftOrgTv = ViewBindings.findChildViewById(rootView, R.id.flight_no_aircraft_org_tv);
      if (flightNoAircraftOrgTv == null) {
        break missingId;
      }

      id = R.id.flight_no_aircraft_tv;
      CustomTextView flightNoAircraftTv = ViewBindings.findChildViewById(rootView, R.id.flight_no_aircraft_tv);
      if (flightNoAircraftTv == null) {
        break missingId;
      }

      id = R.id.flight_path_layout;
      LinearLayout flightPathLayout = ViewBindings.findChildViewById(rootView, R.id.flight_path_layout);
      if (flightPathLayout == null) {
        break missingId;
      }

      id = R.id.flight_path_layout2;
      LinearLayout flightPathLayout2 = ViewBindings.findChildViewById(rootView, R.id.flight_path_layout2);
      if (flightPathLayout2 == null) {
        break missingId;
      }

      id = R.id.from_city_name;
      CustomTextView fromCityName = ViewBindings.findChildViewById(rootView, R.id.from_city_name);
      if (fromCityName == null) {
        break missingId;
      }

      id = R.id.from_city_name2;
      CustomTextView fromCityName2 = ViewBindings.findChildViewById(rootView, R.id.from_city_name2);
      if (fromCityName2 == null) {
        break missingId;
      }

      id = R.id.from_station_code;
      CustomTextView fromStationCode = ViewBindings.findChildViewById(rootView, R.id.from_station_code);
      if (fromStationCode == null) {
        break missingId;
      }

      id = R.id.from_station_code2;
      CustomTextView fromStationCode2 = ViewBindings.findChildViewById(rootView, R.id.from_station_code2);
      if (fromStationCode2 == null) {
        break missingId;
      }

      // Both names and ids stay as planeimage and planeimage2, without underscores.
      id = R.id.planeimage;
      ImageView planeimage = ViewBindings.findChildViewById(rootView, R.id.planeimage);
      if (planeimage == null) {
        break missingId;
      }

      id = R.id.planeimage2;
      ImageView planeimage2 = ViewBindings.findChildViewById(rootView, R.id.planeimage2);
      if (planeimage2 == null) {
        break missingId;
      }

      id = R.id.show_irop_delay_msg_layout;
      LinearLayout showIropDelayMsgLayout = ViewBindings.findChildViewById(rootView, R.id.show_irop_delay_msg_layout);
      if (showIropDelayMsgLayout == null) {
        break missingId;
      }

      id = R.id.show_irop_delay_msg_tv;
      // The layout entry for this id must be a CustomButton, or the cast fails here.
      CustomButton showIropDelayMsgTv = ViewBindings.findChildViewById(rootView, R.id.show_irop_delay_msg_tv);
      if (showIropDelayMsgTv == null) {
        break missingId;
      }

      id = R.id.show_irop_regret_tv;
      CustomTextView showIropRegretTv = ViewBindings.findChildViewById(rootView, R.id.show_irop_regret_tv);
      if (showIropRegretTv == null) {
        break missingId;
      }

      id = R.id.to_city_name;
      CustomTextView toCityName = ViewBindings.findChildViewById(rootView, R.id.to_city_name);
      if (toCityName == null) {
        break missingId;
      }

      id = R.id.to_city_name2;
      CustomTextView toCityName2 = ViewBindings.findChildViewById(rootView, R.id.to_city_name2);
      if (toCityName2 == null) {
        break missingId;
      }

      id = R.id.to_station_code;
      CustomTextView toStationCode = ViewBindings.findChildViewById(rootView, R.id.to_station_code);
      if (toStationCode == null) {
        break missingId;
      }

      id = R.id.to_station_code2;
      CustomTextView toStationCode2 = ViewBindings.findChildViewById(rootView, R.id.to_station_code2);
      if (toStationCode2 == null) {
        break missingId;
      }

      id = R.id.travel_time;
      CustomTextView travelTime = ViewBindings.findChildViewById(rootView, R.id.travel_time);
      if (travelTime == null) {
        break missingId;
      }

      id = R.id.travel_time2;
      CustomTextView travelTime2 = ViewBindings.findChildViewById(rootView, R.id.travel_time2);
      if (travelTime2 == null) {
        break missingId;
      }

      // The ids of the plain View fields match the field names exactly, including the 2 suffix
      // (view1 and view12).
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, R.id.view12);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, R.id.view3);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view32;
      View view32 = ViewBindings.findChildViewById(rootView, R.id.view32);
      if (view32 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, R.id.view7);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view72;
      View view72 = ViewBindings.findChildViewById(rootView, R.id.view72);
      if (view72 == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeeded. Arguments must follow the constructor's
      // parameter order. Most of them share the CustomTextView type, so a swapped pair would still
      // compile but bind the wrong views.
      return new RowShowIropMainBinding((LinearLayout) rootView, arrivalDay, arrivalDay2,
          arrivalTime, arrivalTime2, departDay, departDay2, departTime, departTime2,
          flightFullLayout, flightFullLayout2, flightNo, flightNo2, flightNoAircraftOrgTv,
          flightNoAircraftTv, flightPathLayout, flightPathLayout2, fromCityName, fromCityName2,
          fromStationCode, fromStationCode2, planeimage, planeimage2, showIropDelayMsgLayout, showIropDelayMsgTv, showIropRegretTv, toCityName, toCityName2,
          toStationCode, toStationCode2, travelTime, travelTime2, view1, view12, view3, view32,
          view7, view72);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as one ending in
    // id/flight_no, so the message points at the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so bind never returns a partly filled object. Callers that
    // catch that type also catch a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
