/*
 * Settings screen that sets fonts, fills a two-entry language spinner, and preselects it from the
 * saved "LanguagePref" value or, failing that, the device language. Each spinner selection stores
 * "en" or "ar" in that preference. After the first callback, and only when Utils.clever_tap_enable
 * is set, it also reports the choice to analytics and restarts the app from SplashScreen1. Both
 * event requests share one listener whose request tags decide how success and error are handled.
 * Back navigation always replaces the task with SliderMenuActivity.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.gardania.jazeeraairways.Adapters.AreaAdapter;
import com.gardania.jazeeraairways.Models.AreaspinnerModel;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;

import org.json.JSONObject;

public class SettingsActivity extends BaseActivity {
    private TextView language, toolbar_text, notif_type, notif_text, flight_notif, offers, aboutus, feedback;
    private Resources resource;
    private Spinner languagetype;
    private ImageView back_click;
    /**
     * Order matters: index 0 is English and index 1 is Arabic, which is what languageautofill
     * relies on when it selects by position.
     */
    private final ArrayList<AreaspinnerModel> languagelist = new ArrayList<>();
    private String langval;
    TextView settings_ver_tv;
    public ArrayList<AreaspinnerModel> currencylist = new ArrayList<>();
    /**
     * Starts true so the first onItemSelected call, which the spinner delivers for the preselected
     * item, only clears the flag instead of restarting the app.
     */
    private boolean isFirst = true;
    /**
     * Shared by both event requests; it is created in onCreate before siteCoreViewEvent runs, so
     * the view event is never sent with a null listener.
     */
    private APIClientListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        init();
        // Fonts are loaded before the shared typeface fields are read below.
        AppController.getInstance().loadFonts();
        language.setTypeface(AppController.regularFont);
        aboutus.setTypeface(AppController.regularFont);
        feedback.setTypeface(AppController.regularFont);
        notif_type.setTypeface(AppController.mediumFont);
        notif_text.setTypeface(AppController.regularFont);
        flight_notif.setTypeface(AppController.regularFont);
        offers.setTypeface(AppController.regularFont);
        toolbar_text.setTypeface(AppController.regularFont);
        SharedPreferences languageprefs = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        String languageToLoad = languageprefs.getString("language", null);
        // Used only when no language has been saved yet; e.g. a device set to French yields "fr",
        // which languageautofill maps to English.
        String deviceLangunage = Resources.getSystem().getConfiguration().locale.getLanguage();

        listener = new APIClientListener() {

            @Override
            public void onSuccessResponse(String result, String req) {
                dismissDialog();
                // Both event tags succeed silently; only the progress dialog is dismissed.
                if (req.equalsIgnoreCase("postsiteCore")) {

                } else if (req.equalsIgnoreCase("siteCoreClearCart")) {

                }
            }

            @Override
            public void onError(String error, String requestTag) {
                dismissDialog();
                // Failures of the two event requests are ignored here, which also keeps a failing
                // clear-cart request from sending another clear-cart request.
                if (requestTag.equalsIgnoreCase("postsiteCore")) {
                } else if (requestTag.equalsIgnoreCase("siteCoreClearCart")) {
                } else if (!error.equalsIgnoreCase(getString(R.string.network_error)) && !error.equalsIgnoreCase(getString(R.string.error_msg))) {
                    showErrorDialog(SettingsActivity.this, error);
                    customPopup("Settings Screeen", "SideMenu", error);
                    siteCoreClearCart("Settings Screeen");
                }
            }
        };

        aboutus.setOnClickListener(v -> {
            startActivity(new Intent(SettingsActivity.this, AboutActivity.class));
            ctaClick("About us", "Settings Screeen", "SideMenu");
        });

        feedback.setOnClickListener(v -> {
            startActivity(new Intent(SettingsActivity.this, AppFeedbackActivity.class));
            ctaClick("Feedback", "Settings Screeen", "SideMenu");
        });

        // Labels come from string resources, so they are the same strings onItemSelected compares
        // against.
        AreaspinnerModel englishOption = new AreaspinnerModel();
        englishOption.setSpinnervalue(getString(R.string.english));
        languagelist.add(englishOption);
        AreaspinnerModel arabicOption = new AreaspinnerModel();
        arabicOption.setSpinnervalue(getString(R.string.arabic));
        languagelist.add(arabicOption);
        AreaAdapter customAdapter = new AreaAdapter(this, R.layout.custom_spinner_items, languagelist);
        languagetype.setAdapter(customAdapter);
        // A saved preference wins over the device language; both paths end in languageautofill.
        if (languageToLoad != null) {
            languageautofill(languageToLoad);
        } else if (languageToLoad == null) {
            if (deviceLangunage != null) {
                languageautofill(deviceLangunage);
            }
        } else {
            languagetype.setSelection(0);
        }

        back_click.setOnClickListener(v -> {
            // Delegates to onBackPressed so the tap gets the same task-clearing navigation as the
            // system back key.
            SettingsActivity.this.onBackPressed();
            ctaClick("Back", "Settings Screeen", "SideMenu");
        });
        languagetype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    // The language is read from the selected row's text rather than its position,
                    // so it must equal R.string.english or R.string.arabic exactly; any other text
                    // saves nothing.
                    TextView value = view.findViewById(R.id.spinnertext);
                    langval = value.getText().toString();
                    if (langval.equals(getString(R.string.english))) {
                        SharedPreferences sharedPreferences = getSharedPreferences("LanguagePref", MODE_PRIVATE);
                        SharedPreferences.Editor mEditor = sharedPreferences.edit();
                        // Saved on every selection, including the initial preselection, so the
                        // preference is written even when the user changes nothing.
                        mEditor.putString("language", "en");
                        mEditor.apply();

                        // When this flag is off, the choice is only stored and the screen stays
                        // open.
                        if (Utils.clever_tap_enable) {
                            if (isFirst) {
                                isFirst = false;
                            } else {
                                // Reports the language, then clears the task and starts
                                // SplashScreen1 so the app starts over with the stored preference
                                // in place.
                                setupClevertap("en");
                                Intent i = new Intent(SettingsActivity.this, SplashScreen1.class);
                                i.setFlags(i.FLAG_ACTIVITY_CLEAR_TASK | i.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);

                            }
                        }
                    } else if (langval.equals(getString(R.string.arabic))) {
                        // Same steps as the English branch, with "ar" as the stored and reported
                        // code.
                        SharedPreferences sharedPreferences = getSharedPreferences("LanguagePref", MODE_PRIVATE);
                        SharedPreferences.Editor mEditor = sharedPreferences.edit();
                        mEditor.putString("language", "ar");
                        mEditor.apply();
                        if (Utils.clever_tap_enable) {
                            if (isFirst) {
                                isFirst = false;
                            } else {
                                setupClevertap("ar");
                                Intent i = new Intent(SettingsActivity.this, SplashScreen1.class);
                                i.setFlags(i.FLAG_ACTIVITY_CLEAR_TASK | i.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        screenViewEvent("Settings Screeen", "SideMenu");
        siteCoreViewEvent("Settings Screeen");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //    siteCore view event
    public void siteCoreViewEvent(String pageType) {
        // Posts with the shared listener under tag "postsiteCore"; the body comes from the
        // inherited siteCoreViewEventJSon.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(pageType), "Post", SettingsActivity.this,
                listener, "Settings Screeen", "postsiteCore");

    }

    //    siteCore clear cart event
    private void siteCoreClearCart(String pageType) {
        // Builds a clear-cart event from the shared client key, browser id, locale and currency;
        // if any put throws, the exception is only printed and the partly filled object is still
        // posted below.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("channel", "MOBILE_APP");
            jsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonObject.put("browser_id", CONSTATNTS.browserID);

            jsonObject.put("language", Utils.devicelocale);
            jsonObject.put("currency", Utils.currency);
            jsonObject.put("pos", "J9Android");

            jsonObject.put("page", pageType);
            jsonObject.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(jsonObject));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The "siteCoreClearCart" tag lets onError recognise this request's own failure and not
        // repeat the call.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonObject, "Post", SettingsActivity.this,
                listener, "Settings Screeen", "siteCoreClearCart");

    }


    /**
     * Only the exact code "ar" picks Arabic (index 1); every other value, such as "en" or "fr",
     * selects English (index 0).
     */
    private void languageautofill(String value) {
        if (value.equals("ar")) {
            languagetype.setSelection(1);
        } else {
            languagetype.setSelection(0);
        }
    }

    /**
     * Must run right after setContentView, because the lookups need the inflated layout and
     * onCreate uses these fields right after the call.
     */
    private void init() {
        languagetype = findViewById(R.id.languagetype);
        language = findViewById(R.id.language);
        notif_type = findViewById(R.id.notif_type);
        notif_text = findViewById(R.id.notif_text);
        flight_notif = findViewById(R.id.flight_notif);
        offers = findViewById(R.id.offers);
        toolbar_text = findViewById(R.id.toolbar_text);
        back_click = findViewById(R.id.back_click);
        aboutus = findViewById(R.id.aboutus);
        feedback = findViewById(R.id.feedback);
        toolbar_text.setText(getString(R.string.settings));
        settings_ver_tv = findViewById(R.id.settings_ver_tv);
        PackageInfo pInfo = null;
        try {
            // Flags 0 ask for basic package info only; the label becomes the version-prefix string
            // followed by versionName.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;

            settings_ver_tv.setText(getResources().getString(R.string.verrsion_name) + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes this screen and starts SliderMenuActivity with CLEAR_TASK and NEW_TASK, so back
        // never returns to an earlier screen in the stack.
        finish();
        Intent i = new Intent(SettingsActivity.this, SliderMenuActivity.class);
        i.setFlags(i.FLAG_ACTIVITY_CLEAR_TASK | i.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);

    }

    private void setupClevertap(String languagecode) {

        // Reads the stored user details to get the nationality for the event.
        MyDatabaseHelper db = new MyDatabaseHelper(SettingsActivity.this);
        Cursor cursor = db.getUserdetails();

        try {
            Properties pushPrimerProperties = new Properties();
            // With no user row, the Country attribute falls back to "India".
            if (cursor != null && cursor.getCount() > 0) {
                String usernation = cursor.getString(cursor.getColumnIndex("usernation"));
                pushPrimerProperties.addAttribute("Country", usernation);
            } else {
                pushPrimerProperties.addAttribute("Country", "India");
            }

            // The event's Language attribute uses upper-case codes and is marked non-interactive,
            // while the LanguagePreference user attribute below uses lower case.
            if (languagecode.equals("ar")) {
                pushPrimerProperties.addAttribute("Language", "AR").setNonInteractive();
            } else {
                pushPrimerProperties.addAttribute("Language", "EN").setNonInteractive();
            }
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(SettingsActivity.this, "DeviceLanguage", Utils.getDeviceLang());

            if (languagecode.equals("ar")) {
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(SettingsActivity.this, "LanguagePreference", "ar");
            } else {
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(SettingsActivity.this, "LanguagePreference", "en");
            }

            // Any exception from the database or analytics calls is printed and swallowed, so the
            // caller's restart still happens.
            MoEAnalyticsHelper.INSTANCE.trackEvent(SettingsActivity.this, "LanguageSelected", pushPrimerProperties);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
