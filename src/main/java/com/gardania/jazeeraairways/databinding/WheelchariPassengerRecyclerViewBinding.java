/*
 * Holds typed references to fourteen views of the wheelchari_passenger_recycler_view layout under
 * a LinearLayout root: a passenger row with a name and three image views, a drop-down section, two
 * radio groups, a separate radio button and several amount texts. The inflate overloads inflate
 * the layout and call bind, which looks up each id once in a fixed order and passes all fourteen
 * views to the private constructor. The fields are final references and no selection or visibility
 * state is kept here, so expanding the drop-down or reading checked radio ids happens through
 * these views in the calling code.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class WheelchariPassengerRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addViewButton;

  @NonNull
  public final RelativeLayout amountViewLayout;

  @NonNull
  public final ImageView dropButtonDownImage;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView passengerName;

  @NonNull
  public final RelativeLayout passengerViewLayout;

  /**
   * This button is found by id on its own, and bind does not check whether it sits inside either
   * radio group. A RadioGroup manages only RadioButtons nested in it in the layout, so this
   * button's checked state is tied to a group only through the layout.
   */
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final LinearLayout radioGroupContainer;

  /**
   * One of two separate RadioGroup fields. Each group keeps its own single checked child, so a
   * choice here does not clear a choice in typeOfServiceRadioGroup, and the reverse also holds.
   */
  @NonNull
  public final RadioGroup radioGroupOptions;

  @NonNull
  public final TextView selectWheelChairStaticText;

  @NonNull
  public final TextView selectedPassengerServiceAmount;

  @NonNull
  public final RadioGroup typeOfServiceRadioGroup;

  @NonNull
  public final TextView wheelChairAmount;

  /**
   * Held as a LinearLayout. The binding never changes its visibility, so any showing or hiding of
   * this section is done by the caller.
   */
  @NonNull
  public final LinearLayout wheelchairPassengerDropDownView;

  /**
   * Private, so instances come only from bind, and all fourteen views belong to the same tree as
   * rootView.
   */
  private WheelchariPassengerRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addViewButton, @NonNull RelativeLayout amountViewLayout,
      @NonNull ImageView dropButtonDownImage, @NonNull ImageView editIcon,
      @NonNull TextView passengerName, @NonNull RelativeLayout passengerViewLayout,
      @NonNull RadioButton radioButton, @NonNull LinearLayout radioGroupContainer,
      @NonNull RadioGroup radioGroupOptions, @NonNull TextView selectWheelChairStaticText,
      @NonNull TextView selectedPassengerServiceAmount, @NonNull RadioGroup typeOfServiceRadioGroup,
      @NonNull TextView wheelChairAmount, @NonNull LinearLayout wheelchairPassengerDropDownView) {
    this.rootView = rootView;
    this.addViewButton = addViewButton;
    this.amountViewLayout = amountViewLayout;
    this.dropButtonDownImage = dropButtonDownImage;
    this.editIcon = editIcon;
    this.passengerName = passengerName;
    this.passengerViewLayout = passengerViewLayout;
    this.radioButton = radioButton;
    this.radioGroupContainer = radioGroupContainer;
    this.radioGroupOptions = radioGroupOptions;
    this.selectWheelChairStaticText = selectWheelChairStaticText;
    this.selectedPassengerServiceAmount = selectedPassengerServiceAmount;
    this.typeOfServiceRadioGroup = typeOfServiceRadioGroup;
    this.wheelChairAmount = wheelChairAmount;
    this.wheelchairPassengerDropDownView = wheelchairPassengerDropDownView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind cast and stored, which is the view a caller attaches
    // to a parent.
    return rootView;
  }

  @NonNull
  public static WheelchariPassengerRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no parent-generated layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelchariPassengerRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attachToRoot stays false. The addView below
    // attaches the root only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wheelchari_passenger_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelchariPassengerRecyclerViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the order written, so if several views are absent, the error names the
      // first one; for example, add_View_button is reported before amount_view_layout.
      id = R.id.add_View_button;
      // findChildViewById searches only the views below rootView. A view of a different class
      // under this id throws ClassCastException at the assignment rather than returning null.
      ImageView addViewButton = ViewBindings.findChildViewById(rootView, id);
      if (addViewButton == null) {
        break missingId;
      }

      id = R.id.amount_view_layout;
      RelativeLayout amountViewLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.passengerName;
      // R.id.passengerName is also used by TripAddPassengerDetailsLayoutBinding. Ids are shared
      // across layouts, and each binding searches only within its own root, so the two do not
      // conflict.
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.passengerView_layout;
      RelativeLayout passengerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerViewLayout == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radioGroupContainer;
      LinearLayout radioGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupContainer == null) {
        break missingId;
      }

      id = R.id.radioGroupOptions;
      RadioGroup radioGroupOptions = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupOptions == null) {
        break missingId;
      }

      id = R.id.select_wheelChair_static_Text;
      TextView selectWheelChairStaticText = ViewBindings.findChildViewById(rootView, id);
      if (selectWheelChairStaticText == null) {
        break missingId;
      }

      id = R.id.selected_passenger_service_amount;
      TextView selectedPassengerServiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (selectedPassengerServiceAmount == null) {
        break missingId;
      }

      id = R.id.type_of_service_radioGroup;
      RadioGroup typeOfServiceRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeOfServiceRadioGroup == null) {
        break missingId;
      }

      id = R.id.wheelChair_amount;
      TextView wheelChairAmount = ViewBindings.findChildViewById(rootView, id);
      if (wheelChairAmount == null) {
        break missingId;
      }

      id = R.id.wheelchair_passenger_drop_down_view;
      // This is the last lookup; a null result here means every other view was found and only this
      // section is missing.
      LinearLayout wheelchairPassengerDropDownView = ViewBindings.findChildViewById(rootView, id);
      if (wheelchairPassengerDropDownView == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new WheelchariPassengerRecyclerViewBinding((LinearLayout) rootView, addViewButton,
          amountViewLayout, dropButtonDownImage, editIcon, passengerName, passengerViewLayout,
          radioButton, radioGroupContainer, radioGroupOptions, selectWheelChairStaticText,
          selectedPassengerServiceAmount, typeOfServiceRadioGroup, wheelChairAmount,
          wheelchairPassengerDropDownView);
    }
    // getResourceName converts the id that stopped the block into its resource name, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
