/*
 * Holds the two text views of the tripadd_product_amount_layout resource, a product name and an
 * amount, under a RelativeLayout root. Either inflate overload builds the tree and passes it to
 * bind. bind finds both views once and returns a binding, or throws if either one is absent.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class TripaddProductAmountLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView tripAddProductAmount;

  @NonNull
  public final CustomTextView tripAddProductNameText;

  private TripaddProductAmountLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView tripAddProductAmount,
      @NonNull CustomTextView tripAddProductNameText) {
    this.rootView = rootView;
    this.tripAddProductAmount = tripAddProductAmount;
    this.tripAddProductNameText = tripAddProductNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static TripaddProductAmountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripaddProductAmountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without the root being attached; the addView below
    // attaches it only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.tripadd_product_amount_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripaddProductAmountLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The amount view is checked first, so when both ids are missing the error names
      // tripAddProduct_amount.
      id = R.id.tripAddProduct_amount;
      CustomTextView tripAddProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (tripAddProductAmount == null) {
        break missingId;
      }

      id = R.id.tripAddProduct_Name_text;
      CustomTextView tripAddProductNameText = ViewBindings.findChildViewById(rootView, id);
      if (tripAddProductNameText == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout; a root of another class throws
      // ClassCastException.
      return new TripaddProductAmountLayoutBinding((RelativeLayout) rootView, tripAddProductAmount,
          tripAddProductNameText);
    }
    // The resource name of whichever lookup failed becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
