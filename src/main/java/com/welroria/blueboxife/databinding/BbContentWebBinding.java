/*
 * Holds direct references to the views of the bb_content_web layout so callers avoid repeated
 * lookups. inflate builds the view tree and hands it to bind. bind finds each required child by
 * ID, wraps the two nested dialog views in their own binding objects, and builds the instance
 * through the private constructor. Every field is resolved once at bind time and never reassigned,
 * so a binding stays tied to the view tree it came from.
 */
package com.welroria.blueboxife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welroria.blueboxife.R;
import com.welroria.blueboxife.util.BBProgressBar;

public final class BbContentWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the authDialog child view; its bind must succeed for this binding to
   * exist.
   */
  @NonNull
  public final BbAuthDialogBinding authDialog;

  @NonNull
  public final ProgressBar bbProgressSpinner;

  /**
   * Same object as rootView: the layout root also serves as contentWeb, so both fields point to
   * one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentWeb;

  @NonNull
  public final FrameLayout fullscreenView;

  /**
   * Nested binding for the headphoneDialog child; BbHeadphoneDialogBinding.bind requires that
   * child to be a LinearLayout holding btnCancel and txtConnectHeadphones.
   */
  @NonNull
  public final BbHeadphoneDialogBinding headphoneDialog;

  @NonNull
  public final LinearLayout loadingBlocker;

  @NonNull
  public final WebView mainWebview;

  @NonNull
  public final BBProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private BbContentWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull BbAuthDialogBinding authDialog, @NonNull ProgressBar bbProgressSpinner,
      @NonNull ConstraintLayout contentWeb, @NonNull FrameLayout fullscreenView,
      @NonNull BbHeadphoneDialogBinding headphoneDialog, @NonNull LinearLayout loadingBlocker,
      @NonNull WebView mainWebview, @NonNull BBProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.authDialog = authDialog;
    this.bbProgressSpinner = bbProgressSpinner;
    this.contentWeb = contentWeb;
    this.fullscreenView = fullscreenView;
    this.headphoneDialog = headphoneDialog;
    this.loadingBlocker = loadingBlocker;
    this.mainWebview = mainWebview;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbContentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbContentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters, and
    // attaching is done by hand below. When attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bb_content_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbContentWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so a break out of this block leaves id holding
    // the first missing view in this order. For example, if both fullscreenView and mainWebview
    // are absent, fullscreenView is reported. A child of the wrong type throws ClassCastException
    // at its assignment instead.
    missingId: {
      id = R.id.authDialog;
      View authDialog = ViewBindings.findChildViewById(rootView, id);
      if (authDialog == null) {
        break missingId;
      }
      BbAuthDialogBinding binding_authDialog = BbAuthDialogBinding.bind(authDialog);

      id = R.id.bbProgressSpinner;
      ProgressBar bbProgressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bbProgressSpinner == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout contentWeb = (ConstraintLayout) rootView;

      id = R.id.fullscreenView;
      FrameLayout fullscreenView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenView == null) {
        break missingId;
      }

      id = R.id.headphoneDialog;
      View headphoneDialog = ViewBindings.findChildViewById(rootView, id);
      if (headphoneDialog == null) {
        break missingId;
      }
      BbHeadphoneDialogBinding binding_headphoneDialog = BbHeadphoneDialogBinding.bind(headphoneDialog);

      id = R.id.loadingBlocker;
      LinearLayout loadingBlocker = ViewBindings.findChildViewById(rootView, id);
      if (loadingBlocker == null) {
        break missingId;
      }

      id = R.id.mainWebview;
      WebView mainWebview = ViewBindings.findChildViewById(rootView, id);
      if (mainWebview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      BBProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new BbContentWebBinding((ConstraintLayout) rootView, binding_authDialog,
          bbProgressSpinner, contentWeb, fullscreenView, binding_headphoneDialog, loadingBlocker,
          mainWebview, progressBar, refreshLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the failure message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
