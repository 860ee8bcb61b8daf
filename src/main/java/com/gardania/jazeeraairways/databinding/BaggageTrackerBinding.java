/*
 * Binds the baggage_tracker layout, whose LinearLayout root holds an ImageView and a
 * CustomTextView, to typed fields. bind looks up bag_image and then text, and builds the binding
 * only when both exist. If either is missing, bind throws a NullPointerException naming its ID.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class BaggageTrackerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bagImage;

  @NonNull
  public final CustomTextView text;

  private BaggageTrackerBinding(@NonNull LinearLayout rootView, @NonNull ImageView bagImage,
      @NonNull CustomTextView text) {
    this.rootView = rootView;
    this.bagImage = bagImage;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaggageTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaggageTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent. Attaching, if requested, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.baggage_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaggageTrackerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bag_image;
      ImageView bagImage = ViewBindings.findChildViewById(rootView, id);
      if (bagImage == null) {
        break missingId;
      }

      id = R.id.text;
      // A view with this ID that is not a CustomTextView fails with ClassCastException at this
      // assignment, not with the missing-view error.
      CustomTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new BaggageTrackerBinding((LinearLayout) rootView, bagImage, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
