/*
 * Binds the activity_creditcard_scanner layout, a LinearLayout root holding a Button and a
 * TextView. Both inflate overloads end in bind. bind finds btnScan, then tvCardDetail, by id and
 * throws a NullPointerException naming the first one absent, so an instance always has both fields
 * set.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class ActivityCreditcardScannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.btnScan as a framework Button. This class attaches no click listener; the
     * caller must set one.
     */
    @NonNull
    public final Button btnScan;

    /**
     * Bound from R.id.tvCardDetail as a plain TextView. This class never sets its text.
     */
    @NonNull
    public final TextView tvCardDetail;

    /**
     * The constructor is private, so instances exist only after bind has found both views.
     */
    private ActivityCreditcardScannerBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnScan, @NonNull TextView tvCardDetail) {
        this.rootView = rootView;
        this.btnScan = btnScan;
        this.tvCardDetail = tvCardDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreditcardScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreditcardScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root is returned. parent only shapes its
        // LayoutParams.
        View root = inflater.inflate(R.layout.activity_creditcard_scanner, parent, false);
        // Attaching is manual, so attachToParent true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreditcardScannerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search. For example, if only tvCardDetail is missing, btnScan is
        // found first, id then holds R.id.tvCardDetail, and that name appears in the message.
        missingId: {
            id = R.id.btnScan;
            Button btnScan = ViewBindings.findChildViewById(rootView, id);
            if (btnScan == null) {
                break missingId;
            }

            id = R.id.tvCardDetail;
            TextView tvCardDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvCardDetail == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout.
            return new ActivityCreditcardScannerBinding((LinearLayout) rootView, btnScan,
                    tvCardDetail);
        }
        // The resource name, rather than the raw integer id, goes into the message, so the missing
        // element can be found in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
