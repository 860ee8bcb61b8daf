/*
 * Binds the priority_service_bottom_sheet layout, whose FrameLayout root holds two RadioButtons, a
 * RadioGroup, a close ImageView, a CustomButton, two CustomTextViews and several container
 * layouts. inflate creates the view tree from the resource and passes it to bind. bind looks up
 * each of the ten child IDs in a fixed order. It either wraps all of them with the root in one
 * object with final fields, or throws a NullPointerException naming the first absent ID. The root
 * is exposed twice, through getRoot and through the bottomSheet field.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class PriorityServiceBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView: bind takes it from the root itself rather than from a child
   * lookup, so it is never null and no ID check guards it.
   */
  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final RadioButton choosePriority;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final CustomButton continueBtn;

  @NonNull
  public final RadioButton continuePriority;

  @NonNull
  public final RelativeLayout donCcancelLayout;

  @NonNull
  public final LinearLayout flightDetails;

  @NonNull
  public final RadioGroup priorityRadioGroup;

  @NonNull
  public final LinearLayout prioriyImagesLayout;

  @NonNull
  public final CustomTextView somethingText;

  @NonNull
  public final CustomTextView upgradeText;

  /**
   * Private, so instances only come from bind after every child has been found; the parameters
   * follow the field order.
   */
  private PriorityServiceBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSheet, @NonNull RadioButton choosePriority,
      @NonNull ImageView closeBtn, @NonNull CustomButton continueBtn,
      @NonNull RadioButton continuePriority, @NonNull RelativeLayout donCcancelLayout,
      @NonNull LinearLayout flightDetails, @NonNull RadioGroup priorityRadioGroup,
      @NonNull LinearLayout prioriyImagesLayout, @NonNull CustomTextView somethingText,
      @NonNull CustomTextView upgradeText) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.choosePriority = choosePriority;
    this.closeBtn = closeBtn;
    this.continueBtn = continueBtn;
    this.continuePriority = continuePriority;
    this.donCcancelLayout = donCcancelLayout;
    this.flightDetails = flightDetails;
    this.priorityRadioGroup = priorityRadioGroup;
    this.prioriyImagesLayout = prioriyImagesLayout;
    this.somethingText = somethingText;
    this.upgradeText = upgradeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriorityServiceBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached: the caller must add getRoot to a parent itself, and XML layout
    // params on the root are not applied without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriorityServiceBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the FrameLayout root instead of the parent,
    // which bind needs for its cast; attachToParent true then adds it by hand and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.priority_service_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriorityServiceBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than with the missing-ID message.
      FrameLayout bottomSheet = (FrameLayout) rootView;

      // Each step records the ID before searching so that, on a break, the message below reports
      // the view that was not found; for example, with close_btn absent, id ends as R.id.close_btn
      // and continue_btn and the later IDs are never searched.
      id = R.id.choose_priority;
      RadioButton choosePriority = ViewBindings.findChildViewById(rootView, id);
      if (choosePriority == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      CustomButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.continue_priority;
      RadioButton continuePriority = ViewBindings.findChildViewById(rootView, id);
      if (continuePriority == null) {
        break missingId;
      }

      id = R.id.don_ccancel_layout;
      RelativeLayout donCcancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (donCcancelLayout == null) {
        break missingId;
      }

      id = R.id.flight_details;
      LinearLayout flightDetails = ViewBindings.findChildViewById(rootView, id);
      if (flightDetails == null) {
        break missingId;
      }

      id = R.id.priority_radio_group;
      RadioGroup priorityRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (priorityRadioGroup == null) {
        break missingId;
      }

      id = R.id.prioriy_images_layout;
      LinearLayout prioriyImagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (prioriyImagesLayout == null) {
        break missingId;
      }

      id = R.id.something_text;
      CustomTextView somethingText = ViewBindings.findChildViewById(rootView, id);
      if (somethingText == null) {
        break missingId;
      }

      id = R.id.upgrade_text;
      CustomTextView upgradeText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeText == null) {
        break missingId;
      }

      return new PriorityServiceBottomSheetBinding((FrameLayout) rootView, bottomSheet,
          choosePriority, closeBtn, continueBtn, continuePriority, donCcancelLayout, flightDetails,
          priorityRadioGroup, prioriyImagesLayout, somethingText, upgradeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
