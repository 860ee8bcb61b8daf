/*
 * Binds the irop_horizontal_row layout, a LinearLayout root, to five child views: three TextViews,
 * a CustomTextView and an inner LinearLayout. inflate builds the tree and hands it to bind. bind
 * checks each id in order and either returns a complete binding or throws an exception naming the
 * first absent view.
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

public final class IropHorizontalRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView date2;

  @NonNull
  public final CustomTextView from;

  /**
   * The field is a child view with id parent inside this row. It is separate from the parent
   * container parameter that inflate takes.
   */
  @NonNull
  public final LinearLayout parent;

  /**
   * Called only by bind once all five children have been found.
   */
  private IropHorizontalRowBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView date, @NonNull TextView date2, @NonNull CustomTextView from,
      @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.date2 = date2;
    this.from = from;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IropHorizontalRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a container, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IropHorizontalRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row itself. With true, it would return the container instead.
    View root = inflater.inflate(R.layout.irop_horizontal_row, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IropHorizontalRowBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below, with id still holding the failing resource id.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date2;
      TextView date2 = ViewBindings.findChildViewById(rootView, id);
      if (date2 == null) {
        break missingId;
      }

      id = R.id.from;
      CustomTextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new IropHorizontalRowBinding((LinearLayout) rootView, amount, date, date2, from,
          parent);
    }
    // Example: if amount, date and date2 are found but from is missing, the message names
    // R.id.from's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
