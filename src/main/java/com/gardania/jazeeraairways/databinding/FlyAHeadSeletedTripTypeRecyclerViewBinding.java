/*
 * Provides typed access to the fly_a_head_seleted_trip_type_recycler_view layout: a LinearLayout
 * root holding a text view, a RecyclerView, a LinearLayout and two more text views. inflate
 * creates the tree and forwards its root to bind. bind finds the five views in order and builds
 * the object through the private constructor; it may also be called directly on an existing root.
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

public final class FlyAHeadSeletedTripTypeRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseFlightText;

  @NonNull
  public final RecyclerView flyAHeadAvailableFlightsRecyclerView;

  @NonNull
  public final LinearLayout noAvailableFlightsLayout;

  @NonNull
  public final TextView noEarlierFlightsNoticeText;

  @NonNull
  public final TextView noEarlierFlightsTextView;

  private FlyAHeadSeletedTripTypeRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseFlightText,
      @NonNull RecyclerView flyAHeadAvailableFlightsRecyclerView,
      @NonNull LinearLayout noAvailableFlightsLayout,
      @NonNull TextView noEarlierFlightsNoticeText,
      @NonNull TextView noEarlierFlightsTextView) {
    this.rootView = rootView;
    this.chooseFlightText = chooseFlightText;
    this.flyAHeadAvailableFlightsRecyclerView = flyAHeadAvailableFlightsRecyclerView;
    this.noAvailableFlightsLayout = noAvailableFlightsLayout;
    this.noEarlierFlightsNoticeText = noEarlierFlightsNoticeText;
    this.noEarlierFlightsTextView = noEarlierFlightsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlyAHeadSeletedTripTypeRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlyAHeadSeletedTripTypeRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns this layout's own root. The addView
    // below then attaches it only when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.fly_a_head_seleted_trip_type_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlyAHeadSeletedTripTypeRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id set to that view's id. The first missing view,
    // checking chooseFlightText first, then the RecyclerView, then the remaining three, is the one
    // reported.
    missingId: {
      id = R.id.chooseFlightText;
      TextView chooseFlightText = ViewBindings.findChildViewById(rootView, id);
      if (chooseFlightText == null) {
        break missingId;
      }

      id = R.id.fly_a_head_available_flights_recyclerView;
      RecyclerView flyAHeadAvailableFlightsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (flyAHeadAvailableFlightsRecyclerView == null) {
        break missingId;
      }

      // FlyAHeadJourneySelectionLayoutBinding also looks up this id. The search is limited to
      // rootView, so each binding finds the view in its own tree.
      id = R.id.no_available_flights_layout;
      LinearLayout noAvailableFlightsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAvailableFlightsLayout == null) {
        break missingId;
      }

      id = R.id.no_earlier_flights_notice_text;
      TextView noEarlierFlightsNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (noEarlierFlightsNoticeText == null) {
        break missingId;
      }

      id = R.id.no_earlier_flights_text_view;
      TextView noEarlierFlightsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noEarlierFlightsTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FlyAHeadSeletedTripTypeRecyclerViewBinding((LinearLayout) rootView, chooseFlightText,
          flyAHeadAvailableFlightsRecyclerView, noAvailableFlightsLayout, noEarlierFlightsNoticeText,
          noEarlierFlightsTextView);
    }
    // Only a break reaches here; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
