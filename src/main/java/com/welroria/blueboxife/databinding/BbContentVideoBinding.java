/*
 * Binds the video content layout, a ConstraintLayout holding the player view, a loading spinner, a
 * pause blocker, a title, back and skip-advert buttons, a skip button container and an included
 * headphone dialog. bind finds each child by id in declaration order and, for the include, builds
 * a nested BbHeadphoneDialogBinding from the found root. The root itself is also exposed as
 * contentVideo. Any absent child stops the lookup and throws with that child's resource name, so
 * each looked-up view is non-null in a returned binding.
 */
package com.welroria.blueboxife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welroria.blueboxife.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * A view binding class for the resource layout/bb_content_video.xml.
 */
public final class BbContentVideoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout bbVideoLoadingSpinner;

  public final Button btnSkipAdvert;

  public final ImageButton btnVideoBack;

  /**
   * The root view again, assigned by cast in bind, so it is the same object that getRoot()
   * returns.
   */
  public final ConstraintLayout contentVideo;

  public final FrameLayout exoSkipButtonView;

  public final StyledPlayerView exoplayerView;

  /**
   * Nested binding for the included dialog; the dialog's own views are reached through this object
   * rather than through fields here.
   */
  public final BbHeadphoneDialogBinding headphoneDialog;

  public final LinearLayout paPauseBlocker;

  public final TextView txtVideoTitle;

  private BbContentVideoBinding(ConstraintLayout rootView,
      LinearLayout bbVideoLoadingSpinner, Button btnSkipAdvert,
      ImageButton btnVideoBack, ConstraintLayout contentVideo,
      FrameLayout exoSkipButtonView, StyledPlayerView exoplayerView,
      BbHeadphoneDialogBinding headphoneDialog, LinearLayout paPauseBlocker,
      TextView txtVideoTitle) {
    this.rootView = rootView;
    this.bbVideoLoadingSpinner = bbVideoLoadingSpinner;
    this.btnSkipAdvert = btnSkipAdvert;
    this.btnVideoBack = btnVideoBack;
    this.contentVideo = contentVideo;
    this.exoSkipButtonView = exoSkipButtonView;
    this.exoplayerView = exoplayerView;
    this.headphoneDialog = headphoneDialog;
    this.paPauseBlocker = paPauseBlocker;
    this.txtVideoTitle = txtVideoTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BbContentVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BbContentVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bb_content_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BbContentVideoBinding bind(View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      id = R.id.bbVideoLoadingSpinner;
      LinearLayout bbVideoLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bbVideoLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.btnSkipAdvert;
      Button btnSkipAdvert = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipAdvert == null) {
        break missingId;
      }

      id = R.id.btnVideoBack;
      ImageButton btnVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoBack == null) {
        break missingId;
      }

      ConstraintLayout contentVideo = (ConstraintLayout) rootView;

      // The resource id is spelled with underscores while the field is camel case; the lookup uses
      // the resource id, not the field name.
      id = R.id.exo_skip_button_view;
      FrameLayout exoSkipButtonView = ViewBindings.findChildViewById(rootView, id);
      if (exoSkipButtonView == null) {
        break missingId;
      }

      id = R.id.exoplayerView;
      StyledPlayerView exoplayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoplayerView == null) {
        break missingId;
      }

      id = R.id.headphoneDialog;
      View headphoneDialog = ViewBindings.findChildViewById(rootView, id);
      if (headphoneDialog == null) {
        break missingId;
      }
      // The nested bind runs before paPauseBlocker and txtVideoTitle are checked, so a failure
      // inside the dialog is reported first even if those later views are also missing.
      BbHeadphoneDialogBinding binding_headphoneDialog = BbHeadphoneDialogBinding.bind(headphoneDialog);

      id = R.id.paPauseBlocker;
      LinearLayout paPauseBlocker = ViewBindings.findChildViewById(rootView, id);
      if (paPauseBlocker == null) {
        break missingId;
      }

      id = R.id.txtVideoTitle;
      TextView txtVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoTitle == null) {
        break missingId;
      }

      // The root is passed twice, as the private rootView behind getRoot() and as the public
      // contentVideo field.
      return new BbContentVideoBinding((ConstraintLayout) rootView, bbVideoLoadingSpinner,
          btnSkipAdvert, btnVideoBack, contentVideo, exoSkipButtonView, exoplayerView,
          binding_headphoneDialog, paPauseBlocker, txtVideoTitle);
    }
    // For example, if only txtVideoTitle is missing, every earlier check passes, id is left at
    // R.id.txtVideoTitle, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
