/*
 * Runs the sign-in screen. It checks the typed email and password, sends them to the login
 * service, and then runs a chain of follow-up requests. Every response and error goes through one
 * shared APIClientListener, which branches on the request code. A successful login stores the
 * returned token, reads the token's role, may fetch savers club membership, and finally fetches
 * the user profile. The profile is written to the local database and preferences before the screen
 * routes onward. State is shared through this activity's fields, which the analytics methods
 * reuse, and through static Utils fields; analytics event responses and failures are ignored.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.gardania.jazeeraairways.Models.AllPromoCodeDataListResponse;
import com.gardania.jazeeraairways.Models.EditProfileBO;
import com.gardania.jazeeraairways.Models.GetSaverClubMemberDetailsResponse;
import com.gardania.jazeeraairways.Models.GetTokenResponse;
import com.gardania.jazeeraairways.Models.PromoCodeDataListResponse;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;
import com.gardania.jazeeraairways.network.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Three intent extras decide how login runs: passengerDetails, promoLogin and page. Together they
 * choose the login method, which follow-up calls run, and where the user lands once the profile
 * arrives.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Only given a font here; the password read by validation and the remember logic comes from
     * passwd_Edit.
     */
    private EditText emailidEdit;
    private EditText passwdEdit;
    private Button login_button;
    private TextView forgot_passwrd;
    private LinearLayout register_layout;
    private CheckBox remembercheckbox;
    /**
     * Set by validateData and read by callLoginApI, so validation must run before every login
     * request.
     */
    private String stremail, strpwd;
    /**
     * One callback is shared by every request this screen sends; onSuccessResponse and onError
     * branch on the request code string passed with each call.
     */
    private APIClientListener listener;
    private JSONObject loginobject;
    private SharedPreferences preferences;
    /**
     * Holds the stored profile and travel documents, which are replaced on each successful profile
     * fetch; it is also used for ISD code and country name lookups.
     */
    private MyDatabaseHelper databaseHelper;
    private TextInputEditText passwd_Edit;
    private TextView error_text;
    private TextView heading_text;
    private TextView noaccount;
    private TextView register;
    /**
     * Filled from the first entry of the profile's email, phone and address lists. If a list is
     * empty or null the field keeps its earlier value, which may still be null when analytics
     * reads it.
     */
    private String emailadd, cityval, phone;
    private ImageView closebtn;
    /**
     * Profile values copied from the user-details response so that siteCoreIdentity and
     * adjustLoginEvent can read them after that handler has set them.
     */
    String title, fname, lname, gender, dob, country;
    /**
     * True when opened from the passenger flow. It switches the login call to PUT, delays the
     * profile fetch until after the role lookup, and routes to PassangerDetailsActivity instead of
     * home.
     */
    private boolean passengerDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All setup runs inside one try, so an exception here is only printed and the screen keeps
        // whatever was set up before it.
        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_login);
            init();
            // Fonts are loaded into AppController's static fields first, because the setTypeface
            // calls below read them.
            AppController.getInstance().loadFonts();
            emailidEdit.setTypeface(AppController.mediumFont);
            passwdEdit.setTypeface(AppController.regularFont);
            remembercheckbox.setTypeface(AppController.regularFont);
            forgot_passwrd.setTypeface(AppController.regularFont);
            login_button.setTypeface(AppController.mediumFont);
            heading_text.setTypeface(AppController.regularFont);
            noaccount.setTypeface(AppController.regularFont);
            register.setTypeface(AppController.mediumFont);

            databaseHelper = new MyDatabaseHelper(LoginActivity.this);


            String pageActivity = getIntent().getStringExtra("page");
            // Both flags default to false when the caller does not pass them.
            passengerDetails = getIntent().getBooleanExtra("passengerDetails", false);
            promoLogin = getIntent().getBooleanExtra("promoLogin", false);


            // Keys and values in LoginPreferences are both Base64-encoded by encrypt, so every
            // lookup must encode the key the same way. The encoded "default" is the fallback when
            // nothing has been remembered.
            preferences = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
            String loginName = preferences.getString(encrypt("rememberusername"), encrypt("default"));
            String loginpassword = preferences.getString(encrypt("rememberpassword"), encrypt("default"));

            String encodedloginname = decrypt(loginName);
            String encodedloginpassword = decrypt(loginpassword);

            // Remembered credentials, when present, are decoded into the email and password
            // fields. The checkbox stays unchecked in both branches, so the user must tick it
            // again for the next save to keep them.
            if (loginpassword.equals("default") || encodedloginname.equals("default")) {
                remembercheckbox.setChecked(false);
            } else {
                remembercheckbox.setChecked(false);
                emailidEdit.setText(encodedloginname);
                passwd_Edit.setText(encodedloginpassword);
            }
            // Long press is turned off and the selection callback refuses to create an action
            // mode, so the email field never shows a copy or paste menu.
            emailidEdit.setLongClickable(false);
            emailidEdit.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode actionmode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode actionmode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode actionmode, MenuItem menuitem) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode actionmode) {

                }
            });
            // The requests form a chain. loginapi leads to token storage and getToken; getToken
            // may lead to getSaversClubMemberDetails; and one of these leads to UserDetails, which
            // ends the flow.
            listener = new APIClientListener() {
                @Override
                public void onSuccessResponse(String response, String requestCode) {
                    if ("loginapi".equalsIgnoreCase(requestCode)) {
                        // The token is saved before the follow-up requests go out. Outside the
                        // passenger flow, doGetTokenParsing already requests user details here,
                        // before the role is known.
                        doGetTokenParsing(response);
                        siteCoreLogin("Login");
                        callGetTokenApiCall();
                    } else if ("getToken".equalsIgnoreCase(requestCode)) {
                        try {
                            // A parse failure or missing nested object throws and is caught below,
                            // which also skips every follow-up call from this branch.
                            GetTokenResponse getTokenResponse = new Gson().fromJson(response, GetTokenResponse.class);
                            if (getTokenResponse != null) {
                                Utils.getTokenResponse = getTokenResponse;
                                // A missing or empty role code becomes an empty string. A null
                                // response leaves the previous Utils.tokenRoleCode unchanged.
                                if (getTokenResponse.data.roles.base.roleCode == null || getTokenResponse.data.roles.base.roleCode.isEmpty()) {
                                    Utils.tokenRoleCode = "";
                                } else {
                                    Utils.tokenRoleCode = getTokenResponse.data.roles.base.roleCode;
                                }
                            }
                            // Only the WWWC role needs the membership lookup. Otherwise the
                            // passenger flow goes straight to user details, and the normal flow
                            // has already requested them.
                            if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                callGetSaversClubMemberDetailsApiCall();
                            } else if (passengerDetails) {
                                callGetUserDetails();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if ("getSaversClubMemberDetails".equalsIgnoreCase(requestCode)) {
                        try {
                            GetSaverClubMemberDetailsResponse getSaverClubMemberDetailsResponse = new Gson().fromJson(response, GetSaverClubMemberDetailsResponse.class);
                            if (getSaverClubMemberDetailsResponse != null) {
                                Utils.getSaverClubMemberDetailsResponse = getSaverClubMemberDetailsResponse;
                                // The acting role overrides the token role in both static fields.
                                // When it is empty both are cleared and no user-details call is
                                // made from this branch.
                                if (getSaverClubMemberDetailsResponse.actingRole == null || getSaverClubMemberDetailsResponse.actingRole.isEmpty()) {
                                    Utils.tokenRoleCode = "";
                                    Utils.saversClubMemberRoleCode = "";
                                } else {
                                    Utils.tokenRoleCode = getSaverClubMemberDetailsResponse.actingRole;
                                    Utils.saversClubMemberRoleCode = getSaverClubMemberDetailsResponse.actingRole;

                                    // The plan's membership number picks the member type label;
                                    // for example, 2 is recorded as Duo.
                                    addMoengageSaverCLubMemberType(Utils.getSaverClubMemberDetailsResponse.plan.membership);
                                    if (passengerDetails) {
                                        callGetUserDetails();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if ("UserDetails".equalsIgnoreCase(requestCode)) {
                        // In the promo flow the progress dialog stays up until the promo list
                        // response dismisses it.
                        if (!(promoLogin)) {
                            dismissDialog();
                        }
                        Bundle bundle = new Bundle();
                        String eventName = "login_method";
                        bundle.putString("method", eventName);
                        // Parsed without a null check, so a missing data or userPerson object
                        // throws out of this handler.
                        EditProfileBO profileResp = new Gson().fromJson(response, EditProfileBO.class);
                        String fname = profileResp.data.userPerson.name.first;
                        String lname = profileResp.data.userPerson.name.last;
                        // The customer number goes into its own preferences file,
                        // CustomerNumberPref, so the clear() on LoginPreferences below does not
                        // remove it.
                        SharedPreferences pref = LoginActivity.this.getSharedPreferences("CustomerNumberPref", MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("CustomerNumber", profileResp.data.userPerson.customerNumber);
                        editor.apply();
                        if (profileResp.data.userPerson.emailList != null) {
                            if (profileResp.data.userPerson.emailList.size() > 0) {
                                emailadd = profileResp.data.userPerson.emailList.get(0).email;
                            }
                        }
                        if (profileResp.data.userPerson.phoneNumbersList != null) {
                            if (profileResp.data.userPerson.phoneNumbersList.size() > 0) {
                                phone = profileResp.data.userPerson.phoneNumbersList.get(0).number;
                            }
                        }
                        if (profileResp.data.userPerson.addresses != null) {
                            if (profileResp.data.userPerson.addresses.size() > 0) {
                                if (profileResp.data.userPerson.addresses.get(0).city != null) {
                                    cityval = profileResp.data.userPerson.addresses.get(0).city;
                                }
                            }
                        }
                        // The old profile row is deleted before inserting, which keeps a single
                        // stored profile.
                        databaseHelper.deleterUSerprofile();
                        databaseHelper.insertuserprofile(profileResp.data.userPerson.name.title, profileResp.data.userPerson.name.first, profileResp.data.userPerson.name.last, profileResp.data.userPerson.dobDetails.gender, profileResp.data.userPerson.dobDetails.dateOfBirth, profileResp.data.userPerson.dobDetails.nationality, profileResp.data.userPerson.dobDetails.residentCountry, emailadd, cityval, phone);

                        dob = profileResp.data.userPerson.dobDetails.dateOfBirth;
                        gender = profileResp.data.userPerson.dobDetails.gender;
                        title = profileResp.data.userPerson.name.title;
                        country = profileResp.data.userPerson.dobDetails.nationality;

                        List<EditProfileBO.TravelDocuments> traveldocs = profileResp.data.userPerson.travelDocumentslist;

                        // Travel documents are replaced only when the list is present; a null list
                        // leaves the stored documents as they were.
                        if (traveldocs != null) {
                            databaseHelper.deleteTraveldocs();
                            for (int i = 0; i < traveldocs.size(); i++) {
                                databaseHelper.inserttraveldocs(traveldocs.get(i).birthCountry, traveldocs.get(i).issuedByCode, traveldocs.get(i).documentTypeCode, traveldocs.get(i).issuedDate, traveldocs.get(i).expirationDate, traveldocs.get(i).number);
                            }
                        }
                        // code is built from the ISD code looked up for the resident country. If
                        // the lookup returns 44, code becomes +44, and analytics later joins it to
                        // the phone as +44-<phone>.
                        String isd = databaseHelper.getIsdCode(profileResp.data.userPerson.dobDetails.residentCountry);
                        code = "+" + isd;
                        if (Utils.clever_tap_enable) {
                            setupClevertapProfile(profileResp.data.userPerson.customerNumber, fname, lname, emailidEdit.getText().toString(), phone, profileResp.data.userPerson.dobDetails.dateOfBirth, profileResp.data.userPerson.dobDetails.gender, code, profileResp.data.userPerson.dobDetails.nationality, profileResp.data.userPerson.dobDetails.residentCountry, cityval);
                            setupClevertap(profileResp.data.userPerson.customerNumber, fname + " " + lname, emailidEdit.getText().toString(),
                                    phone, profileResp.data.userPerson.dobDetails.dateOfBirth, profileResp.data.userPerson.dobDetails.gender, code);
                        }

                        // clear() wipes every LoginPreferences entry, which is why both remember
                        // branches rewrite their keys. apply() updates the in-memory values at
                        // once, so siteCoreIdentity below already reads isloggedin as true.
                        preferences = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor1 = preferences.edit();
                        editor1.clear();
                        editor1.putString(encrypt("username"), encrypt(emailidEdit.getText().toString()));
                        editor1.putString(encrypt("password"), encrypt(passwd_Edit.getText().toString()));
                        editor1.putString(encrypt("firstname"), encrypt(fname));
                        editor1.putString(encrypt("lastname"), encrypt(lname));
                        editor1.putBoolean("isloggedin", true);
                        // When the box is ticked, the typed credentials are saved as the
                        // remembered pair. Otherwise the encoded default values are written, which
                        // onCreate treats as nothing remembered.
                        if (remembercheckbox.isChecked()) {
                            editor1.putString(encrypt("rememberusername"), encrypt(emailidEdit.getText().toString()));
                            editor1.putString(encrypt("rememberpassword"), encrypt(passwd_Edit.getText().toString()));
                            editor1.putBoolean("remembered", true);
                        } else {
                            editor1.putString(encrypt("rememberusername"), encrypt("default"));
                            editor1.putString(encrypt("rememberpassword"), encrypt("default"));
                            editor1.putBoolean("remembered", false);
                        }
                        editor1.apply();
                        // Users without the WWWC role get member type 0, which maps to
                        // NotApplicable.
                        if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                            addMoengageSaverCLubMemberType(0);
                        }


                        // A page extra other than splash leaves the user on this screen with no
                        // navigation.
                        if (getIntent().getStringExtra("page") != null) {
                            if (getIntent().getStringExtra("page").equals("splash")) {
                                Intent going = new Intent(LoginActivity.this, SplashScreen1.class);
                                startActivity(going);
                                finish();
                            }
                        } else {
                            if (passengerDetails) {
                                // Result code 2 is set for the caller, then the home screen starts
                                // in a new task that clears the back stack.
                                if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                                    Intent returnIntent = new Intent();
                                    setResult(2, returnIntent);

                                    Intent goHome = new Intent(LoginActivity.this, SliderMenuActivity.class);
                                    goHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(goHome);
                                    finish();
                                } else {
                                    // Passenger data received by this screen is forwarded
                                    // unchanged to the passenger screen, and this activity is not
                                    // finished.
                                    Intent summerydata = new Intent(LoginActivity.this, PassangerDetailsActivity.class);
                                    summerydata.putExtra("login", true);
                                    summerydata.putExtra("totlamount", getIntent().getStringExtra("totlamount"));
                                    summerydata.putExtra("passdata", getIntent().getStringExtra("passdata"));
                                    summerydata.putExtra("tripcellres", getIntent().getStringExtra("tripcellres"));
                                    summerydata.putExtra("summarydata", (ArrayList) getIntent().getSerializableExtra("summarydata"));
                                    summerydata.putExtra("spclFareCheck", getIntent().getSerializableExtra("spclFareCheck"));
                                    summerydata.putExtra("unaccompaniedminorAmount", getIntent().getSerializableExtra("unaccompaniedminorAmount"));
                                    startActivity(summerydata);
                                }
                            } else {
                                // For promo logins the screen stays open until the full promo list
                                // has loaded; that response handler then finishes it.
                                if (promoLogin) {
                                    getAllPromoCodesList();
                                } else {
                                    Intent returnIntent = new Intent();
                                    setResult(2, returnIntent);

                                    Intent goHome = new Intent(LoginActivity.this, SliderMenuActivity.class);
                                    goHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(goHome);
                                    finish();
                                }
                            }
                        }
                        // The analytics calls run after navigation has started and read the field
                        // values set above.
                        customLoginSuccess("Login", "Home Screen", "Success", "1", profileResp.data.userPerson.customerNumber);
                        siteCoreIdentity("login page", fname, lname, profileResp.data.userPerson);
                        adjustLoginEvent(fname, lname, profileResp.data.userPerson);

                    } else if (requestCode.equalsIgnoreCase("postsiteCore") || requestCode.equalsIgnoreCase("postsiteCoreIdentity") || requestCode.equalsIgnoreCase("siteCoreClearCart") || requestCode.equalsIgnoreCase("postsiteCorelOGIN")) {
                        // analytics event responses need no handling
                    } else if (requestCode.equalsIgnoreCase("promoCodeDataList")) {
                        // Clears and refills the shared total promo list, then finishes on every
                        // path, including a parse failure.
                        dismissDialog();
                        try {
                            if (Utils.totalPromoCodeList != null && !Utils.totalPromoCodeList.isEmpty()) {
                                Utils.totalPromoCodeList.clear();
                            }
                            PromoCodeDataListResponse promoCodeDataListResponse = new Gson().fromJson(response, PromoCodeDataListResponse.class);
                            if (promoCodeDataListResponse.promoCode != null) {
                                if (promoCodeDataListResponse.promoCode.promoCode != null && promoCodeDataListResponse.promoCode.promoCode.size() > 0) {
                                    for (int i = 0; i < promoCodeDataListResponse.promoCode.promoCode.size(); i++) {
                                        Utils.totalPromoCodeList.add(promoCodeDataListResponse.promoCode.promoCode.get(i));
                                    }
                                    finish();
                                } else {
                                    finish();
                                }
                            } else {
                                finish();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            finish();
                        }
                    } else if (requestCode.equalsIgnoreCase("allPromoCodeDataList")) {
                        // The all-promo-codes list is replaced by the response contents. finish()
                        // sits after the try, so the screen closes even when parsing fails.
                        dismissDialog();
                        try {
                            AllPromoCodeDataListResponse allPromoCodeDataListResponse = new Gson().fromJson(response, AllPromoCodeDataListResponse.class);
                            if (Utils.allPromoCodesList != null && !Utils.allPromoCodesList.isEmpty()) {
                                Utils.allPromoCodesList.clear();
                            }
                            if (allPromoCodeDataListResponse.promoCode != null) {
                                if (allPromoCodeDataListResponse.promoCode.promoCode != null && allPromoCodeDataListResponse.promoCode.promoCode.size() > 0) {
                                    for (int i = 0; i < allPromoCodeDataListResponse.promoCode.promoCode.size(); i++) {
                                        Utils.allPromoCodesList.add(allPromoCodeDataListResponse.promoCode.promoCode.get(i));
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();
                    }
                }

                @Override
                public void onError(String errorResp, String requestCode) {
                    // The progress dialog is dismissed for every error, including errors from
                    // analytics calls.
                    dismissDialog();
                    // An expired-password message sends the user to change the password, carrying
                    // the typed email. It matches the exact server text, ignoring case.
                    if (errorResp.equalsIgnoreCase("Your password is expired please reset password")) {
                        Intent intent = new Intent(LoginActivity.this, ChangePasswordActivity.class);
                        intent.putExtra("email", emailidEdit.getText().toString());
                        startActivity(intent);
                    } else {
                        // Failures of analytics events, failures of the token fetch, and network
                        // errors show nothing to the user.
                        if (requestCode.equalsIgnoreCase("postsiteCore") || requestCode.equalsIgnoreCase("postsiteCoreIdentity") || requestCode.equalsIgnoreCase("siteCoreClearCart") || requestCode.equalsIgnoreCase("postsiteCorelOGIN") || requestCode.equalsIgnoreCase("getToken") || errorResp.equalsIgnoreCase(getString(R.string.network_error))) {
                            // these failures are ignored silently
                        } else {
                            if ("loginapi".equalsIgnoreCase(requestCode)) {
                                // In the passenger flow, a ParseError on the login call continues
                                // with the token fetch instead of failing the login.
                                if (passengerDetails && errorResp.equalsIgnoreCase("ParseError")) {
                                    callGetTokenApiCall();
                                } else {
                                    customLogin("Login", "Home Screen", "Fail", "");
                                    showErrorDialog();
                                }
                            } else if (errorResp.equalsIgnoreCase(getString(R.string.request_timeout))) {
                                showErrorDialog(LoginActivity.this, errorResp);
                                siteCoreClearCart("Login");
                            } else if (requestCode.equalsIgnoreCase("getSaversClubMemberDetails")) {
                                Utils.tokenRoleCode = "";
                                if (passengerDetails) {
                                    callGetUserDetails();
                                }
                            } else {
                                showErrorDialog();
                            }
                        }
                    }
                }
            };


            // Login is sent only after validateData passes, which also fills stremail and strpwd.
            login_button.setOnClickListener(v -> {
                if (validateData()) {
                    callLoginApI();
                }
            });
            register_layout.setOnClickListener(v -> {
                Intent going = new Intent(LoginActivity.this, RegistrationActivity.class);
                // The registration screen learns which flow it came from, passenger or login,
                // through one of two boolean extras.
                if (passengerDetails) {
                    going.putExtra("passengerDetails", true);
                } else {
                    going.putExtra("login", true);
                }
                startActivity(going);
                ctaClick("Register Now", "Login", "SideMenu/Registration/Home Screen");
            });

            // Closing finishes without setting a result, then records the button tap.
            closebtn.setOnClickListener(v -> {
                finish();
                ctaClick("Close", "Login", "SideMenu/Registration/Home Screen");

            });
            forgot_passwrd.setOnClickListener(v -> {
                Intent going = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                startActivity(going);
                ctaClick("Forgot Password", "Login", "SideMenu/Registration/Home Screen");
            });
            // A page-view analytics event is sent once all listeners are attached.
            screenViewEvent("Login", "SideMenu/Registration/Home Screen");
            siteCoreViewEvent("Login");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read from the promoLogin extra in onCreate. It keeps the progress dialog open after the
     * profile loads and sends the flow to the promo list request.
     */
    boolean promoLogin;

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Checks in a fixed order and stops at the first failure: empty email, bad email format, empty
     * password, then the password rule. Email problems appear on the field itself, password
     * problems in error_text. On success the error text is hidden and the button style is reset.
     */
    private boolean validateData() {
        stremail = emailidEdit.getText().toString();
        strpwd = passwd_Edit.getText().toString();
        if (TextUtils.isEmpty(stremail)) {
            emailidEdit.setError(getString(R.string.email_error));
            return false;
        } else if (!Utils.isValidEmail(stremail)) {
            emailidEdit.setError(getString(R.string.incorrect_email));
            return false;
        } else if (TextUtils.isEmpty(strpwd)) {
            error_text.setVisibility(View.VISIBLE);
            error_text.setText(getString(R.string.pass_word));
            return false;
        } else if (!Utils.isValidPassword(strpwd)) {
            error_text.setVisibility(View.VISIBLE);
            error_text.setText(getString(R.string.password_regex));
            return false;
        }
        error_text.setVisibility(View.GONE);
        login_button.setBackground(getResources().getDrawable(R.drawable.rounded_button));
        login_button.setTextColor(getResources().getColor(R.color.colorDarkBlue));
        return true;
    }

    /**
     * Binds the views. It must run right after setContentView and before any view field is used.
     */
    private void init() {
        emailidEdit = (EditText) findViewById(R.id.emailidEdit);
        passwdEdit = (EditText) findViewById(R.id.passwdEdit);
        login_button = (Button) findViewById(R.id.login_button);
        forgot_passwrd = (TextView) findViewById(R.id.forgot_passwrd);
        register_layout = (LinearLayout) findViewById(R.id.register_layout);
        remembercheckbox = (CheckBox) findViewById(R.id.remembercheckbox);
        passwd_Edit = (TextInputEditText) findViewById(R.id.passwd_Edit);
        error_text = (TextView) findViewById(R.id.error_text);
        error_text.setVisibility(View.GONE);
        heading_text = (TextView) findViewById(R.id.heading_text);
        noaccount = (TextView) findViewById(R.id.noaccount);
        register = (TextView) findViewById(R.id.register);
        closebtn = (ImageView) findViewById(R.id.closebtn);
        error_text.setVisibility(View.GONE);
        login_button.setBackground(getResources().getDrawable(R.drawable.rounded_button));
        login_button.setTextColor(getResources().getColor(R.color.colorDarkBlue));
    }

    /**
     * Sends the typed username and password with a fixed domain and channel. If building the JSON
     * throws, the partly filled object is still sent.
     */
    private void callLoginApI() {
        try {
            loginobject = new JSONObject();
            JSONObject secData = new JSONObject();
            secData.put("username", stremail);
            secData.put("alternateIdentifier", "");
            secData.put("password", strpwd);
            secData.put("domain", "WWW");
            secData.put("location", "");
            secData.put("channelType", "API");
            loginobject.put("credentials", secData);
            loginobject.put("applicationName", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress dialog shown here is closed by the user-details, promo or error handlers.
        displayDialog(LoginActivity.this);
        String token = CONSTATNTS.TOKEN;
        // The passenger flow uses PUT and the normal flow uses POST, against the same token
        // endpoint and with the same request code.
        if (passengerDetails) {
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(token, loginobject, "PUT", LoginActivity.this, listener, "logintoken", "loginapi");
        } else {
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(token, loginobject, "Post", LoginActivity.this, listener, "logintoken", "loginapi");
        }
    }

    /**
     * Fetches token details with a GET; the response sets the role code that decides the next
     * request.
     */
    private void callGetTokenApiCall() {
        String token = CONSTATNTS.TOKEN;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(token, null, "Get", LoginActivity.this, listener, "logintoken", "getToken");
    }

    /**
     * Fetches savers club membership with a GET; its handler replaces the role codes and records
     * the member type.
     */
    private void callGetSaversClubMemberDetailsApiCall() {
        String getSaverClub = CONSTATNTS.getSaversClubMemberDetails;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(getSaverClub, null, "Get", LoginActivity.this, listener, "logintoken", "getSaversClubMemberDetails");
    }

    /**
     * Encodes the value's bytes, in the platform default charset, as Base64 with DEFAULT flags,
     * which wraps long output and ends it with a newline; a null value throws. The same encoding
     * is used for preference keys and values, so encoding a key twice yields identical text.
     */
    public static String encrypt(String value) {
        return Base64.encodeToString(value.getBytes(), Base64.DEFAULT);
    }

    /**
     * Dialing-code prefix such as +44, built in the user-details handler; empty until the profile
     * arrives.
     */
    String code = "";

    /**
     * Extracts the token from the login response and saves it in TokenPref under the key token.
     * Outside the passenger flow it also starts the user-details request; a parse exception stops
     * both steps.
     */
    private void doGetTokenParsing(String response) {
        try {
            String getTokenResp = ResponseParser.Instance().paresToken(response, this);
            SharedPreferences pref = this.getSharedPreferences("TokenPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("token", getTokenResp);
            editor.apply();
            if (!passengerDetails) {
                callGetUserDetails();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back only closes the screen, without setting a result.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Requests the signed-in user's profile; its UserDetails response ends the login chain.
     */
    private void callGetUserDetails() {
        String getSaverDetails = CONSTATNTS.GET_USER_DETAILS;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(getSaverDetails, null, "Get", LoginActivity.this, listener, "login", "UserDetails");
    }

    private void setupClevertap(String id, String Name, String email, String phone, String dob, String gender, String code) {
        huaweiSignin(Name, email, code + "-" + phone);
    }

    private void setupClevertapProfile(String id, String fname, String lname, String email, String phone, String dob, String gender, String code, String nationality, String residence, String city) {
    }

    /**
     * Shows the login-failed dialog with the two credential messages separated by a blank line,
     * and logs the same text as a popup event. OK only dismisses the dialog.
     */
    public void showErrorDialog() {
        try {
            Dialog popup_gender = new Dialog(LoginActivity.this, R.style.AppThemeDialog);
            popup_gender.setContentView(R.layout.session_layout);
            popup_gender.show();
            TextView btn_ok = (TextView) popup_gender.findViewById(R.id.ok);
            TextView heading_text = (TextView) popup_gender.findViewById(R.id.session);
            TextView expired = (TextView) popup_gender.findViewById(R.id.expired);
            btn_ok.setText(getResources().getString(R.string.okbutton));
            heading_text.setText(getResources().getString(R.string.login_failed));
            String expiredstr1 = getResources().getString(R.string.incorrect_check_credentials_and_try_again);
            String expiredstr2 = getResources().getString(R.string.incorrect_check_credentials_and_try_again2);
            expired.setText(expiredstr1 + "\n\n" + expiredstr2);

            customPopup("Login", "Home Screen", expiredstr1 + " " + expiredstr2);
            btn_ok.setOnClickListener(view -> {
                popup_gender.dismiss();
                ctaClick("OK", "Login", "SideMenu/Registration");
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an IDENTITY event built from profile fields filled by the user-details handler, so it
     * must run after them. It then sets the same user attributes in MoEngage and tracks a SignIn
     * event; any exception stops the remaining steps.
     */
    private void siteCoreIdentity(String page, String fname, String lname, EditProfileBO.UserPerson userPerson) {
        JSONArray identifiersArray = new JSONArray();
        JSONObject eventProperties = new JSONObject();
        JSONObject identifiers = new JSONObject();
        try {
            // The date of birth is reformatted from yyyy-MM-dd'T'HH:mm:ss to the same pattern with
            // a literal Z appended.
            String dob1 = Utils.changeDateformat(dob, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss'Z'");
            identifiers.put("provider", "email");
            identifiers.put("id", emailadd);
            identifiersArray.put(identifiers);
            eventProperties.put("identifiers", identifiersArray);
            eventProperties.put("type", "IDENTITY");
            eventProperties.put("client_key", CONSTATNTS.siteCoreclient_key);
            eventProperties.put("channel", "MOBILE_APP");
            eventProperties.put("language", Utils.devicelocale);
            eventProperties.put("page", page);
            eventProperties.put("pos", "J9Android");
            eventProperties.put("browser_id", CONSTATNTS.browserID);
            eventProperties.put("title", title);
            eventProperties.put("firstname", fname);
            eventProperties.put("lastname", lname);
            eventProperties.put("gender", gender);
            eventProperties.put("dob", dob1);
            eventProperties.put("city", cityval);
            eventProperties.put("country", databaseHelper.getCountryNameByCode(country));
            eventProperties.put("email", emailadd);
            // A phone that already has a plus sign is sent as is; otherwise the dialing code and a
            // dash are prefixed, giving for example +44-7000.
            if (phone != null && phone.contains("+")) {
                eventProperties.put("mobile", phone);
            } else {
                eventProperties.put("mobile", code + "-" + phone);
            }
            Utils.i("IdentityEvent", String.valueOf(eventProperties));
            APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", eventProperties, "Post", LoginActivity.this, listener, "Login", "postsiteCoreIdentity");

            //    Moengage identity

            MoEAnalyticsHelper.INSTANCE.setFirstName(this, fname);
            MoEAnalyticsHelper.INSTANCE.setLastName(this, lname);
            MoEAnalyticsHelper.INSTANCE.setUserName(this, fname + " " + lname);
            // MoEngage gets the code and phone joined with no dash, such as +447000.
            MoEAnalyticsHelper.INSTANCE.setMobileNumber(this, code + phone);
            MoEAnalyticsHelper.INSTANCE.setBirthDate(this, Utils.changeDateformatMoe(dob, "yyyy-MM-dd", "yyyy-MM-dd"));
            MoEAnalyticsHelper.INSTANCE.setEmailId(this, emailadd);
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "MobileCountryCode", code);
            MoEAnalyticsHelper.INSTANCE.setUniqueId(this, emailadd);
            MoEAnalyticsHelper.INSTANCE.setGender(this, Utils.getMoeGender(gender));
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "City", cityval);
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "CountryofResidence", databaseHelper.getSpinnerCountryName(userPerson.dobDetails.residentCountry));
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "Nationality", databaseHelper.getSpinnerCountryName(country));
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "Title", title);
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "LanguagePreference", Utils.devicelocale);
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "DeviceLanguage", Utils.devicelocale);
            // Reads isloggedin, which the user-details handler has just set to true, so after a
            // login this records Member.
            boolean loginBool = LoginActivity.this.getSharedPreferences("LoginPreferences", LoginActivity.this.MODE_PRIVATE).getBoolean("isloggedin", false);
            if (loginBool) {
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "UserType", "Member");
            } else {
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "UserType", "Guest");
            }
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "LastModifiedDate", Utils.getCurrentDateMoe());
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "LastModifiedTime", Utils.getCurrentTimeMoe());

            // SignIn is flagged non-interactive and carries the same contact and country values as
            // the attributes above.
            Properties moe = new Properties();
            moe.addAttribute("Email", emailadd)
                    .addAttribute("Phone", phone)
                    .addAttribute("CountryofResidence", databaseHelper.getSpinnerCountryName(userPerson.dobDetails.residentCountry))
                    .addAttribute("Nationality", databaseHelper.getSpinnerCountryName(country))
                    .addAttribute("Gender", gender)
                    .addAttribute("FirstName", fname)
                    .addAttribute("LastName", lname)
                    .setNonInteractive();
            MoEAnalyticsHelper.INSTANCE.trackEvent(this, "SignIn", moe);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a page-view event whose body comes from siteCoreViewEventJSon; the listener ignores
     * its response and failure.
     */
    public void siteCoreViewEvent(String page) {
        JSONObject eventProperties = siteCoreViewEventJSon(page);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", eventProperties, "Post", LoginActivity.this, listener, "Login", "postsiteCore");
    }

    /**
     * Sends a CLEAR_CART event with the current currency; it is called after a request timeout.
     */
    private void siteCoreClearCart(String page) {
        JSONObject eventProperties = new JSONObject();
        try {
            eventProperties.put("channel", "MOBILE_APP");
            eventProperties.put("client_key", CONSTATNTS.siteCoreclient_key);
            eventProperties.put("browser_id", CONSTATNTS.browserID);
            eventProperties.put("language", Utils.devicelocale);
            eventProperties.put("currency", Utils.currency);
            eventProperties.put("pos", "J9Android");
            eventProperties.put("page", page);
            eventProperties.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(eventProperties));
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", eventProperties, "Post", LoginActivity.this, listener, "Login", "siteCoreClearCart");
    }

    /**
     * Sends a SIGN_IN event with the typed email, right after the login call succeeds.
     */
    private void siteCoreLogin(String page) {
        JSONObject siteCoreLogin = new JSONObject();
        try {
            siteCoreLogin.put("channel", "MOBILE_APP");
            siteCoreLogin.put("client_key", CONSTATNTS.siteCoreclient_key);
            siteCoreLogin.put("browser_id", CONSTATNTS.browserID);
            siteCoreLogin.put("language", Utils.devicelocale);
            siteCoreLogin.put("pos", "J9Android");
            siteCoreLogin.put("page", page);
            siteCoreLogin.put("type", "SIGN_IN");
            siteCoreLogin.put("email", emailidEdit.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreLogin, "Post", LoginActivity.this, listener, "Login", "postsiteCorelOGIN");
    }

    /**
     * Tracks an Adjust login event with profile values as callback parameters. The email comes
     * from the first list entry, so a null or empty list throws and the event is not sent.
     */
    private void adjustLoginEvent(String fname, String lname, EditProfileBO.UserPerson userPerson) {
        AdjustEvent adjustEvent = new AdjustEvent("ADJUST_LOGIN_EVENT_TOKEN");
        try {
            adjustEvent.addCallbackParameter("Email", userPerson.emailList.get(0).email);
            adjustEvent.addCallbackParameter("FirstName", fname);
            adjustEvent.addCallbackParameter("LastName", lname);
            adjustEvent.addCallbackParameter("DateOfBirth", Utils.changeDateformat(userPerson.dobDetails.dateOfBirth, "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy"));
            adjustEvent.addCallbackParameter("Nationality", databaseHelper.getCountryNameByCode(country));
            adjustEvent.addCallbackParameter("CountryOfResidence", databaseHelper.getSpinnerCountryName(userPerson.dobDetails.residentCountry));
            adjustEvent.addCallbackParameter("Phone", userPerson.customerNumber);
            if (phone != null && phone.contains("+")) {
                adjustEvent.addCallbackParameter("Phone", phone);
            } else {
                adjustEvent.addCallbackParameter("Phone", code + "-" + phone);
            }
            Adjust.trackEvent(adjustEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the promo code list. The promoCodeDataList branch refills Utils.totalPromoCodeList
     * and closes the screen.
     */
    private void getPromoCodesList() {
        try {
            String promoCodeDataList = CONSTATNTS.getPromoCodeDataList;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(promoCodeDataList, null, "GET", LoginActivity.this, listener, "LoginActivity", "promoCodeDataList");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests all promo codes with Android appended to the endpoint. The allPromoCodeDataList
     * handler stores them in Utils.allPromoCodesList and closes the screen.
     */
    private void getAllPromoCodesList() {
        try {
            String allPromoCodesList = CONSTATNTS.ALL_PROMO_CODES + "Android";
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(allPromoCodesList, null, "GET", LoginActivity.this, listener, "HomeFragment", "allPromoCodeDataList");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the membership number to a MoEngage member type: 1 is Solo, 2 Duo, 3 Family, 4
     * FamilyPlus. Any other value, including 0, becomes NotApplicable.
     */
    private void addMoengageSaverCLubMemberType(long memberStatus) {
        try {
            if (memberStatus == 1) {
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "JazeeraSaversMemberType", "Solo");

            } else if (memberStatus == 2) {
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "JazeeraSaversMemberType", "Duo");

            } else if (memberStatus == 3) {
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "JazeeraSaversMemberType", "Family");

            } else if (memberStatus == 4) {
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "JazeeraSaversMemberType", "FamilyPlus");

            } else {
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(this, "JazeeraSaversMemberType", "NotApplicable");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
