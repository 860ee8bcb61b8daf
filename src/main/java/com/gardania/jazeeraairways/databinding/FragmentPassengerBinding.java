/*
 * Turns the fragment_passenger layout into a typed holder. inflate builds the view tree and hands
 * its root to bind, which looks up the two CustomButtons, the RecyclerView, the ScrollView and the
 * LinearLayout by ID and passes them to the private constructor. Lookups run in a fixed order, and
 * the first missing ID stops the search with a NullPointerException naming that ID, so a returned
 * binding has every view field set. The root must be a RelativeLayout.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.R;

public final class FragmentPassengerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomButton cancelButton;

    @NonNull
    public final RecyclerView extraBaggaeRecylrvw;

    @NonNull
    public final ScrollView passDetails;

    @NonNull
    public final LinearLayout saveLayout;

    @NonNull
    public final CustomButton savePassenger;

    /**
     * Only bind calls this, and the argument order must match that call. The two CustomButton
     * parameters could be swapped without a compile error.
     */
    private FragmentPassengerBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomButton cancelButton, @NonNull RecyclerView extraBaggaeRecylrvw,
            @NonNull ScrollView passDetails, @NonNull LinearLayout saveLayout,
            @NonNull CustomButton savePassenger) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.extraBaggaeRecylrvw = extraBaggaeRecylrvw;
        this.passDetails = passDetails;
        this.saveLayout = saveLayout;
        this.savePassenger = savePassenger;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPassengerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPassengerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so it can supply layout params for the root. Attaching is done
        // below with addView so that bind gets the inflated root, not the parent that inflate
        // returns when it attaches.
        View root = inflater.inflate(R.layout.fragment_passenger, parent, false);
        // A true flag needs a non-null parent, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPassengerBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the ID that was not found.
        missingId: {
            id = R.id.cancel_button;
            CustomButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.extra_baggae_recylrvw;
            RecyclerView extraBaggaeRecylrvw = ViewBindings.findChildViewById(rootView, id);
            if (extraBaggaeRecylrvw == null) {
                break missingId;
            }

            id = R.id.pass_details;
            ScrollView passDetails = ViewBindings.findChildViewById(rootView, id);
            if (passDetails == null) {
                break missingId;
            }

            id = R.id.save_layout;
            LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
            if (saveLayout == null) {
                break missingId;
            }

            id = R.id.save_passenger;
            CustomButton savePassenger = ViewBindings.findChildViewById(rootView, id);
            if (savePassenger == null) {
                break missingId;
            }

            // If the root is not a RelativeLayout, the cast throws ClassCastException rather than
            // the missing-view error.
            return new FragmentPassengerBinding((RelativeLayout) rootView, cancelButton,
                    extraBaggaeRecylrvw, passDetails, saveLayout, savePassenger);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
