/*
 * Binds the traveldropdown_child resource, a LinearLayout with three TextViews found by the IDs
 * amt, code and curcode. inflate creates the tree detached, attaches it by hand only when
 * attachToParent is true, and hands it to bind. bind checks the three IDs in that order and throws
 * a NullPointerException naming the first one absent. When all three are present, it stores them
 * with the root in final fields.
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

import com.gardania.jazeeraairways.R;

public final class TraveldropdownChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amt;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView curcode;

  private TraveldropdownChildBinding(@NonNull LinearLayout rootView, @NonNull TextView amt,
      @NonNull TextView code, @NonNull TextView curcode) {
    this.rootView = rootView;
    this.amt = amt;
    this.code = code;
    this.curcode = curcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraveldropdownChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraveldropdownChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new LinearLayout itself, and a non-null parent only
    // supplies layout parameters. parent must be non-null if attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.traveldropdown_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraveldropdownChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If amt is missing, the message names amt even when code and curcode are also absent, since
      // the lookup stops at the first failure.
      id = R.id.amt;
      TextView amt = ViewBindings.findChildViewById(rootView, id);
      if (amt == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.curcode;
      TextView curcode = ViewBindings.findChildViewById(rootView, id);
      if (curcode == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the view given to bind is not a LinearLayout.
      return new TraveldropdownChildBinding((LinearLayout) rootView, amt, code, curcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
