/*
 * Binds the bb_headphone_dialog layout: a LinearLayout root holding a Button and a TextView. The
 * layout is either inflated through inflate, or handed over as the headphoneDialog child found by
 * BbContentWebBinding.bind. bind resolves both children by ID and throws on the first one missing.
 */
package com.welroria.blueboxife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welroria.blueboxife.R;

public final class BbHeadphoneDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Same object as rootView, obtained by casting the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout headphoneDialog;

  @NonNull
  public final TextView txtConnectHeadphones;

  private BbHeadphoneDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull LinearLayout headphoneDialog, @NonNull TextView txtConnectHeadphones) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.headphoneDialog = headphoneDialog;
    this.txtConnectHeadphones = txtConnectHeadphones;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbHeadphoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbHeadphoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout parameters; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bb_headphone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbHeadphoneDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so the exception below names the missing view; btnCancel is
    // checked first, so with both children absent the message names btnCancel.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, which also makes the
      // enclosing BbContentWebBinding.bind fail.
      LinearLayout headphoneDialog = (LinearLayout) rootView;

      id = R.id.txtConnectHeadphones;
      TextView txtConnectHeadphones = ViewBindings.findChildViewById(rootView, id);
      if (txtConnectHeadphones == null) {
        break missingId;
      }

      return new BbHeadphoneDialogBinding((LinearLayout) rootView, btnCancel, headphoneDialog,
          txtConnectHeadphones);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
