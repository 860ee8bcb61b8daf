/*
 * Gives typed access to the activity_schedule layout: a header RelativeLayout, back and addtrips
 * image views, origin and destination station code views of the app's CustomTextView type, and a
 * RecyclerView. inflate builds the tree, and bind resolves the six required children by id before
 * the private constructor stores them alongside the LinearLayout root. Any missing child aborts
 * binding with an exception naming that id.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class ActivityScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addtrips;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final CustomTextView fromStationCode;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView toStationCode;

  private ActivityScheduleBinding(@NonNull LinearLayout rootView, @NonNull ImageView addtrips,
      @NonNull ImageView backClick, @NonNull CustomTextView fromStationCode,
      @NonNull RelativeLayout header, @NonNull RecyclerView recyclerView,
      @NonNull CustomTextView toStationCode) {
    this.rootView = rootView;
    this.addtrips = addtrips;
    this.backClick = backClick;
    this.fromStationCode = fromStationCode;
    this.header = header;
    this.recyclerView = recyclerView;
    this.toStationCode = toStationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps bind's input the same
    // whether or not the view is attached; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it names the child that was
    // missing. If several are missing, the earliest in this order, starting from addtrips, is the
    // one reported.
    missingId: {
      id = R.id.addtrips;
      ImageView addtrips = ViewBindings.findChildViewById(rootView, id);
      if (addtrips == null) {
        break missingId;
      }

      id = R.id.back_click;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.from_station_code;
      // The lookup's generic result is assigned to CustomTextView; if the view with this id is of
      // another type, the assignment throws ClassCastException.
      CustomTextView fromStationCode = ViewBindings.findChildViewById(rootView, id);
      if (fromStationCode == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.to_station_code;
      CustomTextView toStationCode = ViewBindings.findChildViewById(rootView, id);
      if (toStationCode == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayout.
      return new ActivityScheduleBinding((LinearLayout) rootView, addtrips, backClick,
          fromStationCode, header, recyclerView, toStationCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
