/*
 * Wraps the content_main layout in a typed holder. Each inflate call builds the view tree and
 * passes it to bind. bind wraps the root so callers reach it through getRoot or btnBottomSheet
 * without any lookup.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardania.jazeeraairways.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBottomSheet;

  private ContentMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBottomSheet) {
    this.rootView = rootView;
    this.btnBottomSheet = btnBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // the view. The addView below does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is itself btnBottomSheet, so both fields hold the same view and no child
    // search is done.
    LinearLayout btnBottomSheet = (LinearLayout) rootView;

    return new ContentMainBinding((LinearLayout) rootView, btnBottomSheet);
  }
}
