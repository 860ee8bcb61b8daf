/*
 * Binds the fragment_route layout, whose root must be a LinearLayout, to typed fields for its two
 * EditTexts, an ImageView, two TextViews and a CustomButton. inflate creates the tree and always
 * ends in bind. bind finds each child by ID in field order and builds the holder only when all six
 * are present. Otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.R;

public final class FragmentRouteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editTo;

    @NonNull
    public final EditText editfrm;

    @NonNull
    public final ImageView flightInactive;

    @NonNull
    public final TextView fromStationCode;

    @NonNull
    public final CustomButton searchButton;

    @NonNull
    public final TextView toStationCode;

    /**
     * Private so that bind, after its checks, is the only way to fill these fields. The two
     * EditText and two TextView parameters can be swapped without a compile error.
     */
    private FragmentRouteBinding(@NonNull LinearLayout rootView, @NonNull EditText editTo,
            @NonNull EditText editfrm, @NonNull ImageView flightInactive,
            @NonNull TextView fromStationCode, @NonNull CustomButton searchButton,
            @NonNull TextView toStationCode) {
        this.rootView = rootView;
        this.editTo = editTo;
        this.editfrm = editfrm;
        this.flightInactive = flightInactive;
        this.fromStationCode = fromStationCode;
        this.searchButton = searchButton;
        this.toStationCode = toStationCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes have nothing to resolve against, and
        // the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_route, parent, false);
        // Attaching with addView after inflation keeps root as the inflated view. A true flag with
        // a null parent fails here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRouteBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value is still readable after a break.
        int id;
        missingId: {
            id = R.id.edit_to;
            // findChildViewById searches below rootView. A view with this ID but of another type
            // makes the assignment throw ClassCastException instead of returning null.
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

            id = R.id.search_button;
            CustomButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.to_station_code;
            TextView toStationCode = ViewBindings.findChildViewById(rootView, id);
            if (toStationCode == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, this cast throws ClassCastException instead of
            // the missing-view error.
            return new FragmentRouteBinding((LinearLayout) rootView, editTo, editfrm,
                    flightInactive, fromStationCode, searchButton, toStationCode);
        }
        // Example: if from_station_code is absent after the first three lookups succeed, id still
        // holds R.id.from_station_code. The message then ends with the resource name in
        // package:id/from_station_code form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
