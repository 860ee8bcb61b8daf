/*
 * Gives typed access to the views of the non_standard_baggage_items_recyclerview layout. Both
 * inflate overloads build the view tree and then pass it to bind. bind looks up five child views
 * by ID and stores them with the root RelativeLayout in a new instance. The instance holds these
 * references for as long as it lives. If any child is absent, no instance is made and a
 * NullPointerException names the missing resource.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class NonStandardBaggageItemsRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout baggageItemRequestNoticeLayout;

  @NonNull
  public final TextView itemAmount;

  @NonNull
  public final LinearLayout itemDetails;

  @NonNull
  public final EditText requestCommentFromUser;

  @NonNull
  public final CheckBox typeOfItemCheckBox;

  private NonStandardBaggageItemsRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout baggageItemRequestNoticeLayout, @NonNull TextView itemAmount,
      @NonNull LinearLayout itemDetails, @NonNull EditText requestCommentFromUser,
      @NonNull CheckBox typeOfItemCheckBox) {
    this.rootView = rootView;
    this.baggageItemRequestNoticeLayout = baggageItemRequestNoticeLayout;
    this.itemAmount = itemAmount;
    this.itemDetails = itemDetails;
    this.requestCommentFromUser = requestCommentFromUser;
    this.typeOfItemCheckBox = typeOfItemCheckBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NonStandardBaggageItemsRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the layout's root gets no parent to resolve its XML layout params
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NonStandardBaggageItemsRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the inflated root is returned rather than the
    // parent. It is added by hand afterwards when asked. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.non_standard_baggage_items_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NonStandardBaggageItemsRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding the first ID
    // not found. For example, if item_amount is absent, the checks stop there and the error names
    // item_amount, even if later views are also missing.
    missingId: {
      id = R.id.baggage_item_request_notice_layout;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      LinearLayout baggageItemRequestNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (baggageItemRequestNoticeLayout == null) {
        break missingId;
      }

      id = R.id.item_amount;
      TextView itemAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemAmount == null) {
        break missingId;
      }

      id = R.id.itemDetails;
      LinearLayout itemDetails = ViewBindings.findChildViewById(rootView, id);
      if (itemDetails == null) {
        break missingId;
      }

      id = R.id.request_comment_from_user;
      EditText requestCommentFromUser = ViewBindings.findChildViewById(rootView, id);
      if (requestCommentFromUser == null) {
        break missingId;
      }

      id = R.id.type_of_item_checkBox;
      CheckBox typeOfItemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (typeOfItemCheckBox == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeeded.
      return new NonStandardBaggageItemsRecyclerviewBinding((RelativeLayout) rootView,
          baggageItemRequestNoticeLayout, itemAmount, itemDetails, requestCommentFromUser,
          typeOfItemCheckBox);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
