/*
 * Binds the layout_flight_booking_confirmation resource, including an embedded section wrapped in
 * its own CustomFlightDetailsBinding. bind looks up four children in order; the flight_journey
 * child is found as a plain View and then bound with CustomFlightDetailsBinding.bind, so the outer
 * binding exposes the inner one as a field. inflate creates the tree and feeds its root to bind;
 * getRoot returns that LinearLayout root.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class LayoutFlightBookingConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flightImage;

  /**
   * A nested binding rather than a single view, giving access to the children of the
   * flight_journey subtree.
   */
  @NonNull
  public final CustomFlightDetailsBinding flightJourney;

  @NonNull
  public final LinearLayout headerclick;

  @NonNull
  public final CustomTextView statusTxt;

  private LayoutFlightBookingConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView flightImage, @NonNull CustomFlightDetailsBinding flightJourney,
      @NonNull LinearLayout headerclick, @NonNull CustomTextView statusTxt) {
    this.rootView = rootView;
    this.flightImage = flightImage;
    this.flightJourney = flightJourney;
    this.headerclick = headerclick;
    this.statusTxt = statusTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlightBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlightBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this return the layout's own root, which bind needs;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_flight_booking_confirmation, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlightBookingConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the code after this block, where id names the missing view.
    // Example: if headerclick is absent, flight_image and flight_journey were already found and
    // the flight_journey subtree already bound, status_txt is not looked up, and the message names
    // headerclick.
    missingId: {
      id = R.id.flight_image;
      ImageView flightImage = ViewBindings.findChildViewById(rootView, id);
      if (flightImage == null) {
        break missingId;
      }

      id = R.id.flight_journey;
      // Looked up as a plain View because only its presence is checked here; its own children are
      // bound by the next call.
      View flightJourney = ViewBindings.findChildViewById(rootView, id);
      if (flightJourney == null) {
        break missingId;
      }
      // Runs before headerclick and status_txt are checked; if this call throws, the exception
      // leaves bind directly and bypasses the missingId path below.
      CustomFlightDetailsBinding binding_flightJourney = CustomFlightDetailsBinding.bind(flightJourney);

      id = R.id.headerclick;
      LinearLayout headerclick = ViewBindings.findChildViewById(rootView, id);
      if (headerclick == null) {
        break missingId;
      }

      id = R.id.status_txt;
      CustomTextView statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutFlightBookingConfirmationBinding((LinearLayout) rootView, flightImage,
          binding_flightJourney, headerclick, statusTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
