/*
 * Binds the notifications layout. Either inflate overload creates the view tree and passes its
 * root to bind. bind resolves the three children by id and returns a binding only when all three
 * are present. The root must be a LinearLayout, and the fields keep pointing at the same views for
 * the binding's lifetime.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class ActivityMoeNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moeNotificationCloseTv;

  @NonNull
  public final RecyclerView moeNotificationRv;

  @NonNull
  public final TextView moeNotificationUnreadTv;

  private ActivityMoeNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moeNotificationCloseTv, @NonNull RecyclerView moeNotificationRv,
      @NonNull TextView moeNotificationUnreadTv) {
    this.rootView = rootView;
    this.moeNotificationCloseTv = moeNotificationCloseTv;
    this.moeNotificationRv = moeNotificationRv;
    this.moeNotificationUnreadTv = moeNotificationUnreadTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoeNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoeNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind expects, while the passed
    // parent still shapes its layout params. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_moe_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoeNotificationsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Lookups run in declaration order. If both moe_notification_rv and moe_notification_unread_tv
    // are absent, id holds R.id.moe_notification_rv at the break, and only that id is reported.
    missingId: {
      id = R.id.moe_notification_close_tv;
      TextView moeNotificationCloseTv = ViewBindings.findChildViewById(rootView, id);
      if (moeNotificationCloseTv == null) {
        break missingId;
      }

      id = R.id.moe_notification_rv;
      RecyclerView moeNotificationRv = ViewBindings.findChildViewById(rootView, id);
      if (moeNotificationRv == null) {
        break missingId;
      }

      id = R.id.moe_notification_unread_tv;
      TextView moeNotificationUnreadTv = ViewBindings.findChildViewById(rootView, id);
      if (moeNotificationUnreadTv == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed, so a root of another type
      // fails here with a ClassCastException.
      return new ActivityMoeNotificationsBinding((LinearLayout) rootView, moeNotificationCloseTv,
          moeNotificationRv, moeNotificationUnreadTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
