/*
 * Binds the activity_recent_searches layout, whose root is a LinearLayout, to five typed child
 * fields, including a project CustomTextView and a RecyclerView. inflate creates the view tree and
 * hands it to bind. bind resolves each child by id and builds the binding only if none is absent;
 * otherwise it throws with the missing id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class ActivityRecentSearchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView headingTxt;

  @NonNull
  public final RecyclerView recentSearchRecyclerView;

  /**
   * Typed as the project's CustomTextView, so the view with this id must be that class. A view of
   * another class fails with ClassCastException where bind assigns the lookup result.
   */
  @NonNull
  public final com.gardania.jazeeraairways.CustomViews.CustomTextView searchEdttxt;

  @NonNull
  public final TextView txtnodata;

  /**
   * Private so that instances come only from bind after every child has been found.
   */
  private ActivityRecentSearchesBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView headingTxt, @NonNull RecyclerView recentSearchRecyclerView,
      @NonNull com.gardania.jazeeraairways.CustomViews.CustomTextView searchEdttxt,
      @NonNull TextView txtnodata) {
    this.rootView = rootView;
    this.close = close;
    this.headingTxt = headingTxt;
    this.recentSearchRecyclerView = recentSearchRecyclerView;
    this.searchEdttxt = searchEdttxt;
    this.txtnodata = txtnodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params, because the false flag stops
    // the inflater from attaching.
    View root = inflater.inflate(R.layout.activity_recent_searches, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentSearchesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups go in this order, so with both heading_txt and txtnodata absent, the exception names
    // heading_txt because it is checked first.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.heading_txt;
      TextView headingTxt = ViewBindings.findChildViewById(rootView, id);
      if (headingTxt == null) {
        break missingId;
      }

      id = R.id.recent_search_recyclerView;
      RecyclerView recentSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_edttxt;
      com.gardania.jazeeraairways.CustomViews.CustomTextView searchEdttxt = ViewBindings.findChildViewById(rootView, id);
      if (searchEdttxt == null) {
        break missingId;
      }

      id = R.id.txtnodata;
      TextView txtnodata = ViewBindings.findChildViewById(rootView, id);
      if (txtnodata == null) {
        break missingId;
      }

      // Runs only when all five children exist; the cast requires the inflated root to be a
      // LinearLayout.
      return new ActivityRecentSearchesBinding((LinearLayout) rootView, close, headingTxt,
          recentSearchRecyclerView, searchEdttxt, txtnodata);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
