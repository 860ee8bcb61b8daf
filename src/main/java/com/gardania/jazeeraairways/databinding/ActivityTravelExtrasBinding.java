/*
 * Wraps the travel extras screen layout in an object that holds a typed reference to each of its
 * 33 id-bearing views, so callers can reach them without their own id lookups. Either inflate
 * overload inflates the layout, optionally adds it to a parent and hands the root to bind. bind
 * looks up every id in a fixed order and builds the object only when all of them are found.
 * Otherwise it stops at the first missing id and throws with that id's resource name. Once built,
 * the object never changes, and callers hold it for as long as they use the views.
 */
package com.gardania.jazeeraairways.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CircleIndicator;
import com.gardania.jazeeraairways.CustomViews.CustomButton;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

/**
 * Instances are immutable: every field is final and assigned exactly once in the private
 * constructor, which only bind calls.
 */
public final class ActivityTravelExtrasBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed RelativeLayout because bind casts the root
   * view to that class before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is non-null by construction, because bind reaches the constructor
   * only after each lookup has returned a view.
   */
  @NonNull
  public final ImageView arrow;

  /**
   * One of two RecyclerView references, along with travelExtrasRecycler; nothing here sets an
   * adapter or layout manager on either list, so callers must do that before items can appear.
   */
  @NonNull
  public final RecyclerView autoScrollRecyclerView;

  @NonNull
  public final RelativeLayout backButtonLayout;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final TextView backText;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout bundleFareErrorLayout;

  /**
   * Typed as the custom CustomTextView class, so the view carrying this id in the layout must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomTextView bundleFareErrorText;

  @NonNull
  public final LinearLayout checkboxLayout;

  @NonNull
  public final ImageView closeSeatError;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LinearLayout flightDetails;

  @NonNull
  public final RelativeLayout gotonext;

  @NonNull
  public final ImageView impnoticeimgBlink;

  /**
   * Bound only as a reference; its checked state is neither read nor set by this class.
   */
  @NonNull
  public final CheckBox importantInsuranceNotice;

  @NonNull
  public final TextView inBoundInsuranceRestrictionNotice;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView nxt;

  @NonNull
  public final TextView outBoundInsuranceRestrictionNotice;

  @NonNull
  public final TextView payment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView traveExtrasHeading;

  @NonNull
  public final CustomButton travelExtrasConfirmBtn;

  /**
   * The layout element behind this id must be a CircleIndicator; this class does not configure it.
   */
  @NonNull
  public final CircleIndicator travelExtrasIndicator;

  @NonNull
  public final RelativeLayout travelExtrasIropRl;

  @NonNull
  public final CustomButton travelExtrasMainBtn;

  @NonNull
  public final RelativeLayout travelExtrasPageRlr;

  @NonNull
  public final RecyclerView travelExtrasRecycler;

  @NonNull
  public final LinearLayout tripAddProductsErrorLayout;

  @NonNull
  public final CustomTextView tripAddProductsErrorText;

  /**
   * Parameter order has to match the argument order at the single call in bind. Several parameters
   * share a type, such as the TextViews and RelativeLayouts, so swapping two of them would still
   * compile but wire the wrong views.
   */
  private ActivityTravelExtrasBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull RecyclerView autoScrollRecyclerView, @NonNull RelativeLayout backButtonLayout,
      @NonNull ImageView backClick, @NonNull TextView backText,
      @NonNull RelativeLayout bottomLayout, @NonNull LinearLayout bundleFareErrorLayout,
      @NonNull CustomTextView bundleFareErrorText, @NonNull LinearLayout checkboxLayout,
      @NonNull ImageView closeSeatError, @NonNull ImageView crossIcon,
      @NonNull LinearLayout errorLayout, @NonNull LinearLayout flightDetails,
      @NonNull RelativeLayout gotonext, @NonNull ImageView impnoticeimgBlink,
      @NonNull CheckBox importantInsuranceNotice,
      @NonNull TextView inBoundInsuranceRestrictionNotice, @NonNull LinearLayout infoLayout,
      @NonNull TextView nxt, @NonNull TextView outBoundInsuranceRestrictionNotice,
      @NonNull TextView payment, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout scrollView, @NonNull RelativeLayout toolbar,
      @NonNull TextView traveExtrasHeading, @NonNull CustomButton travelExtrasConfirmBtn,
      @NonNull CircleIndicator travelExtrasIndicator, @NonNull RelativeLayout travelExtrasIropRl,
      @NonNull CustomButton travelExtrasMainBtn, @NonNull RelativeLayout travelExtrasPageRlr,
      @NonNull RecyclerView travelExtrasRecycler,
      @NonNull LinearLayout tripAddProductsErrorLayout,
      @NonNull CustomTextView tripAddProductsErrorText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.autoScrollRecyclerView = autoScrollRecyclerView;
    this.backButtonLayout = backButtonLayout;
    this.backClick = backClick;
    this.backText = backText;
    this.bottomLayout = bottomLayout;
    this.bundleFareErrorLayout = bundleFareErrorLayout;
    this.bundleFareErrorText = bundleFareErrorText;
    this.checkboxLayout = checkboxLayout;
    this.closeSeatError = closeSeatError;
    this.crossIcon = crossIcon;
    this.errorLayout = errorLayout;
    this.flightDetails = flightDetails;
    this.gotonext = gotonext;
    this.impnoticeimgBlink = impnoticeimgBlink;
    this.importantInsuranceNotice = importantInsuranceNotice;
    this.inBoundInsuranceRestrictionNotice = inBoundInsuranceRestrictionNotice;
    this.infoLayout = infoLayout;
    this.nxt = nxt;
    this.outBoundInsuranceRestrictionNotice = outBoundInsuranceRestrictionNotice;
    this.payment = payment;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.traveExtrasHeading = traveExtrasHeading;
    this.travelExtrasConfirmBtn = travelExtrasConfirmBtn;
    this.travelExtrasIndicator = travelExtrasIndicator;
    this.travelExtrasIropRl = travelExtrasIropRl;
    this.travelExtrasMainBtn = travelExtrasMainBtn;
    this.travelExtrasPageRlr = travelExtrasPageRlr;
    this.travelExtrasRecycler = travelExtrasRecycler;
    this.tripAddProductsErrorLayout = tripAddProductsErrorLayout;
    this.tripAddProductsErrorText = tripAddProductsErrorText;
  }

  /**
   * Returns the very view passed to bind, which is the layout's top element when the binding came
   * from inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in the
   * hierarchy itself, for example with setContentView.
   */
  @NonNull
  public static ActivityTravelExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityTravelExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets layout params suited to that
    // parent. LayoutInflater returns the parent instead of the inflated view when it attaches, so
    // attaching is done by hand below and root stays the layout's own top view.
    View root = inflater.inflate(R.layout.activity_travel_extras, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws for a missing id, the inflated
      // view is already in the parent.
      parent.addView(root);
    }
    // Binding covers the freshly inflated root only, never the parent, so views elsewhere in the
    // parent cannot satisfy a lookup.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree has these ids, not only one made by inflate here, but the view
   * itself must be a RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityTravelExtrasBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // The labeled block gives a single failure exit: a successful run returns from inside it, so
    // the code after the block runs only when a break leaves id holding the lookup that came back
    // null.
    missingId: {
      // The lookup order decides which id is reported. For example, if both back_click and nxt are
      // absent, the break happens at back_click first, so only back_click appears in the error.
      id = R.id.arrow;
      // findChildViewById returns null when no view under the root has the id. If a view has the
      // id but is not an ImageView, the generic return fails at this assignment with
      // ClassCastException, not the missing-view error.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.autoScrollRecyclerView;
      RecyclerView autoScrollRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (autoScrollRecyclerView == null) {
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

      // The resource id is written bottom_Layout, and an id lookup must match that exact name, so
      // renaming the id in the layout requires changing this reference too.
      id = R.id.bottom_Layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bundleFareErrorLayout;
      LinearLayout bundleFareErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (bundleFareErrorLayout == null) {
        break missingId;
      }

      id = R.id.bundleFareErrorText;
      CustomTextView bundleFareErrorText = ViewBindings.findChildViewById(rootView, id);
      if (bundleFareErrorText == null) {
        break missingId;
      }

      id = R.id.checkbox_layout;
      LinearLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.closeSeatError;
      ImageView closeSeatError = ViewBindings.findChildViewById(rootView, id);
      if (closeSeatError == null) {
        break missingId;
      }

      id = R.id.crossIcon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.flight_details;
      LinearLayout flightDetails = ViewBindings.findChildViewById(rootView, id);
      if (flightDetails == null) {
        break missingId;
      }

      id = R.id.gotonext;
      RelativeLayout gotonext = ViewBindings.findChildViewById(rootView, id);
      if (gotonext == null) {
        break missingId;
      }

      id = R.id.impnoticeimgBlink;
      ImageView impnoticeimgBlink = ViewBindings.findChildViewById(rootView, id);
      if (impnoticeimgBlink == null) {
        break missingId;
      }

      // The element with this id must be a CheckBox or a subclass of it, the same type rule as
      // every other lookup.
      id = R.id.important_insurance_notice;
      CheckBox importantInsuranceNotice = ViewBindings.findChildViewById(rootView, id);
      if (importantInsuranceNotice == null) {
        break missingId;
      }

      id = R.id.in_bound_insurance_restriction_notice;
      TextView inBoundInsuranceRestrictionNotice = ViewBindings.findChildViewById(rootView, id);
      if (inBoundInsuranceRestrictionNotice == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.nxt;
      TextView nxt = ViewBindings.findChildViewById(rootView, id);
      if (nxt == null) {
        break missingId;
      }

      id = R.id.out_bound_insurance_restriction_notice;
      TextView outBoundInsuranceRestrictionNotice = ViewBindings.findChildViewById(rootView, id);
      if (outBoundInsuranceRestrictionNotice == null) {
        break missingId;
      }

      id = R.id.payment;
      TextView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      // Nothing here changes the bar's visibility or progress, so it keeps whatever state the
      // layout gives it.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Although named scrollView, this id is looked up as a LinearLayout, so the layout element
      // carrying it must be a LinearLayout or a subclass.
      id = R.id.scrollView;
      LinearLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trave_extras_heading;
      TextView traveExtrasHeading = ViewBindings.findChildViewById(rootView, id);
      if (traveExtrasHeading == null) {
        break missingId;
      }

      id = R.id.travel_extras_confirm_btn;
      CustomButton travelExtrasConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (travelExtrasConfirmBtn == null) {
        break missingId;
      }

      id = R.id.travel_extras_indicator;
      CircleIndicator travelExtrasIndicator = ViewBindings.findChildViewById(rootView, id);
      if (travelExtrasIndicator == null) {
        break missingId;
      }

      id = R.id.travel_extras_irop_rl;
      RelativeLayout travelExtrasIropRl = ViewBindings.findChildViewById(rootView, id);
      if (travelExtrasIropRl == null) {
        break missingId;
      }

      id = R.id.travel_extras_main_btn;
      CustomButton travelExtrasMainBtn = ViewBindings.findChildViewById(rootView, id);
      if (travelExtrasMainBtn == null) {
        break missingId;
      }

      id = R.id.travel_extras_page_rlr;
      RelativeLayout travelExtrasPageRlr = ViewBindings.findChildViewById(rootView, id);
      if (travelExtrasPageRlr == null) {
        break missingId;
      }

      id = R.id.travel_extras_recycler;
      RecyclerView travelExtrasRecycler = ViewBindings.findChildViewById(rootView, id);
      if (travelExtrasRecycler == null) {
        break missingId;
      }

      id = R.id.tripAddProductsErrorLayout;
      LinearLayout tripAddProductsErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripAddProductsErrorLayout == null) {
        break missingId;
      }

      // Last of the 33 lookups; once it passes, every local is non-null and the constructor call
      // below cannot receive a null.
      id = R.id.tripAddProductsErrorText;
      CustomTextView tripAddProductsErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tripAddProductsErrorText == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a RelativeLayout fails
      // here with ClassCastException, not with the missing-view message.
      return new ActivityTravelExtrasBinding((RelativeLayout) rootView, arrow,
          autoScrollRecyclerView, backButtonLayout, backClick, backText, bottomLayout,
          bundleFareErrorLayout, bundleFareErrorText, checkboxLayout, closeSeatError, crossIcon,
          errorLayout, flightDetails, gotonext, impnoticeimgBlink, importantInsuranceNotice,
          inBoundInsuranceRestrictionNotice, infoLayout, nxt, outBoundInsuranceRestrictionNotice,
          payment, progressBar, scrollView, toolbar, traveExtrasHeading, travelExtrasConfirmBtn,
          travelExtrasIndicator, travelExtrasIropRl, travelExtrasMainBtn, travelExtrasPageRlr,
          travelExtrasRecycler, tripAddProductsErrorLayout, tripAddProductsErrorText);
    }
    // Reached only through a break, so id is the first one that was not found; getResourceName
    // turns the integer into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so a caller that wants to handle a layout
    // without these ids must catch that type around inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
