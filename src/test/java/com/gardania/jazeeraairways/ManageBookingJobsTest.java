/*
 * Drives the app's manage-booking flows end to end under Robolectric, against the back end that
 * AppDriver starts. Each test makes a booking through BookingSetup or StandInBooking and retrieves
 * it from My trips by reference and last name. It then walks the screens by tapping views and
 * opening each Intent that AppDriver reports as started. Screens are built as separate activities,
 * so a child screen's result is handed to its parent by hand with receiveResult, innermost screen
 * first. Assertions check both what the screens show and the booking JSON that BookingSetup
 * returns afterwards. System properties set for the class or for single tests switch back-end or
 * widget behaviour on, and are cleared afterwards so later tests do not see them.
 */
package com.gardania.jazeeraairways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.AddAnInfantActivity;
import com.gardania.jazeeraairways.Activities.BookingConfirmationActivity;
import com.gardania.jazeeraairways.Activities.CancelBookingActivity;
import com.gardania.jazeeraairways.Activities.CanelSummaryActivity;
import com.gardania.jazeeraairways.Activities.DateSelectActivty;
import com.gardania.jazeeraairways.Activities.ExtraBaggageActivity;
import com.gardania.jazeeraairways.Activities.FareTypeActivity;
import com.gardania.jazeeraairways.Activities.FlightSummaryActivity;
import com.gardania.jazeeraairways.Activities.FlyAHeadFlightSelectionActivity;
import com.gardania.jazeeraairways.Activities.FlyAHeadJourneySelectionActivity;
import com.gardania.jazeeraairways.Activities.IropModifyFlightResultsActivity;
import com.gardania.jazeeraairways.Activities.ManageBookingSsrsActivity;
import com.gardania.jazeeraairways.Activities.ModifyActivity;
import com.gardania.jazeeraairways.Activities.ModifyFlightActivity;
import com.gardania.jazeeraairways.Activities.ModifyFlightSearchFlightActivity;
import com.gardania.jazeeraairways.Activities.PaymentActivity;
import com.gardania.jazeeraairways.Activities.PaymentDetailsActivity;
import com.gardania.jazeeraairways.Activities.PaymentEmptyActivity;
import com.gardania.jazeeraairways.Activities.SliderMenuActivity;
import com.gardania.jazeeraairways.Activities.SummaryActivity;
import com.gardania.jazeeraairways.Activities.TravelExtrasActivity;
import com.gardania.jazeeraairways.Activities.TripDetailsActivity;
import com.gardania.jazeeraairways.Activities.TripsJourneysActivity;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.GregorianCalendar;
import java.util.Locale;

/** My trips and managing a booking, against the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class ManageBookingJobsTest {

    /**
     * Every booking date is counted from this day, one week after today in UTC. For example, the
     * return booking flies out on this day and comes back on NEXT_WEEK plus 5, twelve days from
     * today. Because it is a static final, it is fixed once when the class loads, so all tests in
     * a run share the same base day.
     */
    private static final LocalDate NEXT_WEEK = LocalDate.now(ZoneOffset.UTC).plusDays(7);

    /**
     * Runs once before any test, so the back end is up for every booking, retrieve and search the
     * tests make. The spinner property is set here so it is already in force when the first screen
     * is built.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
        // spinners tell their listener of a choice after laying out the chosen row, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /**
     * Clears the spinner property after the class, so test classes run later in the same JVM get
     * Robolectric's default spinner behaviour back.
     */
    @AfterClass
    public static void spinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * The home screen, opened anew before every test. myTrips() reaches My trips through its
     * drawer, so every helper that retrieves a booking depends on it.
     */
    private SliderMenuActivity home;

    /** The app's start, as the user opens it, up to the drawer screen. */
    @Before
    public void start() {
        home = AppDriver.home();
    }

    /**
     * Retrieves a confirmed booking and checks the header: the reference, origin KWI and three
     * tabs. It then follows the baggage extra through the per-flight list to the baggage screen,
     * and ends on the itinerary tab.
     */
    @Test
    public void myTripsRetrievesABookingByReferenceAndLastNameIntoManageBooking() throws Exception {
        BookingSetup.Confirmed booking = BookingSetup.confirmedBooking();

        TripDetailsActivity manage = manageBooking(booking);
        assertEquals(booking.recordLocator, ((TextView) manage.findViewById(R.id.number)).getText().toString());
        assertEquals("KWI", ((TextView) manage.findViewById(R.id.fromstation)).getText().toString());
        // The itinerary is the tab at index 1, which is tapped further down.
        assertEquals(3, ((TabLayout) manage.findViewById(R.id.tabLayout)).getTabCount());

        // The extra is found by its shown title, matched against the localized baggage string.
        openExtra(manage, manage.getString(R.string.baggage));
        // The baggage extra first opens a per-flight list. Tapping the first flight's
        // R.id.add_lounge view there then opens the baggage screen.
        Intent flights = AppDriver.nextStarted(1000);
        assertEquals(ManageBookingSsrsActivity.class.getName(), flights.getComponent().getClassName());
        ManageBookingSsrsActivity flightChoice = AppDriver.open(flights);
        RecyclerView rows = flightChoice.findViewById(R.id.recycler_view);
        AppDriver.tap(rows.getChildAt(0).findViewById(R.id.add_lounge));
        Intent bags = AppDriver.nextStarted(1000);
        assertEquals(ExtraBaggageActivity.class.getName(), bags.getComponent().getClassName());
        // The extras tell the baggage screen that it came from manage booking and from which
        // origin, which is KWI for this booking.
        assertTrue(bags.getBooleanExtra("fromManage", false));
        assertEquals("KWI", bags.getStringExtra("origin"));

        // The itinerary tab: the booked flight, with no fare to choose.
        AppDriver.tap(((TabLayout) manage.findViewById(R.id.tabLayout)).getTabAt(1).view);
        AppDriver.run(500);
        // getChildAt(0) is the first laid-out row, the booking's single flight.
        View trip = ((RecyclerView) manage.findViewById(R.id.summary_recyclerView)).getChildAt(0);
        assertTrue(trip.findViewById(R.id.departTime).isShown());
        // The fare-family layout stays hidden because the flight is already booked.
        assertFalse(trip.findViewById(R.id.regularSaversclub_layout).isShown());
    }

    @Test
    public void theItineraryTabStillShowsTheTripAfterManageBookingIsRecreated() throws Exception {
        BookingSetup.Confirmed booking = BookingSetup.confirmedBooking();
        // The screen is built with an ActivityController rather than AppDriver.open, so recreate()
        // can destroy and rebuild it the way a configuration change does.
        ActivityController<TripDetailsActivity> screen = Robolectric.buildActivity(TripDetailsActivity.class,
                manageBookingIntent(booking.recordLocator, booking.lastName)).setup();
        AppDriver.run(3000);
        // turned on manage booking: the system builds the screen and its tabs again
        screen.recreate();
        AppDriver.run(3000);
        TripDetailsActivity manage = screen.get();
        // a screen whose tabs cannot be built again stops short of its own start (on a device it is closed)
        assertEquals(Lifecycle.State.RESUMED, manage.getLifecycle().getCurrentState());
        AppDriver.tap(((TabLayout) manage.findViewById(R.id.tabLayout)).getTabAt(1).view);
        AppDriver.run(500);
        AppDriver.draw(manage); // the pager scrolls to the tab as it is drawn
        View trip = ((RecyclerView) manage.findViewById(R.id.summary_recyclerView)).getChildAt(0);
        assertTrue(trip.findViewById(R.id.departTime).isShown());
        // After the recreate, the first passenger's header must still respond. Once it is tapped,
        // that passenger's segment layout is no longer shown.
        View passenger = ((ViewGroup) manage.findViewById(R.id.passengerDetails)).getChildAt(0);
        AppDriver.tap(passenger.findViewById(R.id.header));
        assertFalse(passenger.findViewById(R.id.segmentLayout).isShown());
    }

    @Test
    public void aReferenceOrLastNameNotOfABookingRetrievesNothing() throws Exception {
        BookingSetup.Confirmed booking = BookingSetup.confirmedBooking();
        TripsJourneysActivity trips = myTrips();
        // Two wrong pairs are tried in turn: the right reference with a wrong last name, then an
        // unknown reference with the right last name. Each must start no screen and must show a
        // dialog whose text includes the pnrandlast message.
        for (String[] tried : new String[][]{{booking.recordLocator, "Nobody"}, {"ZZZZZZ", booking.lastName}}) {
            ((EditText) trips.findViewById(R.id.bookreference)).setText(tried[0]);
            ((EditText) trips.findViewById(R.id.lastname)).setText(tried[1]);
            AppDriver.tap(trips.findViewById(R.id.addtrip));
            // A null from nextStarted means no screen was started, which is the expected outcome
            // for a failed retrieve.
            assertNull("a screen opened for " + tried[0] + "/" + tried[1], AppDriver.nextStarted(3000));
            Dialog refusal = ShadowDialog.getLatestDialog();
            assertTrue(refusal.isShowing());
            String said = AppDriver.texts(refusal.getWindow().getDecorView());
            assertTrue(said, said.contains(trips.getString(R.string.pnrandlast)));
            // The dialog is dismissed so that, on the next attempt, ShadowDialog reports the new
            // dialog as the latest one.
            refusal.dismiss();
        }
    }

    @Test
    public void cancellingBothJourneysOfAReturnBookingListsThemInTheCancellationSummary() throws Exception {
        // Cancels both journeys of a KWI-IST-KWI booking. The cancellation summary must list both
        // routes in order, charge no fee, refund the full amount paid and show the canceled status
        // after Confirm.
        StandInBooking booking = returnBooking();
        TripDetailsActivity manage = manageBooking(booking.recordLocator, booking.lastName);
        // The amount is read from the first payment before cancelling and formatted as the summary
        // shows it. For example, 45.5 becomes KWD 45.500, and Locale.ENGLISH keeps the dot as the
        // decimal separator.
        String paid = String.format(Locale.ENGLISH, "KWD %.3f", BookingSetup.booking().getJSONArray("payments").getJSONObject(0)
                .getJSONObject("amounts").getDouble("amount"));

        Intent summary = cancelJourneys(manage, 0, 1);
        assertNotNull("no cancellation summary", summary);
        assertEquals(CanelSummaryActivity.class.getName(), summary.getComponent().getClassName());

        CanelSummaryActivity cancellation = AppDriver.open(summary);
        AppDriver.run(200);
        RecyclerView cancelled = cancellation.findViewById(R.id.cancel_summary_rv);
        // Two rows, one per cancelled journey, each checked below against the routes table:
        // outbound first, then the return.
        assertEquals(2, cancelled.getAdapter().getItemCount());
        String[][] routes = {{"KWI", "IST"}, {"IST", "KWI"}};
        for (int i = 0; i < routes.length; i++) {
            assertEquals(routes[i][0], ((TextView) cancelled.getChildAt(i).findViewById(R.id.cancel_from_station_tv)).getText().toString());
            assertEquals(routes[i][1], ((TextView) cancelled.getChildAt(i).findViewById(R.id.cancel_to_station_tv)).getText().toString());
        }
        assertEquals(booking.recordLocator, text(cancellation, R.id.pnr_number));
        assertEquals(paid, text(cancellation, R.id.amount_paid));
        assertEquals("no fee for a cancellation", "KWD 0.000", text(cancellation, R.id.cancellation_fee));
        // The refund equals the amount paid because the fee above is zero.
        assertEquals(text(cancellation, R.id.amount_paid), text(cancellation, R.id.refund_amount));
        AppDriver.tap(cancellation.findViewById(R.id.confirm_button));
        AppDriver.run(2000);
        assertEquals(cancellation.getString(R.string.canceled_text), text(cancellation, R.id.pnr_status_test));
    }

    @Test
    public void cancellingOnlyTheFirstJourneyOfAReturnBookingKeepsTheReturnJourney() throws Exception {
        // Ticks cancel on row 0 only, then checks that the session booking still holds exactly one
        // journey, the return from IST.
        StandInBooking booking = returnBooking();
        TripDetailsActivity manage = manageBooking(booking.recordLocator, booking.lastName);
        assertEquals(CanelSummaryActivity.class.getName(), cancelJourneys(manage, 0).getComponent().getClassName());

        // the booking in the session still holds the return journey, which the user did not cancel
        JSONArray kept = BookingSetup.booking().optJSONArray("journeys");
        // kept is null when the journeys key is absent. Counting that as 0 makes the failure a
        // clear count mismatch instead of a NullPointerException on the next line.
        assertEquals("journeys left after cancelling the outbound", 1, kept == null ? 0 : kept.length());
        assertEquals("IST", kept.getJSONObject(0).getJSONObject("designator").getString("origin"));
    }

    /** Taps the trip's Cancel, ticks cancel on the given journey rows and proceeds; returns the screen then started. */
    private static Intent cancelJourneys(TripDetailsActivity manage, int... rows) {
        // The Cancel button on manage booking opens the modify-flight screen, which offers a
        // cancel and a change choice for each journey row.
        AppDriver.tap(manage.findViewById(R.id.cancelButton));
        Intent modify = AppDriver.nextStarted(2000);
        assertEquals(ModifyFlightActivity.class.getName(), modify.getComponent().getClassName());
        ModifyFlightActivity modifyFlight = AppDriver.open(modify);
        AppDriver.run(500);
        RecyclerView list = modifyFlight.findViewById(R.id.summary_recyclerView);
        // Rows are ticked one at a time, with a short run after each, so each tick is handled
        // before the next one.
        for (int row : rows) {
            AppDriver.tap(list.getChildAt(row).findViewById(R.id.cancel_flight_rb));
            AppDriver.run(100);
        }
        // The passengerTxtVw view serves as this screen's proceed control.
        AppDriver.tap(modifyFlight.findViewById(R.id.passengerTxtVw));
        AppDriver.run(1000);
        // The result may be null if nothing was started within the wait; callers check it with
        // assertNotNull or read its component directly.
        return AppDriver.nextStarted(10000);
    }

    @Test
    public void changingTheFlightDateSearchesTheNewDateForTheBookedRoute() throws Exception {
        StandInBooking booking = returnBooking();
        TripDetailsActivity manage = manageBooking(booking.recordLocator, booking.lastName);
        // the outbound moves two days earlier, before its return
        LocalDate newDate = NEXT_WEEK.minusDays(2);
        ModifyFlightActivity modifyFlight = outboundMovedTo(manage, newDate);
        AppDriver.tap(modifyFlight.findViewById(R.id.passengerTxtVw));
        Intent search = AppDriver.nextStarted(2000);
        assertEquals(ModifyFlightSearchFlightActivity.class.getName(), search.getComponent().getClassName());

        // Opening the search screen starts the results screen by itself, with no tap needed.
        AppDriver.open(search);
        Intent results = AppDriver.nextStarted(10000);
        assertNotNull("no modify results", results);
        assertEquals(ModifyActivity.class.getName(), results.getComponent().getClassName());
        ModifyActivity modify = AppDriver.open(results);
        AppDriver.run(1000);
        RecyclerView flights = modify.findViewById(R.id.recycler_view);
        // The booked route has three flights on the new day.
        assertEquals(3, flights.getAdapter().getItemCount());
        // a run that made no search before: the rows show their price and flight number all the same
        assertTrue(text(flights.getChildAt(0), R.id.regular_price_amount).startsWith("KWD "));
        assertTrue(text(flights.getChildAt(0), R.id.flight_no).contains("J9"));
        AppDriver.tap(flights.getChildAt(0).findViewById(R.id.regular_price_button));
        Intent fares = AppDriver.nextStarted(2000);
        assertNotNull("no fare choice", fares);
        assertEquals(FareTypeActivity.class.getName(), fares.getComponent().getClassName());
        // The fare screen receives the new date as startDate in ISO form, as LocalDate.toString
        // gives it. The fromManageBook flag marks the change as coming from manage booking.
        assertEquals(newDate.toString(), fares.getStringExtra("startDate"));
        assertTrue(fares.getBooleanExtra("fromManageBook", false));

        // through to the change's summary: the moved outbound is the departing flight, before the kept return
        String flightNo = text(flights.getChildAt(0), R.id.flight_no).replace(" ", "");
        FareTypeActivity fareChoice = AppDriver.open(fares);
        AppDriver.run(1000);
        // Reuses the search tests' fare confirmation on this fare screen.
        BookingSearchJobsTest.confirmFare(fareChoice, false);
        // on a trip with a return, the fare screen hands the flight back to the list (2)
        shadowOf(modify).receiveResult(fares, 2, shadowOf(fareChoice).getResultIntent());
        FlightSummaryActivity sell = AppDriver.open(AppDriver.started(FlightSummaryActivity.class, 5000));
        AppDriver.run(3000);
        assertAmountToPay(sell);
        // the moved outbound leaves in five days, past the 72 hours before departure in which a fare can be held
        assertFalse("Hold your fare on a flight days away", sell.findViewById(R.id.farelockView).isShown());
        AppDriver.tap(sell.findViewById(R.id.nextlauout));
        TravelExtrasActivity extras = AppDriver.open(AppDriver.started(TravelExtrasActivity.class, 10000));
        AppDriver.run(2000);
        AppDriver.tap(extras.findViewById(R.id.gotonext));
        SummaryActivity summary = AppDriver.open(AppDriver.started(SummaryActivity.class, 5000));
        AppDriver.run(2000);
        View first = ((RecyclerView) summary.findViewById(R.id.summary_recyclerView)).getChildAt(0);
        // The first summary row must be the moved outbound. Its date is formatted with the app's
        // own Utils.getDepDayFormat, so both sides use the same format.
        assertEquals(summary.getString(R.string.departing_flight_text), text(first, R.id.selectedFlightText));
        assertEquals(Utils.getDepDayFormat(newDate.toString(), "", summary), text(first, R.id.from_date));
        assertEquals(flightNo, text(first, R.id.fflightcode));
    }

    /** From manage booking to the change of flight, with the outbound's change chosen and moved to that date. */
    private static ModifyFlightActivity outboundMovedTo(TripDetailsActivity manage, LocalDate date) {
        AppDriver.tap(manage.findViewById(R.id.cancelButton));
        ModifyFlightActivity modifyFlight = AppDriver.open(AppDriver.nextStarted(2000));
        AppDriver.run(500);
        // Row 0 is the outbound. Choosing change on it makes its departure-date field usable.
        View row = ((RecyclerView) modifyFlight.findViewById(R.id.summary_recyclerView)).getChildAt(0);
        AppDriver.tap(row.findViewById(R.id.change_flight_rb));
        AppDriver.run(100);
        AppDriver.tap(row.findViewById(R.id.departure_date_rl));
        // The date field opens the calendar, and tapDay picks the day and hands the result back to
        // the modify screen.
        tapDay(modifyFlight, AppDriver.nextStarted(1000), date);
        return modifyFlight;
    }

    @Test
    public void aDateArrowOnChangeResultsOpenedOfflineKeepsTheScreen() throws Exception {
        // Reaches the change results as in the date-change test, but the network is dropped before
        // the results screen is created. Tapping the next and previous date arrows must then show
        // the connection-error toast and keep the screen open.
        StandInBooking booking = returnBooking();
        TripDetailsActivity manage = manageBooking(booking.recordLocator, booking.lastName);
        ModifyFlightActivity modifyFlight = outboundMovedTo(manage, NEXT_WEEK.minusDays(2));
        AppDriver.tap(modifyFlight.findViewById(R.id.passengerTxtVw));
        AppDriver.open(AppDriver.started(ModifyFlightSearchFlightActivity.class, 2000));
        Intent results = AppDriver.started(ModifyActivity.class, 10000);

        // the connection drops before the results screen opens: no dates are shown
        shadowOf(manage.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ModifyActivity modify = AppDriver.open(results);
        AppDriver.tap(modify.findViewById(R.id.next_arow));
        AppDriver.tap(modify.findViewById(R.id.prev_arow));
        AppDriver.run(200);
        assertFalse(modify.isFinishing());
        assertEquals(modify.getString(R.string.intercnctErrmsg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changingTheReturnJourneysDateSellsTheReturnFlightOfTheNewDate() throws Exception {
        // Changes only the return journey, to ten days from today (NEXT_WEEK plus 3). The booking
        // must end with the original outbound and a return from IST on the new date.
        StandInBooking booking = returnBooking();
        TripDetailsActivity manage = manageBooking(booking.recordLocator, booking.lastName);
        AppDriver.tap(manage.findViewById(R.id.cancelButton));
        ModifyFlightActivity modifyFlight = AppDriver.open(AppDriver.nextStarted(2000));
        AppDriver.run(500);
        RecyclerView rows = modifyFlight.findViewById(R.id.summary_recyclerView);
        View row = rows.getChildAt(1);
        AppDriver.tap(row.findViewById(R.id.change_flight_rb));
        AppDriver.run(100);
        AppDriver.tap(row.findViewById(R.id.departure_date_rl));
        Intent calendar = AppDriver.nextStarted(1000);
        LocalDate newDate = NEXT_WEEK.plusDays(3);
        // The calendar's result is delivered directly here rather than through tapDay. The date
        // goes in the depDate1 extra in dd MMM yyyy form, with English month abbreviations so the
        // text does not depend on the default locale.
        shadowOf(modifyFlight).receiveResult(calendar, Activity.RESULT_OK, new Intent().putExtra("depDate1",
                newDate.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))));
        AppDriver.tap(modifyFlight.findViewById(R.id.passengerTxtVw));
        AppDriver.open(AppDriver.started(ModifyFlightSearchFlightActivity.class, 2000));
        ModifyActivity modify = AppDriver.open(AppDriver.started(ModifyActivity.class, 10000));
        AppDriver.run(1000);

        // The return journey changed alone is the screen's second journey, listed in its second list.
        RecyclerView flights = modify.findViewById(R.id.second_recycler_view);
        assertEquals(3, flights.getAdapter().getItemCount());
        AppDriver.tap(flights.getChildAt(0).findViewById(R.id.regular_price_button));
        Intent fares = AppDriver.started(FareTypeActivity.class, 2000);
        // A changed return passes its date as endDate, whereas a changed outbound passes it as
        // startDate.
        assertEquals(newDate.toString(), fares.getStringExtra("endDate"));
        FareTypeActivity fareChoice = AppDriver.open(fares);
        AppDriver.run(1000);
        // Unlike the outbound change, no result is handed back to the list here, because a return
        // goes straight on to the summary from the fare screen.
        BookingSearchJobsTest.confirmFare(fareChoice, false);
        FlightSummaryActivity sell = AppDriver.open(AppDriver.started(FlightSummaryActivity.class, 5000));
        AppDriver.run(5000);
        assertAmountToPay(sell);

        // departures[0] is the outbound's original departure, which must be unchanged. The
        // return's departure must start with the new ISO date.
        JSONArray journeys = BookingSetup.booking().getJSONArray("journeys");
        assertEquals(booking.departures[0], journeys.getJSONObject(0).getJSONObject("designator").getString("departure"));
        JSONObject newReturn = journeys.getJSONObject(1).getJSONObject("designator");
        assertEquals("IST", newReturn.getString("origin"));
        assertTrue(newReturn.getString("departure").startsWith(newDate.toString()));
    }

    @Test
    public void aDisruptedFlightIsChangedForAnotherFlightOfTheRoute() throws Exception {
        // the outbound of a booking, then the return of another
        changeDisruptedJourney(0);
        changeDisruptedJourney(1);
    }

    /** Moves the disrupted journey (0 the outbound, 1 the return) of a new return booking onto another flight of its day after. */
    private void changeDisruptedJourney(int journey) throws Exception {
        StandInBooking booking = returnBooking();
        // The journey key comes from the retrieved booking, and its ~-separated parts are used
        // below. Part 1 follows J9 in the notice, parts 2 and 3 are the origin and destination of
        // the filler bookings, and part 4 is read by LocalDate.parse.
        String journeyKey = retrieved(booking).getJSONArray("journeys").getJSONObject(journey).getString("journeyKey");
        // Naming this key in the property marks that journey as disrupted. The finally block
        // clears it even when an assertion fails, so later tests see no disruption.
        System.setProperty("standin.disruptedFlights", journeyKey);
        // as in a run that made no search before (a search sets the bundles it offers)
        Utils.firstJourneyBundleOffers = null;
        Utils.secondJourneyBundleOffers = null;
        try {
            TripDetailsActivity manage = manageBooking(booking.recordLocator, booking.lastName);
            // The disruption notice must be shown on manage booking and must name the booked
            // flight number.
            assertTrue("no disruption notice", manage.findViewById(R.id.overview_irop_main_ll).isShown());
            assertTrue(text(manage, R.id.show_irop_regret_tv).contains("J9 " + journeyKey.split("~")[1]));
            AppDriver.tap(manage.findViewById(R.id.cancelButton));
            Intent modify = AppDriver.nextStarted(2000);
            assertEquals(ModifyFlightActivity.class.getName(), modify.getComponent().getClassName());
            // The fromIrop flag is carried from manage booking through the modify, search and fare
            // screens, and it is checked at each of them.
            assertTrue(modify.getBooleanExtra("fromIrop", false));
            ModifyFlightActivity modifyFlight = AppDriver.open(modify);
            AppDriver.run(500);
            // The row is looked up by adapter position, so position 0 or 1 is the outbound or the
            // return whatever is laid out.
            View row = ((RecyclerView) modifyFlight.findViewById(R.id.summary_recyclerView)).getLayoutManager().findViewByPosition(journey);
            AppDriver.tap(row.findViewById(R.id.change_flight_rb));
            AppDriver.run(100);
            AppDriver.tap(row.findViewById(R.id.departure_date_rl));
            // the day after (an outbound's is before the return)
            LocalDate newDate = LocalDate.parse(journeyKey.split("~")[4]).plusDays(1);
            // Each of the nine filler bookings named Full takes one seat on the new day's flight
            // at index 2, filling it. That flight is then row 2 of the three-row list below.
            for (int seat = 0; seat < 9; seat++) {
                // the day's last flight is full in the booked fare family (Economy Light, 9 seats)
                StandInBooking.confirmed("Full", new String[0], new StandInBooking.Leg(journeyKey.split("~")[2], journeyKey.split("~")[3], newDate, 2));
            }
            tapDay(modifyFlight, AppDriver.nextStarted(1000), newDate);
            AppDriver.tap(modifyFlight.findViewById(R.id.passengerTxtVw));
            Intent search = AppDriver.nextStarted(2000);
            assertEquals(ModifyFlightSearchFlightActivity.class.getName(), search.getComponent().getClassName());
            assertTrue(search.getBooleanExtra("fromIrop", false));

            AppDriver.open(search);
            Intent results = AppDriver.nextStarted(10000);
            assertNotNull("no alternative flights", results);
            assertEquals(IropModifyFlightResultsActivity.class.getName(), results.getComponent().getClassName());
            IropModifyFlightResultsActivity alternatives = AppDriver.open(results);
            AppDriver.run(1000);
            // a return is listed in the screen's second list
            RecyclerView flights = alternatives.findViewById(journey == 0 ? R.id.recycler_view : R.id.second_recycler_view);
            assertEquals("the flights of the day asked", 3, flights.getAdapter().getItemCount());
            // Tapping the full row must start nothing; row 1 is picked instead.
            View full = AppDriver.tapRow(flights, 2);
            assertTrue("the full flight shows no Sold out", full.findViewById(R.id.sold_out).isShown());
            assertNull("the full flight was picked", AppDriver.nextStarted(1000));
            AppDriver.tapRow(flights, 1);
            Intent fares = AppDriver.nextStarted(3000);
            assertEquals(FareTypeActivity.class.getName(), fares.getComponent().getClassName());
            assertTrue(fares.getBooleanExtra("fromIrop", false));
            assertEquals(newDate.toString(), fares.getStringExtra("startDate"));
            // The chosen flight's jrnyKey, which the booking's journey must carry once the change
            // is confirmed.
            String newFlight = new JSONObject(fares.getStringExtra("selectedFlight")).getString("jrnyKey");

            // The fare screen takes the booked fare by itself (as its Confirm does) and hands an outbound
            // back to the list (2, on a trip with a return); a return goes on to the summary.
            FareTypeActivity fareType = AppDriver.open(fares);
            AppDriver.run(500);
            AppDriver.tap(fareType.findViewById(R.id.btn_confirm));
            // Only an outbound returns code 2 to the list, and that result is delivered here by
            // hand. A return goes on to the flight summary without it.
            if (journey == 0) {
                assertEquals(2, shadowOf(fareType).getResultCode());
                shadowOf(alternatives).receiveResult(fares, 2, shadowOf(fareType).getResultIntent());
            }
            AppDriver.open(AppDriver.started(FlightSummaryActivity.class, 5000));
            TravelExtrasActivity extras = AppDriver.open(AppDriver.started(TravelExtrasActivity.class, 10000));
            AppDriver.run(2000);
            AppDriver.tap(extras.findViewById(R.id.travel_extras_confirm_btn));
            AppDriver.open(AppDriver.started(SummaryActivity.class, 5000));
            BookingConfirmationActivity confirmed = AppDriver.open(AppDriver.started(BookingConfirmationActivity.class, 10000));
            // The status text is filled in some time after the screen opens, so runUntil polls for
            // up to 30 seconds.
            assertTrue("no booking status", AppDriver.runUntil(() -> !text(confirmed, R.id.txt_booking).isEmpty(), 30000));
            assertEquals(confirmed.getString(R.string.bookin_confirmation), text(confirmed, R.id.txt_booking));
            assertEquals(booking.recordLocator, text(confirmed, R.id.pnr));
            JSONArray journeys = retrieved(booking).getJSONArray("journeys");
            // The changed journey must now hold the chosen flight's key. The other journey (1
            // minus journey, so 1 when the outbound changed and 0 when the return changed) must
            // keep its original departure.
            assertEquals(newFlight, journeys.getJSONObject(journey).getString("journeyKey"));
            assertEquals(booking.departures[1 - journey], journeys.getJSONObject(1 - journey).getJSONObject("designator").getString("departure"));
        } finally {
            System.clearProperty("standin.disruptedFlights");
        }
    }

    @Test
    public void anInfantAddedOnTheLapOfTheAdultJoinsTheBooking() throws Exception {
        // Adds an infant on the first adult's lap from the extras tab and checks the infant in the
        // session booking. It then pays the KWD 10.000 owed with voucher GIFT100, and checks that
        // the booking, retrieved again, still holds the infant.
        BookingSetup.Confirmed booking = BookingSetup.confirmedBooking();
        TripDetailsActivity manage = manageBooking(booking);
        openExtra(manage, "Add Infant");
        Intent infantScreen = AppDriver.nextStarted(1000);
        assertEquals(AddAnInfantActivity.class.getName(), infantScreen.getComponent().getClassName());
        AddAnInfantActivity addInfant = AppDriver.open(infantScreen);
        AppDriver.run(500);

        View row = ((RecyclerView) addInfant.findViewById(R.id.passengers_recyclerView)).getChildAt(0);
        // The add button opens the infant form inside the first passenger row.
        AppDriver.tap(row.findViewById(R.id.add_View_button));
        AppDriver.run(200);
        Spinner adult = row.findViewById(R.id.travelwithspinner);
        // A down event reaches the spinner before its selection is set, so the choice arrives as
        // it would after a user's touch.
        adult.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        adult.setSelection(1);
        AppDriver.run(300);
        // The row is looked up again after the choice, in case the list rebound its views.
        row = ((RecyclerView) addInfant.findViewById(R.id.passengers_recyclerView)).getChildAt(0);
        // Selection 1 is the adult Ada with the booking's last name, and the infant's fee then
        // reads +KWD 10.000.
        assertEquals("Ada " + booking.lastName, ((TextView) adult.getSelectedView()).getText().toString());
        assertEquals("+KWD 10.000", ((TextView) row.findViewById(R.id.selected_infantPassenger_amount)).getText().toString());
        ((Spinner) row.findViewById(R.id.titlespinner)).setSelection(1);
        ((EditText) row.findViewById(R.id.fname)).setText("Lina");
        ((EditText) row.findViewById(R.id.lname)).setText("Hamdan");
        ((Spinner) row.findViewById(R.id.spinnernationality)).setSelection(1);
        AppDriver.run(300);
        AppDriver.tap(row.findViewById(R.id.edit_dob));
        // Tapping the birth-date field shows a DatePickerDialog, which is the latest dialog.
        DatePickerDialog birthDate = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate born = NEXT_WEEK.minusMonths(8);
        // DatePickerDialog counts months from 0, so a birth in March (month value 3) is passed as
        // 2.
        birthDate.updateDate(born.getYear(), born.getMonthValue() - 1, born.getDayOfMonth());
        birthDate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.run(100);
        AppDriver.tap(addInfant.findViewById(R.id.done_btn));
        AppDriver.run(1000);

        assertTrue("the infant screen did not close", addInfant.isFinishing());
        JSONObject infant = BookingSetup.booking().getJSONArray("passengers").getJSONObject(0).getJSONObject("value")
                .getJSONObject("infant");
        assertEquals("Lina", infant.getJSONObject("name").getString("first"));
        // Selection 1 of the title spinner is stored as MISS.
        assertEquals("MISS", infant.getJSONObject("name").getString("title"));
        // The birth date is stored at midnight: the ISO date of born followed by T00:00:00.
        assertEquals(born + "T00:00:00", infant.getString("dateOfBirth"));

        // The tab reads the booking again and pays what the infant costs (summary, payment by voucher).
        shadowOf(manage).receiveResult(infantScreen, Activity.RESULT_OK, shadowOf(addInfant).getResultIntent());
        AppDriver.run(1000);
        assertEquals("KWD 10.000", text(manage, R.id.amount));
        AppDriver.tap(manage.findViewById(R.id.paynow));
        Intent toSummary = AppDriver.nextStarted(1000);
        assertEquals(SummaryActivity.class.getName(), toSummary.getComponent().getClassName());
        SummaryActivity summary = AppDriver.open(toSummary);
        // Waits until the summary's total view has text, the sign that its prices have loaded.
        AppDriver.runUntil(() -> text(summary, R.id.rupee).length() > 0, 10000);
        AppDriver.tap(summary.findViewById(R.id.nextlauout));
        Intent toPayment = AppDriver.started(PaymentActivity.class, 2000);
        PaymentActivity payment = AppDriver.open(toPayment);
        AppDriver.runUntil(() -> ((RecyclerView) payment.findViewById(R.id.recycler_view)).getChildCount() > 0, 10000);
        // PaymentJobsTest.tapMethod picks the payment method whose label is the voucher string.
        PaymentJobsTest.tapMethod(payment, R.string.vouchertext);
        Intent toVoucher = AppDriver.nextStarted(2000);
        PaymentDetailsActivity voucher = AppDriver.open(toVoucher);
        AppDriver.run(1000);
        AppDriver.tap(voucher.findViewById(R.id.payment_detail_add_vou_ll));
        ((EditText) voucher.findViewById(R.id.payment_voucher_code_et)).setText("GIFT100");
        AppDriver.tap(voucher.findViewById(R.id.apply_btn));
        // Waits for the applied voucher to appear in the list before confirming.
        AppDriver.runUntil(() -> ((RecyclerView) voucher.findViewById(R.id.payment_vou_rv)).getAdapter().getItemCount() > 0, 5000);
        AppDriver.tap(voucher.findViewById(R.id.confirm_btn));
        Intent toEmpty = AppDriver.started(PaymentEmptyActivity.class, 5000);
        PaymentEmptyActivity empty = AppDriver.open(toEmpty);
        // The empty payment screen finishes by itself, and only then is its result ready to hand
        // back.
        AppDriver.runUntil(empty::isFinishing, 5000);
        // Results go back up the chain by hand, innermost first: empty to voucher, voucher to
        // payment, then payment to summary, each with code 2. Summary then passes manage booking
        // whatever code and Intent it set.
        shadowOf(voucher).receiveResult(toEmpty, 2, shadowOf(empty).getResultIntent());
        shadowOf(payment).receiveResult(toVoucher, 2, shadowOf(voucher).getResultIntent());
        shadowOf(summary).receiveResult(toPayment, 2, shadowOf(payment).getResultIntent());
        shadowOf(manage).receiveResult(toSummary, shadowOf(summary).getResultCode(), shadowOf(summary).getResultIntent());
        AppDriver.run(1000);
        // Once the balance is settled, the pay-now button is no longer shown.
        assertFalse("still to pay", manage.findViewById(R.id.paynow).isShown());

        // Opened again, the booking holds the infant.
        manageBooking(booking);
        assertEquals("Lina", BookingSetup.booking().getJSONArray("passengers").getJSONObject(0).getJSONObject("value")
                .getJSONObject("infant").getJSONObject("name").getString("first"));
    }

    @Test
    public void flyAheadMovesTheJourneyToAnEarlierFlightOfTheDay() throws Exception {
        // Moves a KWI-DXB journey to the first earlier flight of the same day. The retrieved
        // booking must depart earlier with nothing due, and manage booking must reopen from the
        // confirmation on the moved booking.
        StandInBooking booking = flyAheadBooking();
        flyAheadToTheFirstEarlierFlight(booking);
        Intent confirmation = AppDriver.nextStarted(5000);
        assertNotNull("the move was not confirmed", confirmation);
        assertEquals(BookingConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());

        // A fresh retrieve through the same endpoint and ModifyBooking flow type that manage
        // booking uses.
        JSONObject moved = BookingSetup.call(CONSTATNTS.GET_BOOKING_RETRIVE + "?Recordlocator=" + booking.recordLocator
                + "&Lastname=" + booking.lastName + "&Flowtype=ModifyBooking", null, "GET").getJSONObject("data")
                .getJSONObject("bookingRetrievev2").getJSONArray("journeys").getJSONObject(0);
        String departure = moved.getJSONObject("designator").getString("departure");
        // ISO timestamps of equal length sort as strings in time order, so a smaller string is an
        // earlier departure.
        assertTrue(departure.compareTo(booking.departures[0]) < 0);
        // balanceDue is compared with a tolerance of 0.0005, half of the smallest unit at the
        // three decimals KWD shows.
        assertEquals(0.0, BookingSetup.booking().getJSONObject("breakdown").getDouble("balanceDue"), 0.0005);

        // The confirmation shows the booking's status and reference (read a second after it opens), and
        // manage booking opens from it on the moved booking.
        BookingConfirmationActivity confirmed = AppDriver.open(confirmation);
        assertTrue("no booking status", AppDriver.runUntil(() -> !text(confirmed, R.id.txt_booking).isEmpty(), 20000));
        assertEquals(confirmed.getString(R.string.bookin_confirmation), text(confirmed, R.id.txt_booking));
        assertEquals(booking.recordLocator, text(confirmed, R.id.pnr));
        // the passenger's extras name the fly ahead bought: its title, then what it is
        assertTrue("no fly ahead line", AppDriver.runUntil(() -> AppDriver.texts(confirmed.findViewById(R.id.passengerDetails))
                .contains("\nFly ahead - Earlier flight on the day\n"), 5000));
        // Tapping the total layout reveals the extras total, which must show a KWD amount.
        AppDriver.tap(confirmed.findViewById(R.id.total_layout));
        assertTrue(text(confirmed, R.id.travelExtraTotal).startsWith("KWD "));
        AppDriver.tap(confirmed.findViewById(R.id.manage_booking));
        Intent details = AppDriver.nextStarted(2000);
        assertEquals(TripDetailsActivity.class.getName(), details.getComponent().getClassName());
        // previousScreen set to Booking marks manage booking as opened from the confirmation.
        assertEquals("Booking", details.getStringExtra("previousScreen"));
        TripDetailsActivity manageAgain = AppDriver.open(details);
        AppDriver.run(2000);
        assertEquals(booking.recordLocator, text(manageAgain, R.id.number));
        // Characters 11 to 15 of a timestamp shaped like yyyy-MM-ddTHH:mm are HH:mm, the moved
        // departure time that the date line must end with.
        assertTrue(text(manageAgain, R.id.date_time).endsWith(departure.substring(11, 16)));
    }

    @Test
    public void aFlyAheadMoveTheServerRefusesIsReportedAndTheJourneyStays() throws Exception {
        // With standin.moveRefused set, the move fails. The error toast must show, no screen may
        // start, and the journey must keep its departure. The property is cleared in finally.
        StandInBooking booking = flyAheadBooking();
        System.setProperty("standin.moveRefused", "true");
        try {
            FlyAHeadFlightSelectionActivity flightChoice = flyAheadToTheFirstEarlierFlight(booking);
            assertTrue("the refusal was not shown", AppDriver.runUntil(
                    () -> flightChoice.getString(R.string.error_msg).equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));
            assertNull(AppDriver.nextStarted(1000));
            assertEquals(booking.departures[0], retrieved(booking).getJSONArray("journeys").getJSONObject(0)
                    .getJSONObject("designator").getString("departure"));
        } finally {
            System.clearProperty("standin.moveRefused");
        }
    }

    /** A confirmed booking KWI-DXB on the second flight of its day, with fly ahead. */
    private static StandInBooking flyAheadBooking() throws Exception {
        // Leg index 2 matches the day's flight at index 2 in the full-flight setup above. That
        // leaves two earlier flights, the count the fly-ahead helper asserts.
        return StandInBooking.confirmed("Hamdan", new String[]{"FLYA"}, new StandInBooking.Leg("KWI", "DXB", NEXT_WEEK.plusDays(2), 2));
    }

    /** Opens fly ahead in manage booking, picks the first of the two earlier flights of the day and proceeds. */
    private FlyAHeadFlightSelectionActivity flyAheadToTheFirstEarlierFlight(StandInBooking booking) throws Exception {
        TripDetailsActivity manage = manageBooking(booking.recordLocator, booking.lastName);
        openExtra(manage, "Fly ahead");
        Intent journeys = AppDriver.nextStarted(1000);
        assertEquals(FlyAHeadJourneySelectionActivity.class.getName(), journeys.getComponent().getClassName());
        FlyAHeadJourneySelectionActivity journeyChoice = AppDriver.open(journeys);
        AppDriver.run(300);
        // Selects the first journey row, then proceeds to the list of earlier flights.
        AppDriver.tap(((RecyclerView) journeyChoice.findViewById(R.id.fly_a_head_available_journeys_recyclerView)).getChildAt(0)
                .findViewById(R.id.flight_select_text_button));
        AppDriver.tap(journeyChoice.findViewById(R.id.proceedlauout));
        Intent flights = AppDriver.nextStarted(5000);
        assertNotNull("no earlier flights", flights);
        assertEquals(FlyAHeadFlightSelectionActivity.class.getName(), flights.getComponent().getClassName());
        FlyAHeadFlightSelectionActivity flightChoice = AppDriver.open(flights);
        AppDriver.run(1000);
        RecyclerView trips = flightChoice.findViewById(R.id.fly_a_head_available_journeys_recyclerView);
        // The earlier flights form a nested list inside the first journey row.
        RecyclerView earlier = trips.getChildAt(0).findViewById(R.id.fly_a_head_available_flights_recyclerView);
        assertEquals("the two earlier flights of the day", 2, earlier.getAdapter().getItemCount());
        AppDriver.tap(earlier.getChildAt(0).findViewById(R.id.flight_select_text_button));
        AppDriver.run(200);
        // Proceeding requests the move. The caller checks the outcome: a confirmation screen, or
        // the refusal toast with nothing started.
        AppDriver.tap(flightChoice.findViewById(R.id.proceedlauout));
        return flightChoice;
    }

    @Test
    public void aCancelledBookingRetrievedInMyTripsOpensItsRefundSummary() throws Exception {
        // Cancels the booking through API calls rather than the screens, then retrieves it in My
        // trips. A cancelled booking must open the refund summary instead of manage booking,
        // showing the full refund and no fee.
        BookingSetup.Confirmed booking = BookingSetup.confirmedBooking();
        double refund = cancelJourneys(booking);

        TripsJourneysActivity trips = myTrips();
        ((EditText) trips.findViewById(R.id.bookreference)).setText(booking.recordLocator);
        ((EditText) trips.findViewById(R.id.lastname)).setText(booking.lastName);
        AppDriver.tap(trips.findViewById(R.id.addtrip));
        Intent next = AppDriver.nextStarted(10000);
        assertNotNull(next);
        assertEquals(CancelBookingActivity.class.getName(), next.getComponent().getClassName());
        CancelBookingActivity refundSummary = AppDriver.open(next);
        AppDriver.run(2000);
        assertEquals(booking.recordLocator, text(refundSummary, R.id.pnr_number));
        // The refund is formatted as the screen shows it; for example, 45.5 becomes KWD 45.500.
        assertEquals(String.format(Locale.ENGLISH, "KWD %.3f", refund), text(refundSummary, R.id.refund_amount));
        assertEquals("all that was paid is refunded", text(refundSummary, R.id.refund_amount), text(refundSummary, R.id.total_amount));
        assertEquals("no fee for a cancellation", "KWD 0.000", text(refundSummary, R.id.spoilageFee));
    }

    /** A confirmed return booking KWI-IST, a week ahead and back five days later. */
    private static StandInBooking returnBooking() throws Exception {
        return StandInBooking.confirmed("Hamdan", new String[0], new StandInBooking.Leg("KWI", "IST", NEXT_WEEK, 1),
                new StandInBooking.Leg("IST", "KWI", NEXT_WEEK.plusDays(5), 1));
    }

    /** Taps the row of an extra in the travel extras tab of manage booking. */
    private static void openExtra(TripDetailsActivity manage, String name) {
        // Each position is scrolled into view before the lookup, because findViewByPosition only
        // returns rows that are laid out. The short run lets that layout happen.
        RecyclerView extras = manage.findViewById(R.id.travel_extras_recycler);
        for (int i = 0; i < extras.getAdapter().getItemCount(); i++) {
            extras.scrollToPosition(i);
            AppDriver.run(100);
            View row = extras.getLayoutManager().findViewByPosition(i);
            if (name.equals(((TextView) row.findViewById(R.id.traveltype)).getText().toString())) {
                AppDriver.tap(row.findViewById(R.id.parent_layout));
                return;
            }
        }
        // Reached only when no row title matches, and it names the extra that was sought.
        throw new AssertionError("no extra " + name);
    }

    /**
     * Cancels every journey of the booking as manage booking does (retrieve, delete the journeys, refund what
     * was paid to credit, commit); returns the refund.
     */
    private static double cancelJourneys(BookingSetup.Confirmed booking) throws JSONException {
        // The retrieve comes first, so BookingSetup.booking() below holds this booking's journeys.
        BookingSetup.call(CONSTATNTS.GET_BOOKING_RETRIVE + "?Recordlocator=" + booking.recordLocator + "&Lastname="
                + booking.lastName + "&Flowtype=ModifyBooking", null, "GET");
        JSONArray journeys = BookingSetup.booking().getJSONArray("journeys");
        for (int i = 0; i < journeys.length(); i++) {
            // One TripDelete per journey key, sent with the refare-forcing and reprice-preventing
            // flags set in the request body.
            BookingSetup.call(CONSTATNTS.BASE_URL + "/TripDelete?Journeykey=" + journeys.getJSONObject(i).getString("journeyKey"),
                    new JSONObject().put("req", new JSONObject().put("forceRefareForItineraryIntegrity", true)
                            .put("preventReprice", true)), "DELETE");
        }
        JSONObject balance = BookingSetup.booking();
        // After the deletions, balanceDue is negative, meaning money is owed back, and negating it
        // gives the refund. For example, -45.5 becomes 45.5.
        double refund = -balance.getJSONObject("breakdown").getDouble("balanceDue");
        // The refund is made with method CS against the first payment's key, and the commit below
        // then saves the change.
        BookingSetup.call(CONSTATNTS.BASE_URL + "/Booking/Payment/Refunds", new JSONObject().put("request", new JSONObject()
                .put("paymentMethodCode", "CS").put("amount", refund).put("accountTransactionCode", "CS")
                .put("parentPaymentKey", balance.getJSONArray("payments").getJSONObject(0).getString("paymentKey"))), "Post");
        BookingSetup.call(CONSTATNTS.COMMIT_BOOKING, new JSONObject().put("receivedBy", "Android")
                .put("restrictionOverride", false).put("notifyContacts", true), "Post");
        return refund;
    }

    /** The booking as manage booking retrieves it. */
    private static JSONObject retrieved(StandInBooking booking) throws JSONException {
        // Unwraps data.bookingRetrievev2 from the response of the ModifyBooking retrieve.
        return BookingSetup.call(CONSTATNTS.GET_BOOKING_RETRIVE + "?Recordlocator=" + booking.recordLocator + "&Lastname="
                + booking.lastName + "&Flowtype=ModifyBooking", null, "GET").getJSONObject("data").getJSONObject("bookingRetrievev2");
    }

    /** The summary of a change of flights prices it: its price rows, and the Total the booking's balance after the sell. */
    private static void assertAmountToPay(FlightSummaryActivity sell) throws JSONException {
        // At least one price row must have been built.
        assertTrue("no price rows", ((ViewGroup) sell.findViewById(R.id.dyn_layout)).getChildCount() > 0);
        double balanceDue = BookingSetup.booking().getJSONObject("breakdown").getDouble("balanceDue");
        // The Total must read KWD followed by balanceDue formatted by the app's own
        // Utils.showPrice, so the test follows the app's rounding.
        assertEquals("KWD " + Utils.showPrice("KWD", String.valueOf(balanceDue)), text(sell, R.id.rupee));
    }

    /** Taps the day on the calendar that a date field opened; the calendar hands the day back. */
    private static void tapDay(Activity host, Intent calendar, LocalDate day) {
        assertEquals(DateSelectActivty.class.getName(), calendar.getComponent().getClassName());
        DateSelectActivty days = AppDriver.open(calendar);
        AppDriver.run(1000);
        // BookingSearchJobsTest.dayCell finds the calendar cell for the day, taken at the start of
        // that day in the system zone. A null result means the day is not on the calendar.
        View cell = BookingSearchJobsTest.dayCell(days.findViewById(R.id.calendar_view),
                GregorianCalendar.from(day.atStartOfDay(ZoneId.systemDefault())));
        assertNotNull("no day " + day + " on the calendar", cell);
        AppDriver.tap(cell);
        // RESULT_OK shows that the calendar accepted the tapped day.
        assertEquals("the day " + day + " cannot be picked", Activity.RESULT_OK, shadowOf(days).getResultCode());
        // The calendar's result is handed to the host by hand, since the calendar was opened as a
        // separate screen.
        shadowOf(host).receiveResult(calendar, Activity.RESULT_OK, shadowOf(days).getResultIntent());
    }

    private static String text(Activity screen, int id) {
        // Searches from the window's decor view, so any view in the screen can be found.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** My trips, from the drawer of the home screen. */
    private TripsJourneysActivity myTrips() {
        // screens the start opened before: the home screen is the one shown
        AppDriver.dropStarted();
        // Scans the laid-out drawer rows for the My trips title and taps that row by its adapter
        // position.
        RecyclerView menu = home.findViewById(R.id.sideMenu_recyclerview);
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView title = menu.getChildAt(i).findViewById(R.id.side_menu_title);
            if (home.getString(R.string.mytrips).equals(title.getText().toString())) {
                AppDriver.tapRow(menu, menu.getChildAdapterPosition(menu.getChildAt(i)));
            }
        }
        Intent trips = AppDriver.nextStarted(2000);
        assertEquals(TripsJourneysActivity.class.getName(), trips.getComponent().getClassName());
        return AppDriver.open(trips);
    }

    /** Retrieves the booking in my trips as the user does (reference and last name) into manage booking. */
    private TripDetailsActivity manageBooking(BookingSetup.Confirmed booking) {
        return manageBooking(booking.recordLocator, booking.lastName);
    }

    private TripDetailsActivity manageBooking(String recordLocator, String lastName) {
        // Opens the Intent that the retrieve produced and runs for 3 seconds so the screen can
        // load the booking.
        TripDetailsActivity manage = AppDriver.open(manageBookingIntent(recordLocator, lastName));
        AppDriver.run(3000);
        return manage;
    }

    /** The Intent that the retrieve in my trips opens manage booking with. */
    private Intent manageBookingIntent(String recordLocator, String lastName) {
        TripsJourneysActivity trips = myTrips();
        ((EditText) trips.findViewById(R.id.bookreference)).setText(recordLocator);
        ((EditText) trips.findViewById(R.id.lastname)).setText(lastName.toLowerCase());
        AppDriver.tap(trips.findViewById(R.id.addtrip));
        Intent details = AppDriver.nextStarted(10000);
        // The 10-second wait covers the retrieve before manage booking starts. A null here fails
        // with a message naming the retrieve.
        assertNotNull("the retrieve did not open manage booking", details);
        assertEquals(TripDetailsActivity.class.getName(), details.getComponent().getClassName());
        return details;
    }
}
