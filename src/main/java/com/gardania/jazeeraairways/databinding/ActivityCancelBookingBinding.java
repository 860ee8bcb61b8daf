/*
 * Inflates or binds the cancel-booking screen's layout, whose root is a ScrollView, and keeps a
 * typed reference to each required descendant view so callers need no repeated findViewById. Both
 * inflate overloads end in bind. bind looks up every required id under the root in a fixed order.
 * It then either builds the binding through the private constructor or throws, naming the first id
 * it could not find. A binding that exists therefore has every public field non-null, and getRoot
 * returns the root the caller displays or has already attached. All fields are final and set once,
 * so instances hold no mutable state of their own.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Implements ViewBinding, whose single contract method is getRoot. The public view fields are
 * final and assigned once by the constructor, so a binding keeps pointing at the same view objects
 * for its whole life, even if the caller later removes them from the hierarchy.
 */
public final class ActivityCancelBookingBinding implements ViewBinding {
    /**
     * Fields are exposed directly with no getters. Each holds the view that bind found for its id.
     * For this one that is R.id.Note_on_credit_amount: the field name is the id in camel case, and
     * the leading capital is kept.
     */
    public final CustomTextView NoteOnCreditAmount;

    public final LinearLayout SummaryPaymentLayout;

    public final CustomTextView amountDue;

    public final CustomTextView amountDueText;

    public final CustomTextView bookingRefTitle;

    public final CustomTextView cFarAmountText;

    public final CustomTextView cFarText;

    public final LinearLayout cFarTextLayout;

    public final CustomTextView cancelFee;

    public final CustomTextView cancelFeeText;

    public final LinearLayout cancelFeeTextLayout;

    public final CustomTextView cancelSummary;

    public final CustomTextView cancelSummary1;

    public final ImageView cancelTicBlink;

    public final ImageView close;

    public final CustomTextView creditExpirationDate;

    /**
     * Bound to R.id.credit_expiritaion_date, which is a different id from the one behind
     * creditExpirationDate. The layout must contain both, because bind requires each of them.
     */
    public final CustomTextView creditExpiritaionDate;

    public final CustomTextView dFarAmountText;

    public final CustomTextView dFarText;

    public final LinearLayout dFarTextLayout;

    public final CustomTextView emailId;

    public final LinearLayout emailLayout;

    public final CustomTextView emailtext;

    public final LinearLayout gstAndPanNumberLayout;

    public final CustomTextView gstFee;

    public final CustomTextView gstFeeText;

    public final LinearLayout gstFeeTextLayout;

    public final CustomTextView gstNumber;

    public final RelativeLayout gstNumberLayout;

    public final CustomTextView gstNumberText;

    public final CustomTextView insuranceFeeText;

    public final LinearLayout insuranceFeeTextLayout;

    public final CustomTextView insuranceFees;

    public final CustomTextView insurnceNotice;

    /**
     * Bound to R.id.l1. Like every public field here, it is never null once constructed, because
     * bind throws instead of constructing when any view is absent.
     */
    public final LinearLayout l1;

    public final CustomTextView mobileNo;

    public final LinearLayout mobileNoLayout;

    public final CustomTextView mobiletext;

    public final LinearLayout moreThanOneInsuranceSelectedNote;

    public final CustomTextView nametext;

    public final CustomTextView panNumber;

    public final RelativeLayout panNumberLayout;

    public final CustomTextView panNumberText;

    public final LinearLayout paymentMethodLayout;

    public final LinearLayout paymentMethodTextLayout;

    public final CustomTextView paymentOption;

    public final CustomTextView paymentOptionText;

    public final CustomTextView pnrNumber;

    public final CustomTextView pnrstatus;

    public final CustomTextView primaryPsngrName;

    public final CustomTextView refundAmount;

    public final CustomTextView refundAmountText;

    public final LinearLayout refundLayout;

    public final LinearLayout refundLayout1;

    public final CustomTextView refundPaymentOption;

    public final CustomTextView refundPaymentOptionText;

    public final CustomTextView reservationDate;

    public final CustomTextView reservationDateText;

    public final CustomTextView reservationStatus;

    /**
     * Not looked up by id. bind passes the root view itself, so this field and getRoot return the
     * same ScrollView object.
     */
    public final ScrollView scrollView;

    public final CustomTextView spoilageFee;

    public final CustomTextView spoilageFeeText;

    public final LinearLayout spoilageFeeTextLayout;

    public final CustomTextView summaryCancelTotalAmount;

    public final CustomTextView summaryPaymentOption;

    public final CustomTextView summaryPaymentOptionText;

    public final CustomTextView summaryTotalText;

    public final LinearLayout summaryTotalTextLayout;

    public final CustomTextView totalAmount;

    public final CustomTextView totalAmountText;

    public final LinearLayout tripaddProductDetails;

    public final CustomTextView txtBooking;

    /**
     * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
     * ScrollView so callers need no cast.
     */
    private final ScrollView rootView;

    /**
     * Private, and called only from bind after every lookup has succeeded. The parameter order
     * must match the argument order in that call exactly. Many neighbouring parameters share the
     * type CustomTextView, so swapping two of them in either list still compiles but wires the
     * wrong view to a field.
     */
    private ActivityCancelBookingBinding(@NonNull ScrollView rootView,
            @NonNull CustomTextView NoteOnCreditAmount,
            @NonNull LinearLayout SummaryPaymentLayout,
            @NonNull CustomTextView amountDue,
            @NonNull CustomTextView amountDueText,
            @NonNull CustomTextView bookingRefTitle,
            @NonNull CustomTextView cFarAmountText,
            @NonNull CustomTextView cFarText,
            @NonNull LinearLayout cFarTextLayout,
            @NonNull CustomTextView cancelFee,
            @NonNull CustomTextView cancelFeeText,
            @NonNull LinearLayout cancelFeeTextLayout,
            @NonNull CustomTextView cancelSummary,
            @NonNull CustomTextView cancelSummary1,
            @NonNull ImageView cancelTicBlink,
            @NonNull ImageView close,
            @NonNull CustomTextView creditExpirationDate,
            @NonNull CustomTextView creditExpiritaionDate,
            @NonNull CustomTextView dFarAmountText,
            @NonNull CustomTextView dFarText,
            @NonNull LinearLayout dFarTextLayout,
            @NonNull CustomTextView emailId,
            @NonNull LinearLayout emailLayout,
            @NonNull CustomTextView emailtext,
            @NonNull LinearLayout gstAndPanNumberLayout,
            @NonNull CustomTextView gstFee,
            @NonNull CustomTextView gstFeeText,
            @NonNull LinearLayout gstFeeTextLayout,
            @NonNull CustomTextView gstNumber,
            @NonNull RelativeLayout gstNumberLayout,
            @NonNull CustomTextView gstNumberText,
            @NonNull CustomTextView insuranceFeeText,
            @NonNull LinearLayout insuranceFeeTextLayout,
            @NonNull CustomTextView insuranceFees,
            @NonNull CustomTextView insurnceNotice,
            @NonNull LinearLayout l1,
            @NonNull CustomTextView mobileNo,
            @NonNull LinearLayout mobileNoLayout,
            @NonNull CustomTextView mobiletext,
            @NonNull LinearLayout moreThanOneInsuranceSelectedNote,
            @NonNull CustomTextView nametext,
            @NonNull CustomTextView panNumber,
            @NonNull RelativeLayout panNumberLayout,
            @NonNull CustomTextView panNumberText,
            @NonNull LinearLayout paymentMethodLayout,
            @NonNull LinearLayout paymentMethodTextLayout,
            @NonNull CustomTextView paymentOption,
            @NonNull CustomTextView paymentOptionText,
            @NonNull CustomTextView pnrNumber,
            @NonNull CustomTextView pnrstatus,
            @NonNull CustomTextView primaryPsngrName,
            @NonNull CustomTextView refundAmount,
            @NonNull CustomTextView refundAmountText,
            @NonNull LinearLayout refundLayout,
            @NonNull LinearLayout refundLayout1,
            @NonNull CustomTextView refundPaymentOption,
            @NonNull CustomTextView refundPaymentOptionText,
            @NonNull CustomTextView reservationDate,
            @NonNull CustomTextView reservationDateText,
            @NonNull CustomTextView reservationStatus,
            @NonNull ScrollView scrollView,
            @NonNull CustomTextView spoilageFee,
            @NonNull CustomTextView spoilageFeeText,
            @NonNull LinearLayout spoilageFeeTextLayout,
            @NonNull CustomTextView summaryCancelTotalAmount,
            @NonNull CustomTextView summaryPaymentOption,
            @NonNull CustomTextView summaryPaymentOptionText,
            @NonNull CustomTextView summaryTotalText,
            @NonNull LinearLayout summaryTotalTextLayout,
            @NonNull CustomTextView totalAmount,
            @NonNull CustomTextView totalAmountText,
            @NonNull LinearLayout tripaddProductDetails,
            @NonNull CustomTextView txtBooking) {
        // Plain assignments with no checks. The non-null guarantee rests entirely on bind having
        // tested each view before calling here.
        this.rootView = rootView;
        this.NoteOnCreditAmount = NoteOnCreditAmount;
        this.SummaryPaymentLayout = SummaryPaymentLayout;
        this.amountDue = amountDue;
        this.amountDueText = amountDueText;
        this.bookingRefTitle = bookingRefTitle;
        this.cFarAmountText = cFarAmountText;
        this.cFarText = cFarText;
        this.cFarTextLayout = cFarTextLayout;
        this.cancelFee = cancelFee;
        this.cancelFeeText = cancelFeeText;
        this.cancelFeeTextLayout = cancelFeeTextLayout;
        this.cancelSummary = cancelSummary;
        this.cancelSummary1 = cancelSummary1;
        this.cancelTicBlink = cancelTicBlink;
        this.close = close;
        this.creditExpirationDate = creditExpirationDate;
        this.creditExpiritaionDate = creditExpiritaionDate;
        this.dFarAmountText = dFarAmountText;
        this.dFarText = dFarText;
        this.dFarTextLayout = dFarTextLayout;
        this.emailId = emailId;
        this.emailLayout = emailLayout;
        this.emailtext = emailtext;
        this.gstAndPanNumberLayout = gstAndPanNumberLayout;
        this.gstFee = gstFee;
        this.gstFeeText = gstFeeText;
        this.gstFeeTextLayout = gstFeeTextLayout;
        this.gstNumber = gstNumber;
        this.gstNumberLayout = gstNumberLayout;
        this.gstNumberText = gstNumberText;
        this.insuranceFeeText = insuranceFeeText;
        this.insuranceFeeTextLayout = insuranceFeeTextLayout;
        this.insuranceFees = insuranceFees;
        this.insurnceNotice = insurnceNotice;
        this.l1 = l1;
        this.mobileNo = mobileNo;
        this.mobileNoLayout = mobileNoLayout;
        this.mobiletext = mobiletext;
        this.moreThanOneInsuranceSelectedNote = moreThanOneInsuranceSelectedNote;
        this.nametext = nametext;
        this.panNumber = panNumber;
        this.panNumberLayout = panNumberLayout;
        this.panNumberText = panNumberText;
        this.paymentMethodLayout = paymentMethodLayout;
        this.paymentMethodTextLayout = paymentMethodTextLayout;
        this.paymentOption = paymentOption;
        this.paymentOptionText = paymentOptionText;
        this.pnrNumber = pnrNumber;
        this.pnrstatus = pnrstatus;
        this.primaryPsngrName = primaryPsngrName;
        this.refundAmount = refundAmount;
        this.refundAmountText = refundAmountText;
        this.refundLayout = refundLayout;
        this.refundLayout1 = refundLayout1;
        this.refundPaymentOption = refundPaymentOption;
        this.refundPaymentOptionText = refundPaymentOptionText;
        this.reservationDate = reservationDate;
        this.reservationDateText = reservationDateText;
        this.reservationStatus = reservationStatus;
        // Receives the same object that was assigned to rootView above, because bind passes the
        // root twice.
        this.scrollView = scrollView;
        this.spoilageFee = spoilageFee;
        this.spoilageFeeText = spoilageFeeText;
        this.spoilageFeeTextLayout = spoilageFeeTextLayout;
        this.summaryCancelTotalAmount = summaryCancelTotalAmount;
        this.summaryPaymentOption = summaryPaymentOption;
        this.summaryPaymentOptionText = summaryPaymentOptionText;
        this.summaryTotalText = summaryTotalText;
        this.summaryTotalTextLayout = summaryTotalTextLayout;
        this.totalAmount = totalAmount;
        this.totalAmountText = totalAmountText;
        this.tripaddProductDetails = tripaddProductDetails;
        this.txtBooking = txtBooking;
    }

    /**
     * Satisfies the ViewBinding contract with a covariant ScrollView return type.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the view that was given to bind, not a copy. On the inflate paths that is the
        // freshly inflated layout root, already added to the parent when attachToParent was true.
        return rootView;
    }

    @NonNull
    public static ActivityCancelBookingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false. The root therefore gets no
        // parent-derived LayoutParams and stays detached, so the caller must attach or display
        // getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCancelBookingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build the root's LayoutParams
        // from the parent's type, while leaving attachment to the explicit addView below. With a
        // null parent, the root element's layout attributes are not turned into LayoutParams.
        View root = inflater.inflate(R.layout.activity_cancel_booking, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly. The root is appended after the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach. If an id is missing, the exception is thrown while the
        // root is already a child of parent.
        return bind(root);
    }

    /**
     * Works on any already-inflated view, not only those from inflate. rootView must be a
     * ScrollView that contains every required id. A missing id ends in NullPointerException. A
     * root that is not a ScrollView ends in ClassCastException at the cast below, but only if
     * every lookup before that cast succeeded.
     */
    @NonNull
    public static ActivityCancelBookingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The labeled block replaces deeply nested ifs. Each step writes id before its lookup, so
        // a break leaves id holding exactly the id that failed, and the code after the block can
        // report it. Example: if R.id.close is absent, id equals R.id.close at that break, the
        // remaining lookups are skipped, and control falls through to the throw.
        missingId: {
            // Lookups run in a fixed order, sorted by field name in character-code order with
            // capitals first. When several views are missing, only the first in this order is
            // reported, so supplying one may just reveal the next.
            id = R.id.Note_on_credit_amount;
            // findChildViewById returns null rather than throwing when nothing under rootView has
            // the id. Its result is typed from the variable, so a view with the right id but a
            // different class fails with ClassCastException here instead of reaching the
            // missing-id message.
            CustomTextView NoteOnCreditAmount = ViewBindings.findChildViewById(rootView, id);
            if (NoteOnCreditAmount == null) {
                break missingId;
            }

            // Ids keep the layout's own spelling, mixed case included. If the layout id is
            // renamed, this R.id reference changes with it, and the field name must be updated by
            // hand to keep the mapping readable.
            id = R.id.Summary_payment_layout;
            LinearLayout SummaryPaymentLayout = ViewBindings.findChildViewById(rootView, id);
            if (SummaryPaymentLayout == null) {
                break missingId;
            }

            id = R.id.amount_due;
            CustomTextView amountDue = ViewBindings.findChildViewById(rootView, id);
            if (amountDue == null) {
                break missingId;
            }

            id = R.id.amount_due_text;
            CustomTextView amountDueText = ViewBindings.findChildViewById(rootView, id);
            if (amountDueText == null) {
                break missingId;
            }

            id = R.id.booking_ref_title;
            CustomTextView bookingRefTitle = ViewBindings.findChildViewById(rootView, id);
            if (bookingRefTitle == null) {
                break missingId;
            }

            // cFar_amount_text, cFar_text and cFar_text_layout sort before cancel_Fee because the
            // capital F compares lower than the lowercase a. That is why these three lookups come
            // first among the c ids.
            id = R.id.cFar_amount_text;
            CustomTextView cFarAmountText = ViewBindings.findChildViewById(rootView, id);
            if (cFarAmountText == null) {
                break missingId;
            }

            id = R.id.cFar_text;
            CustomTextView cFarText = ViewBindings.findChildViewById(rootView, id);
            if (cFarText == null) {
                break missingId;
            }

            id = R.id.cFar_text_layout;
            LinearLayout cFarTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (cFarTextLayout == null) {
                break missingId;
            }

            id = R.id.cancel_Fee;
            CustomTextView cancelFee = ViewBindings.findChildViewById(rootView, id);
            if (cancelFee == null) {
                break missingId;
            }

            id = R.id.cancel_Fee_text;
            CustomTextView cancelFeeText = ViewBindings.findChildViewById(rootView, id);
            if (cancelFeeText == null) {
                break missingId;
            }

            id = R.id.cancel_Fee_text_layout;
            LinearLayout cancelFeeTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (cancelFeeTextLayout == null) {
                break missingId;
            }

            id = R.id.cancel_summary;
            CustomTextView cancelSummary = ViewBindings.findChildViewById(rootView, id);
            if (cancelSummary == null) {
                break missingId;
            }

            // cancel_summary and cancel_summary1 are distinct ids, and both are required.
            id = R.id.cancel_summary1;
            CustomTextView cancelSummary1 = ViewBindings.findChildViewById(rootView, id);
            if (cancelSummary1 == null) {
                break missingId;
            }

            // Some ids, such as this one, are already camel case in the layout and map to a field
            // of the same name.
            id = R.id.cancelTicBlink;
            ImageView cancelTicBlink = ViewBindings.findChildViewById(rootView, id);
            if (cancelTicBlink == null) {
                break missingId;
            }

            // This and cancelTicBlink are the only two ImageView lookups. Changing either
            // element's type in the layout means changing the variable, field and constructor
            // parameter type together.
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.credit_expiration_date;
            CustomTextView creditExpirationDate = ViewBindings.findChildViewById(rootView, id);
            if (creditExpirationDate == null) {
                break missingId;
            }

            id = R.id.credit_expiritaion_date;
            CustomTextView creditExpiritaionDate = ViewBindings.findChildViewById(rootView, id);
            if (creditExpiritaionDate == null) {
                break missingId;
            }

            id = R.id.dFar_amount_text;
            CustomTextView dFarAmountText = ViewBindings.findChildViewById(rootView, id);
            if (dFarAmountText == null) {
                break missingId;
            }

            id = R.id.dFar_text;
            CustomTextView dFarText = ViewBindings.findChildViewById(rootView, id);
            if (dFarText == null) {
                break missingId;
            }

            id = R.id.dFar_text_layout;
            LinearLayout dFarTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (dFarTextLayout == null) {
                break missingId;
            }

            id = R.id.email_id;
            CustomTextView emailId = ViewBindings.findChildViewById(rootView, id);
            if (emailId == null) {
                break missingId;
            }

            id = R.id.email_layout;
            LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.emailtext;
            CustomTextView emailtext = ViewBindings.findChildViewById(rootView, id);
            if (emailtext == null) {
                break missingId;
            }

            id = R.id.gst_and_pan_number_layout;
            LinearLayout gstAndPanNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (gstAndPanNumberLayout == null) {
                break missingId;
            }

            id = R.id.gst_Fee;
            CustomTextView gstFee = ViewBindings.findChildViewById(rootView, id);
            if (gstFee == null) {
                break missingId;
            }

            id = R.id.gst_Fee_text;
            CustomTextView gstFeeText = ViewBindings.findChildViewById(rootView, id);
            if (gstFeeText == null) {
                break missingId;
            }

            id = R.id.gst_Fee_text_layout;
            LinearLayout gstFeeTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (gstFeeTextLayout == null) {
                break missingId;
            }

            id = R.id.gstNumber;
            CustomTextView gstNumber = ViewBindings.findChildViewById(rootView, id);
            if (gstNumber == null) {
                break missingId;
            }

            // gst_number_layout and pan_number_layout are the only two RelativeLayout lookups.
            // Every other container here is a LinearLayout, so a change of container type in the
            // layout must be mirrored in all three declarations.
            id = R.id.gst_number_layout;
            RelativeLayout gstNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (gstNumberLayout == null) {
                break missingId;
            }

            id = R.id.gstNumberText;
            CustomTextView gstNumberText = ViewBindings.findChildViewById(rootView, id);
            if (gstNumberText == null) {
                break missingId;
            }

            id = R.id.insurance_fee_text;
            CustomTextView insuranceFeeText = ViewBindings.findChildViewById(rootView, id);
            if (insuranceFeeText == null) {
                break missingId;
            }

            id = R.id.insurance_fee_text_layout;
            LinearLayout insuranceFeeTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (insuranceFeeTextLayout == null) {
                break missingId;
            }

            id = R.id.insuranceFees;
            CustomTextView insuranceFees = ViewBindings.findChildViewById(rootView, id);
            if (insuranceFees == null) {
                break missingId;
            }

            id = R.id.insurnceNotice;
            CustomTextView insurnceNotice = ViewBindings.findChildViewById(rootView, id);
            if (insurnceNotice == null) {
                break missingId;
            }

            // Nothing in bind treats any view as optional. Even a short container id like this one
            // must be present, or the whole bind fails.
            id = R.id.l1;
            LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
            if (l1 == null) {
                break missingId;
            }

            id = R.id.mobile_no;
            CustomTextView mobileNo = ViewBindings.findChildViewById(rootView, id);
            if (mobileNo == null) {
                break missingId;
            }

            id = R.id.mobile_no_layout;
            LinearLayout mobileNoLayout = ViewBindings.findChildViewById(rootView, id);
            if (mobileNoLayout == null) {
                break missingId;
            }

            id = R.id.mobiletext;
            CustomTextView mobiletext = ViewBindings.findChildViewById(rootView, id);
            if (mobiletext == null) {
                break missingId;
            }

            // A container looked up as a LinearLayout. Its declared type must match the layout
            // element for the cast inside the lookup to succeed.
            id = R.id.more_than_one_insurance_selected_note;
            LinearLayout moreThanOneInsuranceSelectedNote = ViewBindings.findChildViewById(rootView, id);
            if (moreThanOneInsuranceSelectedNote == null) {
                break missingId;
            }

            id = R.id.nametext;
            CustomTextView nametext = ViewBindings.findChildViewById(rootView, id);
            if (nametext == null) {
                break missingId;
            }

            id = R.id.panNumber;
            CustomTextView panNumber = ViewBindings.findChildViewById(rootView, id);
            if (panNumber == null) {
                break missingId;
            }

            id = R.id.pan_number_layout;
            RelativeLayout panNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (panNumberLayout == null) {
                break missingId;
            }

            id = R.id.panNumberText;
            CustomTextView panNumberText = ViewBindings.findChildViewById(rootView, id);
            if (panNumberText == null) {
                break missingId;
            }

            id = R.id.paymentMethod_layout;
            LinearLayout paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodLayout == null) {
                break missingId;
            }

            id = R.id.paymentMethod_text_layout;
            LinearLayout paymentMethodTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodTextLayout == null) {
                break missingId;
            }

            id = R.id.payment_option;
            CustomTextView paymentOption = ViewBindings.findChildViewById(rootView, id);
            if (paymentOption == null) {
                break missingId;
            }

            id = R.id.payment_option_text;
            CustomTextView paymentOptionText = ViewBindings.findChildViewById(rootView, id);
            if (paymentOptionText == null) {
                break missingId;
            }

            id = R.id.pnr_number;
            CustomTextView pnrNumber = ViewBindings.findChildViewById(rootView, id);
            if (pnrNumber == null) {
                break missingId;
            }

            id = R.id.pnrstatus;
            CustomTextView pnrstatus = ViewBindings.findChildViewById(rootView, id);
            if (pnrstatus == null) {
                break missingId;
            }

            id = R.id.primary_psngr_name;
            CustomTextView primaryPsngrName = ViewBindings.findChildViewById(rootView, id);
            if (primaryPsngrName == null) {
                break missingId;
            }

            id = R.id.refund_amount;
            CustomTextView refundAmount = ViewBindings.findChildViewById(rootView, id);
            if (refundAmount == null) {
                break missingId;
            }

            id = R.id.refund_amount_text;
            CustomTextView refundAmountText = ViewBindings.findChildViewById(rootView, id);
            if (refundAmountText == null) {
                break missingId;
            }

            id = R.id.refund_layout;
            LinearLayout refundLayout = ViewBindings.findChildViewById(rootView, id);
            if (refundLayout == null) {
                break missingId;
            }

            // refund_layout and refund_layout1 are separate ids, each checked and each required.
            id = R.id.refund_layout1;
            LinearLayout refundLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (refundLayout1 == null) {
                break missingId;
            }

            id = R.id.refund_payment_option;
            CustomTextView refundPaymentOption = ViewBindings.findChildViewById(rootView, id);
            if (refundPaymentOption == null) {
                break missingId;
            }

            id = R.id.refund_payment_option_text;
            CustomTextView refundPaymentOptionText = ViewBindings.findChildViewById(rootView, id);
            if (refundPaymentOptionText == null) {
                break missingId;
            }

            id = R.id.reservation_date;
            CustomTextView reservationDate = ViewBindings.findChildViewById(rootView, id);
            if (reservationDate == null) {
                break missingId;
            }

            id = R.id.reservation_date_text;
            CustomTextView reservationDateText = ViewBindings.findChildViewById(rootView, id);
            if (reservationDateText == null) {
                break missingId;
            }

            id = R.id.reservation_status;
            CustomTextView reservationStatus = ViewBindings.findChildViewById(rootView, id);
            if (reservationStatus == null) {
                break missingId;
            }

            // The root is taken as it stands rather than searched for, and this cast is where a
            // root of the wrong type fails. It sits between reservation_status and spoilageFee
            // only because of the name ordering, which places scrollView there.
            ScrollView scrollView = (ScrollView) rootView;

            // Lookups resume with the same pattern after the cast. Their order still decides which
            // missing id is reported.
            id = R.id.spoilageFee;
            CustomTextView spoilageFee = ViewBindings.findChildViewById(rootView, id);
            if (spoilageFee == null) {
                break missingId;
            }

            id = R.id.spoilageFee_text;
            CustomTextView spoilageFeeText = ViewBindings.findChildViewById(rootView, id);
            if (spoilageFeeText == null) {
                break missingId;
            }

            id = R.id.spoilageFee_text_layout;
            LinearLayout spoilageFeeTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (spoilageFeeTextLayout == null) {
                break missingId;
            }

            // The summary_ ids follow spoilageFee_text_layout in the same character-code ordering
            // used throughout the block.
            id = R.id.summary_cancel_total_amount;
            CustomTextView summaryCancelTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (summaryCancelTotalAmount == null) {
                break missingId;
            }

            id = R.id.summary_payment_option;
            CustomTextView summaryPaymentOption = ViewBindings.findChildViewById(rootView, id);
            if (summaryPaymentOption == null) {
                break missingId;
            }

            id = R.id.summary_payment_option_text;
            CustomTextView summaryPaymentOptionText = ViewBindings.findChildViewById(rootView, id);
            if (summaryPaymentOptionText == null) {
                break missingId;
            }

            id = R.id.summary_total_text;
            CustomTextView summaryTotalText = ViewBindings.findChildViewById(rootView, id);
            if (summaryTotalText == null) {
                break missingId;
            }

            id = R.id.summary_total_text_layout;
            LinearLayout summaryTotalTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (summaryTotalTextLayout == null) {
                break missingId;
            }

            id = R.id.total_amount;
            CustomTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
            if (totalAmount == null) {
                break missingId;
            }

            id = R.id.total_amount_text;
            CustomTextView totalAmountText = ViewBindings.findChildViewById(rootView, id);
            if (totalAmountText == null) {
                break missingId;
            }

            id = R.id.tripadd_product_details;
            LinearLayout tripaddProductDetails = ViewBindings.findChildViewById(rootView, id);
            if (tripaddProductDetails == null) {
                break missingId;
            }

            // The last required lookup. Reaching the return below means every id was found and
            // every local is non-null.
            id = R.id.txt_booking;
            CustomTextView txtBooking = ViewBindings.findChildViewById(rootView, id);
            if (txtBooking == null) {
                break missingId;
            }

            // rootView is cast again here and passed as both rootView and scrollView, so both
            // fields refer to one object. The arguments follow the constructor's parameter order
            // exactly.
            return new ActivityCancelBookingBinding((ScrollView) rootView, NoteOnCreditAmount,
                    SummaryPaymentLayout, amountDue, amountDueText, bookingRefTitle, cFarAmountText,
                    cFarText, cFarTextLayout, cancelFee, cancelFeeText, cancelFeeTextLayout,
                    cancelSummary, cancelSummary1, cancelTicBlink, close, creditExpirationDate,
                    creditExpiritaionDate, dFarAmountText, dFarText, dFarTextLayout, emailId,
                    emailLayout, emailtext, gstAndPanNumberLayout, gstFee, gstFeeText,
                    gstFeeTextLayout, gstNumber, gstNumberLayout, gstNumberText, insuranceFeeText,
                    insuranceFeeTextLayout, insuranceFees, insurnceNotice, l1, mobileNo,
                    mobileNoLayout, mobiletext, moreThanOneInsuranceSelectedNote, nametext,
                    panNumber, panNumberLayout, panNumberText, paymentMethodLayout,
                    paymentMethodTextLayout, paymentOption, paymentOptionText, pnrNumber, pnrstatus,
                    primaryPsngrName, refundAmount, refundAmountText, refundLayout, refundLayout1,
                    refundPaymentOption, refundPaymentOptionText, reservationDate,
                    reservationDateText, reservationStatus, scrollView, spoilageFee, spoilageFeeText,
                    spoilageFeeTextLayout, summaryCancelTotalAmount, summaryPaymentOption,
                    summaryPaymentOptionText, summaryTotalText, summaryTotalTextLayout, totalAmount,
                    totalAmountText, tripaddProductDetails, txtBooking);
        }
        // Reached only through a break, with id holding the failed lookup. getResourceName returns
        // the package-qualified name in package:type/entry form, for example ending in id/close
        // for R.id.close, which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException signals a missing view. Neither inflate overload catches it, so it
        // reaches their callers unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
