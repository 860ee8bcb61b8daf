/*
 * Binds a small layout with a LinearLayout root to four typed children: a RelativeLayout, two
 * ImageViews and a CustomTextView. The inflate methods build the layout and hand its root to bind,
 * which finds the four children in a fixed order and builds the holder only when all are present.
 * A missing child ends bind with a NullPointerException that names its id.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class ContactusChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by a child lookup under the root, unlike parentLayout in CheckInAdapterRowBinding, which
   * is the root itself, and typed RelativeLayout rather than LinearLayout.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView pasimg;

  @NonNull
  public final ImageView tavelimg;

  @NonNull
  public final CustomTextView traveltype;

  /**
   * Private, so only bind constructs it, after each argument has been found.
   */
  private ContactusChildBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView pasimg, @NonNull ImageView tavelimg,
      @NonNull CustomTextView traveltype) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.pasimg = pasimg;
    this.tavelimg = tavelimg;
    this.traveltype = traveltype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactusChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactusChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is this layout's root; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.contactus_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactusChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when several children are absent the error reports parent_layout.
      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.pasimg;
      ImageView pasimg = ViewBindings.findChildViewById(rootView, id);
      if (pasimg == null) {
        break missingId;
      }

      id = R.id.tavelimg;
      ImageView tavelimg = ViewBindings.findChildViewById(rootView, id);
      if (tavelimg == null) {
        break missingId;
      }

      id = R.id.traveltype;
      CustomTextView traveltype = ViewBindings.findChildViewById(rootView, id);
      if (traveltype == null) {
        break missingId;
      }

      return new ContactusChildBinding((LinearLayout) rootView, parentLayout, pasimg, tavelimg,
          traveltype);
    }
    // Example: with pasimg and traveltype both missing, the block exits at pasimg, so only pasimg
    // is named and traveltype is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
