/*
 * Turns the fragment_multi layout into an object holding typed references to its FrameLayout root
 * and 48 required children. One of those children is an included layout, which is exposed through
 * its own BottomSheetBinding. inflate builds the view tree, attaches it to a parent if asked, and
 * passes the root to bind. bind looks up every child by ID in a fixed order and gives up at the
 * first one that is absent, throwing with that ID's resource name. A returned binding therefore
 * has every field non-null. Adding, removing or retyping a view in the layout means changing the
 * matching field, constructor parameter, lookup step and constructor call together.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class FragmentMultiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adecrease;

  @NonNull
  public final TextView adultnum;

  @NonNull
  public final TextView aincrease;

  @NonNull
  public final TextView appliedfield;

  @NonNull
  public final TextView applyPromo;

  @NonNull
  public final TextView availablePromocode;

  @NonNull
  public final ImageView backClick;

  /**
   * Unlike the other fields, this holds a nested binding for the included bottom-sheet layout, not
   * the raw view. Its children are reached through this object's own fields.
   */
  @NonNull
  public final BottomSheetBinding bottomSheet;

  @NonNull
  public final TextView cdecrease;

  @NonNull
  public final LinearLayout checkAvailableLayout;

  @NonNull
  public final ImageView checkIcon;

  /**
   * checkicon and checkIcon above are two separate views bound to two different IDs, checkicon and
   * check_icon. Their names differ only in case, so take care not to swap them.
   */
  @NonNull
  public final ImageView checkicon;

  @NonNull
  public final TextView childnum;

  @NonNull
  public final TextView cincrease;

  @NonNull
  public final EditText editDeparture;

  @NonNull
  public final EditText editDeparture2;

  @NonNull
  public final EditText editReturn;

  @NonNull
  public final EditText editReturn2;

  @NonNull
  public final EditText editTo;

  @NonNull
  public final EditText editTo2;

  @NonNull
  public final EditText editfrm;

  @NonNull
  public final EditText editfrm2;

  @NonNull
  public final ImageView flightInactive;

  @NonNull
  public final ImageView flightInactive2;

  @NonNull
  public final TextView fromStationCode;

  @NonNull
  public final TextView fromStationCode2;

  @NonNull
  public final TextView idecrease;

  @NonNull
  public final TextView iincrease;

  @NonNull
  public final TextView infantnum;

  @NonNull
  public final LinearLayout notApplicablePromocodeLayout;

  @NonNull
  public final TextView notApplyPromocodeNote;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText promoCode;

  @NonNull
  public final ImageView promoCodeSuccessIcon;

  @NonNull
  public final TextView promoCodeText;

  @NonNull
  public final LinearLayout promocodeField;

  @NonNull
  public final LinearLayout recentSearch;

  @NonNull
  public final TextView recentSearchTxtvw;

  @NonNull
  public final TextView removefield;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView selectedDepDay1;

  @NonNull
  public final TextView selectedDepDay2;

  @NonNull
  public final LinearLayout selectedPromoCodeField;

  @NonNull
  public final Button showButton;

  @NonNull
  public final TextView toStationCode;

  @NonNull
  public final TextView toStationCode2;

  @NonNull
  public final ImageView uncheckIcon;

  /**
   * The type is plain View, so callers get only base View methods unless they cast.
   */
  @NonNull
  public final View view;

  /**
   * The constructor is private, so instances come only from bind. Parameter order must match the
   * argument order in bind's constructor call, because many neighbouring parameters share a type.
   * A swap of two TextView or EditText arguments would still compile but bind the wrong widgets.
   */
  private FragmentMultiBinding(@NonNull FrameLayout rootView, @NonNull TextView adecrease,
      @NonNull TextView adultnum, @NonNull TextView aincrease, @NonNull TextView appliedfield,
      @NonNull TextView applyPromo, @NonNull TextView availablePromocode,
      @NonNull ImageView backClick, @NonNull BottomSheetBinding bottomSheet,
      @NonNull TextView cdecrease, @NonNull LinearLayout checkAvailableLayout,
      @NonNull ImageView checkIcon, @NonNull ImageView checkicon, @NonNull TextView childnum,
      @NonNull TextView cincrease, @NonNull EditText editDeparture,
      @NonNull EditText editDeparture2, @NonNull EditText editReturn, @NonNull EditText editReturn2,
      @NonNull EditText editTo, @NonNull EditText editTo2, @NonNull EditText editfrm,
      @NonNull EditText editfrm2, @NonNull ImageView flightInactive,
      @NonNull ImageView flightInactive2, @NonNull TextView fromStationCode,
      @NonNull TextView fromStationCode2, @NonNull TextView idecrease,
      @NonNull TextView iincrease, @NonNull TextView infantnum,
      @NonNull LinearLayout notApplicablePromocodeLayout,
      @NonNull TextView notApplyPromocodeNote, @NonNull ProgressBar progressBar,
      @NonNull EditText promoCode, @NonNull ImageView promoCodeSuccessIcon,
      @NonNull TextView promoCodeText, @NonNull LinearLayout promocodeField,
      @NonNull LinearLayout recentSearch, @NonNull TextView recentSearchTxtvw,
      @NonNull TextView removefield, @NonNull ScrollView scrollView,
      @NonNull TextView selectedDepDay1, @NonNull TextView selectedDepDay2,
      @NonNull LinearLayout selectedPromoCodeField, @NonNull Button showButton,
      @NonNull TextView toStationCode, @NonNull TextView toStationCode2,
      @NonNull ImageView uncheckIcon, @NonNull View view) {
    this.rootView = rootView;
    this.adecrease = adecrease;
    this.adultnum = adultnum;
    this.aincrease = aincrease;
    this.appliedfield = appliedfield;
    this.applyPromo = applyPromo;
    this.availablePromocode = availablePromocode;
    this.backClick = backClick;
    this.bottomSheet = bottomSheet;
    this.cdecrease = cdecrease;
    this.checkAvailableLayout = checkAvailableLayout;
    this.checkIcon = checkIcon;
    this.checkicon = checkicon;
    this.childnum = childnum;
    this.cincrease = cincrease;
    this.editDeparture = editDeparture;
    this.editDeparture2 = editDeparture2;
    this.editReturn = editReturn;
    this.editReturn2 = editReturn2;
    this.editTo = editTo;
    this.editTo2 = editTo2;
    this.editfrm = editfrm;
    this.editfrm2 = editfrm2;
    this.flightInactive = flightInactive;
    this.flightInactive2 = flightInactive2;
    this.fromStationCode = fromStationCode;
    this.fromStationCode2 = fromStationCode2;
    this.idecrease = idecrease;
    this.iincrease = iincrease;
    this.infantnum = infantnum;
    this.notApplicablePromocodeLayout = notApplicablePromocodeLayout;
    this.notApplyPromocodeNote = notApplyPromocodeNote;
    this.progressBar = progressBar;
    this.promoCode = promoCode;
    this.promoCodeSuccessIcon = promoCodeSuccessIcon;
    this.promoCodeText = promoCodeText;
    this.promocodeField = promocodeField;
    this.recentSearch = recentSearch;
    this.recentSearchTxtvw = recentSearchTxtvw;
    this.removefield = removefield;
    this.scrollView = scrollView;
    this.selectedDepDay1 = selectedDepDay1;
    this.selectedDepDay2 = selectedDepDay2;
    this.selectedPromoCodeField = selectedPromoCodeField;
    this.showButton = showButton;
    this.toStationCode = toStationCode;
    this.toStationCode2 = toStationCode2;
    this.uncheckIcon = uncheckIcon;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout parameters from parent
    // without being added to it. The explicit addView below does the attaching, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. After a break out of this block, id names the first
    // missing view, and later IDs are never looked up.
    missingId: {
      id = R.id.adecrease;
      // ViewBindings.findChildViewById searches below rootView for a view with this ID and returns
      // null when none exists. A null result is the only thing that sends control to the exception
      // path.
      TextView adecrease = ViewBindings.findChildViewById(rootView, id);
      if (adecrease == null) {
        break missingId;
      }

      id = R.id.adultnum;
      TextView adultnum = ViewBindings.findChildViewById(rootView, id);
      if (adultnum == null) {
        break missingId;
      }

      id = R.id.aincrease;
      TextView aincrease = ViewBindings.findChildViewById(rootView, id);
      if (aincrease == null) {
        break missingId;
      }

      id = R.id.appliedfield;
      TextView appliedfield = ViewBindings.findChildViewById(rootView, id);
      if (appliedfield == null) {
        break missingId;
      }

      id = R.id.apply_promo;
      TextView applyPromo = ViewBindings.findChildViewById(rootView, id);
      if (applyPromo == null) {
        break missingId;
      }

      id = R.id.available_promocode;
      TextView availablePromocode = ViewBindings.findChildViewById(rootView, id);
      if (availablePromocode == null) {
        break missingId;
      }

      id = R.id.back_click;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      // The included layout's root is first looked up as a plain View with the same null check as
      // the others. Only after that is it wrapped.
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // The wrapping happens right away, before the remaining lookups. Any failure inside
      // BottomSheetBinding.bind is therefore raised before views such as cdecrease are checked.
      BottomSheetBinding bindingBottomSheet = BottomSheetBinding.bind(bottomSheet);

      id = R.id.cdecrease;
      TextView cdecrease = ViewBindings.findChildViewById(rootView, id);
      if (cdecrease == null) {
        break missingId;
      }

      id = R.id.check_available_layout;
      LinearLayout checkAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkAvailableLayout == null) {
        break missingId;
      }

      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.checkicon;
      ImageView checkicon = ViewBindings.findChildViewById(rootView, id);
      if (checkicon == null) {
        break missingId;
      }

      id = R.id.childnum;
      TextView childnum = ViewBindings.findChildViewById(rootView, id);
      if (childnum == null) {
        break missingId;
      }

      id = R.id.cincrease;
      TextView cincrease = ViewBindings.findChildViewById(rootView, id);
      if (cincrease == null) {
        break missingId;
      }

      // Each of the fields with a 2 suffix, such as edit_departure2, has its own ID and its own
      // lookup. Each is required on its own, so a layout that keeps only the unsuffixed view still
      // fails bind.
      id = R.id.edit_departure;
      EditText editDeparture = ViewBindings.findChildViewById(rootView, id);
      if (editDeparture == null) {
        break missingId;
      }

      id = R.id.edit_departure2;
      EditText editDeparture2 = ViewBindings.findChildViewById(rootView, id);
      if (editDeparture2 == null) {
        break missingId;
      }

      id = R.id.edit_return;
      EditText editReturn = ViewBindings.findChildViewById(rootView, id);
      if (editReturn == null) {
        break missingId;
      }

      id = R.id.edit_return2;
      EditText editReturn2 = ViewBindings.findChildViewById(rootView, id);
      if (editReturn2 == null) {
        break missingId;
      }

      id = R.id.edit_to;
      EditText editTo = ViewBindings.findChildViewById(rootView, id);
      if (editTo == null) {
        break missingId;
      }

      id = R.id.edit_to2;
      EditText editTo2 = ViewBindings.findChildViewById(rootView, id);
      if (editTo2 == null) {
        break missingId;
      }

      id = R.id.editfrm;
      EditText editfrm = ViewBindings.findChildViewById(rootView, id);
      if (editfrm == null) {
        break missingId;
      }

      id = R.id.editfrm2;
      EditText editfrm2 = ViewBindings.findChildViewById(rootView, id);
      if (editfrm2 == null) {
        break missingId;
      }

      // Both flight_inactive IDs are bound as ImageView. The same ID holding a different widget
      // type in the layout would fail at this assignment, not with the missing-view message.
      id = R.id.flight_inactive;
      ImageView flightInactive = ViewBindings.findChildViewById(rootView, id);
      if (flightInactive == null) {
        break missingId;
      }

      id = R.id.flight_inactive2;
      ImageView flightInactive2 = ViewBindings.findChildViewById(rootView, id);
      if (flightInactive2 == null) {
        break missingId;
      }

      id = R.id.from_station_code;
      TextView fromStationCode = ViewBindings.findChildViewById(rootView, id);
      if (fromStationCode == null) {
        break missingId;
      }

      id = R.id.from_station_code2;
      TextView fromStationCode2 = ViewBindings.findChildViewById(rootView, id);
      if (fromStationCode2 == null) {
        break missingId;
      }

      id = R.id.idecrease;
      TextView idecrease = ViewBindings.findChildViewById(rootView, id);
      if (idecrease == null) {
        break missingId;
      }

      id = R.id.iincrease;
      TextView iincrease = ViewBindings.findChildViewById(rootView, id);
      if (iincrease == null) {
        break missingId;
      }

      id = R.id.infantnum;
      TextView infantnum = ViewBindings.findChildViewById(rootView, id);
      if (infantnum == null) {
        break missingId;
      }

      // The promo-code views from here to selectedPromoCodeField are ordinary required lookups. If
      // any of them is removed from the layout, every call to bind throws, even on screens that
      // never show the promo section.
      id = R.id.not_applicable_promocode_layout;
      LinearLayout notApplicablePromocodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (notApplicablePromocodeLayout == null) {
        break missingId;
      }

      id = R.id.not_apply_promocode_note;
      TextView notApplyPromocodeNote = ViewBindings.findChildViewById(rootView, id);
      if (notApplyPromocodeNote == null) {
        break missingId;
      }

      // Some IDs, like progressBar and promoCodeSuccessIcon, are camelCase, while most are
      // snake_case. The field name matches the ID directly for the camelCase ones and is converted
      // for the snake_case ones.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promo_code;
      EditText promoCode = ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      id = R.id.promoCodeSuccessIcon;
      ImageView promoCodeSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeSuccessIcon == null) {
        break missingId;
      }

      id = R.id.promo_code_text;
      TextView promoCodeText = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeText == null) {
        break missingId;
      }

      id = R.id.promocode_field;
      LinearLayout promocodeField = ViewBindings.findChildViewById(rootView, id);
      if (promocodeField == null) {
        break missingId;
      }

      id = R.id.recent_search;
      LinearLayout recentSearch = ViewBindings.findChildViewById(rootView, id);
      if (recentSearch == null) {
        break missingId;
      }

      id = R.id.recent_search_txtvw;
      TextView recentSearchTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchTxtvw == null) {
        break missingId;
      }

      id = R.id.removefield;
      TextView removefield = ViewBindings.findChildViewById(rootView, id);
      if (removefield == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The two selected_dep_day views are separate TextViews, kept in the same order as their
      // suffixes through both the constructor and the call below.
      id = R.id.selected_dep_day1;
      TextView selectedDepDay1 = ViewBindings.findChildViewById(rootView, id);
      if (selectedDepDay1 == null) {
        break missingId;
      }

      id = R.id.selected_dep_day2;
      TextView selectedDepDay2 = ViewBindings.findChildViewById(rootView, id);
      if (selectedDepDay2 == null) {
        break missingId;
      }

      id = R.id.selectedPromoCodeField;
      LinearLayout selectedPromoCodeField = ViewBindings.findChildViewById(rootView, id);
      if (selectedPromoCodeField == null) {
        break missingId;
      }

      id = R.id.show_button;
      Button showButton = ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      id = R.id.to_station_code;
      TextView toStationCode = ViewBindings.findChildViewById(rootView, id);
      if (toStationCode == null) {
        break missingId;
      }

      id = R.id.to_station_code2;
      TextView toStationCode2 = ViewBindings.findChildViewById(rootView, id);
      if (toStationCode2 == null) {
        break missingId;
      }

      id = R.id.uncheck_icon;
      ImageView uncheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (uncheckIcon == null) {
        break missingId;
      }

      // This is the last lookup. Only when it succeeds does control reach the return, so every
      // earlier check must also have passed.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind must be given a FrameLayout root or it throws
      // ClassCastException at this point, after all child lookups have already succeeded.
      // bindingBottomSheet is passed in place of the raw bottom-sheet view.
      return new FragmentMultiBinding((FrameLayout) rootView, adecrease, adultnum, aincrease,
          appliedfield, applyPromo, availablePromocode, backClick, bindingBottomSheet, cdecrease,
          checkAvailableLayout, checkIcon, checkicon, childnum, cincrease, editDeparture,
          editDeparture2, editReturn, editReturn2, editTo, editTo2, editfrm, editfrm2,
          flightInactive, flightInactive2, fromStationCode, fromStationCode2, idecrease, iincrease,
          infantnum, notApplicablePromocodeLayout, notApplyPromocodeNote, progressBar, promoCode,
          promoCodeSuccessIcon, promoCodeText, promocodeField, recentSearch, recentSearchTxtvw,
          removefield, scrollView, selectedDepDay1, selectedDepDay2, selectedPromoCodeField,
          showButton, toStationCode, toStationCode2, uncheckIcon, view);
    }
    // getResourceName turns the failing numeric ID into a package:type/entry name. For example, if
    // adecrease and adultnum are found but aincrease is not, the message ends with the full
    // resource name for aincrease.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
