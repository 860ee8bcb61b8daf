/*
 * Turns the fragment_home layout into an object holding typed references to its root and six
 * required child views. inflate builds the view tree, attaches it to a parent if asked, and passes
 * the root to bind. bind looks up each child by ID in a fixed order and stops at the first one
 * that is absent, throwing with that ID's resource name. A returned binding therefore has every
 * field set.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.gardania.jazeeraairways.CustomViews.CircleIndicator;
import com.gardania.jazeeraairways.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleIndicator SliderDots;

  @NonNull
  public final LinearLayout futureTrips;

  @NonNull
  public final LinearLayout homeBottomLl;

  @NonNull
  public final ImageView homeImg;

  @NonNull
  public final GridView simpleGridView;

  @NonNull
  public final ViewPager2 viewPagerTrip;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it has already
   * checked that every view is non-null.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleIndicator SliderDots, @NonNull LinearLayout futureTrips,
      @NonNull LinearLayout homeBottomLl, @NonNull ImageView homeImg,
      @NonNull GridView simpleGridView, @NonNull ViewPager2 viewPagerTrip) {
    this.rootView = rootView;
    this.SliderDots = SliderDots;
    this.futureTrips = futureTrips;
    this.homeBottomLl = homeBottomLl;
    this.homeImg = homeImg;
    this.simpleGridView = simpleGridView;
    this.viewPagerTrip = viewPagerTrip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout parameters
    // without adding the root to it; the addView below attaches it by hand. If attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves it holding the
    // first ID that was not found. The code after the block puts that ID in the exception.
    missingId: {
      id = R.id.SliderDots;
      CircleIndicator SliderDots = ViewBindings.findChildViewById(rootView, id);
      if (SliderDots == null) {
        break missingId;
      }

      id = R.id.future_trips;
      LinearLayout futureTrips = ViewBindings.findChildViewById(rootView, id);
      if (futureTrips == null) {
        break missingId;
      }

      id = R.id.homeBottomLl;
      LinearLayout homeBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomLl == null) {
        break missingId;
      }

      id = R.id.homeImg;
      ImageView homeImg = ViewBindings.findChildViewById(rootView, id);
      if (homeImg == null) {
        break missingId;
      }

      id = R.id.simpleGridView;
      GridView simpleGridView = ViewBindings.findChildViewById(rootView, id);
      if (simpleGridView == null) {
        break missingId;
      }

      id = R.id.viewPagerTrip;
      ViewPager2 viewPagerTrip = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTrip == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a RelativeLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentHomeBinding((RelativeLayout) rootView, SliderDots, futureTrips,
          homeBottomLl, homeImg, simpleGridView, viewPagerTrip);
    }
    // For example, if SliderDots is found but future_trips is not, id stays at R.id.future_trips.
    // getResourceName then returns its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
