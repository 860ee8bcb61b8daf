package com.gardania.jazeeraairways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Activities.BoardingPassActivity;
import com.gardania.jazeeraairways.Activities.CheckInConfirmationActivity;
import com.gardania.jazeeraairways.Activities.CheckInPassengersActivity;
import com.gardania.jazeeraairways.Activities.CheckInProhibitedActivity;
import com.gardania.jazeeraairways.Activities.CheckinMultiplePassangersActivity;
import com.gardania.jazeeraairways.Activities.NoTripsActivity;
import com.gardania.jazeeraairways.Activities.SliderMenuActivity;
import com.gardania.jazeeraairways.Activities.SplashScreen1;
import com.gardania.jazeeraairways.Activities.SummaryActivity;
import com.gardania.jazeeraairways.Activities.TravelExtrasActivity;
import com.gardania.jazeeraairways.Models.CountrySpinnerModel;

import static org.robolectric.Shadows.shadowOf;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

/** J28 online check-in and J29 boarding passes, against bookings made in the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CheckInJobsTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    @Test
    public void checkInFromTheMenuChecksThePassengerInAndMailsTheBoardingPass() throws Exception {
        CheckInBookings.Booking booking = CheckInBookings.confirmed(3, 40, true, "Haddad", "Omar");
        SliderMenuActivity home = startApp();
        tapRow(home.findViewById(R.id.sideMenu_recyclerview), 3);
        Intent checkIn = AppDriver.nextStarted(2000);
        assertEquals(NoTripsActivity.class.getName(), checkIn.getComponent().getClassName());
        assertEquals("CheckIn", checkIn.getStringExtra("previousScreen"));

        NoTripsActivity find = AppDriver.open(checkIn);
        Intent declaration = findFlight(find, booking);
        assertEquals(CheckInProhibitedActivity.class.getName(), declaration.getComponent().getClassName());

        CheckInProhibitedActivity prohibited = AppDriver.open(declaration);
        prohibited.findViewById(R.id.checkboxdang).performClick();
        assertTrue(!prohibited.findViewById(R.id.confirm_button).isEnabled());
        prohibited.findViewById(R.id.checkboxvisa).performClick();
        prohibited.findViewById(R.id.confirm_button).performClick();
        Intent choose = AppDriver.nextStarted(1000);
        assertEquals(CheckinMultiplePassangersActivity.class.getName(), choose.getComponent().getClassName());

        CheckinMultiplePassangersActivity passengers = AppDriver.open(choose);
        AppDriver.run(2000);
        RecyclerView rows = passengers.findViewById(R.id.checkin_recyclerview);
        pickPassenger(rows, 0, "965", "55001234", "omar@mail.example");
        passengers.findViewById(R.id.nextlauout).performClick();
        Intent documents = AppDriver.nextStarted(3000);
        assertNotNull(documents);
        assertEquals(CheckInPassengersActivity.class.getName(), documents.getComponent().getClassName());

        CheckInPassengersActivity form = AppDriver.open(documents);
        AppDriver.run(500);
        assertEquals("Omar", ((EditText) form.findViewById(R.id.fname)).getText().toString());
        typePassport(form, "Z1234567", booking.departureUtc.toLocalDate().plusYears(3));
        form.findViewById(R.id.next_passenger).performClick();
        Intent extras = AppDriver.nextStarted(3000);
        assertNotNull(extras);
        assertEquals(TravelExtrasActivity.class.getName(), extras.getComponent().getClassName());

        TravelExtrasActivity travelExtras = AppDriver.open(extras);
        AppDriver.run(3000);
        travelExtras.findViewById(R.id.gotonext).performClick();
        Intent summary = AppDriver.nextStarted(3000);
        assertNotNull(summary);
        assertEquals(SummaryActivity.class.getName(), summary.getComponent().getClassName());

        SummaryActivity nothingDue = AppDriver.open(summary);
        AppDriver.run(2000);
        nothingDue.findViewById(R.id.nextlauout).performClick();
        Intent confirm = AppDriver.nextStarted(2000);
        assertEquals(CheckInConfirmationActivity.class.getName(), confirm.getComponent().getClassName());
        CheckInConfirmationActivity done = AppDriver.open(confirm);
        AppDriver.run(3000);
        assertEquals(View.VISIBLE, done.findViewById(R.id.boardingPassLayout).getVisibility());
        ViewGroup passRows = done.findViewById(R.id.passengerLayout);
        assertEquals(1, passRows.getChildCount());
        View passRow = passRows.getChildAt(0);
        assertEquals("MR Omar Haddad", ((TextView) passRow.findViewById(R.id.pass_name)).getText().toString());
        passRow.findViewById(R.id.email_img).performClick();
        ((EditText) passRow.findViewById(R.id.email_txt)).setText("omar@mail.example");
        passRow.findViewById(R.id.send_txt).performClick();
        AppDriver.run(1000);
        assertEquals("Email has been sent successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("CheckedIn"), CheckInBookings.liftStatuses(booking));

        done.findViewById(R.id.viewBoardingPass).performClick();
        Intent pass = AppDriver.nextStarted(1000);
        assertEquals(BoardingPassActivity.class.getName(), pass.getComponent().getClassName());
        assertTrue(pass.getStringExtra("data").contains(booking.recordLocator));
    }

    /** Fills the travel document by hand (the scanner's licence is refused) and answers the visa question. */
    private static void typePassport(CheckInPassengersActivity form, String number, LocalDate expiry) {
        select(form.findViewById(R.id.residencespinner), "Kuwait");
        select(form.findViewById(R.id.documenttypespinner), "Passport");
        select(form.findViewById(R.id.documentissuespinner), "India");
        ((EditText) form.findViewById(R.id.passprt_no)).setText(number);
        form.findViewById(R.id.issueExp).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(expiry.getYear(), expiry.getMonthValue() - 1, expiry.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.check_in_visa_notice1).performClick();
        AppDriver.run(300);
    }

    /** Picks the spinner item whose label is given, as a tap on it would. */
    private static void select(Spinner spinner, String label) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (label.equals(((CountrySpinnerModel) spinner.getItemAtPosition(i)).getSpinnervalue())) {
                spinner.setSelection(i, false);
                AppDriver.run(200);
                return;
            }
        }
        throw new AssertionError("no " + label + " in the list");
    }

    /** Ticks a passenger's row and gives the contact details that check-in asks of picked passengers. */
    private static void pickPassenger(RecyclerView rows, int position, String areaCode, String mobile, String email) {
        rows.getLayoutManager().findViewByPosition(position).findViewById(R.id.checkimg).performClick();
        AppDriver.run(200);
        View row = rows.getLayoutManager().findViewByPosition(position);
        assertEquals(View.VISIBLE, row.findViewById(R.id.addressLayout).getVisibility());
        select(row.findViewById(R.id.checkin_spinner), "+" + areaCode);
        row = rows.getLayoutManager().findViewByPosition(position);
        ((EditText) row.findViewById(R.id.check_in_mob_et)).setText(mobile);
        ((EditText) row.findViewById(R.id.check_in_email_et)).setText(email);
    }

    /** The start, from SplashScreen1 to the drawer screen. */
    private static SliderMenuActivity startApp() {
        AppDriver.open(SplashScreen1.class, new Intent());
        Intent menu = AppDriver.nextStarted(30000);
        assertNotNull("the start did not reach the drawer screen", menu);
        SliderMenuActivity home = AppDriver.open(menu);
        AppDriver.run(1000);
        drainStarted();
        return home;
    }

    /** Types the booking's reference and last name, retrieves it and taps its flight; returns the next screen. */
    private static Intent findFlight(NoTripsActivity find, CheckInBookings.Booking booking) {
        ((EditText) find.findViewById(R.id.bookreference)).setText(booking.recordLocator);
        ((EditText) find.findViewById(R.id.lastname)).setText(booking.lastName);
        find.findViewById(R.id.addtrip).performClick();
        AppDriver.run(2000);
        RecyclerView flights = find.findViewById(R.id.trips_recyclerview);
        assertEquals(View.VISIBLE, flights.getVisibility());
        tapRow(flights, 0);
        return AppDriver.nextStarted(1000);
    }

    /** Forgets the screens started so far, so that the next one read is the next action's. */
    private static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** A tap on a row of a list whose rows are read by a touch listener (down and up at the row's centre). */
    private static void tapRow(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }
}
