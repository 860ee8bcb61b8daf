/*
 * Binds the fragment_return layout, whose root must be a FrameLayout, to final typed fields. The
 * fields cover its TextViews, EditTexts, ImageViews, LinearLayouts, a ProgressBar, a ScrollView, a
 * Button, a plain View and a nested BottomSheetBinding. Both inflate overloads build the view tree
 * and finish in bind. bind fetches every child by ID in a fixed order and wraps the bottom sheet
 * view in its own binding along the way. It calls the private constructor only after all lookups
 * succeed. The first missing ID aborts with a NullPointerException naming it, so each view field
 * of a returned binding is non-null.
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

/**
 * An immutable holder: every field is final and set once by the private constructor, which only
 * bind reaches. Callers therefore get instances through inflate or bind alone.
 */
public final class FragmentReturnBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the same object bind received, narrowed to
     * FrameLayout.
     */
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
     * A nested binding rather than a view, built from the view found under R.id.bottom_sheet.
     * Views inside the bottom sheet are reached through its fields.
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
     * Distinct from checkIcon: it comes from the separate ID checkicon, and the two names differ
     * only in letter case.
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
    public final EditText editReturn;

    @NonNull
    public final EditText editTo;

    @NonNull
    public final EditText editfrm;

    @NonNull
    public final ImageView flightInactive;

    @NonNull
    public final TextView fromStationCode;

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
    public final TextView returnSelectedDay;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView selectedDepDay;

    @NonNull
    public final LinearLayout selectedPromoCodeField;

    @NonNull
    public final Button showButton;

    @NonNull
    public final TextView toStationCode;

    @NonNull
    public final ImageView uncheckIcon;

    /**
     * Typed only as View, so the caller needs a cast before making widget-specific calls.
     */
    @NonNull
    public final View view;

    /**
     * Parameters are positional and many share a type. Two TextViews swapped here or in the call
     * from bind would still compile but wire the wrong views to fields, so keep both lists in the
     * same order.
     */
    private FragmentReturnBinding(@NonNull FrameLayout rootView, @NonNull TextView adecrease,
            @NonNull TextView adultnum, @NonNull TextView aincrease,
            @NonNull TextView appliedfield, @NonNull TextView applyPromo,
            @NonNull TextView availablePromocode, @NonNull ImageView backClick,
            @NonNull BottomSheetBinding bottomSheet, @NonNull TextView cdecrease,
            @NonNull LinearLayout checkAvailableLayout, @NonNull ImageView checkIcon,
            @NonNull ImageView checkicon, @NonNull TextView childnum, @NonNull TextView cincrease,
            @NonNull EditText editDeparture, @NonNull EditText editReturn,
            @NonNull EditText editTo, @NonNull EditText editfrm, @NonNull ImageView flightInactive,
            @NonNull TextView fromStationCode, @NonNull TextView idecrease,
            @NonNull TextView iincrease, @NonNull TextView infantnum,
            @NonNull LinearLayout notApplicablePromocodeLayout,
            @NonNull TextView notApplyPromocodeNote, @NonNull ProgressBar progressBar,
            @NonNull EditText promoCode, @NonNull ImageView promoCodeSuccessIcon,
            @NonNull TextView promoCodeText, @NonNull LinearLayout promocodeField,
            @NonNull LinearLayout recentSearch, @NonNull TextView recentSearchTxtvw,
            @NonNull TextView removefield, @NonNull TextView returnSelectedDay,
            @NonNull ScrollView scrollView, @NonNull TextView selectedDepDay,
            @NonNull LinearLayout selectedPromoCodeField, @NonNull Button showButton,
            @NonNull TextView toStationCode, @NonNull ImageView uncheckIcon, @NonNull View view) {
        // These are plain assignments and no view is checked here. The non-null guarantee rests
        // entirely on bind.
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
        this.editReturn = editReturn;
        this.editTo = editTo;
        this.editfrm = editfrm;
        this.flightInactive = flightInactive;
        this.fromStationCode = fromStationCode;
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
        this.returnSelectedDay = returnSelectedDay;
        this.scrollView = scrollView;
        this.selectedDepDay = selectedDepDay;
        this.selectedPromoCodeField = selectedPromoCodeField;
        this.showButton = showButton;
        this.toStationCode = toStationCode;
        this.uncheckIcon = uncheckIcon;
        this.view = view;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers can use layout-specific
     * methods without casting.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReturnBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching. The caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReturnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent generate layout params for the
        // root while still returning the root itself, which bind needs. Inflating with attach on
        // would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_return, parent, false);
        // addView does the attaching here. With a true flag the parent must be non-null, or this
        // line throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // Always ends in bind, so inflation and manual binding share the same ID checks and
        // failure message.
        return bind(root);
    }

    @NonNull
    public static FragmentReturnBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last assigned value survives a break and names
        // the view that was not found.
        int id;
        // Every break leaves this block, skips the constructor call and falls through to the error
        // below. Reaching the return means all lookups succeeded.
        missingId: {
            id = R.id.adecrease;
            // findChildViewById searches the children of rootView. If a match is a different
            // widget type, this assignment fails with ClassCastException rather than yielding
            // null.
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
            // Fetched as a plain View and handed to the nested binding's bind instead of being
            // stored directly.
            View bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }
            // The nested binding is built before the remaining lookups. If it throws, the
            // exception leaves this method directly and id is not used for any message.
            BottomSheetBinding bindingBottomSheet = BottomSheetBinding.bind(bottomSheet);

            // Lookups follow field-name order, so when several views are missing only the earliest
            // in this sequence is reported. After fixing one, the next may surface on the
            // following run.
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
            // check_icon and checkicon below are separate IDs. Removing either from the layout
            // makes binding fail even if the other remains.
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

            // If a layout edit drops one of these EditText IDs while R still defines it, for
            // example through another layout, the failure appears only at runtime through the
            // message below.
            id = R.id.edit_departure;
            EditText editDeparture = ViewBindings.findChildViewById(rootView, id);
            if (editDeparture == null) {
                break missingId;
            }

            id = R.id.edit_return;
            EditText editReturn = ViewBindings.findChildViewById(rootView, id);
            if (editReturn == null) {
                break missingId;
            }

            id = R.id.edit_to;
            EditText editTo = ViewBindings.findChildViewById(rootView, id);
            if (editTo == null) {
                break missingId;
            }

            id = R.id.editfrm;
            EditText editfrm = ViewBindings.findChildViewById(rootView, id);
            if (editfrm == null) {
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

            // Several IDs here are camelCase, such as progressBar and promoCodeSuccessIcon, while
            // most are snake_case. The R.id name must match the ID declared in the layout exactly.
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

            id = R.id.return_selected_day;
            TextView returnSelectedDay = ViewBindings.findChildViewById(rootView, id);
            if (returnSelectedDay == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.selected_dep_day;
            TextView selectedDepDay = ViewBindings.findChildViewById(rootView, id);
            if (selectedDepDay == null) {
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

            id = R.id.uncheck_icon;
            ImageView uncheckIcon = ViewBindings.findChildViewById(rootView, id);
            if (uncheckIcon == null) {
                break missingId;
            }

            id = R.id.view;
            // Only checked for presence; because it is typed View, any widget under this ID is
            // accepted.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // All lookups are done before this point. If the root is not a FrameLayout, the cast
            // throws ClassCastException, not the missing-view message.
            return new FragmentReturnBinding((FrameLayout) rootView, adecrease, adultnum, aincrease,
                    appliedfield, applyPromo, availablePromocode, backClick, bindingBottomSheet,
                    cdecrease, checkAvailableLayout, checkIcon, checkicon, childnum, cincrease,
                    editDeparture, editReturn, editTo, editfrm, flightInactive, fromStationCode,
                    idecrease, iincrease, infantnum, notApplicablePromocodeLayout,
                    notApplyPromocodeNote, progressBar, promoCode, promoCodeSuccessIcon,
                    promoCodeText, promocodeField, recentSearch, recentSearchTxtvw, removefield,
                    returnSelectedDay, scrollView, selectedDepDay, selectedPromoCodeField,
                    showButton, toStationCode, uncheckIcon, view);
        }
        // Example: suppose adecrease through edit_departure are found but edit_return is not. The
        // break leaves id equal to R.id.edit_return, and getResourceName turns it into a
        // package:id/edit_return string, so the message reads Missing required view with ID:
        // followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
