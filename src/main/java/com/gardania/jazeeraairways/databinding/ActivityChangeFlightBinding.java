/*
 * Binds the change-flight layout, whose root is a LinearLayout, to typed, final references for
 * seven required child views. Both inflate overloads end in bind. bind finds each view, stops at
 * the first absent ID and throws with its resource name; otherwise it builds the binding through
 * the private constructor. The root is exposed twice, through getRoot and through the public
 * changeFlightLayout field, and both hold the same object.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class ActivityChangeFlightBinding implements ViewBinding {
  /**
   * Same object as changeFlightLayout; both are set from the rootView passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changeFlightLayout;

  @NonNull
  public final EditText departureDate;

  @NonNull
  public final RelativeLayout departureDateRl;

  @NonNull
  public final CustomTextView departurehint;

  @NonNull
  public final TextInputEditText editTo;

  @NonNull
  public final TextInputEditText editfrm;

  @NonNull
  public final TextView toStationCode;

  @NonNull
  public final CustomTextView tohint;

  private ActivityChangeFlightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changeFlightLayout, @NonNull EditText departureDate,
      @NonNull RelativeLayout departureDateRl, @NonNull CustomTextView departurehint,
      @NonNull TextInputEditText editTo, @NonNull TextInputEditText editfrm,
      @NonNull TextView toStationCode, @NonNull CustomTextView tohint) {
    this.rootView = rootView;
    this.changeFlightLayout = changeFlightLayout;
    this.departureDate = departureDate;
    this.departureDateRl = departureDateRl;
    this.departurehint = departurehint;
    this.editTo = editTo;
    this.editfrm = editfrm;
    this.toStationCode = toStationCode;
    this.tohint = tohint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens below when attachToParent
    // is true, which needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeFlightBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Labeled so each failed lookup can jump past the return with id still naming the view that
    // was missing.
    missingId: {
      // Taken by casting the root, not by a lookup, because this layout is the root itself. The
      // cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child ID is present.
      LinearLayout changeFlightLayout = (LinearLayout) rootView;

      id = R.id.departure_date;
      EditText departureDate = ViewBindings.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.departure_date_rl;
      RelativeLayout departureDateRl = ViewBindings.findChildViewById(rootView, id);
      if (departureDateRl == null) {
        break missingId;
      }

      id = R.id.departurehint;
      CustomTextView departurehint = ViewBindings.findChildViewById(rootView, id);
      if (departurehint == null) {
        break missingId;
      }

      id = R.id.edit_to;
      TextInputEditText editTo = ViewBindings.findChildViewById(rootView, id);
      if (editTo == null) {
        break missingId;
      }

      id = R.id.editfrm;
      TextInputEditText editfrm = ViewBindings.findChildViewById(rootView, id);
      if (editfrm == null) {
        break missingId;
      }

      id = R.id.to_station_code;
      TextView toStationCode = ViewBindings.findChildViewById(rootView, id);
      if (toStationCode == null) {
        break missingId;
      }

      id = R.id.tohint;
      CustomTextView tohint = ViewBindings.findChildViewById(rootView, id);
      if (tohint == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as changeFlightLayout.
      return new ActivityChangeFlightBinding((LinearLayout) rootView, changeFlightLayout,
          departureDate, departureDateRl, departurehint, editTo, editfrm, toStationCode, tohint);
    }
    // For example, if departure_date and departure_date_rl are found but departurehint is not, id
    // holds R.id.departurehint, and the thrown message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
