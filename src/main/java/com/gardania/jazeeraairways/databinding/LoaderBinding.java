/*
 * Binds the loader layout, which exposes no child views by id, so the holder carries only its
 * LinearLayout root. inflate builds the tree and bind wraps it.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.gardania.jazeeraairways.R;

public final class LoaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  private LoaderBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child lookups, this null check is the only guard. A non-null root of another type
   * fails at the LinearLayout cast with ClassCastException.
   */
  public static LoaderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoaderBinding((LinearLayout) rootView);
  }
}
