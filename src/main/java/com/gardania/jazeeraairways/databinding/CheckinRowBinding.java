/*
 * Gives typed access to a small row with one CheckBox and one TextView under a LinearLayout root.
 * Both inflate methods inflate the same layout and delegate to bind, which finds the two children
 * in order and builds the holder, or throws and names the first id it could not find.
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

public final class CheckinRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox passengerCb;

  @NonNull
  public final TextView passengerNameTv;

  private CheckinRowBinding(@NonNull LinearLayout rootView, @NonNull CheckBox passengerCb,
      @NonNull TextView passengerNameTv) {
    this.rootView = rootView;
    this.passengerCb = passengerCb;
    this.passengerNameTv = passengerNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so the view returned here
    // is the row root, not the parent.
    View root = inflater.inflate(R.layout.checkin_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinRowBinding bind(@NonNull View rootView) {
    int id;
    // The checkbox is looked up first, so if both views are absent the error names passenger_cb.
    missingId: {
      id = R.id.passenger_cb;
      CheckBox passengerCb = ViewBindings.findChildViewById(rootView, id);
      if (passengerCb == null) {
        break missingId;
      }

      id = R.id.passenger_name_tv;
      TextView passengerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (passengerNameTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new CheckinRowBinding((LinearLayout) rootView, passengerCb, passengerNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
