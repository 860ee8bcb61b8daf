/*
 * Drives the flight-status and flight-schedule screens under Robolectric against a backend started
 * once for the class, with English set in the settings before each test. fromDrawer opens the home
 * screen, finds the drawer row by its title and returns the Intent that tapping it starts.
 * pickStation stands in for the airport search: it takes the search request the field tap made and
 * answers it with a city and code, as the search screen would. Each test then taps search and
 * checks the next screen's rows.
 */
package com.gardania.jazeeraairways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gardania.jazeeraairways.Activities.FlightScheduleActivity;
import com.gardania.jazeeraairways.Activities.FlightStatusActivity;
import com.gardania.jazeeraairways.Activities.FlightStatusDetails;
import com.gardania.jazeeraairways.Activities.ScheduleActivity;
import com.gardania.jazeeraairways.Activities.SliderMenuActivity;
import com.gardania.jazeeraairways.Fragments.FlightNumberFragment;
import com.gardania.jazeeraairways.Fragments.RouteFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Flight status and flight schedule. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class FlightInfoJobsTest {

    @BeforeClass
    public static void backend() throws Exception {
        // One backend serves every test in the class.
        AppDriver.startBackend();
    }

    /** English chosen in the settings, which these screens read (Utils keeps the language for all tests of a JVM). */
    @Before
    public void english() {
        // Stored before each test with commit, which writes synchronously, so the screens opened
        // next read "en".
        RuntimeEnvironment.getApplication().getSharedPreferences("LanguagePref", Context.MODE_PRIVATE).edit()
                .putString("language", "en").commit();
    }

    @Test
    public void flightStatusByNumberListsTodaysFlight() {
        FlightStatusActivity status = AppDriver.open(fromDrawer(R.string.flightstatus));
        ViewPager pager = status.findViewById(R.id.viewPager);
        // The pager has two pages: by flight number first, then by route.
        assertEquals(2, pager.getAdapter().getCount());
        Fragment page = status.getSupportFragmentManager().getFragments().get(0);
        assertTrue(page instanceof FlightNumberFragment);
        EditText number = page.getView().findViewById(R.id.search_edttxt);
        // append adds to the field's text as typing would.
        number.append("101");
        AppDriver.tap(page.getView().findViewById(R.id.search_button));
        Intent next = AppDriver.nextStarted(5000);
        assertNotNull(next);
        assertEquals(FlightStatusDetails.class.getName(), next.getComponent().getClassName());
        FlightStatusDetails details = AppDriver.open(next);
        RecyclerView rows = details.findViewById(R.id.flight_status_details_recyclerView);
        // Flight 101 gives one row, departing from KWI.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("KWI", details.fromStationCode.getText().toString());
    }

    @Test
    public void aFlightNumberThatDoesNotFlyGivesNoFlightsAndStaysOnTheSearch() {
        FlightStatusActivity status = AppDriver.open(FlightStatusActivity.class, new Intent());
        Fragment page = status.getSupportFragmentManager().getFragments().get(0);
        ((EditText) page.getView().findViewById(R.id.search_edttxt)).append("999");
        AppDriver.tap(page.getView().findViewById(R.id.search_button));
        // An unknown number starts no screen and shows the no-flights toast.
        assertNull(AppDriver.nextStarted(3000));
        assertEquals(status.getString(R.string.no_available_flights), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flightStatusByRouteListsTheRoutesFlightsOfToday() {
        FlightStatusActivity status = AppDriver.open(FlightStatusActivity.class, new Intent());
        Fragment page = status.getSupportFragmentManager().getFragments().get(1);
        assertTrue(page instanceof RouteFragment);
        ((ViewPager) status.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        AppDriver.run(300);
        View view = page.getView();
        // The "from" answer uses "cityname"/"statecode" and the "to" answer
        // "citynameto"/"statecodeto", the keys each field reads back.
        pickStation(status, view.findViewById(R.id.editfrm), "cityname", "statecode", "Kuwait", "KWI");
        pickStation(status, view.findViewById(R.id.edit_to), "citynameto", "statecodeto", "Dubai", "DXB");
        AppDriver.tap(view.findViewById(R.id.search_button));
        Intent next = AppDriver.nextStarted(5000);
        assertEquals(FlightStatusDetails.class.getName(), next.getComponent().getClassName());
        // The destination code is passed to the details screen as an extra.
        assertEquals("DXB", next.getStringExtra("toStationCode"));
        FlightStatusDetails details = AppDriver.open(next);
        RecyclerView rows = details.findViewById(R.id.flight_status_details_recyclerView);
        // The route lists three flights for the day.
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void flightScheduleShowsTheRoutesDailyFlights() {
        FlightScheduleActivity schedule = AppDriver.open(fromDrawer(R.string.flightschedule));
        pickStation(schedule, schedule.findViewById(R.id.editfrm), "cityname", "statecode", "Kuwait", "KWI");
        pickStation(schedule, schedule.findViewById(R.id.edit_to), "citynameto", "statecodeto", "Cairo", "CAI");
        AppDriver.tap(schedule.findViewById(R.id.search_button));
        Intent next = AppDriver.nextStarted(5000);
        assertEquals(ScheduleActivity.class.getName(), next.getComponent().getClassName());
        ScheduleActivity result = AppDriver.open(next);
        RecyclerView rows = result.findViewById(R.id.recycler_view);
        // The schedule lists three daily flights and heads them with CAI.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("CAI", ((TextView) result.findViewById(R.id.to_station_code)).getText().toString());
    }

    @Test
    public void flightScheduleShowsAnOvernightFlightsDurationAsPositive() throws Exception {
        FlightScheduleActivity schedule = AppDriver.open(fromDrawer(R.string.flightschedule));
        pickStation(schedule, schedule.findViewById(R.id.editfrm), "cityname", "statecode", "Cairo", "CAI");
        pickStation(schedule, schedule.findViewById(R.id.edit_to), "citynameto", "statecodeto", "Kuwait", "KWI");
        AppDriver.tap(schedule.findViewById(R.id.search_button));
        ScheduleActivity result = AppDriver.open(AppDriver.started(ScheduleActivity.class, 5000));
        RecyclerView rows = result.findViewById(R.id.recycler_view);
        // Scrolling to row 2 first ensures it is laid out, since findViewByPosition returns only
        // rows that are.
        rows.scrollToPosition(2);
        AppDriver.run(200);
        View overnight = rows.getLayoutManager().findViewByPosition(2);
        assertEquals("20:40 00:40", ((TextView) overnight.findViewById(R.id.dep_time)).getText() + " "
                + ((TextView) overnight.findViewById(R.id.arr_time)).getText());
        // Departing 20:40 and arriving 00:40 the next day: 3 h 20 min to midnight plus 40 min
        // gives "4 hrs 0 mins", shown as positive.
        assertEquals("4 hrs 0 mins", ((TextView) overnight.findViewById(R.id.txt_duration)).getText().toString());
    }

    /** Taps the drawer's row with the title on the home screen; returns the screen it starts. */
    private static Intent fromDrawer(int title) {
        SliderMenuActivity home = AppDriver.open(SliderMenuActivity.class, new Intent());
        AppDriver.run(500);
        String text = home.getString(title);
        RecyclerView menu = home.findViewById(R.id.sideMenu_recyclerview);
        // Each row is scrolled into view before it is read, so drawer rows outside the screen are
        // found too.
        for (int position = 0; position < menu.getAdapter().getItemCount(); position++) {
            menu.scrollToPosition(position);
            AppDriver.run(100);
            View row = menu.getLayoutManager().findViewByPosition(position);
            if (text.equals(((TextView) row.findViewById(R.id.side_menu_title)).getText().toString())) {
                AppDriver.tapRow(menu, position);
                return AppDriver.nextStarted(1000);
            }
        }
        // Fails when no drawer row carries the title.
        throw new AssertionError("no drawer row " + text);
    }

    /** Taps a station field and answers the airport search it opens as that screen does. */
    private static void pickStation(Activity screen, View field, String nameKey, String codeKey, String city,
                                    String code) {
        AppDriver.tap(field);
        // The search request is taken from the for-result queue, so its Intent can be answered.
        Intent search = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Drops the same start from the plain started queue, so later nextStarted calls do not see
        // the search.
        shadowOf(screen).getNextStartedActivity();
        Intent picked = new Intent().putExtra(nameKey, city).putExtra(codeKey, code);
        // Delivers RESULT_OK with the city and code to the screen, as a choice in the search
        // would.
        shadowOf(screen).receiveResult(search, Activity.RESULT_OK, picked);
    }
}
