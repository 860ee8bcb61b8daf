/*
 * Binds the progress_layout layout, a RelativeLayout root with a single ImageView child imgvw1;
 * inflate builds the tree from the resource, and bind checks for the child before wrapping both in
 * a holder with final fields.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgvw1;

  private ProgressLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgvw1) {
    this.rootView = rootView;
    this.imgvw1 = imgvw1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    // With one lookup, the labelled block has a single exit, so id can only hold R.id.imgvw1 when
    // the exception is thrown.
    int id;
    missingId: {
      id = R.id.imgvw1;
      ImageView imgvw1 = ViewBindings.findChildViewById(rootView, id);
      if (imgvw1 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other view type throws
      // ClassCastException here, after the child lookup has succeeded.
      return new ProgressLayoutBinding((RelativeLayout) rootView, imgvw1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
