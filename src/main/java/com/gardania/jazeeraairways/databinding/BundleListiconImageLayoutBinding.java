/*
 * Wraps the bundle_listicon_image_layout resource, whose LinearLayout root must contain one
 * ImageView with id bundle_listicon_image. inflate creates the view tree and hands it to bind,
 * which either returns a holder for the root and that image or throws, naming the missing id.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class BundleListiconImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bundleListiconImage;

  private BundleListiconImageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bundleListiconImage) {
    this.rootView = rootView;
    this.bundleListiconImage = bundleListiconImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BundleListiconImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BundleListiconImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bundle_listicon_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to LinearLayout, so any other root type throws ClassCastException; if the image
   * is absent, the labeled break skips the return, and the id is turned into its resource name for
   * the exception message.
   */
  @NonNull
  public static BundleListiconImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bundle_listicon_image;
      ImageView bundleListiconImage = ViewBindings.findChildViewById(rootView, id);
      if (bundleListiconImage == null) {
        break missingId;
      }

      return new BundleListiconImageLayoutBinding((LinearLayout) rootView, bundleListiconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
