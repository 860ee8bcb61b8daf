/*
 * Binds the change-password layout, a LinearLayout root, to typed, final references for its
 * fourteen required child views. Callers get an instance from inflate or bind. Both paths converge
 * on bind, which looks up each ID in a fixed order, throws on the first absent one and otherwise
 * hands all views to the private constructor. Apart from inflating, nothing here changes any view;
 * the class only finds and holds references for the activity to use.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view given to bind, which casts it to LinearLayout once all
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closebtn;

  /**
   * Each of the three TextInputEditText fields comes from its own ID. bind checks only presence
   * and type, so which field a caller reads depends entirely on the IDs in the layout.
   */
  @NonNull
  public final TextInputEditText editCurrentPassword;

  @NonNull
  public final TextInputEditText editNewPasssword;

  @NonNull
  public final TextInputEditText editRetypePassword;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final CustomTextView headingText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView passwordInstruction;

  @NonNull
  public final TextView passwordStrength;

  @NonNull
  public final TextInputLayout passwordTextInput;

  @NonNull
  public final TextInputLayout passwordTextInput1;

  @NonNull
  public final TextInputLayout passwordTextInput2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button submit;

  /**
   * Private; bind is its only caller, so every field gets a view that has already passed its null
   * check.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView closebtn,
      @NonNull TextInputEditText editCurrentPassword,
      @NonNull TextInputEditText editNewPasssword,
      @NonNull TextInputEditText editRetypePassword, @NonNull LinearLayout headLayout,
      @NonNull CustomTextView headingText, @NonNull ImageView logo,
      @NonNull TextView passwordInstruction, @NonNull TextView passwordStrength,
      @NonNull TextInputLayout passwordTextInput,
      @NonNull TextInputLayout passwordTextInput1,
      @NonNull TextInputLayout passwordTextInput2, @NonNull ProgressBar progressBar,
      @NonNull Button submit) {
    this.rootView = rootView;
    this.closebtn = closebtn;
    this.editCurrentPassword = editCurrentPassword;
    this.editNewPasssword = editNewPasssword;
    this.editRetypePassword = editRetypePassword;
    this.headLayout = headLayout;
    this.headingText = headingText;
    this.logo = logo;
    this.passwordInstruction = passwordInstruction;
    this.passwordStrength = passwordStrength;
    this.passwordTextInput = passwordTextInput;
    this.passwordTextInput1 = passwordTextInput1;
    this.passwordTextInput2 = passwordTextInput2;
    this.progressBar = progressBar;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching is decided by the check below; the inflater still reads
    // parent for layout params when parent is non-null.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Labeled block: any lookup that returns null breaks out with id naming the missing view and
    // skips the return.
    missingId: {
      id = R.id.closebtn;
      ImageView closebtn = ViewBindings.findChildViewById(rootView, id);
      if (closebtn == null) {
        break missingId;
      }

      id = R.id.edit_current_password;
      TextInputEditText editCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (editCurrentPassword == null) {
        break missingId;
      }

      id = R.id.edit_new_passsword;
      TextInputEditText editNewPasssword = ViewBindings.findChildViewById(rootView, id);
      if (editNewPasssword == null) {
        break missingId;
      }

      id = R.id.edit_retype_password;
      TextInputEditText editRetypePassword = ViewBindings.findChildViewById(rootView, id);
      if (editRetypePassword == null) {
        break missingId;
      }

      id = R.id.head_layout;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.heading_text;
      CustomTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password_instruction;
      TextView passwordInstruction = ViewBindings.findChildViewById(rootView, id);
      if (passwordInstruction == null) {
        break missingId;
      }

      id = R.id.password_strength;
      TextView passwordStrength = ViewBindings.findChildViewById(rootView, id);
      if (passwordStrength == null) {
        break missingId;
      }

      id = R.id.password_text_input;
      TextInputLayout passwordTextInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInput == null) {
        break missingId;
      }

      id = R.id.password_text_input1;
      TextInputLayout passwordTextInput1 = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInput1 == null) {
        break missingId;
      }

      id = R.id.password_text_input2;
      TextInputLayout passwordTextInput2 = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInput2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all fourteen lookups pass, so a root of
      // another type throws ClassCastException at this point.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, closebtn,
          editCurrentPassword, editNewPasssword, editRetypePassword, headLayout, headingText, logo,
          passwordInstruction, passwordStrength, passwordTextInput, passwordTextInput1,
          passwordTextInput2, progressBar, submit);
    }
    // For example, if every view up to heading_text is found but logo is not, id holds R.id.logo,
    // and the message is "Missing required view with ID: " followed by the full resource name
    // ending in id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    // Using NullPointerException keeps the @NonNull return contract: bind either returns a
    // complete binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
