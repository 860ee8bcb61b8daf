/*
 * Holds typed references to the three child views of the trip_add_passenger_details_layout
 * resource: an amount text, a passenger checkbox and a passenger name text under a LinearLayout
 * root. Both inflate overloads end in bind, and bind can also be called directly on a tree
 * inflated elsewhere. bind looks each id up once and hands the results to the private constructor,
 * so later access needs no further searches. A view missing from the tree makes bind throw rather
 * than return a partly filled binding.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class TripAddPassengerDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final CheckBox passengerCheckbox;

  @NonNull
  public final TextView passengerName;

  private TripAddPassengerDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amount, @NonNull CheckBox passengerCheckbox,
      @NonNull TextView passengerName) {
    this.rootView = rootView;
    this.amount = amount;
    this.passengerCheckbox = passengerCheckbox;
    this.passengerName = passengerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast and stored, which is the view a caller adds to a
    // window or parent.
    return rootView;
  }

  @NonNull
  public static TripAddPassengerDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripAddPassengerDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root gets layout parameters generated
    // by the parent while attaching stays with the explicit addView below. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.trip_add_passenger_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripAddPassengerDetailsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.amount;
      // findChildViewById searches the views below rootView, not rootView itself, so the root's
      // own id never satisfies a lookup.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.passenger_Checkbox;
      CheckBox passengerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (passengerCheckbox == null) {
        break missingId;
      }

      id = R.id.passengerName;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new TripAddPassengerDetailsLayoutBinding((LinearLayout) rootView, amount,
          passengerCheckbox, passengerName);
    }
    // getResourceName turns the numeric id into its full resource name. Because lookups run in the
    // order written, if both amount and passenger_Checkbox are absent, the message names amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
