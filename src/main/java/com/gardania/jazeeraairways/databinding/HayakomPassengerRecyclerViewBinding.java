/*
 * Wraps the view tree of one inflated layout whose root is a LinearLayout holding twelve required
 * descendants, including an EditText, a CheckBox, image views, text views and nested layouts.
 * Callers get an instance only through inflate or bind; inflate delegates to bind, which finds
 * every child before calling the private constructor. The object therefore never holds a null
 * view, and any missing or mistyped id surfaces as an exception at bind time.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class HayakomPassengerRecyclerViewBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addViewButton;

  @NonNull
  public final LinearLayout amountViewLayout;

  @NonNull
  public final ImageView dropButtonDownImage;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final LinearLayout hayacomSpecialRequestNoticeLayout;

  @NonNull
  public final LinearLayout hayakomPassengerDropDownView;

  @NonNull
  public final TextView passengerName;

  @NonNull
  public final TextView passengerServiceAmount;

  @NonNull
  public final RelativeLayout passengerViewLayout;

  /**
   * Handed out as the live widget; the binding keeps no copy of its text, so reads and writes go
   * straight to the EditText.
   */
  @NonNull
  public final EditText requestCommentFromUser;

  @NonNull
  public final TextView selectedPassengerServiceAmount;

  @NonNull
  public final CheckBox typeOfServiceCheckBox;

  /**
   * Stores the root and the twelve references as given; the null checks have already happened in
   * bind.
   */
  private HayakomPassengerRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addViewButton, @NonNull LinearLayout amountViewLayout,
      @NonNull ImageView dropButtonDownImage, @NonNull ImageView editIcon,
      @NonNull LinearLayout hayacomSpecialRequestNoticeLayout,
      @NonNull LinearLayout hayakomPassengerDropDownView, @NonNull TextView passengerName,
      @NonNull TextView passengerServiceAmount, @NonNull RelativeLayout passengerViewLayout,
      @NonNull EditText requestCommentFromUser, @NonNull TextView selectedPassengerServiceAmount,
      @NonNull CheckBox typeOfServiceCheckBox) {
    this.rootView = rootView;
    this.addViewButton = addViewButton;
    this.amountViewLayout = amountViewLayout;
    this.dropButtonDownImage = dropButtonDownImage;
    this.editIcon = editIcon;
    this.hayacomSpecialRequestNoticeLayout = hayacomSpecialRequestNoticeLayout;
    this.hayakomPassengerDropDownView = hayakomPassengerDropDownView;
    this.passengerName = passengerName;
    this.passengerServiceAmount = passengerServiceAmount;
    this.passengerViewLayout = passengerViewLayout;
    this.requestCommentFromUser = requestCommentFromUser;
    this.selectedPassengerServiceAmount = selectedPassengerServiceAmount;
    this.typeOfServiceCheckBox = typeOfServiceCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so parent-dependent layout attributes on the root are dropped and nothing
   * is attached.
   */
  @NonNull
  public static HayakomPassengerRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HayakomPassengerRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; attaching, when asked,
    // happens on the next lines, and a true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.hayakom_passenger_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twelve ids in the order below and stops at the first one not found among the
   * root's descendants, leaving id set to it. Field names are camel-cased from the ids, so
   * add_View_button becomes addViewButton while dropButtonDownImage and passengerName keep their
   * spelling.
   */
  @NonNull
  public static HayakomPassengerRecyclerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.add_View_button;
      ImageView addViewButton = ViewBindings.findChildViewById(rootView, id);
      if (addViewButton == null) {
        break missingId;
      }

      id = R.id.amount_view_layout;
      LinearLayout amountViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountViewLayout == null) {
        break missingId;
      }

      id = R.id.dropButtonDownImage;
      ImageView dropButtonDownImage = ViewBindings.findChildViewById(rootView, id);
      if (dropButtonDownImage == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.hayacom_special_request_notice_layout;
      LinearLayout hayacomSpecialRequestNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (hayacomSpecialRequestNoticeLayout == null) {
        break missingId;
      }

      id = R.id.hayakom_passenger_drop_down_view;
      LinearLayout hayakomPassengerDropDownView = ViewBindings.findChildViewById(rootView, id);
      if (hayakomPassengerDropDownView == null) {
        break missingId;
      }

      id = R.id.passengerName;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.passenger_service_amount;
      TextView passengerServiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (passengerServiceAmount == null) {
        break missingId;
      }

      id = R.id.passengerView_layout;
      RelativeLayout passengerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerViewLayout == null) {
        break missingId;
      }

      id = R.id.request_comment_from_user;
      // The cast to EditText on assignment means a layout that declares this id on a plain
      // TextView fails with ClassCastException, not with the missing-view message.
      EditText requestCommentFromUser = ViewBindings.findChildViewById(rootView, id);
      if (requestCommentFromUser == null) {
        break missingId;
      }

      id = R.id.selected_passenger_service_amount;
      TextView selectedPassengerServiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (selectedPassengerServiceAmount == null) {
        break missingId;
      }

      id = R.id.type_of_service_checkBox;
      // Last lookup; if only this view is absent, every earlier one has been found and is
      // discarded by the throw.
      CheckBox typeOfServiceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (typeOfServiceCheckBox == null) {
        break missingId;
      }

      // Reached only with all twelve lookups non-null; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new HayakomPassengerRecyclerViewBinding((LinearLayout) rootView, addViewButton,
          amountViewLayout, dropButtonDownImage, editIcon, hayacomSpecialRequestNoticeLayout,
          hayakomPassengerDropDownView, passengerName, passengerServiceAmount, passengerViewLayout,
          requestCommentFromUser, selectedPassengerServiceAmount, typeOfServiceCheckBox);
    }
    // Turns the failing int id into its "package:id/entry" string, for instance ending in
    // id/edit_icon when the fourth lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
