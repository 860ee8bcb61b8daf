/*
 * Wraps the activity_wheel_chair layout in a holder of sixteen typed child views plus the
 * RelativeLayout root, covering the passenger list, station codes, scroll area and the done,
 * cancel and proceed controls. Control passes from inflate to bind to the private constructor:
 * inflation yields the tree, bind resolves each id in a fixed sequence, and the constructor just
 * stores the results. Every field is final and non-null once built, and no method here changes the
 * views, so the binding is a read-only index into one inflated tree.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityWheelChairBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to RelativeLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final RelativeLayout doneCancelLayout;

  @NonNull
  public final ImageView flightIcon1;

  @NonNull
  public final TextView fromStationCode1;

  @NonNull
  public final LinearLayout informationLayout;

  @NonNull
  public final RelativeLayout nextlauout;

  /**
   * Found but not configured here; adapter setup is up to the code that uses the binding.
   */
  @NonNull
  public final RecyclerView passengersRecyclerView;

  @NonNull
  public final TextView proceedTxtvw;

  @NonNull
  public final RelativeLayout proceedlauout;

  @NonNull
  public final TextView returnFlight;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final TextView toStationCode1;

  @NonNull
  public final TextView wheelChairServiceName;

  @NonNull
  public final TextView wheelchairInstructionNotice;

  /**
   * The argument order follows the lookup order in bind, which is the ASCII order of the id names.
   * When adding a view, keep the field, this constructor and bind in step.
   */
  private ActivityWheelChairBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull TextView cancelBtn, @NonNull TextView doneBtn,
      @NonNull RelativeLayout doneCancelLayout, @NonNull ImageView flightIcon1,
      @NonNull TextView fromStationCode1, @NonNull LinearLayout informationLayout,
      @NonNull RelativeLayout nextlauout, @NonNull RecyclerView passengersRecyclerView,
      @NonNull TextView proceedTxtvw, @NonNull RelativeLayout proceedlauout,
      @NonNull TextView returnFlight, @NonNull ScrollView scrollLayout,
      @NonNull TextView toStationCode1, @NonNull TextView wheelChairServiceName,
      @NonNull TextView wheelchairInstructionNotice) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.cancelBtn = cancelBtn;
    this.doneBtn = doneBtn;
    this.doneCancelLayout = doneCancelLayout;
    this.flightIcon1 = flightIcon1;
    this.fromStationCode1 = fromStationCode1;
    this.informationLayout = informationLayout;
    this.nextlauout = nextlauout;
    this.passengersRecyclerView = passengersRecyclerView;
    this.proceedTxtvw = proceedTxtvw;
    this.proceedlauout = proceedlauout;
    this.returnFlight = returnFlight;
    this.scrollLayout = scrollLayout;
    this.toStationCode1 = toStationCode1;
    this.wheelChairServiceName = wheelChairServiceName;
    this.wheelchairInstructionNotice = wheelchairInstructionNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWheelChairBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached, and the caller adds
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWheelChairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that the inflater returns the layout root, not parent;
    // attachment, if requested, happens explicitly below.
    View root = inflater.inflate(R.layout.activity_wheel_chair, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWheelChairBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Sixteen lookups run in sequence and stop at the first absent id. For instance, if
    // scroll_layout is missing, the three lookups after it are skipped and id holds
    // R.id.scroll_layout when the block exits.
    missingId: {
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.done_btn;
      TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.done_cancel_layout;
      RelativeLayout doneCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneCancelLayout == null) {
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

      id = R.id.information_layout;
      LinearLayout informationLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationLayout == null) {
        break missingId;
      }

      id = R.id.nextlauout;
      RelativeLayout nextlauout = ViewBindings.findChildViewById(rootView, id);
      if (nextlauout == null) {
        break missingId;
      }

      id = R.id.passengers_recyclerView;
      RecyclerView passengersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (passengersRecyclerView == null) {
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

      id = R.id.scroll_layout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.to_station_code1;
      TextView toStationCode1 = ViewBindings.findChildViewById(rootView, id);
      if (toStationCode1 == null) {
        break missingId;
      }

      id = R.id.wheel_chair_service_name;
      TextView wheelChairServiceName = ViewBindings.findChildViewById(rootView, id);
      if (wheelChairServiceName == null) {
        break missingId;
      }

      id = R.id.wheelchair_instruction_notice;
      TextView wheelchairInstructionNotice = ViewBindings.findChildViewById(rootView, id);
      if (wheelchairInstructionNotice == null) {
        break missingId;
      }

      // All sixteen children were found, so the constructor receives no nulls. A root that is not
      // a RelativeLayout throws ClassCastException at this cast.
      return new ActivityWheelChairBinding((RelativeLayout) rootView, bottomLl, cancelBtn, doneBtn,
          doneCancelLayout, flightIcon1, fromStationCode1, informationLayout, nextlauout,
          passengersRecyclerView, proceedTxtvw, proceedlauout, returnFlight, scrollLayout,
          toStationCode1, wheelChairServiceName, wheelchairInstructionNotice);
    }
    // The full resource name, such as package:id/wheelchair_instruction_notice, is looked up only
    // on failure, which keeps the success path free of string work.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers need no try block, but a layout mismatch crashes
    // at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
