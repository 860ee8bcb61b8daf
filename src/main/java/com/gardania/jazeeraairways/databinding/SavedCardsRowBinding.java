/*
 * Binds the saved_cards_row layout, a RelativeLayout holding two CustomTextView labels and two
 * ImageView children, to typed fields. inflate builds the row and hands its root to bind. bind
 * looks up the four child views in a fixed order and either returns a fully set binding or throws
 * on the first absent one.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class SavedCardsRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView cardNo;

  @NonNull
  public final CustomTextView cardType;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView edit;

  private SavedCardsRowBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView cardNo,
      @NonNull CustomTextView cardType, @NonNull ImageView delete, @NonNull ImageView edit) {
    this.rootView = rootView;
    this.cardNo = cardNo;
    this.cardType = cardType;
    this.delete = delete;
    this.edit = edit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no layout params; to keep them inside a
   * container, use the three-argument overload with that container as parent.
   */
  @NonNull
  public static SavedCardsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The root is attached through addView after
   * inflation, so bind always receives the row's root, not the parent.
   */
  @NonNull
  public static SavedCardsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.saved_cards_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedCardsRowBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.card_no;
      CustomTextView cardNo = ViewBindings.findChildViewById(rootView, id);
      if (cardNo == null) {
        break missingId;
      }

      id = R.id.card_type;
      CustomTextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // Only reached when card_no, card_type, delete and edit were all found; the cast fails with
      // ClassCastException if the layout root is not a RelativeLayout.
      return new SavedCardsRowBinding((RelativeLayout) rootView, cardNo, cardType, delete, edit);
    }
    // For example, if delete is absent, id still holds R.id.delete when the block is left, and the
    // message ends in its package:id/delete name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
