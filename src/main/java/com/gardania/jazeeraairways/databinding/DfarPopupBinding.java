/*
 * Wraps the dfar_popup layout: a LinearLayout root holding nine required children. These are three
 * LinearLayouts, two ImageViews and four CustomTextViews, among them addButton and noThanks.
 * inflate creates the tree, bind resolves each child by id in declaration order, and the private
 * constructor stores them in public final fields. An absent child stops binding with a
 * NullPointerException naming its id, so no partly filled binding is returned.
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

public final class DfarPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a CustomTextView whatever its name suggests; the cast in bind fails if the view with
   * id addButton is of another class.
   */
  @NonNull
  public final CustomTextView addButton;

  @NonNull
  public final LinearLayout dfarDialogLayout;

  @NonNull
  public final CustomTextView dfarHeaderText;

  @NonNull
  public final CustomTextView dfarSubHeadingText;

  @NonNull
  public final LinearLayout dialogContentLayout;

  @NonNull
  public final LinearLayout dynamicBundleFaresSsrsLayout;

  @NonNull
  public final ImageView imgBlink;

  @NonNull
  public final ImageView imgBlink1;

  @NonNull
  public final CustomTextView noThanks;

  /**
   * Arguments are taken by position, and several share a type, so the order in bind's call must
   * match this parameter list exactly or fields silently point at the wrong views.
   */
  private DfarPopupBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView addButton,
      @NonNull LinearLayout dfarDialogLayout, @NonNull CustomTextView dfarHeaderText,
      @NonNull CustomTextView dfarSubHeadingText, @NonNull LinearLayout dialogContentLayout,
      @NonNull LinearLayout dynamicBundleFaresSsrsLayout, @NonNull ImageView imgBlink,
      @NonNull ImageView imgBlink1, @NonNull CustomTextView noThanks) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.dfarDialogLayout = dfarDialogLayout;
    this.dfarHeaderText = dfarHeaderText;
    this.dfarSubHeadingText = dfarSubHeadingText;
    this.dialogContentLayout = dialogContentLayout;
    this.dynamicBundleFaresSsrsLayout = dynamicBundleFaresSsrsLayout;
    this.imgBlink = imgBlink;
    this.imgBlink1 = imgBlink1;
    this.noThanks = noThanks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no layout params from a container, and its layout_
   * attributes stay unapplied until it is added somewhere.
   */
  @NonNull
  public static DfarPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfarPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below; when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dfar_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfarPopupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.addButton;
      // The generic lookup is cast to CustomTextView on assignment, so a view with this id of
      // another class throws ClassCastException before the null check.
      CustomTextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.dfar_dialog_layout;
      LinearLayout dfarDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfarDialogLayout == null) {
        break missingId;
      }

      id = R.id.dfar_header_text;
      CustomTextView dfarHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (dfarHeaderText == null) {
        break missingId;
      }

      id = R.id.dfar_subHeading_text;
      CustomTextView dfarSubHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (dfarSubHeadingText == null) {
        break missingId;
      }

      id = R.id.dialog_content_layout;
      LinearLayout dialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      id = R.id.dynamic_bundle_faresSsrs_layout;
      LinearLayout dynamicBundleFaresSsrsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBundleFaresSsrsLayout == null) {
        break missingId;
      }

      // imgBlink and imgBlink1 are separate ids, each required; a layout with only one of them
      // still fails to bind.
      id = R.id.imgBlink;
      ImageView imgBlink = ViewBindings.findChildViewById(rootView, id);
      if (imgBlink == null) {
        break missingId;
      }

      id = R.id.imgBlink1;
      ImageView imgBlink1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBlink1 == null) {
        break missingId;
      }

      id = R.id.noThanks;
      CustomTextView noThanks = ViewBindings.findChildViewById(rootView, id);
      if (noThanks == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, else ClassCastException.
      return new DfarPopupBinding((LinearLayout) rootView, addButton, dfarDialogLayout,
          dfarHeaderText, dfarSubHeadingText, dialogContentLayout, dynamicBundleFaresSsrsLayout,
          imgBlink, imgBlink1, noThanks);
    }
    // Example: if the first five children are found but dynamic_bundle_faresSsrs_layout is absent,
    // id holds that id and the message ends in id/dynamic_bundle_faresSsrs_layout; imgBlink,
    // imgBlink1 and noThanks are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
