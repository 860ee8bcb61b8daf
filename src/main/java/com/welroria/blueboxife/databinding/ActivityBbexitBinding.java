/*
 * Wraps the inflated root of the exit layout as a view binding; no child views are looked up, so
 * inflate and bind only require that the root exists and is a LinearLayout.
 */
package com.welroria.blueboxife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.welroria.blueboxife.R;

/**
 * A view binding class for the resource layout/activity_bbexit.xml.
 */
public final class ActivityBbexitBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ActivityBbexitBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityBbexitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBbexitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the new view;
    // attaching happens separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bbexit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBbexitBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityBbexitBinding((LinearLayout) rootView);
  }
}
