/*
 * Inflates the activity_password_success layout and exposes its root LinearLayout and five child
 * views as typed final fields: two images, a button and two text views. Both inflate overloads
 * build the view tree and pass it to bind. bind finds each child by id and hands them all to the
 * private constructor, so a returned binding never holds a null field. bind can also wrap a tree
 * that was inflated elsewhere.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class ActivityPasswordSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkim;

  @NonNull
  public final Button login;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView passSuccess;

  @NonNull
  public final TextView updateText;

  /**
   * Private, so bind is the only way to create an instance, and bind calls this only after all
   * five lookups have returned non-null views.
   */
  private ActivityPasswordSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkim, @NonNull Button login, @NonNull ImageView logo,
      @NonNull TextView passSuccess, @NonNull TextView updateText) {
    this.rootView = rootView;
    this.checkim = checkim;
    this.login = login;
    this.logo = logo;
    this.passSuccess = passSuccess;
    this.updateText = updateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterward. Inflating with attach
    // true would return the parent rather than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_password_success, parent, false);
    // When this is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.checkim;
      ImageView checkim = ViewBindings.findChildViewById(rootView, id);
      if (checkim == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.pass_success;
      TextView passSuccess = ViewBindings.findChildViewById(rootView, id);
      if (passSuccess == null) {
        break missingId;
      }

      id = R.id.update_text;
      TextView updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other class fails this cast with
      // ClassCastException even after every child was found.
      return new ActivityPasswordSuccessBinding((LinearLayout) rootView, checkim, login, logo,
          passSuccess, updateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
