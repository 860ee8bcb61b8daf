/*
 * Binds the video activity layout, a FrameLayout holding a close button and two included
 * sub-layouts. bind looks up the button and each include's root by id, then hands each include
 * root to that include's own bind, so the nested bindings are built before this one and share
 * their views with it. The first absent id ends the lookup with a NullPointerException naming it.
 */
package com.welroria.blueboxife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welroria.blueboxife.R;

/**
 * A view binding class for the resource layout/bb_activity_video.xml.
 */
public final class BbActivityVideoBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button closeContentWebViewBtn;

  /**
   * Built from the include's root view by BbContentVideoBinding.bind, which runs its own id checks
   * on that subtree.
   */
  public final BbContentVideoBinding contentVideo;

  public final BbContentWebBinding contentWeb;

  private BbActivityVideoBinding(FrameLayout rootView,
      Button closeContentWebViewBtn, BbContentVideoBinding contentVideo,
      BbContentWebBinding contentWeb) {
    this.rootView = rootView;
    this.closeContentWebViewBtn = closeContentWebViewBtn;
    this.contentVideo = contentVideo;
    this.contentWeb = contentWeb;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BbActivityVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BbActivityVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bb_activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BbActivityVideoBinding bind(View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      id = R.id.closeContentWebViewBtn;
      Button closeContentWebViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeContentWebViewBtn == null) {
        break missingId;
      }

      id = R.id.contentVideo;
      View contentVideo = ViewBindings.findChildViewById(rootView, id);
      if (contentVideo == null) {
        break missingId;
      }
      // Runs before contentWeb is looked up, so a view missing inside the video include throws
      // from the nested bind, naming its own id, even when contentWeb is missing too.
      BbContentVideoBinding binding_contentVideo = BbContentVideoBinding.bind(contentVideo);

      id = R.id.contentWeb;
      View contentWeb = ViewBindings.findChildViewById(rootView, id);
      if (contentWeb == null) {
        break missingId;
      }
      BbContentWebBinding binding_contentWeb = BbContentWebBinding.bind(contentWeb);

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new BbActivityVideoBinding((FrameLayout) rootView, closeContentWebViewBtn,
          binding_contentVideo, binding_contentWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
