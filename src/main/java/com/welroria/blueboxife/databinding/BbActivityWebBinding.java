/*
 * Binds the web activity layout: a root FrameLayout plus one included web content sub-layout,
 * whose root is found by id and bound through BbContentWebBinding.bind. Only that include is
 * searched for, so contentWeb is the only id this method itself can report missing.
 */
package com.welroria.blueboxife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welroria.blueboxife.R;

/**
 * A view binding class for the resource layout/bb_activity_web.xml.
 */
public final class BbActivityWebBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final BbContentWebBinding contentWeb;

  /**
   * Not looked up by id: it is the root view itself, cast in bind, so it and getRoot() return the
   * same object.
   */
  public final FrameLayout drawerLayout;

  private BbActivityWebBinding(FrameLayout rootView,
      BbContentWebBinding contentWeb, FrameLayout drawerLayout) {
    this.rootView = rootView;
    this.contentWeb = contentWeb;
    this.drawerLayout = drawerLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BbActivityWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BbActivityWebBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bb_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BbActivityWebBinding bind(View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      id = R.id.contentWeb;
      View contentWeb = ViewBindings.findChildViewById(rootView, id);
      if (contentWeb == null) {
        break missingId;
      }
      // Called only after contentWeb was found, so the nested binding never receives null; any
      // exception it throws is not caught here and leaves this method.
      BbContentWebBinding binding_contentWeb = BbContentWebBinding.bind(contentWeb);

      FrameLayout drawerLayout = (FrameLayout) rootView;

      return new BbActivityWebBinding((FrameLayout) rootView, binding_contentWeb, drawerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
