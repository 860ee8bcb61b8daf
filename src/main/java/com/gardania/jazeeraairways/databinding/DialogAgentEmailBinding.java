/*
 * Wraps the dialog_agent_email layout: a LinearLayout root with eight required children. These are
 * two EditTexts, a Spinner, a CustomButton, three CustomTextViews and one LinearLayout. inflate
 * builds the tree, and bind checks the children in declaration order, handing them to the private
 * constructor only when all are present; the first absent id becomes a NullPointerException naming
 * it. The binding only holds references and sets no text, adapter or listener, so reading the
 * EditTexts and Spinner is left to the caller.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class DialogAgentEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText agentEmailEt;

  @NonNull
  public final CustomTextView area1;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final CustomTextView enterMobile;

  @NonNull
  public final LinearLayout regCodeLl;

  @NonNull
  public final CustomButton sendBtn;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final CustomTextView textview;

  /**
   * Two EditTexts and three CustomTextViews share types among these positional parameters, so the
   * order in bind's call must match exactly or fields bind to the wrong views without a compile
   * error.
   */
  private DialogAgentEmailBinding(@NonNull LinearLayout rootView, @NonNull EditText agentEmailEt,
      @NonNull CustomTextView area1, @NonNull EditText editMobile,
      @NonNull CustomTextView enterMobile, @NonNull LinearLayout regCodeLl,
      @NonNull CustomButton sendBtn, @NonNull Spinner spinnerArea, @NonNull CustomTextView textview) {
    this.rootView = rootView;
    this.agentEmailEt = agentEmailEt;
    this.area1 = area1;
    this.editMobile = editMobile;
    this.enterMobile = enterMobile;
    this.regCodeLl = regCodeLl;
    this.sendBtn = sendBtn;
    this.spinnerArea = spinnerArea;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params; pass a
   * container to the three-argument form to keep them.
   */
  @NonNull
  public static DialogAgentEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, addView below needs a
    // non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_agent_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgentEmailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.agent_email_et;
      EditText agentEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (agentEmailEt == null) {
        break missingId;
      }

      id = R.id.area1;
      CustomTextView area1 = ViewBindings.findChildViewById(rootView, id);
      if (area1 == null) {
        break missingId;
      }

      id = R.id.edit_mobile;
      EditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.enterMobile;
      CustomTextView enterMobile = ViewBindings.findChildViewById(rootView, id);
      if (enterMobile == null) {
        break missingId;
      }

      id = R.id.reg_code_ll;
      LinearLayout regCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (regCodeLl == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      CustomButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.spinner_area;
      // The view with this id must be a Spinner or a subclass, or the assignment throws
      // ClassCastException.
      Spinner spinnerArea = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArea == null) {
        break missingId;
      }

      id = R.id.textview;
      CustomTextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      return new DialogAgentEmailBinding((LinearLayout) rootView, agentEmailEt, area1, editMobile,
          enterMobile, regCodeLl, sendBtn, spinnerArea, textview);
    }
    // Example: if agent_email_et, area1 and edit_mobile resolve but enterMobile does not, id holds
    // R.id.enterMobile and the message ends in id/enterMobile; the four later ids are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
