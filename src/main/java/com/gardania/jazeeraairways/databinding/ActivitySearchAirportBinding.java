/*
 * Gives typed access to the activity_search_airport layout: a search EditText, a close image,
 * several text views, and three RecyclerViews for recent-search, nearby and all-station lists.
 * inflate creates the tree, and bind resolves all ten children by id. The private constructor then
 * stores them with the LinearLayout root in final fields. Because bind stops at the first missing
 * id and throws, a caller either gets every reference or none.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class ActivitySearchAirportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allStationsAirprtTxtvw;

  @NonNull
  public final RecyclerView allStationsRecyclerView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView departureHeading;

  @NonNull
  public final TextView nearByAirprtTxtvw;

  @NonNull
  public final RecyclerView nearByRecyclerView;

  @NonNull
  public final TextView notFoundTxtvw;

  @NonNull
  public final TextView recentSearchAirprtTxtvw;

  @NonNull
  public final RecyclerView recentSearchRecyclerView;

  @NonNull
  public final EditText searchEdttxt;

  /**
   * Private; only bind calls it, after each of the ten lookups has returned a non-null view.
   */
  private ActivitySearchAirportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allStationsAirprtTxtvw, @NonNull RecyclerView allStationsRecyclerView,
      @NonNull ImageView close, @NonNull TextView departureHeading,
      @NonNull TextView nearByAirprtTxtvw, @NonNull RecyclerView nearByRecyclerView,
      @NonNull TextView notFoundTxtvw, @NonNull TextView recentSearchAirprtTxtvw,
      @NonNull RecyclerView recentSearchRecyclerView, @NonNull EditText searchEdttxt) {
    this.rootView = rootView;
    this.allStationsAirprtTxtvw = allStationsAirprtTxtvw;
    this.allStationsRecyclerView = allStationsRecyclerView;
    this.close = close;
    this.departureHeading = departureHeading;
    this.nearByAirprtTxtvw = nearByAirprtTxtvw;
    this.nearByRecyclerView = nearByRecyclerView;
    this.notFoundTxtvw = notFoundTxtvw;
    this.recentSearchAirprtTxtvw = recentSearchAirprtTxtvw;
    this.recentSearchRecyclerView = recentSearchRecyclerView;
    this.searchEdttxt = searchEdttxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAirportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching, leaving the caller to add getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAirportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached even when a parent is given; the parent shapes the root's
    // layout params, and addView attaches it only when requested. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_search_airport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAirportBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives the ten lookups a single exit to the error path. id is written
    // before each search, so on break it holds the id that failed. For instance, if close is
    // missing, all_stations_airprt_txtvw and all_stations_recyclerView are found first and the
    // exception names close.
    missingId: {
      id = R.id.all_stations_airprt_txtvw;
      TextView allStationsAirprtTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (allStationsAirprtTxtvw == null) {
        break missingId;
      }

      id = R.id.all_stations_recyclerView;
      RecyclerView allStationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (allStationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.departure_heading;
      TextView departureHeading = ViewBindings.findChildViewById(rootView, id);
      if (departureHeading == null) {
        break missingId;
      }

      id = R.id.near_by_airprt_txtvw;
      TextView nearByAirprtTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (nearByAirprtTxtvw == null) {
        break missingId;
      }

      id = R.id.near_by_recyclerView;
      RecyclerView nearByRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nearByRecyclerView == null) {
        break missingId;
      }

      id = R.id.not_found_txtvw;
      TextView notFoundTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (notFoundTxtvw == null) {
        break missingId;
      }

      id = R.id.recent_search_airprt_txtvw;
      TextView recentSearchAirprtTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchAirprtTxtvw == null) {
        break missingId;
      }

      id = R.id.recent_search_recyclerView;
      RecyclerView recentSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_edttxt;
      // Assigned as EditText, so a view with this id of an unrelated type throws
      // ClassCastException here instead of being returned.
      EditText searchEdttxt = ViewBindings.findChildViewById(rootView, id);
      if (searchEdttxt == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout; any other root type fails this cast.
      return new ActivitySearchAirportBinding((LinearLayout) rootView, allStationsAirprtTxtvw,
          allStationsRecyclerView, close, departureHeading, nearByAirprtTxtvw, nearByRecyclerView,
          notFoundTxtvw, recentSearchAirprtTxtvw, recentSearchRecyclerView, searchEdttxt);
    }
    // Reached only after a break; the id is converted to its resource name so the message shows a
    // readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
