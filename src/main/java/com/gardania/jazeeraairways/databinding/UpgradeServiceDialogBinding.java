/*
 * Holds the views of the upgrade_service_dialog layout under a LinearLayout root: a title, an
 * amount, a RecyclerView, and skip and upgrade buttons. The inflate overloads inflate the layout
 * and call bind, which resolves the five ids in turn and builds the binding through the private
 * constructor. bind throws on the first id it cannot find. The binding only stores references; it
 * sets no adapter on the RecyclerView and no click handling on either button.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class UpgradeServiceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView amount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView skipBtn;

  /**
   * Declared as a plain TextView while the other text fields use CustomTextView. The type here
   * must match the class in the layout, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final CustomTextView upgradeBtn;

  private UpgradeServiceDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView amount, @NonNull RecyclerView recyclerView,
      @NonNull CustomTextView skipBtn, @NonNull TextView title,
      @NonNull CustomTextView upgradeBtn) {
    this.rootView = rootView;
    this.amount = amount;
    this.recyclerView = recyclerView;
    this.skipBtn = skipBtn;
    this.title = title;
    this.upgradeBtn = upgradeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeServiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeServiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching the root, and the addView below
    // attaches it only on request; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.upgrade_service_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeServiceDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in the order written, so if amount and recycler_view are both missing, the
      // message names amount.
      id = R.id.amount;
      CustomTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findChildViewById searches below rootView only, and a null result sends control to the
      // exception.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      CustomTextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upgradeBtn;
      CustomTextView upgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBtn == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new UpgradeServiceDialogBinding((LinearLayout) rootView, amount, recyclerView,
          skipBtn, title, upgradeBtn);
    }
    // getResourceName turns the id of the failed lookup into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
