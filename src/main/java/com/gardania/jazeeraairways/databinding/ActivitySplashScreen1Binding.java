/*
 * Binds the first splash layout, a RelativeLayout holding two images, to typed fields. inflate
 * creates the layout detached, optionally adds it to a parent, and passes the root to bind, which
 * requires both images and throws a NullPointerException naming whichever ID it failed to find
 * first.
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

import com.gardania.jazeeraairways.R;

public final class ActivitySplashScreen1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView animImage;

  @NonNull
  public final ImageView imgvw1;

  private ActivitySplashScreen1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView animImage, @NonNull ImageView imgvw1) {
    this.rootView = rootView;
    this.animImage = animImage;
    this.imgvw1 = imgvw1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreen1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is the layout's root; with attachToParent true
    // the parent must not be null.
    View root = inflater.inflate(R.layout.activity_splash_screen1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreen1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its ID.
    int id;
    // anim_image is checked before imgvw1, so if both are missing the message names anim_image.
    missingId: {
      id = R.id.anim_image;
      ImageView animImage = ViewBindings.findChildViewById(rootView, id);
      if (animImage == null) {
        break missingId;
      }

      id = R.id.imgvw1;
      ImageView imgvw1 = ViewBindings.findChildViewById(rootView, id);
      if (imgvw1 == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires a RelativeLayout root.
      return new ActivitySplashScreen1Binding((RelativeLayout) rootView, animImage, imgvw1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
