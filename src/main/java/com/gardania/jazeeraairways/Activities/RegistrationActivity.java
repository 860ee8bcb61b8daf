/*
 * Collects a new member's sign-up details, checks them locally, and sends a registration request
 * once a fresh token has been fetched. A tap on createaccount copies the fields into string
 * members and runs validateData. If the checks pass, GenerateToken is called, and its "Token"
 * response triggers callRegistrationApi. The "registerUSer" response then shows server error
 * codes, or, depending on two intent extras, logs the user in or fires analytics events and
 * closes. Every request reports to the one listener, which branches on the apiName string given
 * with the request. The nationality, residence and dialling-code lists come from the local country
 * table through loadData, while taps on those spinners open a picker whose answer returns through
 * onActivityResult.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.gardania.jazeeraairways.Adapters.CityAdapter;
import com.gardania.jazeeraairways.Adapters.CountryAdapter;
import com.gardania.jazeeraairways.Models.CitiesModel;
import com.gardania.jazeeraairways.Models.CityValues;
import com.gardania.jazeeraairways.Models.CountrySpinnerModel;
import com.gardania.jazeeraairways.Models.CountryvaluesMode;
import com.gardania.jazeeraairways.Models.EditProfileBO;
import com.gardania.jazeeraairways.Models.GetSaverClubMemberDetailsResponse;
import com.gardania.jazeeraairways.Models.GetTokenResponse;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;
import com.gardania.jazeeraairways.network.ResponseParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers such as displayDialog, dismissDialog, encrypt, ctaClick, languagetype and the analytics
 * calls are not declared in this class, so they come from BaseActivity or its ancestors.
 */
public class RegistrationActivity extends BaseActivity {
    /**
     * The three touch/key pairs differ only in the argument to gotoCountrySel. Pair 1 is for the
     * nationality spinner, 2 for residence and 3 for the dialling-code spinner. setSpinclicks
     * attaches each pair to its spinner.
     */
    private View.OnTouchListener spinnerOnTouch = (v, event) -> {
        // Only ACTION_UP opens the nationality picker, so it opens once per tap rather
        // than on every move event. Returning false lets the spinner go on with its own touch
        // handling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            gotoCountrySel(1);
        }
        return false;
    };
    private View.OnKeyListener spinnerOnKey = (v, keyCode, event) -> {
        // Returning true consumes the DPAD_CENTER key, so the spinner's
        // own dropdown does not open over the picker screen.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            gotoCountrySel(1);
            return true;
        }
        return false;
    };
    /**
     * The second pair belongs to the residence spinner. It starts the picker with request 2, so
     * its result lands in the SELECT_RES_COUNTRY branch of onActivityResult.
     */
    private View.OnTouchListener spinnerOnTouch2 = (v, event) -> {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            gotoCountrySel(2);
        }
        return false;
    };
    private View.OnKeyListener spinnerOnKey2 = (v, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            gotoCountrySel(2);
            return true;
        }
        return false;
    };
    /**
     * The third pair belongs to spinner_area, the dialling-code list. Its result lands in the
     * SELECT_CODE branch, which is the only place besides the residence listener that sets
     * areaval.
     */
    private View.OnTouchListener spinnerOnTouch3 = (v, event) -> {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            gotoCountrySel(3);
        }
        return false;
    };
    private View.OnKeyListener spinnerOnKey3 = (v, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            gotoCountrySel(3);
            return true;
        }
        return false;
    };
    private CheckBox checkbox;
    private EditText firstnameEdit;
    private EditText lastnameEdit;
    private EditText emai_idEdit;
    private Spinner nationalityspinner;
    private EditText datebirthEdit;
    private EditText city_townEdit;
    private EditText edit_mobile;
    private TextInputEditText passwordEdit;
    private TextInputEditText reenter_password;
    private Button createaccount;
    private TextView termsconditions;
    private Spinner residencespinner;
    private Spinner spinner_area;
    private Spinner cityspinner;
    private ImageView closebtn;
    private TextView genderEdit;
    private ProgressBar progressBar;
    private TextView password_strength;
    private ProgressBar progressBar1;
    private Spinner titlespinner;
    /**
     * A single callback serves every request this screen makes. The apiName passed with each
     * request is handed back here and picks the branch, so a new request needs a matching name in
     * onSuccessResponse and, where relevant, in onError.
     */
    private com.gardania.jazeeraairways.network.APIClientListener listener;
    /**
     * These are filled when createaccount is tapped and by the spinner listeners. Later callbacks
     * read them after the request returns: the registration body, the login call, the stored
     * preferences and every analytics payload. Editing a field after tapping therefore does not
     * change what is sent.
     */
    private String firstname, lastname, mobilenum, emailaddres, passwd, reenterpwd, birthdate, gender, citytownvalue, nationalityvalue, residencevalue, titlevalue;
    private String token;
    private MyDatabaseHelper databaseHelper;
    /**
     * loadData only appends to these lists, adding placeholders at index 0 each time. Any second
     * call must first clear all five lists, as the resourceCounty branch does, or the entries are
     * duplicated.
     */
    private final ArrayList<CountrySpinnerModel> countrylist = new ArrayList<>();
    private final ArrayList<CountrySpinnerModel> titlelist = new ArrayList<>();
    private final ArrayList<CountrySpinnerModel> nationalitylist = new ArrayList<>();
    private final ArrayList<CitiesModel> cititeslist = new ArrayList<>();
    private final ArrayList<CountrySpinnerModel> CustomListViewValuesArr = new ArrayList<>();
    private List<CountryvaluesMode.Countryvalues> countryArray;
    private JSONArray errorsArray;
    private SharedPreferences preferences;
    /**
     * The three request codes are passed to startActivityForResult in gotoCountrySel and matched
     * again in onActivityResult to decide which field the picker's answer fills.
     */
    int SELECT_COUNTRY = 201;
    int SELECT_RES_COUNTRY = 202;
    int SELECT_CODE = 203;
    /**
     * Both flags are read from the intent and default to false. When a registration succeeds they
     * choose between logging in (passengerDetails), sending events and closing (login), or doing
     * nothing further when both are false.
     */
    boolean passengerDetails;

    boolean login;
    /**
     * Holds the dialling code as bare digits, with no plus sign. It is prefixed as "+" + areaval +
     * "-" + number wherever a phone string is built, and it is compared with "91" in validateData.
     */
    String areaval;
    String usergender;
    LinearLayout reg_code_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        getResources();

        // The helper must exist before loadData runs at the end of onCreate, since loadData reads
        // and may refill the country table through it.
        databaseHelper = new MyDatabaseHelper(this);
        // init assigns every view field, so it has to run before the typeface and filter calls
        // below, which would otherwise use null fields.
        init();
        AppController appController = AppController.getInstance();
        // loadFonts is called first so that the static AppController.regularFont is set before it
        // is applied to each field below.
        appController.loadFonts();
        firstnameEdit.setTypeface(AppController.regularFont);
        lastnameEdit.setTypeface(AppController.regularFont);
        emai_idEdit.setTypeface(AppController.regularFont);
        datebirthEdit.setTypeface(AppController.regularFont);
        city_townEdit.setTypeface(AppController.regularFont);
        edit_mobile.setTypeface(AppController.regularFont);
        passwordEdit.setTypeface(AppController.regularFont);
        reenter_password.setTypeface(AppController.regularFont);
        datebirthEdit.setTypeface(AppController.regularFont);
        checkbox.setTypeface(AppController.regularFont);

        // The city spinner stays disabled until a "recourcecities" response fills its list and
        // enables it.
        cityspinner.setEnabled(false);
        // LengthFilter(19) caps first name, last name and city at 19 characters as they are typed.
        // The Utils filter runs before it on each edit.
        firstnameEdit.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});
        lastnameEdit.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});
        city_townEdit.setFilters(new InputFilter[]{Utils.ignoreFirstWhiteSpace(), new InputFilter.LengthFilter(19)});

        passengerDetails = getIntent().getBooleanExtra("passengerDetails", false);
        login = getIntent().getBooleanExtra("login", false);
        preferences = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);

        listener = new com.gardania.jazeeraairways.network.APIClientListener() {
            @Override
            public void onSuccessResponse(String result, String apiName) {
                dismissDialog();

                // The token is parsed, saved under "token" in TokenPref and the expiry flag is
                // cleared, all before callRegistrationApi runs. If parsing throws, the catch only
                // prints it, so no registration request is sent and nothing is shown.
                if ("Token".equalsIgnoreCase(apiName)) {
                    try {
                        com.gardania.jazeeraairways.Utils.Utils.isTokenExpired = false;
                        token = ResponseParser.Instance().paresToken(result, RegistrationActivity.this);
                        SharedPreferences preferences = getSharedPreferences("TokenPref",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("token", token);
                        editor.apply();
                        callRegistrationApi();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if ("registerUSer".equalsIgnoreCase(apiName)) {
                    dismissDialog();
                    try {
                        Utils.e("TAG", "Register:result---> " + result);
                        JSONObject jObj = new JSONObject(result);
                        // Every entry in "errors" opens its own dialog. Three codes map to
                        // localized messages, and any other code is shown as raw text; for
                        // example, two errors produce two stacked dialogs. The success paths below
                        // run only when the "errors" key is missing.
                        if (jObj.has("errors")) {
                            errorsArray = jObj.getJSONArray("errors");
                            for (int i = 0; i < errorsArray.length(); i++) {
                                JSONObject jsonObject = errorsArray.getJSONObject(i);
                                String errors = jsonObject.getString("code");
                                if ("nsk-server:AgentNameExists".equalsIgnoreCase(errors)) {
                                    showsuccessErrorDialog(RegistrationActivity.this, getString(R.string.name_exists));
                                } else if ("nsk-server:Unknown".equalsIgnoreCase(errors)) {
                                    showsuccessErrorDialog(RegistrationActivity.this, getString(R.string.unknown));
                                } else if ("nsk-server:PasswordPolicy".equalsIgnoreCase(errors)) {
                                    showsuccessErrorDialog(RegistrationActivity.this, getString(R.string.password_notmatch_criteria));
                                } else {
                                    showsuccessErrorDialog(RegistrationActivity.this, errors);
                                }
                            }
                        } else {
                            // passengerDetails is checked first, so when both flags are true only
                            // the login path runs and the analytics block is skipped.
                            if (passengerDetails) {
                                callLoginApI();
                            } else if (login) {

                                new Bundle().putString("method", "sign_up_method");
                                // setupClevertap runs only while Utils.clever_tap_enable is set.
                                // The Adjust event, the toast and the finish below run in either
                                // case.
                                if (Utils.clever_tap_enable)
                                    setupClevertap();

                                customRegister("Registration", "Login", "1", "Pass");
                                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.registersuccess),
                                        Toast.LENGTH_SHORT).show();
                                // siteCoreIdentity starts a chain of events: its success branch
                                // further down posts the SIGN_UP event, so the two reach the
                                // server in that order.
                                siteCoreIdentity("Registration");
                                adjustRegistrationEvent(firstname, lastname, mobilenum, emailaddres, birthdate, nationalityvalue, residencevalue);

                                finish();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if ("recourcecities".equalsIgnoreCase(apiName)) {
                    progressBar.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    // The body is read as a bare JSON array of CityValues. The list is cleared
                    // first, so it holds no "city/town" placeholder; position 0 is then the first
                    // city by name.
                    CityValues[] citiesValArray = gson.fromJson(result, CityValues[].class);
                    cititeslist.clear();
                    for (CityValues mCityValues : citiesValArray) {
                        CitiesModel citiesmodel = new CitiesModel();
                        citiesmodel.setCitname(mCityValues.nameofcity);
                        citiesmodel.setCitycode(mCityValues.cityCode);
                        citiesmodel.setStatus(mCityValues.cityActive);
                        cititeslist.add(citiesmodel);
                    }

                    // The sort is case-insensitive. For example, "amman" and "Abha" compare equal
                    // at their first letter, then 'b' comes before 'm', so "Abha" comes first.
                    Collections.sort(cititeslist, (o1, o2) -> o1.getCitname().compareToIgnoreCase(o2.getCitname()));
                    CityAdapter adapter = new CityAdapter(RegistrationActivity.this,
                            R.layout.spinner_rows, cititeslist);

                    // Set adapter to spinner
                    cityspinner.setAdapter(adapter);
                    cityspinner.setEnabled(true);
                    cityspinner.setSelection(0);

                    // Set listener to spinner
                    cityspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view,
                                                   int position, long id) {
                            ((TextView) view.findViewById(R.id.spinnertext))
                                    .setText(cititeslist.get(position).getCitname());
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {

                        }
                    });
                } else if (apiName.equalsIgnoreCase("resourceCounty")) {
                    Gson gsons = new Gson();
                    // The body is one object with a countryvalues list, and each entry becomes one
                    // database row of seven columns. The fresh ArrayList on the line before is
                    // replaced at once by the parsed list.
                    CountryvaluesMode countryvaluesMode = gsons.fromJson(result, CountryvaluesMode.class);
                    countryArray = new ArrayList<>();
                    countryArray = countryvaluesMode.countryvalues;

                    // The spinner lists were filled from the empty table before this response
                    // arrived, so they are built again once the countries are stored.
                    for (int temp = 0; temp < countryArray.size(); temp++) {

                        databaseHelper.insertCountry(countryArray.get(temp).countryCode
                                , countryArray.get(temp).countryName
                                , countryArray.get(temp).arabicCountryName
                                , countryArray.get(temp).isdCode
                                , countryArray.get(temp).countryNameWithISDCode
                                , countryArray.get(temp).currencyCode
                                , countryArray.get(temp).countryCode3C);

                    }
                    // The lists are cleared because loadData only appends. The table is no longer
                    // empty at this point, so the count check in loadData does not start another
                    // download.
                    dismissDialog();
                    cititeslist.clear();
                    titlelist.clear();
                    nationalitylist.clear();
                    countrylist.clear();
                    CustomListViewValuesArr.clear();
                    loadData();
                } else if ("loginapi".equalsIgnoreCase(apiName)) {
                    // doGetTokenParsing saves the new token and already requests user details.
                    // callGetTokenApiCall then sends a second request, so "UserDetails" and
                    // "getToken" responses can arrive in either order.
                    doGetTokenParsing(result);
                    callGetTokenApiCall();
                } else if ("getToken".equalsIgnoreCase(apiName)) {
                    try {
                        Gson gson = new Gson();
                        GetTokenResponse data = gson.fromJson(result, GetTokenResponse.class);
                        if (data != null) {
                            Utils.getTokenResponse = data;
                            {
                                // An empty or null role code is stored as "". If data.data, roles
                                // or base is null, the resulting exception is caught below and the
                                // role code keeps its earlier value.
                                if (data.data.roles.base.roleCode != null && !data.data.roles.base.roleCode.isEmpty()) {
                                    Utils.tokenRoleCode = data.data.roles.base.roleCode;
                                } else {
                                    Utils.tokenRoleCode = "";
                                }
                            }
                        }
                        // Only the role code "WWWC", compared ignoring case, leads to the
                        // member-details call. The code is cleared first, and the member-details
                        // branch refills it from actingRole. Any other role resets all four
                        // savers-club passenger counts to 0.
                        if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                            Utils.tokenRoleCode = "";
                            callGetSaversClubMemberDetailsApiCall();
                        } else {
                            Utils.saversClubadultsCount = 0;
                            Utils.saversClubchildCount = 0;
                            Utils.saversClubinfantCount = 0;
                            Utils.saversClubTotalPassengersCount = 0;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("getSaversClubMemberDetails".equalsIgnoreCase(apiName)) {
                    try {
                        Gson gson = new Gson();
                        GetSaverClubMemberDetailsResponse response = gson.fromJson(result, GetSaverClubMemberDetailsResponse.class);
                        if (response != null) {
                            Utils.getSaverClubMemberDetailsResponse = response;
                            {
                                // When actingRole is missing or empty, both role fields are set to
                                // "". A null response leaves both unchanged.
                                if (response.actingRole != null && !response.actingRole.isEmpty()) {
                                    Utils.tokenRoleCode = response.actingRole;
                                    Utils.saversClubMemberRoleCode = response.actingRole;

                                } else {
                                    Utils.tokenRoleCode = "";
                                    Utils.saversClubMemberRoleCode = "";
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("UserDetails".equalsIgnoreCase(apiName)) {
                    dismissDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("method", "login_method");

                    Gson gson = new Gson();
                    EditProfileBO editProfileBO = gson.fromJson(result, EditProfileBO.class);

                    // Nested fields such as data.userPerson.name are read without null checks.
                    // dismissDialog has already run, so if one is missing the exception leaves the
                    // screen without a message.
                    String firstlname = editProfileBO.data.userPerson.name.first;
                    String lastname = editProfileBO.data.userPerson.name.last;

                    SharedPreferences cusNoSharedPref = getSharedPreferences("CustomerNumberPref",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = cusNoSharedPref.edit();
                    editor2.putString("CustomerNumber", editProfileBO.data.userPerson.customerNumber);
                    editor2.apply();

                    // From each list only the first entry is used, and "" is kept when the list is
                    // null or empty. For example, two phone numbers give only the first number.
                    String email = "";
                    if (editProfileBO.data.userPerson.emailList != null) {
                        if (editProfileBO.data.userPerson.emailList.size() > 0) {
                            email = editProfileBO.data.userPerson.emailList.get(0).email;

                        } else {
                            email = "";
                        }
                    }

                    String mobile = "";
                    if (editProfileBO.data.userPerson.phoneNumbersList != null) {
                        if (editProfileBO.data.userPerson.phoneNumbersList.size() > 0) {
                            mobile = editProfileBO.data.userPerson.phoneNumbersList.get(0).number;

                        } else {
                            mobile = "";
                        }
                    }

                    String citytown = "";
                    if (editProfileBO.data.userPerson.addresses != null) {
                        if (editProfileBO.data.userPerson.addresses.size() > 0) {
                            if (editProfileBO.data.userPerson.addresses.get(0).city != null) {
                                citytown = editProfileBO.data.userPerson.addresses.get(0).city;
                            } else {
                                citytown = "";
                            }

                        } else {
                            citytown = "";
                        }
                    }

                    databaseHelper.deleterUSerprofile();
                    databaseHelper.insertuserprofile(editProfileBO.data.userPerson.name.title, editProfileBO.data.userPerson.name.first, editProfileBO.data.userPerson.name.last,
                            editProfileBO.data.userPerson.dobDetails.gender, editProfileBO.data.userPerson.dobDetails.dateOfBirth, editProfileBO.data.userPerson.dobDetails.nationality,
                            editProfileBO.data.userPerson.dobDetails.residentCountry, email, citytown, mobile);

                    List<EditProfileBO.TravelDocuments> travelDocumentslist = editProfileBO.data.userPerson.travelDocumentslist;

                    // The stored travel-document rows are replaced only when the profile has a
                    // document list. If it is null, neither the delete nor the inserts run.
                    if (travelDocumentslist != null) {
                        databaseHelper.deleteTraveldocs();
                        for (int i = 0; i < travelDocumentslist.size(); i++) {
                            databaseHelper.inserttraveldocs(travelDocumentslist.get(i).birthCountry
                                    , travelDocumentslist.get(i).issuedByCode, travelDocumentslist.get(i).documentTypeCode
                                    , travelDocumentslist.get(i).issuedDate, travelDocumentslist.get(i).expirationDate
                                    , travelDocumentslist.get(i).number);
                        }
                    }

                    preferences = getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    // clear() removes every key in LoginPreferences, including keys written
                    // elsewhere, before the login values are written. Keys and values go through
                    // encrypt, while isloggedin is stored as a plain boolean.
                    editor.clear();
                    editor.putString(encrypt("username"), encrypt(emailaddres));
                    editor.putString(encrypt("password"), encrypt(passwd));
                    editor.putString(encrypt("firstname"), encrypt(firstlname));
                    editor.putString(encrypt("lastname"), encrypt(lastname));
                    editor.putBoolean("isloggedin", true);
                    editor.putString(encrypt("password"), encrypt(passwd));
                    editor.apply();

                    // Only the passengerDetails path leaves the screen here.
                    // FLAG_ACTIVITY_CLEAR_TASK together with NEW_TASK makes SliderMenuActivity the
                    // only activity in the task, so Back does not return to registration.
                    if (passengerDetails) {
                        Intent mintent = new Intent(RegistrationActivity.this, SliderMenuActivity.class);
                        mintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(mintent);
                        finish();
                    }
                } else if ("siteCoreIdentity".equalsIgnoreCase(apiName)) {
                    // When the IDENTITY event succeeds, the SIGN_UP event is posted. Its own
                    // response, "siteCoreSignUp", ends the chain and does nothing.
                    sitecodeSign_up("Registration");
                } else if ("siteCoreSignUp".equalsIgnoreCase(apiName)) {

                }

            }

            @Override
            public void onError(String error, String apiName) {
                // The progress dialog is closed on every error, whatever apiName produced it.
                dismissDialog();
                Utils.d("TAG",
                        "onError() called with: error = [" + error + "], apiName = [" + apiName + "]");
                // A failed registration call shows the server's message and reports a "Fail"
                // outcome to the registration analytics call.
                if ("registerUSer".equalsIgnoreCase(apiName)) {
                    showErrorDialog(RegistrationActivity.this, error);
                    customRegister("Registration", "Login", "", "Fail");
                } else {
                    // Failures of the analytics and member-details calls are ignored without a
                    // message. For every other name, an error equal to the network_error string is
                    // also ignored.
                    if (apiName.equalsIgnoreCase("getSaversClubMemberDetails")
                            || apiName.equalsIgnoreCase("postsiteCore")
                            || apiName.equalsIgnoreCase("siteCoreClearCart")
                            || apiName.equalsIgnoreCase("siteCoreIdentity")
                            || apiName.equalsIgnoreCase("siteCoreSignUp")) {
                        //Pass
                    } else if (!error.equalsIgnoreCase(RegistrationActivity.this.getString(R.string.network_error))) {
                        // For loginapi, only a "ParseError" in the passengerDetails flow gets a
                        // response: it fetches the user details anyway. Other login errors show
                        // nothing.
                        if ("loginapi".equalsIgnoreCase(apiName)) {
                            if (passengerDetails) {
                                if (error.equalsIgnoreCase("ParseError")) {
                                    callGetUserDetails();
                                }
                            }
                        } else {
                            // Other failures, such as "Token", "getToken" or "UserDetails", open a
                            // dialog, send a popup event and clear the cart. The exception is an
                            // error equal to the generic error_msg string, which is skipped
                            // without a message.
                            if (!error.equalsIgnoreCase(RegistrationActivity.this.getString(R.string.error_msg))) {
                                showErrorDialog(RegistrationActivity.this, error);
                                customPopup("Registration", "Login", error);
                                siteCoreClearCart("Registration");
                            }
                        }

                    }
                }
            }
        };
        // loadData must run after the listener is assigned, because it may call
        // callResourceCountriesAPI, which passes the listener to the request.
        loadData();
        // Both password fields feed the same strength indicator, so it shows the strength of
        // whichever field was edited last.
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before,
                                          int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                updatePasswordStrengthView(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        reenter_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before,
                                          int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                updatePasswordStrengthView(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before,
                                          int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The cursor is moved to the end after each change to the mobile field.
                edit_mobile.setSelection(s.length());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        datebirthEdit.setOnClickListener(v -> {
            // A min of 0 leaves no earliest date. A max of 12 limits the latest date to twelve
            // years before today. The chosen date is written into the field later, when the user
            // confirms.
            onpenCalender(0, 12, datebirthEdit, "Adult");
            birthdate = datebirthEdit.getText().toString();
            Utils.e("TAG", "onCreate:birthdate---> " + birthdate);
            ctaClick("Date of Birth","Registration","Login");

        });

        // ctaClick fires on every tap, whether or not validation passes. The token request is sent
        // only when validateData returns true.
        createaccount.setOnClickListener(v -> {

            firstname = firstnameEdit.getText().toString();
            lastname = lastnameEdit.getText().toString();
            mobilenum = edit_mobile.getText().toString();
            // Email, both passwords and the birth date are trimmed, while first name, last name
            // and city are not, so the trailing-space checks at the end of validateData can still
            // reject those three.
            emailaddres = emai_idEdit.getText().toString().trim();
            passwd = passwordEdit.getText().toString().trim();
            reenterpwd = reenter_password.getText().toString().trim();
            birthdate = datebirthEdit.getText().toString().trim();
            citytownvalue = city_townEdit.getText().toString();
            // gender is taken from the title spinner's listener, which sets usergender to "Male"
            // only for title1 and to "Female" otherwise.
            gender = usergender;

            if (validateData()) {
                // The token is requested with empty credentials. The last argument becomes the
                // apiName, which sends the response to the "Token" branch, and that branch then
                // sends the registration.
                GenerateToken("", "", "", "", "Token");
            }
            ctaClick("Create an Account","Registration","Login");

        });

        closebtn.setOnClickListener(v -> {
            finish();
            ctaClick("Close","Registration","Login");

        });

        termsconditions.setOnClickListener(v -> {
            // The language held in languagetype picks the Arabic or English terms page. Any value
            // other than "ar", including null, opens the English page.
            if (languagetype != null && languagetype.equals("ar")) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.airline.example/ar-kw/terms-and-conditions?Mobile=true"));
                startActivity(browserIntent);
                ctaClick("Terms & Conditions in Arabic","Registration","Login");

            } else {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.airline.example/en-kw/terms-and-conditions?Mobile=true"));
                startActivity(browserIntent);
                ctaClick("Terms & Conditions in English","Registration","Login");

            }

        });
        // Both view events are sent once per creation of the activity, not on each resume.
        screenViewEvent("Registration", "Login");
        siteCoreViewEvent("Registration");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        firstnameEdit = (EditText) findViewById(R.id.fname);
        lastnameEdit = (EditText) findViewById(R.id.lname);
        emai_idEdit = (EditText) findViewById(R.id.emai_id);
        datebirthEdit = (EditText) findViewById(R.id.datebirth);
        edit_mobile = (EditText) findViewById(R.id.edit_mobile);
        passwordEdit = (TextInputEditText) findViewById(R.id.password);
        reenter_password = (TextInputEditText) findViewById(R.id.reenter_password);
        termsconditions = (TextView) findViewById(R.id.terms);
        createaccount = (Button) findViewById(R.id.createaccount);
        checkbox = (CheckBox) findViewById(R.id.checkbox);
        nationalityspinner = (Spinner) findViewById(R.id.nationalityspinner);
        residencespinner = (Spinner) findViewById(R.id.residencespinner);
        cityspinner = (Spinner) findViewById(R.id.cityspinner);
        spinner_area = (Spinner) findViewById(R.id.spinner_area);
        titlespinner = (Spinner) findViewById(R.id.titlespinner);
        closebtn = (ImageView) findViewById(R.id.closebtn);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        city_townEdit = (EditText) findViewById(R.id.city_townEdit);
        password_strength = (TextView) findViewById(R.id.password_strength);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        genderEdit = (TextView) findViewById(R.id.genderEdit);
        // The gender field is hidden because gender is set from the chosen title, not typed by the
        // user.
        genderEdit.setVisibility(View.GONE);

        reg_code_ll = (LinearLayout) findViewById(R.id.reg_code_ll);
        termsconditions.setPaintFlags(termsconditions.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Tapping the dialling-code row opens the residence picker (request 2), not the code
        // picker. That result selects both the residence and its matching dialling code.
        reg_code_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoCountrySel(2);
            }
        });
        setSpinclicks();
    }

    private void loadData() {
        // Countries are fetched only when the local table is empty. The lists below are built from
        // the table as it is at this moment, and built again once a download is stored.
        if (databaseHelper.getALLCountriesVals().getCount() == 0) {
            callResourceCountriesAPI();
        }

        // The "city/town" placeholder sits at index 0. The city listener tests for this label to
        // grey it out.
        CitiesModel citiesmodel = new CitiesModel();
        citiesmodel.setCitname(getString(R.string.citytown));
        cititeslist.add(0, citiesmodel);

        CityAdapter adapter =
                new CityAdapter(RegistrationActivity.this, R.layout.spinner_rows, cititeslist);
        // Set adapter to spinner
        cityspinner.setAdapter(adapter);
        cityspinner.setSelection(0);


        // The dialling-code list is the "code" placeholder followed by "+" plus each isdcode row,
        // e.g. "+965". When the table has no rows, not even the placeholder is added, and the list
        // is left empty.
        Cursor cursorCountries = databaseHelper.getAreacodes();
        if (cursorCountries.getCount() > 0) {
            CountrySpinnerModel countrymodel = new CountrySpinnerModel();
            countrymodel.setSpinnervalue(getString(R.string.codee));
            CustomListViewValuesArr.add(countrymodel);
            if (cursorCountries.moveToFirst()) {
                do {
                    countrymodel = new CountrySpinnerModel();
                    countrymodel.setSpinnervalue("+" + cursorCountries.getString(cursorCountries.getColumnIndex("isdcode")));
                    CustomListViewValuesArr.add(countrymodel);
                } while (cursorCountries.moveToNext());
            }

        }


        CountryAdapter adapter1 = new CountryAdapter(RegistrationActivity.this, R.layout.spinner_rows,
                CustomListViewValuesArr);
        spinner_area.setAdapter(adapter1);

        Cursor cursorCountries1 = databaseHelper.getALLCountriesVals();
        if (cursorCountries1.getCount() > 0) {

            if (cursorCountries1.moveToFirst()) {
                do {
                    CountrySpinnerModel mCountrySpinnerModel = new CountrySpinnerModel();
                    mCountrySpinnerModel.setSpinnervalue(cursorCountries1.getString(cursorCountries1.getColumnIndex("countryname")));
                    nationalitylist.add(mCountrySpinnerModel);

                } while (cursorCountries1.moveToNext());
            }

        }

        Collections.sort(nationalitylist, (o1, o2) -> o1.getSpinnervalue().compareToIgnoreCase(o2.getSpinnervalue()));

        // In the sorted names, the first entry containing "Kuwait" is taken out and put back at
        // index 1, just below the placeholder. For example, [Egypt, India, Kuwait, Oman] becomes
        // [Nationality, Kuwait, Egypt, India, Oman]. If nothing matches, index 1 holds an entry
        // with empty text.
        String cuntkuwaitstr = "";
        for (int i = 0; i < nationalitylist.size(); i++) {
            if (nationalitylist.get(i).getSpinnervalue().contains("Kuwait")) {
                cuntkuwaitstr = nationalitylist.get(i).getSpinnervalue();
                nationalitylist.remove(i);
                break;
            }
        }

        CountrySpinnerModel model = new CountrySpinnerModel();
        model.setSpinnervalue(getString(R.string.nationality));

        nationalitylist.add(0, model);

        CountrySpinnerModel modelk = new CountrySpinnerModel();
        modelk.setSpinnervalue(cuntkuwaitstr);
        nationalitylist.add(1, modelk);


        // The string is reset so that the residence list does not reuse the nationality match when
        // it has none of its own.
        cuntkuwaitstr = "";

        // The same steps are repeated for the residence list, which is built from a new cursor
        // over the same table but uses the residence placeholder.
        Cursor cursorCountries11 = databaseHelper.getALLCountriesVals();
        if (cursorCountries11.getCount() > 0) {

            if (cursorCountries11.moveToFirst()) {
                do {
                    CountrySpinnerModel mCountrySpinnerModel = new CountrySpinnerModel();
                    mCountrySpinnerModel.setSpinnervalue(cursorCountries11.getString(cursorCountries11.getColumnIndex("countryname")));
                    countrylist.add(mCountrySpinnerModel);
                } while (cursorCountries11.moveToNext());
            }
        }
        Collections.sort(countrylist, (o1, o2) -> o1.getSpinnervalue().compareToIgnoreCase(o2.getSpinnervalue()));

        for (int i = 0; i < countrylist.size(); i++) {
            if (countrylist.get(i).getSpinnervalue().contains("Kuwait")) {
                cuntkuwaitstr = countrylist.get(i).getSpinnervalue();
                countrylist.remove(i);
                break;
            }
        }

        CountrySpinnerModel modelres = new CountrySpinnerModel();
        modelres.setSpinnervalue(RegistrationActivity.this.getString(R.string.resindence));
        countrylist.add(0, modelres);

        CountrySpinnerModel modelk1 = new CountrySpinnerModel();
        modelk1.setSpinnervalue(cuntkuwaitstr);
        countrylist.add(1, modelk1);

        // The title list is the placeholder plus three titles. validateData treats position 0 as
        // no title chosen.
        CountrySpinnerModel modelTit = new CountrySpinnerModel();
        modelTit.setSpinnervalue(RegistrationActivity.this.getString(R.string.title));
        titlelist.add(modelTit);

        CountrySpinnerModel modelTit1 = new CountrySpinnerModel();
        modelTit1.setSpinnervalue(RegistrationActivity.this.getString(R.string.title1));
        titlelist.add(modelTit1);

        CountrySpinnerModel modelTit2 = new CountrySpinnerModel();
        modelTit2.setSpinnervalue(RegistrationActivity.this.getString(R.string.title2));
        titlelist.add(modelTit2);

        CountrySpinnerModel modelTit3 = new CountrySpinnerModel();
        modelTit3.setSpinnervalue(RegistrationActivity.this.getString(R.string.title3));
        titlelist.add(modelTit3);

        CountryAdapter adapterTitle = new CountryAdapter(RegistrationActivity.this, R.layout.spinner_rows,
                titlelist);
        titlespinner.setAdapter(adapterTitle);

        CountryAdapter adapter2 = new CountryAdapter(RegistrationActivity.this, R.layout.spinner_rows,
                nationalitylist);
        nationalityspinner.setAdapter(adapter2);

        CountryAdapter adapter3 = new CountryAdapter(RegistrationActivity.this, R.layout.spinner_rows,
                countrylist);
        residencespinner.setAdapter(adapter3);

        // The row text picks the code: title1 gives MR/Male, title2 gives MRS/Female, and anything
        // else gives MS/Female. The placeholder selected at start-up therefore already sets
        // titlevalue to "MS". The analytics event fires only for positions above 0.
        titlespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if(position>0) {
                        customDropDown("Registration", "Login", "Title");
                    }
                    if (((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.title1))) {
                        titlevalue = "MR";
                        genderEdit.setText("Male");
                        usergender = "Male";
                    } else if (((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.title2))) {
                        titlevalue = "MRS";
                        genderEdit.setText("Female");
                        usergender = "Female";
                    } else {
                        titlevalue = "MS";
                        genderEdit.setText("Female");
                        usergender = "Female";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        nationalityspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder row is skipped. Any other label is turned into a country code by
                // looking up the displayed name in the database.
                if (!((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.nationality))) {
                    nationalityvalue = databaseHelper.getSpinnerCountryCode(((TextView) view.findViewById(R.id.spinnertext)).getText().toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        cityspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                ((TextView) view.findViewById(R.id.spinnertext))
                        .setText(cititeslist.get(position).getCitname());
                // The placeholder row is drawn in grey and real cities in blue, checked by
                // comparing the row text with the citytown string.
                if (cititeslist.get(position).getCitname()
                        .equals(getString(R.string.citytown))) {
                    ((TextView) view.findViewById(R.id.spinnertext))
                            .setTextColor(Color.parseColor("#BDBEC2"));
                } else {
                    ((TextView) view.findViewById(R.id.spinnertext))
                            .setTextColor(Color.parseColor("#004a97"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        residencespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a residence sets both the residence code and areaval, then selects the
                // matching "+code" entry in the dialling-code list. For example, areaval "965"
                // selects "+965". The loop does not stop early, so if a code appears twice the
                // last match is selected.
                if (!((TextView) view.findViewById(R.id.spinnertext)).getText().toString().equals(getString(R.string.resindence))) {
                    residencevalue = databaseHelper.getSpinnerCountryCode(((TextView) view.findViewById(R.id.spinnertext)).getText().toString());
                    areaval = databaseHelper.getSpinnerArea(((TextView) view.findViewById(R.id.spinnertext)).getText().toString());

                    for (int c = 0; c < CustomListViewValuesArr.size(); c++) {
                        if (CustomListViewValuesArr.get(c).getSpinnervalue().equals("+" + areaval)) {
                            spinner_area.setSelection(c);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each showing one error or toast.
     * mobilenum1 keeps the numeric value for the last mobile check.
     */
    private boolean validateData() {
        long mobilenum1 = 0;
        if (mobilenum != null && !mobilenum.isEmpty()) {
            mobilenum1 = Long.parseLong(mobilenum);
        }
        if (titlespinner.getSelectedItemPosition() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.select_title), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(firstname)) {
            firstnameEdit.setError(getString(R.string.first_name));
            return false;
        } else if (TextUtils.isEmpty(lastname)) {
            lastnameEdit.setError(getString(R.string.last_name));
            return false;
        } else if (TextUtils.isEmpty(emailaddres)) {
            emai_idEdit.setError(getString(R.string.email_error));
            return false;
        } else if (!Utils.isValidEmail(emailaddres)) {
            emai_idEdit.setError(getString(R.string.incorrect_email));
            return false;
        } else if (nationalityspinner.getSelectedItemPosition() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.select_nationality), Toast.LENGTH_SHORT).show();
            return false;
        } else if (residencespinner.getSelectedItemPosition() == 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.residence_country), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(birthdate)) {
            datebirthEdit.setError(getString(R.string.dateof_birth));
            return false;
        } else if (TextUtils.isEmpty(citytownvalue)) {
            city_townEdit.setError(getString(R.string.enter_city));
            return false;
        } else if (TextUtils.isEmpty(mobilenum)) {
            edit_mobile.setError(getString(R.string.mobile_num));
            return false;
        } else if (areaval.equalsIgnoreCase("91") && mobilenum.length() != 10) {
            edit_mobile.setError(getString(R.string.mobile_num_india));
            return false;
        } else if (mobilenum.length() < 4) {
            edit_mobile.setError(getString(R.string.mobile_num_other));
            return false;
        } else if (mobilenum.length() > 13) {
            edit_mobile.setError(getString(R.string.mobile_num_other1));
            return false;
        } else if (mobilenum.length() > 3 && Utils.isValidMobile(mobilenum)) {
            edit_mobile.setError(getString(R.string.incorrect_mobile));
            return false;
        } else if (!Utils.isValidMobileNum(mobilenum)) {
            edit_mobile.setError(getString(R.string.incorrect_mobile));
            return false;
        } else if (mobilenum1 < 100) {
            edit_mobile.setError(getString(R.string.incorrect_mobile));
            return false;
        } else if (TextUtils.isEmpty(passwd)) {
            passwordEdit.setError(getString(R.string.pass_word));
            return false;
        } else if (!Utils.isValidPassword(passwd) || passwd.length() < 6) {
            Toast.makeText(getApplicationContext(), getString(R.string.password_regex), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(reenterpwd)) {
            reenter_password.setError(getString(R.string.reenter_password));
            return false;
        } else if (!Utils.isValidPassword(reenterpwd) || reenterpwd.length() < 6) {
            Toast.makeText(getApplicationContext(), getString(R.string.password_regex), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!passwd.equals(reenterpwd)) {
            reenter_password.setError(getString(R.string.password_copmarision));
            return false;
        } else if (firstname.endsWith(" ")) {
            firstnameEdit.setError(getString(R.string.space_not_allowed_end));
            return false;
        } else if (lastname.endsWith(" ")) {
            lastnameEdit.setError(getString(R.string.space_not_allowed_end));
            return false;
        } else if (emailaddres.endsWith(" ")) {
            emai_idEdit.setError(getString(R.string.space_not_allowed_end));
            return false;
        } else if (citytownvalue.endsWith(" ")) {
            city_townEdit.setError(getString(R.string.space_not_allowed_end));
            return false;
        }

        return true;

    }

    /*Generating Auth Token*/
    private void GenerateToken(String username, String password, String domain, String channelType, String responseType) {

        // The body is a credentials object plus an empty applicationName. If building it throws,
        // userdata may be half filled and is still sent. responseType becomes the apiName that the
        // listener branches on.
        JSONObject userdata = null;

        try {
            userdata = new JSONObject();
            JSONObject jo_inside = new JSONObject();
            jo_inside.put("username", username);
            jo_inside.put("alternateIdentifier", "");
            jo_inside.put("password", password);
            jo_inside.put("domain", domain);
            jo_inside.put("location", "");
            jo_inside.put("channelType", channelType);

            userdata.put("credentials", jo_inside);
            userdata.put("applicationName", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String URL;
        // With the login flag set, the plain TOKEN URL is used. Otherwise "?Type=Android" is
        // appended.
        if (login) {
            URL = CONSTATNTS.TOKEN;
        } else {
            URL = CONSTATNTS.TOKEN + "?Type=Android";
        }
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(URL, userdata, "Post", RegistrationActivity.this, listener,
                "Splash", responseType);
    }

    private void callGetTokenApiCall() {

        // A GET with no body on the same TOKEN URL. The answer is handled in the "getToken"
        // branch, which reads the role code.
        String tokenUrl = com.gardania.jazeeraairways.Utils.CONSTATNTS.TOKEN;
        com.gardania.jazeeraairways.network.APIRequestResponse.Instance().getPostAPIJSONObjectResp(tokenUrl, null, "Get", RegistrationActivity.this, listener,
                "Splash", "getToken");

    }

    private void callGetSaversClubMemberDetailsApiCall() {

        // A GET with no body. Its failures are in the list that onError ignores, so a failed call
        // is silent.
        String memberDetailsUrl = com.gardania.jazeeraairways.Utils.CONSTATNTS.getSaversClubMemberDetails;

        com.gardania.jazeeraairways.network.APIRequestResponse.Instance().getPostAPIJSONObjectResp(memberDetailsUrl, null, "Get", RegistrationActivity.this, listener,
                "Splash", "getSaversClubMemberDetails");
    }

    /*Registration API*/

    private void callRegistrationApi() {

        // The body is nested as req → person → name, emailAddresses, phoneNumbers, addresses and
        // details. The username is the email. Each single-pass loop builds an array with exactly
        // one default entry.
        String postregister_URL = CONSTATNTS.GET_REGISTER_USER;

        JSONObject regobject = new JSONObject();
        JSONObject req = new JSONObject();
        JSONObject person = new JSONObject();
        JSONObject name = new JSONObject();
        try {

            name.put("first", firstname);
            name.put("middle", "");
            name.put("last", lastname);
            name.put("title", titlevalue);
            name.put("suffix", "");

            person.put("name", name);

            org.json.JSONArray emailAdress = new org.json.JSONArray();
            org.json.JSONObject emailobj;

            for (int i = 0; i < 1; i++) {
                emailobj = new org.json.JSONObject();
                emailobj.put("type", "P");
                emailobj.put("email", emailaddres);
                emailobj.put("default", true);
                emailAdress.put(emailobj);
            }

            person.put("emailAddresses", emailAdress);
            person.put("status", "Active");

            org.json.JSONArray phoneNumbers = new org.json.JSONArray();

            for (int j = 0; j < 1; j++) {
                org.json.JSONObject obj = new org.json.JSONObject();
                obj.put("default", true);
                obj.put("type", "Mobile");
                // The phone number joins the code and the number with a hyphen. For example,
                // areaval "965" and mobilenum "50001234" give "+965-50001234".
                obj.put("number", "+" + areaval + "-" + mobilenum);

                phoneNumbers.put(obj);
            }
            person.put("phoneNumbers", phoneNumbers);

            org.json.JSONArray Address = new org.json.JSONArray();
            for (int k = 0; k < 1; k++) {
                org.json.JSONObject Addressobj = new org.json.JSONObject();
                Addressobj.put("addressTypeCode", "H");
                Addressobj.put("default", true);
                Addressobj.put("lineOne", "");
                Addressobj.put("lineTwo", "");
                Addressobj.put("lineThree", "");
                // The residence code is used twice: as the address country and as
                // details.residentCountry.
                Addressobj.put("countryCode", residencevalue);
                Addressobj.put("provinceState", "");
                Addressobj.put("city", citytownvalue);
                Addressobj.put("postalCode", "");
                Address.put(Addressobj);
            }

            person.put("addresses", Address);

            JSONObject details = new JSONObject();
            details.put("gender", gender);
            // The field text is parsed with "dd-MMM-yyyy", the pattern onpenCalender writes in
            // English month abbreviations.
            details.put("dateOfBirth", Utils.parseDateToddMMyyyy(birthdate, "dd-MMM-yyyy"));
            details.put("nationality", nationalityvalue);
            details.put("residentCountry", residencevalue);
            person.put("details", details);

            person.put("notificationPreference", "Promotional");


            req.put("person", person);

            req.put("username", emailaddres);
            req.put("password", passwd);
            req.put("sendRegistrationConfirmation", true);

            regobject.put("req", req);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the person part is logged so the password stays out of the log
        Utils.e("TAG", "callRegistrationApi:registerObject---> " + person.toString());

        // The progress dialog stays open until the listener gets a response or an error and calls
        // dismissDialog.
        displayDialog(RegistrationActivity.this);

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(postregister_URL, regobject, "Post", RegistrationActivity.this, listener,
                "registration", "registerUSer");

    }

    /**
     * The picker opens on today's date. When min is non-zero, the earliest allowed date is 1
     * January of the year min years ago. The latest allowed date is the day max years before
     * today.
     */
    private void onpenCalender(final int min, int max, final EditText datebirthEdit1, final String title) {
        int ver_code = Build.VERSION.SDK_INT;


        DatePickerDialog dpd = null;

        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        dpd = new DatePickerDialog(RegistrationActivity.this, android.app.AlertDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // set day of month , month and year value in the edit text
                        Calendar cal1 = Calendar.getInstance();
                        cal1.set(year, monthOfYear, dayOfMonth);

                        // The picked day is formatted with Locale.ENGLISH so that the month
                        // abbreviation is always English, whatever the device language.
                        // callRegistrationApi and the analytics date conversions read it back with
                        // the same pattern.
                        datebirthEdit1.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(cal1.getTime()));

                    }
                }, mYear, mMonth, mDay);
        dpd.show();

        // Each bound goes through format and parse with "dd-MM-yyyy", which drops the time of day.
        // For example, with max 12 the latest date is midnight, twelve years before today.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        if (min != 0) {

            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.YEAR, -min);
            cal.set(Calendar.MONTH, Calendar.JANUARY);
            cal.set(Calendar.DATE, 1);
            String maxDates = df.format(cal.getTime());
            try {
                Date minDate = df.parse(maxDates);
                dpd.getDatePicker().setMinDate(minDate.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        Calendar cal1 = Calendar.getInstance();
        cal1.add(Calendar.YEAR, -max);

        String defalutdate = df.format(cal1.getTime());
        try {
            Date currntDate = df.parse(defalutdate);
            dpd.getDatePicker().setMaxDate(currntDate.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    /**
     * The GET result goes to the "resourceCounty" branch, which stores the rows, closes this
     * dialog and rebuilds the lists.
     */
    private void callResourceCountriesAPI() {

        //Getting Url for corresponding task.
        String URL = CONSTATNTS.GET_ALL_COUNTRIES;

        displayDialog(RegistrationActivity.this);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(URL, null, "Get",
                RegistrationActivity.this, listener, "Registration", "resourceCounty");
    }

    private void showsuccessErrorDialog(Context mContext, String msg) {

        // The dialog cannot be cancelled with Back. Its OK button only closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.okbutton),
                        (dialog, id) -> {
                        });
        builder.create().show();

    }

    private void updatePasswordStrengthView(String password) {

        // When the indicator is hidden, the method does nothing at all. An empty password clears
        // the label and sets the bar to 0.
        if (password_strength.getVisibility() != View.VISIBLE) return;

        if (password.isEmpty()) {
            password_strength.setText("");
            progressBar1.setProgress(0);
            return;
        }

        PasswordStrength str = PasswordStrength.calculateStrength(password);
        password_strength.setText(str.getText(this));
        password_strength.setTextColor(str.getColor());

        progressBar1.getProgressDrawable().setColorFilter(str.getColor(), PorterDuff.Mode.SRC_IN);
        // The bar is set from the label text: "Weak" gives 25, "Medium" 50, "Strong" 75, and any
        // other text 100. The bar is tinted with the same colour as the label.
        if (str.getText(this).equals("Weak")) {
            progressBar1.setProgress(25);
        } else if (str.getText(this).equals("Medium")) {
            progressBar1.setProgress(50);
        } else if (str.getText(this).equals("Strong")) {
            progressBar1.setProgress(75);
        } else {
            progressBar1.setProgress(100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns null data, which is ignored in all three branches. "cname" is
        // stored as the code, and "countryfull" is matched exactly against the spinner labels.
        if (requestCode == SELECT_COUNTRY && data != null) {
            nationalityvalue = data.getStringExtra("cname");
            String charcode = data.getStringExtra("ccode");
            String countryfull = data.getStringExtra("countryfull");

            for (int i = 0; i < nationalitylist.size(); i++) {
                if (nationalitylist.get(i).getSpinnervalue().equals(countryfull)) {
                    // Changing the selection can fire the nationality listener, which may then
                    // replace nationalityvalue with the database code for the same label.
                    nationalityspinner.setSelection(i);
                }
            }

            Utils.e("TAG", "onActivityResult: " + nationalityvalue);
            Utils.e("TAG", "onActivityResult:ccode " + charcode);
        } else if (requestCode == SELECT_RES_COUNTRY && data != null) {
            residencevalue = data.getStringExtra("cname");
            String charcode = data.getStringExtra("ccode");
            String countryfull = data.getStringExtra("countryfull");
            Utils.e("TAG", "onActivityResult: " + nationalityvalue);
            Utils.e("TAG", "onActivityResult:ccode " + charcode);

            for (int i = 0; i < countrylist.size(); i++) {
                if (countrylist.get(i).getSpinnervalue().equals(countryfull)) {
                    residencespinner.setSelection(i);
                }
            } for (int c = 0; c < CustomListViewValuesArr.size(); c++) {
                if (CustomListViewValuesArr.get(c).getSpinnervalue().equals("+" + charcode)) {
                    spinner_area.setSelection(c);
                }
            }
        } else if (requestCode == SELECT_CODE && data != null) {
            String charcode = data.getStringExtra("ccode");
            String countryfull = data.getStringExtra("countryfull");
            Utils.e("TAG", "onActivityResult:ccode " + charcode);

            // areaval changes only when "+" + ccode matches an entry. An unknown code leaves both
            // the list and areaval as they were.
            for (int c = 0; c < CustomListViewValuesArr.size(); c++) {
                if (CustomListViewValuesArr.get(c).getSpinnervalue().equals("+" + charcode)) {
                    spinner_area.setSelection(c);
                    areaval = charcode;
                }
            }
        }
    }

    private void setSpinclicks() {
        // Touch and key listeners are used in place of the spinners' own dropdowns, so every
        // choice goes through the picker screen.
        nationalityspinner.setOnTouchListener(spinnerOnTouch);
        nationalityspinner.setOnKeyListener(spinnerOnKey);

        residencespinner.setOnTouchListener(spinnerOnTouch2);
        residencespinner.setOnKeyListener(spinnerOnKey2);

        spinner_area.setOnTouchListener(spinnerOnTouch3);
        spinner_area.setOnKeyListener(spinnerOnKey3);


    }

    /**
     * Each request passes a "type" extra to CountrySelActivity (2, 4 or 1), and the request code
     * tells onActivityResult which field to fill. Any other value of i does nothing.
     */
    private void gotoCountrySel(int i) {
        if (i == 1) {
            Intent mintent = new Intent(RegistrationActivity.this, CountrySelActivity.class);

            mintent.putExtra("type", 2);

            startActivityForResult(mintent, SELECT_COUNTRY);
        } else if (i == 2) {
            Intent mintent = new Intent(RegistrationActivity.this, CountrySelActivity.class);
            mintent.putExtra("type", 4);
            startActivityForResult(mintent, SELECT_RES_COUNTRY);
        } else if (i == 3) {
            Intent mintent = new Intent(RegistrationActivity.this, CountrySelActivity.class);
            mintent.putExtra("type", 1);
            startActivityForResult(mintent, SELECT_CODE);
        }
    }

    private void setupClevertap() {
        try {
            Properties props = new Properties();
            // The nationality, residence and dialling codes are turned into country names through
            // the database before they are sent. setNonInteractive marks the event as
            // non-interactive.
            props.addAttribute("CountryofResidence", databaseHelper.getCountryNameByCode(residencevalue))
                    .addAttribute("Gender", gender)
                    .addAttribute("EmailAddress", emailaddres)
                    .addAttribute("LastName", lastname)
                    .addAttribute("FirstName", firstname)
                    .addAttribute("Nationality", databaseHelper.getCountryNameByCode(nationalityvalue))
                    .addAttribute("CountryCode", databaseHelper.getCountryNameByCode(areaval))
                    .addAttribute("MobileNumber", "+" + areaval + "-" + mobilenum)
                    .setNonInteractive();

            String date = Utils.changeDateformatEngTime(birthdate, "dd-MMM-yyyy", "dd/MM/yyyy");
            Utils.e("TAG", "MoEngageUserProperties: " + birthdate);
            Utils.e("TAG", "MoEngageUserProperties: " + date);

            MoEAnalyticsHelper.INSTANCE.setFirstName(RegistrationActivity.this, firstname);
            MoEAnalyticsHelper.INSTANCE.setLastName(RegistrationActivity.this, lastname);
            MoEAnalyticsHelper.INSTANCE.setEmailId(RegistrationActivity.this, emailaddres);
            MoEAnalyticsHelper.INSTANCE.setUserName(RegistrationActivity.this, firstname + " " + lastname);
            MoEAnalyticsHelper.INSTANCE.setMobileNumber(RegistrationActivity.this, "+" + areaval + "-" + mobilenum);
            // The birth date is converted from "dd-MMM-yyyy" to "dd/MM/yyyy" before it is set as
            // the user's birth date.
            MoEAnalyticsHelper.INSTANCE.setBirthDate(RegistrationActivity.this, Utils.changeDateformatMoe(birthdate, "dd-MMM-yyyy", "dd/MM/yyyy"));
            MoEAnalyticsHelper.INSTANCE.setGender(RegistrationActivity.this, Utils.getMoeGender(gender));
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(RegistrationActivity.this, "MobileCountryCode", "+" + areaval);
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(RegistrationActivity.this, "City", citytownvalue);
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(RegistrationActivity.this, "CountryofResidence", databaseHelper.getCountryNameByCode(residencevalue));
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(RegistrationActivity.this, "Nationality", databaseHelper.getCountryNameByCode(nationalityvalue));
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(RegistrationActivity.this, "Title", titlevalue);

            String langPref = "en";
            if (languagetype != null && languagetype.equals("ar")) {
                langPref = "ar";
            }
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(RegistrationActivity.this, "LanguagePreference", langPref);
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(RegistrationActivity.this, "DeviceLanguage", Utils.getDeviceLang());
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(RegistrationActivity.this, "LastModifiedDate", Utils.getCurrentDateMoe());
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(RegistrationActivity.this, "LastModifiedTime", Utils.getCurrentTimeMoe());

            MoEAnalyticsHelper.INSTANCE.setUserAttribute(RegistrationActivity.this, "LanguagePreference", langPref);
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(RegistrationActivity.this, "DeviceLanguage", Utils.getDeviceLang());

            // The "Signup" event is tracked with the props built above, then the email is set as
            // the unique id. Any exception in this block is printed, and huaweiReg still runs
            // afterwards.
            MoEAnalyticsHelper.INSTANCE.trackEvent(RegistrationActivity.this, "Signup", props);
            MoEAnalyticsHelper.INSTANCE.setUniqueId(RegistrationActivity.this, emailaddres);
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(RegistrationActivity.this, "UserType", "Member");

        } catch (Exception e) {
            e.printStackTrace();
        }
        huaweiReg();
    }

    public void siteCoreViewEvent(String pagename) {
        // The event body comes from siteCoreViewEventJSon. The apiName "postsiteCore" is in the
        // list onError ignores, so a failure here is silent.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreViewEventJSon(pagename),
                "Post", RegistrationActivity.this, listener, "Registration", "postsiteCore");
    }

    private void siteCoreClearCart(String pagename) {
        // This runs after an error dialog in onError. It posts a CLEAR_CART event with the
        // channel, key, browser id, language, currency, pos and page fields.
        JSONObject siteCoreObject = new JSONObject();
        try {
            siteCoreObject.put("channel", "MOBILE_APP");
            siteCoreObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            siteCoreObject.put("browser_id", CONSTATNTS.browserID);
            siteCoreObject.put("language", Utils.devicelocale);
            siteCoreObject.put("currency", Utils.currency);
            siteCoreObject.put("pos", "J9Android");
            siteCoreObject.put("page", pagename);
            siteCoreObject.put("type", "CLEAR_CART");
            Utils.i("ClearCartEvent", String.valueOf(siteCoreObject));
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreObject,
                "Post", RegistrationActivity.this, listener, "Registration", "siteCoreClearCart");
    }

    /**
     * The email and password captured when createaccount was tapped are sent with PUT to the TOKEN
     * URL, using domain "WWW" and channelType "API". The result goes to the "loginapi" branch.
     */
    private void callLoginApI() {
        try {
            JSONObject userdata = new JSONObject();
            JSONObject jo_inside = new JSONObject();
            jo_inside.put("username", emailaddres);
            jo_inside.put("alternateIdentifier", "");
            jo_inside.put("password", passwd);
            jo_inside.put("domain", "WWW");
            jo_inside.put("location", "");
            jo_inside.put("channelType", "API");
            userdata.put("credentials", jo_inside);
            userdata.put("applicationName", "");
            displayDialog(RegistrationActivity.this);
            String URL = CONSTATNTS.TOKEN;
            APIRequestResponse.Instance().getPostAPIJSONObjectResp(URL, userdata, "PUT", RegistrationActivity.this, listener,
                    "logintoken", "loginapi");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doGetTokenParsing(String result) {
        // The new token overwrites "token" in TokenPref before the user-details request is sent.
        String httptoken = ResponseParser.Instance().paresToken(result, RegistrationActivity.this);
        SharedPreferences tokenPrefs = getSharedPreferences("TokenPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = tokenPrefs.edit();
        editor.putString("token", httptoken);
        editor.apply();

        callGetUserDetails();

    }

    private void callGetUserDetails() {
        // A GET with no body. The "UserDetails" branch stores the profile, travel documents and
        // login preferences, and may switch screens.
        String userDetailsUrl = CONSTATNTS.GET_USER_DETAILS;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(userDetailsUrl, null, "Get",
                RegistrationActivity.this, listener,
                "Registration", "UserDetails");
    }

    private void siteCoreIdentity(String pagename) {
        // The IDENTITY event carries the profile as sent at registration, with country codes
        // turned into names. The email appears both as a field and as the one "email" identifier.
        JSONObject siteCoreObject = new JSONObject();
        JSONObject identifierValue = new JSONObject();
        JSONArray identifierArray = new JSONArray();
        try {
            siteCoreObject.put("channel", "MOBILE_APP");
            siteCoreObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            siteCoreObject.put("browser_id", CONSTATNTS.browserID);
            siteCoreObject.put("language", Utils.devicelocale);
            siteCoreObject.put("pos", "J9Android");
            siteCoreObject.put("page", pagename);
            siteCoreObject.put("type", "IDENTITY");
            siteCoreObject.put("email", emailaddres);
            siteCoreObject.put("title", titlevalue);
            siteCoreObject.put("firstname", firstname);
            siteCoreObject.put("lastname", lastname);
            siteCoreObject.put("mobile", "+" + areaval + "-" + mobilenum);
            siteCoreObject.put("gender", gender);
            // The birth date is converted to the "yyyy-MM-dd'T'HH:mm:ss'Z'" pattern, as that is
            // the date form this event carries.
            siteCoreObject.put("dob", Utils.changeDateformatEngTime(birthdate, "dd-MMM-yyyy", "yyyy-MM-dd'T'HH:mm:ss'Z'"));
            siteCoreObject.put("nationality", databaseHelper.getCountryNameByCode(nationalityvalue));
            siteCoreObject.put("city", citytownvalue);
            siteCoreObject.put("country", databaseHelper.getCountryNameByCode(residencevalue));
            identifierValue.put("provider", "email");
            identifierValue.put("id", emailaddres);
            identifierArray.put(identifierValue);
            siteCoreObject.put("identifiers", identifierArray);
            Utils.i("IDENTITYEvent", String.valueOf(siteCoreObject));
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreObject,
                "Post", RegistrationActivity.this, listener, "Registration", "siteCoreIdentity");
    }

    private void sitecodeSign_up(String pagename) {

        // SIGN_UP holds only the common channel, key, browser, language, pos and page fields. It
        // is posted only after the IDENTITY event succeeds.
        JSONObject siteCoreObject = new JSONObject();
        try {
            siteCoreObject.put("channel", "MOBILE_APP");
            siteCoreObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            siteCoreObject.put("browser_id", CONSTATNTS.browserID);
            siteCoreObject.put("language", Utils.devicelocale);
            siteCoreObject.put("pos", "J9Android");
            siteCoreObject.put("page", pagename);
            siteCoreObject.put("type", "SIGN_UP");
            Utils.i("SignupEvent", String.valueOf(siteCoreObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", siteCoreObject,
                "Post", RegistrationActivity.this, listener, "Registration", "siteCoreSignUp");
    }

    /**
     * Each parameter hides the field of the same name, while areaval is still read from the field.
     * Nationality and residence are sent as names looked up from their codes, and the birth date
     * in "dd-MM-yyyy".
     */
    private void adjustRegistrationEvent(String firstname, String lastname, String mobilenum, String email, String dateofbirth,
                                         String nationality, String residencevalue) {
        AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN");
        adjustEvent.addCallbackParameter("Email", email);
        adjustEvent.addCallbackParameter("FirstName", firstname);
        adjustEvent.addCallbackParameter("LastName", lastname);

        adjustEvent.addCallbackParameter("DateOfBirth", Utils.changeDateformatEngTime(dateofbirth, "dd-MMM-yyyy", "dd-MM-yyyy"));
        adjustEvent.addCallbackParameter("Nationality", databaseHelper.getSpinnerCountryName(nationality));
        adjustEvent.addCallbackParameter("CountryOfResidence", databaseHelper.getSpinnerCountryName(residencevalue));
        adjustEvent.addCallbackParameter("Phone", "+" + areaval + "-" + mobilenum);

        Adjust.trackEvent(adjustEvent);
    }
}
