/*
 * Binds the views of the modify_flight_layout resource to typed public fields, so callers reach
 * each view without repeated lookups. A caller gets an instance from either inflate overload,
 * which inflates the layout and passes its root to bind, or calls bind directly on a root that is
 * already inflated. bind looks up all thirty-six child views by ID in a fixed order and stops at
 * the first one that is absent, throwing a NullPointerException that names that ID. The private
 * constructor runs only when every lookup succeeds, so every field of a returned instance is
 * non-null.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Holds one reference per child view, plus the root. All of them are final and set once by the
 * constructor, so a binding never changes which views it points at.
 */
public final class ModifyFlightLayoutBinding implements ViewBinding {
    /**
     * The layout's top-level view, kept private and returned by getRoot. bind fills it by casting
     * its own argument, so it is the very view bind was given rather than the result of a lookup.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout amountlayout;

    @NonNull
    public final RelativeLayout amountlayout1;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ImageView arrowTravel;

    @NonNull
    public final ImageView backClick;

    @NonNull
    public final CustomTextView baseFareAmount;

    @NonNull
    public final RelativeLayout baseFareLayout;

    @NonNull
    public final LinearLayout botttomLayout;

    @NonNull
    public final TextView clear;

    @NonNull
    public final LinearLayout dynLayout;

    @NonNull
    public final CustomTextView fareType1;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final LinearLayout iropMsgLl;

    @NonNull
    public final TextView modifyFlightIropMsgTv;

    /**
     * A NestedScrollView held apart from the plain ScrollView in scrollView. The two are found
     * under different IDs and are separate objects, so changing one does not affect the other.
     */
    @NonNull
    public final NestedScrollView mscrollView;

    @NonNull
    public final RelativeLayout nextlauout;

    @NonNull
    public final TextView nxt;

    @NonNull
    public final TextView passengerTxtVw;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout reclayout;

    @NonNull
    public final TextView rupee;

    @NonNull
    public final TextView rupee1;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final RecyclerView summaryRecyclerView;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final CustomTextView toolbartext;

    @NonNull
    public final TextView total;

    @NonNull
    public final TextView total1;

    @NonNull
    public final CustomTextView totalAmount;

    @NonNull
    public final RelativeLayout totalAmountLayout;

    @NonNull
    public final CustomTextView travelExtraTotal;

    @NonNull
    public final LinearLayout travelTypes;

    @NonNull
    public final RelativeLayout trvlExtraLayout;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    /**
     * Private, so instances come only from bind, which calls this after every lookup has
     * succeeded. It stores the references as given and does no checking of its own.
     */
    private ModifyFlightLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout amountlayout, @NonNull RelativeLayout amountlayout1,
            @NonNull ImageView arrow, @NonNull ImageView arrowTravel,
            @NonNull ImageView backClick, @NonNull CustomTextView baseFareAmount,
            @NonNull RelativeLayout baseFareLayout, @NonNull LinearLayout botttomLayout,
            @NonNull TextView clear, @NonNull LinearLayout dynLayout,
            @NonNull CustomTextView fareType1, @NonNull ImageView image, @NonNull ImageView image1,
            @NonNull LinearLayout iropMsgLl, @NonNull TextView modifyFlightIropMsgTv,
            @NonNull NestedScrollView mscrollView, @NonNull RelativeLayout nextlauout,
            @NonNull TextView nxt, @NonNull TextView passengerTxtVw, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout reclayout, @NonNull TextView rupee, @NonNull TextView rupee1,
            @NonNull ScrollView scrollView, @NonNull RecyclerView summaryRecyclerView,
            @NonNull RelativeLayout toolbar, @NonNull CustomTextView toolbartext,
            @NonNull TextView total, @NonNull TextView total1, @NonNull CustomTextView totalAmount,
            @NonNull RelativeLayout totalAmountLayout, @NonNull CustomTextView travelExtraTotal,
            @NonNull LinearLayout travelTypes, @NonNull RelativeLayout trvlExtraLayout,
            @NonNull View view1, @NonNull View view2) {
        this.rootView = rootView;
        this.amountlayout = amountlayout;
        this.amountlayout1 = amountlayout1;
        this.arrow = arrow;
        this.arrowTravel = arrowTravel;
        this.backClick = backClick;
        this.baseFareAmount = baseFareAmount;
        this.baseFareLayout = baseFareLayout;
        this.botttomLayout = botttomLayout;
        this.clear = clear;
        this.dynLayout = dynLayout;
        this.fareType1 = fareType1;
        this.image = image;
        this.image1 = image1;
        this.iropMsgLl = iropMsgLl;
        this.modifyFlightIropMsgTv = modifyFlightIropMsgTv;
        this.mscrollView = mscrollView;
        this.nextlauout = nextlauout;
        this.nxt = nxt;
        this.passengerTxtVw = passengerTxtVw;
        this.progressBar = progressBar;
        this.reclayout = reclayout;
        this.rupee = rupee;
        this.rupee1 = rupee1;
        this.scrollView = scrollView;
        this.summaryRecyclerView = summaryRecyclerView;
        this.toolbar = toolbar;
        this.toolbartext = toolbartext;
        this.total = total;
        this.total1 = total1;
        this.totalAmount = totalAmount;
        this.totalAmountLayout = totalAmountLayout;
        this.travelExtraTotal = travelExtraTotal;
        this.travelTypes = travelTypes;
        this.trvlExtraLayout = trvlExtraLayout;
        this.view1 = view1;
        this.view2 = view2;
    }

    /**
     * Returns the RelativeLayout that was passed to bind. The narrowed return type lets callers
     * use RelativeLayout methods on it without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere. The caller must add getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static ModifyFlightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so parent can supply layout params for the root,
     * then attaches by hand when attachToParent is true. parent must be non-null in that case,
     * because addView is called on it directly.
     */
    @NonNull
    public static ModifyFlightLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that inflate returns the layout's own root rather than
        // parent, and bind needs that root.
        View root = inflater.inflate(R.layout.modify_flight_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws only after root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * Accepts a root inflated anywhere. It must be a RelativeLayout, or the cast in the final
     * constructor call throws ClassCastException, and that cast is reached only after all
     * thirty-six child lookups have passed.
     */
    @NonNull
    public static ModifyFlightLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. Each step sets it before its lookup, so when a break
        // leaves the block it names exactly the view that was absent.
        int id;
        // Labeled block: any break jumps past the return to the error path below, giving all
        // thirty-six null checks one shared exit.
        missingId: {
            id = R.id.amountlayout;
            // findChildViewById searches the children of rootView, not rootView itself. Its
            // generic result is cast to the declared type on assignment, so a view with this ID
            // but a different class throws ClassCastException here instead of being reported as
            // missing.
            RelativeLayout amountlayout = ViewBindings.findChildViewById(rootView, id);
            if (amountlayout == null) {
                break missingId;
            }

            id = R.id.amountlayout1;
            RelativeLayout amountlayout1 = ViewBindings.findChildViewById(rootView, id);
            if (amountlayout1 == null) {
                break missingId;
            }

            // Each later step repeats the same pattern. The order only decides which ID is
            // reported when several are absent, because the first null ends the search and the
            // remaining lookups never run.
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.arrow_travel;
            ImageView arrowTravel = ViewBindings.findChildViewById(rootView, id);
            if (arrowTravel == null) {
                break missingId;
            }

            id = R.id.back_click;
            ImageView backClick = ViewBindings.findChildViewById(rootView, id);
            if (backClick == null) {
                break missingId;
            }

            id = R.id.base_fare_amount;
            CustomTextView baseFareAmount = ViewBindings.findChildViewById(rootView, id);
            if (baseFareAmount == null) {
                break missingId;
            }

            id = R.id.base_fare_layout;
            RelativeLayout baseFareLayout = ViewBindings.findChildViewById(rootView, id);
            if (baseFareLayout == null) {
                break missingId;
            }

            id = R.id.botttom_layout;
            LinearLayout botttomLayout = ViewBindings.findChildViewById(rootView, id);
            if (botttomLayout == null) {
                break missingId;
            }

            id = R.id.clear;
            TextView clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }

            id = R.id.dyn_layout;
            LinearLayout dynLayout = ViewBindings.findChildViewById(rootView, id);
            if (dynLayout == null) {
                break missingId;
            }

            id = R.id.fare_type1;
            CustomTextView fareType1 = ViewBindings.findChildViewById(rootView, id);
            if (fareType1 == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image1;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.irop_msg_ll;
            LinearLayout iropMsgLl = ViewBindings.findChildViewById(rootView, id);
            if (iropMsgLl == null) {
                break missingId;
            }

            id = R.id.modify_flight_irop_msg_tv;
            TextView modifyFlightIropMsgTv = ViewBindings.findChildViewById(rootView, id);
            if (modifyFlightIropMsgTv == null) {
                break missingId;
            }

            // Declared as NestedScrollView, so the view under this ID must be a NestedScrollView
            // or a subclass of it. A plain ScrollView here would fail the assignment cast, since
            // the two classes are unrelated.
            id = R.id.mscrollView;
            NestedScrollView mscrollView = ViewBindings.findChildViewById(rootView, id);
            if (mscrollView == null) {
                break missingId;
            }

            id = R.id.nextlauout;
            RelativeLayout nextlauout = ViewBindings.findChildViewById(rootView, id);
            if (nextlauout == null) {
                break missingId;
            }

            id = R.id.nxt;
            TextView nxt = ViewBindings.findChildViewById(rootView, id);
            if (nxt == null) {
                break missingId;
            }

            id = R.id.passengerTxtVw;
            TextView passengerTxtVw = ViewBindings.findChildViewById(rootView, id);
            if (passengerTxtVw == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.reclayout;
            RelativeLayout reclayout = ViewBindings.findChildViewById(rootView, id);
            if (reclayout == null) {
                break missingId;
            }

            id = R.id.rupee;
            TextView rupee = ViewBindings.findChildViewById(rootView, id);
            if (rupee == null) {
                break missingId;
            }

            id = R.id.rupee1;
            TextView rupee1 = ViewBindings.findChildViewById(rootView, id);
            if (rupee1 == null) {
                break missingId;
            }

            // Declared as ScrollView. This lookup is independent of the NestedScrollView above,
            // and both must be present for bind to succeed.
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Only the RecyclerView itself is found here. bind sets neither an adapter nor a
            // layout manager on it, so the caller must supply both before it shows items.
            id = R.id.summary_recyclerView;
            RecyclerView summaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (summaryRecyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbartext;
            CustomTextView toolbartext = ViewBindings.findChildViewById(rootView, id);
            if (toolbartext == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            id = R.id.total1;
            TextView total1 = ViewBindings.findChildViewById(rootView, id);
            if (total1 == null) {
                break missingId;
            }

            id = R.id.total_amount;
            CustomTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
            if (totalAmount == null) {
                break missingId;
            }

            id = R.id.total_amount_layout;
            RelativeLayout totalAmountLayout = ViewBindings.findChildViewById(rootView, id);
            if (totalAmountLayout == null) {
                break missingId;
            }

            id = R.id.travelExtraTotal;
            CustomTextView travelExtraTotal = ViewBindings.findChildViewById(rootView, id);
            if (travelExtraTotal == null) {
                break missingId;
            }

            id = R.id.travelTypes;
            LinearLayout travelTypes = ViewBindings.findChildViewById(rootView, id);
            if (travelTypes == null) {
                break missingId;
            }

            id = R.id.trvlExtraLayout;
            RelativeLayout trvlExtraLayout = ViewBindings.findChildViewById(rootView, id);
            if (trvlExtraLayout == null) {
                break missingId;
            }

            // view1 and view2 are typed as plain View, so a view of any class under these IDs
            // passes; only absence fails.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // Reached only when no break fired, so every argument is non-null. The root cast
            // happens here, after all lookups.
            return new ModifyFlightLayoutBinding((RelativeLayout) rootView, amountlayout,
                    amountlayout1, arrow, arrowTravel, backClick, baseFareAmount, baseFareLayout,
                    botttomLayout, clear, dynLayout, fareType1, image, image1, iropMsgLl,
                    modifyFlightIropMsgTv, mscrollView, nextlauout, nxt, passengerTxtVw,
                    progressBar, reclayout, rupee, rupee1, scrollView, summaryRecyclerView, toolbar,
                    toolbartext, total, total1, totalAmount, totalAmountLayout, travelExtraTotal,
                    travelTypes, trvlExtraLayout, view1, view2);
        }
        // getResourceName turns the integer ID into a readable name of the form package:type/entry
        // for the message, and it throws Resources.NotFoundException if the ID is unknown to these
        // resources. For example, if arrow_travel were absent, id would hold R.id.arrow_travel and
        // the message would end in id/arrow_travel.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws rather than returning null, so callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
