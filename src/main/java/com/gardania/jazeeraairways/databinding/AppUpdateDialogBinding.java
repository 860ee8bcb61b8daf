/*
 * Holds typed references to the five named views of the app_update_dialog layout and its
 * LinearLayout root. inflate inflates that layout, attaches it to a parent only on request, and
 * passes the root to bind, which looks up each view by id in turn. The binding is built only when
 * every lookup succeeds; otherwise an exception names the first missing id.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class AppUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView a;

  @NonNull
  public final CustomTextView skipBtn;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView textDialog;

  @NonNull
  public final CustomTextView upgradeBtn;

  /**
   * Private, so instances come only from bind, which supplies five non-null views.
   */
  private AppUpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView a,
      @NonNull CustomTextView skipBtn, @NonNull View spaceView, @NonNull TextView textDialog,
      @NonNull CustomTextView upgradeBtn) {
    this.rootView = rootView;
    this.a = a;
    this.skipBtn = skipBtn;
    this.spaceView = spaceView;
    this.textDialog = textDialog;
    this.upgradeBtn = upgradeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same parent is used for layout parameters only; with attachToParent true the parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.app_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Breaking out of this block skips the return and reaches the error path with id set to the
    // failing lookup, in the order listed.
    missingId: {
      id = R.id.a;
      ImageView a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      CustomTextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      id = R.id.upgradeBtn;
      CustomTextView upgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBtn == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast fails with a ClassCastException if
      // the root is not a LinearLayout.
      return new AppUpdateDialogBinding((LinearLayout) rootView, a, skipBtn, spaceView, textDialog,
          upgradeBtn);
    }
    // Example: if the skipBtn lookup returned null, id is R.id.skipBtn here and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
