/*
 * Holds the views of R.layout.activity_knet_webview: a RelativeLayout root plus a LinearLayout,
 * two TextViews and a WebView, each found by id. inflate creates the tree and forwards it to bind.
 * bind checks each view in turn and either builds the instance or throws with the name of the
 * first absent id, so the public fields are never null.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class ActivityKnetWebviewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout header;

  public final TextView heading;

  public final TextView paymentProcessing;

  public final WebView webView;

  private ActivityKnetWebviewBinding(RelativeLayout rootView, LinearLayout header, TextView heading,
      TextView paymentProcessing, WebView webView) {
    this.rootView = rootView;
    this.header = header;
    this.heading = heading;
    this.paymentProcessing = paymentProcessing;
    this.webView = webView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnetWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnetWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated view as the returned root; the optional parent contributes only
    // layout params.
    View root = inflater.inflate(R.layout.activity_knet_webview, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnetWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Here R.id.header is read as a LinearLayout, while the manage-booking binding reads the
      // same id name as a RelativeLayout. The type comes from each layout, not from the id.
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.payment_processing;
      TextView paymentProcessing = ViewBindings.findChildViewById(rootView, id);
      if (paymentProcessing == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new ActivityKnetWebviewBinding((RelativeLayout) rootView, header, heading,
          paymentProcessing, webView);
    }
    // getResourceName turns the numeric id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
