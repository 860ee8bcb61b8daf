/*
 * Gives typed access to the views of the fly_a_head_dropped_ssrs_recycler_view_layout layout,
 * whose root is a LinearLayout. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds the five children by id once and hands them to the private constructor, so a
 * caller reads final fields instead of repeating lookups. bind can also be used on its own with a
 * root that was inflated elsewhere.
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

public final class FlyAHeadDroppedSsrsRecyclerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final ImageView droppedSsrLogo;

  @NonNull
  public final CustomTextView droppedSsrName;

  @NonNull
  public final RelativeLayout droppedSsrNameLayout;

  @NonNull
  public final CustomTextView unAvailableText;

  private FlyAHeadDroppedSsrsRecyclerViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkBox, @NonNull ImageView droppedSsrLogo,
      @NonNull CustomTextView droppedSsrName, @NonNull RelativeLayout droppedSsrNameLayout,
      @NonNull CustomTextView unAvailableText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.droppedSsrLogo = droppedSsrLogo;
    this.droppedSsrName = droppedSsrName;
    this.droppedSsrNameLayout = droppedSsrNameLayout;
    this.unAvailableText = unAvailableText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlyAHeadDroppedSsrsRecyclerViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlyAHeadDroppedSsrsRecyclerViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching
    // happens below by hand, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fly_a_head_dropped_ssrs_recycler_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlyAHeadDroppedSsrsRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view. If
    // check_box exists but dropped_ssr_logo does not, the message names dropped_ssr_logo and the
    // last three ids are never checked.
    missingId: {
      id = R.id.check_box;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.dropped_ssr_logo;
      ImageView droppedSsrLogo = ViewBindings.findChildViewById(rootView, id);
      if (droppedSsrLogo == null) {
        break missingId;
      }

      id = R.id.dropped_ssr_name;
      CustomTextView droppedSsrName = ViewBindings.findChildViewById(rootView, id);
      if (droppedSsrName == null) {
        break missingId;
      }

      id = R.id.dropped_ssr_name_layout;
      RelativeLayout droppedSsrNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (droppedSsrNameLayout == null) {
        break missingId;
      }

      id = R.id.un_available_text;
      CustomTextView unAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (unAvailableText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FlyAHeadDroppedSsrsRecyclerViewLayoutBinding((LinearLayout) rootView, checkBox,
          droppedSsrLogo, droppedSsrName, droppedSsrNameLayout, unAvailableText);
    }
    // Only reached after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
