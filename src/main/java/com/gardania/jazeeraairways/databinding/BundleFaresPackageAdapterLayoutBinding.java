/*
 * Binds the bundle_fares_package_adapter_layout view tree, rooted at a RelativeLayout, to twelve
 * typed fields, two of them the project's CustomTextView. The path runs inflate, then bind, then
 * the private constructor. bind looks each id up beneath the root and leaves the labelled block at
 * the first null; otherwise it passes all twelve views plus the cast root to the constructor. The
 * ids and_get_text, bundleFareStripLayout and dynamic_bundle_faresSsrs_layout also appear in
 * BundleFareAdapterBinding, where some of them are bound as other view types.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class BundleFaresPackageAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CustomTextView, so a plain TextView under this id would fail the cast in bind.
   */
  @NonNull
  public final CustomTextView addingBundleSsrsSelectButton;

  @NonNull
  public final TextView andGetText;

  /**
   * bundleDropButtonDownImage and bundleDropButtonUpImage are both required; bind rejects a layout
   * that has only one of them.
   */
  @NonNull
  public final ImageView bundleDropButtonDownImage;

  @NonNull
  public final ImageView bundleDropButtonUpImage;

  /**
   * A RelativeLayout here but a LinearLayout under the same id in BundleFareAdapterBinding; code
   * that handles both bindings must use the shared View or ViewGroup type.
   */
  @NonNull
  public final RelativeLayout bundleFareStripLayout;

  @NonNull
  public final TextView bundlePackageAmount;

  @NonNull
  public final TextView bundlePackageName;

  @NonNull
  public final LinearLayout dynamicBundleFaresSsrsLayout;

  @NonNull
  public final LinearLayout gettingBundleSsrsLinearlayout;

  @NonNull
  public final LinearLayout removeBundleFareLayout;

  @NonNull
  public final ImageView removeSelectedBundleFareDeleteImage;

  @NonNull
  public final CustomTextView removeText;

  /**
   * Private, reached only from bind once all twelve views are non-null.
   */
  private BundleFaresPackageAdapterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView addingBundleSsrsSelectButton, @NonNull TextView andGetText,
      @NonNull ImageView bundleDropButtonDownImage, @NonNull ImageView bundleDropButtonUpImage,
      @NonNull RelativeLayout bundleFareStripLayout, @NonNull TextView bundlePackageAmount,
      @NonNull TextView bundlePackageName, @NonNull LinearLayout dynamicBundleFaresSsrsLayout,
      @NonNull LinearLayout gettingBundleSsrsLinearlayout,
      @NonNull LinearLayout removeBundleFareLayout,
      @NonNull ImageView removeSelectedBundleFareDeleteImage, @NonNull CustomTextView removeText) {
    this.rootView = rootView;
    this.addingBundleSsrsSelectButton = addingBundleSsrsSelectButton;
    this.andGetText = andGetText;
    this.bundleDropButtonDownImage = bundleDropButtonDownImage;
    this.bundleDropButtonUpImage = bundleDropButtonUpImage;
    this.bundleFareStripLayout = bundleFareStripLayout;
    this.bundlePackageAmount = bundlePackageAmount;
    this.bundlePackageName = bundlePackageName;
    this.dynamicBundleFaresSsrsLayout = dynamicBundleFaresSsrsLayout;
    this.gettingBundleSsrsLinearlayout = gettingBundleSsrsLinearlayout;
    this.removeBundleFareLayout = removeBundleFareLayout;
    this.removeSelectedBundleFareDeleteImage = removeSelectedBundleFareDeleteImage;
    this.removeText = removeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, the root's layout_ attributes
   * are not applied as layout params.
   */
  @NonNull
  public static BundleFaresPackageAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BundleFaresPackageAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the inflater returns the layout root rather than the
    // parent, which bind requires.
    View root = inflater.inflate(R.layout.bundle_fares_package_adapter_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of this layout; the search covers the views beneath
   * it, not the root view itself, and a root that is not a ViewGroup finds nothing.
   */
  @NonNull
  public static BundleFaresPackageAdapterLayoutBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // First id checked, so it is the one reported when this button is absent, even if other
      // views are missing as well.
      id = R.id.adding_bundle_ssrs_select_button;
      CustomTextView addingBundleSsrsSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (addingBundleSsrsSelectButton == null) {
        break missingId;
      }

      id = R.id.and_get_text;
      TextView andGetText = ViewBindings.findChildViewById(rootView, id);
      if (andGetText == null) {
        break missingId;
      }

      id = R.id.bundle_dropButtonDownImage;
      ImageView bundleDropButtonDownImage = ViewBindings.findChildViewById(rootView, id);
      if (bundleDropButtonDownImage == null) {
        break missingId;
      }

      id = R.id.bundle_dropButtonUpImage;
      ImageView bundleDropButtonUpImage = ViewBindings.findChildViewById(rootView, id);
      if (bundleDropButtonUpImage == null) {
        break missingId;
      }

      id = R.id.bundleFareStripLayout;
      RelativeLayout bundleFareStripLayout = ViewBindings.findChildViewById(rootView, id);
      if (bundleFareStripLayout == null) {
        break missingId;
      }

      id = R.id.bundle_package_amount;
      TextView bundlePackageAmount = ViewBindings.findChildViewById(rootView, id);
      if (bundlePackageAmount == null) {
        break missingId;
      }

      id = R.id.bundle_package_name;
      TextView bundlePackageName = ViewBindings.findChildViewById(rootView, id);
      if (bundlePackageName == null) {
        break missingId;
      }

      id = R.id.dynamic_bundle_faresSsrs_layout;
      LinearLayout dynamicBundleFaresSsrsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBundleFaresSsrsLayout == null) {
        break missingId;
      }

      id = R.id.getting_bundle_ssrs_linearlayout;
      LinearLayout gettingBundleSsrsLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (gettingBundleSsrsLinearlayout == null) {
        break missingId;
      }

      id = R.id.remove_bundleFareLayout;
      LinearLayout removeBundleFareLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeBundleFareLayout == null) {
        break missingId;
      }

      id = R.id.remove_selected_bundleFare_deleteImage;
      ImageView removeSelectedBundleFareDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (removeSelectedBundleFareDeleteImage == null) {
        break missingId;
      }

      id = R.id.remove_text;
      CustomTextView removeText = ViewBindings.findChildViewById(rootView, id);
      if (removeText == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass; the RelativeLayout cast of the root is the
      // final check.
      return new BundleFaresPackageAdapterLayoutBinding((RelativeLayout) rootView,
          addingBundleSsrsSelectButton, andGetText, bundleDropButtonDownImage,
          bundleDropButtonUpImage, bundleFareStripLayout, bundlePackageAmount, bundlePackageName,
          dynamicBundleFaresSsrsLayout, gettingBundleSsrsLinearlayout, removeBundleFareLayout,
          removeSelectedBundleFareDeleteImage, removeText);
    }
    // Uses the id from the failed lookup; getResourceName gives a name such as
    // package:id/remove_text when remove_text was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
