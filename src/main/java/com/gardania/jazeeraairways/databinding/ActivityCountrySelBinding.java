/*
 * Binds the activity_country_sel layout. The inflate overloads build the tree, and bind resolves
 * five children in order: an ImageView, a CustomTextView, a RecyclerView, an AppCompat SearchView
 * and a RelativeLayout. It then wraps them with the RelativeLayout root. A missing id aborts the
 * remaining lookups and throws a NullPointerException carrying that id's resource name.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class ActivityCountrySelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView countrySelCloseIv;

    @NonNull
    public final CustomTextView countrySelHeadTv;

    /**
     * No adapter or layout manager is set by this class. The caller must supply both before the
     * list shows any rows.
     */
    @NonNull
    public final RecyclerView countrySelRv;

    /**
     * This is androidx.appcompat.widget.SearchView, not android.widget.SearchView, so query
     * listeners must be the AppCompat class's nested types.
     */
    @NonNull
    public final SearchView countrySelSv;

    @NonNull
    public final RelativeLayout headLayout;

    /**
     * The constructor is private, so every instance passes through bind's lookups first. It only
     * stores the six references.
     */
    private ActivityCountrySelBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView countrySelCloseIv, @NonNull CustomTextView countrySelHeadTv,
            @NonNull RecyclerView countrySelRv, @NonNull SearchView countrySelSv,
            @NonNull RelativeLayout headLayout) {
        this.rootView = rootView;
        this.countrySelCloseIv = countrySelCloseIv;
        this.countrySelHeadTv = countrySelHeadTv;
        this.countrySelRv = countrySelRv;
        this.countrySelSv = countrySelSv;
        this.headLayout = headLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCountrySelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCountrySelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to derive LayoutParams. attachToRoot stays false so the
        // layout's own root comes back for bind.
        View root = inflater.inflate(R.layout.activity_country_sel, parent, false);
        // Attaching is done manually afterwards, so attachToParent true requires a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCountrySelBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is recorded before its lookup. For example, if R.id.country_sel_sv is missing,
        // the three lookups before it succeed, id stays at that value, and the message names
        // country_sel_sv.
        missingId: {
            id = R.id.country_sel_close_iv;
            ImageView countrySelCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (countrySelCloseIv == null) {
                break missingId;
            }

            id = R.id.country_sel_head_tv;
            CustomTextView countrySelHeadTv = ViewBindings.findChildViewById(rootView, id);
            if (countrySelHeadTv == null) {
                break missingId;
            }

            id = R.id.country_sel_rv;
            RecyclerView countrySelRv = ViewBindings.findChildViewById(rootView, id);
            if (countrySelRv == null) {
                break missingId;
            }

            id = R.id.country_sel_sv;
            SearchView countrySelSv = ViewBindings.findChildViewById(rootView, id);
            if (countrySelSv == null) {
                break missingId;
            }

            id = R.id.head_layout;
            RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
            if (headLayout == null) {
                break missingId;
            }

            // Reached only when all five views were found. The root must be a RelativeLayout, or
            // this cast throws ClassCastException.
            return new ActivityCountrySelBinding((RelativeLayout) rootView, countrySelCloseIv,
                    countrySelHeadTv, countrySelRv, countrySelSv, headLayout);
        }
        // Turns the numeric id into its package:type/entry name, so the failure points at the
        // element missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
