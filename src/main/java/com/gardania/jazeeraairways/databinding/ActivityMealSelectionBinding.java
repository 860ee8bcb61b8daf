/*
 * Wraps the inflated meal selection layout and resolves every required child view by id once, so
 * callers read them from public final fields instead of searching the view tree. Both inflate
 * overloads produce the layout root and hand it to bind. bind looks up each child and either
 * builds the instance or throws, so an instance exists only when every child was found. The fields
 * and the private root are set once in the constructor and keep pointing at the same view objects
 * for the binding's lifetime.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class ActivityMealSelectionBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot. bind casts the supplied
   * view to RelativeLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView arrowDown1;

  @NonNull
  public final TextView done;

  /**
   * One of three RecyclerView fields, with mealCategoryRecyclerview and passengerRecyclerview.
   * Nothing here sets an adapter or layout manager on them; the binding only holds the references.
   */
  @NonNull
  public final RecyclerView dutyfreeCategoriesRecyclerview;

  @NonNull
  public final ImageView flightInactive;

  @NonNull
  public final TextView fromStationCode;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerOrderTotal;

  @NonNull
  public final RecyclerView mealCategoryRecyclerview;

  @NonNull
  public final LinearLayout mealLayout;

  /**
   * Typed as CustomTextView, so bind assigns the view found under mealNoAvailabilityText to that
   * type. A plain TextView under this id would fail with a ClassCastException, not with the
   * missing-view error.
   */
  @NonNull
  public final CustomTextView mealNoAvailabilityText;

  @NonNull
  public final TextView mealsTxtvw;

  @NonNull
  public final TextView noOfMeals;

  @NonNull
  public final LinearLayout numberMealLayout;

  @NonNull
  public final TextView orderTotal;

  @NonNull
  public final LinearLayout passHeader;

  @NonNull
  public final TextView passenger;

  @NonNull
  public final RelativeLayout passengerHeader;

  @NonNull
  public final RelativeLayout passengerList;

  @NonNull
  public final TextView passengerName;

  @NonNull
  public final RecyclerView passengerRecyclerview;

  @NonNull
  public final Button proceed;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView toStationCode;

  @NonNull
  public final TextView totalTxtVw;

  private ActivityMealSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowDown, @NonNull ImageView arrowDown1, @NonNull TextView done,
      @NonNull RecyclerView dutyfreeCategoriesRecyclerview, @NonNull ImageView flightInactive,
      @NonNull TextView fromStationCode, @NonNull LinearLayout header,
      @NonNull TextView headerOrderTotal, @NonNull RecyclerView mealCategoryRecyclerview,
      @NonNull LinearLayout mealLayout, @NonNull CustomTextView mealNoAvailabilityText,
      @NonNull TextView mealsTxtvw, @NonNull TextView noOfMeals,
      @NonNull LinearLayout numberMealLayout, @NonNull TextView orderTotal,
      @NonNull LinearLayout passHeader, @NonNull TextView passenger,
      @NonNull RelativeLayout passengerHeader, @NonNull RelativeLayout passengerList,
      @NonNull TextView passengerName, @NonNull RecyclerView passengerRecyclerview,
      @NonNull Button proceed, @NonNull TextView skip, @NonNull TextView toStationCode,
      @NonNull TextView totalTxtVw) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.arrowDown1 = arrowDown1;
    this.done = done;
    this.dutyfreeCategoriesRecyclerview = dutyfreeCategoriesRecyclerview;
    this.flightInactive = flightInactive;
    this.fromStationCode = fromStationCode;
    this.header = header;
    this.headerOrderTotal = headerOrderTotal;
    this.mealCategoryRecyclerview = mealCategoryRecyclerview;
    this.mealLayout = mealLayout;
    this.mealNoAvailabilityText = mealNoAvailabilityText;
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
   * Returns the same RelativeLayout that bind received, so repeated calls yield one view instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMealSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMealSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout root itself, which is what bind
    // needs; with true it would return the parent. The parent is still passed so the root gets
    // layout params that suit it. Attaching is done separately below, and that needs a non-null
    // parent when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_meal_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById returns a generic result, so each assignment to a declared type
   * also casts implicitly. A view that has the right id but the wrong class therefore fails with a
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  public static ActivityMealSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump to the error path with break. id is assigned
    // before each lookup, so it still holds the failing id after the jump. For example, if
    // arrow_down is present but arrow_down1 is absent, id equals R.id.arrow_down1 when the block
    // exits.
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
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.dutyfree_categories_recyclerview;
      RecyclerView dutyfreeCategoriesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dutyfreeCategoriesRecyclerview == null) {
        break missingId;
      }

      id = R.id.flight_inactive;
      ImageView flightInactive = ViewBindings.findChildViewById(rootView, id);
      if (flightInactive == null) {
        break missingId;
      }

      id = R.id.from_station_code;
      TextView fromStationCode = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.mealCategoryRecyclerview;
      RecyclerView mealCategoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mealCategoryRecyclerview == null) {
        break missingId;
      }

      id = R.id.mealLayout;
      LinearLayout mealLayout = ViewBindings.findChildViewById(rootView, id);
      if (mealLayout == null) {
        break missingId;
      }

      id = R.id.mealNoAvailabilityText;
      CustomTextView mealNoAvailabilityText = ViewBindings.findChildViewById(rootView, id);
      if (mealNoAvailabilityText == null) {
        break missingId;
      }

      id = R.id.meals_txtvw;
      TextView mealsTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (mealsTxtvw == null) {
        break missingId;
      }

      id = R.id.noOfMeals;
      TextView noOfMeals = ViewBindings.findChildViewById(rootView, id);
      if (noOfMeals == null) {
        break missingId;
      }

      id = R.id.numberMealLayout;
      LinearLayout numberMealLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberMealLayout == null) {
        break missingId;
      }

      id = R.id.orderTotal;
      TextView orderTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderTotal == null) {
        break missingId;
      }

      id = R.id.pass_header;
      LinearLayout passHeader = ViewBindings.findChildViewById(rootView, id);
      if (passHeader == null) {
        break missingId;
      }

      id = R.id.passenger;
      TextView passenger = ViewBindings.findChildViewById(rootView, id);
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
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.passenger_recyclerview;
      RecyclerView passengerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (passengerRecyclerview == null) {
        break missingId;
      }

      id = R.id.proceed;
      Button proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.to_station_code;
      TextView toStationCode = ViewBindings.findChildViewById(rootView, id);
      if (toStationCode == null) {
        break missingId;
      }

      id = R.id.total_txtVw;
      TextView totalTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (totalTxtVw == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast happens last, so a missing child
      // is reported before a wrong root type would be.
      return new ActivityMealSelectionBinding((RelativeLayout) rootView, arrowDown, arrowDown1,
          done, dutyfreeCategoriesRecyclerview, flightInactive, fromStationCode, header,
          headerOrderTotal, mealCategoryRecyclerview, mealLayout, mealNoAvailabilityText,
          mealsTxtvw, noOfMeals, numberMealLayout, orderTotal, passHeader, passenger,
          passengerHeader, passengerList, passengerName, passengerRecyclerview, proceed, skip,
          toStationCode, totalTxtVw);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing header view
    // yields a message ending in ":id/header". If both header and skip were missing, only header
    // is named, because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
