/*
 * Binds the mytrips_itenary_row layout, a LinearLayout root holding 18 views found by id, among
 * them a RadioGroup, two RadioButtons, an ImageView and several LinearLayout containers. The
 * inflate overloads create the tree and hand it to bind. bind resolves the ids in the same order
 * the fields are declared. It stops at the first id it can't find and throws with that id's
 * resource name; otherwise it calls the private constructor. Every field is therefore non-null and
 * fixed for the life of the instance.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class MytripsItenaryRowBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind's cast is why it is typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final RadioButton cancelFlightRb;

  @NonNull
  public final RadioButton changeFlightRb;

  @NonNull
  public final LinearLayout childLayout;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final ImageView dropdownimg;

  @NonNull
  public final TextView firstFlightFromStationCode;

  @NonNull
  public final TextView firstFlightToStationCode;

  @NonNull
  public final LinearLayout flightChild;

  @NonNull
  public final LinearLayout flightParent;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final CustomTextView heading;

  @NonNull
  public final TextView modifyFlight;

  @NonNull
  public final TextView prodctclsnme;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView toDate;

  /**
   * Performs no checks of its own; it is private so only bind, after every lookup has succeeded,
   * can call it.
   */
  private MytripsItenaryRowBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView arrivalDate, @NonNull TextView arrivalTime,
      @NonNull RadioButton cancelFlightRb, @NonNull RadioButton changeFlightRb,
      @NonNull LinearLayout childLayout, @NonNull TextView departureTime,
      @NonNull ImageView dropdownimg, @NonNull TextView firstFlightFromStationCode,
      @NonNull TextView firstFlightToStationCode, @NonNull LinearLayout flightChild,
      @NonNull LinearLayout flightParent, @NonNull TextView fromDate,
      @NonNull CustomTextView heading, @NonNull TextView modifyFlight,
      @NonNull TextView prodctclsnme, @NonNull RadioGroup radioGroup, @NonNull TextView toDate) {
    this.rootView = rootView;
    this.amount = amount;
    this.arrivalDate = arrivalDate;
    this.arrivalTime = arrivalTime;
    this.cancelFlightRb = cancelFlightRb;
    this.changeFlightRb = changeFlightRb;
    this.childLayout = childLayout;
    this.departureTime = departureTime;
    this.dropdownimg = dropdownimg;
    this.firstFlightFromStationCode = firstFlightFromStationCode;
    this.firstFlightToStationCode = firstFlightToStationCode;
    this.flightChild = flightChild;
    this.flightParent = flightParent;
    this.fromDate = fromDate;
    this.heading = heading;
    this.modifyFlight = modifyFlight;
    this.prodctclsnme = prodctclsnme;
    this.radioGroup = radioGroup;
    this.toDate = toDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root keeps no parent-derived layout
   * params.
   */
  @NonNull
  public static MytripsItenaryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MytripsItenaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the row's own root, which bind needs; the
    // parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.mytrips_itenary_row, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants carry all 18 ids; a different root class
   * fails the cast in the constructor call.
   */
  @NonNull
  public static MytripsItenaryRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the shared error report, bypassing
    // construction.
    missingId: {
      // id always holds the id of the lookup in progress. For example, if amount and arrival_date
      // are found but arrival_time is not, the break leaves id at R.id.arrival_time and the
      // message names arrival_time.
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

      id = R.id.cancel_flight_rb;
      // cancel_flight_rb and change_flight_rb are searched from rootView, not from radio_group, so
      // they are found wherever they sit in the tree. The fields do not show whether they belong
      // to radioGroup.
      RadioButton cancelFlightRb = ViewBindings.findChildViewById(rootView, id);
      if (cancelFlightRb == null) {
        break missingId;
      }

      id = R.id.change_flight_rb;
      RadioButton changeFlightRb = ViewBindings.findChildViewById(rootView, id);
      if (changeFlightRb == null) {
        break missingId;
      }

      id = R.id.child_layout;
      LinearLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.departure_time;
      TextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.dropdownimg;
      // The result is cast to ImageView; a view of another class under dropdownimg throws
      // ClassCastException, not the missing-view exception.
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

      id = R.id.flight_child;
      LinearLayout flightChild = ViewBindings.findChildViewById(rootView, id);
      if (flightChild == null) {
        break missingId;
      }

      id = R.id.flight_parent;
      LinearLayout flightParent = ViewBindings.findChildViewById(rootView, id);
      if (flightParent == null) {
        break missingId;
      }

      id = R.id.from_date;
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.heading;
      // heading is the one CustomTextView in this binding, so a plain TextView under this id fails
      // the cast.
      CustomTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.modify_flight;
      TextView modifyFlight = ViewBindings.findChildViewById(rootView, id);
      if (modifyFlight == null) {
        break missingId;
      }

      id = R.id.prodctclsnme;
      TextView prodctclsnme = ViewBindings.findChildViewById(rootView, id);
      if (prodctclsnme == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.to_date;
      TextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      // Runs only after all 18 lookups returned non-null.
      return new MytripsItenaryRowBinding((LinearLayout) rootView, amount, arrivalDate, arrivalTime,
          cancelFlightRb, changeFlightRb, childLayout, departureTime, dropdownimg,
          firstFlightFromStationCode, firstFlightToStationCode, flightChild, flightParent, fromDate,
          heading, modifyFlight, prodctclsnme, radioGroup, toDate);
    }
    // Converts the failing int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding exists when this throws; callers get a complete instance or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
