/*
 * Binds the handbaggage_details_row layout: a LinearLayout root holding a Spinner and three
 * TextViews, exposed as final fields. inflate creates the row detached, optionally adds it to a
 * parent, and passes it to bind, which finds each child by id in order and throws an error naming
 * the first one absent.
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

public final class HandbaggageDetailsRowBinding implements ViewBinding {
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
   * Private; bind is the only caller and has already found every argument.
   */
  private HandbaggageDetailsRowBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner baggageSpinner, @NonNull TextView firstname, @NonNull TextView lastname,
      @NonNull TextView nospinnertexts) {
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
  public static HandbaggageDetailsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it unchecked; the
   * view is never attached during inflate so that bind gets the row itself, not the parent.
   */
  @NonNull
  public static HandbaggageDetailsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.handbaggage_details_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandbaggageDetailsRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a failed lookup the break leaves id at that view's id; for example, a missing lastname
    // stops after baggage_spinner and firstname were found, and the message names lastname.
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

      // The cast assumes the row layout's root is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new HandbaggageDetailsRowBinding((LinearLayout) rootView, baggageSpinner, firstname,
          lastname, nospinnertexts);
    }
    // The resource name, in package:type/entry form, is the only detail the error message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
