/*
 * Gives typed access to the add_an_infant_layout tree: its RelativeLayout root plus nine required
 * children, namely three ImageViews, four LinearLayouts, one nested RelativeLayout and one
 * CustomTextView. inflate produces the tree and forwards it to bind. bind finds each child by id
 * in order and either returns a fully populated holder or throws an exception naming the first
 * absent id. Nothing is cached between calls: each bind call searches the tree again and returns a
 * new instance.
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

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class AddAnInfantLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addInfantNewIcon;

  @NonNull
  public final ImageView infantGreenTickCheckBox;

  @NonNull
  public final LinearLayout infantOverviewLl;

  /**
   * A RelativeLayout found inside the root and distinct from rootView itself, because the id
   * search looks only below the root.
   */
  @NonNull
  public final RelativeLayout infantParentLayout;

  @NonNull
  public final ImageView infantTavelimg;

  @NonNull
  public final LinearLayout infantTravelExtraName;

  @NonNull
  public final LinearLayout infantTravelExtrasBoxBorder;

  /**
   * Uses the app's CustomTextView, so the layout must declare that class at this id; a plain
   * TextView there would fail with ClassCastException in bind.
   */
  @NonNull
  public final CustomTextView infantTraveltype;

  @NonNull
  public final LinearLayout intantManangeLayout;

  /**
   * Private, because bind is the only caller, so every stored view has already been checked for
   * null.
   */
  private AddAnInfantLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addInfantNewIcon, @NonNull ImageView infantGreenTickCheckBox,
      @NonNull LinearLayout infantOverviewLl, @NonNull RelativeLayout infantParentLayout,
      @NonNull ImageView infantTavelimg, @NonNull LinearLayout infantTravelExtraName,
      @NonNull LinearLayout infantTravelExtrasBoxBorder,
      @NonNull CustomTextView infantTraveltype,
      @NonNull LinearLayout intantManangeLayout) {
    this.rootView = rootView;
    this.addInfantNewIcon = addInfantNewIcon;
    this.infantGreenTickCheckBox = infantGreenTickCheckBox;
    this.infantOverviewLl = infantOverviewLl;
    this.infantParentLayout = infantParentLayout;
    this.infantTavelimg = infantTavelimg;
    this.infantTravelExtraName = infantTravelExtraName;
    this.infantTravelExtrasBoxBorder = infantTravelExtrasBoxBorder;
    this.infantTraveltype = infantTraveltype;
    this.intantManangeLayout = intantManangeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAnInfantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAnInfantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root even when a parent is supplied; parent is
    // used only to build matching layout params.
    View root = inflater.inflate(R.layout.add_an_infant_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAnInfantLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in the same order as the constructor's parameters. If infant_overview_ll is
    // missing, the two earlier views are found, id is left at R.id.infant_overview_ll, and the
    // remaining six are not searched.
    missingId: {
      id = R.id.add_infant_new_icon;
      ImageView addInfantNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (addInfantNewIcon == null) {
        break missingId;
      }

      id = R.id.infant_green_tick_check_box;
      ImageView infantGreenTickCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (infantGreenTickCheckBox == null) {
        break missingId;
      }

      id = R.id.infant_overview_ll;
      LinearLayout infantOverviewLl = ViewBindings.findChildViewById(rootView, id);
      if (infantOverviewLl == null) {
        break missingId;
      }

      id = R.id.infant_parent_layout;
      RelativeLayout infantParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (infantParentLayout == null) {
        break missingId;
      }

      id = R.id.infant_tavelimg;
      ImageView infantTavelimg = ViewBindings.findChildViewById(rootView, id);
      if (infantTavelimg == null) {
        break missingId;
      }

      id = R.id.infant_travelExtraName;
      LinearLayout infantTravelExtraName = ViewBindings.findChildViewById(rootView, id);
      if (infantTravelExtraName == null) {
        break missingId;
      }

      id = R.id.infant_travelExtrasBoxBorder;
      LinearLayout infantTravelExtrasBoxBorder = ViewBindings.findChildViewById(rootView, id);
      if (infantTravelExtrasBoxBorder == null) {
        break missingId;
      }

      id = R.id.infant_traveltype;
      CustomTextView infantTraveltype = ViewBindings.findChildViewById(rootView, id);
      if (infantTraveltype == null) {
        break missingId;
      }

      id = R.id.intant_manange_layout;
      LinearLayout intantManangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (intantManangeLayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout root is another type.
      return new AddAnInfantLayoutBinding((RelativeLayout) rootView, addInfantNewIcon,
          infantGreenTickCheckBox, infantOverviewLl, infantParentLayout, infantTavelimg,
          infantTravelExtraName, infantTravelExtrasBoxBorder, infantTraveltype, intantManangeLayout);
    }
    // Resolves the id to its full name only for the error message; a missing
    // intant_manange_layout, for example, yields a message ending in id/intant_manange_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
