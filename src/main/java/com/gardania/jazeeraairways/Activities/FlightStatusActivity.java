/*
 * Shows a flight status screen built from a two-tab pager (flight number and route) and a side
 * navigation drawer whose header and logout item follow the saved login state. onCreate calls init
 * to bind views and wire the drawer, reads the login and language preferences, builds the tabs and
 * the pager adapter, then sends analytics events. onResume reads the login and language
 * preferences again, so the drawer header reflects changes made on other screens. One
 * APIClientListener serves every request and branches on the request name. The drawer's side
 * follows the language: Arabic uses the right edge, and every other language uses the left.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.gardania.jazeeraairways.Adapters.FlightSatusTabsAdapter;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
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

public class FlightStatusActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private DrawerLayout drawer;
    private NavigationView navigationView;
    private ImageView menu_icon, back_btn, back_click;
    private TextView signinTxtVw;
    /**
     * Shared by the token request and both analytics requests; each callback branches on the
     * request name passed as the last argument of getPostAPIJSONObjectResp.
     */
    private APIClientListener listener;
    /**
     * Cached copies of the login flag and the decoded names, set in onCreate and onResume and read
     * by the drawer click handlers when a click happens.
     */
    private boolean loginstatus;
    private String lastname, firstname;
    /**
     * In this class it is used only on confirmed logout, to delete the stored user profile.
     */
    private MyDatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_status);
        init();
        databaseHelper = new MyDatabaseHelper(this);
        SharedPreferences pref1 = getSharedPreferences("LoginPreferences", MODE_PRIVATE);
        // Both the preference key and the fallback value go through encrypt, so a missing entry
        // decodes from the encrypted form of "default". The menu handlers treat that value in both
        // names as signed out.
        String firstDestEncrypted = pref1.getString(encrypt("firstname"), encrypt("default"));
        String lastDestEncrypted = pref1.getString(encrypt("lastname"), encrypt("default"));
        loginstatus = pref1.getBoolean("isloggedin", false);
        // firstname and lastname are read here and again in onResume, so the menu header follows
        // login state changes made elsewhere.
        firstname = decrypt(firstDestEncrypted);
        lastname = decrypt(lastDestEncrypted);
        SharedPreferences languagesharef =getSharedPreferences("LanguagePref", MODE_PRIVATE);
        // languagetype is null until the user saves a language. close(), the drawer toggles and
        // the privacy link then fall back to the deviceLang field assigned on the next line.
        languagetype = languagesharef.getString("language", null);
        // This assigns the inherited field that the drawer handlers read later. The local of the
        // same name declared a few lines below shadows it and feeds only this locale block.
        deviceLang = Resources.getSystem().getConfiguration().locale.getLanguage();

        // finish() only schedules teardown, so the analytics call that follows it still runs.
        back_click.setOnClickListener(v -> {
            finish();
          ctaClick("Back", "Flight Status",
                    "SideMenu/Home Screen");
        });
        String langPref = languagesharef.getString("language", null);
        String deviceLang = Resources.getSystem().getConfiguration().locale.getLanguage();
        // A saved language takes priority over the device language. Arabic switches the layout to
        // right-to-left, and any other code switches it to left-to-right. Utils.devicelocale is
        // written only on the fallback branch, so when a saved language exists it keeps whatever
        // value it held before.
        if (langPref != null) {
            Utils.languagelocale = langPref;
            setLocale(langPref);
            if (langPref.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        } else if (deviceLang != null) {
            Utils.devicelocale = deviceLang;
            setLocale(deviceLang);
            if (deviceLang.equals("ar")) {
                forceRTLIfSupported();
            } else
                forceLTRSupported();


        }
        try {
            if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                if (Utils.languagelocale.equals("ar")) {
                }
                else {
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                }
                else {
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        listener = new APIClientListener() {
            @Override
            public void onSuccessResponse(String result, String reqName) {
                // Only gettoken() sends this request name, and only after a confirmed logout. The
                // new token replaces the one in TokenPref, then the home slider screen starts and
                // this one finishes, so Back does not return to the logged-in view.
                if ("gettoken".equalsIgnoreCase(reqName)) {
                    dismissDialog();
                    String token = ResponseParser.Instance().paresToken(result, FlightStatusActivity.this);
                    SharedPreferences pref2 = getSharedPreferences("TokenPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = pref2.edit();
                    editor1.putString("token", token);
                    editor1.apply();
                    Intent i = new Intent(FlightStatusActivity.this, SliderMenuActivity.class);
                    startActivity(i);
                    finish();
                } else if (reqName.equalsIgnoreCase("postsiteCore")) {
                } else if (reqName.equalsIgnoreCase("siteCoreClearCart")) {

                }
            }

            @Override
            public void onError(String errorMessage, String reqName) {
                // The progress dialog is dismissed before the request name is checked, so this
                // call also runs for failures of the analytics posts.
                dismissDialog();
                if (reqName.equalsIgnoreCase("postsiteCore")) {

                } else if (reqName.equalsIgnoreCase("siteCoreClearCart")) {

                } else if (errorMessage.equalsIgnoreCase(getString(R.string.error_msg)) || errorMessage.equalsIgnoreCase(getString(R.string.network_error))) {
                } else {
                    // The user sees an error only when the message differs from the generic and
                    // network messages. A failure of the clear-cart post sent here lands in the
                    // silent siteCoreClearCart branch above, so this handler does not call itself
                    // again.
                    showErrorDialog(FlightStatusActivity.this, errorMessage);
                    customPopup("Flight Status", "Home Screen", errorMessage);
                    siteCoreClearCart("Flight Status");
                }
            }
        };
        // Tab positions go straight to viewPager.setCurrentItem, so the adapter's page order must
        // match this order: flight number at 0, route at 1.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.flight_num)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.route)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Child 0 of a TabLayout is its strip of tab views. A 1x1 gray drawable set as the divider
        // draws a thin line between tabs, inset 10 pixels at top and bottom.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.GRAY);
        drawable.setSize(1, 1);
        linearLayout.setDividerPadding(10);

        linearLayout.setDividerDrawable(drawable);
        SharedPreferences languagesharef1 =getSharedPreferences("LanguagePref", MODE_PRIVATE);
        String langPref1 = languagesharef1.getString("language", null);
        String deviceLang1 = Resources.getSystem().getConfiguration().locale.getLanguage();
        if (langPref1 != null) {
            Utils.languagelocale = langPref1;
            setLocale(langPref1);
            if (langPref1.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        } else if (deviceLang1 != null) {
            Utils.devicelocale = deviceLang1;
            setLocale(deviceLang1);
            if (deviceLang1.equals("ar")) {
                forceRTLIfSupported();
            } else
                forceLTRSupported();

        }
        try {
            if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                if (Utils.languagelocale.equals("ar")) {
                }
                else {
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                }
                else {
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter receives the tab count, which is two here because exactly two tabs were
        // added above.
        final FlightSatusTabsAdapter adapter = new FlightSatusTabsAdapter(getSupportFragmentManager(),
                tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // A limit of 3 is larger than the two pages, so both fragments stay attached while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#004a97"));
        // This converts 5dp to pixels using the screen density. At density 3.0 the indicator is
        // 15px high, and at 1.5 it is 7px, because the int cast drops the .5.
        int dpValue = 5;
        float d = getResources().getDisplayMetrics().density;
        int heightInPixels = (int) (dpValue * d);
        tabLayout.setSelectedTabIndicatorHeight(heightInPixels);
        tabLayout.setTabTextColors(Color.parseColor("#727272"), Color.parseColor("#004a97"));
        // Together with the tab-selected listener below, this keeps the pager and the tabs in step
        // both ways: a swipe moves the tab indicator, and a tap on a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // It must run after both tabs are added, because it only restyles tab views that already
        // exist.
        setCustomFont();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
      // Sent once per creation, not on every resume.
      screenViewEvent("Flight Status",
                "SideMenu/Home Screen");
      siteCoreViewEvent("Flight Status");
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences loginPref = getSharedPreferences("LoginPreferences", MODE_PRIVATE);
        loginstatus = loginPref.getBoolean("isloggedin", false);
        firstname = decrypt(loginPref.getString(encrypt("firstname"), encrypt("default")));
        lastname = decrypt(loginPref.getString(encrypt("lastname"), encrypt("default")));
        // The language is applied again on each resume, so a change saved in settings takes effect
        // when the user returns. The languagetype field used by the drawer and the privacy link is
        // not refreshed here; only onCreate sets it.
        SharedPreferences languagesharef = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        String langPref = languagesharef.getString("language", null);
        String deviceLang = Resources.getSystem().getConfiguration().locale.getLanguage();

        if (langPref != null) {
            Utils.languagelocale = langPref;
            setLocale(langPref);
            if (langPref.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        } else if (deviceLang != null) {
            Utils.devicelocale = deviceLang;
            setLocale(deviceLang);
            if (deviceLang.equals("ar")) {
                forceRTLIfSupported();
            } else
                forceLTRSupported();

        }
        try {
            if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                if (Utils.languagelocale.equals("ar")) {
                }
                else {
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                }
                else {
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called before onCreate reads the preferences and creates the listener. The click handlers
     * wired here read firstname, lastname, loginstatus and listener only when clicked, by which
     * time onCreate has set them.
     */
    private void init() {
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        menu_icon = (ImageView) findViewById(R.id.menu_icon);
        // The header view at index 0 holds the sign-in text and the drawer's back button, so those
        // two are looked up in it rather than in the activity layout.
        View headerLayot = navigationView.getHeaderView(0);
        back_click = (ImageView) findViewById(R.id.back_click);
        signinTxtVw = (TextView) headerLayot.findViewById(R.id.signinTxtVw);
        back_btn = (ImageView) headerLayot.findViewById(R.id.back_btn);
        signinTxtVw.setTypeface(AppController.mediumFont);
        // The notifications entry stays in the menu definition but is hidden on this screen.
        MenuItem notificationitem = navigationView.getMenu().findItem(R.id.nav_notifications);
        notificationitem.setVisible(false);
        setUpNavigationView();
        // Each title is wrapped in a SpannableString spanning its full length, so the medium font
        // covers the whole title. This changes only titles; the listeners set just before stay in
        // place.
        for (int i = 0; i < navigationView.getMenu().size(); i++) {
            MenuItem mi = navigationView.getMenu().getItem(i);
            SpannableString mNewTitle = new SpannableString(mi.getTitle());
            mNewTitle.setSpan(new BaseActivity.CustomTypefaceSpan("", AppController.mediumFont), 0, mNewTitle.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mi.setTitle(mNewTitle);
        }
        TextView textView = (TextView) findViewById(R.id.copright_text);
        textView.setTypeface(AppController.regularFont);
        // The year is formatted with an English locale, so it keeps Western digits even when the
        // screen runs in Arabic.
        Date cDate = new Date();
        Format formatter = new SimpleDateFormat("yyyy", Locale.ENGLISH);
        String fDate = formatter.format(cDate);
        textView.setText(getString(R.string.copyright) + " " + fDate);
        TextView privacy_policytext = (TextView) findViewById(R.id.privacy_policytext);
        privacy_policytext.setText(getString(R.string.privacyPolicyKey));
        privacy_policytext.setTypeface(AppController.regularFont);
        privacy_policytext.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Arabic opens the Arabic privacy page. Any other saved language, or none at all, opens
        // the English page.
        privacy_policytext.setOnClickListener(v -> {
            if (languagetype != null) {
                if (languagetype.equals("ar")) {
                    Intent viewIntent =
                            new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://www.airline.example/ar-kw/privacy-policy?Mobile=true"));
                    startActivity(viewIntent);

                } else {
                    Intent viewIntent =
                            new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://www.airline.example/en-kw/privacy-policy?Mobile=true"));
                    startActivity(viewIntent);
                }
            } else {
                Intent viewIntent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse("https://www.airline.example/en-kw/privacy-policy?Mobile=true"));
                startActivity(viewIntent);
            }
            ctaClick("Privacy Policy", "Flight Status",
                    "SideMenu/Home Screen");
        });

        SharedPreferences languagesharef = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        String langPref = languagesharef.getString("language", null);
        String deviceLang = Resources.getSystem().getConfiguration().locale.getLanguage();

        if (langPref != null) {
            Utils.languagelocale = langPref;
            setLocale(langPref);
            if (langPref.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        } else if (deviceLang != null) {
            Utils.devicelocale = deviceLang;
            setLocale(deviceLang);
            if (deviceLang.equals("ar")) {
                forceRTLIfSupported();
            } else
                forceLTRSupported();

        }
        try {
            if (Utils.languagelocale != null && !Utils.languagelocale.isEmpty()) {
                if (Utils.languagelocale.equals("ar")) {
                }
                else {
                }
            } else if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                }
                else {
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the tab strip, then each tab view, then that tab's children, and sets the medium font
     * asset on every TextView it finds. createFromAsset runs once per TextView found.
     */
    private void setCustomFont() {
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/j9_medium.ttf"));
                }
            }
        }
    }


    /**
     * Every item closes the drawer first. Entries for other screens then start that screen with a
     * navItem extra and a slide-in transition, but this activity is not finished, so it stays on
     * the back stack. Returning true marks the tapped item as handled.
     */
    private void setUpNavigationView() {
        navigationView.setNavigationItemSelectedListener(menuItem -> {

            switch (menuItem.getItemId()) {
                case R.id.nav_home:
                    close();
                    Intent home = new Intent(FlightStatusActivity.this, SliderMenuActivity.class);
                    startActivity(home);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    break;
                case R.id.nav_book_flight:
                    close();
                    Intent i = new Intent(FlightStatusActivity.this, SliderMenuActivity.class);
                    i.putExtra("navItem", 1);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    break;
                case R.id.nav_my_trips:
                    close();
                    Intent i1 = new Intent(FlightStatusActivity.this, TripsJourneysActivity.class);
                    i1.putExtra("navItem", 2);
                    startActivity(i1);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    break;
                case R.id.nav_checkin:
                    close();
                    Intent i2 = new Intent(FlightStatusActivity.this, NoTripsActivity.class);
                    i2.putExtra("navItem", 3);
                    startActivity(i2);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    break;
                // This screen is already shown, so only the drawer closes.
                case R.id.nav_flightstatus:
                    close();
                    break;
                case R.id.nav_notifications:
                    close();
                    break;
                case R.id.nav_flightdeals:
                    close();
                    Intent i3 = new Intent(FlightStatusActivity.this, FlightScheduleActivity.class);
                    i3.putExtra("navItem", 6);
                    startActivity(i3);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    break;
                case R.id.nav_contactus:
                    close();
                    Intent i4 = new Intent(FlightStatusActivity.this, ContactUsActivity.class);
                    i4.putExtra("navItem", 7);
                    startActivity(i4);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    break;
                case R.id.nav_faqs:
                    close();
                    Intent faqs = new Intent(FlightStatusActivity.this, AllFAQsActivivty.class);
                    faqs.putExtra("navItem", 8);
                    startActivity(faqs);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    break;
                case R.id.nav_settings:
                    close();
                    Intent settings = new Intent(FlightStatusActivity.this, SettingsActivity.class);
                    settings.putExtra("navItem", 9);
                    startActivity(settings);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    break;
                // Logout is not immediate; dialog() asks for confirmation first.
                case R.id.nav_logout:
                    close();
                    dialog();
                    break;
                default:
                    break;
            }
            return true;
        });
        //Setup menu

        menu_icon.setOnClickListener(v -> {
            // Signed out is detected only when both decoded names are "default" and the flag is
            // false. Any other combination shows the first name and makes the logout item visible.
            if (firstname.equals("default") && lastname.equals("default") && !loginstatus) {
                signinTxtVw.setText(getString(R.string.sign));
                navigationView.getMenu().findItem(R.id.nav_logout).setVisible(false);
            } else {
                signinTxtVw.setText(firstname);
                navigationView.getMenu().findItem(R.id.nav_logout).setVisible(true);
            }
            // The drawer side comes from the saved language, or else from the deviceLang field. If
            // both are null, the drawer does not move, but the header text is still updated.
            if (languagetype != null) {
                drawerOpenClose(languagetype);
            } else if (deviceLang != null) {
                drawerOpenClose(deviceLang);
            }
          ctaClick("Menu", "Flight Status",
                    "SideMenu/Home Screen");
        });
        // Refreshes the header the same way the menu icon does, then closes every open drawer
        // regardless of side.
        back_btn.setOnClickListener(v -> {
            if (firstname.equals("default") && lastname.equals("default") && !loginstatus) {
                signinTxtVw.setText(getString(R.string.sign));
                navigationView.getMenu().findItem(R.id.nav_logout).setVisible(false);
            } else {
                signinTxtVw.setText(firstname);
                navigationView.getMenu().findItem(R.id.nav_logout).setVisible(true);
            }
            drawer.closeDrawers();
          ctaClick("Back", "Flight Status",
                    "SideMenu/Home Screen");
        });
        // The drawer is toggled first, so it closes before the login or profile screen starts.
        signinTxtVw.setOnClickListener(v -> {
            if (languagetype != null) {
                drawerOpenClose(languagetype);
            } else if (deviceLang != null) {
                drawerOpenClose(deviceLang);
            }
            if (!loginstatus) {
                Intent intent = new Intent(FlightStatusActivity.this, LoginActivity.class);
                // This is started for a result with request code 1, but this class does not
                // override onActivityResult. The cached names and the login flag are read again
                // in onResume when the user returns.
                startActivityForResult(intent, 1);
            } else {
                Intent intent = new Intent(FlightStatusActivity.this, MyProfileActivity.class);
                startActivity(intent);
            }
          ctaClick("Sign In", "Flight Status",
                    "SideMenu/Home Screen");
        });
    }

    //For open and close drawer assign to particular button.
    private void drawerclose(String deviceLang) {
        // Arabic uses the drawer at the right edge, and any other value uses the left edge.
        if (deviceLang.equals("ar")) {
            drawer.closeDrawer(Gravity.RIGHT);
        } else {
            drawer.closeDrawer(Gravity.LEFT);
        }
    }

    /**
     * Uses the saved language, falling back to the inherited deviceLang field. If both are null,
     * nothing closes.
     */
    private void close() {
        if (languagetype != null) {
            drawerclose(languagetype);
        } else if (deviceLang != null) {
            drawerclose(deviceLang);
        }
    }

    /**
     * Opens the drawer on the language's side, or closes it if it is already open, so the same
     * click both shows and hides the menu.
     */
    private void drawerOpenClose(String deviceLang) {
        if (deviceLang.equals("ar")) {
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

    /**
     * Cancel only dismisses the dialog. On OK, the stored username, password and names are
     * overwritten with the encoded "default" value, the login flag is cleared, the database
     * profile is deleted, and a new token is requested; the move to the home screen happens later,
     * in the listener's gettoken branch.
     */
    private void dialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FlightStatusActivity.this);
        alertDialogBuilder.setMessage(getString(R.string.want_to_logout));
        alertDialogBuilder.setPositiveButton(getString(R.string.okbutton),
                (arg0, arg1) -> {
                    SharedPreferences pref = getSharedPreferences("LoginPreferences", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString(encrypt("username"), encrypt("default"));
                    editor.putString(encrypt("password"), encrypt("default"));
                    editor.putString(encrypt("firstname"), encrypt("default"));
                    editor.putString(encrypt("lastname"), encrypt("default"));
                    editor.putBoolean("isloggedin", false);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so onResume on other screens sees the logged-out state
                    // immediately.
                    editor.apply();
                    databaseHelper.deleterUSerprofile();
                    gettoken();
                });
        alertDialogBuilder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show alert
        alertDialog.show();
    }

    /**
     * The body nests the credential fields under "credentials" next to applicationName. The
     * progress dialog shown here is dismissed by the listener in both the success path and the
     * error path.
     */
    private void gettoken() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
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
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(CONSTATNTS.TOKEN,
                jsonObject, "Post", this,
                listener, "flightschedule", "gettoken");
    }
    /*For SiteCore JSON Object as parms.
     */

    public void siteCoreViewEvent(String pagevalue) {
        // Posts the view event built by the inherited siteCoreViewEventJSon without a progress
        // dialog. The listener ignores both success and failure of this request name.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events",
                siteCoreViewEventJSon(pagevalue), "Post", this,
                listener, "Flight Status", "postsiteCore");
    }

    /**
     * The language field is taken from Utils.devicelocale even when the user has saved a language,
     * so it carries whatever device language that static field last held. The body is logged
     * through Utils.i before it is sent.
     */
    private void siteCoreClearCart(String pagevalue) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channel", "MOBILE_APP");
            jsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonObject.put("browser_id", CONSTATNTS.browserID);
            jsonObject.put("language", Utils.devicelocale);
            jsonObject.put("currency", Utils.currency);
            jsonObject.put("pos", "J9Android");
            jsonObject.put("page", pagevalue);
            jsonObject.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events",
                jsonObject, "Post", this,
                listener, "Flight Status", "siteCoreClearCart");
    }
}
