/*
 * Binds one row layout, my_boarding_adapter_row, whose root LinearLayout contains two TextViews,
 * an ImageView, a nested LinearLayout and a RecyclerView. inflate creates the row and passes its
 * root to bind. bind finds the five children in a fixed order and throws a NullPointerException
 * naming the first ID it cannot find. Because the private constructor is reached only after all
 * five lookups pass, every field of a returned binding is non-null.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class MyBoardingAdapterRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView destination;

    @NonNull
    public final LinearLayout dubaiOriginBoardingpassNoticeLayout;

    @NonNull
    public final ImageView flightLogo;

    @NonNull
    public final TextView origin;

    @NonNull
    public final RecyclerView passengerList;

    private MyBoardingAdapterRowBinding(@NonNull LinearLayout rootView,
            @NonNull TextView destination,
            @NonNull LinearLayout dubaiOriginBoardingpassNoticeLayout,
            @NonNull ImageView flightLogo, @NonNull TextView origin,
            @NonNull RecyclerView passengerList) {
        this.rootView = rootView;
        this.destination = destination;
        this.dubaiOriginBoardingpassNoticeLayout = dubaiOriginBoardingpassNoticeLayout;
        this.flightLogo = flightLogo;
        this.origin = origin;
        this.passengerList = passengerList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyBoardingAdapterRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so parent can supply the row's layout params. It
     * adds the row itself only when attachToParent is true, which requires parent to be non-null.
     */
    @NonNull
    public static MyBoardingAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_boarding_adapter_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyBoardingAdapterRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup searches rootView's children and casts to the declared type on
            // assignment. A view of another class under this ID therefore throws
            // ClassCastException instead of reaching the missing-ID path.
            TextView destination = ViewBindings.findChildViewById(rootView, R.id.destination);
            if (destination == null) {
                id = R.id.destination;
                break missingId;
            }

            // This binding has no optional views, so a row layout without this ID fails to bind
            // just as for any other field.
            LinearLayout dubaiOriginBoardingpassNoticeLayout = ViewBindings.findChildViewById(rootView, R.id.dubai_origin_boardingpass_notice_layout);
            if (dubaiOriginBoardingpassNoticeLayout == null) {
                id = R.id.dubai_origin_boardingpass_notice_layout;
                break missingId;
            }

            ImageView flightLogo = ViewBindings.findChildViewById(rootView, R.id.flight_logo);
            if (flightLogo == null) {
                id = R.id.flight_logo;
                break missingId;
            }

            TextView origin = ViewBindings.findChildViewById(rootView, R.id.origin);
            if (origin == null) {
                id = R.id.origin;
                break missingId;
            }

            // The nested RecyclerView is returned as found. bind sets neither an adapter nor a
            // layout manager, so the caller must supply both.
            RecyclerView passengerList = ViewBindings.findChildViewById(rootView, R.id.passengerList);
            if (passengerList == null) {
                id = R.id.passengerList;
                break missingId;
            }

            // The root is cast only here, after all five lookups, so a non-LinearLayout root that
            // also lacks a child reports the missing ID first.
            return new MyBoardingAdapterRowBinding((LinearLayout) rootView, destination,
                    dubaiOriginBoardingpassNoticeLayout, flightLogo, origin, passengerList);
        }
        // id holds the value set in whichever null branch broke out. For a missing origin view it
        // is R.id.origin, and the message ends in id/origin.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
