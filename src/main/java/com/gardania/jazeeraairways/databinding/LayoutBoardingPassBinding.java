/*
 * Binds the layout_boarding_pass resource to fourteen typed child references, thirteen
 * CustomTextView fields and one ImageView. inflate creates the view tree and passes its root to
 * bind, which checks each child in a fixed order and throws on the first one missing, or builds
 * the binding through the private constructor. getRoot returns the LinearLayout that everything
 * was found under, which is the view to place on screen.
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

public final class LayoutBoardingPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView abc;

  @NonNull
  public final CustomTextView classtxt;

  @NonNull
  public final CustomTextView depDate;

  @NonNull
  public final CustomTextView flightNo;

  @NonNull
  public final CustomTextView fromStation;

  @NonNull
  public final CustomTextView fromTxt;

  @NonNull
  public final CustomTextView gate;

  @NonNull
  public final CustomTextView nametxt;

  /**
   * The only child looked up as a plain ImageView; every other bound child is typed as
   * CustomTextView.
   */
  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final CustomTextView seat;

  @NonNull
  public final CustomTextView timetxt;

  @NonNull
  public final CustomTextView toStation;

  @NonNull
  public final CustomTextView toTxt;

  @NonNull
  public final CustomTextView zonetxt;

  /**
   * Only reachable through bind, so none of these references can be null once an instance exists.
   */
  private LayoutBoardingPassBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView abc,
      @NonNull CustomTextView classtxt, @NonNull CustomTextView depDate,
      @NonNull CustomTextView flightNo, @NonNull CustomTextView fromStation,
      @NonNull CustomTextView fromTxt, @NonNull CustomTextView gate,
      @NonNull CustomTextView nametxt, @NonNull ImageView qrImage, @NonNull CustomTextView seat,
      @NonNull CustomTextView timetxt, @NonNull CustomTextView toStation,
      @NonNull CustomTextView toTxt, @NonNull CustomTextView zonetxt) {
    this.rootView = rootView;
    this.abc = abc;
    this.classtxt = classtxt;
    this.depDate = depDate;
    this.flightNo = flightNo;
    this.fromStation = fromStation;
    this.fromTxt = fromTxt;
    this.gate = gate;
    this.nametxt = nametxt;
    this.qrImage = qrImage;
    this.seat = seat;
    this.timetxt = timetxt;
    this.toStation = toStation;
    this.toTxt = toTxt;
    this.zonetxt = zonetxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBoardingPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached and without parent layout params; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBoardingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's root even when a parent is given, while the
    // parent still shapes its layout params; attaching happens explicitly just below.
    View root = inflater.inflate(R.layout.layout_boarding_pass, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBoardingPassBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id whose view was not found.
    int id;
    // Lookups run in the declared order and the first miss breaks out of this block. Example: if
    // seat is absent, abc through qrImage have been found, timetxt through zonetxt are never
    // looked up, and the exception reports the seat id.
    missingId: {
      id = R.id.abc;
      CustomTextView abc = ViewBindings.findChildViewById(rootView, id);
      if (abc == null) {
        break missingId;
      }

      id = R.id.classtxt;
      CustomTextView classtxt = ViewBindings.findChildViewById(rootView, id);
      if (classtxt == null) {
        break missingId;
      }

      id = R.id.dep_date;
      CustomTextView depDate = ViewBindings.findChildViewById(rootView, id);
      if (depDate == null) {
        break missingId;
      }

      id = R.id.flight_no;
      CustomTextView flightNo = ViewBindings.findChildViewById(rootView, id);
      if (flightNo == null) {
        break missingId;
      }

      id = R.id.from_station;
      CustomTextView fromStation = ViewBindings.findChildViewById(rootView, id);
      if (fromStation == null) {
        break missingId;
      }

      id = R.id.from_txt;
      CustomTextView fromTxt = ViewBindings.findChildViewById(rootView, id);
      if (fromTxt == null) {
        break missingId;
      }

      id = R.id.gate;
      CustomTextView gate = ViewBindings.findChildViewById(rootView, id);
      if (gate == null) {
        break missingId;
      }

      id = R.id.nametxt;
      CustomTextView nametxt = ViewBindings.findChildViewById(rootView, id);
      if (nametxt == null) {
        break missingId;
      }

      id = R.id.qr_image;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.seat;
      CustomTextView seat = ViewBindings.findChildViewById(rootView, id);
      if (seat == null) {
        break missingId;
      }

      id = R.id.timetxt;
      CustomTextView timetxt = ViewBindings.findChildViewById(rootView, id);
      if (timetxt == null) {
        break missingId;
      }

      id = R.id.to_station;
      CustomTextView toStation = ViewBindings.findChildViewById(rootView, id);
      if (toStation == null) {
        break missingId;
      }

      id = R.id.to_txt;
      CustomTextView toTxt = ViewBindings.findChildViewById(rootView, id);
      if (toTxt == null) {
        break missingId;
      }

      id = R.id.zonetxt;
      CustomTextView zonetxt = ViewBindings.findChildViewById(rootView, id);
      if (zonetxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutBoardingPassBinding((LinearLayout) rootView, abc, classtxt, depDate,
          flightNo, fromStation, fromTxt, gate, nametxt, qrImage, seat, timetxt, toStation, toTxt,
          zonetxt);
    }
    // Only reached through a break, with id naming the first missing view; the name comes back as
    // a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
