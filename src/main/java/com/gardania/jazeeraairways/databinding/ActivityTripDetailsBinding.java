/*
 * Binds the activity_trip_details layout to typed view references: inflate builds the view tree
 * and hands it to bind, which looks up the three required child views by id and wraps them with
 * the root in one immutable holder. The root must be a LinearLayout. If any of the three children
 * is absent, construction stops with an exception that names that id.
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

public final class ActivityTripDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addtrips;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final CustomTextView headingText;

  private ActivityTripDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView addtrips,
      @NonNull ImageView backClick, @NonNull CustomTextView headingText) {
    this.rootView = rootView;
    this.addtrips = addtrips;
    this.backClick = backClick;
    this.headingText = headingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that match it. Attaching is left to
    // the next step so that inflate returns the layout's own root, which is what bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_trip_details, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException; the
      // one-argument inflate avoids this by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addtrips;
      ImageView addtrips = ViewBindings.findChildViewById(rootView, id);
      if (addtrips == null) {
        break missingId;
      }

      id = R.id.back_click;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.heading_text;
      CustomTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityTripDetailsBinding((LinearLayout) rootView, addtrips, backClick,
          headingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
