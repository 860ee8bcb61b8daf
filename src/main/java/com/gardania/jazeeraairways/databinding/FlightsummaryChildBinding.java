/*
 * Wraps the views of the flightsummary_child layout in typed, final fields so callers reach each
 * child view directly instead of searching the tree themselves. Both inflate overloads inflate the
 * layout, optionally add it to a parent, and hand the root to bind. bind looks up every child by
 * its resource ID and builds the binding only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing ID. An instance holds nothing but view references,
 * set once in the private constructor, so it can be read from wherever the views themselves may be
 * touched.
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

/**
 * Instances come only from bind, reached directly or through inflate, so every field of a live
 * binding refers to a view that was present in the tree when it was bound.
 */
public final class FlightsummaryChildBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed LinearLayout because bind casts the view
   * it receives, so the layout's root element must be a LinearLayout or its subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final TextView arrivalTime;

  /**
   * CustomTextView fields are declared with that type, so text-setting calls need no cast. bind
   * fails at assignment if the view carrying the ID has a different class.
   */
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
  public final TextView connectTxVw;

  @NonNull
  public final TextView connectTxVw1;

  /**
   * Layout containers such as this one are bound the same way as the text views. Showing, hiding
   * or adding children through them changes the live tree, not a copy.
   */
  @NonNull
  public final LinearLayout connectedLayout;

  @NonNull
  public final TextView connectedTime;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final ImageView dropdownimg;

  @NonNull
  public final CustomTextView fflightcode;

  @NonNull
  public final CustomTextView fflighttime;

  @NonNull
  public final TextView firstFlightFromStationCode;

  @NonNull
  public final TextView firstFlightToStationCode;

  @NonNull
  public final LinearLayout flightChild;

  @NonNull
  public final LinearLayout flightParent;

  @NonNull
  public final LinearLayout flightRow1;

  @NonNull
  public final LinearLayout flightRow2;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final TextView modifyFlight;

  @NonNull
  public final TextView prodctclsnme;

  @NonNull
  public final CustomTextView schToCity;

  @NonNull
  public final CustomTextView schfrmCity;

  @NonNull
  public final CustomTextView schfrmDate;

  @NonNull
  public final CustomTextView schfrmStcode;

  @NonNull
  public final CustomTextView schfrmTime;

  @NonNull
  public final CustomTextView schtoDate;

  @NonNull
  public final CustomTextView schtoStcode;

  @NonNull
  public final CustomTextView schtoTime;

  @NonNull
  public final CustomTextView secondFlightCityAirportname;

  @NonNull
  public final CustomTextView secondFlightToAirportname;

  @NonNull
  public final CustomTextView sflightcode;

  @NonNull
  public final CustomTextView sflighttime;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final CustomTextView tocityAirportname;

  /**
   * All arguments are positional and many share a type. Swapping two TextView or CustomTextView
   * arguments here, or in the call at the end of bind, would still compile but would bind views to
   * the wrong fields.
   */
  private FlightsummaryChildBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView arrivalDate, @NonNull TextView arrivalTime,
      @NonNull CustomTextView chfrmcity, @NonNull CustomTextView chfrmcityAirportname,
      @NonNull CustomTextView chfrmstcode, @NonNull CustomTextView chfrmterminal,
      @NonNull CustomTextView chfromDate, @NonNull CustomTextView chfromTime,
      @NonNull CustomTextView chtoDate, @NonNull CustomTextView chtoTime,
      @NonNull CustomTextView chtocity, @NonNull CustomTextView chtostcode,
      @NonNull CustomTextView chtoterminal, @NonNull TextView connectTxVw,
      @NonNull TextView connectTxVw1, @NonNull LinearLayout connectedLayout,
      @NonNull TextView connectedTime, @NonNull TextView departureTime,
      @NonNull ImageView dropdownimg, @NonNull CustomTextView fflightcode,
      @NonNull CustomTextView fflighttime, @NonNull TextView firstFlightFromStationCode,
      @NonNull TextView firstFlightToStationCode, @NonNull LinearLayout flightChild,
      @NonNull LinearLayout flightParent, @NonNull LinearLayout flightRow1,
      @NonNull LinearLayout flightRow2, @NonNull TextView fromDate, @NonNull TextView modifyFlight,
      @NonNull TextView prodctclsnme, @NonNull CustomTextView schToCity,
      @NonNull CustomTextView schfrmCity, @NonNull CustomTextView schfrmDate,
      @NonNull CustomTextView schfrmStcode, @NonNull CustomTextView schfrmTime,
      @NonNull CustomTextView schtoDate, @NonNull CustomTextView schtoStcode,
      @NonNull CustomTextView schtoTime, @NonNull CustomTextView secondFlightCityAirportname,
      @NonNull CustomTextView secondFlightToAirportname, @NonNull CustomTextView sflightcode,
      @NonNull CustomTextView sflighttime, @NonNull TextView toDate,
      @NonNull CustomTextView tocityAirportname) {
    // Each assignment stores the reference bind found, so later changes through a field act on the
    // view that is on screen.
    this.rootView = rootView;
    this.amount = amount;
    this.arrivalDate = arrivalDate;
    this.arrivalTime = arrivalTime;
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
    this.departureTime = departureTime;
    this.dropdownimg = dropdownimg;
    this.fflightcode = fflightcode;
    this.fflighttime = fflighttime;
    this.firstFlightFromStationCode = firstFlightFromStationCode;
    this.firstFlightToStationCode = firstFlightToStationCode;
    this.flightChild = flightChild;
    this.flightParent = flightParent;
    this.flightRow1 = flightRow1;
    this.flightRow2 = flightRow2;
    this.fromDate = fromDate;
    this.modifyFlight = modifyFlight;
    this.prodctclsnme = prodctclsnme;
    this.schToCity = schToCity;
    this.schfrmCity = schfrmCity;
    this.schfrmDate = schfrmDate;
    this.schfrmStcode = schfrmStcode;
    this.schfrmTime = schfrmTime;
    this.schtoDate = schtoDate;
    this.schtoStcode = schtoStcode;
    this.schtoTime = schtoTime;
    this.secondFlightCityAirportname = secondFlightCityAirportname;
    this.secondFlightToAirportname = secondFlightToAirportname;
    this.sflightcode = sflightcode;
    this.sflighttime = sflighttime;
    this.toDate = toDate;
    this.tocityAirportname = tocityAirportname;
  }

  /**
   * Returns the same LinearLayout that was passed to bind. The narrower return type lets callers
   * use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated tree is detached. Because LayoutInflater has
   * no parent to build layout params from, the root's layout attributes from the XML are not
   * applied until the view is added somewhere.
   */
  @NonNull
  public static FlightsummaryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is used to build the root's LayoutParams even if attachToParent is
   * false. The caller then adds the root itself.
   */
  @NonNull
  public static FlightsummaryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root and not the
    // parent. With true, LayoutInflater would return the parent, and bind would search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.flightsummary_child, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind surfaces from here unchanged, after the root may already have been added
    // to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the expected IDs, not only one produced by inflate, such as
   * a row view being reused. The view passed in must itself be a LinearLayout, because it is cast
   * when the binding is built.
   */
  @NonNull
  public static FlightsummaryChildBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the lookup.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error code below, with
    // id still holding the ID whose lookup failed.
    missingId: {
      // Lookups run in the same order as the fields, and the block stops at the first failure. If
      // both amount and arrival_date were absent, only amount would be reported.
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

      id = R.id.chfrmcity;
      // findChildViewById is generic, so its result is cast to the type of the variable it is
      // assigned to. A view with this ID that is not a CustomTextView raises a ClassCastException
      // here rather than the missing-view error.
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
      TextView connectTxVw = ViewBindings.findChildViewById(rootView, id);
      if (connectTxVw == null) {
        break missingId;
      }

      id = R.id.connectTxVw1;
      TextView connectTxVw1 = ViewBindings.findChildViewById(rootView, id);
      if (connectTxVw1 == null) {
        break missingId;
      }

      id = R.id.connected_layout;
      // The same rule applies to container types. A view with this ID must be a LinearLayout, or
      // this assignment throws.
      LinearLayout connectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectedLayout == null) {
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
      // A null result means no view in the searched tree carries this ID. A view that exists but
      // is hidden is still returned.
      ImageView dropdownimg = ViewBindings.findChildViewById(rootView, id);
      if (dropdownimg == null) {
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
      // flightChild, flightParent, flightRow1 and flightRow2 are each required like the text
      // views, so a layout variant that drops any of these containers makes bind throw.
      LinearLayout flightChild = ViewBindings.findChildViewById(rootView, id);
      if (flightChild == null) {
        break missingId;
      }

      id = R.id.flight_parent;
      LinearLayout flightParent = ViewBindings.findChildViewById(rootView, id);
      if (flightParent == null) {
        break missingId;
      }

      id = R.id.flight_row1;
      LinearLayout flightRow1 = ViewBindings.findChildViewById(rootView, id);
      if (flightRow1 == null) {
        break missingId;
      }

      id = R.id.flight_row2;
      LinearLayout flightRow2 = ViewBindings.findChildViewById(rootView, id);
      if (flightRow2 == null) {
        break missingId;
      }

      id = R.id.from_date;
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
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

      // The ID names map to field names by turning underscores into camel case, for example
      // sch_to_city becomes schToCity. Renaming an ID in the layout therefore requires renaming
      // the matching field and constructor parameter.
      id = R.id.sch_to_city;
      CustomTextView schToCity = ViewBindings.findChildViewById(rootView, id);
      if (schToCity == null) {
        break missingId;
      }

      id = R.id.schfrm_city;
      CustomTextView schfrmCity = ViewBindings.findChildViewById(rootView, id);
      if (schfrmCity == null) {
        break missingId;
      }

      id = R.id.schfrm_date;
      CustomTextView schfrmDate = ViewBindings.findChildViewById(rootView, id);
      if (schfrmDate == null) {
        break missingId;
      }

      id = R.id.schfrm_stcode;
      CustomTextView schfrmStcode = ViewBindings.findChildViewById(rootView, id);
      if (schfrmStcode == null) {
        break missingId;
      }

      id = R.id.schfrm_time;
      CustomTextView schfrmTime = ViewBindings.findChildViewById(rootView, id);
      if (schfrmTime == null) {
        break missingId;
      }

      id = R.id.schto_date;
      CustomTextView schtoDate = ViewBindings.findChildViewById(rootView, id);
      if (schtoDate == null) {
        break missingId;
      }

      id = R.id.schto_stcode;
      CustomTextView schtoStcode = ViewBindings.findChildViewById(rootView, id);
      if (schtoStcode == null) {
        break missingId;
      }

      id = R.id.schto_time;
      CustomTextView schtoTime = ViewBindings.findChildViewById(rootView, id);
      if (schtoTime == null) {
        break missingId;
      }

      id = R.id.second_flight_city_airportname;
      CustomTextView secondFlightCityAirportname = ViewBindings.findChildViewById(rootView, id);
      if (secondFlightCityAirportname == null) {
        break missingId;
      }

      id = R.id.second_flight_to_airportname;
      CustomTextView secondFlightToAirportname = ViewBindings.findChildViewById(rootView, id);
      if (secondFlightToAirportname == null) {
        break missingId;
      }

      id = R.id.sflightcode;
      CustomTextView sflightcode = ViewBindings.findChildViewById(rootView, id);
      if (sflightcode == null) {
        break missingId;
      }

      id = R.id.sflighttime;
      CustomTextView sflighttime = ViewBindings.findChildViewById(rootView, id);
      if (sflighttime == null) {
        break missingId;
      }

      id = R.id.to_date;
      TextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.tocity_airportname;
      // This is the last lookup. Reaching the return below means every lookup returned a non-null
      // view.
      CustomTextView tocityAirportname = ViewBindings.findChildViewById(rootView, id);
      if (tocityAirportname == null) {
        break missingId;
      }

      // The root is cast only after every child is found. So a root that is not a LinearLayout and
      // also lacks a child ID reports the missing ID, not a ClassCastException.
      return new FlightsummaryChildBinding((LinearLayout) rootView, amount, arrivalDate, arrivalTime,
          chfrmcity, chfrmcityAirportname, chfrmstcode, chfrmterminal, chfromDate, chfromTime,
          chtoDate, chtoTime, chtocity, chtostcode, chtoterminal, connectTxVw, connectTxVw1,
          connectedLayout, connectedTime, departureTime, dropdownimg, fflightcode, fflighttime,
          firstFlightFromStationCode, firstFlightToStationCode, flightChild, flightParent,
          flightRow1, flightRow2, fromDate, modifyFlight, prodctclsnme, schToCity, schfrmCity,
          schfrmDate, schfrmStcode, schfrmTime, schtoDate, schtoStcode, schtoTime,
          secondFlightCityAirportname, secondFlightToAirportname, sflightcode, sflighttime, toDate,
          tocityAirportname);
    }
    // Runs only after a break, so id is one of the R.id values checked above. getResourceName
    // returns the full "package:type/entry" form, for example a name ending in ":id/arrival_date"
    // when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate or bind are not forced to
    // handle it. The message carries the resolved name rather than the raw integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
