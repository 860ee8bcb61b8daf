/*
 * Inflates the activity_payment layout and exposes its RelativeLayout root and thirty child views
 * as typed final fields. The children include plain and app-specific CustomTextView text views,
 * images, layouts, a ScrollView, a RecyclerView and one untyped View. Control runs from either
 * inflate overload to bind, which resolves each child by resource id in field-declaration order
 * and then passes them all to the private constructor. If any lookup fails, no binding is built
 * and a NullPointerException names the first missing id, so a caller gets either a fully populated
 * binding or an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;

public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * Reached through getRoot; it is typed RelativeLayout because bind casts the inflated root to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backButtonLayout;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final TextView backText;

  @NonNull
  public final LinearLayout dialogContentLayout;

  @NonNull
  public final LinearLayout disclaimerMock;

  @NonNull
  public final LinearLayout farelockContainer;

  @NonNull
  public final LinearLayout farelockDialogLayout;

  /**
   * Fields declared as CustomTextView require that class at their ids in the layout. A plain
   * TextView there would fail with ClassCastException in bind rather than be reported as missing.
   */
  @NonNull
  public final CustomTextView farelockHeaderText;

  @NonNull
  public final LinearLayout farelockSelectedView;

  @NonNull
  public final CustomTextView farelockSubHeadingText;

  @NonNull
  public final CustomTextView farelockSubHeadingText1;

  @NonNull
  public final CustomTextView farelockSubHeadingText2;

  @NonNull
  public final LinearLayout farelockView;

  @NonNull
  public final LinearLayout flightDetails;

  @NonNull
  public final CustomTextView headingTxtvw;

  @NonNull
  public final ImageView imgBlink;

  @NonNull
  public final ImageView imgBlink1;

  @NonNull
  public final ImageView impnoticeimgBlink;

  @NonNull
  public final ImageView impnoticeimgBlink1;

  @NonNull
  public final LinearLayout importantNoteLayout;

  @NonNull
  public final RelativeLayout pageTitle;

  @NonNull
  public final LinearLayout paymentTimeExpireView;

  /**
   * Declared as plain View, so whatever view class sits at this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View planeLine;

  /**
   * This is the androidx RecyclerView, so the layout must declare that class at this id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView timeRemaining;

  @NonNull
  public final TextView timeRemainingContent;

  /**
   * Private and called only from bind, after all thirty lookups succeed. The parameters are
   * matched by position to the argument list in bind. Adding or removing a view therefore means
   * changing the field, this parameter, its assignment, the lookup and the call together, in the
   * same order.
   */
  private ActivityPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backButtonLayout, @NonNull ImageView backClick,
      @NonNull TextView backText, @NonNull LinearLayout dialogContentLayout,
      @NonNull LinearLayout disclaimerMock, @NonNull LinearLayout farelockContainer,
      @NonNull LinearLayout farelockDialogLayout, @NonNull CustomTextView farelockHeaderText,
      @NonNull LinearLayout farelockSelectedView, @NonNull CustomTextView farelockSubHeadingText,
      @NonNull CustomTextView farelockSubHeadingText1, @NonNull CustomTextView farelockSubHeadingText2,
      @NonNull LinearLayout farelockView, @NonNull LinearLayout flightDetails,
      @NonNull CustomTextView headingTxtvw, @NonNull ImageView imgBlink,
      @NonNull ImageView imgBlink1, @NonNull ImageView impnoticeimgBlink,
      @NonNull ImageView impnoticeimgBlink1, @NonNull LinearLayout importantNoteLayout,
      @NonNull RelativeLayout pageTitle, @NonNull LinearLayout paymentTimeExpireView,
      @NonNull View planeLine, @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollview,
      @NonNull TextView terms, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull TextView timeRemaining, @NonNull TextView timeRemainingContent) {
    this.rootView = rootView;
    this.backButtonLayout = backButtonLayout;
    this.backClick = backClick;
    this.backText = backText;
    this.dialogContentLayout = dialogContentLayout;
    this.disclaimerMock = disclaimerMock;
    this.farelockContainer = farelockContainer;
    this.farelockDialogLayout = farelockDialogLayout;
    this.farelockHeaderText = farelockHeaderText;
    this.farelockSelectedView = farelockSelectedView;
    this.farelockSubHeadingText = farelockSubHeadingText;
    this.farelockSubHeadingText1 = farelockSubHeadingText1;
    this.farelockSubHeadingText2 = farelockSubHeadingText2;
    this.farelockView = farelockView;
    this.flightDetails = flightDetails;
    this.headingTxtvw = headingTxtvw;
    this.imgBlink = imgBlink;
    this.imgBlink1 = imgBlink1;
    this.impnoticeimgBlink = impnoticeimgBlink;
    this.impnoticeimgBlink1 = impnoticeimgBlink1;
    this.importantNoteLayout = importantNoteLayout;
    this.pageTitle = pageTitle;
    this.paymentTimeExpireView = paymentTimeExpireView;
    this.planeLine = planeLine;
    this.recyclerView = recyclerView;
    this.scrollview = scrollview;
    this.terms = terms;
    this.textView = textView;
    this.textView1 = textView1;
    this.timeRemaining = timeRemaining;
    this.timeRemainingContent = timeRemainingContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is created detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that inflate returns the new root rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    // Requires a non-null parent whenever this flag is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups, whether the tree came from here or from a caller's own inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the code after the block. The success path returns from
    // inside the block, so the lines after it run only when a lookup came back null.
    missingId: {
      id = R.id.back_button_layout;
      // The result type is taken from the variable being assigned. If a view with this id exists
      // but has a different class, the implicit cast throws ClassCastException here instead of
      // reaching the null check.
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

      id = R.id.dialog_content_layout;
      LinearLayout dialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      id = R.id.disclaimer_mock;
      LinearLayout disclaimerMock = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerMock == null) {
        break missingId;
      }

      // The resource names mix camelCase and underscore styles, as with farelockContainer and
      // farelock_dialog_layout. Each must match the layout exactly as written, while the field
      // names stay camelCase.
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

      id = R.id.farelockView;
      LinearLayout farelockView = ViewBindings.findChildViewById(rootView, id);
      if (farelockView == null) {
        break missingId;
      }

      id = R.id.flight_details;
      LinearLayout flightDetails = ViewBindings.findChildViewById(rootView, id);
      if (flightDetails == null) {
        break missingId;
      }

      id = R.id.heading_txtvw;
      CustomTextView headingTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (headingTxtvw == null) {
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

      id = R.id.impnoticeimgBlink1;
      ImageView impnoticeimgBlink1 = ViewBindings.findChildViewById(rootView, id);
      if (impnoticeimgBlink1 == null) {
        break missingId;
      }

      id = R.id.importantNoteLayout;
      LinearLayout importantNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (importantNoteLayout == null) {
        break missingId;
      }

      id = R.id.page_title;
      RelativeLayout pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.paymentTimeExpireView;
      LinearLayout paymentTimeExpireView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTimeExpireView == null) {
        break missingId;
      }

      id = R.id.planeLine;
      View planeLine = ViewBindings.findChildViewById(rootView, id);
      if (planeLine == null) {
        break missingId;
      }

      // Only the widget is bound here; its adapter and layout manager are not set anywhere in this
      // class.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.timeRemaining;
      TextView timeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (timeRemaining == null) {
        break missingId;
      }

      id = R.id.timeRemainingContent;
      TextView timeRemainingContent = ViewBindings.findChildViewById(rootView, id);
      if (timeRemainingContent == null) {
        break missingId;
      }

      // Runs only when all children were found. The cast still requires the root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new ActivityPaymentBinding((RelativeLayout) rootView, backButtonLayout, backClick,
          backText, dialogContentLayout, disclaimerMock, farelockContainer, farelockDialogLayout,
          farelockHeaderText, farelockSelectedView, farelockSubHeadingText, farelockSubHeadingText1,
          farelockSubHeadingText2, farelockView, flightDetails, headingTxtvw, imgBlink, imgBlink1,
          impnoticeimgBlink, impnoticeimgBlink1, importantNoteLayout, pageTitle,
          paymentTimeExpireView, planeLine, recyclerView, scrollview, terms, textView, textView1,
          timeRemaining, timeRemainingContent);
    }
    // id holds the last id that was tried, which is the one that failed. For example, if
    // timeRemaining is absent, the message ends with com.gardania.jazeeraairways:id/timeRemaining,
    // and timeRemainingContent is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
