/*
 * Gives typed access to the seven child views of the activity_product_classes layout under a
 * RelativeLayout root, among them a RecyclerView, a HorizontalScrollView and a TabLayout from the
 * Material library. Both inflate overloads produce the root view and pass it to bind, which is the
 * single place where an instance is built. bind fetches each child by id in declaration order. It
 * either returns a complete binding or throws, naming the first id it could not find.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.gardania.jazeeraairways.R;

public final class ActivityProductClassesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView buggageRecyclerView;

  @NonNull
  public final LinearLayout classTypeLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private so that every instance goes through bind's null checks; getRoot returns the first
   * argument unchanged.
   */
  private ActivityProductClassesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView buggageRecyclerView, @NonNull LinearLayout classTypeLayout,
      @NonNull ImageView close, @NonNull TextView confirm, @NonNull RelativeLayout footer,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.buggageRecyclerView = buggageRecyclerView;
    this.classTypeLayout = classTypeLayout;
    this.close = close;
    this.confirm = confirm;
    this.footer = footer;
    this.horizontalScrollView = horizontalScrollView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductClassesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params from the XML are
    // not applied by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; a non-null parent only supplies layout
    // params, and attaching is done by the next step when requested.
    View root = inflater.inflate(R.layout.activity_product_classes, parent, false);
    // Passing true with a null parent calls addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductClassesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The order decides which id gets reported. If only tabLayout is absent, six lookups succeed,
    // the seventh breaks out, and the message names tabLayout.
    missingId: {
      id = R.id.buggage_recyclerView;
      RecyclerView buggageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (buggageRecyclerView == null) {
        break missingId;
      }

      id = R.id.class_type_layout;
      LinearLayout classTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (classTypeLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Built only after all seven lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityProductClassesBinding((RelativeLayout) rootView, buggageRecyclerView,
          classTypeLayout, close, confirm, footer, horizontalScrollView, tabLayout);
    }
    // getResourceName yields the package:type/entry name of the failing id for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no caller sees a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
