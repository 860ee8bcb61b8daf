/*
 * Wraps one inflated recent_flights_search_two_way layout and keeps final, typed references to its
 * LinearLayout root and 39 child views found by id. Callers either use one of the two inflate
 * methods, which both end in bind, or call bind on a view they already have. bind looks up every
 * child in a fixed order and builds an instance only when all of them are found, so a constructed
 * binding never holds a null view. No text, image or visibility is set here; callers work directly
 * on the public fields.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

/**
 * Instances hold references and nothing else: every field is final and is set once by the private
 * constructor, so a binding stays tied to the view tree it was bound to.
 */
public final class RecentFlightsSearchTwoWayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields with no suffix and those ending in 1 and 2 form three parallel sets of the same
   * kinds of views: counts, icons, date, from and to stations, and flight image. bind fills each
   * set from its own id, such as adults_count, adults_count1 and adults_count2.
   */
  @NonNull
  public final TextView adultsCount;

  @NonNull
  public final TextView adultsCount1;

  @NonNull
  public final TextView adultsCount2;

  @NonNull
  public final ImageView adultsIcon;

  @NonNull
  public final ImageView adultsIcon1;

  @NonNull
  public final ImageView adultsIcon2;

  @NonNull
  public final ImageView childrenIcon;

  @NonNull
  public final ImageView childrenIcon1;

  @NonNull
  public final ImageView childrenIcon2;

  @NonNull
  public final TextView childresnCount;

  @NonNull
  public final TextView childresnCount1;

  @NonNull
  public final TextView childresnCount2;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final ImageView currencyIcon1;

  @NonNull
  public final ImageView currencyIcon2;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView date1;

  @NonNull
  public final TextView date2;

  @NonNull
  public final ImageView flightimage;

  @NonNull
  public final ImageView flightimage1;

  @NonNull
  public final ImageView flightimage2;

  @NonNull
  public final TextView fromstation;

  @NonNull
  public final TextView fromstation1;

  @NonNull
  public final TextView fromstation2;

  @NonNull
  public final ImageView infantsIcon;

  @NonNull
  public final ImageView infantsIcon1;

  @NonNull
  public final ImageView infantsIcon2;

  @NonNull
  public final TextView infantssCount;

  @NonNull
  public final TextView infantssCount1;

  @NonNull
  public final TextView infantssCount2;

  /**
   * The six fields from multiFlightImage to returnlayout have no numbered siblings. The three
   * LinearLayouts among them are looked up like any other child, and bind does not check which
   * views sit inside which layout.
   */
  @NonNull
  public final ImageView multiFlightImage;

  @NonNull
  public final TextView multiSityFromStaion;

  @NonNull
  public final LinearLayout multiwaylayout;

  @NonNull
  public final TextView mulyiCityTostation;

  @NonNull
  public final LinearLayout onewaylayout;

  @NonNull
  public final LinearLayout returnlayout;

  @NonNull
  public final TextView tostation;

  @NonNull
  public final TextView tostation1;

  @NonNull
  public final TextView tostation2;

  /**
   * Private, so bind is the only way to build an instance. It stores the references without
   * checking them and relies on bind having rejected any null lookup first. Argument order must
   * match the call in bind, because most neighbouring parameters share a type and a swap would
   * still compile.
   */
  private RecentFlightsSearchTwoWayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adultsCount, @NonNull TextView adultsCount1, @NonNull TextView adultsCount2,
      @NonNull ImageView adultsIcon, @NonNull ImageView adultsIcon1, @NonNull ImageView adultsIcon2,
      @NonNull ImageView childrenIcon, @NonNull ImageView childrenIcon1,
      @NonNull ImageView childrenIcon2, @NonNull TextView childresnCount,
      @NonNull TextView childresnCount1, @NonNull TextView childresnCount2,
      @NonNull ImageView currencyIcon, @NonNull ImageView currencyIcon1,
      @NonNull ImageView currencyIcon2, @NonNull TextView date, @NonNull TextView date1,
      @NonNull TextView date2, @NonNull ImageView flightimage, @NonNull ImageView flightimage1,
      @NonNull ImageView flightimage2, @NonNull TextView fromstation,
      @NonNull TextView fromstation1, @NonNull TextView fromstation2,
      @NonNull ImageView infantsIcon, @NonNull ImageView infantsIcon1,
      @NonNull ImageView infantsIcon2, @NonNull TextView infantssCount,
      @NonNull TextView infantssCount1, @NonNull TextView infantssCount2,
      @NonNull ImageView multiFlightImage, @NonNull TextView multiSityFromStaion,
      @NonNull LinearLayout multiwaylayout, @NonNull TextView mulyiCityTostation,
      @NonNull LinearLayout onewaylayout, @NonNull LinearLayout returnlayout,
      @NonNull TextView tostation, @NonNull TextView tostation1, @NonNull TextView tostation2) {
    this.rootView = rootView;
    this.adultsCount = adultsCount;
    this.adultsCount1 = adultsCount1;
    this.adultsCount2 = adultsCount2;
    this.adultsIcon = adultsIcon;
    this.adultsIcon1 = adultsIcon1;
    this.adultsIcon2 = adultsIcon2;
    this.childrenIcon = childrenIcon;
    this.childrenIcon1 = childrenIcon1;
    this.childrenIcon2 = childrenIcon2;
    this.childresnCount = childresnCount;
    this.childresnCount1 = childresnCount1;
    this.childresnCount2 = childresnCount2;
    this.currencyIcon = currencyIcon;
    this.currencyIcon1 = currencyIcon1;
    this.currencyIcon2 = currencyIcon2;
    this.date = date;
    this.date1 = date1;
    this.date2 = date2;
    this.flightimage = flightimage;
    this.flightimage1 = flightimage1;
    this.flightimage2 = flightimage2;
    this.fromstation = fromstation;
    this.fromstation1 = fromstation1;
    this.fromstation2 = fromstation2;
    this.infantsIcon = infantsIcon;
    this.infantsIcon1 = infantsIcon1;
    this.infantsIcon2 = infantsIcon2;
    this.infantssCount = infantssCount;
    this.infantssCount1 = infantssCount1;
    this.infantssCount2 = infantssCount2;
    this.multiFlightImage = multiFlightImage;
    this.multiSityFromStaion = multiSityFromStaion;
    this.multiwaylayout = multiwaylayout;
    this.mulyiCityTostation = mulyiCityTostation;
    this.onewaylayout = onewaylayout;
    this.returnlayout = returnlayout;
    this.tostation = tostation;
    this.tostation1 = tostation1;
    this.tostation2 = tostation2;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower LinearLayout return type; the returned object is
   * the same view bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_ attributes are not turned into
   * LayoutParams. The caller must add the returned root to a container itself.
   */
  @NonNull
  public static RecentFlightsSearchTwoWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater.inflate so that it returns the inflated root rather than
   * the parent, which is what bind needs; parent still supplies LayoutParams. When attachToParent
   * is true the root is added afterwards, and parent must then be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static RecentFlightsSearchTwoWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recent_flights_search_two_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 39 children in a fixed order and returns a binding only if every lookup succeeds.
   * The first missing id ends the search, so later ids are never checked. rootView must be the
   * layout's LinearLayout root, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static RecentFlightsSearchTwoWayBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block; the last tried id names the missing view.
    int id;
    missingId: {
      // Example: if every view up to date exists but date1 does not, id is R.id.date1 at the
      // break, the 16 views already found are dropped, and the error message names date1's
      // resource.
      id = R.id.adults_count;
      // findChildViewById searches the root's descendants, and its result is cast to the declared
      // type on assignment. A view with this id but a different class therefore throws
      // ClassCastException here instead of being reported as missing.
      TextView adultsCount = ViewBindings.findChildViewById(rootView, id);
      if (adultsCount == null) {
        break missingId;
      }

      id = R.id.adults_count1;
      TextView adultsCount1 = ViewBindings.findChildViewById(rootView, id);
      if (adultsCount1 == null) {
        break missingId;
      }

      id = R.id.adults_count2;
      TextView adultsCount2 = ViewBindings.findChildViewById(rootView, id);
      if (adultsCount2 == null) {
        break missingId;
      }

      id = R.id.adults_icon;
      ImageView adultsIcon = ViewBindings.findChildViewById(rootView, id);
      if (adultsIcon == null) {
        break missingId;
      }

      id = R.id.adults_icon1;
      ImageView adultsIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (adultsIcon1 == null) {
        break missingId;
      }

      id = R.id.adults_icon2;
      ImageView adultsIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (adultsIcon2 == null) {
        break missingId;
      }

      id = R.id.children_icon;
      ImageView childrenIcon = ViewBindings.findChildViewById(rootView, id);
      if (childrenIcon == null) {
        break missingId;
      }

      id = R.id.children_icon1;
      ImageView childrenIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (childrenIcon1 == null) {
        break missingId;
      }

      id = R.id.children_icon2;
      ImageView childrenIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (childrenIcon2 == null) {
        break missingId;
      }

      id = R.id.childresn_count;
      TextView childresnCount = ViewBindings.findChildViewById(rootView, id);
      if (childresnCount == null) {
        break missingId;
      }

      id = R.id.childresn_count1;
      TextView childresnCount1 = ViewBindings.findChildViewById(rootView, id);
      if (childresnCount1 == null) {
        break missingId;
      }

      id = R.id.childresn_count2;
      TextView childresnCount2 = ViewBindings.findChildViewById(rootView, id);
      if (childresnCount2 == null) {
        break missingId;
      }

      id = R.id.currency_icon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.currency_icon1;
      ImageView currencyIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon1 == null) {
        break missingId;
      }

      id = R.id.currency_icon2;
      ImageView currencyIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon2 == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date1;
      TextView date1 = ViewBindings.findChildViewById(rootView, id);
      if (date1 == null) {
        break missingId;
      }

      id = R.id.date2;
      TextView date2 = ViewBindings.findChildViewById(rootView, id);
      if (date2 == null) {
        break missingId;
      }

      id = R.id.flightimage;
      ImageView flightimage = ViewBindings.findChildViewById(rootView, id);
      if (flightimage == null) {
        break missingId;
      }

      id = R.id.flightimage1;
      ImageView flightimage1 = ViewBindings.findChildViewById(rootView, id);
      if (flightimage1 == null) {
        break missingId;
      }

      id = R.id.flightimage2;
      ImageView flightimage2 = ViewBindings.findChildViewById(rootView, id);
      if (flightimage2 == null) {
        break missingId;
      }

      id = R.id.fromstation;
      TextView fromstation = ViewBindings.findChildViewById(rootView, id);
      if (fromstation == null) {
        break missingId;
      }

      id = R.id.fromstation1;
      TextView fromstation1 = ViewBindings.findChildViewById(rootView, id);
      if (fromstation1 == null) {
        break missingId;
      }

      id = R.id.fromstation2;
      TextView fromstation2 = ViewBindings.findChildViewById(rootView, id);
      if (fromstation2 == null) {
        break missingId;
      }

      id = R.id.infants_icon;
      ImageView infantsIcon = ViewBindings.findChildViewById(rootView, id);
      if (infantsIcon == null) {
        break missingId;
      }

      id = R.id.infants_icon1;
      ImageView infantsIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (infantsIcon1 == null) {
        break missingId;
      }

      id = R.id.infants_icon2;
      ImageView infantsIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (infantsIcon2 == null) {
        break missingId;
      }

      id = R.id.infantss_count;
      TextView infantssCount = ViewBindings.findChildViewById(rootView, id);
      if (infantssCount == null) {
        break missingId;
      }

      id = R.id.infantss_count1;
      TextView infantssCount1 = ViewBindings.findChildViewById(rootView, id);
      if (infantssCount1 == null) {
        break missingId;
      }

      id = R.id.infantss_count2;
      TextView infantssCount2 = ViewBindings.findChildViewById(rootView, id);
      if (infantssCount2 == null) {
        break missingId;
      }

      id = R.id.multi_flight_image;
      ImageView multiFlightImage = ViewBindings.findChildViewById(rootView, id);
      if (multiFlightImage == null) {
        break missingId;
      }

      id = R.id.multi_sity_from_staion;
      TextView multiSityFromStaion = ViewBindings.findChildViewById(rootView, id);
      if (multiSityFromStaion == null) {
        break missingId;
      }

      // Container views use the same lookup: multiwaylayout, onewaylayout and returnlayout are
      // fetched by their own ids as LinearLayout children, never taken from the root.
      id = R.id.multiwaylayout;
      LinearLayout multiwaylayout = ViewBindings.findChildViewById(rootView, id);
      if (multiwaylayout == null) {
        break missingId;
      }

      id = R.id.mulyi_city_tostation;
      TextView mulyiCityTostation = ViewBindings.findChildViewById(rootView, id);
      if (mulyiCityTostation == null) {
        break missingId;
      }

      id = R.id.onewaylayout;
      LinearLayout onewaylayout = ViewBindings.findChildViewById(rootView, id);
      if (onewaylayout == null) {
        break missingId;
      }

      id = R.id.returnlayout;
      LinearLayout returnlayout = ViewBindings.findChildViewById(rootView, id);
      if (returnlayout == null) {
        break missingId;
      }

      id = R.id.tostation;
      TextView tostation = ViewBindings.findChildViewById(rootView, id);
      if (tostation == null) {
        break missingId;
      }

      id = R.id.tostation1;
      TextView tostation1 = ViewBindings.findChildViewById(rootView, id);
      if (tostation1 == null) {
        break missingId;
      }

      id = R.id.tostation2;
      TextView tostation2 = ViewBindings.findChildViewById(rootView, id);
      if (tostation2 == null) {
        break missingId;
      }

      // Reached only after all 39 lookups return non-null. The cast narrows rootView to the
      // LinearLayout type that the root field and getRoot expect.
      return new RecentFlightsSearchTwoWayBinding((LinearLayout) rootView, adultsCount,
          adultsCount1, adultsCount2, adultsIcon, adultsIcon1, adultsIcon2, childrenIcon,
          childrenIcon1, childrenIcon2, childresnCount, childresnCount1, childresnCount2,
          currencyIcon, currencyIcon1, currencyIcon2, date, date1, date2, flightimage, flightimage1,
          flightimage2, fromstation, fromstation1, fromstation2, infantsIcon, infantsIcon1,
          infantsIcon2, infantssCount, infantssCount1, infantssCount2, multiFlightImage,
          multiSityFromStaion, multiwaylayout, mulyiCityTostation, onewaylayout, returnlayout,
          tostation, tostation1, tostation2);
    }
    // Runs only after a break, when id still holds the id that failed; getResourceName turns it
    // into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of inflate and bind never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
