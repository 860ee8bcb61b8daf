/*
 * Gives code typed, non-null handles to the 21 child views of the mytrips_itenary_flightdetails
 * layout and to its LinearLayout root. Both inflate overloads build the view tree from the layout
 * resource and pass it to bind. bind looks up every child by id in a fixed order and calls the
 * private constructor only when all of them are found. The first absent id stops the lookups and
 * raises an exception naming it, so anyone holding an instance can use every field without a null
 * check. All fields are final and set once, so the references never change after binding.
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

public final class MytripsItenaryFlightdetailsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed as LinearLayout because bind casts the root
   * view to that class before storing it.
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

  @NonNull
  public final TextView modifyFlight;

  @NonNull
  public final CustomTextView tocityAirportname;

  /**
   * Private so that the only way in is bind, which has already rejected a null for every argument;
   * the constructor itself only stores them.
   */
  private MytripsItenaryFlightdetailsBinding(@NonNull LinearLayout rootView,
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

  /**
   * Returns the exact view given to bind, the top of the tree that contains every other field's
   * view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false, so the root's own
   * layout_ attributes get no parent to turn them into layout params.
   */
  @NonNull
  public static MytripsItenaryFlightdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MytripsItenaryFlightdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching is wanted: with true, LayoutInflater would return
    // the parent instead of the layout's root, and bind needs the root. The parent, when given,
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.mytrips_itenary_flightdetails, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added, so a missing child view throws only once the root already
    // sits in the parent.
    return bind(root);
  }

  /**
   * Works on any view tree that holds all the listed ids, not only one made by inflate. The root
   * itself must be a LinearLayout or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static MytripsItenaryFlightdetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a failed lookup breaks out of it, which skips the constructor call and falls
    // through to the single error report below instead of repeating a throw at each of the 21
    // checks.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // For example, if chfrmcity and chfrmcity_airportname are found but chfrmstcode is not, the
      // block exits with id equal to R.id.chfrmstcode and the message names chfrmstcode.
      id = R.id.chfrmcity;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null when no view has the id. Its result is cast to the variable's type, so a view
      // of another class under this id throws ClassCastException rather than reaching the null
      // check.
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

      // Containers such as connected_layout, flight_child1 and flight_row1 are required just like
      // the text views; no view in this binding is treated as optional.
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

      // modify_flight is declared as a plain TextView, so any TextView subclass placed under this
      // id passes the cast.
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

      // Reached only when all 21 lookups returned non-null; this is the one place an instance is
      // created.
      return new MytripsItenaryFlightdetailsBinding((LinearLayout) rootView, chfrmcity,
          chfrmcityAirportname, chfrmstcode, chfrmterminal, chfromDate, chfromTime, chtoDate,
          chtoTime, chtocity, chtostcode, chtoterminal, connectTxVw, connectTxVw1, connectedLayout,
          connectedTime, fflightcode, fflighttime, flightChild1, flightRow1, modifyFlight,
          tocityAirportname);
    }
    // getResourceName turns the failing int id back into its full name (package, type and entry),
    // so the message is readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing was constructed on this path, so a caller gets either a complete binding or this
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
