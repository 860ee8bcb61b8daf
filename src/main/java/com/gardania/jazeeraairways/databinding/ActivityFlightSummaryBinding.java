/*
 * Binds the views of the activity_flight_summary layout to typed fields, so callers reach each
 * widget without their own findViewById calls. Both inflate overloads inflate the layout,
 * optionally add it to a parent, and then hand the root to bind. bind looks up each required id
 * under that root in a fixed order. It throws at the first id with no view; if all are found, it
 * passes every view to the private constructor. The object keeps no state beyond these references,
 * which point at the same view objects that live in the inflated tree.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

import com.caverock.androidsvg.SVGImageView;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Implements ViewBinding so that generic code can ask any binding for its root through getRoot.
 * Everything else callers use here is the public fields.
 */
public final class ActivityFlightSummaryBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot. It is the same view that was handed to bind, after a
   * cast, so every other field refers to a descendant of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView addedButton;

  @NonNull
  public final RelativeLayout amountlayout;

  /**
   * amountlayout and amountlayout1 share a type, as do several numbered pairs below, such as image
   * and image1 or strikeAmount and strikeAmount1. The compiler cannot catch such neighbours being
   * swapped in the constructor call, so their order there matters.
   */
  @NonNull
  public final RelativeLayout amountlayout1;

  @NonNull
  public final ImageView arrow;

  /**
   * Field names come from the layout ids by dropping each underscore and capitalising the letter
   * after it, so R.id.arrow_travel becomes arrowTravel.
   */
  @NonNull
  public final ImageView arrowTravel;

  @NonNull
  public final RelativeLayout backButtonLayout;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final TextView backText;

  @NonNull
  public final CustomTextView baseFareAmount;

  @NonNull
  public final RelativeLayout baseFareLayout;

  @NonNull
  public final LinearLayout baseFareSaversClubDiscountLayout;

  /**
   * Ids without underscores keep their spelling and letter case as given.
   * R.id.basefaresaversClubImage gives basefaresaversClubImage, while
   * R.id.base_fare_savers_club_discount_layout above gives baseFareSaversClubDiscountLayout.
   */
  @NonNull
  public final SVGImageView basefaresaversClubImage;

  @NonNull
  public final CustomTextView basefarestrikeAmount;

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
  public final RelativeLayout dfarLayout;

  @NonNull
  public final LinearLayout dfarModifyLayout;

  @NonNull
  public final CustomTextView dfarModifyTest1;

  @NonNull
  public final CustomTextView dfarfeeAmount;

  @NonNull
  public final RelativeLayout dfarfeeLayout;

  @NonNull
  public final CustomTextView dfarfeeText;

  @NonNull
  public final LinearLayout dialogContentLayout;

  @NonNull
  public final LinearLayout dynLayout;

  @NonNull
  public final CustomTextView fareType1;

  @NonNull
  public final CustomTextView farelockAmount;

  @NonNull
  public final LinearLayout farelockContainer;

  @NonNull
  public final LinearLayout farelockDialogLayout;

  @NonNull
  public final CustomTextView farelockHeaderText;

  @NonNull
  public final RelativeLayout farelockLayout;

  @NonNull
  public final LinearLayout farelockSelectedView;

  @NonNull
  public final CustomTextView farelockSubHeadingText;

  @NonNull
  public final CustomTextView farelockSubHeadingText1;

  @NonNull
  public final CustomTextView farelockSubHeadingText2;

  @NonNull
  public final CustomTextView farelockText;

  @NonNull
  public final LinearLayout farelockView;

  /**
   * Comes from R.id.flight_summary_irop_rl. The naming rule keeps each word as spelled and only
   * capitalises its first letter.
   */
  @NonNull
  public final RelativeLayout flightSummaryIropRl;

  @NonNull
  public final TextView htsDfarMandatoryNotice;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView imgBlink;

  @NonNull
  public final ImageView imgBlink1;

  @NonNull
  public final CustomTextView insuranceAmount;

  @NonNull
  public final RelativeLayout insuranceLayout;

  @NonNull
  public final CustomTextView insuranceText;

  /**
   * Typed as NestedScrollView, unlike scrollView further down, which is a framework ScrollView.
   * The layout must use these classes, or subclasses of them, under the matching ids, or the cast
   * in bind fails.
   */
  @NonNull
  public final NestedScrollView mscrollView;

  @NonNull
  public final RelativeLayout nextlauout;

  @NonNull
  public final TextView nxt;

  @NonNull
  public final LinearLayout passSummary;

  @NonNull
  public final LinearLayout passengerDetails;

  @NonNull
  public final TextView passengerTxtVw;

  /**
   * Declared as plain View, the widest type, so this field offers only View methods and any widget
   * class under its id is accepted. The same holds for view1 and view2.
   */
  @NonNull
  public final View planeLine;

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

  /**
   * SVGImageView comes from the androidsvg library. The cast in bind requires the views under
   * R.id.saversClubImage, R.id.saversClubImage1 and R.id.basefaresaversClubImage to be of that
   * class or a subclass.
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
  public final TextView strikeAmount;

  @NonNull
  public final TextView strikeAmount1;

  /**
   * Comes from R.id.summary_recyclerView, whose underscore is dropped and whose next letter is
   * capitalised, even though the rest of the id is already in camel case.
   */
  @NonNull
  public final RecyclerView summaryRecyclerView;

  @NonNull
  public final TextView terms;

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

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Like every other field, this WebView belongs to the inflated tree. No method of this class
   * loads content into it or releases it.
   */
  @NonNull
  public final WebView webView;

  /**
   * Despite its name, this field is a RelativeLayout and not a WebView. It is the last view that
   * bind looks up.
   */
  @NonNull
  public final RelativeLayout webViewUrl;

  /**
   * Private, so bind is the only way to build an instance, and bind has already null-checked every
   * argument. Parameters follow the order of the fields and of bind's lookups. Adding a view means
   * adding a field, a parameter, an assignment, a lookup and an argument, all in step.
   */
  private ActivityFlightSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView addedButton, @NonNull RelativeLayout amountlayout,
      @NonNull RelativeLayout amountlayout1, @NonNull ImageView arrow,
      @NonNull ImageView arrowTravel, @NonNull RelativeLayout backButtonLayout,
      @NonNull ImageView backClick, @NonNull TextView backText,
      @NonNull CustomTextView baseFareAmount, @NonNull RelativeLayout baseFareLayout,
      @NonNull LinearLayout baseFareSaversClubDiscountLayout,
      @NonNull SVGImageView basefaresaversClubImage, @NonNull CustomTextView basefarestrikeAmount,
      @NonNull CustomTextView carbonOffSetAmount, @NonNull RelativeLayout carbonOffSetLayout,
      @NonNull CustomTextView carbonOffSetText, @NonNull CustomTextView cfarfeeAmount,
      @NonNull RelativeLayout cfarfeeLayout, @NonNull CustomTextView cfarfeeText,
      @NonNull RelativeLayout dfarLayout, @NonNull LinearLayout dfarModifyLayout,
      @NonNull CustomTextView dfarModifyTest1, @NonNull CustomTextView dfarfeeAmount,
      @NonNull RelativeLayout dfarfeeLayout, @NonNull CustomTextView dfarfeeText,
      @NonNull LinearLayout dialogContentLayout, @NonNull LinearLayout dynLayout,
      @NonNull CustomTextView fareType1, @NonNull CustomTextView farelockAmount,
      @NonNull LinearLayout farelockContainer, @NonNull LinearLayout farelockDialogLayout,
      @NonNull CustomTextView farelockHeaderText, @NonNull RelativeLayout farelockLayout,
      @NonNull LinearLayout farelockSelectedView, @NonNull CustomTextView farelockSubHeadingText,
      @NonNull CustomTextView farelockSubHeadingText1,
      @NonNull CustomTextView farelockSubHeadingText2, @NonNull CustomTextView farelockText,
      @NonNull LinearLayout farelockView, @NonNull RelativeLayout flightSummaryIropRl,
      @NonNull TextView htsDfarMandatoryNotice, @NonNull ImageView image, @NonNull ImageView image1,
      @NonNull ImageView imgBlink, @NonNull ImageView imgBlink1,
      @NonNull CustomTextView insuranceAmount, @NonNull RelativeLayout insuranceLayout,
      @NonNull CustomTextView insuranceText, @NonNull NestedScrollView mscrollView,
      @NonNull RelativeLayout nextlauout, @NonNull TextView nxt, @NonNull LinearLayout passSummary,
      @NonNull LinearLayout passengerDetails, @NonNull TextView passengerTxtVw,
      @NonNull View planeLine, @NonNull ProgressBar progressBar, @NonNull CustomTextView psfAmount,
      @NonNull RelativeLayout psfLayout, @NonNull CustomTextView psfText,
      @NonNull RelativeLayout reclayout, @NonNull TextView rupee, @NonNull TextView rupee1,
      @NonNull SVGImageView saversClubImage, @NonNull SVGImageView saversClubImage1,
      @NonNull ScrollView scrollView, @NonNull CustomTextView servicefeeAmount,
      @NonNull RelativeLayout servicefeeLayout, @NonNull CustomTextView servicefeeText,
      @NonNull CustomTextView spoilagefeeAmount, @NonNull RelativeLayout spoilagefeeLayout,
      @NonNull CustomTextView spoilagefeeText, @NonNull TextView strikeAmount,
      @NonNull TextView strikeAmount1, @NonNull RecyclerView summaryRecyclerView,
      @NonNull TextView terms, @NonNull RelativeLayout toolbar,
      @NonNull CustomTextView toolbartext, @NonNull TextView total, @NonNull TextView total1,
      @NonNull CustomTextView totalAmount, @NonNull RelativeLayout totalAmountLayout,
      @NonNull LinearLayout totalStrikePriceLayout1,
      @NonNull LinearLayout totalStrikePriceLayout2,
      @NonNull CustomTextView travelExtraTotal, @NonNull LinearLayout travelTypes,
      @NonNull LinearLayout tripAddProductAmountLayout, @NonNull RelativeLayout trvlExtraLayout,
      @NonNull View view1, @NonNull View view2, @NonNull WebView webView,
      @NonNull RelativeLayout webViewUrl) {
    // Stores each reference as given, so the fields share view objects with the inflated tree.
    // Setting text or visibility through a field changes the view on screen.
    this.rootView = rootView;
    this.addedButton = addedButton;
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
    this.basefaresaversClubImage = basefaresaversClubImage;
    this.basefarestrikeAmount = basefarestrikeAmount;
    this.carbonOffSetAmount = carbonOffSetAmount;
    this.carbonOffSetLayout = carbonOffSetLayout;
    this.carbonOffSetText = carbonOffSetText;
    this.cfarfeeAmount = cfarfeeAmount;
    this.cfarfeeLayout = cfarfeeLayout;
    this.cfarfeeText = cfarfeeText;
    this.dfarLayout = dfarLayout;
    this.dfarModifyLayout = dfarModifyLayout;
    this.dfarModifyTest1 = dfarModifyTest1;
    this.dfarfeeAmount = dfarfeeAmount;
    this.dfarfeeLayout = dfarfeeLayout;
    this.dfarfeeText = dfarfeeText;
    this.dialogContentLayout = dialogContentLayout;
    this.dynLayout = dynLayout;
    this.fareType1 = fareType1;
    this.farelockAmount = farelockAmount;
    this.farelockContainer = farelockContainer;
    this.farelockDialogLayout = farelockDialogLayout;
    this.farelockHeaderText = farelockHeaderText;
    this.farelockLayout = farelockLayout;
    this.farelockSelectedView = farelockSelectedView;
    this.farelockSubHeadingText = farelockSubHeadingText;
    this.farelockSubHeadingText1 = farelockSubHeadingText1;
    this.farelockSubHeadingText2 = farelockSubHeadingText2;
    this.farelockText = farelockText;
    this.farelockView = farelockView;
    this.flightSummaryIropRl = flightSummaryIropRl;
    this.htsDfarMandatoryNotice = htsDfarMandatoryNotice;
    this.image = image;
    this.image1 = image1;
    this.imgBlink = imgBlink;
    this.imgBlink1 = imgBlink1;
    this.insuranceAmount = insuranceAmount;
    this.insuranceLayout = insuranceLayout;
    this.insuranceText = insuranceText;
    this.mscrollView = mscrollView;
    this.nextlauout = nextlauout;
    this.nxt = nxt;
    this.passSummary = passSummary;
    this.passengerDetails = passengerDetails;
    this.passengerTxtVw = passengerTxtVw;
    this.planeLine = planeLine;
    this.progressBar = progressBar;
    this.psfAmount = psfAmount;
    this.psfLayout = psfLayout;
    this.psfText = psfText;
    this.reclayout = reclayout;
    this.rupee = rupee;
    this.rupee1 = rupee1;
    this.saversClubImage = saversClubImage;
    this.saversClubImage1 = saversClubImage1;
    this.scrollView = scrollView;
    this.servicefeeAmount = servicefeeAmount;
    this.servicefeeLayout = servicefeeLayout;
    this.servicefeeText = servicefeeText;
    this.spoilagefeeAmount = spoilagefeeAmount;
    this.spoilagefeeLayout = spoilagefeeLayout;
    this.spoilagefeeText = spoilagefeeText;
    this.strikeAmount = strikeAmount;
    this.strikeAmount1 = strikeAmount1;
    this.summaryRecyclerView = summaryRecyclerView;
    this.terms = terms;
    this.toolbar = toolbar;
    this.toolbartext = toolbartext;
    this.total = total;
    this.total1 = total1;
    this.totalAmount = totalAmount;
    this.totalAmountLayout = totalAmountLayout;
    this.totalStrikePriceLayout1 = totalStrikePriceLayout1;
    this.totalStrikePriceLayout2 = totalStrikePriceLayout2;
    this.travelExtraTotal = travelExtraTotal;
    this.travelTypes = travelTypes;
    this.tripAddProductAmountLayout = tripAddProductAmountLayout;
    this.trvlExtraLayout = trvlExtraLayout;
    this.view1 = view1;
    this.view2 = view2;
    this.webView = webView;
    this.webViewUrl = webViewUrl;
  }

  /**
   * Returns the root that was passed to bind, typed as RelativeLayout. This is narrower than the
   * View that ViewBinding's getRoot declares, so callers get RelativeLayout methods without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root then gets no layout params from a
   * container, and the caller must place it somewhere before it shows.
   */
  @NonNull
  public static ActivityFlightSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlightSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own top view. With true
    // and a non-null parent, the inflater would return the parent instead, and bind would search
    // the wrong tree. A non-null parent is still passed so the inflater can build layout params
    // for root from it.
    View root = inflater.inflate(R.layout.activity_flight_summary, parent, false);
    // Attaching by hand keeps root as the value bound below. When attachToParent is true, parent
    // must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If the layout lacks a required id, the exception leaves this method
    // with root already added to parent.
    return bind(root);
  }

  /**
   * Checks that every required view exists beneath rootView and wraps them in one binding.
   * rootView may come from inflate or from any other inflation of this layout, but it must be a
   * RelativeLayout that holds all the ids below.
   */
  @NonNull
  public static ActivityFlightSummaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out at the first missing view; its id is reported after the block.
    int id;
    // The labeled block lets each failed lookup leave with a single break to the error code after
    // it. The block cannot end normally, because its last statement returns.
    missingId: {
      // id is assigned before each lookup, not after it. So at any break, id already names the
      // view that was not found.
      id = R.id.addedButton;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id. Its generic result is cast to the declared type, so a view with this id that is not a
      // CustomTextView fails here with ClassCastException rather than with the missing-view error.
      CustomTextView addedButton = ViewBindings.findChildViewById(rootView, id);
      // A null result jumps past the return at the end of the block, with id still set to
      // R.id.addedButton, so the error message names this view.
      if (addedButton == null) {
        break missingId;
      }

      // Lookups run in this fixed order. If addedButton is found but amountlayout is not, id now
      // holds R.id.amountlayout and that is the name reported, even if later views such as arrow
      // are missing too.
      id = R.id.amountlayout;
      RelativeLayout amountlayout = ViewBindings.findChildViewById(rootView, id);
      if (amountlayout == null) {
        break missingId;
      }

      id = R.id.amountlayout1;
      RelativeLayout amountlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (amountlayout1 == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // Here the id R.id.arrow_travel and the field arrowTravel differ in spelling, so a text
      // search for one name will not find the other.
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

      id = R.id.basefaresaversClubImage;
      SVGImageView basefaresaversClubImage = ViewBindings.findChildViewById(rootView, id);
      if (basefaresaversClubImage == null) {
        break missingId;
      }

      id = R.id.basefarestrikeAmount;
      CustomTextView basefarestrikeAmount = ViewBindings.findChildViewById(rootView, id);
      if (basefarestrikeAmount == null) {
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

      // R.id.dfarLayout and R.id.dfarfee_layout, looked up four steps later, are separate ids, and
      // both must be present for bind to succeed.
      id = R.id.dfarLayout;
      RelativeLayout dfarLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfarLayout == null) {
        break missingId;
      }

      id = R.id.dfar_modify_layout;
      LinearLayout dfarModifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfarModifyLayout == null) {
        break missingId;
      }

      id = R.id.dfar_modify_test1;
      CustomTextView dfarModifyTest1 = ViewBindings.findChildViewById(rootView, id);
      if (dfarModifyTest1 == null) {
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

      id = R.id.farelockContainer;
      LinearLayout farelockContainer = ViewBindings.findChildViewById(rootView, id);
      if (farelockContainer == null) {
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

      id = R.id.farelock_selected_view;
      LinearLayout farelockSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (farelockSelectedView == null) {
        break missingId;
      }

      id = R.id.farelock_subHeading_text;
      CustomTextView farelockSubHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (farelockSubHeadingText == null) {
        break missingId;
      }

      id = R.id.farelock_subHeading_text1;
      CustomTextView farelockSubHeadingText1 = ViewBindings.findChildViewById(rootView, id);
      if (farelockSubHeadingText1 == null) {
        break missingId;
      }

      id = R.id.farelock_subHeading_text2;
      CustomTextView farelockSubHeadingText2 = ViewBindings.findChildViewById(rootView, id);
      if (farelockSubHeadingText2 == null) {
        break missingId;
      }

      id = R.id.farelock_text;
      CustomTextView farelockText = ViewBindings.findChildViewById(rootView, id);
      if (farelockText == null) {
        break missingId;
      }

      id = R.id.farelockView;
      LinearLayout farelockView = ViewBindings.findChildViewById(rootView, id);
      if (farelockView == null) {
        break missingId;
      }

      id = R.id.flight_summary_irop_rl;
      RelativeLayout flightSummaryIropRl = ViewBindings.findChildViewById(rootView, id);
      if (flightSummaryIropRl == null) {
        break missingId;
      }

      id = R.id.hts_dfar_mandatory_notice;
      TextView htsDfarMandatoryNotice = ViewBindings.findChildViewById(rootView, id);
      if (htsDfarMandatoryNotice == null) {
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

      // mscrollView must be a NestedScrollView, while the later lookup for R.id.scrollView expects
      // a plain ScrollView. Changing either widget class in the layout needs the matching type
      // change in this lookup and in its field.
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

      id = R.id.passSummary;
      LinearLayout passSummary = ViewBindings.findChildViewById(rootView, id);
      if (passSummary == null) {
        break missingId;
      }

      id = R.id.passengerDetails;
      LinearLayout passengerDetails = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetails == null) {
        break missingId;
      }

      id = R.id.passengerTxtVw;
      TextView passengerTxtVw = ViewBindings.findChildViewById(rootView, id);
      if (passengerTxtVw == null) {
        break missingId;
      }

      // With the target type View, this lookup fails only when the id is absent, never on the
      // widget class.
      id = R.id.planeLine;
      View planeLine = ViewBindings.findChildViewById(rootView, id);
      if (planeLine == null) {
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

      id = R.id.strikeAmount;
      TextView strikeAmount = ViewBindings.findChildViewById(rootView, id);
      if (strikeAmount == null) {
        break missingId;
      }

      id = R.id.strikeAmount1;
      TextView strikeAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (strikeAmount1 == null) {
        break missingId;
      }

      // The lookup uses the mixed-style id summary_recyclerView, while the argument and field use
      // summaryRecyclerView. A rename must keep the two spellings in step.
      id = R.id.summary_recyclerView;
      RecyclerView summaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (summaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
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

      // R.id.tripAddProduct_Amount_layout mixes camel case and underscores. Dropping each
      // underscore and capitalising the next letter gives tripAddProductAmountLayout.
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

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This is the last lookup. Once webViewUrl is found, no id is left that could cause a break,
      // and control reaches the return below.
      id = R.id.webViewUrl;
      RelativeLayout webViewUrl = ViewBindings.findChildViewById(rootView, id);
      if (webViewUrl == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast to RelativeLayout comes
      // after all lookups, so a root of another type passes every check and then throws
      // ClassCastException here. The arguments must follow the constructor's parameter order.
      return new ActivityFlightSummaryBinding((RelativeLayout) rootView, addedButton, amountlayout,
          amountlayout1, arrow, arrowTravel, backButtonLayout, backClick, backText, baseFareAmount,
          baseFareLayout, baseFareSaversClubDiscountLayout, basefaresaversClubImage,
          basefarestrikeAmount, carbonOffSetAmount, carbonOffSetLayout, carbonOffSetText,
          cfarfeeAmount, cfarfeeLayout, cfarfeeText, dfarLayout, dfarModifyLayout, dfarModifyTest1,
          dfarfeeAmount, dfarfeeLayout, dfarfeeText, dialogContentLayout, dynLayout, fareType1,
          farelockAmount, farelockContainer, farelockDialogLayout, farelockHeaderText,
          farelockLayout, farelockSelectedView, farelockSubHeadingText, farelockSubHeadingText1,
          farelockSubHeadingText2, farelockText, farelockView, flightSummaryIropRl,
          htsDfarMandatoryNotice, image, image1, imgBlink, imgBlink1, insuranceAmount,
          insuranceLayout, insuranceText, mscrollView, nextlauout, nxt, passSummary,
          passengerDetails, passengerTxtVw, planeLine, progressBar, psfAmount, psfLayout, psfText,
          reclayout, rupee, rupee1, saversClubImage, saversClubImage1, scrollView,
          servicefeeAmount, servicefeeLayout, servicefeeText, spoilagefeeAmount, spoilagefeeLayout,
          spoilagefeeText, strikeAmount, strikeAmount1, summaryRecyclerView, terms, toolbar,
          toolbartext, total, total1, totalAmount, totalAmountLayout, totalStrikePriceLayout1,
          totalStrikePriceLayout2, travelExtraTotal, travelTypes, tripAddProductAmountLayout,
          trvlExtraLayout, view1, view2, webView, webViewUrl);
    }
    // Reached only through a break, with id holding the first id in lookup order that had no view.
    // getResourceName turns it into the package:type/entry form, so the message names the layout
    // id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception comes out of bind and out of both inflate overloads, since they return bind's
    // result directly. No method in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
