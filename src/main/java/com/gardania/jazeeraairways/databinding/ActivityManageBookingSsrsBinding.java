/*
 * Holds six views of R.layout.activity_manage_booking_ssrs under a RelativeLayout root: an
 * ImageView, a RelativeLayout, a RecyclerView and three CustomTextViews. inflate produces the tree
 * and passes it to bind. bind resolves every id in turn and only then calls the private
 * constructor, so each public field is non-null. The first absent id ends the search with a
 * NullPointerException naming it.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class ActivityManageBookingSsrsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView arrowBack;

  public final RelativeLayout header;

  public final RecyclerView recyclerView;

  /**
   * The lookup casts to CustomTextView, so the layout must declare this id with that class, not a
   * plain TextView.
   */
  public final CustomTextView title;

  public final CustomTextView total;

  public final CustomTextView total1;

  private ActivityManageBookingSsrsBinding(RelativeLayout rootView, ImageView arrowBack,
      RelativeLayout header, RecyclerView recyclerView, CustomTextView title, CustomTextView total,
      CustomTextView total1) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.header = header;
    this.recyclerView = recyclerView;
    this.title = title;
    this.total = total;
    this.total1 = total1;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageBookingSsrsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageBookingSsrsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the inflated root, and the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_manage_booking_ssrs, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageBookingSsrsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With arrow_back, header and recycler_view present but title missing, id is R.id.title at the
    // break, the message ends in :id/title, and total and total1 are not checked.
    missingId: {
      id = R.id.arrow_back;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.header;
      // This binding reads R.id.header as a RelativeLayout, while the Knet binding reads the same
      // id name as a LinearLayout; each layout decides the class.
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      CustomTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total1;
      CustomTextView total1 = ViewBindings.findChildViewById(rootView, id);
      if (total1 == null) {
        break missingId;
      }

      // Reached only after all six lookups; the root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new ActivityManageBookingSsrsBinding((RelativeLayout) rootView, arrowBack, header,
          recyclerView, title, total, total1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
