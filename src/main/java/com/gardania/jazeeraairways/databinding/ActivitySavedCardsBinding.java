/*
 * Builds typed references for the activity_saved_cards layout: four plain child views plus a
 * nested ToolbarLayoutBinding for the toolbar. bind finds each child by id in order. For the
 * toolbar, it finds the included view and then binds it with ToolbarLayoutBinding.bind, so the
 * toolbar's own children are reached through that nested object. A missing view ends in an
 * exception that names the missing id.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class ActivitySavedCardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addCard;

  @NonNull
  public final RelativeLayout addCardLayout;

  @NonNull
  public final CustomTextView noCards;

  @NonNull
  public final RecyclerView retrieveCards;

  /**
   * A nested binding instead of a View, so callers reach the toolbar's inner views through this
   * object.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Private so that only bind creates instances, after each view and the nested toolbar binding
   * exist.
   */
  private ActivitySavedCardsBinding(@NonNull RelativeLayout rootView, @NonNull TextView addCard,
      @NonNull RelativeLayout addCardLayout, @NonNull CustomTextView noCards,
      @NonNull RecyclerView retrieveCards, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.addCard = addCard;
    this.addCardLayout = addCardLayout;
    this.noCards = noCards;
    this.retrieveCards = retrieveCards;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching; the parent, if any, only provides layout
    // params.
    View root = inflater.inflate(R.layout.activity_saved_cards, parent, false);
    // Attaching with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedCardsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // If, for example, retrieve_cards is missing, the block exits before the toolbar is looked up
    // or bound.
    missingId: {
      id = R.id.add_card;
      TextView addCard = ViewBindings.findChildViewById(rootView, id);
      if (addCard == null) {
        break missingId;
      }

      id = R.id.add_card_layout;
      RelativeLayout addCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCardLayout == null) {
        break missingId;
      }

      id = R.id.no_cards;
      CustomTextView noCards = ViewBindings.findChildViewById(rootView, id);
      if (noCards == null) {
        break missingId;
      }

      id = R.id.retrieve_cards;
      RecyclerView retrieveCards = ViewBindings.findChildViewById(rootView, id);
      if (retrieveCards == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only its presence is checked here; its typed contents come
      // from the nested bind call.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is confirmed non-null, so the nested bind never receives
      // null.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivitySavedCardsBinding((RelativeLayout) rootView, addCard, addCardLayout,
          noCards, retrieveCards, binding_toolbar);
    }
    // Resolves the failing id to its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
