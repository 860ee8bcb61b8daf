/*
 * Gives every screen that extends it a shared base that applies the saved or device language and
 * layout direction, sets up analytics and messaging SDKs, and provides loader and error dialogs.
 * onCreate reads the language choice, login flag, encoded user name and customer number from
 * SharedPreferences into fields, and these fields are not refreshed later. Most of the analytics
 * methods use those cached fields to tag each Firebase event as guest or member, while ctaClick,
 * sideNavigationClick and socialMediaClick read the login flag again when they are called.
 * onResume and onPause report the lifecycle to Adjust, and onStart asks MoEngage to show in-app
 * messages. Most methods catch every exception and only print it, so a failure skips the event or
 * dialog instead of crashing the screen.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.adjust.sdk.Adjust;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.moengage.inapp.MoEInAppHelper;
import com.gardania.jazeeraairways.Models.GetSaverClubMemberDetailsResponse;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.AppStrings;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.Utils;

import java.util.Locale;

import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity {
    /**
     * Created by initFb during onCreate; stays null if creating the logger throws.
     */
    public AppEventsLogger logger;
    ProgressDialog progDailog;
    private static ProgressDialog progressDialog;
    /**
     * A single loader dialog shared by displayDialog, dismissDialog and onDestroy, created the
     * first time it is needed and then reused for the life of the activity.
     */
    private Dialog dialog;

    /**
     * Filled once in onCreate: languagetype is null when the user never picked a language, and
     * userNamebase is the text "default" when no user name is stored.
     */
    String languagetype, deviceLang, customerNumBase, userNamebase;
    /**
     * Copied from the "isloggedin" preference in onCreate; with userNamebase and customerNumBase
     * it decides which user fields each analytics event gets.
     */
    boolean loginstatusbase;
    /**
     * Obtained in onCreate; if onCreate throws before this point it stays null, and each event
     * method then fails inside its own try block without logging anything.
     */
    FirebaseAnalytics mFirebaseAnalytics;
    String deviceIdBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {

            // The SDK init calls run first, before any locale or window change.
            initCleverTap();
            initFb();
            initMoEngage();

            //to get the language from sharedpref
            SharedPreferences pref = getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
            languagetype = pref.getString("language", null);

            Locale locale = Resources.getSystem().getConfiguration().locale;
            deviceLang = locale.getLanguage();

            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


            SharedPreferences prefscust = getSharedPreferences("CustomerNumberPref", Context.MODE_PRIVATE);
            customerNumBase = prefscust.getString("CustomerNumber", null);


            SharedPreferences pref1 = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
            // The key and the default are both passed through encrypt, so the stored value is read
            // under the Base64 form of the key; when nothing is stored, decrypt turns the default
            // back into the text "default".
            String name = pref1.getString(encrypt("username"), encrypt("default"));
            loginstatusbase = pref1.getBoolean("isloggedin", false);
            userNamebase = decrypt(name);

            // The branches here take no action; the same guest or member split is repeated in each
            // analytics method, where it does add fields.
            if (userNamebase.equals("default")) {
                if (loginstatusbase == true) {

                } else {

                }
            } else {
                if (customerNumBase!=null && customerNumBase.length() > 0) {

                } else {


                }
            }

            // A saved choice wins over the device language, so for example a device set to English
            // with "ar" saved still gets the Arabic locale and a right-to-left layout.
            if (languagetype != null) //If user has already chosen the language, then set app's language locale to his choice
            {
                // Utils.languagelocale is set only in this branch and Utils.devicelocale only in
                // the next one, so at most one of them is updated during a single onCreate.
                Utils.languagelocale = languagetype;
                setLocale(languagetype);

                if (languagetype.equals("ar")) {
                    forceRTLIfSupported();

                } else {
                    forceLTRSupported();

                }
            } else if (deviceLang != null) //If language choice is null (not selected by user), then set app's language to device's locale
            {
                Utils.devicelocale = deviceLang;
                setLocale(deviceLang);

                if (deviceLang.equals("ar")) {
                    forceRTLIfSupported();

                } else {
                    forceLTRSupported();

                }
            }
            // Starts the asynchronous token fetch; the result is written to preferences later,
            // after onCreate has already returned.
            getDeivceIdToken();

            // Called after the locale and layout direction are applied, so a subclass that calls
            // super.onCreate before inflating its layout loads views with the chosen language.
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks Firebase Messaging for the push token and, once the task completes, stores it in the
     * "MYpref" file under the key "deivcetokenId".
     */
    public void getDeivceIdToken() {
        try {

            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {


                            try {


                                // getResult throws when the task failed; the catch below then
                                // skips the write, and any token stored earlier stays in place.
                                String token = task.getResult();
                                SharedPreferences languagePrefernces = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = languagePrefernces.edit();
                                editor.putString("deivcetokenId", token);
                                // apply writes to disk in the background and does not block the
                                // callback.
                                editor.apply();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the platform ANDROID_ID from the secure settings; every analytics method except the
     * three click methods sends this value as "deviceId".
     */
    public String getDevIdShared() {
        SharedPreferences pref = getSharedPreferences("MYpref", Context.MODE_PRIVATE);
        String name = pref.getString("deivcetokenId", null);

        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Shows a themed dialog with one positive button that only closes it; the Activity passed in,
     * not this one, owns the dialog.
     */
    public void showAlertDialog(Activity context, String errorMSG, String title, String okBtn) {

        AlertDialog alertDialog = new AlertDialog.Builder(
                context, R.style.AppThemeDialog).setTitle(title).setMessage(errorMSG).setPositiveButton(okBtn, (dialog, id) -> {

            dialog.dismiss();

        }).create();
        alertDialog.show();

    }

    /**
     * Shows the shared loader with a spinning image and a "please wait" text chosen by the saved
     * language. The dialog is built with the first context passed in and is reused on later calls
     * even if a different context is given. Calling it while the loader is already showing resets
     * its content but does not show it a second time.
     */
    public void displayDialog(Context context) {
        Utils.e("TAG", "displayDialog: " + context.getClass().getCanonicalName());
        if (dialog == null) {
            dialog = new Dialog(context, R.style.AppThemeDialog);
        }
        // The content view is set again on every call, so the spinner and text views are new
        // objects each time and the animation always starts on the view that is visible.
        dialog.setContentView(R.layout.loader_dialog);
        // Not cancelable, so Back does not close the loader; only dismissDialog or onDestroy
        // closes it.
        dialog.setCancelable(false);
        ImageView loadingImageView = (ImageView) dialog.findViewById(R.id.loadingView);
        TextView loaderMsg=(TextView)dialog.findViewById(R.id.loader_msg_tv);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise);
        loadingImageView.startAnimation(anim);
        // Only "ar" gets the Arabic text; any other saved value, or none at all, gets English.
        if(languagetype!=null){
            if(languagetype.equals("ar")){
                loaderMsg.setText(context.getResources().getString(R.string.pleasewait_ar));
            }else{
                loaderMsg.setText(context.getResources().getString(R.string.pleasewait_en));
            }
        }else{
            loaderMsg.setText(context.getResources().getString(R.string.pleasewait_en));
        }


        try {
            if (dialog != null) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Dismisses a loader that is still open when the activity is destroyed, because a dialog left
     * showing on a destroyed activity leaks its window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Safe to call when no loader was ever created or when it is already hidden; any exception
     * from dismiss is printed and ignored.
     */
    public void dismissDialog() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the session-style error dialog, choosing its title, text, cancel behavior and OK
     * action by comparing errorMessage, ignoring case, with several string resources. A null
     * errorMessage throws at the first comparison, which the catch absorbs, so nothing is shown.
     */
    public void showErrorDialog(Context context, String errorMessage) {

        try {
            Dialog errorDialog = new Dialog(context, R.style.AppThemeDialog);
            errorDialog.setContentView(R.layout.session_layout);
            // Only the payment-expired message makes the dialog impossible to dismiss by Back or
            // by an outside tap, so the user has to press OK.
            if (errorMessage.equalsIgnoreCase(getString(R.string.paymentTimeExpire))) {
                errorDialog.setCancelable(false);
                errorDialog.setCanceledOnTouchOutside(false);
            }
            // The dialog is shown before its views are looked up and filled, so the layout text is
            // briefly visible until the setText calls below run.
            errorDialog.show();
            TextView ok = (TextView) errorDialog.findViewById(R.id.ok);
            TextView session = (TextView) errorDialog.findViewById(R.id.session);
            TextView expired = (TextView) errorDialog.findViewById(R.id.expired);

            // The title is the session title for both the request-timeout and payment-expired
            // messages and the literal "Error" for anything else.
            if (errorMessage.equalsIgnoreCase(context.getString(R.string.request_timeout))) {
                session.setText(context.getString(R.string.SessionTitleKey));
            } else {
                session.setText("Error");
            }
            if (errorMessage.equalsIgnoreCase(getString(R.string.paymentTimeExpire))) {
                session.setText(context.getString(R.string.SessionTitleKey));

            }
            // For the payment-expired case the body shows the request-timeout text instead of the
            // message itself; every other message is shown as passed.
            expired.setText(errorMessage.equalsIgnoreCase(getString(R.string.paymentTimeExpire)) ? getString(R.string.request_timeout) : errorMessage);

            // OK behaviour: payment-expired or booking-modified restarts SliderMenuActivity as a
            // fresh task; request-timeout opens SliderMenuActivity when Utils.isTokenExpired is
            // set and otherwise closes the dialog and finishes this screen; any other message just
            // closes the dialog.
            ok.setOnClickListener(v -> {
                if (!errorMessage.equalsIgnoreCase(getString(R.string.paymentTimeExpire)) && !errorMessage.equalsIgnoreCase(getString(R.string.bookingModified_text))) {
                    if (errorMessage.equalsIgnoreCase(getString(R.string.request_timeout))) {
                        if (errorMessage.equalsIgnoreCase(getString(R.string.password_wrongerror)) || errorMessage.equalsIgnoreCase(getString(R.string.password_notmatch_criteria))) {

                            errorDialog.dismiss();
                        } else if (Utils.isTokenExpired) {
                            Intent intent = new Intent(context, SliderMenuActivity.class);
                            context.startActivity(intent);
                        } else {
                            errorDialog.dismiss();
                            finish();
                        }
                    } else {
                        errorDialog.dismiss();
                    }
                } else {
                    Intent intent1 = new Intent(context, SliderMenuActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                    // Back cannot return to the expired booking flow.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent1);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Base64-encodes the String's bytes in the platform default charset; the DEFAULT flag adds a
     * trailing newline, so a stored key or value must be produced by this same method to match. A
     * null value throws.
     */
    public static String encrypt(String value) {
        return Base64.encodeToString(value.getBytes(), Base64.DEFAULT);
    }

    /**
     * Reverses encrypt; input that is not valid Base64 makes Base64.decode throw
     * IllegalArgumentException.
     */
    public static String decrypt(String value) {
        return new String(Base64.decode(value, Base64.DEFAULT));
    }

    /**
     * Sets the process-wide default Locale, which also affects formatting done through
     * Locale-dependent calls, and updates this activity's Resources so later string and layout
     * lookups use lang. The Configuration returned by getResources is changed in place before it
     * is passed back.
     */
    public void setLocale(String lang) {

        try {
            Locale myLocale = new Locale(lang);
            Locale.setDefault(myLocale);

            Configuration config = getResources().getConfiguration();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            config.locale = myLocale;
            getResources().updateConfiguration(config, displayMetrics);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setLayoutDirection exists only from API 17, so older devices keep their default direction;
     * it acts on the decor view, so the whole window is mirrored.
     */
    public void forceRTLIfSupported() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    public void forceLTRSupported() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }


    @Override
    protected void onResume() {

        super.onResume();

        Utils.e("TAG", "onResume:act---> " + this.getClass().getCanonicalName());
        // Logs the static Utils.getSaverClubMemberDetailsResponse as JSON on every resume; Gson
        // writes "null" when it is not set.
        Utils.e("TAG", "getSaverClubMemberDetailsResponse---> " + new Gson().toJson(Utils.getSaverClubMemberDetailsResponse, GetSaverClubMemberDetailsResponse.class));

        // Adjust.onResume here and Adjust.onPause in onPause bracket each visible period, which
        // Adjust uses to track sessions; both have to remain in place in every subclass.
        Adjust.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Adjust.onPause();
    }

    public void huaweiFirstOpen() {
    }

    public void huaweiReg() {
    }

    public void huaweiSignin(String date, String time, String value) {
    }

    public void huaweiSearch(String start, String end, String journey, String adultcount, String tripType) {
    }

    public void huaweiContact() {
    }

    public void huaweiContent(String value) {
    }


    public void initFb() {
        try {
            logger = AppEventsLogger.newLogger(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Logs "dropDownClick" with the common fields (time stamp, client id, device id, screen), the
     * user fields from the cached login state, and the drop-down name.
     */
    public void customDropDown(String screenName, String previousScreenName, String dropDownName) {
        try {
            /*
             * Generating a firebase Analytics event for dropdown Click.
             * */
            Bundle bundle = new Bundle();
            bundle.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
            bundle.putString("clientId", AppStrings.google_client_id);
            bundle.putString("deviceId", getDevIdShared());

            bundle.putString("screenName", screenName);

            // Three outcomes: no stored name and not logged in adds guest status and type; a
            // stored name with a non-empty customer number adds userId, "logged In" and "member";
            // every other combination adds no user fields. A null userNamebase throws here and the
            // event is skipped.
            if (userNamebase.equals("default")) {
                if (loginstatusbase == true) {

                } else {
                    bundle.putString("userStatus", "guest");
                    bundle.putString("userType", "guest");
                }
            } else {
                if (customerNumBase != null && customerNumBase.length() > 0) {
                    bundle.putString("userId", customerNumBase);
                    bundle.putString("userStatus", "logged In");
                    bundle.putString("userType", "member");
                } else {

                }
            }
            bundle.putString("previousScreenName", previousScreenName);

            bundle.putString("dropDownName", dropDownName);
            mFirebaseAnalytics.logEvent("dropDownClick", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Logs "flightSearch" with the route, dates, passenger counts and promo code; flightJourney
     * joins the two cities with a dash, so sources "A" and "B" give "A-B".
     */
    public void customFlightSearchClick(String screenName, String previousScreenName, String flightType, String sourceCity, String destinationCity, String returnDate, String departureDate, int adultNumber, int childNumber, int infantNumber, int duoSeatNumber,int unaccompaniedNumber, String promoCode) {
        try {
            /*
             * Generating a firebase Analytics event for Flight search Click.
             * */
            Bundle bundle = new Bundle();
            bundle.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
            bundle.putString("clientId", AppStrings.google_client_id);
            bundle.putString("deviceId", getDevIdShared());

            bundle.putString("screenName", screenName);

            if (userNamebase.equals("default")) {
                if (loginstatusbase == true) {

                } else {
                    bundle.putString("userStatus", "guest");
                    bundle.putString("userType", "guest");
                }
            } else {
                if (customerNumBase != null && customerNumBase.length() > 0) {
                    bundle.putString("userId", customerNumBase);
                    bundle.putString("userStatus", "logged In");
                    bundle.putString("userType", "member");
                } else {

                }
            }
            bundle.putString("previousScreenName", previousScreenName);
            bundle.putString("flightType", flightType);
            bundle.putString("flightJourney", sourceCity + "-" + destinationCity);
            bundle.putString("sourceCity", sourceCity);
            bundle.putString("destinationCity", destinationCity);
            bundle.putString("returnDate", returnDate);
            bundle.putString("departureDate", departureDate);
            bundle.putInt("adultNumber", adultNumber);
            bundle.putInt("childNumber", childNumber);
            bundle.putInt("infantNumber", infantNumber);
            bundle.putInt("duoseatNumber", duoSeatNumber);
            bundle.putInt("unaccompaniedNumber",unaccompaniedNumber);
            // totalNumber sums only adults, children and infants: 2 adults, 1 child, 1 infant and
            // 1 duo seat give 4, because duo seats and unaccompanied travellers are not added in.
            bundle.putInt("totalNumber", adultNumber + childNumber + infantNumber );
            bundle.putString("promoCode", promoCode);
            mFirebaseAnalytics.logEvent("flightSearch", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs "searchClick" with the search type, tagged with the common and cached user fields.
     */
    public void customSearchClick(String screenName, String previousScreenName, String searchType) {
        try {
            /*
             * Generating a firebase Analytics event for search Click.
             * */
            Bundle bundle = new Bundle();
            bundle.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
            bundle.putString("clientId", AppStrings.google_client_id);
            bundle.putString("deviceId", getDevIdShared());

            bundle.putString("screenName", screenName);

            if (userNamebase.equals("default")) {
                if (loginstatusbase == true) {

                } else {
                    bundle.putString("userStatus", "guest");
                    bundle.putString("userType", "guest");
                }
            } else {
                if (customerNumBase != null && customerNumBase.length() > 0) {
                    bundle.putString("userId", customerNumBase);
                    bundle.putString("userStatus", "logged In");
                    bundle.putString("userType", "member");
                } else {


                }
            }
            bundle.putString("previousScreenName", previousScreenName);
            bundle.putString("searchType", searchType);
            mFirebaseAnalytics.logEvent("searchClick", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs "contactClick" with the selected country and contact type.
     */
    public void customContactUs(String screenName, String previousScreenName, String countrySelected, String contactType) {
        try {
            /*
             * Generating a firebase Analytics event for Contact Us popup
             * */
            Bundle bundle = new Bundle();
            bundle.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
            bundle.putString("clientId", AppStrings.google_client_id);
            bundle.putString("deviceId", getDevIdShared());

            bundle.putString("screenName", screenName);

            if (userNamebase.equals("default")) {
                if (loginstatusbase == true) {

                } else {
                    bundle.putString("userStatus", "guest");
                    bundle.putString("userType", "guest");
                }
            } else {
                if (customerNumBase!=null && customerNumBase.length() > 0) {
                    bundle.putString("userId", customerNumBase);
                    bundle.putString("userStatus", "logged In");
                    bundle.putString("userType", "member");
                } else {


                }
            }
            bundle.putString("previousScreenName", previousScreenName);
            bundle.putString("countrySelected", countrySelected);
            bundle.putString("contactType", contactType);
            mFirebaseAnalytics.logEvent("contactClick", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs "registration"; the count and status are passed as Strings and sent unchanged.
     */
    public void customRegister(String screenName, String previousScreenName, String registerCount, String registerStatus) {
        try {
            /*
             * Generating a firebase Analytics event for Register
             * */
            Bundle bundle = new Bundle();
            bundle.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
            bundle.putString("clientId", AppStrings.google_client_id);
            bundle.putString("deviceId", getDevIdShared());

            bundle.putString("screenName", screenName);

            if (userNamebase.equals("default")) {
                if (loginstatusbase == true) {

                } else {
                    bundle.putString("userStatus", "guest");
                    bundle.putString("userType", "guest");
                }
            } else {
                if (customerNumBase != null && customerNumBase.length() > 0) {
                    bundle.putString("userId", customerNumBase);
                    bundle.putString("userStatus", "logged In");
                    bundle.putString("userType", "member");
                } else {

                }
            }
            bundle.putString("previousScreenName", previousScreenName);
            bundle.putString("registerStatus", registerStatus);
            bundle.putString("registerCount", registerCount);
            mFirebaseAnalytics.logEvent("registration", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs "login" using the user fields cached at onCreate, so an attempt made before login
     * normally shows guest values.
     */
    public void customLogin(String screenName, String previousScreenName, String loginStatus, String loginCount) {
        try {
            /*
             * Generating a firebase Analytics event for Login
             * */
            Bundle bundle = new Bundle();
            bundle.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
            bundle.putString("clientId", AppStrings.google_client_id);
            bundle.putString("deviceId", getDevIdShared());

            bundle.putString("screenName", screenName);

            if (userNamebase.equals("default")) {
                if (loginstatusbase == true) {

                } else {
                    bundle.putString("userStatus", "guest");
                    bundle.putString("userType", "guest");
                }
            } else {
                if (customerNumBase != null && customerNumBase.length() > 0) {
                    bundle.putString("userId", customerNumBase);
                    bundle.putString("userStatus", "logged In");
                    bundle.putString("userType", "member");
                } else {


                }
            }
            bundle.putString("previousScreenName", previousScreenName);
            bundle.putString("loginStatus", loginStatus);
            bundle.putString("loginCount", loginCount);
            mFirebaseAnalytics.logEvent("login", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also logs "login", but always with member fields and the userID argument, because the cached
     * fields were read in onCreate before the login happened and would still describe a guest.
     */
    public void customLoginSuccess(String screenName, String previousScreenName, String loginStatus, String loginCount, String userID) {
        try {
            /*
             * Generating a firebase Analytics event for Login SuccessFully
             * */
            Bundle bundle = new Bundle();
            bundle.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
            bundle.putString("clientId", AppStrings.google_client_id);
            bundle.putString("deviceId", getDevIdShared());

            bundle.putString("screenName", screenName);
            bundle.putString("userId", userID);
            bundle.putString("userStatus", "logged In");
            bundle.putString("userType", "member");
            bundle.putString("previousScreenName", previousScreenName);
            bundle.putString("loginStatus", loginStatus);
            bundle.putString("loginCount", loginCount);
            mFirebaseAnalytics.logEvent("login", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs "popUp" with the message text that was shown to the user.
     */
    public void customPopup(String screenName, String previousScreenName, String popUpMessage) {
        try {
            /*
             * Generating a firebase Analytics event for Popup Messages
             * */
            Bundle bundle = new Bundle();
            bundle.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
            bundle.putString("clientId", AppStrings.google_client_id);
            bundle.putString("deviceId", getDevIdShared());

            bundle.putString("screenName", screenName);

            if (userNamebase.equals("default")) {
                if (loginstatusbase == true) {

                } else {
                    bundle.putString("userStatus", "guest");
                    bundle.putString("userType", "guest");
                }
            } else {
                if (customerNumBase != null && customerNumBase.length() > 0) {
                    bundle.putString("userId", customerNumBase);
                    bundle.putString("userStatus", "logged In");
                    bundle.putString("userType", "member");
                } else {


                }
            }
            bundle.putString("previousScreenName", previousScreenName);
            bundle.putString("popupMessage", popUpMessage);
            mFirebaseAnalytics.logEvent("popUp", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs "addonAdded"; unlike most events, previousScreenName is added before the user fields,
     * which does not change the contents of the Bundle.
     */
    public void customAddonAdded(String screenName, String previousScreenName, String addonName) {
        try {
            /*
             * Generating a firebase Analytics event for Addon Added
             * */
            Bundle bundle = new Bundle();
            bundle.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
            bundle.putString("clientId", AppStrings.google_client_id);
            bundle.putString("deviceId", getDevIdShared());
            bundle.putString("screenName", screenName);

            bundle.putString("previousScreenName", previousScreenName);
            if (userNamebase.equals("default")) {
                if (loginstatusbase == true) {

                } else {
                    bundle.putString("userStatus", "guest");
                    bundle.putString("userType", "guest");
                }
            } else {
                if (customerNumBase!=null && customerNumBase.length() > 0) {
                    bundle.putString("userId", customerNumBase);
                    bundle.putString("userStatus", "logged In");
                    bundle.putString("userType", "member");
                } else {

                }
            }

            bundle.putString("addonName", addonName);
            mFirebaseAnalytics.logEvent("addonAdded", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs "search" with the free-text searchTerm.
     */
    public void customSearchTerm(String screenName, String previousScreenName, String  searchTerm) {
        try {
            /*
             * Generating a firebase Analytics event for Search Term
             * */
            Bundle bundle = new Bundle();
            bundle.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
            bundle.putString("clientId", AppStrings.google_client_id);
            bundle.putString("deviceId", getDevIdShared());
            bundle.putString("screenName", screenName);

            bundle.putString("previousScreenName", previousScreenName);
            if (userNamebase.equals("default")) {
                if (loginstatusbase == true) {

                } else {
                    bundle.putString("userStatus", "guest");
                    bundle.putString("userType", "guest");
                }
            } else {
                if (customerNumBase !=null  && customerNumBase.length() > 0) {
                    bundle.putString("userId", customerNumBase);
                    bundle.putString("userStatus", "logged In");
                    bundle.putString("userType", "member");
                } else {


                }
            }
            bundle.putString("searchTerm", searchTerm);
            mFirebaseAnalytics.logEvent("search", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs "transactionfailed" with the failure reason, transaction id, amount and payment mode,
     * all as Strings.
     */
    public void customTransactionFail(String screenName, String previousScreenName, String failureReason, String transactionId, String transactionAmount, String paymentMode) {
        try {
            /*
             * Generating a firebase Analytics event for transaction failed
             * */
            Bundle bundle = new Bundle();
            bundle.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
            bundle.putString("clientId", AppStrings.google_client_id);
            bundle.putString("deviceId", getDevIdShared());
            bundle.putString("screenName", screenName);
            if (userNamebase.equals("default")) {
                if (loginstatusbase == true) {

                } else {
                    bundle.putString("userStatus", "guest");
                    bundle.putString("userType", "guest");
                }
            } else {
                if (customerNumBase!=null && customerNumBase.length() > 0) {
                    bundle.putString("userId", customerNumBase);
                    bundle.putString("userStatus", "logged In");
                    bundle.putString("userType", "member");
                } else {


                }
            }
            bundle.putString("previousScreenName", previousScreenName);
            bundle.putString("failureReason", failureReason);
            bundle.putString("transactionId", transactionId);
            bundle.putString("transactionAmount", transactionAmount);
            bundle.putString("paymentMode", paymentMode);
            mFirebaseAnalytics.logEvent("transactionfailed", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the caller's bundle as a single e-commerce item for the current trip and logs the
     * standard REMOVE_FROM_CART event with that item wrapped in the ITEMS array. The trip type
     * from GtmManager chooses how name, variant and id are built; anything other than "OneWay" or
     * "MultiTrip" is treated as a return trip. A null trip type, or a totalAmount that is null or
     * not a number, throws and the event is skipped.
     */
    public void setUpRemoveData(Bundle bundle, String screenName) {

        try {
            if (GtmManager.Instance().gettripType().equalsIgnoreCase("OneWay")) {

                bundle.putString("item_name", GtmManager.Instance().getdepartureName() + "-" + GtmManager.Instance().getdestinationName());
                bundle.putString("item_variant", SingeltonClass.Instance().getFirstproductclass());
                bundle.putString("item_id", GtmManager.Instance().getflight_no());
            } else if (GtmManager.Instance().gettripType().equalsIgnoreCase("MultiTrip")) {

                bundle.putString("item_name", GtmManager.Instance().getmultidep() + "-" + GtmManager.Instance().getmultidest() + "&" + GtmManager.Instance().getmultidep1() + "-" + GtmManager.Instance().getmultidest1());
                bundle.putString("item_variant", SingeltonClass.Instance().getFirstproductclass() + "&" + SingeltonClass.Instance().getSecondproductclass());
                bundle.putString("item_id", GtmManager.Instance().getflightNum() + "&" + GtmManager.Instance().getflightNum1());

            } else {

                // For a return trip the name is the outbound pair followed by the same pair
                // reversed, so departure "A" and destination "B" give "A-B&B-A".
                bundle.putString("item_name", GtmManager.Instance().getreturndepName() + "-" + GtmManager.Instance().getreturndestName() + "&" + GtmManager.Instance().getreturndestName() + "-" + GtmManager.Instance().getreturndepName());
                bundle.putString("item_variant", SingeltonClass.Instance().getFirstproductclass() + "&" + SingeltonClass.Instance().getSecondproductclass());
                bundle.putString("item_id", GtmManager.Instance().getflightNum() + "&" + GtmManager.Instance().getflightNum1());

            }
            // Only a first-leg class equal to "Business" (any case) is reported as Business; null
            // and every other class are reported as Economy.
            if (SingeltonClass.Instance().getFirstproductclass() != null && SingeltonClass.Instance().getFirstproductclass().equalsIgnoreCase("Business")) {
                bundle.putString("item_category", "Business");
            } else {

                bundle.putString("item_category", "Economy");
            }
            // Utils.totalAmount is a String parsed on each call; for example "125.500" becomes
            // 125.5.
            double totalPrice = (Double.parseDouble(Utils.totalAmount));
            bundle.putDouble("price", totalPrice);
            bundle.putString("currency", Utils.currency);
            bundle.putLong("quantity", 1);
            bundle.putString("item_brand", "J9");

            // The outer bundle carries the shared user fields, while the item fields stay inside
            // the nested item bundle that Firebase reads from ITEMS.
            Bundle bundle1 = new Bundle();
            bundle1.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Bundle[]{bundle});
            bundle1.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
            bundle1.putString("clientId", AppStrings.google_client_id);
            bundle1.putString("deviceId", getDevIdShared());
            if (userNamebase.equals("default")) {
                if (loginstatusbase == true) {

                } else {
                    bundle1.putString("userStatus", "guest");
                    bundle1.putString("userType", "guest");
                }
            } else {
                if (customerNumBase != null && customerNumBase.length() > 0) {
                    bundle1.putString("userId", customerNumBase);
                    bundle1.putString("userStatus", "logged In");
                    bundle1.putString("userType", "member");
                } else {


                }
            }

            // previousScreenName is always "Travel Extras", whatever screen calls this method.
            bundle1.putString("previousScreenName", "Travel Extras");
            bundle1.putString("screenName", screenName);

            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, bundle1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the custom "screenView" event, separate from Firebase's automatic screen tracking, with
     * the common and cached user fields.
     */
    public void screenViewEvent(String screenName, String previousScreenName) {
        try {

            Bundle bundle1 = new Bundle();
            bundle1.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
            bundle1.putString("clientId", AppStrings.google_client_id);
            bundle1.putString("deviceId", getDevIdShared());
            if (userNamebase.equals("default")) {
                if (loginstatusbase == true) {

                } else {
                    bundle1.putString("userStatus", "guest");
                    bundle1.putString("userType", "guest");
                }
            } else {
                if (customerNumBase != null && customerNumBase.length() > 0) {
                    bundle1.putString("userId", customerNumBase);
                    bundle1.putString("userStatus", "logged In");
                    bundle1.putString("userType", "member");
                } else {


                }
            }

            bundle1.putString("previousScreenName", previousScreenName);
            bundle1.putString("screenName", screenName);

            mFirebaseAnalytics.logEvent("screenView", bundle1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Logs "ctaClick". Unlike the methods above, it reads the login flag and customer number from
     * preferences on every call, and takes its time stamp from Utils.screenViewEventDate and its
     * ids from CONSTATNTS.
     */
    public void ctaClick(String buttonClick, String screenName, String previousScreenName) {
        try {
            boolean loginstatus = false;

            SharedPreferences pref1 = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
            loginstatus = pref1.getBoolean("isloggedin", false);


            Bundle bundle1 = new Bundle();

            bundle1.putString("dateTimeStamp", Utils.screenViewEventDate());
            bundle1.putString("clientId", CONSTATNTS.clientID);

            bundle1.putString("deviceId", CONSTATNTS.deviceID);


            // A logged-in user gets "Logged in" and the stored customer number, which may be null;
            // a guest gets "Guest" and an empty userId, so the key is always present.
            if (loginstatus) {

                SharedPreferences prefscust = getSharedPreferences("CustomerNumberPref", Context.MODE_PRIVATE);
                String customerNumBase = prefscust.getString("CustomerNumber", null);


                bundle1.putString("userId", customerNumBase);
                bundle1.putString("userStatus", "Logged in");
                bundle1.putString("userType", "member");
            } else {
                bundle1.putString("userStatus", "Guest");
                bundle1.putString("userType", "guest");
                bundle1.putString("userId", "");
            }

            bundle1.putString("previousScreenName",previousScreenName);
            bundle1.putString("screenName",screenName);
            bundle1.putString("buttonName", buttonClick);

            mFirebaseAnalytics.logEvent("ctaClick", bundle1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Logs "sideNavigationClick" with the screen name fixed as "SideMenu"; it uses the same fresh
     * login lookup as ctaClick.
     */
    public void sideNavigationClick(String buttonClick, String previousScreenName){
        try {
            boolean loginstatus = false;

            SharedPreferences pref1 = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
            loginstatus = pref1.getBoolean("isloggedin", false);

// A "Logout" tap (any case) also clears Utils.tokenRoleCode before the event is built; the null
// check lets a null button name through without throwing.
if (buttonClick!=null &&buttonClick.equalsIgnoreCase("Logout")){
    Utils.tokenRoleCode = "";
}
            Bundle bundle1 = new Bundle();

            bundle1.putString("dateTimeStamp", Utils.screenViewEventDate());
            bundle1.putString("clientId", CONSTATNTS.clientID);

            bundle1.putString("deviceId", CONSTATNTS.deviceID);


            if (loginstatus) {

                SharedPreferences prefscust = getSharedPreferences("CustomerNumberPref", Context.MODE_PRIVATE);
                String customerNumBase = prefscust.getString("CustomerNumber", null);


                bundle1.putString("userId", customerNumBase);
                bundle1.putString("userStatus", "Logged in");
                bundle1.putString("userType", "member");
            } else {
                bundle1.putString("userStatus", "Guest");
                bundle1.putString("userType", "guest");
                bundle1.putString("userId", "");
            }

            bundle1.putString("previousScreenName",previousScreenName);
            bundle1.putString("screenName","SideMenu");
            bundle1.putString("buttonName", buttonClick);

            mFirebaseAnalytics.logEvent("sideNavigationClick", bundle1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs "socialClick" for a social app link opened from the side menu, with the same user
     * fields as sideNavigationClick.
     */
    public void socialMediaClick(String appName, String previousScreenName){
        try {
            boolean loginstatus = false;

            SharedPreferences pref1 = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
            loginstatus = pref1.getBoolean("isloggedin", false);


            Bundle bundle1 = new Bundle();

            bundle1.putString("dateTimeStamp", Utils.screenViewEventDate());
            bundle1.putString("clientId", CONSTATNTS.clientID);

            bundle1.putString("deviceId", CONSTATNTS.deviceID);


            if (loginstatus) {

                SharedPreferences prefscust = getSharedPreferences("CustomerNumberPref", Context.MODE_PRIVATE);
                String customerNumBase = prefscust.getString("CustomerNumber", null);


                bundle1.putString("userId", customerNumBase);
                bundle1.putString("userStatus", "Logged in");
                bundle1.putString("userType", "member");
            } else {
                bundle1.putString("userStatus", "Guest");
                bundle1.putString("userType", "guest");
                bundle1.putString("userId", "");
            }

            bundle1.putString("previousScreenName",previousScreenName);
            bundle1.putString("screenName","SideMenu");
            bundle1.putString("appName", appName);

            mFirebaseAnalytics.logEvent("socialClick", bundle1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A span that draws and measures text with a given Typeface while faking any bold or italic
     * style the current paint had that the new typeface lacks. It is an inner class, so each
     * instance keeps a reference to its activity.
     */
    public class CustomTypefaceSpan extends TypefaceSpan {
        private final Typeface newType;

        CustomTypefaceSpan(String family, Typeface type) {
            super(family);
            newType = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Both draw and measure go through the same helper, so the measured text width matches
            // what is drawn.
            applyCustomTypeFace(ds, newType);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyCustomTypeFace(paint, newType);
        }

        /**
         * fake holds the style bits present on the old typeface but missing from tf. Old
         * BOLD_ITALIC (3) with tf NORMAL (0) gives fake 3, so bold and italic are both simulated;
         * with tf BOLD (1) it gives 3 & ~1 = 2, so only italic is simulated. No old typeface
         * counts as style 0, and nothing is faked. A null tf throws.
         */
        private void applyCustomTypeFace(Paint paint, Typeface tf) {
            int oldStyle;
            Typeface old = paint.getTypeface();
            if (old == null) {
                oldStyle = 0;
            } else {
                oldStyle = old.getStyle();
            }

            int fake = oldStyle & ~tf.getStyle();
            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }
            if ((fake & Typeface.ITALIC) != 0) {
                // A skew of -0.25 slants the glyphs to look italic.
                paint.setTextSkewX(-0.25f);
            }

            paint.setTypeface(tf);
        }
    }


    /**
     * Passes date and time to Utils.parseDate with the source pattern "yyyy-MM-dd'T'HH:mm:ss" and
     * a date-only or time-only output pattern; any parse exception is printed and ignored.
     */
    public void huaweiPurDone(String date, String time, String currency, String price, String qty) {

        try {
            date = Utils.parseDate(date, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd");
            time = Utils.parseDate(time, "yyyy-MM-dd'T'HH:mm:ss", "HH:mm:ss");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same date and time conversion as huaweiPurDone, applied to the arguments of a payment start.
     */
    public void huaweiStartPay(String date, String time, String currency, String price, String qty) {

        try {
            date = Utils.parseDate(date, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd");
            time = Utils.parseDate(time, "yyyy-MM-dd'T'HH:mm:ss", "HH:mm:ss");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Same date and time conversion as huaweiPurDone, applied to the arguments of an add-to-cart.
     */
    public void huaweiAddtoCart(String date, String time, String currency, String price, String qty) {

        try {
            date = Utils.parseDate(date, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd");
            time = Utils.parseDate(time, "yyyy-MM-dd'T'HH:mm:ss", "HH:mm:ss");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /*
    JSON for pointing a view event to site core Analytics
     */

    public JSONObject siteCoreViewEventJSon(String displayPage) {
        // Builds the view-event payload; with org.json, putting a null value removes that key, so
        // "language" is left out when Utils.devicelocale is null.
        JSONObject siteCoreJson = new JSONObject();
        try {
            siteCoreJson.put("channel", "MOBILE_APP");
            siteCoreJson.put("client_key", CONSTATNTS.siteCoreclient_key);
            siteCoreJson.put("browser_id", CONSTATNTS.browserID);
            // This uses Utils.devicelocale, which onCreate sets only when no language has been
            // saved, so a saved choice is not reflected here.
            siteCoreJson.put("language", Utils.devicelocale);
            siteCoreJson.put("currency", Utils.currency);
            siteCoreJson.put("pos", "J9Android");
            siteCoreJson.put("page", displayPage);
            siteCoreJson.put("type", "VIEW");
            // country is always sent as an empty string.
            siteCoreJson.put("country", "");

            Utils.i("ViewEvent", String.valueOf(siteCoreJson));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Utils.v("TAG", "siteCoreViewEventJSon: " + displayPage + "---" + siteCoreJson);
        // The object is returned even when a put threw, so the caller may get a partly filled
        // payload.
        return siteCoreJson;
    }

    private void initCleverTap() {
    }

    public void initMoEngage() {
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from another screen, so MoEngage gets a chance
        // to show an in-app message each time this activity becomes visible.
        MoEInAppHelper.getInstance().showInApp(this);
    }
}
