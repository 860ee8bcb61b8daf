/*
 * Wraps the fly_a_head_remainder_dialog layout: a LinearLayout root with a close ImageView, two
 * inner LinearLayouts and five CustomTextViews, one of which has the id proceed. inflate builds
 * the tree and calls bind. bind looks up the eight children in order and passes them to the
 * private constructor, so the returned object holds all of them or is never created.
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

public final class FlyAHeadRemainderDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final LinearLayout dialogContentLayout;

  @NonNull
  public final CustomTextView flyAHeadInstructionOnProceed;

  @NonNull
  public final CustomTextView flyAHeadInstructionOnSsrs;

  @NonNull
  public final CustomTextView flyAHeadRemainderText;

  @NonNull
  public final CustomTextView flyAHeadSeatInstructionOnSsrs;

  @NonNull
  public final LinearLayout insuranceDialogLayout;

  @NonNull
  public final CustomTextView proceed;

  private FlyAHeadRemainderDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImg, @NonNull LinearLayout dialogContentLayout,
      @NonNull CustomTextView flyAHeadInstructionOnProceed,
      @NonNull CustomTextView flyAHeadInstructionOnSsrs,
      @NonNull CustomTextView flyAHeadRemainderText,
      @NonNull CustomTextView flyAHeadSeatInstructionOnSsrs,
      @NonNull LinearLayout insuranceDialogLayout, @NonNull CustomTextView proceed) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.dialogContentLayout = dialogContentLayout;
    this.flyAHeadInstructionOnProceed = flyAHeadInstructionOnProceed;
    this.flyAHeadInstructionOnSsrs = flyAHeadInstructionOnSsrs;
    this.flyAHeadRemainderText = flyAHeadRemainderText;
    this.flyAHeadSeatInstructionOnSsrs = flyAHeadSeatInstructionOnSsrs;
    this.insuranceDialogLayout = insuranceDialogLayout;
    this.proceed = proceed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlyAHeadRemainderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlyAHeadRemainderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root, which bind
    // needs. When attachToParent is true the root is added afterwards, and a null parent then
    // throws.
    View root = inflater.inflate(R.layout.fly_a_head_remainder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlyAHeadRemainderDialogBinding bind(@NonNull View rootView) {
    int id;
    // The block ends either in the return or, through a break, in the throw; id records which of
    // the eight lookups failed.
    missingId: {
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

      id = R.id.flyAHead_instruction_on_proceed;
      CustomTextView flyAHeadInstructionOnProceed = ViewBindings.findChildViewById(rootView, id);
      if (flyAHeadInstructionOnProceed == null) {
        break missingId;
      }

      id = R.id.flyAHead_instruction_on_ssrs;
      CustomTextView flyAHeadInstructionOnSsrs = ViewBindings.findChildViewById(rootView, id);
      if (flyAHeadInstructionOnSsrs == null) {
        break missingId;
      }

      id = R.id.flyAHead_remainder_text;
      CustomTextView flyAHeadRemainderText = ViewBindings.findChildViewById(rootView, id);
      if (flyAHeadRemainderText == null) {
        break missingId;
      }

      id = R.id.flyAHead_seat_instruction_on_ssrs;
      CustomTextView flyAHeadSeatInstructionOnSsrs = ViewBindings.findChildViewById(rootView, id);
      if (flyAHeadSeatInstructionOnSsrs == null) {
        break missingId;
      }

      // If every view up to flyAHead_seat_instruction_on_ssrs is present but
      // insurance_dialog_layout is missing, the break leaves id at insurance_dialog_layout.
      // proceed is never searched, and the message names insurance_dialog_layout.
      id = R.id.insurance_dialog_layout;
      LinearLayout insuranceDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceDialogLayout == null) {
        break missingId;
      }

      id = R.id.proceed;
      CustomTextView proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the inflated or supplied root is of
      // another type.
      return new FlyAHeadRemainderDialogBinding((LinearLayout) rootView, closeImg, dialogContentLayout,
          flyAHeadInstructionOnProceed, flyAHeadInstructionOnSsrs, flyAHeadRemainderText,
          flyAHeadSeatInstructionOnSsrs, insuranceDialogLayout, proceed);
    }
    // getResourceName yields the full resource name of id, so the message identifies the missing
    // view by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
