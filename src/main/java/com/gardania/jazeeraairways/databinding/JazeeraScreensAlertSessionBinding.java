/*
 * Binds the jazeera_screens_alert_session layout, a LinearLayout root with three CustomTextView
 * children reached through confirmText, jazeeraScreenSessionError and
 * jazeeraScreenSessionErrorNotice. inflate builds the tree and calls bind, which requires all
 * three by id and throws, naming the first one absent. The instance only holds the views and sets
 * no text or listeners.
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

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class JazeeraScreensAlertSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView confirmText;

  @NonNull
  public final CustomTextView jazeeraScreenSessionError;

  @NonNull
  public final CustomTextView jazeeraScreenSessionErrorNotice;

  /**
   * All three arguments share the type CustomTextView, so their order in the call from bind is the
   * only thing that keeps each field on its own view.
   */
  private JazeeraScreensAlertSessionBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView confirmText, @NonNull CustomTextView jazeeraScreenSessionError,
      @NonNull CustomTextView jazeeraScreenSessionErrorNotice) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.jazeeraScreenSessionError = jazeeraScreenSessionError;
    this.jazeeraScreenSessionErrorNotice = jazeeraScreenSessionErrorNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JazeeraScreensAlertSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JazeeraScreensAlertSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root. When
    // attachToParent is true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.jazeera_screens_alert_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JazeeraScreensAlertSessionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    missingId: {
      id = R.id.confirm_text;
      // Each lookup assigns to CustomTextView, so a plain TextView under this id would throw
      // ClassCastException instead of the missing-view error.
      CustomTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.jazeera_screen_session_error;
      CustomTextView jazeeraScreenSessionError = ViewBindings.findChildViewById(rootView, id);
      if (jazeeraScreenSessionError == null) {
        break missingId;
      }

      id = R.id.jazeera_screen_session_error_notice;
      CustomTextView jazeeraScreenSessionErrorNotice = ViewBindings.findChildViewById(rootView, id);
      if (jazeeraScreenSessionErrorNotice == null) {
        break missingId;
      }

      return new JazeeraScreensAlertSessionBinding((LinearLayout) rootView, confirmText,
          jazeeraScreenSessionError, jazeeraScreenSessionErrorNotice);
    }
    // The message carries the full resource name; for example, it ends in :id/confirm_text when
    // the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
