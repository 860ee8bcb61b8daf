/*
 * Binds the views of the activity_flight_seating layout to typed final fields so callers reach
 * them without their own ID lookups. Callers either use an inflate method, which builds the view
 * tree and hands its root to bind, or call bind on a tree they already inflated. bind looks up 36
 * child views by resource ID in a fixed order and passes them, with the root, to the private
 * constructor, which only stores them. getRoot returns that root. The constructor is called only
 * after every lookup has succeeded, so no field of a built binding is null.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityFlightSeatingBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the given view to RelativeLayout before
   * storing it here, so the layout's root element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aplhabetUnit;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final CustomTextView btnDone;

  @NonNull
  public final CustomTextView btnSkip;

  /**
   * economyRecyclerView and paxList are the two RecyclerView fields; the binding only finds them,
   * so adapters and layout managers must be set by the caller.
   */
  @NonNull
  public final RecyclerView economyRecyclerView;

  @NonNull
  public final CheckBox exitrowCheckbox;

  @NonNull
  public final ImageView flightInactive;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView info;

  @NonNull
  public final CustomTextView lblDestination;

  @NonNull
  public final CustomTextView lblOrigin;

  @NonNull
  public final LinearLayout legendDialog;

  @NonNull
  public final TextView nextsector;

  @NonNull
  public final LinearLayout numberMealLayout;

  @NonNull
  public final CustomTextView passenger;

  @NonNull
  public final RelativeLayout paxDetails;

  @NonNull
  public final LinearLayout paxDetails1;

  @NonNull
  public final RecyclerView paxList;

  @NonNull
  public final LinearLayout paxListLayout;

  @NonNull
  public final CustomTextView proceed;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final CustomTextView txtPaxName;

  /**
   * Each field ending in 1 is bound from its own ID, such as R.id.txtPaxName1, separate from the
   * unsuffixed field, so changing one view leaves its pair unchanged.
   */
  @NonNull
  public final CustomTextView txtPaxName1;

  @NonNull
  public final CustomTextView txtSeatDesignator;

  @NonNull
  public final CustomTextView txtSeatDesignator1;

  @NonNull
  public final CustomTextView txtSeatFare;

  @NonNull
  public final CustomTextView txtSeatFare1;

  @NonNull
  public final CustomTextView txtSelectedLabel;

  @NonNull
  public final CustomTextView txtSelectedLabel1;

  @NonNull
  public final RelativeLayout viewNext;

  /**
   * Private, so instances come only from bind once every view has been found; it does no lookups
   * or checks of its own.
   */
  private ActivityFlightSeatingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aplhabetUnit, @NonNull ImageView arrowDown,
      @NonNull CustomTextView btnDone, @NonNull CustomTextView btnSkip,
      @NonNull RecyclerView economyRecyclerView, @NonNull CheckBox exitrowCheckbox,
      @NonNull ImageView flightInactive, @NonNull RelativeLayout footer, @NonNull LinearLayout header,
      @NonNull LinearLayout headerLayout, @NonNull ImageView imageView, @NonNull ImageView info,
      @NonNull CustomTextView lblDestination, @NonNull CustomTextView lblOrigin,
      @NonNull LinearLayout legendDialog, @NonNull TextView nextsector,
      @NonNull LinearLayout numberMealLayout, @NonNull CustomTextView passenger,
      @NonNull RelativeLayout paxDetails, @NonNull LinearLayout paxDetails1,
      @NonNull RecyclerView paxList, @NonNull LinearLayout paxListLayout,
      @NonNull CustomTextView proceed, @NonNull LinearLayout row1, @NonNull LinearLayout row2,
      @NonNull LinearLayout row3, @NonNull LinearLayout row4, @NonNull CustomTextView txtPaxName,
      @NonNull CustomTextView txtPaxName1, @NonNull CustomTextView txtSeatDesignator,
      @NonNull CustomTextView txtSeatDesignator1, @NonNull CustomTextView txtSeatFare,
      @NonNull CustomTextView txtSeatFare1, @NonNull CustomTextView txtSelectedLabel,
      @NonNull CustomTextView txtSelectedLabel1, @NonNull RelativeLayout viewNext) {
    this.rootView = rootView;
    this.aplhabetUnit = aplhabetUnit;
    this.arrowDown = arrowDown;
    this.btnDone = btnDone;
    this.btnSkip = btnSkip;
    this.economyRecyclerView = economyRecyclerView;
    this.exitrowCheckbox = exitrowCheckbox;
    this.flightInactive = flightInactive;
    this.footer = footer;
    this.header = header;
    this.headerLayout = headerLayout;
    this.imageView = imageView;
    this.info = info;
    this.lblDestination = lblDestination;
    this.lblOrigin = lblOrigin;
    this.legendDialog = legendDialog;
    this.nextsector = nextsector;
    this.numberMealLayout = numberMealLayout;
    this.passenger = passenger;
    this.paxDetails = paxDetails;
    this.paxDetails1 = paxDetails1;
    this.paxList = paxList;
    this.paxListLayout = paxListLayout;
    this.proceed = proceed;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.txtPaxName = txtPaxName;
    this.txtPaxName1 = txtPaxName1;
    this.txtSeatDesignator = txtSeatDesignator;
    this.txtSeatDesignator1 = txtSeatDesignator1;
    this.txtSeatFare = txtSeatFare;
    this.txtSeatFare1 = txtSeatFare1;
    this.txtSelectedLabel = txtSelectedLabel;
    this.txtSelectedLabel1 = txtSelectedLabel1;
    this.viewNext = viewNext;
  }

  /**
   * Returns the stored root with its RelativeLayout type, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout parameters from a container
   * and the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityFlightSeatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so that inflate returns the layout's own root, which bind needs,
   * while a non-null parent still supplies layout parameters; attaching is then done by hand.
   * parent must be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityFlightSeatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_flight_seating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Returns a binding only if all 36 IDs are found below rootView, and otherwise throws naming the
   * first one that is missing. The cast of rootView to RelativeLayout comes after all lookups, so
   * a root of the wrong type throws ClassCastException only once every child has been found.
   */
  @NonNull
  public static ActivityFlightSeatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so breaking out of this block leaves id on the ID
    // that was not found, and the code after the block reports it. Checks run in alphabetical
    // order of the field names and stop at the first miss: if both row1 and viewNext are absent,
    // only row1 is named.
    missingId: {
      id = R.id.aplhabet_unit;
      LinearLayout aplhabetUnit = ViewBindings.findChildViewById(rootView, id);
      if (aplhabetUnit == null) {
        break missingId;
      }

      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.btnDone;
      CustomTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      CustomTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.economy_recycler_view;
      RecyclerView economyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (economyRecyclerView == null) {
        break missingId;
      }

      id = R.id.exitrow_checkbox;
      CheckBox exitrowCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (exitrowCheckbox == null) {
        break missingId;
      }

      id = R.id.flight_inactive;
      ImageView flightInactive = ViewBindings.findChildViewById(rootView, id);
      if (flightInactive == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.lblDestination;
      CustomTextView lblDestination = ViewBindings.findChildViewById(rootView, id);
      if (lblDestination == null) {
        break missingId;
      }

      id = R.id.lblOrigin;
      CustomTextView lblOrigin = ViewBindings.findChildViewById(rootView, id);
      if (lblOrigin == null) {
        break missingId;
      }

      id = R.id.legend_dialog;
      LinearLayout legendDialog = ViewBindings.findChildViewById(rootView, id);
      if (legendDialog == null) {
        break missingId;
      }

      id = R.id.nextsector;
      TextView nextsector = ViewBindings.findChildViewById(rootView, id);
      if (nextsector == null) {
        break missingId;
      }

      id = R.id.numberMealLayout;
      LinearLayout numberMealLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberMealLayout == null) {
        break missingId;
      }

      id = R.id.passenger;
      CustomTextView passenger = ViewBindings.findChildViewById(rootView, id);
      if (passenger == null) {
        break missingId;
      }

      id = R.id.paxDetails;
      RelativeLayout paxDetails = ViewBindings.findChildViewById(rootView, id);
      if (paxDetails == null) {
        break missingId;
      }

      id = R.id.paxDetails1;
      LinearLayout paxDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (paxDetails1 == null) {
        break missingId;
      }

      id = R.id.paxList;
      RecyclerView paxList = ViewBindings.findChildViewById(rootView, id);
      if (paxList == null) {
        break missingId;
      }

      id = R.id.paxListLayout;
      LinearLayout paxListLayout = ViewBindings.findChildViewById(rootView, id);
      if (paxListLayout == null) {
        break missingId;
      }

      id = R.id.proceed;
      CustomTextView proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row4;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.txtPaxName;
      CustomTextView txtPaxName = ViewBindings.findChildViewById(rootView, id);
      if (txtPaxName == null) {
        break missingId;
      }

      id = R.id.txtPaxName1;
      CustomTextView txtPaxName1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPaxName1 == null) {
        break missingId;
      }

      id = R.id.txtSeatDesignator;
      CustomTextView txtSeatDesignator = ViewBindings.findChildViewById(rootView, id);
      if (txtSeatDesignator == null) {
        break missingId;
      }

      id = R.id.txtSeatDesignator1;
      CustomTextView txtSeatDesignator1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSeatDesignator1 == null) {
        break missingId;
      }

      id = R.id.txtSeatFare;
      CustomTextView txtSeatFare = ViewBindings.findChildViewById(rootView, id);
      if (txtSeatFare == null) {
        break missingId;
      }

      id = R.id.txtSeatFare1;
      CustomTextView txtSeatFare1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSeatFare1 == null) {
        break missingId;
      }

      id = R.id.txtSelectedLabel;
      CustomTextView txtSelectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedLabel == null) {
        break missingId;
      }

      id = R.id.txtSelectedLabel1;
      CustomTextView txtSelectedLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedLabel1 == null) {
        break missingId;
      }

      id = R.id.viewNext;
      RelativeLayout viewNext = ViewBindings.findChildViewById(rootView, id);
      if (viewNext == null) {
        break missingId;
      }

      // Reached only when no lookup failed, so every argument passed here is non-null, which keeps
      // the @NonNull fields true.
      return new ActivityFlightSeatingBinding((RelativeLayout) rootView, aplhabetUnit, arrowDown,
          btnDone, btnSkip, economyRecyclerView, exitrowCheckbox, flightInactive, footer, header,
          headerLayout, imageView, info, lblDestination, lblOrigin, legendDialog, nextsector,
          numberMealLayout, passenger, paxDetails, paxDetails1, paxList, paxListLayout, proceed,
          row1, row2, row3, row4, txtPaxName, txtPaxName1, txtSeatDesignator, txtSeatDesignator1,
          txtSeatFare, txtSeatFare1, txtSelectedLabel, txtSelectedLabel1, viewNext);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in something like id/row3 rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // If the layout resource lacks any of these IDs, the failure shows up here at bind time
    // instead of later when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
