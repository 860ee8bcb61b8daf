/*
 * Holds typed references to the 41 id-bearing child views of the
 * fly_a_head_available_journeys_recyclerview_layout layout, so callers reach date, time, station,
 * terminal, stop and button views without repeated lookups. A caller gets an instance from one of
 * the two inflate methods, which inflate the layout and pass the root to bind, or calls bind
 * directly on a root it already inflated. bind resolves every child by id and only then calls the
 * private constructor, so a constructed instance never holds a null field. If any child is
 * missing, binding stops with a NullPointerException that names that id.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class FlyAHeadAvailableJourneysRecyclerviewLayoutBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot. bind casts the supplied view to
   * LinearLayout, so the layout's root element must be a LinearLayout for binding to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView UMNRCountNotAlign;

  @NonNull
  public final CustomTextView arrivalDate;

  @NonNull
  public final CustomTextView arrivalDay;

  @NonNull
  public final CustomTextView arrivalTime;

  @NonNull
  public final LinearLayout availableFlightSectorCodesLayout;

  @NonNull
  public final LinearLayout deleteFlightButtonLayout;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final CustomTextView departDate;

  @NonNull
  public final CustomTextView departDay;

  @NonNull
  public final CustomTextView departTime;

  @NonNull
  public final RelativeLayout flightFullLayout;

  @NonNull
  public final ImageView flightLogo;

  @NonNull
  public final TextView flightNo;

  @NonNull
  public final LinearLayout flightPathLayout;

  @NonNull
  public final CustomTextView flightSelectTextButton;

  @NonNull
  public final CustomTextView fromCityName;

  @NonNull
  public final CustomTextView fromStationCode;

  @NonNull
  public final CustomTextView fromTerminalName;

  @NonNull
  public final TextView infantCountNotAlign;

  @NonNull
  public final CustomTextView journeyFromStationName;

  @NonNull
  public final LinearLayout journeySectorNamesLayout;

  @NonNull
  public final CustomTextView journeyToStationName;

  /**
   * Bound to R.id.main_layout. This is a different id from R.id.mainLayout, which fills
   * mainLayout1 below.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Holds the view whose id is spelled mainLayout. The plain name mainLayout is already taken by
   * the main_layout view, so this field carries a suffix. Swapping the two ids in bind would
   * silently swap which views these fields hold.
   */
  @NonNull
  public final LinearLayout mainLayout1;

  @NonNull
  public final ImageView planeimage;

  @NonNull
  public final CustomTextView removeText;

  @NonNull
  public final LinearLayout sectorNameLayout;

  @NonNull
  public final RelativeLayout showingDateNameLayout;

  @NonNull
  public final RelativeLayout showingDayNameLayout;

  @NonNull
  public final CustomTextView stopName;

  @NonNull
  public final CustomTextView stopName1;

  @NonNull
  public final LinearLayout terminalViewLayout;

  @NonNull
  public final LinearLayout timeShowingLayout;

  @NonNull
  public final CustomTextView toCityName;

  @NonNull
  public final CustomTextView toStationCode;

  @NonNull
  public final CustomTextView toTerminalName;

  @NonNull
  public final CustomTextView toText;

  @NonNull
  public final CustomTextView travelTime;

  /**
   * view1, view3 and view7 are typed as plain View, so a view of any class with these ids
   * satisfies bind. Callers get only View methods unless they cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view3;

  @NonNull
  public final View view7;

  /**
   * Private, so instances come only from bind, either directly or through inflate. It stores
   * references that bind has already checked for null, in the same order bind passes them.
   */
  private FlyAHeadAvailableJourneysRecyclerviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView UMNRCountNotAlign, @NonNull CustomTextView arrivalDate,
      @NonNull CustomTextView arrivalDay, @NonNull CustomTextView arrivalTime,
      @NonNull LinearLayout availableFlightSectorCodesLayout,
      @NonNull LinearLayout deleteFlightButtonLayout, @NonNull ImageView deleteImage,
      @NonNull CustomTextView departDate, @NonNull CustomTextView departDay,
      @NonNull CustomTextView departTime, @NonNull RelativeLayout flightFullLayout,
      @NonNull ImageView flightLogo, @NonNull TextView flightNo,
      @NonNull LinearLayout flightPathLayout, @NonNull CustomTextView flightSelectTextButton,
      @NonNull CustomTextView fromCityName, @NonNull CustomTextView fromStationCode,
      @NonNull CustomTextView fromTerminalName, @NonNull TextView infantCountNotAlign,
      @NonNull CustomTextView journeyFromStationName,
      @NonNull LinearLayout journeySectorNamesLayout,
      @NonNull CustomTextView journeyToStationName, @NonNull LinearLayout mainLayout,
      @NonNull LinearLayout mainLayout1, @NonNull ImageView planeimage,
      @NonNull CustomTextView removeText, @NonNull LinearLayout sectorNameLayout,
      @NonNull RelativeLayout showingDateNameLayout, @NonNull RelativeLayout showingDayNameLayout,
      @NonNull CustomTextView stopName, @NonNull CustomTextView stopName1,
      @NonNull LinearLayout terminalViewLayout, @NonNull LinearLayout timeShowingLayout,
      @NonNull CustomTextView toCityName, @NonNull CustomTextView toStationCode,
      @NonNull CustomTextView toTerminalName, @NonNull CustomTextView toText,
      @NonNull CustomTextView travelTime, @NonNull View view1, @NonNull View view3,
      @NonNull View view7) {
    this.rootView = rootView;
    this.UMNRCountNotAlign = UMNRCountNotAlign;
    this.arrivalDate = arrivalDate;
    this.arrivalDay = arrivalDay;
    this.arrivalTime = arrivalTime;
    this.availableFlightSectorCodesLayout = availableFlightSectorCodesLayout;
    this.deleteFlightButtonLayout = deleteFlightButtonLayout;
    this.deleteImage = deleteImage;
    this.departDate = departDate;
    this.departDay = departDay;
    this.departTime = departTime;
    this.flightFullLayout = flightFullLayout;
    this.flightLogo = flightLogo;
    this.flightNo = flightNo;
    this.flightPathLayout = flightPathLayout;
    this.flightSelectTextButton = flightSelectTextButton;
    this.fromCityName = fromCityName;
    this.fromStationCode = fromStationCode;
    this.fromTerminalName = fromTerminalName;
    this.infantCountNotAlign = infantCountNotAlign;
    this.journeyFromStationName = journeyFromStationName;
    this.journeySectorNamesLayout = journeySectorNamesLayout;
    this.journeyToStationName = journeyToStationName;
    this.mainLayout = mainLayout;
    this.mainLayout1 = mainLayout1;
    this.planeimage = planeimage;
    this.removeText = removeText;
    this.sectorNameLayout = sectorNameLayout;
    this.showingDateNameLayout = showingDateNameLayout;
    this.showingDayNameLayout = showingDayNameLayout;
    this.stopName = stopName;
    this.stopName1 = stopName1;
    this.terminalViewLayout = terminalViewLayout;
    this.timeShowingLayout = timeShowingLayout;
    this.toCityName = toCityName;
    this.toStationCode = toStationCode;
    this.toTerminalName = toTerminalName;
    this.toText = toText;
    this.travelTime = travelTime;
    this.view1 = view1;
    this.view3 = view3;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlyAHeadAvailableJourneysRecyclerviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment. LayoutInflater then ignores the root's layout_*
    // attributes because no parent supplies layout parameters, and placing getRoot() is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlyAHeadAvailableJourneysRecyclerviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachment is wanted. The parent, if given, still
    // supplies layout parameters for the root, and inflate returns the layout's own root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fly_a_head_available_journeys_recyclerview_layout, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent this line throws
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment. If a child is missing, the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FlyAHeadAvailableJourneysRecyclerviewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each lookup writes its id into id before searching, so after a break, id names exactly the
    // failed view. The success path returns from inside this block, so the code after the block
    // runs only after a break.
    missingId: {
      id = R.id.UMNRCountNotAlign;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id. Lookups run in this fixed order, so when several views are missing, only the earliest
      // one in the order is reported.
      TextView UMNRCountNotAlign = ViewBindings.findChildViewById(rootView, id);
      if (UMNRCountNotAlign == null) {
        break missingId;
      }

      id = R.id.arrivalDate;
      CustomTextView arrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDate == null) {
        break missingId;
      }

      // Worked case: if arrivalDay is missing, the two lookups above succeed, id is left at
      // R.id.arrivalDay, and the error names that id. None of the later views is ever searched.
      id = R.id.arrivalDay;
      CustomTextView arrivalDay = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDay == null) {
        break missingId;
      }

      id = R.id.arrivalTime;
      CustomTextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.available_flight_sector_codes_layout;
      LinearLayout availableFlightSectorCodesLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableFlightSectorCodesLayout == null) {
        break missingId;
      }

      id = R.id.delete_flight_button_layout;
      LinearLayout deleteFlightButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteFlightButtonLayout == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.departDate;
      CustomTextView departDate = ViewBindings.findChildViewById(rootView, id);
      if (departDate == null) {
        break missingId;
      }

      id = R.id.departDay;
      CustomTextView departDay = ViewBindings.findChildViewById(rootView, id);
      if (departDay == null) {
        break missingId;
      }

      id = R.id.departTime;
      CustomTextView departTime = ViewBindings.findChildViewById(rootView, id);
      if (departTime == null) {
        break missingId;
      }

      id = R.id.flight_full_layout;
      RelativeLayout flightFullLayout = ViewBindings.findChildViewById(rootView, id);
      if (flightFullLayout == null) {
        break missingId;
      }

      id = R.id.flight_logo;
      ImageView flightLogo = ViewBindings.findChildViewById(rootView, id);
      if (flightLogo == null) {
        break missingId;
      }

      id = R.id.flight_no;
      TextView flightNo = ViewBindings.findChildViewById(rootView, id);
      if (flightNo == null) {
        break missingId;
      }

      id = R.id.flight_path_layout;
      LinearLayout flightPathLayout = ViewBindings.findChildViewById(rootView, id);
      if (flightPathLayout == null) {
        break missingId;
      }

      id = R.id.flight_select_text_button;
      CustomTextView flightSelectTextButton = ViewBindings.findChildViewById(rootView, id);
      if (flightSelectTextButton == null) {
        break missingId;
      }

      id = R.id.from_city_name;
      CustomTextView fromCityName = ViewBindings.findChildViewById(rootView, id);
      if (fromCityName == null) {
        break missingId;
      }

      id = R.id.from_station_code;
      CustomTextView fromStationCode = ViewBindings.findChildViewById(rootView, id);
      if (fromStationCode == null) {
        break missingId;
      }

      id = R.id.from_terminal_name;
      CustomTextView fromTerminalName = ViewBindings.findChildViewById(rootView, id);
      if (fromTerminalName == null) {
        break missingId;
      }

      id = R.id.infantCountNotAlign;
      TextView infantCountNotAlign = ViewBindings.findChildViewById(rootView, id);
      if (infantCountNotAlign == null) {
        break missingId;
      }

      id = R.id.journey_from_station_name;
      CustomTextView journeyFromStationName = ViewBindings.findChildViewById(rootView, id);
      if (journeyFromStationName == null) {
        break missingId;
      }

      id = R.id.journey_sector_names_layout;
      LinearLayout journeySectorNamesLayout = ViewBindings.findChildViewById(rootView, id);
      if (journeySectorNamesLayout == null) {
        break missingId;
      }

      id = R.id.journey_to_station_name;
      CustomTextView journeyToStationName = ViewBindings.findChildViewById(rootView, id);
      if (journeyToStationName == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Bound to R.id.mainLayout and stored as mainLayout1, apart from the main_layout lookup just
      // above.
      id = R.id.mainLayout;
      LinearLayout mainLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout1 == null) {
        break missingId;
      }

      id = R.id.planeimage;
      ImageView planeimage = ViewBindings.findChildViewById(rootView, id);
      if (planeimage == null) {
        break missingId;
      }

      id = R.id.remove_text;
      CustomTextView removeText = ViewBindings.findChildViewById(rootView, id);
      if (removeText == null) {
        break missingId;
      }

      id = R.id.sector_name_layout;
      LinearLayout sectorNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectorNameLayout == null) {
        break missingId;
      }

      id = R.id.showing_dateName_layout;
      RelativeLayout showingDateNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (showingDateNameLayout == null) {
        break missingId;
      }

      id = R.id.showing_dayName_layout;
      RelativeLayout showingDayNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (showingDayNameLayout == null) {
        break missingId;
      }

      id = R.id.stop_name;
      CustomTextView stopName = ViewBindings.findChildViewById(rootView, id);
      if (stopName == null) {
        break missingId;
      }

      // Bound to R.id.stop_name1, a separate id from stop_name above.
      id = R.id.stop_name1;
      CustomTextView stopName1 = ViewBindings.findChildViewById(rootView, id);
      if (stopName1 == null) {
        break missingId;
      }

      id = R.id.terminalView_layout;
      LinearLayout terminalViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (terminalViewLayout == null) {
        break missingId;
      }

      id = R.id.time_showing_layout;
      LinearLayout timeShowingLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeShowingLayout == null) {
        break missingId;
      }

      id = R.id.to_city_name;
      CustomTextView toCityName = ViewBindings.findChildViewById(rootView, id);
      if (toCityName == null) {
        break missingId;
      }

      id = R.id.to_station_code;
      CustomTextView toStationCode = ViewBindings.findChildViewById(rootView, id);
      if (toStationCode == null) {
        break missingId;
      }

      id = R.id.to_terminal_name;
      CustomTextView toTerminalName = ViewBindings.findChildViewById(rootView, id);
      if (toTerminalName == null) {
        break missingId;
      }

      id = R.id.to_text;
      CustomTextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.travel_time;
      CustomTextView travelTime = ViewBindings.findChildViewById(rootView, id);
      if (travelTime == null) {
        break missingId;
      }

      // A plain View lookup, so the only requirement is that some descendant carries this id.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // All 41 lookups succeeded. The cast of rootView is the last point that can fail, and it
      // throws ClassCastException instead of the missing-view error if the root is not a
      // LinearLayout. Arguments follow the constructor's parameter order and must stay in step
      // with it.
      return new FlyAHeadAvailableJourneysRecyclerviewLayoutBinding((LinearLayout) rootView,
          UMNRCountNotAlign, arrivalDate, arrivalDay, arrivalTime, availableFlightSectorCodesLayout,
          deleteFlightButtonLayout, deleteImage, departDate, departDay, departTime,
          flightFullLayout, flightLogo, flightNo, flightPathLayout, flightSelectTextButton,
          fromCityName, fromStationCode, fromTerminalName, infantCountNotAlign,
          journeyFromStationName, journeySectorNamesLayout, journeyToStationName, mainLayout,
          mainLayout1, planeimage, removeText, sectorNameLayout, showingDateNameLayout,
          showingDayNameLayout, stopName, stopName1, terminalViewLayout, timeShowingLayout,
          toCityName, toStationCode, toTerminalName, toText, travelTime, view1, view3, view7);
    }
    // Converts the numeric id saved in id into its package:type/name resource name, so the message
    // ends in id/ followed by the layout name of the view, such as id/arrivalDay.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an exception rather than a null return, so callers of bind and
    // inflate never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
