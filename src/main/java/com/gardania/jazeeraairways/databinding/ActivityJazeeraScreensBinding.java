/*
 * Binds a layout whose root is a ScrollView to typed fields. inflate builds the tree, and bind
 * resolves seven child views by id and then builds the binding. The root is exposed twice, through
 * getRoot() and through jazeeraScreenOverallView, and both refer to the same ScrollView because
 * bind reuses the root instead of searching for it. crossIcon is typed as an SVGImageView from the
 * androidsvg library.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caverock.androidsvg.SVGImageView;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class ActivityJazeeraScreensBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's top element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SVGImageView crossIcon;

  @NonNull
  public final TextView howToConnectText;

  @NonNull
  public final CustomTextView jazeeraScreenConnectId;

  /**
   * Same object as rootView; bind assigns it from the root rather than looking it up.
   */
  @NonNull
  public final ScrollView jazeeraScreenOverallView;

  @NonNull
  public final LinearLayout jazeeraScreensLayoutView;

  @NonNull
  public final TextView journeyEntertainmentNotice;

  /**
   * Typed as ImageView, so only ImageView methods are available here, and the element under
   * progressBar must be an ImageView or subclass.
   */
  @NonNull
  public final ImageView progressBar;

  /**
   * A plain View, so no cast applies to its lookup result.
   */
  @NonNull
  public final View verticalLine;

  private ActivityJazeeraScreensBinding(@NonNull ScrollView rootView,
      @NonNull SVGImageView crossIcon, @NonNull TextView howToConnectText,
      @NonNull CustomTextView jazeeraScreenConnectId, @NonNull ScrollView jazeeraScreenOverallView,
      @NonNull LinearLayout jazeeraScreensLayoutView, @NonNull TextView journeyEntertainmentNotice,
      @NonNull ImageView progressBar, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.crossIcon = crossIcon;
    this.howToConnectText = howToConnectText;
    this.jazeeraScreenConnectId = jazeeraScreenConnectId;
    this.jazeeraScreenOverallView = jazeeraScreenOverallView;
    this.jazeeraScreensLayoutView = jazeeraScreensLayoutView;
    this.journeyEntertainmentNotice = journeyEntertainmentNotice;
    this.progressBar = progressBar;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJazeeraScreensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater uses the parent only for the root's layout params; addView does the attaching
   * and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityJazeeraScreensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_jazeera_screens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven id lookups run in order, with the root reused in between. For example, a layout missing
   * only vertical_line passes the first six lookups, and the error names vertical_line.
   */
  @NonNull
  public static ActivityJazeeraScreensBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.cross_icon;
      SVGImageView crossIcon = (SVGImageView) ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.how_to_connect_text;
      TextView howToConnectText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (howToConnectText == null) {
        break missingId;
      }

      id = R.id.jazeera_screen_connect_id;
      CustomTextView jazeeraScreenConnectId = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (jazeeraScreenConnectId == null) {
        break missingId;
      }

      // No lookup or null check here: the root passed in is reused, so this step cannot raise the
      // missing-view error, though a non-ScrollView root fails this cast with ClassCastException.
      ScrollView jazeeraScreenOverallView = (ScrollView) rootView;

      id = R.id.jazeera_screens_layout_view;
      LinearLayout jazeeraScreensLayoutView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (jazeeraScreensLayoutView == null) {
        break missingId;
      }

      id = R.id.journey_entertainment_notice;
      TextView journeyEntertainmentNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (journeyEntertainmentNotice == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ImageView progressBar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // rootView is cast here and again for jazeeraScreenOverallView, so both fields hold the same
      // object.
      return new ActivityJazeeraScreensBinding((ScrollView) rootView, crossIcon, howToConnectText,
          jazeeraScreenConnectId, jazeeraScreenOverallView, jazeeraScreensLayoutView,
          journeyEntertainmentNotice, progressBar, verticalLine);
    }
    // The id holds whichever lookup came back null, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
