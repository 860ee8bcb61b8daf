/*
 * Binds the extra-seat selection dialog layout, exposing an add control typed as CustomTextView
 * and a terms checkbox beneath a LinearLayout root. Inflation and binding share one path: inflate
 * builds the view tree and bind resolves both children, so a returned instance always has both.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class DialogExtraSeatSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView addBtn;

  @NonNull
  public final CheckBox checkboxTerm;

  private DialogExtraSeatSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView addBtn, @NonNull CheckBox checkboxTerm) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.checkboxTerm = checkboxTerm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExtraSeatSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExtraSeatSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take layout parameters from it while the
    // attach itself stays with the addView branch below.
    View root = inflater.inflate(R.layout.dialog_extra_seat_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExtraSeatSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // addBtn is checked before checkboxTerm, so a layout missing both reports addBtn.
    missingId: {
      id = R.id.addBtn;
      CustomTextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.checkboxTerm;
      CheckBox checkboxTerm = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTerm == null) {
        break missingId;
      }

      // Both children were found with the root as search origin, and the root itself becomes the
      // binding's root after a cast to LinearLayout.
      return new DialogExtraSeatSelectBinding((LinearLayout) rootView, addBtn, checkboxTerm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
