/*
 * Binds the more_child layout, a LinearLayout root holding one TextView found under
 * R.id.traveltype. inflate builds the layout and passes its root to bind. bind either returns a
 * binding with both references set or throws a NullPointerException naming the missing ID.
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

public final class MoreChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView traveltype;

    private MoreChildBinding(@NonNull LinearLayout rootView, @NonNull TextView traveltype) {
        this.rootView = rootView;
        this.traveltype = traveltype;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.more_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreChildBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            TextView traveltype = ViewBindings.findChildViewById(rootView, R.id.traveltype);
            if (traveltype == null) {
                // id is assigned only inside this null branch, which is the only path to the
                // throw, so it is always set when the throw needs it.
                id = R.id.traveltype;
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout. A root of any other class throws
            // ClassCastException, even when the TextView was found.
            return new MoreChildBinding((LinearLayout) rootView, traveltype);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
