/*
 * Binds the extra-seat info dialog layout, whose one required child is the urlText custom text
 * view under a LinearLayout root; the inflate methods inflate the layout and pass it to bind,
 * which is the only place an instance is built.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class DialogExtraSeatInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView urlText;

  private DialogExtraSeatInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView urlText) {
    this.rootView = rootView;
    this.urlText = urlText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExtraSeatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExtraSeatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true the root is added
    // to parent explicitly, so a null parent then throws.
    View root = inflater.inflate(R.layout.dialog_extra_seat_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExtraSeatInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break here always means urlText was missing, and id already holds
    // its ID for the message below.
    missingId: {
      id = R.id.urlText;
      CustomTextView urlText = ViewBindings.findChildViewById(rootView, id);
      if (urlText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails with ClassCastException.
      return new DialogExtraSeatInfoBinding((LinearLayout) rootView, urlText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
