/*
 * Wraps the activity_confirm_booking layout, whose root is used as a LinearLayout, without binding
 * any child views. Callers get only the root through getRoot. The inflate overloads create the
 * tree and pass it to bind, which rejects a null view before casting.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardania.jazeeraairways.R;

public final class ActivityConfirmBookingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityConfirmBookingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConfirmBookingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConfirmBookingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_confirm_booking, parent, false);
        // Attaching happens by hand after inflating, so a null parent with attachToParent true
        // fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConfirmBookingBinding bind(@NonNull View rootView) {
        // This null test is the only validation here, because there are no child ids to look up. A
        // non-null root of another class fails at the LinearLayout cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityConfirmBookingBinding((LinearLayout) rootView);
    }
}
