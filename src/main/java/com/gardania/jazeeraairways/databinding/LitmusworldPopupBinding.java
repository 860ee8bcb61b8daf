/*
 * Binds the litmusworld_popup layout, whose root is a RelativeLayout, to typed references for a
 * close image, a LinearLayout and a WebView. inflate creates the tree and passes it to bind. bind
 * resolves the three children in order and builds the holder, or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class LitmusworldPopupBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView closeImg;

  public final LinearLayout litmusDialogLayout;

  public final WebView webView;

  private LitmusworldPopupBinding(RelativeLayout rootView, ImageView closeImg,
      LinearLayout litmusDialogLayout, WebView webView) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.litmusDialogLayout = litmusDialogLayout;
    this.webView = webView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LitmusworldPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LitmusworldPopupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.litmusworld_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LitmusworldPopupBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById searches the descendants of rootView, not rootView itself. If rootView is
    // not a ViewGroup, every lookup returns null and the first id, close_img, is reported.
    missingId: {
      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.litmus_dialog_layout;
      LinearLayout litmusDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (litmusDialogLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new LitmusworldPopupBinding((RelativeLayout) rootView, closeImg, litmusDialogLayout,
          webView);
    }
    // getResourceName gives the package:type/entry form, so when only the WebView is missing the
    // message ends in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
