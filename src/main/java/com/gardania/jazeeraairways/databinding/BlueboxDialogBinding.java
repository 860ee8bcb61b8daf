/*
 * Binds the bluebox_dialog layout to typed fields: two nested LinearLayouts, two ImageViews and
 * two CustomTextViews under a LinearLayout root. The inflate overloads inflate the layout and hand
 * its root to bind. bind finds the six children in a fixed order, stops at the first one that is
 * absent and reports its ID in a NullPointerException. The binding is built only after every
 * lookup succeeds, so its fields are never null.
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

public final class BlueboxDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blueboxDialogLayout;

  @NonNull
  public final CustomTextView closeAppMsgText;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final LinearLayout dialogContentLayout;

  @NonNull
  public final ImageView imgBlink;

  @NonNull
  public final CustomTextView ok;

  /**
   * Private, so a binding can be created only through bind, which supplies views already checked
   * for null.
   */
  private BlueboxDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blueboxDialogLayout, @NonNull CustomTextView closeAppMsgText,
      @NonNull ImageView closeImg, @NonNull LinearLayout dialogContentLayout,
      @NonNull ImageView imgBlink, @NonNull CustomTextView ok) {
    this.rootView = rootView;
    this.blueboxDialogLayout = blueboxDialogLayout;
    this.closeAppMsgText = closeAppMsgText;
    this.closeImg = closeImg;
    this.dialogContentLayout = dialogContentLayout;
    this.imgBlink = imgBlink;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlueboxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root view, so its layout_
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlueboxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the dialog's root view itself. Attaching is
    // then done by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.bluebox_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlueboxDialogBinding bind(@NonNull View rootView) {
    // id always holds the ID of the current lookup. For example, if close_img is missing, the
    // throw reports the resource name of R.id.close_img.
    int id;
    missingId: {
      id = R.id.bluebox_dialog_layout;
      LinearLayout blueboxDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (blueboxDialogLayout == null) {
        break missingId;
      }

      id = R.id.close_app_msg_text;
      CustomTextView closeAppMsgText = ViewBindings.findChildViewById(rootView, id);
      if (closeAppMsgText == null) {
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

      id = R.id.ok;
      CustomTextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      return new BlueboxDialogBinding((LinearLayout) rootView, blueboxDialogLayout,
          closeAppMsgText, closeImg, dialogContentLayout, imgBlink, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
