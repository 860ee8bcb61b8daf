/*
 * Binds the flight_status_spinner layout, whose root is a single CustomTextView with no children
 * to look up. bind checks for null and casts, and the same view is exposed both through getRoot
 * and as spinnerItem.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class FlightStatusSpinnerBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  @NonNull
  public final CustomTextView spinnerItem;

  private FlightStatusSpinnerBinding(@NonNull CustomTextView rootView,
      @NonNull CustomTextView spinnerItem) {
    this.rootView = rootView;
    this.spinnerItem = spinnerItem;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightStatusSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightStatusSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flight_status_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightStatusSpinnerBinding bind(@NonNull View rootView) {
    // This explicit null check is the only validation, since there are no child lookups; the
    // exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here; rootView and spinnerItem end up as
    // one object.
    CustomTextView spinnerItemTextView = (CustomTextView) rootView;

    return new FlightStatusSpinnerBinding((CustomTextView) rootView, spinnerItemTextView);
  }
}
