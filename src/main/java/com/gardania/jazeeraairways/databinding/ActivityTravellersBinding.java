/*
 * Binds the travellers layout, a RelativeLayout with two CustomTextViews and two ImageViews, into
 * an immutable holder. inflate builds the layout and optionally attaches it before passing the
 * root to bind. bind checks the four ids in order and throws NullPointerException naming the first
 * one that is absent.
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

public final class ActivityTravellersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView dateOfBirth;

  @NonNull
  public final ImageView deleteuser;

  @NonNull
  public final ImageView edituser;

  @NonNull
  public final CustomTextView username;

  /**
   * Only bind calls this, and only after all four views are found; dateOfBirth and username share
   * a type, so their argument order must stay in step.
   */
  private ActivityTravellersBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView dateOfBirth, @NonNull ImageView deleteuser,
      @NonNull ImageView edituser, @NonNull CustomTextView username) {
    this.rootView = rootView;
    this.dateOfBirth = dateOfBirth;
    this.deleteuser = deleteuser;
    this.edituser = edituser;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravellersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravellersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own view while still using
    // parent for layout params; an attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_travellers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravellersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // A break from any lookup leaves the block with id set to the failing id; the success path
    // returns from inside it.
    missingId: {
      id = R.id.dateOfBirth;
      CustomTextView dateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.deleteuser;
      ImageView deleteuser = ViewBindings.findChildViewById(rootView, id);
      if (deleteuser == null) {
        break missingId;
      }

      id = R.id.edituser;
      ImageView edituser = ViewBindings.findChildViewById(rootView, id);
      if (edituser == null) {
        break missingId;
      }

      id = R.id.username;
      CustomTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast is checked only once all four lookups have
      // passed.
      return new ActivityTravellersBinding((RelativeLayout) rootView, dateOfBirth, deleteuser,
          edituser, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
