/*
 * Holds typed references to the root LinearLayout and twenty-three descendant views of the
 * cross_airline_baggae_details_row layout, so callers reach those views through fields instead of
 * repeated id lookups. Either inflate overload creates the view tree from that layout and passes
 * it to bind. bind can also be called on a tree inflated elsewhere. It looks up each id in a fixed
 * order and builds the instance only if every lookup succeeds. The first absent id stops the
 * lookups and raises a NullPointerException naming that resource, so no instance ever holds a null
 * view.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class CrossAirlineBaggaeDetailsRowBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and is set only in the private constructor, which only bind
   * calls after a non-null lookup, so readers need no null checks on these views.
   */
  @NonNull
  public final TextView AirLineCodeText;

  @NonNull
  public final EditText FlightNumberEditText;

  @NonNull
  public final EditText airLineCodeEditText;

  @NonNull
  public final TextView alrlineText;

  @NonNull
  public final LinearLayout crossAirLineTerminalLayout;

  @NonNull
  public final Spinner crossAirLineTerminalSpinner;

  @NonNull
  public final EditText crossAirlineDestinationAirportEditText;

  @NonNull
  public final TextView crossAirlineDestinationAirportText;

  @NonNull
  public final TextView crossAirlineTerminalText;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView departureDateText;

  @NonNull
  public final EditText departureEditDateText;

  @NonNull
  public final EditText departureEditTimeText;

  @NonNull
  public final TextView departureTimeInstruction;

  @NonNull
  public final TextView departureTimeText;

  @NonNull
  public final ImageView dropDownDownArrowImage;

  @NonNull
  public final RelativeLayout dropDownInVisibleLayout;

  @NonNull
  public final ImageView dropDownUpArrowImage;

  @NonNull
  public final LinearLayout dropDownVisibleLayout;

  @NonNull
  public final TextView firstname;

  @NonNull
  public final TextView flightNumberText;

  @NonNull
  public final TextView lastname;

  @NonNull
  public final TextView totalPassengerNameText;

  /**
   * Arguments are positional and many share a type (TextView or EditText), so reordering
   * parameters or call arguments still compiles but binds the wrong view to a field; keep this
   * order in step with the call at the end of bind.
   */
  private CrossAirlineBaggaeDetailsRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView AirLineCodeText, @NonNull EditText FlightNumberEditText,
      @NonNull EditText airLineCodeEditText, @NonNull TextView alrlineText,
      @NonNull LinearLayout crossAirLineTerminalLayout, @NonNull Spinner crossAirLineTerminalSpinner,
      @NonNull EditText crossAirlineDestinationAirportEditText,
      @NonNull TextView crossAirlineDestinationAirportText,
      @NonNull TextView crossAirlineTerminalText, @NonNull ImageView deleteImage,
      @NonNull TextView departureDateText, @NonNull EditText departureEditDateText,
      @NonNull EditText departureEditTimeText, @NonNull TextView departureTimeInstruction,
      @NonNull TextView departureTimeText, @NonNull ImageView dropDownDownArrowImage,
      @NonNull RelativeLayout dropDownInVisibleLayout, @NonNull ImageView dropDownUpArrowImage,
      @NonNull LinearLayout dropDownVisibleLayout, @NonNull TextView firstname,
      @NonNull TextView flightNumberText, @NonNull TextView lastname,
      @NonNull TextView totalPassengerNameText) {
    this.rootView = rootView;
    this.AirLineCodeText = AirLineCodeText;
    this.FlightNumberEditText = FlightNumberEditText;
    this.airLineCodeEditText = airLineCodeEditText;
    this.alrlineText = alrlineText;
    this.crossAirLineTerminalLayout = crossAirLineTerminalLayout;
    this.crossAirLineTerminalSpinner = crossAirLineTerminalSpinner;
    this.crossAirlineDestinationAirportEditText = crossAirlineDestinationAirportEditText;
    this.crossAirlineDestinationAirportText = crossAirlineDestinationAirportText;
    this.crossAirlineTerminalText = crossAirlineTerminalText;
    this.deleteImage = deleteImage;
    this.departureDateText = departureDateText;
    this.departureEditDateText = departureEditDateText;
    this.departureEditTimeText = departureEditTimeText;
    this.departureTimeInstruction = departureTimeInstruction;
    this.departureTimeText = departureTimeText;
    this.dropDownDownArrowImage = dropDownDownArrowImage;
    this.dropDownInVisibleLayout = dropDownInVisibleLayout;
    this.dropDownUpArrowImage = dropDownUpArrowImage;
    this.dropDownVisibleLayout = dropDownVisibleLayout;
    this.firstname = firstname;
    this.flightNumberText = flightNumberText;
    this.lastname = lastname;
    this.totalPassengerNameText = totalPassengerNameText;
  }

  /**
   * Returns the root that bind received, typed as LinearLayout because bind casts it to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes have no parent to resolve against, so a
   * container that adds this view later applies its own default layout parameters.
   */
  @NonNull
  public static CrossAirlineBaggaeDetailsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static CrossAirlineBaggaeDetailsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed to false, so parent is used only to build the root's layout
    // parameters and the returned view is the layout's own root rather than parent; any adding is
    // done in the next step.
    View root = inflater.inflate(R.layout.cross_airline_baggae_details_row, parent, false);
    // The view is added before bind runs, so if a required id is missing, the exception is thrown
    // after parent already contains the new row.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossAirlineBaggaeDetailsRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id tried last, so after a break out of this block it names the view that
    // was not found; for example, if only deleteImage is absent, the nine lookups before it
    // succeed, id becomes R.id.deleteImage, the null check breaks out, and the message below names
    // that resource.
    missingId: {
      id = R.id.AirLineCodeText;
      // findChildViewById searches the views below rootView, and its generic result is checked
      // against the declared type on assignment, so a view with this id but a different class
      // throws ClassCastException rather than returning null.
      TextView AirLineCodeText = ViewBindings.findChildViewById(rootView, id);
      if (AirLineCodeText == null) {
        break missingId;
      }

      // Lookups run in field order, not layout order, and only the first missing id is reported
      // even if several are absent.
      id = R.id.FlightNumber_edit_text;
      EditText FlightNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (FlightNumberEditText == null) {
        break missingId;
      }

      id = R.id.airLineCodeEditText;
      EditText airLineCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (airLineCodeEditText == null) {
        break missingId;
      }

      id = R.id.alrlineText;
      TextView alrlineText = ViewBindings.findChildViewById(rootView, id);
      if (alrlineText == null) {
        break missingId;
      }

      id = R.id.crossAirLineTerminal_Layout;
      LinearLayout crossAirLineTerminalLayout = ViewBindings.findChildViewById(rootView, id);
      if (crossAirLineTerminalLayout == null) {
        break missingId;
      }

      id = R.id.crossAirLineTerminal_spinner;
      Spinner crossAirLineTerminalSpinner = ViewBindings.findChildViewById(rootView, id);
      if (crossAirLineTerminalSpinner == null) {
        break missingId;
      }

      id = R.id.crossAirlineDestinationAirport_editText;
      EditText crossAirlineDestinationAirportEditText = ViewBindings.findChildViewById(rootView, id);
      if (crossAirlineDestinationAirportEditText == null) {
        break missingId;
      }

      id = R.id.crossAirlineDestinationAirport_text;
      TextView crossAirlineDestinationAirportText = ViewBindings.findChildViewById(rootView, id);
      if (crossAirlineDestinationAirportText == null) {
        break missingId;
      }

      id = R.id.crossAirlineTerminal_text;
      TextView crossAirlineTerminalText = ViewBindings.findChildViewById(rootView, id);
      if (crossAirlineTerminalText == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.departure_date_text;
      TextView departureDateText = ViewBindings.findChildViewById(rootView, id);
      if (departureDateText == null) {
        break missingId;
      }

      id = R.id.departure_edit_date_text;
      EditText departureEditDateText = ViewBindings.findChildViewById(rootView, id);
      if (departureEditDateText == null) {
        break missingId;
      }

      id = R.id.departure_edit_time_text;
      EditText departureEditTimeText = ViewBindings.findChildViewById(rootView, id);
      if (departureEditTimeText == null) {
        break missingId;
      }

      id = R.id.departure_time_instruction;
      TextView departureTimeInstruction = ViewBindings.findChildViewById(rootView, id);
      if (departureTimeInstruction == null) {
        break missingId;
      }

      id = R.id.departure_time_text;
      TextView departureTimeText = ViewBindings.findChildViewById(rootView, id);
      if (departureTimeText == null) {
        break missingId;
      }

      id = R.id.dropDown_downArrowImage;
      ImageView dropDownDownArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (dropDownDownArrowImage == null) {
        break missingId;
      }

      id = R.id.dropDownInVisibleLayout;
      RelativeLayout dropDownInVisibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropDownInVisibleLayout == null) {
        break missingId;
      }

      id = R.id.dropDown_Up_ArrowImage;
      ImageView dropDownUpArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (dropDownUpArrowImage == null) {
        break missingId;
      }

      id = R.id.dropDownVisibleLayout;
      LinearLayout dropDownVisibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropDownVisibleLayout == null) {
        break missingId;
      }

      id = R.id.firstname;
      TextView firstname = ViewBindings.findChildViewById(rootView, id);
      if (firstname == null) {
        break missingId;
      }

      id = R.id.flight_number_text;
      TextView flightNumberText = ViewBindings.findChildViewById(rootView, id);
      if (flightNumberText == null) {
        break missingId;
      }

      id = R.id.lastname;
      TextView lastname = ViewBindings.findChildViewById(rootView, id);
      if (lastname == null) {
        break missingId;
      }

      id = R.id.totalPassengerNameText;
      TextView totalPassengerNameText = ViewBindings.findChildViewById(rootView, id);
      if (totalPassengerNameText == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new CrossAirlineBaggaeDetailsRowBinding((LinearLayout) rootView, AirLineCodeText,
          FlightNumberEditText, airLineCodeEditText, alrlineText, crossAirLineTerminalLayout,
          crossAirLineTerminalSpinner, crossAirlineDestinationAirportEditText,
          crossAirlineDestinationAirportText, crossAirlineTerminalText, deleteImage,
          departureDateText, departureEditDateText, departureEditTimeText, departureTimeInstruction,
          departureTimeText, dropDownDownArrowImage, dropDownInVisibleLayout, dropDownUpArrowImage,
          dropDownVisibleLayout, firstname, flightNumberText, lastname, totalPassengerNameText);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
