/*
 * Gives typed access to the twenty child views of fare_item_layout: journey and travel-extra rows,
 * fare type and amount texts, infant type and amount, two SVG images, a strike amount, a passenger
 * count and several divider views. The inflate overloads create the tree from that resource and
 * both end in bind, which can also be called directly on an inflated view. bind searches each id
 * in a fixed order, stops at the first that is absent and throws NullPointerException with its
 * resource name. A returned binding therefore always has all twenty fields set.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caverock.androidsvg.SVGImageView;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class FareItemLayoutBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. Unlike the public fields it is not looked up; it is the
   * view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView JourneyFromToText;

  @NonNull
  public final RelativeLayout JourneyLayout;

  @NonNull
  public final RelativeLayout JourneyWiseTravelExtraLayout;

  @NonNull
  public final CustomTextView crossMark;

  @NonNull
  public final CustomTextView fareAmount;

  @NonNull
  public final CustomTextView fareType;

  @NonNull
  public final RelativeLayout fareTypeAndAmountLayout;

  @NonNull
  public final CustomTextView infantAmount;

  @NonNull
  public final RelativeLayout infantLayout;

  @NonNull
  public final CustomTextView infantType;

  /**
   * lineView, secondJourneyview and viewline are typed as plain View, so their lookups accept a
   * widget of any class. Every other field needs a view of its declared class.
   */
  @NonNull
  public final View lineView;

  /**
   * SVGImageView comes from the AndroidSVG library. The lookup casts to it, so a layout that used
   * another image class for this id would fail with ClassCastException.
   */
  @NonNull
  public final SVGImageView onlySaversClubImageView;

  @NonNull
  public final LinearLayout passengerTypeLayout;

  @NonNull
  public final CustomTextView saverClubStrikeAmount;

  @NonNull
  public final LinearLayout saversClubDiscountLayout;

  @NonNull
  public final SVGImageView saversClubImage;

  @NonNull
  public final View secondJourneyview;

  @NonNull
  public final CustomTextView totalEachPassengerCount;

  @NonNull
  public final CustomTextView travelExtraText;

  @NonNull
  public final View viewline;

  private FareItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView JourneyFromToText, @NonNull RelativeLayout JourneyLayout,
      @NonNull RelativeLayout JourneyWiseTravelExtraLayout, @NonNull CustomTextView crossMark,
      @NonNull CustomTextView fareAmount, @NonNull CustomTextView fareType,
      @NonNull RelativeLayout fareTypeAndAmountLayout, @NonNull CustomTextView infantAmount,
      @NonNull RelativeLayout infantLayout, @NonNull CustomTextView infantType,
      @NonNull View lineView, @NonNull SVGImageView onlySaversClubImageView,
      @NonNull LinearLayout passengerTypeLayout, @NonNull CustomTextView saverClubStrikeAmount,
      @NonNull LinearLayout saversClubDiscountLayout, @NonNull SVGImageView saversClubImage,
      @NonNull View secondJourneyview, @NonNull CustomTextView totalEachPassengerCount,
      @NonNull CustomTextView travelExtraText, @NonNull View viewline) {
    // Only bind calls this, so the arguments are already non-null views from one tree, and they
    // are stored without further checks.
    this.rootView = rootView;
    this.JourneyFromToText = JourneyFromToText;
    this.JourneyLayout = JourneyLayout;
    this.JourneyWiseTravelExtraLayout = JourneyWiseTravelExtraLayout;
    this.crossMark = crossMark;
    this.fareAmount = fareAmount;
    this.fareType = fareType;
    this.fareTypeAndAmountLayout = fareTypeAndAmountLayout;
    this.infantAmount = infantAmount;
    this.infantLayout = infantLayout;
    this.infantType = infantType;
    this.lineView = lineView;
    this.onlySaversClubImageView = onlySaversClubImageView;
    this.passengerTypeLayout = passengerTypeLayout;
    this.saverClubStrikeAmount = saverClubStrikeAmount;
    this.saversClubDiscountLayout = saversClubDiscountLayout;
    this.saversClubImage = saversClubImage;
    this.secondJourneyview = secondJourneyview;
    this.totalEachPassengerCount = totalEachPassengerCount;
    this.travelExtraText = travelExtraText;
    this.viewline = viewline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FareItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent only guides the layout parameters, and the
    // returned view is the inflated root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fare_item_layout, parent, false);
    // attachToParent true requires a non-null parent. Otherwise addView throws
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order, from Journey_from_to_text to viewline. Example: with the
    // first six views found and fare_type_and_amount_layout absent, id equals
    // R.id.fare_type_and_amount_layout when the block is left, and the message carries that name.
    // Any later absence, such as viewline, goes unreported.
    missingId: {
      id = R.id.Journey_from_to_text;
      // findChildViewById returns null when nothing under rootView has this id, which takes the
      // break. A match of the wrong class instead fails the implicit cast on assignment.
      CustomTextView JourneyFromToText = ViewBindings.findChildViewById(rootView, id);
      if (JourneyFromToText == null) {
        break missingId;
      }

      id = R.id.Journey_layout;
      RelativeLayout JourneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (JourneyLayout == null) {
        break missingId;
      }

      id = R.id.Journey_wise_travel_extra_layout;
      RelativeLayout JourneyWiseTravelExtraLayout = ViewBindings.findChildViewById(rootView, id);
      if (JourneyWiseTravelExtraLayout == null) {
        break missingId;
      }

      id = R.id.cross_mark;
      CustomTextView crossMark = ViewBindings.findChildViewById(rootView, id);
      if (crossMark == null) {
        break missingId;
      }

      id = R.id.fare_amount;
      CustomTextView fareAmount = ViewBindings.findChildViewById(rootView, id);
      if (fareAmount == null) {
        break missingId;
      }

      id = R.id.fare_type;
      CustomTextView fareType = ViewBindings.findChildViewById(rootView, id);
      if (fareType == null) {
        break missingId;
      }

      id = R.id.fare_type_and_amount_layout;
      RelativeLayout fareTypeAndAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (fareTypeAndAmountLayout == null) {
        break missingId;
      }

      id = R.id.infant_amount;
      CustomTextView infantAmount = ViewBindings.findChildViewById(rootView, id);
      if (infantAmount == null) {
        break missingId;
      }

      id = R.id.infant_layout;
      RelativeLayout infantLayout = ViewBindings.findChildViewById(rootView, id);
      if (infantLayout == null) {
        break missingId;
      }

      id = R.id.infant_type;
      CustomTextView infantType = ViewBindings.findChildViewById(rootView, id);
      if (infantType == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.only_saversClubImage_view;
      SVGImageView onlySaversClubImageView = ViewBindings.findChildViewById(rootView, id);
      if (onlySaversClubImageView == null) {
        break missingId;
      }

      id = R.id.passenger_type_layout;
      LinearLayout passengerTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerTypeLayout == null) {
        break missingId;
      }

      id = R.id.saver_club_strike_amount;
      CustomTextView saverClubStrikeAmount = ViewBindings.findChildViewById(rootView, id);
      if (saverClubStrikeAmount == null) {
        break missingId;
      }

      id = R.id.savers_club_discount_layout;
      LinearLayout saversClubDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (saversClubDiscountLayout == null) {
        break missingId;
      }

      id = R.id.saversClubImage;
      SVGImageView saversClubImage = ViewBindings.findChildViewById(rootView, id);
      if (saversClubImage == null) {
        break missingId;
      }

      id = R.id.secondJourneyview;
      View secondJourneyview = ViewBindings.findChildViewById(rootView, id);
      if (secondJourneyview == null) {
        break missingId;
      }

      id = R.id.total_each_passenger_count;
      CustomTextView totalEachPassengerCount = ViewBindings.findChildViewById(rootView, id);
      if (totalEachPassengerCount == null) {
        break missingId;
      }

      id = R.id.travelExtra_text;
      CustomTextView travelExtraText = ViewBindings.findChildViewById(rootView, id);
      if (travelExtraText == null) {
        break missingId;
      }

      id = R.id.viewline;
      View viewline = ViewBindings.findChildViewById(rootView, id);
      if (viewline == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null. The root cast happens last, so a
      // root that is not a LinearLayout throws ClassCastException only after every child was
      // found.
      return new FareItemLayoutBinding((LinearLayout) rootView, JourneyFromToText, JourneyLayout,
          JourneyWiseTravelExtraLayout, crossMark, fareAmount, fareType, fareTypeAndAmountLayout,
          infantAmount, infantLayout, infantType, lineView, onlySaversClubImageView,
          passengerTypeLayout, saverClubStrikeAmount, saversClubDiscountLayout, saversClubImage,
          secondJourneyview, totalEachPassengerCount, travelExtraText, viewline);
    }
    // Turns the failing numeric id into its package:type/name resource name, so the exception
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
