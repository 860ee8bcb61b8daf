/*
 * Binds the dialog_unaccompained_minor_info layout, which has no child views to look up, so the
 * binding holds only its LinearLayout root.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardania.jazeeraairways.R;

public final class DialogUnaccompainedMinorInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogUnaccompainedMinorInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnaccompainedMinorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnaccompainedMinorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_unaccompained_minor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnaccompainedMinorInfoBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard against a null view; the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new DialogUnaccompainedMinorInfoBinding((LinearLayout) rootView);
  }
}
