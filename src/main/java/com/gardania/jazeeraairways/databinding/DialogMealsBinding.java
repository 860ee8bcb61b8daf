/*
 * Binds the meals dialog layout: a close ImageView and a plain TextView for the dialog text, under
 * a LinearLayout root. The inflate overloads inflate the layout and defer to bind, which resolves
 * both children by ID and throws instead of returning a partial binding.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class DialogMealsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * A framework TextView rather than a CustomTextView, so only standard TextView methods are
   * available through this field.
   */
  @NonNull
  public final TextView textDialog;

  private DialogMealsBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView textDialog) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but the root is attached only by the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_meals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMealsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress and a break carries it to the throw, so a missing close_iv
    // is reported before text_dialog is even checked.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      return new DialogMealsBinding((LinearLayout) rootView, closeIv, textDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
