/*
 * Finds a booking by reference and last name, lists its segments that have not yet departed, and
 * lets a segment start check-in only inside the route's check-in window. The retrieve button
 * validates both fields and sends the booking lookup. One shared listener sends each response to a
 * branch by its tag. The booking branch fills `trips` in setTrips, which then asks for the
 * check-in window of the first listed route; setCheckInWindow stores that window and only then
 * attaches the adapter, so rows appear only after both requests succeed. openTrip compares each
 * tapped row's minutes to departure with the stored window, and the drawer, sign-in header and
 * logout token request share the same listener.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.RecyclerTouchListener;
import com.gardania.jazeeraairways.Adapters.TripsAdapter;
import com.gardania.jazeeraairways.Models.BookingRetrievev2;
import com.gardania.jazeeraairways.Models.JouneysModel;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.TripsDetailModel;
import com.gardania.jazeeraairways.Models.checkinmodels.CheckinRestriction;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;
import com.gardania.jazeeraairways.network.ResponseParser;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Online check-in entry: the booking is found by booking reference and last name (retrieved with
 * Flowtype=CheckIn), the route's check-in window is read, and the booking's upcoming flights are
 * listed. Tapping a flight whose check-in is open starts check-in with the prohibited-items
 * declaration; any other flight shows when check-in opens. Opened from the side menu ("navItem" 3)
 * and from the home screen, boarding passes and the menu deep link ("previousScreen" CheckIn or
 * Check-in).
 */
public class NoTripsActivity extends BaseActivity {
    private static final String TAG = "NoTripsActivity";
    private DrawerLayout drawer;
    private NavigationView navigationView;
    private ImageView menu_icon, back_btn;
    private TextView signinTxtVw, txtnodata;
    private EditText bookreference, lastname;
    private RecyclerView trips_recyclerview;
    private APIClientListener listener;
    private MyDatabaseHelper databaseHelper;
    private boolean loginstatus;
    /**
     * Set when the lookup is sent, so every row carries the name typed for that request even if
     * the field is edited afterwards.
     */
    private String userFirstname, userLastname, enteredLastname = "";
    private MealsModel bookretrive;
    /**
     * Cleared and refilled on each retrieval; the touch listener indexes into it, and the adapter
     * receives a new list built from it.
     */
    private final ArrayList<JouneysModel> trips = new ArrayList<>();
    /**
     * Check-in window of the route in minutes before departure; read from the restriction lookup.
     */
    private int checkInOpenMinutes, checkInCloseMinutes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_trips);
        databaseHelper = new MyDatabaseHelper(this);
        SharedPreferences pref = getSharedPreferences("LoginPreferences", MODE_PRIVATE);
        loginstatus = pref.getBoolean("isloggedin", false);
        // The fallback is the encrypted "default", the value logout writes and updateHeader checks
        // for.
        userFirstname = decrypt(pref.getString(encrypt("firstname"), encrypt("default")));
        userLastname = decrypt(pref.getString(encrypt("lastname"), encrypt("default")));
        SharedPreferences languagesharef = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        // Null when no language was chosen; applyLanguage then falls back to the device language.
        languagetype = languagesharef.getString("language", null);
        deviceLang = Resources.getSystem().getConfiguration().locale.getLanguage();
        applyLanguage();
        init();

        // Serves every request sent from this screen; the last tag passed with each call picks the
        // branch here and in onError.
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String result, String apiTag) {
                // Event posts are sent without displayDialog, so these responses return before the
                // progress dialog is touched.
                if (apiTag.equalsIgnoreCase("postsiteCore") || apiTag.equalsIgnoreCase("siteCoreClearCart")) {
                    return;
                }
                dismissDialog();
                if ("bookingRetrive".equalsIgnoreCase(apiTag)) {
                    // The check-in screens read the retrieved booking from the singleton. The
                    // caller renews the token on RESULT_OK, which ends this booking's session.
                    SingeltonClass.Instance().setBookingretriveResponse(result);
                    setResult(RESULT_OK);
                    // Any level of the parsed tree may be null; setTrips checks the whole chain
                    // before using it.
                    bookretrive = new Gson().fromJson(result, MealsModel.class);
                    // The check-in screens show and report prices in the booking's currency.
                    try {
                        // optString keeps the previous currency when the field is absent; a
                        // missing "data" or "bookingRetrievev2" throws, is caught, and setTrips
                        // still runs.
                        Utils.currency = new JSONObject(result).getJSONObject("data").getJSONObject("bookingRetrievev2")
                                .optString("currencyCode", Utils.currency);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setTrips();
                } else if ("CheckInRestriction".equalsIgnoreCase(apiTag)) {
                    setCheckInWindow(result);
                } else if ("gettoken".equalsIgnoreCase(apiTag)) {
                    // Completes logout: the new token is stored under "token" in TokenPref, then
                    // home opens and this screen finishes.
                    String token = ResponseParser.Instance().paresToken(result, NoTripsActivity.this);
                    SharedPreferences.Editor editor = getSharedPreferences("TokenPref", MODE_PRIVATE).edit();
                    editor.putString("token", token);
                    editor.apply();
                    startActivity(new Intent(NoTripsActivity.this, SliderMenuActivity.class));
                    finish();
                }
            }

            @Override
            public void onError(String error, String apiTag) {
                if (apiTag.equalsIgnoreCase("postsiteCore") || apiTag.equalsIgnoreCase("siteCoreClearCart")) {
                    return;
                }
                dismissDialog();
                // The network-error text is matched first, whatever the tag, so an offline failure
                // always shows the connection message.
                if (error.equalsIgnoreCase(getString(R.string.network_error))) {
                    Toast.makeText(NoTripsActivity.this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                } else if ("bookingRetrive".equalsIgnoreCase(apiTag)) {
                    Toast.makeText(NoTripsActivity.this, R.string.pnrandlast, Toast.LENGTH_SHORT).show();
                } else if (!error.equalsIgnoreCase(getString(R.string.error_msg))) {
                    showErrorDialog(NoTripsActivity.this, error);
                    customPopup("Check-in", "Home Screen", error);
                    siteCoreClearCart("Check-in");
                }
            }
        };

        trips_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The touch listener reports positions in the shown list, which is built in the same order
        // as `trips`.
        trips_recyclerview.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), trips_recyclerview, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Rejects positions outside the list, for example when `trips` was cleared by a
                // new retrieval while the old rows are still on screen.
                if (position >= 0 && position < trips.size()) {
                    openTrip(trips.get(position));
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // Screen-view and page-view events are sent once per creation, not on each retrieval.
        screenViewEvent("Check-in", "Home Screen");
        siteCoreViewEvent("Check-in");
    }

    private void init() {
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        menu_icon = findViewById(R.id.menu_icon);
        bookreference = findViewById(R.id.bookreference);
        lastname = findViewById(R.id.lastname);
        Button addtrip = findViewById(R.id.addtrip);
        txtnodata = findViewById(R.id.txtnodata);
        trips_recyclerview = findViewById(R.id.trips_recyclerview);
        TextView heading_text = findViewById(R.id.heading_text);
        heading_text.setText(getString(R.string.checkin));
        // Both stay hidden until a lookup finishes; setTrips shows the empty message and
        // setCheckInWindow shows the list.
        txtnodata.setVisibility(View.GONE);
        trips_recyclerview.setVisibility(View.GONE);

        // Leading whitespace is dropped and letters are uppercased as typed, so the reference is
        // sent in capitals.
        bookreference.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.AllCaps()});
        // The last name is capped at 19 characters; it is later passed through Uri.encode before
        // it goes into the query string.
        lastname.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});
        addtrip.setOnClickListener(v -> {
            if (validateData()) {
                if (NetworkUtils.checkInternetConnection(this)) {
                    callBookRetrive();
                } else {
                    Toast.makeText(this, R.string.intercnctErrmsg, Toast.LENGTH_SHORT).show();
                }
            }
            // Logged on every tap, even when validation fails or there is no connection.
            ctaClick("Retrieve Booking", "Check-in", "Home Screen");
        });

        // Header view 0 holds the sign-in text and the drawer's back button.
        View headerLayout = navigationView.getHeaderView(0);
        signinTxtVw = headerLayout.findViewById(R.id.signinTxtVw);
        back_btn = headerLayout.findViewById(R.id.back_btn);
        // Fonts must be loaded before the static mediumFont and regularFont are read below.
        AppController.getInstance().loadFonts();
        signinTxtVw.setTypeface(AppController.mediumFont);
        navigationView.getMenu().findItem(R.id.nav_notifications).setVisible(false);
        // The current screen is checked, the same place the side menu shows for check-in.
        navigationView.getMenu().findItem(R.id.nav_checkin).setChecked(true);
        for (int i = 0; i < navigationView.getMenu().size(); i++) {
            MenuItem mi = navigationView.getMenu().getItem(i);
            SpannableString mNewTitle = new SpannableString(mi.getTitle());
            // The span covers the whole title, so every drawer entry is drawn in the medium font.
            mNewTitle.setSpan(new BaseActivity.CustomTypefaceSpan("", AppController.mediumFont), 0, mNewTitle.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mi.setTitle(mNewTitle);
        }
        setUpNavigationView();

        TextView copright_text = findViewById(R.id.copright_text);
        copright_text.setTypeface(AppController.regularFont);
        // Locale.ENGLISH keeps the year in ASCII digits even when the app runs in Arabic.
        Format formatter = new SimpleDateFormat("yyyy", Locale.ENGLISH);
        copright_text.setText(getString(R.string.copyright) + " " + formatter.format(new Date()));
        TextView privacy_policytext = findViewById(R.id.privacy_policytext);
        privacy_policytext.setText(getString(R.string.privacyPolicyKey));
        privacy_policytext.setTypeface(AppController.regularFont);
        privacy_policytext.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        privacy_policytext.setOnClickListener(v -> {
            // Only a stored Arabic choice opens the Arabic page; a device set to Arabic with no
            // stored choice gets the English one.
            String page = "ar".equals(languagetype) ? "https://www.airline.example/ar-kw/privacy-policy?Mobile=true"
                    : "https://www.airline.example/en-kw/privacy-policy?Mobile=true";
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(page)));
            ctaClick("Privacy Policy", "Check-in", "SideMenu/Home Screen");
        });
    }

    /**
     * A stored choice wins over the device language; the value used is also copied to Utils, where
     * setCheckInWindow reads it to pick the message language. With both null nothing changes.
     */
    private void applyLanguage() {
        if (languagetype != null) {
            Utils.languagelocale = languagetype;
            setLocale(languagetype);
            if (languagetype.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        } else if (deviceLang != null) {
            Utils.devicelocale = deviceLang;
            setLocale(deviceLang);
            if (deviceLang.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        }
    }

    private boolean validateData() {
        // Whitespace-only input counts as empty; checking stops at the first empty field, so only
        // one error shows at a time.
        if (TextUtils.isEmpty(bookreference.getText().toString().trim())) {
            bookreference.setError(getString(R.string.booking_number));
            return false;
        } else if (TextUtils.isEmpty(lastname.getText().toString().trim())) {
            lastname.setError(getString(R.string.last_name));
            return false;
        }
        return true;
    }

    private void callBookRetrive() {
        // Captured here so the rows built from the response use this exact name.
        enteredLastname = lastname.getText().toString().trim();
        String url = CONSTATNTS.GET_BOOKING_RETRIVE + "?Recordlocator=" + bookreference.getText().toString().trim()
                + "&Lastname=" + Uri.encode(enteredLastname) + "&Flowtype=CheckIn";
        displayDialog(this);
        // The tag "bookingRetrive" routes the response to the booking branch of the listener.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "CheckIn", "bookingRetrive");
    }

    /**
     * One row per segment of the booking that has not departed yet; then the check-in window of
     * the first such route is looked up.
     */
    private void setTrips() {
        // Cleared before the checks below, so a response that cannot be read leaves no stale rows
        // to tap.
        trips.clear();
        if (bookretrive == null || bookretrive.data == null || bookretrive.data.bookingRetrievev2 == null
                || bookretrive.data.bookingRetrievev2.journeys == null) {
            // A response missing any level shows the same message as a failed lookup.
            Toast.makeText(this, R.string.pnrandlast, Toast.LENGTH_SHORT).show();
            return;
        }
        BookingRetrievev2 booking = bookretrive.data.bookingRetrievev2;
        // The record locator goes to the singleton for the check-in screens that follow.
        SingeltonClass.Instance().setPnrnum(booking.recordLocator);
        String journeyType = "Oneway";
        if (booking.journeys.size() > 1) {
            BookingRetrievev2.Designator first = booking.journeys.get(0).designator;
            BookingRetrievev2.Designator second = booking.journeys.get(1).designator;
            // Only the first two journeys are compared: A→B then B→A gives "Roundtrip", A→B then
            // B→C gives "Multiway", and a single journey stays "Oneway".
            journeyType = first.origin.equalsIgnoreCase(second.destination) && first.destination.equalsIgnoreCase(second.origin)
                    ? "Roundtrip" : "Multiway";
        }
        for (BookingRetrievev2.Journey journey : booking.journeys) {
            // One row per segment, so a connecting journey yields several rows that share one
            // journeyKey.
            for (BookingRetrievev2.Segment segment : journey.segments) {
                String departureUtc = segmentDepartureUtc(segment);
                // Skips segments that have already departed, and also those whose time cannot be
                // read, because minutesToDeparture returns 0 for them.
                if (minutesToDeparture(departureUtc) <= 0) {
                    continue;
                }
                JouneysModel trip = new JouneysModel();
                trip.setNumber(booking.recordLocator);
                trip.setLastname(enteredLastname);
                trip.setJourneytype(journeyType);
                trip.setJourneyKey(journey.journeyKey);
                trip.setSegmentkey(segment.segmentKey);
                trip.setOrigin(segment.designator.origin);
                trip.setDestination(segment.designator.destination);
                trip.setDeparturedate(segment.designator.departure);
                trip.setArrivaldate(segment.designator.arrival);
                // Shown as carrier code, a space, then the flight number.
                trip.setFlightnum(segment.identifier.carrierCode + " " + segment.identifier.identifier);
                trip.departureTimeUtc = departureUtc;
                // Departure comes from the first leg and arrival from the last leg, so a multi-leg
                // segment spans its first takeoff to its last landing; the designator times are
                // the fallback.
                trip.arrivalTimeUtc = segment.legs != null && !segment.legs.isEmpty() && segment.legs.get(segment.legs.size() - 1).legInfo != null
                        ? segment.legs.get(segment.legs.size() - 1).legInfo.arrivalTimeUtc : segment.designator.arrivalTimeUtc;
                trip.setDepUTC(departureUtc);
                trips.add(trip);
            }
        }
        // With no future segment the restriction lookup is not sent and the list stays hidden.
        if (trips.isEmpty()) {
            txtnodata.setVisibility(View.VISIBLE);
            txtnodata.setText(getString(R.string.nofuture));
            trips_recyclerview.setVisibility(View.GONE);
            return;
        }
        // Only the first row's route is looked up; isCheckInOpen applies that one window to every
        // row.
        callCheckInRestriction(trips.get(0).getOrigin(), trips.get(0).getDestination());
    }

    private String segmentDepartureUtc(BookingRetrievev2.Segment segment) {
        // Prefers the first leg's UTC departure and falls back to the segment designator when the
        // leg or its time is absent.
        if (segment.legs != null && !segment.legs.isEmpty() && segment.legs.get(0).legInfo != null
                && segment.legs.get(0).legInfo.departureTimeUtc != null) {
            return segment.legs.get(0).legInfo.departureTimeUtc;
        }
        return segment.designator.departureTimeUtc;
    }

    /**
     * Minutes from now (UTC) to the given UTC departure; 0 when it cannot be read.
     */
    private long minutesToDeparture(String departureUtc) {
        try {
            // The pattern has no zone, and parse(String) ignores trailing text such as fractional
            // seconds or a zone suffix.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            Date now = Utils.dateToUTC(new Date());
            // Integer division truncates toward zero: 150 minutes 40 seconds gives 150, and 30
            // seconds after departure gives 0, which setTrips treats as departed.
            return (format.parse(departureUtc).getTime() - now.getTime()) / (60 * 1000);
        } catch (Exception e) {
            // A null or malformed time ends here and falls through to 0.
            e.printStackTrace();
        }
        return 0;
    }

    private void callCheckInRestriction(String origin, String destination) {
        // The dialog is shown again because the booking branch dismissed the previous one.
        displayDialog(this);
        String url = CONSTATNTS.CHECK_IN_RESTRICTION + "?From=" + origin + "&To=" + destination;
        // The tag "CheckInRestriction" routes the response to setCheckInWindow.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "CheckIn", "CheckInRestriction");
    }

    /**
     * Reads the route's check-in window (minutes before departure it opens and closes) and lists
     * the flights. An inactive route shows its message instead.
     */
    private void setCheckInWindow(String response) {
        try {
            JSONObject data = new JSONObject(response).getJSONObject("data");
            // Only the "data" object is mapped, so the restriction model mirrors that object's
            // fields.
            CheckinRestriction restriction = new Gson().fromJson(data.toString(), CheckinRestriction.class);
            // For an inactive route the message is shown and the method returns, so the rows are
            // never displayed.
            if (restriction.getRestriction() != null && restriction.getRestriction().getInactive()) {
                // A stored Arabic choice, or an Arabic device when no language was stored, selects
                // the Arabic message.
                boolean arabic = "ar".equals(Utils.languagelocale) || (Utils.languagelocale == null && "ar".equals(Utils.devicelocale));
                Toast.makeText(this, arabic ? restriction.getRestriction().getMessages().getAr()
                        : restriction.getRestriction().getMessages().getEn(), Toast.LENGTH_SHORT).show();
                return;
            }
            // Both values arrive as strings; a missing or non-numeric value throws, is caught
            // below, and the list stays hidden with no message.
            checkInOpenMinutes = Integer.parseInt(restriction.getCheckInStartTime());
            checkInCloseMinutes = Integer.parseInt(restriction.getCheckInMin());
            // Whole hours for the closed-check-in message, truncated: 2880 gives "48" and 90 gives
            // "1".
            Utils.checkInOpenOffSetTime = String.valueOf(checkInOpenMinutes / 60);
            Utils.checkInCloseOffSetTime = String.valueOf(checkInCloseMinutes / 60);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        txtnodata.setVisibility(View.GONE);
        trips_recyclerview.setVisibility(View.VISIBLE);
        // Reached only after the window is stored, so every visible row has a window to be checked
        // against.
        trips_recyclerview.setAdapter(new TripsAdapter(this, new ArrayList<TripsDetailModel>(trips)));
    }

    private boolean isCheckInOpen(TripsDetailModel trip) {
        long minutes = minutesToDeparture(trip.departureTimeUtc);
        // Both ends are inclusive: with 2880 and 60, a flight 61 or 60 minutes away is open, while
        // one 59 or 3000 minutes away is not.
        return minutes <= checkInOpenMinutes && minutes >= checkInCloseMinutes;
    }

    /**
     * Starts check-in for the tapped flight with the extras the declaration screen reads, or says
     * when check-in opens.
     */
    private void openTrip(JouneysModel trip) {
        if (!isCheckInOpen(trip)) {
            // The message receives the opening and closing hours stored in Utils by
            // setCheckInWindow.
            Toast.makeText(this, getString(R.string.checinopentext1, Utils.checkInOpenOffSetTime, Utils.checkInCloseOffSetTime), Toast.LENGTH_SHORT).show();
            return;
        }
        Utils.e(TAG, "openTrip: " + trip.getSegmentkey());
        // The confirmation screen stores the boarding pass's flight with these UTC times.
        getSharedPreferences("UtcTime", MODE_PRIVATE).edit().putString("deptimeutc", trip.departureTimeUtc)
                .putString("arrtimeutc", trip.arrivalTimeUtc).apply();
        Intent intent = new Intent(this, CheckInProhibitedActivity.class);
        intent.putExtra("tripsdetails", trip);
        intent.putExtra("origin", trip.getOrigin());
        // The keys, including "desitnation", must match the ones the declaration screen reads.
        intent.putExtra("desitnation", trip.getDestination());
        intent.putExtra("lastname", enteredLastname);
        // "CheckIn" tells the next screen where the flow started.
        intent.putExtra("previousScreen", "CheckIn");
        startActivity(intent);
        ctaClick("Check-in Flight", "Check-in", "Home Screen");
    }

    private void setUpNavigationView() {
        navigationView.setNavigationItemSelectedListener(menuItem -> {
            // The drawer closes first for every entry, including logout and unhandled ones.
            close();
            Intent intent = null;
            switch (menuItem.getItemId()) {
                case R.id.nav_home:
                    // This screen is not finished, so going back from the target returns here.
                    intent = new Intent(this, SliderMenuActivity.class);
                    break;
                case R.id.nav_book_flight:
                    intent = new Intent(this, SliderMenuActivity.class);
                    intent.putExtra("navItem", 1);
                    break;
                case R.id.nav_my_trips:
                    intent = new Intent(this, TripsJourneysActivity.class);
                    intent.putExtra("navItem", 2);
                    break;
                case R.id.nav_flightstatus:
                    intent = new Intent(this, FlightStatusActivity.class);
                    intent.putExtra("navItem", 5);
                    break;
                case R.id.nav_flightdeals:
                    intent = new Intent(this, FlightScheduleActivity.class);
                    intent.putExtra("navItem", 6);
                    break;
                case R.id.nav_contactus:
                    intent = new Intent(this, ContactUsActivity.class);
                    intent.putExtra("navItem", 7);
                    break;
                case R.id.nav_faqs:
                    intent = new Intent(this, AllFAQsActivivty.class);
                    intent.putExtra("navItem", 8);
                    break;
                case R.id.nav_settings:
                    intent = new Intent(this, SettingsActivity.class);
                    intent.putExtra("navItem", 9);
                    break;
                case R.id.nav_logout:
                    dialog();
                    break;
                default:
                    // Check-in is this screen; other entries only close the drawer here.
                    break;
            }
            if (intent != null) {
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            }
            // Returning true marks the selection as handled.
            return true;
        });

        // The drawer side follows the stored language, else the device language; with neither
        // known the tap only refreshes the header and logs.
        menu_icon.setOnClickListener(v -> {
            updateHeader();
            if (languagetype != null) {
                drawerOpenClose(languagetype);
            } else if (deviceLang != null) {
                drawerOpenClose(deviceLang);
            }
            ctaClick("Menu", "Check-in", "SideMenu/Home Screen");
        });
        back_btn.setOnClickListener(v -> {
            updateHeader();
            drawer.closeDrawers();
            ctaClick("Back", "Check-in", "SideMenu/Home Screen");
        });
        signinTxtVw.setOnClickListener(v -> {
            close();
            if (!loginstatus) {
                // A signed-out user opens login with request code 1; a signed-in user goes to the
                // profile.
                startActivityForResult(new Intent(this, LoginActivity.class), 1);
            } else {
                startActivity(new Intent(this, MyProfileActivity.class));
            }
            ctaClick("Sign In", "Check-in", "SideMenu/Home Screen");
        });
    }

    /**
     * A signed-out user (both stored names "default" and not logged in) sees "Sign in" and no
     * logout entry.
     */
    private void updateHeader() {
        // The fields compared here are read once in onCreate, so the header reflects the state at
        // creation.
        if (userFirstname.equals("default") && userLastname.equals("default") && !loginstatus) {
            signinTxtVw.setText(getString(R.string.sign));
            navigationView.getMenu().findItem(R.id.nav_logout).setVisible(false);
        } else {
            signinTxtVw.setText(userFirstname);
            navigationView.getMenu().findItem(R.id.nav_logout).setVisible(true);
        }
    }

    private void close() {
        // The drawer sits on the right for Arabic and on the left otherwise.
        String lang = languagetype != null ? languagetype : deviceLang;
        if (lang != null) {
            drawer.closeDrawer("ar".equals(lang) ? Gravity.RIGHT : Gravity.LEFT);
        }
    }

    private void drawerOpenClose(String lang) {
        // Toggles: an open drawer is closed and a closed one is opened, on the side that matches
        // the language.
        if (lang.equals("ar")) {
            if (drawer.isDrawerOpen(Gravity.END)) {
                drawer.closeDrawer(Gravity.RIGHT);
            } else {
                drawer.openDrawer(Gravity.RIGHT);
            }
        } else {
            if (drawer.isDrawerOpen(Gravity.START)) {
                drawer.closeDrawer(Gravity.LEFT);
            } else {
                drawer.openDrawer(Gravity.LEFT);
            }
        }
    }

    private void dialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(getString(R.string.want_to_logout));
        // Overwrites the stored credentials with the encrypted "default", the state updateHeader
        // reads as signed out, then deletes the stored profile and requests a new token.
        alertDialogBuilder.setPositiveButton(getString(R.string.okbutton), (arg0, arg1) -> {
            SharedPreferences.Editor editor = getSharedPreferences("LoginPreferences", MODE_PRIVATE).edit();
            editor.putString(encrypt("username"), encrypt("default"));
            editor.putString(encrypt("password"), encrypt("default"));
            editor.putString(encrypt("firstname"), encrypt("default"));
            editor.putString(encrypt("lastname"), encrypt("default"));
            editor.putBoolean("isloggedin", false);
            editor.apply();
            databaseHelper.deleterUSerprofile();
            gettoken();
        });
        // Cancel only dismisses the dialog.
        alertDialogBuilder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
        });
        alertDialogBuilder.create().show();
    }

    /**
     * After logout a fresh anonymous token replaces the stored one before going home.
     */
    private void gettoken() {
        // Only put can throw here; the request is sent even if building the body failed.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject credentials = new JSONObject();
            credentials.put("username", "");
            credentials.put("alternateIdentifier", "");
            credentials.put("password", "");
            credentials.put("domain", "");
            credentials.put("location", "");
            credentials.put("channelType", "");
            jsonObject.put("credentials", credentials);
            jsonObject.put("applicationName", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        displayDialog(this);
        // The "gettoken" tag routes the reply to the branch that stores the token and goes home.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.TOKEN, jsonObject, "Post", this, listener, "CheckIn", "gettoken");
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer on either side; only when both are closed does it leave
        // the screen.
        if (drawer.isDrawerOpen(Gravity.START) || drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawers();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }

    public void siteCoreViewEvent(String page) {
        // The listener returns early for this tag, so the response and any error are ignored.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(page), "Post", this, listener, "Check-in", "postsiteCore");
    }

    private void siteCoreClearCart(String page) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channel", "MOBILE_APP");
            jsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonObject.put("browser_id", CONSTATNTS.browserID);
            // The language sent is always the device language, even when a different one was
            // chosen; the currency may be the one taken from the retrieved booking.
            jsonObject.put("language", Utils.devicelocale);
            jsonObject.put("currency", Utils.currency);
            jsonObject.put("pos", "J9Android");
            jsonObject.put("page", page);
            jsonObject.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent after an error dialog; like the page-view event, its response is ignored.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonObject, "Post", this, listener, "Check-in", "siteCoreClearCart");
    }
}
