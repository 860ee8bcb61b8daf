/*
 * Gives typed access to a layout whose LinearLayout root holds an ImageView, a LinearLayout, a
 * WebView and a CustomTextView. Either inflate method inflates the layout and passes the root to
 * bind. bind looks up the four children in order and returns the holder, or throws with the
 * resource name of the first id it could not find.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class ContatusActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final LinearLayout headLayout;

  /**
   * bind only locates the WebView; loading content and any settings are left to the code that
   * holds this binding.
   */
  @NonNull
  public final WebView myWebView;

  @NonNull
  public final CustomTextView toolbarText;

  private ContatusActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backClick,
      @NonNull LinearLayout headLayout, @NonNull WebView myWebView,
      @NonNull CustomTextView toolbarText) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.headLayout = headLayout;
    this.myWebView = myWebView;
    this.toolbarText = toolbarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContatusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContatusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would make the inflater return the parent; false keeps the
    // returned view as this layout's root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.contatus_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContatusActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_click;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.head_layout;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.myWebView;
      // A view with this id that is not a WebView fails with ClassCastException at this
      // assignment, not with the missing-view error.
      WebView myWebView = ViewBindings.findChildViewById(rootView, id);
      if (myWebView == null) {
        break missingId;
      }

      id = R.id.toolbar_text;
      CustomTextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      return new ContatusActivityBinding((LinearLayout) rootView, backClick, headLayout, myWebView,
          toolbarText);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
