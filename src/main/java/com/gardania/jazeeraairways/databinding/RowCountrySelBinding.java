/*
 * Wraps row_country_sel, exposing a code text, a flag image, a nested LinearLayout, a Space and a
 * name text, all found by ID under the root LinearLayout. inflate creates the views and passes the
 * root to bind. bind checks the five IDs in a fixed order and builds the binding only when every
 * one resolves. Otherwise it throws with the resource name of the first one absent.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

/**
 * Generated class from a Layout resource file.
 */
public final class RowCountrySelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView rowCountrySelCodeTv;

    @NonNull
    public final ImageView rowCountrySelFlagIv;

    /**
     * Found by ID among the root's descendants rather than being the root itself, so it is a
     * different view from getRoot().
     */
    @NonNull
    public final LinearLayout rowCountrySelLl;

    /**
     * Held as a required field, so bind fails if the Space is removed from the layout, even though
     * it draws nothing.
     */
    @NonNull
    public final Space rowCountrySelNameSp;

    @NonNull
    public final TextView rowCountrySelNameTv;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private RowCountrySelBinding(@NonNull LinearLayout rootView,
        @NonNull TextView rowCountrySelCodeTv, @NonNull ImageView rowCountrySelFlagIv,
        @NonNull LinearLayout rowCountrySelLl, @NonNull Space rowCountrySelNameSp,
        @NonNull TextView rowCountrySelNameTv) {
        this.rootView = rootView;
        this.rowCountrySelCodeTv = rowCountrySelCodeTv;
        this.rowCountrySelFlagIv = rowCountrySelFlagIv;
        this.rowCountrySelLl = rowCountrySelLl;
        this.rowCountrySelNameSp = rowCountrySelNameSp;
        this.rowCountrySelNameTv = rowCountrySelNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCountrySelBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attaching; the caller adds the root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCountrySelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching is handled explicitly below.
        View root = inflater.inflate(R.layout.row_country_sel, parent, false);
        // Calls addView on parent, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCountrySelBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so after a break it holds the ID that failed. For example,
        // if both the flag image and the Space are missing, only the flag image is reported,
        // because its lookup comes first.
        missingId: {
            id = R.id.row_country_sel_code_tv;
            TextView rowCountrySelCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (rowCountrySelCodeTv == null) {
                break missingId;
            }

            id = R.id.row_country_sel_flag_iv;
            ImageView rowCountrySelFlagIv = ViewBindings.findChildViewById(rootView, id);
            if (rowCountrySelFlagIv == null) {
                break missingId;
            }

            id = R.id.row_country_sel_ll;
            LinearLayout rowCountrySelLl = ViewBindings.findChildViewById(rootView, id);
            if (rowCountrySelLl == null) {
                break missingId;
            }

            id = R.id.row_country_sel_name_sp;
            Space rowCountrySelNameSp = ViewBindings.findChildViewById(rootView, id);
            if (rowCountrySelNameSp == null) {
                break missingId;
            }

            id = R.id.row_country_sel_name_tv;
            TextView rowCountrySelNameTv = ViewBindings.findChildViewById(rootView, id);
            if (rowCountrySelNameTv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all five lookups succeed. A root
            // of another type raises ClassCastException at this point.
            return new RowCountrySelBinding((LinearLayout) rootView, rowCountrySelCodeTv,
                rowCountrySelFlagIv, rowCountrySelLl, rowCountrySelNameSp, rowCountrySelNameTv);
        }
        // Converts the failing int ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
