/*
 * Wraps row_moe_notification, whose LinearLayout root contains a SwipeLayout, a main
 * RelativeLayout, a status LinearLayout, an image view and five text views. Both inflate overloads
 * funnel into bind. bind looks up all nine children by ID in a fixed order and only then
 * constructs the binding, with the root cast to LinearLayout. The first child not found aborts
 * construction, and the exception message carries that child's resource name. Fields are final and
 * set once in the private constructor, so a binding keeps the views found at bind time.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;
import com.zerobranch.layout.SwipeLayout;

/**
 * Generated class from a Layout resource file.
 */
public final class RowMoeNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by ID as a descendant of the root, not the root itself. It is also the first view bind
     * checks.
     */
    @NonNull
    public final SwipeLayout moeSwipeView;

    @NonNull
    public final TextView rowMoeNotiDateTv;

    /**
     * Looked up like any other child; bind does not check whether it sits inside the SwipeLayout
     * or elsewhere under the root.
     */
    @NonNull
    public final RelativeLayout rowMoeNotiMainRl;

    @NonNull
    public final TextView rowMoeNotiMessageTv;

    @NonNull
    public final ImageView rowMoeNotiReadIv;

    @NonNull
    public final TextView rowMoeNotiReadTv;

    @NonNull
    public final TextView rowMoeNotiTitleTv;

    @NonNull
    public final TextView rowMoeNotiUnReadTv;

    /**
     * Checked last, so it can be reported missing only when all eight earlier views were found.
     */
    @NonNull
    public final LinearLayout rowMoeStatusLl;

    /**
     * Private, so every instance comes from bind with all nine views already resolved.
     */
    private RowMoeNotificationBinding(@NonNull LinearLayout rootView,
        @NonNull SwipeLayout moeSwipeView, @NonNull TextView rowMoeNotiDateTv,
        @NonNull RelativeLayout rowMoeNotiMainRl, @NonNull TextView rowMoeNotiMessageTv,
        @NonNull ImageView rowMoeNotiReadIv, @NonNull TextView rowMoeNotiReadTv,
        @NonNull TextView rowMoeNotiTitleTv, @NonNull TextView rowMoeNotiUnReadTv,
        @NonNull LinearLayout rowMoeStatusLl) {
        this.rootView = rootView;
        this.moeSwipeView = moeSwipeView;
        this.rowMoeNotiDateTv = rowMoeNotiDateTv;
        this.rowMoeNotiMainRl = rowMoeNotiMainRl;
        this.rowMoeNotiMessageTv = rowMoeNotiMessageTv;
        this.rowMoeNotiReadIv = rowMoeNotiReadIv;
        this.rowMoeNotiReadTv = rowMoeNotiReadTv;
        this.rowMoeNotiTitleTv = rowMoeNotiTitleTv;
        this.rowMoeNotiUnReadTv = rowMoeNotiUnReadTv;
        this.rowMoeStatusLl = rowMoeStatusLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowMoeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the caller must place the returned root in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowMoeNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done by the next step, not by the
        // inflater.
        View root = inflater.inflate(R.layout.row_moe_notification, parent, false);
        // parent.addView is called directly, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowMoeNotificationBinding bind(@NonNull View rootView) {
        int id;
        // Before each search, id is set to the ID being searched, and the first null result breaks
        // out with id still naming it. For example, if the read image and the status layout are
        // both missing, the message names the read image, because the search stops there and the
        // status layout is never looked up.
        missingId: {
            id = R.id.moe_swipe_view;
            SwipeLayout moeSwipeView = ViewBindings.findChildViewById(rootView, id);
            if (moeSwipeView == null) {
                break missingId;
            }

            id = R.id.row_moe_noti_date_tv;
            TextView rowMoeNotiDateTv = ViewBindings.findChildViewById(rootView, id);
            if (rowMoeNotiDateTv == null) {
                break missingId;
            }

            id = R.id.row_moe_noti_main_rl;
            RelativeLayout rowMoeNotiMainRl = ViewBindings.findChildViewById(rootView, id);
            if (rowMoeNotiMainRl == null) {
                break missingId;
            }

            id = R.id.row_moe_noti_message_tv;
            TextView rowMoeNotiMessageTv = ViewBindings.findChildViewById(rootView, id);
            if (rowMoeNotiMessageTv == null) {
                break missingId;
            }

            id = R.id.row_moe_noti_read_iv;
            ImageView rowMoeNotiReadIv = ViewBindings.findChildViewById(rootView, id);
            if (rowMoeNotiReadIv == null) {
                break missingId;
            }

            id = R.id.row_moe_noti_read_tv;
            TextView rowMoeNotiReadTv = ViewBindings.findChildViewById(rootView, id);
            if (rowMoeNotiReadTv == null) {
                break missingId;
            }

            id = R.id.row_moe_noti_title_tv;
            TextView rowMoeNotiTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (rowMoeNotiTitleTv == null) {
                break missingId;
            }

            id = R.id.row_moe_noti_un_read_tv;
            TextView rowMoeNotiUnReadTv = ViewBindings.findChildViewById(rootView, id);
            if (rowMoeNotiUnReadTv == null) {
                break missingId;
            }

            id = R.id.row_moe_status_ll;
            LinearLayout rowMoeStatusLl = ViewBindings.findChildViewById(rootView, id);
            if (rowMoeStatusLl == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all nine lookups succeed. A root of
            // another type raises ClassCastException here instead of the missing-view message.
            return new RowMoeNotificationBinding((LinearLayout) rootView, moeSwipeView,
                rowMoeNotiDateTv, rowMoeNotiMainRl, rowMoeNotiMessageTv, rowMoeNotiReadIv,
                rowMoeNotiReadTv, rowMoeNotiTitleTv, rowMoeNotiUnReadTv, rowMoeStatusLl);
        }
        // Reached only through a break; getResourceName turns the failing int ID into a readable
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
