/*
 * Holds typed references to the twenty child views of the trip_details layout under its
 * LinearLayout root: station, date, day and number texts, flight images, a two-way route group, a
 * multi-way route group, an arrow group, and a tab strip with a pager. The inflate overloads
 * create the view tree and pass it to bind, which resolves every id once and passes the results to
 * the private constructor. bind can also be called on a tree inflated elsewhere. Every field is
 * final, and bind either returns a binding with all twenty views present or throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class TripDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout arrowLayout;

  @NonNull
  public final CustomTextView dateTime;

  @NonNull
  public final CustomTextView days;

  @NonNull
  public final ImageView flightimageone;

  @NonNull
  public final ImageView flightimagetwo;

  @NonNull
  public final CustomTextView fromstation;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Typed only as View, so bind accepts any widget that carries the multi_flightimage id. Callers
   * get no widget-specific methods without a cast.
   */
  @NonNull
  public final View multiFlightimage;

  @NonNull
  public final ImageView multiflightimageone;

  @NonNull
  public final ImageView multiflightimagetwo;

  @NonNull
  public final CustomTextView multifromstationone;

  @NonNull
  public final CustomTextView multifromstationtwo;

  @NonNull
  public final CustomTextView multitostationone;

  @NonNull
  public final CustomTextView multitostationtow;

  /**
   * Both this group and twowayLayout are required fields, so bind fails for any layout that omits
   * either one.
   */
  @NonNull
  public final RelativeLayout multiwaylayout;

  @NonNull
  public final CustomTextView number;

  /**
   * Stored next to viewPager with no link between them; this class never connects the tabs to the
   * pager's pages.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomTextView tostation;

  @NonNull
  public final RelativeLayout twowayLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, and every argument is a view found in the same tree
   * as rootView.
   */
  private TripDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout arrowLayout,
      @NonNull CustomTextView dateTime, @NonNull CustomTextView days,
      @NonNull ImageView flightimageone, @NonNull ImageView flightimagetwo,
      @NonNull CustomTextView fromstation, @NonNull LinearLayout mainLayout,
      @NonNull View multiFlightimage, @NonNull ImageView multiflightimageone,
      @NonNull ImageView multiflightimagetwo, @NonNull CustomTextView multifromstationone,
      @NonNull CustomTextView multifromstationtwo, @NonNull CustomTextView multitostationone,
      @NonNull CustomTextView multitostationtow, @NonNull RelativeLayout multiwaylayout,
      @NonNull CustomTextView number, @NonNull TabLayout tabLayout,
      @NonNull CustomTextView tostation, @NonNull RelativeLayout twowayLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.arrowLayout = arrowLayout;
    this.dateTime = dateTime;
    this.days = days;
    this.flightimageone = flightimageone;
    this.flightimagetwo = flightimagetwo;
    this.fromstation = fromstation;
    this.mainLayout = mainLayout;
    this.multiFlightimage = multiFlightimage;
    this.multiflightimageone = multiflightimageone;
    this.multiflightimagetwo = multiflightimagetwo;
    this.multifromstationone = multifromstationone;
    this.multifromstationtwo = multifromstationtwo;
    this.multitostationone = multitostationone;
    this.multitostationtow = multitostationtow;
    this.multiwaylayout = multiwaylayout;
    this.number = number;
    this.tabLayout = tabLayout;
    this.tostation = tostation;
    this.twowayLayout = twowayLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static TripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no parent-generated layout parameters and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout parameters while attaching
    // waits for addView below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.trip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the order written, so when several views are absent the error names the
      // earliest one; for example, arrow_layout is reported before date_time.
      id = R.id.arrow_layout;
      // findChildViewById searches only the views below rootView. The generic return is cast to
      // the declared local type, so a view of another class under this id throws
      // ClassCastException instead of returning null.
      LinearLayout arrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowLayout == null) {
        break missingId;
      }

      id = R.id.date_time;
      CustomTextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.days;
      CustomTextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.flightimageone;
      ImageView flightimageone = ViewBindings.findChildViewById(rootView, id);
      if (flightimageone == null) {
        break missingId;
      }

      id = R.id.flightimagetwo;
      ImageView flightimagetwo = ViewBindings.findChildViewById(rootView, id);
      if (flightimagetwo == null) {
        break missingId;
      }

      id = R.id.fromstation;
      CustomTextView fromstation = ViewBindings.findChildViewById(rootView, id);
      if (fromstation == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.multi_flightimage;
      // Because this local is typed as View, a widget of any class with this id passes the lookup.
      View multiFlightimage = ViewBindings.findChildViewById(rootView, id);
      if (multiFlightimage == null) {
        break missingId;
      }

      id = R.id.multiflightimageone;
      ImageView multiflightimageone = ViewBindings.findChildViewById(rootView, id);
      if (multiflightimageone == null) {
        break missingId;
      }

      id = R.id.multiflightimagetwo;
      ImageView multiflightimagetwo = ViewBindings.findChildViewById(rootView, id);
      if (multiflightimagetwo == null) {
        break missingId;
      }

      id = R.id.multifromstationone;
      CustomTextView multifromstationone = ViewBindings.findChildViewById(rootView, id);
      if (multifromstationone == null) {
        break missingId;
      }

      id = R.id.multifromstationtwo;
      CustomTextView multifromstationtwo = ViewBindings.findChildViewById(rootView, id);
      if (multifromstationtwo == null) {
        break missingId;
      }

      id = R.id.multitostationone;
      CustomTextView multitostationone = ViewBindings.findChildViewById(rootView, id);
      if (multitostationone == null) {
        break missingId;
      }

      id = R.id.multitostationtow;
      CustomTextView multitostationtow = ViewBindings.findChildViewById(rootView, id);
      if (multitostationtow == null) {
        break missingId;
      }

      id = R.id.multiwaylayout;
      RelativeLayout multiwaylayout = ViewBindings.findChildViewById(rootView, id);
      if (multiwaylayout == null) {
        break missingId;
      }

      id = R.id.number;
      CustomTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The TabLayout here comes from the Material components library and is looked up like any
      // other view. The binding performs no tab setup.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tostation;
      CustomTextView tostation = ViewBindings.findChildViewById(rootView, id);
      if (tostation == null) {
        break missingId;
      }

      id = R.id.twowayLayout;
      RelativeLayout twowayLayout = ViewBindings.findChildViewById(rootView, id);
      if (twowayLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is the last lookup, so viewPager is reported only when every earlier id was found.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new TripDetailsBinding((LinearLayout) rootView, arrowLayout, dateTime, days,
          flightimageone, flightimagetwo, fromstation, mainLayout, multiFlightimage,
          multiflightimageone, multiflightimagetwo, multifromstationone, multifromstationtwo,
          multitostationone, multitostationtow, multiwaylayout, number, tabLayout, tostation,
          twowayLayout, viewPager);
    }
    // getResourceName converts the id that stopped the block into its resource name, so the
    // exception names the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
