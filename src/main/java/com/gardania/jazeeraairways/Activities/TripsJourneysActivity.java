/*
 * Lists the customer's upcoming and past flight bookings, lets a booking be added by reference and
 * last name, and sends a chosen booking on to trip details or, for a past booking, to a fare
 * summary. Every server reply arrives at one APIClientListener, and the queryType tag sent with
 * each request picks the branch that handles it. futuretrips fills the lists,
 * mytrips/addtrips/plusbtn handle one retrieved booking, afterfuturetrips and bookingDetails open
 * the next screen, and gettoken/getToken/getSaversClubMemberDetails finish a logout. The
 * screenName field records which list is showing and decides both what a row tap does and where an
 * afterfuturetrips reply leads. The index and pnrNum fields carry the chosen row and booking
 * reference from request to reply, and a side drawer rebuilt on each open gives navigation and
 * logout.
 */
package com.gardania.jazeeraairways.Activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Adapters.RecyclerTouchListener;
import com.gardania.jazeeraairways.Adapters.SideMenuAdapter;
import com.gardania.jazeeraairways.Adapters.TripsJourneysAdapter;
import com.gardania.jazeeraairways.Models.BookingRetrievev2;
import com.gardania.jazeeraairways.Models.Breakdown;
import com.gardania.jazeeraairways.Models.FutureTrips;
import com.gardania.jazeeraairways.Models.GetSaverClubMemberDetailsResponse;
import com.gardania.jazeeraairways.Models.GetTokenResponse;
import com.gardania.jazeeraairways.Models.JouneysModel;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.SideMenu;
import com.gardania.jazeeraairways.Models.TripsDetailModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.NetworkUtils;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;
import com.gardania.jazeeraairways.network.ResponseParser;

import java.io.Serializable;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The helpers used here but not declared in this class come from its superclass chain:
 * displayDialog, dismissDialog, encrypt, decrypt, languagetype and the analytics calls such as
 * screenViewEvent, ctaClick and customPopup.
 */
public class TripsJourneysActivity extends BaseActivity {

    /**
     * Top-bar plus icon that opens AddTripsActivity with request code 2; onActivityResult acts
     * only on that code.
     */
    private ImageView addtrips;

    /**
     * Per-journey rows built from each future-trips reply and split into future and past before
     * rows of the same booking are merged. Both lists are rebuilt from scratch on every reply.
     */
    private List<JouneysModel> allfuturelist, allpastlist;
    /**
     * Read from the isloggedin preference in onCreate and re-read each time drawerOpenClose runs.
     * It decides the header text and whether a header tap opens login or the profile.
     */
    private boolean loginstatus;
    /**
     * Decrypted from LoginPreferences. The plain value default counts as no stored user, and the
     * sign-in checks compare against that value.
     */
    private String userName, firstname, lastname;
    private ImageView user_icons, menu_icon,saver_club_user_icons;
    private TextView past_trips, signinTxtVw;
    private RecyclerView trips_recyclerview;
    private TripsJourneysAdapter tripsAdapter;
    private APIClientListener listener;
    private NavigationView navigationView;
    private RecyclerView sideMenu_recyclerview;
    private List<SideMenu> sideMenuList;
    private SideMenuAdapter sideMenuAdapter;
    /**
     * Rows shown as future trips and handed to TripDetailsActivity as a Serializable list. After a
     * single-booking retrieve, setjrnysData replaces it with a list of at most one row.
     */
    private List<JouneysModel> journeymodellist;
    private DrawerLayout drawer;
    /**
     * Row position passed to the next screen. A row tap sets it and setjrnysData forces it to 0;
     * it is read when the afterfuturetrips or bookingDetails reply arrives.
     */
    private int index;
    private LinearLayout notrips;
    /**
     * Shared scratch list. It is overwritten for each booking while the future-trips reply is
     * walked, and again from a single retrieved booking, so setjrnysData works on whichever source
     * wrote it last.
     */
    private List<BookingRetrievev2.Journey> journeys;
    /**
     * Set only from a single-booking retrieve and read only by getJrnyCompltedOrNot, so the
     * future-trips parsing that reuses journeys cannot change the completion check.
     */
    private List<BookingRetrievev2.Journey> retrieveJourneys;
    /**
     * Past rows, one per booking reference after merging. setjrnysData may replace it with the
     * single retrieved booking, and openPastBookingConfirmation reads the row at index from it.
     */
    private List<JouneysModel> journeypastlist;
    /**
     * Holds futuretrips, pasttrips or notrips. It selects the row-tap action and the route taken
     * by an afterfuturetrips reply, so it must be set before the matching retrieve is sent.
     */
    private String screenName;
    /**
     * Last parsed single-booking reply; setjrnysData takes the booking reference for each row it
     * builds from here.
     */
    private MealsModel bookretrive;
    private RelativeLayout nextlauout;
    /**
     * True when the retrieved booking's journeys have all departed, as judged from the completion
     * flags. It makes setjrnysData list the booking as past and fetch its details.
     */
    boolean pastTripStatus;
    private FutureTrips[] futureTrips;
    private List<BookingRetrievev2.Passenger> passengers;
    /**
     * Booking reference and last name from the add-trip form or a deep link; validateData
     * refreshes both on every call.
     */
    private String lastnme, bookref;
    private EditText edit_bookreference, edit_lastname;
    private Button addtripbtn;
    private TextView txtnodata;
    private String deviceLang;
    /**
     * Sorts rows by departure time, earliest first, by parsing the yyyy-MM-dd'T'HH:mm:ss text on
     * each comparison. One formatter instance serves every sort.
     */
    private static final Comparator<JouneysModel> byDate = new Comparator<JouneysModel>() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        @Override
        public int compare(JouneysModel o1, JouneysModel o2) {

            Date date1 = null;
            Date date2 = null;
            try {
                date1 = sdf.parse(o1.getDeparturedate());
                date2 = sdf.parse(o2.getDeparturedate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Returns 1 when o1 departs later and -1 otherwise, which gives ascending order.
            return date1.getTime() > date2.getTime() ? 1 : -1;

        }
    };
    /**
     * Departure and return completion flags written by getJrnyCompltedOrNot. Nothing else resets
     * them, so a journey whose time cannot be parsed keeps the value from the previous check.
     */
    private boolean isDepJrnyCmpleted, isRetJrnyCmpleted;
    /**
     * Booking reference of the booking most recently requested; the add-comment calls in the
     * success handler send it.
     */
    private String pnrNum;
    private MyDatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_trips);
        // Clears the helper's stored products each time this screen is created. The same helper
        // later deletes the user profile on logout.
        databaseHelper = new MyDatabaseHelper(this);
        databaseHelper.deleteAllProducts();

        /*--------Side Menu Data bindings start ----------*/
        sideMenuList = new ArrayList<>();
        // Fixed order of drawer entries. Taps are resolved by title in sideMenuRecyclerClick,
        // because drawerOpenClose may drop entries and shift positions.
        sideMenuList = Arrays.asList(new SideMenu(getString(R.string.home), R.mipmap.home_active),
                new SideMenu(getString(R.string.bookflight), R.mipmap.booking_active),
                new SideMenu(getString(R.string.mytrips), R.mipmap.my_trips_active),
                new SideMenu(getString(R.string.checkin), R.mipmap.boarding_active),
                new SideMenu(getString(R.string.boarding_passes), R.mipmap.boardingpass_active),
                new SideMenu(getString(R.string.flightstatus), R.mipmap.flight_status_active),
                new SideMenu(getString(R.string.flightschedule), R.mipmap.inbound_active),
                new SideMenu(getString(R.string.visaInfo), R.mipmap.visa_info),
                new SideMenu(getString(R.string.jazeers_savers_club), R.drawable.savers_club_svg_white_color_image),
                new SideMenu(getString(R.string.jazeera_screen_text), R.mipmap.jazeera_screen_active_icon),
                new SideMenu(getString(R.string.css_text), R.drawable.css_icon),
                new SideMenu(getString(R.string.contactus), R.mipmap.components_icons_contact_blue),
                new SideMenu(getString(R.string.faqs), R.mipmap.faq_active),
                new SideMenu(getString(R.string.settings), R.mipmap.settings_active),
                new SideMenu(getString(R.string.action_logout), R.drawable.logout));

        /*--------Side Menu Data bindings end ----------*/
        init();
        AppController.getInstance().loadFonts();
        edit_bookreference.setTypeface(AppController.regularFont);
        edit_lastname.setTypeface(AppController.regularFont);
        addtripbtn.setTypeface(AppController.mediumFont);
        // The booking reference is upper-cased and may not begin with a space. The last name may
        // not begin with a space and is capped at 19 characters.
        edit_bookreference.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.AllCaps()});
        edit_lastname.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});
        // The empty-state panel stays hidden until the login check or a reply shows there is
        // nothing to list.
        notrips = (LinearLayout) findViewById(R.id.notrips);
        notrips.setVisibility(View.GONE);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        sideMenu_recyclerview = (RecyclerView) findViewById(R.id.sideMenu_recyclerview);
        menu_icon = (ImageView) findViewById(R.id.menu_icon);
        // The sign-in text, back arrow and both user icons sit in the drawer header rather than
        // the activity layout, so they are looked up through the header view.
        View headerview = navigationView.getHeaderView(0);
        signinTxtVw = headerview.findViewById(R.id.signinTxtVw);
        ImageView back_btn = (ImageView) headerview.findViewById(R.id.back_btn);
        saver_club_user_icons = headerview.findViewById(R.id.saver_club_user_icons);
        user_icons = (ImageView) headerview.findViewById(R.id.user_icons);
        signinTxtVw.setTypeface(AppController.mediumFont);
        navigationView.getMenu();
        /*---- get login status for login prefrences----------*/
        SharedPreferences prefs = getSharedPreferences("LoginPreferences", MODE_PRIVATE);
        // Keys and defaults both pass through encrypt, so a missing entry decrypts to the word
        // default, which the checks below read as no stored user.
        String userName1 = prefs.getString(encrypt("username"), encrypt("default"));
        String firstname1 = prefs.getString(encrypt("firstname"), encrypt("default"));
        String lastname1 = prefs.getString(encrypt("lastname"), encrypt("default"));
        loginstatus = prefs.getBoolean("isloggedin", false);
        userName = decrypt(userName1);
        firstname = decrypt(firstname1);
        lastname = decrypt(lastname1);
        SharedPreferences LANGUAGE_PREFERENCE = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        // Null when no language was chosen in the app. The drawer side then falls back to
        // deviceLang, the system locale's language.
        languagetype = LANGUAGE_PREFERENCE.getString("language", null);
        deviceLang = Resources.getSystem().getConfiguration().locale.getLanguage();
        /*---- setting font to side menu----------*/
        for (int n = 0; n < navigationView.getMenu().size(); n++) {
            MenuItem mi = navigationView.getMenu().getItem(n);
            SpannableString mNewTitle = new SpannableString(mi.getTitle());
            mNewTitle.setSpan(new CustomTypefaceSpan("", AppController.mediumFont), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mi.setTitle(mNewTitle);
        }
        /*---- call side menu click----------*/
        setUpNavigationView();
        /*---- create listner to fetch response from server----------*/
        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String result, String queryType) {
                // The analytics post opens no progress dialog, so its reply must not close a
                // dialog still showing for another request.
                if (!queryType.equalsIgnoreCase("postsiteCore"))
                    dismissDialog();
                /*---------setting the values riterived from String objects to parse classes  success---------*/
                if ("mytrips".equalsIgnoreCase(queryType) || "addtrips".equalsIgnoreCase(queryType)
                        || "plusbtn".equalsIgnoreCase(queryType)) {
                    // call Add Comment API
                    callAddCommentinBookingAPI(pnrNum, 1);
                    // Handles one booking fetched by reference from the form, the plus icon or a
                    // deep link. The raw reply is kept in SingeltonClass for later screens, then
                    // parsed into MealsModel.
                    SingeltonClass.Instance().setBookingretriveResponse(result);
                    Gson gson = new Gson();
                    bookretrive = gson.fromJson(result, MealsModel.class);
                    // If any level of the reply is missing, journeys and passengers keep whatever
                    // they held from an earlier reply.
                    if (bookretrive != null && bookretrive.data != null && bookretrive.data.bookingRetrievev2 != null) {
                        journeys = bookretrive.data.bookingRetrievev2.journeys;
                        retrieveJourneys = bookretrive.data.bookingRetrievev2.journeys;
                        passengers = bookretrive.data.bookingRetrievev2.passengers;
                    }
                    pastTripStatus = false;
                    // Must run before the journey-type check below, because that check reads the
                    // completion flags this call sets.
                    getJrnyCompltedOrNot();
                    String journeyType = "";
                    // One journey means one-way and more than one means two-way. An empty list
                    // leaves the type blank and falls through to the cancelled-booking screen.
                    if (journeys.size() == 1) {
                        journeyType = "OneWay";
                    } else if (journeys.size() > 1) {
                        journeyType = "TwoWay";
                    }
                    // Both paths call setjrnysData and differ only in whether pastTripStatus is
                    // raised first. Example: a return booking whose outbound flew yesterday and
                    // whose return is next week keeps pastTripStatus false and is shown as a
                    // current trip.
                    if ("TwoWay".equalsIgnoreCase(journeyType)) {
                        if (isDepJrnyCmpleted && isRetJrnyCmpleted) {
                            pastTripStatus = true;
                            setjrnysData();
                        } else
                            setjrnysData();
                    } else if ("OneWay".equalsIgnoreCase(journeyType)) {
                        if (isDepJrnyCmpleted) {
                            pastTripStatus = true;
                            setjrnysData();
                        } else
                            setjrnysData();
                    } else {
                        // A retrieved booking with no journeys opens CancelBookingActivity and
                        // passes the login state.
                        Intent intent = new Intent(TripsJourneysActivity.this, CancelBookingActivity.class);
                        intent.putExtra("loginstatus", loginstatus);
                        startActivity(intent);
                    }


                } else if ("futuretrips".equalsIgnoreCase(queryType)) {
                    try {
                        // A two-character reply is the empty JSON array []. The empty-state panel
                        // is shown here, but the empty-future check below then replaces it with
                        // the no-future text.
                        if (result.length() == 2) {
                            txtnodata.setVisibility(View.GONE);
                            notrips.setVisibility(View.VISIBLE);
                            trips_recyclerview.setVisibility(View.GONE);
                        }
                        Gson gson = new Gson();
                        futureTrips = gson.fromJson(result, FutureTrips[].class);
                        allpastlist = new ArrayList<>();
                        allfuturelist = new ArrayList<>();
                        journeymodellist = new ArrayList<>();
                        journeypastlist = new ArrayList<>();
                        for (FutureTrips futureTrip : futureTrips) {
                            // Each entry nests its booking under
                            // futureTripResponse.data.bookingsv2. journeys and passengers are
                            // overwritten per booking, so inside this loop they always hold the
                            // current booking.
                            journeys = futureTrip.futureTripResponse.data.bookingsv2.journeys;
                            passengers = futureTrip.futureTripResponse.data.bookingsv2.passengers;
                            if (journeys != null && journeys.size() > 0) {
                                // counts the journeys of this booking that have already departed
                                int journeysEmptyStatus = 0;
                                for (int i = 0; i < journeys.size(); i++) {
                                    // A journey counts as departed when its day difference is zero
                                    // or less and either it has no UTC departure time or less than
                                    // one full hour remains. Example: a flight that left three
                                    // days ago gives -3 with no hour left, so it counts.
                                    if (Utils.printdateDifferences(journeys.get(i).designator.departure) <= 0) {
                                        if (journeys.get(i).segments.get(0).designator.departureTimeUtc != null &&
                                                getHoursDiffreence(journeys.get(i).segments.get(0).designator.departureTimeUtc)) {
                                        } else {
                                            journeysEmptyStatus++;
                                        }
                                    }

                                }
                                // Builds at most one row per journey. The row is kept or dropped
                                // according to the past test and the day difference.
                                for (int i = 0; i < journeys.size(); i++) {
                                    JouneysModel jm = new JouneysModel();
                                    jm.setNumber(futureTrip.futureTripResponse.data.bookingsv2.recordLocator);
                                    // This below statement will find if the journey is past or future journey
                                    int journeyCount = Utils.printdateDifferences(journeys.get(i).designator.departure);
                                    // a journey is past only when every journey of the booking has departed
                                    boolean isPastJourney = journeysEmptyStatus >= journeys.size() && journeyCount <= 0
                                            && (journeys.get(i).segments.get(0).designator.departureTimeUtc == null
                                            || !getHoursDiffreence(journeys.get(i).segments.get(0).designator.departureTimeUtc));
                                    // Future journeys are always kept; past ones only when their
                                    // day difference is below zero. Example: a one-way with a
                                    // difference of 0 and no hour left is past yet lands in
                                    // neither list. A round trip flown five and two days ago gives
                                    // -5 and -2, so both rows go to the past list.
                                    if (!isPastJourney || journeyCount < 0) {
                                        if (isPastJourney) {
                                            //past journey
                                            nextlauout.setVisibility(View.VISIBLE);
                                            // At least one past row exists, so the toggle row is
                                            // shown, offering the past list.
                                            past_trips.setText(getString(R.string.past_trips));
                                            past_trips.setVisibility(View.VISIBLE);
                                        }
                                        // The trip type comes from the booking's first two
                                        // journeys and is the same for every row of that booking.
                                        if (journeys.size() == 1) {
                                            jm.setJourneytype("Oneway");
                                        } else if (journeys.size() > 1) {
                                            // A booking is a round trip when the second journey
                                            // reverses the first, or when the two journeys pair
                                            // the ist and saw codes in either order. Any other
                                            // pair is multi-city, and the second journey's
                                            // endpoints are kept for display.
                                            if (journeys.get(0).designator.origin.equalsIgnoreCase(journeys.get(1).designator.destination) && journeys.get(0).designator.destination.equalsIgnoreCase(journeys.get(1).designator.origin)
                                                    || (journeys.get(0).designator.origin.equalsIgnoreCase("ist") && journeys.get(1).designator.destination.equalsIgnoreCase("saw"))
                                                    || (journeys.get(0).designator.origin.equalsIgnoreCase("saw") && journeys.get(1).designator.destination.equalsIgnoreCase("ist"))) {
                                                jm.setJourneytype("Roundtrip");
                                            } else {
                                                jm.setJourneytype("Multiway");
                                                jm.setSecondorigin(journeys.get(1).designator.origin);
                                                jm.setSeconddestination(journeys.get(1).designator.destination);
                                            }


                                        }
                                        // First segment's UTC departure. The merge step below uses
                                        // it to decide whether a kept row must take a later
                                        // journey's time.
                                        jm.setDepUTC(journeys.get(i).segments.get(0).designator.departureTimeUtc);

                                        jm.setDestination(journeys.get(i).designator.destination);
                                        jm.setOrigin(journeys.get(i).designator.origin);
                                        jm.setDeparturedate(journeys.get(i).designator.departure);
                                        jm.setArrivaldate(journeys.get(i).designator.arrival);
                                        jm.setDestination(journeys.get(i).designator.destination);

                                        // Writes the first passenger's last name once per
                                        // passenger segment. A journey with no passenger segments
                                        // leaves the last name unset, and that empty value is what
                                        // the later retrieve sends.
                                        for (int j = 0; j < journeys.get(i).segments.size(); j++) {
                                            for (int k = 0; k < journeys.get(i).segments.get(j).passengerSegment.size(); k++) {
                                                jm.setLastname(passengers.get(0).value.name.last);
                                            }
                                        }
                                        if (isPastJourney) {
                                            allpastlist.add(jm);
                                        } else {
                                            //future journey
                                            allfuturelist.add(jm);

                                        }
                                    }
                                }

                            }

                        }
                        // With no future rows, the no-future message replaces both the list and
                        // the empty-state panel.
                        if (allfuturelist == null || allfuturelist.size() == 0) {
                            txtnodata.setVisibility(View.VISIBLE);
                            txtnodata.setText(getString(R.string.nofuture));
                            notrips.setVisibility(View.GONE);
                            trips_recyclerview.setVisibility(View.GONE);
                        }

                        // Merges rows by booking reference, so each booking appears once with its
                        // first journey's row. If that row's departure is not at least a day or an
                        // hour away, it takes the later journey's UTC time. Example: outbound
                        // flown yesterday, return next week; both rows are future, and the kept
                        // outbound row gets the return's UTC departure.
                        if (allfuturelist != null && allfuturelist.size() > 0) {
                            for (JouneysModel future : allfuturelist) {
                                boolean isduplicte = false;
                                for (JouneysModel jm : journeymodellist) {
                                    if (jm.getNumber().equals(future.getNumber()) || future.equals(jm)) {
                                        isduplicte = true;
                                        if (Utils.printdateDifferences(jm.getDepUTC()) > 0 || getHoursDiffreence(jm.getDepUTC())) {

                                        } else {
                                            jm.setDepUTC(future.getDepUTC());
                                        }
                                        break;
                                    }
                                }
                                if (!isduplicte) {
                                    journeymodellist.add(future);
                                }
                            }
                        }


                        // Past rows are merged by booking reference only, so each past booking
                        // keeps the row of its first journey.
                        if (allpastlist != null && allpastlist.size() > 0) {
                            for (JouneysModel past : allpastlist) {
                                boolean isduplicte = false;
                                for (JouneysModel jm : journeypastlist) {
                                    if (past.getNumber().equals(jm.getNumber()) || past.equals(jm)) {
                                        isduplicte = true;
                                        break;
                                    }
                                }
                                if (!isduplicte) {
                                    journeypastlist.add(past);
                                }
                            }
                        }

                        // Marks the future list as showing, so a row tap retrieves that booking
                        // and the afterfuturetrips reply opens trip details.
                        screenName = "futuretrips";
                        Collections.sort(journeymodellist, byDate);

                        tripsAdapter = new TripsJourneysAdapter(TripsJourneysActivity.this, journeymodellist, "");
                        trips_recyclerview.setHasFixedSize(true);
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(TripsJourneysActivity.this);
                        trips_recyclerview.setLayoutManager(layoutManager);
                        trips_recyclerview.setAdapter(tripsAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("gettoken".equals(queryType)) {
                    // Logout token reply. This exact-case check must stay ahead of the
                    // case-insensitive getToken branch below, which would also match gettoken and
                    // take this reply.
                    String resToken = ResponseParser.Instance().paresToken(result, TripsJourneysActivity.this);
                    // save in to prefrence
                    SharedPreferences prefs = getSharedPreferences("TokenPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("token", resToken);
                    editor.apply();
                    // The new token is stored first. Then the role lookup is sent and the home
                    // screen opens on a fresh task with the old one cleared.
                    callGetTokenApiCall();
                    Intent intent = new Intent(TripsJourneysActivity.this, SliderMenuActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();

                }
                else if ("getToken".equalsIgnoreCase(queryType)) {
                    try {
                        Gson gson = new Gson();
                        // Second step of logout. The token reply is kept in Utils, and its base
                        // role code is copied, or blanked when the reply has none.
                        GetTokenResponse getTokenResponse = gson.fromJson(result, GetTokenResponse.class);
                        if (getTokenResponse != null) {
                            Utils.getTokenResponse = getTokenResponse;
                            if (getTokenResponse.data.roles.base.roleCode != null && !getTokenResponse.data.roles.base.roleCode.isEmpty()) {// from here u will get roleCode: WWWC
                                Utils.tokenRoleCode = getTokenResponse.data.roles.base.roleCode;
                            } else {
                                Utils.tokenRoleCode = "";
                            }
                        }
                        // Only the role code checked here leads to the member-details lookup. It
                        // is blanked first so the member reply can set it; any other code sets all
                        // four saver-club passenger counts to zero.
                        if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")){ //WWWC
                            Utils.tokenRoleCode = "";
                            callGetSaversClubMemberDetailsApiCall();
                        }else{
                            Utils.saversClubadultsCount=0;
                            Utils.saversClubchildCount=0;
                            Utils.saversClubinfantCount=0;
                            Utils.saversClubTotalPassengersCount=0;
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("getSaversClubMemberDetails".equalsIgnoreCase(queryType)) {
                    try {
                        Gson gson = new Gson();
                        // Member-details reply. Its acting role becomes both the member role and
                        // the token role, and both are blanked when it is absent.
                        GetSaverClubMemberDetailsResponse getSaverClubMemberDetailsResponse = gson.fromJson(result, GetSaverClubMemberDetailsResponse.class);
                        if (getSaverClubMemberDetailsResponse != null) {
                            Utils.getSaverClubMemberDetailsResponse = getSaverClubMemberDetailsResponse;
                            if (getSaverClubMemberDetailsResponse.actingRole != null && !getSaverClubMemberDetailsResponse.actingRole.isEmpty()){
                                Utils.saversClubMemberRoleCode =  getSaverClubMemberDetailsResponse.actingRole;
                                Utils.tokenRoleCode =  getSaverClubMemberDetailsResponse.actingRole;
                            }else{
                                Utils.tokenRoleCode = "";
                                Utils.saversClubMemberRoleCode =  "";
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else if ("bookingDetails".equalsIgnoreCase(queryType)) {
                    // Full booking details for a past booking are kept in SingeltonClass, then
                    // turned into fare totals by openPastBookingConfirmation.
                    SingeltonClass.Instance().setBookingStateDetails(result);
                    Gson gson = new Gson();
                    MealsModel mealsModel = gson.fromJson(result, MealsModel.class);
                    openPastBookingConfirmation(mealsModel);
                } else if ("afterfuturetrips".equalsIgnoreCase(queryType)) {
                    // Reply to retrieving a tapped booking or the single past booking. It replaces
                    // the stored retrieve response and adds a second comment to the booking; where
                    // it leads depends on screenName when it arrives.
                    SingeltonClass.Instance().setBookingretriveResponse(result);
                    // call Add Comment API
                    callAddCommentinBookingAPI(pnrNum, 2);
                    // if user from past trip then call booking details API
                    if("pasttrips".equalsIgnoreCase(screenName)){
                        // A past booking needs the full details request before the confirmation
                        // screen can open.
                        callAPIForBookingDetails();
                    }
                    else if ("futuretrips".equalsIgnoreCase(screenName)) {
                        // Future booking: the flags and SingeltonClass state are reset so the
                        // trip-details and meals screens load afresh for this booking.
                        Utils.isManageBaggeExist = true;
                        Utils.isMealExist = true;
                        Utils.isAlreadyExist = true;
                        SingeltonClass.Instance().setTripDetailsFirstLoad(true);
                        SingeltonClass.Instance().setManageMealsFirstLoad(true);
                        // reset previously selected baggage
                        if (SingeltonClass.Instance().getManageSSrList().size() > 0) {
                            // Baggage choices left from an earlier booking are cleared only when
                            // present.
                            SingeltonClass.Instance().resetManageBaggageList();
                        }
                        if (SingeltonClass.Instance().getbaggageSsrKeylist().size() > 0) {
                            SingeltonClass.Instance().resetBaggageList();
                        }
                        if (SingeltonClass.Instance().gethandManageSSrList().size() > 0) {
                            SingeltonClass.Instance().resetManagehandBaggageList();
                        }
                        if (SingeltonClass.Instance().gethandbaggageSsrKeylist().size() > 0) {
                            SingeltonClass.Instance().resethandBaggageList();
                        }
                        Utils.isBaggageSelled = false;

                        Utils.isForFirstTym = true;
                        Utils.isPsngrCOFirstTimeData = "";
                        // Trip details receive the tapped position, the whole future list and the
                        // booking reference.
                        Intent intent = new Intent(TripsJourneysActivity.this, TripDetailsActivity.class);
                        intent.putExtra("position", index);
                        intent.putExtra("journeydetails", (Serializable) journeymodellist);
                        intent.putExtra("pnr", pnrNum);
                        startActivity(intent);
                    }
                }
            }
            @Override
            public void onError(String result, String queryType) {
                // The progress dialog always closes. An error is shown only for requests other
                // than the analytics posts, comment, member details and future trips, and only
                // when the text is not the network, generic or add-comment failure message. A
                // shown error is also logged and followed by a cart-clear event.
                dismissDialog();
                if(!queryType.equalsIgnoreCase("getSaversClubMemberDetails")) {
                    if (!queryType.equalsIgnoreCase("postsiteCore")) {
                        if (!queryType.equalsIgnoreCase("siteCoreClearCart")) {
                            if (!result.equalsIgnoreCase(getString(R.string.network_error))) {
                                if (!"comment".equalsIgnoreCase(queryType)) {
                                    if(!queryType.equalsIgnoreCase("futuretrips")) {
                                        if (!"add comment failed".equalsIgnoreCase(result)) {
                                            if (!result.equalsIgnoreCase(getString(R.string.error_msg))) {
                                                showErrorDialog(TripsJourneysActivity.this, result);
                                                customPopup("Trips Journeys", "Add Trip", result);
                                                siteCoreClearCart("Trips Journeys");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        };
        /*---- load the trips only when the customer is logged in ----------*/
        if (!userName.equals("default") || loginstatus) {
            // Trips load only when a user name is stored or the logged-in flag is set. Without a
            // connection a short toast is shown and nothing is requested.
            if(NetworkUtils.checkInternetConnection(this)) {
                callFuturetrips(userName, "www");
            }else
                Toast.makeText(TripsJourneysActivity.this,R.string.intercnctErrmsg,Toast.LENGTH_SHORT).show();

        } else {
            // Without a stored user, the empty-state panel replaces the list.
            notrips.setVisibility(View.VISIBLE);
            trips_recyclerview.setVisibility(View.GONE);
        }
        /*---- click add trips button----------*/
        addtrips.setOnClickListener(v -> {
            // The plus icon's screen returns a booking reference and last name, which
            // onActivityResult retrieves under the plusbtn tag.
            Intent in = new Intent(TripsJourneysActivity.this, AddTripsActivity.class);
            startActivityForResult(in, 2);
            ctaClick("Add Trips", "My Trips",
                    "Home Screen/SideMenu");
        });

        /*---- click add trip button ----------*/
        addtripbtn.setOnClickListener(view -> {
            // validateData also copies both fields into bookref and lastnme, which the request
            // below sends. Nothing is sent unless both fields are filled.
            if (validateData()) {
                callbookingretrive(bookref, lastnme, "addtrips");
                // Recorded after the request is issued; the success handler sends it with the
                // add-comment call.
                pnrNum = bookref;
            }
            customSearchClick("Trips Journeys", "Home Screen", "TripsJourneys");

        });
        /*---- set add button color when change the edit data ----------*/
        edit_bookreference.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Styles the button as active once both fields have text. This style is only ever
                // set, never reverted, when a field is later cleared.
                boolean valide = validateData();
                if (valide) {
                    addtripbtn.setBackground(getResources().getDrawable(R.drawable.rounded_button));
                    addtripbtn.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /*---- toggle between past and future trips----------*/
        nextlauout.setOnClickListener(v -> {
            // The toggle's own label says which list comes next. The past_trips text shows the
            // past list, the future text shows the future list, and the label flips after each
            // switch.
            try {
                if (past_trips.getText().toString().equalsIgnoreCase(getString(R.string.past_trips))) {
                    if(journeypastlist != null && journeypastlist.size() > 0 ) {
                        notrips.setVisibility(View.GONE);
                        txtnodata.setVisibility(View.GONE);
                        screenName = "pasttrips";
                        trips_recyclerview.setVisibility(View.VISIBLE);

                        // screenName becomes pasttrips, so tapping a past row retrieves that
                        // booking and the reply leads to booking details.
                        Collections.sort(journeypastlist, byDate);
                        tripsAdapter = new TripsJourneysAdapter(TripsJourneysActivity.this, journeypastlist, "pasttrips");
                        trips_recyclerview.setHasFixedSize(true);
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(TripsJourneysActivity.this);
                        trips_recyclerview.setLayoutManager(layoutManager);
                        trips_recyclerview.setAdapter(tripsAdapter);
                        past_trips.setText(getString(R.string.future));
                    }else{
                        // With no past rows, the no-past message is shown and the label stays
                        // unchanged, so the next tap tries again.
                        txtnodata.setVisibility(View.VISIBLE);
                        txtnodata.setText(getString(R.string.nopast));
                        notrips.setVisibility(View.GONE);
                        trips_recyclerview.setVisibility(View.GONE);
                    }
                } else if (past_trips.getText().toString().equalsIgnoreCase(getString(R.string.future))) {
                    // Switching back re-sorts and re-attaches the merged future list and restores
                    // screenName so taps retrieve future bookings again.
                    if(journeymodellist != null && journeymodellist.size() > 0 ) {
                        notrips.setVisibility(View.GONE);
                        txtnodata.setVisibility(View.GONE);
                        screenName = "futuretrips";
                        Collections.sort(journeymodellist, byDate);
                        tripsAdapter = new TripsJourneysAdapter(TripsJourneysActivity.this, journeymodellist, "");
                        trips_recyclerview.setHasFixedSize(true);
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(TripsJourneysActivity.this);
                        trips_recyclerview.setLayoutManager(layoutManager);
                        trips_recyclerview.setAdapter(tripsAdapter);
                        past_trips.setText(getString(R.string.past_trips));
                    }else{
                        txtnodata.setVisibility(View.VISIBLE);
                        txtnodata.setText(getString(R.string.nofuture));
                        notrips.setVisibility(View.GONE);
                        trips_recyclerview.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        /*---- set add button color when change the edit data ----------*/
        edit_lastname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean valide = validateData();
                if (valide) {
                    addtripbtn.setBackground(getResources().getDrawable(R.drawable.rounded_button));
                    addtripbtn.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /*---- back from side menu----------*/
        back_btn.setOnClickListener(v -> {
            // Closing through the back arrow refreshes the header: signed-out visitors get the
            // sign-in text and others their first name. The saver-club icon replaces the plain
            // user icon when the token role code matches.
            if (firstname.equals("default") && lastname.equals("default") && !loginstatus) {
            /*---- ui update in side menu----------*/
                if (Utils.tokenRoleCode != null && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                /*---- client is saver club user----------*/
                    user_icons.setVisibility(View.GONE);
                    saver_club_user_icons.setVisibility(View.VISIBLE);
                } else {
                /*---- client is normal user----------*/
                    saver_club_user_icons.setVisibility(View.GONE);
                    user_icons.setVisibility(View.VISIBLE);
                }
                signinTxtVw.setText(getString(R.string.sign));
                navigationView.getMenu();
            } else {
            /*---- ui update in side menu----------*/
                 if (Utils.tokenRoleCode != null && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                /*---- client is saver club user----------*/
                    user_icons.setVisibility(View.GONE);
                    saver_club_user_icons.setVisibility(View.VISIBLE);
                } else {
                /*---- client is normal user----------*/
                    saver_club_user_icons.setVisibility(View.GONE);
                    user_icons.setVisibility(View.VISIBLE);
                }
                signinTxtVw.setText(firstname);
                navigationView.getMenu();
            }
            drawer.closeDrawers();
            ctaClick("Back", "My Trips", "Home Screen/SideMenu");
        });
        /*---- click on my flights list ----------*/
        trips_recyclerview.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), trips_recyclerview, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // A tap's effect depends on screenName. notrips means the rows came from one
                // retrieved booking already held in SingeltonClass, so trip details open at once;
                // future and past rows first retrieve the tapped booking.
                if ("notrips".equalsIgnoreCase(screenName)) {
                    index = position;
                    Utils.isManageBaggeExist = true;
                    Utils.isMealExist = true;
                    /*-- loads the tripdetails data on first time when no trips---*/
                    SingeltonClass.Instance().setTripDetailsFirstLoad(true);
                    if (SingeltonClass.Instance().getbaggageSsrKeylist().size() > 0) {
                        SingeltonClass.Instance().resetManageBaggageList();
                    }
                    if (SingeltonClass.Instance().gethandbaggageSsrKeylist().size() > 0) {
                        SingeltonClass.Instance().resetManagehandBaggageList();
                    }
                    Utils.isBaggageSelled = false;

                    Utils.isForFirstTym = true;
                    Utils.isPsngrCOFirstTimeData = "";
                    Intent intent = new Intent(TripsJourneysActivity.this, TripDetailsActivity.class);
                    intent.putExtra("position", index);
                    intent.putExtra("journeydetails", (Serializable) journeymodellist);
                    startActivity(intent);
                } else if ("futuretrips".equalsIgnoreCase(screenName)) {

                    // Future row: its reference and last name are retrieved under
                    // afterfuturetrips, and the reply opens trip details at index.
                    JouneysModel jn = journeymodellist.get(position);
                    index = position;
                    if(NetworkUtils.checkInternetConnection(TripsJourneysActivity.this)) {
                        callbookingretrive(jn.getNumber(), jn.getLastname(), "afterfuturetrips");
                        pnrNum = jn.getNumber();
                    }else
                        Toast.makeText(TripsJourneysActivity.this,R.string.intercnctErrmsg,Toast.LENGTH_SHORT).show();

                } else {

                    // Any other screenName means the past list, whose rows follow journeypastlist
                    // order.
                    JouneysModel jn = journeypastlist.get(position);
                    index = position;
                    if(NetworkUtils.checkInternetConnection(TripsJourneysActivity.this)) {
                        callbookingretrive(jn.getNumber(), jn.getLastname(), "afterfuturetrips");
                        pnrNum = jn.getNumber();
                    }else
                        Toast.makeText(TripsJourneysActivity.this,R.string.intercnctErrmsg,Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        /*------copyright year and privacy policy link----------------*/
        TextView copyrighttext = (TextView) findViewById(R.id.copright_text);
        copyrighttext.setTypeface(AppController.regularFont);
        Date now = new Date();
        Format df = new SimpleDateFormat("yyyy", Locale.ENGLISH);
        String currentDate2 = df.format(now);
        copyrighttext.setText(getString(R.string.copyright) + " " + currentDate2);
        TextView privacypolicytext = (TextView) findViewById(R.id.privacy_policytext);
        privacypolicytext.setText(getString(R.string.privacyPolicyKey));
        privacypolicytext.setTypeface(AppController.regularFont);
        privacypolicytext.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // An Arabic app language opens the Arabic privacy page; any other choice, or none, opens
        // the English one.
        privacypolicytext.setOnClickListener(v -> {
            if(languagetype != null && languagetype.equals("ar")){
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.carrier.example/ar-kw/privacy-policy?Mobile=true")));
            }else{
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.carrier.example/en-kw/privacy-policy?Mobile=true")));
            }
        });

        // Screen-view analytics are posted on every creation, and both callback methods keep
        // postsiteCore replies silent. deeplinkData runs after this, once the listener and form
        // fields are ready for a deep-linked booking.
        screenViewEvent("My Trips", "Home Screen/SideMenu");
        siteCoreViewEvent("My Trips");
        // handling the deep link
        deeplinkData();

        ImageView facebook = (ImageView) findViewById(R.id.facebook);
        // Each social icon opens its public page in a browser and records which icon was tapped.
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://www.facebook.com/examplecarrier/"));
                startActivity(intent);
                socialMediaClick("Facebook", "Home Screen");

            }
        });
        //insta
        ImageView insta = (ImageView) findViewById(R.id.insta);
        insta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://www.instagram.com/accounts/login/?next=/examplecarrier/"));
                startActivity(intent);
                socialMediaClick("Instagram", "Home Screen");

            }
        });
        ImageView linked = (ImageView) findViewById(R.id.linkedin);
        linked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://kw.linkedin.com/company/examplecarrier/"));
                startActivity(intent);
                socialMediaClick("LinkedIn", "Home Screen");

            }
        });
        //twitter
        ImageView twitter = (ImageView) findViewById(R.id.twitter);
        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://twitter.com/ExampleCarrier"));
                startActivity(intent);
                socialMediaClick("Twitter", "Home Screen");

            }
        });
        //youtube
        ImageView youtube = (ImageView) findViewById(R.id.youtube);
        youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
                startActivity(intent);
                socialMediaClick("Youtube", "Home Screen");
            }
        });
        // Taps on the drawer's own list go to sideMenuRecyclerClick, which reads the current
        // sideMenuList.
        sideMenu_recyclerview.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), sideMenu_recyclerview, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                sideMenuRecyclerClick(position);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    @Override
    protected void onResume() {
        // Clears the Pcr and Pcr2 values held in SingeltonClass whenever this screen comes back to
        // the foreground.
        super.onResume();
        SingeltonClass.Instance().setPcr(null);
        SingeltonClass.Instance().setPcr2(null);


    }


    /**
     * True only when both the reference and the last name are non-empty. As a side effect it
     * stores them in bookref and lastnme, which the add-trip tap then sends.
     */
    private boolean validateData() {
        bookref = edit_bookreference.getText().toString();
        lastnme = edit_lastname.getText().toString();
        boolean status = false;
        if (!TextUtils.isEmpty(bookref))
            if (!TextUtils.isEmpty(lastnme))
                status = true;
            else
                status = false;
        else
            status = false;
        return status;
    }

    /**
     * Binds the form and list views. It must run before onCreate sets their fonts and filters and
     * registers listeners on them.
     */
    private void init() {
        edit_bookreference = (EditText) findViewById(R.id.bookreference);
        edit_lastname = (EditText) findViewById(R.id.lastname);
        addtripbtn = (Button) findViewById(R.id.addtrip);
        addtrips = (ImageView) findViewById(R.id.addtrips);
        trips_recyclerview = (RecyclerView) findViewById(R.id.trips_recyclerview);
        txtnodata = (TextView) findViewById(R.id.txtnodata);
        past_trips = (TextView) findViewById(R.id.past_trips);
        TextView heading_text = (TextView) findViewById(R.id.heading_text);
        nextlauout = (RelativeLayout) findViewById(R.id.nextlauout);
        heading_text.setText(getString(R.string.mytrips));
    }

    @Override
    public void onBackPressed() {
        // finish is called before the default back handling, so back always closes this screen.
        finish();
        super.onBackPressed();
    }

    private void setUpNavigationView() {
        //Setting Navigation View Item Selection Listener to handle the item click of the navigation menu
        navigationView.setNavigationItemSelectedListener(menuItem -> {
            // Handles the NavigationView menu. Every branch closes the drawer first, and My Trips
            // only closes it, because that is this screen.
            switch (menuItem.getItemId()) {
                case R.id.nav_home:
                    close();
                    startActivity(new Intent(TripsJourneysActivity.this, SliderMenuActivity.class));
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    sideNavigationClick("Home", "My Trips");

                    break;
                case R.id.nav_book_flight:
                    close();
                    Intent in = new Intent(TripsJourneysActivity.this, SliderMenuActivity.class);
                    in.putExtra("navItem", 1);
                    startActivity(in);
                    sideNavigationClick("Book Flight", "My Trips");
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    break;
                case R.id.nav_my_trips:

                    close();
                    sideNavigationClick("My Trips", "My Trips");

                    break;
                case R.id.nav_checkin:
                    close();
                    Intent intent1 = new Intent(TripsJourneysActivity.this, NoTripsActivity.class);
                    intent1.putExtra("navItem", 3);
                    startActivity(intent1);
                    sideNavigationClick("Check-in", "My Trips");
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    break;
                case R.id.nav_Boarding_passes:
                    close();
                    Intent intentboarding = new Intent(TripsJourneysActivity.this, MyBoardingPassesActivity.class);
                    intentboarding.putExtra("index", 12);
                    startActivity(intentboarding);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    sideNavigationClick("Boarding Passes", "Check-in");
                    break;
                case R.id.nav_flightstatus:

                    close();
                    Intent intent3 = new Intent(TripsJourneysActivity.this, FlightStatusActivity.class);
                    intent3.putExtra("navItem", 5);
                    startActivity(intent3);
                    sideNavigationClick("Flight Status", "My Trips");
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    break;

                case R.id.nav_flightdeals:

                    close();
                    Intent intent4 = new Intent(TripsJourneysActivity.this, FlightScheduleActivity.class);
                    intent4.putExtra("navItem", 6);
                    startActivity(intent4);
                    sideNavigationClick("Flight Schedule", "My Trips");
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    break;
                case R.id.nav_visainfo:
                    close();
                    Intent intent5 = new Intent(TripsJourneysActivity.this, ContactUsActivity.class);
                    intent5.putExtra("index", 7);
                    startActivity(intent5);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    sideNavigationClick("Visa Information", "My Trips");
                    break;
                // Savers link: the app language, or failing that the device language, picks
                // English or Arabic. Whether CONSTATNTS.stageURL equals the staging API address
                // picks the test page or the live one, and with neither language set the link
                // stays empty.
                case R.id.nav_jazeera_savers_club:
                    close();
                    String url = "";
                    if (Utils.languagelocale != null) {
                        if (!Utils.languagelocale.equals("ar")) {
                            if(CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.carrier.example/"))
                                url = "https://uat.subscriptions.example/en/j9/subscriptions";
                            else
                                url = "https://savers.carrier.example/";
                        } else {
                            if(!CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.carrier.example/"))
                                url = "https://savers.carrier.example/";
                            else
                                url = "https://uat.subscriptions.example/ar-kw/j9/subscriptions";
                        }
                    } else if (Utils.devicelocale != null) {
                        if (!Utils.devicelocale.equals("ar")) {
                            if(CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.carrier.example/"))
                                url = "https://uat.subscriptions.example/en/j9/subscriptions";
                            else
                                url = "https://savers.carrier.example/";
                        } else {
                            if(!CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.carrier.example/"))
                                url = "https://savers.carrier.example/";
                            else
                                url = "https://uat.subscriptions.example/ar-kw/j9/subscriptions";
                        }
                    }
                    Intent uia = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(uia);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    sideNavigationClick("Carrier Savers", "Check-in");
                    break;
                case R.id.nav_jazeera_screens:
                    close();
                    Intent intentscreens = new Intent(TripsJourneysActivity.this, JazeeraScreensActivity.class);
                    intentscreens.putExtra("index", 14);
                    startActivity(intentscreens);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    sideNavigationClick("Carrier Screens", "Carrier Screens");
                    break;
                // The survey link picks English or Arabic by the same language order.
                case R.id.nav_css_text:
                    close();
                    String surveyurl = "";
                    if (Utils.languagelocale != null) {
                        if (!Utils.languagelocale.equals("ar")) {
                            surveyurl = "https://www.research.net/r/WB5SHP8?lang=en";
                        } else {
                            surveyurl = "https://www.research.net/r/WB5SHP8?lang=ar";
                        }
                    } else if (Utils.devicelocale != null) {
                        if (!Utils.devicelocale.equals("ar")) {
                            surveyurl = "https://www.research.net/r/WB5SHP8?lang=en";
                        } else {
                            surveyurl = "https://www.research.net/r/WB5SHP8?lang=ar";
                        }
                    }
                    Intent uiasurvey = new Intent(Intent.ACTION_VIEW, Uri.parse(surveyurl));
                    startActivity(uiasurvey);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    sideNavigationClick("Customer Survey", "Check-in");
                    break;
                case R.id.nav_contactus:
                    close();
                    Intent intent6 = new Intent(TripsJourneysActivity.this, ContactUsActivity.class);
                    intent6.putExtra("index", 8);
                    startActivity(intent6);
                    sideNavigationClick("Contact us", "My Trips");
                    break;
                case R.id.nav_faqs:
                    close();
                    Intent in7 = new Intent(TripsJourneysActivity.this, AllFAQsActivivty.class);
                    in7.putExtra("navItem", 9);
                    startActivity(in7);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    sideNavigationClick("FAQ's", "My Trips");

                    break;
                case R.id.nav_settings:
                    close();
                    Intent intent8 = new Intent(TripsJourneysActivity.this, SettingsActivity.class);
                    intent8.putExtra("navItem", 10);
                    startActivity(intent8);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    sideNavigationClick("Settings", "My Trips");
                    break;
                // Logout first asks for confirmation in dialog; nothing is cleared until OK is
                // pressed.
                case R.id.nav_logout:
                    close();
                    dialog();
                    sideNavigationClick("Logout", "My Trips");
                    break;
                case R.id.nav_notifications:
                    close();

                    break;
            }
            return true;
        });

        // The menu icon refreshes the header the same way as the back arrow. It then toggles the
        // drawer on the side for the app language, or the device language when none was chosen.
        menu_icon.setOnClickListener(v -> {
            if (firstname.equals("default") && lastname.equals("default") && !loginstatus) {
                if (Utils.tokenRoleCode != null && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                    user_icons.setVisibility(View.GONE);
                    saver_club_user_icons.setVisibility(View.VISIBLE);
                } else {
                    saver_club_user_icons.setVisibility(View.GONE);
                    user_icons.setVisibility(View.VISIBLE);
                }
                signinTxtVw.setText(getString(R.string.sign));
                navigationView.getMenu();
            } else {
                if (Utils.tokenRoleCode != null && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                    user_icons.setVisibility(View.GONE);
                    saver_club_user_icons.setVisibility(View.VISIBLE);
                } else {
                    saver_club_user_icons.setVisibility(View.GONE);
                    user_icons.setVisibility(View.VISIBLE);
                }
                signinTxtVw.setText(firstname);
                navigationView.getMenu();
            }
            if (languagetype != null) {
                drawerOpenClose(languagetype);
            } else if (deviceLang != null) {
                drawerOpenClose(deviceLang);
            }
        });

        // A header tap toggles the drawer, then opens login for signed-out users and the profile
        // otherwise. onActivityResult does not act on the login's request code 1.
        signinTxtVw.setOnClickListener(v -> {
            if (languagetype != null) {
                drawerOpenClose(languagetype);
            } else if (deviceLang != null) {
                drawerOpenClose(deviceLang);
            }
            if (!loginstatus) {
                startActivityForResult(new Intent(TripsJourneysActivity.this, LoginActivity.class), 1);
            } else {
                startActivity(new Intent(TripsJourneysActivity.this, MyProfileActivity.class));
            }
        });
    }

    /**
     * Arabic keeps the drawer on the right; every other language uses the left.
     */
    private void drawerclose(String lang) {
        if (lang.equals("ar")) {
            drawer.closeDrawer(Gravity.RIGHT);
        } else {
            drawer.closeDrawer(Gravity.LEFT);
        }
    }

    /**
     * Closes the drawer using the app language, falling back to the device language. If both are
     * null, nothing happens.
     */
    private void close() {
        if (languagetype != null) {
            drawerclose(languagetype);
        } else if (deviceLang != null) {
            drawerclose(deviceLang);
        }
    }

    /**
     * Resolves a tap by the tapped entry's title rather than its position, because drawerOpenClose
     * may remove entries. Any failure, such as a position beyond the list, is caught and the tap
     * is ignored.
     */
    private void sideMenuRecyclerClick(int lastnposition) {
        String url;
        try {
            if (sideMenuList.get(lastnposition).getTitle().equals(getString(R.string.home))) {
                close();
                startActivity(new Intent(TripsJourneysActivity.this, SliderMenuActivity.class));
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                sideNavigationClick("Home", "My Trips");

            } else if (sideMenuList.get(lastnposition).getTitle().equals(getString(R.string.bookflight))) {
                close();
                Intent in = new Intent(TripsJourneysActivity.this, SliderMenuActivity.class);
                in.putExtra("navItem", 1);
                startActivity(in);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                sideNavigationClick("Book Flight", "My Trips");

            } else if (sideMenuList.get(lastnposition).getTitle().equals(getString(R.string.mytrips))) {
                close();

            } else if (sideMenuList.get(lastnposition).getTitle().equals(getString(R.string.checkin))) {
                close();
                Intent intent1 = new Intent(TripsJourneysActivity.this, NoTripsActivity.class);
                intent1.putExtra("navItem", 3);
                startActivity(intent1);
                sideNavigationClick("Check-in", "My Trips");
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            } else if (sideMenuList.get(lastnposition).getTitle().equals(getString(R.string.flightstatus))) {
                close();
                Intent intent3 = new Intent(TripsJourneysActivity.this, FlightStatusActivity.class);
                intent3.putExtra("navItem", 5);
                startActivity(intent3);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

                sideNavigationClick("Flight Status", "My Trips");

            } else if (sideMenuList.get(lastnposition).getTitle().equals(getString(R.string.flightschedule))) {
                close();
                Intent intent4 = new Intent(TripsJourneysActivity.this, FlightScheduleActivity.class);
                intent4.putExtra("navItem", 6);
                startActivity(intent4);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                sideNavigationClick("Flight Schedule", "My Trips");

            } else if (sideMenuList.get(lastnposition).getTitle().equals(getString(R.string.visaInfo))) {
                close();
                Intent intent5 = new Intent(TripsJourneysActivity.this, ContactUsActivity.class);
                intent5.putExtra("index", 7);
                startActivity(intent5);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                sideNavigationClick("Visa Information", "My Trips");

            } else if (sideMenuList.get(lastnposition).getTitle().equals(getString(R.string.contactus))) {
                close();
                Intent intent6 = new Intent(TripsJourneysActivity.this, ContactUsActivity.class);
                intent6.putExtra("index", 8);
                startActivity(intent6);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                sideNavigationClick("Contact us", "My Trips");
            } else if (sideMenuList.get(lastnposition).getTitle().equals(getString(R.string.faqs))) {
                close();
                Intent in7 = new Intent(TripsJourneysActivity.this, AllFAQsActivivty.class);
                in7.putExtra("navItem", 8);
                startActivity(in7);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                sideNavigationClick("FAQ's", "My Trips");

            } else if (sideMenuList.get(lastnposition).getTitle().equals(getString(R.string.settings))) {
                close();
                Intent intent8 = new Intent(TripsJourneysActivity.this, SettingsActivity.class);
                intent8.putExtra("navItem", 9);
                startActivity(intent8);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                sideNavigationClick("Settings", "My Trips");

            } else if (sideMenuList.get(lastnposition).getTitle().equals(getString(R.string.action_logout))) {
                close();
                dialog();
                sideNavigationClick("Logout", "My Trips");

            } else if (sideMenuList.get(lastnposition).getTitle().equals(getString(R.string.boarding_passes))) {
                close();
                Intent intentboarding = new Intent(TripsJourneysActivity.this, MyBoardingPassesActivity.class);
                intentboarding.putExtra("index", 12);
                startActivity(intentboarding);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                sideNavigationClick("Boarding Passes", "My Trips");

            } else if (sideMenuList.get(lastnposition).getTitle().equals(getString(R.string.jazeers_savers_club))) {
                // Same link rule as the savers entry in the NavigationView menu: language picks
                // English or Arabic, and the stage URL picks test or live.
                close();
                if (Utils.languagelocale != null) {
                    if (!Utils.languagelocale.equals("ar")) {
                        if(CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.carrier.example/"))
                            url = "https://uat.subscriptions.example/en/j9/subscriptions";
                        else
                            url = "https://savers.carrier.example/";
                    } else {
                        if(!CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.carrier.example/"))
                            url = "https://savers.carrier.example/";
                        else
                            url = "https://uat.subscriptions.example/ar-kw/j9/subscriptions";
                    }
                } else if (Utils.devicelocale != null) {
                    if (!Utils.devicelocale.equals("ar")) {
                        if(CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.carrier.example/"))
                            url = "https://uat.subscriptions.example/en/j9/subscriptions";
                        else
                            url = "https://savers.carrier.example/";
                    } else {
                        if(!CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.carrier.example/"))
                            url = "https://savers.carrier.example/";
                        else
                            url = "https://uat.subscriptions.example/ar-kw/j9/subscriptions";
                    }
                } else
                    url = "";
                Intent uia = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(uia);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                sideNavigationClick("Carrier Savers", "My Trips");

            } else if (sideMenuList.get(lastnposition).getTitle().equals(getString(R.string.jazeera_screen_text))) {
                try {
                    close();
                    Intent intentscreens = new Intent(TripsJourneysActivity.this, JazeeraScreensActivity.class);
                    intentscreens.putExtra("index", 14);
                    startActivity(intentscreens);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    sideNavigationClick("Carrier Screens", "My Trips");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (sideMenuList.get(lastnposition).getTitle().equals(getString(R.string.css_text))) {
                try {
                    close();
                    String surveyurl = "";
                    if (Utils.languagelocale != null) {
                        if (!Utils.languagelocale.equals("ar")) {
                            surveyurl = "https://www.research.net/r/WB5SHP8?lang=en";
                        } else {
                            surveyurl = "https://www.research.net/r/WB5SHP8?lang=ar";
                        }
                    } else if (Utils.devicelocale != null) {
                        if (!Utils.devicelocale.equals("ar")) {
                            surveyurl = "https://www.research.net/r/WB5SHP8?lang=en";
                        } else {
                            surveyurl = "https://www.research.net/r/WB5SHP8?lang=ar";
                        }
                    }
                    Intent uiasurvey = new Intent(Intent.ACTION_VIEW, Uri.parse(surveyurl));
                    startActivity(uiasurvey);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    sideNavigationClick("Customer Survey", "My Trips");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-reads the login preferences so the header and entries reflect a login or logout made
     * elsewhere. It then rebuilds the drawer list and adapter and toggles the drawer on the side
     * for the given language.
     */
    private void drawerOpenClose(String leng) {
        try {
            SharedPreferences prefs = getSharedPreferences("LoginPreferences", MODE_PRIVATE);
            String userName2 = prefs.getString(encrypt("username"), encrypt("default"));
            prefs.getString(encrypt("password"), encrypt("default"));
            String firstname2 = prefs.getString(encrypt("firstname"), encrypt("default"));
            String lastname2 = prefs.getString(encrypt("lastname"), encrypt("default"));
            loginstatus = prefs.getBoolean("isloggedin", false);
            userName = decrypt(userName2);
            firstname = decrypt(firstname2);
            lastname = decrypt(lastname2);
            if (firstname.equals("default") && lastname.equals("default") && !loginstatus) {
                if (Utils.tokenRoleCode != null && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                    user_icons.setVisibility(View.GONE);
                    saver_club_user_icons.setVisibility(View.VISIBLE);
                } else {
                    saver_club_user_icons.setVisibility(View.GONE);
                    user_icons.setVisibility(View.VISIBLE);
                }
                signinTxtVw.setText(getString(R.string.sign));
                navigationView.getMenu();
                // Signed-out users lose the logout and boarding-passes entries. sideMenuList
                // itself is replaced, so the removed entries stay gone on later opens of this
                // screen.
                List<SideMenu> temp = new ArrayList<>();
                for (SideMenu sideMenuItem : sideMenuList) {
                    if (!sideMenuItem.getTitle().equalsIgnoreCase(getString(R.string.action_logout)) && !sideMenuItem.getTitle().equalsIgnoreCase(getString(R.string.boarding_passes)))
                        temp.add(sideMenuItem);
                }
                sideMenuList = new ArrayList<>();
                sideMenuList.addAll(temp);
            } else {
                if (Utils.tokenRoleCode != null && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                    user_icons.setVisibility(View.GONE);
                    saver_club_user_icons.setVisibility(View.VISIBLE);
                } else {
                    saver_club_user_icons.setVisibility(View.GONE);
                    user_icons.setVisibility(View.VISIBLE);
                }
                signinTxtVw.setText(firstname);
                navigationView.getMenu();
            }
            // When saver-club registration is disabled in the stored discount response, the savers
            // entry is removed as well.
            if (Utils.saversClubSsrsDiscountResponseModel.isSaverClubRegistrationenabled){

            }else{
                for (Iterator<SideMenu> iterator = sideMenuList.iterator(); iterator.hasNext(); ) {
                    SideMenu sideMenu = iterator.next();
                    if (sideMenu.getTitle().equalsIgnoreCase(getString(R.string.jazeers_savers_club))) {
                        // Remove the current element from the iterator and the list.
                        iterator.remove();
                    }
                }
            }
            // A new adapter is attached on every open so the drawer shows the filtered list.
            sideMenuAdapter = new SideMenuAdapter(sideMenuList, TripsJourneysActivity.this);
            sideMenu_recyclerview.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(TripsJourneysActivity.this);
            sideMenu_recyclerview.setLayoutManager(layoutManager);
            sideMenu_recyclerview.setAdapter(sideMenuAdapter);

            // For Arabic the drawer is checked at END and opened or closed on the right; otherwise
            // it is checked at START and uses the left.
            if (leng.equals("ar")) {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one booking by reference and last name, both URL-encoded. The type tag decides which
     * success branch handles it (addtrips, plusbtn or afterfuturetrips), and a progress dialog
     * shows until the reply.
     */
    private void callbookingretrive(String number, String lastname, String type) {

        String url = CONSTATNTS.GET_BOOKING_RETRIVE + "?Recordlocator=" + Uri.encode(number) + "&Lastname=" + Uri.encode(lastname)+"&Flowtype=ModifyBooking";
        displayDialog(this);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "ModifyBooking", type);
    }

    /**
     * Requests all of the customer's trips by the number kept in CustomerNumberPref, and the
     * JSON-array reply is handled under futuretrips. If no number is stored, the query string
     * carries the text null.
     */
    private void callFuturetrips(String loginStatus, String lastname) {
        displayDialog(this);
        SharedPreferences prefs = getSharedPreferences("CustomerNumberPref", MODE_PRIVATE);
        String customerNumber = prefs.getString("CustomerNumber", null);
        String url = CONSTATNTS.GET_FUTURE_TRIPS +"?CustomerNumber=" + customerNumber;
        APIRequestResponse.Instance().getAPIJSONArrayResp(url, null, "GET", this, listener, "Mytrips", "futuretrips");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            String number = data.getStringExtra("pnrnumber");
            String lastname = data.getStringExtra("namelast");
            callbookingretrive(number, lastname, "plusbtn");
            pnrNum = data.getStringExtra("pnrnumber");
        }
    }

    /**
     * The request carries no booking reference; its reply comes back under bookingDetails.
     */
    private void callAPIForBookingDetails() {
        displayDialog(this);
        String url = CONSTATNTS.GET_PASSENGER_DETAILS + "?bookingDetailsType=Complete";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "TripDetailsScreen", "bookingDetails");
    }

    /**
     * Builds fare totals for a past booking and opens BookingConfirmationActivity. Service charges
     * from every passenger fare of every segment, plus infant charges from the breakdown, become
     * Fares records summed per charge code. The sums other than the base fare form one tax total,
     * and journey, discount and infant figures go into SingeltonClass.
     */
    private void openPastBookingConfirmation(MealsModel bookingRetrieveModel) {
        Map<String, Float> unsortedMap = new HashMap<String, Float>();
        try {
            List<Fares> farelist = new ArrayList<>();
            if (bookingRetrieveModel.data.booking.journeys != null) {
                for (Journeys journeys : bookingRetrieveModel.data.booking.journeys) {

                    for (Journeys.segments seg : journeys.segments) {
                        for (Journeys.fares segmentFare : seg.fares) {
                            for (Journeys.passengerFares passengerFare : segmentFare.passengerFares) {
                                for (Journeys.serviceCharges ser : passengerFare.serviceCharges) {
                                    Fares modelFares = new Fares();
                                    // An amount that does not parse as a float ends the try block
                                    // before any sum is made, leaving the map empty and the tax
                                    // total 0.
                                    modelFares.amount = Float.parseFloat(ser.amount);
                                    modelFares.code = ser.code;
                                    farelist.add(modelFares);
                                }

                            }
                        }
                    }
                }

                if (bookingRetrieveModel.data.booking.breakdown != null && bookingRetrieveModel.data.booking.breakdown.passengers != null) {
                    for (Breakdown.Passenger passenger : bookingRetrieveModel.data.booking.breakdown.passengers) {
                        if (passenger.value.infant != null && passenger.value.infant.charges != null && passenger.value.infant.charges.size() > 0) {
                            for (Breakdown.Charges charges : passenger.value.infant.charges) {
                                Fares modelFares = new Fares();
                                modelFares.amount = charges.amount;
                                // String concatenation turns a null infant code into the text
                                // null, so those charges are summed under that key rather than as
                                // base fare.
                                modelFares.code = charges.code + "";
                                farelist.add(modelFares);
                            }
                        }
                    }
                }



                // Each charge code's sum is written under that code, and null codes are grouped as
                // Base Fare. Example: null 100, TAX1 10 and TAX1 5 give Base Fare 100 and TAX1 15;
                // a repeated code just recomputes the same total.
                for (Fares fare : farelist) {
                    String keys = "";
                    if (fare.code != null)
                        keys = fare.code;
                    else
                        keys = "";
                    Float values = 0f;
                    for (Fares modelFare : farelist) {
                        if (modelFare.code == null && keys.equals("")) {
                            values += modelFare.amount;
                            unsortedMap.put("Base Fare", values);
                        } else if (modelFare.code != null && modelFare.code.equals(keys)) {
                            values += modelFare.amount;
                            unsortedMap.put(modelFare.code, values);
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        unsortedMap.entrySet();
        // The TreeMap copy orders entries by key. The entry keyed by the basefare string resource
        // is removed so it stays out of the tax total.
        Map<String, Float> treeMap = new TreeMap<String, Float>(unsortedMap);

        if (treeMap.containsKey(getString(R.string.basefare))) {
            Float basevals = treeMap.get(getString(R.string.basefare));
            treeMap.remove(getString(R.string.basefare));
        }
        float totaltaxs = 0;
        for (Float modeltax : treeMap.values()) {
            totaltaxs += modeltax;
        }
        Map<String, Float> taxmap = new TreeMap<String, Float>();
        taxmap.put(getString(R.string.tax), totaltaxs);

        // When journey totals are present, they set the total amount and tax, and a non-zero
        // discount is stored separately.
        if (bookingRetrieveModel.data.booking.breakdown.journeyTotals != null) {
            SingeltonClass.Instance().setFares(bookingRetrieveModel.data.booking.breakdown.journeyTotals.totalAmount, bookingRetrieveModel.data.booking.breakdown.journeyTotals.totalTax, 0);
            if (bookingRetrieveModel.data.booking.breakdown.journeyTotals.totalDiscount != 0.0) {
                SingeltonClass.Instance().setDiscountfare(bookingRetrieveModel.data.booking.breakdown.journeyTotals.totalDiscount);
            }
        }
        //getting infants fees and taxes
        if (bookingRetrieveModel.data.booking.breakdown.passengerTotals.infant != null) {
            // Infant total and taxes are stored only for bookings with an infant entry.
            SingeltonClass.Instance().setInfantfee(bookingRetrieveModel.data.booking.breakdown.passengerTotals.infant.total);
            SingeltonClass.Instance().setInfanttax(bookingRetrieveModel.data.booking.breakdown.passengerTotals.infant.taxes);
        }
        // Closes the progress dialog from the details request before navigating.
        dismissDialog();

        try {
            Intent intent = new Intent(TripsJourneysActivity.this, BookingConfirmationActivity.class);
            intent.putExtra("fromScreen", "tripsjourney");
            // Currency and balance due go into Utils for the confirmation screen. The booking
            // reference of the past row at index is saved under pnrno in MYpref.
            Utils.currency = bookingRetrieveModel.data.booking.currencyCode;
            Utils.totalAmount = bookingRetrieveModel.data.booking.breakdown.balanceDue+"";

            JouneysModel jn = journeypastlist.get(index);

            SharedPreferences prefs = getSharedPreferences("MYpref", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("pnrno", jn.getNumber());
            editor.apply();
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One service or infant charge: its code, which may be null, and its amount.
     */
    class Fares {
        String code;
        Float amount;
    }

    /**
     * Sets isDepJrnyCmpleted from the first leg of the first journey and isRetJrnyCmpleted from
     * the first leg of the second. Each flag is true only when the current time, passed through
     * Utils.dateToUTC, is strictly after that leg's UTC departure. Journeys past the second are
     * ignored.
     */
    private void getJrnyCompltedOrNot() {
        // a journey is completed when its departure time is already past
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date1 = new Date();
        String oneWayDate = "";
        String twoWayDate = "";
        try {
            if (retrieveJourneys != null && retrieveJourneys.size() > 0 ){
                if(retrieveJourneys.size() == 1){
                    if (retrieveJourneys.get(0).segments != null && retrieveJourneys.get(0).segments.get(0).legs != null &&
                            retrieveJourneys.get(0).segments.get(0).legs.get(0).legInfo != null && retrieveJourneys.get(0).segments.get(0).legs.get(0).legInfo.departureTimeUtc != null && !retrieveJourneys.get(0).segments.get(0).legs.get(0).legInfo.departureTimeUtc.isEmpty()){
                        oneWayDate = retrieveJourneys.get(0).segments.get(0).legs.get(0).legInfo.departureTimeUtc;
                    }
                }else if(retrieveJourneys.size() > 1){
                    if (retrieveJourneys.get(0).segments != null && retrieveJourneys.get(0).segments.get(0).legs != null &&
                            retrieveJourneys.get(0).segments.get(0).legs.get(0).legInfo != null && retrieveJourneys.get(0).segments.get(0).legs.get(0).legInfo.departureTimeUtc != null && !retrieveJourneys.get(0).segments.get(0).legs.get(0).legInfo.departureTimeUtc.isEmpty()){
                        oneWayDate = retrieveJourneys.get(0).segments.get(0).legs.get(0).legInfo.departureTimeUtc;
                    }
                    if (retrieveJourneys.get(1).segments != null && retrieveJourneys.get(1).segments.get(0).legs != null &&
                            retrieveJourneys.get(1).segments.get(0).legs.get(0).legInfo != null && retrieveJourneys.get(1).segments.get(0).legs.get(0).legInfo.departureTimeUtc != null && !retrieveJourneys.get(1).segments.get(0).legs.get(0).legInfo.departureTimeUtc.isEmpty()){
                        twoWayDate = retrieveJourneys.get(1).segments.get(0).legs.get(0).legInfo.departureTimeUtc;
                    }
                }
            }
            // An empty or unparsable departure throws inside this loop and is caught, so that flag
            // and any later one keep their earlier values.
            for (int i = 0; i<retrieveJourneys.size();i ++) {
                date1 = Utils.dateToUTC(date1);
                if (i == 0) {
                    Date date2 = sdf.parse(oneWayDate);
                    // Equal times count as not completed. Example: a departure two hours ago
                    // compares as positive and marks the journey completed.
                    if (date1.compareTo(date2)>0) {
                        isDepJrnyCmpleted = true;
                    }else if (date1.compareTo(date2)<0) {
                        isDepJrnyCmpleted = false;
                    }else if(date1.compareTo(date2)==0){
                        isDepJrnyCmpleted = false;
                    }
                }else if (i == 1){
                    Date date2 = sdf.parse(twoWayDate);
                    if (date1.compareTo(date2)>0) {
                        isRetJrnyCmpleted = true;
                    }else if (date1.compareTo(date2)<0) {
                        isRetJrnyCmpleted = false;
                    }else if(date1.compareTo(date2)==0){
                        isRetJrnyCmpleted = false;
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the row for a single retrieved booking and decides what follows. The row comes from
     * the first journey at least a day ahead or with a full hour left, or from the first journey
     * outright for a past booking. A past booking is retrieved again to open its details, one
     * future row opens trip details directly, and no row leaves an empty list.
     */
    private void setjrnysData(){
        notrips.setVisibility(View.GONE);
        trips_recyclerview.setVisibility(View.VISIBLE);
        List<TripsDetailModel> journyslist = new ArrayList<>();
        journeymodellist = new ArrayList<>();
        if(journeys != null && journeys.size()>0){
            txtnodata.setVisibility(View.GONE);
            notrips.setVisibility(View.GONE);
            trips_recyclerview.setVisibility(View.VISIBLE);
            for(int i=0; i<journeys.size(); i++){
                JouneysModel jm = new JouneysModel();
                if (journeys.size() == 1) {
                    jm.setJourneytype("Oneway");
                } else if (journeys.size() > 1) {
                    if (journeys.get(0).designator.origin.equalsIgnoreCase(journeys.get(1).designator.destination) && journeys.get(0).designator.destination.equalsIgnoreCase(journeys.get(1).designator.origin)
                            || (journeys.get(0).designator.origin.equalsIgnoreCase("ist") && journeys.get(1).designator.destination.equalsIgnoreCase("saw"))
                            || (journeys.get(0).designator.origin.equalsIgnoreCase("saw") && journeys.get(1).designator.destination.equalsIgnoreCase("ist"))) {
                        jm.setJourneytype("Roundtrip");
                    } else {
                        jm.setJourneytype("Multiway");
                        jm.setSecondorigin(journeys.get(1).designator.origin);
                        jm.setSeconddestination(journeys.get(1).designator.destination);
                    }
                }
                // Forcing days to 3 makes the first journey of a past booking pass the check
                // below, whatever its real date.
                int days = Utils.printdateDifferences(journeys.get(i).designator.departure);
                // a past booking always lists its journey
                if (pastTripStatus){
                    days=3;
                }
                // Example: a journey two days ahead gives days 2 and qualifies. One leaving in 30
                // minutes, with a day difference of 0 and no full hour, is skipped and the next
                // journey is tried.
                if (days > 0 || getHoursDiffreence(journeys.get(i).segments.get(0).legs.get(0).legInfo.departureTimeUtc)) {
                    jm.setDepUTC(journeys.get(i).segments.get(0).legs.get(0).legInfo.departureTimeUtc);
                    jm.setNumber(bookretrive.data.bookingRetrievev2.recordLocator);
                    jm.setDestination(journeys.get(i).designator.destination);
                    jm.setOrigin(journeys.get(i).designator.origin);
                    jm.setDeparturedate(journeys.get(i).designator.departure);
                    jm.setArrivaldate(journeys.get(i).designator.arrival);
                    jm.setDestination(journeys.get(i).designator.destination);
                    for (int j = 0; j < journeys.get(i).segments.size(); j++) {
                        TripsDetailModel tm = new TripsDetailModel();

                        tm.setNumber(bookretrive.data.bookingRetrievev2.recordLocator);
                        tm.setDestination(journeys.get(i).segments.get(j).designator.destination);
                        tm.setOrigin(journeys.get(i).segments.get(j).designator.origin);
                        tm.setDeparturedate(journeys.get(i).segments.get(j).designator.departure);
                        tm.setArrivaldate(journeys.get(i).segments.get(j).designator.arrival);
                        // The flight number is the carrier code followed by the identifier, and
                        // the fare key kept is the last fare's.
                        tm.setFlightnum(journeys.get(i).segments.get(j).identifier.carrierCode + journeys.get(i).segments.get(j).identifier.identifier);
                        for (int k = 0; k < journeys.get(i).segments.get(j).fares.size(); k++) {
                            tm.setSegmentkey(journeys.get(i).segments.get(j).fares.get(k).fareKey);
                        }
                        journyslist.add(tm);
                        if (pastTripStatus)
                            for (int k = 0; k < journeys.get(i).segments.size(); k++) {
                                for (int l = 0; l < journeys.get(i).segments.get(k).passengerSegment.size(); l++) {
                                    // The last name is set only for past bookings, which need it
                                    // for the repeat retrieve below.
                                    jm.setLastname(passengers.get(0).value.name.last);
                                }
                            }
                    }
                    // Setting i to the list size ends the outer loop, so only this journey becomes
                    // a row.
                    i = journeys.size();
                    journeymodellist.add(jm);
                    if (pastTripStatus){
                        // The past list is rebuilt to hold only this booking, so index 0 in openPastBookingConfirmation
                        // refers to it.
                        journeypastlist = new ArrayList<>();
                        journeypastlist.add(jm);
                        index = 0;
                    }
                }
            }
            if (pastTripStatus) {// past booking: retrieve it again to open its booking details
                screenName = "pasttrips";
                if(journeypastlist.size() > 0) {
                    JouneysModel model = journeypastlist.get(0);
                    if(NetworkUtils.checkInternetConnection(this)) {
                        callbookingretrive(model.getNumber(), model.getLastname(), "afterfuturetrips");
                        pnrNum = model.getNumber();
                    }else
                        Toast.makeText(this,R.string.intercnctErrmsg,Toast.LENGTH_SHORT).show();
                }
            }else {
                // One future row: screenName becomes notrips, baggage and first-load state are
                // reset, and trip details open at position 0. finish comes first, so pressing back
                // in trip details does not return here.
                if (journeymodellist.size() == 1) {
                    screenName = "notrips";
                    index = 0;
                    Utils.isManageBaggeExist = true;
                    Utils.isMealExist = true;
                    /*-- loads the tripdetails data on first time when no trips---*/
                    SingeltonClass.Instance().setTripDetailsFirstLoad(true);
                    if (SingeltonClass.Instance().getbaggageSsrKeylist().size() > 0) {
                        SingeltonClass.Instance().resetManageBaggageList();
                    }
                    if (SingeltonClass.Instance().gethandbaggageSsrKeylist().size() > 0) {
                        SingeltonClass.Instance().resetManagehandBaggageList();
                    }
                    Utils.isBaggageSelled = false;

                    Utils.isForFirstTym = true;
                    Utils.isPsngrCOFirstTimeData = "";
                    Intent intent = new Intent(TripsJourneysActivity.this, TripDetailsActivity.class);
                    intent.putExtra("position", index);
                    intent.putExtra("journeydetails", (Serializable) journeymodellist);
                    finish();
                    startActivity(intent);
                } else {
                    // No qualifying journey: journeymodellist is empty and the list is shown empty
                    // under screenName notrips.
                    screenName = "notrips";
                    Collections.sort(journeymodellist, byDate);
                    tripsAdapter = new TripsJourneysAdapter(TripsJourneysActivity.this, journeymodellist, "");
                    trips_recyclerview.setHasFixedSize(true);
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(TripsJourneysActivity.this);
                    trips_recyclerview.setLayoutManager(layoutManager);
                    trips_recyclerview.setAdapter(tripsAdapter);
                }
            }
        }
    }

    /**
     * Logout confirmation. OK overwrites the stored name, password and login flag with encrypted
     * default values, deletes the saved profile and requests a token with blank credentials;
     * cancel does nothing.
     */
    private void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.want_to_logout));
        builder.setPositiveButton(getString(R.string.okbutton), (dialog, which) -> {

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
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {

        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Token request with every credential blank. Its reply arrives under gettoken, which saves the
     * token and returns to the home screen.
     */
    private void gettoken() {
        JSONObject tokenRequest = null;
        try {
            tokenRequest = new JSONObject();
            JSONObject credentials = new JSONObject();
            credentials.put("username", "");
            credentials.put("alternateIdentifier", "");
            credentials.put("password", "");
            credentials.put("domain", "");
            credentials.put("location", "");

            credentials.put("channelType", "");

            tokenRequest.put("credentials", credentials);
            tokenRequest.put("applicationName", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        displayDialog(this);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.TOKEN, tokenRequest, "Post", this, listener, "flightschedule","gettoken");

    }

    /**
     * GET on the token address; its reply, under getToken, sets the role code.
     */
    private void callGetTokenApiCall() {
        String url= CONSTATNTS.TOKEN;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", this, listener, "flightschedule", "getToken");
    }

    /**
     * Fetches saver-club member details. The reply sets the acting role, and onError shows no
     * error for this request.
     */
    private void callGetSaversClubMemberDetailsApiCall() {
        String url = CONSTATNTS.getSaversClubMemberDetails;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", this, listener, "flightschedule", "getSaversClubMemberDetails");
    }


    /*---- difference between current time and departure time; true when at least one hour remains ----------*/
    @SuppressLint("SimpleDateFormat")
    private boolean getHoursDiffreence(String departureTimeUtc) {
        // Returns true when at least one whole hour remains before the UTC departure. Past
        // departures, parse failures and anything under an hour give false.
        SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date1 = new Date();
        boolean doit = false;
        try {
            date1 = Utils.dateToUTC(date1);
            Date date2 = sdfFormat.parse(departureTimeUtc);
            // Example: 90 minutes ahead gives 5,400,000 ms, 1 hour and 0 days, so true. 2 days 3
            // hours ahead gives 3 hours plus 48 from the days, 51, so true. 40 minutes ahead gives
            // 0 hours, so false.
            long mills = date2.getTime() - date1.getTime();
            int seconds = (int) ((mills / 1000) % 60);
            if (seconds > 0)
                seconds = Math.round(seconds / 60L);
            int hours = (int) ((mills / (1000 * 60 * 60)) % 24);
            int days = (int) (mills / (1000 * 60 * 60 * 24));
            if (days > 0) {
                int dayHours = (int) (TimeUnit.DAYS.toHours(days) - TimeUnit.SECONDS.toHours(seconds));
                hours = hours + dayHours;
            }
            if ((hours) >= 1)
                doit = true;
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return doit;
    }

    /**
     * Posts a note on the booking saying it was retrieved, stamped with the current local date and
     * time; statustype appears only in the log line. The reply comes back tagged comment, which no
     * success branch handles and onError keeps silent.
     */
    private void callAddCommentinBookingAPI(String recordLocator, int statustype) {
        Utils.e("TAG", "callAddCommentinBookingAPI() called with: rcrdLctr = [" + statustype + "]");
        String date = "";
        String logDate = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd @ hh:mm:ss a", Locale.ENGLISH);
        try {
            logDate = sdf.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            date = sdf2.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = CONSTATNTS.ADD_COMMENT_TO_BOOKING;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("recordLocator", recordLocator);
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("type", "Default");
            jsonObject1.put("text", "Booking has been retrieved at " + logDate);
            jsonObject1.put("createdDate", date);
            jsonObject1.put("sendToBookingSource", "false");
            jsonArray.put(jsonObject1);
            jsonObject.put("comments", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, jsonObject, "POST", this, listener, "TripDetails", "comment");
    }

    /**
     * Sends the page view event to SiteCore
     */
    public void siteCoreViewEvent(String pageName) {
        // Posts a page-view event built by siteCoreViewEventJSon to the analytics events endpoint
        // under the postsiteCore tag, which opens no progress dialog.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(pageName), "Post", this, listener, "My Trips", "postsiteCore");
    }

    /**
     * Sends a CLEAR_CART analytics event with the client key, browser id, device language, current
     * currency and page name. onError sends it after each error shown to the user.
     */
    private void siteCoreClearCart(String pageName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channel", "MOBILE_APP");
            jsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonObject.put("browser_id", CONSTATNTS.browserID);
            jsonObject.put("language", Utils.devicelocale);
            jsonObject.put("currency", Utils.currency);
            jsonObject.put("pos", "J9Android");
            jsonObject.put("page", pageName);
            jsonObject.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonObject, "Post", this, listener, "Trips Journeys", "siteCoreClearCart");
    }
    /**
     * Opens the booking passed in by a deep link
     */
    private void deeplinkData() {
        // A deep link supplies the booking reference and last name as extras. The booking is
        // retrieved under addtrips, like a manual add, only when both are non-empty.
        boolean isDeepLink = getIntent().getBooleanExtra("deepLink", false);
        if(isDeepLink){
            Intent intent = getIntent();
            String pnr =  intent.getStringExtra("pnr");
            String lastName = intent.getStringExtra("lastname");
            if(!TextUtils.isEmpty(pnr) && !TextUtils.isEmpty(lastName) ){
                bookref = pnr;
                lastnme = lastName;
                 callbookingretrive(pnr, lastName, "addtrips");
                 pnrNum = bookref;
            }
        }
    }
}
