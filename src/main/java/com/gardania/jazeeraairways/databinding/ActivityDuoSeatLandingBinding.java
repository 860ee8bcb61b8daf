/*
 * Binds the activity_duo_seat_landing layout: a WebView, a RelativeLayout, a TextView and an
 * included toolbar, which is exposed as its own ToolbarLayoutBinding rather than a raw View.
 * inflate creates the tree and passes its root to bind, which checks the four ids in order and
 * throws, naming the first one that is absent.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class ActivityDuoSeatLandingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView duoSeatPopupWv;

  @NonNull
  public final RelativeLayout homeBtn;

  @NonNull
  public final TextView passengerTxtVw;

  /**
   * Nested binding for the included toolbar layout; the toolbar's child views are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityDuoSeatLandingBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView duoSeatPopupWv, @NonNull RelativeLayout homeBtn,
      @NonNull TextView passengerTxtVw, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.duoSeatPopupWv = duoSeatPopupWv;
    this.homeBtn = homeBtn;
    this.passengerTxtVw = passengerTxtVw;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuoSeatLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuoSeatLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so passing attachToParent as true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_duo_seat_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuoSeatLandingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.duoSeat_popup_wv;
      WebView duoSeatPopupWv = ViewBindings.findChildViewById(rootView, id);
      if (duoSeatPopupWv == null) {
        break missingId;
      }

      id = R.id.homeBtn;
      RelativeLayout homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.passengerTxtVw;
      TextView passengerTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (passengerTxtVw == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only the included layout's root is needed here.
      // ToolbarLayoutBinding.bind then resolves the toolbar's own children, and any failure there
      // comes from that call, not from this block.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The toolbar argument is the nested binding, not the View found above, so callers never
      // hold the raw toolbar view through this class.
      return new ActivityDuoSeatLandingBinding((RelativeLayout) rootView, duoSeatPopupWv, homeBtn,
          passengerTxtVw, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
