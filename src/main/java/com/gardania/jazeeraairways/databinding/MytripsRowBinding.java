/*
 * Binds the mytrips_row layout, a LinearLayout root with six TextViews, a TabLayout and a
 * ViewPager, into final public fields. inflate creates the tree and calls bind. bind resolves the
 * eight ids in order, throws naming the first absent one, and otherwise builds the instance. It
 * only holds references: nothing here connects tabLayout to viewPager or sets up any content.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gardania.jazeeraairways.R;

public final class MytripsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView days;

  @NonNull
  public final TextView flightNum;

  @NonNull
  public final TextView frmstationName;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView station;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private MytripsRowBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTime,
      @NonNull TextView days, @NonNull TextView flightNum, @NonNull TextView frmstationName,
      @NonNull TextView number, @NonNull TextView station, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.days = days;
    this.flightNum = flightNum;
    this.frmstationName = frmstationName;
    this.number = number;
    this.station = station;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MytripsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MytripsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the row's root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.mytrips_row, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MytripsRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the error report, so the constructor runs only
    // when all eight are found.
    missingId: {
      // id is updated before each lookup. If date_time and days exist but flight_num does not, id
      // is left at R.id.flight_num and the message names flight_num.
      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.flight_num;
      TextView flightNum = ViewBindings.findChildViewById(rootView, id);
      if (flightNum == null) {
        break missingId;
      }

      id = R.id.frmstation_name;
      TextView frmstationName = ViewBindings.findChildViewById(rootView, id);
      if (frmstationName == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.station;
      TextView station = ViewBindings.findChildViewById(rootView, id);
      if (station == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The lookup result is cast to TabLayout, so a view of another class under this id throws
      // ClassCastException.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MytripsRowBinding((LinearLayout) rootView, dateTime, days, flightNum,
          frmstationName, number, station, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
