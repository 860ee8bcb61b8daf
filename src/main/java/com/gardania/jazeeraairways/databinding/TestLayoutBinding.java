/*
 * Wraps an inflated test_layout view tree so callers reach its widgets through typed final fields
 * instead of repeated lookups. Callers can inflate the resource through either inflate overload,
 * which hands the new tree to bind. They can also call bind directly on a tree they already hold.
 * bind looks up every required child by resource ID in a fixed order and stops at the first one
 * that is absent; otherwise it passes all of them, with the root, to the private constructor. The
 * instance keeps no other state.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Instances come only from bind, so every field is non-null once an object exists.
 */
public final class TestLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView abc;

  @NonNull
  public final CustomTextView boarding;

  @NonNull
  public final CustomTextView classtxt;

  @NonNull
  public final CustomTextView depDate;

  @NonNull
  public final CustomTextView depDate1;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final CustomTextView fare;

  @NonNull
  public final CustomTextView flightNo;

  @NonNull
  public final CustomTextView flightNo1;

  @NonNull
  public final CustomTextView fromStation;

  @NonNull
  public final CustomTextView fromStation1;

  @NonNull
  public final CustomTextView fromTxt;

  @NonNull
  public final CustomTextView gate;

  @NonNull
  public final CustomTextView gate1;

  @NonNull
  public final LinearLayout gateLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final CustomTextView nametxt;

  @NonNull
  public final CustomTextView nametxt1;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final CustomTextView seat;

  @NonNull
  public final CustomTextView seat1;

  @NonNull
  public final LinearLayout stationLayout;

  @NonNull
  public final CustomTextView status;

  @NonNull
  public final CustomTextView statustxt;

  @NonNull
  public final CustomTextView timetxt;

  @NonNull
  public final CustomTextView toStation;

  @NonNull
  public final CustomTextView toStation1;

  @NonNull
  public final CustomTextView toTxt;

  @NonNull
  public final CustomTextView txtGate;

  @NonNull
  public final CustomTextView txtSeat;

  @NonNull
  public final CustomTextView zonetxt;

  /**
   * Private so that construction always goes through bind, which has already null-checked each
   * argument. Argument order must match the call at the end of bind, which passes them in field
   * declaration order.
   */
  private TestLayoutBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView abc,
      @NonNull CustomTextView boarding, @NonNull CustomTextView classtxt,
      @NonNull CustomTextView depDate, @NonNull CustomTextView depDate1,
      @NonNull LinearLayout details, @NonNull CustomTextView fare, @NonNull CustomTextView flightNo,
      @NonNull CustomTextView flightNo1, @NonNull CustomTextView fromStation,
      @NonNull CustomTextView fromStation1, @NonNull CustomTextView fromTxt,
      @NonNull CustomTextView gate, @NonNull CustomTextView gate1, @NonNull LinearLayout gateLayout,
      @NonNull ImageView logo, @NonNull CustomTextView name, @NonNull CustomTextView nametxt,
      @NonNull CustomTextView nametxt1, @NonNull ImageView qrImage, @NonNull CustomTextView seat,
      @NonNull CustomTextView seat1, @NonNull LinearLayout stationLayout,
      @NonNull CustomTextView status, @NonNull CustomTextView statustxt,
      @NonNull CustomTextView timetxt, @NonNull CustomTextView toStation,
      @NonNull CustomTextView toStation1, @NonNull CustomTextView toTxt,
      @NonNull CustomTextView txtGate, @NonNull CustomTextView txtSeat,
      @NonNull CustomTextView zonetxt) {
    this.rootView = rootView;
    this.abc = abc;
    this.boarding = boarding;
    this.classtxt = classtxt;
    this.depDate = depDate;
    this.depDate1 = depDate1;
    this.details = details;
    this.fare = fare;
    this.flightNo = flightNo;
    this.flightNo1 = flightNo1;
    this.fromStation = fromStation;
    this.fromStation1 = fromStation1;
    this.fromTxt = fromTxt;
    this.gate = gate;
    this.gate1 = gate1;
    this.gateLayout = gateLayout;
    this.logo = logo;
    this.name = name;
    this.nametxt = nametxt;
    this.nametxt1 = nametxt1;
    this.qrImage = qrImage;
    this.seat = seat;
    this.seat1 = seat1;
    this.stationLayout = stationLayout;
    this.status = status;
    this.statustxt = statustxt;
    this.timetxt = timetxt;
    this.toStation = toStation;
    this.toStation1 = toStation1;
    this.toTxt = toTxt;
    this.txtGate = txtGate;
    this.txtSeat = txtSeat;
    this.zonetxt = zonetxt;
  }

  /**
   * Returns the same LinearLayout passed to bind, narrowed from the View type that the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the root is created
   * without a container to derive layout parameters from.
   */
  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, addView is called on
   * parent directly, so a null parent throws a NullPointerException.
   */
  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that the inflater returns the new root rather than the
    // parent. A non-null parent still supplies the layout parameters the root is created with.
    View root = inflater.inflate(R.layout.test_layout, parent, false);
    // Attaching by hand after inflation keeps root pointing at the test_layout tree itself, which
    // is what bind expects to receive.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already built tree that contains the required IDs; it performs no inflation
   * itself.
   */
  @NonNull
  public static TestLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    // Each failed lookup breaks out to the error path after this block; only a run in which every
    // lookup succeeds reaches the return inside it.
    missingId: {
      // Each step overwrites id before searching, so the reported ID is always the first missing
      // one in field order. For example, if abc, boarding and classtxt are found but dep_date is
      // not, the break leaves id equal to R.id.dep_date and the later IDs are never searched.
      id = R.id.abc;
      CustomTextView abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.boarding;
      CustomTextView boarding = ViewBindings.findChildViewById(rootView, id);
      if (boarding == null) {
        break missingId;
      }

      id = R.id.classtxt;
      CustomTextView classtxt = ViewBindings.findChildViewById(rootView, id);
      if (classtxt == null) {
        break missingId;
      }

      id = R.id.dep_date;
      CustomTextView depDate = ViewBindings.findChildViewById(rootView, id);
      if (depDate == null) {
        break missingId;
      }

      id = R.id.dep_date1;
      CustomTextView depDate1 = ViewBindings.findChildViewById(rootView, id);
      if (depDate1 == null) {
        break missingId;
      }

      id = R.id.details;
      // findChildViewById is generic, so its result takes the type of the variable it is assigned
      // to. A view with this ID that is not a LinearLayout fails here with a ClassCastException
      // rather than being reported as missing.
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.fare;
      CustomTextView fare = ViewBindings.findChildViewById(rootView, id);
      if (fare == null) {
        break missingId;
      }

      id = R.id.flight_no;
      CustomTextView flightNo = ViewBindings.findChildViewById(rootView, id);
      if (flightNo == null) {
        break missingId;
      }

      id = R.id.flight_no1;
      CustomTextView flightNo1 = ViewBindings.findChildViewById(rootView, id);
      if (flightNo1 == null) {
        break missingId;
      }

      id = R.id.from_station;
      CustomTextView fromStation = ViewBindings.findChildViewById(rootView, id);
      if (fromStation == null) {
        break missingId;
      }

      id = R.id.from_station1;
      CustomTextView fromStation1 = ViewBindings.findChildViewById(rootView, id);
      if (fromStation1 == null) {
        break missingId;
      }

      id = R.id.from_txt;
      CustomTextView fromTxt = ViewBindings.findChildViewById(rootView, id);
      if (fromTxt == null) {
        break missingId;
      }

      id = R.id.gate;
      CustomTextView gate = ViewBindings.findChildViewById(rootView, id);
      if (gate == null) {
        break missingId;
      }

      id = R.id.gate1;
      CustomTextView gate1 = ViewBindings.findChildViewById(rootView, id);
      if (gate1 == null) {
        break missingId;
      }

      id = R.id.gateLayout;
      LinearLayout gateLayout = ViewBindings.findChildViewById(rootView, id);
      if (gateLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      CustomTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nametxt;
      CustomTextView nametxt = ViewBindings.findChildViewById(rootView, id);
      if (nametxt == null) {
        break missingId;
      }

      id = R.id.nametxt1;
      CustomTextView nametxt1 = ViewBindings.findChildViewById(rootView, id);
      if (nametxt1 == null) {
        break missingId;
      }

      id = R.id.qr_image;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.seat;
      CustomTextView seat = ViewBindings.findChildViewById(rootView, id);
      if (seat == null) {
        break missingId;
      }

      id = R.id.seat1;
      CustomTextView seat1 = ViewBindings.findChildViewById(rootView, id);
      if (seat1 == null) {
        break missingId;
      }

      id = R.id.stationLayout;
      LinearLayout stationLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationLayout == null) {
        break missingId;
      }

      id = R.id.status;
      CustomTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statustxt;
      CustomTextView statustxt = ViewBindings.findChildViewById(rootView, id);
      if (statustxt == null) {
        break missingId;
      }

      id = R.id.timetxt;
      CustomTextView timetxt = ViewBindings.findChildViewById(rootView, id);
      if (timetxt == null) {
        break missingId;
      }

      id = R.id.to_station;
      CustomTextView toStation = ViewBindings.findChildViewById(rootView, id);
      if (toStation == null) {
        break missingId;
      }

      id = R.id.to_station1;
      CustomTextView toStation1 = ViewBindings.findChildViewById(rootView, id);
      if (toStation1 == null) {
        break missingId;
      }

      id = R.id.to_txt;
      CustomTextView toTxt = ViewBindings.findChildViewById(rootView, id);
      if (toTxt == null) {
        break missingId;
      }

      id = R.id.txt_gate;
      CustomTextView txtGate = ViewBindings.findChildViewById(rootView, id);
      if (txtGate == null) {
        break missingId;
      }

      id = R.id.txt_seat;
      CustomTextView txtSeat = ViewBindings.findChildViewById(rootView, id);
      if (txtSeat == null) {
        break missingId;
      }

      id = R.id.zonetxt;
      CustomTextView zonetxt = ViewBindings.findChildViewById(rootView, id);
      if (zonetxt == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The root is cast again because the
      // parameter is typed as a plain View.
      return new TestLayoutBinding((LinearLayout) rootView, abc, boarding, classtxt, depDate,
          depDate1, details, fare, flightNo, flightNo1, fromStation, fromStation1, fromTxt, gate,
          gate1, gateLayout, logo, name, nametxt, nametxt1, qrImage, seat, seat1, stationLayout,
          status, statustxt, timetxt, toStation, toStation1, toTxt, txtGate, txtSeat, zonetxt);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form, so the
    // message ends in something like id/dep_date rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view yields this exception; callers never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
