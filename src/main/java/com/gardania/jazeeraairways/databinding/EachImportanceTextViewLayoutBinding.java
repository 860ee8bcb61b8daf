/*
 * Wraps each_importance_text_view_layout: a LinearLayout root with two children typed only as View
 * and one TextView. Both inflate overloads end in bind. bind finds the three children in a fixed
 * order and builds the binding, or it throws NullPointerException naming the first absent id.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class EachImportanceTextViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a widget of any class with this id is accepted without a cast failure.
   * The same holds for dotSymbol1.
   */
  @NonNull
  public final View dotSymbol;

  @NonNull
  public final View dotSymbol1;

  @NonNull
  public final TextView importantNoticeText;

  private EachImportanceTextViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View dotSymbol, @NonNull View dotSymbol1, @NonNull TextView importantNoticeText) {
    this.rootView = rootView;
    this.dotSymbol = dotSymbol;
    this.dotSymbol1 = dotSymbol1;
    this.importantNoticeText = importantNoticeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EachImportanceTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EachImportanceTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout parameters. If attachToParent is true while
    // parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.each_importance_text_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EachImportanceTextViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is dotSymbol, dotSymbol1, important_notice_text. If both dot views are absent,
    // only dotSymbol is reported, because the block exits at the first null.
    missingId: {
      id = R.id.dotSymbol;
      View dotSymbol = ViewBindings.findChildViewById(rootView, id);
      if (dotSymbol == null) {
        break missingId;
      }

      id = R.id.dotSymbol1;
      View dotSymbol1 = ViewBindings.findChildViewById(rootView, id);
      if (dotSymbol1 == null) {
        break missingId;
      }

      id = R.id.important_notice_text;
      TextView importantNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (importantNoticeText == null) {
        break missingId;
      }

      return new EachImportanceTextViewLayoutBinding((LinearLayout) rootView, dotSymbol, dotSymbol1,
          importantNoticeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
