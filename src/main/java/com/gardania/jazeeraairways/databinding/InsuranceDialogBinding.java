/*
 * Wraps the insurance_dialog layout, a LinearLayout root, and exposes eight of its children: four
 * CustomTextViews, two ImageViews and two nested LinearLayouts. Callers either inflate the layout
 * through inflate or pass an existing view to bind. In both cases bind checks each required id in
 * order and builds the instance only when every view is found. Otherwise it throws a
 * NullPointerException naming the missing view's resource name.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Instances exist only through bind, so a caller that holds one can use every field without null
 * checks.
 */
public final class InsuranceDialogBinding implements ViewBinding {
  /**
   * Exposed through getRoot for showing or attaching the dialog content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView chooseyourseatText;

  @NonNull
  public final CustomTextView chooseyourseatText1;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final LinearLayout dialogContentLayout;

  @NonNull
  public final ImageView imgBlink;

  @NonNull
  public final LinearLayout insuranceDialogLayout;

  @NonNull
  public final CustomTextView insuranceRestrictionText;

  @NonNull
  public final CustomTextView ok;

  /**
   * Assigns references that bind has already resolved and null-checked.
   */
  private InsuranceDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView chooseyourseatText, @NonNull CustomTextView chooseyourseatText1,
      @NonNull ImageView closeImg, @NonNull LinearLayout dialogContentLayout,
      @NonNull ImageView imgBlink, @NonNull LinearLayout insuranceDialogLayout,
      @NonNull CustomTextView insuranceRestrictionText, @NonNull CustomTextView ok) {
    this.rootView = rootView;
    this.chooseyourseatText = chooseyourseatText;
    this.chooseyourseatText1 = chooseyourseatText1;
    this.closeImg = closeImg;
    this.dialogContentLayout = dialogContentLayout;
    this.imgBlink = imgBlink;
    this.insuranceDialogLayout = insuranceDialogLayout;
    this.insuranceRestrictionText = insuranceRestrictionText;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root is left unattached and has no layout parameters derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the returned view is the dialog layout itself and not parent, which
    // keeps bind working on the right tree.
    View root = inflater.inflate(R.layout.insurance_dialog, parent, false);
    // Attaching with a null parent would throw at addView, so this flag needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup so a failed lookup leaves the offending id in place for the error
    // message.
    int id;
    // A missing view breaks out here, and no later lookup runs.
    missingId: {
      id = R.id.chooseyourseat_text;
      CustomTextView chooseyourseatText = ViewBindings.findChildViewById(rootView, id);
      if (chooseyourseatText == null) {
        break missingId;
      }

      id = R.id.chooseyourseat_text1;
      CustomTextView chooseyourseatText1 = ViewBindings.findChildViewById(rootView, id);
      if (chooseyourseatText1 == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.dialog_content_layout;
      LinearLayout dialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      id = R.id.imgBlink;
      ImageView imgBlink = ViewBindings.findChildViewById(rootView, id);
      if (imgBlink == null) {
        break missingId;
      }

      id = R.id.insurance_dialog_layout;
      LinearLayout insuranceDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceDialogLayout == null) {
        break missingId;
      }

      id = R.id.insurance_restriction_text;
      CustomTextView insuranceRestrictionText = ViewBindings.findChildViewById(rootView, id);
      if (insuranceRestrictionText == null) {
        break missingId;
      }

      id = R.id.ok;
      CustomTextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new InsuranceDialogBinding((LinearLayout) rootView, chooseyourseatText,
          chooseyourseatText1, closeImg, dialogContentLayout, imgBlink, insuranceDialogLayout,
          insuranceRestrictionText, ok);
    }
    // Example: if close_img is absent after both chooseyourseat texts are found, id is
    // R.id.close_img, and getResourceName supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
