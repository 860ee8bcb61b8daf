/*
 * Binds the recent_search_row layout: a LinearLayout root holding four TextViews and one
 * RelativeLayout, each fetched by id. The inflate methods inflate the layout and hand its root to
 * bind. bind returns a binding only when all five children are found and otherwise throws
 * NullPointerException naming the missing id.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class RecentSearchRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView jazeeraGlobalText;

  @NonNull
  public final RelativeLayout recentSearchBallRl;

  @NonNull
  public final TextView staioncode;

  @NonNull
  public final TextView stationAirportName;

  /**
   * Private, and bind is its only caller, so every stored reference has already passed a null
   * check.
   */
  private RecentSearchRowBinding(@NonNull LinearLayout rootView, @NonNull TextView cityName,
      @NonNull TextView jazeeraGlobalText, @NonNull RelativeLayout recentSearchBallRl,
      @NonNull TextView staioncode, @NonNull TextView stationAirportName) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.jazeeraGlobalText = jazeeraGlobalText;
    this.recentSearchBallRl = recentSearchBallRl;
    this.staioncode = staioncode;
    this.stationAirportName = stationAirportName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentSearchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentSearchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate, so bind gets the row root itself. A true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.recent_search_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSearchRowBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block; the last tried id names the missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, a row lacking
      // recent_search_ball_rl fails on that id and never checks staioncode or stationAirportName.
      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.jazeeraGlobalText;
      TextView jazeeraGlobalText = ViewBindings.findChildViewById(rootView, id);
      if (jazeeraGlobalText == null) {
        break missingId;
      }

      id = R.id.recent_search_ball_rl;
      RelativeLayout recentSearchBallRl = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchBallRl == null) {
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

      // The cast requires the bound view to be a LinearLayout, the type getRoot returns.
      return new RecentSearchRowBinding((LinearLayout) rootView, cityName, jazeeraGlobalText,
          recentSearchBallRl, staioncode, stationAirportName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
