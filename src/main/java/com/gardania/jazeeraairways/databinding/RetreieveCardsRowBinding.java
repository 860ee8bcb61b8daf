/*
 * Binds the retreieve_cards_row layout: a LinearLayout root with two CustomTextViews, a
 * RadioButton and two ImageViews, each found by id. Both inflate methods end in bind, which builds
 * a binding only when all five children exist. Otherwise bind throws NullPointerException with the
 * missing view's resource name. The binding only holds references; no listener or state is
 * attached here.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class RetreieveCardsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView cardNo;

  @NonNull
  public final CustomTextView cardType;

  @NonNull
  public final RadioButton defaultType;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  /**
   * Private, and reached only from bind once all five lookups have succeeded.
   */
  private RetreieveCardsRowBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView cardNo,
      @NonNull CustomTextView cardType, @NonNull RadioButton defaultType, @NonNull ImageView delete,
      @NonNull ImageView edit) {
    this.rootView = rootView;
    this.cardNo = cardNo;
    this.cardType = cardType;
    this.defaultType = defaultType;
    this.delete = delete;
    this.edit = edit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetreieveCardsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetreieveCardsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the row root rather than parent reaches bind. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.retreieve_cards_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetreieveCardsRowBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block; the last tried id names the missing view.
    int id;
    missingId: {
      // Checks run in the order card_no, card_type, defaultType, delete, edit. If delete is
      // absent, id is R.id.delete at the break and edit is never looked up.
      id = R.id.card_no;
      CustomTextView cardNo = ViewBindings.findChildViewById(rootView, id);
      if (cardNo == null) {
        break missingId;
      }

      id = R.id.card_type;
      CustomTextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.defaultType;
      // The RadioButton is found by id like the other views. A view with id defaultType that is
      // not a RadioButton throws ClassCastException on assignment.
      RadioButton defaultType = ViewBindings.findChildViewById(rootView, id);
      if (defaultType == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      return new RetreieveCardsRowBinding((LinearLayout) rootView, cardNo, cardType, defaultType,
          delete, edit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
