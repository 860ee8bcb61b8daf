/*
 * Binds a layout with a RelativeLayout root holding two CustomTextView and two ImageView children,
 * reached as typed fields through inflate or bind. bind checks each of the four ids in turn and
 * constructs the binding only when all are found; otherwise it throws, naming the first missing
 * id.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class ActivityGetTraveldocBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout's top element must be a RelativeLayout or a
   * subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteuser;

  @NonNull
  public final CustomTextView doctype;

  @NonNull
  public final ImageView edituser;

  @NonNull
  public final CustomTextView username;

  /**
   * Private; bind is the only caller, and it passes views already checked as non-null.
   */
  private ActivityGetTraveldocBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteuser, @NonNull CustomTextView doctype, @NonNull ImageView edituser,
      @NonNull CustomTextView username) {
    this.rootView = rootView;
    this.deleteuser = deleteuser;
    this.doctype = doctype;
    this.edituser = edituser;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetTraveldocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only if attachToParent is true; a
   * null parent combined with true fails at addView.
   */
  @NonNull
  public static ActivityGetTraveldocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_get_traveldoc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is deleteuser, doctype, edituser, username. For example, with only username
   * missing, three lookups succeed and the exception names username.
   */
  @NonNull
  public static ActivityGetTraveldocBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.deleteuser;
      ImageView deleteuser = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteuser == null) {
        break missingId;
      }

      id = R.id.doctype;
      CustomTextView doctype = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (doctype == null) {
        break missingId;
      }

      id = R.id.edituser;
      ImageView edituser = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (edituser == null) {
        break missingId;
      }

      id = R.id.username;
      CustomTextView username = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new ActivityGetTraveldocBinding((RelativeLayout) rootView, deleteuser, doctype,
          edituser, username);
    }
    // The id still holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
