/*
 * Binds the views of the activity_canel_summary layout to typed final fields, so callers can reach
 * each one without looking it up themselves. There are two ways to get an instance: inflate the
 * layout through one of the two inflate methods, or pass an already inflated root to bind. Both
 * ways end in bind, which looks up forty-eight child views by resource id and passes them, with
 * the root, to the private constructor. If any of those ids has no matching view, no object is
 * built and bind throws, naming the missing id. Once built, the object only holds references and
 * runs no further logic.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Holds one final reference for each required view. Each field is set once, in the constructor,
 * from a value bind has already checked, so none is null afterwards. The constructor is private,
 * so the only way to get an instance is through bind, either called directly or reached from
 * inflate.
 */
public final class ActivityCanelSummaryBinding implements ViewBinding {
  /**
   * This is the layout's outermost view, typed as LinearLayout because bind casts the root it
   * receives to that type. getRoot hands this same object back.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final, so a caller can change what a view shows but cannot replace the
   * field with a different view. Each field holds the view bind found under the id of matching
   * name; for example, amountPaid holds the view found under R.id.amount_paid.
   */
  @NonNull
  public final CustomTextView amountPaid;

  @NonNull
  public final CustomTextView amountPaidText;

  @NonNull
  public final CustomTextView cancelAmountCreditTv;

  /**
   * Container views are bound exactly like the text views. This class never shows, hides or fills
   * any group, so all of that is up to the caller.
   */
  @NonNull
  public final LinearLayout cancelAmountLayout;

  /**
   * Buttons are exposed as CustomButton only. This class sets no click listeners, so any reaction
   * to a tap has to be wired up by whoever holds the binding.
   */
  @NonNull
  public final CustomButton cancelBtn;

  @NonNull
  public final LinearLayout cancelContactLl;

  @NonNull
  public final CustomTextView cancelDate;

  @NonNull
  public final CustomTextView cancelDetTv;

  @NonNull
  public final CustomTextView cancelEmailTv;

  @NonNull
  public final CustomTextView cancelExpireDateTv;

  @NonNull
  public final CustomTextView cancelHeadTv;

  @NonNull
  public final LinearLayout cancelIropSubLl;

  @NonNull
  public final LinearLayout cancelIropUiLl;

  @NonNull
  public final CustomTextView cancelNameTv;

  @NonNull
  public final CustomTextView cancelNoteCreditTv;

  @NonNull
  public final LinearLayout cancelPayNoteLl;

  @NonNull
  public final LinearLayout cancelPayOneLl;

  @NonNull
  public final LinearLayout cancelPayTwoLl;

  @NonNull
  public final CustomTextView cancelPaymentMethodTv;

  @NonNull
  public final CustomTextView cancelPhoneTv;

  @NonNull
  public final CustomTextView cancelSummaryCancelPayMethodTv;

  @NonNull
  public final CustomTextView cancelSummaryCancelShellTv;

  @NonNull
  public final CustomTextView cancelSummaryDateTv;

  @NonNull
  public final LinearLayout cancelSummaryResetLl;

  /**
   * The list is only found and exposed here. No adapter is attached in this class, so rows come
   * from whatever adapter a caller sets on it.
   */
  @NonNull
  public final RecyclerView cancelSummaryRv;

  @NonNull
  public final CustomTextView cancelText;

  @NonNull
  public final ImageView cancelTicBlink;

  @NonNull
  public final ImageView cancelTicBlink1;

  @NonNull
  public final CustomTextView cancelTitleTv;

  @NonNull
  public final CustomTextView cancellationFee;

  @NonNull
  public final CustomTextView cancellationFeeText;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CustomButton confirmButton;

  @NonNull
  public final CustomButton continueBtn;

  @NonNull
  public final CustomTextView creditDue;

  @NonNull
  public final LinearLayout creditDueLayout;

  @NonNull
  public final CustomTextView insuranceCancelAmount;

  @NonNull
  public final CustomTextView insuranceCancelAmountCreditTv;

  @NonNull
  public final CustomTextView insurnceNotice;

  @NonNull
  public final CustomTextView insurnceNotice1;

  @NonNull
  public final LinearLayout moreThanOneInsuranceSelectedNote;

  @NonNull
  public final LinearLayout moreThanOneInsuranceSelectedNote1;

  @NonNull
  public final CustomTextView pnrNumber;

  @NonNull
  public final CustomTextView pnrStatusTest;

  @NonNull
  public final CustomTextView pnrText;

  @NonNull
  public final ImageView questionToggle;

  @NonNull
  public final CustomTextView refundAmount;

  @NonNull
  public final CustomTextView refundedAmountText;

  private ActivityCanelSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView amountPaid, @NonNull CustomTextView amountPaidText,
      @NonNull CustomTextView cancelAmountCreditTv, @NonNull LinearLayout cancelAmountLayout,
      @NonNull CustomButton cancelBtn, @NonNull LinearLayout cancelContactLl,
      @NonNull CustomTextView cancelDate, @NonNull CustomTextView cancelDetTv,
      @NonNull CustomTextView cancelEmailTv, @NonNull CustomTextView cancelExpireDateTv,
      @NonNull CustomTextView cancelHeadTv, @NonNull LinearLayout cancelIropSubLl,
      @NonNull LinearLayout cancelIropUiLl, @NonNull CustomTextView cancelNameTv,
      @NonNull CustomTextView cancelNoteCreditTv, @NonNull LinearLayout cancelPayNoteLl,
      @NonNull LinearLayout cancelPayOneLl, @NonNull LinearLayout cancelPayTwoLl,
      @NonNull CustomTextView cancelPaymentMethodTv, @NonNull CustomTextView cancelPhoneTv,
      @NonNull CustomTextView cancelSummaryCancelPayMethodTv,
      @NonNull CustomTextView cancelSummaryCancelShellTv, @NonNull CustomTextView cancelSummaryDateTv,
      @NonNull LinearLayout cancelSummaryResetLl, @NonNull RecyclerView cancelSummaryRv,
      @NonNull CustomTextView cancelText, @NonNull ImageView cancelTicBlink,
      @NonNull ImageView cancelTicBlink1, @NonNull CustomTextView cancelTitleTv,
      @NonNull CustomTextView cancellationFee, @NonNull CustomTextView cancellationFeeText,
      @NonNull ImageView close, @NonNull CustomButton confirmButton, @NonNull CustomButton continueBtn,
      @NonNull CustomTextView creditDue, @NonNull LinearLayout creditDueLayout,
      @NonNull CustomTextView insuranceCancelAmount,
      @NonNull CustomTextView insuranceCancelAmountCreditTv, @NonNull CustomTextView insurnceNotice,
      @NonNull CustomTextView insurnceNotice1,
      @NonNull LinearLayout moreThanOneInsuranceSelectedNote,
      @NonNull LinearLayout moreThanOneInsuranceSelectedNote1, @NonNull CustomTextView pnrNumber,
      @NonNull CustomTextView pnrStatusTest, @NonNull CustomTextView pnrText,
      @NonNull ImageView questionToggle, @NonNull CustomTextView refundAmount,
      @NonNull CustomTextView refundedAmountText) {
    // These assignments copy references only. The views stay in the inflated hierarchy, and this
    // object just keeps them reachable for as long as it is held.
    this.rootView = rootView;
    this.amountPaid = amountPaid;
    this.amountPaidText = amountPaidText;
    this.cancelAmountCreditTv = cancelAmountCreditTv;
    this.cancelAmountLayout = cancelAmountLayout;
    this.cancelBtn = cancelBtn;
    this.cancelContactLl = cancelContactLl;
    this.cancelDate = cancelDate;
    this.cancelDetTv = cancelDetTv;
    this.cancelEmailTv = cancelEmailTv;
    this.cancelExpireDateTv = cancelExpireDateTv;
    this.cancelHeadTv = cancelHeadTv;
    this.cancelIropSubLl = cancelIropSubLl;
    this.cancelIropUiLl = cancelIropUiLl;
    this.cancelNameTv = cancelNameTv;
    this.cancelNoteCreditTv = cancelNoteCreditTv;
    this.cancelPayNoteLl = cancelPayNoteLl;
    this.cancelPayOneLl = cancelPayOneLl;
    this.cancelPayTwoLl = cancelPayTwoLl;
    this.cancelPaymentMethodTv = cancelPaymentMethodTv;
    this.cancelPhoneTv = cancelPhoneTv;
    this.cancelSummaryCancelPayMethodTv = cancelSummaryCancelPayMethodTv;
    this.cancelSummaryCancelShellTv = cancelSummaryCancelShellTv;
    this.cancelSummaryDateTv = cancelSummaryDateTv;
    this.cancelSummaryResetLl = cancelSummaryResetLl;
    this.cancelSummaryRv = cancelSummaryRv;
    this.cancelText = cancelText;
    this.cancelTicBlink = cancelTicBlink;
    this.cancelTicBlink1 = cancelTicBlink1;
    this.cancelTitleTv = cancelTitleTv;
    this.cancellationFee = cancellationFee;
    this.cancellationFeeText = cancellationFeeText;
    this.close = close;
    this.confirmButton = confirmButton;
    this.continueBtn = continueBtn;
    this.creditDue = creditDue;
    this.creditDueLayout = creditDueLayout;
    this.insuranceCancelAmount = insuranceCancelAmount;
    this.insuranceCancelAmountCreditTv = insuranceCancelAmountCreditTv;
    this.insurnceNotice = insurnceNotice;
    this.insurnceNotice1 = insurnceNotice1;
    this.moreThanOneInsuranceSelectedNote = moreThanOneInsuranceSelectedNote;
    this.moreThanOneInsuranceSelectedNote1 = moreThanOneInsuranceSelectedNote1;
    this.pnrNumber = pnrNumber;
    this.pnrStatusTest = pnrStatusTest;
    this.pnrText = pnrText;
    this.questionToggle = questionToggle;
    this.refundAmount = refundAmount;
    this.refundedAmountText = refundedAmountText;
  }

  /**
   * Implements the ViewBinding contract. The return type is narrowed from View to LinearLayout,
   * which a covariant override allows, so callers get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCanelSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. With no parent, the inflater has no container
    // against which to resolve the root's layout parameters from XML.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly. When attachToParent is false, parent may be null; if it is given, it only supplies
   * layout parameters for the root.
   */
  @NonNull
  public static ActivityCanelSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, even when the caller asked to attach. With true, the
    // inflater would return the parent instead of the layout's root, and bind needs the root
    // itself.
    View root = inflater.inflate(R.layout.activity_canel_summary, parent, false);
    // Adding the root by hand ends in the same state as letting the inflater attach it. In this
    // order, though, the root joins the parent before bind runs, so a failed lookup throws after
    // the view is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths lead into bind, so a layout missing a required view fails the same way
    // whether it was inflated here or somewhere else.
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a LinearLayout for the final cast to succeed. If it is
   * not, a ClassCastException is thrown after every lookup has passed. A failed lookup throws
   * NullPointerException before the cast is reached.
   */
  @NonNull
  public static ActivityCanelSummaryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block is the single exit for all forty-eight lookups. A full success returns
    // from inside it, so the code after the block runs only after a break.
    missingId: {
      // Each id is stored in the shared variable just before its lookup, so the variable always
      // names the lookup in progress. Example: if amount_paid is found but amount_paid_text is
      // not, id holds R.id.amount_paid_text when the break happens.
      id = R.id.amount_paid;
      // findChildViewById takes its return type from the variable it is assigned to, so the
      // conversion to CustomTextView is checked only at this assignment. A view of another class
      // under this id would throw ClassCastException here rather than give null.
      CustomTextView amountPaid = ViewBindings.findChildViewById(rootView, id);
      if (amountPaid == null) {
        break missingId;
      }

      id = R.id.amount_paid_text;
      CustomTextView amountPaidText = ViewBindings.findChildViewById(rootView, id);
      if (amountPaidText == null) {
        break missingId;
      }

      id = R.id.cancel_amount_credit_tv;
      CustomTextView cancelAmountCreditTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelAmountCreditTv == null) {
        break missingId;
      }

      // The lookup is by the resource id, whatever its spelling, and the field name follows that
      // id. Renaming the id in the layout would therefore change both this constant and the field.
      id = R.id.cancelAmount_layout;
      LinearLayout cancelAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelAmountLayout == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      CustomButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancel_contact_ll;
      LinearLayout cancelContactLl = ViewBindings.findChildViewById(rootView, id);
      if (cancelContactLl == null) {
        break missingId;
      }

      id = R.id.cancel_date;
      CustomTextView cancelDate = ViewBindings.findChildViewById(rootView, id);
      if (cancelDate == null) {
        break missingId;
      }

      id = R.id.cancel_det_tv;
      CustomTextView cancelDetTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelDetTv == null) {
        break missingId;
      }

      id = R.id.cancel_email_tv;
      CustomTextView cancelEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelEmailTv == null) {
        break missingId;
      }

      id = R.id.cancel_expire_date_tv;
      CustomTextView cancelExpireDateTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelExpireDateTv == null) {
        break missingId;
      }

      id = R.id.cancel_head_tv;
      CustomTextView cancelHeadTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelHeadTv == null) {
        break missingId;
      }

      id = R.id.cancel_irop_sub_ll;
      LinearLayout cancelIropSubLl = ViewBindings.findChildViewById(rootView, id);
      if (cancelIropSubLl == null) {
        break missingId;
      }

      id = R.id.cancel_irop_ui_ll;
      LinearLayout cancelIropUiLl = ViewBindings.findChildViewById(rootView, id);
      if (cancelIropUiLl == null) {
        break missingId;
      }

      id = R.id.cancel_name_tv;
      CustomTextView cancelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelNameTv == null) {
        break missingId;
      }

      id = R.id.cancel_note_credit_tv;
      CustomTextView cancelNoteCreditTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelNoteCreditTv == null) {
        break missingId;
      }

      id = R.id.cancel_pay_note_ll;
      LinearLayout cancelPayNoteLl = ViewBindings.findChildViewById(rootView, id);
      if (cancelPayNoteLl == null) {
        break missingId;
      }

      id = R.id.cancel_pay_one_ll;
      LinearLayout cancelPayOneLl = ViewBindings.findChildViewById(rootView, id);
      if (cancelPayOneLl == null) {
        break missingId;
      }

      id = R.id.cancel_pay_two_ll;
      LinearLayout cancelPayTwoLl = ViewBindings.findChildViewById(rootView, id);
      if (cancelPayTwoLl == null) {
        break missingId;
      }

      id = R.id.cancel_payment_method_tv;
      CustomTextView cancelPaymentMethodTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelPaymentMethodTv == null) {
        break missingId;
      }

      id = R.id.cancel_phone_tv;
      CustomTextView cancelPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelPhoneTv == null) {
        break missingId;
      }

      id = R.id.cancel_summary_cancel_pay_method_tv;
      CustomTextView cancelSummaryCancelPayMethodTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelSummaryCancelPayMethodTv == null) {
        break missingId;
      }

      id = R.id.cancel_summary_cancel_shell_tv;
      CustomTextView cancelSummaryCancelShellTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelSummaryCancelShellTv == null) {
        break missingId;
      }

      id = R.id.cancel_summary_date_tv;
      CustomTextView cancelSummaryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelSummaryDateTv == null) {
        break missingId;
      }

      id = R.id.cancel_summary_reset_ll;
      LinearLayout cancelSummaryResetLl = ViewBindings.findChildViewById(rootView, id);
      if (cancelSummaryResetLl == null) {
        break missingId;
      }

      id = R.id.cancel_summary_rv;
      RecyclerView cancelSummaryRv = ViewBindings.findChildViewById(rootView, id);
      if (cancelSummaryRv == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      CustomTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // The image views are checked against ImageView only. Any subclass of ImageView placed under
      // these ids would still pass the lookup.
      id = R.id.cancelTicBlink;
      ImageView cancelTicBlink = ViewBindings.findChildViewById(rootView, id);
      if (cancelTicBlink == null) {
        break missingId;
      }

      id = R.id.cancelTicBlink1;
      ImageView cancelTicBlink1 = ViewBindings.findChildViewById(rootView, id);
      if (cancelTicBlink1 == null) {
        break missingId;
      }

      id = R.id.cancel_title_tv;
      CustomTextView cancelTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTitleTv == null) {
        break missingId;
      }

      id = R.id.cancellation_fee;
      CustomTextView cancellationFee = ViewBindings.findChildViewById(rootView, id);
      if (cancellationFee == null) {
        break missingId;
      }

      id = R.id.cancellation_fee_text;
      CustomTextView cancellationFeeText = ViewBindings.findChildViewById(rootView, id);
      if (cancellationFeeText == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      CustomButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      CustomButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.credit_due;
      CustomTextView creditDue = ViewBindings.findChildViewById(rootView, id);
      if (creditDue == null) {
        break missingId;
      }

      id = R.id.credit_due_layout;
      LinearLayout creditDueLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditDueLayout == null) {
        break missingId;
      }

      id = R.id.insurance_cancel_amount;
      CustomTextView insuranceCancelAmount = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCancelAmount == null) {
        break missingId;
      }

      id = R.id.insurance_cancel_amount_credit_tv;
      CustomTextView insuranceCancelAmountCreditTv = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCancelAmountCreditTv == null) {
        break missingId;
      }

      id = R.id.insurnceNotice;
      CustomTextView insurnceNotice = ViewBindings.findChildViewById(rootView, id);
      if (insurnceNotice == null) {
        break missingId;
      }

      id = R.id.insurnceNotice1;
      CustomTextView insurnceNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (insurnceNotice1 == null) {
        break missingId;
      }

      // The paired note containers, with and without the trailing 1, are separate ids. Each is
      // looked up and required on its own, so both must exist in the layout.
      id = R.id.more_than_one_insurance_selected_note;
      LinearLayout moreThanOneInsuranceSelectedNote = ViewBindings.findChildViewById(rootView, id);
      if (moreThanOneInsuranceSelectedNote == null) {
        break missingId;
      }

      id = R.id.more_than_one_insurance_selected_note1;
      LinearLayout moreThanOneInsuranceSelectedNote1 = ViewBindings.findChildViewById(rootView, id);
      if (moreThanOneInsuranceSelectedNote1 == null) {
        break missingId;
      }

      id = R.id.pnr_number;
      CustomTextView pnrNumber = ViewBindings.findChildViewById(rootView, id);
      if (pnrNumber == null) {
        break missingId;
      }

      id = R.id.pnr_status_test;
      CustomTextView pnrStatusTest = ViewBindings.findChildViewById(rootView, id);
      if (pnrStatusTest == null) {
        break missingId;
      }

      id = R.id.pnr_text;
      CustomTextView pnrText = ViewBindings.findChildViewById(rootView, id);
      if (pnrText == null) {
        break missingId;
      }

      id = R.id.question_toggle;
      ImageView questionToggle = ViewBindings.findChildViewById(rootView, id);
      if (questionToggle == null) {
        break missingId;
      }

      id = R.id.refund_amount;
      CustomTextView refundAmount = ViewBindings.findChildViewById(rootView, id);
      if (refundAmount == null) {
        break missingId;
      }

      // This is the last lookup. Because the order of the lookups decides which id is reported, a
      // layout missing several views reports only the earliest one in this sequence; for example,
      // amount_paid is reported ahead of refunded_amount_text.
      id = R.id.refunded_amount_text;
      CustomTextView refundedAmountText = ViewBindings.findChildViewById(rootView, id);
      if (refundedAmountText == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is cast here, after the lookups,
      // so a wrong root type is detected last.
      return new ActivityCanelSummaryBinding((LinearLayout) rootView, amountPaid, amountPaidText,
          cancelAmountCreditTv, cancelAmountLayout, cancelBtn, cancelContactLl, cancelDate,
          cancelDetTv, cancelEmailTv, cancelExpireDateTv, cancelHeadTv, cancelIropSubLl,
          cancelIropUiLl, cancelNameTv, cancelNoteCreditTv, cancelPayNoteLl, cancelPayOneLl,
          cancelPayTwoLl, cancelPaymentMethodTv, cancelPhoneTv, cancelSummaryCancelPayMethodTv,
          cancelSummaryCancelShellTv, cancelSummaryDateTv, cancelSummaryResetLl, cancelSummaryRv,
          cancelText, cancelTicBlink, cancelTicBlink1, cancelTitleTv, cancellationFee,
          cancellationFeeText, close, confirmButton, continueBtn, creditDue, creditDueLayout,
          insuranceCancelAmount, insuranceCancelAmountCreditTv, insurnceNotice, insurnceNotice1,
          moreThanOneInsuranceSelectedNote, moreThanOneInsuranceSelectedNote1, pnrNumber,
          pnrStatusTest, pnrText, questionToggle, refundAmount, refundedAmountText);
    }
    // Runs only after a break, so id is the first missing view. getResourceName turns the number
    // into its package:type/entry name for the message. If the number has no resource name, it
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull return true, so callers never
    // need a null check. The message carries the readable resource name rather than the raw
    // number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
