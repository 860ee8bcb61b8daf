/*
 * Binds the views of the travelextras_dropdown layout, whose root is a RelativeLayout, to typed
 * final fields. inflate creates the tree and delegates to bind. bind resolves each required
 * descendant by id in a fixed order and then passes them all to the private constructor. The first
 * id that is not found ends the lookup with an exception naming it. Instances only hold references
 * to the views they were built from.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

/**
 * Implements ViewBinding, so getRoot gives generic callers the RelativeLayout at the top of this
 * layout.
 */
public final class TravelextrasDropdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout amountlayout;

  @NonNull
  public final RelativeLayout amountlayout1;

  @NonNull
  public final TextView baseFareAmount;

  @NonNull
  public final RelativeLayout baseFareLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView departureHeading;

  @NonNull
  public final LinearLayout dynLayout;

  @NonNull
  public final TextView fareType;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final RelativeLayout reclayout;

  @NonNull
  public final TextView rupee;

  @NonNull
  public final TextView rupee1;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RecyclerView summaryRecyclerView;

  @NonNull
  public final RelativeLayout toolbartext;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id, but callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View view1;

  /**
   * Only stores the checked views. It is reachable only through bind, which guarantees that none
   * of them is null.
   */
  private TravelextrasDropdownBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout amountlayout, @NonNull RelativeLayout amountlayout1,
      @NonNull TextView baseFareAmount, @NonNull RelativeLayout baseFareLayout,
      @NonNull ImageView close, @NonNull TextView departureHeading, @NonNull LinearLayout dynLayout,
      @NonNull TextView fareType, @NonNull ImageView image, @NonNull ImageView image1,
      @NonNull RelativeLayout reclayout, @NonNull TextView rupee, @NonNull TextView rupee1,
      @NonNull ScrollView scrollView, @NonNull RecyclerView summaryRecyclerView,
      @NonNull RelativeLayout toolbartext, @NonNull View view1) {
    this.rootView = rootView;
    this.amountlayout = amountlayout;
    this.amountlayout1 = amountlayout1;
    this.baseFareAmount = baseFareAmount;
    this.baseFareLayout = baseFareLayout;
    this.close = close;
    this.departureHeading = departureHeading;
    this.dynLayout = dynLayout;
    this.fareType = fareType;
    this.image = image;
    this.image1 = image1;
    this.reclayout = reclayout;
    this.rupee = rupee;
    this.rupee1 = rupee1;
    this.scrollView = scrollView;
    this.summaryRecyclerView = summaryRecyclerView;
    this.toolbartext = toolbartext;
    this.view1 = view1;
  }

  /**
   * Returns the root that bind was given, which is also the view that inflate may have added to
   * the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attach, so the root gets no layout params from a
   * container yet.
   */
  @NonNull
  public static TravelextrasDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelextrasDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root itself. The parent, when present, is
    // used only to build the root's layout params.
    View root = inflater.inflate(R.layout.travelextras_dropdown, parent, false);
    // When attachToParent is true, parent must not be null, because it is dereferenced to add the
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelextrasDropdownBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it names the view that was not found.
    int id;
    // Breaking out of this label skips the constructor call and falls through to the exception
    // below.
    missingId: {
      // Checks follow field order. If both amountlayout and rupee are absent, only amountlayout is
      // reported.
      id = R.id.amountlayout;
      RelativeLayout amountlayout = ViewBindings.findChildViewById(rootView, id);
      if (amountlayout == null) {
        break missingId;
      }

      id = R.id.amountlayout1;
      RelativeLayout amountlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (amountlayout1 == null) {
        break missingId;
      }

      id = R.id.base_fare_amount;
      TextView baseFareAmount = ViewBindings.findChildViewById(rootView, id);
      if (baseFareAmount == null) {
        break missingId;
      }

      id = R.id.base_fare_layout;
      RelativeLayout baseFareLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseFareLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.departure_heading;
      TextView departureHeading = ViewBindings.findChildViewById(rootView, id);
      if (departureHeading == null) {
        break missingId;
      }

      id = R.id.dyn_layout;
      LinearLayout dynLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynLayout == null) {
        break missingId;
      }

      id = R.id.fare_type;
      TextView fareType = ViewBindings.findChildViewById(rootView, id);
      if (fareType == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.reclayout;
      RelativeLayout reclayout = ViewBindings.findChildViewById(rootView, id);
      if (reclayout == null) {
        break missingId;
      }

      id = R.id.rupee;
      TextView rupee = ViewBindings.findChildViewById(rootView, id);
      if (rupee == null) {
        break missingId;
      }

      id = R.id.rupee1;
      TextView rupee1 = ViewBindings.findChildViewById(rootView, id);
      if (rupee1 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.summary_recyclerView;
      // findChildViewById takes its return type from the assignment. A view with this id but a
      // different class fails with ClassCastException here, rather than returning null and being
      // reported as missing.
      RecyclerView summaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (summaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbartext;
      RelativeLayout toolbartext = ViewBindings.findChildViewById(rootView, id);
      if (toolbartext == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all descendants are found, so a wrongly
      // typed root fails here with ClassCastException.
      return new TravelextrasDropdownBinding((RelativeLayout) rootView, amountlayout, amountlayout1,
          baseFareAmount, baseFareLayout, close, departureHeading, dynLayout, fareType, image,
          image1, reclayout, rupee, rupee1, scrollView, summaryRecyclerView, toolbartext, view1);
    }
    // Maps the numeric id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so every field of a returned instance is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
