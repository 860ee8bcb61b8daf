/*
 * Wraps the row_checkin_restrict layout, giving typed access to four text views and to the root
 * LinearLayout, which is also exposed as rowCheckinLl. Both inflate overloads lead into bind. bind
 * looks up each text view by ID under the root and creates the binding only when all four are
 * present. A missing view stops construction with an exception carrying the resource name of the
 * first ID not found.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class RowCheckinRestrictBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView rowCheckinDateTv;

    @NonNull
    public final TextView rowCheckinFlinoTv;

    /**
     * Filled by casting the root in bind rather than by an ID lookup, so it is the same view as
     * getRoot().
     */
    @NonNull
    public final LinearLayout rowCheckinLl;

    @NonNull
    public final TextView rowCheckinPassnameTv;

    @NonNull
    public final TextView rowCheckinPnrTv;

    private RowCheckinRestrictBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView rowCheckinDateTv, @NonNull TextView rowCheckinFlinoTv,
        @NonNull LinearLayout rowCheckinLl, @NonNull TextView rowCheckinPassnameTv,
        @NonNull TextView rowCheckinPnrTv) {
        this.rootView = rootView;
        this.rowCheckinDateTv = rowCheckinDateTv;
        this.rowCheckinFlinoTv = rowCheckinFlinoTv;
        this.rowCheckinLl = rowCheckinLl;
        this.rowCheckinPassnameTv = rowCheckinPassnameTv;
        this.rowCheckinPnrTv = rowCheckinPnrTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCheckinRestrictBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the caller must add the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCheckinRestrictBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching, if requested, happens in the
        // next step.
        View root = inflater.inflate(R.layout.row_checkin_restrict, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCheckinRestrictBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being searched, so after a break it names the view that was
        // missing. Lookups stop at the first miss, so later IDs are never checked.
        missingId: {
            id = R.id.row_checkin_date_tv;
            TextView rowCheckinDateTv = ViewBindings.findChildViewById(rootView, id);
            if (rowCheckinDateTv == null) {
                break missingId;
            }

            id = R.id.row_checkin_flino_tv;
            TextView rowCheckinFlinoTv = ViewBindings.findChildViewById(rootView, id);
            if (rowCheckinFlinoTv == null) {
                break missingId;
            }

            // The cast sits between lookups. If the first two views are found but the root is not
            // a LinearLayout, ClassCastException is thrown here, before the last two IDs are
            // checked.
            LinearLayout rowCheckinLl = (LinearLayout) rootView;

            id = R.id.row_checkin_passname_tv;
            TextView rowCheckinPassnameTv = ViewBindings.findChildViewById(rootView, id);
            if (rowCheckinPassnameTv == null) {
                break missingId;
            }

            id = R.id.row_checkin_pnr_tv;
            TextView rowCheckinPnrTv = ViewBindings.findChildViewById(rootView, id);
            if (rowCheckinPnrTv == null) {
                break missingId;
            }

            // The root is cast again for the private root field, so it and rowCheckinLl are one
            // object.
            return new RowCheckinRestrictBinding((LinearLayout) rootView, rowCheckinDateTv,
                rowCheckinFlinoTv, rowCheckinLl, rowCheckinPassnameTv, rowCheckinPnrTv);
        }
        // Reached only through a break, so id is the first missing ID in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
