/*
 * Binds the farelock_custombutton layout. Its LinearLayout root is also exposed as
 * farelock24hoursView, alongside four required child views. The inflate overloads inflate the
 * layout and pass the root to bind, and bind can also be called directly on an already inflated
 * view. bind fails with a NullPointerException that names the first child id it cannot find.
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

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class FarelockCustombuttonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final LinearLayout farelock24hoursView;

  @NonNull
  public final ImageView farelock24hrsDelete;

  @NonNull
  public final ImageView farelock24hrsIcon;

  @NonNull
  public final ImageView farelock24hrsPlus;

  @NonNull
  public final CustomTextView farelock24hrsText;

  private FarelockCustombuttonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout farelock24hoursView, @NonNull ImageView farelock24hrsDelete,
      @NonNull ImageView farelock24hrsIcon, @NonNull ImageView farelock24hrsPlus,
      @NonNull CustomTextView farelock24hrsText) {
    this.rootView = rootView;
    this.farelock24hoursView = farelock24hoursView;
    this.farelock24hrsDelete = farelock24hrsDelete;
    this.farelock24hrsIcon = farelock24hrsIcon;
    this.farelock24hrsPlus = farelock24hrsPlus;
    this.farelock24hrsText = farelock24hrsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FarelockCustombuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FarelockCustombuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the new root instead of parent; the next step does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.farelock_custombutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FarelockCustombuttonBinding bind(@NonNull View rootView) {
    // The root is taken by a cast rather than by an id lookup, and the cast throws
    // ClassCastException if the layout root is not a LinearLayout.
    LinearLayout farelock24hoursView24hoursView = (LinearLayout) rootView;

    int id;
    // id is updated before every lookup, so when a break leaves the block it names the first
    // missing child, checked in the order delete, icon, plus, text.
    missingId: {
      id = R.id.farelock_24hrs_delete;
      ImageView farelock24hrsDelete = ViewBindings.findChildViewById(rootView, id);
      if (farelock24hrsDelete == null) {
        break missingId;
      }

      id = R.id.farelock_24hrs_icon;
      ImageView farelock24hrsIcon = ViewBindings.findChildViewById(rootView, id);
      if (farelock24hrsIcon == null) {
        break missingId;
      }

      id = R.id.farelock_24hrs_plus;
      ImageView farelock24hrsPlus = ViewBindings.findChildViewById(rootView, id);
      if (farelock24hrsPlus == null) {
        break missingId;
      }

      id = R.id.farelock_24hrs_text;
      CustomTextView farelock24hrsText = ViewBindings.findChildViewById(rootView, id);
      if (farelock24hrsText == null) {
        break missingId;
      }

      return new FarelockCustombuttonBinding((LinearLayout) rootView,
          farelock24hoursView24hoursView, farelock24hrsDelete, farelock24hrsIcon, farelock24hrsPlus,
          farelock24hrsText);
    }
    // Converts the numeric id into its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
