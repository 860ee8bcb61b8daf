/*
 * Binds the views of the activity_payment_details layout into one object of typed, final fields,
 * so callers reach each view without their own lookups. Callers enter through either inflate
 * overload, which inflates the layout and passes its root to bind, or call bind directly with a
 * root that is already inflated. bind looks up each required child id in a fixed order and keeps
 * the id it is checking. At the first absent view it stops and throws with that id's resource
 * name, and only when every lookup succeeds does it call the private constructor. The result holds
 * nothing but view references, and getRoot returns the outer RelativeLayout.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Implements ViewBinding, so getRoot is the one method the interface requires; all other access
 * goes through the public final fields, which are set once in the constructor and never
 * reassigned.
 */
public final class ActivityPaymentDetailsBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot; it is the same object as outerLayout,
   * because bind passes the cast root view for both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final CustomTextView amntKwd;

  @NonNull
  public final RelativeLayout amountLayout;

  /**
   * applyBtn and confirmBtn get no click listener in this class; whoever holds the binding must
   * attach one.
   */
  @NonNull
  public final Button applyBtn;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final CustomTextView bookngAmnt;

  @NonNull
  public final EditText carHolderEdtxTxt;

  @NonNull
  public final CustomTextView cardHolderName;

  @NonNull
  public final ImageView check;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CustomTextView clickHere;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText cradNumber;

  @NonNull
  public final CustomTextView creditCardType;

  @NonNull
  public final CustomTextView creditCardTypeTxtvw;

  @NonNull
  public final LinearLayout creditLayout;

  @NonNull
  public final CustomTextView currecnykwd;

  @NonNull
  public final EditText etCvv1;

  @NonNull
  public final EditText etExpiry;

  @NonNull
  public final CustomTextView headingTxtvw;

  @NonNull
  public final LinearLayout kNetLayout;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final CustomTextView nameTxtvw;

  @NonNull
  public final CustomTextView newCard;

  /**
   * Not found by id: bind fills it with the root view itself, so outerLayout and getRoot() are the
   * same object for every instance.
   */
  @NonNull
  public final RelativeLayout outerLayout;

  @NonNull
  public final LinearLayout pageTitle;

  @NonNull
  public final LinearLayout paymentDetailAddVouLl;

  @NonNull
  public final TextView paymentDetailAddVouTv;

  @NonNull
  public final LinearLayout paymentHeader;

  @NonNull
  public final ImageView paymentImage;

  @NonNull
  public final ImageView paymentImageDownIv;

  /**
   * paymentOption, paymentStatus, paymentDetailAddVouTv, total and txtTotal are plain TextView,
   * while most other labels are CustomTextView; bind's lookup enforces whichever type is declared.
   */
  @NonNull
  public final TextView paymentOption;

  @NonNull
  public final LinearLayout paymentRemoveApplyLl;

  @NonNull
  public final TextView paymentStatus;

  @NonNull
  public final LinearLayout paymentVouApplyLl;

  @NonNull
  public final CustomTextView paymentVouErrorTv;

  /**
   * Nothing in this class sets an adapter or layout manager on paymentVouRv; that setup falls to
   * whoever holds the binding.
   */
  @NonNull
  public final RecyclerView paymentVouRv;

  @NonNull
  public final EditText paymentVoucherCodeEt;

  @NonNull
  public final LinearLayout paymentVoucherCodeEtLl;

  @NonNull
  public final EditText refernceCode;

  /**
   * retrieveCards, like paymentVouRv, is handed over without adapter or layout manager.
   */
  @NonNull
  public final RecyclerView retrieveCards;

  @NonNull
  public final LinearLayout saveCardCheckboxLayout;

  @NonNull
  public final LinearLayout savedCardsLayout;

  @NonNull
  public final CustomTextView scanCredtCard;

  @NonNull
  public final LinearLayout scanLayout;

  @NonNull
  public final CustomTextView serviceChargeTxtvw;

  @NonNull
  public final CustomTextView serviceCharges;

  /**
   * The spinner is bound with no adapter or selection listener attached here.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final CustomTextView termsLink;

  @NonNull
  public final TextView total;

  @NonNull
  public final CustomTextView totalCurrency;

  @NonNull
  public final CustomTextView txtCvv;

  @NonNull
  public final CustomTextView txtExpiry;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final LinearLayout voucherLayout;

  @NonNull
  public final CustomTextView voucherValue;

  /**
   * Private, so the only way to get an instance is through bind, which passes a non-null view for
   * every parameter. Many parameters share a type (CustomTextView, LinearLayout, EditText,
   * ImageView), so arguments passed out of order would still compile and bind the wrong views.
   */
  private ActivityPaymentDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressLayout, @NonNull CustomTextView amntKwd,
      @NonNull RelativeLayout amountLayout, @NonNull Button applyBtn, @NonNull ImageView arrowDown,
      @NonNull ImageView backClick, @NonNull CustomTextView bookngAmnt,
      @NonNull EditText carHolderEdtxTxt, @NonNull CustomTextView cardHolderName,
      @NonNull ImageView check, @NonNull CheckBox checkbox, @NonNull CustomTextView clickHere,
      @NonNull Button confirmBtn, @NonNull EditText cradNumber,
      @NonNull CustomTextView creditCardType, @NonNull CustomTextView creditCardTypeTxtvw,
      @NonNull LinearLayout creditLayout, @NonNull CustomTextView currecnykwd,
      @NonNull EditText etCvv1, @NonNull EditText etExpiry, @NonNull CustomTextView headingTxtvw,
      @NonNull LinearLayout kNetLayout, @NonNull CustomTextView name,
      @NonNull CustomTextView nameTxtvw, @NonNull CustomTextView newCard,
      @NonNull RelativeLayout outerLayout, @NonNull LinearLayout pageTitle,
      @NonNull LinearLayout paymentDetailAddVouLl, @NonNull TextView paymentDetailAddVouTv,
      @NonNull LinearLayout paymentHeader, @NonNull ImageView paymentImage,
      @NonNull ImageView paymentImageDownIv, @NonNull TextView paymentOption,
      @NonNull LinearLayout paymentRemoveApplyLl, @NonNull TextView paymentStatus,
      @NonNull LinearLayout paymentVouApplyLl, @NonNull CustomTextView paymentVouErrorTv,
      @NonNull RecyclerView paymentVouRv, @NonNull EditText paymentVoucherCodeEt,
      @NonNull LinearLayout paymentVoucherCodeEtLl, @NonNull EditText refernceCode,
      @NonNull RecyclerView retrieveCards, @NonNull LinearLayout saveCardCheckboxLayout,
      @NonNull LinearLayout savedCardsLayout, @NonNull CustomTextView scanCredtCard,
      @NonNull LinearLayout scanLayout, @NonNull CustomTextView serviceChargeTxtvw,
      @NonNull CustomTextView serviceCharges, @NonNull Spinner spinner,
      @NonNull CustomTextView termsLink, @NonNull TextView total,
      @NonNull CustomTextView totalCurrency, @NonNull CustomTextView txtCvv,
      @NonNull CustomTextView txtExpiry, @NonNull TextView txtTotal,
      @NonNull LinearLayout voucherLayout, @NonNull CustomTextView voucherValue) {
    // Plain assignments only; no view is configured, so text, listeners and visibility stay as the
    // layout set them.
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.amntKwd = amntKwd;
    this.amountLayout = amountLayout;
    this.applyBtn = applyBtn;
    this.arrowDown = arrowDown;
    this.backClick = backClick;
    this.bookngAmnt = bookngAmnt;
    this.carHolderEdtxTxt = carHolderEdtxTxt;
    this.cardHolderName = cardHolderName;
    this.check = check;
    this.checkbox = checkbox;
    this.clickHere = clickHere;
    this.confirmBtn = confirmBtn;
    this.cradNumber = cradNumber;
    this.creditCardType = creditCardType;
    this.creditCardTypeTxtvw = creditCardTypeTxtvw;
    this.creditLayout = creditLayout;
    this.currecnykwd = currecnykwd;
    this.etCvv1 = etCvv1;
    this.etExpiry = etExpiry;
    this.headingTxtvw = headingTxtvw;
    this.kNetLayout = kNetLayout;
    this.name = name;
    this.nameTxtvw = nameTxtvw;
    this.newCard = newCard;
    this.outerLayout = outerLayout;
    this.pageTitle = pageTitle;
    this.paymentDetailAddVouLl = paymentDetailAddVouLl;
    this.paymentDetailAddVouTv = paymentDetailAddVouTv;
    this.paymentHeader = paymentHeader;
    this.paymentImage = paymentImage;
    this.paymentImageDownIv = paymentImageDownIv;
    this.paymentOption = paymentOption;
    this.paymentRemoveApplyLl = paymentRemoveApplyLl;
    this.paymentStatus = paymentStatus;
    this.paymentVouApplyLl = paymentVouApplyLl;
    this.paymentVouErrorTv = paymentVouErrorTv;
    this.paymentVouRv = paymentVouRv;
    this.paymentVoucherCodeEt = paymentVoucherCodeEt;
    this.paymentVoucherCodeEtLl = paymentVoucherCodeEtLl;
    this.refernceCode = refernceCode;
    this.retrieveCards = retrieveCards;
    this.saveCardCheckboxLayout = saveCardCheckboxLayout;
    this.savedCardsLayout = savedCardsLayout;
    this.scanCredtCard = scanCredtCard;
    this.scanLayout = scanLayout;
    this.serviceChargeTxtvw = serviceChargeTxtvw;
    this.serviceCharges = serviceCharges;
    this.spinner = spinner;
    this.termsLink = termsLink;
    this.total = total;
    this.totalCurrency = totalCurrency;
    this.txtCvv = txtCvv;
    this.txtExpiry = txtExpiry;
    this.txtTotal = txtTotal;
    this.voucherLayout = voucherLayout;
    this.voucherValue = voucherValue;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers get the concrete root
   * without a cast and can still pass it wherever a View is expected.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the inflated root gets no layout params from a parent and is not
   * attached, so the caller must place getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the call returns the layout's own root; with attach
    // true LayoutInflater would return parent instead, and bind would then search and cast the
    // wrong view. A non-null parent still supplies layout params here.
    View root = inflater.inflate(R.layout.activity_payment_details, parent, false);
    // Attachment happens by hand after inflation; attachToParent true needs a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id in the inflated layout surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Works on any view tree holding these ids, not only one just inflated by the overloads above,
   * but the root itself must be a RelativeLayout because it is cast twice below.
   */
  @NonNull
  public static ActivityPaymentDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the code after the block turns into a message.
    int id;
    // Each step sets id first, looks the view up, and breaks out on null; the first absent view in
    // this order ends binding, so later ids go unchecked and only one missing id is reported per
    // call.
    missingId: {
      id = R.id.address_layout;
      // findChildViewById searches the root's descendants; the result is assigned to the declared
      // type, so a view of another class under this id fails with ClassCastException rather than
      // the missing-view error.
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.amnt_kwd;
      CustomTextView amntKwd = ViewBindings.findChildViewById(rootView, id);
      if (amntKwd == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      RelativeLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.apply_btn;
      Button applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.back_click;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.bookng_amnt;
      CustomTextView bookngAmnt = ViewBindings.findChildViewById(rootView, id);
      if (bookngAmnt == null) {
        break missingId;
      }

      id = R.id.car_holder_edtxTxt;
      EditText carHolderEdtxTxt = ViewBindings.findChildViewById(rootView, id);
      if (carHolderEdtxTxt == null) {
        break missingId;
      }

      id = R.id.card_holder_name;
      CustomTextView cardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderName == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.click_here;
      CustomTextView clickHere = ViewBindings.findChildViewById(rootView, id);
      if (clickHere == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.crad_number;
      EditText cradNumber = ViewBindings.findChildViewById(rootView, id);
      if (cradNumber == null) {
        break missingId;
      }

      id = R.id.credit_card_type;
      CustomTextView creditCardType = ViewBindings.findChildViewById(rootView, id);
      if (creditCardType == null) {
        break missingId;
      }

      id = R.id.credit_card_type_txtvw;
      CustomTextView creditCardTypeTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (creditCardTypeTxtvw == null) {
        break missingId;
      }

      id = R.id.credit_layout;
      LinearLayout creditLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditLayout == null) {
        break missingId;
      }

      id = R.id.currecnykwd;
      CustomTextView currecnykwd = ViewBindings.findChildViewById(rootView, id);
      if (currecnykwd == null) {
        break missingId;
      }

      id = R.id.et_cvv1;
      EditText etCvv1 = ViewBindings.findChildViewById(rootView, id);
      if (etCvv1 == null) {
        break missingId;
      }

      id = R.id.et_expiry;
      EditText etExpiry = ViewBindings.findChildViewById(rootView, id);
      if (etExpiry == null) {
        break missingId;
      }

      id = R.id.heading_txtvw;
      CustomTextView headingTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (headingTxtvw == null) {
        break missingId;
      }

      id = R.id.kNetLayout;
      LinearLayout kNetLayout = ViewBindings.findChildViewById(rootView, id);
      if (kNetLayout == null) {
        break missingId;
      }

      id = R.id.name;
      CustomTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_txtvw;
      CustomTextView nameTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (nameTxtvw == null) {
        break missingId;
      }

      id = R.id.new_card;
      CustomTextView newCard = ViewBindings.findChildViewById(rootView, id);
      if (newCard == null) {
        break missingId;
      }

      // The root is the outer layout and needs no lookup, so id is left unchanged; a root that is
      // not a RelativeLayout throws ClassCastException here, once all lookups above have found
      // their views.
      RelativeLayout outerLayout = (RelativeLayout) rootView;

      id = R.id.page_title;
      LinearLayout pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.payment_detail_add_vou_ll;
      LinearLayout paymentDetailAddVouLl = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailAddVouLl == null) {
        break missingId;
      }

      id = R.id.payment_detail_add_vou_tv;
      TextView paymentDetailAddVouTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailAddVouTv == null) {
        break missingId;
      }

      id = R.id.payment_header;
      LinearLayout paymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentHeader == null) {
        break missingId;
      }

      id = R.id.payment_image;
      ImageView paymentImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentImage == null) {
        break missingId;
      }

      id = R.id.payment_image_down_iv;
      ImageView paymentImageDownIv = ViewBindings.findChildViewById(rootView, id);
      if (paymentImageDownIv == null) {
        break missingId;
      }

      id = R.id.payment_option;
      TextView paymentOption = ViewBindings.findChildViewById(rootView, id);
      if (paymentOption == null) {
        break missingId;
      }

      id = R.id.payment_remove_apply_ll;
      LinearLayout paymentRemoveApplyLl = ViewBindings.findChildViewById(rootView, id);
      if (paymentRemoveApplyLl == null) {
        break missingId;
      }

      id = R.id.payment_status;
      TextView paymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatus == null) {
        break missingId;
      }

      id = R.id.payment_vou_apply_ll;
      LinearLayout paymentVouApplyLl = ViewBindings.findChildViewById(rootView, id);
      if (paymentVouApplyLl == null) {
        break missingId;
      }

      id = R.id.payment_vou_error_tv;
      CustomTextView paymentVouErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentVouErrorTv == null) {
        break missingId;
      }

      id = R.id.payment_vou_rv;
      RecyclerView paymentVouRv = ViewBindings.findChildViewById(rootView, id);
      if (paymentVouRv == null) {
        break missingId;
      }

      id = R.id.payment_voucher_code_et;
      EditText paymentVoucherCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (paymentVoucherCodeEt == null) {
        break missingId;
      }

      id = R.id.payment_voucher_code_et_ll;
      LinearLayout paymentVoucherCodeEtLl = ViewBindings.findChildViewById(rootView, id);
      if (paymentVoucherCodeEtLl == null) {
        break missingId;
      }

      id = R.id.refernce_code;
      EditText refernceCode = ViewBindings.findChildViewById(rootView, id);
      if (refernceCode == null) {
        break missingId;
      }

      id = R.id.retrieve_cards;
      RecyclerView retrieveCards = ViewBindings.findChildViewById(rootView, id);
      if (retrieveCards == null) {
        break missingId;
      }

      id = R.id.save_card_checkbox_layout;
      LinearLayout saveCardCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveCardCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.saved_cards_layout;
      LinearLayout savedCardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (savedCardsLayout == null) {
        break missingId;
      }

      id = R.id.scan_credt_card;
      CustomTextView scanCredtCard = ViewBindings.findChildViewById(rootView, id);
      if (scanCredtCard == null) {
        break missingId;
      }

      id = R.id.scan_layout;
      LinearLayout scanLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.service_charge_txtvw;
      CustomTextView serviceChargeTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (serviceChargeTxtvw == null) {
        break missingId;
      }

      id = R.id.service_charges;
      CustomTextView serviceCharges = ViewBindings.findChildViewById(rootView, id);
      if (serviceCharges == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.terms_link;
      CustomTextView termsLink = ViewBindings.findChildViewById(rootView, id);
      if (termsLink == null) {
        break missingId;
      }

      // R.id.total and R.id.txt_total are separate ids, bound to total and txtTotal respectively.
      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_currency;
      CustomTextView totalCurrency = ViewBindings.findChildViewById(rootView, id);
      if (totalCurrency == null) {
        break missingId;
      }

      id = R.id.txt_cvv;
      CustomTextView txtCvv = ViewBindings.findChildViewById(rootView, id);
      if (txtCvv == null) {
        break missingId;
      }

      id = R.id.txt_expiry;
      CustomTextView txtExpiry = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiry == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.voucher_layout;
      LinearLayout voucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherLayout == null) {
        break missingId;
      }

      id = R.id.voucher_value;
      CustomTextView voucherValue = ViewBindings.findChildViewById(rootView, id);
      if (voucherValue == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null; the root is cast
      // again for the rootView parameter, which is why rootView and outerLayout end up as one
      // object.
      return new ActivityPaymentDetailsBinding((RelativeLayout) rootView, addressLayout, amntKwd,
          amountLayout, applyBtn, arrowDown, backClick, bookngAmnt, carHolderEdtxTxt,
          cardHolderName, check, checkbox, clickHere, confirmBtn, cradNumber, creditCardType,
          creditCardTypeTxtvw, creditLayout, currecnykwd, etCvv1, etExpiry, headingTxtvw,
          kNetLayout, name, nameTxtvw, newCard, outerLayout, pageTitle, paymentDetailAddVouLl,
          paymentDetailAddVouTv, paymentHeader, paymentImage, paymentImageDownIv, paymentOption,
          paymentRemoveApplyLl, paymentStatus, paymentVouApplyLl, paymentVouErrorTv, paymentVouRv,
          paymentVoucherCodeEt, paymentVoucherCodeEtLl, refernceCode, retrieveCards,
          saveCardCheckboxLayout, savedCardsLayout, scanCredtCard, scanLayout, serviceChargeTxtvw,
          serviceCharges, spinner, termsLink, total, totalCurrency, txtCvv, txtExpiry, txtTotal,
          voucherLayout, voucherValue);
    }
    // Example: if the layout lacks the spinner, id still equals R.id.spinner, getResourceName
    // yields a name of the form package:id/spinner, and the message is "Missing required view with
    // ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled as NullPointerException, not a dedicated type, so a caller
    // that wants to recover from a layout mismatch must catch that exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
