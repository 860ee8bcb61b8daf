/*
 * Exposes a LinearLayout root and three required descendants, an ImageView and two TextViews, with
 * the root also available as headLayout. bind is the only path to the private constructor and
 * reaches it only after every lookup succeeds.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class HomeGridRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot().
   */
  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView jazeeraScreenOnBoardOnlyName;

  @NonNull
  public final TextView name;

  private HomeGridRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headLayout,
      @NonNull ImageView icon, @NonNull TextView jazeeraScreenOnBoardOnlyName,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.headLayout = headLayout;
    this.icon = icon;
    this.jazeeraScreenOnBoardOnlyName = jazeeraScreenOnBoardOnlyName;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGridRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGridRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not the parent, reaches bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.home_grid_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the ids in the order below; the first one not found among the root's descendants ends
   * the search with id naming it.
   */
  @NonNull
  public static HomeGridRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is reused by cast instead of searched for, since findChildViewById looks only
      // below the root; the cast fails with ClassCastException before any lookup if the root is
      // not a LinearLayout.
      LinearLayout headLayout = (LinearLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.jazeera_screen_on_board_only_name;
      TextView jazeeraScreenOnBoardOnlyName = ViewBindings.findChildViewById(rootView, id);
      if (jazeeraScreenOnBoardOnlyName == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new HomeGridRowBinding((LinearLayout) rootView, headLayout, icon,
          jazeeraScreenOnBoardOnlyName, name);
    }
    // For example, a row layout without the name view yields a message ending in id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
