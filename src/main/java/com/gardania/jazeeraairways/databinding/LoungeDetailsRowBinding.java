/*
 * Binds the lounge_details_row layout, rooted at a RelativeLayout, to a holder for an amount text,
 * a CheckBox, first and last name texts and an inner LinearLayout. inflate creates the tree and
 * defers to bind, which looks up the five children in a fixed order. The holder is built only when
 * all five are found; otherwise a NullPointerException names the first missing id.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class LoungeDetailsRowBinding implements ViewBinding {
  /**
   * Returned by getRoot. parentLayout is a separate child found by id, not this root.
   */
  private final RelativeLayout rootView;

  public final TextView amount;

  public final CheckBox checkimg;

  public final TextView firstname;

  public final TextView lastname;

  public final LinearLayout parentLayout;

  private LoungeDetailsRowBinding(RelativeLayout rootView, TextView amount, CheckBox checkimg,
      TextView firstname, TextView lastname, LinearLayout parentLayout) {
    this.rootView = rootView;
    this.amount = amount;
    this.checkimg = checkimg;
    this.firstname = firstname;
    this.lastname = lastname;
    this.parentLayout = parentLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LoungeDetailsRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoungeDetailsRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.lounge_details_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoungeDetailsRowBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order amount, checkimg, firstname, lastname, parent_layout. If checkimg
    // and lastname are both missing, id stops at checkimg, so only that one is reported.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.checkimg;
      CheckBox checkimg = ViewBindings.findChildViewById(rootView, id);
      if (checkimg == null) {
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

      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so every public field of the holder
      // is non-null.
      return new LoungeDetailsRowBinding((RelativeLayout) rootView, amount, checkimg, firstname,
          lastname, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
