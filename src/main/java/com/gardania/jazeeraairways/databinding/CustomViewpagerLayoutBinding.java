/*
 * Wraps the custom_viewpager_layout: a LinearLayout root plus twenty-one required children. These
 * are ten CustomTextViews, two RelativeLayouts, four LinearLayouts, one CustomButton, one
 * ImageView and three plain Views. inflate creates the tree and hands it to bind, which resolves
 * every child by id in declaration order and passes them positionally to the private constructor.
 * The first id not found aborts the lookups and becomes a NullPointerException naming that id.
 * Callers read the public fields afterward and place the tree through getRoot.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class CustomViewpagerLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; each public field below is found by bind among
   * this view's children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView arrDate;

  @NonNull
  public final CustomTextView arrTime;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final CustomTextView daysTxt;

  @NonNull
  public final CustomTextView departureDate;

  @NonNull
  public final CustomTextView departureTime;

  @NonNull
  public final RelativeLayout flightFullLayout;

  @NonNull
  public final LinearLayout flightPathLayout;

  @NonNull
  public final CustomTextView fromStationCode;

  @NonNull
  public final LinearLayout fromlayout;

  @NonNull
  public final LinearLayout fromtodata;

  @NonNull
  public final CustomButton manageBtn;

  @NonNull
  public final ImageView planeimage;

  @NonNull
  public final CustomTextView pnrNumber;

  @NonNull
  public final CustomTextView pnrTxt;

  @NonNull
  public final CustomTextView toStationCode;

  @NonNull
  public final LinearLayout tolayout;

  @NonNull
  public final CustomTextView upcomingTxt;

  /**
   * Typed as a plain View, so a view of any class carrying this id is accepted without a cast
   * failure; the same holds for view3 and view7.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view3;

  @NonNull
  public final View view7;

  /**
   * Takes twenty-two arguments by position, ten of them CustomTextView, so swapping two of the
   * same type in bind's call still compiles but ties fields to the wrong views; keep this
   * parameter order matching that call.
   */
  private CustomViewpagerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView arrDate, @NonNull CustomTextView arrTime,
      @NonNull RelativeLayout cardLayout, @NonNull CustomTextView daysTxt,
      @NonNull CustomTextView departureDate, @NonNull CustomTextView departureTime,
      @NonNull RelativeLayout flightFullLayout, @NonNull LinearLayout flightPathLayout,
      @NonNull CustomTextView fromStationCode, @NonNull LinearLayout fromlayout,
      @NonNull LinearLayout fromtodata, @NonNull CustomButton manageBtn,
      @NonNull ImageView planeimage, @NonNull CustomTextView pnrNumber,
      @NonNull CustomTextView pnrTxt, @NonNull CustomTextView toStationCode,
      @NonNull LinearLayout tolayout, @NonNull CustomTextView upcomingTxt, @NonNull View view1,
      @NonNull View view3, @NonNull View view7) {
    this.rootView = rootView;
    this.arrDate = arrDate;
    this.arrTime = arrTime;
    this.cardLayout = cardLayout;
    this.daysTxt = daysTxt;
    this.departureDate = departureDate;
    this.departureTime = departureTime;
    this.flightFullLayout = flightFullLayout;
    this.flightPathLayout = flightPathLayout;
    this.fromStationCode = fromStationCode;
    this.fromlayout = fromlayout;
    this.fromtodata = fromtodata;
    this.manageBtn = manageBtn;
    this.planeimage = planeimage;
    this.pnrNumber = pnrNumber;
    this.pnrTxt = pnrTxt;
    this.toStationCode = toStationCode;
    this.tolayout = tolayout;
    this.upcomingTxt = upcomingTxt;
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
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params;
   * use the three-argument form with a container to keep them.
   */
  @NonNull
  public static CustomViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater; when attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_viewpager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewpagerLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with one
    // break, instead of nesting twenty-one checks.
    missingId: {
      id = R.id.arr_date;
      // Each lookup assigns through the generic return type, so a view with this id that is not a
      // CustomTextView throws ClassCastException here instead of yielding null.
      CustomTextView arrDate = ViewBindings.findChildViewById(rootView, id);
      if (arrDate == null) {
        break missingId;
      }

      id = R.id.arr_time;
      CustomTextView arrTime = ViewBindings.findChildViewById(rootView, id);
      if (arrTime == null) {
        break missingId;
      }

      id = R.id.card_layout;
      RelativeLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.days_txt;
      CustomTextView daysTxt = ViewBindings.findChildViewById(rootView, id);
      if (daysTxt == null) {
        break missingId;
      }

      id = R.id.departure_date;
      CustomTextView departureDate = ViewBindings.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.departure_time;
      CustomTextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.flight_full_layout;
      RelativeLayout flightFullLayout = ViewBindings.findChildViewById(rootView, id);
      if (flightFullLayout == null) {
        break missingId;
      }

      id = R.id.flight_path_layout;
      LinearLayout flightPathLayout = ViewBindings.findChildViewById(rootView, id);
      if (flightPathLayout == null) {
        break missingId;
      }

      id = R.id.from_station_code;
      CustomTextView fromStationCode = ViewBindings.findChildViewById(rootView, id);
      if (fromStationCode == null) {
        break missingId;
      }

      id = R.id.fromlayout;
      LinearLayout fromlayout = ViewBindings.findChildViewById(rootView, id);
      if (fromlayout == null) {
        break missingId;
      }

      id = R.id.fromtodata;
      LinearLayout fromtodata = ViewBindings.findChildViewById(rootView, id);
      if (fromtodata == null) {
        break missingId;
      }

      // A view with this id must be a CustomButton or a subclass of it, or the assignment fails
      // with ClassCastException.
      id = R.id.manage_btn;
      CustomButton manageBtn = ViewBindings.findChildViewById(rootView, id);
      if (manageBtn == null) {
        break missingId;
      }

      id = R.id.planeimage;
      ImageView planeimage = ViewBindings.findChildViewById(rootView, id);
      if (planeimage == null) {
        break missingId;
      }

      id = R.id.pnr_number;
      CustomTextView pnrNumber = ViewBindings.findChildViewById(rootView, id);
      if (pnrNumber == null) {
        break missingId;
      }

      id = R.id.pnr_txt;
      CustomTextView pnrTxt = ViewBindings.findChildViewById(rootView, id);
      if (pnrTxt == null) {
        break missingId;
      }

      id = R.id.to_station_code;
      CustomTextView toStationCode = ViewBindings.findChildViewById(rootView, id);
      if (toStationCode == null) {
        break missingId;
      }

      id = R.id.tolayout;
      LinearLayout tolayout = ViewBindings.findChildViewById(rootView, id);
      if (tolayout == null) {
        break missingId;
      }

      id = R.id.upcoming_txt;
      CustomTextView upcomingTxt = ViewBindings.findChildViewById(rootView, id);
      if (upcomingTxt == null) {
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

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the cast needs the inflated root to be
      // a LinearLayout, else ClassCastException.
      return new CustomViewpagerLayoutBinding((LinearLayout) rootView, arrDate, arrTime, cardLayout,
          daysTxt, departureDate, departureTime, flightFullLayout, flightPathLayout, fromStationCode,
          fromlayout, fromtodata, manageBtn, planeimage, pnrNumber, pnrTxt, toStationCode, tolayout,
          upcomingTxt, view1, view3, view7);
    }
    // Example: if arr_date, arr_time and card_layout are found but days_txt is absent, id still
    // holds R.id.days_txt here, and getResourceName gives a name ending in id/days_txt for the
    // message. Views after it are never looked up, so only the first absent one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
