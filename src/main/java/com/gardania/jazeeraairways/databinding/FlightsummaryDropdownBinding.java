/*
 * Inflates the flightsummary_dropdown layout resource, or wraps a view already inflated from it,
 * and resolves 61 descendant views by resource id into public final fields, so callers reach them
 * without their own findViewById calls. Control runs from either inflate overload into bind, which
 * looks up every id in a fixed order, and then into the private constructor, which only stores the
 * references. An instance exists only when every lookup succeeded; otherwise bind throws and no
 * object is made. The root LinearLayout is kept privately and returned by getRoot, and no field
 * changes after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Implements ViewBinding, so code that knows only that interface can still ask for the root view.
 * Each instance is tied to one inflated view tree, and holding an instance keeps every view it
 * references reachable.
 */
public final class FlightsummaryDropdownBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its declared type is LinearLayout because bind
   * casts the given root to that class before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of a group of three fields: two CustomTextView fields and the RelativeLayout
   * carbonOffSetLayout. The same Amount, Layout and Text pattern recurs for cfarfee, dfarfee,
   * farelockAmounttopay, farelockBalancedue, insurance, psf, servicefee and spoilagefee. Adding or
   * removing such a group means editing the fields, the constructor parameters and assignments,
   * the bind lookups and the constructor call together.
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

  /**
   * Fields from chfrmcity through chtoterminal are all CustomTextView. Each is bound to the id of
   * the same name written in snake case; for example, chfromDate is bound to R.id.chfrom_date and
   * chfrmcity to R.id.chfrmcity.
   */
  @NonNull
  public final CustomTextView chfrmcity;

  @NonNull
  public final CustomTextView chfrmcityAirportname;

  @NonNull
  public final CustomTextView chfrmstcode;

  @NonNull
  public final CustomTextView chfrmterminal;

  @NonNull
  public final CustomTextView chfromDate;

  @NonNull
  public final CustomTextView chfromTime;

  @NonNull
  public final CustomTextView chtoDate;

  @NonNull
  public final CustomTextView chtoTime;

  @NonNull
  public final CustomTextView chtocity;

  @NonNull
  public final CustomTextView chtostcode;

  @NonNull
  public final CustomTextView chtoterminal;

  /**
   * connectTxVw and connectTxVw1 are bound to ids spelled exactly like the fields,
   * R.id.connectTxVw and R.id.connectTxVw1, unlike most fields here, whose ids use underscores.
   */
  @NonNull
  public final CustomTextView connectTxVw;

  @NonNull
  public final CustomTextView connectTxVw1;

  /**
   * A LinearLayout, whereas the fee groups use RelativeLayout for their container field; code that
   * calls layout-specific methods on it depends on this type.
   */
  @NonNull
  public final LinearLayout connectedLayout;

  @NonNull
  public final CustomTextView connectedTime;

  @NonNull
  public final CustomTextView dfarfeeAmount;

  @NonNull
  public final RelativeLayout dfarfeeLayout;

  @NonNull
  public final CustomTextView dfarfeeText;

  @NonNull
  public final CustomTextView fareType;

  @NonNull
  public final CustomTextView fareTypeText;

  /**
   * Fields are declared sorted by name, with upper case before lower case, which splits the
   * farelock group. farelockAmount shares its prefix with farelockLayout and farelockText further
   * down, and farelockSubtextLayout and farelockSubtextText form a separate pair.
   */
  @NonNull
  public final CustomTextView farelockAmount;

  @NonNull
  public final CustomTextView farelockAmounttopayAmount;

  @NonNull
  public final RelativeLayout farelockAmounttopayLayout;

  @NonNull
  public final CustomTextView farelockAmounttopayText;

  @NonNull
  public final CustomTextView farelockBalancedueAmount;

  @NonNull
  public final RelativeLayout farelockBalancedueLayout;

  @NonNull
  public final CustomTextView farelockBalancedueText;

  @NonNull
  public final RelativeLayout farelockLayout;

  @NonNull
  public final RelativeLayout farelockSubtextLayout;

  @NonNull
  public final CustomTextView farelockSubtextText;

  @NonNull
  public final CustomTextView farelockText;

  /**
   * faretypelayout, written all in lower case, is a LinearLayout and a different field from
   * fareType and fareTypeText; its id is R.id.faretypelayout.
   */
  @NonNull
  public final LinearLayout faretypelayout;

  @NonNull
  public final CustomTextView fflightcode;

  @NonNull
  public final CustomTextView fflighttime;

  @NonNull
  public final LinearLayout flightChild1;

  @NonNull
  public final LinearLayout flightRow1;

  @NonNull
  public final CustomTextView insuranceAmount;

  @NonNull
  public final RelativeLayout insuranceLayout;

  @NonNull
  public final CustomTextView insuranceText;

  /**
   * Declared as TextView, not CustomTextView. The field type fixes the cast that bind applies to
   * the lookup result, so the view with id modify_flight must be a TextView or a subclass of it,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final TextView modifyFlight;

  @NonNull
  public final CustomTextView psfAmount;

  @NonNull
  public final RelativeLayout psfLayout;

  @NonNull
  public final CustomTextView psfText;

  /**
   * Also a plain TextView. Its id, R.id.selectedBundleFarePackage, keeps camel case, while
   * selectedBundleFareView below is bound to R.id.selected_bundleFareView.
   */
  @NonNull
  public final TextView selectedBundleFarePackage;

  @NonNull
  public final LinearLayout selectedBundleFareView;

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
  public final CustomTextView tocityAirportname;

  /**
   * The only ImageView field; it is bound to R.id.toolTipIcon, so the view under that id must be
   * an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView toolTipIcon;

  @NonNull
  public final LinearLayout travelTypes;

  /**
   * Bound to R.id.tripAddProduct_Amount_layout; the field name drops each underscore and
   * capitalizes the letter after it.
   */
  @NonNull
  public final LinearLayout tripAddProductAmountLayout;

  /**
   * Private, so instances come only from bind. It takes 62 positional arguments, many of the same
   * type, so swapping two same-typed arguments in the call in bind still compiles but wires a
   * field to the wrong view. Keep the order of the parameters, the assignments and the call
   * identical.
   */
  private FlightsummaryDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView carbonOffSetAmount, @NonNull RelativeLayout carbonOffSetLayout,
      @NonNull CustomTextView carbonOffSetText, @NonNull CustomTextView cfarfeeAmount,
      @NonNull RelativeLayout cfarfeeLayout, @NonNull CustomTextView cfarfeeText,
      @NonNull CustomTextView chfrmcity, @NonNull CustomTextView chfrmcityAirportname,
      @NonNull CustomTextView chfrmstcode, @NonNull CustomTextView chfrmterminal,
      @NonNull CustomTextView chfromDate, @NonNull CustomTextView chfromTime,
      @NonNull CustomTextView chtoDate, @NonNull CustomTextView chtoTime,
      @NonNull CustomTextView chtocity, @NonNull CustomTextView chtostcode,
      @NonNull CustomTextView chtoterminal, @NonNull CustomTextView connectTxVw,
      @NonNull CustomTextView connectTxVw1, @NonNull LinearLayout connectedLayout,
      @NonNull CustomTextView connectedTime, @NonNull CustomTextView dfarfeeAmount,
      @NonNull RelativeLayout dfarfeeLayout, @NonNull CustomTextView dfarfeeText,
      @NonNull CustomTextView fareType, @NonNull CustomTextView fareTypeText,
      @NonNull CustomTextView farelockAmount, @NonNull CustomTextView farelockAmounttopayAmount,
      @NonNull RelativeLayout farelockAmounttopayLayout,
      @NonNull CustomTextView farelockAmounttopayText,
      @NonNull CustomTextView farelockBalancedueAmount,
      @NonNull RelativeLayout farelockBalancedueLayout,
      @NonNull CustomTextView farelockBalancedueText, @NonNull RelativeLayout farelockLayout,
      @NonNull RelativeLayout farelockSubtextLayout, @NonNull CustomTextView farelockSubtextText,
      @NonNull CustomTextView farelockText, @NonNull LinearLayout faretypelayout,
      @NonNull CustomTextView fflightcode, @NonNull CustomTextView fflighttime,
      @NonNull LinearLayout flightChild1, @NonNull LinearLayout flightRow1,
      @NonNull CustomTextView insuranceAmount, @NonNull RelativeLayout insuranceLayout,
      @NonNull CustomTextView insuranceText, @NonNull TextView modifyFlight,
      @NonNull CustomTextView psfAmount, @NonNull RelativeLayout psfLayout,
      @NonNull CustomTextView psfText, @NonNull TextView selectedBundleFarePackage,
      @NonNull LinearLayout selectedBundleFareView, @NonNull CustomTextView servicefeeAmount,
      @NonNull RelativeLayout servicefeeLayout, @NonNull CustomTextView servicefeeText,
      @NonNull CustomTextView spoilagefeeAmount, @NonNull RelativeLayout spoilagefeeLayout,
      @NonNull CustomTextView spoilagefeeText, @NonNull CustomTextView tocityAirportname,
      @NonNull ImageView toolTipIcon, @NonNull LinearLayout travelTypes,
      @NonNull LinearLayout tripAddProductAmountLayout) {
    // Only assignments, with no null checks, because bind has already rejected every null lookup
    // before calling here.
    this.rootView = rootView;
    this.carbonOffSetAmount = carbonOffSetAmount;
    this.carbonOffSetLayout = carbonOffSetLayout;
    this.carbonOffSetText = carbonOffSetText;
    this.cfarfeeAmount = cfarfeeAmount;
    this.cfarfeeLayout = cfarfeeLayout;
    this.cfarfeeText = cfarfeeText;
    this.chfrmcity = chfrmcity;
    this.chfrmcityAirportname = chfrmcityAirportname;
    this.chfrmstcode = chfrmstcode;
    this.chfrmterminal = chfrmterminal;
    this.chfromDate = chfromDate;
    this.chfromTime = chfromTime;
    this.chtoDate = chtoDate;
    this.chtoTime = chtoTime;
    this.chtocity = chtocity;
    this.chtostcode = chtostcode;
    this.chtoterminal = chtoterminal;
    this.connectTxVw = connectTxVw;
    this.connectTxVw1 = connectTxVw1;
    this.connectedLayout = connectedLayout;
    this.connectedTime = connectedTime;
    this.dfarfeeAmount = dfarfeeAmount;
    this.dfarfeeLayout = dfarfeeLayout;
    this.dfarfeeText = dfarfeeText;
    this.fareType = fareType;
    this.fareTypeText = fareTypeText;
    this.farelockAmount = farelockAmount;
    this.farelockAmounttopayAmount = farelockAmounttopayAmount;
    this.farelockAmounttopayLayout = farelockAmounttopayLayout;
    this.farelockAmounttopayText = farelockAmounttopayText;
    this.farelockBalancedueAmount = farelockBalancedueAmount;
    this.farelockBalancedueLayout = farelockBalancedueLayout;
    this.farelockBalancedueText = farelockBalancedueText;
    this.farelockLayout = farelockLayout;
    this.farelockSubtextLayout = farelockSubtextLayout;
    this.farelockSubtextText = farelockSubtextText;
    this.farelockText = farelockText;
    this.faretypelayout = faretypelayout;
    this.fflightcode = fflightcode;
    this.fflighttime = fflighttime;
    this.flightChild1 = flightChild1;
    this.flightRow1 = flightRow1;
    this.insuranceAmount = insuranceAmount;
    this.insuranceLayout = insuranceLayout;
    this.insuranceText = insuranceText;
    this.modifyFlight = modifyFlight;
    this.psfAmount = psfAmount;
    this.psfLayout = psfLayout;
    this.psfText = psfText;
    this.selectedBundleFarePackage = selectedBundleFarePackage;
    this.selectedBundleFareView = selectedBundleFareView;
    this.servicefeeAmount = servicefeeAmount;
    this.servicefeeLayout = servicefeeLayout;
    this.servicefeeText = servicefeeText;
    this.spoilagefeeAmount = spoilagefeeAmount;
    this.spoilagefeeLayout = spoilagefeeLayout;
    this.spoilagefeeText = spoilagefeeText;
    this.tocityAirportname = tocityAirportname;
    this.toolTipIcon = toolTipIcon;
    this.travelTypes = travelTypes;
    this.tripAddProductAmountLayout = tripAddProductAmountLayout;
  }

  /**
   * Covariant override: ViewBinding declares getRoot as returning View, and narrowing it to
   * LinearLayout lets callers use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very object passed to bind, so identity comparisons against the inflated view
    // hold.
    return rootView;
  }

  /**
   * Forwards with a null parent and attachToParent false. The returned root therefore has no
   * parent, and layout attributes on the root element are not turned into layout params; the
   * caller must add the root to a container before it can be shown.
   */
  @NonNull
  public static FlightsummaryDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because addView is called
   * on it directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static FlightsummaryDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent is passed only so
    // the inflater can build layout params of the parent's type from the root element's layout
    // attributes. Attaching separately keeps the returned view the inflated root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.flightsummary_dropdown, parent, false);
    // Attachment happens before binding, so if bind then throws for a missing id, the root has
    // already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // root is the inflated layout root itself, never the parent, so bind searches the right tree.
    return bind(root);
  }

  /**
   * Can also be called directly on a view already inflated from this layout. The view must be a
   * LinearLayout, and that requirement is checked only by the cast at the constructor call, after
   * all 61 lookups have passed.
   */
  @NonNull
  public static FlightsummaryDropdownBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets any failed lookup skip the return with a single break. The local id
    // always holds the id of the lookup just tried, so after a break it names the missing view.
    // Example: if carbon_off_set_amount and carbon_off_set_layout resolve but carbon_off_set_text
    // does not, id equals R.id.carbon_off_set_text when control reaches the throw.
    missingId: {
      id = R.id.carbon_off_set_amount;
      // findChildViewById returns null when no view with this id is found under rootView. Its
      // generic result is cast to the declared variable type at this assignment, so a view of
      // another class under the id fails with ClassCastException instead of returning null.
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

      id = R.id.chfrmcity;
      CustomTextView chfrmcity = ViewBindings.findChildViewById(rootView, id);
      if (chfrmcity == null) {
        break missingId;
      }

      id = R.id.chfrmcity_airportname;
      CustomTextView chfrmcityAirportname = ViewBindings.findChildViewById(rootView, id);
      if (chfrmcityAirportname == null) {
        break missingId;
      }

      id = R.id.chfrmstcode;
      CustomTextView chfrmstcode = ViewBindings.findChildViewById(rootView, id);
      if (chfrmstcode == null) {
        break missingId;
      }

      id = R.id.chfrmterminal;
      CustomTextView chfrmterminal = ViewBindings.findChildViewById(rootView, id);
      if (chfrmterminal == null) {
        break missingId;
      }

      id = R.id.chfrom_date;
      CustomTextView chfromDate = ViewBindings.findChildViewById(rootView, id);
      if (chfromDate == null) {
        break missingId;
      }

      id = R.id.chfrom_time;
      CustomTextView chfromTime = ViewBindings.findChildViewById(rootView, id);
      if (chfromTime == null) {
        break missingId;
      }

      id = R.id.chto_date;
      CustomTextView chtoDate = ViewBindings.findChildViewById(rootView, id);
      if (chtoDate == null) {
        break missingId;
      }

      id = R.id.chto_time;
      CustomTextView chtoTime = ViewBindings.findChildViewById(rootView, id);
      if (chtoTime == null) {
        break missingId;
      }

      id = R.id.chtocity;
      CustomTextView chtocity = ViewBindings.findChildViewById(rootView, id);
      if (chtocity == null) {
        break missingId;
      }

      id = R.id.chtostcode;
      CustomTextView chtostcode = ViewBindings.findChildViewById(rootView, id);
      if (chtostcode == null) {
        break missingId;
      }

      id = R.id.chtoterminal;
      CustomTextView chtoterminal = ViewBindings.findChildViewById(rootView, id);
      if (chtoterminal == null) {
        break missingId;
      }

      id = R.id.connectTxVw;
      CustomTextView connectTxVw = ViewBindings.findChildViewById(rootView, id);
      if (connectTxVw == null) {
        break missingId;
      }

      id = R.id.connectTxVw1;
      CustomTextView connectTxVw1 = ViewBindings.findChildViewById(rootView, id);
      if (connectTxVw1 == null) {
        break missingId;
      }

      id = R.id.connected_layout;
      // Looked up as LinearLayout, matching the connectedLayout field; changing the view's class
      // in the layout requires changing both this local's type and the field's type.
      LinearLayout connectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectedLayout == null) {
        break missingId;
      }

      id = R.id.connected_time;
      CustomTextView connectedTime = ViewBindings.findChildViewById(rootView, id);
      if (connectedTime == null) {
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

      id = R.id.fare_type;
      CustomTextView fareType = ViewBindings.findChildViewById(rootView, id);
      if (fareType == null) {
        break missingId;
      }

      id = R.id.fare_type_text;
      CustomTextView fareTypeText = ViewBindings.findChildViewById(rootView, id);
      if (fareTypeText == null) {
        break missingId;
      }

      id = R.id.farelock_amount;
      CustomTextView farelockAmount = ViewBindings.findChildViewById(rootView, id);
      if (farelockAmount == null) {
        break missingId;
      }

      id = R.id.farelock_amounttopay_amount;
      CustomTextView farelockAmounttopayAmount = ViewBindings.findChildViewById(rootView, id);
      if (farelockAmounttopayAmount == null) {
        break missingId;
      }

      id = R.id.farelock_amounttopay_layout;
      RelativeLayout farelockAmounttopayLayout = ViewBindings.findChildViewById(rootView, id);
      if (farelockAmounttopayLayout == null) {
        break missingId;
      }

      id = R.id.farelock_amounttopay_text;
      CustomTextView farelockAmounttopayText = ViewBindings.findChildViewById(rootView, id);
      if (farelockAmounttopayText == null) {
        break missingId;
      }

      id = R.id.farelock_balancedue_amount;
      CustomTextView farelockBalancedueAmount = ViewBindings.findChildViewById(rootView, id);
      if (farelockBalancedueAmount == null) {
        break missingId;
      }

      id = R.id.farelock_balancedue_layout;
      RelativeLayout farelockBalancedueLayout = ViewBindings.findChildViewById(rootView, id);
      if (farelockBalancedueLayout == null) {
        break missingId;
      }

      id = R.id.farelock_balancedue_text;
      CustomTextView farelockBalancedueText = ViewBindings.findChildViewById(rootView, id);
      if (farelockBalancedueText == null) {
        break missingId;
      }

      id = R.id.farelock_layout;
      RelativeLayout farelockLayout = ViewBindings.findChildViewById(rootView, id);
      if (farelockLayout == null) {
        break missingId;
      }

      id = R.id.farelock_subtext_layout;
      RelativeLayout farelockSubtextLayout = ViewBindings.findChildViewById(rootView, id);
      if (farelockSubtextLayout == null) {
        break missingId;
      }

      id = R.id.farelock_subtext_text;
      CustomTextView farelockSubtextText = ViewBindings.findChildViewById(rootView, id);
      if (farelockSubtextText == null) {
        break missingId;
      }

      id = R.id.farelock_text;
      CustomTextView farelockText = ViewBindings.findChildViewById(rootView, id);
      if (farelockText == null) {
        break missingId;
      }

      id = R.id.faretypelayout;
      LinearLayout faretypelayout = ViewBindings.findChildViewById(rootView, id);
      if (faretypelayout == null) {
        break missingId;
      }

      id = R.id.fflightcode;
      CustomTextView fflightcode = ViewBindings.findChildViewById(rootView, id);
      if (fflightcode == null) {
        break missingId;
      }

      id = R.id.fflighttime;
      CustomTextView fflighttime = ViewBindings.findChildViewById(rootView, id);
      if (fflighttime == null) {
        break missingId;
      }

      id = R.id.flight_child1;
      LinearLayout flightChild1 = ViewBindings.findChildViewById(rootView, id);
      if (flightChild1 == null) {
        break missingId;
      }

      id = R.id.flight_row1;
      LinearLayout flightRow1 = ViewBindings.findChildViewById(rootView, id);
      if (flightRow1 == null) {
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

      id = R.id.modify_flight;
      // Looked up as TextView, so a CustomTextView under this id also passes, provided
      // CustomTextView extends TextView.
      TextView modifyFlight = ViewBindings.findChildViewById(rootView, id);
      if (modifyFlight == null) {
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

      id = R.id.selectedBundleFarePackage;
      // The id name here is R.id.selectedBundleFarePackage exactly; renaming it in the layout
      // breaks this reference at compile time rather than at run time.
      TextView selectedBundleFarePackage = ViewBindings.findChildViewById(rootView, id);
      if (selectedBundleFarePackage == null) {
        break missingId;
      }

      id = R.id.selected_bundleFareView;
      LinearLayout selectedBundleFareView = ViewBindings.findChildViewById(rootView, id);
      if (selectedBundleFareView == null) {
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

      id = R.id.tocity_airportname;
      CustomTextView tocityAirportname = ViewBindings.findChildViewById(rootView, id);
      if (tocityAirportname == null) {
        break missingId;
      }

      id = R.id.toolTipIcon;
      // The cast to ImageView happens at this assignment, so a text view under R.id.toolTipIcon
      // fails with ClassCastException rather than reaching the missing-id path.
      ImageView toolTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolTipIcon == null) {
        break missingId;
      }

      id = R.id.travelTypes;
      LinearLayout travelTypes = ViewBindings.findChildViewById(rootView, id);
      if (travelTypes == null) {
        break missingId;
      }

      id = R.id.tripAddProduct_Amount_layout;
      // Last lookup; only when this also succeeds does control fall through to the return, so
      // every later statement in the block can rely on all 61 locals being non-null.
      LinearLayout tripAddProductAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripAddProductAmountLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView to LinearLayout
      // happens here, so a root of another class passes all the lookups first and then fails with
      // ClassCastException.
      return new FlightsummaryDropdownBinding((LinearLayout) rootView, carbonOffSetAmount,
          carbonOffSetLayout, carbonOffSetText, cfarfeeAmount, cfarfeeLayout, cfarfeeText, chfrmcity,
          chfrmcityAirportname, chfrmstcode, chfrmterminal, chfromDate, chfromTime, chtoDate,
          chtoTime, chtocity, chtostcode, chtoterminal, connectTxVw, connectTxVw1, connectedLayout,
          connectedTime, dfarfeeAmount, dfarfeeLayout, dfarfeeText, fareType, fareTypeText,
          farelockAmount, farelockAmounttopayAmount, farelockAmounttopayLayout,
          farelockAmounttopayText, farelockBalancedueAmount, farelockBalancedueLayout,
          farelockBalancedueText, farelockLayout, farelockSubtextLayout, farelockSubtextText,
          farelockText, faretypelayout, fflightcode, fflighttime, flightChild1, flightRow1,
          insuranceAmount, insuranceLayout, insuranceText, modifyFlight, psfAmount, psfLayout,
          psfText, selectedBundleFarePackage, selectedBundleFareView, servicefeeAmount,
          servicefeeLayout, servicefeeText, spoilagefeeAmount, spoilagefeeLayout, spoilagefeeText,
          tocityAirportname, toolTipIcon, travelTypes, tripAddProductAmountLayout);
    }
    // Reached only through a break, with id naming the first view not found. getResourceName turns
    // the numeric id into the resource's full package, type and entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks any required id fail at bind time, instead of
    // leaving a null field to fail later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
