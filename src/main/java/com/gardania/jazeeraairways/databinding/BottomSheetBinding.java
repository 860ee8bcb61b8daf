/*
 * Wraps the bottom_sheet layout's inflated view tree in one object that holds a typed, non-null
 * reference to each of its 50 named views. Callers get an instance from inflate or from bind on an
 * already inflated root. inflate always ends in bind, and bind looks up each required view under
 * the root in a fixed order. bind builds the object only when every lookup succeeds; otherwise it
 * throws naming the first id it could not find. Each instance is immutable and holds no state
 * beyond these final view references, so the sheet's controller reads and updates the views
 * through the fields.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Implements ViewBinding so generic code can reach the sheet's root through getRoot. Field names
 * follow the layout ids turned into camel case, so the spellings differ from the ids only in case
 * and underscores. Every field is final and set once by the private constructor, which only bind
 * calls.
 */
public final class BottomSheetBinding implements ViewBinding {
    /**
     * The top view of the inflated layout; getRoot returns it, and bind requires it to be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView achildrenAgelimitText;

    @NonNull
    public final TextView adecrease;

    @NonNull
    public final TextView adultCount;

    @NonNull
    public final ImageView adultIcon;

    @NonNull
    public final TextView adultnum;

    @NonNull
    public final TextView adultsAgeLimit;

    /**
     * Not looked up by id: bind assigns the root itself here, so this field and rootView always
     * refer to the same LinearLayout object.
     */
    @NonNull
    public final LinearLayout adultsFullLayout;

    @NonNull
    public final RelativeLayout adultsLayout;

    @NonNull
    public final TextView adultsText;

    @NonNull
    public final RelativeLayout adultselecteTextlayout;

    @NonNull
    public final TextView adutsText;

    @NonNull
    public final TextView aincrease;

    @NonNull
    public final Button applyBtn;

    @NonNull
    public final TextView cdecrease;

    @NonNull
    public final TextView childCount;

    @NonNull
    public final TextView childText;

    @NonNull
    public final RelativeLayout childerLayout;

    @NonNull
    public final TextView childnum;

    @NonNull
    public final TextView childreText;

    @NonNull
    public final TextView cincrease;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final LinearLayout defaultTravellers;

    @NonNull
    public final ImageView duoInfo;

    /**
     * Typed as the app's CustomTextView rather than a plain TextView, so bind's generic lookup
     * returns that subclass; a layout change to another view type would fail at the cast in bind.
     */
    @NonNull
    public final CustomTextView duoSeatCount;

    @NonNull
    public final RelativeLayout duoSeatLayout;

    @NonNull
    public final CustomTextView duoSeatMessage;

    /**
     * Bound from the id duo_seat_text; the similarly named duoSeatText1 below comes from the
     * separate id duo_seatText.
     */
    @NonNull
    public final CustomTextView duoSeatText;

    /**
     * The trailing 1 keeps this field distinct from duoSeatText, because the id duo_seatText would
     * otherwise map to the same camel-case name as duo_seat_text.
     */
    @NonNull
    public final CustomTextView duoSeatText1;

    @NonNull
    public final TextView duodecrease;

    @NonNull
    public final TextView duoincrease;

    @NonNull
    public final TextView duonum;

    @NonNull
    public final LinearLayout headingLayout;

    @NonNull
    public final TextView idecrease;

    @NonNull
    public final TextView iincrease;

    @NonNull
    public final TextView infantCount;

    @NonNull
    public final RelativeLayout infantLayout;

    @NonNull
    public final TextView infantText;

    @NonNull
    public final TextView infantnum;

    @NonNull
    public final TextView infantsAgeLimitText;

    @NonNull
    public final TextView infantsText;

    @NonNull
    public final TextView unaccompainedMinorDecrease;

    @NonNull
    public final LinearLayout unaccompainedMinorHeadingLayout;

    @NonNull
    public final TextView unaccompainedMinorIncrease;

    @NonNull
    public final ImageView unaccompainedMinorInfo;

    @NonNull
    public final RelativeLayout unaccompainedMinorLayout;

    @NonNull
    public final CustomTextView unaccompainedMinorMessage;

    @NonNull
    public final TextView unaccompainedMinorNum;

    /**
     * Bound from unaccompained_minor_Text, a different id from the differently spelled
     * unaccompanied_minor_text that fills unaccompaniedMinorText.
     */
    @NonNull
    public final CustomTextView unaccompainedMinorText;

    @NonNull
    public final TextView unaccompaniedMinorCount;

    /**
     * Bound from unaccompanied_minor_text, whose spelling differs from the unaccompained_ ids used
     * by the other minor fields; renaming either id in the layout changes which field it feeds.
     */
    @NonNull
    public final TextView unaccompaniedMinorText;

    /**
     * Private, so the only way to build an instance is through bind, which checks every reference
     * for null before calling here. Argument order must match the order bind passes them in, since
     * many arguments share the TextView type and a swap would still compile.
     */
    private BottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView achildrenAgelimitText,
            @NonNull TextView adecrease, @NonNull TextView adultCount, @NonNull ImageView adultIcon,
            @NonNull TextView adultnum, @NonNull TextView adultsAgeLimit, @NonNull LinearLayout adultsFullLayout,
            @NonNull RelativeLayout adultsLayout, @NonNull TextView adultsText,
            @NonNull RelativeLayout adultselecteTextlayout, @NonNull TextView adutsText, @NonNull TextView aincrease,
            @NonNull Button applyBtn, @NonNull TextView cdecrease, @NonNull TextView childCount,
            @NonNull TextView childText, @NonNull RelativeLayout childerLayout, @NonNull TextView childnum,
            @NonNull TextView childreText, @NonNull TextView cincrease, @NonNull ImageView closeImage,
            @NonNull LinearLayout defaultTravellers, @NonNull ImageView duoInfo, @NonNull CustomTextView duoSeatCount,
            @NonNull RelativeLayout duoSeatLayout, @NonNull CustomTextView duoSeatMessage,
            @NonNull CustomTextView duoSeatText, @NonNull CustomTextView duoSeatText1, @NonNull TextView duodecrease,
            @NonNull TextView duoincrease, @NonNull TextView duonum, @NonNull LinearLayout headingLayout,
            @NonNull TextView idecrease, @NonNull TextView iincrease, @NonNull TextView infantCount,
            @NonNull RelativeLayout infantLayout, @NonNull TextView infantText, @NonNull TextView infantnum,
            @NonNull TextView infantsAgeLimitText, @NonNull TextView infantsText,
            @NonNull TextView unaccompainedMinorDecrease, @NonNull LinearLayout unaccompainedMinorHeadingLayout,
            @NonNull TextView unaccompainedMinorIncrease, @NonNull ImageView unaccompainedMinorInfo,
            @NonNull RelativeLayout unaccompainedMinorLayout, @NonNull CustomTextView unaccompainedMinorMessage,
            @NonNull TextView unaccompainedMinorNum, @NonNull CustomTextView unaccompainedMinorText,
            @NonNull TextView unaccompaniedMinorCount, @NonNull TextView unaccompaniedMinorText) {
        // Stores the arguments without checks; the non-null guarantee on each field comes entirely
        // from the lookups in bind.
        this.rootView = rootView;
        this.achildrenAgelimitText = achildrenAgelimitText;
        this.adecrease = adecrease;
        this.adultCount = adultCount;
        this.adultIcon = adultIcon;
        this.adultnum = adultnum;
        this.adultsAgeLimit = adultsAgeLimit;
        this.adultsFullLayout = adultsFullLayout;
        this.adultsLayout = adultsLayout;
        this.adultsText = adultsText;
        this.adultselecteTextlayout = adultselecteTextlayout;
        this.adutsText = adutsText;
        this.aincrease = aincrease;
        this.applyBtn = applyBtn;
        this.cdecrease = cdecrease;
        this.childCount = childCount;
        this.childText = childText;
        this.childerLayout = childerLayout;
        this.childnum = childnum;
        this.childreText = childreText;
        this.cincrease = cincrease;
        this.closeImage = closeImage;
        this.defaultTravellers = defaultTravellers;
        this.duoInfo = duoInfo;
        this.duoSeatCount = duoSeatCount;
        this.duoSeatLayout = duoSeatLayout;
        this.duoSeatMessage = duoSeatMessage;
        this.duoSeatText = duoSeatText;
        this.duoSeatText1 = duoSeatText1;
        this.duodecrease = duodecrease;
        this.duoincrease = duoincrease;
        this.duonum = duonum;
        this.headingLayout = headingLayout;
        this.idecrease = idecrease;
        this.iincrease = iincrease;
        this.infantCount = infantCount;
        this.infantLayout = infantLayout;
        this.infantText = infantText;
        this.infantnum = infantnum;
        this.infantsAgeLimitText = infantsAgeLimitText;
        this.infantsText = infantsText;
        this.unaccompainedMinorDecrease = unaccompainedMinorDecrease;
        this.unaccompainedMinorHeadingLayout = unaccompainedMinorHeadingLayout;
        this.unaccompainedMinorIncrease = unaccompainedMinorIncrease;
        this.unaccompainedMinorInfo = unaccompainedMinorInfo;
        this.unaccompainedMinorLayout = unaccompainedMinorLayout;
        this.unaccompainedMinorMessage = unaccompainedMinorMessage;
        this.unaccompainedMinorNum = unaccompainedMinorNum;
        this.unaccompainedMinorText = unaccompainedMinorText;
        this.unaccompaniedMinorCount = unaccompaniedMinorCount;
        this.unaccompaniedMinorText = unaccompaniedMinorText;
    }

    /**
     * Returns the LinearLayout root narrowed from the View type in the interface, so callers can
     * use LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent and no attaching. With a null parent the inflater
     * ignores the layout_ attributes on the root element, so the caller sets layout params when it
     * later adds the root to a container.
     */
    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one step; parent may be null only when attachToParent is
     * false.
     */
    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false for attaching, because with true LayoutInflater returns the parent
        // instead of the layout root and bind would then search the wrong tree. Passing the parent
        // still lets the inflater build layout params for the root from that parent.
        View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
        // The attach is done by hand after inflating, so the returned binding always wraps the
        // layout root whether or not it was added to parent.
        if (attachToParent) {
            // Adds the root as the parent's last child. When attachToParent is true the parent
            // must be non-null, since addView is called on it directly.
            parent.addView(root);
        }
        // bind then checks every required view before the binding is returned.
        return bind(root);
    }

    /**
     * Binds a root that was inflated elsewhere, such as by a dialog or a fragment, without
     * inflating again. The root must be a LinearLayout that contains all 49 views looked up below;
     * the result is either a full binding or an exception, never a partial one.
     */
    @NonNull
    public static BottomSheetBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then named in the exception.
        int id;
        // The labeled block lets every failed lookup jump to one shared error path after the block
        // instead of repeating the throw 49 times.
        missingId: {
            // id is set before each lookup, so at any break it still holds the id that failed. For
            // example, if adult_icon is missing, the first three lookups succeed, id is set to
            // R.id.adult_icon, the lookup returns null, and the error message names adult_icon.
            id = R.id.achildrenAgelimitText;
            // ViewBindings.findChildViewById searches the views under the root rather than the
            // root itself, so an id placed on the root element would not be found here.
            TextView achildrenAgelimitText = ViewBindings.findChildViewById(rootView, id);
            if (achildrenAgelimitText == null) {
                break missingId;
            }

            id = R.id.adecrease;
            TextView adecrease = ViewBindings.findChildViewById(rootView, id);
            if (adecrease == null) {
                break missingId;
            }

            id = R.id.adult_count;
            TextView adultCount = ViewBindings.findChildViewById(rootView, id);
            if (adultCount == null) {
                break missingId;
            }

            id = R.id.adult_icon;
            ImageView adultIcon = ViewBindings.findChildViewById(rootView, id);
            if (adultIcon == null) {
                break missingId;
            }

            id = R.id.adultnum;
            TextView adultnum = ViewBindings.findChildViewById(rootView, id);
            if (adultnum == null) {
                break missingId;
            }

            id = R.id.adultsAgeLimit;
            TextView adultsAgeLimit = ViewBindings.findChildViewById(rootView, id);
            if (adultsAgeLimit == null) {
                break missingId;
            }

            // Takes the root itself with a cast and no id check, which is why adultsFullLayout
            // matches rootView. If the root is not a LinearLayout, the six lookups above still
            // run, then this cast throws ClassCastException before any later view is checked.
            LinearLayout adultsFullLayout = (LinearLayout) rootView;

            // The checks resume in the same order as the constructor's parameters; when several
            // ids are missing, the error reports only the first one met in this sequence.
            id = R.id.adults_layout;
            RelativeLayout adultsLayout = ViewBindings.findChildViewById(rootView, id);
            if (adultsLayout == null) {
                break missingId;
            }

            id = R.id.adultsText;
            TextView adultsText = ViewBindings.findChildViewById(rootView, id);
            if (adultsText == null) {
                break missingId;
            }

            id = R.id.adultselecteTextlayout;
            RelativeLayout adultselecteTextlayout = ViewBindings.findChildViewById(rootView, id);
            if (adultselecteTextlayout == null) {
                break missingId;
            }

            id = R.id.aduts_text;
            TextView adutsText = ViewBindings.findChildViewById(rootView, id);
            if (adutsText == null) {
                break missingId;
            }

            id = R.id.aincrease;
            TextView aincrease = ViewBindings.findChildViewById(rootView, id);
            if (aincrease == null) {
                break missingId;
            }

            id = R.id.apply_btn;
            // The generic lookup infers Button from the declared type; if the view with apply_btn
            // is some other class, the implicit cast throws ClassCastException here instead of
            // reaching the missing-id path.
            Button applyBtn = ViewBindings.findChildViewById(rootView, id);
            if (applyBtn == null) {
                break missingId;
            }

            id = R.id.cdecrease;
            TextView cdecrease = ViewBindings.findChildViewById(rootView, id);
            if (cdecrease == null) {
                break missingId;
            }

            id = R.id.child_count;
            TextView childCount = ViewBindings.findChildViewById(rootView, id);
            if (childCount == null) {
                break missingId;
            }

            id = R.id.child_text;
            TextView childText = ViewBindings.findChildViewById(rootView, id);
            if (childText == null) {
                break missingId;
            }

            id = R.id.childer_layout;
            RelativeLayout childerLayout = ViewBindings.findChildViewById(rootView, id);
            if (childerLayout == null) {
                break missingId;
            }

            id = R.id.childnum;
            TextView childnum = ViewBindings.findChildViewById(rootView, id);
            if (childnum == null) {
                break missingId;
            }

            id = R.id.childreText;
            TextView childreText = ViewBindings.findChildViewById(rootView, id);
            if (childreText == null) {
                break missingId;
            }

            id = R.id.cincrease;
            TextView cincrease = ViewBindings.findChildViewById(rootView, id);
            if (cincrease == null) {
                break missingId;
            }

            id = R.id.close_image;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            // Bound as a LinearLayout, unlike most containers here, which are RelativeLayouts; the
            // layout's element type must match each declared type for the casts to pass.
            id = R.id.default_travellers;
            LinearLayout defaultTravellers = ViewBindings.findChildViewById(rootView, id);
            if (defaultTravellers == null) {
                break missingId;
            }

            id = R.id.duoInfo;
            ImageView duoInfo = ViewBindings.findChildViewById(rootView, id);
            if (duoInfo == null) {
                break missingId;
            }

            id = R.id.duo_seat_count;
            CustomTextView duoSeatCount = ViewBindings.findChildViewById(rootView, id);
            if (duoSeatCount == null) {
                break missingId;
            }

            id = R.id.duo_seat_layout;
            RelativeLayout duoSeatLayout = ViewBindings.findChildViewById(rootView, id);
            if (duoSeatLayout == null) {
                break missingId;
            }

            id = R.id.duo_seatMessage;
            CustomTextView duoSeatMessage = ViewBindings.findChildViewById(rootView, id);
            if (duoSeatMessage == null) {
                break missingId;
            }

            id = R.id.duo_seat_text;
            CustomTextView duoSeatText = ViewBindings.findChildViewById(rootView, id);
            if (duoSeatText == null) {
                break missingId;
            }

            // The id differs from duo_seat_text only in underscores and case, and both must exist
            // as separate views for bind to succeed.
            id = R.id.duo_seatText;
            CustomTextView duoSeatText1 = ViewBindings.findChildViewById(rootView, id);
            if (duoSeatText1 == null) {
                break missingId;
            }

            id = R.id.duodecrease;
            TextView duodecrease = ViewBindings.findChildViewById(rootView, id);
            if (duodecrease == null) {
                break missingId;
            }

            id = R.id.duoincrease;
            TextView duoincrease = ViewBindings.findChildViewById(rootView, id);
            if (duoincrease == null) {
                break missingId;
            }

            id = R.id.duonum;
            TextView duonum = ViewBindings.findChildViewById(rootView, id);
            if (duonum == null) {
                break missingId;
            }

            id = R.id.heading_layout;
            LinearLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
            if (headingLayout == null) {
                break missingId;
            }

            id = R.id.idecrease;
            TextView idecrease = ViewBindings.findChildViewById(rootView, id);
            if (idecrease == null) {
                break missingId;
            }

            id = R.id.iincrease;
            TextView iincrease = ViewBindings.findChildViewById(rootView, id);
            if (iincrease == null) {
                break missingId;
            }

            id = R.id.infant_count;
            TextView infantCount = ViewBindings.findChildViewById(rootView, id);
            if (infantCount == null) {
                break missingId;
            }

            id = R.id.infant_layout;
            RelativeLayout infantLayout = ViewBindings.findChildViewById(rootView, id);
            if (infantLayout == null) {
                break missingId;
            }

            id = R.id.infant_text;
            TextView infantText = ViewBindings.findChildViewById(rootView, id);
            if (infantText == null) {
                break missingId;
            }

            id = R.id.infantnum;
            TextView infantnum = ViewBindings.findChildViewById(rootView, id);
            if (infantnum == null) {
                break missingId;
            }

            id = R.id.infantsAgeLimitText;
            TextView infantsAgeLimitText = ViewBindings.findChildViewById(rootView, id);
            if (infantsAgeLimitText == null) {
                break missingId;
            }

            id = R.id.infantsText;
            TextView infantsText = ViewBindings.findChildViewById(rootView, id);
            if (infantsText == null) {
                break missingId;
            }

            // The ids from here to the end mix the spellings unaccompained and unaccompanied; each
            // must match its layout id exactly, because R.id constants are compiled from those
            // names.
            id = R.id.unaccompained_minor_decrease;
            TextView unaccompainedMinorDecrease = ViewBindings.findChildViewById(rootView, id);
            if (unaccompainedMinorDecrease == null) {
                break missingId;
            }

            id = R.id.unaccompained_minor_heading_layout;
            LinearLayout unaccompainedMinorHeadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (unaccompainedMinorHeadingLayout == null) {
                break missingId;
            }

            id = R.id.unaccompained_minor_increase;
            TextView unaccompainedMinorIncrease = ViewBindings.findChildViewById(rootView, id);
            if (unaccompainedMinorIncrease == null) {
                break missingId;
            }

            id = R.id.unaccompained_minor_Info;
            ImageView unaccompainedMinorInfo = ViewBindings.findChildViewById(rootView, id);
            if (unaccompainedMinorInfo == null) {
                break missingId;
            }

            id = R.id.unaccompained_minor_layout;
            RelativeLayout unaccompainedMinorLayout = ViewBindings.findChildViewById(rootView, id);
            if (unaccompainedMinorLayout == null) {
                break missingId;
            }

            id = R.id.unaccompained_minor_Message;
            CustomTextView unaccompainedMinorMessage = ViewBindings.findChildViewById(rootView, id);
            if (unaccompainedMinorMessage == null) {
                break missingId;
            }

            id = R.id.unaccompained_minor_num;
            TextView unaccompainedMinorNum = ViewBindings.findChildViewById(rootView, id);
            if (unaccompainedMinorNum == null) {
                break missingId;
            }

            id = R.id.unaccompained_minor_Text;
            CustomTextView unaccompainedMinorText = ViewBindings.findChildViewById(rootView, id);
            if (unaccompainedMinorText == null) {
                break missingId;
            }

            id = R.id.unaccompanied_minor_count;
            TextView unaccompaniedMinorCount = ViewBindings.findChildViewById(rootView, id);
            if (unaccompaniedMinorCount == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all 49 lookups found a
            // view.
            id = R.id.unaccompanied_minor_text;
            TextView unaccompaniedMinorText = ViewBindings.findChildViewById(rootView, id);
            if (unaccompaniedMinorText == null) {
                break missingId;
            }

            // Casts the root again for the constructor's typed parameter. The cast cannot fail
            // here, because the same cast already ran when adultsFullLayout was assigned.
            return new BottomSheetBinding((LinearLayout) rootView, achildrenAgelimitText, adecrease, adultCount,
                    adultIcon, adultnum, adultsAgeLimit, adultsFullLayout, adultsLayout, adultsText,
                    adultselecteTextlayout, adutsText, aincrease, applyBtn, cdecrease, childCount, childText,
                    childerLayout, childnum, childreText, cincrease, closeImage, defaultTravellers, duoInfo,
                    duoSeatCount, duoSeatLayout, duoSeatMessage, duoSeatText, duoSeatText1, duodecrease, duoincrease,
                    duonum, headingLayout, idecrease, iincrease, infantCount, infantLayout, infantText, infantnum,
                    infantsAgeLimitText, infantsText, unaccompainedMinorDecrease, unaccompainedMinorHeadingLayout,
                    unaccompainedMinorIncrease, unaccompainedMinorInfo, unaccompainedMinorLayout,
                    unaccompainedMinorMessage, unaccompainedMinorNum, unaccompainedMinorText, unaccompaniedMinorCount,
                    unaccompaniedMinorText);
        }
        // Only reached through a break, when id still holds the failed lookup. getResourceName
        // turns the integer into a readable name of the form package:id/entry, so the message
        // names the missing view instead of showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so a caller never receives a binding with a missing
        // view; the message text is the fixed prefix joined with the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
