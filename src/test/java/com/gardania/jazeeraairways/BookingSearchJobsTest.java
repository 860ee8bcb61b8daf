package com.gardania.jazeeraairways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.BookingConfirmationActivity;
import com.gardania.jazeeraairways.Activities.DuoSeatLandingActivity;
import com.gardania.jazeeraairways.Activities.FareTypeActivity;
import com.gardania.jazeeraairways.Activities.FlightSearchResultsActivity;
import com.gardania.jazeeraairways.Activities.FlightSummaryActivity;
import com.gardania.jazeeraairways.Activities.LoadKNetWebView;
import com.gardania.jazeeraairways.Activities.PassangerDetailsActivity;
import com.gardania.jazeeraairways.Activities.PaymentDetailsActivity;
import com.gardania.jazeeraairways.Activities.RecentSearchesActivity;
import com.gardania.jazeeraairways.Activities.SearchFlightAnimationActivity;
import com.gardania.jazeeraairways.Activities.SectorPopupActivity;
import com.gardania.jazeeraairways.Activities.SliderMenuActivity;
import com.gardania.jazeeraairways.Activities.SummaryActivity;
import com.gardania.jazeeraairways.Fragments.FlightSearchFragment;
import com.gardania.jazeeraairways.Fragments.MultiFragment;
import com.gardania.jazeeraairways.Fragments.OnewayFragment;
import com.gardania.jazeeraairways.Fragments.ReturnFragment;
import com.gardania.jazeeraairways.Models.FlightFareDataModel;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Search flights, select flight and fare, trip summary and sell: from the home page's
 * "Book a flight" tile through the return tab (ReturnFragment), the searching screen
 * (SearchFlightAnimationActivity), the results, the fare families and the summary, up to the
 * passenger details screen. {@link #toPassengerDetails} hands the last step on to later jobs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class BookingSearchJobsTest {

    /** Days from today of the outbound and return flights of the searches. */
    static final int OUTBOUND_IN_DAYS = 5;
    static final int RETURN_IN_DAYS = 9;

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    @After
    public void session() {
        System.clearProperty("standin.sessionSeconds");
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void theReturnTabSearchesBothJourneysAndOpensTheResults() throws Exception {
        SliderMenuActivity home = AppDriver.home();
        View form = returnTab(home).getView();
        chooseRoute(home, form, "KWI", "DXB");
        chooseDates(home, form, OUTBOUND_IN_DAYS, RETURN_IN_DAYS);

        Intent searching = showFlights(form);
        assertEquals(SearchFlightAnimationActivity.class.getName(), searching.getComponent().getClassName());
        assertEquals("KWI", searching.getStringExtra("fromSector"));
        assertEquals("DXB", searching.getStringExtra("toSector"));
        assertEquals("RoundTrip", searching.getStringExtra("fragmentType"));
        assertEquals(day(OUTBOUND_IN_DAYS, "dd MMM yyyy"), searching.getStringExtra("beginDate"));
        assertEquals(day(RETURN_IN_DAYS, "dd MMM yyyy"), searching.getStringExtra("endDate"));
        assertEquals(1, searching.getIntExtra("adultcount", 0));

        FlightSearchResultsActivity results = results(searching);
        Intent shown = results.getIntent();
        assertEquals(day(OUTBOUND_IN_DAYS, "yyyy-MM-dd"), shown.getStringExtra("startDate"));
        JSONArray journeys = new JSONObject(shown.getStringExtra("jsonresponse"))
                .getJSONObject("data").getJSONObject("availabilityv4").getJSONArray("results");
        assertEquals("one result per journey", 2, journeys.length());
        RecyclerView outbound = results.findViewById(R.id.recycler_view);
        assertEquals("the stand-in flies KWI-DXB three times a day", 3, outbound.getAdapter().getItemCount());
        assertTrue(AppDriver.texts(laidOut(outbound)).contains(day(OUTBOUND_IN_DAYS, "EEEE")));

        // The strip holds the day before to the day after the outbound; the arrow goes on to the day past it.
        AppDriver.tap(results.findViewById(R.id.next_arow));
        AppDriver.run(2000);
        assertEquals(3, outbound.getAdapter().getItemCount());
        String listed = AppDriver.texts(laidOut(outbound));
        assertTrue(listed, listed.contains(day(OUTBOUND_IN_DAYS + 2, "EEEE")) && !listed.contains(day(OUTBOUND_IN_DAYS, "EEEE")));

        // Leaving tomorrow, the app asks from today, whose first flight (02:15 at Kuwait, 23:15 UTC the day
        // before) has always left: tomorrow's flights show, and today's first flight stands sold out, not to be picked.
        results = searchReturn(1, 0, 0, 1, 3);
        outbound = results.findViewById(R.id.recycler_view);
        assertEquals(3, outbound.getAdapter().getItemCount());
        assertTrue(AppDriver.texts(laidOut(outbound)).contains(day(1, "EEEE")));
        AppDriver.tap(((RecyclerView) results.findViewById(R.id.horizontal_reccyler)).getChildAt(0).findViewById(R.id.parent));
        AppDriver.run(2000);
        assertEquals(3, outbound.getAdapter().getItemCount());
        View left = laidOut(outbound).getLayoutManager().findViewByPosition(0);
        assertTrue(AppDriver.texts(left), AppDriver.texts(left).contains(day(0, "EEEE")) && left.findViewById(R.id.soldOut_view).isShown());
        assertFalse(left.findViewById(R.id.regular_price_button).isShown());
    }

    @Test
    public void choosingBothFlightsAndTheirFaresOpensTheTripSummary() throws Exception {
        FlightSearchResultsActivity results = searchReturn(1, 2, 1, OUTBOUND_IN_DAYS, RETURN_IN_DAYS);

        Intent summary = chooseFlights(results, 1, 0, false);

        assertEquals(FlightSummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals("RoundTrip", summary.getStringExtra("fragmentType"));
        @SuppressWarnings("unchecked")
        List<FlightFareDataModel> flights = (List<FlightFareDataModel>) summary.getSerializableExtra("selectedFlightsList");
        assertEquals(2, flights.size());
        assertEquals("the second flight of the day out", "J9~103~KWI~DXB~" + day(OUTBOUND_IN_DAYS, "yyyy-MM-dd"), flights.get(0).getJrnyKey());
        assertEquals("the first flight of the day back", "J9~102~DXB~KWI~" + day(RETURN_IN_DAYS, "yyyy-MM-dd"), flights.get(1).getJrnyKey());

        // The summary's cards show their flights, not a fare choice; its total opens on the amounts that apply.
        FlightSummaryActivity sell = AppDriver.open(summary);
        AppDriver.run(1000);
        View card = ((RecyclerView) sell.findViewById(R.id.summary_recyclerView)).getChildAt(0);
        assertFalse(card.findViewById(R.id.regularSaversclub_layout).isShown() || card.findViewById(R.id.radio_group).isShown());
        AppDriver.tap(sell.findViewById(R.id.amountlayout));
        assertTrue(sell.findViewById(R.id.scrollView).isShown());
        assertFalse("no insurance was bought", sell.findViewById(R.id.insurance_layout).isShown());
        TextView modify = card.findViewById(R.id.modify_flight);
        assertEquals(sell.getString(R.string.modifyflight), modify.getText().toString());
        AppDriver.tap(modify);
        Intent again = AppDriver.nextStarted(1000);
        assertEquals("the flight out is chosen again", FlightSearchResultsActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("the children searched", 2, again.getIntExtra("childcount", 0));
        assertEquals("the infant searched", 1, again.getIntExtra("infantcount", 0));
        FlightSearchResultsActivity reopened = AppDriver.open(again);
        AppDriver.run(1500);
        assertEquals("KWI", ((TextView) reopened.findViewById(R.id.from_station_code)).getText().toString());
        assertEquals("DXB", ((TextView) reopened.findViewById(R.id.to_station_code)).getText().toString());

        // Another flight out, its fare confirmed, opens the summary with the return kept.
        clickInRow(reopened.findViewById(R.id.recycler_view), 2, R.id.regular_price_button);
        FareTypeActivity fares = AppDriver.open(AppDriver.nextStarted(3000));
        AppDriver.run(1000);
        confirmFare(fares, false);
        Intent changed = AppDriver.nextStarted(1000);
        assertNotNull("the changed flight opened no summary", changed);
        assertEquals(FlightSummaryActivity.class.getName(), changed.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<FlightFareDataModel> now = (List<FlightFareDataModel>) changed.getSerializableExtra("selectedFlightsList");
        assertEquals("J9~105~KWI~DXB~" + day(OUTBOUND_IN_DAYS, "yyyy-MM-dd"), now.get(0).getJrnyKey());
        assertEquals(flights.get(1).getJrnyKey(), now.get(1).getJrnyKey());
        assertEquals(1, changed.getIntExtra("adultcount", 0));
        assertEquals(2, changed.getIntExtra("childcount", 0));
        assertEquals(1, changed.getIntExtra("infantcount", 0));
    }

    @Test
    public void theSummarySellsTheTripAndOpensPassengerDetails() throws Exception {
        Intent details = toPassengerDetails(2, 1, 1);

        assertEquals(PassangerDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("RoundTrip", details.getStringExtra("fragmentType"));
        JSONObject trip = new JSONObject(details.getStringExtra("tripcellres")).getJSONObject("Trip").getJSONObject("tripAddv4");
        assertEquals(2, trip.getJSONArray("journeys").length());
        JSONArray passengers = trip.getJSONArray("passengers");
        assertEquals("two adults and a child", 3, passengers.length());
        int infants = 0;
        for (int i = 0; i < passengers.length(); i++) {
            infants += passengers.getJSONObject(i).getJSONObject("value").isNull("infant") ? 0 : 1;
        }
        assertEquals("the infant sits with an adult", 1, infants);
        assertTrue(trip.getJSONObject("breakdown").getDouble("balanceDue") > 0);
    }

    @Test
    public void aPromoCodeGoesWithTheSearchOnlyOnceTheServerAcceptsIt() throws Exception {
        SliderMenuActivity home = AppDriver.home();
        View form = returnTab(home).getView();
        travellers(form, 2, 2, 2);
        chooseRoute(home, form, "KWI", "DXB");
        chooseDates(home, form, OUTBOUND_IN_DAYS, RETURN_IN_DAYS);
        AppDriver.tap(form.findViewById(R.id.check_available_layout));
        TextView code = form.findViewById(R.id.promo_code);

        code.setText("NOSUCH1");
        AppDriver.run(1000);
        assertEquals("a refused code is cleared", "", code.getText().toString());
        assertEquals(home.getString(R.string.not_apply_promocode_note), ShadowToast.getTextOfLatestToast());

        code.setText("WEB10");
        AppDriver.run(1000);
        assertEquals(View.VISIBLE, form.findViewById(R.id.selectedPromoCodeField).getVisibility());
        Intent searching = showFlights(form);
        assertEquals("WEB10", searching.getStringExtra("promocode"));
        assertEquals("the code is open to children", 2, searching.getIntExtra("childcount", 0));
        assertEquals("and to infants", 2, searching.getIntExtra("infantcount", 0));
        FlightSearchResultsActivity results = results(searching);
        assertTrue("the fares come with the code's discount",
                results.getIntent().getStringExtra("jsonresponse").contains("\"code\":\"WEB10\""));

        // The one-way and multi-city tabs keep the code for routes it is open to, and search with it.
        home = AppDriver.home();
        View oneWay = oneWayTab(home).getView();
        chooseRoute(home, oneWay, "KWI", "DXB");
        chooseDates(home, oneWay, OUTBOUND_IN_DAYS);
        ((TextView) oneWay.findViewById(R.id.promo_code)).setText("WEB10");
        AppDriver.run(1000);
        assertEquals(View.VISIBLE, oneWay.findViewById(R.id.selectedPromoCodeField).getVisibility());
        assertEquals("WEB10", showFlights(oneWay).getStringExtra("promocode"));
        home = AppDriver.home();
        View multi = multiCityTab(home).getView();
        chooseRoute(home, multi, "KWI", "CAI");
        chooseDates(home, multi, OUTBOUND_IN_DAYS);
        chooseAirport(home, multi.findViewById(R.id.editfrm2), "DXB");
        chooseAirport(home, multi.findViewById(R.id.edit_to2), "KWI");
        chooseDatesOf(home, multi.findViewById(R.id.edit_departure2), RETURN_IN_DAYS);
        ((TextView) multi.findViewById(R.id.promo_code)).setText("WEB10");
        AppDriver.run(1000);
        assertEquals(View.VISIBLE, multi.findViewById(R.id.selectedPromoCodeField).getVisibility());
        assertEquals("WEB10", showFlights(multi).getStringExtra("promocode"));
    }

    @Test
    public void aPromoCodeTypedFasterThanTheServerAnswersIsKeptWhenAccepted() {
        SliderMenuActivity home = AppDriver.home();
        View form = returnTab(home).getView();
        chooseRoute(home, form, "KWI", "DXB");
        chooseDates(home, form, OUTBOUND_IN_DAYS, RETURN_IN_DAYS);
        AppDriver.tap(form.findViewById(R.id.check_available_layout));
        TextView code = form.findViewById(R.id.promo_code);
        for (char letter : "WEB10".toCharArray()) {
            code.append(String.valueOf(letter));
        }
        AppDriver.run(1500);
        assertEquals("the refused beginnings of the code do not clear it", "WEB10", code.getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.selectedPromoCodeField).getVisibility());
        assertEquals("WEB10", showFlights(form).getStringExtra("promocode"));
    }

    @Test
    public void aRecentOneWaySearchBringsItsTravellersBackToTheOneWayTab() {
        SliderMenuActivity home = AppDriver.home();
        new MyDatabaseHelper(home).insertRecentSearch("Kuwait", "Dubai", "", "", "KWI", "DXB", day(OUTBOUND_IN_DAYS, "dd MMM yyyy"),
                "", "", "", 2, 1, 0, 0, 0, "2", "", "");
        View form = oneWayTab(home).getView();
        AppDriver.tap(form.findViewById(R.id.recent_search));
        Activity recent = AppDriver.open(AppDriver.nextStarted(1000));
        AppDriver.run(500);
        AppDriver.tapRow(recent.findViewById(R.id.recent_search_recyclerView), 0);
        assertEquals(2, AppDriver.nextStarted(1000).getIntExtra("adultcount", 0));
        AppDriver.run(300);

        // Back on the form, which the recent search filled in: it searches for the same travellers.
        Intent again = showFlights(form);
        assertEquals(2, again.getIntExtra("adultcount", 0));
        assertEquals(1, again.getIntExtra("childcount", 0));
    }

    @Test
    public void theOneWayTabSearchesTheDepartureLastChosenOnTheReturnTab() {
        SliderMenuActivity home = AppDriver.home();
        View oneWay = oneWayTab(home).getView();
        chooseRoute(home, oneWay, "KWI", "DXB");
        chooseDates(home, oneWay, OUTBOUND_IN_DAYS);
        View roundTrip = tab(home, 0, ReturnFragment.class).getView();
        chooseDates(home, roundTrip, OUTBOUND_IN_DAYS + 1, RETURN_IN_DAYS);
        tab(home, 1, OnewayFragment.class);
        assertEquals(day(OUTBOUND_IN_DAYS + 1, "dd MMM yyyy"), showFlights(oneWay).getStringExtra("beginDate"));
    }

    @Test
    public void theMultiCityTabSearchesBothLegsAndOpensTheResults() throws Exception {
        SliderMenuActivity home = AppDriver.home();
        View form = multiCityTab(home).getView();
        chooseRoute(home, form, "KWI", "CAI");
        chooseDates(home, form, OUTBOUND_IN_DAYS);
        chooseAirport(home, form.findViewById(R.id.editfrm2), "DXB");
        chooseAirport(home, form.findViewById(R.id.edit_to2), "KWI");
        chooseDatesOf(home, form.findViewById(R.id.edit_departure2), RETURN_IN_DAYS);

        Intent searching = showFlights(form);
        assertEquals("MultiTrip", searching.getStringExtra("fragmentType"));
        assertEquals("DXB", searching.getStringExtra("fromSector2"));
        assertEquals("KWI", searching.getStringExtra("toSector2"));
        FlightSearchResultsActivity results = results(searching);
        JSONArray journeys = new JSONObject(results.getIntent().getStringExtra("jsonresponse"))
                .getJSONObject("data").getJSONObject("availabilityv4").getJSONArray("results");
        assertEquals("one result per leg", 2, journeys.length());
        assertEquals(3, ((RecyclerView) results.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void aStationOfTheRouteWithAnAlertShowsTheAlertBeforeItIsTaken() {
        SliderMenuActivity home = AppDriver.home();
        View form = multiCityTab(home).getView();
        AppDriver.tap(form.findViewById(R.id.editfrm));
        Activity airports = AppDriver.open(AppDriver.nextStarted(500));
        ((TextView) airports.findViewById(R.id.search_edttxt)).setText("CAI");
        AppDriver.run(200);
        AppDriver.tapRow(airports.findViewById(R.id.all_stations_recyclerView), 0);
        Intent alert = AppDriver.nextStarted(500);
        assertEquals(SectorPopupActivity.class.getName(), alert.getComponent().getClassName());
        SectorPopupActivity popup = AppDriver.open(alert);
        String shown = shadowOf((WebView) popup.findViewById(R.id.sector_popup_wv)).getLastLoadData().data;
        assertTrue(shown, shown.contains("Travellers from Cairo to Dubai need a visa for United Arab Emirates"));
        AppDriver.tap(popup.findViewById(R.id.sector_popup_agree_btn));
        assertTrue(popup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
    }

    @Test
    public void aSearchThatFailsEndsOnTheSearchingScreenWithTheServersMessage() {
        SliderMenuActivity home = AppDriver.home();
        // A search kept from the days when Bahrain-Mumbai was flown.
        new MyDatabaseHelper(home).insertRecentSearch("Bahrain", "Mumbai", "", "", "BAH", "BOM", day(OUTBOUND_IN_DAYS, "dd MMM yyyy"),
                day(RETURN_IN_DAYS, "dd MMM yyyy"), "", "", 1, 0, 0, 0, 0, "1", "", "");
        AppDriver.tap(returnTab(home).getView().findViewById(R.id.recent_search));
        Activity recent = AppDriver.open(AppDriver.nextStarted(1000));
        assertTrue(recent instanceof RecentSearchesActivity);
        AppDriver.run(500);
        AppDriver.tapRow(recent.findViewById(R.id.recent_search_recyclerView), 0);
        Intent searching = AppDriver.nextStarted(1000);
        assertEquals(SearchFlightAnimationActivity.class.getName(), searching.getComponent().getClassName());
        assertEquals("BAH", searching.getStringExtra("fromSector"));

        Activity unserved = AppDriver.open(searching);
        AlertDialog refused = latestAlert(3000);
        assertEquals(home.getString(R.string.invalid_marketerror), messageOf(refused));
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.run(100);
        assertTrue(unserved.isFinishing());
        assertNull("no results and no other screen", AppDriver.nextStarted(500));

        // The same search after the session has timed out goes back to the home page.
        System.setProperty("standin.sessionSeconds", "0");
        Activity expired = AppDriver.open(new Intent(searching).putExtra("toSector", "DXB").putExtra("fromSector", "KWI"));
        AlertDialog timedOut = latestAlert(3000);
        assertEquals(home.getString(R.string.bookingtimeout), messageOf(timedOut));
        timedOut.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.run(100);
        assertTrue(expired.isFinishing());
        assertEquals(SliderMenuActivity.class.getName(), AppDriver.nextStarted(500).getComponent().getClassName());
    }

    @Test
    public void theOneWayTabsDuoSeatLinkOpensItsPageAndADuoSeatSearchFindsFlights() {
        SliderMenuActivity home = AppDriver.home();
        View form = oneWayTab(home).getView();
        AppDriver.tap(form.findViewById(R.id.default_travellers));
        AppDriver.run(300);
        Dialog passengers = ShadowDialog.getLatestDialog();
        AppDriver.tap(passengers.findViewById(R.id.duoInfo));
        PopupWindow info = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.run(300);
        AppDriver.tap(info.getContentView().findViewById(R.id.urlText));
        Intent page = AppDriver.nextStarted(500);
        assertEquals(DuoSeatLandingActivity.class.getName(), page.getComponent().getClassName());
        DuoSeatLandingActivity duoSeat = AppDriver.open(page);
        String url = shadowOf((WebView) duoSeat.findViewById(R.id.duoSeat_popup_wv)).getLastLoadedUrl();
        assertTrue(url, url.contains("/en-kw/plan/book/duo-seat"));
        AppDriver.tap(duoSeat.findViewById(R.id.homeBtn));
        assertTrue(duoSeat.isFinishing());

        AppDriver.tap(passengers.findViewById(R.id.duoincrease));
        AppDriver.tap(passengers.findViewById(R.id.apply_btn));
        chooseRoute(home, form, "KWI", "BAH");
        chooseDates(home, form, OUTBOUND_IN_DAYS);
        Intent searching = showFlights(form);
        assertEquals(SearchFlightAnimationActivity.class.getName(), searching.getComponent().getClassName());
        assertEquals("OneWay", searching.getStringExtra("fragmentType"));
        assertEquals(1, searching.getIntExtra("duoseatcount", 0));
        FlightSearchResultsActivity results = results(searching);
        assertEquals(1, results.getIntent().getIntExtra("duoseatcount", 0));
        assertEquals(3, ((RecyclerView) results.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void moreTravellersThanBusinessSeatsLeftAreRefusedAtTheSell() {
        FlightSummaryActivity sell = AppDriver.open(summary(5, 0, 0, OUTBOUND_IN_DAYS, RETURN_IN_DAYS, true));
        AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertNotNull(refused);
        assertTrue(AppDriver.texts(refused.getWindow().getDecorView()).contains("The requested class of service is sold out."));
        AppDriver.tap(sell.findViewById(R.id.nextlauout));
        assertNull("no passenger details without a sold trip", AppDriver.nextStarted(1000));
    }

    @Test
    public void aFareLockChosenOnTheSummaryIsAddedToTheTripBeforeThePassengerDetails() throws Exception {
        // The stand-in offers to hold a fare up to 72 hours before departure.
        FlightSummaryActivity sell = AppDriver.open(summary(1, 0, 0, 2, 4, false));
        AppDriver.run(1000);
        ViewGroup holds = sell.findViewById(R.id.farelockContainer);
        assertEquals("one way to hold the fare", 1, holds.getChildCount());
        assertTrue(AppDriver.texts(holds), AppDriver.texts(holds).contains("24 hours hold for KWD "));
        // the block's heading lines: its title, how long a hold lasts, and the hold's terms
        assertEquals("Hold your fare\nHold this fare for 24 hours\nPay before the hold ends to keep this fare.\n"
                        + "Unpaid after 24 hours, the booking is cancelled.\n",
                AppDriver.texts(sell.findViewById(R.id.farelock_header_text)) + AppDriver.texts(sell.findViewById(R.id.farelock_subHeading_text))
                        + AppDriver.texts(sell.findViewById(R.id.farelock_subHeading_text1)) + AppDriver.texts(sell.findViewById(R.id.farelock_subHeading_text2)));
        AppDriver.noEmptyLines(sell.findViewById(R.id.farelockView));
        // The hold button is bordered; its icon, text and plus (once chosen, its cross) lie on one line, clear of the rounded ends.
        View hold = holds.getChildAt(0);
        assertNotNull(hold.getBackground());
        assertFalse(hold.findViewById(R.id.farelock_24hrs_delete).isShown());
        java.util.function.IntConsumer oneLine = end -> {
            View icon = hold.findViewById(R.id.farelock_24hrs_icon), text = hold.findViewById(R.id.farelock_24hrs_text), last = hold.findViewById(end);
            assertTrue(icon.isShown() && last.isShown() && icon.getWidth() > 0 && last.getWidth() > 0);
            assertTrue(hold.getHeight() / 2 <= icon.getLeft() && icon.getRight() <= text.getLeft() && text.getRight() <= last.getLeft()
                    && last.getRight() <= hold.getWidth() - hold.getHeight() / 2);
            assertTrue(icon.getTop() < text.getBottom() && text.getTop() < icon.getBottom() && last.getTop() < text.getBottom() && text.getTop() < last.getBottom());
        };
        oneLine.accept(R.id.farelock_24hrs_plus);
        AppDriver.tap(hold);
        AppDriver.run(100);
        assertEquals(View.VISIBLE, sell.findViewById(R.id.farelock_selected_view).getVisibility());
        oneLine.accept(R.id.farelock_24hrs_delete);

        Intent details = next(sell);
        assertEquals(PassangerDetailsActivity.class.getName(), details.getComponent().getClassName());
        // A fee the server refused would have been dropped on the way.
        assertTrue(Utils.fareLockCustomClass.isFareSelected);
        assertEquals("HOLD", Utils.fareLockCustomClass.feeCode);

        // On, as a user taps, through the passengers (a spinner tells its listener of a choice with the chosen row's view,
        // as on a device), the extras (none bought) and the booking summary: the hold fee is no travel extra.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        SummaryActivity summary = AppDriver.open(PassengersExtrasJobsTest.toSummary(PassengersExtrasJobsTest.toTravelExtras(details, "Sara Haddad")));
        TextView extras = summary.findViewById(R.id.travelExtraTotal);
        AppDriver.runUntil(() -> extras.getText().toString().startsWith("KWD"), 10000);
        AppDriver.tap(summary.findViewById(R.id.trvlExtraLayout));
        assertEquals("the Travel extras line and its list", "KWD 0.000 []", extras.getText() + " " + shown(AppDriver.travelExtrasList(summary)));
        AppDriver.tap(summary.findViewById(R.id.amountlayout));
        assertEquals("the opened Total shows the hold fee once, in its Fare lock row", List.of("Fare lock fee", "KWD 2.500"),
                shown(summary.findViewById(R.id.scrollView)));

        // A card payment, and the confirmation's opened Total: its rows add up to it, the fee named once.
        PaymentJobsTest.tapMethod(PaymentJobsTest.paymentScreen(summary), R.string.credittext);
        PaymentDetailsActivity card = AppDriver.open(AppDriver.started(PaymentDetailsActivity.class, 2000));
        AppDriver.run(1000);
        PaymentJobsTest.typeCard(card, BookingSetup.CARD_NUMBER, PaymentJobsTest.VALID_EXPIRY);
        AppDriver.tap(card.findViewById(R.id.confirm_btn));
        PaymentJobsTest.answerIssuer(AppDriver.open(AppDriver.started(LoadKNetWebView.class, 5000)), "authenticate");
        BookingConfirmationActivity confirmation = AppDriver.open(AppDriver.started(BookingConfirmationActivity.class, 10000));
        TextView total = confirmation.findViewById(R.id.total);
        AppDriver.runUntil(() -> total.getText().length() > 0, 10000);
        AppDriver.tap(confirmation.findViewById(R.id.total_layout));
        List<String> rows = shown(confirmation.findViewById(R.id.total_fares_and_ssrs_layout));
        assertEquals(rows.toString(), "KWD 2.500", rows.get(rows.indexOf("Fare lock") + 1));
        assertEquals(rows.toString(), 1, rows.stream().filter(row -> row.startsWith("Fare lock")).count());
        assertEquals(rows.toString(), total.getText().toString(), "KWD " + Utils.showPrice(String.valueOf(
                rows.stream().filter(row -> row.startsWith("KWD ")).mapToDouble(row -> Double.parseDouble(row.substring(4))).sum())));
    }

    /** The words of the text views shown in that view, in order. */
    private static List<String> shown(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(shown(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    // ------------------------------------------------------------------ the flow, step by step

    /**
     * Books a round trip KWI-DXB as a user would, from the start of the app to the trip summary's
     * Next: the home page's "Book a flight" tile, the return tab (route, dates OUTBOUND_IN_DAYS and
     * RETURN_IN_DAYS from today, travellers), the results (the first flight each way, the first
     * economy fare), the fare screens and the summary, which sells the trip (GET_TRIP_CELL).
     * Returns the Intent that opens PassangerDetailsActivity, with its extras (tripcellres,
     * passdata, summarydata, totlamount, ...); open it with AppDriver.open(intent). Infants are
     * at most the adults. The session, Utils and SingeltonClass keep the state that the app left,
     * as for the screens that follow.
     */
    static Intent toPassengerDetails(int adults, int children, int infants) {
        FlightSummaryActivity sell = AppDriver.open(summary(adults, children, infants, OUTBOUND_IN_DAYS, RETURN_IN_DAYS, false));
        AppDriver.run(1000);
        return next(sell);
    }

    /** A return trip KWI-DXB chosen from the start of the app: the Intent of its summary screen. */
    static Intent summary(int adults, int children, int infants, int outboundInDays, int returnInDays, boolean business) {
        return chooseFlights(searchReturn(adults, children, infants, outboundInDays, returnInDays), 0, 0, business);
    }

    /** A return trip KWI-DXB searched from the start of the app for the travellers and days asked: its results screen. */
    static FlightSearchResultsActivity searchReturn(int adults, int children, int infants, int outboundInDays, int returnInDays) {
        SliderMenuActivity home = AppDriver.home();
        View form = returnTab(home).getView();
        travellers(form, adults, children, infants);
        chooseRoute(home, form, "KWI", "DXB");
        chooseDates(home, form, outboundInDays, returnInDays);
        return results(showFlights(form));
    }

    /** The summary's Next: the Intent of the passenger details screen. */
    static Intent next(FlightSummaryActivity sell) {
        AppDriver.tap(sell.findViewById(R.id.nextlauout));
        Intent details = AppDriver.nextStarted(5000);
        assertNotNull("the summary did not open the passenger details", details);
        return details;
    }

    /** The home page's "Book a flight" tile: the flight search with its first tab, the return trip. */
    static ReturnFragment returnTab(SliderMenuActivity home) {
        GridView tiles = home.findViewById(R.id.simpleGridView);
        tiles.performItemClick(tiles.getChildAt(0), 0, tiles.getItemIdAtPosition(0));
        AppDriver.run(500);
        Fragment search = home.getSupportFragmentManager().findFragmentById(R.id.frame);
        assertTrue(search instanceof FlightSearchFragment);
        for (Fragment tab : search.getChildFragmentManager().getFragments()) {
            if (tab instanceof ReturnFragment) {
                return (ReturnFragment) tab;
            }
        }
        throw new AssertionError("no return tab");
    }

    /** The second tab of the flight search, the one-way trip. */
    static OnewayFragment oneWayTab(SliderMenuActivity home) {
        return tab(home, 1, OnewayFragment.class);
    }

    /** The third tab of the flight search, the multi-city trip. */
    static MultiFragment multiCityTab(SliderMenuActivity home) {
        return tab(home, 2, MultiFragment.class);
    }

    private static <T extends Fragment> T tab(SliderMenuActivity home, int position, Class<T> type) {
        if (!(home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof FlightSearchFragment)) {
            returnTab(home);
        }
        Fragment search = home.getSupportFragmentManager().findFragmentById(R.id.frame);
        TabLayout tabs = search.getView().findViewById(R.id.tabLayout);
        AppDriver.tap(tabs.getTabAt(position).view);
        AppDriver.run(800);
        AppDriver.draw(home); // the pager scrolls to the tab as it is drawn
        for (Fragment tab : search.getChildFragmentManager().getFragments()) {
            if (type.isInstance(tab)) {
                return type.cast(tab);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The passenger counters of the tab (one adult to begin with). */
    static void travellers(View form, int adults, int children, int infants) {
        View sheet = form.findViewById(R.id.bottom_sheet);
        for (int i = 1; i < adults; i++) {
            AppDriver.tap(sheet.findViewById(R.id.aincrease));
        }
        for (int i = 0; i < children; i++) {
            AppDriver.tap(sheet.findViewById(R.id.cincrease));
        }
        for (int i = 0; i < infants; i++) {
            AppDriver.tap(sheet.findViewById(R.id.iincrease));
        }
    }

    /** Picks both airports in the airport screens, typing each code in their search field. */
    static void chooseRoute(Activity host, View form, String from, String to) {
        chooseAirport(host, form.findViewById(R.id.editfrm), from);
        chooseAirport(host, form.findViewById(R.id.edit_to), to);
    }

    private static void chooseAirport(Activity host, View field, String code) {
        AppDriver.tap(field);
        Intent pick = AppDriver.nextStarted(500);
        Activity airports = AppDriver.open(pick);
        ((TextView) airports.findViewById(R.id.search_edttxt)).setText(code);
        AppDriver.run(200);
        AppDriver.tapRow(airports.findViewById(R.id.all_stations_recyclerView), 0);
        assertEquals(Activity.RESULT_OK, shadowOf(airports).getResultCode());
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, shadowOf(airports).getResultIntent());
        AppDriver.run(300);
    }

    /**
     * Picks the days on the calendar (those the inventory service offers): one day for a one-way
     * trip, which closes the calendar, or the range of a return trip, which is confirmed.
     */
    static void chooseDates(Activity host, View form, int... daysFromToday) {
        chooseDatesOf(host, form.findViewById(R.id.edit_departure), daysFromToday);
    }

    /** The same from a date field of the form (the multi-city tab has one per leg). */
    private static void chooseDatesOf(Activity host, View field, int... daysFromToday) {
        long now = SystemClock.uptimeMillis();
        MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        field.dispatchTouchEvent(touch);
        touch.recycle();
        Intent pick = AppDriver.nextStarted(500);
        Activity calendar = AppDriver.open(pick);
        AppDriver.run(1000);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertFalse("the calendar has no flights", shown != null && shown.isShowing()
                && AppDriver.texts(shown.getWindow().getDecorView()).contains(calendar.getString(R.string.noflightsforselectdate)));
        RecyclerView days = calendar.findViewById(R.id.calendar_view);
        for (int offset : daysFromToday) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, offset);
            View cell = dayCell(days, day);
            assertNotNull("no day " + day.getTime() + " on the calendar", cell);
            AppDriver.tap(cell);
        }
        if (daysFromToday.length > 1) {
            AppDriver.tap(calendar.findViewById(R.id.btnConfirm));
        }
        assertEquals(Activity.RESULT_OK, shadowOf(calendar).getResultCode());
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
        AppDriver.run(200);
    }

    /** Show Flights: the Intent of the searching screen. */
    static Intent showFlights(View form) {
        // earlier screens are not this search
        AppDriver.dropStarted();
        AppDriver.tap(form.findViewById(R.id.show_button));
        Intent searching = AppDriver.nextStarted(500);
        assertNotNull("Show Flights started nothing", searching);
        return searching;
    }

    /** The searching screen, then the results screen that it opens with the answer. */
    static FlightSearchResultsActivity results(Intent searching) {
        Activity anim = AppDriver.open(searching);
        Intent results = AppDriver.nextStarted(5000);
        assertNotNull("the search opened no results", results);
        assertTrue(anim.isFinishing());
        FlightSearchResultsActivity list = AppDriver.open(results);
        AppDriver.run(500);
        return list;
    }

    /**
     * Picks the outbound flight (a row of the list), its fare, then the return flight and its
     * fare (the first economy fare, or the business fare), and returns the summary's Intent.
     */
    static Intent chooseFlights(FlightSearchResultsActivity list, int outbound, int inbound, boolean business) {
        return chooseFlights(list, outbound, inbound, business, R.id.regular_price_button);
    }

    /** The same, tapping each flight's price of priceButton (its regular or its Savers Club price). */
    static Intent chooseFlights(FlightSearchResultsActivity list, int outbound, int inbound, boolean business, int priceButton) {
        clickInRow(list.findViewById(R.id.recycler_view), outbound, priceButton);
        Intent fares = AppDriver.nextStarted(3000);
        assertNotNull("no fares for the outbound flight", fares);
        FareTypeActivity outboundFares = AppDriver.open(fares);
        AppDriver.run(1000);
        confirmFare(outboundFares, business);
        assertEquals("the fare screen hands the return flight back to the list", 2, shadowOf(outboundFares).getResultCode());
        shadowOf(list).receiveResult(fares, 2, shadowOf(outboundFares).getResultIntent());
        AppDriver.run(1500);

        clickInRow(list.findViewById(R.id.second_recycler_view), inbound, priceButton);
        Intent returnFares = AppDriver.nextStarted(3000);
        assertNotNull("no fares for the return flight", returnFares);
        FareTypeActivity inboundFares = AppDriver.open(returnFares);
        AppDriver.run(1000);
        confirmFare(inboundFares, business);
        Intent summary = AppDriver.nextStarted(1000);
        assertNotNull("the fares opened no summary", summary);
        return summary;
    }

    static void confirmFare(FareTypeActivity fares, boolean business) {
        if (business) {
            TabLayout tabs = fares.findViewById(R.id.tabs);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (!Integer.valueOf(1000).equals(tabs.getTabAt(i).getTag())) {
                    AppDriver.tap(tabs.getTabAt(i).view);
                }
            }
        } else {
            // the first economy fare, where the window leaves the fares room to show
            RecyclerView economy = fares.findViewById(R.id.recycler_view);
            if (economy.getChildCount() > 0) {
                AppDriver.tap(economy.getChildAt(0).findViewById(R.id.parentBG));
                AppDriver.run(200);
            }
        }
        AppDriver.tap(fares.findViewById(R.id.btn_confirm));
        AppDriver.run(200);
    }

    // ------------------------------------------------------------------ views

    /** A click on a view of a row of a list. */
    static void clickInRow(RecyclerView list, int position, int viewId) {
        View row = laidOut(list).getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        AppDriver.tap(row.findViewById(viewId));
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The calendar's cell of a day, its month scrolled into the list. */
    static View dayCell(RecyclerView months, Calendar day) {
        for (int position = 0; position < months.getAdapter().getItemCount(); position++) {
            months.scrollToPosition(position);
            laidOut(months);
            View cell = taggedWith(months, day);
            if (cell != null) {
                // the list laid out again at its own size on the screen, its month first
                months.requestLayout();
                AppDriver.run(100);
                return cell;
            }
        }
        return null;
    }

    private static View taggedWith(View view, Calendar day) {
        if (view.getTag() instanceof Calendar) {
            Calendar tag = (Calendar) view.getTag();
            if (tag.get(Calendar.YEAR) == day.get(Calendar.YEAR) && tag.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = taggedWith(((ViewGroup) view).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static AlertDialog latestAlert(long ms) {
        for (long t = 0; t < ms; t += 100) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                return (AlertDialog) dialog;
            }
            AppDriver.run(100);
        }
        throw new AssertionError("no message was shown");
    }

    private static String messageOf(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The day so many days from today, in a format of the app. */
    private static String day(int fromToday, String format) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat(format, Locale.ENGLISH).format(day.getTime());
    }
}
