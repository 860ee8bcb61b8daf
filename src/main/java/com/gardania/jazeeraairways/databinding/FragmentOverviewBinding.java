/*
 * Gives typed access to the views of the fragment_overview layout. inflate turns the layout into a
 * view tree and passes its root to bind, which looks up each required child by id in a fixed order
 * and throws a NullPointerException naming the first one not found. The addan_infant child is
 * wrapped in its own AddAnInfantLayoutBinding, several children are typed as CustomTextView or
 * CustomButton, and every reference is final once the private constructor runs. getRoot returns
 * the RelativeLayout the lookups started from.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * As with FragmentOnewayBinding, instances come only from bind and never change afterwards; a
 * replaced view tree needs a new binding.
 */
public final class FragmentOverviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the included layout's binding, not the view found at R.id.addan_infant, so that
     * layout's own views are reached through this object.
     */
    @NonNull
    public final AddAnInfantLayoutBinding addanInfant;

    @NonNull
    public final CustomTextView amount;

    @NonNull
    public final CustomTextView cancelButton;

    @NonNull
    public final RelativeLayout cfarLayout;

    @NonNull
    public final CustomButton chekinBtn;

    @NonNull
    public final LinearLayout dueLayout;

    @NonNull
    public final CustomButton emailItineraryBtn;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final LinearLayout overviewCheckinLl;

    @NonNull
    public final LinearLayout overviewDuoSeatLl;

    @NonNull
    public final LinearLayout overviewIropMainLl;

    @NonNull
    public final LinearLayout overviewNs;

    @NonNull
    public final CustomTextView paymentStatus;

    @NonNull
    public final CustomButton paynow;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CustomTextView recentSearchTxtvw;

    @NonNull
    public final LinearLayout reservationDetails;

    @NonNull
    public final CustomTextView timeTxt;

    @NonNull
    public final RecyclerView travelExtrasRecycler;

    /**
     * Assigns references that bind has already checked. With many LinearLayout, CustomTextView and
     * CustomButton parameters side by side, any change in order must be mirrored exactly in the
     * call at the end of bind, because a swap still compiles.
     */
    private FragmentOverviewBinding(@NonNull RelativeLayout rootView,
            @NonNull AddAnInfantLayoutBinding addanInfant, @NonNull CustomTextView amount,
            @NonNull CustomTextView cancelButton, @NonNull RelativeLayout cfarLayout,
            @NonNull CustomButton chekinBtn, @NonNull LinearLayout dueLayout,
            @NonNull CustomButton emailItineraryBtn, @NonNull LinearLayout infoLayout,
            @NonNull LinearLayout overviewCheckinLl, @NonNull LinearLayout overviewDuoSeatLl,
            @NonNull LinearLayout overviewIropMainLl, @NonNull LinearLayout overviewNs,
            @NonNull CustomTextView paymentStatus, @NonNull CustomButton paynow,
            @NonNull ProgressBar progressBar, @NonNull CustomTextView recentSearchTxtvw,
            @NonNull LinearLayout reservationDetails, @NonNull CustomTextView timeTxt,
            @NonNull RecyclerView travelExtrasRecycler) {
        this.rootView = rootView;
        this.addanInfant = addanInfant;
        this.amount = amount;
        this.cancelButton = cancelButton;
        this.cfarLayout = cfarLayout;
        this.chekinBtn = chekinBtn;
        this.dueLayout = dueLayout;
        this.emailItineraryBtn = emailItineraryBtn;
        this.infoLayout = infoLayout;
        this.overviewCheckinLl = overviewCheckinLl;
        this.overviewDuoSeatLl = overviewDuoSeatLl;
        this.overviewIropMainLl = overviewIropMainLl;
        this.overviewNs = overviewNs;
        this.paymentStatus = paymentStatus;
        this.paynow = paynow;
        this.progressBar = progressBar;
        this.recentSearchTxtvw = recentSearchTxtvw;
        this.reservationDetails = reservationDetails;
        this.timeTxt = timeTxt;
        this.travelExtrasRecycler = travelExtrasRecycler;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so no container layout parameters are applied and the caller must attach
     * the returned root itself.
     */
    @NonNull
    public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Calling with attachToParent true and a null parent fails with NullPointerException at
     * addView, after inflation has already happened.
     */
    @NonNull
    public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment stays off so that root is this layout's top view, which bind needs as its
        // starting point; parent is still passed so the layout parameters suit it.
        View root = inflater.inflate(R.layout.fragment_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree inflated from this layout. Ids are checked in field order, so when several
     * are absent only the first is named in the exception.
     */
    @NonNull
    public static FragmentOverviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view, reported below.
        int id;
        missingId: {
            id = R.id.addan_infant;
            View addanInfant = ViewBindings.findChildViewById(rootView, id);
            if (addanInfant == null) {
                break missingId;
            }
            // The view is wrapped by AddAnInfantLayoutBinding.bind only after the null check
            // above, so that call never receives null.
            AddAnInfantLayoutBinding bindingAddanInfant = AddAnInfantLayoutBinding.bind(addanInfant);

            id = R.id.amount;
            // Assigning to CustomTextView casts the found view, so a plain TextView under
            // R.id.amount would raise ClassCastException rather than the missing-view error.
            CustomTextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            CustomTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.cfarLayout;
            RelativeLayout cfarLayout = ViewBindings.findChildViewById(rootView, id);
            if (cfarLayout == null) {
                break missingId;
            }

            id = R.id.chekinBtn;
            CustomButton chekinBtn = ViewBindings.findChildViewById(rootView, id);
            if (chekinBtn == null) {
                break missingId;
            }

            id = R.id.due_layout;
            LinearLayout dueLayout = ViewBindings.findChildViewById(rootView, id);
            if (dueLayout == null) {
                break missingId;
            }

            id = R.id.email_itinerary_btn;
            CustomButton emailItineraryBtn = ViewBindings.findChildViewById(rootView, id);
            if (emailItineraryBtn == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.overview_checkin_ll;
            LinearLayout overviewCheckinLl = ViewBindings.findChildViewById(rootView, id);
            if (overviewCheckinLl == null) {
                break missingId;
            }

            id = R.id.overview_duo_seat_ll;
            LinearLayout overviewDuoSeatLl = ViewBindings.findChildViewById(rootView, id);
            if (overviewDuoSeatLl == null) {
                break missingId;
            }

            id = R.id.overview_irop_main_ll;
            LinearLayout overviewIropMainLl = ViewBindings.findChildViewById(rootView, id);
            if (overviewIropMainLl == null) {
                break missingId;
            }

            id = R.id.overview_ns;
            LinearLayout overviewNs = ViewBindings.findChildViewById(rootView, id);
            if (overviewNs == null) {
                break missingId;
            }

            id = R.id.paymentStatus;
            CustomTextView paymentStatus = ViewBindings.findChildViewById(rootView, id);
            if (paymentStatus == null) {
                break missingId;
            }

            id = R.id.paynow;
            CustomButton paynow = ViewBindings.findChildViewById(rootView, id);
            if (paynow == null) {
                break missingId;
            }

            // R.id.progressBar and R.id.recent_search_txtvw are the same id constants the one-way
            // layout uses; the lookup only searches rootView, so matching views in another layout
            // do not satisfy it.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recent_search_txtvw;
            CustomTextView recentSearchTxtvw = ViewBindings.findChildViewById(rootView, id);
            if (recentSearchTxtvw == null) {
                break missingId;
            }

            id = R.id.reservation_details;
            LinearLayout reservationDetails = ViewBindings.findChildViewById(rootView, id);
            if (reservationDetails == null) {
                break missingId;
            }

            id = R.id.timeTxt;
            CustomTextView timeTxt = ViewBindings.findChildViewById(rootView, id);
            if (timeTxt == null) {
                break missingId;
            }

            id = R.id.travel_extras_recycler;
            RecyclerView travelExtrasRecycler = ViewBindings.findChildViewById(rootView, id);
            if (travelExtrasRecycler == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only after every id was found, so a wrong root type
            // shows up as ClassCastException, not as a missing view.
            return new FragmentOverviewBinding((RelativeLayout) rootView, bindingAddanInfant, amount,
                    cancelButton, cfarLayout, chekinBtn, dueLayout, emailItineraryBtn, infoLayout,
                    overviewCheckinLl, overviewDuoSeatLl, overviewIropMainLl, overviewNs, paymentStatus,
                    paynow, progressBar, recentSearchTxtvw, reservationDetails, timeTxt,
                    travelExtrasRecycler);
        }
        // Converts the failed id to its package:type/entry name, so an absent cancelButton is
        // reported by name rather than as a number; reaching this line always ends in the throw
        // below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
