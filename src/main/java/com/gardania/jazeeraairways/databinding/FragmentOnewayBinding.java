/*
 * Holds typed references to the views of the fragment_oneway layout, so callers reach them without
 * repeated id lookups. The two inflate methods turn the layout resource into a view tree and pass
 * its root to bind. bind finds every required child by id in a fixed order and stops at the first
 * absent one by throwing a NullPointerException that names it. Only when all children are found
 * does bind build one instance through the private constructor, wrapping the bottom_sheet child in
 * its own BottomSheetBinding on the way. From then on no field changes, and getRoot returns the
 * FrameLayout the lookups started from.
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
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding describes one inflated tree for its whole life and must be rebuilt through bind if that
 * tree is replaced.
 */
public final class FragmentOnewayBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind casts the view it is given to FrameLayout, so the layout's
     * outermost element has to be one.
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
     * Holds the binding of the included layout at R.id.bottom_sheet rather than the raw view; bind
     * builds it with BottomSheetBinding.bind, so the inner views of that part are reached through
     * this object.
     */
    @NonNull
    public final BottomSheetBinding bottomSheet;

    @NonNull
    public final TextView cdecrease;

    @NonNull
    public final LinearLayout checkAvailableLayout;

    /**
     * Bound from R.id.check_icon, which is a different id from R.id.checkicon behind the next
     * field, so these are two separate ImageViews and neither can stand in for the other.
     */
    @NonNull
    public final ImageView checkIcon;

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
     * Typed only as View because that is all bind asks of R.id.view; any narrower cast is left to
     * the caller.
     */
    @NonNull
    public final View view;

    /**
     * Stores references that bind has already checked for null and does no checks of its own,
     * which is why it stays private. Many parameters share a type, so a change in their order must
     * be matched exactly in the call at the end of bind; a swap would still compile and quietly
     * mix up fields.
     */
    private FragmentOnewayBinding(@NonNull FrameLayout rootView, @NonNull TextView adecrease,
            @NonNull TextView adultnum, @NonNull TextView aincrease, @NonNull TextView appliedfield,
            @NonNull TextView applyPromo, @NonNull TextView availablePromocode, @NonNull ImageView backClick,
            @NonNull BottomSheetBinding bottomSheet, @NonNull TextView cdecrease,
            @NonNull LinearLayout checkAvailableLayout, @NonNull ImageView checkIcon, @NonNull ImageView checkicon,
            @NonNull TextView childnum, @NonNull TextView cincrease, @NonNull EditText editDeparture,
            @NonNull EditText editReturn, @NonNull EditText editTo, @NonNull EditText editfrm,
            @NonNull ImageView flightInactive, @NonNull TextView fromStationCode, @NonNull TextView idecrease,
            @NonNull TextView iincrease, @NonNull TextView infantnum,
            @NonNull LinearLayout notApplicablePromocodeLayout, @NonNull TextView notApplyPromocodeNote,
            @NonNull ProgressBar progressBar, @NonNull EditText promoCode, @NonNull ImageView promoCodeSuccessIcon,
            @NonNull TextView promoCodeText, @NonNull LinearLayout promocodeField,
            @NonNull LinearLayout recentSearch, @NonNull TextView recentSearchTxtvw, @NonNull TextView removefield,
            @NonNull ScrollView scrollView, @NonNull TextView selectedDepDay,
            @NonNull LinearLayout selectedPromoCodeField, @NonNull Button showButton,
            @NonNull TextView toStationCode, @NonNull ImageView uncheckIcon, @NonNull View view) {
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
        this.scrollView = scrollView;
        this.selectedDepDay = selectedDepDay;
        this.selectedPromoCodeField = selectedPromoCodeField;
        this.showButton = showButton;
        this.toStationCode = toStationCode;
        this.uncheckIcon = uncheckIcon;
        this.view = view;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is
     * attached to nothing; the caller must add the returned root to a view tree itself.
     */
    @NonNull
    public static FragmentOnewayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, otherwise parent.addView
     * throws NullPointerException after inflation has already happened.
     */
    @NonNull
    public static FragmentOnewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters suited to that container, while
        // keeping attachment off makes the call return the layout's own root instead of parent;
        // bind needs that root as its starting point, so any attaching is done by hand just below.
        View root = inflater.inflate(R.layout.fragment_oneway, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Even when the root was added to parent, the binding is built from the layout's root, so
        // getRoot never returns parent.
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere, as long as it came from this layout. The lookups
     * follow field order, so when several ids are absent the exception names only the earliest;
     * once that view is supplied, the next absent one is reported on the following call.
     */
    @NonNull
    public static FragmentOnewayBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view, reported below.
        int id;
        // Each lookup assigns id before searching, so id holds the failed id at any break; a
        // successful run leaves through the return inside the block, so the code after it runs
        // only after a break.
        missingId: {
            id = R.id.adecrease;
            // findChildViewById returns null when nothing with this id is found under rootView.
            // Assigning its result to a TextView casts it, so a view of another type under this id
            // raises ClassCastException instead of the missing-view error.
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

            // Field names follow the ids with underscores dropped and the next letter capitalised,
            // so R.id.apply_promo becomes applyPromo, while ids already in camel case, such as
            // R.id.progressBar, keep their spelling.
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

            // The included layout is fetched as a plain View because only its presence is checked
            // here; it is wrapped by BottomSheetBinding.bind only after the null check, so that
            // call never receives null.
            id = R.id.bottom_sheet;
            View bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }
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

            // Last lookup in the chain; getting past it means every required id was present under
            // rootView.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast to FrameLayout is not checked earlier, so a tree with all the right ids but
            // a different root type fails here with ClassCastException, not with the missing-view
            // message.
            return new FragmentOnewayBinding((FrameLayout) rootView, adecrease, adultnum, aincrease, appliedfield,
                    applyPromo, availablePromocode, backClick, bindingBottomSheet, cdecrease, checkAvailableLayout,
                    checkIcon, checkicon, childnum, cincrease, editDeparture, editReturn, editTo, editfrm,
                    flightInactive, fromStationCode, idecrease, iincrease, infantnum, notApplicablePromocodeLayout,
                    notApplyPromocodeNote, progressBar, promoCode, promoCodeSuccessIcon, promoCodeText,
                    promocodeField, recentSearch, recentSearchTxtvw, removefield, scrollView, selectedDepDay,
                    selectedPromoCodeField, showButton, toStationCode, uncheckIcon, view);
        }
        // Turns the numeric id into its full resource name in package:type/entry form, for example
        // ending in id/adecrease when the very first lookup failed, so the message names the view
        // instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null: it either returns a complete binding or ends here with this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
