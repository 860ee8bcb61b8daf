/*
 * Wraps one inflated bundle_fare_adapter layout, whose root is a ConstraintLayout, and holds typed
 * references to thirteen of its descendant views. Callers can then reach those views without their
 * own findViewById calls. Both inflate overloads lead into bind. bind looks each view up by id and
 * stops at the first one that is absent; only when all are present does it call the private
 * constructor, so every existing instance has every field set. Calling bind again on the same root
 * yields a new object that points at the same views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class BundleFareAdapterBinding implements ViewBinding {
  /**
   * The layout's outer view, returned by getRoot(); it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addAnAdditionalText;

  @NonNull
  public final LinearLayout addToDepartingFlightLayout;

  @NonNull
  public final TextView addToDepartingFlightText;

  @NonNull
  public final TextView andGetText;

  @NonNull
  public final LinearLayout bundleFareStripLayout;

  @NonNull
  public final TextView bundlefarePackageTypeAmount;

  @NonNull
  public final TextView bundlefarePackageTypeText;

  /**
   * Bound as a RecyclerView here, while the same id, dynamic_bundle_faresSsrs_layout, is a
   * LinearLayout in BundleFaresPackageAdapterLayoutBinding, so code shared between the two
   * bindings cannot assume one type.
   */
  @NonNull
  public final RecyclerView dynamicBundleFaresSsrsLayout;

  @NonNull
  public final LinearLayout gettingBundleSsrsLinearlayout;

  @NonNull
  public final LinearLayout gradientContainer;

  @NonNull
  public final ImageView removeSelectedBundleFareDeleteImage;

  @NonNull
  public final ImageView selectedBundleRighttick;

  @NonNull
  public final TextView viewAllButton;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private BundleFareAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addAnAdditionalText, @NonNull LinearLayout addToDepartingFlightLayout,
      @NonNull TextView addToDepartingFlightText, @NonNull TextView andGetText,
      @NonNull LinearLayout bundleFareStripLayout, @NonNull TextView bundlefarePackageTypeAmount,
      @NonNull TextView bundlefarePackageTypeText, @NonNull RecyclerView dynamicBundleFaresSsrsLayout,
      @NonNull LinearLayout gettingBundleSsrsLinearlayout, @NonNull LinearLayout gradientContainer,
      @NonNull ImageView removeSelectedBundleFareDeleteImage, @NonNull ImageView selectedBundleRighttick,
      @NonNull TextView viewAllButton) {
    this.rootView = rootView;
    this.addAnAdditionalText = addAnAdditionalText;
    this.addToDepartingFlightLayout = addToDepartingFlightLayout;
    this.addToDepartingFlightText = addToDepartingFlightText;
    this.andGetText = andGetText;
    this.bundleFareStripLayout = bundleFareStripLayout;
    this.bundlefarePackageTypeAmount = bundlefarePackageTypeAmount;
    this.bundlefarePackageTypeText = bundlefarePackageTypeText;
    this.dynamicBundleFaresSsrsLayout = dynamicBundleFaresSsrsLayout;
    this.gettingBundleSsrsLinearlayout = gettingBundleSsrsLinearlayout;
    this.gradientContainer = gradientContainer;
    this.removeSelectedBundleFareDeleteImage = removeSelectedBundleFareDeleteImage;
    this.selectedBundleRighttick = selectedBundleRighttick;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the root element are not turned into layout params, and
   * the caller adds the root to a container later.
   */
  @NonNull
  public static BundleFareAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BundleFareAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attaching is left to
    // the step below so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.bundle_fare_adapter, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BundleFareAdapterBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in this order and id is reassigned before each, so if both the first and third
      // views were absent, only addAnAdditionalText would be reported.
      id = R.id.addAnAdditionalText;
      // A view found under this id but of another class fails with ClassCastException at this
      // assignment, before the missing-view error can apply.
      TextView addAnAdditionalText = ViewBindings.findChildViewById(rootView, id);
      if (addAnAdditionalText == null) {
        break missingId;
      }

      id = R.id.add_to_departing_flight_layout;
      LinearLayout addToDepartingFlightLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToDepartingFlightLayout == null) {
        break missingId;
      }

      id = R.id.add_to_departing_flight_text;
      TextView addToDepartingFlightText = ViewBindings.findChildViewById(rootView, id);
      if (addToDepartingFlightText == null) {
        break missingId;
      }

      id = R.id.and_get_text;
      TextView andGetText = ViewBindings.findChildViewById(rootView, id);
      if (andGetText == null) {
        break missingId;
      }

      id = R.id.bundleFareStripLayout;
      LinearLayout bundleFareStripLayout = ViewBindings.findChildViewById(rootView, id);
      if (bundleFareStripLayout == null) {
        break missingId;
      }

      id = R.id.bundlefarePackageTypeAmount;
      TextView bundlefarePackageTypeAmount = ViewBindings.findChildViewById(rootView, id);
      if (bundlefarePackageTypeAmount == null) {
        break missingId;
      }

      id = R.id.bundlefarePackageTypeText;
      TextView bundlefarePackageTypeText = ViewBindings.findChildViewById(rootView, id);
      if (bundlefarePackageTypeText == null) {
        break missingId;
      }

      id = R.id.dynamic_bundle_faresSsrs_layout;
      RecyclerView dynamicBundleFaresSsrsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBundleFaresSsrsLayout == null) {
        break missingId;
      }

      id = R.id.getting_bundle_ssrs_linearlayout;
      LinearLayout gettingBundleSsrsLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (gettingBundleSsrsLinearlayout == null) {
        break missingId;
      }

      id = R.id.gradient_container;
      LinearLayout gradientContainer = ViewBindings.findChildViewById(rootView, id);
      if (gradientContainer == null) {
        break missingId;
      }

      id = R.id.remove_selected_bundleFare_deleteImage;
      ImageView removeSelectedBundleFareDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (removeSelectedBundleFareDeleteImage == null) {
        break missingId;
      }

      id = R.id.selected_bundle_righttick;
      ImageView selectedBundleRighttick = ViewBindings.findChildViewById(rootView, id);
      if (selectedBundleRighttick == null) {
        break missingId;
      }

      id = R.id.view_all_button;
      TextView viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is cast last, so a root that is
      // not a ConstraintLayout is detected only after all its children were found.
      return new BundleFareAdapterBinding((ConstraintLayout) rootView, addAnAdditionalText,
          addToDepartingFlightLayout, addToDepartingFlightText, andGetText, bundleFareStripLayout,
          bundlefarePackageTypeAmount, bundlefarePackageTypeText, dynamicBundleFaresSsrsLayout,
          gettingBundleSsrsLinearlayout, gradientContainer, removeSelectedBundleFareDeleteImage,
          selectedBundleRighttick, viewAllButton);
    }
    // id still holds the lookup that failed; getResourceName gives the package:id/entry form, so a
    // missing view_all_button yields a message ending in :id/view_all_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
