/*
 * Gives typed, non-null handles to the views of the pass row layout, so callers can fill a row
 * without repeated id lookups. Control runs from inflate, which inflates layout_pass_adapter and
 * attaches it only on request, to bind, which resolves each child id in a fixed order and then
 * hands every result to the private constructor. No instance is built unless every lookup
 * succeeds. The first id not found ends binding with a NullPointerException that names that
 * resource. An instance holds only final view references and keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * The private constructor leaves bind as the only way to get an instance, either directly or
 * through inflate. Every public field is therefore resolved and non-null from the moment the
 * object exists.
 */
public final class LayoutPassAdapterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its LinearLayout type depends on the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView boarding;

  @NonNull
  public final CustomTextView depDate;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final CustomTextView fare;

  @NonNull
  public final LinearLayout fareLayout;

  @NonNull
  public final CustomTextView flightNo;

  @NonNull
  public final CustomTextView fromStation;

  @NonNull
  public final CustomTextView fromTerminalName;

  @NonNull
  public final CustomTextView gate;

  @NonNull
  public final LinearLayout gateLayout;

  @NonNull
  public final CustomTextView gateNumber;

  @NonNull
  public final CustomTextView getenumberText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final RelativeLayout nameLl;

  @NonNull
  public final CustomTextView nametxt;

  @NonNull
  public final LinearLayout passBoardCountsLl;

  @NonNull
  public final LinearLayout passBoardPrintLl;

  @NonNull
  public final ImageView passFlightIv;

  @NonNull
  public final LinearLayout passengerNameLayout;

  @NonNull
  public final LinearLayout pnrlayout;

  @NonNull
  public final CustomTextView pnrnumber;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final CustomTextView savcText;

  @NonNull
  public final CustomTextView seat;

  /**
   * Typed as a plain TextView while most text fields are CustomTextView. The field type must match
   * the class of the element with this id in the layout; otherwise the assignment in bind fails
   * with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TextView selectedBundleFarePackage;

  @NonNull
  public final LinearLayout selectedBundleFareView;

  @NonNull
  public final LinearLayout stationLayout;

  @NonNull
  public final CustomTextView status;

  @NonNull
  public final CustomTextView statustxt;

  @NonNull
  public final LinearLayout terminalView;

  @NonNull
  public final CustomTextView text;

  @NonNull
  public final CustomTextView toStation;

  @NonNull
  public final CustomTextView toTerminalName;

  @NonNull
  public final CustomTextView txtGate;

  @NonNull
  public final CustomTextView txtSeat;

  /**
   * Only stores references and makes no checks of its own, because bind has already rejected every
   * null before calling it.
   */
  private LayoutPassAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView boarding, @NonNull CustomTextView depDate,
      @NonNull LinearLayout details, @NonNull CustomTextView fare,
      @NonNull LinearLayout fareLayout, @NonNull CustomTextView flightNo,
      @NonNull CustomTextView fromStation, @NonNull CustomTextView fromTerminalName,
      @NonNull CustomTextView gate, @NonNull LinearLayout gateLayout,
      @NonNull CustomTextView gateNumber, @NonNull CustomTextView getenumberText,
      @NonNull ImageView logo, @NonNull CustomTextView name, @NonNull RelativeLayout nameLl,
      @NonNull CustomTextView nametxt, @NonNull LinearLayout passBoardCountsLl,
      @NonNull LinearLayout passBoardPrintLl, @NonNull ImageView passFlightIv,
      @NonNull LinearLayout passengerNameLayout, @NonNull LinearLayout pnrlayout,
      @NonNull CustomTextView pnrnumber, @NonNull ImageView qrImage,
      @NonNull CustomTextView savcText, @NonNull CustomTextView seat,
      @NonNull TextView selectedBundleFarePackage, @NonNull LinearLayout selectedBundleFareView,
      @NonNull LinearLayout stationLayout, @NonNull CustomTextView status,
      @NonNull CustomTextView statustxt, @NonNull LinearLayout terminalView,
      @NonNull CustomTextView text, @NonNull CustomTextView toStation,
      @NonNull CustomTextView toTerminalName, @NonNull CustomTextView txtGate,
      @NonNull CustomTextView txtSeat) {
    this.rootView = rootView;
    this.boarding = boarding;
    this.depDate = depDate;
    this.details = details;
    this.fare = fare;
    this.fareLayout = fareLayout;
    this.flightNo = flightNo;
    this.fromStation = fromStation;
    this.fromTerminalName = fromTerminalName;
    this.gate = gate;
    this.gateLayout = gateLayout;
    this.gateNumber = gateNumber;
    this.getenumberText = getenumberText;
    this.logo = logo;
    this.name = name;
    this.nameLl = nameLl;
    this.nametxt = nametxt;
    this.passBoardCountsLl = passBoardCountsLl;
    this.passBoardPrintLl = passBoardPrintLl;
    this.passFlightIv = passFlightIv;
    this.passengerNameLayout = passengerNameLayout;
    this.pnrlayout = pnrlayout;
    this.pnrnumber = pnrnumber;
    this.qrImage = qrImage;
    this.savcText = savcText;
    this.seat = seat;
    this.selectedBundleFarePackage = selectedBundleFarePackage;
    this.selectedBundleFareView = selectedBundleFareView;
    this.stationLayout = stationLayout;
    this.status = status;
    this.statustxt = statustxt;
    this.terminalView = terminalView;
    this.text = text;
    this.toStation = toStation;
    this.toTerminalName = toTerminalName;
    this.txtGate = txtGate;
    this.txtSeat = txtSeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static LayoutPassAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout_width and layout_height are not turned
    // into LayoutParams for any container. Use the three-argument form when the row's size must
    // follow its parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPassAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated row itself rather than parent. A
    // non-null parent is still used to build suitable LayoutParams for the root.
    View root = inflater.inflate(R.layout.layout_pass_adapter, parent, false);
    // Attaching is done by hand and only when asked. In that case parent must be non-null, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path, attached or not, goes through bind, so the same required-view checks apply to
    // inflated rows.
    return bind(root);
  }

  @NonNull
  public static LayoutPassAdapterBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a check breaks out of the block this still holds the id of
    // the first view that was not found.
    int id;
    // The labeled block serves as a single error exit. Each failed lookup breaks to the code after
    // it, and only the path on which all lookups succeed returns from inside. The String named
    // missingId below does not clash with this label, because Java keeps labels and variables in
    // separate namespaces.
    missingId: {
      id = R.id.boarding;
      // findChildViewById searches below rootView and returns null when nothing has this id. Its
      // generic result is cast to the local variable's type, so a view of another class throws a
      // ClassCastException here.
      CustomTextView boarding = ViewBindings.findChildViewById(rootView, id);
      if (boarding == null) {
        break missingId;
      }

      // The order of the checks matters only when several views are missing, because it decides
      // which id is reported. With all views present the result is the same.
      id = R.id.dep_date;
      CustomTextView depDate = ViewBindings.findChildViewById(rootView, id);
      if (depDate == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.fare;
      CustomTextView fare = ViewBindings.findChildViewById(rootView, id);
      if (fare == null) {
        break missingId;
      }

      id = R.id.fareLayout;
      LinearLayout fareLayout = ViewBindings.findChildViewById(rootView, id);
      if (fareLayout == null) {
        break missingId;
      }

      id = R.id.flight_no;
      CustomTextView flightNo = ViewBindings.findChildViewById(rootView, id);
      if (flightNo == null) {
        break missingId;
      }

      id = R.id.from_station;
      CustomTextView fromStation = ViewBindings.findChildViewById(rootView, id);
      if (fromStation == null) {
        break missingId;
      }

      id = R.id.from_terminal_name;
      CustomTextView fromTerminalName = ViewBindings.findChildViewById(rootView, id);
      if (fromTerminalName == null) {
        break missingId;
      }

      id = R.id.gate;
      CustomTextView gate = ViewBindings.findChildViewById(rootView, id);
      if (gate == null) {
        break missingId;
      }

      id = R.id.gateLayout;
      LinearLayout gateLayout = ViewBindings.findChildViewById(rootView, id);
      if (gateLayout == null) {
        break missingId;
      }

      id = R.id.gate_number;
      CustomTextView gateNumber = ViewBindings.findChildViewById(rootView, id);
      if (gateNumber == null) {
        break missingId;
      }

      id = R.id.getenumber_text;
      CustomTextView getenumberText = ViewBindings.findChildViewById(rootView, id);
      if (getenumberText == null) {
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

      id = R.id.nameLl;
      RelativeLayout nameLl = ViewBindings.findChildViewById(rootView, id);
      if (nameLl == null) {
        break missingId;
      }

      id = R.id.nametxt;
      CustomTextView nametxt = ViewBindings.findChildViewById(rootView, id);
      if (nametxt == null) {
        break missingId;
      }

      id = R.id.pass_board_counts_ll;
      LinearLayout passBoardCountsLl = ViewBindings.findChildViewById(rootView, id);
      if (passBoardCountsLl == null) {
        break missingId;
      }

      id = R.id.pass_board_print_ll;
      LinearLayout passBoardPrintLl = ViewBindings.findChildViewById(rootView, id);
      if (passBoardPrintLl == null) {
        break missingId;
      }

      id = R.id.pass_flight_iv;
      ImageView passFlightIv = ViewBindings.findChildViewById(rootView, id);
      if (passFlightIv == null) {
        break missingId;
      }

      id = R.id.passengerName_layout;
      LinearLayout passengerNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerNameLayout == null) {
        break missingId;
      }

      id = R.id.pnrlayout;
      LinearLayout pnrlayout = ViewBindings.findChildViewById(rootView, id);
      if (pnrlayout == null) {
        break missingId;
      }

      id = R.id.pnrnumber;
      CustomTextView pnrnumber = ViewBindings.findChildViewById(rootView, id);
      if (pnrnumber == null) {
        break missingId;
      }

      id = R.id.qr_image;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.savc_text;
      CustomTextView savcText = ViewBindings.findChildViewById(rootView, id);
      if (savcText == null) {
        break missingId;
      }

      id = R.id.seat;
      CustomTextView seat = ViewBindings.findChildViewById(rootView, id);
      if (seat == null) {
        break missingId;
      }

      id = R.id.selectedBundleFarePackage;
      TextView selectedBundleFarePackage = ViewBindings.findChildViewById(rootView, id);
      if (selectedBundleFarePackage == null) {
        break missingId;
      }

      id = R.id.selected_bundleFareView;
      LinearLayout selectedBundleFareView = ViewBindings.findChildViewById(rootView, id);
      if (selectedBundleFareView == null) {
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

      id = R.id.terminalView;
      LinearLayout terminalView = ViewBindings.findChildViewById(rootView, id);
      if (terminalView == null) {
        break missingId;
      }

      id = R.id.text;
      CustomTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.to_station;
      CustomTextView toStation = ViewBindings.findChildViewById(rootView, id);
      if (toStation == null) {
        break missingId;
      }

      id = R.id.to_terminal_name;
      CustomTextView toTerminalName = ViewBindings.findChildViewById(rootView, id);
      if (toTerminalName == null) {
        break missingId;
      }

      id = R.id.txt_gate;
      CustomTextView txtGate = ViewBindings.findChildViewById(rootView, id);
      if (txtGate == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor call means every local variable above is
      // non-null.
      id = R.id.txt_seat;
      CustomTextView txtSeat = ViewBindings.findChildViewById(rootView, id);
      if (txtSeat == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is the LinearLayout root of this layout. Any
      // other view class that happens to contain all the ids throws a ClassCastException here.
      return new LayoutPassAdapterBinding((LinearLayout) rootView, boarding, depDate, details,
          fare, fareLayout, flightNo, fromStation, fromTerminalName, gate, gateLayout, gateNumber,
          getenumberText, logo, name, nameLl, nametxt, passBoardCountsLl, passBoardPrintLl,
          passFlightIv, passengerNameLayout, pnrlayout, pnrnumber, qrImage, savcText, seat,
          selectedBundleFarePackage, selectedBundleFareView, stationLayout, status, statustxt,
          terminalView, text, toStation, toTerminalName, txtGate, txtSeat);
    }
    // Converts the numeric id into its full resource name, in the package:id/entry form. If the
    // first check failed, for example, the name ends in id/boarding, so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a layout lacking a required view fails at bind
    // time, with the view's name, rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
