/*
 * Binds the location-permission dialog layout, holding a cancel button and a confirm button, both
 * CustomButton, under a LinearLayout root. Every instance comes from bind, which either inflate
 * method calls after inflating, so both button fields are usable as soon as an instance exists.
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

public final class DialogLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both button fields are final and set only from bind's lookups, so they point into the same
   * tree that getRoot returns.
   */
  @NonNull
  public final CustomButton cancelBtn;

  @NonNull
  public final CustomButton confirmButton;

  private DialogLocationPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton cancelBtn, @NonNull CustomButton confirmButton) {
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
  public static DialogLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it is done below with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // cancel_btn is searched first, so the exception names it whenever it is absent, even if
    // confirm_button is missing too.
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

      return new DialogLocationPermissionBinding((LinearLayout) rootView, cancelBtn,
          confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
