/*
 * Binds the five child views of the activity_flight_seating_business layout, plus its
 * RelativeLayout root, to typed fields. inflate builds the tree and passes its root to bind, which
 * looks each view up by ID and calls the private constructor only when all of them are present,
 * and otherwise throws naming the missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class ActivityFlightSeatingBusinessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView businessRecyclerView;

  /**
   * footer, header, imageView and nextsector use the same R.id constants as the economy seating
   * binding, but each binding searches only under its own root, so they refer to different view
   * objects.
   */
  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nextsector;

  private ActivityFlightSeatingBusinessBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView businessRecyclerView, @NonNull RelativeLayout footer,
      @NonNull LinearLayout header, @NonNull ImageView imageView, @NonNull TextView nextsector) {
    this.rootView = rootView;
    this.businessRecyclerView = businessRecyclerView;
    this.footer = footer;
    this.header = header;
    this.imageView = imageView;
    this.nextsector = nextsector;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightSeatingBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the root is added before bind runs, so a
   * failed bind still leaves it attached.
   */
  @NonNull
  public static ActivityFlightSeatingBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_flight_seating_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightSeatingBusinessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the missing ID; business_recycler_view
    // is checked first, so a layout without it throws before any other view is examined.
    missingId: {
      id = R.id.business_recycler_view;
      RecyclerView businessRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (businessRecyclerView == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nextsector;
      TextView nextsector = ViewBindings.findChildViewById(rootView, id);
      if (nextsector == null) {
        break missingId;
      }

      return new ActivityFlightSeatingBusinessBinding((RelativeLayout) rootView, businessRecyclerView,
          footer, header, imageView, nextsector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
