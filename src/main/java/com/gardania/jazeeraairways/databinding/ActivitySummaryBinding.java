/*
 * Holds typed references to the views of the activity_summary layout, so callers reach each child
 * through a field instead of their own findViewById calls. Creation runs one way:
 * inflate(inflater) passes a null parent to inflate(inflater, parent, attachToParent), which
 * inflates the layout, attaches it if asked, and hands the root to bind. bind looks up every
 * required child by id and calls the private constructor only once all of them are found. If any
 * id is missing, it throws instead, so no half-filled binding is ever returned. Callers then show
 * getRoot() and use the final fields, which are fixed for the binding's lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caverock.androidsvg.SVGImageView;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Immutable holder: each reference is final and set once by the constructor, so one instance stays
 * tied to the single view tree it was bound from; binding a newly inflated tree needs a new
 * instance from inflate or bind.
 */
public final class ActivitySummaryBinding implements ViewBinding {
    /**
     * Private, and read only through getRoot, which returns it as a RelativeLayout; bind casts the
     * bound root to this type just before building the binding.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Public and final, so callers can change the view's state (visibility, text, listeners) but
     * cannot swap the reference; this holds for every public field below.
     */
    @NonNull
    public final RelativeLayout amountlayout;

    @NonNull
    public final RelativeLayout amountlayout1;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ImageView arrowTravel;

    @NonNull
    public final RelativeLayout backButtonLayout;

    @NonNull
    public final ImageView backClick;

    @NonNull
    public final TextView backText;

    /**
     * Several prefixes have an Amount and a Layout view, and most also a Text view (carbonOffSet,
     * cfarfee, dfarfee, farelock, insurance, psf, servicefee, spoilagefee; baseFare has only
     * Amount and Layout). Each is found by its own id, and the binding keeps no link between them,
     * so the caller must keep related views in step.
     */
    @NonNull
    public final CustomTextView baseFareAmount;

    @NonNull
    public final RelativeLayout baseFareLayout;

    @NonNull
    public final LinearLayout baseFareSaversClubDiscountLayout;

    /**
     * Typed as the app's CustomTextView rather than a plain TextView, so callers can use that
     * class's own members without a cast; bind fails with a ClassCastException if the view under
     * this id has another class.
     */
    @NonNull
    public final CustomTextView carbonOffSetAmount;

    @NonNull
    public final RelativeLayout carbonOffSetLayout;

    @NonNull
    public final CustomTextView carbonOffSetText;

    @NonNull
    public final CustomTextView cfarfeeAmount;

    @NonNull
    public final RelativeLayout cfarfeeLayout;

    @NonNull
    public final CustomTextView cfarfeeText;

    @NonNull
    public final CustomTextView dfarfeeAmount;

    @NonNull
    public final RelativeLayout dfarfeeLayout;

    @NonNull
    public final CustomTextView dfarfeeText;

    @NonNull
    public final LinearLayout dynLayout;

    @NonNull
    public final CustomTextView fareType1;

    @NonNull
    public final CustomTextView farelockAmount;

    @NonNull
    public final RelativeLayout farelockLayout;

    @NonNull
    public final CustomTextView farelockText;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final CustomTextView insuranceAmount;

    @NonNull
    public final RelativeLayout insuranceLayout;

    @NonNull
    public final CustomTextView insuranceText;

    /**
     * mscrollView and scrollView are two separate ScrollView fields bound to distinct ids
     * (R.id.mscrollView and R.id.scrollView), so scrolling one has no effect on the other through
     * this class.
     */
    @NonNull
    public final ScrollView mscrollView;

    @NonNull
    public final RelativeLayout nextlauout;

    @NonNull
    public final TextView nxt;

    @NonNull
    public final TextView passengerTxtVw;

    /**
     * Only the reference is stored; nothing here sets the bar's visibility or progress, so it
     * starts in whatever state the layout declares.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CustomTextView psfAmount;

    @NonNull
    public final RelativeLayout psfLayout;

    @NonNull
    public final CustomTextView psfText;

    @NonNull
    public final RelativeLayout reclayout;

    @NonNull
    public final TextView rupee;

    @NonNull
    public final TextView rupee1;

    @NonNull
    public final CustomTextView saverClubBasePriceStrikeAmount;

    /**
     * SVGImageView comes from the androidsvg library; it and the other two SVG image fields need
     * that class in the layout under their ids, or bind fails on the cast.
     */
    @NonNull
    public final SVGImageView saversClubImage;

    @NonNull
    public final SVGImageView saversClubImage1;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final CustomTextView servicefeeAmount;

    @NonNull
    public final RelativeLayout servicefeeLayout;

    @NonNull
    public final CustomTextView servicefeeText;

    @NonNull
    public final CustomTextView spoilagefeeAmount;

    @NonNull
    public final RelativeLayout spoilagefeeLayout;

    @NonNull
    public final CustomTextView spoilagefeeText;

    @NonNull
    public final SVGImageView ssrsSaversClubImage;

    @NonNull
    public final RelativeLayout summaryIropRl;

    /**
     * Bound as a RecyclerView with no adapter or layout manager set here; the caller must supply
     * both before the list shows any rows.
     */
    @NonNull
    public final RecyclerView summaryRecyclerView;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final CustomTextView toolbartext;

    /**
     * total and total1 are separate CustomTextView fields with their own ids; writing one does not
     * update the other.
     */
    @NonNull
    public final CustomTextView total;

    @NonNull
    public final CustomTextView total1;

    @NonNull
    public final CustomTextView totalAmount;

    @NonNull
    public final RelativeLayout totalAmountLayout;

    /**
     * The strike amount fields are plain TextViews, unlike most of the amount fields, which are
     * CustomTextViews; only TextView members are available on them without a cast.
     */
    @NonNull
    public final TextView totalStrikeAmount;

    @NonNull
    public final TextView totalStrikeAmount1;

    @NonNull
    public final LinearLayout totalStrikePriceLayout1;

    @NonNull
    public final LinearLayout totalStrikePriceLayout2;

    @NonNull
    public final CustomTextView travelExtraTotal;

    @NonNull
    public final LinearLayout travelTypes;

    @NonNull
    public final LinearLayout tripAddProductAmountLayout;

    @NonNull
    public final RelativeLayout trvlExtraLayout;

    /**
     * Typed only as View, so any widget class under R.id.view1 or R.id.view2 binds without a cast
     * failure, and callers get just the View API.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    /**
     * Private, so bind is the only way to build an instance; it runs only after bind has found
     * every argument, which is why none of them is null-checked again.
     */
    private ActivitySummaryBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout amountlayout, @NonNull RelativeLayout amountlayout1,
            @NonNull ImageView arrow, @NonNull ImageView arrowTravel,
            @NonNull RelativeLayout backButtonLayout, @NonNull ImageView backClick,
            @NonNull TextView backText, @NonNull CustomTextView baseFareAmount,
            @NonNull RelativeLayout baseFareLayout,
            @NonNull LinearLayout baseFareSaversClubDiscountLayout,
            @NonNull CustomTextView carbonOffSetAmount, @NonNull RelativeLayout carbonOffSetLayout,
            @NonNull CustomTextView carbonOffSetText, @NonNull CustomTextView cfarfeeAmount,
            @NonNull RelativeLayout cfarfeeLayout, @NonNull CustomTextView cfarfeeText,
            @NonNull CustomTextView dfarfeeAmount, @NonNull RelativeLayout dfarfeeLayout,
            @NonNull CustomTextView dfarfeeText, @NonNull LinearLayout dynLayout,
            @NonNull CustomTextView fareType1, @NonNull CustomTextView farelockAmount,
            @NonNull RelativeLayout farelockLayout, @NonNull CustomTextView farelockText,
            @NonNull ImageView image, @NonNull ImageView image1,
            @NonNull CustomTextView insuranceAmount, @NonNull RelativeLayout insuranceLayout,
            @NonNull CustomTextView insuranceText, @NonNull ScrollView mscrollView,
            @NonNull RelativeLayout nextlauout, @NonNull TextView nxt,
            @NonNull TextView passengerTxtVw, @NonNull ProgressBar progressBar,
            @NonNull CustomTextView psfAmount, @NonNull RelativeLayout psfLayout,
            @NonNull CustomTextView psfText, @NonNull RelativeLayout reclayout,
            @NonNull TextView rupee, @NonNull TextView rupee1,
            @NonNull CustomTextView saverClubBasePriceStrikeAmount,
            @NonNull SVGImageView saversClubImage, @NonNull SVGImageView saversClubImage1,
            @NonNull ScrollView scrollView, @NonNull CustomTextView servicefeeAmount,
            @NonNull RelativeLayout servicefeeLayout, @NonNull CustomTextView servicefeeText,
            @NonNull CustomTextView spoilagefeeAmount, @NonNull RelativeLayout spoilagefeeLayout,
            @NonNull CustomTextView spoilagefeeText, @NonNull SVGImageView ssrsSaversClubImage,
            @NonNull RelativeLayout summaryIropRl, @NonNull RecyclerView summaryRecyclerView,
            @NonNull RelativeLayout toolbar, @NonNull CustomTextView toolbartext,
            @NonNull CustomTextView total, @NonNull CustomTextView total1,
            @NonNull CustomTextView totalAmount, @NonNull RelativeLayout totalAmountLayout,
            @NonNull TextView totalStrikeAmount, @NonNull TextView totalStrikeAmount1,
            @NonNull LinearLayout totalStrikePriceLayout1,
            @NonNull LinearLayout totalStrikePriceLayout2,
            @NonNull CustomTextView travelExtraTotal, @NonNull LinearLayout travelTypes,
            @NonNull LinearLayout tripAddProductAmountLayout,
            @NonNull RelativeLayout trvlExtraLayout, @NonNull View view1, @NonNull View view2) {
        // Every field is final and must be assigned exactly once here; the order of the
        // assignments does not matter, because each just copies the matching parameter.
        this.rootView = rootView;
        this.amountlayout = amountlayout;
        this.amountlayout1 = amountlayout1;
        this.arrow = arrow;
        this.arrowTravel = arrowTravel;
        this.backButtonLayout = backButtonLayout;
        this.backClick = backClick;
        this.backText = backText;
        this.baseFareAmount = baseFareAmount;
        this.baseFareLayout = baseFareLayout;
        this.baseFareSaversClubDiscountLayout = baseFareSaversClubDiscountLayout;
        this.carbonOffSetAmount = carbonOffSetAmount;
        this.carbonOffSetLayout = carbonOffSetLayout;
        this.carbonOffSetText = carbonOffSetText;
        this.cfarfeeAmount = cfarfeeAmount;
        this.cfarfeeLayout = cfarfeeLayout;
        this.cfarfeeText = cfarfeeText;
        this.dfarfeeAmount = dfarfeeAmount;
        this.dfarfeeLayout = dfarfeeLayout;
        this.dfarfeeText = dfarfeeText;
        this.dynLayout = dynLayout;
        this.fareType1 = fareType1;
        this.farelockAmount = farelockAmount;
        this.farelockLayout = farelockLayout;
        this.farelockText = farelockText;
        this.image = image;
        this.image1 = image1;
        this.insuranceAmount = insuranceAmount;
        this.insuranceLayout = insuranceLayout;
        this.insuranceText = insuranceText;
        this.mscrollView = mscrollView;
        this.nextlauout = nextlauout;
        this.nxt = nxt;
        this.passengerTxtVw = passengerTxtVw;
        this.progressBar = progressBar;
        this.psfAmount = psfAmount;
        this.psfLayout = psfLayout;
        this.psfText = psfText;
        this.reclayout = reclayout;
        this.rupee = rupee;
        this.rupee1 = rupee1;
        this.saverClubBasePriceStrikeAmount = saverClubBasePriceStrikeAmount;
        this.saversClubImage = saversClubImage;
        this.saversClubImage1 = saversClubImage1;
        this.scrollView = scrollView;
        this.servicefeeAmount = servicefeeAmount;
        this.servicefeeLayout = servicefeeLayout;
        this.servicefeeText = servicefeeText;
        this.spoilagefeeAmount = spoilagefeeAmount;
        this.spoilagefeeLayout = spoilagefeeLayout;
        this.spoilagefeeText = spoilagefeeText;
        this.ssrsSaversClubImage = ssrsSaversClubImage;
        this.summaryIropRl = summaryIropRl;
        this.summaryRecyclerView = summaryRecyclerView;
        this.toolbar = toolbar;
        this.toolbartext = toolbartext;
        this.total = total;
        this.total1 = total1;
        this.totalAmount = totalAmount;
        this.totalAmountLayout = totalAmountLayout;
        this.totalStrikeAmount = totalStrikeAmount;
        this.totalStrikeAmount1 = totalStrikeAmount1;
        this.totalStrikePriceLayout1 = totalStrikePriceLayout1;
        this.totalStrikePriceLayout2 = totalStrikePriceLayout2;
        this.travelExtraTotal = travelExtraTotal;
        this.travelTypes = travelTypes;
        this.tripAddProductAmountLayout = tripAddProductAmountLayout;
        this.trvlExtraLayout = trvlExtraLayout;
        this.view1 = view1;
        this.view2 = view2;
    }

    /**
     * Narrows ViewBinding.getRoot from View to RelativeLayout, so callers can use RelativeLayout
     * members on the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false. With no parent, LayoutInflater makes
     * no layout params for the root from its layout_ attributes, so whoever later adds the root to
     * a container supplies them.
     */
    @NonNull
    public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since the root is added to it with addView; a
     * null parent with false gives the same result as the one-argument inflate.
     */
    @NonNull
    public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is wanted, so the call returns the
        // layout's own root rather than the parent and still uses the parent, if any, to make the
        // root's layout params.
        View root = inflater.inflate(R.layout.activity_summary, parent, false);
        // The root is attached here by hand instead of by the inflater, so the view passed to bind
        // is always the inflated root and never the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches only within the root it is given, so it works the same whether or not the
        // root was just added to a parent.
        return bind(root);
    }

    /**
     * Can also be called directly on a tree inflated elsewhere, such as a layout already set on an
     * activity. rootView must be the top view of the activity_summary layout, because the lookups
     * search its descendants and the final step casts it to RelativeLayout.
     */
    @NonNull
    public static ActivitySummaryBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Labelled block: every failed lookup breaks out of it, skipping the return and landing on
        // the exception code after it. That code is reached only by a break, and id then holds the
        // id that failed.
        missingId: {
            // id is set before each lookup so it always names the view being searched for. For
            // example, if the layout has no R.id.amountlayout, the loop of checks stops here, and
            // the exception message carries that id's resource name.
            id = R.id.amountlayout;
            // findChildViewById returns a generic T, so the assignment casts the result to
            // RelativeLayout. A view of another class under this id throws ClassCastException
            // rather than taking the missing-id path, while a missing view yields null.
            RelativeLayout amountlayout = ViewBindings.findChildViewById(rootView, id);
            if (amountlayout == null) {
                break missingId;
            }

            id = R.id.amountlayout1;
            RelativeLayout amountlayout1 = ViewBindings.findChildViewById(rootView, id);
            if (amountlayout1 == null) {
                break missingId;
            }

            // Lookups run in a fixed order and stop at the first failure, so later ids are never
            // checked. If both arrow and view2 were missing, the message names only arrow.
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            // Each check depends only on its own id, so lookups can be reordered safely; the only
            // visible change is which missing id gets reported first.
            id = R.id.arrow_travel;
            ImageView arrowTravel = ViewBindings.findChildViewById(rootView, id);
            if (arrowTravel == null) {
                break missingId;
            }

            id = R.id.back_button_layout;
            RelativeLayout backButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (backButtonLayout == null) {
                break missingId;
            }

            id = R.id.back_click;
            ImageView backClick = ViewBindings.findChildViewById(rootView, id);
            if (backClick == null) {
                break missingId;
            }

            id = R.id.back_text;
            TextView backText = ViewBindings.findChildViewById(rootView, id);
            if (backText == null) {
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

            id = R.id.base_fare_savers_club_discount_layout;
            LinearLayout baseFareSaversClubDiscountLayout = ViewBindings.findChildViewById(rootView, id);
            if (baseFareSaversClubDiscountLayout == null) {
                break missingId;
            }

            id = R.id.carbon_off_set_amount;
            CustomTextView carbonOffSetAmount = ViewBindings.findChildViewById(rootView, id);
            if (carbonOffSetAmount == null) {
                break missingId;
            }

            id = R.id.carbon_off_set_layout;
            RelativeLayout carbonOffSetLayout = ViewBindings.findChildViewById(rootView, id);
            if (carbonOffSetLayout == null) {
                break missingId;
            }

            id = R.id.carbon_off_set_text;
            CustomTextView carbonOffSetText = ViewBindings.findChildViewById(rootView, id);
            if (carbonOffSetText == null) {
                break missingId;
            }

            id = R.id.cfarfee_amount;
            CustomTextView cfarfeeAmount = ViewBindings.findChildViewById(rootView, id);
            if (cfarfeeAmount == null) {
                break missingId;
            }

            id = R.id.cfarfee_layout;
            RelativeLayout cfarfeeLayout = ViewBindings.findChildViewById(rootView, id);
            if (cfarfeeLayout == null) {
                break missingId;
            }

            id = R.id.cfarfee_text;
            CustomTextView cfarfeeText = ViewBindings.findChildViewById(rootView, id);
            if (cfarfeeText == null) {
                break missingId;
            }

            id = R.id.dfarfee_amount;
            CustomTextView dfarfeeAmount = ViewBindings.findChildViewById(rootView, id);
            if (dfarfeeAmount == null) {
                break missingId;
            }

            id = R.id.dfarfee_layout;
            RelativeLayout dfarfeeLayout = ViewBindings.findChildViewById(rootView, id);
            if (dfarfeeLayout == null) {
                break missingId;
            }

            id = R.id.dfarfee_text;
            CustomTextView dfarfeeText = ViewBindings.findChildViewById(rootView, id);
            if (dfarfeeText == null) {
                break missingId;
            }

            // Only the presence and class of the container are checked; its children are not
            // counted or inspected, so an empty LinearLayout passes.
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

            id = R.id.farelock_amount;
            CustomTextView farelockAmount = ViewBindings.findChildViewById(rootView, id);
            if (farelockAmount == null) {
                break missingId;
            }

            id = R.id.farelock_layout;
            RelativeLayout farelockLayout = ViewBindings.findChildViewById(rootView, id);
            if (farelockLayout == null) {
                break missingId;
            }

            id = R.id.farelock_text;
            CustomTextView farelockText = ViewBindings.findChildViewById(rootView, id);
            if (farelockText == null) {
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

            id = R.id.insurance_amount;
            CustomTextView insuranceAmount = ViewBindings.findChildViewById(rootView, id);
            if (insuranceAmount == null) {
                break missingId;
            }

            id = R.id.insurance_layout;
            RelativeLayout insuranceLayout = ViewBindings.findChildViewById(rootView, id);
            if (insuranceLayout == null) {
                break missingId;
            }

            id = R.id.insurance_text;
            CustomTextView insuranceText = ViewBindings.findChildViewById(rootView, id);
            if (insuranceText == null) {
                break missingId;
            }

            // This id and R.id.scrollView at the later lookup are searched separately, so the
            // layout must contain both ScrollViews for bind to succeed.
            id = R.id.mscrollView;
            ScrollView mscrollView = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.psf_amount;
            CustomTextView psfAmount = ViewBindings.findChildViewById(rootView, id);
            if (psfAmount == null) {
                break missingId;
            }

            id = R.id.psf_layout;
            RelativeLayout psfLayout = ViewBindings.findChildViewById(rootView, id);
            if (psfLayout == null) {
                break missingId;
            }

            id = R.id.psf_text;
            CustomTextView psfText = ViewBindings.findChildViewById(rootView, id);
            if (psfText == null) {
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

            id = R.id.saver_club_base_price_strike_amount;
            CustomTextView saverClubBasePriceStrikeAmount = ViewBindings.findChildViewById(rootView, id);
            if (saverClubBasePriceStrikeAmount == null) {
                break missingId;
            }

            // Needs the androidsvg SVGImageView class at this id; a plain ImageView here fails the
            // cast, even though SVGImageView may extend it.
            id = R.id.saversClubImage;
            SVGImageView saversClubImage = ViewBindings.findChildViewById(rootView, id);
            if (saversClubImage == null) {
                break missingId;
            }

            id = R.id.saversClubImage1;
            SVGImageView saversClubImage1 = ViewBindings.findChildViewById(rootView, id);
            if (saversClubImage1 == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.servicefee_amount;
            CustomTextView servicefeeAmount = ViewBindings.findChildViewById(rootView, id);
            if (servicefeeAmount == null) {
                break missingId;
            }

            id = R.id.servicefee_layout;
            RelativeLayout servicefeeLayout = ViewBindings.findChildViewById(rootView, id);
            if (servicefeeLayout == null) {
                break missingId;
            }

            id = R.id.servicefee_text;
            CustomTextView servicefeeText = ViewBindings.findChildViewById(rootView, id);
            if (servicefeeText == null) {
                break missingId;
            }

            id = R.id.spoilagefee_amount;
            CustomTextView spoilagefeeAmount = ViewBindings.findChildViewById(rootView, id);
            if (spoilagefeeAmount == null) {
                break missingId;
            }

            id = R.id.spoilagefee_layout;
            RelativeLayout spoilagefeeLayout = ViewBindings.findChildViewById(rootView, id);
            if (spoilagefeeLayout == null) {
                break missingId;
            }

            id = R.id.spoilagefee_text;
            CustomTextView spoilagefeeText = ViewBindings.findChildViewById(rootView, id);
            if (spoilagefeeText == null) {
                break missingId;
            }

            id = R.id.ssrs_saversClubImage;
            SVGImageView ssrsSaversClubImage = ViewBindings.findChildViewById(rootView, id);
            if (ssrsSaversClubImage == null) {
                break missingId;
            }

            id = R.id.summary_irop_rl;
            RelativeLayout summaryIropRl = ViewBindings.findChildViewById(rootView, id);
            if (summaryIropRl == null) {
                break missingId;
            }

            // The id must name a RecyclerView or a subclass; any other view type fails the cast
            // before the null check is reached.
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
            CustomTextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            id = R.id.total1;
            CustomTextView total1 = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.total_strikeAmount;
            TextView totalStrikeAmount = ViewBindings.findChildViewById(rootView, id);
            if (totalStrikeAmount == null) {
                break missingId;
            }

            id = R.id.total_strikeAmount1;
            TextView totalStrikeAmount1 = ViewBindings.findChildViewById(rootView, id);
            if (totalStrikeAmount1 == null) {
                break missingId;
            }

            id = R.id.total_strike_price_layout1;
            LinearLayout totalStrikePriceLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (totalStrikePriceLayout1 == null) {
                break missingId;
            }

            id = R.id.total_strike_price_layout2;
            LinearLayout totalStrikePriceLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (totalStrikePriceLayout2 == null) {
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

            id = R.id.tripAddProduct_Amount_layout;
            LinearLayout tripAddProductAmountLayout = ViewBindings.findChildViewById(rootView, id);
            if (tripAddProductAmountLayout == null) {
                break missingId;
            }

            id = R.id.trvlExtraLayout;
            RelativeLayout trvlExtraLayout = ViewBindings.findChildViewById(rootView, id);
            if (trvlExtraLayout == null) {
                break missingId;
            }

            // Declared as plain View, so any widget under this id passes; only absence can fail
            // this lookup.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // Last lookup: getting past this check means every required id was found, and all the
            // locals passed to the constructor are non-null.
            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // All lookups have succeeded, yet the cast of rootView can still throw
            // ClassCastException if the layout's top view is not a RelativeLayout; that case never
            // reaches the missing-id message.
            return new ActivitySummaryBinding((RelativeLayout) rootView, amountlayout,
                    amountlayout1, arrow, arrowTravel, backButtonLayout, backClick, backText,
                    baseFareAmount, baseFareLayout, baseFareSaversClubDiscountLayout,
                    carbonOffSetAmount, carbonOffSetLayout, carbonOffSetText, cfarfeeAmount,
                    cfarfeeLayout, cfarfeeText, dfarfeeAmount, dfarfeeLayout, dfarfeeText,
                    dynLayout, fareType1, farelockAmount, farelockLayout, farelockText, image,
                    image1, insuranceAmount, insuranceLayout, insuranceText, mscrollView, nextlauout,
                    nxt, passengerTxtVw, progressBar, psfAmount, psfLayout, psfText, reclayout, rupee,
                    rupee1, saverClubBasePriceStrikeAmount, saversClubImage, saversClubImage1,
                    scrollView, servicefeeAmount, servicefeeLayout, servicefeeText, spoilagefeeAmount,
                    spoilagefeeLayout, spoilagefeeText, ssrsSaversClubImage, summaryIropRl,
                    summaryRecyclerView, toolbar, toolbartext, total, total1, totalAmount,
                    totalAmountLayout, totalStrikeAmount, totalStrikeAmount1, totalStrikePriceLayout1,
                    totalStrikePriceLayout2, travelExtraTotal, travelTypes, tripAddProductAmountLayout,
                    trvlExtraLayout, view1, view2);
        }
        // Resolves the failing id to its full resource name in package:type/entry form (for
        // example ending in id/amountlayout), so the error names the view as it appears in the
        // layout rather than as an int.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a missing view as a NullPointerException with a readable message. Callers
        // catching only ClassCastException will not see this case, and no partial binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
