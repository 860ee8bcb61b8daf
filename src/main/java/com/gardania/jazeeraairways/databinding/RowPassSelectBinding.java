/*
 * Wraps row_pass_select, giving typed access to a nested LinearLayout, a name text and a user
 * image under the root LinearLayout. inflate produces the tree and hands the root to bind. bind
 * resolves all three views by ID and creates the binding only if each is found. Otherwise it
 * throws, naming the first missing resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

/**
 * Generated class from a Layout resource file.
 */
public final class RowPassSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by ID among the root's descendants, so it is a separate view from the one getRoot()
     * returns.
     */
    @NonNull
    public final LinearLayout rowPassSelLl;

    @NonNull
    public final TextView rowPassSelNameTv;

    @NonNull
    public final ImageView rowPassSelUserIv;

    private RowPassSelectBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout rowPassSelLl, @NonNull TextView rowPassSelNameTv,
        @NonNull ImageView rowPassSelUserIv) {
        this.rootView = rootView;
        this.rowPassSelLl = rowPassSelLl;
        this.rowPassSelNameTv = rowPassSelNameTv;
        this.rowPassSelUserIv = rowPassSelUserIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowPassSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attaching; the caller adds the returned root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowPassSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens explicitly below.
        View root = inflater.inflate(R.layout.row_pass_select, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowPassSelectBinding bind(@NonNull View rootView) {
        int id;
        // id records each ID before its search, so a break leaves it naming the first missing
        // view. Views after that one are never looked up.
        missingId: {
            id = R.id.row_pass_sel_ll;
            LinearLayout rowPassSelLl = ViewBindings.findChildViewById(rootView, id);
            if (rowPassSelLl == null) {
                break missingId;
            }

            id = R.id.row_pass_sel_name_tv;
            TextView rowPassSelNameTv = ViewBindings.findChildViewById(rootView, id);
            if (rowPassSelNameTv == null) {
                break missingId;
            }

            id = R.id.row_pass_sel_user_iv;
            ImageView rowPassSelUserIv = ViewBindings.findChildViewById(rootView, id);
            if (rowPassSelUserIv == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed. A non-LinearLayout root
            // raises ClassCastException here.
            return new RowPassSelectBinding((LinearLayout) rootView, rowPassSelLl, rowPassSelNameTv,
                rowPassSelUserIv);
        }
        // Converts the failing int ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
