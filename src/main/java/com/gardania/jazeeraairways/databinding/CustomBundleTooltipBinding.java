/*
 * Holds typed references to the root LinearLayout and four descendant views of the
 * custom_bundle_tooltip layout: two TextViews, an ImageView and an inner LinearLayout. The inflate
 * overloads create that tree and pass it to bind. bind looks up the four ids in order and either
 * returns a fully populated instance or throws a NullPointerException naming the first missing id.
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

public final class CustomBundleTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bundlePackageName;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout dynamicSelectedBundleFaresSsrsLayout;

  @NonNull
  public final TextView yourPackageInclude;

  private CustomBundleTooltipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bundlePackageName, @NonNull ImageView closeButton,
      @NonNull LinearLayout dynamicSelectedBundleFaresSsrsLayout,
      @NonNull TextView yourPackageInclude) {
    this.rootView = rootView;
    this.bundlePackageName = bundlePackageName;
    this.closeButton = closeButton;
    this.dynamicSelectedBundleFaresSsrsLayout = dynamicSelectedBundleFaresSsrsLayout;
    this.yourPackageInclude = yourPackageInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBundleTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBundleTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed to false, so parent only supplies layout parameters and the row is
    // added by hand below; this requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_bundle_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBundleTooltipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id holds the id whose lookup returned null, for example R.id.close_button if
    // only that view is absent, and the exception message below reports it.
    missingId: {
      id = R.id.bundle_package_name;
      TextView bundlePackageName = ViewBindings.findChildViewById(rootView, id);
      if (bundlePackageName == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dynamic_selected_bundle_faresSsrs_layout;
      LinearLayout dynamicSelectedBundleFaresSsrsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicSelectedBundleFaresSsrsLayout == null) {
        break missingId;
      }

      id = R.id.your_package_include;
      TextView yourPackageInclude = ViewBindings.findChildViewById(rootView, id);
      if (yourPackageInclude == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new CustomBundleTooltipBinding((LinearLayout) rootView, bundlePackageName, closeButton,
          dynamicSelectedBundleFaresSsrsLayout, yourPackageInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
