/*
 * Wraps the custom_tabs layout: a LinearLayout root with four CustomTextView children,
 * discount_amount, discount_amount1, txt_amount and txt_className. inflate builds the tree and
 * passes it to bind, which looks the children up in that order and builds the binding only when
 * all four are found. Otherwise bind throws, naming the first absent child, so no partly filled
 * binding is ever returned.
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

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class CustomTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView discountAmount;

  @NonNull
  public final CustomTextView discountAmount1;

  @NonNull
  public final CustomTextView txtAmount;

  @NonNull
  public final CustomTextView txtClassName;

  private CustomTabsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView discountAmount, @NonNull CustomTextView discountAmount1,
      @NonNull CustomTextView txtAmount, @NonNull CustomTextView txtClassName) {
    this.rootView = rootView;
    this.discountAmount = discountAmount;
    this.discountAmount1 = discountAmount1;
    this.txtAmount = txtAmount;
    this.txtClassName = txtClassName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies layout params for the root even when attachToParent is
   * false; attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static CustomTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.discount_amount;
      // findChildViewById is generic, so its result is cast to CustomTextView on assignment; a
      // view with this id but of another class throws ClassCastException here rather than reaching
      // the null check.
      CustomTextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.discount_amount1;
      CustomTextView discountAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount1 == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      CustomTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      // Example: if the first three lookups succeed but txt_className is absent, the block is left
      // with id set to R.id.txt_className, and the message ends with that id's resource name, in
      // the form package:id/txt_className.
      id = R.id.txt_className;
      CustomTextView txtClassName = ViewBindings.findChildViewById(rootView, id);
      if (txtClassName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, else ClassCastException.
      return new CustomTabsBinding((LinearLayout) rootView, discountAmount, discountAmount1,
          txtAmount, txtClassName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
