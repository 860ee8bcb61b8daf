/*
 * Binds the nav_header_main layout, whose root is a RelativeLayout. It exposes three ImageViews, a
 * TextView and a LinearLayout found by id, plus viewContainer. bind looks up the five child ids in
 * order and throws with the name of the first missing one. viewContainer is not searched for but
 * taken from the root itself, so it and getRoot() return the same object.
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

import com.gardania.jazeeraairways.R;

public final class NavHeaderMainBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView saverClubUserIcons;

  @NonNull
  public final TextView signinTxtVw;

  @NonNull
  public final ImageView userIcons;

  @NonNull
  public final LinearLayout userProfileIcon;

  /**
   * Public alias of the root: bind passes the same object here and to rootView.
   */
  @NonNull
  public final RelativeLayout viewContainer;

  private NavHeaderMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView saverClubUserIcons, @NonNull TextView signinTxtVw,
      @NonNull ImageView userIcons, @NonNull LinearLayout userProfileIcon,
      @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.saverClubUserIcons = saverClubUserIcons;
    this.signinTxtVw = signinTxtVw;
    this.userIcons = userIcons;
    this.userProfileIcon = userProfileIcon;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the header's root and not the parent.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup exits this block with id still set to the id that was not found.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.saver_club_user_icons;
      ImageView saverClubUserIcons = ViewBindings.findChildViewById(rootView, id);
      if (saverClubUserIcons == null) {
        break missingId;
      }

      id = R.id.signinTxtVw;
      TextView signinTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (signinTxtVw == null) {
        break missingId;
      }

      id = R.id.user_icons;
      ImageView userIcons = ViewBindings.findChildViewById(rootView, id);
      if (userIcons == null) {
        break missingId;
      }

      id = R.id.user_profile_icon;
      LinearLayout userProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (userProfileIcon == null) {
        break missingId;
      }

      // findChildViewById only searches descendants, so the root can't be found that way; the root
      // is reused directly and needs no null check.
      RelativeLayout viewContainer = (RelativeLayout) rootView;

      // The root is cast twice, once for rootView and once as viewContainer; a non-RelativeLayout
      // root already fails at the cast above.
      return new NavHeaderMainBinding((RelativeLayout) rootView, backBtn, saverClubUserIcons,
          signinTxtVw, userIcons, userProfileIcon, viewContainer);
    }
    // Builds the message from the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
