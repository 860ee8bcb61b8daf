/*
 * Binds the views of the activity_no_trips layout, whose root is a DrawerLayout, to final fields:
 * image views, text views, layouts, a NavigationView and two RecyclerViews. inflate builds the
 * tree and passes its root to bind, and bind can also be called on an existing tree. bind checks
 * each required child id in a fixed order and stops at the first one not found, reporting it in a
 * NullPointerException. The drawer itself is not looked up but taken from the root. A binding is
 * created only once all twenty-two child lookups succeed.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Instances exist only through bind; every field is final and points into the single tree passed
 * to bind.
 */
public final class ActivityNoTripsBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; both come from casting the root passed to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView addtrips;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView coprightText;

  /**
   * Not found by id: bind fills it from the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final TextView headerMain;

  @NonNull
  public final CustomTextView headingText;

  @NonNull
  public final ImageView insta;

  @NonNull
  public final ImageView linkedin;

  @NonNull
  public final ImageView menuIcon;

  /**
   * Found by id under the root, so the NavigationView must be a descendant of the DrawerLayout
   * rather than the root itself.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RelativeLayout nextlauout;

  @NonNull
  public final LinearLayout notrips;

  @NonNull
  public final TextView nxt;

  @NonNull
  public final TextView pastTrips;

  @NonNull
  public final TextView privacyPolicytext;

  /**
   * One of two RecyclerViews in this binding; it only locates them and sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView sideMenuRecyclerview;

  @NonNull
  public final CustomTextView text;

  @NonNull
  public final CustomTextView text1;

  @NonNull
  public final RecyclerView tripsRecyclerview;

  @NonNull
  public final ImageView twitter;

  @NonNull
  public final CustomTextView txtnodata;

  @NonNull
  public final ImageView youtube;

  private ActivityNoTripsBinding(@NonNull DrawerLayout rootView, @NonNull ImageView addtrips,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView coprightText,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView facebook,
      @NonNull TextView headerMain, @NonNull CustomTextView headingText, @NonNull ImageView insta,
      @NonNull ImageView linkedin, @NonNull ImageView menuIcon, @NonNull NavigationView navView,
      @NonNull RelativeLayout nextlauout, @NonNull LinearLayout notrips, @NonNull TextView nxt,
      @NonNull TextView pastTrips, @NonNull TextView privacyPolicytext,
      @NonNull RecyclerView sideMenuRecyclerview, @NonNull CustomTextView text,
      @NonNull CustomTextView text1, @NonNull RecyclerView tripsRecyclerview,
      @NonNull ImageView twitter, @NonNull CustomTextView txtnodata, @NonNull ImageView youtube) {
    this.rootView = rootView;
    this.addtrips = addtrips;
    this.bottomLayout = bottomLayout;
    this.coprightText = coprightText;
    this.drawerLayout = drawerLayout;
    this.facebook = facebook;
    this.headerMain = headerMain;
    this.headingText = headingText;
    this.insta = insta;
    this.linkedin = linkedin;
    this.menuIcon = menuIcon;
    this.navView = navView;
    this.nextlauout = nextlauout;
    this.notrips = notrips;
    this.nxt = nxt;
    this.pastTrips = pastTrips;
    this.privacyPolicytext = privacyPolicytext;
    this.sideMenuRecyclerview = sideMenuRecyclerview;
    this.text = text;
    this.text1 = text1;
    this.tripsRecyclerview = tripsRecyclerview;
    this.twitter = twitter;
    this.txtnodata = txtnodata;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoTripsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated DrawerLayout rather than parent;
    // parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_no_trips, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, parent must not be
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoTripsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still names the missing view.
    int id;
    // Each failed lookup breaks out of this block to the throw at the end; reaching the return
    // means every lookup passed.
    missingId: {
      id = R.id.addtrips;
      ImageView addtrips = ViewBindings.findChildViewById(rootView, id);
      if (addtrips == null) {
        break missingId;
      }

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

      // The drawer is the root itself, so no lookup or null check is needed. The cast runs partway
      // through the sequence: a root of another type throws ClassCastException here, after
      // addtrips, bottomLayout and copright_text were found and before the remaining ids are
      // checked.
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

      id = R.id.heading_text;
      CustomTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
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

      id = R.id.nextlauout;
      RelativeLayout nextlauout = ViewBindings.findChildViewById(rootView, id);
      if (nextlauout == null) {
        break missingId;
      }

      id = R.id.notrips;
      LinearLayout notrips = ViewBindings.findChildViewById(rootView, id);
      if (notrips == null) {
        break missingId;
      }

      id = R.id.nxt;
      TextView nxt = ViewBindings.findChildViewById(rootView, id);
      if (nxt == null) {
        break missingId;
      }

      id = R.id.past_trips;
      TextView pastTrips = ViewBindings.findChildViewById(rootView, id);
      if (pastTrips == null) {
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

      id = R.id.text;
      CustomTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      CustomTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.trips_recyclerview;
      RecyclerView tripsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tripsRecyclerview == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.txtnodata;
      CustomTextView txtnodata = ViewBindings.findChildViewById(rootView, id);
      if (txtnodata == null) {
        break missingId;
      }

      id = R.id.youtube;
      ImageView youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // rootView and drawerLayout receive the same object; this second cast cannot fail once the
      // earlier cast succeeded.
      return new ActivityNoTripsBinding((DrawerLayout) rootView, addtrips, bottomLayout,
          coprightText, drawerLayout, facebook, headerMain, headingText, insta, linkedin, menuIcon,
          navView, nextlauout, notrips, nxt, pastTrips, privacyPolicytext, sideMenuRecyclerview,
          text, text1, tripsRecyclerview, twitter, txtnodata, youtube);
    }
    // Converts the numeric id to its resource name, of the form package:id/entry. For example, if
    // every lookup up to nxt succeeds but past_trips is absent, the message ends in
    // :id/past_trips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
