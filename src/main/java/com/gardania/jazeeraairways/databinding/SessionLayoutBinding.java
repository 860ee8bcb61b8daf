/*
 * Binds the session_layout layout, a LinearLayout holding three CustomTextView children, to typed
 * fields. inflate produces the root and hands it to bind. bind finds expired, ok and session in
 * that order and throws on the first absent one, so a returned binding always has every field set.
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

public final class SessionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three fields share one type, so the positional constructor call in bind must keep this
   * order; a swap would still compile.
   */
  @NonNull
  public final CustomTextView expired;

  @NonNull
  public final CustomTextView ok;

  @NonNull
  public final CustomTextView session;

  private SessionLayoutBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView expired,
      @NonNull CustomTextView ok, @NonNull CustomTextView session) {
    this.rootView = rootView;
    this.expired = expired;
    this.ok = ok;
    this.session = session;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout root. addView then attaches that
   * root, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static SessionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.session_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.expired;
      CustomTextView expired = ViewBindings.findChildViewById(rootView, id);
      if (expired == null) {
        break missingId;
      }

      id = R.id.ok;
      CustomTextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.session;
      CustomTextView session = ViewBindings.findChildViewById(rootView, id);
      if (session == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once all three children are found; a root of another
      // type throws ClassCastException here.
      return new SessionLayoutBinding((LinearLayout) rootView, expired, ok, session);
    }
    // If only ok is missing, expired was found first, id holds R.id.ok, and the message carries
    // its package:id/ok name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
