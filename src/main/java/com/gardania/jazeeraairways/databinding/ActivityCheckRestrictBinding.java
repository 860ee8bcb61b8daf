/*
 * Binds the layout activity_check_restrict to typed fields for a back image, a close image, a
 * header, two linear layouts and a plain view. Callers reach a binding either by inflating through
 * the inflate methods, which hand the new root to bind, or by calling bind on a root they inflated
 * themselves. bind looks up the six required views in a fixed order. It returns a binding only if
 * all six exist and otherwise throws, naming the first id it could not find.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

public final class ActivityCheckRestrictBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backClick;

    @NonNull
    public final LinearLayout boardingPassLayout;

    @NonNull
    public final ImageView closeImg;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final LinearLayout passengerLayout;

    @NonNull
    public final View view1;

    /**
     * Private, so bind is the only way to get an instance, and every field is non-null by then.
     */
    private ActivityCheckRestrictBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backClick,
                                         @NonNull LinearLayout boardingPassLayout,
                                         @NonNull ImageView closeImg, @NonNull RelativeLayout header,
                                         @NonNull LinearLayout passengerLayout, @NonNull View view1) {
        this.rootView = rootView;
        this.backClick = backClick;
        this.boardingPassLayout = boardingPassLayout;
        this.closeImg = closeImg;
        this.header = header;
        this.passengerLayout = passengerLayout;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCheckRestrictBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), so the root gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckRestrictBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the returned view is the layout's own root. The
        // parent is passed only so the inflater can build the root's layout params from it.
        View root = inflater.inflate(R.layout.activity_check_restrict, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCheckRestrictBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Labeled block: a failed lookup breaks out while id still holds the id it was looking
        // for. If back_click and boardingPassLayout are found but close_img is not, the block
        // exits at close_img, and header, passengerLayout and view1 are never looked up.
        missingId: {
            id = R.id.back_click;
            ImageView backClick = ViewBindings.findChildViewById(rootView, id);
            if (backClick == null) {
                break missingId;
            }

            id = R.id.boardingPassLayout;
            LinearLayout boardingPassLayout = ViewBindings.findChildViewById(rootView, id);
            if (boardingPassLayout == null) {
                break missingId;
            }

            id = R.id.close_img;
            ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
            if (closeImg == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.passengerLayout;
            LinearLayout passengerLayout = ViewBindings.findChildViewById(rootView, id);
            if (passengerLayout == null) {
                break missingId;
            }

            id = R.id.view1;
            // Declared as View, so whatever class holds this id is accepted; only a missing view
            // triggers the error.
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The root view must itself be a
            // RelativeLayout for this cast to pass.
            return new ActivityCheckRestrictBinding((RelativeLayout) rootView, backClick,
                    boardingPassLayout, closeImg, header, passengerLayout, view1);
        }
        // Converts the integer id into its full resource name, such as package:id/close_img, for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
