/*
 * Wraps the row_carbon layout so callers reach its amount text, checkbox and two name texts
 * through typed fields instead of repeated lookups. Either inflate overload builds the view tree
 * and hands the root to bind. bind resolves each child by ID and constructs the binding only once
 * all four are found. A missing child ends in an exception that names its resource. The root
 * LinearLayout is held twice, as the private root and as parentLayout.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

/**
 * Generated class from a Layout resource file.
 */
public final class RowCarbonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not found by ID: bind casts the root itself into this field, so it refers to the same view
     * that getRoot() returns.
     */
    @NonNull
    public final LinearLayout parentLayout;

    @NonNull
    public final TextView rowCarbonAmountTv;

    @NonNull
    public final CheckBox rowCarbonCb;

    @NonNull
    public final TextView rowCarbonFnTv;

    @NonNull
    public final TextView rowCarbonLnTv;

    private RowCarbonBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout parentLayout, @NonNull TextView rowCarbonAmountTv,
        @NonNull CheckBox rowCarbonCb, @NonNull TextView rowCarbonFnTv,
        @NonNull TextView rowCarbonLnTv) {
        this.rootView = rootView;
        this.parentLayout = parentLayout;
        this.rowCarbonAmountTv = rowCarbonAmountTv;
        this.rowCarbonCb = rowCarbonCb;
        this.rowCarbonFnTv = rowCarbonFnTv;
        this.rowCarbonLnTv = rowCarbonLnTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCarbonBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCarbonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are resolved against it. Attaching
        // is left to the step below, so the inflater's own attach flag stays false.
        View root = inflater.inflate(R.layout.row_carbon, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCarbonBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException rather than the missing-view message.
        LinearLayout parentLayout = (LinearLayout) rootView;

        int id;
        // Each step stores its ID in id before searching, and the first miss breaks out of this
        // block. id then still holds that ID, so the exception below can name it. With several
        // children missing, only the first in this order is reported.
        missingId: {
            id = R.id.row_carbon_amount_tv;
            TextView rowCarbonAmountTv = ViewBindings.findChildViewById(rootView, id);
            if (rowCarbonAmountTv == null) {
                break missingId;
            }

            id = R.id.row_carbon_cb;
            CheckBox rowCarbonCb = ViewBindings.findChildViewById(rootView, id);
            if (rowCarbonCb == null) {
                break missingId;
            }

            id = R.id.row_carbon_fn_tv;
            TextView rowCarbonFnTv = ViewBindings.findChildViewById(rootView, id);
            if (rowCarbonFnTv == null) {
                break missingId;
            }

            id = R.id.row_carbon_ln_tv;
            TextView rowCarbonLnTv = ViewBindings.findChildViewById(rootView, id);
            if (rowCarbonLnTv == null) {
                break missingId;
            }

            return new RowCarbonBinding((LinearLayout) rootView, parentLayout, rowCarbonAmountTv,
                rowCarbonCb, rowCarbonFnTv, rowCarbonLnTv);
        }
        // getResourceName turns the int ID into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
