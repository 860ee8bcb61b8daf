/*
 * Binds the search_nearby_airport_row layout, a LinearLayout with three TextView children, to
 * typed fields. The layout is either inflated by the inflate overloads or supplied to bind
 * directly. bind looks up city_name, staioncode and stationAirportName in turn and builds the
 * binding only when all three exist.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class SearchNearbyAirportRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three fields share the TextView type, so the positional constructor call in bind must keep
   * this order; swapping two would still compile and bind the wrong text view.
   */
  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView staioncode;

  @NonNull
  public final TextView stationAirportName;

  private SearchNearbyAirportRowBinding(@NonNull LinearLayout rootView, @NonNull TextView cityName,
      @NonNull TextView staioncode, @NonNull TextView stationAirportName) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.staioncode = staioncode;
    this.stationAirportName = stationAirportName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no layout params; pass the container to
   * the other overload to keep them.
   */
  @NonNull
  public static SearchNearbyAirportRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchNearbyAirportRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_nearby_airport_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchNearbyAirportRowBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.staioncode;
      TextView staioncode = ViewBindings.findChildViewById(rootView, id);
      if (staioncode == null) {
        break missingId;
      }

      id = R.id.stationAirportName;
      TextView stationAirportName = ViewBindings.findChildViewById(rootView, id);
      if (stationAirportName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new SearchNearbyAirportRowBinding((LinearLayout) rootView, cityName, staioncode,
          stationAirportName);
    }
    // With stationAirportName absent, for example, the first two checks pass, id holds
    // R.id.stationAirportName, and the message ends in its package:id/stationAirportName name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
