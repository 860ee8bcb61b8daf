/*
 * Binds the layout activity_check_in_declaration to typed fields, so callers reach its custom
 * button, back image, two justified text views, recycler view, two scroll views and toolbar
 * without doing their own id lookups. Callers either go through an inflate method, which always
 * ends in bind, or pass an already inflated root straight to bind. bind looks up the eight
 * required views by id in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws, naming the first id that was absent.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.JustifiedTextView;

public final class ActivityCheckInDeclarationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomButton agreeBtn;

    @NonNull
    public final ImageView backClick;

    @NonNull
    public final JustifiedTextView checinDecTv;

    @NonNull
    public final JustifiedTextView checinDecTv2;

    @NonNull
    public final RecyclerView checkinDecRv;

    @NonNull
    public final ScrollView checkinSv;

    @NonNull
    public final ScrollView checkinSv2;

    @NonNull
    public final LinearLayout toolbar;

    /**
     * Private, so instances come only from bind, which guarantees that every field above is
     * non-null by the time a binding reaches a caller.
     */
    private ActivityCheckInDeclarationBinding(@NonNull RelativeLayout rootView,
                                              @NonNull CustomButton agreeBtn,
                                              @NonNull ImageView backClick,
                                              @NonNull JustifiedTextView checinDecTv,
                                              @NonNull JustifiedTextView checinDecTv2,
                                              @NonNull RecyclerView checkinDecRv,
                                              @NonNull ScrollView checkinSv,
                                              @NonNull ScrollView checkinSv2,
                                              @NonNull LinearLayout toolbar) {
        this.rootView = rootView;
        this.agreeBtn = agreeBtn;
        this.backClick = backClick;
        this.checinDecTv = checinDecTv;
        this.checinDecTv2 = checinDecTv2;
        this.checkinDecRv = checkinDecRv;
        this.checkinSv = checkinSv;
        this.checkinSv2 = checkinSv2;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the inflater cannot resolve layout
     * params for the root against any container.
     */
    @NonNull
    public static ActivityCheckInDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckInDeclarationBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Passing parent still lets the inflater build the
        // root's layout params from it. Attaching separately below keeps the returned view the
        // inflated root rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_check_in_declaration, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCheckInDeclarationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Labeled block: a failed lookup breaks out with id still holding the id just tried, so
        // the code after the block knows which view was missing without a separate variable. For
        // example, if agree_btn is found but back_click is not, the block exits at back_click and
        // the later ids are never checked.
        missingId: {
            id = R.id.agree_btn;
            // Assigning the result to CustomButton casts the found view, so a view of another
            // class under this id fails with ClassCastException rather than with the missing-view
            // error.
            CustomButton agreeBtn = ViewBindings.findChildViewById(rootView, id);
            if (agreeBtn == null) {
                break missingId;
            }

            id = R.id.back_click;
            ImageView backClick = ViewBindings.findChildViewById(rootView, id);
            if (backClick == null) {
                break missingId;
            }

            id = R.id.checin_dec_tv;
            JustifiedTextView checinDecTv = ViewBindings.findChildViewById(rootView, id);
            if (checinDecTv == null) {
                break missingId;
            }

            id = R.id.checin_dec_tv2;
            JustifiedTextView checinDecTv2 = ViewBindings.findChildViewById(rootView, id);
            if (checinDecTv2 == null) {
                break missingId;
            }

            id = R.id.checkin_dec_rv;
            RecyclerView checkinDecRv = ViewBindings.findChildViewById(rootView, id);
            if (checkinDecRv == null) {
                break missingId;
            }

            id = R.id.checkin_sv;
            ScrollView checkinSv = ViewBindings.findChildViewById(rootView, id);
            if (checkinSv == null) {
                break missingId;
            }

            id = R.id.checkin_sv2;
            ScrollView checkinSv2 = ViewBindings.findChildViewById(rootView, id);
            if (checkinSv2 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The cast requires the root view itself
            // to be a RelativeLayout.
            return new ActivityCheckInDeclarationBinding((RelativeLayout) rootView, agreeBtn, backClick,
                    checinDecTv, checinDecTv2, checkinDecRv, checkinSv, checkinSv2, toolbar);
        }
        // getResourceName gives the full name, in the form package:id/back_click, so the message
        // names the view instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
