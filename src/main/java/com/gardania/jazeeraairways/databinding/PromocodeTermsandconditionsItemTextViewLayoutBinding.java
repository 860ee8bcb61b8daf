/*
 * Binds the promocode_termsandconditions_item_text_view_layout resource, a LinearLayout root with
 * one TextView whose ID is terms_conditions_text. Both inflate overloads create the tree and pass
 * it to bind, which returns a holder only when that TextView is found under the root.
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

public final class PromocodeTermsandconditionsItemTextViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView termsConditionsText;

  private PromocodeTermsandconditionsItemTextViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView termsConditionsText) {
    this.rootView = rootView;
    this.termsConditionsText = termsConditionsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromocodeTermsandconditionsItemTextViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromocodeTermsandconditionsItemTextViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the LinearLayout root, not the parent, so bind can cast
    // it; attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.promocode_termsandconditions_item_text_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromocodeTermsandconditionsItemTextViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.terms_conditions_text;
      TextView termsConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsText == null) {
        break missingId;
      }

      return new PromocodeTermsandconditionsItemTextViewLayoutBinding((LinearLayout) rootView,
          termsConditionsText);
    }
    // Reached only when the lookup returned null; getResourceName turns the int ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
