/*
 * Binds category_details_layout, whose RelativeLayout root contains a TextView with id
 * category_name. bind finds that TextView, reuses the root for categoryNameParentLayout, and
 * returns the holder or throws naming the missing id; inflate creates the tree that bind receives.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class CategoryDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryName;

  /**
   * Holds the root view, not a child: it is the same object as rootView and the one getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout categoryNameParentLayout;

  private CategoryDetailsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryName, @NonNull RelativeLayout categoryNameParentLayout) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.categoryNameParentLayout = categoryNameParentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated; only category_name can be reported as
      // missing, and a root that is not a RelativeLayout fails this cast with ClassCastException
      // instead.
      RelativeLayout categoryNameParentLayout = (RelativeLayout) rootView;

      return new CategoryDetailsLayoutBinding((RelativeLayout) rootView, categoryName,
          categoryNameParentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
