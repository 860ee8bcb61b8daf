/*
 * Gives typed access to the activity_search_flight_animation layout under a RelativeLayout root:
 * imgvw and imgvw1 image views, a close image, a cancel text view, a cancel_layout LinearLayout
 * and a search-flights text view. inflate builds the tree, bind resolves the six children by id,
 * and the private constructor stores them. Any missing id makes bind throw instead of returning.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class ActivitySearchFlightAnimationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imgvw;

  @NonNull
  public final ImageView imgvw1;

  @NonNull
  public final TextView searchFlights;

  private ActivitySearchFlightAnimationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancel, @NonNull LinearLayout cancelLayout, @NonNull ImageView close,
      @NonNull ImageView imgvw, @NonNull ImageView imgvw1, @NonNull TextView searchFlights) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelLayout = cancelLayout;
    this.close = close;
    this.imgvw = imgvw;
    this.imgvw1 = imgvw1;
    this.searchFlights = searchFlights;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFlightAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller is responsible for placing getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFlightAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot must stay false: with true, inflate returns the parent instead of the layout
    // root, and bind would search and cast the wrong view. When attachToParent is true, the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_search_flight_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFlightAnimationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, cancel_layout, close, imgvw, imgvw1, search_flights. id
    // always holds the one being searched, so the first that returns null is the one named in the
    // exception.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_layout;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imgvw;
      ImageView imgvw = ViewBindings.findChildViewById(rootView, id);
      if (imgvw == null) {
        break missingId;
      }

      id = R.id.imgvw1;
      ImageView imgvw1 = ViewBindings.findChildViewById(rootView, id);
      if (imgvw1 == null) {
        break missingId;
      }

      id = R.id.search_flights;
      TextView searchFlights = ViewBindings.findChildViewById(rootView, id);
      if (searchFlights == null) {
        break missingId;
      }

      // The top view of the layout must be a RelativeLayout for this cast to succeed.
      return new ActivitySearchFlightAnimationBinding((RelativeLayout) rootView, cancel,
          cancelLayout, close, imgvw, imgvw1, searchFlights);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
