/*
 * Binds a small bundle_getting_ssrs_layout1 row whose LinearLayout root holds two ImageViews and a
 * TextView. bind looks up those three children by id, reuses the root itself for
 * gettingSsrLinearLayout, and passes all of them to the private constructor. inflate only creates
 * the tree and calls bind.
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

public final class BundleGettingSsrsLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bundleRectangularImage;

  @NonNull
  public final ImageView cFarCircleView;

  /**
   * Same object as rootView and as getRoot(), so changes to it act on the whole row.
   */
  @NonNull
  public final LinearLayout gettingSsrLinearLayout;

  @NonNull
  public final TextView gettingSsrName;

  private BundleGettingSsrsLayout1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView bundleRectangularImage, @NonNull ImageView cFarCircleView,
      @NonNull LinearLayout gettingSsrLinearLayout, @NonNull TextView gettingSsrName) {
    this.rootView = rootView;
    this.bundleRectangularImage = bundleRectangularImage;
    this.cFarCircleView = cFarCircleView;
    this.gettingSsrLinearLayout = gettingSsrLinearLayout;
    this.gettingSsrName = gettingSsrName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BundleGettingSsrsLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BundleGettingSsrsLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the row's own root, which it treats as
    // gettingSsrLinearLayout.
    View root = inflater.inflate(R.layout.bundle_getting_ssrs_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BundleGettingSsrsLayout1Binding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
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

      // Taken from the root by cast instead of looked up, since the id lookup only searches below
      // the root, so no null check is needed. The cast runs before getting_ssr_name is checked, so
      // a wrong root type fails here first.
      LinearLayout gettingSsrLinearLayout = (LinearLayout) rootView;

      id = R.id.getting_ssr_name;
      TextView gettingSsrName = ViewBindings.findChildViewById(rootView, id);
      if (gettingSsrName == null) {
        break missingId;
      }

      return new BundleGettingSsrsLayout1Binding((LinearLayout) rootView, bundleRectangularImage,
          cFarCircleView, gettingSsrLinearLayout, gettingSsrName);
    }
    // Names the id from the failed lookup; only the three child ids can reach here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
