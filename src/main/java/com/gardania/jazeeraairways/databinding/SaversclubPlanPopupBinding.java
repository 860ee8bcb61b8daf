/*
 * Binds the saversclub_plan_popup layout, rooted at a LinearLayout, to typed fields for two
 * ImageView, four CustomTextView and two nested LinearLayout children. Callers inflate it through
 * either inflate overload or wrap an existing view with bind. Every path ends in bind, which
 * returns a binding only when all eight children were found. The binding holds only these
 * references and does not change after it is built.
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
 * Every field is final and non-null, because the private constructor is only called from bind
 * after each lookup has succeeded.
 */
public final class SaversclubPlanPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImg;

  /**
   * Held separately from the root returned by getRoot, although both are LinearLayouts; it is
   * found by id beneath the root.
   */
  @NonNull
  public final LinearLayout dialogContentLayout;

  @NonNull
  public final CustomTextView editplan;

  @NonNull
  public final ImageView imgBlink;

  @NonNull
  public final CustomTextView logout;

  @NonNull
  public final LinearLayout saversclubDialogLayout;

  @NonNull
  public final CustomTextView saversclubRestrictionHeaderText;

  @NonNull
  public final CustomTextView saversclubRestrictionText;

  private SaversclubPlanPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImg,
      @NonNull LinearLayout dialogContentLayout, @NonNull CustomTextView editplan,
      @NonNull ImageView imgBlink, @NonNull CustomTextView logout,
      @NonNull LinearLayout saversclubDialogLayout,
      @NonNull CustomTextView saversclubRestrictionHeaderText,
      @NonNull CustomTextView saversclubRestrictionText) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.dialogContentLayout = dialogContentLayout;
    this.editplan = editplan;
    this.imgBlink = imgBlink;
    this.logout = logout;
    this.saversclubDialogLayout = saversclubDialogLayout;
    this.saversclubRestrictionHeaderText = saversclubRestrictionHeaderText;
    this.saversclubRestrictionText = saversclubRestrictionText;
  }

  /**
   * Returns the outer LinearLayout, typed as such so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaversclubPlanPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation. Attaching is a separate
   * addView step and needs a non-null parent.
   */
  @NonNull
  public static SaversclubPlanPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.saversclub_plan_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaversclubPlanPopupBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one leaves the block with its id.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    // The order of these checks also decides which id is reported when several views are absent.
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

      id = R.id.editplan;
      CustomTextView editplan = ViewBindings.findChildViewById(rootView, id);
      if (editplan == null) {
        break missingId;
      }

      id = R.id.imgBlink;
      ImageView imgBlink = ViewBindings.findChildViewById(rootView, id);
      if (imgBlink == null) {
        break missingId;
      }

      id = R.id.logout;
      CustomTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.saversclub_dialog_layout;
      LinearLayout saversclubDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (saversclubDialogLayout == null) {
        break missingId;
      }

      id = R.id.saversclub_restriction_header_text;
      CustomTextView saversclubRestrictionHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (saversclubRestrictionHeaderText == null) {
        break missingId;
      }

      id = R.id.saversclub_restriction_text;
      CustomTextView saversclubRestrictionText = ViewBindings.findChildViewById(rootView, id);
      if (saversclubRestrictionText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups pass; a root of another type
      // throws ClassCastException here.
      return new SaversclubPlanPopupBinding((LinearLayout) rootView, closeImg, dialogContentLayout,
          editplan, imgBlink, logout, saversclubDialogLayout, saversclubRestrictionHeaderText,
          saversclubRestrictionText);
    }
    // If, say, only logout is missing, the four checks before it pass and the break leaves id as
    // R.id.logout. The exception message then ends with its package:id/logout resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
