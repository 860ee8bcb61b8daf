/*
 * Binds the popup_drop_down layout, a LinearLayout holding two CustomTextView children with IDs
 * pop_civid and pop_passport, so callers reach them as fields instead of calling findViewById.
 * inflate produces the view tree and always routes it through bind, which checks both children
 * before building the holder with final fields.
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

public final class PopupDropDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView popCivid;

  @NonNull
  public final CustomTextView popPassport;

  private PopupDropDownBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView popCivid,
      @NonNull CustomTextView popPassport) {
    this.rootView = rootView;
    this.popCivid = popCivid;
    this.popPassport = popPassport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDropDownBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    // Checks run in field order, so the exception names the earlier ID when both are absent: if
    // pop_civid is missing, id still holds R.id.pop_civid at the break and pop_passport is never
    // looked up.
    missingId: {
      id = R.id.pop_civid;
      // The search covers the root's descendants, not the root itself, and returns null when no
      // descendant carries the ID.
      CustomTextView popCivid = ViewBindings.findChildViewById(rootView, id);
      if (popCivid == null) {
        break missingId;
      }

      id = R.id.pop_passport;
      CustomTextView popPassport = ViewBindings.findChildViewById(rootView, id);
      if (popPassport == null) {
        break missingId;
      }

      return new PopupDropDownBinding((LinearLayout) rootView, popCivid, popPassport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
