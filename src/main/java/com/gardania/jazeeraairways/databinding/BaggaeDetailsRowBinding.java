/*
 * Binds the baggae_details_row layout, a LinearLayout root holding a Spinner and three TextViews,
 * to typed fields. inflate inflates the layout and passes its root to bind. bind looks up the four
 * children in order and builds the binding only if all are found; otherwise it throws, naming the
 * first missing ID.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class BaggaeDetailsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner baggageSpinner;

  @NonNull
  public final TextView firstname;

  @NonNull
  public final TextView lastname;

  @NonNull
  public final TextView nospinnertexts;

  /**
   * Private; only bind constructs instances, after each argument has been checked for null.
   */
  private BaggaeDetailsRowBinding(@NonNull LinearLayout rootView, @NonNull Spinner baggageSpinner,
      @NonNull TextView firstname, @NonNull TextView lastname, @NonNull TextView nospinnertexts) {
    this.rootView = rootView;
    this.baggageSpinner = baggageSpinner;
    this.firstname = firstname;
    this.lastname = lastname;
    this.nospinnertexts = nospinnertexts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaggaeDetailsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaggaeDetailsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root that bind expects.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.baggae_details_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaggaeDetailsRowBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. For example, if baggage_spinner is found but firstname is
    // not, id holds R.id.firstname when control reaches the throw.
    int id;
    missingId: {
      id = R.id.baggage_spinner;
      Spinner baggageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (baggageSpinner == null) {
        break missingId;
      }

      id = R.id.firstname;
      TextView firstname = ViewBindings.findChildViewById(rootView, id);
      if (firstname == null) {
        break missingId;
      }

      id = R.id.lastname;
      TextView lastname = ViewBindings.findChildViewById(rootView, id);
      if (lastname == null) {
        break missingId;
      }

      id = R.id.nospinnertexts;
      TextView nospinnertexts = ViewBindings.findChildViewById(rootView, id);
      if (nospinnertexts == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new BaggaeDetailsRowBinding((LinearLayout) rootView, baggageSpinner, firstname,
          lastname, nospinnertexts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
