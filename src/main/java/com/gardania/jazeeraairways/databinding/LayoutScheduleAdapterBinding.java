/*
 * Gives typed, non-null handles to the views of the schedule row layout. These cover stations,
 * times, flight number, duration, stops, effective dates, one text view per weekday, and several
 * plain views. inflate builds layout_schedule_adapter and passes the root to bind, which checks
 * each id in turn and only then calls the private constructor. The first id not found aborts
 * binding with a NullPointerException naming it, and instances hold only final view references.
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

/**
 * Instances come only from bind, directly or through inflate, so every field below is guaranteed
 * non-null.
 */
public final class LayoutScheduleAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView arrStation;

  @NonNull
  public final CustomTextView arrTime;

  @NonNull
  public final CustomTextView depStation;

  @NonNull
  public final CustomTextView depTime;

  /**
   * A RelativeLayout. The field type must match the element with this id in the layout, or bind
   * throws a ClassCastException at its lookup.
   */
  @NonNull
  public final RelativeLayout flightFullLayout;

  @NonNull
  public final CustomTextView flightNo;

  @NonNull
  public final LinearLayout flightPathLayout;

  @NonNull
  public final ImageView planeimage;

  @NonNull
  public final CustomTextView txtDuration;

  @NonNull
  public final CustomTextView txtEffFrom;

  @NonNull
  public final CustomTextView txtEffTill;

  @NonNull
  public final CustomTextView txtFri;

  @NonNull
  public final CustomTextView txtMon;

  @NonNull
  public final CustomTextView txtSat;

  @NonNull
  public final CustomTextView txtStops;

  @NonNull
  public final CustomTextView txtSun;

  @NonNull
  public final CustomTextView txtThu;

  @NonNull
  public final CustomTextView txtTue;

  @NonNull
  public final CustomTextView txtWed;

  /**
   * Typed only as View, so bind accepts any view class under this id. Callers get no subtype
   * methods without casting.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view7;

  /**
   * Stores references only. All null checking has already happened in bind.
   */
  private LayoutScheduleAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView arrStation, @NonNull CustomTextView arrTime,
      @NonNull CustomTextView depStation, @NonNull CustomTextView depTime,
      @NonNull RelativeLayout flightFullLayout, @NonNull CustomTextView flightNo,
      @NonNull LinearLayout flightPathLayout, @NonNull ImageView planeimage,
      @NonNull CustomTextView txtDuration, @NonNull CustomTextView txtEffFrom,
      @NonNull CustomTextView txtEffTill, @NonNull CustomTextView txtFri,
      @NonNull CustomTextView txtMon, @NonNull CustomTextView txtSat,
      @NonNull CustomTextView txtStops, @NonNull CustomTextView txtSun,
      @NonNull CustomTextView txtThu, @NonNull CustomTextView txtTue,
      @NonNull CustomTextView txtWed, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view7) {
    this.rootView = rootView;
    this.arrStation = arrStation;
    this.arrTime = arrTime;
    this.depStation = depStation;
    this.depTime = depTime;
    this.flightFullLayout = flightFullLayout;
    this.flightNo = flightNo;
    this.flightPathLayout = flightPathLayout;
    this.planeimage = planeimage;
    this.txtDuration = txtDuration;
    this.txtEffFrom = txtEffFrom;
    this.txtEffTill = txtEffTill;
    this.txtFri = txtFri;
    this.txtMon = txtMon;
    this.txtSat = txtSat;
    this.txtStops = txtStops;
    this.txtSun = txtSun;
    this.txtThu = txtThu;
    this.txtTue = txtTue;
    this.txtWed = txtWed;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScheduleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_width and layout_height are not resolved against any
    // container. The three-argument form with the real parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScheduleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the inflater returns the row itself. A non-null parent
    // still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_schedule_adapter, parent, false);
    // Manual attach happens only on request. parent must then be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScheduleAdapterBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it names the first view that was missing.
    int id;
    // Each failed check jumps past the return to the single throw below, and only a complete set
    // of views reaches the constructor.
    missingId: {
      id = R.id.arr_station;
      // findChildViewById searches the views below rootView. Its generic result is cast to the
      // local type, so a view of the wrong class fails here with a ClassCastException.
      CustomTextView arrStation = ViewBindings.findChildViewById(rootView, id);
      if (arrStation == null) {
        break missingId;
      }

      id = R.id.arr_time;
      CustomTextView arrTime = ViewBindings.findChildViewById(rootView, id);
      if (arrTime == null) {
        break missingId;
      }

      id = R.id.dep_station;
      CustomTextView depStation = ViewBindings.findChildViewById(rootView, id);
      if (depStation == null) {
        break missingId;
      }

      id = R.id.dep_time;
      CustomTextView depTime = ViewBindings.findChildViewById(rootView, id);
      if (depTime == null) {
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

      id = R.id.planeimage;
      ImageView planeimage = ViewBindings.findChildViewById(rootView, id);
      if (planeimage == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      CustomTextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txt_eff_from;
      CustomTextView txtEffFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtEffFrom == null) {
        break missingId;
      }

      id = R.id.txt_eff_till;
      CustomTextView txtEffTill = ViewBindings.findChildViewById(rootView, id);
      if (txtEffTill == null) {
        break missingId;
      }

      id = R.id.txt_fri;
      CustomTextView txtFri = ViewBindings.findChildViewById(rootView, id);
      if (txtFri == null) {
        break missingId;
      }

      id = R.id.txt_mon;
      CustomTextView txtMon = ViewBindings.findChildViewById(rootView, id);
      if (txtMon == null) {
        break missingId;
      }

      id = R.id.txt_sat;
      CustomTextView txtSat = ViewBindings.findChildViewById(rootView, id);
      if (txtSat == null) {
        break missingId;
      }

      id = R.id.txt_stops;
      CustomTextView txtStops = ViewBindings.findChildViewById(rootView, id);
      if (txtStops == null) {
        break missingId;
      }

      id = R.id.txt_sun;
      CustomTextView txtSun = ViewBindings.findChildViewById(rootView, id);
      if (txtSun == null) {
        break missingId;
      }

      id = R.id.txt_thu;
      CustomTextView txtThu = ViewBindings.findChildViewById(rootView, id);
      if (txtThu == null) {
        break missingId;
      }

      id = R.id.txt_tue;
      CustomTextView txtTue = ViewBindings.findChildViewById(rootView, id);
      if (txtTue == null) {
        break missingId;
      }

      id = R.id.txt_wed;
      CustomTextView txtWed = ViewBindings.findChildViewById(rootView, id);
      if (txtWed == null) {
        break missingId;
      }

      // The plain views are required like the text views. A layout without any of them fails
      // binding even though these fields have no specific type.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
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

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Assumes the bound view is this layout's LinearLayout root. Any other class throws a
      // ClassCastException even after every lookup has succeeded.
      return new LayoutScheduleAdapterBinding((LinearLayout) rootView, arrStation, arrTime,
          depStation, depTime, flightFullLayout, flightNo, flightPathLayout, planeimage,
          txtDuration, txtEffFrom, txtEffTill, txtFri, txtMon, txtSat, txtStops, txtSun, txtThu,
          txtTue, txtWed, view1, view2, view3, view7);
    }
    // Resolves the failing id to its package:id/entry name, so the message identifies the absent
    // view, for example one ending in id/txt_sun.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException at bind time, so a layout missing a view is caught before
    // any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
