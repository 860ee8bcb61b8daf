/*
 * Binds the boarding passes layout. inflate creates the view tree, and bind resolves seven
 * children by id, among them a RecyclerView, a LinearLayout and a RelativeLayout toolbar. bind
 * returns a binding only when all seven are found, then casts the root to RelativeLayout. The
 * children are public final fields for direct use, while the root stays private behind getRoot.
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

public final class ActivityMyBoardingPassesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final CustomTextView gotoCheckIn;

  @NonNull
  public final ImageView imgBlink;

  /**
   * Despite the name, this is a RecyclerView; bind assigns the view under journey_segments_layout
   * to that type.
   */
  @NonNull
  public final RecyclerView journeySegmentsLayout;

  @NonNull
  public final LinearLayout noBoardingPassLayout;

  /**
   * This toolbar is the RelativeLayout view itself, not a nested binding. toolbartext is found by
   * searching from the layout root, wherever it sits beneath it.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final CustomTextView toolbartext;

  private ActivityMyBoardingPassesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backClick, @NonNull CustomTextView gotoCheckIn,
      @NonNull ImageView imgBlink, @NonNull RecyclerView journeySegmentsLayout,
      @NonNull LinearLayout noBoardingPassLayout, @NonNull RelativeLayout toolbar,
      @NonNull CustomTextView toolbartext) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.gotoCheckIn = gotoCheckIn;
    this.imgBlink = imgBlink;
    this.journeySegmentsLayout = journeySegmentsLayout;
    this.noBoardingPassLayout = noBoardingPassLayout;
    this.toolbar = toolbar;
    this.toolbartext = toolbartext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBoardingPassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBoardingPassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than the parent, so bind gets the view it
    // expects. The parent is still passed for layout params. Attaching happens below, and it
    // throws a NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_my_boarding_passes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBoardingPassesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Lookups run in field order and id is set before each one. If goto_checkIn and toolbartext
    // are both missing, id holds R.id.goto_checkIn at the break, and only that id is reported.
    missingId: {
      id = R.id.back_click;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.goto_checkIn;
      CustomTextView gotoCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (gotoCheckIn == null) {
        break missingId;
      }

      id = R.id.imgBlink;
      ImageView imgBlink = ViewBindings.findChildViewById(rootView, id);
      if (imgBlink == null) {
        break missingId;
      }

      id = R.id.journey_segments_layout;
      RecyclerView journeySegmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (journeySegmentsLayout == null) {
        break missingId;
      }

      id = R.id.no_boardingPass_layout;
      LinearLayout noBoardingPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (noBoardingPassLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbartext;
      CustomTextView toolbartext = ViewBindings.findChildViewById(rootView, id);
      if (toolbartext == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The RelativeLayout cast comes last, so a
      // root of another type fails here with a ClassCastException, after any missing child would
      // already have been reported.
      return new ActivityMyBoardingPassesBinding((RelativeLayout) rootView, backClick, gotoCheckIn,
          imgBlink, journeySegmentsLayout, noBoardingPassLayout, toolbar, toolbartext);
    }
    // The resource name has package:type/entry form. For example, a missing no_boardingPass_layout
    // gives a message ending in ":id/no_boardingPass_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
