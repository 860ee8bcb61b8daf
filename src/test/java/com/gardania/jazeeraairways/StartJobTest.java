/*
 * Robolectric tests of the app's start, run against the back end that AppDriver starts once for
 * the class. Each test opens a start screen through AppDriver, waits for the next activity it
 * starts and checks the outcome. The three outcomes checked are the home fragment with its banner
 * and stored stations, a database upgrade from version 2, and the stop at the forced-update
 * dialog. Stations are checked by reading the app's own database through MyDatabaseHelper after
 * the start has run.
 */
package com.gardania.jazeeraairways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.gardania.jazeeraairways.Activities.SliderMenuActivity;
import com.gardania.jazeeraairways.Activities.SplashScreen1;
import com.gardania.jazeeraairways.Activities.SplashScreenActivity;
import com.gardania.jazeeraairways.Fragments.HomeFragment;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

/** The start, from the splash screen to the drawer screen with the home page. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Started once before any test, so all tests in the class share one back end.
        AppDriver.startBackend();
    }

    @After
    public void versions() {
        // System properties last for the whole JVM, so the minimum version set by the
        // forced-update test is cleared after every test to keep it from reaching the next one.
        System.clearProperty("standin.minVersion");
    }

    @Test
    public void startReachesTheHomePageWithTheServedStationsStored() {
        AppDriver.open(SplashScreenActivity.class, new Intent());
        // The first splash screen must start SplashScreen1 within 5000 ms.
        Intent next = AppDriver.nextStarted(5000);
        assertEquals(SplashScreen1.class.getName(), next.getComponent().getClassName());

        AppDriver.open(next);
        Intent menu = AppDriver.nextStarted(30000);
        assertNotNull("the start did not reach the drawer screen", menu);
        assertEquals(SliderMenuActivity.class.getName(), menu.getComponent().getClassName());

        SliderMenuActivity home = AppDriver.open(menu);
        AppDriver.run(2000);
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.frame);
        assertTrue(shown instanceof HomeFragment);
        // Uses containsAll, so stations beyond these two do not fail the check.
        assertTrue(storedStations().containsAll(Set.of("KWI", "DXB")));
        ImageView banner = home.findViewById(R.id.homeImg);
        // The banner's drawable can arrive after the fragment is shown, so it is polled for up to
        // 5000 ms.
        assertTrue("the carousel shows the served banners", AppDriver.runUntil(() -> banner.getDrawable() != null, 5000));
    }

    @Test
    public void anUpdateFromDatabaseVersion2StillStoresTheServedStations() {
        // the app's database as version 2 left it: the boarding passes without savcCode (added by
        // the step from 2), the stations without the airport names (added by the step from 3)
        SQLiteDatabase old = new MyDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        old.execSQL("ALTER TABLE " + MyDatabaseHelper.TABLE_BOARDING_PASS + " DROP COLUMN savcCode");
        for (String column : new String[]{MyDatabaseHelper.EN_AIRPORTNAME, MyDatabaseHelper.AR_AIRPORTNAME, MyDatabaseHelper.RU_AIRPORTNAME}) {
            old.execSQL("ALTER TABLE " + MyDatabaseHelper.TABLE_STATIONS + " DROP COLUMN " + column);
        }
        // With version 2 stored, the next open by a SQLiteOpenHelper with a higher version runs
        // its upgrade from 2. That upgrade must restore the dropped columns before stations can be
        // stored.
        old.setVersion(2);
        // Closed so that the app opens the file itself and sees the lowered version.
        old.close();

        AppDriver.open(SplashScreen1.class, new Intent());
        assertNotNull("the start did not reach the drawer screen", AppDriver.nextStarted(30000));
        assertTrue(storedStations().containsAll(Set.of("KWI", "DXB")));
    }

    @Test
    public void aMinimumVersionAboveTheAppsStopsAtTheForcedUpdateDialog() {
        System.setProperty("standin.minVersion", "2");
        AppDriver.open(SplashScreen1.class, new Intent());
        // No activity is started within 15000 ms, because the start stops at the dialog.
        assertNull(AppDriver.nextStarted(15000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // With the skip button gone, the update cannot be passed over.
        assertEquals(View.GONE, dialog.findViewById(R.id.skipBtn).getVisibility());
    }

    private static Set<String> storedStations() {
        // Collects the station codes into a set. An empty table gives an empty set, and the try
        // block closes the cursor.
        Set<String> codes = new HashSet<>();
        MyDatabaseHelper db = new MyDatabaseHelper(RuntimeEnvironment.getApplication());
        try (Cursor c = db.getReadableDatabase().rawQuery("select " + MyDatabaseHelper.COL_STCODE + " from "
                + MyDatabaseHelper.TABLE_STATIONS, null)) {
            while (c.moveToNext()) {
                codes.add(c.getString(0));
            }
        }
        return codes;
    }
}
