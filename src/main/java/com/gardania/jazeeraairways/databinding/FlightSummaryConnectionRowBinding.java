/*
 * Wraps the views of the flight_summary_connection_row layout in one object, so callers reach each
 * labelled text view and container through a final field instead of looking it up by ID. The two
 * inflate methods build the view tree and then hand its root to bind, which finds all 21 child
 * views. Only bind can create an instance, and it does so only when every lookup succeeds. As a
 * result, every field of a built binding holds a view, and getRoot returns the same outer layout
 * that bind was given.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class FlightSummaryConnectionRowBinding implements ViewBinding {
  /**
   * Holds the outer layout itself rather than any parent it was added to. bind casts its argument
   * to LinearLayout, so binding a tree whose root is another view type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView chfrmcity;

  @NonNull
  public final CustomTextView chfrmcityAirportname;

  @NonNull
  public final CustomTextView chfrmstcode;

  @NonNull
  public final CustomTextView chfrmterminal;

  @NonNull
  public final CustomTextView chfromDate;

  @NonNull
  public final CustomTextView chfromTime;

  @NonNull
  public final CustomTextView chtoDate;

  @NonNull
  public final CustomTextView chtoTime;

  @NonNull
  public final CustomTextView chtocity;

  @NonNull
  public final CustomTextView chtostcode;

  @NonNull
  public final CustomTextView chtoterminal;

  @NonNull
  public final CustomTextView connectTxVw;

  @NonNull
  public final CustomTextView connectTxVw1;

  @NonNull
  public final LinearLayout connectedLayout;

  @NonNull
  public final CustomTextView connectedTime;

  @NonNull
  public final CustomTextView fflightcode;

  @NonNull
  public final CustomTextView fflighttime;

  @NonNull
  public final LinearLayout flightChild1;

  @NonNull
  public final LinearLayout flightRow1;

  /**
   * Unlike most of the text fields, this one is declared as a plain TextView. The lookup in bind
   * is typed by the variable it is assigned to, so a view of an incompatible class under this ID
   * fails at that assignment.
   */
  @NonNull
  public final TextView modifyFlight;

  @NonNull
  public final CustomTextView tocityAirportname;

  private FlightSummaryConnectionRowBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView chfrmcity, @NonNull CustomTextView chfrmcityAirportname,
      @NonNull CustomTextView chfrmstcode, @NonNull CustomTextView chfrmterminal,
      @NonNull CustomTextView chfromDate, @NonNull CustomTextView chfromTime,
      @NonNull CustomTextView chtoDate, @NonNull CustomTextView chtoTime,
      @NonNull CustomTextView chtocity, @NonNull CustomTextView chtostcode,
      @NonNull CustomTextView chtoterminal, @NonNull CustomTextView connectTxVw,
      @NonNull CustomTextView connectTxVw1, @NonNull LinearLayout connectedLayout,
      @NonNull CustomTextView connectedTime, @NonNull CustomTextView fflightcode,
      @NonNull CustomTextView fflighttime, @NonNull LinearLayout flightChild1,
      @NonNull LinearLayout flightRow1, @NonNull TextView modifyFlight,
      @NonNull CustomTextView tocityAirportname) {
    this.rootView = rootView;
    this.chfrmcity = chfrmcity;
    this.chfrmcityAirportname = chfrmcityAirportname;
    this.chfrmstcode = chfrmstcode;
    this.chfrmterminal = chfrmterminal;
    this.chfromDate = chfromDate;
    this.chfromTime = chfromTime;
    this.chtoDate = chtoDate;
    this.chtoTime = chtoTime;
    this.chtocity = chtocity;
    this.chtostcode = chtostcode;
    this.chtoterminal = chtoterminal;
    this.connectTxVw = connectTxVw;
    this.connectTxVw1 = connectTxVw1;
    this.connectedLayout = connectedLayout;
    this.connectedTime = connectedTime;
    this.fflightcode = fflightcode;
    this.fflighttime = fflighttime;
    this.flightChild1 = flightChild1;
    this.flightRow1 = flightRow1;
    this.modifyFlight = modifyFlight;
    this.tocityAirportname = tocityAirportname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightSummaryConnectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent to produce layout params
    // from and are ignored by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightSummaryConnectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so the parent is used only to produce
    // layout params for the root. Attaching happens separately below, and the root returned here
    // is still the row itself, which is what bind needs.
    View root = inflater.inflate(R.layout.flight_summary_connection_row, parent, false);
    // When attachToParent is true, the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and stops at the first one that
   * is absent. It either returns a binding that holds all of them or throws; it never returns a
   * partly filled object.
   */
  @NonNull
  public static FlightSummaryConnectionRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so at a break it still names the view that failed. For
      // example, if chfrmcity is found but chfrmcity_airportname is not, id equals
      // R.id.chfrmcity_airportname when control leaves the block.
      id = R.id.chfrmcity;
      CustomTextView chfrmcity = ViewBindings.findChildViewById(rootView, id);
      if (chfrmcity == null) {
        break missingId;
      }

      id = R.id.chfrmcity_airportname;
      CustomTextView chfrmcityAirportname = ViewBindings.findChildViewById(rootView, id);
      if (chfrmcityAirportname == null) {
        break missingId;
      }

      id = R.id.chfrmstcode;
      CustomTextView chfrmstcode = ViewBindings.findChildViewById(rootView, id);
      if (chfrmstcode == null) {
        break missingId;
      }

      id = R.id.chfrmterminal;
      CustomTextView chfrmterminal = ViewBindings.findChildViewById(rootView, id);
      if (chfrmterminal == null) {
        break missingId;
      }

      id = R.id.chfrom_date;
      CustomTextView chfromDate = ViewBindings.findChildViewById(rootView, id);
      if (chfromDate == null) {
        break missingId;
      }

      id = R.id.chfrom_time;
      CustomTextView chfromTime = ViewBindings.findChildViewById(rootView, id);
      if (chfromTime == null) {
        break missingId;
      }

      id = R.id.chto_date;
      CustomTextView chtoDate = ViewBindings.findChildViewById(rootView, id);
      if (chtoDate == null) {
        break missingId;
      }

      id = R.id.chto_time;
      CustomTextView chtoTime = ViewBindings.findChildViewById(rootView, id);
      if (chtoTime == null) {
        break missingId;
      }

      id = R.id.chtocity;
      CustomTextView chtocity = ViewBindings.findChildViewById(rootView, id);
      if (chtocity == null) {
        break missingId;
      }

      id = R.id.chtostcode;
      CustomTextView chtostcode = ViewBindings.findChildViewById(rootView, id);
      if (chtostcode == null) {
        break missingId;
      }

      id = R.id.chtoterminal;
      CustomTextView chtoterminal = ViewBindings.findChildViewById(rootView, id);
      if (chtoterminal == null) {
        break missingId;
      }

      id = R.id.connectTxVw;
      CustomTextView connectTxVw = ViewBindings.findChildViewById(rootView, id);
      if (connectTxVw == null) {
        break missingId;
      }

      id = R.id.connectTxVw1;
      CustomTextView connectTxVw1 = ViewBindings.findChildViewById(rootView, id);
      if (connectTxVw1 == null) {
        break missingId;
      }

      // This ID and flight_child1 and flight_row1 are looked up as LinearLayout containers, not as
      // text views.
      id = R.id.connected_layout;
      LinearLayout connectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectedLayout == null) {
        break missingId;
      }

      id = R.id.connected_time;
      CustomTextView connectedTime = ViewBindings.findChildViewById(rootView, id);
      if (connectedTime == null) {
        break missingId;
      }

      id = R.id.fflightcode;
      CustomTextView fflightcode = ViewBindings.findChildViewById(rootView, id);
      if (fflightcode == null) {
        break missingId;
      }

      id = R.id.fflighttime;
      CustomTextView fflighttime = ViewBindings.findChildViewById(rootView, id);
      if (fflighttime == null) {
        break missingId;
      }

      id = R.id.flight_child1;
      LinearLayout flightChild1 = ViewBindings.findChildViewById(rootView, id);
      if (flightChild1 == null) {
        break missingId;
      }

      id = R.id.flight_row1;
      LinearLayout flightRow1 = ViewBindings.findChildViewById(rootView, id);
      if (flightRow1 == null) {
        break missingId;
      }

      id = R.id.modify_flight;
      TextView modifyFlight = ViewBindings.findChildViewById(rootView, id);
      if (modifyFlight == null) {
        break missingId;
      }

      id = R.id.tocity_airportname;
      CustomTextView tocityAirportname = ViewBindings.findChildViewById(rootView, id);
      if (tocityAirportname == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned a view; every failure leaves the block through
      // break before this point.
      return new FlightSummaryConnectionRowBinding((LinearLayout) rootView, chfrmcity,
          chfrmcityAirportname, chfrmstcode, chfrmterminal, chfromDate, chfromTime, chtoDate,
          chtoTime, chtocity, chtostcode, chtoterminal, connectTxVw, connectTxVw1, connectedLayout,
          connectedTime, fflightcode, fflighttime, flightChild1, flightRow1, modifyFlight,
          tocityAirportname);
    }
    // Turns the numeric ID into its full resource name so the message identifies the view. This is
    // reached only after a break, so id always holds the ID of a lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers of bind and
    // inflate never receive a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
