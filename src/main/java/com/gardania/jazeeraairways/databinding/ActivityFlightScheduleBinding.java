/*
 * Binds the flight-schedule layout, whose root is a DrawerLayout, to typed references for its
 * header views, navigation view and text views. inflate builds the tree from
 * R.layout.activity_flight_schedule and hands the root to bind. bind finds each required child by
 * id and throws, naming the first one absent. Only then does the private constructor store the
 * views.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class ActivityFlightScheduleBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final TextView coprightText;

  /**
   * The same object as rootView: the drawer is the layout's root, so this field and getRoot()
   * return one reference.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final CustomTextView headingText;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView privacyPolicytext;

  private ActivityFlightScheduleBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageView backClick, @NonNull TextView coprightText,
      @NonNull DrawerLayout drawerLayout, @NonNull RelativeLayout headerLayout,
      @NonNull CustomTextView headingText, @NonNull ImageView menuIcon,
      @NonNull NavigationView navView, @NonNull TextView privacyPolicytext) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.coprightText = coprightText;
    this.drawerLayout = drawerLayout;
    this.headerLayout = headerLayout;
    this.headingText = headingText;
    this.menuIcon = menuIcon;
    this.navView = navView;
    this.privacyPolicytext = privacyPolicytext;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the layout's own root. parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_flight_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still holding the missing view's id. For example, a missing
    // nav_view leaves id = R.id.nav_view, and the message names that resource.
    missingId: {
      id = R.id.back_click;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.copright_text;
      TextView coprightText = ViewBindings.findChildViewById(rootView, id);
      if (coprightText == null) {
        break missingId;
      }

      // The drawer is not looked up, because findChildViewById only searches below the root and
      // the drawer is the root itself. A root of another type throws ClassCastException here,
      // before the remaining lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.heading_text;
      CustomTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.nav_view;
      // The lookup checks only that the NavigationView is present and of the right type; this
      // class sets no menu or listener on it.
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.privacy_policytext;
      TextView privacyPolicytext = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicytext == null) {
        break missingId;
      }

      // rootView is cast to DrawerLayout again here, so the rootView and drawerLayout fields hold
      // the same reference.
      return new ActivityFlightScheduleBinding((DrawerLayout) rootView, backClick, coprightText,
          drawerLayout, headerLayout, headingText, menuIcon, navView, privacyPolicytext);
    }
    // Resolves the failing id to its resource name for the exception message; an unresolvable id
    // makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
