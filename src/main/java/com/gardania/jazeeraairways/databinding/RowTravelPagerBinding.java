/*
 * Holds the single ImageView of the row_travel_pager layout, reached through inflate or bind. bind
 * casts the root to LinearLayout and throws with the resource name of the missing id when that
 * view is absent.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class RowTravelPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rowTravelPagerIv;

  private RowTravelPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rowTravelPagerIv) {
    this.rootView = rootView;
    this.rowTravelPagerIv = rowTravelPagerIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTravelPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTravelPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the row root, not the parent. Attaching happens below
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_travel_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTravelPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // With only one lookup, the break path can only report row_travel_pager_iv.
    missingId: {
      id = R.id.row_travel_pager_iv;
      ImageView rowTravelPagerIv = ViewBindings.findChildViewById(rootView, R.id.row_travel_pager_iv);
      if (rowTravelPagerIv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new RowTravelPagerBinding((LinearLayout) rootView, rowTravelPagerIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
