/*
 * Gives typed access to the activity_sector_popup layout, which holds a WebView and an agree
 * button of the app's CustomButton type under a RelativeLayout root. bind looks up both children
 * by id and constructs the binding only when both exist; otherwise it throws, naming the missing
 * id.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.R;

public final class ActivitySectorPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton sectorPopupAgreeBtn;

  @NonNull
  public final WebView sectorPopupWv;

  private ActivitySectorPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton sectorPopupAgreeBtn, @NonNull WebView sectorPopupWv) {
    this.rootView = rootView;
    this.sectorPopupAgreeBtn = sectorPopupAgreeBtn;
    this.sectorPopupWv = sectorPopupWv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySectorPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySectorPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root even when a parent is supplied;
    // addView attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sector_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySectorPopupBinding bind(@NonNull View rootView) {
    int id;
    // The button is looked up before the WebView, so if both are absent the exception names
    // sector_popup_agree_btn.
    missingId: {
      id = R.id.sector_popup_agree_btn;
      // Assigning to CustomButton fails with ClassCastException if the view with this id is of
      // another type.
      CustomButton sectorPopupAgreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (sectorPopupAgreeBtn == null) {
        break missingId;
      }

      id = R.id.sector_popup_wv;
      WebView sectorPopupWv = ViewBindings.findChildViewById(rootView, id);
      if (sectorPopupWv == null) {
        break missingId;
      }

      return new ActivitySectorPopupBinding((RelativeLayout) rootView, sectorPopupAgreeBtn,
          sectorPopupWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
