/*
 * Binds the row_checkin_seat layout, whose ConstraintLayout root holds two CustomTextView
 * children. Either inflate overload builds the tree and delegates to bind, which resolves both
 * children by ID. The binding is created only if both are found; otherwise an exception names the
 * missing ID.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Generated class from a Layout resource file.
 */
public final class RowCheckinSeatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomTextView rowCheckinPassNameTv;

    @NonNull
    public final CustomTextView rowCheckinPassSeatTv;

    private RowCheckinSeatBinding(@NonNull ConstraintLayout rootView,
        @NonNull CustomTextView rowCheckinPassNameTv,
        @NonNull CustomTextView rowCheckinPassSeatTv) {
        this.rootView = rootView;
        this.rowCheckinPassNameTv = rowCheckinPassNameTv;
        this.rowCheckinPassSeatTv = rowCheckinPassSeatTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCheckinSeatBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller places the returned root in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCheckinSeatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done separately below.
        View root = inflater.inflate(R.layout.row_checkin_seat, parent, false);
        // A true attachToParent needs a non-null parent here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCheckinSeatBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last ID tried, so a break reports exactly the missing one. If the name view
        // is absent, the seat view is never looked up and cannot be the one reported.
        missingId: {
            id = R.id.row_checkin_pass_name_tv;
            CustomTextView rowCheckinPassNameTv = ViewBindings.findChildViewById(rootView, id);
            if (rowCheckinPassNameTv == null) {
                break missingId;
            }

            id = R.id.row_checkin_pass_seat_tv;
            CustomTextView rowCheckinPassSeatTv = ViewBindings.findChildViewById(rootView, id);
            if (rowCheckinPassSeatTv == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed. A root of another type therefore
            // raises ClassCastException only when both children exist.
            return new RowCheckinSeatBinding((ConstraintLayout) rootView, rowCheckinPassNameTv,
                rowCheckinPassSeatTv);
        }
        // The int ID is turned into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
