/*
 * Holds typed references for a layout with an ImageView, a CustomTextView and a LinearLayout under
 * a LinearLayout root, which is also exposed as header. The inflate methods create the layout and
 * pass its root to bind. bind finds the three children in order and returns the holder, or throws
 * and names the first missing id.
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

public final class ConfirmedPassengersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowPassenger;

  /**
   * Same object as rootView: bind assigns the root here and does not search for it.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final CustomTextView passengerName;

  @NonNull
  public final LinearLayout segmentLayout;

  private ConfirmedPassengersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowPassenger, @NonNull LinearLayout header,
      @NonNull CustomTextView passengerName, @NonNull LinearLayout segmentLayout) {
    this.rootView = rootView;
    this.arrowPassenger = arrowPassenger;
    this.header = header;
    this.passengerName = passengerName;
    this.segmentLayout = segmentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmedPassengersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmedPassengersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the inflater returns the layout root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.confirmed_passengers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmedPassengersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow_passenger;
      ImageView arrowPassenger = ViewBindings.findChildViewById(rootView, id);
      if (arrowPassenger == null) {
        break missingId;
      }

      // No lookup is made for header; the root fills it by a cast, and a non-LinearLayout root
      // throws ClassCastException here, before passenger_name is checked.
      LinearLayout header = (LinearLayout) rootView;

      id = R.id.passenger_name;
      CustomTextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.segmentLayout;
      LinearLayout segmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (segmentLayout == null) {
        break missingId;
      }

      return new ConfirmedPassengersBinding((LinearLayout) rootView, arrowPassenger, header,
          passengerName, segmentLayout);
    }
    // If passenger_name is missing, id still equals R.id.passenger_name because the header step
    // leaves id unchanged, so the message names passenger_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
