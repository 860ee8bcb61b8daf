/*
 * Binds the fly_a_head_journey_selection_layout layout, rooted in a RelativeLayout, to 23 typed
 * fields. These cover a header with a back ImageView, a ScrollView, a RecyclerView, several
 * LinearLayout sections with their text views, and a proceed RelativeLayout. The inflate overloads
 * build the tree and delegate to bind. bind finds each child under the root in a fixed order and
 * passes all of them to the private constructor at once, so either every field is set or no object
 * is created. A caller keeps the returned instance and reads its fields directly, with no further
 * lookups.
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

import com.gardania.jazeeraairways.R;

public final class FlyAHeadJourneySelectionLayoutBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind fills it by casting the view it was given, so it
   * is the same object the caller passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView PleaseNoteHeadingTextView;

  @NonNull
  public final ImageView backClick;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView chooseFlightBoldText;

  /**
   * Numbered twins such as this one, noAvailableFlightsLayout1, noEarlierFlightsNoticeText1 and
   * noEarlierFlightsTextView1 are looked up by their own ids, separate from the unnumbered ones,
   * so each pair refers to two different views.
   */
  @NonNull
  public final TextView chooseFlightBoldText1;

  @NonNull
  public final RecyclerView flyAHeadAvailableJourneysRecyclerView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LinearLayout meetAndAssistSsrSelectedSummaryLayout;

  @NonNull
  public final LinearLayout moveOnEarlierContentLayout;

  @NonNull
  public final TextView moveOnEarlierDescriptionText;

  @NonNull
  public final LinearLayout moveOnEarlierFlightOfImportantNoticesListLayout;

  @NonNull
  public final LinearLayout moveOnEarlierTextLayout;

  @NonNull
  public final TextView moveOnEarlierTitleText;

  @NonNull
  public final LinearLayout noAvailableFlightsLayout;

  @NonNull
  public final LinearLayout noAvailableFlightsLayout1;

  @NonNull
  public final TextView noEarlierFlightsNoticeText;

  @NonNull
  public final TextView noEarlierFlightsNoticeText1;

  @NonNull
  public final TextView noEarlierFlightsTextView;

  @NonNull
  public final TextView noEarlierFlightsTextView1;

  @NonNull
  public final TextView proceedTxtvw;

  @NonNull
  public final RelativeLayout proceedlauout;

  @NonNull
  public final ScrollView scrollLayout;

  /**
   * Takes every view already resolved and does no checks of its own. It is private and reached
   * only from bind, which makes sure no argument is null.
   */
  private FlyAHeadJourneySelectionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView PleaseNoteHeadingTextView, @NonNull ImageView backClick,
      @NonNull LinearLayout bottomLl, @NonNull TextView chooseFlightBoldText,
      @NonNull TextView chooseFlightBoldText1, @NonNull RecyclerView flyAHeadAvailableJourneysRecyclerView,
      @NonNull RelativeLayout headerLayout, @NonNull TextView heading,
      @NonNull LinearLayout meetAndAssistSsrSelectedSummaryLayout,
      @NonNull LinearLayout moveOnEarlierContentLayout,
      @NonNull TextView moveOnEarlierDescriptionText,
      @NonNull LinearLayout moveOnEarlierFlightOfImportantNoticesListLayout,
      @NonNull LinearLayout moveOnEarlierTextLayout, @NonNull TextView moveOnEarlierTitleText,
      @NonNull LinearLayout noAvailableFlightsLayout,
      @NonNull LinearLayout noAvailableFlightsLayout1,
      @NonNull TextView noEarlierFlightsNoticeText, @NonNull TextView noEarlierFlightsNoticeText1,
      @NonNull TextView noEarlierFlightsTextView, @NonNull TextView noEarlierFlightsTextView1,
      @NonNull TextView proceedTxtvw, @NonNull RelativeLayout proceedlauout,
      @NonNull ScrollView scrollLayout) {
    this.rootView = rootView;
    this.PleaseNoteHeadingTextView = PleaseNoteHeadingTextView;
    this.backClick = backClick;
    this.bottomLl = bottomLl;
    this.chooseFlightBoldText = chooseFlightBoldText;
    this.chooseFlightBoldText1 = chooseFlightBoldText1;
    this.flyAHeadAvailableJourneysRecyclerView = flyAHeadAvailableJourneysRecyclerView;
    this.headerLayout = headerLayout;
    this.heading = heading;
    this.meetAndAssistSsrSelectedSummaryLayout = meetAndAssistSsrSelectedSummaryLayout;
    this.moveOnEarlierContentLayout = moveOnEarlierContentLayout;
    this.moveOnEarlierDescriptionText = moveOnEarlierDescriptionText;
    this.moveOnEarlierFlightOfImportantNoticesListLayout = moveOnEarlierFlightOfImportantNoticesListLayout;
    this.moveOnEarlierTextLayout = moveOnEarlierTextLayout;
    this.moveOnEarlierTitleText = moveOnEarlierTitleText;
    this.noAvailableFlightsLayout = noAvailableFlightsLayout;
    this.noAvailableFlightsLayout1 = noAvailableFlightsLayout1;
    this.noEarlierFlightsNoticeText = noEarlierFlightsNoticeText;
    this.noEarlierFlightsNoticeText1 = noEarlierFlightsNoticeText1;
    this.noEarlierFlightsTextView = noEarlierFlightsTextView;
    this.noEarlierFlightsTextView1 = noEarlierFlightsTextView1;
    this.proceedTxtvw = proceedTxtvw;
    this.proceedlauout = proceedlauout;
    this.scrollLayout = scrollLayout;
  }

  /**
   * Returns the root captured in bind. When inflate was called without attaching, this is the view
   * a caller must add to a container itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlyAHeadJourneySelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // For a caller with no container: there is no parent, so the root gets no layout params from
    // one, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlyAHeadJourneySelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToRoot stays false so bind always receives the
    // layout's own root rather than the parent. Attaching is then done explicitly, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fly_a_head_journey_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached, so the same lookups apply in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static FlyAHeadJourneySelectionLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the label so it keeps its value after the break and can be read by
    // the code following the block.
    int id;
    // Labeled block: any failed lookup breaks straight to the throw below with id still holding
    // the id just searched, so only the first missing view of the 23 is reported.
    missingId: {
      id = R.id.Please_note_heading_text_view;
      TextView PleaseNoteHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (PleaseNoteHeadingTextView == null) {
        break missingId;
      }

      id = R.id.back_click;
      ImageView backClick = ViewBindings.findChildViewById(rootView, id);
      if (backClick == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.chooseFlightBoldText;
      TextView chooseFlightBoldText = ViewBindings.findChildViewById(rootView, id);
      if (chooseFlightBoldText == null) {
        break missingId;
      }

      id = R.id.chooseFlightBoldText1;
      TextView chooseFlightBoldText1 = ViewBindings.findChildViewById(rootView, id);
      if (chooseFlightBoldText1 == null) {
        break missingId;
      }

      // The RecyclerView is found like any other view; bind only captures it and sets no adapter
      // or layout manager.
      id = R.id.fly_a_head_available_journeys_recyclerView;
      RecyclerView flyAHeadAvailableJourneysRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (flyAHeadAvailableJourneysRecyclerView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.meet_and_assist_ssr_selected_summary_layout;
      LinearLayout meetAndAssistSsrSelectedSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetAndAssistSsrSelectedSummaryLayout == null) {
        break missingId;
      }

      id = R.id.move_on_earlier_content_layout;
      LinearLayout moveOnEarlierContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (moveOnEarlierContentLayout == null) {
        break missingId;
      }

      id = R.id.move_on_earlier_description_text;
      TextView moveOnEarlierDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (moveOnEarlierDescriptionText == null) {
        break missingId;
      }

      id = R.id.move_on_earlier_flight_of_important_notices_list_layout;
      LinearLayout moveOnEarlierFlightOfImportantNoticesListLayout = ViewBindings.findChildViewById(rootView, id);
      if (moveOnEarlierFlightOfImportantNoticesListLayout == null) {
        break missingId;
      }

      id = R.id.move_on_earlier_text_layout;
      LinearLayout moveOnEarlierTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (moveOnEarlierTextLayout == null) {
        break missingId;
      }

      id = R.id.move_on_earlier_title_text;
      TextView moveOnEarlierTitleText = ViewBindings.findChildViewById(rootView, id);
      if (moveOnEarlierTitleText == null) {
        break missingId;
      }

      // This id constant is also used in FlyAHeadSeletedTripTypeRecyclerViewBinding. Because the
      // search is limited to this root, the two layouts do not interfere as long as each binding
      // is given its own root.
      id = R.id.no_available_flights_layout;
      LinearLayout noAvailableFlightsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAvailableFlightsLayout == null) {
        break missingId;
      }

      id = R.id.no_available_flights_layout1;
      LinearLayout noAvailableFlightsLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (noAvailableFlightsLayout1 == null) {
        break missingId;
      }

      id = R.id.no_earlier_flights_notice_text;
      TextView noEarlierFlightsNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (noEarlierFlightsNoticeText == null) {
        break missingId;
      }

      id = R.id.no_earlier_flights_notice_text1;
      TextView noEarlierFlightsNoticeText1 = ViewBindings.findChildViewById(rootView, id);
      if (noEarlierFlightsNoticeText1 == null) {
        break missingId;
      }

      id = R.id.no_earlier_flights_text_view;
      TextView noEarlierFlightsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noEarlierFlightsTextView == null) {
        break missingId;
      }

      id = R.id.no_earlier_flights_text_view1;
      TextView noEarlierFlightsTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (noEarlierFlightsTextView1 == null) {
        break missingId;
      }

      id = R.id.proceed_txtvw;
      TextView proceedTxtvw = ViewBindings.findChildViewById(rootView, id);
      if (proceedTxtvw == null) {
        break missingId;
      }

      id = R.id.proceedlauout;
      RelativeLayout proceedlauout = ViewBindings.findChildViewById(rootView, id);
      if (proceedlauout == null) {
        break missingId;
      }

      // Last check: with all 22 earlier views present and scroll_layout absent, control breaks
      // here and the exception names scroll_layout.
      id = R.id.scroll_layout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // even after all 23 lookups succeed.
      return new FlyAHeadJourneySelectionLayoutBinding((RelativeLayout) rootView,
          PleaseNoteHeadingTextView, backClick, bottomLl, chooseFlightBoldText, chooseFlightBoldText1,
          flyAHeadAvailableJourneysRecyclerView, headerLayout, heading,
          meetAndAssistSsrSelectedSummaryLayout, moveOnEarlierContentLayout,
          moveOnEarlierDescriptionText, moveOnEarlierFlightOfImportantNoticesListLayout,
          moveOnEarlierTextLayout, moveOnEarlierTitleText, noAvailableFlightsLayout,
          noAvailableFlightsLayout1, noEarlierFlightsNoticeText, noEarlierFlightsNoticeText1,
          noEarlierFlightsTextView, noEarlierFlightsTextView1, proceedTxtvw, proceedlauout,
          scrollLayout);
    }
    // Builds the message from the resource name of the missing id. The exception type is
    // NullPointerException, so a handler catching that type also catches this case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
