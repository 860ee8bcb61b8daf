/*
 * Wraps the activity_priority_layout root, a CoordinatorLayout, with no child references, so
 * inflate and bind do nothing beyond producing that root and holding it.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.gardania.jazeeraairways.R;

public final class ActivityPriorityLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityPriorityLayoutBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriorityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriorityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and uses the parent only for layout params; attaching happens in
    // the next step when it is requested.
    View root = inflater.inflate(R.layout.activity_priority_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriorityLayoutBinding bind(@NonNull View rootView) {
    // This explicit check is the only validation, since there are no child ids to look up. A
    // non-null view of another type still fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPriorityLayoutBinding((CoordinatorLayout) rootView);
  }
}
