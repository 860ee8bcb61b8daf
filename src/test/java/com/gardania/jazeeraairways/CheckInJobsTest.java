/*
 * Drives the app's online check-in screens end to end under Robolectric and checks both what the
 * screens show and what the back end records for each booking. Each test makes its own booking
 * through CheckInBookings, then walks the screens with the private helpers, which chain in flow
 * order: choosePassengers runs from the home drawer through retrieval and the two declarations,
 * toExtras adds contact and passport, toSummary reaches the summary, and checkInOnePassenger
 * confirms. Helpers such as paidFee, payAndCommit, retrieved and orderedFastTrack call the back
 * end directly with a session token from StandInBooking, to shape a booking before the screens see
 * it. The tests also share state beyond the back end: the intents that AppDriver.nextStarted
 * reads, Utils.isAlreadyAdded, a system property and the LoginPreferences store.
 */
package com.gardania.jazeeraairways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.BaseActivity;
import com.gardania.jazeeraairways.Activities.BoardingPassActivity;
import com.gardania.jazeeraairways.Activities.BoardingPassLandingActivity;
import com.gardania.jazeeraairways.Activities.CheckInConfirmationActivity;
import com.gardania.jazeeraairways.Activities.CheckInDeclarationActivity;
import com.gardania.jazeeraairways.Activities.CheckInPassengersActivity;
import com.gardania.jazeeraairways.Activities.CheckInProhibitedActivity;
import com.gardania.jazeeraairways.Activities.CheckinMultiplePassangersActivity;
import com.gardania.jazeeraairways.Activities.FlightScheduleActivity;
import com.gardania.jazeeraairways.Activities.FlightSeatingActivity;
import com.gardania.jazeeraairways.Activities.FlightStatusActivity;
import com.gardania.jazeeraairways.Activities.MyBoardingPassesActivity;
import com.gardania.jazeeraairways.Activities.NoTripsActivity;
import com.gardania.jazeeraairways.Activities.PassActivity;
import com.gardania.jazeeraairways.Activities.PaymentActivity;
import com.gardania.jazeeraairways.Activities.SharePassActivity;
import com.gardania.jazeeraairways.Activities.SliderMenuActivity;
import com.gardania.jazeeraairways.Activities.SummaryActivity;
import com.gardania.jazeeraairways.Activities.TravelExtrasActivity;
import com.gardania.jazeeraairways.Activities.TripAddProductActivity;
import com.gardania.jazeeraairways.Activities.TripsJourneysActivity;
import com.gardania.jazeeraairways.Models.CountrySpinnerModel;
import com.gardania.jazeeraairways.Models.PassengerNamesModel;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Online check-in and boarding passes, against bookings made in the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CheckInJobsTest {

    /**
     * JUnit runs this once before any test in the class, so every test uses the same running back
     * end rather than one started per test.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    /**
     * One passenger goes from the side menu through to the confirmation screen. The boarding pass
     * is mailed from there, then opened in BoardingPassActivity, and the same "data" extra is
     * handed to SharePassActivity. The back end must report the passenger as checked in.
     */
    @Test
    public void checkInFromTheMenuChecksThePassengerInAndMailsTheBoardingPass() throws Exception {
        CheckInBookings.Booking booking = CheckInBookings.confirmed(3, 40, true, "Haddad", "Omar");
        // The helpers nest: choosePassengers reaches the passenger choice, and checkInOnePassenger
        // carries on from it through the documents, extras and summary to the confirmation.
        CheckInConfirmationActivity done = checkInOnePassenger(choosePassengers(AppDriver.home(), booking), booking, "Z1234567");
        assertEquals(View.VISIBLE, done.findViewById(R.id.boardingPassLayout).getVisibility());
        ViewGroup passRows = done.findViewById(R.id.passengerLayout);
        assertEquals(1, passRows.getChildCount());
        View passRow = passRows.getChildAt(0);
        // The booking was made with the last name before the first name, but the row shows the
        // title, then the first name, then the last name.
        assertEquals("MR Omar Haddad", ((TextView) passRow.findViewById(R.id.pass_name)).getText().toString());
        // Tapping the mail icon reveals the row's email field. run(200) lets that change take
        // effect before text is typed into it.
        AppDriver.tap(passRow.findViewById(R.id.email_img));
        AppDriver.run(200);
        ((EditText) passRow.findViewById(R.id.email_txt)).setText("omar@mail.example");
        AppDriver.tap(passRow.findViewById(R.id.send_txt));
        // Sending goes out to the back end, so a longer run is allowed before the latest toast is
        // read.
        AppDriver.run(1000);
        assertEquals("Email has been sent successfully", ShadowToast.getTextOfLatestToast());
        // A single CheckedIn entry is expected, since the booking has only the one passenger.
        assertEquals(List.of("CheckedIn"), CheckInBookings.liftStatuses(booking));

        AppDriver.tap(done.findViewById(R.id.viewBoardingPass));
        // The started intent is kept because its "data" extra is reused for the share screen
        // further down.
        Intent pass = AppDriver.nextStarted(1000);
        assertEquals(BoardingPassActivity.class.getName(), pass.getComponent().getClassName());
        BoardingPassActivity boarding = AppDriver.open(pass);
        AppDriver.run(300);
        View shown = ((RecyclerView) boarding.findViewById(R.id.recycler_view)).getLayoutManager().findViewByPosition(0);
        assertEquals(booking.firstSeat, ((TextView) shown.findViewById(R.id.seat)).getText().toString());
        assertEquals(booking.recordLocator, ((TextView) shown.findViewById(R.id.pnrnumber)).getText().toString());
        // On a pass from this airport the gate number view is shown and the plain gate view is
        // hidden.
        assertTrue(shown.findViewById(R.id.gate_number).isShown() && !shown.findViewById(R.id.gate).isShown());
        assertNotNull(((ImageView) shown.findViewById(R.id.qr_image)).getDrawable());

        // The share screen is opened directly with the same "data" string the confirmation put on
        // the boarding pass intent, not reached by a tap.
        SharePassActivity share = AppDriver.open(SharePassActivity.class, new Intent().putExtra("data", pass.getStringExtra("data")));
        AppDriver.run(300);
        View shareRow = ((ViewGroup) share.findViewById(R.id.passengerLayout)).getChildAt(0);
        AppDriver.tap(shareRow.findViewById(R.id.email_img));
        assertEquals(View.VISIBLE, shareRow.findViewById(R.id.email_layout).getVisibility());
        View sharedPass = ((RecyclerView) share.findViewById(R.id.recycler_view)).getLayoutManager().findViewByPosition(0);
        assertNotNull(((ImageView) sharedPass.findViewById(R.id.qr_image)).getDrawable());
    }

    /**
     * An early check-in fee is paid on the booking before check-in. After check-in, the complete
     * booking read in a fresh session must carry the note in its comments.
     */
    @Test
    public void earlyCheckInPaidOnTheBookingIsNotedInItsCommentsOnCheckIn() throws Exception {
        CheckInBookings.Booking booking = CheckInBookings.confirmed(3, 40, true, "Saleh", "Noura");
        // The fee code goes to ADD_FEE unchanged; the test does not depend on its meaning.
        paidFee(booking, "PCAR");
        checkInOnePassenger(choosePassengers(AppDriver.home(), booking), booking, "S4040404");
        // The booking is retrieved into a new session first, so the details call that follows
        // reads this booking.
        String token = StandInBooking.session();
        retrieved(booking, token);
        String comments = new JSONObject(AppDriver.request("GET", CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete", null, token))
                .getJSONObject("data").getJSONObject("booking").get("comments").toString();
        // The comments are passed as the assertion message, so a failure prints what the back end
        // actually holds.
        assertTrue(comments, comments.contains("Selected Early Check-in"));
    }

    /** The fee of that code added to the booking for its first passenger and paid, as the extras' screens leave it. */
    private static void paidFee(CheckInBookings.Booking booking, String code) throws Exception {
        // The fee is tied to the first passenger by the key that retrieval returns, so retrieval
        // must come before the fee.
        String token = StandInBooking.session();
        String key = retrieved(booking, token).getJSONArray("passengers").getJSONObject(0).getString("key");
        JSONObject fee = new JSONObject().put("feeCode", code).put("passengerKey", key).put("origin", "KWI").put("note", "");
        // ADD_FEE takes a list of fees under "request"; here that list holds one.
        AppDriver.request("POST", CONSTATNTS.ADD_FEE, new JSONObject().put("request", new JSONArray().put(fee)).toString(), token);
        // The added fee stays on the balance until payAndCommit pays it and commits the booking.
        payAndCommit(token);
    }

    /** The balance of the booking in the session of that token paid, and the booking committed. */
    private static void payAndCommit(String token) throws Exception {
        // The amount paid is exactly the balanceDue that the back end reports, so the payment
        // covers the whole balance it knows of.
        double due = new JSONObject(AppDriver.request("GET", CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=BalanceDue", null, token))
                .getJSONObject("data").getJSONObject("booking").getJSONObject("breakdown").getDouble("balanceDue");
        AppDriver.request("POST", CONSTATNTS.ADD_PAYMENT_TO_BOOKING, new JSONObject().put("amount", due).put("paymentMethodCode", "KN")
                .put("paymentFields", new JSONObject()).toString(), token);
        // The commit comes after the payment, so the committed booking includes the payment.
        AppDriver.request("POST", CONSTATNTS.COMMIT_BOOKING, new JSONObject().put("receivedBy", "Android").toString(), token);
    }

    /** The booking as the back end keeps it, retrieved in the session of that token. */
    private static JSONObject retrieved(CheckInBookings.Booking booking, String token) throws Exception {
        // Retrieves in the CheckIn flow and returns the "bookingRetrievev2" object, whose
        // "passengers" array paidFee reads. The locator and last name go into the query as they
        // are, without encoding.
        return new JSONObject(AppDriver.request("GET", CONSTATNTS.GET_BOOKING_RETRIVE + "?Recordlocator=" + booking.recordLocator
                + "&Lastname=" + booking.lastName + "&Flowtype=CheckIn", null, token))
                .getJSONObject("data").getJSONObject("bookingRetrievev2");
    }

    /**
     * The booking departs from DXB. The confirmation shows the counter panel instead of boarding
     * passes, yet the back end still records the check-in.
     */
    @Test
    public void fromAnAirportWithoutMobilePassesTheCheckedInPassengerIsSentToTheCounter() throws Exception {
        // The first airport passed here is the one shown as origin on the confirmation below.
        CheckInBookings.Booking booking = CheckInBookings.confirmedFrom("DXB", "KWI", 3, 40, "Rashed", "Sami");
        CheckInConfirmationActivity done = checkInOnePassenger(choosePassengers(AppDriver.home(), booking), booking, "R5550001");
        assertEquals(View.VISIBLE, done.findViewById(R.id.checkin_rest_main_ll).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.boardingPassLayout).getVisibility());
        assertEquals("DXB", ((TextView) done.findViewById(R.id.checkin_rest_origin_tv)).getText().toString());
        // The terminal text is checked through its parent row as a whole. AppDriver.texts of that
        // row must give the terminal label, then ": T1", each followed by a newline.
        View terminal = (View) done.findViewById(R.id.checkin_rest_terminal_tv).getParent();
        assertTrue(terminal.isShown());
        assertEquals(done.getString(R.string.terminal) + "\n: T1\n", AppDriver.texts(terminal));
        // One row in the counter list, matching the single checked-in passenger.
        assertEquals(1, ((RecyclerView) done.findViewById(R.id.checkin_rest_rv)).getAdapter().getItemCount());
        assertEquals(List.of("CheckedIn"), CheckInBookings.liftStatuses(booking));
    }

    /**
     * A booking that is only held still has money due, so the summary leads to payment instead of
     * confirmation, and no passenger is checked in yet.
     */
    @Test
    public void aBookingWithABalanceDueIsPaidBeforeItsPassengersAreCheckedIn() throws Exception {
        CheckInBookings.Booking booking = CheckInBookings.held(3, 40, "Mansour", "Adel");
        SummaryActivity due = toSummary(choosePassengers(AppDriver.home(), booking), booking, "M3030303");
        View flight = ((RecyclerView) due.findViewById(R.id.summary_recyclerView)).getChildAt(0);
        // The flight row is shown, but its radio group is not.
        assertTrue(flight.isShown() && !flight.findViewById(R.id.radio_group).isShown());
        AppDriver.tap(due.findViewById(R.id.nextlauout));
        Intent pay = AppDriver.nextStarted(2000);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // PaymentActivity receives fromCheckIn set to true and the booking's segment key.
        assertTrue(pay.getBooleanExtra("fromCheckIn", false));
        assertEquals(booking.segmentKey, pay.getStringExtra("segmentKey"));
        // Still Default: check-in waits on the payment, so tapping next on the summary alone
        // checks no one in.
        assertEquals(List.of("Default"), CheckInBookings.liftStatuses(booking));
    }

    /**
     * Covers three refusals in turn: a wrong last name, a flight outside the check-in window, and
     * a booking that carries an infant.
     */
    @Test
    public void checkInIsRefusedForAWrongNameOutsideTheCheckInWindowAndWithAnInfant() throws Exception {
        CheckInBookings.Booking later = CheckInBookings.confirmed(60, 100, true, "Nasser", "Fahad");
        SliderMenuActivity home = AppDriver.home();
        ((GridView) home.findViewById(R.id.simpleGridView)).performItemClick(null, 3, 3);
        Intent checkIn = AppDriver.nextStarted(1000);
        assertEquals(NoTripsActivity.class.getName(), checkIn.getComponent().getClassName());
        NoTripsActivity find = AppDriver.open(checkIn);

        ((EditText) find.findViewById(R.id.bookreference)).setText(later.recordLocator);
        ((EditText) find.findViewById(R.id.lastname)).setText("Someone");
        // With a wrong last name, the pnrandlast toast shows and the flight list stays hidden.
        AppDriver.tap(find.findViewById(R.id.addtrip));
        AppDriver.run(1500);
        assertEquals(find.getString(R.string.pnrandlast), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, find.findViewById(R.id.trips_recyclerview).getVisibility());

        // The same screen is tried again with the right name. findFlight returns null because
        // tapping the flight starts no screen, and the toast carries "48" and "1" formatted into
        // checinopentext1.
        assertNull(findFlight(find, later));
        assertEquals(find.getString(R.string.checinopentext1, "48", "1"), ShadowToast.getTextOfLatestToast());

        // This second booking carries an infant, so the passenger choice opens an alert dialog as
        // soon as it loads.
        CheckInBookings.Booking withInfant = CheckInBookings.confirmedWithInfant(3, 40, "Jaber", "Maha", "Dana");
        CheckinMultiplePassangersActivity passengers = choosePassengers(home, withInfant);
        AlertDialog infant = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(passengers.getString(R.string.infant_notcheckin), shadowOf(infant).getMessage().toString());
        // The dialog's positive button closes the passenger choice, and isFinishing confirms it
        // below.
        infant.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.run(100);
        assertTrue(passengers.isFinishing());
    }

    /**
     * Two passengers are checked in on the back end through CheckInBookings.checkIn, with no
     * screens. The passes are then added from the boarding pass tile and shown with their QR
     * codes.
     */
    @Test
    public void boardingPassesOfACheckedInBookingAreKeptAndShownWithTheirQrCodes() throws Exception {
        CheckInBookings.Booking booking = CheckInBookings.confirmed(3, 40, true, "Salem", "Huda", "Ali");
        CheckInBookings.checkIn(booking);
        SliderMenuActivity home = AppDriver.home();
        GridView tiles = home.findViewById(R.id.simpleGridView);
        // Grid tile 4 opens BoardingPassLandingActivity, as the next assertion requires.
        tiles.performItemClick(null, 4, 4);
        Intent landing = AppDriver.nextStarted(1000);
        assertEquals(BoardingPassLandingActivity.class.getName(), landing.getComponent().getClassName());

        BoardingPassLandingActivity add = AppDriver.open(landing);
        ((EditText) add.findViewById(R.id.bookreference)).setText(booking.recordLocator);
        ((EditText) add.findViewById(R.id.lastname)).setText(booking.lastName);
        AppDriver.tap(add.findViewById(R.id.add_pass));
        // Adding the pass retrieves the booking, so 2000 ms of run time is allowed before the list
        // is read.
        AppDriver.run(2000);
        RecyclerView trips = add.findViewById(R.id.recycler_view);
        assertEquals(1, trips.getAdapter().getItemCount());
        AppDriver.tap(trips.getLayoutManager().findViewByPosition(0).findViewById(R.id.main_layout));
        Intent kept = AppDriver.nextStarted(1000);
        assertEquals(PassActivity.class.getName(), kept.getComponent().getClassName());
        // PassActivity is keyed by the record locator under the "pnr" extra.
        assertEquals(booking.recordLocator, kept.getStringExtra("pnr"));

        PassActivity shown = AppDriver.open(kept);
        AppDriver.run(500);
        RecyclerView passes = shown.findViewById(R.id.recycler_view);
        // Two passes, one for each passenger the booking was made with.
        assertEquals(2, passes.getAdapter().getItemCount());
        View first = passes.getLayoutManager().findViewByPosition(0);
        assertEquals(booking.firstSeat, ((TextView) first.findViewById(R.id.seat)).getText().toString());
        assertNotNull(((ImageView) first.findViewById(R.id.qr_image)).getDrawable());
    }

    /**
     * A signed-in traveller first sees the empty-state screen with a way to check in. After a
     * back-end check-in, the same screen lists the flight with its pass, QR code and download
     * link.
     */
    @Test
    public void aSignedInTravellerSeesThePassesOfCheckedInFlightsOrIsLedToCheckIn() throws Exception {
        // The string that register returns is handed to confirmedFor, so that this customer owns
        // the booking.
        String customer = CheckInBookings.register("rana.aziz@mail.example", "Secret#2024", "Rana", "Aziz");
        CheckInBookings.Booking booking = CheckInBookings.confirmedFor(customer, 3, 40, "Aziz", "Rana");
        // The stored sign-in is written before the home screen opens.
        signedIn("rana.aziz@mail.example", "Secret#2024", "Rana", "Aziz");
        SliderMenuActivity home = AppDriver.home();
        // Drawer row 4 opens MyBoardingPassesActivity, as the next assertion requires.
        AppDriver.tapRow(home.findViewById(R.id.sideMenu_recyclerview), 4);
        Intent mine = AppDriver.nextStarted(2000);
        assertEquals(MyBoardingPassesActivity.class.getName(), mine.getComponent().getClassName());

        MyBoardingPassesActivity none = AppDriver.open(mine);
        AppDriver.run(1500);
        // Before any check-in, the screen shows its no-boarding-pass layout.
        assertEquals(View.VISIBLE, none.findViewById(R.id.no_boardingPass_layout).getVisibility());
        AppDriver.tap(none.findViewById(R.id.goto_checkIn));
        Intent checkIn = AppDriver.nextStarted(500);
        assertEquals(NoTripsActivity.class.getName(), checkIn.getComponent().getClassName());
        assertEquals("CheckIn", checkIn.getStringExtra("previousScreen"));

        // The same intent is opened again after the back-end check-in, so a fresh activity loads
        // the passes.
        CheckInBookings.checkIn(booking);
        MyBoardingPassesActivity passes = AppDriver.open(mine);
        AppDriver.run(1500);
        RecyclerView flights = passes.findViewById(R.id.journey_segments_layout);
        assertEquals(1, flights.getAdapter().getItemCount());
        // The lists are nested: each flight row holds its own passenger list, and the first
        // passenger of the first flight is checked.
        RecyclerView travellers = flights.getLayoutManager().findViewByPosition(0).findViewById(R.id.passengerList);
        View traveller = travellers.getLayoutManager().findViewByPosition(0);
        assertEquals(booking.recordLocator, ((TextView) traveller.findViewById(R.id.row_checkin_pnr_tv)).getText().toString());
        assertNotNull(((ImageView) traveller.findViewById(R.id.qr_image)).getDrawable());
        // the pass's download link, the URL of its QR code, opens the pass
        AppDriver.tap(traveller.findViewById(R.id.download_text));
        // The started intent's data string is fetched with no body and no token, so the pass text
        // must be readable outside any session.
        String pass = AppDriver.request("GET", AppDriver.nextStarted(500).getDataString(), null, null);
        assertTrue(pass, pass.contains("Boarding pass " + booking.recordLocator) && pass.contains("Rana Aziz")
                && pass.contains("Seat " + booking.firstSeat));
    }

    /** The sign-in a user left on the device (what the login screen stores). */
    private static void signedIn(String email, String password, String firstName, String lastName) {
        // Each key and value except isloggedin goes through BaseActivity.encrypt, matching the
        // store the Javadoc describes. commit() writes synchronously, so the values are in place
        // when the next screen opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE).edit()
                .putString(BaseActivity.encrypt("username"), BaseActivity.encrypt(email))
                .putString(BaseActivity.encrypt("password"), BaseActivity.encrypt(password))
                .putString(BaseActivity.encrypt("firstname"), BaseActivity.encrypt(firstName))
                .putString(BaseActivity.encrypt("lastname"), BaseActivity.encrypt(lastName))
                .putBoolean("isloggedin", true).commit();
    }

    /**
     * The check-in item is reached from the menus of three other screens, and each must open the
     * check-in search.
     */
    @Test
    public void checkInOpensFromTheMenusOfFlightStatusScheduleAndMyTrips() {
        AppDriver.home();
        FlightStatusActivity status = AppDriver.open(FlightStatusActivity.class, new Intent());
        ((NavigationView) status.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_checkin, 0);
        assertCheckInOpens(AppDriver.nextStarted(1000));
        FlightScheduleActivity schedule = AppDriver.open(FlightScheduleActivity.class, new Intent());
        ((NavigationView) schedule.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_checkin, 0);
        assertCheckInOpens(AppDriver.nextStarted(1000));
        TripsJourneysActivity trips = AppDriver.open(TripsJourneysActivity.class, new Intent());
        AppDriver.run(500);
        // Intents started while TripsJourneysActivity loaded are dropped, so the nextStarted below
        // sees only the one started by the menu tap.
        AppDriver.dropStarted();
        AppDriver.tap(trips.findViewById(R.id.menu_icon));
        // The menu icon opens the drawer first; its row 3 is the check-in item, as
        // assertCheckInOpens checks.
        AppDriver.tapRow(trips.findViewById(R.id.sideMenu_recyclerview), 3);
        assertCheckInOpens(AppDriver.nextStarted(1000));
    }

    /**
     * Checks that the intent targets NoTripsActivity, then opens it and confirms the check-in
     * heading and the add-trip button are showing.
     */
    private static void assertCheckInOpens(Intent intent) {
        assertEquals(NoTripsActivity.class.getName(), intent.getComponent().getClassName());
        NoTripsActivity find = AppDriver.open(intent);
        assertEquals(find.getString(R.string.checkin), ((TextView) find.findViewById(R.id.heading_text)).getText().toString());
        assertEquals(View.VISIBLE, find.findViewById(R.id.addtrip).getVisibility());
    }

    /**
     * Runs with no back end: the declaration screen is opened with built extras. With two
     * passengers, agree stays disabled until both boxes are ticked. With one passenger, the list
     * is hidden and agree is enabled at once.
     */
    @Test
    public void theDeclarationGoesOnToTravelExtrasOnceEveryPassengerHasAgreed() {
        CheckInDeclarationActivity together = AppDriver.open(CheckInDeclarationActivity.class, declaration("MR Omar Haddad", "MRS Lina Haddad"));
        RecyclerView rows = together.findViewById(R.id.checkin_dec_rv);
        View agree = together.findViewById(R.id.agree_btn);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Agree starts disabled and stays so after only the first of the two boxes is ticked.
        assertTrue(!agree.isEnabled());
        AppDriver.tap(rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.passenger_cb));
        AppDriver.run(100);
        assertTrue(!agree.isEnabled());
        AppDriver.tap(rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.passenger_cb));
        AppDriver.run(100);
        assertTrue(agree.isEnabled());
        AppDriver.tap(agree);
        Intent extras = AppDriver.nextStarted(500);
        assertEquals(TravelExtrasActivity.class.getName(), extras.getComponent().getClassName());
        assertTrue(extras.getBooleanExtra("fromCheckIn", false));
        // The key is spelled "desitnation", as the screens use it; the value comes through from
        // the declaration's extras.
        assertEquals("DXB", extras.getStringExtra("desitnation"));

        CheckInDeclarationActivity alone = AppDriver.open(CheckInDeclarationActivity.class, declaration("MR Omar Haddad"));
        assertEquals(View.GONE, alone.findViewById(R.id.checkin_dec_rv).getVisibility());
        assertTrue(alone.findViewById(R.id.agree_btn).isEnabled());
    }

    /** The extras the declaration screen reads: the passengers' names, the SSR offer and the route. */
    private static Intent declaration(String... names) {
        // Each name is placed straight into a JSON string, so a name must contain no quote or
        // backslash for Gson to parse it.
        ArrayList<PassengerNamesModel> passengers = new ArrayList<>();
        for (String name : names) {
            passengers.add(new Gson().fromJson("{\"name\":\"" + name + "\"}", PassengerNamesModel.class));
        }
        // "data" is an empty JSON object; the route KWI to DXB is what TravelExtrasActivity
        // receives onward.
        return new Intent().putExtra("pass_list", passengers).putExtra("data", "{}").putExtra("fromCheckIn", true)
                .putExtra("origin", "KWI").putExtra("desitnation", "DXB");
    }

    /**
     * Three rules, each refused first and then met: a country code for the contact, a passport
     * still valid on the day of departure, and a seat before the summary. The seat taken then
     * shows with its price in the summary.
     */
    @Test
    public void checkInAsksForAContactAPassportValidOnTheJourneyAndASeat() throws Exception {
        CheckInBookings.Booking booking = CheckInBookings.confirmed(3, 40, false, "Karim", "Yusuf");
        CheckinMultiplePassangersActivity passengers = choosePassengers(AppDriver.home(), booking);
        RecyclerView rows = passengers.findViewById(R.id.checkin_recyclerview);
        // tapRow returns the tapped row, whose checkimg picks the passenger. Mobile and email are
        // typed, but no country code is chosen, so the first next is refused.
        AppDriver.tap(AppDriver.tapRow(rows, 0).findViewById(R.id.checkimg));
        AppDriver.run(200);
        View row = rows.getLayoutManager().findViewByPosition(0);
        ((EditText) row.findViewById(R.id.check_in_mob_et)).setText("55007788");
        ((EditText) row.findViewById(R.id.check_in_email_et)).setText("yusuf@mail.example");
        AppDriver.tap(passengers.findViewById(R.id.nextlauout));
        // nextStarted gives null when no screen starts within the time allowed; here that proves
        // the tap was refused.
        assertNull(AppDriver.nextStarted(1000));
        assertEquals(passengers.getString(R.string.select_country_code), ShadowToast.getTextOfLatestToast());
        // The row is looked up again because it may have been rebound since the first lookup.
        select(rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.checkin_spinner), "+965");
        AppDriver.tap(passengers.findViewById(R.id.nextlauout));
        CheckInPassengersActivity form = AppDriver.open(AppDriver.nextStarted(3000));
        AppDriver.run(500);

        // An expiry one day before the departure date is refused with the pssprt_exp_date toast.
        // Two years after departure, below, is accepted.
        typePassport(form, "K7654321", booking.departureUtc.toLocalDate().minusDays(1));
        AppDriver.tap(form.findViewById(R.id.next_passenger));
        assertNull(AppDriver.nextStarted(1000));
        assertEquals(form.getString(R.string.pssprt_exp_date), ShadowToast.getTextOfLatestToast());
        typePassport(form, "K7654321", booking.departureUtc.toLocalDate().plusYears(2));
        AppDriver.tap(form.findViewById(R.id.next_passenger));
        TravelExtrasActivity extras = AppDriver.open(AppDriver.nextStarted(3000));
        AppDriver.run(3000);

        // This booking was made with false as its third argument. With no seat chosen, going on is
        // refused, and the passenger stays Default.
        AppDriver.tap(extras.findViewById(R.id.gotonext));
        assertNull(AppDriver.nextStarted(1000));
        assertEquals(extras.getString(R.string.select_seat_checkin), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Default"), CheckInBookings.liftStatuses(booking));

        // the seat asked for, on the map by its row
        Intent opened = PassengersExtrasJobsTest.openExtra(extras, "Seat selection", FlightSeatingActivity.class);
        FlightSeatingActivity seating = AppDriver.open(opened);
        AppDriver.run(1000);
        // Stripping one trailing letter A to F turns the seat label into its row. That row must be
        // among the row numbers on the map.
        String seat = PassengersExtrasJobsTest.tapOpenSeat(seating);
        assertTrue(PassengersExtrasJobsTest.rowNumbers(seating).contains(seat.replaceAll("[A-F]$", "")));
        String price = ((TextView) seating.findViewById(R.id.txtSeatFare)).getText().toString();
        // The fare must read KWD followed by a number. The same text is matched in the summary
        // below.
        assertTrue(price, price.matches("KWD [0-9][0-9.,]*"));
        AppDriver.tap(seating.findViewById(R.id.btnDone));
        AppDriver.run(1000);
        // backTo returns to the extras with the seat screen's result, so the seat entry shows as
        // ticked.
        PassengersExtrasJobsTest.backTo(extras, opened, seating);
        assertTrue(PassengersExtrasJobsTest.ticked(extras, "Seat selection"));

        // the summary's travel extras list the seat with its price
        AppDriver.tap(extras.findViewById(R.id.gotonext));
        // started picks the SummaryActivity intent among those started, waiting up to 3000 ms.
        SummaryActivity summary = AppDriver.open(AppDriver.started(SummaryActivity.class, 3000));
        String list = AppDriver.travelExtras(summary);
        // In the travel extras text, the seat label is followed by the same price, each on its own
        // line.
        assertTrue(list, list.contains(summary.getString(R.string.seat) + "\n" + price + "\n"));
        // no empty line before Travel extras, nor an empty Savers Club band under a price row
        assertFalse(summary.findViewById(R.id.fare_type1).isShown());
        AppDriver.noSaversClubBands(summary);
    }

    /**
     * A fast track bought and ordered with the booking appears as already taken in check-in. The
     * first tick removes its fee, leaving 0, and the second adds it back, giving 1.
     */
    @Test
    public void anAirportFastTrackTakenOffInCheckInIsAddedAgainWhenTicked() throws Exception {
        // The property is set only for this test and cleared in finally, even when an assertion
        // fails, so later tests in the same JVM run without it.
        System.setProperty("standin.tripAddProducts", "true");
        try {
            CheckInBookings.Booking booking = CheckInBookings.confirmed(3, 40, true, "Rahman", "Laila");
            // The fast track is bought, paid and ordered before the check-in screens open the
            // booking.
            orderedFastTrack(booking);
            // the extras were opened before in this run of the app (for another booking)
            Utils.isAlreadyAdded = true;
            TravelExtrasActivity extras = toExtras(choosePassengers(AppDriver.home(), booking), booking, "L5656565");
            // Unticking the fast track that was already on the booking leaves no fast track fee.
            tickFastTrack(extras);
            assertEquals(0, fastTrackFees());
            // Ticking it again adds exactly one fee back, not one per passenger.
            tickFastTrack(extras);
            assertEquals(1, fastTrackFees());
        } finally {
            System.clearProperty("standin.tripAddProducts");
        }
    }

    /** Opens the airport fast track from the extras, taps its box (ticking or unticking it), applies and is back. */
    private static void tickFastTrack(TravelExtrasActivity extras) {
        // openExtra opens the fast track entry of the extras list and checks that the started
        // screen is TripAddProductActivity.
        Intent opened = PassengersExtrasJobsTest.openExtra(extras, "Airport fast track", TripAddProductActivity.class);
        TripAddProductActivity product = AppDriver.open(opened);
        AppDriver.run(500);
        AppDriver.tap(product.findViewById(R.id.allPassengers_checkbox));
        // applyBtn is read as a field of the activity rather than looked up by id.
        AppDriver.tap(product.applyBtn);
        AppDriver.run(1000);
        PassengersExtrasJobsTest.backTo(extras, opened, product);
    }

    /** The airport fast track's fees on the booking as the extras read it last. */
    private static int fastTrackFees() {
        // Counts every fee coded TAFT across all passengers of the booking that the extras screen
        // last read. For example, one passenger carrying one such fee gives 1.
        int fees = 0;
        for (JsonElement passenger : PassengersExtrasJobsTest.booking().getAsJsonArray("passengers")) {
            for (JsonElement fee : passenger.getAsJsonObject().getAsJsonObject("value").getAsJsonArray("fees")) {
                fees += "TAFT".equals(fee.getAsJsonObject().get("code").getAsString()) ? 1 : 0;
            }
        }
        return fees;
    }

    /** The airport fast track (a product for the whole booking) bought with the booking and ordered once paid. */
    private static void orderedFastTrack(CheckInBookings.Booking booking) throws Exception {
        String token = StandInBooking.session();
        retrieved(booking, token);
        // The TRIPADD bundle offer is requested in the session holding the booking. The second
        // product's price string feeds both the fee quote and the order below.
        JSONObject offer = new JSONObject(AppDriver.request("POST", CONSTATNTS.createBundleOffer + "TRIPADD&language=en", "{}", token));
        String price = offer.getJSONArray("products").getJSONObject(1).getString("price");
        // An empty passengerKey and empty legs attach the fee to the booking as a whole; the note
        // carries the product id after "_productId:".
        JSONObject fee = new JSONObject().put("quoteAmount", Double.parseDouble(price)).put("currency", "USD").put("passengerKey", "")
                .put("origin", "KWI").put("legs", "").put("feeCode", "TAFT").put("note", "_productId:fast-track");
        AppDriver.request("POST", CONSTATNTS.tripAddFeeToBooking, new JSONObject().put("tripAddModel", new JSONArray().put(fee)).toString(), token);
        // Paid and committed before the order is created, so the order refers to a committed
        // booking.
        payAndCommit(token);
        // The order reuses the offer's id, the same price and the record locator, and lists
        // "fast-track" among the products of a single purchase.
        AppDriver.request("POST", CONSTATNTS.createOrder, new JSONObject().put("currency", "USD").put("bundle_offer_id", offer.getString("id"))
                .put("price", price).put("booking_reference", booking.recordLocator).put("customer", new JSONObject())
                .put("passenger_purchases", new JSONArray().put(new JSONObject().put("passenger", new JSONObject())
                        .put("products", new JSONArray().put("fast-track")))).toString(), token);
    }

    /**
     * Checks the first passenger in from the passenger choice: contact details, a passport typed by hand, no
     * extras, nothing to pay; returns the confirmation screen.
     */
    private static CheckInConfirmationActivity checkInOnePassenger(CheckinMultiplePassangersActivity passengers,
                                                                   CheckInBookings.Booking booking, String passport) {
        // The summary must show nothing due, so its next tap goes to the confirmation and not to
        // payment.
        SummaryActivity nothingDue = toSummary(passengers, booking, passport);
        AppDriver.tap(nothingDue.findViewById(R.id.nextlauout));
        Intent confirm = AppDriver.nextStarted(2000);
        assertEquals(CheckInConfirmationActivity.class.getName(), confirm.getComponent().getClassName());
        CheckInConfirmationActivity done = AppDriver.open(confirm);
        // The confirmation completes the check-in on the back end, so 3000 ms of run time is
        // allowed before it is returned.
        AppDriver.run(3000);
        return done;
    }

    /** From the passenger choice to the travel extras: the first passenger's contact and passport. */
    private static TravelExtrasActivity toExtras(CheckinMultiplePassangersActivity passengers, CheckInBookings.Booking booking,
                                                 String passport) {
        RecyclerView rows = passengers.findViewById(R.id.checkin_recyclerview);
        // The area code is passed without "+", and pickPassenger adds it. The email is built from
        // the lower-cased last name.
        pickPassenger(rows, 0, "965", "55001234", booking.lastName.toLowerCase() + "@mail.example");
        AppDriver.tap(passengers.findViewById(R.id.nextlauout));
        Intent documents = AppDriver.nextStarted(3000);
        assertNotNull(documents);
        assertEquals(CheckInPassengersActivity.class.getName(), documents.getComponent().getClassName());

        CheckInPassengersActivity form = AppDriver.open(documents);
        AppDriver.run(500);
        // The documents form must already hold the booking's last name.
        assertEquals(booking.lastName, ((EditText) form.findViewById(R.id.lname)).getText().toString());
        // The expiry is three years after departure, well past the check that refuses a passport
        // expiring before the flight.
        typePassport(form, passport, booking.departureUtc.toLocalDate().plusYears(3));
        AppDriver.tap(form.findViewById(R.id.next_passenger));
        Intent extras = AppDriver.nextStarted(3000);
        assertNotNull(extras);
        assertEquals(TravelExtrasActivity.class.getName(), extras.getComponent().getClassName());

        TravelExtrasActivity travelExtras = AppDriver.open(extras);
        // The extras screen loads its offers before returning, hence the 3000 ms of run time.
        AppDriver.run(3000);
        return travelExtras;
    }

    /** From the passenger choice to the summary: the first passenger's contact and passport, no extras. */
    private static SummaryActivity toSummary(CheckinMultiplePassangersActivity passengers, CheckInBookings.Booking booking,
                                             String passport) {
        TravelExtrasActivity travelExtras = toExtras(passengers, booking, passport);
        // Going on from the extras with nothing added leads straight to the summary, which is
        // asserted next.
        AppDriver.tap(travelExtras.findViewById(R.id.gotonext));
        Intent summary = AppDriver.nextStarted(3000);
        assertNotNull(summary);
        assertEquals(SummaryActivity.class.getName(), summary.getComponent().getClassName());

        SummaryActivity checked = AppDriver.open(summary);
        AppDriver.run(2000);
        return checked;
    }

    /**
     * From the drawer's check-in item to the passenger choice: the booking found by its reference and last name,
     * its flight tapped, both declarations ticked.
     */
    private static CheckinMultiplePassangersActivity choosePassengers(SliderMenuActivity home, CheckInBookings.Booking booking) {
        // Drawer row 3 is the check-in item. It must open NoTripsActivity with previousScreen set
        // to "CheckIn".
        AppDriver.tapRow(home.findViewById(R.id.sideMenu_recyclerview), 3);
        Intent checkIn = AppDriver.nextStarted(2000);
        assertEquals(NoTripsActivity.class.getName(), checkIn.getComponent().getClassName());
        assertEquals("CheckIn", checkIn.getStringExtra("previousScreen"));

        NoTripsActivity find = AppDriver.open(checkIn);
        // Tapping the retrieved flight leads to the dangerous-goods and visa declaration screen.
        Intent declaration = findFlight(find, booking);
        assertEquals(CheckInProhibitedActivity.class.getName(), declaration.getComponent().getClassName());

        CheckInProhibitedActivity prohibited = AppDriver.open(declaration);
        AppDriver.tap(prohibited.findViewById(R.id.checkboxdang));
        // Ticking only the first box leaves confirm disabled; both must be ticked before it can be
        // tapped.
        assertTrue(!prohibited.findViewById(R.id.confirm_button).isEnabled());
        AppDriver.tap(prohibited.findViewById(R.id.checkboxvisa));
        AppDriver.tap(prohibited.findViewById(R.id.confirm_button));
        Intent choose = AppDriver.nextStarted(1000);
        assertEquals(CheckinMultiplePassangersActivity.class.getName(), choose.getComponent().getClassName());
        CheckinMultiplePassangersActivity passengers = AppDriver.open(choose);
        AppDriver.run(2000);
        return passengers;
    }

    /** Fills the travel document by hand (the scanner's licence is refused) and answers the visa question. */
    private static void typePassport(CheckInPassengersActivity form, String number, LocalDate expiry) {
        // Each label must be in its spinner, or select fails the test.
        select(form.findViewById(R.id.residencespinner), "Kuwait");
        select(form.findViewById(R.id.documenttypespinner), "Passport");
        select(form.findViewById(R.id.documentissuespinner), "India");
        ((EditText) form.findViewById(R.id.passprt_no)).setText(number);
        AppDriver.tap(form.findViewById(R.id.issueExp));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at zero, so a March expiry goes in as month 2.
        picker.updateDate(expiry.getYear(), expiry.getMonthValue() - 1, expiry.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The visa notice is ticked. run(300) then lets the form react before next is tapped.
        AppDriver.tap(form.findViewById(R.id.check_in_visa_notice1));
        AppDriver.run(300);
    }

    /** Picks the spinner item whose label is given, as a tap on it would. */
    private static void select(Spinner spinner, String label) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Each item is cast to CountrySpinnerModel and matched on its spinner value. A list of
            // any other type fails with a ClassCastException.
            if (label.equals(((CountrySpinnerModel) spinner.getItemAtPosition(i)).getSpinnervalue())) {
                // Selecting without animation and then running lets the spinner's selection
                // listener act, as it would after a real tap.
                spinner.setSelection(i, false);
                AppDriver.run(200);
                return;
            }
        }
        // Reached only when no item matched, so a misspelt label fails loudly instead of leaving
        // the spinner unchanged.
        throw new AssertionError("no " + label + " in the list");
    }

    /** Ticks a passenger's row and gives the contact details that check-in asks of picked passengers. */
    private static void pickPassenger(RecyclerView rows, int position, String areaCode, String mobile, String email) {
        // The row is found again after each change, not reused, since the list may rebind the
        // position's view.
        AppDriver.tap(rows.getLayoutManager().findViewByPosition(position).findViewById(R.id.checkimg));
        AppDriver.run(200);
        View row = rows.getLayoutManager().findViewByPosition(position);
        // The contact fields appear only once the row is ticked, so their visibility proves the
        // tick took effect.
        assertEquals(View.VISIBLE, row.findViewById(R.id.addressLayout).getVisibility());
        select(row.findViewById(R.id.checkin_spinner), "+" + areaCode);
        row = rows.getLayoutManager().findViewByPosition(position);
        ((EditText) row.findViewById(R.id.check_in_mob_et)).setText(mobile);
        ((EditText) row.findViewById(R.id.check_in_email_et)).setText(email);
    }

    /** Types the booking's reference and last name, retrieves it and taps its flight; returns the next screen. */
    private static Intent findFlight(NoTripsActivity find, CheckInBookings.Booking booking) {
        ((EditText) find.findViewById(R.id.bookreference)).setText(booking.recordLocator);
        ((EditText) find.findViewById(R.id.lastname)).setText(booking.lastName);
        // Retrieval needs back-end time, so 2000 ms of run time is allowed before the flight list
        // is checked.
        AppDriver.tap(find.findViewById(R.id.addtrip));
        AppDriver.run(2000);
        RecyclerView flights = find.findViewById(R.id.trips_recyclerview);
        assertEquals(View.VISIBLE, flights.getVisibility());
        AppDriver.tapRow(flights, 0);
        // Returns whatever the tap on the first flight started, or null when nothing starts, as
        // with a flight outside the check-in window.
        return AppDriver.nextStarted(1000);
    }
}
