/*
 * Robolectric tests drive the drawer's information screens, settings, feedback, the baggage
 * tracker, deep links, push messages and travel-document scanning through AppDriver, with the app
 * backend started once for the class. Most tests start from AppDriver.home() or open an activity
 * directly, tap a view, then read the intent the app started and open it to go on to the next
 * screen. Helpers find a RecyclerView row by its visible text by scrolling each position into
 * view, fake a sign-in by writing encrypted entries to LoginPreferences, and hand a Bundle to
 * FirebaseMessagings as a push. The static Utils.languagelocale is reset after every test so that
 * a language chosen in one test does not carry into the next.
 */
package com.gardania.jazeeraairways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.moengage.inbox.core.MoEInboxHelper;

import com.gardania.jazeeraairways.Activities.AboutActivity;
import com.gardania.jazeeraairways.Activities.AddTravelDocumentsActivity;
import com.gardania.jazeeraairways.Activities.AllFAQsActivivty;
import com.gardania.jazeeraairways.Activities.AppFeedBackSubmitActivity;
import com.gardania.jazeeraairways.Activities.AppFeedbackActivity;
import com.gardania.jazeeraairways.Activities.BaggageTracker;
import com.gardania.jazeeraairways.Activities.BaseActivity;
import com.gardania.jazeeraairways.Activities.ContactUsActivity;
import com.gardania.jazeeraairways.Activities.FAQActivity;
import com.gardania.jazeeraairways.Activities.FirebaseMessagings;
import com.gardania.jazeeraairways.Activities.MoeNotificationsActivity;
import com.gardania.jazeeraairways.Activities.MoreActivity;
import com.gardania.jazeeraairways.Activities.SettingsActivity;
import com.gardania.jazeeraairways.Activities.SliderMenuActivity;
import com.gardania.jazeeraairways.Activities.SplashScreen1;
import com.gardania.jazeeraairways.Activities.TripDetailsActivity;
import com.gardania.jazeeraairways.Activities.TripsJourneysActivity;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Locale;

/** The information and utility screens, from the drawer, and the deep links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class InfoJobsTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
    }

    @After
    public void clearTheChosenLanguage() {
        // Utils.languagelocale is static and lives on between tests in the same JVM; the Arabic
        // settings test changes it, and without this reset later screens would open in Arabic.
        Utils.languagelocale = Locale.getDefault().getLanguage();
    }

    @Test
    public void saversClubOpensTheSubscriptionSiteInTheBrowser() {
        SliderMenuActivity menu = AppDriver.home();
        tapDrawer(menu, R.string.jazeers_savers_club);
        Intent browser = AppDriver.nextStarted(2000);
        // The savers club entry leaves the app: it starts an ACTION_VIEW intent whose data is the
        // subscription site, for a browser to handle.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://savers.carrier.example/"), browser.getData());
    }

    @Test
    public void faqCategoriesOpenTheQuestionsOfTheOneTapped() {
        SliderMenuActivity menu = AppDriver.home();
        tapDrawer(menu, R.string.faqs);
        AllFAQsActivivty categories = AppDriver.open(AppDriver.nextStarted(2000));
        AppDriver.run(1500);
        RecyclerView list = categories.findViewById(R.id.more_recyclerview);
        // The backend serves three FAQ categories; the row is then found by its title rather than
        // by position.
        assertEquals(3, list.getAdapter().getItemCount());

        AppDriver.tapRow(list, rowWithText(list, "Check-in"));
        Intent next = AppDriver.nextStarted(1000);
        assertEquals(FAQActivity.class.getName(), next.getComponent().getClassName());
        // The category id travels as the categoryid extra; 2 is the id the backend gives the
        // Check-in category.
        assertEquals(2, next.getIntExtra("categoryid", 0));
        FAQActivity questions = AppDriver.open(next);
        AppDriver.run(500);
        RecyclerView faq = questions.findViewById(R.id.faq_recyclerview);
        assertEquals(1, faq.getAdapter().getItemCount());
        assertTrue(AppDriver.texts(faq).contains("When does online check-in open?"));
    }

    @Test
    public void visaInformationLoadsTheCmsPageWithoutItsHeaderAndFooter() {
        SliderMenuActivity menu = AppDriver.home();
        tapDrawer(menu, R.string.visaInfo);
        Intent next = AppDriver.nextStarted(2000);
        // The visa entry opens ContactUsActivity with index 7, and the URL asserted next is what
        // that screen loads for it.
        assertEquals(7, next.getIntExtra("index", 0));
        ContactUsActivity page = AppDriver.open(next);
        WebView web = page.findViewById(R.id.myWebView);
        assertEquals("https://www.carrier.example/en-kw/plan/flight-information/visa-information?Mobile=true",
                shadowOf(web).getLastLoadedUrl());
        // Robolectric fires no page callbacks, so onPageFinished is called by hand; the client
        // then loads CONSTATNTS.hideFooterScript into the page, which the shadow records as the
        // last loaded URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(CONSTATNTS.hideFooterScript, shadowOf(web).getLastLoadedUrl());
        AppDriver.tap(page.findViewById(R.id.back_click));
        assertTrue(page.isFinishing());
    }

    @Test
    public void feedbackFromSettingsIsSentAndThankedFor() {
        // Submitting feedback needs a signed-in user, as the next test shows, so the login
        // preferences are written first.
        signIn();
        SettingsActivity settings = AppDriver.open(SettingsActivity.class, new Intent());
        AppDriver.tap(settings.findViewById(R.id.feedback));
        AppFeedbackActivity feedback = AppDriver.open(AppDriver.nextStarted(1000));
        ((RatingBar) feedback.findViewById(R.id.rating)).setRating(4);
        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("Smooth check-in");
        AppDriver.tap(feedback.findViewById(R.id.submitBtn));

        // Allows up to 5000 ms for the submission to the backend before the thank-you screen
        // starts.
        Intent next = AppDriver.nextStarted(5000);
        assertEquals(AppFeedBackSubmitActivity.class.getName(), next.getComponent().getClassName());
        AppFeedBackSubmitActivity thanks = AppDriver.open(next);
        assertEquals("Smooth check-in", ((TextView) thanks.findViewById(R.id.feedback_text)).getText().toString());
    }

    /**
     * Checks submit validation in order: the rating is checked first, then the comment, then the
     * sign-in. For example, with no rating the toast is giverating; with rating 5 but empty text
     * it is enterfeedback; with both set but no one signed in it is rateapp.
     */
    @Test
    public void feedbackNeedsARatingACommentAndASignedInUser() {
        AppFeedbackActivity feedback = AppDriver.open(AppFeedbackActivity.class, new Intent());
        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("Smooth check-in");
        AppDriver.tap(feedback.findViewById(R.id.submitBtn));
        assertEquals(feedback.getString(R.string.giverating), ShadowToast.getTextOfLatestToast());

        ((RatingBar) feedback.findViewById(R.id.rating)).setRating(5);
        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("");
        AppDriver.tap(feedback.findViewById(R.id.submitBtn));
        assertEquals(feedback.getString(R.string.enterfeedback), ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("Smooth check-in");
        AppDriver.tap(feedback.findViewById(R.id.submitBtn));
        assertEquals(feedback.getString(R.string.rateapp), ShadowToast.getTextOfLatestToast());
        // Nothing is started, since this test never signs in.
        assertNull(AppDriver.nextStarted(2000));
    }

    @Test
    public void arabicChosenInSettingsIsKeptAndTheDrawerScreenComesBackRightToLeft() {
        SliderMenuActivity menu = AppDriver.home();
        tapDrawer(menu, R.string.settings);
        SettingsActivity settings = AppDriver.open(AppDriver.nextStarted(2000));
        assertEquals("Version 1.0", ((TextView) settings.findViewById(R.id.settings_ver_tv)).getText().toString());
        ((Spinner) settings.findViewById(R.id.languagetype)).setSelection(1);
        AppDriver.run(500);
        assertEquals("ar", settings.getSharedPreferences("LanguagePref", Activity.MODE_PRIVATE).getString("language", null));

        AppDriver.tap(settings.findViewById(R.id.back_click));
        // Back from settings starts SliderMenuActivity again rather than just finishing, so the
        // new language applies and the decor view comes back right-to-left.
        Intent back = AppDriver.nextStarted(1000);
        assertEquals(SliderMenuActivity.class.getName(), back.getComponent().getClassName());
        SliderMenuActivity arabic = AppDriver.open(back);
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    public void aboutFromSettingsShowsTheAppAndItsVersion() {
        SettingsActivity settings = AppDriver.open(SettingsActivity.class, new Intent());
        AppDriver.tap(settings.findViewById(R.id.aboutus));
        AboutActivity about = AppDriver.open(AppDriver.nextStarted(1000));
        assertEquals(about.getString(R.string.app_name), ((TextView) about.findViewById(R.id.about_app_name)).getText().toString());
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
    }

    @Test
    public void baggageTrackerFromMoreTakesAReferenceAndALastName() {
        MoreActivity more = AppDriver.open(MoreActivity.class, new Intent());
        RecyclerView list = more.findViewById(R.id.more_recyclerview);
        AppDriver.tapRow(list, rowWithText(list, more.getString(R.string.baggage_tracker)));
        BaggageTracker tracker = AppDriver.open(AppDriver.nextStarted(1000));
        EditText reference = tracker.findViewById(R.id.bookreference);
        EditText lastName = tracker.findViewById(R.id.lastname);
        TextView search = tracker.findViewById(R.id.addtrip);

        reference.setText("ABC123");
        // Entering only a booking reference leaves the last-name field flagged with an error.
        assertEquals(tracker.getString(R.string.last_name), lastName.getError().toString());
        lastName.setText("Smith");
        // Once both fields are filled, the search label turns dark blue.
        assertEquals(tracker.getColor(R.color.colorDarkBlue), search.getCurrentTextColor());
    }

    @Test
    public void aDeepLinkOpensItsScreenFromTheDrawerScreen() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("airline://faqs?utm_source=mail"));
        // The link is resolved through the package manager so that the manifest's intent filter,
        // not the test, chooses SliderMenuActivity; setClassName then makes the intent explicit
        // for AppDriver.open.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(SliderMenuActivity.class.getName(), target.activityInfo.name);
        AppDriver.open(link.setClassName(target.activityInfo.packageName, target.activityInfo.name));
        Intent next = AppDriver.nextStarted(2000);
        assertEquals(AllFAQsActivivty.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aManageBookingLinkIsForwardedFromTheStartToTheBooking() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("airline://manage-booking?pnr=ABC123&lastname=Smith"));
        AppDriver.open(SplashScreen1.class, link);
        Intent menu = AppDriver.nextStarted(30000);
        assertEquals(SliderMenuActivity.class.getName(), menu.getComponent().getClassName());
        // The splash screen forwards the link's pnr and lastname as extras, together with deepLink
        // set to true.
        assertTrue(menu.getBooleanExtra("deepLink", false));
        assertEquals("ABC123", menu.getStringExtra("pnr"));
        assertEquals("Smith", menu.getStringExtra("lastname"));

        AppDriver.open(menu);
        // Opening the drawer screen with those extras starts TripsJourneysActivity with the same
        // pnr and lastname.
        Intent trip = AppDriver.started(TripsJourneysActivity.class, 3000);
        assertEquals("ABC123", trip.getStringExtra("pnr"));
        assertEquals("Smith", trip.getStringExtra("lastname"));

        // The link of a booking that starts the drawer screen itself opens the booking there.
        StandInBooking booking = StandInBooking.confirmed("Hamdan", new String[0], new StandInBooking.Leg("KWI", "DXB",
                LocalDate.now(ZoneOffset.UTC).plusDays(7), 1));
        // Drops the starts recorded so far, so the lookups below can only match starts caused by
        // the second link.
        AppDriver.dropStarted();
        Utils.isTokenExpired = false; // as in a fresh start (an earlier test's payment page may have let it expire)
        // This time the link goes straight to SliderMenuActivity with a confirmed booking flying
        // in seven days, which goes through TripsJourneysActivity to TripDetailsActivity showing
        // its record locator.
        AppDriver.open(SliderMenuActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("airline://manage-booking?pnr="
                + booking.recordLocator + "&lastname=" + booking.lastName)));
        AppDriver.open(AppDriver.started(TripsJourneysActivity.class, 5000));
        TripDetailsActivity manage = AppDriver.open(AppDriver.started(TripDetailsActivity.class, 10000));
        AppDriver.run(3000);
        assertEquals(booking.recordLocator, ((TextView) manage.findViewById(R.id.number)).getText().toString());
    }

    @Test
    public void aPushFromMoEngageIsListedInTheInboxUnreadUntilTappedOpen() {
        // nanoTime makes each title unique, so a row is never confused with messages the MoEngage
        // inbox kept from earlier runs.
        String title = "Fare sale " + System.nanoTime();
        // A web notification: its gcm_webUrl is opened when the inbox row is tapped.
        push("push_from", "moengage", "gcm_title", title, "gcm_alert", "Fares from 20 KWD",
                "gcm_notificationType", "gcm_webNotification", "gcm_webUrl", "https://www.carrier.example/offers");
        String screenTitle = "Travel questions " + System.nanoTime();
        // A screen notification: gcm_webUrl is empty, so gcm_activityName names the screen to
        // open.
        push("push_from", "moengage", "gcm_title", screenTitle, "gcm_alert", "Answers before you fly",
                "gcm_notificationType", "normal notification", "gcm_webUrl", "",
                "gcm_activityName", AllFAQsActivivty.class.getName());
        SliderMenuActivity menu = AppDriver.home();
        AppDriver.openDrawer(menu);
        AppDriver.tap(menu.findViewById(R.id.side_menu_notify_rl));
        MoeNotificationsActivity inbox = AppDriver.open(AppDriver.nextStarted(1000));
        RecyclerView list = inbox.findViewById(R.id.moe_notification_rv);
        TextView unread = inbox.findViewById(R.id.moe_notification_unread_tv);
        // The unread label must begin with the count; a label starting "3 " parses as 3.
        long unreadBefore = Long.parseLong(unread.getText().toString().split(" ")[0]);
        assertTrue(unreadBefore >= 1);

        View row = list.getLayoutManager().findViewByPosition(rowWithText(list, title));
        // The read marker image is visible while the message is unread and hidden once it is
        // opened.
        assertEquals(View.VISIBLE, row.findViewById(R.id.row_moe_noti_read_iv).getVisibility());
        AppDriver.tap(row.findViewById(R.id.row_moe_noti_main_rl));
        Intent link = AppDriver.nextStarted(700);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://www.carrier.example/offers"), link.getData());
        AppDriver.run(700);
        // The row is looked up again after the tap, since the list may have rebound its views when
        // the message was marked read.
        row = list.getLayoutManager().findViewByPosition(rowWithText(list, title));
        assertEquals(View.GONE, row.findViewById(R.id.row_moe_noti_read_iv).getVisibility());
        // Opening one message lowers the unread count by exactly one, formatted through the
        // unread_count string.
        assertEquals(inbox.getString(R.string.unread_count, unreadBefore - 1), unread.getText().toString());

        row = list.getLayoutManager().findViewByPosition(rowWithText(list, screenTitle));
        AppDriver.tap(row.findViewById(R.id.row_moe_noti_main_rl));
        Intent screen = AppDriver.nextStarted(700);
        assertEquals(AllFAQsActivivty.class.getName(), screen.getComponent().getClassName());
        // The opened screen receives the notification's gcm_title as an extra.
        assertEquals(screenTitle, screen.getStringExtra("gcm_title"));
        AppDriver.open(screen);
    }

    @Test
    public void aPushNotFromMoEngageGoesToCleverTapAndNotToTheInbox() {
        // Counts the inbox messages before the push; an equal count afterwards shows this push was
        // not stored in the MoEngage inbox.
        int held = MoEInboxHelper.getInstance().fetchAllMessages(RuntimeEnvironment.getApplication()).getInboxMessages().size();
        push("wzrk_pn", "true", "wzrk_cid", "promotional", "nt", "Your flight", "nm", "Check-in is open");
        assertEquals(held, MoEInboxHelper.getInstance().fetchAllMessages(RuntimeEnvironment.getApplication()).getInboxMessages().size());
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The channel named by wzrk_cid is created, and the notification posted on it carries the
        // nm text.
        assertNotNull(notifications.getNotificationChannel("promotional"));
        // The notification is posted asynchronously, so the count is polled for up to 10000 ms.
        assertTrue(AppDriver.runUntil(() -> shadowOf(notifications).size() == 1, 10000));
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("promotional", posted.getChannelId());
        assertEquals("Check-in is open", posted.extras.getString(Notification.EXTRA_TEXT));
    }

    /**
     * The document reader's licence is refused, so a scan ends after its preparing dialog and the
     * travel document is typed in by hand; the bundled MRZ scanner (MrzScanActivity) is not used.
     */
    @Test
    public void scanningAPassportWithTheReaderLicenceRefusedLeavesTheFormToTypeIn() {
        // An empty doctype and pagename myprofile match how the profile screen opens this form.
        Intent fromProfile = new Intent().putExtra("doctype", "").putExtra("pagename", "myprofile");
        AddTravelDocumentsActivity documents = AppDriver.open(AddTravelDocumentsActivity.class, fromProfile);
        EditText number = documents.findViewById(R.id.passprt_no);
        number.setText("K1234567");
        AppDriver.tap(documents.findViewById(R.id.scanDocLayout));
        AppDriver.run(500);
        // After 500 ms the preparing dialog is already closed, no scanner activity has started,
        // and the number typed earlier is left as it was.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(AppDriver.nextStarted(0));
        assertEquals("K1234567", number.getText().toString());
    }

    /** Hands a push message with the data to the app's messaging service, as Firebase would. */
    private static void push(String... data) {
        Bundle message = new Bundle();
        // The arguments are key/value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < data.length; i += 2) {
            message.putString(data[i], data[i + 1]);
        }
        // The service is built through Robolectric so that its onCreate runs before the message is
        // delivered.
        Robolectric.buildService(FirebaseMessagings.class).create().get().onMessageReceived(new RemoteMessage(message));
    }

    /** Writes the sign-in that LoginActivity leaves behind after a successful login. */
    private static void signIn() {
        // Keys and values go through BaseActivity.encrypt as the app stores them, while isloggedin
        // is a plain boolean; apply() updates the in-memory preferences at once, before any screen
        // reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPreferences", Activity.MODE_PRIVATE).edit()
                .putString(BaseActivity.encrypt("username"), BaseActivity.encrypt("mona@example.com"))
                .putString(BaseActivity.encrypt("firstname"), BaseActivity.encrypt("Mona"))
                .putString(BaseActivity.encrypt("lastname"), BaseActivity.encrypt("Saleh"))
                .putBoolean("isloggedin", true)
                .apply();
    }

    private static void tapDrawer(SliderMenuActivity menu, int title) {
        RecyclerView list = menu.findViewById(R.id.sideMenu_recyclerview);
        // Drawer entries are found by their title text, so the order of the side menu does not
        // matter.
        AppDriver.tapRow(list, rowWithText(list, menu.getString(title)));
    }

    private static int rowWithText(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // RecyclerView lays out only rows near the screen, so each position is scrolled into
            // view and the looper run for 100 ms before findViewByPosition, which returns null for
            // a row that is not laid out.
            list.scrollToPosition(position);
            AppDriver.run(100);
            View row = list.getLayoutManager().findViewByPosition(position);
            if (row != null && AppDriver.texts(row).contains(text)) {
                return position;
            }
        }
        // Returns the first row whose texts contain the text, and fails the test if no row
        // matches.
        throw new AssertionError("no row " + text);
    }
}
