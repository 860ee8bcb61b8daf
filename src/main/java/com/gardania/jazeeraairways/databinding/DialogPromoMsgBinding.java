/*
 * Binds the promo message dialog layout, pairing the enterMobile custom text view with a send
 * button under a LinearLayout root. The inflate methods produce the view tree and bind resolves
 * both children, throwing instead of returning a binding with a null field.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class DialogPromoMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CustomTextView, so it offers no EditText editing methods.
   */
  @NonNull
  public final CustomTextView enterMobile;

  @NonNull
  public final CustomButton sendBtn;

  private DialogPromoMsgBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView enterMobile, @NonNull CustomButton sendBtn) {
    this.rootView = rootView;
    this.enterMobile = enterMobile;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; a true attachToParent adds the root with addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_promo_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // enterMobile is looked up first; if it is absent, sendBtn is never checked and the message
    // names enterMobile.
    missingId: {
      id = R.id.enterMobile;
      CustomTextView enterMobile = ViewBindings.findChildViewById(rootView, id);
      if (enterMobile == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      CustomButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      return new DialogPromoMsgBinding((LinearLayout) rootView, enterMobile, sendBtn);
    }
    // Only a break reaches here; the numeric ID becomes a resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
