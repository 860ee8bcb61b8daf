/*
 * Binds the cancellation_summary layout, whose LinearLayout root holds three CustomTextView
 * fields, two Button controls and an ImageView. inflate builds the tree and hands it to bind,
 * which looks up six ids in field order and throws on the first one that is absent; otherwise it
 * wraps them in a holder whose fields never change.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class CancellationSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView amountPaid;

  /**
   * Uses the same R.id.cancel_btn constant as the pop-up binding but is typed as Button here; each
   * binding searches only its own inflated tree, so the shared id causes no clash, yet the view in
   * this layout must be a Button or a subclass.
   */
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final CustomTextView cancellationFee;

  @NonNull
  public final ImageView closebtn;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CustomTextView creditDue;

  private CancellationSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView amountPaid, @NonNull Button cancelBtn,
      @NonNull CustomTextView cancellationFee, @NonNull ImageView closebtn,
      @NonNull Button confirmButton, @NonNull CustomTextView creditDue) {
    this.rootView = rootView;
    this.amountPaid = amountPaid;
    this.cancelBtn = cancelBtn;
    this.cancellationFee = cancellationFee;
    this.closebtn = closebtn;
    this.confirmButton = confirmButton;
    this.creditDue = creditDue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancellationSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false still lets the inflater build layout parameters from
   * parent for the root's layout attributes; attaching is then done by addView, which needs a
   * non-null parent.
   */
  @NonNull
  public static CancellationSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cancellation_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationSummaryBinding bind(@NonNull View rootView) {
    // The value left here when a lookup fails is the one reported; for example, if closebtn is
    // absent, the three earlier lookups succeeded and the message names the id of closebtn.
    int id;
    missingId: {
      id = R.id.amount_paid;
      CustomTextView amountPaid = ViewBindings.findChildViewById(rootView, id);
      if (amountPaid == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancellation_fee;
      CustomTextView cancellationFee = ViewBindings.findChildViewById(rootView, id);
      if (cancellationFee == null) {
        break missingId;
      }

      id = R.id.closebtn;
      ImageView closebtn = ViewBindings.findChildViewById(rootView, id);
      if (closebtn == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.credit_due;
      CustomTextView creditDue = ViewBindings.findChildViewById(rootView, id);
      if (creditDue == null) {
        break missingId;
      }

      return new CancellationSummaryBinding((LinearLayout) rootView, amountPaid, cancelBtn,
          cancellationFee, closebtn, confirmButton, creditDue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
