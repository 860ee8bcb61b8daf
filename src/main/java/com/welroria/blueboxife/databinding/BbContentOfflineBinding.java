/*
 * Binds the offline screen layout, a ConstraintLayout with one image view. inflate creates the
 * tree from the layout resource and passes its root to bind, which finds the image by id and
 * throws a NullPointerException naming that id when it is absent.
 */
package com.welroria.blueboxife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welroria.blueboxife.R;

/**
 * A view binding class for the resource layout/bb_content_offline.xml.
 */
public final class BbContentOfflineBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView offlineView;

  private BbContentOfflineBinding(ConstraintLayout rootView,
      ImageView offlineView) {
    this.rootView = rootView;
    this.offlineView = offlineView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BbContentOfflineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BbContentOfflineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bb_content_offline, parent, false);
    // With attachToParent true the parent must be non-null; the view is added here because the
    // inflater was told not to attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BbContentOfflineBinding bind(View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      id = R.id.offlineView;
      ImageView offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }

      // Reached only when the image was found; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new BbContentOfflineBinding((ConstraintLayout) rootView, offlineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
