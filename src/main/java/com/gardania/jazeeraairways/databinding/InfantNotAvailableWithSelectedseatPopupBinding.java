/*
 * Inflates or wraps the infant_not_available_with_selectedseat_popup layout and keeps a typed,
 * final reference to each of its fifteen identified child views, plus the RelativeLayout root.
 * Both inflate overloads end in bind, and callers can also call bind directly on a view they
 * already inflated. The private constructor is reached only from bind. bind looks up every view by
 * id in a fixed order and either returns a fully populated instance or throws an exception naming
 * the first id it could not find, so no child-view field of an instance is ever null.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class InfantNotAvailableWithSelectedseatPopupBinding implements ViewBinding {
  /**
   * Returned only through getRoot, which is how callers reach the popup's top-level container to
   * show it or add it to a window.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final CustomTextView cancel;

  @NonNull
  public final TextView chooseFlights;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final LinearLayout infant2Layout;

  @NonNull
  public final TextView infantNotAvailableForFlight;

  @NonNull
  public final TextView infantNotAvailableWithSelectSeat;

  @NonNull
  public final RecyclerView journeyDetailsRecyclerview;

  @NonNull
  public final TextView nonRefundable;

  @NonNull
  public final CustomTextView okButton;

  @NonNull
  public final TextView proceedAddingAnInfantText;

  @NonNull
  public final CustomTextView removeSeatSelection;

  @NonNull
  public final ScrollView scroolView;

  @NonNull
  public final TextView seatRemovedText;

  @NonNull
  public final TextView weAreSorry;

  /**
   * Only stores the references. bind, its sole caller, has already found and null-checked every
   * argument.
   */
  private InfantNotAvailableWithSelectedseatPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull CustomTextView cancel,
      @NonNull TextView chooseFlights, @NonNull ImageView closeImg,
      @NonNull LinearLayout infant2Layout, @NonNull TextView infantNotAvailableForFlight,
      @NonNull TextView infantNotAvailableWithSelectSeat,
      @NonNull RecyclerView journeyDetailsRecyclerview, @NonNull TextView nonRefundable,
      @NonNull CustomTextView okButton, @NonNull TextView proceedAddingAnInfantText,
      @NonNull CustomTextView removeSeatSelection, @NonNull ScrollView scroolView,
      @NonNull TextView seatRemovedText, @NonNull TextView weAreSorry) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.cancel = cancel;
    this.chooseFlights = chooseFlights;
    this.closeImg = closeImg;
    this.infant2Layout = infant2Layout;
    this.infantNotAvailableForFlight = infantNotAvailableForFlight;
    this.infantNotAvailableWithSelectSeat = infantNotAvailableWithSelectSeat;
    this.journeyDetailsRecyclerview = journeyDetailsRecyclerview;
    this.nonRefundable = nonRefundable;
    this.okButton = okButton;
    this.proceedAddingAnInfantText = proceedAddingAnInfantText;
    this.removeSeatSelection = removeSeatSelection;
    this.scroolView = scroolView;
    this.seatRemovedText = seatRemovedText;
    this.weAreSorry = weAreSorry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfantNotAvailableWithSelectedseatPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached, so the root gets no layout
    // parameters from a container and the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfantNotAvailableWithSelectedseatPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated layout itself rather than parent, and
    // bind needs that layout as its root. parent is still used to work out the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.infant_not_available_with_selectedseat_popup, parent, false);
    // The view is attached by hand after inflation, so when attachToParent is true, parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfantNotAvailableWithSelectedseatPopupBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it identifies the missing
    // view.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the exception. Lookups stop at the first missing view, and the views after it are never
    // searched.
    missingId: {
      id = R.id.buttons_layout;
      // findChildViewById searches the views under rootView but never matches rootView itself.
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      CustomTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.choose_flights;
      TextView chooseFlights = ViewBindings.findChildViewById(rootView, id);
      if (chooseFlights == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.infant2_layout;
      LinearLayout infant2Layout = ViewBindings.findChildViewById(rootView, id);
      if (infant2Layout == null) {
        break missingId;
      }

      id = R.id.infant_not_available_for_flight;
      TextView infantNotAvailableForFlight = ViewBindings.findChildViewById(rootView, id);
      if (infantNotAvailableForFlight == null) {
        break missingId;
      }

      id = R.id.infant_notAvailable_withSelectSeat;
      TextView infantNotAvailableWithSelectSeat = ViewBindings.findChildViewById(rootView, id);
      if (infantNotAvailableWithSelectSeat == null) {
        break missingId;
      }

      id = R.id.journeyDetails_Recyclerview;
      RecyclerView journeyDetailsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (journeyDetailsRecyclerview == null) {
        break missingId;
      }

      id = R.id.non_refundable;
      TextView nonRefundable = ViewBindings.findChildViewById(rootView, id);
      if (nonRefundable == null) {
        break missingId;
      }

      id = R.id.ok_button;
      CustomTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.proceed_addingAnInfant_text;
      TextView proceedAddingAnInfantText = ViewBindings.findChildViewById(rootView, id);
      if (proceedAddingAnInfantText == null) {
        break missingId;
      }

      id = R.id.remove_seat_selection;
      CustomTextView removeSeatSelection = ViewBindings.findChildViewById(rootView, id);
      if (removeSeatSelection == null) {
        break missingId;
      }

      id = R.id.scroolView;
      ScrollView scroolView = ViewBindings.findChildViewById(rootView, id);
      if (scroolView == null) {
        break missingId;
      }

      id = R.id.seat_removedText;
      TextView seatRemovedText = ViewBindings.findChildViewById(rootView, id);
      if (seatRemovedText == null) {
        break missingId;
      }

      id = R.id.we_are_sorry;
      TextView weAreSorry = ViewBindings.findChildViewById(rootView, id);
      if (weAreSorry == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout. Any other root type throws
      // ClassCastException here even when every child was found.
      return new InfantNotAvailableWithSelectedseatPopupBinding((RelativeLayout) rootView,
          buttonsLayout, cancel, chooseFlights, closeImg, infant2Layout,
          infantNotAvailableForFlight, infantNotAvailableWithSelectSeat, journeyDetailsRecyclerview,
          nonRefundable, okButton, proceedAddingAnInfantText, removeSeatSelection, scroolView,
          seatRemovedText, weAreSorry);
    }
    // Example: if buttons_layout and cancel are found but choose_flights is absent, id equals
    // R.id.choose_flights here. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
