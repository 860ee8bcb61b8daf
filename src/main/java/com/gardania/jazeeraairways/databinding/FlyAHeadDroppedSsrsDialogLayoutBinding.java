/*
 * Binds the ten id-bearing children of the fly_a_head_dropped_ssrs_dialog_layout layout to typed
 * final fields. These include a RecyclerView, a CheckBox, two ImageViews and several TextViews.
 * inflate inflates the layout against an optional parent and passes its root to bind. bind
 * resolves each id and builds an instance only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id in lookup order.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class FlyAHeadDroppedSsrsDialogLayoutBinding implements ViewBinding {
  /**
   * The inflated root, which bind casts to LinearLayout. The layout's root element must be a
   * LinearLayout, or bind throws ClassCastException after every child has been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callCenterInstructionText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final CheckBox checkBoxInstructionOnAncillaries;

  @NonNull
  public final ImageView closeImg;

  /**
   * Only the view reference is held here. Setting an adapter or layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView flyAHeadDroppedSsrsRecyclerView;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView instructionNotice;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView proceedText;

  @NonNull
  public final TextView removedSsrsInstructionNotice;

  /**
   * Private, so bind is the only way in. Its parameter order must match the argument order at the
   * end of bind.
   */
  private FlyAHeadDroppedSsrsDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView callCenterInstructionText, @NonNull TextView cancelText,
      @NonNull CheckBox checkBoxInstructionOnAncillaries, @NonNull ImageView closeImg,
      @NonNull RecyclerView flyAHeadDroppedSsrsRecyclerView, @NonNull ImageView infoImage,
      @NonNull TextView instructionNotice, @NonNull TextView noticeText,
      @NonNull TextView proceedText, @NonNull TextView removedSsrsInstructionNotice) {
    this.rootView = rootView;
    this.callCenterInstructionText = callCenterInstructionText;
    this.cancelText = cancelText;
    this.checkBoxInstructionOnAncillaries = checkBoxInstructionOnAncillaries;
    this.closeImg = closeImg;
    this.flyAHeadDroppedSsrsRecyclerView = flyAHeadDroppedSsrsRecyclerView;
    this.infoImage = infoImage;
    this.instructionNotice = instructionNotice;
    this.noticeText = noticeText;
    this.proceedText = proceedText;
    this.removedSsrsInstructionNotice = removedSsrsInstructionNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlyAHeadDroppedSsrsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the root's layout_* attributes are not applied, and
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlyAHeadDroppedSsrsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root that bind needs. Attachment,
    // when requested, is done by addView below and requires a non-null parent, otherwise it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fly_a_head_dropped_ssrs_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlyAHeadDroppedSsrsDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each lookup stores its id first, so a break leaves id on the failed lookup. For example, if
    // close_img is missing, the three lookups before it succeed and the message names close_img.
    // The success path returns inside the block.
    missingId: {
      id = R.id.call_center_instruction_text;
      TextView callCenterInstructionText = ViewBindings.findChildViewById(rootView, id);
      if (callCenterInstructionText == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.check_box_instruction_on_ancillaries;
      CheckBox checkBoxInstructionOnAncillaries = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxInstructionOnAncillaries == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.fly_a_head_dropped_ssrs_recyclerView;
      RecyclerView flyAHeadDroppedSsrsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (flyAHeadDroppedSsrsRecyclerView == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.instruction_notice;
      TextView instructionNotice = ViewBindings.findChildViewById(rootView, id);
      if (instructionNotice == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.proceed_text;
      TextView proceedText = ViewBindings.findChildViewById(rootView, id);
      if (proceedText == null) {
        break missingId;
      }

      id = R.id.removed_ssrs_instruction_notice;
      TextView removedSsrsInstructionNotice = ViewBindings.findChildViewById(rootView, id);
      if (removedSsrsInstructionNotice == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new FlyAHeadDroppedSsrsDialogLayoutBinding((LinearLayout) rootView,
          callCenterInstructionText, cancelText, checkBoxInstructionOnAncillaries, closeImg,
          flyAHeadDroppedSsrsRecyclerView, infoImage, instructionNotice, noticeText, proceedText,
          removedSsrsInstructionNotice);
    }
    // getResourceName turns the stored numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
