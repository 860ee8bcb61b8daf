/*
 * Runs the flight schedule search screen, where the user picks a departure and an arrival airport
 * and asks for the schedule of flights between them from the current date onward. Picker results
 * come back through onActivityResult and fill the city fields and the station-code labels. The
 * swap button exchanges the two, and the search button validates the choice and sends a GET
 * request. One shared listener receives every network response and routes it by its postType tag,
 * so each request and its handler must use the same tag. Every entry point re-applies the stored
 * language and layout direction, and the side drawer and logout dialog lead to other screens or to
 * a fresh token.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Models.FlightScheduleResp;
import com.gardania.jazeeraairways.Models.GetSaverClubMemberDetailsResponse;
import com.gardania.jazeeraairways.Models.GetTokenResponse;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;
import com.gardania.jazeeraairways.network.ResponseParser;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Layout direction and drawer side depend on languagetype and deviceLang, which this class reads
 * and writes but does not declare, so they come from BaseActivity along with encrypt, decrypt,
 * setLocale and the dialog helpers.
 */
public class FlightScheduleActivity extends BaseActivity {
    /**
     * The single callback given to every request made here; its two methods tell the responses
     * apart only by the postType string passed with each request.
     */
    private APIClientListener listener;
    private ImageView menu_icon, back_btn;
    private ImageView back_click;
    private DrawerLayout drawer;
    private NavigationView navigationView;
    /**
     * Departure field, holding the picked city name; tapping it opens the airport picker instead
     * of taking typed text.
     */
    private EditText editfrm;
    /**
     * Station-code labels beside the two fields; their text, not the city names, becomes the
     * departure and arrival parameters of the schedule request.
     */
    private TextView fromStationCode, toStationCode;
    private EditText edit_to;
    private ImageView flightInactive;
    private MyDatabaseHelper databaseHelper;
    private boolean loginstatus;
    private String firstname, lastname;
    private Button searchBtn;
    private TextView signinTxtVw;
    /**
     * City-name texts of the two fields, refreshed by the text watchers and again on search, and
     * checked by validateData.
     */
    private String from;
    private String to;
    /**
     * Station codes returned by the pickers; the swap button also reuses them as scratch space
     * while exchanging the two labels.
     */
    private String stacode;
    private String stacodeto;
    /**
     * The loading dialog for the schedule request; displayDialog1 replaces it on each search and
     * dismissDialog1 closes whichever one it holds.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_schedule);

        // init must run first, because it looks up back_click, the fields and the search button
        // that the listeners below are attached to; with it later those calls would hit null
        // views.
        init();
        // The side menu: its entries open the other screens, the menu icon opens and closes it.
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        menu_icon = findViewById(R.id.menu_icon);
        setUpNavigationView();
        // The stored language choice wins over the device language; an Arabic value opens the
        // drawer from the right, anything else from the left.
        menu_icon.setOnClickListener(v -> {
            if (languagetype != null) {
                drawerOpenClose(languagetype);
            } else if (deviceLang != null) {
                drawerOpenClose(deviceLang);
            }
        });
        // The screen is finished before the analytics click event is sent; the event call only
        // records the action and does not need the activity to stay open.
        back_click.setOnClickListener(view -> {
            finish();
            ctaClick("Back", "Flight Schedule", "SideMenu/Home Screen");
        });
        // Used only by logout, which deletes the stored user profile through it.
        databaseHelper = new MyDatabaseHelper(this);

        // The keys are stored encrypted, so lookups must encrypt the key as well; a missing name
        // falls back to the encrypted form of "default", the same value logout writes.
        SharedPreferences mypreference = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
        String storedfname = mypreference.getString(encrypt("firstname"), encrypt("default"));
        String storedlname = mypreference.getString(encrypt("lastname"), encrypt("default"));
        loginstatus = mypreference.getBoolean("isloggedin", false);
        firstname = decrypt(storedfname);
        lastname = decrypt(storedlname);

        // A null language preference means the user never chose one, and the system locale below
        // is used instead.
        SharedPreferences lanprefs = getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        languagetype = lanprefs.getString("language", null);
        // Read from the system configuration rather than this activity's resources, so a locale
        // forced by setLocale does not change it.
        deviceLang = Resources.getSystem().getConfiguration().locale.getLanguage();

        Configuration config = Resources.getSystem().getConfiguration();
        String locale = config.locale.getLanguage();

        // A preference of "ar" forces right-to-left layout and any other value forces
        // left-to-right; the same rule is repeated on resume, back, picker return, search and
        // request building so the direction always follows the current preference.
        if (languagetype != null) {

            Utils.languagelocale = languagetype;
            setLocale(languagetype);
            if (languagetype.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        } else if (locale != null) {

            Utils.devicelocale = locale;
            setLocale(locale);
            if (locale.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        }
        try {
            String language;
            if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                if (Utils.languagelocale.equals("ar")) {
                    language = Utils.languagelocale;
                } else {
                    language = Utils.languagelocale;
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    language = Utils.devicelocale;
                } else {
                    language = Utils.devicelocale;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Responses arrive here for the schedule search, both token calls, the member-details call
        // and the two analytics events; every branch of onSuccessResponse matches one postType
        // sent by a request in this class.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String result, String postType) {
                Gson objGson = new Gson();
                // Tag sent by callAPI; only this branch closes the loading dialog that callAPI
                // shows.
                if (postType.equalsIgnoreCase("FlightDetails")) {

                    // Closed before parsing, so the dialog also goes away when the body holds no
                    // usable schedule.
                    dismissDialog1();

                    FlightScheduleResp objFlightScheduleResp = objGson.fromJson(result, FlightScheduleResp.class);

                    // If the response is missing, not successful or has no schedule list, nothing
                    // more is shown; only an empty list gets a message.
                    if (objFlightScheduleResp != null) {
                        if (objFlightScheduleResp.success) {
                            if (objFlightScheduleResp.flightScheduleData != null) {
                                if (objFlightScheduleResp.flightScheduleData.size() > 0) {
                                    // The next screen receives the station codes rather than the
                                    // city names, and the raw JSON so that it can parse the
                                    // schedule itself.
                                    Intent intent = new Intent(FlightScheduleActivity.this, ScheduleActivity.class);
                                    intent.putExtra("from", fromStationCode.getText().toString());
                                    intent.putExtra("to", toStationCode.getText().toString());
                                    intent.putExtra("result", result);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                                } else {
                                    Toast.makeText(getApplicationContext(), getString(R.string.no_available_flights), Toast.LENGTH_SHORT).show();
                                }


                            }

                        }
                    }
                } else if ("gettoken".equals(postType)) {
                    // Reached only for the exact lowercase tag sent by gettoken after logout; the
                    // mixed-case getToken tag fails this case-sensitive test and falls to its own
                    // branch further down, so the order of these branches matters.
                    dismissDialog();
                    // The parsed token is saved in TokenPref, replacing any token from before
                    // logout.
                    String token = ResponseParser.Instance().paresToken(result, FlightScheduleActivity.this);

                    SharedPreferences tokenPref = getSharedPreferences("TokenPref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor tokenpreference = tokenPref.edit();
                    tokenpreference.putString("token", token);
                    tokenpreference.apply();

                    // Asks for the token details with a GET using the same tag routing; its
                    // response goes to the getToken branch below.
                    callGetTokenApiCall();

                    // After logout the user goes back to the main menu screen and this screen is
                    // closed.
                    Intent menuintent = new Intent(FlightScheduleActivity.this, SliderMenuActivity.class);
                    startActivity(menuintent);
                    finish();

                } else if (postType.equalsIgnoreCase("postsiteCore")) {
                } else if (postType.equalsIgnoreCase("siteCoreClearCart")) {
                } else if ("getToken".equalsIgnoreCase(postType)) {
                    // A data, roles or base object that is missing throws a null dereference here,
                    // which the catch absorbs, leaving tokenRoleCode as the earlier value.
                    try {
                        GetTokenResponse objectGetTokenResponse = new Gson().fromJson(result, GetTokenResponse.class);
                        if (objectGetTokenResponse != null) {
                            Utils.getTokenResponse = objectGetTokenResponse;
                            // An empty or missing role code is stored as an empty string, so the
                            // comparison below never runs on null once a response has been read.
                            if (objectGetTokenResponse.data.roles.base.roleCode != null && !objectGetTokenResponse.data.roles.base.roleCode.isEmpty()) {
                                Utils.tokenRoleCode = objectGetTokenResponse.data.roles.base.roleCode;
                            } else {
                                Utils.tokenRoleCode = "";
                            }
                        }
                        // Only the WWWC role triggers the member-details request; the role is
                        // cleared first and set again from the member's acting role when that
                        // response arrives.
                        if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                            Utils.tokenRoleCode = "";
                            callGetSaversClubMemberDetailsApiCall();
                        } else {
                            // For every other role the savers-club passenger counts are reset to
                            // zero, so no counts from an earlier member remain.
                            Utils.saversClubadultsCount = 0;
                            Utils.saversClubchildCount = 0;
                            Utils.saversClubinfantCount = 0;
                            Utils.saversClubTotalPassengersCount = 0;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("getSaversClubMemberDetails".equalsIgnoreCase(postType)) {
                    // Response to callGetSaversClubMemberDetailsApiCall, which runs only after a
                    // WWWC role was seen.
                    try {
                        GetSaverClubMemberDetailsResponse objectGetSaverClubMemberDetailsResponse = new Gson().fromJson(result, GetSaverClubMemberDetailsResponse.class);
                        if (objectGetSaverClubMemberDetailsResponse != null) {
                            Utils.getSaverClubMemberDetailsResponse = objectGetSaverClubMemberDetailsResponse;
                            // The acting role, or an empty string when absent, becomes the token
                            // role code that the rest of the app reads.
                            if (objectGetSaverClubMemberDetailsResponse.actingRole != null && !objectGetSaverClubMemberDetailsResponse.actingRole.isEmpty()) {
                                Utils.saversClubMemberRoleCode = objectGetSaverClubMemberDetailsResponse.actingRole;
                            } else {
                                Utils.saversClubMemberRoleCode = "";
                            }
                            Utils.tokenRoleCode = Utils.saversClubMemberRoleCode;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(String error, String postType) {
                // The general progress dialog is dismissed on every error, whichever request
                // failed.
                dismissDialog();
                // A failed schedule request also has its own loading dialog, which would otherwise
                // stay up and block the screen because it cannot be cancelled.
                if ("FlightDetails".equalsIgnoreCase(postType)) {
                    dismissDialog1();
                }
                // Failures of the member-details call and of the two analytics events are not
                // shown to the user.
                if (postType.equalsIgnoreCase("getSaversClubMemberDetails") || postType.equalsIgnoreCase("postsiteCore") || postType.equalsIgnoreCase("siteCoreClearCart")) {
                    //Do nothing
                } else if (!error.equalsIgnoreCase(getString(R.string.error_msg)) && !error.equalsIgnoreCase(getString(R.string.network_error))) {
                    // Generic and network error messages are skipped; any other server message is
                    // shown, recorded as a popup event and followed by a clear-cart analytics
                    // event.
                    showErrorDialog(FlightScheduleActivity.this, error);
                    customPopup("Flight Schedule", "Home Screen", error);
                    siteCoreClearCart("Flight Schedule");
                }

            }


        };

        // Keeps from and to in step with the field texts; the texts change only through the
        // pickers and the swap button.
        editfrm.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                from = editfrm.getText().toString();
                to = edit_to.getText().toString();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Besides tracking the texts, any change to the arrival field restyles the search button,
        // for example after an arrival is picked.
        edit_to.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                from = editfrm.getText().toString();
                to = edit_to.getText().toString();
                searchBtn.setBackground(getResources().getDrawable(R.drawable.flight_mumber_serach_bg));
                searchBtn.setTextColor(getResources().getColor(R.color.colorDarkBlue));

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The departure picker is started with request code 5, the value onActivityResult checks
        // to know which field to fill.
        editfrm.setOnClickListener(view -> {
            Intent intent = new Intent(FlightScheduleActivity.this, SearchAirportActivity.class);
            SharedPreferences sharedPreferences = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Records which field is being chosen in MYpref before the picker starts, so the value
            // is stored before the next screen opens.
            editor.putString("searchpage", "returnfrom");
            editor.apply();
            intent.putExtra("FlightScheduleActivity", true);
            startActivityForResult(intent, 5);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            ctaClick("From", "Flight Schedule", "SideMenu/Home Screen");
        });

        // The arrival picker uses request code 6 and a separate activity class.
        edit_to.setOnClickListener(view -> {
            Intent intent1 = new Intent(FlightScheduleActivity.this, SearchAirportActivity1.class);
            SharedPreferences sharedPreferences = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPreferences.edit();
            editor1.putString("searchpage", "returnto");
            // Saves the departure station code next to the page marker, so the current departure
            // is stored before the arrival picker opens.
            editor1.putString("stoffrom", fromStationCode.getText().toString());
            editor1.apply();
            intent1.putExtra("FlightScheduleActivity", true);
            startActivityForResult(intent1, 6);

            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            ctaClick("To", "Flight Schedule", "SideMenu/Home Screen");
        });

        // Swap button: exchanges departure and arrival, names and codes together.
        flightInactive.setOnClickListener(view -> {

            String fromlocation = editfrm.getText().toString();
            String tolocation = edit_to.getText().toString();

            // Both codes are read before any label is changed; reading them after the first
            // setText would copy one code into both labels.
            stacode = toStationCode.getText().toString();
            stacodeto = fromStationCode.getText().toString();

            // Both fields must already be filled; with either empty a message names the missing
            // side and nothing is swapped.
            if (TextUtils.isEmpty(tolocation) && TextUtils.isEmpty(fromlocation)) {
                Toast.makeText(FlightScheduleActivity.this, getString(R.string.select_stations), Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(fromlocation)) {
                Toast.makeText(FlightScheduleActivity.this, getString(R.string.select_departure), Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(tolocation)) {
                Toast.makeText(FlightScheduleActivity.this, getString(R.string.select_arrival), Toast.LENGTH_LONG).show();
            } else {
                // Setting the texts fires the watchers, which refresh from and to and restyle the
                // search button. For example AAA to BBB becomes BBB to AAA in both the names and
                // the codes.
                editfrm.setText(tolocation);

                edit_to.setText(fromlocation);

                fromStationCode.setText(stacode);

                toStationCode.setText(stacodeto);

            }

        });
        //When search button will be clicked then page should search flight with date
        searchBtn.setOnClickListener(view -> {
            // Read again here instead of relying only on the watchers, so validation sees the
            // exact current texts.
            from = editfrm.getText().toString();
            to = edit_to.getText().toString();
            // Nothing is sent unless both cities are set and differ; a failed check shows its own
            // message, yet the click event below is still recorded.
            if (validateData()) {
                // Re-applies the language rule right before the request, so the loading dialog and
                // any message use the current language.
                SharedPreferences lanprefs1 = getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
                String languagetype = lanprefs1.getString("language", null);
                Configuration config1 = Resources.getSystem().getConfiguration();
                String locale1 = config1.locale.getLanguage();

                if (languagetype != null) {

                    Utils.languagelocale = languagetype;
                    setLocale(languagetype);
                    if (languagetype.equals("ar")) {
                        forceRTLIfSupported();
                    } else {
                        forceLTRSupported();
                    }
                } else if (locale1 != null) {

                    Utils.devicelocale = locale1;
                    setLocale(locale1);
                    if (locale1.equals("ar")) {
                        forceRTLIfSupported();
                    } else {
                        forceLTRSupported();
                    }
                }
                try {
                    String language1;
                    if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                        if (Utils.languagelocale.equals("ar")) {
                            language1 = Utils.languagelocale;
                        } else {
                            language1 = Utils.languagelocale;
                        }
                    } else if (Utils.devicelocale != null) {
                        if (Utils.devicelocale.equals("ar")) {
                            language1 = Utils.devicelocale;
                        } else {
                            language1 = Utils.devicelocale;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Without a connection only a short message is shown and no request is made.
                if (NetworkUtils.checkInternetConnection(FlightScheduleActivity.this)) {
                    callAPI();
                } else {
                    Toast.makeText(FlightScheduleActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }
            }
            // Recorded for every tap, whether or not the search went ahead.
            ctaClick("Search", "Flight Schedule", "SideMenu/Home Screen");
        });
        // Each creation of the screen sends one screen-view analytics event and one view event to
        // the events endpoint.
        screenViewEvent("Flight Schedule", "SideMenu/Home Screen");
        siteCoreViewEvent("Flight Schedule");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the preference each time the screen comes to the front, so a language chosen on
        // another screen takes effect here.
        SharedPreferences lanprefs1 = getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        String languagetype = lanprefs1.getString("language", null);
        Configuration config1 = Resources.getSystem().getConfiguration();
        String locale1 = config1.locale.getLanguage();

        if (languagetype != null) {

            Utils.languagelocale = languagetype;
            setLocale(languagetype);
            if (languagetype.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        } else if (locale1 != null) {

            Utils.devicelocale = locale1;
            setLocale(locale1);
            if (locale1.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        }
        try {
            String language1;
            if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                if (Utils.languagelocale.equals("ar")) {
                    language1 = Utils.languagelocale;
                } else {
                    language1 = Utils.languagelocale;
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    language1 = Utils.devicelocale;
                } else {
                    language1 = Utils.devicelocale;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // The language rule is applied again after the base back handling, before this screen
        // closes.
        super.onBackPressed();

        SharedPreferences lanprefs1 = getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        String languagetype = lanprefs1.getString("language", null);
        Configuration config1 = Resources.getSystem().getConfiguration();
        String locale1 = config1.locale.getLanguage();

        if (languagetype != null) {

            Utils.languagelocale = languagetype;
            setLocale(languagetype);
            if (languagetype.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        } else if (locale1 != null) {

            Utils.devicelocale = locale1;
            setLocale(locale1);
            if (locale1.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        }
        try {
            String language1;
            if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                if (Utils.languagelocale.equals("ar")) {
                    language1 = Utils.languagelocale;
                } else {
                    language1 = Utils.languagelocale;
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    language1 = Utils.devicelocale;
                } else {
                    language1 = Utils.devicelocale;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Closes the screen with the same slide animation used elsewhere in this class.
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

    }

    /**
     * Sends the schedule request for the two station codes and the current date, showing the
     * loading dialog until the listener gets an answer.
     */
    private void callAPI() {
        // The codes come from the labels set by the pickers or the swap button; validateData
        // checks only the city names, so these labels are expected to be filled together with
        // them.
        String departureStation = fromStationCode.getText().toString();
        String arrivalStation = toStationCode.getText().toString();
        String currentDate = "";
        // An English locale keeps the digits Western in Arabic mode; the result is a four-digit
        // year, a two-digit month and a two-digit day joined by hyphens. If formatting fails the
        // date stays empty.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            currentDate = dateFormat.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferences lanprefs1 = getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        String languagetype = lanprefs1.getString("language", null);
        Configuration config1 = Resources.getSystem().getConfiguration();
        String locale1 = config1.locale.getLanguage();

        if (languagetype != null) {

            Utils.languagelocale = languagetype;
            setLocale(languagetype);
            if (languagetype.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        } else if (locale1 != null) {

            Utils.devicelocale = locale1;
            setLocale(locale1);
            if (locale1.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        }
        try {
            String language1;
            if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                if (Utils.languagelocale.equals("ar")) {
                    language1 = Utils.languagelocale;
                } else {
                    language1 = Utils.languagelocale;
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    language1 = Utils.devicelocale;
                } else {
                    language1 = Utils.devicelocale;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For departure AAA and arrival BBB the query reads ArrivalStation=BBB, then
        // DepartureStation=AAA, then TravelDate with today's date; the values are added without
        // URL encoding.
        String url = CONSTATNTS.FLIGHT_SCHEDULE + "?ArrivalStation=" + arrivalStation + "&DepartureStation=" + departureStation + "&TravelDate=" + currentDate;

        // Shown before the request, so the dialog exists by the time either listener method calls
        // dismissDialog1.
        displayDialog1(FlightScheduleActivity.this);

        // The last argument, FlightDetails, is the postType that routes the answer to the matching
        // branch of the listener.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", FlightScheduleActivity.this, listener, "FlightSchedule", "FlightDetails");

    }

    /**
     * Looks up the views that later handlers use, sets fonts and footer texts, applies the
     * language rule and wires the privacy-policy link.
     */
    private void init() {
        back_click = findViewById(R.id.back_click);
        editfrm = findViewById(R.id.editfrm);
        edit_to = findViewById(R.id.edit_to);
        fromStationCode = findViewById(R.id.from_station_code);
        toStationCode = findViewById(R.id.to_station_code);
        flightInactive = findViewById(R.id.flight_inactive);
        searchBtn = findViewById(R.id.search_button);
        // Fonts are loaded before the typefaces are read from AppController, so the fields get the
        // loaded fonts.
        AppController.getInstance().loadFonts();
        editfrm.setTypeface(AppController.mediumFont);
        edit_to.setTypeface(AppController.mediumFont);
        TextView copyright_text = (TextView) findViewById(R.id.copright_text);
        copyright_text.setTypeface(AppController.regularFont);
        //SetThe date in Copyrights Text
        Date today = new Date();
        Format sdf = new SimpleDateFormat("yyyy", Locale.ENGLISH);
        copyright_text.setText(getString(R.string.copyright) + " " + sdf.format(today));
        //GTM Event
        GtmManager.Instance().setbookingDate(today.toString());
        TextView privacy_policytext = (TextView) findViewById(R.id.privacy_policytext);
        privacy_policytext.setText(getString(R.string.privacyPolicyKey));
        privacy_policytext.setTypeface(AppController.regularFont);
        privacy_policytext.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // This local languagetype hides the field of the same name; the link handler below
        // captures this value, so a later language change reaches the link only when the screen is
        // created again.
        SharedPreferences lanprefs1 = getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        String languagetype = lanprefs1.getString("language", null);
        Configuration config1 = Resources.getSystem().getConfiguration();
        String locale1 = config1.locale.getLanguage();

        if (languagetype != null) {

            Utils.languagelocale = languagetype;
            setLocale(languagetype);
            if (languagetype.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        } else if (locale1 != null) {

            Utils.devicelocale = locale1;
            setLocale(locale1);
            if (locale1.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        }
        try {
            String language1;
            if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                if (Utils.languagelocale.equals("ar")) {
                    language1 = Utils.languagelocale;
                } else {
                    language1 = Utils.languagelocale;
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    language1 = Utils.devicelocale;
                } else {
                    language1 = Utils.devicelocale;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        privacy_policytext.setOnClickListener(view -> {

            // An Arabic preference opens the Arabic privacy page in the browser; no preference or
            // any other value opens the English one.
            if (languagetype != null && languagetype.equals("ar")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.airline.example/ar-kw/privacy-policy?Mobile=true")));
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.airline.example/en-kw/privacy-policy?Mobile=true")));
            }

        });
    }

    /**
     * Returns true only when both city names are set and they differ ignoring case, showing a
     * message for the first failed check.
     */
    private boolean validateData() {
        // An empty departure is reported first, so with both fields empty only the departure
        // message appears.
        if (TextUtils.isEmpty(from)) {
            Toast.makeText(this, getString(R.string.select_departure), Toast.LENGTH_LONG).show();
            return false;
        } else if (TextUtils.isEmpty(to)) {
            Toast.makeText(this, getString(R.string.select_arrival), Toast.LENGTH_LONG).show();
            return false;
        }
        // Compares the displayed names, not the station codes, so the same city picked twice is
        // rejected.
        if (from.equalsIgnoreCase(to)) {
            Toast.makeText(this, getString(R.string.dest_source_equal), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Takes the airport chosen in either picker and shows its name and code; results with any code
     * other than RESULT_OK change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The language rule runs before the results are applied, since returning from a picker may
        // have changed it.
        SharedPreferences lanprefs1 = getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        String languagetype = lanprefs1.getString("language", null);
        Configuration config1 = Resources.getSystem().getConfiguration();
        String locale1 = config1.locale.getLanguage();

        if (languagetype != null) {

            Utils.languagelocale = languagetype;
            setLocale(languagetype);
            if (languagetype.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        } else if (locale1 != null) {

            Utils.devicelocale = locale1;
            setLocale(locale1);
            if (locale1.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        }
        try {
            String language1;
            if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                if (Utils.languagelocale.equals("ar")) {
                    language1 = Utils.languagelocale;
                } else {
                    language1 = Utils.languagelocale;
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    language1 = Utils.devicelocale;
                } else {
                    language1 = Utils.devicelocale;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Departure picker result; the returned data is expected to carry the cityname and
        // statecode extras.
        if (requestCode == 5) {
            if (resultCode == RESULT_OK) {

                // A new departure clears any arrival already chosen, so an arrival picked against
                // the old departure is not kept.
                if (edit_to.getText().toString().length() > 0) {
                    edit_to.setText("");
                    toStationCode.setText("");
                    toStationCode.setBackgroundColor(Color.WHITE);
                }

                // The tinting marks the departure as done and the arrival field as the next one to
                // fill.
                editfrm.getBackground().setColorFilter(getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);
                String cityName;
                cityName = data.getStringExtra("cityname");
                stacode = data.getStringExtra("statecode");

                editfrm.setText(cityName);
                edit_to.getBackground().setColorFilter(getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
                fromStationCode.setVisibility(View.VISIBLE);
                fromStationCode.setText(stacode);

                // The swap icon is shown as active and the arrival field enabled only after a
                // departure exists.
                flightInactive.setImageResource(R.mipmap.switch_active);
                edit_to.setEnabled(true);
            }

        }
        // Arrival picker result, carrying the citynameto and statecodeto extras.
        if (requestCode == 6) {
            if (resultCode == RESULT_OK) {

                String locationtonametwo = data.getStringExtra("citynameto");
                stacodeto = data.getStringExtra("statecodeto");

                edit_to.setText(locationtonametwo);
                edit_to.getBackground().setColorFilter(getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);
                toStationCode.setVisibility(View.VISIBLE);
                toStationCode.setText(stacodeto);
                // Only the arrival label gets the number_bg background here; clearing the arrival
                // on a new departure sets it back to plain white.
                toStationCode.setBackground(getResources().getDrawable(R.drawable.number_bg));
            }
        }

    }

    /**
     * Wires the side-menu entries; each opening entry starts its screen with a navItem number and
     * the slide animation, and this screen stays open underneath.
     */
    private void setUpNavigationView() {
        navigationView.setNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                // Home and Book Flight both open the menu screen; Book Flight also passes navItem
                // 1.
                case R.id.nav_home:
                    close();
                    Intent menuintent = new Intent(FlightScheduleActivity.this, SliderMenuActivity.class);
                    startActivity(menuintent);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    break;

                case R.id.nav_book_flight:
                    close();
                    Intent bookflight = new Intent(FlightScheduleActivity.this, SliderMenuActivity.class);
                    bookflight.putExtra("navItem", 1);
                    startActivity(bookflight);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    break;

                case R.id.nav_my_trips:
                    close();
                    Intent mytrips = new Intent(FlightScheduleActivity.this, TripsJourneysActivity.class);
                    mytrips.putExtra("navItem", 2);
                    startActivity(mytrips);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    break;

                case R.id.nav_checkin:
                    close();
                    Intent checkin = new Intent(FlightScheduleActivity.this, NoTripsActivity.class);
                    checkin.putExtra("navItem", 3);
                    startActivity(checkin);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    break;

                // Opens the flight status screen with navItem 5 and does not call close first, so
                // the drawer state is left as it is.
                case R.id.nav_flightstatus:
                    Intent flightstatus = new Intent(FlightScheduleActivity.this, FlightStatusActivity.class);
                    flightstatus.putExtra("navItem", 5);
                    startActivity(flightstatus);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    break;

                // Flight deals and notifications only close the drawer.
                case R.id.nav_flightdeals:

                    close();

                    break;

                case R.id.nav_contactus:
                    close();
                    Intent contact = new Intent(FlightScheduleActivity.this, ContactUsActivity.class);
                    contact.putExtra("navItem", 7);
                    startActivity(contact);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

                    break;

                case R.id.nav_faqs:
                    close();
                    Intent faqs = new Intent(FlightScheduleActivity.this, AllFAQsActivivty.class);
                    faqs.putExtra("navItem", 8);
                    startActivity(faqs);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    break;

                case R.id.nav_settings:
                    close();
                    Intent settings_activity = new Intent(FlightScheduleActivity.this, SettingsActivity.class);
                    settings_activity.putExtra("navItem", 9);
                    startActivity(settings_activity);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    break;

                case R.id.nav_notifications:

                    close();

                    break;
                // Logout closes the drawer and asks for confirmation; the credentials are cleared
                // only if the user confirms.
                case R.id.nav_logout:

                    close();

                    dialog();

                    break;

            }
            // Returning true marks the tapped entry as handled for every item, including those
            // that only close the drawer.
            return true;
        });
    }

    /**
     * Closes the drawer on the right for Arabic and on the left for any other language code; a
     * null code would throw here, which is why callers check for null first.
     */
    private void drawerclose(String s) {

        if (s.equals("ar")) {
            drawer.closeDrawer(Gravity.RIGHT);
        } else {
            drawer.closeDrawer(Gravity.LEFT);
        }

    }

    /**
     * Uses the stored preference first and the device language second; when both are null the
     * drawer is left open.
     */
    private void close() {
        if (languagetype != null) {
            drawerclose(languagetype);
        } else if (deviceLang != null) {
            drawerclose(deviceLang);
        }
    }

    /**
     * Toggles the drawer: Arabic checks the END edge and acts on the right side, other languages
     * check START and act on the left.
     */
    private void drawerOpenClose(String s) {
        if (s.equals("ar")) {
            if (drawer.isDrawerOpen(GravityCompat.END)) {
                drawer.closeDrawer(Gravity.RIGHT);
            } else {
                drawer.openDrawer(Gravity.RIGHT);
            }

        } else {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(Gravity.LEFT);
            } else {
                drawer.openDrawer(Gravity.LEFT);
            }
        }

    }

    //    Log Out Dialog
    private void dialog() {
        // Confirmation dialog for logout; cancelling leaves everything as it was.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Setting Dialog Message
        builder.setMessage(getString(R.string.want_to_logout));
        // On pressing OK button
        builder.setPositiveButton(getString(R.string.okbutton), (dialog, which) -> {
            // Overwrites the stored credentials with the same encrypted placeholder that onCreate
            // uses as its default, so reads after logout see the same value as a fresh install.
            SharedPreferences loginPrefs = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor loginPreference = loginPrefs.edit();
            loginPreference.putString(encrypt("username"), encrypt("default"));
            loginPreference.putString(encrypt("password"), encrypt("default"));
            loginPreference.putString(encrypt("firstname"), encrypt("default"));
            loginPreference.putString(encrypt("lastname"), encrypt("default"));
            // Clearing the flag and the database profile happens before the token request, so the
            // stored session is cleared by the time the new token arrives.
            loginPreference.putBoolean("isloggedin", false);
            loginPreference.apply();
            databaseHelper.deleterUSerprofile();
            // Requests a fresh anonymous token; its handler stores it, requests the token details
            // and returns to the main menu.
            gettoken();
        });

        // On pressing cancel button
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {

        });


        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Posts a credentials object whose fields are all empty strings to the token endpoint; the
     * response comes back under the lowercase gettoken tag.
     */
    private void gettoken() {
        String url = CONSTATNTS.TOKEN;
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject();
            JSONObject jsoncredential = new JSONObject();
            jsoncredential.put("username", "");
            jsoncredential.put("alternateIdentifier", "");
            jsoncredential.put("password", "");
            jsoncredential.put("domain", "");
            jsoncredential.put("location", "");
            jsoncredential.put("channelType", "");

            jsonObject.put("credentials", jsoncredential);
            jsonObject.put("applicationName", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The general progress dialog stays up until the listener dismisses it on success or on
        // error.
        displayDialog(FlightScheduleActivity.this);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "Post", FlightScheduleActivity.this, listener, "flightschedule", "gettoken");
    }

    /**
     * GET on the same token endpoint with the mixed-case getToken tag, whose handler reads the
     * role code and may ask for member details.
     */
    private void callGetTokenApiCall() {

        String url = CONSTATNTS.TOKEN;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", this, listener, "flightschedule", "getToken");


    }

    /**
     * GET for member details; the response sets the acting role as the token role code, and
     * failures are ignored by onError.
     */
    private void callGetSaversClubMemberDetailsApiCall() {
        String url = CONSTATNTS.getSaversClubMemberDetails;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", this, listener, "flightschedule", "getSaversClubMemberDetails");
    }

    //Boxever Event
    public void siteCoreViewEvent(String name) {
        // Posts a view event built by siteCoreViewEventJSon; the listener does nothing with the
        // response and does not report failure.
        String url = "https://api.boxever.com/v1.2/events";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, siteCoreViewEventJSon(name), "Post", FlightScheduleActivity.this, listener, "Flight Schedule", "postsiteCore");
    }

    /**
     * Builds a CLEAR_CART event for the given page and posts it to the events endpoint, as a
     * follow-up when a server error is shown.
     */
    private void siteCoreClearCart(String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channel", "MOBILE_APP");
            jsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonObject.put("browser_id", CONSTATNTS.browserID);
            // The language sent is the device locale field, not the stored preference, so a user
            // who chose a language can still report the device one.
            jsonObject.put("language", Utils.devicelocale);
            jsonObject.put("currency", Utils.currency);
            jsonObject.put("pos", "J9Android");
            jsonObject.put("page", name);
            jsonObject.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failure to build the JSON is only logged, and the object is sent with whatever fields
        // were added before the failure.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonObject, "Post", this, listener, "Flight Schedule", "siteCoreClearCart");
    }

    /**
     * Shows a full-screen, non-cancellable loading dialog with a spinning image and the
     * schedule-loading text; only dismissDialog1 removes it.
     */
    private void displayDialog1(Context context) {
        try {
            // Each call builds a new dialog and replaces the field, so dismissDialog1 reaches only
            // the most recent one.
            dialog = new Dialog(context, R.style.AppTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.activity_search_flight_animation);
            // Back cannot close it, so each path through the listener must dismiss it, which both
            // onSuccessResponse and onError do for the FlightDetails tag.
            dialog.setCancelable(false);

            TextView cancelbtn;
            LinearLayout cancel_layout;
            ImageView imgvw;
            cancelbtn = dialog.findViewById(R.id.search_flights);
            cancel_layout = dialog.findViewById(R.id.cancel_layout);
            // The cancel area of the shared search-animation layout is hidden, leaving the user no
            // way to stop the request from here.
            cancel_layout.setVisibility(View.GONE);
            imgvw = dialog.findViewById(R.id.imgvw1);
            cancelbtn.setText(getString(R.string.loadingFlightScheduleText));

            Animation anim = AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise);
            imgvw.startAnimation(anim);
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dismisses the schedule loading dialog; if none was ever created, the null dereference is
     * caught and only logged.
     */
    private void dismissDialog1() {
        try {
            dialog.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

}
