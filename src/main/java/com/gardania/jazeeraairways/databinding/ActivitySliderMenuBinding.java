/*
 * Binds the slide-out menu layout, whose root is a DrawerLayout, to typed fields for the
 * navigation view, the menu list, the header and footer texts and the social icons. inflate
 * creates the layout without attaching it and passes the root to bind, which checks each required
 * child in a fixed order and builds the binding only when all are present. The drawer itself is
 * not searched for: bind takes the root as the drawer, so rootView and drawerLayout name the same
 * object. A missing child ends bind with a NullPointerException naming its ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.gardania.jazeeraairways.R;

public final class ActivitySliderMenuBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView coprightText;

  /**
   * Same object that getRoot returns; both come from casting the root in bind.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final TextView headerMain;

  @NonNull
  public final ImageView insta;

  @NonNull
  public final ImageView linkedin;

  /**
   * Found by searching below the root, so it must sit among the drawer's descendants rather than
   * be the root.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView privacyPolicytext;

  @NonNull
  public final RecyclerView sideMenuRecyclerview;

  @NonNull
  public final ImageView twitter;

  @NonNull
  public final ImageView youtube;

  /**
   * Private so that instances come only from bind after every lookup has succeeded.
   */
  private ActivitySliderMenuBinding(@NonNull DrawerLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView coprightText,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView facebook,
      @NonNull TextView headerMain, @NonNull ImageView insta, @NonNull ImageView linkedin,
      @NonNull NavigationView navView, @NonNull TextView privacyPolicytext,
      @NonNull RecyclerView sideMenuRecyclerview, @NonNull ImageView twitter,
      @NonNull ImageView youtube) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.coprightText = coprightText;
    this.drawerLayout = drawerLayout;
    this.facebook = facebook;
    this.headerMain = headerMain;
    this.insta = insta;
    this.linkedin = linkedin;
    this.navView = navView;
    this.privacyPolicytext = privacyPolicytext;
    this.sideMenuRecyclerview = sideMenuRecyclerview;
    this.twitter = twitter;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySliderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySliderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view and makes it return the drawer root
    // itself, which bind requires; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_slider_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySliderMenuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its ID.
    int id;
    // id tracks the lookup in progress; a break leaves it on the first missing ID, which the
    // exception below reports.
    missingId: {
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.copright_text;
      TextView coprightText = ViewBindings.findChildViewById(rootView, id);
      if (coprightText == null) {
        break missingId;
      }

      // The root itself is the drawer, so it is cast rather than searched for; a root of another
      // type throws ClassCastException here, before the remaining lookups, even if later views are
      // also missing.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.headerMain;
      TextView headerMain = ViewBindings.findChildViewById(rootView, id);
      if (headerMain == null) {
        break missingId;
      }

      id = R.id.insta;
      ImageView insta = ViewBindings.findChildViewById(rootView, id);
      if (insta == null) {
        break missingId;
      }

      id = R.id.linkedin;
      ImageView linkedin = ViewBindings.findChildViewById(rootView, id);
      if (linkedin == null) {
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

      id = R.id.sideMenu_recyclerview;
      RecyclerView sideMenuRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuRecyclerview == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.youtube;
      ImageView youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same DrawerLayout already held in
      // drawerLayout.
      return new ActivitySliderMenuBinding((DrawerLayout) rootView, bottomLayout, coprightText,
          drawerLayout, facebook, headerMain, insta, linkedin, navView, privacyPolicytext,
          sideMenuRecyclerview, twitter, youtube);
    }
    // Resolves the numeric ID back to its resource name, for example one ending in id/twitter if
    // only the twitter icon were missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
