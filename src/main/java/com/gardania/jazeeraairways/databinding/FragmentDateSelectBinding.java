/*
 * Holds typed references to the nineteen child views of the fragment_date_select layout, whose
 * root is a ConstraintLayout. Among them is a CalendarPickerView from the range date picker
 * library, alongside TextViews, Buttons and layouts. Both inflate overloads inflate the layout
 * unattached and pass the root to bind. bind looks up every id and either builds the binding or
 * throws, naming the first absent view. Fields are final and set once in the private constructor,
 * so a binding never holds a null view.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.savvi.rangedatepicker.CalendarPickerView;
import com.gardania.jazeeraairways.R;

public final class FragmentDateSelectBinding implements ViewBinding {
  /**
   * Reached only through getRoot, whose ConstraintLayout return type narrows the View declared by
   * ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrivalSelectDate;

  @NonNull
  public final TextView arrivalSelelctDateDay;

  /**
   * Typed as plain View, so bind accepts any view class under arrival_view and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View arrivalView;

  @NonNull
  public final LinearLayout bottomlayout;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout btnsLayout;

  /**
   * bind requires a view of exactly this library class under calendar_view; any other class fails
   * the typed assignment.
   */
  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final TextView dateSelFareTv;

  @NonNull
  public final TextView daysCount;

  @NonNull
  public final TextView daysRange;

  @NonNull
  public final TextView depSelectDate;

  @NonNull
  public final TextView depSelectDateDay;

  /**
   * Like arrivalView, held as a plain View, so its concrete class is not checked.
   */
  @NonNull
  public final View departureView;

  @NonNull
  public final TextView fromStation;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headingTxtVw;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView toStation;

  /**
   * Private; bind is its only caller and passes the views in this parameter order.
   */
  private FragmentDateSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrivalSelectDate, @NonNull TextView arrivalSelelctDateDay,
      @NonNull View arrivalView, @NonNull LinearLayout bottomlayout, @NonNull Button btnClear,
      @NonNull Button btnConfirm, @NonNull LinearLayout btnsLayout,
      @NonNull CalendarPickerView calendarView, @NonNull TextView dateSelFareTv,
      @NonNull TextView daysCount, @NonNull TextView daysRange, @NonNull TextView depSelectDate,
      @NonNull TextView depSelectDateDay, @NonNull View departureView,
      @NonNull TextView fromStation, @NonNull LinearLayout header, @NonNull TextView headingTxtVw,
      @NonNull ImageView imgClose, @NonNull TextView toStation) {
    this.rootView = rootView;
    this.arrivalSelectDate = arrivalSelectDate;
    this.arrivalSelelctDateDay = arrivalSelelctDateDay;
    this.arrivalView = arrivalView;
    this.bottomlayout = bottomlayout;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.btnsLayout = btnsLayout;
    this.calendarView = calendarView;
    this.dateSelFareTv = dateSelFareTv;
    this.daysCount = daysCount;
    this.daysRange = daysRange;
    this.depSelectDate = depSelectDate;
    this.depSelectDateDay = depSelectDateDay;
    this.departureView = departureView;
    this.fromStation = fromStation;
    this.header = header;
    this.headingTxtVw = headingTxtVw;
    this.imgClose = imgClose;
    this.toStation = toStation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attachment, in which case the root's XML layout parameters have
   * nothing to resolve against.
   */
  @NonNull
  public static FragmentDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so the returned view is this layout's root rather
    // than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_date_select, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view from this layout whether it was inflated here or elsewhere. The root must be a
   * ConstraintLayout for the final cast.
   */
  @NonNull
  public static FragmentDateSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Control leaves this block without returning only through break, so the code after it runs
    // only when a lookup returned null.
    missingId: {
      id = R.id.arrival_select_date;
      TextView arrivalSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (arrivalSelectDate == null) {
        break missingId;
      }

      id = R.id.arrival_selelct_date_day;
      TextView arrivalSelelctDateDay = ViewBindings.findChildViewById(rootView, id);
      if (arrivalSelelctDateDay == null) {
        break missingId;
      }

      id = R.id.arrival_view;
      // findChildViewById returns null instead of throwing when the id is absent under rootView,
      // which lets each check redirect to the error path.
      View arrivalView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalView == null) {
        break missingId;
      }

      id = R.id.bottomlayout;
      LinearLayout bottomlayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomlayout == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btns_layout;
      LinearLayout btnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnsLayout == null) {
        break missingId;
      }

      // The library view is looked up the same way as the framework widgets, and the generic
      // result is cast to CalendarPickerView on assignment.
      id = R.id.calendar_view;
      CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.date_sel_fare_tv;
      TextView dateSelFareTv = ViewBindings.findChildViewById(rootView, id);
      if (dateSelFareTv == null) {
        break missingId;
      }

      id = R.id.days_count;
      TextView daysCount = ViewBindings.findChildViewById(rootView, id);
      if (daysCount == null) {
        break missingId;
      }

      id = R.id.days_range;
      TextView daysRange = ViewBindings.findChildViewById(rootView, id);
      if (daysRange == null) {
        break missingId;
      }

      id = R.id.dep_select_date;
      TextView depSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (depSelectDate == null) {
        break missingId;
      }

      id = R.id.dep_select_date_day;
      TextView depSelectDateDay = ViewBindings.findChildViewById(rootView, id);
      if (depSelectDateDay == null) {
        break missingId;
      }

      id = R.id.departure_view;
      View departureView = ViewBindings.findChildViewById(rootView, id);
      if (departureView == null) {
        break missingId;
      }

      id = R.id.from_station;
      TextView fromStation = ViewBindings.findChildViewById(rootView, id);
      if (fromStation == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headingTxtVw;
      TextView headingTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (headingTxtVw == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.to_station;
      TextView toStation = ViewBindings.findChildViewById(rootView, id);
      if (toStation == null) {
        break missingId;
      }

      // Reached only with every local non-null. Several TextView arguments sit side by side, so
      // reordering them would compile but wire the wrong views.
      return new FragmentDateSelectBinding((ConstraintLayout) rootView, arrivalSelectDate,
          arrivalSelelctDateDay, arrivalView, bottomlayout, btnClear, btnConfirm, btnsLayout,
          calendarView, dateSelFareTv, daysCount, daysRange, depSelectDate, depSelectDateDay,
          departureView, fromStation, header, headingTxtVw, imgClose, toStation);
    }
    // id holds the failing lookup's id here. For example, if btn_clear is absent while the earlier
    // views exist, the message names btn_clear and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
