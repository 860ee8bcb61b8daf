/*
 * Inflates R.layout.activity_jazeera_screens_following_points_layout, finds four views by id under
 * its LinearLayout root, and holds them in final fields. inflate builds the view tree and hands it
 * to bind. bind is the only caller of the private constructor, so every instance has all four
 * views set. If the layout lacks any of the ids, bind throws rather than returning a partly filled
 * object.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class ActivityJazeeraScreensFollowingPointsLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView circularNumber;

  public final TextView jazeeraScreenNoticeText;

  public final LinearLayout jazeeraScreensNoticeLinearLayout;

  public final View verticalLine;

  /**
   * Private and reached only from bind after every lookup has succeeded, which keeps each public
   * field non-null.
   */
  private ActivityJazeeraScreensFollowingPointsLayoutBinding(LinearLayout rootView,
      TextView circularNumber, TextView jazeeraScreenNoticeText,
      LinearLayout jazeeraScreensNoticeLinearLayout, View verticalLine) {
    this.rootView = rootView;
    this.circularNumber = circularNumber;
    this.jazeeraScreenNoticeText = jazeeraScreenNoticeText;
    this.jazeeraScreensNoticeLinearLayout = jazeeraScreensNoticeLinearLayout;
    this.verticalLine = verticalLine;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJazeeraScreensFollowingPointsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root takes no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJazeeraScreensFollowingPointsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself, which bind needs, rather
    // than the parent. A given parent only supplies layout params here, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_jazeera_screens_following_points_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJazeeraScreensFollowingPointsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out with id still holding that view's id, so the checks run in the
    // order written and only the first missing view is reported. For example, if circular_number
    // is found but jazeera_Screen_notice_text is not, the message ends in
    // :id/jazeera_Screen_notice_text.
    missingId: {
      id = R.id.circular_number;
      TextView circularNumber = ViewBindings.findChildViewById(rootView, id);
      if (circularNumber == null) {
        break missingId;
      }

      id = R.id.jazeera_Screen_notice_text;
      TextView jazeeraScreenNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (jazeeraScreenNoticeText == null) {
        break missingId;
      }

      id = R.id.jazeera_screens_notice_linearLayout;
      LinearLayout jazeeraScreensNoticeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (jazeeraScreensNoticeLinearLayout == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityJazeeraScreensFollowingPointsLayoutBinding((LinearLayout) rootView,
          circularNumber, jazeeraScreenNoticeText, jazeeraScreensNoticeLinearLayout, verticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
