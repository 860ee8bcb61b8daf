/*
 * Binds the credit_card_payments_row layout to a holder with one final field per required view.
 * inflate builds the tree from the layout, can add it to a parent, and passes it to bind. bind
 * resolves 38 ids one after another beneath the root and calls the private constructor only if
 * every one is found. The first id that resolves to nothing ends the search and is reported by
 * resource name in a NullPointerException, so a returned binding never holds a null view. The root
 * must be a LinearLayout, because bind casts it to one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.R;

/**
 * Instances come only from bind, since the constructor is private. Each field is set once and
 * refers to a view inside the tree returned by getRoot.
 */
public final class CreditCardPaymentsRowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final TextView availablePaymentOptionsText;

  /**
   * Each field ending in 1 pairs with a like-named field without the suffix. Each one is a
   * separate id in the layout and is looked up and null-checked on its own, so both must exist.
   */
  @NonNull
  public final TextView availablePaymentOptionsText1;

  @NonNull
  public final LinearLayout cardDebitLayout;

  @NonNull
  public final LinearLayout cardDebitLayout1;

  @NonNull
  public final LinearLayout cardWalletLayout;

  @NonNull
  public final LinearLayout cardWalletLayout1;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView creditDebitImage;

  @NonNull
  public final ImageView creditDebitImage1;

  @NonNull
  public final ImageView image;

  /**
   * Typed as the androidx CardView. The view with this id must be that class, or the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final CardView indianCityiesCardview;

  @NonNull
  public final CardView indianCityiesCardviewForCCAvenue;

  @NonNull
  public final RelativeLayout innerIndiaLayout;

  @NonNull
  public final ImageView netBankingImage;

  @NonNull
  public final LinearLayout netBankingLayout;

  @NonNull
  public final LinearLayout netbankingUpiLayout;

  @NonNull
  public final LinearLayout netbankingUpiLayout1;

  @NonNull
  public final TextView paymentMethod;

  /**
   * Although its name reads like text, this is a LinearLayout. Code that treats it as a TextView
   * will not compile, and a TextView with this id in the layout fails the cast in bind.
   */
  @NonNull
  public final LinearLayout paymentOptionText;

  @NonNull
  public final LinearLayout paymentOptionText1;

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

  /**
   * Stores the views exactly as bind passes them. Many parameters share a type, so swapping two
   * arguments in the call from bind would still compile and silently bind the wrong views. Keep
   * the parameter order and the call in step.
   */
  private CreditCardPaymentsRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowDown, @NonNull TextView availablePaymentOptionsText,
      @NonNull TextView availablePaymentOptionsText1, @NonNull LinearLayout cardDebitLayout,
      @NonNull LinearLayout cardDebitLayout1, @NonNull LinearLayout cardWalletLayout,
      @NonNull LinearLayout cardWalletLayout1, @NonNull TextView countryName,
      @NonNull ImageView creditDebitImage, @NonNull ImageView creditDebitImage1,
      @NonNull ImageView image, @NonNull CardView indianCityiesCardview,
      @NonNull CardView indianCityiesCardviewForCCAvenue,
      @NonNull RelativeLayout innerIndiaLayout, @NonNull ImageView netBankingImage,
      @NonNull LinearLayout netBankingLayout, @NonNull LinearLayout netbankingUpiLayout,
      @NonNull LinearLayout netbankingUpiLayout1, @NonNull TextView paymentMethod,
      @NonNull LinearLayout paymentOptionText, @NonNull LinearLayout paymentOptionText1,
      @NonNull ImageView paytamImage, @NonNull ImageView paytamImage1,
      @NonNull LinearLayout paytamLayout, @NonNull LinearLayout paytamLayout1,
      @NonNull ImageView selectedOption, @NonNull ImageView upiImage,
      @NonNull ImageView upiImage1, @NonNull LinearLayout upiLayout,
      @NonNull LinearLayout upiLayout1, @NonNull ImageView visaType,
      @NonNull ImageView walletImage, @NonNull ImageView walletImage1,
      @NonNull LinearLayout walletLayout, @NonNull LinearLayout walletLayout1,
      @NonNull ImageView whatsappImage, @NonNull LinearLayout whatsappLayout,
      @NonNull LinearLayout whatsappPaytamLayout) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.availablePaymentOptionsText = availablePaymentOptionsText;
    this.availablePaymentOptionsText1 = availablePaymentOptionsText1;
    this.cardDebitLayout = cardDebitLayout;
    this.cardDebitLayout1 = cardDebitLayout1;
    this.cardWalletLayout = cardWalletLayout;
    this.cardWalletLayout1 = cardWalletLayout1;
    this.countryName = countryName;
    this.creditDebitImage = creditDebitImage;
    this.creditDebitImage1 = creditDebitImage1;
    this.image = image;
    this.indianCityiesCardview = indianCityiesCardview;
    this.indianCityiesCardviewForCCAvenue = indianCityiesCardviewForCCAvenue;
    this.innerIndiaLayout = innerIndiaLayout;
    this.netBankingImage = netBankingImage;
    this.netBankingLayout = netBankingLayout;
    this.netbankingUpiLayout = netbankingUpiLayout;
    this.netbankingUpiLayout1 = netbankingUpiLayout1;
    this.paymentMethod = paymentMethod;
    this.paymentOptionText = paymentOptionText;
    this.paymentOptionText1 = paymentOptionText1;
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
  }

  /**
   * Returns the view that bind received, which is the outermost view of the inflated row.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CreditCardPaymentsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardPaymentsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attaching to the explicit addView below, while parent still shapes
    // the root's layout params. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.credit_card_payments_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen in bind, so a layout missing any required id throws here rather than
    // returning a partial binding.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, whether just inflated or already shown. It throws
   * instead of returning null when a required view is absent, and its return is never null.
   */
  @NonNull
  public static CreditCardPaymentsRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // A labeled block used as a forward jump. Any break missingId skips the constructor call and
    // falls through to the error path, with id still holding the id that failed.
    missingId: {
      // Example: if arrow_down is found but available_payment_options_text is not, id was set to
      // the second id before its lookup. The message then names that id, and the remaining 36
      // lookups never run.
      id = R.id.arrow_down;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none carries the id. Its generic result is cast to the declared local type at this
      // assignment.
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

      // This layout id is camelCase, unlike the snake_case ids around it. A rename in the layout
      // must keep this reference in step.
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

      // The id name is generic. Whichever view under the root carries it is bound, and it must be
      // an ImageView.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Both card views are required. A layout that drops either one makes bind throw, even if
      // calling code never touches that field.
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

      // The only RelativeLayout among the bound views. The view with this id must be one, or the
      // cast here fails.
      id = R.id.inner_india_layout;
      RelativeLayout innerIndiaLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerIndiaLayout == null) {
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

      // Bound as a LinearLayout. A view of another type with this id fails the cast at this
      // assignment, not later.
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

      // Required like the rest, so the layout must always carry selected_option, even when nothing
      // is selected.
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

      // Last of the lookups. Reaching the return below means all 38 ids matched a view.
      id = R.id.whatsapp_paytam_layout;
      LinearLayout whatsappPaytamLayout = ViewBindings.findChildViewById(rootView, id);
      if (whatsappPaytamLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A tree whose root is another type throws a
      // ClassCastException only after every lookup has succeeded. The argument order mirrors the
      // constructor.
      return new CreditCardPaymentsRowBinding((LinearLayout) rootView, arrowDown,
          availablePaymentOptionsText, availablePaymentOptionsText1, cardDebitLayout,
          cardDebitLayout1, cardWalletLayout, cardWalletLayout1, countryName, creditDebitImage,
          creditDebitImage1, image, indianCityiesCardview, indianCityiesCardviewForCCAvenue,
          innerIndiaLayout, netBankingImage, netBankingLayout, netbankingUpiLayout,
          netbankingUpiLayout1, paymentMethod, paymentOptionText, paymentOptionText1, paytamImage,
          paytamImage1, paytamLayout, paytamLayout1, selectedOption, upiImage, upiImage1, upiLayout,
          upiLayout1, visaType, walletImage, walletImage1, walletLayout, walletLayout1,
          whatsappImage, whatsappLayout, whatsappPaytamLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers that catch only other types will not
    // handle a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
