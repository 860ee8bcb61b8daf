/*
 * Binds the check-in confirmation layout, a RelativeLayout root, to typed, final references for
 * fifteen required child views, among them a RecyclerView, several image and text views, and one
 * plain View. Both inflate overloads inflate the layout and pass the new tree to bind; bind can
 * also be called on an existing tree. bind looks up each ID in a fixed order, throws on the first
 * one that is absent, and otherwise passes every view to the private constructor, so a returned
 * binding never holds a null field.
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

public final class ActivityCheckInConfirmationBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object handed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView arrowDown1;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final LinearLayout boardingPassLayout;

  @NonNull
  public final TextView checkinRestDestTv;

  @NonNull
  public final LinearLayout checkinRestMainLl;

  @NonNull
  public final TextView checkinRestOriginTv;

  @NonNull
  public final RecyclerView checkinRestRv;

  @NonNull
  public final TextView checkinRestTerminalTv;

  @NonNull
  public final ImageView closeImg;

  /**
   * Declared as RelativeLayout, so the view with ID header in this layout must be a
   * RelativeLayout, or bind throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout passengerLayout;

  @NonNull
  public final LinearLayout shareBoardingPass;

  /**
   * Held as a plain View, so any view type under ID view1 passes bind; callers need a cast to use
   * anything beyond View methods.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final LinearLayout viewBoardingPass;

  /**
   * Private; bind is the only caller, and it passes each view only after that view's null check.
   */
  private ActivityCheckInConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowDown, @NonNull ImageView arrowDown1, @NonNull ImageView backClick,
      @NonNull LinearLayout boardingPassLayout, @NonNull TextView checkinRestDestTv,
      @NonNull LinearLayout checkinRestMainLl, @NonNull TextView checkinRestOriginTv,
      @NonNull RecyclerView checkinRestRv, @NonNull TextView checkinRestTerminalTv,
      @NonNull ImageView closeImg, @NonNull RelativeLayout header,
      @NonNull LinearLayout passengerLayout, @NonNull LinearLayout shareBoardingPass,
      @NonNull View view1, @NonNull LinearLayout viewBoardingPass) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.arrowDown1 = arrowDown1;
    this.backClick = backClick;
    this.boardingPassLayout = boardingPassLayout;
    this.checkinRestDestTv = checkinRestDestTv;
    this.checkinRestMainLl = checkinRestMainLl;
    this.checkinRestOriginTv = checkinRestOriginTv;
    this.checkinRestRv = checkinRestRv;
    this.checkinRestTerminalTv = checkinRestTerminalTv;
    this.closeImg = closeImg;
    this.header = header;
    this.passengerLayout = passengerLayout;
    this.shareBoardingPass = shareBoardingPass;
    this.view1 = view1;
    this.viewBoardingPass = viewBoardingPass;
  }

  /**
   * Narrows ViewBinding.getRoot's return type to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false: parent, when given, only supplies layout params, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.activity_check_in_confirmation, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInConfirmationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Labeled so the first null lookup exits with id still set to the ID just tried.
    missingId: {
      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      // Each step assigns id before calling findChildViewById, so if the break is taken, id names
      // this view.
      id = R.id.arrow_down1;
      ImageView arrowDown1 = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown1 == null) {
        break missingId;
      }

      id = R.id.back_click;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.boardingPassLayout;
      LinearLayout boardingPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (boardingPassLayout == null) {
        break missingId;
      }

      id = R.id.checkin_rest_dest_tv;
      TextView checkinRestDestTv = ViewBindings.findChildViewById(rootView, id);
      if (checkinRestDestTv == null) {
        break missingId;
      }

      id = R.id.checkin_rest_main_ll;
      LinearLayout checkinRestMainLl = ViewBindings.findChildViewById(rootView, id);
      if (checkinRestMainLl == null) {
        break missingId;
      }

      id = R.id.checkin_rest_origin_tv;
      TextView checkinRestOriginTv = ViewBindings.findChildViewById(rootView, id);
      if (checkinRestOriginTv == null) {
        break missingId;
      }

      id = R.id.checkin_rest_rv;
      RecyclerView checkinRestRv = ViewBindings.findChildViewById(rootView, id);
      if (checkinRestRv == null) {
        break missingId;
      }

      id = R.id.checkin_rest_terminal_tv;
      TextView checkinRestTerminalTv = ViewBindings.findChildViewById(rootView, id);
      if (checkinRestTerminalTv == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.passengerLayout;
      LinearLayout passengerLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerLayout == null) {
        break missingId;
      }

      id = R.id.shareBoardingPass;
      LinearLayout shareBoardingPass = ViewBindings.findChildViewById(rootView, id);
      if (shareBoardingPass == null) {
        break missingId;
      }

      // Because the declared type is View, this lookup can fail only when the view is absent,
      // never with ClassCastException.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewBoardingPass;
      LinearLayout viewBoardingPass = ViewBindings.findChildViewById(rootView, id);
      if (viewBoardingPass == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all fifteen lookups succeed.
      return new ActivityCheckInConfirmationBinding((RelativeLayout) rootView, arrowDown,
          arrowDown1, backClick, boardingPassLayout, checkinRestDestTv, checkinRestMainLl,
          checkinRestOriginTv, checkinRestRv, checkinRestTerminalTv, closeImg, header,
          passengerLayout, shareBoardingPass, view1, viewBoardingPass);
    }
    // For example, if arrow_down and arrow_down1 are found but back_click is not, id holds
    // R.id.back_click, and getResourceName turns it into the full name used in the message, ending
    // in id/back_click.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
