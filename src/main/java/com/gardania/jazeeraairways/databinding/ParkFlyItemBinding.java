/*
 * Gives typed access to the park_fly_item layout: a RelativeLayout root holding a price text, a
 * radio button and a title text. inflate builds the tree and hands it to bind, which finds the
 * three children by ID in order. bind returns an instance only if all three exist, and otherwise
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class ParkFlyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView price;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final TextView txtTitle;

  private ParkFlyItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView price,
      @NonNull RadioButton radio, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.price = price;
    this.radio = radio;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkFlyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkFlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the inflated root reaches bind. The root is
    // added to parent afterwards only on request, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.park_fly_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkFlyItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on a break it still holds the ID that failed. For example,
    // a missing txt_title leaves id at R.id.txt_title after price and radio were found.
    missingId: {
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ParkFlyItemBinding((RelativeLayout) rootView, price, radio, txtTitle);
    }
    // The numeric ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
