/*
 * Holds the root LinearLayout of the custom_carosal_layout layout and its single ImageView,
 * carosalimg. inflate builds the tree and passes it to bind. bind returns an instance only when
 * carosalimg is found and otherwise throws a NullPointerException naming that id.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class CustomCarosalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carosalimg;

  private CustomCarosalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView carosalimg) {
    this.rootView = rootView;
    this.carosalimg = carosalimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCarosalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCarosalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed to false so the returned view is this layout's root; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.custom_carosal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCarosalLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a break here can only mean carosalimg is missing, so the message
    // always names R.id.carosalimg.
    missingId: {
      id = R.id.carosalimg;
      ImageView carosalimg = ViewBindings.findChildViewById(rootView, id);
      if (carosalimg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CustomCarosalLayoutBinding((LinearLayout) rootView, carosalimg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
