/*
 * Drives the app's account screens end to end under Robolectric against a backend that AppDriver
 * starts once for the class, checking both what the screens show and what the backend holds
 * afterwards. Most tests first register an account by a direct POST (newAccount), sign in through
 * the login screen so the app saves its session token in TokenPref, then tap through activities.
 * Results are read back with get, which sends the token the app saved, so get only works after a
 * login or an app start has stored one. Tests share the application's SharedPreferences, static
 * fields of Utils and system properties that change the backend's answers; the @After method
 * clears the properties and role fields so one test's member role or delays do not leak into the
 * next. Helpers at the end wrap typing, drop-down and date choices, country search results, and
 * layout checks on prices.
 */
package com.gardania.jazeeraairways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.gardania.jazeeraairways.Activities.AddTravelDocumentsActivity;
import com.gardania.jazeeraairways.Activities.AddTraveller;
import com.gardania.jazeeraairways.Activities.ChangePasswordActivity;
import com.gardania.jazeeraairways.Activities.CountrySelActivity;
import com.gardania.jazeeraairways.Activities.EditCardActivity;
import com.gardania.jazeeraairways.Activities.EditProfileActivity;
import com.gardania.jazeeraairways.Activities.FareTypeActivity;
import com.gardania.jazeeraairways.Activities.FlightSearchResultsActivity;
import com.gardania.jazeeraairways.Activities.ForgotPasswordActivity;
import com.gardania.jazeeraairways.Activities.LoginActivity;
import com.gardania.jazeeraairways.Activities.MyProfileActivity;
import com.gardania.jazeeraairways.Activities.PassangerDetailsActivity;
import com.gardania.jazeeraairways.Activities.PasswordSuccessActivity;
import com.gardania.jazeeraairways.Activities.RegistrationActivity;
import com.gardania.jazeeraairways.Activities.SavedCards;
import com.gardania.jazeeraairways.Activities.SaversClubAddPassengersActivity;
import com.gardania.jazeeraairways.Activities.SliderMenuActivity;
import com.gardania.jazeeraairways.Activities.SplashScreen1;
import com.gardania.jazeeraairways.Activities.SummaryActivity;
import com.gardania.jazeeraairways.Activities.TravelExtrasActivity;
import com.gardania.jazeeraairways.Models.CountrySpinnerModel;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Login, registration, passwords, logout, profile, travel documents, travellers, cards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AccountJobsTest {

    /**
     * The one password newAccount registers every account with, so each test can type it at the
     * login screen or send it in a token request.
     */
    static final String PASSWORD = "Secret#2024";
    /**
     * Static, so it keeps counting across the tests of this class; each newAccount call adds one
     * and puts it in the e-mail, which keeps two accounts registered in the same test or in close
     * succession from sharing a user name.
     */
    private static int accounts;

    /**
     * Runs once before any test of the class, so the backend is already answering when the first
     * screen sends a request.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
        // A selection made in code is reported at the next layout, with the row's view, as on a
        // device (the forms read the selected row's view in their listeners).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /**
     * Runs once after the last test of the class, so the real spinner selection property set in
     * backend is not left on for other test classes in the same JVM.
     */
    @AfterClass
    public static void spinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** English chosen in the settings, which these screens read (Utils keeps the language for all tests of a JVM). */
    @Before
    public void english() {
        // commit writes at once rather than in the background, so the "en" value is stored before
        // any screen of the test reads it; the key and file name must match what the screens read.
        RuntimeEnvironment.getApplication().getSharedPreferences("LanguagePref", Context.MODE_PRIVATE).edit()
                .putString("language", "en").commit();
    }

    /** No account is a Savers Club member any more, the countries are answered at once, and the app forgets the last member's role and details. */
    @After
    public void noMembers() {
        // Clearing the member list here means an e-mail named in it by one test is a plain account
        // for the next.
        System.clearProperty("standin.saversClubMembers");
        System.clearProperty("standin.countriesDelay");
        // Without these resets a member role code ("WWWC") read during one test would still be set
        // when the next test starts, since Utils keeps it in static fields.
        Utils.tokenRoleCode = "";
        Utils.saversClubMemberRoleCode = "";
        Utils.getSaverClubMemberDetailsResponse = null;
    }

    @Test
    public void loginFromTheDrawerKeepsTheUserAndTheHomePageShowsTheirTrip() throws Exception {
        // Naming this e-mail in the property makes the backend answer for this account as a club
        // member until noMembers clears it after the test.
        String email = newAccount("Layla", "Haddad");
        System.setProperty("standin.saversClubMembers", email);
        // a guest's fare of the first flight, which a member gets less the Savers Club discount (10 %)
        FlightSearchResultsActivity guestResults = BookingSearchJobsTest.searchReturn(1, 0, 0,
                BookingSearchJobsTest.OUTBOUND_IN_DAYS, BookingSearchJobsTest.RETURN_IN_DAYS);
        // The regular price is read as the guest sees it, before any login, so it can be compared
        // with the member's price later.
        String regular = text(PassengersExtrasJobsTest.firstRow(guestResults.findViewById(R.id.recycler_view)).findViewById(R.id.regular_price_amount));
        // substring(4) drops the "KWD " prefix and the commas are removed before parsing, so "KWD
        // 1,234.500" becomes 1234.5.
        double fare = Double.parseDouble(regular.substring(4).replace(",", ""));
        // Math.round(fare * 100) / 1000.0 is a tenth of the fare rounded to three decimals: a fare
        // of 42.755 gives round(4275.5) = 4276, then 4.276, so the member price is 42.755 - 4.276
        // = 38.479, formatted by Utils.showPrice.
        String saversClub = "KWD " + Utils.showPrice(String.valueOf(fare - Math.round(fare * 100) / 1000.0));
        // A fresh drawer screen with no login; the one-second run lets it finish its first
        // requests before the drawer is opened.
        SliderMenuActivity guest = AppDriver.open(SliderMenuActivity.class, new Intent());
        AppDriver.run(1000);
        tapSignIn(guest);
        // The drawer starts the login screen for a result, so its Intent is taken from the
        // for-result list, which also removes it from the plain started list.
        LoginActivity screen = AppDriver.open(startedForResult(guest));
        type(screen, R.id.emailidEdit, email);
        type(screen, R.id.passwd_Edit, PASSWORD);
        AppDriver.tap(screen.findViewById(R.id.login_button));

        // nextStarted returns null if nothing starts in the time given, so the assertNotNull turns
        // a failed login into a clear message instead of a NullPointerException.
        Intent home = AppDriver.nextStarted(5000);
        assertNotNull("login did not return to the home screen", home);
        assertEquals(SliderMenuActivity.class.getName(), home.getComponent().getClassName());
        SharedPreferences saved = prefs("LoginPreferences");
        assertTrue(saved.getBoolean("isloggedin", false));
        // Both saved credentials are stored Base64-encoded under Base64-encoded keys, so decoded
        // is needed to compare them with the typed values.
        assertEquals(email, decoded(saved, "username"));
        assertEquals(PASSWORD, decoded(saved, "password"));
        // The customer number saved at login is what the confirmed booking below is made for;
        // without it the home page would have no trip to show.
        String customer = prefs("CustomerNumberPref").getString("CustomerNumber", null);
        assertNotNull(customer);

        // A confirmed booking made on the backend directly for this customer, so the home screen
        // opened next should list exactly one trip with its record locator.
        CheckInBookings.Booking trip = CheckInBookings.confirmedFor(customer, 48, 96, "Haddad", "Layla");
        SliderMenuActivity member = AppDriver.open(home);
        AppDriver.run(2000);
        // The drawer's sign-in text turns into the member's first name once the home screen has
        // loaded the profile.
        assertEquals("Layla", member.signinTxtVw.getText().toString());
        ViewPager2 trips = member.findViewById(R.id.viewPagerTrip);
        assertEquals(View.VISIBLE, trips.getVisibility());
        assertEquals(1, trips.getAdapter().getItemCount());
        assertEquals(trip.recordLocator, text(trips.findViewById(R.id.pnr_number)));

        // a Savers Club member: the profile shows their plan and the plan's travellers
        assertEquals("WWWC", Utils.tokenRoleCode);
        // The profile is opened fresh rather than from the drawer; its travellers row leads to the
        // club's passenger list.
        MyProfileActivity profile = AppDriver.open(MyProfileActivity.class, new Intent());
        AppDriver.tap(profile.findViewById(R.id.savers_club_travellers));
        SaversClubAddPassengersActivity club = AppDriver.open(AppDriver.nextStarted(1000));
        AppDriver.run(500);
        RecyclerView travellers = club.findViewById(R.id.savers_club_passengers_listview);
        // "MS" is the title newAccount registers, so the first club traveller is the account
        // holder with that title and names.
        assertEquals("MS Layla Haddad", text(travellers.getChildAt(0).findViewById(R.id.passenger_name)));
        AppDriver.tap(profile.findViewById(R.id.editlinear));
        EditProfileActivity edit = AppDriver.open(AppDriver.nextStarted(1000));
        AppDriver.run(1000);
        // The plan text shows the backend answered this account as a member on a single plan.
        assertEquals(edit.getString(R.string.single_plan_text), text(edit.findViewById(R.id.subscription_category)));

        // the member's search from the app's next start: a flight's Savers Club price and its fare screen's read on
        // one line, are the guest's fare less the discount, and are taken
        FlightSearchResultsActivity results = BookingSearchJobsTest.searchReturn(1, 0, 0,
                BookingSearchJobsTest.OUTBOUND_IN_DAYS, BookingSearchJobsTest.RETURN_IN_DAYS);
        // The role code is read again after a second search, so a later search does not reset the
        // member role.
        assertEquals("WWWC", Utils.tokenRoleCode);
        // The first result row of the member's search, whose club price is checked for width, for
        // value and then tapped.
        View flight = PassengersExtrasJobsTest.firstRow(results.findViewById(R.id.recycler_view));
        onOneLine(flight.findViewById(R.id.saversclub_amount));
        assertEquals(saversClub, text(flight.findViewById(R.id.saversclub_amount)));
        AppDriver.tap(flight.findViewById(R.id.saversclub_price_button_enable));
        // Tapping the club price button of a flight opens the fare type screen for that flight.
        FareTypeActivity fares = AppDriver.open(AppDriver.nextStarted(3000));
        AppDriver.run(1000);
        View price = fares.findViewById(R.id.scroll_saverClubView);
        onOneLine(price.findViewById(R.id.saversclub_amount));
        assertEquals(saversClub, text(price.findViewById(R.id.saversclub_amount)));
        // the Business row, beside its seats-left and discount notes, reads its name on one line, its arrow on the screen
        View business = ((RecyclerView) fares.findViewById(R.id.recycler_view)).getChildAt(3);
        // getChildAt(3) is the fourth fare row, which the next line expects to read Business.
        assertTrue(business.findViewById(R.id.fareAvailable).isShown());
        assertEquals("Business", text(business.findViewById(R.id.fareType)));
        onOneLine(business.findViewById(R.id.fareType));
        View arrow = business.findViewById(R.id.saversclub_price_down_arrow_button);
        // The arrow's right edge must stay within the row's width, so the arrow is not pushed off
        // the screen by the notes beside it.
        assertTrue("the arrow's right at " + arrow.getRight(), arrow.isShown() && arrow.getRight() <= business.getWidth());
        // the Light row tapped open: its Savers Club price reads on one line, its Select and arrow on the screen
        AppDriver.tap(PassengersExtrasJobsTest.firstRow(fares.findViewById(R.id.recycler_view)).findViewById(R.id.parentBG));
        // A short run lets the tapped Light row expand before its views are looked up again.
        AppDriver.run(300);
        View opened = PassengersExtrasJobsTest.firstRow(fares.findViewById(R.id.recycler_view));
        onOneLine(opened.findViewById(R.id.saversclub_amount));
        assertEquals(saversClub, text(opened.findViewById(R.id.saversclub_amount)));
        View select = opened.findViewById(R.id.saversclub_price_arrow_button);
        Rect seen = new Rect();
        // getGlobalVisibleRect is true when any part of the view is visible, so comparing the
        // visible width with the view's width also checks that no part is cut off.
        assertTrue("the Select arrow seen whole", select.getGlobalVisibleRect(seen) && seen.width() == select.getWidth());
        TextView light = PassengersExtrasJobsTest.firstRow(fares.findViewById(R.id.recycler_view)).findViewById(R.id.fareValue);
        assertEquals("the regular fare struck", regular, text(light));
        // The Light row's regular fare is shown struck through, as the member pays the club price
        // instead.
        assertTrue((light.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // Tapping the club price on the fare screen ends that screen and returns to the flight
        // list.
        AppDriver.tap(price.findViewById(R.id.saversclub_price_button_enable));
        assertTrue("the fare screen's Savers Club price goes back to the flights", fares.isFinishing());

        // the member books those fares and a meal: the summary strikes the regular prices over the member's, charged
        PassangerDetailsActivity details = AppDriver.open(BookingSearchJobsTest.next(AppDriver.open(
                BookingSearchJobsTest.chooseFlights(results, 0, 0, false, R.id.saversclub_price_button_enable))));
        // The passenger details screen is given time to fill in the member as passenger before
        // Next is tapped.
        AppDriver.run(1500);
        AppDriver.tap(details.findViewById(R.id.gotonext));
        // started waits for this particular screen class, skipping any other screens started in
        // between, up to 8000 ms.
        TravelExtrasActivity extras = AppDriver.open(AppDriver.started(TravelExtrasActivity.class, 8000));
        AppDriver.run(3000);
        PassengersExtrasJobsTest.chooseFirstMeal(extras);
        SummaryActivity summary = AppDriver.open(PassengersExtrasJobsTest.toSummary(extras));
        // Waits until the total has text, up to 10000 ms, as the summary fills in its prices only
        // after its requests return.
        AppDriver.runUntil(() -> ((TextView) summary.findViewById(R.id.rupee)).length() > 0, 10000);
        ViewGroup rows = summary.findViewById(R.id.dyn_layout);
        // The first summary row charges the club price and shows the regular fare struck beside
        // it.
        assertEquals(saversClub, text(rows.getChildAt(0).findViewById(R.id.fare_amount)));
        assertTrue(rows.getChildAt(0).findViewById(R.id.saver_club_strike_amount).isShown());
        assertEquals(regular, text(rows.getChildAt(0).findViewById(R.id.saver_club_strike_amount)));
        String list = AppDriver.travelExtras(summary);
        // A meal of KWD 2.500 less 20 % is 2.500 × 0.8 = 2.000; the extras list shows the charged
        // price first, then the struck one.
        assertTrue("the vegetarian meal at KWD 2.500 less 20 %: " + list, list.contains("Meals\nKWD 2.000\nKWD 2.500\n"));
        // Adds every shown, non-empty amount of the summary rows, dropping the "KWD " prefix;
        // hidden or empty rows add 0.
        double shown = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView amount = rows.getChildAt(i).findViewById(R.id.fare_amount);
            shown += amount.isShown() && amount.length() > 0 ? Double.parseDouble(text(amount).substring(4)) : 0;
        }
        // The balance due the backend holds for the booking the summary made, so the screen's
        // total is checked against what is charged and not only against its own rows.
        String charged = PassengersExtrasJobsTest.booking().getAsJsonObject("breakdown").get("balanceDue").getAsString();
        // Both comparisons format through Utils.showPrice, so a rounding gap between the sum of
        // the rows and the total would fail here.
        assertEquals("the rows add up to the total, which the booking charges", "KWD " + Utils.showPrice(String.valueOf(shown)),
                text(summary.findViewById(R.id.rupee)));
        assertEquals("KWD " + Utils.showPrice(charged), text(summary.findViewById(R.id.rupee)));
        // the member's struck total stands once, beside the Total it strikes, closed and opened
        struckOnceBeside(summary, R.id.amountlayout, R.id.rupee);
        // Tapping the amount layout opens the breakdown, which has its own total row and amount,
        // checked the same way.
        AppDriver.tap(summary.findViewById(R.id.amountlayout));
        AppDriver.run(300);
        struckOnceBeside(summary, R.id.amountlayout1, R.id.rupee1);
    }

    @Test
    public void theNextStartSignsTheSavedUserIn() throws Exception {
        // This account is registered without date of birth, gender or nationality, so the next
        // start must sign in an account that lacks those details.
        String email = newAccount("Salem", "Odeh", false);
        logIn(email, PASSWORD);
        // The token from the login, kept so the next start can be shown to replace it.
        String loginSession = prefs("TokenPref").getString("token", null);
        startApp();
        // A different token after the start means the start signed in again with the saved login
        // rather than reusing the old session.
        assertNotEquals(loginSession, prefs("TokenPref").getString("token", null));
        JSONObject session = get(CONSTATNTS.TOKEN).getJSONObject("data");
        // WWWM is the role code the backend gives a signed-in member session here, as opposed to
        // WWWA after logout in the logout test.
        assertEquals("WWWM", session.getJSONObject("roles").getJSONObject("base").getString("roleCode"));
    }

    @Test
    public void registrationFromTheLoginScreenCreatesTheAccount() throws Exception {
        // A full start through the splash screen, so the countries and token the forms need are in
        // place before registering.
        SliderMenuActivity home = AppDriver.open(startApp());
        tapSignIn(home);
        LoginActivity login = AppDriver.open(startedForResult(home));
        AppDriver.tap(login.findViewById(R.id.register_layout));
        // The registration screen is started plainly, not for a result, so it is taken from the
        // plain started list.
        Intent next = AppDriver.nextStarted(1000);
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
        RegistrationActivity form = AppDriver.open(next);
        // nanoTime % 100000 gives a number from 0 to 99999 that makes repeated runs unlikely to
        // register the same e-mail twice.
        String email = "omar.saleh." + System.nanoTime() % 100000 + "@example.com";
        fillRegistration(form, email, PASSWORD);
        AppDriver.tap(form.findViewById(R.id.createaccount));
        AppDriver.run(3000);

        // The success toast and the screen finishing are checked together, as the form closes
        // itself after a successful registration.
        assertEquals(form.getString(R.string.registersuccess), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // A plain token request without a session proves the new account accepts the typed
        // password.
        JSONObject session = post(CONSTATNTS.TOKEN, new JSONObject().put("credentials",
                new JSONObject().put("username", email).put("password", PASSWORD)));
        assertTrue(session.getJSONObject("data").has("token"));
    }

    @Test
    public void aFirstRegistrationWithNoStoredCountriesListsThemAndCreatesTheAccount() throws Exception {
        // The start fills the countries table first, so deleting its entries next leaves an empty
        // table, as on a first registration.
        startApp();
        new MyDatabaseHelper(RuntimeEnvironment.getApplication()).deleteEntriesFromCountries();
        // the countries come after the screen is drawn, as over a network
        System.setProperty("standin.countriesDelay", "2000");
        RegistrationActivity form = AppDriver.open(RegistrationActivity.class, new Intent().putExtra("login", true));
        Spinner residence = form.findViewById(R.id.residencespinner);
        // More than two entries means the delayed countries have arrived and been loaded into the
        // drop-down; the wait gives up after 30000 ms.
        assertTrue(AppDriver.runUntil(() -> residence.getCount() > 2, 30000));

        fillRegistration(form, "maha.adel." + System.nanoTime() % 100000 + "@example.com", PASSWORD);
        // After fillRegistration picked row 1, the residence drop-down's selected model reads
        // Kuwait, so the list was filled in the order the form expects.
        assertEquals("Kuwait", ((CountrySpinnerModel) residence.getSelectedItem()).getSpinnervalue());
        AppDriver.tap(form.findViewById(R.id.createaccount));
        AppDriver.run(3000);
        assertEquals(form.getString(R.string.registersuccess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileEditFromMyProfileSavesTheNewNameAndCity() throws Exception {
        startApp();
        // The account is registered after the start so its token comes from the login below, which
        // get then uses.
        String email = newAccount("Noura", "Fahad");
        logIn(email, PASSWORD);
        EditProfileActivity edit = editProfile();
        assertEquals("Noura", text(edit.findViewById(R.id.fname)));
        type(edit, R.id.fname, "Nora");
        type(edit, R.id.city_townEdit, "Jahra");
        AppDriver.tap(edit.findViewById(R.id.createaccount));
        // Two seconds let the update request return and the toast show before the backend is read.
        AppDriver.run(2000);

        assertEquals(edit.getString(R.string.usereditmessage), ShadowToast.getTextOfLatestToast());
        // The profile is read back from the backend with the session token, not from the screen,
        // so this checks what was saved.
        JSONObject person = get(CONSTATNTS.GET_USER_DETAILS).getJSONObject("data").getJSONObject("userPerson");
        assertEquals("Nora", person.getJSONObject("name").getString("first"));
        assertEquals("Jahra", person.getJSONArray("addresses").getJSONObject(0).getString("city"));
    }

    @Test
    public void aProfileEditKeepsTheAddressLinesTheFormDoesNotShow() throws Exception {
        startApp();
        logIn(newAccount("Reem", "Nasser"), PASSWORD);
        // Sets address lines one and two by a direct PUT with the session token; the edit form has
        // no fields for them, so they must survive its save.
        AppDriver.request("PUT", CONSTATNTS.UPDATE_USER_DETAILS, new JSONObject().put("addressRequest", new JSONObject()
                .put("request", new JSONObject().put("lineOne", "Block 4, Street 12").put("lineTwo", "House 7"))).toString(),
                prefs("TokenPref").getString("token", ""));
        // The editor is opened only after the direct update, so it reads the address that now has
        // both lines.
        EditProfileActivity edit = editProfile();
        type(edit, R.id.city_townEdit, "Jahra");
        AppDriver.tap(edit.findViewById(R.id.createaccount));
        AppDriver.run(2000);

        JSONObject address = get(CONSTATNTS.GET_USER_DETAILS).getJSONObject("data").getJSONObject("userPerson")
                .getJSONArray("addresses").getJSONObject(0);
        // The city typed in the form is saved while the two lines set by the PUT stay as they
        // were.
        assertEquals("Jahra", address.getString("city"));
        assertEquals("Block 4, Street 12", address.getString("lineOne"));
        assertEquals("House 7", address.getString("lineTwo"));
    }

    @Test
    public void aFirstVisitWithNoStoredCountriesFillsTheProfileEditorsCountryLists() throws Exception {
        startApp();
        logIn(newAccount("Dana", "Saad"), PASSWORD);
        // The countries are deleted after the login, so the profile is already signed in when the
        // editor finds the table empty.
        new MyDatabaseHelper(RuntimeEnvironment.getApplication()).deleteEntriesFromCountries();
        // the countries come after the profile and after the screen is drawn, as over a network
        System.setProperty("standin.countriesDelay", "2000");
        EditProfileActivity edit = editProfile();

        Spinner residence = edit.findViewById(R.id.residencespinner);
        assertTrue(AppDriver.runUntil(() -> residence.getCount() > 2, 30000));
        // An extra second after the lists fill lets the editor select the profile's values in
        // them.
        AppDriver.run(1000);
        // the profile's residence, code and title are chosen in the drop-downs, which are shown
        assertTrue(residence.isShown());
        assertEquals("Kuwait", ((CountrySpinnerModel) residence.getSelectedItem()).getSpinnervalue());
        Spinner code = edit.findViewById(R.id.spinner_area);
        assertTrue(code.isShown());
        // The country code drop-down selects +965, the code of the mobile number newAccount
        // registered.
        assertEquals("+965", ((CountrySpinnerModel) code.getSelectedItem()).getSpinnervalue());
        assertEquals(3, ((Spinner) edit.findViewById(R.id.titlespinner)).getSelectedItemPosition());
    }

    @Test
    public void aTypedPassportIsSavedToTheProfileAndListed() throws Exception {
        startApp();
        String email = newAccount("Huda", "Kareem");
        logIn(email, PASSWORD);
        MyProfileActivity profile = AppDriver.open(MyProfileActivity.class, new Intent());
        AppDriver.tap(profile.findViewById(R.id.travellinear));
        Intent next = AppDriver.nextStarted(1000);
        // The travel documents screen is told it was opened from the profile, which is why it
        // shows the adult form checked next.
        assertEquals("myprofile", next.getStringExtra("pagename"));
        AddTravelDocumentsActivity documents = AppDriver.open(next);
        AppDriver.run(1000);
        assertEquals(View.VISIBLE, documents.findViewById(R.id.adult_layout).getVisibility());

        // Each country drop-down is answered as the country search would answer it, with a code
        // and a full name.
        pickCountry(documents, R.id.residencespinner, "EG", "Egypt");
        // Row 1 of the document type drop-down is saved as document type PASS, as the assertion
        // below checks.
        choose(documents, R.id.documenttypespinner, 1);
        pickCountry(documents, R.id.documentissuespinner, "EG", "Egypt");
        type(documents, R.id.passprt_no, "A1234567");
        AppDriver.tap(documents.findViewById(R.id.issueExp));
        // The expiry is three years ahead, month 5 counted from 0 (June) and day 20, so it is a
        // future date the form accepts.
        pickDate(Calendar.getInstance().get(Calendar.YEAR) + 3, 5, 20);
        AppDriver.tap(documents.findViewById(R.id.save_passenger));
        AppDriver.run(2000);

        assertEquals(documents.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        RecyclerView listed = documents.findViewById(R.id.showcard_recycler);
        // One listed document after saving means the screen reloaded its list after the save.
        assertEquals(1, listed.getAdapter().getItemCount());
        JSONObject saved = get(CONSTATNTS.GET_USER_DETAILS).getJSONObject("data").getJSONObject("userPerson")
                .getJSONArray("travelDocuments").getJSONObject(0);
        assertEquals("PASS", saved.getString("documentTypeCode"));
        assertEquals("A1234567", saved.getString("number"));
        assertEquals("EG", saved.getString("issuedByCode"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheMailedTemporaryOne() throws Exception {
        String email = newAccount("Sara", "Nasser");
        LoginActivity login = AppDriver.open(LoginActivity.class, new Intent());
        AppDriver.tap(login.findViewById(R.id.forgot_passwrd));
        ForgotPasswordActivity forgot = AppDriver.open(AppDriver.nextStarted(1000));
        type(forgot, R.id.emailidEdit, email);
        // The backend prints the mail with the temporary password to standard output, so the tap
        // is run inside printedWhile to capture that text.
        String mail = printedWhile(() -> {
            AppDriver.tap(forgot.findViewById(R.id.submit));
            AppDriver.run(1000);
        });
        // (\S+) takes the run of non-space characters after "temporary password ", which is then
        // typed as the current password.
        Matcher temporary = Pattern.compile("temporary password (\\S+)").matcher(mail);
        assertTrue(mail, temporary.find());
        Intent next = AppDriver.nextStarted(1000);
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        // The e-mail is handed to the change password screen, which needs it with the temporary
        // password.
        assertEquals(email, next.getStringExtra("email"));

        ChangePasswordActivity change = AppDriver.open(next);
        type(change, R.id.edit_current_password, temporary.group(1));
        type(change, R.id.edit_new_passsword, "Fresh#Pass99");
        // setText fires the form's text watcher at once, so the strength label is already updated
        // when read.
        assertEquals("the new password is rated", "Very strong", text(change.findViewById(R.id.password_strength)));
        type(change, R.id.edit_retype_password, "Fresh#Pass99");
        AppDriver.tap(change.findViewById(R.id.submit));
        Intent success = AppDriver.nextStarted(2000);
        assertEquals(PasswordSuccessActivity.class.getName(), success.getComponent().getClassName());
        PasswordSuccessActivity done = AppDriver.open(success);
        // Tapping login on the success screen only closes it; the new password is then checked by
        // a plain token request.
        AppDriver.tap(done.findViewById(R.id.login));
        assertTrue(done.isFinishing());
        JSONObject session = post(CONSTATNTS.TOKEN, new JSONObject().put("credentials",
                new JSONObject().put("username", email).put("password", "Fresh#Pass99")));
        assertTrue(session.getJSONObject("data").has("token"));
    }

    @Test
    public void logoutFromTheDrawerRebuildsItForAGuest() throws Exception {
        String email = newAccount("Yousef", "Amin");
        logIn(email, PASSWORD);
        SliderMenuActivity member = AppDriver.open(SliderMenuActivity.class, new Intent());
        AppDriver.run(1000);
        RecyclerView menu = member.findViewById(R.id.sideMenu_recyclerview);
        // The row count is kept so the guest's menu can be compared with it after logout.
        int rows = menu.getAdapter().getItemCount();
        // The last row of a member's menu is the logout row, which asks for a confirmation dialog.
        AppDriver.tapRow(menu, rows - 1);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(member.getString(R.string.want_to_logout), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = AppDriver.nextStarted(3000);

        assertEquals(SliderMenuActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK means the drawer is restarted for the guest on a new task, with the member's
        // screens removed.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(prefs("LoginPreferences").getBoolean("isloggedin", true));
        // After logout the stored user name is the word "default", still Base64-encoded under an
        // encoded key.
        assertEquals("default", decoded(prefs("LoginPreferences"), "username"));
        SliderMenuActivity guest = AppDriver.open(next);
        AppDriver.run(1000);
        assertEquals(guest.getString(R.string.sign), guest.signinTxtVw.getText().toString());
        RecyclerView guestMenu = guest.findViewById(R.id.sideMenu_recyclerview);
        // A guest's menu has two rows fewer than a member's.
        assertEquals(rows - 2, guestMenu.getAdapter().getItemCount());
        JSONObject session = get(CONSTATNTS.TOKEN).getJSONObject("data");
        // The session is now a guest session, role WWWA, as get uses the token the logout saved.
        assertEquals("WWWA", session.getJSONObject("roles").getJSONObject("base").getString("roleCode"));
    }

    @Test
    public void aSavedTravellerIsAddedEditedFromTheListAndDeleted() throws Exception {
        startApp();
        String email = newAccount("Mona", "Rashid");
        logIn(email, PASSWORD);
        MyProfileActivity profile = AppDriver.open(MyProfileActivity.class, new Intent());
        AppDriver.tap(profile.findViewById(R.id.travellers));
        AddTraveller travellers = AppDriver.open(AppDriver.nextStarted(1000));
        AppDriver.run(1000);
        // Row 1 of the title drop-down is chosen as a tap would, so the form's listener sees the
        // row's view.
        choose(travellers, R.id.titlespinner, 1);
        type(travellers, R.id.fname, "Khalid");
        type(travellers, R.id.lname, "Rashid");
        pickCountry(travellers, R.id.spinnernationality, "KW", "Kuwait");
        AppDriver.tap(travellers.findViewById(R.id.edit_dob));
        // Month 0 is January, so the date of birth is saved as 1985-01-09T00:00:00, as checked
        // below.
        pickDate(1985, 0, 9);
        AppDriver.tap(travellers.findViewById(R.id.save_passenger));
        AppDriver.run(1500);
        assertEquals(travellers.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        RecyclerView list = travellers.findViewById(R.id.show_recycler);
        assertEquals(1, list.getAdapter().getItemCount());

        // findViewByPosition gives the row view already laid out, whose edit and delete buttons
        // are tapped.
        View row = list.getLayoutManager().findViewByPosition(0);
        AppDriver.tap(row.findViewById(R.id.edituser));
        Intent edit = AppDriver.nextStarted(1000);
        // The edit button reopens the traveller screen with editTravler set, which fills the form
        // with the saved traveller.
        assertTrue(edit.getBooleanExtra("editTravler", false));
        AddTraveller editing = AppDriver.open(edit);
        AppDriver.run(1000);
        assertEquals("Khalid", text(editing.findViewById(R.id.fname)));
        type(editing, R.id.fname, "Khaled");
        AppDriver.tap(editing.findViewById(R.id.save_passenger));
        AppDriver.run(1500);
        assertEquals(editing.getString(R.string.updated), ShadowToast.getTextOfLatestToast());
        // The saved travellers are read from the backend with the session token; the first one
        // holds the edited name and the date picked earlier.
        JSONArray saved = get(CONSTATNTS.GET_SAVE_PASSENGER).getJSONArray("getSavePassengersData");
        assertEquals("Khaled", saved.getJSONObject(0).getString("firstName"));
        assertEquals("1985-01-09T00:00:00", saved.getJSONObject(0).getString("dateOfBirth"));

        RecyclerView edited = editing.findViewById(R.id.show_recycler);
        AppDriver.tap(edited.getLayoutManager().findViewByPosition(0).findViewById(R.id.deleteuser));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting restarts the traveller screen with pagename "delete", and the backend's list is
        // then empty.
        Intent reload = AppDriver.nextStarted(2000);
        assertEquals("delete", reload.getStringExtra("pagename"));
        assertEquals(0, get(CONSTATNTS.GET_SAVE_PASSENGER).getJSONArray("getSavePassengersData").length());
    }

    @Test
    public void aTravellerDeleteWithoutANetworkTakesTheProgressOverlayAway() throws Exception {
        String email = newAccount("Huda", "Nasser");
        logIn(email, PASSWORD);
        // A traveller saved by a direct POST with the session token, so the screen opens with one
        // row to delete.
        AppDriver.request("POST", CONSTATNTS.SAVE_PASSENGER, new JSONObject().put("title", "MR").put("firstName", "Sami")
                .put("lastName", "Nasser").put("dateOfBirth", "1990-03-04T00:00:00").put("nationality", "KW")
                .put("gender", "Male").toString(), prefs("TokenPref").getString("token", ""));
        AddTraveller travellers = AppDriver.open(AddTraveller.class, new Intent());
        AppDriver.run(1000);
        RecyclerView list = travellers.findViewById(R.id.show_recycler);
        assertEquals(1, list.getAdapter().getItemCount());

        ConnectivityManager connectivity = travellers.getSystemService(ConnectivityManager.class);
        // With no active network the app's connectivity check fails, so the delete is not sent.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppDriver.tap(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.deleteuser));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.run(1000);
        // The progress dialog must be closed and the screen kept, and the traveller is still on
        // the backend.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(travellers.isFinishing());
        assertEquals(1, get(CONSTATNTS.GET_SAVE_PASSENGER).getJSONArray("getSavePassengersData").length());
    }

    @Test
    public void aCardIsSavedEditedAndDeletedFromTheSavedCards() throws Exception {
        String email = newAccount("Dana", "Saad");
        logIn(email, PASSWORD);
        // A controller rather than a plain activity, so the tests can pause and resume the list as
        // a user coming back to it would.
        ActivityController<SavedCards> cards = savedCards();
        assertEquals(View.VISIBLE, cards.get().noCards.getVisibility());

        AppDriver.tap(cards.get().findViewById(R.id.add_card_layout));
        Intent add = AppDriver.nextStarted(1000);
        assertEquals("NewCard", add.getStringExtra("cardType"));
        EditCardActivity newCard = AppDriver.open(add);
        CheckBox first = newCard.findViewById(R.id.checkbox);
        // The first card must be the default, so its checkbox is ticked and cannot be unticked.
        assertTrue(first.isChecked() && !first.isEnabled());
        type(newCard, R.id.car_holder_edtxTxt, "Dana Saad");
        type(newCard, R.id.crad_number, "4111 1111 1111 1111");
        // A number starting with 4 is shown as a Visa card as it is typed.
        assertEquals(newCard.getString(R.string.visa1), text(newCard.findViewById(R.id.credit_card_type)));
        // The expiry is August two years ahead, as two digits: a year ending in 98 gives (98 + 2)
        // % 100 = 0, padded to "08/00".
        String expiry = String.format("08/%02d", (Calendar.getInstance().get(Calendar.YEAR) + 2) % 100);
        type(newCard, R.id.et_expiry, expiry);
        type(newCard, R.id.et_cvv, "123");
        AppDriver.tap(newCard.findViewById(R.id.confirm_btn));
        AppDriver.run(1000);
        assertEquals(newCard.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        // The card screen closes itself after saving.
        assertTrue(newCard.isFinishing());

        // Pausing and resuming makes the list reload its cards from the backend.
        cards.pause().resume();
        AppDriver.run(1000);
        RecyclerView list = cards.get().allCardsRecylerView;
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        AppDriver.tap(row.findViewById(R.id.edit));
        Intent change = AppDriver.nextStarted(1000);
        // The edit button opens the same screen with cardType OldCard, which fills in the saved
        // card.
        assertEquals("OldCard", change.getStringExtra("cardType"));
        EditCardActivity oldCard = AppDriver.open(change);
        assertEquals(expiry, text(oldCard.findViewById(R.id.et_expiry)));
        // A saved card's number cannot be changed; only its holder and expiry are editable.
        assertFalse(oldCard.findViewById(R.id.crad_number).isEnabled());
        type(oldCard, R.id.car_holder_edtxTxt, "D Saad");
        AppDriver.tap(oldCard.findViewById(R.id.confirm_btn));
        AppDriver.run(1000);
        assertEquals(oldCard.getString(R.string.updated), ShadowToast.getTextOfLatestToast());
        // The backend's stored card holds the edited holder name, so the update reached it.
        JSONObject stored = get(CONSTATNTS.RETRIEVE_CARD).getJSONObject("data").getJSONObject("userPerson")
                .getJSONArray("storedPayments").getJSONObject(0);
        assertEquals("D Saad", stored.getString("accountName"));

        cards.pause().resume();
        AppDriver.run(1000);
        row = cards.get().allCardsRecylerView.getLayoutManager().findViewByPosition(0);
        AppDriver.tap(row.findViewById(R.id.delete));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A longer run lets the delete request return, the toast show and the list reload.
        AppDriver.run(1500);
        assertEquals(cards.get().getString(R.string.delete_card), ShadowToast.getTextOfLatestToast());
        // After the only card is deleted, the empty-list view shows again.
        assertEquals(View.VISIBLE, cards.get().noCards.getVisibility());
    }

    @Test
    public void aCardAlreadyDeletedElsewhereLeavesTheSavedCardsUsable() throws Exception {
        String email = newAccount("Hala", "Saad");
        logIn(email, PASSWORD);
        String token = prefs("TokenPref").getString("token", "");
        // The card is added by a direct request, so the list opens with it before it is deleted on
        // the backend.
        String key = storedCard("Hala Saad", token);
        ActivityController<SavedCards> cards = savedCards();
        View row = cards.get().allCardsRecylerView.getLayoutManager().findViewByPosition(0);
        // the card is deleted on another device before it is deleted here
        AppDriver.request("DELETE", CONSTATNTS.DELETE_CARD + "?StoredCardKey=" + key, null, token);
        // The row still shows the card the backend no longer holds, so this delete is refused by
        // the backend.
        AppDriver.tap(row.findViewById(R.id.delete));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.run(1500);
        // The loader must close even when the backend refuses the delete, so the screen stays
        // usable.
        assertFalse("the loader is closed", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cardsDeletedAndAddedElsewhereShowWhenTheSavedCardsComeBack() throws Exception {
        String email = newAccount("Maha", "Saad");
        logIn(email, PASSWORD);
        String token = prefs("TokenPref").getString("token", "");
        String key = storedCard("Maha Saad", token);
        ActivityController<SavedCards> cards = savedCards();
        // The card added before the list opened is shown at once.
        assertTrue(cards.get().allCardsRecylerView.isShown());

        // the card is deleted on another device, then the user comes back to the list
        AppDriver.request("DELETE", CONSTATNTS.DELETE_CARD + "?StoredCardKey=" + key, null, token);
        // Coming back to the list reloads it, so the card deleted on the backend leaves it.
        cards.pause().resume();
        AppDriver.run(1000);
        assertEquals(View.VISIBLE, cards.get().noCards.getVisibility());
        assertFalse("the deleted card is still listed", cards.get().allCardsRecylerView.isShown());

        // A second card added on the backend while the list is paused, which the next resume must
        // show.
        storedCard("Maha Saad", token);
        cards.pause().resume();
        AppDriver.run(1000);
        assertTrue("the new card is not listed", cards.get().allCardsRecylerView.isShown());
        assertEquals(1, cards.get().allCardsRecylerView.getAdapter().getItemCount());
    }

    /** The saved cards, opened from the profile as the app opens them. */
    private static ActivityController<SavedCards> savedCards() {
        // Opens the profile first so the saved cards start with the Intent the profile builds.
        MyProfileActivity profile = AppDriver.open(MyProfileActivity.class, new Intent());
        AppDriver.tap(profile.findViewById(R.id.savedcardlinear));
        ActivityController<SavedCards> cards =
                Robolectric.buildActivity(SavedCards.class, AppDriver.nextStarted(1000)).setup();
        // One second lets the screen's first card request return before the controller is handed
        // back.
        AppDriver.run(1000);
        return cards;
    }

    /** A Visa card of that holder saved to the account of that token elsewhere (another device); returns its key. */
    private static String storedCard(String holder, String token) throws Exception {
        // The card body is built as text with the holder put in between the fixed fields.
        String card = "{\"paymentMethodCode\":\"VI\",\"accountNumber\":\"4111111111111111\",\"accountName\":\"" + holder
                + "\",\"expiration\":\"2040-08-01\",\"default\":true}";
        // The answer's data.userPersonStoredPaymentAdd.storedPaymentKey is the key the delete
        // request needs.
        return new JSONObject(AppDriver.request("POST", CONSTATNTS.ADD_STORED_CARD, card, token))
                .getJSONObject("data").getJSONObject("userPersonStoredPaymentAdd").getString("storedPaymentKey");
    }

    @Test
    public void aWrongPasswordFailsTheLoginAndKeepsTheGuest() throws Exception {
        String email = newAccount("Reem", "Jaber");
        LoginActivity login = AppDriver.open(LoginActivity.class, new Intent());
        type(login, R.id.emailidEdit, email);
        type(login, R.id.passwd_Edit, "Wrong#Pass1");
        AppDriver.tap(login.findViewById(R.id.login_button));
        // A null from nextStarted means the failed login started no screen, so the user stays on
        // the login screen.
        assertNull(AppDriver.nextStarted(2000));

        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        // The failure dialog uses a custom layout, so its message is read from its session view.
        assertEquals(login.getString(R.string.login_failed), text(failed.findViewById(R.id.session)));
        // The failed login leaves the logged-in flag false in the saved login.
        assertFalse(prefs("LoginPreferences").getBoolean("isloggedin", false));
    }

    @Test
    public void aRegistrationWithAnExistingAccountsEmailIsRefused() throws Exception {
        startApp();
        String email = newAccount("Fatma", "Ali");
        RegistrationActivity form = AppDriver.open(RegistrationActivity.class, new Intent().putExtra("login", true));
        // The same e-mail as an existing account, so the backend refuses the registration.
        fillRegistration(form, email, PASSWORD);
        AppDriver.tap(form.findViewById(R.id.createaccount));
        AppDriver.run(2000);

        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        // This refusal shows in a standard alert, so its message is in android.R.id.message.
        assertEquals(form.getString(R.string.name_exists), text(refused.findViewById(android.R.id.message)));
        // The form stays open so the user can change the e-mail.
        assertFalse(form.isFinishing());
    }

    @Test
    public void theRegistrationFormRatesThePasswordAsItIsTyped() {
        RegistrationActivity form = AppDriver.open(RegistrationActivity.class, new Intent().putExtra("login", true));
        TextView strength = form.findViewById(R.id.password_strength);
        ProgressBar bar = form.findViewById(R.id.progressBar1);
        // Each entry is typed password, expected label and expected bar progress; for example
        // "abc123" must read Weak at 25 and "Abcdef1#long" Very strong at 100.
        String[][] typed = {{"abc123", "Weak", "25"}, {"Abcdefg1", "Medium", "50"}, {"Abcdef1#", "Strong", "75"},
                {"Abcdef1#long", "Very strong", "100"}};
        for (String[] step : typed) {
            // setText fires the text watcher at once, so label and bar are updated by the time
            // they are read.
            type(form, R.id.password, step[0]);
            assertEquals(step[0], step[1], strength.getText().toString());
            assertEquals(step[0], Integer.parseInt(step[2]), bar.getProgress());
        }
    }

    @Test
    public void anExpiredSessionIsReportedAndTheHomeScreenRenewsItWithTheSavedLogin() throws Exception {
        String email = newAccount("Ahmad", "Zaid");
        logIn(email, PASSWORD);
        String expired = prefs("TokenPref").getString("token", null);
        // Set only while the editor makes its first requests and cleared in finally, so the
        // renewal below runs with the property absent even if opening the screen throws.
        System.setProperty("standin.sessionSeconds", "0");
        EditProfileActivity edit;
        try {
            // A short sleep lets some time pass since the token was issued before the editor sends
            // its requests.
            Thread.sleep(20);
            edit = AppDriver.open(EditProfileActivity.class, new Intent());
            AppDriver.run(1000);
        } finally {
            System.clearProperty("standin.sessionSeconds");
        }
        Dialog timedOut = ShadowDialog.getLatestDialog();
        // The expired session dialog shows the timeout text in its expired view.
        assertEquals(edit.getString(R.string.bookingtimeout), text(timedOut.findViewById(R.id.expired)));
        // Utils.isTokenExpired is set when the session is found expired, and is read again after
        // the renewal.
        assertTrue(Utils.isTokenExpired);

        // Opening the home screen renews the session with the saved login, which clears the flag
        // and saves a new member token.
        AppDriver.open(SliderMenuActivity.class, new Intent());
        AppDriver.run(1500);
        String renewed = prefs("TokenPref").getString("token", null);
        assertNotEquals(expired, renewed);
        assertFalse(Utils.isTokenExpired);
        JSONObject session = get(CONSTATNTS.TOKEN).getJSONObject("data");
        assertEquals("WWWM", session.getJSONObject("roles").getJSONObject("base").getString("roleCode"));
    }

    // ---- helpers ----

    /** What is printed on the standard output (the stand-in's mail) while the step runs. */
    private static String printedWhile(Runnable step) {
        // The current stream is kept both to echo into and to restore afterwards.
        PrintStream original = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush on, and every byte write goes both to the buffer and to the original stream,
        // so the output is still seen while it is captured.
        System.setOut(new PrintStream(printed, true) {
            @Override
            public void write(byte[] bytes, int offset, int length) {
                super.write(bytes, offset, length);
                original.write(bytes, offset, length);
            }
        });
        // The original stream is restored in finally, so a failing step does not leave the
        // standard output redirected for later tests.
        try {
            step.run();
        } finally {
            System.setOut(original);
        }
        // toString decodes the captured bytes with the platform's default charset.
        return printed.toString();
    }

    /** Taps a country drop-down that opens the country search, and answers it as that screen does. */
    private static void pickCountry(Activity screen, int id, String code, String name) {
        View spinner = screen.findViewById(id);
        // The down and up events share a start time, with the up 50 ms later at the same point (5,
        // 5), so the drop-down takes them as a tap.
        long now = android.os.SystemClock.uptimeMillis();
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // The country search is started for a result; its Intent is taken off both started lists.
        Intent search = startedForResult(screen);
        assertEquals(CountrySelActivity.class.getName(), search.getComponent().getClassName());
        // The result is delivered with request code 1 and the cname and countryfull extras, as the
        // search screen sends them.
        shadowOf(screen).receiveResult(search, 1, new Intent().putExtra("cname", code).putExtra("countryfull", name));
        // A longer run lets the screen apply the chosen country and any requests that follow.
        AppDriver.run(1200);
    }

    /** Answers the date dialog that is showing with the given date (month from 0). */
    private static void pickDate(int year, int month, int day) {
        // The latest dialog must be the date picker the last tap opened, or the cast fails.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // Pressing OK runs the screen's date listener, which fills the field with the date.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.run(100);
    }

    /** The profile editor as My Profile opens it, once it has read the profile. */
    private static EditProfileActivity editProfile() {
        MyProfileActivity profile = AppDriver.open(MyProfileActivity.class, new Intent());
        // The edit row of the profile starts the editor, which is checked to be the next started
        // screen.
        AppDriver.tap(profile.findViewById(R.id.editlinear));
        Intent next = AppDriver.nextStarted(1000);
        assertEquals(EditProfileActivity.class.getName(), next.getComponent().getClassName());
        EditProfileActivity edit = AppDriver.open(next);
        // One and a half seconds let the editor read the profile before the test reads or types
        // into it.
        AppDriver.run(1500);
        return edit;
    }

    /** Logs in through the login screen as the drawer opens it; the app keeps the session token. */
    private static void logIn(String email, String password) {
        LoginActivity login = AppDriver.open(LoginActivity.class, new Intent());
        type(login, R.id.emailidEdit, email);
        type(login, R.id.passwd_Edit, password);
        // Checks only that the home screen is started; the test opens it itself when it needs it.
        AppDriver.tap(login.findViewById(R.id.login_button));
        Intent home = AppDriver.nextStarted(5000);
        assertEquals(SliderMenuActivity.class.getName(), home.getComponent().getClassName());
    }

    /** A GET to the stand-in in the app's session (the token it keeps); the JSON answer. */
    private static JSONObject get(String url) throws Exception {
        // An empty token is sent when none is saved yet.
        return new JSONObject(AppDriver.request("GET", url, null, prefs("TokenPref").getString("token", "")));
    }

    /** Runs the app's start (splash to the drawer screen) and returns the Intent of the drawer screen. */
    private static Intent startApp() {
        // The splash screen runs the app's start chain and then opens the home screen, waited for
        // up to 30000 ms.
        AppDriver.open(SplashScreen1.class, new Intent());
        Intent menu = AppDriver.nextStarted(30000);
        assertEquals(SliderMenuActivity.class.getName(), menu.getComponent().getClassName());
        // The splash screen can open the drawer screen a second time (the Huawei location step's
        // failure listener calls goToNextActivity again after the data chain did); not this test's.
        while (AppDriver.nextStarted(500) != null) {
            // Each pass takes one extra started screen off the list; the loop ends when nothing
            // more starts within 500 ms, so later waits see only the test's own screens.
            AppDriver.run(100);
        }
        return menu;
    }

    /** The screen that the activity started for a result (taken off the list of started screens). */
    private static Intent startedForResult(Activity activity) {
        // A screen started for a result is recorded in the for-result list and in the plain list;
        // taking it from both keeps a later wait from returning it again.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        return intent;
    }

    /**
     * Fills every field of the form and both password fields without submitting, so each test taps
     * create itself.
     */
    private static void fillRegistration(RegistrationActivity form, String email, String password) {
        choose(form, R.id.titlespinner, 1);
        type(form, R.id.fname, "Omar");
        type(form, R.id.lname, "Saleh");
        type(form, R.id.emai_id, email);
        choose(form, R.id.nationalityspinner, 1);
        choose(form, R.id.residencespinner, 1);
        AppDriver.tap(form.findViewById(R.id.datebirth));
        // Month 4 counts from 0, so the date of birth is May 17.
        pickDate(1988, 4, 17);
        type(form, R.id.city_townEdit, "Hawalli");
        type(form, R.id.edit_mobile, "55123456");
        type(form, R.id.password, password);
        type(form, R.id.reenter_password, password);
    }

    /** Picks a row of a drop-down as a tap does: the selection is reported at the next layout. */
    private static void choose(Activity screen, int id, int position) {
        ((Spinner) screen.findViewById(id)).setSelection(position);
        // The short run lets the next layout report the selection to the screen's listener, with
        // the real spinner selection set in backend.
        AppDriver.run(100);
    }

    /** A POST to the stand-in as a plain client would send it; the JSON answer. */
    private static JSONObject post(String url, JSONObject body) throws Exception {
        // No token, so the answer shows what any client would get.
        return new JSONObject(AppDriver.request("POST", url, body.toString(), null));
    }

    private static SharedPreferences prefs(String name) {
        // Reads the same application-wide files the app writes, so tests see what the screens
        // saved.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** A value that the app keeps Base64-encoded under a Base64-encoded key. */
    private static String decoded(SharedPreferences prefs, String key) {
        // The key must encode exactly as the app encodes it, trailing newline of Base64.DEFAULT
        // included, or nothing is found and null is returned.
        String value = prefs.getString(Base64.encodeToString(key.getBytes(), Base64.DEFAULT), null);
        return value == null ? null : new String(Base64.decode(value, Base64.DEFAULT));
    }

    /** Sign in, in the drawer that the menu icon opens. */
    private static void tapSignIn(SliderMenuActivity screen) {
        // The drawer is opened first so its sign-in row is laid out and takes the tap.
        AppDriver.openDrawer(screen);
        AppDriver.tap(screen.findViewById(R.id.signinlayout));
    }

    /** A price (or a name) shown on one line, as wide as its text. */
    private static void onOneLine(TextView price) {
        String amount = price.getText().toString();
        // The price must be shown and have text before its lines and width are checked.
        assertTrue(amount, price.isShown() && amount.length() > 0);
        assertEquals(amount, 1, price.getLineCount());
        // The width inside the paddings must hold the measured text rounded up: width 300 with
        // paddings 20 and 20 leaves 260, which holds a text measured at 255.4 (256 rounded up).
        assertTrue(amount + " in " + price.getWidth() + " px",
                price.getWidth() - price.getTotalPaddingLeft() - price.getTotalPaddingRight() >= Math.ceil(price.getPaint().measureText(amount)));
    }

    /** The struck total shown once on the screen, inside the Total row, before its amount. */
    private static void struckOnceBeside(Activity screen, int row, int amount) {
        String struck = text(screen.findViewById(R.id.total_strikeAmount));
        ArrayList<View> shown = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT also matches views whose text contains the struck amount, ignoring
        // case, so hidden copies are dropped next before counting.
        screen.getWindow().getDecorView().findViewsWithText(shown, struck, View.FIND_VIEWS_WITH_TEXT);
        shown.removeIf(view -> !view.isShown());
        assertEquals(struck, 1, shown.size());
        assertTrue(struck, struck.startsWith("KWD") && (((TextView) shown.get(0)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        Rect in = new Rect(), total = new Rect(), price = new Rect();
        shown.get(0).getGlobalVisibleRect(in);
        screen.findViewById(row).getGlobalVisibleRect(total);
        screen.findViewById(amount).getGlobalVisibleRect(price);
        // The struck amount must lie inside the Total row's rectangle and end left of where the
        // total amount begins.
        assertTrue(in + " in " + total + " before " + price, total.contains(in) && in.right <= price.left);
    }

    private static String text(View view) {
        // Fails with a ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        // setText runs the field's text watchers at once, so a screen that reacts to typing has
        // already reacted when this returns.
        field.setText(text);
    }

    /**
     * An account registered with the stand-in as the registration screen sends it (the registration
     * job itself is tested through the screen); returns its user name.
     */
    static String newAccount(String first, String last) throws Exception {
        return newAccount(first, last, true);
    }

    /** An account registered as newAccount(first, last) does, but without its details (date of birth, gender, nationality) unless withDetails. */
    static String newAccount(String first, String last, boolean withDetails) throws Exception {
        String email = first.toLowerCase() + "." + last.toLowerCase() + (++accounts) + "."
                + System.nanoTime() % 100000 + "@example.com";
        JSONObject person = new JSONObject()
                .put("name", new JSONObject().put("first", first).put("last", last).put("title", "MS"))
                .put("emailAddresses", new JSONArray().put(new JSONObject().put("type", "P").put("email", email)
                        .put("default", true)))
                .put("status", "Active")
                .put("phoneNumbers", new JSONArray().put(new JSONObject().put("default", true).put("type", "Mobile")
                        .put("number", "+965-55512345")))
                .put("addresses", new JSONArray().put(new JSONObject().put("addressTypeCode", "H").put("default", true)
                        .put("countryCode", "KW").put("city", "Salmiya")))
                .put("details", withDetails ? new JSONObject().put("gender", "Female").put("dateOfBirth", "1990-03-05T00:00:00")
                        .put("nationality", "KW").put("residentCountry", "KW") : null)
                .put("notificationPreference", "Promotional");
        // The body wraps the person with user name, password and a request for a confirmation
        // mail.
        JSONObject body = new JSONObject().put("req", new JSONObject().put("person", person).put("username", email)
                .put("password", PASSWORD).put("sendRegistrationConfirmation", true));
        JSONObject answer = post(CONSTATNTS.GET_REGISTER_USER, body);
        // The answer must hold a customer number, else the registration failed and the whole
        // answer is shown in the failure message.
        assertTrue(answer.toString(), answer.getJSONObject("data").has("customerNumber"));
        return email;
    }
}
