/*
 * Holds typed references to the views of the booking-confirmation layout, so callers reach each
 * view through a field instead of looking it up by id. The static inflate methods turn the layout
 * resource into a view tree and hand its root to bind. bind finds each required descendant by id,
 * assigns it to its declared type, and passes them all in one fixed order to the private
 * constructor. If any lookup returns null, bind stops at that id and throws, so a binding object
 * exists only when all of its view fields were found. The root of the tree is a ScrollView;
 * getRoot returns it and it is also stored as the scrollView field, and instances hold no other
 * state.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caverock.androidsvg.SVGImageView;
import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Implements ViewBinding by returning the ScrollView root from getRoot. The class is final and its
 * only constructor is private, so the static inflate and bind methods are the only way to get an
 * instance.
 */
public final class ActivityBookingConfirmationBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, cast to ScrollView in bind. It is the same object as the
   * public scrollView field and stays private, with getRoot as its accessor.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This field and the next three are filled from ids that begin with Visa_Delivery. Their names
   * keep the capital letter at the start of those ids, which sets them apart from the lower-camel
   * names of the other fields.
   */
  @NonNull
  public final TextView VisaDeliveryImmigrationSupportSsrConfirmedStatusNoticeText;

  @NonNull
  public final LinearLayout VisaDeliveryImmigrationSupportSsrSelectedSummaryLayout;

  @NonNull
  public final TextView VisaDeliveryImmigrationSupportSsrTextName;

  @NonNull
  public final LinearLayout VisaDeliveryInstructionPointsLayout;

  /**
   * arrow, arrowFare and arrowTravel come from the ids arrow, arrow_fare and arrow_travel.
   * Snake_case ids map to camelCase field names in the same way throughout the class.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrowFare;

  @NonNull
  public final ImageView arrowTravel;

  @NonNull
  public final TextView bookingConfirmPcmrCountTv;

  @NonNull
  public final LinearLayout bookingConfirmPcmrLl;

  @NonNull
  public final LinearLayout bundleFareErrorLayout;

  /**
   * Typed as the app's CustomTextView rather than plain TextView. The view under this id in the
   * layout must be that class or a subclass of it, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final CustomTextView bundleFareErrorText;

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
  public final ImageView close;

  @NonNull
  public final CustomTextView daysleft;

  @NonNull
  public final CustomTextView des;

  @NonNull
  public final CustomTextView dfarfeeAmount;

  @NonNull
  public final RelativeLayout dfarfeeLayout;

  @NonNull
  public final CustomTextView dfarfeeText;

  @NonNull
  public final LinearLayout dialogContentLayout;

  @NonNull
  public final ImageView dropdownImg;

  @NonNull
  public final CustomTextView emailId;

  /**
   * A CustomButton looked up under email_itinerary_btn. Like every field here, it is non-null
   * after construction, because bind throws before reaching the constructor when any looked-up
   * view is absent.
   */
  @NonNull
  public final CustomButton emailItineraryBtn;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final CustomTextView emailtext;

  @NonNull
  public final CustomTextView failedTxt;

  @NonNull
  public final RelativeLayout fareLayout;

  @NonNull
  public final CustomTextView fareTotal;

  @NonNull
  public final LinearLayout fareTypes;

  @NonNull
  public final ImageView farelock24hrsPlus;

  @NonNull
  public final CustomTextView farelock24hrsText;

  @NonNull
  public final CustomTextView farelockAmount;

  @NonNull
  public final LinearLayout farelockCompletePaymentBtnView;

  @NonNull
  public final LinearLayout farelockDialogLayout;

  @NonNull
  public final CustomTextView farelockHeaderText;

  @NonNull
  public final RelativeLayout farelockLayout;

  @NonNull
  public final LinearLayout farelockSelectedHoldView;

  @NonNull
  public final LinearLayout farelockSelectedView;

  @NonNull
  public final CustomTextView farelockSubHeadingText;

  @NonNull
  public final CustomTextView farelockText;

  @NonNull
  public final LinearLayout flightDetails;

  @NonNull
  public final CustomTextView flightNo;

  /**
   * A plain TextView, while neighbouring fields such as flightNo are CustomTextView. A TextView
   * field accepts TextView or any subclass from the layout, whereas a CustomTextView field needs
   * that class or its subclasses.
   */
  @NonNull
  public final TextView flightStartDateTime;

  @NonNull
  public final LinearLayout gstAndPanNumberLayout;

  @NonNull
  public final CustomTextView gstNumber;

  @NonNull
  public final RelativeLayout gstNumberLayout;

  @NonNull
  public final CustomTextView gstNumberText;

  @NonNull
  public final ImageView imgBlink;

  @NonNull
  public final ImageView imgBlink1;

  @NonNull
  public final ImageView impnoticeimgBlink;

  @NonNull
  public final CustomTextView insuranceAmount;

  @NonNull
  public final RelativeLayout insuranceLayout;

  @NonNull
  public final CustomTextView insuranceText;

  @NonNull
  public final LinearLayout l1;

  /**
   * Second CustomButton field. It is found and checked in bind the same way as every other
   * looked-up view.
   */
  @NonNull
  public final CustomButton manageBooking;

  @NonNull
  public final TextView meetAndAssistSsrConfirmedStatusNoticeText;

  @NonNull
  public final LinearLayout meetAndAssistSsrSelectedSummaryLayout;

  @NonNull
  public final TextView meetAndAssistSsrSpecialRequestNotice;

  @NonNull
  public final TextView meetAndAssistSsrTextName;

  @NonNull
  public final CustomTextView mobileNo;

  @NonNull
  public final LinearLayout mobileNoLayout;

  @NonNull
  public final CustomTextView mobiletext;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final CustomTextView nametext;

  @NonNull
  public final CustomTextView origin;

  @NonNull
  public final CustomTextView panNumber;

  @NonNull
  public final RelativeLayout panNumberLayout;

  @NonNull
  public final CustomTextView panNumberText;

  @NonNull
  public final LinearLayout passName;

  @NonNull
  public final LinearLayout passengerDetails;

  @NonNull
  public final CustomTextView paymentMode;

  @NonNull
  public final CustomTextView pnr;

  @NonNull
  public final CustomTextView primaryPsngrName;

  @NonNull
  public final CustomTextView psfAmount;

  @NonNull
  public final RelativeLayout psfLayout;

  @NonNull
  public final CustomTextView psfText;

  @NonNull
  public final CustomTextView sampleTxt;

  /**
   * Not looked up by id: bind assigns it the root view itself. It therefore refers to the same
   * ScrollView as rootView and as the value returned by getRoot.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomTextView selectedPassname;

  @NonNull
  public final CustomTextView servicefeeAmount;

  @NonNull
  public final RelativeLayout servicefeeLayout;

  @NonNull
  public final CustomTextView servicefeeText;

  @NonNull
  public final TextView specialAssistanceSsrConfirmedStatusNoticeText;

  @NonNull
  public final LinearLayout specialAssistanceSsrSelectedSummaryLayout;

  @NonNull
  public final TextView specialAssistanceSsrSpecialRequestNotice;

  @NonNull
  public final TextView specialAssistanceSsrTextName;

  @NonNull
  public final CustomTextView spoilagefeeAmount;

  @NonNull
  public final RelativeLayout spoilagefeeLayout;

  @NonNull
  public final CustomTextView spoilagefeeText;

  @NonNull
  public final CustomTextView total;

  @NonNull
  public final LinearLayout totalFaresAndSsrsLayout;

  @NonNull
  public final RelativeLayout totalLayout;

  @NonNull
  public final CustomTextView totalPrice;

  /**
   * An SVGImageView from the AndroidSVG library. It is the only field whose type comes from
   * neither the platform nor the app's own custom views.
   */
  @NonNull
  public final SVGImageView totalSaversClubImage;

  @NonNull
  public final TextView totalStrikeAmount;

  @NonNull
  public final LinearLayout totalStrikePriceLayout1;

  @NonNull
  public final CustomTextView totaltext;

  @NonNull
  public final CustomTextView travelExtraTotal;

  @NonNull
  public final LinearLayout travelTypes;

  @NonNull
  public final LinearLayout tripAddProductAmountLayout;

  @NonNull
  public final RelativeLayout trvlExtraLayout;

  @NonNull
  public final CustomTextView txtBooking;

  @NonNull
  public final TextView visaDocumentVerificationNotice;

  @NonNull
  public final TextView visaImportantInstructionNoticeText;

  /**
   * Last field. The fields, the constructor parameters and the lookups in bind all follow the same
   * order, sorted by field name with the capitalised names first.
   */
  @NonNull
  public final ImageView whatsappclick;

  /**
   * Private, so only bind calls it. It takes the root and then one argument per field, in the
   * field declaration order. Many parameters share a type, for example the many CustomTextView
   * ones. Swapping two same-typed arguments in the call from bind would still compile, but it
   * would leave fields pointing at the wrong views.
   */
  private ActivityBookingConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull TextView VisaDeliveryImmigrationSupportSsrConfirmedStatusNoticeText,
      @NonNull LinearLayout VisaDeliveryImmigrationSupportSsrSelectedSummaryLayout,
      @NonNull TextView VisaDeliveryImmigrationSupportSsrTextName,
      @NonNull LinearLayout VisaDeliveryInstructionPointsLayout, @NonNull ImageView arrow,
      @NonNull ImageView arrowFare, @NonNull ImageView arrowTravel,
      @NonNull TextView bookingConfirmPcmrCountTv, @NonNull LinearLayout bookingConfirmPcmrLl,
      @NonNull LinearLayout bundleFareErrorLayout, @NonNull CustomTextView bundleFareErrorText,
      @NonNull CustomTextView carbonOffSetAmount, @NonNull RelativeLayout carbonOffSetLayout,
      @NonNull CustomTextView carbonOffSetText, @NonNull CustomTextView cfarfeeAmount,
      @NonNull RelativeLayout cfarfeeLayout, @NonNull CustomTextView cfarfeeText,
      @NonNull ImageView close, @NonNull CustomTextView daysleft, @NonNull CustomTextView des,
      @NonNull CustomTextView dfarfeeAmount, @NonNull RelativeLayout dfarfeeLayout,
      @NonNull CustomTextView dfarfeeText, @NonNull LinearLayout dialogContentLayout,
      @NonNull ImageView dropdownImg, @NonNull CustomTextView emailId,
      @NonNull CustomButton emailItineraryBtn, @NonNull LinearLayout emailLayout,
      @NonNull CustomTextView emailtext, @NonNull CustomTextView failedTxt,
      @NonNull RelativeLayout fareLayout, @NonNull CustomTextView fareTotal,
      @NonNull LinearLayout fareTypes, @NonNull ImageView farelock24hrsPlus,
      @NonNull CustomTextView farelock24hrsText, @NonNull CustomTextView farelockAmount,
      @NonNull LinearLayout farelockCompletePaymentBtnView,
      @NonNull LinearLayout farelockDialogLayout, @NonNull CustomTextView farelockHeaderText,
      @NonNull RelativeLayout farelockLayout, @NonNull LinearLayout farelockSelectedHoldView,
      @NonNull LinearLayout farelockSelectedView, @NonNull CustomTextView farelockSubHeadingText,
      @NonNull CustomTextView farelockText, @NonNull LinearLayout flightDetails,
      @NonNull CustomTextView flightNo, @NonNull TextView flightStartDateTime,
      @NonNull LinearLayout gstAndPanNumberLayout, @NonNull CustomTextView gstNumber,
      @NonNull RelativeLayout gstNumberLayout, @NonNull CustomTextView gstNumberText,
      @NonNull ImageView imgBlink, @NonNull ImageView imgBlink1,
      @NonNull ImageView impnoticeimgBlink, @NonNull CustomTextView insuranceAmount,
      @NonNull RelativeLayout insuranceLayout, @NonNull CustomTextView insuranceText,
      @NonNull LinearLayout l1, @NonNull CustomButton manageBooking,
      @NonNull TextView meetAndAssistSsrConfirmedStatusNoticeText,
      @NonNull LinearLayout meetAndAssistSsrSelectedSummaryLayout,
      @NonNull TextView meetAndAssistSsrSpecialRequestNotice,
      @NonNull TextView meetAndAssistSsrTextName, @NonNull CustomTextView mobileNo,
      @NonNull LinearLayout mobileNoLayout, @NonNull CustomTextView mobiletext,
      @NonNull CustomTextView name, @NonNull CustomTextView nametext,
      @NonNull CustomTextView origin, @NonNull CustomTextView panNumber,
      @NonNull RelativeLayout panNumberLayout, @NonNull CustomTextView panNumberText,
      @NonNull LinearLayout passName, @NonNull LinearLayout passengerDetails,
      @NonNull CustomTextView paymentMode, @NonNull CustomTextView pnr,
      @NonNull CustomTextView primaryPsngrName, @NonNull CustomTextView psfAmount,
      @NonNull RelativeLayout psfLayout, @NonNull CustomTextView psfText,
      @NonNull CustomTextView sampleTxt, @NonNull ScrollView scrollView,
      @NonNull CustomTextView selectedPassname, @NonNull CustomTextView servicefeeAmount,
      @NonNull RelativeLayout servicefeeLayout, @NonNull CustomTextView servicefeeText,
      @NonNull TextView specialAssistanceSsrConfirmedStatusNoticeText,
      @NonNull LinearLayout specialAssistanceSsrSelectedSummaryLayout,
      @NonNull TextView specialAssistanceSsrSpecialRequestNotice,
      @NonNull TextView specialAssistanceSsrTextName, @NonNull CustomTextView spoilagefeeAmount,
      @NonNull RelativeLayout spoilagefeeLayout, @NonNull CustomTextView spoilagefeeText,
      @NonNull CustomTextView total, @NonNull LinearLayout totalFaresAndSsrsLayout,
      @NonNull RelativeLayout totalLayout, @NonNull CustomTextView totalPrice,
      @NonNull SVGImageView totalSaversClubImage, @NonNull TextView totalStrikeAmount,
      @NonNull LinearLayout totalStrikePriceLayout1, @NonNull CustomTextView totaltext,
      @NonNull CustomTextView travelExtraTotal, @NonNull LinearLayout travelTypes,
      @NonNull LinearLayout tripAddProductAmountLayout, @NonNull RelativeLayout trvlExtraLayout,
      @NonNull CustomTextView txtBooking, @NonNull TextView visaDocumentVerificationNotice,
      @NonNull TextView visaImportantInstructionNoticeText, @NonNull ImageView whatsappclick) {
    // Each line copies one reference; no view is created, changed or checked here. bind has
    // already null-checked each looked-up view, and rootView is the method's non-null argument.
    this.rootView = rootView;
    this.VisaDeliveryImmigrationSupportSsrConfirmedStatusNoticeText = VisaDeliveryImmigrationSupportSsrConfirmedStatusNoticeText;
    this.VisaDeliveryImmigrationSupportSsrSelectedSummaryLayout = VisaDeliveryImmigrationSupportSsrSelectedSummaryLayout;
    this.VisaDeliveryImmigrationSupportSsrTextName = VisaDeliveryImmigrationSupportSsrTextName;
    this.VisaDeliveryInstructionPointsLayout = VisaDeliveryInstructionPointsLayout;
    this.arrow = arrow;
    this.arrowFare = arrowFare;
    this.arrowTravel = arrowTravel;
    this.bookingConfirmPcmrCountTv = bookingConfirmPcmrCountTv;
    this.bookingConfirmPcmrLl = bookingConfirmPcmrLl;
    this.bundleFareErrorLayout = bundleFareErrorLayout;
    this.bundleFareErrorText = bundleFareErrorText;
    this.carbonOffSetAmount = carbonOffSetAmount;
    this.carbonOffSetLayout = carbonOffSetLayout;
    this.carbonOffSetText = carbonOffSetText;
    this.cfarfeeAmount = cfarfeeAmount;
    this.cfarfeeLayout = cfarfeeLayout;
    this.cfarfeeText = cfarfeeText;
    this.close = close;
    this.daysleft = daysleft;
    this.des = des;
    this.dfarfeeAmount = dfarfeeAmount;
    this.dfarfeeLayout = dfarfeeLayout;
    this.dfarfeeText = dfarfeeText;
    this.dialogContentLayout = dialogContentLayout;
    this.dropdownImg = dropdownImg;
    this.emailId = emailId;
    this.emailItineraryBtn = emailItineraryBtn;
    this.emailLayout = emailLayout;
    this.emailtext = emailtext;
    this.failedTxt = failedTxt;
    this.fareLayout = fareLayout;
    this.fareTotal = fareTotal;
    this.fareTypes = fareTypes;
    this.farelock24hrsPlus = farelock24hrsPlus;
    this.farelock24hrsText = farelock24hrsText;
    this.farelockAmount = farelockAmount;
    this.farelockCompletePaymentBtnView = farelockCompletePaymentBtnView;
    this.farelockDialogLayout = farelockDialogLayout;
    this.farelockHeaderText = farelockHeaderText;
    this.farelockLayout = farelockLayout;
    this.farelockSelectedHoldView = farelockSelectedHoldView;
    this.farelockSelectedView = farelockSelectedView;
    this.farelockSubHeadingText = farelockSubHeadingText;
    this.farelockText = farelockText;
    this.flightDetails = flightDetails;
    this.flightNo = flightNo;
    this.flightStartDateTime = flightStartDateTime;
    this.gstAndPanNumberLayout = gstAndPanNumberLayout;
    this.gstNumber = gstNumber;
    this.gstNumberLayout = gstNumberLayout;
    this.gstNumberText = gstNumberText;
    this.imgBlink = imgBlink;
    this.imgBlink1 = imgBlink1;
    this.impnoticeimgBlink = impnoticeimgBlink;
    this.insuranceAmount = insuranceAmount;
    this.insuranceLayout = insuranceLayout;
    this.insuranceText = insuranceText;
    this.l1 = l1;
    this.manageBooking = manageBooking;
    this.meetAndAssistSsrConfirmedStatusNoticeText = meetAndAssistSsrConfirmedStatusNoticeText;
    this.meetAndAssistSsrSelectedSummaryLayout = meetAndAssistSsrSelectedSummaryLayout;
    this.meetAndAssistSsrSpecialRequestNotice = meetAndAssistSsrSpecialRequestNotice;
    this.meetAndAssistSsrTextName = meetAndAssistSsrTextName;
    this.mobileNo = mobileNo;
    this.mobileNoLayout = mobileNoLayout;
    this.mobiletext = mobiletext;
    this.name = name;
    this.nametext = nametext;
    this.origin = origin;
    this.panNumber = panNumber;
    this.panNumberLayout = panNumberLayout;
    this.panNumberText = panNumberText;
    this.passName = passName;
    this.passengerDetails = passengerDetails;
    this.paymentMode = paymentMode;
    this.pnr = pnr;
    this.primaryPsngrName = primaryPsngrName;
    this.psfAmount = psfAmount;
    this.psfLayout = psfLayout;
    this.psfText = psfText;
    this.sampleTxt = sampleTxt;
    this.scrollView = scrollView;
    this.selectedPassname = selectedPassname;
    this.servicefeeAmount = servicefeeAmount;
    this.servicefeeLayout = servicefeeLayout;
    this.servicefeeText = servicefeeText;
    this.specialAssistanceSsrConfirmedStatusNoticeText = specialAssistanceSsrConfirmedStatusNoticeText;
    this.specialAssistanceSsrSelectedSummaryLayout = specialAssistanceSsrSelectedSummaryLayout;
    this.specialAssistanceSsrSpecialRequestNotice = specialAssistanceSsrSpecialRequestNotice;
    this.specialAssistanceSsrTextName = specialAssistanceSsrTextName;
    this.spoilagefeeAmount = spoilagefeeAmount;
    this.spoilagefeeLayout = spoilagefeeLayout;
    this.spoilagefeeText = spoilagefeeText;
    this.total = total;
    this.totalFaresAndSsrsLayout = totalFaresAndSsrsLayout;
    this.totalLayout = totalLayout;
    this.totalPrice = totalPrice;
    this.totalSaversClubImage = totalSaversClubImage;
    this.totalStrikeAmount = totalStrikeAmount;
    this.totalStrikePriceLayout1 = totalStrikePriceLayout1;
    this.totaltext = totaltext;
    this.travelExtraTotal = travelExtraTotal;
    this.travelTypes = travelTypes;
    this.tripAddProductAmountLayout = tripAddProductAmountLayout;
    this.trvlExtraLayout = trvlExtraLayout;
    this.txtBooking = txtBooking;
    this.visaDocumentVerificationNotice = visaDocumentVerificationNotice;
    this.visaImportantInstructionNoticeText = visaImportantInstructionNoticeText;
    this.whatsappclick = whatsappclick;
  }

  /**
   * Returns the ScrollView stored at construction. This is the view to add to a window or
   * container, and every other field except scrollView points at a view inside it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates to the three-argument form with a null parent and no attaching. With no parent,
   * LayoutInflater creates no layout params for the root from its layout attributes, so whoever
   * later adds the root to a container supplies them.
   */
  @NonNull
  public static ActivityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the activity_booking_confirmation layout and binds the result. parent, when given,
   * only supplies layout params during inflation; attaching is done as a separate step below.
   */
  @NonNull
  public static ActivityBookingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true, so inflate returns the
    // layout's own root and not parent. bind needs that root, because it casts it to ScrollView
    // and searches below it.
    View root = inflater.inflate(R.layout.activity_booking_confirmation, parent, false);
    // Attaching happens here instead, by adding the root as the last child of parent. This branch
    // calls a method on parent, so a caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If a required view is missing, the exception is thrown after
    // the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ScrollView that contains each id listed below, so it
   * can also bind a tree inflated elsewhere. It looks up each view in turn, jumps to the error
   * path on the first one missing, and otherwise builds the binding.
   */
  @NonNull
  public static ActivityBookingConfirmationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. The error path uses it to name the missing view in the exception.
    int id;
    // A labeled block used as a single exit. Each failed lookup breaks out of it, and only the
    // return at its end leaves the method normally, so the code after the block runs only on
    // failure.
    missingId: {
      // The id is stored before each lookup, which keeps it in step with the view being searched
      // for. If the assignment came after the lookup, a failure would report the previous id
      // instead.
      id = R.id.Visa_Delivery_Immigration_Support_ssr_confirmed_status_notice_text;
      // findChildViewById searches the descendants of rootView for this id and returns null when
      // none matches. The result is assigned to the declared type, so a view of an unrelated class
      // under this id throws ClassCastException here rather than reaching the null check.
      TextView VisaDeliveryImmigrationSupportSsrConfirmedStatusNoticeText = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant has this id. Breaking out skips all the remaining lookups, so
      // only the first missing id is reported even when several views are absent.
      if (VisaDeliveryImmigrationSupportSsrConfirmedStatusNoticeText == null) {
        break missingId;
      }

      id = R.id.Visa_Delivery_Immigration_Support_ssr_selected_summary_layout;
      LinearLayout VisaDeliveryImmigrationSupportSsrSelectedSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (VisaDeliveryImmigrationSupportSsrSelectedSummaryLayout == null) {
        break missingId;
      }

      id = R.id.Visa_Delivery_Immigration_Support_ssr_text_name;
      TextView VisaDeliveryImmigrationSupportSsrTextName = ViewBindings.findChildViewById(rootView, id);
      if (VisaDeliveryImmigrationSupportSsrTextName == null) {
        break missingId;
      }

      id = R.id.Visa_Delivery_instruction_points_layout;
      LinearLayout VisaDeliveryInstructionPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (VisaDeliveryInstructionPointsLayout == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow_fare;
      ImageView arrowFare = ViewBindings.findChildViewById(rootView, id);
      if (arrowFare == null) {
        break missingId;
      }

      id = R.id.arrow_travel;
      ImageView arrowTravel = ViewBindings.findChildViewById(rootView, id);
      if (arrowTravel == null) {
        break missingId;
      }

      id = R.id.booking_confirm_pcmr_count_tv;
      TextView bookingConfirmPcmrCountTv = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmPcmrCountTv == null) {
        break missingId;
      }

      id = R.id.booking_confirm_pcmr_ll;
      LinearLayout bookingConfirmPcmrLl = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmPcmrLl == null) {
        break missingId;
      }

      id = R.id.bundleFareErrorLayout;
      LinearLayout bundleFareErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (bundleFareErrorLayout == null) {
        break missingId;
      }

      id = R.id.bundleFareErrorText;
      // As with every CustomTextView lookup, the layout must declare that class or a subclass
      // under this id for the assignment to succeed.
      CustomTextView bundleFareErrorText = ViewBindings.findChildViewById(rootView, id);
      if (bundleFareErrorText == null) {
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

      // Example: if the layout lacked the close view, id would hold the close id and this lookup
      // would return null. The break would then skip the return, and the thrown message would end
      // with id/close.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.daysleft;
      CustomTextView daysleft = ViewBindings.findChildViewById(rootView, id);
      if (daysleft == null) {
        break missingId;
      }

      id = R.id.des;
      CustomTextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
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

      id = R.id.dialog_content_layout;
      LinearLayout dialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      id = R.id.dropdown_img;
      ImageView dropdownImg = ViewBindings.findChildViewById(rootView, id);
      if (dropdownImg == null) {
        break missingId;
      }

      id = R.id.email_id;
      CustomTextView emailId = ViewBindings.findChildViewById(rootView, id);
      if (emailId == null) {
        break missingId;
      }

      id = R.id.email_itinerary_btn;
      CustomButton emailItineraryBtn = ViewBindings.findChildViewById(rootView, id);
      if (emailItineraryBtn == null) {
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

      id = R.id.failed_txt;
      CustomTextView failedTxt = ViewBindings.findChildViewById(rootView, id);
      if (failedTxt == null) {
        break missingId;
      }

      id = R.id.fareLayout;
      RelativeLayout fareLayout = ViewBindings.findChildViewById(rootView, id);
      if (fareLayout == null) {
        break missingId;
      }

      id = R.id.fareTotal;
      CustomTextView fareTotal = ViewBindings.findChildViewById(rootView, id);
      if (fareTotal == null) {
        break missingId;
      }

      id = R.id.fareTypes;
      LinearLayout fareTypes = ViewBindings.findChildViewById(rootView, id);
      if (fareTypes == null) {
        break missingId;
      }

      // The id contains digits (farelock_24hrs_plus), and the field name keeps them in camelCase
      // as farelock24hrsPlus. The id must match the layout exactly, digits included.
      id = R.id.farelock_24hrs_plus;
      ImageView farelock24hrsPlus = ViewBindings.findChildViewById(rootView, id);
      if (farelock24hrsPlus == null) {
        break missingId;
      }

      id = R.id.farelock_24hrs_text;
      CustomTextView farelock24hrsText = ViewBindings.findChildViewById(rootView, id);
      if (farelock24hrsText == null) {
        break missingId;
      }

      id = R.id.farelock_amount;
      CustomTextView farelockAmount = ViewBindings.findChildViewById(rootView, id);
      if (farelockAmount == null) {
        break missingId;
      }

      id = R.id.farelock_completePayment_btn_view;
      LinearLayout farelockCompletePaymentBtnView = ViewBindings.findChildViewById(rootView, id);
      if (farelockCompletePaymentBtnView == null) {
        break missingId;
      }

      id = R.id.farelock_dialog_layout;
      LinearLayout farelockDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (farelockDialogLayout == null) {
        break missingId;
      }

      id = R.id.farelock_header_text;
      CustomTextView farelockHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (farelockHeaderText == null) {
        break missingId;
      }

      id = R.id.farelock_layout;
      RelativeLayout farelockLayout = ViewBindings.findChildViewById(rootView, id);
      if (farelockLayout == null) {
        break missingId;
      }

      id = R.id.farelock_selected_hold_view;
      LinearLayout farelockSelectedHoldView = ViewBindings.findChildViewById(rootView, id);
      if (farelockSelectedHoldView == null) {
        break missingId;
      }

      id = R.id.farelockSelectedView;
      LinearLayout farelockSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (farelockSelectedView == null) {
        break missingId;
      }

      id = R.id.farelock_subHeading_text;
      CustomTextView farelockSubHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (farelockSubHeadingText == null) {
        break missingId;
      }

      id = R.id.farelock_text;
      CustomTextView farelockText = ViewBindings.findChildViewById(rootView, id);
      if (farelockText == null) {
        break missingId;
      }

      id = R.id.flight_details;
      LinearLayout flightDetails = ViewBindings.findChildViewById(rootView, id);
      if (flightDetails == null) {
        break missingId;
      }

      id = R.id.flight_no;
      CustomTextView flightNo = ViewBindings.findChildViewById(rootView, id);
      if (flightNo == null) {
        break missingId;
      }

      id = R.id.flight_start_date_time;
      TextView flightStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (flightStartDateTime == null) {
        break missingId;
      }

      id = R.id.gst_and_pan_number_layout;
      LinearLayout gstAndPanNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (gstAndPanNumberLayout == null) {
        break missingId;
      }

      id = R.id.gstNumber;
      CustomTextView gstNumber = ViewBindings.findChildViewById(rootView, id);
      if (gstNumber == null) {
        break missingId;
      }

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

      id = R.id.imgBlink;
      ImageView imgBlink = ViewBindings.findChildViewById(rootView, id);
      if (imgBlink == null) {
        break missingId;
      }

      id = R.id.imgBlink1;
      ImageView imgBlink1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBlink1 == null) {
        break missingId;
      }

      id = R.id.impnoticeimgBlink;
      ImageView impnoticeimgBlink = ViewBindings.findChildViewById(rootView, id);
      if (impnoticeimgBlink == null) {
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

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.manage_booking;
      CustomButton manageBooking = ViewBindings.findChildViewById(rootView, id);
      if (manageBooking == null) {
        break missingId;
      }

      id = R.id.meet_and_assist_ssr_confirmed_status_notice_text;
      TextView meetAndAssistSsrConfirmedStatusNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (meetAndAssistSsrConfirmedStatusNoticeText == null) {
        break missingId;
      }

      id = R.id.meet_and_assist_ssr_selected_summary_layout;
      LinearLayout meetAndAssistSsrSelectedSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetAndAssistSsrSelectedSummaryLayout == null) {
        break missingId;
      }

      id = R.id.meet_and_assist_ssr_special_request_notice;
      TextView meetAndAssistSsrSpecialRequestNotice = ViewBindings.findChildViewById(rootView, id);
      if (meetAndAssistSsrSpecialRequestNotice == null) {
        break missingId;
      }

      id = R.id.meet_and_assist_ssr_text_name;
      TextView meetAndAssistSsrTextName = ViewBindings.findChildViewById(rootView, id);
      if (meetAndAssistSsrTextName == null) {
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

      id = R.id.name;
      CustomTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nametext;
      CustomTextView nametext = ViewBindings.findChildViewById(rootView, id);
      if (nametext == null) {
        break missingId;
      }

      id = R.id.origin;
      CustomTextView origin = ViewBindings.findChildViewById(rootView, id);
      if (origin == null) {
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

      id = R.id.pass_name;
      LinearLayout passName = ViewBindings.findChildViewById(rootView, id);
      if (passName == null) {
        break missingId;
      }

      id = R.id.passengerDetails;
      LinearLayout passengerDetails = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetails == null) {
        break missingId;
      }

      id = R.id.payment_mode;
      CustomTextView paymentMode = ViewBindings.findChildViewById(rootView, id);
      if (paymentMode == null) {
        break missingId;
      }

      id = R.id.pnr;
      CustomTextView pnr = ViewBindings.findChildViewById(rootView, id);
      if (pnr == null) {
        break missingId;
      }

      id = R.id.primary_psngr_name;
      CustomTextView primaryPsngrName = ViewBindings.findChildViewById(rootView, id);
      if (primaryPsngrName == null) {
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

      id = R.id.sample_txt;
      CustomTextView sampleTxt = ViewBindings.findChildViewById(rootView, id);
      if (sampleTxt == null) {
        break missingId;
      }

      // The root itself becomes the scrollView field rather than being searched for, because
      // findChildViewById only looks below rootView. The cast throws ClassCastException if the
      // root is not a ScrollView, before any later lookup runs.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.selected_passname;
      CustomTextView selectedPassname = ViewBindings.findChildViewById(rootView, id);
      if (selectedPassname == null) {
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

      id = R.id.special_assistance_ssr_confirmed_status_notice_text;
      TextView specialAssistanceSsrConfirmedStatusNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (specialAssistanceSsrConfirmedStatusNoticeText == null) {
        break missingId;
      }

      id = R.id.special_assistance_ssr_selected_summary_layout;
      LinearLayout specialAssistanceSsrSelectedSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialAssistanceSsrSelectedSummaryLayout == null) {
        break missingId;
      }

      id = R.id.special_assistance_ssr_special_request_notice;
      TextView specialAssistanceSsrSpecialRequestNotice = ViewBindings.findChildViewById(rootView, id);
      if (specialAssistanceSsrSpecialRequestNotice == null) {
        break missingId;
      }

      id = R.id.special_assistance_ssr_text_name;
      TextView specialAssistanceSsrTextName = ViewBindings.findChildViewById(rootView, id);
      if (specialAssistanceSsrTextName == null) {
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

      id = R.id.total;
      CustomTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_fares_and_ssrs_layout;
      LinearLayout totalFaresAndSsrsLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalFaresAndSsrsLayout == null) {
        break missingId;
      }

      id = R.id.total_layout;
      RelativeLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.total_price;
      CustomTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The library's SVGImageView is looked up and type-checked the same way as the platform and
      // app views.
      id = R.id.totalSaversClubImage;
      SVGImageView totalSaversClubImage = ViewBindings.findChildViewById(rootView, id);
      if (totalSaversClubImage == null) {
        break missingId;
      }

      id = R.id.total_strikeAmount;
      TextView totalStrikeAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalStrikeAmount == null) {
        break missingId;
      }

      id = R.id.total_strike_price_layout1;
      LinearLayout totalStrikePriceLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (totalStrikePriceLayout1 == null) {
        break missingId;
      }

      id = R.id.totaltext;
      CustomTextView totaltext = ViewBindings.findChildViewById(rootView, id);
      if (totaltext == null) {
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

      id = R.id.txt_booking;
      CustomTextView txtBooking = ViewBindings.findChildViewById(rootView, id);
      if (txtBooking == null) {
        break missingId;
      }

      id = R.id.visa_document_verification_notice;
      TextView visaDocumentVerificationNotice = ViewBindings.findChildViewById(rootView, id);
      if (visaDocumentVerificationNotice == null) {
        break missingId;
      }

      id = R.id.visa_important_instruction_notice_text;
      TextView visaImportantInstructionNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (visaImportantInstructionNoticeText == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means that every lookup in the block found its
      // view.
      id = R.id.whatsappclick;
      ImageView whatsappclick = ViewBindings.findChildViewById(rootView, id);
      if (whatsappclick == null) {
        break missingId;
      }

      // The root is cast again here and passed as the private root. The scrollView local, which is
      // the same object, goes into its own sorted slot among the field arguments. The arguments
      // must stay in the constructor's parameter order.
      return new ActivityBookingConfirmationBinding((ScrollView) rootView,
          VisaDeliveryImmigrationSupportSsrConfirmedStatusNoticeText,
          VisaDeliveryImmigrationSupportSsrSelectedSummaryLayout,
          VisaDeliveryImmigrationSupportSsrTextName, VisaDeliveryInstructionPointsLayout, arrow,
          arrowFare, arrowTravel, bookingConfirmPcmrCountTv, bookingConfirmPcmrLl,
          bundleFareErrorLayout, bundleFareErrorText, carbonOffSetAmount, carbonOffSetLayout,
          carbonOffSetText, cfarfeeAmount, cfarfeeLayout, cfarfeeText, close, daysleft, des,
          dfarfeeAmount, dfarfeeLayout, dfarfeeText, dialogContentLayout, dropdownImg, emailId,
          emailItineraryBtn, emailLayout, emailtext, failedTxt, fareLayout, fareTotal, fareTypes,
          farelock24hrsPlus, farelock24hrsText, farelockAmount, farelockCompletePaymentBtnView,
          farelockDialogLayout, farelockHeaderText, farelockLayout, farelockSelectedHoldView,
          farelockSelectedView, farelockSubHeadingText, farelockText, flightDetails, flightNo,
          flightStartDateTime, gstAndPanNumberLayout, gstNumber, gstNumberLayout, gstNumberText,
          imgBlink, imgBlink1, impnoticeimgBlink, insuranceAmount, insuranceLayout, insuranceText,
          l1, manageBooking, meetAndAssistSsrConfirmedStatusNoticeText,
          meetAndAssistSsrSelectedSummaryLayout, meetAndAssistSsrSpecialRequestNotice,
          meetAndAssistSsrTextName, mobileNo, mobileNoLayout, mobiletext, name, nametext, origin,
          panNumber, panNumberLayout, panNumberText, passName, passengerDetails, paymentMode, pnr,
          primaryPsngrName, psfAmount, psfLayout, psfText, sampleTxt, scrollView, selectedPassname,
          servicefeeAmount, servicefeeLayout, servicefeeText,
          specialAssistanceSsrConfirmedStatusNoticeText,
          specialAssistanceSsrSelectedSummaryLayout, specialAssistanceSsrSpecialRequestNotice,
          specialAssistanceSsrTextName, spoilagefeeAmount, spoilagefeeLayout, spoilagefeeText,
          total, totalFaresAndSsrsLayout, totalLayout, totalPrice, totalSaversClubImage,
          totalStrikeAmount, totalStrikePriceLayout1, totaltext, travelExtraTotal, travelTypes,
          tripAddProductAmountLayout, trvlExtraLayout, txtBooking, visaDocumentVerificationNotice,
          visaImportantInstructionNoticeText, whatsappclick);
    }
    // Reached only after a break, when id holds the failed lookup. getResourceName turns the
    // numeric id into the full resource name of the form package:type/entry, so the message names
    // the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose text is the prefix joined with that name. No binding
    // is constructed on this path, so callers never receive a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
