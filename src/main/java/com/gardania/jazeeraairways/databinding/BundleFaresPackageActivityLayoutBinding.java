/*
 * Holds typed references to thirteen views inside an inflated
 * bundle_fares_package_activity_layout, whose root is a RelativeLayout. Among them are a
 * ScrollView, a RecyclerView, and several RelativeLayout and TextView children. inflate creates
 * the view tree and passes it to bind. bind resolves each id beneath the root in a fixed order and
 * either throws, naming the first absent id, or builds the instance through the private
 * constructor. The fields never change after construction, so a binding stays tied to the one view
 * tree it was built from.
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

public final class BundleFaresPackageActivityLayoutBinding implements ViewBinding {
  /**
   * The RelativeLayout root, also returned by getRoot(); the other twelve fields are all
   * descendants of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  /**
   * Holds the RecyclerView found under bundle_fares_adapter; this class attaches no adapter to it,
   * so the caller must set one.
   */
  @NonNull
  public final RecyclerView bundleFaresAdapter;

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
  public final RelativeLayout nextlauout;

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
   * Only bind calls this, after every argument has been found, so no parameter is null.
   */
  private BundleFaresPackageActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull RecyclerView bundleFaresAdapter,
      @NonNull TextView cancelBtn, @NonNull RelativeLayout donCcancelLayout,
      @NonNull TextView doneBtn, @NonNull ImageView flightIcon1,
      @NonNull TextView fromStationCode1, @NonNull RelativeLayout nextlauout,
      @NonNull TextView proceedTxtvw, @NonNull RelativeLayout proceedlauout,
      @NonNull TextView returnFlight, @NonNull ScrollView scrollLayout,
      @NonNull TextView toStationCode1) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.bundleFaresAdapter = bundleFaresAdapter;
    this.cancelBtn = cancelBtn;
    this.donCcancelLayout = donCcancelLayout;
    this.doneBtn = doneBtn;
    this.flightIcon1 = flightIcon1;
    this.fromStationCode1 = fromStationCode1;
    this.nextlauout = nextlauout;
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
   * Same as the three-argument form with a null parent and attachToParent false; the root then
   * gets no layout params from any parent.
   */
  @NonNull
  public static BundleFaresPackageActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BundleFaresPackageActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so the returned view is the layout root that bind expects;
    // any attaching follows as a separate addView.
    View root = inflater.inflate(R.layout.bundle_fares_package_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if a required child is absent, and ClassCastException if a child
   * or the root has a different type than declared here.
   */
  @NonNull
  public static BundleFaresPackageActivityLayoutBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Ids are checked in declaration order; with bottom_ll present but bundle_fares_adapter
      // absent, the checks stop at the second and report bundle_fares_adapter even if later ids
      // are also missing.
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.bundle_fares_adapter;
      RecyclerView bundleFaresAdapter = ViewBindings.findChildViewById(rootView, id);
      if (bundleFaresAdapter == null) {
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

      // The root cast comes after the thirteen lookups, so the root's type is checked only once
      // all children have been found.
      return new BundleFaresPackageActivityLayoutBinding((RelativeLayout) rootView, bottomLl,
          bundleFaresAdapter, cancelBtn, donCcancelLayout, doneBtn, flightIcon1, fromStationCode1,
          nextlauout, proceedTxtvw, proceedlauout, returnFlight, scrollLayout, toStationCode1);
    }
    // Resolved from the id left by the failed step, so the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
