/*
 * Binds the booking_flow_cards_row layout, a LinearLayout row holding three CustomTextViews, a
 * RadioButton and an EditText, to typed fields. inflate passes the inflated root to bind. bind
 * looks up the five children in order and returns a binding only if each one is found; otherwise
 * it throws with the first missing ID.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class BookingFlowCardsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView cardNo;

  @NonNull
  public final CustomTextView cardType;

  @NonNull
  public final RadioButton defaultType;

  @NonNull
  public final EditText etCvv;

  @NonNull
  public final CustomTextView txtCvv;

  /**
   * Private; instances come only from bind, whose lookups ensure every argument is non-null.
   */
  private BookingFlowCardsRowBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView cardNo, @NonNull CustomTextView cardType,
      @NonNull RadioButton defaultType, @NonNull EditText etCvv, @NonNull CustomTextView txtCvv) {
    this.rootView = rootView;
    this.cardNo = cardNo;
    this.cardType = cardType;
    this.defaultType = defaultType;
    this.etCvv = etCvv;
    this.txtCvv = txtCvv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingFlowCardsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingFlowCardsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the row root and not the parent. Passing parent still
    // lets the inflater build fitting layout params, and attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.booking_flow_cards_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingFlowCardsRowBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps to the throw after this block, with id still set to the lookup that returned
    // null.
    missingId: {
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
      RadioButton defaultType = ViewBindings.findChildViewById(rootView, id);
      if (defaultType == null) {
        break missingId;
      }

      id = R.id.et_cvv;
      // The generic result is cast at assignment, so a view with this ID that is not an EditText
      // fails with ClassCastException instead of the missing-view error.
      EditText etCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.txt_cvv;
      CustomTextView txtCvv = ViewBindings.findChildViewById(rootView, id);
      if (txtCvv == null) {
        break missingId;
      }

      return new BookingFlowCardsRowBinding((LinearLayout) rootView, cardNo, cardType, defaultType,
          etCvv, txtCvv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
