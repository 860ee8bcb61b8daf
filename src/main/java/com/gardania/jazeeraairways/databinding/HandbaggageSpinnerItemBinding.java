/*
 * Wraps the handbaggage_spinner_item layout, a single TextView root; inflate builds it detached,
 * optionally adds it to a parent, and bind stores the cast root.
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

public final class HandbaggageSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private HandbaggageSpinnerItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HandbaggageSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is then called on it without a
   * check.
   */
  @NonNull
  public static HandbaggageSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.handbaggage_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandbaggageSpinnerItemBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, as there is no child lookup that would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException when the root is not a TextView; otherwise the
    // binding refers to exactly that view.
    return new HandbaggageSpinnerItemBinding((TextView) rootView);
  }
}
