/*
 * Binds the activity_checkin_passengers layout to typed fields. Either inflate overload creates
 * the view tree, and bind looks up 13 children by id in a fixed order before storing them with the
 * RelativeLayout root. The first id that cannot be found stops the lookups and raises a
 * NullPointerException naming it, so no binding object is ever returned with a field missing.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Every public field is final and non-null once an instance exists, so callers can use them
 * without null checks.
 */
public final class ActivityCheckinPassengersBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backClick;

    @NonNull
    public final ImageView closeImg;

    @NonNull
    public final ImageView drpdownimg;

    @NonNull
    public final CustomTextView flname;

    /**
     * Bound from R.id.get_travel_docs as a CheckBox. It is a field holding a view, not an accessor
     * method.
     */
    @NonNull
    public final CheckBox getTravelDocs;

    @NonNull
    public final RelativeLayout header;

    /**
     * CustomButton is a project class. bind only requires that the view with R.id.next_passenger
     * is assignable to it.
     */
    @NonNull
    public final CustomButton nextPassenger;

    @NonNull
    public final ImageView pasimg;

    @NonNull
    public final LinearLayout passparent;

    @NonNull
    public final CustomTextView passtype;

    /**
     * A single RadioButton bound on its own, with no RadioGroup in this binding. Any exclusive
     * selection against other buttons depends on the layout or the caller, not on this class.
     */
    @NonNull
    public final RadioButton prmcont;

    /**
     * Typed as the framework TextView, while flname and passtype use CustomTextView. Each field's
     * type must match the class of its element in the layout, or the assignment in bind fails.
     */
    @NonNull
    public final TextView prmtxt;

    @NonNull
    public final LinearLayout radiolayout;

    /**
     * The constructor is private, so instances come only from bind after all 13 views were found.
     * It stores the references and does nothing else.
     */
    private ActivityCheckinPassengersBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView backClick, @NonNull ImageView closeImg, @NonNull ImageView drpdownimg,
            @NonNull CustomTextView flname, @NonNull CheckBox getTravelDocs,
            @NonNull RelativeLayout header, @NonNull CustomButton nextPassenger,
            @NonNull ImageView pasimg, @NonNull LinearLayout passparent,
            @NonNull CustomTextView passtype, @NonNull RadioButton prmcont,
            @NonNull TextView prmtxt, @NonNull LinearLayout radiolayout) {
        this.rootView = rootView;
        this.backClick = backClick;
        this.closeImg = closeImg;
        this.drpdownimg = drpdownimg;
        this.flname = flname;
        this.getTravelDocs = getTravelDocs;
        this.header = header;
        this.nextPassenger = nextPassenger;
        this.pasimg = pasimg;
        this.passparent = passparent;
        this.passtype = passtype;
        this.prmcont = prmcont;
        this.prmtxt = prmtxt;
        this.radiolayout = radiolayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCheckinPassengersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckinPassengersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root. Passing parent still
        // lets LayoutParams be generated for it.
        View root = inflater.inflate(R.layout.activity_checkin_passengers, parent, false);
        // Attaching is done manually, so attachToParent true with a null parent fails at addView.
        // Pass a parent whenever attaching is requested.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCheckinPassengersBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so the break leaves it naming the failed view. For
        // example, if R.id.header is missing, the five lookups before it succeed, id stays
        // R.id.header, and the message names that resource.
        missingId: {
            id = R.id.back_click;
            ImageView backClick = ViewBindings.findChildViewById(rootView, id);
            if (backClick == null) {
                break missingId;
            }

            id = R.id.close_img;
            ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
            if (closeImg == null) {
                break missingId;
            }

            id = R.id.drpdownimg;
            ImageView drpdownimg = ViewBindings.findChildViewById(rootView, id);
            if (drpdownimg == null) {
                break missingId;
            }

            id = R.id.flname;
            CustomTextView flname = ViewBindings.findChildViewById(rootView, id);
            if (flname == null) {
                break missingId;
            }

            id = R.id.get_travel_docs;
            CheckBox getTravelDocs = ViewBindings.findChildViewById(rootView, id);
            if (getTravelDocs == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.next_passenger;
            CustomButton nextPassenger = ViewBindings.findChildViewById(rootView, id);
            if (nextPassenger == null) {
                break missingId;
            }

            id = R.id.pasimg;
            ImageView pasimg = ViewBindings.findChildViewById(rootView, id);
            if (pasimg == null) {
                break missingId;
            }

            id = R.id.passparent;
            LinearLayout passparent = ViewBindings.findChildViewById(rootView, id);
            if (passparent == null) {
                break missingId;
            }

            id = R.id.passtype;
            CustomTextView passtype = ViewBindings.findChildViewById(rootView, id);
            if (passtype == null) {
                break missingId;
            }

            id = R.id.prmcont;
            RadioButton prmcont = ViewBindings.findChildViewById(rootView, id);
            if (prmcont == null) {
                break missingId;
            }

            id = R.id.prmtxt;
            TextView prmtxt = ViewBindings.findChildViewById(rootView, id);
            if (prmtxt == null) {
                break missingId;
            }

            id = R.id.radiolayout;
            LinearLayout radiolayout = ViewBindings.findChildViewById(rootView, id);
            if (radiolayout == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout. Arguments must
            // follow the constructor's order, since several ImageViews could be swapped without a
            // compile error.
            return new ActivityCheckinPassengersBinding((RelativeLayout) rootView, backClick,
                    closeImg, drpdownimg, flname, getTravelDocs, header, nextPassenger, pasimg,
                    passparent, passtype, prmcont, prmtxt, radiolayout);
        }
        // Converts the failing id into its full resource name, so the exception message identifies
        // which element the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
