/*
 * Wraps the handbaggage_spinner_dropdown_item layout, whose root is itself a TextView with no
 * child views to look up. inflate builds it detached, optionally adds it to a parent, and bind
 * only checks and casts the root.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardania.jazeeraairways.R;

public final class HandbaggageSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private HandbaggageSpinnerDropdownItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HandbaggageSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandbaggageSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the TextView itself, which bind requires.
    View root = inflater.inflate(R.layout.handbaggage_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandbaggageSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // The only check bind makes: a null root is rejected by name before the cast, since there are
    // no child lookups that would otherwise fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the passed view is not a TextView.
    return new HandbaggageSpinnerDropdownItemBinding((TextView) rootView);
  }
}
