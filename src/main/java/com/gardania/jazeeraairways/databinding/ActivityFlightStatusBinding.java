/*
 * Binds the activity_flight_status layout, whose root is a DrawerLayout, to typed fields for its
 * TabLayout, ViewPager, NavigationView and other views. inflate builds the tree and passes the
 * root to bind, which resolves nine child views by ID and calls the private constructor only if
 * all are found; otherwise it throws naming the first missing ID. getRoot returns the root typed
 * as a DrawerLayout.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class ActivityFlightStatusBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final TextView coprightText;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both; it is not
   * looked up as a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A RelativeLayout here, while the seating binding types the same R.id.header_layout as a
   * LinearLayout; each binding matches the element in its own layout.
   */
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

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityFlightStatusBinding(@NonNull DrawerLayout rootView, @NonNull ImageView backClick,
      @NonNull TextView coprightText, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout headerLayout, @NonNull CustomTextView headingText,
      @NonNull ImageView menuIcon, @NonNull NavigationView navView,
      @NonNull TextView privacyPolicytext, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.coprightText = coprightText;
    this.drawerLayout = drawerLayout;
    this.headerLayout = headerLayout;
    this.headingText = headingText;
    this.menuIcon = menuIcon;
    this.navView = navView;
    this.privacyPolicytext = privacyPolicytext;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlightStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it; attachToRoot
   * stays false so the returned view is the layout root and bind receives the DrawerLayout rather
   * than the parent.
   */
  @NonNull
  public static ActivityFlightStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_flight_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlightStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // The root is taken directly instead of being looked up by ID. The cast throws
      // ClassCastException here if the root is not a DrawerLayout, after back_click and
      // copright_text were found but before the later IDs are checked.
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
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.privacy_policytext;
      TextView privacyPolicytext = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicytext == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine looked-up views exist; a missing one instead falls through to
      // the exception below, with id left on that view.
      return new ActivityFlightStatusBinding((DrawerLayout) rootView, backClick, coprightText,
          drawerLayout, headerLayout, headingText, menuIcon, navView, privacyPolicytext, tabLayout,
          viewPager);
    }
    // The full resource name makes the message identify the ID itself, for example ending in
    // id/nav_view when the NavigationView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
