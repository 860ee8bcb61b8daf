/*
 * Binds the loader_dialog layout to a holder with a message text view and a loading image under a
 * LinearLayout root. inflate produces the tree from the layout and calls bind. bind resolves both
 * children and either constructs the holder or throws, naming the missing id.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class LoaderDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CustomTextView loaderMsgTv;

  public final ImageView loadingView;

  private LoaderDialogBinding(LinearLayout rootView, CustomTextView loaderMsgTv,
      ImageView loadingView) {
    this.rootView = rootView;
    this.loaderMsgTv = loaderMsgTv;
    this.loadingView = loadingView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoaderDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, the call fails at addView after inflation,
   * before bind runs.
   */
  public static LoaderDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.loader_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoaderDialogBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // loader_msg_tv is checked before loadingView, so when both are absent the exception names
    // loader_msg_tv.
    missingId: {
      id = R.id.loader_msg_tv;
      CustomTextView loaderMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (loaderMsgTv == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new LoaderDialogBinding((LinearLayout) rootView, loaderMsgTv, loadingView);
    }
    // A null rootView also ends up here, because findChildViewById returns null for it.
    // getResources then throws a NullPointerException without this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
