/*
 * Binds the forgot-password layout to typed fields. inflate creates the view tree and passes it to
 * bind, which looks up the back button, email field, heading, submit button and text view by id,
 * casts them and builds the binding around the LinearLayout root. The lookups happen once, and
 * each field stays fixed for the life of the binding.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind casts the given root to LinearLayout, so any other root class
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final EditText emailidEdit;

  @NonNull
  public final TextView heading;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView text;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backClick, @NonNull EditText emailidEdit, @NonNull TextView heading,
      @NonNull Button submit, @NonNull TextView text) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.emailidEdit = emailidEdit;
    this.heading = heading;
    this.submit = submit;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving the parent to inflate only shapes the root's layout params. addView then attaches the
   * root when asked, so parent must not be null in that case.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups run in a fixed order; the first null leaves id on that view's id and skips the
   * rest. If back_click is absent, nothing else is searched and the error names back_click. A view
   * found under an id but of a different class fails the cast with ClassCastException instead of
   * raising the missing-view error.
   */
  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.back_click;
      ImageView backClick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.emailidEdit;
      EditText emailidEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailidEdit == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ActivityForgotPasswordBinding((LinearLayout) rootView, backClick, emailidEdit,
          heading, submit, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
