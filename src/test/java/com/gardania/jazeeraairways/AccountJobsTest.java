package com.gardania.jazeeraairways;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.gardania.jazeeraairways.Activities.EditProfileActivity;
import com.gardania.jazeeraairways.Activities.LoginActivity;
import com.gardania.jazeeraairways.Activities.MyProfileActivity;
import com.gardania.jazeeraairways.Activities.RegistrationActivity;
import com.gardania.jazeeraairways.Activities.SliderMenuActivity;
import com.gardania.jazeeraairways.Activities.SplashScreen1;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** J32-J39: login, registration, passwords, logout, profile, travel documents, travellers, cards. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private static final String PASSWORD = "Secret#2024";
    private static int accounts;

    @BeforeClass
    public static void backend() throws Exception {
        AppDriver.startBackend();
        // A selection made in code is reported at the next layout, with the row's view, as on a
        // device (the forms read the selected row's view in their listeners).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @AfterClass
    public static void spinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** The language chosen in the settings (English): several of these screens read it without a fallback. */
    @Before
    public void english() {
        RuntimeEnvironment.getApplication().getSharedPreferences("LanguagePref", Context.MODE_PRIVATE).edit()
                .putString("language", "en").commit();
    }

    @Test
    public void loginFromTheDrawerKeepsTheUserAndTheHomePageAsksForTheirTrips() throws Exception {
        String email = newAccount("Layla", "Haddad");
        SliderMenuActivity guest = AppDriver.open(SliderMenuActivity.class, new Intent());
        AppDriver.run(1000);
        guest.signinTxtVw.performClick();
        Intent login = shadowOf(guest).getNextStartedActivityForResult().intent;
        shadowOf(guest).getNextStartedActivity();
        LoginActivity screen = AppDriver.open(login);
        type(screen, R.id.emailidEdit, email);
        type(screen, R.id.passwd_Edit, PASSWORD);
        screen.findViewById(R.id.login_button).performClick();

        Intent home = AppDriver.nextStarted(5000);
        assertNotNull("login did not return to the home screen", home);
        assertEquals(SliderMenuActivity.class.getName(), home.getComponent().getClassName());
        SharedPreferences login1 = prefs("LoginPreferences");
        assertTrue(login1.getBoolean("isloggedin", false));
        assertEquals(email, decoded(login1, "username"));
        assertEquals(PASSWORD, decoded(login1, "password"));
        String customer = prefs("CustomerNumberPref").getString("CustomerNumber", null);
        assertNotNull(customer);

        ShadowLog.clear();
        SliderMenuActivity member = AppDriver.open(home);
        AppDriver.run(2000);
        assertEquals("Layla", member.signinTxtVw.getText().toString().split(" ")[0]);
        assertTrue("the home page did not ask for the user's trips",
                requested("futuretrips GET " + CONSTATNTS.GET_FUTURE_TRIPS + "?CustomerNumber=" + customer));
    }

    @Test
    public void registrationFromTheLoginScreenCreatesTheAccount() throws Exception {
        SliderMenuActivity home = AppDriver.open(startApp());
        home.signinTxtVw.performClick();
        LoginActivity login = AppDriver.open(startedForResult(home));
        login.findViewById(R.id.register_layout).performClick();
        Intent next = AppDriver.nextStarted(1000);
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
        RegistrationActivity form = AppDriver.open(next);
        String email = "omar.saleh." + System.nanoTime() % 100000 + "@example.com";
        fillRegistration(form, email, PASSWORD);
        form.findViewById(R.id.createaccount).performClick();
        AppDriver.run(3000);

        assertEquals(form.getString(R.string.registersuccess), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        JSONObject session = post(CONSTATNTS.TOKEN, new JSONObject().put("credentials",
                new JSONObject().put("username", email).put("password", PASSWORD)));
        assertTrue(session.getJSONObject("data").has("token"));
    }

    @Test
    public void profileEditFromMyProfileSavesTheNewNameAndCity() throws Exception {
        startApp();
        String email = newAccount("Noura", "Fahad");
        logIn(email, PASSWORD);
        MyProfileActivity profile = AppDriver.open(MyProfileActivity.class, new Intent());
        profile.findViewById(R.id.editlinear).performClick();
        Intent next = AppDriver.nextStarted(1000);
        assertEquals(EditProfileActivity.class.getName(), next.getComponent().getClassName());
        EditProfileActivity edit = AppDriver.open(next);
        AppDriver.run(1500);
        assertEquals("Noura", ((EditText) edit.findViewById(R.id.fname)).getText().toString());
        type(edit, R.id.fname, "Nora");
        type(edit, R.id.city_townEdit, "Jahra");
        edit.findViewById(R.id.createaccount).performClick();
        AppDriver.run(2000);

        assertEquals(edit.getString(R.string.usereditmessage), ShadowToast.getTextOfLatestToast());
        JSONObject person = get(CONSTATNTS.GET_USER_DETAILS).getJSONObject("data").getJSONObject("userPerson");
        assertEquals("Nora", person.getJSONObject("name").getString("first"));
        assertEquals("Jahra", person.getJSONArray("addresses").getJSONObject(0).getString("city"));
    }

    // ---- helpers ----

    /** Logs in through the login screen as the drawer opens it; the app keeps the session token. */
    private static void logIn(String email, String password) {
        LoginActivity login = AppDriver.open(LoginActivity.class, new Intent());
        type(login, R.id.emailidEdit, email);
        type(login, R.id.passwd_Edit, password);
        login.findViewById(R.id.login_button).performClick();
        Intent home = AppDriver.nextStarted(5000);
        assertEquals(SliderMenuActivity.class.getName(), home.getComponent().getClassName());
    }

    /** A GET to the stand-in in the app's session (the token it keeps); the JSON answer. */
    private static JSONObject get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("authorization", prefs("TokenPref").getString("token", ""));
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** Runs the app's start (splash to the drawer screen) and returns the Intent of the drawer screen. */
    private static Intent startApp() {
        AppDriver.open(SplashScreen1.class, new Intent());
        Intent menu = AppDriver.nextStarted(30000);
        assertEquals(SliderMenuActivity.class.getName(), menu.getComponent().getClassName());
        return menu;
    }

    /** The screen that the activity started for a result (taken off the list of started screens). */
    private static Intent startedForResult(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        return intent;
    }

    private static void fillRegistration(RegistrationActivity form, String email, String password) {
        choose(form, R.id.titlespinner, 1);
        type(form, R.id.fname, "Omar");
        type(form, R.id.lname, "Saleh");
        type(form, R.id.emai_id, email);
        choose(form, R.id.nationalityspinner, 1);
        choose(form, R.id.residencespinner, 1);
        form.findViewById(R.id.datebirth).performClick();
        DatePickerDialog birth = (DatePickerDialog) ShadowDialog.getLatestDialog();
        birth.updateDate(1988, 4, 17);
        birth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.run(100);
        type(form, R.id.city_townEdit, "Hawalli");
        type(form, R.id.edit_mobile, "55123456");
        type(form, R.id.password, password);
        type(form, R.id.reenter_password, password);
    }

    /** Picks a row of a drop-down as a tap does: the selection is reported at the next layout. */
    private static void choose(android.app.Activity screen, int id, int position) {
        ((Spinner) screen.findViewById(id)).setSelection(position);
        AppDriver.run(100);
    }

    /** A POST to the stand-in as a plain client would send it; the JSON answer. */
    private static JSONObject post(String url, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** A value that the app keeps Base64-encoded under a Base64-encoded key. */
    private static String decoded(SharedPreferences prefs, String key) {
        String value = prefs.getString(Base64.encodeToString(key.getBytes(), Base64.DEFAULT), null);
        return value == null ? null : new String(Base64.decode(value, Base64.DEFAULT));
    }

    private static void type(android.app.Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        field.setText(text);
    }

    /** Whether the app's request log (APIRequestResponse) holds a request starting with apiTag, method and URL. */
    private static boolean requested(String tagMethodUrl) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("APIRequestResponse")) {
            if (item.msg.contains(" " + tagMethodUrl + " ")) {
                return true;
            }
        }
        return false;
    }

    /**
     * An account registered with the stand-in as the registration screen sends it (the registration
     * job itself is tested through the screen); returns its user name.
     */
    private static String newAccount(String first, String last) throws Exception {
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
                .put("details", new JSONObject().put("gender", "Female").put("dateOfBirth", "1990-03-05T00:00:00")
                        .put("nationality", "KW").put("residentCountry", "KW"))
                .put("notificationPreference", "Promotional");
        JSONObject body = new JSONObject().put("req", new JSONObject().put("person", person).put("username", email)
                .put("password", PASSWORD).put("sendRegistrationConfirmation", true));
        JSONObject answer = post(CONSTATNTS.GET_REGISTER_USER, body);
        assertTrue(answer.toString(), answer.getJSONObject("data").has("customerNumber"));
        return email;
    }
}
