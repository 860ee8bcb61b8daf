/*
 * Holds sixteen views of R.layout.activity_login under a RelativeLayout root: five TextViews,
 * three Buttons, two EditTexts, a TextInputEditText, a TextInputLayout, a CheckBox, an ImageView
 * and two LinearLayouts. inflate builds the tree and passes it to bind. bind resolves each id in
 * the listed order and constructs the binding only if all sixteen are present; otherwise it throws
 * a NullPointerException naming the first missing id. Callers therefore get either a fully
 * populated object or an exception, never null fields.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardania.jazeeraairways.R;

public final class ActivityLoginBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView closebtn;

  public final EditText emailidEdit;

  public final TextView errorText;

  public final TextView forgotPasswrd;

  public final LinearLayout headLayout;

  public final TextView headingText;

  public final Button loginButton;

  public final TextView noaccount;

  /**
   * Bound to id passwd_Edit, which is a TextInputEditText.
   */
  public final TextInputEditText passwdEdit;

  /**
   * Bound to id passwdEdit, so the field passwdEdit and R.id.passwdEdit refer to different views.
   * Check the id, not the field name, when editing the layout.
   */
  public final EditText passwdEdit1;

  public final TextInputLayout passwordTextInput;

  public final TextView register;

  public final LinearLayout registerLayout;

  public final CheckBox remembercheckbox;

  public final Button signFacebook;

  public final Button signGoogle;

  /**
   * Private and called only from bind once every lookup has succeeded; this keeps all sixteen
   * public fields non-null.
   */
  private ActivityLoginBinding(RelativeLayout rootView, ImageView closebtn, EditText emailidEdit,
      TextView errorText, TextView forgotPasswrd, LinearLayout headLayout, TextView headingText,
      Button loginButton, TextView noaccount, TextInputEditText passwdEdit, EditText passwdEdit1,
      TextInputLayout passwordTextInput, TextView register, LinearLayout registerLayout,
      CheckBox remembercheckbox, Button signFacebook, Button signGoogle) {
    this.rootView = rootView;
    this.closebtn = closebtn;
    this.emailidEdit = emailidEdit;
    this.errorText = errorText;
    this.forgotPasswrd = forgotPasswrd;
    this.headLayout = headLayout;
    this.headingText = headingText;
    this.loginButton = loginButton;
    this.noaccount = noaccount;
    this.passwdEdit = passwdEdit;
    this.passwdEdit1 = passwdEdit1;
    this.passwordTextInput = passwordTextInput;
    this.register = register;
    this.registerLayout = registerLayout;
    this.remembercheckbox = remembercheckbox;
    this.signFacebook = signFacebook;
    this.signGoogle = signGoogle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the inflated root rather than the parent, and the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first failure. If closebtn through forgot_passwrd resolve but
    // head_layout does not, id is R.id.head_layout at the break, the message ends in
    // :id/head_layout, and the later views are never searched.
    missingId: {
      id = R.id.closebtn;
      ImageView closebtn = ViewBindings.findChildViewById(rootView, id);
      if (closebtn == null) {
        break missingId;
      }

      id = R.id.emailidEdit;
      EditText emailidEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailidEdit == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.forgot_passwrd;
      TextView forgotPasswrd = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswrd == null) {
        break missingId;
      }

      id = R.id.head_layout;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.heading_text;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.noaccount;
      TextView noaccount = ViewBindings.findChildViewById(rootView, id);
      if (noaccount == null) {
        break missingId;
      }

      // passwd_Edit and passwdEdit are separate ids, and the layout must contain both for bind to
      // succeed.
      id = R.id.passwd_Edit;
      // The generic lookup casts to the declared type, so a view with this id but another class
      // fails with ClassCastException here, not through the null path.
      TextInputEditText passwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwdEdit == null) {
        break missingId;
      }

      id = R.id.passwdEdit;
      EditText passwdEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (passwdEdit1 == null) {
        break missingId;
      }

      id = R.id.password_text_input;
      TextInputLayout passwordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInput == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.register_layout;
      LinearLayout registerLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }

      id = R.id.remembercheckbox;
      CheckBox remembercheckbox = ViewBindings.findChildViewById(rootView, id);
      if (remembercheckbox == null) {
        break missingId;
      }

      id = R.id.sign_facebook;
      Button signFacebook = ViewBindings.findChildViewById(rootView, id);
      if (signFacebook == null) {
        break missingId;
      }

      id = R.id.sign_google;
      Button signGoogle = ViewBindings.findChildViewById(rootView, id);
      if (signGoogle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ActivityLoginBinding((RelativeLayout) rootView, closebtn, emailidEdit, errorText,
          forgotPasswrd, headLayout, headingText, loginButton, noaccount, passwdEdit, passwdEdit1,
          passwordTextInput, register, registerLayout, remembercheckbox, signFacebook, signGoogle);
    }
    // The id left from the failed step is converted to its full resource name so the exception
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
