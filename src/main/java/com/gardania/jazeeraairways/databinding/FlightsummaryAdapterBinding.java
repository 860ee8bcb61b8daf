/*
 * Binds the flightsummary_adapter layout to typed references, one per child view, so callers can
 * reach each child without repeated lookups. Callers either use one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up every
 * child in a fixed order and stops at the first one absent. Because of that, any instance it
 * returns holds a non-null reference in every field. The private constructor only stores what bind
 * found, and getRoot hands back the LinearLayout at the top of the tree for the caller to place on
 * screen.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class FlightsummaryAdapterBinding implements ViewBinding {
  /**
   * Kept for getRoot; it is the very object passed to bind, stored without copying.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor. Every value comes from a
   * lookup that bind has already checked for null, so code holding a binding can use these views
   * without null checks. They belong to this one tree; inflating again yields new view instances
   * and a new binding.
   */
  @NonNull
  public final TextView addedtoFlightText;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final ImageView bundleExpandedUpArrow;

  /**
   * Only the RecyclerView widget is bound here; it shows no items until an adapter and a layout
   * manager are set on it elsewhere.
   */
  @NonNull
  public final RecyclerView bundleFaresRecycler;

  @NonNull
  public final RelativeLayout bundlefaresCollapseView;

  @NonNull
  public final ImageView bundlefaresCollapseViewArrow;

  @NonNull
  public final TextView bundlefaresCollapseViewTxtVw;

  @NonNull
  public final TextView bundlefaresExpandedText;

  @NonNull
  public final LinearLayout bundlefaresExpandedTextView;

  @NonNull
  public final RelativeLayout bundlefaresExpandedView;

  @NonNull
  public final RadioButton cancelFlightRb;

  @NonNull
  public final RadioButton changeFlightRb;

  @NonNull
  public final LinearLayout childLayout;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final ImageView dropdownimg;

  @NonNull
  public final LinearLayout dynamicBundleFaresSsrsLayout;

  /**
   * The lookup in bind returns the type of the variable it is assigned to. If the layout declared
   * a different view class under this id, the assignment would throw ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final CustomTextView fareType;

  @NonNull
  public final CustomTextView fareTypeText;

  @NonNull
  public final LinearLayout faretypelayout;

  @NonNull
  public final TextView firstFlightFromStationCode;

  @NonNull
  public final TextView firstFlightToStationCode;

  @NonNull
  public final LinearLayout firstlayout;

  @NonNull
  public final LinearLayout flightChild;

  @NonNull
  public final LinearLayout flightParent;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final CustomTextView heading;

  @NonNull
  public final TextView modifyFlight;

  @NonNull
  public final LinearLayout modifyFlightIropMsgLl;

  @NonNull
  public final ImageView planeimage;

  @NonNull
  public final TextView prodctclsnme;

  /**
   * Bound separately from cancelFlightRb and changeFlightRb; whether those buttons sit inside this
   * group is decided by the layout, not by this class.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout secondlayout;

  @NonNull
  public final ImageView selectedBundleEdit;

  @NonNull
  public final TextView selectedBundleFarePackage;

  @NonNull
  public final LinearLayout selectedBundleFareView;

  @NonNull
  public final ImageView selectedBundleRighttick;

  @NonNull
  public final TextView selectedFlightText;

  @NonNull
  public final LinearLayout selectedFlightTextView;

  @NonNull
  public final LinearLayout thirdlayout;

  @NonNull
  public final TextView toDate;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   * The parameter order must match the argument list in bind's return statement. Swapping two
   * parameters of the same type, such as two TextViews, would still compile but would wire the
   * fields to the wrong views.
   */
  private FlightsummaryAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addedtoFlightText, @NonNull TextView amount, @NonNull TextView arrivalDate,
      @NonNull TextView arrivalTime, @NonNull ImageView bundleExpandedUpArrow,
      @NonNull RecyclerView bundleFaresRecycler,
      @NonNull RelativeLayout bundlefaresCollapseView,
      @NonNull ImageView bundlefaresCollapseViewArrow,
      @NonNull TextView bundlefaresCollapseViewTxtVw, @NonNull TextView bundlefaresExpandedText,
      @NonNull LinearLayout bundlefaresExpandedTextView,
      @NonNull RelativeLayout bundlefaresExpandedView, @NonNull RadioButton cancelFlightRb,
      @NonNull RadioButton changeFlightRb, @NonNull LinearLayout childLayout,
      @NonNull TextView departureTime, @NonNull ImageView dropdownimg,
      @NonNull LinearLayout dynamicBundleFaresSsrsLayout, @NonNull CustomTextView fareType,
      @NonNull CustomTextView fareTypeText, @NonNull LinearLayout faretypelayout,
      @NonNull TextView firstFlightFromStationCode, @NonNull TextView firstFlightToStationCode,
      @NonNull LinearLayout firstlayout, @NonNull LinearLayout flightChild,
      @NonNull LinearLayout flightParent, @NonNull TextView fromDate,
      @NonNull CustomTextView heading, @NonNull TextView modifyFlight,
      @NonNull LinearLayout modifyFlightIropMsgLl, @NonNull ImageView planeimage,
      @NonNull TextView prodctclsnme, @NonNull RadioGroup radioGroup,
      @NonNull LinearLayout secondlayout, @NonNull ImageView selectedBundleEdit,
      @NonNull TextView selectedBundleFarePackage,
      @NonNull LinearLayout selectedBundleFareView,
      @NonNull ImageView selectedBundleRighttick, @NonNull TextView selectedFlightText,
      @NonNull LinearLayout selectedFlightTextView, @NonNull LinearLayout thirdlayout,
      @NonNull TextView toDate) {
    // Plain assignments with no copying or checks; the non-null guarantee comes entirely from
    // bind.
    this.rootView = rootView;
    this.addedtoFlightText = addedtoFlightText;
    this.amount = amount;
    this.arrivalDate = arrivalDate;
    this.arrivalTime = arrivalTime;
    this.bundleExpandedUpArrow = bundleExpandedUpArrow;
    this.bundleFaresRecycler = bundleFaresRecycler;
    this.bundlefaresCollapseView = bundlefaresCollapseView;
    this.bundlefaresCollapseViewArrow = bundlefaresCollapseViewArrow;
    this.bundlefaresCollapseViewTxtVw = bundlefaresCollapseViewTxtVw;
    this.bundlefaresExpandedText = bundlefaresExpandedText;
    this.bundlefaresExpandedTextView = bundlefaresExpandedTextView;
    this.bundlefaresExpandedView = bundlefaresExpandedView;
    this.cancelFlightRb = cancelFlightRb;
    this.changeFlightRb = changeFlightRb;
    this.childLayout = childLayout;
    this.departureTime = departureTime;
    this.dropdownimg = dropdownimg;
    this.dynamicBundleFaresSsrsLayout = dynamicBundleFaresSsrsLayout;
    this.fareType = fareType;
    this.fareTypeText = fareTypeText;
    this.faretypelayout = faretypelayout;
    this.firstFlightFromStationCode = firstFlightFromStationCode;
    this.firstFlightToStationCode = firstFlightToStationCode;
    this.firstlayout = firstlayout;
    this.flightChild = flightChild;
    this.flightParent = flightParent;
    this.fromDate = fromDate;
    this.heading = heading;
    this.modifyFlight = modifyFlight;
    this.modifyFlightIropMsgLl = modifyFlightIropMsgLl;
    this.planeimage = planeimage;
    this.prodctclsnme = prodctclsnme;
    this.radioGroup = radioGroup;
    this.secondlayout = secondlayout;
    this.selectedBundleEdit = selectedBundleEdit;
    this.selectedBundleFarePackage = selectedBundleFarePackage;
    this.selectedBundleFareView = selectedBundleFareView;
    this.selectedBundleRighttick = selectedBundleRighttick;
    this.selectedFlightText = selectedFlightText;
    this.selectedFlightTextView = selectedFlightTextView;
    this.thirdlayout = thirdlayout;
    this.toDate = toDate;
  }

  /**
   * Returns the same LinearLayout on every call, typed more narrowly than the View that
   * ViewBinding declares, so callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The inflated root therefore gets no layout
   * params generated from a parent and is left detached; the caller must add it to a container for
   * it to appear.
   */
  @NonNull
  public static FlightsummaryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
   * false; with a null parent and true, the addView call below throws NullPointerException.
   */
  @NonNull
  public static FlightsummaryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. Passing the parent still
    // lets the inflater build layout params of the parent's type for the root. Keeping the attach
    // separate makes the inflater return the new root instead of the parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.flightsummary_adapter, parent, false);
    // Attaching after inflation adds the root as the last child of parent, using the layout params
    // set during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing, bind throws even though the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Finds each required child under rootView and builds the binding, or throws
   * NullPointerException naming the first absent id. rootView must be a LinearLayout holding all
   * these ids among its descendants. Its children are searched, not rootView itself.
   */
  @NonNull
  public static FlightsummaryAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error path. id
    // always holds the id tried last, which is the one the error reports.
    missingId: {
      id = R.id.addedtoFlightText;
      // Each lookup searches the descendants of rootView and returns null when none carries the
      // id. The checks run in declaration order: if both amount and to_date were absent, the
      // message would name amount.
      TextView addedtoFlightText = ViewBindings.findChildViewById(rootView, id);
      if (addedtoFlightText == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // Snake-case resource ids map to camelCase fields: R.id.arrival_date gives arrivalDate.
      // Renaming an id in the layout renames the field, so every caller using the old field name
      // stops compiling.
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

      id = R.id.bundleExpandedUpArrow;
      ImageView bundleExpandedUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (bundleExpandedUpArrow == null) {
        break missingId;
      }

      id = R.id.bundle_fares_recycler;
      RecyclerView bundleFaresRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bundleFaresRecycler == null) {
        break missingId;
      }

      id = R.id.bundlefaresCollapseView;
      RelativeLayout bundlefaresCollapseView = ViewBindings.findChildViewById(rootView, id);
      if (bundlefaresCollapseView == null) {
        break missingId;
      }

      // Mixed ids convert the same way: bundlefaresCollapseView_arrow becomes
      // bundlefaresCollapseViewArrow, so the field name alone does not show where the underscore
      // sits in the layout.
      id = R.id.bundlefaresCollapseView_arrow;
      ImageView bundlefaresCollapseViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (bundlefaresCollapseViewArrow == null) {
        break missingId;
      }

      id = R.id.bundlefaresCollapseViewTxtVw;
      TextView bundlefaresCollapseViewTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (bundlefaresCollapseViewTxtVw == null) {
        break missingId;
      }

      id = R.id.bundlefaresExpandedText;
      TextView bundlefaresExpandedText = ViewBindings.findChildViewById(rootView, id);
      if (bundlefaresExpandedText == null) {
        break missingId;
      }

      id = R.id.bundlefaresExpandedTextView;
      LinearLayout bundlefaresExpandedTextView = ViewBindings.findChildViewById(rootView, id);
      if (bundlefaresExpandedTextView == null) {
        break missingId;
      }

      id = R.id.bundlefaresExpandedView;
      RelativeLayout bundlefaresExpandedView = ViewBindings.findChildViewById(rootView, id);
      if (bundlefaresExpandedView == null) {
        break missingId;
      }

      id = R.id.cancel_flight_rb;
      RadioButton cancelFlightRb = ViewBindings.findChildViewById(rootView, id);
      if (cancelFlightRb == null) {
        break missingId;
      }

      id = R.id.change_flight_rb;
      RadioButton changeFlightRb = ViewBindings.findChildViewById(rootView, id);
      if (changeFlightRb == null) {
        break missingId;
      }

      id = R.id.child_layout;
      LinearLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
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

      // fare_type and fare_type_text map to fareType and fareTypeText, two separate views;
      // dropping either id from the layout makes bind throw at its own lookup.
      id = R.id.fare_type;
      CustomTextView fareType = ViewBindings.findChildViewById(rootView, id);
      if (fareType == null) {
        break missingId;
      }

      id = R.id.fare_type_text;
      CustomTextView fareTypeText = ViewBindings.findChildViewById(rootView, id);
      if (fareTypeText == null) {
        break missingId;
      }

      id = R.id.faretypelayout;
      LinearLayout faretypelayout = ViewBindings.findChildViewById(rootView, id);
      if (faretypelayout == null) {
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

      id = R.id.firstlayout;
      LinearLayout firstlayout = ViewBindings.findChildViewById(rootView, id);
      if (firstlayout == null) {
        break missingId;
      }

      id = R.id.flight_child;
      LinearLayout flightChild = ViewBindings.findChildViewById(rootView, id);
      if (flightChild == null) {
        break missingId;
      }

      id = R.id.flight_parent;
      LinearLayout flightParent = ViewBindings.findChildViewById(rootView, id);
      if (flightParent == null) {
        break missingId;
      }

      id = R.id.from_date;
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.heading;
      CustomTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.modify_flight;
      TextView modifyFlight = ViewBindings.findChildViewById(rootView, id);
      if (modifyFlight == null) {
        break missingId;
      }

      id = R.id.modify_flight_irop_msg_ll;
      LinearLayout modifyFlightIropMsgLl = ViewBindings.findChildViewById(rootView, id);
      if (modifyFlightIropMsgLl == null) {
        break missingId;
      }

      id = R.id.planeimage;
      ImageView planeimage = ViewBindings.findChildViewById(rootView, id);
      if (planeimage == null) {
        break missingId;
      }

      id = R.id.prodctclsnme;
      TextView prodctclsnme = ViewBindings.findChildViewById(rootView, id);
      if (prodctclsnme == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.secondlayout;
      LinearLayout secondlayout = ViewBindings.findChildViewById(rootView, id);
      if (secondlayout == null) {
        break missingId;
      }

      id = R.id.selected_bundle_edit;
      ImageView selectedBundleEdit = ViewBindings.findChildViewById(rootView, id);
      if (selectedBundleEdit == null) {
        break missingId;
      }

      id = R.id.selectedBundleFarePackage;
      TextView selectedBundleFarePackage = ViewBindings.findChildViewById(rootView, id);
      if (selectedBundleFarePackage == null) {
        break missingId;
      }

      // As with selected_bundleFareView, an id and its field can differ only in underscores and
      // case, so searching the layout by field name can miss it.
      id = R.id.selected_bundleFareView;
      LinearLayout selectedBundleFareView = ViewBindings.findChildViewById(rootView, id);
      if (selectedBundleFareView == null) {
        break missingId;
      }

      id = R.id.selected_bundle_righttick;
      ImageView selectedBundleRighttick = ViewBindings.findChildViewById(rootView, id);
      if (selectedBundleRighttick == null) {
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

      id = R.id.thirdlayout;
      LinearLayout thirdlayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdlayout == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local above is non-null and control reaches the return.
      id = R.id.to_date;
      TextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      // The cast is checked only at runtime. A root that is not a LinearLayout fails here with
      // ClassCastException, even though all child lookups succeeded.
      return new FlightsummaryAdapterBinding((LinearLayout) rootView, addedtoFlightText, amount,
          arrivalDate, arrivalTime, bundleExpandedUpArrow, bundleFaresRecycler,
          bundlefaresCollapseView, bundlefaresCollapseViewArrow, bundlefaresCollapseViewTxtVw,
          bundlefaresExpandedText, bundlefaresExpandedTextView, bundlefaresExpandedView,
          cancelFlightRb, changeFlightRb, childLayout, departureTime, dropdownimg,
          dynamicBundleFaresSsrsLayout, fareType, fareTypeText, faretypelayout,
          firstFlightFromStationCode, firstFlightToStationCode, firstlayout, flightChild,
          flightParent, fromDate, heading, modifyFlight, modifyFlightIropMsgLl, planeimage,
          prodctclsnme, radioGroup, secondlayout, selectedBundleEdit, selectedBundleFarePackage,
          selectedBundleFareView, selectedBundleRighttick, selectedFlightText,
          selectedFlightTextView, thirdlayout, toDate);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the layout id rather than a raw number. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
