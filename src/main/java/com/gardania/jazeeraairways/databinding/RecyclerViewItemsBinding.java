/*
 * Binds the recycler_view_items layout, keeping its LinearLayout root, one TextView and one
 * CustomTextView. A binding comes either from the inflate methods, which end in bind, or from bind
 * on an existing view. bind fails with NullPointerException naming the first missing child.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class RecyclerViewItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardview1;

  @NonNull
  public final TextView imageView;

  @NonNull
  public final CustomTextView lblPaxShortName;

  private RecyclerViewItemsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardview1,
      @NonNull TextView imageView, @NonNull CustomTextView lblPaxShortName) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.imageView = imageView;
    this.lblPaxShortName = lblPaxShortName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemsBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block; the last tried id names the missing view.
    int id;
    missingId: {
      // cardview1 is the root itself, not a child, so it needs no lookup and cannot trigger the
      // break; cardview1 and getRoot return the same object. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout cardview1 = (LinearLayout) rootView;

      id = R.id.imageView;
      // Declared as TextView, so the view with id imageView must be a TextView or the assignment
      // throws ClassCastException.
      TextView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lblPaxShortName;
      CustomTextView lblPaxShortName = ViewBindings.findChildViewById(rootView, id);
      if (lblPaxShortName == null) {
        break missingId;
      }

      return new RecyclerViewItemsBinding((LinearLayout) rootView, cardview1, imageView,
          lblPaxShortName);
    }
    // Reached only when one of the two lookups returns null; id then holds that lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
