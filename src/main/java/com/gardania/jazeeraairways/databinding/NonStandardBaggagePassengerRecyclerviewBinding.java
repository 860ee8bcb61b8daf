/*
 * Gives typed access to the nine views of a passenger row in the
 * non_standard_baggage_passenger_recyclerview layout, which include a nested RecyclerView. Both
 * inflate overloads inflate the layout without attaching it, add it to the parent only on request,
 * and then call bind. bind finds each child by ID in a fixed order. It builds an instance only
 * when every view is present, with the root cast to LinearLayout. Otherwise it throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class NonStandardBaggagePassengerRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addHandlingFeeForText;

  @NonNull
  public final ImageView addViewButton;

  @NonNull
  public final ImageView dropButtonDownImage;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final LinearLayout passengerDropDownView;

  @NonNull
  public final TextView passengerName;

  @NonNull
  public final RelativeLayout passengerViewLayout;

  /**
   * This RecyclerView is looked up like the plain widgets. Its adapter and layout manager are not
   * set here.
   */
  @NonNull
  public final RecyclerView passengersNonstandardBaggageItemsRecyclerView;

  @NonNull
  public final TextView selectedPassengerItemAmount;

  private NonStandardBaggagePassengerRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addHandlingFeeForText, @NonNull ImageView addViewButton,
      @NonNull ImageView dropButtonDownImage, @NonNull ImageView editIcon,
      @NonNull LinearLayout passengerDropDownView, @NonNull TextView passengerName,
      @NonNull RelativeLayout passengerViewLayout,
      @NonNull RecyclerView passengersNonstandardBaggageItemsRecyclerView,
      @NonNull TextView selectedPassengerItemAmount) {
    this.rootView = rootView;
    this.addHandlingFeeForText = addHandlingFeeForText;
    this.addViewButton = addViewButton;
    this.dropButtonDownImage = dropButtonDownImage;
    this.editIcon = editIcon;
    this.passengerDropDownView = passengerDropDownView;
    this.passengerName = passengerName;
    this.passengerViewLayout = passengerViewLayout;
    this.passengersNonstandardBaggageItemsRecyclerView = passengersNonstandardBaggageItemsRecyclerView;
    this.selectedPassengerItemAmount = selectedPassengerItemAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NonStandardBaggagePassengerRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload has no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NonStandardBaggagePassengerRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately from the inflater so that the inflated root, not the
    // parent, goes to bind. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.non_standard_baggage_passenger_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NonStandardBaggagePassengerRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so breaking out of this labelled block leaves id at the view
    // that was missing. For example, if edit_icon is absent, the three earlier lookups succeed, id
    // equals R.id.edit_icon, and the five later lookups never run.
    missingId: {
      id = R.id.addHandlingFeeForText;
      // The lookup searches only the children of rootView and below them, so an ID placed on the
      // root itself is not found.
      TextView addHandlingFeeForText = ViewBindings.findChildViewById(rootView, id);
      if (addHandlingFeeForText == null) {
        break missingId;
      }

      id = R.id.add_View_button;
      ImageView addViewButton = ViewBindings.findChildViewById(rootView, id);
      if (addViewButton == null) {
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

      id = R.id.passenger_drop_down_view;
      LinearLayout passengerDropDownView = ViewBindings.findChildViewById(rootView, id);
      if (passengerDropDownView == null) {
        break missingId;
      }

      id = R.id.passengerName;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.passengerView_layout;
      RelativeLayout passengerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerViewLayout == null) {
        break missingId;
      }

      id = R.id.passengers_nonstandard_baggage_items_recyclerView;
      RecyclerView passengersNonstandardBaggageItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (passengersNonstandardBaggageItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.selected_passenger_item_amount;
      TextView selectedPassengerItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (selectedPassengerItemAmount == null) {
        break missingId;
      }

      // This point is reached only after all nine lookups return non-null views.
      return new NonStandardBaggagePassengerRecyclerviewBinding((LinearLayout) rootView,
          addHandlingFeeForText, addViewButton, dropButtonDownImage, editIcon,
          passengerDropDownView, passengerName, passengerViewLayout,
          passengersNonstandardBaggageItemsRecyclerView, selectedPassengerItemAmount);
    }
    // The numeric ID is turned into its package:type/name form so the exception shows which layout
    // entry was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
