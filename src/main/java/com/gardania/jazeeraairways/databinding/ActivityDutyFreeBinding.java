/*
 * Binds the twenty-four child views of the activity_duty_free layout to typed final fields. Either
 * inflate overload creates the tree and forwards its root to bind. bind resolves each id in field
 * order, stops at the first one missing, and otherwise passes every view, with the root cast to
 * RelativeLayout, to the private constructor. Several fields are typed as the app's CustomTextView
 * and CustomButton, so the views at those ids must be of those classes or their subclasses.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class ActivityDutyFreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView arrowDown1;

  /**
   * Declared as CustomTextView, so bind fails with ClassCastException if the view at R.id.done is
   * a plain TextView.
   */
  @NonNull
  public final CustomTextView done;

  /**
   * Distinct from dutyfreeCategoryRecyclerview: the two ids differ only in categories versus
   * category, so renaming one in the XML means changing the matching lookup in bind.
   */
  @NonNull
  public final RecyclerView dutyfreeCategoriesRecyclerview;

  @NonNull
  public final RecyclerView dutyfreeCategoryRecyclerview;

  @NonNull
  public final ImageView flightInactive;

  @NonNull
  public final CustomTextView fromStationCode;

  @NonNull
  public final LinearLayout header;

  /**
   * A plain TextView, unlike orderTotal, so any TextView subclass under header_order_total binds
   * without a cast failure.
   */
  @NonNull
  public final TextView headerOrderTotal;

  @NonNull
  public final LinearLayout mealLayout;

  @NonNull
  public final CustomTextView mealsTxtvw;

  @NonNull
  public final CustomTextView noOfMeals;

  @NonNull
  public final LinearLayout numberMealLayout;

  @NonNull
  public final CustomTextView orderTotal;

  @NonNull
  public final LinearLayout passHeader;

  @NonNull
  public final CustomTextView passenger;

  @NonNull
  public final RelativeLayout passengerHeader;

  @NonNull
  public final RelativeLayout passengerList;

  @NonNull
  public final CustomTextView passengerName;

  @NonNull
  public final RecyclerView passengerRecyclerview;

  /**
   * Typed as CustomButton, the only button field here; the view at R.id.proceed must be that class
   * or a subclass.
   */
  @NonNull
  public final CustomButton proceed;

  @NonNull
  public final CustomTextView skip;

  @NonNull
  public final CustomTextView toStationCode;

  /**
   * Plain TextView like headerOrderTotal, whereas orderTotal uses CustomTextView.
   */
  @NonNull
  public final TextView totalTxtVw;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityDutyFreeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowDown,
      @NonNull ImageView arrowDown1, @NonNull CustomTextView done,
      @NonNull RecyclerView dutyfreeCategoriesRecyclerview,
      @NonNull RecyclerView dutyfreeCategoryRecyclerview, @NonNull ImageView flightInactive,
      @NonNull CustomTextView fromStationCode, @NonNull LinearLayout header,
      @NonNull TextView headerOrderTotal, @NonNull LinearLayout mealLayout,
      @NonNull CustomTextView mealsTxtvw, @NonNull CustomTextView noOfMeals,
      @NonNull LinearLayout numberMealLayout, @NonNull CustomTextView orderTotal,
      @NonNull LinearLayout passHeader, @NonNull CustomTextView passenger,
      @NonNull RelativeLayout passengerHeader, @NonNull RelativeLayout passengerList,
      @NonNull CustomTextView passengerName, @NonNull RecyclerView passengerRecyclerview,
      @NonNull CustomButton proceed, @NonNull CustomTextView skip,
      @NonNull CustomTextView toStationCode, @NonNull TextView totalTxtVw) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.arrowDown1 = arrowDown1;
    this.done = done;
    this.dutyfreeCategoriesRecyclerview = dutyfreeCategoriesRecyclerview;
    this.dutyfreeCategoryRecyclerview = dutyfreeCategoryRecyclerview;
    this.flightInactive = flightInactive;
    this.fromStationCode = fromStationCode;
    this.header = header;
    this.headerOrderTotal = headerOrderTotal;
    this.mealLayout = mealLayout;
    this.mealsTxtvw = mealsTxtvw;
    this.noOfMeals = noOfMeals;
    this.numberMealLayout = numberMealLayout;
    this.orderTotal = orderTotal;
    this.passHeader = passHeader;
    this.passenger = passenger;
    this.passengerHeader = passengerHeader;
    this.passengerList = passengerList;
    this.passengerName = passengerName;
    this.passengerRecyclerview = passengerRecyclerview;
    this.proceed = proceed;
    this.skip = skip;
    this.toStationCode = toStationCode;
    this.totalTxtVw = totalTxtVw;
  }

  /**
   * Returns the RelativeLayout that bind received; this is the view to attach or display.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDutyFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDutyFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches and a non-null parent only supplies LayoutParams; with
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_duty_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDutyFreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    // The order of checks decides the message: if both header and skip are missing, the exception
    // names header, because skip's lookup is never reached.
    missingId: {
      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.arrow_down1;
      ImageView arrowDown1 = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown1 == null) {
        break missingId;
      }

      id = R.id.done;
      // The generic lookup casts to CustomTextView on assignment, so a view of the wrong class
      // raises ClassCastException here instead of taking the missing-view path.
      CustomTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.dutyfree_categories_recyclerview;
      RecyclerView dutyfreeCategoriesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dutyfreeCategoriesRecyclerview == null) {
        break missingId;
      }

      id = R.id.dutyfree_category_recyclerview;
      RecyclerView dutyfreeCategoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dutyfreeCategoryRecyclerview == null) {
        break missingId;
      }

      id = R.id.flight_inactive;
      ImageView flightInactive = ViewBindings.findChildViewById(rootView, id);
      if (flightInactive == null) {
        break missingId;
      }

      id = R.id.from_station_code;
      CustomTextView fromStationCode = ViewBindings.findChildViewById(rootView, id);
      if (fromStationCode == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_order_total;
      TextView headerOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (headerOrderTotal == null) {
        break missingId;
      }

      // The ids mix camelCase and snake_case, as mealLayout and meals_txtvw do, and each R.id
      // field keeps the exact spelling of its XML id, so a renamed id breaks this lookup.
      id = R.id.mealLayout;
      LinearLayout mealLayout = ViewBindings.findChildViewById(rootView, id);
      if (mealLayout == null) {
        break missingId;
      }

      id = R.id.meals_txtvw;
      CustomTextView mealsTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (mealsTxtvw == null) {
        break missingId;
      }

      id = R.id.noOfMeals;
      CustomTextView noOfMeals = ViewBindings.findChildViewById(rootView, id);
      if (noOfMeals == null) {
        break missingId;
      }

      id = R.id.numberMealLayout;
      LinearLayout numberMealLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberMealLayout == null) {
        break missingId;
      }

      id = R.id.orderTotal;
      CustomTextView orderTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderTotal == null) {
        break missingId;
      }

      id = R.id.pass_header;
      LinearLayout passHeader = ViewBindings.findChildViewById(rootView, id);
      if (passHeader == null) {
        break missingId;
      }

      id = R.id.passenger;
      CustomTextView passenger = ViewBindings.findChildViewById(rootView, id);
      if (passenger == null) {
        break missingId;
      }

      id = R.id.passengerHeader;
      RelativeLayout passengerHeader = ViewBindings.findChildViewById(rootView, id);
      if (passengerHeader == null) {
        break missingId;
      }

      id = R.id.passengerList;
      RelativeLayout passengerList = ViewBindings.findChildViewById(rootView, id);
      if (passengerList == null) {
        break missingId;
      }

      id = R.id.passenger_name;
      CustomTextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.passenger_recyclerview;
      RecyclerView passengerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (passengerRecyclerview == null) {
        break missingId;
      }

      id = R.id.proceed;
      CustomButton proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.skip;
      CustomTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.to_station_code;
      CustomTextView toStationCode = ViewBindings.findChildViewById(rootView, id);
      if (toStationCode == null) {
        break missingId;
      }

      id = R.id.total_txtVw;
      TextView totalTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (totalTxtVw == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast then requires the layout
      // root to be a RelativeLayout.
      return new ActivityDutyFreeBinding((RelativeLayout) rootView, arrowDown, arrowDown1, done,
          dutyfreeCategoriesRecyclerview, dutyfreeCategoryRecyclerview, flightInactive,
          fromStationCode, header, headerOrderTotal, mealLayout, mealsTxtvw, noOfMeals,
          numberMealLayout, orderTotal, passHeader, passenger, passengerHeader, passengerList,
          passengerName, passengerRecyclerview, proceed, skip, toStationCode, totalTxtVw);
    }
    // Converts the id of the first missing view into its full resource name for the message;
    // getResources comes from rootView, so its context resolves the name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
