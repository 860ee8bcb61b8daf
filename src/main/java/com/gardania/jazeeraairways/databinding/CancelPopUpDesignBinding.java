/*
 * Binds the cancel_pop_up_design layout, a LinearLayout that holds two CustomButton views with ids
 * cancel_btn and confirm_button. Callers either inflate it or bind an existing tree, and then
 * reach the buttons through the two public fields.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.R;

public final class CancelPopUpDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton cancelBtn;

  @NonNull
  public final CustomButton confirmButton;

  private CancelPopUpDesignBinding(@NonNull LinearLayout rootView, @NonNull CustomButton cancelBtn,
      @NonNull CustomButton confirmButton) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelPopUpDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelPopUpDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cancel_pop_up_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelPopUpDesignBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel_btn first and then confirm_button; if the first is found and the second
    // is not, id still holds R.id.confirm_button at the break, so the message ends with that id's
    // resource name, which getResourceName gives in package:type/entry form.
    missingId: {
      id = R.id.cancel_btn;
      CustomButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      CustomButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The LinearLayout cast matches the return type of getRoot; a root of any other class throws
      // ClassCastException here.
      return new CancelPopUpDesignBinding((LinearLayout) rootView, cancelBtn, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
