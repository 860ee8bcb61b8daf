/*
 * Binds the cancel_summary_adapter layout and exposes its text, image and nested LinearLayout
 * children as final public fields, so callers can fill one inflated copy without repeated
 * findViewById calls. The static inflate overloads produce the view tree and pass it to bind,
 * which runs twenty-two id lookups in a fixed sequence and throws at the first view that is
 * absent. The private constructor is called only after every lookup succeeds, so a binding never
 * holds a null field. The root, a LinearLayout, appears twice: as the private rootView returned by
 * getRoot and as the public flightSummaryMainLl.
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

public final class CancelSummaryAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final TextView arrivalTime;

  /**
   * Typed as CustomTextView, so the view with id cancel_from_station_tv in the layout must be that
   * class or a subclass; a plain TextView there would fail with ClassCastException in bind.
   */
  @NonNull
  public final CustomTextView cancelFromStationTv;

  @NonNull
  public final CustomTextView cancelToStationTv;

  @NonNull
  public final TextView canelSummryFliNoTv;

  @NonNull
  public final CustomTextView chfrmterminal;

  @NonNull
  public final CustomTextView chtoterminal;

  @NonNull
  public final TextView connectedTime;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final ImageView dropdownimg;

  @NonNull
  public final TextView firstFlightFromStationCode;

  @NonNull
  public final TextView firstFlightToStationCode;

  @NonNull
  public final LinearLayout firstlayout;

  @NonNull
  public final LinearLayout flightParent;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for it, so changes
   * made through this field and through getRoot affect one view.
   */
  @NonNull
  public final LinearLayout flightSummaryMainLl;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final CustomTextView heading;

  @NonNull
  public final ImageView planeimage;

  @NonNull
  public final TextView prodctclsnme;

  @NonNull
  public final LinearLayout secondlayout;

  @NonNull
  public final LinearLayout thirdlayout;

  @NonNull
  public final TextView toDate;

  /**
   * Only bind calls this, after each argument has been checked for null; arguments must keep the
   * field order, because several neighbours share a type and a swapped pair would still compile.
   */
  private CancelSummaryAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView arrivalDate, @NonNull TextView arrivalTime,
      @NonNull CustomTextView cancelFromStationTv, @NonNull CustomTextView cancelToStationTv,
      @NonNull TextView canelSummryFliNoTv, @NonNull CustomTextView chfrmterminal,
      @NonNull CustomTextView chtoterminal, @NonNull TextView connectedTime,
      @NonNull TextView departureTime, @NonNull ImageView dropdownimg,
      @NonNull TextView firstFlightFromStationCode, @NonNull TextView firstFlightToStationCode,
      @NonNull LinearLayout firstlayout, @NonNull LinearLayout flightParent,
      @NonNull LinearLayout flightSummaryMainLl, @NonNull TextView fromDate,
      @NonNull CustomTextView heading, @NonNull ImageView planeimage,
      @NonNull TextView prodctclsnme, @NonNull LinearLayout secondlayout,
      @NonNull LinearLayout thirdlayout, @NonNull TextView toDate) {
    this.rootView = rootView;
    this.amount = amount;
    this.arrivalDate = arrivalDate;
    this.arrivalTime = arrivalTime;
    this.cancelFromStationTv = cancelFromStationTv;
    this.cancelToStationTv = cancelToStationTv;
    this.canelSummryFliNoTv = canelSummryFliNoTv;
    this.chfrmterminal = chfrmterminal;
    this.chtoterminal = chtoterminal;
    this.connectedTime = connectedTime;
    this.departureTime = departureTime;
    this.dropdownimg = dropdownimg;
    this.firstFlightFromStationCode = firstFlightFromStationCode;
    this.firstFlightToStationCode = firstFlightToStationCode;
    this.firstlayout = firstlayout;
    this.flightParent = flightParent;
    this.flightSummaryMainLl = flightSummaryMainLl;
    this.fromDate = fromDate;
    this.heading = heading;
    this.planeimage = planeimage;
    this.prodctclsnme = prodctclsnme;
    this.secondlayout = secondlayout;
    this.thirdlayout = thirdlayout;
    this.toDate = toDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static CancelSummaryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach so that it returns the layout's own root rather than the
   * parent, which bind needs; when attachToParent is true the root is added to parent afterwards,
   * and a null parent then throws NullPointerException.
   */
  @NonNull
  public static CancelSummaryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cancel_summary_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelSummaryAdapterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, and its value at a break names the first missing
    // view; for example, if every view through dropdownimg is found but
    // first_flight_from_station_code is not, id equals R.id.first_flight_from_station_code and the
    // lookups after it never run.
    int id;
    // Each lookup leaves this labeled block early on a null result; only a full pass reaches the
    // return, and control otherwise falls out of the block to the throw below.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.arrival_date;
      TextView arrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDate == null) {
        break missingId;
      }

      id = R.id.arrival_time;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.cancel_from_station_tv;
      CustomTextView cancelFromStationTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelFromStationTv == null) {
        break missingId;
      }

      id = R.id.cancel_to_station_tv;
      CustomTextView cancelToStationTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelToStationTv == null) {
        break missingId;
      }

      id = R.id.canel_summry_fli_no_tv;
      TextView canelSummryFliNoTv = ViewBindings.findChildViewById(rootView, id);
      if (canelSummryFliNoTv == null) {
        break missingId;
      }

      id = R.id.chfrmterminal;
      CustomTextView chfrmterminal = ViewBindings.findChildViewById(rootView, id);
      if (chfrmterminal == null) {
        break missingId;
      }

      id = R.id.chtoterminal;
      CustomTextView chtoterminal = ViewBindings.findChildViewById(rootView, id);
      if (chtoterminal == null) {
        break missingId;
      }

      id = R.id.connected_time;
      TextView connectedTime = ViewBindings.findChildViewById(rootView, id);
      if (connectedTime == null) {
        break missingId;
      }

      id = R.id.departure_time;
      TextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.dropdownimg;
      ImageView dropdownimg = ViewBindings.findChildViewById(rootView, id);
      if (dropdownimg == null) {
        break missingId;
      }

      id = R.id.first_flight_from_station_code;
      TextView firstFlightFromStationCode = ViewBindings.findChildViewById(rootView, id);
      if (firstFlightFromStationCode == null) {
        break missingId;
      }

      id = R.id.first_flight_to_station_code;
      TextView firstFlightToStationCode = ViewBindings.findChildViewById(rootView, id);
      if (firstFlightToStationCode == null) {
        break missingId;
      }

      id = R.id.firstlayout;
      LinearLayout firstlayout = ViewBindings.findChildViewById(rootView, id);
      if (firstlayout == null) {
        break missingId;
      }

      id = R.id.flight_parent;
      LinearLayout flightParent = ViewBindings.findChildViewById(rootView, id);
      if (flightParent == null) {
        break missingId;
      }

      // The root is taken as it is rather than searched for; it is cast to LinearLayout, so a
      // layout whose top element is another type fails here with ClassCastException.
      LinearLayout flightSummaryMainLl = (LinearLayout) rootView;

      id = R.id.from_date;
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.heading;
      CustomTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.planeimage;
      ImageView planeimage = ViewBindings.findChildViewById(rootView, id);
      if (planeimage == null) {
        break missingId;
      }

      id = R.id.prodctclsnme;
      TextView prodctclsnme = ViewBindings.findChildViewById(rootView, id);
      if (prodctclsnme == null) {
        break missingId;
      }

      id = R.id.secondlayout;
      LinearLayout secondlayout = ViewBindings.findChildViewById(rootView, id);
      if (secondlayout == null) {
        break missingId;
      }

      id = R.id.thirdlayout;
      LinearLayout thirdlayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdlayout == null) {
        break missingId;
      }

      id = R.id.to_date;
      TextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      // Argument order follows the constructor exactly; flightSummaryMainLl and the first argument
      // are the same root view.
      return new CancelSummaryAdapterBinding((LinearLayout) rootView, amount, arrivalDate,
          arrivalTime, cancelFromStationTv, cancelToStationTv, canelSummryFliNoTv, chfrmterminal,
          chtoterminal, connectedTime, departureTime, dropdownimg, firstFlightFromStationCode,
          firstFlightToStationCode, firstlayout, flightParent, flightSummaryMainLl, fromDate, heading,
          planeimage, prodctclsnme, secondlayout, thirdlayout, toDate);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name;
    // NullPointerException is unchecked, so bind declares no throws clause and callers need not
    // catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
