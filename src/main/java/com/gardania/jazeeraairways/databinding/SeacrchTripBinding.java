/*
 * Binds the seacrch_trip layout, a LinearLayout with one CustomButton and two EditText fields, to
 * typed references. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up addtrip, bookreference and lastname in that order and throws naming the first one
 * absent.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.R;

public final class SeacrchTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton addtrip;

  @NonNull
  public final EditText bookreference;

  @NonNull
  public final EditText lastname;

  /**
   * Only bind calls this, so the three views are known to be non-null when stored.
   */
  private SeacrchTripBinding(@NonNull LinearLayout rootView, @NonNull CustomButton addtrip,
      @NonNull EditText bookreference, @NonNull EditText lastname) {
    this.rootView = rootView;
    this.addtrip = addtrip;
    this.bookreference = bookreference;
    this.lastname = lastname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeacrchTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, since the root is attached with
   * parent.addView after inflation rather than by the inflater.
   */
  @NonNull
  public static SeacrchTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seacrch_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeacrchTripBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.addtrip;
      CustomButton addtrip = ViewBindings.findChildViewById(rootView, id);
      if (addtrip == null) {
        break missingId;
      }

      id = R.id.bookreference;
      EditText bookreference = ViewBindings.findChildViewById(rootView, id);
      if (bookreference == null) {
        break missingId;
      }

      id = R.id.lastname;
      EditText lastname = ViewBindings.findChildViewById(rootView, id);
      if (lastname == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a LinearLayout fails with ClassCastException
      // even after all three children were found.
      return new SeacrchTripBinding((LinearLayout) rootView, addtrip, bookreference, lastname);
    }
    // For example, with lastname absent the first two checks pass, id stays R.id.lastname, and the
    // message ends in its package:id/lastname name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
