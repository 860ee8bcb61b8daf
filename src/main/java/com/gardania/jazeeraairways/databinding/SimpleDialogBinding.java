/*
 * Binds the simple_dialog layout, a LinearLayout with a ProgressBar and a TextView, to typed
 * fields. Both inflate overloads end in bind, which checks progressBar2 and then scanDocText and
 * returns a binding only when both exist.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class SimpleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView scanDocText;

  /**
   * Private; bind calls it only after both lookups return non-null views.
   */
  private SimpleDialogBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar2,
      @NonNull TextView scanDocText) {
    this.rootView = rootView;
    this.progressBar2 = progressBar2;
    this.scanDocText = scanDocText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout root is returned, then adds it with addView;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static SimpleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleDialogBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.scanDocText;
      TextView scanDocText = ViewBindings.findChildViewById(rootView, id);
      if (scanDocText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, even
      // when both children are present.
      return new SimpleDialogBinding((LinearLayout) rootView, progressBar2, scanDocText);
    }
    // When only scanDocText is missing, progressBar2 passes, id holds R.id.scanDocText, and the
    // message ends in its package:id/scanDocText name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
