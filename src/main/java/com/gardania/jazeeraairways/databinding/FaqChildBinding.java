/*
 * Holds the five views of the faq_child layout: a question row with its text and dropdown image,
 * and an answer container with its text. Callers inflate through either overload, which both pass
 * the new root to bind, or call bind on an existing view. bind resolves every id in order and
 * returns only a complete binding. The first absent id ends the search and is reported by its
 * resource name.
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

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * The private constructor leaves bind as the only way to create an instance, so each field is
 * non-null and sits in the tree under getRoot().
 */
public final class FaqChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final CustomTextView answertext;

  @NonNull
  public final ImageView dropdown;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final TextView questiontext;

  private FaqChildBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout answerLayout,
      @NonNull CustomTextView answertext, @NonNull ImageView dropdown,
      @NonNull LinearLayout questionLayout, @NonNull TextView questiontext) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.answertext = answertext;
    this.dropdown = dropdown;
    this.questionLayout = questionLayout;
    this.questiontext = questiontext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout parameters
    // from a container and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.faq_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // answer_layout is searched first and questiontext last. A layout missing only the dropdown
    // image throws with the name of R.id.dropdown, after answer_layout and answertext were found.
    missingId: {
      id = R.id.answer_layout;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.answertext;
      // The generic lookup casts to the declared type on assignment, so an id bound to another
      // widget class throws ClassCastException rather than taking the missing-view path.
      CustomTextView answertext = ViewBindings.findChildViewById(rootView, id);
      if (answertext == null) {
        break missingId;
      }

      id = R.id.dropdown;
      ImageView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.question_layout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.questiontext;
      TextView questiontext = ViewBindings.findChildViewById(rootView, id);
      if (questiontext == null) {
        break missingId;
      }

      return new FaqChildBinding((LinearLayout) rootView, answerLayout, answertext, dropdown,
          questionLayout, questiontext);
    }
    // Resolving the name needs the view's Resources and happens only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
