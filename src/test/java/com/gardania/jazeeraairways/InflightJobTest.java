/*
 * Robolectric tests drive the launch screen, the portal web page and the video player against one
 * portal server that is started once for the whole class and reached over loopback. Before each
 * test, the connectivity shadow reports a connected Wi-Fi network and the Android id is set, so
 * the portal can record a play log under that id. Tests tap views, call the WebView's shadow
 * clients and download listener directly, and advance time through AppDriver. They then check
 * dialogs, started intents, toasts, download requests and the portal's counters. openPortal
 * repeats the launch path that the video test takes.
 */
package com.gardania.jazeeraairways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.gardania.jazeeraairways.Activities.JazeeraScreensActivity;
import com.welroria.blueboxife.BBWebActivity;
import com.welroria.blueboxife.BlueboxLauncher;
import com.welroria.blueboxife.contenthandler.BBVideoActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import bluebox.BlueboxPortal;

/**
 * In-flight entertainment against the on-board portal stand-in (stubs/backend/bluebox), which
 * answers on this machine's loopback address like the aircraft's portal (bluebox_url).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class InflightJobTest {

    /**
     * Written as the Android id before every test and later used as the key for the portal's
     * play-log counter, so both uses must see the same value.
     */
    private static final String DEVICE = "5f1c0d2a9b7e4c31";
    /**
     * Static, so every test talks to one server; it is assigned in the class setup and stopped
     * after the last test.
     */
    private static BlueboxPortal portal;

    @BeforeClass
    public static void portal() throws Exception {
        AppDriver.startBackend();
        // The port comes from the system property bluebox.port and falls back to 8091. The URLs
        // asserted below are written with 8091, so starting on another port would break those
        // checks.
        portal = BlueboxPortal.start(Integer.getInteger("bluebox.port", 8091), "BlueboxWOW");
    }

    @AfterClass
    public static void stopPortal() {
        portal.stop();
    }

    /** The phone is on the aircraft's Wi-Fi and has its Android id. */
    @Before
    public void onTheAircraftWifi() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Reports a connected Wi-Fi network before each test; a test that needs another network
        // type sets its own afterwards, because its body runs after this setup.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Stores the id in the shadowed secure settings, where the app reads it as the device's
        // Android id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    /**
     * Outside UAT the launcher trusts only a portal on the aircraft's 192.168 network; the portal
     * here answers on a loopback address, so connecting ends in the connection error.
     */
    @Test
    public void connectingToAPortalOutsideTheAircraftNetworkShowsTheConnectionError() {
        JazeeraScreensActivity screens = AppDriver.open(JazeeraScreensActivity.class, new Intent());
        AppDriver.tap(screens.findViewById(R.id.jazeera_screen_connect_id));
        // Gives the connection attempt up to 3000 ms of scheduler time to fail before the dialog
        // is inspected.
        AppDriver.run(3000);
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals(screens.getString(R.string.jazeera_screen_error),
                ((TextView) error.findViewById(R.id.jazeera_screen_session_error)).getText().toString());
        // With a zero wait, a null result shows that no activity was started, so the launcher
        // never moved on to the portal.
        assertNull(AppDriver.nextStarted(0));

        // Tapping confirm must both close the dialog and hide the progress bar; otherwise the
        // screen stays stuck loading.
        AppDriver.tap(error.findViewById(R.id.confirm_text));
        assertFalse(error.isShowing());
        assertEquals(View.GONE, screens.findViewById(R.id.progressBar).getVisibility());
    }

    /** Off the aircraft's Wi-Fi (on mobile data), connecting reports the failure once. */
    @Test
    public void connectingOffTheAircraftWifiShowsTheConnectionErrorOnce() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        JazeeraScreensActivity screens = AppDriver.open(JazeeraScreensActivity.class, new Intent());
        AppDriver.tap(screens.findViewById(R.id.jazeera_screen_connect_id));
        AppDriver.run(3000);
        // Only dialogs still showing are counted, so a second error dialog stacked on the first
        // would make this 2.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }

    @Test
    public void aPortalVideoOpensThePlayerAndItsPlayLogReachesThePortal() {
        JazeeraScreensActivity screens = AppDriver.open(JazeeraScreensActivity.class, new Intent());
        // what the screen does once the launcher reports the portal reachable
        new BlueboxLauncher(screens, screens.getIntent()).launchBluebox(screens.getIntent());
        // Opens whatever activity the launcher started, waiting up to 1000 ms for it, as the
        // portal web screen.
        BBWebActivity web = AppDriver.open(AppDriver.nextStarted(1000));
        AppDriver.run(3000);
        assertEquals(View.GONE, web.findViewById(com.welroria.blueboxife.R.id.loadingBlocker).getVisibility());
        WebView page = web.findViewById(com.welroria.blueboxife.R.id.mainWebview);
        // The portal page is loaded with the app=true query added to the portal address.
        assertEquals("http://localhost:8091?app=true", shadowOf(page).getLastLoadedUrl());

        View progress = web.findViewById(com.welroria.blueboxife.R.id.progressBar);
        // Feeds a progress of 40 straight to the chrome client; the bar must be visible part way
        // through and gone once 100 is reported.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 40);
        AppDriver.run(1000);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        AppDriver.run(1000);
        assertEquals(View.GONE, progress.getVisibility());

        // the page's link to a film, as the WebView hands it to its client
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "bb://play?id=film1&culture=en&platform=android&referrer=http://localhost:8091/en/film1");
        // A long wait is allowed because the link is resolved into a video address before the
        // player is started. The id film1 becomes the media path film1.mp4 on the portal.
        Intent video = AppDriver.nextStarted(30000);
        assertEquals(BBVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://localhost:8091/media/film1.mp4", video.getStringExtra("VideoURL"));
        BBVideoActivity player = AppDriver.open(video);
        assertEquals("film1", ((TextView) player.findViewById(com.welroria.blueboxife.R.id.txtVideoTitle)).getText().toString());
        AppDriver.tap(player.findViewById(com.welroria.blueboxife.R.id.exo_play_pause));
        // Polls the PAPAUSE log for up to 3000 ms until the portal's registration reply has been
        // logged.
        assertTrue("the portal answers the player's registration for announcement pauses", AppDriver.runUntil(() -> ShadowLog
                .getLogsForTag("PAPAUSE").stream().anyMatch(log -> log.msg.equals("response REGISTERED:PORT=43333;")), 3000));

        // the portal has no such file: playback fails, the player closes and reports it
        AppDriver.run(5000);
        // After five more seconds of failed playback, the player must be finishing.
        assertTrue(player.isFinishing());
        // The portal counts play-log items per device id; exactly 1 means the failed playback was
        // reported once.
        AtomicInteger items = portal.playlogItems.get(DEVICE);
        assertEquals(1, items.get());
    }

    /** A short link on the portal page (shorter than the portal's address with a language) opens in the page. */
    @Test
    public void aShortLinkOnThePortalPageOpensInThePage() {
        WebView page = openPortal().findViewById(com.welroria.blueboxife.R.id.mainWebview);
        // A true result means the client took the link itself and reloaded it in the same WebView
        // with app=true appended.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://t.co/x1"));
        assertEquals("https://t.co/x1?app=true", shadowOf(page).getLastLoadedUrl());
    }

    /** A portal file whose Content-Disposition names it without quotes is downloaded under that name. */
    @Test
    public void aPortalFileNamedWithoutQuotesDownloadsUnderItsName() {
        // Write access is granted first so the listener can enqueue the download with the download
        // manager.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BBWebActivity web = openPortal();
        WebView page = web.findViewById(com.welroria.blueboxife.R.id.mainWebview);
        // The header names the file without quotes, and the content length passed is 0.
        shadowOf(page).getDownloadListener().onDownloadStart("http://localhost:8091/media/guide.pdf", "",
                "attachment; filename=guide.pdf", "application/pdf", 0);
        ShadowDownloadManager downloads = shadowOf(web.getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest guide = shadowOf(downloads.getRequest(0));
        // The unquoted name must come through unchanged as the final segment of the destination.
        assertEquals("guide.pdf", guide.getDestination().getLastPathSegment());
        // Only after the request is marked running is the download toast expected, within 3000 ms.
        guide.setStatus(DownloadManager.STATUS_RUNNING);
        assertTrue(AppDriver.runUntil(() -> web.getString(com.welroria.blueboxife.R.string.bb_toast_file_download)
                .equals(ShadowToast.getTextOfLatestToast()), 3000));
    }

    /** A portal file that fails while an earlier one is still downloading is handed to a viewer. */
    @Test
    public void aPortalFileThatFailsWhileAnotherDownloadsOpensInAViewer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BBWebActivity web = openPortal();
        WebView page = web.findViewById(com.welroria.blueboxife.R.id.mainWebview);
        ShadowDownloadManager downloads = shadowOf(web.getSystemService(DownloadManager.class));
        shadowOf(page).getDownloadListener().onDownloadStart("http://localhost:8091/media/guide.pdf", "",
                "attachment; filename=\"guide.pdf\"", "application/pdf", 0);
        // The first download is left running, so the second one fails while another is still in
        // progress.
        shadowOf(downloads.getRequest(0)).setStatus(DownloadManager.STATUS_RUNNING);
        assertTrue(AppDriver.runUntil(() -> web.getString(com.welroria.blueboxife.R.string.bb_toast_file_download)
                .equals(ShadowToast.getTextOfLatestToast()), 3000));

        // Discards starts recorded so far, so the next lookup sees only what the failure starts.
        AppDriver.dropStarted();
        shadowOf(page).getDownloadListener().onDownloadStart("http://localhost:8091/media/map.pdf", "",
                "attachment; filename=\"map.pdf\"", "application/pdf", 0);
        // Marking the second request failed should make the app start a viewer whose data is that
        // file's address.
        shadowOf(downloads.getRequest(1)).setStatus(DownloadManager.STATUS_FAILED);
        Intent viewer = AppDriver.nextStarted(5000);
        assertNotNull("the failed file is handed to a viewer", viewer);
        assertEquals("http://localhost:8091/media/map.pdf", viewer.getDataString());
    }

    /**
     * Shared by the link and download tests: it opens the launch screen, launches the portal,
     * opens the started web activity and lets it load for 3000 ms.
     */
    private static BBWebActivity openPortal() {
        JazeeraScreensActivity screens = AppDriver.open(JazeeraScreensActivity.class, new Intent());
        new BlueboxLauncher(screens, screens.getIntent()).launchBluebox(screens.getIntent());
        BBWebActivity web = AppDriver.open(AppDriver.nextStarted(1000));
        AppDriver.run(3000);
        return web;
    }
}
