/*
 * Holds typed references to the views of one inflated layout: a RelativeLayout root and fifteen
 * required descendants, among them text views, nested layouts, an image view, a scroll view and a
 * RecyclerView. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so every instance is built from a root whose children were all found. A layout that
 * lacks one of the ids, or holds one under a different view class, fails inside bind with an
 * exception instead of yielding a half-filled object.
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

public final class HayaKomOnlineBookingEachSsrLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RelativeLayout donCcancelLayout;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final ImageView flightIcon1;

  @NonNull
  public final TextView fromStationCode1;

  @NonNull
  public final TextView hayakomInstructionNotice;

  @NonNull
  public final TextView hayakomServiceSsrName;

  @NonNull
  public final RelativeLayout nextlauout;

  /**
   * Only a handle: no adapter or layout manager is set here, so the caller must attach both before
   * the list shows any rows.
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

  /**
   * Private, so instances come only from bind; it copies references without checks because bind
   * has already rejected every null.
   */
  private HayaKomOnlineBookingEachSsrLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull TextView cancelBtn,
      @NonNull RelativeLayout donCcancelLayout, @NonNull TextView doneBtn,
      @NonNull ImageView flightIcon1, @NonNull TextView fromStationCode1,
      @NonNull TextView hayakomInstructionNotice, @NonNull TextView hayakomServiceSsrName,
      @NonNull RelativeLayout nextlauout, @NonNull RecyclerView passengersRecyclerView,
      @NonNull TextView proceedTxtvw, @NonNull RelativeLayout proceedlauout,
      @NonNull TextView returnFlight, @NonNull ScrollView scrollLayout,
      @NonNull TextView toStationCode1) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.cancelBtn = cancelBtn;
    this.donCcancelLayout = donCcancelLayout;
    this.doneBtn = doneBtn;
    this.flightIcon1 = flightIcon1;
    this.fromStationCode1 = fromStationCode1;
    this.hayakomInstructionNotice = hayakomInstructionNotice;
    this.hayakomServiceSsrName = hayakomServiceSsrName;
    this.nextlauout = nextlauout;
    this.passengersRecyclerView = passengersRecyclerView;
    this.proceedTxtvw = proceedTxtvw;
    this.proceedlauout = proceedlauout;
    this.returnFlight = returnFlight;
    this.scrollLayout = scrollLayout;
    this.toStationCode1 = toStationCode1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so root layout attributes that depend on a parent are
   * not applied and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static HayaKomOnlineBookingEachSsrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HayaKomOnlineBookingEachSsrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout attributes become params for it; attachToRoot
    // stays false so inflate returns the layout root itself, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.haya_kom_online_booking_each_ssr_layout, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing id throws while the root is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Resolves each id in a fixed order with ViewBindings.findChildViewById, which searches the
   * root's descendants but not the root itself. The first null result breaks out of the labelled
   * block, and because id is reassigned before each lookup it then names exactly that view.
   * Example: if cancel_btn and done_btn are both absent, the search stops at cancel_btn and only
   * that name is reported.
   */
  @NonNull
  public static HayaKomOnlineBookingEachSsrLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_ll;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException here rather than being reported as missing.
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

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

      id = R.id.hayakom_instruction_notice;
      TextView hayakomInstructionNotice = ViewBindings.findChildViewById(rootView, id);
      if (hayakomInstructionNotice == null) {
        break missingId;
      }

      id = R.id.hayakom_service_ssr_name;
      TextView hayakomServiceSsrName = ViewBindings.findChildViewById(rootView, id);
      if (hayakomServiceSsrName == null) {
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

      // Reached only after all fifteen lookups succeeded; the cast also requires the layout's root
      // element to be a RelativeLayout.
      return new HayaKomOnlineBookingEachSsrLayoutBinding((RelativeLayout) rootView, bottomLl,
          cancelBtn, donCcancelLayout, doneBtn, flightIcon1, fromStationCode1,
          hayakomInstructionNotice, hayakomServiceSsrName, nextlauout, passengersRecyclerView,
          proceedTxtvw, proceedlauout, returnFlight, scrollLayout, toStationCode1);
    }
    // getResourceName gives the full "package:id/entry" form, so a failure at the first lookup
    // produces a message ending in id/bottom_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
