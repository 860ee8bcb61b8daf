/*
 * Wraps the notification_count_update layout, whose root is itself the TextView being exposed.
 * bind needs no ID lookup and stores the same view as both root and notifCount.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardania.jazeeraairways.R;

public final class NotificationCountUpdateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView notifCount;

  private NotificationCountUpdateBinding(@NonNull TextView rootView,
      @NonNull TextView notifCount) {
    this.rootView = rootView;
    this.notifCount = notifCount;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCountUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the root without parent-resolved layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCountUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent after inflation only when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.notification_count_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCountUpdateBinding bind(@NonNull View rootView) {
    // This checks for null explicitly, since there is no child lookup that would fail on a null
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a TextView. Both fields then
    // refer to one object.
    TextView notifCount = (TextView) rootView;

    return new NotificationCountUpdateBinding((TextView) rootView, notifCount);
  }
}
