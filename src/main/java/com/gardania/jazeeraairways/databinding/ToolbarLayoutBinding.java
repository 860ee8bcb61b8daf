/*
 * Binds the toolbar_layout resource, a RelativeLayout holding an ImageView and a TextView. bind
 * requires both children by ID and checks them in that order. It reuses the root view as the
 * toolbar field, so the same RelativeLayout is reachable both through getRoot and through toolbar.
 * The inflate overloads create the tree detached, attach it by hand only on request, and then call
 * bind.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView toolbarText;

  private ToolbarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backClick,
      @NonNull RelativeLayout toolbar, @NonNull TextView toolbarText) {
    this.rootView = rootView;
    this.backClick = backClick;
    this.toolbar = toolbar;
    this.toolbarText = toolbarText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment false the inflater returns the new RelativeLayout; a null parent is allowed
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_click;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      // The root itself fills the toolbar field, so no lookup or null check is made for it. id
      // still holds R.id.back_click at this point, which causes no error because nothing breaks
      // before id is set to R.id.toolbar_text.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      id = R.id.toolbar_text;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      return new ToolbarLayoutBinding((RelativeLayout) rootView, backClick, toolbar, toolbarText);
    }
    // The name reported is back_click or toolbar_text, whichever failed first; the toolbar ID is
    // never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
