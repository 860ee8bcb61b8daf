/*
 * Holds fourteen views of R.layout.activity_lounge_access under a RelativeLayout root: eight
 * TextViews, three RelativeLayouts, a LinearLayout, an ImageView and a RecyclerView. inflate
 * creates the tree and hands it to bind, the only path to the private constructor. bind looks up
 * each id in the order below and throws on the first one absent, so an instance always carries all
 * fourteen views. bind sets nothing on the RecyclerView or any other view; it only finds them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class ActivityLoungeAccessBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout baggageLayout;

  public final TextView cancelBtn;

  public final RelativeLayout donCcancelLayout;

  public final TextView doneBtn;

  public final TextView extraBaggage;

  public final LinearLayout flightDetails;

  public final ImageView flightIcon1;

  public final TextView fromStation;

  /**
   * bind only finds this list, so whoever uses the binding must give it an adapter before it shows
   * rows.
   */
  public final RecyclerView loungeRecyclerview;

  public final RelativeLayout nextlauout;

  public final TextView returnFlight;

  public final TextView toStation;

  public final TextView weight;

  public final TextView weightInKgs;

  /**
   * Private and reached only from bind after all fourteen lookups succeed, which keeps every
   * public field non-null.
   */
  private ActivityLoungeAccessBinding(RelativeLayout rootView, RelativeLayout baggageLayout,
      TextView cancelBtn, RelativeLayout donCcancelLayout, TextView doneBtn, TextView extraBaggage,
      LinearLayout flightDetails, ImageView flightIcon1, TextView fromStation,
      RecyclerView loungeRecyclerview, RelativeLayout nextlauout, TextView returnFlight,
      TextView toStation, TextView weight, TextView weightInKgs) {
    this.rootView = rootView;
    this.baggageLayout = baggageLayout;
    this.cancelBtn = cancelBtn;
    this.donCcancelLayout = donCcancelLayout;
    this.doneBtn = doneBtn;
    this.extraBaggage = extraBaggage;
    this.flightDetails = flightDetails;
    this.flightIcon1 = flightIcon1;
    this.fromStation = fromStation;
    this.loungeRecyclerview = loungeRecyclerview;
    this.nextlauout = nextlauout;
    this.returnFlight = returnFlight;
    this.toStation = toStation;
    this.weight = weight;
    this.weightInKgs = weightInKgs;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoungeAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoungeAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the inflated root itself; a non-null parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.activity_lounge_access, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoungeAccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The checks run in the order written and stop at the first failure. If every lookup up to
    // weight succeeds but weight_in_kgs is missing, id ends as R.id.weight_in_kgs, the message
    // names it, and the views already found are dropped.
    missingId: {
      id = R.id.baggage_layout;
      RelativeLayout baggageLayout = ViewBindings.findChildViewById(rootView, id);
      if (baggageLayout == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // The id is matched exactly as don_ccancel_layout, so renaming it in the layout alone makes
      // bind throw here.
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

      id = R.id.extra_baggage;
      TextView extraBaggage = ViewBindings.findChildViewById(rootView, id);
      if (extraBaggage == null) {
        break missingId;
      }

      id = R.id.flight_details;
      LinearLayout flightDetails = ViewBindings.findChildViewById(rootView, id);
      if (flightDetails == null) {
        break missingId;
      }

      id = R.id.flight_icon1;
      ImageView flightIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (flightIcon1 == null) {
        break missingId;
      }

      id = R.id.from_station;
      TextView fromStation = ViewBindings.findChildViewById(rootView, id);
      if (fromStation == null) {
        break missingId;
      }

      id = R.id.lounge_recyclerview;
      // The lookup casts to RecyclerView, so this id must name an androidx RecyclerView in the
      // layout or a ClassCastException is thrown.
      RecyclerView loungeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (loungeRecyclerview == null) {
        break missingId;
      }

      id = R.id.nextlauout;
      RelativeLayout nextlauout = ViewBindings.findChildViewById(rootView, id);
      if (nextlauout == null) {
        break missingId;
      }

      id = R.id.return_flight;
      TextView returnFlight = ViewBindings.findChildViewById(rootView, id);
      if (returnFlight == null) {
        break missingId;
      }

      id = R.id.to_station;
      TextView toStation = ViewBindings.findChildViewById(rootView, id);
      if (toStation == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weight_in_kgs;
      TextView weightInKgs = ViewBindings.findChildViewById(rootView, id);
      if (weightInKgs == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException unless the root
      // is a RelativeLayout.
      return new ActivityLoungeAccessBinding((RelativeLayout) rootView, baggageLayout, cancelBtn,
          donCcancelLayout, doneBtn, extraBaggage, flightDetails, flightIcon1, fromStation,
          loungeRecyclerview, nextlauout, returnFlight, toStation, weight, weightInKgs);
    }
    // getResourceName gives the package:type/entry name of the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
