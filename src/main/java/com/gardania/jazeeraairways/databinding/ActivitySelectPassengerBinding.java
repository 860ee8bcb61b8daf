/*
 * Gives typed access to the activity_select_passenger layout: a heading text view, a close image,
 * a RecyclerView and an AppCompat SearchView under a LinearLayout root. inflate creates the tree
 * and hands it to bind, which finds the four children by id and passes them to the private
 * constructor. A missing child stops binding with an exception naming its id, so no partly filled
 * binding is returned.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class ActivitySelectPassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView departureHeading;

  @NonNull
  public final ImageView selectPassengerCloseIv;

  @NonNull
  public final RecyclerView selectPassengerRv;

  /**
   * Typed as the AppCompat SearchView, so the view with this id in the layout must be that class
   * or a subclass, not the platform android.widget.SearchView.
   */
  @NonNull
  public final SearchView selectPassengerSearchSv;

  private ActivitySelectPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView departureHeading, @NonNull ImageView selectPassengerCloseIv,
      @NonNull RecyclerView selectPassengerRv, @NonNull SearchView selectPassengerSearchSv) {
    this.rootView = rootView;
    this.departureHeading = departureHeading;
    this.selectPassengerCloseIv = selectPassengerCloseIv;
    this.selectPassengerRv = selectPassengerRv;
    this.selectPassengerSearchSv = selectPassengerSearchSv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent, which is what
    // bind expects; addView then attaches it when asked.
    View root = inflater.inflate(R.layout.activity_select_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPassengerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it naming the first missing child in the
    // order heading, close image, list, search view.
    missingId: {
      id = R.id.departure_heading;
      TextView departureHeading = ViewBindings.findChildViewById(rootView, id);
      if (departureHeading == null) {
        break missingId;
      }

      id = R.id.select_passenger_close_iv;
      ImageView selectPassengerCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (selectPassengerCloseIv == null) {
        break missingId;
      }

      id = R.id.select_passenger_rv;
      RecyclerView selectPassengerRv = ViewBindings.findChildViewById(rootView, id);
      if (selectPassengerRv == null) {
        break missingId;
      }

      id = R.id.select_passenger_search_sv;
      SearchView selectPassengerSearchSv = ViewBindings.findChildViewById(rootView, id);
      if (selectPassengerSearchSv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ActivitySelectPassengerBinding((LinearLayout) rootView, departureHeading,
          selectPassengerCloseIv, selectPassengerRv, selectPassengerSearchSv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
