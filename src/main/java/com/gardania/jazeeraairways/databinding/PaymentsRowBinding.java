/*
 * Gives typed access to the child views of one payments_row layout so callers read fields instead
 * of repeating ID lookups. Callers either inflate a new tree through an inflate overload or pass
 * an existing tree to bind. Both paths end in bind, which resolves every child by ID and passes
 * the views to the private constructor. bind stops at the first child it cannot find and throws a
 * NullPointerException naming that child. Each instance holds references into the single tree it
 * was built from.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

/**
 * Every public field is final and assigned once in the constructor, so a binding always points at
 * the tree given to bind; inflating again produces a new binding rather than updating this one.
 */
public final class PaymentsRowBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the root to that class; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field name comes from the layout's android:id by dropping underscores and capitalising
   * the letter after each one, so arrow_down becomes arrowDown; renaming an ID in the XML renames
   * the field and breaks every caller that uses the old name.
   */
  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final TextView availablePaymentOptionsText;

  @NonNull
  public final TextView availablePaymentOptionsText1;

  @NonNull
  public final TextView availablePaymentOptionsText2;

  @NonNull
  public final LinearLayout cardDebitLayout;

  /**
   * Numbered fields such as cardDebitLayout1 come from IDs that end in a digit, like
   * card_debit_layout1; each is a separate view with its own ID, not an index into a group.
   */
  @NonNull
  public final LinearLayout cardDebitLayout1;

  @NonNull
  public final LinearLayout cardWalletLayout;

  @NonNull
  public final LinearLayout cardWalletLayout1;

  /**
   * Declared as plain View, so the lookup accepts whatever widget class carries this ID; code that
   * needs a specific widget type has to cast it itself.
   */
  @NonNull
  public final View centerline1;

  @NonNull
  public final View centerline2;

  @NonNull
  public final View centerline3;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView creditDebitImage;

  @NonNull
  public final ImageView creditDebitImage1;

  @NonNull
  public final TextView creditcardDebitcardName;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final ImageView hdfcCreditDebitImage;

  @NonNull
  public final LinearLayout hdfcCreditDebitLayout;

  @NonNull
  public final ImageView hdfcDebitImage1;

  @NonNull
  public final LinearLayout hdfcNetBanking;

  @NonNull
  public final LinearLayout hdfcNetBanking1;

  @NonNull
  public final ImageView hdfcNetbankingImage;

  @NonNull
  public final LinearLayout hdfccardCreditcardLayout1;

  @NonNull
  public final LinearLayout hdfccardDebitLayout1;

  @NonNull
  public final ImageView hdfccreditImage1;

  @NonNull
  public final ImageView image;

  /**
   * The layout element with this ID has to be a CardView or a subclass of it; otherwise binding
   * fails with a ClassCastException instead of producing this field.
   */
  @NonNull
  public final CardView indianCityiesCardview;

  @NonNull
  public final CardView indianCityiesCardviewForCCAvenue;

  @NonNull
  public final CardView indianCityiesCardviewForHD;

  @NonNull
  public final RelativeLayout innerIndiaLayout;

  /**
   * Only the view is held here; no adapter or layout manager is set by this class, so the code
   * that uses the binding must configure it before it can show items.
   */
  @NonNull
  public final RecyclerView innerPaymentRecyclerView;

  @NonNull
  public final ImageView mobileWalletImage;

  @NonNull
  public final LinearLayout mobileWalletLayout;

  @NonNull
  public final ImageView netBankingImage;

  @NonNull
  public final LinearLayout netBankingLayout;

  @NonNull
  public final LinearLayout netbankingAndMobilewalletLayout;

  @NonNull
  public final LinearLayout netbankingLayout;

  @NonNull
  public final TextView netbankingName;

  @NonNull
  public final LinearLayout netbankingUpiLayout;

  @NonNull
  public final LinearLayout netbankingUpiLayout1;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final LinearLayout paymentOptionText;

  @NonNull
  public final LinearLayout paymentOptionText1;

  @NonNull
  public final LinearLayout paymentOptionText2;

  @NonNull
  public final LinearLayout paymentPrLl;

  @NonNull
  public final ImageView paytamImage;

  @NonNull
  public final ImageView paytamImage1;

  @NonNull
  public final LinearLayout paytamLayout;

  @NonNull
  public final LinearLayout paytamLayout1;

  @NonNull
  public final ImageView selectedOption;

  @NonNull
  public final ImageView upiImage;

  @NonNull
  public final ImageView upiImage1;

  @NonNull
  public final LinearLayout upiLayout;

  @NonNull
  public final LinearLayout upiLayout1;

  @NonNull
  public final ImageView visaType;

  @NonNull
  public final ImageView walletImage;

  @NonNull
  public final ImageView walletImage1;

  @NonNull
  public final LinearLayout walletLayout;

  @NonNull
  public final LinearLayout walletLayout1;

  @NonNull
  public final ImageView whatsappImage;

  @NonNull
  public final LinearLayout whatsappLayout;

  @NonNull
  public final LinearLayout whatsappPaytamLayout;

  @NonNull
  public final TextView whatsapptextName;

  /**
   * Parameters are listed in the same order as the fields and as the arguments in bind. Many share
   * a type, so swapping two LinearLayout arguments still compiles but wires one field to the
   * other's view; keep all three lists in step when adding or removing a view. The constructor is
   * private, so the only way to get an instance is through bind, which has already null-checked
   * every argument.
   */
  private PaymentsRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowDown,
      @NonNull TextView availablePaymentOptionsText, @NonNull TextView availablePaymentOptionsText1,
      @NonNull TextView availablePaymentOptionsText2, @NonNull LinearLayout cardDebitLayout,
      @NonNull LinearLayout cardDebitLayout1, @NonNull LinearLayout cardWalletLayout,
      @NonNull LinearLayout cardWalletLayout1, @NonNull View centerline1,
      @NonNull View centerline2, @NonNull View centerline3, @NonNull TextView countryName,
      @NonNull ImageView creditDebitImage, @NonNull ImageView creditDebitImage1,
      @NonNull TextView creditcardDebitcardName, @NonNull ImageView currencyIcon,
      @NonNull ImageView hdfcCreditDebitImage, @NonNull LinearLayout hdfcCreditDebitLayout,
      @NonNull ImageView hdfcDebitImage1, @NonNull LinearLayout hdfcNetBanking,
      @NonNull LinearLayout hdfcNetBanking1, @NonNull ImageView hdfcNetbankingImage,
      @NonNull LinearLayout hdfccardCreditcardLayout1,
      @NonNull LinearLayout hdfccardDebitLayout1, @NonNull ImageView hdfccreditImage1,
      @NonNull ImageView image, @NonNull CardView indianCityiesCardview,
      @NonNull CardView indianCityiesCardviewForCCAvenue,
      @NonNull CardView indianCityiesCardviewForHD, @NonNull RelativeLayout innerIndiaLayout,
      @NonNull RecyclerView innerPaymentRecyclerView, @NonNull ImageView mobileWalletImage,
      @NonNull LinearLayout mobileWalletLayout, @NonNull ImageView netBankingImage,
      @NonNull LinearLayout netBankingLayout,
      @NonNull LinearLayout netbankingAndMobilewalletLayout,
      @NonNull LinearLayout netbankingLayout, @NonNull TextView netbankingName,
      @NonNull LinearLayout netbankingUpiLayout, @NonNull LinearLayout netbankingUpiLayout1,
      @NonNull TextView paymentMethod, @NonNull LinearLayout paymentOptionText,
      @NonNull LinearLayout paymentOptionText1, @NonNull LinearLayout paymentOptionText2,
      @NonNull LinearLayout paymentPrLl, @NonNull ImageView paytamImage,
      @NonNull ImageView paytamImage1, @NonNull LinearLayout paytamLayout,
      @NonNull LinearLayout paytamLayout1, @NonNull ImageView selectedOption,
      @NonNull ImageView upiImage, @NonNull ImageView upiImage1, @NonNull LinearLayout upiLayout,
      @NonNull LinearLayout upiLayout1, @NonNull ImageView visaType,
      @NonNull ImageView walletImage, @NonNull ImageView walletImage1,
      @NonNull LinearLayout walletLayout, @NonNull LinearLayout walletLayout1,
      @NonNull ImageView whatsappImage, @NonNull LinearLayout whatsappLayout,
      @NonNull LinearLayout whatsappPaytamLayout, @NonNull TextView whatsapptextName) {
    // No checks happen here, and the @NonNull annotations are only hints; fields are non-null
    // because bind returns before construction whenever a lookup fails.
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.availablePaymentOptionsText = availablePaymentOptionsText;
    this.availablePaymentOptionsText1 = availablePaymentOptionsText1;
    this.availablePaymentOptionsText2 = availablePaymentOptionsText2;
    this.cardDebitLayout = cardDebitLayout;
    this.cardDebitLayout1 = cardDebitLayout1;
    this.cardWalletLayout = cardWalletLayout;
    this.cardWalletLayout1 = cardWalletLayout1;
    this.centerline1 = centerline1;
    this.centerline2 = centerline2;
    this.centerline3 = centerline3;
    this.countryName = countryName;
    this.creditDebitImage = creditDebitImage;
    this.creditDebitImage1 = creditDebitImage1;
    this.creditcardDebitcardName = creditcardDebitcardName;
    this.currencyIcon = currencyIcon;
    this.hdfcCreditDebitImage = hdfcCreditDebitImage;
    this.hdfcCreditDebitLayout = hdfcCreditDebitLayout;
    this.hdfcDebitImage1 = hdfcDebitImage1;
    this.hdfcNetBanking = hdfcNetBanking;
    this.hdfcNetBanking1 = hdfcNetBanking1;
    this.hdfcNetbankingImage = hdfcNetbankingImage;
    this.hdfccardCreditcardLayout1 = hdfccardCreditcardLayout1;
    this.hdfccardDebitLayout1 = hdfccardDebitLayout1;
    this.hdfccreditImage1 = hdfccreditImage1;
    this.image = image;
    this.indianCityiesCardview = indianCityiesCardview;
    this.indianCityiesCardviewForCCAvenue = indianCityiesCardviewForCCAvenue;
    this.indianCityiesCardviewForHD = indianCityiesCardviewForHD;
    this.innerIndiaLayout = innerIndiaLayout;
    this.innerPaymentRecyclerView = innerPaymentRecyclerView;
    this.mobileWalletImage = mobileWalletImage;
    this.mobileWalletLayout = mobileWalletLayout;
    this.netBankingImage = netBankingImage;
    this.netBankingLayout = netBankingLayout;
    this.netbankingAndMobilewalletLayout = netbankingAndMobilewalletLayout;
    this.netbankingLayout = netbankingLayout;
    this.netbankingName = netbankingName;
    this.netbankingUpiLayout = netbankingUpiLayout;
    this.netbankingUpiLayout1 = netbankingUpiLayout1;
    this.paymentMethod = paymentMethod;
    this.paymentOptionText = paymentOptionText;
    this.paymentOptionText1 = paymentOptionText1;
    this.paymentOptionText2 = paymentOptionText2;
    this.paymentPrLl = paymentPrLl;
    this.paytamImage = paytamImage;
    this.paytamImage1 = paytamImage1;
    this.paytamLayout = paytamLayout;
    this.paytamLayout1 = paytamLayout1;
    this.selectedOption = selectedOption;
    this.upiImage = upiImage;
    this.upiImage1 = upiImage1;
    this.upiLayout = upiLayout;
    this.upiLayout1 = upiLayout1;
    this.visaType = visaType;
    this.walletImage = walletImage;
    this.walletImage1 = walletImage1;
    this.walletLayout = walletLayout;
    this.walletLayout1 = walletLayout1;
    this.whatsappImage = whatsappImage;
    this.whatsappLayout = whatsappLayout;
    this.whatsappPaytamLayout = whatsappPaytamLayout;
    this.whatsapptextName = whatsapptextName;
  }

  /**
   * Returns the LinearLayout that was passed to bind, which for an inflated binding is the top
   * element of payments_row; it meets ViewBinding.getRoot with a narrower return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment. Without a parent,
   * LayoutInflater cannot build layout parameters for the root, so the root's layout_ attributes
   * in the XML are not turned into parameters at this point.
   */
  @NonNull
  public static PaymentsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and true, the call to
   * parent.addView throws a NullPointerException before any view is bound.
   */
  @NonNull
  public static PaymentsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because LayoutInflater returns the
    // parent rather than the inflated view when attachToRoot is true. The parent is still passed
    // so the root gets layout parameters generated by that parent's type.
    View root = inflater.inflate(R.layout.payments_row, parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child; its layout parameters were already set by the
      // inflater.
      parent.addView(root);
    }
    // bind runs only after attaching. If the layout lacks a required ID and attachToParent was
    // true, the root has already been added to parent when bind throws.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, provided the root is a LinearLayout and every ID
   * below appears among its descendants. findChildViewById searches the children of rootView, not
   * rootView itself, so an ID that is set only on the root counts as missing.
   */
  @NonNull
  public static PaymentsRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing aborts binding.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break. The
    // only way out of the block without a break is the return at its end, so the code after the
    // block runs only when a view is missing.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first is
      // reported. If both upi_image and whatsapp_image are absent, the block stops at upi_image
      // and the message names it; after that view is added, a second run reports whatsapp_image.
      id = R.id.arrow_down;
      // The generic lookup is assigned to a typed local, which inserts a cast. A view that exists
      // but has the wrong class throws ClassCastException here rather than reaching the
      // missing-view path.
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.available_payment_options_text;
      TextView availablePaymentOptionsText = ViewBindings.findChildViewById(rootView, id);
      if (availablePaymentOptionsText == null) {
        break missingId;
      }

      id = R.id.available_payment_options_text1;
      TextView availablePaymentOptionsText1 = ViewBindings.findChildViewById(rootView, id);
      if (availablePaymentOptionsText1 == null) {
        break missingId;
      }

      id = R.id.available_payment_options_text2;
      TextView availablePaymentOptionsText2 = ViewBindings.findChildViewById(rootView, id);
      if (availablePaymentOptionsText2 == null) {
        break missingId;
      }

      id = R.id.card_debit_layout;
      LinearLayout cardDebitLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardDebitLayout == null) {
        break missingId;
      }

      id = R.id.card_debit_layout1;
      LinearLayout cardDebitLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (cardDebitLayout1 == null) {
        break missingId;
      }

      id = R.id.card_wallet_layout;
      LinearLayout cardWalletLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardWalletLayout == null) {
        break missingId;
      }

      id = R.id.card_wallet_layout1;
      LinearLayout cardWalletLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (cardWalletLayout1 == null) {
        break missingId;
      }

      // Typed as View, so any widget with this ID passes; only its presence is checked.
      id = R.id.centerline1;
      View centerline1 = ViewBindings.findChildViewById(rootView, id);
      if (centerline1 == null) {
        break missingId;
      }

      id = R.id.centerline2;
      View centerline2 = ViewBindings.findChildViewById(rootView, id);
      if (centerline2 == null) {
        break missingId;
      }

      id = R.id.centerline3;
      View centerline3 = ViewBindings.findChildViewById(rootView, id);
      if (centerline3 == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.credit_debit_image;
      ImageView creditDebitImage = ViewBindings.findChildViewById(rootView, id);
      if (creditDebitImage == null) {
        break missingId;
      }

      id = R.id.credit_debit_image1;
      ImageView creditDebitImage1 = ViewBindings.findChildViewById(rootView, id);
      if (creditDebitImage1 == null) {
        break missingId;
      }

      id = R.id.creditcard_debitcard_name;
      TextView creditcardDebitcardName = ViewBindings.findChildViewById(rootView, id);
      if (creditcardDebitcardName == null) {
        break missingId;
      }

      id = R.id.currency_icon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.hdfc_credit_debit_image;
      ImageView hdfcCreditDebitImage = ViewBindings.findChildViewById(rootView, id);
      if (hdfcCreditDebitImage == null) {
        break missingId;
      }

      id = R.id.hdfc_credit_debit_layout;
      LinearLayout hdfcCreditDebitLayout = ViewBindings.findChildViewById(rootView, id);
      if (hdfcCreditDebitLayout == null) {
        break missingId;
      }

      id = R.id.hdfc_debit_image1;
      ImageView hdfcDebitImage1 = ViewBindings.findChildViewById(rootView, id);
      if (hdfcDebitImage1 == null) {
        break missingId;
      }

      id = R.id.hdfc_net_banking;
      LinearLayout hdfcNetBanking = ViewBindings.findChildViewById(rootView, id);
      if (hdfcNetBanking == null) {
        break missingId;
      }

      id = R.id.hdfc_net_banking1;
      LinearLayout hdfcNetBanking1 = ViewBindings.findChildViewById(rootView, id);
      if (hdfcNetBanking1 == null) {
        break missingId;
      }

      id = R.id.hdfc_netbanking_image;
      ImageView hdfcNetbankingImage = ViewBindings.findChildViewById(rootView, id);
      if (hdfcNetbankingImage == null) {
        break missingId;
      }

      id = R.id.hdfccard_creditcard_layout1;
      LinearLayout hdfccardCreditcardLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (hdfccardCreditcardLayout1 == null) {
        break missingId;
      }

      id = R.id.hdfccard_debit_layout1;
      LinearLayout hdfccardDebitLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (hdfccardDebitLayout1 == null) {
        break missingId;
      }

      id = R.id.hdfccredit_image1;
      ImageView hdfccreditImage1 = ViewBindings.findChildViewById(rootView, id);
      if (hdfccreditImage1 == null) {
        break missingId;
      }

      // An ID named just image is still looked up only below rootView, so a view with that ID
      // elsewhere in the screen cannot satisfy it.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.indian_cityies_cardview;
      CardView indianCityiesCardview = ViewBindings.findChildViewById(rootView, id);
      if (indianCityiesCardview == null) {
        break missingId;
      }

      id = R.id.indian_cityies_cardview_for_CCAvenue;
      CardView indianCityiesCardviewForCCAvenue = ViewBindings.findChildViewById(rootView, id);
      if (indianCityiesCardviewForCCAvenue == null) {
        break missingId;
      }

      id = R.id.indian_cityies_cardview_for_HD;
      CardView indianCityiesCardviewForHD = ViewBindings.findChildViewById(rootView, id);
      if (indianCityiesCardviewForHD == null) {
        break missingId;
      }

      // A field's type mirrors the element class in the XML; changing that class means changing
      // the field, the constructor parameter and this local together.
      id = R.id.inner_india_layout;
      RelativeLayout innerIndiaLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerIndiaLayout == null) {
        break missingId;
      }

      // Found like any other child. Views inside its item rows do not exist in this tree at bind
      // time and are not looked up.
      id = R.id.inner_payment_recycler_view;
      RecyclerView innerPaymentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (innerPaymentRecyclerView == null) {
        break missingId;
      }

      id = R.id.mobile_wallet_image;
      ImageView mobileWalletImage = ViewBindings.findChildViewById(rootView, id);
      if (mobileWalletImage == null) {
        break missingId;
      }

      id = R.id.mobile_wallet_layout;
      LinearLayout mobileWalletLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileWalletLayout == null) {
        break missingId;
      }

      id = R.id.net_banking_image;
      ImageView netBankingImage = ViewBindings.findChildViewById(rootView, id);
      if (netBankingImage == null) {
        break missingId;
      }

      id = R.id.net_banking_layout;
      LinearLayout netBankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (netBankingLayout == null) {
        break missingId;
      }

      id = R.id.netbanking_and_mobilewallet_layout;
      LinearLayout netbankingAndMobilewalletLayout = ViewBindings.findChildViewById(rootView, id);
      if (netbankingAndMobilewalletLayout == null) {
        break missingId;
      }

      id = R.id.netbanking_layout;
      LinearLayout netbankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (netbankingLayout == null) {
        break missingId;
      }

      id = R.id.netbanking_name;
      TextView netbankingName = ViewBindings.findChildViewById(rootView, id);
      if (netbankingName == null) {
        break missingId;
      }

      id = R.id.netbanking_upi_layout;
      LinearLayout netbankingUpiLayout = ViewBindings.findChildViewById(rootView, id);
      if (netbankingUpiLayout == null) {
        break missingId;
      }

      id = R.id.netbanking_upi_layout1;
      LinearLayout netbankingUpiLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (netbankingUpiLayout1 == null) {
        break missingId;
      }

      id = R.id.payment_method;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.payment_option_text;
      LinearLayout paymentOptionText = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionText == null) {
        break missingId;
      }

      id = R.id.payment_option_text1;
      LinearLayout paymentOptionText1 = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionText1 == null) {
        break missingId;
      }

      id = R.id.payment_option_text2;
      LinearLayout paymentOptionText2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionText2 == null) {
        break missingId;
      }

      id = R.id.payment_pr_ll;
      LinearLayout paymentPrLl = ViewBindings.findChildViewById(rootView, id);
      if (paymentPrLl == null) {
        break missingId;
      }

      id = R.id.paytam_image;
      ImageView paytamImage = ViewBindings.findChildViewById(rootView, id);
      if (paytamImage == null) {
        break missingId;
      }

      id = R.id.paytam_image1;
      ImageView paytamImage1 = ViewBindings.findChildViewById(rootView, id);
      if (paytamImage1 == null) {
        break missingId;
      }

      id = R.id.paytam_layout;
      LinearLayout paytamLayout = ViewBindings.findChildViewById(rootView, id);
      if (paytamLayout == null) {
        break missingId;
      }

      id = R.id.paytam_layout1;
      LinearLayout paytamLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (paytamLayout1 == null) {
        break missingId;
      }

      id = R.id.selected_option;
      ImageView selectedOption = ViewBindings.findChildViewById(rootView, id);
      if (selectedOption == null) {
        break missingId;
      }

      id = R.id.upi_image;
      ImageView upiImage = ViewBindings.findChildViewById(rootView, id);
      if (upiImage == null) {
        break missingId;
      }

      id = R.id.upi_image1;
      ImageView upiImage1 = ViewBindings.findChildViewById(rootView, id);
      if (upiImage1 == null) {
        break missingId;
      }

      id = R.id.upi_layout;
      LinearLayout upiLayout = ViewBindings.findChildViewById(rootView, id);
      if (upiLayout == null) {
        break missingId;
      }

      id = R.id.upi_layout1;
      LinearLayout upiLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (upiLayout1 == null) {
        break missingId;
      }

      id = R.id.visa_type;
      ImageView visaType = ViewBindings.findChildViewById(rootView, id);
      if (visaType == null) {
        break missingId;
      }

      id = R.id.wallet_image;
      ImageView walletImage = ViewBindings.findChildViewById(rootView, id);
      if (walletImage == null) {
        break missingId;
      }

      id = R.id.wallet_image1;
      ImageView walletImage1 = ViewBindings.findChildViewById(rootView, id);
      if (walletImage1 == null) {
        break missingId;
      }

      id = R.id.wallet_layout;
      LinearLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      id = R.id.wallet_layout1;
      LinearLayout walletLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout1 == null) {
        break missingId;
      }

      id = R.id.whatsapp_image;
      ImageView whatsappImage = ViewBindings.findChildViewById(rootView, id);
      if (whatsappImage == null) {
        break missingId;
      }

      id = R.id.whatsapp_layout;
      LinearLayout whatsappLayout = ViewBindings.findChildViewById(rootView, id);
      if (whatsappLayout == null) {
        break missingId;
      }

      id = R.id.whatsapp_paytam_layout;
      LinearLayout whatsappPaytamLayout = ViewBindings.findChildViewById(rootView, id);
      if (whatsappPaytamLayout == null) {
        break missingId;
      }

      // This is the last of sixty-three child lookups. Once it succeeds, every local passed to the
      // constructor is non-null.
      id = R.id.whatsapptext_name;
      TextView whatsapptextName = ViewBindings.findChildViewById(rootView, id);
      if (whatsapptextName == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout, even when
      // all sixty-three children were found. The argument order here must match the constructor's
      // parameter list exactly.
      return new PaymentsRowBinding((LinearLayout) rootView, arrowDown,
          availablePaymentOptionsText, availablePaymentOptionsText1, availablePaymentOptionsText2,
          cardDebitLayout, cardDebitLayout1, cardWalletLayout, cardWalletLayout1, centerline1,
          centerline2, centerline3, countryName, creditDebitImage, creditDebitImage1,
          creditcardDebitcardName, currencyIcon, hdfcCreditDebitImage, hdfcCreditDebitLayout,
          hdfcDebitImage1, hdfcNetBanking, hdfcNetBanking1, hdfcNetbankingImage,
          hdfccardCreditcardLayout1, hdfccardDebitLayout1, hdfccreditImage1, image,
          indianCityiesCardview, indianCityiesCardviewForCCAvenue, indianCityiesCardviewForHD,
          innerIndiaLayout, innerPaymentRecyclerView, mobileWalletImage, mobileWalletLayout,
          netBankingImage, netBankingLayout, netbankingAndMobilewalletLayout, netbankingLayout,
          netbankingName, netbankingUpiLayout, netbankingUpiLayout1, paymentMethod,
          paymentOptionText, paymentOptionText1, paymentOptionText2, paymentPrLl, paytamImage,
          paytamImage1, paytamLayout, paytamLayout1, selectedOption, upiImage, upiImage1,
          upiLayout, upiLayout1, visaType, walletImage, walletImage1, walletLayout, walletLayout1,
          whatsappImage, whatsappLayout, whatsappPaytamLayout, whatsapptextName);
    }
    // When a lookup fails, id still holds the ID that was tried last, which is exactly the missing
    // view. Every step assigns id before its lookup, so this holds for every break.
    // getResourceName turns the int into a name such as "com.gardania.jazeeraairways:id/upi_layout1"
    // for the message. If a new lookup is added without assigning id first, the error would name
    // the wrong view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break. It reports a disagreement between this class and the layout XML,
    // not a null argument, and surfaces from whichever of inflate or bind the caller used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
