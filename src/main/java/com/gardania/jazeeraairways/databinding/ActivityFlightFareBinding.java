/*
 * Binds the flight-fare screen's layout to typed references for the views the screen code uses.
 * inflate builds the view tree from R.layout.activity_flight_fare and passes its root to bind.
 * bind looks up each required child by id in a fixed order and throws, naming the first id it
 * cannot find. Only when every lookup succeeds does it call the private constructor. So every
 * instance holds a full set of non-null views from one inflated tree, and getRoot returns the
 * LinearLayout at the top of that tree.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Instances come only from bind, because the constructor is private, so all fields of one instance
 * always point into the same inflated tree.
 */
public final class ActivityFlightFareBinding implements ViewBinding {
  /**
   * The outer LinearLayout of the layout, kept private and exposed through getRoot. The child
   * views below are public final so callers can read them directly without repeating findViewById.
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
  public final ImageView arrow;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final RelativeLayout bundlefaresCollapseView;

  @NonNull
  public final TextView choooseFlightText;

  @NonNull
  public final RelativeLayout compareFaresLayout;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final ImageView dropdownimg;

  @NonNull
  public final LinearLayout dynamicBundleFaresSsrsLayout;

  @NonNull
  public final LinearLayout firstFlightDetailsLayout;

  @NonNull
  public final TextView firstFlightFromStationCode;

  @NonNull
  public final TextView firstFlightToStationCode;

  @NonNull
  public final ImageView flightInactive;

  /**
   * One of four RecyclerView fields, along with horizontalReccyler, recyclerView and
   * secondRecyclerView. This class only finds them and never sets adapters or layout managers on
   * them.
   */
  @NonNull
  public final RecyclerView flightSummaryRecycler;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final TextView fromStationCode;

  @NonNull
  public final TextView heading;

  @NonNull
  public final RecyclerView horizontalReccyler;

  @NonNull
  public final ImageView impnoticeimgBlink;

  @NonNull
  public final TextView modifySearch;

  @NonNull
  public final ImageView nextArow;

  @NonNull
  public final TextView noFlightsText;

  @NonNull
  public final TextView passengerTxtVw;

  @NonNull
  public final ImageView prevArow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final TextView selectedFlightText;

  @NonNull
  public final LinearLayout selectedFlightTextView;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView toStationCode;

  @NonNull
  public final LinearLayout umnrErrorLayout;

  /**
   * Declared as the app's CustomTextView, so the view carrying umnrErrorText in the layout must be
   * that class or a subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomTextView umnrErrorText;

  private ActivityFlightFareBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView arrivalDate, @NonNull TextView arrivalTime, @NonNull ImageView arrow,
      @NonNull ImageView backClick, @NonNull RelativeLayout bundlefaresCollapseView,
      @NonNull TextView choooseFlightText, @NonNull RelativeLayout compareFaresLayout,
      @NonNull TextView departureTime, @NonNull ImageView dropdownimg,
      @NonNull LinearLayout dynamicBundleFaresSsrsLayout,
      @NonNull LinearLayout firstFlightDetailsLayout,
      @NonNull TextView firstFlightFromStationCode, @NonNull TextView firstFlightToStationCode,
      @NonNull ImageView flightInactive, @NonNull RecyclerView flightSummaryRecycler,
      @NonNull TextView fromDate, @NonNull TextView fromStationCode, @NonNull TextView heading,
      @NonNull RecyclerView horizontalReccyler, @NonNull ImageView impnoticeimgBlink,
      @NonNull TextView modifySearch, @NonNull ImageView nextArow, @NonNull TextView noFlightsText,
      @NonNull TextView passengerTxtVw, @NonNull ImageView prevArow,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView secondRecyclerView,
      @NonNull TextView selectedFlightText, @NonNull LinearLayout selectedFlightTextView,
      @NonNull Spinner sortSpinner, @NonNull TextView textView3, @NonNull TextView toStationCode,
      @NonNull LinearLayout umnrErrorLayout, @NonNull CustomTextView umnrErrorText) {
    this.rootView = rootView;
    this.amount = amount;
    this.arrivalDate = arrivalDate;
    this.arrivalTime = arrivalTime;
    this.arrow = arrow;
    this.backClick = backClick;
    this.bundlefaresCollapseView = bundlefaresCollapseView;
    this.choooseFlightText = choooseFlightText;
    this.compareFaresLayout = compareFaresLayout;
    this.departureTime = departureTime;
    this.dropdownimg = dropdownimg;
    this.dynamicBundleFaresSsrsLayout = dynamicBundleFaresSsrsLayout;
    this.firstFlightDetailsLayout = firstFlightDetailsLayout;
    this.firstFlightFromStationCode = firstFlightFromStationCode;
    this.firstFlightToStationCode = firstFlightToStationCode;
    this.flightInactive = flightInactive;
    this.flightSummaryRecycler = flightSummaryRecycler;
    this.fromDate = fromDate;
    this.fromStationCode = fromStationCode;
    this.heading = heading;
    this.horizontalReccyler = horizontalReccyler;
    this.impnoticeimgBlink = impnoticeimgBlink;
    this.modifySearch = modifySearch;
    this.nextArow = nextArow;
    this.noFlightsText = noFlightsText;
    this.passengerTxtVw = passengerTxtVw;
    this.prevArow = prevArow;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.selectedFlightText = selectedFlightText;
    this.selectedFlightTextView = selectedFlightTextView;
    this.sortSpinner = sortSpinner;
    this.textView3 = textView3;
    this.toStationCode = toStationCode;
    this.umnrErrorLayout = umnrErrorLayout;
    this.umnrErrorText = umnrErrorText;
  }

  /**
   * Returns the same LinearLayout that was handed to bind. If that tree is replaced, the field
   * views still point into the old tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout params from XML are not applied against a container.
   * The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityFlightFareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityFlightFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root rather than
    // parent. A non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_flight_fare, parent, false);
    // Attaching after inflation adds the root as the last child of parent. The binding's root is
    // then that child, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw here. In the attach case the root has already been added to parent by the
    // time it does.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout whose descendants carry every id checked below.
   * The method either returns a fully bound instance or throws; it never returns a partial
   * binding.
   */
  @NonNull
  public static ActivityFlightFareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives a single failure exit. Any missing view breaks out to the code after
    // the block, which reports whatever id holds at that moment.
    missingId: {
      // id is set before each lookup so that, on a break, it names exactly the view that was not
      // found. Example: if amount and arrival_date exist but arrival_time does not, the break
      // leaves id = R.id.arrival_time and the message names that resource.
      id = R.id.amount;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id. The result is cast to the declared type, so a view of the wrong class fails with
      // ClassCastException rather than the missing-view error.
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

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.back_click;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.bundlefaresCollapseView;
      RelativeLayout bundlefaresCollapseView = ViewBindings.findChildViewById(rootView, id);
      if (bundlefaresCollapseView == null) {
        break missingId;
      }

      id = R.id.choooseFlightText;
      TextView choooseFlightText = ViewBindings.findChildViewById(rootView, id);
      if (choooseFlightText == null) {
        break missingId;
      }

      id = R.id.compare_fares_layout;
      RelativeLayout compareFaresLayout = ViewBindings.findChildViewById(rootView, id);
      if (compareFaresLayout == null) {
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

      id = R.id.dynamic_bundle_faresSsrs_layout;
      LinearLayout dynamicBundleFaresSsrsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBundleFaresSsrsLayout == null) {
        break missingId;
      }

      id = R.id.first_flight_details_layout;
      LinearLayout firstFlightDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstFlightDetailsLayout == null) {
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

      id = R.id.flight_inactive;
      ImageView flightInactive = ViewBindings.findChildViewById(rootView, id);
      if (flightInactive == null) {
        break missingId;
      }

      id = R.id.flight_summary_recycler;
      RecyclerView flightSummaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (flightSummaryRecycler == null) {
        break missingId;
      }

      id = R.id.from_date;
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.from_station_code;
      TextView fromStationCode = ViewBindings.findChildViewById(rootView, id);
      if (fromStationCode == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.horizontal_reccyler;
      RecyclerView horizontalReccyler = ViewBindings.findChildViewById(rootView, id);
      if (horizontalReccyler == null) {
        break missingId;
      }

      id = R.id.impnoticeimgBlink;
      ImageView impnoticeimgBlink = ViewBindings.findChildViewById(rootView, id);
      if (impnoticeimgBlink == null) {
        break missingId;
      }

      id = R.id.modify_search;
      TextView modifySearch = ViewBindings.findChildViewById(rootView, id);
      if (modifySearch == null) {
        break missingId;
      }

      id = R.id.next_arow;
      ImageView nextArow = ViewBindings.findChildViewById(rootView, id);
      if (nextArow == null) {
        break missingId;
      }

      id = R.id.no_flights_text;
      TextView noFlightsText = ViewBindings.findChildViewById(rootView, id);
      if (noFlightsText == null) {
        break missingId;
      }

      id = R.id.passengerTxtVw;
      TextView passengerTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (passengerTxtVw == null) {
        break missingId;
      }

      id = R.id.prev_arow;
      ImageView prevArow = ViewBindings.findChildViewById(rootView, id);
      if (prevArow == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.second_recycler_view;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectedFlightText;
      TextView selectedFlightText = ViewBindings.findChildViewById(rootView, id);
      if (selectedFlightText == null) {
        break missingId;
      }

      id = R.id.selectedFlightTextView;
      LinearLayout selectedFlightTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedFlightTextView == null) {
        break missingId;
      }

      id = R.id.sort_spinner;
      Spinner sortSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinner == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.to_station_code;
      TextView toStationCode = ViewBindings.findChildViewById(rootView, id);
      if (toStationCode == null) {
        break missingId;
      }

      // The order of these checks matters only when several views are absent: the first absent one
      // in this sequence is the one reported.
      id = R.id.umnrErrorLayout;
      LinearLayout umnrErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (umnrErrorLayout == null) {
        break missingId;
      }

      id = R.id.umnrErrorText;
      CustomTextView umnrErrorText = ViewBindings.findChildViewById(rootView, id);
      if (umnrErrorText == null) {
        break missingId;
      }

      // Reached only after all 35 lookups have succeeded. The root is cast to LinearLayout, so a
      // layout whose outer element is another type fails here with ClassCastException.
      return new ActivityFlightFareBinding((LinearLayout) rootView, amount, arrivalDate,
          arrivalTime, arrow, backClick, bundlefaresCollapseView, choooseFlightText,
          compareFaresLayout, departureTime, dropdownimg, dynamicBundleFaresSsrsLayout,
          firstFlightDetailsLayout, firstFlightFromStationCode, firstFlightToStationCode,
          flightInactive, flightSummaryRecycler, fromDate, fromStationCode, heading,
          horizontalReccyler, impnoticeimgBlink, modifySearch, nextArow, noFlightsText,
          passengerTxtVw, prevArow, recyclerView, secondRecyclerView, selectedFlightText,
          selectedFlightTextView, sortSpinner, textView3, toStationCode, umnrErrorLayout,
          umnrErrorText);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // is readable. getResourceName throws Resources.NotFoundException if the id cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException at inflate or bind time, not later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
