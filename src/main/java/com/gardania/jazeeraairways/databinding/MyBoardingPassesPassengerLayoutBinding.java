/*
 * Binds the my_boarding_passes_passenger_layout resource to typed fields for its text views,
 * divider, QR image and containers. inflate creates the layout and hands its root to bind. bind
 * looks up eight child views in order, stopping at the first absent one with a
 * NullPointerException that names its ID, and otherwise builds the binding. passengerDetailsLayout
 * is not looked up at all: bind takes it from the root itself.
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

public final class MyBoardingPassesPassengerLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView downloadText;

    @NonNull
    public final View grayHorizentalLine;

    /**
     * Set by bind to the root view, so it is the same object getRoot returns. Changes made through
     * either reference affect one and the same view.
     */
    @NonNull
    public final LinearLayout passengerDetailsLayout;

    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final LinearLayout qrLinearLayout;

    @NonNull
    public final TextView rowCheckinDateTv;

    @NonNull
    public final TextView rowCheckinFlinoTv;

    @NonNull
    public final TextView rowCheckinPassnameTv;

    @NonNull
    public final TextView rowCheckinPnrTv;

    private MyBoardingPassesPassengerLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView downloadText, @NonNull View grayHorizentalLine,
            @NonNull LinearLayout passengerDetailsLayout, @NonNull ImageView qrImage,
            @NonNull LinearLayout qrLinearLayout, @NonNull TextView rowCheckinDateTv,
            @NonNull TextView rowCheckinFlinoTv, @NonNull TextView rowCheckinPassnameTv,
            @NonNull TextView rowCheckinPnrTv) {
        this.rootView = rootView;
        this.downloadText = downloadText;
        this.grayHorizentalLine = grayHorizentalLine;
        this.passengerDetailsLayout = passengerDetailsLayout;
        this.qrImage = qrImage;
        this.qrLinearLayout = qrLinearLayout;
        this.rowCheckinDateTv = rowCheckinDateTv;
        this.rowCheckinFlinoTv = rowCheckinFlinoTv;
        this.rowCheckinPassnameTv = rowCheckinPassnameTv;
        this.rowCheckinPnrTv = rowCheckinPnrTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyBoardingPassesPassengerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so parent can supply layout params, then adds the
     * root by hand when attachToParent is true. parent must be non-null in that case.
     */
    @NonNull
    public static MyBoardingPassesPassengerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_boarding_passes_passenger_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout. It is cast early for passengerDetailsLayout and again in
     * the constructor call, so a root of another class throws ClassCastException at the first
     * cast, after only the download_text and gray_horizental_line lookups have run.
     */
    @NonNull
    public static MyBoardingPassesPassengerLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            TextView downloadText = ViewBindings.findChildViewById(rootView, R.id.download_text);
            if (downloadText == null) {
                id = R.id.download_text;
                break missingId;
            }

            // Typed as plain View, so a view of any class under this ID is accepted; only its
            // absence fails.
            View grayHorizentalLine = ViewBindings.findChildViewById(rootView, R.id.gray_horizental_line);
            if (grayHorizentalLine == null) {
                id = R.id.gray_horizental_line;
                break missingId;
            }

            // The root view itself is the passenger details layout
            LinearLayout passengerDetailsLayout = (LinearLayout) rootView;

            // findChildViewById searches only rootView's children, so the root could never be
            // returned by such a lookup. The direct cast above covers the root instead.
            ImageView qrImage = ViewBindings.findChildViewById(rootView, R.id.qr_image);
            if (qrImage == null) {
                id = R.id.qr_image;
                break missingId;
            }

            // qr_linearLayout is a separate child container found by ID and is distinct from the
            // root held in passengerDetailsLayout.
            LinearLayout qrLinearLayout = ViewBindings.findChildViewById(rootView, R.id.qr_linearLayout);
            if (qrLinearLayout == null) {
                id = R.id.qr_linearLayout;
                break missingId;
            }

            TextView rowCheckinDateTv = ViewBindings.findChildViewById(rootView, R.id.row_checkin_date_tv);
            if (rowCheckinDateTv == null) {
                id = R.id.row_checkin_date_tv;
                break missingId;
            }

            TextView rowCheckinFlinoTv = ViewBindings.findChildViewById(rootView, R.id.row_checkin_flino_tv);
            if (rowCheckinFlinoTv == null) {
                id = R.id.row_checkin_flino_tv;
                break missingId;
            }

            TextView rowCheckinPassnameTv = ViewBindings.findChildViewById(rootView, R.id.row_checkin_passname_tv);
            if (rowCheckinPassnameTv == null) {
                id = R.id.row_checkin_passname_tv;
                break missingId;
            }

            TextView rowCheckinPnrTv = ViewBindings.findChildViewById(rootView, R.id.row_checkin_pnr_tv);
            if (rowCheckinPnrTv == null) {
                id = R.id.row_checkin_pnr_tv;
                break missingId;
            }

            // The root is passed twice here, once as rootView and once as passengerDetailsLayout,
            // and both are the same LinearLayout.
            return new MyBoardingPassesPassengerLayoutBinding((LinearLayout) rootView, downloadText,
                    grayHorizentalLine, passengerDetailsLayout, qrImage, qrLinearLayout,
                    rowCheckinDateTv, rowCheckinFlinoTv, rowCheckinPassnameTv, rowCheckinPnrTv);
        }
        // If, say, row_checkin_pnr_tv were absent, the seven earlier lookups would already have
        // passed, id would hold R.id.row_checkin_pnr_tv, and the message would end in
        // id/row_checkin_pnr_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
