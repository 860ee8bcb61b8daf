/*
 * Holds typed references to the views of the custom_flight_details layout that carry the ids
 * listed below, so callers use fields instead of repeated id lookups. A caller gets an instance in
 * one of two ways: through either inflate method, which both end in bind, or by passing an already
 * inflated root to bind directly. bind resolves the ids one at a time beneath the root and stops
 * with an exception at the first id it cannot find. Otherwise it hands every found view to the
 * private constructor. Since each field is final and set only there, an instance either holds all
 * its views or is never created. The root must be a LinearLayout, because bind casts it twice.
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

import com.caverock.androidsvg.SVGImageView;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Implementing ViewBinding lets this class be handled wherever a generic binding is expected,
 * while getRoot still returns the concrete LinearLayout type.
 */
public final class CustomFlightDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind passes the same object that it also stores
   * in flightPathMainLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arabicSaversclubPriceText;

  @NonNull
  public final CustomTextView arrivalDay;

  @NonNull
  public final CustomTextView arrivalTime;

  @NonNull
  public final TextView becomeMemberText;

  @NonNull
  public final CustomTextView departDay;

  @NonNull
  public final CustomTextView departTime;

  @NonNull
  public final CustomTextView discountFare;

  @NonNull
  public final TextView discountedFare;

  @NonNull
  public final RelativeLayout discountfarePriceLayout;

  /**
   * Typed as plain View, so it matches whatever view class the layout uses for this id, and only
   * View methods are available without a cast; imageView7, view1, view3 and view7 work the same
   * way.
   */
  @NonNull
  public final View dottedline;

  @NonNull
  public final RelativeLayout farePriceLayout;

  @NonNull
  public final RelativeLayout flightDetShuttleErrorRl;

  @NonNull
  public final CustomTextView flightDetShuttleErrorTv;

  @NonNull
  public final LinearLayout flightFareShuttleLl;

  @NonNull
  public final RelativeLayout flightFullLayout;

  @NonNull
  public final TextView flightNo;

  @NonNull
  public final LinearLayout flightPathLayout;

  /**
   * Not found by an id lookup: bind stores the root view itself here, so this field and getRoot()
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout flightPathMainLayout;

  @NonNull
  public final ImageView flightPrices;

  @NonNull
  public final CustomTextView fromCityName;

  @NonNull
  public final CustomTextView fromStationCode;

  @NonNull
  public final CustomTextView fromTerminalName;

  @NonNull
  public final TextView hiddenBecomeMemberText;

  @NonNull
  public final View imageView7;

  @NonNull
  public final ImageView imgBlink;

  @NonNull
  public final LinearLayout impnoteLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView planeimage;

  @NonNull
  public final TextView regularPriceAmount;

  @NonNull
  public final ImageView regularPriceArrowButton;

  @NonNull
  public final LinearLayout regularPriceButton;

  @NonNull
  public final LinearLayout regularPriceButtonHide;

  @NonNull
  public final LinearLayout regularPriceLayout;

  @NonNull
  public final TextView regularPriceSelectText;

  @NonNull
  public final LinearLayout regularSaversclubLayout;

  @NonNull
  public final TextView regularText;

  @NonNull
  public final TextView regularpriceFromText;

  /**
   * SVGImageView comes from the androidsvg library; this field and saversclubEnableButton must be
   * of that class in the layout, or the typed lookup in bind fails with a cast error.
   */
  @NonNull
  public final SVGImageView saversClubImage;

  @NonNull
  public final TextView saversclubAmount;

  @NonNull
  public final SVGImageView saversclubEnableButton;

  @NonNull
  public final TextView saversclubFromText;

  @NonNull
  public final ImageView saversclubPriceArrowButton;

  @NonNull
  public final LinearLayout saversclubPriceButtonDisable;

  @NonNull
  public final LinearLayout saversclubPriceButtonEnable;

  @NonNull
  public final LinearLayout saversclubPriceLayout;

  @NonNull
  public final TextView saversclubPriceSelectText;

  @NonNull
  public final TextView saversclubPriceText;

  @NonNull
  public final TextView saversclubSelectText;

  @NonNull
  public final TextView soldOut;

  @NonNull
  public final LinearLayout soldOutView;

  @NonNull
  public final TextView stopCitiNames;

  @NonNull
  public final CustomTextView stopName;

  @NonNull
  public final LinearLayout terminalView;

  @NonNull
  public final CustomTextView toCityName;

  @NonNull
  public final CustomTextView toStationCode;

  @NonNull
  public final CustomTextView toTerminalName;

  @NonNull
  public final CustomTextView travelTime;

  /**
   * view1, view3 and view7 are looked up last in bind, so if several ids are missing, these are
   * reported only when every earlier lookup succeeded.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view3;

  @NonNull
  public final View view7;

  private CustomFlightDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arabicSaversclubPriceText, @NonNull CustomTextView arrivalDay,
      @NonNull CustomTextView arrivalTime, @NonNull TextView becomeMemberText,
      @NonNull CustomTextView departDay, @NonNull CustomTextView departTime,
      @NonNull CustomTextView discountFare, @NonNull TextView discountedFare,
      @NonNull RelativeLayout discountfarePriceLayout, @NonNull View dottedline,
      @NonNull RelativeLayout farePriceLayout, @NonNull RelativeLayout flightDetShuttleErrorRl,
      @NonNull CustomTextView flightDetShuttleErrorTv, @NonNull LinearLayout flightFareShuttleLl,
      @NonNull RelativeLayout flightFullLayout, @NonNull TextView flightNo,
      @NonNull LinearLayout flightPathLayout, @NonNull LinearLayout flightPathMainLayout,
      @NonNull ImageView flightPrices, @NonNull CustomTextView fromCityName,
      @NonNull CustomTextView fromStationCode, @NonNull CustomTextView fromTerminalName,
      @NonNull TextView hiddenBecomeMemberText, @NonNull View imageView7,
      @NonNull ImageView imgBlink, @NonNull LinearLayout impnoteLayout,
      @NonNull LinearLayout mainLayout, @NonNull ImageView planeimage,
      @NonNull TextView regularPriceAmount, @NonNull ImageView regularPriceArrowButton,
      @NonNull LinearLayout regularPriceButton, @NonNull LinearLayout regularPriceButtonHide,
      @NonNull LinearLayout regularPriceLayout, @NonNull TextView regularPriceSelectText,
      @NonNull LinearLayout regularSaversclubLayout, @NonNull TextView regularText,
      @NonNull TextView regularpriceFromText, @NonNull SVGImageView saversClubImage,
      @NonNull TextView saversclubAmount, @NonNull SVGImageView saversclubEnableButton,
      @NonNull TextView saversclubFromText, @NonNull ImageView saversclubPriceArrowButton,
      @NonNull LinearLayout saversclubPriceButtonDisable,
      @NonNull LinearLayout saversclubPriceButtonEnable,
      @NonNull LinearLayout saversclubPriceLayout, @NonNull TextView saversclubPriceSelectText,
      @NonNull TextView saversclubPriceText, @NonNull TextView saversclubSelectText,
      @NonNull TextView soldOut, @NonNull LinearLayout soldOutView,
      @NonNull TextView stopCitiNames, @NonNull CustomTextView stopName,
      @NonNull LinearLayout terminalView, @NonNull CustomTextView toCityName,
      @NonNull CustomTextView toStationCode, @NonNull CustomTextView toTerminalName,
      @NonNull CustomTextView travelTime, @NonNull View view1, @NonNull View view3,
      @NonNull View view7) {
    // Stores each reference as given, with no checks and no copies; the argument order must match
    // the call at the end of bind exactly, because many parameters share a type and a swap would
    // still compile.
    this.rootView = rootView;
    this.arabicSaversclubPriceText = arabicSaversclubPriceText;
    this.arrivalDay = arrivalDay;
    this.arrivalTime = arrivalTime;
    this.becomeMemberText = becomeMemberText;
    this.departDay = departDay;
    this.departTime = departTime;
    this.discountFare = discountFare;
    this.discountedFare = discountedFare;
    this.discountfarePriceLayout = discountfarePriceLayout;
    this.dottedline = dottedline;
    this.farePriceLayout = farePriceLayout;
    this.flightDetShuttleErrorRl = flightDetShuttleErrorRl;
    this.flightDetShuttleErrorTv = flightDetShuttleErrorTv;
    this.flightFareShuttleLl = flightFareShuttleLl;
    this.flightFullLayout = flightFullLayout;
    this.flightNo = flightNo;
    this.flightPathLayout = flightPathLayout;
    this.flightPathMainLayout = flightPathMainLayout;
    this.flightPrices = flightPrices;
    this.fromCityName = fromCityName;
    this.fromStationCode = fromStationCode;
    this.fromTerminalName = fromTerminalName;
    this.hiddenBecomeMemberText = hiddenBecomeMemberText;
    this.imageView7 = imageView7;
    this.imgBlink = imgBlink;
    this.impnoteLayout = impnoteLayout;
    this.mainLayout = mainLayout;
    this.planeimage = planeimage;
    this.regularPriceAmount = regularPriceAmount;
    this.regularPriceArrowButton = regularPriceArrowButton;
    this.regularPriceButton = regularPriceButton;
    this.regularPriceButtonHide = regularPriceButtonHide;
    this.regularPriceLayout = regularPriceLayout;
    this.regularPriceSelectText = regularPriceSelectText;
    this.regularSaversclubLayout = regularSaversclubLayout;
    this.regularText = regularText;
    this.regularpriceFromText = regularpriceFromText;
    this.saversClubImage = saversClubImage;
    this.saversclubAmount = saversclubAmount;
    this.saversclubEnableButton = saversclubEnableButton;
    this.saversclubFromText = saversclubFromText;
    this.saversclubPriceArrowButton = saversclubPriceArrowButton;
    this.saversclubPriceButtonDisable = saversclubPriceButtonDisable;
    this.saversclubPriceButtonEnable = saversclubPriceButtonEnable;
    this.saversclubPriceLayout = saversclubPriceLayout;
    this.saversclubPriceSelectText = saversclubPriceSelectText;
    this.saversclubPriceText = saversclubPriceText;
    this.saversclubSelectText = saversclubSelectText;
    this.soldOut = soldOut;
    this.soldOutView = soldOutView;
    this.stopCitiNames = stopCitiNames;
    this.stopName = stopName;
    this.terminalView = terminalView;
    this.toCityName = toCityName;
    this.toStationCode = toStationCode;
    this.toTerminalName = toTerminalName;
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

  /**
   * With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's XML width
   * and height attributes are not applied until some container assigns params when the view is
   * added.
   */
  @NonNull
  public static CustomFlightDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and true, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static CustomFlightDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, which still uses a non-null parent to create matching
    // LayoutParams. With true the inflater would return the parent instead of the layout root, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.custom_flight_details, parent, false);
    if (attachToParent) {
      // Attaching happens here, only after inflation, and the root is appended after the parent's
      // existing children.
      parent.addView(root);
    }
    // Runs every id check on the fresh view, so a layout that lacks one of the ids fails here
    // instead of handing back a partly usable binding.
    return bind(root);
  }

  /**
   * rootView must be the root of a view inflated from custom_flight_details and must be a
   * LinearLayout; any other view fails either with the missing-id exception or with a
   * ClassCastException at the root casts.
   */
  @NonNull
  public static CustomFlightDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that was not
    // found; for example, if flight_no is absent, id equals R.id.flight_no when control reaches
    // the error message.
    int id;
    // Every lookup that fails leaves this block with break; the only normal way out of it is the
    // return at its end, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.arabicSaversclub_price_text;
      // findChildViewById returns null when no view under the root has the id; its generic result
      // is cast to the variable's type on assignment, so a view with the right id but the wrong
      // class throws ClassCastException instead of returning null.
      TextView arabicSaversclubPriceText = ViewBindings.findChildViewById(rootView, id);
      if (arabicSaversclubPriceText == null) {
        break missingId;
      }

      // Each step follows one pattern: set id first, then look up, then break on null. Setting id
      // before the lookup is what lets the message name the exact view that failed.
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

      id = R.id.become_member_text;
      TextView becomeMemberText = ViewBindings.findChildViewById(rootView, id);
      if (becomeMemberText == null) {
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

      id = R.id.discountFare;
      CustomTextView discountFare = ViewBindings.findChildViewById(rootView, id);
      if (discountFare == null) {
        break missingId;
      }

      id = R.id.discountedFare;
      TextView discountedFare = ViewBindings.findChildViewById(rootView, id);
      if (discountedFare == null) {
        break missingId;
      }

      id = R.id.discountfarePriceLayout;
      RelativeLayout discountfarePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountfarePriceLayout == null) {
        break missingId;
      }

      id = R.id.dottedline;
      View dottedline = ViewBindings.findChildViewById(rootView, id);
      if (dottedline == null) {
        break missingId;
      }

      id = R.id.farePriceLayout;
      RelativeLayout farePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (farePriceLayout == null) {
        break missingId;
      }

      id = R.id.flight_det_shuttle_error_rl;
      RelativeLayout flightDetShuttleErrorRl = ViewBindings.findChildViewById(rootView, id);
      if (flightDetShuttleErrorRl == null) {
        break missingId;
      }

      id = R.id.flight_det_shuttle_error_tv;
      CustomTextView flightDetShuttleErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (flightDetShuttleErrorTv == null) {
        break missingId;
      }

      id = R.id.flight_fare_shuttle_ll;
      LinearLayout flightFareShuttleLl = ViewBindings.findChildViewById(rootView, id);
      if (flightFareShuttleLl == null) {
        break missingId;
      }

      id = R.id.flight_full_layout;
      RelativeLayout flightFullLayout = ViewBindings.findChildViewById(rootView, id);
      if (flightFullLayout == null) {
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

      // No null check is needed because rootView is non-null. The cast is what makes a
      // non-LinearLayout root fail with ClassCastException.
      LinearLayout flightPathMainLayout = (LinearLayout) rootView;

      // Lookups resume after the root assignment; when several ids are missing, only the first one
      // in this sequence is reported.
      id = R.id.flight_prices;
      ImageView flightPrices = ViewBindings.findChildViewById(rootView, id);
      if (flightPrices == null) {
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

      id = R.id.hiddenBecomeMember_text;
      TextView hiddenBecomeMemberText = ViewBindings.findChildViewById(rootView, id);
      if (hiddenBecomeMemberText == null) {
        break missingId;
      }

      // Looked up as plain View, so the layout may give this id to any view class without breaking
      // the assignment.
      id = R.id.imageView7;
      View imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imgBlink;
      ImageView imgBlink = ViewBindings.findChildViewById(rootView, id);
      if (imgBlink == null) {
        break missingId;
      }

      id = R.id.impnote_layout;
      LinearLayout impnoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (impnoteLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.planeimage;
      ImageView planeimage = ViewBindings.findChildViewById(rootView, id);
      if (planeimage == null) {
        break missingId;
      }

      id = R.id.regular_price_amount;
      TextView regularPriceAmount = ViewBindings.findChildViewById(rootView, id);
      if (regularPriceAmount == null) {
        break missingId;
      }

      id = R.id.regular_price_arrow_button;
      ImageView regularPriceArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (regularPriceArrowButton == null) {
        break missingId;
      }

      id = R.id.regular_price_button;
      LinearLayout regularPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (regularPriceButton == null) {
        break missingId;
      }

      id = R.id.regular_price_button_hide;
      LinearLayout regularPriceButtonHide = ViewBindings.findChildViewById(rootView, id);
      if (regularPriceButtonHide == null) {
        break missingId;
      }

      id = R.id.regular_price_layout;
      LinearLayout regularPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (regularPriceLayout == null) {
        break missingId;
      }

      id = R.id.regular_price_select_text;
      TextView regularPriceSelectText = ViewBindings.findChildViewById(rootView, id);
      if (regularPriceSelectText == null) {
        break missingId;
      }

      id = R.id.regularSaversclub_layout;
      LinearLayout regularSaversclubLayout = ViewBindings.findChildViewById(rootView, id);
      if (regularSaversclubLayout == null) {
        break missingId;
      }

      id = R.id.regularText;
      TextView regularText = ViewBindings.findChildViewById(rootView, id);
      if (regularText == null) {
        break missingId;
      }

      id = R.id.regularprice_from_text;
      TextView regularpriceFromText = ViewBindings.findChildViewById(rootView, id);
      if (regularpriceFromText == null) {
        break missingId;
      }

      // The first of the two SVGImageView lookups; a different view class under this id throws on
      // assignment rather than counting as missing.
      id = R.id.saversClubImage;
      SVGImageView saversClubImage = ViewBindings.findChildViewById(rootView, id);
      if (saversClubImage == null) {
        break missingId;
      }

      id = R.id.saversclub_amount;
      TextView saversclubAmount = ViewBindings.findChildViewById(rootView, id);
      if (saversclubAmount == null) {
        break missingId;
      }

      id = R.id.saversclub_enable_button;
      SVGImageView saversclubEnableButton = ViewBindings.findChildViewById(rootView, id);
      if (saversclubEnableButton == null) {
        break missingId;
      }

      id = R.id.saversclub_from_text;
      TextView saversclubFromText = ViewBindings.findChildViewById(rootView, id);
      if (saversclubFromText == null) {
        break missingId;
      }

      id = R.id.saversclub_price_arrow_button;
      ImageView saversclubPriceArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (saversclubPriceArrowButton == null) {
        break missingId;
      }

      id = R.id.saversclub_price_button_disable;
      LinearLayout saversclubPriceButtonDisable = ViewBindings.findChildViewById(rootView, id);
      if (saversclubPriceButtonDisable == null) {
        break missingId;
      }

      id = R.id.saversclub_price_button_enable;
      LinearLayout saversclubPriceButtonEnable = ViewBindings.findChildViewById(rootView, id);
      if (saversclubPriceButtonEnable == null) {
        break missingId;
      }

      id = R.id.saversclub_price_layout;
      LinearLayout saversclubPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (saversclubPriceLayout == null) {
        break missingId;
      }

      id = R.id.saversclub_price_select_text;
      TextView saversclubPriceSelectText = ViewBindings.findChildViewById(rootView, id);
      if (saversclubPriceSelectText == null) {
        break missingId;
      }

      id = R.id.saversclub_price_text;
      TextView saversclubPriceText = ViewBindings.findChildViewById(rootView, id);
      if (saversclubPriceText == null) {
        break missingId;
      }

      id = R.id.saversclub_select_text;
      TextView saversclubSelectText = ViewBindings.findChildViewById(rootView, id);
      if (saversclubSelectText == null) {
        break missingId;
      }

      // sold_out and soldOut_view are separate ids with different view types, a TextView and a
      // LinearLayout, and each must exist on its own.
      id = R.id.sold_out;
      TextView soldOut = ViewBindings.findChildViewById(rootView, id);
      if (soldOut == null) {
        break missingId;
      }

      id = R.id.soldOut_view;
      LinearLayout soldOutView = ViewBindings.findChildViewById(rootView, id);
      if (soldOutView == null) {
        break missingId;
      }

      id = R.id.stop_citi_names;
      TextView stopCitiNames = ViewBindings.findChildViewById(rootView, id);
      if (stopCitiNames == null) {
        break missingId;
      }

      id = R.id.stop_name;
      CustomTextView stopName = ViewBindings.findChildViewById(rootView, id);
      if (stopName == null) {
        break missingId;
      }

      id = R.id.terminalView;
      LinearLayout terminalView = ViewBindings.findChildViewById(rootView, id);
      if (terminalView == null) {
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

      id = R.id.travel_time;
      CustomTextView travelTime = ViewBindings.findChildViewById(rootView, id);
      if (travelTime == null) {
        break missingId;
      }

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

      // The final lookup; once it succeeds, every field has a non-null view and control falls
      // through to the constructor call.
      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again here, the same cast
      // already done for flightPathMainLayout, so both references are the same object.
      return new CustomFlightDetailsBinding((LinearLayout) rootView, arabicSaversclubPriceText,
          arrivalDay, arrivalTime, becomeMemberText, departDay, departTime, discountFare,
          discountedFare, discountfarePriceLayout, dottedline, farePriceLayout,
          flightDetShuttleErrorRl, flightDetShuttleErrorTv, flightFareShuttleLl, flightFullLayout,
          flightNo, flightPathLayout, flightPathMainLayout, flightPrices, fromCityName,
          fromStationCode, fromTerminalName, hiddenBecomeMemberText, imageView7, imgBlink,
          impnoteLayout, mainLayout, planeimage, regularPriceAmount, regularPriceArrowButton,
          regularPriceButton, regularPriceButtonHide, regularPriceLayout, regularPriceSelectText,
          regularSaversclubLayout, regularText, regularpriceFromText, saversClubImage,
          saversclubAmount, saversclubEnableButton, saversclubFromText, saversclubPriceArrowButton,
          saversclubPriceButtonDisable, saversclubPriceButtonEnable, saversclubPriceLayout,
          saversclubPriceSelectText, saversclubPriceText, saversclubSelectText, soldOut,
          soldOutView, stopCitiNames, stopName, terminalView, toCityName, toStationCode,
          toTerminalName, travelTime, view1, view3, view7);
    }
    // This turns the numeric id into its resource name so the message names the view, for example
    // "com.gardania.jazeeraairways:id/flight_no". If the id has no resource entry, getResourceName
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException whose message ends with the resource name of the
    // first missing id. No instance is returned, so callers never see a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
