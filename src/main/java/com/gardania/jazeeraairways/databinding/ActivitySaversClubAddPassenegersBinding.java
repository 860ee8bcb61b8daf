/*
 * Holds typed references for the activity_savers_club_add_passenegers layout, a RelativeLayout
 * root with seven children, including an SVGImageView from the AndroidSVG library and a
 * RecyclerView. The toolbar here is a plain RelativeLayout field rather than a nested binding, so
 * this class does not expose its contents. inflate creates the tree and defers to bind. bind
 * checks each id in order and throws, naming the first one that is missing; otherwise it returns
 * the filled binding.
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

import com.caverock.androidsvg.SVGImageView;
import com.gardania.jazeeraairways.R;

public final class ActivitySaversClubAddPassenegersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  /**
   * The view with this id must be an SVGImageView. A view of a different class fails with
   * ClassCastException in bind when the lookup result is assigned.
   */
  @NonNull
  public final SVGImageView saversClubIcon;

  @NonNull
  public final RecyclerView saversClubPassengersListview;

  @NonNull
  public final TextView saversClubPassengersTitle;

  @NonNull
  public final LinearLayout showDetailsLayout;

  @NonNull
  public final TextView showDetailsText;

  /**
   * Held as a plain RelativeLayout, so any views inside it must be found by the caller rather than
   * through a nested binding.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private so that instances come only from bind, which passes every argument only after its null
   * check.
   */
  private ActivitySaversClubAddPassenegersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIcon, @NonNull SVGImageView saversClubIcon,
      @NonNull RecyclerView saversClubPassengersListview,
      @NonNull TextView saversClubPassengersTitle, @NonNull LinearLayout showDetailsLayout,
      @NonNull TextView showDetailsText, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.saversClubIcon = saversClubIcon;
    this.saversClubPassengersListview = saversClubPassengersListview;
    this.saversClubPassengersTitle = saversClubPassengersTitle;
    this.showDetailsLayout = showDetailsLayout;
    this.showDetailsText = showDetailsText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaversClubAddPassenegersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent applies layout params to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaversClubAddPassenegersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching even when a parent is given; the parent
    // only shapes layout params.
    View root = inflater.inflate(R.layout.activity_savers_club_add_passenegers, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaversClubAddPassenegersBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks stop at the first null. If back_icon is present but savers_club_icon is absent, the
    // error names savers_club_icon and the five later views are never searched.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.savers_club_icon;
      SVGImageView saversClubIcon = ViewBindings.findChildViewById(rootView, id);
      if (saversClubIcon == null) {
        break missingId;
      }

      id = R.id.savers_club_passengers_listview;
      RecyclerView saversClubPassengersListview = ViewBindings.findChildViewById(rootView, id);
      if (saversClubPassengersListview == null) {
        break missingId;
      }

      id = R.id.savers_club_passengers_title;
      TextView saversClubPassengersTitle = ViewBindings.findChildViewById(rootView, id);
      if (saversClubPassengersTitle == null) {
        break missingId;
      }

      id = R.id.show_details_layout;
      LinearLayout showDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (showDetailsLayout == null) {
        break missingId;
      }

      id = R.id.show_details_text;
      TextView showDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (showDetailsText == null) {
        break missingId;
      }

      // The toolbar is looked up last, so its absence is reported only when the other six views
      // all exist.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast requires the layout's root to
      // be a RelativeLayout.
      return new ActivitySaversClubAddPassenegersBinding((RelativeLayout) rootView, backIcon,
          saversClubIcon, saversClubPassengersListview, saversClubPassengersTitle, showDetailsLayout,
          showDetailsText, toolbar);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never hold a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
