/*
 * Binds the login dialog layout: a LinearLayout root with user and password text fields and
 * confirm and cancel buttons. bind searches for the four children by id in a fixed order, cancel
 * button, confirm button, password input, user input, and stops at the first absent one, throwing
 * with its resource name. authDialog is the root itself, so a caller can use it and getRoot()
 * interchangeably.
 */
package com.welroria.blueboxife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welroria.blueboxife.R;

/**
 * A view binding class for the resource layout/bb_auth_dialog.xml.
 */
public final class BbAuthDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button authCancelButton;

  public final Button authConfirmButton;

  /**
   * Holds the root view, assigned by cast in bind rather than found by id, so it can never be
   * reported missing.
   */
  public final LinearLayout authDialog;

  public final EditText authPasswordInput;

  public final EditText authUserInput;

  private BbAuthDialogBinding(LinearLayout rootView, Button authCancelButton,
      Button authConfirmButton, LinearLayout authDialog,
      EditText authPasswordInput, EditText authUserInput) {
    this.rootView = rootView;
    this.authCancelButton = authCancelButton;
    this.authConfirmButton = authConfirmButton;
    this.authDialog = authDialog;
    this.authPasswordInput = authPasswordInput;
    this.authUserInput = authUserInput;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BbAuthDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BbAuthDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bb_auth_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BbAuthDialogBinding bind(View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      id = R.id.authCancelButton;
      Button authCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (authCancelButton == null) {
        break missingId;
      }

      id = R.id.authConfirmButton;
      Button authConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (authConfirmButton == null) {
        break missingId;
      }

      // No lookup here, so this step cannot break out of the block; a root that is not a
      // LinearLayout fails with ClassCastException instead.
      LinearLayout authDialog = (LinearLayout) rootView;

      id = R.id.authPasswordInput;
      EditText authPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (authPasswordInput == null) {
        break missingId;
      }

      id = R.id.authUserInput;
      EditText authUserInput = ViewBindings.findChildViewById(rootView, id);
      if (authUserInput == null) {
        break missingId;
      }

      return new BbAuthDialogBinding((LinearLayout) rootView, authCancelButton, authConfirmButton,
          authDialog, authPasswordInput, authUserInput);
    }
    // For example, if both inputs are missing, the password input is checked first, so id holds
    // R.id.authPasswordInput and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
