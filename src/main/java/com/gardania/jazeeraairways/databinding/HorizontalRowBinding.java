/*
 * Wraps a LinearLayout root and four required descendants: three text labels, one of them a
 * CustomTextView, and a nested LinearLayout with the id parent. inflate hands off to bind, which
 * constructs the object only after all four lookups return non-null.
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

public final class HorizontalRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final CustomTextView from;

  /**
   * A descendant found by id, distinct from the root and from the parent argument of inflate,
   * which shares its name.
   */
  @NonNull
  public final LinearLayout parent;

  private HorizontalRowBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView date, @NonNull CustomTextView from, @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.from = from;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the inflate argument, used only for layout params; attachment, if requested,
    // needs it to be non-null.
    View root = inflater.inflate(R.layout.horizontal_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      id = R.id.from;
      // The cast to CustomTextView on assignment fails with ClassCastException if the layout
      // declares from as another class.
      CustomTextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.parent;
      // Searched below the root like the others, so a root that itself carries this id, with no
      // matching descendant, still counts as missing.
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      return new HorizontalRowBinding((LinearLayout) rootView, amount, date, from, parent);
    }
    // If every view is present except parent, the message ends in id/parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
