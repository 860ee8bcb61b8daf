/*
 * Holds typed references to the views of the bundle_getting_ssrs_layout resource, made either by
 * inflating that layout or by binding a tree that is already inflated. Both inflate overloads end
 * in bind. bind resolves each required child by id and then either builds the holder or throws,
 * naming the first id it did not find. The root LinearLayout is kept private and returned by
 * getRoot, and the public fields are final, so they never change once the binding exists.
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

public final class BundleGettingSsrsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bundleRectangularImage;

  @NonNull
  public final ImageView cFarCircleView;

  @NonNull
  public final TextView descriptionData;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout gettingSsrLinearLayout;

  @NonNull
  public final TextView gettingSsrName;

  @NonNull
  public final TextView ssrAmount;

  private BundleGettingSsrsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bundleRectangularImage, @NonNull ImageView cFarCircleView,
      @NonNull TextView descriptionData, @NonNull LinearLayout gettingSsrLinearLayout,
      @NonNull TextView gettingSsrName, @NonNull TextView ssrAmount) {
    this.rootView = rootView;
    this.bundleRectangularImage = bundleRectangularImage;
    this.cFarCircleView = cFarCircleView;
    this.descriptionData = descriptionData;
    this.gettingSsrLinearLayout = gettingSsrLinearLayout;
    this.gettingSsrName = gettingSsrName;
    this.ssrAmount = ssrAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BundleGettingSsrsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout parameters, and
   * the view is added afterwards when asked; parent must be non-null whenever attachToParent is
   * true, or addView throws NullPointerException.
   */
  @NonNull
  public static BundleGettingSsrsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bundle_getting_ssrs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BundleGettingSsrsLayoutBinding bind(@NonNull View rootView) {
    // Each step stores its id here before the lookup, so after a break this holds the id of the
    // first view that was not found, in the order checked below.
    int id;
    missingId: {
      id = R.id.bundle_rectangular_image;
      ImageView bundleRectangularImage = ViewBindings.findChildViewById(rootView, id);
      if (bundleRectangularImage == null) {
        break missingId;
      }

      id = R.id.cFar_circle_view;
      ImageView cFarCircleView = ViewBindings.findChildViewById(rootView, id);
      if (cFarCircleView == null) {
        break missingId;
      }

      id = R.id.descriptionData;
      TextView descriptionData = ViewBindings.findChildViewById(rootView, id);
      if (descriptionData == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, and the remaining
      // lookups do not run.
      LinearLayout gettingSsrLinearLayout = (LinearLayout) rootView;

      id = R.id.getting_ssr_name;
      TextView gettingSsrName = ViewBindings.findChildViewById(rootView, id);
      if (gettingSsrName == null) {
        break missingId;
      }

      id = R.id.ssr_amount;
      TextView ssrAmount = ViewBindings.findChildViewById(rootView, id);
      if (ssrAmount == null) {
        break missingId;
      }

      return new BundleGettingSsrsLayoutBinding((LinearLayout) rootView, bundleRectangularImage,
          cFarCircleView, descriptionData, gettingSsrLinearLayout, gettingSsrName, ssrAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
